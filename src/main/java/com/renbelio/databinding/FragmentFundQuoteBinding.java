/*
 * Binds the views of the fragment_fund_quote layout to typed final fields. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up thirty-one descendant views by id in a fixed order and hands
 * them to the private constructor. A missing view stops binding with a NullPointerException naming
 * the first absent id, so a returned instance holds every view. The instance keeps no other state,
 * and getRoot returns the layout's LinearLayout root.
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

public final class FragmentFundQuoteBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout because bind casts the given root to that type; it is
   * the only private view reference and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers to a descendant of rootView found by bind. All are final and
   * set once in the constructor, and bind never passes null, so any existing binding has every
   * field filled.
   */
  @NonNull
  public final ImageView arrleft;

  @NonNull
  public final ImageView arrright;

  @NonNull
  public final TextView assetInput;

  @NonNull
  public final LinearLayout assetMana;

  @NonNull
  public final TextView assetTxt;

  @NonNull
  public final ConstraintLayout barWhite;

  @NonNull
  public final LinearLayout bgBtnFollow;

  @NonNull
  public final LinearLayout bgBtnQuote;

  @NonNull
  public final LinearLayout boxSelect;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnQuote;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout fundtype;

  @NonNull
  public final TextView fundtypeTxt;

  @NonNull
  public final TextView headdertext;

  @NonNull
  public final HorizontalScrollView horiscroll;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final LinearLayout layoutAsset;

  @NonNull
  public final LinearLayout layoutRanking;

  @NonNull
  public final LinearLayout layouttabselect;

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

  @NonNull
  public final TextView typeFund;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the order bind passes its locals: many neighbours share a type,
   * so a swapped pair would still compile but bind the wrong views.
   */
  private FragmentFundQuoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrleft,
      @NonNull ImageView arrright, @NonNull TextView assetInput, @NonNull LinearLayout assetMana,
      @NonNull TextView assetTxt, @NonNull ConstraintLayout barWhite,
      @NonNull LinearLayout bgBtnFollow, @NonNull LinearLayout bgBtnQuote,
      @NonNull LinearLayout boxSelect, @NonNull LinearLayout btnFilter, @NonNull TextView btnFollow,
      @NonNull TextView btnQuote, @NonNull EditText edtSearch, @NonNull LinearLayout fundtype,
      @NonNull TextView fundtypeTxt, @NonNull TextView headdertext,
      @NonNull HorizontalScrollView horiscroll, @NonNull ImageView imageAdd,
      @NonNull ImageView imageStar, @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull LinearLayout layoutAsset, @NonNull LinearLayout layoutRanking,
      @NonNull LinearLayout layouttabselect, @NonNull LinearLayout ll,
      @NonNull RecyclerView selectFundQuote, @NonNull TextView selectText,
      @NonNull LinearLayout tabCount, @NonNull TextView txtNodata, @NonNull TextView txtfund,
      @NonNull TextView typeFund) {
    this.rootView = rootView;
    this.arrleft = arrleft;
    this.arrright = arrright;
    this.assetInput = assetInput;
    this.assetMana = assetMana;
    this.assetTxt = assetTxt;
    this.barWhite = barWhite;
    this.bgBtnFollow = bgBtnFollow;
    this.bgBtnQuote = bgBtnQuote;
    this.boxSelect = boxSelect;
    this.btnFilter = btnFilter;
    this.btnFollow = btnFollow;
    this.btnQuote = btnQuote;
    this.edtSearch = edtSearch;
    this.fundtype = fundtype;
    this.fundtypeTxt = fundtypeTxt;
    this.headdertext = headdertext;
    this.horiscroll = horiscroll;
    this.imageAdd = imageAdd;
    this.imageStar = imageStar;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.layoutAsset = layoutAsset;
    this.layoutRanking = layoutRanking;
    this.layouttabselect = layouttabselect;
    this.ll = ll;
    this.selectFundQuote = selectFundQuote;
    this.selectText = selectText;
    this.tabCount = tabCount;
    this.txtNodata = txtNodata;
    this.txtfund = txtfund;
    this.typeFund = typeFund;
  }

  /**
   * Returns the same root object that was handed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentFundQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so the layout root receives layout
   * parameters generated by that parent; attaching is done separately with addView.
   */
  @NonNull
  public static FragmentFundQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind must receive to find the child views and cast the root.
    View root = inflater.inflate(R.layout.fragment_fund_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the exception thrown by bind, which runs after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Works for any inflated copy of this layout, including one inflated by other code. The root
   * must be a LinearLayout, or the cast at the final return throws ClassCastException after every
   * lookup has succeeded.
   */
  @NonNull
  public static FragmentFundQuoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block gives all failures one exit: each null result breaks out with id still
    // holding the id that failed and skips the return, so control reaches the code after the block
    // only when a view is missing.
    missingId: {
      id = R.id.arrleft;
      // findChildViewById searches below rootView for a view with this id and returns null when
      // none matches, which the check below tests. A match of another view type fails the
      // assignment with ClassCastException instead.
      ImageView arrleft = ViewBindings.findChildViewById(rootView, id);
      if (arrleft == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If arrleft is found but arrright is absent, id stays
      // R.id.arrright, the remaining twenty-nine lookups never run, and only arrright is reported.
      id = R.id.arrright;
      ImageView arrright = ViewBindings.findChildViewById(rootView, id);
      if (arrright == null) {
        break missingId;
      }

      id = R.id.asset_input;
      TextView assetInput = ViewBindings.findChildViewById(rootView, id);
      if (assetInput == null) {
        break missingId;
      }

      id = R.id.asset_mana;
      LinearLayout assetMana = ViewBindings.findChildViewById(rootView, id);
      if (assetMana == null) {
        break missingId;
      }

      id = R.id.asset_txt;
      TextView assetTxt = ViewBindings.findChildViewById(rootView, id);
      if (assetTxt == null) {
        break missingId;
      }

      id = R.id.bar_white;
      ConstraintLayout barWhite = ViewBindings.findChildViewById(rootView, id);
      if (barWhite == null) {
        break missingId;
      }

      id = R.id.bg_btn_follow;
      LinearLayout bgBtnFollow = ViewBindings.findChildViewById(rootView, id);
      if (bgBtnFollow == null) {
        break missingId;
      }

      id = R.id.bg_btn_quote;
      LinearLayout bgBtnQuote = ViewBindings.findChildViewById(rootView, id);
      if (bgBtnQuote == null) {
        break missingId;
      }

      id = R.id.box_select;
      LinearLayout boxSelect = ViewBindings.findChildViewById(rootView, id);
      if (boxSelect == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_quote;
      TextView btnQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnQuote == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fundtype;
      LinearLayout fundtype = ViewBindings.findChildViewById(rootView, id);
      if (fundtype == null) {
        break missingId;
      }

      id = R.id.fundtype_txt;
      TextView fundtypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (fundtypeTxt == null) {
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

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_star;
      ImageView imageStar = ViewBindings.findChildViewById(rootView, id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.layout_asset;
      LinearLayout layoutAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsset == null) {
        break missingId;
      }

      id = R.id.layout_ranking;
      LinearLayout layoutRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutRanking == null) {
        break missingId;
      }

      id = R.id.layouttabselect;
      LinearLayout layouttabselect = ViewBindings.findChildViewById(rootView, id);
      if (layouttabselect == null) {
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

      id = R.id.type_fund;
      TextView typeFund = ViewBindings.findChildViewById(rootView, id);
      if (typeFund == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned a view; the arguments follow the
      // constructor's parameter order.
      return new FragmentFundQuoteBinding((LinearLayout) rootView, arrleft, arrright, assetInput,
          assetMana, assetTxt, barWhite, bgBtnFollow, bgBtnQuote, boxSelect, btnFilter, btnFollow,
          btnQuote, edtSearch, fundtype, fundtypeTxt, headdertext, horiscroll, imageAdd, imageStar,
          imageView19, imageView20, layoutAsset, layoutRanking, layouttabselect, ll,
          selectFundQuote, selectText, tabCount, txtNodata, txtfund, typeFund);
    }
    // Converts the numeric id back into its resource name in package:type/entry form, so the
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so correcting one id in the layout can expose the
    // next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
