package com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockBidofferView;

import Module.FN;
import Module.FragmentBroadcast;
import Module.FragmentEvents;
import Module.appModule;
import Module.symbolAutocomplete;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renbelio.Contants.ProtocolConstant;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instance fields outlive the view: onCreateView can run again on the same instance, and the
 * symbol, web-view and quote maps keep their contents across those rebuilds.
 */
public final class BidOfferItemFragment extends Fragment implements FragmentBroadcast,FragmentEvents {
    /**
     * The four flags are cleared together each time onCreateView builds the view, before the slot
     * pages are loaded.
     */
    boolean GetWsComplete = false;
    boolean GetWsComplete2 = false;
    boolean GetWsComplete3 = false;
    boolean GetWsComplete4 = false;

    /**
     * Bundle key under which onSaveInstanceState stores mContent and onCreate reads it back.
     */
    private static final String KEY_CONTENT = "BidOfferItemFragment:Content";
    /**
     * limit and lv are set to 10 and 1 in onCreateView and sent unchanged as the limit and lv
     * query parameters of every bid/offer page URL.
     */
    Integer limit;
    Integer lv;
    /**
     * Chooses what each slot loads: 0 sends every slot to appModule.UrlFundamental, any other
     * value loads the bid/offer page and is passed along as its authen parameter.
     */
    Integer authen = 1;
    /**
     * True on large screens; only then are slots 2 and 3 registered in layoutList, wired to
     * listeners and loaded.
     */
    boolean itemonPage = false;
    /**
     * Page string appended to the slot digit in every position key and set as the tag of each web
     * view, so the listeners can rebuild their key, e.g. slot 1 on page "0" is "10".
     */
    String page;
    int screenSize;
    /**
     * Number of pages covered by the saved symbol list; saveSymbols and getSymbols walk pages 0 to
     * MaxPages - 1.
     */
    private Integer MaxPages = 3;
    /**
     * Slots per page: 2, or 4 on large screens. It is set in onCreateView before getSymbols, so
     * the expected length of the saved list is MaxPages * NumberOfPages, i.e. 6 or 12;
     * checkWebViewSuccess also counts up to it.
     */
    private Integer NumberOfPages = 2;
    /**
     * Load counter for checkWebViewSuccess, reset to 1 in onCreateView.
     */
    private Integer CheckLoadWebView = 1;
    /**
     * Progress dialog that checkWebViewSuccess dismisses once the counter reaches NumberOfPages.
     */
    private ProgressDialog dialog;
    private Activity activity;
    /**
     * Position key to the native cells of that slot, under the names "last", "chg", "pchg" and
     * "symbol"; passToFragment repaints the first three.
     */
    private Map<String, Map<String, TextView>> layoutList = new HashMap<>();
    Map<String, String> layoutIndex = new HashMap<>();
    /**
     * Symbol to the position keys whose slot shows it; passToFragment uses it to find which cells
     * and web views a feed message touches, and clearDataSymbol removes positions from it.
     */
    Map<String, String[]> symbolIndex = new HashMap<>();
    /**
     * Symbol to its quote fields such as "last", "prev", "ipo", "ceiling", "floor" and "flash"; a
     * symbol missing here is ignored by passToFragment.
     */
    public Map<String, Map<String, String>> dataInSymbol = new HashMap<>();
    /**
     * Position key, a '|' and the symbol, e.g. "10|ABC", to the per-position copy of "last" and
     * the "flash" flag that startFlashActive toggles.
     */
    public Map<String, Map<String, String>> dataInSymbolPosPage = new HashMap<>();
    /**
     * Position key to the symbol chosen for that slot; filled by getSymbols and by the symbol
     * boxes, read when pages load and in onResumeFragment, and persisted by saveSymbols.
     */
    public Map<String, String> symbolBidOffer = new HashMap<>();
    /**
     * Position key to the slot's web view, added only after its first page finishes;
     * receiveMessage, passToFragment and onResumeFragment drive the pages through it.
     */
    public Map<String, WebView> wvBidOffer = new HashMap<>();

    public BidOfferItemFragment() {
    }

