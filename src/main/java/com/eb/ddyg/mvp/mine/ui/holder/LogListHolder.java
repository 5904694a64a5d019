/*
 * Binds a row of a points goods list: product image, name, spec, price in points and a status
 * label. The constructor fetches the app-wide image loader once and sends taps on the status label
 * and the name to the holder's own click handling. setData then fills every view for the item
 * being bound.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.LogListBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class LogListHolder extends BaseHolder<LogListBean.DataBean> {

    private final Context mContext;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_color)
    TextView tvGoodsColor;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_type)
    TextView tvStateType;
    private final ImageLoader imageLoader;

    public LogListHolder(View itemView, Context mContet) {
        super(itemView);
        this.mContext = mContet;
        // Fetched once per holder from the app component, so each later bind reuses it for the
        // image.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        // Taps on the state label and on the name reach the item click with that label as its
        // view. A second tap within 500 ms is dropped.
        OnMultiClickListener labelClick = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                LogListHolder.this.onClick(v);
            }
        };
        tvState.setOnClickListener(labelClick);
        tvGoodsName.setOnClickListener(labelClick);
    }

    @Override
    public void setData(@NonNull LogListBean.DataBean data, int position) {
        // Set visible on every bind. Nothing in this class hides it, so it shows on all rows.
        tvStateType.setVisibility(View.VISIBLE);
        // If the image fails to load, img_defaultimg is shown in its place.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(data.getImage())
                .imageView(ivImg)
                .errorPic(R.drawable.img_defaultimg)
                .build());
        tvGoodsName.setText(data.getTitle());
        tvGoodsColor.setText(data.getSpec());
        // The points amount goes on the left and the "积分" unit on the right. The two size setters
        // below run again on every bind.
        mtvMoney.setLeftText(data.getGoods_point());
        mtvMoney.setRightText("积分");
        mtvMoney.setmTagSize(6);
        mtvMoney.setmTextSize(4);
        // This is the label the constructor made tappable, so its text is set afresh for each
        // bound item.
        tvState.setText(data.getStatusDup());
    }
}
