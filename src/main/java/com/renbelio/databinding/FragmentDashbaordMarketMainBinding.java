/*
 * Holds the eleven TextViews of the fragment_dashbaord_market_main layout together with their
 * LinearLayout root. inflate turns the layout into a view tree and passes it to bind. bind looks
 * up each TextView by id in turn and stops at the first one absent, throwing a
 * NullPointerException that names it. Only after all eleven lookups succeed does bind call the
 * private constructor, so every field of an instance is set.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * Each field is final and set once by the constructor; nothing here reads or changes the text of
 * any view.
 */
public final class FragmentDashbaordMarketMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView mainChg;

  @NonNull
  public final TextView mainHigh;

  @NonNull
  public final TextView mainLow;

  @NonNull
  public final TextView mainPchg;

  @NonNull
  public final TextView mainPrice;

  @NonNull
  public final TextView mainSymbol;

  @NonNull
  public final TextView mainValK;

  @NonNull
  public final TextView mainValM;

  @NonNull
  public final TextView marketStatus;

  @NonNull
  public final TextView time;

  /**
   * Called only from bind, after all eleven checks, so it stores its arguments without checking
   * them again.
   */
  private FragmentDashbaordMarketMainBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView mainChg, @NonNull TextView mainHigh, @NonNull TextView mainLow,
      @NonNull TextView mainPchg, @NonNull TextView mainPrice, @NonNull TextView mainSymbol,
      @NonNull TextView mainValK, @NonNull TextView mainValM, @NonNull TextView marketStatus,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.mainChg = mainChg;
    this.mainHigh = mainHigh;
    this.mainLow = mainLow;
    this.mainPchg = mainPchg;
    this.mainPrice = mainPrice;
    this.mainSymbol = mainSymbol;
    this.mainValK = mainValK;
    this.mainValM = mainValM;
    this.marketStatus = marketStatus;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashbaordMarketMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashbaordMarketMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the view is added only once, by
    // the step below. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_dashbaord_market_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashbaordMarketMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each required lookup first writes its id, so the value left in id after a break belongs to
      // the view that was not found. For example, if date, mainChg and mainHigh exist but mainLow
      // does not, id ends as R.id.mainLow and the later views are never searched.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mainChg;
      TextView mainChg = ViewBindings.findChildViewById(rootView, id);
      if (mainChg == null) {
        break missingId;
      }

      id = R.id.mainHigh;
      TextView mainHigh = ViewBindings.findChildViewById(rootView, id);
      if (mainHigh == null) {
        break missingId;
      }

      id = R.id.mainLow;
      TextView mainLow = ViewBindings.findChildViewById(rootView, id);
      if (mainLow == null) {
        break missingId;
      }

      id = R.id.mainPchg;
      TextView mainPchg = ViewBindings.findChildViewById(rootView, id);
      if (mainPchg == null) {
        break missingId;
      }

      id = R.id.mainPrice;
      TextView mainPrice = ViewBindings.findChildViewById(rootView, id);
      if (mainPrice == null) {
        break missingId;
      }

      id = R.id.mainSymbol;
      TextView mainSymbol = ViewBindings.findChildViewById(rootView, id);
      if (mainSymbol == null) {
        break missingId;
      }

      id = R.id.mainValK;
      TextView mainValK = ViewBindings.findChildViewById(rootView, id);
      if (mainValK == null) {
        break missingId;
      }

      id = R.id.mainValM;
      TextView mainValM = ViewBindings.findChildViewById(rootView, id);
      if (mainValM == null) {
        break missingId;
      }

      id = R.id.marketStatus;
      TextView marketStatus = ViewBindings.findChildViewById(rootView, id);
      if (marketStatus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All eleven views are known to be non-null here. The cast needs a LinearLayout root, or it
      // throws a ClassCastException.
      return new FragmentDashbaordMarketMainBinding((LinearLayout) rootView, date, mainChg, mainHigh,
          mainLow, mainPchg, mainPrice, mainSymbol, mainValK, mainValM, marketStatus, time);
    }
    // For example, a layout without the time view yields "Missing required view with ID:
    // com.renbelio:id/time".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means the caller never holds a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
