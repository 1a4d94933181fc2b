/*
 * Gson target for one notification entry; StockNotificationView reads only Lang, Title, time,
 * type_noti and link from it.
 */
package com.renbelio.MainStock.StockView.StockNotificationView;

class notidata{
    String ID;
    String IDReal;
    String Symbol;
    String TypeNews;
    String Url;
    String Filename;
    String PostDate;
    String Lang;
    String Title;
    String time;
    String type_noti;
    String link;
    String efinColumnId;
    String efinColumnFile;
    String efinColumnIdEncrypt;
    String efinColumnFileEncrypt;
    String efinColumnTypeId;
}
