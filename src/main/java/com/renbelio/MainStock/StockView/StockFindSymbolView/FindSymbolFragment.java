/*
 * A full-screen dialog lets the user search the symbol catalogue held in appModule and pick one,
 * reporting the outcome through an EventHandler. The caller uses show(allowIndex, allowTFEX,
 * manager, handler), which stores the flags and handler before the framework runs onCreate,
 * onCreateDialog and onCreateView, where the adapter is built from those flags. Typing filters the
 * adapter and forces upper case. Tapping a row or pressing Enter runs a favorites-limit check,
 * then fires onSymbolSelected, then onClosed(true), and dismisses. Between onResume and onDismiss
 * the canReceive flag lets receiveMessage push live price and index updates into the adapter on
 * the UI thread, and every onResume also reloads the stock catalogue and rebuilds the shared
 * appModule collections.
 */
package com.renbelio.MainStock.StockView.StockFindSymbolView;

import Module.FN;
import Module.FragmentBroadcast;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renbelio.Collections.SeriesList;
import com.renbelio.Collections.StockList;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.SymbolData;
import com.renbelio.MainStock.StockView.StockFindSymbolView.Adapter.FindSymbolAdapter;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.IndexUpdateMAIProtocol;
import com.renbelio.Protocol.IndexUpdateSETProtocol;
import com.renbelio.Protocol.IndexUpdateSectorProtocol;
import com.renbelio.Protocol.LastSaleProtocol;
import com.renbelio.Protocol.LastSaleTFEXProtocol;
import com.renbelio.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implementing FragmentBroadcast lets a broadcaster hand protocol messages to receiveMessage,
 * which forwards the relevant ones to the adapter.
 */
public class FindSymbolFragment extends DialogFragment implements FragmentBroadcast {
    /**
     * Serves both as the fragment manager tag in show and as the prefix of log source names.
     */
    public final static String TAG = "FindSymbolFragment";

    private View _rootView;
    private Activity activity;
    private InputMethodManager imm;
    private ImageView imgClose;
    private ListView listViewFindSymbolRows;
    private AutoCompleteTextView txtFindSymbol;
    private FindSymbolAdapter symbolAdaptor;

    /**
     * Set true as the last step of onResume and false in onDismiss. receiveMessage drops every
     * message while it is false, so updates only reach the adapter once the view is built and the
     * dialog is showing. If anything in onResume throws before the last step, it stays false.
     */
    private boolean canReceive;

    /**
     * Read only when onCreateView builds the adapter, so they must be set through show before the
     * view exists; changing them afterwards does not affect an adapter that is already built.
     */
    private boolean allowIndex;
    private boolean allowTFEX;

    /**
     * No-argument form used when the framework recreates the fragment; activity is then filled
     * from getActivity in onCreate.
     */
    public FindSymbolFragment() {
    }

