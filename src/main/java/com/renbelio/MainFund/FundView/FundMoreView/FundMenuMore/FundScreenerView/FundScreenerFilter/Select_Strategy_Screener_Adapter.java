/*
 * Shows a list of SelectData_Strategy_Screener items as radio-style rows and reports taps through
 * onClickListener. It inflates the same savetax_screener row layout and view ids as the save-tax
 * adapter. On each bind the item's name is written to the label, and its getStatus_select flag
 * picks the radio image and text color. A tap sets row_index and forwards the position to the
 * listener. The adapter does not alter item status, so a change in selection appears only after
 * the caller updates the items and rebinds.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class Select_Strategy_Screener_Adapter extends RecyclerView.Adapter<Select_Strategy_Screener_Adapter.Holder> {
    /**
     * getItemCount calls size on this list and Holder reads from it when binding, so it must be
     * non-null before the RecyclerView is attached.
     */
    private List<SelectData_Strategy_Screener> list_select_strategy;
    int row_index;
    String fromto;

    private onClickListener listener;

    /**
     * Only one callback is kept, so the newest registration wins. With none registered, a tap just
     * sets row_index.
     */
    void onClickListener(Select_Strategy_Screener_Adapter.onClickListener listener){
        this.listener = listener;
    }

    interface onClickListener{
        void position(int position);
    }

    Select_Strategy_Screener_Adapter(List<SelectData_Strategy_Screener> list_select_strategy,String fromto){
        this.list_select_strategy = list_select_strategy;
        this.fromto = fromto;
    }

    /**
     * Assigns the new list without notifying, so the caller must refresh the adapter for visible
     * rows to change.
     */
    public void setItem(List<SelectData_Strategy_Screener> list_select_strategy,String fromto){
        this.list_select_strategy = list_select_strategy;
        this.fromto = fromto;
    }

    @Override
    public Select_Strategy_Screener_Adapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This reuses the save-tax row layout, so the Holder looks up that layout's view ids.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.savetax_screener,parent,false);
        Select_Strategy_Screener_Adapter.Holder holder = new Select_Strategy_Screener_Adapter.Holder(v);
        // Disabling recycling means a holder built for one position is never reused for another.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.setItem(position);

        // The bound position is captured in the lambda, so a tap after an unrefreshed list swap
        // reports the old index.
        holder.linearLayout_select.setOnClickListener(view -> {
            row_index = position;
            if(listener != null){
                listener.position(position);
            }

        });

    }

    @Override
    public int getItemCount() {
        return list_select_strategy.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout_select;
        TextView text_select;
        ImageView select_img;
        public Holder(View view) {
            super(view);

            linearLayout_select = view.findViewById(R.id.linearLayout_select_ratingtype);
            text_select = view.findViewById(R.id.text_select);
            select_img = view.findViewById(R.id.select_img);

        }
        public void setItem(int position){
            text_select.setText(list_select_strategy.get(position).getName_text());

            // The font resource is resolved on every bind.
            final Typeface font = ResourcesCompat.getFont(itemView.getContext(),R.font.kanit_regular);
            text_select.setTypeface(font);

            // Example: an item with status true gets the filled radio image and a highlight color,
            // and false gets the empty image and a darker color.
            if(list_select_strategy.get(position).getStatus_select() == true){

                select_img.setImageResource(R.drawable.radio_fundfilter_rankingtrue);
                text_select.setTextColor(Color.parseColor("#5F7FFF"));

            }else{

                select_img.setImageResource(R.drawable.radio_fundfilter_rankingfalse);
                text_select.setTextColor(Color.parseColor("#2B3075"));
            }
        }
    }
}
