/*
 * Builds a filter screen for the fund quote list from one web-service response: a fund-type list,
 * a three-column asset grid and a three-way dividend radio group. A reload that was not preceded
 * by leave calls getData, which parses the response into contacts and has create_filter build both
 * lists and their click handlers; status_loading then lets the save, reset and back buttons act.
 * Save packs the choices into FundQuoteView.type_param as "assets|type|dividend" and returns to
 * the dashboard. After leave, the next reload skips fetching and rebuilds the checks from that
 * saved string through back_page_filter. Save, reset, dividend, fund-type select and asset taps
 * also log an analytics event.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FundQuoteFilterView extends IRealtimeView {

    private Activity activity;
    public static FundQuoteFilterView fund_type;
    /**
     * Header label of the fund-type section: it shows the chosen type's text in the arial font, or
     * the default label in kanit_regular when no specific type is chosen.
     */
    public static TextView text_all;
    /**
     * Dividend part of the saved filter: "Y", "N" or empty, set by the radio group listener from
     * the checked button's label.
     */
    private String dividend_param_new = "";
    NestedScrollView scrollview;
    RadioButton radio;
    RadioGroup radioGroup;
    RadioButton radiobtn1, radiobtn2, radiobtn3;
    ImageView select_all_icon, imga_reset;
    /**
     * Label text captured on save; after leave, reload copies it back into text_all, so a label
     * changed but not saved is dropped.
     */
    String text_all_back;
    LinearLayout btn_back_page, select_all, save_btn, reset_btn;
    /**
     * True while the fund-type list is shown; select_all_icon toggles it, and reset and reload
     * force it back to false.
     */
    boolean status_icon_all;
    RecyclerView select_fundtype, select_asset;
    SelectData_Asset SelectData_para_asset;
    SelectData_FundType SelectData_para;
    Select_FundType_Adapter setAdapter;
    Select_Asset_Adapter setAdapter_asset;
    /**
     * Fund type currently chosen on this screen, or empty for all types; written by the fund-type
     * handlers and the reset paths, and copied into the saved filter on save.
     */
    public static String type_param_new = "";
    /**
     * Value of type_param_new at the last save; the back button restores it so that leaving
     * without saving discards the pending choice.
     */
    String type_param_old = "";
    /**
     * Parsed response from the first successful request; while it is non-null, getData rebuilds
     * the lists from it without sending a new request.
     */
    Root_Object contacts;
    /**
     * Becomes true only after a response has been parsed and create_filter has run; until then
     * save, reset and back clicks do nothing, which keeps their list accesses off lists that are
     * still null.
     */
    boolean status_loading = false;
    /**
     * Set by leave and cleared by reload; it sends the next reload down the restore path instead
     * of fetching.
     */
    boolean isStatus_onLeaveFragment = false;

    List<SelectData_Asset> list_select_asset;
    List<SelectData_FundType> list_select;

    public FundQuoteFilterView(final Activity activity)
    {
        super(activity);
        try
        {
            FN.showDebug("FundQuoteFilterView.onCreateView", "onCreateView");
            this.rootView = inflate(activity, R.layout.fragment_filter, this);
            this.activity = activity;
            // Final copy so that the radio group listener can look up the checked button by id.
            final View finalRootView = this.rootView;
            scrollview = this.rootView.findViewById(R.id.nestedScrollView);
            btn_back_page = this.rootView.findViewById(R.id.btn_back_page);
            select_fundtype = this.rootView.findViewById(R.id.select_fundtype);
            select_asset = this.rootView.findViewById(R.id.select_asset);
            select_all = this.rootView.findViewById(R.id.select_all);
            select_all_icon = this.rootView.findViewById(R.id.select_all_icon);
            save_btn = this.rootView.findViewById(R.id.save_btn);
            reset_btn = this.rootView.findViewById(R.id.reset_btn);
            imga_reset = this.rootView.findViewById(R.id.imga_reset);
            text_all = this.rootView.findViewById(R.id.text_all);
            radiobtn1 = this.rootView.findViewById(R.id.radiobutton1);
            radiobtn2 = this.rootView.findViewById(R.id.radiobutton2);
            radiobtn3 = this.rootView.findViewById(R.id.radiobutton3);
            radioGroup = this.rootView.findViewById(R.id.radiogroup);

            save_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Ignored until the data have loaded, because list_select_asset is null
                        // before create_filter runs.
                        if(status_loading) {
                            StringBuilder sb = new StringBuilder();
                            // Joins the value names of every checked asset with commas, leaving
                            // one trailing comma that is stripped below.
                            for (int i = 0; i < list_select_asset.size(); i++) {
                                if (list_select_asset.get(i).getStatus()) {
                                    sb.append(list_select_asset.get(i).getValue_name()).append(",");
                                }
                            }
                            // Drops the trailing comma. If the only checked asset is named "Select
                            // All", the asset part becomes empty, so "all assets" is stored as an
                            // empty field: checks on A and B give "A,B", while a check on "Select
                            // All" alone gives "".
                            if (sb.toString().contains(",")) {
                                sb.deleteCharAt(sb.length() - 1);
                                if (sb.toString().equals("Select All")) {
                                    sb = new StringBuilder("");
                                }
                            }
                            // An explicit "Select All" fund type is stored the same way as no
                            // choice, as an empty field.
                            if (type_param_new.equals("Select All")) {
                                type_param_new = "";
                            }
                            // The string always has two separators, so back_page_filter's split
                            // finds three fields; for example, assets "A,B", no type and dividend
                            // "Y" give "A,B||Y".
                            FundQuoteView.type_param = "" + sb + "|" + type_param_new + "|" + dividend_param_new;
                            // Records the saved state that the back button and a later reload
                            // return to.
                            type_param_old = type_param_new;
                            text_all_back = text_all.getText().toString();

                            //Firebase
                            Bundle bundle_save = new Bundle();
                            bundle_save.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_H_Quote_Fil_Save");
                            bundle_save.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_H_Quote_Fil_Save");
                            bundle_save.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_H_Quote_Fil_Save");
                            bundle_save.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                            appModule.mFirebaseAnalytics.logEvent("F_H_Quote_Fil_Save", bundle_save);

                            MainFundFragment.Instance.openFundPage("fund_dashboard", true);
                            MainFundFragment.Instance.showBottomBar(true);
                        }

                    }catch (Exception ex)
                    {
                        FN.showError("FundFilterFragment.save_btn", ex);
                    }
                }
            });

            // Puts every control back to its default: no fund type, only the first asset checked,
            // first radio button, fund-type list hidden, scrolled to the top.
            // FundQuoteView.type_param itself changes only on save.
            reset_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(status_loading) {
                        type_param_new = "";
                        text_all.setText("ทั้งหมด");

                        Typeface myFont = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                        text_all.setTypeface(myFont);

                        for (int i = 0; i < list_select.size(); i++) {
                            list_select.get(i).setStatus(false);
                            list_select.get(i).setStatus_select(false);
                        }
                        for (int j = 0; j < list_select_asset.size(); j++)
                            list_select_asset.get(j).setStatus(false);

                        // Index 0 of each list serves as the "all" entry, so it is chosen again
                        // after every flag is cleared; both lists must be non-empty here.
                        list_select.get(0).setStatus_select(true);
                        list_select_asset.get(0).setStatus(true);
                        // When this changes which button is checked, the radio group listener runs
                        // and sets dividend_param_new from that button's label, logging a dividend
                        // event as well.
                        radiobtn1.setChecked(true);
                        radiobtn2.setChecked(false);
                        radiobtn3.setChecked(false);
                        select_fundtype.setVisibility(View.GONE);
                        select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                        status_icon_all = false;
                        scrollview.scrollTo(0, 0);
                        setAdapter.notifyDataSetChanged();
                        setAdapter_asset.notifyDataSetChanged();

                        //Firebase
                        Bundle bundle_reset2 = new Bundle();
                        bundle_reset2.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_H_Quote_Fil_Re2");
                        bundle_reset2.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_H_Quote_Fil_Re2");
                        bundle_reset2.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_H_Quote_Fil_Re2");
                        bundle_reset2.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("F_H_Quote_Fil_Re2", bundle_reset2);

                    }
                }
            });

            // Performs the same reset as reset_btn, logged under its own event name.
            imga_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(status_loading) {
                        type_param_new = "";
                        text_all.setText("ทั้งหมด");

                        Typeface myFont = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                        text_all.setTypeface(myFont);

                        for (int i = 0; i < list_select.size(); i++) {
                            list_select.get(i).setStatus(false);
                            list_select.get(i).setStatus_select(false);
                        }
                        for (int j = 0; j < list_select_asset.size(); j++)
                            list_select_asset.get(j).setStatus(false);

                        list_select.get(0).setStatus_select(true);
                        list_select_asset.get(0).setStatus(true);
                        radiobtn1.setChecked(true);
                        radiobtn2.setChecked(false);
                        radiobtn3.setChecked(false);
                        select_fundtype.setVisibility(View.GONE);
                        select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                        status_icon_all = false;
                        scrollview.scrollTo(0, 0);
                        setAdapter.notifyDataSetChanged();
                        setAdapter_asset.notifyDataSetChanged();

                        //Firebase
                        Bundle bundle_reset1 = new Bundle();
                        bundle_reset1.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_H_Quote_Fil_Re1");
                        bundle_reset1.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_H_Quote_Fil_Re1");
                        bundle_reset1.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_H_Quote_Fil_Re1");
                        bundle_reset1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("F_H_Quote_Fil_Re1", bundle_reset1);

                    }

                }
            });

            // Discards unsaved changes by restoring the last saved fund type and clearing every
            // flag in both lists. The checks are rebuilt from FundQuoteView.type_param by
            // back_page_filter on a reload that follows leave.
            btn_back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(status_loading) {
                            type_param_new = type_param_old;
                            for (int j = 0; j < list_select_asset.size(); j++)
                                list_select_asset.get(j).setStatus(false);
                            for (int i = 0; i < list_select.size(); i++) {
                                list_select.get(i).setStatus(false);
                                list_select.get(i).setStatus_select(false);
                            }
                            FundQuoteView.back_page_home = false;

                            MainFundFragment.Instance.openFundPage("fund_dashboard", true);
                            MainFundFragment.Instance.showBottomBar(true);
                        }
                    } catch (Exception ex) {
                        FN.showError("FundFilterFragment.btn_back_page", ex);
                    }
                }
            });

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Reads the newly checked button's label and turns it into the dividend code:
                    // one label maps to "Y", another to "N", and any other label to empty;
                    // back_page_filter maps "Y" and "N" back to the second and third buttons.
                    radio = finalRootView.findViewById(checkedId);
                    dividend_param_new = radio.getText().toString();
                    if (dividend_param_new.equals("มี")) {
                        dividend_param_new = "Y";
                    } else if (dividend_param_new.equals("ไม่มี")) {
                        dividend_param_new = "N";
                    } else {
                        dividend_param_new = "";
                    }

                    //Firebase
                    Bundle bundle_divType = new Bundle();
                    bundle_divType.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_H_Quote_Fil_DiTy");
                    bundle_divType.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_H_Quote_Fil_DiTy");
                    bundle_divType.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_H_Quote_Fil_DiTy");
                    bundle_divType.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("F_H_Quote_Fil_DiTy", bundle_divType);

                }
            });
        }
        catch(Exception ex)
        {
            FN.showError("FundQuoteFilterView.onCreateView", ex);
        }
    }


    /**
     * Pushed messages are ignored; the filter data come from getData's request.
     */
    @Override
    public void receiveMessage(BaseProtocol message) {

    }

    @Override
    public void reload() {
        super.reload();
        try
        {
            FN.showDebug("FundQuoteFilterView.reload", "reload");

            if(isStatus_onLeaveFragment) {
                select_fundtype.setVisibility(View.GONE);
                select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                status_icon_all = false;
                scrollview.scrollTo(0, 0);

                // text_all_back is null until the first save, in which case the label keeps
                // whatever it currently shows.
                if (text_all_back != null)
                {
                    // The default label uses kanit_regular and any specific fund type uses arial,
                    // matching the select handlers.
                    if (text_all_back.equals("ทั้งหมด"))
                    {
                        text_all.setText(text_all_back);
                        Typeface myFont1 = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                        text_all.setTypeface(myFont1);
                    }
                    else
                    {
                        text_all.setText(text_all_back);
                        Typeface myFont2 = ResourcesCompat.getFont(activity, R.font.arial);
                        text_all.setTypeface(myFont2);
                    }
                }
                // back_page_filter indexes into list_select and list_select_asset, so this path
                // relies on getData having built them on an earlier reload.
                back_page_filter();
                isStatus_onLeaveFragment = false;
            }else{
                getData();
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch(Exception ex)
        {
            FN.showError("FundQuoteFilterView.reload", ex);
        }

    }

    @Override
    public void resume() {
        super.resume();
        try{
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception ex)
        {
            FN.showError("FundFilterFragment.onResume", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try
        {
            FN.showDebug("FundFilterFragment.onLeaveFragment", "onLeaveFragment");
            isStatus_onLeaveFragment = true;
        }catch (Exception ex)
        {
            FN.showError("FundFilterFragment.onLeaveFragment", ex);
        }
    }

    /**
     * The first call sends request "HTML100" with "new" and shows a progress dialog with the
     * titles set here. On reply it parses the JSON into contacts, builds the lists and only then
     * sets status_loading. Later calls reuse contacts and rebuild the lists at once, which
     * discards any checks made since.
     */
    private void getData() {
        libWebservice quoteWs = new libWebservice(this.activity);

        if (contacts == null) {

            quoteWs.setTitleProcessDialog("Connecting");
            quoteWs.setTitleProcessMessage("Initializing authentication mode...");

            quoteWs.returnValue("HTML100", "new", new libWebservice.OnWebserviceListener() {
                @Override
                public String onReturnValue(String value) {

                    // If fromJson throws, the error is printed, contacts stays null and
                    // status_loading stays false, so the next getData sends the request again.
                    try {
                        Gson gson = new Gson();
                        contacts = gson.fromJson(value, Root_Object.class);
                        create_filter();
                        status_loading = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                }
            });
        } else
            create_filter();
    }

    /**
     * Rebuilds the on-screen checks from the saved string FundQuoteView.type_param,
     * "assets|type|dividend". Split with limit 3 keeps trailing empty fields, so "A,B||" still
     * yields three elements and split[1] and split[2] exist. An empty saved string instead resets
     * every control to the defaults.
     */
    private void back_page_filter() {
        if (!(FundQuoteView.type_param.equals(""))) {
            String[] split = FundQuoteView.type_param.split("\\|", 3);
            if (!(split[0].equals(""))) {
                // Checks each asset whose value name equals one of the comma-separated codes, and
                // skips codes with no match; for "A,B", the assets named A and B become checked.
                // Flags that are already set are left unchanged.
                String[] split_asset_code = split[0].split(",");
                if (!(split[0].equals(""))) {
                    for (int i = 0; i < split_asset_code.length; i++) {
                        for (int j = 0; j < list_select_asset.size(); j++) {
                            if (list_select_asset.get(j).getValue_name().equals(split_asset_code[i])) {
                                list_select_asset.get(j).setStatus(true);
                            }
                        }
                    }
                }
            } else
                list_select_asset.get(0).setStatus(true);
            setAdapter_asset.notifyDataSetChanged();
            // Marks as chosen the fund type whose text equals the saved type and clears its status
            // flag; if nothing matches, no row is chosen.
            if (!(split[1].equals(""))) {
                if (!(split[1].equals(""))) {
                    for (int i = 0; i < list_select.size(); i++) {
                        if (list_select.get(i).getTextData().equals(split[1])) {
                            list_select.get(i).setStatus_select(true);
                            list_select.get(i).setStatus(false);
                            if (list_select.get(i).getTextData().equals("Select All")) {
                                text_all.setText("ทั้งหมด");

                                Typeface myFont = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                text_all.setTypeface(myFont);
                            } else {
                                text_all.setText(list_select.get(i).getTextData());

                                Typeface myFont = ResourcesCompat.getFont(activity, R.font.arial);
                                text_all.setTypeface(myFont);
                            }

                        }
                    }
                }
            } else {
                // With no saved type, the first entry is chosen, as after a reset.
                list_select.get(0).setStatus_select(true);
            }
            setAdapter.notifyDataSetChanged();
            // An empty dividend field checks the first button. "Y" checks the second
            // button, "N" checks the third, and any other value checks the first.
            if (!(split[2].equals(""))) {
                if (split[2].equals("Y")) {
                    radiobtn1.setChecked(false);
                    radiobtn2.setChecked(true);
                    radiobtn3.setChecked(false);
                } else if (split[2].equals("N")) {
                    radiobtn1.setChecked(false);
                    radiobtn2.setChecked(false);
                    radiobtn3.setChecked(true);
                } else {
                    radiobtn1.setChecked(true);
                    radiobtn2.setChecked(false);
                    radiobtn3.setChecked(false);
                }
            } else {
                radiobtn1.setChecked(true);
                radiobtn2.setChecked(false);
                radiobtn3.setChecked(false);
            }
        } else {
            // Empty saved filter: applies the same defaults as the reset buttons, without an
            // analytics event.
            type_param_new = "";
            text_all.setText("ทั้งหมด");

            Typeface myFont = ResourcesCompat.getFont(activity, R.font.kanit_regular);
            text_all.setTypeface(myFont);

            for (int i = 0; i < list_select.size(); i++) {
                list_select.get(i).setStatus(false);
                list_select.get(i).setStatus_select(false);
            }
            for (int j = 0; j < list_select_asset.size(); j++)
                list_select_asset.get(j).setStatus(false);

            list_select.get(0).setStatus_select(true);
            list_select_asset.get(0).setStatus(true);
            radiobtn1.setChecked(true);
            radiobtn2.setChecked(false);
            radiobtn3.setChecked(false);
            select_fundtype.setVisibility(View.GONE);
            select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
            status_icon_all = false;
            scrollview.scrollTo(0, 0);
            setAdapter.notifyDataSetChanged();
            setAdapter_asset.notifyDataSetChanged();
        }

    }

    /**
     * Builds both lists from contacts and wires their adapters and click handlers. Each call
     * creates new lists and adapters, so earlier checks are lost. Only the first fund type
     * receives true for the firstItem argument, and only the first asset starts checked. An
     * exception is printed and stops the build at the point where it occurred.
     */
    private void create_filter() {
        try {
            /*LAYOUT MANAGER*/
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            // Assets are laid out three per row.
            GridLayoutManager layoutManager_asset = new GridLayoutManager(activity, 3);

            /*ADD DATA1*/
            list_select = new ArrayList<>();
            list_select_asset = new ArrayList<>();

            boolean firstItem = true;
            for (int i = 0; i < contacts.fund_type.size(); i++) {
                String code = contacts.fund_type.get(i).code;

                List<roww> status = contacts.fund_type.get(i).Row;
                SelectData_para = new SelectData_FundType(code, null, status, activity, false, firstItem, false);
                list_select.add(SelectData_para);

                firstItem = false;
            }
            //Set Adapter Data1
            setAdapter = new Select_FundType_Adapter(list_select, "fundtype");
            select_fundtype.setLayoutManager(layoutManager);
            select_fundtype.setAdapter(setAdapter);
            setAdapter.setItem(list_select, "fundtype");

            // Tapping a fund type toggles it as the single choice. A chosen row is unchosen, the
            // first entry becomes chosen and type_param_new is emptied. An unchosen row becomes
            // chosen and its text becomes type_param_new, except "Select All", which stores empty.
            // Every other row loses both flags, so at most one row stays chosen.
            setAdapter.onClickListener_select(new Select_FundType_Adapter.onClickListener() {
                @Override
                public void position(int position, View v) {
                    for (int i = 0; i < list_select.size(); i++) {
                                if (i == position) {
                                    if (list_select.get(i).getStatus_select() == true) {
                                        list_select.get(i).setStatus_select(false);
                                        list_select.get(i).setStatus(false);
                                        // Tapping the chosen first entry itself also lands here:
                                        // it is cleared and then set again on this line, so it
                                        // stays chosen.
                                        list_select.get(0).setStatus_select(true);
                                        text_all.setText("ทั้งหมด");

                                        Typeface myFont = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                        text_all.setTypeface(myFont);

                                        type_param_new = "";
                                    } else {
                                        list_select.get(i).setStatus_select(true);
                                        list_select.get(0).setStatus(false);
                                        type_param_new = list_select.get(i).getTextData();
                                        if (list_select.get(i).getTextData().equals("Select All")) {
                                            text_all.setText("ทั้งหมด");

                                            Typeface myFont = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                            text_all.setTypeface(myFont);

                                            type_param_new = "";
                                        } else {
                                            text_all.setText(list_select.get(i).getTextData());

                                            Typeface myFont = ResourcesCompat.getFont(activity, R.font.arial);
                                            text_all.setTypeface(myFont);
                                        }
                                    }
                                } else {
                                    list_select.get(i).setStatus_select(false);
                                    list_select.get(i).setStatus(false);
                                }


                            }
                            setAdapter.notifyDataSetChanged();

                            //Firebase
                            Bundle bundle_fund = new Bundle();
                            bundle_fund.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_H_Quote_Fil_FuTy");
                            bundle_fund.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_H_Quote_Fil_FuTy");
                            bundle_fund.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_H_Quote_Fil_FuTy");
                            bundle_fund.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                            appModule.mFirebaseAnalytics.logEvent("F_H_Quote_Fil_FuTy", bundle_fund);

                        }
                    });

                    // Tapping a row's icon sets that row's status flag when neither of its flags
                    // is set, and clears status on every other row, so at most one row holds it.
                    // If the tapped row is the current choice and already has either flag, it is
                    // unchosen and the first entry becomes chosen.
                    setAdapter.onClickListener_icon(new Select_FundType_Adapter.onClickListener() {
                        @Override
                        public void position(int position, View v) {
                            for (int i = 0; i < list_select.size(); i++) {
                                if (type_param_new.equals(list_select.get(i).getTextData())) {
                                    if (i == position) {
                                        if (list_select.get(i).getStatus() == false && list_select.get(i).getStatus_select() == false)
                                            list_select.get(i).setStatus(true);
                                        else {
                                            list_select.get(i).setStatus(false);
                                            list_select.get(i).setStatus_select(false);
                                            list_select.get(0).setStatus_select(true);
                                            text_all.setText("ทั้งหมด");

                                            Typeface myFont = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                            text_all.setTypeface(myFont);

                                            type_param_new = "";
                                        }
                                    } else {
                                        list_select.get(i).setStatus(false);
                                    }
                                } else {
                                    if (i == position) {
                                        if (list_select.get(i).getStatus() == false && list_select.get(i).getStatus_select() == false) {
                                            list_select.get(i).setStatus(true);
                                            // The scroll runs 250 ms later, after this handler has
                                            // returned and notifyDataSetChanged has been issued.
                                            // Its target is the row index times v's height plus
                                            // 200 px; for example, row 3 with a 120 px view
                                            // scrolls to 560.
                                            if (v != null && scrollview != null) {
                                                final int adapterPosition = position;
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        scrollview.smoothScrollTo(0, ((adapterPosition) * v.getHeight()) + 200);
                                                    }
                                                }, 250);
                                            }
                                        } else {
                                            list_select.get(i).setStatus(false);
                                        }
                                    } else {
                                        list_select.get(i).setStatus(false);
                                    }
                                }
                            }
                            setAdapter.notifyDataSetChanged();
                        }
                    });

                    //--------------------------------------------------------------------------------------------//

                    /*ADD DATA2*/
                    for (int i = 0; i < contacts.asset.size(); i++) {
                        String code = contacts.asset.get(i).code;
                        String name = contacts.asset.get(i).name;
                        SelectData_para_asset = new SelectData_Asset(name, code, null, activity, false);
                        list_select_asset.add(SelectData_para_asset);
                    }
                    //Set Adapter Data2
                    setAdapter_asset = new Select_Asset_Adapter(list_select_asset);
                    select_asset.setLayoutManager(layoutManager_asset);
                    select_asset.setAdapter(setAdapter_asset);

                    setAdapter_asset.notifyDataSetChanged();
                    list_select_asset.get(0).setStatus(true);
                    // Tapping any asset after the first unchecks the first and toggles the tapped
                    // one, while tapping the first unchecks all the others. For example, with only
                    // the third asset checked, tapping it unchecks it, nothing is left checked,
                    // and the first asset is checked again.
                    setAdapter_asset.onClickListener(new Select_Asset_Adapter.onClickListener() {
                        @Override
                        public void position(int pos) {

                            if (pos > 0) {
                                list_select_asset.get(0).setStatus(false);
                                if (list_select_asset.get(pos).getStatus() == false)
                                    list_select_asset.get(pos).setStatus(true);
                                else
                                    list_select_asset.get(pos).setStatus(false);
                            } else {
                                for (int j = 0; j < list_select_asset.size(); j++) {
                                    list_select_asset.get(j).setStatus(false);
                                }
                                list_select_asset.get(0).setStatus(true);
                            }

                            // Fall back to the first item when nothing is selected
                            boolean b = false;
                            for (int j = 0; j < list_select_asset.size(); j++) {
                                if (list_select_asset.get(j).getStatus() == true) {
                                    b = true;
                                    break;
                                }
                            }

                            if (b == false) {
                                list_select_asset.get(0).setStatus(true);
                            }
                            setAdapter_asset.notifyDataSetChanged();

                            //Firebase
                            Bundle bundle_amtype = new Bundle();
                            bundle_amtype.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_H_Quote_Fil_AmTy");
                            bundle_amtype.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_H_Quote_Fil_AmTy");
                            bundle_amtype.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_H_Quote_Fil_AmTy");
                            bundle_amtype.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                            appModule.mFirebaseAnalytics.logEvent("F_H_Quote_Fil_AmTy", bundle_amtype);

                        }
                    });

                    /*onClickListener*/
                    select_all_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Shows or hides the fund-type list and flips the arrow icon;
                            // status_icon_all records which state is current.
                            if (status_icon_all) {
                                select_fundtype.setVisibility(GONE);
                                select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                                status_icon_all = false;
                            } else {
                                select_fundtype.setVisibility(VISIBLE);
                                select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up);
                                status_icon_all = true;
                            }

                        }
                    });

                    // Makes the three buttons clickable once the lists exist. Their handlers still
                    // check status_loading, which getData sets only after this method returns.
                    reset_btn.setClickable(true);
                    imga_reset.setClickable(true);
                    save_btn.setClickable(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
