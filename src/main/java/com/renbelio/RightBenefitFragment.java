/*
 * Shows rights-and-benefit data for a stock symbol in a WebView, but only for users with the
 * advance permission; everyone else gets a centered please-login page in place of the layout. For
 * permitted users, three triggers drive the page: a Go click, a dropdown pick and the Enter key.
 * Each checks the symbol against appModule.SymbolListDetail, calls the page's
 * callWebserviceFormApp with the type code and symbol, and saves both to preferences. Each trigger
 * also shows the info button only for XR and XA. The saved type index and symbol, defaulting to 0
 * and BBL, build the first page URL, and the fragment registers itself once in
 * MainActivity.eventCollection.
 */
package com.renbelio;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import leftmenu.NavigationDrawerFragment;

import module.FN;
import module.FragmentBoardcast;
import module.FragmentEvents;
import module.appModule;
import module.symbolAutocomplete;

public class RightBenefitFragment extends Fragment implements FragmentBoardcast, FragmentEvents{
    private boolean bGetWS;
    private boolean GetWsComplete = false;
    private AutoCompleteTextView actv;
    private ImageButton btninfor;
    Spinner spinner_type;
    WebView wv;
    /**
     * The masked screen size class, compared below with SCREENLAYOUT_SIZE_LARGE to choose the
     * mobile page.
     */
    int screenSize;
    private TextView tvSelect;

    /**
     * Indexed by spinner position, so it must keep the same order and length as displayGroup_type;
     * position 2 is XR and position 3 is XA.
     */
    private String[] arrayOfGroup_typeValue = {"XD","XM","XR","XA","XE"};

