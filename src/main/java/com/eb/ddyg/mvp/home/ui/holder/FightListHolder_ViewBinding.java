/*
 * Binds the five views of a fight-list row to FightListHolder's fields and later clears them. The
 * constructor looks up each view by id and type, and ButterKnife's Utils throws if one is missing.
 * unbind must come after the constructor and runs only once. It nulls the same five fields so the
 * holder stops holding the views.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eb.ddyg.R;
import com.eb.ddyg.widget.RoundImageView;

public class FightListHolder_ViewBinding implements Unbinder {
    private FightListHolder target;

    @UiThread
    public FightListHolder_ViewBinding(FightListHolder target, View source) {
        this.target = target;

        target.ivAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'ivAvator'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLeaveBook = Utils.findRequiredViewAsType(source, R.id.tv_leave_book, "field 'tvLeaveBook'", TextView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.layoutGoGroup = Utils.findRequiredViewAsType(source, R.id.layout_go_group, "field 'layoutGoGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared. A
        // second unbind call therefore hits the null check and throws instead of clearing again.
        FightListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvator = null;
        target.tvName = null;
        target.tvLeaveBook = null;
        target.tvCountDown = null;
        target.layoutGoGroup = null;
    }
}
