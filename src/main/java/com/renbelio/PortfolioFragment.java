/*
 * Shows a portfolio page in a WebView with the URL taken from appModule. When ParameterToSTI is
 * empty, it uses UrlPortfolio if UrlTrade is non-empty and UrlPortfolioDefault otherwise; when
 * ParameterToSTI is set, it always uses UrlPortfolio. After the first finished page it calls the
 * page's loadControl once, and all link navigation stays in the WebView.
 */
package com.renbelio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import module.FN;
import module.appModule;

public class PortfolioFragment extends Fragment {

    private WebView webView;
    /**
     * Reset on each view creation, so loadControl runs once per view, after the first finished
     * page, and later page finishes do not repeat it.
     */
    private boolean bloadFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_portfolio, container, false);
        bloadFinish = false;
        webView = FN.getWebViewDefault(mainView, R.id.port_webview);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(!bloadFinish) {
                    // ParameterToSTI and Username are inserted between single quotes as JavaScript
                    // string arguments.
                    view.loadUrl("javascript:loadControl('"+ appModule.ParameterToSTI +"', '"+ appModule.Username +"')");
                    bloadFinish = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        if(appModule.ParameterToSTI.equals("")) {
            if (!appModule.UrlTrade.equals("")) {
                webView.loadUrl(appModule.UrlPortfolio);
            } else {
                webView.loadUrl(appModule.UrlPortfolioDefault);
            }
        } else {
            // Example: ParameterToSTI set to any non-empty value loads UrlPortfolio whatever
            // UrlTrade holds.
            webView.loadUrl(appModule.UrlPortfolio);
        }

        return mainView;
    }

}
