/*
 * Shows a stacked bar chart of traded volume per price level for one symbol, with buy, sell and
 * remaining volume as the three stack segments, and keeps it current from live trade messages.
 * Users without the advance permission get a web page instead. Others pick a symbol and either a
 * previous-days count or a from/to date range; getWebservice sends these as an HTML072 request,
 * and setDataChart parses the reply into bars, labels, totals and saved preferences.
 * passToFragment then folds each matching tick into an existing bar, or inserts a new price at its
 * sorted position. The flags bGetWS, GetWsComplete and bsetDataChart order these steps, while
 * MapStringValues, dataLabels and the tags on the total views carry state from a load to later
 * ticks.
 */
package com.renbelio;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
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
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import leftmenu.NavigationDrawerFragment;

import module.ColoredLabelXAxisRenderer;
import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.libWebservice;
import module.symbolAutocomplete;

/**
 * Added to MainActivity's boardcastCollection and eventCollection at the end of onCreateView under
 * the volume-analysis menu key. It is also set as the chart's value-selection listener, so tapping
 * a bar fills the detail panel and clearing the selection hides it.
 */
public class VolumeAnalysisFragment extends Fragment implements FragmentBoardcast, FragmentEvents, OnChartValueSelectedListener {

    private AutoCompleteTextView actvacc;
    TextView tv_previous_day;
    ImageButton ib_start_cal, ib_end_cal;
    Spinner spinner;
    libWebservice ws;
    private BarChart mChart;
    /**
     * Set false just before each HTML072 request and true when its reply handler runs, even for an
     * empty reply; passToFragment drops every message while it is false.
     */
    private boolean GetWsComplete = false;
    /**
     * True only while the chart holds bars built by setDataChart and no tick is being applied.
     * passToFragment clears it for the length of an update, and if it finds it already false it
     * calls getWebservice instead of updating.
     */
    private boolean bsetDataChart = false;

    TextView tv_bet_from, tv_bet_to;
    /**
     * Text fields from the last HTML072 reply. boardLot multiplies every shown volume, and last,
     * ceiling, floor and prev are the prices GetSymbolColorLast compares; passToFragment
     * overwrites last with each tick's price.
     */
    String boardLot, last, ceiling, floor, prev;
    Integer limit, lv;
    TextView tv_symbollast,tv_symbolprice,tv_symbolbuy,tv_symbolsell,tv_symbolato;
    LinearLayout llModePrevious,llModeBetween,lldetail,lldetailbg,ll_main_index,ll_main_index2;
    /**
     * Largest allowed previous-day count, as text from the HTML073 reply. It starts at "0", so
     * until that reply arrives any positive count typed by the user fails the range check in
     * getWebservice.
     */
    private String volumeanalysisday = "0";
    TextView tv_main_index,tv_main_buy,tv_main_sell,tv_main_acc;

    TextView tv_main_index2,tv_main_buy2,tv_main_sell2,tv_main_acc2;

    /**
     * True while an HTML072 request is pending. It is set just before sending and cleared in the
     * reply handler, so calls to getWebservice in between return early.
     */
    private boolean bGetWS;
    /**
     * True from when AlertBox shows a warning until its OK button is pressed; getWebservice sends
     * nothing while it is set.
     */
    private boolean checkAlertShowing = false;
    /**
     * Each flag guards one end of the date range, because the text field and the calendar icon for
     * that end both open a picker. A flag is set when its picker opens and cleared on dismiss or
     * in the date-set listener.
     */
    private boolean checkCalendar1 = false , checkCalendar2 = false;
    TextView tv_label_day, tv_pre_label_day;
    int screenSize;

    private DatePickerDialog.OnDateSetListener mDateSetListener1;
    private DatePickerDialog.OnDateSetListener mDateSetListener2;

    /**
     * Replaced in onCreateView by the ceiling, floor, up, normal and down colors, the same order
     * in which GetSymbolColorLast tests a price, and passed to the x-axis renderer built in
     * setDataChart.
     */
    List<Integer> listColorsCheck = new ArrayList<>();
    /**
     * Formatted price label of each bar, where the list index equals the bar's x value;
     * setLabelHighlight, MyXaxisFormatter and the insertion code in passToFragment all rely on
     * that match.
     */
    List<String> dataLabels = new ArrayList<>();

    /**
     * Maps formatted price text, e.g. 1234.5 as "1,234.50", to a BarEntry holding the same x and
     * stack values as the chart's bar. passToFragment formats a tick price the same way to find
     * its bar.
     */
    private Map<String , BarEntry> MapStringValues = new HashMap<>();

