/*
 * Wraps a detail-screen layout rooted in a RelativeLayout, holding a title, a back button, three
 * image views, a web view and four LinearLayout containers. inflate inflates the layout and passes
 * its root to bind. bind looks up all ten children by id in field order and stops at the first
 * missing one with a NullPointerException naming it; otherwise it hands every view to the private
 * constructor. The root is cast only after every lookup has succeeded, so a missing child is
 * reported before a wrong root type.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class NewsDetailBinding implements ViewBinding {
  /**
   * None of the public fields refers to this root; it is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearshare;

  @NonNull
  public final Button newsDetailBack;

  @NonNull
  public final ImageView newsDetailFb;

  @NonNull
  public final ImageView newsDetailSound;

  @NonNull
  public final TextView newsDetailTitle;

  @NonNull
  public final ImageView newsDetailTwis;

  @NonNull
  public final WebView newsDetailWebview;

  /**
   * Private, so a binding exists only after bind has confirmed all ten child views are present.
   */
  private NewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearshare,
      @NonNull Button newsDetailBack, @NonNull ImageView newsDetailFb,
      @NonNull ImageView newsDetailSound, @NonNull TextView newsDetailTitle,
      @NonNull ImageView newsDetailTwis, @NonNull WebView newsDetailWebview) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearshare = linearshare;
    this.newsDetailBack = newsDetailBack;
    this.newsDetailFb = newsDetailFb;
    this.newsDetailSound = newsDetailSound;
    this.newsDetailTitle = newsDetailTitle;
    this.newsDetailTwis = newsDetailTwis;
    this.newsDetailWebview = newsDetailWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent for its layout params but is told not to attach, so it returns
   * the inflated root; when attachToParent is true the root is added here, and parent must then be
   * non-null.
   */
  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Each assignment to id comes before its lookup, so at any break id names exactly the view
    // that was not found.
    missingId: {
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearshare;
      LinearLayout linearshare = ViewBindings.findChildViewById(rootView, id);
      if (linearshare == null) {
        break missingId;
      }

      id = R.id.news_detail_back;
      Button newsDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailBack == null) {
        break missingId;
      }

      id = R.id.news_detail_fb;
      ImageView newsDetailFb = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailFb == null) {
        break missingId;
      }

      id = R.id.news_detail_sound;
      ImageView newsDetailSound = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailSound == null) {
        break missingId;
      }

      id = R.id.news_detail_title;
      TextView newsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailTitle == null) {
        break missingId;
      }

      id = R.id.news_detail_twis;
      ImageView newsDetailTwis = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailTwis == null) {
        break missingId;
      }

      id = R.id.news_detail_webview;
      WebView newsDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailWebview == null) {
        break missingId;
      }

      // This RelativeLayout cast is the only type check on the root, and it throws
      // ClassCastException if the layout's root is some other kind of view.
      return new NewsDetailBinding((RelativeLayout) rootView, linearLayout5, linearLayout7,
          linearLayout8, linearshare, newsDetailBack, newsDetailFb, newsDetailSound, newsDetailTitle,
          newsDetailTwis, newsDetailWebview);
    }
    // For example, if news_detail_webview is absent, the nine earlier lookups pass and the message
    // ends with the resource name of R.id.news_detail_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
