/*
 * Hosts a trial sign-up web page in a WebView and connects it to native Facebook login and the
 * app's own sign-in service. When a page finishes loading, device info is pushed once into the
 * page through receiveAppEvent.setDeviceInfo. The page then calls back through AndroidInterface.
 * facebookLogin obtains a Facebook token, and requestAuthenFB hands that token back to the page
 * via receiveAppEvent.facebookAuth. signIn sends the page's trade data to
 * libWebservice.userAuthenInfo and, on a positive reply, fills the shared appModule user state and
 * opens MainActivity. The Facebook flag set by requestAuthenFB is stored only after a successful
 * sign-in and is read in the next onCreate to log the earlier Facebook session out.
 */
package com.renbelio.UserTrial;

import Module.FN;
import Module.appModule;
import Module.clsBroker;
import Module.libWebservice;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.ClassJson.ClassJson;
import com.renbelio.Login;
import com.renbelio.MainActivity;
import com.renbelio.Model.UserInfoModel;
import com.renbelio.R;
import com.renbelio.databinding.ActivityUserTrialBinding;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Owns the WebView binding and the small amount of state shared between the Facebook callback, the
 * WebView client and the JavaScript bridge.
 */
public class UserTrialActivity extends AppCompatActivity {
    /**
     * False from reloadUrl until the first onPageFinished. It gates the one-time JavaScript push
     * in setDeviceInfo and setdevMode, so later page finishes do not resend it.
     */
    private boolean _pageLoaded = false;
    /**
     * Set to true in requestAuthenFB. It is written to preferences only inside a successful signIn
     * reply, so a Facebook attempt that never completes sign-in leaves the stored value unchanged.
     */
    private boolean _lastLoginWithFaceBook = false;
    private ActivityUserTrialBinding binding;
    /**
     * Holds the last token seen, taken either from the login callback or from
     * AccessToken.getCurrentAccessToken().
     */
    private AccessToken _accessToken =  null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            binding = ActivityUserTrialBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // If the previous successful trial sign-in went through Facebook, the cached session
            // is logged out first. logoutFacebook only does this when a current token exists and
            // has not expired.
            _lastLoginWithFaceBook = FN.getPreferences(this,"trial_login_fb",false);
            FN.showDebug("UserTrialActivity.onCreate","trial_login_fb = " + _lastLoginWithFaceBook);
            if(_lastLoginWithFaceBook)
                logoutFacebook();


            // Both permissions are requested by the login button itself, so they apply whether the
            // flow starts from a tap or from performClick in facebookLogin.
            List<String> permissionNeeds = new ArrayList<>();
            permissionNeeds.add("public_profile");
            permissionNeeds.add("email");

            binding.btnTrialLoginFB.setPermissions(permissionNeeds);
            // The CallbackManager is created inline and kept in no field. onSuccess is the route
            // by which a fresh token reaches the page.
            binding.btnTrialLoginFB.registerCallback(CallbackManager.Factory.create(),new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    try {
                        //get access token
                        _accessToken = result.getAccessToken();
                        FN.showDebug("UserTrialActivity.onCreate","btnLoginFb.register : access token received");
                        // Only the raw token string is passed on; requestAuthenFB wraps it
                        // together with device info.
                        requestAuthenFB(_accessToken.getToken());
                    }
                    catch (Exception ex){
                        FN.showError("FacebookLogin : onSuccess",ex);
                    }
                }

                @Override
                public void onCancel() {
                    try {
                        FN.showDebug("UserTrialActivity.onCreate","login facebook canceled");
                    }
                    catch (Exception ex){
                        FN.showError("FacebookLogin : onCancel",ex);
                    }
                }

