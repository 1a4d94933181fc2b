/*
 * Shows the detail screen for one stock order. The constructor inflates the layout, binds its
 * views and wires the back button to the portfolio order list. reload builds a JSON request from
 * the shared appModule session and the selected order in appModule.DetailModel, Base64-encodes it
 * and hands it to ViewOrderinfo. ViewOrderinfo sends it as the "HTML115" call, decodes the Base64
 * JSON reply with Gson, and either fills the text fields and the deal list or shows the server
 * message. appModule.UserAuthen and appModule.DetailModel must be set before reload runs.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockPortfolioView.StockMenuOrderView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockTradeView.Adapter.OrderdealAdapter;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.AccountClassData;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.ViewDetailinfoData;
import com.renbelio.R;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A realtime view whose reload and resume hooks are overridden here; the order data is fetched on
 * each reload, not at construction.
 */
public class StockOrderDetailView extends IRealtimeView {
    LinearLayout icon_back,liRejectOrder,liOrderDeal;
    ScrollView scroll;
    RecyclerView orderDeal;
    TextView symbol,orderNumber,side,stock,volume,price,ice,trustID,matched,textreject,status,quote,entryID,entryTime,canceller
            ,cancelTime,condition,expireDate,quoteTime,orgPrice,terminal,type;
    /**
     * Kept so reload can reach the window manager to measure the display.
     */
    Activity activity;
    ArrayList<AccountClassData> account;
    public StockOrderDetailView(Activity controller) {
        super(controller);
        try {
            // Inflating with this as the root attaches the layout to this view, so every
            // findViewById below must run after this line.
            rootView = inflate(controller, R.layout.fragment_order_detail,this);
            activity = controller;
            icon_back = (LinearLayout) rootView.findViewById(R.id.icon_back);
            scroll = rootView.findViewById(R.id.scroll);
            symbol = (TextView) rootView.findViewById(R.id.symbol);
            orderNumber = (TextView) rootView.findViewById(R.id.order_number);
            side = (TextView) rootView.findViewById(R.id.side);
            stock = (TextView) rootView.findViewById(R.id.stock);
            volume = (TextView) rootView.findViewById(R.id.volume);
            price = (TextView) rootView.findViewById(R.id.price);
            ice = (TextView) rootView.findViewById(R.id.ice);
            trustID = (TextView) rootView.findViewById(R.id.trustID);
            matched = (TextView) rootView.findViewById(R.id.matched);
            textreject = (TextView) rootView.findViewById(R.id.textreject);
            status = (TextView) rootView.findViewById(R.id.status);
            quote = (TextView) rootView.findViewById(R.id.quote);
            entryID = (TextView) rootView.findViewById(R.id.entryID);
            entryTime = (TextView) rootView.findViewById(R.id.entryTime);
            canceller = (TextView) rootView.findViewById(R.id.canceller);
            cancelTime = (TextView) rootView.findViewById(R.id.cancel_time);
            condition = (TextView) rootView.findViewById(R.id.condition);
            expireDate = (TextView) rootView.findViewById(R.id.expire_date);
            quoteTime = (TextView) rootView.findViewById(R.id.quote_time);
            orgPrice = (TextView) rootView.findViewById(R.id.org_price);
            terminal = (TextView) rootView.findViewById(R.id.terminal);
            type = (TextView) rootView.findViewById(R.id.type);
            liRejectOrder = (LinearLayout) rootView.findViewById(R.id.li_reject_order);
            liOrderDeal = (LinearLayout) rootView.findViewById(R.id.li_Order);
            orderDeal = (RecyclerView) rootView.findViewById(R.id.order_deal);

            icon_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Both shared values are set before openStockPage so the portfolio page
                        // opens on its order tab with the same order number that was being viewed.
                        appModule.StockPortfolioPage = "order";
                        appModule.order_number = appModule.DetailModel.OrderNumber;
                        MainStockFragment.Instance.openStockPage("portfolio", true);
                    } catch (Exception e) {
                        FN.showError("StockOrderDetailView.setOnClickListener.onClick", e);
                    }
                }
            });
        } catch (Exception e){
            FN.showError("StockOrderDetailView.setOnClickListener.onClick", e);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            //--- Get size of display in inch ---
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
            double sizeInInches = Math.sqrt(x + y);
            // Only on screens larger than 5.5 inches is the scroll view told that its parents may
            // intercept touches again; smaller screens leave that setting as it was.
            if (sizeInInches>5.5) {
                scroll.requestDisallowInterceptTouchEvent(false);
            }

            // Request body: broker, the selected order and its send date, the after-close flag,
            // and the session's authentication key and web order API value.
            JSONObject Item = new JSONObject();
            try {
                Item.put("broker_id", appModule.UserAuthen.data.broker_id);
                Item.put("order_number", appModule.DetailModel.OrderNumber);
                // Dashes are stripped so a send date in yyyy-MM-dd form goes out as yyyyMMdd.
                Item.put("senddate", appModule.DetailModel.SendDate.replaceAll("-",""));
                Item.put("after_close", appModule.DetailModel.AfterClose);
                Item.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                Item.put("WebOrderApi",appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);
                try {
                    // The JSON text is encoded as UTF-8 bytes and then Base64 with DEFAULT flags,
                    // which inserts line breaks into long output.
                    String EncodeItem =  Base64.encodeToString(Item.toString().getBytes("UTF-8"),Base64.DEFAULT);
                    ViewOrderinfo(EncodeItem);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                // Wrapping the JSONException lets the outer catch report it through FN.showError
                // under the reload tag.
                throw new RuntimeException(e);
            }
        } catch (Exception e) {
            FN.showError("StockOrderDetailView.reload", e);
        }
    }

    @Override
    public void resume() {
        // Only delegates; a returning screen shows no fresh data until reload runs again.
        super.resume();
    }

    /**
     * Sends the encoded request and fills the screen from the reply; the listener below does all
     * the UI work.
     */
    public void ViewOrderinfo(String Item){
        libWebservice API = new libWebservice(getContext());
        API.setTitleProcessDialog("Connecting");
        API.setTitleProcessMessage("Initializing authentication mode...");
        // The listener receives the raw reply for the "HTML115" call, with a progress dialog
        // titled by the two strings above.
        API.returnValue("HTML115", Item, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                try {
                    // The reply uses the same wrapping as the request: Base64 text around UTF-8
                    // JSON, parsed into ViewDetailinfoData.Root.
                    byte[] data = Base64.decode(result, Base64.DEFAULT);
                    String txt = new String(data, StandardCharsets.UTF_8);
                    Gson gson = new Gson();
                    ViewDetailinfoData.Root OrderDetail = gson.fromJson(txt, ViewDetailinfoData.Root.class);
                    // A false status means the server refused the lookup, so no field is touched
                    // and its msg is shown instead.
                    if (OrderDetail.status){
                        ViewDetailinfoData.Data OrderInfo = OrderDetail.data;
                        // The header uses the upper-cased stock name, for example "abc" becomes
                        // "ABC Detail".
                        symbol.setText(OrderInfo.OrderInfo.Stock.toUpperCase()+" Detail");
                        orderNumber.setText(OrderInfo.OrderInfo.OrderNumber);
                        side.setText(OrderInfo.OrderInfo.Side);
                        stock.setText(OrderInfo.OrderInfo.Stock);
                        volume.setText(OrderInfo.OrderInfo.Volume);
                        price.setText(OrderInfo.OrderInfo.Price);
                        ice.setText(OrderInfo.OrderInfo.PublishVolume);
                        trustID.setText(OrderInfo.OrderInfo.TrusteeId);
                        matched.setText(OrderInfo.OrderInfo.MatchedVolume);
                        // The reject row is hidden when the message is empty and shown otherwise;
                        // a null message throws here and is reported by the catch below, leaving
                        // the later fields unfilled.
                        if (OrderInfo.OrderInfo.RejectMessage.equals("")){
                            liRejectOrder.setVisibility(View.GONE);
                            textreject.setText(OrderInfo.OrderInfo.RejectMessage);
                        }else {
                            liRejectOrder.setVisibility(View.VISIBLE);
                            textreject.setText(OrderInfo.OrderInfo.RejectMessage);
                        }
                        // Maps the server's status codes to readable labels; a code not listed
                        // here leaves the status text as it was before.
                        switch (OrderInfo.OrderInfo.Status) {
                            case "R":
                                status.setText("Rejected (R)");
                                break;
                            case "PX":
                                status.setText("Cancelled (PX)");
                                break;
                            case "O":
                                status.setText("Opened (O)");
                                break;
                            case "PO":
                                status.setText("Pending (PO)");
                                break;
                            case "A":
                                status.setText("Approved (A)");
                                break;
                            case "X":
                                status.setText("Cancelled (X)");
                                break;
                            case "C":
                                status.setText("Cancelled (C)");
                                break;
                            case "M":
                                status.setText("Matched (M)");
                                break;
                        }
                        quote.setText(OrderInfo.OrderInfo.Quote);
                        entryID.setText(OrderInfo.OrderInfo.EntryId);
                        entryTime.setText(OrderInfo.OrderInfo.OrderTime);
                        canceller.setText(OrderInfo.OrderInfo.CancelEntry);
                        cancelTime.setText(OrderInfo.OrderInfo.CancelTime);
                        condition.setText(OrderInfo.OrderInfo.Condition);
                        expireDate.setText((CharSequence) OrderInfo.OrderInfo.ExpireDate);
                        quoteTime.setText(OrderInfo.OrderInfo.QuoteTime);
                        orgPrice.setText(OrderInfo.OrderInfo.OriginalPrice);
                        terminal.setText(OrderInfo.OrderInfo.Terminal);
                        type.setText(OrderInfo.OrderInfo.Type);
                        // A new layout manager and adapter are created on every reply, replacing
                        // any deal list from an earlier reload.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        orderDeal.setLayoutManager(layoutManager);
                        ArrayList<ViewDetailinfoData.DealConfirm> dealConfirm = OrderInfo.DealConfirm;
                        OrderdealAdapter dealadapter = new OrderdealAdapter(dealConfirm);
                        orderDeal.setAdapter(dealadapter);
                        dealadapter.notifyDataSetChanged();
                    }else {
                        // The dialog is not cancelable, so it can only be closed with its OK
                        // button.
                        new AlertDialog.Builder(MainActivity.context)
                                .setTitle("Alert dialog")
                                .setMessage(OrderDetail.msg)
                                .setPositiveButton(android.R.string.ok, null)
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                } catch (Exception e){
                    FN.showError("StockOrderDetailView.ViewOrderinfo", e);
                }
                // Nothing is handed back to libWebservice; the result is shown only through the
                // views set above.
                return null;
            }
        });
    }
}
