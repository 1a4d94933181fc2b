package com.renbelio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import Module.appModule;
import stubserver.RenbelioServer;

/** Test helper: the stand-in server on free ports with the app pointed at it, and waiting. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts the server (the feed replays no trades by itself) and points appModule.Domain at it. */
    public static RenbelioServer start() throws Exception {
        RenbelioServer server = RenbelioServer.start(0, 0, Paths.get("stubs/server/data"), 0);
        appModule.Domain = server.baseUrl();
        appModule.DomainDisplay = server.baseUrl();
        return server;
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met in 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
