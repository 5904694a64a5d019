// Replacement of the app's shop server: the in-memory store behind it, seeded from seed.json.
package shopserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** All data of the shop: what seed.json brings and what the requests add. */
public class ShopStore {

    static final long HOUR = 3600_000L;

    transient String baseUrl = "http://127.0.0.1";
    String tel;
    List<User> users = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Store> stores = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<String> notices = new ArrayList<>();
    List<Help> helps = new ArrayList<>();
    Map<String, String> agreements = new LinkedHashMap<>();
    List<Express> express = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<PointLog> points = new ArrayList<>();

    transient final List<UserCoupon> userCoupons = new ArrayList<>();
    transient final List<CartItem> cart = new ArrayList<>();
    transient final List<Order> orders = new ArrayList<>();
    transient final List<Comment> comments = new ArrayList<>();
    transient final List<Footprint> footprints = new ArrayList<>();
    transient final List<Team> teams = new ArrayList<>();
    transient final List<RushBid> bids = new ArrayList<>();
    transient final List<PartnerApply> partnerApplies = new ArrayList<>();
    transient final List<StoreApply> storeApplies = new ArrayList<>();
    transient final List<String[]> opinions = new ArrayList<>();
    transient final List<Map<String, String>> cashes = new ArrayList<>();
    transient final Map<String, Integer> tokens = new HashMap<>();
    transient final Map<String, String> codes = new HashMap<>();
    transient final Map<String, Upload> uploads = new HashMap<>();
    transient final Map<Integer, Set<Integer>> goodsCollects = new HashMap<>();
    transient final Map<Integer, Set<Integer>> storeCollects = new HashMap<>();
    private transient final SecureRandom random = new SecureRandom();
    private transient int nextId = 1000;

    // ---- seed ----

