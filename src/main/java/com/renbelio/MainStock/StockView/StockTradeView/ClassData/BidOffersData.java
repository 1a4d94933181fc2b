/*
 * Stores one quote snapshot of bid and offer prices with their volumes, plus previous, ceiling and
 * floor reference prices, all as doubles with public fields and paired getters and setters.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

public class BidOffersData {
    public double bidvol, bid;
    public double off, offvol;
    public double ceilingValue, prevValue, floorValue;

    /**
     * Arguments go in the order bid volume, bid, offer, offer volume, previous, ceiling, floor;
     * for example new BidOffersData(100, 5.0, 5.05, 200, 4.9, 6.35, 3.43) sets prevValue to 4.9
     * and ceilingValue to 6.35, so swapping the last three mislabels prices without any compile
     * error because all share the double type.
     */
    public BidOffersData(double bidvol, double bid,
                         double off, double offvol,
                         double PrevValue, double CeilingValue, double FloorValue
    ) {
        this.bidvol = bidvol;
        this.bid = bid;
        this.off = off;
        this.offvol = offvol;
        this.prevValue = PrevValue;
        this.ceilingValue = CeilingValue;
        this.floorValue = FloorValue;
    }

    public double getBidvol() {
        return bidvol;
    }
    public void setBidvol(double bidvol) {
        this.bidvol = bidvol;
    }
    public double getBid() {
        return bid;
    }
    public void setBid(double bid) {
        this.bid = bid;
    }
    public double getOff() {
        return off;
    }
    public void setOff(double off) {
        this.off = off;
    }
    public double getOffvol() {
        return offvol;
    }
    public void setOffvol(double offvol) {
        this.offvol = offvol;
    }
    public double getCeilingValue() {
        return ceilingValue;
    }
    public void setCeilingValue(double ceilingValue) {
        this.ceilingValue = ceilingValue;
    }

    public double getPrevValue() {
        return prevValue;
    }

    public void setPrevValue(double prevValue) {
        this.prevValue = prevValue;
    }

    public double getFloorValue() {
        return floorValue;
    }

    public void setFloorValue(double floorValue) {
        this.floorValue = floorValue;
    }
}
