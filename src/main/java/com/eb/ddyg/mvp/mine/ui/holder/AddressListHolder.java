/*
 * Fills one address row from the address bean passed to setData for each list position: name,
 * phone, one joined address line, and a default badge.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.AddressListBean;
import com.jess.arms.base.BaseHolder;

public class AddressListHolder extends BaseHolder<AddressListBean.ListBean.DataBean> {
  @BindView(R.id.tv_address)
  TextView   tvAddress;
  @BindView(R.id.iv_edit)
  ImageView  ivEdit;
  @BindView(R.id.tv_name)
  TextView   tvName;
  @BindView(R.id.tv_phone)
  TextView   tvPhone;
  @BindView(R.id.tv_default)
  TextView   tvDefault;
  @BindView(R.id.ll_1)
  LinearLayout ll1;
  @BindView(R.id.ll_2)
  LinearLayout ll2;
  @BindView(R.id.rl)
  RelativeLayout rl;


  public AddressListHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(@NonNull AddressListBean.ListBean.DataBean data, int positions) {
    tvName.setText(data.getName());
    tvPhone.setText(data.getPhone());
    // The four parts are joined with no separator. For example, province A, city B, area C and
    // address D show as ABCD.
    tvAddress.setText(data.getProvince()+data.getCity()+data.getArea()+data.getAddress());
    // Status 1 marks the default address, and any other value hides the badge with GONE so it
    // takes no space. Setting visibility in both branches means a recycled row cannot keep the
    // badge from an earlier item.
    if (data.getStatus() == 1) {
      tvDefault.setVisibility(View.VISIBLE);
    } else {
      tvDefault.setVisibility(View.GONE);
    }


  }
}
