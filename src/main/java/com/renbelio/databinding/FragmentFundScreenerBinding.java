/*
 * Turns the fragment_fund_screener layout into one object holding typed references to its root
 * LinearLayout and fifteen child views. It matches the fragment_fund_screener2 binding view for
 * view, except that the back button is looked up under btn_back_page and stored as btnBackPage.
 * Either inflate overload inflates the layout and passes the root to bind; bind can also wrap a
 * view inflated elsewhere. bind finds each child by id in a fixed order and builds the object only
 * if none is missing.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * All fields are final and set once by the private constructor, so the references stay tied to the
 * tree bind was given.
 */
public final class FragmentFundScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrleft;

  @NonNull
  public final ImageView arrright;

  @NonNull
  public final ConstraintLayout barWhite;

  /**
   * Differs from the other screener binding only in this field, whose id is btn_back_page; code
   * written against one binding's back button does not compile against the other.
   */
  @NonNull
  public final LinearLayout btnBackPage;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView headdertext;

  @NonNull
  public final HorizontalScrollView horiscroll;

  @NonNull
  public final LinearLayout layoutRanking;

  @NonNull
  public final LinearLayout ll;

  /**
   * Typed as RecyclerView; bind assigns the lookup result to this type, so a different view class
   * under select_fund_quote throws a ClassCastException.
   */
  @NonNull
  public final RecyclerView selectFundQuote;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final LinearLayout tabCount;

  @NonNull
  public final TextView txtNodata;

  @NonNull
  public final TextView txtfund;

  /**
   * Reachable only through bind, which passes views already checked for null; nothing is validated
   * here.
   */
  private FragmentFundScreenerBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrleft,
      @NonNull ImageView arrright, @NonNull ConstraintLayout barWhite,
      @NonNull LinearLayout btnBackPage, @NonNull LinearLayout btnFilter,
      @NonNull EditText edtSearch, @NonNull TextView headdertext,
      @NonNull HorizontalScrollView horiscroll, @NonNull LinearLayout layoutRanking,
      @NonNull LinearLayout ll, @NonNull RecyclerView selectFundQuote,
      @NonNull TextView selectText, @NonNull LinearLayout tabCount, @NonNull TextView txtNodata,
      @NonNull TextView txtfund) {
    this.rootView = rootView;
    this.arrleft = arrleft;
    this.arrright = arrright;
    this.barWhite = barWhite;
    this.btnBackPage = btnBackPage;
    this.btnFilter = btnFilter;
    this.edtSearch = edtSearch;
    this.headdertext = headdertext;
    this.horiscroll = horiscroll;
    this.layoutRanking = layoutRanking;
    this.ll = ll;
    this.selectFundQuote = selectFundQuote;
    this.selectText = selectText;
    this.tabCount = tabCount;
    this.txtNodata = txtNodata;
    this.txtfund = txtfund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to become layout params,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent; the
    // parent, if any, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_fund_screener, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing view is reported after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any ViewGroup whose descendants carry these fifteen ids; rootView itself is not
   * searched, and it must be a LinearLayout.
   */
  @NonNull
  public static FragmentFundScreenerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when more than one view is
      // missing; lookups after the first failure are not run.
      id = R.id.arrleft;
      ImageView arrleft = ViewBindings.findChildViewById(rootView, id);
      if (arrleft == null) {
        break missingId;
      }

      id = R.id.arrright;
      ImageView arrright = ViewBindings.findChildViewById(rootView, id);
      if (arrright == null) {
        break missingId;
      }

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

      id = R.id.btn_filter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.headdertext;
      TextView headdertext = ViewBindings.findChildViewById(rootView, id);
      if (headdertext == null) {
        break missingId;
      }

      id = R.id.horiscroll;
      HorizontalScrollView horiscroll = ViewBindings.findChildViewById(rootView, id);
      if (horiscroll == null) {
        break missingId;
      }

      id = R.id.layout_ranking;
      LinearLayout layoutRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutRanking == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.select_fund_quote;
      RecyclerView selectFundQuote = ViewBindings.findChildViewById(rootView, id);
      if (selectFundQuote == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.tab_count;
      LinearLayout tabCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCount == null) {
        break missingId;
      }

      id = R.id.txt_nodata;
      TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
      if (txtNodata == null) {
        break missingId;
      }

      id = R.id.txtfund;
      TextView txtfund = ViewBindings.findChildViewById(rootView, id);
      if (txtfund == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type fails here with
      // a ClassCastException.
      return new FragmentFundScreenerBinding((LinearLayout) rootView, arrleft, arrright, barWhite,
          btnBackPage, btnFilter, edtSearch, headdertext, horiscroll, layoutRanking, ll,
          selectFundQuote, selectText, tabCount, txtNodata, txtfund);
    }
    // The id left by the failed lookup becomes a package:type/entry name; with only txt_nodata
    // missing, the fourteen earlier lookups succeed and the message names txt_nodata.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
