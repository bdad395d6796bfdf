/*
 * Declares the calls that Retrofit turns into HTTP requests. Each method returns an RxJava 1
 * Observable that sends its request only when subscribed, and sends it again on every new
 * subscription; it emits one answer parsed by Gson into the named model class. The fixed
 * action=... text in each path is kept, and the annotated arguments are appended after it. GET
 * methods put every argument in the URL, while the POST methods send form fields or a multipart
 * body. A String argument that is null is left out of the request; an int argument is always sent,
 * 0 included, and "" is sent as an empty value.
 */
package retrofit;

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
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The server's API, as DataManager calls it (same methods, same argument order).
 * Every path is api/json/&lt;module&gt;/&lt;module&gt;.ashx?action=&lt;name&gt;, relative to the
 * companyURL setting. Parameters are named after what the callers really send: the leading
 * companyid ("536"), sign (md5 of safetyCode + time) and timestamp, and paging always as
 * (pagesize, pageindex). The member is known by the session cookie, never by a parameter.
 */
public interface RetrofitService {

    /**
     * Uses the same content action=list endpoint as getGoodsList, but with only channel, keyword
     * and paging. A null keyword drops the parameter, while "" sends keyword with an empty value.
     */
    @GET("api/json/content/content.ashx?action=list")
    Observable<News> getSearchNews(@Query("companyid") String companyid, @Query("channelid") String channelid,
                                   @Query("keyword") String keyword, @Query("pagesize") int pagesize,
                                   @Query("pageindex") int pageindex);

    /**
     * Sends only companyid and label; no sign or timestamp goes with this request.
     */
    @GET("api/json/fragment/fragment.ashx?action=picture")
    Observable<Banner> getBannerList(@Query("companyid") String companyid, @Query("label") String label);

    /**
     * Here channelid comes before companyid in the argument list. Retrofit names each value by its
     * annotation, so swapping two String arguments at a call site silently sends them under the
     * wrong names.
     */
    @GET("api/json/content/content.ashx?action=classlist")
    Observable<GoodsDetail> getClassifyList(@Query("channelid") String channelid, @Query("companyid") String companyid,
                                            @Query("pagesize") int pagesize, @Query("pageindex") int pageindex);

    /**
     * There are fifteen arguments, thirteen of them Strings. A filter passed as null is dropped
     * from the URL, while "" sends it empty. The two paging ints are always present.
     */
    @GET("api/json/content/content.ashx?action=list")
    Observable<GoodsList> getGoodsList(@Query("companyid") String companyid, @Query("channelid") String channelid,
                                       @Query("classid") String classid, @Query("elite") String elite,
                                       @Query("hot") String hot, @Query("xinpin") String xinpin,
                                       @Query("cuxiao") String cuxiao, @Query("order") String order,
                                       @Query("keyword") String keyword, @Query("specialid") String specialid,
                                       @Query("excludeid") String excludeid, @Query("minprice") String minprice,
                                       @Query("maxprice") String maxprice, @Query("pagesize") int pagesize,
                                       @Query("pageindex") int pageindex);

    /**
     * Sends no sign or timestamp. MyWebViewClient reads the DetailGoods answer's status and the
     * HTML of the first entry in its content list.
     */
    @GET("api/json/content/content.ashx?action=detail")
    Observable<DetailGoods> getGoodsDetail(@Query("companyid") String companyid, @Query("id") int id);

    /**
     * Takes the same companyid and numeric id as getGoodsDetail, but goes to action=parameter.
     */
    @GET("api/json/content/content.ashx?action=parameter")
    Observable<GoodsParameters> getGoodsPramter(@Query("companyid") String companyid, @Query("id") int id);

    /**
     * This is a form POST. The three fixed fields come first, then each entry of info in the map's
     * iteration order. A map key equal to a fixed name adds a second field rather than replacing
     * the first. A null map or a null value fails the request with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("api/json/user/user.ashx?action=register")
    Observable<User> doRegister(@Field("companyid") String companyid, @Field("sign") String sign,
                                @Field("timestamp") String timestamp, @FieldMap Map<String, String> info);

    /**
     * Carries only the three common arguments, and its answer is the generic CommonResult.
     */
    @GET("api/json/sms/sms.ashx?action=piccode")
    Observable<CommonResult> getPicCode(@Query("companyid") String companyid, @Query("sign") String sign,
                                        @Query("timestamp") String timestamp);

