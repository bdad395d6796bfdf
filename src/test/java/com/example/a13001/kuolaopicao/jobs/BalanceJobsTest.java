package com.example.a13001.kuolaopicao.jobs;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.Recharge;
import com.example.a13001.kuolaopicao.start.AppDriver;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import shopserver.ShopServer;

import static com.example.a13001.kuolaopicao.jobs.Shop.server;
import static com.example.a13001.kuolaopicao.jobs.Shop.sign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The balance, recharges and withdrawal, as the seeded member (ledger: recharge +2000, purchase
 * -880, refund +380; recharges 2000 paid, 500 unpaid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BalanceJobsTest {
    private AppDriver app;

    @Before
    public void seededShop() {
        ShopServer.startFresh();
    }

    /** Job 4. */
    @Test
    public void balanceAndItsTransactions() {
        openBalance();
        assertEquals("AccountBalanceActivity", app.screenName());
        assertEquals(3, ((ListView) app.view("lv_accountbalance")).getCount());
        assertEquals("退款", app.text("tv_accountbalanceitem_type"));
        assertEquals("+380.00", app.text("tv_accountbalanceitem_money"));
        assertTrue(app.shows("-880.00"));
    }

    /** Job 4: a refresh that meets a network error says so; a pull up then brings the first page. */
    @Test
    public void balanceRefreshAfterANetworkError() throws Exception {
        openBalance();
        network(false);
        app.swipe("lv_accountbalance", "down");
        network(true);
        assertEquals("请求失败", app.lastToast());
        pullUp("lv_accountbalance");
        assertEquals(3, app.count("lv_accountbalance"));
    }

    /** Job 5: the recharge is recorded unpaid, as WeChat (no app here) takes no payment. */
    @Test
    public void rechargeEndsUnpaid() {
        openBalance();
        app.tap("立即充值").tap("确认充值");
        assertEquals("请输入充值金额", app.lastToast());
        app.type("et_recharge_money", "0.001").tap("确认充值");
        assertEquals("充值金额不正确", app.lastToast());
        app.type("et_recharge_money", "50").tap("确认充值");
        assertEquals("未能打开微信，充值未完成", app.lastToast());

        List<Recharge.MemberRechargeListBean> records = ask().getMemberRechargeList();
        assertEquals(3, records.size());
        assertEquals(50.0, records.get(0).getRechargeMoney(), 0);
        assertEquals("待支付", records.get(0).getRechargeStatusName());
    }

    /** Job 6. */
    @Test
    public void rechargeRecords() {
        openBalance();
        app.tap("充值明细");
        assertEquals("RechargeSheetActivity", app.screenName());
        assertEquals(2, ((ListView) app.view("lv_myintegral")).getCount());
        assertEquals("+500.00", app.text("tv_rechargesheetitem_money"));
        assertEquals("待支付", app.text("tv_rechargesheetitem_state"));
        assertTrue(app.shows("已到账"));
    }

    /** Job 6: the list scrolled while a pull to refresh waits for its answer. */
    @Test
    public void rechargeRecordsScrolledWhileRefreshing() {
        openTwoPagesOfRecharges();
        synchronized (System.getProperties().get("shopserver.running")) {
            PointsCouponsMessagesJobsTest.drag(app, "srfl_myintegral", false);
            PointsCouponsMessagesJobsTest.drag(app, "srfl_myintegral", true);
        }
        app.settle();
        assertEquals(20, app.count("lv_myintegral"));
    }

    /** Job 6: a load-more that meets a network error is asked again by the next one. */
    @Test
    public void rechargeRecordsMoreAfterANetworkError() throws Exception {
        openTwoPagesOfRecharges();
        network(false);
        pullUp("lv_myintegral");
        network(true);
        pullUp("lv_myintegral");
        assertEquals(22, app.count("lv_myintegral"));
    }

    /** Job 7: the withdrawal screen's tabs; tapping one highlights it alone. */
    @Test
    public void withdrawTabs() {
        openBalance();
        app.tap("提现").tap("申请提现");
        assertEquals("DepositActivity", app.screenName());
        int highlight = RuntimeEnvironment.getApplication().getResources().getColor(R.color.dac583);
        assertEquals(highlight, ((ColorDrawable) app.view("tv_deposit_sqtx").getBackground()).getColor());
        app.tap("提现成功");
        assertEquals(highlight, ((ColorDrawable) app.view("tv_deposit_txcg").getBackground()).getColor());
        assertTrue(highlight != ((ColorDrawable) app.view("tv_deposit_sqtx").getBackground()).getColor());
    }

    private void openBalance() {
        app = Shop.home();
        Shop.logIn(app.tap("我的").tap("登录/注册")).tap("ll_myf_ymoney");
    }

    /** 22 recharge records, 20 of them shown (the first page). */
    private void openTwoPagesOfRecharges() {
        openBalance();
        for (int i = 0; i < 20; i++) {
            server().wechatPay("536", sign(), Utils.getTimeStamp(), "recharge_1.00", "").toBlocking().first();
        }
        app.tap("充值明细");
        assertEquals(20, app.count("lv_myintegral"));
    }

    /** A finger pulls up at the list's end, to load more. */
    private void pullUp(String listId) {
        ListView list = (ListView) app.view(listId);
        list.setSelection(list.getCount() - 1);
        app.settle().swipe(listId, "up");
    }

    /** The server stops (requests meet a network error) or starts again. */
    private static void network(boolean up) throws Exception {
        Object running = System.getProperties().get("shopserver.running");
        if (up) {
            running.getClass().getMethod("start").invoke(running);
        } else {
            Field http = running.getClass().getDeclaredField("http");
            http.setAccessible(true);
            ((HttpServer) http.get(running)).stop(0);
        }
    }

    /** The recharge records the server holds now, asked with the app's own session. */
    private static Recharge ask() {
        return server().getRechargeList("536", sign(), Utils.getTimeStamp(), 20, 1, "", "").toBlocking().first();
    }
}
