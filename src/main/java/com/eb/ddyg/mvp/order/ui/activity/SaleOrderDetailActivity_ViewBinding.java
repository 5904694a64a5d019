/*
 * Connects the views of a sale-order detail layout to fields of SaleOrderDetailActivity and sends
 * clicks on three of them to its onViewClicked method. The constructor looks up each view by
 * resource id under the source view and casts it to the field's type. It keeps the three clickable
 * views in its own fields so unbind can detach their listeners later. unbind clears the activity's
 * fields, drops the listeners and can run only once; both the constructor and unbind are marked
 * for the UI thread.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eb.ddyg.R;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OptingView;

public class SaleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Target activity whose fields are filled; set to null by unbind, which is how a second unbind
   * is detected.
   */
  private SaleOrderDetailActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f0700cb;

  private View view7f070173;

  private View view7f07004a;

  @UiThread
  public SaleOrderDetailActivity_ViewBinding(SaleOrderDetailActivity target) {
    // Searches the whole window from the decor view, so the activity's layout must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOrderDetailActivity_ViewBinding(final SaleOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the quoted text names the field and
    // method in that error, and castView checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f0700cb = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so onViewClicked has to tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    // tllView is bound as a plain View with no cast, so any view type under this id is accepted.
    target.tllView = Utils.findRequiredView(source, R.id.tll_view, "field 'tllView'");
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.ovType = Utils.findRequiredViewAsType(source, R.id.ov_type, "field 'ovType'", OptingView.class);
    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", RecyclerView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", MoneyTextView.class);
    target.refundState = Utils.findRequiredViewAsType(source, R.id.refund_state, "field 'refundState'", TextView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", TextView.class);
    target.refundCaption = Utils.findRequiredViewAsType(source, R.id.refund_caption, "field 'refundCaption'", TextView.class);
    target.refundListImg = Utils.findRequiredViewAsType(source, R.id.refund_list_img, "field 'refundListImg'", RecyclerView.class);
    target.refundLayout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'refundLayout'", LinearLayout.class);
    target.refundGoodName = Utils.findRequiredViewAsType(source, R.id.refund_good_name, "field 'refundGoodName'", OptingView.class);
    target.refundGoodAddress = Utils.findRequiredViewAsType(source, R.id.refund_good_address, "field 'refundGoodAddress'", TextView.class);
    target.refundGoodMoney = Utils.findRequiredViewAsType(source, R.id.refund_good_money, "field 'refundGoodMoney'", MoneyTextView.class);
    target.refundGoodReason = Utils.findRequiredViewAsType(source, R.id.refund_good_reason, "field 'refundGoodReason'", TextView.class);
    // Second clickable view; it also feeds the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.refund_good_company, "field 'refundGoodCompany' and method 'onViewClicked'");
    target.refundGoodCompany = Utils.castView(view, R.id.refund_good_company, "field 'refundGoodCompany'", OptingView.class);
    view7f070173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundGoodOrderNum = Utils.findRequiredViewAsType(source, R.id.refund_good_order_num, "field 'refundGoodOrderNum'", EditText.class);
    target.refundGoodCaption = Utils.findRequiredViewAsType(source, R.id.refund_good_caption, "field 'refundGoodCaption'", EditText.class);
    target.refundGoodRlv = Utils.findRequiredViewAsType(source, R.id.refund_good_rlv, "field 'refundGoodRlv'", RecyclerView.class);
    target.refundGoodLayout = Utils.findRequiredViewAsType(source, R.id.refund_good_layout, "field 'refundGoodLayout'", LinearLayout.class);
    // Third and last clickable view, kept in view7f07004a for unbind.
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onViewClicked'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", TextView.class);
    view7f07004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundGoodInfo = Utils.findRequiredViewAsType(source, R.id.refund_good_info, "field 'refundGoodInfo'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderDetailActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so this binding no longer holds the activity once unbinding
    // starts.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tllView = null;
    target.flHead = null;
    target.ovType = null;
    target.rlvGoods = null;
    target.refundMoney = null;
    target.refundState = null;
    target.refundReason = null;
    target.refundCaption = null;
    target.refundListImg = null;
    target.refundLayout = null;
    target.refundGoodName = null;
    target.refundGoodAddress = null;
    target.refundGoodMoney = null;
    target.refundGoodReason = null;
    target.refundGoodCompany = null;
    target.refundGoodOrderNum = null;
    target.refundGoodCaption = null;
    target.refundGoodRlv = null;
    target.refundGoodLayout = null;
    target.btnType = null;
    target.refundGoodInfo = null;
    target.llShow = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    view7f0700cb.setOnClickListener(null);
    view7f0700cb = null;
    view7f070173.setOnClickListener(null);
    view7f070173 = null;
    view7f07004a.setOnClickListener(null);
    view7f07004a = null;
  }
}
