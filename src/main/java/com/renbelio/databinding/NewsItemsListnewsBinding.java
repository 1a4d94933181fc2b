/*
 * Wraps a news list row whose root RelativeLayout is also the newsItems field, with date and title
 * text views found beneath it. bind casts the root first, then looks up the two labels in order.
 * It throws with the name of the first label that is absent, and otherwise returns the binding.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class NewsItemsListnewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout newsItems;

  @NonNull
  public final TextView newsListDate;

  @NonNull
  public final TextView newsListTitle;

  private NewsItemsListnewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout newsItems, @NonNull TextView newsListDate,
      @NonNull TextView newsListTitle) {
    this.rootView = rootView;
    this.newsItems = newsItems;
    this.newsListDate = newsListDate;
    this.newsListTitle = newsListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemsListnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemsListnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent.
    View root = inflater.inflate(R.layout.news_items_listnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemsListnewsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing label is checked.
      RelativeLayout newsItems = (RelativeLayout) rootView;

      id = R.id.news_list_date;
      TextView newsListDate = ViewBindings.findChildViewById(rootView, id);
      if (newsListDate == null) {
        break missingId;
      }

      id = R.id.news_list_title;
      TextView newsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsListTitle == null) {
        break missingId;
      }

      return new NewsItemsListnewsBinding((RelativeLayout) rootView, newsItems, newsListDate,
          newsListTitle);
    }
    // If news_list_date is missing, the title lookup never runs and only the date's resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
