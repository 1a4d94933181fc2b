/*
 * Builds a filterable table of symbols ranked by pcmpr, loads it for a chosen trading day and then
 * keeps it current from incoming text messages. onCreateView lays out the filter controls by
 * screen size and starts getWebserviceDay. That reply sets the day list and calls getWebservice,
 * whose reply fills MapStringValues and ItemArrayListSymbol35; setDataChart then turns them into
 * table rows. passToFragment applies the same filter values, kept in the input fields' tags, to
 * each "LE," message, re-sorts with LEDataComparator and redraws at most 30 rows. The flags
 * bGetWS, GetWsComplete, startfirst and checkAlertShowing order these calls: messages are ignored
 * until a load finishes, and no request starts while another is pending or a warning is open.
 */
package com.renbelio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import leftmenu.NavigationDrawerFragment;

import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.libWebservice;

/**
 * Implements both interfaces. onCreateView casts the host activity to MainActivity and adds this
 * fragment to its boardcastCollection and eventCollection under
 * NavigationDrawerFragment.menu_cmpr, so the host must be a MainActivity.
 */
public class CompareAvgVol5Fragment extends Fragment implements FragmentBoardcast, FragmentEvents {

    /**
     * Holds only the configuration's size bits. It picks between the default, LARGE and XLARGE
     * branches in both switches of onCreateView and in the day-step buttons.
     */
    int screenSize;
    /**
     * Filter inputs. Whether they live in dialogFilter or in the inflated layout depends on screen
     * size and aspect ratio. Their tags hold the last applied values: getWebservice copies the
     * text into them and passToFragment reads them, so editing the text alone does not change live
     * filtering.
     */
    private AutoCompleteTextView ap_avgvol5;
    private AutoCompleteTextView ap_pcmpr;
    private AutoCompleteTextView ap_buyvol;
    private AutoCompleteTextView ap_sellvol;
    private AutoCompleteTextView ap_pchg;
    /**
     * Opens dialogFilter on the layouts whose inputs are bound to the dialog; the day-step buttons
     * hide it while a past day is shown.
     */
    private Button btn_filter;
    /**
     * The result table. Column index i lines up with header child i of ll_item_header_cmpr, so
     * every show or hide below changes both together.
     */
    private TableLayout ll;
    private LinearLayout ll_filter;
    private LinearLayout ll_item_header_cmpr;
    private LinearLayout ll_hor_main_menu;
    /**
     * Built from custom_filter on every screen size. Its inputs are used only where the first
     * switch binds the fields to it.
     */
    private Dialog dialogFilter;
    private LayoutInflater li;
    Spinner spinner;
    /**
     * Set by the spinner listener to ">=" or "<="; the request string sends the spinner's selected
     * text instead.
     */
    private String mode = ">=";
    /**
     * True while a warning from AlertBox is open; getWebservice and getWebserviceDay return early
     * while it is set.
     */
    private boolean checkAlertShowing = false;
    /**
     * False until the first getWebservice call, which only sets it and returns. getWebserviceDay
     * sets it before its own call so that call goes through.
     */
    private boolean startfirst = false;
    private HorizontalScrollView horisv;
    HorizontalScrollView horizontalScrollViewB;
    HorizontalScrollView horizontalScrollViewD;
    ScrollView scrollViewC;
    ScrollView scrollViewD;
    TableLayout tableA;
    TableLayout tableB;
    TableLayout tableC;
    TableLayout tableD;
    libWebservice ws;
    /**
     * True from sending a request until its reply callback runs; a call made in that window
     * returns without sending.
     */
    private boolean bGetWS;

    /**
     * Day strings from the getWebserviceDay reply, split on ';'. Index 0 is labelled "Trading
     * Day", and ib_prev moves to higher indexes.
     */
    private String[] arrCurrentDay;
    private ProgressDialog dialog;
    /**
     * False from the start of a load until its reply is handled, and passToFragment returns at
     * once while it is false. It also stays false after a getWebservice call that validation
     * refused.
     */
    private boolean GetWsComplete = false;
    /**
     * Position of dateSelect in arrCurrentDay. Live updates filter and re-rank the table only at
     * 0; at other positions they refresh a few cells.
     */
    private int idxdateSelect = 0;
    private String dateSelect;
    private ImageButton ib_next;
    private ImageButton ib_prev;
    private TextView tv_trading_day;

    /**
     * LEData entries for the selected day: in reply order after a load and in LEDataComparator
     * order after any live update. passToFragment caps it at 35.
     */
    private ArrayList MapStringValues = new ArrayList();
    /**
     * Symbols kept index-aligned with MapStringValues and used to test whether an incoming symbol
     * is already listed; each load replaces it with a new list.
     */
    private ArrayList ItemArrayListSymbol35 = new ArrayList();

