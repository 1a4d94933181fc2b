/*
 * Shows an NVDR screen built from three WebViews: a net-buy grid, a net-sell grid and a chart
 * page, each loaded from appModule.Domain with the user's ids and an authen flag. Realtime
 * messages of type "LE" arrive through receiveMessage and are escaped and pushed into every page
 * that has finished loading, by calling its throwFeedsData function. Symbols flow both ways: the
 * find-symbol dialog and the grids' JavaScript callbacks call setSymbol on the chart and write
 * appModule symbol fields. The expand and fullscreen buttons animate panels through setWeightView,
 * which saves sizes in hashMap when expanding and reads them back when restoring, with
 * check_fillSize and check_fillSizeFS recording the current state.
 */
package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore;

import Module.FN;
import Module.appModule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.renbelio.ResizeAnimation;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class StockNvdrView extends IRealtimeView {

    /**
     * wv is the net-buy grid, wv2 the net-sell grid and wv3 the chart; the grids call back into
     * this class through javascriptInterface, and the chart has no bridge.
     */
    WebView wv,wv2,wv3;
    /**
     * True while a panel is expanded inside the NVDR layout; EventViewResize sets it from the
     * value setWeightView returns.
     */
    boolean check_fillSize = false;
    /**
     * True while the chart fills the whole drawer with the toolbar and bottom menu hidden; set by
     * EventViewResize and cleared directly when fullscreen is left.
     */
    boolean check_fillSizeFS = false;
    /**
     * Length in milliseconds of every ResizeAnimation started here.
     */
    int duration = 250;
    /**
     * Screen size bucket from the configuration mask; the checks ">= 3" match
     * SCREENLAYOUT_SIZE_LARGE and XLARGE, and only those screens get chart updates from feeds and
     * grid taps.
     */
    int screenSize;
    LinearLayout netBuyLayout,netSellLayout,graphLayout;
    String cuerent_Symbol;
    TextView titleSymbol;
    Button graph_Search;
    ImageView backpage_btn;
    /**
     * Maps view ids to ParamLayoutData sizes recorded before a view is shrunk or grown, so that a
     * later restore can animate back to them; it is a raw map, so every read is cast.
     */
    HashMap hashMap = new HashMap();
    /**
     * These three flags start false and are set by each WebView's onPageFinished; passToFragment
     * only sends JavaScript to a page whose flag is set.
     */
    private boolean bLoadGraphFinish;
    private boolean bLoadNetSellFinish;
    private boolean bLoadNetBuyFinish;
    /**
     * limit and lv go into the grid and chart URLs; authen starts at 1 and becomes 0 when the user
     * is not logged in.
     */
    Integer limit, lv, authen = 1,group=8,category=4;
    public StockNvdrView(Activity activity) {
        super(activity);
        try {
            // Inflates the layout straight into this view, so every findViewById on view below
            // searches this screen's own layout.
            final View view = inflate(activity, R.layout.fragment_nvdr, StockNvdrView.this);
            // Static switch that Android requires before any WebView is created, which is why it
            // comes ahead of the getWebViewDefault calls.
            WebView.enableSlowWholeDocumentDraw();
            // Keeps only the size bits of screenLayout, giving a bucket from 1 (small) to 4
            // (xlarge).
            screenSize = view.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            ImageButton net_buy_btn = (ImageButton) view.findViewById(R.id.nvdr_net_buy_expand_imageButton);
            ImageButton net_sell_btn = (ImageButton) view.findViewById(R.id.nvdr_net_sell_expand_imageButton);
            ImageButton btn_resize3 = (ImageButton) view.findViewById(R.id.nvdr_graph_full_imageButton);
            graph_Search = (Button) view.findViewById(R.id.graph_SearchSymbol);
            titleSymbol = (TextView) view.findViewById(R.id.nvdr_graph_textView_name);
            backpage_btn = (ImageView) view.findViewById(R.id.backpage_btn);
            //ชื่อหุ้น
            graph_Search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the shared symbol picker; the pick comes back through
                    // FindSymbolEvent.onSymbolSelected.
                    MainActivity.Instance.showFindSymbolDialog(true, true, FindSymbolEvent);

                }
            });
            // Back navigation depends on appModule.StockDashboardPage: "market" returns to the
            // previous page and reselects the dashboard tab, anything else opens the "more" stock
            // page. Nothing happens when MainStockFragment.Instance is null.
            backpage_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(MainStockFragment.Instance!=null) {
                            if(appModule.StockDashboardPage.equalsIgnoreCase("market")) {
                                MainStockFragment.Instance.openPrevPage(true);
                                MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_dashboard);
                            }else{
                                MainStockFragment.Instance.openStockPage("more", true);
                            }
                        }
                    }
                    catch (Exception e){
                        FN.showError("StockNvdrView.backpage_btn.onClick", e);
                    }
                }
            });

            // Load flags are cleared before the three loads start, so no feed is sent until each
            // page reports it has finished.
            bLoadGraphFinish = false;
            bLoadNetSellFinish = false;
            bLoadNetBuyFinish = false;
            limit = 10;lv = 1;
            // Guests get authen=0 in every page URL.
            if(!appModule.bLogin){
                authen = 0;

            }
            //Net Buy
            wv = FN.getWebViewDefault(view, R.id.nvdr_webView);
            // The bridge is tagged "buy" so that setSymbolGraphCompany knows the other grid to
            // clear is wv2.
            wv.addJavascriptInterface(new javascriptInterface("buy"), appModule.NameJsInterface);
            // onPageFinished opens the grid to feeds; shouldOverrideUrlLoading loads each link
            // inside the same WebView and returns true so navigation stays in the app.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    bLoadNetBuyFinish = true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // The URL carries the user id and session id, and v set to the current time in
            // milliseconds, which makes each load's URL different from the last.
            wv.loadUrl(appModule.Domain+"/"+appModule.hTMLFolder+"/renbelio/gridview/gridview.html?type=nvdrnetbuy&limit="+limit+"&lv="+lv+"&authen="+authen+"&userid="+appModule.CurrentUser.UserEfinance+"&sessionid="+appModule.CurrentUser.UserSession+"&period=1&v="+System.currentTimeMillis() + "&support_new_design=true");

            //Net Sell
            wv2 = FN.getWebViewDefault(view, R.id.nvdr_webView2);
            // Same setup as the net-buy grid, with the bridge tagged "sell" and the type
            // nvdrnetsell.
            wv2.addJavascriptInterface(new javascriptInterface("sell"), appModule.NameJsInterface);
            wv2.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    bLoadNetSellFinish = true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            wv2.loadUrl(appModule.Domain+"/"+appModule.hTMLFolder+"/renbelio/gridview/gridview.html?type=nvdrnetsell&limit="+limit+"&lv="+lv+"&authen="+authen+"&userid="+appModule.CurrentUser.UserEfinance+"&sessionid="+appModule.CurrentUser.UserSession+"&period=1&v="+System.currentTimeMillis() + "&support_new_design=true");

            // Remote debugging of WebView content is turned on only when
            // appModule.openDebugWebview is set.
            if(appModule.openDebugWebview) {
                WebView.setWebContentsDebuggingEnabled(true);
                WebView.setWebContentsDebuggingEnabled(true);
            }
            // Final copies of the buttons that the click listeners below capture.
            final ImageButton btn_resize1 = net_buy_btn;
            final ImageButton btn_resize2 = net_sell_btn;
            final ImageButton btn_fullscreen = btn_resize3;

            // The chart gets no JavaScript bridge; its symbol is pushed in with setSymbol from
            // reload, resume, the picker and grid taps.
            wv3 = FN.getWebViewDefault(view, R.id.nvdr_webView3);
            wv3.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    bLoadGraphFinish = true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // The chart URL is fixed to sn=nvdr with the PE and NVDR studies; it names no symbol,
            // so the one shown comes from later setSymbol calls.
            wv3.loadUrl(appModule.Domain+"/"+appModule.hTMLFolder+"/controls/stockchart2/chart.asp?tp=1&sn=nvdr&indy=PE,NVDR&lv="+lv+"&authen="+authen+"&userid="+appModule.CurrentUser.UserEfinance+"&sessionid="+appModule.CurrentUser.UserSession+"&v="+System.currentTimeMillis() + "&support_new_design=true");
            netBuyLayout = (LinearLayout) view.findViewById(R.id.nvdr_net_buy_layout);
            netSellLayout = (LinearLayout) view.findViewById(R.id.nvdr_net_sell_layout);
            graphLayout = (LinearLayout) view.findViewById(R.id.nvdr_graph_layout);
            // Expands or restores the net-buy panel. The icon is picked from check_fillSize before
            // EventViewResize flips it; the button is then disabled for 1000 ms, which outlasts
            // the 250 ms animation, so a second tap cannot start a resize while one is running.
            net_buy_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeImageButton("resize",check_fillSize,btn_resize1);
                    EventViewResize(netBuyLayout,false);
                    Bundle bundle1 = new Bundle();
                    appModule.mFirebaseAnalytics.logEvent("S_M_NVDR_BTN", bundle1);
                    btn_resize1.setClickable(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            btn_resize1.setClickable(true);
                        }
                    }, 1000);

                }
            });
            // Same handling for the net-sell panel, sharing the check_fillSize flag with the
            // net-buy panel.
            net_sell_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeImageButton("resize",check_fillSize,btn_resize2);
                    EventViewResize(netSellLayout,false);
                    Bundle bundle = new Bundle();
                    appModule.mFirebaseAnalytics.logEvent("S_M_NVDR_BTN", bundle);
                    btn_resize2.setClickable(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            btn_resize2.setClickable(true);
                        }
                    }, 1000);
                }
            });
            // Toggles fullscreen for the chart: the activity's toolbar and bottom menu are
            // collapsed or restored, and the chart layout is expanded or restored through
            // setWeightView.
            btn_resize3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeImageButton("fullscreen",check_fillSizeFS,btn_fullscreen);
                    LinearLayout li_toolbar = (LinearLayout) activity.findViewById(R.id.li_toolbar);
                    LinearLayout bottom_menu = (LinearLayout) activity.findViewById(R.id.bottom_menu);
                    ResizeAnimation resizeAnimToolBar,resizeAnimBottom;
                    // Entering fullscreen: the toolbar and bottom menu sizes are saved under their
                    // view ids, then each is animated to height 0, and the listener (isEnd true)
                    // switches it to GONE when the animation ends.
                    if (!check_fillSizeFS) {
                        ParamLayoutData layoutDataToolbar = new ParamLayoutData();
                        layoutDataToolbar.width = li_toolbar.getWidth();
                        layoutDataToolbar.height = li_toolbar.getHeight();
                        hashMap.put(li_toolbar.getId(),layoutDataToolbar);
                        ParamLayoutData layoutDataBottom = new ParamLayoutData();
                        layoutDataBottom.width = bottom_menu.getWidth();
                        layoutDataBottom.height = bottom_menu.getHeight();
                        hashMap.put(bottom_menu.getId(),layoutDataBottom);
                        backpage_btn.setVisibility(View.INVISIBLE);

                        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams( 0, 0);
                        resizeAnimToolBar = new ResizeAnimation(li_toolbar,li_toolbar.getWidth(),0, tlp);
                        resizeAnimToolBar.setDuration(duration);
                        resizeAnimToolBar.setAnimationListener(setAnimationVisibility(li_toolbar,true));

                        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams( 0, 0);
                        resizeAnimBottom = new ResizeAnimation(bottom_menu,bottom_menu.getWidth(),0, blp);
                        resizeAnimBottom.setDuration(duration);
                        resizeAnimBottom.setAnimationListener(setAnimationVisibility(bottom_menu,true));

                    } else {
                        // Leaving fullscreen reads the heights saved on entry; entry always comes
                        // first because check_fillSizeFS starts false. The listener (isEnd false)
                        // makes each bar VISIBLE as its grow animation starts.
                        ParamLayoutData layoutDataToolbar = (ParamLayoutData) hashMap.get(li_toolbar.getId());
                        ParamLayoutData layoutDataBottom = (ParamLayoutData) hashMap.get(bottom_menu.getId());

                        LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams( 0, 0);
                        resizeAnimToolBar = new ResizeAnimation(li_toolbar,li_toolbar.getWidth() ,layoutDataToolbar.height, tlp);
                        resizeAnimToolBar.setDuration(duration);
                        resizeAnimToolBar.setAnimationListener(setAnimationVisibility(li_toolbar,false));

                        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams( 0, 0);
                        resizeAnimBottom = new ResizeAnimation(bottom_menu,bottom_menu.getWidth() ,layoutDataBottom.height, blp);
                        resizeAnimBottom.setDuration(duration);
                        resizeAnimBottom.setAnimationListener(setAnimationVisibility(bottom_menu,false));
                        backpage_btn.setVisibility(View.VISIBLE);
                    }
                    li_toolbar.startAnimation(resizeAnimToolBar);
                    bottom_menu.startAnimation(resizeAnimBottom);

                    // On entry both branches call EventViewResize(graphLayout, true), which runs
                    // setWeightView's expand branch and sets check_fillSizeFS to its return value
                    // of true.
                    if(!check_fillSizeFS){
                        if (!check_fillSize){
                            EventViewResize(graphLayout,true);
                        }else if(check_fillSize){
                            EventViewResize(graphLayout,true);
                        }
                    }else{
                        // On exit setWeightView runs its restore branch; its return value is
                        // dropped and check_fillSizeFS is cleared here, whatever check_fillSize
                        // holds.
                        if(check_fillSize) {
                            setWeightView(graphLayout,true,true);
                            check_fillSizeFS = false;
                        }else{
                            setWeightView(graphLayout,true,true);
                            check_fillSizeFS = false;
                        }
                    }

                }

            });

        }catch (Exception e){
            FN.showError("StockNvdrView.onCreateView", e);
        }
    }
    /**
     * Brings the chart and the search button up to appModule.CurrentSymbol and logs the
     * S_M_NVDR_MAIN screen event with fixed page name and class.
     */
    @Override
    public void reload() {
        super.reload();
        try {
            wv3.loadUrl("javascript:setSymbol('" + escapeJs(appModule.CurrentSymbol) + "')");
            graph_Search.setText(appModule.CurrentSymbol);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "NVDR_Page");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "NVDR_Page");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-nvdr");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("S_M_NVDR_MAIN", bundle);
        }catch (Exception e){
            FN.showError("StockNvdrView.reload", e);
        }
    }

    /**
     * Same symbol sync as reload, without the analytics event.
     */
    @Override
    public void resume() {
        super.resume();
        try {
            wv3.loadUrl("javascript:setSymbol('" + escapeJs(appModule.CurrentSymbol) + "')");
            graph_Search.setText(appModule.CurrentSymbol);
        }catch (Exception e){
            FN.showError("StockNvdrView.resume", e);
        }
    }

    @Override
    public void leave() {
        super.leave();
    }

    /**
     * Only acts while the inherited canReceive flag is set, and only on messages whose type equals
     * "LE" ignoring case; the whole raw message is forwarded.
     */
    @Override
    public void receiveMessage(BaseProtocol protocol) {
        try {
            if (canReceive) {
                if (protocol.MessageType.equalsIgnoreCase("LE")) {
                    passToFragment(protocol.OriginalMessage);
                }
            }
        } catch (Exception e) {
            FN.showError("CompareAvgVol5Fragment.receiveMessage", e);
        }
    }
    /**
     * Work is posted to the UI thread, where WebViews must be used. The value is escaped once and
     * the same literal goes to both grids; the chart also gets it only on large or xlarge screens,
     * and only after its page has loaded.
     */
    public void passToFragment(final String value) {
        activity.runOnUiThread(() -> {
            try {
                FN.showDebug("StockNvdrView.passToFragment", "value = " + value);
                String jsValue = escapeJs(value);
                if(bLoadNetBuyFinish) wv.loadUrl("javascript:throwFeedsData('" + jsValue + "')");
                if(bLoadNetSellFinish) wv2.loadUrl("javascript:throwFeedsData('" + jsValue + "')");
                if (screenSize >= 3) {
                    if(bLoadGraphFinish) wv3.loadUrl("javascript:throwFeedsData('" + jsValue + "')");
                }
            }
            catch (Exception e) {
                FN.showError("StockNvdrView.passToFragment", e);
            }
        });

    }

    private static String escapeJs(String s) {
        String in = String.valueOf(s);
        StringBuilder sb = new StringBuilder(in.length() + 16);
        for (int i = 0; i < in.length(); i++) {
            char c = in.charAt(i);
            if (c == '\\') sb.append("\\\\");
            else if (c == '\'') sb.append("\\'");
            else if (c == '"') sb.append("\\\"");
            else if (c == '\n') sb.append("\\n");
            else if (c == '\r') sb.append("\\r");
            else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '%' || c == '<' || c == '>')
                sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Callback given to the find-symbol dialog; only onSymbolSelected changes state.
     */
    private final FindSymbolFragment.EventHandler FindSymbolEvent = new FindSymbolFragment.EventHandler() {
        @Override
        public void onShow() {
            try {
                FN.showDebug("GraphFragment.onShow", "onShow");
            } catch (Exception e) {
                FN.showError("GraphFragment.OnSymbolSelected", e);
            }
        }

        @Override
        public void onSymbolSelected(SymbolModel symbolModel) {
            try {
                FN.showDebug("GraphFragment.FindSymbolEvent2.OnSymbolSelected", "Symbol = " + symbolModel.Symbol);

                wv3.loadUrl("javascript:setSymbol('" + escapeJs(symbolModel.Symbol) + "')");
                graph_Search.setText(symbolModel.Symbol);
                titleSymbol.setText(symbolModel.Symbol);
                cuerent_Symbol = symbolModel.Symbol;
                if (activity.getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                if (!symbolModel.IsIndex())
                    appModule.CurrentSymbol = symbolModel.Symbol;

                FN.favorite_Listsymbol(activity,appModule.CurrentSymbol);
            } catch (Exception e) {
                FN.showError("GraphFragment.FindSymbolEvent2.OnSymbolSelected", e);
            }
        }

        @Override
        public void onClosed(boolean ok) {
            try
            {
                FN.showDebug("GraphFragment.FindSymbolEvent2.onClosed", "onClosed");

            } catch (Exception e) {
                FN.showError("GraphFragment.FindSymbolEvent2.OnSymbolSelected", e);
            }
        }
    };

    private class javascriptInterface {

        /**
         * Either "buy" or "sell", naming the grid this bridge belongs to.
         */
        String nvdr_mode;

        public javascriptInterface(String nvdr_mode){
            this.nvdr_mode = nvdr_mode;
        }

        @JavascriptInterface
        public void sendsymbol(final String Symbol) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    graph_Search.setText(Symbol.toUpperCase());
                    appModule.SEND_SYMBOL_GRAPH = Symbol.toUpperCase();
                    appModule.SEND_SYMBOL_FINANCE = Symbol.toUpperCase();
                    appModule.SEND_SYMBOL_VOLANALYSIS = Symbol.toUpperCase();
                    appModule.SEND_SYMBOL_FGScore = Symbol.toUpperCase();
                }
            });
        }

        @JavascriptInterface
        public void sendtitlefullname(final String Symbol) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    titleSymbol.setText(Symbol);
                }
            });
        }

        @JavascriptInterface
        public void setSymbolGraphCompany(final String Symbol){
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if(nvdr_mode.equals("buy"))
                        wv2.loadUrl("javascript:clearHighlight()");
                    else wv.loadUrl("javascript:clearHighlight()");

                    if (screenSize >= 3){
                        graph_Search.setText(Symbol.toUpperCase());
                        wv3.loadUrl("javascript:setSymbol('" + escapeJs(Symbol)+"')");
                    }
                    appModule.CurrentSymbol = Symbol;
                    appModule.SEND_SYMBOL_GRAPH = Symbol;
                    appModule.SEND_SYMBOL_FINANCE = Symbol;
                    appModule.SEND_SYMBOL_VOLANALYSIS = Symbol;
                    appModule.SEND_SYMBOL_FGScore = Symbol;
                }
            });
        }
    }


    /**
     * check is the state before the toggle: true (expanded) shows full_screen_out, false shows
     * full_screen_in.
     */
    private void changeImageButton(String action, boolean check, ImageButton btnExpand){
        if(check){
            btnExpand.setImageResource(R.drawable.full_screen_out);
        } else{
            btnExpand.setImageResource(R.drawable.full_screen_in);
        }
    }

    /**
     * check_fs picks which flag is read and replaced: check_fillSize for in-layout expansion,
     * check_fillSizeFS for fullscreen. Because setWeightView returns the opposite of its check
     * argument, each call toggles that flag.
     */
    public void EventViewResize(LinearLayout lo,boolean check_fs){

        if(!check_fs) {
            this.check_fillSize = setWeightView(lo, check_fillSize, false);
        }else {
            this.check_fillSizeFS = setWeightView(lo, check_fillSizeFS, true);
        }

    }
    /**
     * Expands view v when check is false and restores it when check is true, returning true after
     * expanding and false after restoring. It walks each row of nvdr_layout_ll, casting rows and
     * their children to ViewGroup and finding each by id as a LinearLayout, and uses whether a row
     * holds v to pick what to do with it. The restore branch reads the sizes the expand branch
     * saved in hashMap.
     */
    public boolean setWeightView(ViewGroup v, boolean check,boolean check_fs) {
        boolean responese = false;
        ViewGroup mLayout_return = (ViewGroup) activity.findViewById(R.id.nvdr_layout_ll);
        ViewGroup drawer_layout = (ViewGroup) activity.findViewById(R.id.drawer_layout);

        // Target size comes from the whole drawer in fullscreen mode, otherwise from the NVDR layout
        ViewGroup mLayout = mLayout_return;
        if(check_fs) {
            mLayout = drawer_layout;
        }
        // With a panel expanded and fullscreen already active, the target goes back to the NVDR
        // layout, so leaving fullscreen returns v to its in-layout expanded size rather than the
        // drawer's.
        if(this.check_fillSize){
            if(this.check_fillSizeFS ){
                mLayout = mLayout_return;
            }
        }

        if (check) {
            responese = false;
            LinearLayout.LayoutParams mInicialParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
            LinearLayout.LayoutParams mNewParamsWight1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50f);
            LinearLayout.LayoutParams mNewParamsWight2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100f);
            LinearLayout.LayoutParams mNewParamsHeight1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0f);
            LinearLayout.LayoutParams mNewParamsHeight2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 50f);

            Animation resizeAnim = null;
            // Each row is searched for a direct child whose id matches v; foundId marks the row
            // that contains it.
            for (int i = 0; i < mLayout_return.getChildCount(); i++) {
                int foundId = 0;
                ViewGroup vg = (ViewGroup) mLayout_return.getChildAt(i);
                for (int x = 0; x < vg.getChildCount(); x++) {
                    ViewGroup vgb = (ViewGroup) vg.getChildAt(x);
                    if(vgb.getId() == v.getId()){
                        foundId = 1;
                    }
                }
                // Rows without v stay as they are while both flags are set; otherwise they grow
                // back to their saved height with weight 50, and their listener makes them VISIBLE
                // as the animation starts.
                if (foundId == 0) {
                    if (this.check_fillSize){
                        if(this.check_fillSizeFS) {
                            continue;
                        }else{
                            ParamLayoutData layoutDatamLayout_return = (ParamLayoutData) hashMap.get(vg.getId());
                            LinearLayout mLayout1 =  (LinearLayout) activity.findViewById(vg.getId());
                            resizeAnim = new ResizeAnimation(mLayout1, 0, layoutDatamLayout_return.height, mNewParamsWight1);
                            resizeAnim.setDuration(duration);
                            resizeAnim.setAnimationListener(setAnimationVisibility(mLayout1,false));
                            mLayout1.startAnimation(resizeAnim);
                        }
                    }else{

                        ParamLayoutData layoutDatamLayout_return = (ParamLayoutData) hashMap.get(vg.getId());
                        LinearLayout mLayout1 =  (LinearLayout) activity.findViewById(vg.getId());
                        resizeAnim = new ResizeAnimation(mLayout1, 0, layoutDatamLayout_return.height, mNewParamsWight1);
                        resizeAnim.setDuration(duration);
                        resizeAnim.setAnimationListener(setAnimationVisibility(mLayout1,false));
                        mLayout1.startAnimation(resizeAnim);
                    }


                }else{
                    // The row with v returns to its saved height at weight 50. When both flags are
                    // set it instead takes the NVDR layout's width and the layout height saved on
                    // first expansion at weight 100, since only fullscreen is being left.
                    ParamLayoutData layoutDatamLayout_return = (ParamLayoutData) hashMap.get(vg.getId());
                    LinearLayout mLayout1 =  (LinearLayout) activity.findViewById(vg.getId());
                    resizeAnim = new ResizeAnimation(mLayout1,  0, layoutDatamLayout_return.height, mNewParamsWight1);
                    if(this.check_fillSize){
                        if(this.check_fillSizeFS) {
                            layoutDatamLayout_return = (ParamLayoutData) hashMap.get(mLayout_return.getId());
                            resizeAnim = new ResizeAnimation(mLayout1,  mLayout.getWidth(), layoutDatamLayout_return.height, mNewParamsWight2);
                        }
                    }

                    resizeAnim.setDuration(duration);
                    mLayout1.startAnimation(resizeAnim);

                    // In rows with several panels, each panel goes back to its own saved width and
                    // height at weight 50.
                    if(vg.getChildCount() > 1) {
                        for (int x = 0; x < vg.getChildCount(); x++) {
                            View vgb = vg.getChildAt(x);
                            LinearLayout mLayout2 = (LinearLayout) activity.findViewById(vgb.getId());
                            ParamLayoutData layoutDatamLayout2 = (ParamLayoutData) hashMap.get(vgb.getId());
                            Animation resizeAnim2 = new ResizeAnimation(mLayout2, layoutDatamLayout2.width, layoutDatamLayout2.height, mNewParamsHeight2);
                            resizeAnim2.setDuration(duration);
                            mLayout2.startAnimation(resizeAnim2);
                        }
                    }

                }
            }
        }
        else {
            // Expand branch: every size it later restores is recorded in hashMap before the
            // animations start.
            responese = true;
            LinearLayout.LayoutParams mInicialParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0f);
            LinearLayout.LayoutParams mNewParamsWight1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100f);
            LinearLayout.LayoutParams mInicialParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0f);
            LinearLayout.LayoutParams mNewParamsHeight1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 100f);
            Animation resizeAnim = null;
            for (int i = 0; i < mLayout_return.getChildCount(); i++) {
                ViewGroup vg = (ViewGroup) mLayout_return.getChildAt(i);
                int foundId = 0;
                for (int x = 0; x < vg.getChildCount(); x++) {
                    ViewGroup vgb = (ViewGroup) vg.getChildAt(x);
                    if(v.getId() == vgb.getId()){
                        foundId = 1;
                    }
                }
                // Rows without v are already hidden when a panel is expanded, so they are skipped;
                // otherwise their size is saved and they shrink to width 0, going GONE when the
                // animation ends.
                if (foundId == 0) {
                    if (this.check_fillSize){
                        continue;
                    }else {
                        {
                            LinearLayout mLayout1 = (LinearLayout) activity.findViewById(vg.getId());
                            ParamLayoutData layoutDatamLayout1 = new ParamLayoutData();
                            layoutDatamLayout1.width = mLayout1.getWidth();
                            layoutDatamLayout1.height = mLayout1.getHeight();
                            hashMap.put( vg.getId(),layoutDatamLayout1);
                            resizeAnim = new ResizeAnimation(mLayout1, 0, mLayout1.getHeight(), mInicialParams1);
                            resizeAnim.setDuration(duration);
                            resizeAnim.setAnimationListener(setAnimationVisibility(mLayout1,true));
                            mLayout1.startAnimation(resizeAnim);
                        }
                    }


                }else{
                    {
                        // The NVDR layout's own size is saved only the first time, so later
                        // expansions keep the size taken before anything was expanded.
                        ParamLayoutData layoutDatamLayout_return = (ParamLayoutData) hashMap.get(mLayout_return.getId());

                        if (layoutDatamLayout_return == null) {
                            layoutDatamLayout_return = new ParamLayoutData();
                            layoutDatamLayout_return.width = mLayout_return.getWidth();
                            layoutDatamLayout_return.height = mLayout_return.getHeight();
                            hashMap.put(mLayout_return.getId(), layoutDatamLayout_return);
                        }
                        LinearLayout mLayout1 = (LinearLayout) activity.findViewById(vg.getId());
                        // While a panel is expanded in-layout and fullscreen starts, the row's
                        // size is not saved again, so the size from before the first expansion
                        // stays in place for the later restore.
                        if(!this.check_fillSize ||this.check_fillSizeFS){
                            ParamLayoutData layoutDatamLayout1 = new ParamLayoutData();
                            layoutDatamLayout1.width = mLayout1.getWidth();
                            layoutDatamLayout1.height = mLayout1.getHeight();
                            hashMap.put(vg.getId(), layoutDatamLayout1);
                        }

                        // The row with v grows to the target's full width and height at weight
                        // 100: the drawer in fullscreen, the NVDR layout otherwise.
                        resizeAnim = new ResizeAnimation(mLayout1, mLayout.getWidth(), mLayout.getHeight(), mNewParamsWight1);
                        resizeAnim.setDuration(duration);
                        mLayout1.startAnimation(resizeAnim);
                    }
                    // Inside that row every panel's current size is saved; panels other than v
                    // collapse to height 0, and v takes the target size at weight 100.
                    if(vg.getChildCount() > 1) {
                        for (int x = 0; x < vg.getChildCount(); x++) {
                            View vgb = vg.getChildAt(x);
                            LinearLayout mLayout2 = (LinearLayout) activity.findViewById(vgb.getId());
                            ParamLayoutData layoutDatamLayout2 = new ParamLayoutData();
                            layoutDatamLayout2.width = mLayout2.getWidth();
                            layoutDatamLayout2.height = mLayout2.getHeight();
                            hashMap.put(vgb.getId(), layoutDatamLayout2);
                            if(v.getId() != vgb.getId()) {
                                Animation resizeAnim2 ;
                                resizeAnim2 = new ResizeAnimation(mLayout2, mLayout2.getWidth(), 0, mInicialParams2);
                                resizeAnim2.setDuration(duration);
                                mLayout2.startAnimation(resizeAnim2);
                            }else{
                                Animation resizeAnim2 = new ResizeAnimation(mLayout2, mLayout.getWidth(), mLayout.getHeight(), mNewParamsHeight1);
                                resizeAnim2.setDuration(duration);
                                mLayout2.startAnimation(resizeAnim2);
                            }

                        }
                    }

                }
            }

        }
        return responese;
    }

    /**
     * Width and height in pixels read from getWidth and getHeight before a resize, stored in
     * hashMap by view id.
     */
    private class ParamLayoutData {
        public int width;
        public int height;
        public float weight;
    }

    /**
     * Builds a click listener that sends chart menu commands to the given WebView through
     * jsinfToggleMenu. For "indy" the command is studies_m in the normal layout and studies when
     * anything is expanded. "graph_refresh" reloads the chart URL with a new v timestamp, and any
     * other mode does nothing.
     */
    public View.OnClickListener btnOnClickListener(final String mode,final WebView wv) {
        return new View.OnClickListener() {
            public void onClick(final View v) {
                switch (mode) {
                    case "period":
                        wv.loadUrl("javascript:jsinfToggleMenu('periodicity');");
                        break;
                    case "indy":
                        if(!check_fillSize && !check_fillSizeFS)
                            wv.loadUrl("javascript:jsinfToggleMenu('studies_m');");
                        else{
                            wv.loadUrl("javascript:jsinfToggleMenu('studies');");
                        }
                        break;
                    case "draw":
                        wv.loadUrl("javascript:jsinfToggleMenu('draw');");
                        break;
                    case "ps":
                        wv.loadUrl("javascript:jsinfToggleMenu('menu_ps');");
                        break;
                    case "calendar":
                        wv.loadUrl("javascript:jsinfToggleMenu('calendar');");
                        break;
                    case "graph_refresh":
                        wv.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder + "/controls/stockchart2/chart.asp?tp=1&sn=nvdr&indy=PE,NVDR&lv=" + lv + "&authen=" + authen + "&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid=" + appModule.CurrentUser.UserSession+"&v="+System.currentTimeMillis() + "&support_new_design=true");
                        break;
                }
            }
        };
    }
    /**
     * Builds a listener that toggles animatedView between GONE and VISIBLE, at the end of the
     * animation when isEnd is true and at its start otherwise. Shrinks pass true, so the view
     * hides only after it has collapsed; grows pass false, so it is visible while it expands. A
     * view that is INVISIBLE counts as not GONE and becomes GONE.
     */
    public Animation.AnimationListener setAnimationVisibility(final View animatedView, final boolean isEnd) {
        return new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation){}
            public void onAnimationEnd(Animation animation) {
                if(isEnd) {
                    if (animatedView.getVisibility() == View.GONE) {
                        animatedView.setVisibility(View.VISIBLE);
                    } else {
                        animatedView.setVisibility(View.GONE);
                    }
                }
            }
            public void onAnimationStart(Animation animation)
            {
                if(!isEnd) {
                    if (animatedView.getVisibility() == View.GONE) {
                        animatedView.setVisibility(View.VISIBLE);
                    } else {
                        animatedView.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

}
