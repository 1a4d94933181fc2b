/*
 * Lists Search_FundSimulate_Data items by symbol and reports which row was tapped. getItemViewType
 * returns the position, so each row is its own view type. Because RecyclerView reuses a holder
 * only within the same view type, a holder is only ever rebound to the position it was created
 * for. A tap sets row_index and rebinds every row with notifyDataSetChanged before the listener
 * gets the position.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class Search_FundSimulate_Adapter extends RecyclerView.Adapter<Search_FundSimulate_Adapter.Holder> {
    private Context context;
    /**
     * getItemCount calls size on this list and each bind reads from it, so it must be non-null
     * before the adapter is attached.
     */
    private List<Search_FundSimulate_Data> list;
    int row_index;

    private onClickListener listener;

    /**
     * A single callback is kept, and registering again replaces it.
     */
    void onClickListener(onClickListener listener){
        this.listener = listener;
    }

    interface onClickListener{
        void position(int position);
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    Search_FundSimulate_Adapter(List<Search_FundSimulate_Data> list){
        this.list = list;
    }

    /**
     * Assigns the list without notifying, so the caller must refresh the adapter for the rows to
     * change.
     */
    public void setItem(List<Search_FundSimulate_Data> list){
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_fund_simulate,parent,false);
        Holder holder = new Holder(v);
        parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.setItem(position,holder);

        holder.main.setOnClickListener(view -> {
            row_index = position;
            // Rebinding all rows here recreates every click lambda, so each one captures its
            // current position.
            notifyDataSetChanged();
            if(listener != null){
                listener.position(position);
            }
        });

    }

    /**
     * Example: with 20 items there are 20 view types, so a holder made for position 3 can be
     * reused only at position 3.
     */
    @Override
    public int getItemViewType(int position) {

        // Each position gets its own view type.
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView name_text;
        View main;

        public Holder(View view) {
            super(view);

            main = view.findViewById(R.id.main);

            name_text = view.findViewById(R.id.name_text);

        }
        public void setItem(int position,Holder holder){
            name_text.setText(list.get(position).getSymbol());

            // Fixes the label at 16 scale-independent pixels on every bind, whatever size the
            // layout sets.
            name_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            final Typeface font = ResourcesCompat.getFont(itemView.getContext(), R.font.arial_bold);
            name_text.setTypeface(font);
        }
    }

}
