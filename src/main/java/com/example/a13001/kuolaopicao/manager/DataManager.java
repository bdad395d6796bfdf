/*
 * Wraps a RetrofitService so the rest of the app reaches each backend call through one object.
 * Every public method hands its arguments to one service method, unchanged and in the same order,
 * and returns the resulting rx Observable as is. The service is fetched once in the constructor
 * from RetrofitHelper, using the given Context, and then shared by all methods. No method builds,
 * signs or checks a request, or subscribes. Sign, timestamp, ids, page numbers and maps all come
 * ready-made from callers. When a request runs and how its errors arrive are decided by the
 * service and by whoever subscribes.
 */
package com.example.a13001.kuolaopicao.manager;

import android.content.Context;

import com.example.a13001.kuolaopicao.modle.Account;
import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.AddressOrderId;
import com.example.a13001.kuolaopicao.modle.AfterSale;
import com.example.a13001.kuolaopicao.modle.Alipay;
import com.example.a13001.kuolaopicao.modle.AnswerList;
import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.Banner;
import com.example.a13001.kuolaopicao.modle.Classify;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.modle.Collect;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Config;
import com.example.a13001.kuolaopicao.modle.ContentFilter;
import com.example.a13001.kuolaopicao.modle.CouponCount;
import com.example.a13001.kuolaopicao.modle.DanYeTuWen;
import com.example.a13001.kuolaopicao.modle.DetailGoods;
import com.example.a13001.kuolaopicao.modle.EvaluateList;
import com.example.a13001.kuolaopicao.modle.GoodsDetail;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateDetail;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateList;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;
import com.example.a13001.kuolaopicao.modle.IntegrationList;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.Message;
import com.example.a13001.kuolaopicao.modle.MessageDetail;
import com.example.a13001.kuolaopicao.modle.MyCouponList;
import com.example.a13001.kuolaopicao.modle.News;
import com.example.a13001.kuolaopicao.modle.Notice;
import com.example.a13001.kuolaopicao.modle.NoticeDetail;
import com.example.a13001.kuolaopicao.modle.Order;
import com.example.a13001.kuolaopicao.modle.OrderDetail;
import com.example.a13001.kuolaopicao.modle.OrderNum;
import com.example.a13001.kuolaopicao.modle.Recharge;
import com.example.a13001.kuolaopicao.modle.RefreshYunFei;
import com.example.a13001.kuolaopicao.modle.Result;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.modle.ShopCouponList;
import com.example.a13001.kuolaopicao.modle.ShouHouDetail;
import com.example.a13001.kuolaopicao.modle.ShouYeGoodsList;
import com.example.a13001.kuolaopicao.modle.SignIn;
import com.example.a13001.kuolaopicao.modle.Special;
import com.example.a13001.kuolaopicao.modle.UpFile;
import com.example.a13001.kuolaopicao.modle.User;
import com.example.a13001.kuolaopicao.modle.UserInfo;
import com.example.a13001.kuolaopicao.modle.WechatPay;
import com.example.a13001.kuolaopicao.modle.WuLiu;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit.RetrofitHelper;
import retrofit.RetrofitService;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Apart from mRetrofitService nothing is stored, so each result depends only on the method's
 * arguments and that one service object.
 */
public class DataManager {

    /**
     * Assigned only in the constructor and never replaced or checked for null; if the helper
     * yields null, every method below throws NullPointerException when first called.
     */
    private RetrofitService mRetrofitService;

    /**
     * The Context is used only to reach RetrofitHelper and is not kept by this class.
     */
    public DataManager(Context mContext) {
        // getService is read once here, so later changes to what the helper would return are not
        // seen by this instance.
        mRetrofitService = RetrofitHelper.getIntance(mContext).getService();
    }

    /**
     * This forwards to getSearchNews, not a method named getNewsList.
     */
    public Observable<News> getNewsList(String companyid, String channelid, String keyword, int pagesize, int pageindex) {
        // No sign or timestamp is sent; pagesize precedes pageindex, so a call ending (…, 10, 1)
        // forwards pagesize 10 and pageindex 1.
        return mRetrofitService.getSearchNews(companyid, channelid, keyword, pagesize, pageindex);
    }

