/*
 * Holds a TFEX summary reply. Root wraps a status flag, a message and Data, which has one
 * top-level Symbols entry and a list of market statuses. Each Symbols entry nests further Symbols
 * through its own symbols list, so the reply forms a tree.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data;

import java.util.List;

public class TfexApiData {

    public class Root {
        public boolean status;
        public String msg;
        public Data data;
    }

    public class Data {
        public Symbols symbols;
        public List<MarketStatus> market_status;
    }

    public class Symbols {
        public String symbol;
        public String title;
        public String instrument_class_id;
        public List<DefaultSymbol> default_symbols;
        public boolean is_recursive_calculate;
        public boolean is_special;
        /**
         * vol, prev_openint and deals are the counters TfexAdapter overwrites from live 37 and 38
         * messages.
         */
        public long vol;
        public long prev_openint;
        public long deals;
        public String status_code;
        public String status_description;
        public String ref_status_code;
        public List<Symbols> symbols;
    }

    public class DefaultSymbol {
        public String symbol;
        public double prior_settle;
        public double ceiling;
        public double floor;
        public double last;
        public double settle;
        public double chg;
        public double pchg;
        public double acc_vol;
    }

    public class MarketStatus {
        public String status_code;
        public String status_description;
    }

}
