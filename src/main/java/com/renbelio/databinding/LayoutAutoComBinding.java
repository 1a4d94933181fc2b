/*
 * Binds the layout_auto_com layout, whose root is itself a TextView, so text1Auto and getRoot
 * refer to the same view and bind performs no child lookup.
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

public final class LayoutAutoComBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1Auto;

  private LayoutAutoComBinding(@NonNull TextView rootView, @NonNull TextView text1Auto) {
    this.rootView = rootView;
    this.text1Auto = text1Auto;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout parameters to the inflated TextView. The view is attached
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_auto_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoComBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as text1Auto, so both fields hold one object; a root that is not a TextView
    // throws ClassCastException here.
    TextView text1Auto = (TextView) rootView;

    return new LayoutAutoComBinding((TextView) rootView, text1Auto);
  }
}
