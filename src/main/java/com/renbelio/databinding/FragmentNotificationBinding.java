/*
 * Binds the fragment_notification layout, rooted at a LinearLayout, to an ImageView, a
 * LinearLayout, a TextView and a WebView found by id. Both inflate overloads inflate the layout,
 * optionally add it to parent and delegate to bind. bind either returns an instance holding all
 * four views or throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, and distinct from the child held in
   * linearLayoutScan.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backpageBtn;

  @NonNull
  public final LinearLayout linearLayoutScan;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final WebView webViewNotification;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backpageBtn, @NonNull LinearLayout linearLayoutScan,
      @NonNull TextView textView97, @NonNull WebView webViewNotification) {
    this.rootView = rootView;
    this.backpageBtn = backpageBtn;
    this.linearLayoutScan = linearLayoutScan;
    this.textView97 = textView97;
    this.webViewNotification = webViewNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // parent must be non-null when attachToParent is true. The root is added before bind, so a
    // missing id throws with it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If linearLayout_scan and webViewNotification are both absent, the exception names
      // linearLayout_scan, the second of four lookups, and webViewNotification is never searched.
      id = R.id.backpage_btn;
      ImageView backpageBtn = ViewBindings.findChildViewById(rootView, id);
      if (backpageBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout_scan;
      LinearLayout linearLayoutScan = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScan == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.webViewNotification;
      WebView webViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (webViewNotification == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here.
      return new FragmentNotificationBinding((LinearLayout) rootView, backpageBtn, linearLayoutScan,
          textView97, webViewNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
