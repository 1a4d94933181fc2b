/*
 * Binds ranking criteria rows and records the user's pick in static fields of FundRankingView.
 * Each bind redraws the row's name and check image from FundRankingView.rankingby. Tapping the
 * row's ranking_linear sets rankingby and rankingname to that row's code and name and closes
 * RankingActivity. A separate tap on main stores row_index, refreshes every row and reports the
 * position to an optional listener.
 */
package com.renbelio;

import com.renbelio.MainFund.FundView.FundRankingView.FundRankingView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.Holder> {

    private onClickListener listener;
    int row_index;
    private List<RankingDataadap> list;

    interface onClickListener {
        void position(int position);
    }

    /**
     * Registers the optional listener; until it is called, taps on main only refresh the list.
     */
    void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public RankingAdapter(List<RankingDataadap> list) {
        this.list = list;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ranking_layout, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // Must run before the next step, because setItem is where holder.main is first looked up;
        // before it the field is null.
        holder.setItem(position, holder);

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                // Rebinds every row, which also re-reads rankingby for each check image.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.position(position);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        View main;
        LinearLayout ranking_linear;
        TextView text_ramking;
        ImageView ranking_image;

        public Holder(View itemView) {
            super(itemView);


        }

        /**
         * Views are looked up again on every bind. Only the row whose code equals
         * FundRankingView.rankingby (the criterion the ranking page ranks by) shows the check image.
         */
        public void setItem(int position, Holder holder) {

            main = itemView.findViewById(R.id.main);
            text_ramking = itemView.findViewById(R.id.text_ramking);
            ranking_image = itemView.findViewById(R.id.ranking_image);
            ranking_linear = itemView.findViewById(R.id.ranking_linear);

            text_ramking.setText(list.get(position).getTextRank());

            // rankingby must be non-null here or equals throws.
            if (FundRankingView.rankingby.equals(list.get(position).getValueRank())) {
                 ranking_image.setVisibility(View.VISIBLE);
             } else {
                ranking_image.setVisibility(View.GONE);
             }

            ranking_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both values are written before pagefinish closes RankingActivity, so they
                    // already hold the new choice when that screen finishes.
                    FundRankingView.rankingby = list.get(position).getValueRank();
                    FundRankingView.rankingname = list.get(position).getTextRank();
                    RankingActivity.pagefinish();
                }
            });


        }

    }

}
