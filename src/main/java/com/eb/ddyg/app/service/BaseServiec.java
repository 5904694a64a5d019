package com.eb.ddyg.app.service;

import android.support.annotation.NonNull;

import com.eb.ddyg.base.BaseResponse;
import com.eb.ddyg.bean.AddressInfoBean;
import com.eb.ddyg.bean.AgreementBean;
import com.eb.ddyg.bean.AllListBean;
import com.eb.ddyg.bean.AssOrderDetailBean;
import com.eb.ddyg.bean.AssemBleBean;
import com.eb.ddyg.bean.BusinessDetailBean;
import com.eb.ddyg.bean.BuyCarListBean;
import com.eb.ddyg.bean.CodeBean;
import com.eb.ddyg.bean.CollectListBean;
import com.eb.ddyg.bean.CommentListBean;
import com.eb.ddyg.bean.ConfirmOrderBean;
import com.eb.ddyg.bean.CouponListBean;
import com.eb.ddyg.bean.ExpressBean;
import com.eb.ddyg.bean.FightListBean;
import com.eb.ddyg.bean.FileBean;
import com.eb.ddyg.bean.FileListBean;
import com.eb.ddyg.bean.GoRushGoodsBean;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.bean.GoodsInfoBean;
import com.eb.ddyg.bean.GoodsPriceBean;
import com.eb.ddyg.bean.GoodsSpecBean;
import com.eb.ddyg.bean.HelpBean;
import com.eb.ddyg.bean.LogListBean;
import com.eb.ddyg.bean.NullBean;
import com.eb.ddyg.bean.PartnerBean;
import com.eb.ddyg.bean.PayOrderBean;
import com.eb.ddyg.bean.PersonalBean;
import com.eb.ddyg.bean.PhoneBean;
import com.eb.ddyg.bean.ReturnAddressBean;
import com.eb.ddyg.bean.RushDetailBean;
import com.eb.ddyg.bean.RushSpeacBean;
import com.eb.ddyg.bean.RushingListBean;
import com.eb.ddyg.bean.SaleOrderDetailBean;
import com.eb.ddyg.bean.ScoresListBean;
import com.eb.ddyg.bean.SearchResultBean;
import com.eb.ddyg.bean.StoreCouponBean;
import com.eb.ddyg.bean.StoreDetailInfoBean;
import com.eb.ddyg.bean.StoreGoodsBean;
import com.eb.ddyg.bean.UserBean;
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.bean.home.HomeBean;
import com.eb.ddyg.bean.mine.AddressListBean;
import com.eb.ddyg.bean.mine.BusinessListBean;
import com.eb.ddyg.bean.mine.FootListBean;
import com.eb.ddyg.bean.mine.InvitationBean;
import com.eb.ddyg.bean.mine.SystemMessageBean;
import com.eb.ddyg.bean.order.LogisticsBean;
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.bean.sort.SortLefterBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 通用请求
 */

public interface BaseServiec {

    //信息验证/登陆
    @NonNull
    @POST("/api/auth/login")
    Observable<BaseResponse<UserBean>> login(@Body RequestBody info);

    //微信，qq登陆
    @NonNull
    @POST("/api/auth/otherlogin")
    Observable<BaseResponse<UserBean>> otherlogin(@Body RequestBody info);

    //微信，qq注册
    @NonNull
    @POST("/api/auth/otherRegister")
    Observable<BaseResponse<UserBean>> otherRegister(@Body RequestBody info);

    //注册
    @NonNull
    @POST("/api/auth/register")
    Observable<BaseResponse<UserBean>> register(@Body RequestBody info);

    //协议
    @NonNull
    @POST("/api/index/agreement")
    Observable<BaseResponse<AgreementBean>> agreement(@Body RequestBody info);

    //客服电话
    @NonNull
    @POST("/api/index/getCommonTel")
    Observable<BaseResponse<PhoneBean>> getCommonTel();

    //获取验证码
    @NonNull
    @POST("/api/getMobileCode")
    Observable<BaseResponse<CodeBean>> code(@Body RequestBody info);

    //忘记密码
    @NonNull
    @POST("/api/forgetPassword")
    Observable<BaseResponse<NullBean>> forgetPassword(@Body RequestBody info);

    //首页资料
    @NonNull
    @POST("/api/mall/index")
    Observable<BaseResponse<HomeBean>> index();

    //意见反馈
    @NonNull
    @POST("/api/user/saveOpinion")
    Observable<BaseResponse<NullBean>> saveOpinion(@Body RequestBody info);

    //帮助列表
    @NonNull
    @POST("/api/user/getHelpList")
    Observable<BaseResponse<List<HelpBean>>> getHelpList();

