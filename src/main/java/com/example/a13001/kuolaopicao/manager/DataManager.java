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
 * Thin facade over RetrofitService. Every method forwards its arguments unchanged and in the same
 * order, then returns the service's Observable as is. No scheduler, retry, validation or error
 * mapping is added here. Callers choose threads themselves and handle failures in onError. Null or
 * empty arguments pass straight through.
 */
public class DataManager {

    /**
     * Assigned once in the constructor and shared by every call; nothing reassigns it.
     */
    private RetrofitService mRetrofitService;

    public DataManager(Context mContext) {
        // The Context is only handed to RetrofitHelper; this class keeps no reference to it.
        mRetrofitService = RetrofitHelper.getIntance(mContext).getService();
    }

    /**
     * limit comes before page here, unlike getGoodsList. This forwards to getSearchNews, not a
     * method named getNewsList.
     */
    public Observable<News> getNewsList(String type, String field, String appId, int limit, int page) {
        return mRetrofitService.getSearchNews(type, field, appId, limit, page);
    }

    //轮播图
    public Observable<Banner> getBannerList(String op, String appId) {
        return mRetrofitService.getBannerList(op, appId);
    }

    //获取分类
    public Observable<GoodsDetail> getClassifyList(String appId, String op, int limit, int page) {
        // This overload takes appId before op, while the two-argument getClassifyList below takes
        // op first. All of them are Strings, so a swapped call still compiles and sends each value
        // to the wrong parameter. This overload also returns GoodsDetail, not Classify.
        return mRetrofitService.getClassifyList(appId, op, limit, page);
    }

    //商品列表
    public Observable<GoodsList> getGoodsList(String op, String appId, String q_type, String p_id, String t_id,
                                              String s_id, String hot_type, String keywords, String order_type_0,
                                              String order_type_1, String price_area, String attr_id,
                                              String foreign_goods, int page, int limit) {
        // page comes before limit here, the reverse of getNewsList. Both are int, so swapping them
        // compiles and silently asks for the wrong page size. The String filters are forwarded
        // positionally, so reordering them at a call site mislabels them with no compile error.
        return mRetrofitService.getGoodsList(op, appId, q_type, p_id, t_id, s_id, hot_type, keywords,
                order_type_0, order_type_1, price_area, attr_id, foreign_goods, page, limit);
    }

    //商品详情
    public Observable<DetailGoods> getGoodsDetail(String op, int goods_id) {
        return mRetrofitService.getGoodsDetail(op, goods_id);
    }

    //商品参数
    public Observable<GoodsParameters> getGoodsParemters(String op, int goods_id) {
        // This forwards to getGoodsPramter; the spelling differs from this method's own name.
        return mRetrofitService.getGoodsPramter(op, goods_id);
    }

    //注册
    public Observable<User> doRegister(String op, String appId, String del, Map<String, String> infomap) {
        // infomap is forwarded as given; which keys it carries is decided by the caller.
        return mRetrofitService.doRegister(op, appId, del, infomap);
    }

    //获取图形验证码
    public Observable<CommonResult> getPicCode(String op, String appId, String mobile) {
        return mRetrofitService.getPicCode(op, appId, mobile);
    }

    //获取手机验证码
    public Observable<CommonResult> getPhoneCode(String op, String appId, String mobile,
                                                 String pic_code, String pic_code_id, String autocode) {
        // This one sends autocode as well; the forgot-password variant below does not.
        return mRetrofitService.getPhoneCode(op, appId, mobile, pic_code, pic_code_id, autocode);
    }

    //忘记密码 获取验证码
    public Observable<CommonResult> getForgetPwdPhoneCode(String op, String appId, String mobile,
                                                          String pic_code, String pic_code_id) {
        return mRetrofitService.getForgetPwdPhoneCode(op, appId, mobile, pic_code, pic_code_id);
    }

    //重置密码
    public Observable<CommonResult> doResetPwd(String op, String appId, String type, String vercode,
                                               String new_password, String again_password) {
        return mRetrofitService.doResetPwd(op, appId, type, vercode, new_password, again_password);
    }

