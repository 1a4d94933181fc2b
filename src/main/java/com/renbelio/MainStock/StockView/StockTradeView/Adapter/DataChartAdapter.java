/*
 * Builds the legend for a portfolio pie chart, where each row shows a symbol, its percentage and a
 * color swatch. Three lists are read in parallel by position: the PieChart entries supply the
 * symbols, and raw lists supply the colors and percentages. The row count comes from the PieChart
 * list alone.
 */
package com.renbelio.MainStock.StockView.StockTradeView.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockTradeView.ClassData.CustomePortfolioData;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DataChartAdapter extends RecyclerView.Adapter<DataChartAdapter.Holder> {

    private ArrayList<CustomePortfolioData.PieChart> mDataSetProp;
    /**
     * Untyped lists. The color list must hold integers, and both lists must be at least as long as
     * mDataSetProp, or binding a row fails.
     */
    private ArrayList mDataColor,mDataPercent;
    class Holder extends RecyclerView.ViewHolder {
        TextView data,sym,circle;
        LinearLayout main;
        DecimalFormat df = new DecimalFormat("0.00");
        public Holder(View itemView) {
            super(itemView);
            data = (TextView)itemView.findViewById(R.id.data);
            sym = (TextView)itemView.findViewById(R.id.sym);
            circle = (TextView)itemView.findViewById(R.id.circleColor);
        }
        public void setItem(int position) {
            sym.setText(mDataSetProp.get(position).symbol);
            // The percentage is formatted by FormatUtil.PriceFormat and then followed by a percent
            // sign.
            data.setText(FormatUtil.PriceFormat(mDataPercent.get(position))+"%");
            // The cast unboxes the stored Integer into the color int used for the swatch.
            circle.setBackgroundColor((int)mDataColor.get(position));
        }

    }
    public DataChartAdapter(ArrayList<CustomePortfolioData.PieChart> mDataset,ArrayList mDataColor,ArrayList mDataPercent) {
        this.mDataSetProp = mDataset;
        this.mDataColor = mDataColor;
        this.mDataPercent = mDataPercent;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.datachart_info, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.setItem(position);
    }
    @Override
    public int getItemCount() {
        return mDataSetProp.size();
    }

}
