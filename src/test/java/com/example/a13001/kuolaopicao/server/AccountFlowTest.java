/*
 * Drives the app's own presenters and DataManager against the in-JVM shop server, which is reset
 * before each test, and checks what their views receive. Each presenter is attached to an
 * anonymous view that files every callback into one Answers map under a fixed name. The test then
 * takes that name, which waits for the answer and fails on a filed error. The first test walks the
 * account steps in order (picture code, SMS code, register, log in, log out), because each step
 * feeds the next its code or session. The second checks that a recharge request adds one unpaid
 * list entry and leaves the balance unchanged.
 */
package com.example.a13001.kuolaopicao.server;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Recharge;
import com.example.a13001.kuolaopicao.modle.User;
import com.example.a13001.kuolaopicao.modle.UserInfo;
import com.example.a13001.kuolaopicao.modle.WechatPay;
import com.example.a13001.kuolaopicao.mvpview.RegisterView;
import com.example.a13001.kuolaopicao.presenter.MyPredenter;
import com.example.a13001.kuolaopicao.mvpview.SettingView;
import com.example.a13001.kuolaopicao.presenter.RegisterPredenter;
import com.example.a13001.kuolaopicao.presenter.SettingPredenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

import static com.example.a13001.kuolaopicao.server.Backend.COMPANY;
import static com.example.a13001.kuolaopicao.server.Backend.sign;
import static com.example.a13001.kuolaopicao.server.Backend.timestamp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Register with the SMS code, log in, the session counts as logged in, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test starts with an empty Answers
     * map and nothing carries over.
     */
    private final Answers answers = new Answers();

    @Before
    public void freshServer() {
        // Puts the server back to its seed, so each test sees the seeded member and none of the
        // accounts or sessions another test made.
        Backend.startFresh();
    }

    /**
     * Shared with FailureAnswersTest; like every presenter helper here, it calls onCreate before
     * attachView and before any request is made.
     */
    static RegisterPredenter registerPresenter(Answers answers) {
        RegisterPredenter presenter = new RegisterPredenter(Backend.app());
        presenter.onCreate();
        presenter.attachView(new RegisterView() {
            @Override
            public void onError(String error) {
                answers.put("error", error);
            }

            @Override
            public void onSuccessGetPicCode1(CommonResult result) {
                // Both picture-code callbacks file under the same name, so the test reads the code
                // whichever of the two the presenter calls.
                answers.put("picCode", result);
            }

            @Override
            public void onSuccessGetPicCode(CommonResult result) {
                answers.put("picCode", result);
            }

            @Override
            public void onSuccessGetPhoneCode(CommonResult result) {
                answers.put("phoneCode", result);
            }

            @Override
            public void onSuccessDoRegister(User result) {
                answers.put("register", result);
            }

            @Override
            public void onSuccessDoLogin(User result) {
                answers.put("login", result);
            }
        });
        return presenter;
    }

    /** The form RegisterActivity sends. */
    static Map<String, String> registrationForm(String phone, String pwd, String picCode, String smsCode) {
        // pwds repeats pwd, so the password and its confirmation always match; txcode carries the
        // picture code and code carries the SMS code.
        Map<String, String> form = new HashMap<>();
        form.put("type", "2");
        form.put("account", phone);
        form.put("pwd", pwd);
        form.put("pwds", pwd);
        form.put("txcode", picCode);
        form.put("code", smsCode);
        form.put("from", "app");
        form.put("appos", "Android");
        form.put("appkey", "test-device");
        return form;
    }

    @Test
    public void registerLogInThenLogOut() {
        // Must differ from Backend.MEMBER_PHONE, because FailureAnswersTest shows the SMS-code
        // request is refused for that seeded number.
        String phone = "13912345678";
        RegisterPredenter register = registerPresenter(answers);

        // The picture code's getCode value is passed on as the image code that the SMS request and
        // the registration form both need.
        register.getPicCode(COMPANY, sign(), timestamp());
        CommonResult picCode = answers.take("picCode");
        assertTrue(picCode.getStatus() > 0);
        register.getPhoneCode(COMPANY, sign(), timestamp(), phone, picCode.getCode(), "app");
        assertTrue(answers.<CommonResult>take("phoneCode").getStatus() > 0);
        // The code is read from the server directly, since no phone receives it; null would mean
        // no code was stored for this number.
        String smsCode = ShopServer.smsCode(phone);
        assertNotNull(smsCode);

        // The same password is used for the log-in that follows, which is how the new account is
        // shown to work.
        register.doRegister(COMPANY, sign(), timestamp(), registrationForm(phone, "secret66", picCode.getCode(), smsCode));
        assertTrue(answers.<User>take("register").getStatus() > 0);
        register.doLogin(COMPANY, sign(), timestamp(), phone, "secret66", "app");
        assertTrue(answers.<User>take("login").getStatus() > 0);
        // Backend.loginStatus asks a fresh MyFragment presenter, so 1 here means the session from
        // doLogin is seen beyond the register presenter.
        assertEquals(1, Backend.loginStatus(answers));

        // Logging out goes through a different presenter from the one that logged in, yet the
        // later status of 0 shows the session still ends.
        SettingPredenter setting = new SettingPredenter(Backend.app());
        setting.onCreate();
        setting.attachView(new SettingView() {
            @Override
            public void onSuccessGetAppConfig(AppConfig result) {
                answers.put("appConfig", result);
            }

            @Override
            public void onError(String result) {
                answers.put("error", result);
            }

            @Override
            public void onSuccessDoLoginOut(CommonResult result) {
                answers.put("logout", result);
            }

            @Override
            public void onSuccessGetAppConfig1(AppConfig result) {
                answers.put("appConfig", result);
            }
        });
        // doLoginOut takes only the company code, with no signature or time stamp.
        setting.doLoginOut(COMPANY);
        assertTrue(answers.<CommonResult>take("logout").getStatus() > 0);
        assertEquals(0, Backend.loginStatus(answers));
    }

    /** RechargeActivity's request: an unpaid recharge the recharge list shows; the balance stays. */
    @Test
    public void rechargeIsAnUnpaidRequestAndLeavesTheBalance() {
        // Sent before any log-in, so this first recharge request must come back with a
        // non-positive status rather than as an error.
        DataManager manager = new DataManager(Backend.app());
        Backend.call(answers, "pay", manager.wechatPay(COMPANY, sign(), timestamp(), "recharge_50.00", "127.0.0.1"));
        assertTrue(answers.<WechatPay>take("pay").getStatus() <= 0);

        Backend.logIn(answers, Backend.MEMBER_PHONE, Backend.MEMBER_PWD);
        assertTrue(answers.<User>take("login").getStatus() > 0);
        MyPredenter my = Backend.myPresenter(answers);
        my.getUserInfo(COMPANY, sign(), timestamp());
        // The balance is kept as the string getZMoney returns and compared as text at the end, so
        // any change in value or format fails the test.
        String balance = answers.<UserInfo>take("userInfo").getZMoney();
        // Page 1 of up to 20 entries with empty filters; the same query is repeated after the
        // request so the two sizes can be compared.
        Backend.call(answers, "recharges", manager.getRechargeList(COMPANY, sign(), timestamp(), 20, 1, "", ""));
        int before = answers.<Recharge>take("recharges").getMemberRechargeList().size();

        Backend.call(answers, "pay", manager.wechatPay(COMPANY, sign(), timestamp(), "recharge_50.00", "127.0.0.1"));
        WechatPay pay = answers.take("pay");
        // The server's return message becomes the assertion message if the request is refused.
        assertTrue(pay.getReturnMsg(), pay.getStatus() > 0);
        // A successful answer must carry non-empty app id, prepay id and pay signature.
        assertFalse(pay.getAppid().isEmpty());
        assertFalse(pay.getPrepayid().isEmpty());
        assertFalse(pay.getPaySign().isEmpty());

        Backend.call(answers, "recharges", manager.getRechargeList(COMPANY, sign(), timestamp(), 20, 1, "", ""));
        List<Recharge.MemberRechargeListBean> after = answers.<Recharge>take("recharges").getMemberRechargeList();
        assertEquals(before + 1, after.size());
        // Counts entries of 50 that have this payment way and unpaid status name; with before + 1
        // entries in all, exactly one such entry means the request added one new line.
        int requested = 0;
        for (Recharge.MemberRechargeListBean x : after) {
            requested += x.getRechargeMoney() == 50 && "微信支付".equals(x.getRechargeWay())
                    && "待支付".equals(x.getRechargeStatusName()) ? 1 : 0;
        }
        assertEquals(1, requested);
        my.getUserInfo(COMPANY, sign(), timestamp());
        // The balance must equal the earlier string, because the request stays unpaid.
        assertEquals(balance, answers.<UserInfo>take("userInfo").getZMoney());
    }
}
