/*
 * Models a portfolio reply as nested holders: Root wraps Data, which groups a Results code, a
 * TotalProjected summary, a list of per-stock CustomerProjected rows and symbol-value lists for
 * PieChart and BarChart. Amounts are kept as strings, while chart values are doubles.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

import java.util.ArrayList;

public class CustomePortfolioData {


    /**
     * Quantities and prices here are strings, so arithmetic needs parsing first; only PieChart and
     * CandleChart are doubles, and those two fields share names with the nested chart types.
     */
    public class CustomerProjected
    {
        public String Stock;
        public String TrusteeId;
        public String PositionType;
        public String Sellable;
        public String OnHand;
        public String Cost;
        public String Average;
        public String CurrentValuePct;
        public String LastPrice;
        public String CurrentValue;
        public String UnrealizedPct;
        public String Realized;
        public String Unrealized;
        public String NetSettlementVal;
        public double PieChart;
        public double CandleChart;
    }

    public class Results
    {
        public int code;
        public String message;
    }


    public class TotalProjected
    {
        public String TotalCost;
        public String TotalCurrentValue;
        public String TotalUnrealized;
        public String TotalUnrealizedPct;
        public String TotalRealized;

    }

    public class PieChart
    {
        public String symbol;
        public double value;
    }

    public class BarChart
    {
        public String symbol;
        public double value;
    }

    public class Data
    {
        public Results Results;
        public TotalProjected TotalProjected;
        /**
         * Starts as an empty list, so iteration needs no null check unless it is replaced;
         * PieChart and BarChart have no initializer and stay null until assigned.
         */
        public ArrayList<CustomerProjected> CustomerProjected = new ArrayList<>();
        public ArrayList<PieChart> PieChart;
        public ArrayList<BarChart> BarChart;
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