    /**
     * txcode and from are Strings, so either one is omitted when null.
     */
    @GET("api/json/sms/sms.ashx?action=regcode")
    Observable<CommonResult> getPhoneCode(@Query("companyid") String companyid, @Query("sign") String sign,
                                          @Query("timestamp") String timestamp, @Query("mobile") String mobile,
                                          @Query("txcode") String txcode, @Query("from") String from);

    /**
     * Has the same shape as getPhoneCode without from, and goes to action=forgetcode.
     */
    @GET("api/json/sms/sms.ashx?action=forgetcode")
    Observable<CommonResult> getForgetPwdPhoneCode(@Query("companyid") String companyid, @Query("sign") String sign,
                                                   @Query("timestamp") String timestamp, @Query("mobile") String mobile,
                                                   @Query("txcode") String txcode);

    /**
     * pwd and pwds are sent exactly as given; nothing here compares them.
     */
    @GET("api/json/user/user.ashx?action=resetpwd")
    Observable<CommonResult> doResetPwd(@Query("companyid") String companyid, @Query("sign") String sign,
                                        @Query("timestamp") String timestamp, @Query("code") String code,
                                        @Query("pwd") String pwd, @Query("pwds") String pwds);

    /**
     * Takes oldpwd where doResetPwd takes code; otherwise the shape is the same.
     */
    @GET("api/json/user/user.ashx?action=safepwd")
    Observable<CommonResult> doResetSafePwd(@Query("companyid") String companyid, @Query("sign") String sign,
                                            @Query("timestamp") String timestamp, @Query("oldpwd") String oldpwd,
                                            @Query("pwd") String pwd, @Query("pwds") String pwds);

    /**
     * RetrofitHelper's cookie jar stores the cookies this answer sets, replacing any earlier
     * cookie with the same name, domain and path, and sends them on later requests.
     */
    @GET("api/json/user/user.ashx?action=login")
    Observable<User> doLogin(@Query("companyid") String companyid, @Query("sign") String sign,
                             @Query("timestamp") String timestamp, @Query("account") String account,
                             @Query("pwd") String pwd, @Query("from") String from);

    /**
     * Sends only companyid and channelid. getClassifyList goes to action=classlist and adds
     * paging.
     */
    @GET("api/json/content/content.ashx?action=class")
    Observable<Classify> getClassify(@Query("companyid") String companyid, @Query("channelid") String channelid);

    /**
     * id, number, mode and reserve are ints and are always sent. sku is a String and is left out
     * when null.
     */
    @GET("api/json/cart/cart.ashx?action=add")
    Observable<Result> addShopCar(@Query("companyid") String companyid, @Query("id") int id,
                                  @Query("sku") String sku, @Query("number") int number, @Query("mode") int mode,
                                  @Query("reserve") int reserve, @Query("from") String from);

    /**
     * ids is a single String, so several cart ids have to be joined into one value by the caller.
     */
    @GET("api/json/cart/cart.ashx?action=delete")
    Observable<CommonResult> deleteShopCar(@Query("companyid") String companyid, @Query("ids") String ids);

    /**
     * The cart list has no paging; from is its only extra argument.
     */
    @GET("api/json/cart/cart.ashx?action=list")
    Observable<ShopCarGoods> getShopCarGoods(@Query("companyid") String companyid, @Query("from") String from);

    /**
     * Both ints go into the URL even when 0.
     */
    @GET("api/json/cart/cart.ashx?action=number")
    Observable<CommonResult> updateShopCarNum(@Query("companyid") String companyid, @Query("id") int id,
                                              @Query("number") int number);

    /**
     * cartid is a String here, as it is in doCommitOrder. The CloaseAccount answer type is shared
     * with doCloaseIntegralAccount.
     */
    @GET("api/json/order/order.ashx?action=settle")
    Observable<CloaseAccount> doCloaseAccount(@Query("companyid") String companyid, @Query("sign") String sign,
                                              @Query("timestamp") String timestamp, @Query("cartid") String cartid,
                                              @Query("from") String from);

