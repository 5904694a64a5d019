/*
 * Turns any error from a network request into a short message for the user and shows it in a
 * snackbar. Known network, HTTP and parsing failures get fixed texts, and other errors keep their
 * own message.
 */
package com.eb.ddyg.app;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 自定义响应错误监听
 */

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Logs the raw message before it is translated, so the log keeps detail the user never
        // sees.
        Timber.tag("Catch-Error").w(t.getMessage());
        //根据不同的错误类型转换成对应的提示信息
        String msg = t.getMessage();
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = convertStatusCode(httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";
        }
        // A null or empty message shows nothing, and the one excluded text is never shown.
        if (!TextUtils.isEmpty(msg)&&!msg.equals("手机号未注册")){
            ArmsUtils.snackbarText(msg);
        }
    }

    /**
     * Maps 500, 404, 403 and 307 to fixed texts; any other code, such as 401, falls back to the
     * response's status message.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
