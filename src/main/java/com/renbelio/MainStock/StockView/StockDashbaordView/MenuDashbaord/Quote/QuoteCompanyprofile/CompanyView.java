/*
 * Shows a company profile page for the current symbol inside a WebView. The constructor inflates
 * the layout, records whether the user is logged in, and looks up the WebView. reload() then
 * builds the page URL from appModule values and loads it. resume() and leave() only pass through
 * to the base class and log.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.QuoteCompanyprofile;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.R;

public class CompanyView extends IRealtimeView {

    /**
     * Starts at 1 and becomes 0 in the constructor when no one is logged in; it is read only when
     * the URL is built, and a later login does not change it.
     */
    Integer authen = 1;
    WebView wv2;

    public CompanyView(Activity activity) {
        super(activity);
        try {
            Name = "conpany_profile";
            rootView = inflate(activity, R.layout.fragment_company_profile, this);
            FN.showDebug("Company_profileFragment.onCreateView", "onCreateView");
            if (!appModule.bLogin) {
                authen = 0;
            }
            // If anything earlier in the constructor throws, this stays null, and
            // reLoadCompany_profile then throws; reload() catches that.
            wv2 = FN.getWebViewDefault(rootView, R.id.webView2);
        } catch (Exception ex) {
            FN.showError("CompanyView", ex);
        }

    }

    public void reLoadCompany_profile(String symbol) {
        if (appModule.openDebugWebview) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


        // A new client is installed on every reload and replaces the previous one; returning true
        // after loadUrl keeps followed links inside this WebView.
        wv2.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Only the symbol is passed through Uri.encode, so "A&B" becomes "A%26B"; lv is always 1,
        // and v is the current time in milliseconds, so each load's URL differs.
        String url = String.format("%s/%s/renbelio/company/info.html?symbol=%s&lv=%s&authen=%s&userid=%s&sessionid=%s&v=%s&support_new_design=true&new_info=true"
                , appModule.Domain, appModule.hTMLFolder, Uri.encode(symbol), 1, authen, appModule.CurrentUser.UserEfinance
                , appModule.CurrentUser.UserSession, System.currentTimeMillis());

        wv2.loadUrl(url);
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("Company_profileFragment.reload", "reload");
            // Always loads the globally selected symbol rather than taking one as an argument.
            reLoadCompany_profile(appModule.CurrentSymbol);
        } catch (Exception ex) {
            FN.showError("Company_profile.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("Company_profileFragment.resume", "resume");
        } catch (Exception ex) {
            FN.showError("Company_profile.resume", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("Company_profileFragment.leave", "leave");
        } catch (Exception ex) {
            FN.showError("Company_profile.leave", ex);
        }
    }
}
