/*
 * Shows the most recent trades of the current symbol as a list, newest first. loadTicker fetches a
 * snapshot through libWebservice, parses it with Gson and hands it to updateTicker, which rebuilds
 * the list and stores the board lot, IPO price, ceiling, floor and reference price. After that,
 * receiveMessage (message type LE) and receiveMessageTFEX (type 3S) pass live last-sale messages
 * for appModule.CurrentSymbol to the two update methods. Those methods run on the UI thread and
 * push one row on top, keeping at most ten rows. While a snapshot request is pending, isLoading
 * makes both live handlers and updateTicker drop their input.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.QuoteTicker;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.Data.QuoteData;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.TickerAdapter;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.TickerData;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.LastSaleProtocol;
import com.renbelio.Protocol.LastSaleTFEXProtocol;
import com.renbelio.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TickerView extends IRealtimeView {
    public TickerView(Activity act) {
        super(act);
        try {
            this.Name = "ticker";
            rootView = inflate(act, R.layout.fragment_ticker, this);

            tickerRcv = rootView.findViewById(R.id.tickerRcv);
            noDataLayout = rootView.findViewById(R.id.noDataLayout);

            tickerRcv.setLayoutManager(new LinearLayoutManager(act));
            tickerAdapter = new TickerAdapter(act, tickerList);
            tickerRcv.setAdapter(tickerAdapter);
        } catch (Exception ex) {
            FN.showError("TickerView.onCreateView", ex);
        }
    }


    /**
     * Backing list shared with tickerAdapter; index 0 is the row shown first, so snapshot loading
     * and live updates both insert at the front.
     */
    List<TickerData> tickerList = new ArrayList<>();
    TickerData tickerData;
    TickerAdapter tickerAdapter;
    RecyclerView tickerRcv;
    LinearLayout noDataLayout;

    /**
     * Last traded price seen by this view, used to pick the up or down arrow for the next live
     * trade; only the live update methods write it, and it starts at 0.
     */
    double curLast;
    /**
     * IPO price from the latest snapshot; stays 0 until a snapshot sets it, and is the base for
     * the change when the previous close is 0.
     */
    double curIpo = 0;
    double curBoardlot;
    int curSecnum;
    String curFlag;
    double curChg;
    double curPchg;
    double ceilingValue;
    double floorValue;
    double prevValue;

    boolean isSet;
    String currentDate;

    /**
     * Turns one equity last-sale message into a row: the change and percent change are computed
     * from the message's previous close or the IPO price, then the row is pushed onto tickerList
     * and the adapter is refreshed. The work is posted to the UI thread because it changes the
     * adapter's list and view visibility.
     */
    private void updateLasstSale(LastSaleProtocol protocolIn) {
        activity.runOnUiThread(() -> {
            try {
                double diff;
                double pchg;
                String sign = "";

                // Example: Prev 20 and Last 21 give diff 1 and pchg 5; with Prev 0 and IPO 10,
                // Last 12 gives diff 2 and pchg 20.
                prevValue = protocolIn.Prev;
                double currentValue = protocolIn.Last;
                // Without a previous close, the change is measured against the IPO price
                if (prevValue == 0 && curIpo != 0) {
                    diff = currentValue - curIpo;
                    pchg = diff * 100 / curIpo;
                } else {
                    diff = currentValue - prevValue;
                    pchg = diff * 100 / prevValue;
                }

                // An arrow is set only when the message carries a side; an unchanged price leaves
                // it empty either way.
                if (!protocolIn.Side.equalsIgnoreCase("")) {
                    if (currentValue > curLast) sign = "up";
                    else if (currentValue < curLast) sign = "down";
                }
                curLast = currentValue;

                QuoteData.Ticker newTicker = new QuoteData.Ticker();
                newTicker.side = protocolIn.Side;
                newTicker.arrow = sign;
                newTicker.timestamp = currentDate + " " + protocolIn.TimeStamp;
                newTicker.vol = protocolIn.Volume;
                newTicker.chg = diff;
                newTicker.pchg = pchg;
                newTicker.last = currentValue;
                newTicker.is_current = true;

                tickerData = new TickerData(newTicker, prevValue, curBoardlot, ceilingValue, floorValue);

                // Trims to the first nine rows before inserting, so the list holds at most ten:
                // with 12 rows, indices 11 down to 9 are removed, leaving 9, and the new row makes
                // 10.
                if (tickerList.size() >= 10) {
                    for (int i = tickerList.size() - 1; i >= 9; i--) {
                        tickerList.remove(i);
                    }
                }

                tickerList.add(0, tickerData);

                tickerAdapter.notifyDataSetChanged();

                // A row was just added, so this always hides the no-data layout.
                noDataLayout.setVisibility((tickerList.size() > 0 ? View.GONE : View.VISIBLE));
                tickerRcv.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                FN.showError("TickerView.updateLasstSale", ex);
            }
        });
    }

    /**
     * Futures counterpart of updateLasstSale: the change arrives ready-made in the message, so
     * only the percent is derived, from the series' previous value, and the arrow is set whatever
     * the side.
     */
    private void updateLasstSaleTFEX(LastSaleTFEXProtocol protocolIn) {
        activity.runOnUiThread(() -> {
            try {
                double pchg = 0;
                prevValue = protocolIn.Series.Prev;
                // A previous value of 0 or less leaves pchg at 0 instead of dividing by it; for
                // example, Chg 2 on Prev 40 gives 5.
                if (prevValue > 0) pchg = protocolIn.Chg * 100 / prevValue;

                String sign = "";
                if (protocolIn.Last > curLast) sign = "up";
                else if (protocolIn.Last < curLast) sign = "down";
                curLast = protocolIn.Last;

                QuoteData.Ticker newTicker = new QuoteData.Ticker();
                newTicker.arrow = sign;
                newTicker.timestamp = currentDate + " " + protocolIn.TimeStamp;
                newTicker.vol = protocolIn.Volume;
                newTicker.chg = protocolIn.Chg;
                newTicker.pchg = pchg;
                newTicker.side = protocolIn.Side;
                newTicker.last = protocolIn.Last;
                newTicker.is_current = true;

                tickerData = new TickerData(newTicker, prevValue, curBoardlot, ceilingValue, floorValue);

                if (tickerList.size() >= 10) {
                    for (int i = tickerList.size() - 1; i >= 9; i--) {
                        tickerList.remove(i);
                    }
                }

                tickerList.add(0, tickerData);

                tickerAdapter.notifyDataSetChanged();

                noDataLayout.setVisibility((tickerList.size() > 0 ? View.GONE : View.VISIBLE));
                tickerRcv.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                FN.showError("TickerView.updateLasstSaleTFEX", ex);
            }
        });
    }

    /**
     * True between a snapshot request and its callback; the live handlers and updateTicker return
     * early while it is set.
     */
    private boolean isLoading = false;

    /**
     * Requests a snapshot for symbol. On response, it clears isLoading before calling
     * updateTicker, since updateTicker returns at once while the flag is true. Symbols missing
     * from appModule.Symbols and index symbols are skipped, and the current list is left as it is.
     */
    public void loadTicker(String symbol) {
        try {

            if (!appModule.Symbols.containsKey(symbol)) return;
            SymbolModel symbolModel = appModule.Symbols.get(symbol);
            if (symbolModel == null) return;
            if (symbolModel.IsIndex()) return;

            isLoading = true;
            libWebservice webservice = new libWebservice(activity, true);
            // The callback returns the raw result unchanged; a parsing failure goes to
            // FN.showError, and isLoading has already been cleared by then.
            webservice.loadSymbol(symbol, result -> {
                try {
                    isLoading = false;
                    QuoteData.Root quoteData = new Gson().fromJson(result, QuoteData.Root.class);
                    this.updateTicker(quoteData);
                } catch (Exception ex) {
                    FN.showError("TickerView.loadTicker.result", ex);
                }
                return result;
            });


        } catch (Exception ex) {
            FN.showError("TickerView.loadTicker", ex);
            isLoading = false;
        }

    }


    /**
     * Replaces the whole list with the snapshot's tickers and stores the per-symbol values that
     * later live updates use. The list is cleared and the adapter notified before the status is
     * checked, so a failed status leaves an empty list.
     */
    public void updateTicker(QuoteData.Root quoteData) {
        try {
            if (isLoading) return;

            FN.showDebug("TickerView.updateTicker", quoteData.data != null ? quoteData.data.symbol : "");

            if (tickerList == null) tickerList = new ArrayList<>();
            else tickerList.clear();
            tickerAdapter.notifyDataSetChanged();

            if (quoteData.status) {
                QuoteData.Data data = quoteData.data;

                curBoardlot = data.boardlot;
                curSecnum = data.secnum;
                curIpo = data.ipo;
                curFlag = data.flag;
                curChg = data.chg;
                curPchg = data.pchg;
                // Only market id "set", in any case, takes prev as the reference price; every
                // other market uses prior_settle.
                isSet = data.symbol_market_id.toLowerCase(Locale.ROOT).equals("set");


                ceilingValue = data.ceiling;
                floorValue = data.floor;
                if (isSet) prevValue = data.prev;
                else prevValue = data.prior_settle;

                List<QuoteData.Ticker> tickers = data.tickers;
                if (tickers == null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    tickerRcv.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    tickerRcv.setVisibility(View.VISIBLE);

                    for (QuoteData.Ticker item : tickers) {
                        // Snapshot volumes are scaled by the board lot: vol 5 with a board lot of
                        // 100 becomes 500.
                        item.vol *= curBoardlot;
                        tickerData = new TickerData(item, prevValue, curBoardlot, ceilingValue, floorValue);
                        // Inserting at index 0 reverses the server order, so tickers a, b, c are
                        // listed as c, b, a.
                        this.tickerList.add(0, tickerData);
                    }

                    tickerAdapter.notifyDataSetChanged();
                }


            } else {
                FN.showError("TickerView.updateTicker.result", quoteData.msg);
            }
        } catch (Exception ex) {
            FN.showError("TickerView.loadTicker", ex);
        }
    }

    @Override
    public void receiveMessage(BaseProtocol protocolIn) {
        try {
            // Drops messages while the view cannot receive, while a snapshot is loading, or when
            // the message is null or empty; only LE messages for the current symbol reach
            // updateLasstSale.
            if (!canReceive) return;
            if (isLoading) return;
            if (protocolIn == null) return;
            if (protocolIn.ContentMessage.equals("")) return;

            if (protocolIn.MessageType.equalsIgnoreCase("LE")) {
                LastSaleProtocol protocol = (LastSaleProtocol) protocolIn;

                // The LE type is taken to mean the object is a LastSaleProtocol; messages for any
                // symbol other than appModule.CurrentSymbol are ignored.
                if (!protocol.Symbol.equals(appModule.CurrentSymbol)) return;
                updateLasstSale(protocol);
            }
        } catch (Exception ex) {
            FN.showError("TickerView.dataIn", ex);
        }
    }

    @Override
    public void receiveMessageTFEX(BaseProtocol protocolIn) {
        try {

            if (!canReceive) return;
            if (isLoading) return;
            if (protocolIn == null) return;
            if (protocolIn.ContentMessage.equals("")) return;

            // Same filtering as receiveMessage, applied to 3S futures last-sale messages.
            if (protocolIn.MessageType.equalsIgnoreCase("3S")) {
                LastSaleTFEXProtocol protocol = (LastSaleTFEXProtocol) protocolIn;

                if (!protocol.Symbol.equals(appModule.CurrentSymbol)) return;
                updateLasstSaleTFEX(protocol);
            }
        } catch (Exception ex) {
            FN.showError("TickerView.dataIn", ex);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("TickerView.reload", "reload");

            // Fetches a fresh snapshot for appModule.CurrentSymbol, which rebuilds the list
            // through updateTicker.
            this.loadTicker(appModule.CurrentSymbol);
        } catch (Exception ex) {
            FN.showError("TickerView.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();

        try {
            FN.showDebug("TickerView.resume", "resume");
        } catch (Exception ex) {
            FN.showError("TickerView.resume", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();

        try {
            FN.showDebug("TickerView.leave", "leave");
        } catch (Exception ex) {
            FN.showError("TickerView.leave", ex);
        }
    }
}
