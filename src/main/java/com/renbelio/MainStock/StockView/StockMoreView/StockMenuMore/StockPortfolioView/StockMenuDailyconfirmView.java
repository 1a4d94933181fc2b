/*
 * Shows the account's daily confirmation summary: a net paid or received total and a list of rows.
 * Both reload and resume build the same JSON request from the shared login state, encode it as
 * UTF-8 and then Base64, and pass it to ViewCustomerConfirmSummary, which sends it under the
 * "HTML118" service code. The reply listener decodes the Base64 text and parses it with Gson into
 * DailyconfirmData.Root. It then either fills the total and sets a new list adapter, or shows the
 * server's message in a dialog. A null anywhere in appModule.UserAuthen is caught and reported
 * through FN.showError rather than crashing.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockPortfolioView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.StockView.StockTradeView.Adapter.DailyAdapter;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.DailyconfirmData;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StockMenuDailyconfirmView extends IRealtimeView {
    RecyclerView recycleDailyconfirm;
    /**
     * Static, so it holds the adapter from the latest successful reply of any instance; each such
     * reply replaces it.
     */
    public static DailyAdapter adapter;
    TextView net_paid;
    public StockMenuDailyconfirmView(Activity activity) {
        super(activity);

        try {
            FN.showDebug("StockMenuDailyconfirmView.onCreateView", "onCreateView");

            // The layout is inflated with this view as its root, so the two lookups below search
            // inside it.
            rootView = inflate(activity, R.layout.fragment_dailyconfirm_fradment , this);
            recycleDailyconfirm = rootView.findViewById(R.id.recycleDailyconfirm);
            net_paid = rootView.findViewById(R.id.net_paid);
            // Records in shared state which portfolio sub-page is on screen;
            // StockMenuPortfolioView writes this same "daily_confirm" value.
            appModule.StockPortfolioPage = "daily_confirm";
        }
        catch (Exception ex)
        {
            FN.showError("StockMenuDailyconfirmView.onCreateView", ex);
        }
    }

    @Override
    public void reload() {
        super.reload();

        try {
            FN.showDebug("StockMenuDailyconfirmView.reload", "reload");

            // All four values come from the shared login chain; a null link throws here and falls
            // to the outer catch, so no request is sent.
            JSONObject obj_data = new JSONObject();
            try {
                obj_data.put("broker_id", appModule.UserAuthen.data.broker_id);
                obj_data.put("account", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
                obj_data.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                obj_data.put("WebOrderApi", appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);

                try {
                    // Base64.DEFAULT wraps the output with a newline every 76 characters, so a
                    // long request reaches the service as several lines.
                    ViewCustomerConfirmSummary(Base64.encodeToString(obj_data.toString().getBytes("UTF-8"), Base64.DEFAULT));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                // The unchecked rethrow is caught by the enclosing catch (Exception), so a JSON
                // error is reported, not raised to the caller.
                throw new RuntimeException(e);
            }
        }
        catch (Exception ex)
        {
            FN.showError("StockMenuDailyconfirmView.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();

        try {
            FN.showDebug("StockMenuDailyconfirmView.resume", "resume");

            // resume sends the identical request, so the summary is fetched again each time the
            // view resumes, not only on reload.
            JSONObject obj_data = new JSONObject();
            try {
                obj_data.put("broker_id", appModule.UserAuthen.data.broker_id);
                obj_data.put("account", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
                obj_data.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                obj_data.put("WebOrderApi", appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);

                try {
                    ViewCustomerConfirmSummary(Base64.encodeToString(obj_data.toString().getBytes("UTF-8"), Base64.DEFAULT));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        catch (Exception ex)
        {
            FN.showError("StockMenuDailyconfirmView.resume", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();

        try {
            FN.showDebug("StockMenuDailyconfirmView.leave", "leave");
        }
        catch (Exception ex)
        {
            FN.showError("StockMenuDailyconfirmView.leave", ex);
        }
    }

    @Override
    public void receiveMessage(BaseProtocol data) {

    }

    public void ViewCustomerConfirmSummary(String base64Input){
        libWebservice ws = new libWebservice(getContext());
        ws.setTitleProcessDialog("Connecting");
        ws.setTitleProcessMessage("Initializing authentication mode...");
        // The listener receives the raw reply string; its return value is always null here.
        ws.returnValue("HTML118", base64Input, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                try {
                    // The reply is Base64 text wrapping UTF-8 JSON, which reverses how the request
                    // was encoded.
                    byte[] decodedBytes = Base64.decode(result,Base64.DEFAULT);
                    String s = new String(decodedBytes , StandardCharsets.UTF_8);
                    Gson gson = new Gson();
                    DailyconfirmData.Root dc = gson.fromJson(s,DailyconfirmData.Root.class);
                    if(dc.status){
                        // An empty NetPaid_Recieved is shown as "0.00"; a null one throws in
                        // equals, and the catch below reports it, leaving the list unchanged.
                        net_paid.setText(dc.data.NetPaid_Recieved.equals("") ? "0.00" : dc.data.NetPaid_Recieved);
                        // A new layout manager and adapter are set on every successful reply,
                        // which replaces the earlier rows instead of updating them.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        recycleDailyconfirm.setLayoutManager(linearLayoutManager);
                        ArrayList<DailyconfirmData.CustomerConfirmSummary> Dailys = new ArrayList<>();
                        // The empty list made on the line above is dropped; the adapter gets the
                        // parsed list object itself.
                        Dailys = dc.data.CustomerConfirmSummary;
                        adapter = new DailyAdapter(Dailys);
                        recycleDailyconfirm.setAdapter(adapter);
                    }else{
                        Log.e("Dailycon error",dc.msg);
                        // The dialog is built on MainActivity.context, not this view's context,
                        // and setCancelable(false) leaves OK as the only way to close it.
                        new AlertDialog.Builder(MainActivity.context)
                                .setTitle("Alert dialog")
                                .setMessage(dc.msg)
                                .setPositiveButton(android.R.string.ok, null)
                                .setCancelable(false)
                                .create().show();
                    }


                }catch (Exception ex){
                    FN.showError("StockMenuDailyconfirmView.ViewCustomerConfirmSummary", ex);
                }

                return null;
            }
        });
    }

}
