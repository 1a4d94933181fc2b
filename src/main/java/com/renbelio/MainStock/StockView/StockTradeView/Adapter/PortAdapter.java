/*
 * Shows one row per portfolio holding in a RecyclerView, each with a collapsed summary and an
 * expandable detail panel. The adapter and its inner Holder share mDataSetProp. onBindViewHolder
 * passes the position to Holder.setItem, which fills every text field from the CustomerProjected
 * at that index, colors profit and loss by sign, and wires the row's buttons. The buttons write
 * the chosen symbol and page flags into static fields of appModule and then call
 * MainStockFragment.Instance to switch pages, so those fields are already set when openStockPage
 * runs. Exceptions thrown while binding or clicking go to FN.showError and are not rethrown.
 */
package com.renbelio.MainStock.StockView.StockTradeView.Adapter;

import Module.FN;
import Module.appModule;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.CustomePortfolioData;
import com.renbelio.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PortAdapter extends RecyclerView.Adapter<PortAdapter.Holder> {
    /**
     * Backing list read by getItemCount and by every Holder bind. It must be non-null before
     * RecyclerView asks for the count, because size() is called on it directly.
     */
    private ArrayList<CustomePortfolioData.CustomerProjected> mDataSetProp = null;

    public PortAdapter(ArrayList<CustomePortfolioData.CustomerProjected> dataSet) {
        mDataSetProp = dataSet;
    }
    @NonNull
    @Override
    public PortAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.port_detail, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PortAdapter.Holder holder, int position) {
        holder.setItem(position);
    }

    @Override
    public int getItemCount() {
        return mDataSetProp.size();
    }

    /**
     * Replaces the list reference only. RecyclerView redraws rows from the new list only after the
     * caller sends one of its notify calls.
     */
    public void setItem(ArrayList<CustomePortfolioData.CustomerProjected> data) {
        mDataSetProp = data;
    }

    DecimalFormat nodigit = new DecimalFormat("0");

     /**
      * Non-static inner class, so setItem and the click listeners always read the adapter's
      * current mDataSetProp. All views are looked up once here, so each bind only sets content.
      */
     class Holder extends RecyclerView.ViewHolder {
        TextView symbol,fact, avail, avg, market, unrl;
        LinearLayout legal,datalayout;
        /**
         * Expansion state lives in the holder, not the row. setItem resets it and datalayout to
         * closed on every bind.
         */
        boolean expanded = false;

        ImageView to_graph,to_quote;
        TextView btn_buy,btn_sell,avail_vol,amount,actual_vol,marketval,unrlPL,rlPL;

        public Holder(@NonNull View itemView) {
            super(itemView);
            symbol = itemView.findViewById(R.id.symbol);
            avail = itemView.findViewById(R.id.avail);
            avg = itemView.findViewById(R.id.avg);
            market = itemView.findViewById(R.id.market);
            unrl = itemView.findViewById(R.id.unrl);
            legal = itemView.findViewById(R.id.legal);
            datalayout = itemView.findViewById(R.id.datalayout);

            to_graph = itemView.findViewById(R.id.to_graph);
            to_quote = itemView.findViewById(R.id.to_quote);
            btn_buy = itemView.findViewById(R.id.btn_buy);
            btn_sell = itemView.findViewById(R.id.btn_sell);

            avail_vol = itemView.findViewById(R.id.avail_vol);
            amount = itemView.findViewById(R.id.amount);
            actual_vol = itemView.findViewById(R.id.actual_vol);
            marketval = itemView.findViewById(R.id.marketval);
            unrlPL = itemView.findViewById(R.id.unrlPL);
            rlPL = itemView.findViewById(R.id.rlPL);
            fact = itemView.findViewById(R.id.fact);
        }

        public void setItem(int position) {
            try {
                // Reset before filling because holders are recycled: a holder left expanded for
                // another row would otherwise open this row already expanded.
                expanded = false;
                datalayout.setVisibility(View.GONE);
                // Collapsed background color; the legal listener switches between this and the
                // expanded color.
                legal.setBackgroundColor(Color.parseColor("#16171B"));
                symbol.setText(mDataSetProp.get(position).Stock);
                // Builds the suffix after the symbol from PositionType T and TrusteeId X. Only T
                // set gives " (T)", both set gives " (T,X)", only X set gives " (X)", and both
                // empty hides the view.
                if (!mDataSetProp.get(position).PositionType.equals("") & mDataSetProp.get(position).TrusteeId.equals("")){
                    fact.setText(" (" + mDataSetProp.get(position).PositionType +")");
                    fact.setVisibility(View.VISIBLE);

                } else {
                    // Reached when the first test failed. If PositionType is non-empty here,
                    // TrusteeId is also non-empty, so both are shown.
                    if (!mDataSetProp.get(position).PositionType.equals("")){
                        fact.setText(" (" + mDataSetProp.get(position).PositionType+","+ mDataSetProp.get(position).TrusteeId+")");
                        fact.setVisibility(View.VISIBLE);
                    } else {
                        if (!mDataSetProp.get(position).TrusteeId.equals("")){
                            fact.setText(" (" + mDataSetProp.get(position).TrusteeId+")");
                            fact.setVisibility(View.VISIBLE);
                        } else {
                            fact.setVisibility(View.GONE);
                        }
                    }
                }

                // OnHand, Average and LastPrice are shown as received strings, without
                // reformatting.
                avail.setText(mDataSetProp.get(position).OnHand);
                avg.setText(mDataSetProp.get(position).Average);

                market.setText(mDataSetProp.get(position).LastPrice);

                // Commas are stripped before parsing, so "1,250.50" compares as 1250.5. A positive
                // value gets a leading + and the gain color, zero gets the neutral color, and a
                // negative value keeps its own minus sign and gets the loss color. An empty or
                // unparsable string throws NumberFormatException, which skips the rest of the
                // bind, so the remaining views keep what the recycled holder last showed.
                if(Double.parseDouble(mDataSetProp.get(position).UnrealizedPct.replace(",","")) > 0) {
                    unrl.setTextColor(Color.parseColor("#2EBD85"));
                    unrl.setText("+" + mDataSetProp.get(position).UnrealizedPct);
                } else if(Double.parseDouble(mDataSetProp.get(position).UnrealizedPct.replace(",","")) == 0) {
                    unrl.setTextColor(Color.parseColor("#E7B90A"));
                    unrl.setText(mDataSetProp.get(position).UnrealizedPct);
                } else {
                    unrl.setTextColor(Color.parseColor("#EB4B3F"));
                    unrl.setText(mDataSetProp.get(position).UnrealizedPct);
                }

                // Detail panel fields, visible only while the row is expanded; avail_vol repeats
                // OnHand from the summary line.
                avail_vol.setText(mDataSetProp.get(position).OnHand);
                amount.setText(mDataSetProp.get(position).Cost);
                actual_vol.setText(mDataSetProp.get(position).Sellable);
                marketval.setText(mDataSetProp.get(position).CurrentValue);

                // The sign comes from UnrealizedPct, not from Unrealized, so the amount and the
                // percent share one color. For example, Unrealized "500" with UnrealizedPct "2.5"
                // reads "+500 (+2.5%)".
                if(Double.parseDouble(mDataSetProp.get(position).UnrealizedPct.replace(",","")) > 0) {
                    unrlPL.setTextColor(Color.parseColor("#2EBD85"));
                    unrlPL.setText("+" + mDataSetProp.get(position).Unrealized + " (+" + mDataSetProp.get(position).UnrealizedPct + "%)");
                } else if(Double.parseDouble(mDataSetProp.get(position).UnrealizedPct.replace(",","")) == 0) {
                    unrlPL.setTextColor(Color.parseColor("#E7B90A"));
                    unrlPL.setText(mDataSetProp.get(position).Unrealized  + " (" + mDataSetProp.get(position).UnrealizedPct + "%)");
                } else {
                    unrlPL.setTextColor(Color.parseColor("#EB4B3F"));
                    unrlPL.setText(mDataSetProp.get(position).Unrealized  + " (" + mDataSetProp.get(position).UnrealizedPct + "%)");
                }

                // An empty Realized is not parsed. The empty text is set and the color is left
                // unchanged, so it keeps the color from the holder's previous bind.
                if (!mDataSetProp.get(position).Realized.equals("")){
                    if (Double.parseDouble(mDataSetProp.get(position).Realized.replace(",", "")) > 0) {
                        rlPL.setTextColor(Color.parseColor("#2EBD85"));
                        rlPL.setText("+" + mDataSetProp.get(position).Realized);
                    } else if (Double.parseDouble(mDataSetProp.get(position).Realized.replace(",", "")) == 0) {
                        rlPL.setTextColor(Color.parseColor("#E7B90A"));
                        rlPL.setText("" + mDataSetProp.get(position).Realized);
                    } else {
                        rlPL.setTextColor(Color.parseColor("#EB4B3F"));
                        rlPL.setText(mDataSetProp.get(position).Realized);
                    }
                } else {
                    rlPL.setText(mDataSetProp.get(position).Realized);
                }
                // Each listener captures the bind-time position, so a click acts on the row as it
                // was bound. Listeners are replaced on every bind, so a recycled holder never
                // keeps an earlier row's handler.
                to_graph.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Sets the shared symbol first, then selects the graph menu item, then
                            // opens the graph page.
                            appModule.CurrentSymbol = mDataSetProp.get(position).Stock;
                            MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_graph);
                            MainStockFragment.Instance.openStockPage("graph",true);
                        } catch (Exception e) {
                            FN.showError("PortAdapter.to_graph.onClick",e);
                        }
                    }
                });

                to_quote.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // All three shared fields are written before openStockPage, so they
                            // are in place when the dashboard page is opened.
                            appModule.fromport = "q";
                            appModule.CurrentSymbol = mDataSetProp.get(position).Stock;
                            appModule.StockDashboardPage = "quote";
                            MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_dashboard);
                            MainStockFragment.Instance.openStockPage("dashboard",true);
                        } catch (Exception e) {
                            FN.showError("PortAdapter.to_quote.onClick",e);
                        }
                    }
                });
                btn_buy.setOnClickListener(view -> {
                    try {
                        // "B" marks a buy here and "S" marks a sell in btn_sell. Both buttons
                        // store the symbol in smybol_fromport and CurrentSymbol and set SubPage to
                        // "buysell" before opening the buysell page.
                        appModule.pagebuy_or_sell = "B";
                        appModule.StockPage.SubPage = "buysell";
                        appModule.smybol_fromport = mDataSetProp.get(position).Stock;
                        appModule.CurrentSymbol = mDataSetProp.get(position).Stock;
                        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_switchmode);
                        MainStockFragment.Instance.openStockPage("buysell",true);
                    } catch (Exception e) {
                        FN.showError("PortAdapter.btn_buy.onClick",e);
                    }
                });
                btn_sell.setOnClickListener(view -> {
                    try {
                        appModule.pagebuy_or_sell = "S";
                        appModule.StockPage.SubPage = "buysell";
                        appModule.smybol_fromport = mDataSetProp.get(position).Stock;
                        appModule.CurrentSymbol = mDataSetProp.get(position).Stock;
                        MainStockFragment.Instance.openStockPage("buysell",true);
                    } catch (Exception e) {
                        FN.showError("PortAdapter.btn_sell.onClick",e);
                    }
                });
                // Each tap flips visibility, background and the expanded flag together, so the
                // three stay consistent within one bind.
                legal.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!expanded) {
                            datalayout.setVisibility(View.VISIBLE);
                            legal.setBackgroundColor(Color.parseColor("#56555A"));
                            expanded = true;
                        }
                        else {
                            legal.setBackgroundColor(Color.parseColor("#16171B"));
                            datalayout.setVisibility(View.GONE);
                            expanded = false;
                        }
                    }
                });

            } catch (Exception e) {
                // The tag names the binding method, so a reported error can be traced to it.
                FN.showError("PortAdapter.setItem",e);
            }
        };
    }
}