    /**
     * Takes twelve arguments. addressid and invoice are ints and always sent, while payment,
     * express, invoicetitle, coupon and remark drop out when null.
     */
    @GET("api/json/order/order.ashx?action=commit")
    Observable<CommonResult> doCommitOrder(@Query("companyid") String companyid, @Query("sign") String sign,
                                           @Query("timestamp") String timestamp, @Query("cartid") String cartid,
                                           @Query("addressid") int addressid, @Query("payment") String payment,
                                           @Query("express") String express, @Query("invoice") int invoice,
                                           @Query("invoicetitle") String invoicetitle, @Query("coupon") String coupon,
                                           @Query("remark") String remark, @Query("from") String from);

    /**
     * Carries no account data, so the answer depends only on the cookies the jar attaches.
     */
    @GET("api/json/user/user.ashx?action=loginstatus")
    Observable<LoginStatus> getLoginStatus(@Query("companyid") String companyid, @Query("sign") String sign,
                                           @Query("timestamp") String timestamp, @Query("from") String from);

    /**
     * All ten arguments are Strings, and each is omitted when null. appos and appkey are also sent
     * by getAppTongji.
     */
    @GET("api/json/user/user.ashx?action=thirdlogin")
    Observable<User> doThirdLogin(@Query("companyid") String companyid, @Query("sign") String sign,
                                  @Query("timestamp") String timestamp, @Query("type") String type,
                                  @Query("openid") String openid, @Query("nickname") String nickname,
                                  @Query("sex") String sex, @Query("headimgurl") String headimgurl,
                                  @Query("appos") String appos, @Query("appkey") String appkey);

    /**
     * Has the same argument shape as doResetSafePwd, sent to action=modifypwd.
     */
    @GET("api/json/user/user.ashx?action=modifypwd")
    Observable<CommonResult> modifyPwd(@Query("companyid") String companyid, @Query("sign") String sign,
                                       @Query("timestamp") String timestamp, @Query("oldpwd") String oldpwd,
                                       @Query("pwd") String pwd, @Query("pwds") String pwds);

    /**
     * bindPhoneSendCode takes the same mobile and safepwd but no code.
     */
    @GET("api/json/user/user.ashx?action=bindphone")
    Observable<CommonResult> bindPhone(@Query("companyid") String companyid, @Query("sign") String sign,
                                       @Query("timestamp") String timestamp, @Query("mobile") String mobile,
                                       @Query("code") String code, @Query("safepwd") String safepwd);

    /**
     * The answer is a plain CommonResult; no code value comes back through this method's type.
     */
    @GET("api/json/sms/sms.ashx?action=bindcode")
    Observable<CommonResult> bindPhoneSendCode(@Query("companyid") String companyid, @Query("sign") String sign,
                                               @Query("timestamp") String timestamp, @Query("mobile") String mobile,
                                               @Query("safepwd") String safepwd);

    /**
     * Carries only the three common arguments. The UserInfo answer depends on the cookies the jar
     * sends.
     */
    @GET("api/json/user/user.ashx?action=info")
    Observable<UserInfo> getuserInfo(@Query("companyid") String companyid, @Query("sign") String sign,
                                     @Query("timestamp") String timestamp);

    /**
     * Uses the same form layout as doRegister: three fixed fields, then the map entries, with the
     * same rules for duplicate keys and null values.
     */
    @FormUrlEncoded
    @POST("api/json/user/user.ashx?action=modify")
    Observable<CommonResult> modifyUserInfo(@Field("companyid") String companyid, @Field("sign") String sign,
                                            @Field("timestamp") String timestamp, @FieldMap Map<String, String> info);

    /**
     * isdefault is an int and always sent, so a caller cannot leave it out. keyword is dropped
     * when null.
     */
    @GET("api/json/address/address.ashx?action=list")
    Observable<Address> getAddress(@Query("companyid") String companyid, @Query("sign") String sign,
                                   @Query("timestamp") String timestamp, @Query("pagesize") int pagesize,
                                   @Query("pageindex") int pageindex, @Query("isdefault") int isdefault,
                                   @Query("keyword") String keyword);

    /**
     * userid and isdefault are ints, while addressid is a String. A null addressid leaves the id
     * out of the URL entirely.
     */
    @GET("api/json/address/address.ashx?action=edit")
    Observable<CommonResult> editAddress(@Query("companyid") String companyid, @Query("sign") String sign,
                                         @Query("timestamp") String timestamp, @Query("userid") int userid,
                                         @Query("addressid") String addressid, @Query("name") String name,
                                         @Query("phone") String phone, @Query("province") String province,
                                         @Query("city") String city, @Query("area") String area,
                                         @Query("address") String address, @Query("isdefault") int isdefault);

