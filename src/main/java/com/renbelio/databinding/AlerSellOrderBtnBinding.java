/*
 * Binds the aler_sell_order_btn layout, which holds thirteen required TextViews and a LinearLayout
 * beneath a LinearLayout root. The inflate overloads produce the tree and hand its root to bind.
 * bind resolves the fourteen child IDs in a fixed sequence and constructs the binding only after
 * all have been found. The private constructor just stores each reference in a public final field,
 * so callers read views directly from the binding, and getRoot returns the root.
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

public final class AlerSellOrderBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Commis;

  @NonNull
  public final TextView accData;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSell;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceData;

  @NonNull
  public final TextView sell;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalData;

  @NonNull
  public final TextView volData;

  @NonNull
  public final TextView volume;

  /**
   * Arguments arrive in the same order bind looks them up. Since most are TextView, swapping two
   * arguments still compiles, so keep the call in bind aligned with this parameter list.
   */
  private AlerSellOrderBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView Commis,
      @NonNull TextView accData, @NonNull TextView account, @NonNull LinearLayout alertTitle,
      @NonNull TextView btnCancel, @NonNull TextView btnSell, @NonNull TextView price,
      @NonNull TextView priceData, @NonNull TextView sell, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView totalData, @NonNull TextView volData,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.Commis = Commis;
    this.accData = accData;
    this.account = account;
    this.alertTitle = alertTitle;
    this.btnCancel = btnCancel;
    this.btnSell = btnSell;
    this.price = price;
    this.priceData = priceData;
    this.sell = sell;
    this.title = title;
    this.total = total;
    this.totalData = totalData;
    this.volData = volData;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerSellOrderBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so no container layout parameters apply to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerSellOrderBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must return the layout's own root, not the parent, because bind casts it to
    // LinearLayout and searches under it. That is why attachToRoot is false here.
    View root = inflater.inflate(R.layout.aler_sell_order_btn, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerSellOrderBtnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves this block with id on that ID, so later lookups are
    // skipped. A layout lacking both price_data and volume reports price_data, the first of the
    // two in this order.
    missingId: {
      id = R.id.Commis;
      TextView Commis = ViewBindings.findChildViewById(rootView, id);
      if (Commis == null) {
        break missingId;
      }

      id = R.id.acc_data;
      TextView accData = ViewBindings.findChildViewById(rootView, id);
      if (accData == null) {
        break missingId;
      }

      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      TextView btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_data;
      TextView priceData = ViewBindings.findChildViewById(rootView, id);
      if (priceData == null) {
        break missingId;
      }

      id = R.id.sell;
      TextView sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_data;
      TextView totalData = ViewBindings.findChildViewById(rootView, id);
      if (totalData == null) {
        break missingId;
      }

      id = R.id.vol_data;
      TextView volData = ViewBindings.findChildViewById(rootView, id);
      if (volData == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // All fourteen children were found at this point. The root cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new AlerSellOrderBtnBinding((LinearLayout) rootView, Commis, accData, account,
          alertTitle, btnCancel, btnSell, price, priceData, sell, title, total, totalData, volData,
          volume);
    }
    // getResourceName resolves the ID through the root's Resources to build the message of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
