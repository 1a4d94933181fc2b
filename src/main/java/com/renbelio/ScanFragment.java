/*
 * Shows a stock-scan page and, on large screens, a chart page in two WebViews, with a symbol
 * search box and buttons that drive the chart through JavaScript. onCreateView builds both page
 * URLs from session values in appModule and wires the search box so a chosen or typed symbol is
 * passed to the chart's setSymbol. It also registers a bridge object through which either page can
 * push a symbol or title back into the native views and the shared symbol fields. The expand and
 * full-screen buttons flip check_fillSize and check_fillSizeFS through EventViewResize and
 * setWeightView, which animate row and panel sizes and record the earlier sizes in hashMap. A
 * restore reads the sizes saved by the matching expand, so each expand has to come before its
 * restore.
 */
package com.renbelio;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import module.FN;
import module.FragmentEvents;
import module.appModule;
import module.enumFeatureType;
import module.symbolAutocomplete;

/**
 * onResumeFragment logs an analytics event, and onLeaveFragment has an empty body.
 */
public class ScanFragment extends Fragment implements FragmentEvents {

    /**
     * wvGraph is assigned only on large screens; on smaller screens it stays null and only wvScan
     * is loaded.
     */
    public WebView wvGraph, wvScan;
    public TextView txtVTitleSymbol;
    public AutoCompleteTextView txtVSearchSymbol;
    /**
     * The resize and full-screen buttons get listeners only inside the large-screen branch of
     * onCreateView.
     */
    public ImageButton btnCalendar ,btnRefrash, btnIndy, btnPs, btnDraw, btnPeriod, resizeGraph, resizeScan, fullScreenGraph;
    public LinearLayout localLinearLayoutWebScan, localLinearLayoutWebGraph;
    /**
     * Holds the masked screen-layout size class; the >= LARGE checks work because the size
     * constants rise from small through xlarge, so both large and xlarge pass.
     */
    public int screenSize;
    /**
     * These values go into the page URLs. authen starts at 1, and lv and limit stay null unless
     * the permission checks in onCreateView set them.
     */
    public Integer lv, authen = 1, limit;
    /**
     * Length in milliseconds of every resize animation started in this fragment.
     */
    public int duration = 250;
    public boolean bloadFinish;
    /**
     * Maps a view id to a ParamLayoutData snapshot of that view's width and height, taken before
     * it is shrunk or grown, so the reverse animation can return to it. A new snapshot for the
     * same id replaces the old one.
     */
    public HashMap hashMap = new HashMap<>();
    /**
     * check_fillSize is true while one panel is expanded over its neighbours, and check_fillSizeFS
     * is true while the graph is full screen. EventViewResize and the full-screen listener keep
     * both flags in step with the layout.
     */
    public boolean check_fillSize = false, check_fillSizeFS = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater localLayoutInflater, ViewGroup localViewGroup, Bundle localBundle) {
        View rootView = localLayoutInflater.inflate(R.layout.fragment_scan, localViewGroup, false);
        this.txtVTitleSymbol = (TextView) rootView.findViewById(R.id.scan_graph_textView_name);
        this.txtVSearchSymbol = (AutoCompleteTextView) rootView.findViewById(R.id.scan_graph_acpv);
        this.btnCalendar =  (ImageButton) rootView.findViewById(R.id.scan_graph_calendar_imageButton);
        this.btnRefrash =  (ImageButton) rootView.findViewById(R.id.scan_graph_refresh_btn);
        this.btnIndy =  (ImageButton) rootView.findViewById(R.id.scan_graph_indy_btn);
        this.btnPs  =  (ImageButton) rootView.findViewById(R.id.scan_graph_ps_btn);
        this.btnDraw  =  (ImageButton) rootView.findViewById(R.id.scan_graph_draw_btn);
        this.btnPeriod  =  (ImageButton) rootView.findViewById(R.id.scan_graph_period_btn);
        this.resizeGraph  =  (ImageButton) rootView.findViewById(R.id.scan_graph_expand_imageButton);
        this.resizeScan  =  (ImageButton) rootView.findViewById(R.id.scan_expand_imageButton);
        this.fullScreenGraph  =  (ImageButton) rootView.findViewById(R.id.scan_graph_full_imageButton);
        symbolAutocomplete autocomplete = new symbolAutocomplete(rootView.getContext());

        // Suggestions arrive through a callback, so the box has no adapter and shows no
        // suggestions until the symbol list has been delivered.
        autocomplete.getSymbol(new symbolAutocomplete.returnDataService() {
            @Override
            public void onreturnDataService(ArrayAdapter<String> adapter) {
                txtVSearchSymbol.setAdapter(adapter);
            }
        });
        this.txtVSearchSymbol.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View itemView, int pos,long id) {
                TextView selectedItem = ((TextView)itemView);
                String selectedString = selectedItem.getText().toString();
                // Only large screens have a chart WebView, so a picked symbol is forwarded only
                // there; jsStringLiteral keeps the text from breaking the script.
                if(screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    wvGraph.loadUrl("javascript:setSymbol(" + jsStringLiteral(selectedString) + ")");
                }

                // Hides the soft keyboard by using the window token of whichever view has focus;
                // when nothing has focus there is no token to use, so this step is skipped.
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                }
            }
        });

        this.txtVSearchSymbol.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acting only on ACTION_DOWN of Enter sends the typed text once per press instead
                // of a second time on key-up.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    wvGraph.loadUrl( "javascript:setSymbol(" + jsStringLiteral(String.valueOf(txtVSearchSymbol.getText())) + ")");
                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
                // This post runs for every key event, not just Enter. It runs after the current
                // event has been handled, so a drop-down opened while the key was processed is
                // closed again.
                txtVSearchSymbol.post(new Runnable() {
                    @Override
                    public void run() {
                        txtVSearchSymbol.dismissDropDown();
                    }
                });
                // Returning false leaves the event unconsumed, so the text field still applies the
                // key itself.
                return false;
            }
        });

        // The drop-down spans half the display width, e.g. 540 px on a 1080 px wide screen.
        this.txtVSearchSymbol.setDropDownWidth(getResources().getDisplayMetrics().widthPixels/2);
        screenSize = rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The login check runs second, so when both conditions hold, limit ends at 10 rather than
        // 5.
        if(appModule.oPermission != appModule.auth.advance ) {
            lv = 1;
            limit = 5;
        }
        if(!appModule.bLogin) {
            authen = 0;
            limit = 10;
        }

        // The v timestamp makes every URL distinct so a cached page is not reused. When lv was
        // never set, string concatenation writes it as the text null.
        String urlGraph = appModule.Domain + "/html5/controls/stockchart2/chart.asp?tp=1&sn=scan&lv="+lv+"&authen="+authen+"&userid="+appModule.Username+"&sessionid="+appModule.SessionID+"&v="+ System.currentTimeMillis();
        String urlScan = appModule.UrlScan + "?lv="+lv+"&authen="+authen+"&userid="+appModule.Username+"&sessionid="+appModule.SessionID+"&v="+ System.currentTimeMillis();

        wvScan = FN.getWebViewDefault(rootView, R.id.webViewScan);
        // The same bridge class is registered under appModule.NameJsInterface, and later on the
        // graph WebView too, so scripts in either page can call its methods.
        wvScan.addJavascriptInterface(new javascriptInterface(), appModule.NameJsInterface);
        wvScan.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView paramWebView, String url) {
                super.onPageFinished(paramWebView, url);

            }
            // Loads the requested URL into this same WebView instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView paramWebView, String url) {
                paramWebView.loadUrl(url);
                return super.shouldOverrideUrlLoading(paramWebView, url);
            }
        });

        wvScan.loadUrl(urlScan);

        if (appModule.openDebugWebview) {
            // setWebContentsDebuggingEnabled exists only from API 19 (KitKat). It is static, so it
            // applies to every WebView in the process.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) WebView.setWebContentsDebuggingEnabled(true);
        }


        // Only large and xlarge layouts build the chart view and attach the toolbar, resize and
        // full-screen listeners.
        if(screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE){
            wvGraph = FN.getWebViewDefault(rootView, R.id.scan_webViewGraph);

            wvGraph.addJavascriptInterface(new javascriptInterface(), appModule.NameJsInterface);
            wvGraph.setWebViewClient(new WebViewClient() {

                public void onPageFinished(WebView paramWebView, String url) {
                    super.onPageFinished(paramWebView, url);
                    // The realtime feature is attached after every finished load of the chart
                    // page, including reloads from the refresh button.
                    FN.addWebViewFeatureRealtime(enumFeatureType.graph, paramWebView);
                }

                public boolean shouldOverrideUrlLoading(WebView paramWebView, String url) {
                    paramWebView.loadUrl(url);
                    return super.shouldOverrideUrlLoading(paramWebView, url);
                }
            });
            this.localLinearLayoutWebGraph = (LinearLayout) rootView.findViewById(R.id.scan_graph_layout);
            this.localLinearLayoutWebScan = (LinearLayout) rootView.findViewById(R.id.scan_web_layout);
            wvGraph.loadUrl(urlGraph);
            /** get menu calendar **/
            this.btnCalendar.setOnClickListener(btnOnClickListener("calendar",wvGraph));
            /** get menu refresh **/
            this.btnRefrash.setOnClickListener(btnOnClickListener("graph_refresh",wvGraph));
            /** get menu ps **/
            this.btnPs.setOnClickListener(btnOnClickListener("ps",wvGraph));
            /** get menu studies **/
            this.btnIndy.setOnClickListener(btnOnClickListener("indy",wvGraph));
            /** get menu draw **/
            this.btnDraw.setOnClickListener(btnOnClickListener("draw",wvGraph));
            /** get menu periodicity **/
            this.btnPeriod.setOnClickListener(btnOnClickListener("period",wvGraph));


            /** get menu expand view **/

            this.resizeGraph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // changeImageButton gets the flag from before the toggle, so the icon follows
                    // the state being left; with check_fillSize false it shows resize_in.
                    changeImageButton("resize",check_fillSize,resizeGraph);
                    EventViewResize(localLinearLayoutWebGraph, false);
                }
            });

            this.resizeScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both resize buttons share check_fillSize, so pressing the graph's button
                    // while the scan panel is expanded runs the restore path of setWeightView.
                    changeImageButton("resize",check_fillSize,resizeScan);
                    EventViewResize(localLinearLayoutWebScan, false);
                }
            });

            this.fullScreenGraph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeImageButton("fullscreen",check_fillSizeFS,fullScreenGraph);
                    LinearLayout head =  (LinearLayout) getActivity().findViewById(R.id.container_toolbar);
                    LinearLayout foot =  (LinearLayout) getActivity().findViewById(R.id.bottom_panel);

                    ResizeAnimation resizeAnimationM, resizeAnimationF;
                    // Entering full screen: the current head and foot sizes are saved under their
                    // ids so the exit path can grow them back.
                    if(!check_fillSizeFS){

                        ParamLayoutData paramHead = new ParamLayoutData();
                        paramHead.width = head.getWidth();
                        paramHead.height = head.getHeight();
                        hashMap.put(head.getId(),paramHead);

                        ParamLayoutData paramFoot = new ParamLayoutData();
                        paramFoot.width = foot.getWidth();
                        paramFoot.height = foot.getHeight();
                        hashMap.put(foot.getId(),paramFoot);


                        // The head shrinks to height 0 and is given a listener with isEnd true, so
                        // it turns GONE only once the shrink has finished.
                        resizeAnimationM = new ResizeAnimation(head,head.getWidth(),0,new LinearLayout.LayoutParams(0, 0));
                        resizeAnimationM.setDuration(duration);
                        resizeAnimationM.setAnimationListener(setAnimationVisibility(head,true));


                        resizeAnimationF = new ResizeAnimation(foot,foot.getWidth(),0,new LinearLayout.LayoutParams(0, 0));
                        resizeAnimationF.setDuration(duration);
                        resizeAnimationF.setAnimationListener(setAnimationVisibility(foot,true));

                    }else{
                        // Leaving full screen reads the sizes saved on entry, so these map entries
                        // must already exist from an earlier entry press.
                        ParamLayoutData paramHead = (ParamLayoutData) hashMap.get(head.getId());
                        ParamLayoutData paramFoot = (ParamLayoutData) hashMap.get(foot.getId());
                        resizeAnimationM = new ResizeAnimation(head,head.getWidth(),paramHead.height,new LinearLayout.LayoutParams(0, 0));
                        resizeAnimationM.setDuration(duration);
                        // With isEnd false the bar turns VISIBLE as the animation starts, so it
                        // can be seen while it grows back.
                        resizeAnimationM.setAnimationListener(setAnimationVisibility(head,false));

                        resizeAnimationF = new ResizeAnimation(foot,foot.getWidth(),paramFoot.height,new LinearLayout.LayoutParams(0, 0));
                        resizeAnimationF.setDuration(duration);
                        resizeAnimationF.setAnimationListener(setAnimationVisibility(foot,false));
                    }

                    // Head and foot animate together with the same duration, while the graph panel
                    // animates below.
                    head.startAnimation(resizeAnimationM);
                    foot.startAnimation(resizeAnimationF);
                    // On entry, EventViewResize with true sets check_fillSizeFS to the true that
                    // the expanding branch of setWeightView returns. The resize button is then
                    // hidden so it cannot change check_fillSize during full screen.
                    if(!check_fillSizeFS) {

                        if(!check_fillSize) {
                            EventViewResize(localLinearLayoutWebGraph, true);
                        }else{
                            EventViewResize(localLinearLayoutWebGraph, true);
                        }
                        resizeGraph.setVisibility(View.GONE);
                    }
                    else {
                        // On exit, setWeightView runs its restore path while check_fillSizeFS is
                        // still true. If check_fillSize is also true, the graph row therefore
                        // returns to its expanded weight-100 layout instead of the normal split.
                        // The flag is cleared only afterwards, because setWeightView reads it.
                        if (check_fillSize) {
                            setWeightView(localLinearLayoutWebGraph, true, true);
                            check_fillSizeFS = false;
                        } else {
                            setWeightView(localLinearLayoutWebGraph, true, true);
                            check_fillSizeFS = false;
                        }
                        resizeGraph.setVisibility(View.VISIBLE);



                    }

                }
            });
        }


        // Logs an analytics event carrying the user id each time the view is created.
        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("ScanFragment", bundle);
        return rootView;
    }

    /**
     * Returns a listener that maps a fixed mode string to a call on the given WebView. A mode not
     * listed in the switch does nothing.
     */
    public View.OnClickListener btnOnClickListener(final String mode, final WebView webView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mode) {
                    case "calendar":
                        webView.loadUrl("javascript:jsinfToggleMenu('calendar');");
                        break;
                    case "graph_refresh":
                        // Rebuilds the same chart URL as onCreateView, with the current lv, authen
                        // and session values and a fresh timestamp, so the whole page reloads.
                        webView.loadUrl(appModule.Domain + "/html5/controls/stockchart2/chart.asp?tp=1&sn=scan&lv="+lv+"&authen="+authen+"&userid="+appModule.Username+"&sessionid="+appModule.SessionID+"&v="+ System.currentTimeMillis());
                        break;
                    case "indy":
                        // The studies menu uses the 'studies_m' variant only when the graph is
                        // neither expanded nor full screen; otherwise it uses 'studies'.
                        if(!check_fillSize && !check_fillSizeFS)
                            webView.loadUrl("javascript:jsinfToggleMenu('studies_m');");
                        else
                            webView.loadUrl("javascript:jsinfToggleMenu('studies');");
                        break;
                    case "ps":
                        webView.loadUrl("javascript:jsinfToggleMenu('menu_ps');");
                        break;
                    case "draw":
                        webView.loadUrl("javascript:jsinfToggleMenu('draw');");
                        break;
                    case "period":
                        webView.loadUrl("javascript:jsinfToggleMenu('periodicity');");
                        break;
                }
            }
        };
    }

    @Override
    public void onLeaveFragment() {

    }

    @Override
    public void onResumeFragment() {
        // Logs a separate analytics event, with the user id, each time the host resumes this
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeScanFragment", bundle);
    }


    private class javascriptInterface{
        @JavascriptInterface
        public void sendsymbol(final String symbol){
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // setText can start autocomplete filtering, so the drop-down is dismissed
                    // right after. Both shared symbols are stored upper-cased, e.g. "ptt" becomes
                    // "PTT".
                    txtVSearchSymbol.setText(symbol);
                    txtVSearchSymbol.dismissDropDown();
                    appModule.SEND_SYMBOL_GRAPH = symbol.toUpperCase();
                    appModule.SEND_SYMBOL_FINANCE = symbol.toUpperCase();
                }
            });

        }

        @JavascriptInterface
        public void sendtitlefullname(final String title){
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Shows the page-supplied full name in the title view.
                    txtVTitleSymbol.setText(title);
                }
            });

        }

        @JavascriptInterface
        public void setSymbolGraphCompany(final String symbol) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        // The chart is updated only on large screens where it exists, and the text
                        // is escaped by jsStringLiteral before it enters the script.
                        wvGraph.loadUrl("javascript:setSymbol(" + jsStringLiteral(String.valueOf(symbol)) + ")");
                    }
                    // Unlike sendsymbol, this stores the symbol as received, without upper-casing.
                    appModule.SEND_SYMBOL_FINANCE = appModule.SEND_SYMBOL_GRAPH = symbol;

                }

            });
        }

    }


    private static String jsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2).append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                // Each UTF-16 unit is escaped on its own, so a character outside the BMP becomes
                // two escapes, which JavaScript joins back into one character.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * Picks the in or out icon from the mode and the flag passed in. Any other mode leaves the
     * image as it is.
     */
    private void changeImageButton(String mode, boolean stateToggle, ImageButton image)
    {
        if(mode == "resize")
        {
            if(stateToggle){
                image.setImageResource(R.drawable.resize_out);
            }else{
                image.setImageResource(R.drawable.resize_in);
            }
        }else if (mode == "fullscreen"){
            if(stateToggle){
                image.setImageResource(R.drawable.full_screen_out);
            }else{
                image.setImageResource(R.drawable.full_screen_in);
            }
        }

    }

    /**
     * A snapshot of a view's pixel width and height, stored in hashMap under the view's id.
     */
    private class ParamLayoutData{
        public int width;
        public int height;
        public float weight;
    }

    /**
     * Routes the call to the full-screen flag or the expand flag and stores setWeightView's result
     * in it. That result is true after an expand and false after a restore, so each call toggles
     * the chosen flag.
     */
    public void EventViewResize(LinearLayout localLinearLayoutWeb, boolean stateFullScreen) {
        if(stateFullScreen)
            check_fillSizeFS = setWeightView(localLinearLayoutWeb, check_fillSizeFS,stateFullScreen);
        else
            check_fillSize = setWeightView(localLinearLayoutWeb, check_fillSize,stateFullScreen);
    }

    /**
     * Animates the rows of scan_layout_ll and the panels inside them. When stateChange is false it
     * expands the row holding paramViewGroup and collapses the others, saving sizes first, and
     * returns true. When stateChange is true it restores the saved sizes and returns false.
     */
    public boolean setWeightView(final ViewGroup paramViewGroup, boolean stateChange, final boolean stateFullScreen){
        LinearLayout.LayoutParams localLayoutParams = null;
        LinearLayout.LayoutParams layoutParamsM = null;
        LinearLayout.LayoutParams localLayoutParams2 = null;
        LinearLayout.LayoutParams layoutParamsF = null;
        ResizeAnimation resizeAnimation =null;
        ResizeAnimation resizeAnimation2 =null;
        // Each child of this layout, and each child of those rows, is cast to ViewGroup, so the
        // layout must be two levels of view groups for these loops.
        ViewGroup localLinearLayout = (ViewGroup) getActivity().findViewById(R.id.scan_layout_ll);
        // Full screen sizes against the drawer layout, otherwise against the scan layout
        ViewGroup sizeParamViewGroup = (ViewGroup) getActivity().findViewById(R.id.drawer_layout);


        // The drawer layout is the size target only when going full screen from a non-expanded
        // state; in every other case the scan layout is used.
        if(!stateFullScreen || (check_fillSize && check_fillSizeFS)) {
            sizeParamViewGroup = localLinearLayout;

        }

        // The restore path: rows and panels go back to their saved sizes.
        if(stateChange)
        {
            localLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
            // Weights of 50 give two rows, or two panels in one row, equal space; a weight of 100
            // gives one view all of the space.
            layoutParamsM = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
            layoutParamsF = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 100);

            localLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0);
            localLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 50);

            // Finds the row whose direct children include paramViewGroup, comparing view ids.
            for (int lengthMain = 0; lengthMain < localLinearLayout.getChildCount(); lengthMain++) {

                ViewGroup localViewP = (ViewGroup) localLinearLayout.getChildAt(lengthMain);
                boolean stateRemove = false;
                for (int lengthChile = 0; lengthChile < localViewP.getChildCount(); lengthChile++) {
                    ViewGroup local = (ViewGroup) localViewP.getChildAt(lengthChile);

                    if(local.getId() == paramViewGroup.getId()){
                        stateRemove = true;
                    }

                }


                if(stateRemove){
                    // The row's height saved by the earlier expand; the row must have been
                    // expanded before, or this entry is missing.
                    ParamLayoutData param = (ParamLayoutData) hashMap.get(localViewP.getId());
                    LinearLayout layout = (LinearLayout) getActivity().findViewById(localViewP.getId());

                    ResizeAnimation resizeAnimationP = new ResizeAnimation(layout,0,param.height,layoutParamsM);

                    // If both flags are set, the row returns to the saved size of the whole scan
                    // layout with weight 100. This means leaving full screen lands back in the
                    // expanded state.
                    if(check_fillSize && check_fillSizeFS ) {
                        ParamLayoutData param2 = (ParamLayoutData) hashMap.get(localLinearLayout.getId());
                        resizeAnimationP = new ResizeAnimation(layout, sizeParamViewGroup.getWidth(), param2.height, layoutParamsF);
                    }

                    resizeAnimationP.setDuration(duration);

                    layout.startAnimation(resizeAnimationP);




                    // In a row with several panels, every panel, the target included, goes back to
                    // its saved size with the 50-weight params.
                    if(localViewP.getChildCount() > 1) {
                        for (int y = 0; y < localViewP.getChildCount(); y++) {
                            View view = localViewP.getChildAt(y);
                            LinearLayout layout1  = (LinearLayout) getActivity().findViewById(view.getId());
                            ParamLayoutData paramLayoutData =(ParamLayoutData) hashMap.get(view.getId());

                            resizeAnimation2 = new ResizeAnimation(layout1, paramLayoutData.width, paramLayoutData.height,localLayoutParams2);

                            resizeAnimation2.setDuration(duration);
                            layout1.startAnimation(resizeAnimation2);
                        }
                    }

                }else{
                    // Rows without the target are brought back and made visible as the animation
                    // starts. This is skipped when both flags are set, because those rows stay
                    // collapsed in the expanded state being returned to.
                    if(!check_fillSize || !check_fillSizeFS) {
                        ParamLayoutData param = (ParamLayoutData) hashMap.get(localViewP.getId());
                        LinearLayout layout = (LinearLayout) getActivity().findViewById(localViewP.getId());

                        ResizeAnimation resizeAnimationP = new ResizeAnimation(layout,0,param.height,layoutParamsM);
                        resizeAnimationP.setDuration(duration);
                        resizeAnimationP.setAnimationListener(setAnimationVisibility(layout,false));
                        layout.startAnimation(resizeAnimationP);
                    }
                }
            }


        } else{

            // The expand path: the row holding the target fills the space and the other rows
            // shrink to nothing.
            localLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParamsF = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 100);

            localLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0);
            layoutParamsM = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 100);


            for (int lengthMain = 0; lengthMain < localLinearLayout.getChildCount(); lengthMain++) {
                ViewGroup localViewP = (ViewGroup) localLinearLayout.getChildAt(lengthMain);
                boolean stateRemove = false;
                for (int lengthChile = 0; lengthChile < localViewP.getChildCount(); lengthChile++) {
                    ViewGroup p = (ViewGroup) localViewP.getChildAt(lengthChile);

                    if(paramViewGroup.getId() == p.getId()){
                        stateRemove = true;
                    }
                }



                // Other rows are saved and collapsed only if no panel is already expanded. When
                // check_fillSize is true they are already hidden, and their earlier snapshots are
                // kept.
                if(!stateRemove){
                    if(!check_fillSize) {
                        LinearLayout layout = (LinearLayout) getActivity().findViewById(localViewP.getId());


                        ParamLayoutData param = new ParamLayoutData();
                        param.width = layout.getWidth();
                        param.height = layout.getHeight();
                        hashMap.put(localViewP.getId(), param);

                        resizeAnimation = new ResizeAnimation(layout,0,layout.getHeight(),localLayoutParams);
                        resizeAnimation.setDuration(duration);

                        // With isEnd true, each collapsed row turns GONE only after its shrink has
                        // finished.
                        resizeAnimation.setAnimationListener(setAnimationVisibility(layout,true));
                        layout.startAnimation(resizeAnimation);
                    }

                }else{

                    LinearLayout layout;
                    // The whole layout's size is recorded only the first time, so later calls keep
                    // that first measurement.
                    if(hashMap.get(localLinearLayout.getId()) == null) {
                        ParamLayoutData param = new ParamLayoutData();
                        param.width = localLinearLayout.getWidth();
                        param.height = localLinearLayout.getHeight();

                        hashMap.put(localLinearLayout.getId(), param);
                    }

                    layout = (LinearLayout) getActivity().findViewById(localViewP.getId());

                    // The row snapshot is skipped only when going full screen from the expanded
                    // state, which keeps the row's pre-expand size instead of its enlarged one.
                    if(!check_fillSize || check_fillSizeFS) {
                        ParamLayoutData param1 = new ParamLayoutData();
                        param1.width = layout.getWidth();
                        param1.height = layout.getHeight();

                        hashMap.put(localViewP.getId(), param1);
                    }

                    // The target row grows to the size of the chosen size group with weight 100.
                    resizeAnimation = new ResizeAnimation(layout,sizeParamViewGroup.getWidth(),sizeParamViewGroup.getHeight(),layoutParamsF);
                    resizeAnimation.setDuration(duration);

                    layout.startAnimation(resizeAnimation);


                    // In a row with several panels, each panel's size is saved first. Siblings
                    // then shrink to height 0, and the target panel grows to the size group's
                    // dimensions.
                    if(localViewP.getChildCount() > 1) {
                        for (int y = 0; y < localViewP.getChildCount(); y++) {
                            View view = localViewP.getChildAt(y);
                            LinearLayout layout1  = (LinearLayout) getActivity().findViewById(view.getId());

                            ParamLayoutData paramLayoutData = new ParamLayoutData();
                            paramLayoutData.width = layout1.getWidth();
                            paramLayoutData.height = layout1.getHeight();
                            hashMap.put(view.getId(),paramLayoutData);
                            if(paramViewGroup.getId() != view.getId()) {
                                ResizeAnimation r = new ResizeAnimation(layout1,layout1.getWidth(),0,localLayoutParams2);
                                r.setDuration(duration);
                                layout1.startAnimation(r);

                            }else{
                                ResizeAnimation r = new ResizeAnimation(layout1,sizeParamViewGroup.getWidth(),sizeParamViewGroup.getHeight(),layoutParamsM);
                                r.setDuration(duration);
                                layout1.startAnimation(r);
                            }
                        }
                    }


                }
            }
            // Returning true lets EventViewResize set the flag for an expanded or full-screen
            // state.
            return true;
        }


        // The restore path returns false, which clears the flag in EventViewResize.
        return false;
    }



    /**
     * The listener toggles the view between GONE and VISIBLE rather than setting a fixed value: at
     * the animation's end when isEnd is true, or at its start otherwise. A view being hidden must
     * therefore be visible beforehand, and a view being shown must be GONE.
     */
    public Animation.AnimationListener setAnimationVisibility(final View paramView,final boolean isEnd){
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(!isEnd)
                {
                    if (paramView.getVisibility() == View.GONE) {
                        paramView.setVisibility(View.VISIBLE);
                    } else {
                        paramView.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(isEnd)
                {
                    if (paramView.getVisibility() == View.GONE) {
                        paramView.setVisibility(View.VISIBLE);
                    } else {
                        paramView.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        };

        return animationListener;
    }

}
