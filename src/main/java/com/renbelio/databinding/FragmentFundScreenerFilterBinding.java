/*
 * Turns the fragment_fund_screener_filter layout into one object holding typed references to its
 * root LinearLayout and twenty-six child views, including five RecyclerViews, a RadioGroup, three
 * RadioButtons and a NestedScrollView. Either inflate overload inflates the layout without
 * attaching it, optionally adds it to a parent, then hands the root to bind. bind finds each child
 * by id in a fixed order; the first lookup that returns null ends the search and raises an error
 * naming that id. Only when all twenty-six are found does it cast the root and call the private
 * constructor, after which the object never changes.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * All references are final and filled once by the constructor, so the binding stays tied to the
 * tree that was bound.
 */
public final class FragmentFundScreenerFilterBinding implements ViewBinding {
  /**
   * Private and read through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout barWhite;

  @NonNull
  public final LinearLayout btnBackPage;

  @NonNull
  public final TextView headdertext;

  @NonNull
  public final ImageView imageStrategy;

  @NonNull
  public final ImageView imgRiskSelectAll;

  @NonNull
  public final ImageView imgaReset;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as the androidx.core NestedScrollView, so the view under this id must be that class or a
   * subclass; a framework ScrollView there would fail the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewScreener;

  /**
   * The three RadioButton fields are found by id on their own; bind does not check that they sit
   * inside radiogroup.
   */
  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  @NonNull
  public final RadioButton radiobutton3;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final LinearLayout resetBtn;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final ImageView selectAllIcon;

  /**
   * One of five RecyclerView fields, each checked for null separately, so an absent list names its
   * own id in the error.
   */
  @NonNull
  public final RecyclerView selectAsset;

  @NonNull
  public final RecyclerView selectFundtype;

  @NonNull
  public final RecyclerView selectRisk;

  @NonNull
  public final LinearLayout selectRiskAll;

  @NonNull
  public final RecyclerView selectSavetax;

  @NonNull
  public final RecyclerView selectStrategy;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textSeekbar;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView94;