    //轮播图
    public Observable<Banner> getBannerList(String companyid, String label) {
        // Takes only companyid and label, unsigned; label is passed through untouched, so the
        // caller's value alone selects what comes back.
        return mRetrofitService.getBannerList(companyid, label);
    }

    //获取分类
    public Observable<GoodsDetail> getClassifyList(String channelid, String companyid, int pagesize, int pageindex) {
        // This overload takes channelid before companyid, while the two-argument getClassifyList
        // below takes companyid first. All of them are Strings, so a swapped call still compiles and sends each value
        // to the wrong parameter. This overload also returns GoodsDetail, not Classify.
        return mRetrofitService.getClassifyList(channelid, companyid, pagesize, pageindex);
    }

    //商品列表
    public Observable<GoodsList> getGoodsList(String companyid, String channelid, String classid, String elite, String hot,
                                              String xinpin, String cuxiao, String order, String keyword,
                                              String specialid, String excludeid, String minprice,
                                              String maxprice, int pagesize, int pageindex) {
        // pagesize and pageindex are both int, so swapping them compiles and silently asks for the
        // wrong page size. The String filters are forwarded
        // positionally, so reordering them at a call site mislabels them with no compile error.
        return mRetrofitService.getGoodsList(companyid, channelid, classid, elite, hot, xinpin, cuxiao, order,
                keyword, specialid, excludeid, minprice, maxprice, pagesize, pageindex);
    }

    //商品详情
    public Observable<DetailGoods> getGoodsDetail(String companyid, int id) {
        // Unsigned, with the goods id as an int; later cart and after-sale calls take ids as
        // Strings in some methods and ints in others.
        return mRetrofitService.getGoodsDetail(companyid, id);
    }

    //商品参数
    public Observable<GoodsParameters> getGoodsParemters(String companyid, int id) {
        // Forwards to the service method getGoodsPramter, whose spelling differs from this
        // method's name, so search for both when tracing calls.
        return mRetrofitService.getGoodsPramter(companyid, id);
    }

    //注册
    public Observable<User> doRegister(String companyid, String sign, String timestamp, Map<String, String> info) {
        // info is forwarded as given; which keys it carries is decided by the caller.
        return mRetrofitService.doRegister(companyid, sign, timestamp, info);
    }

    //获取图形验证码
    public Observable<CommonResult> getPicCode(String companyid, String sign, String timestamp) {
        // Sends only companyid, sign and timestamp, the same minimal signed set as getUserInfo and
        // doSignIn.
        return mRetrofitService.getPicCode(companyid, sign, timestamp);
    }

    //获取手机验证码
    public Observable<CommonResult> getPhoneCode(String companyid, String sign, String timestamp,
                                                 String mobile, String txcode, String from) {
        // This one sends from as well; the forgot-password variant below does not.
        return mRetrofitService.getPhoneCode(companyid, sign, timestamp, mobile, txcode, from);
    }

    //忘记密码 获取验证码
    public Observable<CommonResult> getForgetPwdPhoneCode(String companyid, String sign, String timestamp,
                                                          String mobile, String txcode) {
        // mobile and txcode sit in the same positions as in getPhoneCode, so moving a call between
        // the two only means dropping from.
        return mRetrofitService.getForgetPwdPhoneCode(companyid, sign, timestamp, mobile, txcode);
    }

    //重置密码
    public Observable<CommonResult> doResetPwd(String companyid, String sign, String timestamp, String code,
                                               String pwd, String pwds) {
        // No mobile or account is sent, only code and the two passwords; this class does not
        // compare pwd with pwds.
        return mRetrofitService.doResetPwd(companyid, sign, timestamp, code, pwd, pwds);
    }

    //修改支付密码
    public Observable<CommonResult> doResetSafePwd(String companyid, String sign,
                                                   String timestamp, String oldpwd, String pwd,
                                                   String pwds) {
        // Has the same parameter list as modifyPwd below but reaches a different service method,
        // so calling the wrong one of the two still compiles.
        return mRetrofitService.doResetSafePwd(companyid, sign, timestamp, oldpwd, pwd, pwds);
    }

