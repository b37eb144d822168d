/*
 * Listens to parse events and keeps only the first CHARSET parameter value seen on any property.
 * The start and end callbacks do nothing.
 */
package com.jalterel.catdrive.vcard.vcard;

import java.util.List;

/**
 * Notes the first CHARSET the parsed streams give on a property, the charset they were written
 * in.
 */
public class VCardSourceDetector implements VCardInterpreter {
    private String mCharset;

    @Override
    public void onVCardStarted() {
    }

    @Override
    public void onVCardEnded() {
    }

    @Override
    public void onEntryStarted() {
    }

    @Override
    public void onEntryEnded() {
    }

    @Override
    public void onPropertyCreated(VCardProperty property) {
        List<String> charset = property.getParam("CHARSET");
        // Once mCharset is set it is never replaced, so later properties with another CHARSET are
        // ignored; only the first value of a repeated CHARSET is taken.
        if (mCharset == null && !charset.isEmpty()) {
            mCharset = charset.get(0);
        }
    }
}
