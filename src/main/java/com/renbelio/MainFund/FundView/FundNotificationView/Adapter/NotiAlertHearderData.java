/*
 * Describes one header tab: its label, a count for the badge, whether it is the selected tab, and
 * the untyped list of items shown when it is selected. The view reads that list back as a List of
 * notidata and writes click directly through the public field.
 */
package com.renbelio.MainFund.FundView.FundNotificationView.Adapter;

import java.util.List;

public class NotiAlertHearderData {
    List list;
    String name;
    int badge;
    public boolean click;

    public NotiAlertHearderData(String name, int badge, boolean click, List list) {
        this.name = name;
        this.badge = badge;
        this.click = click;
        this.list = list;



    }
    public void setname(String name){
        this.name = name;

    }


    public String getname(){
        return name;
    }

    public void setbadge(int badge){
        this.badge = badge;

    }
    public int getbadge(){
        return badge;
    }

    public void setclick(boolean click){
        this.click = click;

    }
    public boolean getclick(){
        return click;
    }

    public void setlist(List list){
        this.list = list;

    }
    public List getlist(){
        return list;
    }

}
