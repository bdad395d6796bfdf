/*
 * Collects the app's fixed values as public static constants: page sizes, channel, category and
 * company ids, user-type and login-type codes, banner labels, yes/no flags and keys for stored
 * values. The class holds no state and no methods, so every value is fixed at compile time and is
 * read directly by name.
 */
package com.example.a13001.kuolaopicao.base;

public class AppConstants {
    /**
     * Number of items asked for per page request; the two variants below give pages of 12 and 4.
     */
    public static final int PAGE_SIZE = 20;
    public static final int PAGE_SIZE12 = 12;
    public static final int PAGE_SIZE4 = 4;
    public static final String News_ID = "104";
    public static final String CLASSIFY_ID = "105";//分类ID
    public static final String androidos = "Android";
    public static final String FROM_MOBILE = "app";
    public static final String FROM_PC = "pc";

    public static final String COMPANY_ID = "536";
    public static final int TYPE_COMMON = 0;
    public static final String CREDITS_CHANEL_ID = "109";
    public static final String SECLILL_CHANEL_ID = "108";
    public static final String  imei = "imei";

    /**
     * Scheme prefix only, with no slashes, so callers join it to a value that supplies the rest of
     * the address.
     */
    public static final String INTERNET_HEAD = "http:";
    /** 用户用户类型：普通会员 */
    public static final String USER_COMMON = "1";
    /** 用户用户类型：手机认证会员 */
    public static final String USER_PHONE = "2";
    /** 用户用户类型：邮箱认证会员 */
    public static final String USER_EMAIL = "3";
    /**登录类型 */
    public static final String LOGINTYPE_WECHAT="wxlogin";
    public static final String LOGINTYPE_QQ="qqlogin";
    public static final String LOGINTYPE_SINA="sinalogin";

    /**关于我们*/
    public static final String  ABOUT_US="100";
    /**联系我们*/
    public static final String  CONTACT_US="10014";

    /**
     * Yes/no codes are the strings "1" and "2", not booleans, so compare them with equals.
     */
    public static final String  ELITE_YES="1";
    public static final String  ELITE_NO="2";

    public static final String  XINPIN_YES="1";
    public static final String  XINPIN_NO="2";

    /**图形验证码*/
    public static final String  IMAGE_CODE="https://shop.example/ValidateCode.aspx?size=2";

    public static final String SHIPIN_ID = "113";
    /**
     * ADD_SUCCESS and ADD_INTERGRAL are both 3, and ADD_SECKILL and ADD_BUY are both 1, so code
     * that only compares these ints cannot tell those pairs apart.
     */
    public static final int ADD_SUCCESS = 3;

    /**
     * 购买
     */
    public static final int ADD_BUY = 1;
    /**
     * 加车
     */
    public static final int ADD_BUYANDCAR = 2;

    public static final int ADD_INTERGRAL = 3;

    public static final int ADD_SECKILL = 1;

    /**
     * Key names under which a user name and password value are stored and looked up.
     */
    public static final String USER_NAME="user_name";
    public static final String USER_PWD="user_pwd";


    public static final String BANNER_LABLE="sjsybanner";//首页的滚动BANNER
    public static final String BANNER_XINPIN_LABLE="syxp";//新品banner
    public static final String BANNER_CUXIAO_LABLE="sycx";//促销banner
    public static final String BANNER_ALL_LABLE="sysy";
    /**
     * 大众畅销
     */
    public static final String special_dazhongchangxiao="10001";
    /**
     * 个性创意
     */
    public static final String special_gexingchuanyi="10002";
    /**
     * 高端时尚
     */
    public static final String special_gaoduanshishang="10003";
    /**
     * 水貂系列
     */
    public static final int shuidiaoyi=10000;
    /**
     * 单皮系列
     */
    public static final int danpiyi=10001;
    /**
     * 毛皮类
     */
    public static final int pimaolei=10002;
    /**
     * 羽绒类
     */
    public static final int piyurong=10003;

    /**
     * These two ids do not follow the 10000–10003 run above, so code must not assume the series is
     * contiguous.
     */
    public static final int chaopaixilie=10027;
    public static final int sirendingzhi=10026;
    /**
     * 是否首次启动APP
     */
    public static final String FIRST_OPEN = "first_open";
}
