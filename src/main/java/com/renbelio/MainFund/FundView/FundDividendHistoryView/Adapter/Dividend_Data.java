/*
 * Shapes that FundDividendHistoryView fills from dividend JSON with Gson. Root carries status,
 * message, timestamp and Data, and each Data record holds a book close date, a dividend date and a
 * dividend as strings.
 */
package com.renbelio.MainFund.FundView.FundDividendHistoryView.Adapter;

import java.util.ArrayList;

public class Dividend_Data {

    public class Root {

        public boolean status;
        public String msg;
        public String timestamp;

        public Data data;
    }

    public class Data {

        public String proj_id;
        public String symbol;

        public ArrayList<Record> records;
    }

    public class Record {

        public String book_close_date;
        public String dividend_date;
        public String dividend;

    }

}
