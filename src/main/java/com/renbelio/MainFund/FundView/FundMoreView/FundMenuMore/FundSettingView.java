/*
 * Fund settings screen with a back button to the fund more menu, terms and privacy links, a
 * user-manual link and a biometric login switch. The switch mirrors the stored biometric flag, "Y"
 * meaning on, both when the view is built and on each reload. Turning it on or off is accepted
 * only when the device can do weak biometric authentication and hardware or a fingerprint is
 * available. Otherwise the switch is forced off, "N" is stored and an alert is shown. Every toggle
 * ends by saving the current user and logging an analytics event.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import com.an.biometric.BiometricUtils;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.ManualActivity;
import com.renbelio.R;
import com.renbelio.TermPrivacyActivity;

public class FundSettingView extends IRealtimeView {

    Switch switch_biometric;
    TextView user_manual;
    TextView  textheader,privacy,term_setting;
    ImageView back_menu;
    LinearLayout user_layout,enable_layout;
    TextView text_enable,text_user;
    Activity activity;

    public FundSettingView(Activity mActivity) {
        super(mActivity);
        try{
            FN.showDebug("FundSettingView.onCreateView","onCreateView");
            rootView = inflate(mActivity, R.layout.fragment_setting_fund, this);
            activity =mActivity;
            switch_biometric = (Switch) rootView.findViewById(R.id.fund_switch_biometric);
            user_manual = (TextView) rootView.findViewById(R.id.fund_user_manual);
            textheader = (TextView) rootView.findViewById(R.id.fund_textheader);
            privacy = (TextView) rootView.findViewById(R.id.fund_privacy);
            term_setting = (TextView) rootView.findViewById(R.id.fund_term_setting);
            back_menu = (ImageView) rootView.findViewById(R.id.fund_back_menu);
            user_layout = (LinearLayout) rootView.findViewById(R.id.fund_user_layout);
            enable_layout = (LinearLayout) rootView.findViewById(R.id.fund_enable_layout);
            text_enable = (TextView) rootView.findViewById(R.id.fund_text_enable);
            text_user = (TextView) rootView.findViewById(R.id.fund_text_user);

            back_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        MainFundFragment.Instance.openFundMorePage("fund_more",true);
                        MainFundFragment .Instance.showBottomBar(true);
                    }catch (Exception ex){
                        FN.showError("NVDRFragment.backpage_btn.onClick",ex);
                    }

                }
            });

            term_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    Intent i = new Intent(activity, TermPrivacyActivity.class);
                    // Terms and privacy open the same activity. The only difference between the
                    // two listeners is the sendfrom extra, "t" here and "p" below.
                    i.putExtra("sendfrom", "t");
                    activity.startActivity(i);
                }
            });


            privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(activity, TermPrivacyActivity.class);
                    i.putExtra("sendfrom", "p");
                    activity.startActivity(i);
                }
            });

            // Any stored value other than "Y", compared ignoring case, leaves the switch off. The
            // switch is set before its listener is attached, so this initial set runs none of the
            // toggle logic.
            if(appModule.getBiometric(getContext()).equalsIgnoreCase("Y"))
            {
                switch_biometric.setChecked(true);
            }
            else
            {
                switch_biometric.setChecked(false);
            }

            switch_biometric.setOnCheckedChangeListener((buttonView, isChecked) ->{

                BiometricManager biometric = BiometricManager.from(getContext());
                // This first gate needs BiometricManager to report BIOMETRIC_SUCCESS for
                // BIOMETRIC_WEAK. Any other result falls to the final else.
                if(biometric.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)==BiometricManager.BIOMETRIC_SUCCESS)
                {
                    // Either check from BiometricUtils is enough to pass this second gate.
                    if(BiometricUtils.isHardwareSupported(getContext()) ||  BiometricUtils.isFingerprintAvailable(getContext()))
                    {
                        if(isChecked) {
                            // The stored flag and IsAutoLogin always change together, "Y" with
                            // true and "N" with false.
                            appModule.CurrentUser.IsAutoLogin = true;
                            appModule.setBiometric(getContext(),"Y");
                        }
                        else {
                            appModule.CurrentUser.IsAutoLogin = false;
                            appModule.setBiometric(getContext(),"N");
                        }
                    }
                    else {
                        appModule.CurrentUser.IsAutoLogin = false;
                        // Forcing the switch off from inside its own listener fires the listener
                        // again with isChecked false whenever the switch was on.
                        switch_biometric.setChecked(false);
                        appModule.setBiometric(getContext(),"N");
                        FN.showBioMetricAlert(getContext());
                    }
                }
                else
                {
                    appModule.CurrentUser.IsAutoLogin = false;
                    switch_biometric.setChecked(false);
                    appModule.setBiometric(getContext(),"N");
                    FN.showBioMetricAlert(getContext());
                }
                // The user is persisted after every toggle, whichever branch ran, so IsAutoLogin
                // is saved along with the flag.
                appModule.saveLastestUser(activity);
                Bundle bundle = new Bundle();
                // This event is sent with an empty bundle, unlike the screen events, which carry
                // screen fields.
                appModule.mFirebaseAnalytics.logEvent("F_M_Setting_CONDI", bundle);
            });
            user_manual.setOnClickListener(view->{
                activity.startActivity(new Intent(activity, ManualActivity.class));
            });
        }catch (Exception ex){
            FN.showError("FundSettingView.onCreateView",ex);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try{
            FN.showDebug("FundSettingView.reload","reload");
            // The listener is attached by now, so if this changes the switch state, the full
            // toggle logic runs. That includes the biometric checks, saving the user and logging.
            if(appModule.getBiometric(getContext()).equalsIgnoreCase("Y"))
            {
                switch_biometric.setChecked(true);
            }
            else{
                switch_biometric.setChecked(false);
            }
            // The screen-view event is logged on each reload rather than on resume.
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Setting_Fun_Page");
            bundle.putString("screen_class", "Setting_Fun_Page");
            bundle.putString("item_id", "id-" +"setting_fun");
            bundle.putString("content_type", "Page");
            appModule.mFirebaseAnalytics.logEvent("F_M_Setting_MAIN", bundle);
        }catch (Exception ex){
            FN.showError("FundSettingView.reload",ex);
        }

    }

    @Override
    public void resume() {
        super.resume();
        try{
            FN.showDebug("FundSettingView.resume","resume");
        }catch (Exception ex){
            FN.showError("FundSettingView.resume",ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try{
            FN.showDebug("FundSettingView.leave","leave");
        }catch (Exception ex){
            FN.showError("FundSettingView.leave",ex);
        }
    }
}
