package com.obdara.app.uiconfig;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/** The app's navigation settings, read from `nav_Config.xml`. */
@XStreamAlias("nav")
public class NavConfig {
}
