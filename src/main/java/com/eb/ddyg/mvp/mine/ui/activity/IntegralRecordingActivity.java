/*
 * Shows a paged, pull-to-refresh list of ScoresListBean rows, filtered by a record type taken from
 * the launching intent's title and by a month chosen in a year-month wheel picker. Refresh,
 * load-more and a month selection all end in loadData, which sends the shared page, type and month
 * fields to the presenter. The presenter answers through requestDataSuccess, which replaces or
 * extends mData, and through finishLoading, which stops both refresh indicators. The fields page
 * and loadedPage together decide which page the next load-more asks for.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.eb.ddyg.R;
import com.eb.ddyg.bean.ScoresListBean;
import com.eb.ddyg.mvp.mine.contract.IntegralRecordingContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerIntegralRecordingComponent;
import com.eb.ddyg.mvp.mine.presenter.IntegralRecordingPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.ScorceListAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class IntegralRecordingActivity extends BaseActivity<IntegralRecordingPresenter> implements IntegralRecordingContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tll_view)
    View tllView;
    /**
     * Created once in initData over mData, so it renders the same list object that
     * requestDataSuccess clears and fills.
     */
    private ScorceListAdapter scAdapter;
    /**
     * 1-based page number. A refresh resets it to 1, and load-more sets it to the page after
     * the last one that loaded before the request.
     */
    private int page = 1;
    /**
     * Last page that came back through requestDataSuccess; it stays 0 until the first response
     * arrives, and a request that never succeeds leaves it unchanged.
     */
    private int loadedPage = 0;
    /**
     * Set only from the two known titles; any other title leaves it null, and that null is what
     * gets sent with each request.
     */
    private String type;
    /**
     * Holds every row loaded so far, with page 1 replacing the list and later pages appended in
     * order.
     */
    private List<ScoresListBean.ListBean.DataBean> mData;
    /**
     * Starts empty, so requests sent before the user picks a month carry an empty month; the
     * picker later sets it to a yyyy-MM string.
     */
    private String month = "";
    /**
     * Built once in initData, and a tap on the date view shows it only after it exists.
     */
    private TimePickerView pvTime;

    /**
     * Builds the screen's component with this activity as the view and injects it, which supplies
     * the mPresenter that loadData uses.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIntegralRecordingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral_recording;
    }

    /**
     * Reads the title extra, maps it to the request type, binds the adapter, wires refresh and
     * load-more, and then starts the first load.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String titleName = getIntent().getStringExtra("titleType");
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(titleName);
        // Only these two titles set type; the title extra is also shown in the header as is.
        switch (titleName) {
            case "获取记录":
                type = "1";
                break;
            case "使用记录":
                type = "2";
                break;
            default:
                break;
        }

        mData = new ArrayList<>();

        // scAdapter is null on the first call, so the else branch only runs if initData runs again
        // on the same instance.
        if (scAdapter == null) {
            scAdapter = new ScorceListAdapter(this, mData);
        } else {
            scAdapter.notifyDataSetChanged();
        }
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(scAdapter);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2 have loaded, loadedPage is 2 and this asks for 3;
                // if page 3 fails, loadedPage stays 2 and the next pull asks for 3 again.
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
        // Starts the refresh animation, and that fires onRefresh, which requests page 1; no
        // request is sent directly here.
        srl.autoRefresh();
        // Builds the month picker now so the date view can open it later.
        showBirthdayDialog();
    }

    /**
     * Every request goes through here, so page, type and month must already be set by the caller.
     */
    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestData(page, type, month);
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

    /**
     * Back arrow closes the screen; the date view opens the month picker.
     */
    @OnClick({R.id.iv_left, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_date:
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 完成的刷新
     */
    @Override
    public void finishLoading() {
        // Both indicators are stopped, since this call does not say whether a refresh or a
        // load-more was running.
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    /**
     * Replaces the rows on page 1 and appends them on later pages, then records the page as
     * loaded.
     */
    @Override
    public void requestDataSuccess(ScoresListBean bean) {
        ScoresListBean.ListBean list = bean.getList();
        if (list != null) {
            List<ScoresListBean.ListBean.DataBean> data = list.getData();
            // Only a first-page response clears the old rows, so a refresh or a new month drops
            // the rows from the earlier filter.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(data);
        }
        // Set even when the response has no list, so the next load-more still moves on to the
        // following page.
        loadedPage = page;
        scAdapter.notifyDataSetChanged();
    }


    /**
     * Configures a wheel picker with only the year and month columns, bounded between the start
     * and end calendars, whose selection refilters the list.
     */
    private void showBirthdayDialog() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month and 11 the last.
        startDate.set(1919, 0, 1);//起始时间
        endDate.set(2049, 11, 31);//结束时间

        // On confirm the chosen date becomes both the label text and the month filter, and a new
        // refresh from page 1 follows.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDate.setText(getTime(date));
                month = getTime(date);
                Timber.e("选择日期：？？》》》》》" + month);
                if (srl != null) {
                    // Goes through autoRefresh, so onRefresh resets page to 1 before the request
                    // uses the new month.
                    srl.autoRefresh();
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(20)
                .setTitleText("选择月份")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Formats only the year and month of the picked date, which is the form both the label and the
     * month filter use.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        timber.log.Timber.d("choice date millis: " + date.getTime());
        // Uses the default locale and time zone of the device.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the picker when the screen is destroyed.
        if (pvTime != null) pvTime = null;
    }
}
