/*
 * Shows the user's invite code, a total, and a paged list of invitation rows, and lets the user
 * copy the code or share a download link from a bottom dialog. initData sends the first page
 * request itself, and pull-to-refresh and load-more use the same page and loadedPage scheme; the
 * presenter answers through requestDataSuccess and finishRequest. A single SweetAlertDialog is
 * created lazily and backs showLoading and hideLoading. Sharing goes through JShareInterface, with
 * a check that the target client is present before each share.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.eb.ddyg.bean.mine.InvitationBean;
import com.eb.ddyg.mvp.mine.contract.InvitationContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerInvitationComponent;
import com.eb.ddyg.mvp.mine.presenter.InvitationPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.InvitationAdapter;
import com.eb.ddyg.widget.ChangeTextViewSpace;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class InvitationActivity extends BaseActivity<InvitationPresenter> implements InvitationContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ctv_code)
    ChangeTextViewSpace ctvCode;
    @BindView(R.id.mtv_num)
    MoneyTextView mtvNum;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * 1-based page number. A refresh resets it to 1, and load-more sets it to the page after the
     * last one that loaded before requesting.
     */
    private int page = 1;
    /**
     * Last page that came back through requestDataSuccess, starting at 0; a failed request leaves
     * it as it was.
     */
    private int loadedPage = 0;
    /**
     * Holds all loaded rows; page 1 replaces them and later pages are appended.
     */
    private List<InvitationBean.ListBean.DataBean> mData;
    private InvitationAdapter invitationAdapter;
    /**
     * Created lazily on the first showLoading and reused for every later request.
     */
    private SweetAlertDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInvitationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invitation;
    }

    /**
     * Sets up the header and the code spacing, sends the page 1 request, and then binds the list
     * and the refresh and load-more listeners.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的邀请");
        ctvCode.setSpacing(35f);
        assert mPresenter != null;
        // Requested directly instead of through autoRefresh, so this first load shows no
        // pull-to-refresh animation, and page is still 1 here.
        mPresenter.requestData(page);

        mData = new ArrayList<>();

        if (invitationAdapter == null) {
            invitationAdapter = new InvitationAdapter(this, mData);
        } else {
            invitationAdapter.notifyDataSetChanged();
        }
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(invitationAdapter);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with loadedPage 2 this asks for page 3; if that request fails, the next
                // pull asks for 3 again.
                page = loadedPage + 1;
                assert mPresenter != null;
                mPresenter.requestData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Goes back to page 1 so that the response clears the old rows in
                // requestDataSuccess.
                page = 1;
                assert mPresenter != null;
                mPresenter.requestData(page);
            }
        });
    }

    /**
     * The isShowing check keeps overlapping requests from calling show on a dialog that is already
     * visible.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing if showLoading never ran; otherwise it calls both the animated dismiss and the
     * plain dismiss.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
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


    /**
     * Back closes the screen, copy puts the code on the clipboard, and invite opens the share
     * dialog.
     */
    @OnClick({R.id.iv_left, R.id.tv_copy, R.id.tv_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_copy:
                // Copies whatever the code view shows now, which is empty text until the first
                // response sets it.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", ctvCode.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showMessage("已复制");
                break;
            case R.id.tv_invitation:
                showDialogInvitation();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a bottom dialog with QQ, WeChat and WeChat Moments buttons that all share one link
     * payload; the platform list is only logged.
     */
    private void showDialogInvitation() {
        List<String> list = JShareInterface.getPlatformList();
        Timber.e(TextUtils.join(",", list));
        DialogUtil.showBottomDialog(this, true, new DialogUtil.InitDialogView() {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_inivtation;
            }

            @Override
            public void initView(final Dialog dialog, View conentView) {
                TextView tvQQ = conentView.findViewById(R.id.tv_qq);
                TextView tvWx = conentView.findViewById(R.id.tv_wx);
                TextView tvWxFriend = conentView.findViewById(R.id.tv_wx_friend);
                ImageView ivClose = conentView.findViewById(R.id.iv_close);
                // One payload shared by all three buttons; it is final so the anonymous listeners
                // can capture it.
                final ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);
                shareParams.setText("http://app.example/dist/#/download");
                shareParams.setUrl("http://app.example/dist/#/download");
                shareParams.setTitle(getResources().getString(R.string.app_name));

                // The close icon dismisses the dialog that DialogUtil passes into initView.
                ivClose.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        dialog.dismiss();
                    }
                });

                tvQQ.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // When the QQ client check fails, the user gets a message and no share is
                        // attempted.
                        boolean clientValid = JShareInterface.isClientValid(QQ.Name);
                        if (!clientValid) {
                            showMessage("检查是否安装QQ");
                        } else {
                            // All three callbacks only log, so the user sees no result message
                            // after sharing.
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
                        }
                    }
                });

                tvWx.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Same flow as QQ, aimed at a WeChat chat.
                        boolean clientValid = JShareInterface.isClientValid(Wechat.Name);
                        if (!clientValid) {
                            showMessage("检查是否安装微信");
                        } else {
                            JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {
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
                        }
                    }
                });

                tvWxFriend.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Same flow, aimed at WeChat Moments, and it reuses the WeChat install
                        // message.
                        boolean clientValid = JShareInterface.isClientValid(WechatMoments.Name);
                        if (!clientValid) {
                            showMessage("检查是否安装微信");
                        } else {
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
                        }
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * Each response, on any page, overwrites the code and the total, and then replaces the rows on
     * page 1 or appends them on later pages.
     */
    @Override
    public void requestDataSuccess(InvitationBean bean) {
        ctvCode.setText(bean.getInvite_code());
        String total = bean.getList().getTotal();
        // The total is passed on as the string from the response, with no parsing.
        mtvNum.setLeftText(total);
        List<InvitationBean.ListBean.DataBean> data = bean.getList().getData();
        // Recorded before the rows change, so the next load-more goes from this page.
        loadedPage = page;
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(data);
        invitationAdapter.notifyDataSetChanged();
    }

    /**
     * Stops both indicators, because the callback does not say which kind of load was running.
     */
    @Override
    public void finishRequest() {
        srl.finishLoadMore();
        srl.finishRefresh();
    }
}
