/*
 * Stand-in for ShareSDK, the third-party sign-in service, which no registry serves: it keeps one
 * Platform per name, so that the app's sign-in code runs. It signs in to no real platform.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {

    private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

    private static boolean removeCookie;

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    public static void removeCookieOnAuthorize(boolean remove) {
        removeCookie = remove;
    }
}