    Integer authen = 1;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_volumeanalysis, container, false);

        bGetWS = false;
        GetWsComplete = false;
        bsetDataChart = false;


        // Keeps only the size bits of screenLayout, giving 1 for small, 2 for normal, 3 for large
        // and 4 for extra-large screens. Several places below treat values under 3 as the compact
        // layout.
        screenSize = Configuration.SCREENLAYOUT_SIZE_MASK & rootView.getResources().getConfiguration().screenLayout;


        // Only users with the advance permission get the chart. Everyone else sees a page from
        // appModule.Domain filling the screen on the bg_not_auth background.
        if (appModule.oPermission != appModule.auth.advance)
        {
            WebView webView = new WebView(getActivity());
            webView.loadUrl( appModule.Domain + "/html5/renbelio/PleaseLoginBeforeUse.html");
            webView.bringToFront();

            LinearLayout layout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParm =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(layoutParm);
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundColor(getResources().getColor(R.color.bg_not_auth));
            layout.bringToFront();

            layout.addView(webView);

            // Returning here skips every view lookup, listener and chart setup below, and on this
            // path the fragment is not added to MainActivity's collections.
            return layout;
        }
        else
        {

            ws = new libWebservice(getActivity());
            // Sent before the views are looked up. Its reply handler writes to tv_pre_label_day
            // and tv_label_day and may call getWebservice, so it relies on the reply arriving
            // after this method has assigned those fields.
            getWebServiceDay();
            // for spinner period
            final ArrayList<String> periodItems = new ArrayList<String>();

            // Order matters: position 0 is the previous-days mode and 1 the date-range mode. That
            // selected id is what the request carries, what setDataChart saves as
            // volumeanalysismode, and what the spinner listener and passToFragment test.
            periodItems.add("Previous");
            periodItems.add("Between");

            Button btnPreGo = (Button) rootView.findViewById(R.id.btn_pre_go);
            Button btnBetGo = (Button) rootView.findViewById(R.id.btn_bet_go);

            spinner = (Spinner) rootView.findViewById(R.id.spinner_va_mode);

            llModePrevious = (LinearLayout) rootView.findViewById(R.id.va_mode_previous);
            llModeBetween = (LinearLayout) rootView.findViewById(R.id.va_mode_between);

            lldetail = (LinearLayout) rootView.findViewById(R.id.lldetail);
            lldetailbg =(LinearLayout)rootView.findViewById(R.id.lldetailbg);

            ll_main_index = (LinearLayout) rootView.findViewById(R.id.ll_main_index);
            ll_main_index2 = (LinearLayout) rootView.findViewById(R.id.ll_main_index2);



            actvacc = (AutoCompleteTextView) rootView.findViewById(R.id.actvsymbolacc);
            tv_bet_from=(TextView)rootView.findViewById(R.id.tv_bet_from);
            tv_bet_to=(TextView)rootView.findViewById(R.id.tv_bet_to);

            tv_symbollast=(TextView)rootView.findViewById(R.id.tv_symbollast);
            tv_symbolprice=(TextView)rootView.findViewById(R.id.tv_symbolprice);
            tv_symbolbuy=(TextView)rootView.findViewById(R.id.tv_symbolbuy);
            tv_symbolsell=(TextView)rootView.findViewById(R.id.tv_symbolsell);
            tv_symbolato=(TextView)rootView.findViewById(R.id.tv_symbolato);


            tv_previous_day = (TextView) rootView.findViewById(R.id.et_va_previous_day);
            tv_main_index=(TextView)rootView.findViewById(R.id.tv_main_index);
            tv_main_buy = (TextView) rootView.findViewById(R.id.tv_main_buy);
            tv_main_sell = (TextView) rootView.findViewById(R.id.tv_main_sell);
            tv_main_acc = (TextView) rootView.findViewById(R.id.tv_main_acc);

            tv_main_index2= (TextView) rootView.findViewById(R.id.tv_main_index2);
            tv_main_buy2 = (TextView) rootView.findViewById(R.id.tv_main_buy2);
            tv_main_sell2 = (TextView) rootView.findViewById(R.id.tv_main_sell2);
            tv_main_acc2 = (TextView) rootView.findViewById(R.id.tv_main_acc2);

            tv_pre_label_day = (TextView)rootView.findViewById(R.id.tv_pre_label_day);
            tv_label_day = (TextView)rootView.findViewById(R.id.tv_label_day);

            ib_start_cal = (ImageButton) rootView.findViewById(R.id.btn_start_calendar);
            ib_end_cal = (ImageButton) rootView.findViewById(R.id.btn_end_calendar);


            // Starts in previous-days mode, with the detail panel and the portrait totals panel
            // hidden until data arrives; setDataChart later shows ll_main_index or ll_main_index2
            // depending on orientation.
            llModePrevious.setVisibility(View.VISIBLE);
            llModeBetween.setVisibility(View.GONE);
            lldetail.setVisibility(View.GONE);
            lldetailbg.setVisibility(View.GONE);
            ll_main_index.setVisibility(View.GONE);


            // default date on current date
            Calendar calendar = Calendar.getInstance();

            int nyear = calendar.get(Calendar.YEAR);
            int nmonth = calendar.get(Calendar.MONTH);
            int ndate = calendar.get(Calendar.DATE);

            // Each date view keeps two forms. The text shows the month 1-based, for display and
            // for getWebservice, while the tag keeps Calendar's 0-based month for the pickers and
            // preferences; March is 3 in the text and 2 in the tag.
            tv_bet_from.setText(ndate +"/"+ (nmonth+1)+"/"+nyear);
            tv_bet_from.setTag(ndate +"/"+ nmonth+"/"+nyear);

            tv_bet_to.setText(ndate +"/"+ (nmonth+1)+"/"+nyear);
            tv_bet_to.setTag(ndate +"/"+ nmonth+"/"+nyear);

            if (appModule.oPermission != appModule.auth.advance) {
                limit = 5;
                lv = 0;
            } else {
                limit = 10;
                lv = 1;
            }
            if (appModule.bLogin)
                authen = 1;
            else
                authen = 0;

            // Day-limit labels are hidden on small and normal screens and shown on larger ones; on
            // the smaller screens onConfigurationChanged toggles them again by orientation.
            if(screenSize < 3) {
                tv_label_day.setVisibility(View.GONE);
                tv_pre_label_day.setVisibility(View.GONE);
            }else{
                tv_label_day.setVisibility(View.VISIBLE);
                tv_pre_label_day.setVisibility(View.VISIBLE);
            }

            listColorsCheck = new ArrayList<>();
            listColorsCheck.add(getResources().getColor(R.color.color_ceiling));
            listColorsCheck.add(getResources().getColor(R.color.color_floor));
            listColorsCheck.add(getResources().getColor(R.color.color_up));
            listColorsCheck.add(getResources().getColor(R.color.color_normal));
            listColorsCheck.add(getResources().getColor(R.color.color_down));

            String[] arrMode = new String[periodItems.size()];
            for (int i = 0; i < periodItems.size(); i++)
                arrMode[i] = periodItems.get(i) + "";

            ArrayAdapter arrSpinnerPeriod = new ArrayAdapter<String>(rootView.getContext(), R.layout.indexbar_spinner_item, arrMode);
            // Switching modes only swaps which input panel is visible; nothing is fetched until
            // the user submits.
            spinner.setOnItemSelectedListener(setSpinnerSelected());
            arrSpinnerPeriod.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
            spinner.setAdapter(arrSpinnerPeriod);


            // The symbol list arrives through a callback, so there are no suggestions until it is
            // set.
            symbolAutocomplete sym = new symbolAutocomplete(rootView.getContext());
            sym.getSymbol(new symbolAutocomplete.returnDataService() {
                @Override
                public void onreturnDataService(ArrayAdapter<String> result) {
                    actvacc.setAdapter(result);
                }
            });

            actvacc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Without a focused view there is no window token to hide the keyboard with,
                    // so a selection is ignored in that case.
                    if (getActivity().getCurrentFocus() == null) {
                        return;
                    } else {
                        getWebservice();
                        InputMethodManager inputManager = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(), 0);
                    }
                }
            });

            // This listener sees both the key-down and the key-up of Enter, so getWebservice runs
            // twice. The bGetWS and alert guards stop the second call from sending while the first
            // request is pending or its warning is open. Returning false lets the key reach the
            // view's default handling, and the posted dismiss closes the suggestion list later on
            // the UI thread.
            actvacc.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER && getActivity().getCurrentFocus() != null) {
                        getWebservice();
                        InputMethodManager inputManager = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(), 0);
                    }
                    actvacc.post(new Runnable() {
                        @Override
                        public void run() {
                            actvacc.dismissDropDown();
                        }
                    });
                    return false;
                }
            });

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Suggestions use half the screen width, measured in pixels when the view is created.
            int widthDropDown = metrics.widthPixels / 2;
            actvacc.setDropDownWidth(widthDropDown);

            // Enter in the previous-days field submits the same request as the Go buttons;
            // returning false keeps the field's own key handling.
            tv_previous_day.setOnKeyListener(new View.OnKeyListener() {

                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (getActivity().getCurrentFocus() == null) {
                            return false;
                        } else {
                            getWebservice();
                            InputMethodManager inputManager = (InputMethodManager) getActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(), 0);
                        }
                    }

                    return false;
                }
            });

            btnPreGo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    getWebservice();
                }
            });

            btnBetGo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getWebservice();
                }
            });

            tv_bet_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    // The tag holds day/month/year with a 0-based month, so its parts go straight
                    // into Calendar.set; an empty or short tag leaves the picker on today.
                    String tag = v.getTag().toString();
                    if (!tag.toString().equals("")) {
                        String[] CurrentDate = v.getTag().toString().split("/");
                        if (CurrentDate.length > 2) {
                            calendar.set(Integer.parseInt(CurrentDate[2]), Integer.parseInt(CurrentDate[1]), Integer.parseInt(CurrentDate[0]));
                        }
                    }

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);

                    // This field and ib_start_cal share checkCalendar1 and mDateSetListener1, so
                    // only one start-date picker can be open at a time.
                    if(!checkCalendar1) {
                        checkCalendar1 = true;
                        DatePickerDialog dialog = new DatePickerDialog(
                                getActivity(),
                                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                mDateSetListener1,
                                year, month, day);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                checkCalendar1 = false;
                            }
                        });
                        // A ColorDrawable of 0 is fully transparent, so only the dialog theme's
                        // own panel shows.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                    }
                }
            });

            // Same as tapping tv_bet_from, but the date is read from that field's tag.
            ib_start_cal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    String tag = tv_bet_from.getTag().toString();

                    if (!tag.toString().equals("")) {
                        String[] CurrentDate = tv_bet_from.getTag().toString().split("/");

                        if (CurrentDate.length > 2) {
                            calendar.set(Integer.parseInt(CurrentDate[2]), Integer.parseInt(CurrentDate[1]), Integer.parseInt(CurrentDate[0]));

                        }
                    }

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);

                    if (!checkCalendar1) {
                        checkCalendar1 = true;
                        DatePickerDialog dialog = new DatePickerDialog(
                                getActivity(),
                                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                mDateSetListener1,
                                year, month, day);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                checkCalendar1 = false;
                            }
                        });
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                    }
                }
            });

            // End-date counterpart of the start-date handler, guarded by checkCalendar2 and
            // answered by mDateSetListener2; ib_end_cal below does the same.
            tv_bet_to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    String tag = v.getTag().toString();

                    if (!tag.toString().equals("")) {
                        String[] CurrentDate = v.getTag().toString().split("/");

                        if (CurrentDate.length > 2) {
                            calendar.set(Integer.parseInt(CurrentDate[2]), Integer.parseInt(CurrentDate[1]), Integer.parseInt(CurrentDate[0]));
                        }
                    }

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);

                    if (!checkCalendar2) {
                        checkCalendar2 = true;
                        DatePickerDialog dialog = new DatePickerDialog(
                                getActivity(),
                                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                mDateSetListener2,
                                year, month, day);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                checkCalendar2 = false;
                            }
                        });
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                    }

                }
            });

            ib_end_cal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Calendar calendar = Calendar.getInstance();
                    String tag = tv_bet_to.getTag().toString();
                    if (!tag.toString().equals("")) {
                        String[] CurrentDate = tv_bet_to.getTag().toString().split("/");

                        if (CurrentDate.length > 2) {
                            calendar.set(Integer.parseInt(CurrentDate[2]), Integer.parseInt(CurrentDate[1]), Integer.parseInt(CurrentDate[0]));
                        }
                    }

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);

                    if (!checkCalendar2) {
                        checkCalendar2 = true;
                        DatePickerDialog dialog = new DatePickerDialog(
                                getActivity(),
                                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                mDateSetListener2,
                                year, month, day);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                checkCalendar2 = false;
                            }
                        });
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                    }
                }
            });

            // Assigned after the click handlers above, which read this field only when tapped, so
            // it is set by the time any picker is built.
            mDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strDate;
                    try {
                        // DatePicker also reports a 0-based month, hence month+1 for the parsed
                        // and shown text and plain month for the tag. Both sides are parsed with
                        // the same pattern, so one-digit and two-digit days or months compare as
                        // the same date.
                        strDate = sdf.parse(day+"/"+(month+1)+"/"+year);
                        Date strDate2 = sdf.parse(tv_bet_to.getText().toString());


                        // A start equal to the end is allowed. A start after the end is rejected
                        // with a warning, and the field keeps its old value.
                        if (strDate2.after(strDate) || (strDate.compareTo(strDate2) == 0)) {
                            tv_bet_from.setText(day+"/"+(month+1)+"/"+year);
                            tv_bet_from.setTag(day+"/"+month+"/"+year);

                        } else {
                            AlertBox("Invalid Selection Range Date.");
                        }
                        checkCalendar1 = false;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };

            // Mirror of mDateSetListener1: the new end date must be on or after the current start
            // text, otherwise the old end stays and a warning shows.
            mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strDate;
                    try {
                        strDate = sdf.parse(tv_bet_from.getText().toString());
                        Date strDate2 = sdf.parse(day+"/"+(month+1)+"/"+year);

                        if (strDate2.after(strDate) || (strDate.compareTo(strDate2) == 0)) {
                            tv_bet_to.setText(day+"/"+(month+1)+"/"+year);
                            tv_bet_to.setTag(day+"/"+month+"/"+year);
                        } else {
                            AlertBox("Invalid Selection Range Date.");
                        }
                        checkCalendar2 = false;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };

            // The symbol to restore starts from the saved preference. It is replaced by a pending
            // fundamental handoff if there is one, or else by a graph handoff, and finally
            // overridden by SEND_SYMBOL_VOLANALYSIS when that is non-empty.
            String symbolPreferences = FN.getPreferences(getActivity(),"volumeanalysis","");
            mChart = (BarChart) rootView.findViewById(R.id.chart_volumeanalysis);
            // Descriptions are off, the axis range rescales to the visible bars, and double-tap
            // zoom is off. Whole stacked bars highlight together, so a tap selects a price level
            // rather than one segment.
            mChart.setOnChartValueSelectedListener(this);
            mChart.getDescription().setEnabled(false);
            mChart.setAutoScaleMinMaxEnabled(true);
            mChart.setDoubleTapToZoomEnabled(false);
            mChart.setPinchZoom(true);
            mChart.setDrawGridBackground(false);
            mChart.setDrawBarShadow(false);
            mChart.setHighlightFullBarEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setDrawValueAboveBar(true);

            mChart.setExtraBottomOffset(10f);
            mChart.setExtraTopOffset(50f);

            mChart.setTouchEnabled(true);

            // A maximum Y scale of 1 keeps vertical zoom locked, so pinching only stretches the
            // price axis.
            mChart.setScaleMinima(1f,1f);
            mChart.getViewPortHandler().setMaximumScaleY(1f);

            // The legend is styled and then disabled, so none of these settings show while it
            // stays off.
            Legend leg = mChart.getLegend();
            leg.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            leg.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            leg.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            leg.setDrawInside(false);
            leg.setFormSize(12f);
            leg.setFormToTextSpace(5f);
            leg.setTextColor(Color.WHITE);
            leg.setTextSize(15);
            leg.setXOffset(10);
            leg.setEnabled(false);


            // PopupMarkerView draws fixed text over the tapped bar, positioned by getOffset
            // according to screen size.
            PopupMarkerView mv = new PopupMarkerView(getActivity(), R.layout.custom_marker_view);
            mv.setChartView(mChart);
            mChart.setMarker(mv);

            mChart.invalidate();

            if(appModule.USE_SEND_SYMBOL) {
                if (appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals("")) {
                    // The fundamental handoff is consumed by clearing USE_SEND_SYMBOL, which also
                    // keeps the graph check below from running.
                    appModule.USE_SEND_SYMBOL = false;
                    symbolPreferences = appModule.SEND_SYMBOL_FINANCE;
                }
            }

            if (appModule.USE_SEND_SYMBOL) {
                if (appModule.SEND_SYMBOL_FROM.equals("graph") && !appModule.SEND_SYMBOL_GRAPH.equals("")) {
                    appModule.USE_SEND_SYMBOL = false;
                    symbolPreferences = appModule.SEND_SYMBOL_GRAPH;
                    appModule.SEND_SYMBOL_FROM = "";
                }
            }

            if(!appModule.SEND_SYMBOL_VOLANALYSIS.equals("")){
                symbolPreferences = appModule.SEND_SYMBOL_VOLANALYSIS;
            }

            // Inputs are restored only when there is a symbol to show. The request itself waits
            // for getWebServiceDay's reply, which supplies the day limit.
            if(!symbolPreferences.equals("")){

                if (FN.getPreferences(getActivity(), "volumeanalysismode", "").equals("")) {
                    spinner.setSelection(0);
                } else {
                    // The saved mode is the spinner id written by setDataChart, 0 or 1.
                    spinner.setSelection(Integer.parseInt(FN.getPreferences(getActivity(), "volumeanalysismode", "")));
                }

                actvacc.setText(symbolPreferences);

                if (FN.getPreferences(getActivity(), "volumeanalysispreriod", "").equals("")) {
                    // Previous days default to 3 when nothing was saved.
                    tv_previous_day.setText("3");
                } else {
                    tv_previous_day.setText(FN.getPreferences(getActivity(), "volumeanalysispreriod", ""));
                }

                if(!FN.getPreferences(getActivity(), "volumeanalysisstart", "").equals("")){
                    String dateFrom = FN.getPreferences(getActivity(), "volumeanalysisstart", "");
                    String []dateFromSplit = dateFrom.split("/");
                    // The saved start and end are the tags, with a 0-based month, so the month
                    // gets +1 for the text while the tag is restored as saved; a saved month of 2
                    // shows as 3.
                    tv_bet_from.setText(dateFromSplit[0]+"/"+(Integer.parseInt(dateFromSplit[1]) + 1)+"/"+dateFromSplit[2]);
                    tv_bet_from.setTag(FN.getPreferences(getActivity(), "volumeanalysisstart", ""));
                }

                if(!FN.getPreferences(getActivity(), "volumeanalysisend", "").equals("")) {
                    String dateTo = FN.getPreferences(getActivity(), "volumeanalysisend", "");
                    String []dateToSplit= dateTo.split("/");
                    tv_bet_to.setText(dateToSplit[0]+"/"+(Integer.parseInt(dateToSplit[1]) + 1)+"/"+dateToSplit[2]);
                    tv_bet_to.setTag(FN.getPreferences(getActivity(), "volumeanalysisend", ""));
                }

                // Handoff values are cleared once a symbol has been restored; onResumeFragment
                // checks the same globals.
                appModule.SEND_SYMBOL_GRAPH = "";
                appModule.SEND_SYMBOL_FINANCE = "";
                appModule.SEND_SYMBOL_FROM = "";
            }


            // IMPORTANT for switching between different menus/fragments
            appModule.SEND_SYMBOL_FROM = "volumeanalysis";
            // Each collection gets an entry under the same menu key only if it has none yet, so
            // recreating the view keeps whichever instance was stored first.
            if (!((MainActivity) getActivity()).boardcastCollection.containsKey(NavigationDrawerFragment.menu_volumeanalysis))
                ((MainActivity) getActivity()).boardcastCollection.put(NavigationDrawerFragment.menu_volumeanalysis, this);

            if (!((MainActivity) getActivity()).eventCollection.containsKey(NavigationDrawerFragment.menu_volumeanalysis))
                ((MainActivity) getActivity()).eventCollection.put(NavigationDrawerFragment.menu_volumeanalysis, this);

            // Logs a screen-view event with the user name when an analytics instance exists.
            Bundle bundle = new Bundle();
            bundle.putString("UserID", appModule.Username);
            if (appModule.mFirebaseAnalytics != null)
                appModule.mFirebaseAnalytics.logEvent("VolumeAnalysisFragment", bundle);
        }
        return rootView;
    }

    /**
     * Fills the detail panel for a tapped bar. The bar's x picks its label in dataLabels, the
     * label finds the stored entry in MapStringValues, and that entry's buy, sell and remainder
     * volumes are shown multiplied by boardLot, each with its share of the bar. Returns without
     * changes if the label has no stored entry.
     */
    private void setLabelHighlight(BarEntry entry){

        DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
        DecimalFormat df2 = new DecimalFormat("###,###,###,###,##0.00");

        NumberFormat nf1 = NumberFormat.getNumberInstance();
        nf1.setMaximumFractionDigits(0);

        NumberFormat nf2 = NumberFormat.getNumberInstance();
        nf2.setMaximumFractionDigits(2);

        float[] tmp = entry.getYVals();

        String yLabel = dataLabels.get((int)entry.getX());

        BarEntry mapEntry = MapStringValues.get(yLabel);
        if(mapEntry == null)
            return;

        float[] valuesBar = mapEntry.getYVals();
        String wyLabel = dataLabels.get((int)entry.getX());

        // Labels carry grouping commas, which Float.parseFloat rejects, so the commas are removed
        // before parsing; "1,234.50" becomes 1234.5.
        String newyLabel = wyLabel.replace(",","");

        // The tags keep the numbers as formatted text, so passToFragment can compare a tick price
        // with the shown price after removing commas.
        tv_symbollast.setText(tv_main_index.getText() + " , Last = " + df2.format(Float.parseFloat(last)));
        tv_symbolprice.setText("Price = "+df2.format(Float.parseFloat(newyLabel)));
        tv_symbollast.setTag(nf2.format(Float.parseFloat(last)));
        tv_symbolprice.setTag(nf2.format(Float.parseFloat(newyLabel)));

        // The price and last are colored by the same ceiling, floor and prev rules as the main
        // symbol label.
        int colorSymbolPrice = GetSymbolColorLast(newyLabel);
        tv_symbolprice.setTextColor(colorSymbolPrice);

        int colorSymbolLast = GetSymbolColorLast(last);
        tv_symbollast.setTextColor(colorSymbolLast);


        // Percentages divide by the tapped entry's positive sum, so a negative remainder segment
        // is left out of the total. With boardLot 100 and values 600, 300, 100 the lines read B =
        // 60,000(60.00%), S = 30,000(30.00%), ATO/C = 10,000(10.00%).
        Float fsum = entry.getPositiveSum();
        tv_symbolbuy.setText("B = " + nf1.format(valuesBar[0] * Integer.parseInt(boardLot)) + "(" + df2.format((valuesBar[0] / fsum) * 100f) + "%)");
        tv_symbolsell.setText("S = " + nf1.format(valuesBar[1] * Integer.parseInt(boardLot)) + "(" + df2.format((valuesBar[1] / fsum) * 100f) + "%)");
        tv_symbolato.setText("ATO/C = " + nf1.format(valuesBar[2] * Integer.parseInt(boardLot)) + "(" + df2.format((valuesBar[2] / fsum) * 100f) + "%)");

    }

    /**
     * Shows the detail panel and fills it; a bar chart passes BarEntry instances here, so the cast
     * holds.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        lldetail.setVisibility(View.VISIBLE);
        lldetailbg.setVisibility(View.VISIBLE);
        BarEntry entry = (BarEntry)e;
        setLabelHighlight(entry);

    }

    /**
     * Hides both detail layers when the chart's selection is cleared.
     */
    @Override
    public void onNothingSelected() {
        lldetail.setVisibility(View.GONE);
        lldetailbg.setVisibility(View.GONE);
    }

    /**
     * Validates the inputs and sends one HTML072 request, whose reply goes to setDataChart. The
     * first steps run on every call, including calls the guards then drop: the symbol is
     * upper-cased, the suggestions close, and any selection and the detail panel are cleared.
     */
    private void getWebservice()
    {
        actvacc.setText(actvacc.getText().toString().toUpperCase());
        actvacc.dismissDropDown();
        mChart.highlightValue(null);
        lldetail.setVisibility(View.GONE);
        lldetailbg.setVisibility(View.GONE);

        if (bGetWS)
            return;

        if (checkAlertShowing)
            return;

        hideInput();

        // An empty symbol shows a warning and sets checkAlertShowing, so further submissions stay
        // blocked until OK is pressed.
        if(actvacc.getText().toString().matches("")){
            AlertBox("Please enter Symbol.");
            return;
        }

        // The previous-days count is checked in both modes, even when a date range is selected.
        // Empty text or a count above volumeanalysisday is refused; with a limit of 30, entering
        // 45 shows the 0 - 30 warning.
        if(tv_previous_day.getText().toString().matches("") || Integer.parseInt(tv_previous_day.getText().toString()) > Integer.parseInt(volumeanalysisday)){
            String sPreviousDay="0";
            AlertBox("Previous day(s) is not valid.(Integer only between " + sPreviousDay + " - " + volumeanalysisday + ")");
            return;
        }

        // Dates go out as year-month-day, taken from the 1-based display text without zero
        // padding; text 5/3/y becomes y-3-5.
        String[] fromDate = tv_bet_from.getText().toString().split("/");
        String[] toDate = tv_bet_to.getText().toString().split("/");

        String strDateFrom = fromDate[2]+"-"+fromDate[1]+"-"+fromDate[0];
        String strDateTo = toDate[2]+"-"+toDate[1]+"-"+toDate[0];


        // These flags are cleared only once a request is about to be sent, so the chart is marked
        // not ready until its reply arrives.
        GetWsComplete = false;
        bsetDataChart = false;

        bGetWS = true;
        String sSend;

        // Symbols found in SymbolListDetailAndTfex but not in SymbolListDetail get an eighth
        // field, "tf". Otherwise the request has seven pipe-separated fields: user, symbol,
        // previous days, mode id, start, end and day limit.
        if(!appModule.SymbolListDetail.containsKey(actvacc.getText().toString()) && appModule.SymbolListDetailAndTfex.containsKey(actvacc.getText().toString())){
            sSend = appModule.Username + "|" + actvacc.getText() + "|"+ tv_previous_day.getText() +"|"+spinner.getSelectedItemId() +"|"+ strDateFrom +"|"+ strDateTo + "|" +volumeanalysisday +"|"+ "tf";
        }else{
            sSend = appModule.Username + "|" + actvacc.getText() + "|"+ tv_previous_day.getText() +"|"+spinner.getSelectedItemId() +"|"+ strDateFrom +"|"+ strDateTo + "|" +volumeanalysisday;
        }


        // An empty reply leaves the chart as it was. Either way the pending flag is released and
        // GetWsComplete turns on, which lets passToFragment start handling ticks.
        ws.returnValue("HTML072", sSend, new libWebservice.OnWebserviceListener() {
            @Override
            public void onReturnValue(String result) {
                if(!result.matches(""))
                    setDataChart(result);

                bGetWS = false;
                GetWsComplete = true;
            }
        });
    }

    /**
     * Parses a reply shaped like boardLot#rows,prev,last,ceiling,floor, where rows are
     * price;total;buy;sell entries joined by |. On success it rebuilds dataLabels,
     * MapStringValues, the totals panels, the saved preferences, the axes and the chart data, then
     * sets bsetDataChart.
     */
    private void setDataChart(String _value){
        String[] arrayData = _value.split("#");
        // "1#,0,0,," is handled as the no-data reply: the symbol box falls back to its tag, the
        // last symbol that loaded.
        if(arrayData.length == 0 || _value.equals("1#,0,0,,")){
            if(actvacc.getTag() != null)
                actvacc.setText(actvacc.getTag().toString().toUpperCase());
            return;
        }

        boardLot = arrayData[0];

        String strData = arrayData[1];

        String[] SplitData = strData.split(",");

        // String.split drops trailing empty strings, so all five comma fields must be present and
        // the last one non-empty. Otherwise the symbol box is cleared and nothing else changes.
        if(SplitData.length != 5)
        {
            actvacc.setText("");
            return;
        }

        if(SplitData.length == 0){
            actvacc.setText(actvacc.getTag().toString().toUpperCase());
            return;
        }

        if(arrayData[1].matches("")){
            actvacc.setText(actvacc.getTag().toString().toUpperCase());
            return;
        }

        // From here on the tag holds the loaded symbol. passToFragment matches tick symbols
        // against it, createBarDataSet uses it as the dataset label, and failed replies restore
        // it.
        actvacc.setTag(actvacc.getText().toString().toUpperCase());
        prev = SplitData[1];
        last = SplitData[2];
        ceiling = SplitData[3];
        floor = SplitData[4];
        String[] split2 = SplitData[0].split("\\|");
        // A reply with no rows zeroes both totals panels and clears the chart if it has data. It
        // returns without setting bsetDataChart, so the next matching tick in passToFragment
        // starts a fresh request.
        if(split2.length == 0 || SplitData[0].matches(""))
        {
            if(mChart.getBarData() != null && mChart.getBarData().getEntryCount() != 0) {
                tv_main_index.setText(actvacc.getText().toString().toUpperCase());
                tv_main_buy.setText(getString(R.string.accbuyvalue) + " = " + 0 + "(" + 0.00 + "%)");
                tv_main_sell.setText(getString(R.string.accsellvalue) + " = " + 0 + "(" + 0.00 + "%)");
                tv_main_acc.setText(getString(R.string.accatovalue) + " = " + 0 + "(" + 0.00 + "%)");

                tv_main_index2.setText(actvacc.getText().toString().toUpperCase());
                tv_main_buy2.setText(getString(R.string.accbuyvalue) + " = " + 0 + "(" + 0.00 + "%)");
                tv_main_sell2.setText(getString(R.string.accsellvalue) + " = " + 0 + "(" + 0.00 + "%)");
                tv_main_acc2.setText(getString(R.string.accatovalue) + " = " + 0 + "(" + 0.00 + "%)");

                mChart.clearValues();

            }
            return;
        }

        if(SplitData[0].matches("")){
           actvacc.setText(actvacc.getText().toString().toUpperCase());
           return;
        }

        // New collections replace the old ones, so labels and map entries from the previous symbol
        // are gone before the rows are read.
        dataLabels = new ArrayList<>();
        MapStringValues = new HashMap<>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        DecimalFormat df = new DecimalFormat("###,###,###,##0.00");
        double iAccBuy=0 , iAccSell=0, iAcc=0;
        if(!split2[0].matches("")) {

            // the x position only advances for rows that were parsed completely
            int i = 0;
            for (String row : split2) {
                try {
                    String[] split3 = row.split(";");

                    dataLabels.add(i, df.format(Float.parseFloat(split3[0])).toString());

                    // The remainder volume is total minus buy and sell; the row 12.5;1000;600;300
                    // gives the label "12.50" and stack values 600, 300, 100.
                    float fAcc = Float.parseFloat(split3[1]) - (Float.parseFloat(split3[2]) + Float.parseFloat(split3[3]));

                    double dAccBuy = Float.parseFloat(split3[2]);
                    float fAccBuy = Float.parseFloat(split3[2]);
                    iAccBuy += dAccBuy;

                    double dAccSell = Float.parseFloat(split3[3]);
                    float fAccSell = Float.parseFloat(split3[3]);
                    iAccSell += dAccSell;

                    double dAcc = fAcc;
                    float Acc = fAcc;
                    iAcc += dAcc;

                    // The chart and the map get separate BarEntry objects with equal values;
                    // passToFragment later updates both.
                    yVals.add(new BarEntry(i, new float[]{fAccBuy, fAccSell, Acc}));
                    MapStringValues.put(df.format(Float.parseFloat(split3[0])), new BarEntry(i, new float[]{fAccBuy, fAccSell, Acc}));
                    i++;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }else{
            iAccBuy = 0;
            iAccSell = 0;
            iAcc = 0;
        }

        // Running totals are kept as tags on the total views so that passToFragment can add each
        // tick to them; both panels start from the same sums.
        tv_main_index.setText(actvacc.getText());
        tv_main_buy.setTag(iAccBuy);
        tv_main_sell.setTag(iAccSell);
        tv_main_acc.setTag(iAcc);

        tv_main_index2.setText(actvacc.getText());
        tv_main_buy2.setTag(iAccBuy);
        tv_main_sell2.setTag(iAccSell);
        tv_main_acc2.setTag(iAcc);

        // The totals text and the symbol color need boardLot, last, ceiling, floor and prev, all
        // set above.
        setTotalValues(iAccBuy,iAccSell,iAcc);
        int colorSymbol = GetSymbolColorLast(last);

        tv_main_index.setTextColor(colorSymbol);
        tv_main_index2.setTextColor(colorSymbol);

        // Only one totals panel shows: ll_main_index in portrait and ll_main_index2 in landscape.
        int flagOrientation = getResources().getConfiguration().orientation;

        switch (flagOrientation){
            case Configuration.ORIENTATION_PORTRAIT :
                ll_main_index.setVisibility(View.VISIBLE);
                ll_main_index2.setVisibility(View.GONE);

                break;
            case Configuration.ORIENTATION_LANDSCAPE :
                ll_main_index.setVisibility(View.GONE);
                ll_main_index2.setVisibility(View.VISIBLE);

                break;
        }



        // Preferences are written only after a reply has parsed this far, so only a symbol that
        // loaded is stored. The period is saved in mode 0, and the start and end tags in the other
        // mode.
        FN.setPreferences(getActivity(),"volumeanalysis",actvacc.getText().toString().toUpperCase());
        FN.setPreferences(getActivity(),"volumeanalysismode", spinner.getSelectedItemId() + "");

        if(spinner.getSelectedItemId() == 0){
            FN.setPreferences(getActivity(), "volumeanalysispreriod", tv_previous_day.getText().toString());
        }else{
            FN.setPreferences(getActivity(), "volumeanalysisstart", tv_bet_from.getTag().toString());
            FN.setPreferences(getActivity(), "volumeanalysisend", tv_bet_to.getTag().toString());
        }

        appModule.SEND_SYMBOL_VOLANALYSIS = actvacc.getText().toString().toUpperCase();


        // The axis renderer is rebuilt on each load with the raw rows text and the five status
        // colors.
        mChart.setXAxisRenderer(new ColoredLabelXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT), arrayData[1],listColorsCheck));

        String[] arr_dataLabels = new String[dataLabels.size()];
        arr_dataLabels = dataLabels.toArray(arr_dataLabels);

        BarDataSet set = createBarDataSet(yVals);


        // A bar width of 0.5 leaves equal gaps between price levels on the unit-spaced x axis.
        BarData data = new BarData(set);
        data.setBarWidth(0.5f);
        data.setHighlightEnabled(true);

        // Both Y axes start at 0 with hidden labels; the totals drawn above each bar carry the
        // numbers instead.
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setXOffset(3f);

        YAxis yss = mChart.getAxisRight();
        yss.setTextColor(Color.WHITE);
        yss.setDrawLabels(false);
        yss.setAxisMinimum(0f);
        yss.setXOffset(3f);


        // Granularity 1 keeps one label per whole x value, so each bar maps to one entry in
        // dataLabels.
        XAxis xs = mChart.getXAxis();
        xs.setPosition(XAxis.XAxisPosition.BOTTOM);
        xs.setTextColor(Color.WHITE);
        xs.setTextSize(15f);
        xs.setValueFormatter(new MyXaxisFormatter(arr_dataLabels));
        xs.setGranularity(1f);
        xs.setDrawGridLines(false);

        // fitScreen resets any zoom left over from the previous symbol.
        mChart.setData(data);
        mChart.invalidate();
        mChart.fitScreen();

        bsetDataChart = true;
        return;
    }

    /**
     * Writes the buy, sell and remainder totals into both panels, each multiplied by boardLot with
     * its share of the three-way sum. With boardLot 100 and sums 600, 300, 100 the lines read
     * 60,000(60.00%), 30,000(30.00%) and 10,000(10.00%). When all three sums are 0 the float
     * division is 0/0, so the percentages come out as NaN.
     */
    private void setTotalValues(double dAccBuy, double dAccSell, double dAcc){
        DecimalFormat df = new DecimalFormat("###,###,###,##0");
        DecimalFormat df2 = new DecimalFormat("###,###,###,##0.00");

        tv_main_buy.setText(getString(R.string.accbuyvalue) + " = " +df.format(dAccBuy*Integer.parseInt(boardLot))+ "(" + df2.format((float) dAccBuy/(float) (dAccBuy + dAccSell + dAcc) * 100f) + "%)");
        tv_main_sell.setText(getString(R.string.accsellvalue) + " = " +df.format(dAccSell*Integer.parseInt(boardLot)) + "(" + df2.format((float) dAccSell /(float) (dAccBuy + dAccSell + dAcc) * 100f) + "%)");
        tv_main_acc.setText(getString(R.string.accatovalue) + " = " +df.format(dAcc*Integer.parseInt(boardLot))+ "(" + df2.format((float) dAcc/(float) (dAccBuy + dAccSell + dAcc)* 100f) + "%)");

        tv_main_buy2.setText(getString(R.string.accbuyvalue) + " = " + df.format(dAccBuy*Integer.parseInt(boardLot))+"(" + df2.format((float) dAccBuy/(float) (dAccBuy + dAccSell + dAcc)* 100f) + "%)");
        tv_main_sell2.setText(getString(R.string.accsellvalue) + " = " + df.format(dAccSell*Integer.parseInt(boardLot))+"(" + df2.format((float) dAccSell/(float) (dAccBuy + dAccSell + dAcc)* 100f) + "%)");
        tv_main_acc2.setText(getString(R.string.accatovalue) + " = " + df.format(dAcc*Integer.parseInt(boardLot))+"(" + df2.format((float) dAcc/(float) (dAccBuy + dAccSell + dAcc)* 100f) + "%)");


    }

    /**
     * Does nothing when no view has focus, because the keyboard is hidden through the focused
     * view's window token.
     */
    public void hideInput() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Returns a listener that swaps the visible input panel: position 0 shows the previous-days
     * panel, and any other position shows the date-range panel.
     */
    public AdapterView.OnItemSelectedListener setSpinnerSelected(){
        return new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(position == 0){
                    llModePrevious.setVisibility(View.VISIBLE);
                    llModeBetween.setVisibility(View.GONE);
                }else{
                    llModePrevious.setVisibility(View.GONE);
                    llModeBetween.setVisibility(View.VISIBLE);
                }
                return;

            }
            @Override
            public void onNothingSelected(AdapterView<?> parant) {
                return;
            }
        };
    }



    @Override
    public void passToActivity(String data, String preData) {

    }

    /**
     * Applies one live trade to the chart. A message must start with "LE,", arrive after a reply
     * has completed, and name the loaded symbol. The part after the first comma is split on ";",
     * where field 0 is the symbol, 1 the price, 5 the volume and 18 the side, "B" or "S". A known
     * price has its bar updated in place; a new price is inserted in sorted order, and then the
     * totals, labels and chart refresh.
     */
    @Override
    public void passToFragment(String s) {

        if(!GetWsComplete)
            return;

        if (s == null || s.equals(""))
            return;

        if (s.indexOf("LE,") != 0)
            return;

        DecimalFormat df2 = new DecimalFormat("###,###,###,##0.00");
        String[] arrS;
        arrS = s.split("\\,");
        String fromFuturePointer = arrS[1];
        String[] FuturePointer = fromFuturePointer.split("\\;");

        // String.matches compares the whole symbol with the tag as a pattern, so a symbol that is
        // longer or only a prefix does not match.
        if(actvacc.getTag() == null || !FuturePointer[0].matches(actvacc.getTag().toString()))
            return;

        boolean isAddPoint = false;

        // There is no usable chart yet, for instance after a reply with no rows, so a new request
        // is started instead of applying this tick.
        if(!bsetDataChart){
            getWebservice();
            return;
        }

        // Cleared while the update runs and set back to true at both returns below; any message
        // seen while it is false starts a reload instead.
        bsetDataChart = false;

        // These hold this tick's volume on its own side: a "B" tick sets iAccBuy, an "S" tick sets
        // iAccSell, and the other stays 0.
        int iAccBuy = 0;
        int iAccSell = 0;

        // in "Between" mode, ignore ticks unless the selected range ends today
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date strDate;
        String[] splitTV_BET_TO = tv_bet_to.getTag().toString().split("/");


        if(spinner.getSelectedItemId() != 0) {
            try {
                // The end tag has a 0-based month, so it gets +1 before parsing. Today is
                // formatted and parsed back with the same pattern to drop the time of day before
                // comparing. A ParseException is only logged, and the tick is then applied.
                strDate = sdf.parse(splitTV_BET_TO[0] + "/" + (Integer.parseInt(splitTV_BET_TO[1]) + 1) + "/" + splitTV_BET_TO[2]);
                Date date1 = new Date();
                Date d2 = sdf.parse(new SimpleDateFormat("dd/MM/yyyy").format(date1));

                if (d2.compareTo(strDate) != 0) {
                    bsetDataChart = true;
                    return;
                }

            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        // The chart's single dataset is edited directly, so no new BarData is built for a tick.
        BarData dummyData = (BarData) mChart.getData();
        IBarDataSet setDummy = dummyData.getDataSetByIndex(0);
        BarEntry currentEntry =  MapStringValues.get(df2.format(Float.parseFloat(FuturePointer[1])));
        if(currentEntry != null ) {

            // The map entry supplies the x index, and the values are changed on the dataset's own
            // entry and then set on the map entry too. A "B" tick of 200 on a bar holding 600,
            // 300, 100 makes it 800, 300, 100; a tick with any other side adds its whole volume to
            // the third segment.
            BarEntry entry1 = setDummy.getEntryForIndex((int) currentEntry.getX());
            float[] valuesBar = entry1.getYVals();

            if (FuturePointer[18].matches("S")) {
                valuesBar[1] += Integer.parseInt(FuturePointer[5]);
                iAccSell = Integer.parseInt(FuturePointer[5]);
            } else if (FuturePointer[18].matches("B")) {
                valuesBar[0] += Integer.parseInt(FuturePointer[5]);
                iAccBuy = Integer.parseInt(FuturePointer[5]);
            }

            valuesBar[2] += Integer.parseInt(FuturePointer[5]) - (iAccBuy + iAccSell);

            entry1.setVals(valuesBar);
            currentEntry.setVals(valuesBar);

            MapStringValues.put(df2.format(Float.parseFloat(FuturePointer[1])), currentEntry);

        }else{
            // For a new price, the existing entries are sorted by numeric price, the dataset is
            // emptied and refilled in that order, and the new entry goes in just before the first
            // higher price, shifting later bars one x to the right. With bars at 10.00, 10.50 and
            // 11.00, a tick at 10.20 lands at x 1, and 10.50 and 11.00 move to x 2 and 3.
            Map<String, BarEntry> newmap = new HashMap<String, BarEntry>();
            dataLabels = new ArrayList<>();
            // Keys are compared as numbers after removing commas, since text order would put
            // "10.00" before "9.50".
            Map<String, BarEntry> sortedmap = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return Float.compare(Float.parseFloat(a.replace(",", "")), Float.parseFloat(b.replace(",", "")));
                }
            });
            sortedmap.putAll(MapStringValues);
            setDummy.clear();
            int count = 0;
            boolean check = false;
            for (Map.Entry<String, BarEntry> entry : sortedmap.entrySet()) {
                String key = entry.getKey();
                BarEntry value = entry.getValue();
                if(Float.parseFloat(FuturePointer[1]) < Float.parseFloat(key.replace(",",""))){

                    // check makes the insertion happen once, at the first higher key; any later
                    // higher keys are only shifted.
                    if(!check){
                        if(FuturePointer[18].matches("S")){
                            iAccSell = Integer.parseInt(FuturePointer[5]);
                        }else if(FuturePointer[18].matches("B")){
                            iAccBuy = Integer.parseInt(FuturePointer[5]);
                        }

                        // Same split as in the in-place case: the side's volume goes to buy or
                        // sell, and whatever is left goes to the third segment.
                        float fToCheckAcc = Integer.parseInt(FuturePointer[5]) - (iAccBuy + iAccSell);

                        newmap.put(df2.format(Float.parseFloat(FuturePointer[1])),  new BarEntry(count, new float[]{iAccBuy, iAccSell, fToCheckAcc}));

                        dataLabels.add(count, df2.format(Float.parseFloat(FuturePointer[1])).toString());
                        currentEntry = new BarEntry(count, new float[] {iAccBuy, iAccSell, fToCheckAcc});
                        setDummy.addEntry(currentEntry);
                        count++;
                        check = true;
                        isAddPoint = true;
                    }
                    // count was advanced by the insertion, so this entry and every later one moves
                    // one place right, and its label goes in at the new index.
                    value.setX(count);
                    newmap.put(key, value);
                    setDummy.addEntry(value);
                    dataLabels.add(count, key);
                }else {

                        // Prices not above the tick keep their x, which already equals their
                        // position in sorted order.
                        newmap.put(key, value);
                        setDummy.addEntry(value);
                        dataLabels.add(count, key);

                }
                count++;
            }

            // No existing price was higher, so the new price is appended at count, which after the
            // loop equals the number of old bars.
            if(!isAddPoint) {

                if (FuturePointer[18].matches("S")) {
                    iAccSell = Integer.parseInt(FuturePointer[5]);
                } else if (FuturePointer[18].matches("B")) {
                    iAccBuy = Integer.parseInt(FuturePointer[5]);
                }

                float fToCheckAcc = Integer.parseInt(FuturePointer[5]) - (iAccBuy + iAccSell);

                newmap.put(df2.format(Float.parseFloat(FuturePointer[1])), new BarEntry(count, new float[]{iAccBuy, iAccSell, fToCheckAcc}));

                dataLabels.add(count, df2.format(Float.parseFloat(FuturePointer[1])).toString());
                currentEntry = new BarEntry(count, new float[]{iAccBuy, iAccSell, fToCheckAcc});
                setDummy.addEntry(currentEntry);
            }

            // The rebuilt map replaces the old one; as in setDataChart, its new entry is a
            // separate object from the one added to the dataset.
            MapStringValues = newmap;

            // UPDATE X AXIS
            XAxis arrXAxis = mChart.getXAxis();
            String[] arr_dataLabels2 = new String[dataLabels.size()];
            arr_dataLabels2 = dataLabels.toArray(arr_dataLabels2);
            // A new formatter is needed because the old one holds the label array from before the
            // insert.
            arrXAxis.setValueFormatter(new MyXaxisFormatter(arr_dataLabels2));

        }


        // From this tick on, last is this trade's price, which changes the bracketed axis label
        // and the colors used by setLabelHighlight.
        last = FuturePointer[1];

        // Update Detail Label
        if(lldetail.getVisibility() == View.VISIBLE && Float.parseFloat(tv_symbolprice.getTag().toString().replace(",","")) == Float.parseFloat(FuturePointer[1])){
                // Refreshes the open detail panel only when it shows this tick's price, using the
                // entry just updated or inserted.
                BarEntry xEntry = currentEntry;
                setLabelHighlight(xEntry);
        }

        // UPDATE LAST
        DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");
        // The last-price line is rewritten on every tick, whether or not the detail panel is
        // visible.
        tv_symbollast.setText(tv_main_index.getText() + " , Last = " + df.format(Float.parseFloat(last)));

        // UPDATE PANEL AND VALUES
        float fBuy = Float.parseFloat(tv_main_buy.getTag().toString())  +  iAccBuy;
        // Each running total in the tags grows by this tick's share; a "B" tick of 200 adds 200 to
        // the buy tag and 0 to the sell and remainder tags.
        tv_main_buy.setTag(fBuy);
        float fSell = Float.parseFloat(tv_main_sell.getTag().toString())  +  iAccSell;
        tv_main_sell.setTag(fSell);
        float fAcc = Float.parseFloat(tv_main_acc.getTag().toString()) +  ( Float.parseFloat(FuturePointer[5]) - ( iAccBuy + iAccSell ));
        tv_main_acc.setTag(fAcc);
        tv_main_buy2.setTag(Float.parseFloat(tv_main_buy.getTag().toString()) + iAccBuy);
        tv_main_sell2.setTag(Float.parseFloat(tv_main_sell.getTag().toString()) + iAccSell);
        tv_main_acc2.setTag(Float.parseFloat(tv_main_acc.getTag().toString()) + ( Float.parseFloat(FuturePointer[5]) - ( iAccBuy + iAccSell )));
        // The text of both panels is rebuilt from the first panel's tags.
        setTotalValues(Float.parseFloat(tv_main_buy.getTag().toString()),Float.parseFloat(tv_main_sell.getTag().toString()),Float.parseFloat(tv_main_acc.getTag().toString()));

        // APPLY AND UPDATE GRAPH
        mChart.notifyDataSetChanged();
        mChart.invalidate();

        // Ready again for the next tick or a tap.
        bsetDataChart =  true;

        return;
    }

    /**
     * Builds the single stacked dataset. Its label is the loaded symbol from the tag, and its
     * stack segments are buy, sell and remainder in that order, matching the three values in every
     * BarEntry. MyBarValueFormatter gets the same entry list so that it can find each bar's total.
     */
    private BarDataSet createBarDataSet(ArrayList<BarEntry> yVals){
        BarDataSet set = new BarDataSet(yVals, actvacc.getTag().toString());

        set.setValueFormatter(new MyBarValueFormatter(yVals));


        set.setValueTextSize(15f);
        set.setValueTextColor(Color.WHITE);
        // A highlight alpha of 1 out of 255 leaves a selected bar looking almost unchanged, so the
        // marker is what shows the selection.
        set.setHighLightAlpha(1);

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Three colors, one per stack segment in index order.
        set.setColors(
                ContextCompat.getColor(getContext(), R.color.color_buy),
                ContextCompat.getColor(getContext(), R.color.color_sell),
                ContextCompat.getColor(getContext(), R.color.color_atoatc)
        );
        set.setStackLabels(new String[]{
                getResources().getString(R.string.accbuyvalue),
                getResources().getString(R.string.accsellvalue),
                getResources().getString(R.string.accatovalue)
        });

        return set;
    }



    /**
     * Prints one label per stacked bar, its total volume times boardLot, and empty text for every
     * other segment. It relies on the segments of a bar being formatted one after another:
     * totalVal sums the segments seen for the current x and resets when x changes.
     */
    public class MyBarValueFormatter implements IValueFormatter {
        ArrayList arrData = new ArrayList<BarEntry>();
        int toggle = 0;
        float totalVal = 0;
        int xValue=0;
        private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

        public MyBarValueFormatter(ArrayList arracc) {
            this.arrData = arracc;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

            // Looks up the bar in the list by x, so each entry's list position must equal its x,
            // which the insertion code in passToFragment preserves.
            BarEntry barentry = (BarEntry) arrData.get( (int) entry.getX());
            if(xValue != (int) entry.getX()){
                totalVal = 0;
                xValue = (int) entry.getX();
            }



            // With boardLot 100 and segments 600, 300, 100, the three calls return "", "", and
            // then "100,000", once the running total reaches the bar's positive sum of 1000.
            totalVal += value;

            // only the last stack segment of a bar shows the bar total
            if(barentry.getPositiveSum() == totalVal) {
                String sVal = mFormat.format(totalVal * Integer.parseInt(boardLot));
                totalVal = 0;
                return sVal;
            }

            return "";

        }
    }

    /**
     * Turns an x value into its price label with two decimals, wrapped in brackets when it equals
     * the last trade price.
     */
    public class MyXaxisFormatter implements IAxisValueFormatter {

        private final String[] mLabels;

        public MyXaxisFormatter(String[] mLabels) {
            this.mLabels = mLabels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            DecimalFormat df2 = new DecimalFormat("###,###,###,##0.00");
            double fValue;

            // An index inside the array uses the stored label; with last at 10.5, the label
            // "10.50" prints as "[10.50]". Any x past the end prints as the raw axis value with
            // two decimals, e.g. 7 as "7.00".
            if(mLabels.length > value){
                if(Float.parseFloat( mLabels[(int) value].replace(",","") ) == Float.parseFloat(last)){
                    return "["+ df2.format(Double.parseDouble(mLabels[(int) value].replace(",",""))) + "]";
                }else{
                    return df2.format(Double.parseDouble(mLabels[(int) value].replace(",","")));
                }
            }else{
                fValue = (double) value;
                Log.d("getFormattedValue", df2.format(fValue).toString());
                return df2.format(fValue).toString();
            }



        }
    }


    /**
     * Marker drawn over the highlighted bar; its text is fixed, and only its position follows the
     * tap.
     */
    public class PopupMarkerView extends MarkerView {

        /**
         * Computed on the first getOffset call and reused afterwards, so it keeps the marker size
         * measured at that time.
         */
        private MPPointF mOffset;
        private TextView tvContent;

        public PopupMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        // callbacks every time the PopupMarkerView MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            tvContent.setText("Selected");

            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Small and normal screens lift the marker 55 px above its own height, and larger
            // screens 35 px.
            if(mOffset == null) {
                // center the marker horizontally above the entry
                if(screenSize < 3)
                    mOffset = new MPPointF(-(getWidth() / 2), -getHeight() -55);
                else
                    mOffset = new MPPointF(-(getWidth() / 2), -getHeight() -35);
            }

            return mOffset;
        }
    }


    /**
     * Runs when this screen is shown again. A non-empty SEND_SYMBOL_VOLANALYSIS is loaded and
     * USE_SEND_SYMBOL is cleared, which skips both handoff checks. When it is empty it takes the
     * box text, and then a pending fundamental handoff, or failing that a graph handoff, can
     * replace the symbol and request data. Every getWebservice call here goes through the same
     * guards, so while one request is pending the later calls send nothing.
     */
    @Override
    public void onResumeFragment() {

        if(appModule.SEND_SYMBOL_VOLANALYSIS.equals("")){
            appModule.SEND_SYMBOL_VOLANALYSIS = actvacc.getText().toString().toUpperCase();
        }else{
            appModule.USE_SEND_SYMBOL = false;
            actvacc.setText(appModule.SEND_SYMBOL_VOLANALYSIS);
            appModule.SEND_SYMBOL_FROM = "";
            getWebservice();
        }

        if(appModule.USE_SEND_SYMBOL){
            if (appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                actvacc.setText(appModule.SEND_SYMBOL_FINANCE);
                appModule.SEND_SYMBOL_FINANCE = "";
                appModule.SEND_SYMBOL_FROM = "";
                getWebservice();
            }
        }

        if(appModule.USE_SEND_SYMBOL) {
            if (appModule.SEND_SYMBOL_FROM.equals("graph") && !appModule.SEND_SYMBOL_GRAPH.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                actvacc.setText(appModule.SEND_SYMBOL_GRAPH);
                appModule.SEND_SYMBOL_GRAPH = "";
                appModule.SEND_SYMBOL_FROM = "";
                getWebservice();
            }
        }


        // Marks this screen as the current origin for the next handoff, as onCreateView does.
        appModule.SEND_SYMBOL_FROM = "volumeanalysis";

        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        if (appModule.mFirebaseAnalytics != null)
            appModule.mFirebaseAnalytics.logEvent("onResumeVolumeAnalysisFragment", bundle);
    }

    @Override
    public void onLeaveFragment() {

    }
    /**
     * Shows a warning with one OK button; checkAlertShowing is set when the alert is built and
     * cleared only by that button.
     */
    private void AlertBox(String showMessage) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

        alertDialog.setTitle("Warning");
        alertDialog.setMessage(showMessage);
        checkAlertShowing = true;

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        checkAlertShowing = false;
                        dialog.dismiss();


                    }
                });

        alertDialog.show(); }

    /**
     * Picks the price color in a fixed order: ceiling, then floor, then above prev as up, equal to
     * prev as normal, and otherwise down. With prev 10, ceiling 13 and floor 7, a price of 10.5 is
     * up, while 13 is ceiling even though it is also above prev. It needs ceiling, floor and prev
     * from a parsed reply.
     */
    private int GetSymbolColorLast(String lastTrade) {
        int Result = 0;

        if (Float.parseFloat(lastTrade) == Float.parseFloat(ceiling)) {
            Result = getResources().getColor(R.color.color_ceiling);
        } else if (Float.parseFloat(lastTrade) == Float.parseFloat(floor)) {
            Result = getResources().getColor(R.color.color_floor);
        } else if (Float.parseFloat(lastTrade) > Float.parseFloat(prev)) {
            Result = getResources().getColor(R.color.color_up);
        } else if (Float.parseFloat(lastTrade) == Float.parseFloat(prev)) {
            Result = getResources().getColor(R.color.color_normal);
        } else {
            Result = getResources().getColor(R.color.color_down);
        }
        return Result;
    }



    /**
     * Only small and normal screens change layout on rotation. Portrait shows the calendar icons
     * and the portrait totals panel and hides the date text fields and day-limit labels; landscape
     * does the reverse. The detail panel and its background are also moved down by a top margin.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(screenSize < 3) {

            Resources resource = getResources();
            int flagOrientation = newConfig.orientation;

            switch (flagOrientation) {
                case Configuration.ORIENTATION_PORTRAIT:

                    ib_start_cal.setVisibility(View.VISIBLE);
                    ib_end_cal.setVisibility(View.VISIBLE);

                    tv_bet_from.setVisibility(View.GONE);
                    tv_bet_to.setVisibility(View.GONE);

                    tv_label_day.setVisibility(View.GONE);
                    tv_pre_label_day.setVisibility(View.GONE);

                    ll_main_index.setVisibility(View.VISIBLE);
                    ll_main_index2.setVisibility(View.GONE);

                    // In portrait the detail panel sits 80 dp from the top and its background 87
                    // dp; applyDimension converts these to pixels for the current density.
                    int margin_lldetail = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 80, resource.getDisplayMetrics());
                    int margin_lldetailbg = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 87, resource.getDisplayMetrics());

                    ViewGroup.MarginLayoutParams lp =
                            (ViewGroup.MarginLayoutParams) lldetail.getLayoutParams();
                    lp.topMargin = margin_lldetail;
                    lldetail.setLayoutParams(lp);

                    ViewGroup.MarginLayoutParams lldetailbglp =
                            (ViewGroup.MarginLayoutParams) lldetailbg.getLayoutParams();

                    lldetailbglp.topMargin = margin_lldetailbg;
                    lldetailbg.setLayoutParams(lldetailbglp);


                    break;
                case Configuration.ORIENTATION_LANDSCAPE:

                    tv_bet_from.setVisibility(View.VISIBLE);
                    tv_bet_to.setVisibility(View.VISIBLE);

                    ib_start_cal.setVisibility(View.GONE);
                    ib_end_cal.setVisibility(View.GONE);

                    tv_label_day.setVisibility(View.VISIBLE);
                    tv_pre_label_day.setVisibility(View.VISIBLE);

                    ll_main_index.setVisibility(View.GONE);
                    ll_main_index2.setVisibility(View.VISIBLE);

                    // Landscape uses 45 and 52 dp, keeping the same 7 dp step between the panel
                    // and its background.
                    int margin_lldetail1 = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 45, resource.getDisplayMetrics());
                    int margin_lldetailbg1 = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 52, resource.getDisplayMetrics());

                    ViewGroup.MarginLayoutParams lps =
                            (ViewGroup.MarginLayoutParams) lldetail.getLayoutParams();
                    lps.topMargin = margin_lldetail1;
                    lldetail.setLayoutParams(lps);

                    ViewGroup.MarginLayoutParams lldetailbglps =
                            (ViewGroup.MarginLayoutParams) lldetailbg.getLayoutParams();
                    lldetailbglps.topMargin = margin_lldetailbg1;
                    lldetailbg.setLayoutParams(lldetailbglps);

                    break;
            }
        }
    }

    /**
     * Fetches the previous-day limit with HTML073. Once the limit is known, it loads the chart
     * automatically when a symbol is waiting: a saved preference, SEND_SYMBOL_VOLANALYSIS, or a
     * pending fundamental or graph handoff.
     */
    private void getWebServiceDay(){
        try {
            libWebservice ws =new libWebservice(getActivity());
            ws.returnValue("HTML073", appModule.Username, new libWebservice.OnWebserviceListener() {
                @Override
                public void onReturnValue(String result) {

                    // Only the text before the first ";" is used, trimmed and lower-cased. It also
                    // fills both limit labels, e.g. "*Limit 30 Day(s)".
                    String[] valData = result.trim().split("\\;");
                    String responseWsValData = valData[0].trim();
                    responseWsValData = responseWsValData.toLowerCase();
                    volumeanalysisday = responseWsValData;

                    tv_pre_label_day.setText("*Limit "+volumeanalysisday+" Day(s)");
                    tv_label_day.setText("*Limit "+volumeanalysisday+" Day(s)");

                    // The request uses whatever symbol, mode and dates onCreateView put into the
                    // views; these conditions decide only whether to send it.
                    if (!FN.getPreferences(getActivity(), "volumeanalysis", "").equals("") ||
                            !appModule.SEND_SYMBOL_VOLANALYSIS.equals("") ||
                            (appModule.USE_SEND_SYMBOL && appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals("")) ||
                            (appModule.USE_SEND_SYMBOL && appModule.SEND_SYMBOL_FROM.equals("graph") && !appModule.SEND_SYMBOL_GRAPH.equals(""))) {

                        getWebservice();
                    }

                }
            });

        }catch (Exception e){

            Log.v("Log Catch : ",e.toString());
        }

    }
}
