/*
 * Robolectric tests that drive the shop app's order, delivery, review and after-sale screens
 * through AppDriver, with the seeded member logged in before each test. Each test taps through
 * My-tab entries, list tabs and detail buttons and checks what the screens show. It then often
 * asks the server directly for the changed record (order status, stock, review, after-sale
 * request), signing those calls as the logged-in app. Helpers at the end build touch gestures for
 * the rating bar and the pull-to-refresh layouts, and read records back from the server by
 * blocking on the first item each call emits.
 */
package com.example.a13001.kuolaopicao.jobs;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateDetail;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;
import com.example.a13001.kuolaopicao.modle.OrderDetail;
import com.example.a13001.kuolaopicao.modle.ShouHouDetail;
import com.example.a13001.kuolaopicao.start.AppDriver;
import com.example.a13001.kuolaopicao.utils.Utils;

import am.widget.drawableratingbar.DrawableRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopserver.ShopServer;

import static com.example.a13001.kuolaopicao.jobs.Shop.server;
import static com.example.a13001.kuolaopicao.jobs.Shop.sign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders, delivery, reviews and after-sale, as the seeded member 13800138000 runs them: orders
 * 1 (to pay), 2 (to ship), 3 (shipped), 4 (received: a reviewed coat line and a jacket line with an
 * exchange in hand) and a cancelled one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderJobsTest {
    /**
     * Seeded order numbers, one per status; list rows show them after "订单号：" and the detail after
     * "订单编号：".
     */
    private static final String TO_PAY = "20261216201000005";
    private static final String TO_SHIP = "20261214110000004";
    private static final String SHIPPED = "20261208093000003";
    private static final String RECEIVED = "20261120100000002";

    /**
     * Rebuilt by logIn before every test, so no screen state carries from one test to the next.
     */
    private AppDriver app;

    @Before
    public void logIn() {
        // Runs before the home screen opens, so each test starts against the server's seeded data.
        ShopServer.startFresh();
        app = Shop.home();
        // From the My tab, the log-in entry opens the form that Shop.logIn fills as the seeded
        // member.
        Shop.logIn(app.tap("我的").tap("登录/注册"));
    }

    @Test
    public void ordersByStatusFromTheMyTabAndTheListTabs() {
        app.tap("全部订单");
        // Five rows: the four orders named above plus the cancelled one, with the unpaid order
        // listed first.
        assertEquals(5, app.count("lv_orderlist"));
        assertEquals("订单号：" + TO_PAY, app.text("tv_orderitem_orderid"));
        // Each tab label is paired with the only order it should list, and that order's state text
        // must equal the label.
        String[][] tabs = {{"待付款", TO_PAY}, {"待发货", TO_SHIP}, {"待收货", SHIPPED}, {"已签收", RECEIVED}};
        for (String[] tab : tabs) {
            app.tap(tab[0]);
            assertEquals(1, app.count("lv_orderlist"));
            assertEquals("订单号：" + tab[1], app.text("tv_orderitem_orderid"));
            assertEquals(tab[0], app.text("tv_orderitem_state"));
        }
        // After the loop the list sits on 已签收 with one row; a downward drag refreshes and an
        // upward one loads more, each followed by a 2.5 s wait. The count must stay at 1, so
        // neither answer may append the row again.
        pull("srfl_orderlist", 600);
        pull("srfl_orderlist", -600);
        assertEquals("refresh and more add no row twice", 1, app.count("lv_orderlist"));

        // The My tab's status entry opens the order list already on that status.
        app.back().tap("待发货");
        assertEquals("OrderListActivity", app.screenName());
        assertEquals("订单号：" + TO_SHIP, app.text("tv_orderitem_orderid"));
        // Picking the first row of the order's goods list opens the order's detail.
        app.pick(1, "mlv_orderitem");
        assertEquals("OrderDetailActivity", app.screenName());
        assertEquals("订单编号：" + TO_SHIP, app.text("tv_orderdetail_ordernumber"));
    }

    @Test
    public void aTabTappedBeforeTheLastTabsAnswerShowsOnlyItsOrders() {
        app.tap("全部订单");
        // 待付款 is tapped, and 待发货 a frame later, before 待付款's answer is in
        app.view("tv_orderlist_nopay").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.tap("待发货");
        assertEquals(1, app.count("lv_orderlist"));
        assertEquals("订单号：" + TO_SHIP, app.text("tv_orderitem_orderid"));
    }

    /**
     * A pull to refresh empties the list until the answer comes; the list view is told so (else
     * a layout or a row tap then would reach past the emptied rows).
     */
    @Test
    public void aRefreshedListShowsNoRowsUntilItsAnswer() {
        app.tap("全部订单");
        // refreshes checks the list is empty right after the drag and back to the given row count
        // after the wait.
        refreshes("srfl_orderlist", "lv_orderlist", 5);
        app.back().tap("退款售后").tap("处理中");
        refreshes("srfl_aftersale", "lv_aftersalelist", 1);
        app.back().tap("usv_my_integralorder");
        refreshes("srfl_integralorderlist", "lv_integralorderlist", 1);
    }

    @Test
    public void orderDetailShowsTheOrderAndTheButtonsForItsStatus() {
        app.tap("待收货").pick(1, "mlv_orderitem");
        assertEquals("待收货", app.text("tv_orderstate"));
        assertEquals("快递公司：顺丰速运", app.text("tv_orderdetail_wuliugongsi"));
        assertEquals("快递单号：SF1402837465921", app.text("tv_orderdetail_wkuaididanhao"));
        // The regex allows any run of spaces between the name and the phone number.
        assertTrue(app.text("tv_name").matches("收货人：王小明 +13800138000"));
        assertEquals("地址北京市北京市朝阳区建国路88号SOHO现代城1号楼1201", app.text("tv_address"));
        assertEquals("绵羊皮机车夹克", app.text("tv_orderdetailitem_name"));
        // The total is shown with one decimal, the freight with none, and the real payment with
        // two.
        assertEquals("¥1980.0", app.text("tv_orderdetail_totalprice"));
        assertEquals("+¥20", app.text("tv_orderdetail_yunfei"));
        assertEquals("1980.00", app.text("tv_orderdetail_realpay"));
        assertEquals("订单编号：" + SHIPPED, app.text("tv_orderdetail_ordernumber"));
        assertEquals("下单时间：2026-12-08 09:30:00", app.text("tv_orderdetail_ordertime"));
        assertEquals("支付方式：支付宝", app.text("tv_orderdetail_payway"));
        assertEquals("送货方式：顺丰速运", app.text("tv_orderdetail_deliverway"));
        assertEquals("查看物流", app.text("btn1"));
        assertEquals("确认收货", app.text("btn2"));

        app.back().tap("待付款").pick(1, "mlv_orderitem");
        assertEquals("待付款", app.text("tv_orderstate"));
        assertEquals("取消订单", app.text("btn1"));
        assertEquals("去支付", app.text("btn2"));
    }

    @Test
    public void cancellingAnUnpaidOrderGivesItsStockBack() {
        // Stock is summed over every SKU of goods 1004; cancelling the unpaid order must add
        // exactly one back.
        int stock = stock(1004);
        app.tap("待付款").tap("取消订单");
        assertEquals("the unpaid tab is reloaded", 0, app.count("lv_orderlist"));
        // The server now records status 0 for the cancelled order.
        assertEquals(0, order(TO_PAY).getOrderStatus());
        assertEquals(stock + 1, stock(1004));
        app.tap("全部");
        assertTrue(app.shows("已取消"));
    }

    @Test
    public void deliveryTracesShowNewestFirst() {
        app.tap("待收货").tap("查看物流");
        assertEquals("LogisticsInfoActivity", app.screenName());
        assertEquals("顺丰速运", app.text("tv_logisticsinfo_companyname"));
        assertEquals("SF1402837465921", app.text("tv_logisticsinfo_orderid"));
        // Four traces, and the first row is the newest one.
        assertEquals(4, app.count("lv_logisticsinfo"));
        assertEquals("【北京市】快件已发往 朝阳建国路营业点", app.text("tv_logisticsitem_station"));
        assertEquals("2026-12-11 09:30:00", app.text("tv_logisticsitem_time"));

        // The same traces open from the order detail's button, not only from the list row's.
        app.back().pick(1, "mlv_orderitem").tap("查看物流");
        assertEquals("LogisticsInfoActivity", app.screenName());
        assertEquals(4, app.count("lv_logisticsinfo"));
    }

    @Test
    public void confirmingReceiptMakesTheOrderReceived() {
        app.tap("待收货").tap("确认收货");
        assertEquals(0, app.count("lv_orderlist"));
        // Status 4 marks the order received; the 已签收 tab then lists it first, above the order
        // already received.
        assertEquals(4, order(SHIPPED).getOrderStatus());
        app.tap("已签收");
        assertEquals(2, app.count("lv_orderlist"));
        assertEquals("订单号：" + SHIPPED, app.text("tv_orderitem_orderid"));
    }

    @Test
    public void cancelAndConfirmFromTheDetailThenTheServerRefusesThemAgain() {
        app.tap("待付款").pick(1, "mlv_orderitem").tap("取消订单");
        assertEquals("订单已取消", app.lastToast());
        assertEquals("OrderListActivity", app.screenName());
        // The list still offers the button, so tapping it sends the request again; the server
        // refuses and its message becomes the toast.
        app.tap("取消订单");
        assertEquals("只有待付款的订单可以取消", app.lastToast());

        app.tap("待收货").pick(1, "mlv_orderitem").tap("确认收货");
        assertEquals("确认收货成功", app.lastToast());
        assertEquals(4, order(SHIPPED).getOrderStatus());
        app.tap("确认收货");
        assertEquals("只有已发货的订单可以确认收货", app.lastToast());
    }

    @Test
    public void reviewingABoughtLine() {
        // The first line of the received order is already reviewed, so 评价 opens its review instead
        // of the form.
        app.tap("已签收").pick(1, "mlv_orderitem").tap("评价");
        assertEquals("a reviewed line opens its review", "GooodsEvaluateDetailActivity", app.screenName());
        assertEquals("质量很好", app.text("tv_goevaluate_lable"));

        app.back();
        // Both lines use the same view ids, so tapInRow reaches the button inside the second row.
        tapInRow("mlv_orderdetail", 2, R.id.tv_orderdetailitem_btn1);
        assertEquals("GoEvaluateActivity", app.screenName());
        assertEquals("头层牛皮飞行员夹克", app.text("tv_goevaluate_goodsname"));
        app.type("et_goevaluate_xinde", "皮子很软，做工好").type("et_goevaluate_lable", "做工好");
        touchStar(4);
        // Each pair taps the picture grid's first cell and then an item in the list it opens. Two
        // pictures plus the add cell make the three grid items.
        app.pick(1, "recycler_goevaluate").pick(2).pick(2, "recycler_goevaluate").pick(3);
        assertEquals("two pictures and the add button", 3, app.count("recycler_goevaluate"));
        // Dialogs already shown are counted first, so only those opened by the commit are checked
        // to be dismissed.
        int shown = ShadowDialog.getShownDialogs().size();
        app.tap("tv_goevaluate_commit");
        assertEquals("评价成功", app.lastToast());
        assertEquals("OrderDetailActivity", app.screenName());
        List<Dialog> huds = ShadowDialog.getShownDialogs();
        for (Dialog hud : huds.subList(shown, huds.size())) {
            assertFalse("no progress HUD is left on screen", hud.isShowing());
        }

        // The stored review of the second line carries the rating, label and text that were typed.
        // Its pictures are joined by "|", which must be escaped in the split regex.
        GoodsEvaluateDetail review = review(line(RECEIVED, 1).getCartId());
        assertEquals(4, review.getCommentLevel());
        assertEquals("做工好", review.getCommentPQ());
        assertEquals("皮子很软，做工好", review.getCommentContent());
        assertEquals(2, review.getCommentImages().split("\\|").length);
    }

    @Test
    public void reviewFormAsksForTextLabelAndPictures() {
        app.tap("已签收").pick(1, "mlv_orderitem");
        tapInRow("mlv_orderdetail", 2, R.id.tv_orderdetailitem_btn1);
        app.tap("tv_goevaluate_commit");
        assertEquals("评论内容不能为空", app.lastToast());
        app.type("et_goevaluate_xinde", "很好").tap("tv_goevaluate_commit");
        assertEquals("标签不能为空", app.lastToast());
        app.type("et_goevaluate_lable", "好").tap("tv_goevaluate_commit");
        assertEquals("请上传图片", app.lastToast());
        assertEquals("GoEvaluateActivity", app.screenName());
        // A cid of 0 shows that none of the refused commits saved a review.
        assertEquals(0, review(line(RECEIVED, 1).getCartId()).getCid());
    }

    @Test
    public void myReviewsByStateAndAReviewsDetail() {
        app.tap("商品评价");
        // Three rows in all: one reviewed line and two lines still to review.
        assertEquals(3, app.count("lv_goodsevaluatelist"));
        app.tap("待评价");
        assertEquals(2, app.count("lv_goodsevaluatelist"));
        assertEquals("头层牛皮飞行员夹克", app.text("tv_goodsevaluateitem_name"));
        app.pick(1);
        assertEquals("a line to review opens the form", "GoEvaluateActivity", app.screenName());
        assertEquals("头层牛皮飞行员夹克", app.text("tv_goevaluate_goodsname"));

        app.back().tap("已评价");
        assertEquals(1, app.count("lv_goodsevaluatelist"));
        assertEquals("已评价", app.text("tv_goodsevaluateitem_state"));
        app.pick(1);
        assertEquals("GooodsEvaluateDetailActivity", app.screenName());
        assertEquals("水貂短款外套", app.text("tv_goevaluate_goodsname"));
        assertEquals(5, ((DrawableRatingBar) app.view("drb_goevaluate_level")).getRating());
        assertEquals("质量很好", app.text("tv_goevaluate_lable"));
        assertEquals("毛色很亮，穿着很轻，很满意！", app.text("tv_goevaluate_xinde"));
        assertEquals("2026-11-28 20:00:00", app.text("tv_date"));
        assertEquals(1, app.count("mlv_tupian"));
    }

    @Test
    public void applyingForAfterSale() {
        app.tap("已签收").pick(1, "mlv_orderitem").tap("申请售后");
        assertEquals("ApplyAfterSaleActivity", app.screenName());
        assertEquals("订单号：" + RECEIVED, app.text("tv_applyaftersale_orderid"));
        assertEquals("王小明", app.text("et_name"));
        assertEquals("13800138000", app.text("et_phone"));
        assertEquals("北京市北京市朝阳区", app.text("tv_diqu"));
        // The plus tap leaves the quantity at 1, because the line was bought once.
        app.tap("退货").tap("iv_applyaftersale_jia");
        assertEquals("no more than was bought", "1", app.text("iv_applyaftersale_num"));
        app.type("et_applyaftersale_question", "袖口脱线").tap("发票");
        app.pick(1, "recycler_aftersale").pick(1);
        // The region picker takes a province, city, district and street in turn, and tv_diqu joins
        // them.
        app.tap("ll_address").pick(2).pick(1).pick(1).pick(1);
        assertEquals("浙江省杭州市上城区湖滨街道", app.text("tv_diqu"));
        app.type("et_addressdetail", "湖滨路1号").tap("tv_applyaftersale_commit");
        assertEquals("OrderDetailActivity", app.screenName());

        ShouHouDetail request = afterSale(line(RECEIVED, 0).getCartId());
        // Check 1 means a request is on file, where 0 meant none. Type 1 is 退货, and 换货 is 2 (see
        // the next test).
        assertEquals(1, request.getRepairsCheck());
        assertEquals(0, request.getRepairsStatus());
        assertEquals(1, request.getRepairsType());
        assertEquals(1, request.getRepairsNumber());
        assertEquals("袖口脱线", request.getRepairsContent());
        assertEquals(1, request.getRepairsImages().split("\\|").length);
    }

    @Test
    public void afterSaleRefusedWithoutATypeThenSentWithoutPictures() {
        app.tap("已签收").pick(1, "mlv_orderitem").tap("申请售后");
        // No type is chosen, so the server refuses; the screen stays and no request is stored for
        // the line.
        app.type("et_applyaftersale_question", "颜色不对").tap("tv_applyaftersale_commit");
        assertEquals("the server refuses: the screen stays", "ApplyAfterSaleActivity", app.screenName());
        int cartId = line(RECEIVED, 0).getCartId();
        assertEquals(0, afterSale(cartId).getRepairsCheck());

        app.tap("换货").tap("tv_applyaftersale_commit");
        assertEquals("OrderDetailActivity", app.screenName());
        ShouHouDetail request = afterSale(cartId);
        assertEquals(2, request.getRepairsType());
        assertEquals("颜色不对", request.getRepairsContent());
        // A request sent without pictures stores an empty image string.
        assertEquals("", request.getRepairsImages());
    }

    @Test
    public void followingAfterSaleFromTheListAndFromTheOrder() {
        app.tap("退款售后");
        // The first tab lists nothing; the exchange in hand shows under 处理中.
        assertEquals(0, app.count("lv_aftersalelist"));
        app.tap("处理中");
        assertEquals(1, app.count("lv_aftersalelist"));
        app.pick(1);
        assertEquals("ShouHouDetailActivity", app.screenName());
        assertAfterSaleOfTheJacket();

        // Two backs return to the My tab. The second row's second button opens the same after-sale
        // detail as the list did.
        app.back().back().tap("已签收").pick(1, "mlv_orderitem");
        tapInRow("mlv_orderdetail", 2, R.id.tv_orderdetailitem_btn2);
        assertEquals("ShouHouDetailActivity", app.screenName());
        assertAfterSaleOfTheJacket();
    }

    /**
     * Shared by both routes to the jacket's after-sale detail, which must show the same record.
     */
    private void assertAfterSaleOfTheJacket() {
        assertEquals("处理中", app.text("tv_shouhoudetail_status"));
        assertEquals("已收到寄回的商品，正在为您调换XL码", app.text("tv_shouhoudetail_reason"));
        assertEquals("头层牛皮飞行员夹克", app.text("tv_shouhoudetail_goodsname"));
        assertEquals(RECEIVED, app.text("tv_shouhoudetail_orderid"));
        assertEquals("换货", app.text("tv_shouhoudetail_type"));
        assertEquals("1", app.text("tv_shouhoudetail_num"));
        assertEquals("尺码偏小，想换XL", app.text("tv_shouhoudetail_content"));
        assertEquals(1, app.count("mlv_shouhoudetail_images"));
    }

    // ---- the screen ----

    /** Taps a view of a row in a list that shows several rows alike. */
    private void tapInRow(String listId, int row, int viewId) {
        ((ViewGroup) app.view(listId)).getChildAt(row - 1).findViewById(viewId).performClick();
        // The click may start loading or open a screen, and settle lets that finish before the
        // caller checks anything. Rows are counted from 1 and mapped to the list's children, which
        // hold only the rows on screen.
        app.settle();
    }

    /** A finger on the n-th star of the review form's rating bar. */
    private void touchStar(int n) {
        View bar = app.view("drb_goevaluate_level");
        // The x position assumes five stars laid from the left edge with four gaps of 4 dp between
        // them. Each star is as wide as a fifth of the remaining width, but no wider than the bar
        // is tall. For example, at density 3 with a bar 600 by 100 px: gap 12, (600 - 48) / 5 =
        // 110.4, capped at 100, so step 112 and star 4 is touched at x = 392.
        float gap = 4 * bar.getResources().getDisplayMetrics().density;
        float step = Math.min((bar.getWidth() - 4 * gap) / 5, bar.getHeight()) + gap;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (n - 0.5f) * step, bar.getHeight() / 2f, 0));
        }
        // A down and an up at the star's centre must leave the bar rated n.
        assertEquals(n, ((DrawableRatingBar) bar).getRating());
    }

    /**
     * The drag alone is not awaited, so the emptied list can be seen before the 2.5 s wait brings
     * the answer.
     */
    private void refreshes(String layoutId, String listId, int rows) {
        drag(layoutId, 600);
        assertEquals("before the answer", 0, app.count(listId));
        app.waitSeconds(2.5);
        assertEquals(rows, app.count(listId));
    }

    /** A finger dragged down (dy > 0: refresh) or up (load more) over the refresh layout. */
    private void pull(String id, int dy) {
        // The drag plus a 2.5 s wait lets the refresh or load-more answer arrive.
        drag(id, dy);
        app.waitSeconds(2.5);
    }

    private void drag(String id, int dy) {
        View layout = app.view(id);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 16 ms apart, each adding a tenth of dy; for dy = 600 they reach y + 60 … y +
        // 600, and the finger lifts there at 200 ms.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    // ---- what the server holds (asked as the logged-in app) ----

    private static OrderDetail order(String number) {
        // Reads the order straight from the server, signed as the app, blocking until the first
        // answer arrives.
        return server().getOrderDetail("536", sign(), Utils.getTimeStamp(), number, "app").toBlocking().first();
    }

    private static OrderDetail.OrderGoodsListBean line(String number, int index) {
        // Goods lines are in the order's list order, from index 0.
        return order(number).getOrderGoodsList().get(index);
    }

    private static GoodsEvaluateDetail review(int cartId) {
        return server().getGoodsEvaluateDetail("536", sign(), Utils.getTimeStamp(), String.valueOf(cartId), "app")
                .toBlocking().first();
    }

    private static ShouHouDetail afterSale(int cartId) {
        return server().getShouHouDetail("536", sign(), Utils.getTimeStamp(), String.valueOf(cartId), "", "app")
                .toBlocking().first();
    }

    private static int stock(int goods) {
        int stock = 0;
        // Sums shop_attribute_stock across every SKU of every attribute group, giving 0 when the
        // goods have no groups.
        GoodsParameters parameters = server().getGoodsParemters("536", goods).toBlocking().first();
        for (GoodsParameters.ShopAttributeBean group : parameters.getShop_attribute()) {
            for (GoodsParameters.ShopAttributeBean.ShopAttributeDataBean sku : group.getShop_attribute_data()) {
                stock += sku.getShop_attribute_stock();
            }
        }
        return stock;
    }
}