    /**
     * The stored activity is later used for runOnUiThread in the update methods.
     */
    public FindSymbolFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, and onCreate runs before
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog_Dark);
        if (activity == null) activity = getActivity();
        // imm is used to show and hide the keyboard for txtFindSymbol in onResume, on selection
        // and on close.
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        try
        {
            FN.showDebug(TAG + ".onCreateDialog", "onCreateDialog");
            // The dialog is kept in a field so that the Enter handler can dismiss it and onDismiss
            // can change its exit animation.
            dialog = super.onCreateDialog(savedInstanceState);
            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
        }
        catch (Exception ex)
        {
            FN.showError(TAG + ".onCreateDialog", ex);
        }

        return dialog;
    }

    /**
     * Callback contract: onShow fires inside show before the fragment is added; a valid pick fires
     * onSymbolSelected then onClosed(true); the close button and Enter on an empty symbol fire
     * onClosed(false).
     */
    public interface EventHandler {
        void onSymbolSelected(SymbolModel symbolModel);
        void onShow();
        void onClosed(boolean isSelected);
    }

    private EventHandler eventHandler;

    private Dialog dialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            _rootView = inflater.inflate(R.layout.fragment_find_symbol, container, false);
            txtFindSymbol = _rootView.findViewById(R.id.txtFindSymbol);
            listViewFindSymbolRows = _rootView.findViewById(R.id.listViewFindSymbolRows);

            // The adapter gets a copy of the map's current values. Because loadAllInformation
            // assigns a new map to appModule.Symbols, a reload does not change an adapter that is
            // already built.
            ArrayList<SymbolModel> symbolModels = new ArrayList<>(appModule.Symbols.values());

            // When a row's favorite state is toggled, the list is only redrawn; the callback does
            // not refresh the data.
            symbolAdaptor = new FindSymbolAdapter(getActivity(), symbolModels, allowIndex, allowTFEX, (isFavorite, symbolModel) -> {
                symbolAdaptor.notifyDataSetChanged();
            });

            listViewFindSymbolRows.setAdapter(symbolAdaptor);

            listViewFindSymbolRows.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    SymbolModel symbolModel = (SymbolModel)symbolAdaptor.getItem(position);
                    FN.showDebug("FindSymbolFragment.listViewFindSymbolRows.setOnItemClickListener", "Symbol selected[" + symbolModel.Symbol + "]");

                    // Rows with an empty symbol are ignored, and the dialog stays open.
                    if (!symbolModel.Symbol.equalsIgnoreCase(""))
                    {
                        FN.hideSoftInput("FindSymbolFragment", imm, txtFindSymbol);
                        // num is the favorites count this pick would produce. For example, with 20
                        // favorites and MaxFavorites 20, a symbol not yet in Favorites gives num
                        // 21, which triggers the alert on the "mylist" sub-page. A symbol that is
                        // already a favorite keeps num at 20 and passes.
                        int num = appModule.Favorites.size();

                        if (!appModule.Favorites.contains(symbolModel.Symbol))
                            num++;

                        FN.showDebug("appModule.CurrentPage.SubPage", "SubPage[" + appModule.CurrentPageView.SubPage + "]");

                        // The limit only applies while the current sub-page is "mylist"; on other
                        // pages any symbol can be picked.
                        if ((num > appModule.CurrentUser.MaxFavorites) && (appModule.CurrentPageView.SubPage.equalsIgnoreCase("mylist")))
                        {
                            FN.showMaxFavAlert(getContext(), appModule.CurrentUser.MaxFavorites);
                            // Returning here keeps the dialog open so the user can pick another
                            // symbol or close it.
                            return;
                        }

                        // onSymbolSelected runs before onClosed(true), and both run before
                        // dismiss, so the handler still sees the dialog as open while it handles
                        // the choice.
                        if (eventHandler!=null) eventHandler.onSymbolSelected(symbolModel);
                        if (eventHandler!=null) eventHandler.onClosed(true);
                        dismiss();
                    }
                }
                catch (Exception ex)
                {
                    FN.showError("FindSymbolFragment.listViewFindSymbolRows.setOnItemClickListener", ex);
                }
            });

            // Each edit filters the list and upper-cases the text; see FindSymbolTextWatcher.
            txtFindSymbol.addTextChangedListener(new FindSymbolTextWatcher(getContext(), txtFindSymbol));
            txtFindSymbol.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    // Enter picks the first symbol in the list
                    if ((keyCode == KeyEvent.KEYCODE_ENTER))
                    {
                        try {
                            // Takes row 0 of the adapter as it currently stands, so after
                            // filtering this is the first match for the typed text. Any exception,
                            // including one from this lookup, is logged and false is returned, so
                            // the key event is not consumed.
                            SymbolModel symbolModel = (SymbolModel)listViewFindSymbolRows.getAdapter().getItem(0);
                            FN.showDebug("FindSymbolFragment.listViewFindSymbolRows.setOnItemClickListener", "Symbol selected[" + symbolModel.Symbol + "]");

                            if (!symbolModel.Symbol.equalsIgnoreCase(""))
                            {
                                FN.hideSoftInput("FindSymbolFragment", imm, txtFindSymbol);
                                int num = appModule.Favorites.size();

                                if (!appModule.Favorites.contains(symbolModel.Symbol))
                                    num++;

                                FN.showDebug("appModule.CurrentPage.SubPage", "SubPage[" + appModule.CurrentPageView.SubPage + "]");

                                // This is the same favorites-limit rule as the row tap; a change
                                // to one path needs the same change in the other.
                                if ((num > appModule.CurrentUser.MaxFavorites) && (appModule.CurrentPageView.SubPage.equalsIgnoreCase("mylist")))
                                {
                                    FN.showMaxFavAlert(getContext(), appModule.CurrentUser.MaxFavorites);
                                    return true;
                                }

                                if (eventHandler!=null) eventHandler.onSymbolSelected(symbolModel);
                                if (eventHandler!=null) eventHandler.onClosed(true);
                                dialog.dismiss();
                            }
                            else
                            {
                                if (eventHandler!=null) eventHandler.onClosed(false);
                                dialog.dismiss();
                            }
                        }
                        catch (Exception ex)
                        {
                            FN.showError("FindSymbolFragment.setOnKeyListener.KEYCODE_ENTER", ex);
                            return false;
                        }

                        return true;
                    }
                    return false;
                }
            });

            imgClose = _rootView.findViewById(R.id.imgFindSymbolClose);
            // The close button hides the keyboard before reporting onClosed(false) and dismissing.
            imgClose.setOnClickListener(v -> {
                FN.hideSoftInput("FindSymbolFragment", imm, txtFindSymbol);
                if (eventHandler!=null) eventHandler.onClosed(false);
                dismiss();
            });

        }
        catch (Exception ex)
        {
            FN.showError("FindSymbolFragment.onCreateView", ex);
        }

        return _rootView;
    }

    /**
     * Declared as an inner class so it can reach symbolAdaptor from the enclosing fragment. The
     * stored context is not used in the callbacks.
     */
    public class FindSymbolTextWatcher implements TextWatcher {
        EditText editTextMessage;
        Context context;

        public FindSymbolTextWatcher(Context context, EditText editText)
        {
            this.editTextMessage = editText;
            this.context = context;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filtering runs on every change, including the change made when afterTextChanged
            // rewrites the text in upper case.
            symbolAdaptor.getFilter().filter(s);

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String str = editable.toString();
            // The upper-case rewrite calls setText, which runs this watcher again. On that second
            // pass the text already equals its upper-case form, so the recursion stops. For
            // example, "ptt" becomes "PTT" after one extra pass.
            if (!str.equals(str.toUpperCase()))
            {
                str = str.toUpperCase();
                editTextMessage.setText(str);
            }

            // The cursor is always moved to the end, so after a rewrite it sits after the last
            // character typed.
            editTextMessage.setSelection(editTextMessage.getText().length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try
        {
            FN.showDebug(TAG + ".onResume", "onResume");

            // The catalogue is reloaded on every resume; the reload rebuilds the appModule
            // collections but not the adapter built in onCreateView.
            loadAllInformation();

            // The app is locked to portrait while the search dialog is in front.
            MainActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // Focus is requested first so that the soft keyboard opens for the search field.
            txtFindSymbol.requestFocus();
            FN.showSoftInput("FindSymbolFragment", imm, txtFindSymbol);

            canReceive = true;
        }
        catch (Exception ex)
        {
            FN.showError(TAG + ".onResume", ex);
        }
    }

    /**
     * The flags and handler must be stored before show(fragmentManager, TAG), because onCreateView
     * reads them when the transaction runs. onShow is fired before the dialog appears.
     */
    public void show(boolean allowIndex, boolean allowTFEX, FragmentManager fragmentManager, EventHandler handler){
        this.allowIndex = allowIndex;
        this.allowTFEX = allowTFEX;
        eventHandler = handler;
        if (eventHandler!=null) eventHandler.onShow();
        show(fragmentManager, TAG);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        try
        {
            // The window animation is switched to slide_down so the dialog slides down as it
            // closes. Clearing canReceive stops live updates from reaching a dismissed dialog.
            if (this.dialog!=null) this.dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_down;
            canReceive = false;
        }
        catch (Exception ex)
        {
            FN.showError("FindSymbolFragment.onCreateView", ex);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void receiveMessage(BaseProtocol protocol) {
        try
        {
            // Messages are dropped outside the resumed window, and null messages are dropped as
            // well.
            if (!canReceive) return;
            if (protocol == null) return;

            // Of the TFEX messages, only type "3S" is handled and the others are ignored; non-TFEX
            // messages are routed by type below.
            if ((protocol.isTFEX)){
                switch (protocol.MessageType)  {
                    case "3S":
                        updateLastSaleTFEX((LastSaleTFEXProtocol) protocol);
                        break;
                }
            } else
                switch (protocol.MessageType)  {
                    // "LE" carries its own previous price; messages with an empty Symbol are
                    // skipped.
                    case "LE":
                        LastSaleProtocol lastSaleProtocol = (LastSaleProtocol)protocol;
                        if (!lastSaleProtocol.Symbol.isEmpty())
                        {
                            updateLastSale(lastSaleProtocol.Symbol, lastSaleProtocol.Last, lastSaleProtocol.Prev, lastSaleProtocol.AccValue);
                        }
                        break;
                    // "IU" (SET index) carries no previous price, so Prev is taken from the "SET"
                    // entry in StockList; without that entry the message is ignored.
                    case "IU":
                        IndexUpdateSETProtocol indexUpdateSETProtocol = (IndexUpdateSETProtocol) protocol;
                        if(appModule.StockList.isExists("SET")){
                            double prev_price = appModule.StockList.get("SET").Prev;
                            updateLastSale("SET", indexUpdateSETProtocol.Last, prev_price, indexUpdateSETProtocol.Acc_val);
                        }

                        break;
                    // "IS" identifies a sector by number. The number is looked up in StockList to
                    // get the symbol, and that symbol's entry supplies Prev. Negative SecNum
                    // values and unknown numbers are skipped.
                    case "IS":
                        IndexUpdateSectorProtocol indexUpdateSectorProtocol = (IndexUpdateSectorProtocol) protocol;
                        if(indexUpdateSectorProtocol.SecNum>-1){
                            if(appModule.StockList.isExists(indexUpdateSectorProtocol.SecNum)){
                                    String symbol = appModule.StockList.get(indexUpdateSectorProtocol.SecNum).Symbol;
                                    double prev_price = appModule.StockList.get(symbol).Prev;

                                    if (symbol!=null && !symbol.isEmpty())
                                    {
                                        updateLastSale(symbol, indexUpdateSectorProtocol.Last, prev_price, indexUpdateSectorProtocol.Acc_val);
                                    }
                            }
                        }

                        break;
                    // "MIU" is handled like "IU", but for the "MAI" entry.
                    case "MIU":
                        IndexUpdateMAIProtocol indexUpdateMAIProtocol = (IndexUpdateMAIProtocol) protocol;
                        if(appModule.StockList.isExists("MAI")){
                            double prev_price = appModule.StockList.get("MAI").Prev;
                            updateLastSale("MAI", indexUpdateMAIProtocol.Last, prev_price, indexUpdateMAIProtocol.Acc_val);
                        }
                        break;
                }

        }
        catch (Exception ex)
        {
            FN.showError(TAG + ".receiveMessage", ex);
        }
    }

    /**
     * The adapter is changed inside runOnUiThread, so list updates happen on the UI thread
     * whichever thread called receiveMessage. Null or empty symbols are ignored here as well.
     */
    private void updateLastSale(String symbol, double last, double prev, double accValue)
    {
        activity.runOnUiThread(() -> {
            try
            {
                if ((symbol!=null) && (!symbol.isEmpty()))
                {
                    symbolAdaptor.updateLastSale(symbol, last, prev, accValue);
                }
            }
            catch (Exception ex)
            {
                FN.showError("FindSymbolFragment.updateLastPrice", ex);
            }
        });
    }

    /**
     * TFEX updates go to the adapter's own TFEX method, also posted to the UI thread, and null
     * protocols or empty symbols are skipped.
     */
    private void updateLastSaleTFEX(LastSaleTFEXProtocol protocol)
    {
        activity.runOnUiThread(() -> {
            try
            {
                if ((protocol!=null) && !protocol.Symbol.isEmpty())
                {
                    symbolAdaptor.updateLastSaleTFEX(protocol);
                }
            }
            catch (Exception ex)
            {
                FN.showError("FindSymbolFragment.updateLastSaleTFEX", ex);
            }
        });
    }

    /**
     * Requests the full stock catalogue from the web service. The callback parses the JSON into
     * SymbolData.Root; on status true it rebuilds the appModule collections, and otherwise it logs
     * msg. Parsing errors are caught and logged, and the callback always returns result unchanged.
     */
    public void loadAllInformation() {
        try {
            libWebservice webservice = new libWebservice(MainActivity.Instance);

            webservice.loadAllStockInformation((result) -> {
                try{
                    FN.showDebug("MainActivity.loadAllInformation", "LoadAllInformation => "+result);
                    Gson gson = new Gson();
                    SymbolData.Root gsonFavorite = gson.fromJson(result, SymbolData.Root.class);
                    boolean status = gsonFavorite.status;
                    if(status){
                        SymbolData.Data dataSymbol = gsonFavorite.data;
                        // The collections are recreated or emptied on a successful load, so a
                        // new load does not add to what earlier loads left in them.
                        appModule.IndexSector = new ArrayList<>();
                        appModule.StockList = new StockList();
                        appModule.SeriesList = new SeriesList();
                        appModule.Symbols = new HashMap<>();
                        appModule.IndexSet = new ArrayList<>();
                        appModule.newListSymbolSet.clear();
                        appModule.QuoteSymbol.clear();
                        appModule.FinanceSymbol.clear();
                        appModule.newListSymbolTfex.clear();
                        appModule.tfexmap.clear();

                        // index_sector and index_set may be absent, in which case those lists are
                        // left empty.
                        if (dataSymbol.index_sector != null) {
                            appModule.IndexSector.addAll(dataSymbol.index_sector);
                        }
                        if (dataSymbol.index_set != null) {
                            appModule.IndexSet.addAll(dataSymbol.index_set);
                        }

                        // Each SET symbol is upper-cased with Locale.ROOT for the name lists and
                        // SymbolSetData. SymbolSetData is not cleared above, so put replaces
                        // entries by key. Symbols is keyed by the symbol as received, and only the
                        // first occurrence of a key is stored.
                        for (SymbolData.SymbolSet s : dataSymbol.symbol_set) {
                            appModule.newListSymbolSet.add(s.symbol.toUpperCase(Locale.ROOT));
                            appModule.SymbolSetData.put(s.symbol.toUpperCase(Locale.ROOT), s);
                            appModule.QuoteSymbol.add(s.symbol.toUpperCase(Locale.ROOT));
                            appModule.FinanceSymbol.add((s.symbol.toUpperCase(Locale.ROOT)));
                            appModule.StockList.add(s.toStockModel());
                            if(!appModule.Symbols.containsKey(s.symbol)){
                                appModule.Symbols.put(s.symbol, s.toSymbolModel());
                            }

                        }


                        // newListSymbolTfex keeps TFEX symbols as received, while QuoteSymbol and
                        // FinanceSymbol get upper-cased copies.
                        for (SymbolData.SymbolTfex t : dataSymbol.symbol_tfex) {
                            appModule.newListSymbolTfex.add(t.symbol);
                            appModule.QuoteSymbol.add(t.symbol.toUpperCase(Locale.ROOT));
                            appModule.FinanceSymbol.add((t.symbol.toUpperCase(Locale.ROOT)));

                            // Series are grouped by market_id and instrument_group joined with
                            // "_", so market M and group G give the key "M_G". The first symbol of
                            // a group creates its list, and later ones are appended to it.
                            if(!appModule.tfexmap.containsKey(t.market_id+"_"+t.instrument_group)) {
                                appModule.tfexmap.put(t.market_id+"_"+t.instrument_group, new ArrayList<>());
                                appModule.tfexmap.get(t.market_id+"_"+t.instrument_group).add(t.symbol);
                            }else{
                                appModule.tfexmap.get(t.market_id+"_"+t.instrument_group).add(t.symbol);
                            }

                            appModule.SeriesList.add(t.toSeriesModel());
                            // If a TFEX symbol uses a key already taken by a SET symbol, the SET
                            // model stays in Symbols.
                            if(!appModule.Symbols.containsKey(t.symbol)){
                                appModule.Symbols.put(t.symbol, t.toSymbolModel());
                            }
                        }
                        // Entries of FinanceSymbol whose text matches an IndexSector name, and
                        // then an IndexSet name, are removed as they are found, so these index
                        // names are taken out of the finance list.
                        for (int i = 0; i < appModule.IndexSector.size(); i++) {
                            for (int j = 0; j < appModule.FinanceSymbol.size(); j++) {
                                if(appModule.IndexSector.get(i).equals(appModule.FinanceSymbol.get(j).toString())) {
                                    appModule.FinanceSymbol.remove(j);
                                }
                            }
                        }
                        for (int i = 0; i < appModule.IndexSet.size(); i++) {
                            for (int j = 0; j < appModule.FinanceSymbol.size(); j++) {
                                if(appModule.IndexSet.get(i).toString().equals(appModule.FinanceSymbol.get(j).toString())){
                                    appModule.FinanceSymbol.remove(j);
                                }
                            }
                        }
                        // The flag is set only after a successful load has rebuilt every
                        // collection; a failed status or a parsing error leaves it unchanged.
                        appModule.alreadyLoadStockInfo = true;
                    }
                    else {
                        FN.showError("MainActivity.loadAllInformation.result", gsonFavorite.msg);
                    }
                }catch (Exception ex){
                    FN.showError("MainActivity.loadAllInformation.result", ex);
                }
                return result;
            });
        } catch (Exception ex) {
            FN.showError("MainActivity.loadAllInformation", ex);
        }
    }

}
