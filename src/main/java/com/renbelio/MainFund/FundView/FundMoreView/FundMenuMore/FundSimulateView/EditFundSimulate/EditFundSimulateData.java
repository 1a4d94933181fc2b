/*
 * Plain holders shaped like the edit-simulation response: Root carries the status flag, message
 * and timestamp around one Data object, and Data holds a single fund position's figures such as
 * NAV, units, fee, dividend and profit or loss. Both are non-static inner classes, so building one
 * directly needs an enclosing EditFundSimulateData instance.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.EditFundSimulate;

public class EditFundSimulateData {
    public class Root {
        public Data data;
        public String msg;
        public boolean status;
        public String timestamp;
    }

    public class Data {
        public double actual_value ;
        public String actual_value_desc;
        public double amount;
        public double dividend;
        public String end_timestamp;
        public double fee;
        public String is_dividend;
        public double last;
        public String minimum_sub;
        public String minimum_sub_desc;
        public String minimum_sub_ipo;
        public String minimum_sub_ipo_desc;
        public double nav;
        public double percent_profit_loss;
        public double profit_loss;
        public String proj_id;
        public String symbol;
        public double total_unit;
        public String transection_id;
        public String unique_id;
    }
}
