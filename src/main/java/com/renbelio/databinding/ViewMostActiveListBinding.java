/*
 * Binds view_most_active_list, a LinearLayout root with a NonScrollListView and a title TextView,
 * to typed non-null fields. inflate inflates the layout detached, attaches it when asked, and
 * passes the root to bind. bind looks up both children by id and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.CustomView.NonScrollListView;
import com.renbelio.R;

public final class ViewMostActiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonScrollListView lstMylistView;

  @NonNull
  public final TextView txtMylistViewTitle;

  private ViewMostActiveListBinding(@NonNull LinearLayout rootView,
      @NonNull NonScrollListView lstMylistView, @NonNull TextView txtMylistViewTitle) {
    this.rootView = rootView;
    this.lstMylistView = lstMylistView;
    this.txtMylistViewTitle = txtMylistViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMostActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMostActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_most_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMostActiveListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list is checked before the title, so if both are missing the error names
      // lstMylistView.
      id = R.id.lstMylistView;
      NonScrollListView lstMylistView = ViewBindings.findChildViewById(rootView, id);
      if (lstMylistView == null) {
        break missingId;
      }

      id = R.id.txtMylistViewTitle;
      TextView txtMylistViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMylistViewTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a LinearLayout throws
      // ClassCastException here.
      return new ViewMostActiveListBinding((LinearLayout) rootView, lstMylistView,
          txtMylistViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
