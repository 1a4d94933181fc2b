/*
 * Groups top-holding entries under one period string; public fields only.
 */
package com.renbelio.MainFund.FundView.FundDetailView.Adapter;

import java.util.List;

public class TopHolding {

    public String period;
    public List<ListTopHolding> listTopHolding;

}
