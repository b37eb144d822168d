// Stand-in for android-pdfview 1.x (com.joanzapata.pdfview.listener.OnPageChangeListener): told the current
// page and the page count when the shown page changes.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
