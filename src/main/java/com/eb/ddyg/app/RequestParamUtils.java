/*
 * Builds OkHttp request bodies for the app's POST calls. Most public methods put named string
 * fields into a fresh HashMap and pass it to buildRequestBody, which turns it into a url-encoded
 * form. The file methods build multipart/form-data bodies instead, and buildJsonRequestBody wraps
 * a raw JSON string. Fields checked with TextUtils.isEmpty are left out when empty, while the rest
 * are put as given. buildRequestBody treats the key token specially, so whether a builder guards
 * its token decides how much of its form survives an empty token.
 */
package com.eb.ddyg.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @描述： 用来构造POST请求表单对象
 */
public class RequestParamUtils {

    /**
     * @param fName 文件名
     * @return 文件的媒体类型
     */
    private static MediaType getMediaType(String fName) {
        // Guesses the type from the file name's extension alone, e.g. "photo.jpg" gives
        // "image/jpeg". A name with no extension, or an unknown one, gives null, which the check
        // below replaces with a generic binary type.
        String type = URLConnection.guessContentTypeFromName(fName);
        if (TextUtils.isEmpty(type)) {
            type = "application/octet-stream";
        }
        return MediaType.parse(type);
    }

    /**
     * @param fileList 文件列表
     * @return 文件上传请求表单对象
     */
    public static RequestBody buildFormRequestBody(@NonNull List<File> fileList) {
        // Every accepted file becomes its own part under the same name "file[]", so n files give n
        // parts sharing one field name.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM); // 文件上传类型必须为 multipart/form-data
        for (File file : fileList) {
            // Missing paths and directories are skipped without notice. If the list is empty or
            // every entry is skipped, build() throws IllegalStateException, because OkHttp refuses
            // a multipart body with no parts.
            if (file.exists() && file.isFile()) {
                // RequestBody.create with a File reads the content only when the request is
                // written, so the file must still exist at send time.
                RequestBody requestBody = RequestBody.create(getMediaType(file.getName()), file);
                builder.addFormDataPart("file[]", file.getName(), requestBody); // 参数
            }
        }
        return builder.build();
    }

    /**
     * Unlike buildFormRequestBody, each part is named by its map key and always typed
     * application/octet-stream whatever the extension, and no existence check is made. A null File
     * value throws when its part is created.
     */
    private static RequestBody buildFileRequestBody(Context context, @NonNull Map<String, File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        Set<String> keys = files.keySet();
        for (String key : keys) {
            File file = files.get(key);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart(key, file.getName(), requestBody);
        }
        // Calling setType after adding the parts works because the type is applied in build();
        // without it OkHttp would label the body multipart/mixed.
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    public static RequestBody buildUploadFiler(Context context, File file) {
        // The single part goes under the name "file", so the map is never empty and build() always
        // has a part to send.
        Map<String, File> postData = new HashMap<>();
        postData.put("file", file);
        return buildFileRequestBody(context, postData);
    }

    /**
     * 补充穿的字符串转化为rrayRequestBody所需要的对象
     *
     * @return
     */
    public static RequestBody buildBecomePartner(Context context, String token, String realname, String images, String phone, String remark, String wx_num) {
        // All six fields are put as given, so a null argument makes buildRequestBody throw, while
        // an empty token ends the form early as described there.
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("realname", realname);
        postData.put("images", images);
        postData.put("phone", phone);
        postData.put("remark", remark);
        postData.put("wx_num", wx_num);
        return buildRequestBody(context, postData);
    }

    //"token": "<token>", 必
//    "goods_id": 76, 必
//    "spec_id": 23,
//    "num": 1 整数
    public static RequestBody buildAddBuyCar(Context context, String token, String goods_id, String spec_id, String num) {
        // num arrives already as text, e.g. a quantity of 1 is passed as "1". token is put without
        // a guard, so an empty token can cut other fields from the form.
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("goods_id", goods_id);
        postData.put("spec_id", spec_id);
        postData.put("num", num);
        return buildRequestBody(context, postData);
    }

    // token, id
//    delivery: 公司
//    delivery_num：单号
//    desc
//    express_image
    public static RequestBody buildRefundLogistics(Context context, String token, String id, String delivery_num, String desc, String express_image, String delivery) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("id", id);
        postData.put("delivery_num", delivery_num);
        postData.put("desc", desc);
        postData.put("express_image", express_image);
        postData.put("delivery", delivery);
        return buildRequestBody(context, postData);
    }

