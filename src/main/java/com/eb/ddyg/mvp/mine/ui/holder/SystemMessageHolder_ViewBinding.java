/*
 * Looks up the four views of a SystemMessageHolder row by id and stores them in the holder's
 * fields, then clears those fields on unbind. Each lookup fails if its view is missing or has
 * another type, and the error names the field. unbind works only once; a second call throws
 * because the target reference is already cleared.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eb.ddyg.R;

public class SystemMessageHolder_ViewBinding implements Unbinder {
  private SystemMessageHolder target;

  @UiThread
  public SystemMessageHolder_ViewBinding(SystemMessageHolder target, View source) {
    this.target = target;

    // The quoted field text is used only to build the error message when the lookup fails.
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeat call hit the check above, and stops this
    // binding from holding the holder.
    this.target = null;

    target.cbSelect = null;
    target.tvTime = null;
    target.tvMessageTitle = null;
    target.tvMessageContent = null;
  }
}
