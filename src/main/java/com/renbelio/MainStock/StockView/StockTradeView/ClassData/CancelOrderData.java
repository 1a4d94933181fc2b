/*
 * Describes the nested shape of a cancel-order reply: Root carries a status flag, a message and
 * timing strings around a Data object that pairs a Results code and message with the cancelled
 * OrderNumber.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

public class CancelOrderData {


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
        public CancelOrderInfo CancelOrderInfo;
    }

    public class Results
    {
        public int Code;
        public String Message;
    }

    public class CancelOrderInfo
    {
        public String OrderNumber;
    }
}
