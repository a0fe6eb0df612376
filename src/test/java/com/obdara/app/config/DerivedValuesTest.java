/*
 * Checks the values that AppConfig.initialize derives from raw settings: colours, alpha hex
 * strings, drawable ids, match URLs, cache time and the push-to-audio flag. Each test changes raw
 * fields on the shared config, calls initialize again and reads the derived fields. The After step
 * clears the singleton so the changes stay inside one test.
 */
package com.obdara.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.jxtj.jingxi.R;
import com.obdara.app.uiconfig.NavConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DerivedValuesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppConfig config = AppConfig.getInstance(app);

    @After
    public void resetConfig() {
        AppConfig.setInstance(null);
    }

    @Test
    public void navColoursOnlyWhileNavIsOnAndBadColourThrows() {
        assertEquals(0xFF3F51B5, config.navColorInt);
        assertEquals(0xFFFFFFFF, config.navTextColorInt);

        // With nav off, the new navColor is not applied: navColorInt keeps its earlier value,
        // while the status bar colour still follows its raw string.
        config.nav = false;
        config.navColor = "#FF000000";
        config.statusBarColor = "#FF00FF00";
        config.initialize(app);
        assertEquals(0xFF3F51B5, config.navColorInt);
        assertEquals(0xFF00FF00, config.statusBarColorInt);

        // An unparsable colour makes initialize throw IllegalArgumentException rather than fall
        // back to a default.
        config.statusBarColor = "green-ish";
        assertThrows(IllegalArgumentException.class, () -> config.initialize(app));
    }

    @Test
    public void alphasLeftBackgroundIconsAndMatchUrls() {
        assertEquals("CC", config.navAlphaValue);
        assertEquals(R.drawable.left_bg, config.leftBgImageResId);
        assertEquals(Integer.valueOf(R.drawable.js_share), config.iconResIds.get("0"));
        // Codes 6, 15 and 16 share one back icon. An unknown code such as 42 has no entry.
        for (String code : new String[] {"6", "15", "16"}) {
            assertEquals(Integer.valueOf(R.drawable.js_back), config.iconResIds.get(code));
        }
        assertNull(config.iconResIds.get("42"));
        assertEquals(Arrays.asList("https://www.example.com/index", "https://www.example.com/list",
                "https://www.example.com/member"), config.matchUrls);

        // A null alpha and a non-number alpha both give FF, as AppUtils.parseAlpha does. An
        // unknown image name gives id 0, which is what getIdentifier returns.
        config.navBarAlpha = null;
        config.tabBarAlpha = "half";
        config.leftBgImage = "no_such_image";
        config.initialize(app);
        assertEquals("FF", config.navAlphaValue);
        assertEquals("FF", config.tabBarAlphaValue);
        assertEquals(0, config.leftBgImageResId);
    }

    @Test
    public void cacheTimeIsPositiveWholeSecondsOrOff() {
        assertEquals(3600, config.cacheTimeMillis);
        // Zero, a non-number and null each turn caching off, shown as -1. A valid 3600 also gives
        // -1 once clearCache is false.
        for (String cacheTime : new String[] {"0", "abc", null}) {
            config.cacheTime = cacheTime;
            config.initialize(app);
            assertEquals(-1, config.cacheTimeMillis);
        }
        config.cacheTime = "3600";
        config.clearCache = false;
        config.initialize(app);
        assertEquals(-1, config.cacheTimeMillis);
    }

    @Test
    public void pushToAudioOffWithoutSecretsAndNavConfigKept() {
        NavConfig navConfig = config.navConfig;
        // With isTTSvoice on, isPushToAudio still stays false in this setup. Initializing again
        // keeps the same NavConfig object instead of reading it again.
        config.isTTSvoice = true;
        config.initialize(app);
        assertFalse(config.isPushToAudio);
        assertSame(navConfig, config.navConfig);
    }
}
