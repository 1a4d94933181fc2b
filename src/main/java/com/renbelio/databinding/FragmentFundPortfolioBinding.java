/*
 * Binds sixteen child views of the fragment_fund_portfolio layout, including a PieChart from the
 * MPAndroidChart library and a RecyclerView, to public final fields under a LinearLayout root.
 * inflate builds the tree from R.layout.fragment_fund_portfolio and passes the root to bind. bind
 * walks the ids in a fixed order, stops at the first absent one and reports it by resource name in
 * a NullPointerException. When none is absent it calls the private constructor, so no field of a
 * returned binding is null.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Keeps the root private behind getRoot; every other field is a public final reference set once.
 */
public final class FragmentFundPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout barWhite;

  @NonNull
  public final LinearLayout btnBackSimul;

  @NonNull
  public final TextView headdertext;

  @NonNull
  public final LinearLayout liPieChart;

  @NonNull
  public final LinearLayout listdetail;

  @NonNull
  public final TextView percentPortProfitLoss;

  /**
   * Typed as PieChart, so the view with id pieChart must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView portProfitLoss;

  @NonNull
  public final RecyclerView selectFundport;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textcount;

  @NonNull
  public final TextView totalPortC;

  @NonNull
  public final TextView totalPortCost;

  @NonNull
  public final TextView totalPortV;

  @NonNull
  public final TextView totalPortValue;

  /**
   * Assigns in parameter order; bind must pass the sixteen views in this same order, since several
   * adjacent parameters share the TextView type and a swap would still compile.
   */
  private FragmentFundPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout barWhite, @NonNull LinearLayout btnBackSimul,
      @NonNull TextView headdertext, @NonNull LinearLayout liPieChart,
      @NonNull LinearLayout listdetail, @NonNull TextView percentPortProfitLoss,
      @NonNull PieChart pieChart, @NonNull TextView portProfitLoss,
      @NonNull RecyclerView selectFundport, @NonNull TextView textView1,
      @NonNull TextView textView5, @NonNull TextView textcount, @NonNull TextView totalPortC,
      @NonNull TextView totalPortCost, @NonNull TextView totalPortV,
      @NonNull TextView totalPortValue) {
    this.rootView = rootView;
    this.barWhite = barWhite;
    this.btnBackSimul = btnBackSimul;
    this.headdertext = headdertext;
    this.liPieChart = liPieChart;
    this.listdetail = listdetail;
    this.percentPortProfitLoss = percentPortProfitLoss;
    this.pieChart = pieChart;
    this.portProfitLoss = portProfitLoss;
    this.selectFundport = selectFundport;
    this.textView1 = textView1;
    this.textView5 = textView5;
    this.textcount = textcount;
    this.totalPortC = totalPortC;
    this.totalPortCost = totalPortCost;
    this.totalPortV = totalPortV;
    this.totalPortValue = totalPortValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentFundPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater set layout params suited to
    // parent while leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.fragment_fund_portfolio, parent, false);
    // With a null parent this branch throws NullPointerException, so true must come with a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is expected to be the inflated fragment_fund_portfolio root; a root that is not a
   * LinearLayout fails the final cast with ClassCastException.
   */
  @NonNull
  public static FragmentFundPortfolioBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Sixteen lookups run from bar_white to total_port_value; if li_pieChart and pieChart are both
    // absent, the break happens at li_pieChart and only it is named.
    missingId: {
      id = R.id.bar_white;
      ConstraintLayout barWhite = ViewBindings.findChildViewById(rootView, id);
      if (barWhite == null) {
        break missingId;
      }

      id = R.id.btn_back_simul;
      LinearLayout btnBackSimul = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSimul == null) {
        break missingId;
      }

      id = R.id.headdertext;
      TextView headdertext = ViewBindings.findChildViewById(rootView, id);
      if (headdertext == null) {
        break missingId;
      }

      id = R.id.li_pieChart;
      LinearLayout liPieChart = ViewBindings.findChildViewById(rootView, id);
      if (liPieChart == null) {
        break missingId;
      }

      id = R.id.listdetail;
      LinearLayout listdetail = ViewBindings.findChildViewById(rootView, id);
      if (listdetail == null) {
        break missingId;
      }

      id = R.id.percent_port_profit_loss;
      TextView percentPortProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (percentPortProfitLoss == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // findChildViewById returns a type inferred from this variable, so a view with this id of
      // another class throws ClassCastException here instead of breaking out.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.port_profit_loss;
      TextView portProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (portProfitLoss == null) {
        break missingId;
      }

      id = R.id.select_fundport;
      RecyclerView selectFundport = ViewBindings.findChildViewById(rootView, id);
      if (selectFundport == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textcount;
      TextView textcount = ViewBindings.findChildViewById(rootView, id);
      if (textcount == null) {
        break missingId;
      }

      id = R.id.total_port_c;
      TextView totalPortC = ViewBindings.findChildViewById(rootView, id);
      if (totalPortC == null) {
        break missingId;
      }

      id = R.id.total_port_cost;
      TextView totalPortCost = ViewBindings.findChildViewById(rootView, id);
      if (totalPortCost == null) {
        break missingId;
      }

      id = R.id.total_port_v;
      TextView totalPortV = ViewBindings.findChildViewById(rootView, id);
      if (totalPortV == null) {
        break missingId;
      }

      id = R.id.total_port_value;
      TextView totalPortValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPortValue == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found.
      return new FragmentFundPortfolioBinding((LinearLayout) rootView, barWhite, btnBackSimul,
          headdertext, liPieChart, listdetail, percentPortProfitLoss, pieChart, portProfitLoss,
          selectFundport, textView1, textView5, textcount, totalPortC, totalPortCost, totalPortV,
          totalPortValue);
    }
    // The name comes from the resource table, for example package:id/pieChart when that lookup
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
