/*
 * Callbacks that report a chosen symbol type and row code, or a close.
 */
package com.renbelio.CustomView.MostActive;

public interface MostActiveEventHandler {
    public void onItemSelected(String symbolType,String menuItem);
    public void onClosed();
}