    /**
     * Takes the hosting activity and the content string, which also becomes the page used in every
     * position key.
     */
    public  BidOfferItemFragment(Activity activity, String content) {
        this.activity = activity;
        this.mContent = content;
        this.page = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved content replaces the one given to the constructor; page keeps the constructor
        // value, or takes the content when the fragment was recreated without one.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
        }
        // A fragment rebuilt through the no-argument constructor has no activity yet, so it falls
        // back to the attached one.
        if (activity == null) {
            activity = getActivity();
        }
        if (page == null) {
            page = mContent;
        }
    }

    /**
     * Starts empty; the two-argument constructor still overrides it, because field initializers
     * run before any constructor body regardless of where the field is declared.
     */
    private String mContent = "";
    /**
     * Builds the two or four slots and returns the view; everything sits inside one try, so a
     * failure part way leaves the remaining slots unwired and the error reported through
     * FN.showError.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {

            FN.showDebug("BidOfferItemFragment.onCreateView","onCreateView");
            view = inflater.inflate(R.layout.bidoff_page, container, false);

            ImageView backpage = view.findViewById(R.id.backpage_btn);
            // The back arrow hands control to MainStockFragment, asking it to open the "more"
            // page.
            backpage.setOnClickListener(v -> {
                try {
                    MainStockFragment.Instance.openStockPage("more", true);
                } catch (Exception e) {
                    FN.showError("BidOfferItemFragment.backpage_btn.onClick", e);
                }
            });

            //check screen layout size
            screenSize = view.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;


            if (layoutList.isEmpty()) {
                layoutList = new HashMap<>();
            }

            if (layoutIndex.isEmpty()) {
                layoutIndex = new HashMap<>();

            }

            if (symbolIndex.isEmpty()) {
                symbolIndex = new HashMap<>();

            }

            limit = 10;
            lv = 1;

            // Restarts the load count for checkWebViewSuccess each time the view is rebuilt.
            CheckLoadWebView = 1;
            if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                itemonPage = true;
                NumberOfPages = 4;
            } else {
                itemonPage = false;
                NumberOfPages = 2;
            }

            // Saved symbols are read only while the map is empty; getSymbols puts a key for every
            // slot, even an empty one, whenever the saved list has at least one item, so later
            // rebuilds keep the in-memory choices. NumberOfPages must already be set above, since
            // it fixes how many entries getSymbols expects.
            if (symbolBidOffer.isEmpty()) {
                getSymbols();
            }

            final AutoCompleteTextView symboltop = view.findViewById(R.id.actvsymboltop);
            final AutoCompleteTextView symbolbottom = view.findViewById(R.id.actvsymbolbottom);
            final WebView webViewtop = FN.getWebViewDefault(view, R.id.webViewTop);
            final WebView webViewbottom = FN.getWebViewDefault(view, R.id.webViewBottom);
            final TextView companyNameTop = view.findViewById(R.id.tvcompanynametop);
            final TextView companyNameBtm = view.findViewById(R.id.tvcompanynamebtm);
            final TextView lastTop = view.findViewById(R.id.tvlasttop);
            final TextView lastBtm = view.findViewById(R.id.tvlastbtm);
            final TextView chgTop = view.findViewById(R.id.tvchgtop);
            final TextView chgBtm = view.findViewById(R.id.tvchgbtm);
            final TextView pchgTop = view.findViewById(R.id.tvpchgtop);
            final TextView pchgBtm = view.findViewById(R.id.tvpchgbtm);
            final ImageButton ImageButtonTop = view.findViewById(R.id.ibTop);
            final ImageButton ImageButtonBtm = view.findViewById(R.id.ibBtm);

            // Cells for slot 0; the "symbol" entry is the autocomplete box itself, stored as a
            // TextView, and passToFragment leaves it alone since it only matches the other three
            // names.
            Map<String, TextView> collectData = new HashMap<>();
            collectData.put("last", lastTop);
            collectData.put("chg", chgTop);
            collectData.put("pchg", pchgTop);
            collectData.put("symbol", symboltop);
            this.layoutList.put("0" + this.page, collectData);

            final Map<String, TextView> collectData2 = new HashMap<>();
            collectData2.put("last", lastBtm);
            collectData2.put("chg", chgBtm);
            collectData2.put("pchg", pchgBtm);
            collectData2.put("symbol", symbolbottom);
            this.layoutList.put("1" + this.page, collectData2);

            final AutoCompleteTextView symboltop2 = view.findViewById(R.id.actvsymboltop2);
            final AutoCompleteTextView symbolbottom2 = view.findViewById(R.id.actvsymbolbottom2);
            final WebView webViewtop2 = FN.getWebViewDefault(view, R.id.webViewTop2);
            final WebView webViewbottom2 = FN.getWebViewDefault(view, R.id.webViewBottom2);
            final TextView companyNameTop2 = view.findViewById(R.id.tvcompanynametop2);
            final TextView companyNameBtm2 = view.findViewById(R.id.tvcompanynamebtm2);
            final TextView lastTop2 = view.findViewById(R.id.tvlasttop2);
            final TextView lastBtm2 = view.findViewById(R.id.tvlastbtm2);
            final TextView chgTop2 = view.findViewById(R.id.tvchgtop2);
            final TextView chgBtm2 = view.findViewById(R.id.tvchgbtm2);
            final TextView pchgTop2 = view.findViewById(R.id.tvpchgtop2);
            final TextView pchgBtm2 = view.findViewById(R.id.tvpchgbtm2);
            final ImageButton ImageButtonTop2 = view.findViewById(R.id.ibTop2);
            final ImageButton ImageButtonBtm2 = view.findViewById(R.id.ibBtm2);

            if (appModule.openDebugWebview) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            // Both first-row views carry the page string, so their callbacks build the keys
            // "0"+page and "1"+page.
            webViewtop.setTag(this.page);
            webViewbottom.setTag(this.page);

            webViewtop.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true after loading the link in the same view keeps every
                    // navigation inside this slot instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // wvBidOffer gains this slot only when its first page finishes loading, so
                    // receiveMessage, passToFragment and onResumeFragment cannot reach the view
                    // before then. A newly created view for this slot replaces the one registered
                    // earlier.
                    if (wvBidOffer.get("0" + webViewtop.getTag()) != webViewtop) {
                        wvBidOffer.put("0" + webViewtop.getTag(), webViewtop);
                    }
                    webViewtop.getProgress();
                }
            });

            // Same registration as the top view, under slot key "1" plus the tag.
            webViewbottom.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (wvBidOffer.get("1" + webViewbottom.getTag()) != webViewbottom) {
                        wvBidOffer.put("1" + webViewbottom.getTag(), webViewbottom);
                    }
                    webViewbottom.getProgress();
                }
            });

            // One adapter, delivered through the callback, feeds both first-row boxes; enabledTFEX
            // is set before getSymbol is called.
            symbolAutocomplete symbolautocomplete = new symbolAutocomplete(view.getContext());
            symbolautocomplete.enabledTFEX = true;
            symbolautocomplete.getSymbol(new symbolAutocomplete.returnDataService() {
                @Override
                public void onreturnDataService(ArrayAdapter<String> adapter) {
                    symboltop.setAdapter(adapter);
                    symbolbottom.setAdapter(adapter);
                }
            });

            //symboltop
            symboltop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    // The box text is stored as the slot's symbol, while the page receives the
                    // clicked item's text; setSymbol's second argument is the slot digit, here 0.
                    symbolBidOffer.put("0" + webViewtop.getTag(), symboltop.getText().toString());
                    webViewtop.loadUrl("javascript:setSymbol('" + escapeJsString(((TextView) v).getText().toString()) + "',0)");
                    // The keyboard is hidden only when the activity has a focused view, since that
                    // view's window token is needed.
                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                    // Each confirmation from any box logs the same analytics event with an empty
                    // bundle.
                    Bundle bundle = new Bundle();
                    appModule.mFirebaseAnalytics.logEvent("S_M_BidOffer_SYMBOLBOX", bundle);
                }
            });
            symboltop.setOnKeyListener(new View.OnKeyListener() {

                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The "enter" key confirms the typed symbol
                    if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Enter arrives as a down and an up event; the up is consumed without
                        // action, so one press sets the symbol once.
                        if (event.getAction() != KeyEvent.ACTION_DOWN) { return true; }
                        symbolBidOffer.put("0" + webViewtop.getTag(), symboltop.getText().toString());
                        webViewtop.loadUrl("javascript:setSymbol('" + escapeJsString(symboltop.getText()) + "',0)");
                        if (getActivity().getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                        Bundle bundle = new Bundle();
                        appModule.mFirebaseAnalytics.logEvent("S_M_BidOffer_SYMBOLBOX", bundle);

                        // Clearing focus ends editing in the box after the symbol is sent.
                        symboltop.clearFocus();
                        return true;
                    }
                    // Any other key posts a dismissDropDown to run after this event, and returning
                    // false lets the box still handle the key itself.
                    symboltop.post(new Runnable() {
                        @Override
                        public void run() {
                            symboltop.dismissDropDown();
                        }
                    });

                    return false;
                }
            });

            //symbolbottom
            symbolbottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    // Slot 1 counterpart of the top box, sending index 1 to setSymbol.
                    symbolBidOffer.put("1" + webViewbottom.getTag(), symbolbottom.getText().toString());
                    webViewbottom.loadUrl("javascript:setSymbol('" + escapeJsString(((TextView) v).getText().toString()) + "',1)");
                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                    Bundle bundle = new Bundle();
                    appModule.mFirebaseAnalytics.logEvent("S_M_BidOffer_SYMBOLBOX", bundle);
                }
            });
            symbolbottom.setOnKeyListener(new View.OnKeyListener() {

                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The "enter" key confirms the typed symbol
                    if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Same Enter handling as the top box, for slot 1.
                        if (event.getAction() != KeyEvent.ACTION_DOWN) { return true; }
                        symbolBidOffer.put("1" + webViewbottom.getTag(), symbolbottom.getText().toString());
                        webViewbottom.loadUrl("javascript:setSymbol('" + escapeJsString(symbolbottom.getText()) + "',1)");
                        if (getActivity().getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                        Bundle bundle = new Bundle();
                        appModule.mFirebaseAnalytics.logEvent("S_M_BidOffer_SYMBOLBOX", bundle);

                        symbolbottom.clearFocus();
                        return true;
                    }
                    symbolbottom.post(new Runnable() {
                        @Override
                        public void run() {
                            symbolbottom.dismissDropDown();
                        }
                    });
                    return false;
                }
            });

            // The refresh button resends the box text to the page but, unlike the box listeners,
            // does not store it in symbolBidOffer, so saveSymbols and later reloads keep the
            // earlier choice.
            ImageButtonTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webViewtop.loadUrl("javascript:setSymbol('" + escapeJsString(symboltop.getText()) + "',0)");
                }
            });

            ImageButtonBtm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webViewbottom.loadUrl("javascript:setSymbol('" + escapeJsString(symbolbottom.getText()) + "',1)");
                }
            });
            // Drop-downs span half the screen width in pixels.
            symboltop.setDropDownWidth((getResources().getDisplayMetrics().widthPixels / 2));
            symbolbottom.setDropDownWidth((getResources().getDisplayMetrics().widthPixels / 2));

            // Slots 2 and 3 exist only on large screens; on others their views are looked up above
            // but not registered here, so layoutList and wvBidOffer get keys for slots 0 and 1
            // only.
            if (this.itemonPage) {

                Map<String, TextView> collectData3 = new HashMap<>();
                collectData3.put("last", lastTop2);
                collectData3.put("chg", chgTop2);
                collectData3.put("pchg", pchgTop2);
                collectData3.put("symbol", symboltop2);
                this.layoutList.put("2" + this.page, collectData3);

                final Map<String, TextView> collectData4 = new HashMap<>();
                collectData4.put("last", lastBtm2);
                collectData4.put("chg", chgBtm2);
                collectData4.put("pchg", pchgBtm2);
                collectData4.put("symbol", symbolbottom2);
                this.layoutList.put("3" + this.page, collectData4);

                if (appModule.openDebugWebview) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }

                // Second-row views get the same page tag, giving the keys "2"+page and "3"+page.
                webViewtop2.setTag(this.page);
                webViewbottom2.setTag(this.page);


                webViewtop2.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (wvBidOffer.get("2" + webViewtop2.getTag()) != webViewtop2) {
                            wvBidOffer.put("2" + webViewtop2.getTag(), webViewtop2);
                        }
                        webViewtop2.getProgress();
                    }
                });

                webViewbottom2.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        if (wvBidOffer.get("3" + webViewbottom2.getTag()) != webViewbottom2) {
                            wvBidOffer.put("3" + webViewbottom2.getTag(), webViewbottom2);
                        }
                        webViewbottom2.getProgress();
                    }
                });


                // A separate autocomplete instance supplies the adapter for the second-row boxes.
                symbolAutocomplete symbolautocomplete2 = new symbolAutocomplete(view.getContext());
                symbolautocomplete2.enabledTFEX = true;
                symbolautocomplete2.getSymbol(new symbolAutocomplete.returnDataService() {
                    @Override
                    public void onreturnDataService(ArrayAdapter<String> adapter) {
                        symboltop2.setAdapter(adapter);
                        symbolbottom2.setAdapter(adapter);
                    }
                });


                // Same flow as slot 0, with slot index 2 passed to setSymbol.
                symboltop2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        symbolBidOffer.put("2" + webViewtop2.getTag(), symboltop2.getText().toString());
                        webViewtop2.loadUrl("javascript:setSymbol('" + escapeJsString(((TextView) v).getText().toString()) + "',2)");

                        if (getActivity().getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                        Bundle bundle = new Bundle();
                        appModule.mFirebaseAnalytics.logEvent("S_M_BidOffer_SYMBOLBOX", bundle);
                    }
                });
                symboltop2.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // The "enter" key confirms the typed symbol
                        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                            if (event.getAction() != KeyEvent.ACTION_DOWN) { return true; }

                            symbolBidOffer.put("2" + webViewtop2.getTag(), symboltop2.getText().toString());
                            webViewtop2.loadUrl("javascript:setSymbol('" + escapeJsString(symboltop2.getText()) + "',2)");
                            if (getActivity().getCurrentFocus() != null) {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                            }
                            Bundle bundle = new Bundle();
                            appModule.mFirebaseAnalytics.logEvent("S_M_BidOffer_SYMBOLBOX", bundle);

                            symboltop2.clearFocus();
                            return true;
                        }
                        symboltop2.post(new Runnable() {
                            @Override
                            public void run() {
                                symboltop2.dismissDropDown();
                            }
                        });
                        return false;
                    }
                });

                // Same flow for slot 3, sending index 3.
                symbolbottom2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        symbolBidOffer.put("3" + webViewbottom2.getTag(), symbolbottom2.getText().toString());
                        webViewbottom2.loadUrl("javascript:setSymbol('" + escapeJsString(((TextView) v).getText().toString()) + "',3)");
                        if (getActivity().getCurrentFocus() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                        Bundle bundle = new Bundle();
                        appModule.mFirebaseAnalytics.logEvent("S_M_BidOffer_SYMBOLBOX", bundle);
                    }
                });
                symbolbottom2.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // The "enter" key confirms the typed symbol
                        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
                            if (event.getAction() != KeyEvent.ACTION_DOWN) { return true; }

                            symbolBidOffer.put("3" + webViewbottom2.getTag(), symbolbottom2.getText().toString());
                            webViewbottom2.loadUrl("javascript:setSymbol('" + escapeJsString(symbolbottom2.getText()) + "',3)");
                            if (getActivity().getCurrentFocus() != null) {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                            }
                            Bundle bundle = new Bundle();
                            appModule.mFirebaseAnalytics.logEvent("S_M_BidOffer_SYMBOLBOX", bundle);

                            symbolbottom2.clearFocus();
                            return true;
                        }
                        symbolbottom2.post(new Runnable() {
                            @Override
                            public void run() {
                                symbolbottom2.dismissDropDown();
                            }
                        });
                        return false;
                    }
                });

                // As in the first row, the refresh buttons resend the box text without storing it.
                ImageButtonTop2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webViewtop2.loadUrl("javascript:setSymbol('" + escapeJsString(symboltop2.getText()) + "',2)");

                    }
                });

                ImageButtonBtm2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webViewbottom2.loadUrl("javascript:setSymbol('" + escapeJsString(symbolbottom2.getText()) + "',3)");
                    }
                });
                symboltop2.setDropDownWidth((getResources().getDisplayMetrics().widthPixels / 2));
                symbolbottom2.setDropDownWidth((getResources().getDisplayMetrics().widthPixels / 2));
            }

            // Bridge that lets the bid/offer pages call back into the native views
            BidOfferJavascriptInterface jsInterview = new BidOfferJavascriptInterface(this, symboltop, webViewtop, companyNameTop, lastTop, chgTop, pchgTop, symbolbottom, webViewbottom, companyNameBtm, lastBtm, chgBtm, pchgBtm,
                    symboltop2, webViewtop2, companyNameTop2, lastTop2, chgTop2, pchgTop2, symbolbottom2, webViewbottom2, companyNameBtm2, lastBtm2, chgBtm2, pchgBtm2);
            // Each web view gets its own bridge holding every slot's views; it is added before
            // loadUrl because WebView exposes an injected object only to pages loaded after it was
            // added.
            webViewtop.addJavascriptInterface(jsInterview, appModule.NameJsInterface);

            BidOfferJavascriptInterface jsInterview2 = new BidOfferJavascriptInterface(this, symboltop, webViewtop, companyNameTop, lastTop, chgTop, pchgTop, symbolbottom, webViewbottom, companyNameBtm, lastBtm, chgBtm, pchgBtm,
                    symboltop2, webViewtop2, companyNameTop2, lastTop2, chgTop2, pchgTop2, symbolbottom2, webViewbottom2, companyNameBtm2, lastBtm2, chgBtm2, pchgBtm2);
            webViewbottom.addJavascriptInterface(jsInterview2, appModule.NameJsInterface);

            // The four flags are cleared before the pages start loading.
            GetWsComplete = false;
            GetWsComplete2 = false;
            GetWsComplete3 = false;
            GetWsComplete4 = false;
            if (authen == 0) {
                webViewtop.loadUrl(appModule.UrlFundamental);
            } else {
                String symbol = "";
                // The slot's symbol comes from the box text if any, else from symbolBidOffer, and
                // is URI-encoded, e.g. a stored "A B" becomes "A%20B"; with neither source it
                // stays empty.
                if (!symboltop.getText().toString().equals("")) {
                    symbol = Uri.encode(symboltop.getText().toString());
                } else if (symbolBidOffer.containsKey("0" + webViewtop.getTag())) {
                    symbol = Uri.encode(symbolBidOffer.get("0" + webViewtop.getTag()));
                }
                // The page URL carries the symbol, limit, lv, authen, the current user's id and
                // session, and pos=0, the same slot index used in this slot's setSymbol calls.
                webViewtop.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/bidoffer/bidoffer.html?symbol=" + symbol + "&limit=" + limit + "&lv=" + lv + "&authen=" + authen + "&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid=" + appModule.CurrentUser.UserSession + "&pos=0&support_new_design=true");
            }
            if (authen == 0) {
                webViewbottom.loadUrl(appModule.UrlFundamental);
            } else {
                String symbol = "";
                if (!symbolbottom.getText().toString().equals("")) {
                    symbol = Uri.encode(symbolbottom.getText().toString());
                } else if (symbolBidOffer.containsKey("1" + webViewbottom.getTag())) {
                    symbol = Uri.encode(symbolBidOffer.get("1" + webViewbottom.getTag()));
                }
                webViewbottom.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/bidoffer/bidoffer.html?symbol=" + symbol + "&limit=" + limit + "&lv=" + lv + "&authen=" + authen + "&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid=" + appModule.CurrentUser.UserSession + "&pos=1&support_new_design=true");
            }
            // Second-row bridges and loads follow the same steps, with pos 2 and 3.
            if (this.itemonPage) {
                BidOfferJavascriptInterface jsInterview3 = new BidOfferJavascriptInterface(this, symboltop, webViewtop, companyNameTop, lastTop, chgTop, pchgTop, symbolbottom, webViewbottom, companyNameBtm, lastBtm, chgBtm, pchgBtm,
                        symboltop2, webViewtop2, companyNameTop2, lastTop2, chgTop2, pchgTop2, symbolbottom2, webViewbottom2, companyNameBtm2, lastBtm2, chgBtm2, pchgBtm2);
                webViewtop2.addJavascriptInterface(jsInterview3, appModule.NameJsInterface);
                if (authen == 0) {
                    webViewtop2.loadUrl(appModule.UrlFundamental);
                } else {
                    String symbol = "";
                    if (!symboltop2.getText().toString().equals("")) {
                        symbol = Uri.encode(symboltop2.getText().toString());
                    } else if (symbolBidOffer.containsKey("2" + webViewtop2.getTag())) {
                        symbol = Uri.encode(symbolBidOffer.get("2" + webViewtop2.getTag()));
                    }
                    webViewtop2.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/bidoffer/bidoffer.html?symbol=" + symbol + "&limit=" + limit + "&lv=" + lv + "&authen=" + authen + "&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid=" + appModule.CurrentUser.UserSession + "&pos=2&support_new_design=true");
                }
                BidOfferJavascriptInterface jsInterview4 = new BidOfferJavascriptInterface(this, symboltop, webViewtop, companyNameTop, lastTop, chgTop, pchgTop, symbolbottom, webViewbottom, companyNameBtm, lastBtm, chgBtm, pchgBtm,
                        symboltop2, webViewtop2, companyNameTop2, lastTop2, chgTop2, pchgTop2, symbolbottom2, webViewbottom2, companyNameBtm2, lastBtm2, chgBtm2, pchgBtm2);
                webViewbottom2.addJavascriptInterface(jsInterview4, appModule.NameJsInterface);
                if (authen == 0) {
                    webViewbottom2.loadUrl(appModule.UrlFundamental);
                } else {
                    String symbol = "";
                    if (!symbolbottom2.getText().toString().equals("")) {
                        symbol = Uri.encode(symbolbottom2.getText().toString());
                    } else if (symbolBidOffer.containsKey("3" + webViewbottom2.getTag())) {
                        symbol = Uri.encode(symbolBidOffer.get("3" + webViewbottom2.getTag()));
                    }
                    webViewbottom2.loadUrl(appModule.Domain + "/" + appModule.hTMLFolder + "/renbelio/bidoffer/bidoffer.html?symbol=" + symbol + "&limit=" + limit + "&lv=" + lv + "&authen=" + authen + "&userid=" + appModule.CurrentUser.UserEfinance + "&sessionid=" + appModule.CurrentUser.UserSession + "&pos=3&support_new_design=true");
                }
            }
        } catch (Exception ex) {
            FN.showError("BidOfferItemFragment.onCreateView", ex);
        }
        // Null only when inflation itself failed; after that the inflated view is returned even if
        // wiring stopped early.
        return view;
    }

    /**
     * Counts one call per loaded page and dismisses dialog on the call that finds the counter at
     * NumberOfPages: starting from 1 with two slots, the first call raises it to 2 and the second
     * dismisses.
     */
    private void checkWebViewSuccess() {
        if (CheckLoadWebView == NumberOfPages) {
            dialog.dismiss();
        } else {
            CheckLoadWebView = CheckLoadWebView + 1;
        }
    }

    /**
     * Drops one position's claim on a symbol: the position leaves symbolIndex, its pair entry
     * leaves dataInSymbolPosPage, and the symbol's dataInSymbol entry goes too once no position
     * key for it remains.
     */
    final void clearDataSymbol(String symbol, String pos) {
        try {
            for (Map.Entry<String, String> arrayInt : layoutIndex.entrySet()) {
                if (layoutIndex.get(arrayInt.getKey()).equals(symbol)) {
                    String tempPos = arrayInt.getKey();
                }
            }
            // The guard looks the symbol up upper-cased, while the removals further down use it as
            // passed.
            if (symbolIndex.containsKey(symbol.toUpperCase())) {
                Map<String, String> posdata = new HashMap<>();
                // The position is removed from the array of every symbol, not only this one, by
                // copying each array into a list and back.
                for (Map.Entry<String, String[]> arrayInt : symbolIndex.entrySet()) {
                    String[] stringArray = arrayInt.getValue();
                    //before converting to list, create the ArrayList object
                    List<String> list = new ArrayList<>();
                    Collections.addAll(list, stringArray);

                    //call the remove method and print the list
                    while (list.remove(pos)) {
                        Log.d("clearDataSymbol", "[" + arrayInt.getValue() + "] pos : " + pos);
                    }

                    String[] stringArray2 = list.toArray(new String[list.size()]);
                    symbolIndex.put(arrayInt.getKey(), stringArray2);
                    // Symbols left with no positions are collected first and removed after the
                    // loop, since removing from symbolIndex while iterating its entry set would
                    // throw ConcurrentModificationException.
                    if (symbolIndex.get(arrayInt.getKey()).length == 0) {
                        posdata.put(arrayInt.getKey(), arrayInt.getKey());
                    }

                }
                for (Map.Entry<String, String> arrayStr : posdata.entrySet()) {
                    symbolIndex.remove(arrayStr.getKey());
                }
            }
            // The pair entry is removed even when the guard above did not match.
            dataInSymbolPosPage.remove(pos + "|" + symbol);

            // Pair keys are probed for slots 0 to 3 and pages 0 to 2, "00|ABC" through "32|ABC";
            // any hit keeps the symbol's shared data.
            boolean Nodata = true;
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 3; j++) {
                    if (dataInSymbolPosPage.containsKey("" + i + j + "|" + symbol)) {
                        Nodata = false;
                    }
                }
            }
            if (Nodata) {
                dataInSymbol.remove(symbol);
            }
        } catch (Exception ex) {
            FN.showError("clearDataSymbol", ex);
        }

    }

    /**
     * Highlights a cell for one second. The cell's tag must already be the symbol and
     * dataInSymbolPosPage must hold position + "|" + symbol, otherwise the lookup fails and the
     * error is reported instead.
     */
    public void startFlashActive(final TextView view, final String position) {
        try {
            view.setBackgroundResource(R.color.color_flash);
            // Marking flash "false" makes passToFragment skip further flashes on this position
            // until onFinish restores it.
            dataInSymbolPosPage.get(position + "|" + view.getTag()).put("flash", "false");
            // With the interval equal to the total, onTick does nothing and onFinish runs once
            // after 1000 ms, restoring the flag and the transparent background, color 0.
            new CountDownTimer(1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    dataInSymbolPosPage.get(position + "|" + view.getTag()).put("flash", "true");
                    view.setBackgroundColor(0);
                }
            }.start();
        } catch (Exception ex) {
            FN.showError("clearDataSymbol", ex);
        }
    }

    /**
     * Writes the chosen symbols as one comma-separated preference, one entry per slot in
     * page-major order, so getSymbols can map entries back to keys.
     */
    final void saveSymbols() {
        try {
            if (symbolBidOffer == null) {
                return;
            }
            // Logged-in users get their own key, "BidOffer_" plus the user id; otherwise the
            // shared "BidOffer" key is used, the same rule getSymbols follows.
            String key = "BidOffer";
            if (appModule.bLogin) {
                key = key + "_" + appModule.CurrentUser.UserEfinance;
            }
            String saveSymbol = "";
            // Pages form the outer loop and slots the inner, reading key slot+page; empty slots
            // still emit a separator. With two slots and symbols only at "00"=AAA and "11"=BBB,
            // the keys run 00,10,01,11,02,12 and the result is "AAA,,,BBB,,".
            for (int i = 0; i < MaxPages; i++) {
                for (int j = 0; j < NumberOfPages; j++) {
                    if (symbolBidOffer.containsKey("" + j + i)) {
                        if (i == 0 && j == 0) {
                            saveSymbol = saveSymbol + symbolBidOffer.get("" + j + i);
                        } else {
                            saveSymbol = saveSymbol + "," + symbolBidOffer.get("" + j + i);
                        }
                    } else {
                        if (i == 0 && j == 0) {
                            saveSymbol = saveSymbol + "";
                        } else {
                            saveSymbol = saveSymbol + ",";
                        }
                    }
                }
            }

            FN.setPreferences(getActivity(), key, saveSymbol);
        } catch (Exception ex) {
            FN.showError("clearDataSymbol", ex);
        }
    }

    /**
     * Rebuilds symbolBidOffer from the preference saveSymbols writes, under the same user-specific
     * key.
     */
    private void getSymbols() {
        try {
            String key = "BidOffer";
            if (appModule.bLogin) {
                key = key + "_" + appModule.CurrentUser.UserEfinance;
            }
            String readSymbol = FN.getPreferences(getActivity(), key, "");
            if (!readSymbol.equals("")) {
                // String.split drops trailing empty entries, so "AAA,,,BBB,," gives four items,
                // and a value made only of commas gives none, which the next check turns into no
                // change.
                String[] items = readSymbol.split("\\,");
                int j2 = 0;
                if (items.length > 0) {
                    // Short lists are padded with empty strings up to MaxPages * NumberOfPages,
                    // restoring the trailing slots; the four items above become six.
                    if (items.length != MaxPages * NumberOfPages) {
                        for (int k = items.length; k < MaxPages * NumberOfPages; k++) {
                            items = append(items, "");
                        }
                    }
                    // Entries are assigned backwards from the last index, page by page and slot by
                    // slot, which gives the order saveSymbols wrote: index 0 to "00", 1 to "10", 2
                    // to "01", 3 to "11". Entries past the expected count are not read.
                    j2 = MaxPages * NumberOfPages - 1;
                    for (int i2 = MaxPages - 1; i2 >= 0; i2--) {
                        for (int j = NumberOfPages - 1; j >= 0; j--) {
                            symbolBidOffer.put("" + j + i2, items[j2]);
                            j2--;
                        }
                    }
                }
                Log.d("Load Symbol BidOffer", readSymbol);
            }
        } catch (Exception ex) {
            FN.showError("clearDataSymbol", ex);
        }
    }

    /**
     * Returns a new array one element longer with the element at the end; the argument array is
     * not modified, so callers must use the result, and each call copies the whole array.
     */
    static <T> T[] append(T[] arr, T lastElement) {
        final int N = arr.length;
        arr = Arrays.copyOf(arr, N + 1);
        arr[N] = lastElement;
        return arr;
    }

    private static String escapeJsString(CharSequence value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c == '&' || c == '%' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Concatenates the arrays in argument order into one array whose element type is the runtime
     * component type of the first array, so at least one array is required; [a, b] and [c] give
     * [a, b, c].
     */
    static <T> T[] joinArrayGeneric(T[]... bags) {
        int len = 0;
        for (T[] bag : bags) {
            len += bag.length;
        }
        T[] joined = (T[]) Array.newInstance(bags[0].getClass().getComponentType(), len);//java.lang.reflect.Array
        len = 0;
        for (T[] bag : bags) {
            System.arraycopy(bag, 0, joined, len, bag.length);
            len += bag.length;
        }
        return joined;
    }

    /**
     * Rounds to the given number of decimals by scaling with 10^places, rounding to the nearest
     * long and scaling back: round(1.236, 2) computes 123.6, rounds to 124 and returns 1.24. A
     * negative place count throws IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * Picks a text color from string quote fields, starting from yellow; any parse failure, such
     * as an empty or null field, is reported and leaves the color chosen so far.
     */
    final Integer getColorLE(String type, String last, String chg, String pchg, String prev, String ceiling, String floor, String ipo) {
        Integer color_latest = FN.getColor(activity, R.color.main_yellow);
        try {
            // Checks run in order and the first match wins: zero is yellow, then ceiling is cyan
            // and floor is purple before any comparison with prev, so a price at the ceiling is
            // cyan even though it is above prev. Last 10.5, prev 10, ceiling 13 and floor 7 give
            // green.
            if (type.equals("last")) {

                if (Double.parseDouble(last) == 0) {
                    color_latest = getResources().getColor(R.color.main_yellow);
                } else if (Double.parseDouble(last) == Double.parseDouble(ceiling)) {
                    color_latest = getResources().getColor(R.color.main_cyan);
                } else if (Double.parseDouble(last) == Double.parseDouble(floor)) {
                    color_latest = getResources().getColor(R.color.main_purple);
                } else if (Double.parseDouble(last) > Double.parseDouble(prev)) {
                    color_latest = getResources().getColor(R.color.main_green);
                } else if (Double.parseDouble(last) < Double.parseDouble(prev)) {
                    color_latest = getResources().getColor(R.color.main_red);
                } else if (Double.parseDouble(last) == Double.parseDouble(prev)) {
                    color_latest = getResources().getColor(R.color.main_yellow);
                }
            } else if (type.equals("chg") || type.equals("pchg")) {
                if (Double.parseDouble(chg) > 0) {
                    color_latest = FN.getColor(activity, R.color.main_green);
                } else if (Double.parseDouble(chg) < 0) {
                    color_latest = FN.getColor(activity, R.color.main_red);
                } else {
                    color_latest = FN.getColor(activity, R.color.main_yellow);
                }
            }
            return color_latest;
        } catch (Exception ex) {
            FN.showError("getColorLE", ex);
        }
        return color_latest;
    }

    /**
     * Saves mContent so onCreate can restore it when the fragment is rebuilt.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, mContent);
    }

    /**
     * Gate for feed messages: set by onResume and onResumeFragment, cleared by onPause and
     * onLeaveFragment.
     */
    private boolean canReceive = false;

    /**
     * Both the forwarding to the pages and the native update are posted to the UI thread, where
     * the WebViewClient callbacks that fill wvBidOffer also run.
     */
    @Override
    public void receiveMessage(final BaseProtocol protocol) {
        try {
            if (canReceive) {
                // Stock and series value updates go verbatim to every page whose first load has
                // finished, as an escaped string for throwFeedsData; "SS" messages are also
                // written to the debug log.
                if (ProtocolConstant.isStockValueUpdate(protocol.MessageType) || ProtocolConstant.isSeriesValueUpdate(protocol.MessageType)) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            for (WebView webView : wvBidOffer.values()) {
                                if (protocol.MessageType.equals("SS")) {
                                    FN.showDebug("BidOfferItemFragment.receiveMessage", "OrderBookState = " + protocol.OriginalMessage);
                                }
                                webView.loadUrl("javascript:throwFeedsData('" + escapeJsString(protocol.OriginalMessage) + "')");
                            }
                        }
                    });
                }
                // Every accepted message is passed on, and passToFragment itself acts only on
                // those starting with "LE," or "3S,".
                passToFragment(protocol.OriginalMessage);
            }
        } catch (Exception ex) {
            FN.showError("BidOfferItemFragment.receiveMessage", ex);
        }
    }

    /**
     * Repaints the native last, change and percent-change cells of every position showing the
     * symbol in a feed message, and pushes the new last price to each position's page.
     */
    private void passToFragment(final String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    String oldLast;
                    String oldPrev;
                    String oldChg;
                    String oldPchg;
                    StringBuilder formatFinal;
                    DecimalFormat formatter;
                    String oldIPO;
                    String oldCellCinge;
                    String oldFloor;
                    String oldFlash;
                    // indexOf(...) == 0 means the message starts with the prefix.
                    if (message.indexOf("LE,") == 0) {
                        String[] temp1 = message.split(",");
                        String[] feedsValues;
                        oldPchg = "";
                        // Only the text between the first and second commas is read, split on
                        // semicolons; here field 0 is the symbol, 1 the last price, 9 prev, 10 the
                        // change and 11 the percent change.
                        feedsValues = temp1[1].split(";");
                        int pureFormat = 2;
                        // The pattern grows to "###,###,###,###,##0.00", grouping thousands with
                        // two decimals, so 1234.5 shows as "1,234.50".
                        formatFinal = new StringBuilder("###,###,###,###,##0");
                        for (int j = 0; j < pureFormat; j++) {
                            if (j == 0) {
                                formatFinal.append(".");
                            }

                            formatFinal.append("0");
                        }
                        formatter = new DecimalFormat(formatFinal.toString());
                        try {
                            if (!dataInSymbol.containsKey(feedsValues[0])) {
                                //ไม่ update columน symbolนั้นๆ ไม่มีข้อมูลเลข symbol นี้
                                return;
                            }
                            // Ceiling, floor and ipo come from the stored data, while prev, change
                            // and percent change are taken from this message.
                            oldLast = dataInSymbol.get(feedsValues[0]).get("last");
                            oldPrev = feedsValues[9];
                            oldIPO = dataInSymbol.get(feedsValues[0]).get("ipo");
                            oldCellCinge = dataInSymbol.get(feedsValues[0]).get("ceiling");
                            oldFloor = dataInSymbol.get(feedsValues[0]).get("floor");
                            oldFlash = dataInSymbol.get(feedsValues[0]).get("flash");
                            oldChg = feedsValues[10];
                            oldPchg = feedsValues[11];
                            try {
                                // A symbol with no entry in symbolIndex updates nothing; otherwise
                                // each of its position keys selects one slot's cells.
                                if (symbolIndex.containsKey(feedsValues[0])) {
                                    String[] posArr = symbolIndex.get(feedsValues[0]);
                                    for (int i = 0; i < posArr.length; i++) {
                                        for (Map.Entry<String, TextView> entry : layoutList.get(posArr[i]).entrySet()) {
                                            final String _key = entry.getKey();
                                            final TextView cell = entry.getValue();
                                            if (_key.equals("last")) {

                                                // A new last price is written to both the symbol's
                                                // and this position's copy, the cell is tagged with
                                                // the symbol for startFlashActive, and it flashes
                                                // unless a flash is still running there.
                                                if (Double.parseDouble(oldLast) != Double.parseDouble(feedsValues[1])){
                                                    dataInSymbol.get(feedsValues[0]).put("last", feedsValues[1]);
                                                    dataInSymbolPosPage.get(posArr[i] + "|" + feedsValues[0]).put("last", feedsValues[1]);
                                                    //ถ้าไม่เท่าเก่า ค่าปัจจุบันใน object กับ pos
                                                    oldLast = feedsValues[1];
                                                    cell.setTag(feedsValues[0]);
                                                    if (dataInSymbolPosPage.get(posArr[i] + "|" + feedsValues[0]).get("flash").equals("true")) {
                                                        startFlashActive(cell, posArr[i]);
                                                    }
                                                }  else if(Double.parseDouble(dataInSymbolPosPage.get(posArr[i] + "|" + feedsValues[0]).get("last")) != Double.parseDouble(feedsValues[1])){

                                                    dataInSymbol.get(feedsValues[0]).put("last", feedsValues[1]);
                                                    dataInSymbolPosPage.get(posArr[i] + "|" + feedsValues[0]).put("last", feedsValues[1]);
                                                    //ถ้าไม่เท่าเก่า ค่าปัจจุบันใน object กับ pos
                                                    oldLast = feedsValues[1];
                                                    cell.setTag(feedsValues[0]);
                                                    if (dataInSymbolPosPage.get(posArr[i] + "|" + feedsValues[0]).get("flash").equals("true")) {
                                                        startFlashActive(cell, posArr[i]);
                                                    }
                                                }

                                                // The cell is repainted on every message, changed or
                                                // not, underlined through HTML.
                                                cell.setText(Html.fromHtml("<u>" + formatter.format(Double.parseDouble(oldLast)) + "</u>"));
                                                cell.setTextColor(getColorLE(_key, oldLast, oldChg, oldPchg, oldPrev, oldCellCinge, oldFloor, oldIPO));

                                                // The position's page gets the price with two
                                                // decimals; if that slot's page has not finished
                                                // loading, wvBidOffer has no entry, and the
                                                // resulting exception ends this message's update and
                                                // is reported by the catch below.
                                                wvBidOffer.get(posArr[i]).loadUrl("javascript:setLastData('" + String.format("%.2f", Double.parseDouble(oldLast)) + "')");


                                            } else if (_key.equals("chg") || _key.equals("pchg")) {

                                                // Values parse through FormatUtil.doubleTryParse;
                                                // showInitialValues is set when prev or last is
                                                // zero, and then a zero change and zero percent show
                                                // "N/A".
                                                double prevDouble = FormatUtil.doubleTryParse(oldPrev);
                                                double lastDouble = FormatUtil.doubleTryParse(oldLast);
                                                double old_prevDouble = FormatUtil.doubleTryParse(oldPrev);
                                                double chgDouble = FormatUtil.doubleTryParse(oldChg);
                                                double pchgDouble = FormatUtil.doubleTryParse(oldPchg);

                                                boolean showInitialValues = false;

                                                if ((prevDouble == 0 && old_prevDouble == 0) || lastDouble == 0) {
                                                    showInitialValues = true;
                                                }else if(prevDouble == 0 && old_prevDouble != 0) {
                                                    chgDouble = lastDouble - old_prevDouble;
                                                    pchgDouble = chgDouble / old_prevDouble;
                                                }

                                                // Positive values gain a leading "+", the rest are
                                                // shown as PriceFormat gives them, and the percent
                                                // text ends in "%".
                                                String templogChg = (chgDouble > 0 ? "+" : "") + FormatUtil.PriceFormat(chgDouble);
                                                String templogPChg = (pchgDouble > 0?"+":"") + FormatUtil.PriceFormat(pchgDouble) + "%";

                                                // Both change cells take their color from the sign
                                                // of the feed's change.
                                                cell.setTextColor(getColorLE(_key, oldLast, oldChg, oldPchg, oldPrev, oldCellCinge, oldFloor, oldIPO));

                                                if (chgDouble == 0 && pchgDouble == 0 && showInitialValues) {
                                                    if (_key.equals("chg")) {
                                                        cell.setText("N/A");
                                                    } else if (_key.equals("pchg")) {
                                                        cell.setText("N/A");
                                                    }
                                                } else {
                                                    if (_key.equals("chg")) {
                                                        cell.setText(templogChg);
                                                    } else if (_key.equals("pchg")) {
                                                        cell.setText(templogPChg);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                FN.showError("BidOfferItemFragment.passToFragment.Equity", ex);
                            }
                        } catch (Exception e) {
                            FN.showError("BidOfferItemFragment.passToFragment", e);
                        }
                    } else if(message.indexOf("3S,") == 0){
                        String[] temp1 = message.split(",");
                        String[] feedsValues;
                        oldPchg = "0";
                        feedsValues = temp1[1].split(";");
                        DecimalFormat priceFormat;
                        String priceFormatPattern = "###,###,###,###,##0";
                        int priceScale = 2;
                        for (int j = 0; j < priceScale; j++) {
                            if (j == 0) {
                                priceFormatPattern += ".";
                            }
                            priceFormatPattern += "0";
                        }
                        priceFormat = new DecimalFormat(priceFormatPattern);
                        try {
                            if (!dataInSymbol.containsKey(feedsValues[0])) {
                                //ไม่ update columน symbolนั้นๆ ไม่มีข้อมูลเลข symbol นี้
                                return;
                            }
                            oldLast = dataInSymbol.get(feedsValues[0]).get("last");
                            oldPrev = dataInSymbol.get(feedsValues[0]).get("prev");
                            oldChg = feedsValues[10];
                            oldIPO = dataInSymbol.get(feedsValues[0]).get("ipo");
                            oldCellCinge = dataInSymbol.get(feedsValues[0]).get("ceiling");
                            oldFloor = dataInSymbol.get(feedsValues[0]).get("floor");
                            oldFlash = dataInSymbol.get(feedsValues[0]).get("flash");
                            try {
                                if (symbolIndex.containsKey(feedsValues[0])) {
                                    String[] posArr = symbolIndex.get(feedsValues[0]);
                                    for (int i = 0; i < posArr.length; i++) {
                                        for (Map.Entry<String, TextView> entry : layoutList.get(posArr[i]).entrySet()) {
                                            final String _key = entry.getKey();
                                            final TextView cell = entry.getValue();
                                            if (_key.equals("last")) {

                                                // Same two-step check as the "LE" branch, against
                                                // field 5.
                                                if (Double.parseDouble(oldLast) != Double.parseDouble(feedsValues[5])){
                                                    dataInSymbol.get(feedsValues[0]).put("last", feedsValues[5]);
                                                    dataInSymbolPosPage.get(posArr[i] + "|" + feedsValues[0]).put("last", feedsValues[5]);
                                                    //ถ้าไม่เท่าเก่า ค่าปัจจุบันใน object กับ pos
                                                    oldLast = feedsValues[5];
                                                    cell.setTag(feedsValues[0]);
                                                    if (dataInSymbolPosPage.get(posArr[i] + "|" + feedsValues[0]).get("flash").equals("true")) {
                                                        startFlashActive(cell, posArr[i]);
                                                    }
                                                }  else if(Double.parseDouble(dataInSymbolPosPage.get(posArr[i] + "|" + feedsValues[0]).get("last")) != Double.parseDouble(feedsValues[5])){

                                                    dataInSymbol.get(feedsValues[0]).put("last", feedsValues[5]);
                                                    dataInSymbolPosPage.get(posArr[i] + "|" + feedsValues[0]).put("last", feedsValues[5]);
                                                    //ถ้าไม่เท่าเก่า ค่าปัจจุบันใน object กับ pos
                                                    oldLast = feedsValues[5];
                                                    cell.setTag(feedsValues[0]);
                                                    if (dataInSymbolPosPage.get(posArr[i] + "|" + feedsValues[0]).get("flash").equals("true")) {
                                                        startFlashActive(cell, posArr[i]);
                                                    }
                                                }

                                                cell.setText(Html.fromHtml("<u>" + priceFormat.format(Double.parseDouble(oldLast)) + "</u>"));
                                                cell.setTextColor(getColorLE(_key, oldLast, oldChg, oldPchg, oldPrev, oldCellCinge, oldFloor, oldIPO));

                                                wvBidOffer.get(posArr[i]).loadUrl("javascript:setLastData('" + String.format("%.2f", Double.parseDouble(oldLast)) + "')");


                                            } else if (_key.equals("chg") || _key.equals("pchg")) {
                                                // The percent change is computed here from prev and
                                                // the change: prev 800 and change 12 give 12 * 100 /
                                                // 800 = 1.5, shown as "+" followed by PriceFormat of
                                                // 1.5 and "%".
                                                double priceDouble = FormatUtil.doubleTryParse(oldPrev);
                                                double changeFromPrev = FormatUtil.doubleTryParse(oldChg);
                                                boolean showInitialValues = false;

                                                double percentChg = 0;
                                                if ((priceDouble > 0 && changeFromPrev != 0) ) {
                                                    oldChg = (changeFromPrev > 0 ? "+" : "") + FormatUtil.PriceFormat(changeFromPrev);
                                                    percentChg = changeFromPrev * 100 / priceDouble;
                                                    oldPchg = (percentChg > 0?"+":"") + FormatUtil.PriceFormat(percentChg) + "%";
                                                }else if(priceDouble == 0) {
                                                    showInitialValues = true;
                                                    oldChg = "0";
                                                    oldPchg = "0";
                                                }else {
                                                    oldChg = "0";
                                                    oldPchg = "0";
                                                }

                                                cell.setTextColor(getColorLE(_key, oldLast, oldChg, oldPchg, oldPrev, oldCellCinge, oldFloor, oldIPO));

                                                if (showInitialValues && percentChg == 0) {
                                                    if (_key.equals("chg")) {
                                                        cell.setText("N/A");
                                                    } else if (_key.equals("pchg")) {
                                                        cell.setText("N/A");
                                                    }
                                                } else {
                                                    if (_key.equals("chg")) {
                                                        cell.setText(oldChg);
                                                    } else if (_key.equals("pchg")) {
                                                        cell.setText(oldPchg);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                FN.showError("BidOfferItemFragment.passToFragment.TFEX", ex);
                            }
                        } catch (Exception e) {
                            FN.showError("BidOfferItemFragment.passToFragment", e);
                        }
                    }
                } catch (Exception e) {
                    FN.showError("BidOfferItemFragment.passToFragment", e);
                }
            }
        });
    }

    /**
     * Resumes feed handling and re-sends each stored symbol to its registered page; Index[0] of
     * the empty-pattern split of the position key supplies setSymbol's slot argument.
     */
    @Override
    public void onResumeFragment() {
        try {
            canReceive =true;
            for (final Map.Entry<String, WebView> entry : wvBidOffer.entrySet()) {
                String pos = entry.getKey();
                String[] Index = pos.split("");
                if (symbolBidOffer.containsKey(pos)) {
                    entry.getValue().loadUrl("javascript:setSymbol('" + escapeJsString(symbolBidOffer.get(pos)) + "'," + Index[0] + ")");
                }
            }
        } catch (Exception ex) {
            FN.showError("BidOfferItemFragment.onResumeFragment", ex);
        }
    }

    /**
     * Re-enables feed handling without replaying symbols; onResumeFragment does both.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            canReceive =true;
        } catch (Exception ex) {
            FN.showError("BidOfferItemFragment.onResume", ex);
        }
    }

    /**
     * Stops feed handling; messages arriving afterwards are dropped, not queued.
     */
    @Override
    public void onLeaveFragment() {
        try {
            FN.showDebug("BidOfferItemFragment.onLeaveFragment","onLeaveFragment");
            canReceive = false;
        } catch (Exception ex) {
            FN.showError("BidOfferItemFragment.onLeaveFragment", ex);
        }
    }

    /**
     * Same gate as onLeaveFragment, driven by the fragment lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            FN.showDebug("BidOfferItemFragment.onPause","onPause");
            canReceive = false;
        } catch (Exception ex) {
            FN.showError("BidOfferItemFragment.onPause", ex);
        }
    }
}