    /**
     * @param json JSON字符串
     * @return JSON 请求表单对象
     */
    public static RequestBody buildJsonRequestBody(@io.reactivex.annotations.NonNull String json) {
        // Sent as application/json with UTF-8 declared, this body bypasses buildRequestBody, so
        // the token rule there does not apply to JSON payloads.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    }

    ////tocken ,id,comment

    public static RequestBody buildEvalaute(Context context, String token, String id, String comment) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("id", id);
        postData.put("comment", comment);
        return buildRequestBody(context, postData);
    }

    // 店铺详情
    //tocken，sid
    public static RequestBody buildStoreInfoDetail(Context context, String token, String sid) {
        Map<String, String> postData = new HashMap<>();
        // token is added only when non-empty, so a call without a token still sends sid instead of
        // being cut short by the token check in buildRequestBody.
        if (!TextUtils.isEmpty(token))
            postData.put("token", token);
        postData.put("sid", sid);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildCommentList(Context context, String goods_id, String page) {
        Map<String, String> postData = new HashMap<>();
        // The goods_id argument is sent under the key "id".
        postData.put("id", goods_id);
        postData.put("page", page);
        return buildRequestBody(context, postData);
    }

    // 获取店铺商品列表
//（必）sid
//（必）page
//sort: 1价格 2销量
//order: 1 正序 2 倒序
    public static RequestBody buildStoreGoodsInfo(Context context, String sId, String page, String sort, String order) {
        Map<String, String> postData = new HashMap<>();
        postData.put("sid", sId);
        postData.put("page", page);
        // sort and order are left out when empty, so a plain listing sends only sid and page.
        if (!TextUtils.isEmpty(sort))
            postData.put("sort", sort);
        if (!TextUtils.isEmpty(order))
            postData.put("order", order);
        return buildRequestBody(context, postData);
    }

    //token: 32位用户唯一识别码  付款前（必填）
//    （必）id: 订单号 付款前  位数
//（必）type: 售后类型（1仅退款，2退货退款）付款前  数值
//（必）logistics_state: 物流状态（1已收到，2未收到）付款前 数值
//（必）reason: 原因  付款前 数值
//remark: 备注
//images： 文件路径  逗号隔开
    public static RequestBody buildSaleApply(Context context, String token, String id, String type, String logistics_state, String reason, String desc, String images) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("id", id);
        postData.put("type", type);
        postData.put("logistics_state", logistics_state);
        postData.put("reason", reason);
        // The desc argument goes out under the key "remark"; both it and images are dropped when
        // empty.
        if (!TextUtils.isEmpty(desc))
            postData.put("remark", desc);
        if (!TextUtils.isEmpty(images)) {
            postData.put("images", images);
        }
        return buildRequestBody(context, postData);
    }

    /// 确认订单
// token:
// address_id: 地址id
// is_cart   1 是购物车2 立即购买（数值）
// （选）goods spec_id number num 是立即购买的传（多个规格用 | 隔开
    public static RequestBody buildConfirmOrder(Context context, String token, String address_id, String is_cart, String goods) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("address_id", address_id);
        postData.put("is_cart", is_cart);
        // goods is put unconditionally, so the caller must pass a non-null string, because
        // FormBody.Builder throws on a null value.
        postData.put("goods", goods);
        return buildRequestBody(context, postData);
    }


    // 确认订单
