/*
 * Prints what the app loaded at startup under Robolectric and asserts nothing: the main URL, menu
 * switches and items, derived colours and alphas, match URLs, cache time and the push-to-audio
 * flag.
 */
package com.obdara.app;

import com.obdara.app.config.AppConfig;
import com.obdara.app.uiconfig.LayoutItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in its host, Robolectric, and prints what it loaded: `mvn -q test -Dtest=AppStart`. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // The Robolectric application, a MainApplication, serves as the context.
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        System.out.println("main URL: " + config.mainUrl);
        System.out.println("bottom menu " + (config.bottomMenu ? "on" : "off") + ", selected item "
                + config.layoutConfig.getBottomMenu().getSelectedIndex() + ":");
        for (LayoutItem item : config.layoutConfig.getBottomMenu().getItems()) {
            System.out.println("  " + item.getUrl() + " (icons " + item.getIcon() + ", " + item.getSelectedIcon() + ")");
        }
        System.out.println("left menu " + (config.leftMenu ? "on" : "off") + ":");
        for (LayoutItem item : config.layoutConfig.getLeftMenu().getItems()) {
            // A left item without a url prints its action instead, because such items run an
            // action rather than open a page.
            System.out.println("  " + item.getMenuTitle() + ": " + (item.getUrl() != null ? item.getUrl() : "action " + item.getMenuAction()));
        }
        // %08X prints each int colour as eight hex digits with alpha first, so an opaque colour,
        // negative as an int, starts with FF.
        System.out.printf("colours: nav %08X, nav text %08X, status bar %08X; alphas: nav %s, tab bar %s%n",
                config.navColorInt, config.navTextColorInt, config.statusBarColorInt, config.navAlphaValue, config.tabBarAlphaValue);
        System.out.println("match URLs: " + config.matchUrls);
        System.out.println("cache time: " + config.cacheTimeMillis + ", push to audio: " + config.isPushToAudio);
    }
}
