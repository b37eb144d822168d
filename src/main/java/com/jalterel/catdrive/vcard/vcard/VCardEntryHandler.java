/*
 * Called at the start of a stream, once for each finished entry, and at the end of the stream.
 */
package com.jalterel.catdrive.vcard.vcard;

/**
 * Gets every entry a VCardEntryConstructor completes.
 */
public interface VCardEntryHandler {

    void onStart();

    void onEntryCreated(VCardEntry entry);

    void onEnd();
}