//token:
// ping_status
// （选）order_id 1
// address_id :
// （选）goods spec_id number num 是立即购买的传（多个规格用 | 隔开
    public static RequestBody buildAssOrder(Context context, String token, String address_id, String ping_status, String order_id, String goods) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("address_id", address_id);
        postData.put("ping_status", ping_status);
        // Every field, order_id included, is put unconditionally; buildAssGoodsDetail, by
        // contrast, drops an empty order_id.
        postData.put("order_id", order_id);
        postData.put("goods", goods);
        return buildRequestBody(context, postData);
    }

    //# 修改密码
//（必填）original_password: 原密码
//（必填）new_password: 新密码
//（必填）confirm_password: 确认密码   token
    public static RequestBody buildPwd(Context context, String token, String original_password, String new_password, String confirm_password) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("original_password", original_password);
        // new_password and confirm_password are sent as separate fields; nothing here compares
        // them.
        postData.put("new_password", new_password);
        postData.put("confirm_password", confirm_password);
        return buildRequestBody(context, postData);
    }

    /**
     * phone
     * openid
     * invite_code
     * type，验证码类型：
     * 1微信登录,2QQ登录
     *
     * @param context
     * @return
     */
    public static RequestBody buildThirPwd(Context context, String phone, String openid, String invite_code, String type, String code) {
        // No token field is involved, so the form holds all five fields as long as none of the
        // arguments is null.
        Map<String, String> postData = new HashMap<>();
        postData.put("phone", phone);
        postData.put("openid", openid);
        postData.put("invite_code", invite_code);
        postData.put("type", type);
        postData.put("code", code);
        return buildRequestBody(context, postData);
    }

    /**
     * pay_password
     * pay_type 方式
     * 1积分 2微信 3 支付宝4 银联支付
     * order_sn  （必填）型号
     *
     * @param context
     * @return
     */
    public static RequestBody buildPayOrder(Context context, String token, String pay_password, String pay_type, String order_sn) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        // pay_password is optional: an empty or null value leaves the field out instead of sending
        // it blank.
        if (!TextUtils.isEmpty(pay_password))
            postData.put("pay_password", pay_password);
        postData.put("pay_type", pay_type);
        postData.put("order_sn", order_sn);
        return buildRequestBody(context, postData);
    }

    /**
     * pay_password
     * pay_type 方式
     * 1积分 2微信 3 支付宝4 银联支付
     * order_sn  （必填）型号
     *
     * @param context
     * @return
     */
    public static RequestBody buildPayOrder(Context context, String token, String pay_password, String pay_type, int cardId, String order_sn) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        if (!TextUtils.isEmpty(pay_password))
            postData.put("pay_password", pay_password);
        postData.put("pay_type", pay_type);
        // Only a card payment ("4") names its card, as bank_id: 12 is sent as "12", and 0 as "0".
        if (TextUtils.equals(pay_type, "4"))
            postData.put("bank_id", cardId + "");
        postData.put("order_sn", order_sn);
        return buildRequestBody(context, postData);
    }

    /**
     * type     0全部订单，1待付款，2待发货，3待收货，4待评价，5已完成，6退款
     *
     * @param context
     * @return
     */
    public static RequestBody buildOrderList(Context context, String token, String type, int page) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("type", type);
        // The int page becomes its decimal string, e.g. 2 becomes "2".
        postData.put("page", String.valueOf(page));
        return buildRequestBody(context, postData);
    }

    /**
     * code      验证码
     * password      密码
     * confirm_password  确认密码
     * phone     手机号码
     *
     * @param context
     * @return
     */
    public static RequestBody buildForgetPassword(Context context, String phone, String code, String password, String confirm_password) {
        Map<String, String> postData = new HashMap<>();
        postData.put("phone", phone);
        postData.put("code", code);
        postData.put("password", password);
        postData.put("confirm_password", confirm_password);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildPayPassword(Context context, String phone, String code, String password, String confirm_password) {
        Map<String, String> postData = new HashMap<>();
        postData.put("phone", phone);
        postData.put("code", code);
        // The password argument is sent as "pay_password", while the other three keep their
        // parameter names.
        postData.put("pay_password", password);
        postData.put("confirm_password", confirm_password);
        return buildRequestBody(context, postData);
    }

    /**
     * @param context
     * @param token
     * @param username 用户昵称
     * @param phone    用户电话
     * @param idcode   身份证号码
     * @param realname 真实姓名
     * @param portrait 头像图片
     * @param area
     * @param city
     * @param province
     * @return
     */
    public static RequestBody buildSaveUserMsg(Context context, String token, String username, String phone, String idcode, String realname, String portrait, String area, String city, String province) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        // From here on each profile field is sent only when non-empty, so a call may carry any
        // subset of them alongside the always-present token.
        if (!TextUtils.isEmpty(username))
            postData.put("username", username);
        if (!TextUtils.isEmpty(phone))
            postData.put("phone", phone);
        if (!TextUtils.isEmpty(idcode))
            postData.put("idcode", idcode);
        if (!TextUtils.isEmpty(realname))
            postData.put("realname", realname);
        if (!TextUtils.isEmpty(portrait))
            postData.put("portrait", portrait);
        if (!TextUtils.isEmpty(area))
            postData.put("area", area);
        if (!TextUtils.isEmpty(city))
            postData.put("city", city);
        if (!TextUtils.isEmpty(province))
            postData.put("province", province);
        return buildRequestBody(context, postData);
    }

    /**
     * @param postData 表单数据
     * @return 普通表单请求体
     */
    public static RequestBody buildRequestBody(Context context, @NonNull Map<String, String> postData) {
        // Keys come from a HashMap, so their order in the form follows hash order, not the order
        // in which the builders put them.
        Set<Map.Entry<String, String>> entries = postData.entrySet();
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : entries) {
            // 空 token 时停止添加，只返回已添加的字段
            if (TextUtils.equals(entry.getKey(), "token")) {
                // TextUtils.isEmpty is true for null as well as "", so a missing token also stops
                // the loop. Which fields were already added depends on the HashMap order, and a
                // map holding only token, as in buildT, yields a form with no fields.
                if (TextUtils.isEmpty(entry.getValue())) {
                    return builder.build();
                }
            }
            // FormBody.Builder url-encodes each name and value and throws NullPointerException on
            // a null value, so any unguarded field left null fails here.
            builder.add(entry.getKey(), entry.getValue());
        }
        // An empty map, or one whose token is non-empty, reaches this line with every entry in the
        // form.
        return builder.build();
    }

    public static RequestBody buildLogin(Context context, String phone, String password, String code) {
        Map<String, String> postData = new HashMap<>();
        postData.put("phone", phone);
        // phone is always sent; password and code are each sent only when non-empty, so either,
        // both or neither may appear.
        if (!TextUtils.isEmpty(password)) {
            postData.put("password", password);
        }
        if (!TextUtils.isEmpty(code)) {
            postData.put("code", code);
        }
        return buildRequestBody(context, postData);
    }

    /**
     * 验证码
     */
    public static RequestBody buildCode(Context context, String phone, String type) {
        Map<String, String> postData = new HashMap<>();
        postData.put("phone", phone);
        postData.put("type", type);
        return buildRequestBody(context, postData);
    }

    /**
     * 收藏
     */
    public static RequestBody buildCollect(Context context, String token, String type, String page) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("type", type);
        postData.put("page", page);
        return buildRequestBody(context, postData);
    }
    /**
     * 拼团列表
     */
    public static RequestBody buildAssembleList(Context context, String token, String status, String page) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("status", status);
        postData.put("page", page);
        return buildRequestBody(context, postData);
    }

    /**
     * 支付密码
     */
    public static RequestBody buildSetPayPwd(Context context, String token, String pay_password, String confirm_password) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("pay_password", pay_password);
        postData.put("confirm_password", confirm_password);
        return buildRequestBody(context, postData);
    }
    /**
     * token
     * page
     */
    public static RequestBody buildTP(Context context, String token,int page) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        // page is turned into text by concatenation, e.g. 3 becomes "3".
        postData.put("page", page+"");
        return buildRequestBody(context, postData);
    }
    /**
     * ids
     * assemble_id
     */
    public static RequestBody buildAss(Context context, String ids,String assemble_id) {
        Map<String, String> postData = new HashMap<>();
        // The whole ids string goes as one field named "ids[]" and is not split, so "1,2" is sent
        // as a single value.
        postData.put("ids[]", ids);
        postData.put("assemble_id", assemble_id);
        return buildRequestBody(context, postData);
    }
    /**
     * 消息
     * ids
     */
    public static RequestBody buildMsgId(Context context, String token,String ids) {
        Map<String, String> postData = new HashMap<>();
        // Unlike buildAss and delBuyCar, the key here is "ids" without brackets.
        postData.put("ids", ids);
        postData.put("token", token);
        return buildRequestBody(context, postData);
    }
    /**
     * token
     * page
     * id
     */
    public static RequestBody buildTPI(Context context, String token,String id ,int page) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("page", page+"");
        postData.put("id", id);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildDelCollect(Context context, String token, String type, String id) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("id", id);
        postData.put("type", type);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildBingPhone(Context context, String token, String phone, String code) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("phone", phone);
        postData.put("code", code);
        return buildRequestBody(context, postData);
    }

    /**
     * token
     *
     * @param context
     * @param token
     * @return
     */
    public static RequestBody buildT(Context context, String token) {
        Map<String, String> postData = new HashMap<>();
        // token is the only field, so an empty or null token gives an empty form.
        postData.put("token", token);
        return buildRequestBody(context, postData);
    }

    /**
     * type
     *
     * @param context
     * @return
     */
    public static RequestBody buildType(Context context, String type) {
        Map<String, String> postData = new HashMap<>();
        // No token is involved, so the form holds just the type field.
        postData.put("type", type);
        return buildRequestBody(context, postData);
    }

    /**
     * 注册
     *
     * @param context
     * @return
     */
    public static RequestBody buildRegister(Context context, String phone, String password, String password_confirmation, String invite_code, String code) {
        Map<String, String> postData = new HashMap<>();
        postData.put("phone", phone);
        postData.put("password", password);
        postData.put("password_confirmation", password_confirmation);
        // invite_code is put even when the caller has none, so it must be passed as a string,
        // possibly empty, never null.
        postData.put("invite_code", invite_code);
        postData.put("code", code);
        return buildRequestBody(context, postData);
    }

    /**
     * id
     *
     * @param context
     * @param id
     * @return
     */
    public static RequestBody buildCart(Context context, String id) {
        Map<String, String> postData = new HashMap<>();
        postData.put("id", id);
        return buildRequestBody(context, postData);
    }

    public static RequestBody getUserPointList(Context context, String token, String type, String page, String month) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("type", type);
        postData.put("page", page);
        // month is optional and left out when empty; the other three fields are always put.
        if (!TextUtils.isEmpty(month))
            postData.put("month", month);
        return buildRequestBody(context, postData);
    }

    /**
     * 添加新地址
     *
     * @param context
     * @param token
     * @param name
     * @param province
     * @param city
     * @param area
     * @param address
     * @param phone
     * @param status
     * @return
     */
    public static RequestBody buildAddAddress(Context context, String token, String name, String province, String city, String area, String address, String phone, String status) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("name", name);
        postData.put("province", province);
        postData.put("city", city);
        postData.put("area", area);
        postData.put("address", address);
        postData.put("phone", phone);
        postData.put("status", status);
        return buildRequestBody(context, postData);
    }

    /**
     * 编辑地址
     *
     * @param context
     * @param token
     * @param name
     * @param province
     * @param city
     * @param area
     * @param address
     * @param phone
     * @param status
     * @param id
     * @return
     */
    public static RequestBody buildEditAddress(Context context, String token, String name, String province, String city, String area, String address, String phone, String status, String id) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("name", name);
        postData.put("province", province);
        postData.put("city", city);
        postData.put("area", area);
        postData.put("address", address);
        postData.put("phone", phone);
        postData.put("status", status);
        // Same fields as buildAddAddress, plus id.
        postData.put("id", id);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildTI(Context context, String token, String id) {
        Map<String, String> postData = new HashMap<>();
        postData.put("id", id);
        // As in buildStoreInfoDetail, token is added only when present, so id is still sent for a
        // call without a token.
        if (!TextUtils.isEmpty(token))
            postData.put("token", token);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildTIG(Context context, String token, String id, String goods_id) {
        Map<String, String> postData = new HashMap<>();
        postData.put("id", id);
        postData.put("goods_id", goods_id);
        // token is optional here too, so id and goods_id go out without it.
        if (!TextUtils.isEmpty(token))
            postData.put("token", token);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildSI(Context context, String sid) {
        Map<String, String> postData = new HashMap<>();
        postData.put("sid", sid);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildGoodsPrice(Context context, String ids) {
        Map<String, String> postData = new HashMap<>();
        // ids[] is one field carrying the whole string, and no token is sent.
        postData.put("ids[]", ids);
        return buildRequestBody(context, postData);
    }

    public static RequestBody delBuyCar(Context context, String token, String ids) {
        Map<String, String> postData = new HashMap<>();
        postData.put("ids[]", ids);
        // token is put without a guard, so depending on HashMap order an empty token can drop
        // ids[] from the form.
        postData.put("token", token);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buidSaveOpinion(Context context, String token, String content) {
        Map<String, String> postData = new HashMap<>();
        postData.put("content", content);
        postData.put("token", token);
        return buildRequestBody(context, postData);
    }

    public static RequestBody editBuyCar(Context context, String token, String id, String types) {
        Map<String, String> postData = new HashMap<>();
        postData.put("id", id);
        postData.put("token", token);
        postData.put("types", types);
        return buildRequestBody(context, postData);
    }

    /// tocken，pointauto，rush_id
    public static RequestBody buildRush(Context context, String token, String rush_id, String point, String auto) {
        Map<String, String> postData = new HashMap<>();
        // All four fields are put without guards, point and auto included, so none of them may be
        // null.
        postData.put("rush_id", rush_id);
        postData.put("token", token);
        postData.put("point", point);
        postData.put("auto", auto);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildGoodsDetail(Context context, String token, String address_id, String goods) {
        Map<String, String> postData = new HashMap<>();
        postData.put("goods", goods);
        postData.put("token", token);
        postData.put("address_id", address_id);
        return buildRequestBody(context, postData);
    }

    // 立即抢购
    //token
    //address_id
    //num
    //id
    //spec_id
    public static RequestBody builRushGoodsDetail(Context context, String token, String address_id, String num, String id, String spec_id) {
        Map<String, String> postData = new HashMap<>();
        // address_id is optional and left out when empty; token, num, id and spec_id are always
        // put.
        if (!TextUtils.isEmpty(address_id))
            postData.put("address_id", address_id);
        postData.put("token", token);
        postData.put("num", num);
        postData.put("id", id);
        postData.put("spec_id", spec_id);
        return buildRequestBody(context, postData);
    }

    public static RequestBody builSubmitRushGoods(Context context, String token, String id, String address_id, String num, String remark, String spec_id) {
        Map<String, String> postData = new HashMap<>();
        if (!TextUtils.isEmpty(address_id))
            postData.put("address_id", address_id);
        postData.put("token", token);
        postData.put("num", num);
        postData.put("id", id);
        // remark is put unconditionally here, so an empty remark is sent as an empty value and a
        // null one throws.
        postData.put("remark", remark);
        postData.put("spec_id", spec_id);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildAssGoodsDetail(Context context, String token, String order_id, String ping_status, String address_id, String goods) {
        Map<String, String> postData = new HashMap<>();
        postData.put("goods", goods);
        postData.put("token", token);
        postData.put("address_id", address_id);
        postData.put("ping_status", ping_status);
        // order_id is sent only when non-empty, unlike buildAssOrder, which always puts it.
        if (!TextUtils.isEmpty(order_id)) {
            postData.put("order_id", order_id);
        }

        return buildRequestBody(context, postData);
    }

    public static RequestBody buildApplyBusiness(Context context, String token, String id, String username, String idcode, String name, String contact, String product, String province, String city, String area, String address, String license, String image, String others, String inviteCode, String voucher) {
        Map<String, String> postData = new HashMap<>();
        // id and invite_code are the only optional fields; the remaining fourteen are always put.
        if (!TextUtils.isEmpty(id)) {
            postData.put("id", id);
        }
        // The inviteCode argument is sent under the key "invite_code".
        if (!TextUtils.isEmpty(inviteCode)) {
            postData.put("invite_code", inviteCode);
        }
        postData.put("token", token);
        postData.put("username", username);
        postData.put("idcode", idcode);
        postData.put("name", name);
        postData.put("contact", contact);
        postData.put("product", product);
        postData.put("province", province);
        postData.put("city", city);
        postData.put("area", area);
        postData.put("address", address);
        postData.put("license", license);
        postData.put("image", image);
        postData.put("others", others);
        postData.put("voucher", voucher);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildSearch(Context context, String keyword, String cate, int page, String sort, String order) {
        Map<String, String> postData = new HashMap<>();
        // page is the only field always sent, e.g. 1 becomes "1". keyword, cate, sort and order
        // each join only when non-empty, so a search with no keyword sends page plus whichever
        // filters are set.
        postData.put("page", page + "");
        if (!TextUtils.isEmpty(keyword)) {
            postData.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cate)) {
            postData.put("cate", cate);
        }
        if (!TextUtils.isEmpty(sort)) {
            postData.put("sort", sort);
        }
        if (!TextUtils.isEmpty(order)) {
            postData.put("order", order);
        }
        return buildRequestBody(context, postData);
    }


    public static RequestBody buildCaseh(Context context, String token, String pay_type, String point, String phone_code, String bank_name, String child_name, String account, String pay_password,String account_name) {
        Map<String, String> postData = new HashMap<>();
        postData.put("token", token);
        postData.put("pay_type", pay_type);
        postData.put("account", account);

        postData.put("phone_code",phone_code);
        postData.put("pay_password",pay_password);
        postData.put("point",point);
        // account_name, bank_name and child_name are optional; token, pay_type, account,
        // phone_code, pay_password and point are always put.
        if (!TextUtils.isEmpty(account_name))
            postData.put("account_name",account_name );
        if(!TextUtils.isEmpty(bank_name))
        postData.put("bank_name",bank_name );
        if(!TextUtils.isEmpty(child_name))
        postData.put("child_name", child_name);
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildOtherlogin(Context context, String openid, int type) {
        Map<String, String> postData = new HashMap<>();
        postData.put("openid", openid);
        // The int type is sent as its decimal string, e.g. 1 becomes "1"; no token is involved.
        postData.put("type",type+"");
        return buildRequestBody(context, postData);
    }

    public static RequestBody buildTS(Context context, String token,String order_sn) {
        Map<String, String> postData = new HashMap<>();
        // Both fields are put as given, so depending on HashMap order an empty token may cut
        // order_sn from the form.
        postData.put("token", token);
        postData.put("order_sn",order_sn);
        return buildRequestBody(context, postData);
    }
}
