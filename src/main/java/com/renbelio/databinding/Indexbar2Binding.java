/*
 * Wraps an inflated indexbar2 layout and exposes its child views as typed final fields, so callers
 * avoid repeated id lookups. Both inflate overloads end in bind, which looks up each view id in a
 * fixed order, stops at the first required view that is absent, and reports that view's resource
 * name in a NullPointerException. Only bind calls the private constructor, so any instance it
 * returns holds a non-null reference for every @NonNull field. The single optional view, pchgTxt2,
 * is looked up without a check and may be null.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class Indexbar2Binding implements ViewBinding {
  /**
   * The inflated top-level view; bind casts whatever it receives to LinearLayout, so the layout
   * root must be a LinearLayout or the cast fails before the instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conNotialert;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout indexLinearLayout22;

  @NonNull
  public final LinearLayout indexLinearLayoutBroker2;

  @NonNull
  public final ImageView indexLogoBroker2;

  @NonNull
  public final TableRow indexTableRow22;

  @NonNull
  public final TableRow indexTableRowBroker2;

  @NonNull
  public final TextView indexsetChg2;

  @NonNull
  public final TextView indexsetIndex2;

  @NonNull
  public final TextView indexsetPchg2;

  @NonNull
  public final TextView indexsetPo2;

  @NonNull
  public final Spinner indexsetSymbol2;

  @NonNull
  public final LinearLayout indexsetSymbol23;

  @NonNull
  public final LinearLayout indexsetSymbol25;

  @NonNull
  public final TextView indexsetTime2;

  @NonNull
  public final TextView indexsetValue2;

  @NonNull
  public final TextView indextfexDeal2;

  @NonNull
  public final TextView indextfexOint2;

  @NonNull
  public final TextView indextfexStatus2;

  @NonNull
  public final Spinner indextfexSymbol2;

  @NonNull
  public final TextView indextfexTime2;

  @NonNull
  public final TextView indextfexVol2;

  @Nullable
  public final TextView pchgTxt2;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final ViewSwitcher viewSwitcherIndex2;

  /**
   * Private so that instances come only from bind, which passes views it has already checked; the
   * constructor only stores them and checks nothing itself.
   */
  private Indexbar2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conNotialert, @NonNull ImageView imageView14,
      @NonNull ImageView imageView2, @NonNull LinearLayout indexLinearLayout22,
      @NonNull LinearLayout indexLinearLayoutBroker2, @NonNull ImageView indexLogoBroker2,
      @NonNull TableRow indexTableRow22, @NonNull TableRow indexTableRowBroker2,
      @NonNull TextView indexsetChg2, @NonNull TextView indexsetIndex2,
      @NonNull TextView indexsetPchg2, @NonNull TextView indexsetPo2,
      @NonNull Spinner indexsetSymbol2, @NonNull LinearLayout indexsetSymbol23,
      @NonNull LinearLayout indexsetSymbol25, @NonNull TextView indexsetTime2,
      @NonNull TextView indexsetValue2, @NonNull TextView indextfexDeal2,
      @NonNull TextView indextfexOint2, @NonNull TextView indextfexStatus2,
      @NonNull Spinner indextfexSymbol2, @NonNull TextView indextfexTime2,
      @NonNull TextView indextfexVol2, @Nullable TextView pchgTxt2, @NonNull LinearLayout statusBar,
      @NonNull ViewSwitcher viewSwitcherIndex2) {
    this.rootView = rootView;
    this.conNotialert = conNotialert;
    this.imageView14 = imageView14;
    this.imageView2 = imageView2;
    this.indexLinearLayout22 = indexLinearLayout22;
    this.indexLinearLayoutBroker2 = indexLinearLayoutBroker2;
    this.indexLogoBroker2 = indexLogoBroker2;
    this.indexTableRow22 = indexTableRow22;
    this.indexTableRowBroker2 = indexTableRowBroker2;
    this.indexsetChg2 = indexsetChg2;
    this.indexsetIndex2 = indexsetIndex2;
    this.indexsetPchg2 = indexsetPchg2;
    this.indexsetPo2 = indexsetPo2;
    this.indexsetSymbol2 = indexsetSymbol2;
    this.indexsetSymbol23 = indexsetSymbol23;
    this.indexsetSymbol25 = indexsetSymbol25;
    this.indexsetTime2 = indexsetTime2;
    this.indexsetValue2 = indexsetValue2;
    this.indextfexDeal2 = indextfexDeal2;
    this.indextfexOint2 = indextfexOint2;
    this.indextfexStatus2 = indextfexStatus2;
    this.indextfexSymbol2 = indextfexSymbol2;
    this.indextfexTime2 = indextfexTime2;
    this.indextfexVol2 = indextfexVol2;
    this.pchgTxt2 = pchgTxt2;
    this.statusBar = statusBar;
    this.viewSwitcherIndex2 = viewSwitcherIndex2;
  }

  /**
   * Returns the same view that was given to bind; when inflate was called without attaching, this
   * is the view the caller must add to a parent or window.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout_ attributes of the root have no parent
   * to build layout params from, and the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static Indexbar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced to add the view.
   */
  @NonNull
  public static Indexbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params that suit the parent type
    // while leaving attachment to the next step, so bind always receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.indexbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails and bind throws, root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; rootView must be a LinearLayout holding every
   * required id below, each with the declared widget class, or this throws.
   */
  @NonNull
  public static Indexbar2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.con_notialert;
      // findChildViewById is generic, so the declared variable type acts as a cast: a view with
      // this id but another class raises ClassCastException here rather than the missing-view
      // error.
      ConstraintLayout conNotialert = ViewBindings.findChildViewById(rootView, id);
      if (conNotialert == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.index_linearLayout22;
      LinearLayout indexLinearLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (indexLinearLayout22 == null) {
        break missingId;
      }

      id = R.id.index_linearLayout_broker2;
      LinearLayout indexLinearLayoutBroker2 = ViewBindings.findChildViewById(rootView, id);
      if (indexLinearLayoutBroker2 == null) {
        break missingId;
      }

      id = R.id.index_logo_broker2;
      ImageView indexLogoBroker2 = ViewBindings.findChildViewById(rootView, id);
      if (indexLogoBroker2 == null) {
        break missingId;
      }

      id = R.id.index_tableRow22;
      TableRow indexTableRow22 = ViewBindings.findChildViewById(rootView, id);
      if (indexTableRow22 == null) {
        break missingId;
      }

      id = R.id.index_tableRow_broker2;
      TableRow indexTableRowBroker2 = ViewBindings.findChildViewById(rootView, id);
      if (indexTableRowBroker2 == null) {
        break missingId;
      }

      id = R.id.indexset_chg2;
      TextView indexsetChg2 = ViewBindings.findChildViewById(rootView, id);
      if (indexsetChg2 == null) {
        break missingId;
      }

      id = R.id.indexset_index2;
      TextView indexsetIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (indexsetIndex2 == null) {
        break missingId;
      }

      id = R.id.indexset_pchg2;
      TextView indexsetPchg2 = ViewBindings.findChildViewById(rootView, id);
      if (indexsetPchg2 == null) {
        break missingId;
      }

      id = R.id.indexset_po2;
      TextView indexsetPo2 = ViewBindings.findChildViewById(rootView, id);
      if (indexsetPo2 == null) {
        break missingId;
      }

      id = R.id.indexset_symbol2;
      Spinner indexsetSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (indexsetSymbol2 == null) {
        break missingId;
      }

      id = R.id.indexset_symbol23;
      LinearLayout indexsetSymbol23 = ViewBindings.findChildViewById(rootView, id);
      if (indexsetSymbol23 == null) {
        break missingId;
      }

      id = R.id.indexset_symbol25;
      LinearLayout indexsetSymbol25 = ViewBindings.findChildViewById(rootView, id);
      if (indexsetSymbol25 == null) {
        break missingId;
      }

      id = R.id.indexset_time2;
      TextView indexsetTime2 = ViewBindings.findChildViewById(rootView, id);
      if (indexsetTime2 == null) {
        break missingId;
      }

      id = R.id.indexset_value2;
      TextView indexsetValue2 = ViewBindings.findChildViewById(rootView, id);
      if (indexsetValue2 == null) {
        break missingId;
      }

      id = R.id.indextfex_deal2;
      TextView indextfexDeal2 = ViewBindings.findChildViewById(rootView, id);
      if (indextfexDeal2 == null) {
        break missingId;
      }

      id = R.id.indextfex_oint2;
      TextView indextfexOint2 = ViewBindings.findChildViewById(rootView, id);
      if (indextfexOint2 == null) {
        break missingId;
      }

      id = R.id.indextfex_status2;
      TextView indextfexStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (indextfexStatus2 == null) {
        break missingId;
      }

      id = R.id.indextfex_symbol2;
      Spinner indextfexSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (indextfexSymbol2 == null) {
        break missingId;
      }

      id = R.id.indextfex_time2;
      TextView indextfexTime2 = ViewBindings.findChildViewById(rootView, id);
      if (indextfexTime2 == null) {
        break missingId;
      }

      id = R.id.indextfex_vol2;
      TextView indextfexVol2 = ViewBindings.findChildViewById(rootView, id);
      if (indextfexVol2 == null) {
        break missingId;
      }

      // No id assignment and no break, so an absent pchgTxt2 is allowed and leaves the field null,
      // and this view can never become the reported missing id.
      TextView pchgTxt2 = ViewBindings.findChildViewById(rootView, R.id.pchgTxt2);

      id = R.id.status_bar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.viewSwitcher_index2;
      ViewSwitcher viewSwitcherIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcherIndex2 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the LinearLayout cast happens here,
      // after all lookups, so a wrong root type shows up only once all the ids resolve.
      return new Indexbar2Binding((LinearLayout) rootView, conNotialert, imageView14, imageView2,
          indexLinearLayout22, indexLinearLayoutBroker2, indexLogoBroker2, indexTableRow22,
          indexTableRowBroker2, indexsetChg2, indexsetIndex2, indexsetPchg2, indexsetPo2,
          indexsetSymbol2, indexsetSymbol23, indexsetSymbol25, indexsetTime2, indexsetValue2,
          indextfexDeal2, indextfexOint2, indextfexStatus2, indextfexSymbol2, indextfexTime2,
          indextfexVol2, pchgTxt2, statusBar, viewSwitcherIndex2);
    }
    // Reached only through a break, so id holds the first absent view in lookup order; for
    // example, if con_notialert and imageView14 are present but imageView2 is not, id is
    // R.id.imageView2, later views are never searched, and a second missing view goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message names the id as
    // written in the layout rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
