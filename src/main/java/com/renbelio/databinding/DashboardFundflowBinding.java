/*
 * Wraps the dashboard_fundflow layout, whose FrameLayout root has no child views that need
 * binding, so the binding holds only the root.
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

public final class DashboardFundflowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DashboardFundflowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFundflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFundflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_fundflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, the only checks are this null test, which throws
   * NullPointerException with the message rootView, and the FrameLayout cast, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static DashboardFundflowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashboardFundflowBinding((FrameLayout) rootView);
  }
}
