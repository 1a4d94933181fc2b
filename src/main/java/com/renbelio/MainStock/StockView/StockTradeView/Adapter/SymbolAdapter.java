/*
 * Draws one horizontal gauge per BarChart item: the symbol, a signed percentage, and a green bar
 * for positive values or a red bar for negative ones. Bar width is the value taken as a percentage
 * of gaugeLayoutWidth. That pixel width is computed on the first non-zero bind from the screen
 * width and then shared by all rows through the adapter's fields. Each Holder constructor stores
 * its view context in the adapter's context field, and every bind uses it for resources and
 * colors.
 */
package com.renbelio.MainStock.StockView.StockTradeView.Adapter;

import Module.FN;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockTradeView.ClassData.CustomePortfolioData;
import com.renbelio.R;

import java.util.ArrayList;

public class SymbolAdapter extends RecyclerView.Adapter<SymbolAdapter.Holder> {

    private Context context;
    private int screenSize;
    private ArrayList<CustomePortfolioData.BarChart> mDataSetProp;
    /**
     * Zero until the first non-zero row is bound. After that it holds the pixel width that 100
     * percent maps to, and this code does not recompute it.
     */
    public int gaugeLayoutWidth = 0;
    public int measureTextWidth = 0;


    public SymbolAdapter(ArrayList<CustomePortfolioData.BarChart> mDataSetProp) {
        this.mDataSetProp = mDataSetProp;
    }

    @NonNull
    @Override
    public SymbolAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sym_layout, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SymbolAdapter.Holder holder, int position) {
        holder.setItem(position);
    }

    @Override
    public int getItemCount() {
        return mDataSetProp.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView sym;
        TextView data;
        LinearLayout main;
        View mainred, maingreen;
        TableRow colormaingreen,colormainred;


        public Holder(@NonNull View itemView) {
            super(itemView);
            sym = itemView.findViewById(R.id.sym);
            data = itemView.findViewById(R.id.data);
            main = itemView.findViewById(R.id.main);
            mainred = itemView.findViewById(R.id.mainRed);
            maingreen = itemView.findViewById(R.id.mainGreen);
            colormaingreen = itemView.findViewById(R.id.colormaingreen);
            colormainred = itemView.findViewById(R.id.colormainred);

            context = itemView.getContext();
        }

        public void setItem(int position) {
            // Recomputed on each bind from the size bits of screenLayout, but it only matters when
            // the gauge width is first set.
            screenSize = context.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;

            // The value is turned into text and back into a float for the sign test and display,
            // while getGaugeRange receives the original value.
            float data_value = Float.parseFloat(String.valueOf(mDataSetProp.get(position).value));

            sym.setText(mDataSetProp.get(position).symbol);

            // The zero branch hides both bars and leaves widths as the recycled holder had them.
            if (data_value > 0) {
                //green
                ViewGroup.LayoutParams params = maingreen.getLayoutParams();
                maingreen.setVisibility(View.VISIBLE);
                mainred.setVisibility(View.INVISIBLE);
                // Example: a screen 1080 px wide of normal size gives 1080 / 5 = 216, doubled to
                // 432, minus 120 for the label, giving 312 px.
                if (gaugeLayoutWidth == 0) {
                    Resources res = maingreen.getResources();
                    int widthPixels = res.getDisplayMetrics().widthPixels;
                    gaugeLayoutWidth = widthPixels / 5;

                    if (screenSize <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        gaugeLayoutWidth = gaugeLayoutWidth * 2;
                    }

                    measureTextWidth = 120;
                    gaugeLayoutWidth -= measureTextWidth;
                }

                // getGaugeRange can return a negative number; removing the minus sign from its
                // text gives the magnitude. With a 312 px gauge, a value of 25.5 gives (int) 79.56
                // = 79 px.
                params.width = Integer.parseInt(String.valueOf(getGaugeRange(mDataSetProp.get(position).value)).replaceAll("-", ""));
                maingreen.setLayoutParams(params);
                data.setTextColor(FN.getColor(context,R.color.main_green));
                // Two decimals with an explicit plus sign, so 3.456 shows "+3.46%".
                data.setText("+" +String.format("%.2f", data_value)+ "%");
            } else if(data_value == 0){
                //yellow
                maingreen.setVisibility(View.INVISIBLE);
                mainred.setVisibility(View.INVISIBLE);
                data.setTextColor(FN.getColor(context,R.color.main_yellow));
                data.setText(String.format("%.2f", data_value)+ "%");
            } else {
                // red
                ViewGroup.LayoutParams params = mainred.getLayoutParams();
                mainred.setVisibility(View.VISIBLE);
                maingreen.setVisibility(View.INVISIBLE);
                if (gaugeLayoutWidth == 0) {
                    Resources res = mainred.getResources();
                    int widthPixels = res.getDisplayMetrics().widthPixels;
                    gaugeLayoutWidth =  widthPixels / 5;

                    if (screenSize <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        gaugeLayoutWidth = gaugeLayoutWidth * 2;
                    }

                    measureTextWidth = 120;
                    gaugeLayoutWidth -= measureTextWidth;
                }

                // With a 312 px gauge, a value of -10 gives -31, which becomes the text "-31" and
                // parses as 31 once the sign is removed.
                params.width = Integer.parseInt(String.valueOf(getGaugeRange(mDataSetProp.get(position).value)).replaceAll("-", ""));
                colormainred.setLayoutParams(params);
                data.setTextColor(FN.getColor(context,R.color.main_red));
                // abs keeps a single minus sign, so -2.5 prints "-2.50%" rather than a doubled
                // sign.
                data.setText("-" + String.format("%.2f", Math.abs(data_value))+ "%");
            }
        }
    }

    /**
     * Scales a percentage to pixels of gaugeLayoutWidth and truncates toward zero. Nothing here
     * clamps the input, so values above 100 give widths larger than the gauge.
     */
    public int getGaugeRange(double x) {
        return (int) (gaugeLayoutWidth * x / 100);
    }
}
