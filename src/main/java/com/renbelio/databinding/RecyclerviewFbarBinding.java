/*
 * Holds typed references to a layout with a root LinearLayout, a RecyclerView and two text views.
 * inflate builds the tree from R.layout.recyclerview_fbar and bind resolves the three children by
 * id. A missing child makes bind throw with its resource name, so a returned binding never holds a
 * null view.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class RecyclerviewFbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fDetailRcv;

  @NonNull
  public final TextView fStatus;

  @NonNull
  public final TextView fTopic;

  private RecyclerviewFbarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fDetailRcv, @NonNull TextView fStatus, @NonNull TextView fTopic) {
    this.rootView = rootView;
    this.fDetailRcv = fDetailRcv;
    this.fStatus = fStatus;
    this.fTopic = fTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewFbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the result for bind. The later addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_fbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFbarBinding bind(@NonNull View rootView) {
    // The order of lookups is fDetailRcv, fStatus, then fTopic. If fStatus is absent, the
    // exception names fStatus and fTopic is never searched.
    int id;
    missingId: {
      id = R.id.fDetailRcv;
      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // being reported missing.
      RecyclerView fDetailRcv = ViewBindings.findChildViewById(rootView, id);
      if (fDetailRcv == null) {
        break missingId;
      }

      id = R.id.fStatus;
      TextView fStatus = ViewBindings.findChildViewById(rootView, id);
      if (fStatus == null) {
        break missingId;
      }

      id = R.id.fTopic;
      TextView fTopic = ViewBindings.findChildViewById(rootView, id);
      if (fTopic == null) {
        break missingId;
      }

      return new RecyclerviewFbarBinding((LinearLayout) rootView, fDetailRcv, fStatus, fTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
