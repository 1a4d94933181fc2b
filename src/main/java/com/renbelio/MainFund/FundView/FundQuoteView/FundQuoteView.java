/*
 * Shows the fund list screen with two modes, an all-funds quote list filtered by return period and
 * an optional fund type, and a followed-funds list. quryfund sends a command and a pipe-joined
 * parameter string to libWebservice, parses the JSON reply into contactList, filters it by the
 * current search text and installs a new adapter. Typing in the search box calls Searhfund, which
 * re-filters the cached contactList locally without a new request. The tab buttons, period tabs
 * and reload update the shared static day, day_name and findHome fields before they query. Tapping
 * a row stores the symbol and a FundSimulateModel in appModule, then opens the symbol page.
 */
package com.renbelio.MainFund.FundView.FundQuoteView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.content.Context;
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
import com.renbelio.MainFund.FundView.FundQuoteView.Adapter.NewFundQuoteAdapter;
import com.renbelio.MainFund.FundView.FundQuoteView.Adapter.NewFundQuoteData;
import com.renbelio.MainFund.FundView.FundQuoteView.Adapter.NewFund_Data;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;
import com.renbelio.SelectData;
import com.renbelio.Utility.FormatUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom view hosted by the fund fragment. Its constructor wires all listeners, and reload
 * performs the first data request for the current mode.
 */
public class FundQuoteView extends IRealtimeView {
    private Activity activity;
    /**
     * Static, so it is shared by every instance. reload sets it to null, each web-service reply
     * replaces it, and updatelists lets other code overwrite it.
     */
    private static List<NewFundQuoteData> _list;
    /**
     * Raw rows parsed from the last non-empty reply. Searhfund filters this copy, so searching
     * never hits the network; a null value makes Searhfund do nothing.
     */
    List<NewFund_Data> contactList;
    /**
     * Period choices in tab order. The label (getTextData) is shown and passed on as the day text,
     * while the code (getValue_name) goes into the request parameter.
     */
    List<SelectData> list_date = new ArrayList<>();
    public static RecyclerView recyclerView;
    public static TextView txtfund, txt_nodata;
    TextView type_fund, btn_follow, btn_quote,fundtype_txt,headdertext;
    LinearLayout fundtype, tab_count, bg_btn_quote, bg_btn_follow, btn_filter,layouttabselect;
    HorizontalScrollView horiscroll;
    ImageView arrleft, arrright, image_star, image_add;
    /**
     * Static period state shared with other classes: day is the request code, e.g. "1YTD",
     * day_name is its label, and findHome holds the uppercased search text that is applied after
     * every fetch. type_param is not assigned in this class; when it is non-empty it is sent as
     * the fund-type segment.
     */
    public static String day = "1YTD",day_name = "YTD", type_param = "",findHome="" ;
    NewFundQuoteAdapter adapter;
    NewFundQuoteData NewFundQuoteAdapter_para;
    /**
     * Counts of rows after filtering, used for the header label. listcountfollow is copied from
     * listcount only while the followed-funds mode is active.
     */
    public static int listcount,listcountfollow;
    /**
     * pagefund is either "quote" or "follow" and decides both the request command and the day
     * label that Searhfund shows. cmd is the quote-list command reused by the period tabs.
     */
    String param = "",cmd,pagefund="quote";
    EditText edt_search;
    TextView textDefault,select_text;
    int position_select = 0;
    public static boolean back_page_home = true;

