/*
 * Binds the fragment_dailyconfirm_fradment layout: four TextViews and a RecyclerView under a
 * LinearLayout root, all of them required. inflate creates the view tree, and bind looks each view
 * up by id in a fixed order. bind builds the binding only when none is missing; otherwise it
 * throws with the name of the first missing id.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentDailyconfirmFradmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView netPaid;

  @NonNull
  public final RecyclerView recycleDailyconfirm;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView volume;

  private FragmentDailyconfirmFradmentBinding(@NonNull LinearLayout rootView, @NonNull TextView amt,
      @NonNull TextView netPaid, @NonNull RecyclerView recycleDailyconfirm,
      @NonNull TextView symbol, @NonNull TextView volume) {
    this.rootView = rootView;
    this.amt = amt;
    this.netPaid = netPaid;
    this.recycleDailyconfirm = recycleDailyconfirm;
    this.symbol = symbol;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyconfirmFradmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyconfirmFradmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false still takes layout params from that
    // parent. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_dailyconfirm_fradment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyconfirmFradmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run amt, net_paid, recycleDailyconfirm, symbol, volume. id is set before each one,
      // so a break leaves it on the view that failed.
      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.net_paid;
      TextView netPaid = ViewBindings.findChildViewById(rootView, id);
      if (netPaid == null) {
        break missingId;
      }

      id = R.id.recycleDailyconfirm;
      // Found by the same id search as the TextViews; only the declared type of the variable
      // differs.
      RecyclerView recycleDailyconfirm = ViewBindings.findChildViewById(rootView, id);
      if (recycleDailyconfirm == null) {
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

      // The cast assumes a LinearLayout root; another root type throws a ClassCastException.
      return new FragmentDailyconfirmFradmentBinding((LinearLayout) rootView, amt, netPaid,
          recycleDailyconfirm, symbol, volume);
    }
    // For example, this gives "com.renbelio:id/net_paid" when net_paid is the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
