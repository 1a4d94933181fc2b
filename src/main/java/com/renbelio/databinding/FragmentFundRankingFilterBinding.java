/*
 * Binds the views of the fragment_fund_ranking_filter layout to typed final fields. Both inflate
 * methods inflate the layout and pass its root to bind, which also accepts a root inflated
 * elsewhere. bind looks up fourteen descendant views in a fixed order, including a
 * NestedScrollView and two RecyclerViews. It throws a NullPointerException naming the first id it
 * cannot find, so any returned instance has all fields filled. getRoot returns the LinearLayout
 * root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentFundRankingFilterBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout because bind casts the given root to that type; reached
   * only through getRoot.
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
  public final ImageView imgaReset;

  @NonNull
  public final NestedScrollView nestedScrollViewRanking;

  @NonNull
  public final LinearLayout resetBtn;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final RecyclerView selectFundtype;

  @NonNull
  public final RecyclerView selectRatingtype;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView94;

  /**
   * Private, so instances come only from bind, which passes each view after its null check.
   * Parameter order must match bind's argument order: the two RecyclerViews and several
   * LinearLayouts and TextViews could be swapped without a compile error.
   */
  private FragmentFundRankingFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout barWhite, @NonNull LinearLayout btnBackPage,
      @NonNull TextView headdertext, @NonNull ImageView imgaReset,
      @NonNull NestedScrollView nestedScrollViewRanking, @NonNull LinearLayout resetBtn,
      @NonNull LinearLayout saveBtn, @NonNull LinearLayout selectAll,
      @NonNull ImageView selectAllIcon, @NonNull RecyclerView selectFundtype,
      @NonNull RecyclerView selectRatingtype, @NonNull TextView textAll,
      @NonNull TextView textView8, @NonNull TextView textView94) {
    this.rootView = rootView;
    this.barWhite = barWhite;
    this.btnBackPage = btnBackPage;
    this.headdertext = headdertext;
    this.imgaReset = imgaReset;
    this.nestedScrollViewRanking = nestedScrollViewRanking;
    this.resetBtn = resetBtn;
    this.saveBtn = saveBtn;
    this.selectAll = selectAll;
    this.selectAllIcon = selectAllIcon;
    this.selectFundtype = selectFundtype;
    this.selectRatingtype = selectRatingtype;
    this.textAll = textAll;
    this.textView8 = textView8;
    this.textView94 = textView94;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundRankingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching is left to addView, so
   * the inflater returns the layout root that bind needs rather than the parent.
   */
  @NonNull
  public static FragmentFundRankingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fund_ranking_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws from bind when a view is missing, possibly after the root was already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFundRankingFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id holding the failing id, so control after the
    // block always means a missing view and the return inside is skipped.
    missingId: {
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

      id = R.id.imga_reset;
      ImageView imgaReset = ViewBindings.findChildViewById(rootView, id);
      if (imgaReset == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewRanking;
      NestedScrollView nestedScrollViewRanking = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewRanking == null) {
        break missingId;
      }

      // Example: if reset_btn is missing, the five views before it are found, id stays
      // R.id.reset_btn, and the eight lookups after it are never run.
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

      id = R.id.select_fundtype;
      // findChildViewById is generic, so a view with this id but another type is not rejected
      // there; the assignment to RecyclerView throws ClassCastException instead.
      RecyclerView selectFundtype = ViewBindings.findChildViewById(rootView, id);
      if (selectFundtype == null) {
        break missingId;
      }

      id = R.id.select_ratingtype;
      RecyclerView selectRatingtype = ViewBindings.findChildViewById(rootView, id);
      if (selectRatingtype == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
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

      // Reached only when all fourteen lookups succeeded; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentFundRankingFilterBinding((LinearLayout) rootView, barWhite, btnBackPage,
          headdertext, imgaReset, nestedScrollViewRanking, resetBtn, saveBtn, selectAll,
          selectAllIcon, selectFundtype, selectRatingtype, textAll, textView8, textView94);
    }
    // Converts the failing id into its resource name in package:type/entry form for the message,
    // naming only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
