/*
 * Wraps one inflated list-row layout and exposes its views as final fields, so callers reach each
 * label, gauge row and the delete button without repeated lookups. Instances come either from
 * inflate, which inflates the layout and hands the root to bind, or straight from bind with a view
 * that is already inflated. bind finds every required child, fails fast on the first one that is
 * absent, and only then calls the private constructor. The root LinearLayout also fills the
 * mylistItemsRowcontain field, so both refer to the same object, and an instance holds no state
 * beyond these view references.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class MylistItemsListviewBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and it is the same object as mylistItemsRowcontain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mylistGauge;

  @NonNull
  public final TableRow mylistGaugeAtoatc;

  @NonNull
  public final TableRow mylistGaugeBuy;

  @NonNull
  public final TextView mylistGaugePatoatcVal;

  @NonNull
  public final TextView mylistGaugePbuyVal;

  @NonNull
  public final TextView mylistGaugePsellVal;

  @NonNull
  public final TableRow mylistGaugeSell;

  @NonNull
  public final ImageButton mylistItemsBtnDelete;

  @NonNull
  public final TextView mylistItemsLblAccval;

  @NonNull
  public final TextView mylistItemsLblChg;

  @NonNull
  public final TextView mylistItemsLblLast;

  @NonNull
  public final TextView mylistItemsLblPchg;

  @NonNull
  public final TextView mylistItemsLblPe;

  @NonNull
  public final TextView mylistItemsLblPo;

  @NonNull
  public final TextView mylistItemsLblSmav;

  @NonNull
  public final TextView mylistItemsLblSymbol;

  @NonNull
  public final TableRow mylistItemsRow;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout mylistItemsRowcontain;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * for null.
   */
  private MylistItemsListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mylistGauge, @NonNull TableRow mylistGaugeAtoatc,
      @NonNull TableRow mylistGaugeBuy, @NonNull TextView mylistGaugePatoatcVal,
      @NonNull TextView mylistGaugePbuyVal, @NonNull TextView mylistGaugePsellVal,
      @NonNull TableRow mylistGaugeSell, @NonNull ImageButton mylistItemsBtnDelete,
      @NonNull TextView mylistItemsLblAccval, @NonNull TextView mylistItemsLblChg,
      @NonNull TextView mylistItemsLblLast, @NonNull TextView mylistItemsLblPchg,
      @NonNull TextView mylistItemsLblPe, @NonNull TextView mylistItemsLblPo,
      @NonNull TextView mylistItemsLblSmav, @NonNull TextView mylistItemsLblSymbol,
      @NonNull TableRow mylistItemsRow, @NonNull LinearLayout mylistItemsRowcontain) {
    this.rootView = rootView;
    this.mylistGauge = mylistGauge;
    this.mylistGaugeAtoatc = mylistGaugeAtoatc;
    this.mylistGaugeBuy = mylistGaugeBuy;
    this.mylistGaugePatoatcVal = mylistGaugePatoatcVal;
    this.mylistGaugePbuyVal = mylistGaugePbuyVal;
    this.mylistGaugePsellVal = mylistGaugePsellVal;
    this.mylistGaugeSell = mylistGaugeSell;
    this.mylistItemsBtnDelete = mylistItemsBtnDelete;
    this.mylistItemsLblAccval = mylistItemsLblAccval;
    this.mylistItemsLblChg = mylistItemsLblChg;
    this.mylistItemsLblLast = mylistItemsLblLast;
    this.mylistItemsLblPchg = mylistItemsLblPchg;
    this.mylistItemsLblPe = mylistItemsLblPe;
    this.mylistItemsLblPo = mylistItemsLblPo;
    this.mylistItemsLblSmav = mylistItemsLblSmav;
    this.mylistItemsLblSymbol = mylistItemsLblSymbol;
    this.mylistItemsRow = mylistItemsRow;
    this.mylistItemsRowcontain = mylistItemsRowcontain;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout that bind received, typed narrowly so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * use the three-argument overload when a parent is available.
   */
  @NonNull
  public static MylistItemsListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so its layout params apply, but attaching is done here by addView, and
   * only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static MylistItemsListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.mylist_items_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree; the root must be a LinearLayout, or a ClassCastException
   * is thrown at the cast below, which runs only after all seventeen child lookups have passed.
   */
  @NonNull
  public static MylistItemsListviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, while the
    // success path returns from inside the block.
    missingId: {
      id = R.id.mylist_gauge;
      LinearLayout mylistGauge = ViewBindings.findChildViewById(rootView, id);
      if (mylistGauge == null) {
        break missingId;
      }

      id = R.id.mylist_gauge_atoatc;
      TableRow mylistGaugeAtoatc = ViewBindings.findChildViewById(rootView, id);
      if (mylistGaugeAtoatc == null) {
        break missingId;
      }

      id = R.id.mylist_gauge_buy;
      TableRow mylistGaugeBuy = ViewBindings.findChildViewById(rootView, id);
      if (mylistGaugeBuy == null) {
        break missingId;
      }

      id = R.id.mylist_gauge_patoatc_val;
      TextView mylistGaugePatoatcVal = ViewBindings.findChildViewById(rootView, id);
      if (mylistGaugePatoatcVal == null) {
        break missingId;
      }

      id = R.id.mylist_gauge_pbuy_val;
      TextView mylistGaugePbuyVal = ViewBindings.findChildViewById(rootView, id);
      if (mylistGaugePbuyVal == null) {
        break missingId;
      }

      id = R.id.mylist_gauge_psell_val;
      TextView mylistGaugePsellVal = ViewBindings.findChildViewById(rootView, id);
      if (mylistGaugePsellVal == null) {
        break missingId;
      }

      id = R.id.mylist_gauge_sell;
      TableRow mylistGaugeSell = ViewBindings.findChildViewById(rootView, id);
      if (mylistGaugeSell == null) {
        break missingId;
      }

      id = R.id.mylist_items_btn_delete;
      ImageButton mylistItemsBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsBtnDelete == null) {
        break missingId;
      }

      id = R.id.mylist_items_lbl_accval;
      TextView mylistItemsLblAccval = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsLblAccval == null) {
        break missingId;
      }

      id = R.id.mylist_items_lbl_chg;
      TextView mylistItemsLblChg = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsLblChg == null) {
        break missingId;
      }

      id = R.id.mylist_items_lbl_last;
      TextView mylistItemsLblLast = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsLblLast == null) {
        break missingId;
      }

      id = R.id.mylist_items_lbl_pchg;
      TextView mylistItemsLblPchg = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsLblPchg == null) {
        break missingId;
      }

      id = R.id.mylist_items_lbl_pe;
      TextView mylistItemsLblPe = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsLblPe == null) {
        break missingId;
      }

      id = R.id.mylist_items_lbl_po;
      TextView mylistItemsLblPo = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsLblPo == null) {
        break missingId;
      }

      id = R.id.mylist_items_lbl_smav;
      TextView mylistItemsLblSmav = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsLblSmav == null) {
        break missingId;
      }

      id = R.id.mylist_items_lbl_symbol;
      TextView mylistItemsLblSymbol = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsLblSymbol == null) {
        break missingId;
      }

      id = R.id.mylist_items_row;
      TableRow mylistItemsRow = ViewBindings.findChildViewById(rootView, id);
      if (mylistItemsRow == null) {
        break missingId;
      }

      // The root serves as this field, so it needs no lookup or null check; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mylistItemsRowcontain = (LinearLayout) rootView;

      // The root is cast again for the private field, and both casts yield the same object.
      return new MylistItemsListviewBinding((LinearLayout) rootView, mylistGauge, mylistGaugeAtoatc,
          mylistGaugeBuy, mylistGaugePatoatcVal, mylistGaugePbuyVal, mylistGaugePsellVal,
          mylistGaugeSell, mylistItemsBtnDelete, mylistItemsLblAccval, mylistItemsLblChg,
          mylistItemsLblLast, mylistItemsLblPchg, mylistItemsLblPe, mylistItemsLblPo,
          mylistItemsLblSmav, mylistItemsLblSymbol, mylistItemsRow, mylistItemsRowcontain);
    }
    // Reached only by a break, so id holds the id of the first missing view; for example, if
    // mylist_gauge_buy is absent, the gauge and gauge_atoatc lookups succeed, id is left as
    // R.id.mylist_gauge_buy, and its full resource name in package:type/entry form goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
