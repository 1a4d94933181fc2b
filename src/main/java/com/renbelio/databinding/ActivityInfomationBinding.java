/*
 * Inflates or binds the activity_infomation layout and exposes its Next button and WebView as
 * final fields. inflate() always inflates the layout unattached and attaches it afterwards only
 * when asked. bind() looks up each required child and throws as soon as one is absent, naming the
 * view the layout lacks.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * Binds the activity_infomation layout: the "what's new" page and its Next button.
 */
public final class ActivityInfomationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginBtnNext;

  @NonNull
  public final WebView webView;

  private ActivityInfomationBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtnNext,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.loginBtnNext = loginBtnNext;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand makes inflate return the layout's own root,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfomationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found; a layout
    // without webView, for example, ends in an exception naming R.id.webView's resource name.
    missingId: {
      id = R.id.login_btnNext;
      Button loginBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnNext == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityInfomationBinding((LinearLayout) rootView, loginBtnNext, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
