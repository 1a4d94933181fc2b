/*
 * Holds a reference to the single WebView of the fragment_open_account layout. inflate builds the
 * tree and calls bind, which throws unless the WebView is found, so a returned object never has a
 * null field.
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

public final class FragmentOpenAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewOpenAccount;

  private FragmentOpenAccountBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webViewOpenAccount) {
    this.rootView = rootView;
    this.webViewOpenAccount = webViewOpenAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent, if any, supply layout params while attaching is left to the
    // check below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_open_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.webViewOpenAccount;
      WebView webViewOpenAccount = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewOpenAccount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with any other top element fails here even if
      // the WebView exists.
      return new FragmentOpenAccountBinding((FrameLayout) rootView, webViewOpenAccount);
    }
    // Only reached when the lookup returned null, so id is always webViewOpenAccount here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
