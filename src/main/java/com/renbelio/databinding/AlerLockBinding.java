/*
 * Wraps the view tree of the aler_lock layout, giving typed access to five required child views
 * and the LinearLayout root. Both inflate overloads end in bind. bind looks up each child by ID
 * and builds the instance only when every lookup succeeds; otherwise it throws with the first
 * missing ID.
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

public final class AlerLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Commis;

  @NonNull
  public final LinearLayout alertTitle;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final TextView title;

  private AlerLockBinding(@NonNull LinearLayout rootView, @NonNull TextView Commis,
      @NonNull LinearLayout alertTitle, @NonNull TextView btnAgree,
      @NonNull TextView btnDisagree, @NonNull TextView title) {
    this.rootView = rootView;
    this.Commis = Commis;
    this.alertTitle = alertTitle;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root while
    // still letting parent supply layout parameters. Attaching happens below instead.
    View root = inflater.inflate(R.layout.aler_lock, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerLockBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the ID that failed. Lookups
    // stop at the first null, so if btn_agree and title are both missing, only btn_agree is
    // reported.
    missingId: {
      id = R.id.Commis;
      TextView Commis = ViewBindings.findChildViewById(rootView, id);
      if (Commis == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      LinearLayout alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AlerLockBinding((LinearLayout) rootView, Commis, alertTitle, btnAgree,
          btnDisagree, title);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
