/*
 * Hosts one or two web-based stock charts in WebViews. Each chart page URL is built from the
 * domain, the login state and the session, and the left chart's first symbol comes from hand-off
 * fields in appModule. Realtime graph messages reach receiveMessage and are forwarded on the UI
 * thread to each page once its onPageFinished has fired. Fullscreen buttons drive
 * btnOnClickListenerFull, which hides the app bars and calls EventViewResize and setWeightView to
 * animate sibling panes away and grow the chosen chart. These methods share two mode flags and a
 * map of saved view sizes, so a collapse must run before its matching restore.
 */
package com.renbelio.MainStock.StockView.StockGraphView;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.renbelio.Contants.ProtocolConstant;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.renbelio.ResizeAnimation;

import java.util.HashMap;

/**
 * reload and resume allow free rotation and log analytics. leave locks the activity back to sensor
 * portrait.
 */
public class GraphView extends IRealtimeView {
    private Activity activity;
    /**
     * wv is the left chart and is always loaded. wv2 is the right chart; its client, JS bridge and
     * page load are set up only on large screens.
     */
    WebView wv,wv2;
    private ImageButton btn_fullscreen1,btn_fullscreen2;
    Button graph_left_Search,graph_right_Search;
    LinearLayout graphLeftLayout,graphRightLayout, graph_title_bar_left, graph_title_bar_right;
    /**
     * check_fillSize is true while the in-screen resize is applied, and check_fillSizeFS is true
     * while fullscreen is applied. setWeightView returns the toggled value, and callers store it
     * back here.
     */
    boolean check_fillSize = false, check_fillSizeFS = false;boolean isNormalScreen;
    /**
     * Length in milliseconds of every ResizeAnimation started here.
     */
    int duration = 200;
    /**
     * Screen size class taken from the configuration mask, where 3 is large and 4 is extra large,
     * so a test of 3 or more means a large screen.
     */
    int screenSize;
    /**
     * Maps a view id to the ParamLayoutData captured before that view was collapsed or hidden, so
     * a later restore can animate it back to its saved height.
     */
    HashMap hashMap = new HashMap();
    Integer limit;
    Integer lv = 1;
    /**
     * Sent as the authen query parameter: 0 when not logged in, 1 when logged in.
     */
    Integer authen = 1;
    String cuerent_Symbol,cuerent_Symbol2;
    /**
     * Set only by each WebView's onPageFinished. receiveMessage pushes feed data to a page only
     * after that page's flag is true.
     */
    private boolean bLoadGraphFinish_1, bLoadGraphFinish_2;
    public GraphView(Activity activity) {
        super(activity);
        // Any exception during setup goes to FN.showError, so a failure leaves the view partly
        // built instead of failing construction.
        try {
            FN.showDebug("GraphView.onCreateView", "onCreateView");
            rootView = inflate(activity, R.layout.fragment_graph_stock, this);
            WebView.enableSlowWholeDocumentDraw();
            // Masking screenLayout keeps only the size bits, giving a small integer size class
            // rather than pixel dimensions.
            screenSize = rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            ((MainActivity) activity).bFullScreen = false;
            this.activity = activity;

            btn_fullscreen1=rootView.findViewById(R.id.graph_left_fullscreen);
            btn_fullscreen2=rootView.findViewById(R.id.graph_right_fullscreen);
            graph_left_Search = (Button) rootView.findViewById(R.id.graph_left_SearchSymbolfavorite);
            graph_right_Search = (Button) rootView.findViewById(R.id.graph_right_SearchSymbolfavorite);
            graphLeftLayout = (LinearLayout) rootView.findViewById(R.id.graph_graph_left);
            graphRightLayout = (LinearLayout) rootView.findViewById(R.id.graph_graph_right);
            graph_title_bar_left = (LinearLayout) rootView.findViewById(R.id.graph_title_bar_left);
            graph_title_bar_right = (LinearLayout) rootView.findViewById(R.id.graph_title_bar_right);

            // The left button fullscreens graphLeftLayout and the right button fullscreens
            // graphRightLayout, each updating its own icon.
            btn_fullscreen1.setOnClickListener(btnOnClickListenerFull("draw",graphLeftLayout,btn_fullscreen1));
            btn_fullscreen2.setOnClickListener(btnOnClickListenerFull("period",graphRightLayout,btn_fullscreen2));


            graph_left_Search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both search buttons open the same symbol dialog. The handler passed in
                    // decides which chart receives the chosen symbol.
                    MainActivity.Instance.showFindSymbolDialog(true, true, FindSymbolEvent_left);
                }
            });

            graph_right_Search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.Instance.showFindSymbolDialog(true, true, FindSymbolEvent_right);
                }
            });

            limit = 10;
            lv = 1;
            // The authen value is fixed here at construction, so a later login is not reflected
            // until the view is rebuilt or a URL is rebuilt with the new value.
            if (!appModule.bLogin) {
                authen = 0;
            } else {
                authen = 1;
            }

            wv = FN.getWebViewDefault(rootView, R.id.graph_left_webView);
            // Registers the bridge under appModule.NameJsInterface so the chart page can call
            // sendsymbol.
            wv.addJavascriptInterface(new javascriptInterface(), appModule.NameJsInterface);
            wv.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    bLoadGraphFinish_1 = true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads every link inside this WebView and returns true, so navigation stays
                    // in the view instead of opening an external browser.
                    view.loadUrl(url);
                    return true;
                }
            });

            if (appModule.openDebugWebview) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            StringBuilder url = new StringBuilder();
            // sn names the chart instance: graph1 here and graph2 for the right chart. v is the
            // current time in milliseconds, so each load has a distinct URL.
            url.append(appModule.Domain).append("/").append(appModule.hTMLFolder).append("/controls/stockchart2/chart.asp?");
            url.append("tp=1&sn=graph1&lv=").append(lv).append("&authen=").append(authen);
            url.append("&userid=").append(appModule.CurrentUser.UserEfinance).append("&sessionid=").append(appModule.CurrentUser.UserSession);
            url.append("&v=").append(System.currentTimeMillis());
            url.append("&support_new_design=true");
            // The current app symbol is the default; any hand-off block below may replace it.
            graph_left_Search.setText(appModule.CurrentSymbol);
            String symbol = appModule.CurrentSymbol;

            // The hand-off blocks run in order, and a later match overrides an earlier one.
            // Example: if SEND_SYMBOL_GRAPH holds one symbol and SEND_SYMBOL_FROM is fundamental
            // with SEND_SYMBOL_FINANCE non-empty, the finance symbol is loaded. Each consumed
            // field is cleared, so it applies to one construction only.
            if (!appModule.SEND_SYMBOL_GRAPH.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbol = appModule.SEND_SYMBOL_GRAPH;
                graph_left_Search.setText(appModule.SEND_SYMBOL_GRAPH);
                appModule.SEND_SYMBOL_GRAPH = "";
            }
            // The fundamental, volumeanalysis and fgscore hand-offs apply only when
            // SEND_SYMBOL_FROM names that source and the matching field is non-empty.
            if (appModule.SEND_SYMBOL_FROM.equals("fundamental") && !appModule.SEND_SYMBOL_FINANCE.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbol = appModule.SEND_SYMBOL_FINANCE;
                graph_left_Search.setText(appModule.SEND_SYMBOL_FINANCE);
                appModule.SEND_SYMBOL_FINANCE = "";
                appModule.SEND_SYMBOL_FROM = "";
            }
            if (appModule.SEND_SYMBOL_FROM.equals("volumeanalysis") && !appModule.SEND_SYMBOL_VOLANALYSIS.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbol = appModule.SEND_SYMBOL_VOLANALYSIS;
                graph_left_Search.setText(appModule.SEND_SYMBOL_VOLANALYSIS);
                appModule.SEND_SYMBOL_VOLANALYSIS = "";
                appModule.SEND_SYMBOL_FROM = "";
            }
            if (appModule.SEND_SYMBOL_FROM.equals("fgscore") && !appModule.SEND_SYMBOL_FGScore.equals("")) {
                appModule.USE_SEND_SYMBOL = false;
                symbol = appModule.SEND_SYMBOL_FGScore;
                graph_left_Search.setText(appModule.SEND_SYMBOL_FGScore);
                appModule.SEND_SYMBOL_FGScore = "";
                appModule.SEND_SYMBOL_FROM = "";
            }
            // Marks this screen as the current source whether or not any hand-off was used.
            appModule.SEND_SYMBOL_FROM = "graph";
            // Uri.encode keeps a symbol with reserved URL characters inside a single query value.
            url.append("&symbol=").append(Uri.encode(symbol));
            wv.loadUrl(url.toString());

            // Both flags are cleared here. The constructor runs on the UI thread, so page-finished
            // callbacks arrive only after it returns and then set them.
            bLoadGraphFinish_1 = false;
            bLoadGraphFinish_2 = false;
            wv2 = FN.getWebViewDefault(rootView, R.id.graph_right_webView);
            // The second chart is only shown on large screens
            if (screenSize >= 3) {
                // On smaller screens wv2 gets no client or URL, so bLoadGraphFinish_2 stays false
                // and the right chart never receives feed data.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                wv2.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView webView, String url) {
                        super.onPageFinished(webView, url);
                        bLoadGraphFinish_2 = true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                wv2.addJavascriptInterface(new javascriptInterface2(), appModule.NameJsInterface);
                // The right chart URL carries no symbol parameter. Its symbol is set later through
                // FindSymbolEvent_right.
                StringBuilder url2 = new StringBuilder();
                url2.append(appModule.Domain).append("/").append(appModule.hTMLFolder).append("/controls/stockchart2/chart.asp?");
                url2.append("tp=1&sn=graph2&lv=").append(lv).append("&authen=").append(authen);
                url2.append("&userid=").append(appModule.CurrentUser.UserEfinance).append("&sessionid=").append(appModule.CurrentUser.UserSession);
                url2.append("&v=").append(System.currentTimeMillis());
                url2.append("&support_new_design=true");
                wv2.loadUrl(url2.toString());
            }
            if (appModule.openDebugWebview) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            WebView.enableSlowWholeDocumentDraw();
        } catch (Exception ex) {
            FN.showError("GraphView.onCreateView", ex);
        }
    }
    /**
     * A true flag shows the full_screen_out icon and clears FullScreenGraph. A false flag shows
     * full_screen_in and sets FullScreenGraph.
     */
    private void changeImageButton(String type, boolean boolean_fullsize, ImageButton fullscreen) {
        if (boolean_fullsize) {
            fullscreen.setImageResource(R.drawable.full_screen_out);
            MainStockFragment.Instance.FullScreenGraph = false;
        } else {
            fullscreen.setImageResource(R.drawable.full_screen_in);
            MainStockFragment.Instance.FullScreenGraph = true;
        }
    }


    /**
     * Fullscreen mode toggles check_fillSizeFS and marks the activity as fullscreen. The other
     * mode toggles check_fillSize and refreshes the left button icon from the new value.
     */
    public void EventViewResize(LinearLayout graphLayout,boolean boolean_fullsize) {
        if (boolean_fullsize)
        {
            check_fillSizeFS=setWeightView(graphLayout,check_fillSizeFS,boolean_fullsize);
            ((MainActivity) activity).bFullScreen = true;
        }else{
            check_fillSize=setWeightView(graphLayout,check_fillSize,boolean_fullsize);
            changeImageButton("resize", check_fillSize,btn_fullscreen1);
        }
    }

    /**
     * Toggles one mode and returns the new flag value. With layoutboolean false, it collapses
     * every sibling of viewGroup and grows viewGroup, then returns true. With layoutboolean true,
     * it animates them back from sizes saved in hashMap and returns false.
     */
    public boolean setWeightView(ViewGroup viewGroup ,boolean layoutboolean,boolean boolean_fullsize) {

        // graph_layout's direct children are the chart panes. Each child is cast to ViewGroup, so
        // every child must be one.
        ViewGroup layout = (ViewGroup) activity.findViewById(R.id.graph_layout);
        ViewGroup drawerLayout = (ViewGroup) activity.findViewById(R.id.drawer_layout);

        // The kept pane grows to the drawer layout's size in fullscreen. When fullscreen is off,
        // or both modes are on, it grows to graph_layout's size instead.
        if (!boolean_fullsize || (check_fillSize&&check_fillSizeFS)){
            drawerLayout=layout;
        }

        if (layoutboolean){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.0f);
                LinearLayout.LayoutParams pMatch = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
                LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
                LinearLayout.LayoutParams pMatchP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.0f);
                LinearLayout.LayoutParams gitLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);

                ResizeAnimation a = null;


                // Restore path: siblings show their children again, and the kept pane shrinks
                // back.
                for (int i = 0; i < layout.getChildCount(); i++) {
                    ViewGroup v = (ViewGroup) layout.getChildAt(i);
                    if (v.getId() != viewGroup.getId()){
                        for (int j = 0; j < v.getChildCount(); j++) {
                            View child = v.getChildAt(j);
                            child.setVisibility(View.VISIBLE);
                        }
                        // Siblings are animated back only when the two modes are not both on.
                        // Their saved sizes must already be in hashMap from an earlier collapse,
                        // because the height is read from that entry.
                        if (!check_fillSize || !check_fillSizeFS){
                            int idD = v.getId();
                            ParamLayoutData paramLayoutData = (ParamLayoutData) hashMap.get(idD);

                            LinearLayout originalLayout = activity.findViewById(v.getId());

                            a = new ResizeAnimation(originalLayout, 0, paramLayoutData.height, pMatch);
                            a.setDuration(duration);

                            // A false isEnd makes the listener flip the sibling from GONE to
                            // VISIBLE as the animation starts, so it is visible while it grows.
                            Animation.AnimationListener listener = setAnimationVisibility(originalLayout,false);
                            a.setAnimationListener(listener);

                            originalLayout.startAnimation(a);
                        }

                    } else {
                    // The kept pane is resized only on large screens. By default it goes back to
                    // its own saved height.
                    if (screenSize >= 3) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        int idD = v.getId();
                        ParamLayoutData paramLayoutData = (ParamLayoutData) hashMap.get(idD);

                        LinearLayout originalLayout = activity.findViewById(v.getId());
                        a = new ResizeAnimation(originalLayout, 0, paramLayoutData.height, pMatch);
                        // When both modes are on, the pane is instead sized to the drawer width
                        // and graph_layout's saved height, leaving fullscreen while the in-screen
                        // resize stays applied.
                        if ( (check_fillSize && check_fillSizeFS) ){
                            idD = layout.getId();
                            ParamLayoutData paramLayoutData2 = (ParamLayoutData) hashMap.get(idD);
                            a = new ResizeAnimation(originalLayout, drawerLayout.getWidth(), paramLayoutData2.height, titleParam);
                        }


                        a.setDuration(duration);
                        originalLayout.startAnimation(a);
                    }
                }

                }
                // Returning false clears the mode flag the caller is toggling.
                return false;
        }else{

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.0f);
            LinearLayout.LayoutParams pMatch = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
            LinearLayout.LayoutParams pMatchP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.0f);
            LinearLayout.LayoutParams gitLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

            ResizeAnimation a = null;

            // Collapse path: each sibling's children become GONE, and the sibling shrinks away.
            for (int i = 0; i < layout.getChildCount(); i++) {
                ViewGroup v = (ViewGroup) layout.getChildAt(i);

                if (v.getId() != viewGroup.getId()){
                    for (int j = 0; j < v.getChildCount(); j++) {
                        View child = v.getChildAt(j);
                        child.setVisibility(View.GONE);
                    }
                    // Sizes are captured only while the in-screen resize is off. Entering
                    // fullscreen from an already resized state therefore keeps the pre-resize
                    // sizes for the later restore.
                    if (!check_fillSize){
                        LinearLayout a1 = (LinearLayout) activity.findViewById(v.getId());

                        ParamLayoutData paramLayoutData = new ParamLayoutData();
                        paramLayoutData.width = a1.getWidth();
                        paramLayoutData.height = a1.getHeight();
                        hashMap.put(v.getId(), paramLayoutData);

                        // The sibling animates toward zero width at its current height. The true
                        // isEnd listener turns it GONE when the animation ends.
                        a = new ResizeAnimation(a1, 0, a1.getHeight(), p);
                        a.setDuration(duration);

                        Animation.AnimationListener listener = setAnimationVisibility(a1,true);
                        a.setAnimationListener(listener);

                        a1.startAnimation(a);

                    }
                } else {
                    if (screenSize >= 3) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

                        // graph_layout's size is stored only the first time, so repeated toggles
                        // keep the earliest measurement.
                        if (hashMap.get(layout.getId())==null){
                            ParamLayoutData paramLayoutData = new ParamLayoutData();
                            paramLayoutData.width = layout.getWidth();
                            paramLayoutData.height = layout.getHeight();
                            hashMap.put(layout.getId(), paramLayoutData);
                        }

                        LinearLayout a1 = (LinearLayout) activity.findViewById(v.getId());
                        // The kept pane's size is saved unless only the in-screen resize is on.
                        // This avoids overwriting the size measured before it grew.
                        if (!check_fillSize || check_fillSizeFS){
                            ParamLayoutData paramLayoutData = new ParamLayoutData();
                            paramLayoutData.width = a1.getWidth();
                            paramLayoutData.height = a1.getHeight();
                            hashMap.put(v.getId(), paramLayoutData);
                        }

                        // The kept pane grows to the target chosen above with a weight of 1.
                        a = new ResizeAnimation(a1, drawerLayout.getWidth(), drawerLayout.getHeight(), pMatch);
                        a.setDuration(duration);
                        a1.startAnimation(a);

                    }
                }

            }
        // Returning true sets the mode flag the caller is toggling.
        return true;
        }

    }

    /**
     * Snapshot of a view's size, taken before collapsing or hiding it and read back on restore.
     */
    private class ParamLayoutData {
        public int width;
        public int height;
        public float weight;
    }

    /**
     * Builds a click handler that acts on one chart. type picks the action, and tp_cat_id is used
     * as the sn value when reloading. An unrecognised type does nothing.
     */
    public View.OnClickListener btnOnClickListener(String type,WebView webView,String tp_cat_id) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                switch (type) {
                    case "graph_refresh": {
                        // The reload URL has no symbol parameter, and authen and lv are read at
                        // click time.
                        webView.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder
                                + "/controls/stockchart2/chart.asp?tp=1&sn=" + tp_cat_id + "&lv=" + lv + "&authen=" + authen
                                + "&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid="
                                + appModule.CurrentUser.UserSession + "&v=" + System.currentTimeMillis()
                                + "&support_new_design=true");
                        Bundle Param = new Bundle();
                        Param.putString("screen_name", "Graph_Page");
                        Param.putString("screen_class", "Graph_Page");
                        Param.putString("item_id", "id-graph");
                        Param.putString("content_type", "Page");
                        appModule.mFirebaseAnalytics.logEvent("S_G_Graph_TOOLS", Param);
                        break;
                    }
                    case "period":
                        // These cases call the page's jsinfToggleMenu with the menu name for the
                        // chosen panel.
                        webView.loadUrl("javascript:jsinfToggleMenu('periodicity');");
                        break;
                    case "calendar":
                        webView.loadUrl("javascript:jsinfToggleMenu('calendar');");
                        break;
                    case "ps":
                        webView.loadUrl("javascript:jsinfToggleMenu('menu_ps');");
                        break;
                    case "draw":
                        webView.loadUrl("javascript:jsinfToggleMenu('draw');");
                        break;
                    case "indy":
                        // Example: on a large screen with neither mode on, studies_m opens. With
                        // either mode on, studies opens. Below large, studies_s opens.
                        if (screenSize >= 3) {
                            if (!check_fillSize && !check_fillSizeFS) {
                            webView.loadUrl("javascript:jsinfToggleMenu('studies_m');");
                            } else {
                                webView.loadUrl("javascript:jsinfToggleMenu('studies');");
                            }
                        }else{
                            webView.loadUrl("javascript:jsinfToggleMenu('studies_s');");
                        }

                        break;
                    case "temp":
                        webView.loadUrl("javascript:openTemplate();");
                        break;
                }
            }
        };
    }

    /**
     * Toggles true fullscreen for graphLayout. Entering it saves and hides the toolbar and bottom
     * menu; leaving it shows them again.
     */
    public View.OnClickListener btnOnClickListenerFull(String type, LinearLayout graphLayout, ImageButton btnFullscreen) {
        return new View.OnClickListener() {
            public void onClick(View v) {

                // The icon is updated from the flag value before it flips. When entering, the
                // false flag selects full_screen_in and sets FullScreenGraph.
                changeImageButton("fullscreen",check_fillSizeFS,btnFullscreen);

                LinearLayout LiToolbar = activity.findViewById(R.id.li_toolbar);
                LinearLayout bottomMenu = activity.findViewById(R.id.bottom_menu);

                // The toolbar and bottom menu sizes are saved under their view ids before both are
                // set to GONE.
                if (!check_fillSizeFS){

                    ParamLayoutData paramLayoutData = new ParamLayoutData();
                    paramLayoutData.width = LiToolbar.getWidth();
                    paramLayoutData.height = LiToolbar.getHeight();
                    hashMap.put(LiToolbar.getId(), paramLayoutData);

                    ParamLayoutData paramLayoutData2 = new ParamLayoutData();
                    paramLayoutData2.width = bottomMenu.getWidth();
                    paramLayoutData2.height = bottomMenu.getHeight();
                    hashMap.put(bottomMenu.getId(), paramLayoutData2);

                    LiToolbar.setVisibility(View.GONE);
                    bottomMenu.setVisibility(View.GONE);
                }else{
                    ParamLayoutData paramLayoutData = (ParamLayoutData) hashMap.get(LiToolbar.getId());
                    ParamLayoutData paramLayoutData2 = (ParamLayoutData) hashMap.get(bottomMenu.getId());

                    // Leaving fullscreen only makes the bars visible again. Their saved sizes are
                    // looked up but not reapplied.
                    LiToolbar.setVisibility(View.VISIBLE);
                    bottomMenu.setVisibility(View.VISIBLE);

                }


                // Entering goes through EventViewResize, which stores true in check_fillSizeFS via
                // setWeightView.
                if (!check_fillSizeFS){
                    if (!check_fillSize){
                        EventViewResize(graphLayout,true);
                    }else{
                        EventViewResize(graphLayout,true);
                    }
                } else{
                // Leaving runs the restore path of setWeightView, then clears check_fillSizeFS and
                // the activity's fullscreen flag by hand.
                if (check_fillSize){
                    setWeightView(graphLayout,true,true);
                    check_fillSizeFS=false;
                    ((MainActivity) activity).bFullScreen = false;
                }else{
                    setWeightView(graphLayout,true,true);
                    check_fillSizeFS=false;
                    ((MainActivity) activity).bFullScreen = false;
                }
                }
            }
        };
    }
    /**
     * Returns a listener that flips animatedView between GONE and VISIBLE. It flips at the end
     * when isEnd is true, and at the start otherwise.
     */
    public Animation.AnimationListener setAnimationVisibility(final View animatedView,final boolean isEnd) {
        return new Animation.AnimationListener() {

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Example: a collapsing sibling starts VISIBLE, so at the end it becomes GONE
                // after shrinking.
                if (isEnd){
                    if (animatedView.getVisibility() == View.GONE) {
                        animatedView.setVisibility(View.VISIBLE);
                    }else{
                        animatedView.setVisibility(View.GONE);
                    }
                }
                int idD = animatedView.getId();
            }
            @Override
            public void onAnimationStart(Animation animation) {
                // Example: a restoring sibling starts GONE, so at the start it becomes VISIBLE
                // before growing.
                if (!isEnd) {
                    if (animatedView.getVisibility() == View.GONE) {
                        animatedView.setVisibility(View.VISIBLE);
                    } else {
                        animatedView.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the left fullscreen button and both title bars, giving the charts more
        // height; portrait shows them again.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // something to do when the orientation is landscape.
                this.btn_fullscreen1.setVisibility(View.GONE);
                this.graph_title_bar_left.setVisibility(View.GONE);
                this.graph_title_bar_right.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // something to do when orientation is portrait.
                this.btn_fullscreen1.setVisibility(View.VISIBLE);
                this.graph_title_bar_left.setVisibility(View.VISIBLE);
                this.graph_title_bar_right.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void reload() {
        super.reload();
        // Allows free rotation again and points the left chart at the app's current symbol.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        this.graph_left_Search.setText(appModule.CurrentSymbol);

        // The symbol is placed inside a single-quoted JavaScript string, and the call runs in the
        // already loaded page without reloading it.
        this.wv.loadUrl("javascript:setSymbol('" + appModule.CurrentSymbol + "');");
        //Analytics
        Bundle Param = new Bundle();
        Param.putString("screen_name", "Graph_Page");
        Param.putString("screen_class", "Graph_Page");
        Param.putString("item_id", "id-graph");
        Param.putString("content_type", "Page");
        // Logs the main graph screen event to Firebase Analytics with the same parameters that
        // resume uses.
        appModule.mFirebaseAnalytics.logEvent("S_G_Graph_MAIN", Param);
    }

    @Override
    public void resume() {
        super.resume();
        // Unlike reload, resume does not push a symbol to either chart.
        MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        //Analytics
        Bundle Param = new Bundle();
        Param.putString("screen_name", "Graph_Page");
        Param.putString("screen_class", "Graph_Page");
        Param.putString("item_id", "id-graph");
        Param.putString("content_type", "Page");
        appModule.mFirebaseAnalytics.logEvent("S_G_Graph_MAIN", Param);
    }

    @Override
    public void leave() {
        super.leave();
        try {
            // Locks orientation back to portrait when this view is left, and reports any error.
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } catch (Exception ex) {
            FN.showError("GraphView.leave", ex);
        }
    }

    @Override
    public void receiveMessage(BaseProtocol message) {
        try {
            // canReceive comes from IRealtimeView. Only message types that ProtocolConstant treats
            // as graph data are forwarded.
            if (canReceive && ProtocolConstant.isGraphMessage(message.MessageType)) {
                // WebView calls must run on the UI thread, so delivery is posted there.
                this.activity.runOnUiThread(() -> {
                    // Each chart is fed only after its page has finished loading. A page still
                    // loading simply misses these messages.
                    if (bLoadGraphFinish_1) {
                        // The raw message text is placed inside a single-quoted JavaScript string
                        // passed to the page's throwFeedsData.
                        wv.loadUrl("javascript:throwFeedsData('" + message.OriginalMessage + "')");
                    }
                    if (bLoadGraphFinish_2) {
                        wv2.loadUrl("javascript:throwFeedsData('" + message.OriginalMessage + "')");
                    }
                });
            }
        } catch (Exception ex) {
            FN.showError("GraphView.receiveMessage", ex);
        }
    }

    /**
     * Bridge object exposed to the left chart page.
     */
    private class javascriptInterface {
        javascriptInterface() {
        }

        @JavascriptInterface
        public void sendsymbol(String symbol) {
            // Android calls @JavascriptInterface methods on a WebView background thread, so the UI
            // update is posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // The upper-cased symbol is stored still encoded as the graph hand-off value,
                    // which the next GraphView construction reads. The label shows the decoded
                    // form.
                    appModule.SEND_SYMBOL_GRAPH = symbol.toUpperCase();
                    graph_left_Search.setText(Uri.decode(symbol.toUpperCase()));
                }
            });
        }
    }

    /**
     * Bridge for the right chart page. It only updates the right label and sets no hand-off value.
     */
    private class javascriptInterface2 {
        javascriptInterface2() {
        }

        @JavascriptInterface
        public void sendsymbol(String symbol) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    graph_right_Search.setText(Uri.decode(symbol.toUpperCase()));

                }
            });
        }
    }


    /**
     * Receives symbols chosen from the dialog opened by the left search button.
     */
    private final FindSymbolFragment.EventHandler FindSymbolEvent_left = new FindSymbolFragment.EventHandler() {
        @Override
        public void onShow() {
            try {
                FN.showDebug("GraphView.onShow", "onShow");
            } catch (Exception ex) {
                FN.showError("GraphView.OnSymbolSelected", ex);
            }
        }

        @Override
        public void onSymbolSelected(SymbolModel _symbol) {
            try {
                FN.showDebug("GraphView.FindSymbolEvent.OnSymbolSelected", "Symbol = " + _symbol.Symbol);

                // Switches the left chart in place through the page's setSymbol.
                wv.loadUrl("javascript:setSymbol('" + _symbol.Symbol + "')");

                // Hides the soft keyboard left open by the search dialog, if any view still has
                // focus.
                View focusedView = activity.getCurrentFocus();
                if (focusedView != null) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                cuerent_Symbol = _symbol.Symbol;
                // Index symbols change only the left chart. Other symbols also become the app-wide
                // current symbol.
                if (!_symbol.IsIndex()) {
                    appModule.CurrentSymbol = cuerent_Symbol;
                }
                graph_left_Search.setText(cuerent_Symbol);
                // Receives appModule.CurrentSymbol, so for an index this is the previous current
                // symbol rather than the index.
                FN.favorite_Listsymbol(activity, appModule.CurrentSymbol);
                //Analytics
                Bundle Param = new Bundle();
                Param.putString("screen_name", "Graph_Page");
                Param.putString("screen_class", "Graph_Page");
                Param.putString("item_id", "id-graph");
                Param.putString("content_type", "Page");
                // Only the left handler logs a symbol-change analytics event.
                appModule.mFirebaseAnalytics.logEvent("S_G_Graph_SYMBOL", Param);

            } catch (Exception ex) {
                FN.showError("GraphView.FindSymbolEvent.OnSymbolSelected", ex);
            }
        }

        @Override
        public void onClosed(boolean _hasSymbol) {
            try {
                FN.showDebug("GraphView.FindSymbolEvent.onClosed", "onClosed");
            } catch (Exception ex) {
                FN.showError("GraphView.FindSymbolEvent.OnSymbolSelected", ex);
            }
        }
    };
    /**
     * Same flow as the left handler, applied to wv2 and the right label, without analytics.
     */
    private final FindSymbolFragment.EventHandler FindSymbolEvent_right = new FindSymbolFragment.EventHandler() {
        @Override
        public void onShow() {
            try {
                FN.showDebug("GraphView.onShow", "onShow");
            } catch (Exception ex) {
                FN.showError("GraphView.OnSymbolSelected", ex);
            }
        }

        @Override
        public void onSymbolSelected(SymbolModel _symbol) {
            try {
                FN.showDebug("GraphView.FindSymbolEvent2.OnSymbolSelected", "Symbol = " + _symbol.Symbol);

                wv2.loadUrl("javascript:setSymbol('" + _symbol.Symbol + "')");

                View focusedView = activity.getCurrentFocus();
                if (focusedView != null) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                cuerent_Symbol2 = _symbol.Symbol;
                if (!_symbol.IsIndex()) {
                    // A non-index pick on the right chart also replaces the app-wide current
                    // symbol shared with the left chart.
                    appModule.CurrentSymbol = cuerent_Symbol2;
                }
                graph_right_Search.setText(cuerent_Symbol2);
                // As on the left, an index pick passes the previous current symbol here.
                FN.favorite_Listsymbol(activity, appModule.CurrentSymbol);

            } catch (Exception ex) {
                FN.showError("GraphView.FindSymbolEvent2.OnSymbolSelected", ex);
            }
        }

        @Override
        public void onClosed(boolean _hasSymbol) {
            try {
                FN.showDebug("GraphView.FindSymbolEvent2.onClosed", "onClosed");
            } catch (Exception ex) {
                FN.showError("GraphView.FindSymbolEvent2.OnSymbolSelected", ex);
            }
        }
    };
}
