/*
 * Holds one order row with every order attribute stored as a string plus a boolean selection flag;
 * the constructor fills every field, getters expose them, and the only setter changes the
 * selection flag.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

public class Portdata {
    public String Key;
    public String OrderNumber;
    public String Side;
    public String Stock;
    public String Volume;
    public String MatchedVolume;
    public String PublishVolume;
    public String Price;
    public String OrderTime;
    public String TrusteeId;
    public String Quote;
    public String SendDate;
    public String Status;
    public String IsAfterClose;
    public boolean status_select;

    /**
     * Takes the fourteen strings in the order key, order number, side, stock, volume, matched
     * volume, published volume, price, order time, trustee, quote, send date, status and
     * after-close, then the flag; a null Status_select throws NullPointerException when unboxed
     * into the primitive field.
     */
    public Portdata(String key, String orderNumber, String side, String stock, String volume, String matchedVolume, String publishVolume, String price, String orderTime, String trusteeId, String quote, String sendDate, String status,String isAfterClose,
                    Boolean Status_select) {
        this.Key = key;
        this.OrderNumber = orderNumber;
        this.Side = side;
        this.Stock = stock;
        this.Volume = volume;
        this.MatchedVolume = matchedVolume;
        this.PublishVolume = publishVolume;
        this.Price = price;
        this.OrderTime = orderTime;
        this.TrusteeId = trusteeId;
        this.Quote = quote;
        this.SendDate = sendDate;
        this.Status = status;
        this.IsAfterClose = isAfterClose;
        this.status_select = Status_select;
    }

    public String getKey() {
        return Key;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public String getSide() {
        return Side;
    }

    public String getStock() {
        return Stock;
    }

    public String getIsAfterClose() {
        return IsAfterClose;
    }

    public String getMatchedVolume() {
        return MatchedVolume;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public String getPrice() {
        return Price;
    }

    public String getPublishVolume() {
        return PublishVolume;
    }

    public String getQuote() {
        return Quote;
    }

    public String getSendDate() {
        return SendDate;
    }

    public String getStatus() {
        return Status;
    }

    public String getTrusteeId() {
        return TrusteeId;
    }

    public String getVolume() {
        return Volume;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getStatus_select() {
        return status_select;
    }

    /**
     * Writes status_select, the value getStatus_select returns; the Status string keeps its
     * constructor value.
     */
    public void setStatus(boolean status_select) {
        this.status_select = status_select;
    }

}
