// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc.pdfviewer.listener.OnPageChangeListener): told the
// current page (0-based) and the page count when the shown page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
