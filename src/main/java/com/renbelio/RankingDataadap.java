/*
 * Pairs a ranking criterion's display name (getTextRank) with its code (getValueRank);
 * RankingAdapter shows the name and compares the code with FundRankingView.rankingby.
 */
package com.renbelio;

public class RankingDataadap {
    String name;
    String code_selection;
    public RankingDataadap(String name, String code_selection) {
        this.name = name;
        this.code_selection = code_selection;
    }

    public void setTextRank(String name) {
        this.name = name;
    }
    public String getTextRank() {
        return name;
    }
    public void setValueRank(String code_selection) {
        this.code_selection = code_selection;
    }
    public String getValueRank() {
        return code_selection;
    }
}
