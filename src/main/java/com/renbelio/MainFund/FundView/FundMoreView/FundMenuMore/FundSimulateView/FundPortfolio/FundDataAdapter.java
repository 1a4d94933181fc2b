/*
 * Wraps one FundPortfolioData.Symbol per list row; FundPortfolioAdapter reads it back through
 * getSymbolclass when binding, and the setter swaps the symbol a row shows.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.FundPortfolio;

public class FundDataAdapter {
    private FundPortfolioData.Symbol symbolclass;

    public FundDataAdapter(FundPortfolioData.Symbol symbolclass) {
        this.symbolclass = symbolclass;
    }

    public void setSymbolclass(FundPortfolioData.Symbol symbolclass) {
        this.symbolclass = symbolclass;
    }

    public FundPortfolioData.Symbol getSymbolclass() {
        return symbolclass;
    }

}
