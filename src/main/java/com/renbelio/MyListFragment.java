/*
 * Shows a watch list of 30 symbol rows for whichever of four named favorite slots the spinner
 * selects, and keeps the rows current from streamed quote lines. A full load sends the slot's
 * saved symbol string to a web service and turns the reply into clsMyList rows through initMylist
 * and initClassMylist. A single-symbol load replaces only the row the user tapped. MyListAdapter
 * owns the row list, and saveFavorites writes its symbols back to preferences after each load or
 * clear. The bGetWS flag lets only one request run at a time and mutes dataIn while it is set. On
 * normal-or-smaller screens, tapping a caption cycles which column group both the header and the
 * rows show.
 */
package com.renbelio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import leftmenu.NavigationDrawerFragment;

import module.AutoComplete;
import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.libWebservice;
import module.symbolAutocomplete;

/**
 * Registers itself in MainActivity's boardcastCollection and eventCollection under the my-list
 * menu key. An entry already stored under that key is kept, not replaced. Streamed lines reach
 * dataIn through passToFragment, and onResumeFragment and onLeaveFragment turn price flashing on
 * and off.
 */
public class MyListFragment extends Fragment implements FragmentBoardcast, FragmentEvents {

    /**
     * Position of the active slot in listFavorites. It builds the preference key in saveFavorites
     * and getFavorites, and the spinner snaps back to it when a slot change is refused.
     */
    private int indexFavorites;
    /**
     * Row the user tapped before typing a symbol; loadSingleSymbolMylist overwrites this row with
     * the reply.
     */
    private int indexMylist;
    /**
     * Column group shown on compact screens, from 1 to 4. setCaptionMyList advances it and getView
     * reads it for every row it binds.
     */
    private int currColumn;
    /**
     * Set by the back-key listener after it hides input for a selected row. While it is set, the
     * next row tap only closes input and clears the flag, and the Edit button ignores clicks.
     */
    public boolean bInputSymbol;
    /**
     * Set by any row tap and cleared by hideInput. It decides whether the back key and the Edit
     * toggle need to close the symbol input.
     */
    private boolean bSelected;
    /**
     * Also read by the spinner listener, which restores the old slot instead of switching while a
     * request is outstanding.
     */
    private boolean bGetWS;
    /**
     * Edit mode. It shows Clear All and each row's delete button, and row taps then only mark
     * bSelected without opening input.
     */
    private boolean bEnableEdit;
    /**
     * Both dataIn, when it sets FlashActive, and getView, when it starts the flash, check this
     * flag, so no flashing happens while it is false.
     */
    public boolean actionFlash;
    /**
     * Every loaded or cleared list is padded to exactly this many rows with empty placeholders.
     * getFavorites also uses it to build an empty saved string of 30 fields.
     */
    private int rowLimit = 30;
    /**
     * The screenLayout size bucket. A value at or below SCREENLAYOUT_SIZE_NORMAL selects the
     * compact layout with cycling column groups.
     */
    private int screenSize;
    /**
     * Last non-empty market status, from field 18 of a list record or from an SC line. Empty means
     * unknown, and the caption then stays "PO".
     */
    private String strCurMarketStatus;

    /**
     * Slot names "Favorites-1" to "Favorites-4". Each name is the base of that slot's preference
     * key.
     */
    private ArrayList<String> listFavorites;
    private MyListAdapter adapterMyList;
    private Spinner spinnerFavorite;
    private AutoComplete atcp;
    private ImageButton btnReload;
    private Button btnEdit;
    private Button btnClearAll;
    private ListView listView;
    private TextView lblPChg;
    private TextView lblPO;
    private TextView lblBuySell;
    private TextView lblPE;
    private TextView lblSMAV;
    private TextView lblAccVal;
    private TextView lbl_invalid;

