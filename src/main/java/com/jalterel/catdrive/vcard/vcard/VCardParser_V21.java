/*
 * Names vCard 2.1 as the version this parser reads, through getVersion.
 */
package com.jalterel.catdrive.vcard.vcard;

/**
 * Reads vCard 2.1 streams.
 */
public class VCardParser_V21 extends VCardParser {

    @Override
    protected String getVersion() {
        return "2.1";
    }
}
