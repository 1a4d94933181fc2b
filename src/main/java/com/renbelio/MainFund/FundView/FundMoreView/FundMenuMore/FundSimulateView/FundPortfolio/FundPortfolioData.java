/*
 * Holders shaped like the portfolio response: Root wraps Data, which holds portfolio totals plus
 * chart slices and one Symbol per held fund. Symbol alone is static, so it can be built without an
 * enclosing instance and wrapped in FundDataAdapter, one per row of FundPortfolioAdapter. Root,
 * Data and Chart are inner classes that need an enclosing FundPortfolioData.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.FundPortfolio;

import java.util.ArrayList;

public class FundPortfolioData {
    public class Root {
        public Data data;
        public String msg;
        public boolean status;
        public String timestamp;
    }

    public class Data {
        public ArrayList<Chart> charts;
        public double percent_port_profit_loss;
        public double port_profit_loss;
        public ArrayList<Symbol> symbols;
        public double total_port_cost;
        public double total_port_value;
    }

    public class Chart {
        public String name;
        public double percent;
        public double value;
    }

    /**
     * FundPortfolioAdapter reads symbol, name_th, timestamp, nav_cost, last, cost, unit,
     * is_dividend, dividend, profit_loss, percent_profit_loss and total_value from this class.
     */
    public static class Symbol {
        public double cost;
        public double dividend;
        public String is_dividend;
        public double last;
        public String name_th;
        public double nav_cost;
        public double nav_latest;
        public double percent_profit_loss;
        public double profit_loss;
        public String proj_id;
        public String symbol;
        public String timestamp;
        public double total_unit;
        public double total_value;
        public double unit;
    }

}
