/*
 * Package-private holder pairing an asset code with its display name.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter;

class Assett {
    public String code;
    public String name;
}
