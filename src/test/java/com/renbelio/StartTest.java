/*
 * Checks how the splash screen's start-up ends against the local test server: an outdated version
 * goes to the store, maintenance or no network stops the start with the server's message or a
 * toast, a saved last user is restored with its broker's details, and a normal start loads the
 * brokers, asks for the camera once and opens the what's-new page.
 */
package com.renbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.renbelio.Model.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import Module.FN;
import Module.appModule;
import stubserver.RenbelioServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private RenbelioServer server;

    @Before
    public void startServer() throws Exception {
        // The server replays no trades on its own.
        server = StandIn.start();
        // AppVersion is cleared here and set only by the test that needs an old one; BrokerList
        // and CurrentUser start null so the assertions can tell whether the start got as far as
        // loading them.
        appModule.AppVersion = "";
        appModule.BrokerList = null;
        appModule.CurrentUser = null;
    }

    @After
    public void stopServer() {
        host.close();
        server.stop();
    }

    private final Host host = new Host();

    private SplashScreen splash() {
        return host.start(SplashScreen.class, new Intent(Intent.ACTION_MAIN));
    }

    @Test
    public void anOutdatedVersionIsSentToTheStoreToUpdate() throws Exception {
        // The alert names 2.0.0 as the version to update to, so 1.9.0 is refused and the start
        // goes no further.
        appModule.AppVersion = "1.9.0";
        SplashScreen splash = splash();
        host.until(a -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning !", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().contains("update the app to version 2.0.0"));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.step();
        assertTrue(splash.isFinishing());
        // The last intent that left the app must carry the store link for this app.
        assertEquals("market://details?id=com.renbelio", host.outside.get(host.outside.size() - 1).getDataString());
        // The update alert stops the start before any permission is asked.
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void maintenanceStopsTheStartWithTheServersMessage() throws Exception {
        server.setMaintenance(true);
        splash();
        host.until(a -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The system is under maintenance. Please try again later.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A null BrokerList shows the broker catalogue was never loaded.
        assertNull(appModule.BrokerList);
    }

    @Test
    public void withoutANetworkTheStartStopsWithAToast() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // No active network at all, as the splash's check sees it.
        shadowOf(cm).setActiveNetworkInfo(null);
        splash();
        host.until(a -> ShadowToast.getLatestToast() != null);
        assertEquals("Internet Connection not available.", ShadowToast.getTextOfLatestToast());
        assertNull(appModule.BrokerList);
    }

    @Test
    public void theLastUserIsRestoredWithTheBrokerOfTheCatalogue() throws Exception {
        UserInfoModel saved = new UserInfoModel();
        saved.Username = "demo";
        saved.BrokerID = "13";
        // The saved broker type is empty; the start must fill it from the catalogue's broker 13.
        saved.BrokerType = "";
        FN.setPreferences(RuntimeEnvironment.getApplication(), "LatestUser", saved.pack());
        // With this version's news marked read, the start goes straight to Login without the
        // what's-new page.
        FN.setPreferences(RuntimeEnvironment.getApplication(), "Read_2.6.3", "Y");
        splash();
        Login login = host.until(Login.class);
        assertEquals("Renbelio Securities", appModule.SelectedBroker.FullName);
        assertEquals("1", appModule.CurrentUser.BrokerType);
        assertEquals("demo", ((TextView) login.findViewById(R.id.login_input_txtUsername)).getText().toString());
        // The trade and fundamental URLs end in paths chosen for the restored broker.
        assertTrue(appModule.UrlTrade.endsWith("/mobile/renbeLio/trade/trade_mobile.html"));
        assertTrue(appModule.UrlFundamental.endsWith("/fundamental/please_login.html"));
    }

    @Test
    public void startUpLoadsTheBrokersAndOpensTheWhatsNewPage() throws Exception {
        // Built directly rather than through host, so the started intents are read from this
        // activity's shadow.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(((TextView) splash.findViewById(R.id.sph_text_top)).getText().toString().contains("Connect to " + server.baseUrl()));
        StandIn.await(() -> shadowOf(splash).getLastRequestedPermission() != null);
        // The camera is refused, and the start must go on anyway.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = StandIn.nextActivity(splash);
        assertEquals(InfomationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mobile", appModule.hTMLFolder);
        // The server's catalogue holds four brokers, and broker 21 has a permission entry "3".
        assertEquals(4, appModule.BrokerList.size());
        assertNotNull(appModule.BrokerList.get("21").Permissions.get("3"));
        // the answer is kept: the next start asks no more and goes on
        SplashScreen again = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNotNull(StandIn.nextActivity(again));
        // The second start asks for no permission, since the earlier answer was kept.
        assertNull(shadowOf(again).getLastRequestedPermission());
    }
}
