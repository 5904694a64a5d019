/*
 * Shows a product's reviews as a paged vertical list, with its average star rating in the header.
 * launch passes the goods id as the good_id extra, which initData reads and loadData sends to the
 * presenter with the current page. requestDataSuccess updates the rating on every reply, then
 * replaces or extends the list depending on page. It also records loadedPage, from which load-more
 * computes the next page.
 */
package com.eb.ddyg.mvp.home.ui.activity;

import android.content.Context;
import android.content.Intent;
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

import com.eb.ddyg.R;
import com.eb.ddyg.bean.CommentListBean;
import com.eb.ddyg.mvp.home.contract.CommentContract;
import com.eb.ddyg.mvp.home.di.component.DaggerCommentComponent;
import com.eb.ddyg.mvp.home.presenter.CommentPresenter;
import com.eb.ddyg.mvp.home.ui.adapter.CommentListAdapter;
import com.eb.ddyg.widget.MyRatingBar;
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

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tll_view)
    View tllView;
    @BindView(R.id.tv_ssv)
    MyRatingBar tvSsv;
    @BindView(R.id.tv_ssv_num)
    TextView tvSsvNum;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private int page = 1;
    /**
     * Page of the last reply that arrived. Load-more requests loadedPage + 1, so a failed request
     * is retried with the same page number.
     */
    private int loadedPage = 0;
    private String goodId;
    private CommentListAdapter commentListAdapter;
    private List<CommentListBean.ListBean.DataBean> mData;

    /**
     * Builds the intent with the caller's context but starts it through ArmsUtils. The id is
     * stored under good_id, the key initData reads back.
     */
    public static void launch(Context context, String goodsId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("good_id", goodsId);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商品评价");

        // Read once here; every later request, including refresh and load-more, reuses this id.
        goodId = getIntent().getStringExtra("good_id");
        mData = new ArrayList<>();

        if (commentListAdapter == null) {
            commentListAdapter = new CommentListAdapter(this, mData);
        } else {
            commentListAdapter.notifyDataSetChanged();
        }

        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(commentListAdapter);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = loadedPage + 1;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        loadData();


    }

    /**
     * Sends the stored goods id and current page; refresh sets page to 1 first, and load-more sets
     * it to loadedPage + 1.
     */
    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestData(goodId, page);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void onDestroy() {
        // Releases the list's view holders through the adapter helper while the activity is still
        // valid, before the base class tears it down.
        DefaultAdapter.releaseAllHolder(rlvList);
        super.onDestroy();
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
     * The back arrow is the only bound click; it closes the screen.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        killMyself();
    }

    /**
     * Stops both indicators, whichever gesture started the request.
     */
    @Override
    public void finishRequest() {
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void requestDataSuccess(CommentListBean commentListBean) {

        List<CommentListBean.ListBean.DataBean> data = commentListBean.getList().getData();
        // The average is applied on every reply, including load-more pages. Float concatenation
        // prints it with a decimal point, e.g. 4.0 shows as "4.0".
        float avg = commentListBean.getAvg();
        tvSsv.setStarRating(avg);
        tvSsvNum.setText(avg + "");
        // page 1 replaces the list and any later page appends to it, e.g. 10 comments plus a
        // second page of 10 gives 20.
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(data);
        loadedPage = page;
        if (commentListAdapter != null) {
            commentListAdapter.notifyDataSetChanged();
        }

    }
}
