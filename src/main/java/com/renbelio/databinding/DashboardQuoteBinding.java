/*
 * Holds typed references to the views of the dashboard_quote layout, so callers reach them as
 * fields instead of repeating id lookups. The inflate overloads build the view tree from
 * R.layout.dashboard_quote, optionally add it to a parent, and hand the root to bind. bind looks
 * up each required child by id, wraps the ten bidoff rows in BidOfferIncludedLayoutBinding, and
 * passes everything to the private constructor, which only stores it. If any required child is
 * absent, bind stops at the first one and throws NullPointerException naming that id, so a binding
 * it returns has no null view field.
 */
package com.renbelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelio.R;
import com.github.mikephil.charting.charts.PieChart;
import com.highsoft.highcharts.core.HIChartView;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot on it. Every field is
 * final and set once in the constructor, so the references never change for the life of a binding.
 */
public final class DashboardQuoteBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot. bind obtains it by
   * casting the view it was given, so it is that same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public final view fields, here and below, are read directly by callers; each holds the view
   * bind found for the matching id. Field names follow the ids with underscores folded into camel
   * case, for example the id acc_val becomes the field accVal.
   */
  @NonNull
  public final TextView PatocVol;

  @NonNull
  public final TextView PbuyVol;

  @NonNull
  public final TextView PsellVol;

  @NonNull
  public final TextView accVal;

  @NonNull
  public final TextView accVol;

  @NonNull
  public final TextView atocVol;

  @NonNull
  public final TextView avg;

  @NonNull
  public final TextView avgM;

  @NonNull
  public final TextView avgW;

  @NonNull
  public final TextView bidVolTxt;

  /**
   * The bidoff fields hold bindings, not views: bind finds each included row by id and wraps it
   * with BidOfferIncludedLayoutBinding.bind, so callers reach the row's own children through these
   * objects. There are ten of them.
   */
  @NonNull
  public final BidOfferIncludedLayoutBinding bidoff1;

  /**
   * Declared right after bidoff1 because fields follow name order, not numeric order (1, 10, 2 to
   * 9); bind looks them up in this same order.
   */
  @NonNull
  public final BidOfferIncludedLayoutBinding bidoff10;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoff2;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoff3;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoff4;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoff5;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoff6;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoff7;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoff8;

  @NonNull
  public final BidOfferIncludedLayoutBinding bidoff9;

  @NonNull
  public final TextView biglot;

  @NonNull
  public final TextView buyVol;

  @NonNull
  public final TextView ceil;

  @NonNull
  public final TextView eps;

  @NonNull
  public final TextView floor;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView h52w;

  @NonNull
  public final TextView h5d;

  @NonNull
  public final TextView hide;

  @NonNull
  public final TextView hideBidoff;

  @NonNull
  public final TextView high;

  @NonNull
  public final TextView hl52w;

  @NonNull
  public final TextView hl5d;

  /**
   * The only ImageView among the fields; because bind assigns its lookup to an ImageView local, a
   * view of another class under this id fails with ClassCastException at that lookup rather than
   * reaching the null check.
   */
  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final TextView l52w;

  @NonNull
  public final TextView l5d;

  @NonNull
  public final TextView lastTrade;

  @NonNull
  public final FrameLayout layoutQuotePage;

  @NonNull
  public final LinearLayout liAtocVol;

  @NonNull
  public final LinearLayout liFullName;

  /**
   * Chart view from the Highcharts core package; bind only locates it and checks it is non-null,
   * so any chart setup falls to the caller after binding.
   */
  @NonNull
  public final HIChartView lineChart;

  @NonNull
  public final LinearLayout linearBidOffer;

  @NonNull
  public final TextView low;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView moreBidoff;

  @NonNull
  public final LinearLayout moreQuote;

  @NonNull
  public final TextView offTxt;

  @NonNull
  public final TextView offVolTxt;

  @NonNull
  public final TextView open1;

  @NonNull
  public final TextView open2;

  @NonNull
  public final TextView orderbookstate;

  @NonNull
  public final TextView pClose;

  @NonNull
  public final TextView pbv;

  @NonNull
  public final TextView pe;

  /**
   * PieChart from the com.github.mikephil.charting package; like lineChart it is only located by
   * bind and receives no configuration here.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView po;

  @NonNull
  public final TextView poc;

  @NonNull
  public final TextView prev;

  @NonNull
  public final TextView prevTxt;

  @NonNull
  public final TextView qchg;

  @NonNull
  public final TextView qlast;

  @NonNull
  public final TextView qpchg;

  @NonNull
  public final LinearLayout quoteGraph;

  /**
   * Typed as androidx NestedScrollView, so the view under this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView sellVol;

  @NonNull
  public final LinearLayout setLayout;

  @NonNull
  public final TextView symbol;

  /**
   * Five tab TextViews, each required; bind finds them by the ids tab_Company_Profile,
   * tab_Finance, tab_News, tab_Ticker and tab_Volume_Analysis, whose mixed-case ids map to these
   * camel-case names.
   */
  @NonNull
  public final TextView tabCompanyProfile;

  @NonNull
  public final TextView tabFinance;

  @NonNull
  public final TextView tabNews;

  @NonNull
  public final TextView tabTicker;

  @NonNull
  public final TextView tabVolumeAnalysis;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView tfexBlockTrade;

  @NonNull
  public final TextView tfexDeal;

  /**
   * Like every view here, this container is required by bind: any variant of the dashboard_quote
   * layout that is bound must declare this id, because bind has no optional lookups.
   */
  @NonNull
  public final LinearLayout tfexLayout;

  @NonNull
  public final TextView tfexOpentInt;

  @NonNull
  public final TextView tfexPSettle;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final LinearLayout viewLayoutSlide;

  @NonNull
  public final TextView yield;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads that call
   * it. It performs no checks and relies on bind having rejected nulls. The parameter order must
   * match the argument list in bind exactly; many parameters share the type TextView, so swapping
   * two would still compile but wire the wrong views to fields.
   */
  private DashboardQuoteBinding(@NonNull FrameLayout rootView, @NonNull TextView PatocVol,
      @NonNull TextView PbuyVol, @NonNull TextView PsellVol, @NonNull TextView accVal,
      @NonNull TextView accVol, @NonNull TextView atocVol, @NonNull TextView avg,
      @NonNull TextView avgM, @NonNull TextView avgW, @NonNull TextView bidVolTxt,
      @NonNull BidOfferIncludedLayoutBinding bidoff1, @NonNull BidOfferIncludedLayoutBinding bidoff10,
      @NonNull BidOfferIncludedLayoutBinding bidoff2, @NonNull BidOfferIncludedLayoutBinding bidoff3,
      @NonNull BidOfferIncludedLayoutBinding bidoff4, @NonNull BidOfferIncludedLayoutBinding bidoff5,
      @NonNull BidOfferIncludedLayoutBinding bidoff6, @NonNull BidOfferIncludedLayoutBinding bidoff7,
      @NonNull BidOfferIncludedLayoutBinding bidoff8, @NonNull BidOfferIncludedLayoutBinding bidoff9,
      @NonNull TextView biglot, @NonNull TextView buyVol, @NonNull TextView ceil,
      @NonNull TextView eps, @NonNull TextView floor, @NonNull TextView fullName,
      @NonNull TextView h52w, @NonNull TextView h5d, @NonNull TextView hide,
      @NonNull TextView hideBidoff, @NonNull TextView high, @NonNull TextView hl52w,
      @NonNull TextView hl5d, @NonNull ImageView imgFav, @NonNull TextView l52w, @NonNull TextView l5d,
      @NonNull TextView lastTrade, @NonNull FrameLayout layoutQuotePage,
      @NonNull LinearLayout liAtocVol, @NonNull LinearLayout liFullName,
      @NonNull HIChartView lineChart, @NonNull LinearLayout linearBidOffer, @NonNull TextView low,
      @NonNull TextView more, @NonNull TextView moreBidoff, @NonNull LinearLayout moreQuote,
      @NonNull TextView offTxt, @NonNull TextView offVolTxt, @NonNull TextView open1,
      @NonNull TextView open2, @NonNull TextView orderbookstate, @NonNull TextView pClose,
      @NonNull TextView pbv, @NonNull TextView pe, @NonNull PieChart pieChart, @NonNull TextView po,
      @NonNull TextView poc, @NonNull TextView prev, @NonNull TextView prevTxt,
      @NonNull TextView qchg, @NonNull TextView qlast, @NonNull TextView qpchg,
      @NonNull LinearLayout quoteGraph, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout searchBar, @NonNull TextView sellVol, @NonNull LinearLayout setLayout,
      @NonNull TextView symbol, @NonNull TextView tabCompanyProfile, @NonNull TextView tabFinance,
      @NonNull TextView tabNews, @NonNull TextView tabTicker, @NonNull TextView tabVolumeAnalysis,
      @NonNull TextView textStatus, @NonNull TextView tfexBlockTrade, @NonNull TextView tfexDeal,
      @NonNull LinearLayout tfexLayout, @NonNull TextView tfexOpentInt,
      @NonNull TextView tfexPSettle, @NonNull LinearLayout titleLayout,
      @NonNull LinearLayout viewLayout, @NonNull LinearLayout viewLayoutSlide,
      @NonNull TextView yield) {
    // Plain assignments in field order; nothing here touches the views, so constructing a binding
    // changes nothing in the layout.
    this.rootView = rootView;
    this.PatocVol = PatocVol;
    this.PbuyVol = PbuyVol;
    this.PsellVol = PsellVol;
    this.accVal = accVal;
    this.accVol = accVol;
    this.atocVol = atocVol;
    this.avg = avg;
    this.avgM = avgM;
    this.avgW = avgW;
    this.bidVolTxt = bidVolTxt;
    this.bidoff1 = bidoff1;
    this.bidoff10 = bidoff10;
    this.bidoff2 = bidoff2;
    this.bidoff3 = bidoff3;
    this.bidoff4 = bidoff4;
    this.bidoff5 = bidoff5;
    this.bidoff6 = bidoff6;
    this.bidoff7 = bidoff7;
    this.bidoff8 = bidoff8;
    this.bidoff9 = bidoff9;
    this.biglot = biglot;
    this.buyVol = buyVol;
    this.ceil = ceil;
    this.eps = eps;
    this.floor = floor;
    this.fullName = fullName;
    this.h52w = h52w;
    this.h5d = h5d;
    this.hide = hide;
    this.hideBidoff = hideBidoff;
    this.high = high;
    this.hl52w = hl52w;
    this.hl5d = hl5d;
    this.imgFav = imgFav;
    this.l52w = l52w;
    this.l5d = l5d;
    this.lastTrade = lastTrade;
    this.layoutQuotePage = layoutQuotePage;
    this.liAtocVol = liAtocVol;
    this.liFullName = liFullName;
    this.lineChart = lineChart;
    this.linearBidOffer = linearBidOffer;
    this.low = low;
    this.more = more;
    this.moreBidoff = moreBidoff;
    this.moreQuote = moreQuote;
    this.offTxt = offTxt;
    this.offVolTxt = offVolTxt;
    this.open1 = open1;
    this.open2 = open2;
    this.orderbookstate = orderbookstate;
    this.pClose = pClose;
    this.pbv = pbv;
    this.pe = pe;
    this.pieChart = pieChart;
    this.po = po;
    this.poc = poc;
    this.prev = prev;
    this.prevTxt = prevTxt;
    this.qchg = qchg;
    this.qlast = qlast;
    this.qpchg = qpchg;
    this.quoteGraph = quoteGraph;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.sellVol = sellVol;
    this.setLayout = setLayout;
    this.symbol = symbol;
    this.tabCompanyProfile = tabCompanyProfile;
    this.tabFinance = tabFinance;
    this.tabNews = tabNews;
    this.tabTicker = tabTicker;
    this.tabVolumeAnalysis = tabVolumeAnalysis;
    this.textStatus = textStatus;
    this.tfexBlockTrade = tfexBlockTrade;
    this.tfexDeal = tfexDeal;
    this.tfexLayout = tfexLayout;
    this.tfexOpentInt = tfexOpentInt;
    this.tfexPSettle = tfexPSettle;
    this.titleLayout = titleLayout;
    this.viewLayout = viewLayout;
    this.viewLayoutSlide = viewLayoutSlide;
    this.yield = yield;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers get the
   * concrete container without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a binding with no parent: with a null parent, LayoutInflater does not turn the
   * root's layout attributes into layout parameters for any container, and the view is left
   * unattached for the caller to place.
   */
  @NonNull
  public static DashboardQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only as the source of layout parameters during inflation, then attaches by hand.
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it; with attachToParent false, parent may be null.
   */
  @NonNull
  public static DashboardQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater.inflate returns the parent
    // instead of the inflated view, and bind would then search from and cast the wrong root.
    View root = inflater.inflate(R.layout.dashboard_quote, parent, false);
    // Adding after inflation keeps root pointing at the layout's own top view while still joining
    // it to parent with the layout parameters inflate already created from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, the view is already in parent before bind runs, so if bind
    // throws for a missing child that view stays added.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the dashboard_quote ids, not only one inflated by this
   * class. Lookups run in a fixed order and stop at the first absent id; the cast of rootView to
   * FrameLayout happens only after all of them pass.
   */
  @NonNull
  public static DashboardQuoteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup jump to the single throw below without nested
    // ifs; id is declared outside the block so its last value survives the break. Successful runs
    // never reach the code after the block, because the block ends in a return.
    missingId: {
      // id is set before each lookup, so on a break it holds the view that failed. Example: if
      // R.id.avg is absent, the first six lookups (PatocVol through atocVol) succeed, id is
      // R.id.avg when avg comes back null, and the exception reports that id.
      id = R.id.PatocVol;
      // findChildViewById returns null when the id is absent, which triggers the break. Its result
      // takes the local's declared type, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      TextView PatocVol = ViewBindings.findChildViewById(rootView, id);
      if (PatocVol == null) {
        break missingId;
      }

      id = R.id.PbuyVol;
      TextView PbuyVol = ViewBindings.findChildViewById(rootView, id);
      if (PbuyVol == null) {
        break missingId;
      }

      id = R.id.PsellVol;
      TextView PsellVol = ViewBindings.findChildViewById(rootView, id);
      if (PsellVol == null) {
        break missingId;
      }

      // The lookup uses the resource id with underscores, R.id.acc_val, while the local and field
      // use accVal; renaming one side does not rename the other.
      id = R.id.acc_val;
      TextView accVal = ViewBindings.findChildViewById(rootView, id);
      if (accVal == null) {
        break missingId;
      }

      id = R.id.acc_vol;
      TextView accVol = ViewBindings.findChildViewById(rootView, id);
      if (accVol == null) {
        break missingId;
      }

      id = R.id.atocVol;
      TextView atocVol = ViewBindings.findChildViewById(rootView, id);
      if (atocVol == null) {
        break missingId;
      }

      id = R.id.avg;
      TextView avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

      id = R.id.avgM;
      TextView avgM = ViewBindings.findChildViewById(rootView, id);
      if (avgM == null) {
        break missingId;
      }

      id = R.id.avgW;
      TextView avgW = ViewBindings.findChildViewById(rootView, id);
      if (avgW == null) {
        break missingId;
      }

      id = R.id.bidVolTxt;
      TextView bidVolTxt = ViewBindings.findChildViewById(rootView, id);
      if (bidVolTxt == null) {
        break missingId;
      }

      // Included rows are looked up as plain View, so any view class under this id passes the null
      // check; the layout-specific work happens in BidOfferIncludedLayoutBinding.bind on the next
      // line.
      id = R.id.bidoff1;
      View bidoff1 = ViewBindings.findChildViewById(rootView, id);
      if (bidoff1 == null) {
        break missingId;
      }
      // Each row is wrapped right after its own null check, before the next lookup. This call sits
      // outside the missingId handling, so any exception from it propagates unchanged instead of
      // producing the message below.
      BidOfferIncludedLayoutBinding bidoff1Binding = BidOfferIncludedLayoutBinding.bind(bidoff1);

      // bidoff10 is checked before bidoff2 because lookups follow name order; if several rows are
      // missing, the reported id is the first absent one in this order, so bidoff10 would be named
      // ahead of bidoff2 through bidoff9.
      id = R.id.bidoff10;
      View bidoff10 = ViewBindings.findChildViewById(rootView, id);
      if (bidoff10 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bidoff10Binding = BidOfferIncludedLayoutBinding.bind(bidoff10);

      id = R.id.bidoff2;
      View bidoff2 = ViewBindings.findChildViewById(rootView, id);
      if (bidoff2 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bidoff2Binding = BidOfferIncludedLayoutBinding.bind(bidoff2);

      id = R.id.bidoff3;
      View bidoff3 = ViewBindings.findChildViewById(rootView, id);
      if (bidoff3 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bidoff3Binding = BidOfferIncludedLayoutBinding.bind(bidoff3);

      id = R.id.bidoff4;
      View bidoff4 = ViewBindings.findChildViewById(rootView, id);
      if (bidoff4 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bidoff4Binding = BidOfferIncludedLayoutBinding.bind(bidoff4);

      id = R.id.bidoff5;
      View bidoff5 = ViewBindings.findChildViewById(rootView, id);
      if (bidoff5 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bidoff5Binding = BidOfferIncludedLayoutBinding.bind(bidoff5);

      id = R.id.bidoff6;
      View bidoff6 = ViewBindings.findChildViewById(rootView, id);
      if (bidoff6 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bidoff6Binding = BidOfferIncludedLayoutBinding.bind(bidoff6);

      id = R.id.bidoff7;
      View bidoff7 = ViewBindings.findChildViewById(rootView, id);
      if (bidoff7 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bidoff7Binding = BidOfferIncludedLayoutBinding.bind(bidoff7);

      id = R.id.bidoff8;
      View bidoff8 = ViewBindings.findChildViewById(rootView, id);
      if (bidoff8 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bidoff8Binding = BidOfferIncludedLayoutBinding.bind(bidoff8);

      id = R.id.bidoff9;
      View bidoff9 = ViewBindings.findChildViewById(rootView, id);
      if (bidoff9 == null) {
        break missingId;
      }
      BidOfferIncludedLayoutBinding bidoff9Binding = BidOfferIncludedLayoutBinding.bind(bidoff9);

      // From here lookups return to TextView and container types. Each is required, so adding a
      // view to the layout without an id here is harmless, but removing any id below breaks bind.
      id = R.id.biglot;
      TextView biglot = ViewBindings.findChildViewById(rootView, id);
      if (biglot == null) {
        break missingId;
      }

      id = R.id.buyVol;
      TextView buyVol = ViewBindings.findChildViewById(rootView, id);
      if (buyVol == null) {
        break missingId;
      }

      id = R.id.ceil;
      TextView ceil = ViewBindings.findChildViewById(rootView, id);
      if (ceil == null) {
        break missingId;
      }

      id = R.id.eps;
      TextView eps = ViewBindings.findChildViewById(rootView, id);
      if (eps == null) {
        break missingId;
      }

      id = R.id.floor;
      TextView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.h52w;
      TextView h52w = ViewBindings.findChildViewById(rootView, id);
      if (h52w == null) {
        break missingId;
      }

      id = R.id.h5d;
      TextView h5d = ViewBindings.findChildViewById(rootView, id);
      if (h5d == null) {
        break missingId;
      }

      id = R.id.hide;
      TextView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.hide_bidoff;
      TextView hideBidoff = ViewBindings.findChildViewById(rootView, id);
      if (hideBidoff == null) {
        break missingId;
      }

      id = R.id.high;
      TextView high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      id = R.id.hl52w;
      TextView hl52w = ViewBindings.findChildViewById(rootView, id);
      if (hl52w == null) {
        break missingId;
      }

      id = R.id.hl5d;
      TextView hl5d = ViewBindings.findChildViewById(rootView, id);
      if (hl5d == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.l52w;
      TextView l52w = ViewBindings.findChildViewById(rootView, id);
      if (l52w == null) {
        break missingId;
      }

      id = R.id.l5d;
      TextView l5d = ViewBindings.findChildViewById(rootView, id);
      if (l5d == null) {
        break missingId;
      }

      id = R.id.lastTrade;
      TextView lastTrade = ViewBindings.findChildViewById(rootView, id);
      if (lastTrade == null) {
        break missingId;
      }

      id = R.id.layoutQuotePage;
      FrameLayout layoutQuotePage = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuotePage == null) {
        break missingId;
      }

      id = R.id.li_atocVol;
      LinearLayout liAtocVol = ViewBindings.findChildViewById(rootView, id);
      if (liAtocVol == null) {
        break missingId;
      }

      id = R.id.li_full_name;
      LinearLayout liFullName = ViewBindings.findChildViewById(rootView, id);
      if (liFullName == null) {
        break missingId;
      }

      // Only presence and type of the HIChartView are checked; bind leaves it exactly as inflated.
      id = R.id.lineChart;
      HIChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.linear_bid_offer;
      LinearLayout linearBidOffer = ViewBindings.findChildViewById(rootView, id);
      if (linearBidOffer == null) {
        break missingId;
      }

      id = R.id.low;
      TextView low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_bidoff;
      TextView moreBidoff = ViewBindings.findChildViewById(rootView, id);
      if (moreBidoff == null) {
        break missingId;
      }

      id = R.id.more_quote;
      LinearLayout moreQuote = ViewBindings.findChildViewById(rootView, id);
      if (moreQuote == null) {
        break missingId;
      }

      id = R.id.offTxt;
      TextView offTxt = ViewBindings.findChildViewById(rootView, id);
      if (offTxt == null) {
        break missingId;
      }

      id = R.id.offVolTxt;
      TextView offVolTxt = ViewBindings.findChildViewById(rootView, id);
      if (offVolTxt == null) {
        break missingId;
      }

      id = R.id.open1;
      TextView open1 = ViewBindings.findChildViewById(rootView, id);
      if (open1 == null) {
        break missingId;
      }

      id = R.id.open2;
      TextView open2 = ViewBindings.findChildViewById(rootView, id);
      if (open2 == null) {
        break missingId;
      }

      id = R.id.orderbookstate;
      TextView orderbookstate = ViewBindings.findChildViewById(rootView, id);
      if (orderbookstate == null) {
        break missingId;
      }

      id = R.id.pClose;
      TextView pClose = ViewBindings.findChildViewById(rootView, id);
      if (pClose == null) {
        break missingId;
      }

      id = R.id.pbv;
      TextView pbv = ViewBindings.findChildViewById(rootView, id);
      if (pbv == null) {
        break missingId;
      }

      id = R.id.pe;
      TextView pe = ViewBindings.findChildViewById(rootView, id);
      if (pe == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.po;
      TextView po = ViewBindings.findChildViewById(rootView, id);
      if (po == null) {
        break missingId;
      }

      id = R.id.poc;
      TextView poc = ViewBindings.findChildViewById(rootView, id);
      if (poc == null) {
        break missingId;
      }

      id = R.id.prev;
      TextView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.prevTxt;
      TextView prevTxt = ViewBindings.findChildViewById(rootView, id);
      if (prevTxt == null) {
        break missingId;
      }

      id = R.id.qchg;
      TextView qchg = ViewBindings.findChildViewById(rootView, id);
      if (qchg == null) {
        break missingId;
      }

      id = R.id.qlast;
      TextView qlast = ViewBindings.findChildViewById(rootView, id);
      if (qlast == null) {
        break missingId;
      }

      id = R.id.qpchg;
      TextView qpchg = ViewBindings.findChildViewById(rootView, id);
      if (qpchg == null) {
        break missingId;
      }

      id = R.id.quote_graph;
      LinearLayout quoteGraph = ViewBindings.findChildViewById(rootView, id);
      if (quoteGraph == null) {
        break missingId;
      }

      // A view under this id that is not a NestedScrollView or subclass fails with
      // ClassCastException at this assignment.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.sellVol;
      TextView sellVol = ViewBindings.findChildViewById(rootView, id);
      if (sellVol == null) {
        break missingId;
      }

      id = R.id.setLayout;
      LinearLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tab_Company_Profile;
      TextView tabCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabCompanyProfile == null) {
        break missingId;
      }

      id = R.id.tab_Finance;
      TextView tabFinance = ViewBindings.findChildViewById(rootView, id);
      if (tabFinance == null) {
        break missingId;
      }

      id = R.id.tab_News;
      TextView tabNews = ViewBindings.findChildViewById(rootView, id);
      if (tabNews == null) {
        break missingId;
      }

      id = R.id.tab_Ticker;
      TextView tabTicker = ViewBindings.findChildViewById(rootView, id);
      if (tabTicker == null) {
        break missingId;
      }

      id = R.id.tab_Volume_Analysis;
      TextView tabVolumeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tabVolumeAnalysis == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.tfexBlockTrade;
      TextView tfexBlockTrade = ViewBindings.findChildViewById(rootView, id);
      if (tfexBlockTrade == null) {
        break missingId;
      }

      id = R.id.tfexDeal;
      TextView tfexDeal = ViewBindings.findChildViewById(rootView, id);
      if (tfexDeal == null) {
        break missingId;
      }

      id = R.id.tfexLayout;
      LinearLayout tfexLayout = ViewBindings.findChildViewById(rootView, id);
      if (tfexLayout == null) {
        break missingId;
      }

      id = R.id.tfexOpentInt;
      TextView tfexOpentInt = ViewBindings.findChildViewById(rootView, id);
      if (tfexOpentInt == null) {
        break missingId;
      }

      id = R.id.tfexPSettle;
      TextView tfexPSettle = ViewBindings.findChildViewById(rootView, id);
      if (tfexPSettle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_layout;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.view_layout_slide;
      LinearLayout viewLayoutSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutSlide == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every required view is in hand and control reaches the
      // constructor call.
      id = R.id.yield;
      TextView yield = ViewBindings.findChildViewById(rootView, id);
      if (yield == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; because it comes after all lookups,
      // a missing child is reported before a wrong root type would throw ClassCastException.
      // Arguments follow the constructor's parameter order and pass the bidoff bindings rather
      // than the raw row views.
      return new DashboardQuoteBinding((FrameLayout) rootView, PatocVol, PbuyVol, PsellVol, accVal,
          accVol, atocVol, avg, avgM, avgW, bidVolTxt, bidoff1Binding, bidoff10Binding,
          bidoff2Binding, bidoff3Binding, bidoff4Binding, bidoff5Binding, bidoff6Binding,
          bidoff7Binding, bidoff8Binding, bidoff9Binding, biglot, buyVol, ceil, eps, floor, fullName,
          h52w, h5d, hide, hideBidoff, high, hl52w, hl5d, imgFav, l52w, l5d, lastTrade,
          layoutQuotePage, liAtocVol, liFullName, lineChart, linearBidOffer, low, more, moreBidoff,
          moreQuote, offTxt, offVolTxt, open1, open2, orderbookstate, pClose, pbv, pe, pieChart, po,
          poc, prev, prevTxt, qchg, qlast, qpchg, quoteGraph, scrollView, searchBar, sellVol,
          setLayout, symbol, tabCompanyProfile, tabFinance, tabNews, tabTicker, tabVolumeAnalysis,
          textStatus, tfexBlockTrade, tfexDeal, tfexLayout, tfexOpentInt, tfexPSettle, titleLayout,
          viewLayout, viewLayoutSlide, yield);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, ending in id/avg in the earlier example, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended; on this path the constructor
    // is never called, so no partial binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
