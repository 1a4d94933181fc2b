/*
 * Shows a fund screener list. On reload it builds a pipe-delimited parameter from static screener
 * state (period, type, screener code, search text), sends it through libWebservice, parses the
 * JSON reply with Gson into NewScreener_Data rows, and hands them to a NewFundScreenerAdapter in
 * the RecyclerView. A strip of period tabs built in the constructor re-runs that query with the
 * tapped period. Typing in the search box refilters the last reply locally by symbol without a new
 * request. Tapping a row records the symbol and a FundSimulateModel in appModule and opens the
 * fund page, while the back and filter buttons switch pages through MainFundFragment.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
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
import android.view.ViewGroup;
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
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.Adapter.NewFundScreenerAdapter;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.Adapter.NewFundScreenerData;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.Adapter.NewScreener_Data;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.renbelio.SelectData;
import com.renbelio.Utility.FormatUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FundScreenerView extends IRealtimeView {

    TextView type_fund, select_text, textDefault, fundtype_txt, txtfund, headdertext;
    ImageView arrleft, arrright;
    LinearLayout btn_filter, box_select, tab_count, btn_back_page, layout_ranking, fundtype, layouttabselect;
    HorizontalScrollView horiscroll;
    /**
     * cmd holds the service command that quryfund sends; each reload sets it to the same value the
     * constructor does.
     */
    String cmd, pagefund = "screener";
    /**
     * Count of rows currently listed, rewritten by quryfund and Searhfund and shown in the heading
     * label.
     */
    public static int listcount;
    public static int listcountfollow;
    /**
     * Period code sent in the query parameter, and the default matches the YTD tab the constructor
     * highlights (index 5). These fields are static, so the chosen period and the values below
     * outlive this view instance and are read again on each reload.
     */
    public static String day_screener = "1YTD";
    public static String day_name_screener = "YTD";
    /**
     * When non-empty, reload and the period tabs switch to the shorter parameter form that carries
     * this value in the third field.
     */
    public static String type_param_screener = "";
    public static String screenerby = "";
    public static String screenername = "";
    EditText edt_search;
    /**
     * Upper-cased search text; quryfund and Searhfund keep only rows whose upper-cased symbol
     * contains it, and an empty value keeps every row.
     */
    public static String findScreener = "";
    public static RecyclerView recyclerView;
    public static TextView txt_nodata;
    /**
     * Set to a fresh list on each reply and cleared by reload; the empty-reply branch of quryfund
     * builds its adapter from it.
     */
    private static List<NewFundScreenerData> _list;
    NewFundScreenerData NewFundScreenerAdapter_para;
    NewFundScreenerAdapter adapter;
    /**
     * Last parsed reply, kept so Searhfund can refilter without a new request; it is null after an
     * empty reply.
     */
    List<NewScreener_Data> contactList;
    List<SelectData> list_date = new ArrayList<>();
    /**
     * Index of the tapped row, used to pick the symbol out of the list that the tapped adapter was
     * built from.
     */
    int position_select = 0;
    public static boolean back_page_screener = true;
    String param = "";

    private Activity activity;
    public FundScreenerView(Activity activity) {
        super(activity);
        try {

            FN.showDebug("FundScreenerView.onCreateView", "onCreateView");
            // Inflates the layout into this view itself, so every findViewById below searches that
            // inflated tree.
            rootView = inflate(activity, R.layout.fragment_fund_screener2, this);
            this.activity = activity;

            recyclerView = rootView.findViewById(R.id.select_fund_quote);
            type_fund = rootView.findViewById(R.id.type_fund);
            txt_nodata = rootView.findViewById(R.id.txt_nodata);
            fundtype = rootView.findViewById(R.id.fundtype);
            arrleft = rootView.findViewById(R.id.arrleft);
            arrright = rootView.findViewById(R.id.arrright);
            tab_count = rootView.findViewById(R.id.tab_count);
            btn_filter = rootView.findViewById(R.id.btn_filter);
            fundtype_txt = rootView.findViewById(R.id.fundtype_txt);
            txtfund = rootView.findViewById(R.id.txtfund);
            layout_ranking = rootView.findViewById(R.id.layout_ranking);
            layouttabselect = rootView.findViewById(R.id.layouttabselect);
            horiscroll = rootView.findViewById(R.id.horiscroll);
            headdertext = rootView.findViewById(R.id.headdertext);
            btn_back_page = rootView.findViewById(R.id.btn_back_page_sreener);
            headdertext.setText("Screener");
            txtfund.setText("รายการกองทุน");
            cmd = "HTML_NEW_DESIGN_0011";

            // The period strip starts at its left end, so only the right arrow shows until the
            // scroll listener updates them.
            arrright.setVisibility(View.VISIBLE);
            arrleft.setVisibility(View.GONE);

            edt_search = rootView.findViewById(R.id.edt_search);
            select_text = rootView.findViewById(R.id.select_text);

            edt_search.setHintTextColor(Color.parseColor("#C7C7C7"));

            // Returns to the fund-more page and shows the bottom bar again, undoing what the
            // filter button hides.
            btn_back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        MainFundFragment.Instance.openFundMorePage("fund_more",true);
                        MainFundFragment.showBottomBar(true);
                    }
                    catch (Exception ex)
                    {
                        FN.showError("FundScreenerView.btn_back_page.onClick",ex);
                    }

                }
            });

            edt_search.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int key, KeyEvent keyEvent) {

                    // Fires when delete is pressed on an already empty box: the list is refiltered
                    // with empty text, which restores every row, and the soft keyboard is closed
                    // if some view has focus.
                    if ((key ==  KeyEvent.KEYCODE_DEL) && (edt_search.getText().toString().equals(""))) {
                                findScreener = edt_search.getText().toString().toUpperCase();
                                Searhfund(findScreener, "screener", day_name_screener);
                                if (activity.getCurrentFocus() != null) {
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                                }
                            }

                    // Returning false leaves the key event to the EditText's default handling.
                    return false;
                }
            });

            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each edit refilters locally and sends no request, so results only cover the
                    // last reply from quryfund.
                    findScreener = edt_search.getText().toString().toUpperCase();
                    Searhfund(findScreener, "screener", day_name_screener);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            horiscroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Shows an arrow on each side that still has hidden tabs. Example: strip
                    // content 900 px wide in a 400 px view gives lastScroll 500; scrollX 0 hides
                    // the left arrow, 250 shows both, and 500 hides the right arrow.
                    int widthScroll = horiscroll.getChildAt(0).getMeasuredWidth();// get size width scrollview
                    int widthView = horiscroll.getMeasuredWidth();// get size width view
                    int lastScroll = widthScroll - widthView;

                    if (scrollX > 0 && scrollX < lastScroll) {
                        arrleft.setVisibility(View.VISIBLE);
                        arrright.setVisibility(View.VISIBLE);
                    } else if (scrollX <= 0 && scrollX < lastScroll) {
                        arrleft.setVisibility(View.GONE);
                        arrright.setVisibility(View.VISIBLE);
                    } else {
                        arrleft.setVisibility(View.VISIBLE);
                        arrright.setVisibility(View.GONE);
                    }

                }
            });

            // Each SelectData pairs a tab label with the period code sent to the service; list
            // order sets tab order, and index 5 (label YTD, code 1YTD) is the default.
            SelectData list = new SelectData("1 Day", "1D", null, activity, false);
            list_date.add(list);

            SelectData list1 = new SelectData("1 Week", "1W", null, activity, false);
            list_date.add(list1);

            SelectData list2 = new SelectData("1 Month", "1M", null, activity, false);
            list_date.add(list2);

            SelectData list3 = new SelectData("3 Month", "3M", null, activity, false);
            list_date.add(list3);

            SelectData list4 = new SelectData("6 Month", "6M", null, activity, false);
            list_date.add(list4);

            SelectData list5 = new SelectData("YTD", "1YTD", null, activity, false);
            list_date.add(list5);

            SelectData list6 = new SelectData("1 Year", "1Y", null, activity, false);
            list_date.add(list6);

            SelectData list7 = new SelectData("3 Year", "3Y", null, activity, false);
            list_date.add(list7);

            SelectData list8 = new SelectData("5 Year", "5Y", null, activity, false);
            list_date.add(list8);

            SelectData list9 = new SelectData("10 Year", "10Y", null, activity, false);
            list_date.add(list9);

            SelectData list10 = new SelectData("Max", "MAX", null, activity, false);
            list_date.add(list10);

            final LinearLayout ll = rootView.findViewById(R.id.ll);
            for (int j = 0; j < list_date.size(); j++) {

                final TextView text = new TextView(activity);
                text.setText(list_date.get(j).getTextData());
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                text.setTextColor(Color.parseColor("#2B3075"));
                Typeface type = ResourcesCompat.getFont(activity, R.font.arial_bold);


                text.setTypeface(type);

                // Highlights the default tab and writes its code and label into the static period
                // fields, so a later reload queries YTD; textDefault tracks which tab is
                // highlighted.
                if (j == 5) {
                    Typeface type1 = ResourcesCompat.getFont(activity, R.font.arial_bold);
                    text.setTextColor(Color.parseColor("#03C9A1"));
                    text.setTypeface(type1);
                    text.setBackground(getResources().getDrawable(R.drawable.bg_bar_countdate));
                    day_screener = list_date.get(j).getValue_name();
                    day_name_screener = list_date.get(j).getTextData();
                    textDefault = text;

                }


                // layoutParam
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(20, 0, 20, 0);
                text.setGravity(Gravity.CENTER);
                text.setLayoutParams(params);
                // Copy of the loop index so the click listener can look up its own period entry.
                final int finalJ = j;
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Typeface typeface = ResourcesCompat.getFont(activity, R.font.arial_bold);
                        Typeface typeface1 = ResourcesCompat.getFont(activity, R.font.arial_bold);
                        // Moves the highlight: the previous tab loses its colour and background,
                        // and the tapped one gains them and becomes textDefault.
                        textDefault.setTextColor(Color.parseColor("#2B3075"));
                        textDefault.setTypeface(typeface1);
                        text.setTextColor(Color.parseColor("#03C9A1"));
                        text.setTypeface(typeface);
                        textDefault.setBackground(null);

                        text.setBackground(getResources().getDrawable(R.drawable.bg_bar_countdate));

                        textDefault = text;
                        // Stores the tapped period statically before querying, so later searches,
                        // row taps and reloads use it.
                        day_screener = list_date.get(finalJ).getValue_name();
                        day_name_screener = list_date.get(finalJ).getTextData();
                        // With a type value the parameter is user|period|type|screener, e.g.
                        // u|1M|T|S. Without one it is user|period, then seven separators and the
                        // screener code, e.g. u|1M|||||||S.
                        if (!type_param_screener.equals("") || !type_param_screener.equals("")) {
                            String valueType = "";
                            if (!type_param_screener.equals("")) {
                                valueType = type_param_screener;
                            }

                            String parameter = appModule.CurrentUser.UserEfinance + "|" + list_date.get(finalJ).getValue_name() + "|" + valueType + "|" + screenerby;

                            quryfund(parameter, list_date.get(finalJ).getTextData(), cmd, "screener", findScreener);

                        } else {
                            String parameter = appModule.CurrentUser.UserEfinance + "|" + list_date.get(finalJ).getValue_name() + "||||||" + type_param_screener + "|" + screenerby;
                            quryfund(parameter, list_date.get(finalJ).getTextData(), cmd, "screener", findScreener);
                        }

                    }
                });
                ll.addView(text);
            }

            // Logs an analytics event, then opens the filter page and hides the bottom bar; the
            // back button shows the bar again.
            btn_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Scr_Fil");
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Scr_Fil");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_M_Scr_Fil");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");

                        appModule.mFirebaseAnalytics.logEvent("F_M_Scr_Fil", bundle);

                        MainFundFragment.Instance.openFundMorePage("fund_screener_filter", true);
                        MainFundFragment.showBottomBar(false);

                    }
                    catch (Exception ex)
                    {
                        FN.showError("FundScreenerView.btn_back_page.onClick",ex);
                    }

                }
            });
        }
        catch(Exception ex)
        {
            FN.showError("FundScreenerView.onCreateView",ex);
        }

    }


    /**
     * Rebuilds the query from the static screener fields and sends it, so choices made while the
     * view was away take effect here. It clears _list, locks the activity to portrait, and logs a
     * screen analytics event. With a type value the parameter is user|period|type, e.g. u|1YTD|T.
     * Otherwise the screener name is shown and the parameter is user|period, then seven separators
     * and the screener code, e.g. u|1YTD|||||||S.
     */
    @Override
    public void reload() {
        super.reload();
        try
        {
            FN.showDebug("FundScreenerView.reload","reload");
            _list = null;

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            pagefund = "screener";
            if (!type_param_screener.equals("") ) {
                cmd = "HTML_NEW_DESIGN_0011";
                String typeParam = "||||||";
                if (!type_param_screener.equals("")) {
                    typeParam = type_param_screener;
                }
                String mParam = appModule.CurrentUser.UserEfinance + "|" + day_screener + "|" + typeParam;
                quryfund(mParam, day_name_screener, cmd, "screener", findScreener);
            } else {
                cmd = "HTML_NEW_DESIGN_0011";
                select_text.setText(screenername);
                String mParam1 = appModule.CurrentUser.UserEfinance + "|" + day_screener + "|||||||" + screenerby;

                quryfund(mParam1, day_name_screener, cmd, "screener", findScreener);

            }

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Screener_FundPage");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Screener_FundPage");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "Screener");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");

            appModule.mFirebaseAnalytics.logEvent("F_R_Screener_MAIN", bundle);
        }
        catch(Exception ex)
        {
            FN.showError("FundScreenerView.reload",ex);
        }

    }

    /**
     * Only adds debug logging to the base class resume; the list is refreshed in reload, not here.
     */
    @Override
    public void resume() {
        super.resume();
        try
        {
            FN.showDebug("FundScreenerView.resume","resume");
        }
        catch(Exception ex)
        {
            FN.showError("FundScreenerView.resume",ex);
        }
    }

    /**
     * Only adds debug logging to the base class leave.
     */
    @Override
    public void leave() {
        super.leave();
        try
        {
            FN.showDebug("FundScreenerView.leave","leave");
        }
        catch(Exception ex)
        {
            FN.showError("FundScreenerView.leave",ex);
        }


    }

    /**
     * Takes no action on realtime messages; this view's rows come from the webservice reply in
     * quryfund.
     */
    @Override
    public void receiveMessage(BaseProtocol message) {
    }

    /**
     * Builds user|period, then six separators and the screener code, e.g. u|1YTD||||||S, stores it
     * in param, and queries with the current period label and search text.
     */
    private void quryscreener() {
        param = appModule.CurrentUser.UserEfinance + "|" + day_screener + "||||||" + screenerby;

        quryfund(param, day_name_screener, cmd, "screener", findScreener);
    }

    /**
     * Refilters contactList by symbol without a request and pushes the result into the existing
     * adapter. It does nothing while contactList is null, which holds before any reply and after
     * an empty one. Whenever contactList is set, quryfund has also built adapter, which this
     * method reuses. The day argument is the period label stored in each row.
     */
    private void Searhfund(String textSearch, String pagefund, String day) {

        final List<NewFundScreenerData> finalListfind = new ArrayList<>();
        if (contactList != null) {

            for (NewScreener_Data row : contactList) {
                // Return is formatted to four decimals with the default locale, e.g. 1.23456
                // becomes 1.2346 where the decimal separator is a dot.
                String getList = String.format("%.04f", row.ret);
                if (textSearch.equals("")) {
                    NewFundScreenerAdapter_para = new NewFundScreenerData(row.symbol, getList, row.close_price, row.end_timestamp, day, row.following, activity, row.proj_id, row.is_dividend, row.name_th, row.mxd, row.risk, row.pdividend);
                    finalListfind.add(NewFundScreenerAdapter_para);

                } else if (row.symbol.toUpperCase().contains(textSearch)) {
                    NewFundScreenerAdapter_para = new NewFundScreenerData(row.symbol, getList, row.close_price, row.end_timestamp, day, row.following, activity, row.proj_id, row.is_dividend, row.name_th, row.mxd, row.risk, row.pdividend);
                    finalListfind.add(NewFundScreenerAdapter_para);

                }
                // Count and heading are rewritten after every row, so they end at the number of
                // matches; if contactList is empty they keep their previous values.
                listcount = finalListfind.size();
                txtfund.setText("รายการกองทุน" + " (" + FormatUtil.VolumeFormat(listcount) + ")" + " ");
            }


            // With no matches the no-data label shows and the adapter gets an empty list instead
            // of keeping the old rows.
            if (finalListfind.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                txt_nodata.setVisibility(View.VISIBLE);
                List<NewFundScreenerData> list = new ArrayList<>();
                adapter.setItem(list, pagefund);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                txt_nodata.setVisibility(View.GONE);
                adapter.setItem(finalListfind, pagefund);

                // Replaces the row listener so tapped positions index into the filtered list just
                // built, not the one quryfund captured.
                adapter.onClickListener(new NewFundScreenerAdapter.onClickListener() {
                    @Override
                    public void position(int poison) {
                        try
                        {
                            // Same steps as the quryfund listener: saves the tapped symbol in
                            // appModule and persists it, builds a FundSimulateModel marked as
                            // coming from the screener with its follow flag and the period code
                            // (e.g. 1YTD, not the label), then opens the fund page.
                            String daytemp1 = day_screener;
                            position_select = poison;
                            appModule.CurrentFundSymbol = finalListfind.get(position_select).getTextData();
                            appModule.saveCurrentFundSymbol(activity);


                            appModule.FundSimulateModel = new FundSimulateModel();
                            appModule.FundSimulateModel.Symbol = finalListfind.get(position_select).getTextData();
                            appModule.FundSimulateModel.FromPage = "fund_screener";
                            appModule.FundSimulateModel.Follow = finalListfind.get(position_select).getFollow_fund();
                            appModule.FundSimulateModel.Time = daytemp1;


                            MainFundFragment.Instance.openFundPage("fund_symbol",true);

                        }
                        catch (Exception ex)
                        {
                            FN.showError("FundSymbolFragment.simulate.onClick",ex);
                        }
                    }
                });


            }

            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sends the parameter with the given service command through libWebservice and rebuilds the
     * list in the reply callback. The reply is read as a JSON array of NewScreener_Data, and an
     * empty string or [] gives an empty list. Each call builds a new adapter and layout manager,
     * and day_name is the period label stored in every row. An exception in the callback is
     * printed and skips the remaining updates.
     */
    private void quryfund(String parameter, final String day_name, String cmd, final String pagefund, final String textSearch) {

        libWebservice quryservice = new libWebservice(activity, true);
        quryservice.returnValue(cmd, parameter, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String response) {
                try {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

                    // Only these two replies count as empty; anything else goes to Gson, so a
                    // non-array reply would throw into the catch below.
                    if (!response.equals("[]") && !response.equals("")) {

                        recyclerView.setVisibility(View.VISIBLE);
                        txt_nodata.setVisibility(View.GONE);

                        _list = new ArrayList<>();

                        Type type = new TypeToken<List<NewScreener_Data>>() {
                        }.getType();

                        Gson gson = new Gson();
                        // contactList is kept for Searhfund; rows are filtered here with the same
                        // symbol rule, so a search typed before the reply arrived still applies.
                        contactList = gson.fromJson(response, type);

                        final List<NewFundScreenerData> listfind = new ArrayList<>();

                        for (NewScreener_Data row : contactList) {

                            String getList = String.format("%.04f", row.ret);

                            if (textSearch.equals("")) {
                                NewFundScreenerAdapter_para = new NewFundScreenerData(row.symbol, getList, row.close_price, row.end_timestamp, day_name, row.following, activity, row.proj_id, row.is_dividend, row.name_th, row.mxd, row.risk, row.pdividend);
                                listfind.add(NewFundScreenerAdapter_para);

                            } else if (row.symbol.toUpperCase().contains(textSearch)) {
                                NewFundScreenerAdapter_para = new NewFundScreenerData(row.symbol, getList, row.close_price, row.end_timestamp, day_name, row.following, activity, row.proj_id, row.is_dividend, row.name_th, row.mxd, row.risk, row.pdividend);
                                listfind.add(NewFundScreenerAdapter_para);

                            }
                        }
                        listcount = listfind.size();
                        // A new adapter for each reply, with its own listener bound to this
                        // listfind.
                        adapter = new NewFundScreenerAdapter(listfind, pagefund);
                        adapter.onClickListener(new NewFundScreenerAdapter.onClickListener() {
                            @Override
                            public void position(int poison) {
                                try
                                {
                                    String daytemp1 = day_screener;
                                    position_select = poison;
                                    appModule.CurrentFundSymbol = listfind.get(position_select).getTextData();
                                    appModule.saveCurrentFundSymbol(activity);

                                    appModule.FundSimulateModel = new FundSimulateModel();
                                    appModule.FundSimulateModel.Symbol = listfind.get(position_select).getTextData();
                                    appModule.FundSimulateModel.FromPage = "fund_screener";
                                    appModule.FundSimulateModel.Follow = listfind.get(position_select).getFollow_fund();
                                    appModule.FundSimulateModel.Time = daytemp1;


                                    MainFundFragment.Instance.openFundPage("fund_symbol",true);

                                }
                                catch (Exception ex)
                                {
                                    FN.showError("FundScreenerView.btn_back_page.onClick",ex);
                                }
                            }
                        });

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        txt_nodata.setVisibility(View.VISIBLE);

                        // An empty reply clears contactList so Searhfund stops refiltering old
                        // rows, and sets the count to 0.
                        _list = new ArrayList<>();
                        listcount = _list.size();
                        contactList = null;

                        adapter = new NewFundScreenerAdapter(_list, pagefund);
                    }
                    // Layout manager, adapter and refresh are applied after both branches.
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    // Returning false keeps the RecyclerView's normal touch and scroll handling.
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            return false;
                        }
                    });

                    // Visibility is set again from listcount, so a non-empty reply whose rows all
                    // fail the search still shows the no-data label.
                    if (listcount == 0) {
                        recyclerView.setVisibility(View.GONE);
                        txt_nodata.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        txt_nodata.setVisibility(View.GONE);

                    }
                    // The heading shows the count through FormatUtil.VolumeFormat, and the count
                    // tab and filter button are made visible once a reply has been handled.
                    txtfund.setText("รายการกองทุน" + " (" + FormatUtil.VolumeFormat(listcount) + ")" + " ");
                    tab_count.setVisibility(View.VISIBLE);
                    btn_filter.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The callback returns null; all its work is done through side effects.
                return null;
            }
        });

    }


    /**
     * Replaces the stored static list; reload sets it back to null.
     */
    public static void updatelist(List<NewFundScreenerData> list)
    {
        _list = list;

    }

}
