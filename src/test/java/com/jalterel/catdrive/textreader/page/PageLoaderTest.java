/*
 * Writes a small book to a temp file: a one-line preface and two headed chapters. It opens the
 * book in a PageView laid out at 480 by 800 and records the loader's listener callbacks as strings
 * in events. The checks turn pages forward to the end of chapter 1, once more into chapter 2, back
 * into chapter 1, and finally past the book's last page. Page numbers and chapter changes are read
 * from the order the events were recorded in.
 */
package com.jalterel.catdrive.textreader.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.textreader.bean.CollBookBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The text reader's paging: pages run through a chapter into the next, and back onto the previous chapter's last page. */
@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {
    private final List<String> events = new ArrayList<>();
    private List<TxtChapter> chapters;

    @Test
    public void pagesTurnAcrossChaptersBothWays() throws Exception {
        StringBuilder text = new StringBuilder("前言一句。\n");
        for (int c = 1; c <= 2; c++) {
            text.append("Chapter ").append(c).append("\n");
            // Forty body lines per chapter, so each chapter runs over more than one page at this
            // view size.
            for (int i = 0; i < 40; i++) text.append("line ").append(i).append(" of the chapter body text.\n");
        }
        File file = File.createTempFile("book", ".txt");
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        PageView view = new PageView(RuntimeEnvironment.getApplication());
        // Measured and laid out before the loader is taken, so the pages are cut for 480 by 800.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        PageLoader loader = view.getPageLoader(true);
        loader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            public void onChapterChange(int pos) { events.add("chapter " + pos); }
            public void onLoadChapter(List<TxtChapter> list, int pos) { }
            public void onCategoryFinish(List<TxtChapter> list) { chapters = list; }
            public void onPageCountChange(int count) { events.add("pages " + count); }
            public void onPageChange(int pos) { events.add("page " + pos); }
            public void onBookLoadError() { }
        });
        CollBookBean book = new CollBookBean();
        book.set_id(file.getPath());
        loader.openBook(book);
        // Waits for STATUS_FINISH while pumping the main looper, where the listener calls arrive.
        StandInDrive.await(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);

        // The text before the first heading is a chapter of its own, titled by its first line.
        assertEquals(3, chapters.size());
        assertEquals("前言一句。", chapters.get(0).getTitle());
        assertEquals("Chapter 2", chapters.get(2).getTitle());
        loader.skipToChapter(1);
        // Reads the page count from the third-to-last event, which the test expects skipToChapter
        // to record before its page and chapter events; e.g. events ending "pages 4", "page 0",
        // "chapter 1" give 4.
        int pages = Integer.parseInt(events.get(events.size() - 3).substring("pages ".length()));
        assertTrue(pages > 1);
        events.clear();
        // pages - 1 turns from page 0 reach the chapter's last page, index pages - 1, each turn
        // reporting true.
        for (int i = 1; i < pages; i++) assertTrue(loader.next());
        assertEquals("page " + (pages - 1), events.get(events.size() - 1));
        assertTrue(loader.next());
        assertTrue(events.contains("chapter 2"));
        // Crossing into chapter 2 shows its first page, recorded second to last.
        assertEquals("page 0", events.get(events.size() - 2));
        events.clear();
        assertTrue(loader.prev());
        // Going back lands on chapter 1's last page, recorded before the chapter change.
        assertEquals("page " + (pages - 1), events.get(events.size() - 2));
        assertEquals("chapter 1", events.get(events.size() - 1));
        loader.skipToChapter(2);
        // Turns to the end of the last chapter; after that next reports false, since nothing
        // follows.
        while (loader.next()) { }
        assertFalse(loader.next());
    }
}
