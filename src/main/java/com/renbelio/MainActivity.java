/*
 * Runs the app's main screen: it swaps stock and fund page fragments, keeps index boards and
 * symbol tables current, and shows a floating video player. Shared state lives in static appModule
 * fields, such as the symbol lists, page records, fragment cache and market status, so the other
 * views read the same tables. onCreate builds the views and opens the saved page. The first
 * onResume downloads the reference data, and only when that succeeds does resume start the index
 * load, the realtime tunnel and the feed thread. Tunnel messages go from the UI thread into a
 * queue, and a worker thread drains it, updates stock and series models, and passes each message
 * to the committed fragment. onStop stops the tunnel and feeds and saves user data.
 */
package com.renbelio;

import Module.FN;
import Module.FragmentBroadcast;
import Module.FragmentEvents;
import Module.appModule;
import Module.clsNotification;
import Module.libWebservice;
import Module.shareSocial;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbelio.Collections.SeriesList;
import com.renbelio.Collections.StockList;
import com.renbelio.CustomView.MostActive.MostActiveEventHandler;
import com.renbelio.CustomView.MostActive.MostActiveView;
import com.renbelio.MainFund.FundView.FundIndexBoard.FundIndexboardView;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.SymbolData;
import com.renbelio.MainStock.StockView.StockDashbaordView.StockDashbaordView;
import com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment;
import com.renbelio.MainStock.StockView.StockIndexBoard.StockIndexboardView;
import com.renbelio.MainStock.StockView.StockNewsView.NewsDetail;
import com.renbelio.Model.AppPageModel;
import com.renbelio.Model.FavoriteModel;
import com.renbelio.Model.FavoriteSymbolModel;
import com.renbelio.Model.MarketStatusModel;
import com.renbelio.Model.SeriesModel;
import com.renbelio.Model.StockModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.Protocol.IndexUpdateMAIProtocol;
import com.renbelio.Protocol.IndexUpdateSETProtocol;
import com.renbelio.Protocol.IndexUpdateSectorProtocol;
import com.renbelio.Protocol.LastSaleProtocol;
import com.renbelio.Protocol.LastSaleTFEXProtocol;
import com.renbelio.Protocol.OrderBookStateProtocol;
import com.renbelio.Protocol.ProjectedProtocol;
import com.renbelio.Protocol.ProjectedTFEXProtocol;
import com.renbelio.Protocol.RootProtocol;
import com.renbelio.Protocol.StateChangedProtocol;
import com.renbelio.Protocol.TFEX_37Protocol;
import com.renbelio.Protocol.TFEX_38Protocol;
import com.renbelio.Protocol.TopPriceBuyProtocol;
import com.renbelio.Protocol.TopPriceSellProtocol;
import com.renbelio.Protocol.TopPriceTFEXProtocol;
import com.renbelio.Utility.FormatUtil;
import com.renbelio.Utility.tunnel.OnConnectionListener;
import com.renbelio.Utility.tunnel.OnDataInListener;
import com.renbelio.Utility.tunnel.TunnelClient;
import com.renbelio.Utility.tunnel.TunnelInfo;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * The activity holds view references, the feed and tunnel threads and the player state, while page
 * history and market tables stay in appModule so fragments created elsewhere see the same values.
 */
public class MainActivity extends AppCompatActivity {

    public static String StatusLogin = "N";
    private boolean checkstockPage = true;
    String txt = "false";
    private Button btnStatus;
    /**
     * Set in onCreate so static code, fragments and listeners can reach the activity; it always
     * points at the most recently created instance, and the index boards and openPage use it.
     */
    public static MainActivity Instance = null;
    public static Context context;
    /**
     * Copied from the launching intent's "Send" extra in onCreate and kept static for other
     * classes to read.
     */
    public static String send_data;
    public static LinearLayout in_clude_main;
    private View lblStatus;
    /**
     * Static title image of the page area; openPage replaces its drawable whenever a page is
     * opened with an icon.
     */
    private static ImageView img_title_fragment;
    LinearLayout bar_white;
    private TextView top_lbl_head;
    private TextView txtStatus;
    private Timer timerStampLog;
    private Timer timerFeeds;
    public ImageButton imgbtn_face;
    public ImageButton imgbtn_twis;
    public ImageButton imgbtn_announce;
    private shareSocial clsShare;
    public Announce announce;
    private Date lastTime;
    public ImageButton imgbtn_send_graph;
    public ImageButton imgbtn_send_finance;
    public ImageButton imgbtn_send_volumeanalysis;
    LinearLayout status_bar;
    LinearLayout status_bar_noti;
    private TextView status_market;
    /**
     * True for small and normal screen layouts, false for large and xlarge; it decides whether the
     * broker logo is downloaded or hidden, and how far the mini player moves down.
     */
    private boolean isNormalScreen;
    private View player_layout;
    private TextView player_title;
    private Button player_minimize;
    private Button player_close;
    /**
     * State the player was last animated to; minimizePlayer compares against it and does nothing
     * when asked for the state it already holds.
     */
    private boolean flag_minimize_player;
    public static LinearLayout bg_day1;
    LinearLayout in_clude;
    LinearLayout bg_day;
    LinearLayout contentGroup;
    TextView text_swap;
    //Main Menu
    public static BottomNavigationView menuStock;
    public static BottomNavigationView menuFund;
    public static LinearLayout tabIndexStock, tabIndexFund;
    /**
     * Both index boards are static and created in onCreate; loadIndexBoard, the feed thread and
     * the day-change timer all update them, so they must exist before resume runs.
     */
    private static StockIndexboardView StockIndexBoard;
    private static FundIndexboardView FundIndexBoard;
    MostActiveView mostActiveView;
    /**
     * Handler passed to showMostActive for the current caller; the most-active view forwards a
     * picked symbol to it and then closes, and it stays null until showMostActive is first called.
     */
    private MostActiveEventHandler _mostActiveEventHandler;

    //Player
    private String YOUTUBE_FRAGMENT_TAG = "youtube";
    private YouTubePlayer player_mYouTubePlayer;
    /**
     * Kept in step by the player's fullscreen listener; the back key and popPlayerFromBackStack
     * read it to leave fullscreen before anything else.
     */
    private boolean player_mIsFullScreen = false;
    /**
     * dataIn fills this on the UI thread and the RealtimeFeeds thread drains it, so a concurrent
     * deque lets both sides work without a shared lock; stopRealtimeFeeds empties it so a restart
     * never replays old messages.
     */
    private Deque<String> feedsQueue = new ConcurrentLinkedDeque<>();

    public boolean bFullScreen = false;
    public String displayNotification = "";
    static FragmentManager manager;
    static FragmentTransaction transaction;
    boolean fab_button_status = true;
    /**
     * Empty until the first sendLoginLog call; after that it holds the start time of the interval
     * the next login log will report.
     */
    private String logTime = "";
    /**
     * Last dialog created by showFindSymbolDialog; while it is non-null, the feed thread passes
     * last-sale and index messages to it.
     */
    private FindSymbolFragment findSymbolDialog;
    /**
     * Guard against re-entering openPage while one call is still running; the finally block clears
     * it on every exit.
     */
    private boolean isOpening = false;

    private ConstraintLayout rootView;

