package com.renbelio.MainFund.FundView.FundNotificationView.Adapter;

import java.util.List;

// data class for GSON serialize & deserialize

public class dataNoti {
    /**
     * name is the header title, badge the count, and ListNoti the group's items. Field names must
     * equal the JSON keys.
     */
    public String name;
    public int badge;
    public List<notidata> ListNoti;

}
