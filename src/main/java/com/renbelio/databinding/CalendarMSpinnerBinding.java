/*
 * Wraps the calendar_m_spinner layout, whose top view is itself a TextView, so binding needs no
 * child lookups and cannot report a missing id.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbelio.R;

public final class CalendarMSpinnerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textshow;

    private CalendarMSpinnerBinding(@NonNull TextView rootView, @NonNull TextView textshow) {
        this.rootView = rootView;
        this.textshow = textshow;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarMSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarMSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_m_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarMSpinnerBinding bind(@NonNull View rootView) {
        // Replaces the per-id checks that other bindings do: a null root fails here with the
        // message rootView, rather than later inside a cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // textshow and rootView end up as the same object; a root of any other class throws
        // ClassCastException here.
        TextView textshow = (TextView) rootView;

        return new CalendarMSpinnerBinding((TextView) rootView, textshow);
    }
}
