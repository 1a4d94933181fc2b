/*
 * Backs a searchable symbol list. With no search text it shows the user's favorite symbols, looked
 * up in appModule.Symbols. With text it shows symbols from the supplied list whose names start
 * with that text. SymbolFilter computes the matches on the filter's worker thread, and
 * publishResults swaps filteredStocks on the UI thread; getCount, getItem and initView all read
 * that list. updateLastSale and updateLastSaleTFEX patch prices of rows in filteredStocks and
 * redraw on the UI thread.
 */
package com.renbelio.MainStock.StockView.StockFindSymbolView.Adapter;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.LastSaleTFEXProtocol;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class FindSymbolAdapter extends BaseAdapter implements Filterable {
    private Activity activity;
    private ArrayList<SymbolModel> stocks;
    private ArrayList<SymbolModel> filteredStocks;
    /**
     * Favorite symbols loaded from FN.getFavoriteList. The favorites view lists them in this
     * order, and each row's star is drawn from membership here.
     */
    private ArrayList<String> favStocks;
    private ImageView imgFindSymbolFav;
    private EventHandler eventHandler;

    private Double chg;
    private Double pctChg;
    private Double lst;
    private Double projected, projectedVol, AccVal;
    private String symbol;

    /**
     * True while the list shows favorites (empty search text). It starts true because the
     * constructor fills filteredStocks with favorites. While it is true, unstarring a row also
     * removes that row from the list.
     */
    private boolean isShowFavOnFilter = true;
    private boolean allowTFEX,allowIndex;

    public FindSymbolAdapter(Activity activity, ArrayList<SymbolModel> stocks, boolean AllowIndex, boolean AllowTFEX, EventHandler eventHandler) {
        try {
            this.activity = activity;
            this.eventHandler = eventHandler;
            this.stocks = stocks;
            this.allowTFEX = AllowTFEX;
            this.allowIndex = AllowIndex;
            favStocks = FN.getFavoriteList(activity);
            addAllFavorete();

        } catch (Exception e) {
            FN.showError("FindSymbolAdapter", e);
        }
    }

    /**
     * Refills filteredStocks in place with the favorites, in favStocks order, and returns that
     * same list object. Any symbol not present in appModule.Symbols is skipped. A null or empty
     * favorites list leaves the result empty.
     */
    private ArrayList<SymbolModel> addAllFavorete() {
        try {
            if (filteredStocks == null) {
                filteredStocks = new ArrayList<SymbolModel>();
            }else {
                filteredStocks.clear();
            }

            if(favStocks != null && favStocks.size() > 0) {
                for(String fav : favStocks) {
                    if(appModule.Symbols.containsKey(fav)) {
                        filteredStocks.add(appModule.Symbols.get(fav));
                    }
                }
            }
        } catch (Exception e) {
            FN.showError("FindSymbolAdapter.addAllFavorete",e);
        }

        return filteredStocks;
    }

    @Override
    public int getCount() {
        return filteredStocks.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredStocks.get(position);
    }

    /**
     * Searches only the rows currently shown, not the full stocks list, one by one and ignoring
     * case. Returns the first match or null, so live price updates reach only symbols in the
     * visible list.
     */
    public SymbolModel getItem(String Symbol) {
        if(filteredStocks != null && filteredStocks.size() > 0){
            for (SymbolModel symbol : filteredStocks) {
                if (Symbol.equalsIgnoreCase(symbol.Symbol)) {
                    return symbol;
                }
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return initView(position,convertView,parent);
    }

    private View initView(final int position, View convertView, ViewGroup parent){
        View rootView = convertView;

        try {
            // A recycled row is reused as is; only a fresh row is inflated.
            if (convertView == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                rootView = inflater.inflate(R.layout.item_find_symbol, parent, false);
            }

            final SymbolModel stock = filteredStocks.get(position);

            final ImageView imgFindSymbolFav = (ImageView) rootView.findViewById(R.id.imgFindSymbolFav);
            FN.displayFavorite(imgFindSymbolFav, favStocks.contains(stock.Symbol));
            // A new listener is set on every bind so the click acts on this row's stock and
            // replaces the listener from the row's previous use.
            imgFindSymbolFav.setOnClickListener(view -> {

                if (stock.IsIndex()) {
                    return;
                }

                boolean isFav = false;

                // Unstarring in the favorites view also drops the row from the list and from
                // favStocks through remove. The stored favorite is deleted in both views.
                if (favStocks.contains(stock.Symbol)) {
                    if(isShowFavOnFilter) {
                        remove(stock);
                    }
                    FN.deleteFavorite(stock.Symbol);
                } else {
                    // Adding is capped at the user's MaxFavorites. For example, with a cap of 20
                    // and 20 favorites held, the alert shows and nothing else changes.
                    if(favStocks.size() >= appModule.CurrentUser.MaxFavorites){
                        FN.showMaxFavAlert(activity,appModule.CurrentUser.MaxFavorites);
                        return;
                    }

                    favStocks.add(stock.Symbol);
                    FN.addFavorite(stock.Symbol);
                    isFav = true;
                }

                FN.showDebug("imgFindSymbolFav.Click", "Favorite Clicked! => " + stock.Symbol + "," + isFav);

                FN.displayFavorite(imgFindSymbolFav, isFav);

                if(eventHandler != null){
                    eventHandler.onFavoriteClicked(isFav,stock);
                }
            });

            // Index rows hide the star, which matches the click handler ignoring indexes.
            imgFindSymbolFav.setVisibility(stock.IsIndex() ? View.GONE : View.VISIBLE);

            TextView lbFindSymbolsSymbol = (TextView)rootView.findViewById(R.id.lbFindSymbolsSymbol);
            TextView lbFindSymbolLast = (TextView)rootView.findViewById(R.id.lbFindSymbolLast);
            TextView lbFindSymbolPctChg = (TextView)rootView.findViewById(R.id.lbFindSymbolPctChg);
            double stockLast = stock.Last;
            double stockPrev = stock.Prev;
            double stockPctChg = stock.PctChg();

            if(stock.Symbol.equalsIgnoreCase("SET50")){
                FN.showDebug("FindSymbolAdapter.initView", "("+stock.Symbol+") Last="+stockLast+",Prev="+stockPrev+",Chg="+stock.Chg()+",%Chg="+stockPctChg);
            }

            // One color, from comparing the last price to the previous price, is shared by all
            // three labels.
            int priceColor = FN.colorComparePrice(activity,stockLast,stockPrev,stock);

            lbFindSymbolsSymbol.setText(stock.Symbol);
            lbFindSymbolsSymbol.setTextColor(priceColor);

            lbFindSymbolLast.setText(FormatUtil.PriceFormat(stockLast));
            lbFindSymbolLast.setTextColor(priceColor);


            String pctChgStr = FormatUtil.PriceFormat(stockPctChg,2);

            // Only positive changes get an explicit plus, so a formatted 1.25 shows as +1.25%.
            // Zero and negative values get no added sign.
            if (stockPctChg > 0) {
                pctChgStr = "+" + pctChgStr;
            }


            lbFindSymbolPctChg.setText(pctChgStr+"%");
            lbFindSymbolPctChg.setTextColor(priceColor);

        } catch (Exception e) {
            FN.showError("FindSymbolAdapter : initView",e);
        }

        return rootView;
    }

    private class SymbolFilter extends android.widget.Filter {
        /**
         * Runs off the UI thread. Empty text returns an empty result and leaves the rebuild to
         * publishResults. Other text is upper-cased and matched as a name prefix. For example,
         * with "PT", indexes starting with PT come first in sorted order, then sorted non-index
         * stocks, with TFEX symbols included only when allowTFEX is set.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            try {
                String strSymbol = "";
                ArrayList<SymbolModel> alSymbolsFilter = new ArrayList<SymbolModel>();

                strSymbol = constraint.toString().toUpperCase();
                if (strSymbol.equalsIgnoreCase("")) {
                    // Favorites are rebuilt on the UI thread in publishResults.
                    isShowFavOnFilter = true;
                } else {

                    // Indexes are gathered only here, so with allowIndex false no index rows
                    // appear at all.
                    if(allowIndex) {
                        for (SymbolModel stock : stocks) {
                            if (stock.Symbol.toUpperCase(Locale.ROOT).startsWith(strSymbol)) {
                                if (stock.IsIndex()) {
                                    alSymbolsFilter.add(stock);
                                }
                            }
                        }
                        Collections.sort(alSymbolsFilter);
                    }

                    ArrayList<SymbolModel> tempSymbolsFilter = new ArrayList<SymbolModel>();
                    // Filter non-index symbols (TFEX only when allowed)
                    for (SymbolModel stock : stocks) {
                        if (stock.Symbol.toUpperCase(Locale.ROOT).startsWith(strSymbol)) {
                            // TFEX symbols are decided here and skipped with continue, so the
                            // index check below never sees them.
                            if (stock.IsTFEX) {
                                if (allowTFEX) {
                                    tempSymbolsFilter.add(stock);
                                }
                                continue;
                            }

                            if (!stock.IsIndex()) {
                                tempSymbolsFilter.add(stock);
                            }
                        }

                    }

                    Collections.sort(tempSymbolsFilter);
                    alSymbolsFilter.addAll(tempSymbolsFilter);

                    // Marks the list as search results, so unstarring a row keeps it visible.
                    isShowFavOnFilter = false;
                }

                results.values = alSymbolsFilter;
                results.count = alSymbolsFilter.size();
            } catch (Exception e) {
                FN.showError("FindSymbolAdapter.getFilter.performFiltering",e);
            }

            return results;
        }

        /**
         * Runs on the UI thread. An empty constraint rebuilds the favorites list; any other
         * constraint replaces the shown list with the list the filter produced.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                if (constraint != null && constraint.length() == 0) {
                    filteredStocks = addAllFavorete();
                } else {
                    filteredStocks = (ArrayList<SymbolModel>) results.values;
                }
                FindSymbolAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                FN.showError("FindSymbolAdapter.getFilter.publishResults",e);
            }
        }
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on each call. State the filter shares with the adapter lives in
        // the adapter's fields.
        return new SymbolFilter();
    }

    /**
     * Removes the row from the shown list and its symbol from favStocks together, keeping the
     * favorites view and the favorites list aligned. The stored favorite is not changed here.
     */
    public void remove(SymbolModel symbolModel) {
        try {
            filteredStocks.remove(symbolModel);
            favStocks.remove(symbolModel.Symbol);
            notifyDataSetChanged();
        } catch (Exception e) {
            FN.showError("FindSymbolAdapter.remove",e);
        }
    }

    public void add(SymbolModel symbolModel) {
        try {
            filteredStocks.add(symbolModel);
            favStocks.add(symbolModel.Symbol);
            notifyDataSetChanged();
        } catch (Exception e) {
            FN.showError("FindSymbolAdapter.add",e);
        }
    }

    /**
     * Inserts at the same index in both lists, which keeps them aligned only while the shown list
     * is the favorites list.
     */
    public void add(int position, SymbolModel symbolModel) {
        try {
            filteredStocks.add(position, symbolModel);
            favStocks.add(position,symbolModel.Symbol);
            notifyDataSetChanged();
        } catch (Exception e) {
            FN.showError("FindSymbolAdapter.remove",e);
        }
    }

    /**
     * Puts the symbol at the top of both lists, at index 0.
     */
    public void insert(SymbolModel symbolModel) {
        try {
            add(0,symbolModel);
        } catch (Exception e) {
            FN.showError("FindSymbolAdapter.insert",e);
        }
    }

    /**
     * Posts to the UI thread because it changes a shown row and calls notifyDataSetChanged. A null
     * or empty symbol, or one not in the current list, is ignored.
     */
    public void updateLastSale(String symbol, double last, double vol, double acc) {
        activity.runOnUiThread(() -> {
            try {
                if(symbol == null || symbol.isEmpty()){
                    return;
                }

                SymbolModel stock = getItem(symbol);
                if(stock == null || stock.Symbol.equalsIgnoreCase("")){
                    return;
                }

                stock.Last = last;
                stock.Prev = vol;
                stock.AccValue = acc;

                FindSymbolAdapter.this.notifyDataSetChanged();

            } catch (Exception e) {
                FN.showError("FindSymbolAdapter.updateMessage", e);
            }
        });

    }

    /**
     * Called only after a star click actually changes the favorite state, with true when the stock
     * was added.
     */
    public interface EventHandler {
        void onFavoriteClicked(boolean isFav,SymbolModel symbolModel);
    }

    /**
     * Applies a TFEX last-sale message to the matching shown row on the UI thread, changing only
     * Last and AccValue.
     */
    public void updateLastSaleTFEX(LastSaleTFEXProtocol stock) {
        activity.runOnUiThread(() -> {
            try {
                final SymbolModel symbol = getItem(stock.Symbol);
                if(symbol == null || symbol.Symbol.equalsIgnoreCase("")){
                    return;
                }

                symbol.Last = stock.Last;
                symbol.AccValue = stock.AccValue;

                FindSymbolAdapter.this.notifyDataSetChanged();

            } catch (Exception e) {
                FN.showError("FindSymbolAdapter.updateLastSaleTFEX", e);
            }
        });

    }
}
