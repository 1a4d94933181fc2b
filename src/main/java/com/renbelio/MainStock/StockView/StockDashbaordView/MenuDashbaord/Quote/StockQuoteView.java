/*
 * Shows a live quote screen for one symbol: loadNewSymbol fetches a snapshot through
 * libWebservice, parses it with Gson and fills the header figures, the ten-level bid/offer ladder,
 * the intraday area chart and the volume donut. Streaming messages then arrive through
 * receiveMessage or receiveMessageTFEX. They are filtered to the current symbol and applied on the
 * UI thread by the update methods. Those methods share prevValue, cellingValue and floorValue for
 * price colours, bidVolumes and offerVolumes for change blinking, and curRecord and lastesTime for
 * chart sampling, all set by loadNewSymbol first. A tab strip swaps child IRealtimeView pages
 * cached in views, and each accepted message is also forwarded to the page on screen.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote;

import Module.FN;
import Module.GlobalMethod;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.TextViewCompat;

import com.renbelio.HomeWatcher.HomeWatcher;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.Data.QuoteData;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.QuoteCompanyprofile.CompanyView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.QuoteFinance.FundamentalView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.QuoteNews.NewsView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.QuoteTicker.TickerView;
import com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockVolumeAnalysisView;
import com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment;
import com.renbelio.Model.SeriesModel;
import com.renbelio.Model.StockModel;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.LastSaleProtocol;
import com.renbelio.Protocol.LastSaleTFEXProtocol;
import com.renbelio.Protocol.OrderBookStateProtocol;
import com.renbelio.Protocol.ProjectedProtocol;
import com.renbelio.Protocol.StateChangedProtocol;
import com.renbelio.Protocol.TopPriceBuyProtocol;
import com.renbelio.Protocol.TopPriceSellProtocol;
import com.renbelio.Protocol.TopPriceTFEXProtocol;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.HIGradient;
import com.highsoft.highcharts.common.HIStop;
import com.highsoft.highcharts.common.hichartsclasses.HIArea;
import com.highsoft.highcharts.common.hichartsclasses.HIBreaks;
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HIDateTimeLabelFormats;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HIHour;
import com.highsoft.highcharts.common.hichartsclasses.HILabels;
import com.highsoft.highcharts.common.hichartsclasses.HILang;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HIMarker;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotLines;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Name, rootView, activity, canReceive and isLoading are not declared here and come from
 * IRealtimeView. isLoading is both the guard that keeps loadNewSymbol from starting twice and the
 * reason live messages are dropped while a snapshot is in flight.
 */
public class StockQuoteView extends IRealtimeView {
    /**
     * Session date in "yyyy/MM/dd" form, taken from the snapshot's start_timestamp. Live messages
     * carry only "HH:mm:ss", so the update methods put this date in front of the time before
     * converting it to epoch milliseconds for the chart.
     */
    String currentDate;
    /**
     * Key of the child page on screen. It starts as "ticker", and its value must match the keys
     * used in tabs, openCurrentTab, openPage and getView character for character. openPage does
     * nothing while it is empty.
     */
    private String currentPage = "ticker";

    /**
     * Status code to wording map shown by checkATOATC in place of a zero best price. It is filled
     * from the snapshot's display_ato_atc list; entries are added or overwritten on each load but
     * never removed, so codes from an earlier symbol stay available.
     */
    HashMap<String, String> atocStatus = new HashMap<>();
    /**
     * Status code to description map for the poc label, filled from display_po_pc on each load and
     * looked up with the snapshot's status_code.
     */
    HashMap<String, String> pocStatus = new HashMap<>();

    private FrameLayout layoutQuotePage = null;

    /**
     * Prices of the ten ladder levels from the last snapshot, in level order. They are only read
     * by resizeTPPrice to choose the price text size.
     */
    private ArrayList<Double> bids, offers;
    /**
     * Last volume shown per ladder level, index 0 for level 1 through index 9 for level 10.
     * updateBidsOffer compares each incoming volume with these so a cell only blinks when its
     * value changes; the lists hold ten entries only once loadNewSymbol has run.
     */
    private ArrayList<Long> bidVolumes, offerVolumes;

    /**
     * Copied from the snapshot; the check that shows or hides levels 6 to 10 reads
     * currentData.bidoffer_number itself.
     */
    int bidoffer_number;

    /**
     * Latest order book state code, taken from the snapshot or from an SS message with a non-empty
     * arrSs25. checkATOATC uses it as the key into atocStatus.
     */
    String strOrderbookstate = "";

    /**
     * Price bounds passed together with prevValue to GlobalMethod.setColor and setColorBG for
     * every price colour on the page. They are set per symbol in loadNewSymbol and refreshed by SS
     * messages that carry a state.
     */
    double cellingValue, floorValue;
    /**
     * prevValue is the reference price for change and colour: prev for SET symbols, prior_settle
     * otherwise, and overwritten by every LE or 3S message. pSettleValue is used only as the
     * reference for the TFEX prior close and prior settle colours.
     */
    double prevValue, pSettleValue;
    /**
     * threshold is set to the snapshot prev and is both the y value of the dashed chart line and
     * the level where the area fill switches colour. curPchg is recomputed by SS messages when an
     * IPO price applies.
     */
    double curPchg, threshold;
    /**
     * curSecnum is compared with the StockNumber of SS messages. curBoardlot multiplies every
     * volume that comes from the web service snapshot.
     */
    int curSecnum, curBoardlot;
    /**
     * When true, the status caption and the order book state label are hidden for this symbol.
     */
    Boolean hide_order_status = false;
    /**
     * Chart sampling clock in epoch milliseconds. lastesTime is the start of the last sampled slot
     * and nextTime is lastesTime plus three minutes, the earliest message time that adds a new
     * point.
     */
    long nextTime, lastesTime;
    /**
     * Points of the intraday series, each a two-element list of epoch milliseconds (stored as a
     * double) and price. Live updates append to it and pass the whole list to the chart again.
     */
    ArrayList curRecord;

    /**
     * Last traded price, kept so SS messages can recompute the change against an IPO price between
     * trades.
     */
    double curLast;
    /**
     * Divisor applied to the accumulated value before the TFEX average price is computed in
     * updateLastSaleTFEX.
     */
    double multiplier;
    /**
     * Stock number of the latest projected price message.
     */
    int dataInSecNum;
    /**
     * True when the snapshot's symbol_market_id is "set" in any letter case. It chooses between
     * the SET and TFEX detail panels, column captions, visible tabs, and whether the donut
     * includes the ATO/C slice.
     */
    boolean isSet;
    /**
     * Session start, session end and break bounds in epoch milliseconds, parsed as UTC from the
     * snapshot. They fix the chart's x range, its axis break and its vertical plot lines.
     */
    long unixStart, unixEnd, unixBreakStart, unixBreakEnd;

    /**
     * Two-decimal pattern used for the IPO flag text, the change text written by SS messages, and
     * the live 5-day and 52-week span labels.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * curChg holds last minus IPO price when an SS message recomputes it. curIpo is zero when no
     * IPO price applies, which sends the change calculation in updateLastSale back to prev.
     */
    double curChg;
    double curIpo = 0;
    /**
     * Parsed data of the last successful load. The update methods read its orderbookstate, open2
     * and deals, so it must be set before any of them run.
     */
    private QuoteData.Data currentData;

    /**
     * Text appended to the symbol label: the snapshot flag after a load, or the parenthesised code
     * list rebuilt by SS messages.
     */
    String curFlag;

