/*
 * Drives checkout end to end through the app's screens with AppDriver, then checks the outcome by
 * asking the test server directly through Shop.server() and the RxJava observables it returns.
 * Each test starts from ShopServer.startFresh(), so the cart, addresses, stock and orders are back
 * to their seeded state and no test depends on another having run first. The shared steps log in
 * from the home screen and carry on to the order confirmation screen. The static helpers block on
 * a request and unpack its answer. One test replaces PayTask with the PaidAlipay shadow to reach
 * the paid branch.
 */
package com.example.a13001.kuolaopicao.jobs;

import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;
import com.example.a13001.kuolaopicao.modle.OrderDetail;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.start.AppDriver;
import com.example.a13001.kuolaopicao.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import shopserver.ShopServer;

import static com.example.a13001.kuolaopicao.jobs.Shop.server;
import static com.example.a13001.kuolaopicao.jobs.Shop.sign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Checkout, payment and addresses, as the seeded member (cart: jacket 1005-1 ×1 at 1980, scarf
 * 1007-2 ×2 at 880; addresses Beijing (default, free freight over 3000) and Xinjiang (remote)).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CheckoutJobsTest {
    /**
     * Set by logIn() in every test, so each test drives the screens of its own freshly opened app.
     */
    private AppDriver app;

    /**
     * Runs before each test; without it a test would see orders, cart lines and addresses changed
     * by an earlier one.
     */
    @Before
    public void seededShop() {
        ShopServer.startFresh();
    }

    /** Job 1 (with job 3's pick during checkout and job 2's bank transfer). */
    @Test
    public void placeAnOrderFromTheCart() {
        checkoutWholeCart();
        assertEquals("AffirmOrderActivity", app.screenName());
        assertEquals(2, ((ListView) app.view("lv_affirmorder")).getCount());
        assertTrue(app.text("tv_useraddress").contains("北京市"));
        // The cart comes to 1980×1 + 880×2 = 3740, and the default Beijing address ships free
        // above 3000, so no freight is added.
        assertEquals("¥3740.00", app.text("tv_doorder_heji"));

        // pick(2) chooses the second address, the remote one, which adds 35 freight: 3740 + 35 =
        // 3775.
        app.tap("ll_affirmorder_address").pick(2);
        assertTrue(app.text("tv_useraddress").contains("乌鲁木齐市"));
        assertEquals("+¥35.00", app.text("tv_doorder_yunfei"));
        assertEquals("¥3775.00", app.text("tv_doorder_heji"));

        app.tap("ll_affirmorder_payway").pick(4);
        assertEquals("银行转账", app.text("tv_affirmorder_payway"));
        // The first coupon takes 50 off: 3775 - 50 = 3725, asserted in the one-decimal form the
        // screen shows at this point.
        app.tap("ll_affirmorder_coupon").pick(1);
        assertEquals("¥3725.0", app.text("tv_doorder_heji"));
        // Picking the second coupon replaces the first rather than adding to it: 3775 - 200 =
        // 3575.
        app.tap("ll_affirmorder_coupon").pick(2);
        assertEquals("¥3575.0", app.text("tv_doorder_heji"));
        // The second delivery way charges 25 instead of the remote 35: 3575 - 35 + 25 = 3565.
        app.tap("ll_affirmorder_delivergoodsway").pick(2);
        assertEquals("+¥25.00", app.text("tv_doorder_yunfei"));
        assertEquals("¥3565.00", app.text("tv_doorder_heji"));
        app.tap("ll_affirmorder_invoiceway").tap("企业").type("et_invoice_title", "阔佬皮草服饰有限公司").tap("确定");
        assertEquals("企业", app.text("tv_affirmorder_invoiceway"));
        app.type("et_doorder_say", "请包装好").tap("提交订单");

        assertEquals("OnLinePayActivity", app.screenName());
        String number = app.text("tv_onlinepay_orderid");
        assertEquals("¥3565.00", app.text("tv_onlinepay_totalprice"));
        assertEquals("银行转账", app.text("tv_onlinepay_payway"));
        assertEquals("支付说明:", app.text("tv_onlinepay_youryue"));
        app.tap("会员中心");
        assertEquals("MainActivity", app.screenName());

        // The order number is read off the payment screen and looked up on the server, which shows
        // that the confirmation screen's choices were submitted and not only displayed.
        OrderDetail order = ask(server().getOrderDetail("536", sign(), Utils.getTimeStamp(), number, "app"));
        assertEquals("3565.00", order.getOrderAllTotalprice());
        assertEquals(1, order.getOrderStatus());
        assertEquals("圆通速递", order.getOrderDeliveryType());
        assertTrue(order.getReceiptAddress().contains("乌鲁木齐市"));
        ShopCarGoods cart = ask(server().getShopCarGoods("536", "app"));
        // An empty cart may come back as a null list or an empty one; both pass.
        assertTrue(cart.getList() == null || cart.getList().isEmpty());
        // Stock is read back per SKU after checkout to see that the ordered quantities were taken
        // off.
        assertEquals(11, stock(1005, "1005-1"));
        assertEquals(13, stock(1007, "1007-2"));
    }

    /** Job 2: Alipay and WeChat Pay are stand-ins that answer unpaid; the orders stay unpaid. */
    @Test
    public void payAnOrderStaysUnpaid() {
        checkoutFirstLine();
        // The second payment way is WeChat Pay; tapping pay leaves the app on the payment screen.
        app.tap("ll_affirmorder_payway").pick(2).tap("提交订单");
        assertEquals("微信支付", app.text("tv_onlinepay_payway"));
        String wechatOrder = app.text("tv_onlinepay_orderid");
        app.tap("立即支付");
        assertEquals("OnLinePayActivity", app.screenName());

        // Back on the cart, the remaining lines are checked out with the default payment way,
        // which the next line expects to be Alipay.
        app.back().tap("cb_shopcar_all").tap("结算").tap("提交订单");
        assertEquals("支付宝", app.text("tv_onlinepay_payway"));
        String alipayOrder = app.text("tv_onlinepay_orderid");
        app.tap("立即支付");
        assertEquals("支付失败", app.lastToast());
        assertEquals("OnLinePayActivity", app.screenName());

        // Both orders still report status 1, the status the bank-transfer order holds in
        // placeAnOrderFromTheCart, so neither payment attempt moved an order on.
        for (String number : new String[]{wechatOrder, alipayOrder}) {
            assertEquals(1, ask(server().getOrderDetail("536", sign(), Utils.getTimeStamp(), number, "app")).getOrderStatus());
        }
    }

    /** Job 2's paid branch, with the Alipay stand-in answering paid (by this test's shadow). */
    @Test
    @Config(shadows = PaidAlipay.class)
    public void alipayPaidOpensTheOrders() {
        checkoutWholeCart();
        app.tap("提交订单").tap("立即支付");
        assertEquals("支付成功", app.lastToast());
        assertEquals("OrderListActivity", app.screenName());
    }

    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /** Job 1's refusals: no address, an invoice without a title, a settlement the server refuses. */
    @Test
    public void checkoutRefusals() {
        logIn();
        // Both seeded addresses are deleted, one 删除 tap each, so the member has none left.
        app.tap("usv_my_address").tap("删除").tap("删除");
        assertFalse(app.shows("王小明"));
        app.back().tap("购物车").tap("cb_shopcar_all").tap("结算");
        assertTrue(app.shows("请选择收货地址"));
        // A personal invoice with an empty title is refused, and the refusal shows as a toast.
        app.tap("ll_affirmorder_invoiceway").tap("个人").tap("确定");
        assertEquals("发票抬头不能为空", app.lastToast());
        // back closes the invoice dialog; submitting with no address must keep the app on the
        // confirmation screen.
        app.back().tap("提交订单");
        assertEquals("请先选择收货地址", app.lastToast());
        assertEquals("AffirmOrderActivity", app.screenName());

        // A cart line gone by the time of the settlement: refused, and the choices wait for it.
        app.back();
        // The first cart line is deleted on the server without the app knowing, and its cart
        // screen still lists that line, so the next settlement sends a line that no longer exists.
        ask(server().deleteShopCar("536", String.valueOf(ask(server().getShopCarGoods("536", "app")).getList().get(0).getCartId())));
        app.tap("结算");
        assertEquals("购物车商品不存在", app.lastToast());
        // The choice rows tapped after the refusal must neither open anything nor leave the
        // screen.
        app.tap("ll_affirmorder_payway").tap("ll_affirmorder_delivergoodsway");
        assertEquals("AffirmOrderActivity", app.screenName());
    }

    /** Job 3: list, set the default, delete, add one with its region. */
    @Test
    public void manageDeliveryAddresses() {
        logIn();
        app.tap("usv_my_address");
        assertEquals(2, addresses().size());
        // After this tap the server lists the Urumqi address first, showing that the default moved
        // to it.
        app.tap("设为默认");
        assertEquals("乌鲁木齐市", addresses().get(0).getAddressCity());
        assertTrue(app.text("tv_addressitem_address").contains("乌鲁木齐市"));
        // The first 删除 removes the Urumqi address, leaving one.
        app.tap("删除");
        assertEquals(1, addresses().size());
        assertFalse(app.shows("乌鲁木齐市"));

        // Saving is refused one field at a time in order: name, then region, then detail, each
        // only once the earlier fields are filled.
        app.tap("btn_newaddress").tap("btn_newaddress_save");
        assertEquals("请输入收货人姓名", app.lastToast());
        app.type("et_newaddress_name", "李雷").type("et_newaddress_phone", "13912345678").tap("btn_newaddress_save");
        assertEquals("请选择所在地区", app.lastToast());
        // Four picks walk the region picker's levels, taking the first entry at each: province,
        // city, district, street.
        app.tap("ll_newaddress_region").pick(1).pick(1).pick(1).pick(1);
        assertEquals("广东省广州市越秀区北京街道", app.text("tv_newaddress_region"));
        app.tap("btn_newaddress_save");
        assertEquals("请输入详细地址", app.lastToast());
        app.type("et_newaddress_detail", "中山路1号").tap("sw_newaddress_default").tap("btn_newaddress_save");

        assertEquals("AdressManagerActivity", app.screenName());
        assertTrue(app.shows("李雷"));
        Address.DeliveryAddressListBean added = addresses().get(0);
        assertEquals("李雷", added.getAddressName());
        assertEquals("广州市", added.getAddressCity());
        // The street picked in the region picker is stored in front of the typed detail, not
        // alongside the city.
        assertEquals("北京街道中山路1号", added.getAddressXX());
        assertTrue(added.isAddressDefault());
    }

    // ---- shared steps ----

    private void logIn() {
        app = Shop.home();
        Shop.logIn(app.tap("我的").tap("登录/注册"));
    }

    private void checkoutWholeCart() {
        logIn();
        app.tap("购物车").tap("cb_shopcar_all").tap("结算");
    }

    private void checkoutFirstLine() {
        logIn();
        app.tap("购物车").tap("cb_shopcar_select").tap("结算");
    }

    /** What the server answers now, asked with the app's own session. */
    private static <T> T ask(Observable<T> request) {
        // Blocks the calling thread until the observable emits and returns its first item; an
        // error from the request is thrown here and fails the test.
        return request.toBlocking().first();
    }

    private static List<Address.DeliveryAddressListBean> addresses() {
        // Asks for page 1 with 20 per page, enough for every address these tests create.
        Address a = ask(server().getAddressList("536", sign(), Utils.getTimeStamp(), 20, 1, 0, ""));
        // A missing list becomes an empty one, so size() checks still work once every address is
        // deleted.
        return a.getDelivery_AddressList() == null ? new ArrayList<Address.DeliveryAddressListBean>() : a.getDelivery_AddressList();
    }

    private static int stock(int goods, String sku) {
        // Walks each attribute group of the goods and each SKU within it, matching on the SKU
        // code.
        for (GoodsParameters.ShopAttributeBean group : ask(server().getGoodsParemters("536", goods)).getShop_attribute()) {
            for (GoodsParameters.ShopAttributeBean.ShopAttributeDataBean d : group.getShop_attribute_data()) {
                if (d.getShop_attribute_hh().equals(sku)) {
                    return d.getShop_attribute_stock();
                }
            }
        }
        // Reaching here means no group holds the SKU, which fails the test instead of returning a
        // misleading count.
        throw new AssertionError("no SKU " + sku);
    }
}
