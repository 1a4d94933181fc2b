/*
 * Holds typed references to a layout with a root LinearLayout, two image views, a ConstraintLayout
 * and a title text view. inflate builds the tree from R.layout.rcv_fragment_layout and passes the
 * root to bind. bind looks each child up by id and fails with the resource name of the first child
 * it cannot find. The root itself is exposed only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class RcvFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageApp;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ConstraintLayout menuFirst;

  @NonNull
  public final TextView titleFirst;

  private RcvFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageApp,
      @NonNull ImageView imageView1, @NonNull ConstraintLayout menuFirst,
      @NonNull TextView titleFirst) {
    this.rootView = rootView;
    this.imageApp = imageApp;
    this.imageView1 = imageView1;
    this.menuFirst = menuFirst;
    this.titleFirst = titleFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rcv_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvFragmentLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in the order image_app, image_View1, menu_first, title_first. id keeps the one
    // being tried, so a missing image_View1 produces a message naming image_View1, and the
    // remaining two are skipped.
    int id;
    missingId: {
      id = R.id.image_app;
      ImageView imageApp = ViewBindings.findChildViewById(rootView, id);
      if (imageApp == null) {
        break missingId;
      }

      id = R.id.image_View1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.menu_first;
      // The lookup's return type is inferred from this assignment. A view with this id that is not
      // a ConstraintLayout throws ClassCastException instead of being reported as missing.
      ConstraintLayout menuFirst = ViewBindings.findChildViewById(rootView, id);
      if (menuFirst == null) {
        break missingId;
      }

      id = R.id.title_first;
      TextView titleFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleFirst == null) {
        break missingId;
      }

      // The root is cast last. A non-LinearLayout root fails only after all four children have
      // been found.
      return new RcvFragmentLayoutBinding((LinearLayout) rootView, imageApp, imageView1, menuFirst,
          titleFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
