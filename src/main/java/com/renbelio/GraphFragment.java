/*
 * Shows one or two chart web pages side by side, each with a symbol search field and a row of
 * buttons that drive the page through JavaScript calls. onCreateView wires everything: it sets the
 * chart level from the user's permission, builds the chart URL with session details, consumes any
 * symbol handed over from another screen through appModule's static fields, and registers this
 * fragment with MainActivity. The second chart is configured and loaded only on large or
 * extra-large screens. Panel resizing and full screen are tracked by two booleans, check_fillSize
 * and check_fillSizeFS, which setWeightView flips through its return value while ResizeAnimation
 * animates the layouts and hashMap keeps measured sizes so a later call can animate back. Pages
 * report their symbol through a JavaScript bridge, and onResumeFragment forwards a pending symbol
 * to the left chart.
 */
package com.renbelio;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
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
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import leftmenu.NavigationDrawerFragment;

import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.symbolAutocomplete;

public class GraphFragment extends Fragment implements FragmentBoardcast, FragmentEvents {

    /**
     * Symbol search field for the left chart; its text is pushed into wv with setSymbol and is
     * overwritten when the page reports its symbol through javascriptInterface.
     */
    private AutoCompleteTextView actv;
    /**
     * Same role as actv, for the right chart and wv2.
     */
    AutoCompleteTextView actv2;
    WebView wv;
    WebView wv2;
    ImageButton btn_resize1;
    ImageButton btn_resize2;
    private ImageButton btn_fullscreen1;
    /**
     * The resize button whose icon EventViewResize updates; the resize click handlers set it just
     * before calling EventViewResize.
     */
    ImageButton btn_resizeCheck;
    LinearLayout localLinearLayout1;
    LinearLayout localLinearLayout2;
    private FragmentBoardcast receiver;

    /**
     * True while a chart panel is maximised inside the graph area; EventViewResize stores
     * setWeightView's return value here.
     */
    boolean check_fillSize = false;
    /**
     * True while full screen is on, with the toolbar and bottom panel collapsed.
     */
    boolean check_fillSizeFS = false;


    /**
     * Set when the left page has finished loading; onResumeFragment only injects a symbol into the
     * left page once this is true.
     */
    private boolean bLoadGraphFinish_1;
    /**
     * Same as bLoadGraphFinish_1, for the right page; set in wv2's onPageFinished.
     */
    private boolean bLoadGraphFinish_2;

    TextView titleSymbol;

    /**
     * Screen size class from the configuration; values of 3 and above are
     * Configuration.SCREENLAYOUT_SIZE_LARGE and XLARGE, which gate the second chart and the panel
     * animations.
     */
    int screenSize;
    /**
     * Length in milliseconds of every resize animation.
     */
    int duration = 200;
    /**
     * Measured sizes (ParamLayoutData) keyed by view id, written before a panel, the toolbar or
     * the bottom panel is shrunk or grown, and read back later to animate it to that earlier size.
     */
    HashMap hashMap = new HashMap();