    //登录
    public Observable<User> doLogin(String companyid, String sign, String timestamp, String account,
                                    String pwd, String from) {
        // account and pwd go out exactly as received; nothing here hashes or trims them.
        return mRetrofitService.doLogin(companyid, sign, timestamp, account, pwd, from);
    }

    //商品分类
    public Observable<Classify> getClassifyList(String companyid, String channelid) {
        // This forwards to getClassify, not getClassifyList. The four-argument overload above is a
        // different request with channelid first.
        return mRetrofitService.getClassify(companyid, channelid);
    }

    //加入购物车
    public Observable<Result> addShopCar(String companyid,
                                         int id, String sku, int number, int mode, int reserve, String from) {
        // This takes no sign or timestamp. id, number, mode and reserve are all int and go out in
        // this order, so swapping two of them compiles.
        return mRetrofitService.addShopCar(companyid, id, sku, number,
                mode, reserve, from);
    }

    //清空购物车
    public Observable<CommonResult> deleteShopCar(String companyid, String ids) {
        // ids is a single String, and how several ids are joined in it is left to the caller; like
        // addShopCar, getShopCarGoods and updateShopCarNum, this call is unsigned.
        return mRetrofitService.deleteShopCar(companyid, ids);
    }

    //获取购物车商品
    public Observable<ShopCarGoods> getShopCarGoods(String companyid, String from) {
        // from is the only filter; ShopCarGoods is not cached here, so each call asks the service
        // anew.
        return mRetrofitService.getShopCarGoods(companyid, from);
    }

    //购物车页面数量增加减少
    public Observable<CommonResult> updateShopCarNum(String companyid, int id, int number) {
        // Only the cart row id and the new count are sent, with no sign or timestamp.
        return mRetrofitService.updateShopCarNum(companyid, id, number);
    }

    //结算
    public Observable<CloaseAccount> doCloaseAccount(String companyid, String sign, String timestamp, String cartid,
                                                     String from) {
        // cartid is a String, as in doCommitOrder, so the same value can be passed to both without
        // conversion.
        return mRetrofitService.doCloaseAccount(companyid, sign, timestamp, cartid, from);
    }

    //提交订单
    public Observable<CommonResult> doCommitOrder(String companyid, String sign, String timestamp, String cartid,
                                                  int addressid, String payment, String express, int invoice, String invoicetitle, String coupon,
                                                  String remark, String from) {
        // Twelve arguments are forwarded positionally. addressid and invoice are the only ints, so
        // moving any of the Strings still compiles and sends the wrong field.
        return mRetrofitService.doCommitOrder(companyid, sign, timestamp, cartid, addressid, payment, express,
                invoice, invoicetitle, coupon, remark, from);
    }

    //登录状态验证
    public Observable<LoginStatus> getLoginStatus(String companyid, String sign, String timestamp, String from) {
        // Signed, with from; the LoginStatus is returned as is, and no login state is kept in this
        // class.
        return mRetrofitService.getLoginStatus(companyid, sign, timestamp, from);
    }

    //第三方登录
    public Observable<User> doThirdLogin(String companyid, String sign, String timestamp, String type,
                                         String openid, String nickname, String sex, String headimgurl,
                                         String appos, String appkey) {
        // Ten Strings in a row, so type, openid, nickname, sex and headimgurl depend entirely on
        // position; sex is sent as a String.
        return mRetrofitService.doThirdLogin(companyid, sign, timestamp, type, openid, nickname, sex, headimgurl,
                appos, appkey);
    }

    //修改密码
    public Observable<CommonResult> modifyPwd(String companyid, String sign, String timestamp,
                                               String oldpwd, String pwd, String pwds) {
        // Needs the old password plus pwd and pwds, whereas doResetPwd takes a code in place of
        // oldpwd.
        return mRetrofitService.modifyPwd(companyid, sign, timestamp, oldpwd, pwd, pwds);
    }

