/*
 * Binds the activity_user_trial layout and holds four of its views: a LoginButton, two
 * LinearLayouts and a WebView, all under a CoordinatorLayout root. inflate builds the view tree
 * and delegates to bind. bind looks up each id in turn and returns a complete object, or throws a
 * NullPointerException naming the first id not found.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;
import com.facebook.login.widget.LoginButton;

public final class ActivityUserTrialBinding implements ViewBinding {
  /**
   * The cast in bind requires this top view to be a CoordinatorLayout. getRoot hands it back to
   * callers.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoginButton btnTrialLoginFB;

  @NonNull
  public final LinearLayout scanLayoutLl;

  @NonNull
  public final LinearLayout scanWebLayout;

  @NonNull
  public final WebView webtrial;

  private ActivityUserTrialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoginButton btnTrialLoginFB, @NonNull LinearLayout scanLayoutLl,
      @NonNull LinearLayout scanWebLayout, @NonNull WebView webtrial) {
    this.rootView = rootView;
    this.btnTrialLoginFB = btnTrialLoginFB;
    this.scanLayoutLl = scanLayoutLl;
    this.scanWebLayout = scanWebLayout;
    this.webtrial = webtrial;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the inflated view itself. Attaching
    // then happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTrialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.btnTrialLoginFB;
      // The result type is taken from this assignment. A view with this id that is not a
      // LoginButton raises a ClassCastException instead of the missing-view error.
      LoginButton btnTrialLoginFB = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialLoginFB == null) {
        break missingId;
      }

      id = R.id.scan_layout_ll;
      LinearLayout scanLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (scanLayoutLl == null) {
        break missingId;
      }

      id = R.id.scan_web_layout;
      LinearLayout scanWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanWebLayout == null) {
        break missingId;
      }

      id = R.id.webtrial;
      WebView webtrial = ViewBindings.findChildViewById(rootView, id);
      if (webtrial == null) {
        break missingId;
      }

      return new ActivityUserTrialBinding((CoordinatorLayout) rootView, btnTrialLoginFB,
          scanLayoutLl, scanWebLayout, webtrial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
