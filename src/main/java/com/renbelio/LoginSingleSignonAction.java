/*
 * Runs a single sign-on flow in a WebView, starting from the "url" intent extra and checking each
 * navigation for a URL that begins with appModule.DetectSingleSignonUrl. When such a URL carries
 * non-empty user, brokerid and websessionid query values, they are stored in appModule.CurrentUser
 * as an auto-login single sign-on user, and Login is launched for a result. If Login returns
 * RESULT_OK, this activity passes RESULT_OK to its own caller and finishes; any other result
 * leaves it open. Other navigations load in the same WebView while a progress dialog and a status
 * label show the loading state.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.Contants.AuthenModeConstant;

public class LoginSingleSignonAction extends AppCompatActivity {
    private WebView webView;
    private ProgressDialog dialog;
    private TextView lblStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setContentView(R.layout.activity_login_single_signon_action);
            FN.setOrientation(this);
            webView = findViewById(R.id.login_single_signon_action_webview);
            lblStatus = findViewById(R.id.login_single_signon_action_label_status);
            // Dismissed in onPageFinished and shown again on each intercepted navigation.
            dialog = ProgressDialog.show(this,null, "Loading....", true, true);
            loadWebView();
        } catch (Exception ex){
            FN.showError("LoginSingleSignonAction.loadWebView.onPageFinished", ex);
        }

    }

    private void loadWebView(){
        try {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    try {
                        dialog.dismiss();
                        // The label shows the finished page's title, replacing the "Loading..."
                        // text set when navigation began.
                        lblStatus.setText(view.getTitle());
                    } catch (Exception ex){
                        FN.showError("LoginSingleSignonAction.loadWebView.onPageFinished", ex);
                    }
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    try {
                        Uri uri = request.getUrl();
                        // The URL is trimmed and lower-cased before the prefix test, so the match
                        // ignores case only when DetectSingleSignonUrl is itself lower case.
                        if(checkAutoSingleSignon(uri.toString().trim().toLowerCase())){
                            // The parameters are read from the original Uri, not the lower-cased
                            // string, so their names must be exactly user, brokerid and
                            // websessionid; a missing one returns null, and the exception it
                            // causes here is caught below.
                            String user = uri.getQueryParameter("user").trim();
                            String brokerId = uri.getQueryParameter("brokerid").trim();
                            String websessionid = uri.getQueryParameter("websessionid").trim();
                            // CurrentUser is cleared as soon as the prefix matches, even if the
                            // values below are empty and the page is then loaded normally.
                            appModule.CurrentUser.clear();
                            if(!user.equals("") && !brokerId.equals("") && !websessionid.equals("")) {
                                appModule.CurrentUser.BrokerID = brokerId;
                                appModule.CurrentUser.Username = user;
                                appModule.CurrentUser.UserSession = websessionid;
                                appModule.CurrentUser.AuthenMode = AuthenModeConstant.SINGLE_SIGN_ON;
                                appModule.CurrentUser.IsAutoLogin = true;
                                Intent intent = new Intent(getApplicationContext(), Login.class);
                                // Returning true stops the WebView from loading the detection URL
                                // itself.
                                loginSingleSignOnResultLauncher.launch(intent);
                                return true;
                            }
                        }
                        // URLs that do not match are loaded by hand in this WebView, so links
                        // never leave the app.
                        view.loadUrl(uri.toString());
                        dialog.show();
                        lblStatus.setText("Loading...");
                        return true;
                    } catch (Exception ex) {
                        FN.showError("LoginSingleSignonAction.loadWebView,shouldOverrideUrlLoading", ex);
                    }
                    // Reached only after an exception, which leaves the decision to the default
                    // WebViewClient.
                    return super.shouldOverrideUrlLoading(view,request);
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    new AlertDialog.Builder(LoginSingleSignonAction.this)
                            .setTitle("Alert dialog")
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                            .setCancelable(false)
                            .create()
                            .show();
                    return true;
                }
            });
            Intent intent = getIntent();
            String url = intent.getStringExtra("url");
            // Without a non-empty url extra nothing is loaded, and the cancelable dialog stays
            // until the user dismisses it.
            if(url != null &&  !url.equalsIgnoreCase("")) {
                webView.loadUrl(url);
            }
        } catch (Exception ex) {
            FN.showError("LoginSingleSignonAction.loadWebView", ex);
        }
    }

    private boolean checkAutoSingleSignon(String uri){
        boolean result = false;
        try {
            if(!uri.equals("")){
                // An indexOf of 0 means the URL starts with the detection prefix; a URL that
                // contains the prefix only later gives a positive index and does not match.
                if(uri.indexOf(appModule.DetectSingleSignonUrl) == 0) {
                    result = true;
                }
            }
        } catch (Exception ex){
            FN.showError("LoginSingleSignonAction.checkAutoSingleSignon", ex);
        }
        return result;
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (appModule.closeApp) {
            this.finish();
        }
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity is started, as
     * the result API requires.
     */
    private final ActivityResultLauncher<Intent> loginSingleSignOnResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>(){
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK is passed on; any other result from Login returns the user to
                    // the WebView.
                    if(result.getResultCode() == Activity.RESULT_OK){
                        try{
                            setResult(Activity.RESULT_OK);
                            finish();
                        }catch (Exception ex){
                            FN.showError("LoginSingleSignonAction.loginSingleSignOnResultLauncher.onActivityResult", ex);
                        }
                    }
                }
            });
}
