/*
 * Search entry screen: the user types a keyword, which is saved to the local greenDAO
 * search-history table and opens the result screen in keyword mode. Saved keywords are shown as
 * tags in a flow layout; tapping a tag runs that search again, and the delete icon clears the
 * whole history. loadHistory is the single path that refreshes the tag list from the database
 * rows. Both the keyboard search action and a tag tap start SearchResultActivity with the same
 * "key" and "type" extras.
 */
package com.eb.ddyg.mvp.sort.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.base.MyBaseApplication;
import com.eb.ddyg.bean.DaoSession;
import com.eb.ddyg.bean.SearchBean;
import com.eb.ddyg.bean.SearchBeanDao;
import com.eb.ddyg.mvp.sort.contract.SearchContract;
import com.eb.ddyg.mvp.sort.di.component.DaggerSearchComponent;
import com.eb.ddyg.mvp.sort.presenter.SearchPresenter;
import com.eb.ddyg.widget.flowlayout.FlowLayout;
import com.eb.ddyg.widget.flowlayout.TagAdapter;
import com.eb.ddyg.widget.flowlayout.TagFlowLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.flowLayoutHistroy)
    TagFlowLayout flowLayoutHistroy;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    /**
     * Obtained in initData from the application's DaoSession; every history read and write goes
     * through it.
     */
    private SearchBeanDao searchBeanDao;

    private DaoSession daoSession;
    /**
     * Backing list for the tag adapter; it is cleared and refilled on each history reload.
     */
    private List<SearchBean> mData;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The DAO must be set before the listeners below can run, because they use it on every
        // search.
        daoSession = ((MyBaseApplication) getApplication()).getDaoSession();
        searchBeanDao = daoSession.getSearchBeanDao();

        /**
         * 添加监听事件
         */
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other editor actions fall through
                // to the return value below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input is ignored, so no empty keyword is ever saved or
                    // searched.
                    if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                        // Looks for an existing row with exactly the same trimmed keyword so that
                        // a repeated search does not add a duplicate tag.
                        QueryBuilder<SearchBean> searchBeanQueryBuilder = searchBeanDao.queryBuilder();
                        searchBeanQueryBuilder.where(SearchBeanDao.Properties.KeyName.eq(v.getText().toString().trim()));
                        List<SearchBean> list = searchBeanQueryBuilder.list();
                        SearchBean bean;
                        // A keyword not seen before gets a fresh bean holding only its name; its
                        // key is left for the DAO to assign on insert.
                        if (list == null || list.size() == 0) {
                            bean = new SearchBean();
                            bean.setKeyName(v.getText().toString().trim());
                        } else {
                            // An existing row is reused, so insertOrReplace below rewrites that
                            // row instead of adding a second one.
                            bean = list.get(0);
                        }
                        // Saves the keyword before the result screen opens; for example, searching
                        // "tea" twice leaves one "tea" row.
                        searchBeanDao.insertOrReplace(bean);
                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        // "type" true tells the result screen to use keyword mode and read the
                        // "key" extra.
                        intent.putExtra("key", v.getText().toString().trim());
                        intent.putExtra("type", true);
                        ArmsUtils.startActivity(intent);
                        // Reloads the tags from the database so the new keyword appears when the
                        // user returns.
                        loadHistory(searchBeanDao.loadAll());
                    }
                }
                // Returning false does not mark the action as consumed, so the default editor
                // handling still runs.
                return false;
            }
        });
        mData = new ArrayList<>();
        // Each tag is a view inflated from item_tv and shows the bean's keyword.
        flowLayoutHistroy.setAdapter(new TagAdapter<SearchBean>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, SearchBean s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_tv, flowLayoutHistroy, false);
                tv.setText(s.getKeyName());
                return tv;
            }


            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The selected background marks the tapped tag before the search starts.
                view.setBackground(getResources().getDrawable(R.drawable.bg_radiu5_solidf5_strokemain));
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                // Uses the keyword at the tapped position from the same list that the adapter is
                // built from.
                intent.putExtra("key", mData.get(position).getKeyName());
                intent.putExtra("type", true);
                ArmsUtils.startActivity(intent);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Restores the normal background when the tag is deselected.
                view.setBackground(getResources().getDrawable(R.drawable.bg_index_search));
            }
        });
        // Fills the tag list once at start-up, after the adapter is attached.
        loadHistory(searchBeanDao.loadAll());


    }


    /**
     * 读取历史数据
     */
    private void loadHistory(List<SearchBean> searchBeans) {
        // Clears the list before adding, so a reload replaces the tags instead of adding to them.
        mData.clear();
        mData.addAll(searchBeans);
        flowLayoutHistroy.getAdapter().notifyDataChanged();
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


    @OnClick({R.id.tvCancel, R.id.ivDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                killMyself();
                break;
            case R.id.ivDelete:
                // Deletes all history rows and empties the visible list; the adapter is notified
                // so the tags disappear at once.
                searchBeanDao.deleteAll();
                mData.clear();
                flowLayoutHistroy.getAdapter().notifyDataChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
