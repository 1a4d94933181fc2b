/*
 * Binds the leftmenu_item_child layout: a root LinearLayout holding an ImageView, a TextView and a
 * nested LinearLayout, exposed as final fields. inflate creates the tree without letting the
 * inflater attach it, adds it to the parent only on request, and then passes it to bind. bind
 * looks up the three children in order and throws on the first one it cannot find, so an instance
 * exists only when all three views are present.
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

public final class LeftmenuItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftmenuItemChildImage;

  @NonNull
  public final TextView leftmenuItemChildText;

  @NonNull
  public final LinearLayout leftmenuItemParentLayoutChild;

  private LeftmenuItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftmenuItemChildImage, @NonNull TextView leftmenuItemChildText,
      @NonNull LinearLayout leftmenuItemParentLayoutChild) {
    this.rootView = rootView;
    this.leftmenuItemChildImage = leftmenuItemChildImage;
    this.leftmenuItemChildText = leftmenuItemChildText;
    this.leftmenuItemParentLayoutChild = leftmenuItemParentLayoutChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftmenuItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the new root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftmenuItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the returned view is the layout root, which bind
    // needs in order to search the right tree.
    View root = inflater.inflate(R.layout.leftmenu_item_child, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftmenuItemChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so only the first missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.leftmenu_item_child_image;
      ImageView leftmenuItemChildImage = ViewBindings.findChildViewById(rootView, id);
      if (leftmenuItemChildImage == null) {
        break missingId;
      }

      id = R.id.leftmenu_item_child_text;
      TextView leftmenuItemChildText = ViewBindings.findChildViewById(rootView, id);
      if (leftmenuItemChildText == null) {
        break missingId;
      }

      id = R.id.leftmenu_item_parent_layout_child;
      // The search covers the root's descendants, so this nested layout has to be a separate view
      // under the root, not the root itself.
      LinearLayout leftmenuItemParentLayoutChild = ViewBindings.findChildViewById(rootView, id);
      if (leftmenuItemParentLayoutChild == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new LeftmenuItemChildBinding((LinearLayout) rootView, leftmenuItemChildImage,
          leftmenuItemChildText, leftmenuItemParentLayoutChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
