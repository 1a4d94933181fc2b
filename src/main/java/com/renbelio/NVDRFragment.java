/*
 * Shows two web grids, loaded with types nvdrnetbuy and nvdrnetsell, and, on large screens only, a
 * web chart with a symbol search box. Each page can call back through javascriptInterface to set
 * the chart symbol, clear the other grid's highlight or set the title. passToFragment pushes
 * escaped feed text into every page whose load has finished. The resize and full-screen buttons go
 * through EventViewResize and setWeightView, which animate the panel containers and record their
 * earlier sizes in hashMap so that the next press can restore them. The flags check_fillSize and
 * check_fillSizeFS carry the layout state between presses, and each restore reads sizes that an
 * earlier press stored.
 */
package com.renbelio;

import android.app.Activity;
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
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.enumFeatureType;
import module.symbolAutocomplete;

/**
 * Implements FragmentBoardcast and FragmentEvents so code holding it through those interfaces can
 * push feed text in and report resumes; only passToFragment and onResumeFragment do any work here.
 */
public class NVDRFragment extends Fragment implements FragmentBoardcast, FragmentEvents {
    /**
     * wv shows the net-buy grid, wv2 the net-sell grid and wv3 the chart; wv3 is always looked up,
     * but its bridge, client and page are set only on large screens.
     */
    WebView wv;
    WebView wv2;
    WebView wv3;
    /**
     * Screen-size bucket from the configuration, compared with SCREENLAYOUT_SIZE_LARGE to decide
     * whether the chart panel is live.
     */
    int screenSize;
    /**
     * Query values for the grid and chart URLs: advanced permission gives limit 10 and lv 1, any
     * other permission gives limit 5 and lv 0.
     */
    Integer lv, limit;
    /**
     * Sent as the authen query value; stays 1 when logged in and is set to 0 otherwise.
     */
    Integer authen = 1;
    private AutoCompleteTextView actv;
    TextView titleSymbol;
    /**
     * Each is set in its page's onPageFinished; passToFragment sends feed data only to pages whose
     * flag is already true.
     */
    private boolean bLoadNetBuyFinish, bLoadNetSellFinish,bLoadGraphFinish;
    /**
     * Containers of the net-buy, net-sell and graph panels, passed to EventViewResize as the panel
     * to expand or restore.
     */
    LinearLayout localLinearLayout1, localLinearLayout2, localLinearLayout3;
    /**
     * True while a panel is expanded by its own resize button; EventViewResize replaces it with
     * setWeightView's result on each press.
     */
    boolean check_fillSize = false;
    /**
     * True while the chart is in full-screen mode; setWeightView and the indicator button also
     * read it.
     */
    boolean check_fillSizeFS = false;
    /**
     * Length of every resize animation, in milliseconds.
     */
    int duration = 250;
    /**
     * Maps a view id to the ParamLayoutData recorded before a collapse; the restore paths read
     * these entries, so a collapse must have stored them first.
     */
    HashMap hashMap = new HashMap();
    Integer group = 8, category = 4;

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    /**
     * Snapshot of a view's pixel width and height, stored in hashMap under the view's id.
     */
    private class ParamLayoutData {
        public float weight;
        public int width;
        public int height;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_nvdr, container, false);
        // Masking screenLayout keeps only the size bucket, so large and xlarge screens both
        // compare as at least SCREENLAYOUT_SIZE_LARGE.
        screenSize = view.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        ImageButton btn_resize1, btn_resize2, btn_resize3, btn_fullscreen;
        ImageButton btnCalendar, btnGraphRefresh, btnPS, btnIndy, btnDraw , btnPeriod;

