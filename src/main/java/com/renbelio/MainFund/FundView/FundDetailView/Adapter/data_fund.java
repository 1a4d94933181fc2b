/*
 * Response root holding the fund detail, a period list and a top-holding block.
 */
package com.renbelio.MainFund.FundView.FundDetailView.Adapter;

import java.util.List;

public class data_fund {
        public detailFund data_fund;
        public List<listdetail> period;
        public TopHolding top_holding;


}
