/*
 * Binds the aler_coming_soon layout, which has a LinearLayout root, to four typed child views:
 * alertTitle, coming, done and title. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds each child by id in that order and throws a NullPointerException naming the
 * first one that is absent. Otherwise it builds an instance whose fields stay fixed for its life.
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

public final class AlerComingSoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView coming;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView title;

  private AlerComingSoonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertTitle,
      @NonNull TextView coming, @NonNull TextView done, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.coming = coming;
    this.done = done;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only informs layout params here; it is attached on the next
    // lines only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.aler_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerComingSoonBinding bind(@NonNull View rootView) {
    // Left holding the id of whichever lookup failed, for the error message.
    int id;
    missingId: {
      id = R.id.alertTitle;
      // Looks among rootView's descendants, so a match on rootView itself would not count.
      LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.coming;
      TextView coming = ViewBindings.findChildViewById(rootView, id);
      if (coming == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout and is reached only once all four
      // children exist.
      return new AlerComingSoonBinding((LinearLayout) rootView, alertTitle, coming, done, title);
    }
    // Example: with coming absent, id is R.id.coming when the block is left, and the message names
    // it in package:id/coming form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
