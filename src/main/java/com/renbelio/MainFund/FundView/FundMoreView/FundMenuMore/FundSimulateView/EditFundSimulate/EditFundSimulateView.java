/*
 * Loads one simulated fund transaction from a web service, lets the user edit its total value,
 * unit price, fee and dividend, and then either saves the changes or deletes the record. The
 * constructor binds the views and calls getData, which requests the record keyed by the current
 * user, symbol and transaction id from appModule.FundSimulateModel. The response fills the fields
 * and sets status_loading, and the back, save and remove buttons do nothing until it is set. Each
 * editable field has a focus listener that strips separators while editing and reformats on blur,
 * plus a TextWatcher that normalizes typed text and calls calculate, which refreshes the edit
 * strings and the total_unit display. Save passes those strings to EditData, remove goes through a
 * confirmation dialog to RemoveData, and both return to the fund_simulate_detail page when the
 * server reports success.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.EditFundSimulate;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.FundSimulateView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;
import com.google.gson.Gson;

import java.util.StringTokenizer;

/**
 * Realtime view whose reload, resume and leave hooks come from IRealtimeView; leave clears the
 * form and reload fetches the transaction again.
 */
public class EditFundSimulateView extends IRealtimeView {

    Activity activity;
    LinearLayout btn_back_page;
    LinearLayout remove_btn_edit_fundsimulate;
    LinearLayout save_btn_edit_fundsimulate;
    TextView headdertext;
    EditText input_total_value;
    EditText input_unit_price;
    TextView total_unit;
    EditText input_fee;
    TextView profit_loss;
    TextView percent_profit_loss;
    EditText input_dividend_edit;
    /**
     * Server values formatted in getData: the amount rounded to a whole number and the dividend to
     * two decimals.
     */
    String data_amount;
    String data_dividend;
    /**
     * Becomes true only after getData receives a response with status true, and clerData sets it
     * back to false; the back, save and remove handlers check it first, so they ignore taps while
     * no record is loaded.
     */
    boolean status_loading=false;
    /**
     * Comma-stripped text of the total value field as last read by calculate, or "0" when the
     * field is blurred empty; save sends this value and the blur handler reformats from it.
     */
    String amount_edit;
    /**
     * Unit price text as last read by calculate, or "0" when blurred empty; it is reformatted to
     * four decimals on blur.
     */
    String unit_price_edit;
    /**
     * Computed unit count (amount divided by the fee-inclusive unit price) formatted to four
     * decimals by calculate.
     */
    String unit_trust_end;
    /**
     * Fee text with "%" removed by calculate, or "0" when blurred empty; it is sent to the server
     * without the percent sign.
     */
    String fee_edit;
    /**
     * Dividend text captured on every change by the dividend watcher's onTextChanged, since
     * calculate never sets it.
     */
    String dividend_edit;
    /**
     * Set from the response's last field in getData.
     */
    double current_nav;
    /**
     * Numeric fee from the response, separate from the editable fee_edit string.
     */
    double fee;