    public RightBenefitFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_rightbenefit, container, false);
        GetWsComplete = false;
        bGetWS = false;


        screenSize = (mainView.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

        // This branch returns a different root and leaves actv, wv, spinner_type and the buttons
        // unset, so none of the handlers below exist for users without advance permission.
        if (appModule.oPermission != appModule.auth.advance) {
            WebView Pleaselogin = new WebView(getActivity());

            Pleaselogin.loadUrl(appModule.Domain+"/html5/renbelio/PleaseLoginBeforeUse.html");
            Pleaselogin.bringToFront();
            LinearLayout frameView = new LinearLayout(getActivity());
            LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            frameView.setLayoutParams(llparam);
            frameView.setGravity(Gravity.CENTER);
            frameView.setBackgroundColor(getResources().getColor(R.color.bg_not_auth));
            frameView.bringToFront();
            frameView.addView(Pleaselogin);

            return frameView;
        } else {
            actv = (AutoCompleteTextView) mainView.findViewById(R.id.atcp_symbol_rb);
            // enabledTFEX is set to false before getSymbol, and the symbol adapter is attached
            // whenever the callback hands it over.
            final symbolAutocomplete tmpAutocompleteSymbol = new symbolAutocomplete(mainView.getContext());
            tmpAutocompleteSymbol.enabledTFEX = false;
            tmpAutocompleteSymbol.getSymbol(new symbolAutocomplete.symbolAutocomleteCallback() {
                @Override
                public void getSymbolCallback(ArrayAdapter<String> adapter) {
                    actv.setAdapter(adapter);
                }
            });

            spinner_type = (Spinner) mainView.findViewById(R.id.spinner_fc_type);
            Button btn_go = (Button) mainView.findViewById(R.id.btn_frb_go);
            btninfor = (ImageButton) mainView.findViewById(R.id.ib_information);
            // The info button stays hidden until the selected type is checked against XR and XA.
            btninfor.setVisibility(View.INVISIBLE);
            tvSelect = (TextView) mainView.findViewById(R.id.tv_select);
            tvSelect.setText(arrayOfGroup_typeValue[0]);
            final String[] displayGroup_type= {"(XD) DIVIDEND","(XM) MEETING","(XR) RIGHT","(XA) ALL","(XE) EXERCISE"};

            final ArrayAdapter<String> group_typeAdapter = new ArrayAdapter<>(
                    mainView.getContext(), R.layout.indexbar_spinner_item, displayGroup_type);

            group_typeAdapter
                    .setDropDownViewResource(R.layout.indexbar_spinner_item_dropdown);
            spinner_type.setAdapter(group_typeAdapter);

            // The lookup key is upper-cased, but the text is passed to the page as typed; for
            // example "bbl" matches the key "BBL" and the page receives 'bbl'. A symbol not found
            // in the list does nothing.
            btn_go.setOnClickListener((View.OnClickListener) v -> {
                if (appModule.SymbolListDetail.containsKey(actv.getText().toString().toUpperCase())) {
                    wv.loadUrl("javascript:callWebserviceFormApp('" + arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()] + "','" + actv.getText() + "')");
                    // The position is stored as a string and parsed back with Integer.parseInt
                    // when the view is next created.
                    FN.setPreferences(getActivity(),"type_rightsandbenefit",spinner_type.getSelectedItemPosition()+"");
                    FN.setPreferences(getActivity(),"symbol_rightsandbenefit",actv.getText().toString());
                    if(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XR") || arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XA")){
                        btninfor.setVisibility(View.VISIBLE);
                    }else{
                        btninfor.setVisibility(View.INVISIBLE);
                    }
                    tvSelect.setText(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()]);

                }
            });
            // Asks the loaded page to open its info panel through clickOpeninfo.
            btninfor.setOnClickListener((View.OnClickListener) v -> {
                wv.loadUrl("javascript:clickOpeninfo()");
            });

            // A dropdown pick upper-cases the field before calling the page, then hides the
            // keyboard whether or not the symbol matched.
            actv.setOnItemClickListener((parent, arg1, pos, id) -> {
                if (appModule.SymbolListDetail.containsKey(actv.getText().toString().toUpperCase())) {
                    actv.setText((String) actv.getText().toString().toUpperCase());
                    wv.loadUrl("javascript:callWebserviceFormApp('" + arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()] + "','" + actv.getText() + "')");
                    FN.setPreferences(getActivity(),"type_rightsandbenefit",spinner_type.getSelectedItemPosition()+"");
                    FN.setPreferences(getActivity(),"symbol_rightsandbenefit",actv.getText().toString());
                    if(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XR") || arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XA")){
                        btninfor.setVisibility(View.VISIBLE);
                    }else{
                        btninfor.setVisibility(View.INVISIBLE);
                    }
                    tvSelect.setText(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()]);
                }

                // The keyboard can be hidden only through a focused view's window token, so
                // nothing is done when no view has focus.
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }

            });

            // Only Enter on ACTION_DOWN triggers the lookup. Every key event still posts
            // dismissDropDown so the dropdown closes after the event is handled, and returning
            // false lets the field process the key normally.
            actv.setOnKeyListener((view, keycode, keyevent) -> {
                if (keycode == KeyEvent.KEYCODE_ENTER && keyevent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (appModule.SymbolListDetail.containsKey(actv.getText().toString().toUpperCase())) {
                        actv.setText((String) actv.getText().toString().toUpperCase());
                        wv.loadUrl("javascript:callWebserviceFormApp('" + arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()] + "','" + actv.getText() + "')");
                        FN.setPreferences(getActivity(),"type_rightsandbenefit",spinner_type.getSelectedItemPosition()+"");
                        FN.setPreferences(getActivity(),"symbol_rightsandbenefit",actv.getText().toString());
                        if(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XR") || arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XA")){
                            btninfor.setVisibility(View.VISIBLE);
                        }else{
                            btninfor.setVisibility(View.INVISIBLE);
                        }
                        tvSelect.setText(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()]);
                    }

                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
                actv.post(() -> actv.dismissDropDown());
                return false;
            });

            // Assigned after the listeners are created; this works because they read wv only when
            // fired, after onCreateView has returned.
            wv = FN.getWebViewDefault(mainView, R.id.rightsandbenefit_webView);

            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // Each finished page load upper-cases the field text.
                    actv.setText((String) actv.getText().toString().toUpperCase());

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is reloaded inside this WebView rather than handed to another
                    // app.
                    view.loadUrl(url);
                    return true;
                }
            });

            if (appModule.openDebugWebview && Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);

            }
            // The saved type must be an integer from 0 to 4, because it indexes
            // arrayOfGroup_typeValue when the URL is built.
            int type = 0;
            if(!FN.getPreferences(getActivity(),"type_rightsandbenefit","").equals("")){
                type = Integer.parseInt(FN.getPreferences(getActivity(), "type_rightsandbenefit", ""));
            }
            String symbol = "BBL";
            if(!FN.getPreferences(getActivity(),"symbol_rightsandbenefit","").equals("")){
                symbol = FN.getPreferences(getActivity(),"symbol_rightsandbenefit","");
            }
            spinner_type.setSelection(Arrays.asList(displayGroup_type).indexOf(type));
            String type_device = "";
            // type_device is "mobile" only below LARGE (3), for example a normal-size phone at 2;
            // large and xlarge screens send an empty value.
            if(screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                type_device = "mobile";
            }

            actv.setText((String) symbol);
            // Selects the spinner by the saved index, so that the shown type matches the type_text
            // sent in the URL.
            spinner_type.setSelection(type);
            // Example: with nothing saved on a phone, the query is
            // type_device=mobile&symbol=BBL&type_text=XD plus a millisecond v value that keeps the
            // URL from being served from cache.
            wv.loadUrl(appModule.Domain + "/html5/renbelio/RightsAndBenefit/RightAndBenefit.html?type_device=" + type_device + "&symbol=" + symbol + "&type_text=" + arrayOfGroup_typeValue[type] + "&v=" + System.currentTimeMillis());
            // Applies the same XR/XA visibility rule and label update as the three triggers, using
            // the spinner's selected position.
            if(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XR") || arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()].equals("XA")){
                btninfor.setVisibility(View.VISIBLE);
            }else{
                btninfor.setVisibility(View.INVISIBLE);
            }
            tvSelect.setText(arrayOfGroup_typeValue[spinner_type.getSelectedItemPosition()]);


            // The fragment is put only when the key is absent, so a later instance never replaces
            // the one registered first.
            if (((MainActivity)getActivity()).eventCollection.containsKey(NavigationDrawerFragment.menu_rightbenefit) == false) {
                ((MainActivity)getActivity()).eventCollection.put(NavigationDrawerFragment.menu_rightbenefit, this);
            }

            Bundle bundle = new Bundle();
            bundle.putString("UserID",appModule.Username);
            appModule.mFirebaseAnalytics.logEvent("RightBenefitFragment", bundle);

            return mainView;
        }

    }


    @Override
    public void passToActivity(String fields, String value) {

    }

    @Override
    public void passToFragment(String action) {

    }

    /**
     * Logs an analytics event each time the fragment is resumed through FragmentEvents.
     */
    @Override
    public void onResumeFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("UserID",appModule.Username);
        appModule.mFirebaseAnalytics.logEvent("onResumeRightBenefitFragment", bundle);
    }

    @Override
    public void onLeaveFragment() {
    }
}
