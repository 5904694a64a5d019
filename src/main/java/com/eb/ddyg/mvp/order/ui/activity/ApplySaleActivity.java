/*
 * Collects an after-sale request for one order: the order id, total and goods arrive through
 * sticky EventBus events, the user picks a type, goods state and reason from one bottom picker,
 * adds up to three photos, and submits. initData must run before the subscribers because they
 * write into mData, which it creates before registering. When photos exist, submission takes two
 * steps: the presenter uploads the files, uploadListFileImgSuccess joins the returned paths and
 * calls requestSubmit, and success posts a refresh event and closes the screen. The chosen labels
 * live in the OptingView right texts, which saleTypeCode and logisticsStateCode turn into the
 * codes sent.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eb.ddyg.R;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.common.SelectorImageUtil;
import com.eb.ddyg.mvp.mine.ui.adapter.AddOneImgAdapter;
import com.eb.ddyg.mvp.order.contract.ApplySaleContract;
import com.eb.ddyg.mvp.order.di.component.DaggerApplySaleComponent;
import com.eb.ddyg.mvp.order.presenter.ApplySalePresenter;
import com.eb.ddyg.mvp.order.ui.adapter.LogisticsGoodsInfoAdapter;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OptingView;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Describe:申请售后
 */
public class ApplySaleActivity extends BaseActivity<ApplySalePresenter> implements ApplySaleContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.ov_sale_type)
    OptingView ovSaleType;
    @BindView(R.id.ov_reason)
    OptingView ovReason;
    @BindView(R.id.ov_states)
    OptingView ovStates;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.rlv_sale_goods)
    RecyclerView rlvSaleGoods;
    @BindView(R.id.tv_submit_apply)
    TextView tvSubmitApply;
    /**
     * Created on the first showLoading call and reused after that, so a second call never stacks
     * another dialog.
     */
    private SweetAlertDialog loadingDialog;
    /**
     * The same list instance is handed to the goods adapter, so the subscribers clear and refill
     * it in place rather than replacing it.
     */
    private List<OrderListBean.DataBean.OgoodsBean> mData;
    private LogisticsGoodsInfoAdapter logisticsGoodsAdapter;
    /**
     * Built on the first picker request and reused for all three choices; only its data list
     * changes between uses.
     */
    private OptionsPickerView<String> pvOptions;
    /**
     * Shared by every picker: each click clears and refills it, and the select listener reads the
     * chosen index from whatever list was filled last.
     */
    private List<String> stringData;
    /**
     * Set only by the event subscribers; it stays null if neither event arrived.
     */
    private String orderId;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;
    /**
     * Rebuilt from the adapter's image paths on every submit.
     */
    private List<File> imgFileListData;//图片文件集合
    @BindView(R.id.rlv_img)
    RecyclerView rlvImg;

    private AddOneImgAdapter addOneImgAdapter;
    /**
     * LocalMedia wrappers rebuilt on each image tap so that preview positions line up with the
     * adapter's paths.
     */
    private List<LocalMedia> imgData;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes the app component and this view to the component; inject fills mPresenter.
        DaggerApplySaleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_sale;
    }

    /**
     * Handles an order sent from the order list: it stores the id, shows the total and swaps in
     * the goods.
     */
    @Subscriber(tag = "sale_order")
    public void getOrderInfo(OrderListBean.DataBean bean) {
        orderId = bean.getId();
        String total_price = bean.getTotal_price();
        mtvMoney.setRightText(total_price);
        List<OrderListBean.DataBean.OgoodsBean> ogoods = bean.getOgoods();
        mData.clear();
        mData.addAll(ogoods);
        // The null check lets the handler run even if the adapter does not exist yet.
        if (logisticsGoodsAdapter != null) {
            logisticsGoodsAdapter.notifyDataSetChanged();
        }
    }

    // 订单详情跳转传过来的数据
    @Subscriber(tag = "sale_order2")
    public void getOrderInfo(OrderDetailBean bean) {
        // Handles an order sent from the order detail screen; the goods use a different bean type,
        // so each one is converted first.
        orderId = bean.getId();
        String total_price = bean.getTotal_price();
        mtvMoney.setRightText(total_price);
        //订单详情商品内部类转成订单列表商品内部类
        List<OrderListBean.DataBean.OgoodsBean> ogoods = new ArrayList<>();
        List<OrderDetailBean.OgoodsBean> detailOgoods = bean.getOgoods();
        // Only six fields are copied; the detail item's getId becomes goods_id. Two detail items
        // yield two list items in the same order.
        for (OrderDetailBean.OgoodsBean detaileBean : detailOgoods) {
            OrderListBean.DataBean.OgoodsBean listBean = new OrderListBean.DataBean.OgoodsBean();
            listBean.setGoods_id(detaileBean.getId());
            listBean.setImage(detaileBean.getImage());
            listBean.setNum(detaileBean.getNum());
            listBean.setSales_price(detaileBean.getSales_price());
            listBean.setSpec(detaileBean.getSpec());
            listBean.setTitle(detaileBean.getTitle());
            ogoods.add(listBean);
        }
        mData.clear();
        mData.addAll(ogoods);
        if (logisticsGoodsAdapter != null) {
            logisticsGoodsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("申请售后");
        ovSaleType.setOvBg(R.drawable.r10_whit_bg);
        ovSaleType.setRightTextColor(Color.parseColor("#ffbabfcd"));
        ovReason.setRightTextColor(Color.parseColor("#ffbabfcd"));
        ovStates.setRightTextColor(Color.parseColor("#ffbabfcd"));
        // This must come before the adapter and registerSticky below: a sticky event can be
        // delivered as soon as registration happens, and the handlers call mData.clear().
        mData = new ArrayList<>();


        if (logisticsGoodsAdapter == null) {
            logisticsGoodsAdapter = new LogisticsGoodsInfoAdapter(mData, getApplicationContext());
        } else {
            logisticsGoodsAdapter.notifyDataSetChanged();
        }
        rlvSaleGoods.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rlvSaleGoods.setAdapter(logisticsGoodsAdapter);
        // Registers after mData and the adapter are ready, so a sticky event that is already
        // waiting finds both.
        EventBus.getDefault().registerSticky(this);
        stringData = new ArrayList<>();
        imgFileListData = new ArrayList<>();
        imgData = new ArrayList<>();
        if (addOneImgAdapter == null){
            addOneImgAdapter = new AddOneImgAdapter(this);
        }else {
            addOneImgAdapter.notifyDataSetChanged();
        }

        // Three columns, matching the limit of three photos.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rlvImg.setLayoutManager(manager);
        rlvImg.setAdapter(addOneImgAdapter);

        addOneImgAdapter.setOnItemOnClickListener(new AddOneImgAdapter.OnItemOnClickListener() {
            @Override
            public void OnItemOnClick(int position) {
                // Each tap rebuilds the preview list from the adapter's current paths, so
                // deletions made since the last tap are reflected.
                imgData.clear();
                for (int i = 0; i < addOneImgAdapter.getmData().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(addOneImgAdapter.getmData().get(i));
                    imgData.add(localMedia);
                }
                int imgCount = addOneImgAdapter.getmData().size();
                // A position equal to the image count is treated as the add tile. For example,
                // with two images, tapping position 2 asks for up to 3 - 2 = 1 more, and with
                // three images only a message is shown.
                if (position == imgCount) {
                    if (imgCount < 3) {
                        SelectorImageUtil.selectManyImg(ApplySaleActivity.this, 3 - imgCount);
                    } else {
                        showMessage("您最多选择3张照片");
                    }
                } else {
                    // Any other position opens a full-screen preview of all current images,
                    // starting at the tapped one.
                    PictureSelector.create(ApplySaleActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, imgData);
                }
            }

            @Override
            public void OnDeleteClick(int position) {
                // Removes the path straight from the adapter's own list, so the next submit or
                // preview no longer sees it.
                addOneImgAdapter.getmData().remove(position);
                addOneImgAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped without touching the image list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only results for request code PictureConfig.CHOOSE_REQUEST are read. Any other
                // code is ignored.
                case PictureConfig.CHOOSE_REQUEST://相册图片
                    // The compressed path is used when one exists; otherwise the original path is
                    // used. Each path is passed to the adapter one at a time.
                    List<LocalMedia> localList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : localList) {
                        String imgurl;
                        if (media.isCompressed()) {
                            imgurl = media.getCompressPath();
                        } else {
                            imgurl = media.getPath();
                        }
                        addOneImgAdapter.setListData(imgurl);
                    }
                    break;
            }
        }
    }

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
        // Does nothing if the dialog was never shown.
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar call.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * One handler serves the back button, the three choice rows and the submit button.
     */
    @OnClick({R.id.iv_left, R.id.ov_sale_type, R.id.ov_states, R.id.ov_reason, R.id.tv_submit_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.ov_sale_type:
                // Each choice row clears and refills the shared stringData and then shows the
                // picker with it.
                stringData.clear();
                stringData.add("退款");
                stringData.add("退货退款");
                initOptionPicker("选择类型", stringData);
                break;
            case R.id.ov_states:
                stringData.clear();
                stringData.add("未收到货");
                stringData.add("已收到货");
                initOptionPicker("请选择", stringData);
                break;
            case R.id.ov_reason://原因
                stringData.clear();
                // The list of reasons depends on the chosen type. While the type still reads
                // "请选择", only a prompt appears, and any other text shows nothing.
                String rightText = ovSaleType.getRightText();
                if (TextUtils.equals("请选择", rightText)) {
                    showMessage("选择类型");
                } else if (TextUtils.equals("退款", rightText)) {
                    stringData.add("计划有变，没时间消费");
                    stringData.add("后悔了，不想要了");
                    stringData.add("联系不上卖家");
                    stringData.add("买多了/买错了");
                    stringData.add("有更优惠的商品");
                    initOptionPicker("请选择", stringData);
                } else if (TextUtils.equals("退货退款", rightText)) {
                    stringData.add("收到商品破损");
                    stringData.add("商品错发/漏发");
                    stringData.add("商品需要维修");
                    stringData.add("买收到商品与描述不符");
                    stringData.add("商品质量问题");
                    stringData.add("未按约定时间发货");
                    initOptionPicker("请选择", stringData);
                }
                break;
            case R.id.tv_submit_apply:
                submitSaleApply();
                break;
        }
    }

    /**
     * Checks the fields first; if any is missing, requestSubmit only shows the matching prompt.
     * Otherwise, photos are uploaded before submitting, and without photos the request goes out
     * with an empty image string.
     */
    private void submitSaleApply() {
        if (TextUtils.isEmpty(saleTypeCode()) || TextUtils.isEmpty(logisticsStateCode())
                || TextUtils.equals("请选择", ovReason.getRightText())) {
            // requestSubmit shows the matching prompt and submits nothing.
            requestSubmit("");
            return;
        }
        List<String> imgStringData = addOneImgAdapter.getmData();
        imgFileListData.clear();
        for (String s : imgStringData) {
            File file = new File(s);
            imgFileListData.add(file);
        }
        if (!imgFileListData.isEmpty()) {
            assert mPresenter != null;
            mPresenter.uploadListFileImg(imgFileListData);
        } else {
            requestSubmit("");
        }
    }

    /**
     * Maps "退款" to "2" and "退货退款" to "1". Any other text, including the placeholder, gives "",
     * which the callers treat as not chosen.
     */
    private String saleTypeCode() {
        String saleTypeText = ovSaleType.getRightText();
        if (TextUtils.equals("退款", saleTypeText)) {
            return "2";
        } else if (TextUtils.equals("退货退款", saleTypeText)) {
            return "1";
        }
        return "";
    }

    /**
     * Maps "未收到货" to "2" and "已收到货" to "1", and anything else to "".
     */
    private String logisticsStateCode() {
        String logisticsStateText = ovStates.getRightText();
        if (TextUtils.equals("未收到货", logisticsStateText)) {
            return "2";
        } else if (TextUtils.equals("已收到货", logisticsStateText)) {
            return "1";
        }
        return "";
    }

    /**
     * 提交申请
     *
     * @param src 图片
     */
    private void requestSubmit(String src) {
        // Checks the fields in a fixed order, so only the first missing one is reported: type,
        // then goods state, then reason.
        String saleType = saleTypeCode();
        String logisticsState = logisticsStateCode();
        String reason = ovReason.getRightText();
        String des = etDescription.getText().toString();
        if (TextUtils.isEmpty(saleType)) {
            showMessage("请选择类型");
        } else if (TextUtils.isEmpty(logisticsState)) {
            showMessage("请选择货物状态");
        } else if (TextUtils.equals(reason, "请选择")) {
            showMessage("请选择原因");
        } else {
            assert mPresenter != null;
            // src is either "" or the comma-joined paths returned by the upload.
            mPresenter.requestSubmitApply(orderId, saleType, logisticsState, reason, des, src);
        }
    }

    /**
     * 初始化条件选择器
     */
    private void initOptionPicker(String title, List<String> dataList) {
        // Later calls only swap the data list and show the picker again.
        if (pvOptions != null) {
            pvOptions.setPicker(dataList);
            pvOptions.show();
        } else {
            // The listener decides which row to update from the chosen text alone, because one
            // picker serves all three rows.
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                    String s = stringData.get(options1);
                    if (TextUtils.equals("退款", s) || TextUtils.equals("退货退款", s)) {
                        ovSaleType.setRightText(s);
                        ovSaleType.setRightTextColor(getResources().getColor(R.color.color_33));
                        // Choosing a type resets the reason to the placeholder, because the valid
                        // reasons differ between the two types.
                        ovReason.setRightText("请选择");
                        ovReason.setRightTextColor(Color.parseColor("#ffbabfcd"));
                    } else if (TextUtils.equals("未收到货", s) || TextUtils.equals("已收到货", s)) {
                        ovStates.setRightText(s);
                        ovStates.setRightTextColor(getResources().getColor(R.color.color_33));
                    } else {
                        ovReason.setRightText(s);
                        ovReason.setRightTextColor(getResources().getColor(R.color.color_33));
                    }
                }
            })
                    .setTitleText(title)
                    .setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY)
                    .setSelectOptions(0, 1)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(getResources().getColor(R.color.color_33))
                    .setCancelColor(getResources().getColor(R.color.colorPrimary))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setTextColorCenter(getResources().getColor(R.color.color_33))
                    .isRestoreItem(true)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setOutSideColor(0x99000000)
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();
            pvOptions.setPicker(dataList);
            pvOptions.show();
        }
    }

    @Override
    public void uploadListFileImgSuccess(FileListBean fileBean) {
        // Clears the picture cache directory after the upload succeeds, then joins the returned
        // paths. For example, ["a","b"] becomes "a,b".
        PictureFileUtils.deleteCacheDirFile(ApplySaleActivity.this);
        List<String> srcList = fileBean.getSrc();
        requestSubmit(TextUtils.join(",", srcList));
    }

    @Override
    public void requestSubmitApplySuccess() {
        showMessage("已提交申请");
        //刷新订单列表
        EventBus.getDefault().post(true, "refresh_order_data");
        killMyself();
    }
}
