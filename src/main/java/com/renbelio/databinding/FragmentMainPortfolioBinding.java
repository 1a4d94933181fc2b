/*
 * Wraps the fragment_main_portfolio layout in an object whose final fields point at thirteen of
 * its views: nine LinearLayouts, three TextViews and a FrameLayout. Control runs from inflate,
 * which builds the tree from the layout resource, into bind, which finds each view by id. bind
 * then either passes all thirteen with the ConstraintLayout root to the private constructor or
 * throws, naming the first id it could not find. bind may also be called on an existing tree,
 * where the same checks apply.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentMainPortfolioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout iconBack;

  @NonNull
  public final FrameLayout layoutPortfolio;

  @NonNull
  public final LinearLayout liDailyConfirm;

  @NonNull
  public final LinearLayout liOrder;

  @NonNull
  public final LinearLayout liPortfolio;

  @NonNull
  public final LinearLayout selectTab;

  @NonNull
  public final LinearLayout tabDailyConfirm;

  @NonNull
  public final LinearLayout tabLayoutMain;

  @NonNull
  public final LinearLayout tabOrder;

  @NonNull
  public final LinearLayout tabPortfolio;

  @NonNull
  public final TextView textDailyConfirm;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final TextView textPortfolio;

  private FragmentMainPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout iconBack, @NonNull FrameLayout layoutPortfolio,
      @NonNull LinearLayout liDailyConfirm, @NonNull LinearLayout liOrder,
      @NonNull LinearLayout liPortfolio, @NonNull LinearLayout selectTab,
      @NonNull LinearLayout tabDailyConfirm, @NonNull LinearLayout tabLayoutMain,
      @NonNull LinearLayout tabOrder, @NonNull LinearLayout tabPortfolio,
      @NonNull TextView textDailyConfirm, @NonNull TextView textOrder,
      @NonNull TextView textPortfolio) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.layoutPortfolio = layoutPortfolio;
    this.liDailyConfirm = liDailyConfirm;
    this.liOrder = liOrder;
    this.liPortfolio = liPortfolio;
    this.selectTab = selectTab;
    this.tabDailyConfirm = tabDailyConfirm;
    this.tabLayoutMain = tabLayoutMain;
    this.tabOrder = tabOrder;
    this.tabPortfolio = tabPortfolio;
    this.textDailyConfirm = textDailyConfirm;
    this.textOrder = textOrder;
    this.textPortfolio = textPortfolio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. parent, if non-null, only shapes
    // that root's layout params.
    View root = inflater.inflate(R.layout.fragment_main_portfolio, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by inflate so that bind receives the layout root.
      // attachToParent true with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPortfolioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconBack;
      // Each typed local casts the found view, so an iconBack that is not a LinearLayout throws
      // ClassCastException here. A missing one jumps past the constructor call to the error below.
      LinearLayout iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.layoutPortfolio;
      FrameLayout layoutPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortfolio == null) {
        break missingId;
      }

      id = R.id.li_DailyConfirm;
      LinearLayout liDailyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (liDailyConfirm == null) {
        break missingId;
      }

      id = R.id.li_Order;
      LinearLayout liOrder = ViewBindings.findChildViewById(rootView, id);
      if (liOrder == null) {
        break missingId;
      }

      id = R.id.li_Portfolio;
      LinearLayout liPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (liPortfolio == null) {
        break missingId;
      }

      id = R.id.selectTab;
      LinearLayout selectTab = ViewBindings.findChildViewById(rootView, id);
      if (selectTab == null) {
        break missingId;
      }

      id = R.id.tabDailyConfirm;
      LinearLayout tabDailyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tabDailyConfirm == null) {
        break missingId;
      }

      id = R.id.tabLayout_main;
      LinearLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.tabOrder;
      LinearLayout tabOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabOrder == null) {
        break missingId;
      }

      id = R.id.tabPortfolio;
      LinearLayout tabPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tabPortfolio == null) {
        break missingId;
      }

      id = R.id.text_Daily_Confirm;
      TextView textDailyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textDailyConfirm == null) {
        break missingId;
      }

      id = R.id.text_Order;
      TextView textOrder = ViewBindings.findChildViewById(rootView, id);
      if (textOrder == null) {
        break missingId;
      }

      id = R.id.text_Portfolio;
      // This is the last lookup. After it, all thirteen locals are non-null, matching the @NonNull
      // constructor parameters.
      TextView textPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (textPortfolio == null) {
        break missingId;
      }

      // The cast of rootView is the final check and throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new FragmentMainPortfolioBinding((ConstraintLayout) rootView, iconBack, layoutPortfolio,
          liDailyConfirm, liOrder, liPortfolio, selectTab, tabDailyConfirm, tabLayoutMain, tabOrder,
          tabPortfolio, textDailyConfirm, textOrder, textPortfolio);
    }
    // Example: if iconBack through selectTab are found but tabDailyConfirm is absent, id holds
    // R.id.tabDailyConfirm, and the message ends with that name in package:id/tabDailyConfirm
    // form. tabLayout_main and the lookups after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers see a layout mismatch at bind time rather
    // than through a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
