// Stand-in for the Facebook SDK's login button (a sign-in service that can't be had here): a click
// reports the current token as a successful login, or a cancelled login when there is none.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions;
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Facebook");
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (callback != null) {
            if (token != null && !token.isExpired())
                callback.onSuccess(new LoginResult(token));
            else
                callback.onCancel();
        }
        return handled;
    }
}
