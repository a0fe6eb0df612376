package com.obdara.app.uiconfig;

import android.content.Context;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Reads the layout, `layout_Config.xml`: the one shipped in the assets or a downloaded one. */
public class UiConfigFactory {

    private static final String LAYOUT_FILE = "layout_Config.xml";

    public static UiConfig loadDefault(Context context) {
        return (UiConfig) readAsset(context, LAYOUT_FILE, null, UiConfig.class, MenuConfig.class, LayoutItem.class);
    }

    /** The downloaded layout in the external "xml" files directory. */
    public static UiConfig loadFromFile(Context context) {
        File file = new File(context.getExternalFilesDir("xml"), LAYOUT_FILE);
        try (InputStream in = new FileInputStream(file)) {
            return (UiConfig) readXml(in, null, UiConfig.class, MenuConfig.class, LayoutItem.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the shipped asset `name`; see `readXml`. */
    public static Object readAsset(Context context, String name, Object root, Class<?>... types) {
        try (InputStream in = context.getAssets().open(name)) {
            return readXml(in, root, types);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads XML mapped by the annotations of `types`, into `root` when it is not null. Objects are
     * built through their constructors, so a list that the XML leaves out stays empty, not null.
     */
    private static Object readXml(InputStream in, Object root, Class<?>... types) {
        XStream xstream = new XStream(new PureJavaReflectionProvider());
        xstream.processAnnotations(types);
        xstream.allowTypes(types);
        return xstream.fromXML(in, root);
    }
}
