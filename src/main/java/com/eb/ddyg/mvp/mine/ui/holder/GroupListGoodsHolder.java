/*
 * Binds one goods line inside a group-buy order: image, title, spec with quantity, and sale price,
 * all read directly from the order goods bean.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.FightListBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class GroupListGoodsHolder extends BaseHolder<FightListBean.DataBean.OgoodsBean> {

  private final Context     mContext;
  private       ImageLoader imageLoader;
  @BindView(R.id.iv_order_img)
  ImageView        ivOrderImg;
  @BindView(R.id.tv_order_title)
  TextView         tvOrderTitle;
  @BindView(R.id.tv_order_color)
  TextView            tvOrderColor;
  @BindView(R.id.mtv_money)
  MoneyTextView       mtvMoney;
  @BindView(R.id.ll_detail)
  LinearLayout        llDetail;

  public GroupListGoodsHolder(View itemView, Context context) {
    super(itemView);
    this.mContext = context;
    // Looked up once here from the app component so that each bind reuses the same loader.
    imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
  }

  @Override
  public void setData(@NonNull FightListBean.DataBean.OgoodsBean data, int position) {
    imageLoader.loadImage(mContext, ImageConfigImpl.builder()
      .url(data.getImage())
      .imageView(ivOrderImg)
      .errorPic(R.drawable.img_defaultimg)
      .build());
    tvOrderTitle.setText(data.getTitle());
    // Spec and quantity share one view on two lines. For example, spec Red with num 2 shows Red,
    // then x2 on the line below.
    tvOrderColor.setText(data.getSpec()+"\nx"+data.getNum());
    // The price string goes into the right-hand text of MoneyTextView.
    mtvMoney.setRightText(data.getSales_price());
  }
}
