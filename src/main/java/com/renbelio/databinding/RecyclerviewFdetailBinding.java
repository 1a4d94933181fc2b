/*
 * Holds typed references to a detail layout: a root LinearLayout plus twelve children. The
 * children are a HIChartView, two LinearLayouts, six text views, two image views and a CardView.
 * inflate builds the tree from R.layout.recyclerview_fdetail, and bind looks up all twelve
 * children by id in a fixed order. bind throws on the first child that is absent, so a returned
 * binding holds every view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;
import com.highsoft.highcharts.core.HIChartView;

public final class RecyclerviewFdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HIChartView fChart;

  @NonNull
  public final LinearLayout fDetail;

  @NonNull
  public final TextView fLast;

  @NonNull
  public final TextView fName;

  @NonNull
  public final TextView fPChg;

  @NonNull
  public final ImageView hideF;

  @NonNull
  public final TextView pName;

  @NonNull
  public final TextView pPo;

  @NonNull
  public final TextView pVol;

  /**
   * This is a child found by the id R.id.parent. It is not rootView and has no link to the parent
   * argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CardView searchBtn;

  @NonNull
  public final ImageView showF;

  private RecyclerviewFdetailBinding(@NonNull LinearLayout rootView, @NonNull HIChartView fChart,
      @NonNull LinearLayout fDetail, @NonNull TextView fLast, @NonNull TextView fName,
      @NonNull TextView fPChg, @NonNull ImageView hideF, @NonNull TextView pName,
      @NonNull TextView pPo, @NonNull TextView pVol, @NonNull LinearLayout parent,
      @NonNull CardView searchBtn, @NonNull ImageView showF) {
    this.rootView = rootView;
    this.fChart = fChart;
    this.fDetail = fDetail;
    this.fLast = fLast;
    this.fName = fName;
    this.fPChg = fPChg;
    this.hideF = hideF;
    this.pName = pName;
    this.pPo = pPo;
    this.pVol = pVol;
    this.parent = parent;
    this.searchBtn = searchBtn;
    this.showF = showF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewFdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument, because the static method cannot see the parent
    // field. Inflating without attaching keeps the layout root as the returned view, and
    // attachToParent requires this argument to be non-null.
    View root = inflater.inflate(R.layout.recyclerview_fdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFdetailBinding bind(@NonNull View rootView) {
    // The twelve lookups stop at the first failure, with id left on the failing one. If pPo is
    // missing, the message names pPo, and pVol, parent, searchBtn and showF are never searched.
    int id;
    missingId: {
      id = R.id.fChart;
      // The chart type is inferred from the assignment, so a view with this id of another type
      // throws ClassCastException instead of the missing-view message.
      HIChartView fChart = ViewBindings.findChildViewById(rootView, id);
      if (fChart == null) {
        break missingId;
      }

      id = R.id.fDetail;
      LinearLayout fDetail = ViewBindings.findChildViewById(rootView, id);
      if (fDetail == null) {
        break missingId;
      }

      id = R.id.fLast;
      TextView fLast = ViewBindings.findChildViewById(rootView, id);
      if (fLast == null) {
        break missingId;
      }

      id = R.id.fName;
      TextView fName = ViewBindings.findChildViewById(rootView, id);
      if (fName == null) {
        break missingId;
      }

      id = R.id.fPChg;
      TextView fPChg = ViewBindings.findChildViewById(rootView, id);
      if (fPChg == null) {
        break missingId;
      }

      id = R.id.hideF;
      ImageView hideF = ViewBindings.findChildViewById(rootView, id);
      if (hideF == null) {
        break missingId;
      }

      id = R.id.pName;
      TextView pName = ViewBindings.findChildViewById(rootView, id);
      if (pName == null) {
        break missingId;
      }

      id = R.id.pPo;
      TextView pPo = ViewBindings.findChildViewById(rootView, id);
      if (pPo == null) {
        break missingId;
      }

      id = R.id.pVol;
      TextView pVol = ViewBindings.findChildViewById(rootView, id);
      if (pVol == null) {
        break missingId;
      }

      id = R.id.parent;
      // This local shadows the field name only, and it is searched among rootView's descendants
      // like the other children.
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      CardView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.showF;
      ImageView showF = ViewBindings.findChildViewById(rootView, id);
      if (showF == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share the type
      // TextView, so swapping two would compile and bind the wrong views.
      return new RecyclerviewFdetailBinding((LinearLayout) rootView, fChart, fDetail, fLast, fName,
          fPChg, hideF, pName, pPo, pVol, parent, searchBtn, showF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
