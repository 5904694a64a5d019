// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): only the members this app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * 处理错误的回调, 由 App 在 GlobalConfiguration 中提供 (ResponseErrorListenerImpl)
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
