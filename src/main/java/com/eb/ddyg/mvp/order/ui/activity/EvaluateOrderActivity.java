/*
 * Lets the user review each product in an order: a sticky event delivers the order, and its goods
 * fill a list where each row has a comment box, a star rating and a grid of pictures. Several maps
 * keyed by the same row position hold each row's input box, rating bar, picked pictures, picture
 * adapter and server image URLs. Picking pictures records the row, then uploads that row's whole
 * picture list through the presenter, and the success callback stores the returned URLs under the
 * recorded row. Submitting walks the goods in order, stops with a message at the first row missing
 * text or a rating, and otherwise sends one payload for all rows.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.app.utils.GsonUtil;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.order.CommentOrderBean;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.common.SelectorImageUtil;
import com.eb.ddyg.mvp.mine.ui.adapter.AddOneImgAdapter;
import com.eb.ddyg.mvp.order.contract.EvaluateOrderContract;
import com.eb.ddyg.mvp.order.di.component.DaggerEvaluateOrderComponent;
import com.eb.ddyg.mvp.order.presenter.EvaluateOrderPresenter;
import com.eb.ddyg.mvp.order.ui.adapter.EvaluateOrderAdapter;
import com.eb.ddyg.mvp.order.ui.adapter.ImageAddAdapter;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.MyRatingBar;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.eb.ddyg.widget.adapter.CommonAdapter;
import com.eb.ddyg.widget.adapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 评价订单界面
 */
public class EvaluateOrderActivity extends BaseActivity<EvaluateOrderPresenter> implements EvaluateOrderContract.View {
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private SweetAlertDialog loadingDialog;
    private CommonAdapter<OrderListBean.DataBean.OgoodsBean> goodsAdapter;
    private List<OrderListBean.DataBean.OgoodsBean> mData;
    /**
     * The list the row adapter displays; initData creates it once and the event handlers replace
     * its contents in place, so the adapter keeps the same list object.
     */
    private List<OrderListBean.DataBean.OgoodsBean> goods;
    //保存评论输入框
    private Map<Integer, EditText> mapEditText = new HashMap<>();
    //保存评论等级
    private Map<Integer, MyRatingBar> mapMyRatingBar = new HashMap<>();
    /**
     * Taken from the app component in initData before any row is bound, because every row uses it
     * to load the product image.
     */
    private ImageLoader imageLoader;
    private AddOneImgAdapter addOneImgAdapter;
    //图片集合
    private List<LocalMedia> imgData;
    //文件为图集合
    private List<File> imgFileListData;
    /**
     * Set by either order event; submit sends it both inside the payload and as a separate
     * argument.
     */
    private String orderId;
    //当前点击的商品item
    private int indext;
    //正在上传图片的商品item
    private int uploadIndext;
    //不同的item添加对应它自己的图片集合item数据
    private Map<Integer, List<LocalMedia>> map = new HashMap<>();
    //不同的item里的图片对应的adapter数据
    private Map<Integer, ImageAddAdapter> mapAdapter = new HashMap<>();
    private EvaluateOrderAdapter evaluaterAdapter;
    private List<String> stringData;
    /**
     * Set by the order events and shown as the order number on every row.
     */
    private String order_sn;
    /**
     * Row position to the URL list from that row's last successful upload; a row with no entry is
     * submitted with an empty images string.
     */
    private Map<Integer, List<String>> mapUploadImg = new HashMap<>();

