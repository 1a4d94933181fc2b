/*
 * Screen view that lists a fund's dividend history and leads back to the fund page. The
 * constructor inflates fragment_dividend_history and wires the back button. reload locks the
 * activity to portrait and calls getDiv_history, which asks a web service for the records. Its
 * callback parses the JSON, copies each record into a Dividend_history_Data list and puts a fresh
 * adapter on the RecyclerView, replacing contacts, list_select and setAdapter on every successful
 * load. Failures in the constructor, reload, resume and leave are caught and reported through
 * FN.showError; the web service callback only prints the stack trace.
 */
package com.renbelio.MainFund.FundView.FundDividendHistoryView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.FundView.FundDividendHistoryView.Adapter.Dividend_Data;
import com.renbelio.MainFund.FundView.FundDividendHistoryView.Adapter.Dividend_history_Adapter;
import com.renbelio.MainFund.FundView.FundDividendHistoryView.Adapter.Dividend_history_Data;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FundDividendHistoryView extends IRealtimeView {

    private Activity activity;
    LinearLayout btn_back_page;
    RecyclerView dividend_history;
    TextView headdertext;
    Dividend_Data.Root contacts;
    List<Dividend_history_Data> list_select;
    Dividend_history_Data SelectData_para;
    Dividend_history_Adapter setAdapter;

    public FundDividendHistoryView(Activity activity) {
        super(activity);
        try{
            FN.showDebug("FundDividendHistoryView.onCreateView","onCreateView");
            // rootView is the inherited field set here, and every findViewById below depends on it
            // holding this inflated layout.
            this.rootView = inflate(activity, R.layout.fragment_dividend_history, this);
            this.activity= activity;
            btn_back_page  =  rootView.findViewById(R.id.btn_back_page);
            dividend_history  =  rootView.findViewById(R.id.dividend_history);
            headdertext  =  rootView.findViewById(R.id.headdertext);
            btn_back_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Goes back by asking the static MainFundFragment instance to open the
                        // fund page and show its bottom bar again; any exception is logged instead
                        // of escaping the click.
                        MainFundFragment.Instance.openFundPage("fund_symbol", true);
                        MainFundFragment.showBottomBar(true);
                    }catch (Exception ex){
                        FN.showError("Dividend_history.backpage_btn.onClick", ex);
                    }
                }
            });
        }catch(Exception ex){
            FN.showError("FundDividendHistoryView.onCreateView", ex);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try{
            FN.showDebug("FundDividendHistoryView.reload","reload");
            // Portrait is requested on both reload and resume, so the screen stays portrait
            // whether it is opened fresh or returned to.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Each reload fetches the history again and ends by replacing the adapter.
            getDiv_history();
        }catch(Exception ex){
            FN.showError("FundDividendHistoryView.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try{
            FN.showDebug("Dividend_history.onResumeFragment","onResumeFragment");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }catch(Exception ex){
            FN.showError("Dividend_history.onResumeFragment",ex);
        }
    }


    @Override
    public void leave() {
        super.leave();
        try{
            FN.showDebug("Dividend_history.leave","leave");
        }catch (Exception ex){
            FN.showError("Dividend_history.leave", ex);
        }
    }

    private void getDiv_history() {
        libWebservice libws = new libWebservice(this.activity);
        libws.setTitleProcessDialog("Connecting");
        libws.setTitleProcessMessage("Initializing authentication mode...");
        // The request parameter joins user, fund symbol and project id with "|": user u1, symbol
        // ABC and project P9 give "u1|ABC|P9". The reply arrives later through onReturnValue.
        libws.returnValue("HTML_NEW_DESIGN_0022", appModule.CurrentUser.UserEfinance + "|" + appModule.FundSimulateModel.Symbol + "|" + appModule.FundSimulateModel.Project_Id, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String data) {
                try {
                    Gson gson = new Gson();
                    // If the reply is empty or lacks a data object or records list, the code below
                    // throws and the exception is only printed. The adapter from the previous load
                    // then stays on screen.
                    contacts = gson.fromJson(data, Dividend_Data.Root.class);
                    // A span count of 1 makes the grid a single-column list.
                    GridLayoutManager layoutManagers = new GridLayoutManager(activity, 1);
                    // A new list on each load means the old adapter keeps its own rows until it is
                    // replaced below.
                    list_select = new ArrayList<>();
                    for(int i=0;contacts.data.records.size()>i;i++){
                        String book_close_date = contacts.data.records.get(i).book_close_date;
                        String dividend_date = contacts.data.records.get(i).dividend_date;
                        String dividend = contacts.data.records.get(i).dividend;
                        // Records are copied in the order the server sent them; nothing here sorts
                        // or filters them.
                        SelectData_para = new Dividend_history_Data(book_close_date, dividend_date,dividend);
                        list_select.add(SelectData_para);
                    }
                    setAdapter = new Dividend_history_Adapter(list_select);
                    dividend_history.setLayoutManager(layoutManagers);
                    dividend_history.setAdapter(setAdapter);
                    setAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

        });
    }

}
