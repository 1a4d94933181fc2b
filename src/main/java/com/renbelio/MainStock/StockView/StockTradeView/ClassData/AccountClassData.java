/*
 * Holds one trading account's identifiers and flags as plain mutable fields set by the
 * constructor; every field is public and also reachable through a matching getter and setter, so
 * both paths read and write the same storage.
 */
package com.renbelio.MainStock.StockView.StockTradeView.ClassData;

public class AccountClassData {
    public String Market;
    public String Account;
    public String FullMarket;
    public boolean CanTrade;
    public boolean status;

    /**
     * Parameter order is account, market, fullMarket, canTrade, Status, which differs from the
     * field declaration order, so positional callers must follow this signature rather than the
     * field list.
     */
    public AccountClassData(String account, String market,String fullMarket, boolean canTrade , boolean Status) {
        this.Account = account;
        this.Market = market;
        this.FullMarket = fullMarket;
        this.CanTrade = canTrade;
        this.status = Status;
    }

    public String getMarket() {
        return Market;
    }

    public String getAccount() {
        return Account;
    }

    public String getFullMarket() {
        return FullMarket;
    }

    public boolean getCanTrade() {
        return CanTrade;
    }

    public boolean getStatus() {
        return status;
    }

    public void setMarket(String market) {
        Market = market;
    }

    public void setFullMarket(String fullMarket) {
        FullMarket = fullMarket;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setCanTrade(boolean canTrade) {
        CanTrade = canTrade;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