    //绑定手机号码
    public Observable<CommonResult> bindPhone(String companyid, String sign, String timestamp,
                                              String mobile, String code, String safepwd) {
        // code and safepwd both travel as Strings right after mobile, so swapping them compiles.
        return mRetrofitService.bindPhone(companyid, sign, timestamp, mobile, code, safepwd);
    }

    //绑定手机号码发验证码
    public Observable<CommonResult> bindPhoneSendCode(String companyid, String sign, String timestamp,
                                                      String mobile, String safepwd) {
        // Shares mobile and safepwd with bindPhone but has no code argument.
        return mRetrofitService.bindPhoneSendCode(companyid, sign, timestamp, mobile, safepwd);
    }

    //获取账户信息
    public Observable<UserInfo> getUserInfo(String companyid, String sign, String timestamp) {
        // Forwards to getuserInfo, which has a lower-case u on the service side.
        return mRetrofitService.getuserInfo(companyid, sign, timestamp);
    }

    //修改账户信息
    public Observable<CommonResult> ModifyUserInfo(String companyid, String sign, String timestamp,
                                                   Map<String, String> info) {
        // This forwards to modifyUserInfo, with a lower-case m. The keys in info are chosen by
        // the caller.
        return mRetrofitService.modifyUserInfo(companyid, sign, timestamp, info);
    }

    //获取地址列表
    public Observable<Address> getAddressList(String companyid, String sign, String timestamp, int pagesize, int pageindex, int isdefault,
                                              String keyword) {
        // This forwards to getAddress.
        return mRetrofitService.getAddress(companyid, sign, timestamp, pagesize, pageindex, isdefault, keyword);
    }

    //提交地址
    public Observable<CommonResult> editAddress(String companyid, String sign, String timestamp, int userid,
                                                String addressid, String name, String phone,
                                                String province, String city, String area,
                                                String address, int isdefault) {
        // userid is an int while addressid is a String, the reverse of doCommitOrder, where
        // addressid is an int; isdefault is the only other int among the twelve arguments.
        return mRetrofitService.editAddress(companyid, sign, timestamp, userid, addressid, name, phone,
                province, city, area, address, isdefault);
    }

    //删除地址
    public Observable<CommonResult> deleteAddress(String companyid, String sign,
                                                  String timestamp, String addressid) {
        // addressid is a String here, as in editAddress and setDefaultAddress.
        return mRetrofitService.deleteAddress(companyid, sign, timestamp, addressid);
    }

    //设置默认地址
    public Observable<CommonResult> setDefaultAddress(String companyid, String sign,
                                                      String timestamp, String addressid) {
        // Same signature as deleteAddress; only the service method differs, so the compiler cannot
        // tell the two apart at a call site.
        return mRetrofitService.setDefaultAddress(companyid, sign, timestamp, addressid);
    }

    //获取订单列表
    public Observable<Order> getOrderList(String companyid, String sign, String timestamp, int pagesize,
                                          int pageindex, String status, String goodsid, String ordertype,
                                          String startdate, String type, String from) {
        // pagesize and pageindex come first as ints, followed by six Strings from status to from,
        // all matched by position.
        return mRetrofitService.getOrderList(companyid, sign, timestamp, pagesize, pageindex, status,
                goodsid, ordertype, startdate, type, from);
    }

    //获取订单详情
    public Observable<OrderDetail> getOrderDetail(String companyid, String sign, String timestamp,
                                                  String ordernumber, String from) {
        // ordernumber is a String key; getIntegralOrderDetail has the same parameters and return
        // type.
        return mRetrofitService.getOrderDetail(companyid, sign, timestamp, ordernumber, from);
    }

    //取消订单
    public Observable<CommonResult> cancelOrder(String companyid, String sign, String timestamp,
                                                String ordernumber) {
        // Signed and keyed only by ordernumber; the CommonResult is passed back without
        // inspection, so the subscriber must read it to learn the outcome.
        return mRetrofitService.cancelOrder(companyid, sign, timestamp, ordernumber);
    }

    //确认订单
    public Observable<CommonResult> affirmOrder(String companyid, String sign, String timestamp,
                                                String ordernumber) {
        // Same shape as cancelOrder and doSureIntegralOrder; the three differ only in the service
        // method they reach.
        return mRetrofitService.affirmOrder(companyid, sign, timestamp, ordernumber);
    }

