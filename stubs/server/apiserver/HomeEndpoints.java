// Stand-in for the app's backend server: the home tabs' and idols' endpoints.
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tabs, browsing and idols: banners by type and location, the recommend and 2.6.x home
 * sections, product lists (all, related to the user's idols, by idol), all idols and the user's
 * loved ones, an idol's head, news, support activities, official accounts and introduction, and
 * its circle posts. Following an idol (MeEndpoints), an official account (ShopEndpoints), a
 * post's praise and delete (CommunityEndpoints) and an idol's integral goods (IntegralEndpoints)
 * are the other areas' handlers on the same tables; lists page by pageNo/pageSize.
 */
class HomeEndpoints {

    static class Profile {
        int idol_id;
        String alias_name;
        String birthday;
        String debutdate;
    }

    static class Banner {
        String banner_type;
        int location;
        String pic_url;
        String skip_type;
        String shop_type;
        int shopcommon_id;
        String outside_title;
        String outside_url;
    }

    /** A product; idol_id ties it to an idol, home puts it on the home page. */
    static class Product {
        int shopcommon_id;
        String shop_type;
        String shop_name;
        String shop_label;
        String pic_url;
        double current_price;
        double origin_price;
        int sale_no;
        int final_sale_no;
        int sales_secret;
        String reserve_status;
        int idol_id;
        boolean home;
    }

    static class Support {
        int shopcommon_id;
        String shop_type;
        String shop_name;
        String shop_label;
        String pic_url;
        String from_id;
        String nick_name;
        String head_img;
        int idol_id;
    }

    static class Exclusive {
        int shopcommon_id;
        String shop_name;
        String preview_url;
        String video_url;
        String content;
        String create_time;
        int praise_count;
    }

    static class Subject {
        int subjectId;
        String previewUrl;
    }

    /** An official account (a user) of an idol. */
    static class Official {
        int idol_id;
        int by_virtualuser_id;
        int attestation_type;
    }

    private final Server server;

    HomeEndpoints(Server server) {
        this.server = server;
    }

    void register() {
        server.route("FHADMINM/appBanner/queryBannerShow", this::banners);
        server.route("FHADMINM/appProduct/queryHomeActivityAndInformationList", this::newRecommend);
        server.route("FHADMINM/appProduct/queryHomeProductList", this::homeProducts);
        server.route("FHADMINM/appProduct/queryYUProductList3_v", this::yuProducts);
        server.route("FHADMINM/appAidouStar/search_all_stars", r -> Reply.ok("成功", idolRows(r)));
        server.route("FHADMINM/appAidouStar/recommend_stars", r -> Reply.ok("成功", Reply.page(idolRows(r), r)));
        server.route("FHADMINM/appAidouStar/myLoveStarList", this::lovedIdols);
        server.route("FHADMINM/appAidouStar/getAidouStartInfo", this::idolInfo);
        server.route("aidouapi/appProduct/queryProListBySearchIdol", this::byIdol);
        server.route("aidouapi/usertopic/idollist", this::idolPosts);
        server.route("aidouapi/subject/home", r -> Reply.ok01("成功", table("subjects", Subject.class)));
        server.route("aidouapi/appProduct/home", this::homeShop);
        server.route("aidouapi/appProduct/homeASupport", r -> Reply.ok01("成功", table("supports", Support.class)));
        server.route("aidouapi/exclusive/home", this::homeExclusives);
        server.route("aidouapi/infromation/home", r -> Reply.ok01("成功", newsItems(0)));
        server.route("aidouapi/appMessage/queryNotReadMessage", this::unread);
    }

    private <T> List<T> table(String name, Class<T> type) {
        return server.store().table(name, type);
    }

    private Object banners(Request request) {
        List<Banner> rows = new ArrayList<>();
        for (Banner banner : table("banners", Banner.class)) {
            if (banner.banner_type.equals(request.get("banner_type")) && banner.location == request.getInt("location", 0)) {
                rows.add(banner);
            }
        }
        return Reply.ok("成功", rows);
    }

    private Object newRecommend(Request request) {
        Map<String, Object> reply = Reply.ok("成功");
        reply.put("datasActivitySupport", table("supports", Support.class));
        List<Map<String, Object>> news = new ArrayList<>();
        for (CommunityEndpoints.News item : table("news", CommunityEndpoints.News.class)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shopcommon_id", item.shopcommon_id);
            row.put("shop_name", item.shop_name);
            row.put("information_type", item.information_type);
            row.put("create_time", item.create_time);
            row.put("pic_url", item.pic_url);
            row.put("popularity_count", String.valueOf(item.popularity_count));
            news.add(row);
        }
        reply.put("datasInformation", news);
        reply.put("exclusivelDatas", table("exclusives", Exclusive.class));
        return reply;
    }

    private List<Product> products(Integer idolId, boolean homeOnly) {
        List<Product> rows = new ArrayList<>();
        for (Product product : table("home_products", Product.class)) {
            if ((idolId == null || product.idol_id == idolId) && (!homeOnly || product.home)) {
                rows.add(product);
            }
        }
        return rows;
    }

    /** The recommend tab's products, for a signed-in user only. */
    private Object homeProducts(Request request) {
        if (request.userId() == null) {
            return Reply.fail("请先登录");
        }
        return Reply.ok("成功", products(null, true));
    }

    /**
     * type 2 is every product; type 1 those of the idols the user loves (none for a guest).
     */
    private Object yuProducts(Request request) {
        if (!"1".equals(request.get("type"))) {
            return Reply.ok("成功", Reply.page(products(null, false), request));
        }
        List<Product> related = new ArrayList<>();
        for (Product product : products(null, false)) {
            if (follows(request.userId(), product.idol_id)) {
                related.add(product);
            }
        }
        return Reply.ok("成功", Reply.page(related, request));
    }

    boolean follows(String userId, int idolId) {
        for (MeEndpoints.IdolFollow follow : table("idol_follows", MeEndpoints.IdolFollow.class)) {
            if (follow.virtualuser_id.equals(userId) && follow.idol_id == idolId) {
                return true;
            }
        }
        return false;
    }

    private Idol idol(int idolId) {
        for (Idol idol : table("idols", Idol.class)) {
            if (idol.idol_id == idolId) {
                return idol;
            }
        }
        return null;
    }

    private Map<String, Object> idolRow(Idol idol, String userId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("idol_id", idol.idol_id);
        row.put("ido_name", idol.ido_name);
        row.put("ido_head_img", idol.ido_head_img);
        row.put("fans_count", fans(idol.idol_id));
        row.put("isAtted", follows(userId, idol.idol_id));
        return row;
    }

    /** Every idol, followed or not by the caller (the onboarding's recommended stars page them). */
    private List<Map<String, Object>> idolRows(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Idol idol : table("idols", Idol.class)) {
            rows.add(idolRow(idol, request.userId()));
        }
        return rows;
    }

    private Object lovedIdols(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Idol idol : table("idols", Idol.class)) {
            if (follows(request.userId(), idol.idol_id)) {
                rows.add(idolRow(idol, request.userId()));
            }
        }
        return Reply.ok("成功", rows);
    }

    private int fans(int idolId) {
        int n = 0;
        for (MeEndpoints.IdolFollow follow : table("idol_follows", MeEndpoints.IdolFollow.class)) {
            n += follow.idol_id == idolId ? 1 : 0;
        }
        return n;
    }

    private Object idolInfo(Request request) {
        Idol idol = idol(request.getInt("idol_id", -1));
        if (idol == null) {
            return Reply.fail("爱豆不存在");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("ido_name", idol.ido_name);
        datas.put("ido_head_img", idol.ido_head_img);
        datas.put("fans", fans(idol.idol_id));
        datas.put("isAttend", follows(request.userId(), idol.idol_id));
        return Reply.ok("成功", datas);
    }

    private AccountEndpoints.User user(String id) {
        for (AccountEndpoints.User user : table("users", AccountEndpoints.User.class)) {
            if (user.virtualuser_id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    /**
     * How many follow the user (which), or how many the user follows, by the follow links that
     * FHADMINM/appUserCenter/attention_third_auth (ShopEndpoints) keeps.
     */
    private int count(String id, boolean which) {
        int n = 0;
        for (ShopEndpoints.Link link : table("shop_follows", ShopEndpoints.Link.class)) {
            n += id.equals(which ? link.target_id : link.virtualuser_id) ? 1 : 0;
        }
        return n;
    }

    /**
     * An idol's tab by search_type: 0 products, 1 news, 2 support activities, 3 official
     * accounts, 4 the introduction.
     */
    private Object byIdol(Request request) {
        int idolId = request.getInt("idol_id", -1);
        Idol idol = idol(idolId);
        if (idol == null) {
            return Reply.fail("爱豆不存在");
        }
        switch (request.getInt("search_type", 0)) {
            case 1:
                return Reply.ok("成功", Reply.page(newsItems(idolId), request));
            case 2:
                List<Support> supports = new ArrayList<>();
                for (Support support : table("supports", Support.class)) {
                    if (support.idol_id == idolId) {
                        supports.add(support);
                    }
                }
                return Reply.ok("成功", Reply.page(supports, request));
            case 3:
                List<Map<String, Object>> officials = new ArrayList<>();
                for (Official official : table("idol_officials", Official.class)) {
                    String id = String.valueOf(official.by_virtualuser_id);
                    AccountEndpoints.User account = user(id);
                    if (official.idol_id == idolId && account != null) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("by_virtualuser_id", official.by_virtualuser_id);
                        row.put("head_img", account.head_img);
                        row.put("nick_name", account.nick_name);
                        row.put("attestation_type", official.attestation_type);
                        row.put("fans_count", count(id, true));
                        row.put("attention_count", count(id, false));
                        boolean followed = false;
                        for (ShopEndpoints.Link link : table("shop_follows", ShopEndpoints.Link.class)) {
                            followed |= link.virtualuser_id.equals(request.userId()) && link.target_id.equals(id);
                        }
                        row.put("isAttend", followed);
                        officials.add(row);
                    }
                }
                return Reply.ok("成功", Reply.page(officials, request));
            case 4:
                Map<String, Object> intro = new LinkedHashMap<>();
                intro.put("ido_name", idol.ido_name);
                for (Profile profile : table("idol_profiles", Profile.class)) {
                    if (profile.idol_id == idolId) {
                        intro.put("alias_name", profile.alias_name);
                        intro.put("birthday", profile.birthday);
                        intro.put("debutdate", profile.debutdate);
                    }
                }
                return Reply.ok("成功", intro);
            default:
                return Reply.ok("成功", Reply.page(products(idolId, false), request));
        }
    }

    /** News rows in the 2.6.x shape, of one idol or (idolId 0) all. */
    private List<Map<String, Object>> newsItems(int idolId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (CommunityEndpoints.News item : table("news", CommunityEndpoints.News.class)) {
            if (idolId == 0 || item.idol_id == idolId) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("shopcommonId", String.valueOf(item.shopcommon_id));
                row.put("shopName", item.shop_name);
                row.put("shopType", item.information_type);
                row.put("upTime", item.create_time);
                row.put("browseCount", String.valueOf(item.popularity_count));
                row.put("subPictureUrl", item.pic_url);
                row.put("masterPictureUrl", item.pic_url);
                rows.add(row);
            }
        }
        return rows;
    }

    private Object homeShop(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Product product : products(null, true)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shopcommon_id", product.shopcommon_id);
            row.put("shop_type", product.shop_type);
            row.put("shop_name", product.shop_name);
            row.put("shop_label", product.shop_label);
            row.put("pic_url", product.pic_url);
            row.put("current_price", String.valueOf(product.current_price));
            row.put("sale_no", product.sale_no);
            row.put("final_sale_no", product.final_sale_no);
            row.put("sales_secret", product.sales_secret);
            row.put("reserve_status", product.reserve_status == null || product.reserve_status.isEmpty() ? 0 : Integer.parseInt(product.reserve_status));
            rows.add(row);
        }
        return Reply.ok01("成功", rows);
    }

    private Object homeExclusives(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Exclusive item : table("exclusives", Exclusive.class)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("exclusiveId", String.valueOf(item.shopcommon_id));
            row.put("exclusiveName", item.shop_name);
            row.put("exclusivePicurl", item.preview_url);
            row.put("exclusiveVideo", item.video_url);
            row.put("createTime", item.create_time);
            row.put("quantityCount", item.praise_count);
            rows.add(row);
        }
        return Reply.ok01("成功", rows);
    }

    /** resultCode 1 with the user's unread message count (none for a guest). */
    private Object unread(Request request) {
        int n = 0;
        for (MessageEndpoints.Message message : table("messages", MessageEndpoints.Message.class)) {
            n += !message.read && message.virtualuser_id.equals(request.userId()) ? 1 : 0;
        }
        Map<String, Object> reply = Reply.ok("成功");
        reply.put("notReadCount", n);
        return reply;
    }

    /**
     * An idol's circle, newest first ("time") or most praised first ("hot"), from after the
     * userTopicId cursor of the last row shown.
     */
    private Object idolPosts(Request request) {
        String userId = request.userId();
        List<CommunityEndpoints.Post> posts = new ArrayList<>();
        for (CommunityEndpoints.Post post : table("idol_posts", CommunityEndpoints.Post.class)) {
            if (post.idolId == request.getInt("idolId", -1)) {
                posts.add(post);
            }
        }
        if ("hot".equals(request.get("sort"))) {
            posts.sort((a, b) -> b.praisedBy.size() - a.praisedBy.size());
        } else {
            posts.sort((a, b) -> b.creatTime.compareTo(a.creatTime));
        }
        int from = 0;
        String cursor = request.get("userTopicId");
        for (int i = 0; cursor != null && i < posts.size(); i++) {
            if (String.valueOf(posts.get(i).userTopicId).equals(cursor)) {
                from = i + 1;
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (CommunityEndpoints.Post post : posts.subList(from, Math.min(from + 10, posts.size()))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userTopicId", post.userTopicId);
            row.put("virtualuserId", post.virtualuserId);
            row.put("nickName", post.nickName);
            row.put("headImg", post.headImg);
            row.put("content", post.content);
            row.put("imageList", post.imageList);
            row.put("creatTime", post.creatTime);
            row.put("commentCount", post.commentCount);
            row.put("priseCount", post.praisedBy.size());
            row.put("prise", post.praisedBy.contains(userId) ? 1 : 0);
            rows.add(row);
        }
        return Reply.ok01("成功", rows);
    }
}
