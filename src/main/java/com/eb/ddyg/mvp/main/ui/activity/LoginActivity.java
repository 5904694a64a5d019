/*
 * Runs the login screen in two modes that share one input field, etCode, which holds a
 * verification code in quick mode or a password in password mode. The flags isQuickLogin and
 * isPwdLogin record the current mode. isQuickLogin decides which argument of requestLogin carries
 * the field's text. isPwdLogin decides how notRegister reacts when the presenter reports an
 * unknown phone. The presenter answers through loginSuccess, otherloginSuccess, getCodeSuccess,
 * notRegister and unregister. Both success paths store the token, set the "login" flag to 1, post
 * "refresh_data", open MainActivity and finish this screen.
 */
package com.eb.ddyg.mvp.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.app.utils.ClickUtil;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.UserBean;
import com.eb.ddyg.common.LoginUtil;
import com.eb.ddyg.common.TimeCount;
import com.eb.ddyg.mvp.main.contract.LoginContract;
import com.eb.ddyg.mvp.main.di.component.DaggerLoginComponent;
import com.eb.ddyg.mvp.main.presenter.LoginPresenter;
import com.eb.ddyg.widget.CircleImageView;
import com.eb.ddyg.widget.DialogUtil;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_img)
    CircleImageView ivImg;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_zengce)
    TextView tvZengce;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_quick_login)
    TextView tvQuickLogin;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    /**
     * Starts true, so the screen opens in code mode; quickLogin and pwdLogin are the only places
     * that change it.
     */
    private boolean isQuickLogin = true;//是否是快捷登录
    /**
     * Replaced on each getCodeSuccess and released in onDestroy.
     */
    private TimeCount timeCount;//计时器
    /**
     * Created lazily on the first showLoading and reused after that.
     */
    private SweetAlertDialog loadingDialog;
    /**
     * Read only by notRegister: true shows the account-missing dialog, false goes on to
     * SettingPwdActivity to register.
     */
    private boolean isPwdLogin;//密码登录点击不存在该账号的点击取消

    /**
     * Builds the Dagger component from the app component and this view, and injects the presenter
     * used as mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Because one dialog instance is reused and shown only when hidden, repeated calls never stack
     * dialogs.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading arriving before any showLoading has created the
        // dialog.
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


    @OnClick({R.id.tv_code, R.id.tv_login, R.id.tv_zengce, R.id.iv_left, R.id.tv_agreement, R.id.tv_quick_login, R.id.tv_pwd_login, R.id.iv_wechat, R.id.iv_qq, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        // Every bound click passes through here first, so a rapid repeat tap is dropped before any
        // request or navigation starts.
        if (ClickUtil.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_left:
                // MainActivity.selectPage listens on "main_1" and switches its pager to page 0;
                // after that MainActivity is opened and this screen closes.
                EventBus.getDefault().post(0, "main_1");
                ArmsUtils.startActivity(MainActivity.class);
                killMyself();
                break;
            case R.id.iv_qq://qq登陆
                qqLogin();
                break;
            case R.id.iv_wechat://微信登陆
                wechatLogin();
                break;
            case R.id.tv_agreement://查看用户协议
                AgreementActivity.luanchByTypeId(this, "用户协议", "0");
                break;
            case R.id.tv_code://获取验证码
                clickTvCode();
                break;
            case R.id.tv_forget_pwd://忘记密码
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                intent.putExtra("type", "忘记密码");
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_login://登录/注册
                loginApp();
                break;
            case R.id.tv_pwd_login://密码登录
                Timber.e("密码登录");
                pwdLogin();
                break;
            case R.id.tv_quick_login://快捷登录
                Timber.e("快捷登录");
                quickLogin();
                break;
            case R.id.tv_zengce://隐私政策
                AgreementActivity.luanch(this, "隐私政策", "http://app.example/agreement.html");
                break;
        }
    }

    /**
     * qq登陆
     */
    private void qqLogin() {
        // A successful authorization sends the openid with type 2. The presenter then calls back
        // otherloginSuccess or unregister, and errors or a cancel only show the message.
        LoginUtil.qqLogin(new LoginUtil.loginCallBack() {
            @Override
            public void onSuccess(String openid) {
                mPresenter.requestOtherlogin(openid, 2);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);

            }

            @Override
            public void onCancel(String msg) {
                showMessage(msg);

            }
        });
    }

    /**
     * 微信登陆
     */
    private void wechatLogin() {

        LoginUtil.wechatLogin(new LoginUtil.loginCallBack() {
            @Override
            public void onSuccess(String openid) {
                // Same flow as qqLogin, but the openid goes to the presenter with type 1.
                mPresenter.requestOtherlogin(openid, 1);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);

            }

            @Override
            public void onCancel(String msg) {
                showMessage(msg);

            }
        });
    }

    //登录/注册
    private void loginApp() {
        // The same field is sent in a different argument slot depending on mode. With code "1234",
        // quick mode calls requestLogin(phone, "", "1234") and password mode calls
        // requestLogin(phone, "1234", "").
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
        } else {
            if (isQuickLogin) {//快捷登录
                if (TextUtils.isEmpty(code)) {
                    showMessage("请输入验证码");
                } else {
                    mPresenter.requestLogin(phone, "", code);
                }
            } else {//密码登录
                if (TextUtils.isEmpty(code)) {
                    showMessage("请输入密码");
                } else {
                    mPresenter.requestLogin(phone, code, "");
                }

            }

        }
    }

    // 获取验证码
    private void clickTvCode() {
        // Only a non-empty phone reaches the presenter; a successful request comes back through
        // getCodeSuccess, which starts the countdown.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
        } else {
            mPresenter.requestCode(phone);
        }
    }

    //弹出账号不存在的提示框
    private void showUnAccountDialog() {
        // Confirm switches to code mode through quickLogin. Cancel and dismiss do nothing, so the
        // screen stays in password mode.
        DialogUtil.showTwoBtnDialog(this, true, "提示", getResources().getColor(R.color.color_33), "账号不存在", getResources().getColor(R.color.color_66), "取消", getResources().getColor(R.color.color_66), "验证码登陆", getResources().getColor(R.color.colorPrimary), new DialogUtil.DialogClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                quickLogin();
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Sets both flags and swaps the tab underline, hint, button text and visible controls.
     * Clearing etCode keeps text typed in one mode from being submitted in the other, and the
     * field is switched to plain text for codes.
     */
    private void quickLogin() {
        tvCode.setVisibility(View.VISIBLE);
        tvForgetPwd.setVisibility(View.GONE);
        isQuickLogin = true;
        isPwdLogin = false;
        tvQuickLogin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_red_line));
        tvPwdLogin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_whit_line));
        etCode.setHint("请输入验证码");
        etCode.setText("");
        tvLogin.setText("登录/注册");
        tvTip.setVisibility(View.VISIBLE);
        etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//转化为明文状态
    }

    /**
     * The reverse of quickLogin: it hides the code button, shows the forgot-password link, clears
     * the field and masks the input.
     */
    private void pwdLogin() {
        isQuickLogin = false;
        isPwdLogin = true;
        tvPwdLogin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_red_line));
        tvQuickLogin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.bg_bottom_whit_line));
        etCode.setHint("请输入密码");
        tvLogin.setText("登录");

        etCode.setText("");
        tvTip.setVisibility(View.INVISIBLE);
        tvCode.setVisibility(View.GONE);
        tvForgetPwd.setVisibility(View.VISIBLE);
        etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());//转化为暗文状态
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        // The "login" value of 1 is what MainActivity checks before it lets the user open tabs
        // past position 1.
        DataHelper.setStringSF(this, "token", userBean.getToken());
        DataHelper.setIntergerSF(this, "login", 1);
        EventBus.getDefault().post(true, "refresh_data");
        ArmsUtils.startActivity(MainActivity.class);
        killMyself();
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            // The countdown's onFinish is called and the reference dropped before the activity is
            // destroyed.
            timeCount.onFinish();
            timeCount = null;
        }
        super.onDestroy();
    }

    /**
     * Each successful code request creates a new countdown on tvCode that runs 60000 ms and ticks
     * every 1000 ms, which gives 60 one-second steps.
     */
    @Override
    public void getCodeSuccess(CodeBean codeBean) {
        //开启60s 的倒计时
        timeCount = new TimeCount(tvCode, 60000, 1000);
        timeCount.start();
    }

    /**
     * In code mode, the phone and the entered code are passed to SettingPwdActivity under the type
     * "设置密码". That type sends it down its registration branch, which reads both extras.
     */
    @Override
    public void notRegister(String phone1) {
        if (isPwdLogin) {//密码登录
            showUnAccountDialog();
        } else {
            //没有注册跳转到设置密码界面

            Intent intent = new Intent(this, SettingPwdActivity.class);
            intent.putExtra("phone", phone1);
            intent.putExtra("code", etCode.getText().toString());
            intent.putExtra("type", "设置密码");
            ArmsUtils.startActivity(intent);
        }

    }


    /**
     * Same finishing steps as loginSuccess, reached after a third-party login succeeds for an
     * openid that is already linked.
     */
    @Override
    public void otherloginSuccess(UserBean userBean) {
        DataHelper.setStringSF(this, "token", userBean.getToken());
        DataHelper.setIntergerSF(this, "login", 1);
        EventBus.getDefault().post(true, "refresh_data");
        ArmsUtils.startActivity(MainActivity.class);
        killMyself();
    }

    @Override
    public void unregister(String openid, int type) {
        // An openid with no linked account goes to phone binding, with the login type 1 or 2
        // passed as a string.
        BindingPhoneActivity.luanch(this, openid, String.valueOf(type));

    }

    /**
     * SettingPwdActivity subscribes to the same tag, so a true posted on "finish_view" closes both
     * screens while they are alive.
     */
    @Subscriber(tag = "finish_view")
    public void finishView(boolean finish) {
        if (finish) {
            killMyself();
        }
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t shows the toast. A second press at t+1500 is within 2000 ms
            // and exits, while one at t+2500 shows the toast again and resets the time.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                ArmsUtils.killAll();
                ArmsUtils.exitApp();
            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