    //添加收藏
    public Observable<CommonResult> setCollect(String companyid, int id) {
        // Unsigned, with the goods id as an int, while doDeleteCollection also takes an int id but
        // requires sign and timestamp.
        return mRetrofitService.setCollect(companyid, id);
    }

    //是否收藏
    @GET("/api/json/content/content.ashx?action=checkcollection")
    public Observable<CommonResult> ifCollect(String companyid, int id) {
        // Takes the same companyid and int id as setCollect, so the id used to add an item can
        // also be used to query it.
        return mRetrofitService.ifCollect(companyid, id);
    }

    //支付
    public Observable<WechatPay> wechatPay(String companyid, String sign,
                                           String timestamp, String ordernumber, String ip) {
        // Forwards ip after ordernumber; doAlipay has no ip argument.
        return mRetrofitService.wechatPay(companyid, sign, timestamp, ordernumber, ip);
    }

    //获取收藏列表
    public Observable<Collect> getLoveList(String companyid, String sign,
                                           String timestamp, int pagesize, int pageindex) {
        // Returns Collect; pagesize precedes pageindex, and both are int.
        return mRetrofitService.getLoveList(companyid, sign, timestamp, pagesize, pageindex);
    }

    //删除收藏的商品
    public Observable<CommonResult> doDeleteCollection(String companyid, String sign,
                                                       String timestamp, int id) {
        // id is an int, matching setCollect and ifCollect.
        return mRetrofitService.doDeleteCollection(companyid, sign, timestamp, id);
    }

    //上传头像
    public Observable<CommonResult> upLoadHeadImg(String companyid, String sign, String timestamp, String image) {
        // image is a String, unlike upFile, which takes a MultipartBody.Part; the caller prepares
        // whatever encoding image carries.
        return mRetrofitService.upLoadHeadImg(companyid, sign, timestamp, image);
    }

    //消息列表
    public Observable<Message> getSmsList(String companyid, String sign, String timestamp, String status,
                                          int pagesize, int pageindex) {
        // status comes before the paging ints here, whereas getOrderList puts paging first.
        return mRetrofitService.getSmsList(companyid, sign, timestamp, status, pagesize, pageindex);
    }

    //消息详情
    public Observable<MessageDetail> getSmsContent(String companyid, String sign, String timestamp, int id) {
        // Keyed by an int id; doSmsDelete takes the same four arguments.
        return mRetrofitService.getSmsContent(companyid, sign, timestamp, id);
    }

    //删除消息
    public Observable<CommonResult> doSmsDelete(String companyid, String sign, String timestamp, int id) {
        // Same signature as getSmsContent, so mixing the two up still compiles.
        return mRetrofitService.doSmsDelete(companyid, sign, timestamp, id);
    }

    //获取消息公告
    public Observable<Notice> getNoticeList(String companyid, String sign, String timestamp, int pagesize, int pageindex) {
        // A signed paging call with no filters; pagesize precedes pageindex.
        return mRetrofitService.getNoticeList(companyid, sign, timestamp, pagesize, pageindex);
    }

    //公告详情
    public Observable<NoticeDetail> getNoticeDetail(String companyid, String sign, String timestamp, int id) {
        // Same shape as getSmsContent: signed and keyed by an int id.
        return mRetrofitService.getNoticeDetail(companyid, sign, timestamp, id);
    }

    //筛选
    public Observable<ContentFilter> getFilterList(String companyid, String channelid, String orderstatus, String orderlist,
                                                     String classstatus, String parentclassid, String classtitle, String specialstatus, String specialtitle,
                                                     String fieldstatus, String pricestatus, String pricetitle, String pricelist, String attributestatus, String attributetitle, String attributelist) {
        // The sixteen Strings are forwarded positionally, so their order must match the service
        // exactly.
        return mRetrofitService.getFilterList(companyid, channelid, orderstatus, orderlist, classstatus, parentclassid, classtitle,
                specialstatus, specialtitle, fieldstatus, pricestatus, pricetitle, pricelist, attributestatus, attributetitle, attributelist);
    }

