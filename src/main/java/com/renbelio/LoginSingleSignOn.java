/*
 * Presents a single sign-on screen for the selected broker: a help page in a WebView and a button
 * that opens the broker's authentication URL in an external browser. Both URLs come from the
 * broker's permission entry under key "3", which loadWebView reads, so the button has no effect
 * until that method has stored the authentication URL. A progress dialog is shown on creation and
 * on each in-page navigation, and it is dismissed when a page finishes loading. Going back, by the
 * header button or the Back key, sets appModule.backtologin before finishing.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;
import Module.clsPermission;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class LoginSingleSignOn extends AppCompatActivity {
    private Button btnSingleSignon;
    private WebView webView;
    private ProgressDialog dialog;
    private LinearLayout backpage_btn;
    /**
     * Stays empty unless the selected broker has permission "3", and the button click does nothing
     * while it is empty.
     */
    private String strSingleSignonUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_single_signon);
        FN.setOrientation(this);
        btnSingleSignon = findViewById(R.id.login_single_signon_button);
        webView = findViewById(R.id.login_single_signon_webview);
        webView = findViewById(R.id.login_single_signon_webview);
        backpage_btn = findViewById(R.id.backpage_btn);
        // Shown at once as indeterminate and cancelable, and dismissed by onPageFinished.
        dialog = ProgressDialog.show(this,null, "Loading....", true, true);
        backpage_btn.setOnClickListener(view -> {
            try {
                appModule.backtologin = true;
                finish();
            }catch (Exception ex){
                FN.showError("LoginSingleSignOn.onCreate.btnSingleSignon", ex);
            }

        });
        String ss_button_text = getResources().getString(R.string.single_signon_text);
        String btn_text = ss_button_text;
        // With no selected broker the label is the base text followed by a trailing space.
        if(appModule.SelectedBroker != null){
            btn_text = ss_button_text + " " + appModule.SelectedBroker.FullName;
        }
        else {
            btn_text = ss_button_text + " ";
        }
        btnSingleSignon.setText(btn_text);
        btnSingleSignon.setOnClickListener(view -> {
            try {
                if(!strSingleSignonUrl.equals("")){
                    String url_schn = strSingleSignonUrl;
                    PackageManager pm = getPackageManager();
                    Intent launchIntent = null;
                    try {
                        // Tries one browser package first and then a second; if neither is
                        // installed, a plain intent is used so the system chooses a handler for
                        // ACTION_VIEW.
                        launchIntent = pm.getLaunchIntentForPackage("com.android.chrome");
                        if(launchIntent == null){
                            launchIntent = pm.getLaunchIntentForPackage("com.amazon.cloud9");
                        }
                    }catch (ActivityNotFoundException ex){
                        launchIntent = pm.getLaunchIntentForPackage("com.amazon.cloud9");
                    }
                    if(launchIntent == null){
                        launchIntent = new Intent();
                    }
                    // Setting the action and data on a launch intent makes that app open the URL
                    // instead of just starting.
                    launchIntent.setAction(Intent.ACTION_VIEW);
                    launchIntent.setData(Uri.parse(url_schn));
                    // NEW_TASK runs the browser in its own task, separate from this activity.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                }
            }catch (Exception ex){
                FN.showError("LoginSingleSignOn.onCreate.btnSingleSignon", ex);
            }
        });

        loadWebView();
    }
    private void loadWebView(){
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, which keeps navigation inside the
                // app, and the dialog is shown again until onPageFinished.
                view.loadUrl(url);
                dialog.show();
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Page alerts appear as a native dialog that cannot be cancelled, and
                // result.confirm is called on OK so the page's script can go on.
                new AlertDialog.Builder(LoginSingleSignOn.this)
                        .setTitle("Alert dialog")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });
        // Without a selected broker holding permission "3", both the help URL and the sign-on URL
        // remain empty.
        String url = "";

        if(appModule.SelectedBroker != null && appModule.SelectedBroker.Permissions.containsKey("3")){
            clsPermission permission = appModule.SelectedBroker.Permissions.get("3");
            url = permission.HelpUrl;
            strSingleSignonUrl = permission.AuthenUrl;
        }
        webView.loadUrl(url);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Closes this screen on resume whenever closeApp has been set elsewhere in the app.
        if (appModule.closeApp) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from staying attached to a window
        // that is being destroyed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        FN.showDebug("onKeyDown", "KeyEvent=" + event.toString());
        // Back is consumed here so it behaves like the header back button, setting backtologin
        // before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                appModule.backtologin = true;
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
