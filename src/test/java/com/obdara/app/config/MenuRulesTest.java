/*
 * Checks how startup picks and cleans the layout, using a cached bottom_json update and an
 * optional downloaded layout_Config.xml. The restart helper serializes an UpdateMode into the
 * cache folder, where CacheUtils reads it. It writes the downloaded layout when one is given,
 * clears the singleton and runs MainApplication.onCreate again. The tests expect a v_no of 13 to
 * count as newer than the installed version and 12 not to. Only a newer update applies its mainurl
 * and the downloaded file.
 */
package com.obdara.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.obdara.app.MainApplication;
import com.obdara.app.modes.UpdateMode;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.uiconfig.MenuConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest {

    private static final String NEW_MAIN_URL = "https://www.example.com/new";

    /** Two invalid bottom items in a row, an invalid left item, and a selected index past the end. */
    private static final String DOWNLOADED_LAYOUT = "<layout><bottom_menu><selectedIndex>5</selectedIndex>"
            + "<item><icon>a</icon><selectedIcon>b</selectedIcon></item>"
            + "<item><url>https://t/one</url><icon>a</icon></item>"
            + "<item><bottomAction>scan</bottomAction><icon>a</icon><selectedIcon>b</selectedIcon></item>"
            + "<item><url>https://t/two</url><icon>a</icon><selectedIcon>b</selectedIcon></item>"
            + "</bottom_menu><left_menu><item><url>https://t/left</url></item>"
            + "<item><menuTitle>Scan</menuTitle><menuAction>1</menuAction></item></left_menu></layout>";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetConfig() {
        AppConfig.setInstance(null);
    }

    /** Caches a "bottom_json" update, writes the downloaded layout when given, and starts the app again. */
    private AppConfig restart(int vNo, int bottomSwitch, String downloadedLayout) throws IOException {
        // Gson parses this leniently, so the unquoted keys and single quotes are accepted. The
        // result is written with Java serialization, which works because UpdateMode and Datas are
        // Serializable.
        String json = "{datas:{v_no:" + vNo + ",is_bottom_menu:" + bottomSwitch + ",mainurl:'" + NEW_MAIN_URL + "'}}";
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(app.getCacheDir(), "bottom_json")))) {
            out.writeObject(new Gson().fromJson(json, UpdateMode.class));
        }
        if (downloadedLayout != null) {
            // UiConfigFactory.loadFromFile looks for the downloaded layout in this external xml
            // folder.
            Files.writeString(new File(app.getExternalFilesDir("xml"), "layout_Config.xml").toPath(), downloadedLayout);
        }
        // Without this reset, onCreate could get the config from the previous start rather than
        // build one.
        AppConfig.setInstance(null);
        ((MainApplication) app).onCreate();
        return AppConfig.getInstance(app);
    }

    @Test
    public void downloadedLayoutOnlyWhenUpdateIsNewerAndFileExists() throws IOException {
        // With no downloaded file, the three shipped bottom items stay. The newer update's mainurl
        // still becomes the main URL and the first item's url.
        AppConfig config = restart(13, 1, null);
        List<LayoutItem> bottom = config.layoutConfig.getBottomMenu().getItems();
        assertEquals(3, bottom.size());
        assertEquals(NEW_MAIN_URL, config.mainUrl);
        assertEquals(NEW_MAIN_URL, bottom.get(0).getUrl());

        // An update with v_no 12 is not newer, so the file and its mainurl are both ignored.
        config = restart(12, 1, DOWNLOADED_LAYOUT);
        assertEquals(3, config.layoutConfig.getBottomMenu().getItems().size());
        assertEquals("https://www.example.com/index", config.mainUrl);

        // The downloaded bottom menu keeps two of its four items. The item with neither url nor
        // action is dropped, and so is the item with no selected icon. The scan item, which takes
        // the new main URL, and the last item remain. Index 5 is past the end of the two items, so
        // it becomes 0. On the left menu, the url-only item is dropped and the Scan item is kept.
        config = restart(13, 1, DOWNLOADED_LAYOUT);
        MenuConfig bottomMenu = config.layoutConfig.getBottomMenu();
        assertEquals(2, bottomMenu.getItems().size());
        assertEquals(0, bottomMenu.getSelectedIndex());
        assertEquals(NEW_MAIN_URL, bottomMenu.getItems().get(0).getUrl());
        assertEquals("https://t/two", bottomMenu.getItems().get(1).getUrl());
        List<LayoutItem> left = config.layoutConfig.getLeftMenu().getItems();
        assertEquals(1, left.size());
        assertEquals("Scan", left.get(0).getMenuTitle());
        assertTrue(config.bottomMenu && config.leftMenu);
    }

    @Test
    public void bottomMenuOffOrEmptyBecomesOneMainUrlItem() throws IOException {
        // With is_bottom_menu 0 the bottom menu is switched off and reduced to one item that
        // carries the new main URL.
        AppConfig config = restart(13, 0, null);
        assertFalse(config.bottomMenu);
        assertEquals(1, config.layoutConfig.getBottomMenu().getItems().size());
        assertEquals(NEW_MAIN_URL, config.layoutConfig.getBottomMenu().getItems().get(0).getUrl());

        // Emptying both menus and running initialize again turns both switches off and resets
        // selected index 2 to 0. It also rebuilds one bottom item from the shipped main URL,
        // because an update of 12 is not newer.
        config = restart(12, 1, null);
        config.layoutConfig.getBottomMenu().setSelectedIndex(2);
        config.layoutConfig.getBottomMenu().getItems().clear();
        config.layoutConfig.getLeftMenu().getItems().clear();
        config.initialize(app);
        assertFalse(config.bottomMenu);
        assertFalse(config.leftMenu);
        assertEquals(0, config.layoutConfig.getBottomMenu().getSelectedIndex());
        assertEquals(1, config.layoutConfig.getBottomMenu().getItems().size());
        assertEquals("https://www.example.com/index", config.layoutConfig.getBottomMenu().getItems().get(0).getUrl());
    }
}