    //签到
    public Observable<SignIn> doSignIn(String companyid, String sign, String timestamp) {
        // Sends only the signing trio; the SignIn result is returned unread.
        return mRetrofitService.doSignIn(companyid, sign, timestamp);
    }

    //提交积分订单
    public Observable<CommonResult> doCommitIntegralOrder(String companyid, String sign, String timestamp,
                                                          String cartid, int addressid, String remark,
                                                          String from) {
        // Like doCommitOrder without payment, express, invoice or coupon; addressid stays an int
        // and cartid a String.
        return mRetrofitService.doCommitIntegralOrder(companyid, sign, timestamp, cartid, addressid,
                remark, from);
    }

    //积分结算
    public Observable<CloaseAccount> doCloaseIntegralAccount(String companyid, String sign, String timestamp, String cartid,
                                                     String from) {
        // Same parameters and CloaseAccount result as doCloaseAccount; only the service method
        // differs.
        return mRetrofitService.doCloaseIntegralAccount(companyid, sign, timestamp, cartid, from);
    }

    //积分兑换订单列表
    public Observable<Order> getIntegralOrderList(String companyid, String sign, String timestamp, int pagesize,
                                          int pageindex, String status, String goodsid, String ordertype,
                                          String startdate, String from) {
        // This matches getOrderList without type. Both return Order, but this calls a separate
        // service method.
        return mRetrofitService.getIntegralOrderList(companyid, sign, timestamp, pagesize, pageindex, status,
                goodsid, ordertype, startdate, from);
    }

    //获取积分兑换订单详情
    public Observable<OrderDetail> getIntegralOrderDetail(String companyid, String sign, String timestamp,
                                                  String ordernumber, String from) {
        // Mirrors getOrderDetail in both parameters and return type.
        return mRetrofitService.getIntegralOrderDetail(companyid, sign, timestamp, ordernumber, from);
    }

    //积分兑换商品确认收货
    public Observable<CommonResult> doSureIntegralOrder(String companyid, String sign, String timestamp,
                                                String ordernumber) {
        // Counterpart of affirmOrder for integral orders, keyed by the same kind of String
        // ordernumber.
        return mRetrofitService.doSureIntegralOrder(companyid, sign, timestamp, ordernumber);
    }

    //发表评论
    public Observable<CommonResult> doCommentAdd(String companyid, String sign, String timestamp, String orderid,
                                                  String id, String content, String score) {
        // orderid, id, content and score are all Strings, so score is sent as text, for example
        // "5" rather than 5.
        return mRetrofitService.doCommentAdd(companyid, sign, timestamp, orderid, id, content, score);
    }

    //获取评论
    public Observable<AnswerList> getCommentList(String companyid, String sign, String timestamp,
                                                 String id, int pagesize, int pageindex, String score) {
        // pagesize comes before pageindex, and id is a String here but an int in getEvaluateList.
        return mRetrofitService.getCommentList(companyid, sign, timestamp, id, pagesize, pageindex, score);
    }

    //优惠券列表
    public Observable<ShopCouponList> getCouponList(String companyid, String sign, String timestamp, int pagesize, int pageindex) {
        // pagesize before pageindex; no other filter is sent.
        return mRetrofitService.getCouponList(companyid, sign, timestamp, pagesize, pageindex);
    }

    //优惠券领取
    public Observable<CommonResult> obtainCoupon(String companyid, String sign, String timestamp, int id) {
        // id is an int; the CommonResult is returned as is.
        return mRetrofitService.obtainCoupon(companyid, sign, timestamp, id);
    }

    //优惠券个数
    public Observable<CouponCount> getCouponCount(String companyid, String sign, String timestamp, int xf, int xg, int gw) {
        // xf, xg and gw are three ints forwarded in this order, so swapping any two compiles.
        return mRetrofitService.getCouponCount(companyid, sign, timestamp, xf, xg, gw);
    }

