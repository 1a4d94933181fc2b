/*
 * Nests the filter data shape as inner classes: a Root lists FundType groups, each a code with its
 * named Row entries, and Asset entries that pair a code with a name.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter;

import java.util.ArrayList;

public class FilterAssetData {
    public class Root {
        public ArrayList<FilterAssetData.FundType> fund_type;
        public ArrayList<FilterAssetData.Asset> asset;
    }

    public class Asset {
        public String code;
        public String name;
    }

    public class FundType {
        public String code;
        public ArrayList<FilterAssetData.Row> row;
    }

    public class Row {
        public String name;
        public String name_en;
    }
}
