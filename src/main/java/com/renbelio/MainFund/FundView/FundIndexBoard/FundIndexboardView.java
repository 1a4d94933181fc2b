/*
 * Shows a strip of index figures in the fund screen: one side shows a selectable stock index and
 * the other a selectable derivatives symbol, with their status and time. loadIndexBoard fetches
 * one delimited snapshot, decodes it, and rebuilds the shared tables appModule.IndexSET and
 * appModule.IndexTFEX, the status lookup maps and both spinners. Realtime messages then arrive
 * through receiveMessage and dataIn, which only run once that first load has set
 * appModule.alreadyLoadIndexInfo. They patch entries in those tables in place and redraw the label
 * group that is showing. All drawing is posted to the activity's UI thread, so parsing can happen
 * on whatever thread delivers the data.
 */
package com.renbelio.MainFund.FundView.FundIndexBoard;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelio.IndexData;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.Model.MarketStatusModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FundIndexboardView extends IRealtimeView {

    /**
     * Set by the constructor to the newest view, so other code and setStatusTunnel can reach its
     * labels without holding a reference.
     */
    @SuppressLint("StaticFieldLeak")
    public static FundIndexboardView Instance;
    /**
     * Shared across instances; the notification button reads it to choose between opening the
     * notification page and reloading the board.
     */
    public static boolean status_open = false;

    private ViewSwitcher viewSwitcher;
    private GestureDetector gesdt;

    //white
    private ViewSwitcher viewSwitcher2;
    private GestureDetector gesdt_white;
    private TextView lblSetChg2, lblSetIndex2, lblSetPO2, lblSetValue2, lblSetTime2, lblSetPChg3, lblSetStatus2, pchgTxt2;
    public TextView statusRank;
    private Spinner spinSetSymbol2;
    private Spinner spinTfexSymbol2;
    private TextView lblTfexDeal2, lblTfexVol2, lblTfexOint2, lblTfexTime2, lblTfexStatus2;

    private final int SWIPE_MIN_DISTANCE = 100;
    private final int SWIPE_MAX_OFF_PATH = 300;
    private final int SWIPE_THRESHOLD_VELOCITY = 200;

    private Activity activity;

    /**
     * currDisplaySet is a key into appModule.IndexSET, and currDisplayTfex is a key into
     * appModule.IndexTFEX; the display methods read whichever entry these name.
     */
    private String currDisplaySet, currDisplayTfex;
    /**
     * Maps a status code to the text shown in the derivatives status label, filled from the first
     * '#' part of the status section.
     */
    private Map<String, String> dictTfexMarketStatusRef;
    /**
     * Maps a reference id (an entry's refMarketStatus) to a status code, which is then translated
     * through dictTfexMarketStatusRef.
     */
    private Map<String, String> dictTfexAllMarketStatus;
    /**
     * Keyed by group id; it starts with the group's name and is overwritten with the group's
     * status when a quote row for that id arrives.
     */
    private Map<String, String> specialList;
    /**
     * Maps the symbol shown in the derivatives spinner to the key its data is stored under in
     * appModule.IndexTFEX; the first occurrence of a symbol wins.
     */
    private Map<String, String> arraySymbolTfex;

    public TextView status_market;
    public TextView txtStatus;
    public TextView realtimeMode;
    public TextView endDate;
    public TextView top_lbl_head;
    public LinearLayout status_bar_fund;
    private ConstraintLayout imagenoti;

    @Override
    public void reload() {
        super.reload();
        try {
            loadIndexBoard();
        } catch (Exception ex) {
            FN.showError("FundIndexboardView.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void leave() {
        super.leave();
    }

    /**
     * Builds the view and wires its listeners but loads no data; figures appear only after
     * loadIndexBoard or reload runs.
     */
    public FundIndexboardView(final Activity context) {
        super(context);
        try {
            FN.showDebug("FundIndexboardView.onCreateView", "onCreateView");
            rootView = inflate(context, R.layout.indexbar2, this);

            activity = context;
            // Assigned before any listener runs, so setStatusTunnel, which writes through
            // Instance, targets this view.
            FundIndexboardView.Instance = this;

            this.lblSetPChg3 = rootView.findViewById(R.id.indexset_pchg2);
            this.pchgTxt2 = rootView.findViewById(R.id.pchgTxt2);
            this.spinSetSymbol2 = rootView.findViewById(R.id.indexset_symbol2);
            this.lblSetIndex2 = rootView.findViewById(R.id.indexset_index2);
            this.lblSetChg2 = rootView.findViewById(R.id.indexset_chg2);
            this.lblSetPO2 = rootView.findViewById(R.id.indexset_po2);
            this.lblSetValue2 = rootView.findViewById(R.id.indexset_value2);
            this.lblSetTime2 = rootView.findViewById(R.id.indexset_time2);
            this.lblSetStatus2 = rootView.findViewById(R.id.top_lbl_eod2);
            this.spinTfexSymbol2 = rootView.findViewById(R.id.indextfex_symbol2);
            this.lblTfexDeal2 = rootView.findViewById(R.id.indextfex_deal2);
            this.lblTfexVol2 = rootView.findViewById(R.id.indextfex_vol2);
            this.lblTfexOint2 = rootView.findViewById(R.id.indextfex_oint2);
            this.lblTfexTime2 = rootView.findViewById(R.id.indextfex_time2);
            this.lblTfexStatus2 = rootView.findViewById(R.id.indextfex_status2);
            this.imagenoti = rootView.findViewById(R.id.con_notialert);
            this.realtimeMode = rootView.findViewById(R.id.realtimeMode);
            this.endDate = rootView.findViewById(R.id.txtDate);
            this.top_lbl_head = rootView.findViewById(R.id.top_lbl_eod2_head);
            this.status_bar_fund = rootView.findViewById(R.id.status_bar);
            this.viewSwitcher2 = rootView.findViewById(R.id.viewSwitcher_index2);


            // Choosing a stock index stores its name, which is also its key in appModule.IndexSET,
            // and redraws that group.
            this.spinSetSymbol2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    currDisplaySet = parent.getItemAtPosition(position).toString();
                    setDisplayIndexSETFUND();
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }

            });
            // The spinner shows display symbols, but appModule.IndexTFEX is keyed by instrument
            // class id, so the selection is translated through arraySymbolTfex. A name not in that
            // map is used as the key itself, and setDisplayIndexTFEX shows a toast if it is not
            // found.
            this.spinTfexSymbol2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String symbol = parent.getItemAtPosition(position).toString();
                    if (arraySymbolTfex.containsKey(symbol)) {
                        currDisplayTfex = arraySymbolTfex.get(symbol);
                    } else {
                        currDisplayTfex = symbol;
                    }
                    spinTfexSymbol2.getLayoutParams();
                    Rect textRect = new Rect();
                    Paint textPaint = new Paint();
                    textPaint.setTextSize(60); // Set text size

                    textPaint.getTextBounds(symbol, 0, symbol.length(), textRect);

                    int textHeight = textRect.height();
                    int textWidth = textRect.width();
                    Resources r = context.getResources();
                    setDisplayIndexTFEX();
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }

            });

            // The first tap opens the notification page, hides the bottom bar and sets
            // status_open. Later taps, while status_open stays true, only reload the board.
            this.imagenoti.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    try {
                        if (status_open) {
                            reload();
                        } else {
                            FN.showDebug("FundIndexboardView.imagenoti", "imagenoti = fund_notification");
                            MainFundFragment.Instance.openFundPage("fund_notification", true);
                            MainFundFragment.showBottomBar(false);
                            status_open = true;
                        }
                    } catch (Exception ex) {
                        FN.showError("FundIndexboardView.imagenoti.setOnClick", ex);
                    }
                }
            });

            // Masked values below SCREENLAYOUT_SIZE_LARGE (3) are small and normal screens; only
            // those get swipe switching between the two label groups.
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < 3) {

                setLayoutSwitcher();
            }
        } catch (Exception ex) {
            FN.showError("FundIndexboardView.onCreateView", ex);
        }
    }

    /**
     * Requests the snapshot asynchronously; all parsing happens in the callback. The decoded text
     * is split on "&&" into a stock-index part and a derivatives part, and each part is split on
     * '&' into sections. An empty or null result leaves every table as it was.
     */
    public void loadIndexBoard() {
        try {
            libWebservice libWebservice1 = new libWebservice(activity);
            // Any exception inside the callback is logged and swallowed. The callback then returns
            // the raw result unchanged.
            libWebservice1.loadIndex(result -> {
                try {
                        if (result != null && !result.isEmpty()) {
                            String data = FN.decode(result);
                            FN.showDebug("FundIndexboardView.loadIndexBoard", "dataString = " + data);
                            if (!data.isEmpty()) {
                                // The stock part's sections are [0] the index list, [1] the market
                                // list and [2] the market status. The derivatives part's sections
                                // are symbols, quotes and statuses, in that order, and
                                // updateIndexTFEX reads them by position.
                                String[] dataSplitColumn = data.split("\\&\\&");
                                String[] dataIndex = dataSplitColumn[0].split("\\&");
                                String[] dataTfex = dataSplitColumn[1].split("\\&");
                                // The market list is read only on the first load. Once
                                // alreadyLoadIndexInfo is true, reloads keep appModule.Markets as
                                // it is.
                                if (!appModule.alreadyLoadIndexInfo) {
                                    this.updateMarket(dataIndex[1].split("\\|"));
                                }
                                // Only the first ';' field of the status section is kept; for
                                // "OPEN;x;y" the status becomes "OPEN".
                                if (appModule.MarketStatus == null) {
                                    appModule.MarketStatus = new MarketStatusModel();
                                    appModule.MarketStatus.setStatus(dataIndex[2].split(";")[0]);
                                } else {
                                    String marketStatus = dataIndex[2].split(";")[0];
                                    appModule.MarketStatus.setStatus(marketStatus);
                                }
                                // updateIndexSET has to run before realtime data is let in,
                                // because dataInSET fetches entries from appModule.IndexSET by
                                // name and assumes they exist.
                                this.updateIndexSET(dataIndex);
                                this.updateIndexTFEX(dataTfex);
                                // Set last, so realtime messages stay blocked until both tables
                                // are rebuilt; a failure earlier in the callback leaves the flag
                                // unchanged.
                                appModule.alreadyLoadIndexInfo = true;
                            }
                        }
                } catch (Exception ex) {
                    FN.showError("FundIndexboardView.loadFundIndexboardView.result", ex);
                }
                return result;
            });
        } catch (Exception ex) {
            FN.showError("FundIndexboardView.loadIndexBoard", ex);
        }
    }

    /**
     * Swipes on the second switcher go through gesdt_white to clsGestureListener_white, which
     * flips between the switcher's children.
     */
    private void setLayoutSwitcher() {
        this.gesdt_white = new GestureDetector(this.activity, new clsGestureListener_white());
        this.viewSwitcher2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gesdt_white.onTouchEvent(event);
            }
        });
    }

    /**
     * Resets the shown stock index to SET and, when the list is not empty, installs it as the
     * spinner's items. An empty or null list keeps the old adapter but still redraws SET.
     */
    public void updateIndexSET(final List<String> setList_white) {
        this.activity.runOnUiThread(() -> {
            try {
                // SET is placed at position 0 by the private updateIndexSET overload, so this
                // default matches the spinner's first item.
                currDisplaySet = "SET";
                if (setList_white != null && setList_white.size() > 0) {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter(activity, R.layout.indexbar_spinner_item_white, setList_white);
                    dataAdapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown_white);
                    spinSetSymbol2.setAdapter(dataAdapter);
                }
                setDisplayIndexSETFUND();
            } catch (Exception ex) {
                FN.showError("FundIndexboardView.updateMarketTFEX", ex);
            }
        });
    }

    /**
     * Rebuilds appModule.IndexTFEX, the symbol map and both status maps from the three derivatives
     * sections, then refills the spinner and redraws. The old contents are cleared first, so a
     * symbol missing from the new snapshot disappears from the spinner and from lookups.
     */
    public void updateIndexTFEX(final String[] dataIndex) {
        this.activity.runOnUiThread(() -> {
            try {
                if (dataIndex.length > 0) {
                    // A placeholder until the first symbol row is read below, which replaces it
                    // with that row's name.
                    currDisplayTfex = "All";
                    if (appModule.IndexTFEX == null) {
                        appModule.IndexTFEX = new Hashtable();
                    } else {
                        appModule.IndexTFEX.clear();
                    }
                    if (arraySymbolTfex == null) {
                        arraySymbolTfex = new Hashtable();
                    } else {
                        arraySymbolTfex.clear();
                    }
                    if (dictTfexMarketStatusRef == null) {
                        dictTfexMarketStatusRef = new Hashtable();
                    } else {
                        dictTfexMarketStatusRef.clear();
                    }
                    if (dictTfexAllMarketStatus == null) {
                        dictTfexAllMarketStatus = new Hashtable();
                    } else {
                        dictTfexAllMarketStatus.clear();
                    }
                    if (specialList == null) {
                        specialList = new Hashtable();
                    } else {
                        specialList.clear();
                    }
                    // Symbol rows are separated by "###", and within a row, fields are separated
                    // by "##". Row 0 is the aggregate entry; every later row's field [1] holds
                    // '#'-separated instrument entries.
                    String[] tfexSymbols = dataIndex[0].split("\\#\\#\\#");
                    List<String> symbolArray = new ArrayList();
                    int j = 0;
                    for (int i = 0; i < tfexSymbols.length; i++) {
                        String[] row = tfexSymbols[i].split("\\#\\#");
                        // The aggregate is stored under its own name, both as key and as symbol,
                        // and is first in the spinner. calculateTfexData reads the entry under
                        // "ALL", so totals only land here when this first name is ALL.
                        if (i == 0) {
                            IndexData index = new IndexData();
                            currDisplayTfex = row[0];
                            index.symbol = row[0];
                            appModule.IndexTFEX.put(row[0], index);
                            symbolArray.add(j,row[0]);
                            j++;
                            if (!arraySymbolTfex.containsKey(index.symbol)) {
                                arraySymbolTfex.put(index.symbol, row[0]);
                            }
                        } else {
                            // Each entry is either "classId,symbol,x,ref" or a group written as
                            // "groupId,groupName|classId,symbol,ref;classId,symbol,ref".
                            String[] symbolType = row[1].split("\\#");
                            for (int k = 0; k < symbolType.length; k++) {
                                String[] name_SymbolGroup = symbolType[k].split("\\|");
                                // A missing or empty part after '|' means a single instrument. For
                                // "C1,ABC,x,R1" this stores IndexTFEX["C1"] with symbol ABC and
                                // ref R1, and maps ABC to C1.
                                if (name_SymbolGroup.length < 2 || name_SymbolGroup[1].equals("")) {
                                    String[] pairKey = name_SymbolGroup[0].split("\\,"); //Key,value
                                    IndexData index = new IndexData();
                                    index.symbol = pairKey[1];
                                    index.instumentClassId = pairKey[0];
                                    // The reference id is optional; without a fourth field the
                                    // entry can only get its status from a quote row or from
                                    // specialList.
                                    if (pairKey.length > 3) {
                                        index.refMarketStatus = pairKey[3];
                                    } else {
                                        index.refMarketStatus = "";
                                    }
                                    // The spinner list and the symbol map both drop repeated
                                    // symbols; j tracks the next free position in the list.
                                    if (!symbolArray.contains(pairKey[1])) {
                                        symbolArray.add(j,pairKey[1]);
                                        j++;
                                    }
                                    if (!arraySymbolTfex.containsKey(pairKey[1])) {
                                        arraySymbolTfex.put(pairKey[1], pairKey[0]);
                                    }
                                    appModule.IndexTFEX.put(pairKey[0], index);
                                } else {
                                    // For a group, the group id and name go into specialList, and
                                    // each ';'-separated member becomes its own entry keyed by its
                                    // class id.
                                    String[] pairKey = name_SymbolGroup[0].split("\\,");
                                    specialList.put(pairKey[0], pairKey[1]);
                                    String[] subList = name_SymbolGroup[1].split("\\;");
                                    for (int j2 = 0; j2 < subList.length; j2++) {
                                        String[] subData = subList[j2].split("\\,");
                                        IndexData index = new IndexData();
                                        // Short member symbols get a "TFEX-" prefix so they match
                                        // what is shown and mapped. ReplaceNameSymbolTfex gives
                                        // the same result every time, so the repeated calls here
                                        // agree.
                                        index.symbol = this.ReplaceNameSymbolTfex(subData[1]);
                                        index.instumentClassId = subData[0];
                                        index.refMarketStatus = subData[2];
                                        if (!symbolArray.contains(ReplaceNameSymbolTfex(subData[1]))) {
                                            symbolArray.add(j,ReplaceNameSymbolTfex(subData[1]));
                                            j++;
                                        }
                                        if (!arraySymbolTfex.containsKey(ReplaceNameSymbolTfex(subData[1]))) {
                                            arraySymbolTfex.put(ReplaceNameSymbolTfex(subData[1]), subData[0]);
                                        }
                                        appModule.IndexTFEX.put(subData[0], index);
                                    }
                                }
                            }
                        }
                    }
                    // Quote rows are '|'-separated, with fields [0] key, [1] deal, [2] open
                    // interest, [3] volume, [4] date-time and [5] status. Rows whose uppercased
                    // key is not in appModule.IndexTFEX only update specialList.
                    if (dataIndex.length >= 2) {
                        if (!(dataIndex[1] == null || dataIndex[1].equals(""))) {
                            String[] dataSplit2 = dataIndex[1].split("\\|");
                            for (int a2 = 0; a2 < dataSplit2.length; a2++) {
                                String[] data = dataSplit2[a2].split("\\;");
                                // This check uses the key as sent, not uppercased, so it matches
                                // only group ids written exactly as in the symbol section.
                                if (specialList.containsKey(data[0])) {
                                    if (data.length > 5) {
                                        specialList.put(data[0], data[5]);
                                    } else {
                                        specialList.put(data[0], "");
                                    }
                                }
                                String symbol = data[0].toUpperCase();
                                if (appModule.IndexTFEX.containsKey(symbol)) {
                                    IndexData index = appModule.IndexTFEX.get(symbol);
                                    // Commas are stripped before parsing, so "1,234" becomes
                                    // 1234.0. Double.parseDouble throws on anything else that is
                                    // not a number, and the catch below then stops the whole
                                    // rebuild.
                                    index.deal = Double.parseDouble(data[1].replace(",", ""));
                                    index.vol = Double.parseDouble(data[3].replace(",", ""));
                                    index.oint = Double.parseDouble(data[2].replace(",", ""));
                                    // A date-time such as one ending 14:05:09 is cut to
                                    // "14:05:09". With no time field the time falls back to
                                    // "08:00:00", and a time that cannot be parsed becomes "".
                                    if (data.length > 4 && !data[4].equals("")) {
                                        index.time = this.setFormatTime(data[4]);
                                    } else {
                                        index.time = "08:00:00";
                                    }
                                    if (data.length > 5) {
                                        index.status = data[5];
                                    } else {
                                        index.status = "";
                                    }
                                    // An entry with no status of its own takes the text stored in
                                    // specialList under its instrument class id, if there is one.
                                    if ((index.status == null || index.status.equals("")) && specialList.containsKey(index.instumentClassId)) {
                                        index.status = specialList.get(index.instumentClassId);
                                    }
                                }
                            }
                        }
                    }
                    // The status section is split on '#'. Part 0 is "code,text;..." for
                    // dictTfexMarketStatusRef, and the optional part 1 is "ref,code;..." for
                    // dictTfexAllMarketStatus. Pairs with fewer than two fields are skipped, and
                    // the first pair for a key wins.
                    if (dataIndex.length >= 3) {
                        if (!(dataIndex[2] == null || dataIndex[2].equals(""))) {
                            String[] dataStatus = dataIndex[2].split("\\#");
                            String[] status = dataStatus[0].split("\\;");
                            for (int a3 = 0; a3 < status.length; a3++) {
                                String[] pairKey = status[a3].split("\\,");
                                if (pairKey.length >= 2 && !dictTfexMarketStatusRef.containsKey(pairKey[0])) {
                                    dictTfexMarketStatusRef.put(pairKey[0], pairKey[1]);
                                }
                            }
                            if (dataStatus.length > 1) {
                                String[] status2 = dataStatus[1].split("\\;");
                                for (int a33 = 0; a33 < status2.length; a33++) {
                                    String[] pairKey = status2[a33].split("\\,");
                                    if (pairKey.length >= 2 && !dictTfexAllMarketStatus.containsKey(pairKey[0])) {
                                        dictTfexAllMarketStatus.put(pairKey[0], pairKey[1]);
                                    }
                                }
                            }
                        }
                    }
                    // The spinner shows the symbols in the order they were first met, starting
                    // with the aggregate.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter(this.activity, R.layout.indexbar_spinner_item_white, symbolArray);
                    dataAdapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown_white);
                    this.spinTfexSymbol2.setAdapter(dataAdapter);
                    // Totals are computed before drawing so the aggregate shows current sums and
                    // time.
                    this.calculateTfexData();
                    this.setDisplayIndexTFEX();
                }
            } catch (Exception ex) {
                FN.showError("FundIndexboardView.updateMarketTFEX", ex);
            }
        });
    }

    /**
     * Overwrites the ALL entry's deal, volume and open interest with the sums over every other
     * entry, and sets its time to the latest time among them. For example, deals 10 and 5 give 15,
     * and times "09:45:00" and "10:15:30" give "10:15:30".
     */
    private void calculateTfexData() { //Calculate Data All
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        try {
            Date maxDate = null, currDate = null;
            // The totals are reset before summing, so repeated calls do not double-count.
            IndexData indexAll = appModule.IndexTFEX.get("ALL");
            indexAll.deal = 0.0;
            indexAll.vol = 0.0;
            indexAll.oint = 0.0;
            for (String key : appModule.IndexTFEX.keySet()) {
                if (!key.equals("ALL")) {
                    IndexData indexTfex = appModule.IndexTFEX.get(key);
                    indexAll.deal += indexTfex.deal;
                    indexAll.vol += indexTfex.vol;
                    indexAll.oint += indexTfex.oint;
                    // Entries with an empty time keep the previous entry's parsed time as
                    // currDate. The time comparison uses only the time of day, since the format
                    // has no date.
                    if (!indexTfex.time.equals("")) {
                        currDate = (Date) formatter.parseObject(indexTfex.time);
                    }
                    if (maxDate == null || maxDate.before(currDate)) {
                        maxDate = currDate;
                    }
                }
            }
            if (maxDate != null) {
                indexAll.time = formatter.format(maxDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" text to its "HH:mm:ss" part. When the text cannot be parsed,
     * the stack trace is printed and "" is returned.
     */
    private String setFormatTime(String time) {
        String newTime = "";
        try {
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = (Date) formatter1.parseObject(time);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            newTime = formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newTime;
    }

    /**
     * Zeroes the figures of the index currently shown, keeping its time and previous value; it
     * does not redraw.
     */
    public void resetValueSET() {
        try {
            IndexData index = appModule.IndexSET.get(currDisplaySet);
            index.index = 0.0;
            index.chg = 0.0;
            index.pchg = 0.0;
            index.po = 0.0;
            index.val = 0.0;
        } catch (Exception ex) {
            FN.showError("FundIndexboardView.resetValueSET", ex);
        }
    }

    /**
     * Fills the stock-index labels from the entry named by currDisplaySet and colours them. A
     * missing entry makes the lookup null, and the error is logged without touching the labels.
     */
    public void setDisplayIndexSETFUND() {
        this.activity.runOnUiThread(() -> {
            try {
                IndexData index = appModule.IndexSET.get(currDisplaySet);

                lblSetTime2.setText(index.time);
                lblSetStatus2.setText(appModule.CurrentMarketStatusName());
                lblSetIndex2.setText(index.getValuePrice(index.index));
                lblSetChg2.setText(index.getChgText());
                lblSetPChg3.setText(index.getPChgText());
                lblSetPO2.setText(index.getPOText());
                // The value label reads "Val. " plus the formatted value, " M" and the currency
                // unit string.
                lblSetValue2.setText("Val. " + index.getValueText() + " M" + activity.getResources().getString(R.string.unit_bath));

                // Index, change and percent labels are coloured by the sign of the change. The
                // projected open is coloured against the previous close, so po 0 with prev 10
                // stays yellow because zero values are treated as no data.
                int color_chg = compareValueWhite(index.chg, 0);
                int color_po = compareValueWhite(index.po, index.prev);

                lblSetIndex2.setTextColor(color_chg);
                lblSetChg2.setTextColor(color_chg);
                if (pchgTxt2 != null) {
                    pchgTxt2.setTextColor(color_chg);
                }
                lblSetPChg3.setTextColor(color_chg);
                lblSetPO2.setTextColor(color_po);

                lblSetIndex2.invalidate();
                lblSetChg2.invalidate();
                lblSetPO2.invalidate();
                lblSetValue2.invalidate();
                lblSetTime2.invalidate();
                lblSetPChg3.invalidate();
                lblSetStatus2.invalidate();
            } catch (Exception ex) {
                FN.showError("FundIndexboardView.setDisplayIndexSET", ex);
            }
        });
    }

    /**
     * Fills the derivatives labels from the entry named by currDisplayTfex, or shows "Symbol TFEX
     * Invalid." when no such key exists.
     */
    private void setDisplayIndexTFEX() {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (appModule.IndexTFEX.containsKey(currDisplayTfex)) {
                        IndexData index = appModule.IndexTFEX.get(currDisplayTfex);
                        String symbol_name = index.symbol;
                        if (index.symbol.toUpperCase().equals("ALL")) {
                            symbol_name = "All";
                        }
                        lblTfexDeal2.setText(index.getDealText());
                        lblTfexVol2.setText(index.getVolumnText());
                        lblTfexOint2.setText(index.getOIntText());
                        lblTfexTime2.setText(index.time);
                        lblTfexStatus2.setText(getMarketStatusTfex(index));


                        lblTfexDeal2.invalidate();
                        lblTfexVol2.invalidate();
                        lblTfexOint2.invalidate();
                        lblTfexTime2.invalidate();
                        lblTfexStatus2.invalidate();
                    } else {
                        Toast.makeText(activity, "Symbol TFEX Invalid.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    FN.showError("FundIndexboardView.setDisplayIndexTFEX", ex);
                }
            }
        });
    }

    /**
     * An entry's own status code wins. If it is empty, the code is looked up through its
     * refMarketStatus in dictTfexAllMarketStatus. The code is then translated through
     * dictTfexMarketStatusRef, and "" comes back when any step finds nothing. For ref R1 to code O
     * and O to "Open", the label shows "Open".
     */
    private String getMarketStatusTfex(IndexData index) {
        String status = "";
        if (index.status.equals("")) {
            if (dictTfexAllMarketStatus.containsKey(index.refMarketStatus)) {
                status = dictTfexAllMarketStatus.get(index.refMarketStatus);
            }
        } else {
            status = index.status;
        }
        if (status != null && !status.equals("") && dictTfexMarketStatusRef.containsKey(status)) {
            return dictTfexMarketStatusRef.get(status);
        }
        return "";
    }

    /**
     * Adds "TFEX-" to names of six characters or fewer: "ABC" becomes "TFEX-ABC", while "ABCDEFG"
     * (seven characters) stays unchanged.
     */
    private String ReplaceNameSymbolTfex(String symbolTfex) {
        String symbol = symbolTfex;
        if (symbolTfex.length() <= 6) {
            symbol = "TFEX-" + symbolTfex;
        }
        return symbol;
    }

    private int compareValue(double value, double previous) {
        int color = FN.getColor(activity, R.color.main_yellow);
        if (value != 0.0d && value > previous) {
            color = FN.getColor(activity, R.color.main_green);
        }
        if (value != 0.0d && value < previous) {
            return FN.getColor(activity, R.color.main_red);
        }
        return color;
    }
    /**
     * Returns yellow when value is zero or equal to previous, green when above and red when below.
     * For example, -1.5 against 0 gives red.
     */
    private int compareValueWhite(double value, double previous) {
        int color = FN.getColor(activity, R.color.main_yellow);
        if (value != 0.0d && value > previous) {
            color = FN.getColor(activity, R.color.main_green);
        }
        if (value != 0.0d && value < previous) {
            return FN.getColor(activity, R.color.main_red);
        }
        return color;
    }

    /**
     * Messages are dropped until the first full load has built the tables that dataIn updates.
     */
    public void receiveMessage(BaseProtocol protocol) {
        super.receiveMessage(protocol);
        try {
            if (!appModule.alreadyLoadIndexInfo) return;
            this.dataIn(protocol.OriginalMessage);
        } catch (Exception ex) {
            FN.showError("StockIndexboardView.receiveMessage", ex);
        }
    }

    /**
     * Every message goes to both handlers; each one acts only on its own message types and ignores
     * the rest.
     */
    public void dataIn(String message) {
        if (!appModule.alreadyLoadIndexInfo) {
            return;
        }
        if (message != null && !message.equals("")) {
            this.dataInSET(message);
            this.dataInTFEX(message);
        }
    }

    /**
     * The message is comma-separated: field [0] is the type and field [1] holds ';'-separated
     * values. SC only redraws; IU, IS and MIU update an index and redraw only when it is the one
     * shown; PO sets a projected open and always redraws.
     */
    private void dataInSET(String incoming) {
        try {
            String[] messages = incoming.split("\\,");
            String msgType = messages[0];
            if (msgType.equals("SC")) {
                this.setDisplayIndexSETFUND();
            } else {
                String data;
                // IU carries the SET index: [0] index, [1] change, [2] percent, [3] value and [15]
                // date-time.
                if (msgType.equals("IU")) {
                    data = messages[1];
                    String[] valueIndexSET = data.split("\\;");
                    IndexData index = appModule.IndexSET.get("SET");
                    index.index = FormatUtil.doubleTryParse(valueIndexSET[0]);
                    index.chg = FormatUtil.doubleTryParse(valueIndexSET[1]);
                    index.pchg = FormatUtil.doubleTryParse(valueIndexSET[2]);
                    // The value is divided by 1000, so "1234567" is stored as 1234.567.
                    index.val = FormatUtil.doubleTryParse(valueIndexSET[3]) / 1000.0D;
                    index.time = this.setFormatTime(valueIndexSET[15]);
                    if (this.currDisplaySet.equals("SET")) {
                        this.setDisplayIndexSETFUND();
                    }
                } else {
                    String code;
                    // IS carries a sub-index. Type "A" together with the number in field [3]
                    // chooses the index name, and other combinations give "". The fields are [5]
                    // index, [6] change, [7] percent, [10] value and [1] date-time.
                    if (msgType.equals("IS")) {
                        data = messages[1];
                        String[] valueIndexSET = data.split("\\;");
                        String payloadType = valueIndexSET[0];
                        String payloadNo = valueIndexSET[3];
                        code = "SETESG";
                        if (payloadType.equals("A") && payloadNo.equals("95")) {
                            code = "SET50";
                        } else if (payloadType.equals("A") && payloadNo.equals("90")) {
                            code = "SET100";
                        } else if (payloadType.equals("A") && payloadNo.equals("88")) {
                            code = "SETHD";
                        } else if (payloadType.equals("A") && payloadNo.equals("89")) {
                            code = "sSET";
                        } else if (payloadType.equals("A") && payloadNo.equals("87")) {
                            code = "SETCLMV";
                        } else if (payloadType.equals("A") && payloadNo.equals("86")) {
                            code = "SETESG";
                        } else if (payloadType.equals("A") && payloadNo.equals("85")) {
                            code = "SETWB";
                        } else if (payloadType.equals("A") && payloadNo.equals("81")) {
                            code = "SET50FF";
                        } else if (payloadType.equals("A") && payloadNo.equals("80")) {
                            code = "SET100FF";
                        } else {
                            code = "";
                        }

                        // Uppercasing is needed because updateIndexSET stores names uppercased, so
                        // "sSET" is stored as "SSET".
                        IndexData index = appModule.IndexSET.get(code.toUpperCase());
                        index.index = FormatUtil.doubleTryParse(valueIndexSET[5]);

                        String value = valueIndexSET[10];
                        // An empty value field is stored as 0 rather than being parsed.
                        if (!value.equals("")) {
                            index.val = FormatUtil.doubleTryParse(value) / 1000.0D;
                        } else {
                            index.val = 0.0D;
                        }

                        index.chg = FormatUtil.doubleTryParse(valueIndexSET[6]);
                        index.pchg = FormatUtil.doubleTryParse(valueIndexSET[7]);
                        index.time = this.setFormatTime(valueIndexSET[1]);
                        if (this.currDisplaySet.equals(code.toUpperCase())) {
                            this.setDisplayIndexSETFUND();
                        }
                    } else if (msgType.equals("MIU")) {
                        data = messages[1];
                        String[] valueMAI = data.split("\\;");

                        IndexData index = appModule.IndexSET.get("MAI");
                        index.index = FormatUtil.doubleTryParse(valueMAI[0]);

                        String value = valueMAI[3];
                        if (!value.equals("")) {
                            index.val = FormatUtil.doubleTryParse(value) / 1000.0D;
                        } else {
                            index.val = 0.0D;
                        }

                        index.chg = FormatUtil.doubleTryParse(valueMAI[1]);
                        index.pchg = FormatUtil.doubleTryParse(valueMAI[2]);
                        index.time = this.setFormatTime(valueMAI[15]);
                        if (this.currDisplaySet.equals("MAI")) {
                            this.setDisplayIndexSETFUND();
                        }
                    } else if (msgType.equals("PO")) {
                        data = messages[1];
                        String[] valueIndex = data.split("\\;");
                        String indexSymbol = "";
                        String subIndexSymbol = "";
                        code = valueIndex[0];
                        switch (code) {
                            case "99999":
                                indexSymbol = "SET";
                                break;
                            case "99998":
                                indexSymbol = "SET50";
                                break;
                            case "99997":
                                indexSymbol = "SET100";
                                break;
                            case "99996":
                                indexSymbol = "SETHD";
                                break;
                            case "99995":
                                indexSymbol = "MAI";
                                break;
                            case "99994":
                                indexSymbol = "sSET";
                                break;
                            case "99993":
                                indexSymbol = "SETCLMV";
                                break;
                            // This code is tried first as SETTHSI and then as SETESG, because a
                            // snapshot may hold either name.
                            case "99992": {
                                indexSymbol = "SETTHSI";
                                subIndexSymbol = "SETESG";
                                break;
                            }
                            case "99991":
                                indexSymbol = "SETWB";
                                break;
                            case "99990":
                                indexSymbol = "SET50FF";
                                break;
                            case "99989":
                                indexSymbol = "SET100FF";
                                break;
                        }
                        IndexData index = appModule.IndexSET.get(indexSymbol.toUpperCase());
                        if (index == null && !subIndexSymbol.equals("")) {
                            index = appModule.IndexSET.get(subIndexSymbol.toUpperCase());
                        }
                        if (index != null) {
                            index.po = FormatUtil.doubleTryParse(valueIndex[1]);
                        }
                        setDisplayIndexSETFUND();
                    }
                }
            }

        } catch (Exception ex) {
            FN.showError("FundIndexboardView.dataInSET", ex + " : " + incoming);
        }
    }

    /**
     * Handles types 37 (open interest), 38 (deal and volume) and 3I (status), all uppercased. An
     * empty symbol field means the aggregate ALL entry. A symbol not in appModule.IndexTFEX is
     * ignored.
     */
    private void dataInTFEX(String incoming) {
        try {
            String data = "";
            String[] messages = incoming.split("\\,");
            String msgType = messages[0].toUpperCase();
            if (msgType.equals("")) {
                return;
            }
            if (msgType.equals("37") || msgType.equals("38") || msgType.equals("3I")) {
                data = messages[1];
                String[] tfexData = data.split("\\;");
                // Type 38 fields are [0] symbol, [1] time, [2] deal and [3] volume. The time is
                // stored as received, without setFormatTime.
                if (msgType.equals("38")) {
                    String symbol = tfexData[0];
                    IndexData indexData;
                    if (symbol.equals("")) {
                        indexData = appModule.IndexTFEX.get("ALL");
                        indexData.deal = FormatUtil.doubleTryParse(tfexData[2]);
                        indexData.time = tfexData[1];
                        indexData.vol = FormatUtil.doubleTryParse(tfexData[3]);

                        // currDisplayTfex is compared with "ALL" exactly, so recalculation and
                        // redraw follow only when the shown key uses that case.
                        if (currDisplayTfex.equals("ALL")) {
                            calculateTfexData();
                            setDisplayIndexTFEX();
                        }
                    } else if (appModule.IndexTFEX.containsKey(symbol)) {
                        indexData = appModule.IndexTFEX.get(symbol);
                        if (indexData != null) {
                            indexData.deal = FormatUtil.doubleTryParse(tfexData[2]);
                            indexData.time = tfexData[1];
                            indexData.vol = FormatUtil.doubleTryParse(tfexData[3]);
                            // Any change redraws when the aggregate is shown, because
                            // calculateTfexData then refreshes the totals from the changed entry.
                            if (currDisplayTfex.equals("ALL") || currDisplayTfex.equals(symbol)) {
                                calculateTfexData();
                                setDisplayIndexTFEX();
                            }
                        }
                    }
                } else {
                    // Type 37 fields are [0] symbol, [1] open interest and [2] time. The time is
                    // stored raw for the aggregate but passed through setFormatTime for a symbol.
                    if (msgType.equals("37")) {
                        String symbol = tfexData[0];
                        IndexData indexData;
                        if (symbol.equals("")) {
                            indexData = appModule.IndexTFEX.get("ALL");
                            indexData.oint = FormatUtil.doubleTryParse(tfexData[1]);
                            indexData.time = tfexData[2];
                            if (currDisplayTfex.equals("ALL")) {
                                calculateTfexData();
                                setDisplayIndexTFEX();
                            }
                        } else if (appModule.IndexTFEX.containsKey(symbol)) {
                            indexData = appModule.IndexTFEX.get(symbol);
                            if (indexData != null) {
                                indexData.oint = FormatUtil.doubleTryParse(tfexData[1]);
                                indexData.time = setFormatTime(tfexData[2]);
                                if (currDisplayTfex.equals("ALL") || currDisplayTfex.equals(symbol)) {
                                    calculateTfexData();
                                    setDisplayIndexTFEX();
                                }
                            }
                        }
                    } else {
                        // Type 3I fields are [0] instrument class id, [1] status and [2]
                        // date-time. The status is applied to every entry whose class id or
                        // reference id equals the id, and the view always redraws.
                        if (msgType.equals("3I")) {
                            IndexData indexData;
                            String instrumentClassId = tfexData[0].toString().trim();
                            String time = setFormatTime(tfexData[2]);
                            Iterator it = appModule.IndexTFEX.keySet().iterator();
                            while (it.hasNext()) {
                                indexData = appModule.IndexTFEX.get((String) it.next());
                                if (indexData.instumentClassId.equals(instrumentClassId) || indexData.refMarketStatus.equals(instrumentClassId)) {
                                    indexData.status = tfexData[1];
                                    indexData.time = time;
                                }
                            }
                            this.setDisplayIndexTFEX();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            FN.showError("FundIndexboardView.dataInTFEX", ex);
        }
    }

    /**
     * Rebuilds appModule.IndexSET from '|'-separated "NAME#v0;v1;..." records, then passes the
     * names to the spinner overload. The table is cleared first, so names missing from the
     * snapshot vanish.
     */
    private void updateIndexSET(String[] dataIndex) {
        try {
            if (dataIndex != null) {
                if (dataIndex.length > 0) {
                    if (appModule.IndexSET == null) {
                        appModule.IndexSET = new Hashtable();
                    } else {
                        appModule.IndexSET.clear();
                    }
                    String[] data = dataIndex[0].split("\\|");
                    if (data.length > 0) {
                        List<String> setList_white = new ArrayList<>();
                        for (int a = 0; a < data.length; a++) {
                            IndexData index = new IndexData();
                            // Names are trimmed and uppercased before use, so " sSET" is stored
                            // under "SSET".
                            String[] indexData_white = data[a].split("#");
                            String[] indexValue = indexData_white[1].split(";");
                            String symbol = indexData_white[0].trim().toUpperCase();
                            // SET and MAI use positions [0] index, [1] change, [2] percent, [3]
                            // value and [15] time, plus [16] projected open and [17] previous when
                            // there are at least 18 fields.
                            switch (symbol) {
                                case "SET":
                                case "MAI":
                                    index.symbol = symbol;
                                    index.index = FormatUtil.doubleTryParse(indexValue[0].replaceAll(",", ""));
                                    index.chg = FormatUtil.doubleTryParse(indexValue[1]);
                                    index.pchg = FormatUtil.doubleTryParse(indexValue[2]);
                                    index.val = FormatUtil.doubleTryParse(indexValue[3].replaceAll(",", ""));
                                    index.time = indexValue[15];
                                    if (indexValue.length >= 18) {
                                        index.po = FormatUtil.doubleTryParse(indexValue[16]);
                                        index.prev = FormatUtil.doubleTryParse(indexValue[17]);
                                    }
                                    break;
                                // Sub-indexes use a different layout: [0] time, [1] index, [3]
                                // change, [4] percent and [5] value.
                                case "SET50":
                                case "SET50FF":
                                case "SET100":
                                case "SET100FF":
                                case "SETHD":
                                case "SSET":
                                case "SETCLMV":
                                case "SETTHSI":
                                case "SETESG":
                                case "SETWB":
                                    index.symbol = symbol;
                                    index.index = FormatUtil.doubleTryParse(indexValue[1].replaceAll(",", ""));
                                    index.chg = FormatUtil.doubleTryParse(indexValue[3]);
                                    index.pchg = FormatUtil.doubleTryParse(indexValue[4]);
                                    index.val = FormatUtil.doubleTryParse(indexValue[5].replaceAll(",", ""));
                                    index.time = indexValue[0];
                                    break;
                            }
                            // SET goes to the front so it is spinner item 0, matching the default
                            // set by the overload.
                            if (symbol.equals("SET")) {
                                setList_white.add(0, symbol);
                            } else {
                                setList_white.add(index.symbol);
                            }
                            appModule.IndexSET.put(index.symbol, index);
                        }
                        // The overload posts to the UI thread, so the spinner update runs after
                        // this parse returns.
                        updateIndexSET(setList_white);
                    }
                }
            }
        } catch (Exception ex) {
            FN.showError("MainActivity.updateIndexSET", ex);
        }
    }

    /**
     * Fills appModule.Markets from "key;value" records, clearing any old contents first. A
     * duplicate key keeps the last value, and a record without ';' throws, which is logged and
     * stops the fill.
     */
    private void updateMarket(String[] data) {
        if (data != null) {
            try {
                if (appModule.Markets == null) {
                    appModule.Markets = new HashMap();
                } else {
                    appModule.Markets.clear();
                }
                for (String dataIndex : data) {
                    String[] dataSplit = dataIndex.split(";");
                    appModule.Markets.put(dataSplit[0], dataSplit[1]);
                }
            } catch (Exception ex) {
                FN.showError("FundIndexboardView.updateMarket", ex);
            }
        }
    }

    /**
     * Turns a horizontal fling on viewSwitcher2 into switching to the next or previous child with
     * slide animations.
     */
    private class clsGestureListener_white extends GestureDetector.SimpleOnGestureListener {
        private clsGestureListener_white() {
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // Flings that move more than 300 px vertically are ignored whatever their
                // horizontal motion.
                if (e1.getY() - e2.getY() > 300.0f || e1.getY() - e2.getY() < -300.0f) {
                    return false;
                } else if (e1.getX() - e2.getX() > 100.0f && Math.abs(velocityX) > 200.0f) {
                    viewSwitcher2.setInAnimation(activity, R.anim.in_from_right);
                    viewSwitcher2.setOutAnimation(activity, R.anim.out_to_left);
                    viewSwitcher2.showNext();
                } else if (e2.getX() - e1.getX() <= 100.0f || Math.abs(velocityX) <= 200.0f) {
                    return false;
                } else {
                    viewSwitcher2.setInAnimation(activity, R.anim.in_from_left);
                    viewSwitcher2.setOutAnimation(activity, R.anim.out_to_right);
                    viewSwitcher2.showPrevious();
                }
                // Returns false even after switching, so the event is not reported as consumed.
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        /**
         * Returning true on the down event lets the detector keep tracking the gesture until it
         * sees a fling.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    private class clsGestureListener extends GestureDetector.SimpleOnGestureListener {
        private clsGestureListener() {
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                if (e1.getY() - e2.getY() > 300.0f || e1.getY() - e2.getY() < -300.0f) {
                    return false;
                } else if (e1.getX() - e2.getX() > 100.0f && Math.abs(velocityX) > 200.0f) {
                    viewSwitcher.setInAnimation(activity, R.anim.in_from_right);
                    viewSwitcher.setOutAnimation(activity, R.anim.out_to_left);
                    viewSwitcher.showNext();
                } else if (e2.getX() - e1.getX() <= 100.0f || Math.abs(velocityX) <= 200.0f) {
                    return false;
                } else {
                    viewSwitcher.setInAnimation(activity, R.anim.in_from_left);
                    viewSwitcher.setOutAnimation(activity, R.anim.out_to_right);
                    viewSwitcher.showPrevious();
                }
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Sets the status bar from a code: -1 gives OFFLINE in red, 1 gives REAL TIME MODE in green,
     * and any other value gives EOD in yellow. The background and text are written through
     * Instance, the most recently built view.
     */
    public void setStatusTunnel(int status_number) {
        this.activity.runOnUiThread(() -> {
            try {
                String status_name;
                int colorString;
                int status_loc;
                switch (status_number) {
                    case -1: {
                        status_name = "OFFLINE";
                        status_loc = R.drawable.status_tab_off;
                        colorString = FN.getColor(this.getContext(), R.color.main_red);
                        break;
                    }
                    case 1: {
                        status_name = "REAL TIME MODE";
                        status_loc = R.drawable.status_tab;
                        colorString = FN.getColor(this.getContext(), R.color.main_green);
                        break;
                    }
                    default: {
                        status_name = "EOD";
                        status_loc = R.drawable.status_tab_eod;
                        colorString = FN.getColor(this.getContext(), R.color.main_yellow);
                        break;
                    }
                }
                Instance.status_bar_fund.setBackgroundResource(status_loc);
                Instance.top_lbl_head.setText(status_name);
                Instance.top_lbl_head.setTextColor(colorString);
            } catch (Exception ex) {
                FN.showError("FundIndexboardView.setStatusTunnel", ex);
            }
        });
    }
}
