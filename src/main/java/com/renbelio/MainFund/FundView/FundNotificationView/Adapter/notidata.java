/*
 * Gson target for one notification item; the view reads only Lang, type_noti, Title, time and
 * link, and copies them into NotiAlertData.
 */
package com.renbelio.MainFund.FundView.FundNotificationView.Adapter;

public class notidata {
    public String Lang;

    public String type_noti;

    public String Title;
    public String time;
    public String link;

    String Url;
    String IDReal;
    String Filename;
    String TypeNews;
    String PostDate;
    String efinColumnId;
    String efinColumnFile;
    String efinColumnTypeId;
    String efinColumnIdEncrypt;
    String Symbol;
    String ID;
    String efinColumnFileEncrypt;
}
