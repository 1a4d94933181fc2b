/*
 * Exercises the web service layer against a RenbelioServer started fresh for each test. It covers
 * the synchronous SOAP calls of WebService.Instance, the listener-based calls of libWebservice,
 * and the alert shown when a session was taken over elsewhere. Asynchronous replies are awaited by
 * polling until the listener has filled its AtomicReference.
 */
package Module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.renbelio.Model.UserInfoModel;
import com.renbelio.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.RenbelioServer;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    private RenbelioServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        // bLogin is static, so it is reset here to keep one test's login state out of the next.
        appModule.bLogin = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void soapCallGivesTheCommandsReply() throws Exception {
        // The parameters are pipe-separated, and the reply is the broker catalogue as delimited
        // text starting with broker 13.
        String catalogue = WebService.Instance.ReturnValue("<AUTH_KEY>", "HTML041", "true|true");
        assertTrue(catalogue, catalogue.startsWith("13|Renbelio Securities|"));
        assertTrue(catalogue.contains("####1#Broker account#"));
    }

    @Test
    public void anEmptyReplyReachesTheListenerAsEmptyText() throws Exception {
        // An unknown command comes back as the raw SOAP empty value anyType{}, which the
        // listener-based calls below turn into their own empty results.
        assertEquals("anyType{}", WebService.Instance.ReturnValueHTML5("<AUTH_KEY>", "NO_SUCH_COMMAND", ""));

        AtomicReference<String> reply = new AtomicReference<>();
        new libWebservice(Robolectric.buildActivity(Activity.class).get()).stampUserLog("", result -> {
            reply.set(result);
            return result;
        });
        StandIn.await(() -> reply.get() != null);
        // stampUserLog reports the empty reply as Fail.
        assertEquals("Fail", reply.get());

        reply.set(null);
        new libWebservice(Robolectric.buildActivity(Activity.class).get()).returnValue("NO_SUCH_COMMAND", "", result -> {
            reply.set(result);
            return result;
        });
        StandIn.await(() -> reply.get() != null);
        // returnValue reports the same empty reply as empty text.
        assertEquals("", reply.get());
    }

    @Test
    public void twoRequestsOnOneInstanceEachAnswerTheirOwnListener() throws Exception {
        libWebservice ws = new libWebservice(Robolectric.buildActivity(Activity.class).get());
        AtomicReference<String> catalogue = new AtomicReference<>(), unknown = new AtomicReference<>();
        // Both calls are in flight at once on one instance, and each result has to reach the
        // listener passed with it rather than the other one.
        ws.returnValue("HTML041", "true|true", result -> {
            catalogue.set(result);
            return result;
        });
        ws.returnValue("NO_SUCH_COMMAND", "", result -> {
            unknown.set(result);
            return result;
        });
        StandIn.await(() -> catalogue.get() != null && unknown.get() != null);
        assertTrue(catalogue.get(), catalogue.get().startsWith("13|Renbelio Securities|"));
        assertEquals("", unknown.get());
    }

    @Test
    public void aSessionTakenOverElsewhereWarnsInsteadOfAnswering() throws Exception {
        appModule.CurrentUser = new UserInfoModel();
        appModule.CurrentUser.UserEfinance = "U1001";
        appModule.CurrentUser.UserPackage = "platinum";
        // Signing demo on at the server gives it a current session, so the old session id sent
        // below no longer matches.
        server.commands.signOn("13", "demo", "demo1234");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> reply = new AtomicReference<>();
        new libWebservice(activity).userAuthenSSO("13", "demo", "an-old-session", result -> {
            reply.set(result);
            return result;
        });
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The warning names the UserEfinance value, not the username.
        assertEquals("This user 'U1001' has login by another location.",
                org.robolectric.Shadows.shadowOf(alert).getMessage().toString());
        // The listener stays uncalled, because the alert takes the place of an answer.
        assertNull(reply.get());
    }
}
