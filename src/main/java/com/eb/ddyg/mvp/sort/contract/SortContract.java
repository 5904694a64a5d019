/*
 * Defines the category screen's roles: its model sends a request body and returns an observable
 * response wrapping a SortLefterBean, and its view receives a category list with a boolean flag
 * and a signal to stop refreshing.
 */
package com.eb.ddyg.mvp.sort.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.sort.SortLefterBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface SortContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void requestCateSuccess(boolean begin,List<SortLefterBean.CateBean> cate);

        void finishRefresh();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<SortLefterBean>> cate(@Body RequestBody body);
    }
}
