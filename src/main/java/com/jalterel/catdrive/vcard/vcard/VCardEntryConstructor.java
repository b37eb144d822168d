/*
 * Turns interpreter calls into VCardEntry objects. onEntryStarted opens a fresh entry and each
 * property is added to it. onEntryEnded consolidates the entry and passes it to the handlers in
 * the order they were added.
 */
package com.jalterel.catdrive.vcard.vcard;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a VCardEntry from each entry the parser reads and hands it to every handler added.
 */
public class VCardEntryConstructor implements VCardInterpreter {
    private final List<VCardEntryHandler> mEntryHandlers = new ArrayList<>();
    /**
     * Null outside an entry, so properties arriving before BEGIN or after END are dropped.
     */
    private VCardEntry mCurrentEntry;

    public void addEntryHandler(VCardEntryHandler entryHandler) {
        mEntryHandlers.add(entryHandler);
    }

    @Override
    public void onVCardStarted() {
        for (VCardEntryHandler entryHandler : mEntryHandlers) {
            entryHandler.onStart();
        }
    }

    @Override
    public void onVCardEnded() {
        for (VCardEntryHandler entryHandler : mEntryHandlers) {
            entryHandler.onEnd();
        }
    }

    /**
     * An entry left open by a parser that stopped on a version error is dropped here.
     */
    @Override
    public void onEntryStarted() {
        mCurrentEntry = new VCardEntry();
    }

    @Override
    public void onEntryEnded() {
        if (mCurrentEntry == null) {
            return;
        }
        // Consolidated before any handler sees it, so every handler gets the filled-in name.
        mCurrentEntry.consolidateFields();
        for (VCardEntryHandler entryHandler : mEntryHandlers) {
            entryHandler.onEntryCreated(mCurrentEntry);
        }
        // Cleared so that a second END without a BEGIN does nothing.
        mCurrentEntry = null;
    }

    @Override
    public void onPropertyCreated(VCardProperty property) {
        if (mCurrentEntry != null) {
            mCurrentEntry.addProperty(property);
        }
    }
}
