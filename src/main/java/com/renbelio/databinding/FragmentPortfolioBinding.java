/*
 * Binds the portfolio list layout: a ConstraintLayout root holding an included header, exposed as
 * its own binding object, and a RecyclerView. bind checks the header first, then the list, and
 * throws naming the first id it cannot find.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentPortfolioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view, so the header's children are reached through
   * itemHeader's own fields.
   */
  @NonNull
  public final ItemHeaderTeblayoutportfolioBinding itemHeader;

  @NonNull
  public final RecyclerView recyclePortfolio;

  private FragmentPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHeaderTeblayoutportfolioBinding itemHeader,
      @NonNull RecyclerView recyclePortfolio) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.recyclePortfolio = recyclePortfolio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result. Passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_header;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // The header's own bind resolves that layout's children and throws for its own missing ids.
      // It runs before recyclePortfolio is looked up, so a broken header is reported first.
      ItemHeaderTeblayoutportfolioBinding binditemHeader = ItemHeaderTeblayoutportfolioBinding.bind(itemHeader);

      id = R.id.recyclePortfolio;
      RecyclerView recyclePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (recyclePortfolio == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentPortfolioBinding((ConstraintLayout) rootView, binditemHeader,
          recyclePortfolio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
