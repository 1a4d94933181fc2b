/*
 * Builds a ranking screen from three WebViews: a ranking grid, a company-info page and, on large
 * or extra-large screens only, a stock chart, plus two spinners, a symbol search box and panel
 * buttons. Spinner choices are mapped to numeric codes and pushed into the grid page with a
 * JavaScript call. Symbols picked in the search box, or sent back by the pages through the
 * registered JavaScript bridge, are pushed into the company and chart pages. Feed data from the
 * host reaches those two pages through passToFragment, but only after each has reported
 * onPageFinished. Expand and fullscreen buttons animate the panel columns; sizes are saved in a
 * map keyed by view ID when maximizing so a later restore can read them back, and the flags
 * check_fillSize and check_fillSizeFS record which mode is active.
 */
package com.renbelio;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.enumFeatureType;
import module.symbolAutocomplete;

/**
 * Of the two host callback interfaces, only passToFragment and onResumeFragment have bodies;
 * onLeaveFragment and passToActivity do nothing.
 */
public class RankingFragment extends Fragment implements FragmentBoardcast , FragmentEvents {

    /**
     * wv shows the ranking grid, wv2 the company page and wv3 the chart; wv3 only gets a client,
     * the bridge and a page when screenSize is at least 3.
     */
    WebView wv,wv2,wv3;
    private AutoCompleteTextView actv;
    /**
     * Panel containers for the ranking, company and chart sections; setWeightView matches their
     * IDs against the children of the columns in ranking_layout_ll.
     */
    LinearLayout localLinearLayout1,localLinearLayout2,localLinearLayout3;
    /**
     * check_fillSize is true while a panel is maximized inside the ranking layout,
     * check_fillSizeFS while the chart is in fullscreen; both start false and change only in
     * EventViewResize or the fullscreen handler.
     */
    boolean check_fillSize = false,check_fillSizeFS= false;
    /**
     * duration is the length in milliseconds of every resize animation; screenSize keeps only the
     * screen size class, where 3 and above means large or extra-large.
     */
    int duration = 250,screenSize;
    /**
     * Maps a view ID to the ParamLayoutData captured just before that view was shrunk or grown, so
     * the restore path can give it the same height back.
     */
    HashMap hashMap = new HashMap();
    Spinner spinner,spinner2;
    TextView titleSymbol,textView_ranking_show;
    /**
     * Each flag turns true in its WebView's onPageFinished; passToFragment checks them so feed
     * data is never injected into a page that has not finished loading.
     */
    private boolean bLoadCompanyFinish,bLoadGraphFinish, bLoadRankingFinish;
    /**
     * authen is sent as 1 unless no user is logged in, then 0; lv and limit are set from the
     * permission level in onCreateView before any URL is built.
     */
    Integer authen = 1,lv,limit;
    /**
     * The defaults equal the codes of the first spinner entries, SET (8) and Most Active Value
     * (4), so the first grid URL matches what the spinners show.
     */
    Integer group = 8,category = 4;
    /**
     * Map each spinner label to the code sent to the pages; a label must appear here exactly as in
     * the item lists, otherwise the lookup returns null.
     */
    HashMap<String, Integer> listItemsKeyGroup, listItemsKeyType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ranking, container, false);

        // Masking with SCREENLAYOUT_SIZE_MASK drops all other layout bits and leaves only the size
        // class, such as 3 for large, which later decides whether the chart panel is wired.
        screenSize = view.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        ImageButton btn_resize2 = (ImageButton) view.findViewById(R.id.ranking_ranking_expand_imageButton);
        ImageButton btn_resize3 = (ImageButton) view.findViewById(R.id.ranking_company_expand_imageButton);
        ImageButton btn_resize4 = (ImageButton) view.findViewById(R.id.ranking_graph_expand_imageButton);
        ImageButton btn_fullscreen = (ImageButton) view.findViewById(R.id.ranking_graph_full_imageButton);
        ImageButton btn_calendar = (ImageButton) view.findViewById(R.id.ranking_graph_calendar_imageButton);
        ImageButton btn_refresh = (ImageButton) view.findViewById(R.id.ranking_graph_refresh_btn);
        ImageButton btn_ps = (ImageButton) view.findViewById(R.id.ranking_graph_ps_btn);
        ImageButton btn_indy = (ImageButton) view.findViewById(R.id.ranking_graph_indy_btn);
        ImageButton btn_draw = (ImageButton) view.findViewById(R.id.ranking_graph_draw_btn);
        ImageButton btn_period = (ImageButton) view.findViewById(R.id.ranking_graph_period_btn);
        ImageButton btn_rankingrf = (ImageButton) view.findViewById(R.id.ranking_ranking_refresh_btn);
        ImageButton btn_temp = (ImageButton) view.findViewById(R.id.ranking_graph_temp_btn);
        titleSymbol = (TextView) view.findViewById(R.id.ranking_graph_textView_name);
        textView_ranking_show = (TextView) view.findViewById(R.id.ranking_ranking_texView_show);

        // Hidden by default; only the advance permission branch below shows it again.
        btn_temp.setVisibility(View.GONE);

        // Labels in spinner order; the non-advance branch depends on this order, because it takes
        // only the first two groups and the first four types.
        List<String> listItemGroup = new ArrayList<String>();
        listItemGroup.add("SET");
        listItemGroup.add("MAI");
        listItemGroup.add("Warrant");
        listItemGroup.add("DW");

        List<String> listItemType = new ArrayList<String>();
        listItemType.add("Most Active Value");
        listItemType.add("Most Active Volume");
        listItemType.add("Most Active Gainer");
        listItemType.add("Most Active Loser");
        listItemType.add("Most Impact Gainer");
        listItemType.add("Most Impact Loser");
        listItemType.add("Break High");
        listItemType.add("Break Low");


        // These codes are sent unchanged to the grid page, both through setRanking and in the
        // gridview URL parameters group and cate.
        listItemsKeyGroup = new HashMap<>();
        listItemsKeyGroup.put("SET",8);
        listItemsKeyGroup.put("MAI",9);
        listItemsKeyGroup.put("Warrant",5);
        listItemsKeyGroup.put("DW",6);

        listItemsKeyType = new HashMap<>();
        listItemsKeyType.put("Most Active Value",4);
        listItemsKeyType.put("Most Active Volume",3);
        listItemsKeyType.put("Most Active Gainer",1);
        listItemsKeyType.put("Most Active Loser",2);
        listItemsKeyType.put("Most Impact Gainer",5);
        listItemsKeyType.put("Most Impact Loser",6);
        listItemsKeyType.put("Break High",101);
        listItemsKeyType.put("Break Low",102);

        spinner = (Spinner) view.findViewById(R.id.ranking_spinner_group);
        spinner2 = (Spinner) view.findViewById(R.id.ranking_spinner_type);

        // Reset on each view creation, so a recreated view waits for its own pages to finish
        // before feed data is forwarded.
        bLoadCompanyFinish = false;
        bLoadGraphFinish = false;
        bLoadRankingFinish = false;

        String [] IndexItem;
        String [] IndexItem2;
        // Advance permission gets every group and type, lv 1, limit 10 and the template button.
        // Any other level gets SET and MAI, the four Most Active types, lv 0 and limit 5, so for
        // example its type spinner offers only Most Active Value, Volume, Gainer and Loser.
        if(appModule.oPermission == appModule.auth.advance) {
            IndexItem = new String[listItemGroup.size()];
            IndexItem2 = new String[listItemType.size()];

            for(int i=0;i<listItemGroup.size();i++)
                IndexItem[i] = listItemGroup.get(i) + "";

            for(int i=0;i<listItemType.size();i++)
                IndexItem2[i] = listItemType.get(i);

            lv = 1;
            limit = 10;
            btn_temp.setVisibility(View.VISIBLE);
        }
        else
        {
            IndexItem = new String[2];
            IndexItem2 = new String[4];

            for(int i=0;i<2;i++)
                IndexItem[i] = listItemGroup.get(i) + "";

            for(int i=0;i<4;i++)
                IndexItem2[i] = listItemType.get(i);

            lv = 0;
            limit = 5;
        }

        // When logged in, authen keeps its field default of 1.
        if(!appModule.bLogin)
            authen = 0;

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(view.getContext(), R.layout.indexbar_spinner_item, IndexItem);

        // Both spinners get a listener from setSpinnerSelected, which reads both current
        // selections whenever either one changes, so group and category are always sent as a pair.
        spinner.setOnItemSelectedListener(setSpinnerSelected());
        dataAdapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
        spinner.setAdapter(dataAdapter);

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(view.getContext(), R.layout.indexbar_spinner_item, IndexItem2);

        spinner2.setOnItemSelectedListener(setSpinnerSelected());
        dataAdapter2.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
        spinner2.setAdapter(dataAdapter2);

        actv = (AutoCompleteTextView) view.findViewById(R.id.ranking_graph_acpv);

        // The suggestion adapter is only set when this callback delivers the symbol list.
        symbolAutocomplete mAC = new symbolAutocomplete(view.getContext());
        mAC.enabledTFEX = true;
        mAC.getSymbol(new symbolAutocomplete.returnDataService() {
            @Override
            public void onreturnDataService(ArrayAdapter<String> response) {
                actv.setAdapter(response);
            }
        });

        // Picking a suggestion sends it to the chart page, quoted by toJsString, then hides the
        // soft keyboard if some view holds focus.
        actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String symbol = ((TextView) v).getText().toString();
                wv3.loadUrl("javascript:setSymbol(" + toJsString(symbol) + ")");

                if (getActivity().getCurrentFocus() != null)
                {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
            }
        });

        // Enter on key-down sends the typed text to the chart the same way a picked suggestion is
        // sent. For every key event a dismiss is posted, so it runs after the text view has
        // handled the key. Returning false lets the key reach normal text handling.
        actv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){

                    wv3.loadUrl("javascript:setSymbol(" + toJsString(actv.getText().toString()) + ")");

                    if (getActivity().getCurrentFocus() != null)
                    {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                    }
                }
                actv.post(new Runnable() {
                    @Override
                    public void run() {
                        actv.dismissDropDown();
                    }
                });

                return false;
            }
        });

        // The suggestion list is half the screen width in pixels.
        actv.setDropDownWidth(getResources().getDisplayMetrics().widthPixels / 2);

        // Ranking grid: onPageFinished marks it loaded, and shouldOverrideUrlLoading loads each
        // link in the same WebView and returns true so navigation stays there.
        wv = FN.getWebViewDefault(view,R.id.webView);
        wv.addJavascriptInterface(new javascriptInterface(), appModule.NameJsInterface);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bLoadRankingFinish = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // v is the current time, so every load has a distinct URL and a cached copy is not reused;
        // the refresh handler builds the same URL with the current group and category.
        wv.loadUrl(appModule.Domain + "/html5/renbelio/gridview/gridview.html?type=ranking&send=1&limit="+ limit +"&lv=" +lv + "&authen="+authen+"&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&group="+group+"&cate=" +category + "&v=" + System.currentTimeMillis());

        // Company page: once it finishes loading, bLoadCompanyFinish lets passToFragment forward
        // feed data to it.
        wv2 = FN.getWebViewDefault(view,R.id.webView2);
        wv2.addJavascriptInterface(new javascriptInterface(), appModule.NameJsInterface);

        // Remote debugging is switched on only when the app flag allows it and the API level is at
        // least 19, since setWebContentsDebuggingEnabled does not exist below API 19.
        if(appModule.openDebugWebview && Build.VERSION.SDK_INT >= 19){
            WebView.setWebContentsDebuggingEnabled(true);
        }

        wv2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bLoadCompanyFinish = true;
                FN.addWebViewFeatureRealtime(enumFeatureType.LEOnly, view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // The first symbol is fixed in the URL; later symbols arrive through setSymbol calls from
        // setSymbolGraphCompany.
        wv2.loadUrl(appModule.Domain + "/html5/renbelio/company/info.html?symbol=PTT&lv=" + lv + "&authen="+authen+"&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&v=" + System.currentTimeMillis());

        if(appModule.openDebugWebview && Build.VERSION.SDK_INT >= 19){
            WebView.setWebContentsDebuggingEnabled(true);
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // This refresh rebuilds the URL from the current group and category fields, so it keeps
        // the latest spinner choice.
        btn_rankingrf.setOnClickListener(btnOnClickListener("ranking_refresh", wv));

        // wv3 is looked up on every screen, but its client, bridge, page and chart buttons are
        // wired only on large screens; elsewhere the chart buttons have no click handler.
        wv3 = FN.getWebViewDefault(view, R.id.webView3);

        if(screenSize >= 3) {
            wv3.addJavascriptInterface(new javascriptInterface(), appModule.NameJsInterface);

            wv3.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    bLoadGraphFinish = true;
                    FN.addWebViewFeatureRealtime(enumFeatureType.graph, view);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            wv3.loadUrl(appModule.Domain + "/html5/controls/stockchart2/chart.asp?tp=1&sn=ranking&lv=" + lv + "&authen="+authen+"&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&v=" + System.currentTimeMillis());
            btn_calendar.setOnClickListener(btnOnClickListener("calendar", wv3));
            btn_refresh.setOnClickListener(btnOnClickListener("graph_refresh", wv3));
            btn_ps.setOnClickListener(btnOnClickListener("ps", wv3));
            btn_indy.setOnClickListener(btnOnClickListener("indy", wv3));
            btn_draw.setOnClickListener(btnOnClickListener("draw", wv3));
            btn_period.setOnClickListener(btnOnClickListener("period", wv3));
            btn_temp.setOnClickListener(btnOnClickListener("temp", wv3));
        }

        localLinearLayout1 = (LinearLayout) view.findViewById(R.id.ranking_ranking_layout);
        localLinearLayout2 = (LinearLayout) view.findViewById(R.id.ranking_company_layout);
        localLinearLayout3 = (LinearLayout) view.findViewById(R.id.ranking_graph_layout);

        // Each expand button picks its icon from check_fillSize before the toggle, then maximizes
        // or restores its own panel; passing false keeps the work inside ranking_layout_ll.
        btn_resize2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeImageButton("resize", check_fillSize, btn_resize2);
                EventViewResize(localLinearLayout1, false);
            }

        });

        btn_resize3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeImageButton("resize", check_fillSize, btn_resize3);
                EventViewResize(localLinearLayout2, false);

            }

        });

        btn_resize4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeImageButton("resize", check_fillSize, btn_resize4);
                EventViewResize(localLinearLayout3, false);
            }

        });

        // The first press hides the toolbar and bottom panel and grows the chart over the whole
        // drawer; the next press brings them back. The icon is picked from check_fillSizeFS before
        // it flips.
        btn_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                changeImageButton("fullscreen", check_fillSizeFS, btn_fullscreen);

                ResizeAnimation a,b;

                LinearLayout localLinearLayout5 = (LinearLayout) getActivity().findViewById(R.id.container_toolbar);
                LinearLayout localLinearLayout6 = (LinearLayout) getActivity().findViewById(R.id.bottom_panel);

                if(!check_fillSizeFS) {

                    // Save the bars' current sizes under their view IDs; the restore branch reads
                    // these entries back, so a collapse must come before any restore.
                    ParamLayoutData oaram2 = new ParamLayoutData();
                    oaram2.width = localLinearLayout5.getWidth();
                    oaram2.height = localLinearLayout5.getHeight();
                    hashMap.put(localLinearLayout5.getId(), oaram2);

                    ParamLayoutData oaram4 = new ParamLayoutData();
                    oaram4.width = localLinearLayout6.getWidth();
                    oaram4.height = localLinearLayout6.getHeight();
                    hashMap.put(localLinearLayout6.getId(), oaram4);

                    // The target value passed here is 0; with true, setAnimationVisibility flips
                    // visibility when the animation ends, so the bars are hidden once they have
                    // shrunk.
                    a = new ResizeAnimation(localLinearLayout5, localLinearLayout5.getWidth(), 0, new LinearLayout.LayoutParams(0, 0));
                    a.setDuration(duration);
                    a.setAnimationListener(setAnimationVisibility(localLinearLayout5, true));

                    b = new ResizeAnimation(localLinearLayout6, localLinearLayout6.getWidth(), 0, new LinearLayout.LayoutParams(0, 0));
                    b.setDuration(duration);
                    b.setAnimationListener(setAnimationVisibility(localLinearLayout6, true));

                } else {

                    ParamLayoutData oaram = (ParamLayoutData) hashMap.get(localLinearLayout5.getId());
                    ParamLayoutData oaram2 = (ParamLayoutData) hashMap.get(localLinearLayout6.getId());

                    // Grow back to the saved heights; with false the visibility flips as the
                    // animation starts, so the bars are visible while they grow.
                    a = new ResizeAnimation(localLinearLayout5, localLinearLayout5.getWidth(), oaram.height, new LinearLayout.LayoutParams(0, 0));
                    a.setDuration(duration);
                    a.setAnimationListener(setAnimationVisibility(localLinearLayout5, false));

                    b = new ResizeAnimation(localLinearLayout6, localLinearLayout6.getWidth(), oaram2.height, new LinearLayout.LayoutParams(0, 0));
                    b.setDuration(duration);
                    b.setAnimationListener(setAnimationVisibility(localLinearLayout6, false));
                }

                localLinearLayout5.startAnimation(a);
                localLinearLayout6.startAnimation(b);

                // Entering fullscreen: EventViewResize with true runs the maximize path against
                // drawer_layout and sets check_fillSizeFS to true. The chart's own expand button
                // is hidden while fullscreen is on.
                if(!check_fillSizeFS) {

                    if(!check_fillSize) {
                        EventViewResize(localLinearLayout3, true);
                    } else {
                        EventViewResize(localLinearLayout3, true);
                    }

                    btn_resize4.setVisibility(View.GONE);

                }else {

                    // Leaving fullscreen: setWeightView with value true restores the saved sizes,
                    // and check_fillSizeFS is cleared here directly instead of through
                    // EventViewResize.
                    if(check_fillSize) {
                        setWeightView(localLinearLayout3, true,true);
                        check_fillSizeFS = false;
                    }else {
                        setWeightView(localLinearLayout3, true,true);
                        check_fillSizeFS = false;
                    }

                    btn_resize4.setVisibility(View.VISIBLE);
                }

            }

        });

        // Logs a RankingFragment analytics event with the user name each time the view is created.
        Bundle params = new Bundle();
        params.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("RankingFragment",params);

        return view;
    }

    /**
     * Chooses the out icon when isMaximum is true and the in icon otherwise; any mode other than
     * resize or fullscreen leaves the button unchanged.
     */
    private void changeImageButton(String mode, boolean isMaximum,ImageButton imgButton)
    {
        if(mode == "resize")
        {
            if (isMaximum)
                imgButton.setImageResource(R.drawable.resize_out);
            else
                imgButton.setImageResource(R.drawable.resize_in);
        }
        else if(mode == "fullscreen")
        {
            if (isMaximum)
                imgButton.setImageResource(R.drawable.full_screen_out);
            else
                imgButton.setImageResource(R.drawable.full_screen_in);
        }
    }

    /**
     * Size snapshot stored in hashMap; restores read back height and width.
     */
    private class ParamLayoutData
    {
        public int height,width;
        public float weight;
    }

    /**
     * Passes the flag for the given mode to setWeightView and writes the result back into that
     * same flag, so each call toggles it: false in means maximize and returns true, true in means
     * restore and returns false.
     */
    public void EventViewResize(LinearLayout imageButtonViewControlLayout, boolean isFullscreen) {

        boolean bValue = false;

        if(isFullscreen) {
            bValue = setWeightView(imageButtonViewControlLayout, check_fillSizeFS,isFullscreen);
        } else {
            bValue = setWeightView(imageButtonViewControlLayout, check_fillSize,isFullscreen);
        }

        if(isFullscreen)
        {
            check_fillSizeFS = bValue;
        }
        else
        {
            check_fillSize = bValue;
        }

    }

    // value true: restore the saved sizes and return false; value false: maximize the column holding drag and return true
    public boolean setWeightView(ViewGroup drag, boolean value,boolean isFullscreen) {

        // Each direct child of ranking_layout_ll is treated as a column whose children are panels;
        // every column and panel is found again by view ID, and hashMap entries are keyed by those
        // same IDs.
        ViewGroup localLinearLayout = (ViewGroup) getActivity().findViewById(R.id.ranking_layout_ll);

        ViewGroup contain_grid = (ViewGroup) getActivity().findViewById(R.id.drawer_layout);

        // The target area is drawer_layout only when isFullscreen is true and the two flags are
        // not both set; in every other case it is the ranking layout.
        if (!isFullscreen || (check_fillSize && check_fillSizeFS)) {
            contain_grid = localLinearLayout;
        }

        // Restore path. It relies on sizes stored by an earlier maximize, so it must follow one.
        // For example, leaving fullscreen while the chart is also maximized (both flags true)
        // keeps the other columns hidden and returns the chart column to weight 100 at the ranking
        // layout's saved height.
        if (value) {

            new LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT, 0);

            LinearLayout.LayoutParams localLayoutParamsEnd = new LinearLayout.LayoutParams(0,FrameLayout.LayoutParams.MATCH_PARENT, 50);

            LinearLayout.LayoutParams localLayoutParamsinFS = new LinearLayout.LayoutParams(0,FrameLayout.LayoutParams.MATCH_PARENT, 100);

            new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, 0);
            LinearLayout.LayoutParams localLayoutParamsinFS_column = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, 50);

            for (int i = 0; i < localLinearLayout.getChildCount(); i++) {
                ViewGroup LLVertical = (ViewGroup) localLinearLayout.getChildAt(i);
                boolean check = false;

                for (int j = 0; j < LLVertical.getChildCount(); j++) {

                    ViewGroup getView = (ViewGroup) LLVertical.getChildAt(j);

                    if (getView.getId() == drag.getId()) {
                        check = true;
                    }
                }

                if (!check) {

                    // Other columns come back at weight 50 with their saved height unless both
                    // modes are active; in that case they stay collapsed under the maximize that
                    // is still on. Visibility flips as the animation starts.
                    if (!check_fillSize || !check_fillSizeFS) {
                        ParamLayoutData layoutData = (ParamLayoutData) hashMap.get(LLVertical.getId());
                        LinearLayout llz = (LinearLayout) getActivity().findViewById(LLVertical.getId());

                        ResizeAnimation a = new ResizeAnimation(llz, 0, layoutData.height, localLayoutParamsEnd);
                        a.setDuration(duration);
                        a.setAnimationListener(setAnimationVisibility(llz, false));
                        llz.startAnimation(a);
                    }

                } else {

                    // The drag column reads its own saved entry, which the maximize path stored
                    // before growing it.
                    ParamLayoutData layoutData = (ParamLayoutData) hashMap.get(LLVertical.getId());
                    LinearLayout llz = (LinearLayout) getActivity().findViewById(LLVertical.getId());
                    ResizeAnimation a = new ResizeAnimation(llz, 0, layoutData.height, localLayoutParamsEnd);

                    if (check_fillSize && check_fillSizeFS) {
                        ParamLayoutData layoutData1 = (ParamLayoutData) hashMap.get(localLinearLayout.getId());
                        a = new ResizeAnimation(llz, contain_grid.getWidth(), layoutData1.height, localLayoutParamsinFS);
                    }

                    a.setDuration(duration);
                    llz.startAnimation(a);

                    // In a column with several panels, each panel, including the one that was
                    // maximized, gets its saved width and height back at vertical weight 50.
                    if (LLVertical.getChildCount() > 1) {
                        for (int k = 0; k < LLVertical.getChildCount(); k++) {

                            ViewGroup LLChild = (ViewGroup) LLVertical.getChildAt(k);
                            LinearLayout llc = (LinearLayout) getActivity().findViewById(LLChild.getId());

                            layoutData = (ParamLayoutData) hashMap.get(LLChild.getId());

                            a = new ResizeAnimation(llc, layoutData.width, layoutData.height, localLayoutParamsinFS_column);
                            a.setDuration(duration);
                            llc.startAnimation(a);
                        }
                    }
                }
            }

            return false;

        } else {

            // Maximize path: each other column's size is saved, then it collapses to weight 0 and
            // is hidden at the end. The drag column grows to the target area at weight 100, and
            // inside it the other panels collapse to vertical weight 0 while drag takes weight
            // 100.
            LinearLayout.LayoutParams localLayoutParamsEnd = new LinearLayout.LayoutParams(0,FrameLayout.LayoutParams.MATCH_PARENT, 0);

            LinearLayout.LayoutParams localLayoutParamsinFS = new LinearLayout.LayoutParams(0,FrameLayout.LayoutParams.MATCH_PARENT, 100);

            LinearLayout.LayoutParams localLayoutParamsEnd_column = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, 0);
            LinearLayout.LayoutParams localLayoutParamsinFS_column = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, 100);

            for (int i = 0; i < localLinearLayout.getChildCount(); i++) {

                ViewGroup LLVertical = (ViewGroup) localLinearLayout.getChildAt(i);
                boolean check = false;

                for (int j = 0; j < LLVertical.getChildCount(); j++) {
                    ViewGroup getView = (ViewGroup) LLVertical.getChildAt(j);

                    if (drag.getId() == getView.getId()) {
                        check = true;
                    }
                }

                if (!check) {

                    // Skipped when a panel is already maximized, as when going fullscreen from a
                    // maximized chart; those columns are already collapsed, and this keeps the
                    // sizes saved before the first collapse.
                    if (!check_fillSize) {

                        LinearLayout llz = (LinearLayout) getActivity().findViewById(LLVertical.getId());

                        ParamLayoutData oaram2 = new ParamLayoutData();
                        oaram2.width = llz.getWidth();
                        oaram2.height = llz.getHeight();
                        hashMap.put(LLVertical.getId(), oaram2);

                        ResizeAnimation a = new ResizeAnimation(llz, 0, llz.getHeight(), localLayoutParamsEnd);
                        a.setDuration(duration);
                        a.setAnimationListener(setAnimationVisibility(llz,true));
                        llz.startAnimation(a);
                    }

                } else {

                    // The ranking layout's size is saved only the first time any panel is
                    // maximized; the restore path uses it when both flags are set.
                    if (hashMap.get(localLinearLayout.getId()) == null) {

                        ParamLayoutData oaram2 = new ParamLayoutData();
                        oaram2.width = localLinearLayout.getWidth();
                        oaram2.height = localLinearLayout.getHeight();
                        hashMap.put(localLinearLayout.getId(), oaram2);
                    }

                    LinearLayout llz = (LinearLayout) getActivity().findViewById(LLVertical.getId());

                    // The drag column's size is saved except when check_fillSize is true and
                    // check_fillSizeFS is false, which is going fullscreen from a maximized state;
                    // that keeps the size from before the first maximize.
                    if ((check_fillSize && check_fillSizeFS) || (!check_fillSize)) {

                        ParamLayoutData oaram2 = new ParamLayoutData();
                        oaram2.width = llz.getWidth();
                        oaram2.height = llz.getHeight();
                        hashMap.put(LLVertical.getId(), oaram2);
                    }

                    ResizeAnimation a = new ResizeAnimation(llz, contain_grid.getWidth(), contain_grid.getHeight(), localLayoutParamsinFS);
                    a.setDuration(duration);
                    llz.startAnimation(a);

                    if (LLVertical.getChildCount() > 1) {
                        for (int k = 0; k < LLVertical.getChildCount(); k++) {

                            ViewGroup LLChild = (ViewGroup) LLVertical.getChildAt(k);
                            LinearLayout llc = (LinearLayout) getActivity().findViewById(LLChild.getId());

                            // Every panel's current size is saved before it changes, overwriting
                            // any earlier entry for that ID.
                            ParamLayoutData oaram3 = new ParamLayoutData();
                            oaram3.width = llc.getWidth();
                            oaram3.height = llc.getHeight();
                            hashMap.put(LLChild.getId(), oaram3);

                            if (drag.getId() != LLChild.getId()) {

                                a = new ResizeAnimation(llc,llc.getWidth(),0,localLayoutParamsEnd_column);
                                a.setDuration(duration);
                                llc.startAnimation(a);
                            } else {

                                a = new ResizeAnimation(llc,contain_grid.getWidth(),contain_grid.getHeight(),localLayoutParamsinFS_column);
                                a.setDuration(duration);
                                llc.startAnimation(a);
                            }
                        }
                    }
                }
            }

            return true;
        }
    }

    /**
     * Returns a click handler bound to mode and htmlWebView. The two refresh modes reload the
     * chart or grid from a freshly built URL with a new v value, the other modes call a function
     * inside the page, and an unknown mode does nothing.
     */
    public View.OnClickListener btnOnClickListener(final String mode, final WebView htmlWebView)
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (mode){
                    case "graph_refresh" :
                        htmlWebView.loadUrl(appModule.Domain+"/html5/controls/stockchart2/chart.asp?tp=1&sn=ranking&lv=" + lv + "&authen="+authen+"&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&v=" + System.currentTimeMillis());
                        break;
                    case "ranking_refresh" :
                        htmlWebView.loadUrl(appModule.Domain + "/html5/renbelio/gridview/gridview.html?type=ranking&send=1"+  "&limit="+ limit +"&lv=" + lv + "&authen="+authen+"&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&group="+group+"&cate=" +category + "&v=" + System.currentTimeMillis());
                        break;
                    case "ps" :
                        htmlWebView.loadUrl("javascript:jsinfToggleMenu('menu_ps');");
                        break;
                    // The studies menu id depends on layout: 'studies_m' when neither maximized
                    // nor fullscreen, 'studies' otherwise.
                    case "indy" :

                        if(!check_fillSize && !check_fillSizeFS)
                            htmlWebView.loadUrl("javascript:jsinfToggleMenu('studies_m');");
                        else
                            htmlWebView.loadUrl("javascript:jsinfToggleMenu('studies');");
                        break;
                    case "draw" :
                        htmlWebView.loadUrl("javascript:jsinfToggleMenu('draw');");
                        break;
                    case "period" :
                        htmlWebView.loadUrl("javascript:jsinfToggleMenu('periodicity');");
                        break;
                    case "temp" :
                        htmlWebView.loadUrl("javascript:openTemplate();");
                        break;
                    case "calendar" :
                        htmlWebView.loadUrl("javascript:jsinfToggleMenu('calendar');");
                        break;
                }

            }
        };
    }

    /**
     * With bOpen true, visibility flips when the animation ends; with false, it flips when the
     * animation starts. The flip makes GONE into VISIBLE and any other state into GONE, so an
     * INVISIBLE view becomes GONE. Collapses pass true so the view stays on screen while it
     * shrinks, and restores pass false so it is visible while it grows.
     */
    public Animation.AnimationListener setAnimationVisibility(View view, boolean bOpen)
    {
        final View linearLayout = view;
        final boolean isEnd = bOpen;
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(!isEnd){

                    if(linearLayout.getVisibility() == View.GONE)
                        linearLayout.setVisibility(View.VISIBLE);
                    else
                        linearLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if(isEnd){
                    if(linearLayout.getVisibility() == View.GONE)
                        linearLayout.setVisibility(View.VISIBLE);
                    else
                        linearLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
    }

    /**
     * On any selection, the current labels of both spinners are mapped to codes and stored in
     * group and category so a refresh keeps them, then sent to the grid through setRanking; only
     * the type spinner updates the caption.
     */
    public AdapterView.OnItemSelectedListener setSpinnerSelected() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                String itemGroup = spinner.getSelectedItem().toString();
                Integer itemKeyGroup = listItemsKeyGroup.get(itemGroup);
                String itemType = spinner2.getSelectedItem().toString();
                Integer itemKeyType = listItemsKeyType.get(itemType);

                group = itemKeyGroup;
                category = itemKeyType;

                wv.loadUrl("javascript:setRanking(" + itemKeyGroup + "," + itemKeyType + ")");

                // position is the index in the type spinner's list, which follows the listItemType
                // order for every permission level.
                if (parent.getId() == R.id.ranking_spinner_type) {
                    setTextRanking(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }

    /**
     * Takes the spinner position, not a type code, despite the parameter name. Positions 2 and 3
     * (Most Active Gainer and Loser) show the 10 M average value filter with the unit_bath string,
     * 6 and 7 (Break High and Low) show the 30-day period, and any other position clears the
     * caption; non-advance users only reach positions 0 to 3.
     */
    private void setTextRanking(int category)
    {
        String strTextRanking = "";

        switch (category)
        {
            case 2:
            case 3:
                strTextRanking = "AvgVal5 > 10 M" + getResources().getString(R.string.unit_bath);
                break;
            case 6:
            case 7:
                strTextRanking = "Period 30 Day";
                break;
        }
        textView_ranking_show.setText(strTextRanking);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Called by the host when the fragment is shown again; logs onResumeRankingFragment with the
     * user name.
     */
    @Override
    public void onResumeFragment() {
        Bundle params = new Bundle();
        params.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeRankingFragment", params);
    }

    /**
     * Feed data goes to the company page once it has loaded, and to the chart only on large
     * screens once it has loaded; the ranking grid never receives it here. Data that arrives
     * before a flag is set is dropped, not queued.
     */
    @Override
    public void passToFragment(String data) {
        if(bLoadCompanyFinish) wv2.loadUrl("javascript:throwFeedsData(" + toJsString(data) + ")");
        if(screenSize >= 3) {
            if(bLoadGraphFinish) wv3.loadUrl("javascript:throwFeedsData(" + toJsString(data) + ")");
        }
    }

    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    @Override
    public void onLeaveFragment() {

    }

    @Override
    public void passToActivity(String key, String value) {

    }

    /**
     * Bridge object registered under appModule.NameJsInterface on each wired WebView; pages call
     * its methods off the UI thread, so each method posts its work with runOnUiThread before
     * touching views.
     */
    private class javascriptInterface {
        /**
         * Fills the search box with the symbol, closes its dropdown and stores the symbol
         * upper-cased in the three shared appModule symbol fields.
         */
        @JavascriptInterface
        public void sendsymbol(final String symbol) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    actv.setText(symbol);
                    actv.dismissDropDown();
                    appModule.SEND_SYMBOL_GRAPH = symbol.toUpperCase();
                    appModule.SEND_SYMBOL_FINANCE = symbol.toUpperCase();
                    appModule.SEND_SYMBOL_VOLANALYSIS =  symbol.toUpperCase();
                }
            });
        }

        /**
         * Sets the chart title text to the name the page sends.
         */
        @JavascriptInterface
        public void sendtitlefullname(final String tfs) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleSymbol.setText(tfs);
                }
            });
        }

        /**
         * Moves the company page and, on large screens, the chart to the symbol; unlike
         * sendsymbol, it stores the symbol without upper-casing it.
         */
        @JavascriptInterface
        public void setSymbolGraphCompany(final String symbol){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wv2.loadUrl("javascript:setSymbol(" + toJsString(symbol) + ")");
                    if(screenSize >= 3) wv3.loadUrl("javascript:setSymbol(" + toJsString(symbol) + ")");
                    appModule.SEND_SYMBOL_GRAPH = symbol;
                    appModule.SEND_SYMBOL_FINANCE = symbol;
                    appModule.SEND_SYMBOL_VOLANALYSIS =  symbol;
                }
            });
        }
    }

}
