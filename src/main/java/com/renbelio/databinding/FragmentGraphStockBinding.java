/*
 * Binds the fragment_graph_stock layout: a RelativeLayout root with left and right sets, each
 * holding a fullscreen ImageButton, a Button, a RelativeLayout top bar and a WebView, plus
 * graphLayout, graphGraphLeft/Right and graphTitleBarLeft/Right. inflate creates the tree and
 * delegates to bind, and bind also works on an existing tree. All thirteen child views are
 * required, with no optional ones. bind checks them in declaration order and throws a
 * NullPointerException naming the first one it cannot find. Several of its ids are the same R.id
 * constants that FragmentGraphBinding looks up.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

/**
 * Constructed only by bind, so each field holds a view that was actually found and none of them is
 * nullable.
 */
public final class FragmentGraphStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout graphGraphLeft;

  @NonNull
  public final LinearLayout graphGraphRight;

  @NonNull
  public final LinearLayout graphLayout;

  @NonNull
  public final ImageButton graphLeftFullscreen;

  @NonNull
  public final Button graphLeftSearchSymbolfavorite;

  /**
   * Typed as RelativeLayout; if the view under graph_left_topbar is another class, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout graphLeftTopbar;

  @NonNull
  public final WebView graphLeftWebView;

  @NonNull
  public final ImageButton graphRightFullscreen;

  @NonNull
  public final Button graphRightSearchSymbolfavorite;

  @NonNull
  public final RelativeLayout graphRightTopbar;

  @NonNull
  public final WebView graphRightWebView;

  @NonNull
  public final LinearLayout graphTitleBarLeft;

  @NonNull
  public final LinearLayout graphTitleBarRight;

  /**
   * Plain assignment with no checks; the call in bind must list the fourteen arguments in this
   * same order.
   */
  private FragmentGraphStockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout graphGraphLeft, @NonNull LinearLayout graphGraphRight,
      @NonNull LinearLayout graphLayout, @NonNull ImageButton graphLeftFullscreen,
      @NonNull Button graphLeftSearchSymbolfavorite, @NonNull RelativeLayout graphLeftTopbar,
      @NonNull WebView graphLeftWebView, @NonNull ImageButton graphRightFullscreen,
      @NonNull Button graphRightSearchSymbolfavorite, @NonNull RelativeLayout graphRightTopbar,
      @NonNull WebView graphRightWebView, @NonNull LinearLayout graphTitleBarLeft,
      @NonNull LinearLayout graphTitleBarRight) {
    this.rootView = rootView;
    this.graphGraphLeft = graphGraphLeft;
    this.graphGraphRight = graphGraphRight;
    this.graphLayout = graphLayout;
    this.graphLeftFullscreen = graphLeftFullscreen;
    this.graphLeftSearchSymbolfavorite = graphLeftSearchSymbolfavorite;
    this.graphLeftTopbar = graphLeftTopbar;
    this.graphLeftWebView = graphLeftWebView;
    this.graphRightFullscreen = graphRightFullscreen;
    this.graphRightSearchSymbolfavorite = graphRightSearchSymbolfavorite;
    this.graphRightTopbar = graphRightTopbar;
    this.graphRightWebView = graphRightWebView;
    this.graphTitleBarLeft = graphTitleBarLeft;
    this.graphTitleBarRight = graphTitleBarRight;
  }

  /**
   * Returns the root that bind received, as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and only uses parent for the root's layout
    // params; when attachToParent is true, parent must be non-null because it receives the root
    // through addView.
    View root = inflater.inflate(R.layout.fragment_graph_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at construction if rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentGraphStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup. A tree missing only graph_right_topbar passes the
    // first nine checks, breaks at the tenth with id equal to R.id.graph_right_topbar, and never
    // looks up the last three.
    missingId: {
      id = R.id.graph_graph_left;
      LinearLayout graphGraphLeft = ViewBindings.findChildViewById(rootView, id);
      if (graphGraphLeft == null) {
        break missingId;
      }

      id = R.id.graph_graph_right;
      LinearLayout graphGraphRight = ViewBindings.findChildViewById(rootView, id);
      if (graphGraphRight == null) {
        break missingId;
      }

      id = R.id.graph_layout;
      LinearLayout graphLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphLayout == null) {
        break missingId;
      }

      id = R.id.graph_left_fullscreen;
      ImageButton graphLeftFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftFullscreen == null) {
        break missingId;
      }

      id = R.id.graph_left_SearchSymbolfavorite;
      Button graphLeftSearchSymbolfavorite = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftSearchSymbolfavorite == null) {
        break missingId;
      }

      id = R.id.graph_left_topbar;
      RelativeLayout graphLeftTopbar = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftTopbar == null) {
        break missingId;
      }

      id = R.id.graph_left_webView;
      WebView graphLeftWebView = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftWebView == null) {
        break missingId;
      }

      id = R.id.graph_right_fullscreen;
      ImageButton graphRightFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (graphRightFullscreen == null) {
        break missingId;
      }

      id = R.id.graph_right_SearchSymbolfavorite;
      Button graphRightSearchSymbolfavorite = ViewBindings.findChildViewById(rootView, id);
      if (graphRightSearchSymbolfavorite == null) {
        break missingId;
      }

      id = R.id.graph_right_topbar;
      RelativeLayout graphRightTopbar = ViewBindings.findChildViewById(rootView, id);
      if (graphRightTopbar == null) {
        break missingId;
      }

      id = R.id.graph_right_webView;
      WebView graphRightWebView = ViewBindings.findChildViewById(rootView, id);
      if (graphRightWebView == null) {
        break missingId;
      }

      id = R.id.graph_title_bar_left;
      LinearLayout graphTitleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (graphTitleBarLeft == null) {
        break missingId;
      }

      id = R.id.graph_title_bar_right;
      LinearLayout graphTitleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (graphTitleBarRight == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view.
      return new FragmentGraphStockBinding((RelativeLayout) rootView, graphGraphLeft,
          graphGraphRight, graphLayout, graphLeftFullscreen, graphLeftSearchSymbolfavorite,
          graphLeftTopbar, graphLeftWebView, graphRightFullscreen, graphRightSearchSymbolfavorite,
          graphRightTopbar, graphRightWebView, graphTitleBarLeft, graphTitleBarRight);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
