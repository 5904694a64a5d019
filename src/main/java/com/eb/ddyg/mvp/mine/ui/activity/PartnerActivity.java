/*
 * Runs the partner application form, which takes a name, phone, WeChat number, remark and up to
 * three images that the form calls payment proof. A nonzero "partnerId" extra makes initData ask
 * the presenter for an existing application, and getPartnerDetailSuccess then fills the form,
 * keeps the server image URLs and sets the submit label from the review status. The image grid's
 * add cell opens the picker, and the chosen paths come back through onActivityResult into the
 * adapter. On submit, the adapter's paths are split into server URLs to keep and local files, and
 * the presenter either uploads first or submits directly.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.eb.ddyg.bean.PartnerBean;
import com.eb.ddyg.common.SelectorImageUtil;
import com.eb.ddyg.mvp.mine.contract.PartnerContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerPartnerComponent;
import com.eb.ddyg.mvp.mine.presenter.PartnerPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.AddOneImgAdapter;
import com.eb.ddyg.widget.MoneyTextView;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 成为合伙人申请
 */

public class PartnerActivity extends BaseActivity<PartnerPresenter> implements PartnerContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.mtv_integral)
    MoneyTextView mtvIntegral;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wx_num)
    EditText etWxNum;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.rlv_img)
    RecyclerView rlvImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Rebuilt from the adapter's paths on every grid tap, so preview indexes match adapter
     * positions.
     */
    private List<LocalMedia> imgData;
    private AddOneImgAdapter addOneImgAdapter;
    private SweetAlertDialog loadingDialog;
    /**
     * Local image files waiting for upload, refilled from the adapter by submitApply.
     */
    private List<File> addImgList;
    private Dialog dialog;
    /**
     * Stays 0 when the extra is absent, and then no existing application is loaded.
     */
    private int partnerId;
    /**
     * Only written by getPartnerDetailSuccess; the submit check in onViewClicked reads the button
     * label, not this field.
     */
    private int status = 2;//0审核中 1审核通过 2审核失败
    /**
     * Stays null until an existing application is loaded. While it is non-null, submitApply may
     * send the form's images without an upload.
     */
    private List<String> images;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPartnerComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_partner;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("成为合伙人");
        // A missing extra yields 0, which skips the detail request.
        partnerId = getIntent().getIntExtra("partnerId",0);
        if(partnerId!=0){
            assert mPresenter != null;
            // The reply arrives in getPartnerDetailSuccess, which writes into the adapter that is
            // created further down in this method.
            mPresenter.getPartnerDetail(partnerId);
        }
        imgData = new ArrayList<>();
        addImgList = new ArrayList<>();
        addImgList.clear();
        if (addOneImgAdapter == null) {
            addOneImgAdapter = new AddOneImgAdapter(this);
        } else {
            addOneImgAdapter.notifyDataSetChanged();
        }
        // Three columns, so the limit of three images fills one row plus the add cell.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rlvImg.setLayoutManager(manager);
        rlvImg.setAdapter(addOneImgAdapter);
        addOneImgAdapter.setOnItemOnClickListener(new AddOneImgAdapter.OnItemOnClickListener() {//设置点击加号和删除监听
            @Override
            public void OnItemOnClick(int position) {
                //点击图片
                imgData.clear();
                // Each adapter path is wrapped in a LocalMedia so the picture library can preview
                // it.
                for (int i = 0; i < addOneImgAdapter.getmData().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(addOneImgAdapter.getmData().get(i));
                    imgData.add(localMedia);
                }
                int dataCount = addOneImgAdapter.getmData().size();
                // A position equal to the image count is the add cell after the last image; for
                // example, with 2 images, tapping position 2 asks the picker for 3 - 2 = 1 more
                // image.
                if (position == dataCount) {
                    if (dataCount < 3) {  //限制最多传3张
                        SelectorImageUtil.selectManyImg(PartnerActivity.this, 3 - dataCount);
                    } else {
                        showMessage("您最多选择3张照片");
                    }
                } else {
                    // Any other position is an existing image, so a full-screen preview opens at
                    // that index.
                    PictureSelector.create(PartnerActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, imgData);
                }
            }

            @Override
            public void OnDeleteClick(int position) {
                //删除图片
                addOneImgAdapter.getmData().remove(position);
                addOneImgAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        String imgurl;
                        // The compressed file is preferred when the picker made one, and each path
                        // is handed to the adapter one at a time.
                        if (media.isCompressed())//判断是否压缩了
                        {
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
        // Created once and reused; the isShowing check keeps repeated calls from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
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
        finish();
    }

    @Override
    protected void onDestroy() {
        // Holders are released before the base class tears the activity down.
        AddOneImgAdapter.releaseAllHolder(rlvImg);
        super.onDestroy();
    }

    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_submit:
                // Blocking is decided by the label text: the labels for status 0 and 1 stop
                // resubmission, while the failed label or the layout's own text lets submitApply
                // run.
                String trim = tvSubmit.getText().toString().trim();
                if (!trim.equals("审核中") && !trim.equals("审核已通过")) {
                    submitApply();
                }
                break;
        }
    }

    private void submitApply() {
        // Only name and phone are required; the WeChat number and remark may be empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入您的手机号码");
            return;
        }
        String wxNum = etWxNum.getText().toString().trim();
        String inputContent = etInput.getText().toString().trim();
        // The list is rebuilt from the adapter on every attempt, so repeated taps do not pile up
        // duplicate files. Images already on the server stay as URLs, the others are uploaded.
        addImgList.clear();
        List<String> keptImgs = new ArrayList<>();
        List<String> paths = addOneImgAdapter.getmData();
        for (String imgurl : paths) {
            // Any path starting with "http", including "https", counts as already on the server
            // and is not uploaded again.
            if (imgurl.startsWith("http")) {
                keptImgs.add(imgurl);
            } else {
                addImgList.add(new File(imgurl));
            }
        }
        // Local images are uploaded first and their URLs joined after the kept ones. Without any, a
        // new form asks for one, and a loaded application sends the kept URLs at once.
        if (!addImgList.isEmpty()) {
            assert mPresenter != null;
            mPresenter.uploadListFileImg(addImgList,keptImgs,name,wxNum,phone,inputContent);
        }else if(images==null) {
            showMessage("请上传支付凭证");
        }else {
            assert mPresenter != null;
            // Kept URLs are joined with commas, so two URLs u1 and u2 become "u1,u2". If every
            // image of a loaded application was deleted, the list is empty and an empty string is
            // sent.
            mPresenter.submitApply(TextUtils.join(",", keptImgs), name, wxNum, phone, inputContent);
        }
    }

    @Override
    public void getPartnerDetailSuccess(PartnerBean partnerBean) {
        etName.setText(partnerBean.getRealname());
        etPhone.setText(partnerBean.getPhone());
        etInput.setText(partnerBean.getRemark());
        etWxNum.setText(partnerBean.getWx_num());
        // Storing the list also enables the direct-submit branch in submitApply.
        images = partnerBean.getImages();
        addOneImgAdapter.setAllData(images);
        status = partnerBean.getStatus();
        // Any status other than 0, 1 or 2 leaves the button label unchanged.
        switch (status){
            case 0:
                tvSubmit.setText("审核中");
                break;
            case 1:
                tvSubmit.setText("审核已通过");
                break;
            case 2:
                tvSubmit.setText("审核失败,重新提交审核");
                break;
        }
    }
}
