/*
 * Shows a single stock row on its own, outside the list adapter. It inflates item_mylist into
 * itself and keeps its own SymbolModel. Each setter writes model fields and then refreshes the
 * matching labels, and updateColor recolours them from the whole model. updateModel refreshes only
 * the favourite icon, symbol, last price and colour; change, projected and value labels are filled
 * only by their own update calls. Unlike the adapter, it never switches label visibility and never
 * falls back to the previous price when last is 0.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Mylist;

import Module.FN;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelio.Model.SymbolModel;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

public class MylistItemView extends ConstraintLayout {
    /**
     * The favourite state last set; displayFavorite() redraws the icon from it.
     */
    public boolean IsFavorite;
    /**
     * Starts as a fresh model so the setters have an object to write into before updateModel
     * replaces it with the caller's instance, which is then shared with the caller.
     */
    public SymbolModel Model = new SymbolModel();

    private ImageView imgMyListFav;
    private TextView lbMylistItemsSymbol ;
    private TextView lbMylistItemLast ;
    private TextView lbMylistItemChg;
    private TextView lbMylistItemPctChg;
    private TextView lbMylistItemProjected;
    private TextView lbMylistItemProjectedVol;
    private TextView lbMylistItemsAccValue;

    private ConstraintLayout layoutMylistItemPctChg;

    /**
     * The colour most recently computed by updateColor.
     */
    private int color;

    public MylistItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        try {
            // The row's labels come from item_mylist, the layout the list adapter uses.
            inflate(context, R.layout.item_mylist, this);
            imgMyListFav = findViewById(R.id.imgMylistItemFav);
            lbMylistItemsSymbol = findViewById(R.id.lbMylistItemsSymbol);
            lbMylistItemLast = findViewById(R.id.lbMylistItemLast);
            lbMylistItemChg = findViewById(R.id.lbMylistItemChg);
            lbMylistItemPctChg = findViewById(R.id.lbMylistItemPctChg);
            layoutMylistItemPctChg = findViewById(R.id.layoutMylistItemPctChg);
            lbMylistItemProjected = findViewById(R.id.lbMylistItemProjected);
            lbMylistItemProjectedVol = findViewById(R.id.lbMylistItemProjectedVol);
            lbMylistItemsAccValue = findViewById(R.id.lbMylistItemsAccValue);

        } catch (Exception ex) {
            FN.showError("MylistItemView", ex);
        }
    }

    public void updateModel(SymbolModel model  , boolean  favorite) {
        // A null model is ignored and the previous model and labels stay as they were.
        if (model == null )
             return;
        try{
            Model = model;
            displayFavorite(favorite);
            updateSymbol();
            updateLast();
            updateColor();
        }catch (Exception ex) {
            FN.showError("MylistItemView.updateSymbol", ex);
        }
    }

    public void displayFavorite(boolean favorite) {
        IsFavorite = favorite;
        displayFavorite();
    }

    public  void displayFavorite() {
        try
        {
            FN.displayFavorite(imgMyListFav,IsFavorite);
        } catch (Exception ex) {
            FN.showError("MylistItemView.displayFavorite", ex);
        }
    }

    public void updateSymbol(String symbol){
        Model.Symbol = symbol;
        updateSymbol();
    }

    public void updateSymbol() {
        try {
            lbMylistItemsSymbol.setText(Model.Symbol);
        } catch (Exception ex) {
            FN.showError("MylistItemView.updateSymbol", ex);
        }
    }

    /**
     * Sets both prices before redrawing, because updateChange derives change and percent from the
     * pair and then recolours.
     */
    public void updateLast(double last, double prev){
        Model.Last = last;
        Model.Prev = prev;
        updateLast();
        updateChange(); 
    }

    public void updateLast() {
        try {
            lbMylistItemLast.setText(FormatUtil.PriceFormat(Model.Last, 2));
        } catch (Exception ex) {
            FN.showError("MylistItemView.updateSymbol", ex);
        }
    }

    /**
     * Also rewrites the projected labels and the colour, so it refreshes all price-dependent text
     * at once.
     */
    public void updateChange(){
        try{
            double chg = Model.Chg();
            double percent = Model.PctChg();

            String chgText = (chg>0?"+":"") + FormatUtil.PriceFormat(chg,2);
            lbMylistItemChg.setText(chgText);

            chgText = (percent>0?"+":"") + FormatUtil.PriceFormat(percent,2) + "%";
            lbMylistItemPctChg.setText(chgText);

            lbMylistItemProjected.setText(FormatUtil.PriceFormat(Model.Projected,2));
            lbMylistItemProjectedVol.setText(FormatUtil.VolumeMFormat(Model.ProjectedVolume,true));
            updateColor();
        }
        catch (Exception ex){
            FN.showError("MylistItemView.updateSymbol", ex);
        }
    }

    /**
     * The colour is refreshed as well, though it is computed from the model rather than from these
     * two arguments alone.
     */
    public void updateProjected(double projected,long projectVolume){
        Model.Projected     = projected;
        Model.ProjectedVolume     = projectVolume;
        updateProjected();
        updateColor();
    }

    public void updateProjected(){
        try {
            lbMylistItemProjected.setText(FormatUtil.PriceFormat(Model.Projected,2));
            lbMylistItemProjectedVol.setText(FormatUtil.VolumeMFormat(Model.ProjectedVolume,true));
        } catch (Exception ex) {
            FN.showError("MylistItemView.updateProjected", ex);
        }
    }

    public void updateAccValue(double value ) {
        Model.AccValue = value;
        updateAccValue();
        updateColor();
    }

    public void updateAccValue() {
        try {
            // Uses VolumeMKFormat, while the adapter formats the same value with ValueMKFormat.
            String av = "Value " + FormatUtil.VolumeMKFormat(Model.AccValue);
            lbMylistItemsAccValue.setText(av);
            lbMylistItemsAccValue.setTextColor(FN.getColor(this.getContext(),R.color.acc_value_grey));
        } catch (Exception ex) {
            FN.showError("MylistItemView.updateAccValue", ex);
        }
    }

    /**
     * Text colour comes from the whole model, but the percent background is chosen from the
     * percent change alone.
     */
    public void updateColor(){
        try{
            double percent = Model.PctChg();
            color = FN.colorComparePrice(getContext(), Model);
            lbMylistItemsSymbol.setTextColor(color);
            lbMylistItemLast.setTextColor(color);
            lbMylistItemChg.setTextColor(color);
            layoutMylistItemPctChg.setBackgroundResource(FN.bgComparePrice(percent));
            lbMylistItemProjected.setTextColor(color);
            lbMylistItemProjectedVol.setTextColor(color);
        } catch (Exception ex) {
            FN.showError("MylistItemView.updateSymbol", ex);
        }
    }
}
