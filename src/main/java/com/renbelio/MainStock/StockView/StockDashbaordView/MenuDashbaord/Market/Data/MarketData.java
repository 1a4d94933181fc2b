/*
 * Plain holders for a market overview reply. Root wraps a status flag, a message and Data, which
 * carries market status entries and per-symbol series. Each symbol holds price and volume figures
 * plus lists of timestamped close and volume points. No class has behaviour; other code fills and
 * reads the public fields.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data;

import java.util.List;

public class MarketData {

    /**
     * Root, Data, Symbol and MarketStatus are inner classes, so creating one with new needs an
     * enclosing MarketData instance. CloseRecord and VolRecord are static and need none.
     */
    public class Root {
        public boolean status;
        public String msg;
        public Data data;
    }

    public class Data {
        public List<MarketStatus> market_status;
        public List<Symbol> symbols;
    }

    public class Symbol {
        public String symbol;
        public String title;
        public double chg;
        public double pchg;
        public double last;
        public double high;
        public double low;
        public double open;
        public double prev;
        public double acc_val;
        public double acc_vol;
        public int up_number;
        public int down_number;
        public int no_chg_number;
        public int secnum;
        public int symbol_type;
        public String status_code;
        public String status_description;
        public String latest_timestamp;
        public String start_timestamp;
        public String end_timestamp;
        public String close_period_name;
        public int close_period;
        public String vol_period_name;
        public int vol_period;
        public List<CloseRecord> close_records;
        public List<VolRecord> vol_records;
        public String close_start_break_timestamp;
        public String close_end_break_timestamp;

        /**
         * Starts false on every new Symbol.
         */
        public boolean isRealtimeMessage = false;

    }

    public static class CloseRecord {
        public double close;
        public String timestamp;
    }

    public static class VolRecord {
        public double vol;
        public String timestamp;
    }

    public class MarketStatus {
        public String status_code;
        public String status_description;
    }

}
