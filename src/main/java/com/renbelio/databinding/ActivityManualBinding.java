/*
 * Binds the activity_manual layout, giving direct access to its back icon, a PDFView and a
 * progress bar. inflate builds the tree and bind checks the three children in order, throwing a
 * NullPointerException that names the first missing id.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * A view binding class for the layout `res/layout/activity_manual.xml`.
 */
public final class ActivityManualBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout unchecked, so the layout's root must be of that
     * type.
     */
    private final ConstraintLayout rootView;

    // Bindings for all the IDs in the layout.
    public final ImageView back;

    /**
     * PDFView comes from the imported PDF viewer library and is found by id like the other views.
     */
    public final PDFView pdfManual;

    public final ProgressBar progressBarManual;

    private ActivityManualBinding(
            ConstraintLayout rootView,
            ImageView back,
            PDFView pdfManual,
            ProgressBar progressBarManual) {
        this.rootView = rootView;
        this.back = back;
        this.pdfManual = pdfManual;
        this.progressBarManual = progressBarManual;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityManualBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityManualBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; it is attached below only
        // when asked, and a non-null parent is required in that case.
        View root = inflater.inflate(R.layout.activity_manual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityManualBinding bind(View rootView) {
        int id;
        // If progressBar_manual is absent while back and pdf_manual exist, the first two lookups
        // succeed, the third breaks, and id still holds R.id.progressBar_manual for the message.
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.pdf_manual;
            PDFView pdfManual = ViewBindings.findChildViewById(rootView, id);
            if (pdfManual == null) {
                break missingId;
            }

            id = R.id.progressBar_manual;
            ProgressBar progressBarManual = ViewBindings.findChildViewById(rootView, id);
            if (progressBarManual == null) {
                break missingId;
            }

            return new ActivityManualBinding((ConstraintLayout) rootView, back, pdfManual,
                    progressBarManual);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
