/*
 * Holds direct references to the two children of the fragment_ticker layout, whose FrameLayout
 * root contains the tickerRcv list and the noDataLayout panel. Both inflate overloads funnel into
 * bind, which looks up each child by ID and throws an exception naming the first one it cannot
 * find; otherwise it builds the object with both fields non-null.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentTickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView tickerRcv;

  private FragmentTickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView tickerRcv) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.tickerRcv = tickerRcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root still gets layout params from it;
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // noDataLayout is checked first, so if both children are missing the message names
      // noDataLayout.
      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.tickerRcv;
      RecyclerView tickerRcv = ViewBindings.findChildViewById(rootView, id);
      if (tickerRcv == null) {
        break missingId;
      }

      return new FragmentTickerBinding((FrameLayout) rootView, noDataLayout, tickerRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
