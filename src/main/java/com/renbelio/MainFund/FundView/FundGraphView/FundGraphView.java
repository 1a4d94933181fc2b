/*
 * Hosts one or two web-based fund charts, keeps their symbol boxes and the charts in step, and
 * streams realtime graph messages into them. The constructor inflates the layout, loads the left
 * chart page and, only on large screens, the right one. Each chart page reports its load through a
 * flag that gates every later JavaScript push. Symbols flow both ways: typing or picking a symbol
 * calls setSymbol in the page, and the page calls sendsymbol back through a JavaScript interface
 * to fill the box. Resize and fullscreen buttons collapse or restore sibling layouts with
 * animations, saving their sizes in a shared map so a restore can reuse them.
 */
package com.renbelio.MainFund.FundView.FundGraphView;

import Module.FN;
import Module.appModule;
import Module.symbolAutocompleteFund;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbelio.Contants.ProtocolConstant;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.renbelio.ResizeAnimation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * View whose lifecycle calls (reload, resume, leave, receiveMessage) come from IRealtimeView;
 * reload expects the constructor to have set up wv and the symbol boxes.
 */
public class FundGraphView extends IRealtimeView {

    /**
     * Host activity. It is cast to MainActivity in EventViewResize and in the fullscreen handler,
     * so those paths throw ClassCastException under any other activity.
     */
    private Activity activity;

    /**
     * Containers of the left and right charts, passed as the clicked layout to the resize and
     * fullscreen logic.
     */
    LinearLayout graphLeftLayout ;
    LinearLayout graphRightLayout ;

    ImageView ic_baseline_search;
    TextView titleSymbol;

    /**
     * True while a 50/50 toggle has collapsed the other panes. It is flipped only by the return
     * value of setWeightView in EventViewResize.
     */
    boolean check_fillSize = false;
    /**
     * True while fullscreen is active. It is set through EventViewResize on entry and cleared
     * directly by the fullscreen handler on exit.
     */
    boolean check_fillSizeFS = false;

    /**
     * Left chart WebView, always loaded by the constructor.
     */
    WebView wv ;
    /**
     * Right chart WebView. It gets a client, a JavaScript interface and a page only when
     * screenSize is at least SCREENLAYOUT_SIZE_LARGE.
     */
    WebView wv2 ;
    private ImageButton btn_fullscreen1;

    /**
     * Length in milliseconds given to every ResizeAnimation started here.
     */
    int duration = 200;
    /**
     * Screen size class taken from the screenLayout bits. Comparing it against
     * SCREENLAYOUT_SIZE_LARGE decides whether the second chart and the clicked-pane animations
     * run.
     */
    int screenSize;

    /**
     * Maps a view id (boxed int) to the ParamLayoutData saved before that view is collapsed or
     * hidden. Later restores read the entry back, so a restore needs an earlier save for the same
     * id.
     */
    HashMap hashMap = new HashMap();

    //region:Properties
    Integer limit,lv;
    /**
     * Sent as the authen query parameter of each chart URL: 1 when appModule.bLogin is set,
     * otherwise 0.
     */
    Integer authen = 1;
    //endregion

    private boolean bLoadGraphFinish_1;
    /**
     * Together with bLoadGraphFinish_1, set by each WebView's onPageFinished. receiveMessage and
     * reload push JavaScript into a chart only after its flag is true.
     */
    private boolean bLoadGraphFinish_2;


