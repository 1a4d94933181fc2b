/*
 * Wraps the fragment_graph_white layout, whose root is a ConstraintLayout and which exposes no
 * child views; inflate creates the tree, and bind only checks and casts the root.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbelio.R;

public final class FragmentGraphWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentGraphWhiteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_graph_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphWhiteBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored; with no child
    // lookups, nothing else would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentGraphWhiteBinding((ConstraintLayout) rootView);
  }
}
