// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc.pdfviewer.listener.OnDrawListener): lets the caller
// draw over each shown page; the canvas is translated to the page's top-left corner.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {

    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
