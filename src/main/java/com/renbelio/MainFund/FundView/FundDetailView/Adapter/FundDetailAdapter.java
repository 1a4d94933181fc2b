/*
 * Binds a list of FundDetailData to rows inflated from layout_funddetail, putting each item's
 * value text and name text into the row. A click on a row's main view makes every bound row
 * refresh through notifyDataSetChanged. It then passes the row's position to the listener
 * registered through onClickListener, if one is set.
 */
package com.renbelio.MainFund.FundView.FundDetailView.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;

import java.util.List;

public class FundDetailAdapter extends RecyclerView.Adapter<FundDetailAdapter.Holder> {
    private List<FundDetailData> list;
    private FundDetailAdapter.onClickListener listener;

    /**
     * Keeps one click callback: a later call replaces the earlier one, and null turns position
     * reporting off.
     */
    void onClickListener(FundDetailAdapter.onClickListener listener) {
        this.listener = listener;
    }

    public FundDetailAdapter(List<FundDetailData> list) {
        super();
        this.list = list;
    }

    @NonNull
    @Override
    public FundDetailAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_funddetail, parent, false);
        return new FundDetailAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FundDetailAdapter.Holder holder, final int position) {
        // setItem must run first, because that is where holder.main is looked up; without it the
        // click listener below would be set on a null view.
        holder.setItem(position);
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                if (listener != null) {
                    // The position is the one captured when this row was bound, not one read again
                    // at click time.
                    listener.position(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is read on every count, so it must not be null.
        return list.size();
    }

    interface onClickListener{
        void position(int position);
    }

    class Holder extends RecyclerView.ViewHolder{
        TextView name;
        TextView value;
        View main;
        public Holder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            value = (TextView) itemView.findViewById(R.id.value);
        }

        public void setItem(final int position){
            value.setText(list.get(position).getvalue_name());
            name.setText(list.get(position).getname_text());
            main = itemView.findViewById(R.id.main);
        }
    }

}
