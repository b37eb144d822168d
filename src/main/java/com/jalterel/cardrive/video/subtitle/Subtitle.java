/*
 * Holds one parsed .srt entry; start and end are package-private so SubtitleParser can read them
 * directly when matching a play position.
 */
package com.jalterel.cardrive.video.subtitle;

/**
 * One subtitle entry: the text shown from start to end, both in milliseconds.
 */
public class Subtitle {
    final int start;
    final int end;
    private final String text;

    Subtitle(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    /**
     * The text of the entry; lines of a multi-line entry are joined with "\n".
     */
    public String getText() {
        return text;
    }
}
