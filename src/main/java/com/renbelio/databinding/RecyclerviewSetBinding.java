/*
 * Binds the views of the recyclerview_set layout to typed fields, so callers can reach each child
 * without their own lookups. Callers either inflate the layout through an inflate overload, which
 * hands the new root to bind, or pass an existing root straight to bind. bind looks up every child
 * by id in a fixed order and builds the binding through the private constructor only when each one
 * is found. The first missing child stops the scan and raises a NullPointerException naming its
 * resource. The root must be a LinearLayout, because bind casts it to one.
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
import com.highsoft.highcharts.core.HIChartView;

/**
 * Instances hold views and nothing else. Every field is final and set once, and the constructor is
 * private, so within this class the only way to get one is bind, which checks each child before
 * construction.
 */
public final class RecyclerviewSetBinding implements ViewBinding {
  /**
   * The root view that bind was given. It is kept private and handed out through getRoot, so the
   * child fields always point into this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two Highcharts HIChartView children; lineChart is the other. Both are found by id in
   * bind, like the text and image views.
   */
  @NonNull
  public final HIChartView barChart;

  @NonNull
  public final TextView barChg;

  @NonNull
  public final TextView barPchg;

  @NonNull
  public final TextView barPrice;

  @NonNull
  public final LinearLayout barSet;

  @NonNull
  public final TextView barSymbol;

  @NonNull
  public final TextView chg;

  @NonNull
  public final LinearLayout dateTime;

  @NonNull
  public final ImageView detailBtn;

  @NonNull
  public final LinearLayout detailSet;

  @NonNull
  public final TextView down;

  @NonNull
  public final TextView equal;

  @NonNull
  public final TextView fchg;

  @NonNull
  public final LinearLayout firstPrice;

  @NonNull
  public final TextView flast;

  @NonNull
  public final TextView fpchg;

  @NonNull
  public final ImageView hideBarDetail;

  @NonNull
  public final TextView high;

  @NonNull
  public final TextView last;

  @NonNull
  public final HIChartView lineChart;

  @NonNull
  public final TextView low;

  @NonNull
  public final TextView marketStatus;

  @NonNull
  public final LinearLayout normalPrice;

  @NonNull
  public final TextView pchg;

  @NonNull
  public final ImageView showBarDetail;

  @NonNull
  public final LinearLayout statusColor;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final LinearLayout symbolHeader;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView up;

  @NonNull
  public final TextView valM;

  @NonNull
  public final TextView volK;

