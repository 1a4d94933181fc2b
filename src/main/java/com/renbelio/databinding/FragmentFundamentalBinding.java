/*
 * Binds a layout rooted in a RelativeLayout to typed fields through the same path: both inflate
 * overloads end in bind, which looks up each child and builds the instance with the private
 * constructor. Seven child views are required, and the first one missing causes a
 * NullPointerException that names its ID. imageView22 and textView11 may be null, so code that
 * uses them must check them first.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentFundamentalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFundamentalAnalysis;

  @NonNull
  public final AutoCompleteTextView fundamentalAtcp;

  @NonNull
  public final ImageButton fundamentalRefresh;

  @NonNull
  public final WebView fundamentalWebView;

  @NonNull
  public final ImageButton icFundamentalSearch;

  /**
   * Nullable because bind does not require this view: when it is absent, the field holds null and
   * no exception is raised.
   */
  @Nullable
  public final ImageView imageView22;

  @NonNull
  public final LinearLayout liFundamentalAtcp;

  @NonNull
  public final RelativeLayout relativeLayout32;

  @Nullable
  public final TextView textView11;

  private FragmentFundamentalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFundamentalAnalysis, @NonNull AutoCompleteTextView fundamentalAtcp,
      @NonNull ImageButton fundamentalRefresh, @NonNull WebView fundamentalWebView,
      @NonNull ImageButton icFundamentalSearch, @Nullable ImageView imageView22,
      @NonNull LinearLayout liFundamentalAtcp, @NonNull RelativeLayout relativeLayout32,
      @Nullable TextView textView11) {
    this.rootView = rootView;
    this.btnFundamentalAnalysis = btnFundamentalAnalysis;
    this.fundamentalAtcp = fundamentalAtcp;
    this.fundamentalRefresh = fundamentalRefresh;
    this.fundamentalWebView = fundamentalWebView;
    this.icFundamentalSearch = icFundamentalSearch;
    this.imageView22 = imageView22;
    this.liFundamentalAtcp = liFundamentalAtcp;
    this.relativeLayout32 = relativeLayout32;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundamentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundamentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout parameters, and a null parent
    // together with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_fundamental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundamentalBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its ID is reported;
    // imageView22 and textView11 are optional.
    int id;
    // Lookups run in declaration order, with the optional views in between; for example, if
    // fundamental_webView is absent, id is left at that ID, and ic_fundamental_search,
    // li_fundamental_atcp and relativeLayout32 are never looked up.
    missingId: {
      id = R.id.btnFundamentalAnalysis;
      TextView btnFundamentalAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnFundamentalAnalysis == null) {
        break missingId;
      }

      id = R.id.fundamental_atcp;
      AutoCompleteTextView fundamentalAtcp = ViewBindings.findChildViewById(rootView, id);
      if (fundamentalAtcp == null) {
        break missingId;
      }

      id = R.id.fundamental_refresh;
      ImageButton fundamentalRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fundamentalRefresh == null) {
        break missingId;
      }

      id = R.id.fundamental_webView;
      WebView fundamentalWebView = ViewBindings.findChildViewById(rootView, id);
      if (fundamentalWebView == null) {
        break missingId;
      }

      id = R.id.ic_fundamental_search;
      ImageButton icFundamentalSearch = ViewBindings.findChildViewById(rootView, id);
      if (icFundamentalSearch == null) {
        break missingId;
      }

      // The ID is passed directly and id is not updated, because a null result here never breaks
      // the block, so the error message can never name an optional view.
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, R.id.imageView22);

      id = R.id.li_fundamental_atcp;
      LinearLayout liFundamentalAtcp = ViewBindings.findChildViewById(rootView, id);
      if (liFundamentalAtcp == null) {
        break missingId;
      }

      id = R.id.relativeLayout32;
      RelativeLayout relativeLayout32 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout32 == null) {
        break missingId;
      }

      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);

      // The root cast assumes bind received the layout's top RelativeLayout; a view of any other
      // class fails with a ClassCastException.
      return new FragmentFundamentalBinding((RelativeLayout) rootView, btnFundamentalAnalysis,
          fundamentalAtcp, fundamentalRefresh, fundamentalWebView, icFundamentalSearch, imageView22,
          liFundamentalAtcp, relativeLayout32, textView11);
    }
    // Only reached through a break; id holds the ID of the required view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
