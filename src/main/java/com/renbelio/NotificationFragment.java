/*
 * Shows a notification page in a WebView loaded from appModule.Domain, choosing the tablet or
 * phone page by screen size and adding login parameters when the user is logged in. The
 * WebViewClient sets loadComplete when a page finishes. If the host MainActivity holds a non-empty
 * displayNotification, it passes that value to the page's setSelectPage JavaScript function, which
 * outside callers can also reach through setSelectPage. Links with the same scheme, host and port
 * as the domain stay in the WebView, and other links go to an external ACTION_VIEW handler. A
 * JavaScript bridge lets the page open news details, the video player in MainActivity or an
 * outside website.
 */
package com.renbelio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import module.FN;
import module.FragmentEvents;
import module.appModule;

public class NotificationFragment extends Fragment implements FragmentEvents {

    private WebView webView;
    Context ctx;

    /**
     * A new instance starts false; it becomes true at every finished page load and is never reset
     * here.
     */
    public boolean loadComplete = false;
    public String tempDisplay;
    public NotificationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_notification, container, false);
        webView = FN.getWebViewDefault(mainView, R.id.webViewNotification);

        // Registers the bridge under appModule.NameJsInterface before the first loadUrl, so page
        // scripts can call its @JavascriptInterface methods by that name.
        webView.addJavascriptInterface(new javascriptInterface(mainView.getContext()), appModule.NameJsInterface);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadComplete = true;
                // The getActivity null check keeps a load that finishes after detach from
                // crashing; the value goes into the call without quotes, so it must already be a
                // JavaScript literal such as a number.
                if (getActivity() != null && ((MainActivity)getActivity()).displayNotification.equals("") == false) {
                    view.loadUrl("javascript:setSelectPage("+((MainActivity)getActivity()).displayNotification +")");
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in every case means the WebView never navigates on its own:
                // same-domain links are reloaded here, all others are handed out.
                if (isAppDomainUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        // An ActivityNotFoundException is swallowed, so a link with no handling
                        // app is silently ignored.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                }
                return true;
            }
        });

        ctx = mainView.getContext();

        if(appModule.openDebugWebview && Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // After masking, SCREENLAYOUT_SIZE_LARGE is 3 and XLARGE is 4, so the test below picks
        // notification.html for large and xlarge screens and notification_mobile.html for small
        // and normal ones.
        int screenSize = (mainView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        String loadUrl = "";
        String lv = "0";
        // lv is "1" only for the advance permission level and "0" otherwise.
        lv = (appModule.oPermission == appModule.auth.advance ? "1" : "0");

        // The parameters are appended only when bLogin is true, so authen in the URL is always
        // "1".
        String auth = (appModule.bLogin == true ? "1" : "0");
        if(screenSize >= 3) {
            // The millisecond timestamp makes every URL distinct, so a cached copy is not reused;
            // it also opens the query with "?", so the later parameters start with "&".
            loadUrl = appModule.Domain + "/html5/renbelio/notification/notification.html?v="+System.currentTimeMillis();

        } else {
            loadUrl = appModule.Domain + "/html5/renbelio/notification/notification_mobile.html?v="+System.currentTimeMillis();
        }

        if(appModule.bLogin)
        loadUrl += "&lv=" +lv+ "&authen=" +auth+ "&userid=" +appModule.Username+ "&sessionid=" +appModule.SessionID;

        if(appModule.openDebugWebview && Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        Bundle bundle = new Bundle();
        bundle.putString("UserID",appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("NotificationFragment", bundle);
        webView.loadUrl(loadUrl);
        return mainView;
    }

    /**
     * Sends the same unquoted call as onPageFinished, so symbol must be a JavaScript literal;
     * loadComplete is not checked, so the call runs against whatever page is loaded at that
     * moment.
     */
    public void setSelectPage(String symbol) {
        webView.loadUrl("javascript:setSelectPage("+ symbol +")");
    }

    /**
     * Scheme and host are compared ignoring case, and the port is compared exactly; getPort gives
     * -1 when no port is written, so a link with an explicit 443 fails to match a Domain written
     * without one. A null url or Domain returns false, which sends the link to an outside app.
     */
    private boolean isAppDomainUrl(String url) {
        if (url == null || appModule.Domain == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(appModule.Domain);
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }

    @Override
    public void onResumeFragment() {
        // Logs an analytics event each time the fragment is resumed through FragmentEvents.
        Bundle bundle = new Bundle();
        bundle.putString("UserID",appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeNotificationFragment", bundle);
    }

    @Override
    public void onLeaveFragment() {
    }


    /**
     * Page scripts call these methods on a WebView background thread, not the UI thread.
     */
    private class javascriptInterface {
        private Context context;

        public javascriptInterface (Context ctx) {
            this.context = ctx;

        }

        @JavascriptInterface
        public void opennewsdetail(String newsLink, String headLine){
            // Opens NewsDetail with the headline and link passed as extras.
            Intent intent = new Intent(context, NewsDetail.class);
            intent.putExtra("headline", headLine);
            intent.putExtra("link", newsLink);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openyoutube(final String id, final String title) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity)context).loadVideoPlayer(title, id);
                }
            });
        }

        @JavascriptInterface
        public void openwebsite(String link){
            // As with link clicks, a missing handler app is ignored.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
