/*
 * Drives the app's start and its four main tabs through AppDriver, tapping, typing and swiping as
 * a user would, and checks each screen against what the replacement server answers to the same
 * queries. Expected values come from the private server helper, which sends its own OkHttp
 * requests and, when asked as the member, first logs in on its own to get a session cookie. What
 * the app shows is read from the foreground activity's lists and views. Helpers at the end count
 * list items and banner pages, collect goods titles and scroll the home page until a view exists.
 */
package com.example.a13001.kuolaopicao.jobs;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.start.AppDriver;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JzvdStd;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

import static com.example.a13001.kuolaopicao.jobs.Shop.PHONE;
import static com.example.a13001.kuolaopicao.jobs.Shop.PWD;
import static com.example.a13001.kuolaopicao.jobs.Shop.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Jobs of the start and the four main tabs (home, classify, cart, my), run as a user runs them
 * through the app's screens against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndTabsJobsTest {
    /**
     * The dialog title compared verbatim in the expiry test.
     */
    private static final String EXPIRED = "您的APP服务已终止，请联系管理员";

    /**
     * Runs before every test, so changes one test makes on the server, such as a changed password
     * or an emptied cart, cannot reach the next.
     */
    @Before
    public void seededServer() {
        ShopServer.startFresh();
    }

    // ---- the start ----

    /** Job 1: with nothing stored the start opens logged out; after a log-in the next start logs in again. */
    @Test
    public void nextStartLogsInAgainWithTheStoredNameAndPassword() throws IOException {
        AppDriver app = home();
        // The restart comes before any log-in, so it exercises the start with nothing stored,
        // which must pass through the splash straight to the main screen.
        app.restart();
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), app.history());
        assertEquals("登录/注册", app.tap("我的").text("tv_minef_username"));

        // This is the private logIn, which first asserts that the log-in screen is showing.
        logIn(app.tap("登录/注册"));
        app.restart();
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), app.history());
        app.tap("我的");
        // The expected name and level come from the server's own member info, not from anything
        // the app stored.
        JsonObject info = server(true, "user", "action=info");
        assertEquals(info.get("memberName").getAsString(), app.text("tv_minef_username"));
        assertEquals(info.get("level").getAsString(), app.text("tv_my_rank"));
    }

    /** Job 1, its error path: the stored password no longer works, so the next start opens logged out. */
    @Test
    public void nextStartWithARefusedStoredPasswordOpensLoggedOut() throws IOException {
        AppDriver app = home();
        logIn(app.tap("我的").tap("登录/注册"));
        String newPwd = "kuolao456";
        // Changes the password on the server behind the app, so the password the app stored no
        // longer works; later server(true) calls would fail too, because they log in with PWD.
        server(true, "user", "action=modifypwd&oldpwd=" + PWD + "&pwd=" + newPwd + "&pwds=" + newPwd);
        app.restart();
        assertEquals("MainActivity", app.screenName());
        assertEquals("登录/注册", app.tap("我的").text("tv_minef_username"));
    }

    /** Job 2: the service-expiry check's dialog shows, stays, and the screen beneath still works. */
    @Test
    public void expiryCheckShowsItsDialogWithTheScreenBeneathWorking() throws IOException {
        AppDriver app = home();
        // Precondition for the dialog: the config answer must report appStatus 2.
        assertEquals(2, server(false, "config", "action=app").get("appStatus").getAsInt());
        assertEquals(1, app.dialogs().size());
        assertEquals(EXPIRED, app.text("tv_dialog_self_title"));
        app.back();
        // Back must leave the dialog in place.
        assertEquals("not cancelable", 1, app.dialogs().size());
        app.tap("分类");
        // The tap reaches the tab bar beneath the dialog, and the classify tab's content loads.
        assertTrue(((CompoundButton) app.view("rb_main_classify")).isChecked());
        assertTrue(app.shows("水貂系列"));
        app.tap("确定");
        // After the dialog is confirmed, AppDriver reports the launcher in the foreground.
        assertEquals("launcher", app.screenName());
    }

    // ---- home ----

    /** Job 3: the home tab's parts come from the server, pull to refresh reloads them, a goods item opens. */
    @Test
    public void homeTabShowsTheServersGoodsRefreshesAndOpensAnItem() throws IOException {
        AppDriver app = home();
        // Fetched before the pull-to-refresh, so the same expected count is reused after it.
        JsonArray newGoods = goods("xinpin=1&pagesize=20");
        assertEquals(server(false, "fragment", "action=picture&label=sjsybanner")
                .getAsJsonArray("fragmentPictureList").size(), bannerPages(app));
        assertEquals(newGoods.size(), count(app, R.id.mgv_homepagef));
        assertEquals(goods("elite=1&pagesize=4").size(), count(app, R.id.mgv_all));
        assertEquals(goods("cuxiao=1&pagesize=12").size(), count(app, R.id.mgv_cuxiao));
        assertEquals(server(false, "coupon", "action=list&pagesize=10&pageindex=1").getAsJsonArray("list").size(),
                count(app, R.id.rv_home));
        assertEquals(server(false, "content", "action=homeclass&channelid=105&parentid=10000").getAsJsonArray("list").size(),
                count(app, R.id.mlv_fenlei));
        JsonObject video = server(false, "content", "action=list&channelid=113&pagesize=1&pageindex=1")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // The expected URL is the server's MY_video value with "http:" put in front, which is what
        // the player must hold.
        assertEquals("http:" + video.getAsJsonArray("fields").get(0).getAsJsonObject().get("MY_video").getAsString(),
                ((JzvdStd) app.activity().findViewById(R.id.jzvdStd)).jzDataSource.getCurrentUrl());

        // A tab above the "all" grid shows its goods again, as does a pull at the top.
        scrollHomeTo(app, "tv_dazhongchangxiao").tap("tv_dazhongchangxiao");
        assertEquals(goods("elite=1&pagesize=4").size(), count(app, R.id.mgv_all));
        ScrollView page = (ScrollView) app.activity().findViewById(R.id.sv_homepagenew);
        // The pull on srfl_home must start with the page at its top; at most 20 swipes bound the
        // loop if the page never gets there.
        for (int i = 0; i < 20 && page.getScrollY() > 0; i++) {
            app.swipe("sv_homepagenew", "down");
        }
        // Two seconds give the reload time to finish before the counts are read again.
        app.swipe("srfl_home", "down").waitSeconds(2);
        assertEquals(goods("elite=1&pagesize=4").size(), count(app, R.id.mgv_all));
        assertEquals(newGoods.size(), count(app, R.id.mgv_homepagef));

        // pick is 1-based: position 1 is the first goods item, matched to newGoods.get(0).
        scrollHomeTo(app, "mgv_homepagef").pick(1, "mgv_homepagef");
        assertEquals("NewGoodsDetailActivity", app.screenName());
        assertEquals(newGoods.get(0).getAsJsonObject().get("title").getAsString(), app.text("tv_goods_name"));
    }

    /** Job 4: a keyword typed in the home search opens the list of the goods matching it. */
    @Test
    public void searchFromHomeListsTheGoodsMatchingTheKeyword() throws IOException {
        AppDriver app = home();
        app.type("editText", "水貂").enter("editText");
        assertEquals("GoodsListActivity", app.screenName());
        JsonArray found = goods("keyword=水貂&pagesize=20");
        // The keyword must match some goods but not all of them, otherwise the title check below
        // would also pass if the keyword were ignored.
        assertTrue(found.size() > 0 && found.size() < goods("pagesize=20").size());
        assertEquals(found.size(), count(app, R.id.rv_goodlist));
        // Only rows currently laid out are checked, since shownTitles reads the list's children.
        for (String title : shownTitles(app)) {
            assertTrue(title, title.contains("水貂"));
        }

        // A keyword with no match must still open the list, empty.
        app.back().type("editText", "没有这种商品").enter("editText");
        assertEquals("GoodsListActivity", app.screenName());
        assertEquals(0, count(app, R.id.rv_goodlist));
    }

    /** Job 5: each home icon opens the goods list of its category. */
    @Test
    public void homeIconsOpenTheGoodsOfTheirCategories() throws IOException {
        AppDriver app = home();
        for (int i = 0; i < 4; i++) {
            app.pick(i + 1, "gv_homepage");
            assertEquals("GoodsListActivity", app.screenName());
            // Icon i belongs to class 10000 + i: the first icon to 10000, the fourth to 10003.
            JsonArray inClass = goods("classid=" + (10000 + i) + "&pagesize=20");
            assertEquals(inClass.size(), count(app, R.id.rv_goodlist));
            assertTrue(titles(inClass).containsAll(shownTitles(app)));
            app.back();
        }
    }

    /** Job 6: a coupon claimed on the home tab is the member's (in my coupons); a second claim is refused. */
    @Test
    public void claimedCouponIsTheMembersAndCantBeClaimedTwice() throws IOException {
        AppDriver app = home();
        // Asked as the member, so "received" reflects this member's claims.
        JsonArray strip = server(true, "coupon", "action=list&pagesize=10&pageindex=1").getAsJsonArray("list");
        int position = 0;
        // Finds the first coupon not yet received; for received values 1, 1, 0 the position is 2
        // and pick uses 3. If all are received, get throws.
        while (strip.get(position).getAsJsonObject().get("received").getAsInt() == 1) {
            position++;
        }
        String title = strip.get(position).getAsJsonObject().get("title").getAsString();
        app.pick(position + 1, "rv_home");
        // Logged out, the claim is refused with a toast.
        assertEquals("会员未登录", app.lastToast());

        logIn(app.tap("我的").tap("登录/注册"));
        app.tap("首页").pick(position + 1, "rv_home");
        assertEquals("优惠券领取成功", app.lastToast());
        // A substring search over the whole mylist JSON text, so a title appearing anywhere in the
        // answer counts.
        assertTrue(myCoupons().contains(title));
        app.tap("我的").tap("我的优惠券");
        assertEquals("MyCouponListActivity", app.screenName());
        assertTrue(app.shows(title));

        // The same coupon again, now already the member's.
        app.back().tap("首页").pick(position + 1, "rv_home");
        assertEquals("您已经领取过该优惠券", app.lastToast());
    }

    // ---- classify ----

    /** Job 7: categories, their sub-levels, a sub-level's and a leaf's goods, a goods item opens. */
    @Test
    public void classifyTabBrowsesCategoriesToGoods() throws IOException {
        AppDriver app = home().tap("分类");
        JsonArray top = server(false, "content", "action=class&channelid=105").getAsJsonArray("list");
        assertEquals(top.size(), count(app, R.id.lv_classifyf));
        // Without any tap, the right side shows every second- and third-level name of the first
        // category.
        for (JsonElement sub : top.get(0).getAsJsonObject().getAsJsonArray("list")) {
            assertTrue(app.shows(sub.getAsJsonObject().get("className").getAsString()));
            for (JsonElement third : sub.getAsJsonObject().getAsJsonArray("list")) {
                assertTrue(app.shows(third.getAsJsonObject().get("className").getAsString()));
            }
        }

        // The second category; its sub-levels are top.get(1)'s list.
        app.pick(2, "lv_classifyf");
        JsonArray subs = top.get(1).getAsJsonObject().getAsJsonArray("list");
        assertEquals(subs.size(), count(app, R.id.gv_classifyf_erji));
        app.pick(1, "gv_classifyf_erji");
        assertEquals("GoodsListActivity", app.screenName());
        JsonArray subGoods = goods("classid=" + subs.get(0).getAsJsonObject().get("classid").getAsInt() + "&pagesize=20");
        assertEquals(subGoods.size(), count(app, R.id.rv_goodlist));
        assertTrue(titles(subGoods).containsAll(shownTitles(app)));

        app.back();
        int leaf = 0;
        // The first category with classCount 0 has no sub-levels; if none has 0, get throws.
        while (top.get(leaf).getAsJsonObject().get("classCount").getAsInt() > 0) {
            leaf++;
        }
        app.pick(leaf + 1, "lv_classifyf");
        JsonArray leafGoods = goods("classid=" + top.get(leaf).getAsJsonObject().get("classid").getAsInt() + "&pagesize=20");
        // A leaf category shows its goods directly, in gv_classifyf_erji1 rather than the
        // sub-level grid.
        assertEquals(leafGoods.size(), count(app, R.id.gv_classifyf_erji1));
        app.pick(1, "gv_classifyf_erji1");
        assertEquals("NewGoodsDetailActivity", app.screenName());
        assertEquals(leafGoods.get(0).getAsJsonObject().get("title").getAsString(), app.text("tv_goods_name"));
    }

    /** Job 7: shown again, the tab lists its categories afresh with the first one marked, as the right side shows it. */
    @Test
    public void classifyTabShownAgainMarksTheCategoryItShows() throws IOException {
        // Selects the second category, leaves the tab and returns, so the check below shows
        // whether the tab went back to the first one.
        AppDriver app = home().tap("分类").pick(2, "lv_classifyf").tap("首页").tap("分类");
        JsonArray top = server(false, "content", "action=class&channelid=105").getAsJsonArray("list");
        assertEquals(top.size(), count(app, R.id.lv_classifyf));
        ViewGroup left = (ViewGroup) app.view("lv_classifyf");
        // The marker line is read from laid-out rows: visible on row 0, gone on row 1.
        assertEquals(View.VISIBLE, left.getChildAt(0).findViewById(R.id.tv_itemclassify_line).getVisibility());
        assertEquals(View.GONE, left.getChildAt(1).findViewById(R.id.tv_itemclassify_line).getVisibility());
        assertTrue(app.shows(top.get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("className").getAsString()));
    }

    // ---- cart ----

    /** Job 8: the cart's lines and total, quantities changed on the server, deletes by swipe and in edit mode. */
    @Test
    public void cartShowsLinesTotalsQuantitiesAndDeletes() throws IOException {
        AppDriver app = home();
        logIn(app.tap("我的").tap("登录/注册"));
        app.tap("购物车");
        JsonArray lines = cart();
        JsonObject first = lines.get(0).getAsJsonObject();
        int firstQty = first.get("commodityNumber").getAsInt();
        assertEquals(lines.size(), count(app, R.id.lv_shopcar));
        assertTrue(app.shows(first.get("commodityName").getAsString()));
        // The badge shows the sum of quantities, not the number of lines: quantities 2 and 3 give
        // "5".
        int sum = 0;
        BigDecimal all = BigDecimal.ZERO;
        for (JsonElement line : lines) {
            sum += line.getAsJsonObject().get("commodityNumber").getAsInt();
            all = all.add(lineTotal(line.getAsJsonObject()));
        }
        // all sums each line's price times quantity, compared once every line is selected.
        assertEquals(String.valueOf(sum), app.text("badge_main_shopcar"));

        app.tap("结算");
        assertEquals("您还没有选择宝贝哦~", app.lastToast());
        // The expected total is the first line's, so this tap must select the first line; for
        // price 12.50 and quantity 2, "合计:25.00". setScale(2) with no rounding mode throws if a
        // total needs more than two decimals.
        app.tap("cb_shopcar_select");
        assertEquals("合计:" + lineTotal(first).setScale(2), app.text("tv_shopcar_total"));
        app.tap("cb_shopcar_all");
        assertEquals("合计:" + all.setScale(2), app.text("tv_shopcar_total"));

        app.tap("编辑").tap("tv_add");
        // In edit mode, +/- must change the quantity on the server at once; cart() asks the server
        // again each time.
        assertEquals(firstQty + 1, cart().get(0).getAsJsonObject().get("commodityNumber").getAsInt());
        app.tap("tv_sub");
        assertEquals(firstQty, cart().get(0).getAsJsonObject().get("commodityNumber").getAsInt());

        // "完成" leaves edit mode; a left swipe on the first line reveals its delete button.
        app.tap("完成").swipe("tv_shopcar_title", "left").tap("tv_shopcar_delete");
        assertEquals("删除成功", app.lastToast());
        assertEquals(lines.size() - 1, cart().size());
        // The cart's first line now has another cartId, so the deleted line was the first one.
        assertFalse(first.get("cartId").equals(cart().get(0).getAsJsonObject().get("cartId")));
        assertEquals(lines.size() - 1, count(app, R.id.lv_shopcar));

        // With everything selected, the edit mode's delete must empty the cart.
        app.tap("cb_shopcar_all").tap("编辑").tap("删除");
        assertEquals(0, cart().size());
        assertTrue(app.shows("购物车还是空的"));
    }

    /** Job 8: "结算" logged out asks for the log-in (backing out goes nowhere) and goes on after it. */
    @Test
    public void settleLoggedOutAsksForTheLogInAndGoesOnAfterIt() throws IOException {
        AppDriver app = home().tap("购物车").tap("结算");
        assertEquals("LoginActivity", app.screenName());
        app.back();
        assertEquals("MainActivity", app.screenName());
        // Backing out of the log-in must leave no toast: the settle went nowhere.
        assertNull(app.lastToast());

        logIn(app.tap("结算"));
        assertEquals("MainActivity", app.screenName());
        // After the log-in the app returns and the settle goes on, meeting the nothing-selected
        // toast since no line is selected yet.
        assertEquals("您还没有选择宝贝哦~", app.lastToast());
        assertEquals(cart().size(), count(app, R.id.lv_shopcar));
        app.tap("cb_shopcar_all").tap("结算");
        assertEquals("AffirmOrderActivity", app.screenName());
        // Every member cart line reaches the order confirmation.
        assertEquals(cart().size(), count(app, R.id.lv_affirmorder));
    }

    /** Job 8: "删除" logged out asks for the log-in; after it the member's cart shows, and again on the tab's next visit. */
    @Test
    public void deleteLoggedOutAsksForTheLogInThenShowsTheMembersCart() throws IOException {
        AppDriver app = home().tap("购物车").tap("编辑").tap("删除");
        // The delete logged out must have led to the log-in screen, which logIn asserts.
        logIn(app);
        assertEquals("MainActivity", app.screenName());
        assertEquals(cart().size(), count(app, R.id.lv_shopcar));
        // Leaving the tab and returning must show the member's cart again.
        app.tap("首页").tap("购物车");
        assertEquals(cart().size(), count(app, R.id.lv_shopcar));
    }

    // ---- my ----

    /** Job 9: logged out "登录/注册"; a tapped entry leads to the log-in, then to that entry; then the member's summary. */
    @Test
    public void myTabLeadsThroughTheLogInToTheEntryThenShowsTheMember() throws IOException {
        AppDriver app = home().tap("我的");
        assertEquals("登录/注册", app.text("tv_minef_username"));
        // Logged out, the credit shows "0".
        assertEquals("0", app.text("tv_myf_mycredit"));
        app.tap("我的收藏");
        assertEquals("LoginActivity", app.screenName());
        app.back();
        assertEquals("登录/注册", app.text("tv_minef_username"));
        // The entry's screen must never have opened.
        assertFalse(app.history().contains("CollectActivity"));

        // After the log-in the app goes on to the entry tapped before it.
        logIn(app.tap("我的收藏"));
        assertEquals("CollectActivity", app.screenName());
        app.back();
        JsonObject info = server(true, "user", "action=info");
        assertEquals(info.get("memberName").getAsString(), app.text("tv_minef_username"));
        assertEquals(info.get("level").getAsString(), app.text("tv_my_rank"));
        assertEquals(info.get("integration").getAsString(), app.text("tv_myf_mycredit"));
        assertEquals(info.get("ZMoney").getAsString(), app.text("tv_myf_zmoney"));
        assertEquals(info.get("YMoney").getAsString(), app.text("tv_myf_ymoney"));
        // orderCount1 and orderCount3 of the status=1 count answer feed the two order badges.
        JsonObject orders = server(true, "order", "action=count&status=1&type=");
        assertEquals(orders.get("orderCount1").getAsString(), app.text("tv_num_daifuk"));
        assertEquals(orders.get("orderCount3").getAsString(), app.text("tv_num_daishouhuo"));
        app.tap("tv_minef_username");
        assertEquals("logged in, the name opens nothing", "MainActivity", app.screenName());
    }

    /** Job 10: sign-in (through the log-in it asks for) gives "签到成功"; a second one is refused; the tab shows "已签到". */
    @Test
    public void dailySignInOnceThenRefused() throws IOException {
        AppDriver app = home().tap("我的").tap("tv_my_signin");
        // After the log-in the sign-in it asked for goes ahead.
        logIn(app);
        assertEquals("签到成功", app.lastToast());
        assertEquals("1", server(true, "user", "action=info").get("signIn").getAsString());

        app.tap("tv_my_signin");
        // This server call is itself a further sign-in after the app's, so the expected toast is
        // the server's refusal message.
        assertEquals(server(true, "user", "action=signin").get("returnMsg").getAsString(), app.lastToast());
        // Leaving and revisiting the tab must still show the signed-in state.
        assertEquals("已签到", app.tap("首页").tap("我的").text("tv_my_signin"));
    }

    /** Jobs 6 and 10: the app closed while a coupon claim or a sign-in is on its way; its answer finds no screen to crash. */
    @Test
    public void closingTheAppWhileAnAnswerIsOnItsWayCrashesNothing() {
        Thread main = Thread.currentThread();
        // Kept so the finally block can restore it and later tests run with the usual handler.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> { // as on a phone: an uncaught exception ends the app
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        });
        try {
            AppDriver app = home();
            ((ViewGroup) app.view("rv_home")).getChildAt(0).performClick();
            // The claim was started by a direct click, and the restart follows at once, so its
            // answer meets the restarted app.
            app.restart();
            logIn(app.tap("我的").tap("登录/注册"));
            // The sign-in is started the same way and the app restarted straight after it.
            app.view("tv_my_signin").performClick();
            app.restart();
            // Reaching this line means neither answer threw on the main thread.
            assertEquals("MainActivity", app.screenName());
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
    }

    /** Job 11: customer service opens its page from the home and the my tab. */
    @Test
    public void customerServiceOpensItsPage() throws IOException {
        String content = server(false, "content", "action=page&channelid=100&classid=10014").get("content").getAsString();
        // Tags become line breaks and the first non-empty line is kept: "<p>Hi</p><p>X</p>" gives
        // "Hi".
        String firstLine = content.replaceAll("<[^>]*>", "\n").trim().split("\n")[0];
        AppDriver app = home().tap("iv_homepagef_service");
        assertEquals("ServiceActivity", app.screenName());
        assertTrue(app.screen().contains(firstLine));
        app.back().tap("我的").tap("iv_myf_service");
        assertEquals("ServiceActivity", app.screenName());
        assertTrue(app.screen().contains(firstLine));
    }

    // ---- helpers ----

    /** On the log-in screen, types the seeded member's phone and password and logs in. */
    private static void logIn(AppDriver app) {
        // Asserts the screen first, so a failed navigation fails here rather than as a missing
        // view.
        assertEquals("LoginActivity", app.screenName());
        Shop.logIn(app);
    }

    /** Items of a list (AdapterView or RecyclerView) of the foreground screen, shown or not. */
    private static int count(AppDriver app, int id) {
        // Counts every item in the adapter, not only visible rows; a view that is neither list
        // type, or an id not found, throws.
        View list = app.activity().findViewById(id);
        return list instanceof AdapterView ? ((AdapterView<?>) list).getCount()
                : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /**
     * Pages of the first ViewPager among the banner's direct children, from its adapter's count;
     * with no pager the test fails.
     */
    private static int bannerPages(AppDriver app) {
        ViewGroup banner = (ViewGroup) app.activity().findViewById(R.id.cb_homepage);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return ((ViewPager) banner.getChildAt(i)).getAdapter().getCount();
            }
        }
        throw new AssertionError("no pager in the banner");
    }

    /** Swipes the home page up until the view shows. */
    private static AppDriver scrollHomeTo(AppDriver app, String id) {
        // view throws CommandException while the id isn't found; each miss swipes the page up, for
        // at most 20 tries.
        for (int i = 0; i < 20; i++) {
            try {
                app.view(id);
                return app;
            } catch (AppDriver.CommandException e) {
                app.swipe("sv_homepagenew", "up");
            }
        }
        // fail throws, so the return below only satisfies the compiler.
        fail(id + " never shows");
        return app;
    }

    /** The goods titles the goods list shows. */
    private static List<String> shownTitles(AppDriver app) {
        // Reads only the rows laid out, and an empty result fails the test.
        List<String> titles = new ArrayList<>();
        ViewGroup list = (ViewGroup) app.activity().findViewById(R.id.rv_goodlist);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goodslistrv_title)).getText().toString());
        }
        assertFalse(titles.isEmpty());
        return titles;
    }

    /**
     * Titles of server goods, compared with shown titles by containsAll.
     */
    private static List<String> titles(JsonArray goods) {
        List<String> titles = new ArrayList<>();
        for (JsonElement item : goods) {
            titles.add(item.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    private static BigDecimal lineTotal(JsonObject line) {
        // Exact BigDecimal product, with scale the sum of both scales: "12.50" times 2 is "25.00".
        return line.get("commodityXPrice").getAsBigDecimal().multiply(line.get("commodityNumber").getAsBigDecimal());
    }

    /** The server's goods (channel 105) for the list query. */
    private static JsonArray goods(String query) throws IOException {
        // Channel 105 and page 1 are fixed; the caller's query adds the filter and page size.
        return server(false, "content", "action=list&channelid=105&pageindex=1&" + query).getAsJsonArray("list");
    }

    private static JsonArray cart() throws IOException {
        // The member's cart lines as the server holds them.
        return server(true, "cart", "action=list&from=app").getAsJsonArray("list");
    }

    private static String myCoupons() throws IOException {
        // The member's coupon list with couponstatus 1, as text for substring checks.
        return server(true, "coupon", "action=mylist&couponstatus=1&pagesize=20&pageindex=1").toString();
    }

    /** The server's answer to api/json/MODULE/MODULE.ashx?QUERY, asked as the seeded member when asMember. */
    private static JsonObject server(boolean asMember, String module, String query) throws IOException {
        // A new client per call, with no cookie store and no link to the app's session; the
        // member's cookie is passed by hand.
        OkHttpClient client = new OkHttpClient();
        String base = MyUtils.getMetaValue(RuntimeEnvironment.getApplication(), "companyURL") + "/api/json/";
        Request.Builder request = new Request.Builder().url(base + module + "/" + module + ".ashx?companyid=536&" + query);
        if (asMember) {
            // Logs in on its own with PHONE and PWD before each member request, so this fails once
            // the password has been changed.
            String login = base + "user/user.ashx?action=login&companyid=536&account=" + PHONE + "&pwd=" + PWD;
            try (Response answer = client.newCall(new Request.Builder().url(login).build()).execute()) {
                // Keeps only the first name=value pair of Set-Cookie; with no Set-Cookie header
                // this throws.
                request.header("Cookie", answer.header("Set-Cookie").split(";")[0]);
            }
        }
        try (Response answer = client.newCall(request.build()).execute()) {
            // The response is closed by the try; an answer that is not a JSON object throws.
            return JsonParser.parseString(answer.body().string()).getAsJsonObject();
        }
    }
}
