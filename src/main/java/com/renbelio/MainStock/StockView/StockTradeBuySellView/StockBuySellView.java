/*
 * Runs a stock buy/sell order screen. The constructor inflates the form and a ten-row bid/offer
 * table and wires the inputs, balloons and dialogs; GetSymbolDetail then loads one symbol at a
 * time from a web-service reply. That reply fills shared state (cur* fields, prevValue,
 * cellingValue, floorValue, data and the bid/offer lists), and realtime messages reach
 * receiveMessage, which routes them to update methods that repaint the same views on the UI
 * thread; isLoading holds those messages back while a reply is pending. An order passes from the
 * main button through field checks to a confirmation dialog that builds a JSON order,
 * Base64-encodes it and hands it to SendNewOrder, whose reply opens a success or error dialog.
 * Side, PIN and current symbol are shared with the rest of the app through static appModule
 * fields.
 */
package com.renbelio.MainStock.StockView.StockTradeBuySellView;

import Module.FN;
import Module.GlobalMethod;
import Module.appModule;
import Module.libWebservice;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renbelio.Contants.SymbolConstants;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.Getdetail_Buy_Sell;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.NewOrderInfoData;
import com.renbelio.MainStock.StockView.StockTradeView.View.Buysell.CustomNumpad;
import com.renbelio.MainStock.StockView.StockTradeView.View.Buysell.Inpufilterprice;
import com.renbelio.Model.StockModel;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.LastSaleProtocol;
import com.renbelio.Protocol.OrderBookStateProtocol;
import com.renbelio.Protocol.ProjectedProtocol;
import com.renbelio.Protocol.StateChangedProtocol;
import com.renbelio.Protocol.TopPriceBuyProtocol;
import com.renbelio.Protocol.TopPriceSellProtocol;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

// Ref: fragment_buy.xml
public class StockBuySellView extends IRealtimeView {

    /**
     * Host Activity, assigned in the constructor only after the view lookups. It supplies system
     * services, window metrics, runOnUiThread for realtime updates, colors and the context of
     * every dialog built by the inner classes.
     */
    private Activity activity;

    /**
     * Layout containers of the form. upThousand, upHundred, downHundred and downThousand are not
     * in this layout; they are looked up inside the volume balloon's content view each time the
     * volume field gains focus. btn_Clear is a LinearLayout that acts as the reset button.
     */
    LinearLayout li_info,bg_btn_suc,color_tab_buy,color_tab_sell,li_detail_info,view_bg,dropdown_Limit,dropdown_Condition,
            upThousand,upHundred,downHundred,downThousand,btn_Clear;
    /**
     * Text views of the form and bid/offer table. Rows 1 to 5 are written by the symbol load and
     * the realtime updates; rows 6 to 10 are only looked up. priceText is reassigned from the
     * price balloon's content each time the price field gains focus.
     */
    TextView text_btn_suc,select_calendar,select_condition,limit_Text,high_text,low_text,ceiling_text,floor_text,Pprice_text
            ,average_text,symbol_text,last_text,chg_text,pchg_text,bidVol1,bid1,offer1,offerVol1,bidVol2,bid2,offer2,offerVol2
            ,bidVol3,bid3,offer3,offerVol3,bidVol4,bid4,offer4,offerVol4,bidVol5,bid5,offer5,offerVol5,bidVol6,bid6,offer6,offerVol6
            ,bidVol7,bid7,offer7,offerVol7,bidVol8,bid8,offer8,offerVol8,bidVol9,bid9,offer9,offerVol9,bidVol10,bid10,offer10,offerVol10,priceText;
    /**
     * Field with the same name as its type. In expressions such as CustomNumpad.ButtonNext the
     * simple name resolves to this field, because Java lets a variable obscure a type of the same
     * name, so those calls go to the instance.
     */
    CustomNumpad CustomNumpad;
    ImageView btn_clear_price,btn_clear_volume,btn_clear_pin,decPrice,incPrice;
    RelativeLayout relative_Price;
    EditText edit_volume,edit_price,edit_pin;
    Button btnSearchSymbolBuySell;
    /**
     * Static so the static setInport can write to it without an instance. It holds the button of
     * the most recently constructed view, and updates from other classes land there.
     */
    static Button inPort;
    View bidoff_row1,bidoff_row2,bidoff_row3,bidoff_row4,bidoff_row5,bidoff_row6,bidoff_row7,bidoff_row8,bidoff_row9,bidoff_row10;
    /**
     * Public static state shared with other classes. The text lengths are updated by the
     * TextWatchers on each edit. st_numpad turns true when volume, price or PIN gains focus and
     * false when the initial view_bg listener runs.
     */
    public static int textLengthvolume,textLengthprice,textLengthpin;
    public static boolean st_numpad;
    /**
     * Created on the first successful symbol load and cleared on later ones, then filled with
     * exactly five entries each, where index 0 is level 1. updateBidsOffer compares incoming
     * volumes against bidVolumes and offerVolumes by that index, so a realtime update can only
     * compare after a load has filled them.
     */
    private ArrayList<Double> bids, offers;
    private ArrayList<Long> bidVolumes, offerVolumes;
    /**
     * Kept so each focus gain can remove the watcher added by the previous focus before adding a
     * new one. Without the remove, every focus would stack another watcher on the same field.
     */
    private TextWatcher volumeWatcher, priceWatcher, pinWatcher;
    /**
     * Held in a field so the date listeners can hide the dialog that invoked them; a new dialog is
     * built on every calendar click.
     */
    DatePickerDialog datePickerDialog;
    ArrayList<String> list_symbol = new ArrayList<>();
    /**
     * Two-decimal formatter for display. It also rounds ceiling, floor and prev through
     * Double.valueOf(df.format(...)), so later comparisons use those rounded values.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Formats volumes with no decimals, so the ±100/±1000 steps write whole numbers (1100.0
     * becomes "1100").
     */
    DecimalFormat nodigit = new DecimalFormat("0");
    /**
     * Name of the focused field ("volume", "price" or "pin"), passed to the numpad together with
     * the input type.
     */
    String edtName;
    /**
     * spreadCount holds the price step chosen by the last balloon increase or decrease click;
     * spreadPrices receives the best offer price on each symbol load.
     */
    double spreadCount,spreadPrices,ceilingLimit,floorLimit,screenInches;
    /**
     * dataInSecNum is set from projected-price messages and curSecnum from the symbol reply; the
     * AP branch of dataIn and updateOrderBookState act only when the stock number matches
     * curSecnum. curBoardlot multiplies the loaded level volumes. year, month (0-based, as
     * Calendar gives it) and daydate make up the order's validity_date.
     */
    int dataInSecNum,curSecnum,curBoardlot,year,month,daydate;
    /**
     * curIpo serves as the base for change when the previous close is 0; curLast seeds the price
     * balloon when the price field is empty.
     */
    double curIpo = 0,curLast,curPchg,curChg;
    /**
     * Payload of the last successful symbol reply; it stays null until the first load succeeds.
     * checkBidOff and updateStateChanged read its orderbookstate.
     */
    Getdetail_Buy_Sell.Data data;
    /**
     * Maps a status code to its display wording, filled from display_ato_atc on each load. Entries
     * are only added with put, so codes from earlier symbols remain unless a later reply
     * overwrites them.
     */
    HashMap<String,String> atocStatubuy_sell = new HashMap<>();
    int bitoffern = 5;
    /**
     * strOrderbookstate is the key that checkBidOff uses into atocStatubuy_sell when the loaded
     * symbol reported an order book state. orderNumber holds the number from the last accepted
     * order and is shown by the success dialog.
     */
    String strOrderbookstate = "",orderNumber;
    /**
     * Boxed values rounded to two decimals. They stay null until a symbol load or an order book
     * update sets them, and comparisons such as data.last == cellingValue unbox them.
     */
    Double cellingValue,floorValue,prevValue;
    Boolean hide_order_status = false;

    /** skip realtime messages while symbol detail is loading */
    private boolean isLoading = false;

