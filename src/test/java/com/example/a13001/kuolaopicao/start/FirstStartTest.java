/*
 * Robolectric tests of the app's first start. They check the activity path from splash through the
 * guide to the main screen, the stored first-open flag, and how a restart skips the guide.
 * ShopServer.startFresh comes before each launch whose test reads ShopServer.installs, so that
 * test sees only the installs its own start reports. One test answers the address lookup from a
 * local HttpServer by pointing http.proxyPort at it and restores the port afterwards. awaitInstall
 * polls until an install appears, and assertHomeTab checks the tab button and the visible fragment
 * together.
 */
package com.example.a13001.kuolaopicao.start;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.widget.CompoundButton;

import com.example.a13001.kuolaopicao.fragments.NewHomePageFragment;
import com.example.a13001.kuolaopicao.utils.SPUtils;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first job: a fresh install goes Splash → guide → main screen with the home tab, and its
 * install is recorded; a restart goes from Splash straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstStartTest {

    @Test
    public void freshInstallShowsTheGuideOnceThenTheHomeTab() {
        AppDriver app = AppDriver.launch();
        assertEquals(Arrays.asList("SplashActivity", "GuideActivity"), app.history());

        // Moves the guide pager to page 3, which holds the button that leaves the guide.
        app.pick(3, "vp_guide").tap("立即体验");
        assertEquals(Arrays.asList("SplashActivity", "GuideActivity", "MainActivity"), app.history());
        assertHomeTab(app);
        // After the guide, "first_open" is stored as "false"; the default "true" would come back
        // only if nothing were stored.
        assertEquals("false", SPUtils.get("first_open", "true"));

        // The restart keeps the stored preferences, so Splash goes straight to MainActivity.
        app.restart();
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), app.history());
        assertHomeTab(app);
    }

    /**
     * The install statistics of job 2: the guide path looks up the public address and sends the
     * device id with it; a later start sends nothing more.
     */
    @Test
    public void freshInstallsFirstStartRecordsTheInstallWithTheLookedUpAddress() {
        ShopServer.startFresh();
        // The install is reported in the background after launch, so the test waits until
        // ShopServer has one.
        AppDriver app = awaitInstall(AppDriver.launch());
        List<String> once = Collections.singletonList("000000000000000 127.0.0.1 1");
        assertEquals(once, ShopServer.installs());

        // Finishing the guide, restarting and waiting one more second must not add a second
        // install entry.
        app.pick(3, "vp_guide").tap("立即体验").restart().waitSeconds(1);
        assertEquals(once, ShopServer.installs());
    }

    /** The address lookup answers without an address: the install is recorded without one. */
    @Test
    public void anAddressLookupAnsweringNoAddressStillRecordsTheInstall() throws IOException {
        ShopServer.startFresh();
        // Port 0 lets the system choose a free port, which is read back for the proxy setting.
        HttpServer lookup = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Every path answers 200 with a body that contains no address.
        lookup.createContext("/", exchange -> {
            byte[] body = "unavailable".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        lookup.start();
        String proxyPort = System.getProperty("http.proxyPort");
        // Points http.proxyPort at this server, so that HTTP requests made through the JVM's proxy
        // settings during this launch reach it.
        System.setProperty("http.proxyPort", String.valueOf(lookup.getAddress().getPort()));
        try {
            awaitInstall(AppDriver.launch());
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
            lookup.stop(0);
        }
        // The address field is empty, which leaves two spaces between the other two fields.
        assertEquals(Collections.singletonList("000000000000000  1"), ShopServer.installs());
    }

    /** A phone without telephony reports no device id: the app still starts. */
    @Test
    public void aPhoneWithoutADeviceIdStarts() {
        AppDriver app = AppDriver.launch();
        TelephonyManager tm = (TelephonyManager) app.activity().getSystemService(Context.TELEPHONY_SERVICE);
        // The id is cleared on the shadow before the restart, so the restarted app reads no device
        // id.
        shadowOf(tm).setDeviceId(null);
        app.restart();
        // The guide was never finished, so the restarted app shows the guide again.
        assertEquals(Arrays.asList("SplashActivity", "GuideActivity"), app.history());
    }

    private static AppDriver awaitInstall(AppDriver app) {
        // Tries at most 50 waits of 0.2 seconds, about 10 seconds, and stops at the first recorded
        // install.
        for (int i = 0; i < 50 && ShopServer.installs().isEmpty(); i++) {
            app.waitSeconds(0.2);
        }
        return app;
    }

    private static void assertHomeTab(AppDriver app) {
        assertEquals("MainActivity", app.screenName());
        assertTrue(((CompoundButton) app.view("rb_main_homepage")).isChecked());
        boolean homeShown = false;
        for (Fragment fragment : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
            // The OR keeps the flag true once any visible NewHomePageFragment is found among the
            // fragments.
            homeShown |= fragment instanceof NewHomePageFragment && fragment.isVisible();
        }
        assertTrue("the home fragment shows", homeShown);
    }
}
