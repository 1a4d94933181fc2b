/*
 * Gives typed access to the views of the aler_buy_order_btn layout, whose root is a LinearLayout.
 * Either inflate overload inflates that layout and passes the result to bind. bind looks up
 * fourteen child views by resource id in a fixed order and hands them, with the root, to the
 * private constructor. bind throws a NullPointerException naming the first id it cannot find, so
 * an instance exists only when every looked-up view was present. All fields are final and set
 * once, so a binding always refers to the views of a single inflation.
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

public final class AlerBuyOrderBtnBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other type
   * fails with a ClassCastException after all lookups succeed.
   */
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
  public final TextView btnBuy;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView buySymbol;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceData;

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

  private AlerBuyOrderBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView Commis,
      @NonNull TextView accData, @NonNull TextView account, @NonNull LinearLayout alertTitle,
      @NonNull TextView btnBuy, @NonNull TextView btnCancel, @NonNull TextView buySymbol,
      @NonNull TextView price, @NonNull TextView priceData, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView totalData, @NonNull TextView volData,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.Commis = Commis;
    this.accData = accData;
    this.account = account;
    this.alertTitle = alertTitle;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.buySymbol = buySymbol;
    this.price = price;
    this.priceData = priceData;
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
  public static AlerBuyOrderBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerBuyOrderBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from that parent without adding it; the add is done on the next lines, and only on
    // request.
    View root = inflater.inflate(R.layout.aler_buy_order_btn, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerBuyOrderBtnBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. When a lookup returns null, the break
    // leaves id set to that value, and the code after the block turns it into a name.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path; only the
    // return at its end leaves the method normally.
    missingId: {
      id = R.id.Commis;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id.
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

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.buy_symbol;
      TextView buySymbol = ViewBindings.findChildViewById(rootView, id);
      if (buySymbol == null) {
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

      // The cast runs only after all fourteen lookups have succeeded.
      return new AlerBuyOrderBtnBinding((LinearLayout) rootView, Commis, accData, account,
          alertTitle, btnBuy, btnCancel, buySymbol, price, priceData, title, total, totalData,
          volData, volume);
    }
    // Example: if the layout lacks btn_buy, the first five lookups succeed and id stays
    // R.id.btn_buy. The message then ends with that id's resource name in package:id/btn_buy form,
    // and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
