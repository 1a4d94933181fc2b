/*
 * Hosts the web-based scan page in a WebView and bridges it to the app. The page is loaded from
 * appModule.UrlScan. Each time a page with the same scheme and host finishes loading, the user id,
 * a fixed session id and the package id are sent into it through JavaScript. The page calls back
 * through the WebViewJS object to open a symbol's quote, add or remove favorites, or show alerts;
 * each callback is ignored unless the WebView is still on the scan host. appModule.ReloadScanPage
 * decides whether reload and leave send the WebView back to the scan URL.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Scan;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainStock.StockView.StockDashbaordView.StockDashbaordView;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;

import org.json.JSONObject;

public class ScanView extends IRealtimeView {
    public ScanView(Activity activity) {
        super(activity);
        try {
            this.Name = "scan";

            // Inflate the layout for this view
            this.rootView = inflate(activity, R.layout.fragment_new_scan, this);

            webView = rootView.findViewById(R.id.webViewScan);

            // Enable JavaScript in WebView
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            // Exposes the inner javascriptInterface to page scripts as the global WebViewJS; only
            // its @JavascriptInterface methods can be called from the page.
            webView.addJavascriptInterface(new javascriptInterface(), "WebViewJS");

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Pages on other hosts or schemes do not receive the user info.
                    if (!isScanPage(url)) return;

                    JSONObject info = new JSONObject();
                    try {
                        info.put("userId", appModule.CurrentUser.UserEfinance);
                        info.put("sessionWebId", "eft_user_efin_mobile");
                        info.put("packageId", appModule.CurrentUser.UserPackage);

                        // The JSON is passed as a quoted string, so its double quotes are escaped:
                        // {"userId":"u"} becomes "{\"userId\":\"u\"}" inside the call.
                        String script = "receiveAppEvent.appInfoMessage(\"" + info.toString().replace("\"", "\\\"") + "\");";
                        view.evaluateJavascript(script, result -> {
                            FN.showDebug("appinfoMessage", result);
                        });
                    } catch (Exception exx) {
                        FN.showError("NewScanFragment.webViewScan.evaluateJavascript", exx);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                    // Loads each navigation in this same WebView rather than handing it to another
                    // app.
                    view.loadUrl(urlNewString);
                    return super.shouldOverrideUrlLoading(view, urlNewString);
                }
            });

            webView.loadUrl(appModule.UrlScan);
        } catch (Exception ex) {
            FN.showError("ScanView", ex);
        }
    }

    private WebView webView;

    /**
     * Compares scheme and host only, ignoring case; path and query are ignored, so any page on the
     * scan host counts. A null url or scan URL, or a url without host or scheme, gives false.
     */
    private boolean isScanPage(String url) {
        if (url == null || appModule.UrlScan == null) return false;
        Uri page = Uri.parse(url);
        Uri scan = Uri.parse(appModule.UrlScan);
        return page.getHost() != null
                && page.getHost().equalsIgnoreCase(scan.getHost())
                && page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(scan.getScheme());
    }

    @Override
    public void reload() {
        try {
            FN.showDebug("ScanView.reload", "reload");


            // A false flag, set when the page opened a quote, leaves the scan page as it was for
            // this one reload and sets the flag back to true; otherwise the scan URL is loaded
            // again when it is non-empty.
            if (appModule.ReloadScanPage) {
                if (!appModule.UrlScan.equalsIgnoreCase("")) {
                    webView.loadUrl(appModule.UrlScan);
                }

            } else appModule.ReloadScanPage = true;

        } catch (Exception ex) {
            FN.showError("ScanView.reload", ex);
        }
    }

    @Override
    public void receiveMessage(BaseProtocol protocolIn) {
        if (!canReceive) return;
        if (isLoading) return;
        if (protocolIn == null) return;
        if (protocolIn.MessageType.isEmpty()) return;
    }

    @Override
    public void receiveMessage(String contentMessage) {
        if (!canReceive) return;
        if (isLoading) return;
        if (contentMessage.isEmpty()) return;
    }

    /**
     * Page scripts call these methods on a WebView background thread, so each posts its work to
     * the UI thread and there rechecks that the WebView is still on the scan host.
     */
    private class javascriptInterface {
        @JavascriptInterface
        public void selectedSymbol(String symbol) {
            activity.runOnUiThread(() -> {
                try {
                    if (!isScanPage(webView.getUrl())) return;
                    FN.showDebug("NewScanFragment.javascriptInterface.selectedSymbol", "symbol = " + symbol);
                    // Clearing ReloadScanPage before opening the quote lets the next reload keep
                    // the scan page where the user left it.
                    appModule.CurrentSymbol = symbol;
                    appModule.ReloadScanPage = false;

                    StockDashbaordView.Instance.openQuote();
                } catch (Exception ex) {
                    FN.showError("NewScanFragment.javascriptInterface.selectedSymbol", ex);
                }
            });
        }

        @JavascriptInterface
        public void updateFavorite(String json) {
            activity.runOnUiThread(() -> {
                try {
                    if (!isScanPage(webView.getUrl())) return;
                    FN.showDebug("NewScanFragment.javascriptInterface.updateFavorite", "fav = " + json);
                    if (json == null || json.isEmpty()) return;

                    // Expects an object with a boolean isAdd and a string symbol; getBoolean and
                    // getString throw if either is missing, and the catch reports it.
                    JSONObject jsObj = new JSONObject(json);
                    boolean isAdd = jsObj.getBoolean("isAdd");
                    String symbol = jsObj.getString("symbol");

                    if (isAdd) FN.addFavorite(symbol);
                    else FN.deleteFavorite(symbol);
                } catch (Exception ex) {
                    FN.showError("NewScanFragment.javascriptInterface.updateFavorite", ex);
                }
            });
        }

        @JavascriptInterface
        public void apiError(String errorMsg) {
            activity.runOnUiThread(() -> {
                if (!isScanPage(webView.getUrl())) return;
                FN.showError("NewScanFragment.javascriptInterface.apiError", errorMsg);

                FN.showAlertMessage(activity, errorMsg);

            });
        }

        @JavascriptInterface
        public void favoriteLimit(String errorMsg) {
            activity.runOnUiThread(() -> {
                if (!isScanPage(webView.getUrl())) return;
                // The message from the page is not used; the alert shows the app's own
                // MaxFavorites limit.
                FN.showDebug("NewScanFragment.javascriptInterface.favoriteLimit", "MaxFavorites = " + appModule.CurrentUser.MaxFavorites);

                FN.showMaxFavAlert(activity, appModule.CurrentUser.MaxFavorites);

            });
        }
    }


    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void leave() {
        super.leave();
        try {

            // Leaving the view returns the WebView to the scan URL unless a symbol selection has
            // just cleared ReloadScanPage.
            if (appModule.ReloadScanPage && !appModule.UrlScan.equalsIgnoreCase("")) {
                webView.loadUrl(appModule.UrlScan);
            }
        } catch (Exception ex) {
            FN.showError("ScanView.reload", ex);
        }
    }

    /**
     * X position at touch-down, reset to -1 after each release.
     */
    float dX = -1;
    boolean isMoveToBack = false;
    /**
     * Marks a rightward drag and reloads the scan URL on release. Example: down at x 100 and a
     * move to x 650 give 650 - 100 = 550, which is more than 500, so the release reloads.
     */
    public final View.OnTouchListener OnTouchEvent = (v, event) -> {
        try {

            FN.showDebug("MainActivity.OnTouchEvent.onTouch", v.toString());
            FN.showDebug("MainActivity.OnTouchEvent.onTouch", event.toString());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dX = event.getX();
                    isMoveToBack = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    FN.showDebug("MainActivity.OnTouchEvent.onTouch.MOVE", "start=" + dX + ",end=" + event.getX());

                    if (Math.abs(event.getX()) - dX > 500) {
                        isMoveToBack = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    FN.showDebug("MainActivity.OnTouchEvent.onTouch.UP", "isMoveToBack=" + isMoveToBack);
                    if (isMoveToBack) {
                        FN.showDebug("MainActivity.OnTouchEvent.onTouch.isMoveToBack", "start=" + dX + ",end=" + event.getX());

                        webView.loadUrl(appModule.UrlScan);

                    }

                    isMoveToBack = false;
                    dX = -1;
                    break;
            }

            // Returning false leaves the event unconsumed, so the view still gets it.
            return false;
        } catch (Exception exx) {
            FN.showError("MainActivity.onTouch", exx);
            return false;
        }
    };
}
