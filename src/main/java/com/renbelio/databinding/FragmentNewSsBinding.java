/*
 * Binds the fragment_new_ss layout, rooted at a RelativeLayout, to two TextViews and a
 * RecyclerView found by id. inflate builds the tree and optionally attaches it before calling
 * bind. bind looks up datetime, news_lbl_notfound and news_listnewss in that order and stops at
 * the first one missing, so an instance exists only when all three are present.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentNewSsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView newsLblNotfound;

  @NonNull
  public final RecyclerView newsListnewss;

  private FragmentNewSsBinding(@NonNull RelativeLayout rootView, @NonNull TextView datetime,
      @NonNull TextView newsLblNotfound, @NonNull RecyclerView newsListnewss) {
    this.rootView = rootView;
    this.datetime = datetime;
    this.newsLblNotfound = newsLblNotfound;
    this.newsListnewss = newsListnewss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so the root keeps no
    // container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_ss, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent. The root is added
      // before bind runs, so a missing id throws with it already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If only news_listnewss is missing, the first two lookups succeed and the exception names
      // it. If datetime is missing, the later ids are not looked up at all.
      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.news_lbl_notfound;
      TextView newsLblNotfound = ViewBindings.findChildViewById(rootView, id);
      if (newsLblNotfound == null) {
        break missingId;
      }

      id = R.id.news_listnewss;
      RecyclerView newsListnewss = ViewBindings.findChildViewById(rootView, id);
      if (newsListnewss == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new FragmentNewSsBinding((RelativeLayout) rootView, datetime, newsLblNotfound,
          newsListnewss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
