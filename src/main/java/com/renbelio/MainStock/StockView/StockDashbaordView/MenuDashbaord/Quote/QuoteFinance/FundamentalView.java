/*
 * Shows a symbol's financial data by loading an HTML page into a WebView and talking to it both
 * ways. The constructor builds the page URL from the current symbol, login state, user session and
 * screen size, and registers a bridge object before loading. reload sends a new symbol into the
 * loaded page through its setSymbol script function. The page calls back through the bridge to
 * store a symbol in preferences.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.QuoteFinance;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.R;

public class FundamentalView extends IRealtimeView {

    WebView webView;
    Integer lv;
    Integer authen = 1;
    Integer limit;
    String checkmobile = "";
    int screenSize;

    public FundamentalView(Activity activity) {
        super(activity);
        try {
            FN.showDebug("New_FinanceFragment.onCreateView", "onCreateView");

            Name = "fundamental";
            rootView = inflate(activity, R.layout.fragment_new__finance, this);
            webView = FN.getWebViewDefault(rootView, R.id.fundamental_webView);

            // Masking screenLayout leaves only the size bucket; small and normal screens set
            // mode=mobile, while large and xlarge leave mode empty.
            screenSize = (rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setScrollContainer(false);

            limit = 10;
            lv = 1;
            authen = appModule.bLogin ? 1 : 0;
            if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                checkmobile = "mobile";
            }
            // Registered before loadUrl because a WebView exposes an added interface only to pages
            // loaded after the call.
            webView.addJavascriptInterface(new javascriptInterface(), appModule.NameJsInterface);

            // Encoding the symbol keeps characters such as & or spaces from breaking the query; v
            // is the current time in milliseconds, so each construction requests a distinct URL.
            String url = appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/financial/financial.html?symbol="
                    + Uri.encode(appModule.CurrentSymbol) + "&limit=" + limit + "&lv=" + lv + "&authen=" + authen
                    + "&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid=" + appModule.CurrentUser.UserSession + "&mode=" + checkmobile
                    + "&v=" + System.currentTimeMillis()
                    + "&support_new_design=true"
                    + "&new_finance=true";
            webView.loadUrl(url);
        } catch (Exception ex) {
            FN.showError("New_FinanceFragment.onCreateView", ex);
        }
    }

    @Override
    public void reload() {
        super.reload();
        FN.showDebug("New_FinanceFragment.re_Load_Finance", "symbol = " + appModule.CurrentSymbol);
        // Calls the page's own setSymbol instead of rebuilding the URL, so limit, lv, authen and
        // session stay as first loaded; encoding keeps a quote in the symbol from ending the
        // script string.
        webView.loadUrl("javascript:setSymbol('" + Uri.encode(appModule.CurrentSymbol) + "')");
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("New_FinanceFragment.resume", "resume");
        } catch (Exception ex) {
            FN.showError("New_FinanceFragment.resume", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("New_FinanceFragment.leave", "leave");
        } catch (Exception ex) {
            FN.showError("New_FinanceFragment.leave", ex);
        }
    }

    /**
     * Methods called from page script run on a WebView background thread, so sendsymbol moves to
     * the UI thread before writing preferences.
     */
    private class javascriptInterface {
        @JavascriptInterface
        public void sendsymbol(final String symbol) {
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FN.setPreferences(activity, "fundamental", symbol);
                    }
                });
            } catch (Exception ex) {
                FN.showError("javascriptInterface.sendsymbol", ex);
            }
        }
    }
}
