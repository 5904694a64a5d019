package com.eb.ddyg;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.eb.ddyg.mvp.mine.ui.activity.*;
import com.eb.ddyg.mvp.mine.ui.fragment.MineFragment;
import com.eb.ddyg.mvp.order.ui.fragment.OrderFragment;
import com.jess.arms.utils.DataHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

public class Scr2ScratchTest extends AppTestBase {
    private Application app() { return RuntimeEnvironment.getApplication(); }

    private void login() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/auth/login")
                .post(new FormBody.Builder().add("phone", "13800000001").add("password", "123456").build()).build())
                .execute().body().string();
        String token = new JSONObject(body).getJSONObject("data").getString("token");
        DataHelper.setStringSF(app(), "token", token);
        DataHelper.setIntergerSF(app(), "login", 1);
        DataHelper.setStringSF(app(), "phone", "13800000001");
    }

    private void show(String name, Activity a) {
        System.out.println("== " + name + " finishing=" + a.isFinishing() + "\n" + texts(a.findViewById(android.R.id.content)));
    }

    @Test
    public void flows() throws Exception {
        login();
        // Order tab + Mine tab in one host
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderFragment of = new OrderFragment();
        MineFragment mf = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, of).commitNow();
        idle();
        org.simple.eventbus.EventBus.getDefault().post(2, "order_type");
        idle();
        ViewPager vp = host.findViewById(R.id.view_pager);
        System.out.println("== order tab current=" + vp.getCurrentItem());
        waitUntil(() -> texts(host.findViewById(android.R.id.content)).length() > 30);
        Thread.sleep(1000); idle();
        show("OrderFragment", host);

        FragmentActivity host2 = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host2.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mf).commitNow();
        idle();
        mf.setUserVisibleHint(true);
        Thread.sleep(1500); idle();
        show("MineFragment", host2);

        Activity user = launch(UserActivity.class, new Intent(app(), UserActivity.class));
        waitUntil(() -> ((EditText) user.findViewById(R.id.et_name)).getText().length() > 0);
        System.out.println("== User name=" + ((EditText) user.findViewById(R.id.et_name)).getText()
                + " real=" + ((EditText) user.findViewById(R.id.et_real_name)).getText()
                + " area=" + ((EditText) user.findViewById(R.id.et_area)).getText());
        ((EditText) user.findViewById(R.id.et_name)).setText("张三丰");
        user.findViewById(R.id.tv_submit).performClick();
        waitUntil(user::isFinishing);
        System.out.println("== User saved, finishing");

        Activity ae = launch(AddressEditActivity.class, new Intent(app(), AddressEditActivity.class).putExtra("type", "编辑地址").putExtra("addressId", "1"));
        waitUntil(() -> ((EditText) ae.findViewById(R.id.et_detail_address)).getText().length() > 0);
        show("AddressEdit", ae);
        ((EditText) ae.findViewById(R.id.et_detail_address)).setText("科技园路9号");
        ae.findViewById(R.id.tv_submit).performClick();
        waitUntil(ae::isFinishing);
        Activity ae2 = launch(AddressEditActivity.class, new Intent(app(), AddressEditActivity.class).putExtra("type", "添加地址"));
        ((EditText) ae2.findViewById(R.id.et_name)).setText("王五");
        ((EditText) ae2.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) ae2.findViewById(R.id.et_province)).setText("广东省");
        ((EditText) ae2.findViewById(R.id.et_city)).setText("深圳市");
        ((EditText) ae2.findViewById(R.id.et_area)).setText("福田区");
        ((EditText) ae2.findViewById(R.id.et_detail_address)).setText("福华路1号");
        ae2.findViewById(R.id.tv_submit).performClick();
        waitUntil(ae2::isFinishing);
        System.out.println("== address added");

        Activity biz = launch(BusinessActivity.class, new Intent(app(), BusinessActivity.class));
        Thread.sleep(800); idle();
        biz.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> shadowOf(biz).peekNextStartedActivity() != null);
        System.out.println("== Business next=" + shadowOf(biz).getNextStartedActivity());

        Activity bl = launch(BusinessListActivity.class, new Intent(app(), BusinessListActivity.class));
        Thread.sleep(800); idle();
        show("BusinessList", bl);

        Activity fb = launch(FeedBackActivity.class, new Intent(app(), FeedBackActivity.class));
        ((EditText) fb.findViewById(R.id.et_input_content)).setText("很好用");
        fb.findViewById(R.id.tv_submit).performClick();
        waitUntil(fb::isFinishing);
        System.out.println("== FeedBack sent");

        Activity ing = launch(IngeralActivity.class, new Intent(app(), IngeralActivity.class).putExtra("typeTitle", "提现"));
        ((EditText) ing.findViewById(R.id.et_point)).setText("100");
        ((RadioButton) ing.findViewById(R.id.rb_alipay)).setChecked(true);
        ((EditText) ing.findViewById(R.id.et_account)).setText("zs@alipay");
        ((EditText) ing.findViewById(R.id.et_name)).setText("张三");
        ((EditText) ing.findViewById(R.id.et_pwd)).setText("123456");
        ing.findViewById(R.id.tv_code).performClick();
        Thread.sleep(800); idle();
        java.lang.reflect.Field f = server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        java.lang.reflect.Method m = store.getClass().getDeclaredMethod("lastCode", String.class);
        m.setAccessible(true);
        String code = (String) m.invoke(store, "13800000001");
        System.out.println("== code=" + code + " btn=" + ((TextView) ing.findViewById(R.id.tv_code)).getText());
        ((EditText) ing.findViewById(R.id.et_code)).setText(code);
        ing.findViewById(R.id.tv_submit).performClick();
        waitUntil(ing::isFinishing);
        System.out.println("== cash done");
    }
}
