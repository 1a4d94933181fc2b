/*
 * Shows live bid/offer panels for one page: two slots on small and normal screens and four on
 * large ones. Each slot is a symbol box, a WebView running the bid/offer HTML page, and header
 * views for name, last, change and percent change. onCreateView builds and loads the slots. The
 * page answers through BidOfferJavascriptInterface, which fills a slot, indexes it in layoutIndex
 * and symbolIndex and sets GetWsComplete; after that, passToFragment applies "LE," and "3S,"
 * messages to every slot showing that symbol. Slot keys are the slot digit plus the page string,
 * shared with appModule's maps, and saveSymbols and getSymbols persist the chosen symbols in
 * preferences.
 */
package com.renbelio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.enumFeatureType;
import module.symbolAutocomplete;

/**
 * Registered with MainActivity under "bidofferItem" plus the page, so socket broadcasts arrive
 * through passToFragment and page switches through onResumeFragment and onLeaveFragment.
 */
public final class BidOfferItemFragment extends Fragment implements FragmentBoardcast, FragmentEvents {

    /**
     * Bundle key for the page string, so a fragment rebuilt by the system gets back the same page
     * and therefore the same slot keys.
     */
    private static final String KEY_CONTENT = "BidOfferItemFragment:Content";
    /**
     * The view built by the first onCreateView; later calls return it instead of a new one, so
     * WebViews, listeners and slot maps stay bound to the same views.
     */
    private View mContent2;
    /**
     * Screen size bucket taken from Configuration.SCREENLAYOUT_SIZE_MASK; values below 3 (small
     * and normal) give two slots, large and xlarge give four.
     */
    int screenSize;
    /**
     * Page identifier, also set as every WebView's tag, so "slot digit + tag" and "slot digit +
     * page" name the same key; for page "2", slot 1 is "12".
     */
    String page;
    /**
     * Slot key to that slot's header views under "last", "chg", "pchg" and "symbol";
     * passToFragment walks these maps to repaint a slot.
     */
    private Map<String, Map<String, TextView>> layoutList = new HashMap<String, Map<String, TextView>>();
    /**
     * Slot key to the uppercased symbol currently shown there, written by the JavaScript bridge
     * and read to notice when a slot switches to another symbol.
     */
    Map<String, String> layoutIndex = new HashMap<String, String>();
    /**
     * Uppercased symbol to every slot key on this page showing it, newest first, so one socket
     * message can update several slots; a key can appear more than once.
     */
    Map<String, String[]> symbolIndex = new HashMap<String, String[]>();
    /**
     * Shown while the WebViews load; closed by checkWebViewSuccess after enough full loads, or by
     * any senddata or nodata reply from a page.
     */
    ProgressDialog dialog;
    /**
     * 1 when logged in, 0 otherwise; 0 makes every slot load appModule.UrlFundamental instead of
     * the bid/offer page, and 1 is sent as the authen query value.
     */
    Integer authen = 1;
    /**
     * GetWsComplete gates passToFragment: it is false until the first page reply and again while a
     * reply edits the indexes, so broadcasts never read half-built maps. itemonPage marks that
     * slots 2 and 3 are in use.
     */
    boolean GetWsComplete = false, itemonPage = false;
    /**
     * Both go into the bid/offer URL: limit 5 and lv 0 by default, 10 and 1 for advance
     * permission.
     */
    Integer limit, lv;
    /**
     * MaxPages × NumberOfPages sizes the saved symbol list (3 × 2 = 6 or 3 × 4 = 12 entries).
     * NumberOfPages is also how many full WebView loads close the dialog, and CheckLoadWebView
     * counts those loads starting from 1.
     */
    private Integer MaxPages = 3, NumberOfPages = 2, CheckLoadWebView = 1;

    /**
     * Creates the fragment for one page; content becomes both the saved content string and the
     * page used in every slot key.
     */
    public static BidOfferItemFragment newInstance(String content) {

        BidOfferItemFragment fragment = new BidOfferItemFragment();
        fragment.mContent = content;
        fragment.page = content;
        return fragment;
    }

