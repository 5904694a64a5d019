/*
 * Shows the user's points screen: initData styles the header bar, builds one SorceListFragment per
 * tab title and hands the fragments and titles to the SlidingTabLayout, which drives the
 * ViewPager. The point totals do not come through the presenter. They arrive as an event-bus
 * message tagged "sorce", and getScoresData copies them into four text views. Taps close the
 * screen, open IngeralActivity for recharge or withdraw, or open the help page.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.ScoresListBean;
import com.eb.ddyg.mvp.main.ui.activity.AgreementActivity;
import com.eb.ddyg.mvp.mine.contract.ScoresContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerScoresComponent;
import com.eb.ddyg.mvp.mine.presenter.ScoresPresenter;
import com.eb.ddyg.mvp.mine.ui.fragment.SorceListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * 功能描述：积分
 */
public class ScoresActivity extends BaseActivity<ScoresPresenter> implements ScoresContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tll_view)
    View tllView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;

    @BindView(R.id.sl_tab_scores)
    SlidingTabLayout slTabScores;
    @BindView(R.id.vp_score)
    ViewPager vpScore;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id. tv_froze_scores)
    TextView tvFrozeScores;
    @BindView(R.id. tv_current_scores)
    TextView tvCurrentScores;
    @BindView(R.id.tv_add_scores)
    TextView tvAddScores;

    /**
     * Holds one fragment per entry of mTabTitles, in the same order, so tab i shows fragment i.
     */
    private ArrayList<Fragment> mFragmentLsit;
    /**
     * These are the tab labels; each title is also passed to its own fragment through
     * SorceListFragment.newInstance.
     */
    private String[] mTabTitles = new String[]{"获取记录", "使用记录"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view; inject then stores the
        // presenter in mPresenter through ScoresActivity_MembersInjector.
        DaggerScoresComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scores;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的积分");
        ivLeft.setImageResource(R.drawable.back_bai);
        ivRight.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        ivRight.setTextColor(getResources().getColor(R.color.white));
        ivRight.setText("帮助说明");
        // Clears the drawables on all four sides so the help button shows only its text.
        ivRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        flHead.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tllView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mFragmentLsit = new ArrayList<>();
        mFragmentLsit.clear();
        // With two titles this adds two fragments at index 0 and 1, matching the two tabs.
        for (int i = 0; i < mTabTitles.length; i++) {
            mFragmentLsit.add(SorceListFragment.newInstance(mTabTitles[i]));
        }
        slTabScores.setViewPager(vpScore, mTabTitles, this, mFragmentLsit);
        // A View holds a single OnClickListener, so whichever of this listener and the @OnClick
        // binding on iv_right is set last decides what a tap on the help text does.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.luanchByTypeId(ScoresActivity.this, "帮助说明", "7");
            }
        });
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
     * Handles taps on the back icon, the recharge and withdraw buttons and the help text. Recharge
     * and withdraw both open IngeralActivity and differ only in the "typeTitle" extra they put on
     * the intent.
     */
    @OnClick({R.id.iv_left, R.id.tv_recharge, R.id.tv_withdraw,R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_recharge:
                ArmsUtils.startActivity(new Intent(this, IngeralActivity.class).putExtra("typeTitle","充值"));
                break;
            case R.id.tv_withdraw:
                ArmsUtils.startActivity(new Intent(this, IngeralActivity.class).putExtra("typeTitle","提现"));
                break;
            case R.id.iv_right:
               showMessage("帮助说明");
                break;
        }
    }

    /**
     * Event-bus receiver for messages tagged "sorce". The tag must match the sender's exactly or
     * nothing arrives. A null bean is ignored, and the views keep their current text.
     */
    @Subscriber(tag = "sorce")
    public void getScoresData(ScoresListBean dataBean){
        if (dataBean!=null){
            // tvNum and tvCurrentScores both show the same point value; frozen and total points
            // each go to their own view.
            tvNum.setText(dataBean.getPoint());
            tvCurrentScores.setText(dataBean.getPoint());
            tvFrozeScores.setText(dataBean.getFreeze_point());
            tvAddScores.setText(dataBean.getTotal_point());
        }
    }
}
