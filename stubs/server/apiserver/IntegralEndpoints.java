// Stand-in for the app's backend server: the sign-in and points endpoints.
package apiserver;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Points (aidouapi/userintegrated/..., userIntegralGoods/..., appOrder/integral..., appPay/...).
 * The balance is the user's score (the "users" table). One sign-in a day earns 2 points, 4 on a
 * day of the month that is a multiple of 5; a make-up sign-in of a missed day of this month costs
 * 10 points and one of the month's 3 chances. Daily tasks ("integral_tasks", by type) earn their
 * score up to their total a day. Redeeming an integral good ("integral_goods") takes its points and
 * stock when the order is placed; an order with freight waits unpaid ("0") for its payment, one
 * without is paid ("1"); a shipped order ("2") can be confirmed as received ("3").
 */
public class IntegralEndpoints {

    /** The server's "now"; a test may fix it. */
    public static Clock clock = Clock.systemDefaultZone();

    static final int MAKE_UP_COST = 10;
    static final int MAKE_UPS_A_MONTH = 3;
    private static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Goods {
        int integralGoodsId;
        String integralGoodsName;
        int integrationPrice;
        String masterimgUrl;
        int exchangeCount;
        int storeCount;
        int collectionCount;
        int isDelete;
        int isGrounding;
        String startTime;
        String endTime;
        double freight;
        List<Integer> idol_ids;
        String integralDetail;
    }

    static class Record {
        String virtualuser_id;
        int integralId;
        String content;
        int integral;
        int type;
        String createTime;
    }

    static class Order {
        String virtualuser_id;
        int orderId;
        String orderNum;
        int integralGoodsId;
        String integralGoodsName;
        int integrationPrice;
        String masterimgUrl;
        int productCount;
        double expressMoney;
        double payMoney;
        String payType = "";
        String orderStatus;
        String consignee;
        String phone;
        String cityAddress;
        String consigneeAddress;
        String createTime;
        String createTimeStr;
    }

    static class Task {
        int type;
        String name;
        int total;
        int score;
    }

    /** A good among the user's favourites. */
    static class Favourite {
        String virtualuser_id;
        int integralGoodsId;
    }

    /** A day signed in (type 0) or made up (-1), or a task (its type) done on a day. */
    static class Mark {
        String virtualuser_id;
        String day;
        int type;

        Mark(String userId, String day, int type) {
            virtualuser_id = userId;
            this.day = day;
            this.type = type;
        }
    }

    private static final int SIGNED = 0;
    private static final int MADE_UP = -1;

