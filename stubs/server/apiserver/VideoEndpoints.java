// Stand-in for the app's backend server: exclusive videos and subjects.
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Exclusive videos (独家首发) and subjects (专题).
 *
 * Exclusives ("exclusive_videos"): the FHADMINM list of first releases, the aidouapi list with the
 * user's likes, the detail (each one counts as a view) with its idols, the products (ids into
 * catalog_products), and likes that toggle; a user's first like of a video counts towards the
 * daily like task (IntegralEndpoints.awardLike). Subjects ("subject_pages"), in both generations of their
 * endpoints: the FHADMINM list of a subject's videos or products, and the aidouapi head, video,
 * product and news lists.
 */
class VideoEndpoints {

    /** The daily task (integral_tasks type) that a like counts towards. */
    static final int PRAISE_TASK = 4;

    static class Exclusive {
        String exclusiveId;
        String exclusiveName;
        String exclusivePicurl;
        String exclusiveVideo;
        String createTime;
        int viewCount;
        String shopDetail;
        List<Integer> idol_ids = new ArrayList<>();
        List<Integer> products = new ArrayList<>();
        List<String> praisedBy = new ArrayList<>();
    }

    static class Video {
        String title;
        String url;
        String preview;
        String time;
    }

    static class News {
        String shopcommonId;
        String shopName;
        String shopType;
        String upTime;
        String browseCount;
        String subPictureUrl;
    }

    static class Subject {
        int subjectId;
        String subjectName;
        String previewUrl;
        String content;
        List<Video> videos = new ArrayList<>();
        List<Integer> products = new ArrayList<>();
        List<News> news = new ArrayList<>();
    }

    private final Server server;

    VideoEndpoints(Server server) {
        this.server = server;
    }

    void register() {
        server.route("FHADMINM/appProduct/queryShopExclusivelistPage", this::firstReleases);
        server.route("aidouapi/exclusive/list", this::exclusiveList);
        server.route("aidouapi/exclusive/detail", this::exclusiveDetail);
        server.route("aidouapi/exclusive/praise", this::praise);
        server.route("aidouapi/exclusive/productList", this::exclusiveProducts);
        server.route("FHADMINM/appProduct/querySubjectDetailList", this::subjectList);
        server.route("aidouapi/subject/detail", this::subjectHead);
        server.route("aidouapi/subject/videoList", r -> subjectPart(r, s -> videoRows(s.videos)));
        server.route("aidouapi/subject/productList", r -> subjectPart(r, s -> shopItems(s.products)));
        server.route("aidouapi/subject/informationList", r -> subjectPart(r, s -> s.news));
    }

    private List<Exclusive> exclusives() {
        return server.store().table("exclusive_videos", Exclusive.class);
    }

    private Exclusive exclusive(String id) {
        for (Exclusive exclusive : exclusives()) {
            if (exclusive.exclusiveId.equals(id)) {
                return exclusive;
            }
        }
        return null;
    }

