/*
 * Reads one value from the app's default SharedPreferences through the Context that
 * BaseApplication kept, and gives a default when the key is absent.
 */
package com.eldero.android.platform.utils;

import android.preference.PreferenceManager;

import com.eldero.android.platform.base.BaseApplication;

import java.util.Map;

public class SPUtils {

    /**
     * 读SharedPreferences中的值，没有时返回默认值
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object get(String key, Object defaultObject) {
        // getAll hands back each value with the type it was stored under, so the caller must cast
        // it. This needs BaseApplication.onCreate to have run first.
        Map<String, ?> all = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getContext()).getAll();
        return all.containsKey(key) ? all.get(key) : defaultObject;
    }
}
