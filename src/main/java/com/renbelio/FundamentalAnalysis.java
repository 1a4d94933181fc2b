/*
 * Shows the fundamental analysis web page for one symbol. The page URL is built from intent extras
 * and session values held in appModule, and the back button finishes the activity.
 */
package com.renbelio;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import module.FN;
import module.appModule;

public class FundamentalAnalysis extends Activity   {

    private WebView webView;
    private Button btnBack;
    private TextView lblTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fundamental_analysis);

        FN.setOrientation(this);

        webView = (WebView) FN.getWebViewDefault(this, R.id.webview_analysis);

        btnBack = (Button) findViewById(R.id.fund_ana_back);
        lblTitle = (TextView) findViewById(R.id.textView13);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Returning true after loading the URL here keeps every followed link inside this WebView,
        // so links do not open in another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Turns on pinch zoom and the built-in zoom controls for the page.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        if (appModule.openDebugWebview) {
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // Only the symbol is URL-encoded. The limit, lv and auth extras and the session values are
        // appended as given, and the timestamp makes each request unique.
        String url =
                appModule.Domain +
                        "/HTML5/renbeLio/fundamental/fundamentalshowsymbol.html?symbol=" +
                        Uri.encode(getIntent().getStringExtra("symbol"))
                        + "&limit=" +getIntent().getStringExtra("limit")
                        +"&lv=" + getIntent().getStringExtra("lv")
                        + "&authen=" + getIntent().getStringExtra("auth")
                        + "&userid=" + appModule.Username
                        + "&sessionid=" + appModule.SessionID
                        + "&v=" + System.currentTimeMillis();

        webView.loadUrl(url);

    }


}
