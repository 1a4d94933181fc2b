/*
 * Binds the fundamental analysis layout, made of a back button, three linear layouts, a text view
 * and a web view, to typed final fields. Both inflate methods inflate the layout and pass the root
 * to bind. bind looks up all six views by id and throws NullPointerException naming the first one
 * that is missing; unlike the volume analysis binding, none of these views is optional.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FundamentalAnalysisBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button fundAnaBack;

    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final LinearLayout linearLayout11;

    @NonNull
    public final LinearLayout linearLayout12;

    @NonNull
    public final TextView textView13;

    /**
     * Required WebView; bind only locates it and leaves its settings and content to callers.
     */
    @NonNull
    public final WebView webviewAnalysis;

    private FundamentalAnalysisBinding(@NonNull RelativeLayout rootView,
            @NonNull Button fundAnaBack, @NonNull LinearLayout linearLayout10,
            @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12,
            @NonNull TextView textView13, @NonNull WebView webviewAnalysis) {
        this.rootView = rootView;
        this.fundAnaBack = fundAnaBack;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.textView13 = textView13;
        this.webviewAnalysis = webviewAnalysis;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundamentalAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundamentalAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout parameters; attach stays false so bind receives the
        // inflated root, and a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fundamental_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundamentalAnalysisBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup assigns id first, so after a break id holds the id that was not found; for
        // example, a layout without webview_analysis passes five lookups and reports
        // webview_analysis.
        missingId: {
            id = R.id.fund_ana_back;
            Button fundAnaBack = ViewBindings.findChildViewById(rootView, id);
            if (fundAnaBack == null) {
                break missingId;
            }

            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = R.id.linearLayout11;
            LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout11 == null) {
                break missingId;
            }

            id = R.id.linearLayout12;
            LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.webview_analysis;
            WebView webviewAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (webviewAnalysis == null) {
                break missingId;
            }

            // All six lookups succeeded; the root must itself be a RelativeLayout, or this cast
            // throws ClassCastException.
            return new FundamentalAnalysisBinding((RelativeLayout) rootView, fundAnaBack,
                    linearLayout10, linearLayout11, linearLayout12, textView13, webviewAnalysis);
        }
        // The resource name, not the raw integer, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
