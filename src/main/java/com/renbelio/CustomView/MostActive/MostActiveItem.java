/*
 * A list row view that inflates item_most_active_row into itself. It shows the display name that
 * MostActiveConstant.getName gives for its code and shows a check image when selected. The adapter
 * reads the code back through getMostActive to match selections.
 */
package com.renbelio.CustomView.MostActive;

import Module.FN;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbelio.Contants.MostActiveConstant;
import com.renbelio.R;

public class MostActiveItem extends RelativeLayout {
    private String mostActive;
    private boolean selected =false;
    private TextView textView = null;
    private ImageView imgSelect = null;

    public MostActiveItem(Context context) {
        super(context);
        // This constructor leaves the code null, so null is what is passed to
        // MostActiveConstant.getName for the label.
        InitView();
    }

    public MostActiveItem(Context context,String menu) {
        super(context);
        mostActive = menu;
        InitView();
    }

    private void InitView() {
        try {
            inflate(getContext(), R.layout.item_most_active_row, this);
            textView = (TextView) findViewById(R.id.lbMostActive);
            textView.setText(MostActiveConstant.getName(mostActive));
            imgSelect = (ImageView) findViewById(R.id.imgMostActiveSelect);
        } catch (Exception e) {
            FN.showError("MyListItem : InitView", e);
        }
    }

    public String getMostActive(){
        return mostActive;
    }

    public void setMostActive(String menu){
        mostActive = menu;
        textView.setText(MostActiveConstant.getName(mostActive));
    }

    public boolean getSelect(){
        return selected;
    }

    public void setSelect(boolean value){
        selected = value;
        // INVISIBLE rather than GONE keeps the image's space, so the row's text does not shift
        // when the selection changes.
        imgSelect.setVisibility(value?View.VISIBLE:View.INVISIBLE);
    }
}