    ImageView fab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.main);

            // Turns on whole-document drawing for WebViews in this process; it must run before
            // pages are drawn, so it sits at the top of onCreate.
            WebView.enableSlowWholeDocumentDraw();

            //Ignore the system font scale
            float deviceFontScale = 1;
            Configuration config = getResources().getConfiguration();
            // Forces the font scale to 1 so the user's system text size is ignored inside the app.
            config.fontScale = deviceFontScale;

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // With fontScale fixed at 1 this makes scaledDensity equal density, so sp sizes match
            // dp sizes; for example at density 2.0 a 14sp text is 28 px whatever the system font
            // setting is.
            metrics.scaledDensity = config.fontScale * metrics.density;

            this.getBaseContext().getResources().updateConfiguration(config, metrics);

            send_data = getIntent().getStringExtra("Send");

            // The fragment cache is rebuilt on every onCreate, so fragments cached by an earlier
            // activity instance are never reused in this one.
            appModule.ClassCollection = new HashMap<>();

            rootView = (ConstraintLayout) findViewById(R.id.layoutMainRoot);

            // Instance must be set before the index boards are built and before openCurrentPage
            // runs, since both reach the activity through MainActivity.Instance.
            Instance = this;
            MainActivity.context = this;

            // Restores the last viewed symbol that saveAllData stores through
            // appModule.saveCurrentSymbol.
            appModule.CurrentSymbol = appModule.getCurrentSymbol(this);

            appModule.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            appModule.mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            appModule.mFirebaseAnalytics.setSessionTimeoutDuration(300);

            MainActivity.menuStock = (BottomNavigationView) findViewById(R.id.menuStock);

            lastTime = new Date();

            // The mask keeps only the size bits of screenLayout, so the result can be compared
            // directly with the SCREENLAYOUT_SIZE constants.
            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            // For example a phone with SCREENLAYOUT_SIZE_NORMAL gives true and a tablet with
            // SCREENLAYOUT_SIZE_LARGE gives false.
            isNormalScreen = screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE;

            flag_minimize_player = false;

            player_layout = findViewById(R.id.player_layout);
            player_title = (TextView) findViewById(R.id.player_lbl_title);
            player_minimize = (Button) findViewById(R.id.player_minimize);
            player_close = (Button) findViewById(R.id.player_close);

            btnStatus = (Button) findViewById(R.id.index_btn_status);
            status_bar = (LinearLayout) findViewById(R.id.status_bar);
            status_bar_noti = (LinearLayout) findViewById(R.id.status_bar_noti);
            top_lbl_head = (TextView) findViewById(R.id.top_lbl_eod2_head);

            status_market = (TextView) findViewById(R.id.top_lbl_eod2);
            lblStatus = findViewById(R.id.index_lbl_status);
            img_title_fragment = (ImageView) findViewById(R.id.image_title_top);

            StockIndexBoard = new StockIndexboardView(MainActivity.this);
            FundIndexBoard = new FundIndexboardView(MainActivity.this);

            bg_day1 = (LinearLayout) findViewById(R.id.bg_day);
            bg_day = (LinearLayout) findViewById(R.id.bg_day);
            text_swap = (TextView) findViewById(R.id.text_swap);
            fab = (ImageView) findViewById(R.id.fab);
            contentGroup = (LinearLayout) findViewById(R.id.container_body_group);

            mostActiveView = (MostActiveView) findViewById(R.id.matView);

            // The view itself only reports a choice or a close; the handler it forwards to changes
            // with each showMostActive call, and both paths restore the main content group.
            mostActiveView.set_eventHandler(new MostActiveEventHandler() {
                @Override
                public void onItemSelected(String symbol, String label) {
                    try {

                        // Null when showMostActive has not been called, in which case the
                        // selection only closes the view.
                        if (_mostActiveEventHandler != null)
                            _mostActiveEventHandler.onItemSelected(symbol, label);

                        closeMostActive();

                    } catch (Exception e) {
                        FN.showError("MainActivity.MostActiveListener", e);
                    }
                }

                @Override
                public void onClosed() {
                    try {
                        closeMostActive();
                    } catch (Exception e) {
                        FN.showError("MainActivity.MostActiveListener", e);
                    }
                }
            });

            //button close, minimize
            player_close.setOnClickListener(v -> {
                player_layout.setVisibility(View.GONE);
                if (player_mYouTubePlayer != null) {
                    player_mYouTubePlayer.pause();
                }
                popPlayerFromBackStack();
            });

            // Toggles between mini and full size; the flag is flipped inside minimizePlayer when
            // the animation starts, not here.
            player_minimize.setOnClickListener(v -> minimizePlayer(!flag_minimize_player));

            // The timer runs its first pass at once, so a user log stamp and a date check happen
            // right after creation.
            createTimerStampLog();
            initEventBarBottom();
            // Forced so the page saved in appModule.CurrentPage is placed again even though
            // isCanOpened would reject reopening the same page.
            openCurrentPage(true);

        } catch (Exception e) {
            FN.showError("MainActivity.onCreate", e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            // setIntent makes getIntent return the new extras, which setNotificationConfig then
            // copies into appModule.tempNotification for getNotification to act on at the next
            // resume.
            setIntent(intent);
            setNotificationConfig();
        } catch (Exception e) {
            FN.showError("MainActivity.onPause", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            FN.showDebug("MainActivity.onPause", "onPause");
            // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view
            // while the activity is in the background; onResume clears it so normal use is not
            // affected.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        } catch (Exception e) {
            FN.showError("MainActivity.onPause", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            FN.showDebug("MainActivity.onResume", "onResume");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

            // appModule.closeApp ends the whole process the next time the activity comes to the
            // foreground, instead of resuming it.
            if (appModule.closeApp) {
                System.exit(0);
            } else {
                // On the first resume the reference data is still missing, so the three downloads
                // start here and resume is called later from loadAllInformation's success
                // callback; otherwise resume runs at once.
                if (appModule.alreadyLoadStockInfo == false) {

                    loadFavorites();
                    getDetailSymbol();

                    loadAllInformation();
                } else {
                    resume();
                }
            }

        } catch (Exception e) {
            FN.showError("MainActivity.onResume", e);
        }

    }

    /**
     * Runs on every foreground return once the symbol data is loaded: it reloads the index board,
     * handles a pending notification, stamps the login log and restarts the feed thread and
     * tunnel, which both stop in onStop.
     */
    private void resume() {
        try {
            FN.showDebug("MainActivity.resume", "resume");

            // loadControls is set once per process, so the broadcast and event maps are created
            // only on the first resume; EventCollection maps a page name to the FragmentEvents
            // that openPage and switchMode call.
            if (appModule.loadControls == false) {

                appModule.loadControls = true;
                appModule.BroadcastCollection = new HashMap<>();
                appModule.EventCollection = new HashMap<>();

                appModule.loadMainActivityLoginSuss = false;

                // The broker logo is only loaded here when the app comes up in FUND mode.
                if (appModule.CurrentMode.equalsIgnoreCase("FUND")) {
                    loadBrokerLogo();
                }
            }

            loadIndexBoard();
            getNotification();
            sendLoginLog();

            // The feed thread is started before the tunnel so a consumer is already draining the
            // queue when the first tunnel messages arrive.
            startRealtimeFeeds();
            startTunnel();

            // MainStockFragment.Instance must already exist here; if it does not, the exception is
            // caught below after the feeds and tunnel have already started.
            MainStockFragment.Instance.onResumeFragment();

        } catch (Exception e) {
            FN.showError("MainActivity.resume", e);
        }
    }


    /**
     * Downloads all symbol data and rebuilds the lookup tables in appModule. IndexSector,
     * StockList, SeriesList, Symbols and IndexSet are recreated; the lists and map of symbol names
     * are emptied first. On success it marks the data
     * loaded and calls resume, which onResume skipped while loading. On failure the flag stays
     * false, so the next onResume downloads again.
     */
    public void loadAllInformation() {

        // Each exit path below, success, failed status, an exception in the callback or an
        // exception before the request, calls closeLoadding, so the loading indicator never stays
        // up.
        appModule.showLoadding(MainActivity.this);

        try {
            libWebservice libWw = new libWebservice(MainActivity.this);

            libWw.loadAllStockInformation(result -> {
                try {

                    FN.showDebug("MainActivity.loadAllInformation", "LoadAllInformation => " + result);

                    SymbolData.Root root;
                    Gson g = new Gson();

                    // Gson maps the reply onto SymbolData.Root; a reply that does not parse throws
                    // into the catch below, and the loaded flag stays false.
                    root = g.fromJson(result, SymbolData.Root.class);

                    if (root.status) {
                        SymbolData.Data data = root.data;

                        // The tables are replaced or emptied before refilling, so symbols that are
                        // no longer in the reply disappear rather than piling up across reloads.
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

                        if (data.index_sector != null) {
                            appModule.IndexSector.addAll(data.index_sector);
                        }

                        if (data.index_set != null) {
                            appModule.IndexSet.addAll(data.index_set);
                        }

                        // Lists and SymbolSetData use upper-cased names while Symbols is keyed by
                        // the name as received, so lookups in Symbols must use the server's
                        // spelling.
                        for (SymbolData.SymbolSet m : data.symbol_set) {
                            appModule.newListSymbolSet.add(m.symbol.toUpperCase(Locale.ROOT));
                            appModule.SymbolSetData.put(m.symbol.toUpperCase(Locale.ROOT), m);
                            appModule.QuoteSymbol.add(m.symbol.toUpperCase(Locale.ROOT));
                            appModule.FinanceSymbol.add(m.symbol.toUpperCase(Locale.ROOT));

                            appModule.StockList.add(m.toStockModel());

                            // The first model stored for a name wins; a name present in both
                            // symbol_set and symbol_tfex keeps the model built from symbol_set,
                            // because that loop runs first.
                            if (!appModule.Symbols.containsKey(m.symbol))
                                appModule.Symbols.put(m.symbol, m.toSymbolModel());
                        }

                        for (SymbolData.SymbolTfex m : data.symbol_tfex) {
                            // Futures names go into newListSymbolTfex unchanged but into
                            // QuoteSymbol and FinanceSymbol upper-cased.
                            appModule.newListSymbolTfex.add(m.symbol);
                            appModule.QuoteSymbol.add(m.symbol.toUpperCase(Locale.ROOT));
                            appModule.FinanceSymbol.add(m.symbol.toUpperCase(Locale.ROOT));

                            // Series are grouped by market and instrument group; for example
                            // market_id 5 with instrument_group "A" files the symbol under key
                            // "5_A", and the first symbol of a group creates its list.
                            if (!appModule.tfexmap.containsKey(m.market_id + "_" + m.instrument_group)) {
                                appModule.tfexmap.put(m.market_id + "_" + m.instrument_group, new ArrayList<String>());
                                appModule.tfexmap.get(m.market_id + "_" + m.instrument_group).add(m.symbol);
                            } else {
                                appModule.tfexmap.get(m.market_id + "_" + m.instrument_group).add(m.symbol);
                            }

                            appModule.SeriesList.add(m.toSeriesModel());
                            if (!appModule.Symbols.containsKey(m.symbol))
                                appModule.Symbols.put(m.symbol, m.toSymbolModel());
                        }

                        // Takes entries equal to a sector name out of FinanceSymbol, while
                        // QuoteSymbol keeps them; the next loop does the same for SET index names.
                        for (int i = 0; i < appModule.IndexSector.size(); i++) {
                            for (int j = 0; j < appModule.FinanceSymbol.size(); j++) {
                                if (appModule.IndexSector.get(i).equals(appModule.FinanceSymbol.get(j).toString())) {
                                    appModule.FinanceSymbol.remove(j);
                                }
                            }
                        }

                        for (int x = 0; x < appModule.IndexSet.size(); x++) {
                            for (int y = 0; y < appModule.FinanceSymbol.size(); y++) {
                                if (appModule.IndexSet.get(x).toString().equals(appModule.FinanceSymbol.get(y).toString())) {
                                    appModule.FinanceSymbol.remove(y);
                                }
                            }
                        }


                        // The flag is set only after all tables are built, and resume comes last
                        // because the feed thread it starts looks symbols up in StockList and
                        // SeriesList.
                        appModule.alreadyLoadStockInfo = true;

                        appModule.closeLoadding();

                        resume();
                    } else {
                        FN.showError("MainActivity.loadAllInformation.result", root.msg);
                        appModule.closeLoadding();
                    }

                } catch (Exception e) {
                    FN.showError("MainActivity.loadAllInformation.result", e);
                    appModule.closeLoadding();
                }

                // The listener contract returns a string, and the received result is handed back
                // unchanged.
                return result;
            });
        } catch (Exception e) {
            FN.showError("MainActivity.loadAllInformation", e);
            appModule.closeLoadding();
        }
    }

    /**
     * Favorites keeps the same list object across reloads, cleared rather than replaced, so code
     * holding a reference to it sees the new contents.
     */
    public void loadFavorites() {
        if (appModule.Favorites == null)
            appModule.Favorites = new ArrayList<>();
        else
            appModule.Favorites.clear();

        libWebservice libWw = new libWebservice(MainActivity.this);

        //Load favorites
        libWw.loadFavoriteSymbols(appModule.CurrentUser.UserEfinance, appModule.CurrentUser.isTrialUser(), appModule.CurrentUser.UserPackage, result -> {
            try {
                FN.showDebug("MainActivity.loadFavorites", "Load favorite => " + result);

                FavoriteModel root;
                Gson g = new Gson();

                root = g.fromJson(result, FavoriteModel.class);

                if (root != null) {
                    if (root.status) {
                        if (root.data != null) {
                            if (root.data.favorite != null && root.data.favorite.size() > 0) {
                                for (FavoriteSymbolModel m : root.data.favorite) {
                                    // Empty names and repeats are skipped, so a reply of "AAA",
                                    // "", "AAA" leaves Favorites as just ["AAA"].
                                    if (!m.symbol.equalsIgnoreCase("") && !appModule.Favorites.contains(m.symbol))
                                        appModule.Favorites.add(m.symbol);
                                }
                            }
                        }
                    } else {
                        FN.showError("MainActivity.loadFavorites.result", root.msg);
                    }
                }
            } catch (Exception e) {
                FN.showError("MainActivity.loadFavorites", e);
            }
            return null;
        });
    }

    /**
     * Sends the list built by appModule.getFavoriteString to the server; the reply is only logged
     * and parsed, and errors are caught so saving never stops the caller, for example onStop
     * through saveAllData.
     */
    public void saveFavorites() {
        try {
            String favList = appModule.getFavoriteString();

            FN.showDebug("MainActivity.saveFavorite", "Fav List => " + favList);

            libWebservice libWw = new libWebservice(MainActivity.this);
            libWw.saveAndLoadFavorite(appModule.CurrentUser.UserEfinance, favList, false, "platinum", result -> {
                try {
                    FN.showDebug("MainActivity.saveFavorite.onReturnValue", "Save favorite => " + result);

                    FavoriteModel root;
                    Gson g = new Gson();

                    root = g.fromJson(result, FavoriteModel.class);

                } catch (Exception e) {
                    FN.showError("MainActivity.saveFavorites.onReturnValue", e);
                }
                return null;
            });
        } catch (Exception e) {
            FN.showError("MainActivity.saveFavorites", e);
        }
    }

    /**
     * Fades the view out, swaps the drawable when the fade-out ends, then fades it back in, so the
     * new image never appears half-faded in.
     */
    public static void ImageViewAnimatedChange(Context c, final ImageView v, final Drawable new_image) {
        final Animation anim_out = AnimationUtils.loadAnimation(c, android.R.anim.fade_out);
        final Animation anim_in = AnimationUtils.loadAnimation(c, android.R.anim.fade_in);
        anim_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation)
            {
                v.setImageDrawable(new_image);
                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override public void onAnimationEnd(Animation animation) {}
                });
                v.startAnimation(anim_in);
            }
        });
        v.startAnimation(anim_out);
    }

    /**
     * Measures the view at its parent's exact width with an unlimited height to find the full
     * height it needs, then grows it from 1 px to that height over 200 ms.
     */
    public static void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;

        v.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows in step with time; for a target of 400 px it is 200 px halfway, and
                // on the last frame it becomes WRAP_CONTENT so later content changes can still
                // resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(200);
        v.startAnimation(a);
    }

    /**
     * Collapse animation
     */
    public static void collapse(final View v) {
        int initialHeight = v.getMeasuredHeight();

        // applyTransformation sets GONE on the first frame, so the view disappears at once rather
        // than shrinking; the 100 ms animation only schedules that call.
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.setVisibility(View.GONE);

            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(100);
        v.startAnimation(a);
    }

    public void sendLoginLog() {
        // The Handler belongs to the calling thread's looper, here the UI thread from resume and
        // onStop, so the stamp runs after the current callback finishes.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first call only records a start time; each later call reports the
                    // interval from logTime to now.
                    if (logTime.equalsIgnoreCase("")) {
                        logTime = FN.getCurrentTimeStamp();
                    } else {
                        // Nothing is sent without a user that has both a non-empty UserEfinance
                        // and a non-empty BrokerID; logTime then keeps its old value, so the next
                        // report covers the longer interval.
                        if (appModule.CurrentUser != null && !appModule.CurrentUser.UserEfinance.equalsIgnoreCase("") && !appModule.CurrentUser.BrokerID.equalsIgnoreCase("")) {
                            String vUniqueID = FN.getAppUniqueID(MainActivity.Instance);
                            String tempLogTime = FN.getCurrentTimeStamp();

                            libWebservice libWp = new libWebservice(MainActivity.Instance);
                            libWp.stampLoginLog(vUniqueID, appModule.CurrentUser.BrokerID, appModule.CurrentUser.UserEfinance, logTime, tempLogTime, result -> {
                                try {
                                    // logTime only moves forward when the server answers; for
                                    // example with a start at T1 and calls at T2 and T3 where the
                                    // T2 reply never comes, the T3 call still reports from T1.
                                    logTime = tempLogTime;
                                } catch (Exception e) {
                                    FN.showError("MainActivity.sendLoginLog", e);
                                }
                                return result;
                            });
                        }
                    }
                } catch (Exception e) {
                    FN.showError("MainActivity.sendLoginLog", e);
                }
            }
        });
    }

    public void getDetailSymbol() {
        libWebservice libWw = new libWebservice(MainActivity.this);
        // The reply is a "|"-separated list of records, each a ";"-separated row read by position
        // below.
        libWw.returnValue("HTML040", "Y|Y", new libWebservice.OnWebserviceListener() {

            @Override
            public String onReturnValue(String result) {
                String listSTR_ = "";
                String listAll_ = "";

                String[] Symbols = result.split("\\|");
                String[] valstr;
                int i = 0;
                for (String Symbol : Symbols) {
                    // Fields by position: 0 symbol, 1 ceiling, 2 floor, 3 board lot, 4 IPO price,
                    // 5 share type; a record with fewer than six fields throws, and since there is
                    // no try here the rest of the reply is lost.
                    valstr = Symbol.split(";");
                    appModule.SymbolDetail objSymbolDetail = new appModule.SymbolDetail();
                    objSymbolDetail.symbol = valstr[0];
                    objSymbolDetail.ceiling = FormatUtil.doubleTryParse(valstr[1]);
                    objSymbolDetail.floor = FormatUtil.doubleTryParse(valstr[2]);
                    objSymbolDetail.ipo = FormatUtil.doubleTryParse(valstr[4]);
                    objSymbolDetail.boardlot = FormatUtil.doubleTryParse(valstr[3]);
                    objSymbolDetail.sharetype = valstr[5];

                    // Builds a "|"-joined list, adding the separator after each record except the
                    // last, for example "AAA|BBB".
                    if (i == Symbols.length - 1) {
                        listAll_ += valstr[0];
                    } else {
                        listAll_ += valstr[0] + "|";
                    }

                    // Records with fewer than seven fields go into the equity-only table and list;
                    // longer ones only reach the table and list that also hold futures. For
                    // example "AAA;10;5;100;4;S" lands in both, while a seven-field record lands
                    // only in SymbolListDetailAndTfex.
                    if (valstr.length < 7) {
                        if (i == Symbols.length - 1) {
                            listSTR_ += valstr[0];
                        } else {
                            listSTR_ += valstr[0] + "|";
                        }
                        appModule.SymbolListDetail.put(valstr[0], objSymbolDetail);
                    }
                    appModule.SymbolListDetailAndTfex.put(valstr[0], objSymbolDetail);
                    i++;

                }
                // Split back into arrays; an empty listSTR_ splits into one empty element rather
                // than an empty array.
                appModule.listsymbol = listSTR_.split("\\|");
                appModule.listsymbolTfex = listAll_.split("\\|");

                return listAll_;
            }
        });
    }


    @Override
    public void setFinishOnTouchOutside(boolean finish) {
        super.setFinishOnTouchOutside(finish);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyUp(keyCode, event);
        FN.showDebug("onKeyDown", "KeyEvent=" + event.toString());
        // Back is always consumed here, so the framework's default back handling, which finishes
        // the activity, never runs; back only leaves video fullscreen and then tries
        // backPageSwipe.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (player_mIsFullScreen) {
                    player_mYouTubePlayer.setFullscreen(false);
                }

                backPageSwipe();

            } catch (Exception e) {
                FN.showError("MainActivity.onKeyDown", e);
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Large screens download the broker's logo and show it; normal screens hide the logo and
     * broker row instead.
     */
    private void loadBrokerLogo() {
        try {
            if (!isNormalScreen) {
                // The bitmap is fetched on a separate thread so the download does not block the UI
                // thread; only the view update returns to it through runOnUiThread.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        String Domain1 = appModule.Domain + "/" + appModule.hTMLFolder + "/renbeLio/images/";
                        String uriLinkImage;

                        // These three broker ids and signed-out users all get the image named
                        // "00"; every other broker gets the image named after its BrokerID.
                        if (appModule.bLogin) {
                            if (appModule.CurrentUser.BrokerID.equals("98") || appModule.CurrentUser.BrokerID.equals("90") || appModule.CurrentUser.BrokerID.equals("88")) {
                                uriLinkImage = Domain1 + "00";
                            } else {
                                uriLinkImage = Domain1 + appModule.CurrentUser.BrokerID;
                            }
                        } else {
                            uriLinkImage = Domain1 + "00";
                        }

                        final Bitmap bm = FN.loadBitmapUrl(uriLinkImage + ".png");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageView image = (ImageView) findViewById(R.id.index_logo_broker);
                                image.setImageBitmap(bm);
                            }
                        });
                    }
                };
                thread.start();
            } else {
                View logo = findViewById(R.id.index_logo_broker);
                View broker = findViewById(R.id.index_tableRow_broker);

                if (logo.getVisibility() != View.GONE) {
                    logo.setVisibility(View.GONE);
                    broker.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets fixed drawables on the two authentication images in the top bar; failures are caught.
     */
    private void loadImgAuthen() {
        try {
            ImageView img_basic = (ImageView) findViewById(R.id.top_basic);
            ImageView img_advance = (ImageView) findViewById(R.id.top_advance);

            img_basic.setImageDrawable(FN.getDrawable(this, R.drawable.basic));
            img_advance.setImageDrawable(FN.getDrawable(this, R.drawable.advance_roll));

        } catch (Exception e) {
            FN.showError("MainActivity.loadImgAuthen", e);
        }
    }

    /**
     * Flips between STOCK and FUND mode: it reopens the last page of the other mode, sets the
     * status bar look for it and replays the dashboard's resume event if that page registered one.
     */
    public void switchMode() {
        try {
            FN.showDebug("MainActivity.switchMode", "Switch from '" + appModule.CurrentMode + "' Mode");

            if (appModule.CurrentMode.equalsIgnoreCase("STOCK")) {

                FN.showDebug("MainActivity.switchMode", "Switch to 'FUND' Mode");
                // FUND uses a light status bar, meaning dark icons, on the statusBar color.
                openPrevFundPage(true);

                Window window = Instance.getWindow();
                Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                window.setStatusBarColor(FN.getColor(Instance, R.color.statusBar));

                if (appModule.EventCollection.containsKey("fund_dashboard"))
                    appModule.EventCollection.get("fund_dashboard").onResumeFragment();

            } else {

                FN.showDebug("MainActivity.switchMode", "Switch to 'STOCK' Mode");
                // STOCK resets the status bar to default icons on the bg_app color, and
                // setMenuStock lets the stock fragment refresh its bottom menu.
                openCurrentStockPage(true);

                Window window = Instance.getWindow();
                Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                window.setStatusBarColor(FN.getColor(Instance, R.color.bg_app));

                if (appModule.EventCollection.containsKey("dashboard"))
                    appModule.EventCollection.get("dashboard").onResumeFragment();

                FN.showDebug("MainStockFragment.PrevStockPageView", "PrevStockPageView = " + appModule.PrevStockPageView.Page);
                MainStockFragment.Instance.setMenuStock();
            }

        } catch (Exception e) {
            FN.showError("MainActivity.switchMode", e);
        }
    }

    /**
     * Besides "rate_app" and "login", which openPage handles before looking at the mode, a GLOBAL
     * page opens nothing, because only FUND and STOCK create a fragment.
     */
    public void openGlobalPage(String page, boolean isForceOpenPage) {
        openPage("GLOBAL", page, "", null, null, isForceOpenPage);
    }

    private boolean isFragmentAlive(Fragment fragment){
        return fragment != null && fragment.isAdded();
    }

    /**
     * Each openStockPage overload fills the missing parts with an empty sub page and null args or
     * icon and ends in the five-argument form, which calls openPage with mode STOCK.
     */
    public void openStockPage(String page, boolean isForceOpenPage) {
        openStockPage(page, "", isForceOpenPage);
    }

    public void openStockPage(String page, Bundle args, boolean isForceOpenPage) {
        openStockPage(page, "", args, isForceOpenPage);
    }

    public void openStockPage(String page, Drawable icon, boolean isForceOpenPage) {
        openStockPage(page, "", icon, isForceOpenPage);
    }

    public void openStockPage(String page, String subPage, boolean isForceOpenPage) {
        openStockPage(page, subPage, null, null, isForceOpenPage);
    }

    public void openStockPage(String page, String subPage, Bundle args, boolean isForceOpenPage) {
        openStockPage(page, subPage, args, null, isForceOpenPage);
    }

    public void openStockPage(String page, String subPage, Drawable icon, boolean isForceOpenPage) {
        openStockPage(page, subPage, null, icon, isForceOpenPage);
    }

    public void openStockPage(String page, String subPage, Bundle args, Drawable icon, boolean isForceOpenPage) {
        openPage("STOCK", page, subPage, args, icon, isForceOpenPage);
    }

    /**
     * Shortcuts for the STOCK "dashboard" page; an empty sub page becomes "dashboard" itself
     * inside openPage.
     */
    public void openStockDashboardPage(boolean isForceOpenPage) {
        openStockDashboardPage("", isForceOpenPage);
    }

    public void openStockDashboardPage(String subPage, boolean isForceOpenPage) {
        openStockDashboardPage(subPage, null, null, isForceOpenPage);
    }

    public void openStockDashboardPage(String subPage, Bundle args, boolean isForceOpenPage) {
        openStockDashboardPage(subPage, args, null, isForceOpenPage);
    }

    public void openStockDashboardPage(String subPage, Drawable icon, boolean isForceOpenPage) {
        openStockDashboardPage(subPage, null, icon, isForceOpenPage);
    }

    public void openStockDashboardPage(String subPage, Bundle args, Drawable icon, boolean isForceOpenPage) {
        openStockPage("dashboard", subPage, args, icon, isForceOpenPage);
    }

    /**
     * Shortcuts for the STOCK "trade" page with a given sub page.
     */
    public void openStockTradePage(String subPage, boolean isForceOpenPage) {
        openStockPage("trade", subPage, isForceOpenPage);
    }

    public void openStockTradePage(String subPage, Bundle args, boolean isForceOpenPage) {
        openStockPage("trade", subPage, args, isForceOpenPage);
    }

    public void openStockTradePage(String subPage, Drawable icon, boolean isForceOpenPage) {
        openStockPage("trade", subPage, icon, isForceOpenPage);
    }

    /**
     * Shortcuts for the STOCK "more" page; the versions without a sub page pass "".
     */
    public void openStockMorePage(boolean isForceOpenPage) {
        openStockMorePage("", null, null, isForceOpenPage);
    }

    public void openStockMorePage(Bundle args, boolean isForceOpenPage) {
        openStockMorePage(args, null, isForceOpenPage);
    }

    public void openStockMorePage(Drawable icon, boolean isForceOpenPage) {
        openStockMorePage("", null, icon, isForceOpenPage);
    }

    public void openStockMorePage(Bundle args, Drawable icon, boolean isForceOpenPage) {
        openStockMorePage("", args, icon, isForceOpenPage);
    }

    public void openStockMorePage(String subPage, Bundle args, boolean isForceOpenPage) {
        openStockPage("more", subPage, args, null, isForceOpenPage);
    }

    public void openStockMorePage(String subPage, Drawable icon, boolean isForceOpenPage) {
        openStockPage("more", subPage, null, icon, isForceOpenPage);
    }

    public void openStockMorePage(String subPage, Bundle args, Drawable icon, boolean isForceOpenPage) {
        openStockPage("more", subPage, args, icon, isForceOpenPage);
    }

    /**
     * Same chain as openStockPage, ending in openPage with mode FUND.
     */
    public void openFundPage(String page, boolean isForceOpenPage) {
        openFundPage(page, "", isForceOpenPage);
    }

    public void openFundPage(String page, Bundle args, boolean isForceOpenPage) {
        openFundPage(page, "", args, isForceOpenPage);
    }

    public void openFundPage(String page, Drawable icon, boolean isForceOpenPage) {
        openFundPage(page, "", icon, isForceOpenPage);
    }

    public void openFundPage(String page, String subPage, boolean isForceOpenPage) {
        openFundPage(page, subPage, null, null, isForceOpenPage);
    }

    public void openFundPage(String page, String subPage, Bundle args, boolean isForceOpenPage) {
        openFundPage(page, subPage, args, null, isForceOpenPage);
    }

    public void openFundPage(String page, String subPage, Drawable icon, boolean isForceOpenPage) {
        openFundPage(page, subPage, null, icon, isForceOpenPage);
    }

    public void openFundPage(String page, String subPage, Bundle args, Drawable icon, boolean isForceOpenPage) {
        openPage("FUND", page, subPage, args, icon, isForceOpenPage);
    }

    /**
     * Shortcuts for the FUND "fund_dashboard" page.
     */
    public void openFundDashboardPage(boolean isForceOpenPage) {
        openFundDashboardPage("", isForceOpenPage);
    }

    public void openFundDashboardPage(String subPage, boolean isForceOpenPage) {
        openFundDashboardPage(subPage, null, null, isForceOpenPage);
    }

    public void openFundDashboardPage(String subPage, Bundle args, Drawable icon, boolean isForceOpenPage) {
        openFundPage("fund_dashboard", subPage, args, icon, isForceOpenPage);
    }

    /**
     * Shortcuts for the FUND "fund_more" page.
     */
    public void openFundMorePage(boolean isForceOpenPage) {
        openFundMorePage("", null, null, isForceOpenPage);
    }

    public void openFundMorePage(Bundle args, Drawable icon, boolean isForceOpenPage) {
        openFundMorePage("", args, icon, isForceOpenPage);
    }

    public void openFundMorePage(String subPage, Bundle args, Drawable icon, boolean isForceOpenPage) {
        openFundPage("fund_more", subPage, args, icon, isForceOpenPage);
    }

    public void openPage(String mode, String page, boolean isForceOpenPage) {
        openPage(mode, page, "", null, null, isForceOpenPage);
    }

    /**
     * Reopens the page recorded in appModule.CurrentPage; with none recorded it falls back to the
     * STOCK dashboard's "quote" sub page, always forced whatever the argument says.
     */
    public void openCurrentPage(boolean isForceOpenPage) {
        if (appModule.CurrentPage != null)
            openPage(appModule.CurrentPage, isForceOpenPage);
        else
            openStockDashboardPage("quote", true);
    }

    /**
     * Same as openCurrentPage but for the last STOCK page, used by switchMode when going back to
     * stock.
     */
    public void openCurrentStockPage(boolean isForceOpenPage) {
        if (appModule.StockPage != null)
            openPage(appModule.StockPage, isForceOpenPage);
        else
            openStockDashboardPage("quote", isForceOpenPage);
    }

    /**
     * Opens the page that was current before the last one, with the same "quote" fallback.
     */
    public void openPrevPage(boolean isForceOpenPage) {

        if (appModule.PrevPage != null) {
            FN.showDebug("MainActivity.openPrevPage", "SubPage :" + appModule.PrevPage.SubPage + "Page :" + appModule.PrevPage.Page);
            openPage(appModule.PrevPage, isForceOpenPage);
        } else
            openStockDashboardPage("quote", isForceOpenPage);
    }

    public void openPrevFundPage(boolean isForceOpenPage) {
        if (appModule.FundPage != null)
            openPage(appModule.FundPage, isForceOpenPage);
        else
            openFundDashboardPage(isForceOpenPage);
    }

    /**
     * Replays a stored page record, including its saved arguments and icon.
     */
    public void openPage(AppPageModel pageInfo, boolean isForceOpenPage) {
        openPage(pageInfo.Mode, pageInfo.Page, pageInfo.SubPage, pageInfo.Arguments, pageInfo.Drawable, isForceOpenPage);
    }

    /**
     * Records the page in appModule's page history, reuses or creates the fragment, then hides
     * every other cached fragment and shows this one in one transaction on the UI thread.
     */
    public void openPage(String mode, String page, String subPage, Bundle args, Drawable icon, boolean isForceOpenPage) {

        try {
            if (isOpening) return;
            // "rate_app" and "login" are actions, not pages, so they never touch the page history
            // or the fragment cache.
            if (page.equalsIgnoreCase("rate_app")) {
                goToRatingApp();
                return;
            } else if (page.equalsIgnoreCase("login")) {
                showActionLogin();
                return;
            } else if(!isCanOpened(mode, page, subPage, isForceOpenPage)) {
                return;
            }

            isOpening = true;
            fab_button_status = false;

            FN.showDebug("MainActivity.openPage", "open page [mode=" + mode + ",page=" + page + ",subPage=" + subPage + ",force=" + isForceOpenPage);

            boolean isClearAnimation = false;

            // A fade is added only when the mode changes; for example a current STOCK page
            // followed by a FUND request fades, while STOCK to STOCK switches at once.
            if (page.equalsIgnoreCase("GLOBAL")) {
                isClearAnimation = false;
            } else if (appModule.CurrentPage == null)
                isClearAnimation = false;
            else {
                isClearAnimation = (!appModule.CurrentPage.Mode.equalsIgnoreCase(mode));
            }

            Fragment currentFragment = null;
            boolean newFragment = false;

            if (mode.equalsIgnoreCase("FUND")) {
                // The first FUND request creates the record with fund_dashboard and fund_quote as
                // defaults, so the clone below always has a previous value to copy.
                if (appModule.FundPage == null) {
                    appModule.FundPage = new AppPageModel("FUND");
                    appModule.FundPage.Page = "fund_dashboard";
                    appModule.FundPage.SubPage = "fund_quote";
                }

                // The analytics keys are written into the caller's own bundle, which then goes to
                // the fragment and to CurrentPage.Arguments.
                if (args != null) {
                    args.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Fund_Page");
                    args.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Fund_Page");
                    args.putString(FirebaseAnalytics.Param.ITEM_ID, "id-fund");
                    args.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                }

                appModule.CurrentMode = "FUND";

                // The previous fund page is cloned before FundPage is overwritten, so later edits
                // to FundPage do not change it.
                appModule.PrevFundPage = appModule.FundPage.clone();

                appModule.FundPage.Page = page;
                // An empty sub page is stored as the page name; for example ("fund_more", "")
                // records SubPage "fund_more".
                appModule.FundPage.SubPage = subPage.equalsIgnoreCase("") ? page : subPage;
                appModule.FundPage.IsFullScreen = false;
                appModule.FundPage.IsForce = isForceOpenPage;

                // Fragments are cached per page name in ClassCollection, so going back to a page
                // reuses its fragment and its state.
                currentFragment = getCurrentFragment(page);

                if (currentFragment == null) {
                    newFragment = true;
                    currentFragment = new MainFundFragment(MainActivity.Instance);
                }

                // Both records are clones, so PrevPage and CurrentPage stay fixed when FundPage
                // changes on the next call.
                if (appModule.CurrentPage != null)
                    appModule.PrevPage = appModule.CurrentPage.clone();

                if (appModule.FundPage != null)
                    appModule.CurrentPage = appModule.FundPage.clone();

            } else if (mode.equalsIgnoreCase("STOCK")) {

                if (appModule.StockPage == null) {
                    appModule.StockPage = new AppPageModel("STOCK");
                    appModule.StockPage.Page = "dashboard";
                    appModule.StockPage.SubPage = "quote";
                }

                // STOCK pages reset the status bar to default icons on bg_app, undoing the light
                // status bar FUND mode may have set.
                Window window = Instance.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                window.setStatusBarColor(FN.getColor(Instance, R.color.bg_app));

                appModule.CurrentMode = "STOCK";

                appModule.PrevStockPage = appModule.StockPage.clone();

                appModule.StockPage.Page = page;
                appModule.StockPage.SubPage = subPage.equalsIgnoreCase("") ? page : subPage;

                currentFragment = getCurrentFragment(page);

                appModule.StockPage.IsFullScreen = false;
                appModule.StockPage.IsForce = isForceOpenPage;

                if (currentFragment == null) {
                    newFragment = true;
                    switch (page) {
                        case "login":
                            MainActivity.this.showActionLogin();
                            return;
                        default:
                            // Any STOCK page not yet cached gets a new MainStockFragment.
                            currentFragment = new MainStockFragment(MainActivity.Instance);
                            break;
                    }
                }

                // "Open_account" is shown but not written into PrevPage or CurrentPage, so it does
                // not replace the page that back and reopen logic return to.
                if (!page.equalsIgnoreCase("Open_account")) {
                    if (appModule.CurrentPage != null)
                        appModule.PrevPage = appModule.CurrentPage.clone();

                    if (appModule.StockPage != null)
                        appModule.CurrentPage = appModule.StockPage.clone();
                }


            }

            if (currentFragment != null) {

                if (args != null) {
                    // Saved on CurrentPage so that openPage(AppPageModel) can later reopen the
                    // page with the same arguments.
                    appModule.CurrentPage.Arguments = args;
                    currentFragment.setArguments(args);
                }

                if (icon != null) {
                    appModule.CurrentPage.Drawable = icon;
                    img_title_fragment.setImageDrawable(icon);
                }

                // Only the first fragment for a page name is cached; a reused fragment is already
                // present, so this never replaces an entry.
                if (!appModule.ClassCollection.containsKey(page))
                    appModule.ClassCollection.put(page, currentFragment);

                final Fragment finalfragment = currentFragment;
                final boolean addFadeAnim = isClearAnimation;

                // The transaction is built and committed on the UI thread through
                // runOnUiThread, which runs it at once when openPage is called there.
                Runnable thread = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                            if (addFadeAnim)
                                ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);


                            // With more than one cached fragment, the others are hidden rather
                            // than removed, so their views and state remain; each visible one gets
                            // onLeaveFragment first when it registered events.
                            if(appModule.ClassCollection.size() > 1) {

                                for (String key : appModule.ClassCollection.keySet()) {
                                    if (!key.equals(page)) {
                                        Fragment fragment = appModule.ClassCollection.get(key);
                                        if (fragment != null) {
                                            if (!fragment.isHidden()) {
                                                //leave fragment
                                                if (appModule.EventCollection.containsKey(key)) {
                                                    FragmentEvents eventFragment = appModule.EventCollection.get(key);

                                                    if (eventFragment != null)
                                                        eventFragment.onLeaveFragment();
                                                }

                                                ft.hide(fragment);
                                            }
                                        }
                                    }
                                }

                                if (finalfragment.isAdded())
                                    ft.show(finalfragment);
                                else {
                                    ft.add(R.id.main_body, finalfragment);
                                    ft.show(finalfragment);
                                }

                            } else {
                                // The very first page replaces whatever the container holds and is
                                // tagged with its page name.
                                ft.replace(R.id.main_body, finalfragment, page);
                            }

                            // commit is asynchronous, so the fragment is attached on a later UI
                            // pass; currentFragment is updated right after, before that attach
                            // completes.
                            ft.commit();

                            MainActivity.this.currentFragment = finalfragment;

                        } catch (Exception e) {
                            FN.showError("MainActivity.openPage.thread", e);
                        }
                    }
                };

                runOnUiThread(thread);


                FN.showDebug("MainActivity.onResumeFragment", "onResumeFragment fragment = " + page);

                // only an already existing fragment is resumed here
                if (!newFragment) {
                    // This resume event runs after the transaction above has been committed.
                    if (appModule.EventCollection.containsKey(page))
                        appModule.EventCollection.get(page).onResumeFragment();
                }
            }

        } catch (Exception e) {
            FN.showError("MainActivity.openPage", e);
        }finally {
            // Cleared on every exit, including the early returns and exceptions, so a failed open
            // never blocks later ones.
            isOpening = false;
        }
    }

    /**
     * A signed-in user gets a yes/no confirmation that calls appModule.logout; a signed-out user
     * is sent to SplashScreen instead.
     */
    public void showActionLogin() {
        if (appModule.bLogin) {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Log Out")
                    .setMessage("Are you sure to log out?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, (dialog, whichButton) -> {
                        appModule.logout(this);
                    }).show();
        } else {
            startActivity(new Intent(getApplicationContext(), SplashScreen.class));
        }
    }

    /**
     * Force always allows the open. Otherwise it is allowed when no page is current, when the mode
     * or page differs, or when a non-empty sub page differs from both the current page and its sub
     * page. For example with STOCK/dashboard/quote current, ("STOCK","dashboard","") is refused
     * and ("STOCK","dashboard","mylist") is allowed.
     */
    private boolean isCanOpened(String pMode, String pPage, String pSubPage, boolean pIsForceOpenPage) {
        boolean isCanOpened = pIsForceOpenPage;

        if (!isCanOpened) {
            if (appModule.CurrentPage == null)
                isCanOpened = true;
            else {
                if (!appModule.CurrentPage.Mode.equalsIgnoreCase(pMode) || !appModule.CurrentPage.Page.equalsIgnoreCase(pPage)) {
                    isCanOpened = true;
                } else {
                    if (!pSubPage.equalsIgnoreCase("")) {
                        if (!appModule.CurrentPage.Page.equalsIgnoreCase(pSubPage) && !appModule.CurrentPage.SubPage.equalsIgnoreCase(pSubPage))
                            isCanOpened = true;
                    }
                }
            }
        }

        return isCanOpened;
    }

    /**
     * Returns the cached fragment for a page name, or null when none was cached, which makes
     * openPage create one.
     */
    private Fragment getCurrentFragment(String pPage) {
        return appModule.ClassCollection.get(pPage);
    }

    private void initEventBarBottom() {

        try {

            // The share helper and the announcement list are created and loaded before the buttons
            // get their listeners; any exception here is only printed.
            clsShare = new shareSocial(MainActivity.this);
            announce = new Announce(MainActivity.this);
            announce.loadListData();

            imgbtn_face.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    clsShare.share(shareSocial.facebook);

                }
            });

            imgbtn_twis.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    clsShare.share(shareSocial.twitter);
                }
            });

            imgbtn_announce.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                }

            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Fetches the index snapshot, refreshes the market table once, and updates the market status
     * and both index boards.
     */
    public void loadIndexBoard() {
        try {
            libWebservice libWp = new libWebservice(MainActivity.Instance);

            libWp.loadIndex(result -> {
                try {

                    String rs = "";

                    if (result != null && !result.isEmpty()) {
                        rs = FN.decode(result);

                        if (!rs.isEmpty()) {
                            // The decoded text holds the SET part and the TFEX part, separated by
                            // "&&"; the SET part is then split on "&" into the index list, the
                            // market list and the status.
                            String[] arrIndexData = rs.split("\\&\\&");//0=set,1=tfex

                            String[] arrSETIndex = arrIndexData[0].split("\\&");
                            String[] arrTFEXIndex = arrIndexData[1].split("\\&");

                            // The market list is read only on the first successful load; later
                            // loads keep the existing Markets table.
                            if (!appModule.alreadyLoadIndexInfo) {
                                String[] arrMarket = arrSETIndex[1].split("\\|");
                                updateMarket(arrMarket);
                            }

                            if (appModule.MarketStatus == null)
                                appModule.MarketStatus = new MarketStatusModel();

                            // Only the first ";" field of the status section becomes the market
                            // status.
                            String[] arrStatus = arrSETIndex[2].split(";");
                            String statusStr = arrStatus[0];
                            appModule.MarketStatus.setStatus(statusStr);

                            updateIndexSET(arrSETIndex);

                            updateIndexTFEX(arrTFEXIndex);

                            // Set last, so if any part above throws, the next load reads the
                            // market list again.
                            appModule.alreadyLoadIndexInfo = true;
                        }
                    }
                } catch (Exception e) {
                    FN.showError("MainActivity.loadIndexBoard.result", e);
                }
                return result;
            });
        } catch (Exception e) {
            FN.showError("MainActivity.loadIndexBoard", e);
        }
    }

    /**
     * Rebuilds appModule.IndexSET from an index list and passes the index names to both boards,
     * with SET first when present.
     */
    private void updateIndexSET(String[] pIndexData) {
        IndexData objIndexData = null;

        try {

            if (pIndexData != null && pIndexData.length > 0) {

                // Cleared before refilling, so an index missing from the new snapshot also
                // disappears from IndexSET.
                if (appModule.IndexSET == null)
                    appModule.IndexSET = new Hashtable<>();
                else
                    appModule.IndexSET.clear();

                String[] arrIndex = pIndexData[0].split("\\|");

                if (arrIndex.length > 0) {
                    List<String> key = new ArrayList<>();
                    for (String r : arrIndex) {
                        objIndexData = new IndexData();

                        // Each entry is "NAME#values", with the values separated by ";"; names are
                        // trimmed and upper-cased before the switch.
                        String[] arrData = r.split("#");
                        String[] arrValue = arrData[1].split(";");
                        String index = arrData[0].trim().toUpperCase();

                        switch (index) {
                            case "SET50":
                            case "SET50FF":
                            case "SET100":
                            case "SET100FF":
                            case "SETHD":
                            case "SSET":
                            case "SETCLMV":
                            case "SETTHSI":
                            case "SETESG":
                            case "SETWB":
                                objIndexData.symbol = index;
                                // The sub-indexes carry the time first and the level second;
                                // commas are stripped first, so "1,234.56" is read as 1234.56.
                                objIndexData.index = FormatUtil.doubleTryParse(arrValue[1].replaceAll(",", ""));
                                objIndexData.chg = FormatUtil.doubleTryParse(arrValue[3]);
                                objIndexData.pchg = FormatUtil.doubleTryParse(arrValue[4]);
                                objIndexData.val = FormatUtil.doubleTryParse(arrValue[5].replaceAll(",", ""));
                                objIndexData.time = arrValue[0];
                                break;

                            // SET and MAI use another layout: level, change, percent change and
                            // value in fields 0 to 3, and the time at field 15.
                            case "SET":
                            case "MAI":
                                objIndexData.symbol = index;
                                objIndexData.index = FormatUtil.doubleTryParse(arrValue[0].replaceAll(",", ""));
                                objIndexData.chg = FormatUtil.doubleTryParse(arrValue[1]);
                                objIndexData.pchg = FormatUtil.doubleTryParse(arrValue[2]);
                                objIndexData.val = FormatUtil.doubleTryParse(arrValue[3].replaceAll(",", ""));
                                objIndexData.time = arrValue[15];

                                // The projected and previous values are optional; a 17-field row
                                // sets po only, and an 18-field row sets both.
                                if (arrValue.length >= 17) {
                                    objIndexData.po = FormatUtil.doubleTryParse(arrValue[16]);
                                    if (arrValue.length >= 18)
                                        objIndexData.prev = FormatUtil.doubleTryParse(arrValue[17]);
                                }
                                break;
                        }

                        // SET is put at the head of the key list and every other index is appended
                        // in arrival order, so the boards always list SET first.
                        if (index.equals("SET"))
                            key.add(0,index);
                        else
                            key.add(objIndexData.symbol);

                        appModule.IndexSET.put(objIndexData.symbol, objIndexData);
                    }

                    StockIndexBoard.updateIndexSET(key);
                    FundIndexBoard.updateIndexSET(key);
                }
            }
        } catch (Exception e) {
            FN.showError("MainActivity.updateIndexSET", e);
        }

    }

    /**
     * Rebuilds appModule.Markets from "key;value" pairs, the first field as key and the second as
     * value; a repeated key keeps its last value.
     */
    private void updateMarket(String[] pMarketData) {
        try {
            if (pMarketData != null) {

                if (appModule.Markets == null)
                    appModule.Markets = new HashMap<>();
                else
                    appModule.Markets.clear();

                for (String r : pMarketData) {
                    String[] arrData = r.split(";");
                    appModule.Markets.put(arrData[0], arrData[1]);
                }
            }
        } catch (Exception e) {
            FN.showError("MainActivity.updateMarket", e);
        }
    }

    /**
     * The raw TFEX fields go to both boards unchanged; parsing them is left to the boards.
     */
    private void updateIndexTFEX(String[] pIndexTFEX) {
        try {
            StockIndexBoard.updateIndexTFEX(pIndexTFEX);
            FundIndexBoard.updateIndexTFEX(pIndexTFEX);
        } catch (Exception e) {
            FN.showError("MainActivity.updateIndexTFEX", e);
        }
    }

    /**
     * Saves the current symbol, then the favorites to the server, then the latest user when there
     * is one; onStop calls this only for signed-in users who are not on a trial.
     */
    public void saveAllData() {
        try {
            appModule.saveCurrentSymbol(this);
            saveFavorites();
            if (appModule.CurrentUser != null) {
                appModule.saveLastestUser(this);
            }
        } catch (Exception e) {
            FN.showError("MainActivity.saveAllData", e);
        }
    }

    /**
     * Sets or clears fullscreen on the window and the decor view together; while fullscreen is on,
     * a listener hides the navigation bar again each time the system shows it.
     */
    private void setFullScreen(boolean pIsFullScreen) {
        final Window window = getWindow();
        window.setFlags(pIsFullScreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (pIsFullScreen) {
            window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility ->
            {
                // When the navigation bar is still hidden only the window flag is re-applied; when
                // a swipe has brought it back, both hide flags are set again.
                if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0)
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                else
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            });
        } else {
            window.getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }

        window.getDecorView().setSystemUiVisibility(pIsFullScreen ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN : View.VISIBLE);
    }


    //RealTime tunnel
    private TunnelClient _tunnelclient;
    /**
     * 0 while connecting, 1 once connected, -1 after a disconnect; the same value is pushed to the
     * stock and fund fragments.
     */
    public int statusTunnel;
    private StartTunnelTh tunnelTh;
    /**
     * Called by the tunnel client on each connection change; every callback, success or loss,
     * raises RetryConnectCount by one.
     */
    private OnConnectionListener connectionListenner = (pIsConnected) ->
    {
        try {
            _tunnelclient.RetryConnectCount = _tunnelclient.RetryConnectCount + 1;

            FN.showDebug("MainActivity.connectionListenner.isConnected", String.valueOf(pIsConnected));

            if (pIsConnected) {
                statusTunnel = 1;

                if (MainStockFragment.Instance != null)
                    MainStockFragment.Instance.setStatusTunnel(1);

                if (MainFundFragment.Instance != null)
                    MainFundFragment.Instance.setStatusTunnel(1);
            } else {
                statusTunnel = -1;

                if (MainStockFragment.Instance != null)
                    MainStockFragment.Instance.setStatusTunnel(-1);

                if (MainFundFragment.Instance != null)
                    MainFundFragment.Instance.setStatusTunnel(-1);

                // A lost connection starts a new connect thread right away, so the tunnel keeps
                // trying for as long as disconnects keep arriving.
                startTunnel();
            }
        } catch (Exception e) {
            FN.showError("onConnected", e);
        }
    };

    /**
     * Created while the activity object is built, so it is bound to the main looper, and tunnel
     * data is handed to the UI thread before it reaches the queue.
     */
    private Handler handlerDataIn = new Handler();

    /**
     * Tunnel messages arrive on the client's own thread and are reposted here, so only the UI
     * thread calls dataIn.
     */
    private OnDataInListener dataInListener = Message -> handlerDataIn.post(() -> dataIn(Message));


    /**
     * Does connection setup on its own thread, so the connect call never runs on the UI thread.
     */
    private class StartTunnelTh extends Thread {
        public StartTunnelTh() {

        }

        @Override
        public void run() {
            super.run();

            try {

                statusTunnel = 0;
                if (MainStockFragment.Instance != null)
                    MainStockFragment.Instance.setStatusTunnel(0);

                if (MainFundFragment.Instance != null)
                    MainFundFragment.Instance.setStatusTunnel(0);

                // The client is created once and reused on later reconnects, keeping its hosts,
                // listeners and retry count.
                if (_tunnelclient == null) {
                    _tunnelclient = new TunnelClient();
                    TunnelInfo tunInfo = new TunnelInfo();
                }

                // The host list is filled only while it is empty, and only when FN.getURl returns
                // a non-empty value.
                if (_tunnelclient.TunnelHosts.size() == 0) {
                    String strURL = FN.getURl();
                    if (!strURL.equals(""))
                        _tunnelclient.TunnelHosts = FN.getTunnelInfo(strURL);
                }
                // Listeners are attached only when none is set, so repeated reconnects do not
                // replace them.
                if (_tunnelclient.OnDataInListener == null) {
                    _tunnelclient.OnDataInListener = dataInListener;
                }

                if (_tunnelclient.OnConnectionListener == null) {
                    _tunnelclient.OnConnectionListener = connectionListenner;
                }

                _tunnelclient.connect();

            } catch (Exception e) {
                FN.showError("startTunnel", e);
            }

        }
    }

    /**
     * Each call drops the previous connect thread and starts a new one; interrupt only signals
     * that thread and does not wait for it to finish.
     */
    public void startTunnel() {
        try {

            FN.showDebug("MainActivity.startTunnel", "startTunnel");

            if (tunnelTh != null) {
                tunnelTh.interrupt();
                tunnelTh = null;
            }

            tunnelTh = new StartTunnelTh();
            tunnelTh.start();

        } catch (Exception e) {
            FN.showError("startTunnel", e);
        }

    }

    /**
     * Disconnects only an existing, connected client; the client object and its hosts stay for the
     * next startTunnel.
     */
    public void stopTunnel() {
        try {

            if (_tunnelclient != null) {
                if (_tunnelclient.IsConnected())
                    _tunnelclient.disconnect();
            }

        } catch (Exception e) {
            FN.showError("stopTunnel", e);
        }
    }

    /**
     * Only appends; parsing and dispatch happen later on the RealtimeFeeds thread.
     */
    public void dataIn(String Message) {
        try {

            feedsQueue.addLast(Message);

        } catch (Exception e) {
            FN.showError("onDataIn::", "error=" + e + ",data=" + Message);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {

            FN.showDebug("MainActivity.onStop", "login => " + appModule.bLogin);

            // The tunnel is stopped before the feed thread, so no new messages are queued while
            // the feed thread shuts down and clears the queue.
            stopTunnel();

            stopRealtimeFeeds();

            if (appModule.bLogin) {
                if (!appModule.CurrentUser.isTrialUser())
                    saveAllData();
            }

            sendLoginLog();
        } catch (Exception e) {
            FN.showError("MainActivity.onStop", e);
        }
    }

    /**
     * A page counts as open only when its record exists and has a non-empty page name.
     */
    private boolean isCurrentPageAlive() {
        return appModule.CurrentPage != null && !appModule.CurrentPage.Page.equalsIgnoreCase("");
    }

    private boolean isPrevPageAlive() {
        return appModule.PrevPage != null && !appModule.PrevPage.Page.equalsIgnoreCase("");
    }

    /** The More page asks for the camera and storage before Android 11; its answer goes back there. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (com.renbelio.MainStock.StockView.StockMoreView.StockMoreView.Instance != null) {
            com.renbelio.MainStock.StockView.StockMoreView.StockMoreView.Instance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            FN.showDebug("MainActivity.onActivityResult", "onActivityResult");

            if (isCurrentPageAlive()) {
                FN.showDebug("MainActivity.onActivityResult", "page=" + appModule.CurrentPage.Page);
                // The result goes to the cached fragment of the current page; if that page has no
                // cached fragment, the exception is caught below.
                appModule.ClassCollection.get(appModule.CurrentPage.Page).onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            FN.showError("MainActivity.onActivityResult", e);
        }
    }

    /**
     * Pause between drain passes; the thread waits on its own monitor for this long after each
     * batch.
     */
    private static final int WAIT_TIME_FEEDS = 10; //msec
    /**
     * Upper limit on messages handled in one pass, so each pass ends and the loop can check the
     * stop flag even under heavy traffic.
     */
    private static final int MAX_FEEDS = 300;
    /**
     * Both flags are volatile because the feed thread writes them and the UI thread reads them in
     * start and stop.
     */
    private volatile boolean isTaskFeedsRunning = false;
    private volatile boolean isTaskFeedsThreadAlive = false;

    /**
     * Only used by stopRealtimeFeeds to sleep in 100 ms steps while it waits for the thread to
     * end.
     */
    private Object waiter = new Object();
    private Thread realTimeThread = null;

    /**
     * Stops a running feed thread first, then starts a new one; a Thread object can only be
     * started once, which is why stop drops the reference.
     */
    private void startRealtimeFeeds() {
        try {
            FN.showDebug("MainActivity.startRealtimeFeeds", "start");

            if (isTaskFeedsRunning || isTaskFeedsThreadAlive) {
                stopRealtimeFeeds();
            }

            if (realTimeThread == null) {
                realTimeThread = new Thread(new RealtimeFeeds());
            }

            realTimeThread.start();

            FN.showDebug("MainActivity.startRealtimeFeeds", "started");
        } catch (Exception e) {
            FN.showError("MainActivity.startRealtimeFeeds", e);
        }
    }

    private void stopRealtimeFeeds() {
        try {
            FN.showDebug("MainActivity.startRealtimeFeeds", "stop");

            // Clearing this ends the while loop in RealtimeFeeds after its current pass and wait.
            isTaskFeedsRunning = false;

            if (isTaskFeedsThreadAlive) {
                // Waits up to 10 rounds of about 100 ms, roughly one second, for the thread to
                // clear isTaskFeedsThreadAlive, blocking the calling UI thread meanwhile, then
                // gives up and goes on.
                int countdown = 10;
                while (isTaskFeedsThreadAlive) {
                    if (countdown == 0) {
                        FN.showDebug("MainActivity.stopRealtimeFeeds", "Waiting time exceeds force to leave stop thread.");
                        break;
                    }

                    synchronized (waiter) {
                        waiter.wait(100);
                        waiter.notifyAll();
                    }

                    FN.showDebug("MainActivity.stopRealtimeFeeds", "Waiting for thread end[" + countdown + "].");
                    countdown -= 1;
                }

                FN.showDebug("MainActivity.stopRealtimeFeeds", "RealTime Feeds Stopped.");
            }

            // Leftover messages are dropped, so a restart begins with an empty queue.
            if (feedsQueue != null)
                feedsQueue.clear();

            // Dropping the reference makes startRealtimeFeeds build a fresh Thread next time.
            if (realTimeThread != null) {
                realTimeThread = null;
            }

            FN.showDebug("MainActivity.stopRealtimeFeeds", "Clear all feeds done.");

            FN.showDebug("MainActivity.startRealtimeFeeds", "stopped.");
        } catch (Exception e) {
            FN.showError("MainActivity.stopRealtimeFeeds", e);
        }
    }

    /**
     * Worker loop: takes a batch from feedsQueue, parses each message into a RootProtocol and
     * hands it to processRealtime, then pauses WAIT_TIME_FEEDS ms and repeats until
     * isTaskFeedsRunning is cleared.
     */
    private class RealtimeFeeds implements Runnable {
        @Override
        public void run() {
            try {
                FN.showDebug("MainActivity.RealtimeFeeds", "Start...");
                // The flags are raised inside the thread, not by the starter, so until the thread
                // actually runs, stopRealtimeFeeds sees it as stopped.
                isTaskFeedsRunning = true;
                isTaskFeedsThreadAlive = true;
                while (isTaskFeedsRunning) {
                    try {
                        // The batch size is fixed at the start of a pass; with 450 queued, 300 are
                        // handled now and the other 150, plus any new arrivals, in the next pass.
                        int count = feedsQueue.size();

                        if (count > MAX_FEEDS)
                            count = MAX_FEEDS;

                        while (count > 0) {

                            String message = feedsQueue.pollFirst();

                            count--;

                            // Null and empty strings are skipped, and an empty RootProtocol is
                            // skipped too, so only parsed messages reach processRealtime.
                            if (message != null && !message.equals("")) {

                                RootProtocol root = new RootProtocol(message);

                                if(!root.isEmpty()) {
                                    if(root.MessageType.equals("SS")) {
                                        FN.showDebug("MainActivity.RealtimeFeeds", "OrderBookState = " + root.OriginalMessage);
                                    }
                                    processRealtime(root);
                                }
                            }
                        }
                    } catch (Exception e) {
                        FN.showError("MainActivity.RealtimeFeeds.loop", e);
                    }

                    synchronized (this) {
                        this.wait(WAIT_TIME_FEEDS);
                        this.notify();
                    }
                }
            } catch (Exception err) {
                FN.showError("MainActivity.RealtimeFeeds", err);
            }
            // Runs on normal exit and after an outer exception, so stopRealtimeFeeds stops waiting
            // as soon as the thread ends.
            isTaskFeedsRunning = false;
            isTaskFeedsThreadAlive = false;

            FN.showDebug("MainActivity.RealtimeFeeds", "Stopped.");
        }
    }

    /**
     * Runs on the feed thread: it builds the typed message, updates the matching stock or series
     * model in place, then passes the message to the stock index board, the find symbol dialog for
     * last-sale and index types, and the committed fragment.
     */
    private void processRealtime(final RootProtocol root) {
        try {

            // create returns the typed protocol object; when it returns null the message is
            // dropped and nothing downstream sees it.
            BaseProtocol message =  root.create();

            StockModel stockModel = null;
            SeriesModel seriesModel = null;

            if (message != null) {
                // TFEX messages are keyed into SeriesList and equity messages into StockList, so
                // each branch below only knows its own type codes.
                boolean isTFEX = message.isTFEX;

                // only these messages are passed on to the find symbol dialog
                boolean isSwitch = false;

                // TFEX
                if (isTFEX) {
                    switch (message.MessageType) {
                        case "3P": // Top Price
                            // Top-price messages only attach the series model so receivers can
                            // read it together with the prices.
                            TopPriceTFEXProtocol topprice3P = (TopPriceTFEXProtocol) message;
                            seriesModel = appModule.SeriesList.get(topprice3P.Symbol);

                            message.Series = seriesModel;
                            break;

                        // Types 37 and 38 are only cast; they reach the boards and the fragment
                        // with no model attached.
                        case "37":
                            TFEX_37Protocol tfex37 = (TFEX_37Protocol) message;
                            break;

                        case "38":
                            TFEX_38Protocol tfex38 = (TFEX_38Protocol) message;
                            break;


                        case "3H": // Projected Update
                            ProjectedTFEXProtocol projected3H = (ProjectedTFEXProtocol) message;
                            seriesModel = appModule.SeriesList.get(projected3H.Symbol);
                            seriesModel.Projected = projected3H.Projected;
                            message.Series = seriesModel;
                            break;

                        case "3S": // Last Sale
                            // The last sale updates the series' last price, accumulated volume,
                            // high and low, and is one of the types the find symbol dialog
                            // receives.
                            LastSaleTFEXProtocol lastsale3S = (LastSaleTFEXProtocol) message;
                            seriesModel = appModule.SeriesList.get(lastsale3S.Symbol);
                            seriesModel.Last = lastsale3S.Last;
                            seriesModel.AccVolume = lastsale3S.AccVolume;
                            seriesModel.High = lastsale3S.High;
                            seriesModel.Low = lastsale3S.Low;
                            message.Series = seriesModel;

                            isSwitch = true;
                            break;
                    }
                } else {
                    switch (message.MessageType) {
                        //Top Price Buy
                        case "TPB":{
                            // Volumes arrive in board lots and are turned into shares; with
                            // BoardLot 100, a Volume1 of 5 becomes 500, for all ten price levels.
                            TopPriceBuyProtocol topbuy = (TopPriceBuyProtocol) message;

                            stockModel = appModule.StockList.get(topbuy.Symbol);

                            topbuy.Volume1 = (topbuy.Volume1 * (long) stockModel.BoardLot);
                            topbuy.Volume2 = (topbuy.Volume2 * (long) stockModel.BoardLot);
                            topbuy.Volume3 = (topbuy.Volume3 * (long) stockModel.BoardLot);
                            topbuy.Volume4 = (topbuy.Volume4 * (long) stockModel.BoardLot);
                            topbuy.Volume5 = (topbuy.Volume5 * (long) stockModel.BoardLot);
                            topbuy.Volume6 = (topbuy.Volume6 * (long) stockModel.BoardLot);
                            topbuy.Volume7 = (topbuy.Volume7 * (long) stockModel.BoardLot);
                            topbuy.Volume8 = (topbuy.Volume8 * (long) stockModel.BoardLot);
                            topbuy.Volume9 = (topbuy.Volume9 * (long) stockModel.BoardLot);
                            topbuy.Volume10 = (topbuy.Volume10 * (long) stockModel.BoardLot);

                            message.Stock = stockModel;

                            break;
                        }


                        case "TPS": { // Top Price Sell

                            TopPriceSellProtocol topsell = (TopPriceSellProtocol) message;
                            stockModel = appModule.StockList.get(topsell.Symbol);

                            topsell.Volume1 = (topsell.Volume1 * (long) stockModel.BoardLot);
                            topsell.Volume2 = (topsell.Volume2 * (long) stockModel.BoardLot);
                            topsell.Volume3 = (topsell.Volume3 * (long) stockModel.BoardLot);
                            topsell.Volume4 = (topsell.Volume4 * (long) stockModel.BoardLot);
                            topsell.Volume5 = (topsell.Volume5 * (long) stockModel.BoardLot);
                            topsell.Volume6 = (topsell.Volume6 * (long) stockModel.BoardLot);
                            topsell.Volume7 = (topsell.Volume7 * (long) stockModel.BoardLot);
                            topsell.Volume8 = (topsell.Volume8 * (long) stockModel.BoardLot);
                            topsell.Volume9 = (topsell.Volume9 * (long) stockModel.BoardLot);
                            topsell.Volume10 = (topsell.Volume10 * (long) stockModel.BoardLot);

                            message.Stock = stockModel;

                            break;
                        }
                        //Last Sale
                        case "LE": { // Last Sale

                            LastSaleProtocol lastsale = (LastSaleProtocol) message;

                            stockModel = appModule.StockList.get(lastsale.Symbol);

                            stockModel.Last = lastsale.Last;

                            // Accumulated value is scaled by 1000 before it is stored, so 12.5 is
                            // kept as 12500.
                            lastsale.AccValue = (lastsale.AccValue * 1000);
                            stockModel.AccValue = lastsale.AccValue;

                            // Trade, accumulated, buy and sell volumes are turned from lots into
                            // shares the same way as in the top-price messages, and the share
                            // count is what ends up in the stock model.
                            lastsale.Volume = (lastsale.Volume * (long) stockModel.BoardLot);
                            lastsale.AccVolume = (lastsale.AccVolume * (long) stockModel.BoardLot);
                            lastsale.BuyVolume = ((lastsale.BuyVolume * (long) stockModel.BoardLot));
                            lastsale.SellVolume = ((lastsale.SellVolume * (long) stockModel.BoardLot));

                            lastsale.AccVolume5 = lastsale.AccVolume5 * (double) stockModel.BoardLot;
                            stockModel.AccVolume = lastsale.AccVolume;

                            message.Stock = stockModel;
                            isSwitch = true;

                            break;

                        }
                        //Projected Update
                        case "PO": { // Projected Update
                            ProjectedProtocol proj = (ProjectedProtocol) message;

                            // Projected updates are looked up by StockNumber, not by Symbol.
                            stockModel = appModule.StockList.get(proj.StockNumber);

                            stockModel.Projected = proj.Projected;

                            proj.ProjectedVolume = proj.ProjectedVolume * (long) stockModel.BoardLot;
                            stockModel.ProjectedVolume = proj.ProjectedVolume;

                            message.Stock = stockModel;

                            break;

                        }
                        //State Changed
                        case "SC": { // State Changed

                            StateChangedProtocol stateChanged = (StateChangedProtocol) message;

                            appModule.MarketStatus.setStatus(stateChanged.Status);

                            FN.showDebug("ProtocolConstant.StateChanged", "MarketStatus = " + appModule.MarketStatus.getStatus());

                            // Entering a projected or call market state clears all projected
                            // values through StockList.resetPO, and a new day state clears the SET
                            // values on both index boards.
                            if (appModule.MarketStatus.stateIsProjected() || appModule.MarketStatus.isCallMarket()) {
                                appModule.StockList.resetPO();
                            }

                            if (appModule.MarketStatus.isNewDayState()) {
                                StockIndexBoard.resetValueSET();
                                FundIndexBoard.resetValueSET();
                            }

                            updateDisplaySETIndex();

                            break;
                        }
                        //Index Update
                        case "IU": {

                            IndexUpdateSETProtocol indexSET = (IndexUpdateSETProtocol) message;

                            // The period volume is scaled by 1000, and the SET model gets the last
                            // level, accumulated volume and value only when StockList has a "SET"
                            // entry.
                            indexSET.Vol_period = indexSET.Vol_period * (long) 1000;

                            if (appModule.StockList.isExists("SET")) {
                                stockModel = appModule.StockList.get("SET");
                                stockModel.Last = indexSET.Last;
                                stockModel.AccVolume = indexSET.Acc_vol;
                                stockModel.AccValue = indexSET.Acc_val;

                                stockModel.toSymbolModel();

                                isSwitch = true;
                            }


                            break;
                        }
                        //Index Sector
                        case "IS": {

                            IndexUpdateSectorProtocol indexSector = (IndexUpdateSectorProtocol) message;

                            indexSector.Vol_period = indexSector.Vol_period * (long) 1000;

                            // Sector updates are applied only when StockList holds an entry for
                            // the sector number.
                            if (appModule.StockList.isExists(indexSector.SecNum)) {
                                stockModel = appModule.StockList.get(indexSector.SecNum);

                                stockModel.Last = indexSector.Last;
                                stockModel.AccVolume = indexSector.Acc_vol;
                                stockModel.AccValue = indexSector.Acc_val;

                                stockModel.toSymbolModel();
                                isSwitch = true;
                            }

                            break;
                        }
                        //Index MAI
                        case "MIU": {

                            IndexUpdateMAIProtocol indexMAI = (IndexUpdateMAIProtocol) message;

                            indexMAI.Vol_period = indexMAI.Vol_period * (long) 1000;

                            // Same as the SET index case, for the "MAI" entry.
                            if (appModule.StockList.isExists("MAI")) {
                                stockModel = appModule.StockList.get("MAI");

                                stockModel.Last = indexMAI.Last;
                                stockModel.AccVolume = indexMAI.Acc_vol;
                                stockModel.AccValue = indexMAI.Acc_val;

                                stockModel.toSymbolModel();

                                isSwitch = true;
                            }


                            break;
                        }
                        case "SS":
                            // Order book state messages only refresh the symbol model when the
                            // stock number exists.
                            OrderBookStateProtocol orderbookState = (OrderBookStateProtocol) message;
                                if (appModule.StockList.isExists(orderbookState.StockNumber)) {
                                    stockModel = appModule.StockList.get(orderbookState.StockNumber);

                                    stockModel.toSymbolModel();
                                }
                            break;
                    }
                }



                // Every parsed message reaches the stock index board as raw text, whatever its
                // type.
                StockIndexBoard.dataIn(message.OriginalMessage);

                // Only messages with isSwitch set, meaning last sales and the three index updates,
                // reach the find symbol dialog.
                if (findSymbolDialog != null && isSwitch) {
                    findSymbolDialog.receiveMessage(message);
                }

                sendRealtimeToFragments(message);

            }

        } catch (Exception e) {
            FN.showError("MainActivity.processRealtime", e);
        }
    }

    /**
     * The committed fragment must implement FragmentBroadcast; if it does not, the cast throws and
     * the error is caught here.
     */
    private void sendRealtimeToFragments(BaseProtocol protocol) {
        try {
            if (currentFragment != null) {
                FragmentBroadcast broadcaster = (FragmentBroadcast) currentFragment;
                FN.showDebug("MainActivity.sendRealtimeToFragments", "fragment = " + broadcaster);

                FN.showDebug("MainActivity.receiveMessage", "receiveMessage = " + protocol.OriginalMessage);
                broadcaster.receiveMessage(protocol);
            }

        } catch (Exception e) {
            FN.showError("MainActivity.sendRealtimeToFragments", e);
        }
    }

    /**
     * Set by openPage on the UI thread after commit and read on the feed thread. It holds the
     * fragment of the last committed transaction, which can lag behind appModule.CurrentPage.
     */
    private Fragment currentFragment;

    /**
     * First run right away, then every 900000 ms, which is 15 minutes, on the Timer's own thread;
     * onDestroy cancels it.
     */
    private void createTimerStampLog() {
        timerStampLog = new Timer();
        timerStampLog.schedule(new TimerTaskStampLog(), 0, 900000); //15 minute
    }

    @Override
    protected void onDestroy() {
        if (timerStampLog != null)
            timerStampLog.cancel();
        super.onDestroy();
    }

    /**
     * Moves to the UI thread, stamps the user log, and reloads the index board once the calendar
     * day has changed since lastTime.
     */
    private class TimerTaskStampLog extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                try {
                    stampLogUser();

                    Date xD = new Date();
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                    String strDate = df.format(xD);
                    String strDateLL = df.format(lastTime);
                    // yyyyMMdd strings have a fixed width, so comparing them as text matches
                    // comparing the dates, and a greater value means a later day.
                    if (strDate.compareTo(strDateLL) > 0) {
                        loadIndexBoard();
                        lastTime = new Date();
                    }

                } catch (Exception e) {
                    FN.showError("MainActivity.TimerTaskStampLog", e);
                }
            });
        }
    }

    /**
     * Drops the final character; "abc;" gives "abc", and an empty input gives "".
     */
    private String getNewFeedsMessage(String pFeedsMessage) {
        String newFeedsMessage = "";
        try {
            if (!pFeedsMessage.equals("")) {
                int endIndex = pFeedsMessage.length() - 1;
                newFeedsMessage = pFeedsMessage.substring(0, endIndex);
            }
        } catch (Exception e) {
            FN.showError("MainActivity.getNewFeedsMessage", e);
        }
        return newFeedsMessage;
    }

    private void minimizePlayer(final boolean pIsMinimize) {

        // Calls asking for the state the player is already in return at once, so repeated taps
        // cannot stack animations.
        if (pIsMinimize == flag_minimize_player)
            return;

        try {
            if (pIsMinimize) {

                flag_minimize_player = pIsMinimize;

                final float initialWidth = player_layout.getMeasuredWidth();
                final float initialHeight = player_layout.getMeasuredHeight();

                final float toWidth = getResources().getDimension(R.dimen.size_player_width_mini);
                final float toHeight = getResources().getDimension(R.dimen.size_player_height_mini);

                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                int displayHeight = metrics.heightPixels;
                int displayWidth = metrics.widthPixels;

                // The target top leaves room for the bottom bar plus 6 px padding, and on large
                // screens the mini player's height is also subtracted, so it sits above the bar.
                int heightBottomBar = (int) getResources().getDimension(R.dimen.bar_bottom) + 6;
                int topMargin = !isNormalScreen ? (int) (displayHeight - heightBottomBar - 6 - toHeight) : displayHeight - heightBottomBar - 6;

                // Distance to the left edge; with a 1080 px wide display and a 300 px mini width
                // it is 540 - 6 - 150 = 384, and the translation uses -posX to move left.
                final float posX = (displayWidth / 2) - 6 - (toWidth / 2);
                final float posY = (topMargin) - player_layout.getTop() - toHeight;

                Animation resizeAnim = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) player_layout
                                .getLayoutParams();
                        // Width and height move linearly from the measured size to the target; for
                        // a 600 px to 200 px height, halfway gives 400 px.
                        params.height = (int) ((toHeight - initialHeight) * interpolatedTime + initialHeight);
                        params.width = (int) ((toWidth - initialWidth) * interpolatedTime + initialWidth);
                        player_layout.requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };

                final long duration = 400;
                resizeAnim.setDuration(duration);

                TranslateAnimation translateAnim = new TranslateAnimation(0, -posX, 0, posY);
                translateAnim.setDuration(duration);
                translateAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Animations only move the drawing, so the final place is written into the
                        // layout params: 6 px from the left, shifted down by posY, with the
                        // centering rules removed.
                        RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) player_layout
                                .getLayoutParams();

                        params.leftMargin = 6;
                        params.topMargin = (int) (player_layout.getTop() + posY);
                        params.removeRule(RelativeLayout.CENTER_VERTICAL);
                        params.removeRule(RelativeLayout.CENTER_HORIZONTAL);

                        player_layout.setLayoutParams(params);
                        player_minimize.setText("+");
                    }
                });


                // Resize and move run together for 400 ms on a shared interpolator.
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(resizeAnim);
                animationSet.addAnimation(translateAnim);

                player_layout.startAnimation(animationSet);

            } else {

                flag_minimize_player = pIsMinimize;

                final float initialWidth = player_layout.getMeasuredWidth();
                final float initialHeight = player_layout.getMeasuredHeight();

                final float toWidth = getResources().getDimension(R.dimen.size_player_width);
                final float toHeight = getResources().getDimension(R.dimen.size_player_height);

                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                int displayHeight = metrics.heightPixels;
                int displayWidth = metrics.widthPixels;

                // Restoring reverses the move toward the screen center, and onAnimationEnd puts
                // back zero margins and the centering rules.
                final float posX = (displayWidth / 2) - (toWidth / 2) - 6;
                final float posY = (player_layout.getTop() - (displayHeight / 2)) + (toHeight / 2);

                Animation resizeAnim = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) player_layout
                                .getLayoutParams();
                        params.height = (int) ((toHeight - initialHeight) * interpolatedTime + initialHeight);
                        params.width = (int) ((toWidth - initialWidth) * interpolatedTime + initialWidth);
                        player_layout.requestLayout();
                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };

                final long duration = 400;
                resizeAnim.setDuration(duration);

                TranslateAnimation translateAnim = new TranslateAnimation(0, posX, 0, -posY);
                translateAnim.setDuration(duration);
                translateAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) player_layout
                                .getLayoutParams();

                        params.setMargins(0, 0, 0, 0);
                        params.addRule(RelativeLayout.CENTER_VERTICAL);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

                        player_layout.setLayoutParams(params);
                        player_minimize.setText("_");
                    }
                });


                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(resizeAnim);
                animationSet.addAnimation(translateAnim);

                player_layout.startAnimation(animationSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the player panel with a title and starts the video by its id.
     */
    public void loadVideoPlayer(String pTitle, String pVdoId) {
        if (player_layout.getVisibility() == View.GONE) {
            player_layout.setVisibility(View.VISIBLE);
        }

        player_title.setText(pTitle);

        playYouTubeVideo(pVdoId);
    }

    public void playYouTubeVideo(final String pVdoId) {
        try {
            // Any previous player fragment is popped first, so only one player sits in the
            // container.
            popPlayerFromBackStack();

            YouTubePlayerFragment youTubePlayerFm = YouTubePlayerFragment.newInstance();

            // Uses the framework fragment manager, not the support one, and adds the player to the
            // back stack so popPlayerFromBackStack can remove it.
            getFragmentManager().beginTransaction().replace(R.id.player_container_youtube, youTubePlayerFm, YOUTUBE_FRAGMENT_TAG).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack(null).commit();

            youTubePlayerFm.initialize(appModule.KeyYouTube, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

                    // The player handle is stored only after initialization succeeds; before that,
                    // player_mYouTubePlayer stays null or keeps the previous player.
                    player.loadVideo(pVdoId);

                    player_mYouTubePlayer = player;

                    player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                        @Override
                        public void onLoading() {
                        }

                        @Override
                        public void onLoaded(String s) {
                        }

                        @Override
                        public void onAdStarted() {
                        }

                        @Override
                        public void onVideoStarted() {
                        }

                        @Override
                        public void onVideoEnded() {
                        }

                        @Override
                        public void onError(YouTubePlayer.ErrorReason errorReason) {
                            Toast.makeText(getApplicationContext(), errorReason.toString(), Toast.LENGTH_LONG).show();
                        }

                    });


                    // Keeps player_mIsFullScreen in step with the player, so back and close leave
                    // fullscreen first.
                    player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                        @Override
                        public void onFullscreen(boolean b) {
                            player_mIsFullScreen = b;
                        }
                    });

                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                    Toast.makeText(getApplicationContext(), youTubeInitializationResult.toString(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            FN.showError("MainActivity.playYouTubeVideo", e);
        }
    }

    /**
     * Returns false when it did something and true when there was nothing to close; fullscreen is
     * checked first, so while fullscreen one call only leaves fullscreen and a second call pops
     * the player.
     */
    public boolean popPlayerFromBackStack() {

        if (player_mIsFullScreen) {
            player_mYouTubePlayer.setFullscreen(false);
            return false;
        }

        if (getFragmentManager().findFragmentByTag(YOUTUBE_FRAGMENT_TAG) != null) {
            getFragmentManager().popBackStack();
            return false;
        }

        return true;
    }

    /**
     * Stamps the user log only for a signed-in user with a non-empty UserEfinance; the reply is
     * passed back unchanged.
     */
    private void stampLogUser() {
        try {

            if (appModule.bLogin && appModule.CurrentUser != null && !appModule.CurrentUser.UserEfinance.equals("")) {
                libWebservice libWp = new libWebservice(this);

                libWp.stampUserLog(appModule.CurrentUser.UserEfinance, pResult -> pResult);
            }
        } catch (Exception e) {
            FN.showError("MainActivity.stampLogUser", e);
        }
    }

    /**
     * Copies the current intent's extras into appModule.tempNotification on a background thread;
     * getNotification acts on them at the next resume.
     */
    private void setNotificationConfig() {

        Thread thread = new Thread(() -> {
            try {
                FN.showDebug("MainActivity.setNotificationConfig", "setNotificationConfig");
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    appModule.tempNotification = new clsNotification();
                    appModule.tempNotification.newsid = extras.getString("newsid");
                    appModule.tempNotification.title = extras.getString("title");
                    appModule.tempNotification.msg = extras.getString("msg");
                    appModule.tempNotification.display = extras.getString("display");
                    appModule.tempNotification.timestamp = extras.getString("timestamp");
                    appModule.tempNotification.url = extras.getString("url");
                    appModule.tempNotification.type = extras.getString("type");
                    appModule.tempNotification.security = extras.getString("security");
                    appModule.tempNotification.lang = extras.getString("lang");
                }
            } catch (Exception e) {
                FN.showError("MainActivity.loadNotificationConfig", e);
            }
        });

        thread.start();
    }

    /**
     * Posted to the UI thread's looper so it runs after resume finishes; with no pending
     * notification it returns at once.
     */
    private void getNotification() {
        final Handler handler = new Handler();
        handler.post(() -> {
            try {
                if (appModule.tempNotification == null)
                    return;

                // display "1" to "4" map to cases 0 to 3; any other value leaves -1, so nothing is
                // opened, but the notification is still cleared below.
                int display = -1;
                switch (appModule.tempNotification.display) {
                    case "1":
                        display = 0;
                        break;
                    case "2":
                        display = 1;
                        break;
                    case "3":
                        display = 2;
                        break;
                    case "4":
                        display = 3;
                        break;
                }

                Intent intent;
                switch (display) {
                    case 0:
                        break;
                    case 1:
                        // Type "4" opens the news detail screen from a link built from the
                        // notification's url; other types open it by news id with the timestamp,
                        // language, security and message.
                        if (appModule.tempNotification.type.equals("4")) {
                            intent = new Intent(getApplicationContext(), NewsDetail.class);
                            intent.putExtra("link", "/MoneyStrategist/MoneyStrategistMain.aspx?" + appModule.tempNotification.url);
                            intent.putExtra("headline", appModule.tempNotification.title);
                            intent.putExtra("page", "home");
                            startActivity(intent);
                        } else {
                            intent = new Intent(getApplicationContext(), NewsDetail.class);
                            intent.putExtra("page", "home");
                            intent.putExtra("newsid", appModule.tempNotification.newsid);
                            intent.putExtra("source", "");
                            intent.putExtra("datetime", appModule.tempNotification.timestamp);
                            intent.putExtra("language", appModule.tempNotification.lang);
                            intent.putExtra("security", appModule.tempNotification.security);
                            intent.putExtra("headline", appModule.tempNotification.msg);
                            intent.putExtra("type", appModule.tempNotification.type);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        // For video notifications the message becomes the player title and newsid
                        // is used as the video id.
                        loadVideoPlayer(appModule.tempNotification.msg, appModule.tempNotification.newsid);
                        break;
                    case 3:
                        // A link notification opens its url in an outside viewer only when the url
                        // is non-empty.
                        if (!appModule.tempNotification.url.equals("")) {
                            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(appModule.tempNotification.url)));
                        }
                        break;
                }

                if (appModule.CurrentMode.equalsIgnoreCase("STOCK")) {

                } else if (appModule.CurrentMode.equalsIgnoreCase("FUND")) {
                    if (appModule.ClassCollection.containsKey("fund_notification"))
                        ;
                }

                //clear value
                appModule.tempNotification = null;
                // tempNotification is cleared above, so each notification is handled once even if
                // resume runs again.
                System.gc();

            } catch (Exception e) {
                FN.showError("MainActivity.getNotification", e);
            }
        });
    }


    /**
     * Uses the model alone when it already begins with the manufacturer, otherwise manufacturer
     * plus model; for manufacturer "maker" and model "maker phone" the result is "Maker phone"
     * from the model alone.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Upper-cases the first letter after the start and after each whitespace; "maker phone"
     * becomes "Maker Phone", and null or empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    /**
     * Adds "," every three digits to the whole part and pads a one-digit fraction to two;
     * "-1234567.5" becomes "-1,234,567.50".
     */
    public static String thousandSeparator(String num){
        String negative = "";
        String input = num;
        if(num.contains("-")) {
            input = num.replace("-", "");
            negative = "-";
        }

        // A comma is read as the decimal point, so the input must not already carry grouping
        // commas.
        input = input.replaceAll(",",".");

        String[] str;

        if (input.contains("."))
            str = input.split("\\.", 2);
        else
            str = input.split("\\.", 1);

        // The digit count comes from log10; for 1234567 it is 7, and numbers of up to three digits
        // skip the grouping loop.
        long n = Long.parseLong(str[0]);
        int i = (int) Math.floor(Math.log10(n)) + 1;
        long digitnumber;
        int counter = 0;
        int j = 0;
        StringBuffer strRev;
        strRev = new StringBuffer("");

        // Digits are taken from the right and a comma is added after every third one except the
        // last, building "765,432,1", which the reverse turns into "1,234,567".
        if (i > 3) {
            for (j = (i - 1); j >= 0; j--) {
                digitnumber = n % 10; //get digitnumber
                n = n / 10; //drop the last digit
                counter++;
                if (counter % 3 == 0 && j != 0)
                    strRev.append(digitnumber).append(",");
                else
                    strRev.append(digitnumber);
            }
            strRev.reverse(); //reverse the digits
        } else {
            strRev.append(n);
        }

        // Only a one-digit fraction is padded; "12.345" keeps "345" as it is.
        if (str.length == 2) {
            if(num.contains("-")) {
                int len = str[1].length();
                if (len == 1)
                    return negative + strRev.toString() + "." + str[1] + '0';
                else
                    return negative + strRev.toString() + "." + str[1];
            }else {
                int len = str[1].length();
                if (len == 1)
                    return strRev.toString() + "." + str[1] + '0';
                else
                    return strRev.toString() + "." + str[1];
            }
        }
        else {
            if(num.contains("-"))
                return negative + strRev.toString();
            else
                return strRev.toString();
        }
    }

    /**
     * A new dialog is created on every call and kept in findSymbolDialog so the feed thread can
     * send it live prices.
     */
    public void showFindSymbolDialog(boolean pIsStack, boolean pIsShowOnlyEquity, FindSymbolFragment.EventHandler pHandler) {
        try {
            findSymbolDialog = new FindSymbolFragment(this);
            findSymbolDialog.show(pIsStack, pIsShowOnlyEquity, MainActivity.Instance.getSupportFragmentManager(), pHandler);
        } catch (Exception e) {
            FN.showError("MainActivity.showFindSymbolDialog", e);
        }
    }

    /**
     * Swaps the main content group for the most-active view and records which handler gets the
     * next selection.
     */
    public void showMostActive(MostActiveEventHandler handler) {
        try {
            _mostActiveEventHandler = handler;
            contentGroup.setVisibility(View.GONE);
            mostActiveView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            FN.showError("MainActivity.showMostActive", e);
        }
    }


    /**
     * Shows the main content group again; both the selection and the close callbacks of the
     * most-active view end here.
     */
    public void closeMostActive() {
        try {
            contentGroup.setVisibility(View.VISIBLE);
            mostActiveView.setVisibility(View.GONE);
        } catch (Exception e) {
            FN.showError("MainActivity.closeMostActive", e);
        }
    }

    /**
     * Opens the app's store listing through FN.openUrlOnWebBrowser; failures are caught.
     */
    public void goToRatingApp() {
        try {

            FN.openUrlOnWebBrowser(MainActivity.this, "market://details?id=com.renbelio");

        } catch (Exception e) {
            FN.showError("appModule.goToRatingApp", e);
        }
    }

    private boolean isBackingPrev = false;

    /**
     * Back only has an effect on the dashboard's "quote" sub page when the previous sub page was
     * "mylist" or "scan", and then it reopens that sub page; in every other case it does nothing.
     */
    private void backPageSwipe() {
        try {
            if (appModule.CurrentPageView != null && appModule.CurrentPageView.Page != null) {
                if (appModule.CurrentPageView.Page.equalsIgnoreCase("dashboard")) {
                    if (appModule.CurrentPageView.SubPage != null && appModule.CurrentPageView.SubPage.equalsIgnoreCase("quote")) {
                        if (appModule.CurrentPageView.PreySubPage != null) {
                            if (appModule.CurrentPageView.PreySubPage.equalsIgnoreCase("mylist")) {

                                isBackingPrev = true;
                                FN.showDebug("MainActivity.backPageSwipe", "Go Back to Mylist");

                                StockDashbaordView.Instance.openMylist(true);

                                // Make a delay 1 sec to enable backpage swipe again
                                Handler handler = new Handler();
                                // isBackingPrev is held true for one second after going back, then
                                // cleared on the UI thread.
                                handler.postDelayed(() -> isBackingPrev = false, 1000);

                            } else if (appModule.CurrentPageView.PreySubPage.equalsIgnoreCase("scan")) {

                                isBackingPrev = true;
                                FN.showDebug("MainActivity.backPageSwipe", "Go Back to Scan");

                                StockDashbaordView.Instance.openScan(true);

                                // Make a delay 1 sec to enable backpage swipe again
                                Handler handler = new Handler();
                                handler.postDelayed(() -> isBackingPrev = false, 1000);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            FN.showError("MainActivity.backPageSwipe", e);
        }
    }

    /**
     * Refreshes only the stock index board's SET display; the feed thread calls it after each
     * market state change.
     */
    public void updateDisplaySETIndex() {
        try {
            FN.showDebug("MainActivity.updateDisplaySETIndex", "updateDisplaySETIndex");

            StockIndexBoard.setDisplayIndexSET();
            FN.showDebug("MainActivity.updateDisplaySETIndex", "updateDisplaySETIndex") ;
        } catch (Exception e) {
            FN.showError("MainActivity.updateDisplaySETIndex", e);
        }
    }
}