    //个人信息
    @NonNull
    @POST("/api/user/userMsg")
    Observable<BaseResponse<PersonalBean>> userMsg(@Body RequestBody info);

    //保存用户信息
    @NonNull
    @POST("/api/user/saveUserMsg")
    Observable<BaseResponse<NullBean>> saveUserMsg(@Body RequestBody info);

    //获取用户信息
    @NonNull
    @POST("/api/user/getUserMsg")
    Observable<BaseResponse<UserInfoBean>> getUserMsg(@Body RequestBody info);

    //全部列表
    @NonNull
    @POST("/api/user/orderList")
    Observable<BaseResponse<OrderListBean>> orderList(@Body RequestBody info);

    //退款售后列表
    @NonNull
    @POST("/api/my/order/refund/list")
    Observable<BaseResponse<OrderListBean>> refundList(@Body RequestBody info);

    //订单详情
    @NonNull
    @POST("/api/user/orderDetail")
    Observable<BaseResponse<OrderDetailBean>> orderDetail(@Body RequestBody info);

    //售后详情
    @NonNull
    @POST("/api/user/getOrderReturnDetail")
    Observable<BaseResponse<SaleOrderDetailBean>> getOrderReturnDetail(@Body RequestBody info);

    //拼团详情
    @NonNull
    @POST("/api/my/order/assemble/info")
    Observable<BaseResponse<AssOrderDetailBean>> assmbleInfo(@Body RequestBody info);

    //退款/售后
    @NonNull
    @POST("/api/my/order/assemble/refund")
    Observable<BaseResponse<NullBean>> refundSale(@Body RequestBody info);

    //拼团退款物流
    @NonNull
    @POST("/api/my/order/assemble/refundLogistics")
    Observable<BaseResponse<NullBean>> refundLogistics(@Body RequestBody info);

    //取消订单
    @NonNull
    @POST("/api/user/orderCancel")
    Observable<BaseResponse<NullBean>> orderCancel(@Body RequestBody info);

    //取消拼团
    @NonNull
    @POST("/api/my/order/assemble/cancel")
    Observable<BaseResponse<NullBean>> cancelAssembleOrder(@Body RequestBody info);

    //删除订单
    @NonNull
    @POST("/api/user/orderDel")
    Observable<BaseResponse<NullBean>> orderDel(@Body RequestBody info);

    //获得拼团列表
    @NonNull
    @POST("/api/my/order/assemble/list")
    Observable<BaseResponse<FightListBean>> myAssembleList(@Body RequestBody info);

    //待评论/已评论
    @NonNull
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("api/user/orderEvaluate")
    Observable<BaseResponse<NullBean>> orderEvaluate(@Body RequestBody info);

    //获取订单物流
    @NonNull
    @POST("/api/user/orderExpress")
    Observable<BaseResponse<List<LogisticsBean>>> orderExpress(@Body RequestBody info);

    //获取物流公司
    @NonNull
    @POST("/api/user/getExpress")
    Observable<BaseResponse<List<ExpressBean>>> getExpress();

    //确认收货
    @NonNull
    @POST("/api/user/confirmReceiveOrder")
    Observable<BaseResponse<NullBean>> confirmReceiveOrder(@Body RequestBody info);

    //修改手机第一步
    @NonNull
    @POST("/api/user/setNewPhone")
    Observable<BaseResponse<NullBean>> setNewPhone(@Body RequestBody info);

    //修改手机号第二步
    @NonNull
    @POST("/api/user/changePhone")
    Observable<BaseResponse<NullBean>> changePhone(@Body RequestBody info);

    //拼团列表
    @NonNull
    @POST("/api/mall/goods/assemble")
    Observable<BaseResponse<AllListBean>> assembleList(@Body RequestBody info);

    //商品详情
    @NonNull
    @POST("/api/mall/goods/info")
    Observable<BaseResponse<GoodsInfoBean>> info(@Body RequestBody info);

    //修改登陆密码
    @NonNull
    @POST("/api/user/changePassword")
    Observable<BaseResponse<NullBean>> changePassword(@Body RequestBody info);

    //修改支付密码
    @NonNull
    @POST("/api/user/changePayPassword")
    Observable<BaseResponse<NullBean>> changePayPassword(@Body RequestBody info);

    //设置新的支付密码
    @NonNull
    @POST("/api/user/setPayPassword")
    Observable<BaseResponse<NullBean>> setPayPassword(@Body RequestBody info);

    //忘记支付密码
    @NonNull
    @POST("/api/user/forgetPayPassword")
    Observable<BaseResponse<NullBean>> forgetPayPassword(@Body RequestBody info);

    //成为合伙人界面
    @NonNull
    @POST("/api/user/becomePartner")
    Observable<BaseResponse<NullBean>> becomePartner(@Body RequestBody info);