    static ShopStore seeded() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path next to ShopServer");
            ShopStore s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), ShopStore.class);
            s.init();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void init() {
        long now = System.currentTimeMillis();
        for (User u : users) u.created = now - 30 * 24 * HOUR;
        for (Goods g : goods) {
            if (g.assemble != null) g.assemble.end = now + g.assemble.hours * HOUR;
            if (g.rush != null) g.rush.end = now + g.rush.hours * HOUR;
        }
        for (Message m : messages) {
            m.id = id();
            m.time = now - HOUR;
        }
        for (PointLog p : points) {
            p.id = id();
            p.time = now - 24 * HOUR;
        }
    }

    int id() {
        return ++nextId;
    }

    // ---- users, tokens and codes ----

    User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.id = id();
        u.phone = phone;
        u.password = password == null ? "" : password;
        u.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.invite_code = "U" + u.id;
        u.created = System.currentTimeMillis();
        users.add(u);
        return u;
    }

    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return code;
    }

    String lastCode(String phone) {
        synchronized (this) {
            return codes.get(phone);
        }
    }

    boolean codeOk(String phone, String code) {
        String sent = codes.get(phone);
        return sent != null && sent.equals(code);
    }

    // ---- catalogue ----

    Goods goods(int id) {
        for (Goods g : goods) if (g.id == id) return g;
        return null;
    }

    Store store(int id) {
        for (Store s : stores) if (s.id == id) return s;
        return null;
    }

    Category category(int id) {
        for (Category c : categories) if (c.id == id) return c;
        return null;
    }

    Sku sku(Goods g, int skuId) {
        for (Sku k : g.skus) if (k.id == skuId) return k;
        return null;
    }

    /** The sku whose value ids are exactly the given ones, in any order. */
    Sku skuByValues(Goods g, List<Integer> valueIds) {
        for (Sku k : g.skus) {
            if (k.values.size() == valueIds.size() && k.values.containsAll(valueIds)) return k;
        }
        return null;
    }

    /** The goods that hold a sku with any of these value ids. */
    Goods goodsOfValue(int valueId) {
        for (Goods g : goods) for (Spec s : g.specs) for (SpecValue v : s.values) if (v.id == valueId) return g;
        return null;
    }

    String specText(Goods g, Sku k) {
        List<String> parts = new ArrayList<>();
        for (Spec s : g.specs) for (SpecValue v : s.values) if (k.values.contains(v.id)) parts.add(v.value);
        return String.join(",", parts);
    }

    int stock(Goods g) {
        int n = 0;
        for (Sku k : g.skus) n += k.stock;
        return n;
    }

    Coupon coupon(int id) {
        for (Coupon c : coupons) if (c.id == id) return c;
        return null;
    }

    Address address(int id) {
        for (Address a : addresses) if (a.id == id) return a;
        return null;
    }

    Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    Order orderBySn(String sn) {
        for (Order o : orders) if (o.order_sn.equals(sn)) return o;
        return null;
    }

    Team team(int id) {
        for (Team t : teams) if (t.id == id) return t;
        return null;
    }

    String url(String file) {
        if (file == null || file.isEmpty()) return "";
        if (file.startsWith("http")) return file;
        return baseUrl + "/uploads/" + file;
    }

    Upload upload(String name) {
        synchronized (this) {
            return uploads.get(name);
        }
    }

    /** Keeps the file and answers its URL on this server. */
    String keep(Upload up) {
        String ext = "";
        int dot = up.filename == null ? -1 : up.filename.lastIndexOf('.');
        if (dot >= 0) ext = up.filename.substring(dot);
        String name = "u" + id() + ext;
        uploads.put(name, up);
        return url(name);
    }

    void addPoints(User u, int delta, String title) {
        u.point += delta;
        PointLog p = new PointLog();
        p.id = id();
        p.user_id = u.id;
        p.type = delta >= 0 ? 1 : 2;
        p.point = Math.abs(delta);
        p.title = title;
        p.time = System.currentTimeMillis();
        points.add(0, p);
    }

    void message(int userId, String title, String content) {
        Message m = new Message();
        m.id = id();
        m.user_id = userId;
        m.title = title;
        m.content = content;
        m.time = System.currentTimeMillis();
        messages.add(0, m);
    }

    // ---- the other side: payment notice, merchant ---- (ShopServer makes these public for tests)

    /** The payment provider's notice that these orders (comma-separated order_sn) are paid. */
    boolean notifyPaid(String orderSn) {
        boolean any = false;
        for (String sn : orderSn.split(",")) {
            Order o = orderBySn(sn.trim());
            if (o == null || o.status != 1) continue;
            o.status = 2;
            o.paid = System.currentTimeMillis();
            any = true;
            Team t = team(o.team_id);
            if (t != null && t.status == 1) {
                int paid = 0;
                for (int oid : t.orders) if (order(oid).paid != 0) paid++;
                if (paid >= t.need) t.status = 3;
            }
        }
        return any;
    }

    /** The merchant ships a paid order. */
    boolean ship(String orderSn) {
        Order o = orderBySn(orderSn);
        if (o == null || o.status != 2) return false;
        Team t = team(o.team_id);
        if (t != null && t.status != 3) return false;
        Express e = express.get(0);
        o.delivery = e.name;
        o.delivery_num = e.code + o.id + "0001";
        o.shipped = System.currentTimeMillis();
        o.status = 3;
        message(o.user_id, "订单已发货", "您的订单" + o.order_sn + "已由" + e.name + "发出。");
        return true;
    }

    /** The merchant agrees to or refuses an after-sale request. */
    boolean reviewRefund(String orderSn, boolean agree) {
        Order o = orderBySn(orderSn);
        if (o == null || o.refund == null || o.refund.status != 1) return false;
        if (!agree) {
            o.refund.status = 2;
            o.status = o.refund.order_status;
        } else if (o.refund.type == 1) {
            o.refund.status = 4; // 退货退款: the buyer sends the goods back first
        } else {
            refunded(o);
        }
        return true;
    }

    /** The merchant has the returned goods back: the money goes back. */
    boolean receiveReturn(String orderSn) {
        Order o = orderBySn(orderSn);
        if (o == null || o.refund == null || o.refund.status != 5) return false;
        refunded(o);
        return true;
    }

    private void refunded(Order o) {
        o.refund.status = 3;
        o.status = 0;
        message(o.user_id, "退款成功", "订单" + o.order_sn + "已退款" + o.total + "元。");
    }

    /** The platform reviews the last store application of this phone's user: passed or refused. */
    boolean reviewStoreApply(String phone, boolean agree) {
        User u = userByPhone(phone);
        StoreApply last = null;
        for (StoreApply a : storeApplies) if (u != null && a.user_id == u.id) last = a;
        if (last == null || last.status != 0) return false;
        last.status = agree ? 1 : -1;
        return true;
    }

    /** The platform reviews the partner application of this phone's user: passed or refused. */
    boolean reviewPartner(String phone, boolean agree) {
        User u = userByPhone(phone);
        for (PartnerApply p : partnerApplies) {
            if (u != null && p.user_id == u.id && p.status == 0) {
                p.status = agree ? 1 : 2;
                return true;
            }
        }
        return false;
    }

    // ---- formatting ----

    static BigDecimal money(String s) {
        if (s == null || s.isEmpty()) return BigDecimal.ZERO;
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    // ---- the kinds of data ----

    static class User {
        int id;
        String phone, password, pay_password = "", username, realname = "", idcode = "", portrait = "";
        String province = "", city = "", area = "", invite_code, money = "0.00", openid_wx = "", openid_qq = "";
        int point, inviter;
        long created;
    }

    static class Address {
        int id, user_id, status;
        String name, phone, province, city, area, address;
    }

    static class Store {
        int id;
        String name, image, desc, tel, return_name, return_phone, return_address;
    }

    static class Category {
        int id, pid, sort;
        String name, image;
    }

    static class Goods {
        int id, store_id, cate_id, sales, recommend;
        String name, image, price, sales_price, freight, description;
        List<String> images = new ArrayList<>();
        List<Spec> specs = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();
        Assemble assemble;
        Rush rush;
    }

    static class Spec {
        int id;
        String name;
        List<SpecValue> values = new ArrayList<>();
    }

    static class SpecValue {
        int id;
        String value;
    }

    static class Sku {
        int id, stock;
        List<Integer> values = new ArrayList<>();
        String sales_price;
    }

    static class Assemble {
        String assemble_price, rule;
        int id, assemble_person, hours;
        long end;
    }

    static class Rush {
        int id, point, hours, stock;
        String rule, reward_0;
        long end;
    }

    static class Coupon {
        int id, store_id, days;
        String name, money, full;
    }

    static class UserCoupon {
        int id, user_id, coupon_id, status; // 1 usable, 2 used, 3 expired
        long start, end;
    }

    static class Banner {
        int id, type;
        String title, image;
    }

    static class Help {
        int id;
        String title, content;
    }

    static class Express {
        int id;
        String name, code;
    }

    static class Message {
        int id, user_id;
        String title, content;
        long time;
    }

    static class PointLog {
        int id, user_id, type, point; // type 1 income, 2 expense
        String title;
        long time;
    }

    static class CartItem {
        int id, user_id, goods_id, sku_id, num;
    }

    /** Order status: 1 to pay, 2 to ship, 3 to receive, 4 to evaluate, 5 done, 6 cancelled, 7 after-sale, 0 refunded. */
    static class Order {
        int id, user_id, store_id, status, user_coupon_id, pay_type, team_id, rush_bid_id;
        String order_sn, remark = "", goods_total, freight, coupon_money, total;
        String name, phone, province, city, area, address;
        String delivery = "", delivery_num = "";
        List<OrderItem> items = new ArrayList<>();
        long created, paid, shipped, finished;
        boolean deleted;
        Refund refund;
    }

    static class OrderItem {
        int id, goods_id, sku_id, num, evaluated;
        String name, image, spec, price;
    }

    /** status: 1 waiting for review, 2 refused, 3 refunded, 4 agreed (send goods back), 5 goods sent back. */
    static class Refund {
        int id, type, logistics_state, status, order_status;
        String reason, remark, delivery = "", delivery_num = "", desc = "", express_image = "";
        List<String> images = new ArrayList<>();
        long created;
    }

    static class Comment {
        int id, goods_id, user_id, order_id;
        String content, score;
        List<String> images = new ArrayList<>();
        long created;
    }

    static class Footprint {
        int id, user_id, goods_id;
        long time;
    }

    /** A group of a group-buy: status 1 forming, 3 formed, 4 failed (teamItem answers 2 for a forming group whose order is paid). */
    static class Team {
        int id, goods_id, leader, need, status;
        List<Integer> orders = new ArrayList<>();
        long end;
    }

    /** A bid of a flash sale by points: status 1 bidding, 4 cancelled, 5 exchanged (nothing sets BID_STATUS's 2 won, 3 lost). */
    static class RushBid {
        int id, user_id, goods_id, point, auto, status;
        long time;
    }

    static class PartnerApply {
        int id, user_id, status; // 0 under review, 1 passed, 2 refused (PartnerActivity)
        String realname, images, phone, remark, wx_num;
        long time;
    }

    static class StoreApply {
        int id, user_id, status; // 0 under review, 1 passed, -1 refused (BusinessApplyActivity)
        Map<String, String> fields = new LinkedHashMap<>();
        long time;
    }

    static class Upload {
        final String field, filename, type;
        final byte[] bytes;

        Upload(String field, String filename, String type, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int p = Math.max(1, page);
        int from = Math.min(all.size(), (p - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Set<Integer> set(Map<Integer, Set<Integer>> m, int key) {
        return m.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }
}
