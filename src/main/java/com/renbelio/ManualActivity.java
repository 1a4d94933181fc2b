/*
 * Downloads the user manual PDF and shows it in a PDF viewer, choosing a separate file when the
 * screen size class is large or bigger. onCreate builds the URL from appModule.Domain, logs a
 * screen-view event to Firebase Analytics, and calls PDFLaod. PDFLaod fetches the file with
 * FileLoader and, on success, hands it to the PDFView. The progress bar stays visible until the
 * first render has fitted the page to the width, or until the download fails.
 */
package com.renbelio;

import Module.appModule;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;

public class ManualActivity extends AppCompatActivity {
    /**
     * Kept so the loader and viewer callbacks can show toasts for this activity.
     */
    Context ctx;
    private PDFView pdfView;
    ProgressBar progressBar;
    public String tempDisplay;
    public boolean loadComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);

        progressBar = findViewById(R.id.progressBar_manual);
        ImageView back = findViewById(R.id.back);
        pdfView = findViewById(R.id.pdf_manual);
        ctx = this;

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Masking screenLayout leaves only the size class, and its values rise from small through
        // normal and large to xlarge, so both large and xlarge screens get the HD manual.
        int s = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        String URL = "";
        if (s >= Configuration.SCREENLAYOUT_SIZE_LARGE){
             URL = appModule.Domain + "/help/images/Manual_new/Manual_HD.pdf";
        }else {
            URL = appModule.Domain + "/help/wp-content/uploads/2022/09/Manual_New-phase2-2609.pdf";
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Manual_Page");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Manual_Page");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-manual");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
        appModule.mFirebaseAnalytics.logEvent("Manual_Page", bundle);


        PDFLaod(URL);

    }

    private void PDFLaod(String URL){
        // The viewer is set up inside onLoad, so nothing is drawn until the download has produced
        // a File.
        FileLoader.with(this).load(URL).asFile(new FileRequestListener<File>() {
            @Override
            public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                File pdf = response.getBody();
                // Opens at page 0 with vertical swiping, double-tap zoom and annotation rendering;
                // a page that fails to render shows a toast and is drawn in white.
                pdfView.fromFile(pdf)
                        .password(null)
                        .defaultPage(0)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .onDraw(new OnDrawListener() {
                            @Override
                            public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                            }
                        })
                        .onDrawAll(new OnDrawListener() {
                            @Override
                            public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                            }
                        })
                        .onPageError(new OnPageErrorListener() {
                            @Override
                            public void onPageError(int page, Throwable t) {
                                Toast.makeText(ctx, "Error", Toast.LENGTH_LONG).show();
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                            }
                        })
                        .onTap(new OnTapListener() {
                            @Override
                            public boolean onTap(MotionEvent event) {
                                return true;
                            }
                        })
                        .onRender(new OnRenderListener() {
                            @Override
                            public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                                // Fitting to width after the first render makes the pages span the
                                // screen, and only then is the progress bar hidden.
                                pdfView.fitToWidth();
                                progressBar.setVisibility(View.GONE);
                            }
                        })
                        .enableAnnotationRendering(true)
                        .invalidPageColor(Color.WHITE)
                        .load();
            }

            @Override
            public void onError(FileLoadRequest request, Throwable t) {
                // On failure the toast includes the throwable's text and the bar is hidden,
                // leaving the viewer empty.
                Toast.makeText(ctx, "Error"+t, Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