    //修改支付密码
    public Observable<CommonResult> doResetSafePwd(String op, String appId,
                                                   String user_id, String vercode, String new_password,
                                                   String again_password) {
        return mRetrofitService.doResetSafePwd(op, appId, user_id, vercode, new_password, again_password);
    }

    //登录
    public Observable<User> doLogin(String op, String appId, String type, String mobile,
                                    String password, String location) {
        return mRetrofitService.doLogin(op, appId, type, mobile, password, location);
    }

    //商品分类
    public Observable<Classify> getClassifyList(String op, String appId) {
        // This forwards to getClassify, not getClassifyList. The four-argument overload above is a
        // different request with appId first.
        return mRetrofitService.getClassify(op, appId);
    }

    //加入购物车
    public Observable<Result> addShopCar(String op,
                                         int user_id, String openid, int goods_good_id, int goods_color_id, int goods_number, String goods_tips) {
        // This takes no appId. The user is sent as an int user_id plus openid. goods_good_id,
        // goods_color_id and goods_number are all int and go out in this order, so swapping two of
        // them compiles.
        return mRetrofitService.addShopCar(op, user_id, openid, goods_good_id,
                goods_color_id, goods_number, goods_tips);
    }

    //清空购物车
    public Observable<CommonResult> deleteShopCar(String op, String appId) {
        return mRetrofitService.deleteShopCar(op, appId);
    }

    //获取购物车商品
    public Observable<ShopCarGoods> getShopCarGoods(String op, String appId) {
        return mRetrofitService.getShopCarGoods(op, appId);
    }

    //购物车页面数量增加减少
    public Observable<CommonResult> updateShopCarNum(String op, int id, int num) {
        // Only the cart row id and the new count are sent, with no user id or appId.
        return mRetrofitService.updateShopCarNum(op, id, num);
    }

    //结算
    public Observable<CloaseAccount> doCloaseAccount(String op, String appId, String user_id, String buyingiss,
                                                     String iss) {
        return mRetrofitService.doCloaseAccount(op, appId, user_id, buyingiss, iss);
    }

    //提交订单
    public Observable<CommonResult> doCommitOrder(String op, String appId, String user_id, String goods_a_id,
                                                  int order_num, String coupon_list, String gwy, int cp_num, String cp_tt, String cp_cont,
                                                  String user_gowuche_id, String buyingiss) {
        // Twelve arguments are forwarded positionally. order_num and cp_num are the only ints, so
        // moving any of the Strings still compiles and sends the wrong field.
        return mRetrofitService.doCommitOrder(op, appId, user_id, goods_a_id, order_num, coupon_list, gwy,
                cp_num, cp_tt, cp_cont, user_gowuche_id, buyingiss);
    }

    //登录状态验证
    public Observable<LoginStatus> getLoginStatus(String op, String appId, String User_id, String appname) {
        return mRetrofitService.getLoginStatus(op, appId, User_id, appname);
    }

    //第三方登录
    public Observable<User> doThirdLogin(String op, String appId, String openid, String unionid,
                                         String from, String nickname, String header_image, String sex,
                                         String yl1, String yl2) {
        return mRetrofitService.doThirdLogin(op, appId, openid, unionid, from, nickname, header_image, sex,
                yl1, yl2);
    }

    //修改密码
    public Observable<CommonResult> modifyPwd(String op, String appId, String user_id,
                                               String original_pwd, String new_password, String again_password) {
        return mRetrofitService.modifyPwd(op, appId, user_id, original_pwd, new_password, again_password);
    }

    //绑定手机号码
    public Observable<CommonResult> bindPhone(String op, String appId, String user_id,
                                              String mobile, String vercode, String invit) {
        return mRetrofitService.bindPhone(op, appId, user_id, mobile, vercode, invit);
    }

    //绑定手机号码发验证码
    public Observable<CommonResult> bindPhoneSendCode(String op, String appId, String user_id,
                                                      String mobile, String pic_code) {
        return mRetrofitService.bindPhoneSendCode(op, appId, user_id, mobile, pic_code);
    }

