package com.example.a13001.kuolaopicao.server;

import com.example.a13001.kuolaopicao.modle.Address;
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

import static com.example.a13001.kuolaopicao.server.Backend.COMPANY;
import static com.example.a13001.kuolaopicao.server.Backend.sign;
import static com.example.a13001.kuolaopicao.server.Backend.timestamp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cart, checkout and the placed order: its total, the stock it takes, and cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
    private static final int SCARF = 1007;
    private static final String SILVER_FOX = "1007-1";
    private final Answers answers = new Answers();

    @Before
    public void freshServerAndLogIn() {
        Backend.startFresh();
        Backend.logIn(answers, Backend.MEMBER_PHONE, Backend.MEMBER_PWD);
        assertTrue(answers.<User>take("login").getStatus() > 0);
    }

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
        int stock = Backend.sku(answers, SCARF, SILVER_FOX).getShop_attribute_stock();
        double price = Double.parseDouble(Backend.sku(answers, SCARF, SILVER_FOX).getShop_attribute_price());

        // Twice one of the same SKU: one cart line of two.
        GoodsDetailPredenter detail = Backend.goodsDetailPresenter(answers);
        detail.addShopCar(COMPANY, SCARF, SILVER_FOX, 1, 3, 0, "app");
        Result first = answers.take("addShopCar");
        detail.addShopCar(COMPANY, SCARF, SILVER_FOX, 1, 3, 0, "app");
        Result second = answers.take("addShopCar");
        assertEquals(10, first.getStatus());
        assertEquals(first.getCartId(), second.getCartId());
        String cartId = first.getCartId();
        Backend.cartPresenter(answers).getShopCarGoods(COMPANY, "app");
        int quantity = 0;
        for (ShopCarGoods.ListBean line : answers.<ShopCarGoods>take("cart").getList()) {
            quantity += String.valueOf(line.getCartId()).equals(cartId) ? line.getCommodityNumber() : 0;
        }
        assertEquals(2, quantity);

        // Checkout as AffirmOrderActivity does it: the first payment type and courier, the
        // default address and the first usable coupon.
        AffirmOrderPredenter checkout = checkoutPresenter();
        checkout.doCloaseAccount(COMPANY, sign(), timestamp(), cartId, "app");
        CloaseAccount settle = answers.take("settle");
        assertEquals(2 * price, settle.getTotalZongPrice(), 0.001);
        CloaseAccount.ExpressBean courier = settle.getExpress().get(0);
        checkout.getAdressList(COMPANY, sign(), timestamp(), 20, 1, 1, "");
        int addressId = answers.<Address>take("address").getDelivery_AddressList().get(0).getAddresslId();
        checkout.getMyCouponList(COMPANY, sign(), timestamp(), "", settle.getTotalZongPrice() + "", "1", 20, 0);
        MyCouponList.ListBean coupon = answers.<MyCouponList>take("coupons").getList().get(0);
        checkout.doCommitOrder(COMPANY, sign(), timestamp(), cartId, addressId,
                settle.getPaymentTypeList().get(0).getPaymentName(), courier.getKdname(), 1, "", coupon.getSnPh(), "", "app");
        CommonResult placed = answers.take("commit");
        assertTrue(placed.getReturnMsg(), placed.getStatus() > 0);

        OrderDetailPredenter orders = orderPresenter();
        orders.getOrderDetail(COMPANY, sign(), timestamp(), placed.getOrderNumber(), "app");
        OrderDetail order = answers.take("order");
        assertEquals(1, order.getOrderStatus());
        assertEquals(2 * price, order.getOrderTotalprice(), 0.001);
        assertEquals(courier.getKdYfPrice(), order.getOrderFreight(), 0.001);
        assertEquals(2 * price + courier.getKdYfPrice() - coupon.getQmoney(),
                Double.parseDouble(order.getOrderAllTotalprice()), 0.001);
        assertEquals(1760 + 20 - 50, Double.parseDouble(order.getOrderAllTotalprice()), 0.001);
        assertEquals(stock - 2, Backend.sku(answers, SCARF, SILVER_FOX).getShop_attribute_stock());

        orders.cancelOrder(COMPANY, sign(), timestamp(), placed.getOrderNumber());
        assertTrue(answers.<CommonResult>take("cancel").getStatus() > 0);
        assertEquals(stock, Backend.sku(answers, SCARF, SILVER_FOX).getShop_attribute_stock());
    }
}