    //我的浏览记录
    @NonNull
    @POST("/api/user/userHistory")
    Observable<BaseResponse<FootListBean>> userHistory(@Body RequestBody info);

    //删除我的浏览记录
    @NonNull
    @POST("/api/user/delUserHistory")
    Observable<BaseResponse<NullBean>> delUserHistory(@Body RequestBody info);

    //申请店铺
    @NonNull
    @POST("/api/store/apply")
    Observable<BaseResponse<NullBean>> applyBusiness(@Body RequestBody info);

    //申请状态
    @NonNull
    @POST("/api/store/get/applys")
    Observable<BaseResponse<BusinessListBean>> businessList(@Body RequestBody info);

    //店铺详情
    @NonNull
    @POST("/api/store/get/apply/detail")
    Observable<BaseResponse<BusinessDetailBean>> businessDtail(@Body RequestBody info);

    //合伙人详情
    @NonNull
    @POST("/api/user/getPartnerdetail")
    Observable<BaseResponse<PartnerBean>> getPartnerdetail(@Body RequestBody info);

    //收藏列表
    @NonNull
    @POST("/api/user/getCollectList")
    Observable<BaseResponse<CollectListBean>> getCollectList(@Body RequestBody info);

    //删除收藏
    @NonNull
    @POST("/api/user/delCollectList")
    Observable<BaseResponse<NullBean>> delCollectList(@Body RequestBody info);

    //获取退货地址
    @NonNull
    @POST("/api/user/getReturnAddress")
    Observable<BaseResponse<ReturnAddressBean>> getReturnAddress(@Body RequestBody info);

    //获取优惠券列表
    @NonNull
    @POST("/api/user/couponList")
    Observable<BaseResponse<CouponListBean>> couponList(@Body RequestBody info);

    //获取优惠券
    @NonNull
    @POST("/api/mall/coupon/receive")
    Observable<BaseResponse<NullBean>> receiveCoupon(@Body RequestBody info);

    //排行榜
    @NonNull
    @POST("/api/person/invitation")
    Observable<BaseResponse<InvitationBean>> invitation(@Body RequestBody info);

    //系统消息
    @NonNull
    @POST("/api/person/message/all")
    Observable<BaseResponse<SystemMessageBean>> allMessage(@Body RequestBody info);

    //删除消息
    @NonNull
    @POST("/api/person/message/del")
    Observable<BaseResponse<NullBean>> delMessage(@Body RequestBody info);

    //提现
    @NonNull
    @POST("/api/person/cash")
    Observable<BaseResponse<NullBean>> cash(@Body RequestBody info);

    //积分列表
    @NonNull
    @POST("/api/person/point")
    Observable<BaseResponse<ScoresListBean>> getUserPointList(@Body RequestBody info);

    //添加地址
    @NonNull
    @POST("/api/mall/address/add")
    Observable<BaseResponse<NullBean>> addAddress(@Body RequestBody info);

    //删除地址
    @NonNull
    @POST("/api/mall/address/del")
    Observable<BaseResponse<NullBean>> delAddress(@Body RequestBody info);

    //修改地址
    @NonNull
    @POST("/api/mall/address/edit")
    Observable<BaseResponse<NullBean>> editAddress(@Body RequestBody info);

    //全部地址
    @NonNull
    @POST("/api/mall/address/all")
    Observable<BaseResponse<AddressListBean>> allAddress(@Body RequestBody info);

    //地址详情
    @NonNull
    @POST("/api/mall/address/info")
    Observable<BaseResponse<AddressInfoBean>> addressInfo(@Body RequestBody info);

    //获取店铺信息
    @NonNull
    @POST("/api/mall/store/info")
    Observable<BaseResponse<StoreDetailInfoBean>> storeInfo(@Body RequestBody info);

    //获取各商店优惠券
    @NonNull
    @POST("/api/mall/goods/storeCoupon")
    Observable<BaseResponse<StoreCouponBean>> storeCoupon(@Body RequestBody info);

    //获取各商店产品
    @NonNull
    @POST("/api/mall/store/goods")
    Observable<BaseResponse<StoreGoodsBean>> storegoods(@Body RequestBody info);

    //搜索
    @NonNull
    @POST("/api/mall/goods/search")
    Observable<BaseResponse<SearchResultBean>> search(@Body RequestBody info);

    //收藏
    @NonNull
    @POST("/api/mall/goods/collect")
    Observable<BaseResponse<NullBean>> collect(@Body RequestBody info);

    //分类
    @NonNull
    @POST("/api/mall/goods/cate")
    Observable<BaseResponse<SortLefterBean>> cate(@Body RequestBody info);

    //立即购买
    @NonNull
    @POST("/api/mall/order/buy")
    Observable<BaseResponse<GoodDetailBean>> goodsBuy(@Body RequestBody info);

