/*
 * Binds a goods row for a rush-buy list, with image, name, spec, price in points and a tappable
 * state label. The list title passed to the constructor is fixed for the holder's life. It decides
 * whether the name carries a trailing drawable: none for "抢购中", more_1x for any other title.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.RushingListBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class RushListHolder extends BaseHolder<RushingListBean> {

    private final Context mContext;
    /**
     * A null title is allowed: TextUtils.equals treats it as not equal to "抢购中", so it gets the
     * trailing drawable.
     */
    private final String mTitle;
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
    private final ImageLoader imageLoader;


    public RushListHolder(View itemView, Context mContet,String title) {
        super(itemView);
        this.mContext = mContet;
        // Fetched once per holder from the app component and reused by every bind.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        this.mTitle=title;
        // A tap on the state label reaches the item click with the label as its view. A second tap
        // within 500 ms is dropped.
        tvState.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RushListHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(@NonNull RushingListBean data, int position) {
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(data.getImage())
                .imageView(ivImg)
                .errorPic(R.drawable.img_defaultimg)
                .build());
        tvGoodsName.setText(data.getTitle());
        tvGoodsColor.setText(data.getSpec());
        // The points amount goes on the left and the "积分" unit on the right, with the size setters
        // run on each bind.
        mtvMoney.setLeftText(data.getGoods_point());
        mtvMoney.setRightText("积分");
        mtvMoney.setmTagSize(6);
        mtvMoney.setmTextSize(4);
        // Both branches set all four drawable slots, so a recycled row cannot keep the other look.
        // Since mTitle never changes, every row bound by one holder gets the same result.
        if(TextUtils.equals(mTitle,"抢购中")) {
            tvGoodsName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            // The drawable goes in the end slot at its intrinsic size, to the right of the name in
            // a left-to-right layout.
            tvGoodsName.setCompoundDrawablesWithIntrinsicBounds(null, null,mContext.getResources().getDrawable(R.drawable.more_1x), null);
        }
    }
}
