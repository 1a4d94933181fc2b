/*
 * Shows a notification-settings web page inside a WebView and links that page to native screens.
 * The constructor inflates the layout and points the back button at the stock "more" page. It
 * registers a JavaScript bridge under appModule.NameJsInterface, then loads the page from
 * appModule.Domain, adding login parameters when appModule.bLogin is set. Page scripts call the
 * bridge to open news, videos, outside links or the symbol finder, and a symbol picked there is
 * pushed back into the page through javascript:receiveMessage. reload and resume both log the same
 * Firebase screen event.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment;
import com.renbelio.MainStock.StockView.StockNewsView.NewsDetail;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class StockSettingNotificationView extends IRealtimeView {

    /**
     * Assigned only in the constructor; setSelectPage and FindSymbolEvent use it and so depend on
     * the constructor having reached that point.
     */
    private WebView webView;
    /**
     * Starts false and is set true by onPageFinished; nothing here ever sets it back to false.
     */
    public boolean loadComplete = false;
    public String tempDisplay;

    public StockSettingNotificationView(Activity activity) {
        super(activity);
        try {
            final View rootView = inflate(activity, R.layout.fragment_notification, this);

            ((ImageView) rootView.findViewById(R.id.backpage_btn)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MainStockFragment.Instance.openStockPage("more", true);
                    } catch (Exception ex) {
                        FN.showError("StockSettingNotificationView.backpage_btn.onClick", ex);
                    }
                }
            });

            webView = FN.getWebViewDefault(rootView, R.id.webViewNotification);
            // Page script can call only the methods of javascriptInterface marked
            // @JavascriptInterface, under this global name.
            webView.addJavascriptInterface(new StockSettingNotificationView.javascriptInterface(activity), appModule.NameJsInterface);

            webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    try {
                        // Set on every finished load, including in-domain navigations that
                        // shouldOverrideUrlLoading reloads into this WebView.
                        loadComplete = true;
                    } catch (Exception ex) {
                        FN.showError("StockSettingNotificationView.setSelectPage", ex);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                    // Links on the same host as appModule.Domain stay in this WebView; any other
                    // link goes to an outside app through ACTION_VIEW. Both paths return true, so
                    // the WebView never runs its own default navigation.
                    if (isDomainUrl(url)) {
                        view.loadUrl(url);
                        return true;
                    }
                    try {
                        // When no installed app can handle the URL, startActivity throws, and the
                        // error is reported instead of crashing the view.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception ex) {
                        FN.showError("StockSettingNotificationView.shouldOverrideUrlLoading", ex);
                    }
                    return true;
                }
            });
            if (appModule.openDebugWebview)
                WebView.setWebContentsDebuggingEnabled(true);

            int screenSize = rootView.getResources().getConfiguration().screenLayout;
            // The value is appended only in the logged-in branch below, so the authen parameter
            // sent is always "1".
            String localSocket = appModule.bLogin ? "1" : "0";
            // The current time in the v parameter makes each built URL distinct, so a cached copy
            // of the page is not reused. Example: with Domain D and hTMLFolder H this gives
            // D/H/renbelio/notification/notification_mobile.html?v=<millis>&device=android.
            final String linkHomePage = appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/notification/notification_mobile.html?v=" + System.currentTimeMillis() + "&device=android";
            String link = linkHomePage;
            // When logged in, adds lv=1, authen, the user's efinance id and session id, and a
            // second device=android.
            if (appModule.bLogin)
                link += "&lv=1&authen=" + localSocket + "&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid=" + appModule.CurrentUser.UserSession+"&device=android";

            if (appModule.openDebugWebview)
                WebView.setWebContentsDebuggingEnabled(true);

            webView.loadUrl(link);

        } catch (Exception ex) {
            FN.showError("StockSettingNotificationView.onCreateView", ex);
        }
    }
    /**
     * Compares only hosts, ignoring case, scheme, port and path. A URL with no host, such as a
     * mailto: link, parses to a null host, returns false and is sent to an outside app.
     */
    private boolean isDomainUrl(String url) {
        String host = Uri.parse(url).getHost();
        String domainHost = Uri.parse(String.valueOf(appModule.Domain)).getHost();
        return host != null && host.equalsIgnoreCase(domainHost);
    }

    /**
     * context is the Activity given to the view's constructor; openyoutube casts it to
     * MainActivity, so it only works when hosted by one.
     */
    private class javascriptInterface {
        private Context context;

        public javascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Starts NewsDetail with headline, link and page "home" extras; the intent is built from
         * context but started by the outer activity.
         */
        @JavascriptInterface
        public void opennewsdetail(String link, String headline) {
            try {
                final Intent intent = new Intent(context, NewsDetail.class);
                intent.putExtra("headline", headline);
                intent.putExtra("link", link);
                intent.putExtra("page", "home");
                activity.startActivity(intent);

            } catch (Exception ex) {
                FN.showError("StockSettingNotificationView.opennewsdetail", ex);
            }
        }

        /**
         * Bridge calls arrive off the UI thread, so the call to loadVideoPlayer is posted with
         * runOnUiThread. Note that it takes title first and id second.
         */
        @JavascriptInterface
        public void openyoutube(String id, String title) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((MainActivity) context).loadVideoPlayer(title, id);
                    } catch (Exception ex) {
                        FN.showError("StockSettingNotificationView.openyoutube.run", ex);
                    }
                }
            });
        }

        /**
         * Any link string from the page is handed to the system viewer; a parse or launch failure
         * is reported through FN.showError.
         */
        @JavascriptInterface
        public void openwebsite(String link) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                activity.startActivity(intent);
            } catch (Exception ex) {
                FN.showError("StockSettingNotificationView.openwebsite", ex);
            }
        }

        @JavascriptInterface
        public void sendToAndroid(boolean isShow) {
            if(isShow)
            {
                try {
                    MainActivity.Instance.showFindSymbolDialog(false,true, FindSymbolEvent);
                } catch (Exception ex)
                {
                    FN.showError("StockSettingNotificationView.openwebsite",ex);
                }
            }
        }
    };

    @Override
    public void reload() {
        super.reload();
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Notification_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Notification_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-notification");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("S_M_Noti_Set_MAIN", bundle);
        } catch (Exception ex) {
            FN.showError("StockSettingNotificationView.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Notification_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Notification_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-notification");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("S_M_Noti_Set_MAIN", bundle);
        } catch (Exception ex) {
            FN.showError("StockSettingNotificationView.resume", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
    }

    /**
     * page is inserted unquoted into the script, so it must be a JavaScript literal: "2" runs
     * setSelectPage(2), while a text name needs its own quotes.
     */
    public void setSelectPage(String page) {
        try {
            webView.loadUrl("javascript:setSelectPage(" + page + ")");

        } catch (Exception ex) {
            FN.showError("StockSettingNotificationView.setSelectPage", ex);
        }
    }

    @Override
    public void receiveMessage(BaseProtocol protocol) {

    }

    /**
     * Handler passed to the symbol dialog by sendToAndroid; only onSymbolSelected changes
     * anything, and onShow and onClosed just write debug logs.
     */
    private final FindSymbolFragment.EventHandler FindSymbolEvent = new FindSymbolFragment.EventHandler() {

        @Override
        public void onShow() {
            try {
                FN.showDebug("StockSettingNotificationView.onShow", "onShow");
            } catch (Exception ex) {
                FN.showError("StockSettingNotificationView.OnSymbolSelected", ex);
            }
        }
        @Override
        public void onSymbolSelected(SymbolModel symbol) {
            // pass the chosen symbol back to the web page
            try {
                FN.showDebug("StockSettingNotificationView.OnSymbolSelected", "Symbol = " + symbol.Symbol);

                // An empty symbol is skipped. Otherwise the symbol is wrapped in single quotes:
                // "ABC" becomes javascript:receiveMessage('ABC').
                if (!symbol.Symbol.equalsIgnoreCase("")) {
                    webView.loadUrl("javascript:receiveMessage('" + symbol.Symbol + "')");
                }
            } catch (Exception ex) {
                FN.showError("StockSettingNotificationView.OnSymbolSelected", ex);
            }
        }

        @Override
        public void onClosed(boolean isChange) {
            try {
                FN.showDebug("StockSettingNotificationView.onClosed", "onClosed");
            } catch (Exception ex) {
                FN.showError("StockSettingNotificationView.OnSymbolSelected", ex);
            }
        }
    };
}
