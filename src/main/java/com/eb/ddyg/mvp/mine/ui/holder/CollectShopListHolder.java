/*
 * Binds one collected-shop row using the same pattern as the goods row. The select mark follows
 * the manage and select flags. The shop image and name come from the nested store object, and a
 * line shows the goods count.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.CollectListBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class CollectShopListHolder extends BaseHolder<CollectListBean.ListBean.DataBean> {

  private final Context mContext;
  private ImageLoader imageLoader;
  @BindView(R.id.cb_select)
  ImageView cbSelect;
  @BindView(R.id.iv_img)
  ImageView ivImg;
  @BindView(R.id.tv_shop_name)
  TextView  tvShopName;
  @BindView(R.id.tv_shop_goods_num)
  TextView  tvShopGoodsNum;
  @BindView(R.id.tv_go_shop)
  TextView  tvGoShop;
  @BindView(R.id.ll)
  LinearLayout      ll;

  public CollectShopListHolder(View itemView, Context context) {
    super(itemView);
    this.mContext = context;
    // Resolved once per holder from the application component so that later binds do not look it
    // up again.
    imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
  }

  @Override
  public void setData(@NonNull CollectListBean.ListBean.DataBean bean, int position) {
    // Visibility follows the manage flag and the image follows the select flag, each on its own. A
    // row can therefore be hidden yet already marked selected.
    if(bean.isPlayManager() == true){
      cbSelect.setVisibility(View.VISIBLE);
    }else{
      cbSelect.setVisibility(View.GONE);
    }
    if(bean.isSelect()== true){
      cbSelect.setImageResource(R.drawable.xtxx_xuanze);
    }else{
      cbSelect.setImageResource(R.drawable.xtxx_xuanze1);
    }

    // Loads the store image and shows img_defaultimg if loading fails.
    imageLoader.loadImage(mContext, ImageConfigImpl.builder()
      .imageView(ivImg)
      .url(bean.getStore().getImage())
      .errorPic(R.drawable.img_defaultimg)
      .build());

    tvShopName.setText(bean.getStore().getName());
    // getNumber returns a string. A null or empty value falls back to a count of 0, so the label
    // never shows null, while "5" gives a count of 5.
    if(!TextUtils.isEmpty(bean.getNumber())){
      tvShopGoodsNum.setText("商品数量："+bean.getNumber());
    }else{
      tvShopGoodsNum.setText("商品数量：0");
    }
  }
}
