/*
 * Binds the four TextViews of R.layout.fragment_tab_cancel_order, whose root is a FrameLayout, to
 * the fields price, status, symbol and volume. inflate builds the tree and hands its root to bind,
 * which looks up each id in that order and builds an instance only when all four exist; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentTabCancelOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView volume;

  /**
   * Stores the views unchecked; all parameters after the root are TextViews, so the argument order
   * in bind alone decides which view lands in which field.
   */
  private FragmentTabCancelOrderBinding(@NonNull FrameLayout rootView, @NonNull TextView price,
      @NonNull TextView status, @NonNull TextView symbol, @NonNull TextView volume) {
    this.rootView = rootView;
    this.price = price;
    this.status = status;
    this.symbol = symbol;
    this.volume = volume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater itself, so the returned root is always the layout's
    // FrameLayout; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabCancelOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTabCancelOrderBinding((FrameLayout) rootView, price, status, symbol,
          volume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
