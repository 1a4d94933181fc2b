// Stand-in for AndroidPdfViewer's PDFView (a PDF renderer that is not served): load() reads the
// file, counts its pages and reports them through the render listener, or the error through the
// page-error listener; the view shows the file's name and page count. Members: those the app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![s\\w])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String shown = "";
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(36f);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void fitToWidth() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.BLACK);
        canvas.drawText(shown, 20f, 60f, paint);
    }

    public class Configurator {
        private final File file;
        private OnPageErrorListener onPageError;
        private OnRenderListener onRender;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * The password is ignored here, unlike the library, which hands it to the renderer to open
         * encrypted files.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            return this;
        }

        public Configurator onDrawAll(OnDrawListener listener) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator invalidPageColor(int color) {
            return this;
        }

        public void load() {
            try {
                // The file is read on the calling thread, whereas the library decodes in the
                // background. Load errors go to the page-error listener as page 0, where the
                // library reports them through its error listener.
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF"))
                    throw new IOException(file.getName() + " is not a PDF file");
                int pages = 0;
                // Pages are counted by matching /Type /Page in the raw bytes, so pages inside
                // compressed object streams are missed, unlike the library's real parsing.
                for (Matcher m = PAGE.matcher(text); m.find(); )
                    pages++;
                pageCount = pages;
                shown = file.getName() + " (" + pages + " pages)";
                invalidate();
                if (onRender != null)
                    onRender.onInitiallyRendered(pages, getWidth(), getHeight());
            } catch (IOException ex) {
                if (onPageError != null)
                    onPageError.onPageError(0, ex);
            }
        }
    }
}
