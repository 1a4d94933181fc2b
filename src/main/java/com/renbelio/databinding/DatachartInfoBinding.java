/*
 * Binds the datachart_info layout, a LinearLayout root holding three TextViews found by ID. bind
 * finds them in field order and fails on the first missing one, putting its resource name in the
 * message. Only when all three are found does it build the binding, and inflate routes through the
 * same bind.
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

public final class DatachartInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView circleColor;

  @NonNull
  public final TextView data;

  /**
   * The root itself, assigned by a cast in bind, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView sym;

  private DatachartInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView circleColor,
      @NonNull TextView data, @NonNull LinearLayout main, @NonNull TextView sym) {
    this.rootView = rootView;
    this.circleColor = circleColor;
    this.data = data;
    this.main = main;
    this.sym = sym;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatachartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatachartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params to the inflater at this point.
    View root = inflater.inflate(R.layout.datachart_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatachartInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleColor;
      TextView circleColor = ViewBindings.findChildViewById(rootView, id);
      if (circleColor == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // Sits between lookups but does not change id; a root that is not a LinearLayout throws
      // ClassCastException here, before sym is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.sym;
      TextView sym = ViewBindings.findChildViewById(rootView, id);
      if (sym == null) {
        break missingId;
      }

      return new DatachartInfoBinding((LinearLayout) rootView, circleColor, data, main, sym);
    }
    // id still holds the last ID tried, which is the missing one because every lookup sets it
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
