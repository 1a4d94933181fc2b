/*
 * Stores series records in a map keyed by Symbol, so adding a second record with the same Symbol
 * replaces the first. Lookups by symbol go straight to the map, while lookups by order book id
 * scan every entry. A miss returns a new placeholder with an empty Symbol instead of null.
 */
package com.renbelio.Collections;

import com.renbelio.Model.SeriesModel;

import java.util.TreeMap;

public class SeriesList {

    public static final int GROUP_CALL = 1;
    public static final int GROUP_PUT = 2;
    public static final int GROUP_FUTURE = 4;
    public static final int GROUP_MSTOCK = 5;


    public TreeMap<String, SeriesModel> Items = new TreeMap<>();

    public void add(SeriesModel serie) {
        Items.put(serie.Symbol, serie);
    }

    /**
     * Scans in Symbol order and returns the first record whose OrderBookId equals idx. The
     * placeholder returned on a miss sets only Symbol, whereas get(String) also sets OrderBookId
     * to -1.
     */
    public SeriesModel get(Integer idx) {
        for (SeriesModel item : Items.values()) {
            if (idx.equals(item.OrderBookId))
                return item;
        }
        SeriesModel item = new SeriesModel();
        item.Symbol = "";
        return item;
    }
    public SeriesModel get(String secNo) {
        if (Items.containsKey(secNo)) {
            return Items.get(secNo);
        } else {
            SeriesModel item = new SeriesModel();
            item.Symbol = "";
            item.OrderBookId = -1;
            return item;
        }
    }
    public void resetData() {
        if (Items != null)
            Items.clear();
    }

    public void dispose() {

        resetData();
        Items = null;
    }

    public boolean isExists(String Key) {
        return Items.containsKey(Key);
    }

}
