/*
 * Part of the replacement for the shop's backend (see ShopServer): the shop's state, in memory.
 * Seeded from seed.json (its keys are the field names below); everything the calls change lives
 * here: members, sessions, carts, orders, addresses, favourites, reviews, after-sale requests,
 * messages, sign-ins, coupons, points and balances, uploaded files and the SMS codes "sent".
 */
package shopserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Gson fills the seeded fields from the seed file, and load then runs init, which creates the
 * run-time collections and works out ids, SKU codes, prices, ledger balances, coupon details and
 * order totals. The ids come from nextId, a single counter that starts at 101, so ids of every
 * kind are distinct from one another.
 */
final class Shop {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter NUMBER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final SecureRandom RANDOM = new SecureRandom();

    // ---- seeded (seed.json) ----
    Map<String, Object> site;
    App app;
    PayConfig pay;
    Rules rules;
    List<Courier> couriers;
    List<Payment> payments;
    List<Category> categories;
    List<Special> specials;
    List<Item> items;
    /** The goods list filter's settings per channel (what a filter request leaves empty). */
    List<Map<String, String>> filters;
    List<Banner> banners;
    List<Notice> notices;
    List<Page> pages;
    List<CouponTemplate> couponTemplates;
    List<Member> members;

    // ---- run time ----
    transient Map<String, Session> sessions;
    transient Set<String> picCodes;
    transient Map<String, Sms> smsCodes;
    transient List<Sms> smsOutbox;
    transient Map<String, byte[]> files;
    transient List<Device> devices;
    transient List<Question> questions;
    transient List<PayRequest> payRequests;
    /** Signs the payment requests; new at every start. */
    transient String paySecret;
    private transient int seq;

    static Shop load(Path seed) throws IOException {
        String json = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        Shop shop = new Gson().fromJson(json, Shop.class);
        shop.init();
        return shop;
    }

    /** Fills what the seed leaves to be worked out: ids, SKU codes, totals, ledgers' balances. */
    private void init() {
        sessions = new HashMap<>();
        picCodes = new LinkedHashSet<>();
        smsCodes = new HashMap<>();
        smsOutbox = new ArrayList<>();
        files = new HashMap<>();
        devices = new ArrayList<>();
        questions = new ArrayList<>();
        payRequests = new ArrayList<>();
        paySecret = token();
        seq = 100;
        for (Item item : items) {
            if (item.images == null) {
                item.images = "/uploads/content/" + item.id + ".jpg";
            }
            if (item.imagesAll == null) {
                item.imagesAll = new ArrayList<>();
                item.imagesAll.add(item.images);
                if (item.isGoods()) {
                    item.imagesAll.add("/uploads/content/" + item.id + "-2.jpg");
                }
            }
            if (item.content == null) {
                item.content = "<p>" + item.title + "</p><p>" + item.text1 + "</p>";
            }
            for (int i = 0; i < item.skus.size(); i++) {
                Sku sku = item.skus.get(i);
                if (sku.hh == null) {
                    sku.hh = item.id + "-" + (i + 1);
                }
                if (sku.price == null) {
                    sku.price = item.price;
                }
                if (sku.price2 == null) {
                    sku.price2 = item.price2;
                }
            }
        }
        for (Member m : members) {
            initMember(m);
        }
    }

    private void initMember(Member m) {
        int points = 0;
        for (PointsLog log : m.pointsLog) {
            points += log.change;
            log.balance = points;
        }
        m.points = points;
        BigDecimal balance = BigDecimal.ZERO;
        for (MoneyLog log : m.moneyLog) {
            balance = balance.add(log.amount);
            log.balance = balance;
        }
        m.balance = balance;
        for (Recharge r : m.recharges) {
            r.sn = newRechargeSn(r.time);
        }
        for (Address a : m.addresses) {
            a.id = nextId();
        }
        for (CartLine c : m.cart) {
            c.id = nextId();
            c.mode = 3;
        }
        for (Favourite f : m.favourites) {
            f.id = nextId();
        }
        for (Message msg : m.messages) {
            msg.id = nextId();
        }
        for (Coupon c : m.coupons) {
            CouponTemplate t = couponTemplate(c.template);
            c.sn = newCouponSn();
            c.title = t.title;
            c.amount = t.amount;
            c.minAmount = t.minAmount;
            c.endDate = LocalDate.now().plusDays(c.endInDays).format(DAY);
        }
        for (Order o : m.orders) {
            o.id = nextId();
            Address a = m.addresses.get(o.address);
            o.receiptFrom(a);
            Payment p = payment(o.payment);
            o.paymentId = p == null ? -1 : p.id;
            o.goodsTotal = BigDecimal.ZERO;
            for (OrderLine line : o.lines) {
                Item item = item(line.goods);
                Sku sku = item.sku(line.sku);
                line.id = nextId();
                line.fill(item, sku);
                o.goodsTotal = o.goodsTotal.add(line.price.multiply(BigDecimal.valueOf(line.qty)));
                if (line.review != null) {
                    line.review.id = nextId();
                }
                if (line.afterSale != null) {
                    line.afterSale.id = nextId();
                }
            }
            o.freight = o.points ? 0 : freight(courier(o.courier), o.province, o.goodsTotal);
            for (Coupon c : m.coupons) {
                if (o.number.equals(c.usedOrder)) {
                    o.couponSn = c.sn;
                    o.couponAmount = c.amount;
                }
            }
            o.total = o.points ? o.goodsTotal : orderTotal(o.goodsTotal, o.freight, o.couponAmount);
            if (o.tracking != null) {
                Courier c = courier(o.courier);
                o.shipperCode = c == null ? "" : c.code;
            }
        }
    }

