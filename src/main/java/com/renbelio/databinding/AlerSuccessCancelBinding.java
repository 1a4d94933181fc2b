/*
 * Binds the aler_success_cancel layout, whose LinearLayout root holds one LinearLayout and three
 * TextView children found by ID. Both inflate overloads create the tree and defer to bind, which
 * returns an instance only once all four lookups succeed.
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

public final class AlerSuccessCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView title;

  private AlerSuccessCancelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertTitle, @NonNull TextView done, @NonNull TextView textCancel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.done = done;
    this.textCancel = textCancel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerSuccessCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerSuccessCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, for bind
    // to search and cast.
    View root = inflater.inflate(R.layout.aler_success_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerSuccessCancelBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends this block with id set to that ID. If text_cancel is missing,
    // title is never looked up and the message names text_cancel.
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

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here after all children were
      // found.
      return new AlerSuccessCancelBinding((LinearLayout) rootView, alertTitle, done, textCancel,
          title);
    }
    // Only reached through a break above, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
