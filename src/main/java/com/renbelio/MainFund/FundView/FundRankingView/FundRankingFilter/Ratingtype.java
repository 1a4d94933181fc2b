/*
 * Plain holder of a name and a code_selection string.
 */
package com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter;

class Ratingtype {
    public String name;
    public String code_selection;
}
