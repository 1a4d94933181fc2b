/*
 * Screen that lists one fund's records, fetched from a web service and shown through
 * DetailsFundSimulateAdapter. The constructor inflates the layout and wires the back button.
 * reload and resume both set the header from appModule.FundSimulateModel.Symbol and then call
 * getData. getData asks libWebservice for the records of the current user, symbol and project id,
 * parses the JSON reply into DetailsFundSimulateData.Root and rebuilds the list. Tapping a row
 * writes that record's date and transaction id into appModule.FundSimulateModel before the edit
 * page opens, and an empty result sends the user back to the portfolio page.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.DetailsFundSimulate;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.FundPortfolio.FundPortfolioData;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DetailsFundSimulateView extends IRealtimeView {

    RecyclerView recyclerview;
    DetailsFundSimulateAdapter adapter;

    TextView headdertext, textcount, textcount_details, txt_nodata;
    LinearLayout btn_back_page;


    List<FundPortfolioData.Symbol> list_select;
    /**
     * Reassigned for each record while getData builds the list, so after a load it holds the last
     * record's wrapper.
     */
    DetailsFundSimulateDataAdapter SelectData_para;

    Activity activity;
    public DetailsFundSimulateView(Activity activity) {
        super(activity);

        try {
            FN.showDebug("DetailsFundSimulateView.onCreateView", "onCreateView");

            rootView = inflate(activity, R.layout.fragment_details_fund_simulate, this);

            this.activity = activity;

            btn_back_page = rootView.findViewById(R.id.btn_back_page);
            recyclerview = rootView.findViewById(R.id.recyclerview);
            headdertext = rootView.findViewById(R.id.headdertext);
            textcount_details = rootView.findViewById(R.id.textcount_details);
            txt_nodata = rootView.findViewById(R.id.txt_nodata);

            btn_back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Back navigation is ignored until getData has handled a successful reply
                        // at least once.
                        if (status_loading == true) {

                            // The button is disabled while the page change runs and re-enabled 500
                            // ms later through a Handler on this thread, so a quick double tap
                            // cannot open the page twice.
                            btn_back_page.setClickable(false);

                            MainFundFragment.Instance.openFundPage("fund_portfolio", true);

                            Runnable enableClick = new Runnable() {
                                public void run() {
                                    btn_back_page.setClickable(true);
                                }
                            };

                            new Handler().postDelayed(enableClick, 500);
                        }

                    } catch (Exception e) {
                        FN.showError("DetailsFundSimulateView.adapter.position", e);
                    }
                }
            });
        } catch (Exception e) {
            FN.showError("DetailsFundSimulateView.onCreateView", e);
        }
    }

    /**
     * Runs the parent's reload first, then refreshes the header and requests fresh data; resume
     * below performs the same steps.
     */
    public void reload() {
        super.reload();
        try{
            FN.showDebug("DetailsFundSimulateView.reload", "reload");
            Typeface myCustomFont = ResourcesCompat.getFont(getContext(), R.font.arial_bold);
            headdertext.setText(appModule.FundSimulateModel.Symbol);
            headdertext.setTypeface(myCustomFont);

            getData();
        } catch (Exception e) {
            FN.showError("DetailsFundSimulateView.reload", e);
        }
    }

    public void resume() {
        super.resume();
        try {
            FN.showDebug("DetailsFundSimulateView.resume", "resume");
            Typeface myCustomFont = ResourcesCompat.getFont(getContext(), R.font.arial_bold);
            headdertext.setText(appModule.FundSimulateModel.Symbol);
            headdertext.setTypeface(myCustomFont);

            getData();
        }catch (Exception e){
            FN.showError("DetailsFundSimulateView.resume", e);
        }


    }

    /**
     * Only runs the parent's leave and logs; no pending request is cancelled here.
     */
    public void leave() {
        super.leave();
        try {
            FN.showDebug("DetailsFundSimulateView.leave", "leave");
        }catch (Exception e){
            FN.showError("DetailsFundSimulateView.resume", e);
        }
    }

    /**
     * Set to true after the first reply with status true and never reset in this class, so it
     * stays true for the rest of the view's life.
     */
    boolean status_loading = false;



    private void getData() {

        // The parameter string joins user, symbol and project id with "|". The reply arrives in
        // onReturnValue, where any exception from parsing or binding is caught and logged.
        new libWebservice(getContext()).returnValue("HTML_NEW_DESIGN_0017", appModule.CurrentUser.UserEfinance + "|" + appModule.FundSimulateModel.Symbol + "|" + appModule.FundSimulateModel.Project_Id, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String functionResult) {

                try {

                    final DetailsFundSimulateData.Root root = new Gson().fromJson(functionResult, DetailsFundSimulateData.Root.class);

                    if(root.status) {
                        DetailsFundSimulateData.Data data = root.data;

                        // Vertical scrolling is switched off for the list itself.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };

                        List<DetailsFundSimulateDataAdapter> detailsFundSimulatelist = new ArrayList<>();

                        String namesymbol = data.symbol;
                        String namesymbol_th = data.name_th;
                        String is_dividend = data.is_dividend;

                        // Records are wrapped in reply order, so a row position is also an index
                        // into root.data.records; the click handler relies on this.
                        for (DetailsFundSimulateData.Record recordsclass : root.data.records) {
                            SelectData_para = new DetailsFundSimulateDataAdapter(recordsclass);
                            detailsFundSimulatelist.add(SelectData_para);
                        }

                        // The count label shows the number of records in parentheses, for example
                        // (3) for three records.
                        textcount_details.setText("รายการทั้งหมด" + " (" + detailsFundSimulatelist.size() + ")");

                        if (detailsFundSimulatelist.size() == 0) {
                            recyclerview.setVisibility(View.GONE);
                            txt_nodata.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview.setVisibility(View.VISIBLE);
                            txt_nodata.setVisibility(View.GONE);
                            // A new adapter is built on every load and carries the reply's symbol,
                            // name_th and dividend flag for every row.
                            adapter = new DetailsFundSimulateAdapter(detailsFundSimulatelist, namesymbol, namesymbol_th, is_dividend);
                            adapter.onClickListener(new DetailsFundSimulateAdapter.onClickListener() {
                                @Override
                                public void position(int position) {
                                    try {

                                        // Stores the first nine characters of the tapped record's
                                        // timestamp and its transaction id as a string, before the
                                        // edit page is opened.
                                        appModule.FundSimulateModel.Timestamp = root.data.records.get(position).timestamp.substring(0,9);
                                        appModule.FundSimulateModel.Transection_Id = String.valueOf(root.data.records.get(position).transection_id);
                                        MainFundFragment.Instance.openFundPage("fund_simulate_edit", true);
                                        // Hides the bottom bar while opening the edit page.
                                        MainFundFragment.Instance.showBottomBar(false);

                                    } catch (Exception e) {
                                        FN.showError("DetailsFundSimulateFragment.adapter.position", e);
                                    }
                                }
                            });

                            recyclerview.setLayoutManager(layoutManager);
                            recyclerview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }

                        status_loading = true;

                        // With no records, the screen navigates straight back to the portfolio
                        // page with the bottom bar hidden.
                        if (detailsFundSimulatelist.size() == 0) {
                            try {
                                MainFundFragment.Instance.openFundPage("fund_portfolio", true);
                                MainFundFragment.Instance.showBottomBar(false);
                            } catch (Exception e) {
                                FN.showError("DetailsFundSimulateFragment.adapter.position", e);
                            }
                        }

                    }else{
                        // A reply with status false only logs its msg; the list and status_loading
                        // are left as they were.
                        FN.showError("DetailsFundSimulateFragment.onReturnValue.error",root.msg);
                    }
                } catch (Exception e) {
                    FN.showError("DetailsFundSimulateFragment.onReturnValue", e);
                }
                return null;
            }
        });

    }

}
