// Stand-in for the app's backend server: cart, order confirmation, payment signing, orders,
// logistics and old orders.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart rows, the specs that can be bought ("specs"), the orders with their items, parcels and
 * traces, the old orders and the order tips. Every call is the signed-in user's (Request.userId).
 *
 * Fields read: cart_id, cart_ids ("1,2"), quantity_count, ssc_id, count, order_num, order_status,
 * address_id, consignee, phone, address, idcard_name, idcard_num, pay_type (1 Alipay, 2 WeChat),
 * reason, submitData, express_no, pageNo, pageSize.
 *
 * Order states: waitingPay, waitingFinalPay (deposit paid, balance due), waitingDeliver,
 * waitingReceive, waitingComment, finished, refunding, closed.
 */
class OrderEndpoints {
    /** The daily task (integral_tasks type) that an order of a support activity, taking part in it, counts towards. */
    static final int SUPPORT_TASK = 2;

    static class Addition {
        String field;
        String placehold;
        String addition_key;
        String addition_value = "";
        int addition_is;
        int addition_isalter;
    }

    /** The fields a product asks for with an order (order_additions rows). */
    static class ProductAdditions {
        int shopcommon_id;
        List<Addition> addition;
    }

    static class Trace {
        String wlTime;
        String wlContext;
        String wlStatus;
    }

    static class Parcel {
        String shipperName;
        String waybill_no;
        String kdCode;
        List<Trace> traces;
    }

    static class Item {
        int shopcommon_id;
        int ssc_id;
        String shop_name;
        String shop_label;
        String catalog_name;
        String catalog_img;
        String current_price;
        int shop_count;
        List<Addition> addition;
    }

    static class Order {
        String order_num;
        String virtualuser_id;
        String order_status;
        String create_time;
        String pay_money;
        String freight;
        String balance_money;
        String final_start_time;
        String final_end_time;
        String consignee;
        String phone;
        String address;
        String idcard_name;
        String idcard_num;
        String refund_reason;
        List<Item> items;
        List<Parcel> wuliuList;
    }

    static class OldOrder {
        String virtualuser_id;
        String order_num;
        String order_status;
        String shop_name;
        String catalog_img;
        String total_money;
        String create_time;
    }

    static class Tips {
        String orderTips;
        String warmTips;
    }

    static final double FREE_FREIGHT_FROM = 99;
    static final double FREIGHT = 10;
    static final String CUSTOMS_LABEL = "海外直邮";

    private final Server server;
    private final Gson gson = new Gson();

    OrderEndpoints(Server server) {
        this.server = server;
    }

    void register() {
        server.route("FHADMINM/appShoppingCart/cartsShoppingList", this::cartList);
        server.route("FHADMINM/appShoppingCart/editCartInfo", this::editCount);
        server.route("FHADMINM/appShoppingCart/delCartInfo", this::deleteFromCart);
        server.route("FHADMINM/appProduct/queryCarRecordProductList", this::suggestions);
        server.route("FHADMINM/appAffiremOrder/affirmOrderItems", this::confirmItems);
        server.route("FHADMINM/appAffiremOrder/affirmOrderFreight", r -> Reply.ok("", freightOf(r)));
        server.route("FHADMINM/appAffiremOrder/computeFreight", r -> Reply.ok("", freightOf(r)));
        server.route("FHADMINM/appAffiremOrder/queryOrderTips", this::tips);
        server.route("FHADMINM/appAffiremOrder/submitOrder", this::submitCartOrder);
        server.route("FHADMINM/appAffiremOrder/submitImmediatelyOrder", this::submitBuyNow);
        server.route("FHADMINM/appAffiremOrder/submitWKOrder_new", this::submitBalance);
        server.route("FHADMINM/appAffiremOrder/saveAddtionByOrderNum", this::saveAddition);
        server.route("FHADMINM/appPay/getSignName", this::sign);
        server.route("FHADMINM/appOrder/queryOrderList", this::orderList);
        server.route("FHADMINM/appOrder/queryOrderDetails", this::orderDetail);
        server.route("FHADMINM/appOrder/cancelOrder", r -> move(r, "closed", "订单已取消", "waitingPay", "waitingFinalPay"));
        server.route("aidouapi/appORefundApplyfor/refundApplyfor", this::refund);
        server.route("FHADMINM/appOrder/confirmDelivery", r -> move(r, "waitingComment", "已确认收货", "waitingReceive"));
        server.route("FHADMINM/appOrder/deleteOrder", this::deleteOrder);
        server.route("aidouapi/appOrder/updateOrderAddress", this::changeAddress);
        server.route("FHADMINM/appOrder/queryExpressInfo", this::expressInfo);
        server.route("FHADMINM/appOrder/queryWuLiuInfo", this::traces);
        server.route("FHADMINM/appOrder/queryOldOrderList", this::oldOrders);
        server.route("aidouapi/usercomment/comment", r -> "shop".equals(r.get("type")) ? review(r) : new CommunityEndpoints(server).comment(r));
    }

