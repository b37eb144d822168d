// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc.pdfviewer.PDFView), written from PdfReadActivity's
// calls: fromFile(File) -> Configurator (defaultPage, swipeHorizontal, onLoad, onDrawAll, onPageChange,
// enableDoubletap, spacing, onRender, enableAntialiasing, enableSwipe, load()) and fitToWidth(int).
// Pages are rendered with the served PdfBox-Android (com.tom_roush.pdfbox, pure Java) on a background thread
// and shown one after another (top to bottom, or left to right with swipeHorizontal). The view scrolls and
// flings with the finger; a double tap switches between fitted size and 2.5x zoom.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class PDFView extends View {

    private static final String TAG = "PDFView";
    private static final float DOUBLE_TAP_ZOOM = 2.5f;
    private static final int MAX_RENDER_PIXELS = 4000000;

    private final Paint paint = new Paint();
    private final Paint blankPaint = new Paint();
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private final LruCache<Integer, Bitmap> cache;
    private final Set<Integer> rendering = new HashSet<>();

    // Settings of the current load.
    private int defaultPage;
    private boolean swipeHorizontal;
    private boolean doubletapEnabled = true;
    private boolean swipeEnabled = true;
    private int spacingPx;
    private OnLoadCompleteListener onLoadCompleteListener;
    private OnDrawListener onDrawAllListener;
    private OnPageChangeListener onPageChangeListener;
    private OnRenderListener onRenderListener;

    // Document state, main thread only.
    private int generation;
    private boolean loaded;
    private int pageCount;
    private float[] pagePtWidth;
    private float[] pagePtHeight;
    private float[] pageWidth;
    private float[] pageHeight;
    private float[] pageStart;
    private float contentLength;
    private float crossLength;
    private float zoom = 1f;
    private float offsetX;
    private float offsetY;
    private int currentPage = -1;
    private boolean initiallyRendered;
    private volatile int firstVisible;
    private volatile int lastVisible = -1;

    // Renderer, used on the worker thread only.
    private HandlerThread workerThread;
    private Handler worker;
    private PDDocument document;
    private PDFRenderer renderer;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blankPaint.setColor(Color.WHITE);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        int cacheBytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 6);
        cache = new LruCache<Integer, Bitmap>(cacheBytes) {
            @Override
            protected int sizeOf(Integer key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Zooms so that the page fills the view's width and shows that page. */
    public void fitToWidth(int page) {
        if (!loaded || getWidth() == 0) return;
        page = clampPage(page);
        zoom = 1f;
        layoutPages();
        zoom = getWidth() / pageWidth[page];
        layoutPages();
        jumpTo(page);
    }

    public void jumpTo(int page) {
        if (!loaded || getWidth() == 0) return;
        page = clampPage(page);
        if (swipeHorizontal) offsetX = pageStart[page]; else offsetY = pageStart[page];
        clampOffsets();
        updateCurrentPage();
        invalidate();
    }

    /** Closes the document and drops its pages. */
    public void recycle() {
        generation++;
        loaded = false;
        pageCount = 0;
        currentPage = -1;
        cache.evictAll();
        rendering.clear();
        scroller.forceFinished(true);
        if (worker != null) {
            final HandlerThread thread = workerThread;
            worker.post(new Runnable() {
                @Override
                public void run() {
                    closeDocument();
                    thread.quit();
                }
            });
            worker = null;
            workerThread = null;
        }
        invalidate();
    }

    private void load(final File file, Configurator config) {
        recycle();
        defaultPage = config.defaultPage;
        swipeHorizontal = config.swipeHorizontal;
        doubletapEnabled = config.enableDoubletap;
        swipeEnabled = config.enableSwipe;
        spacingPx = Math.round(config.spacing * getResources().getDisplayMetrics().density);
        paint.setAntiAlias(config.antialiasing);
        paint.setFilterBitmap(config.antialiasing);
        onLoadCompleteListener = config.onLoadCompleteListener;
        onDrawAllListener = config.onDrawAllListener;
        onPageChangeListener = config.onPageChangeListener;
        onRenderListener = config.onRenderListener;
        zoom = 1f;
        offsetX = offsetY = 0;
        initiallyRendered = false;

        final int gen = generation;
        workerThread = new HandlerThread("PDFView");
        workerThread.start();
        worker = new Handler(workerThread.getLooper());
        worker.post(new Runnable() {
            @Override
            public void run() {
                final float[] widths;
                final float[] heights;
                try {
                    PDFBoxResourceLoader.init(getContext().getApplicationContext());
                    document = PDDocument.load(file);
                    renderer = new PDFRenderer(document);
                    int n = document.getNumberOfPages();
                    widths = new float[n];
                    heights = new float[n];
                    for (int i = 0; i < n; i++) {
                        PDPage page = document.getPage(i);
                        PDRectangle box = page.getCropBox();
                        // A page turned a quarter is drawn with its sides swapped.
                        boolean turned = page.getRotation() % 180 != 0;
                        widths[i] = Math.max(1, turned ? box.getHeight() : box.getWidth());
                        heights[i] = Math.max(1, turned ? box.getWidth() : box.getHeight());
                    }
                } catch (IOException | RuntimeException e) {
                    // A file that cannot be opened or read is only logged, and the view stays
                    // blank with no listener told; AndroidPdfViewer reports this through the
                    // Configurator's onError listener, which this Configurator does not have.
                    Log.e(TAG, "cannot open " + file, e);
                    closeDocument();
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != generation) return;
                        pageCount = widths.length;
                        pagePtWidth = widths;
                        pagePtHeight = heights;
                        loaded = true;
                        if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pageCount);
                        layoutPages();
                        jumpTo(defaultPage);
                        invalidate();
                    }
                });
            }
        });
    }

    private void closeDocument() {
        try {
            if (document != null) document.close();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "close failed", e);
        }
        renderer = null;
        document = null;
    }

    private int clampPage(int page) {
        return Math.max(0, Math.min(page, pageCount - 1));
    }

    /** Computes every page's shown size and its start along the scroll axis. */
    private void layoutPages() {
        if (!loaded || pageCount == 0 || getWidth() == 0 || getHeight() == 0) return;
        pageWidth = new float[pageCount];
        pageHeight = new float[pageCount];
        pageStart = new float[pageCount];
        float pos = 0;
        crossLength = 0;
        for (int i = 0; i < pageCount; i++) {
            float scale = getWidth() / pagePtWidth[i];
            if (swipeHorizontal) scale = Math.min(scale, getHeight() / pagePtHeight[i]);
            scale *= zoom;
            pageWidth[i] = pagePtWidth[i] * scale;
            pageHeight[i] = pagePtHeight[i] * scale;
            pageStart[i] = pos;
            pos += (swipeHorizontal ? pageWidth[i] : pageHeight[i]) + spacingPx;
            crossLength = Math.max(crossLength, swipeHorizontal ? pageHeight[i] : pageWidth[i]);
        }
        contentLength = pos - spacingPx;
    }

    private float maxOffsetX() {
        return Math.max(0, (swipeHorizontal ? contentLength : crossLength) - getWidth());
    }

    private float maxOffsetY() {
        return Math.max(0, (swipeHorizontal ? crossLength : contentLength) - getHeight());
    }

    private void clampOffsets() {
        offsetX = Math.max(0, Math.min(offsetX, maxOffsetX()));
        offsetY = Math.max(0, Math.min(offsetY, maxOffsetY()));
    }

    /** The current page is the one under the middle of the view; listeners hear of changes. */
    private void updateCurrentPage() {
        if (!loaded || pageStart == null) return;
        float middle = swipeHorizontal ? offsetX + getWidth() / 2f : offsetY + getHeight() / 2f;
        int page = 0;
        for (int i = 0; i < pageCount; i++) {
            if (pageStart[i] <= middle) page = i; else break;
        }
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int page = currentPage >= 0 ? currentPage : defaultPage;
        layoutPages();
        jumpTo(page);
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loaded || pageStart == null) return;
        float viewMain = swipeHorizontal ? getWidth() : getHeight();
        float viewCross = swipeHorizontal ? getHeight() : getWidth();
        float mainOffset = swipeHorizontal ? offsetX : offsetY;
        float crossOffset = swipeHorizontal ? offsetY : offsetX;
        float crossShift = Math.max(0, (viewCross - crossLength) / 2);
        int first = -1, last = -1;
        RectF rect = new RectF();
        for (int i = 0; i < pageCount; i++) {
            float w = pageWidth[i], h = pageHeight[i];
            float start = pageStart[i] - mainOffset;
            float size = swipeHorizontal ? w : h;
            if (start + size < 0) continue;
            if (start > viewMain) break;
            if (first < 0) first = i;
            last = i;
            float cross = crossShift + (crossLength - (swipeHorizontal ? h : w)) / 2 - crossOffset;
            float left = swipeHorizontal ? start : cross;
            float top = swipeHorizontal ? cross : start;
            rect.set(left, top, left + w, top + h);
            Bitmap bitmap = cache.get(i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, rect, paint);
            } else {
                canvas.drawRect(rect, blankPaint);
            }
            if (onDrawAllListener != null) {
                int save = canvas.save();
                canvas.translate(left, top);
                onDrawAllListener.onLayerDrawn(canvas, w, h, i);
                canvas.restoreToCount(save);
            }
        }
        firstVisible = first;
        lastVisible = last;
        for (int i = first; i >= 0 && i <= last; i++) {
            Bitmap bitmap = cache.get(i);
            int targetWidth = renderWidth(i);
            if (bitmap == null || bitmap.getWidth() != targetWidth) requestRender(i, targetWidth);
        }
    }

    /** Bitmap width for a page: its shown width, kept under MAX_RENDER_PIXELS. */
    private int renderWidth(int page) {
        // Each page is one whole bitmap capped at MAX_RENDER_PIXELS, so deep zoom turns blurry,
        // unlike AndroidPdfViewer, which renders sharp tiles of the visible area; a page shown
        // 2000 by 3000 px (6 million) shrinks by sqrt(4/6), about 0.816, to a 1633 px wide bitmap
        // that is stretched into its rect.
        float w = pageWidth[page], h = pageHeight[page];
        float shrink = (float) Math.min(1.0, Math.sqrt(MAX_RENDER_PIXELS / (double) (w * h)));
        return Math.max(1, Math.round(w * shrink));
    }

    private void requestRender(final int page, final int width) {
        if (worker == null || rendering.contains(page)) return;
        rendering.add(page);
        final int gen = generation;
        worker.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // Pages scrolled far out of sight by now are skipped; onDraw asks again if needed.
                if (renderer != null && page >= firstVisible - 1 && page <= lastVisible + 1) {
                    try {
                        bitmap = renderer.renderImage(page, width / pagePtWidth[page]);
                    } catch (IOException | RuntimeException | OutOfMemoryError e) {
                        Log.e(TAG, "cannot render page " + page, e);
                        bitmap = null;
                    }
                }
                final Bitmap result = bitmap;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != generation) return;
                        rendering.remove(page);
                        if (result == null) return;
                        cache.put(page, result);
                        invalidate();
                        if (!initiallyRendered) {
                            initiallyRendered = true;
                            if (onRenderListener != null) {
                                onRenderListener.onInitiallyRendered(pageCount, pageWidth[page], pageHeight[page]);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only drags, flings and double taps reach the view here, so there is no pinch zoom,
        // unlike AndroidPdfViewer, which also scales with two fingers through a
        // ScaleGestureDetector.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            offsetY = scroller.getCurrY();
            clampOffsets();
            updateCurrentPage();
            postInvalidateOnAnimation();
        }
    }

    private void zoomAround(float focusX, float focusY, float newZoom) {
        float ratio = newZoom / zoom;
        offsetX = (offsetX + focusX) * ratio - focusX;
        offsetY = (offsetY + focusY) * ratio - focusY;
        zoom = newZoom;
        layoutPages();
        clampOffsets();
        updateCurrentPage();
        invalidate();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            return loaded;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!loaded || !swipeEnabled) return false;
            offsetX += distanceX;
            offsetY += distanceY;
            clampOffsets();
            updateCurrentPage();
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!loaded || !swipeEnabled) return false;
            scroller.fling(Math.round(offsetX), Math.round(offsetY), Math.round(-velocityX), Math.round(-velocityY),
                    0, Math.round(maxOffsetX()), 0, Math.round(maxOffsetY()));
            postInvalidateOnAnimation();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!loaded || !doubletapEnabled) return false;
            // Double tap toggles between two zooms: below 1.75, halfway between 1 and 2.5, it
            // zooms to 2.5x around the tap, otherwise it goes back to 1x; AndroidPdfViewer instead
            // steps to its mid zoom, then its max zoom, before resetting.
            zoomAround(e.getX(), e.getY(), zoom < (1f + DOUBLE_TAP_ZOOM) / 2 ? DOUBLE_TAP_ZOOM : 1f);
            return true;
        }
    }

    /** Collects the settings of one document load; load() opens it in the view. */
    public class Configurator {

        private final File file;
        private int defaultPage;
        private boolean swipeHorizontal;
        private boolean enableDoubletap = true;
        private boolean enableSwipe = true;
        private boolean antialiasing = true;
        private int spacing;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnDrawListener onDrawAllListener;
        private OnPageChangeListener onPageChangeListener;
        private OnRenderListener onRenderListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        /** Gap between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onDrawAll(OnDrawListener listener) {
            this.onDrawAllListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            this.onRenderListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(file, this);
        }
    }
}
