/*
 * Form screen for creating or changing a shipping address. initData reads the "type" extra, which
 * both titles the screen and, when it equals "编辑地址", switches to edit mode: the address id is
 * kept, the right header action becomes delete, and the presenter is asked for the stored address,
 * which requestAddAddressInfoSuccess copies into the fields. Submitting checks the text fields in
 * order and calls the presenter's add or edit request. Delete asks for confirmation first.
 * showLoading and hideLoading share one lazily created dialog.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.AddressInfoBean;
import com.eb.ddyg.mvp.mine.contract.AddressEditContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerAddressEditComponent;
import com.eb.ddyg.mvp.mine.presenter.AddressEditPresenter;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 功能描述：添加/编辑地址. The "type" extra ("添加地址" or "编辑地址") is the title; "编辑地址" also reads
 * "addressId", loads that address and offers deleting it.
 */
public class AddressEditActivity extends BaseActivity<AddressEditPresenter> implements AddressEditContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created on the first showLoading and reused afterwards, so repeated loading calls share one
     * dialog.
     */
    private SweetAlertDialog loadingDialog;
    /**
     * True only when the "type" extra is exactly "编辑地址"; any other value, or none, means add mode.
     */
    private boolean isEdit;
    /**
     * Set only in edit mode and null otherwise; requestEditAddress and delAddress both pass it to
     * the presenter.
     */
    private String addressId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        String type = getIntent().getStringExtra("type");
        tvTitle.setText(type);
        isEdit = TextUtils.equals(type, "编辑地址");
        if (isEdit) {
            addressId = getIntent().getStringExtra("addressId");
            // The delete action is made visible here, in edit mode only.
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setText("删除");
            assert mPresenter != null;
            // Asks for the stored address so the form opens pre-filled;
            // requestAddAddressInfoSuccess below copies the result into the fields.
            mPresenter.requestAddAddressInfo(addressId);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        // Keeps a second loading request from calling show on a dialog that is already visible.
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

    /**
     * One handler for the header back button, the header right action and submit, chosen by view
     * id.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.iv_right:
                delAddress();
                break;
            case R.id.tv_submit:
                saveAddress();
                break;
        }
    }

    private void saveAddress() {
        // All six fields are read and trimmed first, then checked in screen order, stopping at the
        // first blank one with its own prompt; a name of only spaces trims to empty and shows
        // 请输入收货人.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String address = etDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
            return;
        }
        // Province, city and area share one prompt, so any one of them blank stops the save.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            showMessage("请输入所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showMessage("请输入详细地址");
            return;
        }
        // status 1 为默认地址
        String isDefault = cbSelect.isChecked() ? "1" : "0";
        assert mPresenter != null;
        // Edit mode sends the kept addressId as the last argument; add mode has no id to send.
        if (isEdit) {
            mPresenter.requestEditAddress(name, phone, province, city, area, address, isDefault, addressId);
        } else {
            mPresenter.requestAddAddress(name, phone, province, city, area, address, isDefault);
        }
    }

    private void delAddress() {
        // Only confirm sends the delete request; the cancel and dismiss callbacks are empty, so
        // closing the dialog any other way leaves the address in place.
        DialogUtil.showTwoBtnDialog(this, false, "删除地址", getResources().getColor(R.color.color_33), "确认删除该地址？", getResources().getColor(R.color.color_66), "取消", getResources().getColor(R.color.color_99), "确认", getResources().getColor(R.color.colorPrimary), new DialogUtil.DialogClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                assert mPresenter != null;
                mPresenter.delAddress(addressId);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Add, edit and delete all end here: the address list reloads and this screen closes.
     */
    @Override
    public void addAddressSuccess() {
        // The tag string must match the one the address list subscribes to, otherwise the list
        // does not reload.
        EventBus.getDefault().post(true, "refresh_address_list");
        killMyself();
    }

    @Override
    public void requestAddAddressInfoSuccess(AddressInfoBean addressInfoBean) {
        // Each stored value goes into its own field; the checkbox is checked only when status
        // equals 1, so any other status shows the address as not default.
        etName.setText(addressInfoBean.getName());
        etPhone.setText(addressInfoBean.getPhone());
        etProvince.setText(addressInfoBean.getProvince());
        etCity.setText(addressInfoBean.getCity());
        etArea.setText(addressInfoBean.getArea());
        etDetailAddress.setText(addressInfoBean.getAddress());
        cbSelect.setChecked(addressInfoBean.getStatus() == 1);
    }
}
