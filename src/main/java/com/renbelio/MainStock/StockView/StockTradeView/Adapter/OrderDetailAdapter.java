/*
 * Shows a list of stock orders and lets the user cancel one. Each row can expand to show details,
 * and it can open an order detail page or start a cancel. A cancel goes through a confirmation
 * dialog that asks for a PIN. The dialog builds a JSON request, Base64-encodes it and passes it to
 * SendCencel. SendCencel decodes the reply and opens either the success dialog or the error
 * dialog. When the user taps done on the success dialog, the dialog sets appModule.order_number
 * and updates the statuses in the shared list. The next bind of that order's row reads
 * appModule.order_number to expand the row, then clears it.
 */
package com.renbelio.MainStock.StockView.StockTradeView.Adapter;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Contants.DetailModel;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.CancelOrderData;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.Portdata;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.Holder> {

    DecimalFormat nodigit = new DecimalFormat("0");
    DecimalFormat df = new DecimalFormat("0.00");
    private ArrayList<Portdata> mDataSetProp;
    /**
     * Keeps the caller's list by reference. Changes made here to status_select and Status write
     * into the caller's Portdata objects.
     */
    public OrderDetailAdapter(ArrayList<Portdata> port) {
        mDataSetProp = port;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail,parent,false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // All binding is done by the holder, which reads the row from mDataSetProp by position.
        holder.setItem(position);
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list setItem last installed. The view only learns of a new
        // list after updateData.
        return mDataSetProp.size();
    }

    /**
     * Expects strTempParam to be the Base64 request built by the confirm dialog and sends it to
     * the service as "HTML113". The reply is Base64-decoded, read as UTF-8 and parsed by Gson into
     * CancelOrderData.Root. Status true opens Cancel_Order with the order number from the reply.
     * Status false logs msg and shows it in Error_Order. Any exception, such as bad Base64,
     * malformed JSON or a missing data field, is printed, and no dialog appears.
     */
    public void SendCencel(String strTempParam) {
        libWebservice webservice = new libWebservice(MainActivity.context);
        webservice.setTitleProcessDialog("Connecting");
        webservice.setTitleProcessMessage("Initializing authentication mode...");
        webservice.returnValue("HTML113",strTempParam,new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String returnValue) {
                try {
                    // Flag 0 is Base64.DEFAULT, the same mode the confirm dialog uses to encode
                    // the request.
                    byte[] bytes = Base64.decode(returnValue, 0);
                    String json = new String(bytes, StandardCharsets.UTF_8);
                    Gson gson = new Gson();
                    CancelOrderData.Root cancel_order = gson.fromJson(json, CancelOrderData.Root.class);
                    if (cancel_order.status) {
                        String order_number = cancel_order.data.CancelOrderInfo.OrderNumber;
                        Cancel_Order order = new Cancel_Order();
                       order.showDialog(OrderDetailAdapter.this, order_number);
                    } else {
                        Log.e("error", cancel_order.msg);
                        Error_Order error_order = new Error_Order();
                            error_order.showDialog(OrderDetailAdapter.this, cancel_order.msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            return null;
            }
        });
    }

    /**
     * Looks up every row view once, so that rebinding a recycled row only sets text, colours and
     * listeners.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView symbol,side,price,volume,status,btnview,order,ice,time,matched,quote,fact,btncancel;
        LinearLayout layout,legal;
        public Holder(View itemView) {
            super(itemView);
            symbol = (TextView) itemView.findViewById(R.id.symbol);
            side = (TextView) itemView.findViewById(R.id.side);
            price = (TextView) itemView.findViewById(R.id.price);
            volume = (TextView) itemView.findViewById(R.id.volume);
            status = (TextView) itemView.findViewById(R.id.status);
            layout = (LinearLayout) itemView.findViewById(R.id.datalayout);
            legal = (LinearLayout) itemView.findViewById(R.id.legal);
            btnview = (TextView) itemView.findViewById(R.id.btnview);
            btncancel = (TextView) itemView.findViewById(R.id.btncancel);
            order = (TextView) itemView.findViewById(R.id.order);
            ice = (TextView) itemView.findViewById(R.id.ice);
            time = (TextView) itemView.findViewById(R.id.time);
            matched = (TextView) itemView.findViewById(R.id.matched);
            quote = (TextView) itemView.findViewById(R.id.quote);
            fact = (TextView) itemView.findViewById(R.id.fact);
        }

        public void setItem(int position) {
            Portdata data = mDataSetProp.get(position);

            // appModule.order_number is set by the success dialog's done button. The matching row
            // is forced open, and the global is then cleared so that later binds leave expansion
            // to the row's own status_select.
            if(appModule.order_number.equals(data.OrderNumber)) {
                mDataSetProp.get(position).status_select = true;
                appModule.order_number = "";
            }

            // A non-empty TrusteeId is shown after the symbol in parentheses, for example "T1"
            // becomes " (T1)". When it is empty the view is hidden.
            if(!data.TrusteeId.equals("")) {
                fact.setVisibility(View.VISIBLE);
                fact.setText(" ("+data.TrusteeId+")");
            }
            else {
                fact.setVisibility(View.GONE);
            }

            // Holders are recycled, so the open or closed look is rebuilt from status_select on
            // every bind. Both branches set the same properties, so no styling is carried over
            // from the previous row.
            if(data.getStatus_select()){
                layout.setVisibility(View.VISIBLE);
                legal.setBackgroundColor(Color.parseColor("#FF56555A"));
                symbol.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                price.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                volume.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                status.setTextColor(FN.getColor(MainActivity.context, R.color.white));
            }
            else {
                layout.setVisibility(View.GONE);
                legal.setBackgroundColor(Color.parseColor("#FF16171B"));
                symbol.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                price.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                volume.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                status.setTextColor(Color.parseColor("#FF5B61ED"));
            }
            symbol.setText(data.getStock());
            side.setText(data.getSide());
            // The side code picks the colour: B green, H purple, C the third colour, and any other
            // code red. The confirm dialog uses the same codes to label the order Buy, Short,
            // Cover or Sell.
            if (data.getSide().equals("B")) {
                side.setTextColor(Color.parseColor("#FF2EBD85")); //green
            }
            else if (data.getSide().equals("H")){
                side.setTextColor(Color.parseColor("#C96BF6")); //purple
            }
            else if (data.getSide().equals("C")){
                side.setTextColor(Color.parseColor("#FF6BC7D4")); //ฟ้า
            }
            else{
                side.setTextColor(Color.parseColor("#EB4B3F")); //red
            }
            price.setText(data.getPrice());
            // Commas are removed before formatting, so "1,500" reaches VolumeFormat as "1500".
            volume.setText(FormatUtil.VolumeFormat(data.getVolume().replace(",","")));
            order.setText(data.getOrderNumber());

            if(!data.getPublishVolume().equals("")){
                ice.setText(data.getPublishVolume());
            }
            else {
                ice.setText("");
            }
            time.setText(data.getOrderTime());

            // The matched volume is formatted with ValueFormat after the commas are removed. An
            // empty value shows a blank field.
            if(!data.MatchedVolume.equals("")){
                matched.setText(FormatUtil.ValueFormat(data.MatchedVolume.replace(",","")));
            }
            else {
                matched.setText("");
            }
            quote.setText(data.getQuote());
            status.setText(data.getStatus());
            btnview.setVisibility(View.VISIBLE);
            // The cancel button is shown for A, OA, OC, PC, PO and O, and hidden for M, R, X, C,
            // PX and XA. A status that is not listed leaves the button's visibility as it was from
            // the view's previous binding.
            switch (data.getStatus()) {
                case "A":
                    btncancel.setVisibility(View.VISIBLE);
                    break;
                case "M":
                    btncancel.setVisibility(View.GONE);
                    break;
                case "R":
                    btncancel.setVisibility(View.GONE);
                    break;
                case "X":
                    btncancel.setVisibility(View.GONE);
                    break;
                case "C":
                    btncancel.setVisibility(View.GONE);
                    break;
                case "OA":
                    btncancel.setVisibility(View.VISIBLE);
                    break;
                case "OC":
                    btncancel.setVisibility(View.VISIBLE);
                    break;
                case "PC":
                    btncancel.setVisibility(View.VISIBLE);
                    break;
                case "PO":
                    btncancel.setVisibility(View.VISIBLE);
                    break;
                case "PX":
                    btncancel.setVisibility(View.GONE);
                    break;
                case "XA":
                    btncancel.setVisibility(View.GONE);
                    break;
                case "O":
                    btncancel.setVisibility(View.VISIBLE);
                    break;
            }

                // Hands the order number, send date and after-close flag to the detail page
                // through the shared appModule.DetailModel. That model is replaced before
                // openPage, so it always refers to the tapped row.
                btnview.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_number",data.getOrderNumber());
                            bundle.putString("senddate",data.getSendDate());
                            bundle.putString("after_close",data.getIsAfterClose());
                            appModule.DetailModel = new DetailModel();
                            appModule.DetailModel.OrderNumber = data.getOrderNumber();
                            appModule.DetailModel.SendDate = data.getSendDate();
                            appModule.DetailModel.AfterClose = data.getIsAfterClose();
                            MainStockFragment.Instance.openPage("orderdetail");
                        }catch (Exception ex){
                            FN.showError("RisksAssessmentFragment.btnview.onClick",ex);
                        }
                    }
                });

            // FN.check_cantrade_Acc decides whether the current account may cancel. If it may, the
            // confirm dialog opens with the row's fields. If not, an error names the account.
            btncancel.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View view) {
                            if(FN.check_cantrade_Acc()) {
                                ViewDialogCancel_Oder error = new ViewDialogCancel_Oder();
                                error.showDialog(OrderDetailAdapter.this, data.getStock(), data.Volume, data.Price, data.OrderNumber, data.SendDate, data.OrderTime, data.IsAfterClose,data.Side);
                            }else{
                                Error_Order error = new Error_Order();
                                error.showDialog(OrderDetailAdapter.this, appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount + " is not allowed to cancel order.");
                            }
                        }
                    });
                // OR-ing in the underline flag keeps the status text's other paint flags.
                status.setPaintFlags(status.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // Tapping the header toggles the details. The new state is written back through
                // setStatus so the next bind of this row, after scrolling or recycling, restores
                // it. The styling matches the two branches in setItem.
                legal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!data.getStatus_select()){
                            layout.setVisibility(View.VISIBLE);
                            legal.setBackgroundColor(Color.parseColor("#FF56555A"));
                            symbol.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                            price.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                            volume.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                            status.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                            data.setStatus(true);

                        }
                        else {
                            layout.setVisibility(View.GONE);
                            legal.setBackgroundColor(Color.parseColor("#FF16171B"));
                            symbol.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                            price.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                            volume.setTextColor(FN.getColor(MainActivity.context, R.color.white));
                            status.setTextColor(Color.parseColor("#FF5B61ED"));
                            data.setStatus(false);
                        }
                    }
                });
        }
    }

    /**
     * Cancel confirmation dialog. It shows the order summary and the current account, collects the
     * PIN and, on confirm, builds and sends the cancel request.
     */
    public class ViewDialogCancel_Oder {
        public void showDialog(OrderDetailAdapter activity, String stock, String volume, String price, String order_number,String senddate,String order_time,String after_close,String side) {

            final Dialog dialog = new Dialog(MainActivity.context);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            // The dialog cannot be cancelled, so back and outside taps do not close it. It closes
            // only through confirm or cancel.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_cancel_btn);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            // The params are copied from the shown window, widened to fill the screen and applied
            // later through setAttributes.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            final TextView confirm = (TextView) dialog.findViewById(R.id.btn_confirm);
            final TextView cancel =  (TextView) dialog.findViewById(R.id.btn_cancel);
            final TextView stock_code =  (TextView) dialog.findViewById(R.id.symbol_cancel);
            final TextView ordernum =  (TextView) dialog.findViewById(R.id.ordernum_data);
            final TextView vol =  (TextView) dialog.findViewById(R.id.vol_data);
            final TextView pri =  (TextView) dialog.findViewById(R.id.price_data);
            final TextView acc =  (TextView) dialog.findViewById(R.id.acc_data);
            final EditText pin =  (EditText) dialog.findViewById(R.id.pin);

            // Uses the same side codes as the list row. Any code other than B, H or C is labelled
            // Sell.
            if(side.equals("B")) {
                stock_code.setText("Buy : " + stock);
            }
            else if(side.equals("H")){
                stock_code.setText("Short : " + stock);
            }
            else if(side.equals("C")){
                stock_code.setText("Cover : " + stock);
            }
            else{
                stock_code.setText("Sell : " + stock);
            }
            ordernum.setText(order_number);
            vol.setText(volume);
            pri.setText(price);
            acc.setText(appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
            // Pre-fills the PIN from appModule.pin_buysell when a value is stored there.
            if(!appModule.pin_buysell.equals("")) {
                pin.setText(appModule.pin_buysell);
            }

            dialog.getWindow().setAttributes(lp);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With an empty PIN the error dialog opens and no request is sent. The confirm
                    // dialog is dismissed afterwards either way.
                    if(pin.getText().toString().equals("")){
                        Error_Order error_order = new Error_Order();
                        error_order.showDialog(OrderDetailAdapter.this,"[pin] is empty");
                    }
                    else {
                        String ip = FN.getIPAddress(true);
                        String uuId = FN.UUIDGenerator(MainActivity.context);
                        String osVersion = Build.VERSION.RELEASE;
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("user_id", appModule.UserAuthen.data.user_trade);
                            jsonObject.put("account", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
                            jsonObject.put("pincode", pin.getText());
                            jsonObject.put("broker_id", appModule.UserAuthen.data.broker_id);
                            jsonObject.put("broker_token", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerToken);
                            jsonObject.put("broker_key", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerKey);
                            jsonObject.put("broker_session_id", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerSessionId);
                            jsonObject.put("order_number", order_number);
                            // Removes every "-" from the send date, so a dash-separated date is
                            // sent as digits only.
                            jsonObject.put("senddate", senddate.replaceAll("-",""));
                            jsonObject.put("order_time", order_time);
                            jsonObject.put("after_close", after_close);
                            jsonObject.put("local_iP", ip);
                            // The device id sent is the generated UUID followed directly by
                            // appModule.device_id.
                            jsonObject.put("device_id",uuId+appModule.device_id);
                            jsonObject.put("device_model", osVersion);
                            jsonObject.put("device_name", "android");
                            jsonObject.put("authen_key",appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                            jsonObject.put("WebOrderApi",appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);

                            try {
                                // The JSON text is turned into UTF-8 bytes and Base64-encoded with
                                // DEFAULT, which SendCencel's reply handling mirrors.
                                byte[] data128 = jsonObject.toString().getBytes("UTF-8");
                                String strTempParam = Base64.encodeToString(data128, 0);
                                SendCencel(strTempParam);
                            }catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            // A JSONException is not handled here. It is rethrown unchecked from
                            // the click handler.
                            throw new RuntimeException(e);
                        }
                    }
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disables the button before dismissing, so a second tap while the dialog
                    // closes does nothing.
                    cancel.setClickable(false);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Success dialog for a cancel. Its done button refreshes the portfolio page and updates the
     * cancelled order in the local list.
     */
    public class Cancel_Order {
        public void showDialog(OrderDetailAdapter activity, String order_number) {

            final Dialog dialog = new Dialog(MainActivity.context);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_success_cancel);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            final TextView text_error = (TextView) dialog.findViewById(R.id.done);
            final TextView text = (TextView) dialog.findViewById(R.id.text_cancel);

            dialog.getWindow().setAttributes(lp);
            // For order "123" the message reads "Cancel Order Number is 123 Success".
            text.setText("Cancel Order Number is " + order_number + " Success");
            text_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Selects the order tab of the portfolio and stores the order number that
                        // setItem uses to expand this row on its next bind.
                        appModule.StockPortfolioPage="order";
                        appModule.order_number = order_number;
                        MainStockFragment.Instance.openStockPage("portfolio",true);

                        // Updates the local status without a new fetch. A becomes XA, and PO or O
                        // becomes X. These are statuses whose cancel button the list hides. The
                        // row is also marked open, and any other status is left unchanged.
                        // notifyDataSetChanged runs once for each row that matches.
                        for (int i = 0; i < mDataSetProp.size(); i++) {
                            if (mDataSetProp.get(i).OrderNumber.equals(order_number)) {
                                switch (mDataSetProp.get(i).Status) {
                                    case "A":
                                        mDataSetProp.get(i).Status = "XA";
                                        mDataSetProp.get(i).status_select = true;
                                        break;
                                    case "PO":
                                        mDataSetProp.get(i).Status = "X";
                                        mDataSetProp.get(i).status_select = true;
                                        break;
                                    case "O":
                                        mDataSetProp.get(i).Status = "X";
                                        mDataSetProp.get(i).status_select = true;
                                        break;
                                }
                                notifyDataSetChanged();
                            }
                        }
                        text_error.setClickable(false);
                        dialog.dismiss();
                    }catch (Exception ex){
                        FN.showError("FundFlowFragment.done.onClick",ex);
                    }
                }
            });
        }
    }
    /**
     * General message dialog with a single done button. It is used for service failures, an empty
     * PIN and an account that may not cancel.
     */
    public class Error_Order {
        public void showDialog(OrderDetailAdapter activity, String msg) {

            final Dialog dialog = new Dialog(MainActivity.context);
            dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.aler_error_order);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            final TextView text_error = (TextView) dialog.findViewById(R.id.done);
            final TextView text = (TextView) dialog.findViewById(R.id.orderError);

            dialog.getWindow().setAttributes(lp);
            text.setText(msg);
            text_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    text_error.setClickable(false);
                    dialog.dismiss();
                }
            });
        }
    }
    /**
     * Only replaces the list reference and does not refresh. Call updateData afterwards so the
     * view picks up the new rows.
     */
    public void setItem(ArrayList<Portdata> portdata) {
        mDataSetProp = portdata;
    }
    public void updateData() {
        notifyDataSetChanged();
    }
}