    /**
     * addressid is a String, as it is in editAddress.
     */
    @GET("api/json/address/address.ashx?action=delete")
    Observable<CommonResult> deleteAddress(@Query("companyid") String companyid, @Query("sign") String sign,
                                           @Query("timestamp") String timestamp, @Query("addressid") String addressid);

    /**
     * Takes the same single addressid argument as deleteAddress, sent to action=setdefault.
     */
    @GET("api/json/address/address.ashx?action=setdefault")
    Observable<CommonResult> setDefaultAddress(@Query("companyid") String companyid, @Query("sign") String sign,
                                               @Query("timestamp") String timestamp,
                                               @Query("addressid") String addressid);

    /**
     * status is a String here and is omitted when null. getAfterSaleList declares its status as an
     * int, which is always sent.
     */
    @GET("api/json/order/order.ashx?action=list")
    Observable<Order> getOrderList(@Query("companyid") String companyid, @Query("sign") String sign,
                                   @Query("timestamp") String timestamp, @Query("pagesize") int pagesize,
                                   @Query("pageindex") int pageindex, @Query("status") String status,
                                   @Query("goodsid") String goodsid, @Query("ordertype") String ordertype,
                                   @Query("startdate") String startdate, @Query("type") String type,
                                   @Query("from") String from);

    /**
     * The order is addressed by its ordernumber text. getAddressOrderId and doCommentAdd take an
     * orderid instead.
     */
    @GET("api/json/order/order.ashx?action=detail")
    Observable<OrderDetail> getOrderDetail(@Query("companyid") String companyid, @Query("sign") String sign,
                                           @Query("timestamp") String timestamp,
                                           @Query("ordernumber") String ordernumber, @Query("from") String from);

    /**
     * Beyond the three common arguments, only the order number is sent.
     */
    @GET("api/json/order/order.ashx?action=cancel")
    Observable<CommonResult> cancelOrder(@Query("companyid") String companyid, @Query("sign") String sign,
                                         @Query("timestamp") String timestamp,
                                         @Query("ordernumber") String ordernumber);

    /**
     * Has the same shape as cancelOrder, sent to action=confirm.
     */
    @GET("api/json/order/order.ashx?action=confirm")
    Observable<CommonResult> affirmOrder(@Query("companyid") String companyid, @Query("sign") String sign,
                                         @Query("timestamp") String timestamp,
                                         @Query("ordernumber") String ordernumber);

    /**
     * Sends no sign or timestamp. id is an int, as it is in getGoodsDetail.
     */
    @GET("api/json/content/content.ashx?action=collection")
    Observable<CommonResult> setCollect(@Query("companyid") String companyid, @Query("id") int id);

    /**
     * Has the same arguments as setCollect, sent to action=checkcollection.
     */
    @GET("api/json/content/content.ashx?action=checkcollection")
    Observable<CommonResult> ifCollect(@Query("companyid") String companyid, @Query("id") int id);

    /**
     * ip is text. MyUtils.getIPAddress, for example, returns "" when no IPv4 address is found, and
     * that is still sent as an empty ip value.
     */
    @GET("api/json/pay/pay.ashx?action=wechat")
    Observable<WechatPay> wechatPay(@Query("companyid") String companyid, @Query("sign") String sign,
                                    @Query("timestamp") String timestamp, @Query("ordernumber") String ordernumber,
                                    @Query("ip") String ip);

    /**
     * Paging follows the three common arguments, with no filter.
     */
    @GET("api/json/content/content.ashx?action=collectionlist")
    Observable<Collect> getLoveList(@Query("companyid") String companyid, @Query("sign") String sign,
                                    @Query("timestamp") String timestamp, @Query("pagesize") int pagesize,
                                    @Query("pageindex") int pageindex);

    /**
     * Unlike setCollect, this call is signed, and id is again an int.
     */
    @GET("api/json/content/content.ashx?action=deletecollection")
    Observable<CommonResult> doDeleteCollection(@Query("companyid") String companyid, @Query("sign") String sign,
                                                @Query("timestamp") String timestamp, @Query("id") int id);

