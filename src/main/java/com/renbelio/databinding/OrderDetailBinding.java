/*
 * Gives typed access to the order_detail layout: a LinearLayout root, which doubles as main, plus
 * fifteen children found by id (two LinearLayouts and thirteen TextViews). inflate creates the
 * tree and passes its root to bind. bind checks the children one at a time in a fixed order and
 * stops at the first one missing. The constructor therefore runs only once every child is found,
 * and the binding's fields stay fixed afterwards.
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

public final class OrderDetailBinding implements ViewBinding {
  /**
   * The same view as main; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btncancel;

  @NonNull
  public final TextView btnview;

  @NonNull
  public final LinearLayout datalayout;

  @NonNull
  public final TextView fact;

  @NonNull
  public final TextView ice;

  @NonNull
  public final LinearLayout legal;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView matched;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quote;

  @NonNull
  public final TextView side;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView volume;

  private OrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btncancel,
      @NonNull TextView btnview, @NonNull LinearLayout datalayout, @NonNull TextView fact,
      @NonNull TextView ice, @NonNull LinearLayout legal, @NonNull LinearLayout main,
      @NonNull TextView matched, @NonNull TextView order, @NonNull TextView price,
      @NonNull TextView quote, @NonNull TextView side, @NonNull TextView status,
      @NonNull TextView symbol, @NonNull TextView time, @NonNull TextView volume) {
    this.rootView = rootView;
    this.btncancel = btncancel;
    this.btnview = btnview;
    this.datalayout = datalayout;
    this.fact = fact;
    this.ice = ice;
    this.legal = legal;
    this.main = main;
    this.matched = matched;
    this.order = order;
    this.price = price;
    this.quote = quote;
    this.side = side;
    this.status = status;
    this.symbol = symbol;
    this.time = time;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and its layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the order_detail root itself. With a non-null parent,
    // that parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.order_detail, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed check breaks out with id at that view's value. For example, if btncancel,
    // btnview and datalayout exist but fact does not, the lookups for ice and later views never
    // run and the message names fact.
    missingId: {
      id = R.id.btncancel;
      TextView btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.btnview;
      TextView btnview = ViewBindings.findChildViewById(rootView, id);
      if (btnview == null) {
        break missingId;
      }

      id = R.id.datalayout;
      LinearLayout datalayout = ViewBindings.findChildViewById(rootView, id);
      if (datalayout == null) {
        break missingId;
      }

      id = R.id.fact;
      TextView fact = ViewBindings.findChildViewById(rootView, id);
      if (fact == null) {
        break missingId;
      }

      id = R.id.ice;
      TextView ice = ViewBindings.findChildViewById(rootView, id);
      if (ice == null) {
        break missingId;
      }

      id = R.id.legal;
      LinearLayout legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      // main is taken from the root by cast rather than searched for. A root that is not a
      // LinearLayout throws ClassCastException here, before the later lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.matched;
      TextView matched = ViewBindings.findChildViewById(rootView, id);
      if (matched == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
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

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbours share the
      // TextView type, so a swap would still compile.
      return new OrderDetailBinding((LinearLayout) rootView, btncancel, btnview, datalayout, fact,
          ice, legal, main, matched, order, price, quote, side, status, symbol, time, volume);
    }
    // Resolves the id to its resource name; if id has no resource, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a custom exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