    /**
     * Builds the whole screen in one try block, so an exception at any step skips the wiring of
     * every listener after it and only reaches the catch at the end.
     */
    public StockBuySellView(Activity parent) {
        super(parent);

        try {

            FN.showDebug("StockBuySellView.onCreateView", "onCreateView");

            // Inflating with this as the root attaches the layout to this view and returns the
            // root used for all lookups below.
            rootView = inflate(parent, R.layout.fragment_buy, this);

            li_info = rootView.findViewById(R.id.li_info);
            text_btn_suc = rootView.findViewById(R.id.text_btn_suc);
            bg_btn_suc = rootView.findViewById(R.id.bg_btn_suc);
            color_tab_buy = rootView.findViewById(R.id.color_tab_buy);
            color_tab_sell = rootView.findViewById(R.id.color_tab_sell);
            CustomNumpad = rootView.findViewById(R.id.CustomNumpad);
            li_detail_info = rootView.findViewById(R.id.li_detail_info);
            view_bg = rootView.findViewById(R.id.view_bg);
            select_calendar = rootView.findViewById(R.id.select_calendar);
            relative_Price = rootView.findViewById(R.id.relative_Price);
            select_condition = rootView.findViewById(R.id.select_condition);
            limit_Text = rootView.findViewById(R.id.limit_Text);
            btnSearchSymbolBuySell = rootView.findViewById(R.id.btnSearchSymbolBuySell);
            btn_Clear = rootView.findViewById(R.id.btn_Clear);

            high_text = rootView.findViewById(R.id.high_text);
            low_text = rootView.findViewById(R.id.low_text);

            ceiling_text = rootView.findViewById(R.id.ceiling_text);
            floor_text = rootView.findViewById(R.id.floor_text);

            Pprice_text = rootView.findViewById(R.id.Pprice_text);
            average_text = rootView.findViewById(R.id.average_text);

            symbol_text = rootView.findViewById(R.id.symbol_text);
            last_text = rootView.findViewById(R.id.last_text);

            chg_text = rootView.findViewById(R.id.chg_text);
            pchg_text = rootView.findViewById(R.id.pchg_text);

            dropdown_Limit = rootView.findViewById(R.id.dropdown_Limit);
            dropdown_Condition = rootView.findViewById(R.id.dropdown_Condition);

            edit_volume = rootView.findViewById(R.id.edit_volume);
            btn_clear_volume = rootView.findViewById(R.id.btn_clear_volume);
            edit_price = rootView.findViewById(R.id.edit_price);
            btn_clear_price = rootView.findViewById(R.id.btn_clear_price);
            edit_pin = rootView.findViewById(R.id.edit_pin);
            btn_clear_pin = rootView.findViewById(R.id.btn_clear_pin);
            inPort = rootView.findViewById(R.id.inPort);

            bidoff_row1 = rootView.findViewById(R.id.bidoff_row1);
            bidoff_row2 = rootView.findViewById(R.id.bidoff_row2);
            bidoff_row3 = rootView.findViewById(R.id.bidoff_row3);
            bidoff_row4 = rootView.findViewById(R.id.bidoff_row4);
            bidoff_row5 = rootView.findViewById(R.id.bidoff_row5);
            bidoff_row6 = rootView.findViewById(R.id.bidoff_row6);
            bidoff_row7 = rootView.findViewById(R.id.bidoff_row7);
            bidoff_row8 = rootView.findViewById(R.id.bidoff_row8);
            bidoff_row9 = rootView.findViewById(R.id.bidoff_row9);
            bidoff_row10 = rootView.findViewById(R.id.bidoff_row10);

            // Each row reuses the same child ids, so the lookups go through the row view;
            // rootView.findViewById(R.id.bid) would return only the first match.
            bidVol1 = bidoff_row1.findViewById(R.id.bid_volume);
            bid1 = bidoff_row1.findViewById(R.id.bid);
            offer1 = bidoff_row1.findViewById(R.id.offer);
            offerVol1 = bidoff_row1.findViewById(R.id.offer_volume);

            bidVol2 = bidoff_row2.findViewById(R.id.bid_volume);
            bid2 = bidoff_row2.findViewById(R.id.bid);
            offer2 = bidoff_row2.findViewById(R.id.offer);
            offerVol2 = bidoff_row2.findViewById(R.id.offer_volume);

            bidVol3 = bidoff_row3.findViewById(R.id.bid_volume);
            bid3 = bidoff_row3.findViewById(R.id.bid);
            offer3 = bidoff_row3.findViewById(R.id.offer);
            offerVol3 = bidoff_row3.findViewById(R.id.offer_volume);

            bidVol4 = bidoff_row4.findViewById(R.id.bid_volume);
            bid4 = bidoff_row4.findViewById(R.id.bid);
            offer4 = bidoff_row4.findViewById(R.id.offer);
            offerVol4 = bidoff_row4.findViewById(R.id.offer_volume);

            bidVol5 = bidoff_row5.findViewById(R.id.bid_volume);
            bid5 = bidoff_row5.findViewById(R.id.bid);
            offer5 = bidoff_row5.findViewById(R.id.offer);
            offerVol5 = bidoff_row5.findViewById(R.id.offer_volume);

            bidVol6 = bidoff_row6.findViewById(R.id.bid_volume);
            bid6 = bidoff_row6.findViewById(R.id.bid);
            offer6 = bidoff_row6.findViewById(R.id.offer);
            offerVol6 = bidoff_row6.findViewById(R.id.offer_volume);

            bidVol7 = bidoff_row7.findViewById(R.id.bid_volume);
            bid7 = bidoff_row7.findViewById(R.id.bid);
            offer7 = bidoff_row7.findViewById(R.id.offer);
            offerVol7 = bidoff_row7.findViewById(R.id.offer_volume);

            bidVol8 = bidoff_row8.findViewById(R.id.bid_volume);
            bid8 = bidoff_row8.findViewById(R.id.bid);
            offer8 = bidoff_row8.findViewById(R.id.offer);
            offerVol8 = bidoff_row8.findViewById(R.id.offer_volume);

            bidVol9 = bidoff_row9.findViewById(R.id.bid_volume);
            bid9 = bidoff_row9.findViewById(R.id.bid);
            offer9 = bidoff_row9.findViewById(R.id.offer);
            offerVol9 = bidoff_row9.findViewById(R.id.offer_volume);

            bidVol10 = bidoff_row10.findViewById(R.id.bid_volume);
            bid10 = bidoff_row10.findViewById(R.id.bid);
            offer10 = bidoff_row10.findViewById(R.id.offer);
            offerVol10 = bidoff_row10.findViewById(R.id.offer_volume);

            activity = parent;

            // Screen diagonal in inches from pixels per axis over the axis dpi. For example,
            // 1080×2340 px at 400 dpi gives 2.7 and 5.85 inches, and sqrt(7.29 + 34.22) ≈ 6.44, so
            // li_info stays visible.
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            double x = Math.pow(metrics.widthPixels/metrics.xdpi, 2);
            double y = Math.pow(metrics.heightPixels/metrics.ydpi, 2);
            double screenInches = Math.sqrt(x+y);

            // Screens under 5.5 inches diagonal hide li_info; reload and resume repeat this check.
            if (screenInches < 5.5){
                li_info.setVisibility(GONE);
            }else {
                li_info.setVisibility(VISIBLE);
            }

            // The initial tab comes from appModule.pagebuy_or_sell. Any value other than "B" or
            // "S" leaves the layout defaults. The "Buy"/"Sell" label set here is the text the
            // submit button compares to choose the confirmation dialog.
            if (appModule.pagebuy_or_sell.equals("B")) {
                text_btn_suc.setText("Buy");
                bg_btn_suc.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_button_buy));
                color_tab_buy.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_select_buy));
                color_tab_sell.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_tab_buysell));

                FN.logEvent_Firebase("S_H_BuySell_MAIN_Buy");

            } else if (appModule.pagebuy_or_sell.equals("S")) {
                text_btn_suc.setText("Sell");
                bg_btn_suc.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_button_sell));
                color_tab_sell.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_select_sell));
                color_tab_buy.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_tab_buysell));

                // add FirebaseAnalytics
                FN.logEvent_Firebase("S_H_BuySell_MAIN_Sell");
            }

            // Restores the PIN kept in appModule.pin_buysell, which the PIN watcher rewrites on
            // every edit.
            if (!appModule.pin_buysell.equals("")){
                edit_pin.setText(appModule.pin_buysell);
            }

            // The detail block stays hidden until a symbol reply succeeds.
            li_detail_info.setVisibility(GONE);

            edit_price.setFilters(new InputFilter[]{new Inpufilterprice(2)});

            // Switching tabs changes the submit label and appModule.pagebuy_or_sell together. The
            // label picks the confirmation dialog, and the static value is sent as "side" in the
            // order JSON.
            color_tab_buy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    text_btn_suc.setText("Buy");
                    bg_btn_suc.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_button_buy));
                    color_tab_buy.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_select_buy));
                    color_tab_sell.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_tab_buysell));

                    // add FirebaseAnalytics
                    FN.logEvent_Firebase("S_H_BuySell_MAIN_Buy");
                    appModule.pagebuy_or_sell = "B";

                }
            });

            color_tab_sell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    text_btn_suc.setText("Sell");
                    bg_btn_suc.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_button_sell));
                    color_tab_sell.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_select_sell));
                    color_tab_buy.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_tab_buysell));

                    appModule.pagebuy_or_sell = "S";

                    // add FirebaseAnalytics
                    FN.logEvent_Firebase("S_H_BuySell_MAIN_Sell");

                }
            });

            // The validity date starts at today. Calendar months are 0-based, so month+1 goes to
            // getMonthFormat; day 7 with month index 2 displays as "07 Mar" followed by the year.
            Calendar dcalendar = Calendar.getInstance();
            year = dcalendar.get(Calendar.YEAR);
            month = dcalendar.get(Calendar.MONTH);
            daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

            select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);

            // Clearing focus first runs each field's focus-loss branch, which hides the numpad and
            // balloons and restores the bottom bars before the symbol finder opens.
            btnSearchSymbolBuySell.setOnClickListener((View view) -> {
                edit_volume.clearFocus();
                edit_price.clearFocus();
                edit_pin.clearFocus();
                MainActivity.Instance.showFindSymbolDialog(false, false, FindSymbolEvent);
            });

            // The initial tap handler only resets st_numpad. Each focus change in volume, price or
            // PIN replaces it with one that clears that field's focus.
            view_bg.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    st_numpad = false;
                }
            });

            // Submit handler. Trading rights are checked first, then volume, price (required only
            // when the type is Limit) and PIN in that order, and only the first failing check is
            // shown. When every check passes, the Buy or Sell confirmation dialog opens.
            bg_btn_suc.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (FN.check_cantrade_Acc()) {

                        // The button is disabled here and re-enabled 200 ms later whatever the
                        // outcome, so a rapid second tap cannot open a second dialog.
                        bg_btn_suc.setEnabled(false);

                        edit_volume.clearFocus();
                        edit_price.clearFocus();
                        edit_pin.clearFocus();

                        // Both branches run the same checks and differ only in the confirmation
                        // dialog they open, which is chosen by the label text rather than by
                        // appModule.pagebuy_or_sell.
                        if (text_btn_suc.getText().toString().equals("Buy")) {

                            if (edit_volume.getText().toString().equals("")) {
                                new Error_Order().showDialog(StockBuySellView.this, "[volume] is empty");
                            } else if (edit_price.getText().toString().equals("") && limit_Text.getText().toString().equals("Limit")) {
                                new Error_Order().showDialog(StockBuySellView.this, "[price] is empty");
                            } else if (edit_pin.getText().toString().equals("")) {
                                new Error_Order().showDialog(StockBuySellView.this, "[pin] is empty");
                            } else {
                                new ViewDialogBuy_Oder().showDialog(StockBuySellView.this);
                            }

                        } else if (text_btn_suc.getText().toString().equals("Sell")) {

                            if (edit_volume.getText().toString().equals("")) {
                                new Error_Order().showDialog(StockBuySellView.this, "[volume] is empty");
                            } else if (edit_price.getText().toString().equals("") && limit_Text.getText().toString().equals("Limit")) {
                                new Error_Order().showDialog(StockBuySellView.this, "[price] is empty");
                            } else if (edit_pin.getText().toString().equals("")) {
                                new Error_Order().showDialog(StockBuySellView.this, "[pin] is empty");
                            } else {
                                new ViewDialogSell_Oder().showDialog(StockBuySellView.this);
                            }

                        }

                    }else {
                        new Error_Order().showDialog(StockBuySellView.this, appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount + " is not allowed to Buy/Sell.");
                    }

                    // new Handler() here binds to the UI thread's looper because click handlers
                    // run on that thread, so the re-enable runs there too.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bg_btn_suc.setEnabled(true);
                        }
                    }, 200);
                }
            });

            // Resets the order form to a Day Limit order with an editable price, empty volume and
            // price, and a disabled calendar set to today. The PIN is left as entered.
            btn_Clear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_volume.setText("");
                    edit_price.setText("");
                    select_condition.setText("Day");
                    limit_Text.setText("Limit");
                    edit_price.setEnabled(true);
                    edit_price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                    relative_Price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                    select_calendar.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    select_calendar.setEnabled(false);

                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    daydate = calendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(Color.parseColor("#D3D3D3"));



                }
            });

            // Focus is cleared before the type dialog opens so the numpad and balloons close
            // first.
            dropdown_Limit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_volume.clearFocus();
                    edit_price.clearFocus();
                    edit_pin.clearFocus();

                    new Limit().showDialog(StockBuySellView.this);
                }
            });

            dropdown_Condition.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_volume.clearFocus();
                    edit_price.clearFocus();
                    edit_pin.clearFocus();

                    new Condition().showDialog(StockBuySellView.this);
                }
            });
            // Builds a fresh DatePickerDialog on every click, seeded with the current
            // year/month/daydate fields.
            select_calendar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_volume.clearFocus();
                    edit_price.clearFocus();
                    edit_pin.clearFocus();

                    // The listener's parameters hide the year, month and daydate fields, so both
                    // onDateSet and the API 26+ onDateChanged below write them through
                    // StockBuySellView.this; they become validity_date.
                    datePickerDialog = new DatePickerDialog(activity, R.style.my_dialog_theme,new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker dp, int year, int month, int daydate) {
                            select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                            StockBuySellView.this.year = year;
                            StockBuySellView.this.month = month;
                            StockBuySellView.this.daydate = daydate;
                            datePickerDialog.hide();
                        }

                    }, year, month, daydate);

                    // Both buttons get empty text. An AlertDialog hides a button whose text is
                    // empty, so the choice is taken from the date-change listener below.
                    datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "", datePickerDialog);
                    datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "", datePickerDialog);

                    //set minimum date to current date
                    Calendar calendar = Calendar.getInstance();
                    // The selectable range runs from now to now plus 29 days, which is 30 calendar
                    // days including today.
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    calendar.add(Calendar.DAY_OF_MONTH, 29);
                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

                    // Copies the window attributes and sets the dialog to wrap its content before
                    // applying the custom background.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(datePickerDialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    datePickerDialog.getWindow().setAttributes(layoutParams);
                    datePickerDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_datepicker);

                    // DatePicker.setOnDateChangedListener exists only from API 26, hence the
                    // version check. Tapping a day writes the fields and hides the dialog at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        datePickerDialog.getDatePicker().setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker datePicker, int year, int month, int daydate) {
                                select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                                StockBuySellView.this.year = year;
                                StockBuySellView.this.month = month;
                                StockBuySellView.this.daydate = daydate;
                                datePickerDialog.hide();
                            }
                        });
                    }

                    datePickerDialog.show();
                }
            });

            // Keeps the numpad above its sibling views in the layout.
            CustomNumpad.bringToFront();

            // Built once and reused on every volume focus gain. Touches outside do not dismiss it;
            // it closes on focus loss. Its step buttons are looked up when the field gains focus.
            Balloon volume_bolloon = new Balloon.Builder(activity)
                    .setLayout(R.layout.volume_popup_balloon)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.TOP)
                    .setArrowPosition(0.28f)
                    .setBackgroundColor(Color.parseColor("#7A868C"))
                    .setCornerRadius(8f)
                    .setDismissWhenTouchOutside(false)
                    .setWidthRatio(1.0f)
                    .build();

            // On focus gain the numpad and balloon replace the system keyboard and app bottom
            // bars; on loss both close and the bars return.
            edit_volume.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (hasFocus){

                        st_numpad = true;
                        volume_bolloon.showAlignBottom(v);

                        edtName = "volume";

                        edit_volume.setFocusable(true);
                        // Sets the numpad's next target. Together with the price and PIN listeners
                        // this cycles volume → price → PIN → volume.
                        CustomNumpad.ButtonNext(edit_price, CustomNumpad);

                        MainStockFragment.Instance.showBottomBar(false);
                        MainStockFragment.Instance.showBottomBarBuySell("false");
                        // The PIN field also passes type "2", so it gets the same numpad mode as
                        // volume.
                        customInput(edit_volume, "2", edtName);

                        if (!edit_volume.getText().toString().equals("")) {
                            btn_clear_volume.setVisibility(VISIBLE);
                        } else {
                            btn_clear_volume.setVisibility(GONE);
                        }

                        downThousand = volume_bolloon.getContentView().findViewById(R.id.downThousand);
                        downHundred = volume_bolloon.getContentView().findViewById(R.id.downHundred);
                        upHundred = volume_bolloon.getContentView().findViewById(R.id.upHundred);
                        upThousand = volume_bolloon.getContentView().findViewById(R.id.upThousand);

                        // Removing the previous watcher before adding a new one leaves exactly one
                        // volume watcher however often the field gains focus.
                        edit_volume.removeTextChangedListener(volumeWatcher);
                        edit_volume.addTextChangedListener(volumeWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                                String string = String.valueOf(editable);
                                textLengthvolume = string.length();

                                if (!string.equals("")) {
                                    btn_clear_volume.setVisibility(VISIBLE);
                                } else {
                                    btn_clear_volume.setVisibility(GONE);
                                }
                            }


                        });

                        // The four step handlers are reassigned on each focus gain, so they always
                        // act on the current field. Decreases clear the field when the result
                        // drops to 0 or below.
                        downThousand.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                decreaseVolume(1000);
                            }
                        });

                        downHundred.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                decreaseVolume(100);
                            }
                        });

                        upHundred.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                increaseVolume(100);
                            }
                        });

                        upThousand.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                increaseVolume(1000);
                            }
                        });

                    }else{

                        Shownampad(false, CustomNumpad);
                        btn_clear_volume.setVisibility(GONE);

                        // add BottomAppbar and inport
                        MainStockFragment.Instance.showBottomBar(true);
                        MainStockFragment.Instance.showBottomBarBuySell("buysell");
                        volume_bolloon.dismiss();
                    }

                    // Overwrites the background tap handler with one that clears this field's
                    // focus, which runs the loss branch above. The last field whose focus changed
                    // owns the handler.
                    view_bg.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            v.clearFocus();
                        }
                    });
                }
            });

            // Price balloon, built once. It shows a tappable price plus step-down and step-up
            // buttons.
            Balloon price_bolloon = new Balloon.Builder(activity)
                    .setLayout(R.layout.price_popup_balloon)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.TOP)
                    .setArrowPosition(0.5f)
                    .setBackgroundColor(Color.parseColor("#7A868C"))
                    .setCornerRadius(8f)
                    .setDismissWhenTouchOutside(false)
                    .build();

            // On focus gain the price numpad and balloon show, and the watcher and step buttons
            // are rebound. On loss the text is normalized to two decimals and everything closes.
            edit_price.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Fallback price fixed at focus gain: the field's current text, or the last
                    // trade at two decimals. The watcher and the step handlers capture it.
                    String s_price;

                    if (hasFocus) {
                        st_numpad = true;
                        edtName = "price";
                        customInput(edit_price, "1", edtName);
                        CustomNumpad.ButtonNext(edit_pin, CustomNumpad);

                        MainStockFragment.Instance.showBottomBar(false);
                        MainStockFragment.Instance.showBottomBarBuySell("false");
                        if (!edit_price.getText().toString().equals("")) {

                            btn_clear_price.setVisibility(VISIBLE);
                        } else {
                            btn_clear_price.setVisibility(GONE);
                        }

                        edit_price.setFocusable(true);
                        price_bolloon.showAlignBottom(v);
                        decPrice = price_bolloon.getContentView().findViewById(R.id.decreasePrice);
                        incPrice = price_bolloon.getContentView().findViewById(R.id.increasePrice);
                        priceText = price_bolloon.getContentView().findViewById(R.id.priceText);

                        // With an empty field and curLast 12.5, the balloon starts at "12.50".
                        if (edit_price.getText().toString().equals("")) {
                            s_price = df.format(curLast);
                        } else {
                            s_price = edit_price.getText().toString();
                        }

                        priceText.setText(s_price);

                        // Tapping the balloon's price copies it into the field, puts the cursor at
                        // the end and closes the balloon.
                        priceText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                edit_price.setText(priceText.getText().toString());
                                int pos = edit_price.getText().length();
                                edit_price.setSelection(pos);
                                price_bolloon.dismiss();

                            }
                        });

                        // Same remove-then-add pattern as volume, so only one price watcher stays
                        // attached.
                        edit_price.removeTextChangedListener(priceWatcher);
                        edit_price.addTextChangedListener(priceWatcher = new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                String string = String.valueOf(editable);

                                // A lone "." becomes "0.". setText re-enters this watcher with
                                // "0.", which takes the else branch and parses as 0.
                                if (string.equals(".")){
                                    edit_price.setText("0.");
                                }else{
                                    textLengthprice = string.length();

                                    if (!string.equals("")) {
                                        btn_clear_price.setVisibility(VISIBLE);
                                    } else {
                                        btn_clear_price.setVisibility(GONE);
                                    }
                                    // Fetches priceText again from the balloon's content view
                                    // before writing to it.
                                    priceText = price_bolloon.getContentView().findViewById(R.id.priceText);


                                    // The balloon mirrors the field at two decimals, so typing
                                    // "12.3" shows "12.30" while the field keeps "12.3". An empty
                                    // field shows the fallback price again.
                                    if (!string.equals("")) {
                                        String sPriceEdt = df.format(Double.parseDouble(string));
                                        priceText.setText(sPriceEdt);

                                        int pos = edit_price.getText().length();
                                        edit_price.setSelection(pos);
                                    } else {
                                        priceText.setText(s_price);

                                    }

                                }

                            }
                        });

                        // Steps the balloon price down one tick. Tiers use strict > bounds, so a
                        // price on a boundary takes the lower tier: 25.00 uses 0.1 and becomes
                        // 24.90; 2.00 uses 0.01 and becomes 1.99. A result of 0 or below sets
                        // 0.01.
                        decPrice.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String priceTxt = priceText.getText().toString();
                                if (priceTxt.equals("") || priceTxt == null)
                                    priceTxt = "0";


                                if (Double.parseDouble(priceTxt) > 400) {
                                    spreadCount = 2;
                                } else if (Double.parseDouble(priceTxt) > 200) {
                                    spreadCount = 1;
                                } else if (Double.parseDouble(priceTxt) > 100) {
                                    spreadCount = 0.5;
                                } else if (Double.parseDouble(priceTxt) > 25) {
                                    spreadCount = 0.25;
                                } else if (Double.parseDouble(priceTxt) > 10) {
                                    spreadCount = 0.1;
                                } else if (Double.parseDouble(priceTxt) > 5) {
                                    spreadCount = 0.05;
                                } else if (Double.parseDouble(priceTxt) > 2) {
                                    spreadCount = 0.02;
                                } else if (Double.parseDouble(priceTxt) <= 2) {
                                    spreadCount = 0.01;
                                }


                                double result = Double.parseDouble(priceTxt) - spreadCount;

                                if (result > 0) {
                                    if (priceTxt.equals("0")) {

                                        edit_price.setText(s_price);
                                        priceText.setText(s_price);
                                    } else {
                                        // Two-decimal result written to both field and balloon,
                                        // e.g. 100.00 − 0.25 gives "99.75".
                                        String price = String.format("%.2f", result);
                                        edit_price.setText(price);
                                        priceText.setText(price);
                                    }

                                } else {
                                    edit_price.setText("0.01");
                                    priceText.setText("0.01");
                                }

                                edit_price.setSelection(edit_price.getText().toString().length());

                            }
                        });

                        // Steps up one tick with >= bounds, so a boundary price takes the higher
                        // tier: 25.00 uses 0.25 and becomes 25.25, while 24.90 uses 0.1 and
                        // becomes 25.00. An up step therefore undoes a down step across a
                        // boundary. A "0" balloon price takes the fallback price instead.
                        incPrice.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String priceTxt = priceText.getText().toString();

                                if (priceTxt.equals("") || priceTxt == null)
                                    priceTxt = "0";

                                if (Double.parseDouble(priceTxt) >= 400) {
                                    spreadCount = 2;
                                } else if (Double.parseDouble(priceTxt) >= 200) {
                                    spreadCount = 1;
                                } else if (Double.parseDouble(priceTxt) >= 100) {
                                    spreadCount = 0.5;
                                } else if (Double.parseDouble(priceTxt) >= 25) {
                                    spreadCount = 0.25;
                                } else if (Double.parseDouble(priceTxt) >= 10) {
                                    spreadCount = 0.1;
                                } else if (Double.parseDouble(priceTxt) >= 5) {
                                    spreadCount = 0.05;
                                } else if (Double.parseDouble(priceTxt) >= 2) {
                                    spreadCount = 0.02;
                                } else if (Double.parseDouble(priceTxt) < 2) {
                                    spreadCount = 0.01;
                                }


                                double result = Double.parseDouble(priceTxt) + spreadCount;

                                if (priceTxt.equals("0")) {
                                    edit_price.setText(s_price);
                                    priceText.setText(s_price);
                                } else {
                                    String price = String.format("%.2f", result);
                                    edit_price.setText(price);
                                    priceText.setText(price);
                                }

                                edit_price.setSelection(edit_price.getText().toString().length());

                            }
                        });

                    } else {


                        // On leaving the field its text is normalized to two decimals, e.g. "7.5"
                        // becomes "7.50".
                        if (!edit_price.getText().toString().equals("")) {
                            String sPriceEdt = df.format(Double.parseDouble(edit_price.getText().toString()));
                            edit_price.setText(sPriceEdt);

                            int pos = edit_price.getText().length();
                            edit_price.setSelection(pos);
                        }

                        btn_clear_price.setVisibility(GONE);

                        MainStockFragment.Instance.showBottomBar(true);
                        MainStockFragment.Instance.showBottomBarBuySell("buysell");
                        Shownampad(false, CustomNumpad);

                        price_bolloon.dismiss();

                    }

                    // As with volume, a background tap clears this field's focus and runs the loss
                    // branch.
                    view_bg.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            v.clearFocus();
                        }
                    });


                }

            });

            // add KeyPin in next step
            edit_pin.setOnFocusChangeListener(new OnFocusChangeListener() {


                // PIN focus: same numpad flow as volume; next returns to volume. Right padding is
                // 50 while focused and goes back to 10 on loss.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (hasFocus) {

                        st_numpad = true;
                        edit_pin.setFocusable(true);
                        edtName = "pin";
                        customInput(edit_pin, "2", edtName);
                        MainStockFragment.Instance.showBottomBar(false);
                        MainStockFragment.Instance.showBottomBarBuySell("false");

                        CustomNumpad.ButtonNext(edit_volume, CustomNumpad);

                        edit_pin.setPadding(10, 0, 50, 0);

                        if (!edit_pin.getText().toString().equals("")) {
                            btn_clear_pin.setVisibility(VISIBLE);
                        } else {
                            btn_clear_pin.setVisibility(GONE);
                        }

                        edit_pin.removeTextChangedListener(pinWatcher);
                        edit_pin.addTextChangedListener(pinWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                                String string = String.valueOf(editable);
                                // Each PIN edit is saved to appModule.pin_buysell, which the
                                // constructor, reload and resume write back into the field.
                                appModule.pin_buysell = string;
                                textLengthpin = string.length();

                                if (!string.equals("")) {
                                    btn_clear_pin.setVisibility(VISIBLE);
                                } else {
                                    btn_clear_pin.setVisibility(GONE);
                                }

                            }


                        });


                    } else {

                        MainStockFragment.Instance.showBottomBar(true);
                        MainStockFragment.Instance.showBottomBarBuySell("buysell");
                        Shownampad(false, CustomNumpad);
                        edit_pin.setPadding(10, 0, 10, 0);

                        btn_clear_pin.setVisibility(GONE);

                    }

                    view_bg.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            v.clearFocus();
                        }
                    });

                }

            });

            // The clear buttons only empty their field; the watcher then sees an empty string and
            // hides the button.
            btn_clear_volume.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_volume.setText("");
                }
            });

            btn_clear_price.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_price.setText("");
                }
            });

            btn_clear_pin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_pin.setText("");
                }
            });

        }catch (Exception ex){
            FN.showError("StockBuySellView.onCreateView", ex);
        }

    }

    /**
     * Commas are removed before parsing and an empty field counts as 0. For example, "1,500" minus
     * 1000 gives "500", and "800" minus 1000 leaves the field empty rather than showing zero or a
     * negative value.
     */
    private void decreaseVolume(int value) {
        int pos;
        String sVolume = edit_volume.getText().toString().replace(",", "");
        if (sVolume.equals(""))
            sVolume = "0";


        double result = Double.parseDouble(sVolume) - value;

        if (result <= 0) {
            edit_volume.setText("");
        } else {
            edit_volume.setText(nodigit.format(result));
        }

        pos = edit_volume.getText().toString().length();
        edit_volume.setSelection(pos);
    }

    /**
     * An empty field counts as 0, so +100 on an empty field writes "100". The cursor then moves to
     * the end.
     */
    private void increaseVolume(int value) {
        int pos;
        String sVolume = edit_volume.getText().toString().replace(",", "");
        if (sVolume.equals(""))
            sVolume = "0";


        double result = Double.parseDouble(sVolume) + value;
        edit_volume.setText(nodigit.format(result));

        pos = edit_volume.getText().toString().length();
        edit_volume.setSelection(pos);

    }

    /**
     * Passes an InputConnection from the field to the numpad so its keys edit that field, then
     * stops the system keyboard from appearing for it and shows the numpad.
     */
    private void customInput(EditText editText, String type, String nameEdt) {
        InputConnection ic = editText.onCreateInputConnection(new EditorInfo());
        CustomNumpad.setInputConnection(ic, type, nameEdt); // type : 1 => price , 2 => volume

        hideKeyboard();
        editText.setShowSoftInputOnFocus(false);
        editText.setTextColor(Color.parseColor("#000000"));
        editText.setPadding(13, 0, 13, 0);

        Shownampad(true, CustomNumpad);
    }

    /**
     * Uses the window token of the currently focused view. It runs from focus-gain handlers, where
     * one of the fields holds focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
    }

    /**
     * Callbacks from the symbol finder. onShow and onClosed only log; a non-empty selection is
     * added to the favorite list and loaded.
     */
    private final FindSymbolFragment.EventHandler FindSymbolEvent = new FindSymbolFragment.EventHandler() {

        @Override
        public void onShow() {

            try {
                FN.showDebug("StockBuySellView.onShow", "onShow");
            }catch (Exception ex){
                FN.showError("StockBuySellView.OnSymbolSelected", ex);
            }
        }

        @Override
        public void onClosed(boolean hasSelected) {

            try {
                FN.showDebug("StockBuySellView.onClosed", "onClosed");
            }catch (Exception ex){
                FN.showError("StockBuySellView.OnSymbolSelected", ex);
            }

        }

        @Override
        public void onSymbolSelected(SymbolModel symbol) {

            try {
                FN.showDebug("StockBuySellView.OnSymbolSelected", "Symbol = " + symbol.Symbol);

                if (!symbol.Symbol.equalsIgnoreCase("")){
                    FN.favorite_Listsymbol(getContext(), symbol.Symbol);
                    GetSymbolDetail(symbol.Symbol);
                }

            }catch (Exception ex){
                FN.showError("StockBuySellView.OnSymbolSelected", ex);
            }

        }

    };

    /**
     * Loads one symbol. Unknown symbols, null entries and index symbols return without a request.
     * isLoading is set before the request and cleared in the reply handler's finally, so realtime
     * messages are skipped while the reply is pending.
     */
    public void GetSymbolDetail(final String symbol) {

        if (!appModule.Symbols.containsKey(symbol))
            return;

        SymbolModel SymbolSelected = appModule.Symbols.get(symbol);
        if (SymbolSelected == null)
            return;
        if (SymbolSelected.IsIndex())
            return;

        isLoading = true;

        new libWebservice(activity, "Connecting", "Initializing authentication mode...", true, false).loadSymbolBuySell(symbol, (result) -> {
            
            try {

                // The reply text goes through FN.decodeBase64, and Gson parses the output into
                // Getdetail_Buy_Sell.Root.
                String decode_get = FN.decodeBase64(result);

                Gson gson = new Gson();
                Getdetail_Buy_Sell.Root root = gson.fromJson(decode_get, Getdetail_Buy_Sell.Root.class);

                if (root.status) {
                    li_detail_info.setVisibility(VISIBLE);
                    data = root.data;
                    // Updates the app-wide StockModel for the symbol in place with the reply's
                    // IPO, last, ceiling, floor, previous close and board lot.
                    StockModel stockModel = appModule.StockList.get(data.symbol);
                    stockModel.IPO = data.ipo;
                    stockModel.Last = data.last;
                    stockModel.Ceiling = data.ceiling;
                    stockModel.Floor = data.floor;
                    stockModel.Prev = data.prev;
                    stockModel.BoardLot = FormatUtil.intTryParse(data.boardlot);

                    // Shows the new symbol and empties volume and price, so values typed for the
                    // previous symbol do not carry over.
                    btnSearchSymbolBuySell.setText(data.symbol);
                    edit_volume.setText("");
                    edit_price.setText("");

                    // Changing CurrentSymbol redirects receiveMessage: TPB, TPS, LE and PO
                    // messages are kept only for this symbol from now on.
                    appModule.CurrentSymbol = data.symbol;
                    // Requests account information for the new symbol through loadCredit.
                    loadInport(data.symbol);

                    curIpo = data.ipo;
                    curLast = data.last;

                    // Set global market status
                    if(appModule.Markets.containsKey(data.status_code)) {
                        appModule.MarketStatus.setStatus(data.status_code);
                        MainActivity.Instance.updateDisplaySETIndex();
                    }

                    // curSecnum becomes the key for matching AP and order book state messages;
                    // curBoardlot scales the level volumes below.
                    curSecnum = data.secnum;
                    curBoardlot = data.boardlot;
                    curChg = data.chg;
                    curPchg = data.pchg;

                    hide_order_status = data.hide_order_status;

                    // get order_book_state
                    if (data.orderbookstate != null && !data.orderbookstate.equals("")) {
                        strOrderbookstate = data.orderbookstate;
                    }

                    // get DisplayAtoAtc => matching status_code
                    List<Getdetail_Buy_Sell.DisplayAtoAtc> alatoac = data.display_ato_atc;
                    // Adds each status-code/wording pair to the map that checkBidOff reads when a
                    // zero price has volume.
                    for (int i = 0, size = alatoac.size(); i < size; i++) {
                        atocStatubuy_sell.put(alatoac.get(i).status_code, alatoac.get(i).wording);
                    }

                    // Stored rounded to two decimals through df. The color branches here and every
                    // GlobalMethod.setColor call compare against these rounded values.
                    prevValue = Double.valueOf(df.format(data.prev));
                    cellingValue = Double.valueOf(df.format(data.ceiling));
                    floorValue = Double.valueOf(df.format(data.floor));

                    // Keeps the best offer price of the reply.
                    spreadPrices = data.bid_offers.off1;

                    symbol_text.setText(data.symbol);

                    // Branch order sets the color. Zero is yellow, ceiling is cyan, floor is
                    // purple, above prev is green with a "+" prefix, below prev is red, and equal
                    // to prev is yellow. Ceiling is tested before "above prev": with prev 10 and
                    // ceiling 13, a last of 13 shows cyan, while 11 shows green "+1.00".
                    if (data.last == 0) {

                        symbol_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                        last_text.setText(FormatUtil.PriceFormat(curLast));
                        last_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                        chg_text.setText(df.format(data.chg));
                        chg_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                        pchg_text.setText("(" + df.format(data.pchg) + "%)");
                        pchg_text.setTextColor(FN.getColor(activity, R.color.main_yellow));

                    } else if (data.last == cellingValue) {

                        symbol_text.setTextColor(FN.getColor(activity, R.color.main_cyan));
                        last_text.setText(FormatUtil.PriceFormat(curLast));
                        last_text.setTextColor(FN.getColor(activity, R.color.main_cyan));
                        chg_text.setText(df.format(data.chg));
                        chg_text.setTextColor(FN.getColor(activity, R.color.main_cyan));
                        pchg_text.setText("(" + df.format(data.pchg) + "%)");
                        pchg_text.setTextColor(FN.getColor(activity, R.color.main_cyan));

                    } else if (data.last == floorValue) {

                        symbol_text.setTextColor(FN.getColor(activity, R.color.main_purple));
                        last_text.setText(FormatUtil.PriceFormat(curLast));
                        last_text.setTextColor(FN.getColor(activity, R.color.main_purple));
                        chg_text.setText(df.format(data.chg));
                        chg_text.setTextColor(FN.getColor(activity, R.color.main_purple));
                        pchg_text.setText("(" + df.format(data.pchg) + "%)");
                        pchg_text.setTextColor(FN.getColor(activity, R.color.main_purple));

                    } else if (data.last > prevValue) {

                        symbol_text.setTextColor(FN.getColor(activity, R.color.main_green));
                        last_text.setText(FormatUtil.PriceFormat(curLast));
                        last_text.setTextColor(FN.getColor(activity, R.color.main_green));
                        chg_text.setText("+" + df.format(data.chg));
                        chg_text.setTextColor(FN.getColor(activity, R.color.main_green));
                        pchg_text.setText("( +" + df.format(data.pchg) + "%)");
                        pchg_text.setTextColor(FN.getColor(activity, R.color.main_green));

                    } else if (data.last < prevValue && data.last != 0) {

                        symbol_text.setTextColor(FN.getColor(activity, R.color.main_red));
                        last_text.setText(FormatUtil.PriceFormat(curLast));
                        last_text.setTextColor(FN.getColor(activity, R.color.main_red));
                        chg_text.setText(df.format(data.chg));
                        chg_text.setTextColor(FN.getColor(activity, R.color.main_red));
                        pchg_text.setText("(" + df.format(data.pchg) + "%)");
                        pchg_text.setTextColor(FN.getColor(activity, R.color.main_red));

                    } else {

                        symbol_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                        last_text.setText(FormatUtil.PriceFormat(curLast));
                        last_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                        chg_text.setText(df.format(data.chg));
                        chg_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                        pchg_text.setText("(" + df.format(data.pchg) + "%)");
                        pchg_text.setTextColor(FN.getColor(activity, R.color.main_yellow));

                    }

                    // High, low, ceiling, floor and average are colored against the rounded
                    // prev/ceiling/floor; the projected price is always white.
                    high_text.setText(FormatUtil.PriceFormat(data.high));
                    high_text.setTextColor(GlobalMethod.setColor(activity, data.high,prevValue,cellingValue,floorValue));

                    ceiling_text.setText(FormatUtil.PriceFormat(data.ceiling));
                    ceiling_text.setTextColor(GlobalMethod.setColor(activity, data.ceiling,prevValue,cellingValue,floorValue));
                    low_text.setText(FormatUtil.PriceFormat(data.low));
                    low_text.setTextColor(GlobalMethod.setColor(activity, data.low,prevValue,cellingValue,floorValue));
                    floor_text.setText(FormatUtil.PriceFormat(data.floor));
                    floor_text.setTextColor(GlobalMethod.setColor(activity, data.floor,prevValue,cellingValue,floorValue));

                    Pprice_text.setText(FormatUtil.PriceFormat(data.po));
                    Pprice_text.setTextColor(FN.getColor(activity, R.color.white));
                    average_text.setText(FormatUtil.PriceFormat(data.avg));
                    average_text.setTextColor(GlobalMethod.setColor(activity, data.avg,prevValue,cellingValue,floorValue));

                    // Reply volumes are parsed as longs and multiplied by the board lot; bidvol1
                    // "12" with boardlot 100 displays 1200.
                    long bid_vol1 = FormatUtil.longTryParse(data.bid_offers.bidvol1) * curBoardlot;
                    long bid_vol2 = FormatUtil.longTryParse(data.bid_offers.bidvol2) * curBoardlot;
                    long bid_vol3 = FormatUtil.longTryParse(data.bid_offers.bidvol3) * curBoardlot;
                    long bid_vol4 = FormatUtil.longTryParse(data.bid_offers.bidvol4) * curBoardlot;
                    long bid_vol5 = FormatUtil.longTryParse(data.bid_offers.bidvol5) * curBoardlot;

                    long off_vol1 = FormatUtil.longTryParse(data.bid_offers.offvol1) * curBoardlot;
                    long off_vol2 = FormatUtil.longTryParse(data.bid_offers.offvol2) * curBoardlot;
                    long off_vol3 = FormatUtil.longTryParse(data.bid_offers.offvol3) * curBoardlot;
                    long off_vol4 = FormatUtil.longTryParse(data.bid_offers.offvol4) * curBoardlot;
                    long off_vol5 = FormatUtil.longTryParse(data.bid_offers.offvol5) * curBoardlot;

                    // The lists are cleared rather than replaced, so any reference to them stays
                    // valid. After the adds below each holds five entries in level order.
                    if (bids == null)
                        bids = new ArrayList<>();
                    else
                        bids.clear();

                    if (bidVolumes == null)
                        bidVolumes = new ArrayList<>();
                    else
                        bidVolumes.clear();

                    if (offers == null)
                        offers = new ArrayList<>();
                    else
                        offers.clear();

                    if (offerVolumes == null)
                        offerVolumes = new ArrayList<>();
                    else
                        offerVolumes.clear();

                    bids.add(data.bid_offers.bid1);
                    bidVolumes.add(bid_vol1);

                    // Level 1 goes through checkBidOff, so a zero price with volume shows status
                    // wording; levels 2 to 5 always show the formatted price.
                    checkBidOff(df.format(data.bid_offers.bid1), bid1, bid_vol1);

                    bidVol1.setText(FormatUtil.VolumeFormat(bid_vol1));

                    offers.add(data.bid_offers.off1);
                    offerVolumes.add(off_vol1);

                    checkBidOff(df.format(data.bid_offers.off1), offer1, off_vol1);
                    offerVol1.setText(FormatUtil.VolumeFormat(off_vol1));

                    bids.add(data.bid_offers.bid2);
                    bidVolumes.add(bid_vol2);

                    bid2.setText(FormatUtil.PriceFormat(data.bid_offers.bid2));

                    bid2.setTextColor(GlobalMethod.setColor(activity, data.bid_offers.bid2,prevValue,cellingValue,floorValue));
                    bidVol2.setText(FormatUtil.VolumeFormat(bid_vol2));

                    offers.add(data.bid_offers.off2);
                    offerVolumes.add(off_vol2);

                    offer2.setText(FormatUtil.PriceFormat(data.bid_offers.off2));

                    offer2.setTextColor(GlobalMethod.setColor(activity, data.bid_offers.off2,prevValue,cellingValue,floorValue));
                    offerVol2.setText(FormatUtil.VolumeFormat(off_vol2));

                    bids.add(data.bid_offers.bid3);
                    bidVolumes.add(bid_vol3);

                    bid3.setText(FormatUtil.PriceFormat(data.bid_offers.bid3));

                    bid3.setTextColor(GlobalMethod.setColor(activity, data.bid_offers.bid3,prevValue,cellingValue,floorValue));
                    bidVol3.setText(FormatUtil.VolumeFormat(bid_vol3));

                    offers.add(data.bid_offers.off3);
                    offerVolumes.add(off_vol3);

                    offer3.setText(FormatUtil.PriceFormat(data.bid_offers.off3));

                    offer3.setTextColor(GlobalMethod.setColor(activity, data.bid_offers.off3,prevValue,cellingValue,floorValue));
                    offerVol3.setText(FormatUtil.VolumeFormat(off_vol3));

                    bids.add(data.bid_offers.bid4);
                    bidVolumes.add(bid_vol4);

                    bid4.setText(FormatUtil.PriceFormat(data.bid_offers.bid4));

                    bid4.setTextColor(GlobalMethod.setColor(activity, data.bid_offers.bid4,prevValue,cellingValue,floorValue));
                    bidVol4.setText(FormatUtil.VolumeFormat(bid_vol4));

                    offers.add(data.bid_offers.off4);
                    offerVolumes.add(off_vol4);

                    offer4.setText(FormatUtil.PriceFormat(data.bid_offers.off4));

                    offer4.setTextColor(GlobalMethod.setColor(activity, data.bid_offers.off4,prevValue,cellingValue,floorValue));
                    offerVol4.setText(FormatUtil.VolumeFormat(off_vol4));

                    bids.add(data.bid_offers.bid5);
                    bidVolumes.add(bid_vol5);

                    bid5.setText(FormatUtil.PriceFormat(data.bid_offers.bid5));

                    bid5.setTextColor(GlobalMethod.setColor(activity, data.bid_offers.bid5,prevValue,cellingValue,floorValue));
                    bidVol5.setText(FormatUtil.VolumeFormat(bid_vol5));

                    offers.add(data.bid_offers.off5);
                    offerVolumes.add(off_vol5);

                    offer5.setText(FormatUtil.PriceFormat(data.bid_offers.off5));

                    offer5.setTextColor(GlobalMethod.setColor(activity, data.bid_offers.off5,prevValue,cellingValue,floorValue));
                    offerVol5.setText(FormatUtil.VolumeFormat(off_vol5));

                }
                else {

                    // This exact message opens the no-data dialog, whose button loads a fallback
                    // symbol; any other message is shown as received. The search button goes back
                    // to the symbol still displayed.
                    if (root.msg.equals("No data on this Symbol!")) {
                        new Error_No_data().showDialog(StockBuySellView.this);
                    } else {
                        new Error_Order().showDialog(StockBuySellView.this, root.msg);
                    }

                    btnSearchSymbolBuySell.setText(symbol_text.getText().toString());

                }

            }catch (Exception ex){
                FN.showError("StockBuySellView.loadSymbol", ex);
            }finally{
                // Cleared even when parsing or display fails, so realtime messages are not blocked
                // after a bad reply.
                isLoading = false;
            }

            // The handler returns the reply string unchanged to libWebservice.
            return result;
        });

    }

    /**
     * Delegates to loadCredit with the same stock.
     */
    public void loadInport(String stock) {
        loadCredit(stock);
    }

    /**
     * Builds the account request JSON. The stock key is left out when stock is empty. The UTF-8
     * bytes are Base64-encoded with the DEFAULT flag, which wraps lines, and the result goes to
     * MainStockFragment.GetAccountinfo.
     */
    public void loadCredit(String stock) {

        final JSONObject orderCreditObj = new JSONObject();
        try {

            orderCreditObj.put("broker_id", appModule.UserAuthen.data.broker_id);
            orderCreditObj.put("account", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
            if (!stock.equals("")) {
                orderCreditObj.put("stock", stock);
            }
            orderCreditObj.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
            orderCreditObj.put("WebOrderApi", appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);

            try {

                String encoded_order = Base64.encodeToString(orderCreditObj.toString().getBytes("UTF-8"), Base64.DEFAULT);
                MainStockFragment.Instance.GetAccountinfo(encoded_order);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so it reaches the caller's catch; from
            // GetSymbolDetail that is its catch block.
            throw new RuntimeException(e);
        }
    }

    /**
     * Static entry point for other classes; errors from setInport are caught here rather than
     * passed to the caller.
     */
    public static void updateInPortBuySell (int inport){
        try{
            setInport(inport);
        }catch (Exception ex){
            FN.showError("TradeAdapter.updateInPortBuySell", ex);
        }

    }

    /**
     * Instance overload that takes the inport value from a detail payload.
     */
    public void setInport(Getdetail_Buy_Sell.Data data) {
        setInport(data.inport);
    }

    /**
     * Formats the value and writes it to the static inPort button. Before any view is constructed
     * inPort is null and the call does nothing.
     */
    public static void setInport(int inport) {

        String inportnumber = FormatUtil.VolumeFormat(inport);
        if (inPort != null) {
            inPort.setText(inportnumber);
        }
    }

    /**
     * Moves focus to et; the view argument is not read.
     */
    public void next(View v, final EditText et) {
        et.requestFocus();
    }

    /**
     * Both branches bring the numpad to the front, so it keeps its place in drawing order after
     * being shown or hidden.
     */
    public void Shownampad(boolean show,CustomNumpad CustomNumpad) {
        if (show) {
            CustomNumpad.setVisibility(VISIBLE);
            CustomNumpad.bringToFront();
        } else {
            CustomNumpad.setVisibility(GONE);
            CustomNumpad.bringToFront();
        }
    }

    /**
     * Applies a best-bid update. The new thread only posts to the UI thread, so all view work runs
     * there. Level 1 goes through checkBidOff; levels 2 to 5 get price and color directly. Each
     * volume goes to updateBidsOffer, which blinks only volumes that changed.
     */
    private void updateTopPriceBuy(TopPriceBuyProtocol tpb) {
        new Thread(() -> activity.runOnUiThread(() -> {

            try {
                FN.showDebug("StockBuySellView.updateTopPriceBuy", "tps =" + tpb.Symbol);

                // check 5 level of bid offer volume for update display animation
                //bid 1
                double bid1vol = tpb.Volume1;
                // Volume1 is passed as a double to checkBidOff and cast to long for the volume
                // comparison.
                checkBidOff(tpb.Price1, bid1, bid1vol);
                updateBidsOffer(0, "B", (long) bid1vol, bidVol1);

                //bid 2
                bid2.setText(FormatUtil.PriceFormat(tpb.Price2));
                bid2.setTextColor(GlobalMethod.setColor(activity, tpb.Price2Value(),prevValue,cellingValue,floorValue));
                updateBidsOffer(1, "B", tpb.Volume2, bidVol2);

                //bid 3
                bid3.setText(FormatUtil.PriceFormat(tpb.Price3));
                bid3.setTextColor(GlobalMethod.setColor(activity, tpb.Price3Value(),prevValue,cellingValue,floorValue));
                updateBidsOffer(2, "B", tpb.Volume3, bidVol3);

                //bid 4
                bid4.setText(FormatUtil.PriceFormat(tpb.Price4));
                bid4.setTextColor(GlobalMethod.setColor(activity, tpb.Price4Value(),prevValue,cellingValue,floorValue));
                updateBidsOffer(3, "B", tpb.Volume4, bidVol4);

                //bid 5
                bid5.setText(FormatUtil.PriceFormat(tpb.Price5));
                bid5.setTextColor(GlobalMethod.setColor(activity, tpb.Price5Value(),prevValue,cellingValue,floorValue));
                updateBidsOffer(4, "B", tpb.Volume5, bidVol5);

            } catch (Exception ex) {
                FN.showError("StockBuySellView.updateTopPriceBuy", ex);
            }

        })).start();
    }

    /**
     * Same flow as updateTopPriceBuy for the offer side, writing offer views and offerVolumes.
     */
    private void updateTopPriceSell(TopPriceSellProtocol tps) {
        new Thread(() -> activity.runOnUiThread(() -> {

            try {
                FN.showDebug("StockBuySellView.updateTopPriceSell", "tps =" + tps.Symbol);

                // check 5 level of bid offer volume for update display animation
                //offer 1
                double offer1vol = tps.Volume1;
                checkBidOff(tps.Price1, offer1, offer1vol);
                updateBidsOffer(0, "S", (long) offer1vol, offerVol1);

                //offer 2
                offer2.setText(FormatUtil.PriceFormat(tps.Price2));
                offer2.setTextColor(GlobalMethod.setColor(activity, tps.Price2Value(),prevValue,cellingValue,floorValue));
                updateBidsOffer(1, "S", tps.Volume2, offerVol2);

                //offer 3
                offer3.setText(FormatUtil.PriceFormat(tps.Price3));
                offer3.setTextColor(GlobalMethod.setColor(activity, tps.Price3Value(),prevValue,cellingValue,floorValue));
                updateBidsOffer(2, "S", tps.Volume3, offerVol3);

                //offer 4
                offer4.setText(FormatUtil.PriceFormat(tps.Price4));
                offer4.setTextColor(GlobalMethod.setColor(activity, tps.Price4Value(),prevValue,cellingValue,floorValue));
                updateBidsOffer(3, "S", tps.Volume4, offerVol4);

                //offer 5
                offer5.setText(FormatUtil.PriceFormat(tps.Price5));
                offer5.setTextColor(GlobalMethod.setColor(activity, tps.Price5Value(),prevValue,cellingValue,floorValue));
                updateBidsOffer(4, "S", tps.Volume5, offerVol5);

            } catch (Exception ex) {
                FN.showError("StockBuySellView.updateTopPriceSell", ex);
            }

        })).start();
    }

    /**
     * Sets the global market status from a state-change message on the UI thread. It reads data,
     * so a message before the first symbol load goes to the catch below.
     */
    private void updateStateChanged(StateChangedProtocol stateChanged) {

        activity.runOnUiThread(() -> {

            try {
                FN.showDebug("StockBuySellView.updateStateChanged", "Msg = " + stateChanged.OriginalMessage);
                appModule.MarketStatus.setStatus(stateChanged.Status);

                if (data.orderbookstate == null || data.orderbookstate.equals("")) {
                    strOrderbookstate = data.orderbookstate;
                }

            }catch (Exception ex){
                FN.showError("StockBuySellView.updateStateChanged", ex);
            }

        });

    }

    /**
     * Shows the projected price. It records the message's stock number in dataInSecNum, which
     * dataIn then compares with curSecnum before applying an AP average price.
     */
    private void updateProjected(ProjectedProtocol projected) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                activity.runOnUiThread(() -> {

                    try {
                        FN.showDebug("StockBuySellView.ProjectedProtocol", "po =" + projected.Stock.Symbol + ",Projected=" + projected.Projected + ",Projected Volume=" + projected.ProjectedVolume);

                        dataInSecNum = projected.StockNumber;

                        Pprice_text.setText(FormatUtil.PriceFormat(projected.Projected));

                    } catch (Exception ex) {
                        FN.showError("StockBuySellView.updateLastSale", ex);
                    }

                });
            }
        }).start();

    }

    /**
     * Applies a last-sale update. prevValue is replaced by the message's Prev without rounding.
     * Change and percent are taken against prev, or against the IPO price when prev is 0. For
     * example, prev 20 and last 21 give chg 1.00 and "( +5.00%)" in green; prev 0, IPO 4 and last
     * 5 give chg 1 and 25%.
     */
    private void updateLastSale(LastSaleProtocol last) {

        new Thread(() -> activity.runOnUiThread(() -> {

            try {
                FN.showDebug("StockBuySellView.updateLastSale", "le =" + last.Symbol + ",Side=" + last.Last + ",Last=" + last.Last);
                double currentLast = last.Last;
                double chg;
                double pchg;

                prevValue = Double.valueOf(last.Prev);

                // no previous close: measure change against the IPO price
                if (prevValue == 0 && curIpo != 0) {

                    chg = currentLast - curIpo;
                    // Double division does not throw on a zero base; a zero prev with a zero IPO
                    // yields an infinite or NaN percent rather than an exception.
                    pchg = (chg * 100) / curIpo;

                } else {

                    chg = currentLast - prevValue;
                    pchg = (chg * 100) / prevValue;
                }

                average_text.setText(FormatUtil.PriceFormat((last.AVG)));

                average_text.setTextColor(GlobalMethod.setColor(activity, last.AVG, prevValue,cellingValue,floorValue));
                // curLast is updated before the color branches, so those comparing curLast and
                // those comparing currentLast see the same value.
                curLast = currentLast;

                // Find Display mode
                if (currentLast == 0) {

                    symbol_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                    last_text.setText(FormatUtil.PriceFormat(curLast));
                    last_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                    chg_text.setText(df.format(chg));
                    chg_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                    pchg_text.setText("(" + df.format(pchg) + "%)");
                    pchg_text.setTextColor(FN.getColor(activity, R.color.main_yellow));

                } else if (currentLast == cellingValue) {

                    symbol_text.setTextColor(FN.getColor(activity, R.color.main_cyan));
                    last_text.setText(FormatUtil.PriceFormat(curLast));
                    last_text.setTextColor(FN.getColor(activity, R.color.main_cyan));
                    chg_text.setText(df.format(chg));
                    chg_text.setTextColor(FN.getColor(activity, R.color.main_cyan));
                    pchg_text.setText("(" + df.format(pchg) + "%)");
                    pchg_text.setTextColor(FN.getColor(activity, R.color.main_cyan));

                } else if (curLast == floorValue) {

                    symbol_text.setTextColor(FN.getColor(activity, R.color.main_purple));
                    last_text.setText(FormatUtil.PriceFormat(curLast));
                    last_text.setTextColor(FN.getColor(activity, R.color.main_purple));
                    chg_text.setText(df.format(chg));
                    chg_text.setTextColor(FN.getColor(activity, R.color.main_purple));
                    pchg_text.setText("(" + df.format(pchg) + "%)");
                    pchg_text.setTextColor(FN.getColor(activity, R.color.main_purple));

                } else if (curLast > prevValue) {

                    symbol_text.setTextColor(FN.getColor(activity, R.color.main_green));
                    last_text.setText(FormatUtil.PriceFormat(curLast));
                    last_text.setTextColor(FN.getColor(activity, R.color.main_green));
                    chg_text.setText("+" + df.format(chg));
                    chg_text.setTextColor(FN.getColor(activity, R.color.main_green));
                    pchg_text.setText("( +" + df.format(pchg) + "%)");
                    pchg_text.setTextColor(FN.getColor(activity, R.color.main_green));

                } else if (curLast < prevValue && curLast != 0) {

                    symbol_text.setTextColor(FN.getColor(activity, R.color.main_red));
                    last_text.setText(FormatUtil.PriceFormat(curLast));
                    last_text.setTextColor(FN.getColor(activity, R.color.main_red));
                    chg_text.setText(df.format(chg));
                    chg_text.setTextColor(FN.getColor(activity, R.color.main_red));
                    pchg_text.setText("(" + df.format(pchg) + "%)");
                    pchg_text.setTextColor(FN.getColor(activity, R.color.main_red));

                } else {

                    symbol_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                    last_text.setText(FormatUtil.PriceFormat(curLast));
                    last_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                    chg_text.setText(df.format(chg));
                    chg_text.setTextColor(FN.getColor(activity, R.color.main_yellow));
                    pchg_text.setText("(" + df.format(pchg) + "%)");
                    pchg_text.setTextColor(FN.getColor(activity, R.color.main_yellow));

                }

                high_text.setText(FormatUtil.PriceFormat(last.High));
                high_text.setTextColor(GlobalMethod.setColor(activity, last.High,prevValue,cellingValue,floorValue));

                low_text.setText(FormatUtil.PriceFormat(last.Low));
                low_text.setTextColor(GlobalMethod.setColor(activity, last.Low,prevValue,cellingValue,floorValue));

            } catch (Exception ex) {
                FN.showError("StockBuySellView.updateLastSale", ex);
            }

        })).start();

    }

    /**
     * Entry point for realtime messages, handled on a new thread. Messages are dropped while
     * canReceive is false, while a symbol is loading, or when null; TFEX messages skip the type
     * switch. Every message that passes those checks, TFEX included, also goes to dataIn.
     */
    @Override
    public void receiveMessage(BaseProtocol obj) {

        new Thread(() -> {

            try {

                if (!canReceive) {
                    return;
                }

                if (isLoading){
                    return;
                }

                if (obj == null) {
                    return;
                }

                if (obj.isTFEX) {
                    //Do nothing
                }
                else {

                    // TPB, TPS, LE and PO are applied only when they name CurrentSymbol and carry
                    // a Stock. SC is applied for any symbol. SS is filtered by stock number inside
                    // updateOrderBookState.
                    switch (obj.MessageType) {
                        case "TPB":

                            TopPriceBuyProtocol tpb = (TopPriceBuyProtocol) obj;
                            if (tpb.Stock != null && tpb.Symbol.equals(appModule.CurrentSymbol)) {
                                updateTopPriceBuy(tpb);
                            }

                            break;
                        case "TPS":

                            TopPriceSellProtocol tps = (TopPriceSellProtocol) obj;
                            if (tps.Stock != null && tps.Symbol.equals(appModule.CurrentSymbol)) {
                                updateTopPriceSell(tps);
                            }
                            break;
                        case "SC":

                            updateStateChanged((StateChangedProtocol) obj);
                            break;
                        case "LE":

                            LastSaleProtocol last = (LastSaleProtocol) obj;
                            if (last.Stock != null && last.Stock.Symbol.equals(appModule.CurrentSymbol)) {
                                updateLastSale(last);
                            }

                            break;
                        case "PO":

                            ProjectedProtocol projected = (ProjectedProtocol) obj;
                            if (projected.Stock != null && projected.Stock.Symbol.equals(appModule.CurrentSymbol))
                                updateProjected(projected);

                            break;
                        case "SS":

                            updateOrderBookState((OrderBookStateProtocol) obj);
                            break;
                        default:
                            break;
                    }

                }

                dataIn(obj.OriginalMessage);

            } catch (Exception ex) {
                FN.showError("StockBuySellView.receiveMessage", ex);
            }
        }).start();
    }

    /**
     * Parses the raw message text on another thread. It splits on commas into at most three parts
     * and switches on the first, case-insensitively. For AP the second part is split on ";" and
     * its element at index 1 is the average price; "ap,7;12.50" shows 12.50, but only when the
     * last projected message's stock number equals curSecnum.
     */
    private void dataIn(String msg) {

        new Thread(new Runnable() {
            @Override
            public void run(){

                try {

                    String[] mix = msg.split("\\,", 3);
                    switch (mix[0].toUpperCase()) {

                        case "AP":

                            final String[] arrAp = mix[1].split("\\;");

                            if (dataInSecNum == curSecnum) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        double ap = Double.parseDouble(arrAp[1]);
                                        average_text.setText(FormatUtil.PriceFormat(ap));
                                    }
                                });

                            }
                            break;

                        case "SC":

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // no symbol loaded yet: nothing to update
                                    if (data != null && (data.orderbookstate == null || data.orderbookstate.equals(""))) {
                                        strOrderbookstate = data.orderbookstate;
                                    }

                                }
                            });

                            break;

                        default:
                            break;
                    }

                }catch (Exception ex){
                    FN.showError("StockBuySellView.dataIn", ex);
                }

            }

        }).start();

    }

    /**
     * Applies an order book state message only when its stock number matches the loaded symbol, a
     * symbol is set and arrSs25 is non-empty. Objects.equals also handles a null CurrentSymbol.
     * The new ceiling and floor, rounded to two decimals, feed all later colors and the
     * market-order totals in the confirmation dialogs (ceiling for buy, floor for sell).
     */
    private void updateOrderBookState(OrderBookStateProtocol orderBookStateProtocol) {

        activity.runOnUiThread(() -> {

            try{

                if (orderBookStateProtocol.StockNumber == curSecnum && !Objects.equals(appModule.CurrentSymbol, "") && !orderBookStateProtocol.arrSs25.equals("")){

                    strOrderbookstate = orderBookStateProtocol.arrSs25;

                    cellingValue = Double.valueOf(df.format(orderBookStateProtocol.celling));
                    floorValue = Double.valueOf(df.format(orderBookStateProtocol.floor));

                    ceiling_text.setText(FormatUtil.PriceFormat(orderBookStateProtocol.celling));
                    ceiling_text.setTextColor(GlobalMethod.setColor(activity, (orderBookStateProtocol.celling),prevValue,cellingValue,floorValue));

                    floor_text.setText(FormatUtil.PriceFormat((orderBookStateProtocol.floor)));
                    floor_text.setTextColor(GlobalMethod.setColor(activity, orderBookStateProtocol.floor,prevValue,cellingValue,floorValue));
                }

            }catch (Exception ex){
                FN.showError("StockBuySellView.updateLastSale", ex);
            }

        });

    }

    // store the new volume and blink the display when it changed
    private void updateBidsOffer(int index, String bidSeq, long volume, TextView display) {
        // index 0 to 4 is the level. "B" selects the bid list and anything else the offer list.
        // The long is compared with the unboxed Long, so the test is numeric and equal volumes do
        // not blink.
        try {
            boolean changed = false;
            if (bidSeq.equalsIgnoreCase("B")) {
                if (volume != bidVolumes.get(index)) {
                    bidVolumes.set(index, volume);
                    changed = true;
                }
            } else {
                if (volume != offerVolumes.get(index)) {
                    offerVolumes.set(index, volume);
                    changed = true;
                }
            }

            if (changed) {
                String volumeFormat = FormatUtil.VolumeFormat(FormatUtil.VolumeFormat(volume, false));

                FN.blinkText(activity, display, volumeFormat);
            }

        } catch (Exception ex) {
            FN.showError("StockBuySellView.updateBidsOffer", ex);
        }

    }

    // Ripple effect implementation
    private void rippleEffect(TextView tv, String volume) {

        // Animates the background from white to transparent over 300 ms and sets the formatted
        // volume on each frame. new Handler() posts to the calling thread's looper.
        HandlerThread handlerThread = new HandlerThread("HandlerThreadName");
        handlerThread.start();
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Color.WHITE, Color.TRANSPARENT);
                colorAnimation.setDuration(300);
                colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        tv.setText(FormatUtil.ValueFormat(volume)); // new volume set
                        tv.setBackgroundColor((int) animator.getAnimatedValue());

                    }
                });
                colorAnimation.start();
            }
        });
    }

    /**
     * Shows one level price; it serves bids and offers despite the parameter names. An empty
     * string counts as 0. A zero price with volume shows status wording in yellow, looked up by
     * strOrderbookstate when the loaded symbol reported an order book state, otherwise by the
     * market status. A missing key gives null, which displays as empty. A zero price with no
     * volume falls through to the normal formatted price.
     */
    private void checkBidOff(String bidOff, TextView offer, double offerVol) {
        double price;
        try{

            if (bidOff.equals("")) {
                price = 0;
            } else {
                price = Double.parseDouble(bidOff);
            }

            // show the status wording when price is 0 but volume exists
            if (price == 0 && offerVol > 0) {
                if (data.orderbookstate != null && !data.orderbookstate.equals("")){
                    offer.setText(atocStatubuy_sell.get(strOrderbookstate));
                    offer.setTextColor(FN.getColor(activity, R.color.mainYellow));
                }else {
                    offer.setText(atocStatubuy_sell.get(appModule.MarketStatus.getStatus()));
                    offer.setTextColor(FN.getColor(activity, R.color.mainYellow));
                }
            } else {
                offer.setText(FormatUtil.PriceFormat(price));

                offer.setTextColor(GlobalMethod.setColor(activity, price,prevValue,cellingValue,floorValue));
            }

        }catch (Exception ex){
            FN.showError("StockBuySellView.updateLastSale", ex);
        }

    }

    // FUNCTION SEND ORDER
    public  void SendNewOrder(String order){

        libWebservice ws = new libWebservice(activity);
        appModule.showLoadding(activity);
        ws.setTitleProcessDialog("Connecting");
        ws.setTitleProcessMessage("Initializing authentication mode...");
        ws.returnValue("HTML112",order,new libWebservice.OnWebserviceListener() {

            @Override
            public String onReturnValue(String value) {

                try {

                    // decode base64
                    byte[] data = Base64.decode(value, Base64.DEFAULT);
                    String newOrder = new String(data, StandardCharsets.UTF_8);

                    Gson gson = new Gson();
                    NewOrderInfoData.Root rootData = gson.fromJson(newOrder, NewOrderInfoData.Root.class);
                    if (rootData.status) {

                        orderNumber = rootData.data.NewOrderInfo.OrderNumber;

                        new BuySell_Order().showDialog(StockBuySellView.this);

                    } else {
                        FN.showError("StockBuySellView.SendNewOrder.result", rootData.msg);
                        new Error_Order().showDialog(StockBuySellView.this, rootData.msg);
                    }

                } catch (Exception ex) {
                    FN.showError("StockBuySellView.SendNewOrder", ex);
                }finally {
                    appModule.closeLoadding();
                }

                return value;
            }

        });
    }

    /**
     * Reloads CurrentSymbol when a user is authenticated and the symbol is known. A TFEX symbol
     * gets the no-data dialog instead of a request, which keeps this screen to non-TFEX symbols.
     */
    public void getSymbol() {

        try {

            if (appModule.UserAuthen != null) {

                SymbolModel SymbolSelected = appModule.Symbols.get(appModule.CurrentSymbol);
                if (SymbolSelected != null) {

                    if (!SymbolSelected.IsTFEX) {
                        GetSymbolDetail(appModule.CurrentSymbol);

                    } else {
                        new Error_No_data().showDialog(StockBuySellView.this);
                    }

                }

            }

        } catch (Exception ex) {

            FN.showError("StockBuySellView.getSymbol", ex);
        }

    }

    /**
     * Pads single-digit days with a leading zero: 7 gives "07" and 12 gives "12".
     */
    public String setFormat_Day(int day){

        if (day<10){
            return "0" + day;
        }else{
            return String.valueOf(day);
        }
    }

    // FUNCTION DIALOG
    public class Limit {

        /**
         * Order type picker. Limit re-enables price and sets condition Day; ATO, ATC and MO clear
         * and disable price and set IOC; ML clears and disables price but keeps Day. Every choice
         * disables the calendar and resets the date to today. limit_Text takes the tapped view's
         * text, and the submit check and confirmation dialogs compare it with "Limit", "ATO",
         * "ATC", "MO" and "ML", so the layout text must match those strings exactly.
         */
        public void showDialog(StockBuySellView stockBuySellView) {

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_limit);
            // A transparent window background lets the layout draw its own panel. The full-size
            // layout params are applied after show so they override the dialog's defaults.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            TextView cancel = dialog.findViewById(R.id.cancel);
            TextView ATO = dialog.findViewById(R.id.ATO);
            TextView ATC = dialog.findViewById(R.id.ATC);
            TextView Limit = dialog.findViewById(R.id.Limit);
            TextView MO = dialog.findViewById(R.id.MO);
            TextView ML = dialog.findViewById(R.id.ML);
            LinearLayout fragment_li = dialog.findViewById(R.id.fragment);

            dialog.getWindow().setAttributes(layoutParams);

            Limit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    select_condition.setText("Day");
                    edit_price.setEnabled(true);
                    edit_price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                    relative_Price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                    limit_Text.setText(Limit.getText());

                    select_calendar.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    select_calendar.setEnabled(false);
                    Calendar dcalendar = Calendar.getInstance();
                    year = dcalendar.get(Calendar.YEAR);
                    month = dcalendar.get(Calendar.MONTH);
                    daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(Color.parseColor("#D3D3D3"));

                    dialog.dismiss();

                }
            });

            ATO.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_price.setEnabled(false);
                    edit_price.setText("");
                    edit_price.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    relative_Price.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    limit_Text.setText(ATO.getText());
                    select_condition.setText("IOC");

                    select_calendar.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    select_calendar.setEnabled(false);
                    Calendar dcalendar = Calendar.getInstance();
                    year = dcalendar.get(Calendar.YEAR);
                    month = dcalendar.get(Calendar.MONTH);
                    daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(Color.parseColor("#D3D3D3"));

                    dialog.dismiss();
                }
            });

            ATC.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_price.setEnabled(false);
                    edit_price.setText("");
                    edit_price.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    relative_Price.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    limit_Text.setText(ATC.getText());
                    select_condition.setText("IOC");

                    select_calendar.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    select_calendar.setEnabled(false);
                    Calendar dcalendar = Calendar.getInstance();
                    year = dcalendar.get(Calendar.YEAR);
                    month = dcalendar.get(Calendar.MONTH);
                    daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(Color.parseColor("#D3D3D3"));

                    dialog.dismiss();
                }
            });

            MO.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_price.setEnabled(false);
                    edit_price.setText("");
                    edit_price.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    relative_Price.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    limit_Text.setText(MO.getText());
                    select_condition.setText("IOC");

                    select_calendar.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    select_calendar.setEnabled(false);
                    Calendar dcalendar = Calendar.getInstance();
                    year = dcalendar.get(Calendar.YEAR);
                    month = dcalendar.get(Calendar.MONTH);
                    daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(Color.parseColor("#D3D3D3"));

                    dialog.dismiss();
                }
            });

            ML.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit_price.setEnabled(false);
                    edit_price.setText("");
                    edit_price.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    relative_Price.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    limit_Text.setText(ML.getText());
                    select_condition.setText("Day");

                    select_calendar.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    select_calendar.setEnabled(false);
                    Calendar dcalendar = Calendar.getInstance();
                    year = dcalendar.get(Calendar.YEAR);
                    month = dcalendar.get(Calendar.MONTH);
                    daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(Color.parseColor("#D3D3D3"));

                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    cancel.setClickable(false);
                    dialog.dismiss();
                }
            });

            // Tapping the full-screen backdrop closes the dialog. It is made unclickable first so
            // a second tap does nothing before dismissal.
            fragment_li.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    fragment_li.setClickable(false);
                    dialog.dismiss();
                }
            });

        }

    }

    /**
     * Validity condition picker. Day, Date and Cancel turn an ATO, ATC or MO type back into Limit
     * with an editable price; FOK resets only ATO and ATC, and IOC leaves the type alone. Only
     * Date enables the calendar and shows the date in black; every other choice disables it, greys
     * it and resets it to today. The chosen text is upper-cased into the order's condition field.
     */
    public class Condition {
        public void showDialog(StockBuySellView stockBuySellView) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_condition);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            TextView cancel = dialog.findViewById(R.id.cancel);
            TextView day = dialog.findViewById(R.id.day);
            TextView date = dialog.findViewById(R.id.date);
            TextView cancel_text = dialog.findViewById(R.id.cancel_text);
            TextView ioc = dialog.findViewById(R.id.ioc);
            TextView fok = dialog.findViewById(R.id.fok);
            LinearLayout fragment_li = dialog.findViewById(R.id.fragment);

            dialog.getWindow().setAttributes(layoutParams);

            day.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    select_condition.setText(day.getText());

                    if (limit_Text.getText().toString().equals("ATO") || limit_Text.getText().toString().equals("ATC") || limit_Text.getText().toString().equals("MO")){

                        limit_Text.setText("Limit");
                        edit_price.setEnabled(true);
                        edit_price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                        relative_Price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                    }

                    select_calendar.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    select_calendar.setEnabled(false);
                    Calendar dcalendar = Calendar.getInstance();
                    year = dcalendar.get(Calendar.YEAR);
                    month = dcalendar.get(Calendar.MONTH);
                    daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(Color.parseColor("#D3D3D3"));

                    dialog.dismiss();
                }
            });

            date.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    select_condition.setText(date.getText());

                    if (limit_Text.getText().toString().equals("ATO") || limit_Text.getText().toString().equals("ATC") || limit_Text.getText().toString().equals("MO")){

                        limit_Text.setText("Limit");
                        edit_price.setEnabled(true);
                        edit_price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                        relative_Price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                    }

                    select_calendar.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                    select_calendar.setEnabled(true);
                    Calendar dcalendar = Calendar.getInstance();
                    year = dcalendar.get(Calendar.YEAR);
                    month = dcalendar.get(Calendar.MONTH);
                    daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(FN.getColor(activity, R.color.black));

                    dialog.dismiss();
                }
            });

            cancel_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    select_condition.setText(cancel_text.getText());

                    if (limit_Text.getText().toString().equals("ATO") || limit_Text.getText().toString().equals("ATC") || limit_Text.getText().toString().equals("MO")){

                        limit_Text.setText("Limit");
                        edit_price.setEnabled(true);
                        edit_price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                        relative_Price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                    }

                    select_calendar.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    select_calendar.setEnabled(false);
                    Calendar dcalendar = Calendar.getInstance();
                    year = dcalendar.get(Calendar.YEAR);
                    month = dcalendar.get(Calendar.MONTH);
                    daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(Color.parseColor("#D3D3D3"));

                    dialog.dismiss();
                }
            });

            ioc.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    select_condition.setText(ioc.getText());
                    select_calendar.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    select_calendar.setEnabled(false);
                    Calendar dcalendar = Calendar.getInstance();
                    year = dcalendar.get(Calendar.YEAR);
                    month = dcalendar.get(Calendar.MONTH);
                    daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(Color.parseColor("#D3D3D3"));

                    dialog.dismiss();
                }
            });

            fok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    select_condition.setText(fok.getText());

                    if (limit_Text.getText().toString().equals("ATO") || limit_Text.getText().toString().equals("ATC")){

                        limit_Text.setText("Limit");
                        edit_price.setEnabled(true);
                        edit_price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                        relative_Price.setBackground(getResources().getDrawable(R.drawable.bg_edt_buy));
                    }

                    select_calendar.setBackground(getResources().getDrawable(R.drawable.inport_buy_sell));
                    select_calendar.setEnabled(false);
                    Calendar dcalendar = Calendar.getInstance();
                    year = dcalendar.get(Calendar.YEAR);
                    month = dcalendar.get(Calendar.MONTH);
                    daydate = dcalendar.get(Calendar.DAY_OF_MONTH);

                    select_calendar.setText(setFormat_Day(daydate) + " " + getMonthFormat(month+1) + " " + year);
                    select_calendar.setTextColor(Color.parseColor("#D3D3D3"));

                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    cancel.setClickable(false);
                    dialog.dismiss();
                }
            });

            fragment_li.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    fragment_li.setClickable(false);
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * Buy confirmation. The summary shows volume, a price that is the type name for ATO, ATC, MO
     * or ML, the account and a total. The total is volume × price for Limit and volume × ceiling
     * otherwise; for example, 300 at 12.50 gives 3750, and a 300-share ATO with ceiling 16 gives
     * 4800. An empty volume or price counts as 0.
     */
    public class ViewDialogBuy_Oder {

        public void showDialog(StockBuySellView buy_oder) {

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_buy_order_btn);

            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            TextView buy = dialog.findViewById(R.id.btn_buy);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            TextView buy_symbol = dialog.findViewById(R.id.buy_symbol);
            TextView vol_data = dialog.findViewById(R.id.vol_data);
            TextView price_data = dialog.findViewById(R.id.price_data);
            TextView acc_data = dialog.findViewById(R.id.acc_data);
            TextView total_data = dialog.findViewById(R.id.total_data);

            String volume = edit_volume.getText().toString();
            String price = edit_price.getText().toString();
            String symbol = btnSearchSymbolBuySell.getText().toString();
            String condition = limit_Text.getText().toString();

            String sVolumeFormat = volume;
            if (volume.equals("")) {
                sVolumeFormat = "0";
            }

            String sPriceFormat = price;

            if (price.equals("")) {
                sPriceFormat = "0";
            }

            buy_symbol.setText("Buy : " + symbol);

            vol_data.setText(FormatUtil.VolumeFormat(sVolumeFormat));

            switch (condition) {

                case "Limit":
                    break;

                case "ATO":
                    sPriceFormat = condition;
                    break;

                case "ATC":
                    sPriceFormat = condition;
                    break;

                case "MO":
                    sPriceFormat = condition;
                    break;

                case "ML":
                    sPriceFormat = condition;
                    break;

                default:
                    break;
            }

            price_data.setText(sPriceFormat);

            acc_data.setText(appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);

            double pricenum = 0;
            if (!edit_price.getText().toString().equals("")) {
                pricenum = Double.parseDouble(edit_price.getText().toString());
            }

            int volumenum = 0;
            if (!edit_volume.getText().toString().equals("")) {
                volumenum = Integer.parseInt(edit_volume.getText().toString());
            }

            double sumtotal = 0;

            if (condition.equals("Limit")) {
                sumtotal = volumenum * pricenum;
            } else {
                sumtotal = volumenum * cellingValue;
            }

            total_data.setText(FormatUtil.PriceFormat(sumtotal) + "  baht");

            dialog.getWindow().setAttributes(layoutParams);

            // send to service for buy
            double finalSumtotal3 = sumtotal;
            String finalSPriceFormat3 = sPriceFormat;
            // Confirm builds the order JSON. Symbol, volume, type, condition and PIN are read
            // again from the form at click time, while side comes from appModule.pagebuy_or_sell.
            // The JSON is UTF-8, Base64-encoded and passed to SendNewOrder, and the dialog closes
            // while the request runs.
            buy.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    String ip_address = FN.getIPAddress(true);
                    String ID_device = FN.UUIDGenerator(activity); // UUID
                    String device_model = Build.VERSION.RELEASE;

                    String pin = edit_pin.getText().toString();
                    String stock = btnSearchSymbolBuySell.getText().toString();
                    String volume = edit_volume.getText().toString();
                    String order_type = limit_Text.getText().toString();
                    String condition = select_condition.getText().toString();

                    // GregorianCalendar also takes a 0-based month, so month index 2 and day 7
                    // format as MM 03 and dd 07 in the yyyyMMdd validity_date.
                    Calendar SelDate = new GregorianCalendar(year, month, daydate);
                    Date sl = SelDate.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    String format_strDay = sdf.format(sl);
                    final JSONObject orderNew = new JSONObject();
                    try {

                        orderNew.put("user_id", appModule.UserAuthen.data.user_trade);
                        orderNew.put("account", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
                        orderNew.put("pincode", pin);
                        orderNew.put("broker_id", appModule.UserAuthen.data.broker_id);
                        orderNew.put("broker_token", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerToken);
                        orderNew.put("broker_key", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerKey);
                        orderNew.put("broker_session_id", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerSessionId);
                        orderNew.put("stock", stock);
                        orderNew.put("side", appModule.pagebuy_or_sell);
                        orderNew.put("volume", volume);
                        orderNew.put("price", finalSPriceFormat3);
                        orderNew.put("order_type", order_type.toUpperCase());
                        orderNew.put("trustee_id", "0");
                        orderNew.put("condition", condition.toUpperCase());
                        orderNew.put("validity_date", format_strDay);
                        // String.valueOf on the double writes plain digits such as "3750.0".
                        orderNew.put("total_price", String.valueOf(finalSumtotal3).replaceAll(",", ""));

                        orderNew.put("local_iP", ip_address);
                        // The device id is the generated UUID concatenated with
                        // appModule.device_id; device_model carries the Android release string
                        // from Build.VERSION.RELEASE.
                        orderNew.put("device_id", ID_device + appModule.device_id);
                        orderNew.put("device_model", device_model);
                        orderNew.put("device_name", "android");

                        orderNew.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                        orderNew.put("WebOrderApi", appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);

                        try {

                            String encoded_order = Base64.encodeToString(orderNew.toString().getBytes("UTF-8"), Base64.DEFAULT);
                            SendNewOrder(encoded_order);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    dialog.dismiss();

                }
            });

            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    cancel.setClickable(false);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Sell confirmation, built like the buy dialog. Here the non-Limit total is volume × floor, so
     * a 300-share MO sell with floor 8 shows 2400.
     */
    public class ViewDialogSell_Oder {

        public void showDialog(StockBuySellView sell_oder) {

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_sell_order_btn);

            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            TextView sell = dialog.findViewById(R.id.btn_sell);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            TextView sell_symbol = dialog.findViewById(R.id.sell);
            TextView vol_data = dialog.findViewById(R.id.vol_data);
            TextView price_data = dialog.findViewById(R.id.price_data);
            TextView acc_data = dialog.findViewById(R.id.acc_data);
            TextView total_data = dialog.findViewById(R.id.total_data);

            String volume = edit_volume.getText().toString();
            String price = edit_price.getText().toString();
            String symbol = btnSearchSymbolBuySell.getText().toString();
            String condition = limit_Text.getText().toString();

            String sVolumeFormat = volume;
            if (volume.equals("")) {
                sVolumeFormat = "0";
            }

            String sPriceFormat = price;

            if (price.equals("")) {
                sPriceFormat = "0";
            }

            sell_symbol.setText("Sell : " + symbol);

            vol_data.setText(FormatUtil.VolumeFormat(sVolumeFormat));

            switch (condition) {

                case "Limit":
                    break;

                case "ATO":
                    sPriceFormat = condition;
                    break;

                case "ATC":
                    sPriceFormat = condition;
                    break;

                case "MO":
                    sPriceFormat = condition;
                    break;

                case "ML":
                    sPriceFormat = condition;
                    break;

                default:
                    break;
            }

            price_data.setText(sPriceFormat);

            acc_data.setText(appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);

            double pricenum = 0;
            if (!edit_price.getText().toString().equals("")) {
                pricenum = Double.parseDouble(edit_price.getText().toString());
            }

            int volumenum = 0;

            if (!edit_volume.getText().toString().equals("")) {
                volumenum = Integer.parseInt(edit_volume.getText().toString());
            }

            double sumtotal = 0;

            if (condition.equals("Limit")) {
                sumtotal = volumenum * pricenum;
            } else {
                sumtotal = volumenum * floorValue;
            }

            total_data.setText(FormatUtil.PriceFormat(sumtotal) + "  baht");

            dialog.getWindow().setAttributes(layoutParams);

            // send to service for sell
            double finalSumtotal = sumtotal;
            String finalSPriceFormat = sPriceFormat;
            // Same order JSON as buy. Side again comes from appModule.pagebuy_or_sell, and the
            // total and displayed price are those captured when the dialog opened.
            sell.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    String ip_address = FN.getIPAddress(true);
                    String ID_device = FN.UUIDGenerator(activity); // UUID
                    String device_model = Build.VERSION.RELEASE;

                    String pin = edit_pin.getText().toString();
                    String stock = btnSearchSymbolBuySell.getText().toString();
                    String volume = edit_volume.getText().toString();
                    String order_type = limit_Text.getText().toString();
                    String condition = select_condition.getText().toString();

                    Calendar SelDate = new GregorianCalendar(year, month, daydate);
                    Date sl = SelDate.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    String format_strDay = sdf.format(sl);
                    final JSONObject orderNew = new JSONObject();
                    try {

                        orderNew.put("user_id", appModule.UserAuthen.data.user_trade);
                        orderNew.put("account", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
                        orderNew.put("pincode", pin);
                        orderNew.put("broker_id", appModule.UserAuthen.data.broker_id);
                        orderNew.put("broker_token", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerToken);
                        orderNew.put("broker_key", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerKey);
                        orderNew.put("broker_session_id", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerSessionId);
                        orderNew.put("stock", stock);
                        orderNew.put("side", appModule.pagebuy_or_sell);
                        orderNew.put("volume", volume);
                        orderNew.put("price", finalSPriceFormat);
                        orderNew.put("order_type", order_type.toUpperCase());
                        orderNew.put("trustee_id", "0");
                        orderNew.put("condition", condition.toUpperCase());
                        orderNew.put("validity_date", format_strDay);
                        orderNew.put("total_price", String.valueOf(finalSumtotal).replaceAll(",", ""));

                        orderNew.put("local_iP", ip_address);
                        orderNew.put("device_id", ID_device + appModule.device_id);
                        orderNew.put("device_model", device_model);
                        orderNew.put("device_name", "android");

                        orderNew.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                        orderNew.put("WebOrderApi", appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);

                        try {

                            String encoded_order = Base64.encodeToString(orderNew.toString().getBytes("UTF-8"), Base64.DEFAULT);
                            SendNewOrder(encoded_order);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    dialog.dismiss();

                }
            });

            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    cancel.setClickable(false);
                    dialog.dismiss();
                }
            });
        }
    }

    public class BuySell_Order { // class Finish buy/sell order

        /**
         * Success dialog with the order number from SendNewOrder. Done sets the portfolio page to
         * "order", selects the menu_more tab and opens the portfolio page.
         */
        public void showDialog(StockBuySellView stockBuySellView) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_success);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            TextView done = dialog.findViewById(R.id.done);
            TextView orderSuccess = dialog.findViewById(R.id.orderSuccess);

            dialog.getWindow().setAttributes(layoutParams);

            orderSuccess.setText("Send Successful" + ", Order Number is " + orderNumber);
            done.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    appModule.StockPortfolioPage = "order";
                    MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_more);
                    MainStockFragment.Instance.openStockPage("portfolio", true);
                    done.setClickable(false);
                    dialog.dismiss();
                }
            });
        }
    }

    public class Error_Order { // show error if order error

        /**
         * Shows the given message in the error layout. Submit validation, rejected orders and
         * failed symbol replies all use it.
         */
        public void showDialog(StockBuySellView stockBuySellView, String msg) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_error_order);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            TextView done = dialog.findViewById(R.id.done);
            TextView orderError = dialog.findViewById(R.id.orderError);

            dialog.getWindow().setAttributes(layoutParams);

            orderError.setText(msg);
            done.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    done.setClickable(false);
                    dialog.dismiss();
                }
            });
        }
    }

    public class Error_No_data { // show error if the symbol has no data

        /**
         * No-data dialog. Done loads the first non-TFEX symbol from the user's stored favorite
         * list, read as comma-separated text, or SymbolConstants.DEFAULT_SYMBOL when none
         * qualifies. With favorites "AAA,BBB" where AAA is TFEX, BBB is loaded.
         */
        public void showDialog(StockBuySellView stockBuySellView) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_error_order);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            TextView done = dialog.findViewById(R.id.done);
            TextView orderError = dialog.findViewById(R.id.orderError);

            dialog.getWindow().setAttributes(layoutParams);

            orderError.setText("No data on this Symbol!");

            done.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    done.setClickable(false);

                    try {

                        String s_symbol = SymbolConstants.DEFAULT_SYMBOL;

                        // Favorite list symbol
                        String symbol = FN.getPreferences(activity,"list_favorite_symbol_" + appModule.CurrentUser.UserEfinance);

                        ArrayList<String> list_symbol = new ArrayList<String>(Arrays.asList(symbol.split(",")));

                        if (list_symbol.size() > 0) {

                            for (String s : list_symbol) {

                                SymbolModel symbolModel = appModule.Symbols.get(s);

                                if (symbolModel != null) {

                                    if (!symbolModel.IsTFEX) {

                                        s_symbol = symbolModel.Symbol;
                                        break;
                                    }

                                }
                            }

                        }

                        GetSymbolDetail(s_symbol);

                    }catch (Exception ex){
                        FN.showError("StockBuySellView.Error_No_data", ex);
                    }

                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * Runs after the superclass reload and only when the trade page setting is "buysell". It hides
     * the numpad, recomputes the screen-size visibility, restores the PIN and tab, then reloads
     * the current symbol through getSymbol.
     */
    @Override
    public void reload() {
        super.reload();

        try {

            FN.showDebug("StockBuySellView.reload", "reload");

            // check setting
            if (!appModule.TradePage.equalsIgnoreCase("buysell")) {
                return;
            }

            Shownampad(false,CustomNumpad);

            // define screen size
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            double x = Math.pow(metrics.widthPixels/metrics.xdpi, 2);
            double y = Math.pow(metrics.heightPixels/metrics.ydpi, 2);
            double screenInches = Math.sqrt(x+y);

            if (screenInches < 5.5){
                li_info.setVisibility(GONE);
            }else {
                li_info.setVisibility(VISIBLE);
            }

            if (!appModule.pin_buysell.equals("")){
                edit_pin.setText(appModule.pin_buysell);
            }

            if (appModule.pagebuy_or_sell.equals("B")) {
                text_btn_suc.setText("Buy");
                bg_btn_suc.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_button_buy));
                color_tab_buy.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_select_buy));
                color_tab_sell.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_tab_buysell));

            } else if (appModule.pagebuy_or_sell.equals("S")) {
                text_btn_suc.setText("Sell");
                bg_btn_suc.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_button_sell));
                color_tab_sell.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_select_sell));
                color_tab_buy.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_tab_buysell));

            }

            getSymbol();

        } catch (Exception ex) {

            FN.showError("StockBuySellView.reload", ex);
        }

    }

    /**
     * Same refresh as reload, minus the symbol reload, so resuming keeps the data already shown.
     */
    @Override
    public void resume() {
        super.resume();

        try {

            FN.showDebug("StockBuySellView.resume", "resume");

            // check setting
            if (!appModule.TradePage.equalsIgnoreCase("buysell")) {
                return;
            }

            Shownampad(false,CustomNumpad);

            // define screen size
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            double x = Math.pow(metrics.widthPixels/metrics.xdpi, 2);
            double y = Math.pow(metrics.heightPixels/metrics.ydpi, 2);
            double screenInches = Math.sqrt(x+y);

            if (screenInches < 5.5){
                li_info.setVisibility(GONE);
            }else {
                li_info.setVisibility(VISIBLE);
            }

           if (!appModule.pin_buysell.equals("")){
                edit_pin.setText(appModule.pin_buysell);
            }

            if (appModule.pagebuy_or_sell.equals("B")) {
                text_btn_suc.setText("Buy");
                bg_btn_suc.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_button_buy));
                color_tab_buy.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_select_buy));
                color_tab_sell.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_tab_buysell));

            } else if (appModule.pagebuy_or_sell.equals("S")) {
                text_btn_suc.setText("Sell");
                bg_btn_suc.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_button_sell));
                color_tab_sell.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_select_sell));
                color_tab_buy.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_tab_buysell));

            }

        } catch (Exception ex) {

            FN.showError("StockBuySellView.resume", ex);
        }

    }

    /**
     * Only logs after the superclass leave.
     */
    @Override
    public void leave() {
        super.leave();

        try {

            FN.showDebug("StockBuySellView.onLeaveFragment", "leave");

        }catch (Exception ex){
            FN.showError("StockBuySellView.leave", ex);
        }

    }

    /**
     * Takes a 1-based month, so callers pass Calendar's month plus one. Any value outside 1 to 12
     * returns "Jan".
     */
    private String getMonthFormat(int month){

        String mMonth = "Jan";
        if (month == 1){
            mMonth = "Jan";

        }else if (month == 2){
            mMonth = "Feb";

        }else if (month == 3){
            mMonth = "Mar";

        }else if (month == 4){
            mMonth = "Apr";

        }else if (month == 5){
            mMonth = "May";

        }else if (month == 6){
            mMonth = "Jun";

        }else if (month == 7){
            mMonth = "Jul";

        }else if (month == 8){
            mMonth = "Aug";

        }else if (month == 9){
            mMonth = "Sep";

        }else if (month == 10){
            mMonth = "Oct";

        }else if (month == 11){
            mMonth = "Nov";

        }else if (month == 12){
            mMonth = "Dec";

        }
        return mMonth;
    }

}
