/*
 * Top-level container holding fund-type groups and asset entries side by side.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter;

import java.util.List;

class Root_Object {
    public List<Fund_Type> fund_type;
    public List<Assett> asset;
}
