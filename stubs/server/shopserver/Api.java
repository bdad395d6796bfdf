/*
 * Part of the replacement for the shop's backend (see ShopServer): every call the app makes
 * (retrofit.RetrofitService's paths, and GoodsListActivity's own goods list), keyed
 * "<module>.<action>" after api/json/<module>/<module>.ashx?action=<action>. Each answer is an
 * object worked out from the shop's state and the request; its keys are the field names of the
 * app's model classes (modle/), one put(...) per key, so a key a screen comes to need is one line.
 * status > 0 is success; the failure values are those the app's screens branch on.
 */
package shopserver;

import shopserver.Shop.Address;
import shopserver.Shop.CartLine;
import shopserver.Shop.Category;
import shopserver.Shop.Coupon;
import shopserver.Shop.CouponTemplate;
import shopserver.Shop.Courier;
import shopserver.Shop.Item;
import shopserver.Shop.Member;
import shopserver.Shop.Order;
import shopserver.Shop.OrderLine;
import shopserver.Shop.Sku;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Every handler reads the request through Req and works on the shop reached as r.shop, changing
 * its objects in place, so one call's changes to stock, points, cart lines or coupons are what the
 * next call sees. The handlers that change state do so only after their checks, so a refused
 * request leaves the shop as it was.
 */
final class Api {
    /**
     * Shared by the handlers that need a logged-in member. The status paired with it differs: -1
     * in the favourite toggle and check, and 0 elsewhere, including the cart's own answers built
     * by cartResult.
     */
    static final String NOT_LOGGED_IN = "会员未登录";

    /**
     * One endpoint: takes the parsed request, with its shop, session and member, and returns the
     * answer. The handlers in this class return maps built with obj, ok, fail or list.
     */
    interface Handler {
        Object handle(Req r);
    }

    /**
     * Filled by the constructor. A second on(...) call with the same name would replace the first
     * handler, so each name must be registered only once.
     */
    private final Map<String, Handler> handlers = new HashMap<>();

    /**
     * Pairs such as order.settle and order.settleintegral share one method and differ only in the
     * boolean passed, which selects the points-mall variant of that call.
     */
    Api() {
        // content
        on("content.list", this::contentList);
        on("content.detail", this::contentDetail);
        on("content.parameter", this::goodsParameters);
        on("content.class", this::classTree);
        on("content.classlist", this::classList);
        on("content.homeclass", this::homeClasses);
        on("content.filter", this::filter);
        on("content.speciallist", this::specialList);
        on("content.page", this::page);
        on("content.collection", this::toggleFavourite);
        on("content.checkcollection", this::checkFavourite);
        on("content.collectionlist", this::favourites);
        on("content.deletecollection", this::deleteFavourite);
        on("fragment.picture", this::banners);
        // account
        on("sms.piccode", this::picCode);
        on("sms.regcode", this::registerCode);
        on("sms.forgetcode", this::forgetCode);
        on("sms.bindcode", this::bindCode);
        on("user.register", this::register);
        on("user.login", this::login);
        on("user.thirdlogin", this::thirdLogin);
        on("user.loginstatus", this::loginStatus);
        on("user.logout", this::logout);
        on("user.modifypwd", this::modifyPwd);
        on("user.resetpwd", this::resetPwd);
        on("user.safepwd", this::safePwd);
        on("user.bindphone", this::bindPhone);
        on("user.info", this::userInfo);
        on("user.modify", this::modifyUserInfo);
        on("user.headimg", this::headImage);
        on("user.signin", this::signIn);
        on("user.integration", this::pointsLog);
        on("user.transaction", this::moneyLog);
        on("user.recharge", this::recharges);
        // cart, checkout, orders
        on("cart.add", this::addToCart);
        on("cart.list", this::cart);
        on("cart.number", this::cartQuantity);
        on("cart.delete", this::deleteCartLines);
        // With true, checkoutLines accepts only points goods and settle compares the total with
        // the member's points. With false, points goods are refused and the shop's payment methods
        // are listed.
        on("order.settle", r -> settle(r, false));
        on("order.settleintegral", r -> settle(r, true));
        on("order.freight", this::freight);
        on("order.commit", this::commitOrder);
        on("order.commitintegral", this::commitPointsOrder);
        // The flag must equal Order.points, so each list, detail or confirmation call sees only
        // orders of its own kind.
        on("order.list", r -> orders(r, false));
        on("order.integrallist", r -> orders(r, true));
        on("order.detail", r -> orderDetail(r, false));
        on("order.integraldetail", r -> orderDetail(r, true));
        on("order.cancel", this::cancelOrder);
        on("order.confirm", r -> confirmReceipt(r, false));
        on("order.integralconfirm", r -> confirmReceipt(r, true));
        on("order.address", this::orderAddress);
        on("order.express", this::express);
        on("order.count", this::orderCounts);
        on("pay.wechat", this::wechatPay);
        on("pay.alipay", this::alipay);
        // addresses
        on("address.list", this::addresses);
        on("address.edit", this::editAddress);
        on("address.delete", this::deleteAddress);
        on("address.setdefault", this::setDefaultAddress);
        // coupons
        on("coupon.list", this::couponTemplates);
        on("coupon.obtain", this::obtainCoupon);
        on("coupon.count", this::couponCount);
        on("coupon.mylist", this::myCoupons);
        // messages, notices
        on("message.list", this::messages);
        on("message.detail", this::message);
        on("message.delete", this::deleteMessage);
        on("notice.list", this::notices);
        on("notice.detail", this::notice);
        // reviews, Q&A, uploads, after-sale
        on("evaluate.list", this::goodsReviews);
        on("evaluate.add", this::addReview);
        on("evaluate.mylist", this::myReviewLines);
        on("evaluate.detail", this::myReview);
        on("comment.add", this::addQuestion);
        on("comment.list", this::questions);
        on("upload.image", this::upload);
        on("aftersale.add", this::addAfterSale);
        on("aftersale.list", this::afterSales);
        on("aftersale.detail", this::afterSale);
        // configuration
        on("config.app", this::appConfig);
        on("config.tongji", this::launchStats);
        on("config.web", this::siteConfig);
    }

    private void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    /**
     * Gives null for a name that was never registered; the caller must turn that into its own
     * answer.
     */
    Handler handler(String name) {
        return handlers.get(name);
    }

    // ---- answers ----

