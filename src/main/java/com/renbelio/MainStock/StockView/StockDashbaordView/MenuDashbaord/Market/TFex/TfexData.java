/*
 * Describes one row of the TFEX table: the row's display mode and the list of TFEX symbol totals
 * it reads from.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TFex;

import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.TfexApiData;

import java.util.ArrayList;

public class TfexData {

    String tfexMarket;
    String tfexVolume;
    String tfexPo;
    String id;
    String mode;
    ArrayList<TfexApiData.Symbols> totalArr;
    TfexApiData.Data data;

    /**
     * Stores only display text and an id and leaves totalArr null, so getTotals returns null for a
     * row built this way.
     */
    public TfexData(String title, String volume, String ps, String index, String md) {
        tfexMarket = title;
        tfexVolume = volume;
        tfexPo = ps;
        id = index;
        mode = md;
    }

    public TfexData(ArrayList<TfexApiData.Symbols> symbolsArrayList, String md) {
        mode = md;
        totalArr = symbolsArrayList;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * TfexAdapter shows open interest for "po" and deals for "deal".
     */
    public String getMode() {
        return mode;
    }

    public ArrayList<TfexApiData.Symbols> getTotals() {
        return totalArr;
    }

}
