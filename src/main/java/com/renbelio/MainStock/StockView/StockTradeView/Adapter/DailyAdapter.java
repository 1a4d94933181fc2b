/*
 * Shows a day's confirmed trades, one expandable row per CustomerConfirmSummary. The holder's
 * setItem fills the symbol, side, volume, amount, price, VAT and net amount. It colors the
 * side-related fields by trade side and shows the trustee id only when one is present. Tapping the
 * header layout toggles a detail section. Callers swap the list with setItem and then call
 * updateData, because replacing the list alone does not redraw the RecyclerView.
 */
package com.renbelio.MainStock.StockView.StockTradeView.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockTradeView.ClassData.DailyconfirmData;
import com.renbelio.R;

import java.util.ArrayList;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.Holder> {

    /**
     * Held by reference and replaced as a whole by setItem.
     */
    private ArrayList<DailyconfirmData.CustomerConfirmSummary> mDataSetProp;
    class Holder extends RecyclerView.ViewHolder {
        TextView symbol,side,volume,Amt,price,cvat,netamount,fact;
        LinearLayout legal,datalayout;
        public Holder(View itemView) {
            super(itemView);
            symbol = (TextView)itemView.findViewById(R.id.symbol);
            side = (TextView)itemView.findViewById(R.id.side);
            volume = (TextView)itemView.findViewById(R.id.volume);
            Amt = (TextView)itemView.findViewById(R.id.amt);
            legal = (LinearLayout) itemView.findViewById(R.id.legal);
            datalayout = (LinearLayout) itemView.findViewById(R.id.datalayout);
            price = (TextView) itemView.findViewById(R.id.price);
            cvat = (TextView) itemView.findViewById(R.id.cvat);
            netamount = (TextView) itemView.findViewById(R.id.netamount);
            fact = (TextView) itemView.findViewById(R.id.fact);
        }
        /**
         * The expansion state lives in the holder, so it stays with the recycled view and not with
         * the data row that view currently shows.
         */
        boolean expanded = false;
        public void setItem(int position) {
            symbol.setText(mDataSetProp.get(position).Stock);
            side.setText(mDataSetProp.get(position).Side);
            // An empty TrusteeId hides the fact view with GONE so it takes no space. Otherwise the
            // view shows the id in parentheses with a leading space, e.g. " (T1)".
            if(!mDataSetProp.get(position).TrusteeId.equals("")) {
                fact.setVisibility(View.VISIBLE);
                fact.setText(" (" + mDataSetProp.get(position).TrusteeId+")");
            }else{
                fact.setVisibility(View.GONE);
            }

            // Side codes B, H and C each get their own color, and any other value takes the last
            // branch. The same color goes to the side, price, VAT and net amount, so the row's
            // figures match its side label.
            if(mDataSetProp.get(position).Side.equals("B")){
                side.setTextColor(Color.parseColor("#2EBD85"));
                price.setTextColor(Color.parseColor("#2EBD85"));
                cvat.setTextColor(Color.parseColor("#2EBD85"));
                netamount.setTextColor(Color.parseColor("#2EBD85"));
            }else if(mDataSetProp.get(position).Side.equals("H")){
                side.setTextColor(Color.parseColor("#C96BF6"));
                price.setTextColor(Color.parseColor("#C96BF6"));
                cvat.setTextColor(Color.parseColor("#C96BF6"));
                netamount.setTextColor(Color.parseColor("#C96BF6"));
            }else if(mDataSetProp.get(position).Side.equals("C")){
                side.setTextColor(Color.parseColor("#6BC7D4"));
                price.setTextColor(Color.parseColor("#6BC7D4"));
                cvat.setTextColor(Color.parseColor("#6BC7D4"));
                netamount.setTextColor(Color.parseColor("#6BC7D4"));
            }else {
                side.setTextColor(Color.parseColor("#EB4B3F"));
                price.setTextColor(Color.parseColor("#EB4B3F"));
                cvat.setTextColor(Color.parseColor("#EB4B3F"));
                netamount.setTextColor(Color.parseColor("#EB4B3F"));
            }
            // These values are put on screen exactly as stored, with no formatting in this
            // adapter.
            volume.setText(mDataSetProp.get(position).Volume);
            Amt.setText(mDataSetProp.get(position).Amount);
            price.setText(mDataSetProp.get(position).Price);
            cvat.setText(mDataSetProp.get(position).Vat);
            netamount.setText(mDataSetProp.get(position).NetAmount);
            // Every bind sets a new listener, which replaces the one left from the view's previous
            // row. Each tap flips expanded and shows or hides datalayout, and a background color
            // marks whether the section is open.
            legal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!expanded) {
                        expanded = true;
                        datalayout.setVisibility(View.VISIBLE);
                        legal.setBackgroundColor(Color.parseColor("#56555A"));
                    }else {
                        datalayout.setVisibility(View.GONE);
                        expanded = false;
                        legal.setBackgroundColor(Color.parseColor("#16171B"));
                    }
                }
            });
        }

    }
    public DailyAdapter(ArrayList<DailyconfirmData.CustomerConfirmSummary> mDataset) {
        this.mDataSetProp = mDataset;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_detail, parent, false);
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
     * Does not notify the RecyclerView. Call updateData afterwards so the new rows are drawn.
     */
    public void setItem(ArrayList<DailyconfirmData.CustomerConfirmSummary> mDataset) {
        this.mDataSetProp = mDataset;
    }
    public void updateData(){
        // Full refresh: every visible row is rebound from the current list.
        notifyDataSetChanged();
    }

}