    /**
     * Builds the Dagger component with this activity as the view and injects the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEvaluateOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_evaluate_order;
    }

    /**
     * Sticky event tagged "sale_order2" carries order details; its goods are copied field by field
     * into list-bean objects so both entry points feed the same row adapter type.
     */
    @Subscriber(tag = "sale_order2")
    public void getOrderInfo(OrderDetailBean bean) {
        orderId = bean.getId();
        order_sn = bean.getOrder_sn();
        // Only goods id, id, image, quantity, price, spec and title are copied; these are the
        // fields the row binding and submit read.
        List<OrderListBean.DataBean.OgoodsBean> ogoods=new ArrayList<>();
        //转成数据
        List<OrderDetailBean.OgoodsBean> ogoods1 = bean.getOgoods();
        for (OrderDetailBean.OgoodsBean detaileBean : ogoods1) {
            OrderListBean.DataBean.OgoodsBean listBean = new OrderListBean.DataBean.OgoodsBean();
            listBean.setGoods_id(detaileBean.getGoods_id());
            listBean.setId(detaileBean.getId());
            listBean.setImage(detaileBean.getImage());
            listBean.setNum(detaileBean.getNum());
            listBean.setSales_price(detaileBean.getSales_price());
            listBean.setSpec(detaileBean.getSpec());
            listBean.setTitle(detaileBean.getTitle());
            ogoods.add(listBean);
        }
        if (ogoods != null) {
            goods.clear();
            goods.addAll(ogoods);
            //初始化保存多个可添加图片集合item
            for (int i = 0; i < ogoods.size(); i++) {
                // Each row gets its own empty picture list keyed by position; the row's
                // ImageAddAdapter wraps this same list object, so later adds and removes on it
                // show up after a notify.
                List<LocalMedia> imgData = new ArrayList<>();
                //占位item
                map.put(i, imgData);
            }
        }
        // The sticky subscription is registered only at the end of initData, after the adapter
        // exists, so this refresh reaches the list.
        if (goodsAdapter != null)
            goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow for the "sale_order" tag, where the goods already have the list-bean type; a null
     * goods list leaves the current rows in place.
     */
    @Subscriber(tag = "sale_order")
    public void getOrderInfo(OrderListBean.DataBean bean) {
        orderId = bean.getId();
        order_sn = bean.getOrder_sn();
        List<OrderListBean.DataBean.OgoodsBean> orderGoods = bean.getOgoods();
        if (orderGoods != null) {
            goods.clear();
            goods.addAll(orderGoods);
            //初始化保存多个可添加图片集合item
            for (int i = 0; i < orderGoods.size(); i++) {
                List<LocalMedia> imgData = new ArrayList<>();
                //占位item
                map.put(i, imgData);
            }
        }
        if (goodsAdapter != null)
            goodsAdapter.notifyDataSetChanged();
    }


    /**
     * Order matters here: goods must exist before the adapter wraps it and before sticky
     * registration, because the event handlers call goods.clear() as soon as a sticky event is
     * delivered.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始label
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("评价订单");
        imageLoader = ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).imageLoader();
        //商品列表的item
        goods = new ArrayList<>();
        if (goodsAdapter == null) {
            goodsAdapter = new CommonAdapter<OrderListBean.DataBean.OgoodsBean>(getApplicationContext(), R.layout.list_evaluate_goods, goods) {
                @Override
                protected void convert(ViewHolder holder, OrderListBean.DataBean.OgoodsBean goodsBean, int chPosition) {
                    String imageUrl = goodsBean.getImage();
                    ImageView imageView = holder.getView(R.id.iv_order_img);
                    imageLoader.loadImage(mContext, ImageConfigImpl
                            .builder().url(imageUrl)
                            .imageView(imageView).errorPic(R.drawable.img_defaultimg)
                            .build());
                    holder.setText(R.id.tv_order_title, goodsBean.getTitle());

                    MoneyTextView moneyTextView = holder.getView(R.id.mtv_money);
                    moneyTextView.setRightText(goodsBean.getSales_price());
                    // The spec and the quantity are separated by four tabs, e.g. spec "Red" and
                    // quantity 2 give "Red\t\t\t\tx2".
                    holder.setText(R.id.tv_order_color, goodsBean.getSpec() + "\t\t\t\tx" + goodsBean.getNum());
                    TextView ovOrderNum = holder.getView(R.id.ov_order_num);
                    ovOrderNum.setText("订单编号：" + order_sn);

                    //评论内容
                    EditText editText = holder.getView(R.id.et_input_comment);
                    //评论等级
                    MyRatingBar myRatingBar = holder.getView(R.id.mrb_ssv);
                    // A recycled row starts empty, so it never shows another item's comment or rating.
                    editText.setText("");
                    myRatingBar.setStarRating(0);
                    //保存每个item的输入框
                    mapEditText.values().remove(editText);
                    mapEditText.put(chPosition, editText);
                    //保存每个item的评论等级
                    mapMyRatingBar.values().remove(myRatingBar);
                    mapMyRatingBar.put(chPosition, myRatingBar);
                    // The input and rating maps filled above are submit's only route to each row.
                    // A row must be bound when submit reads it.
                    Timber.e("输入》》》》" + editText.getText().toString());

                    //图片列表列表
                    RecyclerView rvImgList = holder.getView(R.id.rv_img_list);
                    //布局item数据
                    ImageAddAdapter imageAddAdapter = new ImageAddAdapter(EvaluateOrderActivity.this, map.get(chPosition));
                    //保存每个item图片添加adapter数据
                    mapAdapter.put(chPosition, imageAddAdapter);
                    // Pictures are laid out three per line.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(EvaluateOrderActivity.this, 3);
                    rvImgList.setLayoutManager(gridLayoutManager);
                    rvImgList.setAdapter(imageAddAdapter);
                    imageAddAdapter.setOnListenerItem(new ImageAddAdapter.OnListenerItem() {
                        @Override
                        public void onItem(int position) {
                            //保存item的position
                            indext = chPosition;
                            Timber.e("点击item>>>>>" + indext);
                            if (position == map.get(chPosition).size()) {

                                // The picker is asked only for the number still allowed, e.g. with
                                // 5 pictures already chosen it requests 3.
                                if (map.get(chPosition).size() < 8) {
                                    //调用相册
                                    SelectorImageUtil.selectManyImg(EvaluateOrderActivity.this, 8 - map.get(chPosition).size());
                                } else {
                                    showMessage("最多选8张图片");
                                }

                            } else {
                                //预览图片
                                PictureSelector.create(EvaluateOrderActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .openExternalPreview(position, map.get(chPosition));
                            }
                        }

                        // The URL at the same index is removed too, so pictures and uploaded URLs
                        // stay paired by position.
                        @Override
                        public void onDelete(int position) {
                            //修改指定item数据集合
                            map.get(chPosition).remove(position);
                            //删除已上传的图片地址
                            List<String> uploadedImages = mapUploadImg.get(chPosition);
                            // The bounds check covers rows whose upload has not returned yet,
                            // where the URL list is absent or shorter than the picture list.
                            if (uploadedImages != null && position < uploadedImages.size())
                                uploadedImages.remove(position);
                            //刷新指定item
                            if (mapAdapter.get(chPosition) != null)
                                mapAdapter.get(chPosition).notifyDataSetChanged();
                        }
                    });

                }
            };
        } else {
            goodsAdapter.notifyDataSetChanged();
        }

        //设置布局类型
        rvCommentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Vertical dividers between product rows, drawn with the line_f5 drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_f5));
        rvCommentList.addItemDecoration(dividerItemDecoration);
        rvCommentList.setAdapter(goodsAdapter);
        // Registering last means any sticky order event delivered right away finds goods, the
        // adapter and the row maps ready.
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * Turns each picked item's original path into a File and sends them all in one presenter call;
     * an empty list sends nothing.
     */
    private void uploadImage(List<LocalMedia> localMedia) {
        Timber.e("图片张数》》》》" + localMedia.size());
        List<File> fileList = new ArrayList<>();
        fileList.clear();
        for (int k = 0; k < localMedia.size(); k++) {
            fileList.add(new File(localMedia.get(k).getPath()));
        }
        if (!fileList.isEmpty()) {
            assert mPresenter != null;
            mPresenter.uploadListFileImg(fileList);
        }
    }

    /**
     * 选择图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the picture picker is handled; cancelled picks and other
        // request codes change nothing.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = new ArrayList<>();
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    // New picks are appended to the list of the row saved in indext.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        //不同的item添加对应它自己的图片集合item数据
                        map.get(indext).add(media);
                        if (media.isCompressed()) {
                            media.getCompressPath();
                        } else {
                            media.getPath();
                        }
                    }
                    //上传图片
                    uploadIndext = indext;
                    // The whole row list is uploaded, including pictures already sent before.
                    uploadImage(map.get(indext));
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * One dialog is created lazily and shown only if it is not already on screen.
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

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }
    }


    /**
     * Shows the text as a snackbar; a null message throws from checkNotNull.
     */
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

    //发布评价
    private void tvSubmit() {
        //封装数据类
        CommentOrderBean commentOrderBean = new CommentOrderBean();
        // The login token is read from shared preferences under the key "token".
        commentOrderBean.setToken(DataHelper.getStringSF(getApplicationContext(), "token"));
        commentOrderBean.setId(orderId);
        List<CommentOrderBean.CommentBean> commentBeanList = new ArrayList<>();
        //遍历添加每一个item的评论内容
        for (int i = 0; i < goods.size(); i++) {
            CommentOrderBean.CommentBean commentBean = new CommentOrderBean.CommentBean();
            // Each comment entry carries the id of its order product.
            commentBean.setId(goods.get(i).getId());
            // The check and the stored content both use the trimmed text.
            if (mapEditText.get(i) == null || TextUtils.isEmpty(mapEditText.get(i).getText().toString().trim())) {
                showMessage("请输入评论内容");
                return;
            }
            commentBean.setContent(mapEditText.get(i).getText().toString().trim());
            // Bind sets every rating to 0, so a row the user has not rated fails this check.
            if (mapMyRatingBar.get(i).getStarRating() <= 0f) {
                showMessage("请选择评分");
                return;
            }
            Timber.e("输入评价内容》》》》》" + mapEditText.get(i).getText().toString().trim());
            // The float rating becomes text, e.g. 4 stars gives "4.0".
            commentBean.setScore("" + mapMyRatingBar.get(i).getStarRating());
            //将已上传的图片地址集合用逗号拼接成字符串
            List<String> strings = mapUploadImg.get(i);
            if (strings != null) {
                // URLs are joined with commas, e.g. ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
                commentBean.setImages(TextUtils.join(",", strings));
            } else {
                commentBean.setImages("");
            }
            commentBeanList.add(commentBean);
        }
        // Reached only when every row passed both checks, so the payload never holds a partial set
        // of rows.
        commentOrderBean.setComment(commentBeanList);
        //评论申请实体数据
        String tbJsonBean = commentOrderBean.toString();
        //将json字符串转成json对象String
        String tbJson = GsonUtil.getObject(tbJsonBean, String.class);
        Timber.e(">>>>>"+tbJson);
        //提交
        assert mPresenter != null;
        // Sends the order id and the payload built from the bean through GsonUtil.
        mPresenter.submitEvaluate(orderId, tbJson);
    }

    /**
     * The response replaces the row's URL list entirely, which matches uploading the whole list
     * each time. The row is the one recorded when its upload started.
     */
    @Override
    public void uploadListFileImgSuccess(FileListBean fileBean) {
        //将服务器返回的图片集合保存
        mapUploadImg.put(uploadIndext, fileBean.getSrc());
        //更新图片添加item数据
        mapAdapter.get(uploadIndext).notifyDataSetChanged();
    }

    /**
     * Deletes the picture selector's cached files and empties all per-row maps before the base
     * class teardown.
     */
    @Override
    public void onDestroy() {
        PictureFileUtils.deleteCacheDirFile(this);
        map.clear();
        mapEditText.clear();
        mapAdapter.clear();
        mapMyRatingBar.clear();
        mapUploadImg.clear();
        super.onDestroy();
    }


    /**
     * Taps that ClickUtil.isDoubleClick reports as repeats are dropped, so a quick double tap does
     * not submit twice.
     */
    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (ClickUtil.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_submit:
                tvSubmit();
                break;
        }
    }
}
