/*
 * Plain field holders grouped as inner classes. Root carries a status flag, a message, a timestamp
 * and a Data object. Data holds two lists, defaults and customs, whose Default and Custom entries
 * have the same six fields.
 */
package com.renbelio.MainStock.StockView.StockMoreView;

import java.util.List;

public class ButtonData {

    public class Custom
    {
        public String id;
        public String title;
        public String level;
        public String code;
        public int favorite;
        public String user_id;
    }

    public class Data
    {
        public List<Default> defaults;
        public List<Custom> customs;
    }

    public class Default
    {
        public String id;
        public String title;
        public String level;
        public String code;
        public int favorite;
        public String user_id;
    }

    public class Root
    {
        public Data data;
        public String timestamp;
        public String msg;
        public boolean status;
    }
}
