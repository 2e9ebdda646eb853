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

    static class Addition {
        String field;
        String placehold;
        String addition_key;
        String addition_value = "";
        int addition_is;
        int addition_isalter;
    }

    static class Spec {
        int ssc_id;
        int shopcommon_id;
        String shop_name;
        String shop_label;
        String catalog_title;
        String catalog_img;
        double current_price;
        double deposit;
        int surplus_no;
        String final_start_time;
        String final_end_time;
        List<Addition> addition;
    }

    static class CartRow {
        int cart_id;
        String virtualuser_id;
        int ssc_id;
        int quantity_count;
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

    static class Address {
        int address_id;
        String virtualuser_id;
        int area_id;
        String consignee;
        String phone;
        String city_name;
        String detail_address;
        int is_default;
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
        server.route("FHADMINM/appShoppingCart/addCartInfo", this::addToCart);
        server.route("FHADMINM/appShoppingCart/editCartInfo", this::editCount);
        server.route("FHADMINM/appShoppingCart/delCartInfo", this::deleteFromCart);
        server.route("FHADMINM/appProduct/queryCarRecordProductList", this::suggestions);
        server.route("FHADMINM/appAddress/defaultAddress", this::defaultAddress);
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
    }

    private List<Spec> specs() {
        return server.store().table("specs", Spec.class);
    }

    private List<CartRow> cart() {
        return server.store().table("cart", CartRow.class);
    }

    private List<Order> orders() {
        return server.store().table("orders", Order.class);
    }

    private Spec spec(int id) {
        for (Spec spec : specs()) {
            if (spec.ssc_id == id) {
                return spec;
            }
        }
        return null;
    }

    private static boolean valid(Spec spec) {
        return spec != null && spec.surplus_no > 0;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- cart ----

    private Object cartList(Request request) {
        String user = request.userId();
        if (user == null) {
            return Reply.fail("请先登录");
        }
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Object> invalid = new ArrayList<>();
        for (CartRow row : cart()) {
            if (!row.virtualuser_id.equals(user)) {
                continue;
            }
            Spec spec = spec(row.ssc_id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cart_id", row.cart_id);
            item.put("shop_name", spec.shop_name);
            item.put("catalog_img", spec.catalog_img);
            if (!valid(spec)) {
                invalid.add(item);
                continue;
            }
            item.put("ssc_id", spec.ssc_id);
            item.put("shopcommon_id", spec.shopcommon_id);
            item.put("catalog_title", spec.catalog_title);
            item.put("unint_price", spec.current_price);
            item.put("quantity_count", row.quantity_count);
            Map<String, Object> group = groups.computeIfAbsent(spec.shopcommon_id, k -> new LinkedHashMap<>());
            group.put("shop_name", spec.shop_name);
            @SuppressWarnings("unchecked")
            List<Object> items = (List<Object>) group.computeIfAbsent("cartInfo", k -> new ArrayList<>());
            items.add(item);
        }
        Map<String, Object> reply = Reply.ok("", new ArrayList<>(groups.values()));
        reply.put("invalidCartsData", invalid);
        return reply;
    }

    private Object addToCart(Request request) {
        String user = request.userId();
        Spec spec = spec(request.getInt("ssc_id", 0));
        int count = request.getInt("count", request.getInt("quantity_count", 1));
        if (user == null) {
            return Reply.fail("请先登录");
        }
        if (!valid(spec) || count < 1) {
            return Reply.fail("该商品已失效");
        }
        for (CartRow row : cart()) {
            if (row.virtualuser_id.equals(user) && row.ssc_id == spec.ssc_id) {
                if (row.quantity_count + count > spec.surplus_no) {
                    return Reply.fail("该商品库存不足");
                }
                row.quantity_count += count;
                return Reply.ok("加入购物车成功");
            }
        }
        if (count > spec.surplus_no) {
            return Reply.fail("该商品库存不足");
        }
        CartRow row = new CartRow();
        for (CartRow other : cart()) {
            row.cart_id = Math.max(row.cart_id, other.cart_id);
        }
        row.cart_id++;
        row.virtualuser_id = user;
        row.ssc_id = spec.ssc_id;
        row.quantity_count = count;
        cart().add(row);
        return Reply.ok("加入购物车成功");
    }

    private CartRow cartRow(String user, int id) {
        for (CartRow row : cart()) {
            if (row.cart_id == id && row.virtualuser_id.equals(user)) {
                return row;
            }
        }
        return null;
    }

    private Object editCount(Request request) {
        CartRow row = cartRow(request.userId(), request.getInt("cart_id", 0));
        int count = request.getInt("quantity_count", 0);
        if (row == null) {
            return Reply.fail("购物车中没有该商品");
        }
        if (count < 1) {
            return Reply.fail("数量不能少于1件");
        }
        if (count > spec(row.ssc_id).surplus_no) {
            return Reply.fail("该商品库存不足");
        }
        row.quantity_count = count;
        return Reply.ok("修改成功");
    }

    /**
     * The rows of cart_ids that are the user's, or null when one is not.
     */
    private List<CartRow> cartRows(Request request) {
        List<CartRow> rows = new ArrayList<>();
        String ids = request.get("cart_ids");
        if (ids == null) {
            return rows;
        }
        for (String id : ids.split(",")) {
            CartRow row = cartRow(request.userId(), Integer.parseInt(id.trim()));
            if (row == null) {
                return null;
            }
            rows.add(row);
        }
        return rows;
    }

    private Object deleteFromCart(Request request) {
        List<CartRow> rows = cartRows(request);
        if (rows == null || rows.isEmpty()) {
            return Reply.fail("请选择要删除的商品");
        }
        cart().removeAll(rows);
        return Reply.ok("删除成功");
    }

    /**
     * Products with stock the user has not put in the cart, one row per product.
     */
    private Object suggestions(Request request) {
        List<Integer> inCart = new ArrayList<>();
        for (CartRow row : cart()) {
            if (row.virtualuser_id.equals(request.userId())) {
                inCart.add(spec(row.ssc_id).shopcommon_id);
            }
        }
        Map<Integer, Map<String, Object>> products = new LinkedHashMap<>();
        for (Spec spec : specs()) {
            if (valid(spec) && !inCart.contains(spec.shopcommon_id) && !products.containsKey(spec.shopcommon_id)) {
                Map<String, Object> product = new LinkedHashMap<>();
                product.put("shopcommon_id", spec.shopcommon_id);
                product.put("shop_type", spec.deposit > 0 ? "2" : "1");
                product.put("shop_name", spec.shop_name);
                product.put("shop_label", spec.shop_label);
                product.put("pic_url", spec.catalog_img);
                product.put("current_price", spec.current_price);
                product.put("origin_price", spec.current_price);
                products.put(spec.shopcommon_id, product);
            }
        }
        return Reply.ok("", Reply.page(new ArrayList<>(products.values()), request));
    }

    // ---- confirming and submitting ----

    private Object defaultAddress(Request request) {
        for (Address address : server.store().table("addresses", Address.class)) {
            if (address.virtualuser_id.equals(request.userId()) && address.is_default == 1) {
                return Reply.ok("", address);
            }
        }
        return Reply.fail("暂无默认地址");
    }

    /**
     * The lines an order would hold: the cart rows of cart_ids, or one spec (ssc_id, count) for a
     * purchase straight from the product. Null when one is not the user's or can't be bought.
     */
    private List<Item> lines(Request request) {
        List<Item> items = new ArrayList<>();
        if (request.get("cart_ids") != null) {
            List<CartRow> rows = cartRows(request);
            if (rows == null || rows.isEmpty()) {
                return null;
            }
            for (CartRow row : rows) {
                items.add(line(spec(row.ssc_id), row.quantity_count));
            }
        } else {
            Spec spec = spec(request.getInt("ssc_id", 0));
            items.add(line(spec, request.getInt("count", 1)));
        }
        for (Item item : items) {
            if (item == null) {
                return null;
            }
        }
        return items;
    }

    private Item line(Spec spec, int count) {
        if (!valid(spec) || count < 1 || count > spec.surplus_no) {
            return null;
        }
        Item item = new Item();
        item.shopcommon_id = spec.shopcommon_id;
        item.ssc_id = spec.ssc_id;
        item.shop_name = spec.shop_name;
        item.shop_label = spec.shop_label;
        item.catalog_name = spec.catalog_title;
        item.catalog_img = spec.catalog_img;
        item.current_price = money(spec.deposit > 0 ? spec.deposit : spec.current_price);
        item.shop_count = count;
        item.addition = spec.addition == null ? new ArrayList<>() : copy(spec.addition);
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
        for (Item item : items) {
            Spec spec = spec(item.ssc_id);
            spec.surplus_no -= item.shop_count;
            if (spec.deposit > 0) {
                order.balance_money = money((spec.current_price - spec.deposit) * item.shop_count);
                order.final_start_time = spec.final_start_time;
                order.final_end_time = spec.final_end_time;
            }
        }
        orders().add(0, order);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("order_num", order.order_num);
        datas.put("pay_money", order.pay_money);
        return Reply.ok("下单成功", datas);
    }

    private Object submitCartOrder(Request request) {
        List<CartRow> rows = cartRows(request);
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
     * The balance of a deposit order, payable within its balance window.
     */
    private Object submitBalance(Request request) {
        Order order = order(request);
        if (order == null || !"waitingFinalPay".equals(order.order_status)) {
            return Reply.fail("该订单无需支付尾款");
        }
        String now = now();
        if (order.final_start_time != null && now.compareTo(order.final_start_time) < 0) {
            return Reply.fail("尾款支付尚未开始");
        }
        if (order.final_end_time != null && now.compareTo(order.final_end_time) > 0) {
            return Reply.fail("尾款支付已结束");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("order_num", order.order_num);
        datas.put("pay_money", order.balance_money);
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
        Order order = order(request);
        if (order == null || !("waitingPay".equals(order.order_status) || "waitingFinalPay".equals(order.order_status))) {
            return Reply.fail("订单不可支付");
        }
        String money = "waitingPay".equals(order.order_status) ? order.pay_money : order.balance_money;
        Map<String, Object> datas = new LinkedHashMap<>();
        if (request.getInt("pay_type", 1) == 2) {
            datas.put("appid", "wx-app");
            datas.put("partnerid", "yzy-merchant");
            datas.put("prepayid", "prepay-" + order.order_num);
            datas.put("package", "Sign=WXPay");
            datas.put("noncestr", Long.toHexString(System.nanoTime()));
            datas.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            datas.put("sign", Integer.toHexString((order.order_num + money).hashCode()));
        } else {
            datas.put("orderInfo", "app_id=yzy-app&out_trade_no=" + order.order_num + "&total_amount=" + money
                    + "&subject=YZY&sign=" + Integer.toHexString((order.order_num + money).hashCode()));
        }
        return Reply.ok("", datas);
    }

    // ---- orders ----

    private Order order(Request request) {
        String num = request.get("order_num");
        for (Order order : orders()) {
            if (order.order_num.equals(num) && order.virtualuser_id.equals(request.userId())) {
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
