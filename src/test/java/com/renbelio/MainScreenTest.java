/*
 * Checks the main screen's jobs after a real login. Each test starts the server with the data for
 * one login, signs in as a Renbelio Securities user through the app's own screens, and waits until
 * stock info and a non-empty favourites list have loaded before touching the screen. The tests
 * cover the first data load, feed trades that move a stock and the SET index, saving favourites on
 * stop, switching modes across a recreation, logging out, push notifications, the video panel, the
 * most-active overlay, feed reconnection, the page cache, the symbol finder, the usage stamp, the
 * back key and camera results. Much of the app's state sits in static fields of appModule, so the
 * assertions read those as well as views.
 */
package com.renbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import Module.FN;
import Module.appModule;
import stubserver.RenbelioServer;

/** The main screen's own jobs after a login through the app, against the stand-in server and its feed. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Created in startServer and stopped in stopServer for each test; tests read its feed and its
     * command records.
     */
    private RenbelioServer server;
    private final Host host = new Host();

    @Before
    public void startServer() throws Exception {
        server = StandIn.startForALogin();
    }

    @After
    public void stopServer() {
        host.close();
        server.stop();
    }

    /** The launcher, the login screen and a user's login, as a person does it. */
    private MainActivity signIn(String user, String password) throws Exception {
        new Person(host).signIn("Renbelio Securities", user, password);
        MainActivity main = host.until(MainActivity.class);
        // Most tests read symbol data and favourites at once, so the helper waits until the first
        // load has filled them.
        host.until(a -> appModule.alreadyLoadStockInfo && appModule.Favorites != null && !appModule.Favorites.isEmpty());
        return main;
    }

    @Test
    public void theFirstLoadFillsTheSymbolListsFavouritesAndIndexBoard() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        // Each value follows the server's data for the demo user: three favourites in this order,
        // a PTT board lot of 100, a previous close of 34 and a ceiling of 44.
        assertEquals(Arrays.asList("PTT", "AOT", "KBANK"), appModule.Favorites);
        assertEquals(100, appModule.StockList.get("PTT").BoardLot);
        assertEquals(34.0, appModule.StockList.get("PTT").Prev, 0.001);
        assertNotNull(appModule.SeriesList.get("S50U24"));
        // tfexmap groups series by type, and S50U24 is filed under FI_FUT.
        assertTrue(appModule.tfexmap.get("FI_FUT").contains("S50U24"));
        assertEquals(44.0, appModule.SymbolListDetail.get("PTT").ceiling, 0.001);

        // The index board loads apart from the symbol lists, so it is awaited on its own.
        host.until(a -> appModule.IndexSET != null && appModule.IndexSET.containsKey("SET"));
        assertEquals(1383.75, appModule.IndexSET.get("SET").index, 0.001);
        assertEquals("O1", appModule.MarketStatus.getStatus());
        // Status code "O1" is shown by its name, "Open1".
        assertEquals("Open1", appModule.CurrentMarketStatusName());

        ListView announcements = main.findViewById(R.id.ann_listview);
        // Announcements load apart from the rest, so the list is read only after its adapter is
        // set.
        host.until(a -> announcements.getAdapter() != null);
        assertEquals(2, announcements.getAdapter().getCount());
    }

    @Test
    public void aTradeOnTheFeedMovesTheStockAndTheIndex() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        // A statusTunnel of 1 means the feed is connected; a trade is played only once the app is
        // connected and the index snapshot has loaded, so the update is not lost.
        host.until(a -> main.statusTunnel == 1 && server.feed().clientCount() == 1);
        host.until(a -> appModule.IndexSET != null && appModule.IndexSET.containsKey("SET") && appModule.alreadyLoadIndexInfo);
        server.feed().replayNext(); // 10:00:01,PTT,34.25,120 lots,B
        host.until(a -> appModule.StockList.get("PTT").Last == 34.25);
        // volumes come in board lots and are kept in shares
        assertEquals(12000, appModule.StockList.get("PTT").AccVolume);
        // each trade moves SET from its 1383.75 close (PTT's 0.25 rise, weight 2.1, lifts it to
        // 1384.28); a message that comes while the board reloads its snapshot is dropped, so the
        // next trade is played then
        for (int i = 0; i < 3 && appModule.IndexSET.get("SET").index == 1383.75; i++) {
            try {
                host.until(a -> appModule.IndexSET.get("SET").index != 1383.75);
            } catch (AssertionError dropped) {
                server.feed().replayNext();
            }
        }
        // The server's own market model gives the expected SET value, and 0.006 lets it differ
        // from the app's by its rounding at two decimals.
        assertEquals(server.feed().market().index("SET").value, appModule.IndexSET.get("SET").index, 0.006);
        // shown values go on from the snapshot's in the same unit: the index's traded value in
        // million baht, the symbol's in baht
        TextView value = main.findViewById(R.id.indexset_value);
        // The label is read once it starts with "45,21", then stripped of commas and any unit
        // before it is compared with the server's traded value.
        host.until(a -> value.getText().toString().startsWith("45,21"));
        assertEquals(server.feed().market().index("SET").tradedValue, Double.parseDouble(value.getText().toString().replaceAll("[^0-9.]", "")), 0.006);
        // 34.25 baht times 12000 shares gives a traded value of 411,000 baht.
        assertEquals(34.25 * 12000, appModule.StockList.get("PTT").AccValue, 0.01);
    }

    @Test
    public void favouritesAreSavedOnStopAndReadBackAtTheNextStart() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        // SCB is added only to the local list; stopping the screen is what sends the favourites to
        // the server.
        FN.addFavorite("SCB");
        host.stopTop();
        // The server's command with the user's id, flag and package returns the stored favourites,
        // so the test waits until SCB shows there and then checks the full order, with SCB
        // appended last.
        host.until(a -> server.commands.run("HTML_NEW_DESIGN_0035", "U1001|false|platinum", true).contains("SCB"));
        assertEquals("[{\"symbol\":\"PTT\"},{\"symbol\":\"AOT\"},{\"symbol\":\"KBANK\"},{\"symbol\":\"SCB\"}]",
                com.google.gson.JsonParser.parseString(server.commands.run("HTML_NEW_DESIGN_0035", "U1001|false|platinum", true))
                        .getAsJsonObject().getAsJsonObject("data").get("favorite").toString());
    }

    @Test
    public void theModeSwitchOpensTheFundPagesAndBack() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        assertEquals("STOCK", appModule.CurrentMode);
        // The switch flips the mode to FUND and opens the fund dashboard page.
        main.switchMode();
        host.until(a -> "FUND".equals(appModule.CurrentMode));
        assertEquals("fund_dashboard", appModule.FundPage.Page);
        // the system recreates the screen (a setting changed): both modes' fragments are restored
        // before the fund page opens again in the new one
        main.recreate();
        // One step lets the system finish recreating, so the top activity is a new MainActivity
        // instance.
        host.step();
        MainActivity again = (MainActivity) host.top();
        assertTrue(again != main);
        // The switch back waits until the fund fragment's static Instance belongs to the new
        // activity and its menu is shown.
        host.until(a -> com.renbelio.MainFund.MainFundFragment.Instance.getActivity() == again && again.findViewById(R.id.menuFund).isShown());
        again.switchMode();
        host.until(a -> "STOCK".equals(appModule.CurrentMode));
    }

    @Test
    public void loggingOutAsksFirstThenEndsTheSessionAndOpensTheLogin() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        // Logging out first shows a confirmation; only its positive button ends the session.
        main.showActionLogin();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to log out?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.until(Login.class);
        assertFalse(appModule.bLogin);
        // Automatic login is also cleared, so the next start goes to the login screen.
        assertFalse(appModule.CurrentUser.IsAutoLogin);
    }

    @Test
    public void aPushNotificationOpensItsNewsThroughTheRunningMainScreen() throws Exception {
        signIn("demo", "demo1234");
        // The payload carries the fields the messaging service reads: title, display, news id,
        // date, language, notification type and security.
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("title", "PTT");
        data.put("display", "2");
        data.put("newsid", "N1234");
        data.put("datetime", "2024-07-30 10:00");
        data.put("lang", "th");
        data.put("noti_type", "1");
        data.put("security", "PTT");
        MyFirebaseMessagingService service = org.robolectric.Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data,
                new com.google.firebase.messaging.RemoteMessage.Notification("PTT", "PTT raises its dividend")));

        android.app.NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        // The posted notification's tap intent is taken out of its PendingIntent and started by
        // hand, as a tap would start it.
        android.app.Notification posted = shadowOf(nm).getAllNotifications().get(0);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        host.start(com.renbelio.Notificationdetailactivity.NotificationdetailActivity.class, tap);
        Intent news = null;
        // The news screen is opened from the running main screen, not by the detail screen at
        // once, so the started intents are polled up to 200 times, 20 ms apart, for roughly four
        // seconds in all.
        for (int i = 0; i < 200 && news == null; i++) {
            host.step();
            for (Intent started : host.started)
                if (started.getComponent().getClassName().endsWith(".NewsDetail"))
                    news = started;
            Thread.sleep(20);
        }
        assertNotNull(news);
        // The news intent carries the id from the payload and the notification's body as its
        // headline.
        assertEquals("N1234", news.getStringExtra("newsid"));
        assertEquals("PTT raises its dividend", news.getStringExtra("headline"));
    }

    @Test
    public void theVideoPanelPlaysAVideoAndCloses() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        main.loadVideoPlayer("Market today", "VID123");
        View panel = main.findViewById(R.id.player_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Market today", ((TextView) main.findViewById(R.id.player_lbl_title)).getText().toString());
        android.view.ViewGroup screen = main.findViewById(R.id.player_container_youtube);
        // The video is shown by adding a child to the player container; its text is checked
        // against the video id.
        host.until(a -> screen.getChildCount() > 0 && "VID123".equals(((TextView) screen.getChildAt(0)).getText().toString()));
        main.findViewById(R.id.player_close).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void leavingHidesTheScreenFromCapturesAndStampsTheLoginLog() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        host.stopTop();
        // Once the screen is stopped its window carries FLAG_SECURE, so its content is kept out of
        // screenshots and recent-task thumbnails.
        assertTrue((main.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Stopping also sends a login log; its user id is U1001 and its broker id is 13, the ids
        // for the Renbelio Securities login.
        host.until(a -> !server.commands.loginLogs().isEmpty());
        com.google.gson.JsonObject log = com.google.gson.JsonParser.parseString(server.commands.loginLogs().get(0)).getAsJsonObject();
        assertEquals("U1001", log.get("user_id").getAsString());
        assertEquals("13", log.get("broker_id").getAsString());
    }

    @Test
    public void theMostActiveOverlayCoversThePageUntilClosed() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        main.showMostActive(null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.matView).getVisibility());
        // The overlay hides the page body while it is open, and closing it shows the body again.
        assertEquals(View.GONE, main.findViewById(R.id.container_body_group).getVisibility());
        main.closeMostActive();
        assertEquals(View.GONE, main.findViewById(R.id.matView).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.container_body_group).getVisibility());
    }

    @Test
    public void theFeedConnectsAndReconnectsAfterALostLink() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        host.until(a -> main.statusTunnel == 1 && server.feed().clientCount() == 1);
        server.feed().dropClients();
        // no line for 15 s counts as lost; the app connects again at once
        StandIn.await(() -> main.statusTunnel == -1 || main.statusTunnel == 0, 30_000);
        StandIn.await(() -> main.statusTunnel == 1 && server.feed().clientCount() == 1, 30_000);
    }

    @Test
    public void pagesAreCachedAndTheBackPageAndSpecialPagesOpen() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        host.until(a -> appModule.CurrentPage != null);
        String first = appModule.CurrentPage.Page;
        main.openPage("FUND", "FUND", true);
        host.until(a -> "FUND".equals(appModule.CurrentPage.Page));
        // Opening a page stores the one it left as PrevPage, which openPrevPage goes back to.
        assertEquals(first, appModule.PrevPage.Page);
        // The cache size is taken after FUND has been opened once, so opening it again must not
        // grow the cache.
        int cached = appModule.ClassCollection.size();
        main.openPrevPage(true);
        host.until(a -> first.equals(appModule.CurrentPage.Page));
        main.openPage("FUND", "FUND", true);
        host.until(a -> "FUND".equals(appModule.CurrentPage.Page));
        // opening a page again takes its fragment from the cache
        assertEquals(cached, appModule.ClassCollection.size());

        // The rate_app page opens no fragment; instead the app's store listing is opened outside
        // the app.
        main.openPage("STOCK", "rate_app", true);
        host.step();
        assertEquals("market://details?id=com.renbelio", host.outside.get(host.outside.size() - 1).getDataString());
    }

    @Test
    public void theFindSymbolDialogHandsThePickedSymbolToThePage() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        // The anonymous handler can only capture effectively final locals, so a one-element array
        // holds the symbol it is given.
        com.renbelio.Model.SymbolModel[] picked = new com.renbelio.Model.SymbolModel[1];
        main.showFindSymbolDialog(false, true, new com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment.EventHandler() {
            public void onSymbolSelected(com.renbelio.Model.SymbolModel symbol) { picked[0] = symbol; }
            public void onShow() { }
            public void onClosed(boolean isSelected) { }
        });
        // The finder fragment is added asynchronously, so the test waits until it exists and has
        // its view.
        host.until(a -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment && f.getView() != null));
        ListView rows = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.renbelio.MainStock.StockView.StockFindSymbolView.FindSymbolFragment)
                .findFirst().get().getView().findViewById(R.id.listViewFindSymbolRows);
        // PTT's row is found by scanning the adapter rather than assuming a position.
        int ptt = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
            if ("PTT".equals(((com.renbelio.Model.SymbolModel) rows.getAdapter().getItem(i)).Symbol))
                ptt = i;
        // The click passes no row view and uses the row's position as its id; the handler is
        // expected to receive the picked symbol synchronously.
        rows.performItemClick(null, ptt, ptt);
        assertEquals("PTT", picked[0].Symbol);
    }

    @Test
    public void usageIsStampedWhenTheMainScreenStarts() throws Exception {
        signIn("demo", "demo1234");
        // Starting the main screen sends a usage stamp, which the server records under the user's
        // id.
        host.until(a -> server.commands.userLogs.contains("U1001"));
    }

    @Test
    public void backOnAQuoteOpenedFromMyListReturnsToMyList() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        host.until(a -> com.renbelio.MainStock.StockView.StockDashbaordView.StockDashbaordView.Instance != null);
        // The page state is set as if a quote had been opened from My List, so back must return
        // there rather than leave.
        appModule.CurrentPageView.Page = "dashboard";
        appModule.CurrentPageView.SubPage = "quote";
        appModule.CurrentPageView.PreySubPage = "mylist";
        // onKeyDown returns true when it handles the key, and the activity must not be finishing.
        assertTrue(main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
        View myList = com.renbelio.MainStock.StockView.StockDashbaordView.StockDashbaordView.Instance.findViewById(R.id.li_mylist);
        assertEquals(View.VISIBLE, myList.getVisibility());
    }

    @Test
    public void aPhotoTakenForTheProfileComesBackThroughTheMainScreenToItsPage() throws Exception {
        MainActivity main = signIn("demo", "demo1234");
        com.renbelio.MainStock.MainStockFragment.Instance.openPage("more");
        host.until(a -> com.renbelio.MainStock.StockView.StockMoreView.StockMoreView.Instance != null);
        // Camera permission is granted first, so the capture call sends its camera intent rather
        // than asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        com.renbelio.MainStock.StockView.StockMoreView.StockMoreView.Instance.DisplayCapture(1);
        host.step();
        Intent camera = host.outside.get(host.outside.size() - 1);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app answers with the picture
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        // The camera's result reaches the main screen, which hands it on to the More page; the
        // profile image must be the very Bitmap that came back.
        shadowOf(main).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(appModule.CurrentUser.Image == photo);
    }
}
