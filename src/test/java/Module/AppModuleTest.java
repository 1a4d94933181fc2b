/*
 * Checks appModule's stored user data under Robolectric. The latest user round-trips through
 * storage, remembered users are deduplicated and reordered, and the what's-new page opens once per
 * app version.
 */
package Module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renbelio.Model.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static UserInfoModel user(String name, String broker, String password) {
        UserInfoModel u = new UserInfoModel();
        u.Username = name;
        u.BrokerID = broker;
        u.Password = password;
        return u;
    }

    @Test
    public void latestUserIsReadBackAfterSaving() {
        // With nothing saved yet, loading leaves CurrentUser null.
        appModule.loadLatestUser(context);
        assertNull(appModule.CurrentUser);

        appModule.CurrentUser = user("demo", "13", "demo1234");
        appModule.CurrentUser.IsAutoLogin = true;
        appModule.CurrentUser.MaxFavorites = 20;
        appModule.saveLastestUser(context);
        // Clearing CurrentUser first proves that the values below come back from storage, not from
        // the object still in memory.
        appModule.CurrentUser = null;

        appModule.loadLatestUser(context);
        assertEquals("demo", appModule.CurrentUser.Username);
        assertEquals("13", appModule.CurrentUser.BrokerID);
        assertEquals("demo1234", appModule.CurrentUser.Password);
        assertTrue(appModule.CurrentUser.IsAutoLogin);
        assertEquals(20, appModule.CurrentUser.MaxFavorites);
    }

    @Test
    public void rememberingAUserAgainReplacesTheOldEntryAndPutsItFirst() {
        appModule.addRememberUser(context, user("demo", "13", "old"));
        appModule.addRememberUser(context, user("trader", "13", "trade1234"));
        // The same name at broker 27 counts as a separate entry, so the list grows to three.
        appModule.addRememberUser(context, user("demo", "27", "other broker"));
        // DEMO at broker 13 matches demo at 13 despite the case, so it replaces that entry and
        // moves to the front, giving the order DEMO/13, demo/27, trader/13.
        appModule.addRememberUser(context, user("DEMO", "13", "new"));

        ArrayList<UserInfoModel> users = appModule.getRememberUser(context);
        assertEquals(3, users.size());
        assertEquals("new", users.get(0).Password);
        assertEquals("27", users.get(1).BrokerID);
        assertEquals("trader", users.get(2).Username);

        // Saving an edited list writes it back whole, so the removed entry stays gone when the
        // list is read again.
        users.remove(1);
        appModule.saveRememberUser(context, users);
        assertEquals(2, appModule.getRememberUser(context).size());
    }

    @Test
    public void theWhatsNewPageIsShownOncePerVersion() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get();
        appModule.AppVersion = "2.6.3";
        appModule.showAppInformationAndGoLogin(activity);
        assertEquals(com.renbelio.InfomationActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Marking Read_2.6.3 as Y for the current version makes the next call skip the what's-new
        // page and open Login.
        FN.setPreferences(activity, "Read_2.6.3", "Y");
        appModule.showAppInformationAndGoLogin(activity);
        assertEquals(com.renbelio.Login.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
