/*
 * Binds an inflated layout to typed fields so that callers can reach each child view without
 * repeated ID lookups. Both inflate overloads end in bind, and bind can also be called directly on
 * a view tree inflated elsewhere. bind resolves every required child in a fixed order. Only when
 * all of them are present does it pass them to the private constructor, so a built instance never
 * holds a null field. getRoot hands back the layout's top ConstraintLayout, which is the view
 * callers add to a hierarchy.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Instances are fixed holders: every field is final and set once by the private constructor, so a
 * binding stays tied to the one view tree it was built from, and a new tree needs a fresh inflate
 * or bind.
 */
public final class FragmentFundSymboBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; its type is fixed
   * by the cast in bind, so a layout whose top element is not a ConstraintLayout fails there with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrleftdetail;

  @NonNull
  public final ImageView arrrightdetail;

  @NonNull
  public final LinearLayout backPage;

  @NonNull
  public final LinearLayout bgBtnDetail;

  @NonNull
  public final LinearLayout bgBtnOverview;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnOverview;

  @NonNull
  public final TextView closePrice;

  @NonNull
  public final TextView datenow;

  @NonNull
  public final RecyclerView detailFund;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final TextView followFundDetail;

  @NonNull
  public final TextView fullnamefund;

  @NonNull
  public final HorizontalScrollView horiscrolldetail;

  @NonNull
  public final ImageView imageDescription;

  @NonNull
  public final ImageView imageDonut;

  @NonNull
  public final ImageView imageQuoteDetail;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final ScrollView layoutOverview;

  @NonNull
  public final LinearLayout linearBgDetail;

  @NonNull
  public final ConstraintLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final LinearLayout listDetail;

  @NonNull
  public final LinearLayout listDetailvalue;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView nameBar;

  @NonNull
  public final TextView nameSymbol;

  @NonNull
  public final TextView periodDay;

  /**
   * Chart view from the MPAndroidChart library; the layout element with this ID must be of this
   * class, because the generic lookup in bind is assigned straight to a PieChart local and any
   * other class fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView ret;

  @NonNull
  public final TextView rs;

  @NonNull
  public final LinearLayout simulate;

  @NonNull
  public final LinearLayout tabCount;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final WebView webviewGraph;

  private FragmentFundSymboBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrleftdetail, @NonNull ImageView arrrightdetail,
      @NonNull LinearLayout backPage, @NonNull LinearLayout bgBtnDetail,
      @NonNull LinearLayout bgBtnOverview, @NonNull TextView btnDetail, @NonNull TextView btnOverview,
      @NonNull TextView closePrice, @NonNull TextView datenow, @NonNull RecyclerView detailFund,
      @NonNull LinearLayout download, @NonNull TextView followFundDetail,
      @NonNull TextView fullnamefund, @NonNull HorizontalScrollView horiscrolldetail,
      @NonNull ImageView imageDescription, @NonNull ImageView imageDonut,
      @NonNull ImageView imageQuoteDetail, @NonNull LinearLayout layoutDetail,
      @NonNull ScrollView layoutOverview, @NonNull LinearLayout linearBgDetail,
      @NonNull ConstraintLayout linearLayout16, @NonNull LinearLayout linearLayout19,
      @NonNull LinearLayout listDetail, @NonNull LinearLayout listDetailvalue,
      @NonNull LinearLayout ll, @NonNull TextView nameBar, @NonNull TextView nameSymbol,
      @NonNull TextView periodDay, @NonNull PieChart pieChart, @NonNull TextView ret,
      @NonNull TextView rs, @NonNull LinearLayout simulate, @NonNull LinearLayout tabCount,
      @NonNull TextView textView123, @NonNull TextView textView94, @NonNull WebView webviewGraph) {
    this.rootView = rootView;
    this.arrleftdetail = arrleftdetail;
    this.arrrightdetail = arrrightdetail;
    this.backPage = backPage;
    this.bgBtnDetail = bgBtnDetail;
    this.bgBtnOverview = bgBtnOverview;
    this.btnDetail = btnDetail;
    this.btnOverview = btnOverview;
    this.closePrice = closePrice;
    this.datenow = datenow;
    this.detailFund = detailFund;
    this.download = download;
    this.followFundDetail = followFundDetail;
    this.fullnamefund = fullnamefund;
    this.horiscrolldetail = horiscrolldetail;
    this.imageDescription = imageDescription;
    this.imageDonut = imageDonut;
    this.imageQuoteDetail = imageQuoteDetail;
    this.layoutDetail = layoutDetail;
    this.layoutOverview = layoutOverview;
    this.linearBgDetail = linearBgDetail;
    this.linearLayout16 = linearLayout16;
    this.linearLayout19 = linearLayout19;
    this.listDetail = listDetail;
    this.listDetailvalue = listDetailvalue;
    this.ll = ll;
    this.nameBar = nameBar;
    this.nameSymbol = nameSymbol;
    this.periodDay = periodDay;
    this.pieChart = pieChart;
    this.ret = ret;
    this.rs = rs;
    this.simulate = simulate;
    this.tabCount = tabCount;
    this.textView123 = textView123;
    this.textView94 = textView94;
    this.webviewGraph = webviewGraph;
  }

  /**
   * Returns the root view held in the field, the same object bind was given, so adding it to or
   * removing it from a hierarchy affects the tree that every field of this binding points into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers that add the view themselves: with no parent, the root gets no layout
   * parameters from a container when it is inflated, and nothing is attached.
   */
  @NonNull
  public static FragmentFundSymboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundSymboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies layout parameters for the root; attaching is then done explicitly with
    // addView.
    View root = inflater.inflate(R.layout.fragment_fund_symbo, parent, false);
    // Requesting attachment with a null parent fails with a NullPointerException at addView, so
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing, bind throws even though
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout; each lookup's generic result is assigned to
   * a typed local, so an element of the wrong class throws ClassCastException rather than being
   * reported as a missing ID.
   */
  @NonNull
  public static FragmentFundSymboBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its ID is reported.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the first view not
    // found, and the views after it are never looked up; for example, if back_page is absent,
    // arrleftdetail and arrrightdetail are found, id stays at R.id.back_page, and the message
    // names that ID.
    missingId: {
      id = R.id.arrleftdetail;
      ImageView arrleftdetail = ViewBindings.findChildViewById(rootView, id);
      if (arrleftdetail == null) {
        break missingId;
      }

      id = R.id.arrrightdetail;
      ImageView arrrightdetail = ViewBindings.findChildViewById(rootView, id);
      if (arrrightdetail == null) {
        break missingId;
      }

      id = R.id.back_page;
      LinearLayout backPage = ViewBindings.findChildViewById(rootView, id);
      if (backPage == null) {
        break missingId;
      }

      id = R.id.bg_btn_detail;
      LinearLayout bgBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (bgBtnDetail == null) {
        break missingId;
      }

      id = R.id.bg_btn_overview;
      LinearLayout bgBtnOverview = ViewBindings.findChildViewById(rootView, id);
      if (bgBtnOverview == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_overview;
      TextView btnOverview = ViewBindings.findChildViewById(rootView, id);
      if (btnOverview == null) {
        break missingId;
      }

      id = R.id.close_price;
      TextView closePrice = ViewBindings.findChildViewById(rootView, id);
      if (closePrice == null) {
        break missingId;
      }

      id = R.id.datenow;
      TextView datenow = ViewBindings.findChildViewById(rootView, id);
      if (datenow == null) {
        break missingId;
      }

      id = R.id.detail_fund;
      RecyclerView detailFund = ViewBindings.findChildViewById(rootView, id);
      if (detailFund == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.follow_fund_detail;
      TextView followFundDetail = ViewBindings.findChildViewById(rootView, id);
      if (followFundDetail == null) {
        break missingId;
      }

      id = R.id.fullnamefund;
      TextView fullnamefund = ViewBindings.findChildViewById(rootView, id);
      if (fullnamefund == null) {
        break missingId;
      }

      id = R.id.horiscrolldetail;
      HorizontalScrollView horiscrolldetail = ViewBindings.findChildViewById(rootView, id);
      if (horiscrolldetail == null) {
        break missingId;
      }

      id = R.id.image_description;
      ImageView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.image_donut;
      ImageView imageDonut = ViewBindings.findChildViewById(rootView, id);
      if (imageDonut == null) {
        break missingId;
      }

      id = R.id.image_quote_detail;
      ImageView imageQuoteDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageQuoteDetail == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_overview;
      ScrollView layoutOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverview == null) {
        break missingId;
      }

      id = R.id.linear_bg_detail;
      LinearLayout linearBgDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearBgDetail == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      ConstraintLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.listDetail;
      LinearLayout listDetail = ViewBindings.findChildViewById(rootView, id);
      if (listDetail == null) {
        break missingId;
      }

      id = R.id.listDetailvalue;
      LinearLayout listDetailvalue = ViewBindings.findChildViewById(rootView, id);
      if (listDetailvalue == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.name_bar;
      TextView nameBar = ViewBindings.findChildViewById(rootView, id);
      if (nameBar == null) {
        break missingId;
      }

      id = R.id.name_symbol;
      TextView nameSymbol = ViewBindings.findChildViewById(rootView, id);
      if (nameSymbol == null) {
        break missingId;
      }

      id = R.id.period_day;
      TextView periodDay = ViewBindings.findChildViewById(rootView, id);
      if (periodDay == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.ret;
      TextView ret = ViewBindings.findChildViewById(rootView, id);
      if (ret == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.simulate;
      LinearLayout simulate = ViewBindings.findChildViewById(rootView, id);
      if (simulate == null) {
        break missingId;
      }

      id = R.id.tab_count;
      LinearLayout tabCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCount == null) {
        break missingId;
      }

      id = R.id.textView123;
      TextView textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.webview_graph;
      WebView webviewGraph = ViewBindings.findChildViewById(rootView, id);
      if (webviewGraph == null) {
        break missingId;
      }

      // Reached only when every check passed; the root cast is unchecked, so bind must be given
      // the top view of this layout and not one of its children.
      return new FragmentFundSymboBinding((ConstraintLayout) rootView, arrleftdetail,
          arrrightdetail, backPage, bgBtnDetail, bgBtnOverview, btnDetail, btnOverview, closePrice,
          datenow, detailFund, download, followFundDetail, fullnamefund, horiscrolldetail,
          imageDescription, imageDonut, imageQuoteDetail, layoutDetail, layoutOverview,
          linearBgDetail, linearLayout16, linearLayout19, listDetail, listDetailvalue, ll, nameBar,
          nameSymbol, periodDay, pieChart, ret, rs, simulate, tabCount, textView123, textView94,
          webviewGraph);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its
    // package:type/entry form, so the message names a readable resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
