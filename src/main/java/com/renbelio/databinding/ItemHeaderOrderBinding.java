/*
 * Binds a layout whose root is a LinearLayout and exposes no child fields, so the binding only
 * gives typed access to that root. The inflate overloads load the layout and pass its root to
 * bind, which checks it for null and casts it.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbelio.R;

public final class ItemHeaderOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHeaderOrderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root. A non-null parent
    // only supplies layout parameters before any addView.
    View root = inflater.inflate(R.layout.item_header_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderOrderBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself. A view that is not a
    // LinearLayout then fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHeaderOrderBinding((LinearLayout) rootView);
  }
}
