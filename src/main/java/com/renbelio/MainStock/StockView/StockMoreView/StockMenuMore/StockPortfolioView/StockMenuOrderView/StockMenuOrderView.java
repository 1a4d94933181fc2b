/*
 * Lists the account's orders. reload skips the fetch once when the shared page marker shows a
 * return from an order detail page; otherwise it builds a JSON request with empty stock and status
 * fields and sends it Base64-encoded under the "HTML114" service code. ViewOrder's listener
 * decodes and parses the reply, copies each order into a Portdata row and sets a new
 * OrderDetailAdapter. A server failure shows the server's message, and any exception clears the
 * list. resume only calls super, so data is loaded only through reload.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockPortfolioView.StockMenuOrderView;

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
import com.renbelio.MainStock.StockView.StockTradeView.Adapter.OrderDetailAdapter;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.Portdata;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.ViewOrderData;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StockMenuOrderView extends IRealtimeView {
    RecyclerView recycleOrder;
    /**
     * Static, so it holds the adapter most recently set by any instance, including the empty one
     * set after a failure.
     */
    public static OrderDetailAdapter adapter;
    /**
     * Rebuilt from scratch on every reply; rows never carry over between loads.
     */
    ArrayList<Portdata> dataapi;
    public StockMenuOrderView(Activity activity) {
        super(activity);

        rootView = inflate(activity,R.layout.fragment_tab_view_detail,this);

        recycleOrder = rootView.findViewById(R.id.recycleOrder);

        // Marks "order" as the current portfolio sub-page in shared state.
        appModule.StockPortfolioPage = "order";
    }

    @Override
    public void reload() {
        super.reload();
        // Coming back from order detail uses up the marker: Page "orderdetail" becomes "more" and
        // no request is sent, so the rows already shown stay, and the next reload fetches. reload
        // has no outer catch, so a null Page or a null in the login chain propagates to the
        // caller.
        if(appModule.PrevStockPageView.Page.equals("orderdetail")){
            appModule.PrevStockPageView.Page = "more";
        }else{
            JSONObject obj_data = new JSONObject();
            try {
                obj_data.put("broker_id", appModule.UserAuthen.data.broker_id);
                obj_data.put("account", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
                // Stock and status go out as empty strings, and this side applies no filter to the
                // rows that come back.
                obj_data.put("stock", "");
                obj_data.put("status", "");
                obj_data.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                obj_data.put("WebOrderApi", appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);

                try {
                    ViewOrder(Base64.encodeToString(obj_data.toString().getBytes("UTF-8"),Base64.DEFAULT));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                // Unlike the other views here, this RuntimeException has no enclosing catch in
                // reload and reaches the caller.
                throw new RuntimeException(e);
            }
        }

    }

    @Override
    public void resume() {
        super.resume();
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


    public void ViewOrder(String base64input){
        libWebservice ws = new libWebservice(getContext());
        ws.setTitleProcessDialog("Connecting");
        ws.setTitleProcessMessage("Initializing authentication mode...");
        // Service code passed to libWebservice to pick the order query.
        String s_html = "HTML114";

        ws.returnValue(s_html,base64input, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                try {
                    byte[] decodedBytes = Base64.decode(result , Base64.DEFAULT);
                    String s = new String(decodedBytes , StandardCharsets.UTF_8);
                    Gson gson = new Gson();
                    ViewOrderData.Root vod = gson.fromJson(s,ViewOrderData.Root.class);
                    if(vod.status){
                        dataapi = new ArrayList<>();
                        // An empty Orders list gives an empty screen; a null one throws and goes
                        // to the catch, which clears the list.
                        for(int i = 0; i<vod.data.Orders.size() ; i++){
                            // Fields are passed in constructor order, and every row is created
                            // with the final argument false.
                            Portdata pd = new Portdata(
                                vod.data.Orders.get(i).Key,
                                vod.data.Orders.get(i).OrderNumber,
                                vod.data.Orders.get(i).Side,
                                vod.data.Orders.get(i).Stock,
                                vod.data.Orders.get(i).Volume,
                                vod.data.Orders.get(i).MatchedVolume,
                                vod.data.Orders.get(i).PublishVolume,
                                vod.data.Orders.get(i).Price,
                                vod.data.Orders.get(i).OrderTime,
                                vod.data.Orders.get(i).TrusteeId,
                                vod.data.Orders.get(i).Quote,
                                vod.data.Orders.get(i).SendDate,
                                vod.data.Orders.get(i).Status,
                                    vod.data.Orders.get(i).IsAfterClose,
                                false);

                            dataapi.add(pd);
                        }
                        // The layout manager and adapter are replaced on each successful reply
                        // rather than updated in place.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        recycleOrder.setLayoutManager(linearLayoutManager);
                        adapter = new OrderDetailAdapter(dataapi);
                        recycleOrder.setAdapter(adapter);
                    }else{
                        Log.e("error",vod.msg);
                        // Shown on MainActivity.context with setCancelable(false), so only OK
                        // dismisses it; the previous rows remain on screen.
                        new AlertDialog.Builder(MainActivity.context)
                                .setTitle("Alert dialog")
                                .setMessage(vod.msg)
                                .setPositiveButton(android.R.string.ok, null)
                                .setCancelable(false)
                                .create().show();
                    }

                }catch (Exception e){
                    // Failures here print a stack trace, clear the list on screen and show a
                    // dialog that only OK can close.
                    e.printStackTrace();
                    dataapi = new ArrayList<>();
                    adapter = new OrderDetailAdapter(dataapi);
                    recycleOrder.setAdapter(adapter);
                    new AlertDialog.Builder(MainActivity.context)
                            .setTitle("Alert dialog")
                            .setMessage("Unable to read order data.")
                            .setPositiveButton(android.R.string.ok, null)
                            .setCancelable(false)
                            .create().show();
                }
                // Always returns null, which is the same for every reply path.
                return null;
            }
        });

    }

}
