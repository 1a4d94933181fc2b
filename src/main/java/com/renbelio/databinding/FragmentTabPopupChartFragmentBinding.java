/*
 * Binds R.layout.fragment_tab_popup_chart_fragment, a FrameLayout root holding a
 * com.github.mikephil.charting PieChart and a RecyclerView, to typed fields. bind looks up
 * R.id.pieChart, then R.id.sym_recyclerview, and constructs the binding only if both are found;
 * the first missing one ends in a NullPointerException with its resource name.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;
import com.github.mikephil.charting.charts.PieChart;

public final class FragmentTabPopupChartFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * pieChart keeps the exact spelling of its camelCase id R.id.pieChart.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView symRecyclerview;

  private FragmentTabPopupChartFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PieChart pieChart, @NonNull RecyclerView symRecyclerview) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.symRecyclerview = symRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPopupChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPopupChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so bind always receives the
    // FrameLayout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_popup_chart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPopupChartFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so this same sym_recyclerview id is also looked
      // up by FragmentTabPopupPLChartBinding in its own layout; each binding searches only under
      // the root it is given.
      id = R.id.sym_recyclerview;
      RecyclerView symRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (symRecyclerview == null) {
        break missingId;
      }

      return new FragmentTabPopupChartFragmentBinding((FrameLayout) rootView, pieChart,
          symRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
