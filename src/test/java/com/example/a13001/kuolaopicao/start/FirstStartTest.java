package com.example.a13001.kuolaopicao.start;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CompoundButton;

import com.example.a13001.kuolaopicao.fragments.NewHomePageFragment;
import com.example.a13001.kuolaopicao.utils.SPUtils;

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

        app.pick(3, "vp_guide").tap("立即体验");
        assertEquals(Arrays.asList("SplashActivity", "GuideActivity", "MainActivity"), app.history());
        assertHomeTab(app);
        assertEquals("false", SPUtils.get("first_open", "true"));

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
        AppDriver app = AppDriver.launch();
        for (int i = 0; i < 50 && ShopServer.installs().isEmpty(); i++) {
            app.waitSeconds(0.2);
        }
        List<String> once = Collections.singletonList("000000000000000 127.0.0.1 1");
        assertEquals(once, ShopServer.installs());

        app.pick(3, "vp_guide").tap("立即体验").restart().waitSeconds(1);
        assertEquals(once, ShopServer.installs());
    }

    private static void assertHomeTab(AppDriver app) {
        assertEquals("MainActivity", app.screenName());
        assertTrue(((CompoundButton) app.view("rb_main_homepage")).isChecked());
        boolean homeShown = false;
        for (Fragment fragment : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
            homeShown |= fragment instanceof NewHomePageFragment && fragment.isVisible();
        }
        assertTrue("the home fragment shows", homeShown);
    }
}
