/*
 * Names vCard 4.0 as the version this parser reads, through getVersion.
 */
package com.jalterel.catdrive.vcard.vcard;

/**
 * Reads vCard 4.0 streams.
 */
public class VCardParser_V40 extends VCardParser {

    @Override
    protected String getVersion() {
        return "4.0";
    }
}
