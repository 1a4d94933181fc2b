/*
 * Gson model for the records reply. Root carries the status flag, message, timestamp and a Data
 * block. Data names the fund, gives its dividend flag and lists Records, each holding cost and
 * latest NAV, units, value, profit/loss, dividend and a transaction id.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.DetailsFundSimulate;

import java.util.ArrayList;

public class DetailsFundSimulateData {
    public class Root {
        public boolean status;
        public String msg;
        public String timestamp;
        public Data data;
    }

    public class Data {
        public String proj_id;
        public String symbol;
        public String name_th;
        public String is_dividend;
        public ArrayList<Record> records;
    }

    public class Record {
        public String timestamp;
        public double nav_cost;
        public double profit_loss;
        public double percent_profit_loss;
        public double dividend;
        public double total_unit;
        public double total_value;
        public double nav_latest;
        public int transection_id;
    }

}
