/*
 * Binds the ann_listview_layout layout: a RelativeLayout root, three required TextViews and two
 * optional containers. inflate creates the tree and passes it to bind. bind first requires
 * ann_list_date, ann_list_title and ann_tvReadMore, throwing with the first missing one's resource
 * name. It then looks up linearLayout9 and relativeLayout5 without checking them, so the layout
 * can omit those two and binding still succeeds.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class AnnListviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView annListDate;

  @NonNull
  public final TextView annListTitle;

  @NonNull
  public final TextView annTvReadMore;

  /**
   * Null when the inflated tree has no view with this id; callers must check it before use.
   */
  @Nullable
  public final LinearLayout linearLayout9;

  /**
   * Like linearLayout9, this may be null and should be read only after a null check.
   */
  @Nullable
  public final RelativeLayout relativeLayout5;

  private AnnListviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView annListDate, @NonNull TextView annListTitle,
      @NonNull TextView annTvReadMore, @Nullable LinearLayout linearLayout9,
      @Nullable RelativeLayout relativeLayout5) {
    this.rootView = rootView;
    this.annListDate = annListDate;
    this.annListTitle = annListTitle;
    this.annTvReadMore = annTvReadMore;
    this.linearLayout9 = linearLayout9;
    this.relativeLayout5 = relativeLayout5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnListviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnListviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ann_listview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnListviewLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.ann_list_date;
      TextView annListDate = ViewBindings.findChildViewById(rootView, id);
      if (annListDate == null) {
        break missingId;
      }

      id = R.id.ann_list_title;
      TextView annListTitle = ViewBindings.findChildViewById(rootView, id);
      if (annListTitle == null) {
        break missingId;
      }

      id = R.id.ann_tvReadMore;
      TextView annTvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (annTvReadMore == null) {
        break missingId;
      }

      // These two views are optional and may be null.
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, R.id.linearLayout9);

      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout5);

      // The cast requires the bound view to be a RelativeLayout, matching the type getRoot
      // returns.
      return new AnnListviewLayoutBinding((RelativeLayout) rootView, annListDate, annListTitle,
          annTvReadMore, linearLayout9, relativeLayout5);
    }
    // For example, a tree with ann_list_date but no ann_list_title breaks at the second check. id
    // is then ann_list_title, so the message names it, and ann_tvReadMore is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
