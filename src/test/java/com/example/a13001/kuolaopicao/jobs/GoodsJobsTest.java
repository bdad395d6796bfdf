/*
 * Exercises the shop's browsing and buying screens by tapping through them with AppDriver against
 * the test server, and reads the results mostly from the text dump that app.screen() returns.
 * setUp resets the server and opens the home screen before each test, so every test starts from
 * the seeded cart, favourites and reviews; tests that need a member call logIn first. texts and
 * toast parse the dump line by line, text takes the first match, and heart reads the resource
 * behind the favourite icon. Some tests call activity methods directly or open screens with
 * extras, to reach timings and screens that taps alone cannot reach.
 */
package com.example.a13001.kuolaopicao.jobs;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.activitys.GoodsEvaluateListActivity;
import com.example.a13001.kuolaopicao.start.AppDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods jobs, driven through the app's screens against the replacement server: the goods
 * list's sorts and filters, goods detail, specification popup, reviews, sharing, favourites, cart
 * and buy now, the points mall, the flash sale and the news.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GoodsJobsTest {

    private AppDriver app;

    @Before
    public void setUp() {
        ShopServer.startFresh();
        app = Shop.home();
    }

    @Test
    public void goodsListSortsAndFilters() {
        // Opens the first home category. count reports five rows, while titles() yields the four
        // titles the screen text lists.
        app.pick(1, "gv_homepage");
        assertEquals(5, app.count("rv_goodlist"));
        assertEquals(Arrays.asList("水貂连帽马甲", "丹麦进口水貂长款大衣", "水貂短款外套", "修身水貂马甲"), titles());
        app.tap("ll_goodslist_salesvolume");
        assertEquals(Arrays.asList("水貂短款外套", "修身水貂马甲", "水貂双面呢大衣", "丹麦进口水貂长款大衣"), titles());
        // The second price tap reverses the first. Its list is the first one read backwards,
        // headed by 丹麦进口水貂长款大衣, which was fifth and not among the titles listed before.
        app.tap("ll_goodslist_price");
        assertEquals(Arrays.asList("修身水貂马甲", "水貂连帽马甲", "水貂双面呢大衣", "水貂短款外套"), titles());
        app.tap("ll_goodslist_price");
        assertEquals(5, app.count("rv_goodlist"));
        assertEquals(Arrays.asList("丹麦进口水貂长款大衣", "水貂短款外套", "水貂双面呢大衣", "水貂连帽马甲"), titles());

        // Filters add up: each later result stays within the 单皮系列 pair, so the category picked
        // first is kept as the price range changes.
        app.tap("ll_goodslist_filter").tap("单皮系列").tap("确定");
        assertEquals(Arrays.asList("头层牛皮飞行员夹克", "绵羊皮机车夹克"), titles());
        app.tap("ll_goodslist_filter").tap("500-2000").tap("确定");
        assertEquals(Arrays.asList("绵羊皮机车夹克"), titles());
        // The filter panel is swiped up at 价格区间 before 热门 is tapped.
        app.tap("ll_goodslist_filter").tap("2000-5000").swipe("价格区间", "up").tap("热门").tap("确定");
        assertEquals(Arrays.asList("头层牛皮飞行员夹克"), titles());
    }

    @Test
    public void goodsDetailShowsTheGoodsAndServiceOpensTheCart() {
        openGoods(2);
        assertEquals("NewGoodsDetailActivity", app.screenName());
        assertEquals("丹麦进口水貂长款大衣", text("tv_goods_name"));
        assertEquals("¥12800.00", text("tv_goods_price"));
        assertEquals("¥16800.00", text("tv_goodsdetail_yuanjia"));
        // Black M is the specification preselected when the detail opens.
        assertEquals("已选：黑色M", text("tv_choosed"));
        assertTrue(texts("wv_detail").get(0).contains("进口皇冠级貂皮，轻盈保暖"));
        // The pager has one page per picture;
        // goodsDetailComesBackWithOneDotPerPictureAndLeavesTheBus expects the same two as
        // indicator dots.
        assertEquals(2, ((android.support.v4.view.ViewPager) app.view("vp_goodsdetail")).getAdapter().getCount());

        app.tap("ll_service");
        assertEquals("MainActivity", app.screenName());
        assertTrue(((CompoundButton) app.view("rb_main_shopcar")).isChecked());
        assertTrue(app.shows("购物车"));
    }

    @Test
    public void specificationPopupFollowsTheChoice() {
        openGoods(2);
        app.tap("ll_choose_params");
        // The stock shown follows each choice: 5 for the preselected black M, 4 for black L, 2 for
        // coffee M.
        assertEquals("5", text("tv_popgoodsdetail_kucun"));
        assertEquals("12800.00", text("tv_popgoodsdetail_price"));
        app.tap("L");
        assertEquals("4", text("tv_popgoodsdetail_kucun"));
        app.tap("咖啡色").tap("M");
        assertEquals("2", text("tv_popgoodsdetail_kucun"));
        // Starting from 1, three taps on plus stop at 2, the stock of coffee M, and one minus
        // brings the quantity back to 1.
        app.tap("iv_popgoodsdetail_add").tap("iv_popgoodsdetail_add").tap("iv_popgoodsdetail_add");
        assertEquals("2", text("tv_popgoodsdetail_num"));
        app.tap("iv_popgoodsdetail_sub");
        assertEquals("1", text("tv_popgoodsdetail_num"));

        app.back();
        // Closing the popup writes the choice back to the detail row, with three spaces between
        // colour and size.
        assertEquals("已选：咖啡色   M", text("tv_choosed"));
        app.tap("ll_choose_params");
        assertEquals("2", text("tv_popgoodsdetail_kucun"));
    }

    @Test
    public void goodsDetailComesBackWithOneDotPerPictureAndLeavesTheBus() {
        openGoods(2);
        // A trip to the review list and back must not add indicator dots; two children match the
        // two pictures.
        app.tap("查看全部").back();
        assertEquals(2, ((ViewGroup) app.view("ll_container")).getChildCount());
        Activity detail = app.activity();
        app.back();
        // Closing the detail screen must unregister it from the default EventBus, so the bus holds
        // no finished activity.
        assertFalse(EventBus.getDefault().isRegistered(detail));
    }

    @Test
    public void reviewsByLevelWithTheirCounts() {
        openGoods(3);
        app.tap("查看全部");
        assertEquals("EvaluateActivity", app.screenName());
        // Counts are read in the order all, good, medium, bad; the one review is good, so the
        // medium and bad lists come up empty.
        assertEquals(Arrays.asList("1", "1", "0", "0"), Arrays.asList(text("tv_evaluate_numall"),
                text("tv_evaluate_numgood"), text("tv_evaluate_nummedium"), text("tv_evaluate_numbad")));
        assertEquals(1, app.count("lv_evaluate"));
        assertEquals("毛色很亮，穿着很轻，很满意！", text("tv_evaluatelv_content"));
        app.tap("ll_evaluate_medium");
        assertEquals(0, app.count("lv_evaluate"));
        app.tap("ll_evaluate_bad");
        assertEquals(0, app.count("lv_evaluate"));
        app.tap("ll_evaluate_good");
        assertEquals(1, app.count("lv_evaluate"));
    }

    @Test
    public void myReviewsKeepToTheLastTab() {
        logIn();
        app.tap("rb_main_my").tap("商品评价");
        assertEquals(3, app.count("lv_goodsevaluatelist"));
        // Two tabs tapped in quick succession: the first one's page arrives after the second is chosen.
        GoodsEvaluateListActivity reviews = (GoodsEvaluateListActivity) app.activity();
        // onViewClicked is called twice in a row without settling, so the first tab's request is
        // still pending when the second tab is chosen. After settle, the list must show the second
        // tab's single review, not the first tab's late answer.
        reviews.onViewClicked(app.view("tv_goodsevaluatelist_daipingjia"));
        reviews.onViewClicked(app.view("tv_goodsevaluatelist_yipingjia"));
        app.settle();
        assertEquals(1, app.count("lv_goodsevaluatelist"));
    }

    @Test
    public void shareReachesTheShareService() {
        openGoods(2);
        app.tap("iv_gooddetail_share");
        // The share tap ends in this toast, the app's answer when the share service cannot be used
        // in this environment.
        assertEquals("分享服务在此不可用", toast());
    }

    @Test
    public void collectAndUncollectFollowTheServer() {
        logIn();
        openGoods(1);
        // heart() compares resource ids: img_gooddetail_lover is the not-collected icon and
        // img_gooddetail_love the collected one, as the taps show.
        assertEquals(R.drawable.img_gooddetail_lover, heart());
        app.tap("ll_collect");
        assertEquals(R.drawable.img_gooddetail_love, heart());
        // Leaving and reopening the same goods shows the collected state read back from the
        // server, not a state held by the screen.
        app.back().pick(1);
        assertEquals(R.drawable.img_gooddetail_love, heart());
        app.tap("ll_collect");
        assertEquals(R.drawable.img_gooddetail_lover, heart());
    }

    @Test
    public void collectedGoodsOpenAndDelete() {
        logIn();
        app.tap("rb_main_my").tap("usv_my_collect");
        assertEquals(Arrays.asList("丹麦进口水貂长款大衣", "貉子毛领派克服", "去年款水貂短外套"), texts("tv_collectitem_name"));
        app.tap("丹麦进口水貂长款大衣");
        assertEquals("丹麦进口水貂长款大衣", text("tv_goods_name"));
        // The first 取消收藏 button removes the first favourite, the one just opened.
        app.back().tap("取消收藏");
        assertEquals(Arrays.asList("貉子毛领派克服", "去年款水貂短外套"), texts("tv_collectitem_name"));
        app.back().tap("usv_my_collect");
        // Reopening the favourites shows that the removal reached the server: two are left.
        assertEquals(2, app.count("gv_collect"));
    }

    @Test
    public void addToCartShowsTheLineInTheCart() {
        logIn();
        openGoods(2);
        // The badge counts units, not lines: the seeded cart holds 1 + 2 = 3, and adding black L
        // with one plus tap (quantity 2) makes 5.
        assertEquals("3", text("tv_shopcar_num"));
        app.tap("tv_add_shopcar").tap("L").tap("iv_popgoodsdetail_add").tap("btn_popgoodsdetail_commit");
        assertEquals("加入购物车成功", toast());
        assertEquals("5", text("tv_shopcar_num"));
        app.tap("ll_service");
        // The new line is listed first, ahead of the seeded jacket and scarf.
        assertEquals(Arrays.asList("丹麦进口水貂长款大衣", "绵羊皮机车夹克", "狐狸毛围巾"), texts("tv_shopcar_title"));
        assertEquals("已选：颜色:黑色 尺码:L", texts("tv_shopcar_parameter").get(0));
        assertEquals("2", texts("tv_shopcar_shownum").get(0));
    }

    @Test
    public void buyNowConfirmsTheChosenLineAlone() {
        logIn();
        openGoods(2);
        app.tap("ll_choose_params").tap("L").tap("iv_popgoodsdetail_add").tap("tv_popgoodsdetail_buy");
        assertEquals("AffirmOrderActivity", app.screenName());
        assertEquals(Arrays.asList("丹麦进口水貂长款大衣"), texts("tv_affirmorderitem_name"));
        assertEquals("颜色:黑色 尺码:L", text("tv_affirmorderitem_property"));
        assertEquals("X2", text("tv_affirmorderitem_count"));
        // Black L at 12800 with quantity 2 gives 12800 × 2 = 25600.
        assertEquals("¥25600.00", text("tv_doorder_total"));
        app.back();
        // Buy now skips the cart, so the badge stays at the seeded 3.
        assertEquals("3", text("tv_shopcar_num"));
    }

    @Test
    public void buyNowTakesTheSpecificationShown() {
        logIn();
        openGoods(2);
        app.tap("ll_choose_params").tap("L").back();
        assertEquals("已选：黑色   L", text("tv_choosed"));
        // With the popup closed, tv_pay buys the specification shown in tv_choosed, black L, not
        // the preselected black M.
        app.tap("tv_pay");
        assertEquals("颜色:黑色 尺码:L", text("tv_affirmorderitem_property"));
    }

    @Test
    public void pointsGoodsRedeemOpensThePointsConfirmation() {
        logIn();
        app.open("IntegraShopActivity");
        assertEquals(Arrays.asList("皮草护理套装（积分兑换）", "皮草防尘罩（积分兑换）", "水貂钥匙扣（积分兑换）"),
                texts("tv_integralshop_title"));
        app.pick(1).tap("立即兑换");
        assertEquals("AffirmIntegralOrderActivity", app.screenName());
        assertEquals("皮草护理套装（积分兑换）", text("tv_affirmintegralorderitem_name"));
        assertEquals("X1", text("tv_affirmintegralorderitem_count"));
        assertEquals("积分：800", text("tv_affirmintegralorderitem_price"));
        app.back();
        assertEquals("3", text("tv_shopcar_num"));
    }

    @Test
    public void flashSaleOpensTheOrderConfirmation() {
        logIn();
        app.open("SecKillActivity");
        assertEquals(Arrays.asList("【秒杀】狐狸毛耳罩", "【秒杀】羊皮手套"), texts("tv_seckill_title"));
        app.pick(1).tap("开始抢购");
        assertEquals("AffirmOrderActivity", app.screenName());
        assertEquals(Arrays.asList("【秒杀】狐狸毛耳罩"), texts("tv_affirmorderitem_name"));
        assertEquals("X1", text("tv_affirmorderitem_count"));
        assertEquals("¥99.00", text("tv_doorder_total"));
    }

    @Test
    public void newsListSearchesRefreshesAndOpensAnArticle() {
        app.open("InformationActivity");
        // The list reports one row more than the five articles, so that row is taken off the
        // count.
        assertEquals(5, app.count("lv_information") - 1);
        app.type("editText", "水貂").enter("editText");
        List<String> found = Arrays.asList("水貂大衣怎么保养？五个要点请收好", "如何辨别真假水貂：看、摸、吹、烧");
        assertEquals(found, texts("tv_imfromation_title"));
        // Pulling down to refresh and pulling up to load more both keep the search term, so only
        // the two matches remain.
        app.swipe("lv_information", "down");
        assertEquals(found, texts("tv_imfromation_title"));
        app.swipe("lv_information", "up");
        assertEquals(found, texts("tv_imfromation_title"));
        app.tap("水貂大衣怎么保养？五个要点请收好");
        assertEquals("DetailActivity", app.screenName());
        assertTrue(texts("webview_detail").get(0).contains("一、避光存放；二、防潮"));
    }

    @Test
    public void cartRefusalsShowTheirToasts() {
        logIn();
        openGoods(2);
        // Coffee L is refused for stock. Black M then starts at 1, and three plus taps reach at
        // most 4, under the 5 in stock for black M, so the second refusal comes from the purchase
        // limit.
        app.tap("tv_add_shopcar").tap("咖啡色").tap("L").tap("btn_popgoodsdetail_commit");
        assertEquals("加入购物车失败，超出库存数量", toast());
        app.tap("黑色").tap("M");
        for (int i = 0; i < 3; i++) {
            app.tap("iv_popgoodsdetail_add");
        }
        app.tap("btn_popgoodsdetail_commit");
        assertEquals("加入购物车失败，超出购买数量", toast());
        app.back().back().back();
        // The third points goods costs more points than the member holds. The refusal keeps the
        // app on the detail screen that points goods open in, and the badge stays at 3.
        app.open("IntegraShopActivity").pick(3).tap("立即兑换");
        assertEquals("加入购物车失败，积分不足", toast());
        assertEquals("NewGoodsDetailActivity", app.screenName());
        assertEquals("3", text("tv_shopcar_num"));
    }

    @Test
    public void loggedOutGoodsDetailGates() {
        openGoods(2);
        // Reading the screen here discards the toasts shown so far, as toast() describes, so the
        // next check sees only the toast from the collect tap.
        app.screen();
        app.tap("ll_collect");
        assertEquals("会员未登录", toast());
        app.tap("tv_add_shopcar");
        assertEquals("LoginActivity", app.screenName());
        // Backing out of the login that tv_pay opens must not carry on with the purchase: the app
        // returns to the detail screen with no refusal toast.
        app.back().tap("tv_pay").back();
        assertEquals("NewGoodsDetailActivity", app.screenName());
        assertFalse("no purchase after backing out of the login", ShadowToast.showedToast("加入购物车失败，会员未登录 "));
        // Logging in from the buy-now gate goes straight on to the confirmation, with the
        // preselected black M.
        Shop.logIn(app.tap("tv_pay"));
        assertEquals("AffirmOrderActivity", app.screenName());
        assertEquals("颜色:黑色 尺码:M", text("tv_affirmorderitem_property"));
    }

    @Test
    public void olderGoodsDetailRedeemsAndBuysTheChosenSpecification() {
        logIn();
        // The type extra picks the mode: with 积分兑换, tv_pay leads to the points confirmation, while
        // a null type takes the ordinary buying path.
        openOlderDetail(1201, "积分兑换").tap("tv_pay");
        assertEquals("AffirmIntegralOrderActivity", app.screenName());
        openOlderDetail(1001, null).tap("ll_choose_params").tap("L").tap("tv_popgoodsdetail_buy");
        assertEquals("AffirmOrderActivity", app.screenName());
        assertEquals("颜色:黑色 尺码:L", text("tv_affirmorderitem_property"));
    }

    @Test
    public void olderGoodsDetailStartsTheFlashSaleAfterTheLogin() {
        openOlderDetail(1101, "促销秒杀").tap("tv_pay").back();
        assertEquals("GoodsDetailActivity", app.screenName());
        assertFalse("no purchase after backing out of the login", ShadowToast.showedToast("加入购物车失败，会员未登录 "));
        Shop.logIn(app.tap("tv_pay"));
        assertEquals("AffirmOrderActivity", app.screenName());
        assertEquals(Arrays.asList("【秒杀】狐狸毛耳罩"), texts("tv_affirmorderitem_name"));
    }

    // ---- steps ----

    private void logIn() {
        // Logs in from the My tab and checks that the member's phone number is shown, then returns
        // to the home tab so the test carries on from the home screen.
        Shop.logIn(app.tap("rb_main_my").tap("登录/注册"));
        assertEquals("13800138000", text("tv_minef_username"));
        app.tap("rb_main_homepage");
    }

    /** The n-th goods (newest first) of the home page's first category, opened. */
    private void openGoods(int n) {
        // Always goes through the first home category's goods list, so n counts within that list.
        app.pick(1, "gv_homepage").pick(n, "rv_goodlist");
    }

    /** The older goods detail screen, GoodsDetailActivity, opened for goods id of that type. */
    private AppDriver openOlderDetail(int id, String type) {
        // good_id goes in as an int and type as a string, which may be null.
        Bundle extras = new Bundle();
        extras.putInt("good_id", id);
        extras.putString("type", type);
        return app.open("GoodsDetailActivity", extras);
    }

    private List<String> titles() {
        return texts("tv_goodslistrv_title");
    }

    private String text(String id) {
        // Throws IndexOutOfBoundsException when the screen shows no view with this id.
        return texts(id).get(0);
    }

    /** The texts the screen shows for views with this id, in reading order, as the console prints them. */
    private List<String> texts(String id) {
        List<String> found = new ArrayList<>();
        // The two leading spaces, the # and the trailing space keep an id from matching longer ids
        // that start with it. For example, "  #tv_choosed 已选：黑色M" yields "已选：黑色M".
        String prefix = "  #" + id + " ";
        for (String line : app.screen().split("\n")) {
            if (line.startsWith(prefix)) {
                found.add(line.substring(prefix.length()));
            }
        }
        return found;
    }

    /** The toast shown since the screen was last read, or null. */
    private String toast() {
        // Returns only the first toast line, trimmed; each call reads the screen again.
        for (String line : app.screen().split("\n")) {
            if (line.startsWith("toast: ")) {
                return line.substring("toast: ".length()).trim();
            }
        }
        return null;
    }

    private int heart() {
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // the icon state is compared by resource and not by pixels.
        return shadowOf(((ImageView) app.view("iv_collect")).getDrawable()).getCreatedFromResId();
    }
}
