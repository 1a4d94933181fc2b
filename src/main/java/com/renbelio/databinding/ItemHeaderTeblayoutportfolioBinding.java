/*
 * Gives typed access to the LinearLayout root of item_header_teblayoutportfolio and nothing else,
 * since no child view fields are declared. Inflation goes through inflate, which hands the new
 * root to bind; bind checks it for null and casts it.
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

public final class ItemHeaderTeblayoutportfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHeaderTeblayoutportfolioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderTeblayoutportfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderTeblayoutportfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. With a
    // non-null parent, the root still receives layout parameters from that parent.
    View root = inflater.inflate(R.layout.item_header_teblayoutportfolio, parent, false);
    // Attaching is a separate step here. A true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderTeblayoutportfolioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout, for example when a view
    // from a different layout is passed in.
    return new ItemHeaderTeblayoutportfolioBinding((LinearLayout) rootView);
  }
}
