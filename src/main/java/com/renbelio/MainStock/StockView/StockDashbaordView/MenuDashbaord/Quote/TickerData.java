/*
 * Pairs one trade Ticker with the reference prices its row is coloured against: the previous
 * price, ceiling and floor, plus a board lot. TickerAdapter reads the ticker, prev, ceiling and
 * floor through the getters when it binds a row.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote;

import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.Data.QuoteData;

public class TickerData {
    /**
     * Public and also settable, so it can be replaced after construction.
     */
    public QuoteData.Ticker ticker;
    /**
     * These fields are package-private, so code outside this package must use the getters and
     * setters.
     */
    double prev;
    double boardlot;
    double ceiling;
    double floor;

    public TickerData(QuoteData.Ticker ticker, double prev, double boardlot, double ceiling, double floor){
        this.ticker = ticker;
        this.prev = prev;
        this.boardlot = boardlot;
        this.ceiling = ceiling;
        this.floor = floor;
    }

    public QuoteData.Ticker getTicker(){
        return ticker;
    }

    public double getPrev(){
        return prev;
    }

    public double getBoardlot(){
        return boardlot;
    }

    public double getCeiling(){
        return ceiling;
    }

    public double getFloor(){
        return floor;
    }

    public void setTicker(QuoteData.Ticker ticker){
        this.ticker = ticker;
    }

    public void setBoardlot(double boardlot){
        this.boardlot = boardlot;
    }

    public void setCeiling(double ceiling){
        this.ceiling = ceiling;
    }

    public void setFloor(double floor){
        this.floor = floor;
    }

    public void setPrev(double prev){
        this.prev = prev;
    }
}
