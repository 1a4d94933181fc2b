/*
 * Shows the account's projected portfolio holdings. The constructor creates one adapter over
 * dataapi and keeps it; reload calls ViewCustomePortfolio(), which clears the rows, builds the
 * request from the shared login state and sends it Base64-encoded under the "HTML117" service
 * code. The libWebservice used for this is made once and then reused. On a successful reply, the
 * totals and chart data are copied into appModule, the rows go to the adapter through upDateData,
 * and MainStockFragment.Instance gets the unrealized percentage. resume and leave only log.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockPortfolioView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Base64;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockTradeView.Adapter.PortAdapter;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.CustomePortfolioData;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

public class StockMenuPortfolioView extends IRealtimeView {
    RecyclerView recyclePortfolio;
    /**
     * Static and assigned in the constructor, so the newest instance's adapter replaces any
     * earlier one.
     */
    public static PortAdapter adapter;
    /**
     * Created on the first request and reused, so its dialog titles are set again before every
     * call.
     */
    private libWebservice ws;
    /**
     * Starts empty so the adapter made in the constructor always has a non-null list.
     */
    ArrayList<CustomePortfolioData.CustomerProjected> dataapi = new ArrayList<>();
    public StockMenuPortfolioView(Activity activity) {
        super(activity);

        try {
            FN.showDebug("StockMenuPortfolioView.onCreateView", "onCreateView");

            rootView = inflate(activity, R.layout.fragment_portfolio, this);
            recyclePortfolio = rootView.findViewById(R.id.recyclePortfolio);

            adapter = new PortAdapter(dataapi);
            recyclePortfolio.setAdapter(adapter);

            // Writes the same "daily_confirm" marker that StockMenuDailyconfirmView writes.
            appModule.StockPortfolioPage = "daily_confirm";

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclePortfolio.setLayoutManager(linearLayoutManager);
        }
        catch (Exception ex)
        {
            FN.showError("StockMenuPortfolioView.onCreateView", ex);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("StockMenuPortfolioView.reload", "reload");
            ViewCustomePortfolio();
        }
        catch (Exception ex)
        {
            FN.showError("StockMenuPortfolioView.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();

        try {
            FN.showDebug("StockMenuPortfolioView.resume", "resume");
        }
        catch (Exception ex)
        {
            FN.showError("StockMenuPortfolioView.resume", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();

        try {
            FN.showDebug("StockMenuPortfolioView.leave", "leave");
        }
        catch (Exception ex)
        {
            FN.showError("StockMenuPortfolioView.leave", ex);
        }
    }

    @Override
    public void receiveMessage(BaseProtocol data) {

    }

    public void upDateData(ArrayList<CustomePortfolioData.CustomerProjected> datas){
        // Keeps the passed list itself, not a copy, so a later clearData empties that same list
        // object.
        dataapi = datas;
        dataChanged();
    }
    public void clearData(){
        dataapi.clear();
        dataChanged();
    }
    private void dataChanged(){
        // The adapter is given the current list reference and then fully redrawn, because dataapi
        // may now point to a different list.
        adapter.setItem(dataapi);
        adapter.notifyDataSetChanged();
    }
    public void ViewCustomePortfolio(){
        // Rows are cleared before the request, so they disappear while waiting and stay empty if
        // the request or reply fails.
        clearData();
        JSONObject obj_data = new JSONObject();
        try{
            obj_data.put("broker_id", appModule.UserAuthen.data.broker_id);
            obj_data.put("account", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
            obj_data.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
            obj_data.put("WebOrderApi", appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);
            try{
                // Calls the String overload, which does the network work; this overload only
                // prepares its input.
                ViewCustomePortfolio(Base64.encodeToString(obj_data.toString().getBytes("UTF-8"),Base64.DEFAULT));
            }catch (UnsupportedEncodingException e){
                FN.showError("StockMenuPortfolioView.ViewCustomePortfolio.obj_data",e);
            }
        }catch (Exception ex){
            FN.showError("StockMenuPortfolioView.ViewCustomePortfolio",ex);
        }
    }
    public void ViewCustomePortfolio(String base64Input){
        if (ws == null)
            ws = new libWebservice(getContext());

        ws.setTitleProcessDialog("Connecting");
        ws.setTitleProcessMessage("Initializing authentication mode...");
        String s_html = "HTML117";

        ws.returnValue(s_html,base64Input, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                try {
                    byte[] decodedBytes = Base64.decode(result , Base64.DEFAULT);
                    String s = new String(decodedBytes , StandardCharsets.UTF_8);
                    Gson gson = new Gson();
                    CustomePortfolioData.Root cp = gson.fromJson(s,CustomePortfolioData.Root.class);
                    if(cp.status){
                        // Totals and chart data are copied into shared appModule fields; this view
                        // itself shows only the row list.
                        appModule.TotalProjected = cp.data.TotalProjected;
                        appModule.PieChart = cp.data.PieChart;
                        appModule.BarChart = cp.data.BarChart;
                        upDateData(cp.data.CustomerProjected);
                        // This runs after the rows are updated, so a null TotalProjected throws
                        // here with the list already shown, and the catch reports it.
                        MainStockFragment.Instance.updateTotalProjected(cp.data.TotalProjected.TotalUnrealizedPct);
                    }
                    else{
                        Log.e("MainPortfolio",cp.msg);
                        new AlertDialog.Builder(MainActivity.context)
                                .setTitle("Alert dialog")
                                .setMessage(cp.msg)
                                .setPositiveButton(android.R.string.ok, null)
                                .setCancelable(false)
                                .create().show();
                    }

                }catch (Exception ex){
                    FN.showError("StockMenuPortfolioView.ViewCustomePortfolio", ex);
                }
                return null;
            }
        });
    }

}
