// Stand-in for AndroidPdfViewer (not served): listener of the PDF view.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
