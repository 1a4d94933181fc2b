/*
 * Wraps a news list row whose root RelativeLayout is also the newsItems field, with date, time and
 * title text views found beneath it. bind casts the root, then checks the three labels in order
 * and throws naming the first one that is missing. Only when all three are present does it build
 * the binding.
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

public final class NewsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout newsItems;

  @NonNull
  public final TextView newsListDate;

  @NonNull
  public final TextView newsListTime;

  @NonNull
  public final TextView newsListTitle;

  private NewsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout newsItems, @NonNull TextView newsListDate,
      @NonNull TextView newsListTime, @NonNull TextView newsListTitle) {
    this.rootView = rootView;
    this.newsItems = newsItems;
    this.newsListDate = newsListDate;
    this.newsListTime = newsListTime;
    this.newsListTitle = newsListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type throws ClassCastException ahead of any
      // missing-label error.
      RelativeLayout newsItems = (RelativeLayout) rootView;

      id = R.id.news_list_date;
      TextView newsListDate = ViewBindings.findChildViewById(rootView, id);
      if (newsListDate == null) {
        break missingId;
      }

      // Checked between date and title, so a row missing both time and title reports only the
      // time.
      id = R.id.news_list_time;
      TextView newsListTime = ViewBindings.findChildViewById(rootView, id);
      if (newsListTime == null) {
        break missingId;
      }

      id = R.id.news_list_title;
      TextView newsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsListTitle == null) {
        break missingId;
      }

      return new NewsListItemBinding((RelativeLayout) rootView, newsItems, newsListDate,
          newsListTime, newsListTitle);
    }
    // The name is resolved through the root's Resources, so the message shows the id's full
    // resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