    Integer limit;
    /**
     * Chart level sent as lv in the chart URL: 0 for non-advanced permission, 1 for advanced.
     */
    Integer lv;
    /**
     * Sent as authen in the chart URL; set to 0 when the user is not logged in.
     */
    Integer authen = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_graph, container, false);
        // On API 21 and above, makes WebViews render the whole page rather than only the visible
        // part; called before either chart WebView is obtained.
        if (android.os.Build.VERSION.SDK_INT >= 21)
            WebView.enableSlowWholeDocumentDraw();

        // Keeps only the size bits of the screen layout, so a device reporting a large screen
        // yields 3 and passes the screenSize >= 3 checks.
        screenSize = v.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        ((MainActivity)getActivity()).bFullScreen = false;

        btn_resize1= v.findViewById(R.id.graph_left_resize);
        btn_resize2= v.findViewById(R.id.graph_right_resize);

        btn_fullscreen1= v.findViewById(R.id.graph_left_fullscreen);
        ImageButton btn_fullscreen2= v.findViewById(R.id.graph_right_fullscreen);
        ImageButton btn_calendar1= v.findViewById(R.id.graph_left_calendar);
        ImageButton btn_refresh1= v.findViewById(R.id.graph_left_refresh);
        ImageButton btn_ps1= v.findViewById(R.id.graph_left_ps);
        ImageButton btn_indy1= v.findViewById(R.id.graph_left_indy);
        ImageButton btn_draw1= v.findViewById(R.id.graph_left_draw);
        ImageButton btn_period1= v.findViewById(R.id.graph_left_period);
        ImageButton btn_temp1= v.findViewById(R.id.graph_left_temp);

        ImageButton btn_calendar2= v.findViewById(R.id.graph_right_calendar);
        ImageButton btn_refresh2= v.findViewById(R.id.graph_right_refresh);
        ImageButton btn_ps2= v.findViewById(R.id.graph_right_ps);
        ImageButton btn_indy2= v.findViewById(R.id.graph_right_indy);
        ImageButton btn_draw2= v.findViewById(R.id.graph_right_draw);
        ImageButton btn_period2= v.findViewById(R.id.graph_right_period);
        ImageButton btn_temp2= v.findViewById(R.id.graph_right_temp);

        // Template buttons start hidden and are shown again only in the advanced-permission branch
        // below.
        btn_temp1.setVisibility(View.GONE);
        btn_temp2.setVisibility(View.GONE);

        localLinearLayout1= v.findViewById(R.id.graph_graph_left);
        localLinearLayout2= v.findViewById(R.id.graph_graph_right);

        btn_fullscreen1.setOnClickListener(btnOnClickListenerFull("draw", localLinearLayout1,btn_fullscreen1));
        btn_fullscreen2.setOnClickListener(btnOnClickListenerFull("period", localLinearLayout2,btn_fullscreen2));

        // Non-advanced users get a single chart: resize buttons hidden, left panel weight 100,
        // right panel width 0 and weight 0 so it takes no space.
        if (appModule.oPermission!= appModule.auth.advance){
            limit = 5;
            lv = 0;
             btn_resize1.setVisibility(View.GONE);
             btn_resize2.setVisibility(View.GONE);
            localLinearLayout1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,100));
            localLinearLayout2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,0));
        }else {
            // Advanced users keep the layout's own panel weights and get the resize and template
            // buttons.
            limit = 10;
            lv = 1;
             btn_resize1.setVisibility(View.VISIBLE);
             btn_resize2.setVisibility(View.VISIBLE);
            btn_temp1.setVisibility(View.VISIBLE);
            btn_temp2.setVisibility(View.VISIBLE);


        }


        if (!appModule.bLogin){
            authen = 0;
        }

        actv = (AutoCompleteTextView) v.findViewById(R.id.graph_left_atcp);


        // Suggestions load asynchronously; the adapter is attached in the callback once the symbol
        // list is ready, and enabledTFEX is set before the request is made.
        symbolAutocomplete symbolList = new symbolAutocomplete(v.getContext());
        symbolList.enabledTFEX = true;
        symbolList.getSymbol((arrayAdapter) -> {
            actv.setAdapter(arrayAdapter);
        });


        // Picking a suggestion sends its text to the left page's setSymbol and closes the soft
        // keyboard if some view has focus; the focus check avoids calling getWindowToken on null.
        actv.setOnItemClickListener((parent, view, position, id) -> {
            wv.loadUrl("javascript:setSymbol('" + ((TextView)view).getText().toString() + "')");
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        });

        actv.setOnKeyListener((view, keyCode, event) -> {
            boolean handled = false;

            // Keycode 66 is KeyEvent.KEYCODE_ENTER; only the down event submits, so one press
            // loads the typed symbol once rather than on both down and up.
            if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                wv.loadUrl("javascript:setSymbol('" + actv.getText() + "')");
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
            }
            // Posted for every key, so the suggestion list closes after the field has handled the
            // key.
            actv.post(() -> actv.dismissDropDown());

            // Returning false lets the field still receive and handle the key itself.
            return handled;
        });

        // Dropdown is half the screen width, e.g. 540 px on a display 1080 px wide.
        actv.setDropDownWidth(getResources().getDisplayMetrics().widthPixels / 2);

        // Mirrors the left field's setup, wired to wv2 instead of wv.
        actv2 =  (AutoCompleteTextView) v.findViewById(R.id.graph_right_atcp);
        symbolAutocomplete symbolList2 = new symbolAutocomplete(v.getContext());
        symbolList2.enabledTFEX = true;
        symbolList2.getSymbol( (arrayAdapter) -> {
                    actv2.setAdapter(arrayAdapter);
                });

        actv2.setOnItemClickListener((parent, view, position, id) -> {
            wv2.loadUrl("javascript:setSymbol('" + ((TextView)view).getText().toString() + "')");
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        });

        actv2.setOnKeyListener((view, keyCode, event) -> {
            boolean handled = false;

            if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                wv2.loadUrl("javascript:setSymbol('" + actv2.getText() + "')");
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
            }
            actv2.post(() -> actv2.dismissDropDown());

            return handled;
        });

        actv2.setDropDownWidth(getResources().getDisplayMetrics().widthPixels / 2);


        wv = FN.getWebViewDefault(v,R.id.graph_left_webView);
        // Exposes javascriptInterface to the left page under appModule.NameJsInterface so the page
        // can report its symbol through sendsymbol.
        wv.addJavascriptInterface(new javascriptInterface(), appModule.NameJsInterface);
        
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // Marks the left page ready and adds the realtime graph feature to it; this runs on
            // every finished load, including refreshes and followed links.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                bLoadGraphFinish_1 = true;

                FN.addWebViewFeatureRealtime(module.enumFeatureType.graph, view);
            }

        });


        if (appModule.openDebugWebview) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                wv.setWebContentsDebuggingEnabled(true);
            }
        }

        // Chart URL for panel graph1, carrying level, login state, user name and session id; the v
        // parameter taken from the current time gives each load a distinct URL.
        String url = appModule.Domain+"/html5/controls/stockchart2/chart.asp?tp=1&sn=graph1&lv="+lv+"&authen="+authen+"&userid="+appModule.Username+"&sessionid="+appModule.SessionID+"&v="+System.currentTimeMillis();

        // A symbol sent from the fundamental screen is consumed here: the flag and fields are
        // cleared so it is applied once and onResumeFragment does not apply it again. Since
        // USE_SEND_SYMBOL is cleared, the volumeanalysis check below cannot also match in the same
        // pass.
        if (appModule.USE_SEND_SYMBOL && appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals("") ) {
            appModule.USE_SEND_SYMBOL = false;
            // Uri.encode keeps characters such as spaces or '&' in the symbol from breaking the
            // query string.
            url = url + "&symbol="+ Uri.encode(appModule.SEND_SYMBOL_FINANCE);
            appModule.SEND_SYMBOL_FINANCE = "";
            appModule.SEND_SYMBOL_FROM = "";
        }

        if (appModule.USE_SEND_SYMBOL && appModule.SEND_SYMBOL_FROM.equals("volumeanalysis") && !appModule.SEND_SYMBOL_VOLANALYSIS.equals("")) {
            appModule.USE_SEND_SYMBOL = false;
            url = url + "&symbol="+ Uri.encode(appModule.SEND_SYMBOL_VOLANALYSIS);
            appModule.SEND_SYMBOL_VOLANALYSIS = "";
            appModule.SEND_SYMBOL_FROM = "";
        }

        // Marks this screen as the current hand-off source, whether or not a symbol was consumed.
        appModule.SEND_SYMBOL_FROM = "graph";

        wv.loadUrl(url);

        // Reset after loadUrl is issued; onPageFinished runs later on the UI thread and sets them
        // back to true.
        bLoadGraphFinish_1 = false;
        bLoadGraphFinish_2 = false;

        // Each left button is bound to wv and panel name graph1; btnOnClickListener maps its id to
        // a page call.
        btn_calendar1.setOnClickListener(btnOnClickListener("calendar", wv, "graph1"));
        btn_refresh1.setOnClickListener(btnOnClickListener("graph_refresh", wv, "graph1"));
        btn_ps1.setOnClickListener(btnOnClickListener("ps",wv, "graph1"));
        btn_indy1.setOnClickListener(btnOnClickListener("indy",wv, "graph1"));
        btn_draw1.setOnClickListener(btnOnClickListener("draw",wv, "graph1"));
        btn_period1.setOnClickListener(btnOnClickListener("period",wv, "graph1"));
        btn_temp1.setOnClickListener(btnOnClickListener("temp",wv, "graph1"));

        // wv2 is always obtained, but only configured, loaded and given button handlers on large
        // screens; on smaller screens the right-side buttons get no click listeners.
        wv2 = FN.getWebViewDefault(v,R.id.graph_right_webView);

        if (screenSize >= 3) {
            
            wv2.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    bLoadGraphFinish_2 = true;

                    FN.addWebViewFeatureRealtime(module.enumFeatureType.graph,view);
                }
            });

            
            // Right page bridge, set before its load so the page can call sendsymbol on first
            // render.
            wv2.addJavascriptInterface(new javascriptInterface2(), appModule.NameJsInterface);
            
            // Same URL shape as the left chart, but with sn=graph2 and no symbol hand-off.
            wv2.loadUrl(appModule.Domain+"/html5/controls/stockchart2/chart.asp?tp=1&sn=graph2&lv="+lv+"&authen="+authen+"&userid="+appModule.Username+"&sessionid="+appModule.SessionID+"&v="+System.currentTimeMillis());

            btn_calendar2.setOnClickListener(btnOnClickListener("calendar",wv2, "graph2"));
            btn_refresh2.setOnClickListener(btnOnClickListener("graph_refresh", wv2, "graph2"));
            btn_ps2.setOnClickListener(btnOnClickListener("ps",wv2, "graph2"));
            btn_indy2.setOnClickListener(btnOnClickListener("indy",wv2, "graph2"));
            btn_draw2.setOnClickListener(btnOnClickListener("draw",wv2, "graph2"));
            btn_period2.setOnClickListener(btnOnClickListener("period", wv2, "graph2"));
            btn_temp2.setOnClickListener(btnOnClickListener("temp", wv2, "graph2"));
        }

        // The pressed button is stored before EventViewResize so that button's icon, not the other
        // panel's, is switched.
        btn_resize1.setOnClickListener(v1 -> {
                btn_resizeCheck = btn_resize1;
                EventViewResize(localLinearLayout1,false);
        });

        btn_resize2.setOnClickListener(v12 -> {
                btn_resizeCheck = btn_resize2;
                EventViewResize(localLinearLayout2,false);
        });

        if (appModule.openDebugWebview) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                wv2.setWebContentsDebuggingEnabled(true);
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= 21)
            WebView.enableSlowWholeDocumentDraw();

        // Registers this fragment under menu_graph only when no entry exists, so a later instance
        // does not replace one that is already registered.
        if (!((MainActivity) getActivity()).eventCollection.containsKey(NavigationDrawerFragment.menu_graph)){
            ((MainActivity) getActivity()).eventCollection.put(NavigationDrawerFragment.menu_graph, GraphFragment.this);
        }


        // Each view creation is logged to analytics with the user name.
        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("GraphFragment", bundle);
        return v;
    }

    /**
     * Swaps a button icon to match a state: for "resize", false shows resize_out and true
     * resize_in; for "fullscreen" the mapping is reversed, and that caller passes the state from
     * before the toggle while the resize caller passes the new one.
     */
    private void changeImageButton (String id, boolean bCheckStatus, ImageButton imageButton){
        if (id == "resize") {
            if (!bCheckStatus) {
                imageButton.setImageResource(R.drawable.resize_out);
            } else {
                imageButton.setImageResource(R.drawable.resize_in);
            }
        } else if (id == "fullscreen"){
            if (bCheckStatus) {
                imageButton.setImageResource(R.drawable.full_screen_out);
            } else {
                imageButton.setImageResource(R.drawable.full_screen_in);
            }
        }
    }

    /**
     * Routes a resize request to setWeightView with the flag for the chosen mode and stores its
     * return as that flag's new value, so each call toggles. Full screen also sets
     * MainActivity.bFullScreen; a normal resize updates btn_resizeCheck's icon. Only entering full
     * screen goes through here; leaving it is handled in btnOnClickListenerFull directly.
     */
    public void EventViewResize(LinearLayout localLinearLayout, boolean fullscreen){

        if (fullscreen){
            check_fillSizeFS = setWeightView(localLinearLayout, check_fillSizeFS,fullscreen);
            ((MainActivity)getActivity()).bFullScreen = true;
        }else {
            check_fillSize = setWeightView(localLinearLayout, check_fillSize,fullscreen);
            changeImageButton("resize",check_fillSize,btn_resizeCheck);
        }
    }

    /**
     * Animates the chart panels for one toggle and returns the new state: check_status false
     * maximises selectLayout, hides the other panels' contents and returns true; true restores and
     * returns false. Example: with check_fillSize false the panel grows to the graph area's size,
     * the other panel becomes GONE and true is stored. The selected panel is animated only when
     * screenSize >= 3; the other panels are handled on any screen size.
     */
    public boolean setWeightView(ViewGroup selectLayout, boolean check_status, boolean fullscreen){

        ViewGroup graph_layout;
        ViewGroup rootLayout_drawer;
        ViewGroup rootLayout_graph;

        // The graph container and the activity's drawer layout; graph_layout picks which of these
        // provides the target size.
        rootLayout_graph = (ViewGroup) getActivity().findViewById(R.id.graph_layout);
        rootLayout_drawer = (ViewGroup) getActivity().findViewById(R.id.drawer_layout);

        // Sizes are taken from the drawer layout only when entering full screen from the normal state
        graph_layout = (fullscreen == false || (check_fillSize && check_fillSizeFS)==true) ? rootLayout_graph : rootLayout_drawer;

        // Restore branch: panels go back to sizes stored in hashMap.
        if (check_status == true) {

            LinearLayout.LayoutParams param_MinWidth =   new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,0);
            LinearLayout.LayoutParams param_MinHeight =  new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,50);
            LinearLayout.LayoutParams param_MaxWidth =   new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,100);
            LinearLayout.LayoutParams param_MaxHeight =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,0);
            LinearLayout.LayoutParams param_Medium =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,50);



            // Walks every direct child of the graph container; each is cast to ViewGroup and
            // matched to selectLayout by view id.
            for (int i = 0; i < rootLayout_graph.getChildCount(); i++) {

                ViewGroup childLayout = (ViewGroup) rootLayout_graph.getChildAt(i);

                if (childLayout.getId() == selectLayout.getId()) {

                    if (screenSize >= 3 ) {
                        ParamLayoutData param = null;
                        ResizeAnimation animResize;
                        LinearLayout subMinPanel = (LinearLayout) getActivity().findViewById(childLayout.getId());

                        // Size captured by the maximise branch; the panel returns to that height
                        // with weight 50.
                        param = (ParamLayoutData) hashMap.get(childLayout.getId());
                        animResize = new ResizeAnimation(subMinPanel, 0 ,param.height, param_MinHeight);
                        // With both flags set, the panel was maximised before full screen, so it
                        // stays at the full graph-area width, using the root height stored on the
                        // first maximise, with weight 100.
                        if ((((check_fillSize) && (check_fillSizeFS))==true)){

                            param = (ParamLayoutData) hashMap.get(rootLayout_graph.getId());
                            animResize = new ResizeAnimation(subMinPanel,graph_layout.getWidth(),param.height,param_MaxWidth);
                        }

                        animResize.setDuration(duration);
                        subMinPanel.startAnimation(animResize);
                    }

                } else {
                    // Shows again the contents that the maximise branch hid.
                    for (int j = 0; j < childLayout.getChildCount(); j++) {
                        View childRow = childLayout.getChildAt(j);
                        childRow.setVisibility(View.VISIBLE);
                    }

                    // Other panels grow back to their stored height with weight 50 unless both
                    // flags are set; the listener with endGone false flips them from GONE to
                    // VISIBLE as the animation starts.
                    if (!check_fillSize || !check_fillSizeFS) {
                        LinearLayout subMinPanel = (LinearLayout) getActivity().findViewById(childLayout.getId());
                        ParamLayoutData param = (ParamLayoutData) hashMap.get(childLayout.getId());
                        ResizeAnimation animResize2 = new ResizeAnimation(subMinPanel, 0, param.height, param_MinHeight);
                        animResize2.setDuration(duration);
                        animResize2.setAnimationListener(setAnimationVisibility(subMinPanel, false));
                        subMinPanel.startAnimation(animResize2);
                    }
                }
            }

            // The returned value becomes the caller's flag, so the state reads as not maximised.
            return false;

        }else {

            LinearLayout.LayoutParams param_MinWidth =   new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,0);
            LinearLayout.LayoutParams param_MaxWidth =   new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,100);
            LinearLayout.LayoutParams param_MaxHeight =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,0);
            LinearLayout.LayoutParams param_MaxHeight100 =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,100);

            // Maximise branch: the selected panel grows and every other panel collapses.
            for (int i = 0; i < rootLayout_graph.getChildCount(); i++) {

                ViewGroup childLayout = (ViewGroup) rootLayout_graph.getChildAt(i);

                if (childLayout.getId() == selectLayout.getId()) {

                    if (screenSize >= 3 ) {
                        ResizeAnimation animMax;

                        ParamLayoutData dataLeft = null;
                        LinearLayout subMinPanel_left = null;

                        // The graph container's own size is recorded once, on the first maximise,
                        // and reused by the restore branch when both flags are set.
                        if (hashMap.get(rootLayout_graph.getId()) == null){
                            ParamLayoutData dataDefault = new ParamLayoutData();
                            dataDefault.width =  rootLayout_graph.getWidth();
                            dataDefault.height = rootLayout_graph.getHeight();
                            hashMap.put(rootLayout_graph.getId(), dataDefault);
                        }

                        subMinPanel_left = (LinearLayout) getActivity().findViewById(childLayout.getId());
                        // Skipped only when a panel is maximised and full screen is off, i.e.
                        // entering full screen from a maximised panel keeps the size stored before
                        // that first maximise instead of overwriting it with the maximised size.
                        if (!check_fillSize || check_fillSizeFS){
                            dataLeft = new ParamLayoutData();
                            dataLeft.width = subMinPanel_left.getWidth();
                            dataLeft.height = subMinPanel_left.getHeight();
                            hashMap.put(childLayout.getId(), dataLeft);
                        }

                        // Grows the selected panel to graph_layout's full size with weight 100;
                        // entering full screen from the normal state uses the drawer layout, so
                        // the panel targets the larger area.
                        animMax = new ResizeAnimation(subMinPanel_left, graph_layout.getWidth(), graph_layout.getHeight(), param_MaxWidth);
                        animMax.setDuration(duration);
                        subMinPanel_left.startAnimation(animMax);
                    }

                } else {

                    // Hides the contents of every other panel before it is collapsed.
                    for (int j = 0; j < childLayout.getChildCount(); j++) {
                        View childRow = childLayout.getChildAt(j);

                        childRow.setVisibility(View.GONE);
                    }

                    // The condition reduces to !check_fillSize: other panels are collapsed only
                    // when no panel is already maximised, since an earlier maximise already
                    // collapsed them.
                    if ((!check_fillSize || !check_fillSizeFS) && (!check_fillSize || check_fillSizeFS)) {
                        LinearLayout subMinPanelMax = null;
                        ParamLayoutData dataMax = null;
                        ResizeAnimation animMaxHeight;

                        subMinPanelMax = (LinearLayout) getActivity().findViewById(childLayout.getId());
                        // Size saved before the collapse so the restore branch can animate back to
                        // it.
                        dataMax = new ParamLayoutData();
                        dataMax.width = subMinPanelMax.getWidth();
                        dataMax.height = subMinPanelMax.getHeight() ;
                        hashMap.put(childLayout.getId(), dataMax);

                        // Animates to width 0 and weight 0; with endGone true the listener
                        // switches the panel to GONE when the animation ends.
                        animMaxHeight = new ResizeAnimation(subMinPanelMax, 0, subMinPanelMax.getHeight(), param_MinWidth);
                        animMaxHeight.setDuration(duration);
                        animMaxHeight.setAnimationListener(setAnimationVisibility(subMinPanelMax, true));
                        subMinPanelMax.startAnimation(animMaxHeight);
                    }
                }
            }

            return true;
        }
    }


    /**
     * Builds a click handler bound to one chart WebView: menu buttons call the page's
     * jsinfToggleMenu with a menu name, template calls openTemplate, and refresh reloads the chart
     * URL for panel sn with a fresh v value. Flags and permission are read at click time, not when
     * the handler is built.
     */
    public View.OnClickListener btnOnClickListener(String id, WebView wv, String sn) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                switch (id) {
                    case "calendar":
                        wv.loadUrl("javascript:jsinfToggleMenu('calendar');");
                        break;
                    case "graph_refresh":
                        // The refresh URL carries no symbol parameter, unlike the first load in
                        // onCreateView.
                        wv.loadUrl(appModule.Domain+"/html5/controls/stockchart2/chart.asp?tp=1&sn="+sn+"&lv="+lv+"&authen="+authen+"&userid="+appModule.Username+"&sessionid="+appModule.SessionID+"&v="+System.currentTimeMillis());
                        break;
                    case "ps":
                        wv.loadUrl("javascript:jsinfToggleMenu('menu_ps');");
                        break;
                    case "indy":
                        // Study menu: small screens get studies_s; large screens with basic
                        // permission get studies; other permissions get studies_m only while
                        // neither maximised nor full screen, and studies otherwise.
                        if (screenSize >=3) {
                            if (appModule.oPermission == appModule.auth.basic){
                                wv.loadUrl("javascript:jsinfToggleMenu('studies');");
                            }else {
                                if (check_fillSize == false && check_fillSizeFS == false){
                                    wv.loadUrl("javascript:jsinfToggleMenu('studies_m');");
                                }else {
                                    wv.loadUrl("javascript:jsinfToggleMenu('studies');");
                                }
                            }
                        } else {
                            wv.loadUrl("javascript:jsinfToggleMenu('studies_s');");
                        }
                        break;
                    case "draw":
                        wv.loadUrl("javascript:jsinfToggleMenu('draw');");
                        break;
                    case "period":
                        wv.loadUrl("javascript:jsinfToggleMenu('periodicity');");
                        break;
                    case "temp":
                        wv.loadUrl("javascript:openTemplate();");
                        break;

                }
            }
        };
    }

    /**
     * Toggles full screen for one panel. Entering records toolbar and bottom-panel sizes in
     * hashMap, collapses both to height 0, maximises the panel through EventViewResize with
     * fullscreen true and hides both resize buttons. Leaving grows them back to the stored
     * heights, restores the panel with setWeightView and clears check_fillSizeFS.
     */
    public View.OnClickListener btnOnClickListenerFull(String id, LinearLayout localLinearLayout, ImageButton imgView) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // Icon is chosen from the state before the toggle: full_screen_in while entering,
                // full_screen_out while leaving.
                changeImageButton("fullscreen",check_fillSizeFS,imgView);
                LinearLayout rootLayout = null;
                LinearLayout bottom_rootLayout = null;

                rootLayout = (LinearLayout) getActivity().findViewById(R.id.container_toolbar);
                bottom_rootLayout = (LinearLayout) getActivity().findViewById(R.id.bottom_panel);

                ResizeAnimation animResize;
                ResizeAnimation animResize_bottom;
                // Sizes must be stored before the collapse, since the leave branch reads them back
                // from hashMap.
                if (!check_fillSizeFS){// FULL IN
                    ParamLayoutData param = new ParamLayoutData();
                    param.width = rootLayout.getWidth();
                    param.height = rootLayout.getHeight();
                    hashMap.put(rootLayout.getId(), param);

                    ParamLayoutData param_bottom = new ParamLayoutData();
                    param_bottom.width = bottom_rootLayout.getWidth();
                    param_bottom.height = bottom_rootLayout.getHeight();
                    hashMap.put(bottom_rootLayout.getId(), param_bottom);

                    // Width is kept and height animated to 0; the listener with endGone true turns
                    // the view GONE when the animation ends.
                    animResize =  new ResizeAnimation(rootLayout, rootLayout.getWidth(), 0, new LinearLayout.LayoutParams(0, 0));
                    animResize.setDuration(duration);
                    animResize.setAnimationListener(setAnimationVisibility(rootLayout, true));

                    animResize_bottom =  new ResizeAnimation(bottom_rootLayout, bottom_rootLayout.getWidth(), 0, new LinearLayout.LayoutParams(0, 0));
                    animResize_bottom.setDuration(duration);
                    animResize_bottom.setAnimationListener(setAnimationVisibility(bottom_rootLayout, true));

                }else {

                    ParamLayoutData param = (ParamLayoutData) hashMap.get(rootLayout.getId());
                    ParamLayoutData param_bottom = (ParamLayoutData) hashMap.get(bottom_rootLayout.getId());

                    // Grows back to the height stored on entry; endGone false makes the view
                    // VISIBLE as the animation starts so the growth is seen.
                    animResize = new ResizeAnimation(rootLayout, rootLayout.getWidth(), param.height, new LinearLayout.LayoutParams(0, 0));
                    animResize.setDuration(duration);
                    animResize.setAnimationListener(setAnimationVisibility(rootLayout, false));

                    animResize_bottom = new ResizeAnimation(bottom_rootLayout, bottom_rootLayout.getWidth(), param_bottom.height, new LinearLayout.LayoutParams(0, 0));
                    animResize_bottom.setDuration(duration);
                    animResize_bottom.setAnimationListener(setAnimationVisibility(bottom_rootLayout, false));

                }

                // Both bars animate together with the same duration.
                rootLayout.startAnimation(animResize);
                bottom_rootLayout.startAnimation(animResize_bottom);

                // Entering: EventViewResize flips check_fillSizeFS to true and sets bFullScreen;
                // both inner branches do the same whatever check_fillSize is.
                if (!check_fillSizeFS){
                    if (check_fillSize == false){//ไม่มีการ resize
                        EventViewResize(localLinearLayout,true);
                    }else {
                        EventViewResize(localLinearLayout,true);
                    }
                    btn_resize1.setVisibility(View.GONE);
                    btn_resize2.setVisibility(View.GONE);
                }else {
                    // Leaving: setWeightView is called with status true to restore and its return
                    // is not stored; check_fillSizeFS is cleared here instead, after setWeightView
                    // has read it.
                    if (check_fillSize){
                        setWeightView(localLinearLayout,true,true);
                        check_fillSizeFS = false;
                        ((MainActivity)getActivity()).bFullScreen = false;

                    }else {
                        setWeightView(localLinearLayout,true,true);
                        check_fillSizeFS = false;

                        ((MainActivity)getActivity()).bFullScreen = false;

                    }
                    // Resize buttons come back only for advanced permission, matching
                    // onCreateView.
                    if (appModule.oPermission == appModule.auth.advance) {
                        btn_resize1.setVisibility(View.VISIBLE);
                        btn_resize2.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    /**
     * Pixel size of a view measured just before it is animated, kept in hashMap under that view's
     * id.
     */
    private class ParamLayoutData {
        public float weight;
        public int width;
        public int height;
    }

    /**
     * Returns a listener that toggles paramView between GONE and VISIBLE once: at animation start
     * when endGone is false, at the end when true. Shrink animations pass true so the view
     * disappears after collapsing; grow animations pass false so it appears before expanding. It
     * toggles rather than sets, so a view already visible at the start of a grow turns GONE.
     */
    public Animation.AnimationListener setAnimationVisibility(View paramView, boolean endGone){
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(!endGone)
                    if(paramView.getVisibility() == View.GONE ) {
                        paramView.setVisibility( View.VISIBLE );
                    } else
                        paramView.setVisibility( View.GONE );
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(endGone)
                    if (paramView.getVisibility() == View.GONE )
                        paramView.setVisibility(View.VISIBLE );
                    else
                        paramView.setVisibility(View.GONE );
                int id = paramView.getId();
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // Checks the orientation of the screen
        switch (config.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                btn_fullscreen1.setVisibility(View.INVISIBLE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                btn_fullscreen1.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host activity; one that does not implement FragmentBoardcast throws
        // ClassCastException here.
        receiver = (FragmentBoardcast) getActivity();
    }

    /**
     * Bridge for the left page, which calls sendsymbol with the symbol it now shows. WebView calls
     * bridge methods off the UI thread, so the field update is posted with runOnUiThread. The
     * symbol is upper-cased then URL-decoded, e.g. "abc%20x" becomes "ABC%20X" and then "ABC X".
     */
    private class javascriptInterface {

        @JavascriptInterface
        public void sendsymbol(final String symbol) {

            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    actv.setText(Uri.decode(symbol.toUpperCase()));
                    // Closes any suggestion list the new text brings up.
                    actv.dismissDropDown();

                    // Each reported symbol is logged to analytics as a search term.
                    Bundle bundle = new Bundle();
                    bundle.putString("UserID", appModule.UsernameDisplay);
                    bundle.putString("search_term", symbol.toUpperCase().toString());
                    appModule.mFirebaseAnalytics.logEvent("GraphFragment_Graph", bundle);
                }
            });
        }

    }

    /**
     * Same as javascriptInterface but fills actv2; it is registered on wv2 only on large screens.
     */
    private class javascriptInterface2 {

        @JavascriptInterface
        public void sendsymbol(final String symbol) {

            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    actv2.setText(Uri.decode(symbol.toUpperCase()));
                    actv2.dismissDropDown();

                    Bundle bundle = new Bundle();
                    bundle.putString("UserID", appModule.UsernameDisplay);
                    bundle.putString("search_term", symbol.toUpperCase().toString());
                    appModule.mFirebaseAnalytics.logEvent("GraphFragment_Graph", bundle);
                }
            });
        }
    }

    @Override
    public void onResumeFragment() {

        if (!appModule.SEND_SYMBOL_GRAPH.equals("") && appModule.USE_SEND_SYMBOL) {
            appModule.USE_SEND_SYMBOL = false;
            if (bLoadGraphFinish_1) {
                    wv.loadUrl("javascript:setSymbol('" + appModule.SEND_SYMBOL_GRAPH + "');");
            }
        }

        // Unlike onCreateView, the symbol goes in through setSymbol on the loaded page rather than
        // the URL; the fields are cleared even if the page was not ready.
        if (appModule.USE_SEND_SYMBOL && appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals("") ) {
            appModule.USE_SEND_SYMBOL = false;
            if (bLoadGraphFinish_1) {
                wv.loadUrl("javascript:setSymbol('" + appModule.SEND_SYMBOL_FINANCE + "');");
            }

            appModule.SEND_SYMBOL_FINANCE = "";
            appModule.SEND_SYMBOL_FROM = "";
        }

        if (appModule.USE_SEND_SYMBOL && appModule.SEND_SYMBOL_FROM.equals("volumeanalysis") && !appModule.SEND_SYMBOL_VOLANALYSIS.equals("") ) {
            appModule.USE_SEND_SYMBOL = false;
            if (bLoadGraphFinish_1) {
                wv.loadUrl("javascript:setSymbol('" + appModule.SEND_SYMBOL_VOLANALYSIS + "');");
            }

            appModule.SEND_SYMBOL_VOLANALYSIS = "";
            appModule.SEND_SYMBOL_FROM = "";
        }

        // Marks graph as the current hand-off source again.
        appModule.SEND_SYMBOL_FROM = "graph";


        // Each resume is logged to analytics with the user name.
        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeGraphFragment", bundle);
    }

    @Override
    public void passToActivity(String from, String to) {

    }

    @Override
    public void passToFragment(String message) {

    }

    @Override
    public void onLeaveFragment() {

    }



}