    /**
     * Inflates the quote layout, binds every view and wires the click, scroll and home-key
     * listeners. Nothing is displayed until reload or a symbol selection calls loadNewSymbol; a
     * failure here is logged and leaves the remaining views unbound.
     */
    public StockQuoteView(Activity activity) {
        super(activity);

        try {
            this.Name = "quote";
            // Passing this as the root attaches the inflated layout to this view, so every lookup
            // below searches the quote layout.
            this.rootView = inflate(activity, R.layout.dashboard_quote, this);

            // Container that receives the child tab pages added by openPage and removed by
            // leaveCurrentPage.
            layoutQuotePage = this.rootView.findViewById(R.id.layoutQuotePage);

            this.titleLayout = this.rootView.findViewById(R.id.title_layout);
            this.symbolTxt = this.rootView.findViewById(R.id.symbol);
            this.fullName = this.rootView.findViewById(R.id.full_name);
            this.qlast = this.rootView.findViewById(R.id.qlast);
            this.qchg = this.rootView.findViewById(R.id.qchg);
            this.qpchg = this.rootView.findViewById(R.id.qpchg);
            this.accVol = this.rootView.findViewById(R.id.acc_vol);
            this.accVal = this.rootView.findViewById(R.id.acc_val);
            this.qhigh = this.rootView.findViewById(R.id.high);
            this.qlow = this.rootView.findViewById(R.id.low);
            this.qavg = this.rootView.findViewById(R.id.avg);
            this.qceil = this.rootView.findViewById(R.id.ceil);
            this.qfloor = this.rootView.findViewById(R.id.floor);
            this.prevTxt = this.rootView.findViewById(R.id.prevTxt);
            this.qprev = this.rootView.findViewById(R.id.prev);
            this.qpo = this.rootView.findViewById(R.id.po);
            this.poc = this.rootView.findViewById(R.id.poc);
            this.more = this.rootView.findViewById(R.id.more);
            this.hide = this.rootView.findViewById(R.id.hide);
            this.morebidoff = this.rootView.findViewById(R.id.more_bidoff);
            this.hidebidoff = this.rootView.findViewById(R.id.hide_bidoff);
            this.moreQuote = this.rootView.findViewById(R.id.more_quote);
            this.qopen1 = this.rootView.findViewById(R.id.open1);
            this.qopen2 = this.rootView.findViewById(R.id.open2);
            this.qavgW = this.rootView.findViewById(R.id.avgW);
            this.qavgM = this.rootView.findViewById(R.id.avgM);
            this.qh5d = this.rootView.findViewById(R.id.h5d);
            this.ql5d = this.rootView.findViewById(R.id.l5d);
            this.qh52w = this.rootView.findViewById(R.id.h52w);
            this.ql52w = this.rootView.findViewById(R.id.l52w);
            this.qpe = this.rootView.findViewById(R.id.pe);
            this.qpbv = this.rootView.findViewById(R.id.pbv);
            this.qeps = this.rootView.findViewById(R.id.eps);
            this.qyield = this.rootView.findViewById(R.id.yield);
            this.qbiglot = this.rootView.findViewById(R.id.biglot);
            this.hl5d = this.rootView.findViewById(R.id.hl5d);
            this.hl52w = this.rootView.findViewById(R.id.hl52w);

            this.arrTv = new TextView[]{qlast, qchg, qpchg, accVol, accVal, qhigh, qlow, qopen1, qavg, qprev, qpo, qopen2, qavgW, qavgM, qh5d, ql5d, qh52w, ql52w};

            //ChartLayout
            this.lineChart = this.rootView.findViewById(R.id.lineChart);
            this.pieChart = this.rootView.findViewById(R.id.pieChart);
            this.li_atocVol = this.rootView.findViewById(R.id.li_atocVol);
            this.atocVol = this.rootView.findViewById(R.id.atocVol);
            this.buyVol = this.rootView.findViewById(R.id.buyVol);
            this.PsellVol = this.rootView.findViewById(R.id.PsellVol);
            this.PatocVol = this.rootView.findViewById(R.id.PatocVol);
            this.PbuyVol = this.rootView.findViewById(R.id.PbuyVol);
            this.sellVol = this.rootView.findViewById(R.id.sellVol);

            // BidOffer
            this.offTxt = this.rootView.findViewById(R.id.offTxt);
            this.offVolTxt = this.rootView.findViewById(R.id.offVolTxt);
            this.bidVolTxt = this.rootView.findViewById(R.id.bidVolTxt);
            this.bidoff1 = this.rootView.findViewById(R.id.bidoff1);
            this.bidoff2 = this.rootView.findViewById(R.id.bidoff2);
            this.bidoff3 = this.rootView.findViewById(R.id.bidoff3);
            this.bidoff4 = this.rootView.findViewById(R.id.bidoff4);
            this.bidoff5 = this.rootView.findViewById(R.id.bidoff5);
            // Holds the extra ladder area that the more and hide bid/offer buttons show and hide
            // together.
            this.linear_bid_offer = this.rootView.findViewById(R.id.linear_bid_offer);
            this.bidoff6 = this.rootView.findViewById(R.id.bidoff6);
            this.bidoff7 = this.rootView.findViewById(R.id.bidoff7);
            this.bidoff8 = this.rootView.findViewById(R.id.bidoff8);
            this.bidoff9 = this.rootView.findViewById(R.id.bidoff9);
            this.bidoff10 = this.rootView.findViewById(R.id.bidoff10);

            // Every ladder row reuses the same child ids, so each cell is looked up inside its own
            // row view; a lookup from rootView would return the first row's cell each time.
            this.bidVol1 = this.bidoff1.findViewById(R.id.bid_volume);
            this.bid1 = this.bidoff1.findViewById(R.id.bid);
            this.offer1 = this.bidoff1.findViewById(R.id.offer);
            this.offerVol1 = this.bidoff1.findViewById(R.id.offer_volume);
            this.bidVol2 = this.bidoff2.findViewById(R.id.bid_volume);
            this.bid2 = this.bidoff2.findViewById(R.id.bid);
            this.offer2 = this.bidoff2.findViewById(R.id.offer);
            this.offerVol2 = this.bidoff2.findViewById(R.id.offer_volume);
            this.bidVol3 = this.bidoff3.findViewById(R.id.bid_volume);
            this.bid3 = this.bidoff3.findViewById(R.id.bid);
            this.offer3 = this.bidoff3.findViewById(R.id.offer);
            this.offerVol3 = this.bidoff3.findViewById(R.id.offer_volume);
            this.bidVol4 = this.bidoff4.findViewById(R.id.bid_volume);
            this.bid4 = this.bidoff4.findViewById(R.id.bid);
            this.offer4 = this.bidoff4.findViewById(R.id.offer);
            this.offerVol4 = this.bidoff4.findViewById(R.id.offer_volume);
            this.bidVol5 = this.bidoff5.findViewById(R.id.bid_volume);
            this.bid5 = this.bidoff5.findViewById(R.id.bid);
            this.offer5 = this.bidoff5.findViewById(R.id.offer);
            this.offerVol5 = this.bidoff5.findViewById(R.id.offer_volume);
            this.bidVol6 = this.bidoff6.findViewById(R.id.bid_volume);
            this.bid6 = this.bidoff6.findViewById(R.id.bid);
            this.offer6 = this.bidoff6.findViewById(R.id.offer);
            this.offerVol6 = this.bidoff6.findViewById(R.id.offer_volume);
            this.bidVol7 = this.bidoff7.findViewById(R.id.bid_volume);
            this.bid7 = this.bidoff7.findViewById(R.id.bid);
            this.offer7 = this.bidoff7.findViewById(R.id.offer);
            this.offerVol7 = this.bidoff7.findViewById(R.id.offer_volume);
            this.bidVol8 = this.bidoff8.findViewById(R.id.bid_volume);
            this.bid8 = this.bidoff8.findViewById(R.id.bid);
            this.offer8 = this.bidoff8.findViewById(R.id.offer);
            this.offerVol8 = this.bidoff8.findViewById(R.id.offer_volume);
            this.bidVol9 = this.bidoff9.findViewById(R.id.bid_volume);
            this.bid9 = this.bidoff9.findViewById(R.id.bid);
            this.offer9 = this.bidoff9.findViewById(R.id.offer);
            this.offerVol9 = this.bidoff9.findViewById(R.id.offer_volume);
            this.bidVol10 = this.bidoff10.findViewById(R.id.bid_volume);
            this.bid10 = this.bidoff10.findViewById(R.id.bid);
            this.offer10 = this.bidoff10.findViewById(R.id.offer);
            this.offerVol10 = this.bidoff10.findViewById(R.id.offer_volume);

            this.noDataLayout = this.rootView.findViewById(R.id.noDataLayout);
            this.setLayout = this.rootView.findViewById(R.id.setLayout);
            this.tfexLayout = this.rootView.findViewById(R.id.tfexLayout);

            //TFEX
            this.tPClose = this.rootView.findViewById(R.id.pClose);
            this.tLastTrade = this.rootView.findViewById(R.id.lastTrade);
            this.tOInt = this.rootView.findViewById(R.id.tfexOpentInt);
            this.tDeal = this.rootView.findViewById(R.id.tfexDeal);
            this.tPsettle = this.rootView.findViewById(R.id.tfexPSettle);
            this.tBlockTrade = this.rootView.findViewById(R.id.tfexBlockTrade);

            // The scroll view is also observed further down to send the realtime analytics event
            // once per visit.
            this.scrollView = this.rootView.findViewById(R.id.scrollView);
            this.contentLayout = this.rootView.findViewById(R.id.view_layout);
            this.orderbookstate = this.rootView.findViewById(R.id.orderbookstate);
            this.text_status = this.rootView.findViewById(R.id.text_status);

            this.search_bar = this.rootView.findViewById(R.id.search_bar);
            this.imgFav = this.rootView.findViewById(R.id.imgFav);

            this.tabTicker = this.rootView.findViewById(R.id.tab_Ticker);
            this.tabFinance = this.rootView.findViewById(R.id.tab_Finance);
            this.tabNews = this.rootView.findViewById(R.id.tab_News);
            this.tabCompany_Profile = this.rootView.findViewById(R.id.tab_Company_Profile);
            this.tabVolume_Analysis = this.rootView.findViewById(R.id.tab_Volume_Analysis);

            // Page keys in strip order. These strings are the same keys openPage uses to build and
            // cache child pages, so a change here must be made there too.
            tabs.add("ticker");
            tabs.add("finance");
            tabs.add("news");
            tabs.add("conpany_profile");
            tabs.add("volume_analysis");

            // First read of the favourite list; it is read again on each click, each load and each
            // dialog close because other screens can change it.
            this.favStocks = FN.getFavoriteList(this.activity);

            // Toggles the current symbol in favourites. Removing always goes through; adding is
            // refused with an alert once the list already holds MaxFavorites entries, and the icon
            // is then left as it was.
            this.imgFav.setOnClickListener(v -> {
                try {
                    this.favStocks = FN.getFavoriteList(this.activity);

                    boolean isFav;
                    if (this.favStocks.contains(appModule.CurrentSymbol)) {
                        this.favStocks.remove(appModule.CurrentSymbol);
                        FN.deleteFavorite(appModule.CurrentSymbol);
                        isFav = false;
                    } else {
                        // The >= test blocks the add while the list is at the limit, for example
                        // 20 of 20, before it could reach 21.
                        if (this.favStocks.size() >= appModule.CurrentUser.MaxFavorites) {
                            FN.showMaxFavAlert(activity, appModule.CurrentUser.MaxFavorites);
                            return;
                        }
                        this.favStocks.add(appModule.CurrentSymbol);
                        FN.addFavorite(appModule.CurrentSymbol);
                        isFav = true;
                    }

                    FN.showDebug("onCreateView.imgFindSymbolFav.Click", "Favorite Clicked! => " + appModule.CurrentSymbol + "," + isFav);
                    FN.displayFavorite(this.imgFav, isFav);

                } catch (Exception ex) {
                    FN.showError("MylistAdapter.onCreateView.imgFav", ex);
                }
            });

            // The search bar and the symbol label both open the find-symbol dialog with
            // FindSymbolEvent, whose onSymbolSelected loads the chosen symbol.
            this.search_bar.setOnClickListener(v -> MainActivity.Instance.showFindSymbolDialog(false, true, this.FindSymbolEvent));

            // Each tab first scrolls to the bottom so the page area is in view, then opens with
            // isReload true. Because isForce is false, openPage skips a tap on the tab already
            // shown.
            this.tabTicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    openTickerTab(true);
                }
            });

            this.tabFinance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    openFinanceTab(true);
                }
            });

            this.tabNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    openNewsTab(true);
                }
            });

            this.tabCompany_Profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    openCompanyProfileTab(true);
                }
            });

            this.tabVolume_Analysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    openVolumeAnalysisTab(true);
                }
            });

            // Extra quote details start collapsed; the more and hide buttons toggle them and
            // record the state in isShow.
            this.moreQuote.setVisibility(View.GONE);
            this.symbolTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.Instance.showFindSymbolDialog(false, true, FindSymbolEvent);
                }
            });

            // Shows the SET or TFEX detail panel to match isSet. isShow lets loadNewSymbol choose
            // the right panel when a later symbol belongs to the other market, and it also picks
            // the scroll threshold for the realtime event.
            this.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    more.setVisibility(View.GONE);
                    moreQuote.setVisibility(View.VISIBLE);

                    if (isSet) {
                        setLayout.setVisibility(View.VISIBLE);
                        tfexLayout.setVisibility(View.GONE);
                    } else {
                        tfexLayout.setVisibility(View.VISIBLE);
                        setLayout.setVisibility(View.GONE);
                    }

                    isShow = true;
                }
            });

            // Collapses both detail panels and logs an analytics event with an empty bundle.
            this.hide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    more.setVisibility(View.VISIBLE);
                    moreQuote.setVisibility(View.GONE);
                    setLayout.setVisibility(View.GONE);
                    tfexLayout.setVisibility(View.GONE);

                    isShow = false;

                    Bundle bundle = new Bundle();
                    appModule.mFirebaseAnalytics.logEvent("S_H_Quote_DETAIL", bundle);
                }
            });

            // Reveals the extra ladder levels. loadNewSymbol collapses them again for SET symbols
            // and hides both buttons for other symbols.
            this.morebidoff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    morebidoff.setVisibility(View.GONE);
                    hidebidoff.setVisibility(View.VISIBLE);
                    linear_bid_offer.setVisibility(View.VISIBLE);
                }
            });

            this.hidebidoff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    morebidoff.setVisibility(View.VISIBLE);
                    hidebidoff.setVisibility(View.GONE);
                    linear_bid_offer.setVisibility(View.GONE);
                }
            });

            // Create an object of HomeWatcher and pass a context to it
            HomeWatcher mHomeWatcher = new HomeWatcher(this.activity);

            // Only a short home press sets isHomePress; the long-press callback does nothing.
            mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
                @Override
                public void onHomePressed() {
                    // Home key pressed
                    isHomePress = true;
                }

                @Override
                public void onHomeLongPressed() {

                }
            });

            // Watching starts as soon as the view is built.
            mHomeWatcher.startWatch();

            // Sends the realtime analytics event the first time the scroll offset reaches 1850
            // pixels with details expanded, or 1150 pixels with them collapsed. canSent then stays
            // false until resume sets it again, so further scrolling sends nothing.
            this.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    if (isShow) {
                        if (scrollY >= 1850) {
                            if (canSent) {
                                sendAnalyticsLogRealtime();
                            }
                        }
                    } else {
                        if (scrollY >= 1150) {
                            if (canSent) {
                                sendAnalyticsLogRealtime();
                            }
                        }
                    }

                }
            });
        } catch (Exception ex) {
            FN.showError("StockQuoteView.onCreateView", ex);
        }
    }

    /**
     * Reloads the global current symbol. The load only runs on API level 26 (Android O) or higher,
     * so on older devices the page keeps its previous content.
     */
    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("reload.reload", "reload = " + appModule.CurrentSymbol);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                loadNewSymbol(appModule.CurrentSymbol);
            }
        } catch (Exception ex) {
            FN.showError("StockQuoteView.reload", ex);
        }
    }

    /**
     * Accepts only non-TFEX messages, and only while this view may receive and no load is running.
     * PO, TPS, TPB and LE are applied only for the current symbol; SS is filtered by stock number
     * inside updateOrderBookState, and SC is applied whatever its symbol. Every accepted message,
     * of any type, is then passed to the child page on screen.
     */
    @Override
    public void receiveMessage(BaseProtocol protocol) {
        try {
            if (this.canReceive && !isLoading) {
                if (protocol != null && !protocol.MessageType.isEmpty() && !protocol.isTFEX) {

                    switch (protocol.MessageType) {
                        case "PO":
                            //Projected
                            ProjectedProtocol projectedProtocol = (ProjectedProtocol) protocol;
                            if (projectedProtocol.Stock != null && projectedProtocol.Stock.Symbol.equals(appModule.CurrentSymbol)) {
                                updateProjected(projectedProtocol);
                            }
                            break;
                        case "TPS":
                            //Sell
                            TopPriceSellProtocol topPriceSellProtocol = (TopPriceSellProtocol) protocol;
                            if (topPriceSellProtocol.Stock != null && topPriceSellProtocol.Symbol.equals(appModule.CurrentSymbol)) {
                                updateTopPriceSell(topPriceSellProtocol);
                            }
                            break;
                        case "TPB":
                            //Buy
                            TopPriceBuyProtocol topPriceBuyProtocol = (TopPriceBuyProtocol) protocol;
                            if (topPriceBuyProtocol.Stock != null && topPriceBuyProtocol.Symbol.equals(appModule.CurrentSymbol)) {
                                updateTopPriceBuy(topPriceBuyProtocol);
                            }
                            break;
                        case "LE":
                            //Quote
                            LastSaleProtocol lastSaleProtocol = (LastSaleProtocol) protocol;
                            if (lastSaleProtocol.Stock != null && lastSaleProtocol.Stock.Symbol.equals(appModule.CurrentSymbol)) {
                                updateLastSale(lastSaleProtocol);
                            }
                            break;
                        case "SS":
                            //OrderBook
                            OrderBookStateProtocol orderBookStateProtocol = (OrderBookStateProtocol) protocol;
                            updateOrderBookState(orderBookStateProtocol);
                            break;
                        case "SC":
                            //stateChanged
                            StateChangedProtocol stateChangedProtocol = (StateChangedProtocol) protocol;
                            updateStateChanged(stateChangedProtocol);
                            break;
                        default:
                            break;
                    }

                    // The child page gets the message after the header and ladder handlers have
                    // been called, whether or not the switch matched its type.
                    IRealtimeView currentView = this.getView(this.currentPage);
                    if (currentView != null) {
                        currentView.receiveMessage(protocol);
                    }
                }
            }
        } catch (Exception ex) {
            FN.showError("StockQuoteView.receiveMessage", ex);
        }
    }

    /**
     * Same gate and forwarding as receiveMessage, but for TFEX messages: 3S is a last sale and 3P
     * a five-level top price update for one side, both applied only for the current symbol.
     */
    @Override
    public void receiveMessageTFEX(BaseProtocol protocol) {
        try {
            if (this.canReceive && !isLoading) {
                if (protocol != null && !protocol.MessageType.isEmpty() && protocol.isTFEX) {

                    switch (protocol.MessageType) {
                        case "3S":
                            LastSaleTFEXProtocol last = (LastSaleTFEXProtocol) protocol;
                            if (last.Symbol.equals(appModule.CurrentSymbol)) {
                                updateLastSaleTFEX(last);
                            }
                            break;
                        case "3P":
                            TopPriceTFEXProtocol top = (TopPriceTFEXProtocol) protocol;
                            if (top.Symbol.equals(appModule.CurrentSymbol)) {
                                updateTopPriceTFEX(top);
                            }
                            break;
                        default:
                            break;
                    }

                    IRealtimeView currentView = this.getView(this.currentPage);
                    if (currentView != null) {
                        currentView.receiveMessageTFEX(protocol);
                    }
                }
            }
        } catch (Exception ex) {
            FN.showError("StockQuoteView.receiveMessageTFEX", ex);
        }
    }

    /**
     * Applies a ten-level best bid update on the UI thread, since views may only be changed there.
     * Level 1 goes through checkATOATC so a zero price with volume shows the auction wording;
     * levels 2 to 10 show the formatted price coloured against prev, ceiling and floor. The index
     * passed to updateBidsOffer is the level minus one.
     */
    private void updateTopPriceBuy(TopPriceBuyProtocol topPriceBuyProtocol) {
        this.activity.runOnUiThread(() -> {
            try {
                this.checkATOATC(topPriceBuyProtocol.Price1, this.bid1, topPriceBuyProtocol.Volume1);
                this.updateBidsOffer(0, "B", topPriceBuyProtocol.Volume1, this.bidVol1);

                this.bid2.setText(FormatUtil.PriceFormat(topPriceBuyProtocol.Price2));
                this.bid2.setTextColor(GlobalMethod.setColor(this.activity, topPriceBuyProtocol.Price2Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(1, "B", topPriceBuyProtocol.Volume2, this.bidVol2);

                this.bid3.setText(FormatUtil.PriceFormat(topPriceBuyProtocol.Price3));
                this.bid3.setTextColor(GlobalMethod.setColor(this.activity, topPriceBuyProtocol.Price3Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(2, "B", topPriceBuyProtocol.Volume3, this.bidVol3);

                this.bid4.setText(FormatUtil.PriceFormat(topPriceBuyProtocol.Price4));
                this.bid4.setTextColor(GlobalMethod.setColor(this.activity, topPriceBuyProtocol.Price4Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(3, "B", topPriceBuyProtocol.Volume4, this.bidVol4);

                this.bid5.setText(FormatUtil.PriceFormat(topPriceBuyProtocol.Price5));
                this.bid5.setTextColor(GlobalMethod.setColor(this.activity, topPriceBuyProtocol.Price5Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(4, "B", topPriceBuyProtocol.Volume5, this.bidVol5);

                this.bid6.setText(FormatUtil.PriceFormat(topPriceBuyProtocol.Price6));
                this.bid6.setTextColor(GlobalMethod.setColor(this.activity, topPriceBuyProtocol.Price6Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(5, "B", topPriceBuyProtocol.Volume6, this.bidVol6);

                this.bid7.setText(FormatUtil.PriceFormat(topPriceBuyProtocol.Price7));
                this.bid7.setTextColor(GlobalMethod.setColor(this.activity, topPriceBuyProtocol.Price7Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(6, "B", topPriceBuyProtocol.Volume7, this.bidVol7);

                this.bid8.setText(FormatUtil.PriceFormat(topPriceBuyProtocol.Price8));
                this.bid8.setTextColor(GlobalMethod.setColor(this.activity, topPriceBuyProtocol.Price8Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(7, "B", topPriceBuyProtocol.Volume8, this.bidVol8);

                this.bid9.setText(FormatUtil.PriceFormat(topPriceBuyProtocol.Price9));
                this.bid9.setTextColor(GlobalMethod.setColor(this.activity, topPriceBuyProtocol.Price9Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(8, "B", topPriceBuyProtocol.Volume9, this.bidVol9);

                this.bid10.setText(FormatUtil.PriceFormat(topPriceBuyProtocol.Price10));
                this.bid10.setTextColor(GlobalMethod.setColor(this.activity, topPriceBuyProtocol.Price10Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(9, "B", topPriceBuyProtocol.Volume10, this.bidVol10);
            } catch (Exception ex) {
                FN.showError("DashboardQuote.updateTopPriceBuy", ex);
            }
        });
    }

    /**
     * Mirror of updateTopPriceBuy for the ten offer levels, writing the offer columns and
     * offerVolumes with side "S".
     */
    private void updateTopPriceSell(TopPriceSellProtocol topPriceSellProtocol) {
        this.activity.runOnUiThread(() -> {
            try {
                this.checkATOATC(topPriceSellProtocol.Price1, this.offer1, topPriceSellProtocol.Volume1);
                this.updateBidsOffer(0, "S", topPriceSellProtocol.Volume1, this.offerVol1);

                this.offer2.setText(FormatUtil.PriceFormat(topPriceSellProtocol.Price2));
                this.offer2.setTextColor(GlobalMethod.setColor(this.activity, topPriceSellProtocol.Price2Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(1, "S", topPriceSellProtocol.Volume2, this.offerVol2);

                this.offer3.setText(FormatUtil.PriceFormat(topPriceSellProtocol.Price3));
                this.offer3.setTextColor(GlobalMethod.setColor(this.activity, topPriceSellProtocol.Price3Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(2, "S", topPriceSellProtocol.Volume3, this.offerVol3);

                this.offer4.setText(FormatUtil.PriceFormat(topPriceSellProtocol.Price4));
                this.offer4.setTextColor(GlobalMethod.setColor(this.activity, topPriceSellProtocol.Price4Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(3, "S", topPriceSellProtocol.Volume4, this.offerVol4);

                this.offer5.setText(FormatUtil.PriceFormat(topPriceSellProtocol.Price5));
                this.offer5.setTextColor(GlobalMethod.setColor(this.activity, topPriceSellProtocol.Price5Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(4, "S", topPriceSellProtocol.Volume5, this.offerVol5);

                this.offer6.setText(FormatUtil.PriceFormat(topPriceSellProtocol.Price6));
                this.offer6.setTextColor(GlobalMethod.setColor(this.activity, topPriceSellProtocol.Price6Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(5, "S", topPriceSellProtocol.Volume6, this.offerVol6);

                this.offer7.setText(FormatUtil.PriceFormat(topPriceSellProtocol.Price7));
                this.offer7.setTextColor(GlobalMethod.setColor(this.activity, topPriceSellProtocol.Price7Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(6, "S", topPriceSellProtocol.Volume7, this.offerVol7);

                this.offer8.setText(FormatUtil.PriceFormat(topPriceSellProtocol.Price8));
                this.offer8.setTextColor(GlobalMethod.setColor(this.activity, topPriceSellProtocol.Price8Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(7, "S", topPriceSellProtocol.Volume8, this.offerVol8);

                this.offer9.setText(FormatUtil.PriceFormat(topPriceSellProtocol.Price9));
                this.offer9.setTextColor(GlobalMethod.setColor(this.activity, topPriceSellProtocol.Price9Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(8, "S", topPriceSellProtocol.Volume9, this.offerVol9);

                this.offer10.setText(FormatUtil.PriceFormat(topPriceSellProtocol.Price10));
                this.offer10.setTextColor(GlobalMethod.setColor(this.activity, topPriceSellProtocol.Price10Value(), this.prevValue, this.cellingValue, this.floorValue));
                this.updateBidsOffer(9, "S", topPriceSellProtocol.Volume10, this.offerVol10);
            } catch (Exception ex) {
                FN.showError("DashboardQuote.updateTopPriceSell", ex);
            }
        });
    }

    /**
     * Stores the new market status globally. The state label is only rewritten when the snapshot
     * gave no order book state for the symbol, so a symbol's own state takes precedence over the
     * market state.
     */
    private void updateStateChanged(StateChangedProtocol protocol) {
        this.activity.runOnUiThread(() -> {
            try {
                FN.showDebug("DashboardQuote.updateStateChanged", "Msg = " + protocol.OriginalMessage);
                appModule.MarketStatus.setStatus(protocol.Status);

                if (this.currentData.orderbookstate == null || this.currentData.orderbookstate.equals("")) {
                    this.orderbookstate.setText(appModule.getMarketStatusName(protocol.Status));
                }

            } catch (Exception ex) {
                FN.showError("DashboardQuote.updateStateChanged", ex);
            }
        });
    }

    /**
     * Shows the projected open price coloured against prev, ceiling and floor, and keeps the
     * message's stock number.
     */
    private void updateProjected(ProjectedProtocol msg) {
        this.activity.runOnUiThread(() -> {
            try {
                this.dataInSecNum = msg.StockNumber;
                this.qpo.setText(FormatUtil.PriceFormat(msg.Projected));
                this.qpo.setTextColor(GlobalMethod.setColor(this.activity, msg.Projected, this.prevValue, this.cellingValue, this.floorValue));

            } catch (Exception ex) {
                FN.showError("DashboardQuote.updateLastSale", ex);
            }
        });
    }

    /**
     * Applies a last sale message: recomputes the change, updates the header prices, high, low and
     * open, widens the 5-day and 52-week ranges, redraws the volume donut and, at most once per
     * three-minute slot, appends a chart point.
     */
    private void updateLastSale(LastSaleProtocol msg) {
        this.activity.runOnUiThread(() -> {
            try {
                double chg, pchg;
                // The message's prev replaces the reference price before any colour is computed,
                // so every colour below uses it.
                this.prevValue = msg.Prev;
                // With no prev but an IPO price, change is measured from the IPO price: IPO 10 and
                // last 12 give chg 2 and pchg 20. Otherwise a zero prev yields a percent change of
                // 0 instead of a division by zero.
                if (prevValue == 0 && this.curIpo != 0) {
                    chg = msg.Last - this.curIpo;
                    pchg = (100 * chg) / this.curIpo;
                } else {
                    chg = msg.Last - this.prevValue;
                    pchg = this.prevValue > 0 ? 100 * chg / prevValue : 0;
                }

                this.curLast = msg.Last;

                // One colour serves last, change and percent change so the three labels always
                // agree.
                int color = GlobalMethod.setColor(this.activity, msg.Last, this.prevValue, this.cellingValue, this.floorValue);

                this.qlast.setText(FormatUtil.PriceFormat(msg.Last));
                this.qlast.setTextColor(color);
                this.qprev.setText(FormatUtil.PriceFormat(prevValue));
                this.qchg.setText((chg > 0 ? "+" : "") + FormatUtil.PriceFormat(chg));
                this.qchg.setTextColor(color);
                this.qpchg.setText("(" + (chg > 0 ? "+" : "") + FormatUtil.PriceFormat(pchg) + "%)");
                this.qpchg.setTextColor(color);

                int bg = GlobalMethod.setColorBG(this.activity, msg.Last, this.prevValue, this.cellingValue, this.floorValue);
                this.titleLayout.setBackgroundColor(bg);

                this.accVol.setText(FormatUtil.VolumeFormat(msg.AccVolume));
                // Accumulated value is shown divided by 1000; 2,500,000 is passed to VolumeFormat
                // as 2500.
                this.accVal.setText(FormatUtil.VolumeFormat(msg.AccValue / 1000.0));
                this.qhigh.setText(FormatUtil.PriceFormat(msg.High));
                this.qhigh.setTextColor(GlobalMethod.setColor(this.activity, msg.High, this.prevValue, this.cellingValue, this.floorValue));
                this.qlow.setText(FormatUtil.PriceFormat(msg.Low));
                this.qlow.setTextColor(GlobalMethod.setColor(this.activity, msg.Low, this.prevValue, this.cellingValue, this.floorValue));
                this.qopen1.setText(FormatUtil.PriceFormat(msg.Open1));
                this.qopen1.setTextColor(GlobalMethod.setColor(this.activity, msg.Open1, this.prevValue, this.cellingValue, this.floorValue));

                // The second open is only filled from live data after 14:00:00 and only while the
                // snapshot's open2 is zero. Both times are parsed with the same pattern, so only
                // the time of day is compared; a bad time stamp is logged and skips this step.
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    Date d1 = formatter.parse(msg.TimeStamp);
                    Date d2 = formatter.parse("14:00:00");

                    if (d1.getTime() >= d2.getTime() && this.currentData.open2 == 0) {
                        this.qopen2.setText(FormatUtil.PriceFormat(msg.Open2));
                        this.qopen2.setTextColor(GlobalMethod.setColor(this.activity, msg.Open2, this.prevValue, this.cellingValue, this.floorValue));
                    }
                } catch (ParseException ex) {
                    FN.showError("DashboardQuote.updateLastSale.ParseDate", ex);
                }

                // The 5-day range widens when this session's high or low passes the snapshot
                // extremes. The stored extremes are never updated, so each message compares
                // against the snapshot: stored 50.00 and 40.00 with a high of 52.00 and a low of
                // 45.00 show 52.00 / 40.00.
                if (msg.High > this.currHigh5Day || msg.Low < this.currLow5Day) {
                    double high5Day = Math.max(msg.High, this.currHigh5Day), low5Day = Math.min(msg.Low, this.currLow5Day);
                    this.qh5d.setText(FormatUtil.PriceFormat(high5Day));
                    this.qh5d.setTextColor(GlobalMethod.setColor(this.activity, high5Day, this.prevValue, this.cellingValue, this.floorValue));

                    // toHexString of an opaque ARGB colour has eight digits; substring(2) drops
                    // the alpha byte so the HTML font tag gets an RRGGBB value.
                    String hexColor1 = Integer.toHexString(GlobalMethod.setColor(this.activity, high5Day, this.prevValue, this.cellingValue, this.floorValue)).substring(2);
                    String hexColor2 = Integer.toHexString(GlobalMethod.setColor(this.activity, low5Day, this.prevValue, this.cellingValue, this.floorValue)).substring(2);

                    final String h5d = getColoredSpanned(df.format(high5Day), "#" + hexColor1);
                    final String l5d = getColoredSpanned(df.format(low5Day), "#" + hexColor2);

                    this.hl5d.setText(Html.fromHtml(h5d + " / " + l5d));
                }

                // Same widening as the 5-day range, against the snapshot's 52-week extremes.
                if (msg.High > this.currHigh52Week || msg.Low < this.currLow52Week) {
                    double high52Week = Math.max(msg.High, this.currHigh52Week), low52Week = Math.min(msg.Low, this.currLow52Week);
                    this.qh52w.setText(FormatUtil.PriceFormat(high52Week));
                    this.qh52w.setTextColor(GlobalMethod.setColor(this.activity, high52Week, this.prevValue, this.cellingValue, this.floorValue));

                    String hexColor1 = Integer.toHexString(GlobalMethod.setColor(this.activity, high52Week, this.prevValue, this.cellingValue, this.floorValue)).substring(2);
                    String hexColor2 = Integer.toHexString(GlobalMethod.setColor(this.activity, low52Week, this.prevValue, this.cellingValue, this.floorValue)).substring(2);

                    final String h52w = getColoredSpanned(df.format(high52Week), "#" + hexColor1);
                    final String l52w = getColoredSpanned(df.format(low52Week), "#" + hexColor2);

                    this.hl52w.setText(Html.fromHtml(h52w + " / " + l52w));
                }

                // The separate low labels change only when this session's low breaks below the
                // stored extreme.
                if (msg.Low < this.currLow5Day) {
                    this.ql5d.setText(FormatUtil.PriceFormat(msg.Low));
                    this.ql5d.setTextColor(GlobalMethod.setColor(this.activity, msg.Low, this.prevValue, this.cellingValue, this.floorValue));
                }

                if (msg.Low < this.currLow52Week) {
                    this.ql52w.setText(FormatUtil.PriceFormat(msg.Low));
                    this.ql52w.setTextColor(GlobalMethod.setColor(this.activity, msg.Low, this.prevValue, this.cellingValue, this.floorValue));
                }

                // Shares of accumulated volume: with 1000 traded, 200 at open, 500 bought and 300
                // sold, the percentages are 20, 50 and 30. A zero accumulated volume leaves all
                // three at 0 instead of dividing by zero.
                double atoAtcPct = 0, buyPct = 0, sellPct = 0;

                if (msg.AccVolume > 0) {
                    atoAtcPct = (msg.OpenVolume() / (double) msg.AccVolume) * 100;
                    buyPct = (msg.BuyVolume / (double) msg.AccVolume) * 100;
                    sellPct = (msg.SellVolume / (double) msg.AccVolume) * 100;
                }

                createDonutChart(msg.OpenVolume(), msg.BuyVolume, msg.SellVolume, atoAtcPct, buyPct, sellPct);

                // Points are sampled on a three-minute grid counted from lastesTime. A message at
                // or after nextTime adds a point at its own time while lastesTime advances by one
                // slot: with lastesTime 09:30:00 a message at 09:34:10 adds a point and moves
                // lastesTime to 09:33:00, so one at 09:36:05 adds the next.
                nextTime = lastesTime + TimeUnit.MINUTES.toMillis(3);

                // currentDate supplies the date part because messages carry only the time of day;
                // both are parsed as UTC, matching the snapshot points.
                if (unixTimeFormat(this.currentDate + " " + msg.TimeStamp) >= nextTime) {

                    ArrayList chartList = new ArrayList();
                    long unixTime = unixTimeFormat(this.currentDate + " " + msg.TimeStamp);
                    chartList.add((double) unixTime);
                    chartList.add(msg.Last);
                    curRecord.add(chartList);

                    lastesTime = nextTime;
                    updateLineChart(curRecord, this.threshold);
                }
            } catch (Exception ex) {
                FN.showError("DashboardQuote.updateLastSale", ex);
            }
        });
    }

    /**
     * Replaces the series with the whole point list. The axes, break and plot lines set by
     * createLineChart are not part of these options.
     */
    private void updateLineChart(ArrayList arrPoints, double threshold) {
        try {
            HIArea area = new HIArea();
            area.setName("USD to EUR");
            area.setData(arrPoints);
            area.setThreshold(threshold);
            area.setLineColor(HIColor.initWithName("white"));
            area.setColor(HIColor.initWithName("white"));
            area.setLineWidth(0.5);
            area.setEnableMouseTracking(false);

            HIOptions options = new HIOptions();
            options.setSeries(new ArrayList<>(Collections.singletonList(area)));

            lineChart.update(options, true, true);

        } catch (Exception ex) {
            FN.showError("DashboardQuote.updateLineChart", ex);
        }
    }

    /**
     * Applies a five-level TFEX top price update to the bid or offer column chosen by Side; any
     * Side other than B or S changes nothing. Level 1 uses checkATOATC, and volumes go through
     * updateBidsOffer with the same Side so the blink check reads the matching volume list.
     */
    private void updateTopPriceTFEX(TopPriceTFEXProtocol protocol) {
        this.activity.runOnUiThread(() -> {
            try {
                protocol.Price1Value();
                double price2 = protocol.Price2Value();
                double price3 = protocol.Price3Value();
                double price4 = protocol.Price4Value();
                double price5 = protocol.Price5Value();

                switch (protocol.Side) {
                    case "B":
                        this.checkATOATC(protocol.Price1, this.bid1, protocol.Volume1);
                        this.updateBidsOffer(0, protocol.Side, protocol.Volume1, this.bidVol1);

                        this.bid2.setText(FormatUtil.PriceFormat(price2));
                        this.bid2.setTextColor(GlobalMethod.setColor(this.activity, price2, this.prevValue, this.cellingValue, this.floorValue));
                        this.updateBidsOffer(1, protocol.Side, protocol.Volume2, this.bidVol2);

                        this.bid3.setText(FormatUtil.PriceFormat(price3));
                        this.bid3.setTextColor(GlobalMethod.setColor(this.activity, price3, this.prevValue, this.cellingValue, this.floorValue));
                        this.updateBidsOffer(2, protocol.Side, protocol.Volume3, this.bidVol3);

                        this.bid4.setText(FormatUtil.PriceFormat(price4));
                        this.bid4.setTextColor(GlobalMethod.setColor(this.activity, price4, this.prevValue, this.cellingValue, this.floorValue));
                        this.updateBidsOffer(3, protocol.Side, protocol.Volume4, this.bidVol4);

                        this.bid5.setText(FormatUtil.PriceFormat(price5));
                        this.bid5.setTextColor(GlobalMethod.setColor(this.activity, price5, this.prevValue, this.cellingValue, this.floorValue));
                        this.updateBidsOffer(4, protocol.Side, protocol.Volume5, this.bidVol5);
                        break;
                    case "S":
                        this.checkATOATC(protocol.Price1, this.offer1, protocol.Volume1);
                        this.updateBidsOffer(0, protocol.Side, protocol.Volume1, this.offerVol1);

                        this.offer2.setText(FormatUtil.PriceFormat(price2));
                        this.offer2.setTextColor(GlobalMethod.setColor(this.activity, price2, this.prevValue, this.cellingValue, this.floorValue));
                        this.updateBidsOffer(1, protocol.Side, protocol.Volume2, this.offerVol2);

                        this.offer3.setText(FormatUtil.PriceFormat(price3));
                        this.offer3.setTextColor(GlobalMethod.setColor(this.activity, price3, this.prevValue, this.cellingValue, this.floorValue));
                        this.updateBidsOffer(2, protocol.Side, protocol.Volume3, this.offerVol3);

                        this.offer4.setText(FormatUtil.PriceFormat(price4));
                        this.offer4.setTextColor(GlobalMethod.setColor(this.activity, price4, this.prevValue, this.cellingValue, this.floorValue));
                        this.updateBidsOffer(3, protocol.Side, protocol.Volume4, this.offerVol4);

                        this.offer5.setText(FormatUtil.PriceFormat(price5));
                        this.offer5.setTextColor(GlobalMethod.setColor(this.activity, price5, this.prevValue, this.cellingValue, this.floorValue));
                        this.updateBidsOffer(4, protocol.Side, protocol.Volume5, this.offerVol5);
                        break;
                }

            } catch (Exception ex) {
                FN.showError("DashboardQuote.updateTopPriceTFEX", ex);
            }
        });
    }

    /**
     * Applies a TFEX last sale. The change comes straight from the message, the percent change is
     * Chg divided by prev (left at 0 when prev is not positive), and the average price is
     * accumulated value divided by multiplier, then by accumulated volume.
     */
    private void updateLastSaleTFEX(LastSaleTFEXProtocol protocol) {
        this.activity.runOnUiThread(() -> {
            try {
                double pchg = 0;

                this.prevValue = protocol.Series.Prev;
                if (prevValue > 0)
                    pchg = (100 * protocol.Chg) / prevValue;

                // Example: AccValue 1,000,000, multiplier 200 and AccVolume 10 give an average of
                // 500; a zero volume leaves the average at 0.
                double wap = 0;
                if (protocol.AccVolume > 0) {
                    wap = (protocol.AccValue / this.multiplier) / protocol.AccVolume;
                }

                this.curLast = protocol.Last;

                // Each last sale counts as one deal on top of the snapshot count, so the deal
                // label grows by one per 3S message.
                this.currentData.deals = this.currentData.deals + 1;
                this.tDeal.setText(FormatUtil.VolumeFormat(this.currentData.deals, true));

                this.qlast.setText(FormatUtil.PriceFormat(protocol.Last));
                TextView[] tvList = {qlast, qchg, qpchg};

                for (TextView v : tvList) {
                    v.setTextColor(GlobalMethod.setColor(this.activity, protocol.Last, this.prevValue, this.cellingValue, this.floorValue));
                }
                this.qchg.setText((protocol.Chg > 0 ? "+" : "") + FormatUtil.PriceFormat(protocol.Chg));
                this.qpchg.setText("(" + (protocol.Chg > 0 ? "+" : "") + FormatUtil.PriceFormat(pchg) + "%)");

                int bg = GlobalMethod.setColorBG(this.activity, protocol.Last, this.prevValue, this.cellingValue, this.floorValue);
                this.titleLayout.setBackgroundColor(bg);

                this.accVol.setText(FormatUtil.VolumeFormat(protocol.AccVolume));
                this.accVal.setText(FormatUtil.ValueFormat(protocol.AccValue / 1000.0));
                this.qhigh.setText(FormatUtil.PriceFormat(protocol.High));
                this.qhigh.setTextColor(GlobalMethod.setColor(this.activity, protocol.High, this.prevValue, this.cellingValue, this.floorValue));
                this.qlow.setText(FormatUtil.PriceFormat(protocol.Low));
                this.qlow.setTextColor(GlobalMethod.setColor(this.activity, protocol.Low, this.prevValue, this.cellingValue, this.floorValue));
                this.qavg.setText(FormatUtil.PriceFormat(wap));
                this.qavg.setTextColor(GlobalMethod.setColor(this.activity, wap, this.prevValue, this.cellingValue, this.floorValue));

                // For TFEX the second open shows the last price of each message at or after
                // 14:00:00 while the snapshot open2 is zero; since open2 itself is not changed,
                // later messages keep overwriting it.
                try {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                    Date d1 = formatter.parse(protocol.TimeStamp);
                    Date d2 = formatter.parse("14:00:00");

                    if (d1.getTime() >= d2.getTime() && this.currentData.open2 == 0) {
                        this.qopen2.setText(FormatUtil.PriceFormat(protocol.Last));
                        this.qopen2.setTextColor(GlobalMethod.setColor(this.activity, protocol.Last, this.prevValue, this.cellingValue, this.floorValue));
                    }
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }

                // Volume not counted as buy or sell fills the first donut value: with 100 traded,
                // 60 bought and 30 sold it is 10, or 10 percent. createDonutChart leaves that
                // slice out for non-SET symbols.
                double sd = 0, bd = 0, ba = 0;
                double od = protocol.AccVolume - protocol.BuyVolume - protocol.SellVolume;

                if (protocol.AccVolume > 0) {
                    sd = (od / (double) protocol.AccVolume) * 100;
                    bd = protocol.BuyVolume / protocol.AccVolume * 100.0;
                    ba = protocol.SellVolume / protocol.AccVolume * 100.0;

                }

                createDonutChart(od, protocol.BuyVolume, protocol.SellVolume, sd, bd, ba);

                // Same three-minute sampling as updateLastSale, with the series built here instead
                // of through updateLineChart.
                ArrayList chartList = new ArrayList();
                nextTime = lastesTime + TimeUnit.MINUTES.toMillis(3);
                if (unixTimeFormat(this.currentDate + " " + protocol.TimeStamp) >= nextTime) {
                    long unixTime = unixTimeFormat(this.currentDate + " " + protocol.TimeStamp);

                    chartList.add((double) unixTime);
                    chartList.add(protocol.Last);
                    curRecord.add(chartList);

                    lastesTime = nextTime;

                    HIArea area = new HIArea();
                    area.setName("USD to EUR");
                    area.setData(this.curRecord);
                    area.setThreshold(this.threshold);
                    area.setLineColor(HIColor.initWithName("white"));
                    area.setColor(HIColor.initWithName("white"));
                    area.setLineWidth(0.5);
                    area.setEnableMouseTracking(false);

                    HIOptions options = new HIOptions();
                    options.setSeries(new ArrayList<>(Arrays.asList(area)));

                    lineChart.update(options, true, true);
                }
            } catch (Exception ex) {
                FN.showError("DashboardQuote.updateLastSaleTFEX", ex);
            }
        });
    }

    /**
     * Stores the volume for ladder level index+1, in bidVolumes for side B and in offerVolumes for
     * any other side, and blinks the cell with the new formatted text only when it differs from
     * the stored value. An unchanged volume leaves the cell untouched.
     */
    private void updateBidsOffer(int index, String side, long volume, TextView txtView) {
        try {
            boolean isChange = false;

            if (side.equalsIgnoreCase("B")) {
                if (volume != this.bidVolumes.get(index)) {
                    this.bidVolumes.set(index, volume);
                    isChange = true;
                }
            } else {
                if (volume != this.offerVolumes.get(index)) {
                    this.offerVolumes.set(index, volume);
                    isChange = true;
                }
            }

            if (isChange) {
                String sVolume = FormatUtil.VolumeFormat(volume, true);
                FN.blinkText(this.activity, txtView, sVolume);
            }
        } catch (Exception ex) {
            FN.showError("DashboardQuote.updateBidsOffer", ex);
        }
    }

    /**
     * Snapshot 5-day and 52-week extremes; live updates compare against them but never write them.
     */
    double currHigh5Day, currLow5Day, currHigh52Week, currLow52Week;

    /**
     * Applies an SS order book state message for the loaded stock: recomputes the change against
     * an IPO price, rebuilds the flag text, and when arrSs25 is present updates the state label,
     * ceiling and floor.
     */
    private void updateOrderBookState(OrderBookStateProtocol protocol) {
        this.activity.runOnUiThread(() -> {
            try {
                // Matches by stock number rather than symbol, and ignores messages while no symbol
                // is set.
                if (protocol.StockNumber == this.curSecnum && !Objects.equals(appModule.CurrentSymbol, "")) {
                    if (!Objects.equals(protocol.ipoPrice, "")) {
                        this.curIpo = protocol.ipoPrice;
                    } else {
                        this.curIpo = 0;
                    }

                    // The change against IPO is only recomputed when prev is positive and an IPO
                    // price applies: last 12 and IPO 10 give curChg 2.00 and curPchg 20.00, shown
                    // with a leading plus.
                    if (this.prevValue > 0 && this.curIpo != 0) {
                        this.curChg = this.curLast - this.curIpo;
                        this.curPchg = (100 * curChg) / this.curIpo;

                        if (curChg > 0) {
                            this.qchg.setText("+" + MainActivity.thousandSeparator(df.format(this.curChg)));
                            this.qpchg.setText("(+" + MainActivity.thousandSeparator(df.format(this.curPchg)) + "%)");
                        } else {
                            this.qchg.setText(MainActivity.thousandSeparator(df.format(this.curChg)));
                            this.qpchg.setText("(" + MainActivity.thousandSeparator(df.format(this.curPchg)) + "%)");

                        }
                    }


                    // A positive IPO price makes the flag the IPO text alone. Otherwise codes from
                    // the arrSs fields are appended in the order below, each ending with a comma.
                    if (this.curIpo > 0)
                        this.curFlag = "IPO:" + df.format(curIpo) + ",";
                    else {
                        this.curFlag = "";

                        // 7
                        if (!protocol.arrSs7.equals("") && protocol.arrSs7.equals("S"))
                            this.curFlag = "SP,";

                        // 18
                        if (!protocol.arrSs18.equals("")) {

                            switch (protocol.arrSs18) {
                                case "R":
                                    this.curFlag = curFlag + "NR,";
                                    break;
                                case "P":
                                    this.curFlag = curFlag + "NP,";
                                    break;
                                default:
                                    break;
                            }

                        }

                        // 17
                        if (!protocol.arrSs17.equals("") && protocol.arrSs17.equals("M"))
                            this.curFlag = curFlag + "XM,";

                        // 16
                        if (!protocol.arrSs16.equals("")) {
                            switch (protocol.arrSs16) {
                                case "D":
                                    this.curFlag = curFlag + "XD,";
                                    break;
                                case "R":
                                    this.curFlag = curFlag + "XR,";
                                    break;
                                case "A":
                                    this.curFlag = curFlag + "XA,";
                                    break;
                                case "I":
                                    this.curFlag = curFlag + "XI,";
                                    break;
                                case "W":
                                    this.curFlag = curFlag + "XW,";
                                    break;
                                case "N":
                                    this.curFlag = curFlag + "XN,";
                                    break;
                                case "T":
                                    this.curFlag = curFlag + "XT,";
                                    break;
                                case "S":
                                    this.curFlag = curFlag + "XS,";
                                    break;
                                case "B":
                                    this.curFlag = curFlag + "XB,";
                                    break;
                                default:
                                    break;
                            }
                        }

                        //15  :Normal/Split
                        if (!protocol.arrSs15.equals("") && protocol.arrSs15.equals("S"))
                            this.curFlag = curFlag + "Split,";

                        //4 :Normal/Hold/Resume
                        if (!protocol.arrSs4.equals("")) {
                            switch (protocol.arrSs4) {
                                case "H":
                                    this.curFlag = curFlag + "H,";
                                    break;
                                case "R":
                                    this.curFlag = curFlag + "Resume,";
                                    break;
                                default:
                                    break;
                            }
                        }

                        // Fields 22 and 23 are only read when the packed message is at least 24
                        // characters long.
                        if (protocol.pack().length() >= 24) {

                            //22
                            if (!protocol.arrSs22.equals("") && protocol.arrSs22.equals("F"))
                                this.curFlag = curFlag + "FH,";

                            //23
                            if (!protocol.arrSs23.equals("") && protocol.arrSs23.equals("E"))
                                this.curFlag = curFlag + "E,";
                        }

                        //8
                        if (!protocol.arrSs8.equals("") && protocol.arrSs8.equals("C")) {
                            this.curFlag = curFlag + "NC,";
                        }
                        //6
                        if (!protocol.arrSs6.equals("") && protocol.arrSs6.equals("Z"))
                            this.curFlag = curFlag + "ST,";
                    }

                    // Drops the last comma and wraps the list in parentheses: "XD,H," becomes
                    // "(XD,H)".
                    if (this.curFlag != "")
                        this.curFlag = "(" + curFlag.substring(0, curFlag.length() - 1) + ")";

                    // An empty arrSs25 keeps the previous state, ceiling and floor. Otherwise the
                    // new bounds are stored first, so the two labels below are coloured against
                    // them.
                    if (!protocol.arrSs25.equals("")) {
                        this.strOrderbookstate = protocol.arrSs25;

                        this.orderbookstate.setText(appModule.getMarketStatusName(protocol.arrSs25));
                        this.cellingValue = protocol.celling;
                        this.floorValue = protocol.floor;

                        this.qceil.setText(FormatUtil.PriceFormat(protocol.celling));
                        this.qceil.setTextColor(GlobalMethod.setColor(this.activity, protocol.celling, this.prevValue, this.cellingValue, this.floorValue));
                        this.qfloor.setText(FormatUtil.PriceFormat(protocol.floor));
                        this.qfloor.setTextColor(GlobalMethod.setColor(this.activity, protocol.floor, this.prevValue, this.cellingValue, this.floorValue));
                    }

                    // An empty flag leaves the symbol label as it was. Autosizing fits the longer
                    // text between 16 and 27 dp in 2 dp steps.
                    if (!this.curFlag.equals("")) {
                        this.symbolTxt.setText(appModule.CurrentSymbol + " " + this.curFlag);
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.symbolTxt, 16, 27, 2, TypedValue.COMPLEX_UNIT_DIP);
                    }
                }
            } catch (Exception ex) {
                FN.showError("DashboardQuote.updateLastSale", ex);
            }
        });
    }

    /**
     * Logs the page view and allows one realtime scroll event again.
     */
    @Override
    public void resume() {
        super.resume();
        try {
            sendAnalyticsLog();
            canSent = true;

        } catch (Exception ex) {
            FN.showError("StockQuoteView.reload", ex);
        }
    }

    /**
     * Logs the page event again on leaving and blocks the realtime scroll event until the next
     * resume.
     */
    @Override
    public void leave() {
        super.leave();
        try {
            sendAnalyticsLog();
            canSent = false;
        } catch (Exception ex) {
            FN.showError("StockQuoteView.reload", ex);
        }
    }

    /**
     * Fetches and shows a symbol's snapshot. Unknown, null and index symbols return before
     * isLoading is set, so they never block a later load. While the request runs, isLoading drops
     * live messages; the callback clears it in finally whether parsing succeeds or fails.
     */
    private void loadNewSymbol(String symbol) {
        try {
            // A call made while another load is in flight is ignored, not queued.
            if (!isLoading) {
                // Unknown symbols and indices load nothing on this page (and leave it free to load the next).
                if (!appModule.Symbols.containsKey(symbol)) {
                    return;
                }

                SymbolModel symbolModel = appModule.Symbols.get(symbol);

                if (symbolModel == null) {
                    return;
                }

                if (symbolModel.IsIndex()) {
                    return;
                }

                isLoading = true;
                libWebservice lib = new libWebservice(activity);

                lib.loadSymbol(symbol, returnValue -> {
                    try {
                        FN.showDebug("DashboardQuote.loadNewSymbol", "result => " + returnValue);
                        // A reply that cannot be parsed, or lacks a field read below, throws into
                        // the catch; finally still clears isLoading.
                        QuoteData.Root rootObject = new Gson().fromJson(returnValue, QuoteData.Root.class);

                        // A false status only logs the server message, and the page keeps the
                        // previous symbol's data.
                        if (rootObject.status) {
                            this.currentData = rootObject.data;

                            // The global current symbol becomes the server's symbol, which the
                            // live message filters compare against.
                            appModule.CurrentSymbol = currentData.symbol;
                            this.curBoardlot = FormatUtil.intTryParse(currentData.boardlot);
                            this.curSecnum = currentData.secnum;
                            this.curIpo = currentData.ipo;
                            this.curFlag = currentData.flag;
                            this.curChg = currentData.chg;
                            this.curPchg = currentData.pchg;

                            // Per-symbol switch for the status caption and order book state label.
                            this.hide_order_status = currentData.hide_order_status;

                            if (this.hide_order_status) {
                                this.text_status.setVisibility(View.GONE);
                                this.orderbookstate.setVisibility(View.GONE);
                            } else {
                                this.text_status.setVisibility(View.VISIBLE);
                                this.orderbookstate.setVisibility(View.VISIBLE);
                            }

                            // A symbol order book state wins over the market status; checkATOATC
                            // and updateStateChanged follow the same precedence.
                            if (currentData.orderbookstate != null && !currentData.orderbookstate.equals("")) {
                                this.strOrderbookstate = currentData.orderbookstate;
                                this.orderbookstate.setText(appModule.getMarketStatusName(this.strOrderbookstate));
                            } else {
                                this.orderbookstate.setText(appModule.getMarketStatusName(appModule.MarketStatus.getStatus()));
                            }

                            this.isSet = currentData.symbol_market_id.toLowerCase(Locale.ROOT).equals("set");

                            // SET symbols refresh the shared StockModel, use prev as the reference
                            // price and show all five tabs. Other symbols refresh the SeriesModel,
                            // use prior_settle and show only the ticker and volume analysis tabs.
                            if (this.isSet) {

                                // The market status is only taken over when its code is a known
                                // market key.
                                if (appModule.Markets.containsKey(currentData.status_code)) {
                                    appModule.MarketStatus.setStatus(currentData.status_code);
                                    MainActivity.Instance.updateDisplaySETIndex();
                                }

                                // The symbol is expected in StockList; otherwise the assignment
                                // below throws and the catch skips the rest of the load.
                                StockModel stockModel = appModule.StockList.get(currentData.symbol);
                                stockModel.IPO = currentData.ipo;
                                stockModel.Last = currentData.last;
                                stockModel.Ceiling = currentData.ceiling;
                                stockModel.Floor = currentData.floor;
                                stockModel.Prev = currentData.prev;
                                stockModel.Flag = currentData.flag;
                                stockModel.BoardLot = FormatUtil.intTryParse(currentData.boardlot);

                                this.prevValue = currentData.prev;

                                this.tabTicker.setVisibility(View.VISIBLE);
                                this.tabFinance.setVisibility(View.VISIBLE);
                                this.tabNews.setVisibility(View.VISIBLE);
                                this.tabCompany_Profile.setVisibility(View.VISIBLE);
                                this.tabVolume_Analysis.setVisibility(View.VISIBLE);

                                this.morebidoff.setVisibility(View.VISIBLE);
                                this.hidebidoff.setVisibility(View.GONE);
                                this.linear_bid_offer.setVisibility(View.GONE);

                                this.bidVolTxt.setText("Volume");
                                this.offTxt.setText("Offer");
                                this.offVolTxt.setText("Volume");

                                // Panels only switch while details are expanded, so the collapsed
                                // state carries over between symbols.
                                if (isShow) {
                                    this.setLayout.setVisibility(View.VISIBLE);
                                    this.tfexLayout.setVisibility(View.GONE);
                                }

                                this.accVal.setText(FormatUtil.VolumeFormat(currentData.acc_val));

                                this.prevTxt.setText("Prev");
                                this.qprev.setText(FormatUtil.PriceFormat(currentData.prev));
                                this.qprev.setTextColor(GlobalMethod.setColor(this.activity, currentData.prev, this.prevValue, this.cellingValue, this.floorValue));

                                // isForce reopens the current page even though its key is
                                // unchanged, without reloading it; the page receives the new data
                                // at the end of this callback.
                                this.openCurrentTab(false, true);

                            } else {

                                SeriesModel series = appModule.SeriesList.get(currentData.symbol);
                                series.IPO = currentData.ipo;
                                series.Last = currentData.last;
                                series.Ceiling = currentData.ceiling;
                                series.Floor = currentData.floor;
                                series.Prev = currentData.prev;
                                series.PrevSettle = currentData.prior_settle;
                                series.Flag = currentData.flag;

                                this.prevValue = currentData.prior_settle;

                                this.tabTicker.setVisibility(View.VISIBLE);
                                this.tabFinance.setVisibility(View.GONE);
                                this.tabNews.setVisibility(View.GONE);
                                this.tabCompany_Profile.setVisibility(View.GONE);
                                this.tabVolume_Analysis.setVisibility(View.VISIBLE);

                                this.morebidoff.setVisibility(View.GONE);
                                this.hidebidoff.setVisibility(View.GONE);
                                this.linear_bid_offer.setVisibility(View.GONE);

                                this.bidVolTxt.setText("BidVol");
                                this.offTxt.setText("Ask");
                                this.offVolTxt.setText("AskVol");

                                if (isShow) {
                                    this.setLayout.setVisibility(View.GONE);
                                    this.tfexLayout.setVisibility(View.VISIBLE);
                                }

                                this.accVal.setText(FormatUtil.ValueFormat(currentData.acc_val));

                                this.prevTxt.setText("P.Settle");
                                this.qprev.setText(FormatUtil.PriceFormat(currentData.prior_settle));
                                this.qprev.setTextColor(GlobalMethod.setColor(this.activity, currentData.prior_settle, this.prevValue, this.cellingValue, this.floorValue));
                                // Finance, news and company profile are hidden for these symbols,
                                // so if one of them is on screen the ticker page is forced open
                                // instead.
                                if (currentPage.equalsIgnoreCase("ticker") || currentPage.equalsIgnoreCase("volume_analysis")) {
                                    this.openCurrentTab(false, true);
                                } else {
                                    openTickerTab(false, true);
                                }

                            }

                            this.bidoffer_number = currentData.bidoffer_number;

                            this.favStocks = FN.getFavoriteList(this.activity);
                            FN.displayFavorite(this.imgFav, this.favStocks.contains(appModule.CurrentSymbol));

                            this.fullName.setText(currentData.title);

                            // The snapshot flag decides whether any flag text follows the symbol.
                            if (currentData.flag.equals("")) {
                                this.symbolTxt.setText(currentData.symbol);
                            } else {
                                this.symbolTxt.setText(currentData.symbol + " " + this.curFlag);
                            }
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.symbolTxt, 16, 27, 2, TypedValue.COMPLEX_UNIT_DIP);

                            double last = currentData.last;
                            // Bounds are set here, so every colour computed from this point on
                            // uses the new symbol's ceiling and floor.
                            this.cellingValue = currentData.ceiling;
                            this.floorValue = currentData.floor;

                            TextView[] tvList = {qlast, qchg, qpchg};
                            for (TextView v : tvList) {
                                v.setTextColor(GlobalMethod.setColor(this.activity, last, this.prevValue, this.cellingValue, this.floorValue));
                            }

                            this.qlast.setText(FormatUtil.PriceFormat(currentData.last));
                            this.qchg.setText((currentData.chg > 0 ? "+" : "") + FormatUtil.PriceFormat(currentData.chg));
                            this.qpchg.setText("(" + (currentData.chg > 0 ? "+" : "") + FormatUtil.PriceFormat(currentData.pchg) + "%)");
                            this.curLast = currentData.last;

                            this.titleLayout.setBackgroundColor(GlobalMethod.setColorBG(activity, last, prevValue, cellingValue, floorValue));

                            // Snapshot volumes are multiplied by curBoardlot: acc_vol 250 with a
                            // board lot of 100 is shown as the formatted 25000.
                            this.accVol.setText(FormatUtil.VolumeFormat(currentData.acc_vol * this.curBoardlot, true));
                            this.qhigh.setText(FormatUtil.PriceFormat(currentData.high));
                            this.qhigh.setTextColor(GlobalMethod.setColor(activity, currentData.high, this.prevValue, this.cellingValue, this.floorValue));
                            this.qlow.setText(FormatUtil.PriceFormat(currentData.low));
                            this.qlow.setTextColor(GlobalMethod.setColor(activity, currentData.low, this.prevValue, this.cellingValue, this.floorValue));
                            this.qavg.setText(FormatUtil.PriceFormat(currentData.avg));
                            this.qavg.setTextColor(GlobalMethod.setColor(activity, currentData.avg, this.prevValue, this.cellingValue, this.floorValue));
                            this.qceil.setText(FormatUtil.PriceFormat(currentData.ceiling));
                            this.qceil.setTextColor(GlobalMethod.setColor(activity, currentData.ceiling, this.prevValue, this.cellingValue, this.floorValue));
                            this.qfloor.setText(FormatUtil.PriceFormat(currentData.floor));
                            this.qfloor.setTextColor(GlobalMethod.setColor(activity, currentData.floor, this.prevValue, this.cellingValue, this.floorValue));

                            // Descriptions accumulate across loads; the poc label shows the one
                            // for the symbol's status_code, or nothing when that code is absent.
                            List<QuoteData.DisplayPoPc> display_po_pc = currentData.display_po_pc;
                            int x = display_po_pc.size();
                            for (int i = 0; i < x; i++) {
                                this.pocStatus.put(display_po_pc.get(i).status_code, display_po_pc.get(i).description);
                            }

                            this.poc.setText(this.pocStatus.get(currentData.status_code));
                            this.qpo.setText(FormatUtil.PriceFormat(currentData.po));
                            this.qpo.setTextColor(GlobalMethod.setColor(activity, currentData.po, this.prevValue, this.cellingValue, this.floorValue));

                            this.qopen1.setText(FormatUtil.PriceFormat(currentData.open));
                            this.qopen1.setTextColor(GlobalMethod.setColor(activity, currentData.open, this.prevValue, this.cellingValue, this.floorValue));
                            this.qopen2.setText(FormatUtil.PriceFormat(currentData.open2));
                            this.qopen2.setTextColor(GlobalMethod.setColor(activity, currentData.open2, this.prevValue, this.cellingValue, this.floorValue));
                            this.qavgW.setText(FormatUtil.PriceFormat(currentData.avg_week));
                            this.qavgW.setTextColor(GlobalMethod.setColor(activity, currentData.avg_week, this.prevValue, this.cellingValue, this.floorValue));
                            this.qavgM.setText(FormatUtil.PriceFormat(currentData.avg_month));
                            this.qavgM.setTextColor(GlobalMethod.setColor(activity, currentData.avg_month, this.prevValue, this.cellingValue, this.floorValue));

                            // Stores the 5-day and 52-week extremes that live updates compare
                            // against, and draws the coloured high / low pairs as HTML font spans.
                            this.currHigh5Day = currentData.high_5_day;
                            this.currLow5Day = currentData.low_5_day;
                            String hexColor5Dh = Integer.toHexString(GlobalMethod.setColor(this.activity, this.currHigh5Day, this.prevValue, this.cellingValue, this.floorValue)).substring(2);
                            String hexColor5Dl = Integer.toHexString(GlobalMethod.setColor(this.activity, this.currLow5Day, this.prevValue, this.cellingValue, this.floorValue)).substring(2);

                            String h5d = getColoredSpanned(FormatUtil.PriceFormat(this.currHigh5Day), "#" + hexColor5Dh);
                            String l5d = getColoredSpanned(FormatUtil.PriceFormat(this.currLow5Day), "#" + hexColor5Dl);
                            this.hl5d.setText(Html.fromHtml(h5d + " / " + l5d));

                            this.currHigh52Week = currentData.high_52_week;
                            this.currLow52Week = currentData.low_52_week;
                            String hexColor1 = Integer.toHexString(GlobalMethod.setColor(this.activity, this.currHigh52Week, this.prevValue, this.cellingValue, this.floorValue)).substring(2);
                            String hexColor2 = Integer.toHexString(GlobalMethod.setColor(this.activity, this.currLow52Week, this.prevValue, this.cellingValue, this.floorValue)).substring(2);

                            String h52w = getColoredSpanned(FormatUtil.PriceFormat(this.currHigh52Week), "#" + hexColor1);
                            String l52w = getColoredSpanned(FormatUtil.PriceFormat(this.currLow52Week), "#" + hexColor2);
                            this.hl52w.setText(Html.fromHtml(h52w + " / " + l52w));

                            this.qh5d.setText(FormatUtil.PriceFormat(this.currHigh5Day));
                            this.qh5d.setTextColor(GlobalMethod.setColor(activity, this.currHigh5Day, this.prevValue, this.cellingValue, this.floorValue));
                            this.ql5d.setText(FormatUtil.PriceFormat(this.currLow5Day));
                            this.ql5d.setTextColor(GlobalMethod.setColor(activity, this.currLow5Day, this.prevValue, this.cellingValue, this.floorValue));

                            this.qh52w.setText(FormatUtil.PriceFormat(this.currHigh52Week));
                            this.qh52w.setTextColor(GlobalMethod.setColor(activity, this.currHigh52Week, this.prevValue, this.cellingValue, this.floorValue));
                            this.ql52w.setText(FormatUtil.PriceFormat(this.currLow52Week));
                            this.ql52w.setTextColor(GlobalMethod.setColor(activity, this.currLow52Week, this.prevValue, this.cellingValue, this.floorValue));

                            this.qpe.setText(FormatUtil.PriceFormat(currentData.pe));
                            this.qpbv.setText(FormatUtil.PriceFormat(currentData.pbv));
                            this.qeps.setText(FormatUtil.PriceFormat(currentData.eps));
                            this.qyield.setText(FormatUtil.PriceFormat(currentData.yield));
                            this.qbiglot.setText(FormatUtil.VolumeFormat(currentData.big_lot));

                            // pSettleValue and multiplier are kept for the TFEX colours and the
                            // live average price.
                            this.pSettleValue = currentData.prior_settle;
                            this.multiplier = currentData.multipler;

                            this.qavgM.setText(FormatUtil.PriceFormat(currentData.avg_month));

                            this.tPClose.setText(FormatUtil.PriceFormat(currentData.prior_close));
                            this.tPClose.setTextColor(GlobalMethod.setColor(activity, currentData.prior_close, this.pSettleValue, this.cellingValue, this.floorValue));
                            this.tLastTrade.setText(currentData.last_trade);
                            this.tLastTrade.setTextColor(FN.getColor(activity, R.color.white));
                            this.tOInt.setText(FormatUtil.VolumeFormat(currentData.openint, true));
                            this.tDeal.setText(FormatUtil.VolumeFormat(currentData.deals, true));
                            this.tPsettle.setText(FormatUtil.PriceFormat(currentData.prior_settle));
                            this.tPsettle.setTextColor(GlobalMethod.setColor(activity, currentData.prior_settle, this.pSettleValue, this.cellingValue, this.floorValue));
                            this.tBlockTrade.setText(FormatUtil.VolumeFormat(currentData.block_trade, true));

                            if (currentData.display_ato_atc != null && currentData.display_ato_atc.size() > 0) {
                                for (QuoteData.DisplayAtoAtc atoAtc : currentData.display_ato_atc) {
                                    this.atocStatus.put(atoAtc.status_code, atoAtc.wording);
                                }
                            }

                            // Levels 6 to 10 are shown only when the symbol has more than five
                            // levels; with 5 their cells stay hidden even when the extra ladder
                            // area is expanded.
                            int vi = currentData.bidoffer_number > 5 ? View.VISIBLE : View.GONE;

                            this.bid6.setVisibility(vi);
                            this.bid6.setVisibility(vi);
                            this.bidVol6.setVisibility(vi);
                            this.offer6.setVisibility(vi);
                            this.offer6.setVisibility(vi);
                            this.offerVol6.setVisibility(vi);

                            this.bid7.setVisibility(vi);
                            this.bid7.setVisibility(vi);
                            this.bidVol7.setVisibility(vi);
                            this.offer7.setVisibility(vi);
                            this.offer7.setVisibility(vi);
                            this.offerVol7.setVisibility(vi);

                            this.bid8.setVisibility(vi);
                            this.bid8.setVisibility(vi);
                            this.bidVol8.setVisibility(vi);
                            this.offer8.setVisibility(vi);
                            this.offer8.setVisibility(vi);
                            this.offerVol8.setVisibility(vi);

                            this.bid9.setVisibility(vi);
                            this.bid9.setVisibility(vi);
                            this.bidVol9.setVisibility(vi);
                            this.offer9.setVisibility(vi);
                            this.offer9.setVisibility(vi);
                            this.offerVol9.setVisibility(vi);

                            this.bid10.setVisibility(vi);
                            this.bid10.setVisibility(vi);
                            this.bidVol10.setVisibility(vi);
                            this.offer10.setVisibility(vi);
                            this.offer10.setVisibility(vi);
                            this.offerVol10.setVisibility(vi);

                            // The four lists are reused and refilled in level order, so list index
                            // i is level i+1, matching the indexes updateBidsOffer receives later.
                            QuoteData.BidOffers bidOffer = currentData.bid_offers;

                            if (bids == null) {
                                bids = new ArrayList<>();
                            } else {
                                bids.clear();
                            }
                            if (bidVolumes == null) {
                                bidVolumes = new ArrayList<>();
                            } else {
                                bidVolumes.clear();
                            }
                            if (offers == null) {
                                offers = new ArrayList<>();
                            } else {
                                offers.clear();
                            }
                            if (offerVolumes == null) {
                                offerVolumes = new ArrayList<>();
                            } else {
                                offerVolumes.clear();
                            }

                            // Level 1 prices go through checkATOATC so a zero price with volume
                            // shows the auction wording instead of a number.
                            this.bids.add(bidOffer.bid1);
                            long bidVol1 = FormatUtil.longTryParse(bidOffer.bidvol1) * this.curBoardlot;
                            this.bidVolumes.add(bidVol1);
                            this.checkATOATC(String.valueOf(bidOffer.bid1), this.bid1, bidVol1);
                            this.bidVol1.setText(FormatUtil.VolumeFormat(bidVol1, true));
                            this.bid1.setTextColor(GlobalMethod.setColor(activity, bidOffer.bid1, this.prevValue, this.cellingValue, this.floorValue));

                            this.offers.add(bidOffer.off1);
                            long offerVol1 = FormatUtil.longTryParse(bidOffer.offvol1) * this.curBoardlot;
                            this.offerVolumes.add(offerVol1);
                            this.checkATOATC(String.valueOf(bidOffer.off1), this.offer1, offerVol1);
                            this.offerVol1.setText(FormatUtil.VolumeFormat(offerVol1, true));
                            this.offer1.setTextColor(GlobalMethod.setColor(activity, bidOffer.off1, this.prevValue, this.cellingValue, this.floorValue));

                            this.bids.add(bidOffer.bid2);
                            long bidVol2 = FormatUtil.longTryParse(bidOffer.bidvol2) * this.curBoardlot;
                            this.bidVolumes.add(bidVol2);
                            this.bid2.setText(FormatUtil.PriceFormat(bidOffer.bid2));
                            this.bid2.setTextColor(GlobalMethod.setColor(activity, bidOffer.bid2, this.prevValue, this.cellingValue, this.floorValue));
                            this.bidVol2.setText(FormatUtil.VolumeFormat(bidOffer.bidvol2 * this.curBoardlot, true));

                            this.offers.add(bidOffer.off2);
                            long offerVol2 = FormatUtil.longTryParse(bidOffer.offvol2) * this.curBoardlot;
                            this.offerVolumes.add(offerVol2);
                            this.offer2.setText(FormatUtil.PriceFormat(bidOffer.off2));
                            this.offer2.setTextColor(GlobalMethod.setColor(activity, bidOffer.off2, this.prevValue, this.cellingValue, this.floorValue));
                            this.offerVol2.setText(FormatUtil.VolumeFormat(bidOffer.offvol2 * this.curBoardlot, true));

                            this.bids.add(bidOffer.bid3);
                            long bidVol3 = FormatUtil.longTryParse(bidOffer.bidvol3) * this.curBoardlot;
                            this.bidVolumes.add(bidVol3);
                            this.bid3.setText(FormatUtil.PriceFormat(bidOffer.bid3));
                            this.bid3.setTextColor(GlobalMethod.setColor(activity, bidOffer.bid3, this.prevValue, this.cellingValue, this.floorValue));
                            this.bidVol3.setText(FormatUtil.VolumeFormat(bidOffer.bidvol3 * this.curBoardlot, true));

                            this.offers.add(bidOffer.off3);
                            long offerVol3 = FormatUtil.longTryParse(bidOffer.offvol3) * this.curBoardlot;
                            this.offerVolumes.add(offerVol3);
                            this.offer3.setText(FormatUtil.PriceFormat(bidOffer.off3));
                            this.offer3.setTextColor(GlobalMethod.setColor(activity, bidOffer.off3, this.prevValue, this.cellingValue, this.floorValue));
                            this.offerVol3.setText(FormatUtil.VolumeFormat(bidOffer.offvol3 * this.curBoardlot, true));

                            this.bids.add(bidOffer.bid4);
                            long bidVol4 = FormatUtil.longTryParse(bidOffer.bidvol4) * this.curBoardlot;
                            this.bidVolumes.add(bidVol4);
                            this.bid4.setText(FormatUtil.PriceFormat(bidOffer.bid4));
                            this.bid4.setTextColor(GlobalMethod.setColor(activity, bidOffer.bid4, this.prevValue, this.cellingValue, this.floorValue));
                            this.bidVol4.setText(FormatUtil.VolumeFormat(bidOffer.bidvol4 * this.curBoardlot, true));

                            this.offers.add(bidOffer.off4);
                            long offerVol4 = FormatUtil.longTryParse(bidOffer.offvol4) * this.curBoardlot;
                            this.offerVolumes.add(offerVol4);
                            this.offer4.setText(FormatUtil.PriceFormat(bidOffer.off4));
                            this.offer4.setTextColor(GlobalMethod.setColor(activity, bidOffer.off4, this.prevValue, this.cellingValue, this.floorValue));
                            this.offerVol4.setText(FormatUtil.VolumeFormat(bidOffer.offvol4 * this.curBoardlot, true));

                            this.bids.add(bidOffer.bid5);
                            long bidVol5 = FormatUtil.longTryParse(bidOffer.bidvol5) * this.curBoardlot;
                            this.bidVolumes.add(bidVol5);
                            this.bid5.setText(FormatUtil.PriceFormat(bidOffer.bid5));
                            this.bid5.setTextColor(GlobalMethod.setColor(activity, bidOffer.bid5, this.prevValue, this.cellingValue, this.floorValue));
                            this.bidVol5.setText(FormatUtil.VolumeFormat(bidOffer.bidvol5 * this.curBoardlot, true));

                            this.offers.add(bidOffer.off5);
                            long offerVol5 = FormatUtil.longTryParse(bidOffer.offvol5) * this.curBoardlot;
                            this.offerVolumes.add(offerVol5);
                            this.offer5.setText(FormatUtil.PriceFormat(bidOffer.off5));
                            this.offer5.setTextColor(GlobalMethod.setColor(activity, bidOffer.off5, this.prevValue, this.cellingValue, this.floorValue));
                            this.offerVol5.setText(FormatUtil.VolumeFormat(bidOffer.offvol5 * this.curBoardlot, true));

                            this.bids.add(bidOffer.bid6);
                            long bidVol6 = FormatUtil.longTryParse(bidOffer.bidvol6) * this.curBoardlot;
                            this.bidVolumes.add(bidVol6);
                            this.bid6.setText(FormatUtil.PriceFormat(bidOffer.bid6));
                            this.bid6.setTextColor(GlobalMethod.setColor(activity, bidOffer.bid6, this.prevValue, this.cellingValue, this.floorValue));
                            this.bidVol6.setText(FormatUtil.VolumeFormat(bidOffer.bidvol6 * this.curBoardlot, true));

                            this.offers.add(bidOffer.off6);
                            long offerVol6 = FormatUtil.longTryParse(bidOffer.offvol6) * this.curBoardlot;
                            this.offerVolumes.add(offerVol6);
                            this.offer6.setText(FormatUtil.PriceFormat(bidOffer.off6));
                            this.offer6.setTextColor(GlobalMethod.setColor(activity, bidOffer.off6, this.prevValue, this.cellingValue, this.floorValue));
                            this.offerVol6.setText(FormatUtil.VolumeFormat(bidOffer.offvol6 * this.curBoardlot, true));

                            this.bids.add(bidOffer.bid7);
                            long bidVol7 = FormatUtil.longTryParse(bidOffer.bidvol7) * this.curBoardlot;
                            this.bidVolumes.add(bidVol7);
                            this.bid7.setText(FormatUtil.PriceFormat(bidOffer.bid7));
                            this.bid7.setTextColor(GlobalMethod.setColor(activity, bidOffer.bid7, this.prevValue, this.cellingValue, this.floorValue));
                            this.bidVol7.setText(FormatUtil.VolumeFormat(bidOffer.bidvol7 * this.curBoardlot, true));

                            this.offers.add(bidOffer.off7);
                            long offerVol7 = FormatUtil.longTryParse(bidOffer.offvol7) * this.curBoardlot;
                            this.offerVolumes.add(offerVol7);
                            this.offer7.setText(FormatUtil.PriceFormat(bidOffer.off7));
                            this.offer7.setTextColor(GlobalMethod.setColor(activity, bidOffer.off7, this.prevValue, this.cellingValue, this.floorValue));
                            this.offerVol7.setText(FormatUtil.VolumeFormat(bidOffer.offvol7 * this.curBoardlot));

                            this.bids.add(bidOffer.bid8);
                            long bidVol8 = FormatUtil.longTryParse(bidOffer.bidvol8) * this.curBoardlot;
                            this.bidVolumes.add(bidVol8);
                            this.offer2.setText(FormatUtil.PriceFormat(bidOffer.off2));

                            this.bid8.setText(FormatUtil.PriceFormat(bidOffer.bid8));
                            this.bid8.setTextColor(GlobalMethod.setColor(activity, bidOffer.bid8, this.prevValue, this.cellingValue, this.floorValue));
                            this.bidVol8.setText(FormatUtil.VolumeFormat(bidOffer.bidvol8 * this.curBoardlot));

                            this.offers.add(bidOffer.off8);
                            long offerVol8 = FormatUtil.longTryParse(bidOffer.offvol8) * this.curBoardlot;
                            this.offerVolumes.add(offerVol8);
                            this.offer8.setText(FormatUtil.PriceFormat(bidOffer.off8));
                            this.offer8.setTextColor(GlobalMethod.setColor(activity, bidOffer.off8, this.prevValue, this.cellingValue, this.floorValue));
                            this.offerVol8.setText(FormatUtil.VolumeFormat(bidOffer.offvol8 * this.curBoardlot));

                            this.bids.add(bidOffer.bid9);
                            long bidVol9 = FormatUtil.longTryParse(bidOffer.bidvol9) * this.curBoardlot;
                            this.bidVolumes.add(bidVol9);
                            this.bid9.setText(FormatUtil.PriceFormat(bidOffer.bid9));
                            this.bid9.setTextColor(GlobalMethod.setColor(activity, bidOffer.bid9, this.prevValue, this.cellingValue, this.floorValue));
                            this.bidVol9.setText(FormatUtil.VolumeFormat(bidOffer.bidvol9 * this.curBoardlot));

                            this.offers.add(bidOffer.off9);
                            long offerVol9 = FormatUtil.longTryParse(bidOffer.offvol9) * this.curBoardlot;
                            this.offerVolumes.add(offerVol9);
                            this.offer9.setText(FormatUtil.PriceFormat(bidOffer.off9));
                            this.offer9.setTextColor(GlobalMethod.setColor(activity, bidOffer.off9, this.prevValue, this.cellingValue, this.floorValue));
                            this.offerVol9.setText(FormatUtil.VolumeFormat(bidOffer.offvol9 * this.curBoardlot));

                            this.bids.add(bidOffer.bid10);
                            long bidVol10 = FormatUtil.longTryParse(bidOffer.bidvol10) * this.curBoardlot;
                            this.bidVolumes.add(bidVol10);
                            this.bid10.setText(FormatUtil.PriceFormat(bidOffer.bid10));
                            this.bid10.setTextColor(GlobalMethod.setColor(activity, bidOffer.bid10, this.prevValue, this.cellingValue, this.floorValue));
                            this.bidVol10.setText(FormatUtil.VolumeFormat(bidOffer.bidvol10 * this.curBoardlot));

                            this.offers.add(bidOffer.off10);
                            long offerVol10 = FormatUtil.longTryParse(bidOffer.offvol10) * this.curBoardlot;
                            this.offerVolumes.add(offerVol10);
                            this.offer10.setText(FormatUtil.PriceFormat(bidOffer.off10));
                            this.offer10.setTextColor(GlobalMethod.setColor(activity, bidOffer.off10, this.prevValue, this.cellingValue, this.floorValue));
                            this.offerVol10.setText(FormatUtil.VolumeFormat(bidOffer.offvol10 * this.curBoardlot));

                            // Text size is chosen from the largest value in each column, so all
                            // ten cells of a column share one size.
                            int bidsVolLen = resizeTPVolume(bidVolumes);
                            int bidsPriceLen = resizeTPPrice(bids);
                            int offerPriceLen = resizeTPPrice(offers);
                            int offerVolLen = resizeTPVolume(offerVolumes);

                            this.bidVol1.setTextSize(bidsVolLen);
                            this.bid1.setTextSize(bidsPriceLen);
                            this.offer1.setTextSize(offerPriceLen);
                            this.offerVol1.setTextSize(offerVolLen);

                            this.bidVol2.setTextSize(bidsVolLen);
                            this.bid2.setTextSize(bidsPriceLen);
                            this.offer2.setTextSize(offerPriceLen);
                            this.offerVol2.setTextSize(offerVolLen);

                            this.bidVol3.setTextSize(bidsVolLen);
                            this.bid3.setTextSize(bidsPriceLen);
                            this.offer3.setTextSize(offerPriceLen);
                            this.offerVol3.setTextSize(offerVolLen);

                            this.bidVol4.setTextSize(bidsVolLen);
                            this.bid4.setTextSize(bidsPriceLen);
                            this.offer4.setTextSize(offerPriceLen);
                            this.offerVol4.setTextSize(offerVolLen);

                            this.bidVol5.setTextSize(bidsVolLen);
                            this.bid5.setTextSize(bidsPriceLen);
                            this.offer5.setTextSize(offerPriceLen);
                            this.offerVol5.setTextSize(offerVolLen);

                            this.bidVol6.setTextSize(bidsVolLen);
                            this.bid6.setTextSize(bidsPriceLen);
                            this.offer6.setTextSize(offerPriceLen);
                            this.offerVol6.setTextSize(offerVolLen);

                            this.bidVol7.setTextSize(bidsVolLen);
                            this.bid7.setTextSize(bidsPriceLen);
                            this.offer7.setTextSize(offerPriceLen);
                            this.offerVol7.setTextSize(offerVolLen);

                            this.bidVol8.setTextSize(bidsVolLen);
                            this.bid8.setTextSize(bidsPriceLen);
                            this.offer8.setTextSize(offerPriceLen);
                            this.offerVol8.setTextSize(offerVolLen);

                            this.bidVol9.setTextSize(bidsVolLen);
                            this.bid9.setTextSize(bidsPriceLen);
                            this.offer9.setTextSize(offerPriceLen);
                            this.offerVol9.setTextSize(offerVolLen);

                            this.bidVol10.setTextSize(bidsVolLen);
                            this.bid10.setTextSize(bidsPriceLen);
                            this.offer10.setTextSize(offerPriceLen);
                            this.offerVol10.setTextSize(offerVolLen);

                            // Load Chart
                            ArrayList<ArrayList<Double>> arrPoints = new ArrayList<>();
                            // Chart data: records become [time, close] points, while the range,
                            // break and threshold come from the snapshot's timestamps and prev.
                            ArrayList<String> arrDate = new ArrayList<>();
                            List<QuoteData.Record> records = currentData.records;
                            int countRecord = records.size();
                            this.threshold = currentData.prev; // Y-Axis

                            // Only the date part of start_timestamp is kept, with dashes turned
                            // into slashes, and it becomes currentDate for live time stamps.
                            String[] arrStartDate = currentData.start_timestamp.split(" ", 2);
                            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy/MM/dd");

                            Date date = null;
                            try {
                                date = parseFormat.parse(arrStartDate[0].replace("-", "/"));
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                            this.currentDate = parseFormat.format(date);

                            String strtStartDate = currentData.start_timestamp.replace("-", "/");
                            String strtEndDate = currentData.end_timestamp.replace("-", "/");

                            // Break times are passed on as given; unixTimeFormat returns 0 for an
                            // empty or unparsable value.
                            String strtStartBreakTime = currentData.close_start_break_timestamp;
                            String strStopBreakTime = currentData.close_end_break_timestamp;

                            this.unixStart = unixTimeFormat(strtStartDate); //unix time
                            this.unixEnd = unixTimeFormat(strtEndDate);
                            this.unixBreakStart = unixTimeFormat(strtStartBreakTime);
                            this.unixBreakEnd = unixTimeFormat(strStopBreakTime);

                            curRecord = new ArrayList();
                            boolean displayBreakAxis = rootObject.data.display_break_axis;

                            // With no records the chart starts empty and sampling begins at the
                            // session start, so the first live message at or after start plus
                            // three minutes adds the first point.
                            if (countRecord == 0) {
                                createLineChart(arrPoints, this.threshold, this.unixStart, this.unixEnd, this.unixBreakStart, this.unixBreakEnd, displayBreakAxis);
                                curRecord = arrPoints;
                                this.lastesTime = this.unixStart;
                            } else {

                                //Prepare X-Axis, Y-Axis
                                for (int i = 0; i < countRecord; i++) {
                                    // Record times are parsed as UTC like every other chart time,
                                    // and lastesTime ends at the last record's time, so live
                                    // sampling continues from there.
                                    arrDate.add(records.get(i).timestamp.replace("-", "/"));
                                    Double closeprice = records.get(i).close;

                                    // A close of -1 is drawn at the previous price.
                                    if (closeprice == -1) {
                                        closeprice = this.prevValue;
                                    }

                                    ArrayList list = new ArrayList();

                                    // A record whose time fails to parse is kept with time 0.
                                    double unixTime = 0;
                                    try {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
                                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        Date mDate = null;

                                        mDate = sdf.parse(arrDate.get(i));
                                        unixTime = mDate.getTime();

                                        this.lastesTime = mDate.getTime();
                                    } catch (ParseException ex) {
                                        ex.printStackTrace();
                                    }

                                    list.add(unixTime);
                                    list.add(closeprice);
                                    arrPoints.add(list);
                                }

                                curRecord = arrPoints;
                            }

                            createLineChart(arrPoints, this.threshold, this.unixStart, this.unixEnd, this.unixBreakStart, this.unixBreakEnd, displayBreakAxis);
                            this.lineChart.reload();

                            // Donut volumes are multiplied by curBoardlot like the other snapshot
                            // volumes, while the percentages are used as the snapshot gives them.
                            createDonutChart(currentData.ato_atc_vol * this.curBoardlot, currentData.buy_vol * this.curBoardlot, currentData.sell_vol * this.curBoardlot, currentData.percent_ato_atc_vol, currentData.percent_buy_vol, currentData.percent_sell_vol);

                            // The ticker page is handed the parsed snapshot directly; any other
                            // page on screen reloads itself.
                            IRealtimeView view = this.getView(this.currentPage);
                            if (view != null) {
                                if (this.currentPage.equalsIgnoreCase("ticker"))
                                    ((TickerView) view).updateTicker(rootObject);
                                else
                                    view.reload();
                            }

                        } else {
                            FN.showError("DashboardQoute.loadSymbol.returnValue.error", "error = " + rootObject.msg);
                        }
                    } catch (Exception ex) {
                        FN.showError("DashboardQoute.loadSymbol", ex);
                    } finally {
                        isLoading = false;
                    }

                    return returnValue;
                });
            }
        } catch (Exception ex) {
            FN.showError("DashboardQuote.loadNewSymbol", ex);
        }
    }

    /**
     * Shows a level 1 price. An empty string counts as 0; a zero price with positive volume shows
     * the atocStatus wording in yellow, keyed by the symbol's order book state when the snapshot
     * had one and by the market status otherwise. Any other price is formatted and coloured, and
     * an unparsable string is logged and leaves the cell as it was.
     */
    private void checkATOATC(String price, TextView txtPrice, double vol) {
        try {
            Double dPrice = price.equals("") ? 0 : Double.parseDouble(price);

            if (dPrice == 0 && vol > 0) {
                if (this.currentData.orderbookstate != null && !this.currentData.orderbookstate.equals("")) {
                    FN.showDebug("DashBoardQuote.checkATOATC.strOrderbookstate", "strOrderbookstate.getStatus" + this.strOrderbookstate);
                    txtPrice.setText(this.atocStatus.get(this.strOrderbookstate));
                    txtPrice.setTextColor(FN.getColor(activity, R.color.mainYellow));
                } else {
                    FN.showDebug("DashBoardQuote.checkATOATC.MarketStatus", "MarketStatus.getStatus" + appModule.MarketStatus.getStatus());
                    txtPrice.setText(this.atocStatus.get(appModule.MarketStatus.getStatus()));
                    txtPrice.setTextColor(FN.getColor(activity, R.color.mainYellow));
                }
            } else {
                if (dPrice != null) {
                    txtPrice.setText(FormatUtil.PriceFormat(dPrice));
                    txtPrice.setTextColor(GlobalMethod.setColor(this.activity, dPrice, this.prevValue, this.cellingValue, this.floorValue));
                }
            }
        } catch (Exception ex) {
            FN.showError("DashBoardQuote.checkBidOff", ex);
        }
    }

    /**
     * Builds the full chart options for a session: a datetime x axis from start to end with hourly
     * ticks, an axis break between the break bounds, white lines at start and end, a dashed yellow
     * line at the threshold, and an area series filled green above the threshold and red below.
     * setOptions replaces the whole chart, unlike updateLineChart.
     */
    private void createLineChart(ArrayList arrPoints, double threshold, long unixstrt, long unixend, long unixBreakStart, long unixBreakEnd, boolean displayBreakAxis) {
        try {
            lineChart.setBackgroundColor(Color.parseColor("#00000000"));
            // The broken-axis plugin is what makes the x-axis break below take effect.
            lineChart.plugins = new ArrayList<>(Arrays.asList("broken-axis", "xrange"));
            lineChart.lang = new HILang();
            lineChart.lang.setThousandsSep(",");

            HIOptions options = new HIOptions();
            HIChart chart = new HIChart();
            chart.setZoomType(null);
            chart.setBackgroundColor(HIColor.initWithName("transparent"));
            options.setChart(chart);

            HITitle title = new HITitle();
            title.setText("");
            options.setTitle(title);

            // HIXAxis
            HILabels xLabels = new HILabels();
            xLabels.setStyle(new HICSSObject());
            xLabels.getStyle().setColor("#ABAAB0");

            HIXAxis xAxis = new HIXAxis();
            xAxis.setType("datetime");
            xAxis.setMin(unixstrt);
            xAxis.setMax(unixend);
            xAxis.setLineWidth(0.5);
            xAxis.setLineColor(HIColor.initWithName("white"));
            xAxis.setLabels(xLabels);
            xAxis.setTickInterval(3600000);

            // Time between unixBreakStart and unixBreakEnd is collapsed; a breakSize of 1,800,000
            // ms leaves that much axis space in its place.
            HIBreaks breaks = new HIBreaks();
            breaks.setFrom(unixBreakStart);
            breaks.setTo(unixBreakEnd);
            breaks.setBreakSize(1800000);
            ArrayList arrBreak = new ArrayList();
            arrBreak.add(breaks);
            xAxis.setBreaks(arrBreak);

            options.setXAxis(new ArrayList<HIXAxis>() {
                {
                    add(xAxis);
                }
            });

            HIDateTimeLabelFormats format = new HIDateTimeLabelFormats();
            format.setHour(new HIHour());
            format.getHour().setMain("%H");
            xAxis.setDateTimeLabelFormats(format);

            HIPlotLines plotStart = new HIPlotLines();
            plotStart.setValue(unixstrt);
            plotStart.setWidth(0.5);
            plotStart.setColor(HIColor.initWithName("white"));

            HIPlotLines plotEnd = new HIPlotLines();
            plotEnd.setValue(unixend);
            plotEnd.setWidth(0.5);
            plotEnd.setColor(HIColor.initWithName("white"));

            HIPlotLines dashStart = new HIPlotLines();
            HIPlotLines dashEnd = new HIPlotLines();
            // The break lines get values only when displayBreakAxis is true; otherwise the two
            // plot lines are added with no value set.
            if (displayBreakAxis) {
                dashStart.setValue(unixBreakStart);
                dashStart.setWidth(0.5);
                dashStart.setColor(HIColor.initWithRGBA(255, 255, 255, 0.5));

                dashEnd.setValue(unixBreakEnd);
                dashEnd.setWidth(0.5);
                dashEnd.setColor(HIColor.initWithRGBA(255, 255, 255, 0.5));

            }

            xAxis.setPlotLines(new ArrayList<>(Arrays.asList(plotStart, plotEnd, dashStart, dashEnd)));

            ArrayList xAxisList = new ArrayList();
            xAxisList.add(xAxis);
            options.setXAxis(xAxisList);

            // HIYAxis
            ArrayList yAxisList = new ArrayList();

            HILabels yLabels = new HILabels();
            yLabels.setStyle(new HICSSObject());
            yLabels.getStyle().setColor("#ABAAB0");
            yLabels.setFormat("{value:,.2f}");

            HIYAxis yAxis = new HIYAxis();
            yAxis.setTitle(new HITitle());
            yAxis.getTitle().setText("");
            yAxis.setGridLineColor(HIColor.initWithName("transparent"));
            yAxis.setLineColor(HIColor.initWithName("white"));
            yAxis.setLabels(yLabels);
            yAxis.setTickAmount(6);

            // plot threshold
            HIPlotLines plot = new HIPlotLines();
            plot.setValue(threshold);
            plot.setDashStyle("longdash");
            plot.setZIndex(5);
            plot.setWidth(0.5);
            plot.setColor(HIColor.initWithName("yellow"));

            yAxis.setPlotLines(new ArrayList<>(Arrays.asList(plot)));
            yAxisList.add(yAxis);
            options.setYAxis(yAxisList);

            // HIArea
            HIArea area = new HIArea();
            area.setName("USD to EUR");
            area.setData(arrPoints);
            area.setThreshold(threshold);
            area.setLineColor(HIColor.initWithName("white"));
            area.setColor(HIColor.initWithName("white"));
            area.setLineWidth(0.5);
            area.setEnableMouseTracking(false);

            options.setSeries(new ArrayList<>(Arrays.asList(area)));

            // HIPlotOption
            HIPlotOptions plotOptions = new HIPlotOptions();
            plotOptions.setArea(area);

            LinkedList<HIStop> colors1 = new LinkedList();
            colors1.add(new HIStop(0f, HIColor.initWithName("red")));
            colors1.add(new HIStop(1f, HIColor.initWithName("black")));

            LinkedList<HIStop> colors2 = new LinkedList();
            colors2.add(new HIStop(0f, HIColor.initWithName("black")));
            colors2.add(new HIStop(1f, HIColor.initWithName("green")));

            // The gradient runs from the bottom to the top of the area: black to green above the
            // threshold and, through negativeFillColor, red to black below it.
            HIGradient gradient = new HIGradient(0.5f, 1f, 0.5f, 0f);
            plotOptions.getArea().setMarker(new HIMarker());
            plotOptions.getArea().setFillColor(HIColor.initWithLinearGradient(gradient, colors2));
            plotOptions.getArea().setNegativeFillColor(HIColor.initWithLinearGradient(gradient, colors1));
            options.setPlotOptions(plotOptions);

            // HIExporting, HILegend
            HIExporting exporting = new HIExporting();
            exporting.setEnabled(false);
            options.setExporting(exporting);

            HILegend legend = new HILegend();
            legend.setEnabled(false);
            options.setLegend(legend);

            HITooltip tooltip = new HITooltip();
            tooltip.setEnabled(true);

            HICredits credits = new HICredits();
            credits.setEnabled(false);
            options.setCredits(credits);

            lineChart.setOptions(options);
            lineChart.redraw();
        } catch (Exception ex) {
            FN.showError("DashboardQuote.createLineChart", ex);
        }
    }

    /**
     * Redraws the volume donut and its labels. SET symbols get three slices, ATO/C, buy and sell,
     * coloured white, green and red; other symbols get only buy and sell, and the ATO/C row is
     * hidden. Colours are added in the same order as the entries so each slice keeps its colour,
     * and percentages are shown as passed, with two decimals.
     */
    private void createDonutChart(double ato_atc_vol, double buy_vol, double sell_vol, double ato_atc_per, double buy_per, double sell_per) {
        try {
            this.pieChart.setUsePercentValues(true);
            this.pieChart.getDescription().setEnabled(false);
            this.pieChart.setDragDecelerationFrictionCoef(0.95f);
            this.pieChart.setTouchEnabled(false);
            this.pieChart.setDrawHoleEnabled(true);
            this.pieChart.setHoleColor(Color.TRANSPARENT);
            this.pieChart.setRotationAngle(360);
            this.pieChart.setTransparentCircleRadius(60f);

            ArrayList entries = new ArrayList();
            ArrayList xValues = new ArrayList();

            if (this.isSet) {
                entries.add(new PieEntry((float) ato_atc_vol, "ATO/C Vol"));
                xValues.add("ATO/C Vol");
            }
            entries.add(new PieEntry((float) buy_vol, "Buy Vol"));
            entries.add(new PieEntry((float) sell_vol, "Sell Vol"));

            xValues.add("Buy Vol");
            xValues.add("Sell Vol");

            PieDataSet pieDataSet = new PieDataSet(entries, "");

            ArrayList<Integer> colors = new ArrayList<Integer>();
            if (this.isSet) {
                colors.add(FN.getColor(this.activity, R.color.white));
            }

            colors.add(FN.getColor(this.activity, R.color.main_green));
            colors.add(FN.getColor(this.activity, R.color.main_red));

            pieDataSet.setColors(colors);
            pieDataSet.setDrawValues(false);

            PieData pieData = new PieData(pieDataSet);
            DecimalFormat format = new DecimalFormat("0.00");
            this.pieChart.setData(pieData);
            this.pieChart.invalidate();

            // All three volumes being zero shows No Data in the hole; any non-zero volume clears
            // that text.
            if (ato_atc_vol == 0 && buy_vol == 0 && sell_vol == 0) {
                this.pieChart.setCenterText("No Data");
                this.pieChart.setCenterTextColor(Color.parseColor("#ABAAB0"));
            } else {
                this.pieChart.setCenterText("");
            }

            Typeface fontRegular = ResourcesCompat.getFont(activity, R.font.kanit_regular);
            this.pieChart.setCenterTextTypeface(fontRegular);
            this.pieChart.setCenterTextSize(25f);
            this.pieChart.setDrawEntryLabels(false);
            this.pieChart.setEntryLabelColor(Color.WHITE);
            this.pieChart.setContentDescription("");
            this.pieChart.setEntryLabelTextSize(15f);
            this.pieChart.setHoleRadius(60f);

            this.pieChart.getLegend().setEnabled(false);
            this.pieChart.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
            pieChart.getLegend().setXEntrySpace(7f);
            pieChart.getLegend().setYEntrySpace(5f);

            if (this.isSet) {
                this.li_atocVol.setVisibility(View.VISIBLE);
                this.atocVol.setText(FormatUtil.VolumeFormat(ato_atc_vol));
                this.PatocVol.setText(format.format(ato_atc_per) + "%");
            } else {
                this.li_atocVol.setVisibility(View.GONE);
            }

            this.buyVol.setText(FormatUtil.VolumeFormat(buy_vol));
            this.PbuyVol.setText(format.format(buy_per) + "%");

            this.sellVol.setText(FormatUtil.VolumeFormat(sell_vol));
            this.PsellVol.setText(format.format(sell_per) + "%");
        } catch (Exception ex) {
            FN.showError("DashboardQuote.createDonutChart", ex);
        }
    }

    /**
     * Wraps text in an HTML font tag for Html.fromHtml; color is expected in #RRGGBB form.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Returns 13 when the largest price is 10000 or more, else 16; a null or empty list counts as
     * 0 and gives 16.
     */
    public int resizeTPPrice(ArrayList<Double> prices) {
        double price = prices != null && prices.size() > 0 ? Collections.max(prices) : 0;
        int len = price >= 10000 ? 13 : 16;

        return len;
    }

    /**
     * Returns 13 when the largest volume is 100,000,000 or more, else 16; a null or empty list
     * gives 16.
     */
    public int resizeTPVolume(ArrayList<Long> volumes) {
        long vol = volumes != null && volumes.size() > 0 ? Collections.max(volumes) : 0;
        int len = vol >= 100000000 ? 13 : 16;

        return len;
    }

    /**
     * Converts "yyyy/MM/dd HH:mm:ss", with dashes allowed in the date, to epoch milliseconds read
     * as UTC. An empty string returns 0, and so does a parse failure, because the null date then
     * throws into the outer catch.
     */
    private long unixTimeFormat(String dateString) {
        long unixTime = 0;
        Date date = null;
        try {
            if (!dateString.equalsIgnoreCase("")) {
                dateString = dateString.replace("-", "/");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    date = sdf.parse(dateString);
                } catch (ParseException ex) {
                    FN.showError("DashboardQuote.unixTimeFormat.parse", ex);
                }

                unixTime = date.getTime();
            }
        } catch (Exception ex) {
            FN.showError("DashboardQuote.unixTimeFormat", ex);
        }

        return unixTime;
    }

    /**
     * Reopens the page recorded in currentPage through its tab method, so the strip highlight is
     * refreshed too; an unknown key opens the ticker.
     */
    public void openCurrentTab(boolean isReload, boolean isForce) {
        try {
            switch (this.currentPage) {
                case "ticker":
                    this.openTickerTab(isReload, isForce);
                    break;
                case "finance":
                    this.openFinanceTab(isReload, isForce);
                    break;
                case "news":
                    this.openNewsTab(isReload, isForce);
                    break;
                case "conpany_profile":
                    this.openCompanyProfileTab(isReload, isForce);
                    break;
                case "volume_analysis":
                    this.openVolumeAnalysisTab(isReload, isForce);
                    break;
                default:
                    this.openTickerTab(isReload, isForce);
                    break;
            }
        } catch (Exception ex) {
            FN.showError("DashboardQuote.openCurrentTab", ex);
        }
    }

    /**
     * Tab click entry point; opens without forcing, so openPage skips a page that is already on
     * screen.
     */
    public void openTickerTab(boolean isReload) {
        try {
            openTickerTab(isReload, false);
        } catch (Exception ex) {
            FN.showError("DashboardQuote.open_Tab_Ticker", ex);
        }
    }

    /**
     * Highlights the ticker tab, greys the others, then opens the page. Ticker and volume analysis
     * use their own selected drawables, while the three middle tabs share one.
     */
    public void openTickerTab(boolean isReload, boolean isForce) {
        try {

            this.tabTicker.setTextColor(FN.getColor(this.activity, R.color.white));
            this.tabFinance.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabNews.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabCompany_Profile.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabVolume_Analysis.setTextColor(FN.getColor(this.activity, R.color.light_grey));

            this.tabTicker.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_selectednew_ri));
            this.tabFinance.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabNews.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabCompany_Profile.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabVolume_Analysis.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));

            openPage("ticker", isReload, isForce);


        } catch (Exception ex) {
            FN.showError("DashboardQuote.open_Tab_Ticker", ex);
        }
    }

    public void openFinanceTab(boolean isReload) {
        try {
            openFinanceTab(isReload, false);
        } catch (Exception ex) {
            FN.showError("DashboardQuote.open_Tab_Finance", ex);
        }
    }

    /**
     * Same as the other tab methods, but restricted for trial users.
     */
    public void openFinanceTab(boolean isReload, boolean isForce) {
        try {

            // Trial users get an alert and the strip keeps its current selection and page.
            if (appModule.CurrentUser.isTrialUser()) {
                FN.showLimitedPageAlert(activity);
                return;
            }

            this.tabTicker.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabFinance.setTextColor(FN.getColor(this.activity, R.color.white));
            this.tabNews.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabCompany_Profile.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabVolume_Analysis.setTextColor(FN.getColor(this.activity, R.color.light_grey));

            this.tabTicker.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabFinance.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_selectednew));
            this.tabNews.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabCompany_Profile.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabVolume_Analysis.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));


            openPage("finance", isReload, isForce);


        } catch (Exception ex) {
            FN.showError("DashboardQuote.open_Tab_Finance", ex);
        }
    }

    public void openNewsTab(boolean isReload) {
        try {
            openNewsTab(isReload, false);
        } catch (Exception ex) {
            FN.showError("DashboardQuote.open_Tab_News", ex);
        }
    }

    public void openNewsTab(boolean isReload, boolean isForce) {
        try {
            this.tabTicker.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabFinance.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabNews.setTextColor(FN.getColor(this.activity, R.color.white));
            this.tabCompany_Profile.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabVolume_Analysis.setTextColor(FN.getColor(this.activity, R.color.light_grey));

            this.tabTicker.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabFinance.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabNews.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_selectednew));
            this.tabCompany_Profile.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabVolume_Analysis.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));

            openPage("news", isReload, isForce);


        } catch (Exception ex) {
            FN.showError("DashboardQuote.open_Tab_News", ex);
        }
    }

    public void openCompanyProfileTab(boolean isReload) {
        try {
            openCompanyProfileTab(isReload, false);
        } catch (Exception ex) {
            FN.showError("DashboardQuote.open_Tab_Company", ex);
        }
    }

    public void openCompanyProfileTab(boolean isReload, boolean isForce) {
        try {

            this.tabTicker.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabFinance.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabNews.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabCompany_Profile.setTextColor(FN.getColor(this.activity, R.color.white));
            this.tabVolume_Analysis.setTextColor(FN.getColor(this.activity, R.color.light_grey));

            this.tabTicker.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabFinance.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabNews.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabCompany_Profile.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_selectednew));
            this.tabVolume_Analysis.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));


            openPage("conpany_profile", isReload, isForce);


        } catch (Exception ex) {
            FN.showError("DashboardQuote.open_Tab_Company", ex);
        }
    }

    public void openVolumeAnalysisTab(boolean isReload) {
        try {
            openVolumeAnalysisTab(isReload, false);
        } catch (Exception ex) {
            FN.showError("DashboardQuote.open_Tab_Volume_Analysis", ex);
        }
    }

    public void openVolumeAnalysisTab(boolean isReload, boolean isForce) {
        try {

            this.tabTicker.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabFinance.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabNews.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabCompany_Profile.setTextColor(FN.getColor(this.activity, R.color.light_grey));
            this.tabVolume_Analysis.setTextColor(FN.getColor(this.activity, R.color.white));

            this.tabTicker.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabFinance.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabNews.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabCompany_Profile.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_unselected));
            this.tabVolume_Analysis.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.dashboard_tab_selectednew_le));


            openPage("volume_analysis", isReload, isForce);


        } catch (Exception ex) {
            FN.showError("DashboardQuote.open_Tab_Volume_Analysis", ex);
        }
    }

    /**
     * Logs the main page event on a background thread so the caller does not wait for it.
     */
    private void sendAnalyticsLog() {
        new Thread(() -> {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "Quote_Page");
                bundle.putString("screen_class", "Quote_Page");
                bundle.putString("item_id", "id-Quote");
                bundle.putString("content_type", "Page");
                appModule.mFirebaseAnalytics.logEvent("S_H_Quote_MAIN", bundle);
            } catch (Exception ex) {
                FN.showError("StockQuoteView.sendAnalyticsLog", ex);
            }
        }).start();
    }

    /**
     * Allows one realtime event per visit; cleared when that event is sent and by leave, set again
     * by resume.
     */
    Boolean canSent = true;

    /**
     * Logged on a background thread. canSent is cleared on the scroll callback's thread before
     * that thread starts.
     */
    private void sendAnalyticsLogRealtime() {

        // Clearing the flag before the thread starts stops the following scroll callbacks from
        // starting a second one.
        canSent = false;
        new Thread(() -> {
            try {
                Bundle bundle = new Bundle();
                appModule.mFirebaseAnalytics.logEvent("S_H_Quote_REALTIME", bundle);
            } catch (Exception ex) {
                FN.showError("StockQuoteView.sendAnalyticsLog", ex);
            }
        }).start();
    }

    /**
     * isShow is true while the detail panel is expanded; isHomePress records a home key press.
     */
    boolean isShow = false;
    boolean isHomePress = false;

    ArrayList<String> tabs = new ArrayList<>();

    /**
     * Opens a page with reload and without forcing.
     */
    private void openPage(String pageName) {
        this.openPage(pageName, true, false);
    }

    /**
     * Guard against nested opens; openPage does nothing while it is true and always clears it in
     * finally.
     */
    private boolean isOpenning = false;

    /**
     * Shows a child page. It only runs when a page key is set, no open is in progress, and either
     * isForce is true or the page differs from the current one. Pages are built once per key and
     * cached in views; the current page is left and removed before the new one is added, then the
     * page is reloaded if asked, always resumed, and becomes currentPage. Returns null when
     * skipped.
     */
    private IRealtimeView openPage(String pageName, boolean isReload, boolean isForce) {
        IRealtimeView page = null;
        try {
            if (!this.currentPage.isEmpty() && !this.isOpenning) {
                if (isForce || !pageName.equalsIgnoreCase(this.currentPage)) {
                    this.isOpenning = true;
                    // Tab buttons are disabled during the switch and enabled again in finally,
                    // which also runs when the open is skipped.
                    enablePageButton(false);

                    page = this.getView(pageName);

                    if (page == null) {
                        switch (pageName) {
                            case "finance":
                                page = new FundamentalView(this.activity);
                                break;
                            case "news":
                                page = new NewsView(this.activity);
                                break;
                            case "volume_analysis":
                                page = new StockVolumeAnalysisView(this.activity);
                                break;
                            case "conpany_profile":
                                page = new CompanyView(this.activity);
                                break;
                            case "ticker":
                            default:
                                page = new TickerView(this.activity);
                                break;
                        }

                        if (this.views == null) {
                            this.views = new HashMap<String, IRealtimeView>();
                        }

                        this.views.put(pageName, page);

                        // The first build of the current key, such as the initial ticker page, is
                        // added without leaving anything.
                        if (!pageName.equalsIgnoreCase(this.currentPage)) {
                            this.leaveCurrentPage();
                        }

                        this.layoutQuotePage.addView(page);

                    } else {
                        // A cached page that is already current stays in place and is only
                        // reloaded or resumed.
                        if (!pageName.equalsIgnoreCase(this.currentPage)) {
                            this.leaveCurrentPage();
                            this.layoutQuotePage.addView(page);
                        }
                    }

                    if (isReload)
                        page.reload();
                    page.resume();

                    // currentPage changes last, so leaveCurrentPage above still finds the old
                    // page.
                    this.currentPage = pageName;
                }
            }

        } catch (Exception ex) {
            FN.showError("StockQuoteView.openPage", ex);
        } finally {
            this.isOpenning = false;
            this.enablePageButton(true);
        }

        return page;
    }

    /**
     * Enables or disables all five tab buttons together.
     */
    private void enablePageButton(boolean isEnale) {
        this.tabTicker.setEnabled(isEnale);
        this.tabFinance.setEnabled(isEnale);
        this.tabNews.setEnabled(isEnale);
        this.tabCompany_Profile.setEnabled(isEnale);
        this.tabVolume_Analysis.setEnabled(isEnale);
    }

    private HashMap<String, IRealtimeView> views = null;

    /**
     * Returns the cached page for a key, or null when none has been built yet.
     */
    private IRealtimeView getView(String pageName) {
        IRealtimeView page = null;

        try {

            if (this.views != null) {
                if (this.views.containsKey(pageName)) {
                    page = this.views.get(pageName);
                }
            }
        } catch (Exception ex) {
            FN.showError("StockQuoteView.getView", pageName + " => " + ex);
        }

        return page;
    }

    /**
     * Calls leave on the current page and removes it from the layout; it stays in views, so
     * reopening reuses it instead of building a new one.
     */
    private void leaveCurrentPage() {
        try {

            if (!this.currentPage.isEmpty()) {
                IRealtimeView page = this.getView(this.currentPage);

                if (page != null) {
                    page.leave();
                }

                this.layoutQuotePage.removeView(page);
            }
        } catch (Exception ex) {
            FN.showError("StockQuoteView.leaveCurrentPage", ex);
        }
    }

    /**
     * View references bound once in the constructor; the update methods write to them directly.
     */
    LinearLayout titleLayout;
    TextView symbolTxt;
    TextView fullName;
    TextView qlast;
    TextView qchg;
    TextView qpchg;
    TextView accVol;
    TextView accVal;
    TextView qhigh;
    TextView qlow;
    TextView qavg;
    TextView qceil;
    TextView qfloor;
    TextView prevTxt;
    TextView qprev;
    TextView qpo;
    TextView poc;
    TextView more;
    TextView hide;
    TextView morebidoff;
    TextView hidebidoff;
    LinearLayout moreQuote;
    TextView qopen1;
    TextView qopen2;
    TextView qavgW;
    TextView qavgM;
    TextView qh5d;
    TextView ql5d;
    TextView qh52w;
    TextView ql52w;
    TextView qpe;
    TextView qpbv;
    TextView qeps;
    TextView qyield;
    TextView qbiglot;
    TextView hl5d;
    TextView hl52w;

    TextView[] arrTv;

    HIChartView lineChart;
    PieChart pieChart;
    LinearLayout li_atocVol;
    TextView atocVol;
    TextView buyVol;
    TextView PsellVol;
    TextView PatocVol;
    TextView PbuyVol;
    TextView sellVol;

    TextView offTxt;
    TextView offVolTxt;
    TextView bidVolTxt;

    /**
     * Ladder row views; the constructor binds four cells from each.
     */
    View bidoff1, bidoff2, bidoff3, bidoff4, bidoff5;
    LinearLayout linear_bid_offer;
    View bidoff6, bidoff7, bidoff8, bidoff9, bidoff10;

    TextView bidVol1, bid1, offer1, offerVol1;
    TextView bidVol2, bid2, offer2, offerVol2;
    TextView bidVol3, bid3, offer3, offerVol3;
    TextView bidVol4, bid4, offer4, offerVol4;
    TextView bidVol5, bid5, offer5, offerVol5;
    TextView bidVol6, bid6, offer6, offerVol6;
    TextView bidVol7, bid7, offer7, offerVol7;
    TextView bidVol8, bid8, offer8, offerVol8;
    TextView bidVol9, bid9, offer9, offerVol9;
    TextView bidVol10, bid10, offer10, offerVol10;

    LinearLayout noDataLayout, setLayout, tfexLayout;
    TextView tPClose, tLastTrade, tOInt, tDeal, tPsettle, tBlockTrade;

    NestedScrollView scrollView;
    LinearLayout contentLayout;
    TextView orderbookstate, text_status;

    LinearLayout search_bar;
    ImageView imgFav;

    TextView tabTicker;
    TextView tabFinance;
    TextView tabNews;
    TextView tabCompany_Profile;
    TextView tabVolume_Analysis;
    ArrayList<String> favStocks;

    /**
     * Callbacks from the find-symbol dialog opened by the search bar and the symbol label.
     */
    private final FindSymbolFragment.EventHandler FindSymbolEvent = new FindSymbolFragment.EventHandler() {
        @Override
        public void onShow() {
            try {
                FN.showDebug("DashboardQuote.onShow", "onShow");
            } catch (Exception ex) {
                FN.showError("DashboardQuote.OnSymbolSelected", ex);
            }
        }

        // If the dialog closed without a change, the favourite icon is refreshed in case
        // favourites were edited there.
        @Override
        public void onClosed(boolean isChanged) {
            try {
                FN.showDebug("DashboardQuote.onClosed", "onClosed");
                if (!isChanged) {
                    StockQuoteView.this.favStocks = FN.getFavoriteList(activity);

                    FN.displayFavorite(imgFav, StockQuoteView.this.favStocks.contains(appModule.CurrentSymbol));
                }
            } catch (Exception ex) {
                FN.showError("DashboardQuote.OnSymbolSelected", ex);
            }
        }

        // A non-empty selection is passed to FN.favorite_Listsymbol and then loaded, on API level
        // 26 or higher as in reload.
        @Override
        public void onSymbolSelected(SymbolModel symbol) {
            try {
                FN.showDebug("DashboardQuote.OnSymbolSelected", "Symbol = " + symbol.Symbol);

                if (!symbol.Symbol.equalsIgnoreCase("")) {
                    FN.favorite_Listsymbol(activity, symbol.Symbol);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        loadNewSymbol(symbol.Symbol);
                    }
                }
            } catch (Exception ex) {
                FN.showError("DashboardQuote.OnSymbolSelected", ex);
            }
        }
    };
}
