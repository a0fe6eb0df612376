package com.obdara.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonUtils {

    /**
     * The replace rules of a JSON object, each URL to the URL that replaces it. Malformed JSON
     * throws `JsonSyntaxException`.
     */
    public static Map<String, String> parseReplaceRules(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
    }
}
