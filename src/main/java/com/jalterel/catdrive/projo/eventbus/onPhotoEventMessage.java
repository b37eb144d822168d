/*
 * Declares an empty message class with no fields or methods.
 */
package com.jalterel.catdrive.projo.eventbus;

public class onPhotoEventMessage {
}
