/*
 * Inflates the custom_alert_dialog layout and collects seven of its children under a LinearLayout
 * root: a CheckBox, an ImageView, four LinearLayouts and a TextView. Both inflate overloads go
 * through bind, which checks each id in field order and builds the binding only when none is
 * missing. Otherwise it throws a NullPointerException naming the first absent id by resource name.
 * The fields are final, so a binding keeps pointing at the views found when bind ran.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class CustomAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView imgCancel;

    /**
     * liBottom, liContent, liNormal and liOk share one type, so their order in the constructor
     * call and in its parameter list must match; a swap would compile and bind the wrong layouts.
     */
    @NonNull
    public final LinearLayout liBottom;

    @NonNull
    public final LinearLayout liContent;

    @NonNull
    public final LinearLayout liNormal;

    @NonNull
    public final LinearLayout liOk;

    @NonNull
    public final TextView txtTitleAlert;

    private CustomAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView imgCancel, @NonNull LinearLayout liBottom, @NonNull LinearLayout liContent,
            @NonNull LinearLayout liNormal, @NonNull LinearLayout liOk, @NonNull TextView txtTitleAlert) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.imgCancel = imgCancel;
        this.liBottom = liBottom;
        this.liContent = liContent;
        this.liNormal = liNormal;
        this.liOk = liOk;
        this.txtTitleAlert = txtTitleAlert;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated view; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomAlertDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A missing checkBox is reported before anything else, since it is looked up first; a
        // layout lacking both img_cancel and li_ok reports img_cancel.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.li_bottom;
            LinearLayout liBottom = ViewBindings.findChildViewById(rootView, id);
            if (liBottom == null) {
                break missingId;
            }

            id = R.id.li_content;
            LinearLayout liContent = ViewBindings.findChildViewById(rootView, id);
            if (liContent == null) {
                break missingId;
            }

            id = R.id.li_normal;
            LinearLayout liNormal = ViewBindings.findChildViewById(rootView, id);
            if (liNormal == null) {
                break missingId;
            }

            id = R.id.li_ok;
            LinearLayout liOk = ViewBindings.findChildViewById(rootView, id);
            if (liOk == null) {
                break missingId;
            }

            id = R.id.txtTitleAlert;
            TextView txtTitleAlert = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleAlert == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, so a root of another class fails with
            // ClassCastException only after all seven children were found.
            return new CustomAlertDialogBinding((LinearLayout) rootView, checkBox, imgCancel, liBottom, liContent,
                    liNormal, liOk, txtTitleAlert);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
