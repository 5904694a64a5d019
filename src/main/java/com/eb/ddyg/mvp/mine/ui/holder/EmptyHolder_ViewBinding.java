/*
 * Wires EmptyHolder's two text views by id and releases them. The constructor looks up each view
 * in the source view and fails if it is missing or of another type. unbind sets both fields back
 * to null.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eb.ddyg.R;

public class EmptyHolder_ViewBinding implements Unbinder {
  private EmptyHolder target;

  @UiThread
  public EmptyHolder_ViewBinding(EmptyHolder target, View source) {
    this.target = target;

    target.tvEmptyType = Utils.findRequiredViewAsType(source, R.id.tv_empty_type, "field 'tvEmptyType'", TextView.class);
    target.tvEmptyBtn = Utils.findRequiredViewAsType(source, R.id.tv_empty_btn, "field 'tvEmptyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyHolder target = this.target;
    // Because target is cleared on the first call, a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyType = null;
    target.tvEmptyBtn = null;
  }
}
