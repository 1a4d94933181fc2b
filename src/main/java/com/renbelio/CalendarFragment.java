/*
 * Shows a calendar web page inside a WebView, driven by native year, month and type spinners
 * placed above it. Users without advance permission get only a full-screen login-prompt page and
 * none of the controls. For permitted users, onCreateView fills the spinners and restores the last
 * choices from preferences. It then loads the calendar page with those choices as query
 * parameters. Each press of the go button calls a JavaScript function in the loaded page and saves
 * the new choices for the next visit. The fragment registers itself in the activity's event
 * collection once and logs an analytics event on creation and resume.
 */
package com.renbelio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;

import leftmenu.NavigationDrawerFragment;

import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;

public class CalendarFragment extends Fragment implements FragmentBoardcast, FragmentEvents {
    /**
     * GetWsComplete and bGetWS are only reset to false here, once per view creation.
     */
    private boolean GetWsComplete = false;
    private boolean bGetWS;

    Spinner spinner_year,spinner_month,spinner_type;
    WebView wv;
    int screenSize;
    Integer authen = 1,limit,lv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootViewSvave = inflater.inflate(R.layout.fragment_calendar, container, false);

        GetWsComplete = false;
        bGetWS = false;
        // Masking keeps only the size class (small, normal, large, xlarge), so the values can be
        // compared with < and > against SCREENLAYOUT_SIZE_LARGE below.
        screenSize = rootViewSvave.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Any permission other than advance returns early with a login prompt, so none of the
        // spinners, buttons or the calendar WebView are created, and the fields filled below stay
        // null.
        if(appModule.oPermission != appModule.auth.advance){
            limit = 5;
            lv = 0;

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
        }else{
            limit = 10;
            lv = 1;
        }

        spinner_year = (Spinner) rootViewSvave.findViewById(R.id.spinner_fc_year);
        spinner_month = (Spinner) rootViewSvave.findViewById(R.id.spinner_fc_month);
        spinner_type = (Spinner) rootViewSvave.findViewById(R.id.spinner_fc_type);
        Button btngo = (Button) rootViewSvave.findViewById(R.id.btn_fc_go);
        ImageButton btnInfo = (ImageButton) rootViewSvave.findViewById(R.id.ib_information);

        Calendar cal = Calendar.getInstance();
        final int year = cal.get(cal.YEAR);
        final int month = cal.get(cal.MONTH)+1;
        cal.get(Calendar.DATE);

        // Only the current and next year are offered, and this array is also the lookup table for
        // restoring a saved year.
        String[] arraySpinnerYear = new String[] {
                ""+year, ""+(year+1)
        };

        String[] arraySpinnerMonth = new String[] {
                "January", "February", "March", "April", "May", "June",
                "July", "August", "September", "October", "November", "December"
        };

        // The order here fixes the spinner positions used when a saved type is restored through
        // indexOf below.
        String[] arraySpinnerType = new String[] {
                "XD","XR","XM"
        };

        ArrayAdapter<String> adapterYear = new ArrayAdapter<String>(rootViewSvave.getContext(), R.layout.indexbar_spinner_item,arraySpinnerYear);
        adapterYear.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
        spinner_year.setAdapter(adapterYear);

