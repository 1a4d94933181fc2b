/*
 * Plain holder for one selectable entry: a display text (name_text, reached through
 * get/setTextData), a value, a list of row submenu entries, a Context and a boolean status, each
 * with a getter and setter.
 */
package com.renbelio;

import android.content.Context;

import java.util.List;

public class SelectData {
    String name_text;
    String value_name;
    List<row> submenu;
    Context context;
    boolean status;

    /**
     * Stores the submenu list and context as given, without copying them.
     */
    public SelectData(String name_text, String value_name, List<row> submenu, Context ct, boolean s) {

        this.name_text = name_text;
        this.value_name = value_name;
        this.submenu = submenu;
        this.context = ct;
        this.status = s;
    }


    public void setTextData(String name_text) {
        this.name_text = name_text;
    }

    public String getTextData() {
        return this.name_text;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }

    public String getValue_name() {
        return this.value_name;
    }

    public void setSubmenu(List<row> submenu) {
        this.submenu = submenu;
    }

    public List<row> getSubmenu() {
        return this.submenu;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public void setStatus(boolean s) {
        this.status = s;
    }

    public boolean getStatus() {
        return this.status;
    }
}
