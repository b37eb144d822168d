/*
 * Opens files placed in the StandInDrive folder in the app's readers and checks what each reader
 * shows. Every test writes a file with put(), then StandInDrive.open launches the matching reader
 * from the blank activity built in signIn(). The text reader is driven by synthetic touches
 * through its pages, its menu and its chapter drawer. The PDF view is drawn into a bitmap, the
 * HTML reader's WebView is checked for the file it loaded, and the .docx reader for its failure
 * view.
 */
package com.jalterel.catdrive.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.textreader.page.TxtChapter;
import com.jalterel.catdrive.textreader.TextReadActivity;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.read.word.FileReadActivity;
import com.jalterel.catdrive.view.activity.TxFileReadActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The readers as OpenFileUtils opens a drive file in them (the text reader through its ARouter route). */
@RunWith(RobolectricTestRunner.class)
public class ReadersTest {
    @Rule
    public StandInDrive drive = new StandInDrive();
    /**
     * A plain activity that the readers are opened from, rebuilt before each test.
     */
    private Activity list;

    @Before
    public void signIn() throws Exception {
        drive.signIn();
        list = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Writes straight into the drive's folder, not through the app, and hands the bytes back so a
     * test can compare them with the copy a reader later loads.
     */
    private byte[] put(String name, byte[] data) throws Exception {
        Files.write(drive.folder.resolve(name), data);
        return data;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void txtOpensInTheTextReaderWithItsChaptersAndPagesTurnIntoTheNextChapter() throws Exception {
        StringBuilder book = new StringBuilder();
        // Three chapters, each a heading line followed by 60 body lines, so the first chapter
        // spans several pages and the catalogue should find exactly three titles.
        for (int c = 1; c <= 3; c++) {
            book.append("第").append(c).append("章 起\n");
            for (int i = 0; i < 60; i++) book.append("这一行是第").append(c).append("章的正文。\n");
        }
        put("book.txt", book.toString().getBytes(StandardCharsets.UTF_8));
        TextReadActivity reader = StandInDrive.open(list, "book.txt");
        RecyclerView catalogue = reader.findViewById(R.id.rv_read_category);
        StandInDrive.await(() -> catalogue.getAdapter().getItemCount() == 3);
        // Index 1 is the second chapter, so the catalogue keeps the file's order.
        assertEquals("第2章 起", ((JacenRecylerViewAdapter<TxtChapter>) catalogue.getAdapter()).getData(1).getTitle());

        View page = reader.findViewById(R.id.pv_read_page);
        SeekBar chapter = reader.findViewById(R.id.read_sb_chapter_progress);
        int taps = 0;
        // Taps on the right tenth of the page until the chapter seek bar leaves 0. The cap of 100
        // ends the loop if pages never turn, and the asserts below then fail.
        while (chapter.getProgress() == 0 && taps < 100) {
            float x = page.getWidth() * 0.9f, y = page.getHeight() * 0.5f;
            long t = SystemClock.uptimeMillis();
            // Each tap is a DOWN and then an UP 50 ms later at the same spot, with no MOVE between
            // them.
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            taps++;
        }
        // Progress 1 means the page turn crossed into the second chapter, and taps > 1 shows the
        // first chapter did not fit on one page.
        assertEquals(1, chapter.getProgress());
        assertTrue("the first chapter has several pages, took " + taps, taps > 1);

        // A tap in the middle of the page shows the menu; its catalogue button opens the chapter drawer.
        float x = page.getWidth() * 0.5f, y = page.getHeight() * 0.5f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        View category = reader.findViewById(R.id.read_tv_category);
        assertTrue(category.isShown());
        category.performClick();
        DrawerLayout drawer = reader.findViewById(R.id.read_dl_slide);
        StandInDrive.await(() -> {   // each drawn frame moves the sliding drawer on; nothing draws here, so the test does it
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
        assertTrue(catalogue.isShown());
    }

    /** A two-page PDF: the first page black, the second white. */
    private static byte[] pdf() throws Exception {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage first = new PDPage(PDRectangle.A6);
            doc.addPage(first);
            doc.addPage(new PDPage(PDRectangle.A6));
            try (PDPageContentStream ink = new PDPageContentStream(doc, first)) {
                // The rectangle covers the whole first page, and fill() uses the PDF default fill
                // colour, black, since none is set.
                ink.addRect(0, 0, first.getMediaBox().getWidth(), first.getMediaBox().getHeight());
                ink.fill();
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfOpensOnItsFirstPageDrawn() throws Exception {
        byte[] pdf = put("a.pdf", pdf());
        Activity reader = StandInDrive.open(list, "a.pdf");
        View view = reader.findViewById(R.id.pdfview);
        StandInDrive.texts(reader);   // lays the screen out
        // The bitmap takes the view's laid-out size, so the sample point at half width, 10 px
        // down, lies in the top of the first page.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        StandInDrive.await(() -> {
            // Rendering may finish late, so the view is redrawn on every poll until the sampled
            // pixel turns black.
            view.draw(new Canvas(shot));
            return shot.getPixel(view.getWidth() / 2, 10) == Color.BLACK;
        });
        assertArrayEquals(pdf, Files.readAllBytes(new File(FileManager.cache, "a.pdf").toPath()));   // opened once its download ended
    }

    @Test
    public void htmlOpensInFileReadActivityFromItsDownloadedCopy() throws Exception {
        byte[] html = put("a.html", "<html><body>hello</body></html>".getBytes(StandardCharsets.UTF_8));
        FileReadActivity reader = StandInDrive.open(list, "a.html");
        WebView web = reader.findViewById(R.id.wv_view);
        // Loading happens asynchronously, so the test waits for any URL before reading it.
        StandInDrive.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        File copy = new File(shadowOf(web).getLastLoadedUrl().substring("file://".length()));
        assertArrayEquals(html, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void docxGoesToTxFileReadActivityWhichShowsItsOpenErrorWithoutTheX5Reader() throws Exception {
        // The route to TxFileReadActivity goes by the .docx suffix, so the bytes only need to
        // exist.
        put("a.docx", new byte[]{80, 75, 3, 4, 1, 2, 3});
        TxFileReadActivity reader = StandInDrive.open(list, "a.docx");
        View failed = reader.findViewById(R.id.ll_open_failed);
        StandInDrive.await(() -> failed.getVisibility() == View.VISIBLE);
        // Once the failure view shows, the wait spinner must be gone as well, so the screen is
        // never left in both states.
        assertEquals(View.GONE, reader.findViewById(R.id.pb_wait_result).getVisibility());
    }
}
