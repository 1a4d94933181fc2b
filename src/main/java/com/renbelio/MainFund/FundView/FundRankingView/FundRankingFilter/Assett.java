/*
 * Plain data holder pairing a code string with a name.
 */
package com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter;

class Assett {
    public String code;
    public String name;
}