    /**
     * Builds the whole view. A failure at any step is logged by the catch at the end, and the
     * remaining wiring after the failing line is skipped.
     */
    public FundGraphView(Activity activity) {
        super(activity);
        try {
            FN.showDebug("FundGraphView.onCreateView", "onCreateView");

            // Inflating with this as the root attaches fragment_graph under this view, and every
            // findViewById below searches that tree.
            rootView = inflate(activity, R.layout.fragment_graph, this);

            this.activity = activity;
            // Masking with SCREENLAYOUT_SIZE_MASK keeps only the size class, such as SMALL through
            // XLARGE, and drops the other screenLayout bits.
            screenSize = (rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

            LinearLayout graph_title_bar_left = (LinearLayout) rootView.findViewById(R.id.graph_title_bar_left);
            LinearLayout graph_title_bar_right = (LinearLayout) rootView.findViewById(R.id.graph_title_bar_right);
            btn_resize1 = (ImageButton) rootView.findViewById(R.id.graph_left_resize);
            btn_resize2 = (ImageButton) rootView.findViewById(R.id.graph_right_resize);
            btn_fullscreen1 = (ImageButton) rootView.findViewById(R.id.graph_left_fullscreen);

            ImageButton btn_fullscreen2 = (ImageButton) rootView.findViewById(R.id.graph_right_fullscreen);
            ImageButton btn_calendar1 = (ImageButton) rootView.findViewById(R.id.graph_left_calendar);
            ImageButton btn_refresh1 = (ImageButton) rootView.findViewById(R.id.graph_left_refresh);
            ImageButton btn_compare1 = (ImageButton) rootView.findViewById(R.id.graph_left_ps);
            ImageButton btn_industry1 = (ImageButton) rootView.findViewById(R.id.graph_left_indy);
            ImageButton btn_drawing1 = (ImageButton) rootView.findViewById(R.id.graph_left_draw);
            ImageButton btn_timeframe1 = (ImageButton) rootView.findViewById(R.id.graph_left_period);
            ImageButton btn_template1 = (ImageButton) rootView.findViewById(R.id.graph_left_temp);

            ImageButton btn_calendar2 = (ImageButton) rootView.findViewById(R.id.graph_right_calendar);
            ImageButton btn_refresh2 = (ImageButton) rootView.findViewById(R.id.graph_right_refresh);
            ImageButton btn_compare2 = (ImageButton) rootView.findViewById(R.id.graph_right_ps);
            ImageButton btn_industry2 = (ImageButton) rootView.findViewById(R.id.graph_right_indy);
            ImageButton btn_drawing2 = (ImageButton) rootView.findViewById(R.id.graph_right_draw);
            ImageButton btn_timeframe2 = (ImageButton) rootView.findViewById(R.id.graph_right_period);
            ImageButton btn_template2 = (ImageButton) rootView.findViewById(R.id.graph_right_temp);

            ic_baseline_search = (ImageView) rootView.findViewById(R.id.ic_baseline_search);


            graph_title_bar_left.setBackgroundColor(Color.parseColor("#E2E9FF"));
            btn_calendar1.setImageResource(R.drawable.select_cal);
            btn_refresh1.setImageResource(R.drawable.select_refresh);
            btn_timeframe1.setImageResource(R.drawable.select_clock);
            btn_fullscreen1.setImageResource(R.drawable.expand_arr);
            btn_drawing1.setImageResource(R.drawable.select_chart);
            btn_industry1.setImageResource(R.drawable.select_indu3);
            btn_compare1.setImageResource(R.drawable.select_ps);
            btn_template1.setImageResource(R.drawable.select_graphplus);
            graph_title_bar_right.setBackgroundColor(Color.parseColor("#E2E9FF"));
            btn_calendar2.setImageResource(R.drawable.select_cal);
            btn_refresh2.setImageResource(R.drawable.select_refresh);
            btn_timeframe2.setImageResource(R.drawable.select_clock);
            btn_fullscreen2.setImageResource(R.drawable.expanarr);
            btn_drawing2.setImageResource(R.drawable.select_chart);
            btn_industry2.setImageResource(R.drawable.select_indu3);
            btn_compare2.setImageResource(R.drawable.select_ps);
            btn_template2.setImageResource(R.drawable.select_graphplus);

            graphLeftLayout = (LinearLayout) rootView.findViewById(R.id.graph_graph_left);
            graphRightLayout = (LinearLayout) rootView.findViewById(R.id.graph_graph_right);


            // Each fullscreen button toggles fullscreen for its own pane. The handler updates that
            // button's icon, so the button is passed along with the layout.
            btn_fullscreen1.setOnClickListener(btnOnClickListenerFull("draw", graphLeftLayout, btn_fullscreen1));
            btn_fullscreen2.setOnClickListener(btnOnClickListenerFull("period", graphRightLayout, btn_fullscreen2));
            limit = 10;
            lv = 1;


            btn_resize1.setVisibility(View.VISIBLE);
            btn_resize2.setVisibility(View.VISIBLE);

            // authen is reset to 1 and lowered to 0 when nobody is logged in, so each construction
            // reflects the current login state.
            authen = 1;
            if (!appModule.bLogin) {
                authen = 0;
            }
            // Left symbol box. Its suggestions come from symbolAutocompleteFund, and the adapter
            // is attached inside the getSymbolFund callback rather than here.
            actv = (AutoCompleteTextView) rootView.findViewById(R.id.graph_left_atcp);
            actv.setTextColor(Color.parseColor("#2B3075"));
            symbolAutocompleteFund atPrice = new symbolAutocompleteFund(rootView.getContext());
            atPrice.enabledTFEX = true;
            atPrice.getSymbolFund(adapter -> {
                actv.setAdapter(adapter);
            });

            // Picking a suggestion sends it to the left chart, makes it the current fund symbol,
            // persists it through saveCurrentFundSymbol and hides the keyboard when something
            // holds focus. For example, picking ABC loads javascript:setSymbol('#ABC').
            actv.setOnItemClickListener((parent, view, position, id) -> {
                wv.loadUrl("javascript:setSymbol('#" + ((TextView) view).getText() .toString() + "')");
                appModule.CurrentFundSymbol = ((TextView) view).getText().toString();
                appModule.saveCurrentFundSymbol(activity);

                if (activity.getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            });
            // On Enter the typed text is applied the same way as a picked suggestion, focus is
            // cleared and true consumes the key. Any other key returns false, so the text view
            // still handles it.
            actv.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    wv.loadUrl("javascript:setSymbol('#" + actv.getText() + "')");
                    appModule.CurrentFundSymbol = actv.getText().toString();
                    appModule.saveCurrentFundSymbol(activity);
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (activity.getCurrentFocus() != null) {
                        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    }
                    actv.clearFocus();
                    return true;
                }
                // Posting defers the dropdown dismissal until after the current key event has been
                // handled.
                actv.post(()->{
                    actv.dismissDropDown();
                });
                return false;
            });
            // Sets the suggestion list to half the display width in pixels.
            actv.setDropDownWidth(getResources().getDisplayMetrics().widthPixels / 2);

            // Right symbol box, wired like the left one but always sending to wv2.
            actv2 = (AutoCompleteTextView) rootView.findViewById(R.id.graph_right_atcp);
            ic_baseline_search.setBackgroundResource(R.drawable.bg_graph_white);
            ic_baseline_search.setBackgroundResource(R.drawable.bg_graph_white);
            actv2.setTextColor(Color.parseColor("#2B3075"));
            symbolAutocompleteFund stockAutoCompleteTextView2 = new symbolAutocompleteFund(rootView.getContext());
            stockAutoCompleteTextView2.enabledTFEX = true;
            stockAutoCompleteTextView2.getSymbolFund(adapter -> {
                actv2.setAdapter(adapter);
            });
            // Same handling as the left pick: the right chart gets setSymbol, and the shared
            // CurrentFundSymbol is overwritten and saved.
            actv2.setOnItemClickListener((parent, view, position, id) -> {
                wv2.loadUrl("javascript:setSymbol('#" + ((TextView) view).getText().toString() + "')");
                appModule.CurrentFundSymbol = ((TextView) view).getText().toString();
                appModule.saveCurrentFundSymbol(activity);
                if (activity.getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            });
            // Unlike the left listener, Enter here neither clears focus nor consumes the key. It
            // falls through to the dropdown dismissal and returns false.
            actv2.setOnKeyListener(new OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        wv2.loadUrl("javascript:setSymbol('#" + actv2.getText() +"')");
                        appModule.CurrentFundSymbol = actv2.getText().toString();
                        appModule.saveCurrentFundSymbol(activity);
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (activity.getCurrentFocus() != null) {
                            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                    actv2.post(new Runnable() {
                        @Override
                        public void run() {
                            actv2.dismissDropDown();
                        }
                    });
                    return false;
                }
            });
            actv2.setDropDownWidth(getResources().getDisplayMetrics().widthPixels / 2);

            wv = FN.getWebViewDefault(rootView, R.id.graph_left_webView);

            // Registers the bridge object under appModule.NameJsInterface, so the left page can
            // call sendsymbol to push its symbol back into actv.
            wv.addJavascriptInterface(new javascriptInterface(), appModule.NameJsInterface);
            // onPageFinished marks the left page ready for JavaScript pushes.
            // shouldOverrideUrlLoading loads every navigation inside this same WebView and returns
            // true to stop the default handling.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    bLoadGraphFinish_1 = true;
                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            // Remote debugging is a static, process-wide WebView setting, turned on only when
            // appModule.openDebugWebview is set.
            if (appModule.openDebugWebview) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            // Chart URL for the left pane. sn=graph1 names the pane, and v=currentTimeMillis makes
            // each construction request a different URL.
            String urlLoad = appModule.Domain + "/" + appModule.hTMLFolder + "/controls/stockchart2/chart_fund.asp?tp=1&sn=graph1&lv=" + lv + "&authen=" + authen +
                    "&page=fund&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid=" + appModule.CurrentUser.UserSession + "&v=" + System.currentTimeMillis();

            // One-shot handoff from the fundamental screen: when USE_SEND_SYMBOL is set with that
            // source and a non-empty symbol, the URI-encoded symbol is added as &symbol= and all
            // three values are consumed. Because USE_SEND_SYMBOL is cleared, the volumeanalysis
            // check below cannot also match, so at most one handed-over symbol reaches the URL.
            if (appModule.USE_SEND_SYMBOL && (appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals(""))) {
                appModule.USE_SEND_SYMBOL = false;
                urlLoad += ("&symbol=" + Uri.encode(appModule.SEND_SYMBOL_FINANCE));
                appModule.SEND_SYMBOL_FINANCE ="";
                appModule.SEND_SYMBOL_FROM="";
            }
            // Same handoff for the volumeanalysis source, using SEND_SYMBOL_VOLANALYSIS.
            if (appModule.USE_SEND_SYMBOL && (appModule.SEND_SYMBOL_FROM.equals("volumeanalysis") && !appModule.SEND_SYMBOL_VOLANALYSIS.equals(""))) {
                appModule.USE_SEND_SYMBOL = false;
                urlLoad += ("&symbol=" + Uri.encode(appModule.SEND_SYMBOL_VOLANALYSIS));
                appModule.SEND_SYMBOL_VOLANALYSIS ="";
                appModule.SEND_SYMBOL_FROM="";
            }

            // Records this graph as the latest symbol source whether or not a handoff was applied.
            appModule.SEND_SYMBOL_FROM = "graph";

            wv.loadUrl(urlLoad);

            // Both flags start false. onPageFinished arrives later on the UI thread, so it cannot
            // run before this line in the constructor.
            bLoadGraphFinish_1 = false;
            bLoadGraphFinish_2 = false;

            // Left toolbar buttons each map to one JavaScript command run in wv; see
            // btnOnClickListener for the command table.
            btn_calendar1.setOnClickListener(btnOnClickListener("calendar", wv,"graph1"));
            btn_refresh1.setOnClickListener(btnOnClickListener("graph_refresh", wv,"graph1"));

            btn_compare1.setOnClickListener(btnOnClickListener("ps", wv,"graph1"));
            btn_industry1.setOnClickListener(btnOnClickListener("indy", wv,"graph1"));
            btn_drawing1.setOnClickListener(btnOnClickListener("draw", wv,"graph1"));
            btn_timeframe1.setOnClickListener(btnOnClickListener("period", wv,"graph1"));
            btn_template1.setOnClickListener(btnOnClickListener("temp", wv,"graph1"));

            // wv2 is always looked up. On smaller screens nothing below sets its client, so
            // bLoadGraphFinish_2 stays false and receiveMessage never writes to it.
            wv2 = FN.getWebViewDefault(rootView, R.id.graph_right_webView);

            if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                // Large screens allow every sensor orientation while the two charts are shown.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                wv2.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        bLoadGraphFinish_2 = true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        view.loadUrl(url);
                        return true;
                    }
                });

                wv2.addJavascriptInterface(new javascriptInterface2(), appModule.NameJsInterface);
                // Right pane URL, identical to the left one except sn=graph2. No handed-over
                // symbol is added here.
                urlLoad = appModule.Domain + "/" + appModule.hTMLFolder + "/controls/stockchart2/chart_fund.asp?tp=1&sn=graph2&lv=" + lv + "&authen=" + authen +
                        "&page=fund&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid=" + appModule.CurrentUser.UserSession + "&v=" + System.currentTimeMillis();

                wv2.loadUrl(urlLoad);
                btn_calendar2.setOnClickListener(btnOnClickListener("calendar", wv2,"graph2"));
                btn_refresh2.setOnClickListener(btnOnClickListener("graph_refresh", wv2,"graph2"));

                btn_compare2.setOnClickListener(btnOnClickListener("ps", wv2,"graph2"));
                btn_industry2.setOnClickListener(btnOnClickListener("indy", wv2,"graph2"));
                btn_drawing2.setOnClickListener(btnOnClickListener("draw", wv2,"graph2"));
                btn_timeframe2.setOnClickListener(btnOnClickListener("period", wv2,"graph2"));
                btn_template2.setOnClickListener(btnOnClickListener("temp", wv2,"graph2"));

            }

            // Each resize button first records itself in btn_resizeCheck so changeImageButton
            // swaps the right icon, then runs the 50/50 toggle for its own pane.
            btn_resize1.setOnClickListener(v -> {
                btn_resizeCheck = btn_resize1;
                EventViewResize(graphLeftLayout,false);
            });
            btn_resize2.setOnClickListener(v -> {
                btn_resizeCheck = btn_resize2;
                EventViewResize(graphRightLayout,false);
            });

            if (appModule.openDebugWebview) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            WebView.enableSlowWholeDocumentDraw();
        } catch (Exception ex) {
            FN.showError("FundGraphView.onCreateView", ex);
        }
    }

    /**
     * Runs when the view is shown again. The order is: unlock orientation, reapply the saved
     * symbol, apply any handed-over symbol, log the screen and mark graph as the source.
     */
    @Override
    public void reload()
    {
        super.reload();
        try {

            FN.showDebug("FundGraphView.reload", "reload");

            // Unlocks every sensor orientation on each show; leave locks back to portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

            // The saved fund symbol goes first, so that a symbol handed over below replaces it.
            appModule.getCurrentFundSymbol(getContext());
            // The saved symbol is sent only to the left chart, even if its page has not finished
            // loading.
            wv.loadUrl("javascript:setSymbol('#" + appModule.CurrentFundSymbol + "')");

            // A symbol from SEND_SYMBOL_GRAPH is applied and consumed only once the left page has
            // loaded. Otherwise USE_SEND_SYMBOL and the symbol stay set, and a later reload
            // applies them.
            if (!appModule.SEND_SYMBOL_GRAPH.equals("") && appModule.USE_SEND_SYMBOL) {
                if(bLoadGraphFinish_1)
                {
                    appModule.USE_SEND_SYMBOL = false;
                    wv.loadUrl("javascript:setSymbol('#" + appModule.SEND_SYMBOL_GRAPH + "');");
                    appModule.SEND_SYMBOL_GRAPH = "";
                }

            }
            // Unlike the graph handoff, a fundamental handoff is consumed even when the page has
            // not loaded yet, and in that case the symbol is dropped.
            if (appModule.USE_SEND_SYMBOL && (appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals(""))) {
                appModule.USE_SEND_SYMBOL = false;
                if (bLoadGraphFinish_1) {
                    wv.loadUrl("javascript:setSymbol('#" + appModule.SEND_SYMBOL_FINANCE + "');");
                }
                appModule.SEND_SYMBOL_FINANCE ="";
                appModule.SEND_SYMBOL_FROM="";
            }

            // Volumeanalysis handoff. It is consumed the same way and skipped when an earlier
            // check in this call already cleared USE_SEND_SYMBOL.
            if (appModule.USE_SEND_SYMBOL && (appModule.SEND_SYMBOL_FROM.equals("volumeanalysis") && !appModule.SEND_SYMBOL_VOLANALYSIS.equals(""))) {
                appModule.USE_SEND_SYMBOL = false;
                if (bLoadGraphFinish_1) {
                    wv.loadUrl("javascript:setSymbol('#" + appModule.SEND_SYMBOL_VOLANALYSIS + "');");
                }
                appModule.SEND_SYMBOL_VOLANALYSIS ="";
                appModule.SEND_SYMBOL_FROM="";
            }


            // Screen-view event for analytics, sent on every reload.
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Graph_Page");
            bundle.putString("screen_class", "Graph_Page");
            bundle.putString("item_id", "id-graph");
            bundle.putString("content_type", "Page");
            appModule.mFirebaseAnalytics.logEvent("F_G_Graph_MAIN", bundle);

            appModule.SEND_SYMBOL_FROM="graph";
        } catch (Exception ex) {
            FN.showError("FundGraphView.reload", ex);
        }
    }
    @Override
    public void resume()
    {
        super.resume();

    }
    /**
     * Locks the orientation to portrait (sensor) through MainActivity.Instance rather than the
     * stored activity field.
     */
    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("FundGraphView.leave", "leave");
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } catch (Exception ex){
            FN.showError("FundGraphView.leave", ex);
        }
    }


    /**
     * btn_resizeCheck holds whichever resize button was clicked last. changeImageButton updates
     * only that button's icon.
     */
    ImageButton btn_resize1 , btn_resize2 , btn_resizeCheck;

    /**
     * Swaps a button icon and mirrors the state into MainFundFragment.FullScreenFundGraph. type is
     * compared by reference, so it matches only the "resize" and "fullscreen" literals the callers
     * pass. For resize, check is the state after the toggle. For fullscreen, check is the state
     * before it: check false means fullscreen is being entered, giving full_screen_in and true.
     */
    private void changeImageButton(String type , boolean check , ImageButton btn_FullScreen)
    {
        if(type == "resize") {
            if (!check) {
                btn_FullScreen.setImageResource(R.drawable.resize_out);
                MainFundFragment.Instance.FullScreenFundGraph = false;

            } else {
                btn_FullScreen.setImageResource(R.drawable.resize_in);
                MainFundFragment.Instance.FullScreenFundGraph = true;

            }
        }
        else if(type == "fullscreen")
        {
            if (check)  {
                btn_FullScreen.setImageResource(R.drawable.expanarr);
                MainFundFragment.Instance.FullScreenFundGraph = false;
            }
            else {
                btn_FullScreen.setImageResource(R.drawable.full_screen_in);
                MainFundFragment.Instance.FullScreenFundGraph = true;
            }
        }
    }

    /**
     * The fullscreen path stores setWeightView's result in check_fillSizeFS and flags the host
     * activity as fullscreen. The 50/50 path stores the result in check_fillSize and then updates
     * the clicked resize icon.
     */
    public void EventViewResize(LinearLayout graphLayout , boolean fullscreen)
    {
        if(fullscreen)
        {
            //region FullSize
            check_fillSizeFS = setWeightView(graphLayout,check_fillSizeFS,fullscreen);
            ((MainActivity)activity).bFullScreen = true;
            //endregion
        }
        else {
            //region 50/50
            check_fillSize = setWeightView(graphLayout, check_fillSize, fullscreen);
            changeImageButton("resize", check_fillSize, btn_resizeCheck);
            //endregion
        }
    }

    // Returns false after restoring the other layouts, true after collapsing them around clickedLayout.
    public boolean setWeightView(ViewGroup clickedLayout , boolean check_fillSize,boolean fullscreen) {
        // graph_layout holds the chart panes iterated below. drawer_layout is only a size target
        // for the clicked pane in fullscreen.
        ViewGroup mainLayout = (ViewGroup)activity.findViewById(R.id.graph_layout);
        ViewGroup mainLayoutTemp = (ViewGroup)activity.findViewById(R.id.drawer_layout);

        // Size target choice: graph_layout for 50/50; in fullscreen, drawer_layout unless both the
        // 50/50 and fullscreen fields are already set, then graph_layout.
        if (fullscreen) {
            if (this.check_fillSize && check_fillSizeFS){
                mainLayoutTemp = mainLayout;
            }
        }
        else {
            mainLayoutTemp = mainLayout;
        }
        // The check_fillSize parameter shadows the field (this.check_fillSize). A true parameter
        // restores the other panes and returns false; a false one collapses them and returns true.
        if (check_fillSize) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,1);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,(float)1);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,(float)0);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,(float)1);
            // Restore loop. Every child of graph_layout must be a ViewGroup for the cast, and each
            // non-clicked child gets its contents shown again.
            for (int i = 0; i < mainLayout.getChildCount(); i++) {
                ViewGroup childLayout = (ViewGroup) mainLayout.getChildAt(i);
                if (childLayout.getId() != clickedLayout.getId()) {
                    for(int c = 0; c < childLayout.getChildCount(); c++) {
                        childLayout.getChildAt(c).setVisibility(View.VISIBLE);
                    }
                    // Siblings animate back unless both fields are set. The restore reads the size
                    // saved by a collapse, so it needs an earlier entry for that id in hashMap.
                    if (!this.check_fillSize || !check_fillSizeFS) {
                        ParamLayoutData paramLayoutData = (ParamLayoutData) hashMap.get(childLayout.getId());
                        View mView = activity.findViewById(childLayout.getId());
                        ResizeAnimation resizeAnimation = new ResizeAnimation((LinearLayout)mView, 0, paramLayoutData.height,layoutParams);
                        resizeAnimation.setDuration(duration);
                        // With isEnd true the visibility flips when the animation ends, so a
                        // sibling left GONE by the collapse becomes VISIBLE again.
                        resizeAnimation.setAnimationListener(setAnimationVisibility(mView, true));
                        mView.startAnimation(resizeAnimation);
                    }
                }
                else {
                    // The clicked pane is animated only on large screens. By default it returns to
                    // its saved height.
                    if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        ParamLayoutData paramLayoutData = (ParamLayoutData) hashMap.get(childLayout.getId());
                        View mView = activity.findViewById(childLayout.getId());
                        ResizeAnimation resizeAnimation = new ResizeAnimation((LinearLayout)mView, 0, paramLayoutData.height, layoutParams);

                        // When both 50/50 and fullscreen were active, the pane instead takes
                        // mainLayoutTemp's current width and the height saved for graph_layout.
                        if (this.check_fillSize && check_fillSizeFS) {
                            ParamLayoutData paramLayoutData2 = (ParamLayoutData) hashMap.get(mainLayout.getId());
                            resizeAnimation = new ResizeAnimation((LinearLayout)mView, mainLayoutTemp.getWidth(), paramLayoutData2.height, layoutParams2);
                        }

                        resizeAnimation.setDuration(duration);
                        mView.startAnimation(resizeAnimation);
                    }
                }
            }
        } else {
            // Collapse branch: hides the siblings and expands the clicked pane.
            LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,1);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,(float)0);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, (float)1);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            for (int i = 0; i < mainLayout.getChildCount(); i++) {
                ViewGroup childLayout = (ViewGroup) mainLayout.getChildAt(i);
                if (childLayout.getId() != clickedLayout.getId()) {
                    for(int c = 0; c < childLayout.getChildCount(); c++) {
                        // Hides the contents of every non-clicked pane at once, before its size
                        // animation starts.
                        childLayout.getChildAt(c).setVisibility(View.GONE);
                    }
                    // This condition reduces to !this.check_fillSize. Trace: field false gives
                    // true && true; fields true/true fail the first part; fields true/false fail
                    // the second part. So siblings are measured and shrunk only when no 50/50
                    // collapse is active.
                    if ((!this.check_fillSize || !check_fillSizeFS) && (!this.check_fillSize || check_fillSizeFS))
                    {
                        View mView = activity.findViewById(childLayout.getId());
                        // The current size is saved under the sibling's id before it shrinks, so
                        // the restore branch can grow it back to the same height.
                        ParamLayoutData paramLayoutData = new ParamLayoutData();
                        paramLayoutData.width = mView.getWidth();
                        paramLayoutData.height = mView.getHeight();
                        hashMap.put(childLayout.getId(), paramLayoutData);
                        ResizeAnimation resizeAnimation = new ResizeAnimation((LinearLayout)mView, 0, mView.getHeight(), layoutParams0);
                        resizeAnimation.setDuration(duration);
                        // At the end of the shrink the flip turns the still-visible sibling GONE.
                        resizeAnimation.setAnimationListener(setAnimationVisibility(mView, true));
                        mView.startAnimation(resizeAnimation);
                    }

                } else {
                    if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        // graph_layout's size is recorded only on the first collapse; later
                        // collapses keep that first value.
                        if (hashMap.get(mainLayout.getId())==null) {
                            ParamLayoutData paramLayoutData = new ParamLayoutData();
                            paramLayoutData.width = mainLayout.getWidth();
                            paramLayoutData.height = mainLayout.getHeight();
                            hashMap.put(mainLayout.getId(), paramLayoutData);
                        }
                        View mView = activity.findViewById(childLayout.getId());

                        // Equivalent to "not 50/50 alone": the clicked pane's size is saved unless
                        // only the 50/50 field is set. For example, entering fullscreen from a
                        // 50/50 layout keeps the size saved before the 50/50 collapse.
                        if (!this.check_fillSize || check_fillSizeFS) {
                            ParamLayoutData paramLayoutData2 = new ParamLayoutData();
                            paramLayoutData2.width = mView.getWidth();
                            paramLayoutData2.height = mView.getHeight();
                            hashMap.put(childLayout.getId(), paramLayoutData2);
                        }
                        // The clicked pane grows to mainLayoutTemp's current size with weight 1.
                        ResizeAnimation resizeAnimation2 = new ResizeAnimation((LinearLayout)mView, mainLayoutTemp.getWidth(), mainLayoutTemp.getHeight(), layoutParams);

                        resizeAnimation2.setDuration(duration);
                        mView.startAnimation(resizeAnimation2);
                    }
                }
            }
            // true tells EventViewResize that a collapse is now in place.
            return true;
        }
        return false;
    }
    /**
     * Size snapshot of one layout, stored in hashMap under the layout's id.
     */
    private class ParamLayoutData {
        public int width;
        public int height;
        public float weight;
    }

    /**
     * Builds a click handler that maps action to one JavaScript call in webView. An action not
     * listed does nothing.
     */
    public View.OnClickListener btnOnClickListener(String action, WebView webView, String graphName) {
        return v -> {
            switch (action) {
                case "graph_refresh": {
                    SimpleDateFormat msdf = new SimpleDateFormat("yyyy-MM-dd 'at' HH:mm:ss z");
                    Date date = new Date(System.currentTimeMillis());
                    // Refresh asks the page to re-fetch its data and then logs a tools event with
                    // an empty bundle.
                    webView.loadUrl("javascript:refreshGetWebService();");
                    Bundle bundle = new Bundle();
                    appModule.mFirebaseAnalytics.logEvent("F_G_Graph_TOOLS", bundle);
                }
                break;

                // The studies menu variant depends on size: large screens use 'studies_m' when
                // neither resize mode is active and 'studies' otherwise. Smaller screens always
                // use 'studies_s'.
                case "indy":
                    if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        if (!check_fillSize && !check_fillSizeFS) {
                            webView.loadUrl("javascript:jsinfToggleMenu('studies_m');");
                        } else {
                            webView.loadUrl("javascript:jsinfToggleMenu('studies');");
                        }
                    } else {
                        webView.loadUrl("javascript:jsinfToggleMenu('studies_s');");
                    }
                    break;

                case "draw":
                    webView.loadUrl("javascript:jsinfToggleMenu('draw');");
                    break;

                case "period":
                    webView.loadUrl("javascript:jsinfToggleMenu('periodicity');");
                    break;

                case "temp":
                    webView.loadUrl("javascript:openTemplate();");
                    break;

                case "calendar":
                    webView.loadUrl("javascript:jsinfToggleMenu('calendar');");
                    break;

                case "ps":
                    webView.loadUrl("javascript:jsinfToggleMenu('menu_ps');");
                    break;
            }
        };
    }

    /**
     * Toggles fullscreen for linearLayout. The icon is updated from the state before the toggle.
     * The shared top and bottom panels, bottom bar and floating button are then hidden or shown,
     * and finally the chart panes are collapsed or restored.
     */
    public View.OnClickListener btnOnClickListenerFull(String action, LinearLayout linearLayout, ImageButton btn_fullscreen) {
        View.OnClickListener clickFull = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeImageButton("fullscreen", check_fillSizeFS, btn_fullscreen);

                // Entering fullscreen: the top and bottom panel sizes are saved in hashMap under
                // their ids before the panels are hidden.
                if (!check_fillSizeFS) {
                    //region Get Layout Parameter top, bottom
                    ParamLayoutData paramLayoutData = new ParamLayoutData();
                    paramLayoutData.width = MainFundFragment.Instance.top_panel.getWidth();
                    paramLayoutData.height = MainFundFragment.Instance.top_panel.getHeight();
                    hashMap.put(MainFundFragment.Instance.top_panel.getId(), paramLayoutData);
                    ParamLayoutData paramLayoutData2 = new ParamLayoutData();
                    paramLayoutData2.width = MainFundFragment.Instance.bottom_panel.getWidth();
                    paramLayoutData2.height = MainFundFragment.Instance.bottom_panel.getHeight();
                    hashMap.put(MainFundFragment.Instance.bottom_panel.getId(), paramLayoutData2);
                    //endregion
                    //region Show/Hide top,bottom
                    MainFundFragment.Instance.top_panel.setVisibility(View.GONE);
                    MainFundFragment.Instance.bottom_panel.setVisibility(View.GONE);
                    MainFundFragment.showBottomBar(false);
                    //endregion
                    //region Show/Hide Floating Buttons
                    MainFundFragment.Instance.fab_button.setVisibility(View.GONE);
                    //endregion
                } else {
                    //region Resize LayoutParameter top,bottom
                    ParamLayoutData paramLayoutData = (ParamLayoutData) hashMap.get(MainFundFragment.Instance.top_panel.getId());
                    // Leaving fullscreen reads the sizes saved on entry; the panels, bottom bar
                    // and floating button become visible again.
                    ParamLayoutData paramLayoutData2 = (ParamLayoutData) hashMap.get(MainFundFragment.Instance.bottom_panel.getId());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
                    ResizeAnimation resizeAnimation = new ResizeAnimation(MainFundFragment.Instance.top_panel, MainFundFragment.Instance.top_panel.getWidth(), paramLayoutData.height, layoutParams);
                    //endregion
                    //region Show/Hide top,bottom and Floating Buttons
                    MainFundFragment.Instance.top_panel.setVisibility(View.VISIBLE);
                    MainFundFragment.Instance.bottom_panel.setVisibility(View.VISIBLE);
                    MainFundFragment.showBottomBar(true);
                    MainFundFragment.Instance.fab_button.setVisibility(View.VISIBLE);
                    //endregion
                }
                // Entering always goes through EventViewResize with fullscreen true, whether or
                // not a 50/50 collapse is active. That collapse returns true into
                // check_fillSizeFS.
                if (!check_fillSizeFS) {
                    if (!check_fillSize) {
                        EventViewResize(linearLayout, true);
                    } else {
                        EventViewResize(linearLayout, true);
                    }
                    // The resize buttons are hidden while fullscreen is active and shown again on
                    // exit.
                    btn_resize1.setVisibility(View.GONE);
                    btn_resize2.setVisibility(View.GONE);
                } else {
                    // Exit calls the restore branch directly and ignores its return, so
                    // check_fillSizeFS and the activity flag are cleared here instead.
                    if (check_fillSize) {
                        setWeightView(linearLayout, true,true);
                        check_fillSizeFS = false;
                        ((MainActivity)activity).bFullScreen = false;
                    } else {
                        setWeightView(linearLayout, true,true);
                        check_fillSizeFS = false;
                        ((MainActivity)activity).bFullScreen = false;
                    }
                    btn_resize1.setVisibility(View.VISIBLE);
                    btn_resize2.setVisibility(View.VISIBLE);
                }
            }
        };
        return clickFull;
    }

    /**
     * Returns a listener that flips animatedView's visibility once, at the start when isEnd is
     * false or at the end when it is true. The flip turns GONE into VISIBLE and any other state,
     * including INVISIBLE, into GONE.
     */
    public Animation.AnimationListener setAnimationVisibility(View animatedView, boolean isEnd) {
        Animation.AnimationListener AnimationVisibility = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isEnd) {
                    if (animatedView.getVisibility() == View.GONE) {
                        animatedView.setVisibility(View.VISIBLE);
                    } else {
                        animatedView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isEnd) {
                    if (animatedView.getVisibility() == View.GONE) {
                        animatedView.setVisibility(View.VISIBLE);
                    } else {
                        animatedView.setVisibility(View.GONE);
                    }
                }
                int viewID = animatedView.getId();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        return AnimationVisibility;
    }

    /**
     * Hides the left fullscreen button in landscape and shows it in portrait. Other orientation
     * values leave it unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                btn_fullscreen1.setVisibility(INVISIBLE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                btn_fullscreen1.setVisibility(VISIBLE);
                break;
        }



    }
    /**
     * Forwards realtime graph messages into each chart whose page has loaded. Messages are dropped
     * while canReceive is false or when the type is not a graph message.
     */
    @Override
    public void receiveMessage(BaseProtocol protocol) {
        try {
            if (!canReceive || !ProtocolConstant.isGraphMessage(protocol.MessageType)) {
                return;
            }
            if (bLoadGraphFinish_1) {
                // The raw message is escaped into a single-quoted JS string. For example, a'b
                // becomes throwFeedsData('a\'b'). The null callback discards the script's result.
                String throwFeedsCmd = "throwFeedsData('" + escapeJsString(protocol.OriginalMessage) + "')";
                wv.evaluateJavascript(throwFeedsCmd, null);
            }
            if (bLoadGraphFinish_2) {
                String throwFeedsCmd = "throwFeedsData('" + escapeJsString(protocol.OriginalMessage) + "')";
                wv2.evaluateJavascript(throwFeedsCmd, null);
            }
        } catch (Exception ex) {
            FN.showError("GraphFragment.receiveMessage", ex);
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                case '<': sb.append("\\u003C"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }
    /**
     * Left symbol box, also written by the left page through javascriptInterface.
     */
    private AutoCompleteTextView actv;
    /**
     * Bridge exposed to the left page. Its methods are called on a WebView background thread, so
     * UI work is posted with runOnUiThread.
     */
    private class javascriptInterface {
        @JavascriptInterface
        public void sendsymbol(final String symbol) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page's symbol is uppercased, stripped of every '#' and URI-decoded, so
                    // #abc shows as ABC. The dropdown that setText may open is dismissed right
                    // away.
                    actv.setText(Uri.decode(symbol.toUpperCase().replace("#", "")));
                    actv.dismissDropDown();

                    Bundle bundle = new Bundle();
                    bundle.putString("symbol", actv.getText().toString());
                    // Logs the symbol shown in the box as a graph symbol event.
                    appModule.mFirebaseAnalytics.logEvent("F_G_Graph_SYMBOL", bundle);
                }
            });
        }
    }
    /**
     * Right symbol box, written by the right page through javascriptInterface2.
     */
    private AutoCompleteTextView actv2;
    /**
     * Bridge for the right page, doing the same conversion into actv2 but without an analytics
     * event.
     */
    private class javascriptInterface2 {
        @JavascriptInterface
        public void sendsymbol(final String symbol) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    actv2.setText(Uri.decode(symbol.toUpperCase().replace("#", "")));
                    actv2.dismissDropDown();
                }
            });
        }

    }
}
