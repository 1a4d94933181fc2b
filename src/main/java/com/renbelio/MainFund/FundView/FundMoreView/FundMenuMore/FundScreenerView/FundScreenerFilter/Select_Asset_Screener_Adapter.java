/*
 * Renders a list of SelectData_Asset_Screener items as item_select_asset rows, each showing the
 * item's text on a highlighted or plain background chosen by its status flag. A tap on a row
 * stores its position in row_index and reports it through the single registered callback. The
 * adapter itself never changes an item's status, so whoever handles the callback has to update the
 * items and refresh the list.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

import Module.FN;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class Select_Asset_Screener_Adapter extends RecyclerView.Adapter<Select_Asset_Screener_Adapter.Holder>{


    /**
     * Must be non-null and hold items with non-null text, since getItemCount and setItemAsset
     * dereference both.
     */
    private List<SelectData_Asset_Screener> list;
    private onClickListener listener;
    private Activity activity;
    String fromto = "";
    int row_index;

    public Select_Asset_Screener_Adapter(List<SelectData_Asset_Screener> list) {
        this.list = list;
    }


    interface onClickListener {
        void position(int position);
    }

    /**
     * Registers the one callback that receives tapped positions; a later call replaces it, and
     * with none set, taps only update row_index.
     */
    void onClickListener(onClickListener listener) {
        this.listener = listener;
    }



    /**
     * The only constructor that sets activity, which setItemAsset passes to FN.getColor; the
     * one-argument constructor leaves it null.
     */
    Select_Asset_Screener_Adapter(Activity activity, List<SelectData_Asset_Screener> list, String fromto){
        this.activity = activity;
        this.list = list;
        this.fromto = fromto;
    }

    /**
     * Swaps the backing list without notifying RecyclerView, so rows keep their old content until
     * the caller requests a redraw.
     */
    public void setItem(List<SelectData_Asset_Screener> list, String fromto){
        this.list = list;
        this.fromto = fromto;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_asset, parent, false);
        Holder holder = new Holder(view);
        // Keeps RecyclerView from returning this holder to its pool for reuse with another row.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Select_Asset_Screener_Adapter.Holder holder, int position) {

        holder.setItemAsset(position);
        holder.menu_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, not re-read from the
                // holder at tap time.
                row_index = position;

                if (listener != null) {
                    listener.position(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }


    class Holder extends RecyclerView.ViewHolder {
        TextView text_select;
        ConstraintLayout menu_first;


        public Holder(View itemView) {
            super(itemView);
            text_select = itemView.findViewById(R.id.text_select_asset);
            menu_first = itemView.findViewById(R.id.menu_first);

        }

        public void setItemAsset(int position) {

            if(list.get(position).getTextData().equals("Select All")){
                text_select.setText("ทั้งหมด");
            }else {
                text_select.setText(list.get(position).getTextData());
            }


            if(list.get(position).getStatus()){
                menu_first.setBackgroundResource(R.drawable.bg_asset_color_select);
                text_select.setTextColor(FN.getColor(activity, R.color.white));
            }else{
                menu_first.setBackgroundResource(R.drawable.bg_asset_color);
                text_select.setTextColor(Color.parseColor("#2B3075"));
            }

        }
    }

}
