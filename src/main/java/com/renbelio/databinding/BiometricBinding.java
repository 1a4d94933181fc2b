/*
 * Inflates the biometric layout and binds its LinearLayout root together with four children: a
 * LinearLayout and three TextViews. inflate delegates to bind, which checks alertTitle,
 * biometrictext, done and title in that order, stops at the first one missing and throws with its
 * resource name. Otherwise the private constructor stores the four views. getRoot returns the root
 * already typed as LinearLayout, so callers need no cast.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class BiometricBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout alertTitle;

    @NonNull
    public final TextView biometrictext;

    @NonNull
    public final TextView done;

    @NonNull
    public final TextView title;

    private BiometricBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertTitle,
            @NonNull TextView biometrictext, @NonNull TextView done, @NonNull TextView title) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.biometrictext = biometrictext;
        this.done = done;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BiometricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BiometricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.biometric, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BiometricBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Because the checks follow field order, a layout lacking both biometrictext and title
        // reports biometrictext, the earlier of the two.
        missingId: {
            id = R.id.alertTitle;
            LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.biometrictext;
            TextView biometrictext = ViewBindings.findChildViewById(rootView, id);
            if (biometrictext == null) {
                break missingId;
            }

            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast happens only once all four children are found, so a wrong root type
            // surfaces as ClassCastException rather than as a missing view.
            return new BiometricBinding((LinearLayout) rootView, alertTitle, biometrictext, done, title);
        }
        // For a missing done view, this yields a name such as "com.renbelio:id/done".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
