/*
 * Holds typed references for the daily_detail layout, whose LinearLayout root is exposed both
 * through getRoot and as the main field. Either inflate overload produces the root and passes it
 * to bind. bind looks up ten required children by id and stops at the first one not found with a
 * NullPointerException naming it.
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

public final class DailyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView cvat;

  @NonNull
  public final LinearLayout datalayout;

  @NonNull
  public final TextView fact;

  @NonNull
  public final LinearLayout legal;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView netamount;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView side;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView volume;

  /**
   * Receives the root twice, once as rootView and once as main; bind passes the same view for
   * both.
   */
  private DailyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView amt,
      @NonNull TextView cvat, @NonNull LinearLayout datalayout, @NonNull TextView fact,
      @NonNull LinearLayout legal, @NonNull LinearLayout main, @NonNull TextView netamount,
      @NonNull TextView price, @NonNull TextView side, @NonNull TextView symbol,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.amt = amt;
    this.cvat = cvat;
    this.datalayout = datalayout;
    this.fact = fact;
    this.legal = legal;
    this.main = main;
    this.netamount = netamount;
    this.price = price;
    this.side = side;
    this.symbol = symbol;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; the inflater
   * itself is told not to attach.
   */
  @NonNull
  public static DailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that came back null.
    missingId: {
      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, R.id.amt);
      if (amt == null) {
        break missingId;
      }

      id = R.id.cvat;
      TextView cvat = ViewBindings.findChildViewById(rootView, R.id.cvat);
      if (cvat == null) {
        break missingId;
      }

      id = R.id.datalayout;
      LinearLayout datalayout = ViewBindings.findChildViewById(rootView, R.id.datalayout);
      if (datalayout == null) {
        break missingId;
      }

      id = R.id.fact;
      TextView fact = ViewBindings.findChildViewById(rootView, R.id.fact);
      if (fact == null) {
        break missingId;
      }

      id = R.id.legal;
      LinearLayout legal = ViewBindings.findChildViewById(rootView, R.id.legal);
      if (legal == null) {
        break missingId;
      }

      // main is not looked up by id: findChildViewById searches only below rootView, so the root's
      // own id would never match, and the root is taken by cast instead. This step cannot break
      // out of the block, so id is not updated; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.netamount;
      TextView netamount = ViewBindings.findChildViewById(rootView, R.id.netamount);
      if (netamount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.side;
      TextView side = ViewBindings.findChildViewById(rootView, R.id.side);
      if (side == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, R.id.symbol);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, R.id.volume);
      if (volume == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView argument, so rootView and main end up as the
      // same reference.
      return new DailyDetailBinding((LinearLayout) rootView, amt, cvat, datalayout, fact, legal,
          main, netamount, price, side, symbol, volume);
    }
    // getResourceName converts the saved int id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
