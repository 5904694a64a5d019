/*
 * Runs the store application flow. It covers the agreement page, the form with its ID check and
 * picture uploads, and the application list. After the test server refuses the application, it
 * covers the reapply form filled from the old application. Form state is checked through the
 * form's private picture fields, read by reflection in field, and the server's apply detail
 * confirms what the reapply sent. upload and addPicture answer the picture picker, and textView
 * finds the area dialog's confirm button.
 */
package com.eb.ddyg.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.ui.activity.BusinessActivity;
import com.eb.ddyg.mvp.mine.ui.activity.BusinessApplyActivity;
import com.eb.ddyg.mvp.mine.ui.activity.BusinessListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BusinessTest extends Mine2Base {

    /**
     * Depth-first search for the first TextView whose text equals this one, whatever its
     * visibility; answers null when none matches.
     */
    private static TextView textView(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void set(BusinessApplyActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String field(BusinessApplyActivity a, String name) {
        try {
            java.lang.reflect.Field f = BusinessApplyActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            // String.valueOf turns an unset field into "null", so startsWith("http") stays false
            // until the upload answers.
            return String.valueOf(f.get(a));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a picture field, answers the picker, waits until the upload is in the field and answers its URL. */
    private static String upload(BusinessApplyActivity a, int id, String field) {
        click(a.findViewById(id));
        pickPicture(a);
        // Waits on the named field, since the upload answers asynchronously and stores its URL
        // there.
        waitUntil(() -> field(a, field).startsWith("http"));
        return field(a, field);
    }

    /** Taps the add cell of the extra pictures and answers the picker. */
    private static void addPicture(BusinessApplyActivity a) {
        RecyclerView grid = a.findViewById(R.id.list_img);
        // The add cell is taken to be the last one; the child index equals the adapter's last
        // position only while every cell is laid out.
        click(grid.getChildAt(grid.getAdapter().getItemCount() - 1).findViewById(R.id.iv_img));
        pickPicture(a);
    }

    @Test
    public void storeApplicationIsSentListedAndSentAgainAfterARefusal() {
        String phone = newUserLoggedIn();
        BusinessActivity agreement = launch(BusinessActivity.class, null);
        WebView web = agreement.findViewById(R.id.web_view);
        // The agreement arrives as HTML loaded through loadDataWithBaseURL, and the wait ends once
        // the shadow has recorded such a load.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("商家入驻协议"));
        click(agreement.findViewById(R.id.tv_submit));
        // nextStartedType answers null while nothing has started, so the wait keeps polling until
        // the apply screen's intent appears.
        waitUntil(() -> "申请".equals(nextStartedType()));

        // The form is launched from its own intent carrying the same type extra.
        BusinessApplyActivity form = launch(BusinessApplyActivity.class, new Intent().putExtra("type", "申请"));
        set(form, R.id.et_real_name, "赵六");
        set(form, R.id.et_id_car, "44030519900101123");
        click(form.findViewById(R.id.tv_fix));
        // The 17-character ID number is refused; the 18-character one below passes.
        assertEquals("请输入正确的身份证号", toast());
        set(form, R.id.et_id_car, "440305199001011234");
        set(form, R.id.et_shop_name, "赵六果园");
        set(form, R.id.et_contact, "13700002222");
        set(form, R.id.et_category, "水果");
        set(form, R.id.et_detail_address, "果园路3号");
        // Each try taps the area field again, so the wait passes once a tap has left a showing
        // dialog with a 确定 button.
        waitUntil(() -> {
            click(form.findViewById(R.id.ov_area));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && textView(d.getWindow().getDecorView(), "确定") != null;
        });
        // Confirming without moving the picker keeps its initial choice, which the reapply form
        // later shows as the area.
        click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(form.findViewById(R.id.tv_fix));
        // With the text fields complete, the license picture is the first missing item.
        assertEquals("请上传营业执照", toast());
        upload(form, R.id.iv_license, "liscenseImg");
        String store = upload(form, R.id.iv_store, "stroeImg");
        upload(form, R.id.iv_imgVoucher, "voucher");
        // Adds one extra picture, which the reapply expects to find kept.
        addPicture(form);
        click(form.findViewById(R.id.tv_fix));
        waitToast("已提交申请,请等待审核");
        assertTrue(form.isFinishing());
        // the voucher, picked after the store photo, is uploaded once and only as the voucher
        assertEquals(store, field(form, "stroeImg"));

        BusinessListActivity list = launch(BusinessListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rlv_list);
        waitUntil(() -> texts(rows).contains("赵六果园") && texts(rows).contains("审核中"));
        server.reviewStoreApply(phone, false);
        // A new list screen is launched so the refused status is loaded fresh.
        BusinessListActivity refused = launch(BusinessListActivity.class, null);
        RecyclerView rows2 = refused.findViewById(R.id.rlv_list);
        waitUntil(() -> texts(rows2).contains("审核未通过"));
        click(rows2.getChildAt(0));
        Intent edit = nextStarted();
        // The default -2 tells a missing extra apart from the expected -1.
        assertEquals(-1, edit.getIntExtra("state", -2));
        // The first extra picture as the server stored it, compared again after the reapply.
        String kept = post("/api/store/get/apply/detail", "token", token(), "id", edit.getStringExtra("applyId"))
                .getAsJsonObject("data").getAsJsonArray("othersDup").get(0).getAsString();

        BusinessApplyActivity again = launch(BusinessApplyActivity.class, edit);
        waitUntil(() -> "赵六果园".equals(((EditText) again.findViewById(R.id.et_shop_name)).getText().toString()));
        assertTrue(texts(again.findViewById(R.id.ov_area)).contains("北京市北京市东城区"));
        assertEquals("重新申请", ((TextView) again.findViewById(R.id.tv_fix)).getText().toString());
        set(again, R.id.et_category, "水果 干果");
        // Waits until the picture grid has laid out two cells, the loaded picture's and the add
        // cell's, before another picture is added.
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.list_img)).getChildCount() == 2);
        addPicture(again);
        click(again.findViewById(R.id.tv_fix));
        // The voucher is not carried over, so the reapply is refused until it is uploaded again.
        assertEquals("请上传缴费凭证", toast());
        upload(again, R.id.iv_imgVoucher, "voucher");
        click(again.findViewById(R.id.tv_fix));
        waitToast("已提交申请,请等待审核");
        JsonObject applied = post("/api/store/get/apply/detail", "token", token(), "id", edit.getStringExtra("applyId"))
                .getAsJsonObject("data");
        assertEquals("水果 干果", applied.get("product").getAsString());
        // The store photo was not replaced, so the server keeps the URL uploaded the first time.
        assertEquals(store, applied.get("image").getAsString());
        // the kept picture stays and the one added in the edit is uploaded and sent after it
        JsonArray others = applied.getAsJsonArray("othersDup");
        assertEquals(2, others.size());
        assertEquals(kept, others.get(0).getAsString());
        assertTrue(others.get(1).getAsString().startsWith("http") && !kept.equals(others.get(1).getAsString()));
    }

    /**
     * Answers the type extra of the next started screen, or null if none has started.
     */
    private static String nextStartedType() {
        Intent i = nextStarted();
        return i == null ? null : i.getStringExtra("type");
    }
}
