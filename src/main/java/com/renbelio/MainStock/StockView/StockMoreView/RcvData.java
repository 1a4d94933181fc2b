/*
 * Holds one menu entry: a title, a background resource, an icon resource (id), the key that
 * AdapterMore switches on, a fragment, a favorite flag and a code. All fields are set once in the
 * constructor and read through getters; the class has no setters.
 */
package com.renbelio.MainStock.StockView.StockMoreView;

import androidx.fragment.app.Fragment;

public class RcvData {
    String title_first;
    int color_first;
    int id;
    String key;
    Fragment fragment;
    /**
     * AdapterMore shows icon_bookmark1 when this is 0 and icon_bookmake2 for any other value.
     */
    int favorite;
    String code;

    public RcvData(String title_first, int color_first, int id, String key, Fragment fragment, int favorite,String code) {

        this.title_first = title_first;
        this.color_first = color_first;
        this.id = id;
        this.key = key;
        this.fragment = fragment;
        this.favorite= favorite;
        this.code = code;
    }

    public String getTitle_first() {
        return title_first;
    }

    public int getColor_first() {
        return color_first;
    }
    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getCode() {
        return code;
    }
}
