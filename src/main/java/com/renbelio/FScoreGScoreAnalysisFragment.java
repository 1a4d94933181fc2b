/*
 * Shows a scored checklist for one stock symbol. The score type comes from a spinner: mode 12 for
 * F-Score, or mode 13 for G-Score when the server enables it. A symbol is typed or picked in an
 * auto-complete field. Refresh, enter, picking a suggestion or changing the spinner all go through
 * getWebservice, which sends symbol and mode to the web service. setDataChart then draws the
 * pipe-and-semicolon response as table rows. A config request rebuilds the spinner from server
 * flags and restores the last symbol and type from preferences. The flags startfirst, bGetWS and
 * checkAlertShowing decide whether a request is sent or silently skipped.
 */
package com.renbelio;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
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

import java.util.ArrayList;

import leftmenu.NavigationDrawerFragment;

import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.libWebservice;
import module.symbolAutocomplete;

public class FScoreGScoreAnalysisFragment extends Fragment implements FragmentBoardcast, FragmentEvents {
    private View rootViewSvave;
    private LayoutInflater li;
    libWebservice ws;
    private boolean GetWsComplete = false;
    /**
     * When false, the next getWebservice call only sets it to true and returns, so one call is
     * swallowed. It is cleared again each time the config response rebuilds the spinner.
     */
    private boolean startfirst = false;
    /**
     * Set while a score request is outstanding, so overlapping triggers (key events, item clicks,
     * spinner selection) do not start a second request.
     */
    private boolean bGetWS;
    /**
     * True while the warning dialog is open; getWebservice does nothing until OK is pressed.
     */
    private boolean checkAlertShowing = false;
    private int mode = 12; /* mode => 12 F_Score
                                    13 G_Score    */
    private TableLayout ll;

