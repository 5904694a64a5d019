/*
 * Binds search-result goods rows to a RecyclerView. The base adapter takes the row layout from
 * getLayoutId and wraps each inflated row in a SearchResultHolder, which fills it from one
 * SearchResultBean.DataBean.
 */
package com.eb.ddyg.mvp.sort.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.SearchResultBean;
import com.eb.ddyg.mvp.sort.ui.holder.SearchResultHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SearchResultAdapter extends DefaultAdapter<SearchResultBean.DataBean> {

    private final Context mContext;

    public SearchResultAdapter(Context context,List<SearchResultBean.DataBean> infos) {
        super(infos);
        this.mContext = context;
    }

    @NonNull
    @Override
    public BaseHolder<SearchResultBean.DataBean> getHolder(@NonNull View v, int viewType) {
        // Each holder gets the stored context, which it uses to reach the app's image loader.
        return new SearchResultHolder(mContext,v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.goods_list_layout;
    }
}
