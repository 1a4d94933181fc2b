/*
 * Builds the fund screener's filter page and turns the user's picks into the pipe-separated string
 * stored in FundScreenerView.type_param_screener. The groups are fund type, asset, save-tax type,
 * management strategy and risk level, plus a dividend radio group. On a first reload the save-tax,
 * strategy and risk lists are built locally; getData then fetches the fund-type and asset options,
 * and create_filter builds their lists. After leave has run, later reloads rebuild the on-screen
 * state from the saved string through back_page_filter instead. The status_loading flag gates
 * save, reset and back until the fetched options are in place.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.renbelio.MainActivity;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerView;
import com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter.FundQuoteFilterView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ResourceType", "NonConstantResourceId", "UseCompatLoadingForDrawables"})
public class FundScreenerFiterView extends IRealtimeView {

    // Host activity, used for layout managers, fonts, the web-service helper and the portrait
    // orientation lock.
    private Activity activity;
    // Dividend part of the filter string: "Y", "N" or empty. The radio group listener sets it and
    // reset clears it, and save writes it as the third pipe-separated field.
    private String dividend_param_new_screener = "";
    // Fund-type value as of the last save. The back button copies it into type_param_new_screener,
    // so fund-type picks made since that save are discarded.
    String type_param_screener_old = "";
    // Gate for save, reset and back. Each list builder sets it false at its start and true at its
    // end, and getData sets it true only after the fetched response has been turned into lists.
    boolean status_loading = false;
    // Set by leave and never cleared in this class. Once it is true, reload restores the state
    // from the saved filter string instead of rebuilding the lists and fetching again.
    boolean isStatus_onLeaveFragment = false;
    // Pending fund-type choice. It holds the chosen fund type's text, or empty for the catch-all
    // entry, and save writes it as the first field. It is static, so its value persists across
    // instances of this view.
    public static String type_param_new_screener = "";
    // Reset and restore scroll it back to the top, and the fund-type icon listener scrolls it
    // toward a tapped row.
    NestedScrollView scrollview;

    LinearLayout btn_back_page;
    RecyclerView select_fundtype;
    RecyclerView select_asset;
    LinearLayout select_all;
    ImageView select_all_icon;
    RecyclerView select_savetax;
    RecyclerView select_strategy;
    ImageView image_strategy;
    RecyclerView select_risk;
    LinearLayout save_btn;
    LinearLayout reset_btn;
    ImageView imga_reset;
    Select_FundType_Screener_Adapter setAdapter;
    Select_Asset_Screener_Adapter setAdapter_asset;
    Select_Savetax_Screener_Adapter setAdapter_savetax;
    Select_Strategy_Screener_Adapter setAdapter_strategy;
    Select_Risk_Screener_Adapter setAdapter_risk;
    // Parsed getData response that supplies the fund_type and asset lists. It is parsed once, and
    // later getData callbacks reuse it.
    Root_Object_screen contacts;
    public static FundQuoteFilterView fund_type;
    // True while the fund-type list is visible. The select_all_icon listener toggles it, and reset
    // and restore force it false along with hiding the list.
    boolean status_icon_all;
    // Label summarising the chosen fund type. It uses the kanit_regular font for the catch-all
    // label and arial for a fund-type text.
    public static TextView text_all;
    RadioGroup radioGroup;
    RadioButton radiobtn1, radiobtn2, radiobtn3;
    TextView text_seekbar;
    LinearLayout select_risk_all;
    // True when every risk level counts as chosen. Save then sends an empty risk field instead of
    // listing all nine values.
    public static boolean risk_select_all = true;
    ImageView img_risk_select_all;
    // Backing lists for the five adapters. Each adapter is notified after its list's flags change.
    List<SelectData_FundType_Screener> list_select;
    List<SelectData_Asset_Screener> list_select_asset;
    List<SelectData_Savetax_Screener> list_select_savetax;
    List<SelectData_Strategy_Screener> list_select_strategy;
    List<SelectData_Risk_Screener> list_select_risk;
    SelectData_FundType_Screener SelectData_para;
    SelectData_Asset_Screener SelectData_para_asset;
    SelectData_Savetax_Screener SelectData_para_savetax;
    SelectData_Strategy_Screener SelectData_para_strategy;
    SelectData_Risk_Screener SelectData_para_risk;
    // Label text captured at the last save. Reload puts it back after leave, choosing the font by
    // whether it equals the catch-all label; it stays null until the first save.
    String text_all_back;

    // Inflates the filter layout, looks up every view and wires the listeners that do not depend
    // on fetched data. The list-backed handlers assume reload has already built the lists. Save,
    // reset and back ignore taps while status_loading is false.
    public FundScreenerFiterView(Activity act) {
        super(act);
        try {
            FN.showDebug("FundScreenerFiterView.onCreateView", "onCreateView");

            rootView = inflate(act, R.layout.fragment_fund_screener_filter, this);

            this.activity = act;
            scrollview = rootView.findViewById(R.id.nestedScrollViewScreener);

            //// button bar
            btn_back_page = rootView.findViewById(R.id.btn_back_page);
            select_fundtype = rootView.findViewById(R.id.select_fundtype);
            select_asset = rootView.findViewById(R.id.select_asset);
            select_all = rootView.findViewById(R.id.select_all);
            select_all_icon = rootView.findViewById(R.id.select_all_icon);
            select_savetax = rootView.findViewById(R.id.select_savetax);
            select_strategy = rootView.findViewById(R.id.select_strategy);
            image_strategy = rootView.findViewById(R.id.image_strategy);
            select_risk = rootView.findViewById(R.id.select_risk);
            save_btn = rootView.findViewById(R.id.save_btn);
            reset_btn = rootView.findViewById(R.id.reset_btn);
            imga_reset = rootView.findViewById(R.id.imga_reset);
            text_all = rootView.findViewById(R.id.text_all);
            radiobtn1 = rootView.findViewById(R.id.radiobutton1);
            radiobtn2 = rootView.findViewById(R.id.radiobutton2);
            radiobtn3 = rootView.findViewById(R.id.radiobutton3);
            radioGroup = rootView.findViewById(R.id.radiogroup);
            text_seekbar = rootView.findViewById(R.id.text_seekbar);
            select_risk_all = rootView.findViewById(R.id.select_risk_all);
            img_risk_select_all = rootView.findViewById(R.id.img_risk_select_all);


            // Switches every risk entry on or off together and keeps risk_select_all and its
            // indicator image in step. For example, with the flag false, one tap selects all nine
            // entries and sets the flag true; a second tap clears all nine.
            select_risk_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (risk_select_all == false) {
                        for (int i = 0; i < list_select_risk.size(); i++) {
                            list_select_risk.get(i).setStatus_select(true);
                            setAdapter_risk.notifyDataSetChanged();
                        }
                        img_risk_select_all.setImageResource(R.drawable.radio_fundfilter_rankingtrue);
                        risk_select_all = true;
                    } else {
                        for (int i = 0; i < list_select_risk.size(); i++) {
                            list_select_risk.get(i).setStatus_select(false);
                            setAdapter_risk.notifyDataSetChanged();
                        }
                        img_risk_select_all.setImageResource(R.drawable.radio_fundfilter_rankingfalse);
                        risk_select_all = false;
                    }
                }
            });

            // Builds the filter string from the current selections and returns to the screener
            // page. The seven fields are fund type, save-tax, dividend, risk, asset, an empty
            // sixth field and strategy, in that order; back_page_filter reads them by the same
            // positions.
            save_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (status_loading) {
                            // Joins the values of the selected assets with commas and then drops
                            // the trailing comma. If the result is exactly "Select All", the field
                            // becomes empty, so choosing the catch-all asset sends no asset
                            // filter.
                            StringBuilder asset = new StringBuilder();
                            for (int i = 0; i < list_select_asset.size(); i++) {
                                if (list_select_asset.get(i).getStatus() == true) {
                                    asset.append(list_select_asset.get(i).getValue_name()).append(",");
                                }
                            }
                            // The comma check stops deleteCharAt from running on an empty builder
                            // when nothing is selected.
                            if (asset.toString().contains(",")) {
                                asset.deleteCharAt(asset.length() - 1);
                                if (asset.toString().equals("Select All")) {
                                    asset = new StringBuilder("");
                                }
                            }
                            // Save-tax entry 0 has an empty value. Choosing only that entry yields
                            // "," and then "" after trimming, while choosing SSF and RMF yields
                            // "SSF,RMF".
                            StringBuilder savetax = new StringBuilder();
                            for (int i = 0; i < list_select_savetax.size(); i++) {
                                if (list_select_savetax.get(i).getStatus_select() == true) {
                                    savetax.append(list_select_savetax.get(i).getValue_name()).append(",");
                                }
                            }
                            if (savetax.toString().contains(",")) {
                                savetax.deleteCharAt(savetax.length() - 1);
                                if (savetax.toString() == null) {
                                    savetax = new StringBuilder("");
                                }
                            }

                            // Joins the strategy values the same way as save-tax. Strategy entry 0
                            // also has an empty value, so the catch-all adds nothing, while AM
                            // with BH gives "AM,BH".
                            StringBuilder strategy = new StringBuilder();
                            for (int i = 0; i < list_select_strategy.size(); i++) {
                                if (list_select_strategy.get(i).getStatus_select() == true) {
                                    strategy.append(list_select_strategy.get(i).getValue_name()).append(",");
                                }
                            }
                            if (strategy.toString().contains(",")) {
                                strategy.deleteCharAt(strategy.length() - 1);
                                if (strategy.toString() == null) {
                                    strategy = new StringBuilder("");
                                }
                            }

                            // Checks whether at least one risk level is selected. With none
                            // selected, the risk field is sent empty, exactly as it is for
                            // select-all.
                            boolean status_ckeck = false;
                            for (int i = 0; i < list_select_risk.size(); i++) {
                                if (list_select_risk.get(i).getStatus_select() == true) {
                                    status_ckeck = true;
                                    break;
                                }
                            }
                            // The risk field is empty when select-all is on, and otherwise lists
                            // the selected values joined by commas. For example, levels 3 and 8+
                            // give "3,81" because 8+ carries the value 81.
                            StringBuilder risk = new StringBuilder();
                            if (risk_select_all == true) {
                                risk = new StringBuilder("");
                            } else {
                                if (status_ckeck == true) {
                                    for (int i = 0; i < list_select_risk.size(); i++) {
                                        if (list_select_risk.get(i).getStatus_select() == true) {
                                            risk.append(list_select_risk.get(i).getValue_name()).append(",");
                                        }
                                    }
                                    if (risk.toString().contains(",")) {
                                        risk.deleteCharAt(risk.length() - 1);
                                    }
                                } else {
                                    risk = new StringBuilder("");
                                }
                            }
                            if (risk.toString() == null) {
                                risk = new StringBuilder();
                            }

                            // The catch-all fund-type text maps to an empty first field.
                            if (FundScreenerFiterView.type_param_new_screener.equals("Select All")) {
                                FundScreenerFiterView.type_param_new_screener = "";
                            }

                            // Example: no fund type, SSF, dividend Y, all risks, no asset and
                            // strategy AM give "|SSF|Y||||AM". Splitting that string back gives
                            // seven fields, with index 5 empty.
                            FundScreenerView.type_param_screener =
                                    FundScreenerFiterView.type_param_new_screener + "|" + savetax + "|"
                                            + dividend_param_new_screener + "|" + risk + "|"
                                            + asset + "||" + strategy;

                            // Both values are recorded so that back and the next reload can
                            // restore this saved state.
                            type_param_screener_old = FundScreenerFiterView.type_param_new_screener;
                            text_all_back = text_all.getText().toString();

                            // Logs the save as a Firebase Analytics event whose name is also used
                            // as screen name, screen class and item id.
                            Bundle params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Scr_Fil_Save");
                            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Scr_Fil_Save");
                            params.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_M_Scr_Fil_Save");
                            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                            appModule.mFirebaseAnalytics.logEvent("F_M_Scr_Fil_Save", params);

                            // Opens the screener page with false as the second argument, whereas
                            // the back button passes true.
                            MainFundFragment.Instance.openFundPage("fund_screener", false);
                        }
                    } catch (Exception ex) {
                        FN.showError("FundFilterFragment.save_btn", ex);
                    }
                }
            });

            // Returns the pending selection to its defaults: the catch-all entry chosen for fund
            // type, asset, save-tax and strategy, all risk levels selected, and the first radio
            // button checked. It also collapses and scrolls the list.
            // FundScreenerView.type_param_screener is left as saved until save is tapped.
            reset_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status_loading) {
                        type_param_new_screener = ""; //// reset
                        dividend_param_new_screener = ""; //// reset
                        text_all.setText("ทั้งหมด");
                        Typeface typeface2 = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                        text_all.setTypeface(typeface2);

                        // Every flag is cleared first and only entry 0 of each group is set
                        // afterwards. That leaves exactly one catch-all entry chosen per group,
                        // while risk gets all nine levels on.
                        for (int i = 0; i < list_select.size(); i++) {
                            list_select.get(i).setStatus(false);
                            list_select.get(i).setStatus_select(false);
                        }
                        for (int i = 0; i < list_select_asset.size(); i++) {
                            list_select_asset.get(i).setStatus(false);
                        }
                        for (int i = 0; i < list_select_savetax.size(); i++) {
                            list_select_savetax.get(i).setStatus_select(false);
                        }
                        for (int i = 0; i < list_select_strategy.size(); i++) {
                            list_select_strategy.get(i).setStatus_select(false);
                        }
                        for (int i = 0; i < list_select_risk.size(); i++) {
                            list_select_risk.get(i).setStatus_select(true);
                        }
                        list_select_savetax.get(0).setStatus_select(true);
                        list_select_strategy.get(0).setStatus_select(true);
                        list_select.get(0).setStatus_select(true);
                        list_select_asset.get(0).setStatus(true);
                        img_risk_select_all.setImageResource(R.drawable.radio_fundfilter_rankingtrue);
                        risk_select_all = true;
                        // Collapses the fund-type list and puts the arrow back to its down state,
                        // keeping status_icon_all consistent with what is shown.
                        select_fundtype.setVisibility(View.GONE);
                        select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                        status_icon_all = false;
                        scrollview.scrollTo(0, 0);
                        // If this changes which button is checked, the radio group listener runs
                        // and recomputes the dividend field from the first button's label.
                        radiobtn1.setChecked(true);
                        radiobtn2.setChecked(false);
                        radiobtn3.setChecked(false);
                        // All five adapters are notified because every list's flags were
                        // rewritten.
                        setAdapter.notifyDataSetChanged();
                        setAdapter_savetax.notifyDataSetChanged();
                        setAdapter_strategy.notifyDataSetChanged();
                        setAdapter_risk.notifyDataSetChanged();
                        setAdapter_asset.notifyDataSetChanged();

                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Scr_Fil_Re2");
                        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Scr_Fil_Re2");
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_M_Scr_Fil_Re2");
                        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("F_M_Scr_Fil_Re2", params);
                    }
                }
            });

            // Performs the same reset as reset_btn and differs only in the analytics event it
            // logs.
            imga_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status_loading) {
                        type_param_new_screener = ""; //// reset
                        dividend_param_new_screener = ""; //// reset
                        text_all.setText("ทั้งหมด");
                        Typeface typeface2 = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                        text_all.setTypeface(typeface2);

                        for (int i = 0; i < list_select.size(); i++) {
                            list_select.get(i).setStatus(false);
                            list_select.get(i).setStatus_select(false);
                        }
                        for (int i = 0; i < list_select_asset.size(); i++) {
                            list_select_asset.get(i).setStatus(false);
                        }
                        for (int i = 0; i < list_select_savetax.size(); i++) {
                            list_select_savetax.get(i).setStatus_select(false);
                        }
                        for (int i = 0; i < list_select_strategy.size(); i++) {
                            list_select_strategy.get(i).setStatus_select(false);
                        }
                        for (int i = 0; i < list_select_risk.size(); i++) {
                            list_select_risk.get(i).setStatus_select(true);
                        }
                        list_select_savetax.get(0).setStatus_select(true);
                        list_select_strategy.get(0).setStatus_select(true);
                        list_select.get(0).setStatus_select(true);
                        list_select_asset.get(0).setStatus(true);
                        img_risk_select_all.setImageResource(R.drawable.radio_fundfilter_rankingtrue);
                        risk_select_all = true;
                        select_fundtype.setVisibility(View.GONE);
                        select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                        status_icon_all = false;
                        scrollview.scrollTo(0, 0);
                        radiobtn1.setChecked(true);
                        radiobtn2.setChecked(false);
                        radiobtn3.setChecked(false);
                        setAdapter.notifyDataSetChanged();
                        setAdapter_savetax.notifyDataSetChanged();
                        setAdapter_strategy.notifyDataSetChanged();
                        setAdapter_risk.notifyDataSetChanged();
                        setAdapter_asset.notifyDataSetChanged();

                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_ScrFil_Re1");
                        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_ScrFil_Re1");
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_M_ScrFil_Re1");
                        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("F_M_ScrFil_Re1", params);
                    }
                }
            });

            // Leaves without saving. It restores the fund-type choice from the last save, clears
            // every selection flag and switches back to the screener page.
            btn_back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status_loading) {
                        type_param_new_screener = type_param_screener_old;

                        // Clearing is needed because back_page_filter, run by the next reload,
                        // only sets flags that match the saved string when that string is
                        // non-empty. Unsaved picks left switched on would otherwise still show
                        // after returning.
                        for (int i = 0; i < list_select.size(); i++) {
                            list_select.get(i).setStatus(false);
                            list_select.get(i).setStatus_select(false);
                        }
                        for (int i = 0; i < list_select_asset.size(); i++) {
                            list_select_asset.get(i).setStatus(false);
                        }
                        for (int i = 0; i < list_select_savetax.size(); i++) {
                            list_select_savetax.get(i).setStatus_select(false);
                        }
                        for (int i = 0; i < list_select_strategy.size(); i++) {
                            list_select_strategy.get(i).setStatus_select(false);
                        }
                        for (int i = 0; i < list_select_risk.size(); i++) {
                            list_select_risk.get(i).setStatus_select(false);
                        }
                        FundScreenerView.back_page_screener = false;
                        // Passes true here, unlike save, and then calls showBottomBar(false).
                        MainFundFragment.Instance.openFundPage("fund_screener", true);
                        MainFundFragment.showBottomBar(false);
                    }
                }
            });

            // Opens the strategy help dialog built by ViewDialogMessengerStrategy.
            image_strategy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FundScreenerFiterView.ViewDialogMessengerStrategy betAlertDialog =
                            new FundScreenerFiterView.ViewDialogMessengerStrategy();
                    betAlertDialog.showDialog(FundScreenerFiterView.this);
                }
            });

            // Takes the checked button's label and maps the two Thai labels to "Y" and "N". Any
            // other label gives an empty dividend field, which means no dividend filter on save.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is the id of a button inside rootView, so the button is looked up
                    // there.
                    RadioButton choice = rootView.findViewById(checkedId);
                    String chioce_yn = choice.getText().toString();
                    dividend_param_new_screener = chioce_yn;
                    if (dividend_param_new_screener.equals("มี")) {
                        dividend_param_new_screener = "Y";
                    } else if (dividend_param_new_screener.equals("ไม่มี")) {
                        dividend_param_new_screener = "N";
                    } else {
                        dividend_param_new_screener = "";
                    }

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Scr_Fil_DiTy");
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Scr_Fil_DiTy");
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_M_Scr_Fil_DiTy");
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("F_M_Scr_Fil_DiTy", params);
                }
            });
        } catch (Exception ex) {
            FN.showError("FundScreenerFiterView.onCreateView", ex);
        }
    }

    // Locks portrait orientation and then either restores from the saved filter (after leave) or
    // builds every list and fetches the remote options. getData runs last, so status_loading stays
    // false until its callback has built the fund-type and asset lists.
    @Override
    public void reload() {
        super.reload();

        try {
            FN.showDebug("FundScreenerFiterView.reload", "reload");

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // After leave, all lists already exist. The fund-type list is collapsed and scrolled
            // to the top, the label from the last save is put back, and back_page_filter reapplies
            // the saved selections.
            if (isStatus_onLeaveFragment == true) {
                select_fundtype.setVisibility(View.GONE);
                select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                status_icon_all = false;
                scrollview.scrollTo(0, 0);
                // text_all_back is null until the first save; in that case the label is left as it
                // is.
                if (text_all_back != null) {
                    if (text_all_back.equals("ทั้งหมด")) {
                        text_all.setText(text_all_back);
                        Typeface typeface2 = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                        text_all.setTypeface(typeface2);
                    } else {
                        text_all.setText(text_all_back);
                        Typeface typeface3 = ResourcesCompat.getFont(activity, R.font.arial);
                        text_all.setTypeface(typeface3);
                    }
                }
                back_page_filter();

            } else {
                // Save-tax, strategy and risk are fixed lists built here, while fund type and
                // asset come from the web service in getData.
                getSavetax_type();
                getStrategy();
                getRisk_lavel();
                getData();
            }
        } catch (Exception ex) {
            FN.showError("FundScreenerFiterView.reload", ex);
        }
    }

    // Locks portrait orientation again each time the view resumes.
    @Override
    public void resume() {
        super.resume();

        try {

            FN.showDebug("FundScreenerFiterView.resume", "resume");

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            FN.showError("FundScreenerFiterView.resume", ex);
        }
    }

    // Records that the view has been left, so the next reload restores the saved state instead of
    // rebuilding.
    @Override
    public void leave() {
        super.leave();
        try {

            FN.showDebug("FundScreenerFiterView.leave", "leave");

            isStatus_onLeaveFragment = true;
        } catch (Exception ex) {
            FN.showError("FundScreenerFiterView.leave", ex);
        }
    }

    //// Fund Type
    private void getData() {
        // Requests the filter options with "HTML100". In the callback, it parses the JSON into
        // Root_Object_screen on first use and then builds the fund-type and asset lists. If
        // parsing throws, the error is printed and status_loading stays false, so save, reset and
        // back remain inert.
        status_loading = false;
        libWebservice libservice = new libWebservice(activity, false);
        libservice.setTitleProcessDialog("Connecting");
        libservice.setTitleProcessMessage("Initializing authentication mode...");
        libservice.returnValue("HTML100", "new", new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String vResult) {
                try {
                    // Once contacts is set, later callbacks skip parsing and rebuild from the
                    // first result, ignoring vResult.
                    if (contacts == null) {
                        Gson gson = new Gson();
                        contacts = gson.fromJson(vResult, Root_Object_screen.class);
                        create_filter();
                    } else {
                        create_filter();
                    }
                    status_loading = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    //// SaveTax Type
    private void getSavetax_type() {
        // Builds the five save-tax entries, three per row, with entry 0 as the catch-all and the
        // only one selected at first. Its listener enforces two rules: the catch-all and specific
        // types exclude each other, and at least one entry stays selected.
        status_loading = false;
        libWebservice libservice = new libWebservice(activity);
        // Display names and values are paired by index. The catch-all's value is empty, so it
        // contributes nothing to the saved field.
        String[] name_savetax = new String[]{"ทั้งหมด", "SSF", "SSFX", "RMF", "LTF"};
        String[] value_savetax = new String[]{"", "SSF", "SSFX", "RMF", "LTF"};
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);

        list_select_savetax = new ArrayList<>();
        // The bound 5 matches the length of both arrays.
        for (int i = 0; i < 5; i++) {
            String name = name_savetax[i];
            String value = value_savetax[i];
            SelectData_para_savetax = new SelectData_Savetax_Screener(name, value, false);
            list_select_savetax.add(SelectData_para_savetax);
        }
        setAdapter_savetax = new Select_Savetax_Screener_Adapter(list_select_savetax, "savetax");
        select_savetax.setLayoutManager(layoutManager);
        select_savetax.setAdapter(setAdapter_savetax);
        setAdapter_savetax.notifyDataSetChanged();
        status_loading = true;
        list_select_savetax.get(0).setStatus_select(true);
        setAdapter_savetax.onClickListener(new Select_Savetax_Screener_Adapter.onClickListener() {
            @Override
            public void position(int position) {
                // Tapping a specific type toggles it and deselects the catch-all, while tapping
                // the catch-all clears every specific type. For example, with only SSF selected,
                // tapping SSF again leaves nothing selected, and the check below reselects entry
                // 0.
                if (position > 0) {
                    list_select_savetax.get(0).setStatus_select(false);

                    if (list_select_savetax.get(position).getStatus_select() == false) {
                        list_select_savetax.get(position).setStatus_select(true);
                    } else {
                        list_select_savetax.get(position).setStatus_select(false);
                    }
                } else {
                    for (int i = 0; i < list_select_savetax.size(); i++) {
                        list_select_savetax.get(i).setStatus_select(false);
                    }
                    list_select_savetax.get(0).setStatus_select(true);
                }

                // Guarantees that at least one save-tax entry remains selected after any tap.
                boolean status = false;
                for (int i = 0; i < list_select_savetax.size(); i++) {
                    if (list_select_savetax.get(i).getStatus_select() == true) {
                        status = true;
                        break;
                    }
                }
                if (status == false) {
                    list_select_savetax.get(0).setStatus_select(true);
                }

                setAdapter_savetax.notifyDataSetChanged();
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Scr_Fil_TxTy");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Scr_Fil_TxTy");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_M_Scr_Fil_TxTy");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                appModule.mFirebaseAnalytics.logEvent("F_M_Scr_Fil_TxTy", params);
            }
        });
    }

    //// Risk Lavel
    private void getRisk_lavel() {
        // Builds nine risk entries in a single row of nine columns. All start selected, which
        // matches risk_select_all starting true.
        status_loading = false;
        libWebservice libservice = new libWebservice(activity);
        String[] name_risk = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "8+"};
        // The 8+ level is sent as "81". back_page_filter matches on these values when restoring.
        String[] value_risk = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "81"};
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 9);

        list_select_risk = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            String name = name_risk[i];
            String value = value_risk[i];
            SelectData_para_risk = new SelectData_Risk_Screener(name, value, true);
            list_select_risk.add(SelectData_para_risk);
        }
        setAdapter_risk = new Select_Risk_Screener_Adapter(activity, list_select_risk, "risk");
        select_risk.setLayoutManager(layoutManager);
        select_risk.setAdapter(setAdapter_risk);
        setAdapter_risk.notifyDataSetChanged();
        status_loading = true;
        setAdapter_risk.onClickListener(new Select_Risk_Screener_Adapter.onClickListener() {
            @Override
            public void position(int position) {
                // When select-all is on, the first pass (i = 0) switches it off and updates the
                // image, so later passes only toggle the tapped entry. For example, with all nine
                // selected, tapping level 4 clears the flag at i = 0 and turns level 4 off at i =
                // 3. Eight levels stay selected, and save lists them.
                for (int i = 0; i < list_select_risk.size(); i++) {
                    if (risk_select_all == true) {
                        if (i == position) {
                            if (list_select_risk.get(i).getStatus_select() == true) {
                            } else {
                                list_select_risk.get(i).setStatus_select(true);
                            }
                            list_select_risk.get(i).setStatus_select(false);
                        }
                        img_risk_select_all.setImageResource(R.drawable.radio_fundfilter_rankingfalse);
                        risk_select_all = false;
                    } else {
                        // With select-all already off, the tapped level toggles and the other
                        // levels are untouched.
                        if (i == position) {
                            if (list_select_risk.get(i).getStatus_select() == true) {
                                list_select_risk.get(i).setStatus_select(false);
                            } else {
                                list_select_risk.get(i).setStatus_select(true);
                            }
                        }
                    }
                }
                for (int i2 = 0; i2 < list_select_risk.size(); i2++) {
                    if (list_select_risk.get(i2).getStatus_select() == true) {
                        break;
                    }
                }
                setAdapter_risk.notifyDataSetChanged();
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Scr_Fil_RxTy");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Scr_Fil_RxTy");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_M_Scr_Fil_RxTy");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                appModule.mFirebaseAnalytics.logEvent("F_M_Scr_Fil_RxTy", params);
            }
        });
    }

    //// Management strategy
    private void getStrategy() {
        // Builds six strategy entries, three per row. It uses the same rules as save-tax: the
        // catch-all and specific strategies exclude each other, and at least one entry stays
        // selected.
        status_loading = false;
        libWebservice libservice = new libWebservice(activity);
        String[] name_strategy = new String[]{"ทั้งหมด", "AM", "PM", "SM", "BH", "OT"};
        // Values pair with names by index. The catch-all's value is empty, so selecting it leaves
        // the saved strategy field empty.
        String[] value_strategy = new String[]{"", "AM", "PM", "SM", "BH", "OT"};
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);

        list_select_strategy = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            String name = name_strategy[i];
            String value = value_strategy[i];
            SelectData_para_strategy = new SelectData_Strategy_Screener(name, value, false);
            list_select_strategy.add(SelectData_para_strategy);
        }
        setAdapter_strategy = new Select_Strategy_Screener_Adapter(list_select_strategy, "strategy");
        select_strategy.setLayoutManager(layoutManager);
        select_strategy.setAdapter(setAdapter_strategy);
        setAdapter_strategy.notifyDataSetChanged();
        status_loading = true;
        list_select_strategy.get(0).setStatus_select(true);
        setAdapter_strategy.onClickListener(new Select_Strategy_Screener_Adapter.onClickListener() {
            @Override
            public void position(int position) {
                // Example: with AM and PM selected, tapping the catch-all clears both and selects
                // only entry 0. Tapping AM next deselects entry 0 and selects AM.
                if (position > 0) {
                    list_select_strategy.get(0).setStatus_select(false);

                    if (list_select_strategy.get(position).getStatus_select() == false) {
                        list_select_strategy.get(position).setStatus_select(true);
                    } else {
                        list_select_strategy.get(position).setStatus_select(false);
                    }
                } else {
                    for (int i = 0; i < list_select_strategy.size(); i++) {
                        list_select_strategy.get(i).setStatus_select(false);
                    }
                    list_select_strategy.get(0).setStatus_select(true);
                }

                // Reselects the catch-all whenever a tap leaves no strategy selected.
                boolean status = false;
                for (int i = 0; i < list_select_strategy.size(); i++) {
                    if (list_select_strategy.get(i).getStatus_select() == true) {
                        status = true;
                        break;
                    }
                }
                if (status == false) {
                    list_select_strategy.get(0).setStatus_select(true);
                }

                setAdapter_strategy.notifyDataSetChanged();
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Scr_Fil_MmTy");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Scr_Fil_MmTy");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_M_Scr_Fil_MmTy");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                appModule.mFirebaseAnalytics.logEvent("F_M_Scr_Fil_MmTy", params);
            }
        });
    }

    // Reapplies the saved filter string to the lists and radio buttons. Each non-empty field sets
    // the flags of entries whose value matches it, and each empty field selects the group's
    // catch-all entry, or all risk levels. When no filter has been saved, it applies the same
    // defaults as the reset buttons.
    private void back_page_filter() {
        if (FundScreenerView.type_param_screener.equals("") == false) {
            // A split limit of 7 keeps empty fields, including trailing ones, so each group sits
            // at a fixed index. The indexes are 0 fund type, 1 save-tax, 2 dividend, 3 risk, 4
            // asset and 6 strategy; field 5 is not read.
            String[] filter_para = FundScreenerView.type_param_screener.split("\\|", 7);
            ///// set up button bar filter
            //// Fund Type
            if (filter_para[0].equals("") == false) {
                if (filter_para[0].equals("") == false) {
                    for (int i = 0; i < list_select.size(); i++) {
                        // Fund type is matched by its text, because save stores the text rather
                        // than a value. The match is chosen with its status flag cleared, and the
                        // label and font follow it.
                        if (list_select.get(i).getTextData().equals(filter_para[0])) {
                            list_select.get(i).setStatus_select(true);
                            list_select.get(i).setStatus(false);
                            if (list_select.get(i).getTextData().equals("Select All")) {
                                text_all.setText("ทั้งหมด");
                                Typeface typeface2 = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                text_all.setTypeface(typeface2);
                            } else {
                                text_all.setText(list_select.get(i).getTextData());
                                Typeface typeface3 = ResourcesCompat.getFont(activity, R.font.arial);
                                text_all.setTypeface(typeface3);
                            }
                        }
                    }
                }
            } else {
                list_select.get(0).setStatus_select(true);
            }
            setAdapter.notifyDataSetChanged();

            //// Savetax
            if (filter_para[1].equals("") == false) {
                // Example: "SSF,RMF" splits into two values and selects those two entries, leaving
                // the catch-all off.
                String[] value_split = filter_para[1].split(",");
                if (filter_para[1].equals("") == false) {
                    for (int i = 0; i < value_split.length; i++) {
                        for (int j = 0; j < list_select_savetax.size(); j++) {
                            if (list_select_savetax.get(j).getValue_name().equals(value_split[i])) {
                                list_select_savetax.get(j).setStatus_select(true);
                            }
                        }
                    }
                }
            } else {
                list_select_savetax.get(0).setStatus_select(true);
            }
            setAdapter_savetax.notifyDataSetChanged();

            //// Dividend type
            if (filter_para[2].equals("") == false) {
                // "Y" checks the second button and "N" the third, and any other non-empty value
                // falls back to the first. An empty field leaves the radio buttons unchanged.
                if (filter_para[2].equals("Y")) {
                    radiobtn1.setChecked(false);
                    radiobtn2.setChecked(true);
                    radiobtn3.setChecked(false);
                } else if (filter_para[2].equals("N")) {
                    radiobtn1.setChecked(false);
                    radiobtn2.setChecked(false);
                    radiobtn3.setChecked(true);
                } else {
                    radiobtn1.setChecked(true);
                    radiobtn2.setChecked(false);
                    radiobtn3.setChecked(false);
                }
            }

            //// Risk
            if (filter_para[3].equals("") == false) {
                // Example: "3,81" selects levels 3 and 8+.
                String[] value_split_risk = filter_para[3].split(",");
                if (filter_para[3].equals("") == false) {
                    for (int i = 0; i < value_split_risk.length; i++) {
                        for (int j = 0; j < list_select_risk.size(); j++) {
                            if (list_select_risk.get(j).getValue_name().equals(value_split_risk[i])) {
                                list_select_risk.get(j).setStatus_select(true);
                            }
                        }
                    }
                }
            } else {
                // An empty risk field means all levels, mirroring how save writes select-all.
                for (int i = 0; i < list_select_risk.size(); i++) {
                    list_select_risk.get(i).setStatus_select(true);
                }
                img_risk_select_all.setImageResource(R.drawable.radio_fundfilter_rankingtrue);
                risk_select_all = true;
            }
            setAdapter_risk.notifyDataSetChanged();

            //// Asset
            if (filter_para[4].equals("") == false) {
                // Asset entries are matched on getValue_name against each comma-separated value,
                // which is the same getter save used to build this field.
                String[] asset_split = filter_para[4].split(",");
                if (filter_para[4].equals("") == false) {
                    for (int i = 0; i < asset_split.length; i++) {
                        for (int j = 0; j < list_select_asset.size(); j++) {
                            if (list_select_asset.get(j).getValue_name().equals(asset_split[i])) {
                                list_select_asset.get(j).setStatus(true);
                            }
                        }
                    }
                }

            } else {
                list_select_asset.get(0).setStatus(true);
            }
            setAdapter_asset.notifyDataSetChanged();

            //// Management strategy
            if (filter_para[6].equals("") == false) {
                // Strategy is read from index 6 because index 5 is the empty field that save
                // writes between asset and strategy.
                String[] strategy_split = filter_para[6].split(",");
                if (filter_para[6].equals("") == false) {
                    for (int i = 0; i < strategy_split.length; i++) {
                        for (int j = 0; j < list_select_strategy.size(); j++) {
                            if (list_select_strategy.get(j).getValue_name().equals(strategy_split[i])) {
                                list_select_strategy.get(j).setStatus_select(true);
                            }
                        }
                    }
                }

            } else {
                list_select_strategy.get(0).setStatus_select(true);
            }
            setAdapter_strategy.notifyDataSetChanged();

        } else {
            // No saved filter: resets everything to the defaults, just as the reset buttons do but
            // without logging an event.
            type_param_new_screener = ""; //// reset
            dividend_param_new_screener = ""; //// reset
            text_all.setText("ทั้งหมด");
            Typeface typeface2 = ResourcesCompat.getFont(activity, R.font.kanit_regular);
            text_all.setTypeface(typeface2);

            for (int i = 0; i < list_select.size(); i++) {
                list_select.get(i).setStatus(false);
                list_select.get(i).setStatus_select(false);
            }
            for (int i = 0; i < list_select_asset.size(); i++) {
                list_select_asset.get(i).setStatus(false);
            }
            for (int i = 0; i < list_select_savetax.size(); i++) {
                list_select_savetax.get(i).setStatus_select(false);
            }
            for (int i = 0; i < list_select_strategy.size(); i++) {
                list_select_strategy.get(i).setStatus_select(false);
            }
            for (int i = 0; i < list_select_risk.size(); i++) {
                list_select_risk.get(i).setStatus_select(true);
            }
            list_select_savetax.get(0).setStatus_select(true);
            list_select_strategy.get(0).setStatus_select(true);
            list_select.get(0).setStatus_select(true);
            list_select_asset.get(0).setStatus(true);
            img_risk_select_all.setImageResource(R.drawable.radio_fundfilter_rankingtrue);
            risk_select_all = true;
            select_fundtype.setVisibility(View.GONE);
            select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
            status_icon_all = false;
            scrollview.scrollTo(0, 0);
            radiobtn1.setChecked(true);
            radiobtn2.setChecked(false);
            radiobtn3.setChecked(false);
            setAdapter.notifyDataSetChanged();
            setAdapter_savetax.notifyDataSetChanged();
            setAdapter_strategy.notifyDataSetChanged();
            setAdapter_risk.notifyDataSetChanged();
            setAdapter_asset.notifyDataSetChanged();
        }
    }

    //// Fund Type
    private void create_filter() {
        // Builds the fund-type list (vertical) and the asset list (three per row) from contacts
        // and wires their listeners. Only the first fund type starts with its select flag on, and
        // the first asset starts selected.
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 3);

            list_select = new ArrayList<>();
            list_select_asset = new ArrayList<>();

            // True only on the first loop pass, so fund type 0 is the entry chosen at the start.
            boolean status_selectType = true;
            for (int i = 0; i < contacts.fund_type.size(); i++) {
                String topic = contacts.fund_type.get(i).code;
                List<rowscreener> Row = contacts.fund_type.get(i).Row;

                SelectData_para = new SelectData_FundType_Screener(topic, null, Row, activity, false, status_selectType, false);
                list_select.add(SelectData_para);
                status_selectType = false;
            }
            setAdapter = new Select_FundType_Screener_Adapter(list_select, "fundtype");
            select_fundtype.setLayoutManager(layoutManager);
            select_fundtype.setAdapter(setAdapter);
            setAdapter.setItem(list_select, "fundtype");
            setAdapter.onClickListener_select(new Select_FundType_Screener_Adapter.onClickListener() {
                @Override
                public void position(int position, View view) {
                    // Single choice: the tapped entry toggles and every other entry is cleared.
                    // Deselecting falls back to entry 0, the catch-all label and an empty
                    // fund-type field. Selecting stores the entry's text, or empty when that text
                    // is "Select All".
                    for (int i = 0; i < list_select.size(); i++) {
                        if (i == position) {
                            if (list_select.get(i).getStatus_select() == true) {
                                list_select.get(i).setStatus_select(false);
                                list_select.get(i).setStatus(false);
                                list_select.get(0).setStatus_select(true);
                                text_all.setText("ทั้งหมด");
                                Typeface typeface2 = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                text_all.setTypeface(typeface2);
                                type_param_new_screener = "";
                            } else {
                                list_select.get(i).setStatus_select(true);
                                list_select.get(0).setStatus(false);
                                type_param_new_screener = list_select.get(i).getTextData();

                                if (list_select.get(i).getTextData().equals("Select All")) {
                                    text_all.setText("ทั้งหมด");
                                    Typeface typeface2 = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                    text_all.setTypeface(typeface2);
                                    type_param_new_screener = "";
                                } else {
                                    text_all.setText(list_select.get(i).getTextData());
                                    Typeface typeface3 = ResourcesCompat.getFont(activity, R.font.arial);
                                    text_all.setTypeface(typeface3);
                                }
                            }
                        } else {
                            list_select.get(i).setStatus_select(false);
                            list_select.get(i).setStatus(false);
                        }
                    }
                    setAdapter.notifyDataSetChanged();
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Scr_Fil_FuTy");
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Scr_Fil_FuTy");
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_M_Scr_Fil_FuTy");
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("F_M_Scr_Fil_FuTy", params);
                }
            });
            setAdapter.onClickListener_icon(new Select_FundType_Screener_Adapter.onClickListener() {
                @Override
                public void position(int position, View view) {
                    // Opens and closes rows through the status flag. On the row matching the
                    // pending fund type, the icon sets status only when both flags are off;
                    // otherwise it clears the choice back to the catch-all. Every row not tapped
                    // has status cleared, so at most one row has status on.
                    for (int i = 0; i < list_select.size(); i++) {
                        if (type_param_new_screener.equals(list_select.get(i).getTextData())) {
                            if (i == position) {
                                if (list_select.get(i).getStatus() == false && list_select.get(i).getStatus_select() == false) {
                                    list_select.get(i).setStatus(true);
                                } else {
                                    list_select.get(i).setStatus(false);
                                    list_select.get(i).setStatus_select(false);
                                    list_select.get(0).setStatus_select(true);
                                    text_all.setText("ทั้งหมด");
                                    Typeface typeface2 = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                    text_all.setTypeface(typeface2);
                                    type_param_new_screener = "";
                                }
                            } else {
                                list_select.get(i).setStatus(false);
                            }
                        } else {
                            if (i == position) {
                                if (list_select.get(i).getStatus() == false && list_select.get(i).getStatus_select() == false) {
                                    list_select.get(i).setStatus(true);
                                    if (view != null) {
                                        if (scrollview != null) {
                                            // The scroll runs 250 ms later and targets position ×
                                            // row height + 200 px. For example, row 2 with a 150
                                            // px row scrolls to 500.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    scrollview.smoothScrollTo(0, position * view.getHeight() + 200);
                                                }
                                            }, 250);
                                        }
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

            //// Asset
            for (int i = 0; i < contacts.asset.size(); i++) {
                String code = contacts.asset.get(i).code;
                String name = contacts.asset.get(i).name;

                SelectData_para_asset = new SelectData_Asset_Screener(name, code, null, activity, false);
                list_select_asset.add(SelectData_para_asset);
            }
            setAdapter_asset = new Select_Asset_Screener_Adapter(list_select_asset);
            select_asset.setLayoutManager(layoutManager2);
            select_asset.setAdapter(setAdapter_asset);
            setAdapter_asset.notifyDataSetChanged();
            list_select_asset.get(0).setStatus(true);
            setAdapter_asset.onClickListener(new Select_Asset_Screener_Adapter.onClickListener() {
                @Override
                public void position(int position) {
                    // Applies the same rules as save-tax to the asset status flag: the catch-all
                    // and specific assets exclude each other, and at least one asset stays
                    // selected.
                    if (position > 0) {
                        list_select_asset.get(0).setStatus(false);

                        if (list_select_asset.get(position).getStatus() == false) {
                            list_select_asset.get(position).setStatus(true);
                        } else {
                            list_select_asset.get(position).setStatus(false);
                        }

                    } else {
                        for (int i = 0; i < list_select_asset.size(); i++) {
                            list_select_asset.get(i).setStatus(false);
                        }
                        list_select_asset.get(0).setStatus(true);
                    }

                    boolean status = false;
                    for (int i = 0; i < list_select_asset.size(); i++) {
                        if (list_select_asset.get(i).getStatus() == true) {
                            status = true;
                            break;
                        }
                    }
                    if (status == false) {
                        list_select_asset.get(0).setStatus(true);
                    }

                    setAdapter_asset.notifyDataSetChanged();
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_M_Scr_Fil_AmTy");
                    params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_M_Scr_Fil_AmTy");
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "id-" + "F_M_Scr_Fil_AmTy");
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("F_M_Scr_Fil_AmTy", params);
                }
            });

            // Toggles the fund-type list's visibility and arrow, tracked by status_icon_all. It is
            // registered here, so the arrow does nothing until create_filter has run.
            select_all_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status_icon_all == true) {
                        select_fundtype.setVisibility(View.GONE);
                        select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                        status_icon_all = false;
                    } else {
                        select_fundtype.setVisibility(View.VISIBLE);
                        select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up);
                        status_icon_all = true;
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Shows the strategy help image in a dialog with a transparent background, which is closed
    // through its close button.
    public class ViewDialogMessengerStrategy {
        public void showDialog(FundScreenerFiterView activity) {
            // Built on MainActivity.context rather than on this view's activity.
            final Dialog dialog = new Dialog(MainActivity.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With cancelable off, the back key does not dismiss the dialog, which leaves the
            // close button as the way out.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_imge_strategy);
            ImageView dialogButton = (ImageView) dialog.findViewById(R.id.dialogbuttonclose);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            // After show, copies the window's current attributes and changes only the width, to
            // match parent, and the height, to wrap content.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    }
}