    //获取账户信息
    public Observable<UserInfo> getUserInfo(String op, String appId, String user_id) {
        // This forwards to getuserInfo, with a lower-case u, which matters when searching the
        // service.
        return mRetrofitService.getuserInfo(op, appId, user_id);
    }

    //修改账户信息
    public Observable<CommonResult> ModifyUserInfo(String op, String appId, String user_id,
                                                   Map<String, String> infomap) {
        // This forwards to modifyUserInfo, with a lower-case m. The keys in infomap are chosen by
        // the caller.
        return mRetrofitService.modifyUserInfo(op, appId, user_id, infomap);
    }

    //获取地址列表
    public Observable<Address> getAddressList(String op, String appId, String del, int userid, int pg, int pgnum,
                                              String yl4) {
        // userid is an int here, while deleteAddress and setDefaultAddress take the user id as a
        // String, so callers convert per method. This forwards to getAddress.
        return mRetrofitService.getAddress(op, appId, del, userid, pg, pgnum, yl4);
    }

    //提交地址
    public Observable<CommonResult> editAddress(String op, String appId, String del, int userid,
                                                String address_id, String user_name, String user_mobile,
                                                String address_provice, String address_city, String address_county,
                                                String user_address, int moren) {
        return mRetrofitService.editAddress(op, appId, del, userid, address_id, user_name, user_mobile,
                address_provice, address_city, address_county, user_address, moren);
    }

    //删除地址
    public Observable<CommonResult> deleteAddress(String op, String appId,
                                                  String user_id, String address_id) {
        return mRetrofitService.deleteAddress(op, appId, user_id, address_id);
    }

    //设置默认地址
    public Observable<CommonResult> setDefaultAddress(String op, String appId,
                                                      String userid, String address_id) {
        return mRetrofitService.setDefaultAddress(op, appId, userid, address_id);
    }

    //获取订单列表
    public Observable<Order> getOrderList(String op, String appId, String user_id, int pg,
                                          int pgnum, String type, String goods_id, String order_type,
                                          String start_day, String end_day, String mianfei) {
        return mRetrofitService.getOrderList(op, appId, user_id, pg, pgnum, type,
                goods_id, order_type, start_day, end_day, mianfei);
    }

    //获取订单详情
    public Observable<OrderDetail> getOrderDetail(String op, String appId, String user_id,
                                                  String order_id, String yl3) {
        return mRetrofitService.getOrderDetail(op, appId, user_id, order_id, yl3);
    }

    //取消订单
    public Observable<CommonResult> cancelOrder(String op, String appId, String user_id,
                                                String order_id) {
        return mRetrofitService.cancelOrder(op, appId, user_id, order_id);
    }

    //确认订单
    public Observable<CommonResult> affirmOrder(String op, String appId, String user_id,
                                                String order_id) {
        return mRetrofitService.affirmOrder(op, appId, user_id, order_id);
    }

    //添加收藏
    public Observable<CommonResult> setCollect(String op, int product_id) {
        return mRetrofitService.setCollect(op, product_id);
    }

    //是否收藏
    @GET("/api/json/content/content.ashx?action=checkcollection")
    public Observable<CommonResult> ifCollect(String op, int product_id) {
        return mRetrofitService.ifCollect(op, product_id);
    }

    //支付
    public Observable<WechatPay> wechatPay(String op, String appId,
                                           String user_id, String order_id, String goods_index) {
        return mRetrofitService.wechatPay(op, appId, user_id, order_id, goods_index);
    }

    //获取收藏列表
    public Observable<Collect> getLoveList(String op, String appId,
                                           String user_id, int pg, int pgnum) {
        return mRetrofitService.getLoveList(op, appId, user_id, pg, pgnum);
    }

    //删除收藏的商品
    public Observable<CommonResult> doDeleteCollection(String op, String appId,
                                                       String user_id, int product_id) {
        return mRetrofitService.doDeleteCollection(op, appId, user_id, product_id);
    }

