/*
 * Shows the fund risk-assessment questionnaire in a WebView and connects the page to the app
 * through a JavaScript bridge named "Android". The page can call back to return to the fund more
 * menu, or report a submitted risk score. A submitted score is stored on the current user and
 * MainFundFragment then switches to the fund risk assessment page. The form is fetched when the
 * view is built. Later it is fetched again only when MainFundFragment.Instance.button_more is set,
 * and that flag is cleared afterwards.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;

public class FundInvestmentRiskView  extends IRealtimeView {


    /**
     * Kept so the bridge methods can post their work to the UI thread with runOnUiThread.
     */
    private Activity activity;
    WebView wv;
    LinearLayout btn_back_page;

    public FundInvestmentRiskView(Activity mActivity){
        super(mActivity);
        try {
            FN.showDebug("FundRisksAssessmentView.onCreateView","onCreateView");
            rootView = View.inflate(mActivity, R.layout.fragment_investment_risk, this);
            activity = mActivity;
            btn_back_page = (LinearLayout)rootView.findViewById(R.id.btn_back_page);
            wv = (WebView) rootView.findViewById(R.id.webview_investmentrisk);
            // JavaScript must be on before the page loads, or neither the form's scripts nor the
            // bridge calls can run.
            wv.getSettings().setJavaScriptEnabled(true);
            wv.setVerticalScrollBarEnabled(false);
            wv.setHorizontalScrollBarEnabled(false);
            // Page scripts reach the bridge as window.Android. Only methods marked
            // @JavascriptInterface are exposed to them.
            wv.addJavascriptInterface(new WebViewJavaScriptInterface(mActivity), "Android");
            wv.setScrollContainer(false);
            // The username and device are passed to the page as query parameters. reload builds
            // the same URL.
            String strUrl = appModule.Domain + "/" + appModule.hTMLFolder + "/renbeLio/Fund/estimate_question/risk_assessment_form.html?userid=" + appModule.CurrentUser.Username + "&device=android";
            wv.loadUrl(strUrl);
            // Fixing text zoom at 100 percent keeps the system font-size setting from rescaling
            // the page.
            wv.getSettings().setTextZoom(100);
            btn_back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back is handed to the page's backPrevious script instead of switching native
                    // pages here.
                    wv.loadUrl("javascript:backPrevious()");
                }
            });
            // The screen-view analytics event is sent once, when the view is built, not on each
            // reload.
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "F_M_Pm_LinkP");
            bundle.putString("screen_class", "F_M_Pm_LinkP");
            bundle.putString("item_id", "id-" + "F_M_Pm_LinkP");
            bundle.putString("content_type", "Page");
            appModule.mFirebaseAnalytics.logEvent("F_M_Pm_LinkP", bundle);
        }catch (Exception ex){
            FN.showError("FundRisksAssessmentView.onCreateView",ex);
        }
    }


    @Override
    public void reload() {
        super.reload();
        try {

            FN.showDebug("InvestmentRiskFragment.reload","reload");
            // button_more works as a one-shot request shared with MainFundFragment. A reload with
            // the flag unset leaves the loaded form and its state untouched.
            if (MainFundFragment.Instance.button_more == true) {
                String strUrl = appModule.Domain + "/" + appModule.hTMLFolder + "/renbeLio/Fund/estimate_question/risk_assessment_form.html?userid=" + appModule.CurrentUser.Username + "&device=android";
                wv.loadUrl(strUrl);
                wv.getSettings().setTextZoom(100);
                MainFundFragment.Instance.button_more = false;
            }
            // Portrait is forced on every reload, whichever branch ran above.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception ex){
            FN.showError("InvestmentRiskFragment.reload",ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("InvestmentRiskFragment.resume", "resume");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception ex){
            FN.showError("InvestmentRiskFragment.resume",ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("FundInvestmentRiskView.leave","leave");
        }catch (Exception ex){
            FN.showError("FundInvestmentRiskView.leave",ex);
        }
    }


    /**
     * This is an inner class so its methods can reach the outer activity field.
     */
    public class WebViewJavaScriptInterface{

        private Context context;

        public WebViewJavaScriptInterface(Context context){
            this.context = context;
        }

        /*
         * Called from the page's JavaScript to go back to the fund menu.
         */
        @JavascriptInterface
        public void btn_back_page(){
            // Bridge methods run on a WebView background thread, so fragment navigation is posted
            // to the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        MainFundFragment.Instance.openFundMorePage("fund_more",true);
                        MainFundFragment.Instance.showBottomBar(true);
                    }catch (Exception ex){
                        FN.showError("InvestmentRiskFragment.btn_back_page.onClick",ex);
                    }
                }
            });

        }

        /*
         * Called from the page's JavaScript once the risk form has been submitted.
         */
        @JavascriptInterface
        public void successform(int send_risk){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // The score arrives as an int and is stored as text, so 3 becomes "3". It
                        // is written before the page switch.
                        appModule.CurrentUser.RiskRank = String.valueOf(send_risk);
                        MainFundFragment.Instance.openFundPage("fund_risk_assessment",true);
                    }catch (Exception ex){
                        FN.showError("InvestmentRiskFragment.successform",ex);
                    }
                }
            });
        }
    }
}
