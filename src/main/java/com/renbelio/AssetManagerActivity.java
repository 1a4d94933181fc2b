package com.renbelio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Hosts the fund type / asset picker (SelectAdapter), which closes it once a type is picked. */
public class AssetManagerActivity extends AppCompatActivity {
    private static AssetManagerActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    public static void finishpage() {
        if (instance != null)
            instance.finish();
        instance = null;
    }
}
