/*
 * Connects PaySuccessActivity's view fields to views found under a root view and routes its three
 * clickable views to onViewClicked through debouncing listeners. Construction looks up each
 * required id and casts it to the field's declared type. unbind nulls every field and removes the
 * listeners, and it works only once per binding.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eb.ddyg.R;
import com.eb.ddyg.widget.CountDownView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View ivLeftView;

  private View tvLookOrderView;

  private View tvHomeView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the given description naming the field and method, so a layout
    // change that drops a view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The view is kept so that unbind can later remove its click listener.
    ivLeftView = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked, which runs its own
    // double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    // Stored as a plain View, so no cast is needed.
    target.tllView = Utils.findRequiredView(source, R.id.tll_view, "field 'tllView'");
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'onViewClicked'");
    target.tvLookOrder = Utils.castView(view, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
    tvLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.assTime = Utils.findRequiredViewAsType(source, R.id.ass_time, "field 'assTime'", TextView.class);
    target.assList = Utils.findRequiredViewAsType(source, R.id.ass_list, "field 'assList'", RecyclerView.class);
    // Cast to the custom countdown type that startCountDownTime configures.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountDownView.class);
    target.llAss = Utils.findRequiredViewAsType(source, R.id.ll_ass, "field 'llAss'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is reset.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tllView = null;
    target.flHead = null;
    target.tvSuccess = null;
    target.tvLookOrder = null;
    target.tvHome = null;
    target.assTime = null;
    target.assList = null;
    target.countdownView = null;
    target.llAss = null;

    // Removing the listeners stops the views from keeping references to the activity once it is
    // unbound.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvLookOrderView.setOnClickListener(null);
    tvLookOrderView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
  }
}
