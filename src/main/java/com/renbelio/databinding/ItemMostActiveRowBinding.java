/*
 * Binds a row layout with a LinearLayout root containing an ImageView and a TextView, both of
 * which must exist. inflate loads the layout and passes its root to bind. bind looks up the two
 * children in a fixed order and builds the binding only if both are found; otherwise it throws
 * naming the first one missing.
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

public final class ItemMostActiveRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMostActiveSelect;

  @NonNull
  public final TextView lbMostActive;

  private ItemMostActiveRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMostActiveSelect, @NonNull TextView lbMostActive) {
    this.rootView = rootView;
    this.imgMostActiveSelect = imgMostActiveSelect;
    this.lbMostActive = lbMostActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMostActiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMostActiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_most_active_row, parent, false);
    // attachToRoot was false above, so root is this row's own view. A true flag with a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMostActiveRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The image is looked up first. If both children are missing, the message names only
    // imgMostActiveSelect, because the block is left at the first failure.
    missingId: {
      id = R.id.imgMostActiveSelect;
      ImageView imgMostActiveSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgMostActiveSelect == null) {
        break missingId;
      }

      id = R.id.lbMostActive;
      TextView lbMostActive = ViewBindings.findChildViewById(rootView, id);
      if (lbMostActive == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other view type throws ClassCastException even
      // though both children were found.
      return new ItemMostActiveRowBinding((LinearLayout) rootView, imgMostActiveSelect,
          lbMostActive);
    }
    // id holds whichever lookup failed. getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
