/*
 * Shows a per-symbol F-Score/G-Score checklist. A symbol chosen in an autocomplete box is sent
 * with a score mode to a web service, and the reply is drawn as one table row per criterion plus a
 * summary row. The constructor wires the widgets, then CheckPermission fills the score-type
 * spinner and asks a second service which score types the user may see; reload and resume take the
 * current symbol from the shared appModule state and trigger a fetch. Every fetch goes through
 * getWebservice, which is gated by the startfirst, bGetWS and checkAlertShowing flags, and each
 * non-empty reply is rendered by setDataChart. Symbols are handed between screens through
 * appModule globals that are read, cleared and then marked with "fgscore".
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance;

import Module.FN;
import Module.appModule;
import Module.libWebservice;
import Module.symbolAutocomplete;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renbelio.Contants.SymbolConstants;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.Model.SymbolModel;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class StockFscroreGscroreView extends IRealtimeView {
    /**
     * Resolved symbol; reload and resume copy it into the autocomplete box before fetching.
     */
    String symbols = "";
    /**
     * Set false when a score request starts and true when its reply arrives.
     */
    private boolean GetWsComplete = false;
    /**
     * Arming flag for getWebservice: while it is false, the next call only sets it true and sends
     * nothing. getWebServiceCheck resets it right before replacing the spinner adapter, so the
     * first call after that is swallowed, such as the spinner's initial selection callback.
     */
    private boolean startfirst = false;
    /**
     * True while the empty-symbol warning dialog is on screen.
     */
    private boolean checkAlertShowing = false;
    /**
     * Score mode sent as the second request field: 12 for spinner position 0, 13 for any other
     * position.
     */
    private int mode = 12;
    /**
     * In-flight guard: set when a score request is sent and cleared in its reply callback, so
     * refresh taps, spinner changes and Enter presses send at most one request at a time.
     */
    private boolean bGetWS;
    private LayoutInflater li;
    /**
     * Spinner adapter, built by CheckPermission and rebuilt when the permission reply arrives.
     */
    private ArrayAdapter adapter;
    Spinner spinner;
    /**
     * Table that setDataChart clears and refills on each reply.
     */
    private TableLayout ll;
    private LinearLayout ll_item_header;
    private AutoCompleteTextView actvacc;
    ImageView ic_symbol_atcp_search;
    TextView timestamp;
    /**
     * Client for score requests; the permission check creates its own instance.
     */
    libWebservice ws;


    /**
     * The whole setup runs inside one try block, so an exception at any step is reported through
     * FN.showError and skips every later step, including the listeners registered below.
     */
    public StockFscroreGscroreView(final Activity activity) {
        super(activity);
        try {
            FN.showDebug("StockFscroreGscroreView.onCreateView", "onCreateView");
            View view = inflate(activity, R.layout.fragment_fgscore, this);

            appModule.CurrentPageView.SubPage = "fgscore";
            GetWsComplete = false;
            bGetWS = false;
            li = activity.getLayoutInflater();
            GetWsComplete = false;
            bGetWS = false;

            ImageButton bRefresh = (ImageButton) view.findViewById(R.id.refresh_fgscore);
            ll = (TableLayout) view.findViewById(R.id.tableLayoutList);
            spinner = (Spinner) view.findViewById(R.id.spinner_fgscore);
            ll_item_header = (LinearLayout) view.findViewById(R.id.item_header);
            actvacc = (AutoCompleteTextView) view.findViewById(R.id.symbol_atcp);
            ic_symbol_atcp_search = (ImageView) view.findViewById(R.id.ic_symbol_atcp_search);
            ws = new libWebservice(activity);

            timestamp = (TextView) view.findViewById(R.id.timestamp);
            // Uses the device locale with day/month/year and 24-hour time. The timestamp is
            // written only here, not after each refresh.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
            String currentDateandTime = sdf.format(new Date());
            timestamp.setText(currentDateandTime);

            // Pending symbols handed over by other screens are checked in a fixed order, and each
            // one is cleared once read so that it is applied only once. The graph, fundamental and
            // volume-analysis values are honoured only when SEND_SYMBOL_FROM names that screen.
            if (!appModule.SEND_SYMBOL_FGScore.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_FGScore;
                appModule.SEND_SYMBOL_FGScore = "";
            }

            symbols = appModule.CurrentSymbol;
            if (!appModule.SEND_SYMBOL_GRAPH.equals("") && appModule.SEND_SYMBOL_FROM.equals("graph")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_GRAPH;
                appModule.SEND_SYMBOL_GRAPH = "";
            }

            if (appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_FINANCE;
                appModule.SEND_SYMBOL_FINANCE = "";
                appModule.SEND_SYMBOL_FROM = "";
            }

            if (appModule.SEND_SYMBOL_FROM.equals("volumeanalysis") && !appModule.SEND_SYMBOL_VOLANALYSIS.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_VOLANALYSIS;
                appModule.SEND_SYMBOL_VOLANALYSIS = "";
                appModule.SEND_SYMBOL_FROM = "";
            }

            // Marks this screen as the source for whichever screen reads the hand-off next, and
            // stops the source-specific checks above from matching again.
            appModule.SEND_SYMBOL_FROM = "fgscore";

            // Must run after spinner and actvacc are assigned, because it attaches adapters and a
            // selection listener to them.
            CheckPermission(view);

            // Refresh re-sends the current box text with the current mode, and still passes
            // through the startfirst, in-flight and alert gates.
            bRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getWebservice();
                }
            });

            // Picking a suggestion fetches scores for the box text and hides the keyboard. When
            // the text is a known symbol, it also becomes the app-wide current symbol (indexes
            // fall back to SymbolConstants.DEFAULT_SYMBOL) and is recorded through
            // FN.favorite_Listsymbol.
            actvacc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The fetch and keyboard hiding are skipped when nothing in the activity has
                    // focus, because the window token comes from the focused view.
                    if (activity.getCurrentFocus() != null) {
                        getWebservice();

                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

                        Bundle bundle = new Bundle();
                        appModule.mFirebaseAnalytics.logEvent("S_F_FG_Score_FSYMBOL", bundle);
                    }
                    // When the fetch ran, getWebservice has already upper-cased the box text, so
                    // the appModule.Symbols lookup uses the upper-case form.
                    String symbol = actvacc.getText().toString();
                    SymbolModel smbm = appModule.Symbols.get(symbol);
                    if (smbm != null) {
                        if (smbm.IsIndex())
                            appModule.CurrentSymbol = SymbolConstants.DEFAULT_SYMBOL;
                        else appModule.CurrentSymbol = smbm.Symbol;

                        FN.favorite_Listsymbol(activity,symbol);
                    }
                    // Clearing focus brings the search icon back through the focus listener below.
                    actvacc.clearFocus();
                }
            });

            actvacc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The search icon is hidden while the box is being edited and shown again once
                    // it loses focus.
                    if (hasFocus) {//got focus
                        ic_symbol_atcp_search.setVisibility(View.GONE);
                    } else {//lost focus
                        ic_symbol_atcp_search.setVisibility(View.VISIBLE);
                    }
                }
            });

            actvacc.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every text change installs a fresh adapter over appModule.FinanceSymbol,
                    // replacing the list loaded by symbolAutocomplete or the favourites list.
                    ArrayAdapter<String> newAdapter = new ArrayAdapter<String>
                            (activity, R.layout.list_item_sear_bar, appModule.FinanceSymbol);
                    newAdapter.notifyDataSetChanged();
                    actvacc.setAdapter(newAdapter);

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(final Editable edit) {
                    // The Handler is bound to the thread running the watcher, which is the UI
                    // thread, so the delayed work may touch actvacc. The 200 ms delay lets the
                    // edit settle first.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String strSymbol = edit.toString();
                            // Upper-casing calls setText, which re-enters this watcher; the second
                            // pass finds the text already upper-case, so the cycle stops after one
                            // round. setSelection keeps the cursor at the end.
                            if (!strSymbol.equals(strSymbol.toUpperCase())) {
                                strSymbol = strSymbol.toUpperCase();
                                actvacc.setText(strSymbol);
                                actvacc.setSelection(strSymbol.length());
                            }

                            // An empty box shows the user's favourite symbols, stored as one
                            // comma-separated preference per UserEfinance. For example, "AAA,BBB"
                            // gives two suggestions, and an empty preference gives a single blank
                            // entry.
                            if (strSymbol.equals("")) {
                                //get List Favorite Symbol
                                String favoriteSymboList = FN.getPreferences(activity, "list_favorite_symbol_"+ appModule.CurrentUser.UserEfinance);
                                ArrayList<String> backupFavoriteSymbol = new ArrayList<>(Arrays.asList(favoriteSymboList.split(",")));
                                ArrayAdapter<String> newAdapter = new ArrayAdapter<String>
                                        (activity, R.layout.list_item_sear_bar, backupFavoriteSymbol);
                                newAdapter.notifyDataSetChanged();
                                actvacc.setAdapter(newAdapter);
                                actvacc.showDropDown();
                            }
                        }
                    }, 200);
                }
            });

            actvacc.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter does the same as picking a suggestion and consumes the key by
                    // returning true.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            if (activity.getCurrentFocus() != null) {
                                getWebservice();

                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                            }
                            String symbol = actvacc.getText().toString();
                            SymbolModel smbm = appModule.Symbols.get(symbol);
                            if (smbm != null) {
                                if (smbm.IsIndex())
                                    appModule.CurrentSymbol = SymbolConstants.DEFAULT_SYMBOL;
                                else appModule.CurrentSymbol = smbm.Symbol;

                                FN.favorite_Listsymbol(activity,symbol);
                            }
                            actvacc.clearFocus();
                            return true;
                        default:
                            // Any other key closes the drop-down on the next UI pass and reaches
                            // return false, so the key is still delivered to the text box.
                            actvacc.post(new Runnable() {
                                public void run() {
                                    actvacc.dismissDropDown();
                                }
                            });
                    }
                    return false;
                }
            });
            // The drop-down is half the screen width in pixels; for example, a 1080 px wide screen
            // gives 540 px.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            actvacc.setDropDownWidth(width / 2);

            // setFocusedByDefault exists only from API 26. It keeps the box from taking initial
            // focus, which would hide the search icon through the focus listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                actvacc.setFocusedByDefault(false);
            }

        } catch (Exception ex) {
            FN.showError("StockFscroreGscroreView.onCreateView", ex);
        }
    }

    @Override
    public void reload() {
        // Runs the same hand-off checks as the constructor and logs the page view to Firebase
        // Analytics. It then fills the box from appModule.CurrentSymbol and fetches; an empty
        // current symbol means no fetch.
        super.reload();
        try {
            FN.showDebug("StockFscroreGscroreView.reload", "reload");

            if (!appModule.SEND_SYMBOL_FGScore.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_FGScore;
                appModule.SEND_SYMBOL_FGScore = "";
            }

            if (!appModule.SEND_SYMBOL_GRAPH.equals("") && appModule.SEND_SYMBOL_FROM.equals("graph")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_GRAPH;
                appModule.SEND_SYMBOL_GRAPH = "";
            }

            if (appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_FINANCE;
                appModule.SEND_SYMBOL_FINANCE = "";
                appModule.SEND_SYMBOL_FROM = "";
            }

            if (appModule.SEND_SYMBOL_FROM.equals("volumeanalysis") && !appModule.SEND_SYMBOL_VOLANALYSIS.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_VOLANALYSIS;
                appModule.SEND_SYMBOL_VOLANALYSIS = "";
                appModule.SEND_SYMBOL_FROM = "";
            }

            appModule.SEND_SYMBOL_FROM = "fgscore";

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "FScore_GScore_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS , "FScore_GScore_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-fscore_gscore");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("S_F_FG_Score_MAIN", bundle);

            // The box text comes from appModule.CurrentSymbol. The checks above still consume and
            // clear the pending hand-off values, so they are not picked up again.
            symbols = appModule.CurrentSymbol;
            if (!symbols.equals("")) {
                actvacc.setText(symbols);
                // This call sends nothing if it is the first getWebservice call since startfirst
                // was last reset.
                getWebservice();
            }

        } catch (Exception ex) {
            FN.showError("StockFscroreGscroreView.reload", ex);
        }
    }

    @Override
    public void resume() {
        // Same flow as reload, without the analytics event.
        super.resume();
        try {
            FN.showDebug("StockFscroreGscroreView.resume", "resume");

            if (!appModule.SEND_SYMBOL_FGScore.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_FGScore;
                appModule.SEND_SYMBOL_FGScore = "";
            }

            if (!appModule.SEND_SYMBOL_GRAPH.equals("") && appModule.SEND_SYMBOL_FROM.equals("graph")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_GRAPH;
                appModule.SEND_SYMBOL_GRAPH = "";
            }

            if (appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_FINANCE;
                appModule.SEND_SYMBOL_FINANCE = "";
                appModule.SEND_SYMBOL_FROM = "";
            }

            if (appModule.SEND_SYMBOL_FROM.equals("volumeanalysis") && !appModule.SEND_SYMBOL_VOLANALYSIS.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbols = appModule.SEND_SYMBOL_VOLANALYSIS;
                appModule.SEND_SYMBOL_VOLANALYSIS = "";
                appModule.SEND_SYMBOL_FROM = "";
            }

            appModule.SEND_SYMBOL_FROM = "fgscore";

            symbols = appModule.CurrentSymbol;
            if (!symbols.equals("")) {
                actvacc.setText(symbols);
                getWebservice();
            }

        } catch (Exception ex) {
            FN.showError("StockFscroreGscroreView.resume", ex);
        }
    }

    @Override
    public void leave() {
        // Adds only debug logging to the base class behaviour.
        super.leave();
        try {
            FN.showDebug("StockFscroreGscroreView.leave", "leave");
        } catch (Exception ex) {
            FN.showError("StockFscroreGscroreView.leave", ex);
        }
    }

    /**
     * Installs a one-entry "F-Score" spinner so the screen works before the permission reply
     * arrives. It then starts loading symbol suggestions and requests the permission check, whose
     * reply replaces this adapter.
     */
    private void CheckPermission(View view){
        ArrayList<String> permissionroot = new ArrayList<>();
        permissionroot.add("F-Score");
        // spinnerArray
        String[] spinnerArray = new String[permissionroot.size()];
        for (int i = 0; i < permissionroot.size(); i++) {
            spinnerArray[i] = permissionroot.get(i) + "";
        }
        adapter = new ArrayAdapter<>(
                activity, R.layout.indexbar_spinner_item, spinnerArray);
        spinner.setOnItemSelectedListener(setSpinnerSelected());
        adapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
        spinner.setAdapter(adapter);

        // symbolAutocomplete delivers its adapter through a callback; the next keystroke swaps it
        // for the FinanceSymbol adapter.
        symbolAutocomplete sa = new symbolAutocomplete(activity);
        sa.getSymbol(new symbolAutocomplete.returnDataService() {
            @Override
            public void onreturnDataService(ArrayAdapter<String> newAdapter) {
                actvacc.setAdapter(newAdapter);
            }
        });

        // Check for Gscore permission
        getWebServiceCheck();
    }

    private void getWebServiceCheck() {
        try {

            // Asks service "123" for the score types this user may see, sending "458|" followed by
            // the user's UserEfinance. The reply is a '|'-separated list of KEY;VALUE pairs.
            String param = "458|" + appModule.CurrentUser.UserEfinance;
            libWebservice ws = new libWebservice(activity);
            ws.returnValue("123", param, new libWebservice.OnWebserviceListener() {
                @Override
                public String onReturnValue(String s) {

                    String result = s.trim();

                    String[] xx = result.split("\\|");
                    String arr[];

                    ArrayList<String> list = new ArrayList<String>();
                    // The list starts with two slots: F-Score and a blank second slot.
                    // DISPLAY_GSCORE fills the second slot with "G-Score" when its value is Y and
                    // removes the slot otherwise. For example, "DISPLAY_FSCORE;Y|DISPLAY_GSCORE;Y"
                    // gives F-Score and G-Score, while "DISPLAY_GSCORE;N" leaves only F-Score.
                    list.add(""); list.add("");
                    list.set(0,"F-Score");

                    for (int it = 0; it < xx.length; it++) {
                        // A pair whose key matches must have a value after the ';', because arr[1]
                        // is read for it.
                        arr = xx[it].split("\\;");
                        if(arr[0].equals("DISPLAY_GSCORE")){
                            if(arr[1].equals("Y")){
                                list.set(1,"G-Score");
                            }else{
                                list.remove(1);
                            }
                        }
                        if(arr[0].equals("DISPLAY_FSCORE")){
                            if(arr[1].equals("Y")){
                                list.set(0,"F-Score");
                            }
                        }
                    }

                    String[] items = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        items[i] = list.get(i) + "";
                    }

                    // Reset so that getWebservice swallows the selection callback triggered by the
                    // new adapter instead of sending a request.
                    startfirst = false;

                    adapter = new ArrayAdapter<>(activity, R.layout.indexbar_spinner_item, items);
                    spinner.setOnItemSelectedListener(setSpinnerSelected());
                    adapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
                    spinner.setAdapter(adapter);

                    // The saved position comes from the last successful fetch. With nothing saved,
                    // the spinner starts on F-Score. A saved position is restored and fetched only
                    // when more than one type is listed; the spinner listener then sets mode 13
                    // for position 1.
                    String position = FN.getPreferences(activity,"FScoreGScoreType","");

                    if (position.equals("")) {
                        spinner.setSelection(0);
                    }
                    else if(list.size()>1){
                        spinner.setSelection(Integer.parseInt(position));
                        getWebservice();
                    }
                    return result;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.v("Log Catch : ", "" + e.toString());
        }
    }

    /**
     * Position 0 switches to mode 12 and the first header title; any other position switches to
     * mode 13 and the second title. A fetch with the new mode follows, and the selection is logged
     * to analytics.
     */
    public AdapterView.OnItemSelectedListener setSpinnerSelected(){
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                          int position, long id) {
                TextView mTitleName = (TextView) ll_item_header.findViewById(R.id.fg_title_name);
                TextView mTitleName2 = (TextView) ll_item_header.findViewById(R.id.fg_title_name2);

                if (position==0){
                    mode = 12;
                    mTitleName.setVisibility(View.VISIBLE);
                    mTitleName2.setVisibility(View.GONE);
                }else{
                    mode = 13;
                    mTitleName.setVisibility(View.GONE);
                    mTitleName2.setVisibility(View.VISIBLE);
                }
                getWebservice();

                Bundle bundle = new Bundle();
                appModule.mFirebaseAnalytics.logEvent("S_F_FG_Score_GSYMBOL", bundle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        };
    }

    /**
     * Sets checkAlertShowing before showing the dialog. OK clears it directly, and the dismiss
     * listener covers every other way the dialog closes, so the fetch gate is always released.
     */
    private void AlertBox(String message) {
        AlertDialog alert = new AlertDialog.Builder(activity).create();
        alert.setTitle("Warning");
        alert.setMessage(message);

        checkAlertShowing = true;
        alert.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                checkAlertShowing = false;
                dialog.dismiss();
            }
        });
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                checkAlertShowing = false;
            }
        });
        alert.show();
    }

    public void hideInput(){
        // Does nothing when no view has focus, because the window token is taken from the focused
        // view.
        if (activity.getCurrentFocus() != null) {
            // Gets the Android input method manager. It will be used to
            // dismiss the virtual keyboard.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Upper-cases the box text and stores it as the pending FG-score symbol, then passes several
     * gates before sending "SYMBOL|mode|True" to service HTML074. For example, "abc" with the
     * spinner on position 0 sends "ABC|12|True".
     */
    private void getWebservice() {
        if (actvacc != null) {
            actvacc.setText(actvacc.getText().toString().toUpperCase());
            actvacc.dismissDropDown();
            // These shared values are written even when a gate below stops the request.
            appModule.SEND_SYMBOL_FGScore = actvacc.getText().toString();
            appModule.SEND_SYMBOL_FROM = "fgscore";
            GetWsComplete = false;

            if (!startfirst) {
                startfirst = true;
                return;
            }

            if (bGetWS) return;

            // No request is sent while the "Please enter Symbol." warning is open. The flag is
            // cleared when that dialog is dismissed in any way.
            if (checkAlertShowing) return;

            hideInput();
            // matches("") is true only for an empty string, so an empty box shows the warning
            // instead of sending a request.
            if (actvacc.getText().toString().matches("")) {
                AlertBox("Please enter Symbol.");
            } else {
                bGetWS = true;
                String param = actvacc.getText().toString() + "|" + mode + "|True";
                ws.returnValue("HTML074", param, new libWebservice.OnWebserviceListener() {
                    @Override
                    public String onReturnValue(String s) {
                        // An empty reply leaves the table and saved preferences as they were, but
                        // still clears bGetWS so later fetches can run.
                        if (!s.matches(""))
                        {
                            setDataChart(s);

                            FN.setPreferences(activity,"FScoreGScore",actvacc.getText().toString());
                            // The saved type position is what getWebServiceCheck restores the next
                            // time this view is built.
                            FN.setPreferences(activity,"FScoreGScoreType",spinner.getSelectedItemPosition()+"");
                        }
                        bGetWS = false;
                        GetWsComplete = true;
                        return s;
                    }
                });
            }
        }
    }

    /**
     * The reply holds records separated by '|', with fields separated by ';'. Each record gets a
     * table row, and the last two records also feed the summary row.
     */
    private void setDataChart(String s){
        int row_count = 0;
        boolean check_data = false;
        String xx[] = s.split("\\|");

        // Old rows are removed first, so each reply replaces the table instead of appending to it.
        ll.removeAllViews();
        for (String x : xx) {
            String y[] = x.split(";");

            final TableRow mRow = (TableRow) li.inflate(R.layout.mrowlayout, null);
            LinearLayout llr = (LinearLayout) mRow.findViewById(R.id.LinearLayoutRow);
            TextView mName = (TextView) mRow.findViewById(R.id.fg_name);
            ImageView mScore = (ImageView) mRow.findViewById(R.id.fg_score);
            TextView na = (TextView) mRow.findViewById(R.id.na);
            TextView mScoreText = (TextView) mRow.findViewById(R.id.textfg_score);
            TextView mDetail = (TextView) mRow.findViewById(R.id.fg_detail);

            // Rows alternate two background colours by index: even rows use bg_main_new and odd
            // rows use bg_main_info_new. The first row gets no top padding.
            if ((row_count % 2) == 0) {
                llr.setBackgroundColor(getResources().getColor(R.color.bg_main_new));
            }else{
                llr.setBackgroundColor(getResources().getColor(R.color.bg_main_info_new));
            }

            //set padding first row
            if (row_count == 0) {
                llr.setPadding(10,0,10,20);
            }else{
                llr.setPadding(10,20,10,20);
            }

            //set give to view
            Drawable n;
            // A record is shown only when its detail field y[2] is non-empty and its status y[3]
            // is N, Y or N/A. Every record needs at least four fields for y[2] and y[3] to exist.
            // Other records still get a hidden row, so they count toward row_count and the colour
            // alternation.
            if (!y[2].equals("") && (y[3].equals("N") || y[3].equals("Y") || y[3].equals("N/A"))) {

                mName.setText(y[1]);
                mScoreText.setText(y[3]);
                mDetail.setText(y[2]);
                mScore.setVisibility(View.VISIBLE);
                mScoreText.setVisibility(View.GONE);

                // N and Y each pick one of two drawables; N/A hides the image and prints the
                // status text in the na view instead.
                if(y[3].equals("N")){
                    mScore.setVisibility(View.VISIBLE);
                    na.setVisibility(View.GONE);
                    mScore.setImageDrawable(getResources().getDrawable(R.drawable.ellipse_36));
                    n = getResources().getDrawable(R.drawable.ellipse_36);
                }else if(y[3].equals("Y")){
                    mScore.setVisibility(View.VISIBLE);
                    na.setVisibility(View.GONE);
                    mScore.setImageDrawable(getResources().getDrawable(R.drawable.ellipse_35));
                    n = getResources().getDrawable(R.drawable.ellipse_35);
                }else{
                    mScore.setVisibility(View.GONE);
                    na.setVisibility(View.VISIBLE);
                    na.setText(y[3]);
                }

            }else{
                mScore.setVisibility(View.GONE);
                mScoreText.setVisibility(View.VISIBLE);
                llr.setVisibility(View.GONE);
            }

            // Each row is inserted at index row_count, which keeps rows in reply order.
            ll.addView(mRow, row_count++);
            check_data = true;
        }

        // last row
        if(check_data){
            String z[] = xx[xx.length-2].split(";");

            final LinearLayout mRowlast = (LinearLayout) li.inflate(R.layout.mrowlayoutlast, null);
            TextView mNamelast = (TextView) mRowlast.findViewById(R.id.fg_name);
            TextView mtotal = (TextView) mRowlast.findViewById(R.id.total);
            TextView mgrade = (TextView) mRowlast.findViewById(R.id.grade);

            // The summary fills placeholders in the row layout's text. "-##-" gets the first ';'
            // field of the second-last record, "n" gets the text between the first and second ";;"
            // of that record, and "g" gets the same part of the last record. For example,
            // "X;;7;;Z;Y" then "G;;A;;B;C" give X, 7 and A. String.replace swaps every occurrence,
            // so each letter n in the total text and each g in the grade text is replaced.
            String r[] = xx[xx.length-2].split(";;");
            String s_text[] = xx[xx.length-1].split(";;");

            String sname = mNamelast.getText().toString();
            sname = sname.replace("-##-",z[0]);
            mNamelast.setText(sname);

            String stotal = mtotal.getText().toString();
            stotal = stotal.replace("n",r[1]);
            mtotal.setText(stotal);

            String sgrade = mgrade.getText().toString();
            sgrade = sgrade.replace("g",s_text[1]);
            mgrade.setText(sgrade);

            // Added after all record rows, at index row_count.
            ll.addView(mRowlast, row_count);
        }

    }

}
