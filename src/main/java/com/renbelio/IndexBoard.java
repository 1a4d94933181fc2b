/*
 * Drives a two-panel index board inside an Activity: one panel shows a chosen SET-group index and
 * the other a chosen TFEX entry, each picked from a Spinner. initialData must run first. It parses
 * the string returned by FN.decode into the listSetData and listTfexData maps and the name and
 * status lookup maps, fills both spinners and sets bLoadControl. After that, dataIn accepts single
 * update messages and hands each to dataInSET and dataInTFEX. These mutate the shared IndexData
 * entries in place and post setDisplayIndexSET or setDisplayIndexTFEX to the UI thread. On screens
 * smaller than large, the two panels sit in a ViewSwitcher that horizontal flings page between.
 */
package com.renbelio;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import module.FN;
import module.appModule;

/**
 * The constructor calls methods on the views it finds at once, so it must be created after the
 * Activity's layout holding these ids is in place.
 */
public class IndexBoard {
    /**
     * Fling thresholds for clsGestureListener are compared against MotionEvent coordinates in
     * pixels; a swipe must travel more than 100 of them horizontally.
     */
    private final int SWIPE_MIN_DISTANCE = 100;
    /**
     * Vertical drift above this many pixels disqualifies a fling as a horizontal swipe.
     */
    private final int SWIPE_MAX_OFF_PATH = 300;
    /**
     * Minimum horizontal fling speed, in pixels per second as GestureDetector reports it.
     */
    private final int SWIPE_THRESHOLD_VELOCITY = 200;
    
    /**
     * Cast to Activity throughout, so the Context passed to the constructor must be an Activity.
     */
    private Context context;	
    /**
     * Stays false until initialData gets through a full parse; dataIn drops every message while it
     * is false, because the maps those handlers update are not built yet.
     */
    private boolean bLoadControl;
    /**
     * Tapping this image calls dataIn with an empty string, which both handlers ignore.
     */
    private ImageView imgTest;
    
    /**
     * Lists SET-group symbols; the selected text becomes currDisplaySet and is used directly as a
     * listSetData key.
     */
    private Spinner spinSetSymbol;
    private TextView lblSetIndex;
    private TextView lblSetChg;
    private TextView lblSetPChg;
    private TextView lblSetPO;
    private TextView lblSetValue;
    private TextView lblSetTime;
    private TextView lblSetStatus;
    
    /**
     * Lists TFEX display names; a selection is translated through arraySymbolTfex into a
     * listTfexData key.
     */
    private Spinner spinTfexSymbol;
    private TextView lblTfexDeal;
    private TextView lblTfexVol;
    private TextView lblTfexOint;
    private TextView lblTfexTime;
    private TextView lblTfexStatus;
    
    /**
     * Only assigned on screens smaller than large; on larger screens it and gesdt stay null.
     */
    private ViewSwitcher viewSwitcher;
    private GestureDetector gesdt;
    
