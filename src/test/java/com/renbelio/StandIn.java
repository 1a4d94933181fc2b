package com.renbelio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import Module.FN;
import Module.appModule;
import stubserver.RenbelioServer;

/** Test helper: the stand-in server on free ports with the app pointed at it, and waiting. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts the server (the feed replays no trades by itself) and points appModule.Domain at it. */
    public static RenbelioServer start() throws Exception {
        return start(0);
    }

    /** The server, and no one signed in on a device with the biometric login off and this version's news read: a person about to log in. */
    public static RenbelioServer startForALogin() throws Exception {
        RenbelioServer server = start();
        appModule.CurrentUser = null;
        appModule.bLogin = false;
        appModule.alreadyLoadStockInfo = false;
        appModule.alreadyLoadIndexInfo = false;
        appModule.IndexSET = null;
        appModule.setBiometric(RuntimeEnvironment.getApplication(), "N");
        FN.setPreferences(RuntimeEnvironment.getApplication(), "Read_2.6.3", "Y");
        return server;
    }

    /** The same, with the feed replaying a recorded trade every tradeIntervalMs (0: none). */
    public static RenbelioServer start(long tradeIntervalMs) throws Exception {
        RenbelioServer server = RenbelioServer.start(0, 0, Paths.get("stubs/server/data"), tradeIntervalMs);
        // the app's pages and mode as a new process has them
        appModule.CurrentPage = appModule.PrevPage = appModule.StockPage = appModule.FundPage = appModule.StockPageView = appModule.FundPageView = null;
        appModule.CurrentMode = "STOCK";
        appModule.loadControls = false;
        appModule.Domain = server.baseUrl();
        appModule.DomainDisplay = server.baseUrl();
        appModule.UserTrialURL = server.baseUrl() + "/renbeLio/UserTrial.html";
        appModule.OpenAccount = server.baseUrl() + "/renbeLio/OpenAccount.html";
        return server;
    }

    /** Waits for the next activity the given one starts (of this app: intents with a component). */
    public static Intent nextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, 20_000);
    }

    public static void await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met in " + timeoutMs + " ms");
            // the looper's clock moves with real time, so delayed work (layout frames too) runs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
