/*
 * Binds the aler_cancel_btn layout, which has a LinearLayout root, to typed fields. inflate builds
 * the view tree and always delegates to bind. bind resolves fourteen child views: twelve
 * TextViews, the LinearLayout alertTitle and the EditText pin. The lookups run in declaration
 * order and stop at the first missing id, which is reported in a NullPointerException. A binding
 * is built only when all fourteen are found, and each field then points at a view inside the tree
 * returned by getRoot.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class AlerCancelBtnBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout. getRoot hands it back so the caller can
   * place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accData;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView ordernum;

  @NonNull
  public final TextView ordernumData;

  /**
   * The only EditText in this binding. The lookup result is cast to EditText on assignment, so a
   * view with id pin of another type fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final EditText pin;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceData;

  @NonNull
  public final TextView symbolCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView volData;

  @NonNull
  public final TextView volume;

  /**
   * Private: instances come only from bind, which passes views already checked for null.
   */
  private AlerCancelBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView accData,
      @NonNull TextView account, @NonNull LinearLayout alertTitle, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView ordernum, @NonNull TextView ordernumData,
      @NonNull EditText pin, @NonNull TextView price, @NonNull TextView priceData,
      @NonNull TextView symbolCancel, @NonNull TextView title, @NonNull TextView volData,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.accData = accData;
    this.account = account;
    this.alertTitle = alertTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ordernum = ordernum;
    this.ordernumData = ordernumData;
    this.pin = pin;
    this.price = price;
    this.priceData = priceData;
    this.symbolCancel = symbolCancel;
    this.title = title;
    this.volData = volData;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerCancelBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerCancelBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // decided by the next branch.
    View root = inflater.inflate(R.layout.aler_cancel_btn, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Binding after the add changes nothing for the lookups, which only search below root.
    return bind(root);
  }

  @NonNull
  public static AlerCancelBtnBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the failure path after the labeled block can
    // name it.
    int id;
    // A null from any lookup breaks here, skipping the constructor call.
    missingId: {
      id = R.id.acc_data;
      // Searches rootView's descendants only. If rootView is not a ViewGroup, there are no
      // children and every lookup returns null.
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

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ordernum;
      TextView ordernum = ViewBindings.findChildViewById(rootView, id);
      if (ordernum == null) {
        break missingId;
      }

      id = R.id.ordernum_data;
      TextView ordernumData = ViewBindings.findChildViewById(rootView, id);
      if (ordernumData == null) {
        break missingId;
      }

      id = R.id.pin;
      EditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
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

      id = R.id.symbol_cancel;
      TextView symbolCancel = ViewBindings.findChildViewById(rootView, id);
      if (symbolCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only when all fourteen lookups returned views.
      return new AlerCancelBtnBinding((LinearLayout) rootView, accData, account, alertTitle,
          btnCancel, btnConfirm, ordernum, ordernumData, pin, price, priceData, symbolCancel, title,
          volData, volume);
    }
    // Example: if only symbol_cancel is missing, the ten lookups before it succeed, id stays
    // R.id.symbol_cancel, and the message names that id as package:id/symbol_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
