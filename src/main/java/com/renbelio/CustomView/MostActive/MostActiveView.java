/*
 * A panel that stacks four MostActiveLayout lists, one for each symbol type code "8", "9", "5" and
 * "6". Each list is filled with the same seven row codes, and the four lists act as one selection
 * group. Each list reports clicks to the private MostActiveListener. It records the chosen type
 * and code, clears the selection in all four lists, selects the matching row in that type's list,
 * and then passes the event on to the outside handler given to set_eventHandler. The close button
 * passes onClosed on to that same outside handler.
 */
package com.renbelio.CustomView.MostActive;

import Module.FN;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.renbelio.R;

public class MostActiveView extends LinearLayout {

    public MostActiveEventHandler _eventHandler;

    TextView lbTitle;
    CardView btnClose;
    MostActiveLayout myListSET = null;
    MostActiveLayout myListMAI = null;
    MostActiveLayout myListWarrant = null;
    MostActiveLayout myListDWarrant = null;

    private String title;
    /**
     * The selection shown at startup is symbol type "8" with row code "4". Both fields are updated
     * on every row click.
     */
    private String currentSymbolType = "8";
    private String currentMostActive = "4";

    public MostActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            if (attrs != null) {
                // getString(0) reads the first attribute of the MostActiveView styleable. Without
                // attrs, title stays null.
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MostActiveView);
                title = a.getString(0);
                a.recycle();
            }
            InitView();
        } catch (Exception ex) {
            FN.showError("MyListMenuListView", ex);
        }
    }

    private void InitView() {
        try {
            inflate(getContext(), R.layout.view_most_active, this);
            lbTitle = (TextView) findViewById(R.id.txtMostActiveTitle);
            lbTitle.setText(title);

            myListSET = (MostActiveLayout) findViewById(R.id.mostActiveSET);
            myListSET.setSymbolType("8");
            // setSymbolType has already set a title from SymbolTypeConstant. This call runs after
            // it and replaces it with the fixed label.
            myListSET.setTitle("SET");
            myListSET.setEventHandler(MostActiveListener);

            // addData works here because MostActiveLayout's own InitView has already bound an
            // adapter over an empty list. The order of these calls is the display order.
            myListSET.addData(new MostActiveItem(getContext(), "4"));
            myListSET.addData(new MostActiveItem(getContext(), "1"));
            myListSET.addData(new MostActiveItem(getContext(), "2"));
            myListSET.addData(new MostActiveItem(getContext(), "5"));
            myListSET.addData(new MostActiveItem(getContext(), "6"));
            myListSET.addData(new MostActiveItem(getContext(), "101"));
            myListSET.addData(new MostActiveItem(getContext(), "102"));

            myListMAI = (MostActiveLayout) findViewById(R.id.mostActiveMAI);
            myListMAI.setSymbolType("9");
            myListMAI.setTitle("MAI");
            myListMAI.setEventHandler(MostActiveListener);
            myListMAI.addData(new MostActiveItem(getContext(), "4"));
            myListMAI.addData(new MostActiveItem(getContext(), "1"));
            myListMAI.addData(new MostActiveItem(getContext(), "2"));
            myListMAI.addData(new MostActiveItem(getContext(), "5"));
            myListMAI.addData(new MostActiveItem(getContext(), "6"));
            myListMAI.addData(new MostActiveItem(getContext(), "101"));
            myListMAI.addData(new MostActiveItem(getContext(), "102"));

            myListWarrant = (MostActiveLayout) findViewById(R.id.mostActiveWarrant);
            myListWarrant.setSymbolType("5");
            myListWarrant.setTitle("Warrant");
            myListWarrant.setEventHandler(MostActiveListener);
            myListWarrant.addData(new MostActiveItem(getContext(), "4"));
            myListWarrant.addData(new MostActiveItem(getContext(), "1"));
            myListWarrant.addData(new MostActiveItem(getContext(), "2"));
            myListWarrant.addData(new MostActiveItem(getContext(), "5"));
            myListWarrant.addData(new MostActiveItem(getContext(), "6"));
            myListWarrant.addData(new MostActiveItem(getContext(), "101"));
            myListWarrant.addData(new MostActiveItem(getContext(), "102"));

            myListDWarrant = (MostActiveLayout) findViewById(R.id.mostActiveDerivativeWarrant);
            myListDWarrant.setSymbolType("6");
            myListDWarrant.setTitle("Derivative Warrant");
            myListDWarrant.setEventHandler(MostActiveListener);
            myListDWarrant.addData(new MostActiveItem(getContext(), "4"));
            myListDWarrant.addData(new MostActiveItem(getContext(), "1"));
            myListDWarrant.addData(new MostActiveItem(getContext(), "2"));
            myListDWarrant.addData(new MostActiveItem(getContext(), "5"));
            myListDWarrant.addData(new MostActiveItem(getContext(), "6"));
            myListDWarrant.addData(new MostActiveItem(getContext(), "101"));
            myListDWarrant.addData(new MostActiveItem(getContext(), "102"));

            // This runs after all four lists are filled, because setActive searches rows by code
            // and would find nothing in an empty list.
            setActive(currentSymbolType, currentMostActive);
            btnClose = (CardView) findViewById(R.id.btnMylistMostActiveClose);
            btnClose.setOnClickListener((view) -> {
                if(_eventHandler!=null){
                    _eventHandler.onClosed();
                }
            });
        } catch (Exception ex) {
            FN.showError("MostActiveView.InitView", ex);
        }
    }

    /**
     * The adapter's setActive only adds a selection, so without this step rows picked earlier in
     * other lists would stay checked.
     */
    private void clearActiveAll(){
        try {
            myListSET.clearActive();
            myListMAI.clearActive();
            myListWarrant.clearActive();
            myListDWarrant.clearActive();
        } catch (Exception ex) {
            FN.showError("MostActiveView.InitView", ex);
        }
    }

    private void setActive(String symbolType, String mostActive){
        try {
            // Maps a type code to a list index; for example, "9" gives 1 and selects in myListMAI.
            // An unknown code leaves -1, which matches no case below, so nothing is selected.
            int type = -1;
            switch (symbolType){
                case "8": type =0; break;
                case "9": type=1; break;
                case "5": type=2; break;
                case "6": type=3; break;
            }

            switch (type){
                case 0:{
                    myListSET.setActive(mostActive);
                    break;
                }
                case 1:{
                    myListMAI.setActive(mostActive);
                    break;
                }
                case 2:{
                    myListWarrant.setActive(mostActive);
                    break;
                }
                case 3:{
                    myListDWarrant.setActive(mostActive);
                    break;
                }
            }
        } catch (Exception ex) {
            FN.showError("MostActiveView.InitView", ex);
        }
    }

    public void set_eventHandler(MostActiveEventHandler obj){
        _eventHandler = obj;
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * InitView passes it to each list.
     */
    private final MostActiveEventHandler MostActiveListener = new MostActiveEventHandler() {
        @Override
        public void onItemSelected(String symbolType, String mostActive) {
            try {
                currentSymbolType = symbolType;
                currentMostActive = mostActive;
                // Clearing before selecting leaves only the row with this code in this type's list
                // checked. In the reverse order the new selection would be wiped too.
                clearActiveAll();
                setActive(symbolType,mostActive);

                if(_eventHandler!=null){
                    _eventHandler.onItemSelected(symbolType,mostActive);
                }
            } catch (Exception ex) {
                FN.showError("MostActiveView.onItemSelected", ex);
            }
        }

        @Override
        public void onClosed() {
            try {
                if(_eventHandler!=null){
                    _eventHandler.onClosed();
                }
            } catch (Exception ex) {
                FN.showError("MostActiveView.onClosed", ex);
            }
        }
    };
}
