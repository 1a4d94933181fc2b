/*
 * Shows a terms page in a WebView and records the user's acceptance before moving on in the login
 * flow. The typeTerm extra picks which of two HTML pages under appModule.Domain to load. While the
 * page loads a progress dialog is shown, and a sliding hint loops until the first scroll.
 * Scrolling to within 10 px of the bottom enables Accept, which logs the acceptance through
 * libWebservice and opens the next screen based on the current user's 2FA and biometric state.
 * Every back route logs the user out and finishes.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.NewLogin_Otp.SendNumber.SendNumberActivity;

import java.util.Timer;
import java.util.TimerTask;

public class TermsOfServiceActivity extends AppCompatActivity {
    WebView webview_term;
    Context context;
    Button btnAccept;
    ProgressDialog progressDialog;
    Timer timer;
    ImageView imageView_animation;
    TranslateAnimation anim;
    /**
     * typeTerm both selects the page and is sent with the acceptance log.
     */
    String typeTerm = "";
    String URL = "";
    private TextView txtTitleTerm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_terms_of_service);
            context = this;
            btnAccept = (Button) findViewById(R.id.btAccept);
            ImageView btnBack = (ImageView) findViewById(R.id.backtologin);
            txtTitleTerm = (TextView) findViewById(R.id.txtTitleTerm);
            // Accept starts disabled; only the scroll listener enables it, and nothing disables it
            // again.
            btnAccept.setEnabled(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // The back arrow logs the user out and raises the shared backtologin flag before
            // closing this screen.
            btnBack.setOnClickListener(v -> {
                try {
                    appModule.logout(TermsOfServiceActivity.this);
                    appModule.backtologin = true;
                    finish();
                } catch (Exception e) {
                    FN.showError("TermsOfServiceActivity.backtologin", e);
                }
            });
            btnAccept.setOnClickListener(v -> {
                // The log call runs first and its callback finishes this activity; the next screen
                // is started right after, whatever the call's outcome.
                saveLogTerm();
                // A user who can trade and needs 2FA goes to SendNumberActivity. Otherwise an
                // empty result from getBiometric sends them to BiometricActivity, and any other
                // value sends them to MainActivity.
                if (appModule.CurrentUser.IsCanTrade && appModule.CurrentUser.IsRequest2FA) {
                    Intent intent = new Intent(TermsOfServiceActivity.this, SendNumberActivity.class);
                    startActivity(intent);
                } else {
                    if (appModule.getBiometric(TermsOfServiceActivity.this).equalsIgnoreCase("")) {
                        Intent intent = new Intent(TermsOfServiceActivity.this, BiometricActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(TermsOfServiceActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
            });
            webview_term = findViewById(R.id.webview_term);
            webview_term.setBackgroundColor(getResources().getColor(R.color.bg_main_new));
            if (getIntent() != null) {
                // Any typeTerm other than app_term loads the login terms page; app_term gives
                // Domain/hTMLFolder/term/term_app_new.html.
                typeTerm = getIntent().getStringExtra("typeTerm");
                if (typeTerm.equals("app_term")) {
                    URL = appModule.Domain + "/" + appModule.hTMLFolder + "/term/term_app_new.html";
                    txtTitleTerm.setText("ข้อตกลงและเงื่อนไขการใช้งาน");
                } else {
                    URL = appModule.Domain + "/" + appModule.hTMLFolder + "/term/term_login_new.html";
                    txtTitleTerm.setText("นโยบายคุ้มครองข้อมูลส่วนบุคคล");
                }
                callWebViewTerm(URL);
            }
            // Accept is enabled once the user has scrolled to the bottom of the terms
            webview_term.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The first scroll stops the hint for good: the animation is cancelled, its view
                // hidden and the timer cancelled, so later scrolls only re-check the threshold.
                anim.cancel();
                imageView_animation.setVisibility(View.GONE);
                timer.cancel();
                timer.purge();
                // The threshold is the scaled content height minus the view height minus 10 px.
                // For example, content 2000 at scale 1.5 gives 3000; with a view height of 1000
                // the threshold is 1990, so a scrollY of 1990 or more enables Accept.
                if (scrollY >= ((int) Math.floor(webview_term.getContentHeight() * webview_term.getScale()) - webview_term.getHeight() - 10)) {
                    btnAccept.setEnabled(true);
                }
            });

            // This dispatcher callback logs out and finishes but, unlike the back arrow, leaves
            // backtologin untouched.
            getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {
                        appModule.logout(TermsOfServiceActivity.this);
                        TermsOfServiceActivity.this.finish();
                    } catch (Exception e) {
                        FN.showError("TermOfServiceActivity.handleOnBackPressed", e);
                    }
                }
            });

        } catch (Exception e) {
            // Any exception during setup is reported here, and the setup steps after the failing
            // one are skipped.
            FN.showError("TermOfServiceActivity.setLogTerm.onReturnValue", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The hint's timer outlives the page unless it is cancelled here.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press is logged through FN.showDebug before it is handled.
        FN.showDebug("onKeyDown", "KeyEvent=" + event.toString());
        // Consumes the back key: like the back arrow, it logs out, sets backtologin and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                appModule.logout(TermsOfServiceActivity.this);
                appModule.backtologin = true;
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void callWebViewTerm(String LoadURL) {
        try {
            // The dialog stays up until onPageFinished reports a page other than about:blank.
            progressDialog = ProgressDialog.show(TermsOfServiceActivity.this, "Please wait ...", "Loading data ...", true);
            progressDialog.show();
            imageView_animation = findViewById(R.id.animation);
            imageView_animation.setImageResource(R.drawable.animation);
            timer = new Timer();
            // The deltas move the image 500 px upward over each run; the start offsets come from
            // getLeft and getTop, read once here.
            anim = new TranslateAnimation(imageView_animation.getLeft(), imageView_animation.getLeft(), imageView_animation.getTop(), imageView_animation.getTop() - 500);
            // Restarts the 2000 ms slide every 2500 ms, leaving a 500 ms gap, on the UI thread. It
            // runs until the first scroll or onDestroy cancels it.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> loopanimation(anim));
                }
            }, 0, 2500);
            webview_term.getSettings().setJavaScriptEnabled(true);
            WebView.setWebContentsDebuggingEnabled(true);
            webview_term.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!url.equals("about:blank")) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false keeps every link the page follows inside this WebView
                    // instead of handing it to another app.
                    return false;
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    // Only an HTTP error of the page itself hides it; a missing image or icon does not.
                    if (request.isForMainFrame())
                        webview_term.setVisibility(View.GONE);
                }

            });
            // Loading starts only after the client is set, so onPageFinished and the error hook
            // see this first load.
            webview_term.loadUrl(LoadURL);
        } catch (Exception e) {
            FN.showError("TermOfServiceActivity.callWebViewTerm", e);
        }
    }

    private void loopanimation(Animation translateAnimation) {
        // The same animation object is reused on every tick, with its duration reset to 2000 ms
        // before each start.
        translateAnimation.setDuration(2000);
        imageView_animation.startAnimation(translateAnimation);
    }


    public void saveLogTerm() {


        try {
            // The acceptance is logged with the device's app ID, the current user's efinance user
            // and broker IDs, and typeTerm.
            String deviceID = FN.getAppUniqueID(context);
            libWebservice webService = new libWebservice(TermsOfServiceActivity.this);
            webService.saveTermOfService(deviceID, appModule.CurrentUser.UserEfinance, appModule.CurrentUser.BrokerID, typeTerm, s -> {
                try {
                    // Finishing from the callback removes this screen once the log call answers;
                    // the callback hands back s unchanged.
                    finish();
                } catch (Exception e) {
                    FN.showError("TermOfServiceActivity.setLogTerm.onReturnValue", e);
                }
                return s;
            });
        } catch (Exception e) {
            // A failure while building the request is reported, and Accept's handler still starts
            // the next screen.
            FN.showError("TermOfServiceActivity.setLogTerm.onReturnValue", e);
        }
    }

    private void animate(WebView webView) {

        Animation fadeIn = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
        webView.startAnimation(fadeIn);

    }
}