    /**
     * All setup runs inside one try block, so an exception partway through is only reported
     * through FN.showError and leaves the listeners after that point unwired.
     */
    public FundQuoteView(Activity activity) {
        super(activity);
        try {
            FN.showDebug("Fund_QuoteFragment.onCreateView", "onCreateView");
            rootView = inflate(activity, R.layout.fragment_fund__quote, this);
            this.activity = activity;
            recyclerView = (RecyclerView) rootView.findViewById(R.id.select_fund_quote);
            type_fund = (TextView) rootView.findViewById(R.id.type_fund);
            txt_nodata = (TextView) rootView.findViewById(R.id.txt_nodata);
            fundtype = (LinearLayout) rootView.findViewById(R.id.fundtype);
            arrleft = (ImageView) rootView.findViewById(R.id.arrleft);
            arrright = (ImageView) rootView.findViewById(R.id.arrright);
            tab_count = (LinearLayout) rootView.findViewById(R.id.tab_count);
            btn_follow = (TextView) rootView.findViewById(R.id.btn_follow);
            btn_quote = (TextView) rootView.findViewById(R.id.btn_quote);
            bg_btn_quote = (LinearLayout) rootView.findViewById(R.id.bg_btn_quote);
            bg_btn_follow = (LinearLayout) rootView.findViewById(R.id.bg_btn_follow);
            btn_filter = (LinearLayout) rootView.findViewById(R.id.btn_filter);
            image_star = (ImageView) rootView.findViewById(R.id.image_star);
            image_add = (ImageView) rootView.findViewById(R.id.image_add);
            fundtype_txt = (TextView) rootView.findViewById(R.id.fundtype_txt);
            txtfund = (TextView) rootView.findViewById(R.id.txtfund);
            layouttabselect = (LinearLayout) rootView.findViewById(R.id.layouttabselect);
            horiscroll = (HorizontalScrollView) rootView.findViewById(R.id.horiscroll);
            headdertext = (TextView)  rootView.findViewById(R.id.headdertext);

            // The period strip starts scrolled fully left, so only the right arrow is shown until
            // the scroll listener updates both arrows.
            arrright.setVisibility(View.VISIBLE);
            arrleft.setVisibility(View.GONE);

            txtfund.setText("กองทุนทั้งหมด");
            // Default command for the quote mode. The followed mode always passes "HTML102"
            // directly and never changes this field.
            cmd = "HTML101";
            layouttabselect.setVisibility(View.VISIBLE);
            edt_search = (EditText) rootView.findViewById(R.id.edt_search);
            select_text = (TextView) rootView.findViewById(R.id.select_text);
            edt_search.setHintTextColor(Color.parseColor("#C7C7C7"));
            // Fires when Delete is pressed while the field is already empty, before the key is
            // handled. It re-runs the search with an empty filter to show every cached row, then
            // hides the keyboard. Returning false still lets the EditText process the key.
            edt_search.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && edt_search.getText().toString().equals("")) {
                        findHome = edt_search.getText().toString().toUpperCase();
                        // The followed list always carries the "1 Day" label, because quryfund
                        // fetches it with that label; the quote list uses the selected period
                        // label.
                        Searhfund(findHome, pagefund, pagefund.equals("follow") ? "1 Day" : day_name);
                        if (activity.getCurrentFocus() != null) {
                            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                    return false;
                }
            });

