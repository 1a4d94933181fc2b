/*
 * Binds a layout whose only bound view is its CoordinatorLayout root; with no child ids to
 * resolve, bind just checks and casts the view it is given.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.renbelio.R;

/**
 * A view binding class for the layout `res/layout/activity_notificationdetail.xml`.
 */
public final class ActivityNotificationdetailBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    private ActivityNotificationdetailBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityNotificationdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNotificationdetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notificationdetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNotificationdetailBinding bind(View rootView) {
        // A cast of null succeeds in Java, so without this check a null root would yield a binding
        // whose getRoot() returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any non-null view that is not a CoordinatorLayout throws ClassCastException here.
        return new ActivityNotificationdetailBinding((CoordinatorLayout) rootView);
    }
}
