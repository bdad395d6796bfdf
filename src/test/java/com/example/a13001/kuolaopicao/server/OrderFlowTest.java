/*
 * Runs the order paths end to end against the seeded server, with the member logged in before each
 * test. The paths are: adding one SKU to the cart twice; settling and committing that cart line
 * with the first payment type, courier, address and coupon; checking the order's totals and the
 * stock it takes and gives back on cancel; saving a new default address; and reading the
 * after-sale request of a seeded received order line by line. The checkout and order-detail
 * presenters are built here the way Backend builds its own. Each step feeds the next the id it
 * returns: cart id, address id, coupon number, order number.
 */
package com.example.a13001.kuolaopicao.server;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.AfterSale;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateDetail;
import com.example.a13001.kuolaopicao.modle.MyCouponList;
import com.example.a13001.kuolaopicao.modle.OrderDetail;
import com.example.a13001.kuolaopicao.modle.RefreshYunFei;
import com.example.a13001.kuolaopicao.modle.Result;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.modle.ShouHouDetail;
import com.example.a13001.kuolaopicao.modle.User;
import com.example.a13001.kuolaopicao.mvpview.AffirmOrderView;
import com.example.a13001.kuolaopicao.mvpview.OrderDetailView;
import com.example.a13001.kuolaopicao.presenter.AffirmOrderPredenter;
import com.example.a13001.kuolaopicao.presenter.GoodsDetailPredenter;
import com.example.a13001.kuolaopicao.presenter.OrderDetailPredenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.example.a13001.kuolaopicao.server.Backend.COMPANY;
import static com.example.a13001.kuolaopicao.server.Backend.sign;
import static com.example.a13001.kuolaopicao.server.Backend.timestamp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cart, checkout and the placed order: its total, the stock it takes, and cancelling it; a new
 * address; the after-sale request of an order line.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
    /**
     * Goods id and SKU code for the checkout test; the SKU's stock and price are read from the
     * server, not fixed here.
     */
    private static final int SCARF = 1007;
    private static final String SILVER_FOX = "1007-1";
    /** The seeded received order: its jacket line (goods 1006) has an exchange request in hand. */
    private static final String RECEIVED_ORDER = "20261120100000002";
    /**
     * The only line of RECEIVED_ORDER for which the after-sale test expects a request.
     */
    private static final int JACKET = 1006;
    private final Answers answers = new Answers();

    @Before
    public void freshServerAndLogIn() {
        Backend.startFresh();
        Backend.logIn(answers, Backend.MEMBER_PHONE, Backend.MEMBER_PWD);
        // Every test here needs a logged-in session; a refused log-in stops the test before its
        // body runs.
        assertTrue(answers.<User>take("login").getStatus() > 0);
    }

    /**
     * Files the settle answer under "settle", so it must be taken before another presenter files
     * under that name.
     */
    private AffirmOrderPredenter checkoutPresenter() {
        AffirmOrderPredenter presenter = new AffirmOrderPredenter(Backend.app());
        presenter.onCreate();
        presenter.attachView(new AffirmOrderView() {
            @Override
            public void onSuccessDoCommitOrder(CommonResult result) {
                answers.put("commit", result);
            }

            @Override
            public void onSuccessDoCloaseAccount(CloaseAccount result) {
                answers.put("settle", result);
            }

            @Override
            public void onError(String result) {
                answers.put("error", result);
            }

            @Override
            public void onSuccessGetAddress(Address result) {
                answers.put("address", result);
            }

            @Override
            public void onSuccessRefreshYunFei(RefreshYunFei result) {
                answers.put("freight", result);
            }

            @Override
            public void onSuccessGetMyCouponList(MyCouponList result) {
                answers.put("coupons", result);
            }
        });
        return presenter;
    }

    private OrderDetailPredenter orderPresenter() {
        OrderDetailPredenter presenter = new OrderDetailPredenter(Backend.app());
        presenter.onCreate();
        presenter.attachView(new OrderDetailView() {
            @Override
            public void onSuccessGetOrderDetail(OrderDetail result) {
                answers.put("order", result);
            }

            @Override
            public void onSuccessAffirmOrder(CommonResult result) {
                answers.put("confirm", result);
            }

            @Override
            public void onSuccessGetGoodsEvaluateDetail(GoodsEvaluateDetail result) {
                answers.put("review", result);
            }

            @Override
            public void onSuccessGetShouHouDetail(ShouHouDetail result) {
                answers.put("afterSale", result);
            }

            @Override
            public void onError(String result) {
                answers.put("error", result);
            }

            @Override
            public void onSuccessCancelOrder(CommonResult result) {
                answers.put("cancel", result);
            }
        });
        return presenter;
    }

    @Test
    public void checkoutPlacesTheOrderAndCancellingGivesTheStockBack() {
        // Each sku call fetches the parameters again; stock and price come from the same SKU
        // entry.
        int stock = Backend.sku(answers, SCARF, SILVER_FOX).getShop_attribute_stock();
        double price = Double.parseDouble(Backend.sku(answers, SCARF, SILVER_FOX).getShop_attribute_price());

        // Twice one of the same SKU: one cart line of two.
        GoodsDetailPredenter detail = Backend.goodsDetailPresenter(answers);
        // Adds the same SKU twice, one unit each time, to check that the second addition merges
        // into the first line.
        detail.addShopCar(COMPANY, SCARF, SILVER_FOX, 1, 3, 0, "app");
        Result first = answers.take("addShopCar");
        detail.addShopCar(COMPANY, SCARF, SILVER_FOX, 1, 3, 0, "app");
        Result second = answers.take("addShopCar");
        // Status 10 is a successful addition, and the matching cart ids show the second addition
        // joined the first line.
        assertEquals(10, first.getStatus());
        assertEquals(first.getCartId(), second.getCartId());
        String cartId = first.getCartId();
        Backend.cartPresenter(answers).getShopCarGoods(COMPANY, "app");
        int quantity = 0;
        for (ShopCarGoods.ListBean line : answers.<ShopCarGoods>take("cart").getList()) {
            // The list line's numeric cart id is turned into text to compare with the Result's
            // string id; only the merged line counts, so the sum must be 1 + 1 = 2.
            quantity += String.valueOf(line.getCartId()).equals(cartId) ? line.getCommodityNumber() : 0;
        }
        assertEquals(2, quantity);

        // Checkout as AffirmOrderActivity does it: the first payment type and courier, the
        // default address and the first usable coupon.
        AffirmOrderPredenter checkout = checkoutPresenter();
        // Settling the cart line must total twice the unit price; for example, a price of 10.5
        // gives 21.0.
        checkout.doCloaseAccount(COMPANY, sign(), timestamp(), cartId, "app");
        CloaseAccount settle = answers.take("settle");
        assertEquals(2 * price, settle.getTotalZongPrice(), 0.001);
        CloaseAccount.ExpressBean courier = settle.getExpress().get(0);
        checkout.getAdressList(COMPANY, sign(), timestamp(), 20, 1, 1, "");
        int addressId = answers.<Address>take("address").getDelivery_AddressList().get(0).getAddresslId();
        // The settled total goes in as text through string concatenation; for example, 21.0
        // becomes "21.0".
        checkout.getMyCouponList(COMPANY, sign(), timestamp(), "", settle.getTotalZongPrice() + "", "1", 20, 0);
        MyCouponList.ListBean coupon = answers.<MyCouponList>take("coupons").getList().get(0);
        // The coupon's use threshold must not exceed the goods total, or it could not apply to
        // this order.
        assertTrue(coupon.getUseMoney() <= settle.getTotalZongPrice());
        assertFalse(coupon.getCouponName().isEmpty());
        // Commits with the first payment type's name, the first courier's name and the coupon's
        // SnPh; placed.getOrderNumber() then identifies the order.
        checkout.doCommitOrder(COMPANY, sign(), timestamp(), cartId, addressId,
                settle.getPaymentTypeList().get(0).getPaymentName(), courier.getKdname(), 1, "", coupon.getSnPh(), "", "app");
        CommonResult placed = answers.take("commit");
        assertTrue(placed.getReturnMsg(), placed.getStatus() > 0);

        OrderDetailPredenter orders = orderPresenter();
        orders.getOrderDetail(COMPANY, sign(), timestamp(), placed.getOrderNumber(), "app");
        OrderDetail order = answers.take("order");
        // A newly placed order has status 1.
        assertEquals(1, order.getOrderStatus());
        assertEquals(2 * price, order.getOrderTotalprice(), 0.001);
        assertEquals(courier.getKdYfPrice(), order.getOrderFreight(), 0.001);
        // The grand total is goods plus freight minus the coupon's amount; for example, 21 + 5 - 2
        // = 24.
        assertEquals(2 * price + courier.getKdYfPrice() - coupon.getQmoney(),
                Double.parseDouble(order.getOrderAllTotalprice()), 0.001);
        // Pins the seeded figures as one fixed sum, so a change to the seed's price, freight or
        // coupon fails here even when the check above still holds.
        assertEquals(1760 + 20 - 50, Double.parseDouble(order.getOrderAllTotalprice()), 0.001);
        // Placing the order takes exactly the two units from the SKU's stock, and cancelling it
        // returns them.
        assertEquals(stock - 2, Backend.sku(answers, SCARF, SILVER_FOX).getShop_attribute_stock());

        orders.cancelOrder(COMPANY, sign(), timestamp(), placed.getOrderNumber());
        assertTrue(answers.<CommonResult>take("cancel").getStatus() > 0);
        assertEquals(stock, Backend.sku(answers, SCARF, SILVER_FOX).getShop_attribute_stock());
    }

    /** NewAddressActivity's save: refused while a field is missing, then the only default address. */
    @Test
    public void aNewDefaultAddressIsTheOnlyDefault() {
        DataManager manager = new DataManager(Backend.app());
        // The first save leaves the area empty and must be refused with a message; the second save
        // is the same form with the area filled in.
        Backend.call(answers, "save", manager.editAddress(COMPANY, sign(), timestamp(), 0, "", "李四", "13900001111",
                "广东省", "广州市", "", "体育西路1号", 1));
        CommonResult refused = answers.take("save");
        assertTrue(refused.getStatus() <= 0);
        assertFalse(refused.getReturnMsg().isEmpty());
        Backend.call(answers, "save", manager.editAddress(COMPANY, sign(), timestamp(), 0, "", "李四", "13900001111",
                "广东省", "广州市", "天河区", "体育西路1号", 1));
        CommonResult saved = answers.take("save");
        assertTrue(saved.getReturnMsg(), saved.getStatus() > 0);

        // Here the address list is asked for with 0 as the third paging argument, where the
        // checkout test passes 1.
        checkoutPresenter().getAdressList(COMPANY, sign(), timestamp(), 20, 1, 0, "");
        List<Address.DeliveryAddressListBean> addresses = answers.<Address>take("address").getDelivery_AddressList();
        // Three addresses after one save means the seed holds two for the member.
        assertEquals(3, addresses.size());
        int defaults = 0;
        for (Address.DeliveryAddressListBean a : addresses) {
            defaults += a.isAddressDefault() ? 1 : 0;
        }
        // Exactly one address is marked default, and it is the new one, listed first.
        assertEquals(1, defaults);
        Address.DeliveryAddressListBean first = addresses.get(0);
        assertTrue(first.isAddressDefault());
        assertEquals("李四", first.getAddressName());
        assertEquals("天河区", first.getAddressArea());
        assertEquals("体育西路1号", first.getAddressXX());
    }

    /** OrderDetailActivity's after-sale look-up of each line, ShouHouDetailActivity's fields, the list's tab. */
    @Test
    public void theAfterSaleRequestOfAnOrderLine() {
        OrderDetailPredenter orders = orderPresenter();
        orders.getOrderDetail(COMPANY, sign(), timestamp(), RECEIVED_ORDER, "app");
        OrderDetail order = answers.take("order");
        int jacketLine = 0;
        for (OrderDetail.OrderGoodsListBean line : order.getOrderGoodsList()) {
            // Looks up each line's after-sale by its cart id and goods id as strings; for lines
            // other than the jacket, RepairsCheck 0 means no request.
            orders.getShouHouDetail(COMPANY, sign(), timestamp(), String.valueOf(line.getCartId()),
                    String.valueOf(line.getCommodityId()), "app");
            ShouHouDetail detail = answers.take("afterSale");
            if (line.getCommodityId() != JACKET) {
                assertEquals(0, detail.getRepairsCheck());
                continue;
            }
            // Keeps the jacket line's cart id so the after-sale list entry can be matched to it.
            jacketLine = line.getCartId();
            assertTrue(detail.getStatus() > 0);
            assertTrue(detail.getRepairsCheck() != 0);
            // The seeded request's status and type numbers, along with its order number, name,
            // price and images, must match the order line they belong to.
            assertEquals(4, detail.getRepairsStatus());
            assertEquals(2, detail.getRepairsType());
            assertEquals(RECEIVED_ORDER, detail.getOrdersNumber());
            assertEquals(line.getCommodityName(), detail.getCommodityName());
            assertEquals(line.getCommodityXPrice(), detail.getCommodityXPrice(), 0.001);
            assertFalse(detail.getRepairsImages().isEmpty());
        }
        // Fails if the order held no jacket line, which would otherwise skip every check above.
        assertTrue(jacketLine != 0);

        Backend.call(answers, "afterSales", new DataManager(Backend.app()).getAfterSaleList(COMPANY, sign(), timestamp(),
                20, 1, 4, "", "", "", "app"));
        List<AfterSale.RepairsListBean> inHand = answers.<AfterSale>take("afterSales").getRepairsList();
        assertEquals(1, inHand.size());
        assertEquals(jacketLine, inHand.get(0).getCartId());
        assertEquals(4, inHand.get(0).getRepairsCheck());
    }
}