    /**
     * Key into listSetData of the index on display; initialData sets it to SET and each spinner
     * selection replaces it.
     */
    private String currDisplaySet;
    /**
     * Holds a key into listTfexData, not the display name shown in the spinner.
     */
    private String currDisplayTfex;
    /**
     * Raw SET market status code, turned into text through listMarketRef when displayed.
     */
    private String marketStatusSET;
    /**
     * SET-group indices keyed by the symbol exactly as parsed from the snapshot.
     */
    private Map<String, IndexData> listSetData;
    /**
     * TFEX entries keyed by instrument-class id or instrument id, plus the first group's symbol;
     * the entry under ALL holds totals filled by calculateTfexData.
     */
    private Map<String, IndexData> listTfexData;
    /**
     * SET status code to the text shown in the status label.
     */
    private Map<String, String> listMarketRef;
    /**
     * Maps a display name in the TFEX spinner to its listTfexData key; the first mapping stored
     * for a name wins.
     */
    private Map<String, String> arraySymbolTfex;
    private Map<String, String> specialList;
    /**
     * Maps a refMarketStatus value to a status code, used when an entry has no status of its own.
     */
    private Map<String, String> dictTfexAllMarketStatus;
    /**
     * Maps a TFEX status code to the text shown in the status label.
     */
    private Map<String, String> dictTfexMarketStatusRef;
        
        
    public IndexBoard(Context context) {		
        this.context = context;	        
        bLoadControl = false;
        // A Context that is not an Activity fails this cast with a ClassCastException.
        Activity activity = (Activity)context;
        
        imgTest = (ImageView) activity.findViewById(R.id.imageView);
        imgTest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataIn("");
            }
        });
        
        spinSetSymbol = (Spinner) activity.findViewById(R.id.indexset_symbol);
        lblSetIndex = (TextView) activity.findViewById(R.id.indexset_index);
        lblSetChg = (TextView) activity.findViewById(R.id.indexset_chg);
        lblSetPChg = (TextView) activity.findViewById(R.id.indexset_pchg);
        lblSetPO = (TextView) activity.findViewById(R.id.indexset_po);
        lblSetValue = (TextView) activity.findViewById(R.id.indexset_value);
        lblSetTime = (TextView) activity.findViewById(R.id.indexset_time);
        lblSetStatus = (TextView) activity.findViewById(R.id.indexset_status);
        
        spinTfexSymbol = (Spinner) activity.findViewById(R.id.indextfex_symbol);
        lblTfexDeal = (TextView) activity.findViewById(R.id.indextfex_deal);
        lblTfexVol = (TextView) activity.findViewById(R.id.indextfex_vol);
        lblTfexOint = (TextView) activity.findViewById(R.id.indextfex_oint);
        lblTfexTime = (TextView) activity.findViewById(R.id.indextfex_time);
        lblTfexStatus = (TextView) activity.findViewById(R.id.indextfex_status);
        
        // Choosing a SET symbol redraws the panel at once from the already parsed entry.
        spinSetSymbol.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, 
                    View view, int pos, long id) {
                currDisplaySet = parent.getItemAtPosition(pos).toString();
                setDisplayIndexSET();
            }

            public void onNothingSelected(AdapterView<?> parent) {}
        });
        
        spinTfexSymbol.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, 
                    View view, int pos, long id) {
                // Names missing from arraySymbolTfex are used unchanged as the key.
                String item = parent.getItemAtPosition(pos).toString();
                if (arraySymbolTfex.containsKey(item)) {
                    currDisplayTfex = arraySymbolTfex.get(item);
                } else {
                    currDisplayTfex = item;
                }
                
                // Resizes the spinner to fit the chosen name. The text is measured at a paint size
                // of 60, and that pixel width is scaled as if it were dp. Then 20 is added, with
                // the result capped at 450. Example: a measured width of 100 at density 2 becomes
                // 200, giving 220. A measured 300 at density 2 becomes 600, so the width is capped
                // at 450 with no padding added.
                ViewGroup.LayoutParams params = spinTfexSymbol.getLayoutParams();
                Rect bounds = new Rect();
                Paint textPaint = new Paint();
                textPaint.setTextSize(60); 
                textPaint.getTextBounds(item, 0, item.length(), bounds);
                int textHeight = bounds.height();
                int textWidth = bounds.width();
                
                textWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textWidth, context.getResources().getDisplayMetrics()));
                if (textWidth > 450) {
                    params.width = 450;
                } else {
                    params.width = textWidth + 20;
                }
                // Reassigning the params requests a new layout, so the width change takes effect.
                spinTfexSymbol.setLayoutParams(params);
                
                setDisplayIndexTFEX();
            }

            public void onNothingSelected(AdapterView<?> parent) {}
        });
        
        // Masks the size bucket out of screenLayout; only buckets below large get the swipe
        // switcher.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setLayoutSwitcher();
        }
    }       
    
    /**
     * Turns horizontal flings on the ViewSwitcher into page changes: a right-to-left fling shows
     * the next child and a left-to-right fling the previous one.
     */
    private class clsGestureListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture at ACTION_DOWN. The touch listener returns this
            // result, so with false the view would not receive the rest of the gesture and onFling
            // would never fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try
            {
                // A fling that moved more than 300 px vertically is treated as not horizontal and
                // ignored.
                if (Math.abs(e1.getY()-e2.getY())>SWIPE_MAX_OFF_PATH) return false;

                // Example: a fling from x=400 to x=250 (150 px leftwards) at -800 px/s passes both
                // tests and shows the next panel. The same distance at 150 px/s changes nothing.
                if (e1.getX()-e2.getX()>SWIPE_MIN_DISTANCE && 
                    Math.abs(velocityX)>SWIPE_THRESHOLD_VELOCITY)
                {
                    viewSwitcher.setInAnimation(context, R.anim.in_from_right);
                    viewSwitcher.setOutAnimation(context, R.anim.out_to_left);
                    viewSwitcher.showNext();
                }
                else if (e2.getX()-e1.getX()>SWIPE_MIN_DISTANCE && 
                         Math.abs(velocityX)>SWIPE_THRESHOLD_VELOCITY)
                {
                    viewSwitcher.setInAnimation(context, R.anim.in_from_left);
                    viewSwitcher.setOutAnimation(context, R.anim.out_to_right);

                    viewSwitcher.showPrevious();
                }
           }
           catch (Exception ex)
           {            
           }
           // Reports the event as not consumed even after the switcher has changed pages.
           return false;
        }
    }
    
    /**
     * Wires gesture detection onto the switcher; called only from the constructor on smaller
     * screens.
     */
    private void setLayoutSwitcher() {    	
        viewSwitcher = (ViewSwitcher) ((Activity)context).findViewById(R.id.viewSwitcher_index);
        //set layout switcher
        gesdt = new GestureDetector(context, new clsGestureListener());        
        viewSwitcher.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                    // Every touch on the switcher is fed to the detector, which calls back into
                    // clsGestureListener.
                    return gesdt.onTouchEvent(event);
            }
        });
    }
    
    /**
     * Builds all lookup state from a snapshot string and does nothing for a null or blank
     * argument. Any exception while parsing is absorbed and leaves bLoadControl false, so later
     * dataIn calls stay ignored. Maps created before the failure remain partly filled.
     */
    public void initialData(String commandCode) {
        try {
            
            if (commandCode != null && !commandCode.trim().equals("")) {
                // Every split below works on the string FN.decode returns, not on commandCode
                // itself.
                String decodeStr = FN.decode(commandCode);
                List<String> listSetSymObj = new ArrayList<String>();
                List<String> listTfexSymObj = new ArrayList<String>();
                
                // All maps are recreated on each call, so a second snapshot replaces earlier state
                // instead of merging with it.
                listSetData = new HashMap<String, IndexData>();
                listTfexData = new HashMap<String, IndexData>();
                listMarketRef = new HashMap<String, String>();
                                
                arraySymbolTfex = new HashMap<String, String>();
                specialList = new HashMap<String, String>();
                dictTfexAllMarketStatus = new HashMap<String, String>();
                dictTfexMarketStatusRef = new HashMap<String, String>();
                                
                currDisplaySet = "SET";
                // Provisional value; it is overwritten below with the first TFEX group's symbol.
                currDisplayTfex = "All";
                
                // Top level: the text before the first && is the SET data and the text after it is
                // the TFEX data.
                String[] data = decodeStr.split("\\&\\&");
                
                //Set Market data
                String set_data = data[0];                
                // The SET part, split on &, has three sections. Section 0 is index records joined
                // by |. Section 1 is code;text pairs joined by |. Section 2 is ;-separated status
                // fields, the first of which is the SET market status.
                String[] set_data_values = set_data.split("\\&");
                
                String[] set_data_values_data = set_data_values[0]
                        .split("\\|");
                String[] set_data_values_status = set_data_values[2]
                        .split("\\;");
                this.marketStatusSET = set_data_values_status[0];
                IndexData idx_data_set;
                String[] x_value;
                
                // Each record has the form NAME#fields, with ;-separated fields whose layout
                // depends on NAME.
                for (int x = 0; x < set_data_values_data.length; x++) {
                    idx_data_set = new IndexData();
                    String headerSet = set_data_values_data[x];
                    String[] data_value = headerSet.split("\\#");
                    String[] data_count = data_value[1].split("\\;");
                    // For SET and MAI, fields 0-3 are index, change, percent change and value, and
                    // field 15 is the time. Optional fields 16 and 17 fill po and prev only when
                    // the record is long enough. Commas are stripped before parsing, so "1,234.5"
                    // becomes 1234.5.
                    if (data_value[0].equals("SET")
                            || data_value[0].equals("MAI")) {
                        
                        idx_data_set.symbol = data_value[0];
                        idx_data_set.index = Double.parseDouble(data_count[0].replaceAll("\\,", ""));
                        idx_data_set.chg = Double.parseDouble(data_count[1]);
                        idx_data_set.pchg = Double.parseDouble(data_count[2]);
                        idx_data_set.val = Double.parseDouble(data_count[3].replaceAll("\\,", ""));
                        idx_data_set.time = data_count[15];
                        if (data_count.length >= 17) {
                            idx_data_set.po = Double.parseDouble(data_count[16]);
                            if (data_count.length >= 18) {
                                idx_data_set.prev = Double.parseDouble(data_count[17]);
                            }
                        }
                    } else {
                        // The other listed indices use a shifted layout: field 0 is the time, 1
                        // the index, 3 and 4 change and percent change, and 5 the value. The last
                        // four names are compared in upper case, so sSET and SSET both match.
                        if (data_value[0].equals("SET50")
                                || data_value[0].equals("SET100")
                                || data_value[0].equals("SETHD")
                                || data_value[0].toUpperCase().equals("SSET")
                                || data_value[0].toUpperCase().equals("SETCLMV")
                                || data_value[0].toUpperCase().equals("SETTHSI")
                                || data_value[0].toUpperCase().equals("SETWB")) {
                            
                            idx_data_set.symbol = data_value[0];
                            idx_data_set.index = Double.parseDouble(data_count[1].replaceAll("\\,", ""));
                            idx_data_set.chg = Double.parseDouble(data_count[3]);
                            idx_data_set.pchg = Double.parseDouble(data_count[4]);
                            idx_data_set.val = Double.parseDouble(data_count[5].replaceAll("\\,", ""));
                            idx_data_set.time = data_count[0];
                        }
                    }
                    
                    // SET is inserted at the front so it is the spinner's first item wherever its
                    // record sits; other names keep record order. Names outside both lists are
                    // still added, carrying whatever a fresh IndexData holds.
                    if (data_value[0].equals("SET")) {
                        listSetSymObj.add(0, data_value[0]);
                    } else {
                        listSetSymObj.add(idx_data_set.symbol);
                    }
                    
                    // A repeated symbol overwrites the earlier entry in listSetData, though the
                    // name then appears twice in the spinner list.
                    listSetData.put(idx_data_set.symbol, idx_data_set);
                }
                
                // Each code;text pair becomes a listMarketRef entry read by getStatusMarket.
                x_value = set_data_values[1]
                        .split("\\|");
                for (int i = 0; i < x_value.length; i++) {
                    String[] x_value_data = x_value[i]
                            .split("\\;");
                    listMarketRef.put(x_value_data[0],
                            x_value_data[1]);
                }
                
                // Both spinners use the same item and drop-down layouts, filled from the lists
                // built during parsing.
                ArrayAdapter<String> setSymboldataAdapter = new ArrayAdapter<String>(
                        this.context, R.layout.indexbar_spinner_item, listSetSymObj);
                setSymboldataAdapter
                        .setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
                spinSetSymbol.setAdapter(setSymboldataAdapter);
                
                //Tfex data
                String tfex_data = data[1];                
                // The TFEX part, split on &, has three sections. Section 0 is groups joined by
                // ###. Section 1 is per-key statistics joined by |. Section 2 holds the status
                // lookup tables.
                String[] tfex_data_values = tfex_data.split("\\&");

                String[] tfex_data_values_data = tfex_data_values[0]
                        .split("\\#\\#\\#");            
                String[] tfex_data_values_data_value;
                // Maps an instrument-class id first to the class name from the grouping, later
                // replaced by its status from the statistics section. It is read as a fallback
                // status for instruments of that class.
                Map<String, String> tfexInstruemntClassRef = new HashMap<String, String>();
                // Next insertion position in listTfexSymObj. Inserting at index and then
                // incrementing keeps first-seen order while duplicates are skipped.
                int index = 0;
                
                for (int x = 0; x < tfex_data_values_data.length; x++) {
                    tfex_data_values_data_value = tfex_data_values_data[x]
                            .split("\\#\\#");
                    
                    // The first group carries only the default symbol. It becomes the initial
                    // selection and the first spinner item, and it gets a bare entry keyed by its
                    // own name and mapped to itself.
                    if (x == 0) {
                        // Set Default TfexSymbol select
                        currDisplayTfex = tfex_data_values_data_value[0];
    
                        IndexData index_data_tfex_special = new IndexData();                                
                        index_data_tfex_special.symbol = tfex_data_values_data_value[0];
                        listTfexData.put(tfex_data_values_data_value[0], index_data_tfex_special);
                        listTfexSymObj.add(index, tfex_data_values_data_value[0]);
                        index++;
    
                        if (!arraySymbolTfex.containsKey(index_data_tfex_special.symbol)) {
                            arraySymbolTfex.put(
                            index_data_tfex_special.symbol,
                            tfex_data_values_data_value[0]);
                        }
                        
                        // Skips division parsing, since the first group has no second field to
                        // read.
                        continue;
                    }
                    
                    // In later groups the second ##-field holds divisions joined by #. Each
                    // division is head|instruments, where the head is a comma-separated
                    // classId,name list with an optional field 3 used as refMarketStatus.
                    String[] tfex_data_divTfex = tfex_data_values_data_value[1]
                            .split("\\#");
                    
                    for (int y = 0; y < tfex_data_divTfex.length; y++) {
                        String[] div_Tfex = tfex_data_divTfex[y]
                                .split("\\|");
                        String[] div_Tfex_instrument;
                        
                        // A division with no instrument list becomes a single entry keyed by its
                        // class id and shown in the spinner under its name.
                        if (div_Tfex.length < 2
                                || div_Tfex[1].equals("")) {
                            //No instrumntClass                            
                            div_Tfex_instrument = div_Tfex[0].split("\\,");
                            IndexData index_data_tfex = new IndexData();
                            index_data_tfex.symbol = div_Tfex_instrument[1];
                            index_data_tfex.instumentClassId = div_Tfex_instrument[0];
                            
                            

                            // An empty string instead of an unset value gives the equals
                            // comparison on refMarketStatus in dataInTFEX a string to call on.
                            if (div_Tfex_instrument.length > 3) {
                                index_data_tfex.refMarketStatus = div_Tfex_instrument[3];
                            } else {
                                index_data_tfex.refMarketStatus = "";
                            }
                            
                            if (!listTfexSymObj
                                    .contains(div_Tfex_instrument[1])) {
                                listTfexSymObj.add(index,
                                div_Tfex_instrument[1]);
                                index++;
                                
                            }
                            
                            if (!arraySymbolTfex
                                    .containsKey(div_Tfex_instrument[1])) {
                                arraySymbolTfex.put(
                                        div_Tfex_instrument[1],
                                        div_Tfex_instrument[0]);
                            }
                            
                            // Keyed by class id, so a later division with the same class id
                            // replaces the entry in the map while the spinner keeps the first name
                            // mapped to that id.
                            listTfexData.put(div_Tfex_instrument[0],index_data_tfex);
                        } else {//Have InstrumentClass
                        	// With an instrument list, the head only records the class name in
                        	// tfexInstruemntClassRef. Each ;-separated id,name,refMarketStatus
                        	// instrument becomes its own entry keyed by instrument id.
                        	div_Tfex_instrument = div_Tfex[0].split("\\,");
                            tfexInstruemntClassRef.put(
                            		div_Tfex_instrument[0],
                            		div_Tfex_instrument[1]);
                            
                            String[] div_instrument_data = div_Tfex[1]
                                    .split("\\;");
                            
                            for (int z = 0; z < div_instrument_data.length; z++) {
                                String[] instrument_data = div_instrument_data[z]
                                        .split("\\,");
                                IndexData index_data_tfex = new IndexData();   

                                // Short names get a TFEX- prefix, and the same prefixed form is
                                // used for the symbol field, the spinner item and the
                                // arraySymbolTfex key.
                                index_data_tfex.symbol = ReplaceNameSymbolTfex(instrument_data[1]);
                                index_data_tfex.instumentClassId = instrument_data[0];
                                index_data_tfex.refMarketStatus = instrument_data[2];
                                
                                if (!listTfexSymObj.contains(ReplaceNameSymbolTfex(instrument_data[1]))) {
                                    listTfexSymObj.add(index, ReplaceNameSymbolTfex(instrument_data[1]));
                                    index++;
                                }
                                
                                if (!arraySymbolTfex.containsKey(ReplaceNameSymbolTfex(instrument_data[1]))) {
                                    arraySymbolTfex.put(ReplaceNameSymbolTfex(instrument_data[1]), instrument_data[0]);
                                }
                                listTfexData.put(instrument_data[0], index_data_tfex);
                            }
                            
                        }                             
                    }
                }
                
                // Statistics records have ;-fields: key, deal, open interest, volume, a yyyy-MM-dd
                // HH:mm:ss timestamp and an optional status.
                if (tfex_data_values.length >= 2
                        && tfex_data_values[1] != null
                        && !tfex_data_values[1].equals("")) {
                    String[] tfex_status = tfex_data_values[1]
                            .split("\\|");
                    String[] status_value;                
                    
                    for (int x = 0; x < tfex_status.length; x++) {
                        status_value = tfex_status[x].split("\\;");
                        
                        // For a class key, the stored class name is replaced by the record's
                        // status, or by an empty string when the record has none.
                        if (tfexInstruemntClassRef.containsKey(status_value[0])) {
                            if (status_value.length > 5) {
                                tfexInstruemntClassRef.put(
                                        status_value[0],
                                        status_value[5]);
                            } else {
                                tfexInstruemntClassRef.put(
                                        status_value[0], "");
                            }                    
                        }

                        // check instrumentClass
                        if (listTfexData.containsKey(status_value[0].toUpperCase())) {
                            IndexData index_data_tfexStatus = listTfexData.get(status_value[0].toUpperCase());
                            index_data_tfexStatus.deal = Double.parseDouble(status_value[1].replace(",", ""));
                            index_data_tfexStatus.vol = Double.parseDouble(status_value[3].replace(",", ""));
                            index_data_tfexStatus.oint = Double.parseDouble(status_value[2].replace(",", ""));
                            
                            // A missing or blank timestamp shows as 08:00:00. A timestamp that
                            // fails to parse becomes an empty time through setFormatTime.
                            if (status_value.length > 4 && !status_value[4].equals("")) {
                                index_data_tfexStatus.time = setFormatTime(status_value[4]);
                            } else { 
                                index_data_tfexStatus.time = "08:00:00";
                            }

                            if (status_value.length > 5 ) {
                                index_data_tfexStatus.status = status_value[5];
                            } else {
                                index_data_tfexStatus.status = "";
                            }

                            // An instrument without its own status takes its class's value from
                            // tfexInstruemntClassRef. That value is the class status only if the
                            // class's record came earlier in this list; before that, the map still
                            // holds the name stored during grouping.
                            if ((index_data_tfexStatus.status == null 
                                    || index_data_tfexStatus.status.equals(""))
                                    && tfexInstruemntClassRef.containsKey(index_data_tfexStatus.instumentClassId)) {

                                index_data_tfexStatus.status = tfexInstruemntClassRef.get(index_data_tfexStatus.instumentClassId);
                            }
                        }
                    }
                }
                
                // Before # are code,text pairs for dictTfexMarketStatusRef; after it are
                // ref,status pairs for dictTfexAllMarketStatus, each list ;-separated. Pairs with
                // fewer than two parts are skipped, and the first value for a key is kept.
                if (tfex_data_values.length >= 3 && tfex_data_values[2] != null
                        && !tfex_data_values[2].equals("")) {
                    String[] tfex_divRef = tfex_data_values[2]
                            .split("\\#");
                    String[] tfex_refStatus = tfex_divRef[0].split("\\;");
                    
                    for (int x = 0; x < tfex_refStatus.length; x++) {
                        String[] status_ref_value = tfex_refStatus[x].split("\\,");
                        if (status_ref_value.length >= 2) {
                            if (!dictTfexMarketStatusRef
                                    .containsKey(status_ref_value[0])) {
                                dictTfexMarketStatusRef.put(status_ref_value[0], status_ref_value[1]);
                            }
                        }
                    }
                    
                    if (tfex_divRef.length > 1) {
                        String[] tfex_allStatus = tfex_divRef[1].split("\\;");
                        for (int x = 0; x < tfex_allStatus.length; x++) {
                            String[] tfex_used_all_status = tfex_allStatus[x].split("\\,");
                            if (tfex_used_all_status.length >= 2) {
                                if (!dictTfexAllMarketStatus
                                        .containsKey(tfex_used_all_status[0])) {
                                    dictTfexAllMarketStatus.put(tfex_used_all_status[0], tfex_used_all_status[1]);
                                }
                            }
                        }
                    }
                }
                
                ArrayAdapter<String> tfexSymboldataAdapter = new ArrayAdapter<String>(
                        this.context, R.layout.indexbar_spinner_item, listTfexSymObj);
                tfexSymboldataAdapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
                spinTfexSymbol.setAdapter(tfexSymboldataAdapter);
                
                // Runs after every entry has its statistics, so the ALL totals cover the complete
                // set.
                calculateTfexData();
                // Set last, so dataIn begins accepting messages only after a parse that reached
                // this point.
                bLoadControl = true;
            }
        } catch (Exception ex) {            
        }
    }
    
    /**
     * Recomputes the ALL entry. Its deal, vol and oint become sums over every other entry, and its
     * time becomes the latest HH:mm:ss time among them. An entry under ALL is required; without
     * one the dereference throws, and the callers' catch blocks absorb it.
     */
    private void calculateTfexData() {
        Format formatter = new SimpleDateFormat("HH:mm:ss");
        Date max_date = null;
        Date date_value = null;
        
        try {
            //Calculate TfexSymbol All
            IndexData index_data = listTfexData.get("ALL");
            // Zeroed before summing, so repeated calls do not pile totals on top of old ones.
            index_data.deal = 0;
            index_data.vol = 0;
            index_data.oint = 0;

            Iterator itr = listTfexData.keySet().iterator();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                if (key.equals("ALL")) {
                    continue;
                }
                
                IndexData index_data_unAll = listTfexData.get(key);

                index_data.deal += index_data_unAll.deal;
                index_data.vol += index_data_unAll.vol;
                index_data.oint += index_data_unAll.oint;
                
                // An entry with an empty time leaves date_value at the previous entry's parsed
                // time, so that time is compared again.
                if (!index_data_unAll.time.equals("")) {
                    date_value = (Date) formatter.parseObject(index_data_unAll.time);
                }
                    
                // Times compare as HH:mm:ss on a single day, so 09:15:00 beats 08:59:59, and the
                // calendar day of an update plays no part.
                if (max_date == null || max_date.before(date_value)) {
                    max_date = date_value;
                }
            }
            
            // If no time was ever parsed, ALL keeps its previous time.
            if (max_date != null) {                
                index_data.time = formatter.format(max_date);
            }
        } catch (ParseException e) {
            // A time that is not HH:mm:ss ends the loop early: the sums added so far stay in ALL
            // and its time is not updated.
            e.printStackTrace();
        }
    }
    
    /**
     * Reduces a yyyy-MM-dd HH:mm:ss timestamp to its HH:mm:ss part. When parsing fails it prints
     * the stack trace and returns an empty string.
     */
    private String setFormatTime(String time)
    {              
        SimpleDateFormat fmte = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {            
            Date date_value = (Date) fmte.parseObject(time);
            time = new SimpleDateFormat("HH:mm:ss").format(date_value);
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Copies the entry under currDisplaySet into the SET labels and logs any failure under this
     * method's name. A missing key gives a null entry, which fails at the first label.
     */
    public void setDisplayIndexSET() {        		
        try {
            IndexData index_data = listSetData.get(currDisplaySet);

            lblSetIndex.setText(index_data.getValuePrice(index_data.index));
            lblSetChg.setText(index_data.getChgText());
            lblSetPChg.setText(index_data.getPChgText());
            lblSetPO.setText(index_data.getPOText());
            // The formatted value is followed by " M" and the unit string resource.
            lblSetValue.setText(index_data.getValueText() + " M" + ((Activity)context).getResources().getString(R.string.unit_bath));
            lblSetTime.setText((index_data.time));
            // The raw status code is shown as its listMarketRef text when one exists, and
            // otherwise as it is.
            lblSetStatus.setText(getStatusMarket(this.marketStatusSET,
                    this.listMarketRef));        
            // Index, change and percent change share one colour taken from change versus zero; po
            // is coloured against prev.
            int color = compareValue(index_data.chg, 0);
            int colorPO = compareValue(index_data.po, index_data.prev);
            
            lblSetIndex.setTextColor(color);
            lblSetChg.setTextColor(color);
            lblSetPChg.setTextColor(color);
            lblSetPO.setTextColor(colorPO);
            
            //invalidate
            lblSetIndex.invalidate();
            lblSetChg.invalidate();
            lblSetPChg.invalidate();
            lblSetPO.invalidate();
            lblSetValue.invalidate();
            lblSetTime.invalidate();
            lblSetStatus.invalidate();
        } catch (Exception ex) {
            Log.d("setDisplayIndexSET", ex.getMessage());
        } 
    }
            
    /**
     * Redraws the TFEX labels for currDisplayTfex, which must be a listTfexData key. An unknown
     * key shows a long toast and leaves the labels as they were.
     */
    private void setDisplayIndexTFEX(){
        try {
            if (!listTfexData.containsKey(this.currDisplayTfex)) {                
                Toast.makeText(context, "Symbol TFEX Invalid.", Toast.LENGTH_LONG).show();
                return ;
            }
            IndexData index_data = listTfexData.get(this.currDisplayTfex);
            String symbol = index_data.symbol;
            if (index_data.symbol.toUpperCase().equals("ALL")) {
                symbol = "";
            }
        
            // When appModule.oPermission equals appModule.auth.basic, fixed placeholder texts are
            // shown instead of figures.
            if (appModule.oPermission == appModule.auth.basic) {
                lblTfexDeal.setText("Deal.  -   ");
                lblTfexVol.setText("Vol.   -    ");
                lblTfexOint.setText("OInt.   -    ");
                lblTfexTime.setText("08:00:00");
                lblTfexStatus.setText("   -   ");
            } else {
                lblTfexDeal.setText( index_data.getDealText() );
                lblTfexVol.setText( index_data.getVolumnText() );
                lblTfexOint.setText( index_data.getOIntText() );
                lblTfexTime.setText( index_data.time );
                // The shown status is resolved through the two lookup maps by getMarketStatusTfex.
                lblTfexStatus.setText( getMarketStatusTfex(index_data) );
            }
            
            //invalidate
            lblTfexDeal.invalidate();
            lblTfexVol.invalidate();
            lblTfexOint.invalidate();
            lblTfexTime.invalidate();
            lblTfexStatus.invalidate();
        } catch (Exception ex) {
        }
    }
    
    
    /**
     * Resolves the status text in two steps. Step one takes the entry's own status, or, when that
     * is empty, the dictTfexAllMarketStatus value for its refMarketStatus. Step two looks that
     * code up in dictTfexMarketStatusRef. Example: status empty, refMarketStatus R, R mapped to C,
     * and C mapped to T gives T; if C had no text the result is empty.
     */
    private String getMarketStatusTfex(IndexData index){
        String marketStatusTFEX;
        String keyStatus = "";
        
        if (index.status.equals("") && this.dictTfexAllMarketStatus.containsKey(index.refMarketStatus)) {
            marketStatusTFEX = this.dictTfexAllMarketStatus.get(index.refMarketStatus);
        } else {
            marketStatusTFEX = index.status;
        }
        
        if (marketStatusTFEX != null 
                && !marketStatusTFEX.equals("")) {
            keyStatus = marketStatusTFEX;
            if (this.dictTfexMarketStatusRef.containsKey(keyStatus)) {
                marketStatusTFEX = dictTfexMarketStatusRef
                        .get(keyStatus);
            } else {
                marketStatusTFEX = "";
            }
        } else {
            marketStatusTFEX = "";
        }
        
        return marketStatusTFEX;
    }
    
    /**
     * Finds a SET-group entry by exact key first, then by the first key equal ignoring case. The
     * update handlers use names such as sSET while the snapshot may have stored another casing.
     * Returns null when nothing matches.
     */
    private IndexData findSetData(String key) {
        IndexData found = listSetData.get(key);
        if (found != null) {
            return found;
        }
        for (Map.Entry<String, IndexData> entry : listSetData.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Prefixes TFEX- to names of at most six characters: S50 becomes TFEX-S50, while a
     * seven-character name is returned unchanged.
     */
    private String ReplaceNameSymbolTfex(String symbol) {
        String sym = symbol;
        if (sym.length() <= 6) {
            sym = "TFEX-" + sym;
        }
        return sym;
    }
          
    /**
     * Returns the map's text for status, or status itself when the map has no such key.
     */
    private String getStatusMarket(String status, Map<String,String> list){
        String _status = "";
        if(list.containsKey(status))        
            _status = list.get(status);
        else
            _status = status;
        return _status;
    } 
    
    /**
     * Returns the up colour when current_value exceeds prev_value and the down colour when it is
     * below. Otherwise it returns the normal colour, and a current_value of exactly zero always
     * gets normal. Examples: change 1.5 against 0 is up and -2 against 0 is down; po 0 against
     * prev 1200 stays normal.
     */
    private int compareValue(double current_value, double prev_value) {
        int myColor = 0;
        myColor = context.getResources().getColor(R.color.color_normal);

        if (current_value != 0 && current_value > prev_value) {
            myColor = context.getResources().getColor(R.color.color_up);
        } else {
            if (current_value != 0 && current_value < prev_value) {
                myColor = context.getResources().getColor(R.color.color_down);
            }
        }

        return myColor;
    }
    
    /**
     * Entry point for live updates: each message is a type code, a comma and a ;-separated
     * payload. Both handlers see every message and act only on their own codes.
     */
    public void dataIn(String dataIn) {
        if (!this.bLoadControl) {
            return;
        }
        
        dataInSET(dataIn);
        dataInTFEX(dataIn);
    }
    
    /**
     * Handles the SET-side codes SC, IU, IS, MIU and PO. It updates the matching IndexData in
     * place and redraws only when that entry is on display. A malformed message throws inside the
     * try and is dropped.
     */
    private void dataInSET(String dataIn)
    {
        if (dataIn != null) {
        	if (!dataIn.equals("")) {
	            try {
	                // After splitting on commas the payload is data[1]; any further
	                // comma-separated parts are not read.
	                String[] data = dataIn.split("\\,");	                       
	                
	                // SC: the first ;-field is the new SET market status, which is shown whichever
	                // index is displayed, so the redraw is unconditional.
	                if (data[0].equals("SC")) {
	                    String[] market = data[1].split("\\;");
	                    marketStatusSET = market[0];	                    
	                    ((Activity)context).runOnUiThread(new Runnable() {
	                        public void run() {
	                            setDisplayIndexSET();
	                        }								
	                    });
	                } else if (data[0].equals("IU")) {
	                    // IU updates the SET entry using the field positions of a SET snapshot
	                    // record, with field 15 passed through setFormatTime.
	                    String[] index_set = data[1].split("\\;");
	                    IndexData index_data = this.listSetData.get("SET");
	                    index_data.index = Double.parseDouble(index_set[0]);
	                    index_data.chg = Double.parseDouble(index_set[1]);
	                    index_data.pchg = Double.parseDouble(index_set[2]);
	                    // The value is divided by 1000 before storing, so 52340000 is stored as
	                    // 52340.
	                    index_data.val= Double.parseDouble(index_set[3]) / 1000;
	                    index_data.time = setFormatTime(index_set[15]);
	                    
	                    if (this.currDisplaySet.equals("SET")) {
	                        ((Activity)context).runOnUiThread(new Runnable() {
	                            public void run() {
	                                setDisplayIndexSET();
	                            }								
	                        });
	                    }
	                } else if (data[0].equals("IS")) {
	                    String[] index_data_w = data[1].split("\\;");
	                    // IS: only when field 0 is A is field 3 matched against the codes below;
	                    // any other value leaves key empty.
	                    String key = "";
	                    if (index_data_w[0].equals("A")
	                            && index_data_w[3].equals("95")) {
	                        key = "SET50";
	                    } else {
	                        if (index_data_w[0].equals("A")
	                                && index_data_w[3].equals("90")) {
	                            key = "SET100";
	                        } else {
	                            if (index_data_w[0].equals("A")
	                                    && index_data_w[3].equals("88")) {
	                                key = "SETHD";
	                            } else {
	                                if (index_data_w[0].equals("A")
	                                        && index_data_w[3].equals("89")) {
	                                    key = "sSET";
	                                } else {
	                                    if (index_data_w[0].equals("A")
	                                            && index_data_w[3].equals("87")) {
	                                        key = "SETCLMV";
	                                    } else {
	                                        if (index_data_w[0].equals("A")
	                                                && index_data_w[3].equals("86")) {
	                                            key = "SETTHSI";
	                                        } else {
	                                            if (index_data_w[0].equals("A")
	                                                    && index_data_w[3]
	                                                            .equals("85")) {
	                                                key = "SETWB";
	                                            } else {
	                                                key = "";
	                                            }
	                                        }
	                                    }
	                                }
	                            }
	                        }
	                    }                    
	                    // An empty key matches nothing, so findSetData returns null and the
	                    // dereference ends this message inside the catch.
	                    IndexData index_data = findSetData(key);
	                    // Fields are 5 index, 6 change, 7 percent change and 10 value, where a
	                    // blank value means zero and otherwise it is divided by 1000. Field 1 is
	                    // the timestamp.
	                    index_data.index = Double.parseDouble(index_data_w[5]);
	                    String temp = index_data_w[10];
	                    if (!temp.equals("")) {
	                        index_data.val = Double.parseDouble(temp) / 1000;
	                    } else {
	                        index_data.val = Double.parseDouble("0");
	                    }
	                    
	                    index_data.chg = Double.parseDouble(index_data_w[6]);
	                    index_data.pchg = Double.parseDouble(index_data_w[7]);
	                    index_data.time = setFormatTime(index_data_w[1]);
	                    
	                    // Compared ignoring case because key may be sSET while the spinner text
	                    // may use another casing.
	                    if (this.currDisplaySet.equalsIgnoreCase(key)) {
	                        ((Activity)context).runOnUiThread(new Runnable() {
	                            public void run() {
	                                setDisplayIndexSET();
	                            }								
	                        });
	                    }
	                } else if (data[0].equals("MIU")) {
	                    // MIU updates MAI with fields 0-3 as index, change, percent change and
	                    // value and field 15 as timestamp; a blank value is stored as zero.
	                    String[] index_mai = data[1].split("\\;");
	                    IndexData index_data = this.listSetData.get("MAI");
	                    index_data.index = Double.parseDouble(index_mai[0]);
	                    String temp_mai = index_mai[3];
	                    if (!temp_mai.equals("")) {
	                        index_data.val = Double.parseDouble(temp_mai) / 1000;                    
	                    } else {
	                        index_data.val = Double.parseDouble("0");
	                    }
	                    index_data.chg = Double.parseDouble(index_mai[1]);
	                    index_data.pchg = Double.parseDouble(index_mai[2]);
	                    index_data.time = setFormatTime(index_mai[15]);
	                    
	                    if (this.currDisplaySet.equals("MAI")) {
	                        ((Activity)context).runOnUiThread(new Runnable() {
	                            public void run() {
	                                setDisplayIndexSET();
	                            }								
	                        });
	                    }
	                } else if (data[0].equals("PO")) {
	                    // PO: field 0 is a numeric code matched below to an index name and field 1
	                    // the new po value. An unmatched code leaves key_po empty, so the lookup
	                    // finds nothing.
	                    String[] index_po = data[1].split("\\;");
	                    String key_po = "";
	                    if(index_po[0].equals("99999"))
	                        key_po = "SET";
	                    else
	                        if(index_po[0].equals("99998"))
	                            key_po = "SET50";
	                        else
	                            if(index_po[0].equals("99997"))
	                                key_po = "SET100";
	                            else
	                                if(index_po[0].equals("99996"))
	                                    key_po = "SETHD";
	                                else
	                                    if(index_po[0].equals("99995"))
	                                        key_po = "MAI";
	                                    else
	                                        if(index_po[0].equals("99994"))
	                                            key_po = "sSET";
	                                        else
	                                            if(index_po[0].equals("99993"))
	                                                key_po = "SETCLMV";
	                                            else
	                                                if(index_po[0].equals("99992"))
	                                                    key_po = "SETTHSI";
	                                                else
	                                                    if(index_po[0].equals("99991"))
	                                                        key_po = "SETWB";
	                    
	                    IndexData index_data_po = findSetData(key_po);
	                    // Only po changes here; setDisplayIndexSET then recomputes its colour
	                    // against prev.
	                    index_data_po.po = Double.parseDouble(index_po[1]);
	                    
	                    if(this.currDisplaySet.equalsIgnoreCase(key_po)){
	                        ((Activity)context).runOnUiThread(new Runnable() {
	                            public void run() {
	                                setDisplayIndexSET();
	                            }								
	                        });
	                    }
	                }
	            } catch (Exception dx) {
	            }
	        }
        }
    }
    
    /**
     * Handles the TFEX codes 38 (deal and volume), 37 (open interest) and 3I (status for a class),
     * with the code compared in upper case. Updates go into listTfexData, and the panel is redrawn
     * when the changed entry or ALL is shown.
     */
    private void dataInTFEX(String dataIn)
    {
        if (dataIn != null && !dataIn.equals("")) {
        	try {
	            String[] data = dataIn.split("\\,");
	            String type = data[0].toUpperCase();
	            // A message that starts with a comma has an empty type and is ignored.
	            if (type.equals("")) {
	                return;
	            }
	            
	            if (type.equals("37") || type.equals("38") || type.equals("3I")) {
	                // For all three codes the payload is ;-separated, with the key or class id in
	                // field 0.
	                String[] tfex_data = data[1].split("\\;");
	                if (type.equals("38")) {
	                    // 38 fields: 0 key, 1 time stored as sent without setFormatTime, 2 deal, 3
	                    // volume. An empty key targets the ALL entry.
	                    String symbol = tfex_data[0];
	                    if (symbol.equals("")){
	                        IndexData index_data = this.listTfexData.get("ALL");                        
	                        index_data.deal = Double.parseDouble(tfex_data[2]);
	                        index_data.time = tfex_data[1];
	                        index_data.vol = Double.parseDouble(tfex_data[3]);
	                        
	                        if (this.currDisplayTfex.equals("ALL")){
	                            // While ALL is displayed, calculateTfexData replaces ALL's deal,
	                            // vol and oint with sums over the other entries before the redraw.
	                            calculateTfexData();
	                            ((Activity)context).runOnUiThread(new Runnable() {
	                                public void run() {
	                                    setDisplayIndexTFEX();
	                                }								
	                            });
	                        }
	                    } else {
	                        // Unknown keys are ignored, and the null check below also covers a key
	                        // stored with a null value.
	                        if (!this.listTfexData.containsKey(symbol)) {	                           
	                            return;
	                        }

	                        IndexData index_data = this.listTfexData.get(symbol);
	                        if (index_data == null) {	                            
	                            return;
	                        }
	                        index_data.deal = Double.parseDouble(tfex_data[2]);
	                        index_data.time = tfex_data[1];
	                        index_data.vol = Double.parseDouble(tfex_data[3]);	                        
	                        // Also redrawn while ALL is displayed, because the change feeds ALL's
	                        // totals.
	                        if (this.currDisplayTfex.equals("ALL") || this.currDisplayTfex.equals(symbol)) {
	                            calculateTfexData();	                            
	                            ((Activity)context).runOnUiThread(new Runnable() {
	                                public void run() {
	                                    setDisplayIndexTFEX();
	                                }								
	                            });
	                        }
	                    }
	                } else if (type.equals("37")) {
	                    // 37 fields: 0 key, 1 open interest, 2 timestamp passed through
	                    // setFormatTime. An empty key again targets ALL.
	                    String symbol = tfex_data[0];
	                    if (symbol.equals("")){	                    	
	                    	IndexData index_data = this.listTfexData.get("ALL");
	                    	index_data.oint = Double.parseDouble(tfex_data[1]);
	                    	index_data.time = setFormatTime(tfex_data[2]);
	                    	if (this.currDisplayTfex.equals("ALL")){
	                    		calculateTfexData();
	                    		((Activity)context).runOnUiThread(new Runnable() {
	                                public void run() {
	                                    setDisplayIndexTFEX();
	                                }								
	                            });
	                    	}
	                    } else {
	                        if (!this.listTfexData.containsKey(symbol)) {
	                            return;
	                        }

	                        IndexData index_data = this.listTfexData.get(symbol);
	                        if (index_data == null) {
	                            return;
	                        }
	                        index_data.oint = Double.parseDouble(tfex_data[1]);
	                        index_data.time = setFormatTime(tfex_data[2]);
	                        if(this.currDisplayTfex.equals("ALL") || this.currDisplayTfex.equals(symbol)){
	                            calculateTfexData();
	                            ((Activity)context).runOnUiThread(new Runnable() {
	                                public void run() {
	                                    setDisplayIndexTFEX();
	                                }								
	                            });
	                        }
	                    }
	                } else if (type.equals("3I")) {
	                    // 3I fields: 0 class id (trimmed), 1 status, 2 timestamp. Every entry
	                    // whose instumentClassId or refMarketStatus equals that id takes the new
	                    // status and time.
	                    String instrumentClassId = tfex_data[0].trim();
	                    String timeDate = setFormatTime(tfex_data[2]);
	                    Iterator itr = this.listTfexData.keySet().iterator();
	                    while (itr.hasNext()) {
	                        String key = (String) itr.next();
	                        IndexData index_data = this.listTfexData.get(key);
	                        if (index_data.instumentClassId.equals(instrumentClassId) ||
	                                index_data.refMarketStatus.equals(instrumentClassId)) {
	                            index_data.status = tfex_data[1];
	                            index_data.time = timeDate;
	                        }
	                    }
	                    ((Activity)context).runOnUiThread(new Runnable() {
	                        // Posted whether or not any entry matched, and whatever entry is on
	                        // display.
	                        public void run() {
	                            setDisplayIndexTFEX();
	                        }								
	                    });
	                }
	            }
        	} catch (Exception ex){
        	}
        }
    }
    
}
