/*
 * Shows a calendar web page in a WebView, filtered by year, month and a type of XD, XR or XM
 * picked from three spinners. The constructor fills the spinners and selects the current year, the
 * current month and "(XD)". It saves those selections to preferences and loads the first page. The
 * Go button builds the URL from the spinners and saves them again. reload() and any link clicked
 * inside the page rebuild the URL from the saved preferences instead, so the preferences are the
 * state these paths share.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.R;

import java.util.Arrays;
import java.util.Calendar;

public class StockCalendarView extends IRealtimeView {
    View rootView;

    private boolean bGetWS;
    private boolean GetWsComplete = false;

    int screenSize;

    Spinner spinner_year,spinner_month, spinner_type;
    String[] arrayOfGroup_year,arrayOfGroup_month, arrayOfGroup_type;

    WebView wv;

    Integer authen = 1;
    Integer limit;
    Integer lv;
    /**
     * Default type label, used to preselect the type spinner; getCalendarUrl() later overwrites it
     * with the saved preference.
     */
    String typecalendar = "(XD)";


    public StockCalendarView(Activity activity) {
        super(activity);
        try {
            FN.showDebug("StockCalendarView.onCreateView", "onCreateView");
            rootView = inflate(activity, R.layout.fragment_calendar, this);

            appModule.CurrentPageView.SubPage = "calendar";

            GetWsComplete = false;
            bGetWS = false;
            // Masking keeps only the screen-size bits, so getCalendarUrl() can compare them
            // against 3 (SCREENLAYOUT_SIZE_LARGE).
            screenSize = rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            limit = 10;
            lv = authen;
            spinner_year = (Spinner) rootView.findViewById(R.id.spinner_fc_year);
            spinner_month = (Spinner) rootView.findViewById(R.id.spinner_fc_month);
            spinner_type = (Spinner) rootView.findViewById(R.id.spinner_fc_type);

            TextView btn_go = (TextView) rootView.findViewById(R.id.btn_fc_go);
            ImageButton btn_info = (ImageButton) rootView.findViewById(R.id.ib_information);

            //----------- Year --------------
            Calendar cal = Calendar.getInstance();
            int year_toDay = cal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12; the spinner position
            // later subtracts it back.
            int month_toDay = cal.get(Calendar.MONTH) + 1;
            cal.get(Calendar.DAY_OF_MONTH);
            // Only two years are offered: the current one and the next.
            arrayOfGroup_year = new String[]{String.valueOf(year_toDay), String.valueOf(year_toDay +1)};
            arrayOfGroup_month = new String[]{"January", "February", "March", "April", "May",
                    "June", "July", "August", "September", "October", "November", "December"};
            arrayOfGroup_type = new String[]{"(XD)", "(XR)", "(XM)"};

            // construct your Adapter
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(activity,  R.layout.indexbar_spinner_item, arrayOfGroup_year);

            // set the layout you want the Spinner to display
            arrayAdapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
            spinner_year.setAdapter(arrayAdapter);

            //---------- Month --------------
            arrayAdapter = new ArrayAdapter<String>(activity,  R.layout.indexbar_spinner_item, arrayOfGroup_month);

            // set the layout you want the Spinner to display
            arrayAdapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
            spinner_month.setAdapter(arrayAdapter);
            android.view.ViewGroup.LayoutParams lp1 = spinner_month.getLayoutParams();
            // LayoutParams width is in pixels, so the month spinner is a fixed 220 px wide
            // whatever the screen density.
            lp1.width = 220;
            spinner_month.setLayoutParams(lp1);

            //---------- Type --------------
            arrayAdapter = new ArrayAdapter<String>(activity,  R.layout.indexbar_spinner_item, arrayOfGroup_type);

            // set the layout you want the Spinner to display
            arrayAdapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
            spinner_type.setAdapter(arrayAdapter);

            // Builds the URL from the live spinner state, then saves the three labels so later
            // reloads show the same calendar.
            btn_go.setOnClickListener(v-> {
                String year_slected = spinner_year.getSelectedItem().toString();
                // ArrayAdapter item ids equal positions, so "March" at position 2 becomes "3".
                String  month_slected = String.valueOf(spinner_month.getSelectedItemId() + 1);
                // Strips parentheses so "(XR)" is sent as "XR".
                String typeCalendar = spinner_type.getSelectedItem().toString().replace("(","").replace(")","");

                String calendarUrl = getCalendarUrl(typeCalendar, year_slected, month_slected);

                // wv is assigned further down in the constructor; this listener only reads it when
                // clicked.
                wv.loadUrl(calendarUrl);

                // The month is saved as its name, not its number; getCalendarUrl() turns it back
                // into a number.
                FN.setPreferences(activity, "type_calendar", spinner_type.getSelectedItem().toString());
                FN.setPreferences(activity, "type_calendar_year", spinner_year.getSelectedItem().toString());
                FN.setPreferences(activity, "type_calendar_month", spinner_month.getSelectedItem().toString());


                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "Calendar_Page");
                bundle.putString("screen_class", "Calendare_Page");
                bundle.putString("item_id", "id-calendar");
                bundle.putString("content_type", "Page");
                appModule.mFirebaseAnalytics.logEvent("S_F_Calendar_BTN", bundle);
            });

            btn_info.setOnClickListener(v->{
                // Calls a JavaScript function defined by the loaded page, so it only has an effect
                // once a calendar page is showing.
                wv.loadUrl("javascript:ClickFromApp_OpenInformation()");
            });

            // Setting value
            spinner_type.setSelection(Arrays.asList(arrayOfGroup_type).indexOf(typecalendar));
            spinner_year.setSelection(Arrays.asList(arrayOfGroup_year).indexOf(String.valueOf(year_toDay)));
            // Converts the 1-based month back into the zero-based spinner position.
            spinner_month.setSelection(month_toDay - 1);



            wv = FN.getWebViewDefault(rootView, R.id.calendar_webView);

            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    FN.showError("StockCalendarView.wv.onReceivedError", error.getErrorCode() + " : " + error.getDescription().toString());
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                // Every navigation the page starts is replaced by a reload of the calendar built
                // from saved preferences. Returning true tells the WebView the app handled it, so
                // the requested URL itself is never loaded.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = getCalendarUrl();
                    FN.showError("StockCalendarView.wv.shouldOverrideUrlLoading", "url=" + url);
                    view.loadUrl(url);

                    return true;
                }
            });
            // Repeats the Go button's steps without analytics. Saving the preferences before the
            // first load gives getCalendarUrl() values to read on later reloads.
            String year_slected = spinner_year.getSelectedItem().toString();
            String  month_slected = String.valueOf(spinner_month.getSelectedItemId() + 1);
            String typeCalendar = spinner_type.getSelectedItem().toString().replace("(","").replace(")","");

            String calendarUrl = getCalendarUrl(typeCalendar, year_slected, month_slected);

            FN.setPreferences(activity, "type_calendar", spinner_type.getSelectedItem().toString());
            FN.setPreferences(activity, "type_calendar_year", spinner_year.getSelectedItem().toString());
            FN.setPreferences(activity, "type_calendar_month", spinner_month.getSelectedItem().toString());

            wv.loadUrl(calendarUrl);

        } catch (Exception ex) {
            FN.showError("StockCalendarView.onCreateView", ex);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("StockCalendarView.reload", "reload");
            // Tab is changed only when the current sub-page is "finance"; the constructor itself
            // sets SubPage to "calendar".
            if (appModule.CurrentPageView.SubPage.equalsIgnoreCase("finance")) {
                appModule.CurrentPageView.Tab = "calendar";
            }
            // Uses the saved preferences rather than the spinners, so the last saved choice is
            // shown.
            String calendarUrl = getCalendarUrl();

            wv.loadUrl(calendarUrl);

            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Calendar_Page");
            bundle.putString("screen_class", "Calendare_Page");
            bundle.putString("item_id", "id-calendar");
            bundle.putString("content_type", "Page");
            appModule.mFirebaseAnalytics.logEvent("S_F_Calendar_MAIN", bundle);


        } catch (Exception ex) {
            FN.showError("StockCalendarView.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("StockCalendarView.resume", "resume");

        } catch (Exception e) {
            FN.showError("StockCalendarView.onResumeFragment", e);
        }
    }

    @Override
    public void leave() {
        super.leave();
    }

    /**
     * Rebuilds the three URL parameters from preferences, falling back to "(XD)" and the current
     * year when nothing is saved, then delegates to the three-argument overload. It returns an
     * empty string if anything throws.
     */
    private String getCalendarUrl() {
        String url = "";

        try {
            Calendar cal = Calendar.getInstance();

            // Also updates the typecalendar field, so the field follows the saved preference after
            // any reload.
            typecalendar = FN.getPreferences(activity, "type_calendar", "");
            if (typecalendar.equalsIgnoreCase(""))
                typecalendar = "(XD)";
            String typeCalendar = typecalendar.replace("(","").replace(")","");

            String year_slected = FN.getPreferences(activity, "type_calendar_year", "");
            if (year_slected.equalsIgnoreCase(""))
                year_slected = String.valueOf(cal.get(Calendar.YEAR));

            String month_slected = FN.getPreferences(activity, "type_calendar_month", "");
            // Converts the saved month name back to a 1-based number by its position in
            // arrayOfGroup_month; "March" gives index 2 and so "3".
            month_slected = String.valueOf(Arrays.asList(arrayOfGroup_month).indexOf(month_slected) + 1);
            if (month_slected.equalsIgnoreCase(""))
                month_slected = String.valueOf((cal.get(Calendar.MONTH) + 1));


            url = getCalendarUrl(typeCalendar,year_slected, month_slected);

        } catch (Exception e) {
            FN.showError("StockCalendarView.getCalendarUrl", e);
        }

        return url;
    }

    /**
     * Assembles the calendar page URL from appModule.Domain and appModule.hTMLFolder plus query
     * parameters. The type parameter is empty on large screens and "mobile" otherwise. On any
     * exception it logs and returns an empty string.
     */
    private String getCalendarUrl(String typeCalendar,String year_slected, String month_slected) {
        String url = "";

        try {
            // type (Mobile, Tablet)
            String type = ""; // 3 ==> large screen
            // 3 is SCREENLAYOUT_SIZE_LARGE, so large and extra-large screens get the default
            // layout.
            if (screenSize >= 3) {
                type = "";
            } else {
                type = "mobile";
            }
            // The v parameter is the current time in milliseconds, which gives every load a
            // distinct query string.
            url  = appModule.Domain + "/" + appModule.hTMLFolder
                    + "/renbelio/calendar/calendar.html?type=" + type
                    + "&symbol_type=" + typeCalendar + "&year=" + year_slected + "&month=" + month_slected +"&v=" + System.currentTimeMillis() + "&support_new_design=true";

        } catch (Exception e) {
            FN.showError("StockCalendarView.getCalendarUrl", e);
        }

        return url;
    }

    //custom adapter mySpinnerAdapter
    public class MySpinnerAdapter extends ArrayAdapter<String> {
        private Context context;
        private String[] myObjs;
        private int mytextViewResourceId;

        public MySpinnerAdapter(Context context, int mytextViewResourceId, String[] objects) {
            super(context, mytextViewResourceId, objects);
            this.context = context;
            this.myObjs = objects;
            this.mytextViewResourceId = mytextViewResourceId;
        }

        @Override
        public int getCount(){
            // The count comes from the array passed in, so the array must stay non-null.
            return myObjs.length;
        }

        @Override
        public String getItem(int position){
            return myObjs[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast requires the layout resource's root element to be a TextView; any other
            // root throws ClassCastException.
            TextView mySpinner = (TextView) LayoutInflater.from(context.getApplicationContext()).inflate(mytextViewResourceId, null);

            mySpinner.setText(myObjs[position]);


            return mySpinner;
        }

        @Override
        public long getItemId(int position) {
            // The id is the position itself, matching the plain ArrayAdapter behaviour that the Go
            // button's month arithmetic relies on.
            return position;
        }
    }
}
