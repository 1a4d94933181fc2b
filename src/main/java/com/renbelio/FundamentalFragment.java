/*
 * Shows a stock symbol's fundamental data in a WebView page, where the user picks symbols through
 * an autocomplete field and each choice is pushed into the page by a javascript setSymbol call.
 * The page reports the symbol it actually shows back through a JavaScript interface, which updates
 * the field, saves the symbol to preferences and appModule, and enables the analysis button.
 * Symbols handed over from other screens arrive through static appModule fields. These are read
 * once when the view is built and again in onResumeFragment. Users without advance permission get
 * only a login notice page.
 */
package com.renbelio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import leftmenu.NavigationDrawerFragment;

import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.symbolAutocomplete;

public class FundamentalFragment extends Fragment implements FragmentBoardcast, FragmentEvents {
    WebView wv;
    /**
     * Set in onCreateView by permission level (5 and 0 without advance, 10 and 1 with it), then
     * sent in the page URL and the analysis intent.
     */
    Integer limit;
    Integer lv;
    /**
     * Becomes 0 when the user is not logged in, which makes the initial load and the refresh
     * button use appModule.UrlFundamental instead of the financial page.
     */
    Integer authen = 1;
    /**
     * True only after the page has confirmed a symbol through sendsymbol. It is cleared whenever a
     * new symbol is requested, so the analysis button waits for that confirmation.
     */
    boolean checkSymbolinList = false;

    /**
     * Last symbol confirmed by the page, passed as the "symbol" extra to FundamentalAnalysis.
     */
    private String symbolSavetoAnalysis = "";


    /**
     * Screen size bucket; anything below LARGE loads the page with mode=mobile.
     */
    int screenSize;

