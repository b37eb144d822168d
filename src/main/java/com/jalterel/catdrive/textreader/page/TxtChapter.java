/*
 * Holds one chapter's title and body range. The package-private constructor fills all three, while
 * the public no-argument one leaves title null and the range at 0..0. select is the only field
 * that can change after construction.
 */
package com.jalterel.catdrive.textreader.page;

/**
 * One chapter of a text book: its title line and the character range [start, end) of its body in
 * the book's text. select marks the chapter being read in the catalogue.
 */
public class TxtChapter {
    private String title;
    private int start;
    private int end;
    private boolean select;

    public TxtChapter() {
    }

    TxtChapter(String title, int start, int end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }

    public String getTitle() {
        return title;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
