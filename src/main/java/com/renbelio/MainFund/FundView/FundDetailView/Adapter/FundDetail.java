/*
 * Plain holder pairing a public name string with a public value string.
 */
package com.renbelio.MainFund.FundView.FundDetailView.Adapter;

public class FundDetail {
    public String name;
    public String value;
}
