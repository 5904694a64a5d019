// Stand-in for JShare (cn.jiguang.share): only the members this app calls. No sign-in or sharing service is reached.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
    public static final String TAG = "QQ";
}
