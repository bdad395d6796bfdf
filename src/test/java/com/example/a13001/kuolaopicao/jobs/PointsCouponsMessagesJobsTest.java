package com.example.a13001.kuolaopicao.jobs;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.Message;
import com.example.a13001.kuolaopicao.start.AppDriver;
import com.example.a13001.kuolaopicao.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

import static com.example.a13001.kuolaopicao.jobs.Shop.home;
import static com.example.a13001.kuolaopicao.jobs.Shop.server;
import static com.example.a13001.kuolaopicao.jobs.Shop.sign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue "Points, coupons, messages and notices jobs": my coupons, my points, points orders, the
 * points checkout, messages, notices and the ad page, driven through the app's screens against
 * the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PointsCouponsMessagesJobsTest {

    @Before
    public void seededServer() {
        ShopServer.startFresh();
    }

    /** Job 1: the three coupon tabs ask for unused (1), used (2) and expired (3) coupons. */
    @Test
    public void myCouponsByStatus() {
        AppDriver app = loggedIn("usv_my_grouporder");
        assertEquals("MyCouponListActivity", app.screenName());
        assertEquals(2, app.count("rv_mycouponlist"));
        assertTrue(app.shows("满2000减200"));
        pull(app, "srfl_mycouponlist", true);
        assertEquals("more adds no page twice", 2, app.count("rv_mycouponlist"));

        app.tap("已使用");
        assertEquals(1, app.count("rv_mycouponlist"));
        assertTrue(app.shows("新人无门槛20元"));

        app.tap("已失效");
        assertEquals(1, app.count("rv_mycouponlist"));
        assertTrue(app.shows("满500减50"));
        assertFalse(app.shows("新人无门槛20元"));

        // A tab tapped while the one before is still loading lists its own coupons alone.
        synchronized (System.getProperties().get("shopserver.running")) {
            app.view("tv_mycouponlist_haveuse").performClick();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        app.tap("未使用");
        assertEquals(2, app.count("rv_mycouponlist"));
        assertFalse(app.shows("新人无门槛20元"));
    }

    /** Job 2: the points records, refreshed from the server and with more pages. */
    @Test
    public void myPointsRecords() {
        AppDriver app = loggedIn("ll_myf_mycredit");
        assertEquals("MyIntegralActivity", app.screenName());
        assertEquals(6, app.count("lv_myintegral"));
        assertTrue(app.shows("积分兑换 J20261216183000003"));

        // Points earned meanwhile show after a refresh, in place of the old rows.
        server().doSignIn(AppConstants.COMPANY_ID, sign(), Utils.getTimeStamp()).toBlocking().first();
        pull(app, "srfl_myintegral", false);
        assertEquals(7, app.count("lv_myintegral"));
        assertTrue(app.shows("每日签到"));
        pull(app, "srfl_myintegral", true);
        assertEquals(7, app.count("lv_myintegral"));
    }

    /** Job 3: tabs, an order's detail from the list, and confirming receipt there. */
    @Test
    public void pointsOrdersDetailAndReceipt() {
        AppDriver app = loggedIn("usv_my_integralorder");
        assertEquals("IntegralOrderListActivity", app.screenName());
        assertEquals("the first page stands once", 1, app.count("lv_integralorderlist"));
        assertTrue(app.shows("J20261216183000003"));

        app.tap("已发货").pick(1);
        assertEquals("IntegralOrderDetailActivity", app.screenName());
        assertTrue(app.shows("订单号：J20261215100000002"));
        assertTrue(app.shows("应付积分：800"));
        app.tap("tv_integralorderdetail_commit");

        assertEquals("IntegralOrderListActivity", app.screenName());
        assertEquals(0, app.count("lv_integralorderlist"));
        app.tap("已签收");
        assertEquals(2, app.count("lv_integralorderlist"));
        assertTrue(app.shows("J20261215100000002"));
    }

    /** Job 4: the chosen points goods are exchanged; the points are taken and the order's detail opens. */
    @Test
    public void pointsCheckout() {
        AppDriver app = loggedIn("tv_minef_username");
        openCheckout(app, 1202, "1202-1");
        assertTrue(app.shows("王小明    13800138000"));
        assertTrue(app.shows("皮草防尘罩（积分兑换）"));
        assertEquals("300.0", app.text("tv_doorder_heji"));

        app.tap("btn_affirmintegralorder_commit");
        assertEquals("IntegralOrderDetailActivity", app.screenName());
        String number = app.text("tv_integralorderdetail_orderid").replace("订单号：", "");
        assertTrue(number.startsWith("J"));
        assertTrue(app.shows("未发货"));
        assertTrue(app.shows("应付积分：300"));
        assertTrue(app.shows("建国路88号"));

        app.back().tap("ll_myf_mycredit");
        assertEquals(7, app.count("lv_myintegral"));
        assertEquals("积分兑换 " + number, app.text("tv_myintegralitem_reason"));
        assertEquals("-300", app.text("tv_myintegralitem_num"));
    }

    /** Job 4's checks: no address, and the server's refusal of goods it can't settle. */
    @Test
    public void pointsCheckoutRefusals() {
        AppDriver app = loggedIn("tv_minef_username");
        DataManager manager = server();
        for (Address.DeliveryAddressListBean a : manager.getAddressList(AppConstants.COMPANY_ID, sign(),
                Utils.getTimeStamp(), 20, 1, 0, "").toBlocking().first().getDelivery_AddressList()) {
            manager.deleteAddress(AppConstants.COMPANY_ID, sign(), Utils.getTimeStamp(), "" + a.getAddresslId())
                    .toBlocking().first();
        }
        openCheckout(app, 1202, "1202-1");
        assertTrue(app.view("ll_noaddress").isShown());
        app.tap("btn_affirmintegralorder_commit");
        assertTrue(app.screen().contains("toast: 请先选择收货地址"));
        assertEquals("AffirmIntegralOrderActivity", app.screenName());

        Bundle extras = new Bundle();
        extras.putString("cartId", "999999");
        app.open("AffirmIntegralOrderActivity", extras);
        assertTrue(app.screen().contains("toast: 购物车商品不存在"));
        app.back().back().tap("ll_myf_mycredit");
        assertEquals("no points were taken", 6, app.count("lv_myintegral"));
    }

    /** Jobs 2, 3 and 5: what the server refuses is shown as its message. */
    @Test
    public void refusalsShowTheServersMessage() {
        AppDriver app = home();
        app.open("MyIntegralActivity");
        assertTrue(app.screen().contains("toast: 会员未登录"));
        app.back().open("IntegralOrderListActivity");
        assertTrue(app.screen().contains("toast: 会员未登录"));

        logIn(app.back(), "usv_my_message");
        int first = ((Message.ListBean) ((AdapterView<?>) app.view("lv_message")).getItemAtPosition(0)).getSmsId();
        server().doSmsDelete(AppConstants.COMPANY_ID, sign(), Utils.getTimeStamp(), first).toBlocking().first();
        app.tap("tv_messageitem_delete");
        assertEquals("消息不存在", app.lastToast());
    }

    /** Job 5: unread and read messages; a message opens (and is read); delete removes it. */
    @Test
    public void messages() {
        AppDriver app = loggedIn("usv_my_message");
        assertEquals("MessageActivity", app.screenName());
        assertEquals(2, app.count("lv_message"));
        app.pick(1);
        assertEquals("MessageDetailActivity", app.screenName());
        assertEquals("签到送积分活动", app.text("tv_messagedetail_title"));
        assertTrue(app.screen().contains("每日签到领取10积分"));

        app.back().tap("已读");
        assertEquals(2, app.count("lv_message"));
        assertTrue(app.shows("签到送积分活动"));
        app.tap("tv_messageitem_delete");
        assertEquals(1, app.count("lv_message"));
        assertTrue(app.shows("欢迎加入阔佬皮草"));
        app.tap("未读");
        assertEquals(1, app.count("lv_message"));
        assertTrue(app.shows("您有一张优惠券即将过期"));
    }

    /** Job 6: the notices, and a notice's page. */
    @Test
    public void notices() {
        AppDriver app = home();
        reveal(app.tap("rb_main_my"), R.id.usv_my_inform);
        logIn(app, "usv_my_inform");
        assertEquals("InformActivity", app.screenName());
        assertEquals(3, app.count("lv_inform"));
        app.pick(2);
        assertEquals("InformDetailActivity", app.screenName());
        assertEquals("您的订单已发货", app.text("tv_informdetail_title"));
        assertTrue(app.screen().contains("已由顺丰速运发出"));
    }

    /** Job 7: the ad page opens. */
    @Test
    public void adPage() {
        AppDriver app = AppDriver.launch().open("AdActivity");
        assertEquals("AdActivity", app.screenName());
        assertFalse(app.activity().isFinishing());
    }

    // ---- shared steps ----

    /** On the My tab, an entry that asks for the log-in; the seeded member logs in. */
    private static AppDriver logIn(AppDriver app, String entry) {
        return Shop.logIn(app.tap("rb_main_my").tap(entry));
    }

    private static AppDriver loggedIn(String entry) {
        return logIn(home(), entry);
    }

    /**
     * The points goods go in with the add mode named for points, and the checkout opens with the
     * cart id, as the goods detail's "立即兑换" does.
     */
    private static void openCheckout(AppDriver app, int goods, String sku) {
        String cartId = server().addShopCar(AppConstants.COMPANY_ID, goods, sku, 1, AppConstants.ADD_INTERGRAL, 0,
                AppConstants.FROM_MOBILE).toBlocking().first().getCartId();
        Bundle extras = new Bundle();
        extras.putString("cartId", cartId);
        app.open("AffirmIntegralOrderActivity", extras);
    }

    /** Scrolls the screen until the view shows. */
    private static void reveal(AppDriver app, int id) {
        View v = app.activity().findViewById(id);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        app.settle();
    }

    /** A finger drags the refresh layout's content up (for more) or down (to refresh). */
    private static void pull(AppDriver app, String layoutId, boolean up) {
        drag(app, layoutId, up);
        app.settle();
    }

    /** The same drag, not waiting for what it sets off. */
    static void drag(AppDriver app, String layoutId, boolean up) {
        View layout = app.view(layoutId);
        float x = layout.getWidth() / 2f;
        float from = layout.getHeight() / 2f;
        float to = from + (up ? -0.45f : 0.45f) * layout.getHeight();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
    }
}
