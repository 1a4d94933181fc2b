/*
 * Holds one header tab: its name, its badge count, whether it is the selected tab, and the raw
 * list of its notification entries. StockNotificationView fills that list with notidata objects
 * parsed by Gson.
 */
package com.renbelio.MainStock.StockView.StockNotificationView.Adapter;

import java.util.List;

public class NewNotiAlertHearderData {
        String name;
        int badge;
        /**
         * Public so StockNotificationView can write it directly, keeping it true only for the
         * selected tab.
         */
        public boolean click;
        List list;

       public NewNotiAlertHearderData(String name, int badge,boolean click, List list){
            this.name = name;
            this.badge = badge;
            this.click = click;
            this.list = list;
        }

    public void setname(String check){this.name = check;}
    public String getname(){return this.name;}

    public void setbadge(int image){this.badge = image;}
    public int getbadge(){return this.badge;}

    public void setclick(boolean value){this.click = value;}
    public boolean getclick(){return this.click;}

    public void setlist(List data){this.list = data;}
    public List getlist(){return this.list;}


}
