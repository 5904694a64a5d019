/*
 * Holds two ObservableTransformers for request streams. One runs the work on an io thread, brings
 * results back to the main thread, shows and hides the loading view and ties the stream to the
 * view's lifecycle. The other unwraps a BaseResponse into its data or an error.
 */
package com.eb.ddyg.app.utils;

import android.content.Context;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.common.Constant;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 放置便于使用 RxJava 的一些工具方法
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * 请求在 io 线程执行, 结果回到主线程; 订阅时 showLoading, 结束时 hideLoading, 并绑定 View 的生命周期
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> observable) {
                // The first subscribeOn, nearest the source, makes the request run on io. The
                // later subscribeOn(mainThread) only moves the subscription step that runs
                // doOnSubscribe, so showLoading touches the UI on the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                view.showLoading();//显示进度条
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            // doFinally fires once on completion, error or disposal. The lifecycle
                            // binding is composed after it, so a disposal caused by the view's
                            // lifecycle still reaches it and hides the loading view.
                            @Override
                            public void run() throws Exception {
                                view.hideLoading();//隐藏进度条
                            }
                        })
                        .compose(RxLifecycleUtils.<T>bindToLifecycle(view));
            }
        };
    }

    /**
     * 拆开 {@link BaseResponse}: 成功时发出 data (没有 data 的接口发出一个 {@link NullBean}, 因为 RxJava 不能发出 null);
     * 失败时以服务器的 msg 作为异常信息交给 onError; token 失效时清除登录标记, 之后进入需要登录的页面会跳转到登录页
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleBaseResult(final Context context) {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public ObservableSource<T> apply(BaseResponse<T> response) throws Exception {
                        if (response.isSuccess()) {
                            if (response.getData() == null) {
                                // The cast is unchecked, so the emitted item is a NullBean
                                // whatever T is, and a subscriber of a data-less endpoint receives
                                // that type.
                                return Observable.just((T) new NullBean());
                            }
                            return Observable.just(response.getData());
                        }
                        if (response.getCode() == BaseResponse.NO_LOGIN) {
                            // The login flag is cleared before the error is emitted, so onError
                            // handlers already see the logged-out state.
                            DataHelper.setIntergerSF(context, Constant.LOGIN_KEY, 0);
                        }
                        // Every non-200 code, 401 included, ends the stream in onError; a null msg
                        // yields an exception with a null message.
                        return Observable.error(new Exception(response.getMsg()));
                    }
                });
            }
        };
    }
}
