/*
 * Shows a ranked table of symbols returned by a filtered web-service query, keeps it updated from
 * streamed quote messages, and lets the user step through a list of trading days. The constructor
 * wires a filter form (in a dialog or inline, chosen by screen size and aspect ratio),
 * column-toggle handlers and day buttons, then calls getWebserviceDay, whose callback fills
 * arrCurrentDay and calls getWebservice. getWebservice validates and saves the filter values,
 * sends them with the selected day, parses the reply into LEData entries in MapStringValues, and
 * has setDataChart build one TableRow per entry. receiveMessage hands raw messages to
 * passToFragment, which on the UI thread re-applies the filters to a quote, re-sorts with
 * LEDataComparator and redraws the table. bGetWS, startfirst and checkAlertShowing decide when a
 * request may start.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Realtime view whose rows live in two parallel lists: MapStringValues holds the LEData entries in
 * display order, and ItemArrayListSymbol35 holds their symbols in the same order. Live updates
 * depend on the two staying aligned, because an index found in one is used to remove from the
 * other.
 */
public class StockCompareAVG5View extends IRealtimeView  {
    /**
     * Operator text of the selected spinner item, ">=" for position 0 and "<=" otherwise;
     * getWebservice reads the spinner directly when it builds the request.
     */
    private String mode = ">=";
    /**
     * True while the warning dialog from AlertBox is open; getWebservice and getWebserviceDay do
     * nothing while it is set, so only one warning can stack up.
     */
    private boolean checkAlertShowing = false;
    /**
     * False until the first getWebservice call or the day-list callback; that first direct call
     * only sets it and sends nothing.
     */
    private boolean startfirst = false;
    /**
     * Cleared when a request starts and set when its reply arrives; receiveMessage lets messages
     * through when this or canReceive is true.
     */
    private boolean GetWsComplete = false;
    /**
     * Position in arrCurrentDay of the day on screen. 0 is labelled "Trading Day" and gets full
     * live updates; higher values show the date string and get only colour and volume refreshes.
     */
    private int idxdateSelect = 0;
    /**
     * Day string sent as the first request field; it is also the key of both per-date maps.
     */
    private String dateSelect;
    /**
     * Day strings from the day-list service, split on ';'; the prev button can move up to index
     * length - 1.
     */
    private String[] arrCurrentDay;

    /**
     * Raw list of LEData; passToFragment casts it to ArrayList<LEData> before iterating or
     * sorting.
     */
    private ArrayList MapStringValues = new ArrayList();

    /**
     * Symbols in the same order as MapStringValues. Live updates check it to decide whether a
     * quote belongs to a row on screen, and trim it back to 35 entries.
     */
    private ArrayList<String> ItemArrayListSymbol35 = new ArrayList<>();
    /**
     * Day string mapped to the TableRows built for that day by setDataChart; passToFragment
     * searches these rows to refresh one symbol's colours and volume.
     */
    private Map<String, ArrayList> MapListDatePrev = new HashMap<String, ArrayList>();
    /**
     * Day string mapped to the entry list from the first reply for that day; later replies for the
     * same day do not replace it.
     */
    private Map<String, ArrayList> MapListDatePrevData = new HashMap<String, ArrayList>();
    /**
     * Set while a web-service request is pending and cleared in its callback, so only one of
     * getWebservice or getWebserviceDay runs at a time.
     */
    private boolean bGetWS;
    /**
     * Indeterminate progress dialog shown by setDataChart while it builds rows.
     */
    private ProgressDialog dialog;
    private String textTitle;
    private String textMsg;
    private RelativeLayout btn_filter;
    private LinearLayout cmpr_icon;
    /**
     * Tracks the cmpr_icon toggle: true after columns 6 and 7 were swapped in for 3 and 4.
     */
    boolean status_icon = false;
    private LinearLayout ll_hor_main_menu;
    TableLayout tableA,tableB,tableC,tableD;
    ScrollView scrollViewC,scrollViewD;
    HorizontalScrollView horizontalScrollViewB,horizontalScrollViewD;
    private Dialog dialogFilter;
    private LayoutInflater li;
    private AutoCompleteTextView ap_avgvol5, ap_pcmpr, ap_buyvol, ap_sellvol, ap_pchg;
    private HorizontalScrollView horisv;
    private Spinner spinner;
    Activity activity;
    int screenSize;
    private TextView timestamp;
    private TextView tv_trading_day;
    private ImageButton ib_next,ib_prev;
    private TableLayout tableLayoutList;
    private LinearLayout ll_filter,ll_item_header_cmpr;
    /**
     * Web-service client; both requests go through its returnValue with a listener that gets the
     * reply string.
     */
    libWebservice ws;
    /**
     * Static flag set whenever the OK button in the filter dialog is pressed; nothing in this
     * class reads it.
     */
    public static boolean isFilterChanged = false;

    /**
     * One row of the ranking. Volumes are stored in the service's units and multiplied by boardlot
     * for display, e.g. avgvol5 1,200 with boardlot 100 is shown as "120,000".
     */
    public class LEData {
        public String symbol="";
        public Double last=0.0;
        public Double prev=0.0;
        public Double chg=0.0;
        public Double pchg=0.0;
        public Double floor=0.0;
        public Double ceiling=0.0;
        public Double avgvol5=0.0;
        public Double currentvol=0.0;
        public Double pcmpr=0.0;
        public Double tradevol=0.0;
        public Double ipo=0.0;
        /**
         * Multiplier for every displayed volume column; a 0 here shows those columns as "0".
         */
        public Double boardlot=0.0;
        /**
         * The table row built for this entry by setDataChart; live updates rewrite its cells in
         * place instead of inflating a new row.
         */
        public TableRow tr=null;
    }
    /**
     * Orders entries by pcmpr from highest to lowest, and by symbol ascending when pcmpr is equal.
     */
    public class LEDataComparator implements Comparator<LEData> {
        public int compare(LEData mapping1,LEData mapping2) {
            // Example: A(pcmpr 5.0) and B(pcmpr 5.0) compare by symbol, so A comes first; C(7.0)
            // and A(5.0) give C first because mapping2 is compared against mapping1.
            if (mapping2.pcmpr.compareTo(mapping1.pcmpr)==0)
                return mapping1.symbol.compareTo(mapping2.symbol);
            return mapping2.pcmpr.compareTo(mapping1.pcmpr);
        }
    }


