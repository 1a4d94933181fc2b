/*
 * Binds the aler_trial_limit_page layout to typed references: a LinearLayout root and four
 * required TextViews. inflate creates the tree and delegates to bind, and callers that already
 * hold the tree call bind themselves. bind checks aler_login, aler_open_account, alertTitle and
 * done in that order. Because id is updated before each lookup, the exception names the first view
 * that is absent.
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

public final class AlerTrialLimitPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alerLogin;

  @NonNull
  public final TextView alerOpenAccount;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView done;

  /**
   * Reached only from bind after every argument has been found, so the public fields are never
   * null.
   */
  private AlerTrialLimitPageBinding(@NonNull LinearLayout rootView, @NonNull TextView alerLogin,
      @NonNull TextView alerOpenAccount, @NonNull TextView alertTitle, @NonNull TextView done) {
    this.rootView = rootView;
    this.alerLogin = alerLogin;
    this.alerOpenAccount = alerOpenAccount;
    this.alertTitle = alertTitle;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerTrialLimitPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerTrialLimitPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aler_trial_limit_page, parent, false);
    if (attachToParent) {
      // The root is added after inflation rather than by the inflater, so the returned binding
      // wraps the same root whether or not it was attached. This requires a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerTrialLimitPageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.aler_login;
      TextView alerLogin = ViewBindings.findChildViewById(rootView, id);
      if (alerLogin == null) {
        break missingId;
      }

      id = R.id.aler_open_account;
      TextView alerOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (alerOpenAccount == null) {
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

      return new AlerTrialLimitPageBinding((LinearLayout) rootView, alerLogin, alerOpenAccount,
          alertTitle, done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
