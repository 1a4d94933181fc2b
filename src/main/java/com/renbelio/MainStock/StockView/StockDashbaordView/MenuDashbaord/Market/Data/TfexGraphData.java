/*
 * Holds a TFEX graph reply. Root carries status, message, a timestamp and Data, which has the
 * chart Symbol and its Parent. Both hold price figures, period details, break timestamps and a
 * list of close points that use the static Record type.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data;

import java.util.List;

public class TfexGraphData {

    public class Root {
        public boolean status;
        public String msg;
        public String timestamp;
        public Data data;
    }

    public class Data {
        public Symbol symbol;
        public Parent parent;
    }

    /**
     * Symbol has settlement fields, accumulated volume and a display_break_axis flag, and its
     * period is an int.
     */
    public class Symbol {
        public String symbol;
        public String title;
        public int symbol_type;
        public int secnum;
        public double chg;
        public double pchg;
        public double last;
        public double ceiling;
        public double floor;
        public double prior_settle;
        public double settle;
        public double acc_vol;
        public String start_timestamp;
        public String end_timestamp;
        public String period_name;
        public int period;
        public List<Record> records;
        public String close_start_break_timestamp;
        public String close_end_break_timestamp;
        public boolean display_break_axis;
    }

    /**
     * Static, so it can be created without an outer TfexGraphData, unlike the other nested
     * classes.
     */
    public static class Record {
        public double close;
        public String timestamp;
    }

    /**
     * Parent has prev instead of prior_settle and settle, no volume field, and a double period.
     */
    public class Parent {
        public String symbol;
        public String title;
        public int symbol_type;
        public int secnum;
        public double chg;
        public double pchg;
        public double last;
        public double ceiling;
        public double floor;
        public double prev;
        public String start_timestamp;
        public String end_timestamp;
        public String period_name;
        public double period;
        public List<Record> records;
        public String close_start_break_timestamp;
        public String close_end_break_timestamp;
    }

}
