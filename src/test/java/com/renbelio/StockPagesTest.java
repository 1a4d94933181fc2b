package com.renbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockDashbaordView.StockDashbaordView;
import com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment;
import com.renbelio.Model.SymbolModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import Module.FN;
import Module.appModule;
import stubserver.RenbelioServer;

/** The stock pages' jobs (dashboard, finance menus, graph, news) after a login, as a user reaches them, against the stand-in server and its feed. */
@RunWith(RobolectricTestRunner.class)
public class StockPagesTest {
    private RenbelioServer server;
    private final Host host = new Host();
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = StandIn.startForALogin();
        appModule.CurrentSymbol = "";
        appModule.StockDashboardPage = "quote";
        appModule.backtologin = false;
        appModule.BrokerList = new java.util.LinkedHashMap<>();
        StockDashbaordView.Instance = null;
        // a new process: My List opens on the favourites
        java.lang.reflect.Field page = com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Mylist.MylistView.class.getDeclaredField("currentPage");
        page.setAccessible(true);
        page.set(null, "FAV");
    }

    @After
    public void stopServer() {
        host.close();
        server.stop();
    }

    private void signIn(String user, String password) throws Exception {
        if (new Person(host).signIn("Renbelio Securities", user, password) instanceof com.renbelio.NewLogin_Otp.SendNumber.SendNumberActivity) {
            // a second factor: the OTP the server sends to the user's phone
            host.top().findViewById(R.id.btnSend).performClick();
            Person.typeOtp(host.until(com.renbelio.NewLogin_Otp.NewOtp.OtpActivity.class), server.commands.smsOutbox.values().iterator().next());
        }
        main = host.until(MainActivity.class);
        loaded();
    }

    /** The main screen has its first load (symbols, favourites) and the dashboard. */
    private void loaded() throws Exception {
        host.until(a -> appModule.alreadyLoadStockInfo && appModule.Favorites != null && appModule.Symbols != null
                && !appModule.Symbols.isEmpty() && StockDashbaordView.Instance != null);
    }

    private View page() {
        return StockDashbaordView.Instance;
    }

    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks a symbol in the find-symbol dialog that is showing, as a tap on its row. */
    private void pick(String symbol) throws Exception {
        host.until(a -> findSymbol() != null && findSymbol().getView() != null);
        ListView rows = findSymbol().getView().findViewById(R.id.listViewFindSymbolRows);
        // the list starts as the favourites; typing filters all the symbols
        ((android.widget.EditText) findSymbol().getView().findViewById(R.id.txtFindSymbol)).setText(symbol);
        host.until(a -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
            if (symbol.equals(((SymbolModel) rows.getAdapter().getItem(i)).Symbol)) {
                rows.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError(symbol + " is not in the list");
    }

    private FindSymbolFragment findSymbol() {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FindSymbolFragment)
                return (FindSymbolFragment) f;
        return null;
    }

    @Test
    public void aQuoteShowsTheServersPricesAndTheFeedMovesIt() throws Exception {
        signIn("demo", "demo1234");
        host.until(a -> page().findViewById(R.id.search_bar) != null && main.statusTunnel == 1 && server.feed().clientCount() == 1);
        page().findViewById(R.id.search_bar).performClick();
        pick("PTT");
        host.until(a -> "PTT Public Company Limited".equals(text(page(), R.id.full_name)));
        assertEquals("34.00", text(page(), R.id.qlast));
        server.feed().replayNext(); // 10:00:01,PTT,34.25,120 lots,B
        host.until(a -> "34.25".equals(text(page(), R.id.qlast)));
        // the best bid and offer around the trade, from the feed's TPB / TPS
        host.until(a -> "34.00".equals(text(page().findViewById(R.id.bidoff1), R.id.bid))
                && "34.25".equals(text(page().findViewById(R.id.bidoff1), R.id.offer)));
        // the intraday chart starts at the close and gets the trade when the quote loads again
        page().findViewById(R.id.search_bar).performClick();
        pick("PTT");
        com.highsoft.highcharts.core.HIChartView chart = page().findViewById(R.id.lineChart);
        host.until(a -> chart.getOptions() != null && chart.getOptions().getSeries().get(0).getData().size() == 2);

        page().findViewById(R.id.search_bar).performClick();
        pick("S50U24");
        host.until(a -> "S50U24".equals(appModule.CurrentSymbol) && "SET50 Futures".equals(text(page(), R.id.full_name)));
        assertEquals("905.00", text(page(), R.id.qlast));
        tab(R.id.tab_Ticker);
        RecyclerView ticker = find(R.id.tickerRcv);
        untilPage(ticker, com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.QuoteTicker.TickerView.class, "isLoading", false);
        for (int i = 0; i < 3; i++)
            server.feed().replayNext(); // AOT, KBANK, then S50U24 at 907.5 (3S, 3P)
        host.until(a -> "907.50".equals(text(page(), R.id.qlast)));
        // the newest ticker row shows the trade's time alone, and the book has the bid below the offer
        host.until(a -> ticker.getAdapter().getItemCount() == 1);
        laidOut(ticker, R.id.timestamp);
        assertEquals("10:00:04", text(ticker.getChildAt(0), R.id.timestamp));
        host.until(a -> "907.40".equals(text(page().findViewById(R.id.bidoff1), R.id.bid))
                && "907.50".equals(text(page().findViewById(R.id.bidoff1), R.id.offer)));
    }

    @Test
    public void theFindSymbolDialogFiltersByTypeAndEnterPicksTheFirst() throws Exception {
        signIn("demo", "demo1234");
        SymbolModel[] picked = new SymbolModel[1];
        FindSymbolFragment.EventHandler handler = new FindSymbolFragment.EventHandler() {
            public void onSymbolSelected(SymbolModel symbol) { picked[0] = symbol; }
            public void onShow() { }
            public void onClosed(boolean isSelected) { }
        };
        // the quote allows TFEX but no index; the graph allows both
        main.showFindSymbolDialog(false, true, handler);
        host.until(a -> findSymbol() != null && findSymbol().getView() != null);
        android.widget.EditText box = findSymbol().getView().findViewById(R.id.txtFindSymbol);
        ListView rows = findSymbol().getView().findViewById(R.id.listViewFindSymbolRows);
        box.setText("SET");
        host.until(a -> rows.getAdapter().getCount() == 0);
        box.setText("S50");
        host.until(a -> rows.getAdapter().getCount() == 1);
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals("S50U24", picked[0].Symbol);
        host.until(a -> findSymbol() == null);

        Object before = appModule.Symbols;
        main.showFindSymbolDialog(true, true, handler);
        host.until(a -> findSymbol() != null && findSymbol().getView() != null);
        ListView all = findSymbol().getView().findViewById(R.id.listViewFindSymbolRows);
        ((android.widget.EditText) findSymbol().getView().findViewById(R.id.txtFindSymbol)).setText("SET");
        host.until(a -> all.getAdapter().getCount() > 0 && ((SymbolModel) all.getAdapter().getItem(0)).IsIndex());
        // each opening reloads the symbols: the series picker's and the autocomplete lists hold each once
        host.until(a -> appModule.Symbols != before);
        assertEquals(java.util.List.of("S50U24"), appModule.tfexmap.get("FI_FUT"));
        assertEquals(new java.util.HashSet<>(appModule.QuoteSymbol).size(), appModule.QuoteSymbol.size());
    }

    /** Plays the recorded trades until the page shows the move (a message that comes while the index board reloads is dropped). */
    private void play(java.util.function.BooleanSupplier moved) throws Exception {
        for (int i = 0; i < 3 && !moved.getAsBoolean(); i++) {
            server.feed().replayNext();
            try {
                host.until(a -> moved.getAsBoolean());
            } catch (AssertionError dropped) {
                // played again below
            }
        }
        assertTrue(moved.getAsBoolean());
    }

    private void tab(int id) throws Exception {
        find(id).performClick();
        host.step();
    }

    /** The view of that id on the dashboard, once its page has opened it. */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) throws Exception {
        host.until(a -> main.findViewById(id) != null && main.findViewById(id).isShown());
        return (T) main.findViewById(id);
    }

    /** A quote of the symbol, opened through the search bar as a user opens it. */
    private void quote(String symbol) throws Exception {
        host.until(a -> page().findViewById(R.id.search_bar) != null);
        page().findViewById(R.id.search_bar).performClick();
        pick(symbol);
        host.until(a -> symbol.equals(appModule.CurrentSymbol) && text(page(), R.id.full_name).length() > 0);
    }

    /** Lays out a list (and the lists in its rows) as the screen would, and gives the first view of that id in it. */
    @SuppressWarnings("unchecked")
    private <T extends View> T laidOut(View list, int id) throws Exception {
        View[] found = new View[1];
        host.until(a -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1000, Math.max(list.getMeasuredHeight(), 1));
            found[0] = list.findViewById(id);
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static String get(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    public void theFavouriteStarAddsWithinTheLimitAndRemoves() throws Exception {
        signIn("full", "full1234"); // three favourites, a limit of three
        quote("SCB");
        page().findViewById(R.id.imgFav).performClick();
        assertTrue(host.texts(), host.texts().contains("3"));
        assertFalse(FN.getFavoriteList(main).contains("SCB"));
        quote("AOT");
        page().findViewById(R.id.imgFav).performClick();
        assertFalse(FN.getFavoriteList(main).contains("AOT"));
        quote("SCB");
        page().findViewById(R.id.imgFav).performClick();
        assertTrue(FN.getFavoriteList(main).contains("SCB"));
    }

    @Test
    public void theQuotesSubTabsShowTickerNewsFinanceProfileAndVolumeAnalysis() throws Exception {
        signIn("demo", "demo1234");
        host.until(a -> main.statusTunnel == 1 && server.feed().clientCount() == 1);
        for (int i = 0; i < 6; i++)
            server.feed().replayNext(); // the first and the sixth: PTT 34.25, 120 lots, and 34.50, 200 lots, bought
        quote("PTT");
        // the day's volume in shares (board lots of 100)
        assertEquals("32,000", text(page(), R.id.acc_vol));
        tab(R.id.tab_Ticker);
        RecyclerView ticker = find(R.id.tickerRcv);
        host.until(a -> ticker.getAdapter() != null && ticker.getAdapter().getItemCount() == 2);
        // the newest trade on top
        laidOut(ticker, R.id.price);
        assertEquals("34.50", text(ticker.getChildAt(0), R.id.price));
        assertEquals("20,000", text(ticker.getChildAt(0), R.id.vol));

        tab(R.id.tab_News);
        RecyclerView news = find(R.id.news_listnewss);
        host.until(a -> news.getAdapter() != null && news.getAdapter().getItemCount() == 2);
        news.measure(0, 0);
        news.layout(0, 0, 1000, 2000);
        assertTrue(host.texts(), host.texts().contains("PTT sets its interim dividend at 1.00 baht"));
        // newest first; a tap opens the item
        news.getChildAt(0).findViewById(R.id.news_items).performClick();
        host.step();
        Intent item = host.started.get(host.started.size() - 1);
        assertTrue(item.getComponent().getClassName().endsWith("NewsDetail"));
        assertEquals("N1001", item.getStringExtra("newsid"));

        tab(R.id.tab_Finance);
        WebView finance = find(R.id.fundamental_webView);
        // the page loads, then gets the symbol through its script
        host.until(a -> "javascript:setSymbol('PTT')".equals(shadowOf(finance).getLastLoadedUrl()));

        tab(R.id.tab_Company_Profile);
        WebView profile = find(R.id.webView2);
        host.until(a -> shadowOf(profile).getLastLoadedUrl() != null);
        assertTrue(shadowOf(profile).getLastLoadedUrl(), shadowOf(profile).getLastLoadedUrl().contains("company/info.html?symbol=PTT"));
        assertTrue(get(shadowOf(profile).getLastLoadedUrl()).contains("Company profile"));

        tab(R.id.tab_Volume_Analysis);
        com.github.mikephil.charting.charts.BarChart bars = find(R.id.chart_volumeanalysis);
        host.until(a -> bars.getData() != null && bars.getData().getEntryCount() == 2);
        // 120 and 200 lots (of 100 shares) bought
        assertEquals(320f, bought(bars), 0.1f);
        assertFalse(host.texts(), host.texts().contains("No data"));
    }

    @Test
    public void aTrialUserIsRefusedTheFinanceTabsAndTheNotificationSetting() throws Exception {
        new Person(host).startTrial(server.baseUrl());
        main = host.until(MainActivity.class);
        loaded();
        quote("PTT");
        tab(R.id.tab_Finance);
        assertTrue(host.texts(), org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, page().findViewById(R.id.fundamental_webView));
        // and the dashboard's Finance tab
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        page().findViewById(R.id.tabFinance).performClick();
        host.step();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, page().findViewById(R.id.tab_fg_score));
        // and the notification setting tile does nothing
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_more);
        RecyclerView tiles = find(R.id.recyclerview);
        host.until(a -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        tile(tiles, "Notification Setting").findViewById(R.id.menu_first).performClick();
        host.step();
        assertEquals(null, main.findViewById(R.id.webViewNotification));
        assertTrue(main.findViewById(R.id.recyclerview).isShown());
    }

    @Test
    public void theNotificationBellListsTheServersItemsAndATapOpensTheNews() throws Exception {
        signIn("demo", "demo1234");
        host.until(a -> main.findViewById(R.id.btnNoti) != null);
        main.findViewById(R.id.btnNoti).performClick();
        RecyclerView rows = main.findViewById(R.id.new_select_notialert);
        host.until(a -> rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // Edit shows the rows' boxes and becomes Cancel; Cancel hides them again
        main.findViewById(R.id.chkshow_txt).performClick();
        assertEquals("Cancel", text(main, R.id.edittext));
        main.findViewById(R.id.chkshow_txt).performClick();
        assertEquals("Edit", text(main, R.id.edittext));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        host.step();
        Intent news = host.started.get(host.started.size() - 1);
        assertTrue(news.getComponent().getClassName().endsWith("NewsDetail"));
        assertEquals("PTT reports its second-quarter profit", news.getStringExtra("headline"));
        assertTrue(get(server.baseUrl() + news.getStringExtra("link")).contains("<h1>PTT reports its second-quarter profit</h1>"));
    }

    @Test
    public void theMarketTabShowsIndexCardsNvdrCmprAndTfexTotalsThatTheFeedMoves() throws Exception {
        signIn("demo", "demo1234");
        for (int i = 0; i < 4; i++)
            server.feed().replayNext(); // the fourth: 12 lots of S50U24
        tab(R.id.tabMarket);
        RecyclerView cards = find(R.id.recyclerview_set);
        host.until(a -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        // the SET card's value in million baht goes on from the index board's
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 3000);
        assertTrue(host.texts(), host.texts().contains(String.format(java.util.Locale.ROOT, "%,.2f", server.feed().market().index("SET").tradedValue)));
        // each index's change as the server rounds it (the card writes it as received)
        for (int i = 0; i < cards.getChildCount(); i++)
            assertTrue(text(cards.getChildAt(i), R.id.barChg), text(cards.getChildAt(i), R.id.barChg).matches("[+-]?\\d+(\\.\\d{1,2})?"));
        // the largest NVDR net buy of the server's symbols, and the TFEX groups
        host.until(a -> "PTT".equals(text(page(), R.id.nvdrSymbol)));
        assertEquals("512 MB", text(page(), R.id.nvdrAccVal));
        host.until(a -> text(page(), R.id.totalVolume).length() > 0);
        assertEquals("12", text(page(), R.id.totalVolume));
        // the TFEX list has the rows the adapter reads: the futures total, nine classes, the options total, two classes
        assertEquals(13, this.<RecyclerView>find(R.id.recyclerview_tfex).getAdapter().getItemCount());
        // a card per class that has series: its intraday chart (the series and SET50, the index it
        // follows), and the picker of the class's series
        RecyclerView series = find(R.id.recyclerview_future);
        View show = laidOut(series, R.id.showF);
        assertEquals(2, series.getAdapter().getItemCount());
        assertTrue(host.texts(), host.texts().contains("SET50 Futures") && host.texts().contains("Gold Futures"));
        show.performClick();
        com.highsoft.highcharts.core.HIChartView chart = laidOut(series, R.id.fChart);
        host.until(a -> chart.getOptions() != null && chart.getOptions().getSeries().size() == 2);
        laidOut(series, R.id.searchBtn).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView choices = picker.findViewById(R.id.rcv);
        host.until(a -> choices.getAdapter() != null && choices.getAdapter().getItemCount() > 0);
        assertEquals(java.util.List.of("S50U24"), appModule.tfexmap.get("FI_FUT"));
        picker.dismiss();
        // the TFEX total starts as the previous OI; a tap shows the deals
        assertEquals("12", text(page(), R.id.totalPo));
        page().findViewById(R.id.tfexModeChange).performClick();
        assertEquals("Deal", text(page(), R.id.tfexMode));
        assertEquals("1", text(page(), R.id.totalPo));
        // the feed moves the totals: a GFU24 trade of 3, then one S50U24 trade of 9 adds 9 and a deal
        host.until(a -> main.statusTunnel == 1 && server.feed().clientCount() == 1);
        for (int i = 0; i < 8; i++)
            server.feed().replayNext();
        host.until(a -> "15".equals(text(page(), R.id.totalVolume)));
        server.feed().replayNext();
        host.until(a -> "24".equals(text(page(), R.id.totalVolume)));
        assertEquals("3", text(page(), R.id.totalPo));
        // the NVDR card opens its page
        page().findViewById(R.id.nvdr).performClick();
        host.until(a -> "nvdr".equals(appModule.StockPageView.Page));
    }

    @Test
    public void myListShowsTheFavouritesInOrderAndTheFeedMovesThem() throws Exception {
        signIn("demo", "demo1234");
        host.until(a -> main.statusTunnel == 1 && server.feed().clientCount() == 1);
        tab(R.id.tabmylist);
        ListView rows = find(R.id.mylist_listView);
        host.until(a -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        assertEquals("PTT", ((SymbolModel) rows.getAdapter().getItem(0)).Symbol);
        assertEquals("KBANK", ((SymbolModel) rows.getAdapter().getItem(2)).Symbol);
        play(() -> ((SymbolModel) rows.getAdapter().getItem(0)).Last == 34.25); // PTT 34.25
        // add one through the find-symbol dialog (saved on the server), remove one with its star
        page().findViewById(R.id.txtMylistSearchSymbolfavorite).performClick();
        pick("SCB");
        host.until(a -> rows.getAdapter().getCount() == 4 && "SCB".equals(((SymbolModel) rows.getAdapter().getItem(3)).Symbol));
        assertTrue(server.commands.run("HTML_NEW_DESIGN_0035", "U1001|false|platinum", true).contains("SCB"));
        laidOut(rows, R.id.layoutMylistItemFav).performClick();
        host.until(a -> rows.getAdapter().getCount() == 3 && !appModule.Favorites.contains("PTT"));
        // a row opens its quote
        rows.performItemClick(null, 1, 1);
        host.until(a -> "KBANK".equals(appModule.CurrentSymbol) && "quote".equals(appModule.StockDashboardPage));
    }

    @Test
    public void myListRefusesAFavouriteBeyondTheLimit() throws Exception {
        signIn("full", "full1234");
        tab(R.id.tabmylist);
        ListView rows = find(R.id.mylist_listView);
        host.until(a -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        page().findViewById(R.id.txtMylistSearchSymbolfavorite).performClick();
        pick("SCB");
        assertTrue(host.texts(), findSymbol() != null && findSymbol().isVisible());
        assertFalse(appModule.Favorites.contains("SCB"));
    }

    @Test
    public void theRankingPickerListsEachTypeFromTheServer() throws Exception {
        signIn("demo", "demo1234");
        host.until(a -> main.statusTunnel == 1 && server.feed().clientCount() == 1);
        for (int i = 0; i < 3; i++)
            server.feed().replayNext(); // PTT up, AOT down, KBANK up
        tab(R.id.tabmylist);
        ListView rows = find(R.id.mylist_listView);
        host.until(a -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3); // the favourites
        find(R.id.txtMylistMenuRanking).performClick();
        // the most active by value first: the five SET symbols, KBANK's 532,000 baht the largest
        host.until(a -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
        assertEquals("KBANK", ((SymbolModel) rows.getAdapter().getItem(0)).Symbol);
        find(R.id.layoutMylistRanking).performClick();
        host.until(a -> main.findViewById(R.id.matView).getVisibility() == View.VISIBLE);
        ListView set = main.findViewById(R.id.mostActiveSET).findViewById(R.id.lstMylistView);
        set.performItemClick(null, 1, 1); // top gainers
        host.until(a -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // PTT +0.74%, KBANK +0.38%; AOT fell
        assertEquals("PTT", ((SymbolModel) rows.getAdapter().getItem(0)).Symbol);
        assertEquals("KBANK", ((SymbolModel) rows.getAdapter().getItem(1)).Symbol);
    }

    @Test
    public void theScanTabOpensTheScanPageAndItsBridgeOpensAQuote() throws Exception {
        signIn("demo", "demo1234");
        tab(R.id.tabScan);
        WebView scan = find(R.id.webViewScan);
        host.until(a -> shadowOf(scan).getLastLoadedUrl() != null);
        assertEquals(appModule.UrlScan, shadowOf(scan).getLastLoadedUrl());
        assertTrue(get(appModule.UrlScan).contains("Stock scanner"));
        shadowOf(scan).getWebViewClient().onPageFinished(scan, appModule.UrlScan);
        assertTrue(shadowOf(scan).getLastEvaluatedJavascript().contains("U1001"));
        Object bridge = shadowOf(scan).getJavascriptInterface("WebViewJS");
        java.lang.reflect.Method selected = bridge.getClass().getMethod("selectedSymbol", String.class);
        selected.setAccessible(true);
        selected.invoke(bridge, "AOT");
        host.until(a -> "AOT".equals(appModule.CurrentSymbol) && "quote".equals(appModule.StockDashboardPage));
    }

    @Test
    public void theIndexBarShowsTheLinkStateAndTheFeedsSectorAndMaiLinesMoveIt() throws Exception {
        signIn("demo", "demo1234");
        host.until(a -> main.statusTunnel == 1 && server.feed().clientCount() == 1 && appModule.alreadyLoadIndexInfo);
        // the index board colours the bar of its latest instance
        host.until(a -> shadowOf(com.renbelio.MainStock.StockView.StockIndexBoard.StockIndexboardView.Instance.findViewById(R.id.status_bar_stock)
                .getBackground()).getCreatedFromResId() == R.drawable.bg_noti_new_bar);
        // MEGA (SET100: an IS line) and BEAUTY (mai: MIU) are the 7th and 8th trades; a line that
        // comes while the board reloads is dropped, so the recording is played on until both show
        java.util.function.BooleanSupplier moved = () -> Math.abs(appModule.IndexSET.get("MAI").index - server.feed().market().index("MAI").value) < 0.006
                && appModule.IndexSET.get("MAI").index != 411.20
                && Math.abs(appModule.IndexSET.get("MAI").val - server.feed().market().index("MAI").tradedValue) < 0.006
                && Math.abs(appModule.IndexSET.get("SET100").index - server.feed().market().index("SET100").value) < 0.006;
        for (int i = 0; i < 45 && !moved.getAsBoolean(); i++) {
            server.feed().replayNext();
            try {
                StandIn.await(moved, 300);
            } catch (AssertionError notYet) {
                // the next trade
            }
        }
        assertTrue(moved.getAsBoolean());
    }

    private static void enter(View field) {
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void theFundamentalPageTakesTheQuotedSymbolAndOpensItsAnalysis() throws Exception {
        signIn("demo", "demo1234");
        quote("PTT");
        tab(R.id.tabFinance);
        WebView page = find(R.id.fundamental_webView);
        host.until(a -> shadowOf(page).getLastLoadedUrl() != null);
        // the page says the symbol is known, which lets Analysis open
        String financial = get(server.baseUrl() + "/mobile/renbelio/financial/financial.html?symbol=PTT");
        assertTrue(financial, financial.contains("\"PTT\"") && financial.contains("Android.sendsymbol(s)"));
        Host.bridge(page, appModule.NameJsInterface, "sendsymbol", "PTT");
        host.step();
        find(R.id.btnFundamentalAnalysis).performClick();
        com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance.FundamentalAnalysis analysis =
                host.until(com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance.FundamentalAnalysis.class);
        String url = shadowOf((WebView) analysis.findViewById(R.id.webview_analysis)).getLastLoadedUrl();
        assertTrue(url, url.contains("fundamental/fundamentalshowsymbol.html?symbol=PTT"));
        assertTrue(get(url).contains("Fundamental analysis"));
    }

    /** Waits until the page holding that view has its own flag at that value (its last request answered). */
    private void untilPage(View inPage, Class<? extends View> page, String flag, boolean value) throws Exception {
        View found = inPage;
        while (!page.isInstance(found))
            found = (View) found.getParent();
        java.lang.reflect.Field field = page.getDeclaredField(flag);
        field.setAccessible(true);
        View held = found;
        host.until(a -> {
            try {
                return field.getBoolean(held) == value;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void theScoresPageShowsTheServersMarksForTheSymbolAndTheKind() throws Exception {
        signIn("demo", "demo1234"); // platinum: G-Score is offered
        quote("AOT");
        tab(R.id.tabFinance);
        tab(R.id.tab_fg_score);
        android.widget.Spinner kind = find(R.id.spinner_fgscore);
        host.until(a -> kind.getAdapter() != null && kind.getAdapter().getCount() == 2);
        assertEquals("AOT", ((TextView) find(R.id.symbol_atcp)).getText().toString());
        find(R.id.refresh_fgscore).performClick();
        android.widget.TableLayout rows = find(R.id.tableLayoutList);
        // nine F-Score criteria, eight met: grade A
        host.until(a -> rows.getChildCount() == 12);
        assertTrue(host.texts(), host.texts().contains("Total : 8") && host.texts().contains("Grade : A"));
        kind.setSelection(1); // G-Score: six of eight for AOT
        host.until(a -> rows.getChildCount() == 11 && host.texts().contains("Total : 6"));
        assertTrue(host.texts(), host.texts().contains("Grade : B"));
        // another symbol, once the page has no request pending (a tap meanwhile is dropped): PTT's G-Score, four of eight
        untilPage(kind, com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance.StockFscroreGscroreView.class, "bGetWS", false);
        ((TextView) find(R.id.symbol_atcp)).setText("PTT");
        find(R.id.refresh_fgscore).performClick();
        host.until(a -> host.texts().contains("Total : 4") && host.texts().contains("Grade : C"));
        // a symbol without marks: N/A for each criterion, not PTT's table
        untilPage(kind, com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Finance.MenuFinance.StockFscroreGscroreView.class, "bGetWS", false);
        ((TextView) find(R.id.symbol_atcp)).setText("SCB");
        find(R.id.refresh_fgscore).performClick();
        host.until(a -> host.texts().contains("Total : 0") && host.texts().contains("Grade : D"));
    }

    @Test
    public void theCalendarAndTheRightsPagesLoadForTheChosenTypeAndSymbol() throws Exception {
        signIn("demo", "demo1234");
        tab(R.id.tabFinance);
        tab(R.id.tab_calendar);
        WebView calendar = find(R.id.calendar_webView);
        find(R.id.btn_fc_go).performClick();
        host.until(a -> String.valueOf(shadowOf(calendar).getLastLoadedUrl()).contains("calendar.html"));
        String url = shadowOf(calendar).getLastLoadedUrl();
        assertTrue(url, url.contains("symbol_type=XD"));
        assertTrue(get(url).contains("ClickFromApp_OpenInformation"));

        tab(R.id.tab_benefit);
        WebView rights = find(R.id.rightsandbenefit_webView);
        ((TextView) find(R.id.atcp_symbol_rb)).setText("PTT");
        find(R.id.btn_frb_go).performClick();
        host.until(a -> String.valueOf(shadowOf(rights).getLastLoadedUrl()).startsWith("javascript:callWebserviceFormApp("));
        assertTrue(shadowOf(rights).getLastLoadedUrl(), shadowOf(rights).getLastLoadedUrl().contains("PTT"));
        assertTrue(get(server.baseUrl() + "/mobile/renbelio/RightsAndBenefit/RightAndBenefit.html").contains("callWebserviceFormApp"));
    }

    @Test
    public void theGraphLoadsTheChartForAPickedSymbolAndTakesTheFeed() throws Exception {
        signIn("demo", "demo1234");
        host.until(a -> main.statusTunnel == 1 && server.feed().clientCount() == 1);
        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_graph);
        WebView chart = find(R.id.graph_left_webView);
        host.until(a -> shadowOf(chart).getLastLoadedUrl() != null);
        find(R.id.graph_left_SearchSymbolfavorite).performClick();
        pick("SET50"); // the graph allows indexes
        host.until(a -> String.valueOf(shadowOf(chart).getLastLoadedUrl()).contains("SET50"));
        assertTrue(get(server.baseUrl() + "/mobile/controls/stockchart2/chart.asp?tp=1&sn=graph1").contains("throwFeedsData"));
        // the page reports its symbol; the feed's lines reach its script
        Host.bridge(chart, appModule.NameJsInterface, "sendsymbol", "SET50");
        host.until(a -> "SET50".equals(appModule.SEND_SYMBOL_GRAPH));
        shadowOf(chart).getWebViewClient().onPageFinished(chart, shadowOf(chart).getLastLoadedUrl());
        play(() -> String.valueOf(shadowOf(chart).getLastLoadedUrl()).startsWith("javascript:throwFeedsData("));
    }

    @Test
    public void marketNewsFindsByKeywordAndSymbolAndPagesThroughTheResults() throws Exception {
        signIn("demo", "demo1234");
        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_news);
        ListView rows = find(R.id.news_listnews);
        android.widget.EditText search = find(R.id.news_edt_search);
        // the page's own first list (every item), then by symbol: PTT's two items of the last 90 days
        host.until(a -> rows.getAdapter() != null && rows.getAdapter().getCount() == 150);
        search.setText("PTT");
        enter(search);
        host.until(a -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // by keyword: the daily summaries, two a day, more than a page of 150
        search.setText("summary");
        enter(search);
        host.until(a -> rows.getAdapter().getCount() == 150);
        find(R.id.news_btn_next).performClick();
        host.until(a -> rows.getAdapter().getCount() > 0 && rows.getAdapter().getCount() < 150);
        find(R.id.news_btn_first).performClick();
        host.until(a -> rows.getAdapter().getCount() == 150);
    }

    @Test
    public void aNewsItemOpensItsPageIsReadAloudAndShared() throws Exception {
        signIn("demo", "demo1234");
        Intent open = new Intent(main, com.renbelio.MainStock.StockView.StockNewsView.NewsDetail.class)
                .putExtra("page", "home").putExtra("newsid", "N1003").putExtra("headline", "AOT passenger numbers rise 12 percent")
                .putExtra("datetime", "").putExtra("language", "E").putExtra("source", "0100").putExtra("security", "AOT")
                .putExtra("efin_column_id", "").putExtra("efin_column_type_id", "").putExtra("efin_column_file", "");
        main.startActivity(open);
        com.renbelio.MainStock.StockView.StockNewsView.NewsDetail detail = host.until(com.renbelio.MainStock.StockView.StockNewsView.NewsDetail.class);
        WebView page = detail.findViewById(R.id.news_detail_webview);
        host.until(a -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("LastestNews/app.index.aspx?id=N1003"));
        assertTrue(get(url).contains("Airports of Thailand handled 12 percent more passengers"));
        // the speaker reads the text the server logged the read for (HTML038)
        org.robolectric.shadows.ShadowTextToSpeech voice = shadowOf(org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance());
        voice.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        host.until(a -> {
            detail.findViewById(R.id.news_detail_sound).setSelected(false);
            detail.findViewById(R.id.news_detail_sound).performClick();
            return String.valueOf(voice.getLastSpokenText()).contains("Airports of Thailand handled 12 percent more passengers");
        });
        // shared to Twitter through another app
        detail.findViewById(R.id.news_detail_twis).performClick();
        host.step();
        assertTrue(String.valueOf(host.outside), host.outside.size() > 0);
    }

    @Test
    public void aTraderPlacesALimitOrderSeesItInOrdersOpensItsDetailAndCancelsIt() throws Exception {
        signIn("trader", "trade1234"); // with the OTP; one cash account, 0123456, with a buy limit of 300,000
        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_switchmode); // Buy-Sell
        host.until(a -> "300000.00".equals(text(main, R.id.creditValue)));
        find(R.id.btnSearchSymbolBuySell).performClick();
        pick("PTT");
        host.until(a -> "PTT".equals(((TextView) main.findViewById(R.id.btnSearchSymbolBuySell)).getText().toString()));
        ((TextView) find(R.id.edit_volume)).setText("500");
        ((TextView) find(R.id.edit_price)).setText("34.00");
        ((TextView) find(R.id.edit_pin)).setText("654321");
        // good till a date three days on, picked and confirmed with the picker's button (the
        // way below Android 8, where no day tap commits it)
        find(R.id.dropdown_Condition).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.date).performClick();
        find(R.id.select_calendar).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar until = java.util.Calendar.getInstance();
        until.add(java.util.Calendar.DAY_OF_MONTH, 3);
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), until.get(java.util.Calendar.YEAR), until.get(java.util.Calendar.MONTH), until.get(java.util.Calendar.DAY_OF_MONTH));
        find(R.id.bg_btn_suc).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(host.texts(), host.texts().contains("17,000.00"));
        confirm.findViewById(R.id.btn_buy).performClick();
        // the success dialog gives the order's number; the orders of the account hold it
        host.until(a -> host.texts().contains("1001"));
        String orders = new String(java.util.Base64.getDecoder().decode(server.commands.run("HTML114", "{\"account\":\"0123456\"}", true)));
        assertTrue(orders, orders.contains("\"OrderNumber\":\"1001\"") && orders.contains("\"Price\":\"34.00\"")
                && orders.contains("\"ExpireDate\":\"" + new java.text.SimpleDateFormat("yyyyMMdd").format(until.getTime()) + "\""));
        // OK opens the Orders tab of the portfolio page: the order is there, open
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        RecyclerView rows = find(R.id.recycleOrder);
        host.until(a -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // its detail (HTML115)
        laidOut(rows, R.id.btnview).performClick();
        host.until(a -> "orderdetail".equals(appModule.StockPageView.Page) && host.texts().contains("1001"));
        MainStockFragment.Instance.openPrevPage(true);
        // cancel with the PIN (HTML113): the order is no longer open
        RecyclerView again = find(R.id.recycleOrder);
        host.until(a -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1);
        laidOut(again, R.id.btncancel).performClick();
        android.app.Dialog cancel = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) cancel.findViewById(R.id.pin)).setText("654321");
        cancel.findViewById(R.id.btn_confirm).performClick();
        host.until(a -> new String(java.util.Base64.getDecoder().decode(server.commands.run("HTML114", "{\"account\":\"0123456\"}", true))).contains("\"Status\":\"X\""));
    }

    /** Taps the page's Buy / Sell button, once it takes taps again (it ignores them for 200 ms after one). */
    private void submit() throws Exception {
        host.until(a -> main.findViewById(R.id.bg_btn_suc).isEnabled());
        main.findViewById(R.id.bg_btn_suc).performClick();
    }

    /** Taps the account of that row in the account bar's popup. */
    private void chooseAccount(int row) throws Exception {
        find(R.id.tradingPopup).performClick();
        RecyclerView accounts = find(R.id.acc_list);
        laidOut(accounts, R.id.data);
        ((ViewGroup) accounts.getChildAt(row)).findViewById(R.id.data).performClick();
        host.step();
    }

    @Test
    public void theAccountBarSwitchesAccountsAndTheBuySellGatesHold() throws Exception {
        signIn("investor", "invest1234");
        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_switchmode);
        find(R.id.btnSearchSymbolBuySell).performClick();
        pick("AOT");
        // the symbol's detail (HTML124): AOT's ceiling
        host.until(a -> "AOT".equals(((TextView) main.findViewById(R.id.btnSearchSymbolBuySell)).getText().toString()) && host.texts().contains("74.00"));
        // the fields the page checks
        submit();
        assertTrue(host.texts(), host.texts().contains("[volume] is empty"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        ((TextView) find(R.id.edit_volume)).setText("100");
        ((TextView) find(R.id.edit_price)).setText("57.00");
        submit();
        assertTrue(host.texts(), host.texts().contains("[pin] is empty"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // the broker's own checks: the board lot
        ((TextView) find(R.id.edit_volume)).setText("150");
        ((TextView) find(R.id.edit_pin)).setText("123456");
        submit();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();
        host.until(a -> host.texts().contains("The volume must be a multiple of the board lot (100)."));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // the credit-balance account: its credit rows (HTML116) and the AOT it holds
        chooseAccount(1);
        assertEquals("0200002", appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
        host.until(a -> host.texts().contains("Excess Equity") && host.texts().contains("3,000"));
        // an account closed to trading
        chooseAccount(2);
        submit();
        assertTrue(host.texts(), host.texts().contains("0200003 is not allowed to Buy/Sell."));
    }

    @Test
    public void thePortfolioAndTheDailyConfirmationComeFromTheAccountsHoldingsAndDeals() throws Exception {
        signIn("investor", "invest1234");
        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_switchmode);
        host.until(a -> main.findViewById(R.id.btnSearchSymbolBuySell) != null);
        appModule.StockPortfolioPage = "portfolio";
        MainStockFragment.Instance.openStockPage("portfolio", true);
        // PTT 5,000 at 33.50 and KBANK 1,000 at 128.00, valued at the prices now (34.00, 132.50):
        // cost 295,500, value 302,500, +2.37%
        RecyclerView holdings = find(R.id.recyclePortfolio);
        host.until(a -> holdings.getAdapter() != null && holdings.getAdapter().getItemCount() == 2 && host.texts().contains("+2.37"));
        // the totals popup: the totals, the pie of the holdings' values, their P/L bars
        find(R.id.li_dropdowntotal).performClick();
        host.until(a -> main.findViewById(R.id.amount) != null && "295500.00".equals(text(main, R.id.amount)));
        com.google.android.material.tabs.TabLayout tabs = find(R.id.tabLayout);
        tabs.getTabAt(1).select();
        assertEquals("Market Value Chart", text(main, R.id.textMarketvalue));
        assertEquals(java.util.List.of("56.20%", "43.80%"), popupRows("f1"));
        tabs.getTabAt(2).select();
        assertEquals(java.util.List.of("+1.49%", "+3.52%"), popupRows("f2"));
        find(R.id.tabDailyConfirm).performClick();
        // bought 1,000 AOT at 56.75, sold 2,000 PTT at 34.25 (commission 0.157% and its VAT): net received 11,539.59
        RecyclerView deals = find(R.id.recycleDailyconfirm);
        host.until(a -> deals.getAdapter() != null && deals.getAdapter().getItemCount() == 2);
        // the holdings page has left: the tab's page is the only one in the frame
        ViewGroup pages = main.findViewById(R.id.layoutPortfolio);
        assertEquals(1, pages.getChildCount());
        assertTrue(pages.getChildAt(0).findViewById(R.id.recycleDailyconfirm) != null);
        assertEquals("11539.59", text(main.findViewById(R.id.recycleDailyconfirm).getRootView(), R.id.net_paid));
    }

    /** The figures of the rows on that page (f1, f2) of the portfolio's totals popup. */
    private java.util.List<String> popupRows(String page) throws Exception {
        host.until(a -> main.getSupportFragmentManager().findFragmentByTag(page) != null);
        RecyclerView rows = main.getSupportFragmentManager().findFragmentByTag(page).getView().findViewById(R.id.sym_recyclerview);
        laidOut(rows, R.id.data);
        java.util.List<String> figures = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            figures.add(text(rows.getChildAt(i), R.id.data));
        return figures;
    }

    @Test
    public void aUserWhoCannotTradeGetsTheFundSwitchInsteadOfBuySell() throws Exception {
        signIn("demo", "demo1234");
        host.until(a -> "Fund".equals(String.valueOf(MainStockFragment.Instance.getMenuStock.getMenu().findItem(R.id.menu_switchmode).getTitle())));
        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_switchmode);
        host.until(a -> "FUND".equals(appModule.CurrentMode));
        main.switchMode();
        host.until(a -> "STOCK".equals(appModule.CurrentMode));
    }

    /** The More page's tiles, once the server's list is on it. */
    private RecyclerView moreTiles(int count) throws Exception {
        MainStockFragment.Instance.getMenuStock.setSelectedItemId(R.id.menu_more);
        RecyclerView tiles = find(R.id.recyclerview);
        host.until(a -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == count);
        return tiles;
    }

    /** The tile whose title is that text. */
    private View tile(RecyclerView tiles, String title) throws Exception {
        laidOut(tiles, R.id.title_first);
        for (int i = 0; i < tiles.getChildCount(); i++)
            if (title.equals(text(tiles.getChildAt(i), R.id.title_first)))
                return tiles.getChildAt(i);
        throw new AssertionError("no tile " + title);
    }

    /** Opens the page of a tile of a platinum user's More page (all ten tiles). */
    private void openTile(String title) throws Exception {
        tile(moreTiles(10), title).findViewById(R.id.menu_first).performClick();
    }

    @Test
    public void theMoreTilesFollowThePackageAndAPinIsKeptOnTheServer() throws Exception {
        signIn("full", "full1234"); // Silver, cannot trade: no portfolio, no Compare AVG Vol.5 or Volume Analysis
        RecyclerView tiles = moreTiles(8);
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade).getVisibility());
        tile(tiles, "NVDR").findViewById(R.id.image_View1).performClick();
        host.until(a -> server.commands.run("HTML_NEW_DESIGN_0007", "U1005|false|Silver", true).contains("\"code\":\"NVDR\",\"favorite\":1"));
        // the rating tile asks the store app for this app; the fund tile switches mode
        tile(tiles, "Rating Application").findViewById(R.id.menu_first).performClick();
        host.step();
        assertEquals("market://details?id=com.renbelio", host.outside.get(host.outside.size() - 1).getDataString());
        tile(tiles, "FUND").findViewById(R.id.menu_first).performClick();
        host.until(a -> "FUND".equals(appModule.CurrentMode));
        main.switchMode();
        host.until(a -> "STOCK".equals(appModule.CurrentMode));
    }

    @Test
    public void aPlatinumUserHasNoUpgradeAndEveryTileButThePortfolioAndLogsOut() throws Exception {
        signIn("demo", "demo1234");
        moreTiles(10);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.upgrade).getVisibility());
        // Logout, confirmed: the login screen on a new task
        main.findViewById(R.id.textView_logout).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.until(Login.class);
        assertFalse(appModule.bLogin);
    }

    @Test
    public void theSettingTilesBiometricSwitchTermsPrivacyAndManual() throws Exception {
        signIn("demo", "demo1234");
        openTile("Setting");
        // a device without biometrics: the code's alert, the switch stays off
        android.widget.Switch biometric = find(R.id.switch_biometric);
        biometric.performClick();
        assertFalse(biometric.isChecked());
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.biometrictext));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(main.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(main.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        biometric.performClick();
        assertTrue(biometric.isChecked());
        assertEquals("Y", appModule.getBiometric(main));
        assertTrue(appModule.CurrentUser.IsAutoLogin);
        find(R.id.term_setting).performClick();
        host.until(a -> a instanceof TermPrivacyActivity);
        assertEquals("t", host.top().getIntent().getStringExtra("sendfrom"));
        host.top().finish();
        host.until(MainActivity.class);
        find(R.id.privacy).performClick();
        host.until(a -> a instanceof TermPrivacyActivity && "p".equals(a.getIntent().getStringExtra("sendfrom")));
        host.top().finish();
        host.until(MainActivity.class);
        find(R.id.user_manual).performClick();
        host.until(ManualActivity.class);
    }

    @Test
    public void theOpenAccountTileOpensTheBrokersFormAndItsBridgeComesBack() throws Exception {
        signIn("demo", "demo1234");
        openTile("Open New Account");
        com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockOpenAccount.StockOpenAccountActivity form =
                host.until(com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockOpenAccount.StockOpenAccountActivity.class);
        WebView page = form.findViewById(R.id.webViewOpenAccount);
        assertEquals(appModule.OpenAccount, shadowOf(page).getLastLoadedUrl());
        assertTrue(get(appModule.OpenAccount).contains("onaSetTerminal"));
        shadowOf(page).getWebViewClient().onPageFinished(page, appModule.OpenAccount);
        assertEquals("receiveAppEvent.onaSetTerminal(\"6\");", shadowOf(page).getLastEvaluatedJavascript());
        Host.bridge(page, "AndroidInterface", "goBackToApp");
        host.until(MainActivity.class);
    }

    @Test
    public void theFundFlowTileShowsTheNetValuePerInvestorType() throws Exception {
        signIn("demo", "demo1234");
        openTile("Fund Flow");
        host.until(a -> main.findViewById(R.id.textview_institude) != null && "1,520.45".equals(text(main, R.id.textview_institude)));
        assertEquals("-2,310.80", text(main, R.id.textview_investor));
        // a net buy green, a net sell red
        assertEquals(R.drawable.bg_fundflow_gradient_green, shadowOf(main.findViewById(R.id.LL_Local_Institutions).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_fundflow_gradient_red, shadowOf(main.findViewById(R.id.LL_Foreign_Investors).getBackground()).getCreatedFromResId());
    }

    /** The text of a table row's cell, for the row of that symbol. */
    private static String cell(ViewGroup table, String symbol, int column) {
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            if (symbol.equals(((TextView) row.getChildAt(1)).getText().toString()))
                return ((TextView) row.getChildAt(column)).getText().toString();
        }
        return null;
    }

    @Test
    public void compareAvgVol5ListsTheSymbolsThatPassTheFilterAndTheFeedMovesAndReloadsIt() throws Exception {
        signIn("demo", "demo1234");
        openTile("Compare AVG Vol.5");
        // the default filter: a 5-day average of 10 million shares or more: PTT, AOT, BEAUTY
        android.widget.TableLayout rows = find(R.id.tableLayoutList);
        host.until(a -> rows.getChildCount() == 3);
        // a trade moves its row; the market's opening reloads the list
        play(() -> "34.25".equals(cell(rows, "PTT", 6)));
        rows.removeAllViews();
        server.feed().broadcast("SC,O;" + java.time.LocalDate.now() + " 10:00:00");
        host.until(a -> rows.getChildCount() == 3);
    }

    private static float bought(com.github.mikephil.charting.charts.BarChart bars) {
        float sum = 0;
        com.github.mikephil.charting.interfaces.datasets.IBarDataSet set = bars.getBarData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++)
            sum += set.getEntryForIndex(i).getYVals()[0];
        return sum;
    }

    @Test
    public void volumeAnalysisTakesTheFeedsTradesAndRefusesMoreDaysThanTheUsersLimit() throws Exception {
        signIn("demo", "demo1234"); // platinum: 60 days
        quote("PTT");
        openTile("Volume Analysis");
        com.github.mikephil.charting.charts.BarChart bars = find(R.id.chart_volumeanalysis);
        host.until(a -> text(main, R.id.tv_pre_label_day).contains("60") && bars.getData() != null);
        assertFalse(host.texts(), host.texts().contains("No data"));
        // once the page's last request is answered (a trade that comes before is left to that reply),
        // PTT's next trade, 120 lots bought, adds to the buy bars
        untilPage(bars, com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockVolumeAnalysisView.class, "GetWsComplete", true);
        // no trade yet today: the totals are zero, not a division by zero
        assertEquals("Acc. Buy Value = 0(0.0%)", text(main, R.id.tv_main_buy));
        float bought = bought(bars);
        play(() -> bought(bars) == bought + 120);
        // no request pending (a Go meanwhile is dropped): 61 days are refused
        untilPage(bars, com.renbelio.MainStock.StockView.StockMoreView.StockMenuMore.StockVolumeAnalysisView.class, "bGetWS", false);
        ((TextView) find(R.id.et_va_previous_day)).setText("61");
        find(R.id.btn_pre_go).performClick();
        host.until(a -> host.texts().contains("Previous day(s) is not valid.(Integer only between 0 - 60)"));
        // the refused Go leaves the chart following PTT: AOT, KBANK, S50U24, SCB, then PTT's 200 lots bought
        float before = bought(bars);
        for (int i = 0; i < 5; i++)
            server.feed().replayNext();
        host.until(a -> bought(bars) == before + 200);
    }

    @Test
    public void theNvdrPageShowsItsGridsAndAPickedRowBecomesTheCurrentSymbol() throws Exception {
        signIn("demo", "demo1234");
        openTile("NVDR");
        WebView buy = find(R.id.nvdr_webView);
        WebView sell = main.findViewById(R.id.nvdr_webView2);
        host.until(a -> shadowOf(buy).getLastLoadedUrl() != null && shadowOf(sell).getLastLoadedUrl() != null);
        assertTrue(shadowOf(buy).getLastLoadedUrl(), shadowOf(buy).getLastLoadedUrl().contains("gridview.html?type=nvdrnetbuy"));
        assertTrue(shadowOf(sell).getLastLoadedUrl(), shadowOf(sell).getLastLoadedUrl().contains("gridview.html?type=nvdrnetsell"));
        // the grids' rows, the largest net first, each tap handed to the app
        String grid = get(shadowOf(buy).getLastLoadedUrl());
        assertTrue(grid, grid.contains("[[\"PTT\",\"512.40\"],[\"KBANK\",\"120.30\"],[\"MEGA\",\"15.20\"]]") && grid.contains("Android.setSymbolGraphCompany(row[0])"));
        assertTrue(get(shadowOf(sell).getLastLoadedUrl()).contains("[[\"AOT\",\"-210.70\"],[\"SCB\",\"-98.10\"],[\"BEAUTY\",\"-5.40\"]]"));
        // a row of the net-buy grid: the other grid's highlight is cleared, the symbol is the current one
        Host.bridge(buy, appModule.NameJsInterface, "setSymbolGraphCompany", "AOT");
        host.until(a -> "AOT".equals(appModule.CurrentSymbol) && "AOT".equals(appModule.SEND_SYMBOL_GRAPH));
        assertEquals("javascript:clearHighlight()", shadowOf(sell).getLastLoadedUrl());
    }

    @Test
    public void theNotificationSettingPageAndItsBridge() throws Exception {
        signIn("demo", "demo1234");
        openTile("Notification Setting");
        WebView page = find(R.id.webViewNotification);
        host.until(a -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("notification/notification_mobile.html") && url.contains("userid=U1001"));
        assertTrue(get(url).contains("receiveMessage"));
        // the page asks for a symbol: the find-symbol dialog's pick goes back to its script
        java.lang.reflect.Method ask = shadowOf(page).getJavascriptInterface(appModule.NameJsInterface).getClass().getMethod("sendToAndroid", boolean.class);
        ask.setAccessible(true);
        ask.invoke(shadowOf(page).getJavascriptInterface(appModule.NameJsInterface), true);
        pick("KBANK");
        host.until(a -> "javascript:receiveMessage('KBANK')".equals(shadowOf(page).getLastLoadedUrl()));
        // a news link opens the news detail
        Host.bridge(page, appModule.NameJsInterface, "opennewsdetail", "/mobile/renbeLio/news/news.html?id=N1004", "KBANK launches a new mobile banking app");
        host.until(a -> host.started.get(host.started.size() - 1).getComponent().getClassName().endsWith("NewsDetail"));
    }

    @Test
    public void theBidOfferBoardKeepsEachPanesSymbolShowsItsDataAndTheFeedMovesIt() throws Exception {
        signIn("demo", "demo1234");
        FN.setPreferences(RuntimeEnvironment.getApplication(), "BidOffer_U1001", ",AOT,,,,");
        openTile("Bid Offer");
        androidx.viewpager.widget.ViewPager pager = find(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        WebView top = find(R.id.webViewTop);
        WebView bottom = main.findViewById(R.id.webViewBottom);
        host.until(a -> shadowOf(top).getLastLoadedUrl() != null && shadowOf(bottom).getLastLoadedUrl() != null);
        String url = shadowOf(top).getLastLoadedUrl();
        assertTrue(url, url.contains("bidoffer/bidoffer.html?symbol=&") && url.contains("pos=0"));
        assertTrue(shadowOf(bottom).getLastLoadedUrl().contains("bidoffer.html?symbol=AOT&"));
        // the page hands the app its figures for the symbol, or that it has none
        String board = get(url.replace("symbol=&", "symbol=PTT&"));
        assertTrue(board, board.contains("\"PTT\":{\"name\":\"PTT Public Company Limited\",\"last\":\"34.00\",\"chg\":\"0.00\"")
                && board.contains("Android.senddata(symbol.toUpperCase(), q.name, q.last, q.chg, q.pchg, String(pos), q.prev, q.ceiling, q.floor, q.ipo)")
                && board.contains("Android.nodata(symbol, String(pos))"));
        shadowOf(top).getWebViewClient().onPageFinished(top, url);
        android.widget.AutoCompleteTextView box = find(R.id.actvsymboltop);
        host.until(a -> box.getAdapter() != null && box.getAdapter().getCount() > 3);
        box.setText("PTT");
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals("javascript:setSymbol('PTT',0)", shadowOf(top).getLastLoadedUrl());
        // the page's figures for the symbol: symbol, name, last, change, %change, pane, prev, ceiling, floor, ipo
        Host.bridge(top, appModule.NameJsInterface, "senddata", "PTT", "PTT Public Company Limited", "34.00", "0", "0", "0", "34.00", "44.00", "23.80", "0");
        host.until(a -> "PTT Public Company Limited".equals(text(main, R.id.tvcompanynametop)));
        assertEquals("34.00", text(main, R.id.tvlasttop));
        assertEquals("PTT,AOT,,,,", FN.getPreferences(main, "BidOffer_U1001", ""));
        play(() -> "34.25".equals(text(main, R.id.tvlasttop)));
        assertTrue(shadowOf(top).getLastLoadedUrl().startsWith("javascript:"));
        // a symbol the page has no data for clears the pane
        Host.bridge(top, appModule.NameJsInterface, "nodata", "XYZ", "0");
        host.until(a -> text(main, R.id.tvcompanynametop).isEmpty());
        assertEquals("0.00", text(main, R.id.tvlasttop));
    }

    @Test
    public void theAvatarTakesAPictureFromTheCameraOrTheGallery() throws Exception {
        signIn("demo", "demo1234");
        moreTiles(10);
        android.widget.ImageView avatar = find(R.id.image_user_header);
        // the camera, not allowed yet, is asked for first (the user allows it) and then opens
        shadowOf(main.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        avatar.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.camera_add_btn).performClick();
        host.step();
        Intent camera = host.outside.stream().filter(i -> android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())).findFirst().orElseThrow();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertEquals(shot, appModule.CurrentUser.Image);
        assertEquals(shot, ((android.graphics.drawable.BitmapDrawable) avatar.getDrawable()).getBitmap());
        // the gallery's pick: a picture file
        avatar.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.gallery_add_btn).performClick();
        host.step();
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // the gallery app's picture
        java.io.File file = new java.io.File(main.getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(3, 3, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadowOf(main).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://gallery/" + file.getPath())));
        assertEquals(3, appModule.CurrentUser.Image.getWidth());
    }

    /** A gallery app's provider: the picked file by its path. */
    public static class Gallery extends android.content.ContentProvider {
        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new java.io.File(uri.getPath()), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }
}
