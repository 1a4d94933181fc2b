/*
 * Turns the fragment_fund_screener2 layout into one object holding typed references to its root
 * LinearLayout and fifteen child views. Callers start at either inflate overload, which inflates
 * the layout and hands its root to bind, or call bind directly on a view inflated elsewhere. bind
 * looks up each child by id in a fixed order and calls the private constructor only when all
 * fifteen are present. The result never changes afterwards, and getRoot returns the same root that
 * bind received.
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
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same views for as long as it is held.
 */
public final class FragmentFundScreener2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrleft;

  @NonNull
  public final ImageView arrright;

  @NonNull
  public final ConstraintLayout barWhite;

  @NonNull
  public final LinearLayout btnBackPageSreener;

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
   * bind assigns the found view straight to this RecyclerView type, so a view of another class
   * under this id fails with a ClassCastException rather than the missing-view error.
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
   * Private, so instances come only from bind, which has already rejected every null view; the
   * constructor itself does no checks.
   */
  private FragmentFundScreener2Binding(@NonNull LinearLayout rootView, @NonNull ImageView arrleft,
      @NonNull ImageView arrright, @NonNull ConstraintLayout barWhite,
      @NonNull LinearLayout btnBackPageSreener, @NonNull LinearLayout btnFilter,
      @NonNull EditText edtSearch, @NonNull TextView headdertext,
      @NonNull HorizontalScrollView horiscroll, @NonNull LinearLayout layoutRanking,
      @NonNull LinearLayout ll, @NonNull RecyclerView selectFundQuote,
      @NonNull TextView selectText, @NonNull LinearLayout tabCount, @NonNull TextView txtNodata,
      @NonNull TextView txtfund) {
    this.rootView = rootView;
    this.arrleft = arrleft;
    this.arrright = arrright;
    this.barWhite = barWhite;
    this.btnBackPageSreener = btnBackPageSreener;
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
  public static FragmentFundScreener2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied; false keeps the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundScreener2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; with true the inflater would return the parent instead. A given parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_fund_screener2, parent, false);
    // Attachment is done by hand; asking to attach with a null parent makes this addView call
    // throw a NullPointerException, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes when the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup whose descendants carry all fifteen ids; the lookup searches its
   * children, not rootView itself, and rootView must also be a LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentFundScreener2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in this order, so when several views are absent only the earliest one is named
      // and the later lookups are skipped.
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

      id = R.id.btn_back_page_sreener;
      LinearLayout btnBackPageSreener = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPageSreener == null) {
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

      // The cast happens only after every child was found, so a root that is not a LinearLayout
      // throws a ClassCastException here.
      return new FragmentFundScreener2Binding((LinearLayout) rootView, arrleft, arrright, barWhite,
          btnBackPageSreener, btnFilter, edtSearch, headdertext, horiscroll, layoutRanking, ll,
          selectFundQuote, selectText, tabCount, txtNodata, txtfund);
    }
    // getResourceName turns the numeric id into a package:type/entry string; if only arrright were
    // absent, id still holds R.id.arrright and the message ends with a name of the form
    // package:id/arrright.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
