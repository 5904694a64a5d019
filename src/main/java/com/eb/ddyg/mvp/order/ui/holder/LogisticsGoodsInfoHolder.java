/*
 * Fills one goods row of the logistics screen from an order item. It loads the product image, with
 * a default drawable on error, and sets the title, the spec with the quantity on a new line, and
 * the sale price. The image loader is resolved once from the application component at construction
 * and reused on every bind. The item list passed in is kept, but setData reads only the bound
 * item.
 */
package com.eb.ddyg.mvp.order.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * 描述：物流信息中商品信息holder
 */
public class LogisticsGoodsInfoHolder extends BaseHolder<OrderListBean.DataBean.OgoodsBean> {
    private final List<OrderListBean.DataBean.OgoodsBean> mInfos;
    private final Context mContext;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;
    private final ImageLoader imageLoader;

    public LogisticsGoodsInfoHolder(View itemView, List<OrderListBean.DataBean.OgoodsBean> infos, Context context) {
        super(itemView);
        mContext = context;
        mInfos = infos;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    public void setData(@NonNull OrderListBean.DataBean.OgoodsBean data, int position) {

        // errorPic sets the drawable shown when loading the url fails.
        imageLoader.loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(data.getImage())
                        .imageView(ivImg)
                        .errorPic(R.drawable.img_defaultimg)
                        .build());
        tvTitleName.setText(data.getTitle());
        // Spec and quantity go on two lines; for example, spec Red and num 2 show Red with x2
        // below it.
        tvColor.setText(data.getSpec() + "\nx" + data.getNum());
        mtvMoney.setRightText(data.getSales_price());
    }
}