    //优惠券使用情况
    public Observable<MyCouponList> getMyCouponList(String companyid, String sign, String timestamp, String goodsids,
                                                    String money, String couponstatus, int pagesize,
                                                    int pageindex) {
        // money is a String, like goodsids and couponstatus, and the paging ints come last.
        return mRetrofitService.getMyCouponList(companyid, sign, timestamp, goodsids, money, couponstatus, pagesize, pageindex);
    }

    //退出登录
    public Observable<CommonResult> doLoginOut(String companyid) {
        // Only companyid is sent, with no sign or timestamp.
        return mRetrofitService.doLoginOut(companyid);
    }

    //获取积分列表
    public Observable<IntegrationList> getIntegrationList(String companyid, String sign,
                                                          String timestamp, int pagesize, int pageindex, String keyword,
                                                          String type) {
        // keyword precedes type after the paging ints.
        return mRetrofitService.getIntegrationList(companyid, sign, timestamp, pagesize, pageindex, keyword, type);
    }

    //获取明细
    public Observable<Account> getTransactionList(String companyid, String sign,
                                                  String timestamp, int pagesize, int pageindex, String startdate, String enddate) {
        // Same parameter list as getRechargeList but returns Account instead of Recharge; the
        // dates are Strings in whatever format the caller gives.
        return mRetrofitService.getTransactionList(companyid, sign, timestamp, pagesize, pageindex, startdate, enddate);
    }

    //获取充值列表
    public Observable<Recharge> getRechargeList(String companyid, String sign,
                                                  String timestamp, int pagesize, int pageindex, String startdate,
                                                String enddate) {
        // Mirrors getTransactionList but calls getRechargeList and yields Recharge.
        return mRetrofitService.getRechargeList(companyid, sign, timestamp, pagesize, pageindex, startdate, enddate);
    }

    //获取评价信息
    public Observable<EvaluateList> getEvaluateList(String companyid, int id,
                                                String level, String keyword, int pagesize, int pageindex, String from) {
        // This takes no sign or timestamp; the product is sent as an int id.
        return mRetrofitService.getEvaluateList(companyid, id, level, keyword, pagesize, pageindex, from);
    }

    //提交评价
    public Observable<CommonResult> commitEvaluate(String companyid, String sign, String timestamp, int cartid,
                                                    int goodsid,String content, int level, String label, String images) {
        // cartid, goodsid and level are int; the other arguments are Strings.
        return mRetrofitService.commitEvaluate(companyid, sign, timestamp, cartid, goodsid, content, level,
                label, images);
    }

    //上传图片
    public Observable<UpFile> upFile(String companyid, String sign, String timestamp,
                                               MultipartBody.Part file) {
        // file must already be a MultipartBody.Part; this method adds nothing to it and sends it
        // with the signing trio.
        return mRetrofitService.upFile(companyid, sign, timestamp, file);
    }

    //优惠券关键字
    public Observable<Special> getSpecialList(String companyid, String channelid, String specialid,
                                          String type, int pageindex, int pagesize) {
        // pageindex comes before pagesize here, the reverse of every other paged method in this
        // class, so (…, 1, 10) forwards pageindex 1 and pagesize 10.
        return mRetrofitService.getSpecialList(companyid, channelid, specialid, type, pageindex, pagesize);
    }

    //售后列表
    public Observable<AfterSale> getAfterSaleList(String companyid, String sign,
                                                           String timestamp, int pagesize, int pageindex,
                                                           int status, String goodsid,
                                                           String ordertype, String keyword,
                                                           String from) {
        // status is an int here, while getOrderList and getGoodsEvaluateList take status as a
        // String.
        return mRetrofitService.getAfterSaleList(companyid, sign, timestamp, pagesize, pageindex,
                status, goodsid, ordertype, keyword, from);
    }

    //最新地址信息
    public Observable<AddressOrderId> getAddressOrderId(String companyid, String sign,
                                                      String timestamp, String orderid) {
        // Keyed by a String orderid, while the order calls above use ordernumber.
        return mRetrofitService.getAddressOrderId(companyid, sign, timestamp, orderid);
    }

