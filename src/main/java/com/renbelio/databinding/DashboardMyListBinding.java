/*
 * Wraps the dashboard_my_list layout, whose root is a FrameLayout, and exposes only that root:
 * with no child fields, bind checks nothing but the root itself, and inflate simply feeds the
 * inflated view to bind.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbelio.R;

public final class DashboardMyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DashboardMyListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMyListBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored without any error;
    // the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardMyListBinding((FrameLayout) rootView);
  }
}
