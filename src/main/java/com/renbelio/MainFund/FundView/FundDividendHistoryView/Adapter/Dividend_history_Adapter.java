/*
 * Shows dividend history rows from a list of Dividend_history_Data, filling the book close date,
 * dividend date and dividend text views of the dividend_history layout. Holders are made
 * non-recyclable, so each bound position keeps its own inflated row. The list can be swapped
 * through setItem, and a click callback can be stored through onClickListener.
 */
package com.renbelio.MainFund.FundView.FundDividendHistoryView.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class Dividend_history_Adapter extends RecyclerView.Adapter<Dividend_history_Adapter.Holder> {

    private List<Dividend_history_Data> list_select;
    int row_index = 0;
    private onClickListener listener;

    void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public Dividend_history_Adapter(List<Dividend_history_Data> list_select) {
        super();
        this.list_select = list_select;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged, or RecyclerView goes on
     * showing the old rows.
     */
    public void setItem(List<Dividend_history_Data> Dividend_history_list){
        this.list_select = Dividend_history_list;
    }
    @NonNull
    @Override
    public Dividend_history_Adapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dividend_history, parent, false);
        final Holder holder = new Holder(view);
        // With recycling off, RecyclerView will not reuse this holder for another position, so
        // rows are inflated afresh instead of rebound.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Dividend_history_Adapter.Holder holder, final int position) {
        holder.setItem(position);
    }

    @Override
    public int getItemCount() {
        // Reads list_select directly, so it must be non-null whenever RecyclerView asks for a
        // count.
        return list_select.size();
    }


    interface onClickListener{
        void position(int position);
    }

    class Holder extends RecyclerView.ViewHolder{
        TextView book_close_date,dividend_date,dividend;

        public Holder(@NonNull View itemView) {
            super(itemView);
            book_close_date = itemView.findViewById(R.id.book_close_date);
            dividend_date = itemView.findViewById(R.id.dividend_date);
            dividend = itemView.findViewById(R.id.dividend);

        }

        /**
         * Each getter is read by position from the current list, so position must be below
         * getItemCount().
         */
        public void setItem(final int position){
            book_close_date.setText(list_select.get(position).getBook_close_date());
            dividend_date.setText(list_select.get(position).getDividend_date());
            dividend.setText(list_select.get(position).getDividend());
        }
    }

}
