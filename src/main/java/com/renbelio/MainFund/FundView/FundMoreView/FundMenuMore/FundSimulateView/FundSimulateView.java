/*
 * Lets the user pick a fund symbol from a searchable bottom sheet, loads that fund's quote from a
 * web service, and shows how many units a typed amount would buy at the last NAV plus a percentage
 * fee. reload() copies the symbol, amount and source page from appModule.FundSimulateModel,
 * fetches the symbol list once through getDatasearch and the fund detail through getData. getData
 * fills the labels, stores the NAV, fee, minimum and project id, enables the amount field and
 * calls calculate, which the amount field's watcher also calls on each edit. Saving checks the
 * amount against the minimum and sends the simulated purchase through addData, whose success
 * dialog navigates to the quote or portfolio page. The fields handler and myRunnable are shared by
 * the search debounce and every click re-enable timer, and leave() resets the screen through
 * cleanData.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Screen hosted as an IRealtimeView; the constructor builds and wires the views once, while the
 * reload, resume and leave hooks drive loading, analytics and reset each time the page is shown or
 * left.
 */
public class FundSimulateView  extends IRealtimeView {
    private Activity activity;
    /**
     * Last parsed getData response; it is replaced on every answer, including ones whose status is
     * false.
     */
    FundSimulateData.Root root;
    TextView name_symbol,close_price,edt_search, ret, broker_name, url_factsheet, timestamp,risk,fullnamefund,actual_value_desc, minimum_sub_ipo,investment_units,end_price;
    EditText input_num;
    LinearLayout btn_portfolio,btn_back_page, download,btn_save;
    CardView edt_search_view,li_input_num;
    ImageView icon_search;
    Search_FundSimulate_Adapter adapter;
    private boolean isKeyboardShowing = false;
    RecyclerView recyclerview;
    TextView txt_nodata;
    EditText box_search;
    LinearLayout clear_button;
    /**
     * Static, so these values outlive the instance and are shared with any other instance.
     * Symbol_select is the symbol reload passes to getData, later overwritten by the server's
     * symbol and by the save click. input_amount holds the comma-free amount text written by
     * calculate, the save click and cleanData, and read by the focus-loss formatting and the
     * portfolio buttons.
     */
    public static String Symbol_select,input_amount,fromPage,follow,day;
    /**
     * Raw symbol-list entries split on ';', where the text before each entry's first comma is the
     * symbol; stays null until getDatasearch answers, and both search paths use null to mean the
     * list must still be fetched.
     */
    String[] result_search;
    BottomSheetDialog bottomSheetDialog;
    BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * minimum is the minimum subscription amount as sent by the server (empty is treated as 0 at
     * save time); proj_id is passed through unchanged to addData.
     */
    String minimum,proj_id;
    /**
     * current_nav is the last price and fee a percentage, so a fee of 1.5 adds 1.5% to the NAV in
     * calculate; both stay 0 until the first successful getData.
     */
    double current_nav,fee;
    /**
     * One handler/runnable pair reused by the search debounce and all delayed re-enable timers;
     * each assignment only replaces the reference, so runnables already posted still run.
     */
    Handler handler;
    Runnable myRunnable;
    /**
     * Set true only after getData receives data and false again in cleanData; the save button uses
     * it to tell whether a fund is loaded.
     */
    boolean root_status=false;
    String fromport;
    boolean url_factsheet_status=false;