    private AutoCompleteTextView actvacc;
    Spinner spinner;
    private ArrayAdapter adapter;
    private LinearLayout ll_item_header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fgscore, container, false);
        li = inflater;

        GetWsComplete = false;
        bGetWS = false;
        // Without advance permission only a login-prompt page is returned, and ll, spinner,
        // actvacc and ws stay null.
        if(appModule.oPermission != appModule.auth.advance){
            WebView webViewPermission = new WebView(getActivity());
            webViewPermission.loadUrl(appModule.Domain+"/html5/renbelio/PleaseLoginBeforeUse.html");
            webViewPermission.bringToFront();

            LinearLayout layout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(params);
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundColor(getResources().getColor(R.color.bg_not_auth));
            layout.bringToFront();

            layout.addView(webViewPermission);
            return layout;
        }
        rootViewSvave = rootView;

        ImageButton ib_refresh = (ImageButton) rootView.findViewById(R.id.refresh_fgscore);
        ll = (TableLayout) rootView.findViewById(R.id.tableLayoutList);
        spinner = (Spinner) rootView.findViewById(R.id.spinner_fgscore);
        ll_item_header = (LinearLayout) rootView.findViewById(R.id.item_header);
        actvacc = (AutoCompleteTextView) rootView.findViewById(R.id.symbol_atcp);
        ws = new libWebservice(getActivity());

        // A symbol saved by an earlier successful request is put back into the field. The
        // getWebservice call made here is the one swallowed by the startfirst guard, since
        // startfirst is still false, so no request is sent at this point.
        String keep_symbol =  FN.getPreferences(getActivity(),"FScoreGScore","");
        if(!keep_symbol.equals("")){
            actvacc.setText(keep_symbol);
            getWebservice();
        }

        CheckPermission(rootView);

        ib_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FScoreGScoreAnalysisFragment.this.getWebservice();
            }
        });

        actvacc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if( getActivity().getCurrentFocus()!=null){
                    FScoreGScoreAnalysisFragment.this.getWebservice();
                    InputMethodManager inputManager = (InputMethodManager)  getActivity().getSystemService( Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow( getActivity().getCurrentFocus().getWindowToken(), 0);
                }
            }

        });

        // The listener runs for every key event, not only enter. Each event posts a dropdown
        // dismissal, and returning false lets the field still handle the key normally.
        actvacc.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
                // If the event is on the "enter" button
                if (arg1 == KeyEvent.KEYCODE_ENTER) {

                    // Enter may arrive as both a down and an up event; the second call is stopped
                    // by bGetWS while the first request is pending.
                    if(getActivity().getCurrentFocus()!=null){
                        FScoreGScoreAnalysisFragment.this.getWebservice();
                        InputMethodManager inputManager = (InputMethodManager)  getActivity().getSystemService( Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow( getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
                actvacc.post(new Runnable() {
                    @Override
                    public void run() {
                        actvacc.dismissDropDown();
                    }
                });
                return false;
            }
        });

        // The suggestion list is capped at half the screen width in pixels.
        actvacc.setDropDownWidth(getResources().getDisplayMetrics().widthPixels / 2);

        if (!((MainActivity) getActivity()).eventCollection.containsKey(NavigationDrawerFragment.menu_fgscore)) {
            ((MainActivity) getActivity()).eventCollection.put(NavigationDrawerFragment.menu_fgscore, this);
        }

        Bundle params = new Bundle();
        params.putString("UserID" ,appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("FScoreGScoreAnalysisFragment", params);

        return rootView;
    }

    /**
     * Installs a one-item F-Score spinner as a placeholder, starts loading the symbol suggestions,
     * then asks the server which score types to show. getWebServiceCheck replaces this adapter
     * when its response arrives.
     */
    private void CheckPermission(View rootViewSvave) {
        ArrayList<Object> list = new ArrayList<Object>();
        list.add("F-Score");
        String[] arrayspinner = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arrayspinner[i] = "" + list.get(i);
        }
        adapter = new ArrayAdapter<String>(rootViewSvave.getContext(), R.layout.indexbar_spinner_item,arrayspinner);

        spinner.setOnItemSelectedListener(setSpinnerSelected());
        adapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
        spinner.setAdapter(adapter);

        /*============== get symbol ======================*/
        symbolAutocomplete sa = new symbolAutocomplete(rootViewSvave.getContext());
        sa.getSymbol(new symbolAutocomplete.returnDataService() {
            @Override

            public void onreturnDataService(ArrayAdapter<String> adp) {
                actvacc.setAdapter(adp);
            }
        });

        getWebServiceCheck();
    }
    private void getWebServiceCheck(){
        try {
            libWebservice webServiceCheck = new libWebservice(getActivity());
            // The reply is a list of "KEY;VALUE" pairs separated by '|'; only DISPLAY_GSCORE and
            // DISPLAY_FSCORE are acted on.
            webServiceCheck.returnValue("123", "458|" + appModule.Username, new libWebservice.OnWebserviceListener() {
                @Override
                public void onReturnValue(String ws) {
                    ws = ws.trim();
                    String[] aConfig = ws.split("\\|");

                    // The list starts as two slots, F-Score and an empty second entry. For
                    // example, "DISPLAY_FSCORE;Y|DISPLAY_GSCORE;N" removes the second slot and
                    // leaves one item, while DISPLAY_GSCORE;Y fills it with G-Score. If
                    // DISPLAY_GSCORE is absent, the empty second entry stays in the spinner.
                    ArrayList<Object> list = new ArrayList<Object>();
                    list.add("");
                    list.add("");
                    list.set(0,"F-Score");

                    for(int i=0;i<aConfig.length;i++){
                        String[] data = aConfig[i].split("\\;");
                        if(data[0].equals("DISPLAY_GSCORE")){
                            if(data[1].equals("Y")){
                                list.set(1,"G-Score");
                            }else{
                                list.remove(1);
                            }
                        }
                        if(data[0].equals("DISPLAY_FSCORE") && data[1].equals("Y")){
                            list.set(0,"F-Score");
                        }
                    }
                    String[] arrayspinner = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        arrayspinner[i] = "" + list.get(i);
                    }
                    // startfirst is cleared before the new adapter is set, so the next
                    // getWebservice call only re-arms the flag instead of sending a request.
                    startfirst = false;
                    adapter = new ArrayAdapter<String>(rootViewSvave.getContext(), R.layout.indexbar_spinner_item,arrayspinner);

                    spinner.setOnItemSelectedListener(setSpinnerSelected());
                    adapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
                    spinner.setAdapter(adapter);

                    // The saved type is the spinner position stored after a successful request. It
                    // is restored, and a request started, only when the spinner has more than one
                    // item; with a single item the saved value is ignored.
                    String paramType = FN.getPreferences(getActivity(),"FScoreGScoreType","");
                    if(paramType.equals("")){
                        spinner.setSelection(0);
                    }else{
                        if(list.size() > 1){
                            spinner.setSelection(Integer.parseInt(paramType));
                            getWebservice();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Log.v("Log Catch : ", ex.toString());
        }
    }
    public void onResumeFragment(){
        Bundle params = new Bundle();
        params.putString("UserID" ,appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeFScoreGScoreAnalysis", params);
    }

    /**
     * Position 0 always means F-Score (mode 12) and any other position means G-Score (mode 13).
     * The two header titles are swapped to match, and the data is requested again for the new
     * mode.
     */
    public AdapterView.OnItemSelectedListener setSpinnerSelected() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView tname = (TextView) ll_item_header.findViewById(R.id.fg_title_name);
                TextView tname2 = (TextView) ll_item_header.findViewById(R.id.fg_title_name2);

                if (i == 0) {
                    mode = 12;
                    tname.setVisibility(View.VISIBLE);
                    tname2.setVisibility(View.GONE);
                } else {
                    mode = 13;
                    tname.setVisibility(View.GONE);
                    tname2.setVisibility(View.VISIBLE);
                }
                FScoreGScoreAnalysisFragment.this.getWebservice();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
    }

    /**
     * Sets checkAlertShowing before showing the dialog and clears it only in the OK handler, which
     * blocks getWebservice in the meantime.
     */
    private void AlertBox(String message) {
        AlertDialog alertDialog;

        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Warning");
        alertDialog.setMessage(message);
        checkAlertShowing = true;
        alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                checkAlertShowing = false;
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
    public void hideInput(){
        if(getActivity().getCurrentFocus() != null){
            InputMethodManager inputManager = (InputMethodManager)  getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow( getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
    /**
     * Upper-cases the symbol in the field first, so the request and the saved preference both use
     * upper case.
     */
    private void getWebservice() {
        actvacc.setText(actvacc.getText().toString().toUpperCase());
        actvacc.dismissDropDown();
        // The order of the checks matters. An unarmed startfirst swallows the call, then a pending
        // request, an open warning, and an empty symbol (which shows a warning) each stop it
        // before bGetWS is set.
        GetWsComplete = false;

        if(!startfirst){
            startfirst = true;
            return;
        }
        if (bGetWS) {
            return;
        }
        if (checkAlertShowing) {
            return;
        }

        hideInput();

        if(actvacc.getText().toString().matches("")){
            AlertBox("Please enter Symbol.");
            return;
        }
        bGetWS = true;

        // The request text is "SYMBOL|mode|True", for example "ABC|12|True" for F-Score.
        final String req = actvacc.getText().toString() + "|" + mode + "|True";
        ws.returnValue("HTML074", req, new libWebservice.OnWebserviceListener() {

            @Override
            public void onReturnValue(String ws) {
                // An empty reply or a detached fragment skips drawing and saving, but bGetWS is
                // still cleared below so later requests are possible.
                if (!ws.matches("") && getActivity() != null) {
                    setDataChart(ws);
                    /*===== data Preferences =======*/
                    FN.setPreferences(getActivity(),"FScoreGScore",actvacc.getText().toString());
                    FN.setPreferences(getActivity(),"FScoreGScoreType",""+spinner.getSelectedItemPosition());
                }
                bGetWS = false;
                GetWsComplete = true;
            }
        });
    }
    /**
     * Clears the table and adds one row per '|'-separated record. Fields are read by position:
     * field 1 is the name, field 2 the detail text and field 3 the result.
     */
    private void setDataChart(String data){
        String[] aData = data.split("\\|");
        TableRow tablerow;
        ll.removeAllViews();

        int index = 0;
        boolean setdata = false;

        for (String getData : aData) {
            // split(";") drops trailing empty fields, so a record needs something in field 3 for
            // the indexes below to exist.
            String[] aField = getData.split(";");

            tablerow = (TableRow) li.inflate(R.layout.mrowlayout, null);
            TextView tv_name = (TextView) tablerow.findViewById(R.id.fg_name);

            ImageView imgView = (ImageView) tablerow.findViewById(R.id.fg_score);
            TextView txtView = (TextView) tablerow.findViewById(R.id.textfg_score);
            TextView detail = (TextView) tablerow.findViewById(R.id.fg_detail);

            tv_name.setText("" + aField[1]);

            txtView.setText("" + aField[3]);
            // A Y or N result with a non-empty detail shows a coloured circle: green for Y, red
            // for N. Any other result, or an empty detail, shows field 3 as plain text instead.
            if (!aField[2].equals("") && (aField[3].equals("N") || aField[3].equals("Y"))) {
                imgView.setVisibility(View.VISIBLE);
                txtView.setVisibility(View.GONE);

                if(!aField[3].equals("Y")){
                    imgView.setImageDrawable(getResources().getDrawable(R.drawable.circlesharp_red));
                }else{
                    imgView.setImageDrawable(getResources().getDrawable(R.drawable.circlesharp_green));
                }
            }else{
                imgView.setVisibility(View.GONE);
                txtView.setVisibility(View.VISIBLE);
            }
            detail.setText("" + aField[2]);
            ll.addView(tablerow, index);
            setdata = true;
            index++;
        }
        // After at least one row, a summary row is added. Its layout text has a "-##-" placeholder
        // that is replaced by field 0 of the second-to-last record. For example, records
        // "7;...|x;..." put 7 into the summary.
        if(setdata){
            String[] aData_last;
            tablerow = (TableRow) li.inflate(R.layout.mrowlayoutlast, null);

            String string_value;
            String value;

            aData_last = aData[aData.length-2].split(";");
            TextView tv_name = (TextView) tablerow.findViewById(R.id.fg_name);

            string_value = tv_name.getText().toString();
            value = aData_last[0];
            string_value = string_value.replace("-##-", value);
            tv_name.setText("" + string_value);

            ll.addView(tablerow, index);
        }
    }
    @Override
    public void onLeaveFragment() {

    }

    @Override
    public void passToFragment(String type) {

    }

    @Override
    public void passToActivity(String type, String data) {

    }
}
