/*
 * Plain holders with public fields and no logic. Root pairs a status flag, a message and a
 * timestamp with one Data record of fund details. add_data_success_class has the same envelope but
 * leaves data untyped as Object. All three are inner, non-static classes, so constructing one with
 * new needs an enclosing FundSimulateData instance.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView;

public class FundSimulateData {

    public class Root {
        public boolean status;
        public String msg;
        public Data data;
        public String timestamp;
    }

    public class Data {
        public String proj_id;
        public String symbol;
        public String name_th;
        public double last;
        public double chg;
        public double pchg;
        public String minimum_sub;
        public String minimum_sub_desc;
        public String minimum_sub_ipo;
        public String minimum_sub_ipo_desc;
        public String is_dividend;
        public String risk;
        public String end_timestamp;
        public String broker_name;
        public String url_factsheet;
        public String actual_value;
        public String actual_value_desc;
        public String unique_id;
    }

    public class add_data_success_class{
        public boolean status;
        public String msg;
        public Object data;
        public String timestamp;
    }

}
