/*
 * Shows a list of stock symbols on one of two pages: the user's favorites, fetched through
 * libWebservice.saveAndLoadFavorite and ordered by appModule.Favorites, or a ranking fetched
 * through libWebservice.mostActive as a pipe-separated string. openPage chooses which loader runs.
 * Each loader clears myListItems, refills it, builds a new MylistAdapter, sets it on the ListView,
 * re-enables the menu controls and records currentPage. Realtime messages from receiveMessage and
 * receiveMessageTFEX are passed to the current adapter on the UI thread, but only while canReceive
 * is set and isLoading is clear. The two webservice loaders also check isLoading, so a second load
 * cannot start until the first callback has finished.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Mylist;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbelio.Contants.MostActiveConstant;
import com.renbelio.Contants.SymbolTypeConstant;
import com.renbelio.CustomView.MostActive.MostActiveEventHandler;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.MainStock.StockView.StockDashbaordView.StockDashbaordView;
import com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment;
import com.renbelio.Model.FavoriteModel;
import com.renbelio.Model.FavoriteSymbolInfoModel;
import com.renbelio.Model.MostActiveModel;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.LastSaleProtocol;
import com.renbelio.Protocol.LastSaleTFEXProtocol;
import com.renbelio.Protocol.ProjectedProtocol;
import com.renbelio.R;
import com.renbelio.Utility.backgroundworker.BackgroundWorker;
import com.renbelio.Utility.backgroundworker.OnWorkAsyncListener;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MylistView extends IRealtimeView {

    /**
     * Page keys kept in currentPage and compared by openPage; only PAGE_RANKING selects the
     * ranking loader, and any other value loads favorites.
     */
    public static final String PAGE_FAVORITE = "FAV";
    public static final String PAGE_RANKING = "RANK";

    private ArrayList<SymbolModel> myListItems;
    private MylistAdapter myListAdapter;
    /**
     * Static, so every MylistView instance shares the last opened page, and reload reopens that
     * page.
     */
    private static String currentPage = PAGE_FAVORITE;

    /**
     * Current ranking selection codes, sent to libWebservice.mostActive and shown as names through
     * MostActiveConstant and SymbolTypeConstant; MostActiveListener replaces them when the user
     * picks another ranking.
     */
    private String _currentMostActive = "4";
    private String _currentSymbolType = "8";

    //region Views
    private ListView mylistListView;

    //Layout Favorite
    private ConstraintLayout layoutMylistMenuFav;
    /**
     * Shown only on the favorites page; setDisplayFavoritePage is the only code that changes its
     * visibility.
     */
    private Button txtMylistSearchSymbolfavorite;
    private ImageView imgMylistFavHeader;
    private TextView txtMylistFavMenu;

    //Layout Ranking
    private ConstraintLayout layoutMylistMenuRanking;
    private TextView txtMylistMenuRanking;
    /**
     * Shown only on the ranking page; tapping it opens the ranking picker.
     */
    private LinearLayout layoutMylistRanking;
    private TextView txtMylistRankingSET;
    private TextView txtMylistRankingMostActive;
    private TextView txtMostActive;
    /**
     * Column header text, chosen by switchColumnWithMarketStatus from the market state.
     */
    private TextView txtMylistLastHeader;
    //endregion

    public MylistView(Activity activity) {
        // Inflates the layout, binds every view, and wires the menu listeners; any failure during
        // setup is passed to FN.showError instead of being thrown to the caller.
        super(activity);
        try {

            Name = "mylist";
            rootView = inflate(activity, R.layout.fragment_new_mylist, this);
            mylistListView = rootView.findViewById(R.id.mylist_listView);
            layoutMylistMenuFav = rootView.findViewById(R.id.layoutMylistMenuFav);
            txtMylistSearchSymbolfavorite = rootView.findViewById(R.id.txtMylistSearchSymbolfavorite);
            imgMylistFavHeader = rootView.findViewById(R.id.imgMylistFavHeader);
            txtMylistFavMenu = rootView.findViewById(R.id.txtMylistFavMenu);
            layoutMylistMenuRanking = rootView.findViewById(R.id.layoutMylistMenuRanking);
            txtMylistMenuRanking = rootView.findViewById(R.id.txtMylistMenuRanking);
            layoutMylistRanking = rootView.findViewById(R.id.layoutMylistRanking);
            txtMylistRankingSET = rootView.findViewById(R.id.txtMylistRankingSET);
            txtMylistRankingMostActive = rootView.findViewById(R.id.txtMylistRankingMostActive);
            txtMostActive = rootView.findViewById(R.id.txtMostActive);
            txtMylistLastHeader = rootView.findViewById(R.id.txtMylistLastHeader);

            mylistListView.setVisibility(View.VISIBLE);

            // Each menu control disables itself before calling openPage, so repeated taps cannot
            // queue more loads. The loader callback enables it again, or openPage does so at once
            // when the page is already showing.
            layoutMylistMenuFav.setOnClickListener(view -> {
                layoutMylistMenuFav.setEnabled(false);
                openPage(PAGE_FAVORITE, false);
            });

            txtMylistSearchSymbolfavorite.setOnClickListener(view -> {
                // FindSymbolEvent receives the dialog's show, select and close callbacks, which
                // pause realtime updates and reload favorites.
                MainActivity.Instance.showFindSymbolDialog(false, true, FindSymbolEvent);
            });

            imgMylistFavHeader.setOnClickListener(view -> {
                imgMylistFavHeader.setEnabled(false);
                openPage(PAGE_FAVORITE, false);
            });

            txtMylistFavMenu.setOnClickListener(view -> {
                txtMylistFavMenu.setEnabled(false);
                openPage(PAGE_FAVORITE, false);
            });

            layoutMylistMenuRanking.setOnClickListener(view -> {
                layoutMylistMenuRanking.setEnabled(false);
                openPage(PAGE_RANKING, false);
            });

            txtMylistMenuRanking.setOnClickListener(view -> {
                txtMylistMenuRanking.setEnabled(false);
                openPage(PAGE_RANKING, false);
            });

            // Opens the ranking picker; the chosen codes come back through
            // MostActiveListener.onItemSelected.
            layoutMylistRanking.setOnClickListener(view -> showMostActive());
        } catch (Exception e) {
            FN.showError("MylistView", e);
        }
    }

    @Override
    public void receiveMessage(BaseProtocol protocol) {
        try {
            // Messages are dropped while a load is running or while the symbol search dialog has
            // paused updates (canReceive false). Each cast below relies on MessageType matching
            // the protocol subclass, and any other type is ignored.
            if (canReceive && !isLoading && protocol != null && !protocol.OriginalMessage.isEmpty()) {
                switch (protocol.MessageType) {
                    case "LE":
                        updateLastSale((LastSaleProtocol) protocol);
                        break;
                    case "PO":
                        updateProjected((ProjectedProtocol) protocol);
                        break;
                    case "SC":
                        updateStateChanged();
                        break;
                }
            }
        } catch (Exception e) {
            FN.showError("MylistView.receiveMessage", e);
        }
    }

    @Override
    public void receiveMessageTFEX(BaseProtocol protocol) {
        try {
            // Only the "3S" type is handled on this channel; every other type is ignored.
            if (canReceive && !isLoading && protocol != null && !protocol.OriginalMessage.isEmpty()) {
                switch (protocol.MessageType) {
                    case "3S":
                        updateLastSaleTFEX((LastSaleTFEXProtocol) protocol);
                        break;
                }
            }
        } catch (Exception e) {
            FN.showError("MylistView.receiveMessageTFEX", e);
        }
    }

    private void updateLastSale(LastSaleProtocol protocol) {
        // Adapter updates are posted with runOnUiThread, so the list views are only changed on the
        // UI thread whatever thread delivered the message.
        activity.runOnUiThread(() -> {
            try {
                if (protocol != null && !protocol.Symbol.isEmpty())
                    myListAdapter.updateLastSale(protocol);
            } catch (Exception e) {
                FN.showError("MylistView.updateLastPrice", e);
            }
        });
    }

    /**
     * Unlike updateLastSale, there is no check on the protocol or its symbol before it goes to the
     * adapter.
     */
    private void updateProjected(ProjectedProtocol protocol) {

        activity.runOnUiThread(() -> {
            try {
                myListAdapter.updateProjected(protocol);
            } catch (Exception e) {
                FN.showError("MylistView.updateProjected", e);
            }
        });
    }

    private void updateStateChanged() {
        activity.runOnUiThread(() -> {
            try {
                // The Handler is created inside runOnUiThread, so it uses the main looper and
                // reload runs on the UI thread 3000 ms after the state-change message. reload
                // passes refresh true, so the current page is fetched again even though it has not
                // changed.
                Handler handler = new Handler();
                handler.postDelayed(this::reload, 3000);
            } catch (Exception e) {
                FN.showError("MylistView.updateStateChanged", e);
            }
        });
    }

    private void updateLastSaleTFEX(LastSaleTFEXProtocol protocol) {
        activity.runOnUiThread(() -> {
            try {
                if (protocol != null && !protocol.Symbol.isEmpty())
                    myListAdapter.updateLastSaleTFEX(protocol);
            } catch (Exception e) {
                FN.showError("MylistView.updateLastSaleTFEX", e);
            }
        });
    }

    @Override
    public void reload() {
        try {
            // refresh true makes openPage load currentPage again instead of only enabling the menu
            // controls.
            openPage(currentPage, true);
        } catch (Exception e) {
            FN.showError("MylistView.reload", e);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            // resume logs the analytics event each time the view comes back.
            sendAnalyticsLog();
        } catch (Exception e) {
            FN.showError("MylistView.resume", e);
        }
    }

    @Override
    public void leave() {
        super.leave();
    }

    private void openPage(String page, boolean refresh) {
        try {
            // Example: with currentPage "FAV", tapping the favorites star gives the same page and
            // refresh false, so nothing loads and the else branch enables the control that the
            // click handler disabled. Tapping ranking gives a new page, so reloadMostActive runs.
            // The page check ignores case, but only an exact "RANK" selects ranking.
            if (refresh || !page.equalsIgnoreCase(currentPage)) {
                if (page.equals(PAGE_RANKING)) {
                    reloadMostActive();
                } else {
                    loadFavorites();
                }
            } else {
                layoutMylistMenuFav.setEnabled(true);
                imgMylistFavHeader.setEnabled(true);
                txtMylistFavMenu.setEnabled(true);
                layoutMylistMenuRanking.setEnabled(true);
                txtMylistMenuRanking.setEnabled(true);
            }
        } catch (Exception e) {
            FN.showError("MylistView.openPage", e);
        }
    }

    /**
     * The star icon, text colors and tab background are set whatever isDisplay is; only the search
     * button's visibility depends on it. Callers therefore call the setter for the page being
     * shown last, so its styling wins.
     */
    private void setDisplayFavoritePage(boolean isDisplay) {
        int visibility = (isDisplay) ? View.VISIBLE : View.GONE;
        try {
            imgMylistFavHeader.setImageResource(R.drawable.star_white_24_24);
            txtMylistFavMenu.setTextColor(FN.getColor(activity, R.color.white));
            txtMylistMenuRanking.setTextColor(FN.getColor(activity, R.color.light_grey));

            txtMylistSearchSymbolfavorite.setVisibility(visibility);

            layoutMylistMenuRanking.setBackground(null);
            layoutMylistMenuFav.setBackground(FN.getDrawable(getContext(), R.drawable.bg_selected_grey_left));
        } catch (Exception e) {
            FN.showError("MylistView.setDisplayFavoritePage", e);
        }
    }

    /**
     * Same pattern as setDisplayFavoritePage: the styling always switches to ranking, and only
     * layoutMylistRanking's visibility follows isDisplay.
     */
    private void setDisplayRankingPage(boolean isDisplay) {
        int visibility = (isDisplay) ? View.VISIBLE : View.GONE;
        try {
            imgMylistFavHeader.setImageResource(R.drawable.star_grey_24_24);
            txtMylistMenuRanking.setTextColor(FN.getColor(activity, R.color.white));
            txtMylistFavMenu.setTextColor(FN.getColor(activity, R.color.light_grey));

            layoutMylistRanking.setVisibility(visibility);

            layoutMylistMenuFav.setBackground(null);
            layoutMylistMenuRanking.setBackground(FN.getDrawable(getContext(), R.drawable.bg_selected_grey_right));
        } catch (Exception e) {
            FN.showError("MylistView.setDisplayRankingPage", e);
        }
    }

    /**
     * Creates the list on first use, so the loaders' add calls never meet a null list. It notifies
     * the existing adapter so the old rows disappear before the new data arrives.
     */
    private void clearList() {
        try {
            if (myListItems == null) {
                myListItems = new ArrayList<>();
            } else {
                myListItems.clear();
            }
            if (myListAdapter != null) {
                myListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            FN.showError("MylistView.clearList", e);
        }
    }

    /**
     * Sets isLoading before the background work starts; ReloadFavoriteWorker.doWorkCompleted
     * clears it again.
     */
    private void reloadFavorite() {
        try {
            isLoading = true;
            clearList();
            BackgroundWorker worker = new BackgroundWorker();
            worker.executeAsync(ReloadFavoriteWorker);
        } catch (Exception e) {
            FN.showError("MylistView.reloadFavorite", e);
        }
    }

    /**
     * Builds the favorites page without the webservice. doWork fills myListItems, and
     * doWorkCompleted builds the adapter and re-enables the menu.
     */
    private final OnWorkAsyncListener<Boolean> ReloadFavoriteWorker = new OnWorkAsyncListener<Boolean>() {
        @Override
        public void doPreWork() {
            try {
                switchColumnWithMarketStatus();
            } catch (Exception e) {
                FN.showError("MylistView.ReloadFavoriteWorker.doPreWork", e);
            }
        }

        @Override
        public Boolean doWork(Object... objects) {
            try {
                ArrayList<String> localFavs = FN.getFavoriteList(activity);
                if (localFavs.size() > 0) {
                    for (String symbol : localFavs) {
                        if (appModule.Symbols.containsKey(symbol)) {
                            SymbolModel result = appModule.Symbols.get(symbol);
                            myListItems.add(result);
                        }
                    }
                }
            } catch (Exception e) {
                FN.showError("MylistView.ReloadFavoriteWorker.doWork", e);
                return false;
            }
            return true;
        }

        @Override
        public void doWorkCompleted(Boolean result) {
            try {

                switchColumnWithMarketStatus();

                // Favorite toggles change the adapter only while the favorites page is current; on
                // the ranking page, adding or removing a favorite leaves the shown list as it is.
                myListAdapter = new MylistAdapter(activity, myListItems, new MylistAdapter.EventHandler() {
                    @Override
                    public void onFavoriteClicked(boolean isRemove, SymbolModel model) {
                        if (currentPage.equalsIgnoreCase(PAGE_FAVORITE)) {
                            if (isRemove) {
                                myListAdapter.remove(model);
                            } else {
                                myListAdapter.add(model);
                            }
                        }
                    }

                    @Override
                    public void onItemSelected(SymbolModel model) {
                        if (model != null) {
                            if (!model.Symbol.equalsIgnoreCase("")) {
                                appModule.CurrentSymbol = model.Symbol;
                            }
                        }
                    }
                });

                // A row tap stores the symbol in appModule.CurrentSymbol before
                // StockDashbaordView.Instance.openQuote is called. A blank symbol opens nothing,
                // and errors are only printed.
                mylistListView.setOnItemClickListener((adapterView, v, i, l) -> {
                    try {
                        SymbolModel item = (SymbolModel) myListAdapter.getItem(i);
                        if (item != null) {
                            if (!item.Symbol.equalsIgnoreCase("")) {
                                appModule.CurrentSymbol = item.Symbol;
                                StockDashbaordView.Instance.openQuote();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                mylistListView.setAdapter(myListAdapter);
                myListAdapter.notifyDataSetChanged();

                layoutMylistMenuFav.setEnabled(true);
                imgMylistFavHeader.setEnabled(true);
                txtMylistFavMenu.setEnabled(true);
                layoutMylistMenuRanking.setEnabled(true);
                txtMylistMenuRanking.setEnabled(true);

            } catch (Exception e) {
                FN.showError("MylistView.ReloadFavoriteWorker.doWorkCompleted", e);
            } finally {
                // Clearing isLoading in finally means a failed build cannot block later loads or
                // realtime updates.
                isLoading = false;
            }
        }
    };

    /**
     * Sends appModule.getFavoriteString and the current user's fields to saveAndLoadFavorite, then
     * rebuilds the list in the callback. Calls made while isLoading is set are ignored.
     */
    public void loadFavorites() {
        try {
            if (!isLoading) {
                isLoading = true;
                libWebservice libWebservice = new libWebservice(MainActivity.Instance);
                libWebservice.saveAndLoadFavorite(appModule.CurrentUser.UserEfinance, appModule.getFavoriteString(), appModule.CurrentUser.isTrialUser(), appModule.CurrentUser.UserPackage, result -> {
                    try {
                        FN.showDebug("MylistView.loadFavorites", "Load favorite => " + result);
                        clearList();
                        switchColumnWithMarketStatus();
                        Gson gson = new Gson();
                        // The response is parsed as JSON into FavoriteModel. A null result from
                        // Gson shows neither data nor a message, and the page is left empty.
                        FavoriteModel fav = gson.fromJson(result, FavoriteModel.class);
                        if (fav != null && fav.status) {
                                // The list follows appModule.Favorites order. For each favorite,
                                // the server entry with the same symbol (ignoring case) comes
                                // first, then appModule.Symbols, and the symbol is skipped if
                                // neither has it. Example: Favorites [A, B, C], server returns
                                // only B, and Symbols holds A, which gives [A from Symbols, B from
                                // server], and C is dropped. If the server returns no symbols, the
                                // whole loop is skipped and the list stays empty.
                                if (appModule.Favorites != null && appModule.Favorites.size() > 0) {
                                    if (fav.data != null && fav.data.symbols != null && fav.data.symbols.size() > 0) {
                                        for (String symbol : appModule.Favorites) {
                                            SymbolModel myList = null;
                                            for (FavoriteSymbolInfoModel item : fav.data.symbols) {
                                                if (symbol.equalsIgnoreCase(item.symbol)) {
                                                    myList = item.toSymbolModel();
                                                    break;
                                                }
                                            }
                                            if (myList == null) {
                                                if (appModule.Symbols.containsKey(symbol)) {
                                                    SymbolModel model = appModule.Symbols.get(symbol);
                                                    if (model != null) {
                                                        myList = model;
                                                    }
                                                }
                                            }
                                            if (myList != null) {
                                                myListItems.add(myList);
                                            }
                                        }
                                    }
                                }
                        } else if (fav != null) {
                            // A false status shows the server's msg, and the adapter is still
                            // built from the cleared list, so the page shows no rows.
                            FN.showError("MylistView.loadFavorites.result", fav.msg);
                        }

                                // Same adapter wiring as ReloadFavoriteWorker.doWorkCompleted,
                                // rebuilt on every load so it holds the freshly filled
                                // myListItems.
                                myListAdapter = new MylistAdapter(activity, myListItems, new MylistAdapter.EventHandler() {
                                    @Override
                                    public void onFavoriteClicked(boolean isRemove, SymbolModel model) {
                                        if (currentPage.equalsIgnoreCase(PAGE_FAVORITE)) {
                                            if (isRemove) {
                                                myListAdapter.remove(model);
                                            } else {
                                                myListAdapter.add(model);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onItemSelected(SymbolModel model) {
                                        if (model != null) {
                                            if (!model.Symbol.equalsIgnoreCase("")) {
                                                appModule.CurrentSymbol = model.Symbol;
                                            }
                                        }
                                    }
                                });
                                // Reads the myListAdapter field when tapped, not the adapter built
                                // here, so it follows whichever adapter is current.
                                mylistListView.setOnItemClickListener((adapterView, v, i, l) -> {
                                    try {
                                        SymbolModel item = (SymbolModel) myListAdapter.getItem(i);
                                        if (item != null) {
                                            if (!item.Symbol.equalsIgnoreCase("")) {
                                                appModule.CurrentSymbol = item.Symbol;
                                                StockDashbaordView.Instance.openQuote();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                                mylistListView.setAdapter(myListAdapter);
                                myListAdapter.notifyDataSetChanged();

                                layoutMylistMenuFav.setEnabled(true);
                                imgMylistFavHeader.setEnabled(true);
                                txtMylistFavMenu.setEnabled(true);
                                layoutMylistMenuRanking.setEnabled(true);
                                txtMylistMenuRanking.setEnabled(true);

                    } catch (Exception e) {
                        FN.showError("MylistView.loadFavorites", e);
                    } finally {
                        // Runs even when parsing fails. Ranking is styled first and favorites
                        // last, so the favorites colors and background win. currentPage becomes
                        // FAV whatever the outcome.
                        isLoading = false;
                        setDisplayRankingPage(false);
                        setDisplayFavoritePage(true);
                        currentPage = PAGE_FAVORITE;
                    }
                    return result;
                });
            }
        } catch (Exception e) {
            FN.showError("MylistView.loadFavorites", e);
        }
    }

    /**
     * The picker's selection comes back asynchronously through MostActiveListener.
     */
    private void showMostActive() {
        try {
            MainActivity.Instance.showMostActive(MostActiveListener);
        } catch (Exception e) {
            FN.showError("MylistView.closeMostActive", e);
        }
    }

    /**
     * Example: code "1" shows the name of code "7" in txtMostActive and code "2" shows the name of
     * "8"; any other code hides that label with INVISIBLE, which keeps its space in the layout.
     */
    private void changeDisplayMostActive() {
        try {
            txtMylistRankingSET.setText(SymbolTypeConstant.getName(_currentSymbolType));
            txtMylistRankingMostActive.setText(MostActiveConstant.getName(_currentMostActive));
            switch (_currentMostActive) {
                case "1":
                    txtMostActive.setText(MostActiveConstant.getName("7"));
                    txtMostActive.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    txtMostActive.setText(MostActiveConstant.getName("8"));
                    txtMostActive.setVisibility(View.VISIBLE);
                    break;
                default:
                    txtMostActive.setText("");
                    txtMostActive.setVisibility(View.INVISIBLE);
                    break;
            }
        } catch (Exception e) {
            FN.showError("MylistView.closeMostActive", e);
        }
    }

    /**
     * Fetches the ranking for _currentMostActive and _currentSymbolType and fills the list in the
     * callback. Calls made while isLoading is set are ignored.
     */
    private void reloadMostActive() {
        try {
            if (!isLoading) {
                isLoading = true;
                libWebservice libWebservice = new libWebservice();
                libWebservice.mostActive(_currentMostActive, _currentSymbolType, result -> {
                    try {
                        FN.showDebug("MylistView.reloadMostActive", "result = " + result);
                        clearList();
                        switchColumnWithMarketStatus();

                        // The result is split on '|' and each piece is parsed by MostActiveModel.
                        // Example: "a|b" gives two entries, and any entry whose parsed Symbol is
                        // blank is skipped. An empty result leaves the list empty.
                        if (!result.equalsIgnoreCase("")) {
                            for (String line : result.split("\\|")) {
                                MostActiveModel mostActiveModel = new MostActiveModel(line);
                                if (!mostActiveModel.Symbol.equalsIgnoreCase("")) {
                                    SymbolModel myList = mostActiveModel.toSymbolModel();
                                    // An existing StockList entry is updated from the ranking
                                    // data, and the symbol is added to the page whether or not
                                    // StockList holds it.
                                    if (appModule.StockList.isExists(myList.Symbol)) {
                                        appModule.StockList.get(myList.Symbol).updateFromSymbolModel(myList);
                                    }
                                    // Add to list
                                    myListItems.add(myList);
                                }
                            }
                        }

                        // The adapter gets no event handler. No click listener is set here, so one
                        // left from an earlier favorites load stays on the ListView; because it
                        // reads myListAdapter, it also applies to ranking rows.
                        myListAdapter = new MylistAdapter(activity, myListItems, null);
                        mylistListView.setAdapter(myListAdapter);
                        myListAdapter.notifyDataSetChanged();

                        layoutMylistMenuFav.setEnabled(true);
                        imgMylistFavHeader.setEnabled(true);
                        txtMylistFavMenu.setEnabled(true);
                        layoutMylistMenuRanking.setEnabled(true);
                        txtMylistMenuRanking.setEnabled(true);
                    } catch (Exception e) {
                        FN.showError("MylistView.reloadMostActive", e);
                    } finally {
                        // Favorites styling is applied first and ranking last, so the ranking
                        // styling wins. currentPage becomes RANK even if parsing failed.
                        isLoading = false;
                        setDisplayFavoritePage(false);
                        setDisplayRankingPage(true);
                        currentPage = PAGE_RANKING;
                    }
                    return result;
                });
            }
        } catch (Exception e) {
            FN.showError("MylistView.reloadMostActive", e);
        }
    }

    /**
     * Called before and after each load, so the header matches the market state at the time the
     * rows arrive.
     */
    private void switchColumnWithMarketStatus() {
        try {

            FN.showDebug("MylistView.switchColumnWithMarketStatus", "switchColumnWithMarketStatus");

            // Example: a call market gives "PC/Vol"; otherwise a projected state gives "PO/Vol";
            // otherwise the header stays "Last". The call-market check comes first, so it wins if
            // both are true.
            String columnName = "Last";

            if (appModule.MarketStatus.isCallMarket()) {
                columnName = "PC/Vol";
            } else if (appModule.MarketStatus.stateIsProjected()) {
                columnName = "PO/Vol";
            }

            FN.showDebug("MylistView.switchColumnWithMarketStatus", "Market Status = " + appModule.MarketStatus.getStatus());
            FN.showDebug("MylistView.switchColumnWithMarketStatus", "Column = " + columnName);

            txtMylistLastHeader.setText(columnName);

        } catch (Exception e) {
            FN.showError("MylistView.switchColumnWithMarketStatus", e);
        }
    }

    /**
     * Pauses realtime updates while the symbol search dialog is open and resumes them on close;
     * each selection and the close both reload favorites.
     */
    private final FindSymbolFragment.EventHandler FindSymbolEvent = new FindSymbolFragment.EventHandler() {
        @Override
        public void onShow() {
            try {
                FN.showDebug("MylistView.onShow", "onShow");
                canReceive = false;
            } catch (Exception e) {
                FN.showError("MylistView.OnSymbolSelected", e);
            }
        }

        @Override
        public void onSymbolSelected(SymbolModel symbol) {
            try {
                FN.showDebug("MylistView.OnSymbolSelected", "Symbol = " + symbol.Symbol);
                // Blank symbols and symbols already in appModule.Favorites are not added again,
                // but favorites are reloaded in every case.
                if (!symbol.Symbol.equalsIgnoreCase("") && !appModule.Favorites.contains(symbol.Symbol)) {
                    FN.addFavorite(symbol.Symbol);
                }
                loadFavorites();
            } catch (Exception e) {
                FN.showError("MylistView.OnSymbolSelected", e);
            }
        }

        @Override
        public void onClosed(boolean isConfirm) {
            try {
                // If the load started by onSymbolSelected is still running, isLoading makes this
                // call a no-op. canReceive is set back after the call whatever happened.
                loadFavorites();
                canReceive = true;
            } catch (Exception e) {
                FN.showError("MylistView.OnSymbolSelected", e);
            }
        }
    };

    /**
     * A ranking choice saves both codes, updates the labels, then reloads. reloadMostActive sets
     * currentPage to RANK, so a choice made from the favorites page also switches to ranking.
     */
    private final MostActiveEventHandler MostActiveListener = new MostActiveEventHandler() {
        @Override
        public void onItemSelected(String symbolType, String mostActive) {
            try {
                _currentSymbolType = symbolType;
                _currentMostActive = mostActive;
                changeDisplayMostActive();
                reloadMostActive();
            } catch (Exception e) {
                FN.showError("MylistView.MostActiveListener", e);
            }
        }

        @Override
        public void onClosed() {

        }
    };

    /**
     * Called from resume, so the event name is sent each time the view resumes.
     */
    private void sendAnalyticsLog() {
        try {
            FN.logEvent_Firebase("S_H_MyList_MAIN");
        } catch (Exception e) {
            FN.showError("StockQuoteView.sendAnalyticsLog", e);
        }
    }

}
