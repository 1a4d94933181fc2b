/*
 * Models one group row for FBarAdapter. It holds the topic and the current status text, plus the
 * status key and code table used to translate "3I" messages. It also holds the FDetailData rows
 * for the nested list. FBarAdapter overwrites the status when a matching message arrives.
 * fDetailData stays null until setfDetailData is called, and the holder hands whatever it holds
 * straight to the nested adapter.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TfexDefaultSymbol;

import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.TfexApiData;

import java.util.List;

public class FBarData {
    String fTopic;
    String status;
    String marketcode;
    boolean open;
    String statuskey;
    List<TfexApiData.DefaultSymbol> default_symbols;
    List<TfexApiData.DefaultSymbol> default_symbols2;
    List<FDetailData> fDetailData;
    List<TfexApiData.MarketStatus> marketStatuses;

    public FBarData(String fTopic, String status, List<TfexApiData.DefaultSymbol> default_symbols,String marketcode,
                    String statuskey,List<TfexApiData.MarketStatus> marketStatuses) {
        this.fTopic = fTopic;
        this.status = status;
        this.default_symbols = default_symbols;
        // default_symbols2 starts as the same list reference as default_symbols, not a copy.
        // Changes made through either one are seen by both until setDefault_symbols2 replaces it.
        this.default_symbols2 = default_symbols;
        this.marketcode=marketcode;
        // A group always starts closed. Only setOpen changes this flag.
        this.open=false;
        this.statuskey=statuskey;
        // FBarAdapter searches this list for the status_code sent in a "3I" message and shows the
        // matching status_description.
        this.marketStatuses=marketStatuses;
    }

    public String getfTopic() {
        return fTopic;
    }


    public String getStatus() {
        return status;
    }
    public void setStatus(String status) { this.status = status; }


    public List<TfexApiData.DefaultSymbol> getDefault_symbols() {
        return default_symbols;
    }

    public List<TfexApiData.DefaultSymbol> getDefault_symbols2() {
        return default_symbols2;
    }
    public void setDefault_symbols2(List<TfexApiData.DefaultSymbol> default_symbols2) { this.default_symbols2 = default_symbols2; }

    public String getMarketcode() {
        return marketcode;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setfDetailData(List<FDetailData> fDetailData) {
        this.fDetailData = fDetailData;
    }

    public List<FDetailData> getfDetailData() {
        return fDetailData;
    }

    public void setStatuskey(String statuskey) {
        this.statuskey = statuskey;
    }

    public String getStatuskey() {
        return statuskey;
    }

    public List<TfexApiData.MarketStatus> getMarketStatuses() { return marketStatuses; }
}
