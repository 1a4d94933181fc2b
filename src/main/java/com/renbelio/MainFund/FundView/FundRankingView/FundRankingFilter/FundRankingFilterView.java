/*
 * Lets the user choose one fund type and one rating type for the fund ranking list, then passes
 * the choice back to FundRankingView as a single pipe-delimited string. reload requests fund types
 * (HTML100) and rating types (HTML108) from the web service, parses each with Gson and builds one
 * RecyclerView adapter per list. Save, reset and back read or change the lists only once both
 * adapters exist. Choices still being made live in the static type_param_rank_new and
 * dividend_param_rank_new; save commits them into FundRankingView.type_param_rank. After a leave,
 * the next resume rebuilds the row selection from that committed string through back_page_filter.
 */
package com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter;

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
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.FundView.FundRankingView.FundRankingView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FundRankingFilterView extends IRealtimeView {
    private Activity activity;

    /**
     * Fund type committed by the last save. The back button copies it into type_param_rank_new, so
     * fund-type taps made since that save are dropped.
     */
    String type_param_rank_old = "";

    /**
     * Becomes true only when both the fund type and rating type lists have been built. Until then
     * save, reset and back do not touch the lists, which may still be null.
     */
    boolean status_loading = false;
    /**
     * Set by leave and consumed by the next resume, which then re-syncs the screen from the
     * committed filter and clears it. It starts false, so a resume before any leave skips the
     * re-sync.
     */
    boolean isStatus_onLeaveFragment = false;

    /**
     * Fund type the user has chosen but not yet saved; "" means no specific type. It is static, so
     * it outlives this view, and create_filter reads it to set the label when the list is rebuilt.
     */
    public static String type_param_rank_new = "";
    /**
     * Rating value not yet committed. Save fills it from the selected rating row, and
     * create_Rating_type compares it case-insensitively with each row's code_selection to
     * preselect rows.
     */
    public static String dividend_param_rank_new = "";

    LinearLayout btn_back_page, select_all,save_btn,reset_btn;
    RecyclerView select_fundtype,select_ratingtype;
    boolean status_icon_all;
    NestedScrollView scrollview;
    ImageView select_all_icon,imga_reset;
    /**
     * Parsed HTML100 response. It is parsed only while null, so later reloads rebuild the list
     * from this object and ignore the new response body; contactsrating below follows the same
     * rule for HTML108.
     */
    Root_Objectt contacts;
    Ratingtype[] contactsrating;
    /**
     * Fund-type rows. Each carries status_select (the chosen row) and status (toggled by taps on
     * the row's icon). Row 0 is the fallback that is selected whenever a selection is cleared.
     */
    List<SelectData_FundType_Ranking> list_select;
    Select_FundType_Ranking_Adapter setAdapter;
    SelectData_FundType_Ranking SelectData_para;

    SelectData_Ratingtype_Ranking SelectData_para_ratingtype;
    Select_Ratingtype_Ranking_Adapter setAdapter_ratingtype;
    List<SelectData_Ratingtype_Ranking> list_select_ratingtype;
    /**
     * Label for the chosen fund type. Throughout this class it uses kanit_regular for the default
     * all label and arial for a specific type name.
     */
    public static TextView text_all;
    /**
     * Label text captured at save and reapplied by resume after a leave. It stays null until the
     * first save, and in that case resume leaves the label alone.
     */
    String text_all_back;

    public FundRankingFilterView(Activity activ) {
        super(activ);
        try
        {
            FN.showDebug("FundRankingFilterView.onCreateView", "onCreateView");
            rootView = inflate(activ,R.layout.fragment_fund_ranking_filter, this);
            activity = activ;

            scrollview = rootView.findViewById(R.id.nestedScrollViewRanking);
            btn_back_page = rootView.findViewById(R.id.btn_back_page);
            select_fundtype = rootView.findViewById(R.id.select_fundtype);
            select_all = rootView.findViewById(R.id.select_all);
            select_all_icon = rootView.findViewById(R.id.select_all_icon);

            save_btn = rootView.findViewById(R.id.save_btn);
            reset_btn = rootView.findViewById(R.id.reset_btn);
            imga_reset = rootView.findViewById(R.id.imga_reset);
            text_all = rootView.findViewById(R.id.text_all);

            select_ratingtype = rootView.findViewById(R.id.select_ratingtype);

            save_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Bundle bundle = new Bundle();
                        // The lists are read only after both have loaded, but the navigation after
                        // this block runs either way.
                        if(status_loading) {
                            // The last selected row wins. If no row is selected,
                            // dividend_param_rank_new keeps its previous value; the rating click
                            // listener falls back to row 0, so normally one row is selected.
                            for (int i = 0; i < list_select_ratingtype.size(); i++) {
                                if (list_select_ratingtype.get(i).getStatus_select()) {
                                    dividend_param_rank_new = list_select_ratingtype.get(i).getValue_name();
                                }
                            }

                            // The "Select All" row means no fund-type filter, so it is stored as
                            // an empty type.
                            if (type_param_rank_new.equals("Select All")) {
                                type_param_rank_new = "";
                            }

                            // For example, pending type "T1" with rating value "R1" gives
                            // "|T1|R1", and no type gives "||R1". The leading pipe places the type
                            // at index 1 and the rating at index 2 when back_page_filter splits
                            // the string.
                            FundRankingView.type_param_rank = "|" + type_param_rank_new + "|" + dividend_param_rank_new;

                            // Recorded only here, at commit, so back and resume restore what was
                            // last saved rather than unsaved taps.
                            type_param_rank_old = type_param_rank_new;
                            text_all_back = text_all.getText().toString();

                            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_H_Quote_Fil_Save");
                            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_H_Quote_Fil_Save");
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-F_H_Quote_Fil_Save");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                            appModule.mFirebaseAnalytics.logEvent("F_H_Quote_Fil_Save", bundle);
                        }

                        // Returns to the ranking page and shows the bottom bar even when
                        // status_loading is false.
                        MainFundFragment.Instance.openFundPage("fund_ranking", true);
                        MainFundFragment.showBottomBar(true);

                    } catch (Exception e) {
                        FN.showError("FundRankingView.btn_filter.onClick", e);
                    }
                }
            });

            reset_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Puts the pending state back to no filter: default label, every flag cleared,
                    // row 0 selected in both lists, fund list hidden and scrolled to the top. It
                    // does not commit; FundRankingView.type_param_rank stays as it is until save.
                    if(status_loading) {
                        type_param_rank_new = "";
                        dividend_param_rank_new = "";
                        text_all.setText("ทั้งหมด");
                        Typeface font = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                        text_all.setTypeface(font);

                        for (int i = 0; i < list_select.size(); i++) {
                            list_select.get(i).setStatus(false);
                            list_select.get(i).setStatus_select(false);
                        }

                        for (int i = 0; i < list_select_ratingtype.size(); i++) {
                            list_select_ratingtype.get(i).setStatus_select(false);
                        }

                        list_select.get(0).setStatus_select(true);
                        list_select_ratingtype.get(0).setStatus_select(true);
                        select_fundtype.setVisibility(View.GONE);
                        select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                        status_icon_all = false;
                        scrollview.scrollTo(0, 0);
                        setAdapter.notifyDataSetChanged();
                        setAdapter_ratingtype.notifyDataSetChanged();

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_R_Ranking_Fil_Re2");
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_R_Ranking_Fil_Re2");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-F_R_Ranking_Fil_Re2");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("F_R_Ranking_Fil_Re2", bundle);
                    }
                }
            });

            imga_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same reset steps as reset_btn, logged under a different event name; keep the
                    // two handlers matching when either changes.
                    if(status_loading) {
                        type_param_rank_new = "";
                        dividend_param_rank_new = "";
                        text_all.setText("ทั้งหมด");
                        Typeface font = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                        text_all.setTypeface(font);

                        for (int i = 0; i < list_select.size(); i++) {
                            list_select.get(i).setStatus(false);
                            list_select.get(i).setStatus_select(false);
                        }

                        for (int i = 0; i < list_select_ratingtype.size(); i++) {
                            list_select_ratingtype.get(i).setStatus_select(false);
                        }

                        list_select.get(0).setStatus_select(true);
                        list_select_ratingtype.get(0).setStatus_select(true);
                        select_fundtype.setVisibility(View.GONE);
                        select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                        status_icon_all = false;
                        scrollview.scrollTo(0, 0);
                        setAdapter.notifyDataSetChanged();
                        setAdapter_ratingtype.notifyDataSetChanged();

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_R_Ranking_Fil_Re1");
                        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_R_Ranking_Fil_Re1");
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-F_R_Ranking_Fil_Re1");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("F_R_Ranking_Fil_Re1", bundle);
                    }
                }
            });

            btn_back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(status_loading) {
                        // Only the fund type is rolled back; dividend_param_rank_new keeps any
                        // rating chosen without saving. Every flag is cleared because
                        // back_page_filter, run on the next resume, only sets flags and never
                        // clears earlier ones.
                        type_param_rank_new = type_param_rank_old;
                        for (int i = 0; i < list_select.size(); i++) {
                            list_select.get(i).setStatus(false);
                            list_select.get(i).setStatus_select(false);
                        }

                        for (int i = 0; i < list_select_ratingtype.size(); i++) {
                            list_select_ratingtype.get(i).setStatus_select(false);
                        }

                        FundRankingView.back_page_ranking = false;

                        MainFundFragment.Instance.openFundPage("fund_ranking", true);
                        MainFundFragment.showBottomBar(true);
                    }
                }
            });
        }
        catch (Exception e)
        {
            FN.showError("FundRankingFilterView.onCreateView", e);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try{
            FN.showDebug("FundRankingFilterView.reload", "reload");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            getData();
            getRating_type();
        } catch (Exception e) {
            FN.showError("FundRankingFilterView.reload", e);
        }
    }


    @Override
    public void resume() {
        // After a leave, this hides the fund list, restores the saved label and reapplies the
        // committed filter to the rows.
        super.resume();
        try
        {
            FN.showDebug("FundRankingFilterFragment.onResumeFragment", "onResumeFragment");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if(isStatus_onLeaveFragment)
            {
                select_fundtype.setVisibility(View.GONE);
                select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
                status_icon_all = false;
                scrollview.scrollTo(0, 0);

                // text_all_back is null until the first save. Its value picks the font: the
                // default all label gets kanit_regular, and any other text gets arial.
                if(text_all_back  != null)
                {
                    if (text_all_back .equals("ทั้งหมด"))
                    {
                        text_all.setText(text_all_back );
                        Typeface font = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                        text_all.setTypeface(font);
                    }
                    else
                    {
                        text_all.setText(text_all_back );
                        Typeface font = ResourcesCompat.getFont(activity, R.font.arial);
                        text_all.setTypeface(font);
                    }
                }

                // Runs without checking status_loading and uses the lists built by an earlier
                // reload.
                back_page_filter();

                isStatus_onLeaveFragment = false;
            }

        }
        catch (Exception e)
        {
            FN.showError("FundRankingFilterFragment.onResumeFragment", e);
        }
    }

    @Override
    public void leave() {
        // Only sets the flag; the visible state is rebuilt later in resume.
        super.leave();
        try
        {
            FN.showDebug("FundRankingFilterFragment.onPauseonLeaveFragment", "onLeaveFragment");
            isStatus_onLeaveFragment = true;
        }
        catch (Exception e)
        {
            FN.showError("FundRankingFilterFragment.onLeaveFragment", e);
        }
    }

    /**
     * Fetches fund types and, once contacts is parsed, rebuilds the fund list and adapter on every
     * call, so earlier row flags are replaced by fresh rows.
     */
    private void getData() {
        libWebservice webservice = new libWebservice(activity);
        webservice.setTitleProcessDialog("Connecting");
        webservice.setTitleProcessMessage("Initializing authentication mode...");
        webservice.returnValue("HTML100", "new", new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String value) {
                try {
                    if (contacts == null) {
                        Gson gson = new Gson();
                        contacts = gson.fromJson(value, Root_Objectt.class);
                        create_filter();
                    } else {
                        create_filter();
                    }
                    // This is true only when both adapters have been created, by this callback or
                    // by the rating callback.
                    status_loading = setAdapter != null && setAdapter_ratingtype != null;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * Fetches rating types and rebuilds the rating grid each call. On the first call it parses the
     * response into contactsrating; later calls reuse it.
     */
    private void getRating_type() {
        libWebservice webservice = new libWebservice(activity);
        webservice.setTitleProcessDialog("Connecting");
        webservice.setTitleProcessMessage("Initializing authentication mode...");
        webservice.returnValue("HTML108", "new", new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String value) {
                try {
                    if (contactsrating == null) {
                        Gson gson = new Gson();
                        contactsrating = gson.fromJson(value, Ratingtype[].class);
                        create_Rating_type();
                    } else {
                        create_Rating_type();
                    }
                    status_loading = setAdapter != null && setAdapter_ratingtype != null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * Reapplies the committed FundRankingView.type_param_rank to the rows and label. It expects
     * the three-part "|type|rating" form written by save.
     */
    private void back_page_filter() {
        if (!FundRankingView.type_param_rank.equals("")) {
            // A limit of 3 keeps any further pipes inside the rating part. For example, "||R1"
            // splits into ["", "", "R1"], and "|T1|" into ["", "T1", ""].
            String[] wls = FundRankingView.type_param_rank.split("\\|", 3);

            // Matching is by row text. The matching row is selected with its status cleared, and
            // the label and font follow the same all/specific rule as the click listeners.
            if (!wls[1].equals("")) {
                for (int i = 0; i < list_select.size(); i++) {
                    if (list_select.get(i).getTextData().equals(wls[1])) {
                        list_select.get(i).setStatus_select(true);
                        list_select.get(i).setStatus(false);

                        if (list_select.get(i).getTextData().equals("Select All")) {
                            text_all.setText("ทั้งหมด");
                            Typeface font = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                            text_all.setTypeface(font);
                        } else {
                            text_all.setText(list_select.get(i).getTextData());
                            Typeface font = ResourcesCompat.getFont(activity, R.font.arial);
                            text_all.setTypeface(font);
                        }
                    }
                }
            } else {
                // No committed type, so the fallback row 0 is selected.
                list_select.get(0).setStatus_select(true);
            }
            setAdapter.notifyDataSetChanged();

            //กำไร
            if (!wls[2].equals("")) {
                // Rows whose value_name equals the committed rating value are marked selected;
                // other rows keep their flags.
                for (int i = 0; i < wls[2].length(); i++) {
                    for (int ii = 0; ii < list_select_ratingtype.size(); ii++) {
                        if (list_select_ratingtype.get(ii).getValue_name().equals(wls[2])) {
                            list_select_ratingtype.get(ii).setStatus_select(true);
                        }
                    }
                }
            } else {
                list_select_ratingtype.get(0).setStatus_select(true);
            }
            setAdapter_ratingtype.notifyDataSetChanged();

        } else {
            type_param_rank_new = "";
            dividend_param_rank_new = "";
            text_all.setText("ทั้งหมด");
            Typeface font = ResourcesCompat.getFont(activity, R.font.kanit_regular);
            text_all.setTypeface(font);

            for (int i = 0; i < list_select.size(); i++) {
                list_select.get(i).setStatus(false);
                list_select.get(i).setStatus_select(false);
            }

            for (int i = 0; i < list_select_ratingtype.size(); i++) {
                list_select_ratingtype.get(i).setStatus_select(false);
            }

            list_select.get(0).setStatus_select(true);
            list_select_ratingtype.get(0).setStatus_select(true);
            select_fundtype.setVisibility(View.GONE);
            select_all_icon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_all_filter);
            status_icon_all = false;
            scrollview.scrollTo(0, 0);
            setAdapter.notifyDataSetChanged();
            setAdapter_ratingtype.notifyDataSetChanged();
        }
    }

    /**
     * Builds one row per fund_type entry from contacts, attaches the adapter and wires the row,
     * icon and show/hide listeners. The label is then set from the pending type.
     */
    private void create_filter() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            list_select = new ArrayList<>();

            // Only the first row gets true as the constructor's last argument; every later row
            // gets false.
            boolean status_start = true;
            for (int i = 0; i < contacts.fund_type.size(); i++) {
                String test = contacts.fund_type.get(i).code;
                List<rowranking> codelist = contacts.fund_type.get(i).Row;
                SelectData_para = new SelectData_FundType_Ranking(test, null, codelist, activity, false,status_start);
                list_select.add(SelectData_para);

                status_start = false;
            }

            setAdapter = new Select_FundType_Ranking_Adapter(list_select,"fundtype");
            select_fundtype.setLayoutManager(linearLayoutManager);
            select_fundtype.setAdapter(setAdapter);
            setAdapter.setItem(list_select, "fundtype");

            // Row tap: single selection over the whole list, with row 0 as the fallback when the
            // tapped row was already selected.
            setAdapter.onClickListener_select(new Select_FundType_Ranking_Adapter.onClickListener() {
                @Override
                public void position(int position, View view) {

                    for (int i = 0; i < list_select.size(); i++) {
                        if (i == position) {
                            // Tapping a selected row clears it and selects row 0. If that row is
                            // row 0 itself, it is cleared and then selected again here, so row 0
                            // cannot be left unselected by this path.
                            if (list_select.get(i).getStatus_select()) {
                                list_select.get(i).setStatus_select(false);
                                list_select.get(i).setStatus(false);
                                list_select.get(0).setStatus_select(true);

                                text_all.setText("ทั้งหมด");
                                Typeface font = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                text_all.setTypeface(font);
                                type_param_rank_new = "";

                            } else {
                                // Selects the tapped row and clears row 0's status. Every other
                                // row is cleared in the else branch, so only the tapped row stays
                                // selected.
                                list_select.get(i).setStatus_select(true);
                                list_select.get(0).setStatus(false);

                                type_param_rank_new = list_select.get(i).getTextData();

                                // Choosing the "Select All" row stores an empty type, the same as
                                // having no filter.
                                if (list_select.get(i).getTextData().equals("Select All")) {
                                    text_all.setText("ทั้งหมด");
                                    Typeface font = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                    text_all.setTypeface(font);
                                    type_param_rank_new = "";

                                } else {
                                    text_all.setText(list_select.get(i).getTextData());
                                    Typeface font = ResourcesCompat.getFont(activity, R.font.arial);
                                    text_all.setTypeface(font);

                                }
                            }
                        } else {
                            list_select.get(i).setStatus_select(false);
                            list_select.get(i).setStatus(false);
                        }

                    }
                    setAdapter.notifyDataSetChanged();


                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_R_Ranking_Fil_FuTy");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_R_Ranking_Fil_FuTy");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-F_R_Ranking_Fil_FuTy");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("F_R_Ranking_Fil_FuTy", bundle);
                }
            });

            setAdapter.onClickListener_icon(new Select_FundType_Ranking_Adapter.onClickListener() {
                @Override
                public void position(int position, View view) {

                    for (int i = 0; i < list_select.size(); i++) {

                        // The row whose text equals the pending type is the chosen row. When the
                        // pending type is "", normally no row matches, and every row takes the
                        // else branch.
                        if (type_param_rank_new.equals(list_select.get(i).getTextData())) {
                            if (i == position) {
                                // On the chosen row, an icon tap with either flag set clears the
                                // selection back to row 0 and empties the pending type, so the
                                // icon also acts as a deselect.
                                if (list_select.get(i).getStatus() || list_select.get(i).getStatus_select()) {
                                    list_select.get(i).setStatus(false);
                                    list_select.get(i).setStatus_select(false);
                                    list_select.get(0).setStatus_select(true);

                                    text_all.setText("ทั้งหมด");
                                    Typeface font = ResourcesCompat.getFont(activity, R.font.kanit_regular);
                                    text_all.setTypeface(font);
                                    type_param_rank_new = "";

                                } else {
                                    list_select.get(i).setStatus(true);
                                }

                            } else {
                                list_select.get(i).setStatus(false);
                            }

                        } else {
                            // On any other row, an icon tap toggles status; all other rows have
                            // status cleared, so at most one row has status set afterwards.
                            if (i == position) {
                                if (list_select.get(i).getStatus() || list_select.get(i).getStatus_select()) {
                                    list_select.get(i).setStatus(false);

                                } else {
                                    list_select.get(i).setStatus(true);

                                    // The scroll is posted 250 ms later, so it runs after this
                                    // handler and the adapter rebind have finished. For a tapped
                                    // row at position 3 with a view height of 120, the target is
                                    // 3*120+200 = 560.
                                    if (view != null && scrollview != null) {
                                        Handler handler = new Handler();
                                        Runnable runnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                scrollview.smoothScrollTo(0, position * view.getHeight() + 200);
                                            }
                                        };
                                        handler.postDelayed(runnable, 250);
                                    }
                                }

                            } else {
                                list_select.get(i).setStatus(false);
                            }
                        }
                    }

                    setAdapter.notifyDataSetChanged();
                    // Immediate scroll to position*height+50; with the same numbers that is 410.
                    // It assumes every row has the height of the tapped view.
                    if (view != null && scrollview != null) {
                        scrollview.smoothScrollTo(0, position * view.getHeight() + 50);
                    }
                }
            });

            // Shows or hides the whole fund-type list and swaps the arrow icon. status_icon_all
            // tracks which state is showing.
            select_all_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status_icon_all) {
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

            // Only the label text is set here; the font keeps whatever was last applied.
            String fund_type = "ทั้งหมด";
            if (type_param_rank_new.equalsIgnoreCase("")) {
                fund_type = "ทั้งหมด";
            } else {
                fund_type = type_param_rank_new;
            }

            text_all.setText(fund_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the rating grid from contactsrating and preselects rows matching the pending rating.
     * It then wires a single-select listener whose fallback is row 0.
     */
    private void create_Rating_type() {
        try {

            // Two columns, so rating rows appear in pairs.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            list_select_ratingtype = new ArrayList<>();

            for (int i = 0; i < contactsrating.length; i++) {

                String value_nam = this.contactsrating[i].name;
                String value_nam_temp = this.contactsrating[i].code_selection;
                boolean status;

                // A row starts selected when its code_selection equals the pending rating,
                // ignoring case.
                if (value_nam_temp.equalsIgnoreCase(dividend_param_rank_new))
                    status = true;
                else
                    status = false;

                SelectData_para_ratingtype = new SelectData_Ratingtype_Ranking(value_nam,value_nam_temp,status);
                list_select_ratingtype.add(SelectData_para_ratingtype);
            }

            setAdapter_ratingtype = new Select_Ratingtype_Ranking_Adapter(list_select_ratingtype,"ranking");
            select_ratingtype.setLayoutManager(gridLayoutManager);
            select_ratingtype.setAdapter(setAdapter_ratingtype);
            setAdapter_ratingtype.notifyDataSetChanged();

            // With no pending rating, row 0 is the default selection.
            if(dividend_param_rank_new.equalsIgnoreCase("")) {
                list_select_ratingtype.get(0).setStatus_select(true);
            }

            setAdapter_ratingtype.onClickListener(new Select_Ratingtype_Ranking_Adapter.onClickListener() {
                @Override
                public void position(int position) {

                    // status records whether the tap left the tapped row selected.
                    boolean status = false;
                    for (int i = 0; i < list_select_ratingtype.size(); i++) {
                        if (i == position) {
                            if (list_select_ratingtype.get(i).getStatus_select()) {
                                list_select_ratingtype.get(i).setStatus_select(false);
                            } else {
                                list_select_ratingtype.get(i).setStatus_select(true);
                                status = true;
                            }

                        } else {
                            list_select_ratingtype.get(i).setStatus_select(false);
                        }
                    }

                    // If the tap cleared the only selection, row 0 is selected again. For example,
                    // tapping a selected row 2 leaves row 0 selected, and tapping a selected row 0
                    // clears it and then reselects it.
                    if(!status)
                        list_select_ratingtype.get(0).setStatus_select(true);

                    setAdapter_ratingtype.notifyDataSetChanged();


                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "F_R_Ranking_Fil_RkTy");
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "F_R_Ranking_Fil_RkTy");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-F_R_Ranking_Fil_RkTy");
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("F_R_Ranking_Fil_RkTy", bundle);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
