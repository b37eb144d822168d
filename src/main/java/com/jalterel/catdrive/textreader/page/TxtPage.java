/*
 * Holds the result of laying out one page. All four fields are final and set only by the
 * constructor, so a page's lines, title count and start offset never change once it is built.
 */
package com.jalterel.catdrive.textreader.page;

import java.util.List;

/**
 * One screen of a chapter: its lines, the first titleLines of them in the title font. A line that
 * ends a paragraph ends with "\n". start is where the page begins in the book's text.
 */
class TxtPage {
    final int position;
    final int start;
    final List<String> lines;
    final int titleLines;

    TxtPage(int position, int start, List<String> lines, int titleLines) {
        this.position = position;
        this.start = start;
        this.lines = lines;
        this.titleLines = titleLines;
    }
}
