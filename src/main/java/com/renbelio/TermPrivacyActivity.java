/*
 * Shows the terms-and-conditions or privacy-policy page in a WebView, chosen by the "sendfrom"
 * intent extra. A progress dialog is shown while the page loads, and a close button finishes the
 * activity. Page URLs are built from appModule.Domain and the HTML folder that SplashScreen stores
 * from its version check.
 */
package com.renbelio;

import Module.appModule;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TermPrivacyActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    String URL = "";
    WebView webview_term_setting;
    ScrollView sv_tos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_privacy);
        webview_term_setting = findViewById(R.id.webview_termprivacy);
        webview_term_setting.setBackgroundColor(getResources().getColor(R.color.bg_main_new));
        final ImageView btnclose = findViewById(R.id.btnclose);
        final TextView barText = findViewById(R.id.barText);


        String from = getIntent().getStringExtra("sendfrom");


        // "t" selects the terms page; any other value shows the privacy policy.
        if(from.equals("t")){
            barText.setText("Term and Condition");
            URL =  appModule.Domain+"/"+appModule.hTMLFolder+"/term/term_condition.html?size18";
        }else{
            barText.setText("Privacy Policy");
            URL = appModule.Domain+"/"+appModule.hTMLFolder+"/term/privacy_policy.html?size18";
        }
        callWebViewTerm(URL);

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void callWebViewTerm(String URL){
        progressDialog = ProgressDialog.show(TermPrivacyActivity.this, "Please wait ...", "Loading data ...", true);
        progressDialog.show();
        webview_term_setting.getSettings().setJavaScriptEnabled(true);
        WebView.setWebContentsDebuggingEnabled(true);
        webview_term_setting.setWebViewClient(new WebViewClient() {

            // Returning false lets links load inside this WebView rather than being handed to
            // another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Loads of about:blank do not end the wait, so the dialog stays up until the real
                // page finishes.
                if (!url.equals("about:blank")) {
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onReceivedHttpError (WebView view,
                                             WebResourceRequest request,
                                             WebResourceResponse errorResponse){
                // On an HTTP error the view switches to sv_tos when that scroll view is present;
                // otherwise the WebView stays visible.
                if (sv_tos != null) {
                    sv_tos.setVisibility(View.VISIBLE);
                    webview_term_setting.setVisibility(View.GONE);
                }
            }

        });
        webview_term_setting.loadUrl(URL);

    }
}
