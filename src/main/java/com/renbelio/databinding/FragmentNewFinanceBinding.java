/*
 * Holds typed references to five views inside an inflated R.layout.fragment_new_finance tree whose
 * root is a FrameLayout. Inflate produces the tree and passes it to bind. Bind checks the inner
 * FrameLayout and the four TextViews in order and builds the instance only if none is absent;
 * otherwise it throws a NullPointerException that names the first missing id.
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

public final class FragmentNewFinanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutFinancePage;

  @NonNull
  public final TextView tabBenefit;

  @NonNull
  public final TextView tabCalendar;

  @NonNull
  public final TextView tabFgScore;

  @NonNull
  public final TextView tabFundamental;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentNewFinanceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutFinancePage, @NonNull TextView tabBenefit,
      @NonNull TextView tabCalendar, @NonNull TextView tabFgScore, @NonNull TextView tabFundamental) {
    this.rootView = rootView;
    this.layoutFinancePage = layoutFinancePage;
    this.tabBenefit = tabBenefit;
    this.tabCalendar = tabCalendar;
    this.tabFgScore = tabFgScore;
    this.tabFundamental = tabFundamental;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's own view even when parent is given;
    // parent then only supplies layout params, and the next line attaches the view if requested.
    View root = inflater.inflate(R.layout.fragment_new_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFinanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks to the shared error path with id still set to that view's id; for
    // example, a tree lacking tab_calendar passes the first two checks and stops at the third.
    missingId: {
      id = R.id.layoutFinancePage;
      FrameLayout layoutFinancePage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinancePage == null) {
        break missingId;
      }

      id = R.id.tab_benefit;
      TextView tabBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tabBenefit == null) {
        break missingId;
      }

      id = R.id.tab_calendar;
      TextView tabCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tabCalendar == null) {
        break missingId;
      }

      id = R.id.tab_fg_score;
      TextView tabFgScore = ViewBindings.findChildViewById(rootView, id);
      if (tabFgScore == null) {
        break missingId;
      }

      id = R.id.tab_fundamental;
      TextView tabFundamental = ViewBindings.findChildViewById(rootView, id);
      if (tabFundamental == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here; any other root class throws ClassCastException even
      // when all ids are found.
      return new FragmentNewFinanceBinding((FrameLayout) rootView, layoutFinancePage, tabBenefit,
          tabCalendar, tabFgScore, tabFundamental);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
