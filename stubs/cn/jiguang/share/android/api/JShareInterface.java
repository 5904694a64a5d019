// Stand-in for JShare (cn.jiguang.share): only the members this app calls. No sign-in or sharing service is reached.
package cn.jiguang.share.android.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * No platform is set up here: no platform is listed, no platform's client counts as installed,
 * and each sign-in or share call reports an error ("not available") to its listener at once.
 */
public class JShareInterface {

    /** Error code passed to onError: the platform is not available. */
    public static final int ERROR_NOT_AVAILABLE = 40001;

    public static List<String> getPlatformList() {
        return new ArrayList<>();
    }

    public static boolean isClientValid(String name) {
        return false;
    }

    public static void authorize(String name, AuthListener authListener) {
        authListener.onError(new Platform(name), Platform.ACTION_AUTHORIZING, ERROR_NOT_AVAILABLE,
                new Throwable(name + " sign-in not available"));
    }

    public static void share(String name, ShareParams shareParams, PlatActionListener platActionListener) {
        platActionListener.onError(new Platform(name), Platform.ACTION_SHARE, ERROR_NOT_AVAILABLE,
                new Throwable(name + " share not available"));
    }
}
