/*
 * Models a daily confirmation reply: Root wraps Data, which holds a Results code and message, a
 * net paid or received string, per-name TotalSummary rows and per-trade CustomerConfirmSummary
 * rows with side, volume, price, commission, VAT and net amount.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

import java.util.ArrayList;

public class DailyconfirmData {


    public class Results
    {
        public int Code;
        public String Message;
    }

    public class TotalSummary
    {
        public String Name;
        public String Type;
        public String TotalAmount;
        public String TotalCommission;
        public String TotalVat;
        public String TotalNetAmount;
    }

    public class CustomerConfirmSummary
    {
        public String Stock;
        public String Type;
        public String TrusteeId;
        public String Side;
        public String Volume;
        public String Price;
        public String Amount;
        public String Commission;
        public String Vat;
        public String NetAmount;
    }

    public class Data
    {
        /**
         * Kept as a string like every amount in this model, so it must be parsed before any sum or
         * comparison.
         */
        public String NetPaid_Recieved;
        public Results Results;
        public ArrayList<TotalSummary> TotalSummary;
        public ArrayList<CustomerConfirmSummary> CustomerConfirmSummary;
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
