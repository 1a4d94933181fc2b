package com.renbelio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/** What a person does on the app's screens: opens the app, picks a broker, types and taps. */
public class Person {
    private final Host host;

    public Person(Host host) {
        this.host = host;
    }

    /** Starts the app from the launcher and goes past the "what's new" page to the login screen. */
    public Login openApp() throws Exception {
        host.start(SplashScreen.class, new Intent(Intent.ACTION_MAIN));
        host.until(a -> a instanceof InfomationActivity || a instanceof Login);
        if (host.top() instanceof InfomationActivity)
            host.top().findViewById(R.id.login_btnNext).performClick();
        return host.until(Login.class);
    }

    public Login pickBroker(Login login, String name) throws Exception {
        login.findViewById(R.id.login_slcBroker).performClick();
        return choose(host.until(SelectBrokerActivity.class), name);
    }

    /** Taps the broker of that name in the broker list. */
    public Login choose(SelectBrokerActivity select, String name) throws Exception {
        RecyclerView rows = select.findViewById(R.id.rcv_select);
        host.until(a -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_broker)).getText().toString().equals(name))
                row.findViewById(R.id.layout).performClick();
        }
        return host.until(Login.class);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types a code into the OTP screen's six boxes and presses its button. */
    public static void typeOtp(Activity otp, String code) {
        int[] boxes = {R.id.edt_num1, R.id.edt_num2, R.id.edt_num3, R.id.edt_num4, R.id.edt_num5, R.id.edt_num6};
        for (int i = 0; i < 6; i++)
            type(otp, boxes[i], code.substring(i, i + 1));
        otp.findViewById(R.id.btn_next).performClick();
    }

    /** Types the user name and password into the login screen and presses its button. */
    public Activity logIn(Login login, String user, String password) throws Exception {
        type(login, R.id.login_input_txtUsername, user);
        type(login, R.id.login_input_Password, password);
        login.findViewById(R.id.login_btnNext).performClick();
        host.until(a -> a != login || alertShown() || login.findViewById(R.id.error_text).isShown());
        return host.top();
    }

    /** A dialog other than the progress dialog that a request shows while it waits. */
    public static boolean alertShown() {
        return ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
    }

    public Activity signIn(String broker, String user, String password) throws Exception {
        return logIn(pickBroker(openApp(), broker), user, password);
    }

    /** Takes a trial account on the trial page (what its script does: gets an account number, then calls the app's bridge). */
    public String startTrial(String serverUrl) throws Exception {
        com.renbelio.UserTrial.UserTrialActivity trial = host.start(com.renbelio.UserTrial.UserTrialActivity.class, new Intent());
        android.webkit.WebView page = trial.findViewById(R.id.webtrial);
        String account = new String(new java.net.URL(serverUrl + "/trial/new?brokerid=99").openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        Object bridge = org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("AndroidInterface");
        java.lang.reflect.Method signIn = bridge.getClass().getMethod("signIn", String.class);
        signIn.setAccessible(true);
        signIn.invoke(bridge, "{\"AuthenInfo\":{\"User\":\"" + account + "\"}}");
        return account;
    }
}
