/*
 * Adapts a list of TickerData for a RecyclerView of trades. Each row shows the time part of the
 * trade timestamp, the side, the volume, the price and the change. The row at position 0 gets a
 * highlighted background, and the price and change colours come from GlobalMethod, comparing
 * against the previous price and the ceiling and floor limits. Any exception while binding is
 * reported and leaves that row partly filled.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote;

import Module.FN;
import Module.GlobalMethod;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.Data.QuoteData;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class TickerAdapter extends RecyclerView.Adapter<TickerAdapter.Holder> {

    private Activity activity;
    private List<TickerData> datas = new ArrayList<>();
    /**
     * Gives the change two decimals, so 0.5 shows as "0.50" and -0.25 as "-0.25".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat nodigit = new DecimalFormat("0");

    private ThreadPoolExecutor executor = null;

    public TickerAdapter(Activity activity, List<TickerData> datas){
        this.activity = activity;

        executor = (ThreadPoolExecutor)Executors.newFixedThreadPool(10);
        setDatas(datas);
    }

    /**
     * Keeps the caller's list itself, not a copy, and does not notify the view, so the caller must
     * trigger a refresh.
     */
    public void setDatas( List<TickerData> datas){
        this.datas = datas;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticker_rcv, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.setItem(position);
    }

    @Override
    public int getItemCount() {
        // Throws if the list was set to null; clear() guards against null, but this does not.
        return datas.size();
    }

    public TickerData getData(int postition){
        return datas.get(postition);
    }

    /**
     * Empties the same list object the caller passed in, then redraws everything.
     */
    public void clear(){
        try {
            if(datas != null){
                datas.clear();
            }

            notifyDataSetChanged();
        } catch (Exception ex){
            FN.showError("TickerAdapter.clear", ex);
        }
    }

    class Holder extends RecyclerView.ViewHolder{

        TextView timestamp, tvPrice, tvChg, bs, vol;
        LinearLayout layoutBg;
        ImageView img;
        String side;

        public Holder(@NonNull View itemView) {
            super(itemView);

            layoutBg = itemView.findViewById(R.id.layoutBg);
            timestamp = itemView.findViewById(R.id.timestamp);
            bs = itemView.findViewById(R.id.bs);
            vol = itemView.findViewById(R.id.vol);
            tvPrice = itemView.findViewById(R.id.price);
            tvChg = itemView.findViewById(R.id.chg);
            img = itemView.findViewById(R.id.img);
        }

        /**
         * Overwritten on every bind from that row's TickerData.
         */
        double prev;
        double ceiling;
        double floor;

        public void setItem(int pos){
            try {
                TickerData data = datas.get(pos);
                QuoteData.Ticker ticker = data.getTicker();

                // The limit of 2 splits only at the first space, so "day 10:15:30" shows
                // "10:15:30"; with no space, time[1] throws and the rest of the row is not
                // updated.
                String[] time = ticker.timestamp.split(" ", 2);
                timestamp.setText(String.valueOf(time[1]));

                // Depends only on position, so the newest row must be first in the list.
                ticker.is_current = (pos == 0 ? true : false);
                if(ticker.is_current){
                    layoutBg.setBackgroundColor(FN.getColor(activity, R.color.tickerBg));
                    // An alpha of 51 out of 255 draws the highlight at about 20% opacity.
                    layoutBg.getBackground().setAlpha(51);
                } else {
                    layoutBg.setBackgroundColor(FN.getColor(activity, R.color.bg_main_new));
                }

                side = ticker.side;
                bs.setText(side);
                // A null side throws here and is caught below, so the row's remaining fields are
                // not updated.
                switch (side){
                    case "B":
                        bs.setTextColor(FN.getColor(activity, R.color.main_buyColor));
                        vol.setTextColor(FN.getColor(activity, R.color.main_buyColor));
                        break;
                    case "S":
                        bs.setTextColor(FN.getColor(activity, R.color.main_sellColor));
                        vol.setTextColor(FN.getColor(activity, R.color.main_sellColor));
                        break;
                    default:
                        bs.setTextColor(FN.getColor(activity, R.color.white));
                        vol.setTextColor(FN.getColor(activity, R.color.white));
                        break;
                }
                // Like side, a null arrow throws and stops the bind for this row.
                switch (ticker.arrow){
                    case "up":
                        img.setImageDrawable(FN.getDrawable(activity, R.drawable.up_arr_green));
                        break;
                    case "down":
                        img.setImageDrawable(FN.getDrawable(activity, R.drawable.down_arr_red));
                        break;
                    default:
                        img.setImageDrawable(FN.getDrawable(activity, R.drawable.equal_arr_yellow));
                        break;
                }

                vol.setCompoundDrawablePadding(0);

                double value_vol = ticker.vol;
                vol.setText(FormatUtil.VolumeFormat(value_vol));
                tvPrice.setText(FormatUtil.ValueFormat(ticker.last));
                tvChg.setText(df.format(ticker.chg)); //Chg

                prev = data.getPrev();
                ceiling = data.getCeiling();
                floor = data.getFloor();

                double last;
                // A last price of 0 is replaced by prev, making diff 0. For example, last 10.5 and
                // prev 10.0 give a diff of 0.5, and the change text becomes "+0.50".
                double diff = ((last = ticker.last) == 0.0 ? prev : last) - prev;
                tvPrice.setTextColor(GlobalMethod.setColor(activity, ticker.last, prev,
                        ceiling, floor));
                tvChg.setTextColor(GlobalMethod.setColor(activity, ticker.last, prev));

                // The sign prefix comes from last versus prev, while the number itself is
                // ticker.chg; a negative chg already carries its own "-" from the formatter.
                if(diff > 0){ //ใส่ + frot
                    tvChg.setText("+"+tvChg.getText());
                } else {
                    tvChg.setText(tvChg.getText());
                }
            } catch (Exception ex){
                FN.showError("TickerAdapter.Holder.setItem", ex);
            }
        }
    }
}
