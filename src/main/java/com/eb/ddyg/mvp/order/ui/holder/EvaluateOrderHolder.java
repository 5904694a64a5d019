/*
 * Binds one goods item of an order into an evaluation row: product image, title, price, spec with
 * quantity and the order number, plus a blank comment box, a zero star rating and a four-column
 * grid of picked photos. Each bind stores that row's comment field, rating bar and photo adapter
 * in maps keyed by the bound position, so a row's input can be looked up by position. Tapping the
 * grid at the index equal to the photo count opens the multi-image picker on the current activity
 * with the quota left out of nine. The delete callback removes a photo from the adapter's list.
 */
package com.eb.ddyg.mvp.order.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.common.SelectorImageUtil;
import com.eb.ddyg.mvp.mine.ui.adapter.AddOneImgAdapter;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.MyRatingBar;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 描述：评价商品列表holder
 */
public class EvaluateOrderHolder extends BaseHolder<OrderListBean.DataBean.OgoodsBean> {
    private List<OrderListBean.DataBean.OgoodsBean> mInfos;
    private Map<Integer, List<LocalMedia>> map = new HashMap();
    private Map<Integer, AddOneImgAdapter> mapAdapter = new HashMap();
    /**
     * Keyed by the bound position. These maps are fields of this holder instance, so each holds
     * only positions this instance has bound, and a later bind of the same position replaces the
     * entry.
     */
    private Map<Integer, EditText> mapEditText = new HashMap();
    private Map<Integer, MyRatingBar> mapMyRatingBar = new HashMap();
    private Map<Integer, List<String>> mapUploadImg = new HashMap();
    private Context mContext;
    @BindView(R.id.ov_order_num)
    TextView ovOrderNum;
    @BindView(R.id.iv_order_img)
    ImageView ivOrderImg;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_color)
    TextView tvOrderColor;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.et_input_comment)
    EditText etInputComment;
    @BindView(R.id.rv_img_list)
    RecyclerView rvImgList;
    @BindView(R.id.ssv)
    MyRatingBar ssv;
    /**
     * Order number shown in every row; it is passed once at construction, not read from the item.
     */
    private String mOrderSn;
    private ImageLoader imageLoader;

    public EvaluateOrderHolder(View itemView, List<OrderListBean.DataBean.OgoodsBean> infos, Context context, String orderSn) {
        super(itemView);
        mContext = context;
        mInfos = infos;
        mOrderSn = orderSn;
        // Resolved once from the application component reached through this context, then reused
        // for every bind.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    public void setData(@NonNull OrderListBean.DataBean.OgoodsBean data, final int chPosition) {
        imageLoader.loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(data.getImage())
                        .imageView(ivOrderImg)
                        .errorPic(R.drawable.img_defaultimg)
                        .build());
        tvOrderTitle.setText(data.getTitle());
        mtvMoney.setRightText(data.getSales_price());
        // Spec, four tabs, then the quantity; for example, spec Red and num 2 give Red followed by
        // four tabs and x2.
        tvOrderColor.setText(data.getSpec() + "\t\t\t\tx" + data.getNum());
        ovOrderNum.setText("订单编号:" + mOrderSn);

        // A recycled row starts empty, so it never shows another item's comment or rating.
        etInputComment.setText("");
        ssv.setStarRating(0);
        // Stored after the reset above, so the map points at this position's now-empty views.
        mapEditText.put(chPosition, etInputComment);
        mapMyRatingBar.put(chPosition, ssv);
        Timber.e("输入》》》》" + etInputComment.getText().toString() + "");

        // A fresh adapter on each bind, so photos picked for an item bound earlier do not carry
        // over into this row.
        final AddOneImgAdapter addOneImgAdapter = new AddOneImgAdapter(mContext);
        mapAdapter.put(chPosition, addOneImgAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvImgList.setLayoutManager(gridLayoutManager);
        rvImgList.setAdapter(addOneImgAdapter);
        addOneImgAdapter.setOnItemOnClickListener(new AddOneImgAdapter.OnItemOnClickListener() {

            @Override
            public void OnItemOnClick(int position) {
                for (int i = 0; i < addOneImgAdapter.getmData().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(addOneImgAdapter.getmData().get(i));
                }
                int stringList = addOneImgAdapter.getmData().size();

                //如果点中的size等于集合数据的大小,且数据小于九条，弹框
                if (position == stringList && stringList < 9) {
                    // With 3 photos and a tap at position 3, the picker opens allowing 9 - 3 = 6
                    // more; with 9 photos the check fails and nothing opens.
                    SelectorImageUtil.selectManyImg(AppManager.getAppManager().getCurrentActivity(), 9 - stringList);
                }
            }

            @Override
            public void OnDeleteClick(int position) {
                // Removes by index from the adapter's own list, then redraws the whole grid so
                // later photos move down one index.
                addOneImgAdapter.getmData().remove(position);
                addOneImgAdapter.notifyDataSetChanged();
            }
        });
    }
}
