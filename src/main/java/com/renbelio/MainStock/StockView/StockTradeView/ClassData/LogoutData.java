/*
 * Models a logout reply as Root around Data, whose only content is a Results code and message.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

public class LogoutData {

    public class Root
    {
        public String msg;
        public String start_timestamp;
        public String end_timestamp;
        public String duration;
        public Data data;
        public boolean status;
    }

    public class Data
    {
        public Results Results;
    }

    public class Results
    {
        public int Code;
        public String Message;
    }
}
