/*
 * Lists trading accounts in a RecyclerView, one row per AccountClassData, each labelled with its
 * account and market. Each bind compares the row's account with the session's current account from
 * appModule and highlights the match. A caller registers a Listener through onClick. Tapping a
 * row's text highlights that row at once and passes its position to the listener, which decides
 * what to do with the choice.
 */
package com.renbelio.MainStock.StockView.StockTradeView.Adapter;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockTradeView.ClassData.AccountClassData;
import com.renbelio.R;

import java.util.ArrayList;

public class AccAdapter extends RecyclerView.Adapter<AccAdapter.Holder>  {

    /**
     * Holds the caller's list by reference, so changes to that list appear here once the adapter
     * is notified.
     */
    private ArrayList<AccountClassData> mDataSetProp;
    private Activity activity;

    public interface Listener{
        void position(int position);
    }
    /**
     * Stays null until onClick is called. Until then, taps still recolor the row but report
     * nothing.
     */
    private Listener listener;
    public void onClick(Listener listener){
        this.listener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView data;
        LinearLayout main;

        public Holder(View itemView) {
            super(itemView);
            data = (TextView) itemView.findViewById(R.id.data);
            main = (LinearLayout) itemView.findViewById(R.id.main);
        }
        public void setItem(int position) {

            String currentAcc = appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount;
            // The label is the account followed by its market in parentheses. For example, Account
            // 123 and FullMarket EQ give "123 (EQ)".
            data.setText(mDataSetProp.get(position).Account + " ("+mDataSetProp.get(position).FullMarket+")");
            // Both branches set the background and the text color, so a recycled row never keeps
            // the highlight of the account it showed before.
            if(currentAcc.equals(mDataSetProp.get(position).Account)) {
                main.setBackgroundColor(Color.parseColor("#ABAAB0"));
                data.setTextColor(Color.parseColor("#141414"));
            }else {
                main.setBackgroundColor(Color.parseColor("#000000"));
                data.setTextColor(FN.getColor(activity, R.color.white));
            }
        }

    }

    public AccAdapter(Activity activity, ArrayList<AccountClassData> mDataset) {
        this.activity = activity;
        this.mDataSetProp = mDataset;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acc_list_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.setItem(position);
        holder.data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this row is recolored here. Other rows keep their colors until they are
                // bound again, and the reported position is the one captured at bind time.
                holder.main.setBackgroundColor(Color.parseColor("#ABAAB0"));
                holder.data.setTextColor(Color.parseColor("#141414"));
                if(listener != null)
                    listener.position(position);
            }
        });
    }



    @Override
    public int getItemCount() {
        return mDataSetProp.size();
    }

}
