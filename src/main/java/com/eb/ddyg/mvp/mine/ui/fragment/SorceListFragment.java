/*
 * Shows one tab of a record list, where the tab title picks the record type sent with each
 * request. initData builds the adapter and asks the presenter for page 1, and requestDataSuccess
 * replaces the rows. Each result is also posted on the event bus under the tag "sorce". An event
 * tagged "refresh_ingteral" that carries true reloads the list. A tap on the look-more label opens
 * the full record screen and passes it the tab title.
 */
package com.eb.ddyg.mvp.mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.bean.ScoresListBean;
import com.eb.ddyg.mvp.mine.contract.SorceListContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerSorceListComponent;
import com.eb.ddyg.mvp.mine.presenter.SorceListPresenter;
import com.eb.ddyg.mvp.mine.ui.activity.IntegralRecordingActivity;
import com.eb.ddyg.mvp.mine.ui.adapter.ScorceListAdapter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class SorceListFragment extends BaseFragment<SorceListPresenter> implements SorceListContract.View {
    /**
     * Record type sent with each request: "使用记录" gives "2" and "获取记录" gives "1". Any other title
     * leaves it null, and null is what gets sent.
     */
    private String type;
    private String title;
    public static SorceListFragment newInstance(String mTabTitle) {
        SorceListFragment fragment = new SorceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", mTabTitle);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSorceListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sorce_list, container, false);
    }

    private List<ScoresListBean.ListBean.DataBean> mData;
    private ScorceListAdapter scAdapter;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title = getArguments().getString("title");
        Timber.e(title);
        switch (title){
            case "使用记录":
                type = "2";
                break;
            case  "获取记录":
                type = "1";
                break;
        }
        mData = new ArrayList<>();
        // The adapter is built on the first call only, with mData and the application context.
        if (scAdapter == null) {
            scAdapter = new ScorceListAdapter(getActivity().getApplicationContext(), mData);
        } else {
            scAdapter.notifyDataSetChanged();
        }
        rlvList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rlvList.setAdapter(scAdapter);

        // The first request, for page 1.
        loadData();
    }

    /**
     * Both initData and the refresh event end here. Each request uses the current page and type.
     */
    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestData(page,type);
    }

    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    /**
     * Never changed in this class, so every request asks for page 1.
     */
    private int page = 1;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private SweetAlertDialog loadingDialog;
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(getActivity());
        }
        // The isShowing check stops repeated showLoading calls from showing the dialog a second
        // time.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Before any showLoading call the dialog is null, so this does nothing.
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

    }

    @Override
    public void requestDataSuccess(ScoresListBean scoresListBean) {
        // The whole result is posted under "sorce" before the list check, so subscribers get it
        // even when it carries no list.
        EventBus.getDefault().post(scoresListBean, "sorce");
        ScoresListBean.ListBean list = scoresListBean.getList();
        // When there is no list, the old rows stay, but the adapter is still notified.
        if (list!=null) {
            List<ScoresListBean.ListBean.DataBean> data = list.getData();
            mData.clear();
            mData.addAll(data);
        }
        scAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_look_more)
    public void onViewClicked() {
        // Taps that isDoubleClick reports as repeats are dropped. Any other tap opens the record
        // screen with the tab title as "titleType".
        if (!ClickUtil.isDoubleClick()){
        ArmsUtils.startActivity(new Intent(getActivity().getApplicationContext(), IntegralRecordingActivity.class)
        .putExtra("titleType", title));
        }
    }
    /**
     * Reloads on an event tagged "refresh_ingteral" that carries true. An event carrying false is
     * ignored.
     */
    @Subscriber(tag = "refresh_ingteral")
    public void loadDataR(boolean refresh){
        if (refresh){
            loadData();
        }
    }
}
