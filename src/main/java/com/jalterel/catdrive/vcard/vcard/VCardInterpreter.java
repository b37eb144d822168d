/*
 * Implemented by VCardEntryConstructor and VCardEntryCounter, which build entries from these
 * calls; one parser may feed several interpreters at once.
 */
package com.jalterel.catdrive.vcard.vcard;

/**
 * Receives what a VCardParser reads: the start and end of a stream, of each entry, and every
 * property of an entry in file order.
 */
public interface VCardInterpreter {

    void onVCardStarted();

    void onVCardEnded();

    void onEntryStarted();

    void onEntryEnded();

    void onPropertyCreated(VCardProperty property);
}
