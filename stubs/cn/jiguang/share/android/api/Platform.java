// Stand-in for JShare (cn.jiguang.share): only the members this app calls. No sign-in or sharing service is reached.
package cn.jiguang.share.android.api;

/**
 * A sign-in / share platform, known by its name (QQ.Name, Wechat.Name, WechatMoments.Name).
 */
public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