    /**
     * Date to the TableRow list that setDataChart built for that date. The last part of
     * passToFragment searches these rows to refresh colors and current volume.
     */
    private Map<String, ArrayList> MapListDatePrev = new HashMap<String, ArrayList>();
    /**
     * Date to the data list, stored on the first load of each date only; later loads of the same
     * date do not replace it.
     */
    private Map<String, ArrayList> MapListDatePrevData = new HashMap<String, ArrayList>();
    private String textMsg;
    private String textTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    /**
     * Inflates fragment_cmpr and wires the filter inputs, header column toggles and day-step
     * buttons, then starts the day-list request and registers the fragment with MainActivity. When
     * appModule.oPermission is not appModule.auth.advance it returns a full-screen container
     * holding a WebView instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_cmpr, container, false);
        li = inflater;
        // Masking with SCREENLAYOUT_SIZE_MASK keeps only the size bits, so screenSize equals one
        // of the SCREENLAYOUT_SIZE_ constants and can be matched directly in the switch cases.
        screenSize = convertView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // for dialog loading
        GetWsComplete = false;
        bGetWS = false;
        // The progress dialog is only configured here; setDataChart shows it and dismisses it
        // around each table rebuild. setCanceledOnTouchOutside(false) stops a stray tap from
        // closing it, while back still can.
        dialog = new ProgressDialog(this.getContext());
        textTitle = "Please wait.";
        textMsg = "Loading Data...";
        dialog.setTitle(textTitle);
        dialog.setMessage(textMsg);
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // End Dialog
        if (appModule.oPermission != appModule.auth.advance) {
            // Without the advance permission the method returns a centered WebView page from
            // appModule.Domain and skips everything below. No listeners, requests or MainActivity
            // registrations happen for this instance.
            WebView mWebView = new WebView(getActivity());
            mWebView.loadUrl(appModule.Domain + "/html5/renbelio/PleaseLoginBeforeUse.html");
            mWebView.bringToFront();
            LinearLayout ll = new LinearLayout(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ll.setLayoutParams(lp);
            ll.setGravity(Gravity.CENTER);
            ll.setBackgroundColor(this.getResources().getColor(R.color.bg_not_auth));
            ll.bringToFront();
            ll.addView(mWebView);

            return ll;
        }
        //스피너 리스트

        final ArrayList spinnerArray = new ArrayList();
        Button btn_pre_go = (Button) convertView.findViewById(R.id.btn_pre_go2);


        // Order matters: position 0 is ">=" and position 1 is "<=". setSpinnerSelected maps these
        // to mode, and passToFragment uses getSelectedItemId to choose the comparison for the pchg
        // filter.
        spinnerArray.add(">=");
        spinnerArray.add("<=");

        ll = (TableLayout) convertView.findViewById(R.id.tableLayoutList);

        tv_trading_day = (TextView) convertView.findViewById(R.id.tv_trading_day);
        ll_item_header_cmpr = (LinearLayout) convertView.findViewById(R.id.item_header_cmpr);
        btn_filter = (Button) convertView.findViewById(R.id.btn_filter);


        // Created on every screen size, but its inputs are bound only where the filter uses the
        // dialog; wide XLARGE screens use the inline bar inside convertView instead.
        dialogFilter = new Dialog(getContext());

        dialogFilter.setContentView(R.layout.custom_filter);
        dialogFilter.setTitle("Filter");
        dialogFilter.setCancelable(true);
        dialogFilter.setCanceledOnTouchOutside(false);

        ws = new libWebservice(getActivity());

        // Columns 5 and 8 start collapsed on all sizes. Each header child's visibility is set
        // together with setColumnCollapsed so the header and rows stay aligned.
        ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
        ll.setColumnCollapsed(5, true);
        ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
        ll.setColumnCollapsed(8, true);
        // Binds the five inputs and the spinner. The default case (any size not LARGE or XLARGE)
        // and LARGE take them from dialogFilter, opened by btn_filter. XLARGE compares width to
        // height: 1024x768 gives 1.33, below 1.6, so it uses the dialog and shows ll_filter;
        // 1280x800 gives exactly 1.6, so it uses the inline ll_hor_main_menu from the layout and
        // hides ll_filter.
        switch (screenSize) {
            default:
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
                        // The OK button's listener is set again on every open; it applies the
                        // inputs through getWebservice before dismissing the dialog.
                        Button dialogButton = (Button) dialogFilter.findViewById(R.id.dialogButtonOK);
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getWebservice();
                                dialogFilter.dismiss();
                            }
                        });
                        dialogFilter.show();
                    }
                });
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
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
                        Button dialogButton = (Button) dialogFilter.findViewById(R.id.dialogButtonOK);
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getWebservice();
                                dialogFilter.dismiss();
                            }
                        });
                        dialogFilter.show();
                    }
                });
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                ll_filter = (LinearLayout) convertView.findViewById(R.id.ll_filter);
                ll_hor_main_menu = (LinearLayout) convertView.findViewById(R.id.ll_hor_main_menu);
                ll_hor_main_menu.setVisibility(View.VISIBLE);
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float ratio = ((float) metrics.widthPixels) / ((float) metrics.heightPixels);
                if (ratio < 1.6) {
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
                            Button dialogButton = (Button) dialogFilter.findViewById(R.id.dialogButtonOK);
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getWebservice();
                                    dialogFilter.dismiss();
                                }
                            });
                            dialogFilter.show();
                        }
                    });


                } else {
                    ll_filter.setVisibility(View.GONE);
                    spinner = (Spinner) convertView.findViewById(R.id.spinner_cmpr);
                    ll_hor_main_menu = (LinearLayout) convertView.findViewById(R.id.ll_hor_main_menu);
                    ll_hor_main_menu.setVisibility(View.VISIBLE);
                    ap_avgvol5 = (AutoCompleteTextView) convertView.findViewById(R.id.ap_avgvol5);
                    ap_pcmpr = (AutoCompleteTextView) convertView.findViewById(R.id.ap_pcmpr);
                    ap_buyvol = (AutoCompleteTextView) convertView.findViewById(R.id.ap_buyvol);
                    ap_sellvol = (AutoCompleteTextView) convertView.findViewById(R.id.ap_sellvol);
                    ap_pchg = (AutoCompleteTextView) convertView.findViewById(R.id.ap_pchg);
                }

                break;
        }

        // Each of the five key listeners runs the same steps. Key code 66 with a focused view
        // applies the filters and hides the keyboard. onKey sees both the down and the up event,
        // so the second call meets bGetWS if the first request is still pending. Returning false
        // leaves the key to the text field.
        ap_avgvol5.setOnKeyListener(new View.OnKeyListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == 66) {
                    if (
                            getActivity().getCurrentFocus() != null
                                    ) {
                        getWebservice();
                        InputMethodManager inputManager = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                0);
                    }
                }
                // Posted so that dismissDropDown runs after the current key event, closing any
                // suggestion list the key opened.
                ap_avgvol5.post(new Runnable() {
                    @Override
                    public void run() {
                        ap_avgvol5.dismissDropDown();

                    }
                });
                return false;
            }
        });
        // Same steps as the avgvol5 listener, for the pcmpr input.
        ap_pcmpr.setOnKeyListener(new View.OnKeyListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 66) {
                    if (
                            getActivity().getCurrentFocus() != null
                            ) {
                        getWebservice();
                        InputMethodManager inputManager = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                0);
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
        // Same steps as the avgvol5 listener, for the buy-volume input.
        ap_buyvol.setOnKeyListener(new View.OnKeyListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 66) {
                    if (
                            getActivity().getCurrentFocus() != null
                            ) {

                        getWebservice();
                        InputMethodManager inputManager = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                0);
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
        // Same steps as the avgvol5 listener, for the sell-volume input.
        ap_sellvol.setOnKeyListener(new View.OnKeyListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 66) {
                    if (
                            getActivity().getCurrentFocus() != null
                            ) {
                        getWebservice();
                        InputMethodManager inputManager = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                0);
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
        // Same steps as the avgvol5 listener, for the pchg input.
        ap_pchg.setOnKeyListener(new View.OnKeyListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 66) {
                    if (
                            getActivity().getCurrentFocus() != null
                            ) {
                        getWebservice();
                        InputMethodManager inputManager = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                0);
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

        // These first values are overwritten at once by the stored preference, whose default is
        // the same "10.00".
        ap_avgvol5.setText("10.00");
        ap_avgvol5.setTag("10.00");

        // Each input gets the stored value as both text and tag, so an applied filter exists
        // before any request. Defaults are "10.00" for avgvol5, "0" for pchg and empty for the
        // rest; an empty value means that filter is off.
        ap_avgvol5.setText(FN.getPreferences(getActivity(), "comavgvol5_avgvol5", "10.00"));
        ap_avgvol5.setTag(FN.getPreferences(getActivity(), "comavgvol5_avgvol5", "10.00"));
        ap_pcmpr.setText(FN.getPreferences(getActivity(), "comavgvol5_pcmpr", ""));
        ap_pcmpr.setTag(FN.getPreferences(getActivity(), "comavgvol5_pcmpr", ""));
        ap_buyvol.setText(FN.getPreferences(getActivity(), "comavgvol5_buyvol", ""));
        ap_buyvol.setTag(FN.getPreferences(getActivity(), "comavgvol5_buyvol", ""));
        ap_sellvol.setText(FN.getPreferences(getActivity(), "comavgvol5_sellvol", ""));
        ap_sellvol.setTag(FN.getPreferences(getActivity(), "comavgvol5_sellvol", ""));
        ap_pchg.setText(FN.getPreferences(getActivity(), "comavgvol5_pchg", "0"));
        ap_pchg.setTag(FN.getPreferences(getActivity(), "comavgvol5_pchg", "0"));
        ib_next = (ImageButton) convertView.findViewById(R.id.ib_next);
        ib_prev = (ImageButton) convertView.findViewById(R.id.ib_prev);
        // Starts the load chain: the day-list reply sets dateSelect and then calls getWebservice,
        // which fills the table.
        getWebserviceDay();
        // The default layout (neither LARGE nor XLARGE) shows a few columns at a time and swaps
        // groups when headers are tapped; LARGE and XLARGE only swap columns 7 and 8.
        switch (screenSize) {
            default:
                // Starts with columns 6, 7 and 8 collapsed; column 5 was collapsed above, which
                // leaves columns 0 to 4 visible.
                ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                ll.setColumnCollapsed(6, true);
                ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                ll.setColumnCollapsed(7, true);
                ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                ll.setColumnCollapsed(8, true);

                // On day index 0, tapping header 3 replaces columns 3 and 4 with 6 and 7; on other
                // days the tap does nothing.
                ll_item_header_cmpr.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (idxdateSelect == 0) {
                            ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);
                            ll.setColumnCollapsed(6, false);
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                            ll.setColumnCollapsed(7, false);

                            // swap
                            ll_item_header_cmpr.getChildAt(3).setVisibility(View.GONE);
                            ll.setColumnCollapsed(3, true);
                            ll_item_header_cmpr.getChildAt(4).setVisibility(View.GONE);
                            ll.setColumnCollapsed(4, true);

                        }

                    }
                });
                // On past days headers 4 and 5 swap with each other; on day index 0 both taps do
                // nothing.
                ll_item_header_cmpr.getChildAt(4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (idxdateSelect != 0) {
                            ll_item_header_cmpr.getChildAt(4).setVisibility(View.GONE);
                            ll.setColumnCollapsed(4, true);
                            ll_item_header_cmpr.getChildAt(5).setVisibility(View.VISIBLE);
                            ll.setColumnCollapsed(5, false);
                        }

                    }
                });
                ll_item_header_cmpr.getChildAt(5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (idxdateSelect != 0) {
                            ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                            ll.setColumnCollapsed(5, true);
                            ll_item_header_cmpr.getChildAt(4).setVisibility(View.VISIBLE);
                            ll.setColumnCollapsed(4, false);
                        }

                    }
                });
                // Header 6 returns from the 6/7 view to columns 3 and 4. It also collapses 8 in
                // case header 7 had swapped it in.
                ll_item_header_cmpr.getChildAt(6).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                        ll.setColumnCollapsed(6, true);
                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                        ll.setColumnCollapsed(7, true);

                        ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                        ll.setColumnCollapsed(8, true);

                        ll_item_header_cmpr.getChildAt(3).setVisibility(View.VISIBLE);
                        ll.setColumnCollapsed(3, false);
                        ll_item_header_cmpr.getChildAt(4).setVisibility(View.VISIBLE);
                        ll.setColumnCollapsed(4, false);

                    }
                });
                // Headers 7 and 8 swap with each other, so only one of the two columns is shown at
                // a time.
                ll_item_header_cmpr.getChildAt(7).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                        ll.setColumnCollapsed(7, true);

                        ll_item_header_cmpr.getChildAt(8).setVisibility(View.VISIBLE);
                        ll.setColumnCollapsed(8, false);

                    }
                });
                ll_item_header_cmpr.getChildAt(8).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                        ll.setColumnCollapsed(7, false);

                        ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                        ll.setColumnCollapsed(8, true);

                    }
                });

                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                ll_item_header_cmpr.getChildAt(7).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                        ll.setColumnCollapsed(7, true);

                        ll_item_header_cmpr.getChildAt(8).setVisibility(View.VISIBLE);
                        ll.setColumnCollapsed(8, false);

                    }
                });
                ll_item_header_cmpr.getChildAt(8).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                        ll.setColumnCollapsed(7, false);

                        ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                        ll.setColumnCollapsed(8, true);

                    }
                });
                // On LARGE the table sits in a horizontal scroll view, which is reset to its left
                // edge.
                horisv = (HorizontalScrollView) convertView.findViewById(R.id.horisv);
                horisv.scrollTo(0, 0);
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                ll_item_header_cmpr.getChildAt(7).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                        ll.setColumnCollapsed(7, true);

                        ll_item_header_cmpr.getChildAt(8).setVisibility(View.VISIBLE);
                        ll.setColumnCollapsed(8, false);

                    }
                });
                ll_item_header_cmpr.getChildAt(8).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                        ll.setColumnCollapsed(7, false);

                        ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                        ll.setColumnCollapsed(8, true);

                    }
                });


                break;
        }


        // Copies the spinner choices into a String array for ArrayAdapter, keeping their order.
        String[] arrayValue = new String[spinnerArray.size()];
        for (int i = 0; i < spinnerArray.size(); i++)
            arrayValue[i] = "" + spinnerArray.get(i);
        ArrayAdapter adapter = new ArrayAdapter(convertView.getContext(), R.layout.indexbar_spinner_item, arrayValue);
        // The listener is attached before the adapter, so the selection the adapter sets, and the
        // restored one below, can reach setSpinnerSelected and call getWebservice.
        spinner.setOnItemSelectedListener(setSpinnerSelected());
        adapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
        spinner.setAdapter(adapter);


        // Restores the position that getWebservice saved as a decimal string; with no stored value
        // the spinner stays at position 0. Integer.parseInt throws NumberFormatException on a
        // non-numeric stored value.
        if (!FN.getPreferences(getActivity(), "comavgvol5_pchgsymbols", "").equals("")) {
            spinner.setSelection(Integer.parseInt(FN.getPreferences(getActivity(), "comavgvol5_pchgsymbols", "")));
        }


        //dialog webservice Commpare
        btn_pre_go.setOnClickListener(new View.OnClickListener() {

            // Applies the current inputs as filters and reloads the selected day.
            public void onClick(View view) {
                getWebservice();


            }
        });

        // Steps to the next higher index of arrCurrentDay and reloads, then sets the columns and
        // header for the resulting day. With three days at indexes 0 to 2, taps go 0 to 1 to 2 and
        // then stay at 2, while the layout code still runs. With no day list the index stays 0.
        ib_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrCurrentDay != null && idxdateSelect < arrCurrentDay.length - 1) {
                    idxdateSelect++;
                    dateSelect = arrCurrentDay[idxdateSelect];
                    getWebservice();
                }
                // Columns 3 and 4 are shown again on every step, undoing the swap made by tapping
                // header 3.
                ll.setColumnCollapsed(3, false);
                ll_item_header_cmpr.getChildAt(3).setVisibility(View.VISIBLE);
                ll.setColumnCollapsed(4, false);
                ll_item_header_cmpr.getChildAt(4).setVisibility(View.VISIBLE);
                // ratio is used only in the XLARGE branch, where it picks between ll_filter and
                // ll_hor_main_menu with the same 1.6 threshold as the first switch.
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float ratio = ((float) metrics.widthPixels) / ((float) metrics.heightPixels);
                // At index 0 the label reads "Trading Day", column 5 is hidden and the filter
                // controls are shown again. NORMAL marks header 3 with triangle_shape and hides
                // columns 6 to 8, while LARGE and XLARGE show 6 and 7.
                if (idxdateSelect == 0) {
                    tv_trading_day.setText("Trading Day");
                    ll.setColumnCollapsed(5, true);
                    ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                    if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        ll_item_header_cmpr.getChildAt(3).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.triangle_shape));
                        ll_item_header_cmpr.getChildAt(4).setBackgroundColor(0xFF494949);
                        btn_filter.setVisibility(View.VISIBLE);

                        ll.setColumnCollapsed(7, true);
                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                        ll.setColumnCollapsed(6, true);
                        ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                        ll.setColumnCollapsed(8, true);

                    } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        btn_filter.setVisibility(View.VISIBLE);

                        ll.setColumnCollapsed(7, false);
                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                        ll.setColumnCollapsed(6, false);
                        ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);

                    } else {
                        if (ratio < 1.6) {
                            ll_filter.setVisibility(View.VISIBLE);
                        } else {
                            ll_hor_main_menu.setVisibility(View.VISIBLE);
                        }

                        ll.setColumnCollapsed(7, false);
                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                        ll.setColumnCollapsed(6, false);
                        ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);
                    }

                } else {
                    // On a past day the label shows the date string, column 5 replaces 6 and 7,
                    // and the filter controls are hidden. NORMAL also hides 5 and 8 and marks
                    // header 4 with triangle_shape, which leaves columns 3 and 4.
                    tv_trading_day.setText(dateSelect);
                    ll.setColumnCollapsed(5, false);
                    ll.setColumnCollapsed(6, true);
                    ll.setColumnCollapsed(7, true);

                    ll_item_header_cmpr.getChildAt(5).setVisibility(View.VISIBLE);
                    ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                    ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);

                    if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        ll_item_header_cmpr.getChildAt(3).setBackgroundColor(0xFF494949);
                        ll_item_header_cmpr.getChildAt(4).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.triangle_shape));
                        btn_filter.setVisibility(View.INVISIBLE);
                        ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                        ll.setColumnCollapsed(5, true);
                        ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                        ll.setColumnCollapsed(8, true);
                    } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        btn_filter.setVisibility(View.INVISIBLE);
                    } else {
                        if (ratio < 1.6) {
                            ll_filter.setVisibility(View.GONE);
                        } else {
                            ll_hor_main_menu.setVisibility(View.INVISIBLE);
                        }
                    }

                }
            }
        });

        // Mirrors ib_prev toward index 0. On XLARGE at index 0 the tap does nothing; on other
        // sizes the layout is applied again even when the index cannot go lower.
        ib_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float ratio = ((float) metrics.widthPixels) / ((float) metrics.heightPixels);

                if (idxdateSelect == 0 && screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

                    // already on the latest day
                } else {
                    // arrCurrentDay is read only when the index is above 0, and only ib_prev
                    // raises it, after checking that the day list is loaded.
                    if (idxdateSelect > 0) {
                        idxdateSelect--;
                        dateSelect = arrCurrentDay[idxdateSelect];
                        getWebservice();
                    }

                    ll.setColumnCollapsed(3, false);
                    ll_item_header_cmpr.getChildAt(3).setVisibility(View.VISIBLE);
                    ll.setColumnCollapsed(4, false);
                    ll_item_header_cmpr.getChildAt(4).setVisibility(View.VISIBLE);
                    // Same per-size layout for index 0 as in ib_prev.
                    if (idxdateSelect == 0) {
                        tv_trading_day.setText("Trading Day");
                        ll.setColumnCollapsed(5, true);
                        ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                        if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                            ll_item_header_cmpr.getChildAt(3).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.triangle_shape));
                            ll_item_header_cmpr.getChildAt(4).setBackgroundColor(0xFF494949);
                            btn_filter.setVisibility(View.VISIBLE);

                            ll.setColumnCollapsed(7, true);
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                            ll.setColumnCollapsed(6, true);
                            ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                            ll.setColumnCollapsed(8, true);

                        } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            btn_filter.setVisibility(View.VISIBLE);

                            ll.setColumnCollapsed(7, false);
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                            ll.setColumnCollapsed(6, false);
                            ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);

                        } else {
                            if (ratio < 1.6) {
                                ll_filter.setVisibility(View.VISIBLE);
                            } else {
                                ll_hor_main_menu.setVisibility(View.VISIBLE);
                            }

                            ll.setColumnCollapsed(7, false);
                            ll_item_header_cmpr.getChildAt(7).setVisibility(View.VISIBLE);
                            ll.setColumnCollapsed(6, false);
                            ll_item_header_cmpr.getChildAt(6).setVisibility(View.VISIBLE);
                        }

                    } else {
                        // On a past day, columns 6 and 7 are collapsed and column 5's collapsed
                        // state is left as it was; NORMAL hides header 5 and collapses 8.
                        tv_trading_day.setText(dateSelect);
                        ll.setColumnCollapsed(6, true);
                        ll.setColumnCollapsed(7, true);
                        if (screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                            ll_item_header_cmpr.getChildAt(5).setVisibility(View.GONE);
                            ll_item_header_cmpr.getChildAt(3).setBackgroundColor(0xFF494949);
                            ll_item_header_cmpr.getChildAt(4).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.triangle_shape));
                            btn_filter.setVisibility(View.INVISIBLE);
                            ll_item_header_cmpr.getChildAt(8).setVisibility(View.GONE);
                            ll.setColumnCollapsed(8, true);

                        } else if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            btn_filter.setVisibility(View.INVISIBLE);
                        } else {
                            if (ratio < 1.6) {
                                ll_filter.setVisibility(View.GONE);
                            } else {
                                ll_hor_main_menu.setVisibility(View.INVISIBLE);
                            }
                        }
                        ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                        ll_item_header_cmpr.getChildAt(7).setVisibility(View.GONE);
                    }
                }


            }
        });


        // Adds this fragment to MainActivity's boardcastCollection and eventCollection under
        // menu_cmpr only when that key is absent. An entry already there is kept rather than
        // replaced by a newer instance.
        if (((MainActivity) getActivity()).boardcastCollection.containsKey(NavigationDrawerFragment.menu_cmpr) == false) {
            ((MainActivity) getActivity()).boardcastCollection.put(NavigationDrawerFragment.menu_cmpr, this);
        }
        if (((MainActivity) getActivity()).eventCollection.containsKey(NavigationDrawerFragment.menu_cmpr) == false) {
            ((MainActivity) getActivity()).eventCollection.put(NavigationDrawerFragment.menu_cmpr, this);
        }

        // Logs an analytics event carrying appModule.Username, only when the analytics object
        // exists.
        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        if (appModule.mFirebaseAnalytics != null) {
            appModule.mFirebaseAnalytics.logEvent("CompareAvgVol5Fragment", bundle);
        }

        return convertView;
    }

    /**
     * Leaving the fragment changes nothing; the table, filters and day index stay as they were.
     */
    @Override
    public void onLeaveFragment() {

    }

