package com.jalterel.catdrive.textreader.utils;

/**
 * Preference keys of the text reader.
 */
public class TextReaderContants {
    /**
     * The chapter list of the open book, as JSON, for the catalogue screen.
     */
    public static final String KEY_CATALOGUE = "textreader_catalogue";
}
