/*
 * Shows one placeholder row for an empty list. setData ignores its data and treats the position
 * argument as an empty-type code. It compares that code against the Constant type values to pick
 * the message text, and shows the action button only for TYPE_EMPTY. Clicking the button starts
 * AllListActivity from whichever activity AppManager reports as current, passing a titleType
 * extra.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.home.ui.activity.AllListActivity;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

public class EmptyHolder extends BaseHolder {
  private final Context mContext;
  @BindView(R.id.tv_empty_type)
  TextView tvEmptyType;
  @BindView(R.id.tv_empty_btn)
  TextView tvEmptyBtn;

  public EmptyHolder(View itemView, Context context) {
    super(itemView);
    this.mContext = context;
  }

  /**
   * Callers pass one of the Constant empty-type codes as position, not a list index. A code that
   * matches no branch leaves the text and button as they were last set.
   */
  @Override
  public void setData(@NonNull Object data, int position) {
    // The checks run in order and the first equal constant wins. If two constants shared a value,
    // only the earlier branch could be reached.
    if (position == Constant.TYPE_EMPTY_RUSH) {
      tvEmptyType.setText("暂无抢购订单");
      tvEmptyBtn.setVisibility(View.GONE);
    } else if (position == Constant.TYPE_EMPTY) {
      tvEmptyType.setText("没有拼团订单哦~");
      tvEmptyBtn.setVisibility(View.VISIBLE);
    } else if (position == Constant.TYPE_EMPTY_ADDRESS) {
      tvEmptyType.setText("暂无地址");
      tvEmptyBtn.setVisibility(View.GONE);
    } else if (position == Constant.TYPE_EMPTY_BUSINESS) {
      tvEmptyType.setText("暂无申请记录");
      tvEmptyBtn.setVisibility(View.GONE);
    } else if (position == Constant.TYPE_EMPTY_MESSAGE) {
      tvEmptyType.setText("暂无消息");
      tvEmptyBtn.setVisibility(View.GONE);
    } else if (position == Constant.TYPE_EMPTY_INVITATION) {
      // This is the only case that places a drawable above the text, loaded from the context's
      // resources.
      tvEmptyType.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.wdyqm_kong), null, null);
      tvEmptyType.setText("当前没有好友邀请记录");
      tvEmptyBtn.setVisibility(View.GONE);
    } else if (position == Constant.TYPE_EMPTY_VOUCHER) {
      tvEmptyType.setText("没有优惠卷哦~");
      tvEmptyBtn.setVisibility(View.GONE);
    } else if (position == Constant.TYPE_EMPTY_COLLECTION_SHOPS) {
      tvEmptyType.setText("暂无收藏店铺~");
      tvEmptyBtn.setVisibility(View.GONE);
    } else if (position == Constant.TYPE_EMPTY_COLLECTION_GOODS) {
      tvEmptyType.setText("暂无收藏商品~");
      tvEmptyBtn.setVisibility(View.GONE);
    }else if(position == Constant.TYPE_EMPTY_FOOT){
      tvEmptyType.setText("暂无记录~");
      tvEmptyBtn.setVisibility(View.GONE);
    }else if(position == Constant.TYPE_CP){
      tvEmptyType.setText("暂无优惠券领取~");
      tvEmptyBtn.setVisibility(View.GONE);
    }else if(position == Constant.TYPE_ORDER){
      tvEmptyType.setText("暂无订单信息~");
      tvEmptyBtn.setVisibility(View.GONE);
    }else if(position == Constant.TYPE_LOGISTICS){
      tvEmptyType.setText("暂无物流信息~");
      tvEmptyBtn.setVisibility(View.GONE);
    }else if(position == Constant.RECODING){
      tvEmptyType.setText("暂无记录~");
      tvEmptyBtn.setVisibility(View.GONE);
    }

    // The listener is attached on every bind whatever the type, but it can only be clicked where
    // the button is visible, which is TYPE_EMPTY. Clicks arrive through onMultiClick.
    tvEmptyBtn.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        // Builds the Intent from the current activity given by AppManager rather than mContext,
        // and passes the list title under the titleType key.
        ArmsUtils.startActivity(new Intent(AppManager.getAppManager().getCurrentActivity(), AllListActivity.class).putExtra("titleType","拼团商品"));
      }
    });
  }
}