    /**
     * As a form POST, the image text travels in the body rather than the URL.
     * MyUtils.imageToBase64 produces such text without line breaks and returns null on a read
     * error, which leaves the image field out.
     */
    @FormUrlEncoded
    @POST("api/json/user/user.ashx?action=headimg")
    Observable<CommonResult> upLoadHeadImg(@Field("companyid") String companyid, @Field("sign") String sign,
                                           @Field("timestamp") String timestamp, @Field("image") String image);

    /**
     * status comes before the paging pair here, and a null status is dropped.
     */
    @GET("api/json/message/message.ashx?action=list")
    Observable<Message> getSmsList(@Query("companyid") String companyid, @Query("sign") String sign,
                                   @Query("timestamp") String timestamp, @Query("status") String status,
                                   @Query("pagesize") int pagesize, @Query("pageindex") int pageindex);

    /**
     * id is the numeric message id, which is always sent.
     */
    @GET("api/json/message/message.ashx?action=detail")
    Observable<MessageDetail> getSmsContent(@Query("companyid") String companyid, @Query("sign") String sign,
                                            @Query("timestamp") String timestamp, @Query("id") int id);

    /**
     * Takes the same id argument as getSmsContent, sent to action=delete.
     */
    @GET("api/json/message/message.ashx?action=delete")
    Observable<CommonResult> doSmsDelete(@Query("companyid") String companyid, @Query("sign") String sign,
                                         @Query("timestamp") String timestamp, @Query("id") int id);

    /**
     * Paging is the only argument beyond the common three.
     */
    @GET("api/json/notice/notice.ashx?action=list")
    Observable<Notice> getNoticeList(@Query("companyid") String companyid, @Query("sign") String sign,
                                     @Query("timestamp") String timestamp, @Query("pagesize") int pagesize,
                                     @Query("pageindex") int pageindex);

    /**
     * NoticeDetailWebViewClient passes this answer type's noticeContent into its page.
     */
    @GET("api/json/notice/notice.ashx?action=detail")
    Observable<NoticeDetail> getNoticeDetail(@Query("companyid") String companyid, @Query("sign") String sign,
                                             @Query("timestamp") String timestamp, @Query("id") int id);

    /** The values are those of base/ContentFilterConstants, under the same names. */
    @GET("api/json/content/content.ashx?action=filter")
    Observable<ContentFilter> getFilterList(@Query("companyid") String companyid, @Query("channelid") String channelid,
                                            @Query("orderstatus") String orderstatus,
                                            @Query("orderlist") String orderlist,
                                            @Query("classstatus") String classstatus,
                                            @Query("parentclassid") String parentclassid,
                                            @Query("classtitle") String classtitle,
                                            @Query("specialstatus") String specialstatus,
                                            @Query("specialtitle") String specialtitle,
                                            @Query("fieldstatus") String fieldstatus,
                                            @Query("pricestatus") String pricestatus,
                                            @Query("pricetitle") String pricetitle,
                                            @Query("pricelist") String pricelist,
                                            @Query("attributestatus") String attributestatus,
                                            @Query("attributetitle") String attributetitle,
                                            @Query("attributelist") String attributelist);

    /**
     * Carries only the three common arguments; the SignIn answer has its own model type.
     */
    @GET("api/json/user/user.ashx?action=signin")
    Observable<SignIn> doSignIn(@Query("companyid") String companyid, @Query("sign") String sign,
                                @Query("timestamp") String timestamp);

    /**
     * Compared with doCommitOrder, there are no payment, express, invoice or coupon arguments.
     */
    @GET("api/json/order/order.ashx?action=commitintegral")
    Observable<CommonResult> doCommitIntegralOrder(@Query("companyid") String companyid, @Query("sign") String sign,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("cartid") String cartid, @Query("addressid") int addressid,
                                                   @Query("remark") String remark, @Query("from") String from);

    /**
     * Mirrors doCloaseAccount, sent to action=settleintegral.
     */
    @GET("api/json/order/order.ashx?action=settleintegral")
    Observable<CloaseAccount> doCloaseIntegralAccount(@Query("companyid") String companyid,
                                                      @Query("sign") String sign,
                                                      @Query("timestamp") String timestamp,
                                                      @Query("cartid") String cartid, @Query("from") String from);

