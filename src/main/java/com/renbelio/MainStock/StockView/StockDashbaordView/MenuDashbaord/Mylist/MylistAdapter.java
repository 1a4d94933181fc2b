/*
 * Binds a list of stock symbols to rows of item_mylist and lets the user mark rows as favourites.
 * Each row shows either projected price and volume or last price and change. Projected values are
 * shown for non-TFEX symbols while the market state is projected. The price change is measured
 * from the previous close, or from the IPO price for IPO stocks. Feed updates find a row by symbol
 * with a case-insensitive match, change its model in place and call notifyDataSetChanged. The
 * three protocol updates and resetProjected post to the UI thread; updateLastPrice and
 * updateAccValue run on the caller's thread.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Mylist;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.LastSaleProtocol;
import com.renbelio.Protocol.LastSaleTFEXProtocol;
import com.renbelio.Protocol.ProjectedProtocol;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.util.ArrayList;

public class MylistAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Holds the caller's list by reference, since setItem assigns it without copying, so add,
     * remove and clear also change the caller's list; it stays null after the one-argument
     * constructor until setItem runs.
     */
    private ArrayList<SymbolModel> stocks;
    private EventHandler eventHandler;

    /**
     * Favourites read once at construction and then kept in step by the row click handler, which
     * also writes each change through FN; newly added symbols go to index 0.
     */
    private ArrayList<String> favStocks;

    public MylistAdapter(Activity act) {
        try {
            activity = act;
            favStocks = FN.getFavoriteList(act);
        } catch (Exception ex) {
            FN.showError("MylistAdapter", ex);
        }
    }

    public MylistAdapter(Activity act, ArrayList<SymbolModel> data) {
        try {
            activity = act;
            this.setItem(data);
            favStocks = FN.getFavoriteList(act);
        } catch (Exception ex) {
            FN.showError("MylistAdapter", ex);
        }
    }

    public MylistAdapter(Activity act, ArrayList<SymbolModel> data, EventHandler ev) {
        try {
            activity = act;
            this.setItem(data);
            favStocks = FN.getFavoriteList(act);
            this.setEventHandler(ev);
        } catch (Exception ex) {
            FN.showError("MylistAdapter", ex);
        }
    }

    public void setEventHandler(EventHandler ev) {
        eventHandler = ev;
    }

    /**
     * Empties the shared list in place rather than dropping it, so the caller's list ends up empty
     * too; a null list is skipped and the view is still refreshed.
     */
    public void clear(){
        if(stocks!=null)
            stocks.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Requires a list to have been set with setItem or a data constructor.
        return stocks.size();
    }

    @Override
    public Object getItem(int position) {
        return stocks.get(position);
    }

    /**
     * Scans in order and returns the first row whose symbol matches ignoring case; returns null
     * when the list is null or empty or nothing matches.
     */
    public SymbolModel getItem(String symbol) {
        if (stocks != null && stocks.size() > 0)
            for (SymbolModel model : stocks) {
                if (symbol.equalsIgnoreCase(model.Symbol))
                    return model;
            }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return initView(i, view, viewGroup);
    }

    public void setItem(ArrayList<SymbolModel> data) {
        stocks = data;
        this.notifyDataSetChanged();
    }

    /**
     * Reuses the recycled row when one is given and inflates a new one only otherwise, so every
     * label, colour and visibility below must be set on each call.
     */
    private View initView(final int i, View view, ViewGroup viewGroup) {
        try {
            if (view == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                view = inflater.inflate(R.layout.item_mylist, viewGroup, false);
            }

            final SymbolModel model = stocks.get(i);
            double last = model.Last;
            double prev = model.Prev;
            double change = model.Chg();
            double pctChg = model.PctChg();
            // Stays yellow only in the projected branch when no projected price exists yet; every
            // other branch replaces it with the price-comparison colour.
            int color = FN.getColor(activity, R.color.main_yellow);
            int bg;

            if (!model.IsTFEX) {
                // For an IPO stock the IPO price replaces the previous close, so change and
                // percent are measured from the offer price.
                if (model.isIpoStock()){
                    prev = model.IPO;
                }

                if(appModule.MarketStatus.stateIsProjected()) {
                    // Example: Projected 10.50 with prev 10.00 gives change 0.50 and pctChg (0.50
                    // / 10.00) * 100 = 5.
                    if (model.Projected > 0) {
                        last = model.Projected;
                        change = last - prev;
                        // When prev is 0 or less, pctChg keeps the model's own PctChg() value.
                        if (prev > 0)
                            pctChg = (change / prev) * 100;
                        color = FN.colorComparePrice(activity, last, prev, model);
                        bg = FN.bgComparePrice(last, prev, model);
                    }else {
                        // No projected price yet: keep the default colour and an unchanged background
                        last = (last==0)? prev : last ;
                        change = last - prev;
                        if (prev > 0)
                            pctChg = (change / prev) * 100;
                        bg = R.drawable.bg_compare_unchg;
                    }

                }
                else
                {
                    // A last of 0 means no trade yet, so it falls back to prev, giving a change of
                    // 0 and a percent of 0 whenever prev is above 0.
                    last = (last==0)? prev : last ;

                    change = last - prev;
                    if (prev > 0) pctChg = (change / prev) * 100;
                    color = FN.colorComparePrice(activity, last, prev , model);
                    bg = FN.bgComparePrice(last, prev, model);
                }
            }
            else {
                // TFEX symbols never use projected prices or the IPO price, whatever the market
                // state.
                last = (last==0)? prev : last ;

                change = last - prev;
                if (prev > 0)
                    pctChg = (change / prev) * 100;
                color = FN.colorComparePrice(activity, last, prev, model);
                bg = FN.bgComparePrice(last, prev, model);
            }

            RelativeLayout imgMyListFav = (RelativeLayout) view.findViewById(R.id.layoutMylistItemFav);
            ImageView _imgMyListFav = (ImageView) view.findViewById(R.id.imgMylistItemFav);
            FN.displayFavorite(_imgMyListFav,favStocks.contains(model.Symbol));
            // Toggles the favourite. A remove always succeeds. An add is refused at the user's
            // MaxFavorites limit: the alert is shown and the method returns before the icon or the
            // handler is touched.
            imgMyListFav.setOnClickListener((v) ->
            {
                boolean f = false;
                if (favStocks.contains(model.Symbol)){
                    favStocks.remove(model.Symbol);
                    FN.deleteFavorite(model.Symbol);
                    f = false;
                    FN.showDebug("imgMyListFav.Click", "Favorite Clicked! => " + model.Symbol + "," + f);
                }else{
                    if (favStocks.size()>= appModule.CurrentUser.MaxFavorites)
                    {
                        FN.showMaxFavAlert(activity, appModule.CurrentUser.MaxFavorites);
                        return;
                    }

                    favStocks.add(0,model.Symbol);
                    FN.addFavorite(model.Symbol);
                    f = true;
                    FN.showDebug("imgMyListFav.Click", "Favorite Clicked! => " + model.Symbol + "," + f);
                }

                FN.displayFavorite(_imgMyListFav,f);
                // The handler receives !f, so true means the symbol was just removed from
                // favourites.
                if (eventHandler != null)
                    eventHandler.onFavoriteClicked(!f,model);
            });

            TextView lbMylistItemsSymbol = (TextView) view.findViewById(R.id.lbMylistItemsSymbol);
            lbMylistItemsSymbol.setText(model.Symbol);
            lbMylistItemsSymbol.setTextColor(color);

            TextView lbMylistItemLast = (TextView) view.findViewById(R.id.lbMylistItemLast);
            lbMylistItemLast.setText(FormatUtil.PriceFormat(last));
            lbMylistItemLast.setTextColor(color);

            TextView lbMylistItemChg = (TextView) view.findViewById(R.id.lbMylistItemChg);
            String chgText = FormatUtil.PriceFormat(change);
            // Only positive values get a plus sign, so a zero change shows with no sign.
            if (change > 0)
                chgText = "+" + chgText;
            lbMylistItemChg.setText(chgText);
            lbMylistItemChg.setTextColor(color);

            TextView lbMylistItemPctChg = (TextView) view.findViewById(R.id.lbMylistItemPctChg);
            String pctChgText = FormatUtil.PriceFormat(pctChg);
            if (pctChg > 0)
                pctChgText = "+" + pctChgText;
            lbMylistItemPctChg.setText(pctChgText  + "%");
            ConstraintLayout lbMylistItemPctChgLayout = (ConstraintLayout) view.findViewById(R.id.layoutMylistItemPctChg);
            lbMylistItemPctChgLayout.setBackgroundResource(bg);


            TextView lbMylistItemProjected = (TextView) view.findViewById(R.id.lbMylistItemProjected);
            lbMylistItemProjected.setText(FormatUtil.PriceFormat(model.Projected, 2));
            lbMylistItemProjected.setTextColor(color);

            TextView lbMylistItemProjectedVol = (TextView) view.findViewById(R.id.lbMylistItemProjectedVol);
            lbMylistItemProjectedVol.setText(FormatUtil.VolumeMKFormat(model.ProjectedVolume,"0"));

            TextView lbMylistItemsAccValue = (TextView) view.findViewById(R.id.lbMylistItemsAccValue);
            lbMylistItemsAccValue.setText("Value " + FormatUtil.ValueMKFormat(model.AccValue,0,"0"));
            lbMylistItemsAccValue.setTextColor(FN.getColor(activity, R.color.acc_value_grey));
            // Visibility is set both ways on every bind; otherwise a recycled row would keep the
            // last or projected labels hidden from its previous symbol.
            if (!model.IsTFEX && appModule.MarketStatus.stateIsProjected()){
                lbMylistItemLast.setVisibility(View.GONE);
                lbMylistItemChg.setVisibility(View.GONE);
                lbMylistItemProjected.setVisibility(View.VISIBLE);
                lbMylistItemProjectedVol.setVisibility(View.VISIBLE);
            }
            else {
                lbMylistItemProjected.setVisibility(View.GONE);
                lbMylistItemProjectedVol.setVisibility(View.GONE);
                lbMylistItemLast.setVisibility(View.VISIBLE);
                lbMylistItemChg.setVisibility(View.VISIBLE);
            }


        } catch (Exception ex) {
            FN.showError("MylistAdapter : initView", ex);
        }
        // Returned even after a failure, so a row may be only partly bound.
        return view;
    }


    /**
     * Removes the first element equal to the given model.
     */
    public void remove(SymbolModel stock) {
        try {
            stocks.remove(stock);
            this.notifyDataSetChanged();
        } catch (Exception ex) {
            FN.showError("MylistAdapter.remove", ex);
        }
    }

    public void add(SymbolModel stock) {
        try {
            stocks.add(stock);
            this.notifyDataSetChanged();
        } catch (Exception ex) {
            FN.showError("MylistAdapter.add", ex);
        }
    }

    public void add(int i, SymbolModel stock) {
        try {
            stocks.add(i, stock);
            this.notifyDataSetChanged();
        } catch (Exception ex) {
            FN.showError("MylistAdapter.remove", ex);
        }
    }

    /**
     * Puts the symbol at the top of the list.
     */
    public void insert(SymbolModel stock) {
        try {
            this.add(0,stock);
        } catch (Exception ex) {
            FN.showError("MylistAdapter.insert", ex);
        }
    }

    public void updateLastSale(LastSaleProtocol data) {
        // Posts to the UI thread so the list is changed and notifyDataSetChanged is called there,
        // whichever thread delivers the message.
        activity.runOnUiThread(() -> {
            try {
                SymbolModel model = getItem(data.Symbol);

                if (model != null && !model.Symbol.equalsIgnoreCase("")) {
                    model.Last = data.Last;
                    model.Prev = data.Prev;
                    model.AccValue = data.AccValue;
                    this.notifyDataSetChanged();
                }
            } catch (Exception ex) {
                FN.showError("MylistAdapter.updateMessageLE", ex);
            }
        });
    }

    /**
     * Unlike updateLastSale, leaves Prev unchanged, so a TFEX row keeps measuring change from the
     * previous value it already had.
     */
    public void updateLastSaleTFEX(LastSaleTFEXProtocol data){
        activity.runOnUiThread(() -> {
            try {
                SymbolModel model = getItem(data.Symbol);

                if (model != null && !model.Symbol.equalsIgnoreCase("")) {
                    model.Last = data.Last;

                    model.AccValue = data.AccValue;
                    this.notifyDataSetChanged();
                }
            } catch (Exception ex) {
                FN.showError("MylistAdapter.updateLastSaleTFEX", ex);
            }
        });
    }

    public void updateProjected(ProjectedProtocol data) {
        activity.runOnUiThread(() -> {
            try {
                // Skips TFEX messages and messages without a Stock, since projected prices are
                // shown only for non-TFEX rows.
                if (!data.isTFEX && data.Stock != null) {
                    SymbolModel model = getItem(data.Stock.Symbol);
                    if (model != null && !model.Symbol.equalsIgnoreCase("")) {
                        model.Projected = data.Projected;
                        model.ProjectedVolume = data.ProjectedVolume;
                        this.notifyDataSetChanged();
                    }
                }
            } catch (Exception ex) {
                FN.showError("MylistAdapter.updateMessagePO", ex);
            }
        });
    }

    /**
     * Zeroing Projected makes rows in the projected state fall back to last or previous price with
     * the unchanged background, because a projected price must be above 0 to be used.
     */
    public void resetProjected()
    {
        activity.runOnUiThread(() -> {
            try{
                if(this.stocks.size()>0){
                    for(SymbolModel o : this.stocks){
                        o.Projected = 0;
                        o.ProjectedVolume = 0;
                    }
                    this.notifyDataSetChanged();
                }

            }catch (Exception ex){
                FN.showError("MylistAdapter.resetProjected",ex);
            }
        });
    }

    /**
     * Runs on the caller's thread, unlike the protocol updates, so it must be called from the UI
     * thread.
     */
    public void updateLastPrice(String symbol, double last, double prev) {
        try {
            SymbolModel model = getItem(symbol);
            if (model != null && !model.Symbol.equalsIgnoreCase("")) {
                model.Last = last;
                model.Prev = prev;
                this.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            FN.showError("MylistAdapter.updateLastPrice", ex);
        }
    }

    public void updateAccValue(String symbol, double accValue) {
        try {
            SymbolModel model = getItem(symbol);
            if (model != null && !model.Symbol.equalsIgnoreCase("")) {
                model.AccValue = accValue;
                FN.showDebug("MylistAdapter.updateAccValue", "Update AccValue => " + model.Symbol + ",Value=" + model.AccValue);
                this.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            FN.showError("MylistAdapter.updateAccValue", ex);
        }
    }

    /**
     * isRemove receives !f from the favourite click, where f is true after an add.
     */
    public interface EventHandler
    {
        void onFavoriteClicked(boolean isRemove, SymbolModel model);
        void onItemSelected(SymbolModel model);
    }
}
