/*
 * Shows one fund's detail screen: a header with price, return and follow state, an overview tab
 * with a price graph in a WebView, a period selector and a top-holdings pie chart with its legend
 * rows, and a detail tab that lists name/value rows. reload resets the tabs and header from the
 * shared appModule.FundSimulateModel and then calls getWebservice. getWebservice fetches the fund
 * with HTML103, builds the period strip, holdings rows and chart, and loads the graph page, then
 * chains an HTML106 request that fills the detail list and the download link.
 * appModule.FundSimulateModel and appModule.CurrentUser are read throughout, so the model has to
 * be set before reload runs. Follow taps go through followAndUnFollow, and the graph page can call
 * back through the Android JavaScript bridge to open dividend history.
 */
package com.renbelio.MainFund.FundView.FundDetailView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Contants.FundSimulateModel;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.FundView.FundDetailView.Adapter.FundDetail;
import com.renbelio.MainFund.FundView.FundDetailView.Adapter.FundDetailAdapter;
import com.renbelio.MainFund.FundView.FundDetailView.Adapter.FundDetailData;
import com.renbelio.MainFund.FundView.FundDetailView.Adapter.data_fund;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.renbelio.SelectData;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Widgets are bound once in the constructor, while the period strip, the holdings rows and the
 * detail list are rebuilt from each reply that getWebservice receives.
 */
