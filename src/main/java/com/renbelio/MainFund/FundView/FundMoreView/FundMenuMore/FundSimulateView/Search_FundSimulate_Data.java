package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView;

/** A fund symbol in the simulate page's search list. */
public class Search_FundSimulate_Data {
    private final String symbol;

    public Search_FundSimulate_Data(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