        btn_resize1 = (ImageButton) view.findViewById(R.id.nvdr_net_buy_expand_imageButton);
        btn_resize2 = (ImageButton) view.findViewById(R.id.nvdr_net_sell_expand_imageButton);
        btn_resize3 = (ImageButton) view.findViewById(R.id.nvdr_graph_expand_imageButton);
        btn_fullscreen = (ImageButton) view.findViewById(R.id.nvdr_graph_full_imageButton);
        btnCalendar = (ImageButton) view.findViewById(R.id.nvdr_graph_calendar_imageButton);
        btnGraphRefresh = (ImageButton) view.findViewById(R.id.nvdr_graph_refresh_btn);
        btnPS = (ImageButton) view.findViewById(R.id.nvdr_graph_ps_btn);
        btnIndy = (ImageButton) view.findViewById(R.id.nvdr_graph_indy_btn);
        btnDraw = (ImageButton) view.findViewById(R.id.nvdr_graph_draw_btn);
        btnPeriod = (ImageButton) view.findViewById(R.id.nvdr_graph_period_btn);
        titleSymbol = (TextView) view.findViewById(R.id.nvdr_graph_textView_name);
        actv = (AutoCompleteTextView) view.findViewById(R.id.nvdr_graph_acpv);

        // Reset on every view creation, so no feed is pushed into a page until its new load has
        // finished.
        bLoadGraphFinish = bLoadNetSellFinish = bLoadNetBuyFinish  = false;
        if (appModule.oPermission != appModule.auth.advance) {
            limit = 5;
            lv = 0;
        } else {
            limit = 10;
            lv = 1;
        }
        if (!appModule.bLogin) {
            authen = 0;
        }
        wv = FN.getWebViewDefault(view, R.id.nvdr_webView);
        // One bridge object per page, tagged buy, sell or graph, so setSymbolGraphCompany knows
        // which grid to clear; the page reaches it under the name in appModule.NameJsInterface.
        this.wv.addJavascriptInterface(new javascriptInterface("buy"), appModule.NameJsInterface);
        this.wv.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // From now on passToFragment may call throwFeedsData in this page.
                bLoadNetBuyFinish  =true;
                FN.addWebViewFeatureRealtime(enumFeatureType.LEOnly, view);
            }

        });
        // The user id and session id travel in the query string; v is the current time, which
        // gives each load a distinct URL so a cached response for an earlier URL is not reused.
        wv.loadUrl(appModule.Domain + "/html5/renbelio/gridview/gridview.html?type=nvdrnetbuy" +
                "&limit=" + limit +
                "&lv=" + lv +
                "&authen=" + authen +
                "&userid=" + appModule.Username +
                "&sessionid=" + appModule.SessionID +
                "&period=1" +
                "&v=" + System.currentTimeMillis());

        // Same setup as the first grid, with type nvdrnetsell, its own bridge tag and its own load
        // flag.
        wv2 = FN.getWebViewDefault(view, R.id.nvdr_webView2);
        this.wv2.addJavascriptInterface(new javascriptInterface("sell"), appModule.NameJsInterface);
        this.wv2.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bLoadNetSellFinish =true;
                FN.addWebViewFeatureRealtime(enumFeatureType.LEOnly, view);
            }

        });
        wv2.loadUrl(appModule.Domain + "/html5/renbelio/gridview/gridview.html?type=nvdrnetsell" +
                "&limit=" + limit +
                "&lv=" + lv +
                "&authen=" + authen +
                "&userid=" + appModule.Username +
                "&sessionid=" + appModule.SessionID +
                "&period=1" +
                "&v=" + System.currentTimeMillis());

        // Remote debugging of WebView contents exists from API 19, hence the KITKAT check; the
        // switch is static and applies to every WebView in the app process.
        if (appModule.openDebugWebview) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }


        wv3 = FN.getWebViewDefault(view, R.id.nvdr_webView3);
        // The graph panel is only set up on large screens
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // The symbol list arrives through the callback, so the adapter is attached only when
            // getSymbol delivers it; until then the box shows no suggestions.
            symbolAutocomplete autoCompleteSymbol = new symbolAutocomplete(view.getContext());
            autoCompleteSymbol.getSymbol(new symbolAutocomplete.returnDataService() {
                @Override
                public void onreturnDataService(ArrayAdapter<String> adapter) {
                    actv.setAdapter(adapter);
                }
            });
            // Picking a suggestion sends its text to the chart's setSymbol, escaped so quotes or
            // backslashes cannot break out of the JavaScript string literal.
            actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                    wv3.loadUrl("javascript:setSymbol('" + escapeJsString(((TextView) arg1).getText().toString()) + "')");
                    // The keyboard is hidden through the focused view's window token, so nothing
                    // is done when no view has focus.
                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
            });

            actv.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // 66 is the Android key code for Enter; pressing it sends the typed text to
                    // the chart, as a suggestion click does.
                    if (keyCode == 66) {
                        wv3.loadUrl("javascript:setSymbol('" + escapeJsString(String.valueOf(actv.getText())) + "')");
                        if (getActivity().getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                    // dismissDropDown is posted so it runs after the key has been handled and
                    // closes any dropdown that the key opened; returning false leaves the event to
                    // normal handling, so typing still edits the text.
                    actv.post(new Runnable() {
                        @Override
                        public void run() {
                            actv.dismissDropDown();
                        }
                    });
                    return false;
                }
            });
            // The suggestion list spans half the screen width in pixels.
            actv.setDropDownWidth(this.getResources().getDisplayMetrics().widthPixels / 2);
            if (appModule.openDebugWebview) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }

            // Each chart toolbar button gets a listener from btnOnClickListener, keyed by a mode
            // string that picks the JavaScript to run in wv3.
            btnCalendar.setOnClickListener(btnOnClickListener("calendar", wv3));
            btnGraphRefresh.setOnClickListener(btnOnClickListener("graph_refresh", wv3));
            btnPS.setOnClickListener(btnOnClickListener("ps", wv3));
            btnIndy.setOnClickListener(btnOnClickListener("indy", wv3));
            btnDraw.setOnClickListener(btnOnClickListener("draw", wv3));
            btnPeriod.setOnClickListener(btnOnClickListener("period", wv3));

            this.wv3.addJavascriptInterface(new javascriptInterface("graph"), appModule.NameJsInterface);
            this.wv3.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    bLoadGraphFinish =true;
                    FN.addWebViewFeatureRealtime(enumFeatureType.graph, view);
                }

            });
            // Same chart URL as the graph_refresh button uses, so a refresh reloads the same chart
            // with a new v value.
            wv3.loadUrl(appModule.Domain + "/html5/controls/stockchart2/chart.asp?tp=1&sn=nvdr&indy=PE,NVDR" +
                    "&lv=" + lv +
                    "&authen=" + authen +
                    "&userid=" + appModule.Username +
                    "&sessionid=" + appModule.SessionID +
                    "&v=" + System.currentTimeMillis());
        }
        localLinearLayout1 = (LinearLayout) view.findViewById(R.id.nvdr_net_buy_layout);
        localLinearLayout2 = (LinearLayout) view.findViewById(R.id.nvdr_net_sell_layout);
        localLinearLayout3 = (LinearLayout) view.findViewById(R.id.nvdr_graph_layout);
        // Each resize button picks its icon from check_fillSize as it was before the press, then
        // expands or restores its own panel in normal (not full-screen) mode.
        btn_resize1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeImageButton("resize", check_fillSize, btn_resize1);
                EventViewResize(localLinearLayout1, false);
            }
        });

        btn_resize2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeImageButton("resize", check_fillSize, btn_resize2);
                EventViewResize(localLinearLayout2, false);
            }
        });

        btn_resize3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeImageButton("resize", check_fillSize, btn_resize3);
                EventViewResize(localLinearLayout3, false);
            }
        });

        // Toggles full-screen for the graph panel by animating the toolbar container and bottom
        // panel away or back, then resizing the graph panel through EventViewResize or
        // setWeightView.
        btn_fullscreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ResizeAnimation a, a2;
                changeImageButton("fullscreen", check_fillSizeFS, btn_fullscreen);
                LinearLayout ll = (LinearLayout) getActivity().findViewById(R.id.container_toolbar);
                LinearLayout ll2 = (LinearLayout) getActivity().findViewById(R.id.bottom_panel);
                // Entering full screen: the current sizes of both bars are stored under their ids,
                // because the else branch needs them to bring the bars back.
                if (!check_fillSizeFS) {
                    ParamLayoutData llsize = new ParamLayoutData();
                    llsize.width = ll.getWidth();
                    llsize.height = ll.getHeight();
                    hashMap.put(ll.getId(), llsize);
                    llsize = new ParamLayoutData();
                    llsize.width = ll2.getWidth();
                    llsize.height = ll2.getHeight();
                    hashMap.put(ll2.getId(), llsize);

                    // Each bar is animated with its current width and 0; the listener built with
                    // true flips the bar's visibility when the animation ends, so a visible bar
                    // becomes GONE only after it has shrunk.
                    int l1 = ll.getWidth();
                    int w1 = 0;
                    int h1 = 0;
                    LinearLayout.LayoutParams parms1 = new LinearLayout.LayoutParams(w1, h1);
                    a = new ResizeAnimation(
                            ll,
                            l1,
                            h1,
                            parms1
                    );
                    a.setDuration(duration);
                    a.setAnimationListener(setAnimationVisibility(ll, true));

                    l1 = ll2.getWidth();
                    parms1 = new LinearLayout.LayoutParams(w1, h1);
                    a2 = new ResizeAnimation(
                            ll2,
                            l1,
                            h1,
                            parms1
                    );
                    a2.setDuration(duration);
                    a2.setAnimationListener(setAnimationVisibility(ll2, true));
                } else {
                    // Leaving full screen reads the sizes saved on entry; check_fillSizeFS starts
                    // false, so the first press always takes the saving branch and these entries
                    // exist.
                    ParamLayoutData llsize = (ParamLayoutData) hashMap.get(ll.getId());
                    ParamLayoutData llsize2 = (ParamLayoutData) hashMap.get(ll2.getId());
                    int l1 = ll.getWidth();
                    int h1 = llsize.height;
                    int w1 = 0;
                    LinearLayout.LayoutParams parms1 = new LinearLayout.LayoutParams(w1, 0);
                    a = new ResizeAnimation(
                            ll,
                            l1,
                            h1,
                            parms1
                    );
                    a.setDuration(duration);
                    // The listener built with false flips visibility when the animation starts, so
                    // a GONE bar becomes VISIBLE before it grows back to its saved height.
                    a.setAnimationListener(setAnimationVisibility(ll, false));

                    l1 = ll2.getWidth();
                    h1 = llsize2.height;
                    w1 = 0;
                    parms1 = new LinearLayout.LayoutParams(w1, 0);
                    a2 = new ResizeAnimation(
                            ll2,
                            l1,
                            h1,
                            parms1
                    );
                    a2.setDuration(duration);
                    a2.setAnimationListener(setAnimationVisibility(ll2, false));
                }
                ll.startAnimation(a);
                ll2.startAnimation(a2);
                // On entry, EventViewResize stores setWeightView's true result in
                // check_fillSizeFS, whatever check_fillSize is, and the graph's own resize button
                // is hidden while in full screen.
                if (!check_fillSizeFS) {
                    if (!check_fillSize) {
                        EventViewResize(localLinearLayout3, true);
                    } else {
                        EventViewResize(localLinearLayout3, true);
                    }
                    btn_resize3.setVisibility(View.GONE);
                } else {
                    // On exit, setWeightView runs its restore branch while check_fillSizeFS is
                    // still true, so its both-flags checks see the full-screen state; the flag is
                    // cleared only afterwards.
                    if (check_fillSize) {
                        setWeightView(localLinearLayout3, true,true);
                        check_fillSizeFS = false;
                    } else {
                        setWeightView(localLinearLayout3, true,true);
                        check_fillSizeFS = false;
                    }
                    btn_resize3.setVisibility(View.VISIBLE);
                }
            }
        });
        // Logs a Firebase Analytics event named after this fragment with the user name, once per
        // view creation.
        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("NVDRFragment", bundle);
        return view;
    }

    /**
     * For example, a resize press with check_fillSize false shows resize_in, and the next press,
     * with the flag now true, shows resize_out; any other mode leaves the icon as it is.
     */
    private void changeImageButton(String mode, boolean checkfull, ImageButton curbtn) {
        if (mode == "resize") {
            if (checkfull == true) {
                curbtn.setImageResource(R.drawable.resize_out);
            } else {
                curbtn.setImageResource(R.drawable.resize_in);
            }
        } else if (mode == "fullscreen") {
            if (checkfull == true) {
                curbtn.setImageResource(R.drawable.full_screen_out);
            } else {
                curbtn.setImageResource(R.drawable.full_screen_in);
            }
        }
    }

    /**
     * Passes the flag for the chosen mode as isfull and stores the result back into it; since
     * setWeightView returns true after a collapse and false after a restore, each press flips that
     * flag.
     */
    public void EventViewResize(LinearLayout LLview, boolean isFullScreen) {
        if (isFullScreen) {
            check_fillSizeFS = setWeightView(LLview, check_fillSizeFS, isFullScreen);
        } else {
            check_fillSize = setWeightView(LLview, check_fillSize, isFullScreen);
        }
    }

    /**
     * With isfull false it records sizes and expands the group holding LLview, collapsing the
     * rest, and returns true; with isfull true it animates the groups back to recorded sizes and
     * returns false.
     */
    public boolean setWeightView(ViewGroup LLview, boolean isfull, boolean isFullScreen) {
        ResizeAnimation a;
        // ll holds the panel groups; drawer is the outer layout whose size becomes the expansion
        // target.
        ViewGroup ll = (ViewGroup) getActivity().findViewById(R.id.nvdr_layout_ll);
        ViewGroup drawer = (ViewGroup) getActivity().findViewById(R.id.drawer_layout);

        // The drawer's size is kept as the target only for a full-screen press that is not an exit
        // with both flags true; in every other case the panels expand to fill ll.
        if ((isFullScreen == false) || (check_fillSize == true && check_fillSizeFS == true)) {
            drawer = ll;
        }
        if (isfull) {
            // Restore the panels to their saved sizes
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 50);

            // Each child of ll is treated as a group whose own children are panels; checkIsExisys
            // marks the group that holds LLview, matched by id, so every child at both levels must
            // be a ViewGroup.
            int childcnt = ll.getChildCount();
            for (int i = 0; i < childcnt; i++) {
                View view = ll.getChildAt(i);
                int k = ((ViewGroup) view).getChildCount();
                boolean checkIsExisys = false;
                for (int j = 0; j < k; j++) {
                    View childview = ((ViewGroup) view).getChildAt(j);
                    if (((ViewGroup) childview).getId() == LLview.getId()) {
                        checkIsExisys = true;
                    }
                }
                if (!checkIsExisys) {
                    // Leaving full screen while a panel is also expanded keeps the other groups
                    // hidden, since the panel-level expansion still holds.
                    if (check_fillSize == true && check_fillSizeFS == true) {
                        continue;
                    }
                    // The saved height is read from hashMap, so this group must have been
                    // collapsed by the other branch before.
                    ParamLayoutData llSizeTmp = (ParamLayoutData) hashMap.get(view.getId());
                    LinearLayout ll2 = (LinearLayout) getActivity().findViewById(view.getId());
                    a = new ResizeAnimation(
                            ll2,
                            0,
                            llSizeTmp.height,
                            params1
                    );
                    a.setDuration(duration);
                    // Visibility flips at the start, so a group hidden by the collapse becomes
                    // VISIBLE before it grows back with weight 50.
                    a.setAnimationListener(setAnimationVisibility(ll2, false));
                    ll2.startAnimation(a);
                } else {
                    // The group holding LLview goes back to its saved height with weight 50,
                    // sharing the row with the restored groups.
                    ParamLayoutData llSizeTmp = (ParamLayoutData) hashMap.get(view.getId());

                    LinearLayout ll2 = (LinearLayout) getActivity().findViewById(view.getId());
                    a = new ResizeAnimation(
                            ll2,
                            0,
                            llSizeTmp.height,
                            params1
                    );
                    // With both flags true only full screen ends: the group takes the drawer's
                    // width (here ll, per the earlier swap), ll's saved height and weight 100, so
                    // the panel stays expanded.
                    if (check_fillSize == true && check_fillSizeFS == true) {
                        llSizeTmp = (ParamLayoutData) hashMap.get(ll.getId());
                        a = new ResizeAnimation(
                                ll2,
                                drawer.getWidth(),
                                llSizeTmp.height,
                                params3
                        );
                    }
                    a.setDuration(duration);
                    ll2.startAnimation(a);
                    // A group with more than one panel restores each panel to the width and height
                    // stored during the collapse, with weight 50.
                    if (k > 1) {
                        for (int ii = 0; ii < k; ii++) {
                            View view1 = ((ViewGroup) view).getChildAt(ii);
                            LinearLayout ll3 = (LinearLayout) getActivity().findViewById(view1.getId());
                            llSizeTmp = (ParamLayoutData) hashMap.get(view1.getId());
                            a = new ResizeAnimation(
                                    ll3,
                                    llSizeTmp.width,
                                    llSizeTmp.height,
                                    params4
                            );
                            a.setDuration(duration);
                            ll3.startAnimation(a);
                        }
                    }
                }
            }
        } else {
            // Collapse the other panels and expand the one that holds LLview
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 100);

            // Same group scan as in the restore branch, now recording sizes before anything
            // shrinks.
            int childcnt = ll.getChildCount();
            for (int i = 0; i < childcnt; i++) {
                View view = ll.getChildAt(i);
                int k = ((ViewGroup) view).getChildCount();
                boolean checkIsExisys = false;
                for (int j = 0; j < k; j++) {
                    View childview = ((ViewGroup) view).getChildAt(j);
                    if (LLview.getId() == ((ViewGroup) childview).getId()) {
                        checkIsExisys = true;
                    }
                }
                if (!checkIsExisys) {

                    // The condition holds whenever check_fillSize is true; the other groups were
                    // already collapsed by an earlier expand, so they keep the sizes stored then
                    // and are not animated again.
                    if ((check_fillSize == true && check_fillSizeFS == true) || (check_fillSize == true && check_fillSizeFS == false)) {
                        continue;
                    }
                    // The group's size is stored before it shrinks to width 0 and weight 0; the
                    // listener then sets it GONE when the animation ends.
                    LinearLayout ll2 = (LinearLayout) getActivity().findViewById(view.getId());
                    ParamLayoutData lParam = new ParamLayoutData();
                    lParam.width = ll2.getWidth();
                    lParam.height = ll2.getHeight();
                    hashMap.put(view.getId(), lParam);
                    a = new ResizeAnimation(
                            ll2,
                            0,
                            ll2.getHeight(),
                            params
                    );
                    a.setDuration(duration);
                    a.setAnimationListener(setAnimationVisibility(ll2, true));
                    ll2.startAnimation(a);
                } else {

                    // ll's size is stored once and never overwritten here; the restore branch
                    // reads it when both flags are true.
                    if (hashMap.get(ll.getId()) == null) {
                        ParamLayoutData lParam = new ParamLayoutData();
                        lParam.width = ll.getWidth();
                        lParam.height = ll.getHeight();
                        hashMap.put(ll.getId(), lParam);
                    }

                    LinearLayout ll2 = (LinearLayout) getActivity().findViewById(view.getId());
                    // The group's size is not stored again when a panel is already expanded and
                    // full screen is off, so it is not recorded while the group is enlarged; at a
                    // full-screen press check_fillSizeFS is still false on entry, so an already
                    // expanded group keeps its pre-expand size.
                    if ((check_fillSize == false) || (check_fillSizeFS == true)) {
                        ParamLayoutData lParam = new ParamLayoutData();
                        lParam.width = ll2.getWidth();
                        lParam.height = ll2.getHeight();
                        hashMap.put(view.getId(), lParam);
                    }
                    // The group holding LLview grows to the target size with weight 100, taking
                    // the space the other groups gave up.
                    a = new ResizeAnimation(
                            ll2,
                            drawer.getWidth(),
                            drawer.getHeight(),
                            params1
                    );
                    a.setDuration(duration);
                    ll2.startAnimation(a);

                    // Inside that group every panel's size is recorded; the other panels shrink to
                    // height 0 with weight 0, and LLview's panel takes the target size with weight
                    // 100.
                    if (k > 1) {
                        for (int ii = 0; ii < k; ii++) {
                            View view1 = ((ViewGroup) view).getChildAt(ii);
                            LinearLayout ll3 = (LinearLayout) getActivity().findViewById(view1.getId());
                            ParamLayoutData lParam = new ParamLayoutData();
                            lParam.width = ll3.getWidth();
                            lParam.height = ll3.getHeight();
                            hashMap.put(view1.getId(), lParam);
                            if (LLview.getId() != view1.getId()) {
                                a = new ResizeAnimation(
                                        ll3,
                                        ll3.getWidth(),
                                        0,
                                        params2
                                );

                                a.setDuration(duration);
                                ll3.startAnimation(a);
                            } else {
                                a = new ResizeAnimation(
                                        ll3,
                                        drawer.getWidth(),
                                        drawer.getHeight(),
                                        params3
                                );
                                a.setDuration(duration);
                                ll3.startAnimation(a);

                            }
                        }
                    }
                }
            }
            // True tells EventViewResize that the layout is now expanded.
            return true;
        }
        // Reached only after a restore, so the caller's flag goes back to false.
        return false;
    }

    /**
     * Builds one listener per toolbar button; mode is fixed when the listener is created, and an
     * unmatched mode makes a click do nothing.
     */
    public View.OnClickListener btnOnClickListener(final String mode, final WebView webview) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mode) {
                    case "calendar":
                        webview.loadUrl("javascript:jsinfToggleMenu('calendar');");
                        break;

                    // Reloads the chart page with a new v value instead of running JavaScript in
                    // the current page.
                    case "graph_refresh":
                        webview.loadUrl(appModule.Domain + "/html5/controls/stockchart2/chart.asp?tp=1&sn=nvdr&indy=PE,NVDR" +
                                "&lv=" + lv +
                                "&authen=" + authen +
                                "&userid=" + appModule.Username +
                                "&sessionid=" + appModule.SessionID +
                                "&v=" + System.currentTimeMillis());
                        break;

                    case "ps":
                        webview.loadUrl("javascript:jsinfToggleMenu('menu_ps');");
                        break;

                    // Opens the 'studies_m' menu in the normal layout and 'studies' when a panel
                    // is expanded or the chart is full screen.
                    case "indy":
                        if (!check_fillSize && !check_fillSizeFS) {
                            webview.loadUrl("javascript:jsinfToggleMenu('studies_m');");
                        } else {
                            webview.loadUrl("javascript:jsinfToggleMenu('studies');");
                        }
                        break;

                    case "draw":
                        webview.loadUrl("javascript:jsinfToggleMenu('draw');");
                        break;

                    case "period":
                        webview.loadUrl("javascript:jsinfToggleMenu('periodicity');");
                        break;
                }
            }
        };
    }

    /**
     * Both callbacks flip the view between GONE and VISIBLE; isEnd true flips at the end of the
     * animation, which suits collapsing, and false flips at the start, which suits restoring.
     */
    public Animation.AnimationListener setAnimationVisibility(final View paramView, final boolean isEnd) {
        Animation.AnimationListener animationlist = new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isEnd) {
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

            @Override
            public void onAnimationStart(Animation animation) {
                if (!isEnd) {
                    if (paramView.getVisibility() == View.GONE) {
                        paramView.setVisibility(View.VISIBLE);
                    } else {
                        paramView.setVisibility(View.GONE);
                    }
                }
            }
        };

        return animationlist;
    }

    @Override
    public void passToActivity(String mrktSymb, String content) {

    }

    /**
     * Logs a resume event with the user name; nothing else is refreshed on resume.
     */
    @Override
    public void onResumeFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeNVDRFragment", bundle);
    }

    @Override
    public void onLeaveFragment() {

    }

    /**
     * Escapes the content once and sends the same text to every page that has finished loading;
     * the chart page is included only on large screens.
     */
    @Override
    public void passToFragment(String content) {
        String jsContent = escapeJsString(content);
        if(bLoadNetBuyFinish) {
            wv.loadUrl("javascript:throwFeedsData('" + jsContent + "')");
        }
        if(bLoadNetSellFinish) {
            wv2.loadUrl("javascript:throwFeedsData('" + jsContent + "')");
        }
        if(screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE && bLoadGraphFinish) {
            wv3.loadUrl("javascript:throwFeedsData('" + jsContent + "')");
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        // Sixteen extra chars of capacity leave room for a few escapes before the builder has to
        // grow.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                default:
                    if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Bridge object that page scripts call; nvdr_mode records which page it belongs to.
     */
    private class javascriptInterface {
        String nvdr_mode = "";
        public javascriptInterface(String nvdr_mode) {
            this.nvdr_mode = nvdr_mode;
        }

        @JavascriptInterface
        public void sendsymbol(final String symbol) {
            // Bridge methods are called off the UI thread and may arrive after the fragment has
            // left its activity, so the call is dropped when there is no activity.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The symbol is shown upper-case in the search box and stored upper-case in
                    // the three appModule symbol fields.
                    actv.setText(symbol.toUpperCase());
                    actv.dismissDropDown();
                    appModule.SEND_SYMBOL_GRAPH = symbol.toUpperCase();
                    appModule.SEND_SYMBOL_FINANCE = symbol.toUpperCase();
                    appModule.SEND_SYMBOL_VOLANALYSIS = symbol.toUpperCase();
                }
            });

        }

        /**
         * Sets the chart's title text to the name the page reports, on the UI thread.
         */
        @JavascriptInterface
        public void sendtitlefullname(final String titlename) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleSymbol.setText(titlename);
                }
            });
        }

        /**
         * Called when a symbol is picked in a grid: it clears the highlight in the other grid,
         * points the chart at the symbol on large screens and stores it, unchanged in case, in the
         * three appModule symbol fields.
         */
        @JavascriptInterface
        public void setSymbolGraphCompany(final String symbol) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A call from the buy grid clears the sell grid; a call from any other page,
                    // the graph included, clears the buy grid.
                    if (nvdr_mode.equals("buy")) {
                        wv2.loadUrl("javascript:clearHighlight()");
                    } else {
                        wv.loadUrl("javascript:clearHighlight()");
                    }
                    // wv3 has a page only on large screens, so the chart is updated only there.
                    if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        wv3.loadUrl("javascript:setSymbol('" + escapeJsString(symbol) + "')");
                    }
                    appModule.SEND_SYMBOL_GRAPH = symbol;
                    appModule.SEND_SYMBOL_FINANCE = symbol;
                    appModule.SEND_SYMBOL_VOLANALYSIS = symbol;
                }
            });
        }
    }

}
