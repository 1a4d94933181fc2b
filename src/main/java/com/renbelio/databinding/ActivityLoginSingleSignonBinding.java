/*
 * Binds the activity_login_single_signon layout, exposing its back control, button, web view and
 * table row as final fields. The inflate overloads create the tree and delegate to bind, which
 * looks up the four children in declaration order and stops at the first one missing, turning its
 * id into a readable name for the exception. A returned binding therefore has all four fields
 * non-null.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * A view binding class for the layout `res/layout/activity_login_single_signon.xml`.
 */
public final class ActivityLoginSingleSignonBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout without a check, so a different root type throws
     * ClassCastException.
     */
    private final RelativeLayout rootView;

    // Bindings for all the IDs in the layout.
    public final LinearLayout backpageBtn;

    public final Button loginSingleSignonButton;

    public final WebView loginSingleSignonWebview;

    public final TableRow tableRow;

    private ActivityLoginSingleSignonBinding(
            RelativeLayout rootView,
            LinearLayout backpageBtn,
            Button loginSingleSignonButton,
            WebView loginSingleSignonWebview,
            TableRow tableRow) {
        this.rootView = rootView;
        this.backpageBtn = backpageBtn;
        this.loginSingleSignonButton = loginSingleSignonButton;
        this.loginSingleSignonWebview = loginSingleSignonWebview;
        this.tableRow = tableRow;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginSingleSignonBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, which leaves adding getRoot() to a container to the caller.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginSingleSignonBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating detached and then calling addView keeps the returned view equal to the layout
        // root in both cases; with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_login_single_signon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginSingleSignonBinding bind(View rootView) {
        int id;
        // The order of the checks decides what is reported: with both backpage_btn and tableRow
        // absent, the break happens at the first check, id still equals R.id.backpage_btn, and the
        // message names only that view.
        missingId:
        {
            id = R.id.backpage_btn;
            LinearLayout backpageBtn = ViewBindings.findChildViewById(rootView, id);
            if (backpageBtn == null) {
                break missingId;
            }

            id = R.id.login_single_signon_button;
            Button loginSingleSignonButton = ViewBindings.findChildViewById(rootView, id);
            if (loginSingleSignonButton == null) {
                break missingId;
            }

            id = R.id.login_single_signon_webview;
            WebView loginSingleSignonWebview = ViewBindings.findChildViewById(rootView, id);
            if (loginSingleSignonWebview == null) {
                break missingId;
            }

            id = R.id.tableRow;
            TableRow tableRow = ViewBindings.findChildViewById(rootView, id);
            if (tableRow == null) {
                break missingId;
            }

            return new ActivityLoginSingleSignonBinding((RelativeLayout) rootView, backpageBtn,
                    loginSingleSignonButton, loginSingleSignonWebview, tableRow);
        }
        // getResourceName converts the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
