/*
 * Binds the fragment_manage_account2 layout, whose only exposed view is its FrameLayout root. The
 * inflate overloads inflate the layout, and bind wraps the root without looking up any children.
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

public final class FragmentManageAccount2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentManageAccount2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.fragment_manage_account2, parent, false);
    // Passing attachToRoot as true needs a non-null parent, because addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageAccount2Binding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only validation. The cast below
    // throws a ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentManageAccount2Binding((FrameLayout) rootView);
  }
}
