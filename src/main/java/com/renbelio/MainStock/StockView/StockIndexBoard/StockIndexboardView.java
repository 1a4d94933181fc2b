/*
 * Shows the SET index summary bar and its notification button, and keeps the app-wide index tables
 * in appModule filled. loadIndexBoard fetches one snapshot through libWebservice, splits it into a
 * SET part and a TFEX part, and rebuilds appModule.Markets, appModule.IndexSET and
 * appModule.IndexTFEX before it sets appModule.alreadyLoadIndexInfo. After that flag is set,
 * realtime messages reach dataIn through receiveMessage and change single IndexSET entries in
 * place. setDisplayIndexSET then copies the entry named by currDisplaySet into the labels on the
 * UI thread. reload and resume both run the snapshot load again, and the static Instance and
 * status_open are shared with the notification button.
 */
package com.renbelio.MainStock.StockView.StockIndexBoard;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.renbelio.IndexData;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainStock.MainStockFragment;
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

/**
 * The constructor stores itself in the static Instance, so the code that calls setStatusTunnel and
 * the notification button can reach the latest view through it.
 */
public class StockIndexboardView extends IRealtimeView {

    // Declare Variable
    public static boolean status_open = false;
    /**
     * Read only by clsGestureListener's fling handling, which switches between its child views.
     */
    private ViewSwitcher viewSwitcher;
    private ViewSwitcher viewSwitcher2;
    private GestureDetector gesdt;
    private GestureDetector gesdt_white;
    /**
     * Key into appModule.IndexSET for the index shown in the labels. Within this class it is only
     * ever assigned "SET", so the realtime branches that compare against "SET" are the ones that
     * refresh the display.
     */
    private String currDisplaySet = "SET";
    /**
     * Maps a TFEX status code to its display text. It is filled from the first "#" group of
     * data[2] in updateIndexTFEX and read by getMarketStatusTfex.
     */
    private Map<String, String> dictTfexMarketStatusRef;
    /**
     * Maps a TFEX market reference to a status code. It is filled from the second "#" group of
     * data[2] and used when an item carries no status of its own.
     */
    private Map<String, String> dictTfexAllMarketStatus;
    /**
     * Maps each TFEX display symbol to its instrument class code. The first occurrence of a symbol
     * wins, because later duplicates are skipped.
     */
    private Map<String, String> arraySymbolTfex;
    /**
     * Per-group TFEX status keyed by group code. It is seeded while the instrument list is parsed,
     * then overwritten from the quote list, and it is the fallback for items whose own status is
     * empty.
     */
    private Map<String, String> specialList;

    // Swipe thresholds
    private final int SWIPE_MIN_DISTANCE = 100;
    /**
     * Fling limits in pixels and pixels per second. A fling counts only if it moves more than 100
     * sideways, drifts at most 300 vertically and is faster than 200 horizontally.
     */
    private final int SWIPE_MAX_OFF_PATH = 300;
    private final int SWIPE_THRESHOLD_VELOCITY = 200;

    // Set Static Variable
    public static StockIndexboardView Instance;

    // Declare Layout
    public LinearLayout status_bar_stock;
    /**
     * Tapping it either opens the notification page or, if that page is already open, reloads the
     * board.
     */
    private LinearLayout imagenoti;
    private TextView lblSetIndex;
    private TextView lblSetChg;
    private TextView lblSetPChg;
    private TextView lblSetValue;
    private TextView lblSetStatus;

    //imgTest
    private ImageView imgTest;

