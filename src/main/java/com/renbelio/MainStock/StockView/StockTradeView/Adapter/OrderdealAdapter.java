/*
 * Lists the deals for one order. Each row shows a deal's volume, price and matched time from a
 * ViewDetailinfoData.DealConfirm, exactly as the strings arrive, with no formatting.
 */
package com.renbelio.MainStock.StockView.StockTradeView.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockTradeView.ClassData.ViewDetailinfoData;
import com.renbelio.R;

import java.util.ArrayList;

public class OrderdealAdapter extends RecyclerView.Adapter<OrderdealAdapter.Holder> {

    /**
     * Kept by reference. Changes to the caller's list show up only after the adapter is told to
     * refresh.
     */
    private ArrayList<ViewDetailinfoData.DealConfirm> mDataSetProp;
    public OrderdealAdapter(ArrayList<ViewDetailinfoData.DealConfirm> port) {
        mDataSetProp = port;
    }

    @Override
    public OrderdealAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderdeal,parent,false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(OrderdealAdapter.Holder holder, int position) {
        holder.setItem(position);
    }

    @Override
    public int getItemCount() {
        return mDataSetProp.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView volume,price,time;
        LinearLayout main;
        public Holder(View itemView) {
            super(itemView);
            volume = (TextView) itemView.findViewById(R.id.volume);
            price = (TextView) itemView.findViewById(R.id.price);
            time = (TextView) itemView.findViewById(R.id.time);

        }
        /**
         * Reads the deal at the position on every bind, so recycled rows always show current
         * values.
         */
        public void setItem(int position) {
            volume.setText(mDataSetProp.get(position).Volume);
            price.setText(mDataSetProp.get(position).Price);
            time.setText(mDataSetProp.get(position).MatchedTime);
        }
    }
}