    //上传头像
    public Observable<CommonResult> upLoadHeadImg(String op, String appId, String user_id, String image) {
        return mRetrofitService.upLoadHeadImg(op, appId, user_id, image);
    }

    //消息列表
    public Observable<Message> getSmsList(String op, String appId, String user_id, String type,
                                          int pg, int pgnum) {
        return mRetrofitService.getSmsList(op, appId, user_id, type, pg, pgnum);
    }

    //消息详情
    public Observable<MessageDetail> getSmsContent(String op, String appId, String user_id, int inbox_id) {
        return mRetrofitService.getSmsContent(op, appId, user_id, inbox_id);
    }

    //删除消息
    public Observable<CommonResult> doSmsDelete(String op, String appId, String user_id, int inbox_id) {
        return mRetrofitService.doSmsDelete(op, appId, user_id, inbox_id);
    }

    //获取消息公告
    public Observable<Notice> getNoticeList(String op, String appId, String user_id, int pg, int pgnum) {
        return mRetrofitService.getNoticeList(op, appId, user_id, pg, pgnum);
    }

    //公告详情
    public Observable<NoticeDetail> getNoticeDetail(String op, String appId, String user_id, int notice_id) {
        return mRetrofitService.getNoticeDetail(op, appId, user_id, notice_id);
    }

    //筛选
    public Observable<ContentFilter> getFilterList(String op, String appId, String del, String province_id,
                                                     String city_id, String area_id, String shangjia_id, String shop_type, String zizhi_id,
                                                     String shoucang, String att_id, String keyword, String page_size, String page_id, String yl18, String yl19) {
        // Paging arrives here as Strings, with page_size before page_id. getSpecialList takes the
        // same pair as ints in the opposite order, page_id first. The sixteen Strings are
        // forwarded positionally, so their order must match the service exactly.
        return mRetrofitService.getFilterList(op, appId, del, province_id, city_id, area_id, shangjia_id,
                shop_type, zizhi_id, shoucang, att_id, keyword, page_size, page_id, yl18, yl19);
    }

    //签到
    public Observable<SignIn> doSignIn(String op, String appId, String user_id) {
        return mRetrofitService.doSignIn(op, appId, user_id);
    }

    //提交积分订单
    public Observable<CommonResult> doCommitIntegralOrder(String op, String appId, String user_id,
                                                          String goods_a_id, int order_num, String gwy,
                                                          String user_gowuche_id) {
        return mRetrofitService.doCommitIntegralOrder(op, appId, user_id, goods_a_id, order_num,
                gwy, user_gowuche_id);
    }

    //积分结算
    public Observable<CloaseAccount> doCloaseIntegralAccount(String op, String appId, String user_id, String buyingiss,
                                                     String iss) {
        // This returns the same CloaseAccount type as doCloaseAccount, but calls a separate
        // service method.
        return mRetrofitService.doCloaseIntegralAccount(op, appId, user_id, buyingiss, iss);
    }

    //积分兑换订单列表
    public Observable<Order> getIntegralOrderList(String op, String appId, String user_id, int pg,
                                          int pgnum, String type, String goods_id, String order_type,
                                          String start_day, String end_day) {
        // This matches getOrderList without mianfei. Both return Order, but this calls a separate
        // service method.
        return mRetrofitService.getIntegralOrderList(op, appId, user_id, pg, pgnum, type,
                goods_id, order_type, start_day, end_day);
    }

    //获取积分兑换订单详情
    public Observable<OrderDetail> getIntegralOrderDetail(String op, String appId, String user_id,
                                                  String order_id, String yl3) {
        // This returns the same OrderDetail type as getOrderDetail, but calls the integral service
        // method.
        return mRetrofitService.getIntegralOrderDetail(op, appId, user_id, order_id, yl3);
    }

    //积分兑换商品确认收货
    public Observable<CommonResult> doSureIntegralOrder(String op, String appId, String user_id,
                                                String order_id) {
        return mRetrofitService.doSureIntegralOrder(op, appId, user_id, order_id);
    }

