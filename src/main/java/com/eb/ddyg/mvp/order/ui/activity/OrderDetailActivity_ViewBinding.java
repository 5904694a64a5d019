/*
 * ButterKnife view binder for OrderDetailActivity. The constructor looks up each required view by
 * resource id under a root view, checks its type and writes it into the activity's fields. It also
 * attaches debounced click listeners to four views, all of which route to the activity's
 * onViewClicked(View). unbind reverses this: it nulls every field and detaches the listeners. The
 * binding is one-shot, so a second unbind call throws.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eb.ddyg.R;
import com.eb.ddyg.widget.MoneyTextView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a repeated unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can remove the listener without
   * looking the view up again.
   */
  private View view7f0700cb;

  private View view7f0702aa;

  private View view7f0702ab;

  private View view7f0702ac;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window.
    // The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source. The
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of this element's
    // type fails at bind time rather than at use.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f0700cb = view;
    // The debouncing listener swallows rapid repeat clicks before doClick runs. A double tap on
    // the back control therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so the activity must branch on the
        // passed view's id to tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a TextView despite the "iv" prefix; the layout element must really be a TextView or
    // the cast check throws.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_type1, "field 'tvSubmitType1' and method 'onViewClicked'");
    target.tvSubmitType1 = Utils.castView(view, R.id.tv_submit_type1, "field 'tvSubmitType1'", TextView.class);
    view7f0702aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_type2, "field 'tvSubmitType2' and method 'onViewClicked'");
    target.tvSubmitType2 = Utils.castView(view, R.id.tv_submit_type2, "field 'tvSubmitType2'", TextView.class);
    view7f0702ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_type3, "field 'tvSubmitType3' and method 'onViewClicked'");
    target.tvSubmitType3 = Utils.castView(view, R.id.tv_submit_type3, "field 'tvSubmitType3'", TextView.class);
    view7f0702ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rvListGoods = Utils.findRequiredViewAsType(source, R.id.rv_list_goods, "field 'rvListGoods'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.mtvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.mtv_goods_money, "field 'mtvGoodsMoney'", MoneyTextView.class);
    target.rlTotalListMoney = Utils.findRequiredViewAsType(source, R.id.rl_total_list_money, "field 'rlTotalListMoney'", LinearLayout.class);
    target.tvTotalListGoldTag2 = Utils.findRequiredViewAsType(source, R.id.tv_total_list_gold_tag2, "field 'tvTotalListGoldTag2'", TextView.class);
    target.tvGoodsTotalGold = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_gold, "field 'tvGoodsTotalGold'", TextView.class);
    target.tvGoodsDelivery = Utils.findRequiredViewAsType(source, R.id.tv_goods_delivery, "field 'tvGoodsDelivery'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGoodsPayment = Utils.findRequiredViewAsType(source, R.id.tv_goods_payment, "field 'tvGoodsPayment'", TextView.class);
    target.tvGoodsOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_time, "field 'tvGoodsOrderTime'", TextView.class);
    target.tvGoodsPay = Utils.findRequiredViewAsType(source, R.id.tv_goods_pay, "field 'tvGoodsPay'", TextView.class);
    target.tvGoodsPayTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_pay_time, "field 'tvGoodsPayTime'", TextView.class);
    target.tvGoodsDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_delivery_time, "field 'tvGoodsDeliveryTime'", TextView.class);
    target.tvGoodsOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_order_num, "field 'tvGoodsOrderNum'", TextView.class);
    target.tvGoodsShipmentNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_shipment_num, "field 'tvGoodsShipmentNum'", TextView.class);
    target.tvGoodsClinchTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_clinch_time, "field 'tvGoodsClinchTime'", TextView.class);
    // Uses findRequiredView without a type, so any View subclass at this id is accepted and the
    // field gets no cast check.
    target.tllView = Utils.findRequiredView(source, R.id.tll_view, "field 'tllView'");
    target.tvAssStates = Utils.findRequiredViewAsType(source, R.id.tv_ass_states, "field 'tvAssStates'", TextView.class);
    target.tvAssTag = Utils.findRequiredViewAsType(source, R.id.tv_ass_tag, "field 'tvAssTag'", TextView.class);
    target.rlvAssList = Utils.findRequiredViewAsType(source, R.id.rlv_ass_list, "field 'rlvAssList'", RecyclerView.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
    // Every lookup here is required, so a layout missing any one of these ids makes the whole
    // binding fail and leaves earlier fields already assigned.
    target.assLayout = Utils.findRequiredViewAsType(source, R.id.ass_layout, "field 'assLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing it, so the fields below can still be nulled
    // through the local.
    OrderDetailActivity target = this.target;
    // A second unbind, or an unbind after a failed one, lands here because target was cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views, so code that runs after
    // unbind sees null rather than detached views.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.flHead = null;
    target.tvSubmitType1 = null;
    target.tvSubmitType2 = null;
    target.tvSubmitType3 = null;
    target.rl = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvAddress = null;
    target.tvState = null;
    target.rvListGoods = null;
    target.tvTotalNum = null;
    target.mtvGoodsMoney = null;
    target.rlTotalListMoney = null;
    target.tvTotalListGoldTag2 = null;
    target.tvGoodsTotalGold = null;
    target.tvGoodsDelivery = null;
    target.tvCouponTitle = null;
    target.tvStoreName = null;
    target.tvGoodsPayment = null;
    target.tvGoodsOrderTime = null;
    target.tvGoodsPay = null;
    target.tvGoodsPayTime = null;
    target.tvGoodsDeliveryTime = null;
    target.tvGoodsOrderNum = null;
    target.tvGoodsShipmentNum = null;
    target.tvGoodsClinchTime = null;
    target.tllView = null;
    target.tvAssStates = null;
    target.tvAssTag = null;
    target.rlvAssList = null;
    target.tvPin = null;
    target.assLayout = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // the views no longer keep it reachable.
    view7f0700cb.setOnClickListener(null);
    view7f0700cb = null;
    view7f0702aa.setOnClickListener(null);
    view7f0702aa = null;
    view7f0702ab.setOnClickListener(null);
    view7f0702ab = null;
    view7f0702ac.setOnClickListener(null);
    view7f0702ac = null;
  }
}
