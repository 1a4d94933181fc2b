/*
 * Backs a ListView with a list of MostActiveItem rows, where each row is itself the View returned
 * for its position, so no inflation or view recycling happens. The setActive overloads mark one
 * row selected by position, by code or directly, and then request a redraw. clearActive unselects
 * every row without a redraw. Selection only adds: setActive never unselects other rows, so a
 * caller that wants one selected row clears first.
 */
package com.renbelio.CustomView.MostActive;

import Module.FN;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class MostActiveAdapter extends BaseAdapter {
    ArrayList<MostActiveItem> _arrayList = null;

    public MostActiveAdapter(ArrayList<MostActiveItem> arrayList) {
        _arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return _arrayList.size();
    }

    @Override
    public MostActiveItem getItem(int i) {
        return _arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The convertView argument is ignored because the list already holds the row views, so a
        // position always maps to the same view object.
        return getItem(i);
    }

    public MostActiveItem setActive(int position){
        MostActiveItem menuItem = null;
        try {
            // An out-of-range position throws from ArrayList.get and is caught below, so the
            // method returns null.
            menuItem = getItem(position);
            setActive(menuItem);
        }catch (Exception ex){
            FN.showError("MostActiveAdapter.clearActive",ex);
        }
        return menuItem;
    }

    public MostActiveItem setActive(String mostActive){
        MostActiveItem menuItem = null;
        try {
            if (_arrayList!=null) {
                for (MostActiveItem menu : _arrayList) {
                    // Matching ignores case and stops at the first row whose code equals the
                    // argument. With no match, menuItem stays null, and the overload below then
                    // only redraws.
                    if(menu.getMostActive().equalsIgnoreCase(mostActive)){
                        menuItem = menu;
                        break;
                    }
                }
            }
            setActive(menuItem);
        }catch (Exception ex){
            FN.showError("MostActiveAdapter.clearActive",ex);
        }
        return menuItem;
    }

    public MostActiveItem setActive(MostActiveItem menuItem){
        try {
            if(menuItem != null){
                menuItem.setSelect(true);
            }
            // This runs even when menuItem is null, so every call refreshes the list.
            this.notifyDataSetChanged();
        }catch (Exception ex){
            FN.showError("MostActiveAdapter.clearActive",ex);
        }
        return menuItem;
    }

    public void clearActive(){
        try {
            if (_arrayList!=null) {
                for (MostActiveItem menu : _arrayList) {
                    menu.setSelect(false);
                }
            }
        }catch (Exception ex){
            FN.showError("MostActiveAdapter.clearActive",ex);
        }
    }
}
