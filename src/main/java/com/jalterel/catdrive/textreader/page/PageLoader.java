/*
 * Turns a text file into paged reading for a PageView and draws it. openBook reads and decodes the
 * file, splits it into TxtChapter offset ranges through Rx, and then restores the saved chapter
 * and offset. openChapter lays out the current chapter with loadPageList once prepareDisplay has
 * supplied a size; until then it keeps the offset in mPendingOffset. Every position is a character
 * offset into mContent, and pages record their start offsets, which is how the reader's place
 * survives a resize or a text-size change. next, prev and the skip methods move through pages and
 * chapters and report to the OnPageChangeListener, and drawPage paints whatever mCurPage holds.
 */
package com.jalterel.catdrive.textreader.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.gson.Gson;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.textreader.R;
import com.jalterel.catdrive.textreader.bean.CollBookBean;
import com.jalterel.catdrive.textreader.utils.ReadSettingManager;
import com.jalterel.catdrive.textreader.utils.RxUtils;
import com.jalterel.catdrive.textreader.utils.ScreenUtils;
import com.jalterel.catdrive.textreader.utils.TextReaderContants;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads a local .txt book for a PageView: splits it into chapters (at chapter headings, or into
 * pieces of about MAX_CHAPTER_LENGTH characters when it has none), lays the current chapter out
 * into pages for the view's size and text size, draws the current page, and turns pages and
 * chapters. The reading position is kept per book by saveRecord.
 */
public class PageLoader {
    /**
     * Waiting for the book file.
     */
    public static final int STATUS_LOADING = 1;
    /**
     * A page is laid out and can be drawn.
     */
    public static final int STATUS_FINISH = 2;
    /**
     * The book could not be read or downloaded.
     */
    public static final int STATUS_ERROR = 3;
    /**
     * The chapter has no text.
     */
    public static final int STATUS_EMPTY = 4;
    /**
     * Reading the book and splitting it into chapters.
     */
    public static final int STATUS_PARING = 5;

    /**
     * Used only when no heading is found: each piece runs past this many characters to the next
     * line break.
     */
    private static final int MAX_CHAPTER_LENGTH = 10000;
    /**
     * Titles longer than this are cut and end with an ellipsis.
     */
    private static final int MAX_TITLE_LENGTH = 30;
    /**
     * Two full-width spaces placed before each body paragraph during layout; they are not part of
     * mContent.
     */
    private static final String INDENT = "\u3000\u3000";
    /**
     * A line such as "第十二章 ...", "第3回", "Chapter 7".
     */
    private static final Pattern CHAPTER_PATTERN = Pattern.compile(
            "^[ \\t\u3000]*(第[0-9０-９零〇一二两三四五六七八九十百千万壹贰叁肆伍陆柒捌玖拾佰仟]+[章节回卷集部篇]|[Cc][Hh][Aa][Pp][Tt][Ee][Rr][ \\t]*[0-9]+)[^\\n]{0,30}$",
            Pattern.MULTILINE);
    /**
     * Both keys end with the book's path, so each book keeps its own record.
     */
    private static final String KEY_RECORD_CHAPTER = "textreader_record_chapter_";
    private static final String KEY_RECORD_OFFSET = "textreader_record_offset_";

    private static final int COLOR_BG = 0xFFF7F1E3;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_TIP = 0xFF8A8A8A;

    private final PageView mPageView;
    private final Context mContext;
    private CollBookBean mCollBook;
    private String mContent;
    /**
     * Replaced as a whole when a book is loaded or closed.
     */
    private List<TxtChapter> mChapterList = new ArrayList<>();
    /**
     * Pages of the current chapter only; rebuilt by every openChapter call that lays out.
     */
    private List<TxtPage> mCurPageList = new ArrayList<>();
    /**
     * The page being shown: its position indexes mCurPageList and its start is an offset into
     * mContent.
     */
    private TxtPage mCurPage;
    private int mCurChapterPos = 0;
    /**
     * Where to open the current chapter once the view has a size.
     */
    private int mPendingOffset = 0;
    private int mStatus = STATUS_LOADING;
    /**
     * True once mContent and mChapterList are loaded; until then, page turns, skips and saveRecord
     * do nothing.
     */
    private boolean isChapterListPrepare = false;
    private OnPageChangeListener mPageChangeListener;
    /**
     * The running read, disposed when another book is opened or the book is closed, so its result
     * is dropped.
     */
    private Disposable mLoadDisposable;

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int mDisplayWidth;
    private int mDisplayHeight;
    private final int mMarginWidth;
    private final int mMarginHeight;
    /**
     * Display size minus the margins on both sides; zero or less means the view has not been laid
     * out yet.
     */
    private int mVisibleWidth;
    private int mVisibleHeight;
    private int mTextSize;
    private int mTitleSize;
    private int mTextInterval;
    private int mTitleInterval;
    /**
     * Extra space after the last line of a paragraph.
     */
    private int mTextPara;
    private int mTitlePara;
    private int mBatteryLevel = 100;
    private String mTime;

