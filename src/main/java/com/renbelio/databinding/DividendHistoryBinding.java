/*
 * Binds the dividend_history layout: three TextViews found by ID under a LinearLayout root, plus
 * main, which is that root. bind checks the TextViews in order and throws on the first missing
 * one, naming its resource. It casts the root only after all three are found, and inflate reaches
 * the same checks through bind.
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

public final class DividendHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from ID book_close_date; dividendDate likewise comes from dividend_date.
   */
  @NonNull
  public final TextView bookCloseDate;

  @NonNull
  public final TextView dividend;

  @NonNull
  public final TextView dividendDate;

  /**
   * Assigned from rootView by a cast, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  private DividendHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView bookCloseDate,
      @NonNull TextView dividend, @NonNull TextView dividendDate, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.bookCloseDate = bookCloseDate;
    this.dividend = dividend;
    this.dividendDate = dividendDate;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the optional attach happens just below.
    View root = inflater.inflate(R.layout.dividend_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividendHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_close_date;
      TextView bookCloseDate = ViewBindings.findChildViewById(rootView, id);
      if (bookCloseDate == null) {
        break missingId;
      }

      id = R.id.dividend;
      TextView dividend = ViewBindings.findChildViewById(rootView, id);
      if (dividend == null) {
        break missingId;
      }

      id = R.id.dividend_date;
      TextView dividendDate = ViewBindings.findChildViewById(rootView, id);
      if (dividendDate == null) {
        break missingId;
      }

      // Comes after the lookups, so a layout that both lacks a child and has a root that is not a
      // LinearLayout reports the missing ID rather than failing the cast.
      LinearLayout main = (LinearLayout) rootView;

      return new DividendHistoryBinding((LinearLayout) rootView, bookCloseDate, dividend, dividendDate, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