    /**
     * Any exception during setup is passed to FN.showError and leaves every listener after the
     * failing line unwired.
     */
    public FundSimulateView(Activity activity_) {
        super(activity_);
        try {
            FN.showDebug("FundSimulateView.onCreateView", "onCreateView");
            rootView = inflate(activity_, R.layout.fragment_simulate, this);
            activity = activity_;
            // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the amount
            // field and search box stay visible above it.
            activity_.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            btn_portfolio = (LinearLayout) rootView.findViewById(R.id.btn_portfolio);
            btn_back_page = (LinearLayout) rootView.findViewById(R.id.btn_back_page);
            name_symbol = (TextView) rootView.findViewById(R.id.name_symbolsim);
            close_price = (TextView) rootView.findViewById(R.id.close_pricesim);
            fullnamefund = (TextView) rootView.findViewById(R.id.fullnamefundsim);
            ret = (TextView) rootView.findViewById(R.id.retsim);
            risk = (TextView) rootView.findViewById(R.id.risksim);
            timestamp = (TextView) rootView.findViewById(R.id.timestampsim);
            broker_name = (TextView) rootView.findViewById(R.id.broker_name);
            url_factsheet = (TextView) rootView.findViewById(R.id.url_factsheet);
            actual_value_desc = (TextView) rootView.findViewById(R.id.actual_value_desc);
            minimum_sub_ipo = (TextView) rootView.findViewById(R.id.minimum_sub_ipo);
            download = (LinearLayout) rootView.findViewById(R.id.download);

            edt_search = (TextView) rootView.findViewById(R.id.edt_search);
            input_num = (EditText) rootView.findViewById(R.id.input_num);
            investment_units = (TextView) rootView.findViewById(R.id.investment_units);
            end_price = (TextView) rootView.findViewById(R.id.end_price);
            btn_save = (LinearLayout) rootView.findViewById(R.id.btn_save);

            edt_search_view = (CardView) rootView.findViewById(R.id.edt_search_view);
            icon_search = (ImageView) rootView.findViewById(R.id.icon_search);
            li_input_num = (CardView) rootView.findViewById(R.id.li_input_num);

            // The search list lives in a separately inflated layout hosted by a BottomSheetDialog,
            // so its views are looked up from view rather than rootView.
            View view = activity.getLayoutInflater().inflate(R.layout.slidefund, null);
            bottomSheetDialog = new BottomSheetDialog(activity);
            bottomSheetDialog.setContentView(view);
            recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview_bottomsheet);
            txt_nodata = (TextView) view.findViewById(R.id.txt_nodataslidefund);
            box_search = (EditText) view.findViewById(R.id.box_search);
            clear_button = (LinearLayout) view.findViewById(R.id.clear_button);
            // view.getParent() is the sheet container the dialog created inside setContentView, so
            // this lookup must come after that call.
            bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            // Peek height is the screen height divided by 1.15, about 87%; for example a 2300 px
            // screen gives 2000 px.
            int maxHeight = (int) (height / 1.15);

            bottomSheetBehavior.setPeekHeight(maxHeight);
            bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                }
            });

            // Bottom Sheet Callback
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Re-applying the same peek height on every state change and slide keeps the
                    // sheet pinned at that height whatever the user drags.
                    bottomSheetBehavior.setPeekHeight(maxHeight);
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    bottomSheetBehavior.setPeekHeight(maxHeight);
                }
            });


            // Debounced filter: each keystroke cancels the pending filter run and schedules a new
            // one 500 ms later, so only the last keystroke in a burst filters the list.
            box_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    // handler is null until the first afterTextChanged or a click timer creates
                    // it, so the very first change skips the cancel and the clear-button toggle.
                    if(handler != null) {
                        handler.removeCallbacks(myRunnable);
                        // The clear button is shown only while the box has text.
                        if (box_search.getText().toString().equals("")){
                            clear_button.setVisibility(View.INVISIBLE);
                        }else{
                            clear_button.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(final Editable s) {

                    // A new Handler bound to the current (UI) thread's looper, so the delayed
                    // filter can touch the views directly.
                    handler = new Handler();
                    myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Case-insensitive substring match of the typed text against each
                            // symbol; for example typing "ab" keeps a symbol "XABY". Empty text
                            // matches every symbol, since every string contains "".
                            Search_FundSimulate_Data data=null;
                            final List<Search_FundSimulate_Data> list_seach = new ArrayList<>();
                            if(result_search != null){
                                for(String str : result_search) {
                                    String[] row = str.split(",");
                                    String name_symbol = row[0];
                                    if(name_symbol.toUpperCase().contains(s.toString().toUpperCase())) {
                                        data = new Search_FundSimulate_Data(row[0]);
                                        list_seach.add(data);
                                    }
                                    // data keeps the last match across iterations, so once any row
                                    // has matched the list stays visible; after the loop the
                                    // no-data text shows only when nothing matched.
                                    if (data != null) {
                                        recyclerview.setVisibility(View.VISIBLE);
                                        txt_nodata.setVisibility(View.GONE);
                                    }else{
                                        //nodata
                                        recyclerview.setVisibility(View.GONE);
                                        txt_nodata.setVisibility(View.VISIBLE);
                                    }
                                }
                                adapter.setItem(list_seach);
                                // The click listener is replaced with one that indexes list_seach,
                                // because adapter positions now refer to the filtered list rather
                                // than the full one.
                                adapter.onClickListener(new Search_FundSimulate_Adapter.onClickListener() {
                                    @Override
                                    public void position(int postion) {
                                        // The amount is cleared before the new fund loads so a
                                        // value typed for the previous fund is not carried over.
                                        input_amount = "";
                                        input_num.setText(input_amount);
                                        getData(list_seach.get(postion).getSymbol());
                                        edt_search.setText(list_seach.get(postion).getSymbol());

                                        Typeface typeface = ResourcesCompat.getFont(MainActivity.context, R.font.arial_bold);
                                        edt_search.setTypeface(typeface);
                                        icon_search.setVisibility(View.GONE);
                                        // cancel() closes the sheet; the other two pick paths use
                                        // hide() instead.
                                        bottomSheetDialog.cancel();
                                    }
                                });
                                adapter.notifyDataSetChanged();
                            }else{
                                // No list yet: request it; filtering runs again on the next
                                // keystroke once result_search is filled.
                                getDatasearch();
                            }
                        }
                    };
                    handler.postDelayed(myRunnable, 500);
                }
            });

            // Opens the search sheet. box_search.setText("") goes through the search watcher,
            // which 500 ms later runs the filter with empty text and so fills the sheet with every
            // symbol; until then the adapter holds an empty list.
            edt_search_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final List<Search_FundSimulate_Data> list_seach = new ArrayList<>();

                    box_search.setText("");
                    if(result_search != null) {
                        adapter.setItem(list_seach);
                        adapter.onClickListener(new Search_FundSimulate_Adapter.onClickListener() {
                            @Override
                            public void position(int postion) {
                                getData(list_seach.get(postion).getSymbol());
                                edt_search.setText(list_seach.get(postion).getSymbol());

                                Typeface typeface = ResourcesCompat.getFont(MainActivity.context, R.font.arial_bold);
                                edt_search.setTypeface(typeface);
                                icon_search.setVisibility(View.GONE);
                                bottomSheetDialog.hide();
                            }
                        });
                        adapter.notifyDataSetChanged();
                    }else{
                        getDatasearch();
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Sim_Search");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Sim_Search");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-F_M_Sim_Search");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    // Logged on every open of the sheet, whether or not the symbol list is loaded.
                    appModule.mFirebaseAnalytics.logEvent("F_M_Sim_Search", bundle);

                    btn_save.setClickable(true);
                    bottomSheetDialog.show();
                    // Hidden here because the box was just emptied.
                    clear_button.setVisibility(View.INVISIBLE);
                }
            });


            clear_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    box_search.setText("");
                    clear_button.setVisibility(View.INVISIBLE);
                }
            });

            // Returns to the fund-more page when the simulator was opened without a source page,
            // otherwise to the fund-symbol page; the bottom bar is shown in both cases.
            btn_back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // Reads FromPage from the shared model directly, not from the static
                        // fromPage copy made in reload.
                        if (appModule.FundSimulateModel.FromPage.equals("")) {
                            MainFundFragment.Instance.openFundMorePage("fund_more", true);
                            MainFundFragment.showBottomBar(true);
                        }else{

                            MainFundFragment.Instance.openFundMorePage("fund_symbol", true);
                            MainFundFragment.showBottomBar(true);
                        }

                        MainFundFragment.showBottomBar(true);

                    } catch (Exception ex) {
                        FN.showError("FundSimulateView.btn_back_page.onClick", ex);
                    }
                }
            });

            btn_portfolio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    try {
                        // The button stays unclickable for 500 ms so a double tap cannot open the
                        // portfolio page twice.
                        btn_portfolio.setClickable(false);

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Sim_Port");
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Sim_Port");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-F_M_Sim_Port");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("F_M_Sim_Port", bundle);

                        // The current amount is stored in the shared model before switching, so
                        // the portfolio page can read it there.
                        appModule.FundSimulateModel.Amount = input_amount;

                        MainFundFragment.Instance.openFundPage("fund_portfolio", true);
                        MainFundFragment.showBottomBar(false);

                        handler = new Handler();
                        myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                btn_portfolio.setClickable(true);
                            }
                        };
                        handler.postDelayed(myRunnable, 500);

                    } catch (Exception ex) {
                        FN.showError("FundSimulateView.btn_portfolio.onClick", ex);
                    }

                }
            });

            // On focus gain commas, minus signs and spaces are stripped so the user edits plain
            // digits; on focus loss they are stripped again and the value is reformatted with two
            // decimals. Each setText here also passes through the amount watcher.
            input_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (!input_num.getText().toString().equals("")) {
                            input_num.setText(input_num.getText().toString().replaceAll(",", ""));
                            input_num.setText(input_num.getText().toString().replaceAll("-", ""));
                            input_num.setText(input_num.getText().toString().replaceAll(" ", ""));
                        }
                    } else {
                        input_num.setText(input_num.getText().toString().replaceAll(",", ""));
                        input_num.setText(input_num.getText().toString().replaceAll("-", ""));
                        input_num.setText(input_num.getText().toString().replaceAll(" ", ""));

                        // An empty field is treated as 0 so the parse on the next line has a
                        // number to read.
                        if (input_num.getText().toString().equals("")) {
                            input_amount = "0";
                        }
                        // Formats input_amount rather than the field text; calculate, run by the
                        // watcher on each edit, keeps input_amount equal to the comma-free field
                        // text.
                        input_num.setText(FormatUtil.PriceFormat(Double.valueOf(Double.parseDouble(input_amount)), 2));
                    }
                }
            });

            // Long-click and text selection are turned off, which keeps the selection and paste
            // menu from opening on the amount field.
            input_num.setLongClickable(false);
            input_num.setTextIsSelectable(false);
            input_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Snapshots the text and cursor before any change, edits the field with the
                // listener removed so its own setText calls do not re-enter, then re-adds the
                // listener both at the end and in the catch block; removing either re-add would
                // leave the field unformatted afterwards.
                @Override
                public void afterTextChanged(Editable s) {
                    String beforeDecimal = input_num.getText().toString(); // for(*.,)
                    String beforeSemicolon = input_num.getText().toString();  // for(-)
                    int beforeStart = 0;
                    int beforelength = 0;
                    beforeStart = input_num.getSelectionEnd();  // for(-)เพราะ Cursor ดันไปหลังสุดของ Text
                    String beforeSpaceL = input_num.getText().toString();

                    try {
                        // ChangeListener เสีย ปิดไว้ก่อนตอน งับบับ
                        input_num.removeTextChangedListener(this);

                        // code จัอการ แก้ไขdata
                        String value = input_num.getText().toString();

                        if (value != null && !value.equals("")) {

                            // A leading decimal point becomes "0." with the cursor at the end.
                            if (value.startsWith(".")) {
                                input_num.setText("0.");
                                beforelength = input_num.getText().length();
                                input_num.setSelection(beforelength);
                            }

                            if (value.startsWith("0") && !value.startsWith("0.")) {
                                input_num.setText("");
                                beforelength = input_num.getText().length();
                                input_num.setSelection(beforelength);
                            }

                            if (value.startsWith("0") && !value.startsWith("0..")) {
                                input_num.setText("");
                                beforelength = input_num.getText().length();
                                input_num.setSelection(beforelength);
                            }

                            if (value.startsWith("0") && !value.startsWith("0.0000")) {
                                input_num.setText("");
                                beforelength = input_num.getText().length();
                                input_num.setSelection(beforelength);
                            }

                            // Regroups the comma-free text with thousands separators, for example
                            // "12345" becomes "12,345".
                            String str = input_num.getText().toString().replaceAll(",", "");
                            if (!value.equals(""))
                                input_num.setText(getDecimalFormattedString(str));
                            // dec is how much regrouping lengthened the text; typing the fourth
                            // digit of "1234" with the cursor at 4 gives "1,234", dec 1, so the
                            // cursor moves to 5 and stays after the typed digit.
                            int dec = input_num.getText().toString().length() - beforeSpaceL.length();

                            // เสียCursor Listener เปลี่ยน cursor ใหม่
                            input_num.setSelection(beforeStart + dec);

                            // beforeSemicolon is the snapshot from before regrouping; if it holds
                            // a minus sign, or starts with a comma or space, or has a space later
                            // on, the field is replaced with that snapshot minus those characters
                            // and the cursor goes to the end, so "12-3" becomes "123" without
                            // separators.
                            if (beforeSemicolon.indexOf("-") > 0) {
                                beforeSemicolon = beforeSemicolon.replaceAll("-", "");
                                input_num.setText(beforeSemicolon);
                                beforelength = input_num.getText().length();
                                input_num.setSelection(beforelength);

                            } else {
                                if (beforeSemicolon.startsWith("-")) {
                                    beforeSemicolon = beforeSemicolon.replaceAll("-", "");
                                    input_num.setText(beforeSemicolon);
                                    beforelength = input_num.getText().length();
                                    input_num.setSelection(beforelength);

                                } else {
                                    if (beforeSemicolon.startsWith(",")) {
                                        beforeSemicolon = beforeSemicolon.replaceAll(",", "");
                                        input_num.setText(beforeSemicolon);
                                        beforelength = input_num.getText().length();
                                        input_num.setSelection(beforelength);

                                    } else {
                                        if (beforeSemicolon.startsWith(" ")) {
                                            beforeSemicolon = beforeSemicolon.replaceAll(" ", "");
                                            input_num.setText(beforeSemicolon);
                                            beforelength = input_num.getText().length();
                                            input_num.setSelection(beforelength);

                                        } else {
                                            if (beforeSemicolon.indexOf(" ") > 0) {
                                                beforeSemicolon = beforeSemicolon.replaceAll(" ", "");
                                                input_num.setText(beforeSemicolon);
                                                beforelength = input_num.getText().length();
                                                input_num.setSelection(beforelength);

                                            }
                                        }

                                    }

                                }
                            }

                            // cap the amount at 100,000,000,000
                            if (!beforeDecimal.equals("")) {
                                // The check parses the pre-edit snapshot, so any text that is not
                                // a number after removing commas throws and ends in the catch
                                // block, which re-adds the listener.
                                if (Double.valueOf(Double.parseDouble(beforeDecimal.replaceAll(",", ""))) >  100000000000L) {
                                    input_num.setText(FormatUtil.PriceFormat(Double.valueOf(Double.parseDouble(String.valueOf(100000000000L))), 0));
                                }
                                // The cursor is moved to the end whenever the snapshot was
                                // non-empty, after the cap check.
                                beforelength = input_num.getText().length();
                                input_num.setSelection(beforelength);
                            }

                            // calculate runs for every snapshot except exactly "0.", a decimal
                            // still being typed.
                            if (!beforeSemicolon.equals("") && !beforeSemicolon.equals("0.")) {
                                    calculate();
                            } else {
                                    if (beforeSemicolon.equals("") || beforeSemicolon.equals(" ")) {

                                        calculate();
                                    }
                            }
                        } else {
                            // An empty field goes straight to calculate, which shows zero units
                            // and zero price.
                            calculate();
                        }
                        // เปิดไว้ตอน งับบับ
                        input_num.addTextChangedListener(this);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        input_num.addTextChangedListener(this);
                    }
                }
            });

            // Without a loaded fund a notice dialog appears; otherwise the amount must be at least
            // the minimum and not both zero, else ViewDialogMessenger offers the minimum. For
            // example a minimum of "1000" with an amount of "500" shows that dialog, while "1500"
            // calls addData. The button is unclickable for 1 s after each tap.
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(root_status == false){
                        btn_save.setClickable(false);
                        FundSimulateView.ViewDialogMessengerNonSelect alert = new FundSimulateView.ViewDialogMessengerNonSelect();
                        alert.showDialog(FundSimulateView.this);
                    }else{
                        btn_save.setClickable(false);

                        // NAV and fee are sent as Double.toString text, for example 10.5 becomes
                        // "10.5".
                        String p = Double.toString(current_nav);
                        String f = Double.toString(fee);
                        input_amount = input_num.getText().toString().replaceAll(",","").toUpperCase();
                        input_amount.replaceAll("-","");

                        double input_d=0;
                        double minimum_d=0;
                        if(input_amount.equals("")){
                            input_d = 0;
                        }else{
                            input_d = Double.parseDouble(input_amount);
                        }

                        // An empty minimum is stored back as "0", so the dialog's OK button later
                        // fills the field with 0.
                        if(minimum.equals("")){
                            minimum = "0";
                        }
                        minimum_d = Double.parseDouble(minimum);

                        // With a zero minimum a zero amount is still rejected; any positive amount
                        // passes.
                        if(input_d == 0 && minimum_d == 0){
                            FundSimulateView.ViewDialogMessenger alert = new FundSimulateView.ViewDialogMessenger();
                            alert.showDialog(FundSimulateView.this);
                        }else{
                            if(input_d >= minimum_d){
                                Symbol_select = edt_search.getText().toString();
                                // Uses the symbol currently shown in the search field; the final
                                // "0" fills addData's nav parameter.
                                addData(Symbol_select, proj_id, p,f,input_amount, "0");
                            }else{
                                FundSimulateView.ViewDialogMessenger alert = new FundSimulateView.ViewDialogMessenger();
                                alert.showDialog(FundSimulateView.this);
                            }
                        }

                    }

                    // Logged on every tap, including taps rejected by the checks above.
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Sim_TsBuy");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Sim_TsBuy");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-F_M_Sim_TsBuy");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("F_M_Sim_TsBuy", bundle);

                    handler = new Handler();
                    myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            btn_save.setClickable(true);
                        }
                    };
                    handler.postDelayed(myRunnable, 1000);

                }
            });

        } catch (Exception ex) {
            FN.showError("FundSimulateView.onCreateView", ex);
        }
    }

    /**
     * Order matters: the model values are copied first so getData receives the model's symbol, and
     * the amount field stays disabled until getData succeeds and enables it.
     */
    @Override
    public void reload() {
        super.reload();
        try{
            FN.showDebug("FundSimulateView.reload", "reload");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // If the model is null the static values from the previous visit are used unchanged.
            if(appModule.FundSimulateModel != null) {
                Symbol_select = appModule.FundSimulateModel.Symbol;
                input_amount = appModule.FundSimulateModel.Amount;
                fromPage = appModule.FundSimulateModel.FromPage;

                follow = appModule.FundSimulateModel.Follow;
                day = appModule.FundSimulateModel.Time;
            }

            // The symbol list is fetched only while result_search is still null, so later reloads
            // reuse it.
            if(result_search == null) {
                getDatasearch();
            }

            input_num.setEnabled(false);
            getData(Symbol_select);

        } catch (Exception ex) {
            FN.showError("FundSimulateView.reload", ex);
        }
    }


    /**
     * Only locks portrait and logs the page view; data loading happens in reload.
     */
    @Override
    public void resume() {
        super.resume();

        try{
            FN.showDebug("FundSimulateView.resume", "resume");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Sim_MAIN");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Sim_MAIN");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-F_M_Sim_MAIN");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("F_M_Sim_MAIN", bundle);

        } catch (Exception ex) {
            FN.showError("FundSimulateView.resume", ex);
        }
    }

    /**
     * Leaving the page clears every shown value and disables input through cleanData.
     */
    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("FundSimulateView.leave", "leave");
            cleanData();
        } catch (Exception ex) {
            FN.showError("FundSimulateView.leave", ex);
        }
    }



    /**
     * Sends the user id and symbol joined by '|' and handles the answer in the callback. Only a
     * status of true with data fills the screen; status true without data logs the message, and
     * status false changes nothing on screen.
     */
    private void getData(String symbol_select){

        new libWebservice(activity).returnValue("HTML_NEW_DESIGN_0012",appModule.CurrentUser.UserEfinance + "|" + symbol_select,new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                try {
                    Gson gson = new Gson();

                    // A parse failure or a null root throws into the catch block, so the screen
                    // keeps its previous content.
                    root = gson.fromJson(result, FundSimulateData.Root.class);
                    if(root.status == true){

                        if(root.data != null){
                            final FundSimulateData.Data data = root.data;
                            Typeface typeface = ResourcesCompat.getFont(MainActivity.context, R.font.arial_bold);

                            icon_search.setVisibility(View.GONE);
                            edt_search.setText(data.symbol);
                            name_symbol.setText(data.symbol);
                            name_symbol.setTypeface(typeface);
                            // The last price is shown with four decimals, for example 12.3 becomes
                            // "12.3000".
                            String show_last = String.format("%.4f", Double.parseDouble(Double.toString(data.last)));
                            close_price.setText(show_last);
                            close_price.setTypeface(typeface);
                            fullnamefund.setText(data.name_th);
                            timestamp.setText(data.end_timestamp);
                            timestamp.setTypeface(typeface);
                            risk.setText(data.risk);
                            risk.setTypeface(typeface);

                            String show_chg = String.format("%.4f", data.chg);
                            // red when negative, yellow when unchanged, green with "+" when positive
                            if (data.chg < 0) {
                                ret.setText(show_chg);
                                ret.setTextColor(Color.parseColor("#FF6E6E"));
                                ret.setTypeface(typeface);
                                close_price.setTextColor(Color.parseColor("#FF6E6E"));
                            } else {
                                if (data.chg == 0) {
                                    ret.setText(show_chg);
                                    ret.setTextColor(Color.parseColor("#F1C418"));
                                    ret.setTypeface(typeface);
                                    close_price.setTextColor(Color.parseColor("#F1C418"));

                                } else {
                                    String chg = show_chg;
                                    ret.setText("+" + chg);
                                    ret.setTextColor(Color.parseColor("#03C9A1"));
                                    ret.setTypeface(typeface);
                                    close_price.setTextColor(Color.parseColor("#03C9A1"));
                                }
                            }//else data.chg


                            broker_name.setText(data.broker_name);
                            // Fixed link label, underlined so it reads as a link; the download
                            // row, not this label, opens the factsheet.
                            url_factsheet.setText("ดูหนังสือชี้ชวน");
                            url_factsheet.setPaintFlags(url_factsheet.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


                            // The listener captures this response's data, so it is re-bound on
                            // every load and always opens the current fund's factsheet URL through
                            // ACTION_VIEW.
                            download.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        String url = data.url_factsheet;
                                        url_factsheet_status = true;
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(url));
                                        activity.startActivity(i);

                                    }catch (Exception ex) {
                                        FN.showError("FundSimulateView.getData.setOnClickListener", ex);
                                    }
                                }
                            });

                            actual_value_desc.setText(data.actual_value_desc);
                            minimum_sub_ipo.setText(data.minimum_sub_ipo_desc);

                            // minimum, current_nav and fee are the values calculate and the save
                            // button use from here on.
                            minimum = data.minimum_sub_ipo;

                            current_nav = data.last;
                            // actual_value is parsed as the fee percentage; non-numeric text
                            // throws here, which skips the rest, leaving the amount field disabled
                            // and root_status unchanged.
                            fee = Double.parseDouble(data.actual_value);

                            Symbol_select = data.symbol;

                            // The symbol is written back to the shared model only when the
                            // simulator was opened without a source page.
                            if (appModule.FundSimulateModel.FromPage.equals("")) {
                                appModule.FundSimulateModel.Symbol = Symbol_select;
                            }

                            proj_id = data.proj_id;
                            input_num.setEnabled(true);

                            root_status = true;
                            btn_save.setClickable(true);
                            btn_save.setEnabled(true);
                            // Recalculates at once so any amount already in the field reflects the
                            // new NAV and fee.
                            calculate();

                        }else{
                            Log.e("error", root.msg);
                        }
                    }//root.status

                }catch (Exception ex) {
                    FN.showError("FundSimulateView.getData", ex);
                }
                return null;
            }
        });
    }

    /**
     * Units equal amount divided by NAV times (1 + fee/100). For example an amount of 10000, NAV
     * 10 and fee 1.5 give a price of 10.15 and 985.2217 units, shown as end price 10.1500.
     */
    private void calculate(){
        try{

            double amount;
            if(input_num.getText().toString().equals("")){
                amount = 0;
            }else{
                // Also copies the comma-free text into input_amount, which the focus handler and
                // portfolio button read.
                String amount_ = input_num.getText().toString().replaceAll(",","");
                input_amount = amount_;
                amount = Double.parseDouble(amount_);
            }

            double fee_ = fee/100;
            double nav_fee = current_nav+(fee_*current_nav);

            Double units = (amount/nav_fee);
            // Values are rounded to four decimals through String.format and parsed back before
            // FormatUtil.PriceFormat applies its own four-decimal formatting.
            String show_units = String.format("%.4f", Double.parseDouble(Double.toString(units))); //units
            String show_end = String.format("%.4f", Double.parseDouble(Double.toString(nav_fee))); //end

            // A zero amount shows fixed zeros whatever the NAV, which also covers the state before
            // any fund is loaded, when NAV and fee are both 0.
            if(amount == 0){
                investment_units.setText("0.0000");
                end_price.setText("0.0000");
            }else{
                investment_units.setText(FormatUtil.PriceFormat(Double.valueOf(Double.parseDouble(show_units)), 4));
                end_price.setText(FormatUtil.PriceFormat(Double.valueOf(Double.parseDouble(show_end)), 4));
            }


        }catch (Exception ex) {
            FN.showError("FundSimulateView.calculate", ex);
        }
    }

    /**
     * Sends user id, symbol, project id, NAV, fee, amount and nav joined by '|' in that order; a
     * true status opens the success dialog, anything else only logs the server message.
     */
    private void addData(String symbol, String proj_id, String current_nav, String fee, String amount, String nav ){
        new libWebservice(activity).returnValue("HTML_NEW_DESIGN_0013",appModule.CurrentUser.UserEfinance  + "|" + symbol + "|" + proj_id + "|" + current_nav + "|" + fee + "|" + amount+ "|" + nav,new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                try {
                    Gson gson = new Gson();

                    FundSimulateData.add_data_success_class add = gson.fromJson(result, FundSimulateData.add_data_success_class.class);
                    if(add.status == true){
                        ViewDialogSuccess alert = new ViewDialogSuccess();
                        alert.showDialog(FundSimulateView.this);
                    }else{
                        Log.e("error", add.msg);
                    }
                }catch (Exception ex) {
                    FN.showError("FundSimulateView.addData", ex);
                }

                return null;
            }
        });
    }

    /**
     * Fetches the user's symbol list, splits it on ';' into result_search and builds a fresh
     * adapter over all symbols. Each call replaces the adapter, layout manager and click listener.
     */
    private void getDatasearch(){
        new libWebservice(activity).returnValue("HTML_NEW_DESIGN_0021",appModule.CurrentUser.UserEfinance,new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {

                try {
                    result_search = result.split("\\;");

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity) {
                        @Override
                        public boolean canScrollVertically() {
                            return true;
                        }
                    };

                    final List<Search_FundSimulate_Data> list = new ArrayList<>();
                    // Touching the list hides the soft keyboard; returning false lets the touch
                    // still scroll and click.
                    recyclerview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                            return false;
                        }
                    });

                    for(String str : result_search){
                        String[] row = str.split(",");
                        list.add(new Search_FundSimulate_Data(row[0]));
                    }
                    adapter = new Search_FundSimulate_Adapter(list);

                    recyclerview.setLayoutManager(mLayoutManager);
                    recyclerview.setAdapter(adapter);
                    adapter.setItem(list);
                    adapter.onClickListener(new Search_FundSimulate_Adapter.onClickListener() {
                        @Override
                        public void position(int postion) {
                            // Positions here index the full list; the search paths install their
                            // own listeners once the list is filtered.
                            getData(list.get(postion).getSymbol());
                            edt_search.setText(list.get(postion).getSymbol());
                            bottomSheetDialog.hide();
                        }
                    });
                    adapter.notifyDataSetChanged();


                }catch (Exception ex) {
                        FN.showError("FundSimulateView.getDatasearch", ex);
                    }
                    return null;
                }
            });
    }

    /**
     * Inserts a comma every three digits in the integer part and keeps the fraction as typed. For
     * example "1234567.89" becomes "1,234,567.89", and "1234." comes back as "1,234." since its
     * only token is "1234", so lp keeps the dot. Null or empty input returns "".
     */
    public static String getDecimalFormattedString(String value)
    {
        String lp = "";
        String rp = "";

        if(value != null && !value.equalsIgnoreCase(""))
        {
            // StringTokenizer skips empty tokens and only the first two are read, so ".5" is one
            // token and "1.2.3" becomes "1.2".
            StringTokenizer lst = new StringTokenizer(value, ".");
            if(lst.countTokens()>1){
                lp = lst.nextToken();
                rp = lst.nextToken();
            }
            else{
                lp = value;
            }

            String lpfinal = "";

            int l = lp.length()-1;
            // keep a trailing decimal point while the user is still typing
            if(lp.charAt(lp.length()-1)=='.')
            {
                lpfinal = ".";
                l--;
            }

            // Walking from the right, a comma is prepended before every fourth digit, so "123456"
            // becomes "123,456".
            int counter = 0;
            for (int i=l; i >= 0; i--)
            {
                if (counter == 3)
                {
                    lpfinal = "," + lpfinal;
                    counter =0;
                }
                lpfinal = lp.charAt(i) + lpfinal;
                counter++;
            }

            if(rp.length() > 0)
                return lpfinal + "." + rp;
            else
                return lpfinal;
        }
        else
        {
            return "";
        }
    }

    /**
     * Runs on the UI thread because it may be called from a non-UI caller; it blanks every label,
     * resets the amount to "0", recalculates to zeros, disables the field and sets root_status
     * false so saving shows the no-fund notice again.
     */
    private void cleanData(){
        try {
            FN.showDebug("FundSimulateView.cleanData", "cleanData");

            activity.runOnUiThread(new Runnable()  {

                public void run()  {
                    try {
                        Typeface typeface = ResourcesCompat.getFont(activity, R.font.kanit_regular);

                        edt_search.setTypeface(typeface);
                        edt_search.setText("");
                        icon_search.setVisibility(View.VISIBLE);

                        name_symbol.setText("");
                        close_price.setText("");
                        fullnamefund.setText("");
                        timestamp.setText("");
                        risk.setText("");
                        ret.setText("");
                        broker_name.setText("");
                        url_factsheet.setText("");
                        actual_value_desc.setText("");
                        minimum_sub_ipo.setText("");

                        // This setText also goes through the amount watcher, which calls calculate
                        // before the explicit call below.
                        input_num.setText("");
                        input_amount = "0";
                        calculate();
                        input_num.setEnabled(false);

                        root_status = false;

                    }catch (Exception ex) {
                        FN.showError("FundSimulateView.cleanData.thread", ex);
                    }
                }
            });


        }catch (Exception ex) {
            FN.showError("FundSimulateView.cleanData", ex);
        }
    }

    /**
     * Inner class, so it reaches the enclosing view's input_num, minimum and handler. The dialog
     * cannot be dismissed by back press or outside taps, only by OK, which writes the minimum into
     * the amount field with two decimals and so triggers the watcher and a recalculation.
     */
    public class ViewDialogMessenger {
        public void showDialog(final FundSimulateView view) {
            final Dialog dialog = new Dialog(MainActivity.context);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_dialog_simulate);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
            TextView dialogbuttonok = (TextView) dialog.findViewById(R.id.dialogbuttonok);

            // Attributes are applied after show(), copying the current ones and stretching the
            // width to the screen while the height fits the content.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);

            dialogbuttonok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialogbuttonok.setClickable(false);
                    input_num.setText(FormatUtil.PriceFormat(Double.valueOf(Double.parseDouble(minimum)), 2));
                    dialog.dismiss();
                }
            });

            // Sets the OK button clickable 500 ms after the dialog is shown; this posts through
            // the shared handler fields.
            handler = new Handler();
            myRunnable = new Runnable() {
                @Override
                public void run() {
                    dialogbuttonok.setClickable(true);
                }
            };
            handler.postDelayed(myRunnable, 500);
        }
    }

    /**
     * Shown when save is tapped before any fund is loaded; OK only closes it and changes no data.
     */
    public class ViewDialogMessengerNonSelect {
        public void showDialog(final FundSimulateView view) {
            final Dialog dialog = new Dialog(MainActivity.context);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_dialog_simulate_nonselect);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
            TextView dialogbuttonok = (TextView) dialog.findViewById(R.id.dialogbuttonok);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);

            dialogbuttonok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });



        }
    }

    /**
     * Success dialog with two ways out: the quote page with the bottom bar shown, or the portfolio
     * page with it hidden. Each button turns unclickable when tapped.
     */
    public class ViewDialogSuccess {
        public void showDialog(final FundSimulateView view) {
            final Dialog dialog = new Dialog(MainActivity.context);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_dialog_fundsimu);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
            TextView back_to_quote = (TextView) dialog.findViewById(R.id.back_to_quote);
            TextView back_to_portfolio = (TextView) dialog.findViewById(R.id.back_to_portfolio);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);

            back_to_quote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                    back_to_quote.setClickable(false);

                    MainFundFragment.Instance.openFundPage("fund_quote", true);
                    MainFundFragment.showBottomBar(true);

                        dialog.dismiss();
                    } catch (Exception ex) {
                        FN.showError("FundSimulateView.back_to_quote.onClick", ex);
                    }

                }
            });



            // Both timers are posted through the shared handler fields; the second assignment only
            // replaces the references, so both runnables, already queued, still run 1 s after the
            // dialog is shown.
            handler = new Handler();
            myRunnable = new Runnable() {
                @Override
                public void run() {
                    back_to_quote.setClickable(true);
                }
            };
            handler.postDelayed(myRunnable, 1000);

            back_to_portfolio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                    back_to_portfolio.setClickable(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", input_amount);

                    MainFundFragment.Instance.openFundPage("fund_portfolio", true);
                    MainFundFragment.showBottomBar(false);

                        dialog.dismiss();
                    } catch (Exception ex) {
                        FN.showError("FundSimulateView.back_to_portfolio.onClick", ex);
                    }

                }
            });

            handler = new Handler();
            myRunnable = new Runnable() {
                @Override
                public void run() {
                    back_to_portfolio.setClickable(true);
                }
            };
            handler.postDelayed(myRunnable, 1000);

        }
    }
}
