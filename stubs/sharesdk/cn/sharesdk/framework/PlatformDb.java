/*
 * Stand-in for ShareSDK's PlatformDb: the account that signing in to a platform gives, under the
 * keys "userID", "nickname" and "icon", put here by whoever drives the stand-in.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

    private final HashMap<String, String> values = new HashMap<String, String>();

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserIcon() {
        return get("icon");
    }
}
