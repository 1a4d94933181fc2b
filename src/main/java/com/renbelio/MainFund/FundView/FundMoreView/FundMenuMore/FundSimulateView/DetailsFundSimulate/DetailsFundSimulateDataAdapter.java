/*
 * Wraps one Record as a list item. The RecyclerView adapter reads it through getRecordsclass, and
 * setRecordsclass replaces the wrapped record in place.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.DetailsFundSimulate;

public class DetailsFundSimulateDataAdapter {

    private DetailsFundSimulateData.Record recordsclass;


    public DetailsFundSimulateDataAdapter(DetailsFundSimulateData.Record recordsclass) {
        this.recordsclass = recordsclass;
    }

    public void setRecordsclass(DetailsFundSimulateData.Record recordsclass) {
        this.recordsclass = recordsclass;
    }

    public DetailsFundSimulateData.Record getRecordsclass() {
        return recordsclass;
    }
}
