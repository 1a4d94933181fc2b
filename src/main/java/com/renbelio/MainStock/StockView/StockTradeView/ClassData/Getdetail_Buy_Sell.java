/*
 * Models a per-symbol detail reply: Data carries the symbol's status, previous, ceiling, floor,
 * high, low and last prices, board lot, a five-level BidOffers book, spread rows by price range
 * and display flags, all wrapped by Root with a status flag and message.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

import java.util.ArrayList;

public class Getdetail_Buy_Sell {


    public class SpreadPrice
    {
        /**
         * Each row gives the spread value for prices between start_range and end_range.
         */
        public double start_range;
        public double end_range;
        public double spread;
    }

    /**
     * Flattens five price levels into numbered fields, four per level, so level n is read as
     * bidvolN, bidN, offN and offvolN; adding a level means adding four fields rather than growing
     * a list.
     */
    public class BidOffers
    {
        public double bidvol1;
        public double bid1;
        public double off1;
        public double offvol1;
        public double bidvol2;
        public double bid2;
        public double off2;
        public double offvol2;
        public double bidvol3;
        public double bid3;
        public double off3;
        public double offvol3;
        public double bidvol4;
        public double bid4;
        public double off4;
        public double offvol4;
        public double bidvol5;
        public double bid5;
        public double off5;
        public double offvol5;
    }
    public class DisplayAtoAtc
    {
        public boolean display_bg_color;
        public String status_code;
        public String wording;
        public boolean clear_po_pc;
    }

    public class Data
    {
        public String symbol;
        public String status_code;
        public int secnum;
        public String status_description;
        public double prev;
        public double ceiling;
        public double floor;
        public double high;
        public double low;
        public int boardlot;
        public double last;
        public double chg;
        public double pchg;
        public int inport;
        public double avg;
        public String orderbookstate;
        public double ipo;
        public double po;
        /**
         * Boxed Boolean, so it is null when never set, and unboxing it directly into a boolean
         * then throws NullPointerException.
         */
        public Boolean hide_order_status;
        public BidOffers bid_offers;
        public ArrayList<SpreadPrice> spread_price ;
        public ArrayList<DisplayAtoAtc> display_ato_atc;
    }

    public class Root
    {
        public String msg;
        public String start_timestamp;
        public String end_timestamp;
        public String duration;
        public Data data;
        public boolean status;
    }
}