    // Constructor
    public StockIndexboardView(Activity activity) {
        // The IRealtimeView superclass supplies the activity and rootView fields used below, so it
        // has to run before the layout is inflated.
        super(activity);
        try {
            FN.showDebug("StockIndexboardView.onCreateView", "onCreateView");

            // Inflate View
            rootView = inflate(activity, R.layout.newtop_bar_main, this);

            //imgTest
            imgTest = (ImageView) rootView.findViewById(R.id.imageView);

            // Set Instance
            Instance = this;

            // Get Layout from resource
            lblSetIndex = (TextView) rootView.findViewById(R.id.indexset_index);
            lblSetChg = (TextView) rootView.findViewById(R.id.indexset_chg);
            lblSetPChg = (TextView) rootView.findViewById(R.id.indexset_pchg);
            lblSetValue = (TextView) rootView.findViewById(R.id.indexset_value);
            lblSetStatus = (TextView) rootView.findViewById(R.id.indexset_status);
            imagenoti = (LinearLayout) rootView.findViewById(R.id.btnNoti);

            // Public so setStatusTunnel can change its background through Instance.
            status_bar_stock = (LinearLayout) rootView.findViewById(R.id.status_bar_stock);

            // Click Layout
            imagenoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // status_open is set when the notification page is opened and cleared only
                        // after a snapshot loads successfully. A second tap before that reloads
                        // the data instead of opening the page again.
                        if (status_open) {
                            // Set Reload
                            reload();
                        } else {
                            // Open Selected Page
                            MainStockFragment.Instance.openPage("notification");

                            // Call Show BottomBarItem
                            MainStockFragment.showBottomBar(false);

                            // Set last, so that if openPage or showBottomBar throws, the flag
                            // stays false and the next tap tries to open the page again.
                            status_open = true;
                        }
                    } catch (Exception e) {
                        FN.showError("StockIndexboardView.imagenoti.setOnClick", e);
                    }
                }
            });

        } catch (Exception e) {
            FN.showError("StockIndexboardView.onCreateView", e);
        }

    }

    // Functions *****************************************************************************
    //-- Reload Payload
    @Override    //-- Called to Reload
    public void reload() {

        // The superclass reload runs first, then the snapshot is fetched again. A fetch error is
        // reported here instead of being thrown to the caller.
        super.reload();

        try {

            // Every reload rebuilds all index tables from scratch, not just the labels.
            loadIndexBoard();

        } catch (Exception e) {
            FN.showError("StockIndexboardView.reload", e);
        }
    }

    @Override    //-- Called on Resume
    public void resume() {

        super.resume();

        try {

            // Resuming fetches a fresh snapshot, because realtime updates that arrived while the
            // view was away have not been applied.
            loadIndexBoard();

        } catch (Exception e) {
            FN.showError("StockIndexboardView.resume", e);
        }
    }

    @Override    //-- Called on Leave
    public void leave() {

        // Nothing of its own to release, because loadIndexBoard holds no listener beyond the one
        // request.
        super.leave();
    }

    //
    public void loadIndexBoard() {
        try {
            // A new libWebservice is created for each load, and the parsing happens in the
            // callback below.
            libWebservice lib = new libWebservice(activity);

            // The callback returns result unchanged. Any parse failure inside it is caught there,
            // so a malformed snapshot leaves the old tables and flags as they were, unless the
            // failure comes after some tables were already cleared.
            lib.loadIndex((result) -> {
                try {

                    // A null or empty response is ignored, and the board keeps its previous
                    // values.
                    if (result != null && !result.isEmpty()) {
                        String dataString = FN.decode(result);
                        FN.showDebug("StockIndexboardView.loadIndexBoard", "dataString = " + dataString);
                        if (!dataString.isEmpty()) {
                            // The snapshot is expected to hold a SET block and a TFEX block
                            // separated by "&&". Within each block, sections are separated by "&".
                            // If "&&" is missing, dataArr[1] throws and the catch below ends the
                            // load.
                            String[] dataArr = dataString.split("\\&\\&");

                            // Section 0 of the SET block holds the index list, section 1 the
                            // markets list and section 2 the market status. That is why the SET
                            // block needs at least three "&" sections.
                            String[] dataSET = dataArr[0].split("\\&");
                            String[] dataTFEX = dataArr[1].split("\\&");

                            // The markets list is parsed only on the first successful load. Later
                            // loads keep the appModule.Markets that was built then.
                            if (!appModule.alreadyLoadIndexInfo) {
                                // Update MarketsList Information
                                String[] Markets = dataSET[1].split("\\|");
                                updateMarket(Markets);
                            }

                            if (appModule.MarketStatus == null) {
                                appModule.MarketStatus = new MarketStatusModel();
                            }
                            // Only the text before the first ";" of SET section 2 is stored as the
                            // current market status.
                            String marketStatus = dataSET[2].split(";")[0];
                            appModule.MarketStatus.setStatus(marketStatus);

                            // Update SET Information
                            updateIndexSET(dataSET);

                            //  Update TFEX Information
                            updateIndexTFEX(dataTFEX);

                            // Set alreadyLoadMarketInfo Flag
                            appModule.alreadyLoadIndexInfo = true;

                            // Marks the notification page as closed, so the next tap on the button
                            // opens it again instead of reloading.
                            status_open = false;
                        }
                    }
                } catch (Exception e) {
                    FN.showError("StockIndexboardView.loadIndexBoard.result", e);
                }
                return result;
            });

        } catch (Exception e) {
            FN.showError("StockIndexboardView.loadIndexBoard", e);
        }
    }

    // Page on swipe TFEX *******************************************************************************
    private void setLayoutSwitcher() {
        // Looked up on the activity rather than on rootView, so the switcher must already exist in
        // the activity's layout when this runs.
        viewSwitcher2 = (ViewSwitcher) activity.findViewById(R.id.viewSwitcher_index2);

        //-- Add Swipe for ViewSwitch
        gesdt_white = new GestureDetector(activity, new clsGestureListener_white());
        // All touches on the second switcher go to gesdt_white, and its listener decides whether a
        // fling changes the page.
        viewSwitcher2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gesdt_white.onTouchEvent(event);
            }
        });
    }

    //--  **********************************************************************************************************
    //-- Swipes Listener for TFEX
    private class clsGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true from onDown is what lets GestureDetector go on to report onFling for the
         * same gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // Vertical drift over SWIPE_MAX_OFF_PATH cancels the swipe. For example, a drag
                // from (400, 100) to (150, 450) moves 350 vertically and is ignored.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    return false;
                }

                // right to left swipe
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    viewSwitcher.setInAnimation(activity, R.anim.in_from_right);
                    viewSwitcher.setOutAnimation(activity, R.anim.out_to_left);
                    viewSwitcher.showNext();
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    viewSwitcher.setInAnimation(activity, R.anim.in_from_left);
                    viewSwitcher.setOutAnimation(activity, R.anim.out_to_right);
                    viewSwitcher.showPrevious();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returns false even after switching, so the fling is never reported to
            // GestureDetector as consumed.
            return false;
        }
    }

    //-- Swipes Listener for the second switcher
    private class clsGestureListener_white extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Same as clsGestureListener's onDown: without true here, no fling would reach
            // onFling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // Same thresholds and direction rules as clsGestureListener, applied to
                // viewSwitcher2.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    return false;
                }

                // right to left swipe
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    viewSwitcher2.setInAnimation(activity, R.anim.in_from_right);
                    viewSwitcher2.setOutAnimation(activity, R.anim.out_to_left);
                    viewSwitcher2.showNext();
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    viewSwitcher2.setInAnimation(activity, R.anim.in_from_left);
                    viewSwitcher2.setOutAnimation(activity, R.anim.out_to_right);
                    viewSwitcher2.showPrevious();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    //-- Update IndexSET for Index Board
    public void updateIndexSET(final List<String> symbols) {
        // Update UI Control
        activity.runOnUiThread(() -> {
            try {
                // Each full SET reload switches the display back to the SET index, whatever was
                // shown before.
                currDisplaySet = "SET";
                setDisplayIndexSET();
            } catch (Exception e) {
                FN.showError("StockIndexboardView.updateMarketTFEX", e);
            }
        });
    }

    //-- Update IndexTFEX for Index Board
    public void updateIndexTFEX(final String[] data) {
        // Update UI Control
        activity.runOnUiThread(() -> {
            try {
                // Runs on the UI thread, so the tables are rebuilt on that thread, and an empty
                // data array leaves all TFEX tables untouched.
                if (data.length > 0) {
                    // Clearing instead of replacing keeps the same appModule.IndexTFEX map object
                    // for other holders of it, but it also empties the map for them until parsing
                    // ends.
                    if (appModule.IndexTFEX == null) {
                        appModule.IndexTFEX = new Hashtable<String, IndexData>();
                    } else {
                        appModule.IndexTFEX.clear();
                    }

                    if (arraySymbolTfex == null) {
                        arraySymbolTfex = new Hashtable<String, String>();
                    } else {
                        arraySymbolTfex.clear();
                    }

                    //-- Array Marketstatus TFEX
                    if (dictTfexMarketStatusRef == null) {
                        dictTfexMarketStatusRef = new Hashtable<String, String>();
                    } else {
                        dictTfexMarketStatusRef.clear();
                    }

                    if (dictTfexAllMarketStatus == null) {
                        dictTfexAllMarketStatus = new Hashtable<String, String>();
                    } else {
                        dictTfexAllMarketStatus.clear();
                    }

                    if (specialList == null) {
                        specialList = new Hashtable<String, String>();
                    } else {
                        specialList.clear();
                    }

                    // data[0] is a list of groups separated by "###". Group 0 names the total
                    // entry, and each later group lists instruments as "name##entries", with
                    // entries separated by "#".
                    String[] SetTFEX = data[0].split("\\#\\#\\#");
                    List<String> symbols = new ArrayList<>();
                    int countPnt = 0;

                    // countPnt always equals symbols.size(), so each insert at countPnt is an
                    // append in first-seen order.
                    for (int k = 0; k < SetTFEX.length; ++k) {
                        String[] arData = SetTFEX[k].split("\\#\\#");
                        // The first group only creates an IndexData keyed by its own name.
                        // calculateTfexData later looks up the "ALL" key, so that name must be
                        // "ALL" for the total to be computed.
                        if (k == 0) {
                            IndexData index = new IndexData();
                            index.symbol = arData[0];

                            appModule.IndexTFEX.put(arData[0], index);

                            //--  Items All
                            symbols.add(countPnt, arData[0]);
                            countPnt++;

                            if (!arraySymbolTfex.containsKey(index.symbol)) {
                                arraySymbolTfex.put(index.symbol, arData[0]);
                            }
                        } else {
                            // arData[0], the group name, is skipped, and only the entries after
                            // "##" are parsed.
                            String[] lsData = arData[1].split("\\#");

                            for (int i = 0; i < lsData.length; ++i) {
                                String[] TfexData = lsData[i].split("\\|");

                                // An entry with a non-empty part after "|" is a group:
                                // "code,status|class,name,ref;class,name,ref…". An entry without
                                // one is a single instrument: "class,name[,x,ref]".
                                if (TfexData.length >= 2 && !TfexData[1].equals("")) {
                                    String[] SpecialAll = TfexData[0].split("\\,");
                                    // Seeds the group's status from the instrument list. The quote
                                    // pass below may replace it.
                                    specialList.put(SpecialAll[0], SpecialAll[1]);

                                    String[] lsTmpSymbols = TfexData[1].split("\\;");

                                    //-- Items
                                    for (int j = 0; j < lsTmpSymbols.length; ++j) {
                                        String[] lsTmp = lsTmpSymbols[j].split("\\,");

                                        IndexData index = new IndexData();
                                        // Group members get their display name through
                                        // ReplaceNameSymbolTfex, so short names gain the "TFEX-"
                                        // prefix.
                                        index.symbol = ReplaceNameSymbolTfex(lsTmp[1]);
                                        index.instumentClassId = lsTmp[0];
                                        index.refMarketStatus = lsTmp[2];

                                        if (!symbols.contains(ReplaceNameSymbolTfex(lsTmp[1]))) {
                                            symbols.add(countPnt, ReplaceNameSymbolTfex(lsTmp[1]));
                                            countPnt++;
                                        }

                                        if (!arraySymbolTfex.containsKey(ReplaceNameSymbolTfex(lsTmp[1]))) {
                                            arraySymbolTfex.put(ReplaceNameSymbolTfex(lsTmp[1]), lsTmp[0]);
                                        }

                                        // Entries are keyed by instrument class code, not by
                                        // display name, because the quote pass in data[1] looks
                                        // them up by code.
                                        appModule.IndexTFEX.put(lsTmp[0], index);
                                    }
                                } else {
                                    // Single instruments keep their raw name; no "TFEX-" prefix is
                                    // added on this path.
                                    String[] TfexItem = TfexData[0].split("\\,");

                                    IndexData index = new IndexData();
                                    index.symbol = TfexItem[1];
                                    index.instumentClassId = TfexItem[0];

                                    // The market reference is the fourth field. With three fields
                                    // or fewer it stays empty, and getMarketStatusTfex then cannot
                                    // look up a shared status.
                                    if (TfexItem.length > 3) {
                                        index.refMarketStatus = TfexItem[3];
                                    } else {
                                        index.refMarketStatus = "";
                                    }

                                    //-- Items All
                                    if (!symbols.contains(TfexItem[1])) {
                                        symbols.add(countPnt, TfexItem[1]);
                                        countPnt++;
                                    }

                                    //-- Add Symbol And Code
                                    if (!arraySymbolTfex.containsKey(TfexItem[1])) {
                                        arraySymbolTfex.put(TfexItem[1], TfexItem[0]);
                                    }

                                    // If a class code repeats, the later entry replaces the
                                    // earlier one in IndexTFEX, while symbols and arraySymbolTfex
                                    // keep the first.
                                    appModule.IndexTFEX.put(TfexItem[0], index);
                                }
                            }
                        }
                    }

                    if (data.length >= 2) {
                        if (data[1] != null && !data[1].equals("")) {
                            String[] IndexTFex = data[1].split("\\|");
                            for (int z = 0; z < IndexTFex.length; ++z) {
                                // Each quote is "code;deal;oint;vol;time;status". Only the first
                                // four fields are required, and the status is left empty if the
                                // sixth field is missing.
                                String[] ItemTfex = IndexTFex[z].split("\\;");

                                // Only group codes already seen in data[0] are updated. The
                                // group's status becomes the quote's sixth field, or "" if there
                                // is none.
                                if (specialList.containsKey(ItemTfex[0])) {
                                    if (ItemTfex.length > 5) {
                                        specialList.put(ItemTfex[0], ItemTfex[5]);
                                    } else {
                                        specialList.put(ItemTfex[0], "");
                                    }
                                }

                                // Lookup is by the upper-cased code, so lower-case codes in the
                                // quote list still match entries stored from data[0].
                                if (appModule.IndexTFEX.containsKey(ItemTfex[0].toUpperCase())) {
                                    IndexData index = appModule.IndexTFEX.get(ItemTfex[0].toUpperCase());
                                    // Commas are removed before parsing, so "1,250" becomes
                                    // 1250.0. An unparseable number throws and ends the whole TFEX
                                    // update in the outer catch.
                                    index.deal = Double.parseDouble(ItemTfex[1].replace(",", ""));
                                    index.vol = Double.parseDouble(ItemTfex[3].replace(",", ""));
                                    index.oint = Double.parseDouble(ItemTfex[2].replace(",", ""));

                                    // The quote time keeps only its HH:mm:ss part. A missing or
                                    // empty time becomes "08:00:00", which calculateTfexData then
                                    // counts like any other time.
                                    if (ItemTfex.length > 4 && !ItemTfex[4].equals("")) {
                                        index.time = setFormatTime(ItemTfex[4]);
                                    } else {
                                        index.time = "08:00:00";
                                    }

                                    if (ItemTfex.length > 5) {
                                        index.status = ItemTfex[5];
                                    } else {
                                        index.status = "";
                                    }

                                    // An instrument with no status of its own takes its group's
                                    // status from specialList, keyed by its instrument class code.
                                    if ((index.status == null || index.status.equals("")) && specialList.containsKey(index.instumentClassId)) {
                                        index.status = specialList.get(index.instumentClassId);
                                    }
                                }
                            }
                        }
                    }

                    //Array Marketstatus TFEX
                    if (data.length >= 3) {
                        if (data[2] != null && !data[2].equals("")) {
                            // data[2] is "code,text;code,text#ref,code;ref,code". The first part
                            // fills dictTfexMarketStatusRef, and the optional second part fills
                            // dictTfexAllMarketStatus. Pairs missing a comma are skipped, and the
                            // first value for a key wins.
                            String[] MS = data[2].split("\\#");
                            String[] RefStatus = MS[0].split("\\;");

                            for (int x = 0; x < RefStatus.length; ++x) {
                                String[] KeyRefStatus = RefStatus[x].split("\\,");

                                if (KeyRefStatus.length >= 2 && !dictTfexMarketStatusRef.containsKey(KeyRefStatus[0])) {
                                    dictTfexMarketStatusRef.put(KeyRefStatus[0], KeyRefStatus[1]);
                                }
                            }

                            if (MS.length > 1) {
                                String[] AllMS = MS[1].split("\\;");

                                for (int x = 0; x < AllMS.length; ++x) {
                                    String[] keyAllMS = AllMS[x].split("\\,");

                                    if (keyAllMS.length >= 2 && !dictTfexAllMarketStatus.containsKey(keyAllMS[0])) {
                                        dictTfexAllMarketStatus.put(keyAllMS[0], keyAllMS[1]);
                                    }
                                }
                            }
                        }
                    }

                    // Totals are computed after all quotes are stored, because they sum over every
                    // entry in IndexTFEX.
                    calculateTfexData();
                }
            } catch (Exception e) {
                FN.showError("StockIndexboardView.updateMarketTFEX", e);
            }
        });
    }

    //-- Update TfexAll Data for Index Board
    private void calculateTfexData() {
        // Sums deal, volume and open interest of every TFEX entry except "ALL" into the "ALL"
        // entry, and sets its time to the latest item time. For example, items with deal 10 and 5
        // and times 09:30:00 and 10:15:00 give ALL deal 15 and time 10:15:00.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            // The totals are reset first, so repeated runs do not add onto the previous sums.
            IndexData index = appModule.IndexTFEX.get("ALL");
            index.deal = 0D;
            index.vol = 0D;
            index.oint = 0D;

            Date fromDate = null;
            Date toDate = null;
            Iterator it = appModule.IndexTFEX.keySet().iterator();

            while (it.hasNext()) {
                String skey = (String) it.next();
                if (skey.equals("ALL"))
                    continue;

                IndexData item = appModule.IndexTFEX.get(skey);
                index.deal += item.deal;
                index.vol += item.vol;
                index.oint += item.oint;
                // An item with an empty time keeps the previous toDate. It therefore adds nothing
                // new to the time comparison, but its amounts are still summed.
                if (!item.time.equals("")) {
                    toDate = (Date) sdf.parseObject(item.time);
                }

                // fromDate keeps the later of itself and toDate, so after the loop it holds the
                // maximum time parsed.
                if (fromDate == null || fromDate.before(toDate))
                    fromDate = toDate;
            }

            // If no item had a time, the ALL entry keeps whatever time it already had.
            if (fromDate != null) {
                index.time = sdf.format(fromDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //-- Set DisplayFormat TFEX Time
    private String setFormatTime(String time) {
        // Turns a timestamp in "yyyy-MM-dd HH:mm:ss" form into just its "HH:mm:ss" part. Input in
        // any other form makes parseObject throw, and the result is "".
        String strTime = "";
        try {
            final SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final Date md = (Date) timeformat.parseObject(time);
            strTime = new SimpleDateFormat("HH:mm:ss").format(md);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    public void resetValueSET() {
        try {
            // Sets the displayed index's numbers to zero without redrawing; the next
            // setDisplayIndexSET call shows them. The call fails if IndexSET is null or lacks the
            // entry, and the catch reports that.
            IndexData index = appModule.IndexSET.get(currDisplaySet);
            index.index = 0;
            index.chg = 0;
            index.pchg = 0;
            index.po = 0;
            index.val = 0;
        } catch (Exception e) {
            FN.showError("StockIndexboardView.setDisplayIndexSET", e);
        }
    }

    //-- Update SET Index Data for Index Board
    public void setDisplayIndexSET() {
        activity.runOnUiThread(() -> {
            try {
                // Reads the entry named by currDisplaySet. If it is missing, the first field
                // access throws and no label changes.
                IndexData index = appModule.IndexSET.get(currDisplaySet);


                lblSetIndex.setText(index.getValuePrice(index.index));
                lblSetChg.setText(index.getChgText());

                // A negative percent text already contains "-", and a positive one gets a "+". For
                // example, pchg 0.85 shows "+0.85%", -0.42 shows "-0.42%" and 0 shows "0.00%" if
                // getPChgText formats that way.
                if (index.getPChgText().contains("-")) {
                    lblSetPChg.setText(index.getPChgText() + "%");
                } else if (index.pchg > 0) {
                    lblSetPChg.setText("+" + index.getPChgText() + "%");
                } else {
                    lblSetPChg.setText(index.getPChgText() + "%");
                }

                // The value is shown with " M" and the resource unit, so the stored val is
                // expected already scaled, as the realtime branches do by dividing by 1000.
                lblSetValue.setText(index.getValueText() + " M" + activity.getResources().getString(R.string.unit_bath));

                // The status label comes from appModule's current market status, not from the
                // index entry.
                lblSetStatus.setText(appModule.CurrentMarketStatusName());

                // The index, change and percent labels share one colour, chosen from the sign of
                // chg.
                int fooBlueColor = compareValue(index.chg, 0D);
                int fooBlueColor2 = compareValue(index.po, index.prev);

                lblSetIndex.setTextColor(fooBlueColor);
                lblSetChg.setTextColor(fooBlueColor);
                lblSetPChg.setTextColor(fooBlueColor);

                int fooWriteColor = compareValueWhite(index.chg, 0D);
                int fooWriteColor2 = compareValueWhite(index.po, index.prev);

                // Each label is invalidated after its text and colour are set, so all are redrawn
                // with the new values.
                lblSetIndex.invalidate();
                lblSetChg.invalidate();
                lblSetPChg.invalidate();
                lblSetValue.invalidate();
                lblSetStatus.invalidate();


            } catch (Exception e) {
                FN.showError("StockIndexboardView.setDisplayIndexSET", e);
            }
        });
    }

    private String getMarketStatusTfex(IndexData item) {
        //-- Status Storage
        String status = "";

        //-- Set Tfex  Status
        if (item.status.equals("") && dictTfexAllMarketStatus.containsKey(item.refMarketStatus)) {
            // An item without its own status uses the shared status of its market reference. If
            // neither exists, status stays empty.
            status = dictTfexAllMarketStatus.get(item.refMarketStatus);
        } else {
            status = item.status;
        }

        // Status codes are turned into display text through dictTfexMarketStatusRef. An empty or
        // unknown code returns "".
        if (status != null && !status.equals("") && dictTfexMarketStatusRef.containsKey(status)) {
            return dictTfexMarketStatusRef.get(status);
        } else
            return "";
    }

    /**
     * Names of six characters or fewer get a "TFEX-" prefix, and longer ones pass through
     * unchanged. "S50" becomes "TFEX-S50", and a seven-character name is unchanged.
     */
    private String ReplaceNameSymbolTfex(String symbol) {
        //-- Replace Symbol Tfex
        if (symbol.length() <= 6) {
            return "TFEX-" + symbol;
        } else {
            return symbol;
        }
    }

    /**
     * Green when value is non-zero and above compare, red when non-zero and below, otherwise
     * yellow. With compare 0, chg 3.2 is green, -1.5 is red and 0 is yellow. A zero value is
     * always yellow, even when compare is negative.
     */
    private int compareValue(double value, double compare) {
        int chgTVColor = FN.getColor(activity, R.color.main_yellow);
        if (value != 0 && value > compare) {
            chgTVColor = FN.getColor(activity, R.color.main_green);
        } else if (value != 0 && value < compare) {
            chgTVColor = FN.getColor(activity, R.color.main_red);
        }
        return chgTVColor;
    }

    private int compareValueWhite(double value, double compare) {
        int chgTVColor = FN.getColor(activity, R.color.main_yellow);
        if (value != 0 && value > compare) {
            chgTVColor = FN.getColor(activity, R.color.main_green);
        } else if (value != 0 && value < compare) {
            chgTVColor = FN.getColor(activity, R.color.main_red);
        }
        return chgTVColor;
    }

    @Override    //-- Receive Realtime Payload
    public void receiveMessage(BaseProtocol milk) {
        // The superclass gets the message first. Only the raw OriginalMessage text is parsed here.
        super.receiveMessage(milk);

        try {
            // Send Data
            dataIn(milk.OriginalMessage);
        } catch (Exception e) {
            FN.showError("StockIndexboardView.receiveMessage", e);
        }
    }

    //-- Update Index
    public void dataIn(String data) {
        // Realtime updates change entries that the snapshot load creates, so they are dropped
        // until that load has succeeded once.
        if (!appModule.alreadyLoadIndexInfo) {
            // If Index Information is not loaded. Return
            return;
        }

        // Empty or null messages are ignored instead of reaching the parser.
        if (data != null && !data.equals("")) {
            dataInSET(data);
        }
    }

    //-- Store IndexSET for Index Board
    private void dataInSET(String data) {
        try {
            // A message is "TYPE,fields", with fields separated by ";". Anything after a second
            // comma is not read.
            String[] dataArr = data.split("\\,");

            // A status change only redraws the labels, which picks up the new appModule market
            // status name.
            if (dataArr[0].equals("SC")) {    // Status change

                setDisplayIndexSET();
            } else if (dataArr[0].equals("IU")) { // SET
                // SET update fields are index, chg, pchg, value, and the time at position 15.
                // There must be at least 16 fields, otherwise the catch below ends this message.
                String[] temArr = dataArr[1].split("\\;");
                // The entry must already exist from the snapshot. If it is missing, the field
                // writes throw and the message is reported and skipped.
                IndexData index = appModule.IndexSET.get("SET".toUpperCase());

                index.index = FormatUtil.doubleTryParse(temArr[0]);
                index.chg = FormatUtil.doubleTryParse(temArr[1]);
                index.pchg = FormatUtil.doubleTryParse(temArr[2]);
                // The value is divided by 1000 before display. For example, 52340 is stored as
                // 52.34.
                index.val = FormatUtil.doubleTryParse(temArr[3]) / 1000;
                // The time must be in "yyyy-MM-dd HH:mm:ss" form; otherwise setFormatTime stores
                // "".
                index.time = setFormatTime(temArr[15]);


                if (currDisplaySet.equals("SET"))
                    setDisplayIndexSET();
            } else if (dataArr[0].equals("IS")) { // Sub-index
                String[] temArr = dataArr[1].split("\\;");


                // A sub-index is identified by the pair of field 0 and field 3. The table below
                // maps the listed "A" pairs to IndexSET keys.
                String CodeIS = temArr[0];
                String ScoreIS = temArr[3];
                String symbol = "";
                String market_status_set = "";
                // Each match sets symbol and the fallback key to the same name, except SETTHSI,
                // whose fallback is SETESG.
                if (CodeIS.equals("A") && ScoreIS.equals("95")) {
                    symbol = "SET50";
                    market_status_set = symbol;
                } else if (CodeIS.equals("A") && ScoreIS.equals("90")) {
                    symbol = "SET100";
                    market_status_set = symbol;
                } else if (CodeIS.equals("A") && ScoreIS.equals("88")) {
                    symbol = "SETHD";
                    market_status_set = symbol;
                } else if (CodeIS.equals("A") && ScoreIS.equals("89")) {
                    symbol = "sSET";
                    market_status_set = symbol;
                } else if (CodeIS.equals("A") && ScoreIS.equals("87")) {
                    symbol = "SETCLMV";
                    market_status_set = symbol;
                } else if (CodeIS.equals("A") && ScoreIS.equals("86")) {
                    symbol = "SETTHSI";
                    market_status_set = "SETESG";
                } else if (CodeIS.equals("A") && ScoreIS.equals("85")) {
                    symbol = "SETWB";
                    market_status_set = symbol;
                } else if (CodeIS.equals("A") && ScoreIS.equals("81")) {
                    symbol = "SET50FF";
                    market_status_set = symbol;
                } else if (CodeIS.equals("A") && ScoreIS.equals("80")) {
                    symbol = "SET100FF";
                    market_status_set = symbol;
                }

                IndexData index;
                // A pair that matches no branch leaves symbol and the fallback empty. The lookup
                // then finds nothing, and the field writes below end in the catch.
                index = appModule.IndexSET.get(symbol.toUpperCase());

                // The fallback is tried only when the primary name is not in IndexSET, which
                // covers snapshots that list SETESG instead of SETTHSI.
                if ((index == null) && !market_status_set.equals("")) {
                    index = appModule.IndexSET.get(market_status_set.toUpperCase());
                }

                // Sub-index fields are index at 5, chg at 6, pchg at 7, value at 10 and time at 1,
                // a different layout from the "IU" message.
                index.index = FormatUtil.doubleTryParse(temArr[5]);

                String cutval = temArr[10];
                if (!cutval.equals("")) {
                    // An empty value field gives 0 instead of a parse attempt. A non-empty one is
                    // divided by 1000, like the SET branch.
                    index.val = FormatUtil.doubleTryParse(temArr[10]) / 1000;
                } else {
                    index.val = 0;
                }


                index.chg = FormatUtil.doubleTryParse(temArr[6]);
                index.pchg = FormatUtil.doubleTryParse(temArr[7]);
                index.time = setFormatTime(temArr[1]);


                // Redraws only when this sub-index is the one on display.
                if (currDisplaySet.equals(symbol.toUpperCase()))
                    setDisplayIndexSET();
            } else if (dataArr[0].equals("MIU")) { // MAI
                String[] temArr = dataArr[1].split("\\;");
                // MAI updates use the same field positions as "IU": index, chg, pchg, value, and
                // time at 15.
                IndexData index = appModule.IndexSET.get("MAI".toUpperCase());

                index.index = FormatUtil.doubleTryParse(temArr[0]);
                String cutval = temArr[3];
                if (!cutval.equals("")) {
                    index.val = FormatUtil.doubleTryParse(temArr[3]) / 1000;
                } else {
                    index.val = 0;
                }
                index.chg = FormatUtil.doubleTryParse(temArr[1]);
                index.pchg = FormatUtil.doubleTryParse(temArr[2]);
                // Needs at least 16 fields, like "IU".
                index.time = setFormatTime(temArr[15]);

                if (currDisplaySet.equals("MAI"))
                    setDisplayIndexSET();
            } else if (dataArr[0].equals("PO")) { // open 99999,99998,99997,99996,99995,99994,99993,99992,99991,99990,99989
                // Field 0 is a numeric code mapped by the switch below to an IndexSET key, and
                // field 1 becomes that entry's po value.
                String[] temArr = dataArr[1].split("\\;");
                IndexData index;
                String symbol_po = temArr[0];
                String market_status_set = "";

                switch (symbol_po) {
                    case "99999":
                        symbol_po = "SET";
                        break;
                    case "99998":
                        symbol_po = "SET50";
                        break;
                    case "99997":
                        symbol_po = "SET100";
                        break;
                    case "99996":
                        symbol_po = "SETHD";
                        break;
                    case "99995":
                        symbol_po = "MAI";
                        break;
                    case "99994":
                        symbol_po = "sSET";
                        break;
                    case "99993":
                        symbol_po = "SETCLMV";
                        break;
                    case "99992":
                        symbol_po = "SETTHSI";
                        market_status_set = "SETESG";
                        break;
                    case "99991":
                        symbol_po = "SETWB";
                        break;
                    case "99990":
                        symbol_po = "SET50FF";
                        break;
                    case "99989":
                        symbol_po = "SET100FF";
                        break;
                    default:
                        // Unknown codes map to "". That lookup finds no entry, so the index !=
                        // null check below skips the update.
                        symbol_po = "";
                        break;
                }


                // SETTHSI falls back to SETESG the same way as in the "IS" branch.
                index = appModule.IndexSET.get(symbol_po.toUpperCase());

                if ((index == null) && !market_status_set.equals("")) {
                    // 'SETESG' & 'SETTHSI' share the same entry
                    index = appModule.IndexSET.get(market_status_set.toUpperCase());
                }
                // Unlike the other branches, a missing entry is skipped here instead of throwing.
                if (index != null)
                    index.po = FormatUtil.doubleTryParse(temArr[1]);

                // Redraws whenever SET is on display, whichever index's po changed, because po is
                // compared against prev when colours are chosen.
                if (currDisplaySet.equals("SET"))
                    setDisplayIndexSET();
            }
        } catch (Exception e) {
            // The raw message is included in the report, so a malformed line can be matched to its
            // input.
            FN.showError("StockIndexboardView.dataInSET", e + " : " + data);
        }
    }

    //-- Update IndexSET for Index Board
    private void updateIndexSET(final String[] indexData) {
        try {
            // Rebuilds appModule.IndexSET from the SET block's first section, "NAME#f0;f1;…"
            // entries separated by "|". Parsing stops at the first bad entry, leaving the table
            // partly filled.
            if (indexData != null && indexData.length > 0) {

                // Clearing reuses the existing map object, so holders of it see it empty until
                // parsing ends.
                if (appModule.IndexSET == null) {
                    appModule.IndexSET = new Hashtable<String, IndexData>();
                } else {
                    appModule.IndexSET.clear();
                }

                String[] SetData = indexData[0].split("\\|");
                if (SetData.length > 0) {
                    List<String> symbols = new ArrayList<String>();

                    for (String s : SetData) {
                        IndexData index = new IndexData();

                        // Every entry must contain "#"; otherwise arData[1] throws, and the catch
                        // ends the rebuild.
                        String[] arData = s.split("#");
                        String[] lsData = arData[1].split(";");
                        // Names are trimmed and upper-cased, so "sSET" is stored as "SSET", and
                        // lookups elsewhere upper-case their keys to match.
                        String symbol = arData[0].trim().toUpperCase();
                        switch (symbol) {
                            case "SET":
                            case "MAI":
                                index.symbol = symbol;
                                // SET and MAI entries use index, chg, pchg and value at positions
                                // 0 to 3 and time at 15, with commas removed from index and value.
                                // Opening price and previous close are read only if positions 16
                                // and 17 exist.
                                index.index = FormatUtil.doubleTryParse(lsData[0].replaceAll(",", ""));
                                index.chg = FormatUtil.doubleTryParse(lsData[1]);
                                index.pchg = FormatUtil.doubleTryParse(lsData[2]);
                                index.val = FormatUtil.doubleTryParse(lsData[3].replaceAll(",", ""));
                                // The time is stored exactly as received, unlike realtime updates,
                                // which shorten it to HH:mm:ss.
                                index.time = lsData[15];
                                if (lsData.length >= 17) {
                                    index.po = FormatUtil.doubleTryParse(lsData[16]);
                                    // prev stays at its default unless 18 fields are present.
                                    // setDisplayIndexSET compares po against it.
                                    if (lsData.length >= 18) index.prev = FormatUtil.doubleTryParse(lsData[17]);
                                }
                                break;
                            case "SET100":
                            case "SET100FF":
                            case "SET50":
                            case "SET50FF":
                            case "SSET":
                            case "SETHD":   //-- ESG
                            case "SETCLMV":   //-- ESG
                            case "SETWB":   //-- ESG
                            case "SETTHSI":
                            case "SETESG":
                                index.symbol = symbol;
                                // Sub-index entries use a different layout: time at 0, index at 1,
                                // chg at 3, pchg at 4 and value at 5.
                                index.index = FormatUtil.doubleTryParse(lsData[1].replaceAll(",", ""));
                                index.chg = FormatUtil.doubleTryParse(lsData[3]);
                                index.pchg = FormatUtil.doubleTryParse(lsData[4]);
                                index.val = FormatUtil.doubleTryParse(lsData[5].replaceAll(",", ""));
                                index.time = lsData[0];
                                break;
                            default:
                                break;
                        }
                        // SET is put at the front of the symbol list, and the others follow in
                        // snapshot order.
                        if (symbol.equals("SET")) {
                            symbols.add(0, symbol);
                        } else {
                            symbols.add(index.symbol);
                        }

                        // Entries are keyed by index.symbol, so an entry is stored only under the
                        // upper-cased name that one of the switch cases assigned.
                        appModule.IndexSET.put(index.symbol, index);
                    }
                    // Hands off to the List overload, which resets the display to SET and redraws
                    // on the UI thread.
                    updateIndexSET(symbols);
                }
            }
        } catch (Exception e) {
            FN.showError("StockIndexboardView.updateIndexSET", e);
        }
    }

    //-- Update MarketList
    private void updateMarket(String[] indexData) {
        // Each entry is "key;name". One without ";" throws and stops the loop, keeping the entries
        // added before it.
        if (indexData != null) {
            try {
                if (appModule.Markets == null) {
                    appModule.Markets = new HashMap<String, String>();
                } else {
                    appModule.Markets.clear();
                }

                String[] MarketArr = indexData;
                for (String s : MarketArr) {
                    // A repeated key keeps the last name seen.
                    String[] symbol = s.split(";");
                    appModule.Markets.put(symbol[0], symbol[1]);
                }
            } catch (Exception e) {
                FN.showError("StockIndexboardView.updateMarket", e);
            }
        }
    }

    @Override
    public void setStatusTunnel(final int symbol) {
        // Runs on the UI thread because it changes the background of status_bar_stock.
        activity.runOnUiThread(() -> {
            try {
                int imgBarStauts;
                int color;
                // -1 selects the off bar, 1 the new-notification bar, and any other value the
                // end-of-day bar.
                if (symbol == -1) {
                    color = FN.getColor(getContext(), R.color.main_red);
                    imgBarStauts = R.drawable.status_tab_off;
                } else if (symbol == 1) {
                    color = FN.getColor(getContext(), R.color.main_green);
                    imgBarStauts = R.drawable.bg_noti_new_bar;
                } else {    //--- Otherwise set yellow
                    // This branch also covers 0 and any value outside -1 and 1.
                    color = FN.getColor(getContext(), R.color.main_yellow);
                    imgBarStauts = R.drawable.status_tab_eod;
                }

                //-- Set Img Status
                Instance.status_bar_stock.setBackgroundResource(imgBarStauts);

            } catch (Exception e) {
                FN.showError("StockIndexboardView.setStatusTunnel", e);
            }
        });
    }

}
