/*
 * Shows, for one symbol, how traded volume splits at each price into buy, sell and remainder,
 * drawn as a stacked bar chart, and keeps that chart current from live trade messages. The
 * constructor wires the widgets, restores saved mode, period and dates, then calls
 * loadDataVolumeAnalysis, whose reply sets the day limit and chains into loadChartVolumeAnalysis.
 * That method builds a pipe-separated request, and its reply goes to setDataChart, which fills
 * dataLabels, MapStringValues and the totals labels. Once the first reply has arrived,
 * receiveMessage hands "LE," messages to passToFragment, which patches the bars in place. bGetWS
 * and checkAlertShowing stop a new chart request while one is pending or a warning is open.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore;

import Module.ColoredLabelXAxisRenderer;
import Module.FN;
import Module.appModule;
import Module.libWebservice;
import Module.symbolAutocomplete;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renbelio.Contants.SymbolConstants;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves as its own chart selection listener, so tapping a bar shows the detail panel and clearing
 * the selection hides it.
 */
public class StockVolumeAnalysisView extends IRealtimeView implements OnChartValueSelectedListener {


    String CurrentSymbol = appModule.CurrentSymbol; // as reload() takes it; the constructor reads it first
    /**
     * Both date fields keep two forms of the same date: the text is d/M/yyyy with a 1-based month,
     * and the tag is d/m/yyyy with the 0-based Calendar month. For the fifth of March the text
     * reads 5/3/<year> and the tag reads 5/2/<year>. The request is built from the text; the
     * pickers and saved preferences use the tag.
     */
    TextView tv_bet_from;
    TextView tv_bet_to;
    /**
     * Assigned later in the constructor, after the click handlers that use them; the handlers read
     * these fields only when clicked, so they see the assigned listeners.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener1;
    private DatePickerDialog.OnDateSetListener mDateSetListener2;
    Spinner spinner;
    LinearLayout previousModeLayout;
    LinearLayout betweenModeLayout;
    TextView tv_symbollast;
    TextView tv_symbolprice;
    TextView tv_symbolbuy;
    TextView tv_symbolsell;
    TextView tv_symbolato;
    TextView tv_previous_day;
    LinearLayout lldetail;

    LinearLayout ll_main_index;
    LinearLayout ll_main_index2;
    String boardLot;
    TextView tv_main_index;
    TextView tv_main_buy;
    TextView tv_main_sell;
    TextView tv_main_acc;
    TextView tv_main_index2;
    TextView tv_main_buy2;
    TextView tv_main_sell2;
    TextView tv_main_acc2;
    TextView tv_pre_label_day;
    TextView tv_label_day;
    TextView nodata;

    private BarChart mChart;
    Integer limit ;
    Integer lv ;
    Integer authen = 1;
    private int maxDate = -1;
    /**
     * True from the moment a chart request is sent until its reply is handled;
     * loadChartVolumeAnalysis returns early while it is set, so requests never overlap.
     */
    private boolean bGetWS;
    /**
     * Screen size bucket taken from the masked screenLayout; compared with SCREENLAYOUT_SIZE_LARGE
     * for the orientation layout and for the marker offset.
     */
    int screenSize;
    /**
     * ceiling, floor, prev and last are kept as strings from the reply header and parsed as floats
     * each time GetSymbolColorLast or the axis formatter needs them; passToFragment replaces last
     * with each trade price.
     */
    String ceiling;
    String floor;
    String prev;
    String last;
    LinearLayout lldetailbg;
    /**
     * Stays false until the first chart reply has been handled; passToFragment drops every live
     * message before that, because there are no bars or map entries to update yet.
     */
    private  boolean GetWsComplete = false;
    /**
     * Cleared while the chart is being built or patched and set again once the work finishes.
     */
    private  boolean bsetDataChart = false;

    /**
     * Maximum number of previous days, kept as the string the server sent. It stays "0" until
     * loadDataVolumeAnalysis gets its reply, and is both the upper bound for the previous-day
     * check and the last field of the chart request.
     */
    private String  volumeanalysisday  = "0";
    /**
     * Lets the first chart load skip the previous-day check, so a restored or empty period field
     * cannot block the initial chart.
     */
    boolean isFirstTime = true;
    /**
     * Set while a warning from AlertBox is open; loadChartVolumeAnalysis does nothing until the OK
     * button clears it.
     */
    private boolean checkAlertShowing = false;
    /**
     * One flag per date field, so a second tap cannot open another picker while one is already
     * open for that field.
     */
    private boolean checkCalendar1 = false;
    private boolean checkCalendar2 = false;

    /**
     * Five colors, all white, handed to ColoredLabelXAxisRenderer along with the reply header each
     * time a chart is built.
     */
    List<Integer> listColorsCheck = new ArrayList<Integer>();
    private AutoCompleteTextView actvacc;

    ImageButton ib_start_cal;
    ImageButton ib_end_cal;