    public FundamentalFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private AutoCompleteTextView actv;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fundamental, container, false);
        ImageButton btnRefresh = (ImageButton) rootView.findViewById(R.id.fundamental_refresh);
        ImageButton btnAnalysis = (ImageButton) rootView.findViewById(R.id.btnFundamentalAnalysis);
        actv = (AutoCompleteTextView) rootView.findViewById(R.id.fundamental_atcp);
        wv = FN.getWebViewDefault(rootView, R.id.fundamental_webView);

        screenSize = rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // For non-advance users, a separate WebView holding the login notice is returned in place
        // of rootView. The listeners, the page load and the eventCollection registration below are
        // all skipped, so wv loads nothing.
        if (appModule.oPermission != appModule.auth.advance) {
            limit = 5;//Limit Data
            lv = 0;
            WebView web = new WebView(getActivity());
            web.loadUrl(appModule.Domain + "/html5/renbelio/PleaseLoginBeforeUse.html");
            web.bringToFront();
            LinearLayout linearLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(parentLayoutParams);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setBackgroundColor(getResources().getColor(R.color.bg_not_auth));
            linearLayout.bringToFront();
            linearLayout.addView(web);
            return linearLayout;
        } else {
            limit = 10;//Limit Data
            lv = 1;
            if (!appModule.bLogin)
                authen = 0;
            else
                authen = 1;
        }

        // Suggestions arrive asynchronously, and the adapter is attached only when the callback
        // fires.
        symbolAutocomplete sa = new symbolAutocomplete(rootView.getContext());
        sa.getSymbol(new symbolAutocomplete.returnDataService() {
            @Override
            public void onreturnDataService(ArrayAdapter<String> arrayAdapterSymbol) {
                actv.setAdapter(arrayAdapterSymbol);
            }
        });

        actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkSymbolinList = false;
                // The chosen text is escaped by jsStringLiteral before it goes into the
                // javascript: URL. The confirmation flag is reset until the page answers through
                // sendsymbol.
                wv.loadUrl("javascript:setSymbol(" + jsStringLiteral(((TextView) view).getText().toString()) + ")");
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
            }
        });
        actv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends the typed text as is; only the page's sendsymbol reply marks it as a
                // valid symbol.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    checkSymbolinList = false;
                    wv.loadUrl("javascript:setSymbol(" + jsStringLiteral(actv.getText().toString()) + ")");
                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
                // Posted so the dropdown closes after the view has handled the key. Returning
                // false lets the key still reach the text field.
                actv.post(new Runnable() {
                    @Override
                    public void run() {
                        actv.dismissDropDown();
                    }
                });
                return false;
            }
        });
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        actv.setDropDownWidth(width / 2);

        String mode = "";
        if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            mode = "mobile";
        }

        // Symbol precedence, from lowest to highest: the saved preference, then "PTT" when that is
        // empty, then a graph or volume-analysis hand-off, and finally a non-empty
        // SEND_SYMBOL_FINANCE. Each hand-off clears its own fields and USE_SEND_SYMBOL, so it is
        // used once; SEND_SYMBOL_FINANCE is not cleared.
        String symbol = FN.getPreferences(getActivity(), "fundamental", "");
        if (symbol.equals("")) symbol = "PTT";

        if (appModule.USE_SEND_SYMBOL && appModule.SEND_SYMBOL_FROM.equals("graph") && !appModule.SEND_SYMBOL_GRAPH.equals("")) {

            appModule.USE_SEND_SYMBOL = false;
            symbol = appModule.SEND_SYMBOL_GRAPH;
            appModule.SEND_SYMBOL_GRAPH = "";
            appModule.SEND_SYMBOL_FROM = "";
        }
        if (appModule.USE_SEND_SYMBOL && appModule.SEND_SYMBOL_FROM.equals("volumeanalysis") && !appModule.SEND_SYMBOL_VOLANALYSIS.equals("")) {
            appModule.USE_SEND_SYMBOL = false;
            symbol = appModule.SEND_SYMBOL_VOLANALYSIS;
            appModule.SEND_SYMBOL_VOLANALYSIS = "";
            appModule.SEND_SYMBOL_FROM = "";
        }
        if (!appModule.SEND_SYMBOL_FINANCE.equals("")) {
            symbol = appModule.SEND_SYMBOL_FINANCE;
        }
        // Marks this screen as the current source for symbol hand-offs.
        appModule.SEND_SYMBOL_FROM = "fundamental";

        if (appModule.openDebugWebview) {
            // setWebContentsDebuggingEnabled exists only from API 19, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                wv.setWebContentsDebuggingEnabled(true);
            }
        }
        // Registered before loadUrl so the page can call sendsymbol as soon as it runs.
        wv.addJavascriptInterface(new javascriptInterface(), appModule.NameJsInterface);

        if (authen == 0) {
            wv.loadUrl(appModule.UrlFundamental);
        } else {
            // Example: symbol "PTT", limit 10, lv 1, authen 1 gives
            // ...financial.html?symbol=PTT&limit=10&lv=1&authen=1&.... The trailing v timestamp
            // makes every URL distinct, so a cached copy is not reused.
            wv.loadUrl(appModule.Domain + "/html5/renbelio/financial/financial.html?symbol=" + Uri.encode(symbol) + "&limit=" + limit + "&lv=" + lv + "&authen=" + authen + "&userid=" + appModule.Username + "&sessionid=" + appModule.SessionID + "&mode=" + mode + "&v=" + System.currentTimeMillis());
        }

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                checkSymbolinList = false;
                // When the user is not logged in, refresh reloads the static page; otherwise it
                // re-sends the field's current text to the loaded page.
                if (authen == 0) {
                    wv.loadUrl(appModule.UrlFundamental);
                } else {
                    wv.loadUrl("javascript:setSymbol(" + jsStringLiteral(actv.getText().toString()) + ")");
                }
            }
        });

        btnAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only after the page has confirmed a non-empty symbol. All extras are passed
                // as strings.
                if (!symbolSavetoAnalysis.equals("") && checkSymbolinList) {
                    Intent intent = new Intent(getActivity(), FundamentalAnalysis.class);
                    if(!symbolSavetoAnalysis.equals(""))
                        intent.putExtra("symbol", symbolSavetoAnalysis);
                    intent.putExtra("limit", "" + limit);
                    intent.putExtra("lv", "" + lv);
                    intent.putExtra("auth", "" + authen);
                    startActivity(intent);
                }
            }
        });

        // Only the first instance is stored under the fundamental menu key; later view creations
        // leave that entry unchanged.
        if (!((MainActivity) getActivity()).eventCollection.containsKey(NavigationDrawerFragment.menu_fundamental)) {
            ((MainActivity) getActivity()).eventCollection.put(NavigationDrawerFragment.menu_fundamental, this);
        }


        // Logs an analytics event tagged with the user name each time the view is built.
        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("FundamentalFragment", bundle);


        return rootView;
    }

    @Override
    public void onResumeFragment() {
        // Same hand-offs as in onCreateView, but the symbol is injected into the already loaded
        // page instead of reloading it. The finance hand-off fires only while USE_SEND_SYMBOL is
        // set, so repeated resumes don't resend it.
        if (appModule.USE_SEND_SYMBOL && appModule.SEND_SYMBOL_FROM.equals("graph") && !appModule.SEND_SYMBOL_GRAPH.equals("")) {
            appModule.USE_SEND_SYMBOL = false;
            checkSymbolinList = false;
            wv.loadUrl("javascript:setSymbol(" + jsStringLiteral(appModule.SEND_SYMBOL_GRAPH) + ");");
            appModule.SEND_SYMBOL_GRAPH = "";
            appModule.SEND_SYMBOL_FROM = "";
        }
        if (appModule.USE_SEND_SYMBOL && appModule.SEND_SYMBOL_FROM.equals("volumeanalysis") && !appModule.SEND_SYMBOL_VOLANALYSIS.equals("")) {
            appModule.USE_SEND_SYMBOL = false;
            checkSymbolinList = false;
            wv.loadUrl("javascript:setSymbol(" + jsStringLiteral(appModule.SEND_SYMBOL_VOLANALYSIS) + ");");
            appModule.SEND_SYMBOL_VOLANALYSIS = "";
            appModule.SEND_SYMBOL_FROM = "";
        }
        if (!appModule.SEND_SYMBOL_FINANCE.equals("")) {
            if (appModule.USE_SEND_SYMBOL) {
                appModule.USE_SEND_SYMBOL = false;
                checkSymbolinList = false;
                wv.loadUrl("javascript:setSymbol(" + jsStringLiteral(appModule.SEND_SYMBOL_FINANCE) + ");");
            }
        }
        // Reclaims the hand-off source for this screen after any pending symbol has been consumed.
        appModule.SEND_SYMBOL_FROM = "fundamental";


        Bundle bundle = new Bundle();
        bundle.putString("UserID", appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeFundamentalFragment", bundle);
    }

    private static String jsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    /**
     * Both interfaces' callbacks are left empty; this screen takes no action on them.
     */
    @Override
    public void passToFragment(String value) {
    }

    @Override
    public void passToActivity(String Activity, String value) {

    }

    @Override
    public void onLeaveFragment() {

    }

    private class javascriptInterface {
        javascriptInterface() {
        }

        @JavascriptInterface
        public void sendsymbol(final String symbol) {

            // The WebView invokes this off the UI thread, so view and field updates are posted to
            // it. Only the displayed text is uppercased; preferences, SEND_SYMBOL_FINANCE and
            // symbolSavetoAnalysis keep the symbol as the page sent it.
            FundamentalFragment.this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    actv.setText(symbol.toUpperCase());
                    actv.dismissDropDown();
                    appModule.SEND_SYMBOL_FINANCE = symbol;
                    symbolSavetoAnalysis = symbol;
                    checkSymbolinList = true;
                    FN.setPreferences(FundamentalFragment.this.getActivity(), "fundamental", symbol);
                }
            });
        }
    }
}
