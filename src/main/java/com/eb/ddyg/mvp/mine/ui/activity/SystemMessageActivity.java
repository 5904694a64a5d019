/*
 * Lists system messages with pull-to-refresh, paged load-more and a manage mode for deleting
 * several messages at once. The refresh layout's listener sets page and calls loadData. The
 * presenter answers through requestSysMsgDataSuccess, which clears mData on page 1 and appends
 * otherwise, and through finishRefresh, which stops the spinners. The header button toggles manage
 * mode (isShow); while it is on, item taps and the select-all box change each item's select flag
 * instead of opening the message. Delete drops the selected items from mData and sends their ids
 * to the presenter, whose reply lands in requestDelMsgSuccess.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.bean.mine.SystemMessageBean;
import com.eb.ddyg.mvp.main.ui.activity.AgreementActivity;
import com.eb.ddyg.mvp.mine.contract.SystemMessageContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerSystemMessageComponent;
import com.eb.ddyg.mvp.mine.presenter.SystemMessagePresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.SystemMessageAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：系统消息
 */
public class SystemMessageActivity extends BaseActivity<SystemMessagePresenter> implements SystemMessageContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cl_all_delete)
    RelativeLayout clAllDelete;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Set by item taps in manage mode: true when every item in mData was selected at that tap. It
     * drives the select-all checkbox.
     */
    private boolean allSelect;
    private SystemMessageAdapter systemAdapter;
    /**
     * The page of the latest request; 1 means a fresh load that replaces the list.
     */
    private int page = 1;
    /**
     * The last page that loaded, 0 until the first success. Example: after pages 1 and 2 load it
     * is 2, so a load-more asks for 3. If that request fails it stays 2, and the next load-more
     * asks for 3 again.
     */
    private int loadedPage = 0;
    private boolean isShow = false;
    /**
     * The adapter was built on this list, so edits made here show up after notifyDataSetChanged.
     */
    private List<SystemMessageBean.DataBean> mData;
    private List<Integer> delId;
    private List<Integer> idList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemMessageComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        tvTitle.setText("系统消息");
        ivRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        ivRight.setText("管理");


        mData = new ArrayList<>();
        if (systemAdapter == null) {
            systemAdapter = new SystemMessageAdapter(this, mData);
        } else {
            systemAdapter.notifyDataSetChanged();
        }

        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(systemAdapter);

        systemAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // position indexes mData directly, which relies on the adapter showing mData in
                // the same order.
                SystemMessageBean.DataBean dataBean1 = mData.get(position);
                if (isShow) {
                    if (dataBean1.isSelect()) {
                        dataBean1.setSelect(false);
                    } else {
                        dataBean1.setSelect(true);
                    }
                    // Example: with three items where only the second is unselected, the loop sets
                    // allSelect true at i=0, then false at i=1, and stops.
                    for (int i = 0; i < mData.size(); i++) {
                        if (!mData.get(i).isSelect()) {
                            allSelect = false;
                            break;
                        }
                        allSelect = true;
                    }
                    cbAll.setChecked(allSelect);
                    systemAdapter.notifyDataSetChanged();
                } else {
                    AgreementActivity.luanch(SystemMessageActivity.this, "消息详情", dataBean1.getContent());
                }
            }
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the page after the last one that loaded, so the success handler
                // appends.
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        // Triggers onRefresh, so the first page loads as soon as the screen opens.
        srl.autoRefresh();

    }

    /**
     * Asks the presenter for the current page; results come back through requestSysMsgDataSuccess
     * and finishRefresh.
     */
    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestSysMsgData(page);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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


    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_delete, R.id.cb_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.iv_right:
                onRightViewClicked();
                break;
            case R.id.tv_delete:
                deleteNum();
                break;
            case R.id.cb_all:
                allSelect();
                break;
        }
    }

    private void allSelect() {
        // A CheckBox toggles itself before its click handler runs, so isChecked already holds the
        // new state here.
        if (cbAll.isChecked()) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(true);
            }
        } else {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
            }
        }
        if (systemAdapter != null) {
            systemAdapter.notifyDataSetChanged();
        }
    }

    private void deleteNum() {
        delId = new ArrayList<>();
        delId.clear();
        if (idList == null) {
            idList = new ArrayList<>();
        }
        idList.clear();
        // After remove(i) the next item shifts into index i, so i-- makes the loop check that
        // item. Example: with items 0 and 1 both selected, item 0 is removed and i goes to -1,
        // then 0. The former item 1 is then checked and removed too.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                delId.add(Integer.valueOf(mData.get(i).getId()));
                mData.remove(i);
                i--;
            }
        }
        assert mPresenter != null;
        // Ids are joined with commas; for example, ids 4 and 9 become "4,9". The items are already
        // gone from mData, and the adapter is only notified when the presenter reports success.
        mPresenter.requestDelMsg(TextUtils.join(",",delId));
    }

    private void onRightViewClicked() {
        // A tap is ignored when ClickUtil.isDoubleClick reports a repeat. The mode is read from
        // the button's own text, so the text and isShow must always change together.
        if (!ClickUtil.isDoubleClick()) {
            cbAll.setChecked(false);
            String text = ivRight.getText().toString();
            if (!systemAdapter.getInfos().isEmpty()) {

                if (TextUtils.equals(text, "管理")) {
                    clAllDelete.setVisibility(View.VISIBLE);
                    ivRight.setText("完成");
                    isShow = true;
                    systemAdapter.setShow(true);
                } else {
                    clAllDelete.setVisibility(View.GONE);
                    ivRight.setText("管理");
                    isShow = false;
                    systemAdapter.setShow(false);
                }
            } else {
                showMessage("暂无数据");
            }
        }
    }


    @Override
    public void requestSysMsgDataSuccess(SystemMessageBean systemMessageBean) {
        List<SystemMessageBean.DataBean> data = systemMessageBean.getData();
        // A refresh replaces the list; any other page is appended.
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(data);
        loadedPage = page;
        systemAdapter.notifyDataSetChanged();
    }


    @Override
    public void finishRefresh() {
        // Both are called, so whichever spinner started stops, whether the request was a refresh
        // or a load-more.
        srl.finishLoadMore();
        srl.finishRefresh();
    }

    @Override
    public void requestDelMsgSuccess() {
        if (systemAdapter != null) {
            systemAdapter.notifyDataSetChanged();
        }
        // When the deletion empties the list, the screen leaves manage mode and the header button
        // goes back to its starting text.
        if (systemAdapter.getInfos().isEmpty()) {
            clAllDelete.setVisibility(View.GONE);
            cbAll.setChecked(false);
            ivRight.setText("管理");
            isShow = false;
            systemAdapter.setShow(false);
        }
    }

    @Override
    protected void onDestroy() {
        DefaultAdapter.releaseAllHolder(rlvList);//super.onDestroy()之前调用该方法
        super.onDestroy();
    }
}
