/*
 * Shows the shopping cart as an expandable list of shops, each holding its goods, and turns cart
 * actions into presenter calls. The data path runs from lazyLoadData through loadData to the
 * presenter, and the presenter answers through requestBuyCarDataSuccess, which fills the shared
 * list and switches between the list and the empty layout. The adapter reports deletes, quantity
 * changes and checkout back through listeners set in initExpandableListView. Those listeners
 * collect the selected goods and send them to the presenter. A successful delete, or a true value
 * on any of three EventBus tags, reloads the cart.
 */
package com.eb.ddyg.mvp.cart.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.GsonUtil;
import com.eb.ddyg.bean.BuyCarListBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.SelectGoodsBean;
import com.eb.ddyg.mvp.cart.contract.CartContract;
import com.eb.ddyg.mvp.cart.di.component.DaggerCartComponent;
import com.eb.ddyg.mvp.cart.presenter.CartPresenter;
import com.eb.ddyg.mvp.cart.ui.adapter.ShoppingCarAdapter;
import com.eb.ddyg.mvp.home.ui.activity.ConfirmOrderActivity;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * ================================================
 * 购物VIEW
 * <p>
 * ================================================
 */
public class CartFragment extends BaseLazyLoadFragment<CartPresenter> implements CartContract.View {
    @BindView(R.id.tv_cart_title)
    TextView tvCartTitle;
    @BindView(R.id.tv_cart_right)
    TextView tvCartRight;

    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_go_shopping)
    TextView tvGoShopping;

    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @BindView(R.id.rl)
    RelativeLayout rl;


    /**
     * Page number passed to every cart request; no code in this class changes it from 1.
     */
    private int page = 1;
    /**
     * 加载对话框显示
     */
    private SweetAlertDialog loadingDialog;

    /**
     * Shop groups from the latest successful load; initExpandableListViewData replaces its
     * contents in place before handing it to the adapter.
     */
    private List<BuyCarListBean.ListBean> mData;
    private ShoppingCarAdapter shoppingCarAdapter;
    /*删除或已点的ID集合*/
    private List<String> delGoodId;
    /*商户ID集合*/
    private List<String> sidList;
    private List<String> selectBuyOrderInfos;//多个店铺选择的商品集合

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter into this fragment; every presenter call below depends on this having
        // run.
        DaggerCartComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Timber.e(">>initData");
        // These lists must exist before initExpandableListView registers the listeners that fill
        // them.
        delGoodId = new ArrayList<>();
        sidList = new ArrayList<>();
        selectBuyOrderInfos = new ArrayList<>();
        initExpandableListView();
    }

    private void loadData() {
        assert mPresenter != null;
        mPresenter.requestBuyCarData(page);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Creates the dialog once and reuses it, so repeated showLoading calls do not stack
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this.getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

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

    }

    /**
     * Null or empty input shows the empty layout and hides the title button, the list and the
     * bottom bar; otherwise it loads the list and resets the screen to normal (non-manage) mode.
     */
    private void initExpandableListViewData(List<BuyCarListBean.ListBean> datas) {
        if (datas != null && datas.size() > 0) {
            mData.clear();
            mData.addAll(datas);
            shoppingCarAdapter.setData(mData);
            // Expands every shop group so all of its goods are visible without tapping.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }
            // Returning true consumes the group click, so a tap on a shop header never collapses
            // its goods.
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView,
                                            View view, int i, long l) {
                    return true;
                }
            });
            // Matches the 管理 branch of onViewClicked: the total and the order button are shown and
            // the delete button is hidden.
            tvCartRight.setVisibility(View.VISIBLE);
            tvCartRight.setText("管理");
            rlEmpty.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            tvCartRight.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the list and adapter and wires the adapter callbacks; initData calls it before any
     * cart data arrives.
     */
    private void initExpandableListView() {
        mData = new ArrayList<>();
        if (shoppingCarAdapter == null) {
            shoppingCarAdapter = new ShoppingCarAdapter(getActivity(), mData, llSelectAll, ivSelectAll,
                    btnOrder, btnDelete, rlTotalPrice, tvTotalPrice);
        } else
            shoppingCarAdapter.notifyDataSetChanged();
        elvShoppingCar.setAdapter(shoppingCarAdapter);
        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete(List<BuyCarListBean.ListBean> data) {
                // The list is reused between calls, so it is cleared first to drop ids from an
                // earlier delete.
                delGoodId.clear();
                // Ignores the callback argument and scans the adapter's own data; with shop A
                // holding selected goods 5 and 7 and shop B holding selected good 9, it sends ids
                // ["5","7","9"].
                for (int i = 0; i < shoppingCarAdapter.getData().size(); i++) {//遍历商铺
                    BuyCarListBean.ListBean bean = shoppingCarAdapter.getData().get(i);
                    List<BuyCarListBean.ListBean.GoodsBean> goodsBeanList = shoppingCarAdapter.getData().get(i).getGoods();
                    for (int k = 0; k < goodsBeanList.size(); k++) {
                        BuyCarListBean.ListBean.GoodsBean goodsBean = goodsBeanList.get(k);
                        if (goodsBean.isSelect()) {
                            delGoodId.add(goodsBean.getId() + "");
                        }
                    }
                }
                Timber.e("删除》》》" + TextUtils.join(",", delGoodId));
                assert mPresenter != null;
                mPresenter.deleteGoodsId(delGoodId);
            }
        });
        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(String types, String goods_id) {
                assert mPresenter != null;
                mPresenter.editGoodsNum(types, goods_id);
            }

            @Override
            public void onBuyOrder(List<BuyCarListBean.ListBean.GoodsBean> data) {
                // Both lists are reused on every checkout tap, so they are cleared before being
                // rebuilt.
                sidList.clear();
                selectBuyOrderInfos.clear();
                // Collects the distinct shop ids in order of first appearance; selected goods with
                // sids A, B, A give sidList [A, B].
                for (int i = 0; i < data.size(); i++) {
                    String sid = data.get(i).getSid();
                    if (!sidList.contains(sid))
                        sidList.add(sid);
                }
                Timber.e(sidList.toString());
                // Builds one SelectGoodsBean per shop. For sids A, B, A, shop A gets goods 1 and
                // 3, shop B gets good 2, and each goods entry carries its spec id, quantity and
                // goods id.
                for (int j = 0; j < sidList.size(); j++) {
                    SelectGoodsBean selectGoodsBean = new SelectGoodsBean();
                    List<SelectGoodsBean.GoodsInfoBean> selectGoods = new ArrayList<>();
                    selectGoodsBean.setSid(sidList.get(j));
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getSid().equals(sidList.get(j))) {
                            SelectGoodsBean.GoodsInfoBean bean = new SelectGoodsBean.GoodsInfoBean();
                            bean.setSpec_id(data.get(i).getSpec_id());
                            bean.setNum(data.get(i).getNum());
                            bean.setGoods_id(data.get(i).getGoods_id());
                            selectGoods.add(bean);
                        }
                    }
                    selectGoodsBean.setGoods_info(selectGoods);
                    // Each shop's selection is stored as a string, so the presenter receives the
                    // string form of the whole list rather than bean objects.
                    String tbJsonBean = selectGoodsBean.toString();
                    String jsonGoods = GsonUtil.getObject(tbJsonBean, String.class);
                    selectBuyOrderInfos.add(jsonGoods);
                }
                Timber.e("选择商品》" + selectBuyOrderInfos.toString());
                // This list is empty only when the adapter passed no selected goods.
                if (selectBuyOrderInfos.isEmpty()) {
                    showMessage("请选择要购买的商品");
                } else {
                    assert mPresenter != null;
                    mPresenter.buyGoods("0", selectBuyOrderInfos.toString());
                }
            }
        });
        // mData was assigned a new empty list just above, so at this point the empty-state branch
        // runs until data is loaded.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView,
                                            View view, int i, long l) {
                    return true;
                }
            });
            tvCartRight.setVisibility(View.VISIBLE);
            tvCartRight.setText("管理");
            rlEmpty.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            tvCartRight.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
    }


    /**
     * Only tv_cart_right is handled in the switch; a click from any other view in this binding
     * falls through and does nothing.
     */
    @OnClick({2131165728, 2131165727, 2131165398, 2131165451, 2131165256, 2131165253, 2131165881, 2131165593,
            2131165574, 2131165583})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cart_right:
                // Mode is read from the label text: 管理 switches to delete mode (bottom bar shows
                // delete only), and any other label switches back to order mode.
                if (tvCartRight.getText().toString().trim().equals("管理")) {
                    tvCartRight.setText("完成");
                    rlTotalPrice.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    tvCartRight.setText("管理");
                    rlTotalPrice.setVisibility(View.VISIBLE);
                    btnOrder.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Runs when the lazy-loading base class decides the fragment should load, and starts the first
     * cart request.
     */
    @Override
    protected void lazyLoadData() {
        Timber.e(">>lazyLoadData");
        loadData();
    }

    @OnClick(R.id.tv_go_shopping)
    public void onViewClicked() {
        Timber.e("去购物");
        // Posts the value 0 under tag main_1 for subscribers registered on that tag.
        EventBus.getDefault().post(0, "main_1");
    }

    @Override
    public void requestBuyCarDataSuccess(BuyCarListBean buyCarListBean) {
        List<BuyCarListBean.ListBean> list = buyCarListBean.getList();
        initExpandableListViewData(list);
    }

    @Override
    public void deleteSuccess() {
        // Reloads from the server so the list reflects the goods that remain after the delete.
        loadData();
    }

    /**
     * Marks the order detail as coming from the cart and attaches the selection string before
     * handing it to the confirm screen.
     */
    @Override
    public void requestBuyGoodsSuccess(String selectGoods, GoodDetailBean goodDetailBean) {
        Timber.e("下单信息");
        goodDetailBean.setSelectGoodsInfo(selectGoods);
        goodDetailBean.setIsCar("1");
        // Posted as sticky so ConfirmOrderActivity, started on the next line, can still receive it
        // after registering.
        EventBus.getDefault().postSticky(goodDetailBean, "confirm_order_info");
        ArmsUtils.startActivity(ConfirmOrderActivity.class);
    }

    /**
     * Each of the three subscribers reloads the cart only on true; a false value is ignored.
     */
    @Subscriber(tag = "refresh_data")
    public void onRefreshData(boolean refresh) {
        if (refresh) {
            loadData();
        }
    }

    @Subscriber(tag = "refresh_car_data")
    public void refrshCarList(boolean refresh) {
        if (refresh) {
            loadData();
        }
    }

    @Subscriber(tag = "finish_view")
    public void refrshData(boolean finish) {
        if (finish) {
            loadData();
        }
    }
}
