/*
 * RecyclerView adapter that shows SelectData_Ratingtype_Ranking rows as a radio-style list.
 * Binding sets each row's label, then chooses the checked or unchecked image and colour from its
 * status_select. A tap on the row area records the position in row_index and passes it to the
 * registered listener. The adapter never changes any status_select itself, so the radio mark moves
 * only when the flags in the list are updated and the adapter is refreshed.
 */
package com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class Select_Ratingtype_Ranking_Adapter extends RecyclerView.Adapter<Select_Ratingtype_Ranking_Adapter.Holder> {
    private List<SelectData_Ratingtype_Ranking> list_select_ratingtype;
    int row_index;
    String fromto = "";
    private onClickListener listener;

    interface onClickListener {
        public void position(int position);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and with none registered a
     * tap only sets row_index.
     */
    void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    Select_Ratingtype_Ranking_Adapter(List<SelectData_Ratingtype_Ranking> list_select_ratingtype, String fromto){
        this.list_select_ratingtype = list_select_ratingtype;
        this.fromto = fromto;
    }

    /**
     * Swaps the backing list without calling any notify method, so the adapter has to be refreshed
     * for the new rows to appear.
     */
    public void setItem(List<SelectData_Ratingtype_Ranking> list_select_ratingtype, String fromto){
        this.list_select_ratingtype = list_select_ratingtype;
        this.fromto = fromto;
    }

    @Override
    public Select_Ratingtype_Ranking_Adapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratingtype_ranking, parent, false);
        Holder holder = new Holder(view);
        // The holder is marked not recyclable, so it is kept out of the shared recycling pool
        // instead of being reused for other positions.
        holder.setIsRecyclable(false);
        return holder;
    }


    @Override
    public void onBindViewHolder(Select_Ratingtype_Ranking_Adapter.Holder holder, final int position) {

        holder.setItem(position);

        holder.linearLayout_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                if(listener != null){
                    listener.position(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // list_select_ratingtype must be non-null before the RecyclerView asks for the count.
        return list_select_ratingtype.size();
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

        public void setItem(int position) {
            text_select.setText(list_select_ratingtype.get(position).getName_text());

            // A true flag gives the filled radio image and blue text; false gives the empty radio
            // image and dark text.
            if (list_select_ratingtype.get(position).getStatus_select()){
                select_img.setImageResource(R.drawable.radio_fundfilter_rankingtrue);
                text_select.setTextColor(Color.parseColor("#5F7FFF"));
            }else {
                select_img.setImageResource(R.drawable.radio_fundfilter_rankingfalse);
                text_select.setTextColor(Color.parseColor("#2B3075"));
            }

        }
    }


}
