package com.obdara.app.uiconfig;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/** The app's layout, read from `layout_Config.xml`: its bottom and left menus. */
@XStreamAlias("layout")
public class UiConfig {

    @XStreamAlias("bottom_menu")
    private MenuConfig bottomMenu;

    @XStreamAlias("left_menu")
    private MenuConfig leftMenu;

    public MenuConfig getBottomMenu() {
        return bottomMenu;
    }

    public MenuConfig getLeftMenu() {
        return leftMenu;
    }
}
