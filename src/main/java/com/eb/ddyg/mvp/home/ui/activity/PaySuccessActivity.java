/*
 * Shows the outcome of a payment, chosen from the "type" and "isAss" extras that luanch puts on
 * the intent. A failed payment gets the failure icon and text. A successful group purchase asks
 * the presenter for group data, and any other result only shows the type as the title. When the
 * presenter answers through requestDataSuccess, the screen fills a horizontal row of member
 * avatars and sets both titles. While the group is still in progress, it also starts a countdown
 * and turns the order button into an invite button that opens a WeChat, WeChat Moments and QQ
 * share sheet. Navigation clicks post an Integer on the "main_1" EventBus tag before opening the
 * next screen and finishing.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.bean.AssemBleBean;
import com.eb.ddyg.mvp.home.contract.PaySuccessContract;
import com.eb.ddyg.mvp.home.di.component.DaggerPaySuccessComponent;
import com.eb.ddyg.mvp.home.presenter.PaySuccessPresenter;
import com.eb.ddyg.mvp.main.ui.activity.MainActivity;
import com.eb.ddyg.mvp.mine.ui.activity.GroupActivity;
import com.eb.ddyg.widget.CountDownView;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.RoundImageView;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.eb.ddyg.widget.adapter.CommonAdapter;
import com.eb.ddyg.widget.adapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.tll_view)
    View tllView;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ass_time)
    TextView assTime;
    @BindView(R.id.ass_list)
    RecyclerView assList;
    @BindView(R.id.countdownView)
    CountDownView countdownView;
    @BindView(R.id.ll_ass)
    LinearLayout llAss;

    /**
     * Created on the first showLoading call and reused after that, so at most one loading dialog
     * exists per screen.
     */
    private SweetAlertDialog loadingDialog;
    /**
     * Built on the first requestDataSuccess call around that call's member list; later calls only
     * notify it and do not hand it a new list.
     */
    private CommonAdapter<String> commonAdapter;
    /**
     * Assigned only in the group-success branch of initData, which is the only branch that calls
     * requestData; the adapter's convert uses it to load avatars.
     */
    private ImageLoader imageLoader;
    /**
     * Read once in initData and checked again in onViewClicked to choose where the order button
     * leads.
     */
    private boolean isAss;
    /**
     * Set only in the group-success branch; used both as the presenter request key and as the
     * orderSn query value in the share link.
     */
    private String order_sn;

    /**
     * The three extra keys must stay the same as the ones initData reads; if "isAss" is missing,
     * initData takes the plain payment path.
     */
    public static void luanch(Context context, String type, boolean isAss, String order_sn) {
        ArmsUtils.startActivity(new Intent(context, PaySuccessActivity.class).putExtra("type", type).putExtra("order_sn", order_sn).putExtra("isAss", isAss));
    }

    /**
     * Builds the component with this activity as the contract view and injects mPresenter, which
     * initData calls in the group-success branch.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPaySuccessComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_pay_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);

        String stringExtra = getIntent().getStringExtra("type");
        // Defaults to false, so an intent without this extra is treated as a plain payment.
        isAss = getIntent().getBooleanExtra("isAss", false);
        if (isAss) {
            // Failure is detected only by an exact match of the type extra against the
            // payment-failed text; any other value, including null, takes the success path.
            if (TextUtils.equals("支付失败", stringExtra)) {
                tvSuccess.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.zfsb_zhifushibai), null, null);
                tvSuccess.setText("支付失败!");
                assList.setVisibility(View.GONE);
                llAss.setVisibility(View.GONE);
                tvTitle.setText(stringExtra);
            } else {
                imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
                order_sn = getIntent().getStringExtra("order_sn");
                // Clears the failure icon slot; the success text for this path is written later by
                // requestDataSuccess.
                tvSuccess.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                assList.setVisibility(View.VISIBLE);
                // Group views are filled only when the presenter calls back requestDataSuccess;
                // until then the list is visible but has no adapter.
                mPresenter.requestData(order_sn);
                llAss.setVisibility(View.VISIBLE);
            }
        } else {
            // The plain path hides both group views and uses the type extra as the title; on
            // success the layout's default success text stays.
            assList.setVisibility(View.GONE);
            llAss.setVisibility(View.GONE);
            tvTitle.setText(stringExtra);
            if (TextUtils.equals("支付失败", stringExtra)) {
                tvSuccess.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.zfsb_zhifushibai), null, null);
                tvSuccess.setText("支付失败!");
            }
        }
    }

    @Override
    public void showLoading() {
        // Lazy creation plus the isShowing check let repeated showLoading calls reuse one dialog
        // without stacking.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran, so hideLoading is safe to call first.
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick({R.id.iv_left, R.id.tv_look_order, R.id.tv_home})
    public void onViewClicked(View view) {
        // Drops a click that follows too closely on the previous one, so one tap cannot open two
        // screens.
        if (ClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_look_order:
                // The button's text, set by requestDataSuccess, decides the action: the invite
                // text opens the share dialog, and anything else navigates away.
                String trim = tvLookOrder.getText().toString().trim();
                if (isAss) {
                    if (TextUtils.equals(trim, "邀请好友拼团")) {
                        showDialogInvitation();
                    } else {
                        // A finished or failed group posts 4 on "main_1", then opens the group
                        // list and closes this screen.
                        EventBus.getDefault().post(Integer.valueOf(4), "main_1");
                        ArmsUtils.startActivity(GroupActivity.class);
                        killMyself();
                    }
                } else {
                    // A non-group payment posts 3 on "main_1" before returning to the main screen.
                    EventBus.getDefault().post(Integer.valueOf(3), "main_1");
                    ArmsUtils.startActivity(MainActivity.class);
                    killMyself();
                }
                break;
            case R.id.tv_home:
                // The home button posts 0 on "main_1" in every mode, then finishes.
                EventBus.getDefault().post(Integer.valueOf(0), "main_1");
                ArmsUtils.startActivity(MainActivity.class);
                killMyself();
                break;
        }
    }

    @Override
    public void requestDataSuccess(AssemBleBean assemBleBean) {
        List<String> all_user = assemBleBean.getAll_user();
        String title = assemBleBean.getTitle();
        // the part before the first comma is the group status
        int commaIndex = title.indexOf(",");
      // For example, a title of "A,B" has commaIndex 1 and gives "A"; a title with no comma gives
      // indexOf -1, so the whole title is kept.
      String s = commaIndex >= 0 ? title.substring(0, commaIndex) : title;
        tvTitle.setText(s);
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<String>(this, R.layout.pay_user_layout, all_user) {
                @Override
                protected void convert(ViewHolder holder, String o, int position) {
                    RoundImageView roundImageView = holder.getView(R.id.iv_img);

                    // Both branches set visibility because recycled holders keep the state from
                    // their previous position; only the first member shows the tv_tz label.
                    if (position == 0) {
                        holder.getView(R.id.tv_tz).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_tz).setVisibility(View.GONE);
                    }
                    // Each item's string is used as an image URL, and the default image is shown
                    // if loading fails.
                    imageLoader.loadImage(PaySuccessActivity.this, ImageConfigImpl.builder().url(o).imageView(roundImageView).errorPic(R.drawable.img_defaultimg).build());
                }
            };
        } else {
            commonAdapter.notifyDataSetChanged();
        }
        // tvSuccess gets the full title, including any text after the comma, while tvTitle keeps
        // only the part before it.
        tvSuccess.setText(assemBleBean.getTitle());
        // A new horizontal layout manager is set on every call, so repeated results replace the
        // previous one.
        assList.setAdapter(commonAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        assList.setLayoutManager(linearLayoutManager);

        // The check runs on the trimmed status taken from the title, so the countdown and invite
        // button appear only when that status is exactly the in-progress text.
        if (TextUtils.equals("拼团中", tvTitle.getText().toString().trim())) {
            startCountDownTime(assemBleBean.getCountdown());
            llAss.setVisibility(View.VISIBLE);
            tvLookOrder.setText("邀请好友拼团");
        } else {
            // INVISIBLE hides the countdown row but keeps its space in the layout, unlike the GONE
            // used in initData.
            llAss.setVisibility(View.INVISIBLE);
            tvLookOrder.setText("查看订单");

        }

    }


    /**
     * 倒计时 start
     */
    private void startCountDownTime(long time) {
        // The time is passed to the view unchanged, so its unit is whatever CountDownView expects.
        // Hours, minutes and seconds are red on white, and the hour colon background has alpha 00,
        // which makes it fully transparent. The end listener is attached after startCountDown and
        // only logs.
        countdownView.setCountTime(time)
                .setHourTvBackgroundRes(R.color.white)
                .setHourTvTextColorHex("#FE535B")
                .setHourTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(20)
                .setHourColonTvBackgroundColorHex("#00FE535B")
                .setHourColonTvSize(15, 0)
                .setHourColonTvTextColorHex("#FE535B")
                .setHourColonTvGravity(CountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvTextSize(15)
                .setMinuteTvBackgroundRes(R.color.white)
                .setMinuteTvTextColorHex("#FE535B")
                .setMinuteTvTextSize(20)
                .setMinuteColonTvSize(15, 0)
                .setMinuteColonTvTextColorHex("#FE535B")
                .setMinuteColonTvTextSize(15)
                .setSecondTvBackgroundRes(R.color.white)
                .setSecondTvTextColorHex("#FE535B")
                .setSecondTvTextSize(20)
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        Timber.e("倒计时结束");
                    }
                });
    }

    /**
     * 邀请好友拼团
     */
    private void showDialogInvitation() {
        // The available share platforms are only logged; the buttons below do not depend on this
        // list.
        List<String> stringList = JShareInterface.getPlatformList();
        Timber.e(TextUtils.join(",", stringList));
        DialogUtil.showBottomDialog(this, true, new DialogUtil.InitDialogView() {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_inivtation;
            }

            @Override
            public void initView(Dialog dialog, View conentView) {


                TextView tvQQ = conentView.findViewById(R.id.tv_qq);
                TextView tvWx = conentView.findViewById(R.id.tv_wx);
                TextView tvWxFriend = conentView.findViewById(R.id.tv_wx_friend);
                ImageView ivClose = conentView.findViewById(R.id.iv_close);

                /**
                 * 分享参数
                 */
                final ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);

                // The link carries order_sn, which ties the shared page to this order.
                shareParams.setUrl("http://share.example/dist/#/group_detail?orderSn=" + order_sn);
                shareParams.setTitle(getResources().getString(R.string.app_name));
                shareParams.setText("拼团中");


                ivClose.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvWx.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {

                        // The share runs only when the WeChat client is available; otherwise the
                        // user is told to check that it is installed.
                        boolean clientValid = JShareInterface.isClientValid(Wechat.Name);
                        if (clientValid) {
                            JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    // The callbacks only log, so the user gets no on-screen result
                                    // for success, error or cancel.
                                    Timber.e(platform.getName());
                                }

                                @Override
                                public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                    Timber.e(throwable.getMessage());
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    Timber.e(platform.getName());
                                }
                            });
                        } else {
                            showMessage("检查是否安装微信");
                        }
                    }
                });
                tvWxFriend.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {

                        // Availability is checked against the WeChat client, while the post itself
                        // goes to WeChat Moments.
                        boolean clientValid = JShareInterface.isClientValid(Wechat.Name);
                        if (clientValid) {
                            JShareInterface.share(WechatMoments.Name, shareParams, new PlatActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    Timber.e(platform.getName());
                                }

                                @Override
                                public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                    Timber.e(throwable.getMessage());
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    Timber.e(platform.getName());
                                }
                            });
                        } else {
                            showMessage("检查是否安装微信");
                        }
                    }
                });
                tvQQ.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {

                        // QQ follows the same pattern with its own client check and its own
                        // install prompt.
                        boolean clientValid = JShareInterface.isClientValid(QQ.Name);
                        if (clientValid) {
                            JShareInterface.share(QQ.Name, shareParams, new PlatActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    Timber.e(platform.getName());
                                }

                                @Override
                                public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                    Timber.e(throwable.getMessage());
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    Timber.e(platform.getName());
                                }
                            });
                        } else {
                            showMessage("检查是否安装QQ");
                        }
                    }
                });
            }

            // Closing the dialog needs no cleanup because the dialog keeps no state beyond its
            // listeners.
            @Override
            public void onDismiss() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Posts true on "re_list" whenever the screen is destroyed, whatever the payment result
        // was.
        EventBus.getDefault().post(true, "re_list");
        // The null check covers a countdown view field that has already been cleared, so the
        // countdown is stopped only when the view is still there.
        if (countdownView != null) {
            countdownView.stopCountDown();
        }
        super.onDestroy();
    }
}
