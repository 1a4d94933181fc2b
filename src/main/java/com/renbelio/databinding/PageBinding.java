/*
 * Gives typed access to the page layout: a LinearLayout root holding an ImageButton and two
 * TextViews. inflate produces the tree and passes its root to bind. bind resolves image_news,
 * news_detail and symbol_news in that order and builds the binding or throws, naming the first
 * missing id.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class PageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageNews;

  @NonNull
  public final TextView newsDetail;

  @NonNull
  public final TextView symbolNews;

  private PageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageNews,
      @NonNull TextView newsDetail, @NonNull TextView symbolNews) {
    this.rootView = rootView;
    this.imageNews = imageNews;
    this.newsDetail = newsDetail;
    this.symbolNews = symbolNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.page, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null from any lookup skips the constructor. With image_news missing, id is R.id.image_news
    // and neither later lookup runs.
    missingId: {
      id = R.id.image_news;
      ImageButton imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.news_detail;
      TextView newsDetail = ViewBindings.findChildViewById(rootView, id);
      if (newsDetail == null) {
        break missingId;
      }

      id = R.id.symbol_news;
      TextView symbolNews = ViewBindings.findChildViewById(rootView, id);
      if (symbolNews == null) {
        break missingId;
      }

      return new PageBinding((LinearLayout) rootView, imageNews, newsDetail, symbolNews);
    }
    // id is the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
