package com.renbelio;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.Contants.BioMetricConstant;

import Module.appModule;

/**
 * Offered once after a login on a device with biometrics: the user turns the biometric quick
 * login on or off, the choice is kept, and the app goes on to the main screen.
 */
public class BiometricActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biometric);
        findViewById(R.id.biometric_enable).setOnClickListener(v -> choose(BioMetricConstant.ENABLED));
        findViewById(R.id.biometric_not_now).setOnClickListener(v -> choose(BioMetricConstant.DISABLED));
    }

    private void choose(String choice) {
        appModule.setBiometric(this, choice);
        appModule.CurrentUser.IsAutoLogin = choice.equals(BioMetricConstant.ENABLED);
        appModule.saveLastestUser(this);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
