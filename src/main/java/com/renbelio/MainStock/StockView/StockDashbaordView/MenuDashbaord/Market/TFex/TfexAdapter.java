/*
 * Shows TFEX market rows in a RecyclerView and keeps their totals live. Each row is a TfexData
 * whose position i selects element i of its symbol list. Index 0 is the futures total, 1 to 9 the
 * futures classes, 10 the option total and 11 to 12 the option classes. dataIn sends type 37
 * messages to open-interest updates and type 38 to deal and volume updates. Both run on the UI
 * thread, apply the message to the matching class where the row's mode allows, resum the classes
 * into the two totals, refresh the list and pass the grand sums to MarketView.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TFex;

import Module.FN;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.TfexApiData;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.MarketView;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.TFEX_37Protocol;
import com.renbelio.Protocol.TFEX_38Protocol;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TfexAdapter extends RecyclerView.Adapter<TfexAdapter.Holder> {

    private Activity activity;
    private MarketView _parent;
    private List<TfexData> datas;
    /**
     * Scratch references reassigned on every loop pass of the update methods. After a loop they
     * hold the last row seen.
     */
    TfexApiData.Symbols data;

    /**
     * Taken from rows 0 and 10 at the start of each update. The list therefore needs at least 11
     * rows, or the update throws and the error is logged.
     */
    TfexApiData.Symbols totalFutures;
    TfexApiData.Symbols totalOption;

    String marketId;
    public static HashMap<String, String> marketMap = new HashMap<String, String>();
    String mode;

    /**
     * Running sums, reset to zero at the start of each update and rebuilt from the stored class
     * counters. A repeated message therefore overwrites its class instead of counting twice.
     */
    private long totalFuturesVolume = 0;
    private long totalFuturesOI = 0;
    private long totalFuturesDeals = 0;
    private long totalOptionVolume = 0;
    private long totalOptionOI = 0;
    private long totalOptionDeals = 0;

    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat nodigit = new DecimalFormat("0");

    /**
     * A second list written at the same index as each row's symbol, so it tracks the live counters
     * even when it is separate from the rows' own list.
     */
    private ArrayList<TfexApiData.Symbols> totalArr;

    interface onClickListener {
        void position(int position);
    }

    private onClickListener listener;


    public TfexAdapter(Activity activity, MarketView parent, List<TfexData> datas, ArrayList<TfexApiData.Symbols> symbolsArrayList) {
        this.activity = activity;
        this._parent = parent;
        this.datas = datas;
        this.totalArr = symbolsArrayList;
    }

    void onClickListener(onClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_tfex, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(TfexAdapter.Holder holder, int position) {
        holder.setItem(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    String curInst = null;

    /**
     * Entry point for live messages. Unknown message types are ignored, and a failed cast or other
     * exception is logged through FN.showError instead of thrown.
     */
    public void dataIn(BaseProtocol baseProtocol) {
        try {

            switch (baseProtocol.MessageType) {

                case "37":
                    updateTFEX_37((TFEX_37Protocol) baseProtocol);
                    break;

                case "38":
                    updateTFEX_38((TFEX_38Protocol) baseProtocol);
                    break;

            }

        } catch (Exception ex) {
            FN.showError("TfexAdapter.dataIn", ex);
        }
    }

    /**
     * Applies protocol.OI to the class whose instrument_class_id equals protocol.MarketId, but
     * only on rows in "po" mode. The work is posted with runOnUiThread, so rows change on the
     * thread that draws them.
     */
    private void updateTFEX_37(TFEX_37Protocol protocol) {
        activity.runOnUiThread(() -> {
            try {
                totalFuturesOI = 0;
                totalOptionOI = 0;

                marketId = protocol.MarketId;
                totalFutures = datas.get(0).getTotals().get(0);
                totalOption = datas.get(10).getTotals().get(10);

                for (int i = 0; i < datas.size(); i++) {
                    mode = datas.get(i).getMode();
                    // Each row reads its own list at its own position, so row i and symbol i
                    // always go together.
                    data = datas.get(i).getTotals().get(i);

                    if (data.instrument_class_id.equals(marketId) && mode.equals("po")) {
                        curInst = marketId;
                        long oi = protocol.OI;

                        // Only indices 1 to 9 count toward futures and 11 to 12 toward options.
                        // The totals at 0 and 10, and any index from 13 on, are never summed.
                        if (i > 0 && i < 10) {
                            data.prev_openint = oi;
                            totalArr.get(i).prev_openint = oi;
                            totalFuturesOI += oi;
                            FN.showDebug("TfexAdapter.dataIn", "[" + marketId + "] Futures OI + " + oi);
                        } else if (i > 10 && i < 13) {
                            data.prev_openint = oi;
                            totalArr.get(i).prev_openint = oi;
                            totalOptionOI += oi;
                            FN.showDebug("TfexAdapter.dataIn", "[" + marketId + "] Option OI + " + oi);
                        }
                    } else {
                        // Non-matching classes add the open interest they already hold. For
                        // example, nine futures at 100 each, with a message giving 250 to one of
                        // them on a "po" row, yield a futures total of 8 × 100 + 250 = 1050.
                        if (i > 0 && i < 10) totalFuturesOI += data.prev_openint;
                        else if (i > 10 && i < 13) totalOptionOI += data.prev_openint;
                    }
                }

                totalFutures.prev_openint = totalFuturesOI;
                totalOption.prev_openint = totalOptionOI;

                // MarketView receives futures plus options open interest as one figure.
                _parent.updateTotalOI(totalFuturesOI + totalOptionOI);

                notifyDataSetChanged();
            } catch (Exception ex) {
                FN.showError("TfexAdapter.dataIn.updateTFEX_37", ex);
            }
        });
    }

    /**
     * Applies protocol.Deals and protocol.Vol to the matching class and resums both totals. Which
     * counters change depends on the row's mode.
     */
    private void updateTFEX_38(TFEX_38Protocol protocol) {
        activity.runOnUiThread(() -> {
            try {
                totalFuturesDeals = 0;
                totalFuturesVolume = 0;
                totalOptionDeals = 0;
                totalOptionVolume = 0;

                totalFutures = datas.get(0).getTotals().get(0);
                totalOption = datas.get(10).getTotals().get(10);

                for (int i = 0; i < datas.size(); i++) {
                    mode = datas.get(i).getMode();
                    marketId = protocol.MarketId;
                    data = datas.get(i).getTotals().get(i);

                    if (data.instrument_class_id.equals(marketId)) {
                        // On a "deal" row, both deals and volume take the message values and are
                        // added to the totals.
                        if (mode.equals("deal")) {
                            if (i > 0 && i < 10) {
                                data.deals = protocol.Deals;
                                data.vol = protocol.Vol;

                                totalArr.get(i).deals = protocol.Deals;
                                totalArr.get(i).vol = protocol.Vol;

                                totalFuturesDeals += protocol.Deals;
                                totalFuturesVolume += protocol.Vol;

                            } else if (i > 10 && i < 13) {
                                data.deals = protocol.Deals;
                                data.vol = protocol.Vol;

                                totalArr.get(i).deals = protocol.Deals;
                                totalArr.get(i).vol = protocol.Vol;

                                totalOptionDeals += protocol.Deals;
                                totalOptionVolume += protocol.Vol;
                            }
                        } else {
                            // On any other mode, the row keeps its stored deals but still takes
                            // the message volume, so volume stays live in every mode.
                            if (i > 0 && i < 10) {
                                totalFuturesDeals += data.deals;
                                totalFuturesVolume += protocol.Vol;
                                data.vol = protocol.Vol;

                                totalArr.get(i).vol = protocol.Vol;

                            } else if (i > 10 && i < 13) {
                                totalOptionDeals += data.deals;
                                totalOptionVolume += protocol.Vol;
                                data.vol = protocol.Vol;

                                totalArr.get(i).vol = protocol.Vol;
                            }
                        }
                    } else {
                        // Other classes add the deals and volume they already hold.
                        if (i > 0 && i < 10) {
                            totalFuturesDeals += data.deals;
                            totalFuturesVolume += data.vol;
                        } else if (i > 10 && i < 13) {
                            totalOptionDeals += data.deals;
                            totalOptionVolume += data.vol;
                        }
                    }
                }

                totalFutures.vol = totalFuturesVolume;
                totalFutures.deals = totalFuturesDeals;

                totalOption.vol = totalOptionVolume;
                totalOption.deals = totalOptionDeals;

                // The list refreshes before MarketView gets the combined volume and deal sums.
                notifyDataSetChanged();

                _parent.updateTotalVolume(totalFuturesVolume + totalOptionVolume);
                _parent.updateTotalDeals(totalFuturesDeals + totalOptionDeals);

            } catch (Exception ex) {
                FN.showError("TfexAdapter.dataIn.updateTFEX_38", ex);
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView tfexMarket;
        TextView tfexVolume;
        TextView tfexPo;

        public Holder(View itemView) {
            super(itemView);

            tfexMarket = itemView.findViewById(R.id.tfexMarket);
            tfexVolume = itemView.findViewById(R.id.tfexVolume);
            tfexPo = itemView.findViewById(R.id.tfexPo);
        }

        /**
         * Binds a row using element position of that row's symbol list. It sets the title, the
         * formatted volume, and a third column chosen by mode.
         */
        public void setItem(int position) {
            TfexData tfexData = datas.get(position);

            double volume;
            double oi;
            double deal;

            volume = tfexData.getTotals().get(position).vol;
            oi = tfexData.getTotals().get(position).prev_openint;
            deal = tfexData.getTotals().get(position).deals;

            tfexMarket.setText(tfexData.getTotals().get(position).title);

            tfexVolume.setText(FormatUtil.VolumeFormat(volume));

            // "po" shows open interest and "deal" shows deals. Any other mode leaves the column's
            // text untouched.
            switch (tfexData.getMode()) {
                case "po":
                    tfexPo.setText(FormatUtil.VolumeFormat(oi));
                    break;
                case "deal":
                    tfexPo.setText(FormatUtil.VolumeFormat(deal));
                    break;
            }

            // Titles containing "Total" turn all three columns yellow, and all others are set back
            // to white. This matters because views are recycled between rows.
            String temp = tfexMarket.getText().toString();
            int color = FN.getColor(activity, R.color.white);
            if (temp.contains("Total")) {
                color = Color.parseColor("#F9C911");
            }

            tfexMarket.setTextColor(color);
            tfexVolume.setTextColor(color);
            tfexPo.setTextColor(color);
        }
    }
}
