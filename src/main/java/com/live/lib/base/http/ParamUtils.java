/*
 * Keeps process-wide request settings in public static fields and wraps parameters: buildParam
 * turns the map into JSON under param with Gson, encrypts that text with encryptKey and returns it
 * as the only entry of a new map.
 */
package com.live.lib.base.http;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import crypto.CryptUtils;

/**
 * Request parameters and the settings they are built with: the channel id, the backend's domain
 * and the keys, all set at start from the app's settings.
 */
public final class ParamUtils {
    public static String chid = "";
    public static String domain = "";
    public static String encryptKey = "";
    public static String appKey = "";

    private ParamUtils() {
    }

    public static String getChid() {
        return chid;
    }

    public static void setChid(String value) {
        chid = value;
    }

    public static void setDomain(String value) {
        domain = value;
    }

    /**
     * The body of every request: {"cryptBody": encrypted {"param": params}}.
     */
    public static Map<String, String> buildParam(Map<String, ?> params) {
        String json = new Gson().toJson(Collections.singletonMap("param", params));
        // encryptKey is read on each call, so it must be set before the first request; the
        // returned map is immutable.
        return Collections.singletonMap("cryptBody", CryptUtils.encrypt(json, encryptKey));
    }
}
