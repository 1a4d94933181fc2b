/*
 * Builds and drives a fund ranking screen: a strip of period tabs, a search box, a
 * ranking-criterion label and a filter button above a RecyclerView of funds. reload and resume
 * choose a query from shared static state. A non-empty type_param_rank is tried first, then
 * rankingby; otherwise quryranking fetches criteria with HTML108 and uses the first one. quryfund
 * sends an HTML107 request whose pipe-separated parameter starts with the user id and a period
 * code, caches the parsed rows in contactList and builds a new adapter. Searhfund later refilters
 * that cache locally as the user types, and tapping a row fills appModule and opens the
 * fund_symbol page.
 */
package com.renbelio.MainFund.FundView.FundRankingView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Contants.FundSimulateModel;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.FundView.FundRankingView.Adapter.NewFundRankingAdapter;
import com.renbelio.MainFund.FundView.FundRankingView.Adapter.NewFundRankingData;
import com.renbelio.MainFund.FundView.FundRankingView.Adapter.NewRanking_Data;
import com.renbelio.MainFund.FundView.FundRankingView.Adapter.ranking;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.renbelio.RankingActivity;
import com.renbelio.SelectData;
import com.renbelio.Utility.FormatUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends IRealtimeView; reload, resume and leave here each call the base method first, and
 * receiveMessage is overridden with an empty body.
 */
