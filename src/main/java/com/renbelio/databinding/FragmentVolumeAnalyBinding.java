/*
 * Holds direct references to the views of the fragment_volume_analy layout: a RelativeLayout root
 * with a BarChart from the MPAndroidChart library, a no_data text view, several LinearLayout
 * containers and groups of text views for main index, buy, sell and acc values and for symbol ato,
 * buy, last, price and sell. Callers get an instance from either inflate overload or from bind on
 * an inflated view; every route ends in bind, which checks all twenty children in a fixed order
 * before calling the private constructor. One missing child aborts the whole binding with an
 * exception naming it, so no instance has a null field.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentVolumeAnalyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only holds this chart; its setup and data are left to whoever uses the binding.
   */
  @NonNull
  public final BarChart chartVolumeanalysis;

  @NonNull
  public final LinearLayout llMainIndex;

  /**
   * Fields ending in 2 are separate views with their own IDs, such as ll_main_index2 and
   * tv_main_acc2, not aliases of the unsuffixed ones.
   */
  @NonNull
  public final LinearLayout llMainIndex2;

  @NonNull
  public final LinearLayout lldetail;

  @NonNull
  public final LinearLayout lldetailbg;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView tvMainAcc;

  @NonNull
  public final TextView tvMainAcc2;

  @NonNull
  public final TextView tvMainBuy;

  @NonNull
  public final TextView tvMainBuy2;

  @NonNull
  public final TextView tvMainIndex;

  @NonNull
  public final TextView tvMainIndex2;

  @NonNull
  public final TextView tvMainSell;

  @NonNull
  public final TextView tvMainSell2;

  @NonNull
  public final TextView tvSymbolato;

  @NonNull
  public final TextView tvSymbolbuy;

  @NonNull
  public final TextView tvSymbollast;

  @NonNull
  public final TextView tvSymbolprice;

  @NonNull
  public final TextView tvSymbolsell;

  @NonNull
  public final LinearLayout volumeALayout;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * argument order must match the call in bind: many parameters share the TextView type, so
   * swapping two would still compile but bind the wrong views.
   */
  private FragmentVolumeAnalyBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart chartVolumeanalysis, @NonNull LinearLayout llMainIndex,
      @NonNull LinearLayout llMainIndex2, @NonNull LinearLayout lldetail,
      @NonNull LinearLayout lldetailbg, @NonNull TextView noData, @NonNull TextView tvMainAcc,
      @NonNull TextView tvMainAcc2, @NonNull TextView tvMainBuy, @NonNull TextView tvMainBuy2,
      @NonNull TextView tvMainIndex, @NonNull TextView tvMainIndex2, @NonNull TextView tvMainSell,
      @NonNull TextView tvMainSell2, @NonNull TextView tvSymbolato, @NonNull TextView tvSymbolbuy,
      @NonNull TextView tvSymbollast, @NonNull TextView tvSymbolprice,
      @NonNull TextView tvSymbolsell, @NonNull LinearLayout volumeALayout) {
    this.rootView = rootView;
    this.chartVolumeanalysis = chartVolumeanalysis;
    this.llMainIndex = llMainIndex;
    this.llMainIndex2 = llMainIndex2;
    this.lldetail = lldetail;
    this.lldetailbg = lldetailbg;
    this.noData = noData;
    this.tvMainAcc = tvMainAcc;
    this.tvMainAcc2 = tvMainAcc2;
    this.tvMainBuy = tvMainBuy;
    this.tvMainBuy2 = tvMainBuy2;
    this.tvMainIndex = tvMainIndex;
    this.tvMainIndex2 = tvMainIndex2;
    this.tvMainSell = tvMainSell;
    this.tvMainSell2 = tvMainSell2;
    this.tvSymbolato = tvSymbolato;
    this.tvSymbolbuy = tvSymbolbuy;
    this.tvSymbollast = tvSymbollast;
    this.tvSymbolprice = tvSymbolprice;
    this.tvSymbolsell = tvSymbolsell;
    this.volumeALayout = volumeALayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumeAnalyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolumeAnalyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the inflater never attaches; addView below does that, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_volume_analy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolumeAnalyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in the same order as the field declarations, and that order decides which ID
      // the error names when several views are absent.
      id = R.id.chart_volumeanalysis;
      // The generic result is cast to BarChart at this assignment, so a view of another class
      // under this ID fails here with ClassCastException instead of yielding null.
      BarChart chartVolumeanalysis = ViewBindings.findChildViewById(rootView, id);
      if (chartVolumeanalysis == null) {
        break missingId;
      }

      id = R.id.ll_main_index;
      LinearLayout llMainIndex = ViewBindings.findChildViewById(rootView, id);
      if (llMainIndex == null) {
        break missingId;
      }

      id = R.id.ll_main_index2;
      LinearLayout llMainIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (llMainIndex2 == null) {
        break missingId;
      }

      id = R.id.lldetail;
      LinearLayout lldetail = ViewBindings.findChildViewById(rootView, id);
      if (lldetail == null) {
        break missingId;
      }

      id = R.id.lldetailbg;
      LinearLayout lldetailbg = ViewBindings.findChildViewById(rootView, id);
      if (lldetailbg == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.tv_main_acc;
      TextView tvMainAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAcc == null) {
        break missingId;
      }

      id = R.id.tv_main_acc2;
      TextView tvMainAcc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAcc2 == null) {
        break missingId;
      }

      id = R.id.tv_main_buy;
      TextView tvMainBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBuy == null) {
        break missingId;
      }

      id = R.id.tv_main_buy2;
      TextView tvMainBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBuy2 == null) {
        break missingId;
      }

      id = R.id.tv_main_index;
      TextView tvMainIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMainIndex == null) {
        break missingId;
      }

      id = R.id.tv_main_index2;
      TextView tvMainIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainIndex2 == null) {
        break missingId;
      }

      id = R.id.tv_main_sell;
      TextView tvMainSell = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSell == null) {
        break missingId;
      }

      id = R.id.tv_main_sell2;
      TextView tvMainSell2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSell2 == null) {
        break missingId;
      }

      id = R.id.tv_symbolato;
      TextView tvSymbolato = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolato == null) {
        break missingId;
      }

      id = R.id.tv_symbolbuy;
      TextView tvSymbolbuy = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolbuy == null) {
        break missingId;
      }

      id = R.id.tv_symbollast;
      TextView tvSymbollast = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbollast == null) {
        break missingId;
      }

      id = R.id.tv_symbolprice;
      TextView tvSymbolprice = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolprice == null) {
        break missingId;
      }

      id = R.id.tv_symbolsell;
      TextView tvSymbolsell = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolsell == null) {
        break missingId;
      }

      // volumeALayout is the last check; control reaches the constructor call only when it is
      // found as well.
      id = R.id.volumeALayout;
      LinearLayout volumeALayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeALayout == null) {
        break missingId;
      }

      return new FragmentVolumeAnalyBinding((RelativeLayout) rootView, chartVolumeanalysis,
          llMainIndex, llMainIndex2, lldetail, lldetailbg, noData, tvMainAcc, tvMainAcc2, tvMainBuy,
          tvMainBuy2, tvMainIndex, tvMainIndex2, tvMainSell, tvMainSell2, tvSymbolato, tvSymbolbuy,
          tvSymbollast, tvSymbolprice, tvSymbolsell, volumeALayout);
    }
    // Example: if lldetail is absent while every other view exists, id still holds R.id.lldetail
    // when the block is left, so the message names lldetail and the views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
