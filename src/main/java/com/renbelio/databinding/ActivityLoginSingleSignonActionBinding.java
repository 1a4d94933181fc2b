/*
 * Holds typed references to the three views of the activity_login_single_signon_action layout so
 * callers avoid repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind, which resolves each required child in a fixed order and throws on the first one absent;
 * bind also works on a tree inflated elsewhere. Instances come only from these factories, since
 * the constructor is private and every field is final.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * A view binding class for the layout `res/layout/activity_login_single_signon_action.xml`.
 */
public final class ActivityLoginSingleSignonActionBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied root to RelativeLayout, so a root of another
     * type fails with ClassCastException before any binding is built.
     */
    private final RelativeLayout rootView;

    // Bindings for all the IDs in the layout.
    public final TextView loginSingleSignonActionLabelStatus;

    public final WebView loginSingleSignonActionWebview;

    public final TableRow tableRow2;

    private ActivityLoginSingleSignonActionBinding(
            RelativeLayout rootView,
            TextView loginSingleSignonActionLabelStatus,
            WebView loginSingleSignonActionWebview,
            TableRow tableRow2) {
        this.rootView = rootView;
        this.loginSingleSignonActionLabelStatus = loginSingleSignonActionLabelStatus;
        this.loginSingleSignonActionWebview = loginSingleSignonActionWebview;
        this.tableRow2 = tableRow2;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginSingleSignonActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginSingleSignonActionBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root instead of
        // the parent; the addView below then attaches it, which requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login_single_signon_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginSingleSignonActionBinding bind(View rootView) {
        int id;
        // Each step writes its id before searching, so a break leaves id naming the view that was
        // missing; if the web view is absent, id holds R.id.login_single_signon_action_webview and
        // tableRow2 is never looked up.
        missingId:
        {
            id = R.id.login_single_signon_action_label_status;
            TextView loginSingleSignonActionLabelStatus = ViewBindings.findChildViewById(rootView, id);
            if (loginSingleSignonActionLabelStatus == null) {
                break missingId;
            }

            id = R.id.login_single_signon_action_webview;
            WebView loginSingleSignonActionWebview = ViewBindings.findChildViewById(rootView, id);
            if (loginSingleSignonActionWebview == null) {
                break missingId;
            }

            id = R.id.tableRow2;
            TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow2 == null) {
                break missingId;
            }

            return new ActivityLoginSingleSignonActionBinding((RelativeLayout) rootView,
                    loginSingleSignonActionLabelStatus, loginSingleSignonActionWebview, tableRow2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
