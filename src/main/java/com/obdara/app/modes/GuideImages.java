package com.obdara.app.modes;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/** The config's `guide_images` element. */
@XStreamAlias("guide_images")
public class GuideImages {
}