    /**
     * Like getOrderList, but without the type argument.
     */
    @GET("api/json/order/order.ashx?action=integrallist")
    Observable<Order> getIntegralOrderList(@Query("companyid") String companyid, @Query("sign") String sign,
                                           @Query("timestamp") String timestamp, @Query("pagesize") int pagesize,
                                           @Query("pageindex") int pageindex, @Query("status") String status,
                                           @Query("goodsid") String goodsid, @Query("ordertype") String ordertype,
                                           @Query("startdate") String startdate, @Query("from") String from);

    /**
     * Mirrors getOrderDetail, sent to action=integraldetail.
     */
    @GET("api/json/order/order.ashx?action=integraldetail")
    Observable<OrderDetail> getIntegralOrderDetail(@Query("companyid") String companyid, @Query("sign") String sign,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("ordernumber") String ordernumber,
                                                   @Query("from") String from);

    /**
     * Mirrors affirmOrder, sent to action=integralconfirm.
     */
    @GET("api/json/order/order.ashx?action=integralconfirm")
    Observable<CommonResult> doSureIntegralOrder(@Query("companyid") String companyid, @Query("sign") String sign,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("ordernumber") String ordernumber);

    /**
     * orderid, id and score are all Strings here, each dropped when null. commitEvaluate uses ints
     * for its ids and level.
     */
    @GET("api/json/comment/comment.ashx?action=add")
    Observable<CommonResult> doCommentAdd(@Query("companyid") String companyid, @Query("sign") String sign,
                                          @Query("timestamp") String timestamp, @Query("orderid") String orderid,
                                          @Query("id") String id, @Query("content") String content,
                                          @Query("score") String score);

    /**
     * score comes after the paging pair and is dropped when null.
     */
    @GET("api/json/comment/comment.ashx?action=list")
    Observable<AnswerList> getCommentList(@Query("companyid") String companyid, @Query("sign") String sign,
                                          @Query("timestamp") String timestamp, @Query("id") String id,
                                          @Query("pagesize") int pagesize, @Query("pageindex") int pageindex,
                                          @Query("score") String score);

    /**
     * Paging is the only argument beyond the common three.
     */
    @GET("api/json/coupon/coupon.ashx?action=list")
    Observable<ShopCouponList> getCouponList(@Query("companyid") String companyid, @Query("sign") String sign,
                                             @Query("timestamp") String timestamp, @Query("pagesize") int pagesize,
                                             @Query("pageindex") int pageindex);

    /**
     * id is an int and always sent.
     */
    @GET("api/json/coupon/coupon.ashx?action=obtain")
    Observable<CommonResult> obtainCoupon(@Query("companyid") String companyid, @Query("sign") String sign,
                                          @Query("timestamp") String timestamp, @Query("id") int id);

    /**
     * xf, xg and gw are ints, so each one is always present in the URL.
     */
    @GET("api/json/coupon/coupon.ashx?action=count")
    Observable<CouponCount> getCouponCount(@Query("companyid") String companyid, @Query("sign") String sign,
                                           @Query("timestamp") String timestamp, @Query("xf") int xf,
                                           @Query("xg") int xg, @Query("gw") int gw);

    /**
     * goodsids and money are Strings. A null couponstatus leaves that filter out.
     */
    @GET("api/json/coupon/coupon.ashx?action=mylist")
    Observable<MyCouponList> getMyCouponList(@Query("companyid") String companyid, @Query("sign") String sign,
                                             @Query("timestamp") String timestamp,
                                             @Query("goodsids") String goodsids, @Query("money") String money,
                                             @Query("couponstatus") String couponstatus,
                                             @Query("pagesize") int pagesize, @Query("pageindex") int pageindex);

    /**
     * Sends only companyid. The cookie jar keeps its cookies in memory until they expire or a
     * newer cookie of the same name, domain and path replaces them, so only cookies set by this
     * answer change what later requests carry.
     */
    @GET("api/json/user/user.ashx?action=logout")
    Observable<CommonResult> doLoginOut(@Query("companyid") String companyid);

    /**
     * keyword and type are Strings and are dropped when null.
     */
    @GET("api/json/user/user.ashx?action=integration")
    Observable<IntegrationList> getIntegrationList(@Query("companyid") String companyid, @Query("sign") String sign,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("pagesize") int pagesize, @Query("pageindex") int pageindex,
                                                   @Query("keyword") String keyword, @Query("type") String type);

