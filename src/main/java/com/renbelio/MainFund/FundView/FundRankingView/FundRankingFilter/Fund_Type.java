/*
 * Holds a code and the rowranking rows listed under it.
 */
package com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter;

import java.util.List;

class Fund_Type {
    public List<rowranking> Row;
    public String code;
}
