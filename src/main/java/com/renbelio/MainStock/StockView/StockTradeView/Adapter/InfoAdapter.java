/*
 * Shows label-value pairs, one row per element of an untyped list in which each element is a
 * String array. Binding catches any failure and reports it through FN.showError instead of letting
 * it propagate. The list can be replaced with setItem or emptied with clear, and clear also
 * redraws the view.
 */
package com.renbelio.MainStock.StockView.StockTradeView.Adapter;

import Module.FN;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.ArrayList;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.Holder> {

    /**
     * Each element is expected to be a String[] with the label at index 0 and the value at index
     * 1.
     */
    private ArrayList mDataSetProp;
    private Activity activity;
    class Holder extends RecyclerView.ViewHolder {
         TextView data,sym;
         LinearLayout main;
        public Holder(View itemView) {
            super(itemView);
            data = (TextView)itemView.findViewById(R.id.data);
            sym = (TextView)itemView.findViewById(R.id.sym);
        }
        public void setItem(int position) {
            try {
                // Set first, so the color still applies when the cast or array access below
                // throws. In that case the row keeps its earlier text.
                data.setTextColor(FN.getColor(activity, R.color.white));
                String[] dd = (String[]) mDataSetProp.get(position);
                sym.setText(dd[0]);
                data.setText(dd[1]);
            }catch (Exception ex){
                FN.showError("InfoAdapter.setItem",ex);
            }
        }
    }
    public InfoAdapter(Activity activity, ArrayList mDataset) {
        this.activity = activity;
        this.mDataSetProp = mDataset;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acc_info, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.setItem(position);

    }

    @Override
    public int getItemCount() {
        return mDataSetProp.size();
    }
    /**
     * Replaces the list without notifying, so the caller must trigger the refresh.
     */
    public void setItem(ArrayList mDataset) {
        this.mDataSetProp = mDataset;
    }
    public void clear(){
        try {
            if (null != mDataSetProp) {
                // Empties the list object itself, which is the same list the caller passed in, and
                // then redraws. A null list is skipped, but the adapter is still notified.
                mDataSetProp.clear();
            }
            notifyDataSetChanged();
        }catch (Exception ex){
            FN.showError("",ex);
        }
    }

}
