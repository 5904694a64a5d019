/*
 * Pairs a search-result view with a model: the model turns a request body into an observable
 * response wrapping a SearchResultBean, and the view is told about a successful result and when
 * refreshing ends.
 */
package com.eb.ddyg.mvp.sort.contract;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.SearchResultBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface SearchResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void requestSearchSuccess(SearchResultBean bean);

        void finishRefresh();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<SearchResultBean>> search(@Body RequestBody body);
    }
}
