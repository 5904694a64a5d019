/*
 * Profile editor. initData gets the image loader and asks the presenter for the user's data, which
 * requestDataSuccess writes into the fields and avatar. A tap on the avatar asks the presenter for
 * storage permission; on success externalStorageSuccess opens the picker. onActivityResult uploads
 * the chosen file, and uploadFileImgSuccess stores and shows the returned path. Submit needs only
 * a nickname and sends the other fields, possibly empty, together with the current avatar path.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.FileBean;
import com.eb.ddyg.bean.PersonalBean;
import com.eb.ddyg.common.SelectorImageUtil;
import com.eb.ddyg.mvp.mine.contract.UserContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerUserComponent;
import com.eb.ddyg.mvp.mine.presenter.UserPresenter;
import com.eb.ddyg.widget.SweetAlertDialog;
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
import java.util.List;

/**
 * 功能描述：个人资料. Loads the user's data, lets the avatar be replaced (storage permission, picker,
 * upload) and saves name, real name, ID number and region.
 */
public class UserActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.iv_avator)
    ImageView ivAvator;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_car)
    EditText etIdCar;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created on the first showLoading and reused for every later request.
     */
    private SweetAlertDialog loadingDialog;
    /**
     * Set in initData; loadAvatar depends on it, so it must be set before any data or upload
     * result arrives.
     */
    private ImageLoader mImageLoader;
    /**
     * Server path of the avatar: the loaded one, or the last uploaded one.
     */
    private String userImg = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("个人资料");
        // Fetched before requestData so the avatar can be drawn when the data comes back.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        assert mPresenter != null;
        mPresenter.requestData();
    }

    @Override
    public void showLoading() {
        // One dialog per screen, shown only when it is not already visible.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // May be called before any dialog exists.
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

    @OnClick({R.id.iv_left, R.id.iv_avator, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.iv_avator:
                assert mPresenter != null;
                // Does not open the picker directly; the picker opens only when the presenter
                // reports the permission through externalStorageSuccess.
                mPresenter.requestPer();
                break;
            case R.id.tv_submit:
                String name = etName.getText().toString().trim();
                // Only the nickname is required; real name, ID number and region may be sent
                // empty.
                if (TextUtils.isEmpty(name)) {
                    showMessage("请输入昵称");
                    return;
                }
                assert mPresenter != null;
                // userImg is still "" here if no avatar was loaded or uploaded.
                mPresenter.requestSaveUserInfo(name,
                        etRealName.getText().toString().trim(),
                        etIdCar.getText().toString().trim(),
                        etProvince.getText().toString().trim(),
                        etCity.getText().toString().trim(),
                        etArea.getText().toString().trim(),
                        userImg);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, such as a cancelled picker (RESULT_CANCELED), are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localList = PictureSelector.obtainMultipleResult(data);
            // Guards against an empty selection before taking the first item.
            if (!localList.isEmpty()) {
                LocalMedia media = localList.get(0);
                // Prefers the compressed file when the picker made one, otherwise uses the
                // original path.
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                assert mPresenter != null;
                // The avatar view changes only after uploadFileImgSuccess, not when the file is
                // picked.
                mPresenter.uploadFileImg(new File(path));
            }
        }
    }

    @Override
    public void uploadFileImgSuccess(FileBean bean) {
        // Replaces the loaded path; the new path is sent to the server with the other fields only
        // when the user submits.
        userImg = bean.getSrc();
        loadAvatar(userImg);
    }

    @Override
    public void requestDataSuccess(PersonalBean bean) {
        tvPhone.setText(bean.getPhone());
        etName.setText(bean.getUsername());
        etRealName.setText(bean.getRealname());
        etIdCar.setText(bean.getIdcode());
        etProvince.setText(bean.getProvince());
        etCity.setText(bean.getCity());
        etArea.setText(bean.getArea());
        // An empty portrait leaves userImg and the avatar view unchanged.
        if (!TextUtils.isEmpty(bean.getPortrait())) {
            userImg = bean.getPortrait();
            loadAvatar(userImg);
        }
    }

    /**
     * Storage permission granted: pick one picture, answered in onActivityResult with code
     * PictureConfig.CHOOSE_REQUEST.
     */
    @Override
    public void externalStorageSuccess() {
        SelectorImageUtil.selectManyImg(this, 1);
    }

    private void loadAvatar(String url) {
        // Shows the launcher icon if the image fails to load.
        mImageLoader.loadImage(this,
                ImageConfigImpl
                        .builder()
                        .url(url)
                        .imageView(ivAvator)
                        .errorPic(R.mipmap.ic_launcher)
                        .build());
    }
}
