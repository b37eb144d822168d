// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc.pdfviewer.listener.OnRenderListener): called once,
// when the first page has been rendered, with the page count and the shown size of that page.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {

    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
