/*
 * Shows a list of SelectData_Savetax_Screener items as radio-style rows, each with a label and an
 * indicator image, and reports taps through onClickListener. The caller supplies the list through
 * the constructor or setItem. On each bind the row reads the item's name and getStatus_select
 * flag, which picks the true or false radio drawable and the text color. A tap records row_index
 * and hands the position to the listener. Selection is never toggled here, so the indicator
 * changes only once the caller edits the items and refreshes the adapter.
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

public class Select_Savetax_Screener_Adapter extends RecyclerView.Adapter<Select_Savetax_Screener_Adapter.Holder> {
    /**
     * Holder reads this list on each bind and getItemCount calls size on it, so it must be
     * non-null when the RecyclerView first asks for the count.
     */
    private List<SelectData_Savetax_Screener> list_select_savetax;
    int row_index;
    String fromto;

    private onClickListener listener;

    /**
     * Stores one callback, so a new call overwrites the previous one. A null listener makes a tap
     * update only row_index.
     */
    void onClickListener(Select_Savetax_Screener_Adapter.onClickListener listener){
        this.listener = listener;
    }

    interface onClickListener{
        void position(int position);
    }

    Select_Savetax_Screener_Adapter(List<SelectData_Savetax_Screener> list_select_savetax, String fromto){
        this.list_select_savetax = list_select_savetax;
        this.fromto = fromto;
    }

    /**
     * Replaces the list without any notify call, so rows keep their old content until the caller
     * refreshes the adapter.
     */
    public void setItem(List<SelectData_Savetax_Screener> list_select_savetax,String fromto){
        this.list_select_savetax = list_select_savetax;
        this.fromto = fromto;
    }

    @Override
    public Select_Savetax_Screener_Adapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.savetax_screener,parent,false);
        Select_Savetax_Screener_Adapter.Holder holder = new Select_Savetax_Screener_Adapter.Holder(v);
        // Holders are excluded from recycling, so one built for a row is not handed to another
        // position.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.setItem(position);

        // The position is captured when the row is bound. After a list change without a rebind, a
        // tap reports the stale index.
        holder.linearLayout_select.setOnClickListener(view -> {
            row_index = position;
            if(listener != null){
                listener.position(position);
            }

        });

    }

    @Override
    public int getItemCount() {
        return list_select_savetax.size();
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
            text_select.setText(list_select_savetax.get(position).getName_text());

            // The typeface is looked up again on every bind, not once per holder.
            final Typeface font = ResourcesCompat.getFont(itemView.getContext(),R.font.kanit_regular);
            text_select.setTypeface(font);

            // Example: status true shows the filled radio drawable and a highlight hex color, and
            // status false shows the empty drawable and a darker hex color.
            if(list_select_savetax.get(position).getStatus_select() == true){

                select_img.setImageResource(R.drawable.radio_fundfilter_rankingtrue);
                text_select.setTextColor(Color.parseColor("#5F7FFF"));

            }else{

                select_img.setImageResource(R.drawable.radio_fundfilter_rankingfalse);
                text_select.setTextColor(Color.parseColor("#2B3075"));
            }
        }
    }
}
