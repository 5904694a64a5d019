/*
 * Connects the views of the sale-review layout to fields of SaleReviewActivity by resource id. The
 * constructor finds each view under the source view and casts it to the field's declared type, and
 * unbind later nulls those same fields. No click listeners are attached here, so unbind only has
 * to clear references. unbind may run once; a second call throws.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eb.ddyg.R;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OptingView;

public class SaleReviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; null after unbind, which marks the binding as cleared.
   */
  private SaleReviewActivity target;

  @UiThread
  public SaleReviewActivity_ViewBinding(SaleReviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleReviewActivity_ViewBinding(SaleReviewActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type, so a layout change fails here rather than later.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    // tllView takes any View, so no type check applies to it.
    target.tllView = Utils.findRequiredView(source, R.id.tll_view, "field 'tllView'");
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.ovSaleType = Utils.findRequiredViewAsType(source, R.id.ov_sale_type, "field 'ovSaleType'", OptingView.class);
    target.mtvMoney = Utils.findRequiredViewAsType(source, R.id.mtv_money, "field 'mtvMoney'", MoneyTextView.class);
    target.ovStates = Utils.findRequiredViewAsType(source, R.id.ov_states, "field 'ovStates'", OptingView.class);
    target.ovReason = Utils.findRequiredViewAsType(source, R.id.ov_reason, "field 'ovReason'", OptingView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.rlvImg = Utils.findRequiredViewAsType(source, R.id.rlv_img, "field 'rlvImg'", RecyclerView.class);
    // tvSubmitApply is bound only as a field; any click handling for it has to be set up by the
    // activity itself.
    target.tvSubmitApply = Utils.findRequiredViewAsType(source, R.id.tv_submit_apply, "field 'tvSubmitApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleReviewActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity stops referring to the
    // view tree.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tllView = null;
    target.flHead = null;
    target.ovSaleType = null;
    target.mtvMoney = null;
    target.ovStates = null;
    target.ovReason = null;
    target.etDescription = null;
    target.rlvImg = null;
    target.tvSubmitApply = null;
  }
}