    //提交售后
    public Observable<CommonResult> commitShouHou(String companyid, String sign, String timestamp, int cartid,
                                                    int goodsid,String orderid, int type, int number,
                                                    String proof, String content, String images, String name,
                                                  String phone, String address, String zipcode) {
        // Fifteen arguments are forwarded in this exact order. cartid, goodsid, type and number
        // are int; the rest are Strings, so a misplaced String is not caught by the
        // compiler.
        return mRetrofitService.commitShouHou(companyid, sign, timestamp, cartid, goodsid, orderid, type,
                number, proof, content, images, name, phone, address, zipcode);
    }

    //最新运费
    public Observable<RefreshYunFei> refreshYunFei(String companyid, String sign,
                                          String timestamp, String cartid, String addressid) {
        // cartid and addressid are both Strings here, so swapping them compiles; in doCommitOrder
        // addressid is an int.
        return mRetrofitService.refreshYunFei(companyid, sign, timestamp, cartid, addressid);
    }

    //物流
    public Observable<WuLiu> getExpress(String companyid, String sign, String timestamp, String ordernumber) {
        // Signed and keyed by ordernumber alone.
        return mRetrofitService.getExpress(companyid, sign, timestamp, ordernumber);
    }

    //售后详情
    public Observable<ShouHouDetail> getShouHouDetail(String companyid, String sign, String timestamp, String cartid, String goodsid, String from) {
        // cartid and goodsid are Strings here, though commitShouHou takes them as ints, so an int
        // value has to be turned into a String before calling.
        return mRetrofitService.getShouHouDetail(companyid, sign, timestamp, cartid, goodsid, from);
    }

    //支付宝支付
    public Observable<Alipay> doAlipay(String companyid, String sign, String timestamp, String ordernumber) {
        // Takes no ip, unlike wechatPay, and returns Alipay.
        return mRetrofitService.doAlipay(companyid, sign, timestamp, ordernumber);
    }

    //全部评论
    public Observable<GoodsEvaluateList> getGoodsEvaluateList(String companyid, String sign, String timestamp,
                                                        int pagesize, int pageindex, String status, String from) {
        // pagesize comes before pageindex here, as ints.
        return mRetrofitService.getGoodsEvaluateList(companyid, sign, timestamp, pagesize, pageindex, status, from);
    }

    //评论详情
    public Observable<GoodsEvaluateDetail> getGoodsEvaluateDetail(String companyid, String sign, String timestamp,
                                                    String cartid, String from) {
        // cartid is a String here but an int in commitEvaluate.
        return mRetrofitService.getGoodsEvaluateDetail(companyid, sign, timestamp, cartid, from);
    }

    //获取配置文件
    public Observable<AppConfig> getAppConfig(String op) {
        // The only method in this class without companyid; op alone is forwarded.
        return mRetrofitService.getAppConfig(op);
    }

    //订单状态数量
    public Observable<OrderNum> getOrderNum(String companyid, String sign, String timestamp, String status, String type) {
        // status and type are both Strings; the returned OrderNum is passed back unread.
        return mRetrofitService.getOrderNum(companyid, sign, timestamp, status, type);
    }

    //统计
    public Observable<CommonResult> getAppTongji(String companyid, String sign, String timestamp, String appos,
                                                  String appkey, String ip) {
        // appos and appkey keep the same relative order as in doThirdLogin, followed by ip.
        return mRetrofitService.getAppTongji(companyid, sign, timestamp, appos, appkey, ip);
    }

    //首页商品分类
    public Observable<ShouYeGoodsList> getShouYeFenLei(String companyid, String channelid, String parentid) {
        // Unsigned; parentid is a String forwarded after channelid.
        return mRetrofitService.getShouYeFenLei(companyid, channelid, parentid);
    }

    //权重配置文件
    public Observable<Config> getQzConfig(String companyid) {
        // Only companyid is sent, with no sign or timestamp.
        return mRetrofitService.getQzConfig(companyid);
    }

    //单页图文
    public Observable<DanYeTuWen> getDanYeTuWen(String companyid, String channelid, String classid) {
        // Unsigned; classid follows channelid, and all three are Strings, so the compiler cannot
        // check their order at call sites.
        return mRetrofitService.getDanYeTuWen(companyid, channelid, classid);
    }
}
