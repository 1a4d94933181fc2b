/*
 * Shows a web page of feature descriptions and, when the user taps the next button, marks the
 * running app version as read in preferences and moves on to the Login screen. The version is
 * cached in appModule the first time it is needed, so the preference key stays the same for later
 * screens. The window is made secure while paused and made non-secure again while resumed.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.databinding.ActivityInfomationBinding;

public class InfomationActivity extends AppCompatActivity {

    ActivityInfomationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfomationBinding.inflate(getLayoutInflater());
        LinearLayout linearLayout = binding.getRoot();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // The shared version is filled only when it is empty, so later code reuses the cached
        // value instead of asking FN again.
        if(appModule.AppVersion.equalsIgnoreCase("")){
            appModule.AppVersion = FN.getVersion(this);
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setScrollContainer(false);
        // Fixing text zoom at 100 keeps the page at its designed size whatever the system
        // font-scale setting is.
        binding.webView.getSettings().setTextZoom(100);
        binding.webView.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder + "/renbeLio/FeatureDescriptions/index.asp");
        binding.loginBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key includes the version, so each version gets its own flag; for example,
                // version 1.2 gives the key Read_1.2.
                FN.setPreferences(InfomationActivity.this, "Read_"+appModule.AppVersion, "Y");
                Intent intent = new Intent(InfomationActivity.this, Login.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing Back on Login
                // does not return here.
                finish();
            }
        });
        setContentView(linearLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            FN.showDebug("InfomationActivity.onResume", "onResume");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception ex) {
            FN.showError("InfomationActivity.onResume", ex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            FN.showDebug("InfomationActivity.onPause", "onPause");
            // FLAG_SECURE while paused keeps the screen contents out of the recent-apps thumbnail,
            // and onResume clears it again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception ex) {
            FN.showError("InfomationActivity.onPause", ex);
        }
    }
}
