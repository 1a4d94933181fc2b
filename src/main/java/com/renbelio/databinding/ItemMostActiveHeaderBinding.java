/*
 * Binds a header layout whose LinearLayout root holds one TextView found by id. inflate loads the
 * layout and forwards its root to bind. bind fills two fields from the root itself and one from a
 * child lookup. Because layoutMostActiveHeader and getRoot return the same object, changes made
 * through either affect the same view.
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

import com.renbelio.R;

public final class ItemMostActiveHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, never by searching among the
   * children.
   */
  @NonNull
  public final LinearLayout layoutMostActiveHeader;

  @NonNull
  public final TextView txtMostActiveHeader;

  private ItemMostActiveHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMostActiveHeader, @NonNull TextView txtMostActiveHeader) {
    this.rootView = rootView;
    this.layoutMostActiveHeader = layoutMostActiveHeader;
    this.txtMostActiveHeader = txtMostActiveHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMostActiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMostActiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets this layout's own root. A given parent contributes only
    // layout parameters until addView runs.
    View root = inflater.inflate(R.layout.item_most_active_header, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMostActiveHeaderBinding bind(@NonNull View rootView) {
    // The root view doubles as the header layout.
    LinearLayout layoutMostActiveHeader = (LinearLayout) rootView;

    int id;
    // Only one child is required. If txtMostActiveHeader is absent, control leaves the block with
    // id still set to it and reaches the exception below.
    missingId: {
      id = R.id.txtMostActiveHeader;
      TextView txtMostActiveHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMostActiveHeader == null) {
        break missingId;
      }

      return new ItemMostActiveHeaderBinding((LinearLayout) rootView, layoutMostActiveHeader,
          txtMostActiveHeader);
    }
    // The root cast happens before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException before this message can be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
