/*
 * Holds one notification row as mutable fields with plain getters and setters. MyRecyclerAdapter
 * reads value, time, check, checkbox and type to draw the row, and StockNotificationView reads
 * value and link when a row is tapped.
 */
package com.renbelio.MainStock.StockView.StockNotificationView.Adapter;

public class NewNotiAlertData {
        String check;
        String image;
        String value;
        String time;
        String type;
        String link;
        /**
         * When true, the row is in edit mode with its checkbox shown; when false, it shows the
         * arrow instead.
         */
        boolean checkbox;

       /**
        * The boolean named checked fills the checkbox field, not check; t fills type and l fills
        * link.
        */
       public NewNotiAlertData(String check, String image, String value, String time, boolean checked,String t, String l){
            this.check = check;
            this.image = image;
            this.value = value;
            this.time = time;
            this.type = t;
            this.link = l;
            this.checkbox = checked;
        }

    public void setcheck(String check){this.check = check;}
    public String getcheck(){return this.check;}

    public void setimage(String image){this.image = image;}
    public String getimage(){return this.image;}

    public void setvalue(String value){this.value = value;}
    public String getvalue(){return this.value;}

    public void settime(String time){this.time = time;}
    public String gettime(){return this.time;}

    public void setcheckbox(boolean check){this.checkbox = check;}
    public boolean getcheckbox(){return this.checkbox;}

    public void settype(String type){this.type = type;}
    public String gettype(){return this.type;}

    public void setlink(String link){this.link = link;}
    public String getlink(){return this.link;}


}
