/*
 * Shows the user's risk-assessment result page in a WebView, keyed by the user's UserEfinance id.
 * The same URL is loaded in the constructor, on every reload and on every resume, so the result is
 * fetched again each time the view is shown or returned to. Unlike the questionnaire view, this
 * view has no JavaScript bridge. Its back button switches MainFundFragment straight to the fund
 * more menu and brings the bottom bar back.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;

public class FundRisksAssessmentView extends IRealtimeView {


    Activity activity;
    WebView wv;
    LinearLayout btn_back_page;

    public FundRisksAssessmentView(Activity mActivity){
        super(mActivity);
        try {
            FN.showDebug("FundRisksAssessmentView.onCreateView","onCreateView");
            rootView = View.inflate(mActivity, R.layout.fragment_risks_assessment, this);
            activity = mActivity;
            btn_back_page = (LinearLayout)rootView.findViewById(R.id.btn_back_page);
            wv = (WebView) rootView.findViewById(R.id.webview_riskassessment);
            wv.getSettings().setJavaScriptEnabled(true);
            // The userid here is UserEfinance, whereas the questionnaire page is given Username.
            wv.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder + "/renbeLio/Fund/estimate_question/risk_assessment_result.html?userid=" + appModule.CurrentUser.UserEfinance);
            // Fixing text zoom at 100 percent stops the system font-size setting from rescaling
            // the page.
            wv.getSettings().setTextZoom(100);
            btn_back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Back is handled natively here. MainFundFragment opens the fund more page
                        // and restores the bottom bar.
                        MainFundFragment.Instance.openFundMorePage("fund_more", true);
                        MainFundFragment.Instance.showBottomBar(true);
                    }catch (Exception ex){
                        FN.showError("FundRisksAssessmentView.btn_back_page.onClick",ex);
                    }
                }
            });
        }catch (Exception ex){
            FN.showError("FundRisksAssessmentView.onCreateView",ex);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("FundRisksAssessmentView.reload","reload");
            // Portrait is forced before the reload, so the page is fetched already in portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            wv.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder + "/renbeLio/Fund/estimate_question/risk_assessment_result.html?userid=" + appModule.CurrentUser.UserEfinance);
            wv.getSettings().setTextZoom(100);
        }catch (Exception ex){
            FN.showError("FundRisksAssessmentView.reload",ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("FundRisksAssessmentView.resume", "resume");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // This repeats the reload fetch, so returning to the screen also picks up a fresh
            // result.
            wv.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder + "/renbeLio/Fund/estimate_question/risk_assessment_result.html?userid=" + appModule.CurrentUser.UserEfinance);
            wv.getSettings().setTextZoom(100);
        }catch (Exception ex){
            FN.showError("FundRisksAssessmentView.resume",ex);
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
}
