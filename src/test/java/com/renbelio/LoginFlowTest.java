/*
 * Runs the login paths end to end under Robolectric. A Person opens the app and fills its screens,
 * Host waits for and returns the activities that open, and a RenbelioServer started before each
 * test answers the app's requests and records what it sent. Every test starts with the login state
 * in appModule's static fields cleared, so that no user, broker, mode or login flag from an
 * earlier test decides which screen follows a login. The tests cover broker selection, field
 * checks, accepting the terms, OTP confirmation, and single sign-on through both a browser
 * redirect and the in-app web view.
 */
package com.renbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.NewLogin_Otp.NewOtp.OtpActivity;
import com.renbelio.NewLogin_Otp.SendNumber.SendNumberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import Module.appModule;
import stubserver.RenbelioServer;

/** The account jobs from the login screen on, through the app's own classes and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Created in startServer and stopped in stopServer for each test; tests read its base URL and
     * its command records, such as the SMS outbox.
     */
    private RenbelioServer server;
    private final Host host = new Host();
    /**
     * The person is built on the same host, so its actions and the test's waits share one activity
     * stack.
     */
    private final Person person = new Person(host);

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        // These statics outlive a single test, so they are reset here before the app is opened.
        appModule.CurrentUser = null;
        appModule.SelectedBroker = null;
        appModule.SelectedAuthenMode = null;
        appModule.bLogin = false;
    }

    @After
    public void stopServer() {
        host.close();
        server.stop();
    }

    @Test
    public void pickingABrokerListsTheBrokersOfTheCatalogueAndFillsTheLoginScreen() throws Exception {
        Login login = person.openApp();
        // Clicking the broker field opens the selection screen, and host.until waits for it and
        // returns it.
        login.findViewById(R.id.login_slcBroker).performClick();
        SelectBrokerActivity select = host.until(SelectBrokerActivity.class);
        RecyclerView rows = select.findViewById(R.id.rcv_select);
        // The rows appear only after the broker catalogue loads, so the count is read once at
        // least one row is laid out.
        host.until(a -> rows.getChildCount() > 0);
        // brokers whose type names broker (1) or single sign-on (3) login; the member broker is not one
        assertEquals(3, rows.getAdapter().getItemCount());
        // Choosing the single sign-on broker returns to the login screen with its name filled and
        // authentication mode "3" selected, which hides the username field.
        login = person.choose(select, "Krungthep Securities");
        assertEquals("Krungthep Securities", ((TextView) login.findViewById(R.id.login_slcBroker)).getText().toString());
        assertEquals("3", appModule.SelectedAuthenMode.Id);
        assertEquals(View.GONE, login.findViewById(R.id.login_input_txtUsername).getVisibility());
    }

    @Test
    public void loginValidatesItsFieldsAndShowsTheServersRefusal() throws Exception {
        Login login = person.pickBroker(person.openApp(), "Renbelio Securities");
        // With both fields empty, the click is rejected with a message before any request; with
        // only a username, a different message asks for the password.
        login.findViewById(R.id.login_btnNext).performClick();
        assertEquals("Please enter your username and password.", ((TextView) login.findViewById(R.id.error_text)).getText().toString());
        Person.type(login, R.id.login_input_txtUsername, "demo");
        login.findViewById(R.id.login_btnNext).performClick();
        assertEquals("Please enter your password.", ((TextView) login.findViewById(R.id.error_text)).getText().toString());

        // A wrong password reaches the server, which refuses it; the refusal appears in an alert,
        // the login flag stays false and the password field is emptied.
        Person.type(login, R.id.login_input_Password, "wrong");
        login.findViewById(R.id.login_btnNext).performClick();
        host.until(a -> Person.alertShown());
        assertTrue(host.texts(), host.texts().contains("Invalid username or password."));
        assertFalse(appModule.bLogin);
        assertEquals("", ((EditText) login.findViewById(R.id.login_input_Password)).getText().toString());
    }

    @Test
    public void aUserWithAcceptedTermsLogsInToTheMainScreen() throws Exception {
        Activity next = person.signIn("Renbelio Securities", "demo", "demo1234");
        // Either the main screen or the biometric offer is accepted as the next screen, and the
        // user's name in the message shows which class came instead.
        assertTrue(next.getClass().getName(), next instanceof MainActivity || next instanceof BiometricActivity);
        assertTrue(appModule.bLogin);
        // The profile comes from the server's record for "demo": e-finance id U1001, package
        // platinum and a limit of 20 favourites.
        assertEquals("U1001", appModule.CurrentUser.UserEfinance);
        assertEquals("platinum", appModule.CurrentUser.UserPackage);
        assertEquals(20, appModule.CurrentUser.MaxFavorites);
    }

    @Test
    public void aUserWhoHasNotAcceptedTheTermsAcceptsThemAndReachesTheMainScreen() throws Exception {
        Activity next = person.signIn("Renbelio Securities", "newbie", "newbie1234");
        assertTrue(next instanceof TermsOfServiceActivity);
        // The terms screen is told which terms to show through the typeTerm extra.
        assertEquals("login_term", next.getIntent().getStringExtra("typeTerm"));
        // the user reads to the end, accepts, and declines the biometric offer: the offer clears
        // the task under the screens below it and opens the main screen
        next.findViewById(R.id.webview_term).scrollTo(0, 5000);
        next.findViewById(R.id.btAccept).performClick();
        host.until(BiometricActivity.class).findViewById(R.id.biometric_not_now).performClick();
        host.until(MainActivity.class);
        // Declining the biometric offer stores "N" as the biometric setting.
        assertEquals("N", appModule.getBiometric(host.top()));
    }

    @Test
    public void aTradingUserConfirmsTheLoginWithTheOtpSentToThePhone() throws Exception {
        Activity next = person.signIn("Renbelio Securities", "trader", "trade1234");
        // A trading user must confirm by OTP before the main screen: the send screen asks the
        // server for a code, and the server keeps it in its SMS outbox under the phone number.
        assertTrue(next.getClass().getName(), next instanceof SendNumberActivity);
        next.findViewById(R.id.btnSend).performClick();
        OtpActivity otp = host.until(OtpActivity.class);
        String code = server.commands.smsOutbox.get("0898765432");
        assertNotNull(code);

        // The wrong code is whichever of 000000 and 111111 differs from the one sent, so it is
        // wrong for any code; for a sent 000000 the test types 111111.
        Person.typeOtp(otp, code.equals("000000") ? "111111" : "000000");
        host.until(a -> otp.findViewById(R.id.txtotpfalse).getVisibility() == View.VISIBLE);
        assertTrue(host.texts(), host.texts().contains("The OTP is incorrect. Please try again."));

        Person.typeOtp(otp, code);
        host.until(a -> a instanceof MainActivity || a instanceof BiometricActivity);
        // A confirmed OTP marks the user for automatic login.
        assertTrue(appModule.CurrentUser.IsAutoLogin);
    }

    @Test
    public void singleSignOnReturnsThroughTheLinkAndLogsIn() throws Exception {
        Login login = person.pickBroker(person.openApp(), "Krungthep Securities");
        login.findViewById(R.id.login_btnNext).performClick();
        // The button sends the broker's login page to the browser, not to a screen in the app.
        LoginSingleSignOn page = host.until(LoginSingleSignOn.class);
        page.findViewById(R.id.login_single_signon_button).performClick();
        host.step();
        // The last intent that left the app is the browser's, and its link carries broker id 21.
        Intent browser = host.outside.get(host.outside.size() - 1);
        assertTrue(browser.getData().toString().startsWith(server.baseUrl() + "/sso/login.html?brokerid=21"));

        // the user signs in on the broker's page; the browser follows its redirect back to the app
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/sso/signon?brokerid=21&user=ssouser&password=sso1234").openConnection();
        c.setInstanceFollowRedirects(false);
        Uri back = Uri.parse(c.getHeaderField("Location"));
        assertEquals("renbelio", back.getScheme());

        // The return link reaches SplashScreen as a VIEW intent, the way the system starts the app
        // from a browser.
        host.start(SplashScreen.class, new Intent(Intent.ACTION_VIEW, back));
        host.until(a -> a instanceof MainActivity || a instanceof BiometricActivity);
        assertTrue(appModule.bLogin);
        assertTrue(appModule.CurrentUser.LoggedInSSO);
        assertEquals("ssouser", appModule.CurrentUser.Username);
    }

    @Test
    public void theInAppSignOnPageHandsTheReturnLinkToTheLogin() throws Exception {
        person.openApp();
        // startServer cleared CurrentUser, so an empty user model is set before the action screen
        // runs; the name and the sign-on flag are read back from appModule.CurrentUser at the end.
        appModule.CurrentUser = new com.renbelio.Model.UserInfoModel();
        // The server opens a session itself, giving the websessionid the return link carries, as
        // if the user had signed in on the page.
        String session = server.commands.signOn("21", "ssouser", "sso1234");
        LoginSingleSignonAction action = host.start(LoginSingleSignonAction.class,
                new Intent().putExtra("url", server.baseUrl() + "/sso/login.html?brokerid=21"));
        android.webkit.WebView web = action.findViewById(R.id.login_single_signon_action_webview);
        Uri back = Uri.parse("renbelio://sso?user=ssouser&brokerid=21&websessionid=" + session);
        // Robolectric's web view loads no page, so the return link is handed straight to the
        // view's client as a main-frame redirect; catching it is what passes the session on to the
        // login.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return back; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        });
        host.until(a -> a instanceof MainActivity || a instanceof BiometricActivity);
        assertEquals("ssouser", appModule.CurrentUser.Username);
        assertTrue(appModule.CurrentUser.LoggedInSSO);
    }
}
