/*
 * Models a new-order reply: Root wraps Data, which pairs a Results code and message with a
 * NewOrderInfo holding the assigned OrderNumber and an IsAfterClose flag. Results here uses
 * lowercase code and message, unlike the capitalized names in LogoutData.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

public class NewOrderInfoData {

    public class Results
    {
        public int code;
        public String message;
    }

    public class NewOrderInfo
    {
        public String OrderNumber;
        public boolean IsAfterClose;
    }

    public class Data
    {
        public Results Results;
        public NewOrderInfo NewOrderInfo;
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
