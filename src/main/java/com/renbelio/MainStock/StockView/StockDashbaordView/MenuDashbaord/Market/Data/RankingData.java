/*
 * Plain holders for a ranking reply. Root wraps a status flag, a message and Data, which holds a
 * list of percent-compare entries and one entry each for NVDR net buy and net sell. The classes
 * carry no logic and are filled and read through public fields.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data;

import java.util.List;

public class RankingData {

    public class Root {
        public boolean status;
        public String msg;
        public Data data;
    }

    public class Data {
        public List<PercentCmpr> percent_cmpr;
        /**
         * Unlike percent_cmpr, these two are single objects rather than lists, and their classes
         * have identical fields.
         */
        public NvdrNetBuy nvdr_net_buy;
        public NvdrNetSell nvdr_net_sell;
    }

    public class PercentCmpr {
        public String symbol;
        public double last;
        public double floor;
        public double ceiling;
        public double chg;
        public double pchg;
        public double prev;
        public double avg_vol5;
        public double pcmpr;
        public double boardlot;
    }

    public class NvdrNetBuy {
        public String symbol;
        public String nvdr_ranking_type;
        public double last;
        public double floor;
        public double ceiling;
        public double chg;
        public double pchg;
        public double prev;
        public double acc_val;
        public double boardlot;
        public String timestamp;
    }

    public class NvdrNetSell {
        public String symbol;
        public String nvdr_ranking_type;
        public double last;
        public double floor;
        public double ceiling;
        public double chg;
        public double pchg;
        public double prev;
        public double acc_val;
        public double boardlot;
        public String timestamp;
    }


}
