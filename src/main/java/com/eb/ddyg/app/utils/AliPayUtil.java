/*
 * Runs an Alipay payment off the main thread and reports the outcome through a callback on the
 * thread that created the handler. startPay stores the callback and starts a new thread. That
 * thread's runnable calls PayTask.payV2 with the order string against the current activity and
 * posts the result map back as a MSG_ALI_PAY message. The handler wraps the map in PayResult and
 * calls onSuccess or onFail. After onDestroy has dropped pending messages and nulled the handler,
 * later results are not delivered.
 */
package com.eb.ddyg.app.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.integration.AppManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AliPayUtil {

    public final int MSG_ALI_PAY = 1;
    /**
     * Set by startPay; each call replaces it, so a result is delivered to whichever callback was
     * stored last.
     */
    aliPayCallBack aliPayCallBack;

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // The null check on handler means no callback runs once onDestroy has cleared it.
            if (msg.what == MSG_ALI_PAY && handler != null) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String result = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    aliPayCallBack.onSuccess();
                } else {
                    aliPayCallBack.onFail();
                }
            }
        }
    };

    //发起支付请求
    public void startPay(String payInfo, aliPayCallBack callBack) {
        aliPayCallBack = callBack;
        AlipayRunnable alipayRunnable = new AlipayRunnable();
        alipayRunnable.setData(payInfo);
        Thread payThread = new Thread(alipayRunnable);
        payThread.start();
    }

    // 释放 handler，防止内存泄露
    public void onDestroy(){
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public interface aliPayCallBack {
        void onSuccess();

        void onFail();

    }

    class AlipayRunnable implements Runnable {
        /**
         * Holds one order string; setData clears it before appending, so reusing a runnable never
         * joins two orders together.
         */
        StringBuffer body = new StringBuffer();

        @Override
        public void run() {
            PayTask aliPay = new PayTask(AppManager.getAppManager().getCurrentActivity());
            Log.e("xing", "-----AlipayRunnable----body.toString()=" + body.toString());
            // payV2 blocks this worker thread until the payment flow ends, which is why the call
            // runs in its own thread rather than on the main thread.
            Map<String, String> result = aliPay.payV2(body.toString(), true);

            Message msg = new Message();
            msg.what = MSG_ALI_PAY;
            msg.obj = result;
            // handler is cleared in onDestroy while the payment may still be running
            Handler payHandler = handler;
            if (payHandler != null) {
                payHandler.sendMessage(msg);
            }

            // Logs each key and value of the raw result map after it has been posted.
            Set<String> key = result.keySet();
            Iterator it = key.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                System.out.println(str + ":" + result.get(str));
                Log.e("xing", "-----AlipayRunnable----" + str + ":" + result.get(str));
            }
        }

        public void setData(String payInfo) {
            body.setLength(0);
            body.append(payInfo);
        }
    }
}
