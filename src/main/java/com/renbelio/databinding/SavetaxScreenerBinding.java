/*
 * Binds the savetax_screener layout. inflate builds the tree and passes its root to bind, which
 * finds two LinearLayouts, an ImageView and a TextView by id. bind also exposes the root a second
 * time as the field main. Lookups run in a fixed order, and the first missing child ends bind with
 * a NullPointerException naming its resource; otherwise the private constructor stores all views.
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

public final class SavetaxScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutIcon;

  @NonNull
  public final LinearLayout linearLayoutSelectRatingtype;

  /**
   * The same object as rootView. bind assigns the cast root here instead of searching for it, so
   * this field can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView textSelect;

  private SavetaxScreenerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutIcon, @NonNull LinearLayout linearLayoutSelectRatingtype,
      @NonNull LinearLayout main, @NonNull ImageView selectImg, @NonNull TextView textSelect) {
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
  public static SavetaxScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavetaxScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching is done below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.savetax_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavetaxScreenerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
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

      // Taking the root as main involves no lookup and cannot trigger a break. A root that is not
      // a LinearLayout throws ClassCastException here, before the last two lookups run.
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

      return new SavetaxScreenerBinding((LinearLayout) rootView, linearLayoutIcon,
          linearLayoutSelectRatingtype, main, selectImg, textSelect);
    }
    // id holds the lookup that failed. The main step never sets id, so the message names one of
    // the four searched children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
