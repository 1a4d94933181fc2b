/*
 * Base FrameLayout for pages that take realtime messages. The receive and activity-result hooks do
 * nothing until a subclass overrides them. resume sets and leave clears canReceive, which hosts
 * check before forwarding a message, and reload clears isLoading.
 */
package com.renbelio.Interface;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbelio.Protocol.BaseProtocol;

public abstract class IRealtimeView extends FrameLayout {
    protected Activity activity;
    protected View rootView;
    public String Name = "";
    /**
     * canReceive is the gate MainFundFragment reads before forwarding messages to the index board.
     */
    public boolean canReceive = false, isLoading = false;
    int statusTunnel;

    public IRealtimeView(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }

    public void receiveMessage(BaseProtocol sr) {

    }

    public void receiveMessage(String msg) {

    }

    /**
     * ใช้สำหรับ fragment สำหรับ ตลาด TFEX เท่านั้น
     */
    public void receiveMessageTFEX(BaseProtocol msg) {

    }

    public void reload() {
        isLoading = false;
    }

    public void resume() {
        canReceive = true;
    }

    public void leave() {
        canReceive = false;
    }

    public void setStatusTunnel(int statusTunnel){
        this.statusTunnel = statusTunnel;
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

}