    /**
     * Everything is wrapped in one try, so a failure while binding views or attaching listeners is
     * logged through FN.showError and the remaining listeners are not attached.
     */
    public EditFundSimulateView(Activity activity) {
        super(activity);
        try {
            FN.showDebug("EditFundSimulateView.onCreateView", "onCreateView");
            rootView = inflate(activity, R.layout.fragment_edit_fund_simulate, this);
            this.activity = activity;
            btn_back_page = (LinearLayout) rootView.findViewById(R.id.btn_back_page);
            headdertext = (TextView) rootView.findViewById(R.id.headdertext);
            input_total_value = (EditText) rootView.findViewById(R.id.input_total_value);
            input_unit_price = (EditText) rootView.findViewById(R.id.input_unit_price);
            total_unit = (TextView) rootView.findViewById(R.id.total_unit);
            profit_loss = (TextView) rootView.findViewById(R.id.profit_loss);
            percent_profit_loss = (TextView) rootView.findViewById(R.id.percent_profit_loss);
            input_dividend_edit = (EditText) rootView.findViewById(R.id.input_dividend_edit);
            remove_btn_edit_fundsimulate = (LinearLayout) rootView.findViewById(R.id.remove_btn_edit_fundsimulate);
            save_btn_edit_fundsimulate = (LinearLayout) rootView.findViewById(R.id.save_btn_edit_fundsimulate);
            input_fee = (EditText) rootView.findViewById(R.id.input_fee);

            // Starts the request for the record; until its response sets status_loading, the three
            // button handlers below do nothing.
            getData();

            btn_back_page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // After a successful load, the button becomes unclickable for 500 ms so a
                        // second tap in that window is ignored, and the view then returns to the
                        // detail page with the bottom bar hidden.
                        if (status_loading){
                            btn_back_page.setClickable(false);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    btn_back_page.setClickable(true);
                                }
                            }, 500);
                            MainFundFragment.Instance.openFundPage("fund_simulate_detail",true);
                            MainFundFragment.showBottomBar(false);
                        }
                    }catch (Exception e){
                        FN.showError("EditFundSimulateFragment.btn_back_page.onClick",e);
                    }
                }
            });
            remove_btn_edit_fundsimulate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status_loading){
                        // Only opens the confirmation dialog; the record is deleted only if the
                        // user presses its confirm button.
                        new ViewDialogSuccess().showDialog(EditFundSimulateView.this);
                    }
                }
            });
            save_btn_edit_fundsimulate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status_loading){
                        // Sends the transaction id and the current edit strings with separators
                        // removed; for example "1,000.50" becomes "1000.50" and "1.50%" becomes
                        // "1.50". The argument order matches EditData's parameters (id, unit
                        // price, fee, total value, dividend).
                        EditData(appModule.FundSimulateModel.Transection_Id.replaceAll(",",""),
                                unit_price_edit.replaceAll(",",""),
                                fee_edit.replaceAll("%",""),
                                amount_edit.replaceAll(",",""),
                                dividend_edit.replaceAll(",",""));
                    }
                }
            });
            // When the field gains focus, commas and minus signs are stripped so the raw number
            // can be edited. When it loses focus, they are stripped again, amount_edit falls back
            // to "0" if the field is empty, and the field is rewritten with two decimals. Each
            // setText here also fires the TextWatcher below.
            input_total_value.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus){
                        if (!input_total_value.getText().toString().equals("")){
                            input_total_value.setText(input_total_value.getText().toString().replaceAll(",",""));
                            input_total_value.setText(input_total_value.getText().toString().replaceAll("-",""));
                        }
                    }else {
                        input_total_value.setText(input_total_value.getText().toString().replaceAll(",",""));
                        input_total_value.setText(input_total_value.getText().toString().replaceAll("-",""));

                        if (input_total_value.getText().toString().equals("")){
                            amount_edit = "0";
                        }
                        // Formats from amount_edit rather than the field text; amount_edit already
                        // holds the comma-free value that calculate read through the watcher.
                        input_total_value.setText(FormatUtil.PriceFormat(Double.valueOf(amount_edit),2));
                    }
                }
            });
            // Turning off long-click and text selection removes the long-press selection and paste
            // menu, so text only arrives through typing and goes through the watcher.
            input_total_value.setLongClickable(false);
            input_total_value.setTextIsSelectable(false);
            input_total_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // newvalue and beforetext both capture the text as it was before this callback
                    // changed anything, and selectedNext records the cursor end so the cursor can
                    // be moved back after reformatting.
                    String newvalue = input_total_value.getText().toString();
                    int selectedNext = input_total_value.getSelectionEnd();
                    String beforetext = input_total_value.getText().toString();
                    try {
                        // The watcher removes itself so its own setText calls below do not
                        // re-enter it. It is re-added at the end of the try block and again in the
                        // catch, so an exception cannot leave the field without a watcher.
                        input_total_value.removeTextChangedListener(this);
                        String value = input_total_value.getText().toString();
                        if (value != null && !value.equals("")) {
                            // Any value that starts with "." or "0" is replaced with "1", so the
                            // total value cannot begin with zero; for example "05" becomes "1".
                            // The "0.", "0.." and "0.0000" checks below also match startsWith("0")
                            // and produce the same "1".
                            if (value.startsWith(".")) {
                                input_total_value.setText("1");
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            }
                            if (value.startsWith("0")) {
                                input_total_value.setText("1");
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            }
                            if (value.startsWith("0.")) {
                                input_total_value.setText("1");
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            }
                            if (value.startsWith("0..")) {
                                input_total_value.setText("1");
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            }
                            if (value.startsWith("0.0000")) {
                                input_total_value.setText("1");
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            }
                            // Re-inserts thousands separators into the current text, so "1234567"
                            // becomes "1,234,567".
                            String str = input_total_value.getText().toString().replaceAll(",", "");
                            if (!value.equals("")) {
                                input_total_value.setText(getDecimalFormattedString(str));
                            }
                            // Moves the cursor by the change in length caused by the separators;
                            // with "1234" and the cursor at 4, the new text "1,234" is one
                            // character longer, so the cursor moves to 5.
                            int offsetLength = input_total_value.getText().toString().length() - beforetext.length();
                            input_total_value.setSelection(selectedNext + offsetLength);
                            // Only one of these branches runs, and it writes the cleaned snapshot
                            // back with the cursor at the end: "-1,234" becomes "1,234", and
                            // embedded or leading spaces are removed.
                            if (newvalue.indexOf("-") > 0) {
                                newvalue = newvalue.replaceAll("-", "");
                                input_total_value.setText(newvalue);
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            } else if (newvalue.startsWith("-")) {
                                newvalue = newvalue.replaceAll("-", "");
                                input_total_value.setText(newvalue);
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            } else if (newvalue.startsWith(",")) {
                                newvalue = newvalue.replaceAll(",", "");
                                input_total_value.setText(newvalue);
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            } else if (newvalue.startsWith(" ")) {
                                newvalue = newvalue.replaceAll(" ", "");
                                input_total_value.setText(newvalue);
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            } else if (newvalue.indexOf(" ") > 0) {
                                newvalue = newvalue.replaceAll(" ", "");
                                input_total_value.setText(newvalue);
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            }
                            // Caps the value at 100,000,000,000 using the pre-edit text. If that
                            // text still contains a minus sign or a space, Double.valueOf throws,
                            // and the catch below re-attaches the watcher.
                            if (!beforetext.equals("")) {
                                Double vl = Double.valueOf(beforetext.replaceAll(",", ""));
                                if (vl > 100000000000L) {
                                    input_total_value.setText(Long.toString(100000000000L));
                                }
                                int cp = input_total_value.getText().length();
                                input_total_value.setSelection(cp);
                            }
                            // In effect, calculate runs for every value except exactly "0."; the
                            // second branch covers a snapshot that became empty after a stray
                            // character was stripped.
                            if (!newvalue.equals("") && !newvalue.equals("0.")) {
                                calculate();
                            }else if (newvalue.equals("") || newvalue.equals(" ")){
                                calculate();
                            }
                        }
                        input_total_value.addTextChangedListener(this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        input_total_value.addTextChangedListener(this);
                    }
                }
            });
            // Works like the total value focus handler, but falls back to unit_price_edit and
            // formats to four decimals.
            input_unit_price.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus){
                        if (!input_unit_price.getText().toString().equals("")){
                            input_unit_price.setText(input_unit_price.getText().toString().replaceAll(",",""));
                            input_unit_price.setText(input_unit_price.getText().toString().replaceAll("-",""));
                        }
                    }else {
                        input_unit_price.setText(input_unit_price.getText().toString().replaceAll(",",""));
                        input_unit_price.setText(input_unit_price.getText().toString().replaceAll("-",""));

                        if (input_unit_price.getText().toString().equals("")){
                            unit_price_edit = "0";
                        }
                        input_unit_price.setText(FormatUtil.PriceFormat(Double.valueOf(unit_price_edit),4));
                    }
                }
            });
            input_unit_price.setLongClickable(false);
            input_unit_price.setTextIsSelectable(false);
            input_unit_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String newvalue = input_unit_price.getText().toString();
                    int selectedNext = input_unit_price.getSelectionEnd();
                    String beforetext = input_unit_price.getText().toString();
                    try {
                        input_unit_price.removeTextChangedListener(this);
                        String value = input_unit_price.getText().toString();
                        if (value != null && !value.equals("")) {
                            // A leading "." becomes "0.", while "0.." or a "0.0000" prefix empties
                            // the field, so a unit price below 0.0001 cannot be typed.
                            if (value.startsWith(".")) {
                                input_unit_price.setText("0.");
                                int cp = input_unit_price.getText().length();
                                input_unit_price.setSelection(cp);
                            }
                            if (value.startsWith("0..")) {
                                input_unit_price.setText("");
                                int cp = input_unit_price.getText().length();
                                input_unit_price.setSelection(cp);
                            }
                            if (value.startsWith("0.0000")) {
                                input_unit_price.setText("");
                                int cp = input_unit_price.getText().length();
                                input_unit_price.setSelection(cp);
                            }
                            // Separators are added to the integer part only; for example
                            // "1234.5678" becomes "1,234.5678".
                            String str = input_unit_price.getText().toString().replaceAll(",", "");
                            if (!value.equals("")) {
                                input_unit_price.setText(getDecimalFormattedString(str));
                            }
                            int offsetLength = input_unit_price.getText().toString().length() - beforetext.length();
                            input_unit_price.setSelection(selectedNext + offsetLength);
                            if (newvalue.indexOf("-") > 0) {
                                newvalue = newvalue.replaceAll("-", "");
                                input_unit_price.setText(newvalue);
                                int cp = input_unit_price.getText().length();
                                input_unit_price.setSelection(cp);
                            } else if (newvalue.startsWith("-")) {
                                newvalue = newvalue.replaceAll("-", "");
                                input_unit_price.setText(newvalue);
                                int cp = input_unit_price.getText().length();
                                input_unit_price.setSelection(cp);
                            } else if (newvalue.startsWith(",")) {
                                newvalue = newvalue.replaceAll(",", "");
                                input_unit_price.setText(newvalue);
                                int cp = input_unit_price.getText().length();
                                input_unit_price.setSelection(cp);
                            } else if (newvalue.startsWith(" ")) {
                                newvalue = newvalue.replaceAll(" ", "");
                                input_unit_price.setText(newvalue);
                                int cp = input_unit_price.getText().length();
                                input_unit_price.setSelection(cp);
                            } else if (newvalue.indexOf(" ") > 0) {
                                newvalue = newvalue.replaceAll(" ", "");
                                input_unit_price.setText(newvalue);
                                int cp = input_unit_price.getText().length();
                                input_unit_price.setSelection(cp);
                            }
                            // Uses the same 100,000,000,000 cap as the total value.
                            if (!beforetext.equals("")) {
                                Double vl = Double.valueOf(beforetext.replaceAll(",", ""));
                                if (vl > 100000000000L) {
                                    input_unit_price.setText(Long.toString(100000000000L));
                                }
                                int cp = input_unit_price.getText().length();
                                input_unit_price.setSelection(cp);
                            }
                            if (!newvalue.equals("") && !newvalue.equals("0.")) {
                                calculate();
                            }else if (newvalue.equals("") || newvalue.equals(" ")){
                                calculate();
                            }
                        }
                        input_unit_price.addTextChangedListener(this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        input_unit_price.addTextChangedListener(this);
                    }
                }
            });
            // Besides commas and minus signs, "%" is stripped on focus. On blur, the value is
            // formatted to two decimals and any "%" is removed before exactly one is appended, so
            // a fee_edit of "1.5" is shown as "1.50%".
            input_fee.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus){
                        if (!input_fee.getText().toString().equals("")){
                            input_fee.setText(input_fee.getText().toString().replaceAll("%",""));
                            input_fee.setText(input_fee.getText().toString().replaceAll(",",""));
                            input_fee.setText(input_fee.getText().toString().replaceAll("-",""));
                        }
                    }else {
                        input_fee.setText(input_fee.getText().toString().replaceAll(",",""));
                        input_fee.setText(input_fee.getText().toString().replaceAll("-",""));

                        if (input_fee.getText().toString().equals("")){
                            fee_edit = "0";
                        }
                        input_fee.setText(FormatUtil.PriceFormat(Double.valueOf(fee_edit),2));
                        input_fee.setText(input_fee.getText().toString().replaceAll("%",""));
                        input_fee.setText(input_fee.getText().toString()+"%");
                    }
                }
            });
            input_fee.setLongClickable(false);
            input_fee.setTextIsSelectable(false);
            input_fee.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String newvalue = input_fee.getText().toString();
                    int selectedNext = input_fee.getSelectionEnd();
                    String beforetext = input_fee.getText().toString();
                    try {
                        input_fee.removeTextChangedListener(this);
                        String value = input_fee.getText().toString();
                        if (value != null && !value.equals("")) {
                            if (value.startsWith(".")) {
                                input_fee.setText("0.");
                                int cp = input_fee.getText().length();
                                input_fee.setSelection(cp);
                            }
                            if (value.startsWith("0..")) {
                                input_fee.setText("");
                                int cp = input_fee.getText().length();
                                input_fee.setSelection(cp);
                            }
                            // A doubled leading zero such as "00" is turned into "0." so the user
                            // keeps typing a fraction.
                            if (value.startsWith("00")) {
                                input_fee.setText("0.");
                                int cp = input_fee.getText().length();
                                input_fee.setSelection(cp);
                            }
                            if (value.startsWith("0.0000")) {
                                input_fee.setText("");
                                int cp = input_fee.getText().length();
                                input_fee.setSelection(cp);
                            }
                            String str = input_fee.getText().toString().replaceAll(",", "");
                            if (!value.equals("")) {
                                input_fee.setText(getDecimalFormattedString(str));
                            }
                            int offsetLength = input_fee.getText().toString().length() - beforetext.length();
                            input_fee.setSelection(selectedNext + offsetLength);
                            if (newvalue.indexOf("-") > 0) {
                                newvalue = newvalue.replaceAll("-", "");
                                input_fee.setText(newvalue);
                                int cp = input_fee.getText().length();
                                input_fee.setSelection(cp);
                            } else if (newvalue.startsWith("-")) {
                                newvalue = newvalue.replaceAll("-", "");
                                input_fee.setText(newvalue);
                                int cp = input_fee.getText().length();
                                input_fee.setSelection(cp);
                            } else if (newvalue.startsWith(",")) {
                                newvalue = newvalue.replaceAll(",", "");
                                input_fee.setText(newvalue);
                                int cp = input_fee.getText().length();
                                input_fee.setSelection(cp);
                            } else if (newvalue.startsWith(" ")) {
                                newvalue = newvalue.replaceAll(" ", "");
                                input_fee.setText(newvalue);
                                int cp = input_fee.getText().length();
                                input_fee.setSelection(cp);
                            } else if (newvalue.indexOf(" ") > 0) {
                                newvalue = newvalue.replaceAll(" ", "");
                                input_fee.setText(newvalue);
                                int cp = input_fee.getText().length();
                                input_fee.setSelection(cp);
                            }
                            // Before comparing, the fee is parsed with commas, minus signs and "%"
                            // removed and is capped at 100; for example "150" becomes "100".
                            if (!beforetext.equals("")) {
                                Double vl = Double.valueOf(beforetext.replaceAll(",", "")
                                        .replaceAll("-", "")
                                        .replaceAll("%",""));
                                if (vl > 100) {
                                    input_fee.setText(Long.toString(100));
                                }
                                int cp = input_fee.getText().length();
                                input_fee.setSelection(cp);
                            }
                            if (!newvalue.equals("") && !newvalue.equals("0.")) {
                                calculate();
                            }else if (newvalue.equals("") || newvalue.equals(" ")){
                                calculate();
                            }
                        }
                        input_fee.addTextChangedListener(this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        input_fee.addTextChangedListener(this);
                    }
                }
            });

            // Same pattern as the other fields, with dividend_edit as the fallback and two
            // decimals on blur.
            input_dividend_edit.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus){
                        if (!input_dividend_edit.getText().toString().equals("")){
                            input_dividend_edit.setText(input_dividend_edit.getText().toString().replaceAll(",",""));
                            input_dividend_edit.setText(input_dividend_edit.getText().toString().replaceAll("-",""));
                        }
                    }else {
                        input_dividend_edit.setText(input_dividend_edit.getText().toString().replaceAll(",",""));
                        input_dividend_edit.setText(input_dividend_edit.getText().toString().replaceAll("-",""));

                        if (input_dividend_edit.getText().toString().equals("")){
                            dividend_edit = "0";
                        }
                        input_dividend_edit.setText(FormatUtil.PriceFormat(Double.valueOf(dividend_edit),2));
                    }
                }
            });
            input_dividend_edit.setLongClickable(false);
            input_dividend_edit.setTextIsSelectable(false);
            input_dividend_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The dividend's only link to the saved value is this assignment on every
                    // change, since calculate does not read this field.
                    dividend_edit = input_dividend_edit.getText().toString().toUpperCase();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String newvalue = input_dividend_edit.getText().toString();
                    int selectedNext = input_dividend_edit.getSelectionEnd();
                    String beforetext = input_dividend_edit.getText().toString();
                    try {
                        input_dividend_edit.removeTextChangedListener(this);
                        String value = input_dividend_edit.getText().toString();
                        if (value != null && !value.equals("")) {
                            if (value.startsWith(".")) {
                                input_dividend_edit.setText("0.");
                                int cp = input_dividend_edit.getText().length();
                                input_dividend_edit.setSelection(cp);
                            }
                            if (value.startsWith("0..")) {
                                input_dividend_edit.setText("");
                                int cp = input_dividend_edit.getText().length();
                                input_dividend_edit.setSelection(cp);
                            }
                            if (value.startsWith("0.0000")) {
                                input_dividend_edit.setText("");
                                int cp = input_dividend_edit.getText().length();
                                input_dividend_edit.setSelection(cp);
                            }
                            String str = input_dividend_edit.getText().toString().replaceAll(",", "");
                            if (!value.equals("")) {
                                // Formats with FundSimulateView's getDecimalFormattedString
                                // instead of the copy in this class.
                                input_dividend_edit.setText(FundSimulateView.getDecimalFormattedString(str));
                            }
                            int offsetLength = input_dividend_edit.getText().toString().length() - beforetext.length();
                            input_dividend_edit.setSelection(selectedNext + offsetLength);
                            if (newvalue.indexOf("-") > 0) {
                                newvalue = newvalue.replaceAll("-", "");
                                input_dividend_edit.setText(newvalue);
                                int cp = input_dividend_edit.getText().length();
                                input_dividend_edit.setSelection(cp);
                            } else if (newvalue.startsWith("-")) {
                                newvalue = newvalue.replaceAll("-", "");
                                input_dividend_edit.setText(newvalue);
                                int cp = input_dividend_edit.getText().length();
                                input_dividend_edit.setSelection(cp);
                            } else if (newvalue.startsWith(",")) {
                                newvalue = newvalue.replaceAll(",", "");
                                input_dividend_edit.setText(newvalue);
                                int cp = input_dividend_edit.getText().length();
                                input_dividend_edit.setSelection(cp);
                            } else if (newvalue.indexOf(" ") > 0) {
                                newvalue = newvalue.replaceAll(" ", "");
                                input_dividend_edit.setText(newvalue);
                                int cp = input_dividend_edit.getText().length();
                                input_dividend_edit.setSelection(cp);
                            }
                            // Uses the same 100,000,000,000 cap, parsing the pre-edit text.
                            if (!beforetext.equals("")) {
                                Double vl = Double.valueOf(beforetext.replaceAll(",", ""));
                                if (vl > 100000000000L) {
                                    input_dividend_edit.setText(Long.toString(100000000000L));
                                }
                                int cp = input_dividend_edit.getText().length();
                                input_dividend_edit.setSelection(cp);
                            }
                            if (!newvalue.equals("") && !newvalue.equals("0.")) {
                                calculate();
                            }else if (newvalue.equals("") || newvalue.equals(" ")){
                                calculate();
                            }
                        }
                        input_dividend_edit.addTextChangedListener(this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        input_dividend_edit.addTextChangedListener(this);
                    }
                }
            });
        }catch (Exception e){
            FN.showError("EditFundSimulateView.onCreateView",e);
        }
    }
    @Override
    public void reload() {
        // Calls super first, then fetches the record again so the fields show fresh server data.
        super.reload();
        try {
            FN.showDebug("EditFundSimulateView.reload", "reload");
            getData();
        }catch (Exception e){
            FN.showError("EditFundSimulateView.reload",e);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("EditFundSimulateView.resume", "resume");
        }catch (Exception e){
            FN.showError("EditFundSimulateView.resume",e);
        }
    }

    @Override
    public void leave() {
        // After super, clerData empties the form and resets status_loading, so the buttons stay
        // inert until the next successful load.
        super.leave();
        try {
            FN.showDebug("EditFundSimulateView.leave", "leave");
            clerData();
        }catch (Exception e){
            FN.showError("EditFundSimulateView.leave",e);
        }
    }

    /**
     * Calls the web service with code HTML_NEW_DESIGN_0020 and a pipe-joined payload
     * "user|symbol|transactionId". The callback parses the reply with Gson into
     * EditFundSimulateData.Root. When status is true it fills each view; otherwise it logs msg.
     * Any parse or formatting exception is only printed, so status_loading stays false and the
     * buttons stay inert.
     */
    private void getData(){
        libWebservice webService = new libWebservice(getContext());
        webService.returnValue("HTML_NEW_DESIGN_0020", appModule.CurrentUser.UserEfinance+"|"
                +appModule.FundSimulateModel.Symbol+"|"
                +appModule.FundSimulateModel.Transection_Id, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String target) {
                try {
                    EditFundSimulateData.Root root = new Gson().fromJson(target,EditFundSimulateData.Root.class);
                    if (root.status){
                        EditFundSimulateData.Data items = root.data;

                        // The header shows the symbol followed by the model's timestamp in
                        // parentheses.
                        String symbol = items.symbol+" ("+appModule.FundSimulateModel.Timestamp+")";
                        headdertext.setText(symbol);
                        // The amount is rounded to a whole number first, so 1234.6 becomes "1235"
                        // and is then shown by PriceFormat with two decimals.
                        data_amount = String.format("%.0f",Double.parseDouble(Double.toString(items.amount)));
                        String data_nav = String.format("%.4f",Double.parseDouble(Double.toString(items.nav)));
                        String data_total_unit = String.format("%.4f",Double.parseDouble(Double.toString(items.total_unit)));
                        String data_fee = String.format("%.2f",Double.parseDouble(Double.toString(items.fee)));
                        String data_profit_loss = String.format("%.2f",Double.parseDouble(Double.toString(items.profit_loss)));
                        String data_percent_profit_loss = String.format("%.2f",Double.parseDouble(Double.toString(items.percent_profit_loss)));
                        data_dividend = String.format("%.2f",Double.parseDouble(Double.toString(items.dividend)));

                        // The same bold font is applied to every value view after its text is set.
                        Typeface fonts = ResourcesCompat.getFont(MainActivity.context,R.font.arial_bold);
                        input_total_value.setText(FormatUtil.PriceFormat(Double.valueOf(data_amount),2));
                        input_total_value.setTypeface(fonts);

                        input_unit_price.setText(FormatUtil.PriceFormat(Double.valueOf(data_nav),4));
                        input_unit_price.setTypeface(fonts);

                        total_unit.setText(FormatUtil.PriceFormat(Double.valueOf(data_total_unit),4));
                        total_unit.setTypeface(fonts);

                        // The fee is shown with two decimals and a trailing "%", without
                        // PriceFormat; the fee focus and watcher handlers strip that sign again
                        // before parsing.
                        input_fee.setText(data_fee+"%");
                        input_fee.setTypeface(fonts);

                        profit_loss.setText(FormatUtil.PriceFormat(Double.valueOf(data_profit_loss),2));
                        profit_loss.setTypeface(fonts);

                        percent_profit_loss.setText(FormatUtil.PriceFormat(Double.valueOf(data_percent_profit_loss),2)+"%");
                        percent_profit_loss.setTypeface(fonts);

                        input_dividend_edit.setText(FormatUtil.PriceFormat(Double.valueOf(data_dividend),2));
                        input_dividend_edit.setTypeface(fonts);
                        current_nav = items.last;
                        fee =items.fee;
                        // Set last, after all fields are populated, so the buttons only become
                        // active once the form holds the loaded values.
                        status_loading = true;
                    }else {
                        Log.e("error",root.msg);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                return null;
            }
        });
    }
    /**
     * Empties every view and disables the buttons. Setting the EditTexts to "" fires their
     * watchers, but their non-empty check skips all processing.
     */
    private void clerData(){
        try {
            status_loading = false;
            headdertext.setText("");
            input_total_value.setText("");
            input_unit_price.setText("");
            total_unit.setText("");
            input_fee.setText("");
            profit_loss.setText("");
            percent_profit_loss.setText("");
            input_dividend_edit.setText("");
        }catch (Exception e){
            FN.showError("EditFundSimulateFragment.clerData",e);
        }
    }

    /**
     * Calls the web service with code HTML_NEW_DESIGN_0018 and the payload
     * "user|id|unitPrice|fee|totalValue|dividend". The reply is parsed into the same Root type,
     * but only status and msg are used: success returns to the detail page, and failure shows msg
     * through FN.showError.
     */
    private void EditData(String id,String unit_price,String fee,String total_value,String dividend){
        libWebservice webService = new libWebservice(getContext());
        webService.returnValue("HTML_NEW_DESIGN_0018", appModule.CurrentUser.UserEfinance+"|"
                +id+"|"
                +unit_price+"|"
                +fee+"|"
                +total_value+"|"
                +dividend
                , new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String target) {
                try {
                    EditFundSimulateData.Root root = new Gson().fromJson(target,EditFundSimulateData.Root.class);
                    if (root.status){
                        MainFundFragment.Instance.openFundPage("fund_simulate_detail",true);
                        MainFundFragment.showBottomBar(false);
                    }else {
                        FN.showError("EditFundSimulateFragment.EditData.onReturnValue.error",root.msg);
                    }
                }catch (Exception e){
                    FN.showError("EditFundSimulateFragment.EditData.onReturnValue",e);
                }
                return null;
            }
        });
    }
    /**
     * Calls the web service with code HTML_NEW_DESIGN_0019 and the payload "user|id". Success
     * returns to the detail page with the bottom bar hidden; a false status or a parse failure is
     * reported through FN.showError and the view stays open.
     */
    private void RemoveData(String id){
        libWebservice webService = new libWebservice(getContext());
        webService.returnValue("HTML_NEW_DESIGN_0019", appModule.CurrentUser.UserEfinance+"|"
                +id, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String target) {
                try {
                    EditFundSimulateData.Root root = new Gson().fromJson(target,EditFundSimulateData.Root.class);
                    if (root.status){
                        MainFundFragment.Instance.openFundPage("fund_simulate_detail",true);
                        MainFundFragment.showBottomBar(false);
                    }else {
                        FN.showError("EditFundSimulateFragment.RemoveData.onReturnValue.error",root.msg);
                    }
                }catch (Exception e){
                    FN.showError("EditFundSimulateFragment.RemoveData.onReturnValue",e);
                }
                return null;
            }
        });
    }

    /**
     * Reads the three fields, removes separators, treats an empty field as 0 and computes units =
     * amount / (price × (1 + fee/100)). For example, amount 10000, price 10 and fee 1.5 give a
     * fee-inclusive price of 10.15 and 985.2217 units. Non-numeric text makes parseDouble throw
     * back to the calling watcher's catch.
     */
    private void calculate() {
        amount_edit = input_total_value.getText().toString().replaceAll(",", "").toUpperCase();
        amount_edit.replaceAll("-", "");
        unit_price_edit = input_unit_price.getText().toString().replaceAll(",", "").toUpperCase();
        unit_price_edit.replaceAll("-", "");
        fee_edit = input_fee.getText().toString().replaceAll("%", "").toUpperCase();
        fee_edit.replaceAll(",", "");
        fee_edit.replaceAll("-", "");

        double p_amount = amount_edit.equals("") ? 0 : Double.parseDouble(amount_edit);
        double p_unit_price = unit_price_edit.equals("") ? 0 : Double.parseDouble(unit_price_edit);
        double p_fee = fee_edit.equals("") ? 0 : Double.parseDouble(fee_edit);
        // Unit price including the fee percentage
        double f_p_unit_price =  p_unit_price + ((p_fee / 100) * p_unit_price);
        // A zero fee-inclusive price makes this division yield Infinity or NaN, which format and
        // parse without throwing; the check below then shows "0.0000" instead.
        unit_trust_end = String.format("%.4f", Double.parseDouble(Double.toString(p_amount / f_p_unit_price)));

        if (p_amount == 0 || f_p_unit_price == 0) {
            total_unit.setText("0.0000");
        } else {
            total_unit.setText(FormatUtil.PriceFormat(Double.valueOf(unit_trust_end),4));
        }
    }
    // Inserts thousands separators into the integer part of the value
    public static String getDecimalFormattedString(String value) {
        // Splits the value at ".", walks the integer part from right to left inserting a comma
        // before every fourth digit, and then re-attaches the fraction; for example "1234567.89"
        // becomes "1,234,567.89". Null or empty input returns "". Only the first two dot-separated
        // pieces are kept, so "1.2.3" gives "1.2".
        String str3 = "";
        if (value == null || value.equalsIgnoreCase("")) {
            return "";
        }
        StringTokenizer lst = new StringTokenizer(value, ".");
        String str1 = value;
        String str2 = "";
        // A value with a single token, such as "1234." or ".5", is kept whole in str1, and its dot
        // is handled by the loop or the trailing-dot check.
        if (lst.countTokens() > 1) {
            str1 = lst.nextToken();
            str2 = lst.nextToken();
        }
        int i = str1.length() - 1;
        // A trailing dot is kept in place, so "1234." becomes "1,234." and the user can keep
        // typing decimals.
        if (str1.charAt(str1.length() - 1) == '.') {
            i--;
            str3 = ".";
        }
        int decimalPlaceCounter = 0;
        while (i >= 0) {
            // The counter reaches 3 after three digits have been placed, so the comma goes in just
            // before the fourth: "1234" becomes "1,234".
            if (decimalPlaceCounter == 3) {
                str3 = "," + str3;
                decimalPlaceCounter = 0;
            }
            str3 = str1.charAt(i) + str3;
            decimalPlaceCounter++;
            i--;
        }
        if (str2.length() > 0) {
            str3 = str3 + "." + str2;
        }
        return str3;
    }

    /**
     * Inner class rather than static, so its buttons can call RemoveData on the enclosing view.
     */
    public class ViewDialogSuccess {

        public void showDialog(EditFundSimulateView activity) {
            // The dialog uses MainActivity.context and cannot be cancelled with back or an outside
            // tap, so only the confirm and cancel buttons close it.
            final Dialog dialog = new Dialog(MainActivity.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_dialog_remove_edit_fundsimulate);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            TextView confirm = (TextView) dialog.findViewById(R.id.confirm_remove);
            TextView cancel = (TextView) dialog.findViewById(R.id.confirm_cancel);
            TextView text_remove = (TextView) dialog.findViewById(R.id.text_remove);
            // The prompt names the symbol and timestamp of the record that would be removed.
            text_remove.setText("Are you sure you want to Remove " + appModule.FundSimulateModel.Symbol +" ("+appModule.FundSimulateModel.Timestamp+") ?");

            // Copies the window attributes after show and applies full width with wrapped height,
            // so the dialog spans the screen horizontally.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);

            confirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the delete request and closes the dialog immediately without waiting;
                    // on success, the navigation back to the detail page happens in RemoveData's
                    // callback.
                    RemoveData(appModule.FundSimulateModel.Transection_Id);
                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }
}
