/*
 * Shows two stacked bid/offer panes, top and bottom, each with a symbol AutoCompleteTextView, a
 * WebView running bidoffer.html, and labels for name, last price, change and percent change. A
 * pane digit, 0 for top and 1 for bottom, followed by the page argument forms the key under which
 * that pane's symbol is saved in appModule.symbolBidOffer. The same digit is the pos sent to the
 * page and to setSymbol. Choosing or entering a symbol saves it and calls setSymbol in that pane's
 * WebView. Page scripts report quotes through javascriptInterface.senddata, which fills and colors
 * the labels of the pane named by pos.
 */
package com.renbelio;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.symbolAutocomplete;

public class BidOfferItemView extends Fragment implements FragmentBoardcast, FragmentEvents {
    private AutoCompleteTextView actv;
    private AutoCompleteTextView actv2;
    private TextView tvtop;
    private TextView tvbtm;
    private TextView tvlasttop;
    private TextView tvlastbtm;
    private TextView tvchgtop;
    private TextView tvchgbtm;
    private TextView tvpchgtop;
    private TextView tvpchgbtm;
    WebView wv;
    WebView wv2;
    String page = "";
    /**
     * Starts at 1 and is set to 0 when appModule.bLogin is false. A value of 0 makes both WebViews
     * load appModule.UrlFundamental instead of the bid/offer page.
     */
    Integer authen = 1;
    Integer limit;
    Integer lv;
    int screenSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bidoff_page, container, false);
        screenSize = rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The text argument becomes the suffix of every symbolBidOffer key this view uses. With
        // text 2, the top pane uses key 02 and the bottom pane uses 12.
        page = getArguments().getString("text");

        // limit and lv go into the page URL: 5 and 0 without advance permission, 10 and 1 with it.
        if (appModule.oPermission != appModule.auth.advance) {
            limit = 5;
            lv = 0;
        } else {
            limit = 10;
            lv = 1;
        }

        if (!appModule.bLogin)
            authen = 0;

        actv = (AutoCompleteTextView) rootView.findViewById(R.id.actvsymboltop);
        actv2 = (AutoCompleteTextView) rootView.findViewById(R.id.actvsymbolbottom);

        wv = FN.getWebViewDefault(rootView, R.id.webViewTop);
        wv2 = FN.getWebViewDefault(rootView, R.id.webViewBottom);

        tvtop = (TextView) rootView.findViewById(R.id.tvcompanynametop);
        tvbtm = (TextView) rootView.findViewById(R.id.tvcompanynamebtm);
        tvlasttop = (TextView) rootView.findViewById(R.id.tvlasttop);
        tvlastbtm = (TextView) rootView.findViewById(R.id.tvlastbtm);
        tvchgtop = (TextView) rootView.findViewById(R.id.tvchgtop);
        tvchgbtm = (TextView) rootView.findViewById(R.id.tvchgbtm);
        tvpchgtop = (TextView) rootView.findViewById(R.id.tvpchgtop);
        tvpchgbtm = (TextView) rootView.findViewById(R.id.tvpchgbtm);

        // [ START : Monitor WebView ]
        if (appModule.openDebugWebview) {
            // setWebContentsDebuggingEnabled exists from API 19 (KitKat) and is static, so a
            // single call already covers every WebView in the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                wv.setWebContentsDebuggingEnabled(true);
                wv2.setWebContentsDebuggingEnabled(true);
            }
        }
        // [ END : Monitor WebView ]

        // [ START : Binding webview ]
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Only logs once progress reaches 100; a finished page changes no state here.
                if (wv.getProgress() == 100) {
                    if (actv.getText().toString() != "") {
                        Log.d(">>>>>>>>>>>>>>>>", actv.getText().toString());
                    }
                }
            }

            // Loads every followed link itself and returns true to tell the WebView the URL was
            // handled.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wv2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (wv2.getProgress() == 100) {
                    Log.d("----------------", actv2.getText().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // [ END : Binding webview ]

        // [ START : Initial Top Autocomplete ]
        symbolAutocomplete sa = new symbolAutocomplete(rootView.getContext());
        sa.enabledTFEX = true;
        // The symbol list arrives through this callback, and both boxes share one adapter; until
        // it arrives, neither box offers suggestions.
        sa.getSymbol(new symbolAutocomplete.returnDataService() {
            @Override
            public void onreturnDataService(ArrayAdapter<String> adapter) {
                actv.setAdapter(adapter);
                actv2.setAdapter(adapter);
            }
        });
        actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // Saves the box text under key 0 plus page, while the WebView receives the clicked
                // row's text after escapeJs.
                appModule.symbolBidOffer.put("0" + page, actv.getText().toString());
                wv.loadUrl("javascript:setSymbol('" + escapeJs(((TextView) arg1).getText().toString()) + "',0)");

                // getCurrentFocus can be null, and the keyboard is hidden using the focused view's
                // window token, so this check guards that lookup.
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
            }
        });
        actv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter acts like choosing an item: the typed text is saved and sent to the top
                // WebView. No action check is made, so Enter's key down and key up both run this
                // block.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    appModule.symbolBidOffer.put("0" + page, actv.getText().toString());
                    wv.loadUrl("javascript:setSymbol('" + escapeJs(actv.getText()) + "',0)");

                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
                // Posted so the dropdown closes after the current key event is handled. This runs
                // for every key, not only Enter.
                actv.post(new Runnable() {
                    @Override
                    public void run() {
                        actv.dismissDropDown();
                    }
                });
                // Returning false lets the box handle the key as usual, so typed characters still
                // reach it.
                return false;
            }
        });
        // The dropdown is half the screen width in pixels, for example 540 on a 1080-pixel-wide
        // display.
        actv.setDropDownWidth(getResources().getDisplayMetrics().widthPixels / 2);
        // [ END : Initial Top Autocomplete ]


        // [ START : Initial Bottom Autocomplete ]
        actv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // The bottom pane counterpart of the top listener: it uses key 1 plus page, and 1
                // as setSymbol's second argument.
                appModule.symbolBidOffer.put("1" + page, actv2.getText().toString());
                wv2.loadUrl("javascript:setSymbol('" + escapeJs(((TextView) arg1).getText().toString()) + "',1)");

                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
            }
        });
        actv2.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    appModule.symbolBidOffer.put("1" + page, actv2.getText().toString());
                    wv2.loadUrl("javascript:setSymbol('" + escapeJs(actv2.getText()) + "',1)");

                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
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
        // [ END : Initial Bottom Autocomplete ]

        // [ START : register javascriptInterface ]
        wv.addJavascriptInterface(new BidOfferItemView.javascriptInterface(), appModule.NameJsInterface);
        // [ END : register javascriptInterface ]

        // [ START : Initial WebView ]
        if (authen == 0) { // not authentication
            // With authen 0, the pane loads appModule.UrlFundamental. The interface is added just
            // above each load because an added object becomes visible to page scripts only from
            // the next page load on.
            wv.loadUrl(appModule.UrlFundamental);
        } else {
            String symbol = "";

            // The symbol comes from the box text if there is any, otherwise from the stored entry
            // for key 0 plus page, otherwise it stays empty. Uri.encode makes it URL-safe, so AB C
            // becomes AB%20C.
            if (!actv.getText().toString().equals("")) {
                symbol = Uri.encode(actv.getText().toString());
            } else if (appModule.symbolBidOffer.containsKey("0" + page)) {
                symbol = Uri.encode(appModule.symbolBidOffer.get("0" + page));
            }
            // The top WebView loads with pos=0 and the bottom one with pos=1. Username and
            // SessionID are appended as they are, without Uri.encode.
            wv.loadUrl(appModule.Domain + "/html5/renbelio/bidoffer/bidoffer.html?symbol=" + symbol +
                    "&limit=" + limit + "&lv=" + lv + "&authen=" + authen + "&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&pos=0");
        }
        // [ END : Initial WebView ]

        // [ START : register javascriptInterface ]
        wv2.addJavascriptInterface(new BidOfferItemView.javascriptInterface(), appModule.NameJsInterface);
        // [ END : register javascriptInterface ]

        // [ START : Initial WebView ]
        if (authen == 0) {
            wv2.loadUrl(appModule.UrlFundamental);
        } else {
            String symbol2 = "";

            if (!actv2.getText().toString().equals("")) {
                symbol2 = Uri.encode(actv2.getText().toString());
            } else if (appModule.symbolBidOffer.containsKey("1" + page)) {
                symbol2 = Uri.encode(appModule.symbolBidOffer.get("1" + page));
            }
            wv2.loadUrl(appModule.Domain + "/html5/renbelio/bidoffer/bidoffer.html?symbol=" + symbol2 +
                    "&limit=" + limit + "&lv=" + lv + "&authen=" + authen + "&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&pos=1");
        }
        // [ END : Initial WebView ]

        return rootView;
    }

    @Override
    public void passToActivity(String message, String tag) {

    }

    @Override
    public void passToFragment(String message) {

    }

    @Override
    public void onResumeFragment() {
        // Re-sends each non-empty box's symbol to its own WebView with that pane's digit. Empty
        // boxes are skipped, so their WebViews keep what they already show.
        if (!actv.getText().toString().equals("")) {
            wv.loadUrl("javascript:setSymbol('" + escapeJs(actv.getText()) + "',0);");
        }
        if (!actv2.getText().toString().equals("")) {
            wv2.loadUrl("javascript:setSymbol('" + escapeJs(actv2.getText()) + "',1);");
        }
    }

    private static String escapeJs(CharSequence value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04X", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void onLeaveFragment() {

    }

    private class javascriptInterface {
        @JavascriptInterface
        public void senddata(final String symbol, final String sharename, final String last, final String chg, final String pchg, final int pos, final String prev, final String ceiling, final String floor) {
            // Page calls arrive on a WebView background thread, so every view update is posted to
            // the UI thread with runOnUiThread.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // pos picks the pane: 0 updates the top views and 1 the bottom ones. Any other
                    // value only closes both dropdowns.
                    if (pos == 0) {
                        // The symbol is written back upper-cased into the box, which is the text
                        // onResumeFragment later re-sends.
                        actv.setText(symbol.toUpperCase());
                        tvtop.setText(sharename);
                        tvlasttop.setText(last);

                        // The color of the last price is decided in this order: zero, equal to
                        // ceiling, equal to floor, then compared with prev. For example, last
                        // 12.5, ceiling 16, floor 8.8 and prev 12 give color_up, while last 16
                        // with the same inputs gives color_ceiling even though it is above prev.
                        // Later values are parsed only when earlier tests fail, and any
                        // non-numeric string makes Double.parseDouble throw NumberFormatException.
                        if (Double.parseDouble(last) == 0) {
                            tvlasttop.setTextColor(getResources().getColor(R.color.color_normal));
                        } else if (Double.parseDouble(last) == Double.parseDouble(ceiling)) {
                            tvlasttop.setTextColor(getResources().getColor(R.color.color_ceiling));
                        } else if (Double.parseDouble(last) == Double.parseDouble(floor)) {
                            tvlasttop.setTextColor(getResources().getColor(R.color.color_floor));
                        } else if (Double.parseDouble(last) > Double.parseDouble(prev)) {
                            tvlasttop.setTextColor(getResources().getColor(R.color.color_up));
                        } else if (Double.parseDouble(last) < Double.parseDouble(prev)) {
                            tvlasttop.setTextColor(getResources().getColor(R.color.color_down));
                        } else if (Double.parseDouble(last) == Double.parseDouble(prev)) {
                            tvlasttop.setTextColor(getResources().getColor(R.color.color_normal));
                        }

                        tvchgtop.setText(chg);
                        tvpchgtop.setText(pchg);

                        // Change and percent change share one color, picked from the sign of chg
                        // alone: positive is up, negative is down, zero is normal. pchg is shown
                        // but never parsed.
                        if (Double.parseDouble(chg) > 0) {
                            tvchgtop.setTextColor(getResources().getColor(R.color.color_up));
                            tvpchgtop.setTextColor(getResources().getColor(R.color.color_up));
                        } else if (Double.parseDouble(chg) < 0) {
                            tvchgtop.setTextColor(getResources().getColor(R.color.color_down));
                            tvpchgtop.setTextColor(getResources().getColor(R.color.color_down));
                        } else {
                            tvchgtop.setTextColor(getResources().getColor(R.color.color_normal));
                            tvpchgtop.setTextColor(getResources().getColor(R.color.color_normal));
                        }
                    } else if (pos == 1) {
                        // Applies the same text and color rules as the top pane to the bottom
                        // labels.
                        actv2.setText(symbol.toUpperCase());
                        tvbtm.setText(sharename);
                        tvlastbtm.setText(last);

                        if (Double.parseDouble(last) == 0) {
                            tvlastbtm.setTextColor(getResources().getColor(R.color.color_normal));
                        } else if (Double.parseDouble(last) == Double.parseDouble(ceiling)) {
                            tvlastbtm.setTextColor(getResources().getColor(R.color.color_ceiling));
                        } else if (Double.parseDouble(last) == Double.parseDouble(floor)) {
                            tvlastbtm.setTextColor(getResources().getColor(R.color.color_floor));
                        } else if (Double.parseDouble(last) > Double.parseDouble(prev)) {
                            tvlastbtm.setTextColor(getResources().getColor(R.color.color_up));
                        } else if (Double.parseDouble(last) < Double.parseDouble(prev)) {
                            tvlastbtm.setTextColor(getResources().getColor(R.color.color_down));
                        } else if (Double.parseDouble(last) == Double.parseDouble(prev)) {
                            tvlastbtm.setTextColor(getResources().getColor(R.color.color_normal));
                        }

                        tvchgbtm.setText(chg);
                        tvpchgbtm.setText(pchg);

                        if (Double.parseDouble(chg) > 0) {
                            tvchgbtm.setTextColor(getResources().getColor(R.color.color_up));
                            tvpchgbtm.setTextColor(getResources().getColor(R.color.color_up));
                        } else if (Double.parseDouble(chg) < 0) {
                            tvchgbtm.setTextColor(getResources().getColor(R.color.color_down));
                            tvpchgbtm.setTextColor(getResources().getColor(R.color.color_down));
                        } else {
                            tvchgbtm.setTextColor(getResources().getColor(R.color.color_normal));
                            tvpchgbtm.setTextColor(getResources().getColor(R.color.color_normal));
                        }
                    }
                    // dismiss after select symbol
                    actv.dismissDropDown();
                    // Reached for every pos value, so both boxes close their dropdowns even when
                    // pos matched neither pane.
                    actv2.dismissDropDown();
                }
            });
        }
    }
}
