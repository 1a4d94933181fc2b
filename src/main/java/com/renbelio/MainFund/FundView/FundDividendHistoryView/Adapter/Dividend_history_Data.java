/*
 * Holds the three dividend strings for one row, set in the constructor and changeable by setters.
 * Dividend_history_Adapter reads them through the getters. FundDividendHistoryView builds one per
 * parsed record, copying the book close date, dividend date and dividend unchanged.
 */
package com.renbelio.MainFund.FundView.FundDividendHistoryView.Adapter;

public class Dividend_history_Data {

    String book_close_date, dividend_date, dividend;

    public Dividend_history_Data(String book_close_date, String dividend_date,String dividend ) {
        this.book_close_date = book_close_date;
        this.dividend_date = dividend_date;
        this.dividend = dividend;
    }

    public void setBook_close_date(String text) {
        this.book_close_date = text;
    }
    public String getBook_close_date() {
        return book_close_date;
    }

    public void setDividend_date(String text) {
        this.dividend_date = text;
    }
    public String getDividend_date() {
        return dividend_date;
    }

    public void setDividend(String dividend) {
        this.dividend = dividend;
    }
    public String getDividend() {
        return dividend;
    }
}
