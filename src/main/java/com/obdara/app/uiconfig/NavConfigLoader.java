/*
 * Parses the shipped nav_Config.xml into a NavConfig; with a null root, XStream builds it.
 */
package com.obdara.app.uiconfig;

import android.content.Context;

public class NavConfigLoader {

    /** Reads the shipped `nav_Config.xml`. */
    public static NavConfig load(Context context) {
        return (NavConfig) UiConfigFactory.readAsset(context, "nav_Config.xml", null, NavConfig.class);
    }
}
