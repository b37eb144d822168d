/*
 * Collects entries by placing a private VCardEntryConstructor behind its interpreter methods, with
 * one handler that stores each finished entry; getCount is the size of that list. Add it to a
 * parser before parse and read the results afterwards.
 */
package com.jalterel.catdrive.vcard.vcard;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the entries of the streams parsed with it and keeps them; the same counter can follow
 * several parsers, and the entries add up.
 */
public class VCardEntryCounter implements VCardInterpreter {
    private final List<VCardEntry> mEntryList = new ArrayList<>();
    private final VCardEntryConstructor mConstructor = new VCardEntryConstructor();

    public VCardEntryCounter() {
        // The only handler on the inner constructor; start and end need no work here.
        mConstructor.addEntryHandler(new VCardEntryHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEntryCreated(VCardEntry entry) {
                mEntryList.add(entry);
            }

            @Override
            public void onEnd() {
            }
        });
    }

    public int getCount() {
        return mEntryList.size();
    }

    /**
     * The live list, not a copy, so later parses add to what a caller already holds.
     */
    public List<VCardEntry> getEntryList() {
        return mEntryList;
    }

    @Override
    public void onVCardStarted() {
        mConstructor.onVCardStarted();
    }

    @Override
    public void onVCardEnded() {
        mConstructor.onVCardEnded();
    }

    @Override
    public void onEntryStarted() {
        mConstructor.onEntryStarted();
    }

    @Override
    public void onEntryEnded() {
        mConstructor.onEntryEnded();
    }

    @Override
    public void onPropertyCreated(VCardProperty property) {
        mConstructor.onPropertyCreated(property);
    }
}
