/*
 * Shows a shop certification form, either for a new application or, when opened with type "编辑",
 * for an existing application that is loaded by its id and can be resubmitted. Province, city and
 * district data is parsed once from province.json on a background thread, and the handler sets
 * isLoaded so the area picker opens only after parsing finishes. Four flags record which image
 * slot opened the picker. onActivityResult uses them to add paths to the extra-photo grid or to
 * upload one file, and uploadFileImgSuccess uses the same flags to pick which URL field and view
 * get the result. Submission checks the fields, uploads any new grid photos first, then sends
 * everything through the presenter.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.eb.ddyg.R;
import com.eb.ddyg.bean.BusinessDetailBean;
import com.eb.ddyg.bean.FileBean;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.mine.JsonBean;
import com.eb.ddyg.common.MyUtils;
import com.eb.ddyg.common.SelectorImageUtil;
import com.eb.ddyg.mvp.mine.contract.BusinessApplyContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerBusinessApplyComponent;
import com.eb.ddyg.mvp.mine.presenter.BusinessApplyPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.AddOneImgAdapter;
import com.eb.ddyg.widget.OptingView;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Implements the contract's view side: the presenter injected in setupActivityComponent answers
 * its requests by calling uploadFileImgSuccess, uploadFileListImgSuccess, requestDetailSuccess or
 * applyBusinessSuccess.
 */
