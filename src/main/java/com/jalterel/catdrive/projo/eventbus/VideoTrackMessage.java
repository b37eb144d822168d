/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.jalterel.catdrive.projo.eventbus;

public class VideoTrackMessage {
}
