/*
 * Shows a web page of financial fundamentals for one stock symbol, with an autocomplete field for
 * choosing the symbol. The constructor inflates the layout and wires every listener. It then loads
 * either the fixed appModule.UrlFundamental page, when the user is not logged in, or a financial
 * page built with query parameters. Later symbol changes reach the page through its JavaScript
 * setSymbol function instead of a reload. The page answers through the sendsymbol bridge, which
 * sets checkSymbolinList; only after that does the analysis button open FundamentalAnalysis.
 * Selections also update the shared appModule.CurrentSymbol and SEND_SYMBOL_FINANCE, and reload()
 * syncs the field and the page back to CurrentSymbol.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance;

import Module.FN;
import Module.appModule;
import Module.symbolAutocomplete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbelio.Contants.SymbolConstants;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.Model.SymbolModel;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;

public class StockFundamentalView extends IRealtimeView {

    /**
     * All setup runs in one try block, so an exception part way through is passed to FN.showError
     * and leaves the later listeners unwired and the page unloaded.
     */
    public StockFundamentalView(final Activity activity) {
      super(activity);
        try {
            FN.showDebug("StockFundamentalView.onCreateView", "onCreateView");

            rootView = inflate(activity, R.layout.fragment_fundamental,this);
            appModule.CurrentPageView.SubPage = "fundamental";
            this.activity = activity;

            btn_refresh = (ImageButton)rootView. findViewById(R.id.fundamental_refresh);
            btn = (TextView)rootView.findViewById(R.id.btnFundamentalAnalysis);
            actv = (AutoCompleteTextView)rootView.findViewById(R.id.fundamental_atcp);
            ic_fundamental_search = (ImageView)rootView.findViewById(R.id.ic_fundamental_search);
            wv = FN.getWebViewDefault(rootView,R.id.fundamental_webView);
            // Keeps only the screen-size bits of screenLayout; the result is compared with
            // SCREENLAYOUT_SIZE_LARGE below to decide the mode query parameter.
            screenSize = rootView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            // These three values go both into the page URL and, as strings, into the extras passed
            // to FundamentalAnalysis.
            limit = 10;
            lv = 1;
            authen = 1;

            // When authen is 0, both the first load and the refresh button use the fixed
            // UrlFundamental page instead of the parameterized one.
            if (!appModule.bLogin ) {
                authen = 0;
            }


            // The adapter from this callback is replaced on the next keystroke, because
            // onTextChanged installs one built on appModule.FinanceSymbol.
            new symbolAutocomplete(activity).getSymbol(new symbolAutocomplete.returnDataService(){
                @Override
                public void onreturnDataService(ArrayAdapter<String> ad2) {
                    actv.setAdapter(ad2);
                }
            });


            actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Stays false until the page confirms the new symbol through sendsymbol, so
                    // the analysis button does nothing in between.
                    checkSymbolinList = false;
                    String item = ((TextView) view).getText().toString();
                    // Switches the symbol inside the already loaded page by calling its setSymbol
                    // function, without a new page load.
                    wv.loadUrl("javascript:setSymbol('"+item+"')");
                    appModule.SEND_SYMBOL_FINANCE = actv.getText().toString();
                    // Hide the keyboard if a view has focus:
                    View ve = activity.getCurrentFocus();
                    // The analytics event is logged only inside this branch, so it is skipped when
                    // no view has focus.
                    if (ve != null) {

                        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(ve.getWindowToken(), 0);
                        Bundle mcheck = new Bundle();
                        mcheck.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Fundamental_Page");
                        mcheck.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Fundamental_Page");
                        mcheck.putString(FirebaseAnalytics.Param.ITEM_ID, "id-fundamental");
                        mcheck.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("S_F_Fundamental_SYMBOL", mcheck);

                    }

                    final String drugText = actv.getText().toString();
                    // The lookup uses the field text. An unknown symbol leaves CurrentSymbol
                    // unchanged and skips the favorite-list update. An index symbol sets
                    // CurrentSymbol to DEFAULT_SYMBOL instead of itself.
                    final SymbolModel symbolModel  = appModule.Symbols.get(drugText);

                    if (symbolModel != null) {
                        if(symbolModel.IsIndex())
                            appModule.CurrentSymbol = SymbolConstants.DEFAULT_SYMBOL;
                        else {
                            appModule.CurrentSymbol = symbolModel.Symbol;
                        }

                        FN.favorite_Listsymbol(activity,drugText);
                    }
                    // Losing focus runs the focus listener below, which shows the search icon
                    // again.
                    actv.clearFocus();
                }
            });

            actv.setTextColor(Color.parseColor("#000000"));
            actv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ic_fundamental_search.setVisibility(View.GONE);
                    } else {
                        ic_fundamental_search.setVisibility(View.VISIBLE);
                    }
                }
            });

            actv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every text change and replaces whatever adapter was set before with
                    // a new one over appModule.FinanceSymbol.
                    ArrayAdapter<String> ad = new ArrayAdapter<String>(activity, R.layout.list_item_sear_bar,appModule.FinanceSymbol);
                    ad.notifyDataSetChanged();
                    actv.setAdapter(ad);
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // The work is delayed 200 ms and then reads the live Editable. Upper-casing
                    // calls setText, which runs this watcher again, but on that second pass the
                    // text is already upper case, so it does not loop. For example, "abc" becomes
                    // "ABC" with the cursor moved to position 3.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String text = s.toString();
                            if(!text.equals(text.toUpperCase()))
                            {
                                text = text.toUpperCase();
                                actv.setText(text);
                                actv.setSelection(text.length());
                            }
                            // An empty field lists the user's favorites, read from the preference
                            // keyed by list_favorite_symbol_ plus the user id and split on commas.
                            // For example, "A,B" gives two entries, and the dropdown is opened at
                            // once.
                            if(text.equals("")){
                                String listfavorite = FN.getPreferences(activity,"list_favorite_symbol_"+appModule.CurrentUser.UserEfinance);
                                ArrayList<String> userList = new ArrayList<String>(Arrays.asList(listfavorite.split(",")));
                                ArrayAdapter<String> adt = new ArrayAdapter<String>(activity, R.layout.list_item_sear_bar,userList);
                                adt.notifyDataSetChanged();
                                actv.setAdapter(adt);
                                actv.showDropDown();
                            }

                        }
                    }, 200);

                }
            });



            actv.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Enter on key-down follows the same path as an item click but logs no
                    // analytics event. It returns true to consume the key.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                        checkSymbolinList = false;

                        wv.loadUrl("javascript:setSymbol('"+actv.getText()+"')");
                        appModule.SEND_SYMBOL_FINANCE = actv.getText().toString();
                        // Hide the keyboard if a view has focus:
                        View v2 = activity.getCurrentFocus();
                        if (v2 != null) {
                            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
                        }

                        final String drugText = actv.getText().toString();
                        final SymbolModel symbolModel  = appModule.Symbols.get(drugText);

                        if (symbolModel != null) {
                            if(symbolModel.IsIndex())
                                appModule.CurrentSymbol = SymbolConstants.DEFAULT_SYMBOL;
                            else {
                                appModule.CurrentSymbol = symbolModel.Symbol;
                            }

                            FN.favorite_Listsymbol(activity,drugText);
                        }
                        actv.clearFocus();
                        return true;
                    }
                    // Every other key event, including the key-up of Enter, posts a dropdown
                    // dismissal and returns false, so the key still reaches the field.
                    actv.post(new Runnable() {
                        @Override
                        public void run() {
                            actv.dismissDropDown();
                        }
                    });

                    return false;
                }
            });
            // The dropdown is half the display width in pixels.
            actv.setDropDownWidth(getResources().getDisplayMetrics().widthPixels/2);
            String mode = "";
            // On large and extra-large screens mode stays empty, so the URL carries "mode=" with
            // no value.
            if(screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE)
                mode = "mobile";

            // This setText also runs the text watcher, which swaps in the FinanceSymbol adapter
            // and may upper-case the text.
            actv.setText(appModule.CurrentSymbol);

            final String Symbol =appModule.CurrentSymbol;
            // Assigned only here, so it keeps the symbol from construction time and not later
            // selections.
            symbolSavetoAnalysis =appModule.CurrentSymbol;

            appModule.SEND_SYMBOL_FROM = "fundamental";
            String Url = "";
            // Remote debugging of the WebView content is turned on only when the app is built as
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

            // The bridge is registered before loadUrl because a WebView exposes an added interface
            // only to pages loaded after the call.
            wv.addJavascriptInterface(new javascriptInterface(),  appModule.NameJsInterface);

            if(authen == 0) {
                Url = appModule.UrlFundamental;
                wv.loadUrl(Url);
            }
            else
            {
                // The symbol is URI-encoded, and the millisecond timestamp in v makes every load a
                // distinct URL so that it bypasses the cache. With defaults, the query begins with
                // symbol=..., limit=10, lv=1 and authen=1.
                Url = appModule.Domain +"/" + appModule.hTMLFolder +"/renbelio/financial/financial.html"
                        + "?symbol=" + Uri.encode(Symbol)
                        + "&limit=" + limit
                        + "&lv=" + lv
                        + "&authen=" + authen
                        +"&userid="+appModule.CurrentUser.UserEfinance+"&sessionid="+appModule.CurrentUser.UserSession
                        + "&mode=" + mode
                        + "&v=" + System.currentTimeMillis()
                        + "&support_new_design=true"
                        + "&new_finance=true";

                wv.loadUrl(Url);
            }

            btn_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkSymbolinList = false;
                    // Refresh reloads the fixed page for guests. Logged-in users get only a
                    // setSymbol call with the current field text, so the page itself is not
                    // reloaded.
                    if(authen == 0) {
                        wv.loadUrl(appModule.UrlFundamental);
                    }
                    else
                    {
                        wv.loadUrl("javascript:setSymbol('"+actv.getText()+"')");
                    }

                }
            });

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        FN.showDebug("StockFundamentalView.btn.setOnClickListener", "onClick");

                        // The intent opens analysis only once the page has confirmed a symbol. It
                        // passes the current field text, not symbolSavetoAnalysis, and sends the
                        // numbers as strings.
                        if(symbolSavetoAnalysis != "" && checkSymbolinList){
                            Intent intent = new Intent(activity, FundamentalAnalysis.class);
                            if(symbolSavetoAnalysis != "")
                                intent.putExtra("symbol",actv.getText().toString());
                            intent.putExtra("limit", "" + limit);
                            intent.putExtra("lv", "" + lv);
                            intent.putExtra("auth", "" + authen);
                            activity.startActivity(intent);
                            Bundle mbundle = new Bundle();
                            mbundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Fundamental_Page");
                            mbundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Fundamental_Page");
                            mbundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-fundamental");
                            mbundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                            appModule.mFirebaseAnalytics.logEvent("S_F_Fundamental_ANALYSIS", mbundle);
                        }
                    }catch (Exception e) {
                        FN.showError("StockFundamentalView.btn.setOnClickListener", e);
                    }
                }
            });
            }
            catch (Exception e) {
            FN.showError("StockFundamentalView.onCreateView", e);
            }
        }

    private AutoCompleteTextView actv;
    int screenSize;
    private String symbolSavetoAnalysis = "";
    WebView wv;
    Activity activity;
    ImageButton btn_refresh;
    ImageView ic_fundamental_search;
    Integer authen = 1;
    Integer limit;
    Integer lv;
    boolean checkSymbolinList = false;
    TextView btn;
    @Override
    public void reload() {
        // Syncs the field and the page with appModule.CurrentSymbol, which other screens may have
        // changed. The setText also runs the text watcher. A screen-view analytics event is logged
        // each time.
        super.reload();
        try {
            FN.showDebug("StockFundamentalView.reload", "reload");
            actv.setText(appModule.CurrentSymbol);
            wv.loadUrl("javascript:setSymbol('" + appModule.CurrentSymbol + "');");
            Bundle mcheck = new Bundle();
            mcheck.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Fundamental_Page");
            mcheck.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Fundamental_Page");
            mcheck.putString(FirebaseAnalytics.Param.ITEM_ID, "id-fundamental");
            mcheck.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("S_F_Fundamental_MAIN", mcheck);
        }catch (Exception e) {
            FN.showError("StockFundamentalView.reload", e);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("StockFundamentalView.resume", "resume");
        }catch (Exception e) {
            FN.showError("StockFundamentalView.resume", e);
        }
    }

    @Override
    public void leave() {
        super.leave();
    }

    /**
     * The page calls these methods on a WebView background thread, so each one moves to the UI
     * thread before it touches views or fields.
     */
    private class javascriptInterface {
        @JavascriptInterface
        public void sendsymbol(final String symbol) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                   actv.dismissDropDown();
                    // Marks the shown symbol as confirmed by the page, which allows the analysis
                    // button to open FundamentalAnalysis.
                    checkSymbolinList = true;
                    // Stores the last symbol the page reported under the preference key
                    // "fundamental".
                    FN.setPreferences(activity,"fundamental",symbol);
                }
            });
        }
    }

}
