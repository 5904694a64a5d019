// Stand-in for JShare (cn.jiguang.share): only the members this app calls. No sign-in or sharing service is reached.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
