/*
 * Holds the state of one app page: a mode of "STOCK" or "FUND", the page, sub-page and tab names,
 * and optional display arguments. The predicates combine the mode with a case-insensitive page
 * name, and clone gives a separate model that can be changed without touching the original.
 */
package com.renbelio.Model;

import android.os.Bundle;

public class AppPageModel {

    public String Mode = "STOCK";
    public String Page = "";
    public String SubPage = "";
    public String PreySubPage = "";
    public boolean IsForce = false;
    public String Tab = "";
    public boolean IsFullScreen = false;

    public android.graphics.drawable.Drawable Drawable = null;
    public Bundle Arguments = null;

    public AppPageModel(){
    }

    public AppPageModel(String mode){
        Mode = mode;
    }

    public boolean isOpened(String page){
        return Page.equalsIgnoreCase(page);
    }

    public boolean isFundMode(){
        return Mode.equals("FUND");
    }

    public boolean isFundMorePage(){
        return isFundMode() && Page.equalsIgnoreCase("fund_more");
    }

    public boolean isStockMode(){
        return Mode.equals("STOCK");
    }

    public boolean isStockMorePage(){
        return isStockMode() && Page.equalsIgnoreCase("more");
    }

    /**
     * The copy shares the same Bundle and Drawable objects, so changes made inside them show in
     * both models.
     */
    @Override
    public AppPageModel clone(){

        AppPageModel rt = new AppPageModel(Mode);
        rt.Page = Page;
        rt.SubPage = SubPage;
        rt.Tab = Tab;
        rt.Arguments = Arguments;
        rt.Drawable = Drawable;
        rt.IsFullScreen = IsFullScreen;
        return rt;
    }
}