    //参团
    @NonNull
    @POST("/api/mall/order/assemble/buy")
    Observable<BaseResponse<GoodDetailBean>> assembleBuy(@Body RequestBody info);

    //确认订单
    @NonNull
    @POST("/api/mall/order/confirm")
    Observable<BaseResponse<ConfirmOrderBean>> confirmOrder(@Body RequestBody info);

    //参团确认订单
    @NonNull
    @POST("/api/mall/order/assemble/confirm")
    Observable<BaseResponse<ConfirmOrderBean>> confirmBuy(@Body RequestBody info);

    //支付获取参数
    @NonNull
    @POST("/api/mall/order/pay")
    Observable<BaseResponse<PayOrderBean>> payOrder(@Body RequestBody info);

    //评论列表
    @NonNull
    @POST("/api/mall/goods/comment")
    Observable<BaseResponse<CommentListBean>> comment(@Body RequestBody info);

    //收藏店铺
    @NonNull
    @POST("/api/mall/store/collect")
    Observable<BaseResponse<NullBean>> collectShop(@Body RequestBody info);

    //立即抢购
    @NonNull
    @POST("/api/mall/order/rush")
    Observable<BaseResponse<NullBean>> rush(@Body RequestBody info);

    //抢购商品
    @NonNull
    @POST("/api/mall/order/rushChange")
    Observable<BaseResponse<GoRushGoodsBean>> rushChange(@Body RequestBody info);

    //获取抢购商品
    @NonNull
    @POST("/api/mall/goods/rush")
    Observable<BaseResponse<AllListBean>> rushList(@Body RequestBody info);

    //取消我的抢购
    @NonNull
    @POST("/api/my/order/rush/cancel")
    Observable<BaseResponse<NullBean>> cancelRushList(@Body RequestBody info);

    //获取我抢购的商品
    @NonNull
    @POST("/api/my/order/rush/rushing")
    Observable<BaseResponse<List<RushingListBean>>> rushingList(@Body RequestBody info);

    //获取抢购属性
    @NonNull
    @POST("/api/my/order/rush/spec")
    Observable<BaseResponse<List<RushSpeacBean>>> spec(@Body RequestBody info);

    //获取购物车商品
    @NonNull
    @POST("/api/mall/cart/all")
    Observable<BaseResponse<BuyCarListBean>> buyCarList(@Body RequestBody info);

    //编辑购物车商品
    @NonNull
    @POST("/api/mall/cart/edit")
    Observable<BaseResponse<NullBean>> editCarOrder(@Body RequestBody info);

    //删除购物车商品
    @NonNull
    @POST("/api/mall/cart/del")
    Observable<BaseResponse<NullBean>> delCarOrder(@Body RequestBody info);

    //加入购物车
    @NonNull
    @POST("/api/mall/cart/add")
    Observable<BaseResponse<NullBean>> addBuyCar(@Body RequestBody info);

    //商品规格
    @NonNull
    @POST("/api/mall/goods/spec")
    Observable<BaseResponse<GoodsSpecBean>> goodsSpec(@Body RequestBody info);

    //参团商品价格
    @NonNull
    @POST("/api/mall/goods/assemblePrice")
    Observable<BaseResponse<GoodsPriceBean>> assemblePrice(@Body RequestBody info);

    //商品价格
    @NonNull
    @POST("/api/mall/goods/price")
    Observable<BaseResponse<GoodsPriceBean>> goodsPrice(@Body RequestBody info);

    //成功参团列表
    @NonNull
    @POST("/api/mall/order/assemble/user")
    Observable<BaseResponse<AssemBleBean>> assemBleBean(@Body RequestBody info);

    //抢购记录
    @NonNull
    @POST("/api/my/order/rush/log")
    Observable<BaseResponse<LogListBean>> logList(@Body RequestBody info);

    //抢购详情
    @NonNull
    @POST("/api/my/order/rush/detail")
    Observable<BaseResponse<RushDetailBean>> rushDetail(@Body RequestBody info);

    //取消抢购
    @NonNull
    @POST("/api/mall/order/cancel/rush")
    Observable<BaseResponse<NullBean>> cancelRush(@Body RequestBody info);

    //添加图片
    @NonNull
    @POST("/api/uploads")
    Observable<BaseResponse<FileBean>> uploadsFile(@Body RequestBody info);

    //添加图片多张图片
    @NonNull
    @POST("/api/uploads")
    Observable<BaseResponse<FileListBean>> uploadsListFile(@Body RequestBody info);

    //更改交换积分
    @NonNull
    @POST("/api/mall/order/changeConfirm")
    Observable<BaseResponse<NullBean>> changeConfirm(@Body RequestBody info);
}
