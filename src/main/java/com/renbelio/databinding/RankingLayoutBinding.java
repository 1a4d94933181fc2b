/*
 * Holds typed references to a ranking layout: a root LinearLayout, a plain View, an image view, a
 * nested LinearLayout and a text view. inflate builds the tree from R.layout.ranking_layout, and
 * bind resolves the children by id in a fixed order. If a child is absent, bind throws an
 * exception carrying that id's resource name. The root is exposed twice, through getRoot and
 * through the public main field.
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

public final class RankingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineSub;

  /**
   * This is the same object as rootView. bind takes it from the root directly instead of searching
   * for it, because the child lookup only looks at descendants and never matches the root itself.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView rankingImage;

  @NonNull
  public final LinearLayout rankingLinear;

  @NonNull
  public final TextView textRamking;

  private RankingLayoutBinding(@NonNull LinearLayout rootView, @NonNull View lineSub,
      @NonNull LinearLayout main, @NonNull ImageView rankingImage,
      @NonNull LinearLayout rankingLinear, @NonNull TextView textRamking) {
    this.rootView = rootView;
    this.lineSub = lineSub;
    this.main = main;
    this.rankingImage = rankingImage;
    this.rankingLinear = rankingLinear;
    this.textRamking = textRamking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, and bind casts that
    // root to LinearLayout. Adding the view to parent afterwards needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so the exception names the first missing child. For
    // example, if line_sub and ranking_image are present but ranking_linear is absent, the message
    // names ranking_linear and text_ramking is not searched.
    int id;
    missingId: {
      id = R.id.line_sub;
      View lineSub = ViewBindings.findChildViewById(rootView, id);
      if (lineSub == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after line_sub has
      // already been found but before ranking_image is searched.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.ranking_image;
      ImageView rankingImage = ViewBindings.findChildViewById(rootView, id);
      if (rankingImage == null) {
        break missingId;
      }

      id = R.id.ranking_linear;
      LinearLayout rankingLinear = ViewBindings.findChildViewById(rootView, id);
      if (rankingLinear == null) {
        break missingId;
      }

      id = R.id.text_ramking;
      TextView textRamking = ViewBindings.findChildViewById(rootView, id);
      if (textRamking == null) {
        break missingId;
      }

      return new RankingLayoutBinding((LinearLayout) rootView, lineSub, main, rankingImage,
          rankingLinear, textRamking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
