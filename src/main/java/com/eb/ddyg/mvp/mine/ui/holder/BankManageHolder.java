/*
 * Styles a bank card row by alternating between two background and icon drawable pairs according
 * to list position.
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
import com.eb.ddyg.bean.mine.BusinessListBean;
import com.jess.arms.base.BaseHolder;

public class BankManageHolder extends BaseHolder<BusinessListBean> {

  private final Context mContext;
  @BindView(R.id.tv_bank_name)
  TextView   tvBankName;
  @BindView(R.id.tv_card_type)
  TextView   tvCardType;
  @BindView(R.id.tv_card_num)
  TextView   tvCardNum;
  @BindView(R.id.ll_content)
  LinearLayout             llContent;
  @BindView(R.id.iv_type_color)
  ImageView ivTypeColor;
  @BindView(R.id.ll_bg)
  LinearLayout llBg;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;

  public BankManageHolder(View itemView, Context context) {
    super(itemView);
    this.mContext = context;
  }

  @Override
  public void setData(@NonNull BusinessListBean data, int position) {
    // Even positions get the red pair and odd positions get the blue pair, so positions 0 and 2
    // are red and position 1 is blue. Each branch sets both views, so a recycled row never mixes
    // the two colors.
    if(position%2 == 0){
      llBg.setBackgroundResource(R.drawable.yhk_bg_red);
      ivTypeColor.setImageResource(R.drawable.wdyhk_ka);
    }else{
      llBg.setBackgroundResource(R.drawable.yhk_bg_blue);
      ivTypeColor.setImageResource(R.drawable.wdyhk_ka_blue);
    }

  }
}
