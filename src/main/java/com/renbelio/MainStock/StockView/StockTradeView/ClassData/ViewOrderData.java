/*
 * Models an order-list reply: Root wraps Data, which holds a Results code and message and a list
 * of Order rows whose fourteen string fields match those of Portdata, which adds only a selection
 * flag.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

import java.util.ArrayList;

public class ViewOrderData
{
    public class Results
    {
        public int Code;
        public String Message;
    }

    public class Order
    {
        public String Key;
        public String Stock;
        public String TrusteeId;
        public String Side;
        public String SendDate;
        public String Volume;
        public String OrderTime;
        public String Price;
        public String MatchedVolume;
        public String PublishVolume;
        public String Quote;
        public String OrderNumber;
        public String Status;
        public String IsAfterClose;
    }


    public class Data
    {
        public Results Results;
        /**
         * Starts empty rather than null, so a loop over it runs zero times when no orders were
         * set.
         */
        public ArrayList<Order> Orders = new ArrayList<>();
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