    //发表评论
    public Observable<CommonResult> doCommentAdd(String op, String appId, String user_id, String order_id,
                                                  String product_id, String content, String pingfen) {
        return mRetrofitService.doCommentAdd(op, appId, user_id, order_id, product_id, content, pingfen);
    }

    //获取评论
    public Observable<AnswerList> getCommentList(String op, String appId, String user_id,
                                                 String product_id, int pg, int pgnum, String pfsub) {
        // pg comes before pgnum, and product_id is a String here but an int in getEvaluateList.
        return mRetrofitService.getCommentList(op, appId, user_id, product_id, pg, pgnum, pfsub);
    }

    //优惠券列表
    public Observable<ShopCouponList> getCouponList(String op, String appId, String user_id, int pg, int pgnum) {
        return mRetrofitService.getCouponList(op, appId, user_id, pg, pgnum);
    }

    //优惠券领取
    public Observable<CommonResult> obtainCoupon(String op, String appId, String user_id, int coupon_id) {
        return mRetrofitService.obtainCoupon(op, appId, user_id, coupon_id);
    }

    //优惠券个数
    public Observable<CouponCount> getCouponCount(String op, String appId, String user_id, int xf, int xg, int gw) {
        // xf, xg and gw are ints forwarded in that order; swapping them compiles.
        return mRetrofitService.getCouponCount(op, appId, user_id, xf, xg, gw);
    }

    //优惠券使用情况
    public Observable<MyCouponList> getMyCouponList(String op, String appId, String user_id, String shiyong,
                                                    String zuidi, String coup, int pg,
                                                    int pgnum) {
        return mRetrofitService.getMyCouponList(op, appId, user_id, shiyong, zuidi, coup, pg, pgnum);
    }

    //退出登录
    public Observable<CommonResult> doLoginOut(String op) {
        // Only op is sent, with no user id or appId.
        return mRetrofitService.doLoginOut(op);
    }

    //获取积分列表
    public Observable<IntegrationList> getIntegrationList(String op, String appId,
                                                          String user_id, int pg, int pgnum, String search_keys,
                                                          String type) {
        return mRetrofitService.getIntegrationList(op, appId, user_id, pg, pgnum, search_keys, type);
    }

    //获取明细
    public Observable<Account> getTransactionList(String op, String appId,
                                                  String user_id, int pg, int pgnum, String start_day, String end_day) {
        return mRetrofitService.getTransactionList(op, appId, user_id, pg, pgnum, start_day, end_day);
    }

    //获取充值列表
    public Observable<Recharge> getRechargeList(String op, String appId,
                                                  String user_id, int pg, int pgnum, String start_day,
                                                String end_day) {
        return mRetrofitService.getRechargeList(op, appId, user_id, pg, pgnum, start_day, end_day);
    }

    //获取评价信息
    public Observable<EvaluateList> getEvaluateList(String op, int product_id,
                                                String search_keys, String yl3, int pg, int pgnum, String yl6) {
        // This takes no appId or user id; the product is sent as an int.
        return mRetrofitService.getEvaluateList(op, product_id, search_keys, yl3, pg, pgnum, yl6);
    }

    //提交评价
    public Observable<CommonResult> commitEvaluate(String op, String appId, String user_id, int order_id,
                                                    int goods_id,String note, int anonymous, String user, String shows) {
        // order_id, goods_id and anonymous are int, while user_id is a String, unlike upstream
        // calls where order ids are Strings.
        return mRetrofitService.commitEvaluate(op, appId, user_id, order_id, goods_id, note, anonymous,
                user, shows);
    }

    //上传图片
    public Observable<UpFile> upFile(String op, String appId, String del,
                                               MultipartBody.Part file) {
        // The multipart part is built by the caller; here it is only forwarded after the three
        // String fields.
        return mRetrofitService.upFile(op, appId, del, file);
    }

    //优惠券关键字
    public Observable<Special> getSpecialList(String op, String appId, String product_id,
                                          String coupon_id, int page_id, int page_size) {
        return mRetrofitService.getSpecialList(op, appId, product_id, coupon_id, page_id, page_size);
    }

