/*
 * Binds the splashscreen layout, a RelativeLayout root with one ImageView and two TextViews, to
 * typed non-null fields. inflate inflates the layout without attaching it, attaches it only on
 * request, and calls bind. bind requires all three children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class SplashscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView sphTextBottom;

  @NonNull
  public final TextView sphTextTop;

  private SplashscreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView3,
      @NonNull TextView sphTextBottom, @NonNull TextView sphTextTop) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.sphTextBottom = sphTextBottom;
    this.sphTextTop = sphTextTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens in the next step. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order imageView3, sph_text_bottom, sph_text_top. If several are
      // missing, the message reports the earliest, for example imageView3.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.sph_text_bottom;
      TextView sphTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (sphTextBottom == null) {
        break missingId;
      }

      id = R.id.sph_text_top;
      TextView sphTextTop = ViewBindings.findChildViewById(rootView, id);
      if (sphTextTop == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root cast fails if the layout's
      // top view is not a RelativeLayout.
      return new SplashscreenBinding((RelativeLayout) rootView, imageView3, sphTextBottom,
          sphTextTop);
    }
    // Converts the last id assigned, the one whose lookup returned null, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
