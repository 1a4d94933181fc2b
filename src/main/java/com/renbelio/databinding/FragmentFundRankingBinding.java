/*
 * Binds the views of the fragment_fund_ranking layout to typed final fields. Both inflate methods
 * inflate the layout and finish in bind, and bind can also take a root inflated elsewhere. bind
 * looks up fourteen descendant views in a fixed order, and the first one missing aborts binding
 * with a NullPointerException naming its id. A returned instance therefore holds every view, and
 * getRoot gives back the LinearLayout root.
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

public final class FragmentFundRankingBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout because bind casts the given root to that type; exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrleft;

  @NonNull
  public final ImageView arrright;

  @NonNull
  public final ConstraintLayout barWhite;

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
   * Private, so only bind creates instances, after confirming each view exists. Arguments must
   * arrive in this parameter order, since several share a type and a swap would compile while
   * binding the wrong view.
   */
  private FragmentFundRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrleft,
      @NonNull ImageView arrright, @NonNull ConstraintLayout barWhite,
      @NonNull LinearLayout btnFilter, @NonNull EditText edtSearch, @NonNull TextView headdertext,
      @NonNull HorizontalScrollView horiscroll, @NonNull LinearLayout layoutRanking,
      @NonNull LinearLayout ll, @NonNull RecyclerView selectFundQuote,
      @NonNull TextView selectText, @NonNull LinearLayout tabCount, @NonNull TextView txtNodata,
      @NonNull TextView txtfund) {
    this.rootView = rootView;
    this.arrleft = arrleft;
    this.arrright = arrright;
    this.barWhite = barWhite;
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
  public static FragmentFundRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to give the inflated root matching layout parameters; the inflater is
   * told not to attach, so it returns the layout root itself, and addView then attaches that root
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentFundRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fund_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFundRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, skipping the
    // return; falling out of the block therefore always means a missing view.
    missingId: {
      id = R.id.arrleft;
      // findChildViewById searches below rootView and returns null for an unmatched id; a match of
      // another view type fails the assignment with ClassCastException.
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

      id = R.id.btn_filter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      // Example: if only edt_search is absent, the four views before it are found, id is left at
      // R.id.edt_search, and the remaining nine lookups are skipped.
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

      // Reached only when all fourteen views were found; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentFundRankingBinding((LinearLayout) rootView, arrleft, arrright, barWhite,
          btnFilter, edtSearch, headdertext, horiscroll, layoutRanking, ll, selectFundQuote,
          selectText, tabCount, txtNodata, txtfund);
    }
    // The resource name in package:type/entry form replaces the numeric id in the message; only
    // the first missing view is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