    //售后列表
    public Observable<AfterSale> getAfterSaleList(String op, String appId,
                                                           String user_id, int pg, int pgnum,
                                                           int search_key_ip, String goods_id,
                                                           String order_type, String mianfei,
                                                           String goods_tips) {
        return mRetrofitService.getAfterSaleList(op, appId, user_id, pg, pgnum,
                search_key_ip, goods_id, order_type, mianfei, goods_tips);
    }

    //最新地址信息
    public Observable<AddressOrderId> getAddressOrderId(String op, String appId,
                                                      String user_id, String keyword) {
        return mRetrofitService.getAddressOrderId(op, appId, user_id, keyword);
    }

    //提交售后
    public Observable<CommonResult> commitShouHou(String op, String appId, String user_id, int order_id,
                                                    int good_id,String shifou, int shuliang, int yuanyinxz,
                                                    String shuoming, String shouhuleixing, String shangji, String shangpinshuliang,
                                                  String bohui, String fabioaxz, String dizhixz) {
        // Fifteen arguments are forwarded in this exact order. order_id, good_id, shuliang and
        // yuanyinxz are int; the rest are Strings, so a misplaced String is not caught by the
        // compiler.
        return mRetrofitService.commitShouHou(op, appId, user_id, order_id, good_id, shifou, shuliang,
                yuanyinxz, shuoming, shouhuleixing, shangji, shangpinshuliang, bohui, fabioaxz, dizhixz);
    }

    //最新运费
    public Observable<RefreshYunFei> refreshYunFei(String op, String appId,
                                          String user_id, String addr_id, String iss) {
        return mRetrofitService.refreshYunFei(op, appId, user_id, addr_id, iss);
    }

    //物流
    public Observable<WuLiu> getExpress(String op, String appId, String del, String order_id) {
        return mRetrofitService.getExpress(op, appId, del, order_id);
    }

    //售后详情
    public Observable<ShouHouDetail> getShouHouDetail(String op, String appId, String l, String afterSale_id, String order_id, String goods_id) {
        return mRetrofitService.getShouHouDetail(op, appId, l, afterSale_id, order_id, goods_id);
    }

    //支付宝支付
    public Observable<Alipay> doAlipay(String op, String appId, String del, String user_id) {
        return mRetrofitService.doAlipay(op, appId, del, user_id);
    }

    //全部评论
    public Observable<GoodsEvaluateList> getGoodsEvaluateList(String op, String appId, String user_id,
                                                        int page_id, int page_size, String fenlei, String youtu) {
        // page_id comes before page_size here, as ints.
        return mRetrofitService.getGoodsEvaluateList(op, appId, user_id, page_id, page_size, fenlei, youtu);
    }

    //评论详情
    public Observable<GoodsEvaluateDetail> getGoodsEvaluateDetail(String op, String appId, String del,
                                                    String parent_id, String user_id) {
        return mRetrofitService.getGoodsEvaluateDetail(op, appId, del, parent_id, user_id);
    }

    //获取配置文件
    public Observable<AppConfig> getAppConfig(String op) {
        return mRetrofitService.getAppConfig(op);
    }

    //订单状态数量
    public Observable<OrderNum> getOrderNum(String op, String appId, String del, String user_id, String appname) {
        return mRetrofitService.getOrderNum(op, appId, del, user_id, appname);
    }

    //统计
    public Observable<CommonResult> getAppTongji(String op, String appId, String del, String source,
                                                  String openid, String appname) {
        return mRetrofitService.getAppTongji(op, appId, del, source, openid, appname);
    }

    //首页商品分类
    public Observable<ShouYeGoodsList> getShouYeFenLei(String op, String appId, String l) {
        return mRetrofitService.getShouYeFenLei(op, appId, l);
    }

    //权重配置文件
    public Observable<Config> getQzConfig(String op) {
        return mRetrofitService.getQzConfig(op);
    }

    //单页图文
    public Observable<DanYeTuWen> getDanYeTuWen(String op, String appId, String del) {
        return mRetrofitService.getDanYeTuWen(op, appId, del);
    }
}