    /**
     * Builds the whole screen in a fixed order: inflate the layout, find views, pick dialog or
     * inline filter fields by screen size, attach key and click listeners, load saved filter
     * values, and only then call getWebserviceDay. Any exception stops the remaining setup and is
     * reported through FN.showError.
     */
    public StockCompareAVG5View(Activity activity) {
        super(activity);
         try {
                FN.showDebug("StockCompareAVG5View.onCreateView","onCreateView");
                this.rootView = inflate(activity, R.layout.fragment_cmpr,this);
                this.activity = activity;
                ((ImageView) rootView.findViewById(R.id.backpage_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The back target depends on appModule.StockDashboardPage: "market"
                            // returns to the previous page and selects the dashboard menu item;
                            // any other value opens the "more" stock page.
                            if (MainStockFragment.Instance != null) {
                                if (appModule.StockDashboardPage.equalsIgnoreCase("market")) {
                                    MainStockFragment.Instance.openPrevPage(true);
                                    MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_dashboard);
                                }
                                else{
                                    MainStockFragment.Instance.openStockPage("more", true);
                                }
                            }
                        } catch (Exception ex) {
                            FN.showError("StockCompareAVG5View.backpage_btn.onClick", ex);
                        }
                    }
                });

                li = LayoutInflater.from(this.activity);
                // Masking screenLayout with SCREENLAYOUT_SIZE_MASK gives the Android size bucket:
                // 1 small, 2 normal, 3 large, 4 xlarge. The switch below and several click
                // handlers branch on this number.
                this.screenSize = rootView.getResources().getConfiguration().screenLayout &
                                                              Configuration.SCREENLAYOUT_SIZE_MASK;
                GetWsComplete = false;
                bGetWS = false;

                // Made cancelable but not by touching outside, so a back press can close it while
                // rows are being built.
                dialog = new ProgressDialog(getContext());
                textTitle = "Please wait.";
                textMsg = "Loading Data...";
                dialog.setTitle(textTitle);
                dialog.setMessage(textMsg);
                dialog.setIndeterminate(true);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);

                // The two comparison operators offered by the spinner; their order gives the
                // spinner positions 0 and 1 that the live filter in passToFragment checks.
                ArrayList list = new ArrayList();
                Button button = (Button) rootView.findViewById(R.id.btn_pre_go2);
                list.add(">=");
                list.add("<=");
                tableLayoutList = (TableLayout) rootView.findViewById(R.id.tableLayoutList);
                tv_trading_day = (TextView) rootView.findViewById(R.id.tv_trading_day);
                ll_item_header_cmpr = (LinearLayout) rootView.findViewById(R.id.item_header_cmpr);
                timestamp = (TextView) rootView.findViewById(R.id.timestamp);
                btn_filter = rootView.findViewById(R.id.btn_filter);
                cmpr_icon = rootView.findViewById(R.id.cmpr_icon);
                dialogFilter = new Dialog(getContext());
                dialogFilter.setContentView(R.layout.custom_filter);
                dialogFilter.setTitle("Filter");
                dialogFilter.setCancelable(true);
                dialogFilter.setCanceledOnTouchOutside(false);
                ws = new libWebservice(this.activity);
                // Shows the time the view was built; it is set once here and not updated by later
                // requests.
                String currentDateTimeString = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                timestamp.setText(currentDateTimeString);

                // Columns 5 and 8 start hidden on every screen size; the header child and the
                // table column are always changed together so header and body line up.
                ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                tableLayoutList.setColumnCollapsed(5, true);
                ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                tableLayoutList.setColumnCollapsed(8, true);

                // Decides where the filter fields live. The default branch (small, normal and
                // undefined sizes) and size 3 read them from the filter dialog; size 4 uses the
                // dialog or the inline row depending on aspect ratio.
                switch (this.screenSize) {
                    // Only this branch enables cmpr_icon and logs a Firebase event when the filter
                    // dialog is confirmed.
                    default:
                        spinner = (Spinner) dialogFilter.findViewById(R.id.spinner_cmpr);
                        ll_hor_main_menu = (LinearLayout) dialogFilter.findViewById(R.id.ll_hor_main_menu);
                        ap_avgvol5 = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_avgvol5);
                        ap_pcmpr = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_pcmpr);
                        ap_buyvol = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_buyvol);
                        ap_sellvol = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_sellvol);
                        ap_pchg = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_pchg);
                        cmpr_icon.setEnabled(true);
                        // The OK and Cancel listeners are attached again on every open of the
                        // dialog; setting a listener replaces the previous one, so each button
                        // still runs one handler.
                        btn_filter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((LinearLayout) dialogFilter.findViewById(R.id.dialogButtonok)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Sends the request before closing the dialog;
                                        // getWebservice copies the field texts into their tags, so
                                        // the new values are what live filtering compares against
                                        // afterwards.
                                        getWebservice();
                                        dialogFilter.dismiss();
                                        isFilterChanged = true;
                                        Bundle params_filter = new Bundle();
                                        appModule.mFirebaseAnalytics.logEvent("S_M_CAVGv5_CONDI", params_filter);
                                    }
                                });
                                ((LinearLayout) dialogFilter.findViewById(R.id.dialogButtoncancel)).setOnClickListener(new View.OnClickListener() {

                                    @Override

                                    public void onClick(View view) {

                                        dialogFilter.dismiss();

                                    }

                                });
                                dialogFilter.show();
                            }
                        });
                        break;
                    // Large screens use the same dialog fields as the default branch but leave
                    // cmpr_icon disabled and log no analytics event.
                    case 3:
                        spinner = (Spinner) dialogFilter.findViewById(R.id.spinner_cmpr);
                        ll_hor_main_menu = (LinearLayout) dialogFilter.findViewById(R.id.ll_hor_main_menu);
                        ap_avgvol5 = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_avgvol5);
                        ap_pcmpr = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_pcmpr);
                        ap_buyvol = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_buyvol);
                        ap_sellvol = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_sellvol);
                        ap_pchg = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_pchg);
                        cmpr_icon.setEnabled(false);
                        btn_filter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((LinearLayout) dialogFilter.findViewById(R.id.dialogButtonok)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getWebservice();
                                        dialogFilter.dismiss();
                                        isFilterChanged = true;
                                    }
                                });
                                ((LinearLayout) dialogFilter.findViewById(R.id.dialogButtoncancel)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogFilter.dismiss();
                                    }
                                });
                                dialogFilter.show();
                            }
                        });
                        break;
                    // Extra-large screens start with the inline menu visible; the ratio test below
                    // may hide it again and fall back to the dialog.
                    case 4:
                        ll_filter = (LinearLayout) rootView.findViewById(R.id.ll_filter);
                        ll_hor_main_menu = (LinearLayout) rootView.findViewById(R.id.ll_hor_main_menu);
                        ll_hor_main_menu.setVisibility(View.VISIBLE);
                        cmpr_icon.setEnabled(false);
                        //Make condition spinner menu for device
                        DisplayMetrics metrics = new DisplayMetrics();
                        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        int screenWidth = metrics.widthPixels;
                        int screenHeight = metrics.heightPixels;
                        // Despite its name, screenInches holds width divided by height in pixels,
                        // not a size in inches.
                        float screenInches = (float) screenWidth / (float) screenHeight;
                        // Example: 2048 x 1536 gives 1.33, below 1.6, so the filter moves into the
                        // dialog; 2560 x 1600 gives exactly 1.6 and keeps the inline fields.
                        if (screenInches < 1.6) {
                            ll_hor_main_menu.setVisibility(View.GONE);
                            ll_filter.setVisibility(View.VISIBLE);
                            spinner = (Spinner) dialogFilter.findViewById(R.id.spinner_cmpr);
                            ll_hor_main_menu = (LinearLayout) dialogFilter.findViewById(R.id.ll_hor_main_menu);
                            ap_avgvol5 = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_avgvol5);
                            ap_pcmpr = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_pcmpr);
                            ap_buyvol = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_buyvol);
                            ap_sellvol = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_sellvol);
                            ap_pchg = (AutoCompleteTextView) dialogFilter.findViewById(R.id.ap_pchg);

                            btn_filter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    ((LinearLayout) dialogFilter.findViewById(R.id.dialogButtonok)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            getWebservice();
                                            dialogFilter.dismiss();
                                            isFilterChanged = true;
                                        }
                                    });
                                    ((LinearLayout) dialogFilter.findViewById(R.id.dialogButtoncancel)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialogFilter.dismiss();
                                        }
                                    });
                                    dialogFilter.show();
                                }
                            });
                        } else {
                            // Inline case: the fields come from rootView, so pressing ENTER or the
                            // go button filters without any dialog.
                            ll_filter.setVisibility(View.GONE);
                            spinner = (Spinner) rootView.findViewById(R.id.spinner_cmpr);
                            ll_hor_main_menu = (LinearLayout) rootView.findViewById(R.id.ll_hor_main_menu);
                            ll_hor_main_menu.setVisibility(View.VISIBLE);
                            ap_avgvol5 = (AutoCompleteTextView) rootView.findViewById(R.id.ap_avgvol5);
                            ap_pcmpr = (AutoCompleteTextView) rootView.findViewById(R.id.ap_pcmpr);
                            ap_buyvol = (AutoCompleteTextView) rootView.findViewById(R.id.ap_buyvol);
                            ap_sellvol = (AutoCompleteTextView) rootView.findViewById(R.id.ap_sellvol);
                            ap_pchg = (AutoCompleteTextView) rootView.findViewById(R.id.ap_pchg);
                        }
                        break;
                }

                // Each filter field sends the request on ENTER. onKey fires for both key down and
                // key up, so one press can call getWebservice twice; bGetWS drops the second call
                // while the first request is pending.
                ap_avgvol5.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // The request and keyboard hiding only happen when some view has focus,
                        // because getCurrentFocus().getWindowToken() is needed to hide the
                        // keyboard.
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (activity.getCurrentFocus() != null) {
                                getWebservice();
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                            }
                            // Only this field consumes ENTER and clears its focus; the other four
                            // return false so the event goes on to the default handling.
                            ap_avgvol5.clearFocus();
                            return true;
                        }
                        // Every key event posts a dismissDropDown, so the suggestion list of the
                        // AutoCompleteTextView is closed after the text change has been handled.
                        ap_avgvol5.post(new Runnable() {
                            @Override
                            public void run() {
                                ap_avgvol5.dismissDropDown();
                            }
                        });
                        return false;
                    }
                });
                // Same ENTER behaviour as the field above, except the key event is not consumed
                // and focus stays in the field.
                ap_pcmpr.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (activity.getCurrentFocus() != null) {
                                getWebservice();
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                            }
                        }
                        ap_pcmpr.post(new Runnable() {
                            @Override
                            public void run() {
                                ap_pcmpr.dismissDropDown();
                            }
                        });
                        return false;
                    }
                });
                ap_buyvol.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (activity.getCurrentFocus() != null) {
                                getWebservice();
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                            }
                        }
                        ap_buyvol.post(new Runnable() {
                            @Override
                            public void run() {
                                ap_buyvol.dismissDropDown();
                            }
                        });
                        return false;
                    }
                });
                ap_sellvol.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (activity.getCurrentFocus() != null) {
                                getWebservice();
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                            }
                        }
                        ap_sellvol.post(new Runnable() {
                            @Override
                            public void run() {
                                ap_sellvol.dismissDropDown();
                            }
                        });
                        return false;
                    }
                });
                ap_pchg.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (activity.getCurrentFocus() != null) {
                                getWebservice();
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                            }
                        }
                        ap_pchg.post(new Runnable() {
                            @Override
                            public void run() {
                                ap_pchg.dismissDropDown();
                            }
                        });
                        return false;
                    }
                });

                // Toggles between two column sets: the volume columns 3 and 4, or columns 6 and 7.
                // Column 8 is also hidden when returning to 3 and 4, so a swap done by the header
                // taps below is undone as well.
                if (cmpr_icon != null) {
                    cmpr_icon.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // status_icon is also set to true by the header-3 tap on small
                                    // screens and to false by the header-6 tap, so the next icon
                                    // tap always toggles from the columns that are actually
                                    // visible.
                                    if (status_icon == true) {
                                        ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                                        tableLayoutList.setColumnCollapsed(6, true);
                                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                                        tableLayoutList.setColumnCollapsed(7, true);
                                        ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                                        tableLayoutList.setColumnCollapsed(8, true);


                                        //Restore Size Trading Volume
                                        ll_item_header_cmpr.getChildAt(3).setVisibility(View.VISIBLE);
                                        tableLayoutList.setColumnCollapsed(3, false);
                                        ll_item_header_cmpr.getChildAt(4).setVisibility(View.VISIBLE);
                                        tableLayoutList.setColumnCollapsed(4, false);
                                        // Restore click effect
                                        status_icon = false;
                                    } else {
                                        // Shows 6 and 7 but leaves 8 as it was; on sizes 3 and 4
                                        // the header taps below swap 7 and 8.
                                        ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);
                                        tableLayoutList.setColumnCollapsed(6, false);

                                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                                        tableLayoutList.setColumnCollapsed(7, false);


                                        ll_item_header_cmpr.getChildAt(3).setVisibility(View.GONE);
                                        tableLayoutList.setColumnCollapsed(3, true);
                                        ll_item_header_cmpr.getChildAt(4).setVisibility(View.GONE);
                                        tableLayoutList.setColumnCollapsed(4, true);
                                        // Keep click effect
                                        status_icon = true;
                                    }
                                }
                            }
                    );
                }
                // These fixed defaults are overwritten a few lines later by the saved preferences,
                // which use the same defaults when nothing has been saved.
                ap_avgvol5.setText("10.00");
                ap_avgvol5.setTag("10.00");
                ap_pchg.setText("");
                ap_pchg.setTag("");
                // Text is what the user sees and edits; the tag is the last submitted value. Live
                // filtering in passToFragment reads only the tags, so typed but unsent text does
                // not change which rows are kept.
                ap_avgvol5.setText(FN.getPreferences(this.activity, "comavgvol5_avgvol5", "10.00").toString());
                ap_avgvol5.setTag(FN.getPreferences(this.activity, "comavgvol5_avgvol5", "10.00").toString());
                ap_pcmpr.setText(FN.getPreferences(this.activity, "comavgvol5_pcmpr", "").toString());
                ap_pcmpr.setTag(FN.getPreferences(this.activity, "comavgvol5_pcmpr", "").toString());
                ap_buyvol.setText(FN.getPreferences(this.activity, "comavgvol5_buyvol", "").toString());
                ap_buyvol.setTag(FN.getPreferences(this.activity, "comavgvol5_buyvol", "").toString());
                ap_sellvol.setText(FN.getPreferences(this.activity, "comavgvol5_sellvol", "").toString());
                ap_sellvol.setTag(FN.getPreferences(this.activity, "comavgvol5_sellvol", "").toString());
                ap_pchg.setText(FN.getPreferences(this.activity, "comavgvol5_pchg", "").toString());
                ap_pchg.setTag(FN.getPreferences(this.activity, "comavgvol5_pchg", "").toString());

                ib_next = (ImageButton) rootView.findViewById(R.id.ib_next);
                ib_prev = (ImageButton) rootView.findViewById(R.id.ib_prev);

                // Called only after every filter field has been found and filled, because the
                // reply callback ends in getWebservice, which reads those fields and the spinner.
                getWebserviceDay();

                // On large screens a tap on header 7 swaps it for column 8 and a tap on 8 swaps
                // back. The horizontal scroll starts at the left edge.
                if (this.screenSize == 3) {
                    ll_item_header_cmpr.getChildAt(7).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                            tableLayoutList.setColumnCollapsed(7, true);

                            ll_item_header_cmpr.getChildAt(8).setVisibility(View.VISIBLE);
                            tableLayoutList.setColumnCollapsed(8, false);
                        }
                    });

                    ll_item_header_cmpr.getChildAt(8).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                            tableLayoutList.setColumnCollapsed(7, false);
                            ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                            tableLayoutList.setColumnCollapsed(8, true);
                        }
                    });
                    horisv = (HorizontalScrollView)rootView.findViewById(R.id.horisv);
                    horisv.scrollTo(0,0);
                }
                else if (this.screenSize == 4) {
                    // Extra-large screens get the same 7/8 header swap but no scroll reset.
                    ll_item_header_cmpr.getChildAt(7).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                            tableLayoutList.setColumnCollapsed(7, true);

                            ll_item_header_cmpr.getChildAt(8).setVisibility(View.VISIBLE);
                            tableLayoutList.setColumnCollapsed(8, false);
                        }
                    });
                    ll_item_header_cmpr.getChildAt(8).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(7, false);
                            ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                            tableLayoutList.setColumnCollapsed(8, true);
                        }
                    });
                }
                else {
                    // Small and normal screens start with 6, 7 and 8 hidden and switch column
                    // groups through header taps instead of the icon.
                    ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                    tableLayoutList.setColumnCollapsed(6, true);
                    ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                    tableLayoutList.setColumnCollapsed(7, true);
                    ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                    tableLayoutList.setColumnCollapsed(8, true);

                    // On the current day (index 0) a tap on header 3 shows 6 and 7 in place of 3
                    // and 4; on past days the tap does nothing.
                    ll_item_header_cmpr.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (idxdateSelect == 0) {
                                ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(6, false);
                                ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(7, false);
                                ll_item_header_cmpr.getChildAt(3).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(3, true);
                                ll_item_header_cmpr.getChildAt(4).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(4, true);
                                // Keep click effect
                                status_icon = true;
                            }
                        }
                    });

                    // Columns 4 and 5 swap with each other only on past days, when column 5 is
                    // available.
                    ll_item_header_cmpr.getChildAt(4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (idxdateSelect != 0) {
                                ll_item_header_cmpr.getChildAt(4).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(4, true);
                                ll_item_header_cmpr.getChildAt(5).setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(5, false);
                            }
                        }
                    });
                    // Reverse of the header-4 tap: hides 5 and restores 4, again only on past
                    // days.
                    ll_item_header_cmpr.getChildAt(5).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (idxdateSelect != 0) {
                                ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(5, true);
                                ll_item_header_cmpr.getChildAt(4).setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(4, false);
                            }
                        }
                    });

                    // Restores the volume columns 3 and 4 and hides 6, 7 and 8, matching the "off"
                    // state of the cmpr_icon toggle.
                    ll_item_header_cmpr.getChildAt(6).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //Restore Size Trading Volume
                            ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                            tableLayoutList.setColumnCollapsed(6, true);
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                            tableLayoutList.setColumnCollapsed(7, true);
                            ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                            tableLayoutList.setColumnCollapsed(8, true);
                            ll_item_header_cmpr.getChildAt(3).setVisibility(View.VISIBLE);
                            tableLayoutList.setColumnCollapsed(3, false);
                            ll_item_header_cmpr.getChildAt(4).setVisibility(View.VISIBLE);
                            tableLayoutList.setColumnCollapsed(4, false);
                            // Restore click effect
                            status_icon = false;
                        }
                    });

                    // Swaps column 7 for column 8; the header-8 tap below swaps it back.
                    ll_item_header_cmpr.getChildAt(7).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                            tableLayoutList.setColumnCollapsed(7, true);
                            ll_item_header_cmpr.getChildAt(8).setVisibility(View.VISIBLE);
                            tableLayoutList.setColumnCollapsed(8, false);
                        }
                    });

                            ll_item_header_cmpr.getChildAt(8).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                                    tableLayoutList.setColumnCollapsed(7, false);
                                    ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                                    tableLayoutList.setColumnCollapsed(8, true);
                                }
                            });
                    }
                // Copies the operator list into a String array for the adapter; "" + item turns
                // each entry into its string form.
                String[] arr = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    arr[i] = "" + list.get(i);
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(rootView.getContext(), R.layout.indexbar_spinner_item, arr);
                // Setting the listener before the adapter means the selection events raised by
                // setAdapter and setSelection reach setSpinnerSelected, and each of them calls
                // getWebservice.
                spinner.setOnItemSelectedListener(setSpinnerSelected());
                arrayAdapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
                spinner.setAdapter(arrayAdapter);
                // Restores the operator saved by the last request; with nothing saved the spinner
                // keeps position 0, ">=".
                String mode_forComAvgVol5 = FN.getPreferences(this.activity, "comavgvol5_pchgsymbols", "").toString();
                if (!mode_forComAvgVol5.equals("")) {
                    // indexOf gives 0 for ">=" and 1 for "<=", the same positions the spinner
                    // uses.
                    int index = list.indexOf(mode_forComAvgVol5);
                    spinner.setSelection(index);
                }
                // The go button sends the current field texts with no other checks; getWebservice
                // itself validates them.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getWebservice();
                    }
                });

                // Steps one entry further into arrCurrentDay and refetches, then rearranges the
                // columns for that day. Example: with 3 days, index 0 goes to 1, then 2, and
                // further taps stay at 2 but still re-apply the layout.
                ib_prev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The null check covers taps that come before the day-list reply arrives.
                        if (arrCurrentDay != null && idxdateSelect < arrCurrentDay.length - 1) {
                            idxdateSelect++;
                            dateSelect = arrCurrentDay[idxdateSelect];
                            getWebservice();
                        }
                        // The icon toggle is turned off whenever the day changes through this
                        // button; ib_next turns it back on.
                        cmpr_icon.setEnabled(false);
                        //Restore Size Trading Volume
                        tableLayoutList.setColumnCollapsed(3, false);
                        ll_item_header_cmpr.getChildAt(3).setVisibility(View.VISIBLE);
                        tableLayoutList.setColumnCollapsed(4, false);
                        ll_item_header_cmpr.getChildAt(4).setVisibility(View.VISIBLE);
                        // Same width-to-height ratio as in the constructor; it tells whether the
                        // filter lives in ll_filter (below 1.6) or in the inline menu.
                        DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        int screenWidth = metrics.widthPixels;
                        int screenHeight = metrics.heightPixels;
                        float screenInches = (float) screenWidth / (float) screenHeight;
                        // Current day: column 5 is hidden and the filter controls come back. Small
                        // and normal screens also hide 6, 7 and 8; larger screens show 6 and 7.
                        if (idxdateSelect == 0) {
                            tv_trading_day.setText("Trading Day");
                            tableLayoutList.setColumnCollapsed(5, true);
                            ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                            // ll_filter is only found in the size-4 branch, hence the null checks
                            // in the last case below.
                            if (screenSize == 2) {
                                btn_filter.setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(7, true);
                                ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(6, true);
                                ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(8, true);

                            } else if (screenSize == 3) {
                                btn_filter.setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(7, false);
                                ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(6, false);
                                ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);
                            } else {
                                if (screenInches < 1.6) {
                                    if (ll_filter != null) ll_filter.setVisibility(View.VISIBLE);
                                } else {
                                    ll_hor_main_menu.setVisibility(View.VISIBLE);
                                }
                                tableLayoutList.setColumnCollapsed(7, false);
                                ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(6, false);
                                ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Past day: the label shows the date string, column 5 is shown and 6
                            // and 7 are hidden. The filter controls are hidden because a past day
                            // is requested with the same saved filters.
                            tv_trading_day.setText(dateSelect);
                            tableLayoutList.setColumnCollapsed(5, false);
                            tableLayoutList.setColumnCollapsed(6, true);
                            tableLayoutList.setColumnCollapsed(7, true);
                            ll_item_header_cmpr.getChildAt(5).setVisibility(View.VISIBLE);
                            ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                            // Small and normal screens hide column 5 again, and column 8, so only
                            // the base columns remain.
                            if (screenSize == 2) {
                                btn_filter.setVisibility(View.INVISIBLE);
                                ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(5, true);
                                ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(8, true);

                            } else if (screenSize == 3) {
                                btn_filter.setVisibility(View.INVISIBLE);
                            } else {
                                if (screenInches < 1.6) {
                                    if (ll_filter != null) ll_filter.setVisibility(View.GONE);
                                } else {
                                    ll_hor_main_menu.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                });
                // Steps back toward index 0 and refetches, then applies the same column layout as
                // the prev button for the resulting index.
                ib_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cmpr_icon.setEnabled(true);
                        DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        int screenWidth = metrics.widthPixels;
                        int screenHeight = metrics.heightPixels;
                        float screenInches = (float) screenWidth / (float) screenHeight;
                        // On extra-large screens a tap while already at index 0 leaves the layout
                        // untouched; other sizes fall through and re-apply the current-day layout.
                        if (idxdateSelect == 0 && Configuration.SCREENLAYOUT_SIZE_XLARGE == screenSize)
                            return;
                        // idxdateSelect > 0 guarantees arrCurrentDay was filled, since only the
                        // prev button raises the index.
                        if (idxdateSelect > 0) {
                            idxdateSelect--;
                            dateSelect = arrCurrentDay[idxdateSelect];
                            getWebservice();
                        }
                        //Restore Size Trading Volume
                        tableLayoutList.setColumnCollapsed(3, false);
                        ll_item_header_cmpr.getChildAt(3).setVisibility(View.VISIBLE);
                        tableLayoutList.setColumnCollapsed(4, false);
                        ll_item_header_cmpr.getChildAt(4).setVisibility(View.VISIBLE);
                        // Same current-day layout as in the prev button, after the volume columns
                        // 3 and 4 have been restored above.
                        if (idxdateSelect == 0) {
                            tv_trading_day.setText("Trading Day");
                            tableLayoutList.setColumnCollapsed(5, true);
                            ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                            if (screenSize == 2) {
                                btn_filter.setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(7, true);
                                ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(6, true);
                                ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(8, true);
                            } else if (screenSize == 3) {
                                btn_filter.setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(7, false);
                                ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(6, false);
                                ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);
                            } else {
                                if (screenInches < 1.6) {
                                    if (ll_filter != null) ll_filter.setVisibility(View.VISIBLE);
                                } else {
                                    ll_hor_main_menu.setVisibility(View.VISIBLE);
                                }
                                tableLayoutList.setColumnCollapsed(7, false);
                                ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                                tableLayoutList.setColumnCollapsed(6, false);
                                ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Unlike the prev button, this branch does not change column 5 or its
                            // header on larger screens, so it keeps whatever state the header taps
                            // left.
                            tv_trading_day.setText(dateSelect);
                            tableLayoutList.setColumnCollapsed(6, true);
                            tableLayoutList.setColumnCollapsed(7, true);
                            if (screenSize == 2) {
                                ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                                btn_filter.setVisibility(View.INVISIBLE);
                                ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                                tableLayoutList.setColumnCollapsed(8, true);
                            } else if (screenSize == 3) {
                                btn_filter.setVisibility(View.INVISIBLE);
                            } else {
                                if (screenInches < 1.6) {
                                    if (ll_filter != null) ll_filter.setVisibility(View.GONE);
                                } else {
                                    ll_hor_main_menu.setVisibility(View.INVISIBLE);
                                }
                            }
                            ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                        }
                    }
                });
        }catch(Exception ex){
            FN.showError("StockCompareAVG5View.onCreateView",ex);
        }
    }

    /**
     * Logs the screen view to Firebase and re-enables message handling; any exception is reported
     * and leaves canReceive as it was.
     */
    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("StockCompareAVG5View.onResume","onResume");

            Bundle params_main = new Bundle();
            params_main.putString(FirebaseAnalytics.Param.SCREEN_NAME, "CompareAVG_Page");
            params_main.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "CompareAVG_Page");
            params_main.putString(FirebaseAnalytics.Param.ITEM_ID, "id-compareavg");
            params_main.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("S_M_CAVGv5_MAIN", params_main);

            // canReceive is the inherited flag that receiveMessage checks; leave sets it back to
            // false.
            canReceive = true;
        } catch (Exception ex) {
            FN.showError("StockCompareAVG5View.onResume", ex);
        }
    }

    /**
     * Same logging and canReceive reset as reload, run when the view is resumed.
     */
    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("StockCompareAVG5View.onResumeFragment","onResumeFragment");
            Bundle params_main = new Bundle();
            String screen_name = "CompareAVG_Page";
            String screen_class = "CompareAVG_Page";
            String itemid = "id-compareavg";
            String contenttype = "Page";
            params_main.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen_name);
            params_main.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screen_class);
            params_main.putString(FirebaseAnalytics.Param.ITEM_ID, itemid);
            params_main.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contenttype);
            appModule.mFirebaseAnalytics.logEvent("S_M_CAVGv5_MAIN", params_main);
            canReceive = true;
        } catch (Exception ex) {
            FN.showError("StockCompareAVG5View.onResumeFragment", ex);
        }
    }

    /**
     * Stops live updates when the view is left; receiveMessage still passes messages through if a
     * request has completed.
     */
    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("StockCompareAVG5View.onLeaveFragment","onLeaveFragment");
            canReceive = false;
        } catch (Exception ex) {
            FN.showError("StockCompareAVG5View.onLeaveFragment", ex);
        }
    }

    /**
     * Drops a message only when GetWsComplete and canReceive are both false. Example: after a
     * reply has arrived GetWsComplete is true, so messages pass even after leave has cleared
     * canReceive.
     */
    @Override
    public void receiveMessage(BaseProtocol request) {
        try {
            if (!GetWsComplete && !canReceive) return;
                passToFragment(request.OriginalMessage);
        } catch (Exception ex) {
            FN.showError("StockCompareAVG5View.receiveMessage", ex);
        }
    }
    /**
     * Handles one raw message on the UI thread, since it reads and changes views. An "SC," message
     * whose second field starts with "O" triggers a new request; an "LE," quote updates the
     * matching row. Parsing errors are reported through FN.showError.
     */
    public void passToFragment(final String value) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Null and empty messages are ignored; split indexing below assumes the
                    // message has at least one comma.
                    if ((value != null) && (!value.equals(""))) {
                        // Example: "SC,O;..." splits into "SC" and "O;...", and the part before
                        // the first ';' is "O", so the list is refetched with the saved filters.
                        if (value.indexOf("SC,") >= 0 && value.split("\\,")[1].split("\\;")[0].equals("O")) {
                            getWebservice();
                        }
                        else if (value.indexOf("LE,") == 0) {
                            // x formats whole volumes with grouping (1234567 becomes "1,234,567");
                            // df keeps two decimals (3.5 becomes "3.50").
                            final DecimalFormat x = new DecimalFormat("###,###,###,##0");
                            final DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");
                            // valueList holds the quote fields after "LE,": index 0 is the symbol,
                            // and the code below reads 1, 2, 9, 10, 11, 14, 15, 17, 19 and 20.
                            String v = value.split("\\,")[1];
                            String[] valueList = v.split("\\;");
                            String symbol_LE = valueList[0].split("\\;")[0];
                            // Quotes for symbols missing from appModule.SymbolListDetail, or whose
                            // sharetype is "V", are skipped before any row is touched.
                            if (!appModule.SymbolListDetail.containsKey(symbol_LE)) return;
                            appModule.SymbolDetail SymbolDetail = appModule.SymbolListDetail.get(symbol_LE);

                            if ((SymbolDetail == null) || SymbolDetail.sharetype.equals("V")) {
                                return;
                            }
                            // With no rows loaded there is nothing to update, so quotes that
                            // arrive before the first reply are dropped.
                            if (MapStringValues.size() <=0)return;
                            // Only the current day gets filtering, re-sorting and redrawing; a
                            // past day only refreshes colours and volume of the rows it already
                            // has.
                            if(idxdateSelect==0) {
                                // A quote only matters if its symbol is among the kept rows;
                                // symbols outside the list are never added back by a quote.
                                if (ItemArrayListSymbol35.contains(symbol_LE)) {
                                    LEData data_LE = findLEDataSymbol(symbol_LE);
                                    TableRow tr = data_LE.tr;
                                    if (tr == null) {
                                        return;
                                    }


                                    // IsRemove collects every filter this quote fails; any single
                                    // failure removes the row after the update below.
                                    boolean IsRemove = false;
                                    // The average-volume threshold goes through ConvertToMillion,
                                    // so a tag of "10.00" is compared as 10000.0 against field 17;
                                    // a tag below 1 turns into "" and skips the check.
                                    if (!ConvertToMillion(ap_avgvol5.getTag().toString()).equals("")) {
                                        if ((Double.parseDouble(valueList[17]) < Double.parseDouble(ConvertToMillion(ap_avgvol5.getTag().toString())))) {
                                            IsRemove = true;
                                        }
                                    }
                                    if ((!ap_pcmpr.getTag().toString().equals("")) && (Double.parseDouble(valueList[14]) < Double.parseDouble(ap_pcmpr.getTag().toString()))) {
                                        IsRemove = true;
                                    }
                                    // Buy and sell share are fields 19 and 20 as a percentage of
                                    // field 2. Example: 300 of 1000 gives 30.0, which fails a
                                    // threshold of 40 and removes the row.
                                    if ((!ap_buyvol.getTag().toString().equals("")) && (((Double.parseDouble(valueList[19]) / Double.parseDouble(valueList[2])) * 100.00) < Double.parseDouble(ap_buyvol.getTag().toString()))) {
                                        IsRemove = true;
                                    }
                                    if ((!ap_sellvol.getTag().toString().equals("")) && (((Double.parseDouble(valueList[20]) / Double.parseDouble(valueList[2])) * 100.00) < Double.parseDouble(ap_sellvol.getTag().toString()))) {
                                        IsRemove = true;
                                    }
                                    // Spinner position 0 (">=") drops quotes whose field 11 is
                                    // below the threshold; position 1 ("<=") drops those above it.
                                    if ((!ap_pchg.getTag().toString().equals(""))) {
                                        if (spinner.getSelectedItemId() == 0 && (Double.parseDouble(valueList[11]) < Double.parseDouble(ap_pchg.getTag().toString()))) {
                                            IsRemove = true;
                                        }
                                        if (spinner.getSelectedItemId() == 1 && (Double.parseDouble(valueList[11]) > Double.parseDouble(ap_pchg.getTag().toString()))) {
                                            IsRemove = true;
                                        }
                                    }

                                    // The index is taken before sorting, so it points at the
                                    // symbol's place in ItemArrayListSymbol35, which was kept in
                                    // step with MapStringValues.
                                    int idx = findLEDataIndex(symbol_LE);
                                    data_LE = findLEDataSymbol(symbol_LE);
                                    data_LE.symbol = symbol_LE;
                                    data_LE.last = Double.parseDouble(valueList[1]);
                                    data_LE.prev = Double.parseDouble(valueList[9]);
                                    data_LE.chg = Double.parseDouble(valueList[10]);
                                    data_LE.pchg = Double.parseDouble(valueList[11]);
                                    data_LE.avgvol5 = Double.parseDouble(valueList[15]);
                                    data_LE.currentvol = Double.parseDouble(valueList[2]);
                                    data_LE.pcmpr = Double.parseDouble(valueList[14]);
                                    data_LE.tradevol = Double.parseDouble(valueList[2]);
                                    // The entry object is changed in place, so this set writes the
                                    // same object back into its own slot.
                                    MapStringValues.set(idx, data_LE);

                                    TextView price = (TextView) tr.getChildAt(0);
                                    TextView symbol = (TextView) tr.getChildAt(1);
                                    TextView pcmpr = (TextView) tr.getChildAt(2);
                                    TextView tvavgvol5 = (TextView) tr.getChildAt(3);
                                    TextView tvtradevol = (TextView) tr.getChildAt(4);
                                    TextView tvcurrentvol = (TextView) tr.getChildAt(5);
                                    TextView tvlast = (TextView) tr.getChildAt(6);
                                    TextView tvpchg = (TextView) tr.getChildAt(7);
                                    TextView tvchg = (TextView) tr.getChildAt(8);


                                    // Number, symbol and current volume cells follow the "last"
                                    // colour rules, the pchg cell the sign of pchg and the chg
                                    // cell the sign of chg; ceiling, floor and ipo are still the
                                    // values from the last reply.
                                    price.setTextColor(getColorLE("last", data_LE.last, data_LE.chg, data_LE.pchg, data_LE.prev, data_LE.ceiling, data_LE.floor, data_LE.ipo));
                                    tvcurrentvol.setTextColor(getColorLE("last", data_LE.last, data_LE.chg, data_LE.pchg, data_LE.prev, data_LE.ceiling, data_LE.floor, data_LE.ipo));
                                    symbol.setTextColor(getColorLE("last", data_LE.last, data_LE.chg, data_LE.pchg, data_LE.prev, data_LE.ceiling, data_LE.floor, data_LE.ipo));
                                    tvlast.setTextColor(getColorLE("pchg", data_LE.last, data_LE.chg, data_LE.pchg, data_LE.prev, data_LE.ceiling, data_LE.floor, data_LE.ipo));
                                    tvchg.setTextColor(getColorLE("chg", data_LE.last, data_LE.chg, data_LE.pchg, data_LE.prev, data_LE.ceiling, data_LE.floor, data_LE.ipo));
                                    pcmpr.setText(df.format(data_LE.pcmpr));
                                    tvavgvol5.setText(x.format(data_LE.avgvol5 * data_LE.boardlot));
                                    tvtradevol.setText(x.format(data_LE.tradevol * data_LE.boardlot));
                                    tvcurrentvol.setText(x.format(data_LE.currentvol * data_LE.boardlot));
                                    tvlast.setText(df.format(data_LE.last));
                                    tvpchg.setText(df.format(data_LE.pchg));
                                    tvchg.setText(df.format(data_LE.chg));


                                    // Sort new Data
                                    Collections.sort(MapStringValues, new LEDataComparator());
                                    // Removes by position (idx is an int), taking out the symbol's
                                    // old slot before it is re-inserted at its sorted place.
                                    ItemArrayListSymbol35.remove(idx);
                                    // A failed filter drops the entry; ItemArrayListSymbol35 has
                                    // already lost the symbol one line earlier.
                                    if (IsRemove) {
                                        MapStringValues.remove(MapStringValues.indexOf(data_LE));
                                    } else {
                                        // When more than 35 entries remain, the lowest-ranked one
                                        // and its symbol are dropped, so the lists never grow past
                                        // 35 through live updates.
                                        if (MapStringValues.size() > 35)
                                            ItemArrayListSymbol35.remove(((LEData) MapStringValues.remove(MapStringValues.size() - 1)).symbol);
                                        idx = MapStringValues.indexOf(data_LE);
                                        ItemArrayListSymbol35.add(idx, data_LE.symbol);
                                    }

                                    // Sorts again after the removals so the rebuilt table is in
                                    // LEDataComparator order before rows are re-added.
                                    Collections.sort(MapStringValues, new LEDataComparator());
                                    tableLayoutList.removeAllViews();
                                    Integer cntrow = 0;
                                    // Rebuilds the table from the cached rows rather than
                                    // inflating new ones; each row's first cell is renumbered 1,
                                    // 2, 3 ... in the new order.
                                    for (LEData data : (ArrayList<LEData>) MapStringValues) {
                                        // Only the first 30 entries are shown; entries 31 to 35
                                        // stay in the lists as a reserve that can move up when
                                        // rows are removed.
                                        if (cntrow < 30) {
                                            TableRow row = data.tr;
                                            TextView No = (TextView) row.getChildAt(0);
                                            TextView Symbol = (TextView) row.getChildAt(1);
                                            No.setText("" + (cntrow + 1));
                                            row.setTag(cntrow);
                                            // Replaces the click handler from setDataChart: a tap
                                            // copies the row's symbol cell into
                                            // appModule.CurrentSymbol, unless it is empty, and
                                            // marks the row selected without resetting it later.
                                            row.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (!Symbol.getText().toString().equals("")) {
                                                        appModule.CurrentSymbol = Symbol.getText().toString();
                                                    }
                                                    row.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cmpr_select));
                                                }
                                            });
                                            // For any tag from 0 to 29 at least one i differs from
                                            // it, so every rebuilt row gets the non-selected
                                            // background.
                                            for (int i = 0; i < 30; i++) {
                                                if ((int) row.getTag() != i) {
                                                    row.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cmprnonselect));
                                                }
                                            }
                                            tableLayoutList.addView(row);
                                            cntrow += 1;
                                        } else {
                                            // Returning after 30 rows ends the whole message
                                            // handling, including the previous-date row refresh
                                            // further down.
                                            return;
                                        }
                                    }
                                }
                            }
                            else {
                                // For a past day only the entry's values, the colours of the
                                // number and symbol cells and the current-volume cell are
                                // refreshed; nothing is filtered, sorted or removed.
                                if (ItemArrayListSymbol35.contains(symbol_LE)) {
                                    LEData data_LE = findLEDataSymbol(symbol_LE);
                                    TableRow tr = data_LE.tr;
                                    if (tr == null) {
                                        return;
                                    }
                                    int idx = findLEDataIndex(symbol_LE);
                                    data_LE = findLEDataSymbol(symbol_LE);
                                    data_LE.symbol = symbol_LE;
                                    data_LE.last = Double.parseDouble(valueList[1]);
                                    data_LE.prev = Double.parseDouble(valueList[9]);
                                    data_LE.chg = Double.parseDouble(valueList[10]);
                                    data_LE.pchg = Double.parseDouble(valueList[11]);
                                    data_LE.avgvol5 = Double.parseDouble(valueList[15]);
                                    data_LE.currentvol = Double.parseDouble(valueList[2]);
                                    data_LE.pcmpr = Double.parseDouble(valueList[14]);
                                    data_LE.tradevol = Double.parseDouble(valueList[2]);
                                    MapStringValues.set(idx, data_LE);

                                    TextView price = (TextView) tr.getChildAt(0);
                                    TextView symbol = (TextView) tr.getChildAt(1);
                                    TextView pcmpr = (TextView) tr.getChildAt(2);
                                    TextView tvavgvol5 = (TextView) tr.getChildAt(3);
                                    TextView tvtradevol = (TextView) tr.getChildAt(4);
                                    TextView tvcurrentvol = (TextView) tr.getChildAt(5);
                                    TextView tvlast = (TextView) tr.getChildAt(6);
                                    TextView tvpchg = (TextView) tr.getChildAt(7);
                                    TextView tvchg = (TextView) tr.getChildAt(8);


                                    price.setTextColor(getColorLE("last", data_LE.last, data_LE.chg, data_LE.pchg, data_LE.prev, data_LE.ceiling, data_LE.floor, data_LE.ipo));
                                    symbol.setTextColor(getColorLE("last", data_LE.last, data_LE.chg, data_LE.pchg, data_LE.prev, data_LE.ceiling, data_LE.floor, data_LE.ipo));
                                    tvcurrentvol.setText(x.format(data_LE.currentvol * data_LE.boardlot));
                                    // Header child 6 is hidden on every quote for a past day,
                                    // because that column is not shown for past days.
                                    ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                                }
                            }


                            // Searches the rows cached per day for this symbol and refreshes their
                            // number and symbol colours and column 5 volume, using ceiling, floor,
                            // ipo and boardlot from SymbolDetail instead of LEData.
                            for (Map.Entry iv : MapListDatePrev.entrySet()) {
                                String key = (String) iv.getKey();
                                ArrayList<TableRow> data = (ArrayList) iv.getValue();
                                for (TableRow t : data) {
                                    TextView tv1 = (TextView) t.getChildAt(0);
                                    TextView tv = (TextView) t.getChildAt(1);
                                    TextView tv2 = (TextView) t.getChildAt(2);
                                    TextView tv3 = (TextView) t.getChildAt(3);
                                    TextView tv4 = (TextView) t.getChildAt(4);
                                    TextView tv5 = (TextView) t.getChildAt(5);
                                    TextView tv6 = (TextView) t.getChildAt(6);
                                    TextView tv7 = (TextView) t.getChildAt(7);
                                    TextView tv8 = (TextView) t.getChildAt(8);
                                    // The symbol text in cell 1 is the match key; rows whose
                                    // symbol cell holds other text are skipped.
                                    if (tv.getText().toString().equals(symbol_LE)) {
                                        tv1.setTextColor(getColorLE("last", Double.parseDouble(valueList[1]), Double.parseDouble(valueList[10]), Double.parseDouble(valueList[11]), Double.parseDouble(valueList[9]), SymbolDetail.ceiling, SymbolDetail.floor, SymbolDetail.ipo));
                                        tv.setTextColor(getColorLE("last", Double.parseDouble(valueList[1]), Double.parseDouble(valueList[10]), Double.parseDouble(valueList[11]), Double.parseDouble(valueList[9]), SymbolDetail.ceiling, SymbolDetail.floor, SymbolDetail.ipo));
                                        tv5.setText(x.format(Double.parseDouble(valueList[2]) * SymbolDetail.boardlot));
                                        // Stops at the first matching row, so a symbol that
                                        // appears under several days only has its first row found
                                        // updated.
                                        return;
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception ex) {
                    FN.showError("StockCompareAVG5View.passToFragment", ex);
                }
            }

        });
    }
    /**
     * Linear search by symbol; returns null when no entry matches, so callers first check
     * ItemArrayListSymbol35.
     */
    LEData findLEDataSymbol(String symbol) {
        for( LEData data : (ArrayList<LEData>)MapStringValues ) {
           if (data.symbol.equals(symbol))
               return data;
        }
        return null;
    }
    /**
     * Position of the first entry with this symbol.
     */
    int findLEDataIndex(String symbol) {
        int ret = 0;
        for( LEData data : (ArrayList<LEData>)MapStringValues ) {
              if (data.symbol.equals(symbol))
                 return ret;
              ++ret;
        }
        // 0 is also the index of the first entry, so a missing symbol cannot be told apart from
        // the first row; callers check membership before calling.
        return 0;

    }

    /**
     * Records the chosen operator and requests again, so changing the spinner refreshes the list
     * at once; the saved operator is read from the spinner itself inside getWebservice.
     */
    public AdapterView.OnItemSelectedListener setSpinnerSelected() {
        return new AdapterView.OnItemSelectedListener() {
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mode = ">=";
                } else {

                    mode = "<=";
                }
                getWebservice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    /**
     * Shows a one-button warning; checkAlertShowing stays true until OK is pressed, which blocks
     * new requests while the dialog is open.
     */
    private void AlertBox( String message ){
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle("Warning");
        alertDialog.setMessage(message);
        // add a button
        checkAlertShowing = true;
        // Only the OK handler clears checkAlertShowing.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkAlertShowing = false;
                dialog.dismiss();
            }
        });
        // show alert
        alertDialog.show();
    }

    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view it does
     * nothing.
     */
    public void hideInput(){
        if(activity.getCurrentFocus()!=null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Submits the current filter. Tags are updated from the texts first, even if the request is
     * then skipped, so live filtering always follows the last submitted texts.
     */
    private void getWebservice(){
        ap_avgvol5.setTag(ap_avgvol5.getText().toString());
        ap_pcmpr.setTag(ap_pcmpr.getText().toString());
        ap_pchg.setTag(ap_pchg.getText().toString());
        ap_sellvol.setTag(ap_sellvol.getText().toString());
        ap_buyvol.setTag(ap_buyvol.getText().toString());
        // Cleared before the guards below, so a skipped call still lowers GetWsComplete until a
        // later reply sets it again.
        GetWsComplete = false;

        // The first call after construction only arms startfirst. The day-list callback sets
        // startfirst itself, so its call always gets past this point.
        if(!startfirst) {
            startfirst = true;
            return;
        }
        // One request at a time: while bGetWS is set, the new call is dropped, not queued.
        if(this.bGetWS){
            return;
        }

        // No request while a warning is open; the user has to close it and submit again.
        if(checkAlertShowing) return;

        hideInput();
        // Average volume, buy and sell share must be empty or an unsigned decimal; pcmpr and pchg
        // may also start with '-'. Example: "12.5" and "-3" pass where allowed, ".5" and "1e3" are
        // rejected with a warning.
        if(!ap_avgvol5.getTag().toString().equals("")&&!ap_avgvol5.getTag().toString().matches("\\d+(?:\\.\\d+)?")){
            AlertBox("Please enter Number.");

            return;

        }

        // A failed check returns before the preferences are written, so invalid values are never
        // saved.
        if(!ap_pcmpr.getTag().toString().equals("")&&!ap_pcmpr.getTag().toString().matches("-?\\d+(?:\\.\\d+)?")){
            AlertBox("Please enter Number.");
            return;
        }

        if(!ap_buyvol.getTag().toString().equals("")&&!ap_buyvol.getTag().toString().matches("\\d+(?:\\.\\d+)?")){
            AlertBox("Please enter Number.");
            return;
        }

        if(!ap_sellvol.getTag().toString().equals("")&&!ap_sellvol.getTag().toString().matches("\\d+(?:\\.\\d+)?")){
            AlertBox("Please enter Number.");
            return;
        }
        if(!ap_pchg.getTag().toString().equals("")&&!ap_pchg.getTag().toString().matches("-?\\d+(?:\\.\\d+)?")){
            AlertBox("Please enter Number.");
            return;
        }
        // The saved values are what the constructor loads back into the fields and tags next time.
        FN.setPreferences(activity,"comavgvol5_avgvol5", ap_avgvol5.getTag().toString());
        FN.setPreferences(activity,"comavgvol5_pcmpr", ap_pcmpr.getTag().toString());
        FN.setPreferences(activity,"comavgvol5_buyvol", ap_buyvol.getTag().toString());
        FN.setPreferences(activity,"comavgvol5_sellvol", ap_sellvol.getTag().toString());
        FN.setPreferences(activity,"comavgvol5_pchg", ap_pchg.getTag().toString());
        FN.setPreferences(activity,"comavgvol5_pchgsymbols", spinner.getSelectedItem().toString());
        // Set after validation, so rejected input never blocks later requests.
        bGetWS = true;
       // an empty average volume filter falls back to 10
       String tempavgvol5 = ap_avgvol5.getTag().toString();
        // Example: an empty field becomes "10", which ConvertToMillion turns into "10000.0" in the
        // request.
        tempavgvol5 = tempavgvol5.isEmpty() ? "10" : tempavgvol5;
        // Fields are joined with '|': day, average volume, pcmpr, buy share, sell share, pchg, the
        // literal "True" and the operator. Example with empty filters:
        // "<day>|10000.0|||||True|>=".
        String param = dateSelect+"|"+ConvertToMillion(tempavgvol5)+ "|"+ap_pcmpr.getTag().toString()+"|"+ap_buyvol.getTag().toString()+"|"+ap_sellvol.getTag().toString()+"|"+ap_pchg.getTag().toString()+"|True"+"|"+spinner.getSelectedItem().toString();
        FN.showDebug("StockCompareAVG5View.getWebservice","param = "+ param);
        // The reply is handled in the listener; the string it returns is only passed back to the
        // library.
        ws.returnValue("083", param, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                FN.showDebug("StockCompareAVG5View.getWebservice","result = "+result);
                // The table is cleared before the reply is checked, so an empty reply leaves an
                // empty table but keeps the old entries in MapStringValues.
                tableLayoutList.removeAllViews();
                if(!result.matches("")){
                    // A fresh symbol list is created and MapStringValues is emptied, so every
                    // request replaces the rows instead of adding to them.
                    ItemArrayListSymbol35 = new ArrayList<>();
                    MapStringValues.clear();
                    String [] arrStr = result.split("\\|");
                    for(String v : arrStr){
                        // Each '|' record is split on ';' and read by fixed positions: 0 symbol, 1
                        // average volume, 2 traded volume, 3 pcmpr, 4 last, 5 chg, 6 current
                        // volume, 7 boardlot, 8 ceiling, 9 floor, 10 prev, 11 ipo, 12 pchg.
                        String[] t = v.split(";");
                        LEData data = new LEData();
                        data.symbol = t[0];
                        // Grouping commas are removed before parsing, e.g. "1,234.50" becomes
                        // 1234.5; a record with fewer than 13 fields throws and ends the handler.
                        data.last = Double.parseDouble(t[4].replace(",", ""));
                        data.prev = Double.parseDouble(t[10].replace(",", ""));
                        data.chg = Double.parseDouble(t[5].replace(",", ""));
                        data.pchg = Double.parseDouble(t[12].replace(",", ""));
                        data.floor = Double.parseDouble(t[9].replace(",", ""));
                        data.ceiling = Double.parseDouble(t[8].replace(",", ""));
                        data.avgvol5 = Double.parseDouble(t[1].replace(",", ""));
                        data.currentvol = Double.parseDouble(t[6].replace(",", ""));
                        data.pcmpr = Double.parseDouble(t[3].replace(",", ""));
                        data.tradevol = Double.parseDouble(t[2].replace(",", ""));
                        data.ipo = Double.parseDouble(t[11].replace(",", ""));
                        data.boardlot = Double.parseDouble(t[7].replace(",", ""));
                        MapStringValues.add(data);
                        ItemArrayListSymbol35.add(data.symbol);
                    }

                    // Only the first reply for a day is recorded in MapListDatePrevData.
                    if(!dateSelect.equals("")){
                        if(!MapListDatePrevData.containsKey(dateSelect))
                            MapListDatePrevData.put(dateSelect, MapStringValues);
                    }
                   // Rows are built only for a non-empty reply; entries keep the order the service
                   // sent until the next live update sorts them.
                   setDataChart();
                }
                // Both flags are reset whether or not the reply was empty, so the next request and
                // live messages are not blocked.
                bGetWS = false;
                GetWsComplete = true;
                return result;
            }
        });
    }
    /**
     * Loads the list of trading days and then sends the first filtered request; the constructor
     * calls it once.
     */
    private void getWebserviceDay(){
        GetWsComplete = false;
        // Returns silently when a request is pending or a warning is open, in which case no list
        // is requested at all.
        if(this.bGetWS) return;
        if(checkAlertShowing) return;
        hideInput();

        bGetWS = true;
        String param = "";
        // Sends an empty parameter; the reply is split on ';' into day strings.
        ws.returnValue("028", param, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                // With an empty reply, arrCurrentDay and dateSelect are left unchanged.
                if(!result.matches("")){
                    String[] t = result.split(";");
                    if(t.length > 0) {
                        arrCurrentDay = t;
                        dateSelect = t[0];
                        idxdateSelect = 0;
                    }
                }
                // bGetWS must be cleared before the getWebservice call below, or that call would
                // be dropped by its own pending-request guard.
                bGetWS = false;
                GetWsComplete = true;
                startfirst = true;
                // startfirst was set just before, so this call always goes past the first-call
                // guard and loads index 0 with the saved filters.
                getWebservice();
                return result;
            }
        });

    }
    /**
     * Returns the value times 1000 as a string, or "" for empty input or values below 1. Example:
     * "10" gives "10000.0", "2.5" gives "2500.0" and "0.5" gives "".
     */
    private String ConvertToMillion(String vol){
        if(!vol.equals("") && Double.parseDouble(vol) >= 1){
            // Multiplying by 1000000 and then dividing by 1000 gives the same result as
            // multiplying by 1000; Double concatenation always adds a decimal part such as ".0".
            return (Double.parseDouble(vol) * 1000000)/1000+"";
          }
         else
            return "";
    }
    /**
     * Builds one TableRow per entry from MapStringValues, links it through LEData.tr so live
     * updates can reuse it, and adds only the first 30 to the table.
     */
    private void setDataChart(){
        // The dialog is shown and dismissed within the same UI-thread call, so it is only visible
        // if the row building lets the UI draw.
        dialog.show();
        tableLayoutList.removeAllViews();
        ArrayList<TableRow> s = new ArrayList<>();
        Integer cntrow = 0;

        // cntrow is incremented first, so the number cell starts at 1.
        for( LEData value : (ArrayList<LEData>)MapStringValues ) {
            cntrow += 1;
            // Inflated without a parent; the row gets its layout parameters when added to
            // tableLayoutList.
            TableRow tr = (TableRow) li.inflate(R.layout.item_header_cmpr_row,null);
            TextView price = (TextView)tr.findViewById(R.id.cmpr_no);
            TextView symbol = (TextView)tr.findViewById(R.id.cmpr_symbol);
            TextView pcmpr = (TextView)tr.findViewById(R.id.cmpr_pcmpr);
            TextView tvavgvol5 = (TextView)tr.findViewById(R.id.cmpr_avgvol5);
            TextView tvtradevol = (TextView)tr.findViewById(R.id.cmpr_tradevol);
            TextView tvcurrentvol = (TextView)tr.findViewById(R.id.cmpr_last);
            TextView tvlast = (TextView)tr.findViewById(R.id.cmpr_pchg);
            TextView tvpcmchg = (TextView)tr.findViewById(R.id.cmpr_currentvol);
            TextView tvchg = (TextView)tr.findViewById(R.id.cmpr_chg);
            DecimalFormat x = new DecimalFormat("###,###,###,###,##0");
            DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");
            price.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            symbol.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            pcmpr.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            tvavgvol5.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            tvtradevol.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            tvcurrentvol.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            tvlast.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            tvpcmchg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            tvchg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);

            price.setTextColor(getColorLE("last", value.last,value.chg,value.pchg,value.prev,value.ceiling,value.floor,value.ipo));
            tvcurrentvol.setTextColor(getColorLE("last", value.last,value.chg,value.pchg,value.prev,value.ceiling,value.floor,value.ipo));
            symbol.setTextColor(getColorLE("last", value.last,value.chg,value.pchg,value.prev,value.ceiling,value.floor,value.ipo));
            tvlast.setTextColor(getColorLE("pchg", value.last,value.chg,value.pchg,value.prev,value.ceiling,value.floor,value.ipo));
            tvchg.setTextColor(getColorLE("chg", value.last,value.chg,value.pchg,value.prev,value.ceiling,value.floor,value.ipo));
            price.setText(cntrow+"");
            symbol.setText(value.symbol);
            pcmpr.setText(df.format(value.pcmpr));
            tvavgvol5.setText(x.format(value.avgvol5*value.boardlot));
            tvtradevol.setText(x.format(value.tradevol*value.boardlot));
            tvlast.setText(df.format(value.pchg));
            tvcurrentvol.setText(df.format(value.last));
            tvpcmchg.setText(x.format(value.currentvol*value.boardlot));
            tvchg.setText(df.format(value.chg));
            // Rows 31 and beyond are built and linked to their entries but not added, so live
            // updates can show them when higher rows are removed.
            if (cntrow <= 30) tableLayoutList.addView(tr);
            // Keeping the row on the entry is what lets passToFragment update cells and re-add
            // rows without inflating again.
            value.tr = tr;

            TableRow mTableRow = tr;
            // A tap sets appModule.CurrentSymbol to this entry's symbol and highlights the row for
            // 700 ms before restoring the normal background.
            tr.setOnClickListener(new View.OnClickListener() {
                String str_mTableRow;
                @Override
                public void onClick(View v) {
                    appModule.CurrentSymbol = value.symbol;
                    str_mTableRow = mTableRow.toString();
                    mTableRow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cmpr_select));
                    Handler handler= new Handler();
                    // Handler() binds to the looper of the thread that handles the click, the UI
                    // thread, so the background reset runs there too.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTableRow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.cmprnonselect));
                        }
                    }, 700);
                }
            });
            // For a non-empty day every row is collected in s, and s is stored under that day; a
            // later request for the same day replaces the stored list.
            if (!dateSelect.equals("")) {
                s.add(tr);
                MapListDatePrev.put(dateSelect, s);
            }
        }

        dialog.dismiss();

    }
    /**
     * Picks a text colour for a quote; a method other than "last", "chg" or "pchg" returns
     * color_normal.
     */
    private Integer getColorLE(String method, Double price, Double chg, Double pchg, Double prev, Double ceiling,Double floor,Double ipo){
        int status = getResources().getColor(R.color.color_normal);
        // Checks run in order and the first match wins. Example: price 10.5 with ceiling 10.5 and
        // prev 9.0 is cyan, not green, because the ceiling test comes before the prev test; price
        // 0 is yellow whatever prev is.
        if(method.equals("last")){
            if(price.doubleValue()==0){
                status = getResources().getColor(R.color.main_yellow);
            }else if(price.equals(ceiling)){
                // Double.equals compares the exact stored values, so a price that differs from the
                // ceiling only by rounding is coloured by the prev tests instead.
                status = getResources().getColor(R.color.main_cyan);
            }else if(price.equals(floor)){
                status = getResources().getColor(R.color.main_purple);
            }else if(price > prev){
                status = getResources().getColor(R.color.main_green);
            }else if(price < prev){
                status = getResources().getColor(R.color.main_red);
            }else if(price.equals(prev)){
                status = getResources().getColor(R.color.main_yellow);
            }
        }else if(method.equals("chg")){
            // Only the sign counts: positive is green, negative red, zero yellow; the same rule is
            // used for pchg below.
            if(chg > 0){
                status = getResources().getColor(R.color.main_green);
            }else if(chg < 0){
                status = getResources().getColor(R.color.main_red);
            }else{
                status = getResources().getColor(R.color.main_yellow);
            }
        }else if(method.equals("pchg")){
            if(pchg > 0){
                status = getResources().getColor(R.color.main_green);
            }else if(pchg < 0){
                status = getResources().getColor(R.color.main_red);
            }else{
                status = getResources().getColor(R.color.main_yellow);
            }
        }
        return status;
    }

    /**
     * Returns a new map with the entries ordered by value from highest to lowest; the input map is
     * not changed.
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map) {
        List<Map.Entry<K, V>> list =
                new LinkedList<Map.Entry<K, V>>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            public int compare(Map.Entry<K, V> o1,
                               Map.Entry<K, V> o2) {
                // Comparing o2 to o1 reverses the natural order. Example: {a=1, b=3} becomes {b=3,
                // a=1}.
                return (o2.getValue()).compareTo(o1.getValue());
            }
        });

        // LinkedHashMap keeps insertion order, which is what preserves the sorted order in the
        // returned map.
        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

}
