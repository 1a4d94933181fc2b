/*
 * Mutable holder for one notification row: text, time, link, a type string, a check string and the
 * flag that puts the row into checkbox mode. The adapter reads it on every bind. The select-all
 * toggle flips the flag through setcheckbox and then asks the adapter to redraw.
 */
package com.renbelio.MainFund.FundView.FundNotificationView.Adapter;

public class NotiAlertData {
    String value;
    String check;
    String time;
    String image;
    String type;
    String link;

    boolean checkbox;
    /**
     * The parameter order differs from the field order: check comes first and checkbox is fifth,
     * so callers must pass values in exactly this order.
     */
    public NotiAlertData(String check, String image, String value, String time, boolean checkbox, String type, String link){
        this.check = check;
        this.image = image;
        this.value = value;
        this.time = time;
        this.type = type;
        this.link = link;
        this.checkbox = checkbox;



    }
    public void setcheck(String check){
        this.check = check;

    }
    public String getcheck(){
        return check;
    }

    public void setimage(String image){
        this.image = image;

    }
    public String getimage(){

        return image;
    }

    public void setvalue(String value){
        this.value = value;

    }
    public String getvalue(){
        return value;
    }


    public void settime(String time){
        this.time = time;

    }
    public String gettime(){
        return time;
    }

    public void setcheckbox(boolean checkbox){
        this.checkbox = checkbox;

    }
    public boolean getcheckbox(){
        return checkbox;
    }

    public void settype(String type){
        this.type = type;

    }
    public String gettype(){
        return type;
    }

    public void setlink(String link){
        this.link = link;

    }
    public String getlink(){
        return link;
    }

}
