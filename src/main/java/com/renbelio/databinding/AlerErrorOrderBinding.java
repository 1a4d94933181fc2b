/*
 * Binds the aler_error_order layout, which has a LinearLayout root, to the four child views
 * alertTitle, done, orderError and title. Inflating goes through inflate, which passes the new
 * root to bind. bind resolves the children by id in that order and either returns a complete
 * binding or throws a NullPointerException naming the first absent id.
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

public final class AlerErrorOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView orderError;

  @NonNull
  public final TextView title;

  private AlerErrorOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertTitle,
      @NonNull TextView done, @NonNull TextView orderError, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.done = done;
    this.orderError = orderError;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerErrorOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a root that is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerErrorOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is the separate step below,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.aler_error_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerErrorOrderBinding bind(@NonNull View rootView) {
    // Keeps the most recent lookup id, which becomes the reported name when a lookup fails.
    int id;
    missingId: {
      id = R.id.alertTitle;
      // Only descendants of rootView are searched; null means no view with this id exists below
      // the root.
      LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.orderError;
      TextView orderError = ViewBindings.findChildViewById(rootView, id);
      if (orderError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only on success, so a non-LinearLayout root surfaces as a
      // ClassCastException rather than the missing-view message.
      return new AlerErrorOrderBinding((LinearLayout) rootView, alertTitle, done, orderError,
          title);
    }
    // Example: with orderError absent, the alertTitle and done lookups pass, id stays
    // R.id.orderError, and the message reports it as package:id/orderError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
