package com.obdara.app.utils;

import android.content.Context;
import android.text.TextUtils;

public class ResourceUtils {

    /** The id of the app's drawable `name`, 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
