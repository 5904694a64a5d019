/*
 * Shows one after-sale request and, for a return-and-refund request, lets the user submit the
 * courier, tracking number, remark and proof photos. initData reads goodId, prepares the goods
 * list, registers for the sticky "sale_order" event and asks the presenter for the detail.
 * requestDataSuccess stores the fields that requestBtn later reads. The sticky event supplies the
 * goods shown and the store id used to fetch the return address. The action button first expands
 * the return section, and for status 4 it relabels itself to "提交" so the next click validates and
 * uploads.
 */
package com.eb.ddyg.mvp.order.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.bean.ExpressBean;
import com.eb.ddyg.bean.ReturnAddressBean;
import com.eb.ddyg.bean.SaleOrderDetailBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.common.SelectorImageUtil;
import com.eb.ddyg.mvp.mine.ui.activity.SystemMessageActivity;
import com.eb.ddyg.mvp.mine.ui.adapter.AddOneImgAdapter;
import com.eb.ddyg.mvp.order.contract.SaleOrderDetailContract;
import com.eb.ddyg.mvp.order.di.component.DaggerSaleOrderDetailComponent;
import com.eb.ddyg.mvp.order.presenter.SaleOrderDetailPresenter;
import com.eb.ddyg.mvp.order.ui.adapter.LogisticsGoodsInfoAdapter;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.OptingView;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.eb.ddyg.widget.adapter.CommonAdapter;
import com.eb.ddyg.widget.adapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 申请售后
 */