    public interface OnPageChangeListener {
        void onChapterChange(int pos);

        /**
         * A chapter has been laid out into pages, or failed to be.
         */
        void onLoadChapter(List<TxtChapter> chapters, int pos);

        void onCategoryFinish(List<TxtChapter> chapters);

        void onPageCountChange(int count);

        void onPageChange(int pos);

        void onBookLoadError();
    }

    PageLoader(PageView pageView) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mMarginWidth = ScreenUtils.dpToPx(16);
        mMarginHeight = ScreenUtils.dpToPx(28);
        mTextPaint.setColor(COLOR_TEXT);
        mTitlePaint.setColor(COLOR_TEXT);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTipPaint.setColor(COLOR_TIP);
        mTipPaint.setTextSize(ScreenUtils.dpToPx(12));
        // Starts at the stored text size, so each book opens at the size used last.
        applyTextSize(ReadSettingManager.getInstance().getTextSize());
        updateTime();
    }

    private void applyTextSize(int textSize) {
        mTextSize = textSize;
        // Example: a 48 px text size gives a 24 px line gap and a 24 px paragraph gap; the title
        // is 48 px plus 4 dp, with a half-size line gap and a full-size paragraph gap.
        mTitleSize = textSize + ScreenUtils.dpToPx(4);
        mTextInterval = mTextSize / 2;
        mTitleInterval = mTitleSize / 2;
        mTextPara = mTextSize / 2;
        mTitlePara = mTitleSize;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public int getPageStatus() {
        return mStatus;
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    /**
     * Reads the book at book.get_id() in the background, then opens it where it was last left.
     */
    public void openBook(CollBookBean book) {
        mCollBook = book;
        // Page turns stop until the new chapter list arrives.
        isChapterListPrepare = false;
        mStatus = STATUS_PARING;
        // Redraws at once, so the parsing tip shows while the file is read.
        mPageView.invalidate();
        if (mLoadDisposable != null) {
            mLoadDisposable.dispose();
        }
        // The id is taken as a file path.
        final File file = new File(book.get_id());
        Observable.create(new ObservableOnSubscribe<Book>() {
            @Override
            public void subscribe(ObservableEmitter<Book> emitter) throws Exception {
                // Reading and splitting run inside subscribe, so any exception they throw reaches
                // onError.
                String text = readText(file);
                emitter.onNext(new Book(text, splitChapters(text)));
                emitter.onComplete();
            }
        }).compose(RxUtils::toSimpleSingle).subscribe(new Observer<Book>() {
            @Override
            public void onSubscribe(Disposable d) {
                mLoadDisposable = d;
            }

            @Override
            public void onNext(Book loaded) {
                mContent = loaded.text;
                mChapterList = loaded.chapters;
                isChapterListPrepare = true;
                // The catalogue screen reads the chapter list from here.
                SPUtils.saveString(TextReaderContants.KEY_CATALOGUE, new Gson().toJson(mChapterList));
                if (mPageChangeListener != null) {
                    mPageChangeListener.onCategoryFinish(mChapterList);
                }
                int chapter = SPUtils.getInt(KEY_RECORD_CHAPTER + mCollBook.get_id(), 0);
                // A stored chapter outside the new list, for example 12 when the book now splits
                // into 10 chapters, falls back to the first chapter.
                mCurChapterPos = chapter >= 0 && chapter < mChapterList.size() ? chapter : 0;
                // If the view has no size yet, openChapter keeps this offset pending.
                openChapter(SPUtils.getInt(KEY_RECORD_OFFSET + mCollBook.get_id(), 0));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mStatus = STATUS_ERROR;
                mPageView.invalidate();
                if (mPageChangeListener != null) {
                    mPageChangeListener.onBookLoadError();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private static class Book {
        final String text;
        final List<TxtChapter> chapters;

        Book(String text, List<TxtChapter> chapters) {
            this.text = text;
            this.chapters = chapters;
        }
    }

    /**
     * The whole file as text in its detected encoding (UTF-8 when none is found), with "\n" line
     * ends.
     */
    private static String readText(File file) throws IOException {
        // The whole file is read into memory; read may return fewer bytes than asked, so it loops
        // until the array is full or the stream ends.
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        } finally {
            in.close();
        }
        UniversalDetector detector = new UniversalDetector(null);
        // Feeds the data in 4096-byte blocks and stops as soon as the detector is done.
        for (int off = 0; off < data.length && !detector.isDone(); off += 4096) {
            detector.handleData(data, off, Math.min(4096, data.length - off));
        }
        detector.dataEnd();
        String charset = detector.getDetectedCharset();
        String text = new String(data, charset != null ? charset : "UTF-8");
        // A leading byte-order mark decodes to U+FEFF and would otherwise become the start of the
        // first title.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        // CRLF is replaced first, so it becomes one break and not two; every split and layout step
        // below looks only for the newline character.
        return text.replace("\r\n", "\n").replace('\r', '\n');
    }

    private static List<TxtChapter> splitChapters(String text) {
        List<TxtChapter> chapters = new ArrayList<>();
        List<Integer> heads = new ArrayList<>();
        Matcher matcher = CHAPTER_PATTERN.matcher(text);
        // With MULTILINE, ^ and $ match at line ends, so each match is a heading line and its
        // start is where a chapter begins.
        while (matcher.find()) {
            heads.add(matcher.start());
        }
        if (heads.isEmpty()) {
            int start = 0;
            while (start < text.length()) {
                // Example: for 25000 characters, the first piece ends just after the first line
                // break at or past offset 10000; if no break remains, the rest of the text joins
                // this piece.
                int end = Math.min(start + MAX_CHAPTER_LENGTH, text.length());
                // Pieces end at a line break, so no paragraph is cut in two.
                if (end < text.length()) {
                    int lineEnd = text.indexOf('\n', end);
                    end = lineEnd < 0 ? text.length() : lineEnd + 1;
                }
                addChapter(chapters, text, start, end);
                start = end;
            }
        } else {
            // Text before the first heading is a chapter of its own.
            addChapter(chapters, text, 0, heads.get(0));
            for (int i = 0; i < heads.size(); i++) {
                // Each heading runs up to the next heading, and the last one runs to the end of
                // the text.
                addChapter(chapters, text, heads.get(i), i + 1 < heads.size() ? heads.get(i + 1) : text.length());
            }
        }
        return chapters;
    }

    /**
     * The first non-blank line of [start, end) is the chapter's title and the rest its body; a
     * line too long for a title is cut for the title and kept in the body. A blank range adds
     * nothing.
     */
    private static void addChapter(List<TxtChapter> chapters, String text, int start, int end) {
        int lineStart = start;
        while (lineStart < end) {
            int lineEnd = text.indexOf('\n', lineStart);
            // A line is never read past end, so the next range is not touched.
            if (lineEnd < 0 || lineEnd > end) {
                lineEnd = end;
            }
            String line = trim(text.substring(lineStart, lineEnd));
            if (line.length() > 0) {
                if (line.length() > MAX_TITLE_LENGTH) {
                    // When the title is cut, the body starts at that line itself, so none of its
                    // text is lost.
                    chapters.add(new TxtChapter(line.substring(0, MAX_TITLE_LENGTH) + "…", lineStart, end));
                } else {
                    // A short title line is left out of the body, which starts after its line
                    // break.
                    chapters.add(new TxtChapter(line, Math.min(lineEnd + 1, end), end));
                }
                // Only the first non-blank line is used; a range of nothing but white space adds
                // no chapter, so there can be fewer chapters than ranges.
                return;
            }
            lineStart = lineEnd + 1;
        }
    }

    /**
     * Strips white space at both ends; unlike String.trim, this takes the full-width space (U+3000)
     * that indents Chinese text too.
     */
    private static String trim(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    /**
     * Called by the view with its size; lays the current chapter out again for it.
     */
    void prepareDisplay(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
        mVisibleWidth = width - mMarginWidth * 2;
        mVisibleHeight = height - mMarginHeight * 2;
        if (isChapterListPrepare) {
            // Reopens at the first character of the page shown, or at the pending offset, so a
            // resize keeps the reader's place.
            openChapter(mCurPage != null ? mCurPage.start : mPendingOffset);
        }
        mPageView.invalidate();
    }

    /**
     * Lays out the current chapter and shows the page holding the text at offset; an offset
     * outside the chapter opens its first or last page.
     */
    private void openChapter(int offset) {
        // A file that is empty or holds only blanks gives no chapters.
        if (mChapterList.isEmpty()) {
            mCurPageList = new ArrayList<>();
            mCurPage = null;
            mStatus = STATUS_EMPTY;
        } else if (mVisibleWidth <= 0 || mVisibleHeight <= 0) {
            // Not laid out yet: prepareDisplay opens it.
            mPendingOffset = offset;
            return;
        } else {
            mCurPageList = loadPageList(mChapterList.get(mCurChapterPos));
            // Ends on the last page starting at or before offset, so 0 picks the first page and
            // Integer.MAX_VALUE the last. Example: with pages starting at 100, 900 and 1700,
            // offset 1200 shows the second page.
            mCurPage = mCurPageList.get(0);
            for (TxtPage page : mCurPageList) {
                if (page.start <= offset) {
                    mCurPage = page;
                }
            }
            mStatus = STATUS_FINISH;
        }
        // Listeners hear of every layout, including the empty one.
        if (mPageChangeListener != null) {
            mPageChangeListener.onLoadChapter(mChapterList, mCurChapterPos);
            mPageChangeListener.onPageCountChange(mCurPageList.size());
            if (mCurPage != null) {
                mPageChangeListener.onPageChange(mCurPage.position);
            }
        }
        mPageView.invalidate();
    }

    /**
     * Breaks the chapter's title and paragraphs into lines of the visible width and the lines
     * into pages of the visible height. Never empty: a chapter without text gives one page with
     * its title.
     */
    private List<TxtPage> loadPageList(TxtChapter chapter) {
        List<TxtPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        int titleLines = 0;
        // Offset of the first character on the page being filled.
        int pageStart = chapter.getStart();
        // Height still free on the page being filled.
        int rHeight = mVisibleHeight;

        List<String> paragraphs = new ArrayList<>();
        List<Integer> offsets = new ArrayList<>();
        // The title is laid out as paragraph 0 and mapped to the chapter start.
        paragraphs.add(chapter.getTitle());
        offsets.add(chapter.getStart());
        int pos = chapter.getStart();
        while (pos < chapter.getEnd()) {
            int lineEnd = mContent.indexOf('\n', pos);
            if (lineEnd < 0 || lineEnd > chapter.getEnd()) {
                lineEnd = chapter.getEnd();
            }
            String raw = mContent.substring(pos, lineEnd);
            String trimmed = trim(raw);
            if (trimmed.length() > 0) {
                paragraphs.add(INDENT + trimmed);
                // Offset of the paragraph's first non-blank character in mContent.
                offsets.add(pos + raw.indexOf(trimmed));
            }
            pos = lineEnd + 1;
        }

        for (int i = 0; i < paragraphs.size(); i++) {
            boolean isTitle = i == 0;
            TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
            int size = isTitle ? mTitleSize : mTextSize;
            int interval = isTitle ? mTitleInterval : mTextInterval;
            String paragraph = paragraphs.get(i);
            int start = 0;
            while (start < paragraph.length()) {
                // A new page starts when the next line will not fit, but never while the current
                // page is empty, so a line taller than the view still gets a page.
                if (rHeight < size && !lines.isEmpty()) {
                    pages.add(new TxtPage(pages.size(), pageStart, lines, titleLines));
                    lines = new ArrayList<>();
                    titleLines = 0;
                    rHeight = mVisibleHeight;
                    // The indent is not in the book's text, so it does not count in the offset.
                    pageStart = isTitle ? chapter.getStart() : offsets.get(i) + Math.max(0, start - INDENT.length());
                }
                // Number of characters from start that fit in the visible width, measured forward.
                int count = paint.breakText(paragraph, start, paragraph.length(), true, mVisibleWidth, null);
                if (count <= 0) {
                    // At least one character goes on each line, so the loop always advances even
                    // when a single glyph is wider than the visible width.
                    count = 1;
                }
                String line = paragraph.substring(start, start + count);
                start += count;
                // A trailing newline marks a paragraph's last line; drawPage strips it and adds
                // the paragraph gap.
                lines.add(start >= paragraph.length() ? line + "\n" : line);
                if (isTitle) {
                    titleLines++;
                }
                // Each line costs its size plus its line gap; for example, 48 px text takes 72 px
                // per line.
                rHeight -= size + interval;
            }
            // The paragraph gap may push rHeight below zero, which only makes the next line start
            // a new page.
            rHeight -= isTitle ? mTitlePara : mTextPara;
        }
        // Keeps the last partly filled page, and makes sure a chapter always has at least one
        // page.
        if (!lines.isEmpty() || pages.isEmpty()) {
            pages.add(new TxtPage(pages.size(), pageStart, lines, titleLines));
        }
        return pages;
    }

    /**
     * Draws the current page, or the state while there is none, with the chapter title above and
     * battery, time and page number below.
     */
    void drawPage(Canvas canvas) {
        canvas.drawColor(COLOR_BG);
        // Before prepareDisplay there is nothing to measure, so only the background is drawn.
        if (mDisplayWidth <= 0) {
            return;
        }
        // Baseline that centres the tip text vertically in the top margin; the bottom row mirrors
        // it into the bottom margin.
        float tipBaseline = mMarginHeight / 2f - (mTipPaint.ascent() + mTipPaint.descent()) / 2f;
        if (mStatus != STATUS_FINISH || mCurPage == null) {
            String tip = mContext.getString(getStatusTip());
            float textWidth = mTextPaint.measureText(tip);
            canvas.drawText(tip, (mDisplayWidth - textWidth) / 2, mDisplayHeight / 2f, mTextPaint);
            return;
        }
        // Top: the chapter title, once the page itself no longer shows it.
        if (mCurPage.position != 0) {
            String title = mChapterList.get(mCurChapterPos).getTitle();
            // The title is clipped to the visible width, not wrapped.
            int count = mTipPaint.breakText(title, true, mVisibleWidth, null);
            canvas.drawText(title, 0, count, mMarginWidth, tipBaseline, mTipPaint);
        }
        float top = mMarginHeight;
        for (int i = 0; i < mCurPage.lines.size(); i++) {
            String line = mCurPage.lines.get(i);
            boolean isTitle = i < mCurPage.titleLines;
            TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
            int size = isTitle ? mTitleSize : mTextSize;
            String text = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            // The baseline sits size minus descent below the top of the line.
            canvas.drawText(text, mMarginWidth, top + size - paint.descent(), paint);
            top += size + (isTitle ? mTitleInterval : mTextInterval);
            if (line.endsWith("\n")) {
                top += isTitle ? mTitlePara : mTextPara;
            }
        }
        // Bottom: battery and time at the left, page number at the right.
        float bottomBaseline = mDisplayHeight - tipBaseline;
        canvas.drawText(mBatteryLevel + "%  " + mTime, mMarginWidth, bottomBaseline, mTipPaint);
        String pageTip = (mCurPage.position + 1) + "/" + mCurPageList.size();
        // Right-aligned by subtracting the measured width from the right margin.
        canvas.drawText(pageTip, mDisplayWidth - mMarginWidth - mTipPaint.measureText(pageTip), bottomBaseline, mTipPaint);
    }

    private int getStatusTip() {
        switch (mStatus) {
            case STATUS_ERROR:
                return R.string.textreader_load_error;
            case STATUS_EMPTY:
                return R.string.textreader_empty;
            case STATUS_PARING:
                return R.string.textreader_parsing;
            default:
                return R.string.textreader_loading;
        }
    }

    /**
     * Turns to the next page, into the next chapter after the last one; false at the end.
     */
    boolean next() {
        if (!isChapterListPrepare) {
            return false;
        }
        // Turning within a chapter only switches mCurPage and needs no new layout.
        if (mCurPage != null && mCurPage.position + 1 < mCurPageList.size()) {
            showPage(mCurPageList.get(mCurPage.position + 1));
            return true;
        }
        if (mCurChapterPos + 1 < mChapterList.size()) {
            mCurChapterPos++;
            // Offset 0 opens the new chapter at its first page.
            openChapter(0);
            if (mPageChangeListener != null) {
                mPageChangeListener.onChapterChange(mCurChapterPos);
            }
            return true;
        }
        return false;
    }

    /**
     * Turns to the previous page, onto the last page of the previous chapter from the first one;
     * false at the start.
     */
    boolean prev() {
        if (!isChapterListPrepare) {
            return false;
        }
        if (mCurPage != null && mCurPage.position > 0) {
            showPage(mCurPageList.get(mCurPage.position - 1));
            return true;
        }
        if (mCurChapterPos > 0) {
            mCurChapterPos--;
            // Integer.MAX_VALUE makes openChapter pick the last page.
            openChapter(Integer.MAX_VALUE);
            if (mPageChangeListener != null) {
                mPageChangeListener.onChapterChange(mCurChapterPos);
            }
            return true;
        }
        return false;
    }

    private void showPage(TxtPage page) {
        mCurPage = page;
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(page.position);
        }
        mPageView.invalidate();
    }

    /**
     * Opens the start of the chapter at pos.
     */
    public void skipToChapter(int pos) {
        if (!isChapterListPrepare || pos < 0 || pos >= mChapterList.size()) {
            return;
        }
        mCurChapterPos = pos;
        openChapter(0);
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(pos);
        }
    }

    /**
     * Returns the chapter now open, the next one unless this was the last.
     */
    public int skipNextChapter() {
        skipToChapter(mCurChapterPos + 1);
        return mCurChapterPos;
    }

    public int skipPreChapter() {
        // At the first chapter, skipToChapter ignores -1, so 0 is returned.
        skipToChapter(mCurChapterPos - 1);
        return mCurChapterPos;
    }

    /**
     * Lays the book out again in the new text size (pixels), staying at the same text, and keeps
     * the size for the next book.
     */
    public void setTextSize(int textSize) {
        applyTextSize(textSize);
        ReadSettingManager.getInstance().setTextSize(textSize);
        if (isChapterListPrepare) {
            // Reopens at the first character of the page shown, which lands on whichever page now
            // holds it.
            openChapter(mCurPage != null ? mCurPage.start : 0);
        }
    }

    /**
     * The book could not be had: shows the error state.
     */
    public void chapterError() {
        mStatus = STATUS_ERROR;
        mPageView.invalidate();
    }

    public void updateBattery(int level) {
        mBatteryLevel = level;
        mPageView.invalidate();
    }

    public void updateTime() {
        // Hour and minute on a 24-hour clock; it changes only when this method is called again.
        mTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        mPageView.invalidate();
    }

    /**
     * Keeps the chapter and text position, opened again with the book next time.
     */
    public void saveRecord() {
        if (mCollBook == null || !isChapterListPrepare) {
            return;
        }
        SPUtils.saveInt(KEY_RECORD_CHAPTER + mCollBook.get_id(), mCurChapterPos);
        // Saves a text offset rather than a page number, because page numbers change with the view
        // size and text size.
        SPUtils.saveInt(KEY_RECORD_OFFSET + mCollBook.get_id(), mCurPage != null ? mCurPage.start : 0);
    }

    public void closeBook() {
        if (mLoadDisposable != null) {
            mLoadDisposable.dispose();
            mLoadDisposable = null;
        }
        // After this, page turns and saveRecord do nothing until openBook is called again.
        isChapterListPrepare = false;
        mContent = null;
        mChapterList = new ArrayList<>();
        mCurPageList = new ArrayList<>();
        mCurPage = null;
    }
}