    /**
     * Logs a resume event the same way as onCreateView; no data is reloaded.
     */
    @Override
    public void onResumeFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        if (appModule.mFirebaseAnalytics != null) {
            appModule.mFirebaseAnalytics.logEvent("onResumeCompareAvgVol5Fragment", bundle);
        }
    }

    /**
     * Handles one comma-separated message whose second field is ';'-separated, with dd[0] the
     * symbol. "SC," with market "O" triggers a full reload, and only messages starting with "LE,"
     * change rows. On index 0 a listed symbol is updated, filtered and re-ranked, and an unlisted
     * one may enter. On past days a listed symbol is only recolored and its current volume
     * refreshed. Rows stored for earlier dates are refreshed last.
     */
    @Override
    public void passToFragment(String data) {
        // During a load MapStringValues and the rows are being replaced, so messages that arrive
        // then are dropped, not queued.
        if (!GetWsComplete) return;
        if (data == null || data.equals("")) return;
        // "SC," may appear anywhere in the string, but the market code comes from the second comma
        // field. "O" calls getWebservice, which reloads with the current tags and dateSelect.
        if (data.indexOf("SC,") >= 0) {
            String[] datas = data.split("\\,");
            String[] dd = datas[1].split("\\;");
            String tmpMarket = dd[0];
            if (tmpMarket.equals("O")) {

                getWebservice();
                return;
            }
        }
        // From here on the string must begin with "LE,"; a message that contains "LE," further in
        // is ignored.
        if (data.indexOf("LE,") != 0) return;

        // formatter prints whole numbers with grouping, so 1234567.6 becomes "1,234,568".
        // formatter2 keeps two decimals, so 1234.5 becomes "1,234.50".
        DecimalFormat formatter = new DecimalFormat("###,###,###,##0");
        DecimalFormat formatter2 = new DecimalFormat("###,###,###,###,##0.00");

        // Fields are used by position below: 0 symbol, 1 last, 2 volume, 9 prev, 10 chg, 11 pchg,
        // 14 pcmpr and 15 avgvol5. Field 17 is compared with the avgvol5 threshold, and 19 and 20
        // are the buy and sell volumes.
        String[] datas = data.split("\\,");
        String[] dd = datas[1].split("\\;");
        // Symbols without an entry in appModule.SymbolListDetail are skipped; new rows take
        // ceiling, floor, ipo and boardlot from there.
        if (appModule.SymbolListDetail.get(dd[0]) == null) return;
        if (appModule.SymbolListDetail.get(dd[0]).sharetype.equals("V"))
            return; //book symbol do nothing
        boolean remove = false;
        // With no loaded entries there is nothing to rank against, including the last-entry check
        // for new symbols.
        if (MapStringValues.size() <= 0) return;

        // Only index 0 gets filtering and re-ranking; past days keep the list as loaded.
        if (idxdateSelect == 0) {
            if (ItemArrayListSymbol35.contains(dd[0])) {// find key
                TableRow trentity = findLEDataSymbol(dd[0]).tr;
                // A listed symbol whose entry has no row yet ends the update.
                if (trentity == null) return;

                // a row that no longer passes the filter is dropped below
                if (!ap_avgvol5.getTag().toString().equals("")
                        && !ConvertToMillion(ap_avgvol5.getTag().toString()).equals("")
                        && Double.parseDouble(dd[17]) < Double.parseDouble(ConvertToMillion(ap_avgvol5.getTag().toString()))) {
                    remove = true;
                }
                // Each active filter can set remove, and an empty tag turns that filter off.
                // avgvol5 goes through ConvertToMillion, so tag "10" compares dd[17] with 10000.0;
                // a tag below 1 converts to "" and skips the check.
                if (!ap_pcmpr.getTag().toString().equals("")
                        && Double.parseDouble(dd[14]) < Double.parseDouble(ap_pcmpr.getTag().toString())) {
                    remove = true;
                }


                // The buy share is buy volume over dd[2] in percent: 300 of 1,200 gives 25, which
                // is removed when the tag is 30. With dd[2] of 0 the ratio is infinite or NaN, and
                // NaN fails every comparison, so 0/0 keeps the row.
                if (!ap_buyvol.getTag().toString().equals("")) {

                    double currentvol = Double.parseDouble(dd[2]);
                    double buyvol = Double.parseDouble(dd[19]);
                    double buyvolper = (buyvol / currentvol) * 100;
                    if (buyvolper < Double.parseDouble(ap_buyvol.getTag().toString())) {
                        remove = true;
                    }
                }
                if (!ap_sellvol.getTag().toString().equals("")) {

                    double currentvol = Double.parseDouble(dd[2]);
                    double sellvol = Double.parseDouble(dd[20]);
                    double sellvolper = (sellvol / currentvol) * 100;
                    if (sellvolper < Double.parseDouble(ap_sellvol.getTag().toString())) {
                        remove = true;
                    }
                }
                // Spinner position 0 keeps rows whose pchg is at or above the tag, and position 1
                // keeps those at or below it; ArrayAdapter item ids equal positions.
                if (!ap_pchg.getTag().toString().equals("")) {

                    if ((spinner.getSelectedItemId() == 0)) {
                        if (Double.parseDouble(dd[11]) < Double.parseDouble(ap_pchg.getTag().toString())) {
                            remove = true;
                        }

                    }
                    if ((spinner.getSelectedItemId() == 1)) {
                        if (Double.parseDouble(dd[11]) > Double.parseDouble(ap_pchg.getTag().toString())) {
                            remove = true;
                        }

                    }
                }


                // temp is the object already held in MapStringValues, so setting its fields
                // updates the list entry and its row in place; set at oldidx stores the same
                // reference.
                LEData temp = findLEDataSymbol(dd[0]);
                int oldidx = MapStringValues.indexOf(temp);

                // set value tr and mapstringvalues
                temp.symbol = dd[0];
                temp.last = Double.parseDouble(dd[1]);
                temp.prev = Double.parseDouble(dd[9]);
                temp.chg = Double.parseDouble(dd[10]);
                temp.pchg = Double.parseDouble(dd[11]);
                temp.avgvol5 = Double.parseDouble(dd[15]);
                temp.currentvol = Double.parseDouble(dd[2]);
                temp.pcmpr = Double.parseDouble(dd[14]);
                temp.tradevol = Double.parseDouble(dd[2]);

                MapStringValues.set(oldidx, temp);


                // Children are addressed by index: 0 number, 1 symbol, 2 pcmpr, 3 avgvol5, 4
                // tradevol, 5 current volume, 6 last, 7 pchg, 8 chg.
                TextView tv0 = (TextView) trentity.getChildAt(0);
                TextView tv1 = (TextView) trentity.getChildAt(1);
                TextView tv2 = (TextView) trentity.getChildAt(2);
                TextView tv3 = (TextView) trentity.getChildAt(3);
                TextView tv4 = (TextView) trentity.getChildAt(4);
                TextView tv5 = (TextView) trentity.getChildAt(5);
                TextView tv6 = (TextView) trentity.getChildAt(6);
                TextView tv7 = (TextView) trentity.getChildAt(7);
                TextView tv8 = (TextView) trentity.getChildAt(8);


                tv0.setTextColor(getColorLE("last", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));
                tv5.setTextColor(getColorLE("last", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));
                tv1.setTextColor(getColorLE("last", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));
                tv6.setTextColor(getColorLE("pchg", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));
                tv8.setTextColor(getColorLE("chg", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));

                // Volumes are multiplied by boardlot for display, so avgvol5 1,200 with boardlot
                // 100 shows "120,000".
                tv2.setText("" + formatter2.format(temp.pcmpr));
                tv3.setText("" + formatter.format(temp.avgvol5 * temp.boardlot));
                tv4.setText("" + formatter.format(temp.tradevol * temp.boardlot));
                tv5.setText("" + formatter.format(temp.currentvol * temp.boardlot));
                tv6.setText("" + formatter2.format(temp.last));
                tv7.setText("" + formatter2.format(temp.pchg));
                tv8.setText("" + formatter2.format(temp.chg));


                // sort to the new position
                Collections.sort(MapStringValues, new LEDataComparator());


                // The list is sorted first, so newidx reflects the updated pcmpr. The two indexes
                // feed the log line and the symbol-list update below.
                int newidx = MapStringValues.indexOf(temp);
                if (oldidx != newidx) {
                    Log.d("LE Action", temp.symbol + " Change Position " + (oldidx + 1) + " to " + (newidx + 1));
                } else {
                    Log.d("LE Action", temp.symbol + " Update in Position " + (newidx + 1));
                }
                // ArrayList.remove with an int argument removes by position, so the symbol is
                // dropped from its old rank, not looked up by value.
                ItemArrayListSymbol35.remove(oldidx);

                // A row failing the filters leaves both lists. Otherwise the data list is trimmed
                // to 35 and the symbol is inserted at the row's new rank, keeping both lists
                // aligned.
                if (remove == true) {
                    MapStringValues.remove(MapStringValues.indexOf(temp));
                } else {
                    if (MapStringValues.size() > 35) {
                        MapStringValues.remove(MapStringValues.size() - 1);
                    }
                    ItemArrayListSymbol35.add(MapStringValues.indexOf(temp), temp.symbol);
                }

                // After the removal or trim the list is sorted again before drawing.
                Collections.sort(MapStringValues, new LEDataComparator());


                // Rebuilds the table with the first 30 entries and renumbers child 0 from 1.
                // Entries 31 to 35 stay in the lists without a row on screen. Reaching entry 31
                // returns from the method, which also skips the earlier-date refresh at the end.
                ll.removeAllViews();
                Integer counter = 0;
                for (Object value : MapStringValues) {

                    if (counter < 30) {
                        TableRow trr = ((LEData) value).tr;
                        TextView lnsymbol = (TextView) trr.getChildAt(0);
                        lnsymbol.setText("" + (counter + 1));
                        ll.addView(trr);
                    } else {
                        return;
                    }

                    counter = counter + 1;
                }


            } else {

                // An unlisted symbol must pass every active filter to enter; failing any one
                // returns before anything changes.
                if (!ap_avgvol5.getTag().toString().equals("")
                        && !ConvertToMillion(ap_avgvol5.getTag().toString()).equals("")
                        && Double.parseDouble(dd[17]) < Double.parseDouble(ConvertToMillion(ap_avgvol5.getTag().toString()))) {
                    return; // no get data not add new value
                }
                if (!ap_pcmpr.getTag().toString().equals("")
                        && Double.parseDouble(dd[14]) < Double.parseDouble(ap_pcmpr.getTag().toString())) {
                    return; // no get data not add new value
                }

                if (!ap_buyvol.getTag().toString().equals("")) {

                    double currentvol = Double.parseDouble(dd[2]);
                    double buyvol = Double.parseDouble(dd[19]);
                    double buyvolper = (buyvol / currentvol) * 100;
                    if (buyvolper < Double.parseDouble(ap_buyvol.getTag().toString())) {
                        return; // no get data not add new value
                    }
                }
                if (!ap_sellvol.getTag().toString().equals("")) {

                    double currentvol = Double.parseDouble(dd[2]);
                    double sellvol = Double.parseDouble(dd[20]);
                    double sellvolper = (sellvol / currentvol) * 100;
                    if (sellvolper < Double.parseDouble(ap_sellvol.getTag().toString())) {
                        return; // no get data not add new value
                    }
                }
                if (!ap_pchg.getTag().toString().equals("")) {

                    if ((spinner.getSelectedItemId() == 0)) {
                        if (Double.parseDouble(dd[11]) < Double.parseDouble(ap_pchg.getTag().toString())) {
                            return; // no get data not add new value
                        }

                    }
                    if ((spinner.getSelectedItemId() == 1)) {
                        if (Double.parseDouble(dd[11]) > Double.parseDouble(ap_pchg.getTag().toString())) {
                            return; // no get data not add new value
                        }

                    }
                }
                // The list is in descending pcmpr, so the last entry is the lowest. A newcomer
                // enters only with a strictly higher pcmpr: a last entry of 12.5 rejects 12.5 and
                // accepts 12.6.
                if (((LEData) MapStringValues.get(MapStringValues.size() - 1)).pcmpr >= Double.parseDouble(dd[14])) {

                    return;
                }

                // The new entry takes prices from the message and floor, ceiling, ipo and boardlot
                // from appModule.SymbolListDetail.
                LEData temp = new LEData();
                temp.symbol = dd[0];
                temp.last = Double.parseDouble(dd[1]);
                temp.prev = Double.parseDouble(dd[9]);
                temp.chg = Double.parseDouble(dd[10]);
                temp.pchg = Double.parseDouble(dd[11]);
                temp.floor = appModule.SymbolListDetail.get(dd[0]).floor;
                temp.ceiling = appModule.SymbolListDetail.get(dd[0]).ceiling;


                temp.avgvol5 = Double.parseDouble(dd[15]);
                temp.currentvol = Double.parseDouble(dd[2]);
                temp.pcmpr = Double.parseDouble(dd[14]);
                temp.tradevol = Double.parseDouble(dd[2]);
                temp.ipo = appModule.SymbolListDetail.get(dd[0]).ipo;
                temp.boardlot = appModule.SymbolListDetail.get(dd[0]).boardlot;

                // Adding and sorting first lets indexOf give the rank at which the symbol goes
                // into ItemArrayListSymbol35.
                MapStringValues.add(temp);

                Collections.sort(MapStringValues, new LEDataComparator());

                int index = MapStringValues.indexOf(temp);


                Log.d("LE Action", temp.symbol + " Add to Position " + (index + 1));
                ItemArrayListSymbol35.add(index, temp.symbol);

                // keep only the top 35
                if (ItemArrayListSymbol35.size() > 35) {
                    // Trims the symbol list to 35 from the end, matching the data-list trim below.
                    ItemArrayListSymbol35.remove(ItemArrayListSymbol35.size() - 1);
                }


                // The row is inflated from item_header_cmpr_row and filled the same way as in
                // setDataChart, except that child 0's number is set during the redraw.
                final TableRow valueTwoTableRow = (TableRow) li.inflate(R.layout.item_header_cmpr_row, null);
                TextView cmpr_no = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_no);
                TextView cmpr_symbol = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_symbol);
                TextView cmpr_pcmpr = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_pcmpr);
                TextView cmpr_avgvol5 = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_avgvol5);
                TextView cmpr_tradevol = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_tradevol);
                TextView cmpr_last = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_last);
                TextView cmpr_pchg = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_pchg);
                TextView cmpr_currentvol = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_currentvol);
                TextView cmpr_chg = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_chg);

                cmpr_no.setTextColor(getColorLE("last", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));
                cmpr_last.setTextColor(getColorLE("last", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));
                cmpr_symbol.setTextColor(getColorLE("last", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));
                cmpr_pchg.setTextColor(getColorLE("pchg", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));
                cmpr_chg.setTextColor(getColorLE("chg", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));

                cmpr_symbol.setText(temp.symbol);
                cmpr_pcmpr.setText("" + formatter2.format(temp.pcmpr));
                cmpr_avgvol5.setText("" + formatter.format(temp.avgvol5 * temp.boardlot));
                cmpr_tradevol.setText("" + formatter.format(temp.tradevol * temp.boardlot));
                cmpr_last.setText("" + formatter2.format(temp.last));
                cmpr_pchg.setText("" + formatter2.format(temp.pchg));
                cmpr_currentvol.setText("" + formatter.format(temp.currentvol * temp.boardlot));
                cmpr_chg.setText("" + formatter2.format(temp.chg));

                // Binding the row lets later messages for this symbol reach it through
                // findLEDataSymbol.
                temp.tr = valueTwoTableRow;

                // Math.min keeps the insert position within the current child count; the redraw
                // below then replaces the table contents.
                ll.addView(valueTwoTableRow, Math.min(index, ll.getChildCount()));

                Collections.sort(MapStringValues, new LEDataComparator());
                // Drops the lowest entry once there are 36, keeping at most 35.
                if (MapStringValues.size() > 35) {
                    MapStringValues.remove(MapStringValues.size() - 1);
                }

                // Draws the first 30 entries numbered from 1. This loop runs to the end without
                // returning, so the method goes on to the earlier-date refresh.
                ll.removeAllViews();

                Integer counter = 0;
                for (Object value : MapStringValues) {

                    if (counter < 30) {
                        TableRow trr = ((LEData) value).tr;
                        TextView lnsymbol = (TextView) trr.getChildAt(0);
                        lnsymbol.setText("" + (counter + 1));
                        ll.addView(trr);
                    }

                    counter = counter + 1;
                }


            }
        } else if (ItemArrayListSymbol35.contains(dd[0])) {// find key

            // On a past day the symbol keeps its rank and no filter is applied.
            TableRow trentity = findLEDataSymbol(dd[0]).tr;
            if (trentity == null) return;

            LEData temp = findLEDataSymbol(dd[0]);
            int oldidx = MapStringValues.indexOf(temp);
            // set value tr and mapstringvalues
            temp.symbol = dd[0];
            temp.last = Double.parseDouble(dd[1]);
            temp.prev = Double.parseDouble(dd[9]);
            temp.chg = Double.parseDouble(dd[10]);
            temp.pchg = Double.parseDouble(dd[11]);
            temp.avgvol5 = Double.parseDouble(dd[15]);
            temp.currentvol = Double.parseDouble(dd[2]);
            temp.pcmpr = Double.parseDouble(dd[14]);
            temp.tradevol = Double.parseDouble(dd[2]);

            MapStringValues.set(oldidx, temp);

            // Only the colors of the number and symbol and the current-volume cell change; the
            // other cells keep the values from the day's load.
            TextView tv0 = (TextView) trentity.getChildAt(0);
            TextView tv1 = (TextView) trentity.getChildAt(1);
            TextView tv5 = (TextView) trentity.getChildAt(5);


            tv0.setTextColor(getColorLE("last", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));
            tv1.setTextColor(getColorLE("last", temp.last, temp.chg, temp.pchg, temp.prev, temp.ceiling, temp.floor, temp.ipo));
            tv5.setText("" + formatter.format(temp.currentvol * temp.boardlot));
            // Header 6 is hidden on every such update.
            ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);

        }
        // update the first matching row kept for a previous date
        for (Map.Entry<String, ArrayList> entry : MapListDatePrev.entrySet()) {
            // Rows of every stored date are scanned, and HashMap iteration order decides which
            // date's row matches first. Child 5 gets dd[2] times boardlot, so 50 with boardlot 100
            // shows "5,000". The return leaves any later matches unchanged.
            ArrayList prevData = entry.getValue();
            for (Object value : prevData) {

                TableRow row = ((TableRow) value);
                TextView cmpr_no = (TextView) row.getChildAt(0);
                TextView cmpr_symbol = (TextView) row.getChildAt(1);
                TextView cmpr_currentvol = (TextView) row.getChildAt(5);

                if (cmpr_symbol.getText().toString().equals(dd[0])) {
                    cmpr_no.setTextColor(getColorLE("last", Double.parseDouble(dd[1]), Double.parseDouble(dd[10]), Double.parseDouble(dd[11]),
                            Double.parseDouble(dd[9]), appModule.SymbolListDetail.get(dd[0]).ceiling, appModule.SymbolListDetail.get(dd[0]).floor, appModule.SymbolListDetail.get(dd[0]).ipo));
                    cmpr_symbol.setTextColor(getColorLE("last", Double.parseDouble(dd[1]), Double.parseDouble(dd[10]), Double.parseDouble(dd[11]),
                            Double.parseDouble(dd[9]), appModule.SymbolListDetail.get(dd[0]).ceiling, appModule.SymbolListDetail.get(dd[0]).floor, appModule.SymbolListDetail.get(dd[0]).ipo));
                    cmpr_currentvol.setText(formatter.format(Double.parseDouble(dd[2]) * appModule.SymbolListDetail.get(dd[0]).boardlot));
                    // Header 6 is hidden here only while a past day is selected.
                    if (idxdateSelect != 0) {
                        ll_item_header_cmpr.getChildAt(6).setVisibility(View.GONE);
                    }
                    return;
                }
            }
        }

    }

    /**
     * Scans MapStringValues in order and returns the first entry with the symbol, or null when
     * there is none.
     */
    LEData findLEDataSymbol(String d) {
        for (Object value : MapStringValues) {
            LEData o = ((LEData) value);
            if (o.symbol.equals(d)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Returns the position of the first entry with the symbol. It also returns 0 when the symbol
     * is absent, which cannot be told apart from a match at the top.
     */
    int findLEDataIndex(String d) {
        int count = 0;
        for (Object value : MapStringValues) {
            LEData o = ((LEData) value);

            if (o.symbol.equals(d)) {
                return count;
            }

            count++;
        }
        return 0;
    }

    /**
     * Listener for the comparison spinner. It stores ">=" in mode for position 0 and "<=" for any
     * other, then reloads; the request itself sends the spinner's selected text.
     */
    public AdapterView.OnItemSelectedListener setSpinnerSelected() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 0) {
                    mode = ">=";
                } else {
                    mode = "<=";
                }
                getWebservice();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * Shows a warning with a single OK button. checkAlertShowing stays true until OK is pressed,
     * and getWebservice and getWebserviceDay return early meanwhile.
     */
    private void AlertBox(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Warning");
        alertDialog.setMessage(msg);
        checkAlertShowing = true;
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        checkAlertShowing = false;
                        dialog.dismiss();


                    }
                });
        alertDialog.show();
    }

    /**
     * Hides the soft keyboard for the focused view, and does nothing when no view has focus.
     */
    public void hideInput() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    /**
     * Applies the filter inputs and reloads the table for dateSelect, in a fixed order. The text
     * is copied to the tags first, so live updates use these values even if the request is then
     * refused. The guards come next, then validation, saving and the request; its callback
     * rebuilds the lists and the table.
     */
    private void getWebservice() {
        ap_avgvol5.setTag(ap_avgvol5.getText().toString());
        ap_pcmpr.setTag(ap_pcmpr.getText().toString());
        ap_pchg.setTag(ap_pchg.getText().toString());
        ap_sellvol.setTag(ap_sellvol.getText().toString());
        ap_buyvol.setTag(ap_buyvol.getText().toString());
        // Cleared before any guard, so live updates stop until a later call finishes a load, even
        // when this call returns early.
        GetWsComplete = false;
        // The first call, from whichever path makes it, only sets startfirst and returns.
        // getWebserviceDay sets the flag itself, so its call after the day list goes through.
        if (!startfirst) {
            startfirst = true;
            return;
        }
        if (bGetWS) return;
        if (checkAlertShowing) return;
        hideInput();
        // An empty field means no filter. avgvol5, buyvol and sellvol accept unsigned decimals
        // such as "12" or "12.5", but not "12." or ".5". pcmpr and pchg also allow a leading
        // minus, as in "-3.25". Any failure shows the warning and sends nothing.
        if (!ap_avgvol5.getTag().toString().equals("") && !ap_avgvol5.getTag().toString().matches("\\d+(?:\\.\\d+)?")) {
            AlertBox("Please enter Number.");
            return;
        }
        if (!ap_pcmpr.getTag().toString().equals("") && !ap_pcmpr.getTag().toString().matches("-?\\d+(?:\\.\\d+)?")) {
            AlertBox("Please enter Number.");
            return;
        }
        if (!ap_buyvol.getTag().toString().equals("") && !ap_buyvol.getTag().toString().matches("\\d+(?:\\.\\d+)?")) {
            AlertBox("Please enter Number.");
            return;
        }
        if (!ap_sellvol.getTag().toString().equals("") && !ap_sellvol.getTag().toString().matches("\\d+(?:\\.\\d+)?")) {
            AlertBox("Please enter Number.");
            return;
        }
        if (!ap_pchg.getTag().toString().equals("") && !ap_pchg.getTag().toString().matches("-?\\d+(?:\\.\\d+)?")) {
            AlertBox("Please enter Number.");
            return;
        }


        // Saved only after validation, so onCreateView restores the last accepted values; the
        // spinner position is stored as a decimal string.
        FN.setPreferences(getActivity(), "comavgvol5_avgvol5", ap_avgvol5.getTag().toString());
        FN.setPreferences(getActivity(), "comavgvol5_pchg", ap_pchg.getTag().toString());
        FN.setPreferences(getActivity(), "comavgvol5_pcmpr", ap_pcmpr.getTag().toString());
        FN.setPreferences(getActivity(), "comavgvol5_buyvol", ap_buyvol.getTag().toString());
        FN.setPreferences(getActivity(), "comavgvol5_sellvol", ap_sellvol.getTag().toString());
        FN.setPreferences(getActivity(), "comavgvol5_pchgsymbols", "" + spinner.getSelectedItemPosition());
        // Stays true until the reply callback runs; getWebservice and getWebserviceDay refuse to
        // start meanwhile.
        bGetWS = true;
        String profolio;
        // The request joins its fields with '|': date, ConvertToMillion(avgvol5), pcmpr, buyvol,
        // sellvol, pchg, "True" and the spinner text. For date D, avgvol5 "10", pcmpr "5", empty
        // buy and sell, pchg "0" and ">=", it reads "D|10000.0|5|||0|True|>=".
        profolio = dateSelect + "|" + ConvertToMillion(ap_avgvol5.getTag().toString()) + "|" + ap_pcmpr.getTag().toString() + "|" + ap_buyvol.getTag().toString() + "|" + ap_sellvol.getTag().toString() + "|" + ap_pchg.getTag().toString() + "|" + "True" + "|" + spinner.getSelectedItem().toString();

        // Sent through ws with code "083"; the listener below handles the reply.
        ws.returnValue("083", profolio, new libWebservice.OnWebserviceListener() {
            @Override
            public void onReturnValue(String Value) {
                // The table is cleared even for an empty reply; in that case both lists keep their
                // old entries but no rows are drawn.
                ll.removeAllViews();
                if (!Value.matches("")) {

                    // Both lists are reset before parsing, so the result holds only this reply.
                    ItemArrayListSymbol35 = new ArrayList();
                    MapStringValues.clear();

                    // get data set MapStringValues
                    String[] rawdata = Value.split("\\|");
                    // Records are separated by '|' and fields by ';', read by position: 0 symbol,
                    // 1 avgvol5, 2 tradevol, 3 pcmpr, 4 last, 5 chg, 6 currentvol, 7 boardlot, 8
                    // ceiling, 9 floor, 10 prev, 11 ipo, 12 pchg.
                    for (String ld : rawdata) {
                        String[] data = ld.split(";");

                        LEData temp = new LEData();
                        temp.symbol = data[0];
                        // Grouping commas are removed before parsing, so "1,234.50" becomes
                        // 1234.5; a non-numeric field throws NumberFormatException.
                        temp.last = Double.parseDouble(data[4].replace(",", ""));
                        temp.prev = Double.parseDouble(data[10].replace(",", ""));
                        temp.chg = Double.parseDouble(data[5].replace(",", ""));
                        temp.pchg = Double.parseDouble(data[12].replace(",", ""));
                        temp.floor = Double.parseDouble(data[9].replace(",", ""));

                        temp.ceiling = Double.parseDouble(data[8].replace(",", ""));
                        temp.avgvol5 = Double.parseDouble(data[1].replace(",", ""));
                        temp.currentvol = Double.parseDouble(data[6].replace(",", ""));
                        temp.pcmpr = Double.parseDouble(data[3].replace(",", ""));
                        temp.tradevol = Double.parseDouble(data[2].replace(",", ""));
                        temp.ipo = Double.parseDouble(data[11].replace(",", ""));
                        temp.boardlot = Double.parseDouble(data[7].replace(",", ""));

                        // Entries keep reply order because no sort is done here; the table shows
                        // that order until a live update sorts the list.
                        MapStringValues.add(temp);
                        ItemArrayListSymbol35.add(temp.symbol);
                    }

                    // Stores the day's list only the first time that date loads; later loads of
                    // the same date leave the stored entry as is.
                    if (!(dateSelect.equals(""))) { // keep the loaded data per date
                        if (!MapListDatePrevData.containsKey(dateSelect)) {

                            MapListDatePrevData.put(dateSelect, MapStringValues);
                        }
                    }


                    // setDataChart builds a row for every entry and binds it to LEData.tr, which
                    // passToFragment needs for its updates.
                    setDataChart();


                }
                // Reset whether or not the reply was empty, so messages are handled again
                // afterwards.
                bGetWS = false;
                GetWsComplete = true;

            }
        });

    }

    /**
     * Fetches the day list with code "083"'s sibling request "028" and an empty parameter, selects
     * index 0 and then calls getWebservice to load that day. It is held back by the same bGetWS
     * and checkAlertShowing guards as getWebservice.
     */
    private void getWebserviceDay() {
        GetWsComplete = false;
        if (bGetWS) return;
        if (checkAlertShowing) return;
        hideInput();
        bGetWS = true;
        ws.returnValue("028", "", new libWebservice.OnWebserviceListener() {
            @Override
            public void onReturnValue(String Value) {
                if (!Value.matches("")) {
                    // split drops trailing empty strings, so a reply made only of separators, such
                    // as ";;", gives a zero-length array and leaves the previous day list and
                    // dateSelect in place.
                    String[] arrData = Value.split(";");
                    if (arrData.length > 0) {
                        arrCurrentDay = arrData;
                        dateSelect = arrData[0];
                        idxdateSelect = 0;
                    }


                }
                bGetWS = false;
                GetWsComplete = true;

                // Set before the call so the first-call skip in getWebservice does not swallow
                // this load; getWebservice runs even after an empty reply.
                startfirst = true;
                getWebservice();
            }
        });
    }

    /**
     * Multiplies the avgvol5 input by 1,000,000 and divides by 1,000, which amounts to times
     * 1,000, and returns Double text: "10" gives "10000.0" and "2.5" gives "2500.0". Values below
     * 1 and empty input give "", which callers treat as no filter. Non-numeric input makes
     * Double.parseDouble throw.
     */
    private String ConvertToMillion(String apavgvol) {
        String result = "";
        if (!apavgvol.equals("")) {
            if (Double.parseDouble(apavgvol) >= 1) {
                result = "" + (Double.parseDouble(apavgvol) * 1000000) / 1000;
            }
        }
        return result;
    }

    /**
     * Rebuilds the table from MapStringValues. It inflates one row per entry, numbers the rows
     * from 1, colors them with getColorLE and binds each to its entry's tr. Only the first 30 rows
     * are added to the table. For a non-empty dateSelect the full row list replaces
     * MapListDatePrev's list for that date.
     */
    private void setDataChart() {


        // Shown and dismissed within this method, on the same thread.
        dialog.show();

        ll.removeAllViews();

        ArrayList tmpRow = new ArrayList();

        Integer counter = 0;
        for (Object value : MapStringValues) {

            counter = counter + 1;
            final TableRow valueTwoTableRow = (TableRow) li.inflate(R.layout.item_header_cmpr_row, null);
            TextView cmpr_no = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_no);
            TextView cmpr_symbol = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_symbol);
            TextView cmpr_pcmpr = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_pcmpr);
            TextView cmpr_avgvol5 = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_avgvol5);
            TextView cmpr_tradevol = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_tradevol);
            TextView cmpr_last = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_last);
            TextView cmpr_pchg = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_pchg);
            TextView cmpr_currentvol = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_currentvol);
            TextView cmpr_chg = (TextView) valueTwoTableRow.findViewById(R.id.cmpr_chg);
            // Same patterns as in passToFragment: whole numbers with grouping for volumes, and two
            // decimals for prices and percentages.
            DecimalFormat formatter1 = new DecimalFormat("###,###,###,###,##0");
            DecimalFormat formatter3 = new DecimalFormat("###,###,###,###,##0.00");
            LEData mv = ((LEData) value);

            cmpr_no.setTextColor(getColorLE("last", mv.last, mv.chg, mv.pchg, mv.prev, mv.ceiling, mv.floor, mv.ipo));
            cmpr_last.setTextColor(getColorLE("last", mv.last, mv.chg, mv.pchg, mv.prev, mv.ceiling, mv.floor, mv.ipo));
            cmpr_symbol.setTextColor(getColorLE("last", mv.last, mv.chg, mv.pchg, mv.prev, mv.ceiling, mv.floor, mv.ipo));
            cmpr_pchg.setTextColor(getColorLE("pchg", mv.last, mv.chg, mv.pchg, mv.prev, mv.ceiling, mv.floor, mv.ipo));
            cmpr_chg.setTextColor(getColorLE("chg", mv.last, mv.chg, mv.pchg, mv.prev, mv.ceiling, mv.floor, mv.ipo));

            cmpr_no.setText("" + counter);
            cmpr_symbol.setText(mv.symbol);
            cmpr_pcmpr.setText("" + formatter3.format(mv.pcmpr));
            // Volumes are multiplied by boardlot, so tradevol 1,200 with boardlot 100 shows
            // "120,000".
            cmpr_avgvol5.setText("" + formatter1.format(mv.avgvol5 * mv.boardlot));
            cmpr_tradevol.setText("" + formatter1.format(mv.tradevol * mv.boardlot));
            cmpr_last.setText("" + formatter3.format(mv.last));
            cmpr_pchg.setText("" + formatter3.format(mv.pchg));
            cmpr_currentvol.setText("" + formatter1.format(mv.currentvol * mv.boardlot));
            cmpr_chg.setText("" + formatter3.format(mv.chg));


            if (counter <= 30) {
                ll.addView(valueTwoTableRow);
            }
            // Every row is bound, including those past 30, so live updates can bring them into
            // view.
            mv.tr = valueTwoTableRow;
            // The same tmpRow list is put on each pass, so the map ends up holding all rows of
            // this build.
            if (!(dateSelect.equals(""))) { // keep the rows per date
                tmpRow.add(valueTwoTableRow);
                MapListDatePrev.put(dateSelect, tmpRow);
            }
        }


        dialog.dismiss();

    }

    /**
     * Picks a color resource. "last" checks for zero, then ceiling, then floor, then compares with
     * prev. "chg" and "pchg" use the sign of their own value, and any other name gives
     * color_normal. With last 10.5, prev 10.0, ceiling 13.0 and floor 7.0 the result is color_up;
     * last 13.0 gives color_ceiling even though it is above prev.
     */
    private Integer getColorLE(String positionName, Double last, Double chg, Double pchg, Double prev, Double ceiling, Double floor, Double ipo) {
        Integer colornew = getResources().getColor(R.color.color_normal);
        if (positionName.equals("last")) {
            // Zero is checked first, so a symbol whose last is 0 stays neutral even when prev,
            // ceiling or floor is also 0.
            if (last == 0) {
                colornew = getResources().getColor(R.color.color_normal);

            } else if (last.equals(ceiling)) {
                // Double.equals compares exact values, so a last that differs from ceiling only by
                // rounding does not count as the ceiling.
                colornew = getResources().getColor(R.color.color_ceiling);
            } else if (last.equals(floor)) {
                colornew = getResources().getColor(R.color.color_floor);
            } else if (last > prev) {
                colornew = getResources().getColor(R.color.color_up);
            } else if (last < prev) {
                colornew = getResources().getColor(R.color.color_down);
            } else if (last.equals(prev)) {
                colornew = getResources().getColor(R.color.color_normal);
            }
        } else if (positionName.equals("chg")) {
            if (chg > 0) {
                colornew = getResources().getColor(R.color.color_up);
            } else if (chg < 0) {
                colornew = getResources().getColor(R.color.color_down);

            } else {
                colornew = getResources().getColor(R.color.color_normal);
            }
        } else if (positionName.equals("pchg")) {
            if (pchg > 0) {
                colornew = getResources().getColor(R.color.color_up);
            } else if (pchg < 0) {
                colornew = getResources().getColor(R.color.color_down);

            } else {
                colornew = getResources().getColor(R.color.color_normal);
            }
        }
        return colornew;
    }


    /**
     * One table entry: prices and volumes as boxed Doubles defaulting to 0, plus the row that
     * shows it. equals is not overridden, so indexOf and remove find entries by identity. Volumes
     * are multiplied by boardlot only when drawn.
     */
    public class LEData {
        public String symbol = "";
        public Double pcmpr = 0.00;
        public Double avgvol5 = 0.00;
        public Double tradevol = 0.00;
        public Double last = 0.00;
        public Double chg = 0.00;
        public Double pchg = 0.00;
        public Double currentvol = 0.00;
        public Double prev = 0.00;
        public Double ipo = 0.00;
        public Double ceiling = 0.00;
        public Double floor = 0.00;
        public Double boardlot = 0.00;
        /**
         * Set by setDataChart or by passToFragment for a new entry, and null until then.
         */
        public TableRow tr = null;
    }

    /**
     * Orders entries by pcmpr descending, then by symbol ascending: pcmpr 200 comes before 150,
     * and two entries at 150 put "AAA" before "BBB". Double.compareTo ranks NaN above every
     * number, so a NaN pcmpr sorts first.
     */
    public class LEDataComparator implements Comparator<LEData> {
        @Override
        public int compare(LEData a, LEData b) {
            if (b.pcmpr.compareTo(a.pcmpr) == 0) {
                return a.symbol.compareTo(b.symbol);
            } else {
                return b.pcmpr.compareTo(a.pcmpr);
            }
        }
    }


    /**
     * Returns a new LinkedHashMap whose entries are ordered by value, largest first, and leaves
     * the input map unchanged. Collections.sort is stable, so equal values keep the input's
     * iteration order. For a=1, b=3 and c=2 the result is b, c, a.
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(final Map<K, V> map) {

        final List<Map.Entry<K, V>> entries = new LinkedList<Map.Entry<K, V>>(map.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<K, V>>() {

            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                return o2.getValue().compareTo(o1.getValue());
            }
        });
        final Map<K, V> sortedMap = new LinkedHashMap<K, V>();
        for (Map.Entry<K, V> entry : entries) {
            sortedMap.put(entry.getKey(), entry.getValue());

        }
        return sortedMap;
    }

    /**
     * No action is taken for this event.
     */
    @Override
    public void passToActivity(String data, String event) {

    }


}
