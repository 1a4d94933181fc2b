/*
 * Binds the fragment_hover_slide layout, a FrameLayout root with two required children,
 * imageView18 and textView93. inflate builds the tree and passes its root to bind. bind looks up
 * both ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentHoverSlideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final TextView textView93;

  private FragmentHoverSlideBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView18,
      @NonNull TextView textView93) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.textView93 = textView93;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoverSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoverSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root and only uses parent for its layout params;
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_hover_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoverSlideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If imageView18 is missing, textView93 is never looked up and id still holds R.id.imageView18
    // when the throw is reached.
    missingId: {
      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, throwing ClassCastException for any other root type.
      return new FragmentHoverSlideBinding((FrameLayout) rootView, imageView18, textView93);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
