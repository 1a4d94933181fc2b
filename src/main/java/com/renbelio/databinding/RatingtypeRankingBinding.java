/*
 * Holds typed references to a rating-type layout: a root LinearLayout, two nested LinearLayouts,
 * an image view and a text view. inflate builds the tree from R.layout.ratingtype_ranking, and
 * bind then fills every reference. bind finds each child by id in a fixed order and throws on the
 * first one that is absent. The root LinearLayout appears both as the private rootView and as the
 * public main field, and the two always refer to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class RatingtypeRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutIcon;

  @NonNull
  public final LinearLayout linearLayoutSelectRatingtype;

  /**
   * main is the root itself, not a child found by id, so changes to it affect the whole layout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView textSelect;

  private RatingtypeRankingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutIcon,
      @NonNull LinearLayout linearLayoutSelectRatingtype, @NonNull LinearLayout main,
      @NonNull ImageView selectImg, @NonNull TextView textSelect) {
    this.rootView = rootView;
    this.linearLayoutIcon = linearLayoutIcon;
    this.linearLayoutSelectRatingtype = linearLayoutSelectRatingtype;
    this.main = main;
    this.selectImg = selectImg;
    this.textSelect = textSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingtypeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingtypeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params while inflating. It receives the view afterwards only
    // when attachToParent is true, in which case it must not be null.
    View root = inflater.inflate(R.layout.ratingtype_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingtypeRankingBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump to the throw with id still set to the failing
    // id. If both linear layouts and select_img are found but text_select is missing, the
    // exception names text_select.
    int id;
    missingId: {
      id = R.id.linearLayout_icon;
      LinearLayout linearLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout_select_ratingtype;
      LinearLayout linearLayoutSelectRatingtype = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectRatingtype == null) {
        break missingId;
      }

      // The cast runs after both nested layouts are found. A root of another type throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.text_select;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      // rootView and main are passed as the same object, so the constructor receives the root
      // twice.
      return new RatingtypeRankingBinding((LinearLayout) rootView, linearLayoutIcon,
          linearLayoutSelectRatingtype, main, selectImg, textSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
