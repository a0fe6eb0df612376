package com.obdara.app.global;

import java.util.HashMap;
import java.util.Map;

public class GlobalState {

    /** URL replace rules: each URL maps to the URL that replaces it. */
    public static Map<String, String> replaceRules = new HashMap<>();
}
