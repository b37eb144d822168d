/*
 * Has no fields, so the posted type alone is the whole signal.
 */
package com.jalterel.catdrive.projo.eventbus;

public class MusicServiceMessgae {
}
