/*
 * Shows a list of SelectData_Risk_Screener items as tappable rows and reports which row was
 * tapped. The list comes from the constructor or setItem. Each bind reads the item's name and
 * getStatus_select flag to choose the selected or plain background and text color. A tap stores
 * row_index and passes the position to the listener. The adapter never changes an item's status
 * itself, so a highlight moves only after the caller updates the items and rebinds.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

import Module.FN;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class Select_Risk_Screener_Adapter extends RecyclerView.Adapter<Select_Risk_Screener_Adapter.Holder> {
    /**
     * Holder reads this list on every bind and getItemCount calls size on it, so it must be
     * non-null before the RecyclerView is attached.
     */
    private List<SelectData_Risk_Screener> list_select_risk;
    int row_index;
    /**
     * Used only to resolve the white text color of a selected row.
     */
    private Activity activity;
    String fromto;

    private onClickListener listener;

    /**
     * Keeps a single callback, so a later call replaces the earlier one. With none set, a tap only
     * updates row_index.
     */
    void onClickListener(Select_Risk_Screener_Adapter.onClickListener listener){
        this.listener = listener;
    }

    interface onClickListener{
        void position(int position);
    }

    Select_Risk_Screener_Adapter(Activity activity, List<SelectData_Risk_Screener> list_select_risk, String fromto){
        this.activity = activity;
        this.list_select_risk = list_select_risk;
        this.fromto = fromto;
    }

    /**
     * Swaps the list without notifying the RecyclerView, so the caller must trigger a refresh,
     * such as notifyDataSetChanged, for the rows to show the new items.
     */
    public void setItem(List<SelectData_Risk_Screener> list_select_risk,String fromto){
        this.list_select_risk = list_select_risk;
        this.fromto = fromto;
    }

    @Override
    public Select_Risk_Screener_Adapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_riskk,parent,false);
        Select_Risk_Screener_Adapter.Holder holder = new Select_Risk_Screener_Adapter.Holder(v);
        // A non-recyclable holder is not put back in the pool for reuse at another position, so
        // each row keeps its own views.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.setItem(position);

        // The lambda captures the position given at bind time, so after a list swap without a
        // rebind a tap still reports that old index.
        holder.menu_first.setOnClickListener(view -> {
            row_index = position;
            if(listener != null){
                listener.position(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_select_risk.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView text_select;
        ConstraintLayout menu_first;
        public Holder(View view) {
            super(view);

            text_select = view.findViewById(R.id.text_select_risk);
            menu_first = view.findViewById(R.id.menu_first);
        }

        public void setItem(int position){
            text_select.setText(list_select_risk.get(position).getName_text());

            final Typeface font = ResourcesCompat.getFont(itemView.getContext(),R.font.arial);
            text_select.setTypeface(font);

            // Example: an item whose status is true gets the selected background with white text,
            // and one whose status is false gets the plain background with a fixed hex text color.
            if(list_select_risk.get(position).getStatus_select() == true){
                menu_first.setBackgroundResource(R.drawable.bg_asset_color_select);
                text_select.setTextColor(FN.getColor(activity,R.color.white));
            }else{
                menu_first.setBackgroundResource(R.drawable.bg_asset_color);
                text_select.setTextColor(Color.parseColor("#2B3075"));
            }
        }
    }

}
