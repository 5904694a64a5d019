/*
 * Runs third-party login for WeChat or QQ through the JShare SDK and hands the outcome to a
 * loginCallBack. Both public entry points pass a platform name to getAuthorize. getAuthorize
 * starts authorization and maps the listener's outcomes to onSuccess with the openid, or to
 * onError or onCancel with a fixed message. Each call builds its own listener, so separate logins
 * share no state.
 */
package com.eb.ddyg.common;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

public class LoginUtil {

    //微信登录
    public static void wechatLogin(loginCallBack callBack) {
        getAuthorize(Wechat.Name, callBack);
    }

    public static void qqLogin(loginCallBack callBack) {
        getAuthorize(QQ.Name, callBack);
    }

    /**
     * Each listener method handles only action Platform.ACTION_AUTHORIZING; for any other action
     * the callback is never called.
     */
    private static void getAuthorize(String name, loginCallBack callBack) {
        JShareInterface.authorize(name, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                Logger.dd(QQ.TAG, "onComplete:" + platform + ",action:" + action + ",data:" + data);
                String toastMsg = "";
                switch (action) {
                    case Platform.ACTION_AUTHORIZING:
                        // Completions whose data is not an AccessTokenInfo fall through without
                        // any callback.
                        if (data instanceof AccessTokenInfo) {
                            //授权信息
                            long expiration = ((AccessTokenInfo) data).getExpiresIn();//token有效时间，时间戳
                            String openid = ((AccessTokenInfo) data).getOpenid();//openid

                            // Only openid is passed to the caller; the expiry is just logged.
                            callBack.onSuccess(openid);
                            //其他数据
                            String originData = data.getOriginData();//获取用户资料返回的原始数据，开发者可自行解析
                            toastMsg = "授权成功:" + data.toString();

                            Logger.dd(QQ.TAG, "openid:" + openid + ",expiration:" + expiration);
                            Logger.dd(QQ.TAG, "originData:" + originData);
                        }
                        break;
                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                String toastMsg = "";
                switch (action) {
                    case Platform.ACTION_AUTHORIZING:
                        // errorCode and error are dropped; the caller only receives this fixed
                        // message, meaning authorization failed.
                        toastMsg = "授权失败";
                        callBack.onError(toastMsg);
                        break;
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Logger.dd(QQ.TAG, "onCancel:" + platform + ",action:" + action);
                String toastMsg = "";
                switch (action) {
                    case Platform.ACTION_AUTHORIZING:
                        // The caller receives a fixed message meaning authorization was cancelled.
                        toastMsg = "取消授权";
                        callBack.onCancel(toastMsg);
                        break;
                }
            }
        });
    }

    /**
     * At most one of these methods is called per authorization, and only for ACTION_AUTHORIZING
     * events.
     */
    public interface loginCallBack {

        /**
         * openId is the platform user id taken from the token info, not the token itself.
         */
        void onSuccess(String openId);

        void onError(String toastMsg);

        void onCancel(String toastMsg);
    }
}