    /**
     * Page string written to the saved state; the local of the same name in onCreateView holds the
     * cached view and does not touch this field.
     */
    private String mContent = "???";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the page after the system recreates the fragment, because newInstance's field
        // assignments do not survive that recreation.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
            page = mContent;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.bidoff_page, container, false);
        // A non-null cached view means the page was built before, so the freshly inflated v is
        // dropped and the earlier view is returned unchanged.
        View mContent = this.mContent2;
        if (mContent == null) {
            screenSize = v.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            if (layoutList.isEmpty()) {
                layoutList = new HashMap<String, Map<String, TextView>>();
            }
            if (layoutIndex.isEmpty()) {
                layoutIndex = new HashMap<String, String>();
            }
            if (symbolIndex.isEmpty()) {
                symbolIndex = new HashMap<String, String[]>();
            }

            // Only advance permission gets the deeper book of 10 rows at level 1; every other
            // permission gets 5 rows at level 0.
            if (appModule.oPermission != appModule.auth.advance) {
                limit = 5;
                lv = 0;
            } else {
                limit = 10;
                lv = 1;
            }
            // authen starts at 1 and is only lowered here; because the view is built once, a
            // fragment first built while logged out keeps 0.
            if (!appModule.bLogin) {
                authen = 0;
            }
            // Resets the load counter, so the dialog closes only after this build's own WebViews
            // finish.
            CheckLoadWebView = 1;
            dialog = new ProgressDialog(v.getContext());
            dialog.setTitle("");
            dialog.setMessage("Please Waiting...");
            dialog.setCanceledOnTouchOutside(false);
            // Back can cancel the dialog but outside touches cannot, so a page that never finishes
            // loading can still be left.
            dialog.setCancelable(true);
            dialog.show();

            // Sets the slot count before getSymbols runs, because getSymbols uses NumberOfPages to
            // size and read the saved list.
            if (screenSize < 3) {
                itemonPage = false;
                NumberOfPages = 2;
            } else {
                itemonPage = true;
                NumberOfPages = 4;
            }

            // Saved symbols are read from preferences only while appModule.symbolBidOffer is
            // empty; once any slot of any page is filled, later fragments skip the read.
            if (appModule.symbolBidOffer.isEmpty()) {
                getSymbols();
            }

            GetWsComplete = false;
            // Slot 0 (top) and slot 1 (bottom) exist on every screen size.
            final AutoCompleteTextView actv = (AutoCompleteTextView) v.findViewById(R.id.actvsymboltop);
            final AutoCompleteTextView actv2 = (AutoCompleteTextView) v.findViewById(R.id.actvsymbolbottom);
            final WebView webViewTop = FN.getWebViewDefault(v, R.id.webViewTop);
            final WebView webViewBottom = FN.getWebViewDefault(v, R.id.webViewBottom);
            final TextView tvtop = (TextView) v.findViewById(R.id.tvcompanynametop);
            final TextView tvbtm = (TextView) v.findViewById(R.id.tvcompanynamebtm);
            final TextView tvlasttop = (TextView) v.findViewById(R.id.tvlasttop);
            final TextView tvlastbtm = (TextView) v.findViewById(R.id.tvlastbtm);
            final TextView tvchgtop = (TextView) v.findViewById(R.id.tvchgtop);
            final TextView tvchgbtm = (TextView) v.findViewById(R.id.tvchgbtm);
            final TextView tvpchgtop = (TextView) v.findViewById(R.id.tvpchgtop);
            final TextView tvpchgbtm = (TextView) v.findViewById(R.id.tvpchgbtm);
            final ImageButton ibtop = (ImageButton) v.findViewById(R.id.ibTop);
            final ImageButton ibbtm = (ImageButton) v.findViewById(R.id.ibBtm);

            // Registers the header views for passToFragment; the "symbol" entry matches neither
            // the "last" nor the "chg"/"pchg" branch there, so it is never repainted.
            Map<String, TextView> map = new HashMap<String, TextView>();
            map.put("last", tvlasttop);
            map.put("chg", tvchgtop);
            map.put("pchg", tvpchgtop);
            map.put("symbol", actv);
            // Key "0" + page, e.g. "00" on page "0"; the same key is used in symbolIndex arrays,
            // wvBidOffer and symbolBidOffer.
            layoutList.put("0" + page, map);
            Map<String, TextView> map2 = new HashMap<String, TextView>();
            map2.put("last", tvlastbtm);
            map2.put("chg", tvchgbtm);
            map2.put("pchg", tvpchgbtm);
            map2.put("symbol", actv2);
            layoutList.put("1" + page, map2);

            //Extend Layout and Web
            final AutoCompleteTextView actv3 = (AutoCompleteTextView) v.findViewById(R.id.actvsymboltop2);
            // Slots 2 and 3 are looked up on every screen, but only wired when itemonPage is true;
            // on small screens they are still handed to the JavaScript bridge.
            final AutoCompleteTextView actv4 = (AutoCompleteTextView) v.findViewById(R.id.actvsymbolbottom2);
            final WebView webViewTop2 = FN.getWebViewDefault(v, R.id.webViewTop2);
            final WebView webViewBottom2 = FN.getWebViewDefault(v, R.id.webViewBottom2);
            final TextView tvtop2 = (TextView) v.findViewById(R.id.tvcompanynametop2);
            final TextView tvbtm2 = (TextView) v.findViewById(R.id.tvcompanynamebtm2);
            final TextView tvlasttop2 = (TextView) v.findViewById(R.id.tvlasttop2);
            final TextView tvlastbtm2 = (TextView) v.findViewById(R.id.tvlastbtm2);
            final TextView tvchgtop2 = (TextView) v.findViewById(R.id.tvchgtop2);
            final TextView tvchgbtm2 = (TextView) v.findViewById(R.id.tvchgbtm2);
            final TextView tvpchgtop2 = (TextView) v.findViewById(R.id.tvpchgtop2);
            final TextView tvpchgbtm2 = (TextView) v.findViewById(R.id.tvpchgbtm2);
            final ImageButton ibtop2 = (ImageButton) v.findViewById(R.id.ibTop2);
            final ImageButton ibbtm2 = (ImageButton) v.findViewById(R.id.ibBtm2);
            // With the debug flag on KitKat or later, WebView contents become inspectable from
            // desktop developer tools; the setting applies to every WebView in the process.
            if (appModule.openDebugWebview) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    WebView.setWebContentsDebuggingEnabled(true);
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }

            // Callbacks and the bridge build slot keys as slot digit + getTag(), so the tag must
            // be set before any page is loaded.
            webViewTop.setTag(page);
            webViewBottom.setTag(page);

            webViewTop.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hooks the page into the realtime feed, then registers this WebView under "0"
                    // + page so passToFragment and onResumeFragment can reach it; an earlier
                    // registration for the key is kept.
                    FN.addWebViewFeatureRealtime(enumFeatureType.BidOffer, view);
                    String sKey = "0" + webViewTop.getTag();
                    if (!appModule.wvBidOffer.containsKey(sKey)) {
                        appModule.wvBidOffer.put("0" + webViewTop.getTag(), webViewTop);
                    }

                    // Only callbacks made at progress 100 count toward closing the dialog.
                    if (webViewTop.getProgress() == 100) {
                        checkWebViewSuccess();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every navigation stays inside this WebView; returning true tells WebView
                    // that this code already handled the URL.
                    view.loadUrl(url);
                    return true;
                }
            });
            webViewBottom.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    FN.addWebViewFeatureRealtime(enumFeatureType.BidOffer, view);
                    // Same as the top slot, with slot key "1" + page.
                    String sKey = "1" + webViewBottom.getTag();
                    if (!appModule.wvBidOffer.containsKey(sKey)) {
                        appModule.wvBidOffer.put("1" + webViewBottom.getTag(), webViewBottom);
                    }
                    if (webViewBottom.getProgress() == 100) {
                        checkWebViewSuccess();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            // Suggestions arrive asynchronously; both boxes share the one adapter handed back,
            // with enabledTFEX set first.
            symbolAutocomplete auto = new symbolAutocomplete(v.getContext());
            auto.enabledTFEX = true;
            auto.getSymbol(new symbolAutocomplete.returnDataService() {
                @Override
                public void onreturnDataService(ArrayAdapter<String> adapter) {
                    actv.setAdapter(adapter);
                    actv2.setAdapter(adapter);
                }
            });
            actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // Saves the box text for slot 0, then asks the page to switch via
                    // setSymbol(symbol, 0). jsStringLiteral quotes and escapes the chosen text
                    // before it goes into the javascript: URL. The page's answer comes back
                    // through senddata or nodata.
                    appModule.symbolBidOffer.put("0" + webViewTop.getTag(), actv.getText().toString());
                    webViewTop.loadUrl("javascript:setSymbol(" + jsStringLiteral(((TextView) view).getText()) + "," + 0 + ")");
                    // The keyboard is hidden only when some view has focus, because
                    // hideSoftInputFromWindow needs that view's window token.
                    if(getActivity().getCurrentFocus() != null){
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
            });
            // Enter saves the typed text for slot 0 and asks the page for it. Returning false
            // leaves the key to normal handling, and the drop-down is closed in a posted task so
            // it runs after the box has processed the key and any filtering it started.
            actv.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key event on the "enter" button
                    if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
                        appModule.symbolBidOffer.put("0" + webViewTop.getTag(), actv.getText().toString());
                        webViewTop.loadUrl("javascript:setSymbol(" + jsStringLiteral(actv.getText()) + "," + 0 + ")");
                        if(getActivity().getCurrentFocus() != null){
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
            actv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Slot 1 uses key "1" + page and passes 1 to setSymbol; otherwise identical to
                    // slot 0.
                    appModule.symbolBidOffer.put("1" + webViewBottom.getTag(), actv2.getText().toString());
                    webViewBottom.loadUrl("javascript:setSymbol(" + jsStringLiteral(((TextView) view).getText()) + "," + 1 + ")");
                    if(getActivity().getCurrentFocus() != null){
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
            });
            actv2.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key event on the "enter" button
                    if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
                        appModule.symbolBidOffer.put("1" + webViewBottom.getTag(), actv2.getText().toString());
                        webViewBottom.loadUrl("javascript:setSymbol(" + jsStringLiteral(actv2.getText()) + "," + 1 + ")");
                        if(getActivity().getCurrentFocus() != null){
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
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
            ibtop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button resends the current box text without writing symbolBidOffer; the
                    // symbol is stored when senddata reports it back.
                    webViewTop.loadUrl("javascript:setSymbol(" + jsStringLiteral(actv.getText()) + "," + 0 + ")");
                }
            });
            ibbtm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webViewBottom.loadUrl("javascript:setSymbol(" + jsStringLiteral(actv2.getText()) + "," + 1 + ")");
                }
            });
            // Drop-down lists are half the display width in pixels.
            actv.setDropDownWidth((getResources().getDisplayMetrics().widthPixels / 2));
            actv2.setDropDownWidth((getResources().getDisplayMetrics().widthPixels / 2));

            // Wires slots 2 and 3 exactly like 0 and 1, with keys "2" + page and "3" + page. On
            // small and normal screens this is skipped, so those views get no listeners, no
            // layoutList entries and no page load.
            if (itemonPage) { //check enable to show all widgets(web-view and symbol)
                Map<String, TextView> map3 = new HashMap<String, TextView>();
                map3.put("last", tvlasttop2);
                map3.put("chg", tvchgtop2);
                map3.put("pchg", tvpchgtop2);
                map3.put("symbol", actv3);
                layoutList.put("2" + page, map3);
                Map<String, TextView> map4 = new HashMap<String, TextView>();
                map4.put("last", tvlastbtm2);
                map4.put("chg", tvchgbtm2);
                map4.put("pchg", tvpchgbtm2);
                map4.put("symbol", actv4);
                layoutList.put("3" + page, map4);
                if (appModule.openDebugWebview) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        WebView.setWebContentsDebuggingEnabled(true);
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                }
                // Tags must be set before the loads further down, for the same key reason as the
                // top slots.
                webViewTop2.setTag(page);
                webViewBottom2.setTag(page);

                webViewTop2.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        FN.addWebViewFeatureRealtime(enumFeatureType.BidOffer, view);
                        String sKey = "2" + webViewTop2.getTag();
                        if (!appModule.wvBidOffer.containsKey(sKey)) {
                            appModule.wvBidOffer.put("2" + webViewTop2.getTag(), webViewTop2);
                        }
                        if (webViewTop2.getProgress() == 100) {
                            checkWebViewSuccess();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                webViewBottom2.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        FN.addWebViewFeatureRealtime(enumFeatureType.BidOffer, view);
                        String sKey = "3" + webViewBottom2.getTag();
                        if (!appModule.wvBidOffer.containsKey(sKey)) {
                            appModule.wvBidOffer.put("3" + webViewBottom2.getTag(), webViewBottom2);
                        }
                        if (webViewBottom2.getProgress() == 100) {
                            checkWebViewSuccess();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                // A separate suggestion request fills the adapter for slots 2 and 3.
                symbolAutocomplete auto2 = new symbolAutocomplete(v.getContext());
                auto2.enabledTFEX = true;
                auto2.getSymbol(new symbolAutocomplete.returnDataService() {
                    @Override
                    public void onreturnDataService(ArrayAdapter<String> adapter) {
                        actv3.setAdapter(adapter);
                        actv4.setAdapter(adapter);
                    }
                });

                actv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                                                     appModule.symbolBidOffer.put("2" + webViewTop2.getTag(), actv3.getText().toString());
                                                     // The digit passed to setSymbol is the slot number;
                                                     // the bridge takes a pos value from the page and
                                                     // uses it to choose which slot's views to fill.
                                                     webViewTop2.loadUrl("javascript:setSymbol(" + jsStringLiteral(((TextView) view).getText()) + "," + 2 + ")");
                                                     if(getActivity().getCurrentFocus() != null){
                                                         InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                         imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                                     }
                                                 }
                                             }
                );
                actv3.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // If the event is a key event on the "enter" button
                        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                            // Perform action on key press
                            appModule.symbolBidOffer.put("2" + webViewTop2.getTag(), actv3.getText().toString());
                            webViewTop2.loadUrl("javascript:setSymbol(" + jsStringLiteral(actv3.getText()) + "," + 2 + ")");
                            if(getActivity().getCurrentFocus() != null){
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                            }
                        }
                        actv3.post(new Runnable() {
                            @Override
                            public void run() {
                                actv3.dismissDropDown();
                            }
                        });
                        return false;
                    }
                });
                actv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                     appModule.symbolBidOffer.put("3" + webViewBottom2.getTag(), actv4.getText().toString());
                                                     webViewBottom2.loadUrl("javascript:setSymbol(" + jsStringLiteral(((TextView) view).getText()) + "," + 3 + ")");
                                                     if(getActivity().getCurrentFocus() != null){
                                                         InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                         imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                                     }
                                                 }
                                             }
                );
                actv4.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // If the event is a key event on the "enter" button
                        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                            // Perform action on key press
                            appModule.symbolBidOffer.put("3" + webViewBottom2.getTag(), actv4.getText().toString());
                            webViewBottom2.loadUrl("javascript:setSymbol(" + jsStringLiteral(actv4.getText()) + "," + 3 + ")");
                            if(getActivity().getCurrentFocus() != null){
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                            }
                        }
                        actv4.post(new Runnable() {
                            @Override
                            public void run() {
                                actv4.dismissDropDown();
                            }
                        });
                        return false;
                    }
                });
                ibtop2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webViewTop2.loadUrl("javascript:setSymbol(" + jsStringLiteral(actv3.getText()) + "," + 2 + ")");
                    }
                });
                ibbtm2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webViewBottom2.loadUrl("javascript:setSymbol(" + jsStringLiteral(actv4.getText()) + "," + 3 + ")");
                    }
                });
                actv3.setDropDownWidth((getResources().getDisplayMetrics().widthPixels / 2));
                actv4.setDropDownWidth((getResources().getDisplayMetrics().widthPixels / 2));
            }

            /** BidOffer JavaScript Item 1*/
            BidOfferJavascriptInterface m_wjsi = new BidOfferJavascriptInterface(this, actv, webViewTop, tvtop, tvlasttop, tvchgtop, tvpchgtop,
                    actv2, webViewBottom, tvbtm, tvlastbtm, tvchgbtm, tvpchgbtm, actv3, webViewTop2, tvtop2, tvlasttop2, tvchgtop2, tvpchgtop2,
                    actv4, webViewBottom2, tvbtm2, tvlastbtm2, tvchgbtm2, tvpchgbtm2);
            // Each WebView gets its own bridge object, but every instance holds the views of all
            // four slots; the pos argument of each callback picks which slot is filled.
            webViewTop.addJavascriptInterface(m_wjsi, appModule.NameJsInterface);
            // Logged-out users get the fundamental page in every slot; its finished loads still
            // count toward closing the dialog.
            if (authen == 0) {
                webViewTop.loadUrl(appModule.UrlFundamental);
            } else {
                // Symbol choice: the box text if not empty, else the saved symbol for "0" + page,
                // else an empty string. An empty box with "PTT" saved loads symbol=PTT.
                String symbol = actv.getText().toString().equals("") ? (appModule.symbolBidOffer.containsKey("0" + webViewTop.getTag()) ? appModule.symbolBidOffer.get("0" + webViewTop.getTag()) : "") : actv.getText().toString();
                // Uri.encode escapes the symbol; limit, lv, authen, user and session follow, and
                // pos carries the slot number, here 0.
                webViewTop.loadUrl(appModule.Domain + "/html5/renbelio/bidoffer/bidoffer.html?symbol=" + Uri.encode(symbol) + "&limit=" + limit + "&lv=" + lv + "&authen=" + authen
                        + "&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&pos=0");
            }

            /** BidOffer JavaScript Item 2*/
            m_wjsi = new BidOfferJavascriptInterface(this, actv, webViewTop, tvtop, tvlasttop, tvchgtop, tvpchgtop,
                    actv2, webViewBottom, tvbtm, tvlastbtm, tvchgbtm, tvpchgbtm, actv3, webViewTop2, tvtop2, tvlasttop2, tvchgtop2, tvpchgtop2,
                    actv4, webViewBottom2, tvbtm2, tvlastbtm2, tvchgbtm2, tvpchgbtm2);
            // Slot 1 gets its own bridge and loads the same way with key "1" + page and pos=1.
            webViewBottom.addJavascriptInterface(m_wjsi, appModule.NameJsInterface);
            if (authen == 0) {
                webViewBottom.loadUrl(appModule.UrlFundamental);
            } else {
                String symbol = actv2.getText().toString().equals("") ? (appModule.symbolBidOffer.containsKey("1" + webViewBottom.getTag()) ? appModule.symbolBidOffer.get("1" + webViewBottom.getTag()) : "") : actv2.getText().toString();
                webViewBottom.loadUrl(appModule.Domain + "/html5/renbelio/bidoffer/bidoffer.html?symbol=" + Uri.encode(symbol) + "&limit=" + limit + "&lv=" + lv + "&authen=" + authen
                        + "&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&pos=1");
            }
            // Slots 2 and 3 load only on large screens, which keeps the number of loads equal to
            // NumberOfPages (4) so the dialog can close.
            if (itemonPage) {
                /** BidOffer JavaScript Item 3*/
                m_wjsi = new BidOfferJavascriptInterface(this, actv, webViewTop, tvtop, tvlasttop, tvchgtop, tvpchgtop,
                        actv2, webViewBottom, tvbtm, tvlastbtm, tvchgbtm, tvpchgbtm, actv3, webViewTop2, tvtop2, tvlasttop2, tvchgtop2, tvpchgtop2,
                        actv4, webViewBottom2, tvbtm2, tvlastbtm2, tvchgbtm2, tvpchgbtm2);
                webViewTop2.addJavascriptInterface(m_wjsi, appModule.NameJsInterface);
                if (authen == 0) {
                    webViewTop2.loadUrl(appModule.UrlFundamental);
                } else {
                    String symbol = actv3.getText().toString().equals("") ? (appModule.symbolBidOffer.containsKey("2" + webViewTop2.getTag()) ? appModule.symbolBidOffer.get("2" + webViewTop2.getTag()) : "") : actv3.getText().toString();
                    webViewTop2.loadUrl(appModule.Domain + "/html5/renbelio/bidoffer/bidoffer.html?symbol=" + Uri.encode(symbol) + "&limit=" + limit + "&lv=" + lv + "&authen=" + authen
                            + "&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&pos=2");
                }

                /** BidOffer JavaScript Item 4*/
                webViewBottom2.addJavascriptInterface(new BidOfferJavascriptInterface(this, actv, webViewTop, tvtop, tvlasttop, tvchgtop, tvpchgtop,
                        actv2, webViewBottom, tvbtm, tvlastbtm, tvchgbtm, tvpchgbtm, actv3, webViewTop2, tvtop2, tvlasttop2, tvchgtop2, tvpchgtop2,
                        actv4, webViewBottom2, tvbtm2, tvlastbtm2, tvchgbtm2, tvpchgbtm2), appModule.NameJsInterface);
                if (authen == 0) {
                    webViewBottom2.loadUrl(appModule.UrlFundamental);
                } else {
                    String symbol = actv4.getText().toString().equals("") ? (appModule.symbolBidOffer.containsKey("3" + webViewBottom2.getTag()) ? appModule.symbolBidOffer.get("3" + webViewBottom2.getTag()) : "") : actv4.getText().toString();
                    webViewBottom2.loadUrl(appModule.Domain + "/html5/renbelio/bidoffer/bidoffer.html?symbol=" + Uri.encode(symbol) + "&limit=" + limit + "&lv=" + lv + "&authen=" + authen
                            + "&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&pos=3");
                }
            }

            // Caching the view makes later calls return it; the registration lets MainActivity
            // route broadcasts and lifecycle calls here, and boardcastCollection keeps the first
            // instance registered for a page.
            this.mContent2 = v;
            ((MainActivity) getActivity()).setNewFragmentInCollection("bidofferItem" + page, this);
            if (!((MainActivity) getActivity()).boardcastCollection.containsKey("bidofferItem" + page)) {
                ((MainActivity) getActivity()).boardcastCollection.put("bidofferItem" + page, this);
            }
            mContent = this.mContent2;
        }

        return mContent;
    }

    /**
     * Counts full page loads: the counter starts at 1, so with two slots the first load raises it
     * to 2 and the second finds it equal to NumberOfPages and closes the dialog. After that, every
     * further load calls dismiss again.
     */
    private void checkWebViewSuccess() {
        if (CheckLoadWebView == NumberOfPages)
            dialog.dismiss();
        else
            CheckLoadWebView++;

    }

    private static String jsStringLiteral(CharSequence value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                // OR-ing 0x10000 forces five hex digits, so substring(1) leaves exactly four with
                // leading zeros: '-' (0x2d) gives "1002d", then "002d".
                sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * Detaches slot key position from the symbol it showed before. It removes the key from every
     * symbolIndex array, drops arrays left empty and deletes the slot's cache. When no slot on
     * pages 0 to 2 still caches the symbol, it also drops the symbol's shared entry.
     */
    final void clearDataSymbol(String symbol, String position) { //position is slot number followed by page
        String sPos = "0";
        for (Map.Entry<String, String> entry : layoutIndex.entrySet()) { //assume pos-to-holder only 1 each map
            if (layoutIndex.get(entry.getKey()).equals(symbol)) {
                sPos = entry.getKey();
            }
        }
        // symbolIndex keys are uppercase, so the lookup uppercases symbol.
        if (symbolIndex.containsKey(symbol.toUpperCase())) {
            Map<String, String> smRemap = new HashMap<String,String>();

            for (Map.Entry<String, String[]> entry : symbolIndex.entrySet()) {

                String[] array = (String[]) entry.getValue();
                List<String> List = new ArrayList<String>();
                Collections.addAll(List, array);
                // remove returns true while an occurrence remains, so the loop strips every copy
                // of the key, including the repeats senddata adds when a slot reloads the same
                // symbol.
                while (List.remove(position)) {
                    Log.d("clearDataSymbol", "[" + entry.getValue() + "] pos : " + position);
                }

                array = List.toArray(new String[List.size()]);

                symbolIndex.put(entry.getKey(), array);
                // Emptied arrays are only collected here and removed after the loop, because
                // removing from symbolIndex while iterating its entrySet throws
                // ConcurrentModificationException; replacing a value for an existing key is
                // allowed.
                if(symbolIndex.get(entry.getKey()).length == 0){
                    smRemap.put(entry.getKey(),entry.getKey());
                }
            }
            for (Map.Entry<String, String> entry : smRemap.entrySet()){
                symbolIndex.remove(entry.getKey());
            }
        }
        // The per-slot cache key is slot key, "|", symbol, e.g. "10|PTT".
        appModule.dataInSymbolPosPage.remove(position + "|" + symbol);
        boolean allclear = true;
        // Checks slots 0 to 3 on pages 0 to 2, "00|PTT" through "32|PTT"; any hit keeps the shared
        // entry.
        for (int j = 0; j<4; j++) {
            for (int i = 0; i<3; i++) {
                if (appModule.dataInSymbolPosPage.containsKey(""+j+i+"|"+symbol)) allclear = false;
            }
        }
        if (allclear) { //Not have sym in any pos anymore then clear that symbol
            appModule.dataInSymbol.remove(symbol);
        }
    }

    /**
     * Highlights a changed price for one second. The slot cache's flash flag is set to "false" so
     * updates inside that second do not restart the flash, then it is set back to "true" and the
     * background cleared. tv's tag must already hold the symbol, and the "sPos|symbol" entry must
     * exist.
     */
    public void startFlashActive(final TextView tv, String sPos) {
        tv.setBackgroundResource(R.color.color_flash);
        appModule.dataInSymbolPosPage.get(sPos + "|" + tv.getTag()).put("flash", "false");
        final String sPos2 = sPos;
        // Interval and length are both 1000 ms, so only onFinish matters, after about one second.
        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // not use
            }

            public void onFinish() {
                appModule.dataInSymbolPosPage.get(sPos2 + "|" + tv.getTag()).put("flash", "true");
                tv.setBackgroundColor(Color.TRANSPARENT);
            }
        }.start();
    }

    /**
     * Writes every slot's symbol as one comma-separated preference under "BidOffer", or
     * "BidOffer_" plus the user name when logged in. Order is page 0's slots, then page 1's, then
     * page 2's, with an empty field for a missing key. With two slots and only "00"=PTT and
     * "01"=AOT, the result is "PTT,,AOT,,,".
     */
    final void saveSymbols() {
        if (appModule.symbolBidOffer == null) {
            return;
        }
        String userid = "BidOffer";
        if (appModule.bLogin) {
            userid += "_" + appModule.Username;
        }
        String tosave = "";
        // The outer loop is the page, the key's second char; the inner loop is the slot, its first
        // char, so keys are read as "00", "10", "01", "11" and so on.
        for (int i = 0; i < MaxPages; i++) {
            for (int j = 0; j < NumberOfPages; j++) {
                if (appModule.symbolBidOffer.containsKey("" + j + i)) {
                    // Only the first field lacks a leading comma; every later one adds a comma
                    // even when empty, so the field count is always MaxPages × NumberOfPages.
                    if (i == 0 && j == 0) {
                        tosave += appModule.symbolBidOffer.get("" + j + i);
                    } else {
                        tosave += "," + appModule.symbolBidOffer.get("" + j + i);
                    }
                } else {
                    if (i == 0 && j == 0) {
                        tosave += "";
                    } else {
                        tosave += ",";
                    }
                }
            }
        }
        FN.setPreferences(getActivity(), userid, tosave);
    }

    /**
     * Loads the string written by saveSymbols back into appModule.symbolBidOffer under the same
     * keys; nothing happens if no string was saved.
     */
    private void getSymbols() {
        String userid = "BidOffer";
        if (appModule.bLogin) {
            userid += "_" + appModule.Username;
        }
        String symbols = FN.getPreferences(getActivity(), userid, "");
        if (!symbols.equals("")) {
            String[] asymbols;
            // String.split drops trailing empty fields, so "PTT,,AOT,,," yields only three
            // entries; the padding below restores the full length. A string of only commas splits
            // to no entries, which the length check skips.
            asymbols = symbols.split("\\,");
            if (asymbols.length > 0) {
                // Pads with "" up to MaxPages × NumberOfPages. A longer saved list, such as one
                // written with four slots and read with two, is not trimmed, but only its first
                // entries are read.
                if (!(asymbols.length == (MaxPages * NumberOfPages))) {
                    for (int g = asymbols.length; g < (MaxPages * NumberOfPages); g++) {
                        asymbols = append(asymbols,"");
                    }
                }
                // Walks backward from the last index, where index equals page × NumberOfPages +
                // slot, the same order saveSymbols writes. With two slots, index 2 fills key "01".
                // Empty fields are stored too, so empty slots get "".
                int x = ((MaxPages * NumberOfPages) - 1);
                for (int i = MaxPages - 1; i >= 0; i--) {
                    for (int j = NumberOfPages - 1; j >= 0; j--) {
                        String sym = asymbols[x];
                        appModule.symbolBidOffer.put("" + j + i, sym);
                        x--;
                    }
                }
            }
            Log.d("Load Symbol BidOffer", symbols);
        }
    }

    /**
     * Returns a new array one longer with element last, so callers must use the return value; each
     * call copies the whole array.
     */
    static <T> T[] append(T[] arr, T element) {
        final int N = arr.length;
        arr = Arrays.copyOf(arr, N + 1);
        arr[N] = element;
        return arr;
    }

    /**
     * Concatenates arrays in argument order into a new array whose runtime component type comes
     * from the first one: {"10"} and {"00","01"} give {"10","00","01"}. At least one array is
     * needed, since arrays[0] is read.
     */
    static <T> T[] joinArrayGeneric(T[]... arrays) {
        int length = 0;
        for (T[] array : arrays) {
            length += array.length;
        }
        @SuppressWarnings("unchecked")
        final T[] result = (T[]) java.lang.reflect.Array.newInstance(
                arrays[0].getClass().getComponentType(), length);

        int offset = 0;
        for (T[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }

        return result;
    }

    /**
     * Rounds half up by scaling: round(12.3456, 2) gives 1234.56, then 1235, then 12.35. Negative
     * places are rejected.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Picks a header text color. For "last", a zero price stays normal; otherwise ceiling, floor,
     * above lastclose (up) and below it (down) are tested in that order, so a price at the ceiling
     * shows the ceiling color even when above lastclose. For "chg" and "pchg" only the sign of chg
     * decides, and any other name stays normal. Values that do not parse as numbers throw to the
     * caller.
     */
    final Integer getColorLE(String name, String last, String chg, String pchg, String lastclose, String ceiling, String floor, String ipo) {
        int color = getResources().getColor(R.color.color_normal);
        if (name.equals("last")) {
            if (Double.parseDouble(last) == 0) {
                color = getResources().getColor(R.color.color_normal);
            } else if (Double.parseDouble(last) == Double.parseDouble(ceiling)) {
                color = getResources().getColor(R.color.color_ceiling);
            } else if (Double.parseDouble(last) == Double.parseDouble(floor)) {
                color = getResources().getColor(R.color.color_floor);
            } else if (Double.parseDouble(last) > Double.parseDouble(lastclose)) {
                color = getResources().getColor(R.color.color_up);
            } else if (Double.parseDouble(last) < Double.parseDouble(lastclose)) {
                color = getResources().getColor(R.color.color_down);
            } else if (Double.parseDouble(last) == Double.parseDouble(lastclose)) {
                color = getResources().getColor(R.color.color_normal);
            }
        } else if (name.equals("chg") || name.equals("pchg")) {
            if (Double.parseDouble(chg) > 0) {
                color = getResources().getColor(R.color.color_up);
            } else if (Double.parseDouble(chg) < 0) {
                color = getResources().getColor(R.color.color_down);
            } else if (Double.parseDouble(chg) == 0) {
                color = getResources().getColor(R.color.color_normal);
            }
        }
        return color;
    }

    /**
     * Saves the page string so onCreate can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, mContent);
    }


    /**
     * Applies a socket broadcast to every slot on this page that shows the message's symbol.
     * Messages start with "LE," or "3S,"; the text after the first comma is split on ';', with the
     * symbol at index 0. Symbols missing from appModule.dataInSymbol or from symbolIndex are
     * ignored.
     */
    @Override
    public void passToFragment(String sMsg) {
        // Until the first page reply, and while a reply is being applied, the indexes may be
        // incomplete, so messages are dropped.
        if (!GetWsComplete) {
            return;
        }
        if (sMsg != null && !sMsg.equals("")) {
            if (sMsg.indexOf("LE,") == 0) {
                // LE fields read: 0 symbol, 1 last, 9 previous close, 10 chg, 11 pchg; only text
                // before the second comma is used.
                String[] sData = sMsg.split(",")[1].split(";");
                // Thousands separators and two decimals: 1234.5 formats as "1,234.50".
                DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");
                if (appModule.dataInSymbol.containsKey(sData[0])) {
                    String last = appModule.dataInSymbol.get(sData[0]).get("last");
                    String prev = sData[9]; //prev from server
                    String chg = sData[10]; //chg from server
                    String pchg = sData[11];
                    String ipo = appModule.dataInSymbol.get(sData[0]).get("ipo");
                    String ceiling = appModule.dataInSymbol.get(sData[0]).get("ceiling");
                    String floor = appModule.dataInSymbol.get(sData[0]).get("floor");
                    String flash = appModule.dataInSymbol.get(sData[0]).get("flash");
                    // An exception anywhere ends the updates for this message at that point and is
                    // discarded without logging.
                    try {
                        if (symbolIndex.containsKey(sData[0])) {
                            Log.d("DataInToChange", sMsg);
                            String[] s = symbolIndex.get(sData[0]);
                            for (int i = 0; i < s.length; i++) {
                                // s holds this page's slot keys, which are also layoutList's keys
                                // because both are built as slot digit + page.
                                for (Map.Entry<String, TextView> entry : layoutList.get(s[i]).entrySet()) {
                                    String key = entry.getKey();
                                    TextView val = entry.getValue();
                                    Log.d("Position " + s[i], key);

                                    if (key.equals("last")) {
                                        // The price is written when it differs from the shared
                                        // cache or, failing that, from this slot's own cache. A
                                        // second slot showing the same symbol therefore still
                                        // updates after the first slot refreshed the shared value.
                                        // Both caches then hold the new price, and the view
                                        // flashes unless a flash is already running.
                                        if (Double.parseDouble(last) != Double.parseDouble(sData[1])) {
                                            appModule.dataInSymbol.get(sData[0]).put("last", sData[1]);
                                            appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).put("last", sData[1]);
                                            last = sData[1];
                                            val.setTag(sData[0]);
                                            if ( appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).get("flash").equals("true")){
                                                startFlashActive(val, s[i]);
                                            }
                                        } else if (Double.parseDouble(appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).get("last")) != Double.parseDouble(sData[1])) {
                                            appModule.dataInSymbol.get(sData[0]).put("last", sData[1]);
                                            appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).put("last", sData[1]);
                                            last = sData[1];
                                            val.setTag(sData[0]);
                                            if (appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).get("flash").equals("true")) {
                                              startFlashActive(val, s[i]);
                                            }
                                        }
                                        // Every slot redraws and pushes the current last to its
                                        // own page via setLastData, with two decimals, whether or
                                        // not the price changed; the wvBidOffer key is the slot
                                        // key registered in onPageFinished.
                                        val.setText(Html.fromHtml(("<u>" + df.format(Double.parseDouble(last)) + "</u>")));
                                        val.setTextColor(getColorLE(key, last, chg, pchg, prev, ceiling, floor, ipo));
                                        appModule.wvBidOffer.get(s[i]).loadUrl("javascript:setLastData('" + String.format("%.2f",(Double.parseDouble(last))) + "')");
                                    } else if (key.equals("chg") || key.equals("pchg")) {
                                        boolean isNormal = false;
                                        // If previous close and IPO price are both 0, or last is
                                        // 0, both fields show "N/A". If only the previous close is
                                        // 0, change is measured from the IPO price: last 5.5 and
                                        // ipo 5 give chg 0.5 and pchg 10, shown as "0.50" and
                                        // "10.00%". Otherwise the server's chg and pchg are shown.
                                        if ((Double.parseDouble(prev) == 0 && Double.parseDouble(ipo) == 0) || Double.parseDouble(last) == 0) {
                                            isNormal = true;
                                            chg = "0";
                                            pchg = "0";
                                        } else if (Double.parseDouble(prev) == 0 && Double.parseDouble(ipo) != 0) {
                                            //IPO
                                            chg = "" + (Double.parseDouble(last) - Double.parseDouble(ipo));
                                            pchg = "" + (Double.parseDouble(chg) * 100 / Double.parseDouble(ipo));
                                        }
                                        val.setTextColor(getColorLE(key, last, chg, pchg,prev, ceiling, floor, ipo)); //chg value and color ( red, green, normal)
                                        // isNormal marks the N/A case; a real zero change from the
                                        // server still prints "0.00".
                                        if ((Double.parseDouble(chg) == 0 && Double.parseDouble(pchg) == 0) && isNormal) {
                                            if (key.equals("chg")) {
                                                val.setText("N/A");
                                            } else if (key.equals("pchg")) {
                                                val.setText("N/A");
                                            }
                                        } else {
                                            if (key.equals("chg")) {
                                                val.setText(String.format("%.2f", (Double.parseDouble(chg))));
                                            } else if (key.equals("pchg")) {
                                                val.setText(String.format("%.2f", (Double.parseDouble(pchg))) + "%");
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    } catch (Exception e) {

                    }
                }

            } else if (sMsg.indexOf("3S,") == 0) {
                // 3S fields read: 0 symbol, 5 last, 10 chg. Previous close comes from the cached
                // "prev" written by senddata, and pchg is derived below.
                String[] sData = sMsg.split(",")[1].split(";");
                DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");
                if (appModule.dataInSymbol.containsKey(sData[0])) {
                    String last = appModule.dataInSymbol.get(sData[0]).get("last");
                    String prev = appModule.dataInSymbol.get(sData[0]).get("prev");
                    String chg = sData[10];
                    String ipo = appModule.dataInSymbol.get(sData[0]).get("ipo");
                    String ceiling = appModule.dataInSymbol.get(sData[0]).get("ceiling");
                    String floor = appModule.dataInSymbol.get(sData[0]).get("floor");
                    String flash = appModule.dataInSymbol.get(sData[0]).get("flash");
                    // Starts at "0" and is recomputed in the change branch; the "last" color reads
                    // only last, ceiling, floor and prev, so this starting value does not affect
                    // it.
                    String pchg = "0";
                    try {
                        if (symbolIndex.containsKey(sData[0])) {
                            String[] s = symbolIndex.get(sData[0]);
                            for (int i = 0; i < s.length; i++) {
                                for (Map.Entry<String, TextView> entry : layoutList.get(s[i]).entrySet()) {
                                    String key = entry.getKey();
                                    TextView val = entry.getValue();
                                    if (key.equals("last")) {
                                        // Same two-cache comparison as the LE branch, using field
                                        // 5 as the new price.
                                        if (Double.parseDouble(last) != Double.parseDouble(sData[5])) {
                                            appModule.dataInSymbol.get(sData[0]).put("last", sData[5]);
                                            appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).put("last", sData[5]);
                                            last = sData[5];
                                            val.setTag(sData[0]);
                                            Log.d("CheckDataTag", s[i] + "|" + sData[0]);
                                            Log.d("CheckDataTag", appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).get("flash"));
                                            if (appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).get("flash").equals("true")){
                                                startFlashActive(val, s[i]);
                                            }
                                        } else if (Double.parseDouble(appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).get("last")) != Double.parseDouble(sData[5])) {
                                            appModule.dataInSymbol.get(sData[0]).put("last", sData[5]);
                                            appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).put("last", sData[5]);
                                            last = sData[5];
                                            val.setTag(sData[0]);
                                            Log.d("CheckDataTag else", s[i] + "|" + sData[0]);
                                            Log.d("CheckDataTag else", appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).get("flash"));
                                            if (appModule.dataInSymbolPosPage.get(s[i] + "|" + sData[0]).get("flash").equals("true")){
                                                startFlashActive(val, s[i]);
                                            }
                                        }
                                        val.setText(Html.fromHtml(("<u>" + df.format(Double.parseDouble(last)) + "</u>")));
                                        val.setTextColor(getColorLE(key, last, chg, pchg, prev, ceiling, floor, ipo));
                                        appModule.wvBidOffer.get(s[i]).loadUrl("javascript:setLastData('" + String.format("%.2f",(Double.parseDouble(last))) + "')");
                                    } else if (key.equals("chg") || key.equals("pchg")) {
                                        boolean isNormal = false;
                                        // Percent change is taken against previous close: chg 0.25
                                        // with prev 10 gives 2.5, shown as "2.50%". No previous
                                        // close shows "N/A"; a zero change, or a negative prev,
                                        // shows "0.00".
                                        if (Double.parseDouble(prev) > 0 && Double.parseDouble(chg) != 0) {
                                            pchg = "" + (Double.parseDouble(chg) * 100 / Double.parseDouble(prev));
                                        } else if (Double.parseDouble(prev) == 0) {
                                            isNormal = true;
                                            chg = "0";
                                            pchg = "0";
                                        } else {
                                            chg = "0";
                                            pchg = "0";
                                        }
                                        val.setTextColor(getColorLE(key, last, chg, pchg, prev, ceiling, floor, ipo));
                                        if ((Double.parseDouble(chg) == 0 && Double.parseDouble(pchg) == 0) && isNormal) {
                                            if (key.equals("chg")) {
                                                val.setText("N/A");
                                            } else if (key.equals("pchg")) {
                                                val.setText("N/A");
                                            }
                                        } else {
                                            if (key.equals("chg")) {
                                                val.setText(String.format("%.2f", (Double.parseDouble(chg))));
                                            } else if (key.equals("pchg")) {
                                                val.setText(String.format("%.2f", (Double.parseDouble(pchg))) + "%");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("passToFragment", "3S update failed", e);
                    }
                }
            }
        }
    }


    /**
     * Pause&&Resume Fragment Implement
     **/
    @Override
    public void onResumeFragment() {
        Log.d("onResumeFragment2", "Come Back!");
        // Every WebView registered in wvBidOffer, from any bid/offer page, is asked to show its
        // saved symbol again; keys with no saved symbol are skipped.
        Iterator it = appModule.wvBidOffer.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            String rKey = pair.getKey().toString();
            WebView rVal = (WebView) pair.getValue();
            // Splits the key into single characters; rArray[1] is passed as setSymbol's second
            // argument.
            String[] rArray = rKey.split("");

            if (appModule.symbolBidOffer.containsKey(rKey)) {
                rVal.loadUrl("javascript:setSymbol(" + jsStringLiteral(appModule.symbolBidOffer.get(rKey)) + "," + rArray[1] + ")");
                Log.d("onResumeFragment3", "javascript:setSymbol('" + appModule.symbolBidOffer.get(rKey) + "'," + rArray[1] + ")");
            }
        }
        // Entering this page sets the socket value to "all-bidoffer" and leaving sets "all", each
        // followed by setWsClient.
        appModule.msgTowebSocket = "all-bidoffer";
        ((MainActivity) getActivity()).setWsClient();
    }

    @Override
    public void onLeaveFragment() {
        Log.d("onLeaveFragment2", "Leave Out!");
        appModule.msgTowebSocket = "all";
        ((MainActivity) getActivity()).setWsClient();
    }


    /**
     * BoardCast unused
     **/
    @Override
    public void passToActivity(String sMsg, String name) {

    }

}
