/*
 * Binds an item layout with a LinearLayout root that holds a ConstraintLayout and a TextView, both
 * required. inflate loads the layout and passes its root to bind. bind looks up menu_first and
 * then text_select_asset, and builds the binding only when both are found. Otherwise it throws
 * with the missing id's full resource name.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class ItemSelectAssetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout menuFirst;

  @NonNull
  public final TextView textSelectAsset;

  private ItemSelectAssetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout menuFirst, @NonNull TextView textSelectAsset) {
    this.rootView = rootView;
    this.menuFirst = menuFirst;
    this.textSelectAsset = textSelectAsset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this item's own root. A non-null parent only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.item_select_asset, parent, false);
    // Attaching needs a parent; true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If menu_first is missing, the text lookup never runs. The error then names menu_first even
    // when both views are absent.
    missingId: {
      id = R.id.menu_first;
      ConstraintLayout menuFirst = ViewBindings.findChildViewById(rootView, id);
      if (menuFirst == null) {
        break missingId;
      }

      id = R.id.text_select_asset;
      TextView textSelectAsset = ViewBindings.findChildViewById(rootView, id);
      if (textSelectAsset == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException despite
      // both lookups succeeding.
      return new ItemSelectAssetBinding((LinearLayout) rootView, menuFirst, textSelectAsset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
