/*
 * Wraps a video list row rooted in a RelativeLayout, with one image view and one title label.
 * inflate creates the view tree and calls bind, which looks up the image and then the label and
 * throws with the name of the first one that is missing. The root is cast only after both views
 * are found.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class NewsItemsListvideoBinding implements ViewBinding {
  /**
   * Not exposed as a public field; callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newsItemsListvideoImgview;

  @NonNull
  public final TextView newsItemsListvideoLblTitle;

  private NewsItemsListvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView newsItemsListvideoImgview,
      @NonNull TextView newsItemsListvideoLblTitle) {
    this.rootView = rootView;
    this.newsItemsListvideoImgview = newsItemsListvideoImgview;
    this.newsItemsListvideoLblTitle = newsItemsListvideoLblTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemsListvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets its layout params apply to the root, while attaching happens
   * separately and only on request; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static NewsItemsListvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_items_listvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemsListvideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.news_items_listvideo_imgview;
      ImageView newsItemsListvideoImgview = ViewBindings.findChildViewById(rootView, id);
      if (newsItemsListvideoImgview == null) {
        break missingId;
      }

      id = R.id.news_items_listvideo_lbl_title;
      TextView newsItemsListvideoLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsItemsListvideoLblTitle == null) {
        break missingId;
      }

      return new NewsItemsListvideoBinding((RelativeLayout) rootView, newsItemsListvideoImgview,
          newsItemsListvideoLblTitle);
    }
    // id holds the image's id if the image is missing, and the label's id otherwise, since the
    // label is looked up only once the image is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
