package com.eb.ddyg.mvp.mine.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.mine.FootListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * ================================================
 * 这里是 Contract 的使用方式, {@link com.jess.arms.mvp.IModel} 代表模型层
 * {@link com.jess.arms.mvp.IView} 代表 View 层
 * Contract 可以很方便的管理 Model 层和 View 层的接口, 并且使接口变得规范
 * 我们推荐将 {@link com.jess.arms.mvp.IPresenter} 也放置在 Contract 类中
 * <p>
 */
public interface FootContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes no data. It only tells the view to stop its refresh indicator.
         */
        void finishRefresh();

        void requestFootDataSuccess(FootListBean footListBean);

        /**
         * Carries the position of the removed entry, because delUserHistory returns only a
         * NullBean.
         */
        void requestDelSuccess(int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * The caller builds the body. The history list comes back wrapped in BaseResponse.
         */
        Observable<BaseResponse<FootListBean>> userHistory(@Body RequestBody body);

        Observable<BaseResponse<NullBean>> delUserHistory(@Body RequestBody body);
    }
}
