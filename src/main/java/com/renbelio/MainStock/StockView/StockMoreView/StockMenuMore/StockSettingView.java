/*
 * Runs the settings screen: a biometric-login switch plus links to the manual, terms and privacy
 * pages. The constructor finds the views and sends the back button to the stock "more" page. It
 * opens TermPrivacyActivity with sendfrom "t" or "p" and sets the switch from the stored biometric
 * preference. Toggling the switch checks device biometric support, updates CurrentUser.IsAutoLogin
 * and the stored flag, then saves the latest and remembered user and logs an event. reload syncs
 * the switch with storage again and logs a screen event; resume only logs.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import com.an.biometric.BiometricUtils;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.ManualActivity;
import com.renbelio.R;
import com.renbelio.TermPrivacyActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class StockSettingView extends IRealtimeView {

    /**
     * Found by id in the constructor. reload and the toggle listener read and write the switch, so
     * both assume the constructor found it.
     */
    Switch switch_biometric;
    TextView user_manual, privacy, term_setting;
    ImageView back_menu;

    public StockSettingView(Activity activity) {
        super(activity);
        try {
            rootView = inflate(activity, R.layout.fragment_setting, this);

            switch_biometric = (Switch) rootView.findViewById(R.id.switch_biometric);
            user_manual = (TextView) rootView.findViewById(R.id.user_manual);
            privacy = (TextView) rootView.findViewById(R.id.privacy);
            term_setting = (TextView) rootView.findViewById(R.id.term_setting);
            back_menu = (ImageView) rootView.findViewById(R.id.back_menu);

            back_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        MainStockFragment.Instance.openStockPage("more", true);

                    } catch (Exception ex) {
                        FN.showError("StockSettingView.backpage_btn.onClick", ex);
                    }
                }
            });

            term_setting.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity,TermPrivacyActivity.class);
                    // The sendfrom extra tells TermPrivacyActivity which link was tapped: "t"
                    // here, "p" for privacy below.
                    intent.putExtra("sendfrom","t");
                    activity.startActivity(intent);
                }
            });
            privacy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity,TermPrivacyActivity.class);
                    intent.putExtra("sendfrom","p");
                    activity.startActivity(intent);
                }
            });
            // Any stored value other than "Y" (ignoring case) leaves the switch off. Because this
            // runs before the listener is attached, the first sync does not trigger the save and
            // logging below.
            if(appModule.getBiometric(getContext()).equalsIgnoreCase("Y")){
                switch_biometric.setChecked(true);
            }
            else{
                switch_biometric.setChecked(false);
            }
            switch_biometric.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The new state is kept only if the device reports usable strong or weak
                // biometrics and the hardware or fingerprint check passes. Otherwise auto-login is
                // cleared, the switch is forced off and the stored preference is set to "N".
                if(BiometricManager.from(getContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG|BiometricManager.Authenticators.BIOMETRIC_WEAK)== BiometricManager.BIOMETRIC_SUCCESS){
                    if(BiometricUtils.isHardwareSupported(getContext())||BiometricUtils.isFingerprintAvailable(getContext())){
                        if (isChecked) {

                            appModule.CurrentUser.IsAutoLogin = true;
                            appModule.setBiometric(getContext(),"Y");
                        } else {
                            appModule.CurrentUser.IsAutoLogin = false;
                            appModule.setBiometric(getContext(),"N");
                        }
                    }
                    else{
                        appModule.CurrentUser.IsAutoLogin = false;

                        // Unchecking from inside the listener calls it again with isChecked false.
                        // That nested call fails the same check and reaches this branch again, but
                        // the switch is already off, so it does not fire a third time. As a
                        // result, saving and logging run twice for one failed toggle.
                        switch_biometric.setChecked(false);
                        appModule.setBiometric(getContext(),"N");
                        FN.showBioMetricAlert(getContext());
                    }

                }
                else{
                    appModule.CurrentUser.IsAutoLogin = false;

                    switch_biometric.setChecked(false);
                    appModule.setBiometric(getContext(),"N");
                    FN.showBioMetricAlert(getContext());
                }

                // Runs after every branch so that the IsAutoLogin change persists; the
                // remembered-user list is updated only when IsRemember is set.
                appModule.saveLastestUser(activity);
                //Save-Remember
                if (appModule.CurrentUser.IsRemember) {
                    appModule.addRememberUser(StockSettingView.this.getContext(), appModule.CurrentUser);
                }
                Bundle bundle = new Bundle();
                // The event is logged with an empty bundle, so it carries no parameters.
                appModule.mFirebaseAnalytics.logEvent("S_M_Setting_CONDI",bundle);
            });

            // Opens the manual with no extras; unlike the other listeners, a launch failure here
            // is caught only if it happens during setup.
            user_manual.setOnClickListener(v -> activity.startActivity(new Intent(activity, ManualActivity.class)));
        } catch (Exception ex) {
            FN.showError("StockSettingView.onCreateView", ex);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            if(appModule.getBiometric(getContext()).equalsIgnoreCase("Y")){
                switch_biometric.setChecked(true);
            }
            else{
                switch_biometric.setChecked(false);
            }
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Setting_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Setting_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-setting");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("S_M_Setting_MAIN",bundle);
        } catch (Exception ex) {
            FN.showError("StockSettingView.onCreateView", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Setting_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Setting_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-setting");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("S_M_Setting_MAIN",bundle);
        } catch (Exception ex) {
            FN.showError("StockSettingView.onCreateView", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
    }
}