  /**
   * Takes the root and every child in field order. Nulls never reach it, because bind calls it
   * only after each lookup has returned a view.
   */
  private RecyclerviewSetBinding(@NonNull LinearLayout rootView, @NonNull HIChartView barChart,
      @NonNull TextView barChg, @NonNull TextView barPchg, @NonNull TextView barPrice,
      @NonNull LinearLayout barSet, @NonNull TextView barSymbol, @NonNull TextView chg,
      @NonNull LinearLayout dateTime, @NonNull ImageView detailBtn,
      @NonNull LinearLayout detailSet, @NonNull TextView down, @NonNull TextView equal,
      @NonNull TextView fchg, @NonNull LinearLayout firstPrice, @NonNull TextView flast,
      @NonNull TextView fpchg, @NonNull ImageView hideBarDetail, @NonNull TextView high,
      @NonNull TextView last, @NonNull HIChartView lineChart, @NonNull TextView low,
      @NonNull TextView marketStatus, @NonNull LinearLayout normalPrice, @NonNull TextView pchg,
      @NonNull ImageView showBarDetail, @NonNull LinearLayout statusColor,
      @NonNull LinearLayout statusLayout, @NonNull TextView symbol,
      @NonNull LinearLayout symbolHeader, @NonNull TextView timestamp, @NonNull TextView up,
      @NonNull TextView valM, @NonNull TextView volK) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barChg = barChg;
    this.barPchg = barPchg;
    this.barPrice = barPrice;
    this.barSet = barSet;
    this.barSymbol = barSymbol;
    this.chg = chg;
    this.dateTime = dateTime;
    this.detailBtn = detailBtn;
    this.detailSet = detailSet;
    this.down = down;
    this.equal = equal;
    this.fchg = fchg;
    this.firstPrice = firstPrice;
    this.flast = flast;
    this.fpchg = fpchg;
    this.hideBarDetail = hideBarDetail;
    this.high = high;
    this.last = last;
    this.lineChart = lineChart;
    this.low = low;
    this.marketStatus = marketStatus;
    this.normalPrice = normalPrice;
    this.pchg = pchg;
    this.showBarDetail = showBarDetail;
    this.statusColor = statusColor;
    this.statusLayout = statusLayout;
    this.symbol = symbol;
    this.symbolHeader = symbolHeader;
    this.timestamp = timestamp;
    this.up = up;
    this.valM = valM;
    this.volK = volK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, so whatever a caller attaches is the tree the fields
    // refer to.
    return rootView;
  }

  @NonNull
  public static RecyclerviewSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With no container, the inflater has nothing
    // to build layout params against for the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without letting the inflater attach the root, then attaches it here
   * only on request. Either way the root goes through bind, so a layout missing a required child
   * fails before any binding is returned.
   */
  @NonNull
  public static RecyclerviewSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params suited to parent, while the
    // attach decision is left to the next step.
    View root = inflater.inflate(R.layout.recyclerview_set, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and returns the binding only if all are found.
   * findChildViewById searches below the root and skips the root itself, so every id here must
   * belong to a descendant.
   */
  @NonNull
  public static RecyclerviewSetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // Any failed lookup jumps past the return with a labelled break. The block's last statement
    // returns, so reaching the code after the block means a lookup failed.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it still holds the failing id.
      // For example, if barChart and barChg are found but barPchg is not, id stays R.id.barPchg
      // and later children are never searched.
      id = R.id.barChart;
      HIChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barChg;
      TextView barChg = ViewBindings.findChildViewById(rootView, id);
      if (barChg == null) {
        break missingId;
      }

      id = R.id.barPchg;
      TextView barPchg = ViewBindings.findChildViewById(rootView, id);
      if (barPchg == null) {
        break missingId;
      }

      id = R.id.barPrice;
      TextView barPrice = ViewBindings.findChildViewById(rootView, id);
      if (barPrice == null) {
        break missingId;
      }

      id = R.id.barSet;
      LinearLayout barSet = ViewBindings.findChildViewById(rootView, id);
      if (barSet == null) {
        break missingId;
      }

      id = R.id.barSymbol;
      TextView barSymbol = ViewBindings.findChildViewById(rootView, id);
      if (barSymbol == null) {
        break missingId;
      }

      id = R.id.chg;
      TextView chg = ViewBindings.findChildViewById(rootView, id);
      if (chg == null) {
        break missingId;
      }

      id = R.id.dateTime;
      LinearLayout dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.detailBtn;
      ImageView detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      // This is the one lookup in this class whose id (detail_set) is not spelled the same as its
      // field (detailSet).
      id = R.id.detail_set;
      LinearLayout detailSet = ViewBindings.findChildViewById(rootView, id);
      if (detailSet == null) {
        break missingId;
      }

      id = R.id.down;
      TextView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.equal;
      TextView equal = ViewBindings.findChildViewById(rootView, id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.fchg;
      TextView fchg = ViewBindings.findChildViewById(rootView, id);
      if (fchg == null) {
        break missingId;
      }

      id = R.id.firstPrice;
      LinearLayout firstPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      id = R.id.flast;
      TextView flast = ViewBindings.findChildViewById(rootView, id);
      if (flast == null) {
        break missingId;
      }

      id = R.id.fpchg;
      TextView fpchg = ViewBindings.findChildViewById(rootView, id);
      if (fpchg == null) {
        break missingId;
      }

      id = R.id.hideBarDetail;
      ImageView hideBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (hideBarDetail == null) {
        break missingId;
      }

      id = R.id.high;
      TextView high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.lineChart;
      HIChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.low;
      TextView low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.marketStatus;
      TextView marketStatus = ViewBindings.findChildViewById(rootView, id);
      if (marketStatus == null) {
        break missingId;
      }

      id = R.id.normalPrice;
      LinearLayout normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.pchg;
      TextView pchg = ViewBindings.findChildViewById(rootView, id);
      if (pchg == null) {
        break missingId;
      }

      id = R.id.showBarDetail;
      ImageView showBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (showBarDetail == null) {
        break missingId;
      }

      id = R.id.statusColor;
      LinearLayout statusColor = ViewBindings.findChildViewById(rootView, id);
      if (statusColor == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.symbolHeader;
      LinearLayout symbolHeader = ViewBindings.findChildViewById(rootView, id);
      if (symbolHeader == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      id = R.id.valM;
      TextView valM = ViewBindings.findChildViewById(rootView, id);
      if (valM == null) {
        break missingId;
      }

      id = R.id.volK;
      TextView volK = ViewBindings.findChildViewById(rootView, id);
      if (volK == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException here,
      // after every child was found.
      return new RecyclerviewSetBinding((LinearLayout) rootView, barChart, barChg, barPchg,
          barPrice, barSet, barSymbol, chg, dateTime, detailBtn, detailSet, down, equal, fchg,
          firstPrice, flast, fpchg, hideBarDetail, high, last, lineChart, low, marketStatus,
          normalPrice, pchg, showBarDetail, statusColor, statusLayout, symbol, symbolHeader,
          timestamp, up, valM, volK);
    }
    // Converts the id left by the break back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