    static Map<String, Object> obj(Object... keysAndValues) {
        // Reads the arguments as key, value pairs: obj("a", 1, "b", 2) gives {a=1, b=2}, with the
        // keys kept in the order given. An odd count fails with ArrayIndexOutOfBoundsException at
        // the last key, and a non-String key fails with ClassCastException. A repeated key keeps
        // its last value.
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /**
     * Status 1 is the plain success value. The map can be changed, so handlers add their own keys
     * to it.
     */
    static Map<String, Object> ok(String message) {
        return obj("status", 1, "returnMsg", message);
    }

    /**
     * Only sets the status, so it also builds answers with a positive status: toggleFavourite
     * returns fail(2, ...) for a favourite it has just added, which counts as a success.
     */
    static Map<String, Object> fail(int status, String message) {
        return obj("status", status, "returnMsg", message);
    }

    /**
     * A success answer that carries one list under the key the screen's model expects, such as
     * "list" or "orderList".
     */
    private static Map<String, Object> list(String key, List<?> items) {
        Map<String, Object> m = ok("");
        m.put(key, items);
        return m;
    }

    /**
     * Pages are counted from 1. With pageIndex 2, pageSize 10 and 15 items, from is 10 and the
     * page holds items 10 to 14. Page 3 starts at 20, past the end, and gives an empty list. The
     * copy means the page is not a subList view that follows later changes to the list.
     */
    private static <T> List<T> page(List<T> all, Req r) {
        int from = (r.pageIndex() - 1) * r.pageSize();
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.pageSize())));
    }

    /**
     * Returns a new list in the original order, so callers can sort the result without reordering
     * the shop's or the member's own lists.
     */
    private static <T> List<T> filter(List<T> all, Predicate<T> keep) {
        List<T> result = new ArrayList<>();
        for (T t : all) {
            if (keep.test(t)) {
                result.add(t);
            }
        }
        return result;
    }

    /**
     * Skips any piece that is not a whole number: "3, 5,x,,7" gives [3, 5, 7], and an empty string
     * gives an empty list. Repeated ids are kept.
     */
    private static List<Integer> ids(String commaList) {
        List<Integer> ids = new ArrayList<>();
        for (String part : commaList.split(",")) {
            try {
                ids.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return ids;
    }

    /**
     * Only eleven digits beginning with 1 pass. Spaces or a leading + fail, because matches needs
     * the whole string to fit the pattern.
     */
    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** Why the new password can't be used, or null. */
    private static String badPassword(String pwd, String pwds) {
        // The checks run in this order and the first failure is reported, so "abc12" always gets
        // the length message, never the mismatch one.
        if (pwd.isEmpty()) {
            return "请输入密码";
        } else if (pwd.length() < 6) {
            return "密码长度不能少于6位";
        } else if (!pwd.equals(pwds)) {
            return "两次输入的密码不一致";
        }
        return null;
    }

    /**
     * Keeps the first and last characters around three asterisks, so "abcdef" becomes "a***f".
     * Null and one-character names get the anonymous label instead.
     */
    private static String mask(String name) {
        if (name == null || name.length() < 2) {
            return "匿名用户";
        }
        return name.charAt(0) + "***" + name.charAt(name.length() - 1);
    }

    private static String displayName(Member m) {
        // The nickname comes first, then the phone, then a label built from the member id.
        return !m.nickName.isEmpty() ? m.nickName : m.phone != null ? m.phone : "会员" + m.id;
    }

    /** Prices of points goods are in points, shown whole. */
    private static String priceText(Item item, BigDecimal value) {
        // Points are rounded half up to a whole number, so 120.5 gives "121". Other goods are
        // formatted by Shop.money.
        return item.isPoints() ? value.setScale(0, RoundingMode.HALF_UP).toPlainString() : Shop.money(value);
    }

    /**
     * Gives the lowercase hex of the MD5 digest of the UTF-8 bytes, 32 characters long. Every Java
     * platform must provide MD5, so the checked exception is only rethrown as an unchecked one.
     */
    private static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(String html) {
        // Removes everything between angle brackets, then trims the rest. A result over 40
        // characters is cut to 40 plus an ellipsis. Character entities are left as they are.
        String t = html.replaceAll("<[^>]*>", "").trim();
        return t.length() > 40 ? t.substring(0, 40) + "…" : t;
    }

    /**
     * Only these channel ids have names; any other id gives an empty name.
     */
    private static String channelName(int channel) {
        switch (channel) {
            case 104:
                return "资讯";
            case 105:
                return "商品";
            case 108:
                return "限时秒杀";
            case 109:
                return "积分商城";
            case 113:
                return "视频";
            default:
                return "";
        }
    }

    /**
     * Gives an empty name rather than null when no category has the class id, so the className key
     * always holds a string.
     */
    private String className(Shop s, int classId) {
        Category c = s.category(classId);
        return c == null ? "" : c.name;
    }

    /**
     * Each path goes through r.img and is followed by '|', so two images give "a|b|" and none give
     * "". parseImages reads this form back.
     */
    private static String joinImages(Req r, List<String> paths) {
        StringBuilder b = new StringBuilder();
        for (String p : paths) {
            b.append(r.img(p)).append('|');
        }
        return b.toString();
    }

    /**
     * Blank pieces are skipped, including the empty one after a trailing '|'. Each piece that is
     * kept is turned back into a stored path by Req.storedPath.
     */
    private static List<String> parseImages(String joined) {
        List<String> paths = new ArrayList<>();
        for (String part : joined.split("\\|")) {
            if (!part.trim().isEmpty()) {
                paths.add(Req.storedPath(part));
            }
        }
        return paths;
    }

    // ---- content: goods, news, classes, banners, favourites ----

    private Object contentList(Req r) {
        // Without channelid the goods channel 105 is used. An empty, "0" or "all" class id means
        // every class; any other id limits the goods to the set s.subtree gives for that class.
        Shop s = r.shop;
        int channel = r.num("channelid", 105);
        String classid = r.str("classid");
        Set<Integer> classes = classid.isEmpty() || "0".equals(classid) || "all".equals(classid)
                ? null : s.subtree(r.num("classid", -1));
        String keyword = r.str("keyword");
        String special = r.str("specialid");
        List<Integer> excluded = ids(r.str("excludeid"));
        BigDecimal min = r.decimal("minprice");
        BigDecimal max = r.decimal("maxprice");
        List<Item> found = new ArrayList<>();
        // An item must pass every test to be kept: it is on this channel and on the shelf, in the
        // class set, matches each flag filter, is in the special (unless that is empty or "all"),
        // is not excluded, and is priced between minprice and maxprice, both bounds included.
        for (Item it : s.items) {
            if (it.channel != channel || it.offShelf
                    || classes != null && !classes.contains(it.classid)
                    || !flag(r.str("elite"), it.elite) || !flag(r.str("hot"), it.hot)
                    || !flag(r.str("xinpin"), it.xinpin) || !flag(r.str("cuxiao"), it.cuxiao)
                    || !special.isEmpty() && !"all".equals(special) && !special.equals(it.specialid)
                    || excluded.contains(it.id)
                    || min != null && it.price.compareTo(min) < 0 || max != null && it.price.compareTo(max) > 0) {
                continue;
            }
            // The keyword test is a case-sensitive substring match over title, subheading, text1
            // and intro. An empty keyword keeps every item.
            if (!keyword.isEmpty() && !(it.title.contains(keyword) || it.subheading.contains(keyword)
                    || it.text1.contains(keyword) || it.intro.contains(keyword))) {
                continue;
            }
            found.add(it);
        }
        // Sorting comes before paging, so each page carries on in the same order. recordCount is
        // the full number of matches, not the size of the page.
        found.sort(order(r.str("order"), s));
        List<Object> beans = new ArrayList<>();
        for (Item it : page(found, r)) {
            // Channel 104 is news (see channelName), whose entries use the news model's keys
            // instead of the goods model's.
            beans.add(channel == 104 ? newsBean(r, it) : goodsBean(r, it));
        }
        Map<String, Object> m = list("list", beans);
        m.put("recordCount", found.size());
        return m;
    }

    /** A flag filter: "1" only flagged, "2" only not flagged, anything else no filter. */
    private static boolean flag(String wanted, boolean value) {
        // "1" keeps flagged items only. "2" keeps unflagged items only, because for a flagged item
        // both sides of the || are false. Any other value, empty included, keeps all items.
        return "1".equals(wanted) ? value : !"2".equals(wanted) || !value;
    }

    /** Goods list order: "" newest, 1 newest, 3 price up, 4 price down, 5 reviews, 6 sales, 7 hits. */
    private Comparator<Item> order(String order, Shop s) {
        // The app may send either a number or a word for an order, so both select the same
        // comparator; "4" has no word form. List.sort is stable, so items with equal keys keep
        // their order from s.items. Order "5" counts reviews by scanning every member's orders,
        // once for each comparison.
        switch (order) {
            case "3":
            case "price":
                return Comparator.comparing((Item it) -> it.price);
            case "4":
                return Comparator.comparing((Item it) -> it.price).reversed();
            case "5":
            case "comment":
                return Comparator.comparing((Item it) -> reviewsOf(s, it.id).size()).reversed();
            case "6":
            case "sales":
                return Comparator.comparing((Item it) -> it.sales).reversed();
            case "7":
            case "hits":
                return Comparator.comparing((Item it) -> it.hits).reversed();
            default:
                return Comparator.comparing((Item it) -> it.updatetime).reversed();
        }
    }

    /**
     * The key spellings, capitals included, follow the field names of the app's models, so a key
     * must not be renamed here alone. CommentCount counts the reviewed order lines for this goods.
     */
    private Map<String, Object> goodsBean(Req r, Item it) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", it.id);
        m.put("classid", it.classid);
        m.put("className", className(r.shop, it.classid));
        m.put("channelid", it.channel);
        m.put("title", it.title);
        m.put("Subheading", it.subheading);
        m.put("text1", it.text1);
        m.put("images", r.img(it.images));
        m.put("price", it.price);
        m.put("price2", it.price2);
        m.put("sales", it.sales);
        m.put("hits", it.hits);
        m.put("stock", it.stock());
        m.put("CommentCount", reviewsOf(r.shop, it.id).size());
        m.put("Elite", it.elite);
        m.put("Hot", it.hot);
        m.put("Xinpin", it.xinpin);
        m.put("Cuxiao", it.cuxiao);
        m.put("Specialid", it.specialid);
        m.put("updatetime", it.updatetime);
        // The app reads the video from a one-entry list of extra fields, under MY_video.
        m.put("fields", Arrays.asList(obj("MY_video", r.img(it.video))));
        return m;
    }

    private Map<String, Object> newsBean(Req r, Item it) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", it.id);
        m.put("classid", it.classid);
        m.put("className", className(r.shop, it.classid));
        m.put("channelid", it.channel);
        m.put("title", it.title);
        m.put("images", r.img(it.images));
        m.put("intro", it.intro);
        m.put("author", it.author);
        m.put("hits", it.hits);
        m.put("updatetime", it.updatetime);
        return m;
    }

    private Object contentDetail(Req r) {
        Item it = r.shop.item(r.num("id", 0));
        if (it == null) {
            return fail(0, "内容不存在");
        }
        // Every detail view, news included, is counted and dated here, so the period counts below
        // grow with each request for the detail.
        it.hits++;
        it.hitDays.add(LocalDate.now());
        List<String> all = new ArrayList<>();
        for (String p : it.imagesAll) {
            all.add(r.img(p));
        }
        int reviews = reviewsOf(r.shop, it.id).size();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", it.id);
        c.put("title", it.title);
        c.put("Subheading", it.subheading);
        c.put("text1", it.text1);
        c.put("text2", "");
        c.put("text3", "");
        c.put("CommentCount", reviews);
        c.put("images", r.img(it.images));
        // All images, each passed through r.img, joined with commas; review images use '|'
        // instead.
        c.put("imagesAll", String.join(",", all));
        c.put("Intro", it.intro);
        c.put("content", it.content);
        c.put("hits", it.hits);
        c.put("updatetime", it.updatetime);
        c.put("OnTop", false);
        c.put("Elite", it.elite);
        c.put("Hot", it.hot);
        // The catalogue's entries link nowhere else, and its classes and channels have no English
        // names or folders, no module or creation types, tags, stores, countries or votes: those
        // keys are empty or 0.
        c.put("LinkUrl", "");
        c.put("LinkUrlTo", false);
        c.put("classid", it.classid);
        c.put("className", className(r.shop, it.classid));
        c.put("classEnName", "");
        c.put("classDir", "");
        c.put("channelid", it.channel);
        c.put("channelName", channelName(it.channel));
        c.put("channelEnName", "");
        c.put("ChannelDir", "");
        // The folder of the main image, up to and including its last '/': "/uploads/a/b.jpg" gives
        // "/uploads/a/". A path without any '/' gives "".
        c.put("UploadDir", it.images.substring(0, it.images.lastIndexOf('/') + 1));
        c.put("ModuleType", 0);
        c.put("CreateType", 0);
        // Views since the server started, by period (the seeded hits have no dates).
        LocalDate today = LocalDate.now();
        c.put("YearHits", it.hitDays.stream().filter(d -> d.getYear() == today.getYear()).count());
        // The month test compares the first day of each month, so the year must match as well as
        // the month.
        c.put("MonthHits", it.hitDays.stream().filter(d -> d.withDayOfMonth(1).equals(today.withDayOfMonth(1))).count());
        // The week starts on Monday. On a Wednesday getValue() is 3, so the cutoff is two days
        // back, and every hit from that Monday on is counted.
        c.put("WeekHits", it.hitDays.stream().filter(d -> !d.isBefore(today.minusDays(today.getDayOfWeek().getValue() - 1))).count());
        c.put("DayHits", it.hitDays.stream().filter(today::equals).count());
        c.put("keyword", it.title);
        c.put("Xinpin", it.xinpin);
        c.put("Cuxiao", it.cuxiao);
        c.put("Specialid", it.specialid);
        c.put("fileAll", "");
        c.put("mediaAll", r.img(it.video));
        c.put("channelProperty", 0);
        c.put("price", it.price);
        c.put("price2", it.price2);
        c.put("sales", it.sales);
        c.put("evaluation", reviews);
        c.put("tagsId", 0);
        c.put("StoreId", "");
        c.put("countryId", "");
        c.put("conUp", 0);
        c.put("conDown", 0);
        c.put("Keys", "");
        c.put("stock", it.stock());
        c.put("Status", it.offShelf ? 0 : 1);
        Map<String, Object> m = ok("");
        m.put("content", Arrays.asList(c));
        m.put("fields", Arrays.asList(obj("MY_video", r.img(it.video))));
        m.put("list", new ArrayList<>());
        return m;
    }

    private Object goodsParameters(Req r) {
        Item it = r.shop.item(r.num("id", 0));
        // The review counts are worked out first and are put even on the failure answer, so goods
        // without SKUs still show their counts.
        List<Object[]> reviews = it == null ? new ArrayList<>() : reviewsOf(r.shop, it.id);
        int good = 0;
        int ordinary = 0;
        for (Object[] rv : reviews) {
            // Level 4 or 5 counts as good and level 3 as ordinary. Every other level counts as
            // bad, and that count is the remainder.
            int level = ((OrderLine) rv[2]).review.level;
            good += level >= 4 ? 1 : 0;
            ordinary += level == 3 ? 1 : 0;
        }
        Map<String, Object> m = it == null || it.skus.isEmpty() ? fail(0, "没有该商品的规格") : ok("");
        m.put("evaluate", reviews.size());
        m.put("evaluate_good", good);
        m.put("evaluate_ordinary", ordinary);
        m.put("evaluate_bad", reviews.size() - good - ordinary);
        m.put("shop_title1", it == null ? "" : it.title1);
        m.put("shop_title2", it == null ? "" : it.title2);
        // SKUs are grouped by their xh value, in the order in which each value first appears; each
        // group becomes one entry listing its SKUs' gg, hh, stock and prices.
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        if (it != null) {
            for (Sku sku : it.skus) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("shop_attribute_gg", sku.gg);
                d.put("shop_attribute_hh", sku.hh);
                d.put("shop_attribute_stock", sku.stock);
                // Prices go through priceText, so points goods show whole numbers of points.
                d.put("shop_attribute_price", priceText(it, sku.price));
                d.put("shop_attribute_price2", priceText(it, sku.price2));
                groups.computeIfAbsent(sku.xh, k -> new ArrayList<>()).add(d);
            }
        }
        List<Object> attributes = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
            attributes.add(obj("shop_attribute_xh", g.getKey(), "shop_attribute_data", g.getValue()));
        }
        m.put("shop_attribute", attributes);
        return m;
    }

    /**
     * depth counts levels from 1, and child lists are attached only below depth 3. So classTree
     * returns three levels, while classList, which starts at 3, returns each class with no list
     * key. classCount is the number of direct children in both cases.
     */
    private Map<String, Object> classBean(Req r, Category c, int depth) {
        List<Category> children = r.shop.children(c.channel, c.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("classid", c.id);
        m.put("className", c.name);
        m.put("parentid", c.parent);
        m.put("mobileclassImages", r.img(c.image));
        m.put("classCount", children.size());
        if (depth < 3) {
            List<Object> list = new ArrayList<>();
            for (Category child : children) {
                list.add(classBean(r, child, depth + 1));
            }
            m.put("list", list);
        }
        return m;
    }

    private Object classTree(Req r) {
        List<Object> list = new ArrayList<>();
        // Starts from the classes whose parent is 0 in the channel. A channel with no classes gets
        // a failure answer rather than an empty list.
        for (Category c : r.shop.children(r.num("channelid", 105), 0)) {
            list.add(classBean(r, c, 1));
        }
        return list.isEmpty() ? fail(0, "暂无分类") : list("list", list);
    }

    private Object classList(Req r) {
        int channel = r.num("channelid", 105);
        List<Object> list = new ArrayList<>();
        // Every class of the channel, whatever its level, as one flat paged list.
        for (Category c : page(filter(r.shop.categories, c -> c.channel == channel), r)) {
            list.add(classBean(r, c, 3));
        }
        return list("list", list);
    }

    private Object homeClasses(Req r) {
        Shop s = r.shop;
        int channel = r.num("channelid", 105);
        List<Object> list = new ArrayList<>();
        // Makes one entry for each child class of parentid (0 means the top level). Each entry
        // holds up to six on-shelf goods drawn from the class's whole subtree.
        for (Category c : s.children(channel, r.num("parentid", 0))) {
            Set<Integer> classes = s.subtree(c.id);
            List<Item> goods = filter(s.items, it -> it.channel == channel && !it.offShelf && classes.contains(it.classid));
            // The empty order string picks the default comparator, which puts the newest
            // updatetime first.
            goods.sort(order("", s));
            List<Object> beans = new ArrayList<>();
            for (Item it : goods.subList(0, Math.min(6, goods.size()))) {
                beans.add(goodsBean(r, it));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("classid", c.id);
            m.put("className", c.name);
            m.put("mobileclassImages", r.img(c.image));
            m.put("list", beans);
            list.add(m);
        }
        return list("list", list);
    }

    /** A filter setting: the request's, else the channel's seeded one. */
    private static String setting(Req r, int channel, String name) {
        // A value in the request wins. Otherwise the first seeded filter map of the channel that
        // has the key supplies it, and "" is used when none has it. Each key is looked up on its
        // own, so different keys can come from different maps.
        if (!r.str(name).isEmpty()) {
            return r.str(name);
        }
        for (Map<String, String> f : r.shop.filters) {
            if (String.valueOf(channel).equals(f.get("channel")) && f.get(name) != null) {
                return f.get(name);
            }
        }
        return "";
    }

    /** The goods list's filter drawer, built from the groups the request (or the channel's settings) asks for. */
    private Object filter(Req r) {
        Shop s = r.shop;
        int channel = r.num("channelid", 105);
        Map<String, Object> m = ok("");
        // Each group of the drawer appears only when its status setting is "1". A group that is
        // switched off is left out of the answer entirely rather than sent empty.
        if ("1".equals(setting(r, channel, "orderstatus"))) {
            List<Object> orders = new ArrayList<>();
            // Entries are "name|label" pairs separated by commas. An entry that does not split
            // into exactly two parts at '|' is skipped.
            for (String entry : setting(r, channel, "orderlist").split(",")) {
                String[] nameKey = entry.split("\\|");
                if (nameKey.length == 2) {
                    orders.add(obj("name", nameKey[0], "label", nameKey[1]));
                }
            }
            m.put("orderData", orders);
        }
        if ("1".equals(setting(r, channel, "classstatus"))) {
            List<Object> classes = new ArrayList<>();
            classes.add(obj("name", "全部", "label", "all"));
            String parent = setting(r, channel, "parentclassid");
            // parentclassid must be all digits, or else 0 is used. The class ids come from
            // s.subtree, classes of other channels are dropped, and an "all" entry leads the list.
            for (int id : s.subtree(parent.matches("\\d+") ? Integer.parseInt(parent) : 0)) {
                Category c = s.category(id);
                if (c != null && c.channel == channel) {
                    classes.add(obj("name", c.name, "label", String.valueOf(c.id)));
                }
            }
            m.put("classtitle", setting(r, channel, "classtitle"));
            m.put("classData", classes);
        }
        if ("1".equals(setting(r, channel, "specialstatus"))) {
            List<Object> specials = new ArrayList<>();
            specials.add(obj("name", "全部", "label", "all"));
            for (Shop.Special sp : s.specials) {
                if (sp.channel == channel) {
                    specials.add(obj("name", sp.name, "label", String.valueOf(sp.id)));
                }
            }
            m.put("specialtitle", setting(r, channel, "specialtitle"));
            m.put("specialData", specials);
        }
        if ("1".equals(setting(r, channel, "pricestatus"))) {
            List<Object> prices = new ArrayList<>();
            prices.add(obj("name", "全部", "where", ""));
            for (String range : setting(r, channel, "pricelist").split(",")) {
                // Each range is "low-high" or just "low", with non-digits stripped from each
                // bound. "100-200" gives the where string "minprice=100&maxprice=200", and "500+"
                // gives "minprice=500". A range whose low part has no digits is skipped. These are
                // the same parameter names contentList reads.
                String[] bounds = range.split("-");
                String low = bounds[0].replaceAll("\\D", "");
                if (low.isEmpty()) {
                    continue;
                }
                String where = "minprice=" + low + (bounds.length > 1 ? "&maxprice=" + bounds[1].replaceAll("\\D", "") : "");
                prices.add(obj("name", range, "where", where));
            }
            m.put("pricetitle", setting(r, channel, "pricetitle"));
            m.put("priceData", prices);
        }
        if ("1".equals(setting(r, channel, "attributestatus"))) {
            List<Object> attributes = new ArrayList<>();
            attributes.add(obj("name", "全部", "where", ""));
            for (String entry : setting(r, channel, "attributelist").split(",")) {
                String[] nameKey = entry.split("\\|");
                if (nameKey.length == 2) {
                    // An attribute key k becomes the filter "k=1". contentList's flag test reads
                    // that as "flagged items only" when k is elite, hot, xinpin or cuxiao.
                    attributes.add(obj("name", nameKey[0], "where", nameKey[1] + "=1"));
                }
            }
            m.put("attributetitle", setting(r, channel, "attributetitle"));
            m.put("attributeData", attributes);
        }
        if ("1".equals(setting(r, channel, "fieldstatus"))) {
            // The catalogue's goods have no extra filterable fields.
            m.put("fieldsData", new ArrayList<>());
        }
        return m;
    }

    private Object specialList(Req r) {
        Shop s = r.shop;
        int channel = r.num("channelid", 105);
        String only = r.str("specialid");
        List<Object> list = new ArrayList<>();
        // A non-empty specialid limits the list to that one special. count is the number of
        // on-shelf items, in any channel, whose specialid equals the special's id written as a
        // string.
        for (Shop.Special sp : page(filter(s.specials, sp -> sp.channel == channel
                && (only.isEmpty() || only.equals(String.valueOf(sp.id)))), r)) {
            String id = String.valueOf(sp.id);
            list.add(obj("specialid", sp.id, "specialName", sp.name, "images", r.img(sp.image),
                    "count", filter(s.items, it -> id.equals(it.specialid) && !it.offShelf).size()));
        }
        return list("list", list);
    }

    private Object page(Req r) {
        for (Shop.Page p : r.shop.pages) {
            // channelid and classid are compared as strings, and the first page whose channel and
            // class both match is returned.
            if (p.channel.equals(r.str("channelid")) && p.classid.equals(r.str("classid"))) {
                Map<String, Object> m = ok("");
                m.put("title", p.title);
                m.put("content", p.content);
                m.put("images", r.img(p.image));
                m.put("updatetime", p.updatetime);
                return m;
            }
        }
        return fail(0, "页面不存在");
    }

    private Object banners(Req r) {
        List<Object> list = new ArrayList<>();
        for (Shop.Banner b : r.shop.banners) {
            // Banners are picked by label. An unknown or empty label gives a failure answer.
            if (b.label.equals(r.str("label"))) {
                list.add(obj("fragmentPicture", r.img(b.image), "fragmentTitle", b.title, "fragmentLink", b.link));
            }
        }
        return list.isEmpty() ? fail(0, "没有该广告位") : list("fragmentPictureList", list);
    }

    /**
     * Favourites are matched by goods id here, whereas deleteFavourite matches the favourite's own
     * id.
     */
    private Shop.Favourite favouriteOf(Member m, int goods) {
        for (Shop.Favourite f : m.favourites) {
            if (f.goods == goods) {
                return f;
            }
        }
        return null;
    }

    /** Toggles: 2 added, 1 removed, -1 not logged in, -2 no such goods. */
    private Object toggleFavourite(Req r) {
        if (r.member == null) {
            return fail(-1, NOT_LOGGED_IN);
        }
        Item it = r.shop.item(r.num("id", 0));
        if (it == null || !it.isGoods()) {
            return fail(-2, "参数ID不正确");
        }
        // A second call for the same goods removes the favourite, and the status tells the app
        // which way the toggle went. New favourites go to the front, so lists show the newest
        // first.
        Shop.Favourite f = favouriteOf(r.member, it.id);
        if (f != null) {
            r.member.favourites.remove(f);
            return fail(1, "取消收藏成功");
        }
        f = new Shop.Favourite();
        f.id = r.shop.nextId();
        f.goods = it.id;
        f.addtime = Shop.now();
        r.member.favourites.add(0, f);
        return fail(2, "已收藏成功");
    }

    /** 2 in my favourites, 0 not, -1 not logged in, -2 no such goods. */
    private Object checkFavourite(Req r) {
        if (r.member == null) {
            return fail(-1, NOT_LOGGED_IN);
        }
        Item it = r.shop.item(r.num("id", 0));
        if (it == null || !it.isGoods()) {
            return fail(-2, "参数ID不正确");
        }
        return favouriteOf(r.member, it.id) != null ? fail(2, "已收藏") : fail(0, "未收藏");
    }

    private Object favourites(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        List<Object> list = new ArrayList<>();
        // Items are paged in stored order, newest first. An item's shelf state is reported in
        // Status but does not filter it out.
        for (Shop.Favourite f : page(r.member.favourites, r)) {
            Item it = r.shop.item(f.goods);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("collectlId", f.id);
            m.put("commodityId", f.goods);
            m.put("commodityName", it.title);
            m.put("commodityImg", r.img(it.images));
            m.put("commodityXPrice", it.price);
            m.put("addtime", f.addtime);
            m.put("Status", it.offShelf ? 0 : 1);
            list.add(m);
        }
        return list("list", list);
    }

    private Object deleteFavourite(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        // id is the favourite's own id, sent back as collectlId in the list, not the goods id.
        int id = r.num("id", 0);
        return r.member.favourites.removeIf(f -> f.id == id) ? ok("删除成功") : fail(0, "收藏不存在");
    }

    // ---- account ----

    private Object picCode(Req r) {
        // A picture code is four digits. The issued codes are capped at 500 by dropping the one
        // the collection's iterator gives first. A code is matched by value only, is not tied to a
        // phone or session, and checking it does not remove it.
        String code = Shop.digits(4);
        r.shop.picCodes.add(code);
        if (r.shop.picCodes.size() > 500) {
            r.shop.picCodes.remove(r.shop.picCodes.iterator().next());
        }
        Map<String, Object> m = ok("");
        m.put("code", code);
        return m;
    }

    /** Registration SMS: the picture code must be one the server issued, the phone not taken. */
    private Object registerCode(Req r) {
        String phone = r.str("mobile");
        // The checks run in this order: picture code, phone format, then whether memberByAccount
        // already knows the phone. Only then is the SMS sent, under the "register" purpose that
        // register later checks.
        if (!r.shop.picCodes.contains(r.str("txcode"))) {
            return fail(0, "图形验证码不正确");
        } else if (!isPhone(phone)) {
            return fail(0, "手机号格式不正确");
        } else if (r.shop.memberByAccount(phone) != null) {
            return fail(0, "该手机号已注册");
        }
        r.shop.sendSms("register", phone);
        Map<String, Object> m = ok("发送成功，请查看您的手机短信获取校验码");
        m.put("chkType", "sms");
        return m;
    }

    /** Password-reset SMS; the phone is kept in the session (the reset call sends none). */
    private Object forgetCode(Req r) {
        String phone = r.str("mobile");
        if (!r.shop.picCodes.contains(r.str("txcode"))) {
            return fail(0, "图形验证码不正确");
        } else if (!isPhone(phone)) {
            return fail(0, "手机号格式不正确");
        } else if (r.shop.memberByPhone(phone) == null) {
            return fail(0, "该手机号未注册");
        }
        // The "forget" purpose must match the one resetPwd passes to checkSms.
        r.shop.sendSms("forget", phone);
        r.session().forgetPhone = phone;
        return ok("发送成功，请查看您的手机短信获取校验码");
    }

    /** Why the member's safety password doesn't allow this, or null. */
    private static String badSafePassword(Member m, String safePwd) {
        // An unset safety password is reported with its own message, so bindCode and bindPhone
        // can't go ahead until safePwd has set one.
        if (m.safePwd.isEmpty()) {
            return "请先设置安全密码";
        }
        return m.safePwd.equals(safePwd) ? null : "安全密码错误";
    }

    private Object bindCode(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        String phone = r.str("mobile");
        String bad = badSafePassword(r.member, r.str("safepwd"));
        // The owner may be this member, so a code may be sent again for the member's own phone.
        // The safety password is checked before the phone format.
        Member owner = r.shop.memberByAccount(phone);
        if (bad != null) {
            return fail(0, bad);
        } else if (!isPhone(phone)) {
            return fail(0, "手机号格式不正确");
        } else if (owner != null && owner != r.member) {
            return fail(0, "该手机号已被其他账号绑定");
        }
        r.shop.sendSms("bind", phone);
        // Remembered in the session because bindPhone accepts the code only for this exact phone.
        r.session().bindPhone = phone;
        return ok("验证码已发送");
    }

    private Object register(Req r) {
        Shop s = r.shop;
        String phone = r.str("account");
        String pwd = r.str("pwd");
        String bad = badPassword(pwd, r.str("pwds"));
        // The phone, duplicate and password checks all come before the SMS code, so checkSms is
        // only asked once everything else is valid.
        if (!isPhone(phone)) {
            return fail(0, "手机号格式不正确");
        } else if (s.memberByAccount(phone) != null) {
            return fail(0, "该手机号已注册");
        } else if (bad != null) {
            return fail(0, bad);
        } else if (!s.checkSms("register", phone, r.str("code"))) {
            return fail(0, "短信验证码错误或已过期");
        }
        Member m = s.newMember();
        m.phone = phone;
        m.pwd = pwd;
        // The nickname ends with the phone's last four digits, since substring(7) of an
        // eleven-digit phone leaves four.
        m.nickName = "用户" + phone.substring(7);
        m.img = "/uploads/avatar/default.png";
        // The register bonus goes through Shop.addPoints, as the points for sign-in and for orders
        // do.
        s.addPoints(m, s.rules.registerPoints, "注册赠送");
        Shop.Message welcome = new Shop.Message();
        welcome.id = s.nextId();
        welcome.title = "欢迎加入" + s.site.get("WebName");
        welcome.content = "<p>注册成功，已赠送您" + s.rules.registerPoints + "积分。</p>";
        welcome.addtime = Shop.now();
        m.messages.add(welcome);
        return ok("注册成功");
    }

    private Object login(Req r) {
        Member m = r.shop.memberByAccount(r.str("account"));
        if (m == null) {
            return fail(0, "账号不存在");
        } else if (m.pwd == null || !m.pwd.equals(r.str("pwd"))) {
            return fail(0, "密码错误");
        }
        r.login(m);
        return ok("登录成功");
    }

    private Object thirdLogin(Req r) {
        Shop s = r.shop;
        String type = r.str("type");
        String openid = r.str("openid");
        if (openid.isEmpty()) {
            return fail(0, "授权信息不完整");
        }
        Member found = null;
        // The loop has no break, so when several members match, the last one wins. Both type and
        // openid must match.
        for (Member m : s.members) {
            if (type.equals(m.thirdType) && openid.equals(m.openid)) {
                found = m;
            }
        }
        if (found == null) {
            found = s.newMember();
            found.thirdType = type;
            found.openid = openid;
            found.nickName = r.str("nickname");
            // Any sex value other than "1" is stored as "2".
            found.sex = "1".equals(r.str("sex")) ? "1" : "2";
            found.img = r.str("headimgurl");
        }
        r.login(found);
        return ok("登录成功");
    }

    private Object loginStatus(Req r) {
        return r.member != null ? ok("已登录") : fail(0, NOT_LOGGED_IN);
    }

    private Object logout(Req r) {
        r.logout();
        return ok("已退出登录");
    }

    private Object modifyPwd(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        String bad = badPassword(r.str("pwd"), r.str("pwds"));
        // A member without a password can't change it here.
        if (m.pwd == null) {
            return fail(0, "请先绑定手机号");
        } else if (!m.pwd.equals(r.str("oldpwd"))) {
            return fail(0, "原密码错误");
        } else if (bad != null) {
            return fail(0, bad);
        }
        m.pwd = r.str("pwd");
        return ok("密码修改成功");
    }

    private Object resetPwd(Req r) {
        Shop.Session session = r.session;
        String bad = badPassword(r.str("pwd"), r.str("pwds"));
        // forgetPhone is set by forgetCode in the same session; without it there is no phone to
        // check a code for. It is cleared after a success, so one SMS round can reset the password
        // only once.
        if (session == null || session.forgetPhone == null) {
            return fail(0, "请先获取短信验证码");
        } else if (bad != null) {
            return fail(0, bad);
        } else if (!r.shop.checkSms("forget", session.forgetPhone, r.str("code"))) {
            return fail(0, "短信验证码错误或已过期");
        }
        // forgetCode already checked memberByPhone for this phone, so the lookup here finds that
        // member.
        r.shop.memberByPhone(session.forgetPhone).pwd = r.str("pwd");
        session.forgetPhone = null;
        return ok("密码重置成功，请使用新密码登陆");
    }

    private Object safePwd(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        String bad = badPassword(r.str("pwd"), r.str("pwds"));
        // When no safety password has been set yet, no old one is asked for. The new one must pass
        // the same badPassword rules as the login password.
        if (!m.safePwd.isEmpty() && !m.safePwd.equals(r.str("oldpwd"))) {
            return fail(0, "原安全密码错误");
        } else if (bad != null) {
            return fail(0, bad);
        }
        m.safePwd = r.str("pwd");
        return ok("安全密码设置成功");
    }

    private Object bindPhone(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        String phone = r.str("mobile");
        String bad = badSafePassword(m, r.str("safepwd"));
        Member owner = r.shop.memberByAccount(phone);
        if (bad != null) {
            return fail(0, bad);
        } else if (owner != null && owner != m) {
            return fail(0, "该手机号已被其他账号绑定");
        } else if (r.session == null || !phone.equals(r.session.bindPhone)
                || !r.shop.checkSms("bind", phone, r.str("code"))) {
            return fail(0, "短信验证码错误或已过期");
        }
        // The previous phone is kept as the account only while account is still null, so later
        // rebinds keep that first value.
        if (m.account == null) {
            m.account = m.phone;
        }
        m.phone = phone;
        r.session.bindPhone = null;
        return ok("绑定成功");
    }

    private static String level(Member m) {
        // Only received (status 4) shop orders count toward the level, and points orders never do.
        // Received totals of 2000 and 1500 make 3500, which gives silver; 10000 or more gives
        // gold.
        BigDecimal spent = BigDecimal.ZERO;
        for (Order o : m.orders) {
            if (!o.points && o.status == 4) {
                spent = spent.add(o.total);
            }
        }
        return spent.compareTo(BigDecimal.valueOf(10000)) >= 0 ? "金卡会员"
                : spent.compareTo(BigDecimal.valueOf(3000)) >= 0 ? "银卡会员" : "普通会员";
    }

    private Object userInfo(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        // Spending is the sum of the negative money-log amounts taken as positive: entries of -20
        // and -5.5 give 25.5.
        BigDecimal consumed = BigDecimal.ZERO;
        for (Shop.MoneyLog log : m.moneyLog) {
            if (log.amount.signum() < 0) {
                consumed = consumed.subtract(log.amount);
            }
        }
        Map<String, Object> u = ok("");
        u.put("memberImg", r.img(m.img));
        u.put("memberName", m.phone == null ? "" : m.phone);
        u.put("nickName", m.nickName);
        u.put("memberZsname", m.realName);
        u.put("memberPhone", m.phone == null ? "" : m.phone);
        u.put("level", level(m));
        u.put("integration", String.valueOf(m.points));
        u.put("ZMoney", Shop.money(m.balance));
        u.put("YMoney", Shop.money(consumed));
        u.put("signIn", m.signDays.contains(Shop.today()) ? "1" : "0");
        u.put("birthday", m.birthday);
        u.put("sex", m.sex);
        u.put("address", m.address);
        // buyPassSet becomes 1 once a safety password exists.
        u.put("buyPassSet", m.safePwd.isEmpty() ? 0 : 1);
        return u;
    }

    /** Profile change: "input" names the fields sent (memberZsname, memberSex, memberBirthday, memberAddress). */
    private Object modifyUserInfo(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        // Only the fields named in input change; any other field keeps its value even when it is
        // sent.
        List<String> fields = Arrays.asList(r.str("input").split(","));
        String sex = r.str("memberSex");
        // Sex is checked before any field is written, so a bad value leaves the whole profile
        // unchanged.
        if (fields.contains("memberSex") && !sex.matches("[012]")) {
            return fail(0, "性别不正确");
        }
        if (fields.contains("memberZsname")) {
            m.realName = r.str("memberZsname");
        }
        if (fields.contains("memberSex")) {
            m.sex = sex;
        }
        if (fields.contains("memberBirthday")) {
            m.birthday = r.str("memberBirthday");
        }
        if (fields.contains("memberAddress")) {
            m.address = r.str("memberAddress");
        }
        return ok("修改成功");
    }

    private Object headImage(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        byte[] image;
        try {
            // The MIME decoder accepts line breaks in the Base64 text. Text that can't be decoded
            // and empty data are refused with the same answer.
            image = Base64.getMimeDecoder().decode(r.str("image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return fail(0, "图片数据不正确");
        }
        // Every upload gets a new path built from the member id and a fresh id. The previous file
        // stays in shop.files.
        String path = "/uploads/avatar/" + m.id + "-" + r.shop.nextId() + ".jpg";
        r.shop.files.put(path, image);
        m.img = path;
        return ok("头像修改成功");
    }

    private Object signIn(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        // One sign-in per day, keyed on Shop.today(); userInfo uses the same key for its signIn
        // flag.
        if (m.signDays.contains(Shop.today())) {
            return fail(0, "今天已经签到过了");
        }
        m.signDays.add(Shop.today());
        r.shop.addPoints(m, r.shop.rules.signInPoints, "每日签到");
        return ok("签到成功，获得" + r.shop.rules.signInPoints + "积分");
    }

    private Object pointsLog(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        String type = r.str("type");
        String keyword = r.str("keyword");
        // type "1" keeps gains, "2" keeps spends, and any other value keeps both. The reason must
        // contain the keyword, which an empty keyword always matches.
        List<Shop.PointsLog> logs = filter(m.pointsLog, l -> ("1".equals(type) ? l.change > 0 : !"2".equals(type) || l.change < 0)
                && l.reason.contains(keyword));
        logs.sort(Comparator.comparing((Shop.PointsLog l) -> l.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Shop.PointsLog l : page(logs, r)) {
            list.add(obj("integrationTime", l.time, "integrationNum", l.change, "integrationBalance", l.balance,
                    "integrationRemark", l.reason));
        }
        Map<String, Object> answer = list("memberIntegrationList", list);
        answer.put("integration", m.points);
        return answer;
    }

    private static boolean inDates(String time, Req r) {
        // The first ten characters of the time are compared as strings with startdate and enddate,
        // both bounds included, so the bounds must be written in the same form. An empty bound
        // leaves that side open.
        String day = time.substring(0, 10);
        return (r.str("startdate").isEmpty() || day.compareTo(r.str("startdate")) >= 0)
                && (r.str("enddate").isEmpty() || day.compareTo(r.str("enddate")) <= 0);
    }

    private Object moneyLog(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        List<Shop.MoneyLog> logs = filter(m.moneyLog, l -> inDates(l.time, r));
        logs.sort(Comparator.comparing((Shop.MoneyLog l) -> l.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Shop.MoneyLog l : page(logs, r)) {
            // Amounts keep their sign and are shown with two decimals, rounded half up. The
            // balance goes through Shop.money.
            list.add(obj("transactionTime", l.time, "transactionMoney", l.amount.setScale(2, RoundingMode.HALF_UP),
                    "transactionBalance", Shop.money(l.balance), "transactionType", l.type, "transactionRemark", l.remark));
        }
        Map<String, Object> answer = list("memberTransactionList", list);
        answer.put("ZMoney", Shop.money(m.balance));
        return answer;
    }

    private Object recharges(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        List<Shop.Recharge> all = filter(m.recharges, x -> inDates(x.time, r));
        all.sort(Comparator.comparing((Shop.Recharge x) -> x.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Shop.Recharge x : page(all, r)) {
            list.add(obj("rechargeSn", x.sn, "rechargeTime", x.time, "rechargeMoney", x.amount.setScale(2, RoundingMode.HALF_UP),
                    "rechargeWay", x.way, "rechargeStatus", x.status, "rechargeStatusName", x.status == 1 ? "已到账" : "待支付"));
        }
        return list("memberRechargeList", list);
    }

    // ---- cart ----

    private static Map<String, Object> cartResult(int status, String message, String cartId) {
        // The message is sent under both errMsg and returnMsg so that whichever one the screen
        // reads, it finds it.
        return obj("status", status, "errMsg", message, "returnMsg", message, "CartId", cartId, "GoUrl", "");
    }

    /**
     * Adds goods to the cart (mode 3, merged with a line of the same SKU) or for buying at once
     * (mode 1, a line of its own). Points goods never go in the cart: they are always redeemed at
     * once. 10 done; 0 not logged in, -1 error, 1 off the shelf, 2 over the purchase limit, 3 over
     * stock, 4 not enough points.
     */
    private Object addToCart(Req r) {
        Member m = r.member;
        if (m == null) {
            return cartResult(0, NOT_LOGGED_IN, "");
        }
        Item it = r.shop.item(r.num("id", 0));
        int number = r.num("number", 0);
        int mode = r.num("mode", 3);
        if (it == null || !it.isGoods()) {
            return cartResult(-1, "发生意外错误：商品不存在", "");
        } else if (it.offShelf) {
            return cartResult(1, "商品已下架", "");
        }
        Sku sku = it.sku(r.str("sku"));
        if (sku == null) {
            return cartResult(-1, "发生意外错误：请选择商品规格", "");
        } else if (number <= 0 || mode != 1 && mode != 3) {
            return cartResult(-1, "发生意外错误：购买数量不正确", "");
        } else if (it.isPoints()) {
            // Points goods are always handled as a buy-now line, whatever mode was asked for.
            mode = 1;
        }
        CartLine line = null;
        // Only cart lines (mode 3) of the same goods and SKU are merged; buy-now lines are never
        // reused.
        for (CartLine c : m.cart) {
            if (mode == 3 && c.mode == 3 && c.goods == it.id && c.sku.equals(sku.hh)) {
                line = c;
            }
        }
        // The limits are checked on the total after merging. With 2 already in the cart, adding 3
        // gives 5, which fails a limit of 4 even though 3 alone would pass.
        int quantity = number + (line == null ? 0 : line.qty);
        if (it.limit > 0 && quantity > it.limit) {
            return cartResult(2, "超出购买数量，每人限购" + it.limit + "件", "");
        } else if (quantity > sku.stock) {
            return cartResult(3, "超出库存数量，库存" + sku.stock + "件", "");
        } else if (it.isPoints() && sku.price.multiply(BigDecimal.valueOf(quantity)).compareTo(BigDecimal.valueOf(m.points)) > 0) {
            return cartResult(4, "积分不足", "");
        }
        if (line == null) {
            if (mode == 1) {
                // Only one buy-now line is kept: a new one replaces any earlier one.
                m.cart.removeIf(c -> c.mode == 1);
            }
            line = new CartLine();
            line.id = r.shop.nextId();
            line.goods = it.id;
            line.sku = sku.hh;
            line.mode = mode;
            line.addtime = Shop.now();
            m.cart.add(0, line);
        }
        // The quantity is written last, so a refused request leaves an existing line unchanged.
        line.qty = quantity;
        return cartResult(10, "加入购物车成功", String.valueOf(line.id));
    }

    private Map<String, Object> cartLineBean(Req r, CartLine c) {
        Item it = r.shop.item(c.goods);
        // The price and stock come from the SKU as it is now, not as it was when the line was
        // added.
        Sku sku = it.sku(c.sku);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cartId", c.id);
        m.put("commodityId", it.id);
        m.put("commodityName", it.title);
        m.put("commodityProperty", it.property(sku));
        m.put("commoditySku", sku.hh);
        m.put("cartImg", r.img(it.images));
        m.put("commodityNumber", c.qty);
        m.put("commodityXPrice", sku.price);
        m.put("commodityZPrice", sku.price.multiply(BigDecimal.valueOf(c.qty)));
        m.put("commodityStock", sku.stock);
        m.put("commodityStatus", it.offShelf ? 0 : 1);
        return m;
    }

    private Object cart(Req r) {
        if (r.member == null) {
            Map<String, Object> m = fail(0, NOT_LOGGED_IN);
            m.put("sum", 0);
            m.put("list", new ArrayList<>());
            return m;
        }
        List<Object> list = new ArrayList<>();
        int sum = 0;
        for (CartLine c : r.member.cart) {
            // Buy-now lines (mode 1) are left out of the cart. sum counts pieces, not lines.
            if (c.mode == 3) {
                list.add(cartLineBean(r, c));
                sum += c.qty;
            }
        }
        Map<String, Object> m = list("list", list);
        m.put("sum", sum);
        return m;
    }

    private CartLine cartLine(Member m, int id) {
        for (CartLine c : m.cart) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private Object cartQuantity(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        CartLine c = cartLine(r.member, r.num("id", 0));
        int number = r.num("number", 0);
        if (c == null) {
            return fail(0, "购物车商品不存在");
        }
        Item it = r.shop.item(c.goods);
        // The limit and the stock are checked against the new quantity on its own, not added to
        // anything.
        if (number < 1) {
            return fail(0, "数量不能小于1");
        } else if (it.limit > 0 && number > it.limit) {
            return fail(0, "超出购买数量，每人限购" + it.limit + "件");
        } else if (number > it.sku(c.sku).stock) {
            return fail(0, "超出库存数量");
        }
        c.qty = number;
        return ok("修改成功");
    }

    private Object deleteCartLines(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        List<Integer> ids = ids(r.str("ids"));
        // Succeeds when at least one of the listed lines was removed; ids that match no line are
        // ignored.
        return r.member.cart.removeIf(c -> ids.contains(c.id)) ? ok("删除成功") : fail(0, "购物车商品不存在");
    }

    // ---- checkout and orders ----

    /** The member's cart lines named in cartid, checked for checkout; or a failure answer. */
    private Object checkoutLines(Req r, boolean points) {
        // Returns either a List of cart lines or a failure Map, and callers tell the two apart
        // with instanceof Map. A single unknown id fails the whole checkout.
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        List<CartLine> lines = new ArrayList<>();
        for (int id : ids(r.str("cartid"))) {
            CartLine c = cartLine(r.member, id);
            if (c == null) {
                return fail(0, "购物车商品不存在");
            }
            lines.add(c);
        }
        if (lines.isEmpty()) {
            return fail(0, "请选择要结算的商品");
        }
        // Every line must be on the shelf, of the kind asked for (points or not), and within its
        // SKU's current stock. The first line that fails names its goods in the message.
        for (CartLine c : lines) {
            Item it = r.shop.item(c.goods);
            Sku sku = it.sku(c.sku);
            if (it.offShelf) {
                return fail(0, it.title + " 已下架");
            } else if (it.isPoints() != points) {
                return fail(0, points ? "只能兑换积分商品" : it.title + " 请在积分商城兑换");
            } else if (c.qty > sku.stock) {
                return fail(0, it.title + " 库存不足");
            }
        }
        return lines;
    }

    private BigDecimal goodsTotal(Shop s, List<CartLine> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (CartLine c : lines) {
            // Uses the SKU prices as they are now, so a price change since the line was added
            // shows up in every total.
            total = total.add(s.item(c.goods).sku(c.sku).price.multiply(BigDecimal.valueOf(c.qty)));
        }
        return total;
    }

    private Address defaultAddress(Member m) {
        for (Address a : m.addresses) {
            if (a.isDefault) {
                return a;
            }
        }
        // The flagged default wins. Without one, the first address is used, and a member with no
        // addresses gets null.
        return m.addresses.isEmpty() ? null : m.addresses.get(0);
    }

    private Address address(Member m, int id) {
        for (Address a : m.addresses) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private List<Object> expressList(Shop s, Address a, BigDecimal goodsTotal, boolean points) {
        List<Object> list = new ArrayList<>();
        for (Courier c : s.couriers) {
            // Points checkouts list every courier with freight 0. Otherwise Shop.freight is given
            // the courier, the address's province (null when there is no address) and the goods
            // total.
            list.add(obj("kdname", c.name, "kdYfPrice", points ? 0 : s.freight(c, a == null ? null : a.province, goodsTotal)));
        }
        return list;
    }

    /**
     * Runs the same checks as the commit calls but changes nothing; it answers with the total, the
     * payment choices and the couriers. totalZkPrice is 0, so the totals before and after discount
     * are the same value. A points checkout offers only the payment with id -1.
     */
    @SuppressWarnings("unchecked")
    private Object settle(Req r, boolean points) {
        Object checked = checkoutLines(r, points);
        if (checked instanceof Map) {
            return checked;
        }
        List<CartLine> lines = (List<CartLine>) checked;
        Shop s = r.shop;
        BigDecimal total = goodsTotal(s, lines);
        if (points && total.compareTo(BigDecimal.valueOf(r.member.points)) > 0) {
            return fail(0, "积分不足");
        }
        List<Object> shopList = new ArrayList<>();
        for (CartLine c : lines) {
            shopList.add(cartLineBean(r, c));
        }
        List<Object> payments = new ArrayList<>();
        if (points) {
            payments.add(obj("paymentName", "积分兑换", "paymentId", -1));
        } else {
            for (Shop.Payment p : s.payments) {
                payments.add(obj("paymentName", p.name, "paymentId", p.id));
            }
        }
        Map<String, Object> m = ok("");
        m.put("shopList", shopList);
        m.put("totalPrice", total);
        m.put("totalZongPrice", total);
        m.put("totalZkPrice", 0);
        m.put("paymentTypeList", payments);
        m.put("express", expressList(s, checkoutAddress(r), total, points));
        return m;
    }

    /** A checkout is one confirmation screen's requests: the same cart ids and timestamp. */
    private static String checkout(Req r) {
        // The two values joined by '@': cart ids "12,15" and timestamp "t1" give "12,15@t1".
        // Another selection of lines, or a new confirmation screen, gives a different key.
        return r.str("cartid") + "@" + r.str("timestamp");
    }

    /** The address chosen for freight in this checkout, else the default one. */
    private Address checkoutAddress(Req r) {
        // The address stored by freight applies only while this key matches. Otherwise, or when
        // that address has since been deleted, the default address is used.
        Address chosen = null;
        if (r.session != null && checkout(r).equals(r.session.checkout)) {
            chosen = address(r.member, r.session.checkoutAddress);
        }
        return chosen != null ? chosen : defaultAddress(r.member);
    }

    @SuppressWarnings("unchecked")
    private Object freight(Req r) {
        // The points flag is false here, so only ordinary checkouts get freight and points goods
        // fail. The address must belong to the member.
        Object checked = checkoutLines(r, false);
        if (checked instanceof Map) {
            return checked;
        }
        Address a = address(r.member, r.num("addressid", 0));
        if (a == null) {
            return fail(0, "收货地址不存在");
        }
        // The settlement asked next in this checkout reckons freight to this address.
        r.session.checkout = checkout(r);
        r.session.checkoutAddress = a.id;
        return list("express", expressList(r.shop, a, goodsTotal(r.shop, (List<CartLine>) checked), false));
    }

    /**
     * Builds the order and takes the stock, adding the quantity to the goods' sales. Each order
     * line keeps its cart line's id, which later calls (reviews, after-sale) send back as cartid.
     * The lines leave the cart, and the order goes to the front of the member's list.
     */
    private Order newOrder(Req r, List<CartLine> lines, Address a, boolean points) {
        Shop s = r.shop;
        Order o = new Order();
        o.id = s.nextId();
        o.number = s.newOrderNumber(points);
        o.points = points;
        o.date = Shop.now();
        o.receiptFrom(a);
        o.goodsTotal = goodsTotal(s, lines);
        for (CartLine c : lines) {
            Item it = s.item(c.goods);
            Sku sku = it.sku(c.sku);
            OrderLine line = new OrderLine();
            line.id = c.id;
            line.goods = it.id;
            line.sku = sku.hh;
            line.qty = c.qty;
            // line.fill is given the item and SKU at order time. orderLineBean later reads the
            // name, image, property and price from the line, not from the item.
            line.fill(it, sku);
            o.lines.add(line);
            sku.stock -= c.qty;
            it.sales += c.qty;
        }
        r.member.cart.removeAll(lines);
        r.member.orders.add(0, o);
        return o;
    }

    /** Places an order from cart lines: stock is taken, the coupon used; it waits for payment (status 1). */
    @SuppressWarnings("unchecked")
    private Object commitOrder(Req r) {
        Object checked = checkoutLines(r, false);
        if (checked instanceof Map) {
            return checked;
        }
        List<CartLine> lines = (List<CartLine>) checked;
        Shop s = r.shop;
        Member m = r.member;
        Address a = address(m, r.num("addressid", 0));
        Shop.Payment payment = s.payment(r.str("payment"));
        Courier courier = s.courier(r.str("express"));
        int invoice = r.num("invoice", 1);
        BigDecimal goodsTotal = goodsTotal(s, lines);
        Coupon coupon = null;
        // The coupon is found by serial number, and the last match wins if several share it.
        for (Coupon c : m.coupons) {
            if (c.sn.equals(r.str("coupon"))) {
                coupon = c;
            }
        }
        // Every check runs before newOrder, so a refused order takes no stock and leaves the
        // coupon alone.
        if (a == null) {
            return fail(0, "请先选择收货地址");
        } else if (payment == null) {
            return fail(0, "请选择支付方式");
        } else if (courier == null) {
            return fail(0, "请选择配送方式");
        } else if (invoice < 1 || invoice > 3) {
            return fail(0, "发票类型不正确");
        } else if (invoice > 1 && r.str("invoicetitle").isEmpty()) {
            return fail(0, "请填写发票抬头");
        } else if (!r.str("coupon").isEmpty() && coupon == null) {
            return fail(0, "优惠券不存在");
        } else if (coupon != null && coupon.effectiveStatus() != 1) {
            return fail(0, "优惠券已使用或已过期");
        } else if (coupon != null && goodsTotal.compareTo(BigDecimal.valueOf(coupon.minAmount)) < 0) {
            return fail(0, "未达到优惠券的使用金额");
        }
        Order o = newOrder(r, lines, a, false);
        o.status = 1;
        o.payment = payment.name;
        o.paymentId = payment.id;
        o.courier = courier.name;
        // Freight is worked out on the goods total before any coupon is taken off.
        o.freight = s.freight(courier, a.province, goodsTotal);
        o.invoice = invoice;
        o.invoiceTitle = invoice > 1 ? r.str("invoicetitle") : "";
        o.remark = r.str("remark");
        if (coupon != null) {
            // Status 2 marks the coupon used, and usedOrder ties it to this order so that
            // cancelOrder can give it back.
            coupon.status = 2;
            coupon.usedOrder = o.number;
            o.couponSn = coupon.sn;
            o.couponAmount = coupon.amount;
        }
        o.total = Shop.orderTotal(goodsTotal, o.freight, o.couponAmount);
        Map<String, Object> answer = ok("提交订单成功");
        answer.put("orderNumber", o.number);
        answer.put("paymentId", o.paymentId);
        return answer;
    }

    /** A points-mall order: paid with points at once (status 2, to ship), free delivery. */
    @SuppressWarnings("unchecked")
    private Object commitPointsOrder(Req r) {
        Object checked = checkoutLines(r, true);
        if (checked instanceof Map) {
            return checked;
        }
        List<CartLine> lines = (List<CartLine>) checked;
        Shop s = r.shop;
        Address a = address(r.member, r.num("addressid", 0));
        // intValue drops any fraction of the points total.
        int cost = goodsTotal(s, lines).intValue();
        if (a == null) {
            return fail(0, "请先选择收货地址");
        } else if (cost > r.member.points) {
            return fail(0, "积分不足");
        }
        Order o = newOrder(r, lines, a, true);
        o.status = 2;
        o.payment = "积分兑换";
        o.paymentId = -1;
        // The first courier in the shop's list is used and no freight is charged, so the order
        // total is the goods total.
        o.courier = s.couriers.get(0).name;
        o.remark = r.str("remark");
        o.total = o.goodsTotal;
        // Points are taken only after the order exists, through addPoints with a negative amount.
        s.addPoints(r.member, -cost, "积分兑换 " + o.number);
        Map<String, Object> answer = ok("兑换成功");
        answer.put("orderNumber", o.number);
        return answer;
    }

    private Map<String, Object> orderLineBean(Req r, Order o, OrderLine line) {
        Map<String, Object> m = new LinkedHashMap<>();
        // CartId is the order line's id, the same cart line id that the review and after-sale
        // calls send back.
        m.put("CartId", line.id);
        m.put("commodityId", line.goods);
        m.put("CartImg", r.img(line.image));
        m.put("CommodityName", line.name);
        m.put("commodityLink", "");
        m.put("CommodityProperty", line.property);
        m.put("CommodityNumber", line.qty);
        // Mode 2 marks points-mall lines; shop lines are 0.
        m.put("CommodityMode", o.points ? 2 : 0);
        m.put("CommodityXPrice", line.price);
        m.put("CartZK", 0);
        m.put("CommodityZPrice", line.price.multiply(BigDecimal.valueOf(line.qty)));
        m.put("commentStatus", line.review == null ? 0 : 1);
        m.put("repairsCheck", line.afterSale == null ? 0 : 1);
        return m;
    }

    /** An order as OrderDetail reads it; a list entry (Order.OrderListBean extends OrderDetail) is the same. */
    private Map<String, Object> orderBean(Req r, Order o) {
        // Starts from ok(""), so every entry in an order list also carries status and returnMsg.
        Map<String, Object> m = ok("");
        m.put("ordersId", o.id);
        m.put("ordersNumber", o.number);
        m.put("orderStatus", o.status);
        m.put("orderStatusName", Order.statusName(o.status, o.points));
        m.put("orderDate", o.date);
        m.put("ordersType", o.points ? "积分订单" : "普通订单");
        m.put("ordersShopType", o.points ? 1 : 0);
        m.put("ordersZffs", o.payment);
        m.put("orderPaymentId", o.paymentId);
        m.put("orderDeliveryType", o.courier);
        // Empty until the order has a tracking number; after that, two label|value pairs joined by
        // a comma.
        m.put("orderDeliveryInfo", o.tracking == null ? "" : "快递公司|" + o.courier + ",快递单号|" + o.tracking);
        m.put("ordersShoppingSn", o.tracking == null ? "" : o.tracking);
        m.put("orderTotalprice", o.goodsTotal);
        m.put("orderFreight", o.freight);
        m.put("orderCouponSn", o.couponSn);
        m.put("orderCouponMoney", o.couponAmount);
        // A points total is sent as a plain number; a money total goes through Shop.money.
        m.put("orderAllTotalprice", o.points ? o.total.toPlainString() : Shop.money(o.total));
        m.put("orderInvoice", o.invoice);
        m.put("orderInvoiceTitle", o.invoiceTitle);
        m.put("orderRemark", o.remark);
        m.put("ReceiptName", o.receiptName);
        m.put("ReceiptPhone", o.receiptPhone);
        m.put("ReceiptAddress", o.receiptAddress());
        m.put("ReciptZipCode", o.zip);
        int count = 0;
        List<Object> lines = new ArrayList<>();
        for (OrderLine line : o.lines) {
            lines.add(orderLineBean(r, o, line));
            count += line.qty;
        }
        m.put("OrderGoodsCount", count);
        m.put("OrderGoodsList", lines);
        return m;
    }

    private Order order(Member m, String number, boolean points) {
        for (Order o : m.orders) {
            // Matches both the number and the kind, so a points order can't be reached through a
            // shop-order call.
            if (o.number.equals(number) && o.points == points) {
                return o;
            }
        }
        return null;
    }

    private Object orders(Req r, boolean points) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        String status = r.str("status");
        // status is compared as text with the order's status, and an empty status lists every
        // order of the kind. The newest date comes first.
        List<Order> found = filter(r.member.orders, o -> o.points == points
                && (status.isEmpty() || status.equals(String.valueOf(o.status))));
        found.sort(Comparator.comparing((Order o) -> o.date).reversed());
        List<Object> list = new ArrayList<>();
        for (Order o : page(found, r)) {
            list.add(orderBean(r, o));
        }
        return list("orderList", list);
    }

    private Object orderDetail(Req r, boolean points) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Order o = order(r.member, r.str("ordernumber"), points);
        if (o == null) {
            return fail(0, "订单不存在");
        }
        return orderBean(r, o);
    }

    /** Cancels an unpaid order: stock and the coupon come back. */
    private Object cancelOrder(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        // Only unpaid (status 1) shop orders can be cancelled; status 0 marks them cancelled.
        Order o = order(r.member, r.str("ordernumber"), false);
        if (o == null) {
            return fail(0, "订单不存在");
        } else if (o.status != 1) {
            return fail(0, "只有待付款的订单可以取消");
        }
        o.status = 0;
        // Undoes what newOrder did: the stock goes back to each SKU, and sales drop by the same
        // quantity.
        for (OrderLine line : o.lines) {
            Item it = r.shop.item(line.goods);
            it.sku(line.sku).stock += line.qty;
            it.sales -= line.qty;
        }
        // Every coupon used on this order number goes back to unused.
        for (Coupon c : r.member.coupons) {
            if (o.number.equals(c.usedOrder)) {
                c.status = 1;
                c.usedOrder = null;
            }
        }
        return ok("订单已取消");
    }

    /** Confirms receipt of a shipped order (3 → 4); a shop order earns its amount in points. */
    private Object confirmReceipt(Req r, boolean points) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Order o = order(r.member, r.str("ordernumber"), points);
        if (o == null) {
            return fail(0, "订单不存在");
        } else if (o.status != 3) {
            return fail(0, "只有已发货的订单可以确认收货");
        }
        o.status = 4;
        Shop.Trace trace = new Shop.Trace();
        trace.time = Shop.now();
        trace.station = "【" + o.city + "】快件已签收，签收人：" + o.receiptName;
        o.traces.add(trace);
        if (!points) {
            // Shop orders earn their total in points, cut to an int, so a total of 158.80 earns
            // 158. Points orders earn nothing.
            r.shop.addPoints(r.member, o.total.intValue(), "订单 " + o.number + " 购物返积分");
        }
        return ok("确认收货成功");
    }

    /**
     * Looks the order up by its numeric id, because orderAddress receives orderid; the other order
     * calls use the order number.
     */
    private Order orderById(Member m, int id) {
        for (Order o : m.orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    private Object orderAddress(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Order o = orderById(r.member, r.num("orderid", 0));
        if (o == null) {
            return fail(0, "订单不存在");
        }
        Map<String, Object> m = ok("");
        m.put("receiptName", o.receiptName);
        m.put("receiptPhone", o.receiptPhone);
        m.put("addressProvince", o.province);
        m.put("addressCity", o.city);
        m.put("addressArea", o.area);
        m.put("addressXX", o.detail);
        m.put("reciptZipCode", o.zip);
        return m;
    }

    /** Courier tracking (the traces are oldest first). */
    private Object express(Req r) {
        // Searches both kinds of order, and the first with the number wins.
        Order o = r.member == null ? null : r.member.orders.stream()
                .filter(x -> x.number.equals(r.str("ordernumber"))).findFirst().orElse(null);
        // The first reason that applies wins: not logged in, then no such order, then not yet
        // shipped.
        String reason = r.member == null ? NOT_LOGGED_IN : o == null ? "订单不存在"
                : o.tracking == null ? "订单尚未发货" : null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("EBusinessID", "shopserver");
        m.put("OrderCode", o == null ? "" : o.number);
        m.put("Success", reason == null);
        // A failure still carries every key, with no traces. ShipperCode comes from the order's
        // courier when the order exists.
        if (reason != null) {
            Courier c = o == null ? null : r.shop.courier(o.courier);
            m.put("ShipperCode", c == null ? "" : c.code);
            m.put("LogisticCode", "");
            m.put("State", "0");
            m.put("Reason", reason);
            m.put("Traces", new ArrayList<>());
            return m;
        }
        m.put("ShipperCode", o.shipperCode);
        m.put("LogisticCode", o.tracking);
        // State is "3" once the order is received (status 4) and "2" otherwise.
        m.put("State", o.status == 4 ? "3" : "2");
        m.put("Reason", "");
        List<Object> traces = new ArrayList<>();
        for (Shop.Trace t : o.traces) {
            traces.add(obj("AcceptStation", t.station, "AcceptTime", t.time, "Remark", ""));
        }
        m.put("Traces", traces);
        return m;
    }

    private Object orderCounts(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        // Indexed by status, so counts[1] to counts[4] hold the shop orders in statuses 1 to 4.
        // Index 0 stays unused, and neither cancelled orders nor points orders are counted.
        int[] counts = new int[5];
        for (Order o : r.member.orders) {
            if (!o.points && o.status >= 1 && o.status <= 4) {
                counts[o.status]++;
            }
        }
        Map<String, Object> m = ok("");
        for (int i = 1; i <= 4; i++) {
            m.put("orderCount" + i, counts[i]);
        }
        return m;
    }

    /** The member's unpaid shop order named in ordernumber, or a failure answer. */
    private Object payableOrder(Req r) {
        // Returns either the Order itself or a failure Map, as checkoutLines does with its list.
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Order o = order(r.member, r.str("ordernumber"), false);
        if (o == null) {
            return fail(0, "订单不存在");
        } else if (o.status != 1) {
            return fail(0, "该订单不需要支付");
        }
        return o;
    }

    /** A recharge of the balance, asked for as the order number "recharge_" + amount (e.g. "recharge_50.00"). */
    private static final String RECHARGE = "recharge_";

    /** A new unpaid recharge request of the member for the amount, or a failure answer. */
    private Object newRecharge(Req r, String amount, String way) {
        // The amount must parse, be above zero, and have at most two decimals once trailing zeros
        // are stripped. "50.00" passes, while "0.005" and "abc" fail.
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        BigDecimal money;
        try {
            money = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            money = null;
        }
        if (money == null || money.signum() <= 0 || money.stripTrailingZeros().scale() > 2) {
            return fail(0, "充值金额不正确");
        }
        Shop.Recharge x = new Shop.Recharge();
        x.time = Shop.now();
        x.sn = r.shop.newRechargeSn(x.time);
        x.amount = money;
        x.way = way;
        x.status = 0;
        // Each call stores a new unpaid recharge, so asking to pay twice leaves two records.
        r.member.recharges.add(x);
        return x;
    }

    /**
     * The request is kept in s.payRequests with the amount already formatted by Shop.money; p.id
     * is a fresh token.
     */
    private Shop.PayRequest payRequest(Shop s, String number, BigDecimal amount, String channel) {
        Shop.PayRequest p = new Shop.PayRequest();
        p.id = Shop.token();
        p.channel = channel;
        p.orderNumber = number;
        p.amount = Shop.money(amount);
        p.time = Shop.now();
        s.payRequests.add(p);
        return p;
    }

    /** The fields as "k=v&..." (each pair followed by '&'), sorted by key. */
    private static String sortedQuery(Map<String, String> fields) {
        // TreeMap sorts the keys in String order, which puts capitals before lower case. Every
        // pair ends in '&', so {b=2, a=1} gives "a=1&b=2&", and a following "key=" or "sign="
        // joins straight on.
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return b.toString();
    }

    /** Sorted "k=v&..." of the fields, signed with the server's key. */
    private static String sign(Map<String, String> fields, String secret) {
        // With fields {a=1} and key s, this is the MD5 of "a=1&key=s", in capital hex.
        return md5(sortedQuery(fields) + "key=" + secret).toUpperCase();
    }

    /**
     * Makes the WeChat payment request for an unpaid order, or for a new recharge request
     * ("recharge_<amount>"); the payment service is a stand-in, so the order or recharge stays unpaid.
     */
    private Object wechatPay(Req r) {
        Shop s = r.shop;
        String number = r.str("ordernumber");
        Shop.PayRequest p;
        // For a recharge, the text after the prefix is read as the amount, and the pay request is
        // made for the recharge's own serial number, not for the text sent.
        if (number.startsWith(RECHARGE)) {
            Object checked = newRecharge(r, number.substring(RECHARGE.length()), "微信支付");
            if (checked instanceof Map) {
                return checked;
            }
            Shop.Recharge x = (Shop.Recharge) checked;
            p = payRequest(s, x.sn, x.amount, "wechat");
        } else {
            Object checked = payableOrder(r);
            if (checked instanceof Map) {
                return checked;
            }
            Order o = (Order) checked;
            p = payRequest(s, o.number, o.total, "wechat");
        }
        // The signature covers these six fields under these names. The answer copies some of them
        // under the app's own key names (nonceStr, timeStamp); the package field is used only in
        // the signature.
        p.fields.put("appid", s.pay.wechatAppId);
        p.fields.put("partnerid", s.pay.wechatPartnerId);
        p.fields.put("prepayid", "wx" + p.id);
        p.fields.put("package", "Sign=WXPay");
        p.fields.put("noncestr", Shop.token().substring(0, 16));
        p.fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        Map<String, Object> m = ok("");
        m.put("appid", p.fields.get("appid"));
        m.put("partnerid", p.fields.get("partnerid"));
        m.put("prepayid", p.fields.get("prepayid"));
        m.put("nonceStr", p.fields.get("noncestr"));
        m.put("timeStamp", p.fields.get("timestamp"));
        m.put("paySign", sign(p.fields, s.paySecret));
        m.put("orderNumber", p.orderNumber);
        // The amount in hundredths: "12.34" moved two places gives 1234.
        m.put("totalFee", new BigDecimal(p.amount).movePointRight(2).intValue());
        return m;
    }

    /** Makes the Alipay order string for an unpaid order (the order stays unpaid). */
    private Object alipay(Req r) {
        // Handles orders only: a "recharge_" number finds no order and fails here.
        Object checked = payableOrder(r);
        if (checked instanceof Map) {
            return checked;
        }
        Shop s = r.shop;
        Order o = (Order) checked;
        Shop.PayRequest p = payRequest(s, o.number, o.total, "alipay");
        p.fields.put("app_id", s.pay.alipayAppId);
        p.fields.put("method", "alipay.trade.app.pay");
        p.fields.put("charset", "utf-8");
        p.fields.put("sign_type", "MD5");
        p.fields.put("timestamp", Shop.now());
        p.fields.put("version", "1.0");
        p.fields.put("biz_content", "{\"out_trade_no\":\"" + o.number + "\",\"total_amount\":\"" + p.amount
                + "\",\"subject\":\"" + s.site.get("WebName") + "订单" + o.number + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        Map<String, Object> m = ok("");
        // The answer is the whole sorted query followed by sign= and the MD5 signature over these
        // same fields.
        m.put("paySign", sortedQuery(p.fields) + "sign=" + sign(p.fields, s.paySecret));
        m.put("orderNumber", o.number);
        return m;
    }

    // ---- addresses ----

    private Map<String, Object> addressBean(Address a) {
        // addresslId is spelt as in the app's model field.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("addresslId", a.id);
        m.put("addressName", a.name);
        m.put("addressPhone", a.phone);
        m.put("addressProvince", a.province);
        m.put("addressCity", a.city);
        m.put("addressArea", a.area);
        m.put("addressXX", a.detail);
        m.put("addressZip", a.zip);
        m.put("addressDefault", a.isDefault);
        return m;
    }

    /** The member's addresses, the default first; for checkout (isdefault 1) none is a failure. */
    private Object addresses(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        String keyword = r.str("keyword");
        List<Address> found = filter(r.member.addresses, a -> keyword.isEmpty() || a.name.contains(keyword)
                || a.phone.contains(keyword) || (a.province + a.city + a.area + a.detail).contains(keyword));
        // false sorts before true, so the default address comes first. The sort is stable, so the
        // other addresses keep their stored order.
        found.sort(Comparator.comparing((Address a) -> !a.isDefault));
        // isdefault 1 comes from checkout, where having no address is an error; other screens just
        // get an empty list.
        if (found.isEmpty() && r.num("isdefault", 0) == 1) {
            return fail(0, "请先添加收货地址");
        }
        List<Object> list = new ArrayList<>();
        for (Address a : page(found, r)) {
            list.add(addressBean(a));
        }
        return list("delivery_AddressList", list);
    }

    /**
     * Stores a new address (addressid "" or 0) or changes the member's address with that id;
     * province, city and area are names. isdefault 1 makes it the only default (so is the first one).
     */
    private Object editAddress(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        int id = r.num("addressid", 0);
        // id 0 means a new address. An id that is not among the member's addresses is refused.
        Address a = id == 0 ? new Address() : address(m, id);
        if (a == null) {
            return fail(0, "收货地址不存在");
        } else if (r.str("name").isEmpty()) {
            return fail(0, "请填写收货人");
        } else if (r.str("phone").isEmpty()) {
            return fail(0, "请填写手机号");
        } else if (!isPhone(r.str("phone"))) {
            return fail(0, "手机号格式不正确");
        } else if (r.str("province").isEmpty() || r.str("city").isEmpty() || r.str("area").isEmpty()) {
            return fail(0, "请选择所在地区");
        } else if (r.str("address").isEmpty()) {
            return fail(0, "请填写详细地址");
        }
        a.name = r.str("name");
        a.phone = r.str("phone");
        a.province = r.str("province");
        a.city = r.str("city");
        a.area = r.str("area");
        a.detail = r.str("address");
        // Only a new address gets an id and joins the list; an edit changes the stored object in
        // place.
        if (id == 0) {
            a.id = r.shop.nextId();
            m.addresses.add(a);
        }
        // defaultAddress(m) == a holds when a is already the default, or when no address is
        // flagged and a is first; so the first address ever saved becomes the flagged default.
        // Sending isdefault 0 never clears a default.
        if (r.num("isdefault", 0) == 1 || defaultAddress(m) == a) {
            makeDefault(m, a);
        }
        return ok("保存成功");
    }

    private void makeDefault(Member m, Address chosen) {
        // Leaves exactly one flagged address, provided chosen is in the list.
        for (Address a : m.addresses) {
            a.isDefault = a == chosen;
        }
    }

    private Object deleteAddress(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Address a = address(m, r.num("addressid", 0));
        if (a == null) {
            return fail(0, "收货地址不存在");
        }
        m.addresses.remove(a);
        // Deleting the default passes the flag to the first address left.
        if (a.isDefault && !m.addresses.isEmpty()) {
            makeDefault(m, m.addresses.get(0));
        }
        return ok("删除成功");
    }

    private Object setDefaultAddress(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Address a = address(m, r.num("addressid", 0));
        if (a == null) {
            return fail(0, "收货地址不存在");
        }
        makeDefault(m, a);
        return ok("设置成功");
    }

    // ---- coupons ----

    private Object couponTemplates(Req r) {
        List<Object> list = new ArrayList<>();
        // Templates with none left are hidden. endTime is today plus the validity, because a
        // coupon's end date is set on the day it is claimed.
        for (CouponTemplate t : page(filter(r.shop.couponTemplates, t -> t.claimed < t.total), r)) {
            boolean got = r.member != null && r.member.coupons.stream().anyMatch(c -> c.template == t.id);
            list.add(obj("aid", t.id, "title", t.title, "qmoney", t.amount, "minMoney", t.minAmount,
                    "endTime", LocalDate.now().plusDays(t.validDays).format(Shop.DAY), "validDays", t.validDays,
                    "remain", t.total - t.claimed, "received", got ? 1 : 0));
        }
        return list.isEmpty() ? fail(0, "暂无可领取的优惠券") : list("list", list);
    }

    private Object obtainCoupon(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        CouponTemplate t = r.shop.couponTemplate(r.num("id", 0));
        if (t == null) {
            return fail(0, "优惠券不存在");
        } else if (m.coupons.stream().anyMatch(c -> c.template == t.id)) {
            return fail(0, "您已经领取过该优惠券");
        } else if (t.claimed >= t.total) {
            return fail(0, "优惠券已被领完");
        }
        Coupon c = new Coupon();
        c.sn = r.shop.newCouponSn();
        c.template = t.id;
        c.title = t.title;
        c.amount = t.amount;
        c.minAmount = t.minAmount;
        c.getDate = Shop.now();
        // The end date is fixed at claim time.
        c.endDate = LocalDate.now().plusDays(t.validDays).format(Shop.DAY);
        c.status = 1;
        m.coupons.add(0, c);
        t.claimed++;
        return ok("优惠券领取成功");
    }

    private Object couponCount(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        // Indexed by effectiveStatus: 1 unused, 2 used, 3 expired. Index 0 is never reported.
        int[] counts = new int[4];
        for (Coupon c : m.coupons) {
            counts[c.effectiveStatus()]++;
        }
        Map<String, Object> answer = ok("");
        answer.put("unusedCount", counts[1]);
        answer.put("usedCount", counts[2]);
        answer.put("expiredCount", counts[3]);
        return answer;
    }

    /** My coupons by status (1 unused, 2 used, 3 expired); with money, only those usable on it. None is a failure. */
    private Object myCoupons(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        String status = r.str("couponstatus");
        BigDecimal money = r.decimal("money");
        // Both filters apply together. With money, only unused coupons whose minimum is no more
        // than money pass: money 80 keeps a coupon with minimum 50 but not one with minimum 100.
        List<Coupon> found = filter(m.coupons, c -> (status.isEmpty() || status.equals(String.valueOf(c.effectiveStatus())))
                && (money == null || c.effectiveStatus() == 1 && money.compareTo(BigDecimal.valueOf(c.minAmount)) >= 0));
        if (found.isEmpty()) {
            return fail(0, money == null ? "暂无优惠券" : "无可用优惠券");
        }
        List<Object> list = new ArrayList<>();
        for (Coupon c : page(found, r)) {
            list.add(obj("snPh", c.sn, "qmoney", c.amount, "couponName", c.title, "useMoney", c.minAmount,
                    "getDate", c.getDate, "endTime", c.endDate, "couponStatus", c.effectiveStatus()));
        }
        return list("list", list);
    }

    // ---- messages and notices ----

    private Shop.Message messageOf(Member m, int id) {
        for (Shop.Message msg : m.messages) {
            if (msg.id == id) {
                return msg;
            }
        }
        return null;
    }

    private Object messages(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        String status = r.str("status");
        // An empty status lists every message. "1" keeps read messages, and any other value keeps
        // unread ones, because read is compared with whether status is "1".
        List<Shop.Message> found = filter(r.member.messages, msg -> status.isEmpty() || msg.read == "1".equals(status));
        found.sort(Comparator.comparing((Shop.Message msg) -> msg.addtime).reversed());
        List<Object> list = new ArrayList<>();
        for (Shop.Message msg : page(found, r)) {
            list.add(obj("smsId", msg.id, "smsTitle", msg.title, "smsIntro", text(msg.content),
                    "smsAddtime", msg.addtime, "smsStatus", msg.read ? "1" : "0"));
        }
        return list("list", list);
    }

    /** A message's body; reading it marks it read. */
    private Object message(Req r) {
        Shop.Message msg = r.member == null ? null : messageOf(r.member, r.num("id", 0));
        if (msg == null) {
            // Failures still carry the three keys, empty, so the screen's model always finds them.
            Map<String, Object> m = fail(0, r.member == null ? NOT_LOGGED_IN : "消息不存在");
            m.put("smsTitle", "");
            m.put("smsContent", "");
            m.put("smsAddtime", "");
            return m;
        }
        // Opening a message is the only thing that marks it read.
        msg.read = true;
        Map<String, Object> m = ok("");
        m.put("smsTitle", msg.title);
        m.put("smsContent", msg.content);
        m.put("smsAddtime", msg.addtime);
        return m;
    }

    private Object deleteMessage(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Shop.Message msg = messageOf(r.member, r.num("id", 0));
        if (msg == null) {
            return fail(0, "消息不存在");
        }
        r.member.messages.remove(msg);
        return ok("删除成功");
    }

    /** Notices to everyone, and to the logged-in member. */
    private List<Shop.Notice> visibleNotices(Req r) {
        // Notices with member 0 are for everyone. A guest uses 0 as its own id, so it sees only
        // those.
        int me = r.member == null ? 0 : r.member.id;
        List<Shop.Notice> found = filter(r.shop.notices, n -> n.member == 0 || n.member == me);
        found.sort(Comparator.comparing((Shop.Notice n) -> n.addtime).reversed());
        return found;
    }

    private Object notices(Req r) {
        List<Object> list = new ArrayList<>();
        for (Shop.Notice n : page(visibleNotices(r), r)) {
            list.add(obj("noticeId", n.id, "noticeTitle", n.title, "noticeIntro", text(n.content), "noticeAddtime", n.addtime));
        }
        return list("list", list);
    }

    private Object notice(Req r) {
        int id = r.num("id", 0);
        // A notice addressed to another member is reported as missing.
        for (Shop.Notice n : visibleNotices(r)) {
            if (n.id == id) {
                Map<String, Object> m = ok("");
                m.put("noticeTitle", n.title);
                m.put("noticeContent", n.content);
                m.put("noticeAddtime", n.addtime);
                return m;
            }
        }
        Map<String, Object> m = fail(0, "通知不存在");
        m.put("noticeTitle", "");
        m.put("noticeContent", "");
        m.put("noticeAddtime", "");
        return m;
    }

    // ---- reviews, Q&A, uploads, after-sale ----

    /** Every review of the goods: {member, order, line}. */
    private static List<Object[]> reviewsOf(Shop s, int goods) {
        // Each entry is {member, order, line} for a reviewed order line of the goods. There is no
        // index, so every member's orders are scanned on each call.
        List<Object[]> found = new ArrayList<>();
        for (Member m : s.members) {
            for (Order o : m.orders) {
                for (OrderLine line : o.lines) {
                    if (line.goods == goods && line.review != null) {
                        found.add(new Object[]{m, o, line});
                    }
                }
            }
        }
        return found;
    }

    /** The member's order line with that id, as {order, line}, or null. */
    private static Object[] lineOf(Member m, int lineId) {
        // Line ids are the cart line ids copied when the order was placed; the first order that
        // contains the id is returned.
        for (Order o : m.orders) {
            OrderLine line = o.line(lineId);
            if (line != null) {
                return new Object[]{o, line};
            }
        }
        return null;
    }

    private Object goodsReviews(Req r) {
        String level = r.str("level");
        String keyword = r.str("keyword");
        List<Object[]> found = filter(reviewsOf(r.shop, r.num("id", 0)), rv -> {
            Shop.Review review = ((OrderLine) rv[2]).review;
            // level "1" keeps reviews rated 4 or 5, "2" those rated 3, "3" those rated 1 or 2, and
            // anything else keeps all. The keyword must appear in the content or the label.
            return ("1".equals(level) ? review.level >= 4 : "2".equals(level) ? review.level == 3
                    : !"3".equals(level) || review.level <= 2)
                    && (review.content.contains(keyword) || review.label.contains(keyword));
        });
        found.sort(Comparator.comparing((Object[] rv) -> ((OrderLine) rv[2]).review.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Object[] rv : page(found, r)) {
            Member m = (Member) rv[0];
            OrderLine line = (OrderLine) rv[2];
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("cid", line.review.id);
            // Reviewers are shown with masked names.
            b.put("memberName", mask(displayName(m)));
            b.put("memberImg", r.img(m.img));
            b.put("commentLevel", line.review.level);
            b.put("commentPQ", line.review.label);
            b.put("commentContent", line.review.content);
            b.put("commentImages", joinImages(r, line.review.images));
            b.put("commentTime", line.review.time);
            b.put("commodityProperty", line.property);
            list.add(b);
        }
        return list("list", list);
    }

    /** A review of one line of a received order; one per line. */
    private Object addReview(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Object[] found = lineOf(m, r.num("cartid", 0));
        int level = r.num("level", 0);
        // The line must exist among the member's orders and be for the goods that was sent.
        if (found == null || ((OrderLine) found[1]).goods != r.num("goodsid", 0)) {
            return fail(0, "订单商品不存在");
        }
        Order o = (Order) found[0];
        OrderLine line = (OrderLine) found[1];
        // Checked in this order: the order is received, the line is not yet reviewed, the level is
        // 1 to 5, and the content is not empty.
        if (o.status != 4) {
            return fail(0, "订单签收后才能评价");
        } else if (line.review != null) {
            return fail(0, "该商品已评价");
        } else if (level < 1 || level > 5) {
            return fail(0, "请选择评分");
        } else if (r.str("content").isEmpty()) {
            return fail(0, "评论内容不能为空");
        }
        Shop.Review review = new Shop.Review();
        review.id = r.shop.nextId();
        review.level = level;
        review.label = r.str("label");
        review.content = r.str("content");
        // Images arrive in the '|'-joined form and are stored as paths.
        review.images = parseImages(r.str("images"));
        review.time = Shop.now();
        line.review = review;
        return ok("评价成功");
    }

    /** Lines of my received orders: "" all, "0" to review, "1" reviewed. */
    private Object myReviewLines(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        String status = r.str("status");
        List<Object[]> found = new ArrayList<>();
        for (Order o : m.orders) {
            for (OrderLine line : o.lines) {
                // Only received orders (status 4) are listed. The list follows the member's order
                // list, which newOrder fills newest first, and is not sorted again.
                if (o.status == 4 && (status.isEmpty() || status.equals(line.review == null ? "0" : "1"))) {
                    found.add(new Object[]{o, line});
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (Object[] ol : page(found, r)) {
            Order o = (Order) ol[0];
            OrderLine line = (OrderLine) ol[1];
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("cartId", line.id);
            b.put("commodityId", line.goods);
            b.put("cartImg", r.img(line.image));
            b.put("commodityName", line.name);
            b.put("commodityProperty", line.property);
            b.put("commodityNumber", line.qty);
            b.put("commodityXPrice", line.price);
            b.put("ordersId", o.id);
            b.put("ordersNumber", o.number);
            b.put("orderDate", o.date);
            b.put("cid", line.review == null ? 0 : line.review.id);
            b.put("commentStatus", line.review == null ? 0 : 1);
            list.add(b);
        }
        return list("orderGoodsList", list);
    }

    /** My review of an order line; cid 0 (and status 0) when not yet reviewed. */
    private Object myReview(Req r) {
        Object[] found = r.member == null ? null : lineOf(r.member, r.num("cartid", 0));
        OrderLine line = found == null ? null : (OrderLine) found[1];
        // Every outcome carries the review keys, empty or 0 when there is no review. The line's
        // own keys are added whenever the line exists.
        Map<String, Object> m = line == null ? fail(0, r.member == null ? NOT_LOGGED_IN : "订单商品不存在")
                : line.review == null ? fail(0, "尚未评价") : ok("");
        m.put("cid", line == null || line.review == null ? 0 : line.review.id);
        if (line != null) {
            m.put("cartImg", r.img(line.image));
            m.put("commodityNumber", line.qty);
            m.put("commodityName", line.name);
            m.put("commodityProperty", line.property);
        }
        Shop.Review review = line == null ? null : line.review;
        m.put("commentTime", review == null ? "" : review.time);
        m.put("commentPQ", review == null ? "" : review.label);
        m.put("commentContent", review == null ? "" : review.content);
        m.put("commentLevel", review == null ? 0 : review.level);
        m.put("commentImages", review == null ? "" : joinImages(r, review.images));
        return m;
    }

    private Object addQuestion(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Item it = r.shop.item(r.num("id", 0));
        if (it == null) {
            return fail(0, "商品不存在");
        } else if (r.str("content").isEmpty()) {
            return fail(0, "内容不能为空");
        }
        Shop.Question q = new Shop.Question();
        q.id = r.shop.nextId();
        q.goods = it.id;
        q.member = m.id;
        // The name is masked when the question is stored, so a later nickname change doesn't alter
        // earlier questions.
        q.memberName = mask(displayName(m));
        q.orderId = r.str("orderid");
        q.content = r.str("content");
        q.score = r.str("score");
        q.time = Shop.now();
        r.shop.questions.add(0, q);
        return ok("提交成功");
    }

    private Object questions(Req r) {
        int goods = r.num("id", 0);
        String score = r.str("score");
        List<Object> list = new ArrayList<>();
        // Lists the questions for the goods id; a non-empty score must match exactly as text.
        for (Shop.Question q : page(filter(r.shop.questions, q -> q.goods == goods
                && (score.isEmpty() || score.equals(q.score))), r)) {
            list.add(obj("id", q.id, "memberName", q.memberName, "content", q.content, "score", q.score, "time", q.time));
        }
        return list("list", list);
    }

    /** Stores an uploaded picture (multipart field filePath); Data is its address. */
    private Object upload(Req r) {
        if (r.member == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Req.Part part = r.parts.get("filePath");
        if (part == null || part.data.length == 0) {
            return fail(0, "没有收到图片");
        }
        String name = part.filename == null ? "" : part.filename.toLowerCase();
        // The extension comes from the uploaded file name: .png and .gif are kept, and anything
        // else becomes .jpg. The path holds today's date without dashes, the member id and a fresh
        // id.
        String ext = name.endsWith(".png") ? ".png" : name.endsWith(".gif") ? ".gif" : ".jpg";
        String path = "/uploads/" + Shop.today().replace("-", "") + "/" + r.member.id + "-" + r.shop.nextId() + ext;
        r.shop.files.put(path, part.data);
        Map<String, Object> m = ok("上传成功");
        // data is the address made by r.img, while the stored path is the key in shop.files.
        m.put("data", r.img(path));
        return m;
    }

    private static String afterSaleTypeName(int type) {
        // Type 1 is a return, 2 an exchange and 3 a repair; any other type has no name.
        return type == 1 ? "退货" : type == 2 ? "换货" : type == 3 ? "维修" : "";
    }

    private static String afterSaleStatusName(int status) {
        // Statuses 0 to 5 index this array; any other status gives "".
        String[] names = {"待审核", "已驳回", "待邮寄", "已收货", "处理中", "已完成"};
        return status >= 0 && status < names.length ? names[status] : "";
    }

    /** An after-sale request for a line of a paid order (one open request per line). */
    private Object addAfterSale(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        Object[] found = lineOf(m, r.num("cartid", 0));
        Order o = found == null ? null : (Order) found[0];
        OrderLine line = found == null ? null : (OrderLine) found[1];
        int type = r.num("type", 0);
        int number = r.num("number", 0);
        // The line must belong to the member and must match both goodsid and orderid.
        if (line == null || line.goods != r.num("goodsid", 0) || o.id != r.num("orderid", 0)) {
            return fail(0, "订单商品不存在");
        } else if (o.points || o.status < 2) {
            return fail(0, "该订单不能申请售后");
        } else if (line.afterSale != null && line.afterSale.status != 1 && line.afterSale.status != 5) {
            return fail(0, "该商品的售后正在处理中");
        } else if (type < 1 || type > 3) {
            return fail(0, "请选择售后类型");
        } else if (number < 1 || number > line.qty) {
            return fail(0, "申请数量不正确");
        } else if (r.str("content").isEmpty()) {
            return fail(0, "请填写问题描述");
        }
        Shop.AfterSaleRequest a = new Shop.AfterSaleRequest();
        a.id = r.shop.nextId();
        a.type = type;
        a.number = number;
        a.proof = r.str("proof");
        a.content = r.str("content");
        a.images = parseImages(r.str("images"));
        a.name = r.str("name");
        a.phone = r.str("phone");
        a.address = r.str("address");
        a.zip = r.str("zipcode");
        a.status = 0;
        a.time = Shop.now();
        line.afterSale = a;
        return ok("提交成功，请等待审核");
    }

    private Map<String, Object> afterSaleBean(Req r, Order o, OrderLine line) {
        Shop.AfterSaleRequest a = line.afterSale;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("repairsId", a.id);
        m.put("cartId", line.id);
        m.put("contentid", line.goods);
        m.put("ordersId", o.id);
        m.put("ordersNumber", o.number);
        m.put("commodityName", line.name);
        m.put("commodityProperty", line.property);
        m.put("commodityXPrice", line.price);
        m.put("cartImg", r.img(line.image));
        m.put("repairsType", a.type);
        m.put("repairsTypeName", afterSaleTypeName(a.type));
        m.put("repairsNumber", a.number);
        m.put("repairsProof", a.proof);
        m.put("repairsContent", a.content);
        m.put("repairsImages", joinImages(r, a.images));
        m.put("repairsName", a.name);
        m.put("repairsPhone", a.phone);
        m.put("repairsAddress", a.address);
        m.put("repairsZipcode", a.zip);
        m.put("repairsStatus", a.status);
        m.put("repairsStatusName", afterSaleStatusName(a.status));
        m.put("repairsReason", a.reason);
        m.put("repairsTime", a.time);
        return m;
    }

    /** My after-sale requests with the status asked (0-5; any other value: all). */
    private Object afterSales(Req r) {
        Member m = r.member;
        if (m == null) {
            return fail(0, NOT_LOGGED_IN);
        }
        // The default -1 lists every request, as does any value outside 0 to 5.
        int status = r.num("status", -1);
        List<Object[]> found = new ArrayList<>();
        for (Order o : m.orders) {
            for (OrderLine line : o.lines) {
                if (line.afterSale != null && (status < 0 || status > 5 || line.afterSale.status == status)) {
                    found.add(new Object[]{o, line});
                }
            }
        }
        // The newest request comes first.
        found.sort(Comparator.comparing((Object[] ol) -> ((OrderLine) ol[1]).afterSale.time).reversed());
        List<Object> list = new ArrayList<>();
        for (Object[] ol : page(found, r)) {
            Map<String, Object> b = afterSaleBean(r, (Order) ol[0], (OrderLine) ol[1]);
            // In the list, repairsCheck carries the request's status; the detail call puts 1 there
            // instead.
            b.put("repairsCheck", ((OrderLine) ol[1]).afterSale.status);
            list.add(b);
        }
        return list("repairsList", list);
    }

    /**
     * The after-sale request of an order line (cartid; goodsid, when sent, must be its goods):
     * repairsCheck 1 and the request (its state in repairsStatus), or repairsCheck 0 when there is none.
     */
    private Object afterSale(Req r) {
        Object[] found = r.member == null ? null : lineOf(r.member, r.num("cartid", 0));
        OrderLine line = found == null ? null : (OrderLine) found[1];
        int goods = r.num("goodsid", 0);
        // goodsid 0 skips the goods check.
        if (line == null || goods != 0 && goods != line.goods) {
            Map<String, Object> m = fail(0, r.member == null ? NOT_LOGGED_IN : "订单商品不存在");
            m.put("repairsCheck", 0);
            return m;
        } else if (line.afterSale == null) {
            Map<String, Object> m = fail(0, "该商品暂无售后申请");
            m.put("repairsCheck", 0);
            return m;
        }
        Map<String, Object> m = ok("");
        m.put("repairsCheck", 1);
        // putAll adds the request's keys after repairsCheck.
        m.putAll(afterSaleBean(r, (Order) found[0], line));
        return m;
    }

    // ---- configuration ----

    /**
     * The app's configuration. The app's service has ended: appStatus is always 2, and the app's
     * own check then stops it with "您的APP服务已终止，请联系管理员".
     */
    private Object appConfig(Req r) {
        Map<String, Object> m = ok("您的APP服务已终止，请联系管理员");
        m.put("appStatus", 2);
        // The version and the apk address are still sent; the apk path goes through r.img like
        // other file paths.
        m.put("appVersion", r.shop.app.appVersion);
        m.put("appAndroidApk", r.img(r.shop.app.apk));
        m.put("appTongji", "1");
        return m;
    }

    /** Launch statistics: one record per device. */
    private Object launchStats(Req r) {
        Shop.Device device = null;
        // Devices are matched on appkey, and the last match wins. An unseen key adds a new device
        // that records when it first launched.
        for (Shop.Device d : r.shop.devices) {
            if (d.key.equals(r.str("appkey"))) {
                device = d;
            }
        }
        if (device == null) {
            device = new Shop.Device();
            device.key = r.str("appkey");
            device.first = Shop.now();
            r.shop.devices.add(device);
        }
        device.os = r.str("appos");
        device.ip = r.str("ip");
        device.last = Shop.now();
        device.launches++;
        // Every launch is also printed to standard output.
        System.out.println("[shopserver] install of device " + device.key + " (" + device.os + ") from "
                + device.ip + ", launch " + device.launches);
        return ok("");
    }

    private Object siteConfig(Req r) {
        Map<String, Object> m = ok("");
        // companyid comes from the request, else 536. It is put first, so a site entry with the
        // same key would replace it.
        m.put("companyId", r.num("companyid", 536));
        for (Map.Entry<String, Object> e : r.shop.site.entrySet()) {
            Object v = e.getValue();
            // Site values that are paths under /uploads/ go through r.img; every other value is
            // passed on as it is.
            m.put(e.getKey(), v instanceof String && ((String) v).startsWith("/uploads/") ? r.img((String) v) : v);
        }
        return m;
    }
}
