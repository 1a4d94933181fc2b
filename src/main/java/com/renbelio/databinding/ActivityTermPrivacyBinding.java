/*
 * Binds the activity_term_privacy layout, whose top view is a CoordinatorLayout, and exposes six
 * of its views, including a WebView, as public final fields. inflate produces the view tree and
 * delegates to bind. bind checks each id in turn and returns a populated object, or throws a
 * NullPointerException naming the first view it could not find. Code holding an instance can rely
 * on every field being non-null.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class ActivityTermPrivacyBinding implements ViewBinding {
  /**
   * The cast in bind means the layout's top view must be a CoordinatorLayout, or bind throws a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView barText;

  @NonNull
  public final ImageView btnclose;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPdf;

  @NonNull
  public final LinearLayout llTos;

  @NonNull
  public final WebView webviewTermprivacy;

  private ActivityTermPrivacyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView barText, @NonNull ImageView btnclose, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPdf, @NonNull LinearLayout llTos,
      @NonNull WebView webviewTermprivacy) {
    this.rootView = rootView;
    this.barText = barText;
    this.btnclose = btnclose;
    this.layoutHeader = layoutHeader;
    this.layoutPdf = layoutPdf;
    this.llTos = llTos;
    this.webviewTermprivacy = webviewTermprivacy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so that the inflated view, not the parent, is what bind receives. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_term_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still set to the absent view. The return
    // inside the block is reached only when all six views are present.
    missingId: {
      id = R.id.barText;
      TextView barText = ViewBindings.findChildViewById(rootView, id);
      if (barText == null) {
        break missingId;
      }

      id = R.id.btnclose;
      ImageView btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_pdf;
      LinearLayout layoutPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdf == null) {
        break missingId;
      }

      id = R.id.ll_tos;
      LinearLayout llTos = ViewBindings.findChildViewById(rootView, id);
      if (llTos == null) {
        break missingId;
      }

      id = R.id.webview_termprivacy;
      WebView webviewTermprivacy = ViewBindings.findChildViewById(rootView, id);
      if (webviewTermprivacy == null) {
        break missingId;
      }

      return new ActivityTermPrivacyBinding((CoordinatorLayout) rootView, barText, btnclose,
          layoutHeader, layoutPdf, llTos, webviewTermprivacy);
    }
    // getResourceName turns the stored id into its package:type/entry form. For example, a missing
    // webview_termprivacy yields a message ending in that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