            // Filters on every keystroke. The text is uppercased and matched against uppercased
            // symbols, so typing "abc" becomes "ABC" and matches a symbol such as "xabc1".
            edt_search.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    findHome = edt_search.getText().toString().toUpperCase();
                    Searhfund(findHome, pagefund, pagefund.equals("follow") ? "1 Day" : day_name);
                }
            });


            // Toggles the scroll arrows from the horizontal offset of the period strip.
            horiscroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // r is the furthest the strip can scroll. For example, a 900px row of tabs in
                    // a 400px view gives r = 500: scrollX 0 hides the left arrow, 200 shows both
                    // arrows, and 500 hides the right arrow.
                    int r = horiscroll.getChildAt(0).getMeasuredWidth() - horiscroll.getMeasuredWidth();
                    if (scrollX > 0 && scrollX < r) {
                        arrleft.setVisibility(View.VISIBLE);
                        arrright.setVisibility(View.VISIBLE);
                    } else if (scrollX <= 0 && scrollX < r) {
                        arrleft.setVisibility(View.GONE);
                        arrright.setVisibility(View.VISIBLE);
                    } else {
                        arrleft.setVisibility(View.VISIBLE);
                        arrright.setVisibility(View.GONE);
                    }
                }
            });

            // Switches to the quote mode: restyles both tab buttons, shows the period strip and
            // the filter button, then fetches the list.
            bg_btn_quote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pagefund = "quote";
                    txtfund.setText("กองทุนทั้งหมด" + " () ");
                    // The list stays hidden, and the header shows empty brackets, until the
                    // quryfund reply sets the visibility and the count again.
                    recyclerView.setVisibility(View.GONE);
                    tab_count.setVisibility(View.VISIBLE);
                    btn_filter.setVisibility(View.VISIBLE);
                    bg_btn_quote.setBackground(getResources().getDrawable(R.drawable.bg_select_fund));
                    bg_btn_follow.setBackground(getResources().getDrawable(R.drawable.bg_nonselect_fund));
                    bg_btn_follow.setPadding(0, 14, 0, 0);
                    bg_btn_quote.setPadding(0, 14, 0, 0);
                    image_add.setImageResource(R.drawable.ic_baseline_add_circle_outline_blue);
                    image_star.setImageResource(R.drawable.ic_baseline_star);
                    btn_quote.setTextColor(FN.getColor(activity, R.color.white));
                    btn_follow.setTextColor(Color.parseColor("#2B3075"));
                    // With a fund type the parameter is user|day|type. Without one it is
                    // user|day|||, i.e. three empty trailing segments; for example, YTD gives
                    // "user|1YTD|||".
                    if (!type_param.equals("")) {
                        String type = "";
                        if (!type_param.equals("")) {
                            type = type_param;
                        } else {
                            type = "";
                        }
                        cmd = "HTML101";
                        param = appModule.CurrentUser.UserEfinance + "|" + day + "|" + type;
                        quryfund(param, day_name, cmd, "quote", findHome);
                    } else {
                        String paramAll = appModule.CurrentUser.UserEfinance + "|" + day + "|||";
                        quryfund(paramAll, day_name, cmd, "quote", findHome);
                    }

                    // Analytics event for opening the quote mode, logged after the request is sent
                    // and before its reply arrives.
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Fund_Quote");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Fund_Quote");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-Fund_Quote");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("F_H_Quote_MAIN", bundle);
                }
            });

            // Switches to the followed-funds mode, hiding the period strip and the filter button,
            // because that list is not filtered by period or type.
            bg_btn_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pagefund = "follow";
                    txtfund.setText("กองทุนที่กำลังติดตาม" + " () ");
                    recyclerView.setVisibility(View.GONE);
                    tab_count.setVisibility(View.GONE);
                    btn_filter.setVisibility(View.GONE);
                    bg_btn_follow.setBackground(getResources().getDrawable(R.drawable.bg_select_fund));
                    bg_btn_quote.setBackground(getResources().getDrawable(R.drawable.bg_nonselect_fund));
                    bg_btn_follow.setPadding(0, 14, 0, 0);
                    bg_btn_quote.setPadding(0, 14, 0, 0);
                    image_star.setImageResource(R.drawable.ic_baseline_star_blue);
                    image_add.setImageResource(R.drawable.ic_baseline_add_circle_outline);
                    btn_quote.setTextColor(Color.parseColor("#2B3075"));
                    btn_follow.setTextColor(FN.getColor(activity, R.color.white));
                    // The followed list is requested with the bare user value as its parameter and
                    // the current search text as the filter.
                    quryfund(appModule.CurrentUser.UserEfinance, "1 Day", "HTML102", "follow",findHome);
                    Bundle bundle = new Bundle();
                    appModule.mFirebaseAnalytics.logEvent("F_H_Following", bundle);
                }
            });

            // Eleven periods; the list order decides the tab order and the position of the default
            // tab used below.
            SelectData data1 = new SelectData("1 Day", "1D", null, activity, false);
            list_date.add(data1);

            SelectData data2 = new SelectData("1 Week", "1W", null, activity, false);
            list_date.add(data2);

            SelectData data3 = new SelectData("1 Month", "1M", null, activity, false);
            list_date.add(data3);

            SelectData data4 = new SelectData("3 Month", "3M", null, activity, false);
            list_date.add(data4);

            SelectData data5 = new SelectData("6 Month", "6M", null, activity, false);
            list_date.add(data5);

            SelectData data6 = new SelectData("YTD", "1YTD", null, activity, false);
            list_date.add(data6);

            SelectData data7 = new SelectData("1 Year", "1Y", null, activity, false);
            list_date.add(data7);

            SelectData data8 = new SelectData("3 Year", "3Y", null, activity, false);
            list_date.add(data8);

            SelectData data10 = new SelectData("5 Year", "5Y", null, activity, false);
            list_date.add(data10);

            SelectData data11 = new SelectData("10 Year", "10Y", null, activity, false);
            list_date.add(data11);

            SelectData data12 = new SelectData("Max", "MAX", null, activity, false);
            list_date.add(data12);

            LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.ll);
            // Builds one styled TextView per period and adds it to the strip.
            for (int i = 0; i < list_date.size(); ++i) {
                TextView t = new TextView(activity);
                t.setText(list_date.get(i).getTextData());
                t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                t.setTextColor(Color.parseColor("#2B3075"));
                t.setTypeface(ResourcesCompat.getFont(activity, R.font.arial_bold));
                // "YTD" is the period selected by default
                if (i == 5) {
                    Typeface ye = ResourcesCompat.getFont(activity, R.font.arial_bold);
                    t.setTextColor(Color.parseColor("#03C9A1"));
                    t.setTypeface(ye);
                    t.setBackground(getResources().getDrawable(R.drawable.bg_bar_countdate));
                    day = list_date.get(i).getValue_name();
                    day_name = list_date.get(i).getTextData();
                    // textDefault always points to the highlighted tab, so a click knows which tab
                    // to un-highlight.
                    textDefault = t;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(20, 0, 20, 0);
                t.setGravity(Gravity.CENTER);
                t.setLayoutParams(layoutParams);
                // The index is copied into a final local because the anonymous click listener can
                // only capture effectively final variables.
                final int finalI = i;
                // Moves the highlight from textDefault to this tab, stores the new period in the
                // static fields and fetches the quote list for it. The mode is not switched, so
                // the request always uses cmd and "quote".
                t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Typeface y = ResourcesCompat.getFont(activity, R.font.arial_bold);
                        Typeface y1 = ResourcesCompat.getFont(activity, R.font.arial_bold);
                        textDefault.setTextColor(Color.parseColor("#2B3075"));
                        textDefault.setTypeface(y1);
                        t.setTextColor(Color.parseColor("#03C9A1"));
                        t.setTypeface(y);
                        textDefault.setBackground(null);
                        t.setBackground(FN.getDrawable(activity, R.drawable.bg_bar_countdate));
                        textDefault = t;
                        // The static day is updated here, and row taps later copy it into
                        // FundSimulateModel.Time.
                        day = list_date.get(finalI).getValue_name();
                        day_name = list_date.get(finalI).getTextData();
                        if (!type_param.equals("")) {
                            String type = "";
                            if (!type_param.equals("")) {
                                type = type_param;
                            } else {
                                type = "";
                            }
                            // Same parameter shape as the quote tab handler: user|period|type,
                            // e.g. "user|1M|EQ" when type_param is "EQ".
                            String dayParam = appModule.CurrentUser.UserEfinance + "|" + list_date.get(finalI).getValue_name() + "|" + type;
                            quryfund(dayParam, list_date.get(finalI).getTextData(), cmd, "quote", findHome);
                        } else {
                            // With an empty type_param this expands to user|period|||, matching
                            // the all-types form used by the quote tab.
                            String dayParam = appModule.CurrentUser.UserEfinance + "|" + list_date.get(finalI).getValue_name() + "||" + type_param + "|";
                            quryfund(dayParam, list_date.get(finalI).getTextData(), cmd, "quote",  findHome);
                        }
                    }
                });
                ll.addView(t);
            }

            // Opens the filter page and hides the bottom bar. Errors are reported here instead of
            // reaching the constructor's handler, because click callbacks run later.
            btn_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_H_Quote_Fil");
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_H_Quote_Fil");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-F_H_Quote_Fil");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("F_H_Quote_Fil", bundle);


                        MainFundFragment.Instance.openFundPage("fund_filter", false);
                        MainFundFragment.showBottomBar(false);
                    } catch (Exception ex) {
                        FN.showError("FundQuoteFragment.btn_filter.onClick", ex);
                    }
                }
            });
        } catch (Exception ex) {
            FN.showError("Fund_QuoteFragment.onCreateView", ex);
        }
    }


    /**
     * Called when the view is shown again. It re-runs the query for whichever mode was last
     * active, so the list and the header count reflect current server data.
     */
    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("FundQuoteView.reload", "reload");

            // Clears the shared list before the new reply repopulates it.
            _list = null;
            // This screen forces portrait orientation on the hosting activity every time it
            // reloads.
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The followed mode ignores the period and the type, which matches the follow tab
            // handler.
            if (this.pagefund.equals("follow")) {
                pagefund = "follow";
                quryfund(appModule.CurrentUser.UserEfinance, "1 Day", "HTML102", "follow",findHome);
                Bundle bundle = new Bundle();
                appModule.mFirebaseAnalytics.logEvent("F_H_Following", bundle);
            } else {
                pagefund = "quote";
                // Restores the YTD defaults in case other code cleared the static period fields.
                if (day.equalsIgnoreCase("")) {
                    day = "1YTD";
                }
                if (day_name.equalsIgnoreCase("")) {
                    day_name = "YTD";
                }

                // Builds the same user|day|type or user|day||| parameter as the quote tab handler,
                // keeping findHome so any active search survives the reload.
                if (!this.type_param.equals("")) {
                    String type = "";
                    if (!type_param.equals("")) {
                        type = type_param;
                    } else {
                        type = "||";
                    }
                    this.cmd = "HTML101";
                    this.quryfund(appModule.CurrentUser.UserEfinance + "|" + this.day + "|" + type, this.day_name, this.cmd, "quote", this.findHome);
                } else {
                    this.cmd = "HTML101";
                    this.quryfund(appModule.CurrentUser.UserEfinance + "|" + this.day + "|||", this.day_name, this.cmd, "quote", this.findHome);
                }
            }
            // The filter button is re-enabled on every reload, even in the followed mode where it
            // is hidden.
            this.btn_filter.setEnabled(true);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Quote_FundPage");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Quote_FundPage");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-Quote");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("F_H_Quote_MAIN", bundle);

        } catch (Exception ex) {
            FN.showError("FundQuoteView.reload", ex);
        }
    }

    /**
     * Adds only debug logging on top of the base resume.
     */
    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("FundQuoteView.resume", "resume");

        } catch (Exception ex) {
            FN.showError("FundQuoteView.resume", ex);
        }
    }

    /**
     * Adds only debug logging on top of the base leave.
     */
    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("FundQuoteView.leave", "leave");

        } catch (Exception ex) {
            FN.showError("FundQuoteView.leave", ex);
        }
    }

    /**
     * Rebuilds the visible rows from the cached contactList using selectfind (uppercased text),
     * item (the mode used by the adapter) and day (the label stored in each row). The adapter that
     * quryfund created is reused, so this method depends on a previous reply.
     */
    private void Searhfund(String selectfind, String item, String day) {
        List<NewFundQuoteData> finalListfind = new ArrayList<>();
        // With no cached data (no reply yet, or an empty reply), nothing is changed: no filtering,
        // no header update and no visibility change.
        if (contactList != null) {
            for (NewFund_Data TM_Search : contactList) {
                // The return is formatted with four decimals, e.g. 1.5 becomes "1.5000", using the
                // default locale.
                String convertret = String.format("%.04f", TM_Search.ret);
                if (selectfind.equals("")) {
                    NewFundQuoteAdapter_para = new NewFundQuoteData(TM_Search.symbol, convertret, TM_Search.close_price, TM_Search.end_timestamp, day, TM_Search.following, activity,TM_Search.proj_id, TM_Search.is_dividend, TM_Search.name_th,TM_Search.mxd, TM_Search.risk, TM_Search.pdividend);
                    finalListfind.add(NewFundQuoteAdapter_para);
                } else {
                    // Substring match on the symbol only; the Thai name is not searched.
                    if (TM_Search.symbol.toUpperCase().contains(selectfind)) {
                        NewFundQuoteAdapter_para = new NewFundQuoteData(TM_Search.symbol, convertret, TM_Search.close_price, TM_Search.end_timestamp, day, TM_Search.following, activity,TM_Search.proj_id, TM_Search.is_dividend, TM_Search.name_th,TM_Search.mxd, TM_Search.risk, TM_Search.pdividend);
                        finalListfind.add(NewFundQuoteAdapter_para);
                    }
                }
                // The count and header are refreshed after each row, so the last pass leaves the
                // final size. If contactList is empty, the loop never runs and the header keeps
                // its previous count.
                this.listcount = finalListfind.size();
                if (pagefund.equals("follow")) {
                    listcountfollow = listcount;
                    txtfund.setText("กองทุนที่กำลังติดตาม" + " (" + FormatUtil.VolumeFormat(listcountfollow) + ") ");

                } else {
                    txtfund.setText("กองทุนทั้งหมด" + " (" + FormatUtil.VolumeFormat(listcount) + ") ");
                }
            }

            // When nothing matches, the adapter receives a fresh empty list and the no-data
            // message replaces the list.
            if (finalListfind.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                txt_nodata.setVisibility(View.VISIBLE);
                List<NewFundQuoteData> finalListfind_no = new ArrayList<>();
                adapter.setItem(finalListfind_no, item);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                txt_nodata.setVisibility(View.GONE);
                adapter.setItem(finalListfind, item);
                // The click listener is replaced so that positions index into this filtered list
                // rather than into the list from the last fetch.
                adapter.onClickListener(new NewFundQuoteAdapter.onClickListener() {
                    @Override
                    public void position(int position) {
                        try {
                            position_select = position;

                            // The period is read from the static field at tap time, so it reflects
                            // the latest period tab and not the day label passed to this method.
                            final String days = FundQuoteView.day;
                            appModule.CurrentFundSymbol = finalListfind.get(position).getTextData();
                            appModule.saveCurrentFundSymbol(activity);
                            appModule.FundSimulateModel = new FundSimulateModel();
                            appModule.FundSimulateModel.Symbol = finalListfind.get(position).getTextData();
                            appModule.FundSimulateModel.FromPage = "fund_dashboard";
                            appModule.FundSimulateModel.Follow = finalListfind.get(position).getFollow_fund();
                            // Hands the chosen symbol, its follow flag and the period to the
                            // symbol page through the shared appModule state before navigating.
                            appModule.FundSimulateModel.Time = days;


                            // The second argument differs from the filter page's openFundPage call
                            // (true here, false there).
                            MainFundFragment.Instance.openFundPage("fund_symbol", true);

                        } catch (Exception ex) {
                            FN.showError("FundQuoteFragment.adapter.position", ex);
                        }
                    }
                });
            }
            // The adapter is attached again and notified so the RecyclerView redraws with the list
            // just set.
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends command type with param and, in the reply callback, rebuilds contactList, the adapter,
     * the visibility and the header count. day labels the rows, item is the mode ("quote" or
     * "follow"), and findhome filters symbols the same way Searhfund does.
     */
    private void quryfund(String param, String day, String type, String item, String findhome) {
        new libWebservice(activity).returnValue(type, param, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                try {
                    List<NewFundQuoteData> finalListfind = null;
                    LinearLayoutManager mnLayoutManager = new LinearLayoutManager(activity);
                    // An empty reply or an empty JSON array clears contactList and installs an
                    // adapter over an empty list, so a later search shows nothing until the next
                    // successful fetch.
                    if (result.equals("[]") || result.equals("")) {
                        recyclerView.setVisibility(View.GONE);
                        txt_nodata.setVisibility(View.VISIBLE);
                        _list = new ArrayList<>();
                        listcount = _list.size();
                        contactList = null;
                        adapter = new NewFundQuoteAdapter(_list, item);

                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        txt_nodata.setVisibility(View.GONE);
                        _list = new ArrayList<>();
                        Type type = new TypeToken<List<NewFund_Data>>() {
                        }.getType();
                        // Gson maps each JSON object to NewFund_Data through the TypeToken, which
                        // keeps the generic list type that plain List.class would lose.
                        contactList = new Gson().fromJson(result, type);

                        finalListfind = new ArrayList<>();
                        for (NewFund_Data TM_Search : contactList) {
                            String convertret = String.format("%.04f", TM_Search.ret);
                            // Applies the current search text to the fresh rows, so a search typed
                            // before a reload or period change still filters the new list.
                            if (findhome.equals("")) {
                                NewFundQuoteAdapter_para = new NewFundQuoteData(TM_Search.symbol, convertret, TM_Search.close_price, TM_Search.end_timestamp, day, TM_Search.following, activity,TM_Search.proj_id, TM_Search.is_dividend, TM_Search.name_th,TM_Search.mxd, TM_Search.risk, TM_Search.pdividend);
                                finalListfind.add(NewFundQuoteAdapter_para);
                            } else {
                                if (TM_Search.symbol.toUpperCase().contains(findhome)) {
                                    NewFundQuoteAdapter_para = new NewFundQuoteData(TM_Search.symbol, convertret, TM_Search.close_price, TM_Search.end_timestamp, day, TM_Search.following, activity,TM_Search.proj_id, TM_Search.is_dividend, TM_Search.name_th,TM_Search.mxd, TM_Search.risk, TM_Search.pdividend);
                                    finalListfind.add(NewFundQuoteAdapter_para);
                                }
                            }
                        }
                        // The count is the filtered size, not the number of rows the server
                        // returned.
                        listcount = finalListfind.size();
                        adapter = new NewFundQuoteAdapter(finalListfind, item);
                        // A second reference is needed because finalListfind is reassigned above,
                        // so the anonymous listener cannot capture it.
                        List<NewFundQuoteData> finalListfind1 = finalListfind;
                        adapter.onClickListener(new NewFundQuoteAdapter.onClickListener() {
                            @Override
                            public void position(int position) {
                                try {
                                    position_select = position;
                                    final String days = FundQuoteView.day;
                                    appModule.CurrentFundSymbol = finalListfind1.get(position).getTextData();
                                    appModule.saveCurrentFundSymbol(activity);
                                    appModule.FundSimulateModel = new FundSimulateModel();
                                    appModule.FundSimulateModel.Symbol = finalListfind1.get(position).getTextData();
                                    appModule.FundSimulateModel.FromPage = "fund_dashboard";
                                    appModule.FundSimulateModel.Follow = finalListfind1.get(position).getFollow_fund();
                                    appModule.FundSimulateModel.Time = days;
                                    MainFundFragment.Instance.openFundPage("fund_symbol", true);

                                } catch (Exception ex) {
                                    FN.showError("FundQuoteFragment.adapter.position", ex);
                                }
                            }
                        });
                    }
                    // A new LinearLayoutManager is attached on every reply, together with the new
                    // adapter.
                    recyclerView.setLayoutManager(mnLayoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // This touch listener returns false, so touches still reach the RecyclerView's
                    // normal scrolling and item handling.
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    // Final visibility and header text follow the filtered count for the requested
                    // mode; this also covers the empty-reply branch, where listcount is 0.
                    if (item.equals("follow")) {
                        listcountfollow = listcount;
                        if (listcountfollow == 0) {
                            recyclerView.setVisibility(View.GONE);
                            txt_nodata.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            txt_nodata.setVisibility(View.GONE);
                        }
                        txtfund.setText("กองทุนที่กำลังติดตาม" + " (" + FormatUtil.VolumeFormat(listcountfollow) + ") ");
                    } else {
                        if (listcount == 0) {
                            recyclerView.setVisibility(View.GONE);
                            txt_nodata.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            txt_nodata.setVisibility(View.GONE);
                        }
                        txtfund.setText("กองทุนทั้งหมด" + " (" + FormatUtil.VolumeFormat(listcount) + ") ");
                    }


                } catch (Exception ex) {
                    FN.showError("FundQuoteView.onCreateView", ex);
                }
                // The raw reply string is returned to libWebservice unchanged, whether or not
                // parsing succeeded.
                return result;
            }
        });
    }

    /**
     * Replaces the shared static list from outside this view; reload and each web-service reply
     * overwrite it again.
     */
    public static void updatelists(List<NewFundQuoteData> list) {
        _list = list;
    }
}
