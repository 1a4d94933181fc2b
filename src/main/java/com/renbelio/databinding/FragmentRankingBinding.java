/*
 * Holds typed references to the views of the fragment_ranking layout so callers need not look them
 * up by id. Both inflate overloads create the layout and pass its root to bind. bind finds each
 * child view by id and hands them all to the private constructor, so it is the only way an
 * instance is made. Most lookups are required, and the first one missing aborts binding with an
 * exception that names its id. linearLayout2 and spinnerLayout may be null, and the root must be a
 * RelativeLayout that also serves as the rankingLayout field.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;

public final class FragmentRankingBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; it is the same object stored
   * in rankingLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertInfo;

  @NonNull
  public final LinearLayout graphTitleBar;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * May be null because bind looks it up without a missing-view check, so callers must test it
   * before use.
   */
  @Nullable
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageButton rankingCompanyExpandImageButton;

  @NonNull
  public final LinearLayout rankingCompanyLayout;

  @NonNull
  public final TextView rankingCompanyTextViewName;

  @NonNull
  public final AutoCompleteTextView rankingGraphAcpv;

  @NonNull
  public final ImageButton rankingGraphCalendarImageButton;

  @NonNull
  public final ImageButton rankingGraphDrawBtn;

  @NonNull
  public final ImageButton rankingGraphExpandImageButton;

  @NonNull
  public final ImageButton rankingGraphFullImageButton;

  @NonNull
  public final ImageButton rankingGraphIndyBtn;

  @NonNull
  public final LinearLayout rankingGraphLayout;

  @NonNull
  public final ImageButton rankingGraphPeriodBtn;

  @NonNull
  public final ImageButton rankingGraphPsBtn;

  @NonNull
  public final ImageButton rankingGraphRefreshBtn;

  @NonNull
  public final ImageButton rankingGraphTempBtn;

  @NonNull
  public final TextView rankingGraphTextViewName;

  /**
   * Never looked up by id, since bind stores the root view itself here; this field and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rankingLayout;

  @NonNull
  public final LinearLayout rankingLayoutLl;

  @NonNull
  public final LinearLayout rankingLeft;

  @NonNull
  public final ImageButton rankingRankingExpandImageButton;

  @NonNull
  public final LinearLayout rankingRankingLayout;

  @NonNull
  public final ImageButton rankingRankingRefreshBtn;

  @NonNull
  public final LinearLayout rankingRight;

  @NonNull
  public final Spinner rankingSpinnerGroup;

  @NonNull
  public final Spinner rankingSpinnerType;

  /**
   * May be null for the same reason as linearLayout2: bind stores whatever the lookup returns
   * without checking it.
   */
  @Nullable
  public final ConstraintLayout spinnerLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView2;

  @NonNull
  public final WebView webView3;

  private FragmentRankingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertInfo,
      @NonNull LinearLayout graphTitleBar, @NonNull ImageView imageView6,
      @NonNull LinearLayout linearLayout, @Nullable ConstraintLayout linearLayout2,
      @NonNull LinearLayout linearLayout4, @NonNull ImageButton rankingCompanyExpandImageButton,
      @NonNull LinearLayout rankingCompanyLayout, @NonNull TextView rankingCompanyTextViewName,
      @NonNull AutoCompleteTextView rankingGraphAcpv,
      @NonNull ImageButton rankingGraphCalendarImageButton, @NonNull ImageButton rankingGraphDrawBtn,
      @NonNull ImageButton rankingGraphExpandImageButton,
      @NonNull ImageButton rankingGraphFullImageButton, @NonNull ImageButton rankingGraphIndyBtn,
      @NonNull LinearLayout rankingGraphLayout, @NonNull ImageButton rankingGraphPeriodBtn,
      @NonNull ImageButton rankingGraphPsBtn, @NonNull ImageButton rankingGraphRefreshBtn,
      @NonNull ImageButton rankingGraphTempBtn, @NonNull TextView rankingGraphTextViewName,
      @NonNull RelativeLayout rankingLayout, @NonNull LinearLayout rankingLayoutLl,
      @NonNull LinearLayout rankingLeft, @NonNull ImageButton rankingRankingExpandImageButton,
      @NonNull LinearLayout rankingRankingLayout, @NonNull ImageButton rankingRankingRefreshBtn,
      @NonNull LinearLayout rankingRight, @NonNull Spinner rankingSpinnerGroup,
      @NonNull Spinner rankingSpinnerType, @Nullable ConstraintLayout spinnerLayout,
      @NonNull WebView webView, @NonNull WebView webView2, @NonNull WebView webView3) {
    this.rootView = rootView;
    this.alertInfo = alertInfo;
    this.graphTitleBar = graphTitleBar;
    this.imageView6 = imageView6;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
    this.rankingCompanyExpandImageButton = rankingCompanyExpandImageButton;
    this.rankingCompanyLayout = rankingCompanyLayout;
    this.rankingCompanyTextViewName = rankingCompanyTextViewName;
    this.rankingGraphAcpv = rankingGraphAcpv;
    this.rankingGraphCalendarImageButton = rankingGraphCalendarImageButton;
    this.rankingGraphDrawBtn = rankingGraphDrawBtn;
    this.rankingGraphExpandImageButton = rankingGraphExpandImageButton;
    this.rankingGraphFullImageButton = rankingGraphFullImageButton;
    this.rankingGraphIndyBtn = rankingGraphIndyBtn;
    this.rankingGraphLayout = rankingGraphLayout;
    this.rankingGraphPeriodBtn = rankingGraphPeriodBtn;
    this.rankingGraphPsBtn = rankingGraphPsBtn;
    this.rankingGraphRefreshBtn = rankingGraphRefreshBtn;
    this.rankingGraphTempBtn = rankingGraphTempBtn;
    this.rankingGraphTextViewName = rankingGraphTextViewName;
    this.rankingLayout = rankingLayout;
    this.rankingLayoutLl = rankingLayoutLl;
    this.rankingLeft = rankingLeft;
    this.rankingRankingExpandImageButton = rankingRankingExpandImageButton;
    this.rankingRankingLayout = rankingRankingLayout;
    this.rankingRankingRefreshBtn = rankingRankingRefreshBtn;
    this.rankingRight = rankingRight;
    this.rankingSpinnerGroup = rankingSpinnerGroup;
    this.rankingSpinnerType = rankingSpinnerType;
    this.spinnerLayout = spinnerLayout;
    this.webView = webView;
    this.webView2 = webView2;
    this.webView3 = webView3;
  }

  /**
   * Declared to return RelativeLayout instead of View, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params,
    // and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    // With attachToParent true and a null parent, parent.addView runs on null and throws
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the exception is thrown even
    // though the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alertInfo;
      // id is set before each required lookup so that, on break, it names exactly the view that
      // came back null. Example: if alertInfo and graph_title_bar resolve but imageView6 does not,
      // id holds R.id.imageView6 when control leaves the block. Only that id is reported, even if
      // later views are missing too.
      ImageView alertInfo = ViewBindings.findChildViewById(rootView, id);
      if (alertInfo == null) {
        break missingId;
      }

      id = R.id.graph_title_bar;
      LinearLayout graphTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (graphTitleBar == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Optional lookup: the id is passed directly and id is left unchanged, so no break can
      // happen here and a null result is stored as is.
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ranking_company_expand_imageButton;
      ImageButton rankingCompanyExpandImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingCompanyExpandImageButton == null) {
        break missingId;
      }

      id = R.id.ranking_company_layout;
      LinearLayout rankingCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingCompanyLayout == null) {
        break missingId;
      }

      id = R.id.ranking_company_textView_name;
      TextView rankingCompanyTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (rankingCompanyTextViewName == null) {
        break missingId;
      }

      id = R.id.ranking_graph_acpv;
      AutoCompleteTextView rankingGraphAcpv = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphAcpv == null) {
        break missingId;
      }

      id = R.id.ranking_graph_calendar_imageButton;
      ImageButton rankingGraphCalendarImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphCalendarImageButton == null) {
        break missingId;
      }

      id = R.id.ranking_graph_draw_btn;
      ImageButton rankingGraphDrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphDrawBtn == null) {
        break missingId;
      }

      id = R.id.ranking_graph_expand_imageButton;
      ImageButton rankingGraphExpandImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphExpandImageButton == null) {
        break missingId;
      }

      id = R.id.ranking_graph_full_imageButton;
      ImageButton rankingGraphFullImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphFullImageButton == null) {
        break missingId;
      }

      id = R.id.ranking_graph_indy_btn;
      ImageButton rankingGraphIndyBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphIndyBtn == null) {
        break missingId;
      }

      id = R.id.ranking_graph_layout;
      LinearLayout rankingGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphLayout == null) {
        break missingId;
      }

      id = R.id.ranking_graph_period_btn;
      ImageButton rankingGraphPeriodBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphPeriodBtn == null) {
        break missingId;
      }

      id = R.id.ranking_graph_ps_btn;
      ImageButton rankingGraphPsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphPsBtn == null) {
        break missingId;
      }

      id = R.id.ranking_graph_refresh_btn;
      ImageButton rankingGraphRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphRefreshBtn == null) {
        break missingId;
      }

      id = R.id.ranking_graph_temp_btn;
      ImageButton rankingGraphTempBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphTempBtn == null) {
        break missingId;
      }

      id = R.id.ranking_graph_textView_name;
      TextView rankingGraphTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (rankingGraphTextViewName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; no null check is
      // needed because this is the view passed in, not a lookup result.
      RelativeLayout rankingLayout = (RelativeLayout) rootView;

      id = R.id.ranking_layout_ll;
      LinearLayout rankingLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (rankingLayoutLl == null) {
        break missingId;
      }

      id = R.id.ranking_left;
      LinearLayout rankingLeft = ViewBindings.findChildViewById(rootView, id);
      if (rankingLeft == null) {
        break missingId;
      }

      id = R.id.ranking_ranking_expand_imageButton;
      ImageButton rankingRankingExpandImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingRankingExpandImageButton == null) {
        break missingId;
      }

      id = R.id.ranking_ranking_layout;
      LinearLayout rankingRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingRankingLayout == null) {
        break missingId;
      }

      id = R.id.ranking_ranking_refresh_btn;
      ImageButton rankingRankingRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankingRankingRefreshBtn == null) {
        break missingId;
      }

      id = R.id.ranking_right;
      LinearLayout rankingRight = ViewBindings.findChildViewById(rootView, id);
      if (rankingRight == null) {
        break missingId;
      }

      id = R.id.ranking_spinner_group;
      Spinner rankingSpinnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (rankingSpinnerGroup == null) {
        break missingId;
      }

      id = R.id.ranking_spinner_type;
      Spinner rankingSpinnerType = ViewBindings.findChildViewById(rootView, id);
      if (rankingSpinnerType == null) {
        break missingId;
      }

      // Optional like linearLayout2, so a layout without spinnerLayout still binds and the field
      // is null.
      ConstraintLayout spinnerLayout = ViewBindings.findChildViewById(rootView, R.id.spinnerLayout);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webView2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      id = R.id.webView3;
      WebView webView3 = ViewBindings.findChildViewById(rootView, id);
      if (webView3 == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null; the root cast repeats the one
      // already made for rankingLayout.
      return new FragmentRankingBinding((RelativeLayout) rootView, alertInfo, graphTitleBar,
          imageView6, linearLayout, linearLayout2, linearLayout4, rankingCompanyExpandImageButton,
          rankingCompanyLayout, rankingCompanyTextViewName, rankingGraphAcpv,
          rankingGraphCalendarImageButton, rankingGraphDrawBtn, rankingGraphExpandImageButton,
          rankingGraphFullImageButton, rankingGraphIndyBtn, rankingGraphLayout,
          rankingGraphPeriodBtn, rankingGraphPsBtn, rankingGraphRefreshBtn, rankingGraphTempBtn,
          rankingGraphTextViewName, rankingLayout, rankingLayoutLl, rankingLeft,
          rankingRankingExpandImageButton, rankingRankingLayout, rankingRankingRefreshBtn,
          rankingRight, rankingSpinnerGroup, rankingSpinnerType, spinnerLayout, webView, webView2,
          webView3);
    }
    // Reached only through a break, so id holds the first missing required view; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding either returns a complete object or throws; a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
