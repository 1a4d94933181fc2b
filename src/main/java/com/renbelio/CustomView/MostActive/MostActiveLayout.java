/*
 * A titled panel that holds one ListView of MostActiveItem rows for one symbol type. The
 * constructor reads the title from the first MostActiveViewLayout styled attribute. InitView then
 * inflates the layout, wires row clicks and binds an adapter over an internal list, which later
 * addData calls append to. A row click marks that row selected through the adapter and reports the
 * layout's symbol type and the row's code to the registered MostActiveEventHandler. The rows hold
 * the selection state; setActive and clearActive here only pass through to the adapter and do
 * nothing until an adapter exists.
 */
package com.renbelio.CustomView.MostActive;

import Module.FN;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renbelio.Contants.SymbolTypeConstant;
import com.renbelio.R;

import java.util.ArrayList;

public class MostActiveLayout extends LinearLayout {

    TextView txtTitle;
    ListView listView;
    private MostActiveItem currentMostActive;
    private String symbolType = "";
    String _title = "";
    ArrayList<MostActiveItem> _arrayList = null;
    MostActiveAdapter _adapter = null;   //as ListView Adapter

    MostActiveEventHandler eventHandler = null;

    public MostActiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            if (attrs != null) {
                // getString(0) reads the first attribute declared in the MostActiveViewLayout
                // styleable. The TypedArray is recycled straight after reading.
                TypedArray a = context.obtainStyledAttributes(attrs,
                        R.styleable.MostActiveViewLayout);
                _title = a.getString(0);
                a.recycle();
            }
        } catch (Exception e) {
            FN.showError("MyListMenuListView", e);
        }
        // InitView runs after the title is read, so its setTitle call shows the XML title. It sits
        // outside the try, so it still runs if reading the attributes fails.
        InitView();
    }


    private void InitView() {
        try {
            inflate(getContext(), R.layout.view_most_active_list, this);
            txtTitle = (TextView) findViewById(R.id.txtMylistViewTitle);
            listView = (ListView) findViewById(R.id.lstMylistView);

            listView.setDivider(null);      //Remove divider line
            listView.setDividerHeight(0);

            listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                MostActiveItem item = _adapter.getItem(position);
                if (item != null){
                    // Only the clicked row is marked here. Unselecting rows in other lists is left
                    // to the handler, which in MostActiveView clears all lists and selects again
                    // by code.
                    currentMostActive = _adapter.setActive(position);
                    if(eventHandler!=null){
                        eventHandler.onItemSelected(symbolType,item.getMostActive());
                    }
                }
            });

            setTitle(_title);
            // _arrayList is still null here, so setData creates an empty list and binds an adapter
            // to it. Later addData calls change that same list.
            setData(_arrayList);
        } catch (Exception e) {
            FN.showError("MyListMenuListView : InitView", e);
        }
    }

    /**
     * The name from SymbolTypeConstant replaces any XML title. A caller wanting its own text calls
     * setTitle afterwards, as MostActiveView does.
     */
    public void setSymbolType(String sym){
        symbolType = sym;
        String title = SymbolTypeConstant.getName(symbolType);
        setTitle(title);
    }
    //Set Title of MylistView
    public void setTitle(String title) {
        try {
            _title = title;

            txtTitle.setText(title);
        } catch (Exception e) {
            FN.showError("MyListMenuListView : setSymbol", e);
        }
    }

    private static final int TITLE_PADDING_LEFT = 10;

    public void setTitleGravity(int gravity) {
        try {
            // LEFT sets the left padding to 10 pixels and CENTER sets it to 10 * -1 = -10. Any
            // other gravity keeps the current padding and only changes the gravity.
            if (gravity == Gravity.LEFT) {
                txtTitle.setPadding(TITLE_PADDING_LEFT, txtTitle.getPaddingTop(), txtTitle.getPaddingRight(), txtTitle.getPaddingBottom());
            } else if (gravity == Gravity.CENTER) {
                txtTitle.setPadding(TITLE_PADDING_LEFT * -1, txtTitle.getPaddingTop(), txtTitle.getPaddingRight(), txtTitle.getPaddingBottom());
            }

            txtTitle.setGravity(gravity);
        } catch (Exception e) {
            FN.showError("MyListMenuListView : setSymbol", e);
        }
    }


    public void setData(ArrayList<MostActiveItem> obj) {
        try {
            // Null input counts as empty, so a null call still creates the backing list and binds
            // an adapter.
            if (obj == null) {
                obj = new ArrayList<>();
            }

            if (_arrayList == null) {
                _arrayList = new ArrayList<>();
            }

            // Items are appended, not replaced. For example, two calls with 3 items each give 6
            // rows, and each call builds a new adapter over the same list.
            _arrayList.addAll(obj);
            setAdapter(_arrayList);
        } catch (Exception e) {
            FN.showError("MyListMenuListView : setData", e);
        }
    }

    public void setAdapter(ArrayList<MostActiveItem> obj) {
        try {
            // The adapter keeps this list reference, so items added to _arrayList later appear
            // after notifyDataSetChanged.
            MostActiveAdapter adapter = new MostActiveAdapter(obj);
            setAdapter(adapter);
        } catch (Exception e) {
            FN.showError("MyListMenuListView : setAdapter", e);
        }
    }

    public void setAdapter(MostActiveAdapter obj) {
        try {
            _adapter = obj;
            listView.setAdapter(obj);
        } catch (Exception e) {
            FN.showError("MyListMenuListView : setAdapter", e);
        }
    }

    public void setEventHandler(MostActiveEventHandler obj) {
        try {
            eventHandler = obj;
        } catch (Exception e) {
            FN.showError("MyListMenuListView : setAdapter", e);
        }
    }

    public void clearData(){
        try {
            // Nothing happens before setData has bound an adapter. Because the list is shared with
            // the adapter, clearing it and notifying empties the ListView.
            if(_arrayList!=null && _adapter != null){
                _arrayList.clear();
                _adapter.notifyDataSetChanged();
            }
        }catch (Exception e) {
            FN.showError("MyListMenuListView : clearData", e);
        }
    }

    public void addData(MostActiveItem item){
        try {
            if(item != null){
                // Calls made before an adapter exists are dropped without a message, as are null
                // items.
                if(_arrayList!=null && _adapter != null){
                    _arrayList.add(item);
                    _adapter.notifyDataSetChanged();
                }
            }
        }catch (Exception e) {
            FN.showError("MyListMenuListView : setAdapter", e);
        }
    }

    public void addData(int i, MostActiveItem item){
        try {
            if(item != null){
                if(_arrayList!=null && _adapter != null){
                    // An index outside 0..size throws IndexOutOfBoundsException, which is caught
                    // and logged, and the list stays unchanged.
                    _arrayList.add(i,item);
                    _adapter.notifyDataSetChanged();
                }
            }
        }catch (Exception e) {
            FN.showError("MyListMenuListView : setAdapter", e);
        }
    }

    public void setActive(String mostActive){
        try {
            if(_adapter!=null){
                // Rows selected earlier stay selected unless clearActive is called first.
                _adapter.setActive(mostActive);
            }
        } catch (Exception e) {
            FN.showError("MyListMenuListView.setActive(mostActive)", e);
        }
    }

    public void setActive(MostActiveItem item){
        try {
            if(_adapter!=null){
                _adapter.setActive(item);
            }
        } catch (Exception e) {
            FN.showError("MyListMenuListView.setActive(item)", e);
        }
    }

    public void clearActive(){
        try {
            if(_adapter!=null){
                // Each row hides its own check image in setSelect, so no adapter refresh is needed
                // here.
                _adapter.clearActive();
            }
        } catch (Exception e) {
            FN.showError("MyListMenuListView.clearActive", e);
        }
    }
}
