/*
 * Walks one partner application through its life. First it checks the invite screen and the form's
 * checks on name and picture. Then it sends an application with one picture, reopens it while it
 * is under review, has the server refuse it, and swaps the picture before resubmitting. The invite
 * screen stays open throughout, so the test can also see its title change once the form is sent.
 */
package com.eb.ddyg.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.ui.activity.PartnerActivity;
import com.eb.ddyg.mvp.mine.ui.activity.PartnerApplyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class PartnerTest extends Mine2Base {

    @Test
    public void partnerApplicationWithAPictureIsSentAndThenUnderReview() {
        String phone = newUserLoggedIn();
        // With type true and no application (partnerId 0), the screen is titled 我的邀请.
        PartnerApplyActivity invite = launch(PartnerApplyActivity.class,
                new Intent().putExtra("type", true).putExtra("partnerId", 0));
        assertEquals("我的邀请", ((TextView) invite.findViewById(R.id.tv_title)).getText().toString());
        // The picture passes the same partnerId on to the screen it starts.
        click(invite.findViewById(R.id.iv_img));
        assertEquals(0, nextStarted().getIntExtra("partnerId", -1));

        PartnerActivity form = launch(PartnerActivity.class, new Intent().putExtra("partnerId", 0));
        click(form.findViewById(R.id.tv_submit));
        // The name is checked first, so the empty form reports it before anything else.
        assertEquals("请输入您的姓名", toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700001111");
        ((EditText) form.findViewById(R.id.et_wx_num)).setText("wangwu");
        click(form.findViewById(R.id.tv_submit));
        // Once the text fields are filled in, the missing payment picture is what blocks sending.
        assertEquals("请上传支付凭证", toast());
        RecyclerView images = form.findViewById(R.id.rlv_img);
        // Tapping the first image slot starts the picture pick, which pickPicture then completes.
        // After that the adapter holds two items.
        click(images.getChildAt(0).findViewById(R.id.iv_img));
        pickPicture(form);
        assertEquals(2, images.getAdapter().getItemCount());
        click(form.findViewById(R.id.tv_submit));
        waitUntil(form::isFinishing);
        // The invite screen that is still open now shows 成为合伙人.
        assertEquals("成为合伙人", ((TextView) invite.findViewById(R.id.tv_title)).getText().toString());

        // The id of the new application comes from the user record's "partner" field.
        int partnerId = post("/api/user/getUserMsg", "token", token()).getAsJsonObject("data").get("partner").getAsInt();
        PartnerActivity again = launch(PartnerActivity.class, new Intent().putExtra("partnerId", partnerId));
        TextView submit = again.findViewById(R.id.tv_submit);
        // Reopened with that id, the form loads the application and shows it as under review, with
        // the sent name, WeChat id and pictures.
        waitUntil(() -> "审核中".equals(submit.getText().toString()));
        assertEquals("王五", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("wangwu", ((EditText) again.findViewById(R.id.et_wx_num)).getText().toString());
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rlv_img)).getAdapter().getItemCount());
        click(submit);
        // Pressing the button while under review does not close the form.
        assertTrue(!again.isFinishing());

        server.reviewPartner(phone, false);
        PartnerActivity refused = launch(PartnerActivity.class, new Intent().putExtra("partnerId", partnerId));
        TextView resubmit = refused.findViewById(R.id.tv_submit);
        waitUntil(() -> "审核失败,重新提交审核".equals(resubmit.getText().toString()));
        // Records the first image URL that was sent, so the resubmitted one can be compared
        // against it.
        String sent = post("/api/user/getPartnerdetail", "token", token(), "id", String.valueOf(partnerId))
                .getAsJsonObject("data").getAsJsonArray("images").get(0).getAsString();
        // the refused picture is swapped for a new one, which is uploaded and sent instead
        RecyclerView pictures = refused.findViewById(R.id.rlv_img);
        // Waits for the laid-out children as well as the adapter, because getChildAt(0) needs a
        // bound row.
        waitUntil(() -> pictures.getAdapter().getItemCount() == 2 && pictures.getChildCount() == 2);
        // Removes the refused picture, then taps the same slot again to pick a new one.
        click(pictures.getChildAt(0).findViewById(R.id.iv_delete));
        click(pictures.getChildAt(0).findViewById(R.id.iv_img));
        pickPicture(refused);
        click(resubmit);
        waitUntil(refused::isFinishing);
        String latest = post("/api/user/getUserMsg", "token", token()).getAsJsonObject("data").get("partner").getAsString();
        JsonObject detail = post("/api/user/getPartnerdetail", "token", token(), "id", latest).getAsJsonObject("data");
        // The resubmitted application is pending again (status 0) and holds a single uploaded http
        // URL that differs from the refused one.
        assertEquals(0, detail.get("status").getAsInt());
        assertEquals(1, detail.getAsJsonArray("images").size());
        assertTrue(detail.getAsJsonArray("images").get(0).getAsString().startsWith("http"));
        assertNotEquals(sent, detail.getAsJsonArray("images").get(0).getAsString());
    }
}
