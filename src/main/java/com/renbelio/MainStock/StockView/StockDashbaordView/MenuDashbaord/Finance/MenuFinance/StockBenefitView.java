/*
 * A screen that shows rights-and-benefit events for one stock symbol inside a WebView, with a type
 * spinner (XD, XM, XR, XA, XE) and a symbol autocomplete field above it. The constructor loads an
 * HTML page once, with the current symbol and the saved type in its query string. Later searches
 * from the Go button, a dropdown pick, the Enter key, reload() or resume() do not reload the page;
 * they call the page's JavaScript function callWebserviceFormApp with the type code and the
 * symbol. The spinner position, the preference keys "type_rightsandbenefit" and
 * "symbol_rightsandbenefit", and appModule.CurrentSymbol are the state these paths share.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance;

import Module.FN;
import Module.appModule;
import Module.symbolAutocomplete;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renbelio.Contants.SymbolConstants;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.Model.SymbolModel;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds its whole UI in the constructor and then reacts to the reload, resume and leave callbacks
 * of IRealtimeView; each search path repeats the same steps of calling the page, saving
 * preferences, showing or hiding the info button and logging an analytics event.
 */
public class StockBenefitView extends IRealtimeView {
    Context context;

    WebView wv;
    Activity activity;
    private ImageButton btninfor;
    private TextView tvSelect;
    private AutoCompleteTextView actv;
    ImageView ic_atcp_symbol_rb_search;


    private boolean bGetWS;
    private boolean GetWsComplete = false;
    /**
     * Type codes indexed by spinner position, parallel to the labels in arrayOfGroup_type; both
     * arrays must keep the same order, e.g. position 2 is the label "(XR) RIGHT" and sends the
     * code "XR".
     */
    private String[] arrayOfGroup_typeValue = new String[]{"XD", "XM", "XR", "XA", "XE"};
    int screenSize;
    Spinner spinner_type;
    TextView btn_frb_go;
    /**
     * Each step runs inside one try block, so an exception at any point leaves the rest of the
     * setup undone and is only reported through FN.showError.
     */
    public StockBenefitView(final Activity activity) {
        super(activity);

        try {
            FN.showDebug("StockBenefitView.onCreateView", "onCreateView");

            // Passing this as the root attaches the inflated layout directly to this view; SubPage
            // records which page is showing in the app-wide appModule state.
            this.rootView = inflate(activity, R.layout.fragment_rightbenefit, this);
            appModule.CurrentPage.SubPage = "rightbenefit";
            this.activity = activity;

            actv = (AutoCompleteTextView) rootView.findViewById(R.id.atcp_symbol_rb);

            GetWsComplete = false;
            bGetWS = false;

            // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the screen-size bits of
            // the configuration.
            screenSize = this.rootView.getResources()
                    .getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;

            actv = (AutoCompleteTextView) rootView.findViewById(R.id.atcp_symbol_rb);
            ic_atcp_symbol_rb_search = (ImageView) rootView.findViewById(R.id.ic_atcp_symbol_rb_search);

            // The symbol adapter reaches the field only through the callback, and enabledTFEX is
            // set before getSymbol is called.
            symbolAutocomplete symbol = new symbolAutocomplete(activity);
            symbol.enabledTFEX = false;
            symbol.getSymbol(symbolAdapter -> actv.setAdapter(symbolAdapter));


            spinner_type = (Spinner) rootView.findViewById(R.id.spinner_fc_type);

            btn_frb_go = (TextView) rootView.findViewById(R.id.btn_frb_go);

            btninfor = (ImageButton) rootView.findViewById(R.id.ib_information);
            // Hidden until the selected type is known; the check near the end of the constructor
            // shows it for XR or XA.
            btninfor.setVisibility(INVISIBLE);

            tvSelect = (TextView) rootView.findViewById(R.id.tv_select);
            // Placeholder label only; it is overwritten from the restored spinner position further
            // down.
            tvSelect.setText(arrayOfGroup_typeValue[0]);


            // Labels shown in the spinner, in the same order as arrayOfGroup_typeValue, since the
            // selected position is used to index the code array.
            String[] arrayOfGroup_type = new String[]{"(XD) Dividend", "(XM) MEETING", "(XR) " +
                    "RIGHT",
                    "(XA) ALL", "(XE) EXERCISE"};


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                    R.layout.new_index_bar_benefit, arrayOfGroup_type);
            // The closed spinner uses new_index_bar_benefit, while the opened list uses this
            // separate dropdown layout.
            adapter.setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);