    /**
     * startdate and enddate are passed through as plain text; nothing here checks or formats them.
     */
    @GET("api/json/user/user.ashx?action=transaction")
    Observable<Account> getTransactionList(@Query("companyid") String companyid, @Query("sign") String sign,
                                           @Query("timestamp") String timestamp, @Query("pagesize") int pagesize,
                                           @Query("pageindex") int pageindex, @Query("startdate") String startdate,
                                           @Query("enddate") String enddate);

    /**
     * Has the same argument shape as getTransactionList, sent to action=recharge.
     */
    @GET("api/json/user/user.ashx?action=recharge")
    Observable<Recharge> getRechargeList(@Query("companyid") String companyid, @Query("sign") String sign,
                                         @Query("timestamp") String timestamp, @Query("pagesize") int pagesize,
                                         @Query("pageindex") int pageindex, @Query("startdate") String startdate,
                                         @Query("enddate") String enddate);

    /**
     * id is an int, while level, keyword and from are Strings.
     */
    @GET("api/json/evaluate/evaluate.ashx?action=list")
    Observable<EvaluateList> getEvaluateList(@Query("companyid") String companyid, @Query("id") int id,
                                             @Query("level") String level, @Query("keyword") String keyword,
                                             @Query("pagesize") int pagesize, @Query("pageindex") int pageindex,
                                             @Query("from") String from);

    /**
     * cartid, goodsid and level are ints. images is one String, so several images have to be
     * combined into a single value.
     */
    @GET("api/json/evaluate/evaluate.ashx?action=add")
    Observable<CommonResult> commitEvaluate(@Query("companyid") String companyid, @Query("sign") String sign,
                                            @Query("timestamp") String timestamp, @Query("cartid") int cartid,
                                            @Query("goodsid") int goodsid, @Query("content") String content,
                                            @Query("level") int level, @Query("label") String label,
                                            @Query("images") String images);

    /**
     * In this multipart POST, companyid, sign and timestamp stay in the URL as query parameters.
     * The caller-built file part, with its own name and headers, is the only part of the body.
     */
    @Multipart
    @POST("api/json/upload/upload.ashx?action=image")
    Observable<UpFile> upFile(@Query("companyid") String companyid, @Query("sign") String sign,
                              @Query("timestamp") String timestamp, @Part MultipartBody.Part file);

