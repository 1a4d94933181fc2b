/*
 * Drives the account screens end to end under Robolectric against a RenbelioServer, with Host
 * starting activities and waiting until a condition or a screen is reached. Each test covers one
 * job: removing remembered accounts, accepting or leaving the login terms, the biometric offer,
 * the saved user and fingerprint prompt on Login, a trial sign-in, the exit dialog, and the terms,
 * privacy and manual pages. appModule's static login state is reset before each test, and the host
 * and server are closed after it.
 */
package com.renbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.renbelio.Model.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import Module.FN;
import Module.appModule;
import stubserver.RenbelioServer;

/** The account jobs around the login: remembered accounts, terms, biometrics, trial, exit, manual. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private RenbelioServer server;
    private final Host host = new Host();

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        // appModule holds CurrentUser, the login flags and the broker list statically, so they are
        // cleared here or one test's login would carry into the next.
        appModule.CurrentUser = null;
        appModule.bLogin = false;
        appModule.backtologin = false;
        appModule.BrokerList = new java.util.LinkedHashMap<>();
    }

    @After
    public void stopServer() {
        // The host closes first, so its activities are gone before the server they call stops.
        host.close();
        server.stop();
    }

    private static UserInfoModel user(String name, String broker) {
        UserInfoModel u = new UserInfoModel();
        u.Username = name;
        u.BrokerID = broker;
        u.UserEfinance = name;
        u.UserPackage = "gold";
        return u;
    }

    @Test
    public void rememberedAccountsAreRemovedAfterConfirming() throws Exception {
        appModule.addRememberUser(RuntimeEnvironment.getApplication(), user("demo", "13"));
        appModule.addRememberUser(RuntimeEnvironment.getApplication(), user("trader", "13"));
        ManageAccountActivity manage = host.start(ManageAccountActivity.class, new Intent());
        RecyclerView rows = manage.findViewById(R.id.rcv_manage);
        // Waits until both remembered accounts are bound as rows before any row is tapped.
        host.until(a -> rows.getChildCount() == 2);

        manage.findViewById(R.id.btn_edit).performClick();
        // a checked row stays chosen when another row is bound again (as a scroll does)
        host.until(a -> rows.getChildCount() == 2);
        // Checking the first row and then rebinding the second must leave exactly one account
        // chosen.
        rows.getChildAt(0).findViewById(R.id.layout).performClick();
        rows.getAdapter().notifyItemChanged(1);
        host.until(a -> !rows.isLayoutRequested());
        assertEquals(1, ManageAccountActivity.deleteUsers.size());
        manage.findViewById(R.id.select_all).performClick();
        // Select all adds the second account, which brings the count to two.
        host.until(a -> ManageAccountActivity.deleteUsers.size() == 2);
        manage.findViewById(R.id.btn_remove).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you confirm to Remove?", ((TextView) confirm.findViewById(R.id.removeSuccess)).getText().toString());
        confirm.findViewById(R.id.btn_remove).performClick();
        // Confirming the dialog removes both accounts from the remembered list.
        assertEquals(0, appModule.getRememberUser(manage).size());
    }

    @Test
    public void acceptingTheTermsIsRecordedAndTheLoginGoesOn() throws Exception {
        appModule.CurrentUser = user("newbie", "13");
        appModule.CurrentUser.UserEfinance = "U1003";
        appModule.hTMLFolder = "mobile";
        TermsOfServiceActivity terms = host.start(TermsOfServiceActivity.class, new Intent().putExtra("typeTerm", "login_term"));
        // The terms URL is built from the server base, the hTMLFolder mobile and
        // term/term_login_new.html.
        assertEquals(server.baseUrl() + "/mobile/term/term_login_new.html", shadowOf((WebView) terms.findViewById(R.id.webview_term)).getLastLoadedUrl());
        // Accept stays disabled until the terms have been scrolled to the end.
        assertTrue(!terms.findViewById(R.id.btAccept).isEnabled());
        // the user scrolls to the end of the terms
        terms.findViewById(R.id.webview_term).scrollTo(0, 5000);
        assertTrue(terms.findViewById(R.id.btAccept).isEnabled());
        terms.findViewById(R.id.btAccept).performClick();
        // Accepting leads on to the biometric offer and finishes the terms page.
        host.until(BiometricActivity.class);
        host.until(a -> terms.isFinishing() || terms.isDestroyed());
        // The server's HTML089 query for this user_id and broker_id answers Y, which shows the
        // acceptance was recorded there.
        assertEquals("Y", server.commands.run("HTML089", FN.encodeBase64("{\"uuid\":\"x\",\"user_id\":\"U1003\",\"broker_id\":\"13\"}"), true));
    }

    @Test
    public void leavingTheTermsByTheBackKeyLogsOut() throws Exception {
        // Exceptions thrown on any thread are collected here instead of ending the run, and the
        // previous handler is put back in finally.
        java.util.List<Throwable> died = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died.add(e));
        try {
            appModule.CurrentUser = user("newbie", "13");
            appModule.bLogin = true;
            TermsOfServiceActivity terms = host.start(TermsOfServiceActivity.class, new Intent().putExtra("typeTerm", "login_term"));
            WebView page = terms.findViewById(R.id.webview_term);
            // a missing image of the page leaves the terms there to read
            shadowOf(page).getWebViewClient().onReceivedHttpError(page, new android.webkit.WebResourceRequest() {
                public android.net.Uri getUrl() { return android.net.Uri.parse(server.baseUrl() + "/mobile/term/missing.png"); }
                public boolean isForMainFrame() { return false; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return false; }
                public String getMethod() { return "GET"; }
                public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
            }, new android.webkit.WebResourceResponse("image/png", null, 404, "Not Found", null, null));
            assertEquals(View.VISIBLE, page.getVisibility());
            host.step();
            terms.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            host.until(Login.class);
            // bLogin was set true above, so seeing it cleared shows that the back key logged the
            // user out rather than only closing the page.
            assertTrue(!appModule.bLogin);
            // the hint's slide ran on the UI thread, and its timer ended with the page
            assertTrue(died.toString(), died.isEmpty());
            // java.util.Timer throws IllegalStateException when a task is scheduled on a cancelled
            // timer, so this proves the page cancelled its timer.
            org.junit.Assert.assertThrows(IllegalStateException.class, () -> terms.timer.schedule(new java.util.TimerTask() {
                public void run() { }
            }, 0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void theBiometricOfferKeepsTheChoiceAndOpensTheMainScreen() throws Exception {
        appModule.CurrentUser = user("demo", "13");
        BiometricActivity offer = host.start(BiometricActivity.class, new Intent());
        offer.findViewById(R.id.biometric_enable).performClick();
        // Enable stores Y as the biometric choice and turns IsAutoLogin on.
        assertEquals("Y", appModule.getBiometric(offer));
        assertTrue(appModule.CurrentUser.IsAutoLogin);
        Intent next = shadowOf(offer).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(offer.isFinishing());
    }

    @Test
    public void aSavedUserIsFilledInAndABiometricUserIsAskedForTheFingerprint() throws Exception {
        UserInfoModel saved = user("demo", "13");
        saved.IsAutoLogin = true;
        saved.AuthenMode = "1";
        // Writing the packed user under LatestUser lets Login find it when it starts.
        FN.setPreferences(RuntimeEnvironment.getApplication(), "LatestUser", saved.pack());
        // With biometrics off, Login only fills in the username and moves the focus to the
        // password.
        appModule.setBiometric(RuntimeEnvironment.getApplication(), "N");
        Login login = host.start(Login.class, new Intent());
        assertEquals("demo", ((TextView) login.findViewById(R.id.login_input_txtUsername)).getText().toString());
        assertTrue(login.findViewById(R.id.login_input_Password).hasFocus());

        appModule.CurrentUser = null;
        // With biometrics on for the same saved user, Login opens the biometric prompt, which is
        // found by its fragment tag.
        appModule.setBiometric(RuntimeEnvironment.getApplication(), "Y");
        Login again = host.start(Login.class, new Intent());
        host.until(a -> again.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment") != null);
    }

    @Test
    public void aTrialAccountFromTheTrialPageSignsInWithTrialLimits() throws Exception {
        // startTrial returns the trial account that the server query at the end uses.
        String account = new Person(host).startTrial(server.baseUrl());
        assertEquals(appModule.UserTrialURL, shadowOf((WebView) host.top().findViewById(R.id.webtrial)).getLastLoadedUrl());
        host.until(MainActivity.class);
        assertTrue(appModule.bLogin);
        assertTrue(appModule.isTrialUser());
        // The trial limits are five favourites and a username carrying the TRIAL- prefix.
        assertEquals(5, appModule.CurrentUser.MaxFavorites);
        assertEquals("TRIAL-T0001", appModule.CurrentUser.Username);

        // a trial user's favourites stay on the device: leaving saves nothing on the server
        FN.addFavorite("PTT");
        // Stopping the top activity and stepping once gives any save on leaving its chance to run
        // before the server is checked.
        host.stopTop();
        host.step();
        // The server's favourites for this account are still empty.
        assertTrue(server.commands.run("HTML_NEW_DESIGN_0035", account + "|true|trial", true).contains("\"favorite\":[]"));
    }

    @Test
    public void backOnTheLoginScreenAsksBeforeLeaving() throws Exception {
        Login login = host.start(Login.class, new Intent());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(exit).getTitle().toString());
        // The negative button dismisses the dialog and keeps Login open.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(!login.isFinishing());
    }

    @Test
    public void theTermsAndPrivacyPagesAndTheManualOpenFromTheServer() throws Exception {
        appModule.hTMLFolder = "mobile";
        // sendfrom t loads the terms and conditions, and p loads the privacy policy.
        TermPrivacyActivity terms = host.start(TermPrivacyActivity.class, new Intent().putExtra("sendfrom", "t"));
        WebView web = terms.findViewById(R.id.webview_termprivacy);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/term/term_condition.html"));
        TermPrivacyActivity privacy = host.start(TermPrivacyActivity.class, new Intent().putExtra("sendfrom", "p"));
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.webview_termprivacy)).getLastLoadedUrl().contains("/term/privacy_policy.html"));

        ManualActivity manual = host.start(ManualActivity.class, new Intent());
        PDFView pdf = manual.findViewById(R.id.pdf_manual);
        // The manual PDF loads asynchronously, and once its two pages are in, the progress bar is
        // hidden.
        host.until(a -> pdf.getPageCount() > 0);
        assertEquals(2, pdf.getPageCount());
        assertEquals(View.GONE, manual.findViewById(R.id.progressBar_manual).getVisibility());
    }
}
