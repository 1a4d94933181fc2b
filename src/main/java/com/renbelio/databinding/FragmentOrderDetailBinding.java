/*
 * Binds the order-detail layout to typed view references, so callers reach its text fields,
 * containers, scroll view and deal list without repeated lookups. Callers either call inflate,
 * which creates the layout and passes the new root to bind, or pass an already inflated root
 * straight to bind. bind looks up every required child in a fixed sequence and stops at the first
 * one that is absent, throwing with that view's resource name. Otherwise it builds a holder whose
 * fields are all final and are never reassigned afterwards.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * Holds one final reference per required view. An instance only exists once bind has found all
 * thirty of them, so no public field is null.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. bind casts it to LinearLayout, so a layout with a different
   * root type fails there with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTime;

  @NonNull
  public final TextView canceller;

  @NonNull
  public final TextView condition;

  @NonNull
  public final LinearLayout datalayout;

  @NonNull
  public final TextView entryID;

  @NonNull
  public final TextView entryTime;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView ice;

  @NonNull
  public final LinearLayout iconBack;

  @NonNull
  public final LinearLayout liOrderDeal;

  @NonNull
  public final LinearLayout liRejectOrder;

  @NonNull
  public final TextView matched;

  @NonNull
  public final RecyclerView orderDeal;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orgPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quote;

  @NonNull
  public final TextView quoteTime;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout selectTab;

  @NonNull
  public final TextView side;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView terminal;

  @NonNull
  public final TextView textorderDeal;

  @NonNull
  public final TextView textreject;

  @NonNull
  public final TextView trustID;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView volume;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null before this call.
   */
  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTime,
      @NonNull TextView canceller, @NonNull TextView condition, @NonNull LinearLayout datalayout,
      @NonNull TextView entryID, @NonNull TextView entryTime, @NonNull TextView expireDate,
      @NonNull TextView ice, @NonNull LinearLayout iconBack, @NonNull LinearLayout liOrderDeal,
      @NonNull LinearLayout liRejectOrder, @NonNull TextView matched,
      @NonNull RecyclerView orderDeal, @NonNull TextView orderNumber, @NonNull TextView orgPrice,
      @NonNull TextView price, @NonNull TextView quote, @NonNull TextView quoteTime,
      @NonNull ScrollView scroll, @NonNull LinearLayout selectTab, @NonNull TextView side,
      @NonNull TextView status, @NonNull TextView stock, @NonNull TextView symbol,
      @NonNull TextView terminal, @NonNull TextView textorderDeal, @NonNull TextView textreject,
      @NonNull TextView trustID, @NonNull TextView type, @NonNull TextView volume) {
    this.rootView = rootView;
    this.cancelTime = cancelTime;
    this.canceller = canceller;
    this.condition = condition;
    this.datalayout = datalayout;
    this.entryID = entryID;
    this.entryTime = entryTime;
    this.expireDate = expireDate;
    this.ice = ice;
    this.iconBack = iconBack;
    this.liOrderDeal = liOrderDeal;
    this.liRejectOrder = liRejectOrder;
    this.matched = matched;
    this.orderDeal = orderDeal;
    this.orderNumber = orderNumber;
    this.orgPrice = orgPrice;
    this.price = price;
    this.quote = quote;
    this.quoteTime = quoteTime;
    this.scroll = scroll;
    this.selectTab = selectTab;
    this.side = side;
    this.status = status;
    this.stock = stock;
    this.symbol = symbol;
    this.terminal = terminal;
    this.textorderDeal = textorderDeal;
    this.textreject = textreject;
    this.trustID = trustID;
    this.type = type;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, typed more narrowly than the View
    // that the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. The root's own layout params then have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root instead
    // of parent. parent is still used to build the root's layout params, and the attachment is
    // done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so after a break it names the first view
    // that was not found.
    int id;
    // Labelled block: each break jumps past the constructor call to the single error path below,
    // instead of needing a separate throw for each view.
    missingId: {
      // Lookups run in this order. If both cancel_time and status are missing, only cancel_time is
      // reported, because the search stops at the first gap.
      id = R.id.cancel_time;
      TextView cancelTime = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null rather than throwing, which is why each result is checked
      // explicitly before the next lookup.
      if (cancelTime == null) {
        break missingId;
      }

      id = R.id.canceller;
      TextView canceller = ViewBindings.findChildViewById(rootView, id);
      if (canceller == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.datalayout;
      LinearLayout datalayout = ViewBindings.findChildViewById(rootView, id);
      if (datalayout == null) {
        break missingId;
      }

      id = R.id.entryID;
      TextView entryID = ViewBindings.findChildViewById(rootView, id);
      if (entryID == null) {
        break missingId;
      }

      id = R.id.entryTime;
      TextView entryTime = ViewBindings.findChildViewById(rootView, id);
      if (entryTime == null) {
        break missingId;
      }

      id = R.id.expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.ice;
      TextView ice = ViewBindings.findChildViewById(rootView, id);
      if (ice == null) {
        break missingId;
      }

      id = R.id.icon_back;
      LinearLayout iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.li_order_deal;
      LinearLayout liOrderDeal = ViewBindings.findChildViewById(rootView, id);
      if (liOrderDeal == null) {
        break missingId;
      }

      id = R.id.li_reject_order;
      LinearLayout liRejectOrder = ViewBindings.findChildViewById(rootView, id);
      if (liRejectOrder == null) {
        break missingId;
      }

      id = R.id.matched;
      TextView matched = ViewBindings.findChildViewById(rootView, id);
      if (matched == null) {
        break missingId;
      }

      id = R.id.order_deal;
      RecyclerView orderDeal = ViewBindings.findChildViewById(rootView, id);
      if (orderDeal == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.org_price;
      TextView orgPrice = ViewBindings.findChildViewById(rootView, id);
      if (orgPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.quote_time;
      TextView quoteTime = ViewBindings.findChildViewById(rootView, id);
      if (quoteTime == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.selectTab;
      LinearLayout selectTab = ViewBindings.findChildViewById(rootView, id);
      if (selectTab == null) {
        break missingId;
      }

      id = R.id.side;
      TextView side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.terminal;
      TextView terminal = ViewBindings.findChildViewById(rootView, id);
      if (terminal == null) {
        break missingId;
      }

      id = R.id.textorder_deal;
      TextView textorderDeal = ViewBindings.findChildViewById(rootView, id);
      if (textorderDeal == null) {
        break missingId;
      }

      id = R.id.textreject;
      TextView textreject = ViewBindings.findChildViewById(rootView, id);
      if (textreject == null) {
        break missingId;
      }

      id = R.id.trustID;
      TextView trustID = ViewBindings.findChildViewById(rootView, id);
      if (trustID == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. The cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, cancelTime, canceller,
          condition, datalayout, entryID, entryTime, expireDate, ice, iconBack, liOrderDeal,
          liRejectOrder, matched, orderDeal, orderNumber, orgPrice, price, quote, quoteTime, scroll,
          selectTab, side, status, stock, symbol, terminal, textorderDeal, textreject, trustID,
          type, volume);
    }
    // Turns the numeric ID into its resource name for the message. For example, a missing status
    // view is reported as com.renbelio:id/status rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a broken layout at bind time, instead of as a later null dereference
    // on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