    /**
     * Here pageindex comes before pagesize in the argument list, unlike every other paged method.
     * Passing them positionally in the usual order would swap the two values.
     */
    @GET("api/json/content/content.ashx?action=speciallist")
    Observable<Special> getSpecialList(@Query("companyid") String companyid, @Query("channelid") String channelid,
                                       @Query("specialid") String specialid, @Query("type") String type,
                                       @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

    /**
     * status is an int and always sent. goodsid, ordertype, keyword and from drop out when null.
     */
    @GET("api/json/aftersale/aftersale.ashx?action=list")
    Observable<AfterSale> getAfterSaleList(@Query("companyid") String companyid, @Query("sign") String sign,
                                           @Query("timestamp") String timestamp, @Query("pagesize") int pagesize,
                                           @Query("pageindex") int pageindex, @Query("status") int status,
                                           @Query("goodsid") String goodsid, @Query("ordertype") String ordertype,
                                           @Query("keyword") String keyword, @Query("from") String from);

    /**
     * Beyond the three common arguments, it takes only an orderid String.
     */
    @GET("api/json/order/order.ashx?action=address")
    Observable<AddressOrderId> getAddressOrderId(@Query("companyid") String companyid, @Query("sign") String sign,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("orderid") String orderid);

    /**
     * Takes fifteen arguments. cartid, goodsid, type and number are ints and always sent, and the
     * other eleven are Strings.
     */
    @GET("api/json/aftersale/aftersale.ashx?action=add")
    Observable<CommonResult> commitShouHou(@Query("companyid") String companyid, @Query("sign") String sign,
                                           @Query("timestamp") String timestamp, @Query("cartid") int cartid,
                                           @Query("goodsid") int goodsid, @Query("orderid") String orderid,
                                           @Query("type") int type, @Query("number") int number,
                                           @Query("proof") String proof, @Query("content") String content,
                                           @Query("images") String images, @Query("name") String name,
                                           @Query("phone") String phone, @Query("address") String address,
                                           @Query("zipcode") String zipcode);

    /**
     * addressid is a String here, but an int in doCommitOrder.
     */
    @GET("api/json/order/order.ashx?action=freight")
    Observable<RefreshYunFei> refreshYunFei(@Query("companyid") String companyid, @Query("sign") String sign,
                                            @Query("timestamp") String timestamp, @Query("cartid") String cartid,
                                            @Query("addressid") String addressid);

    /**
     * Takes only the order number beyond the common three.
     */
    @GET("api/json/order/order.ashx?action=express")
    Observable<WuLiu> getExpress(@Query("companyid") String companyid, @Query("sign") String sign,
                                 @Query("timestamp") String timestamp, @Query("ordernumber") String ordernumber);

    /**
     * cartid and goodsid are Strings here, but ints in commitShouHou.
     */
    @GET("api/json/aftersale/aftersale.ashx?action=detail")
    Observable<ShouHouDetail> getShouHouDetail(@Query("companyid") String companyid, @Query("sign") String sign,
                                               @Query("timestamp") String timestamp, @Query("cartid") String cartid,
                                               @Query("goodsid") String goodsid, @Query("from") String from);

    /**
     * Has the same shape as wechatPay without the ip argument.
     */
    @GET("api/json/pay/pay.ashx?action=alipay")
    Observable<Alipay> doAlipay(@Query("companyid") String companyid, @Query("sign") String sign,
                                @Query("timestamp") String timestamp, @Query("ordernumber") String ordernumber);

    /**
     * status and from are Strings and are dropped when null.
     */
    @GET("api/json/evaluate/evaluate.ashx?action=mylist")
    Observable<GoodsEvaluateList> getGoodsEvaluateList(@Query("companyid") String companyid,
                                                       @Query("sign") String sign,
                                                       @Query("timestamp") String timestamp,
                                                       @Query("pagesize") int pagesize,
                                                       @Query("pageindex") int pageindex,
                                                       @Query("status") String status, @Query("from") String from);

    /**
     * Addressed by cartid text, like getShouHouDetail.
     */
    @GET("api/json/evaluate/evaluate.ashx?action=detail")
    Observable<GoodsEvaluateDetail> getGoodsEvaluateDetail(@Query("companyid") String companyid,
                                                           @Query("sign") String sign,
                                                           @Query("timestamp") String timestamp,
                                                           @Query("cartid") String cartid,
                                                           @Query("from") String from);

    /**
     * Sends only companyid, with no sign or timestamp.
     */
    @GET("api/json/config/config.ashx?action=app")
    Observable<AppConfig> getAppConfig(@Query("companyid") String companyid);

    /**
     * status and type are Strings and are dropped when null.
     */
    @GET("api/json/order/order.ashx?action=count")
    Observable<OrderNum> getOrderNum(@Query("companyid") String companyid, @Query("sign") String sign,
                                     @Query("timestamp") String timestamp, @Query("status") String status,
                                     @Query("type") String type);

    /**
     * ip, appos and appkey are Strings, so an empty value is still sent.
     */
    @GET("api/json/config/config.ashx?action=tongji")
    Observable<CommonResult> getAppTongji(@Query("companyid") String companyid, @Query("sign") String sign,
                                          @Query("timestamp") String timestamp, @Query("appos") String appos,
                                          @Query("appkey") String appkey, @Query("ip") String ip);

    /**
     * Sends no sign or timestamp. A null parentid leaves that parameter out.
     */
    @GET("api/json/content/content.ashx?action=homeclass")
    Observable<ShouYeGoodsList> getShouYeFenLei(@Query("companyid") String companyid,
                                                @Query("channelid") String channelid,
                                                @Query("parentid") String parentid);

    /**
     * Sends only companyid, like getAppConfig, but to action=web.
     */
    @GET("api/json/config/config.ashx?action=web")
    Observable<Config> getQzConfig(@Query("companyid") String companyid);

    /**
     * Sends no sign or timestamp. channelid and classid are Strings and are dropped when null.
     */
    @GET("api/json/content/content.ashx?action=page")
    Observable<DanYeTuWen> getDanYeTuWen(@Query("companyid") String companyid, @Query("channelid") String channelid,
                                         @Query("classid") String classid);
}
