/*
 * Binds view_page_dashboard_quote, a LinearLayout root holding one ViewPager2, to a typed field.
 * inflate creates the view detached, attaches it on request, and calls bind, which requires the
 * pager by id and otherwise throws a NullPointerException naming it.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renbelio.R;

public final class ViewPageDashboardQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerNew;

  private ViewPageDashboardQuoteBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPagerNew) {
    this.rootView = rootView;
    this.viewPagerNew = viewPagerNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageDashboardQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageDashboardQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Adding happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_page_dashboard_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageDashboardQuoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single required child, viewPager_new is the only id that can reach the throw.
      id = R.id.viewPager_new;
      ViewPager2 viewPagerNew = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNew == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ViewPageDashboardQuoteBinding((LinearLayout) rootView, viewPagerNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
