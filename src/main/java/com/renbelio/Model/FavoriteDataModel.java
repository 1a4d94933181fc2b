/*
 * Groups a list of favorite symbol entries with a list of per-symbol market data.
 */
package com.renbelio.Model;

import java.util.ArrayList;

public class FavoriteDataModel {
    public ArrayList<FavoriteSymbolModel> favorite;
    public ArrayList<FavoriteSymbolInfoModel> symbols;
}
