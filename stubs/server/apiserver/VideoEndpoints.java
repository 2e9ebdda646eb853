// Stand-in for the app's backend server: exclusive videos and subjects.
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subjects (专题) in both generations of their endpoints: the FHADMINM list of a subject's videos
 * or products, and the aidouapi head, video, product and news lists. Tables: "subject_pages"
 * (a subject's head, its videos and news, and the catalog_products ids of its products).
 */
class VideoEndpoints {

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
        server.route("FHADMINM/appProduct/querySubjectDetailList", this::subjectList);
        server.route("aidouapi/subject/detail", this::subjectHead);
        server.route("aidouapi/subject/videoList", r -> subjectPart(r, s -> videoRows(s.videos)));
        server.route("aidouapi/subject/productList", r -> subjectPart(r, s -> shopItems(s.products)));
        server.route("aidouapi/subject/informationList", r -> subjectPart(r, s -> s.news));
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