public class FundDetailView extends IRealtimeView {
    private Activity activity;
    /**
     * Holds the same view as rootView; getWebservice finds the period strip container through it.
     */
    View View;
    /**
     * Detail-tab rows rebuilt from each HTML106 reply, with the last entry of that reply kept out.
     */
    List<FundDetailData> list;
    TextView name_bar;
    TextView datenow;
    TextView name_symbol;
    TextView close_price;
    TextView ret;
    TextView btn_overview;
    TextView btn_detail;
    TextView rs;
    TextView period_day;
    /**
     * The period label that is highlighted now; a tap on another label restyles this one back to
     * the plain look and then takes its place.
     */
    TextView textDefault;
    TextView fullnamefund;
    TextView follow_fund;
    ImageView image_donut;
    ImageView image_description;
    ImageView arrleft;
    ImageView arrright;
    ImageView image_quote;
    LinearLayout bg_btn_overview,fab_button,bottom_panel;
    LinearLayout bg_btn_detail,linear_bg;
    LinearLayout simulate;
    LinearLayout back_page;
    /**
     * Period strip container, assigned in getWebservice when a fund reply arrives and emptied by
     * leave.
     */
    LinearLayout MainLL;
    LinearLayout listDetail,download;
    /**
     * Holds the top-holding legend rows; emptied both by leave and at the start of each fund
     * reply, so rows do not pile up.
     */
    LinearLayout listDetailvalue;
    LinearLayout layout_detail;
    ScrollView layout_overview;
    RecyclerView recyclerView;
    HorizontalScrollView horiscroll;
    FundDetailAdapter adapter;
    WebView webview_graph;
    PieChart pieChart;
    /**
     * Last detail row built; it only carries each entry while the HTML106 reply is copied into
     * list.
     */
    FundDetailData FundQuoteAdapter_para;
    /**
     * Snapshot taken when the fund reply arrives: symbol and project id from the reply, plus
     * source page, follow flag and period from the shared model. Div_history rebuilds the shared
     * model from these values.
     */
    String Div_symbol,Div_project_id,Div_fromPage,Div_follow,Div_day;
    /**
     * Inflates the layout into this view and binds every widget; the floating button and bottom
     * menu are looked up through the Activity rather than rootView.
     */
    public FundDetailView(Activity view) {
        super(view);
        try {
            FN.showDebug("FundDetailView.onCreateView", "onCreateView");
            rootView = inflate(view,R.layout.fragment_fund_symbo, this);
            activity=view;
            View=rootView;
            name_bar=(TextView)rootView.findViewById(R.id.name_bar);
            name_symbol=(TextView)rootView.findViewById(R.id.name_symbol);
            close_price=(TextView)rootView.findViewById(R.id.close_price);
            download=(LinearLayout) rootView.findViewById(R.id.download);
            recyclerView = (RecyclerView)rootView.findViewById(R.id.detail_fund);
            horiscroll=(HorizontalScrollView)rootView.findViewById(R.id.horiscrolldetail);
            ret=(TextView)rootView.findViewById(R.id.ret);
            datenow=(TextView)rootView.findViewById(R.id.datenow);
            bg_btn_overview=(LinearLayout)rootView.findViewById(R.id.bg_btn_overview);
            bg_btn_detail=(LinearLayout)rootView.findViewById(R.id.bg_btn_detail);
            simulate=(LinearLayout)rootView.findViewById(R.id.simulate);
            btn_overview=(TextView)rootView.findViewById(R.id.btn_overview);
            btn_detail=(TextView)rootView.findViewById(R.id.btn_detail);
            image_donut = (ImageView)rootView.findViewById(R.id.image_donut);
            image_description = (ImageView)rootView.findViewById(R.id.image_description);
            arrleft= (ImageView)rootView.findViewById(R.id.arrleftdetail);
            period_day=(TextView)rootView.findViewById(R.id.period_day);
            arrright= (ImageView)rootView.findViewById(R.id.arrrightdetail);
            fullnamefund= (TextView)rootView.findViewById(R.id.fullnamefund);
            back_page=(LinearLayout)rootView.findViewById(R.id.back_page);
            listDetail = rootView.findViewById(R.id.listDetail);
            listDetailvalue = (LinearLayout)rootView.findViewById(R.id.listDetailvalue);
            layout_overview=(ScrollView) rootView.findViewById(R.id.layout_overview);
            layout_detail=(LinearLayout)rootView.findViewById(R.id.layout_detail);
            rs = (TextView)rootView.findViewById(R.id.rs);
            webview_graph = (WebView) rootView.findViewById(R.id.webview_graph);
            pieChart=(PieChart)rootView.findViewById(R.id.pieChart);
            follow_fund=(TextView) rootView.findViewById(R.id.follow_fund_detail);
            image_quote=(ImageView) rootView.findViewById(R.id.image_quote_detail);
            linear_bg=(LinearLayout)rootView.findViewById(R.id.linear_bg_detail) ;
            fab_button=activity.findViewById(R.id.button_swap);
            bottom_panel=activity.findViewById(R.id.bottom_menu);
            // Overview tab: shows the scrolling overview, hides the detail list and swaps the tab
            // backgrounds, icons and text colours. reload applies the same styling, so the
            // overview is the starting tab.
            bg_btn_overview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout_overview.setVisibility(layout_overview.VISIBLE);
                    layout_detail.setVisibility(layout_detail.GONE);
                    bg_btn_overview.setBackground(getResources().getDrawable(R.drawable.bg_select_fund));
                    bg_btn_detail.setBackground(getResources().getDrawable(R.drawable.bg_nonselect_fund));
                    image_donut.setImageResource(R.drawable.ic_baseline_donut_small);
                    image_description.setImageResource(R.drawable.ic_baseline_description_filter_blue);
                    // Padding is set again after setBackground, because a new background drawable
                    // can replace the view's padding with its own.
                    bg_btn_overview.setPadding(0,12,0,0);
                    bg_btn_detail.setPadding(0,12,0,0);
                    btn_detail.setTextColor(Color.parseColor("#2B3075"));
                    btn_overview.setTextColor(FN.getColor(activity,R.color.white));

                    // The bundle is empty, so the event is logged by name only.
                    Bundle selectcontent_events = new Bundle();
                    appModule.mFirebaseAnalytics.logEvent("F_H_Quote_DETAIL1", selectcontent_events);
                }
            });
            // Detail tab: the mirror of the overview handler, showing the detail list and marking
            // this tab as selected.
            bg_btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout_overview.setVisibility(layout_overview.GONE);
                    layout_detail.setVisibility(layout_detail.VISIBLE);
                    bg_btn_detail.setBackground(getResources().getDrawable(R.drawable.bg_select_fund));
                    bg_btn_overview.setBackground(getResources().getDrawable(R.drawable.bg_nonselect_fund));
                    image_donut.setImageResource(R.drawable.ic_baseline_donut_small_blue);
                    image_description.setImageResource(R.drawable.ic_baseline_description_filter);
                    bg_btn_overview.setPadding(0,12,0,0);
                    bg_btn_detail.setPadding(0,12,0,0);
                    btn_detail.setTextColor(FN.getColor(activity,R.color.white));
                    btn_overview.setTextColor(Color.parseColor("#2B3075"));
                    Bundle selectcontent_events = new Bundle();
                    appModule.mFirebaseAnalytics.logEvent("F_H_Quote_DETAIL2", selectcontent_events);
                }
            });
            back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // FromPage records which list opened the detail; an empty value sends the
                        // user to the fund more page instead.
                        if (!appModule.FundSimulateModel.FromPage.equals("")){
                            // Each of the three known source pages is reopened by the same name;
                            // any other non-empty value opens nothing here but still clears the
                            // model below.
                            if(appModule.FundSimulateModel.FromPage.equals("fund_ranking")){
                                MainFundFragment.Instance.openFundPage("fund_ranking",true);
                            }else if(appModule.FundSimulateModel.FromPage.equals("fund_screener")){
                                MainFundFragment.Instance.openFundPage("fund_screener",true);
                            }else if(appModule.FundSimulateModel.FromPage.equals("fund_dashboard")){
                                MainFundFragment.Instance.openFundPage("fund_dashboard",true);
                            }
                            // The shared model is cleared only on this branch; the empty-FromPage
                            // path keeps it.
                            appModule.FundSimulateModel = null;
                        }else {
                            MainFundFragment.Instance.openFundMorePage("fund_more", true);
                        }
                        // Both back paths show the bottom bar again; the simulate and
                        // dividend-history paths hide it.
                        MainFundFragment.Instance.showBottomBar(true);
                    } catch (Exception ex) {
                        FN.showError("FundDetailView.backpage_btn.onClick", ex);
                    }
                }
            });
            // Logs a screen event whose name, class and item id all come from one event name, then
            // opens the simulator page with the bottom bar hidden; the shared model is left as it
            // is.
            simulate.setOnClickListener(v -> {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_H_Quote_Desim");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_H_Quote_Desim");

                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_H_Quote_Desim");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("F_H_Quote_Desim", bundle);
                    FN.showDebug("FundSimulateFragment.simulate", "symbol" + appModule.FundSimulateModel.FromPage);
                    MainFundFragment.Instance.openFundPage("fund_simulate", true);
                    MainFundFragment.Instance.showBottomBar(false);
                }
                    catch(Exception ex){
                    FN.showError("FundSymbolFragment.simulate.onClick", ex);
                }
            });

        } catch (Exception e) {
            FN.showError("FundDetailView.onPause", e);
        }
    }
    /**
     * Pushed packets are ignored; all data arrives through the web service calls that reload
     * starts.
     */
    @Override
    public void receiveMessage(BaseProtocol packet) {

    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("FundDetailView.reload", "reload");
            Typeface kanit_bold_font = ResourcesCompat.getFont(this.getContext(), R.font.arial_bold);
            layout_overview.setVisibility(layout_overview.VISIBLE);
            layout_detail.setVisibility(layout_detail.GONE);
            bg_btn_overview.setBackground(getResources().getDrawable(R.drawable.bg_select_fund));
            bg_btn_detail.setBackground(getResources().getDrawable(R.drawable.bg_nonselect_fund));
            image_donut.setImageResource(R.drawable.ic_baseline_donut_small);
            image_description.setImageResource(R.drawable.ic_baseline_description_filter_blue);
            bg_btn_overview.setPadding(0, 12, 0, 0);
            bg_btn_detail.setPadding(0, 12, 0, 0);
            btn_detail.setTextColor(Color.parseColor("#2B3075"));
            btn_overview.setTextColor(FN.getColor(activity, R.color.white));
            name_bar.setText(appModule.FundSimulateModel.Symbol);
            name_bar.setTypeface(kanit_bold_font);
            // Follow is compared with N; any other value, including Y, gets the followed style,
            // the same one followAndUnFollow applies after a change.
            if (appModule.FundSimulateModel.Follow.equals("N")){
                image_quote.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_unfollow_image_quote));
                image_quote.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_baseline_add));
                linear_bg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_unfollow_quote));
                follow_fund.setTextColor(Color.parseColor("#B5C0CD"));
            }else {
                image_quote.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_follow_image_quote));
                image_quote.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_baseline_check));
                linear_bg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_follow_quote));
                follow_fund.setTextColor(Color.parseColor("#5F7FFF"));
            }
            // Made visible on every reload.
            simulate.setVisibility(View.VISIBLE);
            // The static header above shows at once; the dynamic parts are built only when the
            // reply arrives.
            getWebservice();
            Bundle selectcontent_events = new Bundle();
            appModule.mFirebaseAnalytics.logEvent("F_H_Quote_DETAIL1", selectcontent_events);
        }catch(Exception e){
            FN.showError("FundDetailView.reload", e);
        }
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("FundDetailView.leave", "leave");
            MainLL.removeAllViews();
            listDetailvalue.removeAllViews();
        } catch (Exception e) {
            FN.showError("FundDetailView.leave", e);
        }
    }

    /**
     * Sends HTML103 with a pipe-joined payload of the user, the fund symbol and fixed client
     * tokens, and builds the overview from the JSON reply. The reply handler then sends HTML106
     * for the detail list, so the two requests always run in that order. An exception while
     * parsing or laying out is logged and stops the rest of the build for that reply.
     */
    public void getWebservice() {
        libWebservice webservice = new libWebservice(this.getContext());
        webservice.returnValue("HTML103", appModule.CurrentUser.UserEfinance+"|" + appModule.FundSimulateModel.Symbol+"|renbeLio|android|2.6.3", new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String resultJSON) {
                try {
                    Gson gson = new Gson();
                    // The reply is parsed into data_fund: its data_fund member holds the header
                    // fields, period holds the graph periods, and top_holding holds the holdings
                    // and their date.
                    data_fund data_fund = gson.fromJson(resultJSON, data_fund.class);
                    listDetailvalue.removeAllViews();
                    // Set again on each reply, so a tap uses this reply's project id and symbol.
                    // Follow N sends HTML104 and any other value sends HTML105, each with the
                    // payload user|proj_id|symbol| ending in a separator.
                    linear_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (appModule.FundSimulateModel.Follow.equals("N")){
                                followAndUnFollow("HTML104",appModule.CurrentUser.UserEfinance +"|"+data_fund.data_fund.proj_id+"|"+data_fund.data_fund.symbol+"|");
                            }
                            else {
                                followAndUnFollow("HTML105",appModule.CurrentUser.UserEfinance +"|"+data_fund.data_fund.proj_id+"|"+data_fund.data_fund.symbol+"|");
                            }
                        }
                    });

                    Typeface kanit_bold_font = ResourcesCompat.getFont(getContext(), R.font.arial_bold);
                    // Stored in fields so that Div_history, called later by the page, can rebuild
                    // the shared model from them.
                    Div_symbol = data_fund.data_fund.symbol;
                    Div_project_id = data_fund.data_fund.proj_id;
                    Div_fromPage= appModule.FundSimulateModel.FromPage;
                    Div_follow = appModule.FundSimulateModel.Follow;
                    Div_day = appModule.FundSimulateModel.Time;
                    name_symbol.setText(data_fund.data_fund.symbol);
                    name_symbol.setTypeface(kanit_bold_font);
                    // close_price arrives as text and is shown with four decimals, so 12.3 becomes
                    // 12.3000. A non-numeric value throws here, the outer catch logs it, and the
                    // rest of the screen is not built.
                    close_price.setText(String.format("%.4f", Double.parseDouble(data_fund.data_fund.close_price)));
                    close_price.setTypeface(kanit_bold_font);
                    rs.setText(data_fund.data_fund.rs);
                    rs.setTypeface(kanit_bold_font);
                    fullnamefund.setText(data_fund.data_fund.desc);
                    // The colour is chosen from the raw text. Any minus sign gives red; one of the
                    // exact zero spellings listed below gives yellow; anything else gives green
                    // with a plus sign. For example, 1.5 shows +1.5000 in green, 0.00 shows 0.0000
                    // in yellow and -2 shows -2.0000 in red. close_price takes the same colour.
                    String datatoDecimal = String.format("%.4f", Double.parseDouble(data_fund.data_fund.ret));
                    if (data_fund.data_fund.ret.contains("-")) {
                        ret.setText(datatoDecimal);
                        ret.setTextColor(Color.parseColor("#FF6E6E"));
                        ret.setTypeface(kanit_bold_font);
                        close_price.setTextColor(Color.parseColor("#FF6E6E"));
                    } else if ((data_fund.data_fund.ret.equals("0.00000") || data_fund.data_fund.ret.equals("0.0000") || data_fund.data_fund.ret.equals("0.000") || data_fund.data_fund.ret.equals("0.00") || data_fund.data_fund.ret.equals("0.0") || data_fund.data_fund.ret.equals("0"))) {
                        ret.setText(datatoDecimal);
                        ret.setTextColor(Color.parseColor("#F1C418"));
                        ret.setTypeface(kanit_bold_font);
                        close_price.setTextColor(Color.parseColor("#F1C418"));

                    } else {
                        ret.setText("+" + datatoDecimal);
                        ret.setTextColor(Color.parseColor("#03C9A1"));
                        ret.setTypeface(kanit_bold_font);
                        close_price.setTextColor(Color.parseColor("#03C9A1"));
                    }
                    // Wraps each period's name and code; the reply's order sets the left-to-right
                    // order of the labels.
                    List<SelectData> listDates = new ArrayList<SelectData>();
                    for (int b = 0; b < data_fund.period.size(); b++) {
                        listDates.add(new SelectData(data_fund.period.get(b).period_name, data_fund.period.get(b).period_code, null, getContext(), false));
                    }
                    // Looked up only here, so MainLL stays null until the first fund reply.
                    MainLL = (LinearLayout) View.findViewById(R.id.ll);
                    for (int a = 0; a < listDates.size(); a++) {
                        // One bold label per period; the label whose value equals the shared
                        // model's Time starts highlighted and is remembered in textDefault.
                        final TextView text = new TextView(getContext());
                        text.setText(listDates.get(a).getTextData());
                        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        text.setTextColor(Color.parseColor("#2B3075"));
                        text.setTypeface(ResourcesCompat.getFont(getContext(), R.font.arial_bold));
                        if (listDates.get(a).getValue_name().equals(appModule.FundSimulateModel.Time)) {
                            text.setTextColor(Color.parseColor("#03C9A1"));
                            text.setTypeface(kanit_bold_font);
                            text.setBackground(getResources().getDrawable(R.drawable.bg_bar_countdate));
                            textDefault = text;
                        }
                        // Labels wrap their text and fill the strip's height, with 20 px margins
                        // on each side.
                        LinearLayout.LayoutParams params_text1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        params_text1.setMargins(20, 0, 20, 0);
                        text.setGravity(Gravity.CENTER);
                        text.setLayoutParams(params_text1);
                        // Final copies let the click listener read this label's index and list.
                        final int finalA = a;
                        final List<SelectData> finalListDates = listDates;
                        text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Moves the highlight: the old label loses its colour and
                                    // background, and the tapped one gains them. Then the page's
                                    // create_graph runs with the symbol, project id, tapped period
                                    // value and user, each passed through jsString because it sits
                                    // inside quoted JavaScript literals.
                                    textDefault.setTextColor(Color.parseColor("#2B3075"));
                                    text.setTextColor(Color.parseColor("#03C9A1"));
                                    text.setTypeface(kanit_bold_font);
                                    textDefault.setBackground(null);
                                    text.setBackground(getResources().getDrawable(R.drawable.bg_bar_countdate));
                                    textDefault = text;
                                    String date_period = finalListDates.get(finalA).getValue_name();
                                    webview_graph.loadUrl("javascript:create_graph('" + jsString(data_fund.data_fund.symbol) + "', '" + jsString(data_fund.data_fund.proj_id) + "', '" + jsString(date_period) + "','" + jsString(appModule.CurrentUser.UserEfinance) + "')");
                                } catch (Exception e) {
                                    FN.showError("FundDetailView.text.setOnClickListener", e);
                                }
                            }
                        });
                        MainLL.addView(text);
                    }

                    // Show the scroll arrows only on the sides where more periods are hidden
                    horiscroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View view, int i, int i1, int irightscroll, int i3) {
                            int maxScrollX;
                            // maxScrollX is how far the strip can scroll: content width minus
                            // viewport width. With content 900 and viewport 600 it is 300, so
                            // scrollX 0 shows only the right arrow, 150 shows both, and 300 shows
                            // only the left.
                            maxScrollX = horiscroll.getChildAt(0).getMeasuredWidth() - horiscroll.getMeasuredWidth();
                            if (i > 0 && i < maxScrollX) {
                                arrleft.setVisibility(layout_overview.VISIBLE);
                                arrright.setVisibility(layout_overview.VISIBLE);
                            } else if ((i <= 0) && (i < maxScrollX)) {
                                arrleft.setVisibility(layout_overview.GONE);
                                arrright.setVisibility(layout_overview.VISIBLE);
                            } else {
                                arrleft.setVisibility(layout_overview.VISIBLE);
                                arrright.setVisibility(layout_overview.GONE);
                            }
                        }
                    });

                    // JavaScript is turned on and the bridge is registered as Android before the
                    // fund page loads below, so the page can call Div_history once it runs.
                    webview_graph.getSettings().setJavaScriptEnabled(true);
                    webview_graph.setVerticalScrollBarEnabled(false);
                    webview_graph.setHorizontalScrollBarEnabled(false);
                    webview_graph.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "Android");
                    // Runs divHistory in whatever page the WebView holds now; the fund page itself
                    // is loaded further down.
                    webview_graph.loadUrl("javascript:divHistory()");
                    // A new client is set on each reply, replacing the one from the previous
                    // reply.
                    webview_graph.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            webview_graph.loadUrl("javascript:create_graph('" + jsString(data_fund.data_fund.symbol) + "', '" + jsString(data_fund.data_fund.proj_id) + "', '" + jsString(appModule.FundSimulateModel.Time) + "','" + jsString(appModule.CurrentUser.UserEfinance) + "')");
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            Uri target = Uri.parse(s);
                            // A URL without a host, such as a mailto link, gives null and takes
                            // the external branch.
                            String host = target.getHost();
                            String appHost = Uri.parse(String.valueOf(appModule.Domain)).getHost();
                            String scheme = target.getScheme();
                            if (host != null && host.equalsIgnoreCase(appHost)
                                    && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                                webView.loadUrl(s);
                            } else {
                                try {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, target));
                                } catch (Exception e) {
                                    FN.showError("FundDetailView.shouldOverrideUrlLoading", e);
                                }
                            }
                            return true;
                        }
                    });
                    // Remote debugging of the page is on only when the app's FLAG_DEBUGGABLE bit
                    // is set.
                    webview_graph.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                    // The page URL is built from the domain and the HTML folder; the current time
                    // in v makes every URL differ, which keeps caches from serving an old copy.
                    String url = appModule.Domain + '/' + appModule.hTMLFolder + "/renbelio/fund/fund.html?v=" + System.currentTimeMillis() + "&device=android";
                    // Text zoom is pinned at 100 percent, so the system font scale does not resize
                    // the page's text.
                    webview_graph.getSettings().setTextZoom(100);
                    webview_graph.loadUrl(url);
                    // Six colours shared by the legend rows and the pie slices by index: holding c
                    // uses color[c] for its dot and name, and setColors below gives slice c the
                    // same colour.
                    int[] color = {Color.parseColor("#5f7fff"), Color.parseColor("#ff6e6e"), Color.parseColor("#03c9a1"), Color.parseColor("#F1C418"), Color.parseColor("#0A5AC8"), Color.parseColor("#7A868C")};
                        for (int c = 0; c < data_fund.top_holding.listTopHolding.size(); c++) {
                            final TextView text = new TextView(getContext());
                            text.setText(data_fund.top_holding.listTopHolding.get(c).secur_name);
                            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                            text.setMaxLines(1);
                            text.setGravity(Gravity.LEFT);
                            Drawable sq_chart = getContext().getResources().getDrawable(R.drawable.sq_chart);
                            int newColor = color[c];

                            Drawable wrappedDrawable = DrawableCompat.wrap(sq_chart);
                            DrawableCompat.setTint(wrappedDrawable, newColor);
                            text.setCompoundDrawablesWithIntrinsicBounds(wrappedDrawable, null, null, null);
                            text.setTextColor(Color.BLACK);
                            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.kanit_regular);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            text.setCompoundDrawablePadding(20);
                            params.setMargins(0, 0, 0, 0);
                            text.setLayoutParams(params);
                            text.setPadding(30, 0, 20 , 10);
                            // Each holding becomes a vertical block: a horizontal row with the
                            // name on the left and the percentage on the right, and for most rows
                            // the bracketed short name below.
                            LinearLayout mylinearlayout1 = new LinearLayout(getContext());
                            mylinearlayout1.setOrientation(LinearLayout.VERTICAL);
                            mylinearlayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                            LinearLayout mylinearlayout = new LinearLayout(getContext());
                            mylinearlayout.setOrientation(LinearLayout.HORIZONTAL);
                            mylinearlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                            final TextView textname = new TextView(getContext());
                            textname.setText(data_fund.top_holding.listTopHolding.get(c).secur_name);
                            textname.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            Typeface typeface_arial = ResourcesCompat.getFont(getContext(), R.font.arial);
                            textname.setTypeface(typeface_arial);
                            textname.setMaxLines(1);
                            textname.setTextColor(newColor);
                            textname.setEllipsize(TextUtils.TruncateAt.END);
                            textname.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            Drawable circlelist = getContext().getResources().getDrawable(R.drawable.circlelist);
                            Drawable circlelist_wrap = DrawableCompat.wrap(circlelist);
                            DrawableCompat.setTint(circlelist_wrap, newColor);
                            textname.setCompoundDrawablesWithIntrinsicBounds(circlelist_wrap, null, null, null);
                            // This one fixed name gets kanit_regular instead of arial; every other
                            // name keeps arial.
                            if (data_fund.top_holding.listTopHolding.get(c).secur_name.equals("อื่นๆ")){
                                textname.setTypeface(ResourcesCompat.getFont(getContext(), R.font.kanit_regular));
                            }
                            else {
                                textname.setTypeface(ResourcesCompat.getFont(getContext(), R.font.arial));
                            }
                            LinearLayout.LayoutParams params_name = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Weight 1 on the name and 0 on the value let the name take the spare
                            // width and be cut with an ellipsis, while the percentage keeps its
                            // full width.
                            params_name.weight = 1.0f;
                            textname.setCompoundDrawablePadding(30);
                            params_name.setMargins(0, 0, 0, 0);
                            textname.setLayoutParams(params_name);
                            textname.setPadding(30, 30, 30, 30);
                            mylinearlayout.addView(textname);
                            final TextView textvalue = new TextView(getContext());
                            textvalue.setText(data_fund.top_holding.listTopHolding.get(c).secur_invest_size + "%");
                            textvalue.setTypeface(ResourcesCompat.getFont(getContext(), R.font.arial));
                            textvalue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                            textvalue.setMaxLines(1);
                            textvalue.setEllipsize(TextUtils.TruncateAt.END);
                            textvalue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            textvalue.setTextColor(Color.parseColor("#2B3075"));
                            textvalue.setTypeface(ResourcesCompat.getFont(getContext(), R.font.arial_bold));
                            LinearLayout.LayoutParams params_value = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            params_value.weight = 0.0f;
                            params_value.setMargins(0, 0, 0, 0);
                            textvalue.setLayoutParams(params_value);
                            textvalue.setPadding(30, 30, 30, 30);
                            mylinearlayout.addView(textvalue);
                            mylinearlayout1.addView(mylinearlayout);
                            // Every holding except the last also gets the bracketed short name and
                            // the line background; the last row gets neither.
                            if(c < data_fund.top_holding.listTopHolding.size()-1) {
                                final TextView textsub = new TextView(getContext());
                                textsub.setText("(" + data_fund.top_holding.listTopHolding.get(c).secur_abbr_name + ")");
                                textsub.setTypeface(typeface_arial);
                                textsub.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                                textsub.setMaxLines(1);
                                textsub.setEllipsize(TextUtils.TruncateAt.END);
                                textsub.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                                textsub.setTextColor(Color.parseColor("#2B3075"));
                                textsub.setTypeface(ResourcesCompat.getFont(getContext(), R.font.arial));
                                LinearLayout.LayoutParams params_sub = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                // The short name is indented 115 px and leaves 30 px below it.
                                params_sub.setMargins(115, 0, 0, 30);
                                textsub.setLayoutParams(params_sub);
                                mylinearlayout1.addView(textsub);
                                mylinearlayout1.setBackground(getContext().getResources().getDrawable(R.drawable.bg_line_pichart));
                            }
                            listDetailvalue.addView(mylinearlayout1);
                        }


                    // Percent mode scales the slices by each one's share of the total, so the raw
                    // invest sizes need not add up to 100.
                    pieChart.setUsePercentValues(true);
                    pieChart.getDescription().setEnabled(false);
                    pieChart.setExtraOffsets(5, 10, 5, 5);

                    pieChart.setDragDecelerationFrictionCoef(0.95f);
                    pieChart.setTouchEnabled(false);

                    // The hole is transparent and is later set to 80 percent of the radius, so the
                    // pie shows as a thin ring.
                    pieChart.setDrawHoleEnabled(true);
                    pieChart.setHoleColor(Color.TRANSPARENT);
                    pieChart.setTransparentCircleRadius(61f);
                    // One entry per holding in list order, so entry d lines up with legend row d
                    // and colour d.
                    ArrayList<PieEntry> NoOfEmp = new ArrayList<>();
                    ArrayList<String> xValues = new ArrayList<>();
                    for (int d = 0; d < data_fund.top_holding.listTopHolding.size(); d++) {
                        // Each share keeps its fraction. For example, 12.75 becomes a slice of
                        // 12.75 and 0.4 a slice of 0.4. With setUsePercentValues, slices are
                        // drawn in proportion to these weights.
                        NoOfEmp.add(new PieEntry((float) data_fund.top_holding.listTopHolding.get(d).secur_invest_size, data_fund.top_holding.listTopHolding.get(d).secur_name));
                        xValues.add(data_fund.top_holding.listTopHolding.get(d).secur_name);
                    }

                    PieDataSet pieDataSet = new PieDataSet(NoOfEmp, "");
                    pieDataSet.setColors(color);
                    // Slice values, entry labels and the legend are all turned off, so the legend
                    // rows built above are the only labels for the slices.
                    pieDataSet.setDrawValues(false);
                    PieData pieData = new PieData(pieDataSet);
                    pieChart.setData(pieData);
                    pieChart.invalidate();
                    pieChart.setCenterTextColor(Color.parseColor("#2B3075"));
                    Typeface typeface=ResourcesCompat.getFont(getContext(),R.font.kanit_regular);
                    pieChart.setCenterTextTypeface(typeface);
                    pieChart.setCenterTextSize(21f);
                    pieChart.setDrawEntryLabels(false);

                    pieChart.setEntryLabelColor(Color.BLACK);
                    pieChart.setContentDescription("");
                    pieChart.setEntryLabelTextSize(12f);
                    pieChart.setHoleRadius(80f);
                    Legend l = pieChart.getLegend();
                    l.setEnabled(false);
                    l.setOrientation(Legend.LegendOrientation.VERTICAL);
                    l.setXEntrySpace(7f);
                    l.setYEntrySpace(5f);
                    // Shows the date of the holdings taken from the reply.
                    datenow.setText(data_fund.top_holding.period);
                    // Second request, started only after the overview is built: HTML106 with the
                    // symbol alone returns a JSON array of FundDetail name/value pairs.
                    webservice.returnValue("HTML106", appModule.FundSimulateModel.Symbol, new libWebservice.OnWebserviceListener() {
                        @Override
                        public String onReturnValue(String resultdata) {
                            try {
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                                list = new ArrayList<>();
                                // TypeToken keeps the generic type, so Gson builds a list of
                                // FundDetail and not a list of raw maps.
                                Type type1 = new TypeToken<List<FundDetail>>() {}.getType();
                                List<FundDetail> contactList =  new Gson().fromJson(resultdata,type1);
                                // The last entry holds the prospectus link, not a detail row
                                for (int i=0;i<contactList.size()-1;i++) {
                                    // For a reply of five entries, entries 0 to 3 become rows and
                                    // entry 4 is left for the download button; an empty reply adds
                                    // no rows.
                                    FundQuoteAdapter_para = new FundDetailData(contactList.get(i).name,contactList.get(i).value);
                                    list.add(FundQuoteAdapter_para);
                                }
                                // The tap reads the last entry at click time and opens its value
                                // as a URI with ACTION_VIEW; a missing entry, or no app able to
                                // open it, is caught and only printed.
                                download.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            FundDetail fundProspectus = contactList.get(contactList.size()-1);
                                            Intent i = new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(fundProspectus.value));
                                            activity.startActivity(i);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // A new adapter over a fresh list is built on each reply; the
                                // divider is added only when none exists, because each
                                // addItemDecoration call stacks another one.
                                adapter = new FundDetailAdapter(list);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                if (recyclerView.getItemDecorationCount() == 0) {
                                    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs even if parsing failed. The right arrow is hidden when the
                            // period strip fits the scroll view with 5 px to spare, so a 590 px
                            // strip in a 600 px view hides it and a 700 px strip shows it.
                            if (MainLL.getWidth() <= horiscroll.getMeasuredWidth() - 5) {
                                arrright.setVisibility(layout_overview.GONE);
                            } else {
                                arrright.setVisibility(layout_overview.VISIBLE);
                            }
                            return null;
                        }
                    });
                } catch (Exception e) {
                    FN.showError("FundDetailView.getWebservice", e);
                }
                return null;
            }
        });
    }

    private static String jsString(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int k = 0; k < text.length(); k++) {
            char ch = text.charAt(k);
            switch (ch) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': case '<': case '>': case '&': case '\u2028': case '\u2029':
                    sb.append(String.format("\\u%04X", (int) ch)); break;
                default:
                    if (ch < 0x20) {
                        sb.append(String.format("\\u%04X", (int) ch));
                    } else {
                        sb.append(ch);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * Sends Action with the second argument as the request payload. Only when the reply is exactly
     * Success does it flip the shared Follow flag and restyle the badge; any other reply leaves
     * both as they were.
     */
    public void followAndUnFollow(String Action, String resultJSON){
        libWebservice webservice = new libWebservice(this.getContext());
        webservice.returnValue(Action, resultJSON, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String resultJSON) {
                if (resultJSON.equals("Success")) {
                    // The flag is flipped from its value when the reply arrives: Y becomes N with
                    // the add icon and grey text, and anything else becomes Y with the check icon
                    // and blue text.
                    if (appModule.FundSimulateModel.Follow.equals("Y")) {
                        appModule.FundSimulateModel.Follow = "N";
                        image_quote.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_unfollow_image_quote));
                        image_quote.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_baseline_add));
                        linear_bg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_unfollow_quote));
                        follow_fund.setTextColor(Color.parseColor("#B5C0CD"));
                    }else{
                        appModule.FundSimulateModel.Follow="Y";
                        image_quote.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_follow_image_quote));
                        image_quote.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_baseline_check));
                        linear_bg.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.bg_follow_quote));
                        follow_fund.setTextColor(Color.parseColor("#5F7FFF"));
                    }
                }
                return null;
            }
        });
    }

    public class WebViewJavaScriptInterface {
        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void Div_history() {
            activity.runOnUiThread(()->{
                try {
                    appModule.FundSimulateModel = new FundSimulateModel();
                    appModule.FundSimulateModel.Symbol = Div_symbol;
                    appModule.FundSimulateModel.Project_Id = Div_project_id;
                    appModule.FundSimulateModel.FromPage = Div_fromPage;
                    appModule.FundSimulateModel.Follow = Div_follow;
                    appModule.FundSimulateModel.Time = Div_day;
                    MainFundFragment.Instance.openFundPage("fund_dividend_history", true);
                    MainFundFragment.Instance.showBottomBar(false);
                }catch (Exception e){
                    FN.showError("Dividend_history.Div_history", e);
                }
            });
        }
    }
}
