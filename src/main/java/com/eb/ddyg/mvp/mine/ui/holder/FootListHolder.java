/*
 * Binds one browsing-history row: the goods image, the goods name, and a delete icon that appears
 * only in manage mode.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.FootListBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class FootListHolder extends BaseHolder<FootListBean.DataBean> {

    private final Context mContext;
    private ImageLoader imageLoader;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_goods_name)
    TextView  tvGoodsName;

    public FootListHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    public void setData(@NonNull FootListBean.DataBean bean, int position) {
        // Only the manage flag drives the delete icon. Both branches set visibility, so a recycled
        // row never keeps a stale icon.
        if(bean.isPlayManager()== true){
            ivDelete.setVisibility(View.VISIBLE);
        }else{
            ivDelete.setVisibility(View.GONE);
        }
        // Uses the ImageLoader obtained once in the constructor and shows img_defaultimg if
        // loading fails.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(bean.getImage())
                .imageView(ivImg)
                .errorPic(R.drawable.img_defaultimg)
                .build());
        tvGoodsName.setText(bean.getName());
    }
}
