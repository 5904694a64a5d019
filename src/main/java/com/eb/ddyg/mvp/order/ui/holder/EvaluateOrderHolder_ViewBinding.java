/*
 * Fills each annotated view field of the evaluation row holder from the row's root view, and
 * clears them again on unbind. The constructor looks up every view by its id and fails if a view
 * is missing or has the wrong type. It writes each view straight into the holder's package-visible
 * fields, so those fields cannot be made private.
 */
package com.eb.ddyg.mvp.order.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eb.ddyg.R;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.MyRatingBar;

public class EvaluateOrderHolder_ViewBinding implements Unbinder {
  private EvaluateOrderHolder target;

  @UiThread
  public EvaluateOrderHolder_ViewBinding(EvaluateOrderHolder target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent or the view has another
    // type.
    target.ovOrderNum = Utils.findRequiredViewAsType(source, R.id.ov_order_num, "field 'ovOrderNum'", TextView.class);
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", ImageView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderColor = Utils.findRequiredViewAsType(source, R.id.tv_order_color, "field 'tvOrderColor'", TextView.class);
    target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.mtv_money, "field 'mtvMoney'", MoneyTextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.etInputComment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'etInputComment'", EditText.class);
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
    target.ssv = Utils.findRequiredViewAsType(source, R.id.ssv, "field 'ssv'", MyRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderHolder target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every view reference means the holder no longer keeps this row's views reachable.
    target.ovOrderNum = null;
    target.ivOrderImg = null;
    target.tvOrderTitle = null;
    target.tvOrderColor = null;
    target.mtvMoney = null;
    target.llDetail = null;
    target.etInputComment = null;
    target.rvImgList = null;
    target.ssv = null;
  }
}
