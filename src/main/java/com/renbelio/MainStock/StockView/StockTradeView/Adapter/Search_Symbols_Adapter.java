/*
 * Lists symbol strings in a RecyclerView and narrows them by case-insensitive prefix through
 * getFilter. The constructor and setItem keep the given list as the displayed list and copy it
 * into ListAll as the full set. Filtering always reads ListAll and writes its result back into the
 * displayed list, so the list object passed in is itself changed. A row tap reports its index to
 * the listener registered through onClickListener.
 */
package com.renbelio.MainStock.StockView.StockTradeView.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.ArrayList;
import java.util.List;

public class Search_Symbols_Adapter extends RecyclerView.Adapter<Search_Symbols_Adapter.Holder> {

    private ArrayList<String> list = null;
    List<String> ListAll;

    /**
     * Callback registered through the onClickListener method. It receives the adapter position of
     * the tapped row, which is an index into the current, possibly filtered, list.
     */
    public interface onClickListener {
        void position(int index);
    }

    private onClickListener listener;

    public void onClickListener(onClickListener myOnClickListener) {
        listener= myOnClickListener;
    }

    public Search_Symbols_Adapter (ArrayList<String> list) {
        this.list = list;
        this.ListAll = new ArrayList<>();
        this.ListAll.addAll(list);
    }

    /**
     * Resets both the displayed list and the full copy, so any earlier filter is discarded and
     * later filters search the new items.
     */
    public void setItem (ArrayList<String> item) {
        this.list = item;
        this.ListAll = new ArrayList<>();
        this.ListAll.addAll(item);
    }
    private Context context;
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView therefore reuses
        // a holder only for the same position, and onCreateViewHolder runs once per position.
        return position;
    }


    int row_index;

    Filter myFilter =  new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<String> filteredList = new ArrayList<>();
            // A null or empty query restores the full set.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(ListAll);
            } else {
                for (String item : ListAll
                ) {
                    // Prefix match after lowercasing both sides: query "ab" keeps "ABC" but not
                    // "CAB".
                    if (item.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults filterResult = new FilterResults();
            filterResult.values = filteredList;
            return filterResult;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering. It clears and refills the same list
            // object instead of replacing it, so anyone holding that list sees the filtered
            // contents.
            list.clear();
            list.addAll((ArrayList<String>) results.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return myFilter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_search_mylist, parent, false);
        Holder Holder = new Holder(view);
        parent.getContext();
        return Holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        holder.setItem(position, holder);
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. row_index records it and the whole list
                // is rebound before the listener is told.
                row_index = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.position(position);
                }
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView name_text;
        View main;
        public Holder(@NonNull View itemView) {
            super(itemView);
            main= itemView.findViewById(R.id.main);
            name_text= itemView.findViewById(R.id.name_text);
        }

        public void setItem(int position, Holder holder) {
            name_text.setText(list.get(position).toString());
            // Size is given in sp, so it follows the user's font scale.
            name_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Typeface font = ResourcesCompat.getFont(itemView.getContext(), R.font.arial_bold);
                name_text.setTypeface(font);

        };
    }
}