                @Override
                public void onError(FacebookException e) {
                    try {
                        FN.showError("btnLoginFb.registerCallback", e);
                        // Login errors are shown to the user as well as logged, with the SDK
                        // message appended after "Login failed : ".
                        FN.showMessageBox(UserTrialActivity.this,"Login failed : " + e.getMessage());
                    }
                    catch (Exception ex){
                        FN.showError("FacebookLogin : onError",ex);
                    }
                }
            });

            // The colour 0 is fully transparent ARGB, so the activity's own layout shows behind
            // the page. Scrollbars are hidden.
            binding.webtrial.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            binding.webtrial.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webtrial.setScrollbarFadingEnabled(true);
            binding.webtrial.setBackgroundColor(0);
            binding.webtrial.setVerticalScrollBarEnabled(false);
            binding.webtrial.setHorizontalScrollBarEnabled(false);
            WebSettings webSettings = binding.webtrial.getSettings();

            // JavaScript must be enabled for both evaluateJavascript calls and the
            // AndroidInterface bridge to work. DOM storage and database storage are turned on for
            // the page.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);

            webSettings.setAllowFileAccess(true);

            // The page sees this object as window.AndroidInterface. Only methods marked
            // @JavascriptInterface (signIn, goBackToApp, facebookLogin) can be called from it.
            binding.webtrial.addJavascriptInterface(new UserTrialJavaScriptInterface(), "AndroidInterface");

            binding.webtrial.setWebChromeClient(new WebChromeClient(){
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    // Page console output is sent to the debug log together with its source line
                    // number.
                    FN.showDebug("webtrial.onConsoleMessage", "onConsoleMessage:" + consoleMessage.lineNumber() + "," + consoleMessage.message());
                    return super.onConsoleMessage(consoleMessage);
                }
            });

            binding.webtrial.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    FN.showDebug("webtrial.onPageStarted","onPageStarted");
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    FN.showError("webtrial.onReceivedError","onReceivedError : " + error.toString());
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    FN.showError("webtrial.onReceivedSslError","onReceivedSslError:" + sslError.toString());
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // onPageFinished can fire more than once per visit. The _pageLoaded guard
                    // inside setDeviceInfo keeps the device-info push to the first finish after
                    // each reloadUrl.
                    try {
                        setDeviceInfo();

                        super.onPageFinished(view, url);
                    }
                    catch (Exception ex){
                        FN.showError("webtrial.onPageFinished",ex);
                    }
                }
            });

            // The analytics instance is stored in the shared appModule field, so other screens use
            // this same instance.
            appModule.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            appModule.mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            appModule.mFirebaseAnalytics.setSessionTimeoutDuration(300L);

            // Loading starts last, after both clients and the bridge are attached, so the first
            // page's events are not missed.
            reloadUrl();
        }
        catch (Exception ex){
            FN.showError("UserTrialActivity.onCreate",ex);
        }
    }

    /**
     * Builds the object from creatJsonWithDeviceInfo and adds channel "FB" and authorizeToken.
     * Gson's JSON text is a valid JS object literal, so a token "abc" yields
     * receiveAppEvent.facebookAuth({"versionCode":…,"terminalId":"6","deviceInfo":{…},"channel":"FB","authorizeToken":"abc"}).
     * Callers reach it on the UI thread, which evaluateJavascript requires.
     */
    public void requestAuthenFB(String fbAccessToken){
        try {
            FN.showDebug("UserTrialActivity.requestAuthenFB" , "requestAuthenFB: access token received");
            _lastLoginWithFaceBook = true;
            JsonObject jsonParameter = creatJsonWithDeviceInfo();
            jsonParameter.addProperty("channel", "FB");
            jsonParameter.addProperty("authorizeToken", fbAccessToken);

            String strTempParam = "receiveAppEvent.facebookAuth(" + jsonParameter + ");";
            FN.showDebug("UserTrialActivity.requestAuthenFB","requestAuthenFB JS => receiveAppEvent.facebookAuth");
            binding.webtrial.evaluateJavascript(strTempParam,null);
        }
        catch (Exception ex){
            FN.showError("UserTrialActivity.requestAuthenFB" , ex);
        }
    }

    /**
     * Resetting _pageLoaded makes the next onPageFinished push device info again. Form data and
     * the cache (including disk files, because of true) are cleared before appModule.UserTrialURL
     * is loaded.
     */
    private void reloadUrl() {
        try {
            _pageLoaded = false;

            binding.webtrial.clearFormData();
            binding.webtrial.clearCache(true);
            binding.webtrial.loadUrl(appModule.UserTrialURL);
        }
        catch (Exception ex){
            FN.showError("reloadUrl",ex);
        }
    }

    /**
     * WebView calls these methods on its own background thread, not the UI thread. That is why
     * facebookLogin posts its work with runOnUiThread.
     */
    private class UserTrialJavaScriptInterface {
        @JavascriptInterface
        public void signIn(final String jsonString) {
            try {
                FN.showDebug("UserTrialJavaScriptInterface.signIn", "jsonString : " + jsonString);

                ClassJson.Trade_data structtade = new Gson().fromJson(jsonString, ClassJson.Trade_data.class);

                String strDeviceToken = "";
                String str_FCM = "FCM";
                String str_HMS = "HMS";
                String Manufacturer = Build.MANUFACTURER;
                String brand = Build.BRAND;
                // Selects the push provider label. HMS is used when either the manufacturer or the
                // brand contains "huawei" in any letter case; every other device gets FCM.
                if(Manufacturer.toLowerCase().contains("huawei") || brand.toLowerCase().contains("huawei"))
                    strDeviceToken = str_HMS;
                else
                    strDeviceToken = str_FCM;
                String User = structtade.AuthenInfo.User;
                // broker_id is the part of the user before the first hyphen. For example,
                // "1234-abc" gives "1234"; a user with no hyphen gives the whole string.
                String[] split_userID = User.split("\\-");
                String userID = split_userID[0];

                JSONObject jsonParam = new JSONObject();
                JSONObject jst_tradedata= new JSONObject(jsonString);
                jsonParam.put("user_id", structtade.AuthenInfo.User);
                jsonParam.put("broker_id", userID);
                jsonParam.put("device_name", "android");
                jsonParam.put("noti_type", strDeviceToken);
                jsonParam.put("noti_token", appModule.DeviceTokenId);
                jsonParam.put("trade_data", jst_tradedata);
                jsonParam.put("client_version", appModule.AppVersion);


                // The payload is UTF-8 JSON that is Base64-encoded and not otherwise transformed.
                // Base64.DEFAULT inserts line breaks every 76 output characters.
                String strTempParam = jsonParam.toString();
                byte[] data = strTempParam.getBytes("UTF-8");
                FN.showDebug("UserTrialJavaScriptInterface.signIn",  "strTempParam : " + strTempParam );
                String encryptedParam = Base64.encodeToString(data, Base64.DEFAULT);
                FN.showDebug("UserTrialJavaScriptInterface.signIn",  "encryptedParam : " + encryptedParam );

                if(!encryptedParam.equalsIgnoreCase(""))
                {
                    libWebservice webServ = new libWebservice();
                    // The reply is expected as Base64 text. It is decoded as UTF-8 JSON into
                    // AuthenLogin, and the method always returns null because the outcome is
                    // handled through side effects.
                    webServ.userAuthenInfo(UserTrialActivity.this, false, encryptedParam, new libWebservice.OnWebserviceListener() {
                        @Override
                        public String onReturnValue(String strStatus) {
                            try {
                                FN.showDebug("UserTrialJavaScriptInterface.loadAuthenInfo",  "loadAuthenInfo : " + strStatus );
                                byte[] data = Base64.decode(strStatus, Base64.DEFAULT);
                                String strDecoded = new String(data, "UTF-8");
                                FN.showDebug("UserTrialJavaScriptInterface.loadAuthenInfo",  "loadAuthenInfo.decoded : " + strDecoded );

                                ClassJson.AuthenLogin authen = new Gson().fromJson(strDecoded, ClassJson.AuthenLogin.class);
                                // On success, the Facebook flag is persisted,
                                // appModule.CurrentUser is rebuilt from authen.data, the session
                                // is marked as trial, and MainActivity is started. This activity
                                // is not finished here.
                                if(authen.status) {
                                    FN.setPreferences(UserTrialActivity.this,"trial_login_fb",_lastLoginWithFaceBook);
                                    appModule.UserAuthen = authen;
                                    appModule.CurrentUser = new UserInfoModel();
                                    appModule.CurrentUser.UserEfinance = appModule.UserAuthen.data.user_id;
                                    appModule.CurrentUser.Username = authen.data.trial_no_display;
                                    appModule.CurrentUser.UserSession = appModule.UserAuthen.data.efin_mobile_session_id;
                                    appModule.CurrentUser.IsRemember = false;
                                    appModule.CurrentUser.IsAutoLogin = false;
                                    // package_info_desc is lowercased. If it is null, an exception
                                    // skips every later step, including starting MainActivity, and
                                    // lands in the catch below.
                                    appModule.CurrentUser.UserPackage = appModule.UserAuthen.data.package_info_desc.toLowerCase();
                                    appModule.CurrentUser.MaxFavorites = appModule.UserAuthen.data.fav_limit;
                                    appModule.IsfromTrialUser =true;
                                    FN.showDebug("UserTrialJavaScriptInterface.loadAuthenInfo",  "Max Favorite = " + appModule.CurrentUser.MaxFavorites );
                                    appModule.CurrentUser.BrokerID = appModule.UserAuthen.data.broker_id;

                                    // SelectedBroker is replaced only when BrokerList has the
                                    // returned broker id. BrokerType is copied only when the
                                    // mapped value is not null, otherwise the new UserInfoModel's
                                    // default stays.
                                    if(appModule.BrokerList.containsKey(appModule.CurrentUser.BrokerID))
                                    {
                                        appModule.SelectedBroker = appModule.BrokerList.get(appModule.CurrentUser.BrokerID);
                                        if(appModule.SelectedBroker != null)
                                            appModule.CurrentUser.BrokerType = appModule.SelectedBroker.BrokerType;
                                    }

                                    appModule.CurrentUser.RiskRank = appModule.UserAuthen.data.send_risk;
                                    appModule.CurrentUser.IsCanTrade = appModule.UserAuthen.data.cantrade;
                                    // Kept in its own try block so that a reply without trade_data
                                    // or AuthenInfo only logs an error. IsRequest2FA then keeps
                                    // its default, and login still continues.
                                    try
                                    {
                                        appModule.CurrentUser.IsRequest2FA = appModule.UserAuthen.data.trade_data.AuthenInfo.Require2FA;
                                    }catch (Exception ex)
                                    {
                                        FN.showError("UserTrialJavaScriptInterface.loadAuthenInfo.Require2FA", ex);
                                    }
                                    appModule.bLogin = true;
                                    Intent intent = new Intent(UserTrialActivity.this,MainActivity.class);
                                    startActivity(intent);
                                }
                                else
                                {
                                    // On a negative status, bLogin and loadControls are cleared
                                    // and the server's msg is shown in Login's dialog. The user
                                    // stays on the trial page.
                                    appModule.bLogin = false;
                                    appModule.loadControls = false;
                                    new Login.ViewDialog().showDialog(UserTrialActivity.this,authen.msg);
                                }
                            }
                            catch (Exception ex){
                                FN.showError("UserTrialJavaScriptInterface.loadAuthenInfo",ex);
                            }
                            return null;
                        }
                    });
                }
            }
            catch (Exception ex){
                FN.showError("UserTrialJavaScriptInterface.loadAuthenInfo",ex);
            }
        }

        /**
         * Chooses the first broker, in the map's iteration order, whose BrokerType equals "2"
         * ignoring case. SelectedBroker is left unchanged when the list is null or empty or no
         * broker matches.
         */
        private void setBroker() {
            try {
                FN.showDebug("UserTrialJavaScriptInterface.loadDomain", "loadDomain");

                if (appModule.BrokerList != null && appModule.BrokerList.size() > 0) {
                    for (clsBroker broker : appModule.BrokerList.values()) {
                        if (broker.BrokerType.equalsIgnoreCase("2")) {
                            appModule.SelectedBroker = broker;
                            break;
                        }
                    }
                }
            }
            catch (Exception ex){
                FN.showError("UserTrialJavaScriptInterface.loadDomain",ex);
            }
        }

        private void setDomain(String domain) {
            try {
                FN.showDebug("UserTrialJavaScriptInterface.loadDomain", "loadDomain");
                domain = domain.toLowerCase();
                domain = domain.trim();
                if(domain.indexOf("https://") >= 0)
                    appModule.Domain = domain;
                else
                    appModule.Domain = "https://" + domain;
            }
            catch (Exception ex){
                FN.showError("UserTrialJavaScriptInterface.loadDomain",ex);
            }
        }

        @JavascriptInterface
        public void goBackToApp() {
            try {
                FN.showDebug("UserTrialJavaScriptInterface.goBackToApp", "goBackToApp");
                appModule.backtologin = true;
                UserTrialActivity.this.finish();
            }
            catch (Exception ex){
                FN.showError("goBackToApp",ex);
            }
        }
        @JavascriptInterface
        public void facebookLogin() {
            UserTrialActivity.this.runOnUiThread(()->{
                try {
                    FN.showDebug("UserTrialJavaScriptInterface.facebookLogin", "facebookAuth");
                    _accessToken = AccessToken.getCurrentAccessToken();
                    boolean isLoggedIn = _accessToken != null && !_accessToken.isExpired();

                    if (isLoggedIn) {
                        requestAuthenFB(_accessToken.getToken());
                    } else {
                        binding.btnTrialLoginFB.performClick();
                    }

                } catch (Exception ex) {
                    FN.showError("facebookAuth", ex);
                }
            });
        }
    }

    /**
     * Never returns null. If a step throws, the object keeps whatever was added before the
     * failure, and callers still append their own fields. terminalId is always the string "6".
     */
    private JsonObject creatJsonWithDeviceInfo(){
        JsonObject json = new JsonObject();
        try{
            FN.showDebug("UserTrialActivity.creatJsonWithDeviceInfo", "creatJsonWithDeviceInfo");
            json.addProperty("versionCode" , FN.getVersion(this));
            json.addProperty("terminalId" , "6");
            json.add("deviceInfo", appModule.GetDeviceInfo(this).toJson());
        }
        catch (Exception ex){
            FN.showError("creatJsonWithDeviceInfo",ex);
        }
        return  json;
    }
    /**
     * Sends receiveAppEvent.setDeviceInfo({...}) only while _pageLoaded is false, then sets the
     * flag whether or not the call was made.
     */
    private void setDeviceInfo() {
        try {
            if(!_pageLoaded){
                JsonObject json = creatJsonWithDeviceInfo();
                String strTempParam = "receiveAppEvent.setDeviceInfo(" + json + ");";
                FN.showDebug("UserTrialActivity.setDeviceInfo","setDeviceInfo JS => " +strTempParam);
                binding.webtrial.evaluateJavascript(strTempParam,null);
            }

            _pageLoaded = true;
        }
        catch (Exception ex){
            FN.showError("setDeviceInfo",ex);
        }
    }
    /**
     * Uses the same guard and flag as setDeviceInfo, so after each reloadUrl only whichever of the
     * two runs first reaches the page. The argument is an empty JS string.
     */
    private void setdevMode() {
        try {
            FN.showDebug("UserTrialJavaScriptInterface.devMode", "devMode");
            if(!_pageLoaded){
                String strTempParam = "receiveAppEvent.devMode(\"\");";
                FN.showDebug("UserTrialJavaScriptInterface.devMode","devMode JS => " +strTempParam);
                binding.webtrial.evaluateJavascript(strTempParam,null);
            }
            _pageLoaded = true;
        }
        catch (Exception ex){
            FN.showError("setDeviceInfo",ex);
        }
    }
    /**
     * Also updates _accessToken as a side effect. No logout happens when there is no token or it
     * has expired.
     */
    private void logoutFacebook(){
        try {
            _accessToken = AccessToken.getCurrentAccessToken();
            if(_accessToken != null && !_accessToken.isExpired())
                LoginManager.getInstance().logOut();
        }
        catch (Exception ex){
            FN.showError("logoutFacebook",ex);
        }
    }
    /**
     * A full-screen, non-cancelable dialog with a transparent window background. It can only be
     * closed with the done view. showDialog builds the dialog on the outer activity, not on the
     * activity argument.
     */
    public  class Aler_Coming_Soon {
        public void showDialog(UserTrialActivity activity) {
            Dialog dialog = new Dialog(UserTrialActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_coming_soon);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // show() runs before the window attributes are copied and reapplied. The MATCH_PARENT
            // sizes are set on the shown window through setAttributes.
            dialog.show();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            TextView done =  dialog.findViewById(R.id.done);
            TextView title =  dialog.findViewById(R.id.title);
            TextView coming =  dialog.findViewById(R.id.coming);

            dialog.getWindow().setAttributes(layoutParams);
            title.setText("Login with Facebook");
            coming.setText("Coming Soon!");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // done disables itself before dismissing, so a quick second tap does not call
                    // dismiss again.
                    done.setClickable(false);
                    dialog.dismiss();
                }
            });
        }
    }
}
