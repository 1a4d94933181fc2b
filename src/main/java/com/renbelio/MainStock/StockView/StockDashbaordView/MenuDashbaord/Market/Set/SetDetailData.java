package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Set;

import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.MarketData;

/** One SET index row of the market page: its data and whether its chart is open. */
public class SetDetailData {
    private MarketData.Symbol data;
    private boolean open;

    public SetDetailData(MarketData.Symbol data, boolean open) {
        this.data = data;
        this.open = open;
    }

    public MarketData.Symbol getData() {
        return data;
    }

    public void setData(MarketData.Symbol data) {
        this.data = data;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
