/*
 * Holds typed references to a layout with a root LinearLayout, an image view, a ConstraintLayout
 * and a title text view. inflate builds the tree from R.layout.rcv_fundmore_layout and hands the
 * root to bind. bind finds the three children by id in order and throws with the resource name of
 * the first one absent.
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

public final class RcvFundmoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageApp;

  @NonNull
  public final ConstraintLayout menuFirst;

  @NonNull
  public final TextView titleFirst;

  private RcvFundmoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageApp,
      @NonNull ConstraintLayout menuFirst, @NonNull TextView titleFirst) {
    this.rootView = rootView;
    this.imageApp = imageApp;
    this.menuFirst = menuFirst;
    this.titleFirst = titleFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvFundmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvFundmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is attached to only when attachToParent is true, and it
    // must then be non-null.
    View root = inflater.inflate(R.layout.rcv_fundmore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvFundmoreLayoutBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If image_app exists but menu_first does not, the message
    // names menu_first and title_first is never looked up.
    int id;
    missingId: {
      id = R.id.image_app;
      ImageView imageApp = ViewBindings.findChildViewById(rootView, id);
      if (imageApp == null) {
        break missingId;
      }

      id = R.id.menu_first;
      // A view with this id of a type other than ConstraintLayout fails with ClassCastException
      // rather than the missing-view message.
      ConstraintLayout menuFirst = ViewBindings.findChildViewById(rootView, id);
      if (menuFirst == null) {
        break missingId;
      }

      id = R.id.title_first;
      TextView titleFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleFirst == null) {
        break missingId;
      }

      return new RcvFundmoreLayoutBinding((LinearLayout) rootView, imageApp, menuFirst, titleFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