public class BusinessApplyActivity extends BaseActivity<BusinessApplyPresenter> implements BusinessApplyContract.View {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nsv_view)
    NestedScrollView rlView;
    @BindView(R.id.tv_apply_tip)
    TextView tvApplyTip;
    @BindView(R.id.tv_apply_content)
    TextView tvApplyContent;
    @BindView(R.id.ll_apply_state)
    LinearLayout llApplyState;
    @BindView(R.id.ov_apply_state)
    OptingView ovApplyState;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_car)
    EditText etIdCar;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_category)
    EditText etCategory;
    @BindView(R.id.ov_area)
    OptingView ovArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.list_img)
    RecyclerView listImg;
    @BindView(R.id.tv_fix)
    TextView tvFix;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.iv_imgVoucher)
    ImageView ivImgVoucher;
    @BindView(R.id.iv_deleteVoucher)
    ImageView ivDeleteVoucher;
    /**
     * Holds the grid's image strings, which mix local file paths picked on the device with http
     * URLs restored from an existing application.
     */
    private AddOneImgAdapter addOneImgAdapter;
    /**
     * Rebuilt from the adapter's strings on every grid tap, because the preview call needs
     * LocalMedia objects rather than plain paths.
     */
    private List<LocalMedia> imgData;
    /**
     * Full URL of the licence image, set by a single upload or restored from the detail.
     * submitApply refuses to continue while it is empty, and the same holds for stroeImg.
     */
    private String liscenseImg;
    private String stroeImg;
    /**
     * Server URLs of the extra photos. submitApplys joins them with commas.
     */
    private List<String> mDataImg;
    /**
     * Local grid photos that still need uploading before submission.
     */
    private List<File> addImgList;
    /**
     * Set only in edit mode, so a new application passes null as the id to requestApplyBusiness.
     */
    private String applyId;
    /**
     * Message codes for mHandler: start parsing, parsing finished, parsing threw.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private boolean isEdit;
    private ImageLoader mImageLoader;
    private SweetAlertDialog loadingDialog;
    //地区选择
    private String province;
    private String city;
    private String district;
    /**
     * Three parallel lists indexed by picker position: options2Items.get(p) holds the city names
     * of province p, and options3Items.get(p).get(c) holds the districts of city c in that
     * province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * isLiscense, isStroe, isAdd and isImgVoucher mark which slot opened the image picker. Each
     * click handler sets its own flag and clears the flags it touches, so only that slot reacts to
     * the result.
     */
    private boolean isLiscense;
    private boolean isStroe;
    /**
     * Non-null once parsing has started, so a second MSG_LOAD_DATA does not start a second parser.
     */
    private Thread thread;
    /**
     * Gate for the area picker: true after parsing succeeds, and false while the picker is being
     * built.
     */
    private boolean isLoaded;
    private boolean isAdd;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBusinessApplyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_business_apply;
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread's looper. The
     * parser thread posts here, so isLoaded is written on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        Log.e("AddressSaveEditActivity", "Begin Parse Data");
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                // Only this message opens the area picker, by setting isLoaded.
                case MSG_LOAD_SUCCESS:
                    Log.e("AddressSaveEditActivity", "Parse Succeed");
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    Log.e("AddressSaveEditActivity", "Parse Failed");
                    break;
            }
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("店铺认证");

        // Parsing starts as soon as the screen opens, so the data is usually ready before the area
        // row is tapped.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        mImageLoader = appComponent.imageLoader();

        // The state extra defaults to -2 when absent. -1 shows the status panel and a "重新申请"
        // button; 0 shows the panel but hides the button, tip and feedback; 1 shows the panel and
        // hides the button; any other value leaves the layout unchanged.
        if (getIntent().getStringExtra("type").equals("编辑")) {
            isEdit = true;
            applyId = getIntent().getStringExtra("applyId");
            int state = getIntent().getIntExtra("state", -2);
            switch (state) {
                case -1://需要重新申请
                    llApplyState.setVisibility(View.VISIBLE);
                    tvFix.setVisibility(View.VISIBLE);
                    tvFix.setText("重新申请");
                    break;
                case 0:
                    llApplyState.setVisibility(View.VISIBLE);
                    tvFix.setVisibility(View.GONE);
                    tvApplyTip.setVisibility(View.GONE);
                    tvApplyContent.setVisibility(View.GONE);
                    break;
                case 1:
                    llApplyState.setVisibility(View.VISIBLE);
                    tvFix.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            //资料回显
            assert mPresenter != null;
            // The reply arrives in requestDetailSuccess, which fills every field and the photo
            // grid.
            mPresenter.requestApplyBusinessDetail(applyId);
        } else {
            // A new application has no status to show.
            llApplyState.setVisibility(View.GONE);
        }
        addImgList = new ArrayList<>();
        addImgList.clear();
        mDataImg = new ArrayList<>();
        ovApplyState.setRightTextColor(getResources().getColor(R.color.colorPrimary));
        ovArea.setLeftTextColor(Color.parseColor("#ffbabfcd"));
        imgData = new ArrayList<>();
        // The adapter is created on first setup; it is only refreshed if it already exists.
        if (addOneImgAdapter == null) {
            addOneImgAdapter = new AddOneImgAdapter(this);
        } else {
            addOneImgAdapter.notifyDataSetChanged();
        }
        // Three columns, so the nine-photo maximum fills three rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        listImg.setLayoutManager(manager);
        listImg.setAdapter(addOneImgAdapter);
        addOneImgAdapter.setOnItemOnClickListener(new AddOneImgAdapter.OnItemOnClickListener() {
            @Override
            public void OnItemOnClick(int position) {
                // Marks the grid as the target so onActivityResult appends the picked paths
                // instead of uploading them.
                isAdd = true;
                isLiscense = false;
                isStroe = false;
                isImgVoucher = false;
                imgData.clear();
                for (int i = 0; i < addOneImgAdapter.getmData().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(addOneImgAdapter.getmData().get(i));
                    imgData.add(localMedia);
                }
                int dataSize = addOneImgAdapter.getmData().size();
                // Tapping the position just past the last image asks for more. With 4 images,
                // tapping position 4 lets the user pick up to 5 more; at 9 only the message is
                // shown.
                if (position == dataSize) {
                    if (dataSize < 9) {
                        SelectorImageUtil.selectManyImg(BusinessApplyActivity.this, 9 - dataSize);
                    } else {
                        showMessage("您最多选择9张照片");
                    }
                } else {
                    // 预览照片
                    PictureSelector.create(BusinessApplyActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, imgData);
                }

            }

            @Override
            public void OnDeleteClick(int position) {

                // Removing a restored URL here is enough to drop it, because submitApply rebuilds
                // the upload and URL lists from the adapter.
                addOneImgAdapter.getmData().remove(position);
                addOneImgAdapter.notifyDataSetChanged();
            }
        });
        ivImgVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdd is not cleared here, but onActivityResult only appends when isImgVoucher
                // is false, so a voucher pick never goes into the grid.
                isImgVoucher = true;
                isLiscense = false;
                isStroe = false;
                SelectorImageUtil.selectManyImg(BusinessApplyActivity.this, 1);
            }
        });
        ivDeleteVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDeleteVoucher.setVisibility(View.INVISIBLE);
                // An empty voucher makes submitApply stop at the voucher check until a new one is
                // uploaded.
                voucher = "";
                ivImgVoucher.setImageResource(R.drawable.cwhhr_sqcwhhr_shangchuan);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, and the flags stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only results for request code PictureConfig.CHOOSE_REQUEST are handled; every
                // picker launch in this screen goes through SelectorImageUtil.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String imgurl = "";
                    // Prefers the compressed file when one exists. After the loop, imgurl holds
                    // the last picked path, which is the one the single-image uploads below send;
                    // those slots ask for one image.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            imgurl = media.getCompressPath();
                        } else {
                            imgurl = media.getPath();
                        }
                        if (isAdd && !isImgVoucher) {
                            addOneImgAdapter.setListData(imgurl);
                        }
                    }
                    // This is a separate check from the licence/store chain. Only one flag is set
                    // per click, so one upload goes out per pick.
                    if (isImgVoucher) {
                        assert mPresenter != null;
                        mPresenter.uploadFileImg(new File(imgurl));
                    }
                    // The flag stays set until the next slot click, and uploadFileImgSuccess reads
                    // it to decide where the returned URL goes.
                    if (isLiscense) {
                        assert mPresenter != null;
                        mPresenter.uploadFileImg(new File(imgurl));

                    } else if (isStroe) {
                        assert mPresenter != null;
                        mPresenter.uploadFileImg(new File(imgurl));
                    }
                    break;
            }
        }

    }

    @Override
    public void showLoading() {
        // Created lazily and reused; showing it again while visible is skipped.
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
            // Both calls are made so the dialog closes even if the animated dismissal does not
            // finish it.
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are shown as a snackbar through ArmsUtils.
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

    @OnClick({R.id.iv_left, R.id.iv_license, R.id.iv_store, R.id.ov_area, R.id.tv_fix
    })
    public void onViewClicked(View view) {
        // Licence and store taps each request one image and set their own flag. The upload itself
        // happens in onActivityResult.
        switch (view.getId()) {
            case R.id.iv_left://返回
                killMyself();
                break;
            case R.id.iv_license://营业执照
                isLiscense = true;
                isStroe = false;
                isAdd = false;
                isImgVoucher = false;
                SelectorImageUtil.selectManyImg(BusinessApplyActivity.this, 1);
                break;
            case R.id.iv_store://店铺照片
                isStroe = true;
                isAdd = false;
                isLiscense = false;
                isImgVoucher = false;
                SelectorImageUtil.selectManyImg(BusinessApplyActivity.this, 1);
                break;
            case R.id.ov_area://地区选择
                // The keyboard is hidden first so it does not cover the bottom picker.
                DeviceUtils.hideSoftKeyboard(this, ovArea);
                // isLoaded is cleared before building the picker, and showPickerView sets it back
                // once the picker is showing, so taps while the picker is being built are ignored
                // and only logged.
                if (isLoaded) {
                    isLoaded = false;
                    try{
                        showPickerView();
                    } catch (Exception e) {
                    }
                } else {
                    Log.e("AddressSaveEditActivity", "Please waiting until the data is parsed");
                }
                break;
            case R.id.tv_fix://确认修改 提交申请
                submitApply();
                break;
        }
    }

    private void submitApply() {
        // The same six fields are read again in submitApplys, after any upload has finished.
        String realName = etRealName.getText().toString().trim();
        String idCar = etIdCar.getText().toString().trim();
        String shopName = etShopName.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        String category = etCategory.getText().toString().trim();
        String address = etDetailAddress.getText().toString().trim();

        // Checks stop at the first empty or invalid field and show one message for it, in the
        // order the form is laid out.
        if (TextUtils.isEmpty(realName)) {
            showMessage("请输入真实姓名");
        } else if (TextUtils.isEmpty(idCar)) {
            showMessage("请输入身份证号");
        } else if (idCar.length() != 18) {
            showMessage("请输入正确的身份证号");
        } else if (TextUtils.isEmpty(shopName)) {
            showMessage("请输入店铺名称");
        } else if (TextUtils.isEmpty(contact)) {
            showMessage("请输入店铺联系人");
        } else if (TextUtils.isEmpty(category)) {
            showMessage("请输入主营类目");
        } else if (TextUtils.isEmpty(province)) {
            showMessage("请选择地区");
        } else if (TextUtils.isEmpty(address)) {
            showMessage("请输入详细地址");
        } else if (TextUtils.isEmpty(liscenseImg)) {
            showMessage("请上传营业执照");
        } else if (TextUtils.isEmpty(stroeImg)) {
            showMessage("请上传门店照片");
        } else if (TextUtils.isEmpty(voucher)) {
            showMessage("请上传缴费凭证");
        } else {
            // Both lists are cleared so repeated taps on submit do not add the same images twice.
            addImgList.clear();
            mDataImg.clear();
            List<String> strings = addOneImgAdapter.getmData();
            for (String imgurl : strings) {
                if (imgurl.startsWith("http")) {
                    mDataImg.add(imgurl);
                } else {
                    addImgList.add(new File(imgurl));
                }
            }
            // Images already on the server stay in mDataImg. With no new files the request goes out
            // at once; otherwise the files are uploaded first and uploadFileListImgSuccess submits
            // with the returned URLs added.
            if (addImgList.isEmpty()) {
                submitApplys();
            } else {
                assert mPresenter != null;
                mPresenter.uploadListFileImg(addImgList);
            }

        }
    }

    private void initJsonData() {//解析数据
        // Runs on the parser thread, so the options lists are filled off the main thread before
        // isLoaded allows the picker to read them.
        String JsonData = MyUtils.getJsonFile(this, "province.json");//获取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, builds the city names and one district list per city, keeping indexes
        // aligned with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The districts are copied into a new list rather than sharing the bean's list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Tells the main-thread handler that the picker data is ready.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson. On any exception it stops,
     * sends MSG_LOAD_FAILED and returns the entries parsed so far, so the result is never null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器
        // The three indexes are positions in options1Items, options2Items and options3Items.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "其他";

                city = (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) ?
                        options2Items.get(options1)
                                .get(options2) : "其他";

                district = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "其他";

                // The three names are joined with no separator, the same form requestDetailSuccess
                // uses when it restores the area row.
                String area = province + city + district;
                ovArea.setLeftText(area);
                // The darker colour replaces the grey hint colour set in initData, marking the row
                // as filled.
                ovArea.setLeftTextColor(getResources().getColor(R.color.color_33));
            }
        })
                .setDividerColor(getResources().getColor(R.color.color_cc))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(20)//设置滚轮文字大小
                .build();

        // The picker links the three levels through the parallel lists, so their indexes must stay
        // aligned.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据
        pvOptions.show();
        // Reopens the gate that onViewClicked closed, so the area row can be tapped again.
        if (pvOptions.isShowing()) {
            isLoaded = true;
        }
    }

    /***
     *  上传单张图片
     * @param bean 返回的bean
     */
    @Override
    public void uploadFileImgSuccess(FileBean bean) {
        // The flags are checked in the order licence, voucher, store. The result goes to whichever
        // slot opened the picker.
        Timber.e("上传成功");
        if (isLiscense) {
            liscenseImg = bean.getSrc();
            // A relative src is prefixed with the fixed host so the stored value is always a full
            // URL, and submitApplys sends it as is.
            if (!liscenseImg.startsWith("http")) {
                liscenseImg = "http://api.example" + liscenseImg;
            }
            mImageLoader.loadImage(this,
                    ImageConfigImpl
                            .builder()
                            .url(liscenseImg)
                            .imageView(ivLicense)
                            .build());
        } else if (isImgVoucher) {
            // Cleared right away so a later licence or store upload is not treated as a voucher.
            isImgVoucher = false;
            voucher = bean.getSrc();
            if (!voucher.startsWith("http")) {
                voucher = "http://api.example" + voucher;
            }
            mImageLoader.loadImage(this,
                    ImageConfigImpl
                            .builder()
                            .url(voucher)
                            .imageView(ivImgVoucher)
                            .build());
            // The delete icon appears only once a voucher image is in place.
            ivDeleteVoucher.setVisibility(View.VISIBLE);

        } else if (isStroe) {
            stroeImg = bean.getSrc();
            if (!stroeImg.startsWith("http")) {
                stroeImg = "http://api.example" + stroeImg;
            }
            mImageLoader.loadImage(this,
                    ImageConfigImpl
                            .builder()
                            .url(stroeImg)
                            .imageView(ivStore)
                            .build());
        }
        // The picker's cached files are no longer needed once the upload has succeeded.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /***
     * 商家入驻申请申请成功
     */
    @Override
    public void applyBusinessSuccess() {
        // The message is shown before the screen closes.
        showMessage("已提交申请,请等待审核");
        // Posts true under the tag "refresh_apply_list" so subscribers to that tag can reload the
        // application list.
        EventBus.getDefault().post(true, "refresh_apply_list");
        killMyself();
    }

    /***
     * 店铺申请详情
     */
    @Override
    public void requestDetailSuccess(BusinessDetailBean bean) {
        // Fills the status panel that initData made visible for edit mode.
        ovApplyState.setRightText(bean.getStatusDup());
        ovApplyState.setLeftText("申请时间：" + bean.getCreatedAtDup());
        String reply = bean.getReply();
        if (TextUtils.isEmpty(reply)) {
            tvApplyContent.setText("暂无反馈");
        } else {
            tvApplyContent.setText(reply);
        }

        etRealName.setText(bean.getUsername());
        etIdCar.setText(bean.getIdcode());
        etShopName.setText(bean.getName());
        etContact.setText(bean.getPhone());
        etCategory.setText(bean.getProduct());
        // Restoring the area fields lets the province check in submitApply pass without reopening
        // the picker.
        province = bean.getProvince();
        city = bean.getCity();
        district = bean.getArea();
        ovArea.setLeftText(province + city + district);
        ovArea.setLeftTextColor(getResources().getColor(R.color.color_33));
        etDetailAddress.setText(bean.getAddress());
        // Licence and store URLs are stored as the detail returns them, with no host prefix. The
        // payment voucher is not restored, so the user must upload it again before resubmitting.
        liscenseImg = bean.getLicense();
        stroeImg = bean.getImage();

        mImageLoader.loadImage(BusinessApplyActivity.this,
                ImageConfigImpl
                        .builder()
                        .url(bean.getLicense())
                        .imageView(ivLicense)
                        .build());

        mImageLoader.loadImage(BusinessApplyActivity.this,
                ImageConfigImpl
                        .builder()
                        .url(bean.getImage())
                        .imageView(ivStore)
                        .build());
        // Restored photo URLs go into the adapter. submitApply later sorts them back into mDataImg
        // because they start with "http".
        mDataImg.clear();
        addImgList.clear();
        List<String> othersDup = bean.getOthersDup();
        if (othersDup != null) {
            mDataImg.addAll(othersDup);
            for (int i = 0; i < othersDup.size(); i++) {
                String imgUrl = othersDup.get(i);
                addOneImgAdapter.setListData(imgUrl);
            }
        }
    }

    /**
     * Server URL of the payment voucher. Empty means no voucher yet, which blocks submitApply.
     */
    String voucher = "";
    /**
     * True while a voucher pick or upload is in progress; it is cleared when its upload succeeds.
     */
    boolean isImgVoucher = false;

    /***
     * 上传多张图片
     *
     * @param bean 返回的bean
     */
    @Override
    public void uploadFileListImgSuccess(FileListBean bean) {
        // Adds the uploaded URLs to the server URLs kept in the image list before submitting, so
        // local paths are never sent.
        mDataImg.addAll(bean.getSrc());
        submitApplys();
    }

    private void submitApplys() {
        // Reads the fields again at send time, because after a multi-image upload this runs in the
        // presenter's callback.
        String realName = etRealName.getText().toString().trim();
        String idCar = etIdCar.getText().toString().trim();
        String shopName = etShopName.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        String category = etCategory.getText().toString().trim();
        String address = etDetailAddress.getText().toString().trim();
        assert mPresenter != null;

        // Extra photos go as one comma-joined string of URLs. The invite code is sent untrimmed
        // and may be empty.
        mPresenter.requestApplyBusiness(applyId, realName, idCar, shopName, contact, category, province, city, district, address, liscenseImg, stroeImg, TextUtils.join(",", mDataImg), etInvite.getText().toString(), voucher);
    }

}
