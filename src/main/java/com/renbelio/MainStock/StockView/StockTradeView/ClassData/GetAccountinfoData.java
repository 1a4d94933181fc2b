/*
 * Models an account-info reply: Root wraps Data with a Results code and a CustomerInfo block of
 * balances, limits and credit figures, and also carries an array of InPort symbol-and-count pairs
 * beside Data.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

public class GetAccountinfoData {


    public class Results
    {
        public int code;
        public String message;
    }

    /**
     * Declared static, unlike the other nested types here, so it can be created with new InPort()
     * without an enclosing GetAccountinfoData instance.
     */
    public static class InPort
    {
        public String symbol;
        public int inport;
    }

    public class CustomerInfo
    {
        public String TraderId;
        public String TraderName;
        public String DisplayAccountType;
        public String Equity;
        public String CashBalance_Credit;
        public String BuyLimit_Cash;
        public String PP_Credit;
        public String CreditType;
        public String CreditLine;
        public String CanOverCredit;
        public String ExcessEquity_Credit;
        public String MarginRequired_Credit;
        public String MMPct_Credit;
        public String Liabilities_Credit;
        public String CustomerName;
        public String CustomerType;
        public String HighLimit_Cash;
        /**
         * The only boolean in CustomerInfo; every other figure is a string and needs parsing
         * before use as a number.
         */
        public boolean IsAccCreditBalance;
    }

    public class Data
    {
        public Results Results;
        public CustomerInfo CustomerInfo;
    }

    public class Root
    {
        public String msg;
        public String start_timestamp;
        public String end_timestamp;
        public String duration;
        public Data data;
        public boolean status;
        public InPort[] inport;
    }


}
