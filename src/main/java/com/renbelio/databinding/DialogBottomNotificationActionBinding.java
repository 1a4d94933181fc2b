/*
 * Binds the dialog_bottom_notification_action layout, a LinearLayout root with four LinearLayout
 * children looked up by ID. inflate creates the root and passes it to bind, which resolves the
 * four children in field order. bind stops at the first child that is absent and throws with its
 * resource name, so a returned binding always holds all four.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class DialogBottomNotificationActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from ID camera_add_btn; deleteBtn and galleryAddBtn likewise come from underscored IDs,
   * while the ID for cancelAttachment already matches the field name.
   */
  @NonNull
  public final LinearLayout cameraAddBtn;

  @NonNull
  public final LinearLayout cancelAttachment;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final LinearLayout galleryAddBtn;

  private DialogBottomNotificationActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraAddBtn, @NonNull LinearLayout cancelAttachment,
      @NonNull LinearLayout deleteBtn, @NonNull LinearLayout galleryAddBtn) {
    this.rootView = rootView;
    this.cameraAddBtn = cameraAddBtn;
    this.cancelAttachment = cancelAttachment;
    this.deleteBtn = deleteBtn;
    this.galleryAddBtn = galleryAddBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomNotificationActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomNotificationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_notification_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomNotificationActionBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the code after the block can report it.
    int id;
    missingId: {
      id = R.id.camera_add_btn;
      LinearLayout cameraAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraAddBtn == null) {
        break missingId;
      }

      id = R.id.cancelAttachment;
      LinearLayout cancelAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cancelAttachment == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.gallery_add_btn;
      LinearLayout galleryAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryAddBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to LinearLayout here, after
      // the children were found.
      return new DialogBottomNotificationActionBinding((LinearLayout) rootView, cameraAddBtn,
          cancelAttachment, deleteBtn, galleryAddBtn);
    }
    // Example: if delete_btn is absent, the two earlier lookups pass, id holds R.id.delete_btn,
    // and the message ends with id/delete_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
