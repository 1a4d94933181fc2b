/*
 * Binds the views of the fragment_graph layout: a RelativeLayout root holding two matching sets of
 * controls, left and right, each with an AutoCompleteTextView, a row of ImageButtons and a
 * WebView. inflate builds the view tree and hands its root to bind, and bind can also be called on
 * a tree that is already inflated. bind looks up every required child id in a fixed order. It
 * fails fast with a NullPointerException naming the first id it cannot find. Only
 * icBaselineSearch2 may be absent. The resulting object only holds final references to the views
 * it found.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentGraphBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields from here to graphLeftWebView are the left-hand set; the graphRight fields repeat
   * the same view types under graph_right ids.
   */
  @NonNull
  public final LinearLayout graphGraphLeft;

  @NonNull
  public final LinearLayout graphGraphRight;

  @NonNull
  public final LinearLayout graphLayout;

  @NonNull
  public final AutoCompleteTextView graphLeftAtcp;

  @NonNull
  public final ImageButton graphLeftCalendar;

  @NonNull
  public final ImageButton graphLeftDraw;

  @NonNull
  public final ImageButton graphLeftFullscreen;

  @NonNull
  public final ImageButton graphLeftIndy;

  @NonNull
  public final ImageButton graphLeftPeriod;

  @NonNull
  public final ImageButton graphLeftPs;

  @NonNull
  public final ImageButton graphLeftRefresh;

  @NonNull
  public final ImageButton graphLeftResize;

  @NonNull
  public final ImageButton graphLeftTemp;

  @NonNull
  public final WebView graphLeftWebView;

  @NonNull
  public final AutoCompleteTextView graphRightAtcp;

  @NonNull
  public final ImageButton graphRightCalendar;

  @NonNull
  public final ImageButton graphRightDraw;

  @NonNull
  public final ImageButton graphRightFullscreen;

  @NonNull
  public final ImageButton graphRightIndy;

  @NonNull
  public final ImageButton graphRightPeriod;

  @NonNull
  public final ImageButton graphRightPs;

  @NonNull
  public final ImageButton graphRightRefresh;

  @NonNull
  public final ImageButton graphRightResize;

  @NonNull
  public final ImageButton graphRightTemp;

  @NonNull
  public final WebView graphRightWebView;

  @NonNull
  public final LinearLayout graphTitleBarLeft;

  @NonNull
  public final LinearLayout graphTitleBarRight;

  @NonNull
  public final ImageButton icBaselineSearch;

  /**
   * The only field that may be null: bind fills it without failing when ic_baseline_search2 is not
   * in the tree, so callers must check it before use.
   */
  @Nullable
  public final ImageButton icBaselineSearch2;

  /**
   * Stores the views exactly as bind found them; nothing is checked here, and the non-null
   * guarantee comes from the checks in bind.
   */
  private FragmentGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout graphGraphLeft, @NonNull LinearLayout graphGraphRight,
      @NonNull LinearLayout graphLayout, @NonNull AutoCompleteTextView graphLeftAtcp,
      @NonNull ImageButton graphLeftCalendar, @NonNull ImageButton graphLeftDraw,
      @NonNull ImageButton graphLeftFullscreen, @NonNull ImageButton graphLeftIndy,
      @NonNull ImageButton graphLeftPeriod, @NonNull ImageButton graphLeftPs,
      @NonNull ImageButton graphLeftRefresh, @NonNull ImageButton graphLeftResize,
      @NonNull ImageButton graphLeftTemp, @NonNull WebView graphLeftWebView,
      @NonNull AutoCompleteTextView graphRightAtcp, @NonNull ImageButton graphRightCalendar,
      @NonNull ImageButton graphRightDraw, @NonNull ImageButton graphRightFullscreen,
      @NonNull ImageButton graphRightIndy, @NonNull ImageButton graphRightPeriod,
      @NonNull ImageButton graphRightPs, @NonNull ImageButton graphRightRefresh,
      @NonNull ImageButton graphRightResize, @NonNull ImageButton graphRightTemp,
      @NonNull WebView graphRightWebView, @NonNull LinearLayout graphTitleBarLeft,
      @NonNull LinearLayout graphTitleBarRight, @NonNull ImageButton icBaselineSearch,
      @Nullable ImageButton icBaselineSearch2) {
    this.rootView = rootView;
    this.graphGraphLeft = graphGraphLeft;
    this.graphGraphRight = graphGraphRight;
    this.graphLayout = graphLayout;
    this.graphLeftAtcp = graphLeftAtcp;
    this.graphLeftCalendar = graphLeftCalendar;
    this.graphLeftDraw = graphLeftDraw;
    this.graphLeftFullscreen = graphLeftFullscreen;
    this.graphLeftIndy = graphLeftIndy;
    this.graphLeftPeriod = graphLeftPeriod;
    this.graphLeftPs = graphLeftPs;
    this.graphLeftRefresh = graphLeftRefresh;
    this.graphLeftResize = graphLeftResize;
    this.graphLeftTemp = graphLeftTemp;
    this.graphLeftWebView = graphLeftWebView;
    this.graphRightAtcp = graphRightAtcp;
    this.graphRightCalendar = graphRightCalendar;
    this.graphRightDraw = graphRightDraw;
    this.graphRightFullscreen = graphRightFullscreen;
    this.graphRightIndy = graphRightIndy;
    this.graphRightPeriod = graphRightPeriod;
    this.graphRightPs = graphRightPs;
    this.graphRightRefresh = graphRightRefresh;
    this.graphRightResize = graphRightResize;
    this.graphRightTemp = graphRightTemp;
    this.graphRightWebView = graphRightWebView;
    this.graphTitleBarLeft = graphTitleBarLeft;
    this.graphTitleBarRight = graphTitleBarRight;
    this.icBaselineSearch = icBaselineSearch;
    this.icBaselineSearch2 = icBaselineSearch2;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_graph and binds it in one step; it throws from bind if the layout lacks a
   * required view.
   */
  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it returns the layout root itself rather
    // than parent; passing parent still lets it build layout params for the root, and attaching,
    // when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_graph, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, but the root itself must be a
   * RelativeLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentGraphBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so id already names the view that failed when
    // the break happens. For example, if everything up to graph_left_calendar is found but
    // graph_left_draw is not, id holds R.id.graph_left_draw at the throw, and none of the later
    // views are looked up.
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

      id = R.id.graph_left_atcp;
      AutoCompleteTextView graphLeftAtcp = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftAtcp == null) {
        break missingId;
      }

      id = R.id.graph_left_calendar;
      ImageButton graphLeftCalendar = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftCalendar == null) {
        break missingId;
      }

      id = R.id.graph_left_draw;
      ImageButton graphLeftDraw = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftDraw == null) {
        break missingId;
      }

      id = R.id.graph_left_fullscreen;
      ImageButton graphLeftFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftFullscreen == null) {
        break missingId;
      }

      id = R.id.graph_left_indy;
      ImageButton graphLeftIndy = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftIndy == null) {
        break missingId;
      }

      id = R.id.graph_left_period;
      ImageButton graphLeftPeriod = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftPeriod == null) {
        break missingId;
      }

      id = R.id.graph_left_ps;
      ImageButton graphLeftPs = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftPs == null) {
        break missingId;
      }

      id = R.id.graph_left_refresh;
      ImageButton graphLeftRefresh = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftRefresh == null) {
        break missingId;
      }

      id = R.id.graph_left_resize;
      ImageButton graphLeftResize = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftResize == null) {
        break missingId;
      }

      id = R.id.graph_left_temp;
      ImageButton graphLeftTemp = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftTemp == null) {
        break missingId;
      }

      id = R.id.graph_left_webView;
      WebView graphLeftWebView = ViewBindings.findChildViewById(rootView, id);
      if (graphLeftWebView == null) {
        break missingId;
      }

      id = R.id.graph_right_atcp;
      AutoCompleteTextView graphRightAtcp = ViewBindings.findChildViewById(rootView, id);
      if (graphRightAtcp == null) {
        break missingId;
      }

      id = R.id.graph_right_calendar;
      ImageButton graphRightCalendar = ViewBindings.findChildViewById(rootView, id);
      if (graphRightCalendar == null) {
        break missingId;
      }

      id = R.id.graph_right_draw;
      ImageButton graphRightDraw = ViewBindings.findChildViewById(rootView, id);
      if (graphRightDraw == null) {
        break missingId;
      }

      id = R.id.graph_right_fullscreen;
      ImageButton graphRightFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (graphRightFullscreen == null) {
        break missingId;
      }

      id = R.id.graph_right_indy;
      ImageButton graphRightIndy = ViewBindings.findChildViewById(rootView, id);
      if (graphRightIndy == null) {
        break missingId;
      }

      id = R.id.graph_right_period;
      ImageButton graphRightPeriod = ViewBindings.findChildViewById(rootView, id);
      if (graphRightPeriod == null) {
        break missingId;
      }

      id = R.id.graph_right_ps;
      ImageButton graphRightPs = ViewBindings.findChildViewById(rootView, id);
      if (graphRightPs == null) {
        break missingId;
      }

      id = R.id.graph_right_refresh;
      ImageButton graphRightRefresh = ViewBindings.findChildViewById(rootView, id);
      if (graphRightRefresh == null) {
        break missingId;
      }

      id = R.id.graph_right_resize;
      ImageButton graphRightResize = ViewBindings.findChildViewById(rootView, id);
      if (graphRightResize == null) {
        break missingId;
      }

      id = R.id.graph_right_temp;
      ImageButton graphRightTemp = ViewBindings.findChildViewById(rootView, id);
      if (graphRightTemp == null) {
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

      // This is the last required lookup; the optional ic_baseline_search2 lookup that follows
      // never assigns id, so its absence cannot reach the throw.
      id = R.id.ic_baseline_search;
      ImageButton icBaselineSearch = ViewBindings.findChildViewById(rootView, id);
      if (icBaselineSearch == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      ImageButton icBaselineSearch2 = ViewBindings.findChildViewById(rootView, R.id.ic_baseline_search2);

      // Reached only when all required lookups succeeded; the argument order must match the
      // constructor's parameter order, since many arguments share a type and a swap would still
      // compile.
      return new FragmentGraphBinding((RelativeLayout) rootView, graphGraphLeft, graphGraphRight,
          graphLayout, graphLeftAtcp, graphLeftCalendar, graphLeftDraw, graphLeftFullscreen,
          graphLeftIndy, graphLeftPeriod, graphLeftPs, graphLeftRefresh, graphLeftResize,
          graphLeftTemp, graphLeftWebView, graphRightAtcp, graphRightCalendar, graphRightDraw,
          graphRightFullscreen, graphRightIndy, graphRightPeriod, graphRightPs, graphRightRefresh,
          graphRightResize, graphRightTemp, graphRightWebView, graphTitleBarLeft, graphTitleBarRight,
          icBaselineSearch, icBaselineSearch2);
    }
    // Reached only through a break; it turns the numeric id into its resource name so the message
    // identifies the missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