            spinner_type.setAdapter(adapter);


            // The Go button sends the current type and symbol to the page that is already loaded,
            // saves both for the next visit, and hides the keyboard.
            btn_frb_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (spinner_type != null && actv != null) {
                        // Builds a JavaScript URL from the spinner code and the raw field text;
                        // position 0 with "ABC" typed gives
                        // javascript:callWebserviceFormApp('XD','ABC').
                        wv.loadUrl("javascript:callWebserviceFormApp('" + arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()] + "','" + actv.getText() + "')");
                    }

                    // The type is stored as the spinner position in string form, e.g. "2", which
                    // the constructor parses back into an int on the next creation.
                    FN.setPreferences(activity, "type_rightsandbenefit", "" + spinner_type.getSelectedItemPosition());
                    FN.setPreferences(activity, "symbol_rightsandbenefit", actv.getText().toString());

                    // The info button only makes sense for XR and XA; every other code hides it
                    // again, so switching away from those types removes it.
                    if (arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XR")) {
                        btninfor.setVisibility(View.VISIBLE);
                    } else if (arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XA")) {
                        btninfor.setVisibility(View.VISIBLE);
                    } else {
                        btninfor.setVisibility(View.INVISIBLE);
                    }

                    tvSelect.setText(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()]);

                    // hideSoftInputFromWindow needs a window token, so the keyboard is only hidden
                    // when some view in the activity has focus.
                    if (activity.getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    }


                    Bundle mBundle = new Bundle();
                    mBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "RightBenefit_Page");
                    mBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "RightBenefit_Page");
                    mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-rightbenefit");
                    mBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("S_F_Benefit_BTN", mBundle);


                    // Clearing focus fires the focus listener below, which brings the search icon
                    // back.
                    actv.clearFocus();
                }
            });


            btninfor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The info panel is opened by the page's own script, not by native code.
                    wv.loadUrl("javascript:clickOpeninfo()");
                }
            });

            // A pick from the dropdown repeats the Go button steps; it also upper-cases the text
            // first and updates the app's current symbol.
            actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView adapt, View v, int position, long id) {
                    actv.setText(actv.getText().toString().toUpperCase());
                    if (spinner_type != null && actv != null) {
                        wv.loadUrl("javascript:callWebserviceFormApp('" + arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()] + "','" + actv.getText() + "')");
                    }

                    FN.setPreferences(activity, "type_rightsandbenefit", "" + spinner_type.getSelectedItemPosition());
                    FN.setPreferences(activity, "symbol_rightsandbenefit", actv.getText().toString());

                    if (arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XR")) {
                        btninfor.setVisibility(View.VISIBLE);
                    } else if (arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XA")) {
                        btninfor.setVisibility(View.VISIBLE);
                    } else {
                        btninfor.setVisibility(View.INVISIBLE);
                    }

                    tvSelect.setText(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()]);


                    if (activity.getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    }

                    String sym = actv.getText().toString();
                    // Only symbols found in appModule.Symbols change CurrentSymbol or reach
                    // FN.favorite_Listsymbol; unknown text is still sent to the page and saved.
                    SymbolModel symModel = appModule.Symbols.get(sym);

                    if (symModel != null) {
                        // An index symbol is not kept as the current symbol;
                        // SymbolConstants.DEFAULT_SYMBOL replaces it, while the page still gets
                        // the index name that was typed.
                        if (symModel.IsIndex()) {
                            appModule.CurrentSymbol = SymbolConstants.DEFAULT_SYMBOL;
                        } else {
                            appModule.CurrentSymbol = symModel.Symbol;
                        }

                        FN.favorite_Listsymbol(activity, sym);
                    }


                    actv.clearFocus();
                    Bundle mBundle = new Bundle();
                    mBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "RightBenefit_Page");
                    mBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "RightBenefit_Page");
                    mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-rightbenefit");
                    mBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                    appModule.mFirebaseAnalytics.logEvent("S_F_Benefit_BTN", mBundle);
                }
            });

            // The magnifier icon is hidden while the field is being edited and shown again once
            // focus leaves it.
            actv.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ic_atcp_symbol_rb_search.setVisibility(View.GONE);
                    } else {
                        ic_atcp_symbol_rb_search.setVisibility(View.VISIBLE);
                    }
                }
            });

            actv.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // On every keystroke the field's adapter is replaced with a new one over
                    // appModule.FinanceSymbol, which drops the adapter delivered by
                    // symbolAutocomplete.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.list_item_sear_bar,
                            appModule.FinanceSymbol);
                    adapter.notifyDataSetChanged();
                    actv.setAdapter(adapter);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // The work runs 200 ms after the edit through a Handler tied to the current
                    // thread's looper, and it reads s at that point, so it sees the text as it is
                    // then, not as it was when posted.
                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            String text = s.toString();
                            // Upper-casing calls setText, which fires this watcher again; on that
                            // pass the text already equals its upper-case form, so it stops there.
                            // Typing "abc" becomes "ABC" with the cursor moved to the end.
                            if (!text.equals(text.toUpperCase())) {
                                text = text.toUpperCase();
                                actv.setText(text);
                                actv.setSelection(text.length());
                            }
                            // Empty input shows the user's favorite symbols
                            if (text.equals("")) {
                                // Favorites are kept per user as one comma-separated preference;
                                // "AAA,BBB" becomes a two-item list that is shown at once as the
                                // dropdown.
                                String s2 = FN.getPreferences(activity, "list_favorite_symbol_" +
                                        appModule.CurrentUser.UserEfinance);
                                List<String> sizeEmpty = new ArrayList(Arrays.asList(s2.split(",")));
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.list_item_sear_bar,
                                        sizeEmpty);
                                adapter.notifyDataSetChanged();
                                actv.setAdapter(adapter);
                                actv.showDropDown();
                            }
                        }
                    }, 200);
                }
            });

            // Enter is handled only on ACTION_UP, so one press runs the search once and not on
            // both key down and key up.
            actv.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                        actv.setText(actv.getText().toString().toUpperCase());
                        if (spinner_type != null && actv != null) {
                            wv.loadUrl("javascript:callWebserviceFormApp('" + arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()] + "','" + actv.getText() + "')");
                        }

                        FN.setPreferences(activity, "type_rightsandbenefit", "" + spinner_type.getSelectedItemPosition());
                        FN.setPreferences(activity, "symbol_rightsandbenefit", actv.getText().toString());

                        if (arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XR")) {
                            btninfor.setVisibility(View.VISIBLE);
                        } else if (arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XA")) {
                            btninfor.setVisibility(View.VISIBLE);
                        } else {
                            btninfor.setVisibility(View.INVISIBLE);
                        }

                        tvSelect.setText(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()]);


                        if (activity.getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        }

                        String sym = actv.getText().toString();
                        SymbolModel symModel = appModule.Symbols.get(sym);

                        if (symModel != null) {
                            if (symModel.IsIndex()) {
                                appModule.CurrentSymbol = SymbolConstants.DEFAULT_SYMBOL;
                            } else {
                                appModule.CurrentSymbol = symModel.Symbol;
                            }

                            FN.favorite_Listsymbol(activity, sym);
                        }


                        actv.clearFocus();
                        // The dismissal is posted to the view's queue so it runs after the current
                        // key handling, which could otherwise leave the dropdown open.
                        actv.post(new Runnable() {
                            @Override
                            public void run() {
                                actv.dismissDropDown();
                            }
                        });

                        Bundle mBundle = new Bundle();
                        mBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "RightBenefit_Page");
                        mBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "RightBenefit_Page");
                        mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-rightbenefit");
                        mBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                        appModule.mFirebaseAnalytics.logEvent("S_F_Benefit_BTN", mBundle);
                    }

                    // Returning false lets the key event continue to the field's default handling
                    // even after the search has run.
                    return false;
                }
            });

            // wv is assigned only here, after the listeners above are registered; those listeners
            // read the field when they fire, not when they are created.
            wv = FN.getWebViewDefault(rootView, R.id.rightsandbenefit_webView);

            // Every link is loaded inside this same WebView instead of an external browser,
            // because the method returns true after loading the URL itself.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // After each page load the field text is upper-cased again, which also runs
                    // the text watcher.
                    actv.setText(actv.getText().toString().toUpperCase());
                }
            });

            // Remote debugging of WebView contents is switched on for the whole process, only when
            // appModule.openDebugWebview is set.
            if (appModule.openDebugWebview) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            // An empty saved type means first use and selects position 0 (XD); a saved "2" selects
            // XR. A value that is not a number throws, and the catch below ends setup.
            int type_rightsandbenefit = FN.getPreferences(activity, "type_rightsandbenefit", "").equals("")
                    ? 0
                    : Integer.parseInt(FN.getPreferences(activity, "type_rightsandbenefit", ""));

            spinner_type.setSelection(Arrays.asList(arrayOfGroup_type).indexOf(type_rightsandbenefit));
            // The field starts from the app-wide current symbol, not from the saved
            // "symbol_rightsandbenefit" value.
            actv.setText(appModule.CurrentSymbol);

            // Restores the saved position, which then decides both the type_text in the URL and
            // the info button state below.
            spinner_type.setSelection(type_rightsandbenefit);

            // The query string carries type_device=mobile, the current symbol, the type code and
            // support_new_design=true; v is the current time in milliseconds, so each load asks
            // for a distinct URL.
            String url = appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/RightsAndBenefit/RightAndBenefit.html?type_device=" +
                    "mobile&symbol=" + appModule.CurrentSymbol + "&type_text=" + arrayOfGroup_typeValue[type_rightsandbenefit]
                    + "&v=" + System.currentTimeMillis() + "&support_new_design=true";

            wv.loadUrl(url);

            // Same XR/XA rule as in the search handlers, applied to the restored selection.
            if (arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XR")) {
                btninfor.setVisibility(View.VISIBLE);
            } else if (arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XA")) {
                btninfor.setVisibility(View.VISIBLE);
            } else {
                btninfor.setVisibility(View.INVISIBLE);
            }

            tvSelect.setText(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()]);

        } catch (Exception ex) {
            // Any failure during construction is reported here and leaves the view only partly
            // wired.
            FN.showError("StockBenefitView.onCreateView", ex);
        }
    }

    /**
     * Puts the app's current symbol back into the field and asks the already-loaded page for fresh
     * data with the selected type, then logs S_F_Benefit_MAIN instead of the button event.
     */
    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("StockBenefitView.reload", "reload");

            if (actv != null) {
                actv.setText(appModule.CurrentSymbol);
            }

           // Unlike resume(), this call has no null check; a null spinner or field throws, and the
           // catch reports it.
           wv.loadUrl("javascript:callWebserviceFormApp('" + arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()] + "','" + actv.getText() + "')");


            Bundle mBundle = new Bundle();
            mBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "RightBenefit_Page");
            mBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "RightBenefit_Page");
            mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-rightbenefit");
            mBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");

            appModule.mFirebaseAnalytics.logEvent("S_F_Benefit_MAIN", mBundle);
        } catch (Exception ex) {
            FN.showError("StockBenefitView.reload", ex);
        }
    }

    /**
     * Runs the same steps as reload(), so a symbol changed elsewhere in the app shows here when
     * the view comes back.
     */
    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("StockBenefitView.resume", "resume");

            if (actv != null) {
                actv.setText(appModule.CurrentSymbol);
            }

            if (spinner_type != null && actv != null) {
                wv.loadUrl("javascript:callWebserviceFormApp('" + arrayOfGroup_typeValue[spinner_type
                        .getSelectedItemPosition()] + "','" + actv.getText() + "')");
            }


            Bundle mBundle = new Bundle();
            mBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "RightBenefit_Page");
            mBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "RightBenefit_Page");
            mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-rightbenefit");
            mBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
            appModule.mFirebaseAnalytics.logEvent("S_F_Benefit_MAIN", mBundle);
        } catch (Exception ex) {
            FN.showError("StockBenefitView.resume", ex);
        }
    }

    /**
     * Adds nothing to the base class; the WebView and listeners are left as they are.
     */
    @Override
    public void leave() {
        super.leave();

    }
}
