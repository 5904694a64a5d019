/*
 * Drives a two-level cart list in which each group is a shop entry and each child is one goods
 * entry. It also keeps a bottom bar owned by the caller in step with that list: the select-all
 * icon, the total price, and the order and delete buttons. Selection lives only in each
 * GoodsBean's select flag. Every toggle writes that flag and calls notifyDataSetChanged, whose
 * override redraws the rows and recomputes the bottom bar from the same data. Count changes,
 * ordering and deletion are not done here but are forwarded to the two listeners, which are called
 * without a null check and so must be set before those buttons can be clicked.
 */
package com.eb.ddyg.mvp.cart.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.BuyCarListBean;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：一组是一个店铺，组内是该店铺的商品。
 * 勾选商品、店铺或全选都改写 GoodsBean.setSelect，并刷新底部全选图标和合计金额；
 * 加减数量、结算和删除交给 CartFragment 设置的监听。
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final LinearLayout llSelectAll;
    private final ImageView ivSelectAll;
    private final Button btnOrder;
    private final Button btnDelete;
    private final TextView tvTotalPrice;
    private final ImageLoader imageLoader;
    /**
     * Replaced wholesale by setData. The click handlers read the field through
     * ShoppingCarAdapter.this.data at click time, so they see the current list rather than the one
     * given to the constructor.
     */
    private List<BuyCarListBean.ListBean> data;
    private OnDeleteListener mDeleteListener;
    private OnChangeCountListener mChangeCountListener;

    /**
     * Wires the bottom-bar views once, and their handlers live as long as the adapter. The image
     * loader is taken from the app component reachable through context.
     */
    public ShoppingCarAdapter(Context context, List<BuyCarListBean.ListBean> data, LinearLayout llSelectAll,
                              ImageView ivSelectAll, Button btnOrder, Button btnDelete,
                              RelativeLayout rlTotalPrice, TextView tvTotalPrice) {
        this.context = context;
        this.data = data;
        this.llSelectAll = llSelectAll;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.tvTotalPrice = tvTotalPrice;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();

        // 全选：已全部选中时取消全部，否则全部选中
        this.llSelectAll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Computed once before the loops so every goods gets the same value. With 3 of 4
                // selected, isSelectAll is false and all 4 become selected; with 4 of 4, all
                // become unselected. An empty cart counts as not all selected.
                boolean select = !isSelectAll();
                for (BuyCarListBean.ListBean bean : ShoppingCarAdapter.this.data) {
                    for (BuyCarListBean.ListBean.GoodsBean goodsBean : bean.getGoods()) {
                        goodsBean.setSelect(select);
                    }
                }
                // Goes through the override below, so the select-all icon and the total are
                // refreshed along with the rows.
                notifyDataSetChanged();
            }
        });
        // 结算：把选中的商品交给监听，未选时由监听提示
        this.btnOrder.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Collected in group order, then goods order; an empty list is still handed to the
                // listener.
                List<BuyCarListBean.ListBean.GoodsBean> selectGoods = new ArrayList<>();
                for (BuyCarListBean.ListBean bean : ShoppingCarAdapter.this.data) {
                    for (BuyCarListBean.ListBean.GoodsBean goodsBean : bean.getGoods()) {
                        if (goodsBean.isSelect()) {
                            selectGoods.add(goodsBean);
                        }
                    }
                }
                mChangeCountListener.onBuyOrder(selectGoods);
            }
        });
        // 删除：监听自己从 getData() 里取选中的商品
        this.btnDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The adapter's own list reference is passed, not a filtered one, so the listener
                // has to check isSelect on each goods itself.
                mDeleteListener.onDelete(ShoppingCarAdapter.this.data);
            }
        });
    }

    /**
     * Swaps the list reference and redraws. Selection flags on the new beans are used exactly as
     * they arrive, and the bottom bar is recomputed through the override.
     */
    public void setData(List<BuyCarListBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<BuyCarListBean.ListBean> getData() {
        return data;
    }

    /**
     * Every change path here, setData and each checkbox, ends in this method, which keeps the
     * bottom bar from drifting away from the data. Code that changes flags or counts from outside
     * should call it as well.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        showBottom();
    }

    /**
     * 底部全选图标和选中商品的合计金额
     */
    private void showBottom() {
        ivSelectAll.setImageResource(isSelectAll() ? R.drawable.gwc_xz1 : R.drawable.gwc_xz);
        // Price and count pass through String.valueOf before parsing, so this works whatever type
        // the getters return. A value that does not parse throws NumberFormatException. Example:
        // selected goods at 12.5 × 2 and 3 × 1 sum to 28.0.
        double total = 0;
        for (BuyCarListBean.ListBean bean : data) {
            for (BuyCarListBean.ListBean.GoodsBean goodsBean : bean.getGoods()) {
                if (goodsBean.isSelect()) {
                    total += Double.parseDouble(String.valueOf(goodsBean.getSales_price()))
                            * Integer.parseInt(String.valueOf(goodsBean.getNum()));
                }
            }
        }
        // Rounds to two decimals, so 28.0 shows as ¥28.00 and a floating sum such as
        // 0.30000000000000004 shows as ¥0.30.
        tvTotalPrice.setText("¥" + String.format("%.2f", total));
    }

    /**
     * True only when at least one goods exists and every goods is selected. An empty cart, or
     * shops with no goods, gives false, so the icon shows as unselected.
     */
    private boolean isSelectAll() {
        boolean hasGoods = false;
        for (BuyCarListBean.ListBean bean : data) {
            for (BuyCarListBean.ListBean.GoodsBean goodsBean : bean.getGoods()) {
                hasGoods = true;
                if (!goodsBean.isSelect()) {
                    return false;
                }
            }
        }
        return hasGoods;
    }

    /**
     * Same rule for a single shop: a shop with no goods counts as not selected.
     */
    private boolean isSelectShop(BuyCarListBean.ListBean bean) {
        for (BuyCarListBean.ListBean.GoodsBean goodsBean : bean.getGoods()) {
            if (!goodsBean.isSelect()) {
                return false;
            }
        }
        return !bean.getGoods().isEmpty();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    /**
     * Ids are just positions. Since hasStableIds returns false the list does not rely on them
     * across data changes, and child ids repeat between groups.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in the tag, so findViewById runs only when a
        // row is first inflated.
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_group, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        final BuyCarListBean.ListBean bean = data.get(groupPosition);
        groupViewHolder.tvShopName.setText(bean.getName());
        // Captured at bind time and inverted on click. It matches the live state because every
        // toggle rebinds all rows. Example: a shop with 2 goods, 1 selected, gives false, so a
        // click selects both.
        final boolean shopSelect = isSelectShop(bean);
        groupViewHolder.ivSelect.setImageResource(shopSelect ? R.drawable.gwc_xz1 : R.drawable.gwc_xz);
        // 店铺勾选：整店商品一起选中或取消
        groupViewHolder.ivSelect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                for (BuyCarListBean.ListBean.GoodsBean goodsBean : bean.getGoods()) {
                    goodsBean.setSelect(!shopSelect);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_child, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Captured by the listeners below; because each bind replaces them, a recycled row never
        // acts on its previous goods.
        final BuyCarListBean.ListBean.GoodsBean goodsBean = data.get(groupPosition).getGoods().get(childPosition);
        // Falls back to img_defaultimg when the image fails to load.
        imageLoader.loadImage(context, ImageConfigImpl.builder()
                .url(goodsBean.getImage())
                .imageView(childViewHolder.ivGoodsImg)
                .errorPic(R.drawable.img_defaultimg)
                .build());
        childViewHolder.tvGoodsName.setText(goodsBean.getTitle());
        childViewHolder.tvSpec.setText(goodsBean.getSpec());
        // Shows the raw price value, while the total is formatted to two decimals.
        childViewHolder.tvMoney.setText("¥" + goodsBean.getSales_price());
        childViewHolder.tvNum.setText(String.valueOf(goodsBean.getNum()));
        childViewHolder.ivSelect.setImageResource(goodsBean.isSelect() ? R.drawable.gwc_xz1 : R.drawable.gwc_xz);
        childViewHolder.ivSelect.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Flips only this goods; the shop and select-all icons follow from the rebind that
                // notifyDataSetChanged triggers.
                goodsBean.setSelect(!goodsBean.isSelect());
                notifyDataSetChanged();
            }
        });
        // 加减数量：types "1" 加一件，"2" 减一件；至少保留一件
        childViewHolder.tvAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The adapter does not change num itself. The shown count changes only after the
                // data is updated and the list is refreshed.
                mChangeCountListener.onChangeCount("1", goodsBean.getId() + "");
            }
        });
        childViewHolder.tvLess.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With num 1 the click sends nothing; with num 3 it sends "2" for this id.
                if (Integer.parseInt(String.valueOf(goodsBean.getNum())) > 1) {
                    mChangeCountListener.onChangeCount("2", goodsBean.getId() + "");
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as a whole; all clicks go through the listeners on the inner
        // views.
        return false;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        mDeleteListener = listener;
    }

    public void setOnChangeCountListener(OnChangeCountListener listener) {
        mChangeCountListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(List<BuyCarListBean.ListBean> data);
    }

    /**
     * types carries "1" or "2" as sent by the add and minus handlers, and goods_id is the goods id
     * turned into a string.
     */
    public interface OnChangeCountListener {
        void onChangeCount(String types, String goods_id);

        void onBuyOrder(List<BuyCarListBean.ListBean.GoodsBean> data);
    }

    /**
     * Holds the views found once per inflated row so that rebinding reuses them.
     */
    static class GroupViewHolder {
        ImageView ivSelect;
        TextView tvShopName;

        GroupViewHolder(View view) {
            ivSelect = view.findViewById(R.id.iv_select);
            tvShopName = view.findViewById(R.id.tv_shop_name);
        }
    }

    static class ChildViewHolder {
        ImageView ivSelect;
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvSpec;
        TextView tvMoney;
        TextView tvLess;
        TextView tvNum;
        TextView tvAdd;

        ChildViewHolder(View view) {
            ivSelect = view.findViewById(R.id.iv_select);
            ivGoodsImg = view.findViewById(R.id.iv_goods_img);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvSpec = view.findViewById(R.id.tv_spec);
            tvMoney = view.findViewById(R.id.tv_money);
            tvLess = view.findViewById(R.id.tv_less);
            tvNum = view.findViewById(R.id.tv_num);
            tvAdd = view.findViewById(R.id.tv_add);
        }
    }
}
