/*
 * Hosts the fund notification page in a WebView. A tablet or phone page is chosen by screen size,
 * and user and session ids are appended when someone is logged in. A WebViewClient keeps http and
 * https links on the app's own domain inside the WebView and sends every other URL to an external
 * viewer. When any page finishes loading, the client sets loadComplete and, if MainActivity holds
 * a non-empty displayNotification, passes it to the page's setSelectPage script. Page scripts call
 * back through a bridge named by appModule.NameJsInterface to open news details, videos or
 * websites. Nothing is loaded until reload runs.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.MainStock.StockView.StockNewsView.NewsDetail;
import com.renbelio.R;

public class FundSettingNotificationView extends IRealtimeView {

    private Activity activity;
    private WebView webView;
    public String tempDisplay;
    /**
     * Set to true by onPageFinished. Nothing in this class sets it back to false.
     */
    public boolean loadComplete =  false;

    LinearLayout btn_back_page;


    public FundSettingNotificationView(Activity mActivity) {
        super(mActivity);
        try{
            FN.showDebug("FundSettingNotificationView.onCreateView","onCreateView");
            rootView = inflate(mActivity, R.layout.fragment_notification_white, this);
            activity = mActivity;
            btn_back_page = (LinearLayout) rootView.findViewById(R.id.btn_back_page_noti_setting);
            webView = FN.getWebViewDefault(rootView,R.id.webViewNotificationwh);
            javascriptInterface jsInterface = new javascriptInterface(mActivity);
            webView.addJavascriptInterface(jsInterface, appModule.NameJsInterface);
            webView.setWebViewClient(new WebViewClient()
            {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    loadComplete = true;
                    // The value is spliced into the script unquoted, so it must already be valid
                    // JavaScript. For example, 2 gives setSelectPage(2).
                    if(!MainActivity.Instance.displayNotification.equals(""))
                    {

                        view.loadUrl("javascript:setSelectPage(" + MainActivity.Instance.displayNotification + ")");
                    }

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    // A same-domain link is loaded explicitly in this WebView. Other hosts and
                    // schemes such as tel: or mailto: go to ACTION_VIEW, and a failure to start
                    // that activity is logged.
                    if (isAppUrl(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception ex) {
                            FN.showError("FundSettingNotificationView.shouldOverrideUrlLoading", ex);
                        }
                    }
                    // Both branches above have already acted on the URL, so the WebView must not
                    // load it a second time.
                    return true; // then it is not handled by default action
                }
            });

            btn_back_page.setOnClickListener((View v)->{
                try{
                    MainFundFragment.Instance.openFundMorePage("fund_more",true);
                    MainFundFragment.Instance.showBottomBar(true);
                }catch (Exception ex){
                    FN.showError("NotificationWhiteFragment.btn_back_page.onClick",ex);
                }
            });
        }catch (Exception ex){
            FN.showError("FundSettingNotificationView.onCreateView",ex);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try{
            FN.showDebug("FundSettingNotificationView.reload","reload");
            boolean isTablet = false;
            boolean hasCurrentUser = (appModule.bLogin)?true:false;

            // The size bucket is masked out of screenLayout. LARGE (3) and XLARGE (4) both count
            // as tablet, while NORMAL (2) does not.
            int type =  rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            if (type >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                isTablet = true;
            }
            // Where this value is used it is always "1", because it is appended only inside the
            // hasCurrentUser branch.
            String isLogin =(hasCurrentUser)?"1":"0";
            String strUrl ;
            if(isTablet) {
                // The millisecond timestamp makes each reload URL unique, which keeps a cached
                // copy from being shown.
                strUrl = appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/notification/notification_fund.html?v=" + System.currentTimeMillis();
            }
            else {
                strUrl = appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/notification/notification_mobile_fund.html?v=" + System.currentTimeMillis();
            }
            if (hasCurrentUser)
            {
                // This begins with "&" because the URL already carries "?v=". Without a login,
                // only the page and timestamp are sent.
                strUrl +=  "&lv=1&authen=" + isLogin + "&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid=" + appModule.CurrentUser.UserSession;
            }
            webView.loadUrl(strUrl);
        }catch (Exception ex){
            FN.showError("FundSettingNotificationView.reload",ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try{
            FN.showDebug("FundSettingNotificationView.resume","resume");

            // The analytics event is logged on every resume, not only on the first display.
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Notification_White_Page");
            bundle.putString("screen_class", "Notification_White_Page");
            bundle.putString("item_id", "id-" +"notification_white");
            bundle.putString("content_type", "Page");
            appModule.mFirebaseAnalytics.logEvent("F_M_Noti_Set_MAIN", bundle);
        }catch (Exception ex){
            FN.showError("FundSettingNotificationView.resume",ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try{
            FN.showDebug("FundSettingNotificationView.leave","leave");
        }catch (Exception ex){
            FN.showError("FundSettingNotificationView.leave",ex);
        }
    }

    public void setSelectPage(String value) {
        // value is inserted raw into the script, with the same rule as the onPageFinished call.
        webView.loadUrl("javascript:setSelectPage("+ value +")");
    }

    private boolean isAppUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(String.valueOf(appModule.Domain));
        String scheme = target.getScheme();
        String host = target.getHost();
        return host != null && base.getHost() != null
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host.equalsIgnoreCase(base.getHost());
    }

    private class javascriptInterface{

        private Context context;

        public  javascriptInterface(Context context){
            this.context = context;
        }

        @JavascriptInterface
        public void opennewsdetail(final String url, final String headline){
            // NewsDetail receives the headline, the link and page "fund" as extras. The activity
            // is started directly from the bridge thread.
            Intent i = new Intent(context, NewsDetail.class);
            i.putExtra("headline",headline);
            i.putExtra("link",url);
            i.putExtra("page","fund");
            activity.startActivity(i);
        }

        @JavascriptInterface
        public void openyoutube(final String link, final String title){
            ((Activity)(context)).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity activity =  ((MainActivity)context);
                    activity.loadVideoPlayer(title,link);
                }
            });
        }

        @JavascriptInterface
        public void openwebsite(final String link){
            // Any link the page passes is opened with whichever app handles ACTION_VIEW for it. No
            // host check is made.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            activity.startActivity(intent);
        }
    }


}