        // The month spinner's width and labels depend on the size class: large screens get full
        // names at width 150 and xlarge at 200. Smaller screens get numeric labels from
        // MySpinnerAdapter at width 90.
        if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE){
            ArrayAdapter<String> adapterMonth = new ArrayAdapter<String>(rootViewSvave.getContext(), R.layout.indexbar_spinner_item,arraySpinnerMonth);
            adapterMonth.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
            spinner_month.setAdapter(adapterMonth);

            ViewGroup.LayoutParams params = spinner_month.getLayoutParams();
            params.width = 150;
            spinner_month.setLayoutParams(params);
        }else if(screenSize > Configuration.SCREENLAYOUT_SIZE_LARGE){
            ArrayAdapter<String> adapterMonth = new ArrayAdapter<String>(rootViewSvave.getContext(), R.layout.indexbar_spinner_item,arraySpinnerMonth);
            adapterMonth.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
            spinner_month.setAdapter(adapterMonth);

            ViewGroup.LayoutParams params = spinner_month.getLayoutParams();
            params.width = 200;
            spinner_month.setLayoutParams(params);
        }else{
            // The adapter still returns the month names from getItem, so the name saved by the go
            // button matches arraySpinnerMonth on every screen size.
            ArrayAdapter<String> adapterMonth = new MySpinnerAdapter (rootViewSvave.getContext(), R.layout.indexbar_spinner_item, arraySpinnerMonth);
            adapterMonth.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
            spinner_month.setAdapter(adapterMonth);

            ViewGroup.LayoutParams params = spinner_month.getLayoutParams();
            params.width = 90;
            spinner_month.setLayoutParams(params);
        }

        ArrayAdapter<String> adapterType = new ArrayAdapter<String>(rootViewSvave.getContext(), R.layout.indexbar_spinner_item,arraySpinnerType);
        adapterType.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
        spinner_type.setAdapter(adapterType);

        // wv is assigned further down, but the listener only reads it on a click, which comes
        // after onCreateView has finished.
        btngo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The month goes to the page as the selected position plus one, so the first item
                // gives '1' and the last gives '12', while year and type are sent as their text.
                wv.loadUrl("javascript:ClickFromApp_GetWebService('"+spinner_year.getSelectedItem()+"','"+(spinner_month.getSelectedItemId()+1)+"','"+spinner_type.getSelectedItem()+"')");

                FN.setPreferences(getActivity(),"type_calendar",spinner_type.getSelectedItem().toString());
                FN.setPreferences(getActivity(),"type_calendar_year",spinner_year.getSelectedItem().toString());
                // The month is stored by name, not by number, and is turned back into 1–12 with
                // indexOf on arraySpinnerMonth when the view is next created.
                FN.setPreferences(getActivity(),"type_calendar_month",spinner_month.getSelectedItem().toString());
            }
        });
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wv.loadUrl("javascript:ClickFromApp_OpenInformation()");
            }
        });

        wv = FN.getWebViewDefault(rootViewSvave, R.id.calendar_webView);
        wv.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            // Every link is reloaded in this same WebView, and returning true stops the system
            // from handing the URL to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        if (appModule.openDebugWebview) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        // These defaults (type XD, today's year and month) apply when no choice has been saved
        // yet.
        String pCalendarType = "XD";
        String pDevice = "";
        int pYear = year;
        int pMonth = month;

        if(!FN.getPreferences(getActivity(),"type_calendar","").equals("")){
            pCalendarType = FN.getPreferences(getActivity(),"type_calendar","");
        }
        if(!FN.getPreferences(getActivity(),"type_calendar_year","").equals("")){
            pYear = Integer.parseInt(FN.getPreferences(getActivity(),"type_calendar_year",""));
        }
        if(!FN.getPreferences(getActivity(),"type_calendar_month","").equals("")){
            pMonth = Arrays.asList(arraySpinnerMonth).indexOf(FN.getPreferences(getActivity(),"type_calendar_month",""))+1;
        }

        int type = Arrays.asList(arraySpinnerType).indexOf(pCalendarType);
        spinner_type.setSelection(type);
        // A saved year that is no longer the current or next one is not in arraySpinnerYear, so
        // indexOf returns -1. That case falls back to index 0 and the current year for both the
        // spinner and the URL.
        int yearIndex = Arrays.asList(arraySpinnerYear).indexOf(""+pYear);
        if(yearIndex < 0){
            yearIndex = 0;
            pYear = year;
        }
        spinner_year.setSelection(yearIndex);
        spinner_month.setSelection(pMonth-1);

        // Only screens smaller than large send type=mobile; larger ones send an empty type
        // parameter.
        if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            pDevice = "mobile";
        }
        // The v parameter gets the current time in milliseconds, so every load has a different URL
        // and a cached copy is not reused.
        wv.loadUrl(appModule.Domain + "/html5/renbelio/calendar/calendar.html?type="+pDevice+"&symbol_type="+pCalendarType+"&year="+pYear+"&month="+pMonth+"&v="+System.currentTimeMillis());

        // The containsKey check keeps the first instance registered under the calendar menu key;
        // later instances do not replace it.
        if (!((MainActivity) getActivity()).eventCollection.containsKey(NavigationDrawerFragment.menu_calendar)) {
            ((MainActivity) getActivity()).eventCollection.put(NavigationDrawerFragment.menu_calendar, this);
        }

        Bundle params = new Bundle();
        params.putString("UserID" ,appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("CalendarFragment", params);

        return rootViewSvave;
    }
    public void onResumeFragment(){
        Bundle params = new Bundle();
        params.putString("UserID" ,appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeCalendarFragment", params);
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
    /**
     * Used only on screens smaller than large, to show the month spinner's closed view as a number
     * while the list data stays the month names.
     */
    public class MySpinnerAdapter extends ArrayAdapter<String>{
        private String [] myObjs;
        private int mytextViewResourceId;
        private Context context;

        public MySpinnerAdapter(Context context, int mytextViewResourceId, String[] myObjs) {
            super(context, mytextViewResourceId, myObjs);
            this.context = context;
            this.myObjs = myObjs;
            this.mytextViewResourceId = mytextViewResourceId;
        }

        @Override
        public int getCount() {
            return myObjs.length;
        }

        @Override
        public String getItem(int position) {
            return myObjs[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is never reused. The text is
            // the position plus one, for example position 2 shows "3".
            TextView mSpinnerItem = null;
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(mytextViewResourceId, null);
            mSpinnerItem = (TextView) mySpinner;
            mSpinnerItem.setText(""+(position+1));
            return mSpinnerItem;
        }
    }
}
