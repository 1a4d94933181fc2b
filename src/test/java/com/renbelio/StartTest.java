package com.renbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import Module.appModule;
import stubserver.RenbelioServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private RenbelioServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startUpLoadsTheBrokersAndOpensTheWhatsNewPage() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(((TextView) splash.findViewById(R.id.sph_text_top)).getText().toString().contains("Connect to " + server.baseUrl()));
        StandIn.await(() -> shadowOf(splash).getLastRequestedPermission() != null);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = StandIn.nextActivity(splash);
        assertEquals(InfomationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mobile", appModule.hTMLFolder);
        assertEquals(4, appModule.BrokerList.size());
        assertNotNull(appModule.BrokerList.get("21").Permissions.get("3"));
    }
}
