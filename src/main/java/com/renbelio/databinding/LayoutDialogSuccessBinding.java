/*
 * Gives typed access to layout_dialog_success: a LinearLayout root with the image_success
 * ImageView and the text_success and textView86 TextViews. The inflate overloads inflate the
 * layout and call bind. bind looks up the three children in order and builds the binding when all
 * are present; otherwise it throws a NullPointerException naming the first one missing.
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

public final class LayoutDialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSuccess;

  @NonNull
  public final TextView textSuccess;

  @NonNull
  public final TextView textView86;

  private LayoutDialogSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSuccess, @NonNull TextView textSuccess,
      @NonNull TextView textView86) {
    this.rootView = rootView;
    this.imageSuccess = imageSuccess;
    this.textSuccess = textSuccess;
    this.textView86 = textView86;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root that bind casts; a
    // non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.layout_dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns a generic type inferred from each local variable. A view with a
    // matching id but a different class therefore fails with ClassCastException at the assignment
    // rather than taking the break.
    missingId: {
      id = R.id.image_success;
      ImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.text_success;
      TextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      // Only reached when image_success, text_success and textView86 were all found.
      return new LayoutDialogSuccessBinding((LinearLayout) rootView, imageSuccess, textSuccess,
          textView86);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
