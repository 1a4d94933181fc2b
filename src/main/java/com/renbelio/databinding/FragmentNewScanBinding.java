/*
 * Binds the fragment_new_scan layout, whose root must be a FrameLayout, to the single WebView
 * under id webViewScan. Both inflate overloads end in bind. bind returns an instance holding that
 * WebView or, when it is absent, throws a NullPointerException whose message carries the id's
 * resource name.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentNewScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewScan;

  private FragmentNewScanBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewScan) {
    this.rootView = rootView;
    this.webViewScan = webViewScan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here. Attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.webViewScan;
      WebView webViewScan = ViewBindings.findChildViewById(rootView, id);
      if (webViewScan == null) {
        break missingId;
      }

      // Any root type other than FrameLayout makes this cast throw ClassCastException.
      return new FragmentNewScanBinding((FrameLayout) rootView, webViewScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
