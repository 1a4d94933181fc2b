/*
 * Gives typed access to the port_detail layout: a LinearLayout root, which also serves as main,
 * and eighteen children found by id, namely two LinearLayouts, two ImageViews and fourteen
 * TextViews. inflate creates the tree and passes its root to bind. bind resolves the children in a
 * fixed order, stops at the first one missing and reports it. A returned binding therefore always
 * has every field set.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class PortDetailBinding implements ViewBinding {
  /**
   * Holds the view given to bind; main refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualVol;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView avail;

  @NonNull
  public final TextView availVol;

  @NonNull
  public final TextView avg;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnSell;

  @NonNull
  public final LinearLayout datalayout;

  @NonNull
  public final TextView fact;

  @NonNull
  public final LinearLayout legal;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView market;

  @NonNull
  public final TextView marketval;

  @NonNull
  public final TextView rlPL;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final ImageView toGraph;

  @NonNull
  public final ImageView toQuote;

  @NonNull
  public final TextView unrl;

  @NonNull
  public final TextView unrlPL;

  private PortDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView actualVol,
      @NonNull TextView amount, @NonNull TextView avail, @NonNull TextView availVol,
      @NonNull TextView avg, @NonNull TextView btnBuy, @NonNull TextView btnSell,
      @NonNull LinearLayout datalayout, @NonNull TextView fact, @NonNull LinearLayout legal,
      @NonNull LinearLayout main, @NonNull TextView market, @NonNull TextView marketval,
      @NonNull TextView rlPL, @NonNull TextView symbol, @NonNull ImageView toGraph,
      @NonNull ImageView toQuote, @NonNull TextView unrl, @NonNull TextView unrlPL) {
    this.rootView = rootView;
    this.actualVol = actualVol;
    this.amount = amount;
    this.avail = avail;
    this.availVol = availVol;
    this.avg = avg;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.datalayout = datalayout;
    this.fact = fact;
    this.legal = legal;
    this.main = main;
    this.market = market;
    this.marketval = marketval;
    this.rlPL = rlPL;
    this.symbol = symbol;
    this.toGraph = toGraph;
    this.toQuote = toQuote;
    this.unrl = unrl;
    this.unrlPL = unrlPL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the port_detail root, not parent, is returned and bound. A
    // parent, if given, still decides the root's layout params.
    View root = inflater.inflate(R.layout.port_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every lookup assigns id first, so at a break id names the view just found missing. For
    // example, with actual_vol through avg present and btn_buy absent, btn_sell and later views
    // are never searched and the message names btn_buy.
    missingId: {
      id = R.id.actual_vol;
      TextView actualVol = ViewBindings.findChildViewById(rootView, id);
      if (actualVol == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.avail;
      TextView avail = ViewBindings.findChildViewById(rootView, id);
      if (avail == null) {
        break missingId;
      }

      id = R.id.avail_vol;
      TextView availVol = ViewBindings.findChildViewById(rootView, id);
      if (availVol == null) {
        break missingId;
      }

      id = R.id.avg;
      TextView avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      TextView btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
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

      id = R.id.legal;
      LinearLayout legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      // main is the root cast to LinearLayout rather than a lookup. It takes no id, so it cannot
      // cause the missing-view exception, but a root of another type throws ClassCastException
      // here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.market;
      TextView market = ViewBindings.findChildViewById(rootView, id);
      if (market == null) {
        break missingId;
      }

      id = R.id.marketval;
      TextView marketval = ViewBindings.findChildViewById(rootView, id);
      if (marketval == null) {
        break missingId;
      }

      id = R.id.rlPL;
      TextView rlPL = ViewBindings.findChildViewById(rootView, id);
      if (rlPL == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another type under to_graph fails with
      // ClassCastException at this assignment rather than through the missing-id path. The same
      // holds for every lookup.
      id = R.id.to_graph;
      ImageView toGraph = ViewBindings.findChildViewById(rootView, id);
      if (toGraph == null) {
        break missingId;
      }

      id = R.id.to_quote;
      ImageView toQuote = ViewBindings.findChildViewById(rootView, id);
      if (toQuote == null) {
        break missingId;
      }

      id = R.id.unrl;
      TextView unrl = ViewBindings.findChildViewById(rootView, id);
      if (unrl == null) {
        break missingId;
      }

      id = R.id.unrlPL;
      TextView unrlPL = ViewBindings.findChildViewById(rootView, id);
      if (unrlPL == null) {
        break missingId;
      }

      // The eighteen found views, plus main and the root, go to the constructor in parameter
      // order. Neighbours of the same type, such as unrl and unrlPL, would still compile if
      // swapped.
      return new PortDetailBinding((LinearLayout) rootView, actualVol, amount, avail, availVol, avg,
          btnBuy, btnSell, datalayout, fact, legal, main, market, marketval, rlPL, symbol, toGraph,
          toQuote, unrl, unrlPL);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
