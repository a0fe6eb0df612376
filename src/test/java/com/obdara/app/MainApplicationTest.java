/*
 * Checks that starting the app under Robolectric loads the shipped settings. It covers the main
 * URL, the three menu switches, the menu item counts, the status bar colour, the cache time and
 * the nav config. It also checks the two replace rules stored in GlobalState and two strings taken
 * from AndroidX resources.
 */
package com.obdara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obdara.app.config.AppConfig;
import com.obdara.app.global.GlobalState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @After
    public void resetConfig() {
        // The singleton is set to null after each test so that a config changed here cannot reach
        // the next test.
        AppConfig.setInstance(null);
    }

    @Test
    public void startsWithShippedConfig() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig config = AppConfig.getInstance(app);

        assertEquals("https://www.example.com/index", config.mainUrl);
        assertTrue(config.bottomMenu && config.leftMenu && config.nav);
        assertEquals(3, config.layoutConfig.getBottomMenu().getItems().size());
        assertEquals(2, config.layoutConfig.getLeftMenu().getItems().size());
        assertEquals(0xFF303F9F, config.statusBarColorInt);
        assertEquals(3600, config.cacheTimeMillis);
        assertNotNull(config.navConfig);
        // These resources come from the appcompat and fragment libraries, so the app's merged
        // resources must be available in the test.
        assertEquals("Search…", app.getString(androidx.appcompat.R$string.abc_search_hint));
        assertEquals("999+", app.getString(androidx.fragment.R$string.status_bar_notification_info_overflow));
    }

    @Test
    public void loadsShippedReplaceRules() {
        // replaceRules is static, so this reads what startup stored there.
        assertEquals(2, GlobalState.replaceRules.size());
        assertEquals("https://www.example.com/list", GlobalState.replaceRules.get("https://www.example.com/old-list"));
    }
}
