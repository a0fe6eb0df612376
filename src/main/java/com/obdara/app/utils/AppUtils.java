package com.obdara.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AppUtils {

    /** The installed versionCode. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Turns an opacity from 0 to 1 into the two-digit hex alpha of a colour string: "0.8" gives
     * "CC". A missing or unreadable value gives "FF".
     */
    public static String parseAlpha(String alpha) {
        if (TextUtils.isEmpty(alpha)) {
            return "FF";
        }
        try {
            return String.format("%02X", Math.round(Float.parseFloat(alpha) * 255));
        } catch (NumberFormatException e) {
            return "FF";
        }
    }

    /** The text of the shipped asset file `name`, or null when there is none. */
    public static String readString(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
