package com.renbelio.MainFund.FundView.FundMoreView.Adapter;

import androidx.fragment.app.Fragment;

/**
 * One tile of the fund More page. color_first and id are resource ids for background and icon;
 * key selects the page FundMoreAdapter opens.
 */
public class FundMoreData {
    String title;
    int color_first;
    int id;
    String key;
    Fragment fragment;

    public FundMoreData(String title, int color_first, int id, String key, Fragment fragment) {
        this.title = title;
        this.color_first = color_first;
        this.id = id;
        this.key = key;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getColor_first() {
        return color_first;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }
}