    private final Server server;
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];

    IntegralEndpoints(Server server) {
        this.server = server;
        random.nextBytes(signingKey);
    }

    void register() {
        server.route("aidouapi/userintegrated/attendance", signedIn(this::signIn));
        server.route("aidouapi/userintegrated/retroactive", signedIn(this::makeUp));
        server.route("aidouapi/userintegrated/attendancelist", signedIn(this::signInList));
        server.route("aidouapi/userintegrated/dailytasklist", signedIn(this::taskList));
        server.route("aidouapi/userintegrated/getscore", signedIn(this::taskDone));
        server.route("aidouapi/userintegrated/integralinfo", signedIn(this::balance));
        server.route("aidouapi/userintegrated/integrallist", signedIn(this::history));
        server.route("aidouapi/userIntegralGoods/list", this::goodsList);
        server.route("aidouapi/userIntegralGoods/findDetailed", this::goodsDetails);
        server.route("aidouapi/userIntegralGoods/collection", signedIn(this::collect));
        server.route("aidouapi/userIntegralGoods/collectionList", signedIn(this::collectionList));
        server.route("aidouapi/appOrder/integralFreight", this::freight);
        server.route("aidouapi/appOrder/integralOrder", signedIn(this::placeOrder));
        server.route("aidouapi/appOrder/integralOrderList", signedIn(this::orderList));
        server.route("aidouapi/appOrder/confirmIntegralOrder", this::confirmReceipt);
        server.route("aidouapi/appPay/alipay", this::alipay);
        server.route("aidouapi/appPay/wxPay", this::wxPay);
    }

    private <T> List<T> table(String name, Class<T> type) {
        return server.store().table(name, type);
    }

    /** A handler for the signed-in user. */
    interface UserHandler {
        Object handle(Request request, AccountEndpoints.User user) throws Exception;
    }

    /** Answers a guest "请先登录", and the signed-in user through the handler. */
    private Server.Handler signedIn(UserHandler handler) {
        return request -> {
            String id = request.userId();
            for (AccountEndpoints.User user : table("users", AccountEndpoints.User.class)) {
                if (user.virtualuser_id.equals(id)) {
                    return handler.handle(request, user);
                }
            }
            return Reply.fail01("请先登录");
        };
    }

    private static Map<String, Object> datas(String key, Object value) {
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put(key, value);
        return datas;
    }

    private static LocalDate today() {
        return LocalDate.now(clock);
    }

    /** Changes the balance and writes the history row: type 0 a gain, 1 a spend. */
    private void addPoints(AccountEndpoints.User user, int points, String content) {
        user.score += points;
        List<Record> records = table("integral_records", Record.class);
        Record record = new Record();
        record.virtualuser_id = user.virtualuser_id;
        record.integralId = records.stream().mapToInt(r -> r.integralId).max().orElse(0) + 1;
        record.content = content;
        record.integral = Math.abs(points);
        record.type = points >= 0 ? 0 : 1;
        record.createTime = LocalDateTime.now(clock).format(TIME);
        records.add(record);
    }

    private List<Mark> marks(String userId, int type) {
        List<Mark> mine = new ArrayList<>();
        for (Mark mark : table("integral_marks", Mark.class)) {
            if (mark.virtualuser_id.equals(userId) && mark.type == type) {
                mine.add(mark);
            }
        }
        return mine;
    }

    /** The user's days signed in this month, by hand or made up. */
    private List<String> signedDays(String userId) {
        String month = today().toString().substring(0, 8);
        List<String> days = new ArrayList<>();
        for (Mark mark : table("integral_marks", Mark.class)) {
            if (mark.virtualuser_id.equals(userId) && (mark.type == SIGNED || mark.type == MADE_UP) && mark.day.startsWith(month)) {
                days.add(mark.day);
            }
        }
        days.sort(null);
        return days;
    }

    private int makeUpsLeft(String userId) {
        String month = today().toString().substring(0, 8);
        return MAKE_UPS_A_MONTH - (int) marks(userId, MADE_UP).stream().filter(m -> m.day.startsWith(month)).count();
    }

    private Object signIn(Request request, AccountEndpoints.User user) {
        String day = today().toString();
        if (signedDays(user.virtualuser_id).contains(day)) {
            return Reply.fail01("今天已签到");
        }
        table("integral_marks", Mark.class).add(new Mark(user.virtualuser_id, day, SIGNED));
        int points = today().getDayOfMonth() % 5 == 0 ? 4 : 2;
        addPoints(user, points, "签到");
        return Reply.ok01("签到成功，积分+" + points);
    }

    private Object makeUp(Request request, AccountEndpoints.User user) {
        int day = request.getInt("day", 0);
        if (day < 1 || day >= today().getDayOfMonth()) {
            return Reply.fail01("只能补签本月今天以前的日子");
        }
        String date = today().withDayOfMonth(day).toString();
        if (signedDays(user.virtualuser_id).contains(date)) {
            return Reply.fail01("这一天已签到");
        }
        if (makeUpsLeft(user.virtualuser_id) <= 0) {
            return Reply.fail01("剩余签到次数不足");
        }
        if (user.score < MAKE_UP_COST) {
            return Reply.fail01("当前积分不足，请先签到");
        }
        table("integral_marks", Mark.class).add(new Mark(user.virtualuser_id, date, MADE_UP));
        addPoints(user, -MAKE_UP_COST, "补签" + date);
        return Reply.ok01("补签成功");
    }

    private Object signInList(Request request, AccountEndpoints.User user) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (String day : signedDays(user.virtualuser_id)) {
            days.add(datas("createYearmonthday", day));
        }
        Map<String, Object> datas = datas("attendanceList", days);
        datas.put("signInNumRemaining", makeUpsLeft(user.virtualuser_id));
        return Reply.ok01("查询成功", datas);
    }

    private int doneToday(String userId, Task task) {
        String day = today().toString();
        return (int) marks(userId, task.type).stream().filter(m -> m.day.equals(day)).count();
    }

    private Object taskList(Request request, AccountEndpoints.User user) {
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Task task : table("integral_tasks", Task.class)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", task.name);
            row.put("currTime", Math.min(task.total, doneToday(user.virtualuser_id, task)));
            row.put("total", task.total);
            row.put("score", String.valueOf(task.score));
            tasks.add(row);
        }
        return Reply.ok01("查询成功", tasks);
    }

    private Task task(int type) {
        return table("integral_tasks", Task.class).stream().filter(t -> t.type == type).findFirst().orElse(null);
    }

    /** A task reported done (getscore): its score while today's count is under its total. */
    private Object taskDone(Request request, AccountEndpoints.User user) {
        int type = request.getInt("type", 0);
        if (task(type) == null) {
            return Reply.fail01("没有这项任务");
        }
        int score = award(user, type);
        return Reply.ok01(score > 0 ? "任务完成" : "今日任务已完成", datas("score", score));
    }

    /**
     * A finished task of the given type (a report, or a post, comment or like from the other
     * areas): its score, with its mark and history row, while today's count is under its total.
     */
    int award(AccountEndpoints.User user, int type) {
        Task task = task(type);
        if (task == null || doneToday(user.virtualuser_id, task) >= task.total) {
            return 0;
        }
        table("integral_marks", Mark.class).add(new Mark(user.virtualuser_id, today().toString(), task.type));
        addPoints(user, task.score, task.name);
        return task.score;
    }

    /** award(user, type) for the user of the id; nothing for an id that names no user. */
    int award(String userId, int type) {
        AccountEndpoints.User user = new MeEndpoints(server).user(userId);
        return user == null ? 0 : award(user, type);
    }

    /**
     * The like task's points (VideoEndpoints.PRAISE_TASK) for the user's first like of the target
     * ("praise_scores"); a like after an unlike earns none.
     */
    int awardLike(String userId, String target) {
        return ShopEndpoints.setLink(table("praise_scores", ShopEndpoints.Link.class), userId, target, true)
                ? award(userId, VideoEndpoints.PRAISE_TASK) : 0;
    }

    private Object balance(Request request, AccountEndpoints.User user) {
        return Reply.ok01("查询成功", datas("currentIntegral", user.score));
    }

    /**
     * The history, newest first; with a cursor (the createTime and integralId of the last row
     * shown) the page after it.
     */
    private Object history(Request request, AccountEndpoints.User user) {
        Comparator<Record> newestFirst = Comparator.comparing((Record r) -> r.createTime).thenComparingInt(r -> r.integralId).reversed();
        String time = request.get("createTime");
        int id = request.getInt("integralId", Integer.MAX_VALUE);
        List<Record> rows = new ArrayList<>();
        for (Record record : table("integral_records", Record.class)) {
            boolean afterCursor = time == null || record.createTime.compareTo(time) < 0
                    || record.createTime.equals(time) && record.integralId < id;
            if (record.virtualuser_id.equals(user.virtualuser_id) && afterCursor) {
                rows.add(record);
            }
        }
        rows.sort(newestFirst);
        return Reply.ok01("查询成功", datas("integralList", rows.subList(0, Math.min(PAGE, rows.size()))));
    }

    private Goods goods(Request request) {
        int id = request.getInt("integralGoodsId", -1);
        return table("integral_goods", Goods.class).stream().filter(g -> g.integralGoodsId == id).findFirst().orElse(null);
    }

    private List<Integer> collected(String userId) {
        List<Integer> ids = new ArrayList<>();
        for (Favourite favourite : table("integral_collections", Favourite.class)) {
            if (favourite.virtualuser_id.equals(userId)) {
                ids.add(favourite.integralGoodsId);
            }
        }
        return ids;
    }

    private static Map<String, Object> summary(Goods goods) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("integralGoodsId", goods.integralGoodsId);
        row.put("integralGoodsName", goods.integralGoodsName);
        row.put("integrationPrice", goods.integrationPrice);
        row.put("masterimgUrl", goods.masterimgUrl);
        row.put("exchangeCount", goods.exchangeCount);
        return row;
    }

    /** The goods that pass the filter, a page at a time. */
    private Object goodsPage(Request request, Predicate<Goods> filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Goods goods : table("integral_goods", Goods.class)) {
            if (filter.test(goods)) {
                rows.add(summary(goods));
            }
        }
        return Reply.ok01("查询成功", Reply.page(rows, request));
    }

    /**
     * The goods on the shelf; with idolId (an idol's page) those linked to that idol, after the
     * integralGoodsId cursor.
     */
    private Object goodsList(Request request) {
        int idolId = request.getInt("idolId", 0);
        int after = request.getInt("integralGoodsId", 0);
        return goodsPage(request, goods -> goods.isDelete == 0 && goods.isGrounding == 0 && goods.integralGoodsId > after
                && (idolId == 0 || goods.idol_ids.contains(idolId)));
    }

    private Object goodsDetails(Request request) {
        Goods goods = goods(request);
        if (goods == null) {
            return Reply.fail01("商品不存在");
        }
        Map<String, Object> datas = summary(goods);
        datas.put("storeCount", goods.storeCount);
        datas.put("collectionCount", goods.collectionCount);
        datas.put("isCollection", collected(request.userId()).contains(goods.integralGoodsId) ? 1 : 0);
        datas.put("isDelete", goods.isDelete);
        datas.put("isGrounding", goods.isGrounding);
        datas.put("startTime", goods.startTime);
        datas.put("endTime", goods.endTime);
        datas.put("currentTime", LocalDateTime.now(clock).format(TIME));
        Map<String, Object> reply = Reply.ok01("查询成功", datas);
        reply.put("idols", Idol.rows(server.store(), goods.idol_ids));
        reply.put("details", datas("integralDetail", goods.integralDetail));
        return reply;
    }

    /** collectionType 0 adds the good to the user's favourites, 1 takes it out. */
    private Object collect(Request request, AccountEndpoints.User user) {
        Goods goods = goods(request);
        if (goods == null) {
            return Reply.fail01("商品不存在");
        }
        boolean add = request.getInt("collectionType", 0) == 0;
        boolean has = collected(user.virtualuser_id).contains(goods.integralGoodsId);
        if (add == has) {
            return Reply.fail01(add ? "已收藏" : "未收藏");
        }
        List<Favourite> favourites = table("integral_collections", Favourite.class);
        if (add) {
            Favourite favourite = new Favourite();
            favourite.virtualuser_id = user.virtualuser_id;
            favourite.integralGoodsId = goods.integralGoodsId;
            favourites.add(favourite);
        } else {
            favourites.removeIf(f -> f.virtualuser_id.equals(user.virtualuser_id) && f.integralGoodsId == goods.integralGoodsId);
        }
        goods.collectionCount += add ? 1 : -1;
        return Reply.ok01(add ? "收藏成功" : "已取消收藏");
    }

    private Object collectionList(Request request, AccountEndpoints.User user) {
        List<Integer> ids = collected(user.virtualuser_id);
        return goodsPage(request, goods -> ids.contains(goods.integralGoodsId));
    }

    private Object freight(Request request) {
        Goods goods = goods(request);
        if (goods == null) {
            return Reply.fail01("商品不存在");
        }
        return Reply.ok01("查询成功", datas("freight", goods.freight));
    }

    private Object placeOrder(Request request, AccountEndpoints.User user) {
        int addressId = request.getInt("addressId", -1);
        AddressEndpoints.Address address = table("addresses", AddressEndpoints.Address.class).stream()
                .filter(a -> a.address_id == addressId && a.virtualuser_id.equals(user.virtualuser_id)).findFirst().orElse(null);
        if (address == null) {
            return Reply.fail01("请选择收货地址");
        }
        Goods goods = goods(request);
        if (goods == null) {
            return Reply.fail01("商品不存在");
        }
        int count = request.getInt("productCount", 1);
        String now = LocalDateTime.now(clock).format(TIME);
        String refused = goods.isDelete == 1 ? "商品已删除"
                : goods.isGrounding == 1 ? "商品已下架"
                : now.compareTo(goods.startTime) < 0 ? "兑换未开始"
                : now.compareTo(goods.endTime) > 0 ? "兑换已结束"
                : count < 1 || goods.storeCount < count ? "库存不足"
                : user.score < goods.integrationPrice * count ? "积分不足" : null;
        if (refused != null) {
            return Reply.fail01(refused);
        }
        List<Order> orders = table("integral_orders", Order.class);
        Order order = new Order();
        order.virtualuser_id = user.virtualuser_id;
        order.orderId = orders.stream().mapToInt(o -> o.orderId).max().orElse(0) + 1;
        order.orderNum = "JF" + today().toString().replace("-", "") + String.format("%04d", order.orderId);
        order.integralGoodsId = goods.integralGoodsId;
        order.integralGoodsName = goods.integralGoodsName;
        order.integrationPrice = goods.integrationPrice * count;
        order.masterimgUrl = goods.masterimgUrl;
        order.productCount = count;
        order.expressMoney = goods.freight;
        order.payMoney = goods.freight;
        order.orderStatus = goods.freight > 0 ? "0" : "1";
        order.consignee = address.consignee;
        order.phone = address.phone;
        order.cityAddress = address.city_name;
        order.consigneeAddress = address.detail_address;
        order.createTime = now;
        order.createTimeStr = now;
        orders.add(order);
        goods.storeCount -= count;
        goods.exchangeCount += count;
        addPoints(user, -order.integrationPrice, "兑换" + goods.integralGoodsName);
        return Reply.ok01("下单成功", datas("orderNum", order.orderNum));
    }

    /** The user's orders, newest first, in the status asked for (all for ""), after the orderId given. */
    private Object orderList(Request request, AccountEndpoints.User user) {
        int after = request.getInt("orderId", Integer.MAX_VALUE);
        String status = request.get("orderStatus");
        List<Order> rows = new ArrayList<>();
        for (Order order : table("integral_orders", Order.class)) {
            if (order.virtualuser_id.equals(user.virtualuser_id) && order.orderId < after
                    && (status == null || status.equals(order.orderStatus))) {
                rows.add(order);
            }
        }
        rows.sort(Comparator.comparingInt((Order o) -> o.orderId).reversed());
        return Reply.ok01("查询成功", rows.subList(0, Math.min(PAGE, rows.size())));
    }

    private Order order(Request request) {
        String userId = request.userId();
        String orderNum = request.get("orderNum");
        return table("integral_orders", Order.class).stream()
                .filter(o -> o.virtualuser_id.equals(userId) && o.orderNum.equals(orderNum)).findFirst().orElse(null);
    }

    private Object confirmReceipt(Request request) {
        Order order = order(request);
        if (order == null) {
            return Reply.fail01("订单不存在");
        }
        if (!"2".equals(order.orderStatus)) {
            return Reply.fail01("订单未发货，不能确认收货");
        }
        order.orderStatus = "3";
        return Reply.ok01("确认收货成功");
    }

    /** The order to pay: the user's, still unpaid. */
    private Object unpaid(Request request) {
        Order order = order(request);
        if (order == null) {
            return Reply.fail01("订单不存在");
        }
        if (!"0".equals(order.orderStatus)) {
            return Reply.fail01("订单无需支付");
        }
        return order;
    }

    /** Alipay's app-pay order string for the freight, signed with this server's key. */
    private Object alipay(Request request) throws Exception {
        Object unpaid = unpaid(request);
        if (!(unpaid instanceof Order)) {
            return unpaid;
        }
        Order order = (Order) unpaid;
        Map<String, String> content = new LinkedHashMap<>();
        content.put("out_trade_no", order.orderNum);
        content.put("total_amount", String.format("%.2f", order.payMoney));
        content.put("subject", order.integralGoodsName);
        // The order string uses the fields of Alipay's app-pay request, but its sign_type is
        // HMAC-SHA256 and the key is drawn at random when this server starts. Alipay accepts only
        // RSA or RSA2 signatures made with the merchant's private key, so Alipay itself would
        // refuse this string. The app receives it but cannot complete a real payment with it.
        String unsigned = "app_id=" + APP_ID + "&biz_content=" + URLEncoder.encode(new Gson().toJson(content), "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=HMAC-SHA256&timestamp="
                + URLEncoder.encode(LocalDateTime.now(clock).format(TIME), "UTF-8") + "&version=1.0";
        String sign = URLEncoder.encode(Base64.getEncoder().encodeToString(sign(unsigned)), "UTF-8");
        return Reply.ok01("查询成功", datas("orderInfo", unsigned + "&sign=" + sign));
    }

    /** WeChat Pay's app request for the freight, signed with this server's key. */
    private Object wxPay(Request request) throws Exception {
        Object unpaid = unpaid(request);
        if (!(unpaid instanceof Order)) {
            return unpaid;
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("appid", APP_ID);
        datas.put("noncestr", hex(16));
        datas.put("package", "Sign=WXPay");
        datas.put("partnerid", PARTNER_ID);
        // The prepayid is random hex made here. A real one comes back from WeChat Pay's
        // unified-order call, so WeChat would find no payment to open for this id.
        datas.put("prepayid", "wx" + hex(14));
        datas.put("timestamp", String.valueOf(clock.millis() / 1000));
        // WeChat Pay signs these fields in name order, which the map's insertion order already
        // gives, with "&key=" and the merchant's API key appended, using MD5 or HMAC-SHA256 under
        // that API key. This string has no key part and is signed with the random per-server key,
        // so WeChat could not verify the signature.
        StringBuilder unsigned = new StringBuilder();
        for (Map.Entry<String, Object> field : datas.entrySet()) {
            unsigned.append(unsigned.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        StringBuilder sign = new StringBuilder();
        for (byte b : sign(unsigned.toString())) {
            sign.append(String.format("%02X", b));
        }
        datas.put("sign", sign.toString());
        return Reply.ok01("查询成功", datas);
    }

    private static final String APP_ID = "stand-in-app";
    private static final String PARTNER_ID = "stand-in-merchant";

    private byte[] sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder text = new StringBuilder();
        for (byte b : value) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
