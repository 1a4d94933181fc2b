/*
 * Models the detail reply for one order: Root wraps Data, which holds a Results code and message,
 * one OrderInfo record and a list of DealConfirm rows each giving a matched volume, price, time
 * and confirmation string.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

import java.util.ArrayList;

public class ViewDetailinfoData {


    public class Results
    {
        public int Code;
        public String Message;
    }

    public class DealConfirm
    {
        public String Volume;
        public String Price;
        public String MatchedTime;
        public String Confirm;
    }

    public class OrderInfo
    {
        public String OrderNumber;
        public String Terminal;
        public String Stock;
        public String QuoteTime;
        public String Type;
        public String Side;
        public String Volume;
        public String Price;
        public String Quote;
        public String MatchedVolume;
        public String PublishVolume;
        public String CancelEntry;
        /**
         * Typed Object, as is AveragePrice, so a reader must check the runtime type before
         * casting; the other OrderInfo fields are strings.
         */
        public Object ExpireDate;
        public String EntryId;
        public String Status;
        public String Account;
        public Object AveragePrice;
        public String CancelTime;
        public String Condition;
        public String OriginalPrice;
        public String TrusteeId;
        public String RejectMessage;
        public String OrderTime;
    }

    public class Data
    {
        public Results Results;
        /**
         * No initializer, so this stays null until assigned and callers should check it before
         * iterating.
         */
        public ArrayList<DealConfirm> DealConfirm;
        public OrderInfo OrderInfo;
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
