/*
 * Shows fundamental analysis for one stock in a WebView locked to portrait. It loads a server HTML
 * page whose query string carries the symbol, limit, lv and auth Intent extras and the current
 * user's id and session. The back button just finishes the activity.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.renbelio.R;

public class FundamentalAnalysis extends Activity{
    private TextView lblTitle;
    private WebView webView;
    private Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fundamental_analysis);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        webView = FN.getWebViewDefault(this, R.id.webview_analysis);

        btnBack = (Button)findViewById(R.id.fund_ana_back);
        lblTitle = (TextView)findViewById(R.id.textView13);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Loading the URL here and returning true marks the navigation as handled, so clicked
        // links open in this same WebView and not in an outside browser.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Remote debugging is a process-wide static switch, so turning it on here affects every
        // WebView in the app.
        if (appModule.openDebugWebview) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Only the symbol is percent-encoded, so an & or a space in it cannot split the query. The
        // trailing v timestamp makes every URL unique, so a cached copy is not reused.
        String _url = appModule.Domain + "/" + appModule.hTMLFolder + "/renbeLio/fundamental/fundamentalshowsymbol.html?symbol="
                + Uri.encode(getIntent().getStringExtra("symbol")) + "&limit=" + getIntent().getStringExtra("limit")
                + "&lv=" + getIntent().getStringExtra("lv")
                + "&authen=" + getIntent().getStringExtra("auth")
                + "&userid=" + appModule.CurrentUser.UserEfinance
                + "&sessionid=" + appModule.CurrentUser.UserSession
                + "&v=" + System.currentTimeMillis();

        webView.loadUrl(_url);
    }
}
