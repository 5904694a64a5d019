package com.eb.ddyg;

import android.app.Activity;
import android.content.Intent;

import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.mine.ui.activity.*;
import com.eb.ddyg.mvp.order.ui.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class Scr2ScratchTest extends AppTestBase {
    private void open(Class<? extends Activity> c, Intent i) {
        if (i == null) i = new Intent(RuntimeEnvironment.getApplication(), c);
        else i.setClass(RuntimeEnvironment.getApplication(), c);
        try {
            Activity a = launch(c, i);
            System.out.println("== " + c.getSimpleName() + "\n" + texts(a.getWindow().getDecorView()));
        } catch (Throwable t) {
            System.out.println("!! " + c.getSimpleName() + " " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void screens() {
        open(AboutActivity.class, null);
        open(AddressEditActivity.class, new Intent().putExtra("type", "添加地址"));
        open(BankAddActivity.class, null);
        open(BankManagementActivity.class, new Intent().putExtra("isChoose", true));
        open(BusinessActivity.class, null);
        open(BusinessListActivity.class, null);
        open(FeedBackActivity.class, null);
        open(GroupActivity.class, null);
        open(IngeralActivity.class, new Intent().putExtra("typeTitle", "提现"));
        open(JoinActivity.class, null);
        open(MessageActivity.class, null);
        open(RushActivity.class, null);
        open(UserActivity.class, null);
        open(VoucherActivity.class, null);
        open(EvaluateSuccessActivity.class, null);
        open(SaleReviewActivity.class, null);
        open(MainActivity.class, null);
    }
}
