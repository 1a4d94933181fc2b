/*
 * Binds the four TextViews of R.layout.fragment_tab_popup_list, under a FrameLayout root, to
 * amount, marketValue, realizedPl and unrealizedPl. Either inflate overload inflates the layout
 * and passes the root to bind. bind checks the ids in that order and creates the binding only when
 * all four resolve; the first absent id produces a NullPointerException naming it.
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

public final class FragmentTabPopupListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Field names drop the underscores of their ids: marketValue from R.id.market_value, realizedPl
   * from R.id.realized_pl, unrealizedPl from R.id.unrealized_pl.
   */
  @NonNull
  public final TextView marketValue;

  @NonNull
  public final TextView realizedPl;

  @NonNull
  public final TextView unrealizedPl;

  /**
   * Stores references only; because all four views are TextViews, the field each lands in depends
   * solely on the argument order in bind.
   */
  private FragmentTabPopupListBinding(@NonNull FrameLayout rootView, @NonNull TextView amount,
      @NonNull TextView marketValue, @NonNull TextView realizedPl, @NonNull TextView unrealizedPl) {
    this.rootView = rootView;
    this.amount = amount;
    this.marketValue = marketValue;
    this.realizedPl = realizedPl;
    this.unrealizedPl = unrealizedPl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root is inflated without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPopupListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.market_value;
      TextView marketValue = ViewBindings.findChildViewById(rootView, id);
      if (marketValue == null) {
        break missingId;
      }

      id = R.id.realized_pl;
      TextView realizedPl = ViewBindings.findChildViewById(rootView, id);
      if (realizedPl == null) {
        break missingId;
      }

      id = R.id.unrealized_pl;
      TextView unrealizedPl = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPl == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new FragmentTabPopupListBinding((FrameLayout) rootView, amount, marketValue,
          realizedPl, unrealizedPl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