    private ImageView img_triangle;
    /**
     * Market status mapped to its clsTimeItem rule. It is built once by initialDisplayAtoAtc and
     * read by isDisplayPoPcTime and setActivePoPcTimeDataIn.
     */
    private Map<String, clsTimeItem> dictDisplayAtoAtc;
    /**
     * Market status letter mapped to the header caption "PO" or "PC", built once by
     * initialDisplayWordingPoPc.
     */
    private Map<String, String> dictDisplayPoPc;
    /**
     * Milliseconds the invalid-symbol label stays visible.
     */
    private int DELAY_FLASH = 1600;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen, resets the state flags, wires every listener, builds both lookup tables
     * and registers with MainActivity. No list request is sent here; list loads go through
     * getWebservice, which the spinner selection listener and the reload button call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mylist, container, false);
        //initial view
        listView = (ListView) view.findViewById(R.id.mylist_listView);
        spinnerFavorite = (Spinner) view.findViewById(R.id.mylist_favorite);
        atcp = (AutoComplete) view.findViewById(R.id.mylist_atcp);
        btnReload = (ImageButton) view.findViewById(R.id.mylist_refresh);
        btnEdit = (Button) view.findViewById(R.id.mylist_btn_edit);
        btnClearAll = (Button) view.findViewById(R.id.mylist_btn_clearall);
        lblPChg = (TextView) view.findViewById(R.id.mylist_lbl_pchg);
        lblPO = (TextView) view.findViewById(R.id.mylist_lbl_po);
        lblBuySell = (TextView) view.findViewById(R.id.mylist_lbl_buysell);
        lblPE = (TextView) view.findViewById(R.id.mylist_lbl_pe);
        lblSMAV = (TextView) view.findViewById(R.id.mylist_lbl_smav);
        lblAccVal = (TextView) view.findViewById(R.id.mylist_lbl_accval);
        lbl_invalid = (TextView) view.findViewById(R.id.mylist_lbl_invalidsymbol);

        img_triangle = (ImageView) view.findViewById(R.id.mylist_img_triangle);
        // Only the size bits of screenLayout are kept, so the value can be compared directly with
        // the SCREENLAYOUT_SIZE_* constants.
        screenSize = (view.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

        //initial variant
        indexFavorites = 0;
        // currColumn 1 is the Chg%/P.O. group, which matches the captions initCaptionMyList leaves
        // visible.
        indexMylist = 0;
        currColumn = 1;
        bInputSymbol = false;
        bGetWS = false;
        bEnableEdit = false;
        actionFlash = true;
        strCurMarketStatus = "";

        //spinner
        listFavorites = new ArrayList<String>();
        // Builds four fixed slots. Each slot's position is the indexFavorites value that selects
        // its stored list.
        for (int i = 1; i <= 4; i++) {
            listFavorites.add("Favorites-" + i);
        }

        // The unit text comes from a string resource, so the caption follows the app's locale
        // resources.
        lblAccVal.setText("AccVal(K" + getActivity().getString(R.string.unit_bath) + ")");
        ArrayAdapter<String> adapterFavorite = new ArrayAdapter<String>(view.getContext(), R.layout.indexbar_spinner_item, listFavorites);
        adapterFavorite.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
        spinnerFavorite.setAdapter(adapterFavorite);

        spinnerFavorite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reverting the selection keeps the shown slot matched to the rows that the
                // pending reply will fill and save.
                if (bGetWS) {
                    spinnerFavorite.setSelection(indexFavorites);
                    return;
                }
                // The chosen slot name is also published to appModule.TEXT_FAVORITES before the
                // list reloads.
                appModule.TEXT_FAVORITES = parent.getItemAtPosition(position).toString();
                indexFavorites = position;
                getWebservice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //select item
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the edit-mode check, so even in edit mode the tap counts as a
                // selection for the Edit button's hideInput call.
                bSelected = true;

                if (bEnableEdit) return;

                // The first tap opens the autocomplete for the tapped row and remembers that row
                // in indexMylist. A tap after the back key had closed input only hides the
                // keyboard and resets bInputSymbol.
                if (!bInputSymbol) {
                    indexMylist = position;
                    atcp.setVisibility(View.VISIBLE);
                    atcp.setText("");
                    atcp.requestFocus();
                    InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(atcp, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    bInputSymbol = false;
                    atcp.setVisibility(View.INVISIBLE);
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                // Moves the highlight to the tapped row and clears it from every other row; the
                // redraw paints it.
                adapterMyList.setSelectRowItem(position);
                adapterMyList.notifyDataSetChanged();
            }
        });

        //get symbol list and set autocomplete
        symbolAutocomplete autocomplete = new symbolAutocomplete(view.getContext());
        // The symbol list arrives through a callback. The adapter it returns is also the list of
        // valid symbols that loadSingleSymbolMylist checks input against.
        autocomplete.enabledTFEX = true;
        autocomplete.getSymbol(new symbolAutocomplete.returnDataService() {
            @Override
            public void onreturnDataService(ArrayAdapter<String> adapterSymbol) {
                atcp.setAdapter(adapterSymbol);
            }
        });
        //atoc select item
        atcp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion loads that symbol into row indexMylist and closes the
                // input.
                loadSingleSymbolMylist(((TextView) view).getText().toString());
                hideInput();
            }
        });
        //atoc press enter
        atcp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter submits whatever text was typed. The dropdown is dismissed on every key,
                // posted so that it runs after the view has handled the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    loadSingleSymbolMylist(atcp.getText().toString());
                    hideInput();
                }
                atcp.post(new Runnable() {
                    @Override
                    public void run() {
                        atcp.dismissDropDown();
                    }
                });
                // Returning false leaves the key to the view's normal handling, so typing still
                // reaches the text field.
                return false;
            }
        });
        //listen event ime back button in atoc
        atcp.setOnKeyBackListener(new AutoComplete.OnKeyBackListener() {
            @Override
            public void onKeyBack() {
                // Acts only when a row tap opened the input. hideInput clears bInputSymbol, so it
                // is set again afterwards to make the next row tap just close rather than reopen.
                if (bSelected) {
                    hideInput();
                    bInputSymbol = true;
                }
            }
        });
        //update mylist
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the same bGetWS guard, so repeated taps during a load do nothing.
                getWebservice();
            }
        });
        //set edit
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles edit mode, closes any open symbol input, redraws rows so getView shows
                // or hides the delete buttons, then syncs the Clear All button and caption.
                if (bInputSymbol) return;

                if (!bEnableEdit) {
                    bEnableEdit = true;
                } else {
                    bEnableEdit = false;
                }
                if (bSelected) {
                    hideInput();
                }
                if (adapterMyList != null) {
                    adapterMyList.notifyDataSetChanged();
                }
                setShowEditMyList();
            }
        });
        //clear all row mylist
        btnClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing changes on Cancel. OK resets every row to an empty placeholder, saves
                // the empty list, leaves edit mode and redraws.
                new AlertDialog.Builder(getActivity())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Confirm")
                        .setMessage("Please confirm to clear all symbols?")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                clearRowAll();
                                bEnableEdit = false;
                                setShowEditMyList();
                                adapterMyList.notifyDataSetChanged();
                            }
                        }).show();
            }
        });

        // init data
        initialDisplayWordingPoPc();
        initialDisplayAtoAtc();
        // Both tables must already exist here. With strCurMarketStatus still empty, the caption
        // starts as "PO".
        setDisplayPoPc();

        // change column
        if (screenSize <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // Only compact screens cycle column groups; larger screens keep every caption and row
            // column visible.
            initCaptionMyList();
        }

        //set Broadcast
        if (!((MainActivity) getActivity()).boardcastCollection.containsKey(NavigationDrawerFragment.menu_mylist)) {
            ((MainActivity) getActivity()).boardcastCollection.put(NavigationDrawerFragment.menu_mylist, this);
        }

        //set Event
        if (!((MainActivity) getActivity()).eventCollection.containsKey(NavigationDrawerFragment.menu_mylist)) {
            ((MainActivity) getActivity()).eventCollection.put(NavigationDrawerFragment.menu_mylist, this);
        }

        //Firebase log
        Bundle param = new Bundle();
        // Logs a screen-open analytics event tagged with the current user name.
        param.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("MyListFragment", param);

        return view;
    }

    // ----------------------------------
    // START CHANGE COLUMNS
    // ----------------------------------
    private void initCaptionMyList() {
        // Starts compact mode in group 1 with only the Chg% and P.O. captions showing. In each of
        // the four groups exactly one visible caption has a click listener (P.O., Buy/Sell, SMAV,
        // AccVal), so a tap always advances the group.
        img_triangle.setVisibility(View.VISIBLE);
        lblBuySell.setVisibility(View.GONE);
        lblPE.setVisibility(View.GONE);
        lblSMAV.setVisibility(View.GONE);
        lblAccVal.setVisibility(View.GONE);

        // Each listener moves the header to the next group, then redraws rows so getView applies
        // the same currColumn.
        lblPO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCaptionMyList();

                if (adapterMyList != null) {
                    adapterMyList.notifyDataSetChanged();
                }

            }
        });
        lblBuySell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCaptionMyList();

                if (adapterMyList != null) {
                    adapterMyList.notifyDataSetChanged();
                }

            }
        });
        lblSMAV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCaptionMyList();

                if (adapterMyList != null) {
                    adapterMyList.notifyDataSetChanged();
                }
            }
        });
        lblAccVal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCaptionMyList();

                if (adapterMyList != null) {
                    adapterMyList.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Advances currColumn 1→2→3→4→1. It hides only the captions of the group being left and shows
     * the next group's, so it depends on the start state from initCaptionMyList. From 4, for
     * example, the value becomes 5, wraps to 1, AccVal is hidden and Chg% and P.O. are shown.
     */
    private void setCaptionMyList() {
        /*
        currColumn: 1=Chg%/P.O., 2=Buy/Sell, 3=PE/SMAV, 4=AccVal
        */
        currColumn++;
        if (currColumn > 4) currColumn = 1;

        if (currColumn == 1) {
            lblAccVal.setVisibility(View.GONE);
            lblPChg.setVisibility(View.VISIBLE);
            lblPO.setVisibility(View.VISIBLE);

        } else if (currColumn == 2) {
            lblPChg.setVisibility(View.GONE);
            lblPO.setVisibility(View.GONE);
            lblBuySell.setVisibility(View.VISIBLE);
        } else if (currColumn == 3) {
            lblBuySell.setVisibility(View.GONE);
            lblPE.setVisibility(View.VISIBLE);
            lblSMAV.setVisibility(View.VISIBLE);
        } else if (currColumn == 4) {
            lblPE.setVisibility(View.GONE);
            lblSMAV.setVisibility(View.GONE);
            lblAccVal.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Skips the call when the view already has this visibility, so getView can apply a column
     * group on every bind without extra layout passes.
     */
    private void setViewVisibility(View view, int visibility) {

        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    // ----------------------------------
    // END
    // ----------------------------------
    private void getWebservice() {

        // bGetWS marks a list request in flight. While it is set, further loads, single-symbol
        // loads and all streamed updates in dataIn are ignored. Any reply clears it.
        if (bGetWS) return;

        // Set before any await, so a second call arriving before the reply is turned away by the
        // check above.
        bGetWS = true;

        // Closes input and leaves edit mode first, because every row is about to be replaced.
        hideInput();
        bEnableEdit = false;
        setShowEditMyList();

        // The request body is the slot's saved symbol string with a permission suffix, for example
        // "AAA;;BBB;...|True" for advance permission and "|False" otherwise.
        String favorites;
        String webServiceCode = "HTML049";
        favorites = getFavorites();

        if (appModule.oPermission == appModule.auth.advance) {
            favorites = favorites + "|True";
        } else {
            favorites = favorites + "|False";
        }

        libWebservice myWS = new libWebservice(getActivity());
        myWS.returnValue(webServiceCode, favorites, new libWebservice.OnWebserviceListener() {
            @Override
            public void onReturnValue(String returnData) {
                // A non-empty reply is parsed by initMylist, which clears bGetWS when it finishes.
                // An empty reply only clears the flag and leaves the current rows in place.
                if (!returnData.equals("")) {
                    new initMylist().execute(returnData);
                } else {
                    bGetWS = false;
                }
            }
        });
    }

    /**
     * Checks a typed or picked symbol in this order: empty, request pending, not in the
     * autocomplete adapter (flashes the invalid label), already present in this list (dialog). It
     * then requests that symbol alone and, on a non-empty reply, parses it into row indexMylist,
     * saves, refreshes the PO/PC caption and publishes the symbol to the shared graph and finance
     * fields.
     */
    private void loadSingleSymbolMylist(String _symbol) {
        final String xSymbol;
        String favorites;
        String webServiceCode = "HTML049";

        //uppercase
        if (_symbol != null) {
            // Upper-casing means the adapter lookup and duplicate check below compare upper-case
            // text.
            xSymbol = _symbol.toUpperCase();
        } else {
            xSymbol = _symbol;
        }

        if (xSymbol.equals("")) return;

        if (bGetWS) return;

        //check symbol data availability
        if (((ArrayAdapter) atcp.getAdapter()).getPosition(xSymbol) == -1) {
            // getPosition returns -1 when the symbol is absent from the loaded autocomplete list.
            showInvalidSymbol();
            return;
        }

        //check duplicate in lists
        if (adapterMyList.indexOfSymbol(xSymbol) != -1) {
            // indexOfSymbol is an exact, case-sensitive match against every row, so retyping a
            // row's own symbol is also refused.
            alertMsg("Message Info", "There is  already a symbol '" + xSymbol + "' with the same in this favorites!");
            return;
        }

        // Set only after every check passes, so a rejected symbol never blocks later requests.
        bGetWS = true;
        favorites = xSymbol;

        if (appModule.oPermission == appModule.auth.advance) {
            favorites = favorites + "|True";
        } else {
            favorites = favorites + "|False";
        }

        libWebservice myWS = new libWebservice(getActivity());
        myWS.returnValue(webServiceCode, favorites, new libWebservice.OnWebserviceListener() {
            @Override
            public void onReturnValue(String returnData) {
                if (!returnData.equals("")) {

                    // The reply is a single record in the same ';'-separated format that
                    // initClassMylist reads for full lists.
                    clsMyList myItem = initClassMylist(returnData);

                    // Replaces rather than inserts, so the list stays at rowLimit rows and the
                    // other positions are kept.
                    adapterMyList.getItems().set(indexMylist, myItem);
                    adapterMyList.notifyDataSetChanged();
                    saveFavorites();
                    bGetWS = false;

                    // update sub-form
                    setDisplayPoPc(); // auto display new wording po/pc
                    // Publishes the new symbol upper-cased to the shared appModule fields for the
                    // graph and finance screens.
                    appModule.SEND_SYMBOL_GRAPH = myItem.symbol.toUpperCase();
                    appModule.SEND_SYMBOL_FINANCE = myItem.symbol.toUpperCase();
                } else {
                    bGetWS = false;
                }
            }
        });
    }

    /**
     * Plain information dialog whose Ok button only dismisses it.
     */
    private void alertMsg(String title, String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Hides the keyboard only when some view has focus, since its window token is needed. It then
     * hides the autocomplete and clears both input flags whether or not a keyboard was open.
     */
    public void hideInput() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        atcp.setVisibility(View.INVISIBLE);
        bInputSymbol = false;
        bSelected = false;
    }

    ////////////////////////////////////////////
    private class initMylist extends AsyncTask<String, Void, Void> {
        /**
         * Splitting the reply runs in doInBackground. Parsing and the adapter swap run in
         * onPostExecute on the UI thread, because initClassMylist reads the activity's display and
         * fragment fields.
         */
        List<clsMyList> listData;
        String[] tmpLine;

        @Override
        protected Void doInBackground(String... result) {

            // The reply holds one record per row separated by '|'. Each record is itself
            // ';'-separated.
            tmpLine = result[0].split("\\|");

            return null;
        }

        @Override
        protected void onPostExecute(Void nothing) {
            super.onPostExecute(nothing);

            // A detached fragment has no activity for the adapter or display metrics, so nothing
            // is built.
            if (getActivity() == null) return;

            listData = new ArrayList<clsMyList>();
            // Always builds rowLimit rows. For example, "A;...||B;..." gives row 0 A, row 1 an
            // empty placeholder, row 2 B and rows 3 to 29 empty; records after the 30th are
            // ignored.
            for (int i = 0; i < rowLimit; i++) {
                clsMyList myItem = new clsMyList();
                if (i < tmpLine.length && !tmpLine[i].equals("")) {
                    myItem = initClassMylist(tmpLine[i]);
                }
                listData.add(myItem);
            }

            //set adapter
            adapterMyList = new MyListAdapter(getActivity(), R.layout.mylist_items_listview, listData);

            //set adapter to listview
            listView.setAdapter(adapterMyList);

            // Each full load installs a new adapter, so highlight and flash state from the
            // previous list are not carried over.
            adapterMyList.notifyDataSetChanged();
            // Writes the loaded symbols back, so the stored string matches the rows as the reply
            // ordered them.
            saveFavorites();
            // Cleared only after the new adapter is in place, so dataIn updates from now on target
            // the new rows.
            bGetWS = false;

            // update sub-form
            setDisplayPoPc(); // auto display new wording po/pc
        }
    }
    ////////////////////////////////////////////

    // ----------------------------------
    // START APPLY FLASH
    // ----------------------------------
    @Override
    public void onResumeFragment() {
        // Re-enables flashing when the screen becomes active and logs a resume analytics event.
        actionFlash = true;

        Bundle param = new Bundle();
        param.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeMyListFragment", param);
    }

    @Override
    public void onLeaveFragment() {
        // While false, dataIn marks no new flashes and getView starts none.
        actionFlash = false;
    }
    // ----------------------------------
    // END
    // ----------------------------------

    private clsMyList initClassMylist(String strFullData) {
        // Turns one record into a row. Fields 0 to 16 are required and 17 to 19 are read only when
        // present. It also updates strCurMarketStatus, applies the IPO change rule, sizes the
        // gauge and derives the buy/sell/ATO-ATC percentages.
        clsMyList myItem = new clsMyList();

        String[] result;
        // Grouping commas are stripped so cdbl can parse values such as "1,234.50" as 1234.50.
        strFullData = strFullData.replaceAll(",", "");
        result = strFullData.split("\\;");

        /*
        Return Line :
        symbol;secnum;prev;last;chg;pchg;val;vol;buyvol;sellvol;boardlot;signal;po;pe;smav25;ceiling;floor;baseprice;marketstatus;ipo
        0		1	  2	  3	   4   5    6   7   8	    9 	   10       11     12 13 14    15      16    17      18          19
        */

        myItem.symbol = result[0];
        myItem.secnum = result[1];
        myItem.prev = cdbl(result[2]);
        myItem.last = cdbl(result[3]);
        myItem.chg = cdbl(result[4]);
        myItem.pchg = cdbl(result[5]);
        myItem.val = cdbl(result[6]);
        myItem.vol = cdbl(result[7]);
        myItem.buyvol = cdbl(result[8]);
        myItem.sellvol = cdbl(result[9]);
        myItem.boardlot = cdbl(result[10]);
        myItem.signal = result[11];
        myItem.po = cdbl(result[12]);
        myItem.pe = cdbl(result[13]);
        myItem.smav25 = cdbl(result[14]);
        myItem.ceiling = cdbl(result[15]);
        myItem.floor = cdbl(result[16]);

        // check avail value
        if (result.length > 17) {
            // Older or shorter records may stop before field 17, and the missing values stay 0 or
            // "".
            myItem.baseprice = cdbl(result[17]);
        }
        if (result.length > 18) {
            myItem.marketstatus = result[18];
        }
        if (result.length > 19) {
            myItem.ipo = cdbl(result[19]);
        }

        myItem.showdata = true;

        // Only a non-empty status overwrites the current one. When a reply holds several records,
        // the last non-empty status wins.
        if (result.length > 18) {
            if (!result[18].equals("")) {
                strCurMarketStatus = result[18]; // update current market status
            }
        }

        // without a previous close, change is measured against the IPO price
        if ((myItem.prev == 0 && myItem.ipo == 0) || myItem.last == 0) {
            // A last price of 0, or having neither prev nor ipo, shows no change at all.
            myItem.chg = 0;
            myItem.pchg = 0;
        } else if (myItem.prev == 0 && myItem.ipo != 0) {
            // Example: prev 0, ipo 10, last 12 gives chg 2 and pchg 20.
            myItem.chg = myItem.last - myItem.ipo;
            myItem.pchg = (myItem.chg * 100) / myItem.ipo;
        }

        //calculate gauge layout without textview
        if (myItem.gaugeLayoutWidth == 0) {
            // A freshly built item always has width 0, so this runs on every parse. It gives the
            // pixel width that a 100% gauge spans.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Example: 1080 px wide gives 216, doubled to 432 on compact screens, minus 120 text
            // width leaves 312 px; on larger screens it is 216 − 120 = 96.
            myItem.gaugeLayoutWidth = (((metrics.widthPixels) / 5));
            if (screenSize <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                myItem.gaugeLayoutWidth = myItem.gaugeLayoutWidth * 2;
            }
            myItem.measureTextWidth = 120;
            myItem.gaugeLayoutWidth = myItem.gaugeLayoutWidth - myItem.measureTextWidth;

        }

        //calculate buy/sell volumn
        myItem.calculateBuySellVolumn();

        return myItem;
    }

    private double cdbl(String value) {
        // Blank or unparseable text, such as "" or "N/A", becomes 0 instead of throwing, so one
        // bad field does not stop a row.
        double result = 0.00;
        value = value.trim();
        try {
            result = Double.parseDouble(value);
        } catch (NumberFormatException ex) {
        }
        return result;
    }

    private void saveFavorites() {
        // Nothing is saved before the first list exists.
        if (adapterMyList == null) return;

        String sFavoriteName = listFavorites.get(indexFavorites);
        String sKey;

        // Logged-in users get their own key per slot, for example "Favorites-2_name"; logged-out
        // use shares the plain slot name.
        if (appModule.bLogin) {
            sKey = sFavoriteName + "_" + appModule.Username;
        } else {
            sKey = sFavoriteName;
        }

        // The value is every row's symbol joined with ';', empty rows included, so row positions
        // survive a reload.
        FN.setPreferences(getActivity(), sKey, adapterMyList.getListSymbol());
    }

    private String getFavorites() {
        // Uses the same key rule as saveFavorites, so a load reads exactly what the last save
        // wrote.
        String sFavoriteName = listFavorites.get(indexFavorites);
        String data;
        String sKey;

        if (appModule.bLogin) {
            sKey = sFavoriteName + "_" + appModule.Username;
        } else {
            sKey = sFavoriteName;
        }

        data = FN.getPreferences(getActivity(), sKey, "");

        // With nothing saved, the loop from 2 to 30 adds 29 semicolons, giving 30 empty fields,
        // one per row.
        if (data.equals("")) {
            for (int i = 2; i <= rowLimit; i++) {
                data = data + ";";
            }
        }

        return data;
    }

    private void clearRowIndex(int _index) {
        // Called by a row's delete button with the position stored in its tag.
        if (adapterMyList == null) return;

        // The row is replaced with an empty placeholder instead of being removed, so later rows
        // keep their positions and the list keeps rowLimit rows.
        if (adapterMyList.getItem(_index) != null) {
            adapterMyList.getItems().set(_index, new clsMyList());
        }

        adapterMyList.notifyDataSetChanged();
        saveFavorites();
    }

    private void clearRowAll() {
        // Refills the same list object the adapter holds with rowLimit empty placeholders, then
        // saves the all-empty symbol string.
        if (adapterMyList == null) return;

        if (adapterMyList.getItems() != null) {
            adapterMyList.getItems().clear();
        }

        for (int i = 0; i < rowLimit; i++) {
            adapterMyList.getItems().add(new clsMyList());
        }

        adapterMyList.notifyDataSetChanged();
        saveFavorites();
    }

    private String setFormatNumber(double val) {
        String result;
        // Two decimals with thousands grouping: 1234.5 becomes "1,234.50", with separators taken
        // from the default locale.
        DecimalFormat numFormat = new DecimalFormat("0.00");

        //use 1,000 format
        numFormat.setGroupingUsed(true);
        numFormat.setGroupingSize(3);

        result = numFormat.format(val);

        return result;
    }

    private String setFormatNumber(double val, String pattern) {
        String result;
        // Same grouping with a caller's pattern. With "0", 1234.6 becomes "1,235".
        DecimalFormat numFormat = new DecimalFormat(pattern);

        //use 1,000 format
        numFormat.setGroupingUsed(true);
        numFormat.setGroupingSize(3);

        result = numFormat.format(val);

        return result;
    }

    /**
     * Row adapter over clsMyList. Besides binding rows, it gives the fragment lookups by symbol
     * and by security number, in-place access to the list, and the symbol string that
     * saveFavorites stores.
     */
    private class MyListAdapter extends ArrayAdapter<clsMyList> {

        private Context context;
        private int resource;
        /**
         * The list passed to the constructor. Callers change it through getItems and then call
         * notifyDataSetChanged.
         */
        private List<clsMyList> items;

        public MyListAdapter(Context context, int resource, List<clsMyList> items) {
            super(context, resource, items);
            this.context = context;
            this.resource = resource;
            this.items = items;
        }

        public List<clsMyList> getItems() {
            return items;
        }

        /**
         * Returns the first row whose symbol equals the argument exactly, or -1. LE and 3S lines
         * and the duplicate check use it.
         */
        public int indexOfSymbol(String _symbol) {
            int index = -1;

            for (int i = 0; i < items.size(); i++) {
                if (_symbol.equals(items.get(i).symbol)) {
                    return i;
                }
            }

            return index;
        }

        /**
         * Same linear search on secnum; PO lines identify their row this way.
         */
        public int indexOfSecnum(String _secnum) {
            int index = -1;

            for (int i = 0; i < items.size(); i++) {
                if (_secnum.equals(items.get(i).secnum)) {
                    return i;
                }
            }

            return index;
        }

        /**
         * Marks exactly the given row as highlighted and clears every other; an index out of range
         * leaves none highlighted.
         */
        public void setSelectRowItem(int _index) {

            for (int i = 0; i < items.size(); i++) {
                if (_index == i) {
                    items.get(i).highlight = true;
                } else {
                    items.get(i).highlight = false;
                }
            }
        }

        /**
         * Joins every row's symbol with ';' and drops the trailing separator. Rows A, empty, B
         * give "A;;B", and an empty list gives "".
         */
        public String getListSymbol() {
            String data = "";
            for (clsMyList aItem : items) {
                data = data + aItem.symbol + ";";
            }

            if (!data.equals("")) {
                data = data.substring(0, data.length() - 1);
            }

            return data;
        }

        /**
         * Binds one row, reusing a recycled view's holder when there is one. On each call it
         * refreshes the delete tag, applies the column group on compact screens, fills data or
         * hides an empty placeholder, toggles the delete button, starts a pending flash and sets
         * the highlight.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            mylistHolder holder;
            View v = convertView;
            clsMyList myitem = items.get(position);

            // Only a newly inflated row gets its holder, delete listener and compact-mode hiding;
            // recycled views keep these.
            if (v == null) {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = mInflater.inflate(resource, null);

                holder = new mylistHolder();

                holder.lblSymbol = (TextView) v.findViewById(R.id.mylist_items_lbl_symbol);
                holder.lblLast = (TextView) v.findViewById(R.id.mylist_items_lbl_last);
                holder.lblPchg = (TextView) v.findViewById(R.id.mylist_items_lbl_pchg);
                holder.lblPo = (TextView) v.findViewById(R.id.mylist_items_lbl_po);
                holder.lblPe = (TextView) v.findViewById(R.id.mylist_items_lbl_pe);
                holder.lblSmav = (TextView) v.findViewById(R.id.mylist_items_lbl_smav);
                holder.lblAccval = (TextView) v.findViewById(R.id.mylist_items_lbl_accval);
                holder.lblAtoatc = (TextView) v.findViewById(R.id.mylist_gauge_patoatc_val);
                holder.lblBuyvol = (TextView) v.findViewById(R.id.mylist_gauge_pbuy_val);
                holder.lblSellvol = (TextView) v.findViewById(R.id.mylist_gauge_psell_val);
                holder.gaugelayout = (View) v.findViewById(R.id.mylist_gauge);
                holder.gaugeAtoatc = (View) v.findViewById(R.id.mylist_gauge_atoatc);
                holder.gaugeBuy = (View) v.findViewById(R.id.mylist_gauge_buy);
                holder.gaugeSell = (View) v.findViewById(R.id.mylist_gauge_sell);
                holder.rowitem = v.findViewById(R.id.mylist_items_row);
                holder.btnDelete = (ImageButton) v.findViewById(R.id.mylist_items_btn_delete);
                holder.rowcontain = v.findViewById(R.id.mylist_items_rowcontain);

                // Reads the position from the tag that every bind resets, so a recycled view
                // clears the row it currently shows.
                holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearRowIndex((Integer) view.getTag());
                    }
                });

                //set layout width
                // not show if small size
                if (screenSize <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    // Compact rows start with only the group 1 columns visible, matching the
                    // header set by initCaptionMyList.
                    holder.gaugelayout.setVisibility(View.GONE);
                    holder.lblPe.setVisibility(View.GONE);
                    holder.lblSmav.setVisibility(View.GONE);
                    holder.lblAccval.setVisibility(View.GONE);
                }
                myitem.setLayout = true;
                v.setTag(holder);
            } else {
                holder = (mylistHolder) v.getTag();
            }
            // Re-tagged on every bind because recycled views move between positions.
            holder.btnDelete.setTag(position);

            // change colum view
            if (screenSize <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                // Mirrors setCaptionMyList for row cells. In group 2 the gauge block stands in for
                // the Buy/Sell caption, and only the previous group's cells are hidden.
                switch (currColumn) {
                    case 1: {
                        setViewVisibility(holder.lblAccval, View.GONE);
                        setViewVisibility(holder.lblPchg, View.VISIBLE);
                        setViewVisibility(holder.lblPo, View.VISIBLE);
                        break;
                    }
                    case 2: {
                        setViewVisibility(holder.lblPchg, View.GONE);
                        setViewVisibility(holder.lblPo, View.GONE);
                        setViewVisibility(holder.gaugelayout, View.VISIBLE);
                        break;
                    }
                    case 3: {
                        setViewVisibility(holder.gaugelayout, View.GONE);
                        setViewVisibility(holder.lblPe, View.VISIBLE);
                        setViewVisibility(holder.lblSmav, View.VISIBLE);
                        break;
                    }
                    case 4: {
                        setViewVisibility(holder.lblPe, View.GONE);
                        setViewVisibility(holder.lblSmav, View.GONE);
                        setViewVisibility(holder.lblAccval, View.VISIBLE);
                        break;
                    }
                }
            }

            // Empty placeholders keep their view but are INVISIBLE, so the slot keeps its height
            // and can still be tapped to enter a symbol.
            if (myitem.showdata) {
                if (holder.rowitem.getVisibility() != View.VISIBLE) {
                    holder.rowitem.setVisibility(View.VISIBLE);
                }
                // The symbol label carries the signal text after a space.
                holder.lblSymbol.setText(myitem.symbol + " " + myitem.signal);
                holder.lblLast.setText(setFormatNumber(myitem.last));
                holder.lblPchg.setText(setFormatNumber(myitem.pchg));
                holder.lblPo.setText(chkVal(myitem.po));
                holder.lblPe.setText(chkVal(myitem.pe));
                holder.lblSmav.setText(chkVal(myitem.smav25));
                holder.lblAccval.setText(setFormatNumber(myitem.val, "0"));

                //set gauge
                holder.gaugeAtoatc.getLayoutParams().width = myitem.getGaugeRange(myitem.patoatc);
                holder.gaugeBuy.getLayoutParams().width = myitem.getGaugeRange(myitem.pbuyvol);
                holder.gaugeSell.getLayoutParams().width = myitem.getGaugeRange(myitem.psellvol);
                // Widths were changed directly on LayoutParams, so requestLayout is needed for
                // them to take effect. Each width is the percentage of gaugeLayoutWidth; 25% of
                // 312 px gives 78 px.
                holder.gaugeAtoatc.requestLayout();
                holder.gaugeBuy.requestLayout();
                holder.gaugeSell.requestLayout();

                holder.lblAtoatc.setText(chkVal(myitem.patoatc) + "%");
                holder.lblBuyvol.setText(chkVal(myitem.pbuyvol) + "%");
                holder.lblSellvol.setText(chkVal(myitem.psellvol) + "%");

                // Last is coloured against prev, SMA25 against last, and PO against base price;
                // each is checked against ceiling and floor first.
                int colorLast = compareValue(myitem.last, myitem.prev, myitem.ceiling, myitem.floor);
                int colorSmav = compareValue(myitem.smav25, myitem.last, myitem.ceiling, myitem.floor);
                int colorPo = compareValue(myitem.po, myitem.baseprice, myitem.ceiling, myitem.floor);
                int colorPchg = compareValuepChg(myitem.last, myitem.prev);

                holder.lblSymbol.setTextColor(colorLast);
                holder.lblLast.setTextColor(colorLast);
                holder.lblPchg.setTextColor(colorPchg);
                holder.lblPo.setTextColor(colorPo);
                holder.lblSmav.setTextColor(colorSmav);

                //check show delete button
                if (bEnableEdit && holder.btnDelete.getVisibility() != View.VISIBLE) {
                    // Switches only when the current state differs from bEnableEdit, so repeated
                    // binds cost nothing.
                    holder.btnDelete.setVisibility(View.VISIBLE);

                } else if (!bEnableEdit && holder.btnDelete.getVisibility() != View.GONE) {
                    holder.btnDelete.setVisibility(View.GONE);
                }

                //flash
                if (myitem.FlashActive) {
                    // The flag is consumed on the next bind even when flashing is off, so an old
                    // change never flashes later.
                    myitem.FlashActive = false;
                    if (actionFlash) {
                        //start flash
                        holder.startFlashActive();
                    }
                }


            } else {
                if (holder.rowitem.getVisibility() != View.INVISIBLE) {
                    holder.rowitem.setVisibility(View.INVISIBLE);
                }
            }

            //highlight
            if (myitem.highlight) {
                // The highlight is set or removed on every bind because recycled views may carry
                // another row's background.
                holder.rowcontain.setBackgroundResource(R.color.mylist_highlight);
            } else {
                holder.rowcontain.setBackground(null);
            }

            return v;
        }

    }

    /**
     * View cache for one row, stored as the row view's tag so findViewById runs only when a row is
     * first inflated.
     */
    private static class mylistHolder {
        TextView lblSymbol;
        TextView lblLast;
        TextView lblPchg;
        TextView lblPo;
        TextView lblPe;
        TextView lblSmav;
        TextView lblAccval;
        TextView lblAtoatc;
        TextView lblBuyvol;
        TextView lblSellvol;
        View gaugelayout;
        View gaugeAtoatc;
        View gaugeBuy;
        View gaugeSell;
        View rowitem;
        View rowcontain;
        ImageButton btnDelete;

        /**
         * Tints the last-price label, then a one-shot 1-second timer sets its background back to
         * transparent.
         */
        public void startFlashActive() {
            lblLast.setBackgroundResource(R.color.color_flash);
            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    lblLast.setBackgroundColor(Color.TRANSPARENT);

                }
            }.start();
        }
    }

    /**
     * One list row. A new instance has every number at 0, empty strings and showdata false, which
     * is the empty placeholder used for unused slots.
     */
    private class clsMyList {
        public String symbol = "";
        public String secnum = "";
        public double prev;
        public double last;
        public double chg;
        public double pchg;
        public double val;
        public double vol;
        public double buyvol;
        public double sellvol;
        public double boardlot;
        public String signal = "";
        public double po;
        public double pe;
        public double smav25;
        public double ceiling;
        public double floor;
        /**
         * atoatc is derived as volume not counted as buy or sell; patoatc, pbuyvol and psellvol
         * are its, buy's and sell's percentages of vol.
         */
        public double atoatc;
        public double baseprice;
        public double patoatc;
        public double ipo;
        public double pbuyvol;
        public double psellvol;
        public String marketstatus = "";

        //gauge
        public int gaugeLayoutWidth = 0;
        /**
         * Text allowance subtracted from the gauge width in initClassMylist.
         */
        public int measureTextWidth = 0;

        /**
         * showdata marks a parsed row, FlashActive a pending last-price flash for the next bind,
         * and highlight the selected row.
         */
        public boolean showdata = false;
        public boolean setLayout = false;
        public boolean FlashActive = false;
        public boolean highlight = false;

        /**
         * Example: vol 1000, buyvol 600, sellvol 300 gives atoatc 100, so patoatc 10, pbuyvol 60
         * and psellvol 30.
         */
        public void calculateBuySellVolumn() {
            atoatc = vol - buyvol - sellvol;

            if (atoatc > 0) {
                patoatc = (atoatc / vol) * 100;
            }
            if (buyvol > 0) {
                pbuyvol = (buyvol / vol) * 100;
            }
            if (sellvol > 0) {
                psellvol = (sellvol / vol) * 100;
            }
        }

        /**
         * Pixel width for a percentage, truncated: 312 × 33.3 / 100 = 103.9 gives 103.
         */
        public int getGaugeRange(double value) {
            return (int) (gaugeLayoutWidth * value / 100);
        }

    }

    // --------------------------------
    // START SHOW INVALID SYMBOL FUNCTION
    // --------------------------------
    private void showInvalidSymbol() {
        // Shows the label for DELAY_FLASH ms, then a one-shot timer hides it. Each invalid entry
        // starts its own timer.
        lbl_invalid.setVisibility(View.VISIBLE);
        new CountDownTimer(DELAY_FLASH, DELAY_FLASH) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                lbl_invalid.setVisibility(View.GONE);
            }
        }.start();
    }

    // --------------------------------
    // SET BUTTON CLEAR
    // --------------------------------
    private void setShowEditMyList() {

        // Syncs the Clear All button and the Edit/Done caption with bEnableEdit. Nothing changes
        // when the button already matches the mode.
        if (bEnableEdit && btnClearAll.getVisibility() != View.VISIBLE) {
            btnClearAll.setVisibility(View.VISIBLE);
            btnEdit.setText("Done");

        } else if (!bEnableEdit && btnClearAll.getVisibility() != View.GONE) {
            btnClearAll.setVisibility(View.GONE);
            btnEdit.setText("Edit");
        }

    }

    /**
     * Streamed lines from the activity go straight to dataIn.
     */
    @Override
    public void passToFragment(String data) {
        dataIn(data);
    }

    /**
     * Empty body; nothing is handled in this direction here.
     */
    @Override
    public void passToActivity(String cmd, String data) {

    }

    // --------------------------------
    // START OTHER FUNCTION
    // --------------------------------

    private class clsTimeItem {
        /**
         * One rule from initialDisplayAtoAtc: a status, its wording, whether PO is cleared and
         * whether the status counts as PO/PC display time.
         */
        public String marketStatus = "";
        public String wording = "";
        public boolean clearPoPc = false;
        public boolean displayBgColor = false;
    }

    // --------------------------------
    // START initialize data functional
    // --------------------------------

    //initial ATO,ATC display time
    private void initialDisplayAtoAtc() {

        // Entries are separated by '|' and fields by ';' as
        // status;wording;displayBgColor;clearPoPc. "P;ATO;1;1" sets both flags and "C;ATC;0;0"
        // sets neither. If a status repeats, the first entry is kept.
        if (dictDisplayAtoAtc == null) {
            dictDisplayAtoAtc = new HashMap<String, clsTimeItem>();
            clsTimeItem item;
            String tmpList = "P;ATO;1;1|A;ATC;1;1|C;ATC;0;0|T;ATO;1;1";

            String[] listData = tmpList.split("\\|");
            String[] tmpData;

            for (int i = 0; i < listData.length; i++) {

                tmpData = listData[i].split("\\;"); /* values -> marketstatus;wording;displaybgcolor;clearPoPc */
                item = new clsTimeItem();
                item.marketStatus = tmpData[0].trim().toUpperCase();
                item.wording = tmpData[1].trim().toUpperCase();
                if (tmpData[3].equals("1")) item.clearPoPc = true;
                if (tmpData[2].equals("1")) item.displayBgColor = true;

                if (!dictDisplayAtoAtc.containsKey(item.marketStatus)) {
                    dictDisplayAtoAtc.put(item.marketStatus, item);
                }
            }
        }
    }

    // initial PO/PC display wording
    private void initialDisplayWordingPoPc() {

        // Each entry lists statuses separated by commas, then the caption after ';'. For example
        // "K" maps to "PC" and "S" to "PO".
        if (dictDisplayPoPc == null) {
            dictDisplayPoPc = new HashMap<String, String>();
            String tmpList = "S,P,O,I,H,B,T;PO|A,C,K,G,J;PC";
            String[] listData = tmpList.split("\\|");
            String[] tmpData;
            String strKey;
            String[] listKey;

            for (int i = 0; i < listData.length; i++) {
                tmpData = listData[i].split("\\;");  /* values -> marketstatus;wording */
                strKey = tmpData[1].toUpperCase();
                listKey = tmpData[0].split("\\,");
                for (int s = 0; s < listKey.length; s++) {
                    if (!dictDisplayPoPc.containsKey(listKey[s])) {
                        dictDisplayPoPc.put(listKey[s], strKey);
                    }
                }
            }
        }
    }

    // set data display PO/PC
    private void setDisplayPoPc() {

        // Falls back to "PO" when the status is empty or missing from the table. Status "A" gives
        // "PC", and a status absent from the table gives "PO".
        String wording = "PO";

        // get wording display
        if (!strCurMarketStatus.equals("")) {
            if (dictDisplayPoPc.containsKey(strCurMarketStatus)) {
                wording = dictDisplayPoPc.get(strCurMarketStatus);
            }
        }

        // set display
        lblPO.setText(wording);
    }

    /**
     * True only when the current status has a rule with displayBgColor set. With the built table
     * that is P, A and T, not C.
     */
    private boolean isDisplayPoPcTime() {

        boolean result = false;

        if (strCurMarketStatus == null) return result;
        if (strCurMarketStatus.equals("")) return result;

        if (dictDisplayAtoAtc.containsKey(strCurMarketStatus)) {
            if (dictDisplayAtoAtc.get(strCurMarketStatus).displayBgColor) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Zeroes PO on every row when the current status's rule has clearPoPc set. With the built
     * table that is P, A and T.
     */
    private void setActivePoPcTimeDataIn() {

        if (strCurMarketStatus == null) return;
        if (strCurMarketStatus.equals("")) return;

        if (dictDisplayAtoAtc.containsKey(strCurMarketStatus)) {
            if (dictDisplayAtoAtc.get(strCurMarketStatus).clearPoPc) {
                clearAllPoPcSymbol();
            }
        }
    }

    private void clearAllPoPcSymbol() {

        List<clsMyList> tmpList = adapterMyList.getItems();
        if (tmpList == null) return;

        for (clsMyList item : tmpList) {

            // Only data rows are changed. chkVal then shows their PO as "N/A" on the next redraw.
            if (item.showdata) {
                item.po = 0;
            }
        }
    }

    // --------------------------------
    // END initialize data functional
    // --------------------------------

    // --------------------------------
    // START filter value
    // --------------------------------

    // color by ceiling, floor, then up/down against the target value
    private int compareValue(double value, double target, double _ceiling, double _floor) {
        // Order matters: ceiling wins over floor, and both win over up/down. With ceiling 13,
        // floor 7 and target 10, a value of 10.5 is up and 13 is ceiling colour. A value of 0, or
        // one equal to the target, stays normal.
        int result;
        result = getActivity().getResources().getColor(R.color.color_normal);
        if (value != 0 && value == _ceiling) {
            result = getActivity().getResources().getColor(R.color.color_ceiling);
        } else if (value != 0 && value == _floor) {
            result = getActivity().getResources().getColor(R.color.color_floor);
        } else if (value != 0 && value > target) {
            result = getActivity().getResources().getColor(R.color.color_up);
        } else if (value != 0 && value < target) {
            result = getActivity().getResources().getColor(R.color.color_down);
        }
        return result;
    }

    /**
     * Same up/down test with no ceiling or floor check, so the percent-change cell never takes
     * those colours.
     */
    private int compareValuepChg(double last, double reference) {
        int result;
        result = getActivity().getResources().getColor(R.color.color_normal);
        //compare last
        if (last != 0 && last > reference) {
            result = getActivity().getResources().getColor(R.color.color_up);
        } else if (last != 0 && last < reference) {
            result = getActivity().getResources().getColor(R.color.color_down);
        }

        return result;
    }

    /**
     * Only positive values are formatted; zero or negative shows "N/A".
     */
    private String chkVal(double val) {
        return val > 0 ? setFormatNumber(val) : "N/A";
    }

    /**
     * Pattern variant of the same rule.
     */
    private String chkVal(double val, String pattern) {
        return val > 0 ? setFormatNumber(val, pattern) : "N/A";
    }

    // --------------------------------
    // END filter value
    // --------------------------------

    // --------------------------------
    // START DATA IN FUNCTIONALITY
    // --------------------------------
    private void dataIn(String _line) {

        // Dropped while a request is pending, before the first list exists, or for an empty line.
        // Any exception inside is swallowed, so a short or malformed line is simply ignored.
        if (bGetWS) return;
        if (adapterMyList == null) return;
        if (_line == null || _line.equals("")) return;

        int myIndex = -1;

        try {
            //split by comma
            String data[] = _line.split("\\,");
            // The first comma-separated part is the line type. Only the part after the first comma
            // is read, split further by ';'.
            String contentType = data[0].toUpperCase();

            // PO lines find the row by security number: field 1 is PO and field 4 is base price.
            if (contentType.equals("PO")) {
                String tmpData[] = data[1].split("\\;");
                String secnum = tmpData[0];
                myIndex = adapterMyList.indexOfSecnum(secnum);
                if (myIndex != -1) {
                    clsMyList curItem = adapterMyList.getItems().get(myIndex);
                    curItem.po = cdbl(tmpData[1]); /*1=PO*/
                    curItem.baseprice = cdbl(tmpData[4]); /*4=Baseprice*/
                    adapterMyList.notifyDataSetChanged();
                }

            } else if (contentType.equals("SC")) {

                // SC lines carry the market status in field 0. An empty status changes nothing but
                // still refreshes the caption.
                String tmpData[] = data[1].split("\\;");
                String marketStatus = tmpData[0];

                // compare old value with new value
                if (!marketStatus.equals("")) {
                    // Acts only on an actual change of status, so the same status repeated does
                    // not clear PO again.
                    if (!marketStatus.equals(strCurMarketStatus)) {
                        strCurMarketStatus = marketStatus; // keep market status

                        // clear po pc
                        if (isDisplayPoPcTime()) {
                            // setActivePoPcTimeDataIn still checks clearPoPc itself; a redraw
                            // follows so cleared PO values show as "N/A".
                            setActivePoPcTimeDataIn();
                            adapterMyList.notifyDataSetChanged();
                        }
                    }
                }
                // Runs on every SC line, so the caption follows the status even when no PO is
                // cleared.
                setDisplayPoPc();
            } else if (contentType.equals("LE")) {

                // LE lines find the row by symbol, then overwrite last, prev, value, volume,
                // buy/sell totals and change from the field positions noted below.
                String tmpData[] = data[1].split("\\;");
                final String symbol = tmpData[0];
                myIndex = adapterMyList.indexOfSymbol(symbol);

                if (myIndex != -1) {
                    clsMyList curItem = adapterMyList.getItems().get(myIndex);

                    double oldlast = curItem.last;

                    curItem.last = cdbl(tmpData[1]); /*1=last*/
                    curItem.prev = cdbl(tmpData[9]); /*9=prev*/
                    curItem.val = cdbl(tmpData[7]); /*7=val*/
                    curItem.vol = cdbl(tmpData[2]); /*2=vol*/

                    curItem.buyvol = cdbl(tmpData[19]); /*19=totalbuyvol*/
                    curItem.sellvol = cdbl(tmpData[20]); /*20=totalsellvol*/

                    curItem.chg = cdbl(tmpData[10]); /*10=chg*/
                    curItem.pchg = cdbl(tmpData[11]); /*11=%chg*/

                    // without a previous close, change is measured against the IPO price
                    if ((curItem.prev == 0 && curItem.ipo == 0) || curItem.last == 0) {
                        curItem.chg = 0;
                        curItem.pchg = 0;
                    } else if (curItem.prev == 0 && curItem.ipo != 0) {
                        curItem.chg = curItem.last - curItem.ipo;
                        curItem.pchg = (curItem.chg * 100) / curItem.ipo;
                    }

                    //calculate buy/sell
                    curItem.calculateBuySellVolumn();

                    // Flags a flash only when the last price really changed and the screen is
                    // active; getView consumes the flag.
                    if (oldlast != curItem.last && actionFlash) {
                        curItem.FlashActive = true;
                    }

                    adapterMyList.notifyDataSetChanged();
                }
            } else if (contentType.equals("3S")) {

                // 3S lines give no prev, so it is derived as last minus change. Last 10.5 with
                // change 0.5 gives prev 10 and pchg 5.
                String tmpData[] = data[1].split("\\;");
                final String symbol = tmpData[0];
                myIndex = adapterMyList.indexOfSymbol(symbol);

                if (myIndex != -1) {
                    clsMyList curItem = adapterMyList.getItems().get(myIndex);
                    double oldlast = curItem.last;

                    curItem.last = cdbl(tmpData[5]); /*5=last*/
                    curItem.prev = cdbl(tmpData[5]) - cdbl(tmpData[10]); /*5=last - 10=change*/
                    // Value is divided by 1000 here, so 2,500,000 becomes 2500.
                    curItem.val = cdbl(tmpData[9]) / 1000; /*9=val*/
                    curItem.vol = cdbl(tmpData[8]); /*8=vol*/

                    curItem.buyvol = cdbl(tmpData[12]); /*12=totalbuyvol*/
                    curItem.sellvol = cdbl(tmpData[13]); /*13=Totalsellvol*/

                    curItem.chg = cdbl(tmpData[10]); /*10=Change*/

                    // Unlike LE lines there is no IPO fallback. A zero prev or last zeroes both
                    // change fields.
                    if ((curItem.prev != 0) && (curItem.last != 0)) {
                        curItem.pchg = (curItem.chg * 100) / curItem.prev; /*%Change*/
                    } else {
                        curItem.chg = 0;
                        curItem.pchg = 0;
                    }

                    //calculate buy/sell
                    curItem.calculateBuySellVolumn();

                    // Same flash rule as LE lines.
                    if (oldlast != curItem.last && actionFlash) {
                        curItem.FlashActive = true;
                    }

                    adapterMyList.notifyDataSetChanged();
                }

            }

        } catch (Exception ex) {
        }
    }
}
