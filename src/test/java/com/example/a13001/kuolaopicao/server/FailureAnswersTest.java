/*
 * Checks the refusals the server gives and the status numbers the app's presenters pass on: a
 * wrong password, a taken phone and a wrong SMS code at registration, refused cart additions,
 * requests made while logged out, and a second sign-in on one day. Each test starts from the
 * server's seed and reads answers through the shared Answers helper. It reuses AccountFlowTest's
 * register presenter and form, and Backend's presenters and log-in.
 */
package com.example.a13001.kuolaopicao.server;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.IntegrationList;
import com.example.a13001.kuolaopicao.modle.Result;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.modle.SignIn;
import com.example.a13001.kuolaopicao.modle.User;
import com.example.a13001.kuolaopicao.presenter.GoodsDetailPredenter;
import com.example.a13001.kuolaopicao.presenter.MyPredenter;
import com.example.a13001.kuolaopicao.presenter.RegisterPredenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static com.example.a13001.kuolaopicao.server.Backend.COMPANY;
import static com.example.a13001.kuolaopicao.server.Backend.sign;
import static com.example.a13001.kuolaopicao.server.Backend.timestamp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The refusals the app's screens branch on. */
@RunWith(RobolectricTestRunner.class)
public class FailureAnswersTest {
    private final Answers answers = new Answers();

    @Before
    public void freshServer() {
        // Each test starts from the seed, so the member has not signed in today and holds no
        // session.
        Backend.startFresh();
    }

    @Test
    public void wrongPasswordIsRefusedAndLeavesTheSessionLoggedOut() {
        // The refused log-in still arrives through onNext with a non-positive status, not as an
        // error, so take returns instead of failing.
        Backend.logIn(answers, Backend.MEMBER_PHONE, "not-the-password");
        assertTrue(answers.<User>take("login").getStatus() <= 0);
        // After the refusal, the session status stays at 0, the logged-out value.
        assertEquals(0, Backend.loginStatus(answers));
    }

    @Test
    public void registrationRefusesATakenPhoneAndAWrongSmsCode() {
        RegisterPredenter register = AccountFlowTest.registerPresenter(answers);
        register.getPicCode(COMPANY, sign(), timestamp());
        String picCode = answers.<CommonResult>take("picCode").getCode();
        // Refused because the member's phone is already registered.
        register.getPhoneCode(COMPANY, sign(), timestamp(), Backend.MEMBER_PHONE, picCode, "app");
        assertTrue(answers.<CommonResult>take("phoneCode").getStatus() <= 0);

        // The same picture code still works for an unregistered number after the refusal above.
        register.getPhoneCode(COMPANY, sign(), timestamp(), "13700000001", picCode, "app");
        assertTrue(answers.<CommonResult>take("phoneCode").getStatus() > 0);
        String sent = ShopServer.smsCode("13700000001");
        // Changes only the first digit: a leading 9 becomes 0 and any other digit becomes 9, so
        // 123456 becomes 923456 and 987654 becomes 087654, and the result always differs from the
        // sent code.
        String wrong = (sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1);
        register.doRegister(COMPANY, sign(), timestamp(),
                AccountFlowTest.registrationForm("13700000001", "secret66", picCode, wrong));
        assertTrue(answers.<User>take("register").getStatus() <= 0);
    }

    @Test
    public void cartRefusesBeyondStockAndLimitAndOffTheShelf() {
        Backend.logIn(answers, Backend.MEMBER_PHONE, Backend.MEMBER_PWD);
        assertTrue(answers.<User>take("login").getStatus() > 0);
        GoodsDetailPredenter detail = Backend.goodsDetailPresenter(answers);
        // Reads the SKU's stock first, so stock + 1 is always one more than it holds, whatever the
        // seed says.
        int stock = Backend.sku(answers, 1001, "1001-3").getShop_attribute_stock();

        // Each refused addition has its own status number (3, 2, 1 and 4 here), so a change to any
        // of them on the server breaks the test for that case.
        detail.addShopCar(COMPANY, 1001, "1001-3", stock + 1, 3, 0, "app");
        assertEquals(3, answers.<Result>take("addShopCar").getStatus());
        detail.addShopCar(COMPANY, 1101, "1101-1", 2, 1, 0, "app");
        assertEquals(2, answers.<Result>take("addShopCar").getStatus());
        detail.addShopCar(COMPANY, 1013, "1013-1", 1, 3, 0, "app");
        assertEquals(1, answers.<Result>take("addShopCar").getStatus());
        detail.addShopCar(COMPANY, 1203, "1203-1", 1, 3, 0, "app");
        assertEquals(4, answers.<Result>take("addShopCar").getStatus());
    }

    @Test
    public void notLoggedInIsRefusedWithTheCodesTheScreensExpect() {
        GoodsDetailPredenter detail = Backend.goodsDetailPresenter(answers);
        // No log-in happens in this test.
        detail.addShopCar(COMPANY, 1001, "1001-1", 1, 3, 0, "app");
        // While logged out, addShopCar answers 0 but both collect calls answer -1, so no single
        // code check covers every screen.
        assertEquals(0, answers.<Result>take("addShopCar").getStatus());
        detail.ifCollect(COMPANY, 1001);
        assertEquals(-1, answers.<CommonResult>take("ifCollect").getStatus());
        detail.setCollect(COMPANY, 1001);
        assertEquals(-1, answers.<CommonResult>take("setCollect").getStatus());
        Backend.cartPresenter(answers).getShopCarGoods(COMPANY, "app");
        // For the cart, only a non-positive status is required, not a particular code.
        assertTrue(answers.<ShopCarGoods>take("cart").getStatus() <= 0);
    }

    @Test
    public void secondSignInOnOneDayIsRefused() {
        Backend.logIn(answers, Backend.MEMBER_PHONE, Backend.MEMBER_PWD);
        assertTrue(answers.<User>take("login").getStatus() > 0);
        MyPredenter my = Backend.myPresenter(answers);
        // The first sign-in of the day must succeed and the second must be refused.
        my.doSignIn(COMPANY, sign(), timestamp());
        assertTrue(answers.<SignIn>take("signIn").getStatus() > 0);
        my.doSignIn(COMPANY, sign(), timestamp());
        assertTrue(answers.<SignIn>take("signIn").getStatus() <= 0);

        // One sign-in record in MyIntegralActivity's points list.
        Backend.call(answers, "points", new DataManager(Backend.app()).getIntegrationList(COMPANY, sign(), timestamp(),
                20, 1, "", ""));
        // Counts points-log entries on the first page of 20 that have the daily sign-in remark and
        // a positive amount; exactly one shows the refused second sign-in added no points.
        int signIns = 0;
        for (IntegrationList.MemberIntegrationListBean log : answers.<IntegrationList>take("points").getMemberIntegrationList()) {
            signIns += "每日签到".equals(log.getIntegrationRemark()) && log.getIntegrationNum() > 0 ? 1 : 0;
        }
        assertEquals(1, signIns);
    }
}
