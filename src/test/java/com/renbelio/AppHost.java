package com.renbelio;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.RenbelioServer;

/**
 * The program's start (README, "Start"): the stand-in server, then the launcher activity under
 * Robolectric as the host. Every screen reached is printed and saved as target/screens/NN-Name.png.
 * With -Dapp.broker, -Dapp.user and -Dapp.password it picks the broker, types the user name and
 * password into the login screen and presses its button, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final Host host = new Host();
    private int screens;

    @Test
    public void run() throws Exception {
        RenbelioServer server = StandIn.start(1000);
        try {
            host.start(SplashScreen.class, new Intent(Intent.ACTION_MAIN));
            show();
            host.until(a -> a instanceof InfomationActivity || a instanceof Login);
            show();
            if (host.top() instanceof InfomationActivity) {
                host.top().findViewById(R.id.login_btnNext).performClick();
                host.until(Login.class);
                show();
            }
            String broker = System.getProperty("app.broker"), user = System.getProperty("app.user");
            if (broker == null || user == null)
                return;
            Person person = new Person(host);
            host.top().findViewById(R.id.login_slcBroker).performClick();
            SelectBrokerActivity select = host.until(SelectBrokerActivity.class);
            show();
            Login login = person.choose(select, broker);
            Person.type(login, R.id.login_input_txtUsername, user);
            Person.type(login, R.id.login_input_Password, System.getProperty("app.password", ""));
            show();
            person.logIn(login, user, System.getProperty("app.password", ""));
            show();
            // follows the app on (terms, second factor, biometric offer) while it moves by itself
            while (!(host.top() instanceof MainActivity)) {
                Activity current = host.top();
                try {
                    host.until(a -> a != current);
                } catch (AssertionError waitingForTheUser) {
                    break;
                }
                show();
            }
        } finally {
            server.stop();
        }
    }

    private void show() throws Exception {
        host.step();
        String name = host.top().getClass().getSimpleName();
        File png = host.screenshot(new File("target/screens", String.format("%02d-%s.png", ++screens, name)));
        System.out.println("=== " + name + " (" + png + ")\n" + host.texts());
        for (Intent i : host.outside)
            System.out.println("=== asked another app for: " + i);
        host.outside.clear();
    }
}
