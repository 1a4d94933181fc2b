/*
 * Groups roww entries under one fund-type code, inside Root_Object's list.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter;

import java.util.List;

class Fund_Type {
    public String code;
    public List<roww> Row;
}
