/*
 * Binds the aler_trial_limit_favorite layout to typed references: a LinearLayout root and three
 * required TextViews. Either inflate call builds the view tree and passes it to bind, and bind can
 * also be called on a tree the caller already holds. The constructor is private, so bind is the
 * only way an instance is made. bind looks up each view by id in a fixed order and throws with the
 * resource name of the first one missing.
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

public final class AlerTrialLimitFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alerUnder;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView done;

  /**
   * Private, so every instance comes from bind with all three views already found and non-null.
   */
  private AlerTrialLimitFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alerUnder, @NonNull TextView alertTitle, @NonNull TextView done) {
    this.rootView = rootView;
    this.alerUnder = alerUnder;
    this.alertTitle = alertTitle;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerTrialLimitFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerTrialLimitFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done below by hand,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.aler_trial_limit_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerTrialLimitFavoriteBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.aler_under;
      TextView alerUnder = ViewBindings.findChildViewById(rootView, id);
      if (alerUnder == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's root LinearLayout; a view of another type
      // fails here with a ClassCastException.
      return new AlerTrialLimitFavoriteBinding((LinearLayout) rootView, alerUnder, alertTitle,
          done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
