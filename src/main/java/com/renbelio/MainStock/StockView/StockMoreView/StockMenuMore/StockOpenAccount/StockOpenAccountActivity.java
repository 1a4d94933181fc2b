/*
 * Opens the account-opening web page in a WebView with JavaScript and DOM storage on. It exposes a
 * bridge named AndroidInterface through which the page can close this activity or open a link in
 * another app. It calls a page function after every load and sets FLAG_SECURE only while the
 * activity is paused.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockOpenAccount;

import Module.FN;
import Module.appModule;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.databinding.ActivityOpenAccountBinding;

public class StockOpenAccountActivity extends AppCompatActivity {

    private ActivityOpenAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityOpenAccountBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            binding.webViewOpenAccount.getSettings().setJavaScriptEnabled(true);
            binding.webViewOpenAccount.getSettings().setDomStorageEnabled(true);
            // The bridge is added before loadUrl because an injected object only becomes visible
            // to pages loaded after it is added.
            binding.webViewOpenAccount.addJavascriptInterface(new OpenAccountJavascriptInterface(), "AndroidInterface");
            binding.webViewOpenAccount.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    try {
                        // onPageFinished fires for each finished load, so this call repeats after
                        // every navigation. The string the script returns is passed on to
                        // FN.showError under this activity's tag.
                        view.evaluateJavascript("receiveAppEvent.onaSetTerminal(\"6\");", result -> {
                            FN.showError("StockOpenAccountActivity.appinfoMessage", result);
                        });
                    } catch (Exception e) {
                        FN.showError("StockOpenAccountActivity.webViewScan.evaluateJavascript", e);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // Deferring to the base class returns false, so the WebView loads every URL
                    // itself instead of handing it to another app.
                    return super.shouldOverrideUrlLoading(webView, url);
                }

            });

            binding.webViewOpenAccount.loadUrl(appModule.OpenAccount);

        } catch (Exception e) {
            FN.showError("StockOpenAccountActivity.onCreateView", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            FN.showDebug("StockOpenAccountActivity.onResume", "onResume");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            FN.showError("StockOpenAccountActivity.onResume", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            FN.showDebug("StockOpenAccountActivity.onPause", "onPause");
            // Setting the flag on pause keeps the page out of the recent-apps snapshot. onResume
            // clears it so the screen can be captured while the activity is in front.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            FN.showError("StockOpenAccountActivity.onPause", e);
        }
    }

    private class OpenAccountJavascriptInterface {
        @JavascriptInterface
        public void goBackToApp() {
            try {
                FN.showDebug("StockOpenAccountActivity.javascriptInterface.goBackToApp", "goBackToApp");
                finish();
            } catch (Exception e) {
                FN.showError("StockOpenAccountActivity.javascriptInterface.goBackToApp", e);
            }
        }
        @JavascriptInterface
        public void brokerUrl(String url) {
            try {
                FN.showDebug("StockOpenAccountActivity.javascriptInterface.brokerUrl", "brokerUrl" + url);
                // If no installed app can handle the URL, startActivity throws and the catch below
                // logs the exception.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector means the intent resolves only through its
                // action, its data and the BROWSABLE category, not to a fixed target.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            } catch (Exception e) {
                FN.showError("StockOpenAccountActivity.javascriptInterface.brokerUrl", e);
            }
        }
    }
}
