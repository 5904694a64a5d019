/*
 * Binds and releases the one view field of CommentImageHolder: the constructor looks up the
 * required image view in the item view, and unbind clears it.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eb.ddyg.R;

public class CommentImageHolder_ViewBinding implements Unbinder {
  private CommentImageHolder target;

  @UiThread
  public CommentImageHolder_ViewBinding(CommentImageHolder target, View source) {
    this.target = target;

    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentImageHolder target = this.target;
    // A second unbind fails fast because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivComment = null;
  }
}
