/*
 * Names vCard 3.0 as the version this parser reads, through getVersion.
 */
package com.jalterel.catdrive.vcard.vcard;

/**
 * Reads vCard 3.0 streams.
 */
public class VCardParser_V30 extends VCardParser {

    @Override
    protected String getVersion() {
        return "3.0";
    }
}
