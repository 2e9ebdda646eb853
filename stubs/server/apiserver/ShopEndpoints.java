// Stand-in for the app's backend server: the shop endpoints (product and support pages).
package apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Products and support activities with their specs and stock, reviews and their likes, buyer
 * rankings, favourites, following a merchant, the user's paid deposit orders, and adding a spec to
 * the cart ("shop_cart", read by the cart screen's endpoints).
 *
 * Fields read: shopcommon_id, shop_type, ssc_id, shop_count, type (favourite 1, unfavourite 2),
 * by_virtualuser_id, attention_type (0 follows, 1 unfollows), comment_id, shopcommonId and
 * satisfaction (0 all, else the rating) with the commentId/createTime cursor, pageNo/pageSize.
 */
class ShopEndpoints {

    static class Spec {
        int ssc_id;
        String catalog_title;
        String catalog_img;
        String current_price;
        int surplus_no;
    }

    static class Product {
        int shopcommon_id;
        String shop_type;
        String shop_name;
        String shop_label;
        String pic_url;
        List<String> pic_list;
        String price_section;
        String current_price;
        int sale_count;
        String activity_content;
        String shop_detail;
        String nick_name;
        String head_img;
        String create_time;
        String deposit;
        String deposit_start;
        String deposit_end;
        String retainage_start;
        String retainage_end;
        String issue_time;
        String delivery_time;
        String business_id;
        String raised_money;
        String target_money;
        String end_time;
        boolean activity;
        List<Integer> idol_ids;
        List<Spec> specs;
    }

    static class Merchant {
        String virtualuser_id;
        String business_name;
        String business_head;
    }

    static class Comment {
        int commentId;
        int shopcommonId;
        String virtualuserId;
        String nickName;
        String headImg;
        String creatTime;
        String content;
        int satisfaction;
        int priseCount;
        String isPraise;
    }

    static class BuyRecord {
        int shopcommon_id;
        String head_img;
        String nick_name;
        String money;
    }

    static class DepositOrder {
        String order_num;
        String virtualuser_id;
        int shopcommon_id;
        int totalCount;
        List<Map<String, Object>> buyedCatalog;
    }

    /** A row of the cart: one spec of one product, with what the cart list shows of it. */
    static class CartRow {
        int cart_id;
        String virtualuser_id;
        String business_name;
        int ssc_id;
        int shopcommon_id;
        String shop_name;
        String catalog_title;
        String catalog_img;
        double unint_price;
        int quantity_count;
    }

    /** A pair of ids: a favourite (user, product), a follow (user, merchant), a like (user, review). */
    static class Link {
        String virtualuser_id;
        String target_id;

        Link(String userId, String targetId) {
            virtualuser_id = userId;
            target_id = targetId;
        }
    }

    static final String[] RATINGS = {"全部", "好评", "中评", "差评"};

    private final Server server;

    ShopEndpoints(Server server) {
        this.server = server;
    }

    void register() {
        CommunityEndpoints community = new CommunityEndpoints(server);
        server.route("FHADMINM/appProduct/queryProDetail", this::productDetail);
        server.route("FHADMINM/appProduct/querySupportDetail", this::productDetail);
        server.route("FHADMINM/appProduct/queryDJDetail", this::depositOrders);
        server.route("FHADMINM/appProduct/queryProCatagory", this::specs);
        server.route("FHADMINM/appProduct/queryCommentAndBuyRecord", this::commentAndBuyRecord);
        server.route("FHADMINM/appProduct/queryShopRecordList", this::ranking);
        server.route("FHADMINM/appProduct/queryActivityProList", this::activityProducts);
        server.route("aidouapi/usercomment/commentlist", r -> "shop".equals(r.get("type")) ? comments(r) : community.comments(r));
        server.route("FHADMINM/appPrise/priseOrCancel", r -> community.isPost(r.get("comment_id")) ? community.praiseFeedPost(r) : praise(r));
        server.route("FHADMINM/appCollection/save", this::collect);
        server.route("FHADMINM/appUserCenter/attention_third_auth", this::follow);
        server.route("FHADMINM/appShoppingCart/addCartInfo", this::addToCart);
    }

    List<Product> products() {
        return server.store().table("shop_products", Product.class);
    }

    List<CartRow> cart() {
        return server.store().table("shop_cart", CartRow.class);
    }

    private List<Link> links(String table) {
        return server.store().table(table, Link.class);
    }

    private static boolean linked(List<Link> links, String userId, Object targetId) {
        for (Link link : links) {
            if (link.virtualuser_id.equals(userId) && link.target_id.equals(String.valueOf(targetId))) {
                return true;
            }
        }
        return false;
    }

    /** Adds the link, or removes it when on is false; false when nothing changed. */
    static boolean setLink(List<Link> links, String userId, String targetId, boolean on) {
        if (linked(links, userId, targetId) == on) {
            return false;
        }
        if (on) {
            links.add(new Link(userId, targetId));
        } else {
            links.removeIf(l -> l.virtualuser_id.equals(userId) && l.target_id.equals(targetId));
        }
        return true;
    }

    private Product product(Request request) {
        String id = request.get("shopcommon_id", "shopcommonId");
        for (Product product : products()) {
            if (String.valueOf(product.shopcommon_id).equals(id)) {
                return product;
            }
        }
        return null;
    }

    private Merchant merchant(String id) {
        for (Merchant merchant : server.store().table("shop_merchants", Merchant.class)) {
            if (merchant.virtualuser_id.equals(id)) {
                return merchant;
            }
        }
        return new Merchant();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Object productDetail(Request request) {
        Product product = product(request);
        if (product == null) {
            return Reply.fail("商品不存在");
        }
        String userId = request.userId();
        Merchant merchant = merchant(product.business_id);
        Map<String, Object> datas = new LinkedHashMap<>();
        for (java.lang.reflect.Field field : Product.class.getDeclaredFields()) {
            if (field.getType() != List.class && field.getType() != boolean.class || field.getName().equals("pic_list")) {
                try {
                    datas.put(field.getName(), field.get(product));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        int collections = 0;
        for (Link link : links("shop_collections")) {
            collections += link.target_id.equals(String.valueOf(product.shopcommon_id)) ? 1 : 0;
        }
        int shops = 0;
        int activities = 0;
        for (Product other : products()) {
            if (merchant.virtualuser_id != null && merchant.virtualuser_id.equals(other.business_id)) {
                shops += other.activity ? 0 : 1;
                activities += other.activity ? 1 : 0;
            }
        }
        datas.put("current_time", now());
        datas.put("is_collection", userId != null && linked(links("shop_collections"), userId, product.shopcommon_id) ? 1 : 0);
        datas.put("collection_count", collections);
        datas.put("business_name", merchant.business_name);
        datas.put("business_head", merchant.business_head);
        datas.put("is_attention", userId != null && linked(links("shop_follows"), userId, product.business_id) ? 1 : 0);
        datas.put("shop_count", shops);
        datas.put("activity_count", activities);
        Map<String, Object> reply = Reply.ok("查询成功", datas);
        reply.put("idols", Idol.rows(server.store(), product.idol_ids));
        return reply;
    }

    private Object specs(Request request) {
        Product product = product(request);
        return product == null ? Reply.fail("商品不存在") : Reply.ok("查询成功", product.specs);
    }

    /** The signed-in user's paid deposit orders of the product, for the balance. */
    private Object depositOrders(Request request) {
        Product product = product(request);
        String userId = request.userId();
        if (userId == null) {
            return Reply.fail("请先登录");
        }
        if (product == null) {
            return Reply.fail("商品不存在");
        }
        List<DepositOrder> orders = new ArrayList<>();
        for (DepositOrder order : server.store().table("shop_deposit_orders", DepositOrder.class)) {
            if (order.virtualuser_id.equals(userId) && order.shopcommon_id == product.shopcommon_id) {
                orders.add(order);
            }
        }
        Map<String, Object> reply = Reply.ok("查询成功", new LinkedHashMap<>());
        reply.put("ydList", orders);
        return reply;
    }

    private List<Comment> reviews(int productId) {
        List<Comment> reviews = new ArrayList<>();
        for (Comment comment : server.store().table("shop_comments", Comment.class)) {
            if (comment.shopcommonId == productId) {
                reviews.add(comment);
            }
        }
        reviews.sort(Comparator.comparing((Comment c) -> c.creatTime).thenComparingInt(c -> c.commentId).reversed());
        return reviews;
    }

    private List<BuyRecord> buyers(int productId) {
        List<BuyRecord> buyers = new ArrayList<>();
        for (BuyRecord record : server.store().table("shop_buy_records", BuyRecord.class)) {
            if (record.shopcommon_id == productId) {
                buyers.add(record);
            }
        }
        buyers.sort(Comparator.comparingDouble((BuyRecord b) -> Double.parseDouble(b.money)).reversed());
        return buyers;
    }

    /** The rating tags with their counts (tag i is satisfaction i), the top three buyers, the newest review. */
    private Object commentAndBuyRecord(Request request) {
        Product product = product(request);
        if (product == null) {
            return Reply.fail("商品不存在");
        }
        List<Comment> reviews = reviews(product.shopcommon_id);
        List<Map<String, Object>> types = new ArrayList<>();
        for (int i = 0; i < RATINGS.length; i++) {
            int count = 0;
            for (Comment comment : reviews) {
                count += i == 0 || comment.satisfaction == i ? 1 : 0;
            }
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("satisfaction", String.valueOf(i));
            type.put("satis_name", RATINGS[i]);
            type.put("count", count);
            types.add(type);
        }
        List<BuyRecord> buyers = buyers(product.shopcommon_id);
        Map<String, Object> reply = Reply.ok("查询成功");
        reply.put("commentType", types);
        reply.put("recordPd", buyers.subList(0, Math.min(3, buyers.size())));
        reply.put("commentCount", reviews.size());
        reply.put("newComment", reviews.isEmpty() ? null : withPraise(reviews.get(0), request.userId()));
        return reply;
    }

    private Object ranking(Request request) {
        Product product = product(request);
        return product == null ? Reply.fail("商品不存在") : Reply.ok("查询成功", Reply.page(buyers(product.shopcommon_id), request));
    }

    private Comment withPraise(Comment comment, String userId) {
        comment.isPraise = userId != null && linked(links("shop_praises"), userId, comment.commentId) ? "1" : "0";
        return comment;
    }

    /**
     * A product's reviews of one rating, newest first, ten at a time after the cursor (the last
     * review the app has).
     */
    private Object comments(Request request) {
        Product product = product(request);
        if (product == null || !"shop".equals(request.get("type"))) {
            return Reply.fail01("商品不存在");
        }
        int rating = request.getInt("satisfaction", 0);
        String afterId = request.get("commentId");
        String afterTime = request.get("createTime");
        List<Comment> page = new ArrayList<>();
        for (Comment comment : reviews(product.shopcommon_id)) {
            boolean after = afterId == null || comment.creatTime.compareTo(afterTime) < 0
                    || comment.creatTime.equals(afterTime) && comment.commentId < Integer.parseInt(afterId);
            if ((rating == 0 || comment.satisfaction == rating) && after && page.size() < 10) {
                page.add(withPraise(comment, request.userId()));
            }
        }
        return Reply.ok01("查询成功", page);
    }

    private Object praise(Request request) {
        String userId = request.userId();
        String commentId = request.get("comment_id");
        if (userId == null) {
            return Reply.fail("请先登录");
        }
        for (Comment comment : server.store().table("shop_comments", Comment.class)) {
            if (String.valueOf(comment.commentId).equals(commentId)) {
                boolean on = !linked(links("shop_praises"), userId, commentId);
                setLink(links("shop_praises"), userId, commentId, on);
                comment.priseCount += on ? 1 : -1;
                Map<String, Object> reply = Reply.ok(on ? "点赞成功" : "已取消点赞");
                reply.put("score", on ? new IntegralEndpoints(server).awardLike(userId, "review:" + commentId) : 0);
                return reply;
            }
        }
        return Reply.fail("评论不存在");
    }

    private Object collect(Request request) {
        String userId = request.userId();
        Product product = product(request);
        if (userId == null) {
            return Reply.fail("请先登录");
        }
        if (product == null) {
            return Reply.fail("商品不存在");
        }
        boolean on = !"2".equals(request.get("type"));
        if (!setLink(links("shop_collections"), userId, String.valueOf(product.shopcommon_id), on)) {
            return Reply.fail(on ? "已收藏" : "未收藏");
        }
        return Reply.ok(on ? "收藏成功" : "取消收藏成功");
    }

    private Object follow(Request request) {
        String userId = request.userId();
        String merchantId = request.get("by_virtualuser_id");
        if (userId == null) {
            return Reply.fail("请先登录");
        }
        if (merchant(String.valueOf(merchantId)).virtualuser_id == null && new MeEndpoints(server).user(merchantId) == null) {
            return Reply.fail("用户不存在");
        }
        boolean on = request.getInt("attention_type", 0) == 0;
        if (!setLink(links("shop_follows"), userId, merchantId, on)) {
            return Reply.fail(on ? "已关注" : "未关注");
        }
        return Reply.ok(on ? "关注成功" : "已取消关注");
    }

    /** Adds the count to the user's row of that spec, within the spec's stock. */
    private Object addToCart(Request request) {
        String userId = request.userId();
        Product product = product(request);
        int count = request.getInt("shop_count", 0);
        if (userId == null) {
            return Reply.fail("请先登录");
        }
        Spec spec = null;
        for (Spec s : product == null ? new ArrayList<Spec>() : product.specs) {
            spec = String.valueOf(s.ssc_id).equals(request.get("ssc_id")) ? s : spec;
        }
        if (spec == null) {
            return Reply.fail("请选择商品规格");
        }
        if (count < 1) {
            return Reply.fail("请选择购买数量");
        }
        CartRow row = null;
        int nextId = 1;
        for (CartRow r : cart()) {
            nextId = Math.max(nextId, r.cart_id + 1);
            row = r.virtualuser_id.equals(userId) && r.ssc_id == spec.ssc_id ? r : row;
        }
        if ((row == null ? 0 : row.quantity_count) + count > spec.surplus_no) {
            return Reply.fail("该商品库存不足");
        }
        if (row == null) {
            row = new CartRow();
            row.cart_id = nextId;
            row.virtualuser_id = userId;
            row.business_name = merchant(product.business_id).business_name;
            row.ssc_id = spec.ssc_id;
            row.shopcommon_id = product.shopcommon_id;
            row.shop_name = product.shop_name;
            row.catalog_title = spec.catalog_title;
            row.catalog_img = spec.catalog_img;
            row.unint_price = Double.parseDouble(spec.current_price);
            cart().add(row);
        }
        row.quantity_count += count;
        return Reply.ok("加入购物车成功");
    }

    /** The activities: support activities ("support") or the other activity products, paged. */
    private Object activityProducts(Request request) {
        boolean support = "support".equals(request.get("shop_type"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Product product : products()) {
            if (product.activity && support == "support".equals(product.shop_type)) {
                rows.add(activityRow(product));
            }
        }
        return Reply.ok("查询成功", Reply.page(rows, request));
    }

    /** An activity as the activity lists show it (also a publisher's activities, MeEndpoints). */
    static Map<String, Object> activityRow(Product product) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("shopcommon_id", product.shopcommon_id);
        row.put("shop_type", product.shop_type);
        row.put("shop_name", product.shop_name);
        row.put("shop_label", product.shop_label);
        row.put("pic_url", product.pic_url);
        row.put("from_id", product.business_id);
        row.put("nick_name", product.nick_name);
        row.put("head_img", product.head_img);
        return row;
    }
}
