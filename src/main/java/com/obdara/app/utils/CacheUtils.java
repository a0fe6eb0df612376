package com.obdara.app.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/** Objects cached with Java serialization, one file a key in the app's cache folder. */
public class CacheUtils {

    /** The object cached under `key`, or null when there is none or it can't be read. */
    public static Object readObject(Context context, String key) {
        File file = new File(context.getCacheDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
