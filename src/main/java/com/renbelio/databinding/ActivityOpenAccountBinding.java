/*
 * Binds the activity_open_account layout, a FrameLayout root holding one web view. inflate builds
 * the tree and bind looks up that web view by id, throwing if it is absent, so a returned binding
 * has webViewOpenAccount set.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * A view binding class for the layout `res/layout/activity_open_account.xml`.
 */
public final class ActivityOpenAccountBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to FrameLayout.
     */
    private final FrameLayout rootView;

    // Bindings for all the IDs in the layout.
    public final WebView webViewOpenAccount;

    private ActivityOpenAccountBinding(FrameLayout rootView, WebView webViewOpenAccount) {
        this.rootView = rootView;
        this.webViewOpenAccount = webViewOpenAccount;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityOpenAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOpenAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Not attached during inflation; with attachToParent true, the given parent is used for
        // addView and must be non-null.
        View root = inflater.inflate(R.layout.activity_open_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOpenAccountBinding bind(View rootView) {
        int id;
        // With a single lookup the labelled block has one exit: a missing web view breaks with id
        // equal to R.id.webViewOpenAccount.
        missingId:
        {
            id = R.id.webViewOpenAccount;
            WebView webViewOpenAccount = ViewBindings.findChildViewById(rootView, id);
            if (webViewOpenAccount == null) {
                break missingId;
            }

            return new ActivityOpenAccountBinding((FrameLayout) rootView, webViewOpenAccount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
