/*
 * Binds one collected-goods row: a selection mark for manage mode, the product image loaded
 * through the app's ImageLoader, its name, monthly sales and sale price. Only the two flags come
 * from the bean itself. Every other value is read from its nested goods object.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.CollectListBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class CollectGoodListHolder extends BaseHolder<CollectListBean.ListBean.DataBean> {

  private final Context     mContext;
  /**
   * Taken once in the constructor from the app component reached through the context, then reused
   * for every bind.
   */
  private       ImageLoader imageLoader;
  @BindView(R.id.cb_select)
  ImageView        cbSelect;
  @BindView(R.id.iv_img)
  ImageView        ivImg;
  @BindView(R.id.tv_title_name)
  TextView         tvTitleName;
  @BindView(R.id.tv_color)
  TextView         tvColor;
  @BindView(R.id.mtv_money)
  MoneyTextView    mtvMoney;

  public CollectGoodListHolder(View itemView, Context context) {
    super(itemView);
    this.mContext = context;
    imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
  }

  @Override
  public void setData(@NonNull CollectListBean.ListBean.DataBean bean, int position) {

    // The isPlayManager flag turns on manage mode, where the select mark is shown. Outside manage
    // mode the mark is GONE.
    if(bean.isPlayManager() == true){
      cbSelect.setVisibility(View.VISIBLE);
    }else{
      cbSelect.setVisibility(View.GONE);
    }
    // The selected or unselected image is set even while the mark is hidden, so it is already
    // correct when manage mode turns on.
    if(bean.isSelect()== true){
      cbSelect.setImageResource(R.drawable.xtxx_xuanze);
    }else{
      cbSelect.setImageResource(R.drawable.xtxx_xuanze1);
    }
    // Loads the goods image into ivImg and shows img_defaultimg if loading fails.
    imageLoader.loadImage(mContext, ImageConfigImpl.builder()
      .imageView(ivImg)
      .url(bean.getGoods().getImage())
      .errorPic(R.drawable.img_defaultimg)
      .build());

    tvTitleName.setText(bean.getGoods().getName());
    tvColor.setText("月销:" + bean.getGoods().getSales());

    mtvMoney.setRightText(bean.getGoods().getSales_price());
  }
}
