// Stand-in for AndroidPdfViewer (not served): listener of the PDF view.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