    private Object firstReleases(Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Exclusive exclusive : exclusives()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shopcommon_id", Integer.parseInt(exclusive.exclusiveId));
            row.put("shop_name", exclusive.exclusiveName);
            row.put("preview_url", exclusive.exclusivePicurl);
            row.put("create_time", exclusive.createTime);
            row.put("popularity_count", String.valueOf(exclusive.viewCount));
            rows.add(row);
        }
        return Reply.ok("成功", Reply.page(rows, request));
    }

    private Object exclusiveList(Request request) {
        String userId = request.userId();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Exclusive exclusive : exclusives()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("exclusiveId", exclusive.exclusiveId);
            row.put("exclusiveName", exclusive.exclusiveName);
            row.put("exclusivePicurl", exclusive.exclusivePicurl);
            row.put("exclusiveVideo", exclusive.exclusiveVideo);
            row.put("createTime", exclusive.createTime);
            row.put("quantityCount", exclusive.praisedBy.size());
            row.put("isPraise", exclusive.praisedBy.contains(userId) ? 1 : 0);
            rows.add(row);
        }
        return Reply.ok01("成功", Reply.page(rows, request));
    }

    private Object exclusiveDetail(Request request) {
        Exclusive exclusive = exclusive(request.get("exclusiveId"));
        if (exclusive == null) {
            return Reply.fail01("视频不存在");
        }
        exclusive.viewCount++;
        List<Map<String, Object>> idols = Idol.rows(server.store(), exclusive.idol_ids);
        for (Map<String, Object> row : idols) {
            row.put("isAtted", new HomeEndpoints(server).follows(request.userId(), (int) row.get("idol_id")));
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("exclusiveId", exclusive.exclusiveId);
        datas.put("exclusiveName", exclusive.exclusiveName);
        datas.put("exclusivePicurl", exclusive.exclusivePicurl);
        datas.put("exclusiveVideo", exclusive.exclusiveVideo);
        datas.put("createTime", exclusive.createTime);
        datas.put("viewCount", exclusive.viewCount);
        int comments = 0;
        for (CommunityEndpoints.Comment comment : server.store().table("comments", CommunityEndpoints.Comment.class)) {
            comments += comment.target.equals("exclusive:" + exclusive.exclusiveId) ? 1 : 0;
        }
        datas.put("commentCount", comments);
        datas.put("shopDetail", exclusive.shopDetail);
        datas.put("idolsList", idols);
        return Reply.ok01("成功", datas);
    }

    /**
     * A like, or taking it back; the first like of a video by a user counts towards the user's
     * daily like task.
     */
    private Object praise(Request request) {
        String userId = request.userId();
        Exclusive exclusive = exclusive(request.get("exclusiveId"));
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        if (exclusive == null) {
            return Reply.fail01("视频不存在");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        if (exclusive.praisedBy.remove(userId)) {
            datas.put("score", 0);
            return Reply.ok01("已取消点赞", datas);
        }
        exclusive.praisedBy.add(userId);
        datas.put("score", new IntegralEndpoints(server).awardLike(userId, "video:" + exclusive.exclusiveId));
        return Reply.ok01("点赞成功", datas);
    }

    private Object exclusiveProducts(Request request) {
        Exclusive exclusive = exclusive(request.get("exclusiveId"));
        if (exclusive == null) {
            return Reply.fail01("视频不存在");
        }
        return Reply.ok01("成功", shopItems(exclusive.products));
    }

    private Subject subject(String id) {
        for (Subject subject : server.store().table("subject_pages", Subject.class)) {
            if (String.valueOf(subject.subjectId).equals(id)) {
                return subject;
            }
        }
        return null;
    }

    private SearchEndpoints.Product product(int id) {
        for (SearchEndpoints.Product product : server.store().table("catalog_products", SearchEndpoints.Product.class)) {
            if (product.shopcommon_id == id) {
                return product;
            }
        }
        return null;
    }

    /**
     * The older list: subject_type "video" gives the VideoDetailEntity rows, "shop" the
     * VideoShopEntity (commodity) rows, a page of them.
     */
    private Object subjectList(Request request) {
        Subject subject = subject(request.get("shopcommon_id"));
        if (subject == null) {
            return Reply.fail("专题不存在");
        }
        List<Object> rows = new ArrayList<>();
        if ("video".equals(request.get("subject_type"))) {
            for (Video video : subject.videos) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("video_title", video.title);
                row.put("video_url", video.url);
                row.put("video_preview_url", video.preview);
                row.put("create_time", video.time);
                rows.add(row);
            }
        } else {
            for (int id : subject.products) {
                rows.add(product(id));
            }
        }
        return Reply.ok("成功", Reply.page(rows, request));
    }

    private Object subjectHead(Request request) {
        Subject subject = subject(request.get("subjectId"));
        if (subject == null) {
            return Reply.fail01("专题不存在");
        }
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("subjectId", subject.subjectId);
        head.put("subjectName", subject.subjectName);
        head.put("previewUrl", subject.previewUrl);
        head.put("content", subject.content);
        return Reply.ok01("成功", head);
    }

    private interface Part {
        List<?> of(Subject subject);
    }

    private Object subjectPart(Request request, Part part) {
        Subject subject = subject(request.get("subjectId"));
        if (subject == null) {
            return Reply.fail01("专题不存在");
        }
        return Reply.ok01("成功", Reply.page(new ArrayList<>(part.of(subject)), request));
    }

    private static List<Map<String, Object>> videoRows(List<Video> videos) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Video video : videos) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("videoTitle", video.title);
            row.put("videoUrl", video.url);
            row.put("videoPreviewUrl", video.preview);
            row.put("createDateStr", video.time);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The catalog products as SpecialShopItemBean rows (the 2.6.x product lists).
     */
    private List<Map<String, Object>> shopItems(List<Integer> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : ids) {
            SearchEndpoints.Product product = product(id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shopcommonId", String.valueOf(product.shopcommon_id));
            row.put("shopType", product.shop_type);
            row.put("shopName", product.shop_name);
            row.put("shopLabel", product.shop_label);
            row.put("imageUrl", product.pic_url);
            row.put("currentPrice", String.format("%.2f", product.current_price));
            row.put("saleNo", product.sale_no);
            row.put("finalSaleNo", product.final_sale_no);
            row.put("salesSecret", String.valueOf(product.sales_secret));
            row.put("reserveStatus", product.reserve_status.isEmpty() ? 0 : Integer.parseInt(product.reserve_status));
            rows.add(row);
        }
        return rows;
    }
}
