/*
 * Binds one goods row of a list: image, name, participant count, a state label, and a price whose
 * form depends on the label passed in at construction. The same label is shown on every row the
 * holder binds. When the label equals "抢购", the price view shows points instead of a yuan price.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.AllListBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class AllListHolder extends BaseHolder<AllListBean.DataBean> {
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_pepole)
    TextView tvGoodsPepole;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;
    @BindView(R.id.tv_state_type)
    TextView tvStateType;
    private final Context mContext;
    private final String typeState;
    private final ImageLoader imageLoader;

    /**
     * typeState is fixed for the holder's lifetime and drives both the label text and the price
     * layout in setData. The image loader comes from the app component reached through the
     * context.
     */
    public AllListHolder(String typeState,Context context, View itemView) {
        super(itemView);
        mContext=context;
        this.typeState=typeState;
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull AllListBean.DataBean bean, int position) {
        tvStateType.setVisibility(View.VISIBLE);
        tvStateType.setText(typeState);
        String name = bean.getGoods_name();
        String imageUrl = bean.getImage();
        tvGoodsPepole.setText(bean.getSales_num()+"人参与");
        // In the points branch, the point count sits on the left with "积分" on the right, at text
        // size 4 and tag size 6. The other branch puts "￥" on the left and the assemble price on
        // the right, with the sizes swapped to 6 and 4.
        if(TextUtils.equals("抢购",typeState)){
            mtvMoney.setRightText("积分");
            mtvMoney.setLeftText(bean.getPoint());
            mtvMoney.setmTextSize(4);
            mtvMoney.setmTagSize(6);
        }else{
            mtvMoney.setRightText(bean.getAssemble_price());
            mtvMoney.setLeftText("￥");
            mtvMoney.setmTextSize(6);
            mtvMoney.setmTagSize(4);
        }
        tvGoodsName.setText(name);
        // A failed load shows the default goods image.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder().url(imageUrl).imageView(ivGoodsImg).errorPic(R.drawable.img_defaultimg).build());
    }
}