    int nextId() {
        return ++seq;
    }

    String newCouponSn() {
        return "YH" + LocalDateTime.now().format(NUMBER) + nextId();
    }

    /** The serial number of a recharge asked for at time. */
    String newRechargeSn(String time) {
        return "CZ" + time.replaceAll("\\D", "") + nextId();
    }

    String newOrderNumber(boolean points) {
        return (points ? "J" : "") + LocalDateTime.now().format(NUMBER) + String.format("%03d", nextId() % 1000);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- look-ups ----

    Item item(int id) {
        for (Item item : items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    List<Category> children(int channel, int parent) {
        List<Category> result = new ArrayList<>();
        for (Category c : categories) {
            if (c.channel == channel && c.parent == parent) {
                result.add(c);
            }
        }
        return result;
    }

    /** The class and all classes under it. */
    Set<Integer> subtree(int classId) {
        Set<Integer> result = new LinkedHashSet<>();
        result.add(classId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Category c : categories) {
                if (result.contains(c.parent) && result.add(c.id)) {
                    grew = true;
                }
            }
        }
        return result;
    }

    CouponTemplate couponTemplate(int id) {
        for (CouponTemplate t : couponTemplates) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    Courier courier(String name) {
        for (Courier c : couriers) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return null;
    }

    Payment payment(String name) {
        for (Payment p : payments) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    Member member(int id) {
        for (Member m : members) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** The member whose log-in name (the first phone) or bound phone this is. */
    Member memberByAccount(String account) {
        for (Member m : members) {
            if (account != null && account.equals(m.account)) {
                return m;
            }
        }
        return memberByPhone(account);
    }

    Member memberByPhone(String phone) {
        for (Member m : members) {
            if (phone != null && phone.equals(m.phone)) {
                return m;
            }
        }
        return null;
    }

    /** True for the non-image files the answers name (the app's apk, the videos). */
    boolean isNamedFile(String path) {
        if (path.equals(app.apk)) {
            return true;
        }
        for (Item item : items) {
            if (path.equals(item.video)) {
                return true;
            }
        }
        return false;
    }

    /** Freight of a courier to a province for goods worth goodsTotal (free over the threshold). */
    int freight(Courier c, String province, BigDecimal goodsTotal) {
        if (c == null) {
            return 0;
        }
        if (province != null && rules.remoteProvinces.contains(province)) {
            return c.remoteFee;
        }
        return goodsTotal.compareTo(BigDecimal.valueOf(rules.freeFreightOver)) >= 0 ? 0 : c.fee;
    }

    static BigDecimal orderTotal(BigDecimal goodsTotal, int freight, int coupon) {
        BigDecimal total = goodsTotal.add(BigDecimal.valueOf(freight)).subtract(BigDecimal.valueOf(coupon));
        return total.signum() < 0 ? BigDecimal.ZERO : total;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    void addPoints(Member m, int change, String reason) {
        m.points += change;
        PointsLog log = new PointsLog();
        log.time = now();
        log.change = change;
        log.balance = m.points;
        log.reason = reason;
        m.pointsLog.add(log);
    }

    /** A new member (the next id, registered now, nothing in its ledgers), added to the members. */
    Member newMember() {
        Member m = new Member();
        for (Member other : members) {
            m.id = Math.max(m.id, other.id);
        }
        m.id++;
        m.regTime = now();
        m.balance = BigDecimal.ZERO;
        members.add(m);
        return m;
    }

    /** "Sends" an SMS code: the server keeps it and prints it to its log. */
    String sendSms(String purpose, String phone) {
        Sms sms = new Sms();
        sms.purpose = purpose;
        sms.phone = phone;
        sms.code = digits(6);
        sms.time = System.currentTimeMillis();
        smsCodes.put(purpose + ":" + phone, sms);
        smsOutbox.add(sms);
        System.out.println("[shopserver] SMS to " + phone + " (" + purpose + "): " + sms.code);
        return sms.code;
    }

    /** True (and the code used up) when code is the one last sent to phone for purpose, within 10 minutes. */
    boolean checkSms(String purpose, String phone, String code) {
        Sms sms = smsCodes.get(purpose + ":" + phone);
        if (sms == null || code == null || !sms.code.equals(code.trim())
                || System.currentTimeMillis() - sms.time > 10 * 60 * 1000) {
            return false;
        }
        smsCodes.remove(purpose + ":" + phone);
        return true;
    }

    // ---- entities (field names are the seed's keys) ----

    static class App {
        String appVersion;
        String apk;
    }

    /** The ids the payment requests name (the payment services themselves are stand-ins). */
    static class PayConfig {
        String wechatAppId;
        String wechatPartnerId;
        String alipayAppId;
    }

    static class Rules {
        int signInPoints;
        int registerPoints;
        int freeFreightOver;
        List<String> remoteProvinces = new ArrayList<>();
    }

    static class Courier {
        String name;
        String code;
        int fee;
        int remoteFee;
    }

    static class Payment {
        String name;
        int id;
    }

    static class Category {
        int id;
        int channel;
        int parent;
        String name;
        String image = "";
    }

    static class Special {
        int id;
        int channel;
        String name;
        String image = "";
    }

    /** A content entry: goods (channels 105, 108, 109: prices in points), video (113) or news (104). */
    static class Item {
        int id;
        int channel;
        int classid;
        String title;
        String subheading = "";
        String text1 = "";
        String intro = "";
        String author = "";
        String images;
        List<String> imagesAll;
        String video = "";
        String content;
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal price2 = BigDecimal.ZERO;
        boolean elite;
        boolean hot;
        boolean xinpin;
        boolean cuxiao;
        String specialid = "";
        int sales;
        int hits;
        String updatetime;
        boolean offShelf;
        /** Most one member may have in the cart at once (0: no limit). */
        int limit;
        String title1 = "";
        String title2 = "";
        List<Sku> skus = new ArrayList<>();
        /** The day of every detail view since the server started. */
        transient List<LocalDate> hitDays = new ArrayList<>();

        boolean isGoods() {
            return channel == 105 || channel == 108 || channel == 109;
        }

        boolean isPoints() {
            return channel == 109;
        }

        Sku sku(String hh) {
            for (Sku sku : skus) {
                if (sku.hh.equals(hh)) {
                    return sku;
                }
            }
            return null;
        }

        int stock() {
            int stock = 0;
            for (Sku sku : skus) {
                stock += sku.stock;
            }
            return stock;
        }

        String property(Sku sku) {
            StringBuilder b = new StringBuilder();
            if (!title1.isEmpty() && !sku.xh.isEmpty()) {
                b.append(title1).append(':').append(sku.xh);
            }
            if (!title2.isEmpty() && !sku.gg.isEmpty()) {
                b.append(b.length() > 0 ? " " : "").append(title2).append(':').append(sku.gg);
            }
            return b.toString();
        }
    }

    /** One row of a goods' spec table: xh the first spec's value, gg the second's, hh its code. */
    static class Sku {
        String xh = "";
        String gg = "";
        String hh;
        int stock;
        BigDecimal price;
        BigDecimal price2;
    }

    static class Banner {
        String label;
        String image;
        String title = "";
        String link = "";
    }

    /** A notice to every member (member 0) or to one. */
    static class Notice {
        int id;
        int member;
        String title;
        String content;
        String addtime;
    }

    static class Page {
        String channel;
        String classid;
        String title;
        String content;
        String image = "";
        String updatetime;
    }

    static class CouponTemplate {
        int id;
        String title;
        int amount;
        int minAmount;
        int validDays;
        int total;
        int claimed;
    }

    static class Member {
        int id;
        String phone;
        /** The phone it was registered with, kept as its log-in name once another one is bound. */
        String account;
        String pwd;
        String safePwd = "";
        String nickName = "";
        String realName = "";
        String sex = "0";
        String birthday = "";
        String address = "";
        String img = "";
        String regTime;
        String thirdType;
        String openid;
        transient int points;
        transient BigDecimal balance;
        List<String> signDays = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<CartLine> cart = new ArrayList<>();
        List<Favourite> favourites = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<PointsLog> pointsLog = new ArrayList<>();
        List<MoneyLog> moneyLog = new ArrayList<>();
        List<Recharge> recharges = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    static class Address {
        transient int id;
        String name;
        String phone;
        String province;
        String city;
        String area;
        String detail;
        String zip = "";
        boolean isDefault;
    }

    static class CartLine {
        transient int id;
        int goods;
        String sku;
        int qty;
        /** 3: in the cart; 1: bought at once (checked out alone, not listed in the cart). */
        transient int mode;
        String addtime;
    }

    static class Favourite {
        transient int id;
        int goods;
        String addtime;
    }

    static class Message {
        transient int id;
        String title;
        String content;
        String addtime;
        boolean read;
    }

    static class Coupon {
        String sn;
        int template;
        String title;
        int amount;
        int minAmount;
        String getDate;
        String endDate;
        /** 1 unused, 2 used (an unused one past endDate counts as 3, expired). */
        int status;
        String usedOrder;
        int endInDays;

        int effectiveStatus() {
            return status == 1 && endDate.compareTo(today()) < 0 ? 3 : status;
        }
    }

    static class PointsLog {
        String time;
        int change;
        transient int balance;
        String reason;
    }

    static class MoneyLog {
        String time;
        BigDecimal amount;
        transient BigDecimal balance;
        String type;
        String remark;
    }

    static class Recharge {
        transient String sn;
        String time;
        BigDecimal amount;
        String way;
        /** 1 paid, 0 not paid. */
        int status;
    }

    static class Order {
        transient int id;
        String number;
        /** A points-mall order (paid with points). */
        boolean points;
        /** 0 cancelled, 1 unpaid, 2 paid / to ship, 3 shipped, 4 received. */
        int status;
        String date;
        String payment;
        transient int paymentId;
        String courier;
        transient int freight;
        int invoice;
        String invoiceTitle = "";
        transient String couponSn = "";
        transient int couponAmount;
        String remark = "";
        /** Index of the seeded address it ships to. */
        int address;
        transient String receiptName;
        transient String receiptPhone;
        transient String province;
        transient String city;
        transient String area;
        transient String detail;
        transient String zip;
        String tracking;
        transient String shipperCode = "";
        List<Trace> traces = new ArrayList<>();
        List<OrderLine> lines = new ArrayList<>();
        transient BigDecimal goodsTotal;
        transient BigDecimal total;

        static String statusName(int status, boolean points) {
            switch (status) {
                case 0:
                    return "已取消";
                case 1:
                    return "待付款";
                case 2:
                    return points ? "未发货" : "待发货";
                case 3:
                    return points ? "已发货" : "待收货";
                case 4:
                    return "已签收";
                default:
                    return "";
            }
        }

        void receiptFrom(Address a) {
            receiptName = a.name;
            receiptPhone = a.phone;
            province = a.province;
            city = a.city;
            area = a.area;
            detail = a.detail;
            zip = a.zip;
        }

        String receiptAddress() {
            return province + city + area + detail;
        }

        OrderLine line(int id) {
            for (OrderLine line : lines) {
                if (line.id == id) {
                    return line;
                }
            }
            return null;
        }
    }

    /** One goods line of an order; its id is the CartId the app sends for reviews and after-sale. */
    static class OrderLine {
        transient int id;
        int goods;
        String sku;
        int qty;
        transient BigDecimal price;
        transient String name;
        transient String image;
        transient String property;
        Review review;
        AfterSaleRequest afterSale;

        void fill(Item item, Sku s) {
            price = s.price;
            name = item.title;
            image = item.images;
            property = item.property(s);
        }
    }

    static class Trace {
        String time;
        String station;
    }

    static class Review {
        transient int id;
        int level;
        String label;
        String content;
        List<String> images = new ArrayList<>();
        String time;
    }

    static class AfterSaleRequest {
        transient int id;
        /** 1 return, 2 exchange, 3 repair. */
        int type;
        int number;
        String proof;
        String content;
        List<String> images = new ArrayList<>();
        String name;
        String phone;
        String address;
        String zip;
        /** 0 to check, 1 refused, 2 to post, 3 received, 4 in hand, 5 done. */
        int status;
        /** The shop's note on its decision (e.g. why it refused); empty until it decides. */
        String reason = "";
        String time;
    }

    static class Session {
        String id;
        int member;
        String forgetPhone;
        String bindPhone;
        /** The checkout (cart ids and the screen's timestamp) whose freight was last asked for, and its address. */
        String checkout;
        int checkoutAddress;
    }

    static class Sms {
        String purpose;
        String phone;
        String code;
        long time;
    }

    static class Device {
        String os;
        String key;
        String ip;
        String first;
        String last;
        int launches;
    }

    /** A question or answer about goods (the Q&A calls). */
    static class Question {
        int id;
        int goods;
        int member;
        String memberName;
        String orderId;
        String content;
        String score;
        String time;
    }

    /** A payment request made for an order or a recharge; the payment services are stand-ins, so none is ever paid. */
    static class PayRequest {
        String id;
        String channel;
        String orderNumber;
        String amount;
        String time;
        final Map<String, String> fields = new LinkedHashMap<>();
    }
}