public class FundRankingView extends IRealtimeView {
    /**
     * Inflates the layout into this view, finds its widgets, wires the listeners and builds the
     * period tabs. It sends no request itself, so the list stays empty until reload or resume runs
     * a query. Any exception during setup is logged, and the view is left partly built.
     */
    public FundRankingView(Activity activity) {
        super(activity);
        try{
            FN.showDebug("FundRankingView.onCreateView", "onCreateView");
            rootView = inflate(activity, R.layout.fragment_fund_ranking, this);
            this.activity = activity;

            recyclerView = rootView.findViewById(R.id.select_fund_quote);
            type_fund = rootView.findViewById(R.id.type_fund);
            txt_nodata = rootView.findViewById(R.id.txt_nodata);
            fundtype = rootView.findViewById(R.id.fundtype);
            arrleft = rootView.findViewById(R.id.arrleft);
            arrright = rootView.findViewById(R.id.arrright);
            box_select = rootView.findViewById(R.id.box_select);
            tab_count = rootView.findViewById(R.id.tab_count);
            btn_filter = rootView.findViewById(R.id.btn_filter);
            fundtype_txt = rootView.findViewById(R.id.fundtype_txt);
            txtfund = rootView.findViewById(R.id.txtfund);
            horiscroll = rootView.findViewById(R.id.horiscroll);
            headdertext = rootView.findViewById(R.id.headdertext);

            headdertext.setText("Ranking");
            txtfund.setText("อันดับกองทุน");
            // cmd is the command used by the period tabs and by quryranking's follow-up query;
            // reload and resume set it to the same value before querying.
            cmd = "HTML107";


            // The arrow state matches a scroll position of zero: only the right arrow shows until
            // the strip is scrolled.
            arrright.setVisibility(View.VISIBLE);
            arrleft.setVisibility(View.GONE);

            edt_search = rootView.findViewById(R.id.edt_search);
            select_text = rootView.findViewById(R.id.select_text);

            edt_search.setHintTextColor(Color.parseColor("#C7C7C7"));

            // Handles a delete key press when the box is already empty. No text change fires in
            // that case, so this path redisplays the full cached list and hides the keyboard. The
            // check runs for every key event with this code. Returning false lets the event
            // continue to the EditText.
            edt_search.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // if keyCode is the delete key ...
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (edt_search.getText().toString().equals("")) {
                            // search even if text box is empty show all data
                            findRank = edt_search.getText().toString().toUpperCase();
                            Searhfund( findRank, "ranking",day_name_rank);
                            View view = activity.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                    }
                    return false;
                }
            });
            edt_search.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable arg0) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // When user changed the Text
                    findRank = edt_search.getText().toString().toUpperCase();
                    Searhfund(findRank, "ranking",day_name_rank);
                }
            });


            horiscroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // maxScroll is content width minus visible width. With 800 px of tabs in a 300
                    // px view it is 500: scrollX 0 hides the left arrow, 250 shows both, and 500
                    // hides the right arrow. If the tabs fit, maxScroll is zero or negative and
                    // the last branch runs.
                    int maxScroll = horiscroll.getChildAt(0).getMeasuredWidth() - horiscroll.getMeasuredWidth();

                    if (i > 0 && i < maxScroll) {
                        arrleft.setVisibility(View.VISIBLE);
                        arrright.setVisibility(View.VISIBLE);
                    } else if (i <= 0 && i < maxScroll) {
                        arrleft.setVisibility(View.GONE);
                        arrright.setVisibility(View.VISIBLE);
                    } else {
                        arrleft.setVisibility(View.VISIBLE);
                        arrright.setVisibility(View.GONE);
                    }
                }
            });

            // The tab loop below compares each entry's getValue_name with day_rank, whose default
            // is "1YTD", to choose which tab starts highlighted.
            SelectData select1 = new SelectData("1 Day", "1D", null, activity, false);
            list_date.add(select1);
            SelectData select2 = new SelectData("1 Week", "1W", null, activity, false);
            list_date.add(select2);
            SelectData select3 = new SelectData("1 Month", "1M", null, activity, false);
            list_date.add(select3);
            SelectData select4 = new SelectData("3 Month", "3M", null, activity, false);
            list_date.add(select4);
            SelectData select5 = new SelectData("6 Month", "6M", null, activity, false);
            list_date.add(select5);
            SelectData select6 = new SelectData("YTD", "1YTD", null, activity, false);
            list_date.add(select6);
            SelectData select7 = new SelectData("1 Year", "1Y", null, activity, false);
            list_date.add(select7);
            SelectData select8 = new SelectData("3 Year", "3Y", null, activity, false);
            list_date.add(select8);
            SelectData select9 = new SelectData("5 Year", "5Y", null, activity, false);
            list_date.add(select9);
            SelectData select10 = new SelectData("10 Year", "10Y", null, activity, false);
            list_date.add(select10);
            SelectData select11 = new SelectData("Max", "MAX", null, activity, false);
            list_date.add(select11);


            MainLL = rootView.findViewById(R.id.ll);

            // Builds one TextView tab per period, in list order, and adds it to the strip. A tab
            // whose getValue_name equals day_rank (ignoring case) gets the accent color and
            // background, and its label is copied to day_name_rank. It also becomes textDefault,
            // the tab the click handler unhighlights next.
            for (int i = 0; i < list_date.size(); i++) {
                final TextView text = new TextView(activity);
                text.setText(list_date.get(i).getTextData());
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                text.setTextColor(Color.parseColor("#2B3075"));
                text.setTypeface(ResourcesCompat.getFont(activity, R.font.arial_bold));
                if (list_date.get(i).getValue_name().equalsIgnoreCase(day_rank)) {
                    Typeface type = ResourcesCompat.getFont(activity, R.font.arial_bold);
                    text.setTextColor(Color.parseColor("#03C9A1"));
                    text.setTypeface(type);
                    text.setBackground(FN.getDrawable(activity, R.drawable.bg_bar_countdate));
                    day_name_rank = list_date.get(i).getTextData();
                    textDefault = text;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // Margins are in pixels, 20 on each side, while the text size above is in dip.
                params.setMargins(20, 0, 20, 0);


                // finalI is copied so each click handler reads its own tab's SelectData after the
                // loop has moved on.
                final int finalI = i;
                text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                text.setLayoutParams(params);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Typeface type2 = ResourcesCompat.getFont(activity, R.font.arial_bold);
                        Typeface type3 = ResourcesCompat.getFont(activity, R.font.arial_bold);
                        // Moves the highlight: the previous tab (textDefault) is reset to the
                        // plain color with no background, then this tab gets the accent and
                        // becomes textDefault. Tapping the already selected tab repeats both steps
                        // on the same view.
                        textDefault.setTextColor(Color.parseColor("#2B3075"));
                        textDefault.setTypeface(type3);
                        text.setTextColor(Color.parseColor("#03C9A1"));
                        text.setTypeface(type2);
                        textDefault.setBackground(null);
                        text.setBackground(FN.getDrawable(activity, R.drawable.bg_bar_countdate));
                        textDefault = text;
                        // The period is written to the static day_rank and day_name_rank before
                        // querying, so later reloads and row taps use the same period.
                        day_rank = list_date.get(finalI).getValue_name();
                        day_name_rank = list_date.get(finalI).getTextData();

                        // A fund-type filter takes priority over the ranking criterion. Otherwise
                        // the parameter has the same layout as reload's. With period code P, empty
                        // type_param_rank and rankingby R, the else branch builds user|P|||R, with
                        // the empty type sitting between the extra pipes.
                        if (!type_param_rank.equals("")) {
                            String query = type_param_rank;
                            String param = appModule.CurrentUser.UserEfinance + "|" + list_date.get(finalI).getValue_name() + "|" + query;
                            quryfund(param, list_date.get(finalI).getTextData(), cmd, "ranking", findRank);
                        } else {
                            String param = appModule.CurrentUser.UserEfinance + "|" + list_date.get(finalI).getValue_name() + "||" + type_param_rank + "|" + rankingby;
                            quryfund(param, list_date.get(finalI).getTextData(), cmd, "ranking", findRank);
                        }
                    }
                });

                MainLL.addView(text);
            }


            // Logs an analytics event, then switches MainFundFragment to the fund_ranking_filter
            // page with the bottom bar hidden. Errors are logged instead of escaping the click.
            btn_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        Bundle bundleAnalytics = new Bundle();
                        bundleAnalytics.putString("screen_name", "F_R_Ranking_Fil");
                        bundleAnalytics.putString("screen_class", "F_R_Ranking_Fil");
                        bundleAnalytics.putString("item_id", "id-" + "F_R_Ranking_Fil");
                        bundleAnalytics.putString("content_type", "Page");
                        appModule.mFirebaseAnalytics.logEvent("F_R_Ranking_Fil", bundleAnalytics);

                        MainFundFragment.Instance.openFundPage("fund_ranking_filter", true);
                        MainFundFragment.showBottomBar(false);
                    }
                    catch (Exception ex)
                    {
                        FN.showError("FundRankingView.btn_filter.onClick", ex);
                    }
                }
            });

        }catch (Exception ex){
            FN.showError("FundRankingView.onCreateView",ex);
        }

    }

    @Override
    public void reload(){
        super.reload();
        try
        {
            FN.showDebug("FundRankingView.reload", "reload");
            _list = null;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FN.showDebug("FundRankingView.onResume","day_rank = " + day_rank);
            FN.showDebug("FundRankingView.onResume","type_param_rank = " + type_param_rank);
            FN.showDebug("FundRankingView.onResume","rankingname = " + rankingname);
            FN.showDebug("FundRankingView.onResume","rankingby = " +rankingby);

            pagefund = "ranking";
            if (!type_param_rank.equals("")) {
                // cmd is reset here because the period tabs read this field on later clicks.
                cmd = "HTML107";
                //search
                String param = appModule.CurrentUser.UserEfinance + "|" + day_rank + "|" + type_param_rank;
                quryfund(param, day_name_rank, cmd, "ranking", findRank);
            }else {
                if (!rankingby.equalsIgnoreCase("")) {
                    cmd = "HTML107";
                    select_text.setText(rankingname);
                    String param = appModule.CurrentUser.UserEfinance + "|" + day_rank + "|||" + rankingby;
                    quryfund(param, day_name_rank, cmd, "ranking", findRank);
                }else{
                    quryranking();
                }

            }
            Bundle bundleAnalytics = new Bundle();
            bundleAnalytics.putString("screen_name","Ranking_FundPage");
            bundleAnalytics.putString("screen_class","Ranking_FundPage");
            bundleAnalytics.putString("item_id","id-" + "Ranking");
            bundleAnalytics.putString("content_type", "Page");
            appModule.mFirebaseAnalytics.logEvent("F_R_Ranking_MAIN",bundleAnalytics);
        }
        catch (Exception ex)
        {
            FN.showError("FundRankingView.reload", ex);
        }
    }

    @Override
    public void resume(){
        super.resume();
        try
        {
            FN.showDebug("FundRankingView.resume", "resume");
            _list = null;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FN.showDebug("FundRankingView.onResume","onResume");
            FN.showDebug("FundRankingView.onResume","day_rank = " + day_rank);
            FN.showDebug("FundRankingView.onResume","type_param_rank = " + type_param_rank);
            FN.showDebug("FundRankingView.onResume","rankingname = " + rankingname);
            FN.showDebug("FundRankingView.onResume","rankingby = " +rankingby);

            pagefund = "ranking";
            if (!type_param_rank.equals("")) {
                cmd = "HTML107";
                //search
                String param = appModule.CurrentUser.UserEfinance + "|" + day_rank + "|" + type_param_rank;
                quryfund(param, day_name_rank, cmd, "ranking", findRank);
            }else {
                if (!rankingby.equalsIgnoreCase("")) {
                    cmd = "HTML107";
                    select_text.setText(rankingname);
                    String param = appModule.CurrentUser.UserEfinance + "|" + day_rank + "|||" + rankingby;
                    quryfund(param, day_name_rank, cmd, "ranking", findRank);
                }else{
                    quryranking();
                }

            }
            Bundle bundleAnalytics = new Bundle();
            bundleAnalytics.putString("screen_name","Ranking_FundPage");
            bundleAnalytics.putString("screen_class","Ranking_FundPage");
            bundleAnalytics.putString("item_id","id-" + "Ranking");
            bundleAnalytics.putString("content_type", "Page");
            appModule.mFirebaseAnalytics.logEvent("F_R_Ranking_MAIN",bundleAnalytics);
        }
        catch (Exception ex)
        {
            FN.showError("FundRankingView.resume", ex);
        }
    }



    /**
     * The empty body means pushed messages do not change this view; the list refreshes only
     * through reload, resume and user actions.
     */
    @Override
    public void receiveMessage(BaseProtocol message){

    }

    @Override
    public void leave(){
        super.leave();
        try
        {
                FN.showDebug("FundRankingView.leave", "leave");

        }
        catch (Exception ex)
        {
            FN.showError("FundRankingView.leave", ex);
        }
    }

    public static boolean back_page_ranking = true;
    List<SelectData> list_date = new ArrayList<>();
    TextView type_fund;
    LinearLayout fundtype;
    ImageView arrleft;
    ImageView arrright;
    LinearLayout box_select;
    LinearLayout tab_count;
    LinearLayout btn_filter;
    TextView fundtype_txt;
    public static TextView txtfund;
    /**
     * Number of rows currently shown. quryfund and Searhfund both overwrite it and put it in the
     * header count.
     */
    public static int listcount = 0;
    public static int listcountfollow = 0;
    public static RecyclerView recyclerView;
    /**
     * The period code and label are static, so they are shared across instances. The code goes
     * into request parameters and FundSimulateModel.Time, and the label becomes each row's period
     * text.
     */
    public static String day_rank = "1YTD";
    public static String day_name_rank = "YTD";
    /**
     * Cleared by reload and resume, replaced by quryfund, and settable from other classes through
     * updatelist.
     */
    private static List<NewFundRankingData> _list;
    NewFundRankingData NewFundRankingAdapter_para;
    NewFundRankingAdapter adapter;
    /**
     * Raw rows from the last parsed HTML107 reply, kept so Searhfund can refilter without a
     * request. quryfund sets it to null on an empty reply, which makes Searhfund do nothing.
     */
    List<NewRanking_Data> contactList;
    /**
     * Static, so the fund-type filter and search text outlive this view instance. A non-empty
     * type_param_rank selects the type-filtered query form.
     */
    public static String type_param_rank = "";
    public static String findRank = "";
    String param = "";
    String pagefund = "ranking";

    // Ranking

    TextView select_text;
    /**
     * Ranking criterion code and display name. An empty rankingby makes reload and resume call
     * quryranking, which fills both from the first HTML108 entry.
     */
    public static String rankingby = "";
    public static String rankingname = "";

    int position_select = 0;
    public static TextView txt_nodata;

    LinearLayout MainLL;
    /**
     * The currently highlighted period tab; the tab click handler resets it before highlighting
     * the new one.
     */
    TextView textDefault;
    String cmd;

    HorizontalScrollView horiscroll;
    TextView headdertext;
    EditText edt_search;
    private Activity activity;

    /**
     * Replaces the static cached list reference only; the adapter and RecyclerView are not
     * touched.
     */
    public static void updatelist(List<NewFundRankingData> list) {
        _list = list;
    }

    /**
     * Fetches ranking criteria with HTML108 and an empty parameter, then chains into quryfund with
     * the first criterion. If Gson returns null or an empty list, the no-data text shows and the
     * method stops. rankingby then stays empty, so the next reload or resume tries again.
     */
    private void quryranking() {
        libWebservice webservice = new libWebservice(activity);
        webservice.returnValue("HTML108", "", new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ranking>>() {
                }.getType();
                List<ranking> contactList = gson.fromJson(result, type);
                if (contactList == null || contactList.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    txt_nodata.setVisibility(View.VISIBLE);
                    return null;
                }

                // The first entry becomes the default criterion. Because rankingby is static and
                // now non-empty, later reload and resume calls skip HTML108 and query with it
                // directly.
                rankingby = contactList.get(0).code_selection;
                rankingname = contactList.get(0).name;

                select_text.setText(rankingname);
                // The label's click listener is attached only on this path, so it is absent if
                // this view has only queried through the rankingby or type branches.
                select_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(activity, RankingActivity.class);
                        activity.startActivity(i);
                        Bundle bundleAnalytics = new Bundle();
                        appModule.mFirebaseAnalytics.logEvent("F_R_Ranking_SELECT",bundleAnalytics);
                    }
                });

                // Uses the reload layout user|day_rank|||rankingby, leaving the type field empty;
                // the field param is also overwritten here.
                param = appModule.CurrentUser.UserEfinance + "|" + day_rank + "|||" + rankingby;
                quryfund(param, day_name_rank,cmd,"ranking",findRank);
                return null;
            }

        });

    }

    /**
     * Refilters the cached contactList by symbol and loads the matches into the existing adapter.
     * count_day becomes each row's period label, and page is passed to the adapter. Nothing
     * happens when contactList is null, which is before any data or after an empty reply. The
     * adapter must already have been built by quryfund.
     */
    private void Searhfund(String findRank, String page,String count_day) {
        List<NewFundRankingData> finalListfind = new ArrayList<>();
        if (contactList == null) {

        } else {
            for (NewRanking_Data contact : contactList) {
                // ret is formatted to four decimals, so 1.5 becomes "1.5000". quryfund formats it
                // the same way, so both paths show identical values.
                String ret_ = String.format("%.04f", contact.ret);

                // An empty filter keeps every row. Otherwise the uppercased symbol must contain
                // the filter, so typing "abc" (uppercased to ABC) matches a symbol such as
                // "K-ABCD".
                if (findRank.equals("")) {
                    NewFundRankingAdapter_para = new NewFundRankingData(contact.symbol, ret_, contact.close_price, contact.end_timestamp, count_day, contact.following, activity, contact.proj_id, contact.is_dividend, contact.name_th,contact.mxd,contact.risk,contact.pdividend);
                    finalListfind.add(NewFundRankingAdapter_para);
                } else if (contact.symbol.toUpperCase().contains(findRank)) {
                    NewFundRankingAdapter_para = new NewFundRankingData(contact.symbol, ret_, contact.close_price, contact.end_timestamp, count_day, contact.following, activity, contact.proj_id, contact.is_dividend, contact.name_th,contact.mxd,contact.risk,contact.pdividend);
                    finalListfind.add(NewFundRankingAdapter_para);
                }


                // Updated inside the loop, so the header ends with the final match count. When
                // contactList is empty the loop never runs and the header keeps its old count.
                listcount = finalListfind.size();
                txtfund.setText("อันดับกองทุน (" + FormatUtil.VolumeFormat(listcount) + ") ");
            }

            // With no matches the adapter is emptied and the no-data text is shown. When
            // contactList has rows, the loop has already set listcount to zero.
            if (finalListfind.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                txt_nodata.setVisibility(View.VISIBLE);
                List<NewFundRankingData> _list = new ArrayList<>();
                adapter.setItem(_list, page);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                txt_nodata.setVisibility(View.GONE);
                adapter.setItem(finalListfind, page);
                // The row listener is set again on each refilter so that positions index
                // finalListfind, the list the adapter now shows.
                adapter.onClickListener(new NewFundRankingAdapter.onClickListener() {
                    @Override
                    public void position(int position) {
                        try
                        {
                            position_select = position;
                            // Time receives the period code from day_rank, read at tap time, not
                            // the tab label.
                            String countday = day_rank;
                            appModule.CurrentFundSymbol = finalListfind.get(position_select).getTextData() ;
                            appModule.saveCurrentFundSymbol(activity);
                            appModule.FundSimulateModel = new FundSimulateModel();
                            appModule.FundSimulateModel.Symbol = finalListfind.get(position_select).getTextData();
                            appModule.FundSimulateModel.FromPage = "fund_ranking";
                            appModule.FundSimulateModel.Follow = finalListfind.get(position_select).getFollow_fund();
                            appModule.FundSimulateModel.Time = countday;
                            // The page switch happens only after CurrentFundSymbol is saved and
                            // FundSimulateModel is filled, so that state is in place before the
                            // fund_symbol page opens.
                            MainFundFragment.Instance.openFundPage("fund_symbol", true);
                        }
                        catch (Exception ex)
                        {
                            FN.showError("FundRankingView.adapter.position", ex);
                        }
                    }
                });
            }
            // The same adapter instance is set and notified again so the RecyclerView redraws with
            // the new items.
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sends cmd with param to the web service. The reply callback rebuilds the list: it replaces
     * contactList, creates a new adapter with row clicks and installs a fresh LinearLayoutManager.
     * It also updates the header count, visibility, tab_count and btn_filter. findRank and
     * count_day are captured when the call is made, so text typed while the request is pending
     * only applies after the next keystroke.
     */
    private void quryfund(final String param, final String count_day,final String cmd, final String page, final String findRank) {
        libWebservice webservice = new libWebservice(activity);
        FN.showDebug("quryfund.onReturnValue","cmd = " + cmd);
        FN.showDebug("quryfund.onReturnValue","param = " + param);
        webservice.returnValue(cmd, param, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                try
                {
                    FN.showDebug("quryfund.onReturnValue","result = " + result);
                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                    // An empty string or an empty JSON array clears the list. contactList becomes
                    // null so Searhfund does nothing, and an adapter over an empty list replaces
                    // the old one.
                    if (result.equals("[]") || result.equals("")) {
                        recyclerView.setVisibility(View.GONE);
                        txt_nodata.setVisibility(View.VISIBLE);
                        _list = new ArrayList<>();
                        listcount = _list.size();
                        contactList = null;
                        adapter = new NewFundRankingAdapter(_list, page);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        txt_nodata.setVisibility(View.GONE);
                        _list = new ArrayList<>();
                        Type type = new TypeToken<List<NewRanking_Data>>() {
                        }.getType();
                        Gson gson = new Gson();
                        // The raw rows are kept before filtering so Searhfund can later refilter
                        // the full set.
                        contactList = gson.fromJson(result, type);
                        List<NewFundRankingData> listfind = new ArrayList<>();
                        //fill object for contact list
                        for (NewRanking_Data contact : contactList) {
                            String ret_ = String.format("%.04f", contact.ret);

                            if (findRank.equals("")) {
                                NewFundRankingAdapter_para = new NewFundRankingData(contact.symbol, ret_, contact.close_price, contact.end_timestamp, count_day, contact.following, activity, contact.proj_id, contact.is_dividend, contact.name_th, contact.mxd, contact.risk, contact.pdividend);
                                listfind.add(NewFundRankingAdapter_para);
                            } else if (contact.symbol.toUpperCase().contains(findRank)) {
                                NewFundRankingAdapter_para = new NewFundRankingData(contact.symbol, ret_, contact.close_price, contact.end_timestamp, count_day, contact.following, activity, contact.proj_id, contact.is_dividend, contact.name_th, contact.mxd, contact.risk, contact.pdividend);
                                listfind.add(NewFundRankingAdapter_para);
                            }
                        }

                        // listcount counts only rows that passed the filter, so a reply with rows
                        // but no symbol match still shows the no-data text below.
                        listcount = listfind.size();

                        adapter = new NewFundRankingAdapter(listfind, page);
                        adapter.onClickListener(new NewFundRankingAdapter.onClickListener() {
                            @Override
                            public void position(int position) {
                                try
                                {
                                    // Works like the Searhfund row listener, but indexes listfind
                                    // from this reply.
                                    position_select = position;
                                    String countday = day_rank;
                                    appModule.CurrentFundSymbol = listfind.get(position_select).getTextData() ;
                                    appModule.saveCurrentFundSymbol(activity);
                                    appModule.FundSimulateModel = new FundSimulateModel();
                                    appModule.FundSimulateModel.Symbol = listfind.get(position_select).getTextData();
                                    appModule.FundSimulateModel.FromPage = "fund_ranking";
                                    appModule.FundSimulateModel.Follow = listfind.get(position_select).getFollow_fund();
                                    appModule.FundSimulateModel.Time = countday;
                                    MainFundFragment.Instance.openFundPage("fund_symbol", true);

                                }
                                catch (Exception ex)
                                {
                                    FN.showError("FundRankingView.adapter.position", ex);
                                }
                            }
                        });
                    }
                    //fill architecture of recycler view
                    recyclerView.setLayoutManager(manager);
                    //fill Data to recycler view
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    // The touch listener returns false, so touches are not consumed and reach the
                    // RecyclerView's own handling.
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });

                    //Recycler view is empty or have  data
                    if (listcount == 0) {
                        recyclerView.setVisibility(View.GONE);
                        txt_nodata.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        txt_nodata.setVisibility(View.GONE);
                    }

                    // The header becomes the Thai label followed by the count in parentheses, as
                    // formatted by FormatUtil.VolumeFormat. tab_count and btn_filter become
                    // visible once a reply has been handled.
                    txtfund.setText("อันดับกองทุน (" + FormatUtil.VolumeFormat(listcount) + ") ");
                    tab_count.setVisibility(View.VISIBLE);
                    btn_filter.setVisibility(View.VISIBLE);

                }
                catch (Exception ex)
                {
                    // Errors while parsing or building the list are logged, and the views keep
                    // whatever state they had reached before the failure.
                    FN.showError("FundRankingView.quryfund", ex);
                }
                return null;
            }
        });
    }

}