  /**
   * Takes the root followed by the twenty-six views in the same order bind finds them and stores
   * each as given without checks, which is why only bind calls it.
   */
  private FragmentFundScreenerFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout barWhite, @NonNull LinearLayout btnBackPage,
      @NonNull TextView headdertext, @NonNull ImageView imageStrategy,
      @NonNull ImageView imgRiskSelectAll, @NonNull ImageView imgaReset,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollViewScreener,
      @NonNull RadioButton radiobutton1, @NonNull RadioButton radiobutton2,
      @NonNull RadioButton radiobutton3, @NonNull RadioGroup radiogroup,
      @NonNull LinearLayout resetBtn, @NonNull LinearLayout saveBtn,
      @NonNull LinearLayout selectAll, @NonNull ImageView selectAllIcon,
      @NonNull RecyclerView selectAsset, @NonNull RecyclerView selectFundtype,
      @NonNull RecyclerView selectRisk, @NonNull LinearLayout selectRiskAll,
      @NonNull RecyclerView selectSavetax, @NonNull RecyclerView selectStrategy,
      @NonNull TextView textAll, @NonNull TextView textSeekbar, @NonNull TextView textView8,
      @NonNull TextView textView94) {
    this.rootView = rootView;
    this.barWhite = barWhite;
    this.btnBackPage = btnBackPage;
    this.headdertext = headdertext;
    this.imageStrategy = imageStrategy;
    this.imgRiskSelectAll = imgRiskSelectAll;
    this.imgaReset = imgaReset;
    this.linearLayout = linearLayout;
    this.nestedScrollViewScreener = nestedScrollViewScreener;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiobutton3 = radiobutton3;
    this.radiogroup = radiogroup;
    this.resetBtn = resetBtn;
    this.saveBtn = saveBtn;
    this.selectAll = selectAll;
    this.selectAllIcon = selectAllIcon;
    this.selectAsset = selectAsset;
    this.selectFundtype = selectFundtype;
    this.selectRisk = selectRisk;
    this.selectRiskAll = selectRiskAll;
    this.selectSavetax = selectSavetax;
    this.selectStrategy = selectStrategy;
    this.textAll = textAll;
    this.textSeekbar = textSeekbar;
    this.textView8 = textView8;
    this.textView94 = textView94;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundScreenerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to turn them into
    // layout params, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundScreenerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, so bind always
    // receives the view whose children it must search; parent, when given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_fund_screener_filter, parent, false);
    // Asking to attach with a null parent makes addView throw a NullPointerException, so callers
    // must supply a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing view throws only once parent already holds
    // the new root.
    return bind(root);
  }

  /**
   * Works on any ViewGroup whose descendants carry all twenty-six ids. The lookup searches the
   * children of rootView and their subtrees, not rootView itself, and the first child subtree in
   * order that holds an id wins when an id appears twice. If rootView is not a ViewGroup, every
   * lookup returns null, so the very first check fails and the error names bar_white.
   */
  @NonNull
  public static FragmentFundScreenerFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the earliest is
      // reported and every lookup after it is skipped.
      id = R.id.bar_white;
      ConstraintLayout barWhite = ViewBindings.findChildViewById(rootView, id);
      if (barWhite == null) {
        break missingId;
      }

      id = R.id.btn_back_page;
      LinearLayout btnBackPage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPage == null) {
        break missingId;
      }

      id = R.id.headdertext;
      TextView headdertext = ViewBindings.findChildViewById(rootView, id);
      if (headdertext == null) {
        break missingId;
      }

      id = R.id.image_strategy;
      ImageView imageStrategy = ViewBindings.findChildViewById(rootView, id);
      if (imageStrategy == null) {
        break missingId;
      }

      id = R.id.img_risk_select_all;
      ImageView imgRiskSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgRiskSelectAll == null) {
        break missingId;
      }

      id = R.id.imga_reset;
      ImageView imgaReset = ViewBindings.findChildViewById(rootView, id);
      if (imgaReset == null) {
        break missingId;
      }

      // Looked up like any other child, so even if the root also carried this id it would not
      // match, since only descendants are searched.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewScreener;
      NestedScrollView nestedScrollViewScreener = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewScreener == null) {
        break missingId;
      }

      id = R.id.radiobutton1;
      RadioButton radiobutton1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton1 == null) {
        break missingId;
      }

      id = R.id.radiobutton2;
      RadioButton radiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton2 == null) {
        break missingId;
      }

      id = R.id.radiobutton3;
      RadioButton radiobutton3 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton3 == null) {
        break missingId;
      }

      // The group is checked after the three buttons, so if both a button and the group are
      // missing, the error names the button.
      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      LinearLayout resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_all;
      LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_icon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.select_asset;
      RecyclerView selectAsset = ViewBindings.findChildViewById(rootView, id);
      if (selectAsset == null) {
        break missingId;
      }

      id = R.id.select_fundtype;
      RecyclerView selectFundtype = ViewBindings.findChildViewById(rootView, id);
      if (selectFundtype == null) {
        break missingId;
      }

      id = R.id.select_risk;
      RecyclerView selectRisk = ViewBindings.findChildViewById(rootView, id);
      if (selectRisk == null) {
        break missingId;
      }

      id = R.id.select_risk_all;
      LinearLayout selectRiskAll = ViewBindings.findChildViewById(rootView, id);
      if (selectRiskAll == null) {
        break missingId;
      }

      id = R.id.select_savetax;
      RecyclerView selectSavetax = ViewBindings.findChildViewById(rootView, id);
      if (selectSavetax == null) {
        break missingId;
      }

      id = R.id.select_strategy;
      RecyclerView selectStrategy = ViewBindings.findChildViewById(rootView, id);
      if (selectStrategy == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.text_seekbar;
      TextView textSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (textSeekbar == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      // Casting comes last, so a root that is not a LinearLayout throws a ClassCastException here,
      // and only after all twenty-six lookups have succeeded.
      return new FragmentFundScreenerFilterBinding((LinearLayout) rootView, barWhite, btnBackPage,
          headdertext, imageStrategy, imgRiskSelectAll, imgaReset, linearLayout,
          nestedScrollViewScreener, radiobutton1, radiobutton2, radiobutton3, radiogroup, resetBtn,
          saveBtn, selectAll, selectAllIcon, selectAsset, selectFundtype, selectRisk, selectRiskAll,
          selectSavetax, selectStrategy, textAll, textSeekbar, textView8, textView94);
    }
    // If only save_btn were absent, the thirteen lookups before it succeed, id is left at
    // R.id.save_btn, and getResourceName turns it into a package:id/save_btn style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