    private List<ShopEndpoints.Product> products() {
        return server.store().table("shop_products", ShopEndpoints.Product.class);
    }

    private List<ShopEndpoints.CartRow> cart() {
        return server.store().table("shop_cart", ShopEndpoints.CartRow.class);
    }

    private List<Order> orders() {
        return server.store().table("orders", Order.class);
    }

    private ShopEndpoints.Product product(int sscId) {
        for (ShopEndpoints.Product product : products()) {
            for (ShopEndpoints.Spec spec : product.specs) {
                if (spec.ssc_id == sscId) {
                    return product;
                }
            }
        }
        return null;
    }

    private ShopEndpoints.Spec spec(int sscId) {
        ShopEndpoints.Product product = product(sscId);
        for (ShopEndpoints.Spec spec : product == null ? new ArrayList<ShopEndpoints.Spec>() : product.specs) {
            if (spec.ssc_id == sscId) {
                return spec;
            }
        }
        return null;
    }

    private static boolean valid(ShopEndpoints.Spec spec) {
        return spec != null && spec.surplus_no > 0;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- cart ----

    /**
     * The user's cart rows (added on the product page, "shop_cart"), one group per product; a
     * row whose spec has no stock left is listed as expired.
     */
    private Object cartList(Request request) {
        String user = request.userId();
        if (user == null) {
            return Reply.fail("请先登录");
        }
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Object> invalid = new ArrayList<>();
        for (ShopEndpoints.CartRow row : cart()) {
            if (!row.virtualuser_id.equals(user)) {
                continue;
            }
            ShopEndpoints.Spec spec = spec(row.ssc_id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cart_id", row.cart_id);
            item.put("shop_name", row.shop_name);
            item.put("catalog_img", row.catalog_img);
            if (!valid(spec)) {
                invalid.add(item);
                continue;
            }
            item.put("ssc_id", row.ssc_id);
            item.put("shopcommon_id", row.shopcommon_id);
            item.put("catalog_title", row.catalog_title);
            item.put("unint_price", Double.parseDouble(spec.current_price));
            item.put("quantity_count", row.quantity_count);
            Map<String, Object> group = groups.computeIfAbsent(row.shopcommon_id, k -> new LinkedHashMap<>());
            group.put("shop_name", row.shop_name);
            @SuppressWarnings("unchecked")
            List<Object> items = (List<Object>) group.computeIfAbsent("cartInfo", k -> new ArrayList<>());
            items.add(item);
        }
        Map<String, Object> reply = Reply.ok("", new ArrayList<>(groups.values()));
        reply.put("invalidCartsData", invalid);
        return reply;
    }

    private ShopEndpoints.CartRow cartRow(String user, int id) {
        for (ShopEndpoints.CartRow row : cart()) {
            if (row.cart_id == id && row.virtualuser_id.equals(user)) {
                return row;
            }
        }
        return null;
    }

    private Object editCount(Request request) {
        ShopEndpoints.CartRow row = cartRow(request.userId(), request.getInt("cart_id", 0));
        int count = request.getInt("quantity_count", 0);
        if (row == null) {
            return Reply.fail("购物车中没有该商品");
        }
        if (count < 1) {
            return Reply.fail("数量不能少于1件");
        }
        if (!valid(spec(row.ssc_id)) || count > spec(row.ssc_id).surplus_no) {
            return Reply.fail("该商品库存不足");
        }
        row.quantity_count = count;
        return Reply.ok("修改成功");
    }

    /**
     * The rows of cart_ids that are the user's, or null when one is not.
     */
    private List<ShopEndpoints.CartRow> cartRows(Request request) {
        List<ShopEndpoints.CartRow> rows = new ArrayList<>();
        String ids = request.get("cart_ids");
        if (ids == null) {
            return rows;
        }
        for (String id : ids.split(",")) {
            ShopEndpoints.CartRow row = cartRow(request.userId(), Integer.parseInt(id.trim()));
            if (row == null) {
                return null;
            }
            rows.add(row);
        }
        return rows;
    }

    private Object deleteFromCart(Request request) {
        List<ShopEndpoints.CartRow> rows = cartRows(request);
        if (rows == null || rows.isEmpty()) {
            return Reply.fail("请选择要删除的商品");
        }
        cart().removeAll(rows);
        return Reply.ok("删除成功");
    }

    /**
     * Products with stock that the user has not put in the cart.
     */
    private Object suggestions(Request request) {
        List<Integer> inCart = new ArrayList<>();
        for (ShopEndpoints.CartRow row : cart()) {
            if (row.virtualuser_id.equals(request.userId())) {
                inCart.add(row.shopcommon_id);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (ShopEndpoints.Product product : products()) {
            boolean stock = false;
            for (ShopEndpoints.Spec spec : product.specs) {
                stock |= valid(spec);
            }
            if (stock && !inCart.contains(product.shopcommon_id)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("shopcommon_id", product.shopcommon_id);
                row.put("shop_type", product.shop_type);
                row.put("shop_name", product.shop_name);
                row.put("shop_label", product.shop_label);
                row.put("pic_url", product.pic_url);
                row.put("current_price", Double.parseDouble(product.current_price));
                row.put("origin_price", Double.parseDouble(product.current_price));
                rows.add(row);
            }
        }
        return Reply.ok("", Reply.page(rows, request));
    }

    // ---- confirming and submitting ----

    /**
     * The lines an order would hold: the cart rows of cart_ids, or one spec (ssc_id, count) bought
     * from the product page, at its deposit for pay_type "deposit". Null when one is not the
     * user's or can't be bought.
     */
    private List<Item> lines(Request request) {
        List<Item> items = new ArrayList<>();
        if (request.get("cart_ids") != null) {
            List<ShopEndpoints.CartRow> rows = cartRows(request);
            if (rows == null || rows.isEmpty()) {
                return null;
            }
            for (ShopEndpoints.CartRow row : rows) {
                items.add(line(row.ssc_id, row.quantity_count, false));
            }
        } else {
            items.add(line(request.getInt("ssc_id", 0), request.getInt("count", 1), "deposit".equals(request.get("pay_type"))));
        }
        return items.contains(null) ? null : items;
    }

    private Item line(int sscId, int count, boolean deposit) {
        ShopEndpoints.Product product = product(sscId);
        ShopEndpoints.Spec spec = spec(sscId);
        if (!valid(spec) || count < 1 || count > spec.surplus_no || deposit && product.deposit == null) {
            return null;
        }
        Item item = new Item();
        item.shopcommon_id = product.shopcommon_id;
        item.ssc_id = sscId;
        item.shop_name = product.shop_name;
        item.shop_label = product.shop_label;
        item.catalog_name = spec.catalog_title;
        item.catalog_img = spec.catalog_img;
        item.current_price = deposit ? product.deposit : spec.current_price;
        item.shop_count = count;
        item.addition = new ArrayList<>();
        for (ProductAdditions fields : server.store().table("order_additions", ProductAdditions.class)) {
            if (fields.shopcommon_id == product.shopcommon_id) {
                item.addition = copy(fields.addition);
            }
        }
        return item;
    }

    private List<Addition> copy(List<Addition> additions) {
        return new ArrayList<>(Arrays.asList(gson.fromJson(gson.toJson(additions), Addition[].class)));
    }

    private static double goods(List<Item> items) {
        double sum = 0;
        for (Item item : items) {
            sum += Double.parseDouble(item.current_price) * item.shop_count;
        }
        return sum;
    }

    private static double freight(List<Item> items) {
        return goods(items) >= FREE_FREIGHT_FROM ? 0 : FREIGHT;
    }

    private Map<String, Object> freightOf(Request request) {
        List<Item> items = lines(request);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("freight", items == null ? null : money(freight(items)));
        return datas;
    }

    private Object confirmItems(Request request) {
        List<Item> items = lines(request);
        if (items == null) {
            return Reply.fail("商品已失效，请返回购物车重新选择");
        }
        Map<Integer, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Item item : items) {
            Map<String, Object> shop = shops.get(item.shopcommon_id);
            if (shop == null) {
                shop = new LinkedHashMap<>();
                shop.put("shop_name", item.shop_name);
                shop.put("cartInfo", new ArrayList<>());
                shop.put("additionBeanList", item.addition);
                shops.put(item.shopcommon_id, shop);
            }
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("shop_name", item.shop_name);
            line.put("shop_label", item.shop_label);
            line.put("catalog_title", item.catalog_name);
            line.put("caralog_img", item.catalog_img);
            line.put("unint_price", item.current_price);
            line.put("quantity_count", item.shop_count);
            @SuppressWarnings("unchecked")
            List<Object> lines = (List<Object>) shop.get("cartInfo");
            lines.add(line);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("shops", new ArrayList<>(shops.values()));
        return Reply.ok("", datas);
    }

    private Object tips(Request request) {
        List<Tips> tips = server.store().table("order_tips", Tips.class);
        Map<String, Object> reply = Reply.ok("");
        reply.put("orderTips", tips.isEmpty() ? "" : tips.get(0).orderTips);
        reply.put("warmTips", tips.isEmpty() ? "" : tips.get(0).warmTips);
        return reply;
    }

    /**
     * A new order of the lines to the given address; customs goods need the buyer's ID card.
     */
    private Object newOrder(Request request, List<Item> items) {
        String user = request.userId();
        if (user == null) {
            return Reply.fail("请先登录");
        }
        if (items == null) {
            return Reply.fail("商品已失效或库存不足");
        }
        if (request.get("address_id") == null || request.get("consignee") == null) {
            return Reply.fail("请选择收货地址");
        }
        boolean customs = false;
        for (Item item : items) {
            customs |= CUSTOMS_LABEL.equals(item.shop_label);
        }
        if (customs && (request.get("idcard_name") == null || request.get("idcard_num") == null)) {
            return Reply.fail("海外直邮商品需填写收货人身份证信息");
        }
        Order order = new Order();
        order.order_num = "YZY" + System.currentTimeMillis() + orders().size();
        order.virtualuser_id = user;
        order.order_status = "waitingPay";
        order.create_time = now();
        order.freight = money(freight(items));
        order.pay_money = money(goods(items) + freight(items));
        order.consignee = request.get("consignee");
        order.phone = request.get("phone");
        order.address = request.get("address");
        order.idcard_name = request.get("idcard_name");
        order.idcard_num = request.get("idcard_num");
        order.items = items;
        order.wuliuList = new ArrayList<>();
        boolean support = false;
        for (Item item : items) {
            ShopEndpoints.Product product = product(item.ssc_id);
            support |= "support".equals(product.shop_type);
            spec(item.ssc_id).surplus_no -= item.shop_count;
            if ("deposit".equals(request.get("pay_type"))) {
                order.balance_money = money((Double.parseDouble(spec(item.ssc_id).current_price) - Double.parseDouble(product.deposit))
                        * item.shop_count);
                order.final_start_time = product.retainage_start;
                order.final_end_time = product.retainage_end;
            }
        }
        orders().add(0, order);
        if (support) {
            new IntegralEndpoints(server).award(user, SUPPORT_TASK);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("order_num", order.order_num);
        datas.put("pay_money", order.pay_money);
        return Reply.ok("下单成功", datas);
    }

    private Object submitCartOrder(Request request) {
        List<ShopEndpoints.CartRow> rows = cartRows(request);
        Object reply = newOrder(request, rows == null || rows.isEmpty() ? null : lines(request));
        if (rows != null && ((Map<?, ?>) reply).get("resultCode").equals(1)) {
            cart().removeAll(rows);
        }
        return reply;
    }

    private Object submitBuyNow(Request request) {
        return newOrder(request, lines(request));
    }

    /**
     * The user's orders of order_num ("a,b"), or null when one is not.
     */
    private List<Order> ordersOf(Request request) {
        List<Order> found = new ArrayList<>();
        for (String number : String.valueOf(request.get("order_num")).split(",")) {
            Order order = order(request.userId(), number.trim());
            if (order == null) {
                return null;
            }
            found.add(order);
        }
        return found;
    }

    /**
     * The balance of deposit orders, payable within their balance window.
     */
    private Object submitBalance(Request request) {
        List<Order> found = ordersOf(request);
        if (found == null) {
            return Reply.fail("订单不存在");
        }
        double balance = 0;
        String now = now();
        for (Order order : found) {
            if (!"waitingFinalPay".equals(order.order_status)) {
                return Reply.fail("该订单无需支付尾款");
            }
            if (order.final_start_time != null && now.compareTo(order.final_start_time) < 0) {
                return Reply.fail("尾款支付尚未开始");
            }
            if (order.final_end_time != null && now.compareTo(order.final_end_time) > 0) {
                return Reply.fail("尾款支付已结束");
            }
            balance += Double.parseDouble(order.balance_money);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("order_num", request.get("order_num"));
        datas.put("pay_money", money(balance));
        return Reply.ok("", datas);
    }

    private Object saveAddition(Request request) {
        Order order = order(request);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonArray sent = new JsonParser().parse(String.valueOf(request.get("submitData"))).getAsJsonObject().getAsJsonArray("additionData");
        int product = request.getInt("shopcommon_id", 0);
        for (Item item : order.items) {
            if (item.shopcommon_id != product) {
                continue;
            }
            for (Addition addition : item.addition) {
                for (JsonElement element : sent) {
                    JsonObject value = element.getAsJsonObject();
                    if (!addition.addition_key.equals(value.get("addition_key").getAsString())) {
                        continue;
                    }
                    String text = value.get("addition_value").getAsString();
                    if (addition.addition_is == 0 && text.isEmpty()) {
                        return Reply.fail(addition.field + "为必填项");
                    }
                    if (addition.addition_isalter == 1 && !text.equals(addition.addition_value)) {
                        return Reply.fail(addition.field + "不可修改");
                    }
                }
            }
            for (Addition addition : item.addition) {
                for (JsonElement element : sent) {
                    JsonObject value = element.getAsJsonObject();
                    if (addition.addition_key.equals(value.get("addition_key").getAsString())) {
                        addition.addition_value = value.get("addition_value").getAsString();
                    }
                }
            }
            return Reply.ok("保存成功");
        }
        return Reply.fail("订单中没有该商品");
    }

    // ---- paying ----

    /**
     * What the payment SDK is handed: Alipay's order string, or WeChat's request fields as JSON.
     * The payment itself never reaches a payment service here, so the order stays unpaid.
     */
    private Object sign(Request request) {
        List<Order> found = ordersOf(request);
        double money = 0;
        for (Order order : found == null ? new ArrayList<Order>() : found) {
            if (!"waitingPay".equals(order.order_status) && !"waitingFinalPay".equals(order.order_status)) {
                return Reply.fail("订单不可支付");
            }
            money += Double.parseDouble("waitingPay".equals(order.order_status) ? order.pay_money : order.balance_money);
        }
        if (found == null) {
            return Reply.fail("订单不存在");
        }
        String trade = request.get("order_num");
        // The sign is the hex of Java's String.hashCode over the order numbers and amount. WeChat
        // Pay checks an MD5 or HMAC-SHA256 over the sorted fields with the merchant key, and
        // Alipay checks an RSA signature, so neither SDK would accept these fields as a real
        // payment request.
        String sign = Integer.toHexString((trade + money(money)).hashCode());
        Map<String, Object> datas = new LinkedHashMap<>();
        if (request.getInt("pay_type", 1) == 2) {
            datas.put("appid", "wx-app");
            datas.put("partnerid", "yzy-merchant");
            datas.put("prepayid", "prepay-" + trade);
            datas.put("package", "Sign=WXPay");
            datas.put("noncestr", Long.toHexString(System.nanoTime()));
            datas.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            datas.put("sign", sign);
        } else {
            datas.put("orderInfo", "app_id=yzy-app&out_trade_no=" + trade + "&total_amount=" + money(money) + "&subject=YZY&sign=" + sign);
        }
        return Reply.ok("", datas);
    }

    // ---- orders ----

    private Order order(Request request) {
        return order(request.userId(), request.get("order_num"));
    }

    private Order order(String user, String number) {
        for (Order order : orders()) {
            if (order.order_num.equals(number) && order.virtualuser_id.equals(user)) {
                return order;
            }
        }
        return null;
    }

    private Map<String, Object> row(Order order) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("order_num", order.order_num);
        row.put("order_status", order.order_status);
        row.put("create_time", order.create_time);
        row.put("pay_money", order.pay_money);
        row.put("freight", order.freight);
        row.put("balance_money", order.balance_money);
        Map<Integer, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Item item : order.items) {
            Map<String, Object> shop = shops.computeIfAbsent(item.shopcommon_id, k -> new LinkedHashMap<>());
            shop.put("shopcommon_id", item.shopcommon_id);
            shop.put("shop_name", item.shop_name);
            shop.put("addition", item.addition);
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("shopcommon_id", item.shopcommon_id);
            line.put("shop_name", item.shop_name);
            line.put("shop_label", item.shop_label);
            line.put("catalog_name", item.catalog_name);
            line.put("catalog_img", item.catalog_img);
            line.put("current_price", item.current_price);
            line.put("shop_count", item.shop_count);
            line.put("order_status", order.order_status);
            line.put("final_start_time", order.final_start_time);
            line.put("final_end_time", order.final_end_time);
            line.put("nowTime", now());
            @SuppressWarnings("unchecked")
            List<Object> lines = (List<Object>) shop.computeIfAbsent("catalogItems", k -> new ArrayList<>());
            lines.add(line);
        }
        row.put("orderItems", new ArrayList<>(shops.values()));
        return row;
    }

    private Object orderList(Request request) {
        String status = request.get("order_status");
        List<Object> rows = new ArrayList<>();
        for (Order order : orders()) {
            if (order.virtualuser_id.equals(request.userId()) && (status == null || status.equals(order.order_status))) {
                rows.add(row(order));
            }
        }
        return Reply.ok("", Reply.page(rows, request));
    }

    private Object orderDetail(Request request) {
        Order order = order(request);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        Map<String, Object> datas = row(order);
        datas.put("consignee", order.consignee);
        datas.put("phone", order.phone);
        datas.put("address", order.address);
        datas.put("idcard_name", order.idcard_name);
        datas.put("idcard_num", order.idcard_num);
        datas.put("nowTime", now());
        return Reply.ok("", datas);
    }

    private Object move(Request request, String to, String msg, String... from) {
        Order order = order(request);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!Arrays.asList(from).contains(order.order_status)) {
            return Reply.fail("当前订单状态不可操作");
        }
        order.order_status = to;
        return Reply.ok(msg);
    }

    private Object refund(Request request) {
        if (request.get("reason") == null) {
            return Reply.fail("请选择退款原因");
        }
        Order order = order(request);
        Object reply = move(request, "refunding", "退款申请已提交", "waitingDeliver");
        if (order != null && "refunding".equals(order.order_status)) {
            order.refund_reason = request.get("reason");
        }
        return reply;
    }

    private Object deleteOrder(Request request) {
        Order order = order(request);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!Arrays.asList("closed", "finished", "waitingComment").contains(order.order_status)) {
            return Reply.fail("当前订单状态不可删除");
        }
        orders().remove(order);
        return Reply.ok("订单已删除");
    }

    private Object changeAddress(Request request) {
        Order order = order(request);
        if (order == null) {
            return Reply.fail01("订单不存在");
        }
        if (!Arrays.asList("waitingPay", "waitingFinalPay", "waitingDeliver").contains(order.order_status)) {
            return Reply.fail01("订单已发货，不能修改地址");
        }
        if (request.get("consignee") == null) {
            return Reply.fail01("请选择收货地址");
        }
        order.consignee = request.get("consignee");
        order.phone = request.get("phone");
        order.address = request.get("address");
        return Reply.ok01("地址已修改");
    }

    // ---- logistics ----

    private Object expressInfo(Request request) {
        Order order = order(request);
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        List<Object> parcels = new ArrayList<>();
        for (Parcel parcel : order.wuliuList) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shipperName", parcel.shipperName);
            row.put("waybill_no", parcel.waybill_no);
            row.put("kdCode", parcel.kdCode);
            parcels.add(row);
        }
        Map<String, Object> reply = Reply.ok("");
        reply.put("expressInfo", parcels.isEmpty() ? "暂无物流信息" : "共" + parcels.size() + "个包裹");
        reply.put("wuliuList", parcels);
        return reply;
    }

    private Object traces(Request request) {
        String waybill = request.get("express_no");
        for (Order order : orders()) {
            for (Parcel parcel : order.wuliuList) {
                if (parcel.waybill_no.equals(waybill) && order.virtualuser_id.equals(request.userId())) {
                    return Reply.ok("", parcel.traces);
                }
            }
        }
        return Reply.fail("未查询到物流信息");
    }

    // ---- reviews ----

    /**
     * A review (type "shop") of a product of the user's order that waits for it: added to the
     * product's reviews ("shop_comments") with its rating (satisfaction 1 to 3); the order is
     * then finished.
     */
    Object review(Request request) {
        Order order = order(request);
        int product = request.getInt("shopcommonId", 0);
        int rating = request.getInt("satisfaction", 0);
        if (request.userId() == null) {
            return Reply.fail01("请先登录");
        }
        if (request.get("content") == null) {
            return Reply.fail01("请填写评价内容");
        }
        if (rating < 1 || rating > 3) {
            return Reply.fail01("请选择评价等级");
        }
        boolean bought = false;
        for (Item item : order == null ? new ArrayList<Item>() : order.items) {
            bought |= item.shopcommon_id == product;
        }
        if (!bought || !"waitingComment".equals(order.order_status)) {
            return Reply.fail01("该订单不可评价");
        }
        List<ShopEndpoints.Comment> reviews = server.store().table("shop_comments", ShopEndpoints.Comment.class);
        ShopEndpoints.Comment review = new ShopEndpoints.Comment();
        for (ShopEndpoints.Comment other : reviews) {
            review.commentId = Math.max(review.commentId, other.commentId);
        }
        review.commentId++;
        review.shopcommonId = product;
        review.virtualuserId = request.userId();
        review.nickName = request.get("nickName");
        review.headImg = request.get("headImg");
        review.creatTime = now();
        review.content = request.get("content");
        review.satisfaction = rating;
        reviews.add(review);
        order.order_status = "finished";
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("score", 0);
        return Reply.ok01("评价成功", datas);
    }

    private Object oldOrders(Request request) {
        List<OldOrder> rows = new ArrayList<>();
        for (OldOrder order : server.store().table("old_orders", OldOrder.class)) {
            if (order.virtualuser_id.equals(request.userId())) {
                rows.add(order);
            }
        }
        return Reply.ok("", Reply.page(rows, request));
    }
}
