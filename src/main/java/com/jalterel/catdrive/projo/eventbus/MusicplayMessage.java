/*
 * An event flag telling whether music is playing.
 */
package com.jalterel.catdrive.projo.eventbus;

public class MusicplayMessage {
    public boolean isplaying;
}