    /**
     * Sets up the whole screen in one pass: find the views, attach the handlers, configure the
     * chart, restore saved settings, then start the first data load. Any exception is caught at
     * the end, so the views found before the failure stay usable.
     */
    public StockVolumeAnalysisView(Activity parent){
        super(parent);
        try {
            FN.showDebug("StockVolumeAnalysisView.onCreateView", "onCreateView");

            // Inflates the layout into this view itself, so every later findViewById call searches
            // this view's own children.
            rootView = View.inflate(parent, R.layout.fragment_volumeanalysis, this);
            activity = parent;
            bGetWS = false;
            GetWsComplete = false;
            bsetDataChart = false;
            // Masking with SCREENLAYOUT_SIZE_MASK leaves only the size bucket: small, normal,
            // large or xlarge.
            screenSize = (rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

            // The position of each entry is the mode id: 0 for Previous, 1 for Between. That id
            // goes into the request and the saved preferences, and decides which saved values
            // setDataChart stores.
            ArrayList<String> strings = new ArrayList<String>();
            strings.add("Previous");
            strings.add("Between");

            Button button_pre = (Button) rootView.findViewById(R.id.btn_pre_go);
            Button button_bet = (Button) rootView.findViewById(R.id.btn_bet_go);
            spinner = (Spinner)rootView.findViewById(R.id.spinner_va_mode);
            previousModeLayout = (LinearLayout) rootView.findViewById(R.id.va_mode_previous);
            betweenModeLayout = (LinearLayout) rootView.findViewById(R.id.va_mode_between);
            lldetail = (LinearLayout) rootView.findViewById(R.id.lldetail);
            lldetailbg = (LinearLayout) rootView.findViewById(R.id.lldetailbg);
            ll_main_index = (LinearLayout) rootView.findViewById(R.id.ll_main_index);
            ll_main_index2 = (LinearLayout) rootView.findViewById(R.id.ll_main_index2);
            actvacc = (AutoCompleteTextView) rootView.findViewById(R.id.actvsymbolacc);
            tv_bet_from = (TextView)rootView.findViewById(R.id.tv_bet_from);
            tv_bet_to = (TextView)rootView.findViewById(R.id.tv_bet_to);
            tv_symbollast = (TextView)rootView.findViewById(R.id.tv_symbollast);
            tv_symbolprice = (TextView)rootView.findViewById(R.id.tv_symbolprice);
            tv_symbolbuy = (TextView)rootView.findViewById(R.id.tv_symbolbuy);
            tv_symbolsell = (TextView)rootView.findViewById(R.id.tv_symbolsell);
            tv_symbolato = (TextView)rootView.findViewById(R.id.tv_symbolato);
            tv_previous_day = (TextView)rootView.findViewById(R.id.et_va_previous_day);

            tv_main_index = (TextView)rootView.findViewById(R.id.tv_main_index);
            tv_main_buy = (TextView)rootView.findViewById(R.id.tv_main_buy);
            tv_main_sell = (TextView)rootView.findViewById(R.id.tv_main_sell);
            tv_main_acc = (TextView)rootView.findViewById(R.id.tv_main_acc);

            tv_main_index2 = (TextView)rootView.findViewById(R.id.tv_main_index2);
            tv_main_buy2 = (TextView)rootView.findViewById(R.id.tv_main_buy2);
            tv_main_sell2 = (TextView)rootView.findViewById(R.id.tv_main_sell2);
            tv_main_acc2 = (TextView)rootView.findViewById(R.id.tv_main_acc2);

            tv_pre_label_day = (TextView) rootView.findViewById(R.id.tv_pre_label_day);
            tv_label_day = (TextView) rootView.findViewById(R.id.tv_label_day);

            ib_start_cal = (ImageButton)rootView.findViewById(R.id.btn_start_calendar);
            ib_end_cal = (ImageButton)rootView.findViewById(R.id.btn_end_calendar);

            nodata = (TextView)rootView.findViewById(R.id.no_data);

            // The screen starts in Previous mode; the spinner listener switches layouts once a
            // selection is made or restored.
            previousModeLayout.setVisibility(View.VISIBLE);
            betweenModeLayout.setVisibility(View.GONE);


            // The detail panel and its background stay hidden until a bar is selected;
            // ll_main_index stays hidden until a reply has been drawn.
            lldetail.setVisibility(View.GONE);
            lldetailbg.setVisibility(View.GONE);
            ll_main_index.setVisibility(View.GONE);

            ImageView btn_back_page  = (ImageView) rootView.findViewById(R.id.backpage_btn);
            // Returns to the "more" page, brings back the bottom and index bars, and locks the
            // screen to portrait again, undoing the free rotation that resume allows.
            btn_back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MainStockFragment.Instance.openStockPage("more",true);
                        MainStockFragment.showBottomBar(true);
                        MainStockFragment.showIndexBar(true);
                        MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } catch (Exception ex) {
                        FN.showError("RisksAssessmentFragment.btn_back_page.onClick", ex);
                    }
                }
            });

            // Both range ends default to today, in the two forms the fields use: the text with
            // month+1 and the tag with the raw 0-based month.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            tv_bet_from.setText(day+"/"+(month+1)+"/"+year);
            tv_bet_from.setTag(day+"/"+month+"/"+year);
            tv_bet_to.setText(day+"/"+(month+1)+"/"+year);
            tv_bet_to.setTag(day+"/"+month+"/"+year);
            limit = 10;

            lv = 1;

            // authen keeps its initial 1 only when the user is logged in.
            if(!appModule.bLogin){
                authen = 0;
            }
            listColorsCheck = new ArrayList<Integer>();
            // Five entries, one for each color slot the x-axis renderer is given.
            listColorsCheck.add(getResources().getColor (R.color.white));
            listColorsCheck.add(getResources().getColor (R.color.white));
            listColorsCheck.add(getResources().getColor (R.color.white));
            listColorsCheck.add(getResources().getColor (R.color.white));
            listColorsCheck.add(getResources().getColor (R.color.white));

            String[] items = new String[strings.size()];
            for (int i = 0; i < strings.size(); i++) {
                items[i] = "" + strings.get(i);
            }

            // The adapter uses a custom item layout, and the dropdown layout is set before the
            // adapter is attached to the spinner.
            ArrayAdapter<String> adapterStore = new ArrayAdapter<String>(parent, R.layout.indexbar_spinner_item, items);
            spinner.setOnItemSelectedListener(setSpinnerSelected());

            adapterStore.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
            spinner.setAdapter(adapterStore);

            // The symbol list arrives through a callback, so the autocomplete stays without
            // suggestions until that callback runs.
            symbolAutocomplete sb = new symbolAutocomplete(parent);
            sb.getSymbol(new symbolAutocomplete.returnDataService() {
                @Override
                public void onreturnDataService(ArrayAdapter<String> array) {
                    actvacc.setAdapter(array);
                }
            });

            // A picked suggestion loads the chart at once. loadChartVolumeAnalysis reads the field
            // text itself, so it already uses the picked symbol when that symbol is in
            // appModule.Symbols. The lines after it then set CurrentSymbol to the picked symbol.
            // The shared appModule.CurrentSymbol is changed only when the pick is not an index.
            actvacc.setOnItemClickListener((adapterView, arg1, arg2, arg3) -> {
                // The load and the keyboard hiding both need a focused view, because the window
                // token comes from activity.getCurrentFocus(); with nothing focused, no load
                // happens here.
                if (activity.getCurrentFocus() != null) {
                    loadChartVolumeAnalysis();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                String sym = actvacc.getText().toString();
                SymbolModel sm = appModule.Symbols.get(sym);
                if (sm != null) {
                    if (!sm.IsIndex()) {
                        CurrentSymbol = SymbolConstants.DEFAULT_SYMBOL;
                        appModule.CurrentSymbol = sm.Symbol;
                    }
                    CurrentSymbol = sm.Symbol;
                    FN.favorite_Listsymbol(activity,sym);
                }
                actvacc.clearFocus();
            });
            actvacc.setOnFocusChangeListener((v, hasFocus) -> {
            });
            actvacc.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every text change asks for a fresh suggestion adapter; each reply replaces
                    // the autocomplete adapter when its callback runs.
                    new symbolAutocomplete(parent).getSymbol(new symbolAutocomplete.returnDataService() {
                        @Override
                        public void onreturnDataService(ArrayAdapter<String> array) {
                            actvacc.setAdapter(array);
                        }
                    });
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Waits 200 ms after each edit. Typed text is then forced to upper case;
                    // setText fires this watcher again, but on that second pass the text is
                    // already upper case, so it does not loop. Typing "ptt" ends as "PTT" with the
                    // cursor at the end.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            String symbol = s.toString();

                            if (!symbol.equals(symbol.toUpperCase())) {
                                symbol = symbol.toUpperCase();
                                actvacc.setText(symbol);
                                actvacc.setSelection(symbol.length());
                            }

                            // An empty field shows the saved favourites instead of search results:
                            // the per-user preference string is split on commas, and each part
                            // becomes a dropdown row.
                            if (symbol.equals("")) {

                                String rs = FN.getPreferences(activity, "list_favorite_symbol_" + appModule.CurrentUser.UserEfinance);

                                ArrayList<String> favoriteSymbols = new ArrayList<>(Arrays.asList(rs.split(",")));
                                ArrayAdapter<String> autocompleteAdapter;
                                autocompleteAdapter = new ArrayAdapter<String>(activity, R.layout.list_item_sear_bar, favoriteSymbols);
                                autocompleteAdapter.notifyDataSetChanged();
                                actvacc.setAdapter(autocompleteAdapter);
                                actvacc.showDropDown();
                            }
                        }
                    }, 200);
                }
               });
            // Enter loads the chart, takes the symbol from the field and consumes the key by
            // returning true. Any other key closes the dropdown; post() runs the dismissal after
            // the current key event finishes.
            actvacc.setOnKeyListener((view1, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_ENTER) {
                    if (activity.getCurrentFocus() != null) {
                        loadChartVolumeAnalysis();
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    }
                    String sym = actvacc.getText().toString();
                    SymbolModel sm = appModule.Symbols.get(sym);
                    if (sm != null) {
                        if (!sm.IsIndex()) {
                            appModule.CurrentSymbol = sm.Symbol;
                        }
                        CurrentSymbol = sm.Symbol;
                        FN.favorite_Listsymbol(activity,sym);

                    }
                    actvacc.clearFocus();
                    return true;
                } else {
                    actvacc.post(() -> actvacc.dismissDropDown());
                    return false;
                }
            });
            actvacc.setDropDownWidth(getResources().getDisplayMetrics().widthPixels/2);

            // Enter in the previous-day field resolves the symbol before loading, unlike the
            // autocomplete handlers, and returns false, so the key event is still passed on
            // afterwards.
            tv_previous_day.setOnKeyListener((view1, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_ENTER) {
                    if (activity.getCurrentFocus() != null) {
                        String sym = actvacc.getText().toString();
                        SymbolModel sm = appModule.Symbols.get(sym);
                        if (sm != null) {
                            if (!sm.IsIndex()) {
                                appModule.CurrentSymbol = sm.Symbol;
                            }
                            CurrentSymbol = sm.Symbol;
                            FN.favorite_Listsymbol(activity,sym);
                        }
                        loadChartVolumeAnalysis();
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    }
                }
                return false;
            });

            // Both Go buttons do the same thing: load the chart, copy the raw field text into
            // CurrentSymbol when it is not empty (without checking it against appModule.Symbols),
            // and log the "S_G_VA_GO" analytics event.
            button_pre.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)
                {
                    loadChartVolumeAnalysis();
                    if(!actvacc.getText().toString().equals(""))
                    {
                        CurrentSymbol = actvacc.getText().toString();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "VolumnAnalysis_Page");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "VolumnAnalysis_Page");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID , "id-volumnanalysis");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics .logEvent("S_G_VA_GO", bundle);
                }
            });

            button_bet.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)
                {
                    loadChartVolumeAnalysis();
                    if(!actvacc.getText().toString().equals(""))
                    {
                        CurrentSymbol = actvacc.getText().toString();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "VolumnAnalysis_Page");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "VolumnAnalysis_Page");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID , "id-volumnanalysis");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics .logEvent("S_G_VA_GO", bundle);
                }
            });

            // Opens the start-date picker at the date stored in the tag. The tag holds a 0-based
            // month, which matches what Calendar.set expects, so it is passed without adjustment.
            // A tag with fewer than three parts leaves the picker on today.
            tv_bet_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Calendar cal = Calendar.getInstance();
                    // start date
                    if (!view.getTag().toString().equals("")) {
                        String[] get_date = view.getTag().toString().split("/");
                        if (get_date.length > 2) {
                            cal.set(Integer.parseInt(get_date[2]), Integer.parseInt(get_date[1]), Integer.parseInt(get_date[0]));
                        }
                    }
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    // checkCalendar1 stays true until the dialog is dismissed or a date is set,
                    // which blocks a second picker for the start date.
                    if (!checkCalendar1) {
                        checkCalendar1 = true;
                        DatePickerDialog dialog = new DatePickerDialog(
                                activity,
                                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                mDateSetListener1,
                                year, month, day);
                        // set on dismiss
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                checkCalendar1 = false;
                            }
                        });
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                    }
                }
            });

            // The calendar button opens the same start-date picker, but reads tv_bet_from's tag,
            // because the clicked view here is the button itself.
            ib_start_cal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // start date
                    Calendar cal = Calendar.getInstance();
                    if (!tv_bet_from.getTag().toString().equals("")) {
                        String[] get_date = tv_bet_from.getTag().toString().split("/");
                        if (get_date.length > 2) {
                            cal.set(Integer.parseInt(get_date[2]), Integer.parseInt(get_date[1]), Integer.parseInt(get_date[0]));
                        }
                    }
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    if (!checkCalendar1) {
                        checkCalendar1 = true;
                        DatePickerDialog dialog = new DatePickerDialog(
                                activity,
                                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                mDateSetListener1,
                                year, month, day);
                        // set on dismiss
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                checkCalendar1 = false;
                            }
                        });
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                    }
                }
            });

            // Same as the start field, but for the end date, with mDateSetListener2 and its own
            // checkCalendar2 flag.
            tv_bet_to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // end date
                    Calendar cal = Calendar.getInstance();
                    if (!view.getTag().toString().equals("")) {
                        String[] get_date = view.getTag().toString().split("/");
                        if (get_date.length > 2) {
                            cal.set(Integer.parseInt(get_date[2]), Integer.parseInt(get_date[1]), Integer.parseInt(get_date[0]));
                        }
                    }

                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    if (!checkCalendar2) {
                        checkCalendar2 = true;
                        DatePickerDialog dialog = new DatePickerDialog(
                                activity,
                                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                mDateSetListener2,
                                year, month, day);
                        // set on dismiss
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                checkCalendar2 = false;
                            }
                        });
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                    }
                }
            });

            // The end-date calendar button reads tv_bet_to's tag, for the same reason as the start
            // button.
            ib_end_cal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // end date
                    Calendar cal = Calendar.getInstance();
                    if (!tv_bet_to.getTag().toString().equals("")) {
                        String[] get_date = tv_bet_to.getTag().toString().split("/");
                        if (get_date.length > 2) {
                            cal.set(Integer.parseInt(get_date[2]), Integer.parseInt(get_date[1]), Integer.parseInt(get_date[0]));
                        }
                    }

                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    if (!checkCalendar2) {
                        checkCalendar2 = true;
                        DatePickerDialog dialog = new DatePickerDialog(
                                activity,
                                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                mDateSetListener2,
                                year, month, day);
                        // set on dismiss
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                checkCalendar2 = false;
                            }
                        });
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                    }
                }
            });

            // The picker reports a 0-based month, so the text gets month+1 and the tag keeps the
            // raw value. The new start is accepted only when it is not after the current end:
            // choosing the 10th against an end of the 9th shows the warning and leaves both fields
            // as they were.
            mDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        // Lenient SimpleDateFormat parsing accepts single-digit day and month, so
                        // "5/3/<year>" parses under the dd/MM/yyyy pattern.
                        Date date1 = formatter.parse(day + "/" + (month + 1) + "/" + year);
                        Date date2 = formatter.parse(tv_bet_to.getText().toString());
                        if (date2.after(date1) || date1.compareTo(date2)==0) {
                            tv_bet_from.setText(day + "/" + (month +1)+ "/" + year);
                            tv_bet_from.setTag(day + "/" + month + "/" + year);
                        }
                        else
                        {
                            AlertBox("Invalid Selection Range Date.");
                        }
                        // Clears the guard here as well as on dismiss, so the field can be tapped
                        // again even if the dismiss callback has not run yet.
                        checkCalendar1 = false;

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
            // The mirror rule for the end date: it must be on or after the current start text, or
            // it is rejected with the same warning.
            mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date date1 = formatter.parse(tv_bet_from.getText().toString());
                        Date date2 = formatter.parse(day + "/" + (month + 1) + "/" + year);
                        if (date2.after(date1) || date1.compareTo(date2)==0) {
                            tv_bet_to.setText(day + "/" + (month +1)+ "/" + year);
                            tv_bet_to.setTag(day + "/" + month + "/" + year);
                        }
                        else
                        {
                            AlertBox("Invalid Selection Range Date.");
                        }
                        checkCalendar2 = false;

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };

            mChart =  (BarChart)rootView.findViewById(R.id.chart_volumeanalysis);
            // Selection events come back to onValueSelected and onNothingSelected on this view.
            mChart.setOnChartValueSelectedListener(this);

            mChart.getDescription().setEnabled(false);

            // enable touch gestures
            mChart.setAutoScaleMinMaxEnabled(true);
            mChart.setDoubleTapToZoomEnabled(false);
            mChart.setPinchZoom(true);
            mChart.setDrawGridBackground(false);
            mChart.setDrawBarShadow(false);
            mChart.setHighlightFullBarEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setDrawValueAboveBar(true);
            mChart.setExtraBottomOffset(20f);
            mChart.setExtraTopOffset(50f);
            mChart.setTouchEnabled(true);
            // A maximum Y scale of 1 stops vertical zoom, so pinch gestures only zoom along the
            // price axis.
            mChart.setScaleMinima(1.0f, 1.0f);
            mChart.getViewPortHandler().setMaximumScaleY(1.0f);

            // The legend is styled and then switched off below, so none of these settings are
            // visible unless it is enabled again.
            Legend l = mChart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setFormSize(12f);
            l.setFormToTextSpace(5f);
            l.setTextColor(Color.WHITE);
            l.setTextSize(15f);
            l.setXOffset(10f);
            l.setEnabled(false);

            // The marker is bound to the chart so it can position itself against the highlighted
            // bar.
            PopupMarkerView mv = new PopupMarkerView(parent, R.layout.custom_marker_view);
            mv.setChartView(mChart);
            mChart.setMarker(mv);

            mChart.invalidate();

            // Saved settings are restored only when there is a current symbol. The mode index, the
            // period (default "0") and both date tags are read from preferences. Tags are stored
            // with 0-based months, so the text adds one: a saved "5/2/<year>" is shown as
            // "5/3/<year>".
            if (!CurrentSymbol.equals("")) {

                if (FN.getPreferences(activity, "volumeanalysismode", "").equals("")) {
                    spinner.setSelection(0);
                }
                else
                {
                    // A non-numeric saved mode would throw here and skip the rest of the
                    // constructor through the catch below.
                    spinner.setSelection(Integer.parseInt(FN.getPreferences(activity, "volumeanalysismode", "")));
                }

                actvacc.setText(CurrentSymbol);

                if (FN.getPreferences(activity, "volumeanalysispreriod", "").equals ("")) {
                    tv_previous_day.setText("0");
                } else {
                    tv_previous_day.setText(FN.getPreferences(activity, "volumeanalysispreriod", ""));
                }
                if (!FN.getPreferences(activity, "volumeanalysisstart", "").equals("")) {
                    String[] get_date = FN.getPreferences(activity, "volumeanalysisstart", "").split("/");
                    tv_bet_from.setText(get_date[0] +"/"+(Integer.parseInt(get_date[1])+1)+ "/" + get_date[2]);
                    tv_bet_from.setTag(FN.getPreferences(activity, "volumeanalysisstart", ""));
                }
                if (!FN.getPreferences(activity, "volumeanalysisend", "").equals("")) {
                    String[] get_date  = FN.getPreferences(activity, "volumeanalysisend", "").split("/");
                    tv_bet_to.setText(get_date[0]+"/"+(Integer.parseInt(get_date[1])+1)+ "/" +get_date[2]);
                    tv_bet_to.setTag(FN.getPreferences(activity, "volumeanalysisend", ""));
                }
            }

            // Starts the chain: the day limit is fetched first, and its reply then requests the
            // chart.
            loadDataVolumeAnalysis();
        }
        catch (Exception ex){
            FN.showError("StockVolumeAnalysisView.onCreateView",ex);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("StockVolumeAnalysisView.reload","reload");
            CurrentSymbol = appModule.CurrentSymbol;
            actvacc.setText(CurrentSymbol);
            loadDataVolumeAnalysis();
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "VolumnAnalysis_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "VolumnAnalysis_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID , "id-volumnanalysis");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics .logEvent("S_G_VA_MAIN", bundle);
        }
        catch (Exception ex){
            FN.showError("StockVolumeAnalysisView.reload",ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("StockVolumeAnalysisView.onResumeFragment","onResumeFragment");
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

            CurrentSymbol = appModule.CurrentSymbol;
            actvacc.setText(CurrentSymbol);
            loadDataVolumeAnalysis();
            loadChartVolumeAnalysis();
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "VolumnAnalysis_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "VolumnAnalysis_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID , "id-volumnanalysis");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics .logEvent("S_G_VA_MAIN", bundle);
        }
        catch (Exception ex){
            FN.showError("StockVolumeAnalysisView.onResumeFragment",ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("StockVolumeAnalysisView.leave","leave");
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        }
        catch (Exception ex){
            FN.showError("StockVolumeAnalysisView.leave", ex);
        }
    }

    /**
     * Fills the detail panel for one bar. The x index gives the label from dataLabels, and the
     * label gives the entry in MapStringValues, so the numbers follow any live updates made to the
     * map. Each part is shown as volume × boardLot and as a share of the selected bar's positive
     * sum. With parts {30, 50, 20} and boardLot 100: B = 3,000(30.00%), S = 5,000(50.00%), ATO/C =
     * 2,000(20.00%).
     */
    private void setLabelHighlight(BarEntry e)
    {
        DecimalFormat mFormat = new DecimalFormat("###,###,###,###,##0");
        DecimalFormat mFormat2 = new DecimalFormat("###,###,###,###,##0.00");

        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMaximumFractionDigits(0);

        NumberFormat formatter2 = NumberFormat.getNumberInstance();
        formatter2.setMaximumFractionDigits(2);

        float[] yvals = e.getYVals();
        String labelX = dataLabels.get((int) e.getX());
        BarEntry ve = MapStringValues.get(labelX);
        // A label with no map entry leaves the panel showing the values of the previous selection.
        if (ve == null)
            return;
        float[] yvals2 = ve.getYVals();

        // Labels are stored with grouping commas, such as "1,234.50", and Float.parseFloat rejects
        // commas, so they are stripped first.
        labelX = labelX.replace(",","");
        tv_symbollast.setText(tv_main_index.getText() +" , Last = " +  mFormat2.format(Float.parseFloat(last)));
        tv_symbolprice.setText("Price = " + mFormat2.format(Float.parseFloat(labelX)));
        // The tags keep the numbers with at most two decimals; passToFragment compares the price
        // tag with each trade price to decide whether the panel must be refreshed.
        tv_symbollast.setTag(formatter2.format(Float.parseFloat(last)));
        tv_symbolprice.setTag(formatter2.format(Float.parseFloat(labelX)));
        tv_symbolprice.setTextColor(GetSymbolColorLast(labelX));
        tv_symbollast.setTextColor(GetSymbolColorLast(last));

        Float entryTotalVal = e.getPositiveSum();
        String symBuy =   formatter.format(yvals2[0] * Integer.parseInt(boardLot)) + "("+mFormat2.format((yvals2[0]/entryTotalVal)*100) + "%)";
        tv_symbolbuy.setText("B = " + symBuy);

        String symSell =   formatter.format(yvals2[1] * Integer.parseInt(boardLot)) + "("+mFormat2.format((yvals2[1]/entryTotalVal)*100) + "%)";
        tv_symbolsell.setText("S = " + symSell);

        String symATO =   formatter.format(yvals2[2] * Integer.parseInt(boardLot)) + "("+mFormat2.format((yvals2[2]/entryTotalVal)*100) + "%)";
        tv_symbolato.setText("ATO/C = " + symATO);

    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        lldetail.setVisibility(View.VISIBLE);
        lldetailbg.setVisibility(View.VISIBLE);
        BarEntry ve = (BarEntry)e;
        setLabelHighlight(ve);

    }

    @Override
    public void onNothingSelected() {
        lldetail.setVisibility(View.GONE);
        lldetailbg.setVisibility(View.GONE);
    }

    /**
     * Requests the per-user day limit. The reply's first ';' field, trimmed and lower-cased,
     * becomes volumeanalysisday: a reply of "30;…" gives "30". The label under both modes is then
     * updated, and the chart request follows.
     */
    private  void loadDataVolumeAnalysis()
    {
        try {
            libWebservice lib = new libWebservice(activity);
            lib.volumeAnalysis(appModule.CurrentUser.UserEfinance, (result) -> {
                try {
                    FN.showDebug("VolumeAnalysisFragment.loadDataVolumeAnalysis", "result = " + result);
                    volumeanalysisday = result.trim().split(";")[0].trim().toLowerCase();
                    tv_pre_label_day.setText("*Limit " + volumeanalysisday + " Day(s)");
                    tv_label_day.setText("*Limit " + volumeanalysisday + " Day(s)");

                    loadChartVolumeAnalysis();
                } catch (Exception ex) {
                    FN.showError("VolumeAnalysis.loadDataVolumeAnalysis", ex);
                }

                return result;
            });

        }
        catch (Exception ex){
            FN.showError("VolumeAnalysis.loadDataVolumeAnalysis",ex);
        }
    }

    /**
     * Checks the input and sends one chart request. The field text is adopted only when it is a
     * known symbol; otherwise the field is reset to CurrentSymbol. The selection and the detail
     * panel are cleared before the early returns, so even a blocked call leaves nothing
     * highlighted.
     */
    private void loadChartVolumeAnalysis()
    {
        try
        {
            String sym = actvacc.getText().toString();
            if ((!sym.equals("")) &&  appModule.Symbols.containsKey(sym))
            {

                CurrentSymbol = sym;
            }

            actvacc.setText(CurrentSymbol);

            actvacc.dismissDropDown();
            mChart.highlightValue(null);
            lldetail.setVisibility(View.GONE);
            lldetailbg.setVisibility(View.GONE);
            if (bGetWS)
            {
                return;
            }
            if (checkAlertShowing)
            {
                return;
            }
            hideInput();

            // An empty symbol stops here with a warning and sends nothing.
            if (CurrentSymbol.matches("")) {
                AlertBox("Please enter Symbol.");
                return;
            }

            if(!isFirstTime) {
                // After the first load, the period must be filled in and no larger than the limit:
                // with a limit of "30", entering 45 shows the warning and resets the field to 30.
                // A non-numeric value throws NumberFormatException, which the outer catch handles,
                // and no request is sent.
                if (tv_previous_day.getText().toString().matches("") || (Integer.parseInt(tv_previous_day.getText().toString()) > Integer.parseInt(volumeanalysisday))) {
                    AlertBox("Previous day(s) is not valid.(Integer only between 0 - " + volumeanalysisday + ")");
                    tv_previous_day.setText(String.valueOf(volumeanalysisday));
                    return;
                }
            }
            else
            {
                isFirstTime=false;
            }
            // Turns the d/M/yyyy text into year-month-day without zero padding: "5/3/<year>"
            // becomes "<year>-3-5".
            String[] get_date = tv_bet_from.getText().toString().split("/");
            String[] get_date2 = tv_bet_to.getText().toString().split("/");

            String strFromDate = get_date[2] + "-" + get_date[1] + "-" + get_date[0];
            String strToDate = get_date2[2] + "-" + get_date2[1] + "-" + get_date2[0];
            // These flags are cleared only once a request is about to be sent, so live updates
            // pause until its reply arrives.
            GetWsComplete = false;
            bsetDataChart = false;
            bGetWS = true;
            String content = "";

            // The request fields are user|symbol|period|mode|from|to|limit. "|tf" is appended only
            // when the symbol is not in SymbolListDetail but is in SymbolListDetailAndTfex.
            if (!appModule.SymbolListDetail.containsKey(CurrentSymbol) && appModule.SymbolListDetailAndTfex.containsKey(CurrentSymbol))
            {
                content =appModule.CurrentUser.UserEfinance+"|"+actvacc.getText()+"|"+tv_previous_day.getText()+"|"+spinner.getSelectedItemId()+"|"+strFromDate+"|"+strToDate+"|"+volumeanalysisday+"|tf";
            }
            else
            {
                content =appModule.CurrentUser.UserEfinance+"|"+actvacc.getText()+"|"+tv_previous_day.getText()+"|"+spinner.getSelectedItemId()+"|"+strFromDate+"|"+strToDate+"|"+volumeanalysisday;
            }
            libWebservice lib = new libWebservice(activity);
            // An empty reply skips drawing but still clears bGetWS and sets GetWsComplete, so
            // later requests and live updates are not blocked. setDataChart catches its own
            // exceptions, so these flags are reset even when parsing fails.
            lib.volumeAnalysisChart(content, (data) -> {
                try {
                    if(!data.matches(""))
                    {
                        setDataChart(data);
                    }
                    bGetWS = false;
                    GetWsComplete = true;
                } catch (Exception ex) {
                    FN.showError("VolumeAnalysis.loadDataVolumeAnalysis.onReturnValue", ex);
                }
                return data;
            });
        }
        catch (Exception ex)
        {
            FN.showError("VolumeAnalysis.loadDataVolumeAnalysis",ex);
        }
    }

    private Map<String,BarEntry> MapStringValues = new HashMap<String,BarEntry>();
    List<String> dataLabels = new ArrayList();
    /**
     * Parses one chart reply and redraws the chart. The reply is '#'-separated: part 0 is the
     * board lot, and part 1 is a comma-separated header holding the '|'-separated price rows
     * followed by prev, last, ceiling and floor. The rows fill dataLabels and MapStringValues, the
     * totals are summed, the settings are saved, and the bar chart is rebuilt.
     */
    private void setDataChart(String refreshData)
    {
        try
        {
            String[] asplit_data = refreshData.split("#");

            // "1#,0,0,," is the reply for no data. It clears the chart only when a symbol has been
            // shown before, which the field's tag records.
            if ((asplit_data.length == 0) || refreshData.equals("1#,0,0,,"))
            {
                if (actvacc.getTag() != null)
                {
                    actvacc.setText(CurrentSymbol);
                    ll_main_index.setVisibility(View.GONE);
                    mChart.clear();
                    mChart.setNoDataText("No chart data available.");
                    actvacc.setTag(CurrentSymbol);
                }
                return;
            }
            boardLot = asplit_data[0];
            String[] h_data = asplit_data[1].split(",");

            // String.split drops trailing empty fields, so a header with empty ceiling and floor
            // yields fewer than five parts and clears the symbol field instead of drawing.
            if (h_data.length != 5)
            {
                actvacc.setText("");
                return;
            }
            if ((h_data.length == 0) ||asplit_data[1].matches("")) {
                actvacc.setText(actvacc.getTag().toString().toUpperCase());
                return;
            }
            // The tag records which symbol the chart now shows. passToFragment accepts only trades
            // for it, and createBarDataSet uses it as the data set label.
            actvacc.setTag(CurrentSymbol);
            prev = h_data[1];
            last = h_data[2];
            ceiling = h_data[3];
            floor = h_data[4];
            String[] split = h_data[0].split("\\|");
            // no price rows in the response
            if ((split.length == 0) || h_data[0].matches("")) {

                // Both collections are replaced, not cleared, so the formatter built from the
                // previous dataLabels keeps its own array.
                dataLabels = new ArrayList<String>();
                MapStringValues = new HashMap<String,BarEntry>();

                ArrayList<BarEntry> values = new ArrayList<>();

                String[] data;
                DecimalFormat df = new DecimalFormat("###,###,###,##0.00");

                double buyval = 0.0;
                double sellval = 0.0;
                double acbvsval = 0.0;

                if (!split[0].matches("")) {
                    int index = 0;
                    for (int k = 0; k < split.length; k++) {
                        try {
                            data = split[k].split(";");
                            dataLabels.add(index, df.format(Float.parseFloat(data[0])).toString());
                            // The third stack part is whatever volume is neither buy nor sell, so
                            // the three parts always add up to the row's volume.
                            float valueAC = Float.parseFloat(data[1]) - (Float.parseFloat(data[2]) + Float.parseFloat(data[3]));

                            buyval = buyval + Float.parseFloat(data[2]);
                            sellval = sellval + Float.parseFloat(data[3]);
                            acbvsval = acbvsval + valueAC;
                            values.add(new BarEntry(index, new float[]{Float.parseFloat(data[2]), Float.parseFloat(data[3]), valueAC}));
                            // The map gets its own BarEntry, separate from the one in the chart
                            // list, so passToFragment has to update both when a trade lands on an
                            // existing price.
                            MapStringValues.put(df.format(Float.parseFloat(data[0])), new BarEntry(index, new float[]{Float.parseFloat(data[2]), Float.parseFloat(data[3]), valueAC}));
                            index++;
                        } catch (Throwable tx) {
                            tx.printStackTrace();
                        }
                    }
                }
                // The tags keep the raw sums before the board lot is applied; passToFragment adds
                // each trade to them and recomputes the labels from them.
                tv_main_index.setText(actvacc.getText() + ",");
                tv_main_buy.setTag(buyval);
                tv_main_sell.setTag(sellval);
                tv_main_acc.setTag(acbvsval);

                tv_main_index2.setText(actvacc.getText() + ",");
                tv_main_buy2.setTag(buyval);
                tv_main_sell2.setTag(sellval);
                tv_main_acc2.setTag(acbvsval);

                setTotalValues(buyval, sellval, acbvsval);
                tv_main_index.setTextColor(GetSymbolColorLast(last));
                tv_main_index2.setTextColor(GetSymbolColorLast(last));
                // Only one of the two totals panels is visible: the upper one in portrait, the
                // second one in landscape.
                switch (getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        ll_main_index.setVisibility(View.VISIBLE);
                        ll_main_index2.setVisibility(View.GONE);
                        break;
                    case Configuration.ORIENTATION_LANDSCAPE:
                        ll_main_index.setVisibility(View.GONE);
                        ll_main_index2.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // Settings are saved only after a successful reply, so a rejected or empty request
                // does not overwrite them. Mode 0 saves the period; any other mode saves both date
                // tags, 0-based months included.
                FN.setPreferences(activity, "volumeanalysismode", "" + spinner.getSelectedItemId());
                if(spinner.getSelectedItemId() == 0)
                {
                    FN.setPreferences(activity, "volumeanalysispreriod", tv_previous_day.getText().toString());
                }
                else
                {
                    FN.setPreferences(activity, "volumeanalysisstart", tv_bet_from.getTag().toString());
                    FN.setPreferences(activity, "volumeanalysisend", tv_bet_to.getTag().toString());
                }

                // The renderer is given the raw header part of this reply and the five colors, so
                // it is replaced each time the chart is redrawn.
                mChart.setXAxisRenderer(new ColoredLabelXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT),asplit_data[1],listColorsCheck));
                String[] stockArr = new String[dataLabels.size()];
                stockArr = dataLabels.toArray(stockArr);

                BarDataSet set1;
                set1 = createBarDataSet(values);

                IBarDataSet[] iarset = new IBarDataSet[1];
                iarset[0] = set1;

                BarData data2 = new BarData(iarset);
                // Half-width bars leave a gap between neighbouring prices.
                data2.setBarWidth(0.50f);

                data2.setHighlightEnabled(true);

                YAxis leftAxis = mChart.getAxisLeft();
                leftAxis.setTextColor(Color.WHITE );
                leftAxis.setDrawLabels(false);
                // Both Y axes start at zero and hide their labels; the value formatter prints each
                // bar's total on top instead.
                leftAxis.setAxisMinimum(0f);
                leftAxis.setXOffset(3f);

                YAxis rightAxis = mChart.getAxisRight();
                rightAxis.setTextColor(Color.WHITE );
                rightAxis.setDrawLabels(false);
                rightAxis.setAxisMinimum(0f);
                rightAxis.setXOffset(3f);

                XAxis xAxis = mChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(Color.WHITE);
                xAxis.setTextSize(15f);
                // The formatter gets a snapshot array of the labels, so bar x index i is labelled
                // with the i-th price.
                xAxis.setValueFormatter(new MyXaxisFormatter(stockArr));
                // Granularity 1 keeps the axis from placing labels between bars, where no price
                // exists.
                xAxis.setGranularity(1f);
                xAxis.setDrawGridLines(false);
                mChart.setData(data2);
                mChart.invalidate();
                // fitScreen resets any zoom left from the previous chart.
                mChart.fitScreen();
                bsetDataChart = true;

                // With no rows, setTotalValues divides 0 by 0 in float arithmetic, which gives
                // NaN, so all six labels are rewritten with explicit zero values.
                if (mChart.getBarData() != null && mChart.getBarData().getEntryCount() == 0){
                    ll_main_index.setVisibility(View.VISIBLE);
                    tv_main_index.setText(CurrentSymbol + ",");
                    tv_main_buy.setText(getContext().getString(R.string.accbuyvalue) + " = 0" + "(" + 0.00 + "%)");
                    tv_main_sell.setText(getContext().getString(R.string.accsellvalue) + " = 0" + "(" + 0.00 + "%)");
                    tv_main_acc.setText(getContext().getString(R.string.accatovalue) + " = 0" + "(" + 0.00 + "%)");

                    tv_main_index2.setText(CurrentSymbol + ",");
                    tv_main_buy2.setText(getContext().getString(R.string.accbuyvalue) + " = 0" + "(" + 0.00+ "%)");
                    tv_main_sell2.setText(getContext().getString(R.string.accsellvalue) + " = 0" + "(" + 0.00 + "%)");
                    tv_main_acc2.setText(getContext().getString(R.string.accatovalue) + " = 0" + "(" + 0.00 + "%)");
                }
                return;
            }
            else if (h_data[0].matches("")) {
                actvacc.setText(CurrentSymbol);
                return;
            }
            else {

                // The same parsing as the branch above, used when price rows are present.
                dataLabels = new ArrayList<String>();
                MapStringValues = new HashMap<String,BarEntry>();

                ArrayList<BarEntry> values = new ArrayList<>();

                String[] data;
                // row fields: price;volume;buy;sell

                DecimalFormat df = new DecimalFormat("###,###,###,##0.00");
                double buyval = 0.0;
                double sellval = 0.0;
                double acbvsval = 0.0;
                if (!split[0].matches("")) {
                    int index = 0;
                    for (int k = 0; k < split.length; k++) {
                        try {
                            data = split[k].split(";");
                            dataLabels.add(index, df.format(Float.parseFloat(data[0])).toString());
                            // Example row "12.5;1000;600;300" gives the label "12.50" and the
                            // stack {600, 300, 100}. A row that fails to parse is skipped without
                            // advancing index, so x positions stay contiguous; a duplicate price
                            // adds a second label, but the map keeps only the later entry.
                            float valueAC = Float.parseFloat(data[1]) - (Float.parseFloat(data[2]) + Float.parseFloat(data[3]));
                            buyval = buyval + Float.parseFloat(data[2]);
                            sellval = sellval + Float.parseFloat(data[3]);
                            acbvsval = acbvsval + valueAC;
                            values.add(new BarEntry(index, new float[]{Float.parseFloat(data[2]), Float.parseFloat(data[3]), valueAC}));
                            MapStringValues.put(df.format(Float.parseFloat(data[0])), new BarEntry(index, new float[]{Float.parseFloat(data[2]), Float.parseFloat(data[3]), valueAC}));
                            index++;
                        } catch (Throwable tx) {
                            tx.printStackTrace();
                        }
                    }
                }

                tv_main_index.setText(actvacc.getText() + ",");
                tv_main_buy.setTag(buyval);
                tv_main_sell.setTag(sellval);
                tv_main_acc.setTag(acbvsval);

                tv_main_index2.setText(actvacc.getText() + ",");
                tv_main_buy2.setTag(buyval);
                tv_main_sell2.setTag(sellval);
                tv_main_acc2.setTag(acbvsval);

                setTotalValues(buyval, sellval, acbvsval);

                tv_main_index.setTextColor(GetSymbolColorLast(last));
                tv_main_index2.setTextColor(GetSymbolColorLast(last));

                switch (getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        ll_main_index.setVisibility(View.VISIBLE);
                        ll_main_index2.setVisibility(View.GONE);
                        break;
                    case Configuration.ORIENTATION_LANDSCAPE:
                        ll_main_index.setVisibility(View.GONE);
                        ll_main_index2.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                FN.setPreferences(activity, "volumeanalysismode", "" + spinner.getSelectedItemId());
                if(spinner.getSelectedItemId() == 0)
                {
                    FN.setPreferences(activity, "volumeanalysispreriod", tv_previous_day.getText().toString());
                }
                else
                {
                    FN.setPreferences(activity, "volumeanalysisstart", tv_bet_from.getTag().toString());
                    FN.setPreferences(activity, "volumeanalysisend", tv_bet_to.getTag().toString());
                }

                mChart.setXAxisRenderer(new ColoredLabelXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT),asplit_data[1],listColorsCheck));
                String[] stockArr = new String[dataLabels.size()];
                stockArr = dataLabels.toArray(stockArr);

                BarDataSet set1;
                set1 = createBarDataSet(values);

                IBarDataSet[] iarset = new IBarDataSet[1];
                iarset[0] = set1;

                BarData data2 = new BarData(iarset);
                data2.setBarWidth(0.50f);

                data2.setHighlightEnabled(true);

                YAxis leftAxis = mChart.getAxisLeft();
                leftAxis.setTextColor(Color.WHITE );
                leftAxis.setDrawLabels(false);
                leftAxis.setAxisMinimum(0f);
                leftAxis.setXOffset(3f);

                YAxis rightAxis = mChart.getAxisRight();
                rightAxis.setTextColor(Color.WHITE );
                rightAxis.setDrawLabels(false);
                rightAxis.setAxisMinimum(0f);
                rightAxis.setXOffset(3f);

                XAxis xAxis = mChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(Color.WHITE);
                xAxis.setTextSize(15f);
                xAxis.setValueFormatter(new MyXaxisFormatter(stockArr));
                xAxis.setGranularity(1f);
                xAxis.setDrawGridLines(false);
                mChart.setData(data2);
                mChart.invalidate();
                mChart.fitScreen();
                bsetDataChart = true;
            }


        }
        catch (Exception ex)
        {
            FN.showError("VolumeAnalysis.setDataChart",ex);
        }

    }

    /**
     * Writes both totals panels. Each value is the sum × boardLot, and each share is that sum over
     * buy + sell + remainder, computed in float. With 600, 300 and 100 and a board lot of 100:
     * 60,000(60.00%), 30,000(30.00%), 10,000(10.00%). A boardLot that is not an integer throws,
     * and the exception goes to the caller.
     */
    private void setTotalValues(double buyval,double sellval,double acbvsval)
    {
        DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");
        DecimalFormat df2 = new DecimalFormat("###,###,###,##0.00");

        tv_main_buy.setText(getContext().getString(R.string.accbuyvalue) + " = " + mFormat.format(buyval * Integer.parseInt(boardLot)) + "(" + df2.format(((float)buyval/(float)(buyval+sellval+acbvsval)) * 100) + "%)");
        tv_main_sell.setText(getContext().getString(R.string.accsellvalue) + " = " + mFormat.format(sellval * Integer.parseInt(boardLot)) + "(" + df2.format(((float)sellval/(float)(buyval+sellval+acbvsval)) * 100) + "%)");
        tv_main_acc.setText(getContext().getString(R.string.accatovalue) + " = " + mFormat.format(acbvsval * Integer.parseInt(boardLot)) + "(" + df2.format(((float)acbvsval/(float)(buyval+sellval+acbvsval)) * 100) + "%)");

        tv_main_buy2.setText(getContext().getString(R.string.accbuyvalue) + " = " + mFormat.format(buyval * Integer.parseInt(boardLot)) + "(" + df2.format(((float)buyval/(float)(buyval+sellval+acbvsval)) * 100) + "%)");
        tv_main_sell2.setText(getContext().getString(R.string.accsellvalue) + " = " + mFormat.format(sellval * Integer.parseInt(boardLot)) + "(" + df2.format(((float)sellval/(float)(buyval+sellval+acbvsval)) * 100) + "%)");
        tv_main_acc2.setText(getContext().getString(R.string.accatovalue) + " = " + mFormat.format(acbvsval * Integer.parseInt(boardLot)) + "(" + df2.format(((float)acbvsval/(float)(buyval+sellval+acbvsval)) * 100) + "%)");
    }
    public void hideInput(){
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if(activity.getCurrentFocus() != null)
        {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Switches between the two input layouts; the day-limit note under the date range is shown
     * only in Between mode. Changing the mode loads nothing by itself.
     */
    public AdapterView.OnItemSelectedListener setSpinnerSelected(){
        return   new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                if (selectedItemPosition == 0) {
                    previousModeLayout.setVisibility(View.VISIBLE);
                    betweenModeLayout.setVisibility(View.GONE);
                    tv_label_day.setVisibility(View.GONE);
                } else {
                    previousModeLayout.setVisibility(View.GONE);
                    betweenModeLayout.setVisibility(View.VISIBLE);
                    tv_label_day.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        };
    }

    @Override
    public void receiveMessage(BaseProtocol protocol) {
        passToFragment(protocol.OriginalMessage);
    }

    /**
     * Applies one live trade to the chart. It runs only after the first chart reply, and only for
     * messages that start with "LE,". The part after the first comma is split on ';': field 0 is
     * the symbol, 1 the price, 5 the volume and 18 the side. The totals are updated to match.
     */
    public void passToFragment(String ContentData)
    {
            if (!GetWsComplete)
            {
                return;
            }
            if(ContentData == null || ContentData.equals(""))
                return;

            if (ContentData.indexOf("LE,") != 0) {
                return;
            }

            int start = 0;

            DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.00");
            String[] sr = ContentData.split("\\,");

            String[] recordItem = sr[1].split("\\;");
            // matches() treats the tag as a regular expression that must cover the whole symbol,
            // and a missing tag means nothing has been drawn yet.
            if(actvacc.getTag() == null || !recordItem[0].matches(actvacc.getTag().toString())) {
                return;
            }


            // The trade is applied to the chart on screen without a reload.
            bsetDataChart = false;

                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                        String[] get_date2 = tv_bet_to.getTag().toString().split("/");
                        // in range mode, only live-update when the range ends today
                        if(spinner.getSelectedItemId() != 0) {
                            try {
                                // The end tag holds a 0-based month, so one is added before
                                // parsing. Today is formatted and parsed again to drop the time of
                                // day, so only the dates are compared.
                                Date date1 = formatter.parse(get_date2[0] + "/" + (Integer.parseInt(get_date2[1]) + 1) + "/" + get_date2[2]);
                                Date date2 = new Date();
                                if (formatter.parse(new SimpleDateFormat("dd/MM/yyyy").format(date2)).compareTo(date1) != 0) {
                                    bsetDataChart = true;
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                // No chart has been drawn yet, so there is nothing to patch.
                if (mChart.getBarData() == null)
                {
                    bsetDataChart = true;
                    return;
                }
                IBarDataSet set  = mChart.getBarData().getDataSetByIndex(0);
                // The key is formatted with the same grouping and two decimals as setDataChart, so
                // trade price "12.5" finds the entry stored under "12.50".
                BarEntry valEnt  = MapStringValues.get(mFormat.format(Float.parseFloat(recordItem[1])));
                int buy = 0;
                int sell = 0;

                if (valEnt != null) {
                    // price already on the chart; field 18 is the trade side (B/S)
                    BarEntry setEntry = set.getEntryForIndex((int) valEnt.getX());
                    float[] valuesSet = setEntry.getYVals();

                    // A sell is added to part 1 and a buy to part 0; any other side goes only to
                    // the remainder, since buy and sell stay zero. For {600, 300, 100}, an S trade
                    // of 50 gives {600, 350, 100}, and a trade with another side gives {600, 300,
                    // 150}.
                    if (recordItem[18].matches("S"))
                    {
                        valuesSet[1] = valuesSet[1] + Integer.parseInt(recordItem[5]);
                        sell = Integer.parseInt(recordItem[5]);
                    }
                    else if (recordItem[18].matches("B")) {
                        valuesSet[0] = valuesSet[0] + Integer.parseInt(recordItem[5]);
                        buy = Integer.parseInt(recordItem[5]);
                    }
                    valuesSet[2] = valuesSet[2] + (Integer.parseInt(recordItem[5]) - buy - sell);
                    // The same array is set on the chart entry and the map entry, so the detail
                    // panel and the bar show the same numbers.
                    setEntry.setVals(valuesSet);
                    valEnt.setVals(valuesSet);

                    MapStringValues.put(mFormat.format(Float.parseFloat(recordItem[1])), valEnt);

                }
                else
                {
                    boolean check = false;
                    boolean adddata = false;
                    float[] valuesSet;

                    // rebuild the entries in price order with the new price inserted
                    Map<String, BarEntry> mtemp = new HashMap<>();
                    dataLabels = new ArrayList<String>();
                    // Keys are ordered by numeric value with commas removed, so "1,000.00" sorts
                    // after "999.00", which a plain string order would not do.
                    Map<String, BarEntry> mapValueSorted = new TreeMap<String, BarEntry>((k1, k2) -> Float.compare(Float.parseFloat(k1.replace(",", "")), Float.parseFloat(k2.replace(",", ""))));
                    mapValueSorted.putAll(MapStringValues);
                    // The chart's data set is emptied and refilled in price order from the sorted
                    // map, with the new price added once.
                    set.clear();

                    for (Map.Entry<String, BarEntry> a : mapValueSorted.entrySet()) {
                        String key = a.getKey();
                        BarEntry valEnt2 = a.getValue();

                        // The new price goes in just before the first larger price, and every
                        // later entry moves one x position to the right. With 10.00, 10.50, 11.00
                        // and a trade at 10.25, the x positions become 10.00→0, 10.25→1, 10.50→2,
                        // 11.00→3.
                        if (Float.parseFloat(recordItem[1]) < Float.parseFloat(key.replace(",", "")))
                        {
                            if (!adddata)
                            {
                                if (recordItem[18].matches("S"))
                                {
                                    sell = Integer.parseInt(recordItem[5]);
                                }
                                else if (recordItem[18].matches("B")) {
                                    buy = Integer.parseInt(recordItem[5]);
                                }
                                valuesSet = new float[]{buy, sell,(Integer.parseInt(recordItem[5]) - buy - sell)};
                                mtemp.put(mFormat.format(Float.parseFloat(recordItem[1])),new BarEntry(start,valuesSet));
                                dataLabels.add(start, mFormat.format(Float.parseFloat(recordItem[1])).toString());
                                valEnt  = new BarEntry(start,valuesSet);
                                set.addEntry(valEnt);
                                adddata = true;
                                // The extra increment here, together with the one at the end of
                                // each pass, moves the current entry one position past the
                                // inserted bar.
                                start = start+1;

                            }
                            check = true;
                            valEnt2.setX(start);
                            mtemp.put(key,valEnt2);
                            set.addEntry(valEnt2);
                            dataLabels.add(start, key);
                        }
                        else
                        {
                            mtemp.put(key,valEnt2);
                            set.addEntry(valEnt2);
                            dataLabels.add(start, key);
                        }
                        start = start +1;
                    }

                    // No existing price is larger, so the new price is appended as the last bar at
                    // position start.
                    if(!check)
                    {
                        if (recordItem[18].matches("S"))
                        {
                            sell = Integer.parseInt(recordItem[5]);
                        }
                        else if (recordItem[18].matches("B")) {
                            buy = Integer.parseInt(recordItem[5]);
                        }

                        valuesSet = new float[]{buy, sell,(Integer.parseInt(recordItem[5]) - buy - sell)};
                        mtemp.put(mFormat.format(Float.parseFloat(recordItem[1])), new BarEntry(start, valuesSet));
                        dataLabels.add(start, mFormat.format(Float.parseFloat(recordItem[1])));
                        valEnt  = new BarEntry(start,valuesSet);
                        set.addEntry(valEnt);
                    }


                    // The rebuilt map replaces the old one, so later lookups use the shifted x
                    // positions.
                    MapStringValues = mtemp;

                        XAxis xAxis  = mChart.getXAxis();
                        String[] stockArr = new String[dataLabels.size()];
                        stockArr = dataLabels.toArray(stockArr);
                        // A fresh formatter is needed because the old one holds the label array
                        // from before the insertion.
                        xAxis.setValueFormatter(new MyXaxisFormatter(stockArr));

                }

                // The new last price is used by the axis formatter's brackets and by the colors on
                // the next draw.
                last = recordItem[1];
                // The open detail panel is refreshed only when it shows the traded price; its
                // price tag has grouping commas, which are removed before comparing.
                if (lldetail.getVisibility() == View.VISIBLE) {
                    if(Float.parseFloat(tv_symbolprice.getTag().toString().replace(",", "")) == Float.parseFloat(recordItem[1]))
                    {
                        setLabelHighlight(valEnt);
                    }
                }


                DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");

                tv_symbollast.setText(tv_main_index.getText() + " , Last = "+ df.format(Float.parseFloat(last)));
                // The raw totals in the tags grow by this trade, split into buy, sell and
                // remainder in the same way as the bar.
                tv_main_buy.setTag(Float.parseFloat(tv_main_buy.getTag().toString())+buy);
                tv_main_sell.setTag(Float.parseFloat(tv_main_sell.getTag().toString())+sell);
                tv_main_acc.setTag(Float.parseFloat(tv_main_acc.getTag().toString())+ (Float.parseFloat(recordItem[5])-buy-sell));

                tv_main_buy2.setTag(Float.parseFloat(tv_main_buy.getTag().toString())+buy);
                tv_main_sell2.setTag(Float.parseFloat(tv_main_sell.getTag().toString())+sell);
                tv_main_acc2.setTag(Float.parseFloat(tv_main_acc.getTag().toString())+ (Float.parseFloat(recordItem[5])-buy-sell));



                // The percentage labels are recomputed from the updated tag sums, not from the
                // chart entries.
                setTotalValues(Float.parseFloat(tv_main_buy.getTag().toString()), Float.parseFloat(tv_main_sell.getTag().toString()), Float.parseFloat(tv_main_acc.getTag().toString()));

                // The entries were changed in place or added, so the chart must recompute its
                // bounds before it is redrawn.
                mChart.notifyDataSetChanged();
                mChart.invalidate();

                bsetDataChart = true;

    }

    /**
     * Builds the single stacked data set. Colors and stack labels follow the part order in each
     * entry: buy, sell, remainder. The label comes from the field's tag, so the tag must be set
     * before this is called, as setDataChart does.
     */
    private BarDataSet createBarDataSet(ArrayList<BarEntry> values)
    {
        BarDataSet set1 = new BarDataSet(values, actvacc.getTag().toString());

        // The value formatter is given the same entry list, so it can look up each bar's full sum
        // by x index.
        set1.setValueFormatter(new MyBarValueFormatter(values));
        set1.setValueTextSize(15f);
        set1.setValueTextColor(Color.WHITE);

        // A highlight alpha of 1 out of 255 leaves the selected bar almost unchanged; the marker
        // and the detail panel show the selection instead.
        set1.setHighLightAlpha(1);

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColors(
                ContextCompat.getColor(getContext(),R.color.Chart_volume_analysis_O) ,
                ContextCompat.getColor(getContext(),R.color.Chart_volume_analysis_P),
                ContextCompat.getColor(getContext(),R.color.Chart_volume_analysis_G));
        set1.setStackLabels(new String[]{ getResources().getString(R.string.accbuyvalue), getResources().getString(R.string.accsellvalue), getResources().getString(R.string.accatovalue)  });
        return set1;
    }

    /**
     * Shows a warning with one OK button. checkAlertShowing is set before the dialog is shown and
     * is cleared only in that button's handler.
     */
    private void  AlertBox(String text) {
        AlertDialog builder1 = new AlertDialog.Builder(activity).create();
        builder1.setTitle("Warning");
        builder1.setMessage(text);
        checkAlertShowing =true;
        builder1.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                checkAlertShowing = false;
                dialog.dismiss();
            }
        });
        builder1.show();
    }
    /**
     * Turns each x index into its price label with two decimals. The label equal to the last
     * traded price is shown in brackets: with last "12.5", index 3 holding "12.50" is drawn as
     * "[12.50]". An index past the end of the labels is formatted as the raw number.
     */
    public class MyXaxisFormatter implements IAxisValueFormatter {

        private String[] mLabels;
        public MyXaxisFormatter(String[] labels) {
            mLabels = labels;
        }
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            DecimalFormat df = new DecimalFormat("###,###,###,##0.00");
            if(mLabels.length > value) {
                // the last traded price is shown in brackets
                if (Float.parseFloat(mLabels[(int) value].replace(",", "")) ==  Float.parseFloat(last) )
                {
                    return "[" +df.format(Double.parseDouble(mLabels[(int) value].replace(",","")))+ "]" ;
                }
                else
                {
                    return df.format(Double.parseDouble(mLabels[(int) value].replace(",","")));
                }
            }
            else
            {
                return df.format(value).toString();
            }

        }
    }


    /**
     * Picks a color by comparing a price with the reply header, in this order: ceiling, floor,
     * above prev, equal to prev, otherwise below. With prev 10, ceiling 13 and floor 7: 13 gives
     * cyan, 7 purple, 10.5 green, 10 yellow and 9 red.
     */
    private Integer GetSymbolColorLast(String LastData)
    {
        if (Float.parseFloat(LastData) == Float.parseFloat(ceiling))
        {
            return FN.getColor(getContext(), R.color.main_cyan);
        }
        else if (Float.parseFloat(LastData) == Float.parseFloat(floor))
        {
            return FN.getColor(getContext(), R.color.main_purple);
        }
        else if (Float.parseFloat(LastData) > Float.parseFloat(prev))
        {
            return FN.getColor(getContext(), R.color.main_green);
        }
        else if (Float.parseFloat(LastData) == Float.parseFloat(prev))
        {
            return FN.getColor(getContext(), R.color.main_yellow);
        }
        return FN.getColor(getContext(), R.color.main_red);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Resources r = getResources();
        int px = 0;
        int px2 = 0;
        ViewGroup.MarginLayoutParams mlp;
        if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                switch (newConfig.orientation) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        if (ib_start_cal != null)
                        {
                            ib_start_cal.setVisibility(View.VISIBLE);
                        }
                        if (ib_end_cal != null)
                        {
                            ib_end_cal.setVisibility(View.VISIBLE);
                        }
                        if (tv_bet_from != null)
                        {
                            tv_bet_from.setVisibility(View.GONE);
                        }
                        if (tv_bet_to != null)
                        {
                            tv_bet_to.setVisibility(View.GONE);
                        }
                        if (ll_main_index != null)
                        {
                            ll_main_index.setVisibility(View.VISIBLE);
                        }
                        if (ll_main_index2 != null)
                        {
                            ll_main_index2.setVisibility(View.GONE);
                        }

                        // applyDimension turns dp into pixels for the current density, so the
                        // margins cover the same physical size on every screen.
                        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, r.getDisplayMetrics());
                        px2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 87, r.getDisplayMetrics());

                        if (lldetail != null)
                        {
                            mlp =(ViewGroup.MarginLayoutParams) lldetail.getLayoutParams();
                            mlp.topMargin = px;
                            lldetail.setLayoutParams(mlp);
                        }

                        if (lldetailbg != null)
                        {
                            mlp =(ViewGroup.MarginLayoutParams) lldetailbg.getLayoutParams();
                            mlp.topMargin = px2;
                            lldetailbg.setLayoutParams(mlp);
                        }

                        break;

                    case Configuration.ORIENTATION_LANDSCAPE:
                        if (tv_bet_to != null)
                        {
                            tv_bet_to.setVisibility(View.VISIBLE);
                        }
                        if (tv_bet_from != null)
                        {
                            tv_bet_from.setVisibility(View.VISIBLE);
                        }

                         if (ib_start_cal != null)
                        {
                            ib_start_cal.setVisibility(View.GONE);
                        }
                        if (ib_end_cal != null)
                        {
                            ib_end_cal.setVisibility(View.GONE);
                        }

                        if (ll_main_index != null)
                        {
                            ll_main_index.setVisibility(View.GONE);
                        }
                        if (ll_main_index2 != null)
                        {
                            ll_main_index2.setVisibility(View.VISIBLE);
                        }
                        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, r.getDisplayMetrics());
                        px2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, r.getDisplayMetrics());
                        if (lldetail != null)
                        {
                            mlp =(ViewGroup.MarginLayoutParams) lldetail.getLayoutParams();
                            mlp.topMargin = px;
                            lldetail.setLayoutParams(mlp);
                        }

                        if (lldetailbg != null)
                        {
                            mlp =(ViewGroup.MarginLayoutParams) lldetailbg.getLayoutParams();
                            mlp.topMargin = px2;
                            lldetailbg.setLayoutParams(mlp);
                        }
                        break;
                    default:
                        break;
                }

        }

    }

    /**
     * The chart asks for a label once per stack part. The formatter adds the parts of one bar
     * until the running total equals that bar's positive sum, then prints that total × boardLot;
     * every other part gets an empty label, so only one number is drawn per bar.
     */
    public class MyBarValueFormatter implements  IValueFormatter
    {

        private DecimalFormat mFormat;
        /**
         * Holds the list of entries the data set was built from, looked up by x index to get each
         * bar's full sum.
         */
        ArrayList arrData = new ArrayList();
        int toggle = 0;
        float totalVal = 0f;
        int xValue = 0;
        public MyBarValueFormatter(ArrayList dataPoints) {
            mFormat = new DecimalFormat("###,###,###,##0");
            arrData = dataPoints;

        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            BarEntry ve = (BarEntry) arrData.get((int) entry.getX());
            // accumulate the stack values of one bar and label only its top
            if (xValue != (int) entry.getX())
            {
                totalVal = 0;
                xValue = (int) entry.getX();
            }
            totalVal =  totalVal + value;

            float entryTotalVal = ve.getPositiveSum();
            // For {600, 300, 100} with boardLot 100 the running totals are 600, 900 and 1000,
            // which gives "", "" and then "100,000". The total is then reset, so the next bar
            // starts from zero even if it has the same x.
            if (entryTotalVal == totalVal) {
                String str =mFormat.format(totalVal * Integer.parseInt(boardLot));
                totalVal = 0;
                return str;
            }
            else
            {
                return  "";
            }
        }

    }

    /**
     * The marker drawn over a selected bar; it shows only the text "Selected", while the numbers
     * go to the detail panel.
     */
    public class PopupMarkerView extends MarkerView{

        private MPPointF mOffset;
        /**
         * Field initializers run after the super constructor has inflated the marker layout, so
         * tvContent can be found here.
         */
        private TextView tvContent = (TextView) findViewById(R.id.tvContent);
        public PopupMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            tvContent.setText("Selected");
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // The offset is computed on first use and kept, because width and height are only
            // known once the marker has been measured; smaller screens lift it 55 px above the bar
            // and larger ones 35 px.
            if (mOffset == null) {
                // center the marker horizontally above the entry
                if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    mOffset = new MPPointF(-(getWidth() / 2), -getHeight() - 55);
                }
                else
                {
                    mOffset = new MPPointF(-(getWidth() / 2), -getHeight() - 35);
                }
            }
            return mOffset;
        }
    }
}