public class SaleOrderDetailActivity extends BaseActivity<SaleOrderDetailPresenter> implements SaleOrderDetailContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tll_view)
    View tllView;
    @BindView(R.id.ov_type)
    OptingView ovType;
    @BindView(R.id.btn_type)
    TextView btnType;
    @BindView(R.id.refund_list_img)
    RecyclerView refundListImg;
    @BindView(R.id.refund_layout)
    LinearLayout refundLayout;
    @BindView(R.id.refund_good_info)
    TextView refundGoodInfo;
    @BindView(R.id.refund_good_name)
    OptingView refundGoodName;
    @BindView(R.id.refund_good_address)
    TextView refundGoodAddress;
    @BindView(R.id.refund_good_company)
    OptingView refundGoodCompany;
    @BindView(R.id.refund_good_order_num)
    EditText refundGoodOrderNum;
    @BindView(R.id.refund_good_caption)
    EditText refundGoodCaption;
    @BindView(R.id.refund_good_rlv)
    RecyclerView refundGoodRlv;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    @BindView(R.id.refund_good_money)
    MoneyTextView refundGoodMoney;
    @BindView(R.id.refund_good_reason)
    TextView refundGoodReason;
    @BindView(R.id.refund_good_layout)
    LinearLayout refundGoodLayout;
    @BindView(R.id.refund_money)
    MoneyTextView refundMoney;
    @BindView(R.id.refund_state)
    TextView refundState;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.refund_caption)
    TextView refundCaption;
    private SweetAlertDialog loadingDialog;
    /**
     * Built once on the first courier fetch and reused afterwards; later fetches only replace its
     * items.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<String> pvOptions;
    /**
     * Courier titles and their beans, kept in the same order so a picker index selects the
     * matching entry in both lists.
     */
    private List<String> companyTitles;
    private List<ExpressBean> companyList;
    private ImageLoader imageLoader;
    private AddOneImgAdapter addOneImgAdapter;
    private LogisticsGoodsInfoAdapter logisticsGoodsAdapter;
    /**
     * Goods list backing logisticsGoodsAdapter; the sticky event refills it in place, so the
     * adapter keeps the same list reference.
     */
    private List<OrderListBean.DataBean.OgoodsBean> mData;

    private List<String> stringData;

    /**
     * Rebuilt from the photo adapter's paths on each submit click, so it never carries files from
     * an earlier attempt.
     */
    private List<File> imgFileListData;
    /**
     * Store id from the sticky order event; it stays null if that event never arrived before
     * requestBtn asks for the address.
     */
    private String sId;
    private CommonAdapter<String> commonAdapter;
    /**
     * Preview list rebuilt on every photo tap so its indexes line up with the adapter positions.
     */
    private List<LocalMedia> imgData;

    private String goodId;

    /**
     * These values are captured from the detail response and read later by requestBtn to fill the
     * read-only return view.
     */
    private String delivery;
    private String delivery_num;
    private String remark1;
    private String money;
    /**
     * A value of 1 selects the return-and-refund handling in requestBtn; other types only show the
     * refund summary.
     */
    private int saleType;
    private String reason;
    /**
     * Courier id set only by the picker's select listener; submit is refused while it is empty.
     */
    private String delId;
    private int status;
    /**
     * Courier proof images from the detail response, shown in the read-only branch of requestBtn.
     */
    private List<String> express_image;
    private CommonAdapter<String> refundImgAdapter;


    /**
     * Starts this screen with the "goodId" extra that initData reads to request the detail.
     */
    public static void luanch(Context context, String goodId) {
        ArmsUtils.startActivity(new Intent(context, SaleOrderDetailActivity.class)
                .putExtra("goodId", goodId));

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSaleOrderDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sale_order_detail;
    }

    /**
     * Receives the order as a sticky event, so it can arrive during registerSticky in initData as
     * well as later. It swaps the goods list contents and records the store id for the address
     * request.
     */
    @Subscriber(tag = "sale_order")
    public void getOrderInfo(OrderListBean.DataBean orderInfoData) {
        List<OrderListBean.DataBean.OgoodsBean> ogoods = orderInfoData.getOgoods();
        OrderListBean.DataBean.StoreBean store = orderInfoData.getStore();

        sId = store.getId();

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
        // Used both for the detail request here and as the request id in the upload call.
        goodId = getIntent().getStringExtra("goodId");

        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        ovType.setOvBg(R.drawable.r10_whit_bg);
        // The lists must exist before registerSticky, because a pending sticky event is delivered
        // into mData right away.
        mData = new ArrayList<>();
        stringData = new ArrayList<>();
        imgFileListData = new ArrayList<>();
        imgData = new ArrayList<>();
        if (logisticsGoodsAdapter == null) {
            logisticsGoodsAdapter = new LogisticsGoodsInfoAdapter(mData, getApplicationContext());
        } else {
            logisticsGoodsAdapter.notifyDataSetChanged();
        }

        rlvGoods.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rlvGoods.setAdapter(logisticsGoodsAdapter);

        // Registered after the adapter is attached so the refreshed goods appear at once.
        EventBus.getDefault().registerSticky(this);
        assert mPresenter != null;
        // The answer comes back through requestDataSuccess, which sets the button state.
        mPresenter.requestData(goodId);
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused, and isShowing keeps repeated calls from
        // stacking it.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Safe to call before any loading was shown, since the dialog is still null then.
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
        finish();
    }

    @OnClick({R.id.iv_left, R.id.refund_good_company, R.id.btn_type})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped, which keeps a second upload or picker request from
        // starting.
        if (!ClickUtil.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_left:
                    killMyself();
                    break;
                case R.id.btn_type:
                    requestBtn();
                    break;
                case R.id.refund_good_company:
                    showDialogCompany();
                    break;
            }
        }
    }

    private void requestBtn() {
        // The label decides the role. "提交" is set only in the status 4 branch below, which also
        // creates addOneImgAdapter, so the adapter exists whenever this branch runs.
        if (TextUtils.equals("提交", btnType.getText().toString())) {
            List<String> imgStringData = addOneImgAdapter.getmData();
            imgFileListData.clear();
            for (String imgString : imgStringData) {
                File file = new File(imgString);
                imgFileListData.add(file);
            }
            refundGoodCompany.getRightText();
            String num = refundGoodOrderNum.getText().toString().trim();
            String caption = refundGoodCaption.getText().toString().trim();

            // Checks run in order: courier, tracking number, photos. Only the first missing item
            // is reported, and the remark may be empty.
            if (TextUtils.isEmpty(delId)) {
                showMessage("请选择物流公司");
            } else if (TextUtils.isEmpty(num)) {
                showMessage("请输入运单号");
            } else if (imgFileListData.isEmpty()) {
                showMessage("请上传物流凭证");
            } else {
                assert mPresenter != null;
                // The photo files, courier id, remark, request id and tracking number go to the
                // presenter in one upload call.
                mPresenter.uploadListFileImg(imgFileListData, delId, caption, goodId, num);
            }
        } else {
            // For any other sale type, clicks that are not a submit do nothing.
            if (saleType == 1) {
                refundGoodLayout.setVisibility(View.VISIBLE);
                //设置收货地址,物流公司
                assert mPresenter != null;
                // The address arrives later in requestAddressSuccess, using the store id from the
                // sticky event.
                mPresenter.requestAddress(sId);
                refundGoodMoney.setRightText(money);
                refundGoodReason.setText("退款原因:" + reason);

                // Status 4 opens the editable form. Any other status shows what was already sent.
                if (status == 4) {
                    llShow.setVisibility(View.VISIBLE);
                    btnType.setText("提交");
                    btnType.setEnabled(true);

                    if (addOneImgAdapter == null) {
                        addOneImgAdapter = new AddOneImgAdapter(this);
                    } else {
                        addOneImgAdapter.notifyDataSetChanged();
                    }
                    // Three columns match the three-photo limit.
                    GridLayoutManager manager = new GridLayoutManager(this, 3);
                    refundGoodRlv.setLayoutManager(manager);
                    refundGoodRlv.setAdapter(addOneImgAdapter);

                    addOneImgAdapter.setOnItemOnClickListener(new AddOneImgAdapter.OnItemOnClickListener() {
                        @Override
                        public void OnItemOnClick(int dataPosition) {
                            imgData.clear();
                            for (int i = 0; i < addOneImgAdapter.getmData().size(); i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(addOneImgAdapter.getmData().get(i));
                                imgData.add(localMedia);
                            }
                            int stringList = addOneImgAdapter.getmData().size();//只能选择3张
                            // The slot after the last photo is the add tile. For example, with 2
                            // photos, tapping position 2 asks the picker for 1 more, and tapping 0
                            // previews the first. With 3 photos, position 3 shows the limit
                            // message.
                            if (dataPosition == stringList) {  //是最后一条并小于三,就直接添加
                                if (stringList < 3) {
                                    SelectorImageUtil.selectManyImg(SaleOrderDetailActivity.this, (3 - stringList));
                                } else {
                                    showMessage("您最多选择3张照片");
                                }

                            } else {//预览图片
                                PictureSelector.create(SaleOrderDetailActivity.this)
                                        .themeStyle(R.style.picture_default_style)
                                        .openExternalPreview(dataPosition, imgData);
                            }
                        }

                        @Override
                        public void OnDeleteClick(int dataPosition) {
                            // Removes the path from the adapter's own list, so the next submit
                            // rebuilds imgFileListData without it.
                            addOneImgAdapter.getmData().remove(dataPosition);
                            addOneImgAdapter.notifyDataSetChanged();
                        }
                    });
                    refundGoodInfo.setText("退货退款信息(商家已同意退货,请尽快退货)");
                } else {
                    // Read-only branch: the courier, number and remark fields are disabled or
                    // unfocusable, and they show the submitted values.
                    refundGoodInfo.setText("退货退款信息");
                    llShow.setVisibility(View.GONE);
                    btnType.setEnabled(false);
                    refundGoodCompany.setEnabled(false);
                    refundGoodCompany.setFocusable(false);
                    refundGoodCaption.setFocusable(false);
                    refundGoodOrderNum.setFocusable(false);
                    refundGoodCompany.setRightText(delivery);
                    if (TextUtils.isEmpty(remark1)) {
                        // An empty remark is shown as "无" so the field is never blank.
                        refundGoodCaption.setText("无");
                    } else {
                        refundGoodCaption.setText(remark1);
                    }

                    refundGoodOrderNum.setText(delivery_num);
                    refundGoodCaption.setFocusable(false);

                    if (commonAdapter == null) {
                        commonAdapter = new CommonAdapter<String>(this, R.layout.list_img, express_image) {
                            @Override
                            protected void convert(ViewHolder holder, String s, int position) {
                                // The delete icon is hidden because these images are view-only.
                                holder.getView(R.id.iv_delete).setVisibility(View.GONE);
                                ImageView imageView = holder.getView(R.id.iv_img);
                                imageLoader.
                                        loadImage(SaleOrderDetailActivity.this,
                                                ImageConfigImpl
                                                        .builder()
                                                        .imageView(imageView)
                                                        .url(s)
                                                        .errorPic(R.drawable.img_defaultimg)
                                                        .build());
                            }
                        };
                    } else {
                        commonAdapter.notifyDataSetChanged();
                    }
                    // The grid shows the courier proof images instead of the add-photo adapter.
                    refundGoodRlv.setAdapter(commonAdapter);
                    refundGoodRlv.setLayoutManager(new GridLayoutManager(this, 3));
                }
            }
        }
    }

    private void showDialogCompany() {
        assert mPresenter != null;
        // A fresh courier list is requested on every tap. The picker opens only when
        // requestCompanySuccess delivers it.
        mPresenter.requestCompany();
    }

    @Override
    public void requestDataSuccess(SaleOrderDetailBean orderDetailData) {
        // These stored values drive requestBtn, which needs this response before its first click.
        saleType = orderDetailData.getAfter_sale_type();
        ovType.setRightText(orderDetailData.getAfterSaleTypeDup());
        List<String> images = orderDetailData.getImages();

        // The button label reflects the request status and is compared with "提交" in requestBtn.
        btnType.setText(orderDetailData.getStatusDup());


        remark1 = orderDetailData.getRemark();
        delivery = orderDetailData.getDelivery();
        delivery_num = orderDetailData.getDelivery_num();
        money = orderDetailData.getMoney();
        reason = orderDetailData.getReason();
        status = orderDetailData.getStatus();
        express_image = orderDetailData.getExpress_image();

        if (refundImgAdapter == null) {
            refundImgAdapter = new CommonAdapter<String>(this, R.layout.list_img, images) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    ImageView img = holder.getView(R.id.iv_img);
                    ImageView iv_Delete = holder.getView(R.id.iv_delete);
                    iv_Delete.setVisibility(View.GONE);

                    imageLoader.loadImage(SaleOrderDetailActivity.this,
                            ImageConfigImpl.builder()
                                    .imageView(img)
                                    .url(s)
                                    .errorPic(R.drawable.img_defaultimg)
                                    .build());
                }
            };
        } else {
            refundImgAdapter.notifyDataSetChanged();
        }

        // Only a return-and-refund request with status 4 can be acted on. For example, type 1 with
        // status 4 enables the button, while type 1 with status 2 disables it.
        if (saleType == 1 && status == 4) {
            btnType.setEnabled(true);
        } else {
            btnType.setEnabled(false);
        }

        // The refund summary is always shown, whatever the sale type.
        refundLayout.setVisibility(View.VISIBLE);
        refundMoney.setRightText(orderDetailData.getMoney());
        refundState.setText("货物状态:" + orderDetailData.getLogisticsStateDup());
        refundReason.setText("选择原因:" + orderDetailData.getReason());
        String remark = orderDetailData.getRemark();
        if (TextUtils.isEmpty(remark)) {
            refundCaption.setText("申请说明:无");
        } else {
            refundCaption.setText("申请说明:" + remark);
        }

        refundListImg.setAdapter(refundImgAdapter);
        refundListImg.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return another result code and add nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // PictureConfig.CHOOSE_REQUEST is the request code this screen treats as the image
                // picker's result. A compressed file's path is preferred over the original so that
                // the smaller file is uploaded.
                case PictureConfig.CHOOSE_REQUEST://图片选择结果
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        String imgurl = null;
                        if (media.isCompressed()) {
                            imgurl = media.getCompressPath();
                        } else {
                            imgurl = media.getPath();
                        }
                        // Each chosen path is appended in turn. addOneImgAdapter exists here
                        // because the picker is opened only from its click listener.
                        addOneImgAdapter.setListData(imgurl);
                    }
                    break;
            }
        }
    }

    @Override
    public void requestAddressSuccess(ReturnAddressBean addressBean) {
        // Fills the return contact and address shown in the expanded return section.
        refundGoodName.setLeftText("收货人:" + addressBean.getName());
        refundGoodName.setRightText(addressBean.getPhone());
        refundGoodAddress.setText("退还地址:" + addressBean.getAddress());
    }

    @Override
    public void requestCompanySuccess(List<ExpressBean> expressBeanList) {
        // Every courier fetch opens the picker with the latest list.
        initOptionPicker("请选择", expressBeanList);
    }

    @Override
    protected void onDestroy() {
        // Clears the sticky order so a later instance of this screen is not handed this order
        // again.
        EventBus.getDefault().removeStickyEvent(OrderListBean.DataBean.class, "sale_order");
        super.onDestroy();
    }


    private void initOptionPicker(String select, List<ExpressBean> dataList) {
        // Titles are built in dataList order, so picker index options1 maps to the same courier in
        // companyTitles and companyList.
        List<String> mData = new ArrayList<>();
        mData.clear();
        for (int i = 0; i < dataList.size(); i++) {
            mData.add(dataList.get(i).getTitle());
        }
        // Swapping the fields lets the listener of an existing picker read the newest lists.
        companyTitles = mData;
        companyList = dataList;
        // A picker already built is refilled and shown rather than built again.
        if (pvOptions != null) {
            pvOptions.setPicker(mData);
            pvOptions.show();
        } else {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = companyTitles.get(options1);
                    refundGoodCompany.setRightText(tx);

                    // Storing the id here is what lets the submit validation in requestBtn pass.
                    delId = companyList.get(options1).getId();
                }
            }).setTitleText(select)
                    .setContentTextSize(20)
                    .setDividerColor(0xFFCCCCCC)
                    .setSelectOptions(0, 1)
                    .setBgColor(0xFFFFFFFF)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setTitleColor(getResources().getColor(R.color.color_33))
                    .setCancelColor(getResources().getColor(R.color.colorPrimary))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setTextColorCenter(getResources().getColor(R.color.color_33))
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .setOutSideColor(0x99000000)
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        }
                    })
                    .build();

            pvOptions.setPicker(mData);
            pvOptions.show();
        }
    }
}
