/*
 * Plain data holders for one quote response: Root wraps a status flag, message, timestamp and one
 * Data object, and Data nests the market statuses, a ten-level BidOffers book, price Records,
 * display flags and a list of Ticker trades. The classes have no methods, so every field is set
 * and read directly. Field names are in snake_case, so renaming one changes the name seen by
 * anything that reads or fills these objects by field name, such as reflection-based JSON binding.
 * TickerAdapter reads Ticker entries through TickerData to draw the trade list.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.Data;

import java.util.List;

public class QuoteData {

    /**
     * Top-level envelope; the quote itself is under data, and status and msg describe the response
     * as a whole.
     */
    public class Root {
        public boolean status;
        public String msg;
        public String timestamp;
        public Data data;
    }

    /**
     * Non-static inner class, so constructing it directly with new needs an enclosing QuoteData
     * instance.
     */
    public class Data {
        public double base_price;
        public String symbol_market_id;
        public String market_code;
        public String status_code;
        public String status_description;
        public String title;
        public String symbol;
        /**
         * Held as int, unlike most numeric fields here, which are double.
         */
        public int secnum;
        public String flag;
        public double last;
        public double open;
        public double open2;
        public double settle;
        public double ceiling;
        public double floor;
        public double high;
        public double low;
        public double avg;
        public double chg;
        public double pchg;
        public double acc_vol;
        public double acc_val;
        public double big_lot;
        public int bidoffer_number;
        public double pe;
        public double eps;
        public double boardlot;
        public double multipler;
        public double yield;
        public double prior_close;
        public double prior_settle;
        public String start_timestamp;
        public String end_timestamp;
        public String instrument_class_id;
        /**
         * Lists stay null unless something assigns them, so readers should check before iterating.
         */
        public List<MarketStatus> market_status;
        /**
         * One object holding the whole order book rather than a list of levels.
         */
        public BidOffers bid_offers;
        public double high_5_day;
        public double low_5_day;
        public double avg_week;
        public double avg_month;
        public double high_52_week;
        public double low_52_week;
        public String last_trade;
        public String po_timestamp;
        public String period_name;
        public int period;
        public double deals;
        /**
         * Each Record pairs a timestamp with a close price.
         */
        public List<Record> records;
        public String orderbookstate;
        public boolean hide_order_status;
        public List<DisplayPoPc> display_po_pc;
        public List<DisplayAtoAtc> display_ato_atc;
        public boolean display_break_axis;
        public String close_start_break_timestamp;
        public String close_end_break_timestamp;
        public double buy_vol;
        public double sell_vol;
        public double percent_sell_vol;
        public double percent_buy_vol;
        public double percent_ato_atc_vol;
        public double ato_atc_vol;
        public int symbol_type;

        public double openint;
        public double pbv;
        public double po;
        public double prev;
        public List<Ticker> tickers;
        public double block_trade;
        public String max_po_timestamp;
        public double book_net_value;
        public double ipo;
    }

    /**
     * The only static nested class here, so a Ticker can be created without a QuoteData instance;
     * TickerData and TickerAdapter hold it as QuoteData.Ticker.
     */
    public static class Ticker {
        /**
         * TickerAdapter splits this at the first space and shows only the second part, so it needs
         * at least one space.
         */
        public String timestamp;
        /**
         * TickerAdapter colours "B" and "S" differently and any other value white.
         */
        public String side;
        public double vol;
        public double last;
        public double chg;
        public double pchg;
        /**
         * TickerAdapter maps "up" and "down" to arrow icons and any other value to a neutral icon.
         */
        public String arrow;
        /**
         * TickerAdapter overwrites this on every bind: it is true only for the row at position 0.
         */
        public boolean is_current;
    }

    public class Record {
        public String timestamp;
        public double close;
    }

    public class DisplayPoPc {
        public String status_code;
        public String description;
    }

    public class DisplayAtoAtc {
        public boolean display_bg_color;
        public String wording;
        public String status_code;
        public boolean clear_po_pc;
    }

    public class MarketStatus {
        public String status_description;
        public String status_code;
    }

    /**
     * Ten price levels per side, with each bidN paired with bidvolN and each offN paired with
     * offvolN by the same index.
     */
    public class BidOffers {
        public double bidvol1;
        public double bidvol2;
        public double bidvol3;
        public double bidvol4;
        public double bidvol5;
        public double bidvol6;
        public double bidvol7;
        public double bidvol8;
        public double bidvol9;
        public double bidvol10;
        public double bid1;
        public double bid2;
        public double bid3;
        public double bid4;
        public double bid5;
        public double bid6;
        public double bid7;
        public double bid8;
        public double bid9;
        public double bid10;
        public double off1;
        public double off2;
        public double off3;
        public double off4;
        public double off5;
        public double off6;
        public double off7;
        public double off8;
        public double off9;
        public double off10;
        public double offvol1;
        public double offvol2;
        public double offvol3;
        public double offvol4;
        public double offvol5;
        public double offvol6;
        public double offvol7;
        public double offvol8;
        public double offvol9;
        public double offvol10;
    }
}
