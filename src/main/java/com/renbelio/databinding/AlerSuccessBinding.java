/*
 * Binds the aler_success layout, holding its LinearLayout root with one LinearLayout and three
 * TextView children. inflate builds the tree and calls bind. bind finds each child by ID and
 * creates the binding only when none is missing; otherwise it throws with the missing ID's
 * resource name.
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

public final class AlerSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView orderSuccess;

  @NonNull
  public final TextView title;

  private AlerSuccessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertTitle,
      @NonNull TextView done, @NonNull TextView orderSuccess, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.done = done;
    this.orderSuccess = orderSuccess;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the view returned is the layout root that bind expects, and
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.aler_success, parent, false);
    // Requires a non-null parent whenever true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the error path. With orderSuccess absent, id holds
    // orderSuccess and the exception names it, even if title is also missing.
    missingId: {
      id = R.id.alertTitle;
      LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.orderSuccess;
      TextView orderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccess == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new AlerSuccessBinding((LinearLayout) rootView, alertTitle, done, orderSuccess,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
