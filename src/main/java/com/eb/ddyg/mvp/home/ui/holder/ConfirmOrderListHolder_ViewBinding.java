/*
 * Binds and releases the eleven view fields of ConfirmOrderListHolder. The constructor looks each
 * one up by id in the item view and casts it to the declared type. unbind clears its target and
 * then nulls the same fields, so the holder stops referencing those views.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eb.ddyg.R;
import com.eb.ddyg.widget.OptingView;

public class ConfirmOrderListHolder_ViewBinding implements Unbinder {
  private ConfirmOrderListHolder target;

  @UiThread
  public ConfirmOrderListHolder_ViewBinding(ConfirmOrderListHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time, with
    // the quoted field name in the message.
    target.tvOrderShop = Utils.findRequiredViewAsType(source, R.id.tv_order_shop, "field 'tvOrderShop'", TextView.class);
    target.rlOrderGoods = Utils.findRequiredViewAsType(source, R.id.rl_order_goods, "field 'rlOrderGoods'", RecyclerView.class);
    target.tvLess = Utils.findRequiredViewAsType(source, R.id.tv_less, "field 'tvLess'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.rlBuyNum = Utils.findRequiredViewAsType(source, R.id.rl_buy_num, "field 'rlBuyNum'", RelativeLayout.class);
    target.ovMethod = Utils.findRequiredViewAsType(source, R.id.ov_method, "field 'ovMethod'", OptingView.class);
    target.ovCoupon = Utils.findRequiredViewAsType(source, R.id.ov_coupon, "field 'ovCoupon'", OptingView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderListHolder target = this.target;
    // Unbinding twice throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views; the list matches the
    // constructor's lookups one to one.
    target.tvOrderShop = null;
    target.rlOrderGoods = null;
    target.tvLess = null;
    target.tvSelectNum = null;
    target.tvAdd = null;
    target.llNum = null;
    target.rlBuyNum = null;
    target.ovMethod = null;
    target.ovCoupon = null;
    target.etInputContent = null;
    target.tvTotal = null;
  }
}
