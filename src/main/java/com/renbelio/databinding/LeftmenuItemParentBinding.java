/*
 * Gives typed access to the leftmenu_item_parent layout: two ImageViews, a nested LinearLayout and
 * a TextView under a root LinearLayout. inflate builds the tree, attaches it itself when asked,
 * and then calls bind. bind resolves the four children in the order image, image2, layout, text,
 * and returns the binding only if all four resolve. Otherwise it throws a NullPointerException
 * that names the first id it could not find. The root is returned by getRoot for placing the item
 * in a container.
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

public final class LeftmenuItemParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftmenuItemParentImage;

  @NonNull
  public final ImageView leftmenuItemParentImage2;

  @NonNull
  public final LinearLayout leftmenuItemParentLayout;

  @NonNull
  public final TextView leftmenuItemParentText;

  private LeftmenuItemParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftmenuItemParentImage, @NonNull ImageView leftmenuItemParentImage2,
      @NonNull LinearLayout leftmenuItemParentLayout, @NonNull TextView leftmenuItemParentText) {
    this.rootView = rootView;
    this.leftmenuItemParentImage = leftmenuItemParentImage;
    this.leftmenuItemParentImage2 = leftmenuItemParentImage2;
    this.leftmenuItemParentLayout = leftmenuItemParentLayout;
    this.leftmenuItemParentText = leftmenuItemParentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftmenuItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftmenuItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is this layout's root. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.leftmenu_item_parent, parent, false);
    if (attachToParent) {
      // Manual attach. A caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftmenuItemParentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming that
    // view. For example, if both images exist but leftmenu_item_parent_layout does not, id equals
    // R.id.leftmenu_item_parent_layout when the break runs.
    missingId: {
      id = R.id.leftmenu_item_parent_image;
      ImageView leftmenuItemParentImage = ViewBindings.findChildViewById(rootView, id);
      if (leftmenuItemParentImage == null) {
        break missingId;
      }

      id = R.id.leftmenu_item_parent_image2;
      ImageView leftmenuItemParentImage2 = ViewBindings.findChildViewById(rootView, id);
      if (leftmenuItemParentImage2 == null) {
        break missingId;
      }

      id = R.id.leftmenu_item_parent_layout;
      // Searches descendants of rootView; a view with this id that is the root itself would not
      // count.
      LinearLayout leftmenuItemParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftmenuItemParentLayout == null) {
        break missingId;
      }

      id = R.id.leftmenu_item_parent_text;
      TextView leftmenuItemParentText = ViewBindings.findChildViewById(rootView, id);
      if (leftmenuItemParentText == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new LeftmenuItemParentBinding((LinearLayout) rootView, leftmenuItemParentImage,
          leftmenuItemParentImage2, leftmenuItemParentLayout, leftmenuItemParentText);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
