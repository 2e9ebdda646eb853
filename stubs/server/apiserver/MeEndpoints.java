// Stand-in for the app's backend server: the endpoints of the Me tab (profile, fans and follows,
// beans, favourites, certification, notices, version check).
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Me tab's data: profile and avatar (rows of "users"), follows between users (the shop's
 * "shop_follows" links) and of idols ("idol_follows" of "idols"), the beans ledger ("beans"),
 * product favourites (the shop's "shop_collections" links; integral goods ones are
 * IntegralEndpoints'), certification applications ("certifications"), notices, the latest app
 * version and a publisher's page. The caller is the signed-in user (virtualuser_id or the usKey
 * session).
 */
class MeEndpoints {

    static class IdolFollow {
        String virtualuser_id;
        int idol_id;
    }

    /**
     * attestation_type 0 third party, 1 fans team, 2 official; status 0 under review, 1 passed, 2
     * refused (description gives the reason).
     */
    static class Certification {
        String virtualuser_id;
        int attestation_type;
        int status;
        String description;
        Map<String, String> fields;
    }

    static class Bean {
        String virtualuser_id;
        String description;
        String creat_time;
        String money_type;
        String money_no;
    }

    static class Notice {
        String notice_type;
        String title;
        String content;
    }

    static class Version {
        int version_code;
        String version_name;
        String content;
        String download_url;
        int is_force;
    }

    private final Server server;

    MeEndpoints(Server server) {
        this.server = server;
    }

    void register() {
        server.route("aidouapi/appLogin/autoLogin", this::profile);
        server.route("FHADMINM/appLogin/queryFansAttCount", this::counts);
        server.route("FHADMINM/appUserCenter/update_head_img", this::updateHead);
        server.route("FHADMINM/appUserCenter/update_nickname", this::updateNickname);
        server.route("FHADMINM/appAidouStar/myFansList", this::fans);
        server.route("FHADMINM/appAidouStar/myIdoList", this::idols);
        server.route("FHADMINM/appAidouStar/myOfficeAuthList", this::officials);
        server.route("FHADMINM/appAidouStar/attention_cancel_stars", this::followIdol);
        server.route("FHADMINM/appUserCenter/myYDMoneyList", this::beans);
        server.route("FHADMINM/appCollection/myListPage", this::collections);
        server.route("aidouapi/appAuthUser/applyFor", this::applyFor);
        server.route("FHADMINM/appUserCenter/queryAuthenticationInfo", this::certification);
        server.route("aidouapi/appNotice/queryUserNotice", this::notice);
        server.route("FHADMINM/appVersion/updateVersion20", this::version);
        for (String info : new String[]{"myPublishInfo", "myProductPublishInfo", "otherPublishInfo"}) {
            server.route("aidouapi/appAuthUser/" + info, this::publishInfo);
        }
        server.route("FHADMINM/appAuthUser/myPublishLists", this::publishLists);
        server.route("aidouapi/appAuthUser/myProductPublishLists", this::publishLists);
        server.route("aidouapi/appAuthUser/otherPublishLists", this::publishLists);
    }

    private <T> List<T> table(String name, Class<T> type) {
        return server.store().table(name, type);
    }

    AccountEndpoints.User user(String id) {
        for (AccountEndpoints.User user : table("users", AccountEndpoints.User.class)) {
            if (user.virtualuser_id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Who follows whom: the shop's follow links (attention_third_auth, ShopEndpoints.follow).
     */
    List<ShopEndpoints.Link> follows() {
        return table("shop_follows", ShopEndpoints.Link.class);
    }

    int fansOf(String id) {
        int n = 0;
        for (ShopEndpoints.Link follow : follows()) {
            n += follow.target_id.equals(id) ? 1 : 0;
        }
        return n;
    }

    int followsOf(String id) {
        int n = 0;
        for (ShopEndpoints.Link follow : follows()) {
            n += follow.virtualuser_id.equals(id) ? 1 : 0;
        }
        return n;
    }

    int idolsOf(String id) {
        int n = 0;
        for (IdolFollow follow : table("idol_follows", IdolFollow.class)) {
            n += follow.virtualuser_id.equals(id) ? 1 : 0;
        }
        return n;
    }

    /**
     * The passed certification of a user, or null.
     */
    Certification certified(String id) {
        for (Certification c : table("certifications", Certification.class)) {
            if (c.virtualuser_id.equals(id) && c.status == 1) {
                return c;
            }
        }
        return null;
    }

    /**
     * The user's data as UserEntity carries it, with the caller's own session kept.
     */
    private Object profile(Request request) {
        AccountEndpoints.User user = request.userId() == null ? null : user(request.userId());
        if (user == null) {
            return Reply.fail01("未登录");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("virtualuser_id", user.virtualuser_id);
        datas.put("uskey", request.get("usKey"));
        datas.put("session_key", request.get("usKey"));
        datas.put("partner_id", user.partner_id);
        datas.put("account_no", user.account_no);
        datas.put("nick_name", user.nick_name);
        datas.put("head_img", user.head_img);
        datas.put("score", user.score);
        return Reply.ok01("", datas);
    }

    private Object counts(Request request) {
        String id = request.userId();
        if (id == null) {
            return Reply.fail("未登录");
        }
        Map<String, Object> reply = Reply.ok("");
        reply.put("fans_number", fansOf(id));
        reply.put("m_concern_number", followsOf(id));
        reply.put("love_aidou_count", idolsOf(id));
        return reply;
    }

    /**
     * The picture is kept under uploads/; the reply's datas is its URL.
     */
    private Object updateHead(Request request) {
        AccountEndpoints.User user = request.userId() == null ? null : user(request.userId());
        List<Request.Upload> files = request.uploads.get("file");
        if (user == null) {
            return Reply.fail("未登录");
        }
        if (files == null || files.isEmpty() || files.get(0).bytes.length == 0) {
            return Reply.fail("请选择头像");
        }
        user.head_img = server.url() + "uploads/" + user.virtualuser_id + "/" + files.get(0).fileName;
        return Reply.ok("头像修改成功", user.head_img);
    }

    private Object updateNickname(Request request) {
        AccountEndpoints.User user = request.userId() == null ? null : user(request.userId());
        String name = request.get("nick_name");
        if (user == null) {
            return Reply.fail("未登录");
        }
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail("昵称不能为空");
        }
        user.nick_name = name.trim();
        return Reply.ok("昵称修改成功");
    }

    private Object fans(Request request) {
        String id = request.userId();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ShopEndpoints.Link follow : follows()) {
            AccountEndpoints.User fan = user(follow.virtualuser_id);
            if (follow.target_id.equals(id) && fan != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("virtualuser_id", fan.virtualuser_id);
                row.put("nick_name", fan.nick_name);
                row.put("head_img", fan.head_img);
                row.put("fans_count", fansOf(fan.virtualuser_id));
                row.put("attention_count", followsOf(fan.virtualuser_id));
                rows.add(row);
            }
        }
        return Reply.ok("", Reply.page(rows, request));
    }

    private Object idols(Request request) {
        String id = request.userId();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (IdolFollow follow : table("idol_follows", IdolFollow.class)) {
            if (follow.virtualuser_id.equals(id)) {
                for (Idol idol : table("idols", Idol.class)) {
                    if (idol.idol_id == follow.idol_id) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("idol_id", idol.idol_id);
                        row.put("ido_name", idol.ido_name);
                        row.put("ido_head_img", idol.ido_head_img);
                        row.put("fans_count", idolFans(idol.idol_id));
                        row.put("isAtted", true);
                        rows.add(row);
                    }
                }
            }
        }
        return Reply.ok("", Reply.page(rows, request));
    }

    private int idolFans(int idolId) {
        int n = 0;
        for (IdolFollow follow : table("idol_follows", IdolFollow.class)) {
            n += follow.idol_id == idolId ? 1 : 0;
        }
        return n;
    }

    /**
     * The certified accounts the caller follows.
     */
    private Object officials(Request request) {
        String id = request.userId();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ShopEndpoints.Link follow : follows()) {
            Certification c = certified(follow.target_id);
            AccountEndpoints.User account = user(follow.target_id);
            if (follow.virtualuser_id.equals(id) && c != null && account != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("by_virtualuser_id", Integer.parseInt(account.virtualuser_id));
                row.put("nick_name", account.nick_name);
                row.put("head_img", account.head_img);
                row.put("attestation_type", c.attestation_type);
                row.put("fans_count", fansOf(account.virtualuser_id));
                row.put("attention_count", followsOf(account.virtualuser_id));
                row.put("isAttend", true);
                rows.add(row);
            }
        }
        return Reply.ok("", Reply.page(rows, request));
    }

    /**
     * attention_type is the state the app shows: 1 (followed) unfollows, 0 follows.
     */
    private Object followIdol(Request request) {
        String id = request.userId();
        int idolId = request.getInt("idol_id", 0);
        if (id == null) {
            return Reply.fail("未登录");
        }
        List<IdolFollow> follows = table("idol_follows", IdolFollow.class);
        boolean following = follows.removeIf(f -> f.virtualuser_id.equals(id) && f.idol_id == idolId);
        if (request.getInt("attention_type", 0) == 1) {
            return Reply.ok("取消关注成功");
        }
        IdolFollow follow = new IdolFollow();
        follow.virtualuser_id = id;
        follow.idol_id = idolId;
        follows.add(follow);
        return Reply.ok(following ? "已关注" : "关注成功");
    }

    /**
     * The ledger, newest first; money is the balance. money_type "1" keeps only income, "2" only
     * spending.
     */
    private Object beans(Request request) {
        String id = request.userId();
        String type = request.get("money_type");
        List<Bean> rows = new ArrayList<>();
        int balance = 0;
        for (Bean bean : table("beans", Bean.class)) {
            if (bean.virtualuser_id.equals(id)) {
                int amount = Integer.parseInt(bean.money_no);
                balance += "+".equals(bean.money_type) ? amount : -amount;
                if (type == null || type.equals("+".equals(bean.money_type) ? "1" : "2")) {
                    rows.add(0, bean);
                }
            }
        }
        Map<String, Object> reply = Reply.ok("", Reply.page(rows, request));
        reply.put("money", balance);
        return reply;
    }

    /**
     * The products the caller keeps as favourites (the shop's favourite links, set by
     * FHADMINM/appCollection/save in ShopEndpoints).
     */
    private Object collections(Request request) {
        String id = request.userId();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ShopEndpoints.Link link : table("shop_collections", ShopEndpoints.Link.class)) {
            for (ShopEndpoints.Product product : table("shop_products", ShopEndpoints.Product.class)) {
                if (link.virtualuser_id.equals(id) && link.target_id.equals(String.valueOf(product.shopcommon_id))) {
                    rows.add(productRow(product));
                }
            }
        }
        return Reply.ok01("", Reply.page(rows, request));
    }

    /**
     * A product as the product lists show it.
     */
    private static Map<String, Object> productRow(ShopEndpoints.Product product) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("shopcommon_id", product.shopcommon_id);
        row.put("shop_type", product.shop_type);
        row.put("shop_name", product.shop_name);
        row.put("shop_label", product.shop_label);
        row.put("pic_url", product.pic_url);
        row.put("current_price", product.current_price);
        row.put("origin_price", product.current_price);
        row.put("sale_no", product.sale_count);
        row.put("final_sale_no", product.sale_count);
        row.put("reserve_status", "");
        return row;
    }

    /**
     * What a publisher (virtualuser_id: a user or a shop merchant) has put out: publish_type 0
     * products, 1 community posts (CommunityEndpoints' rows, liked as the viewer sees them), 2
     * activities.
     */
    private List<Map<String, Object>> publications(String owner, int type, String viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (type == 1) {
            List<CommunityEndpoints.Post> posts = new ArrayList<>();
            for (CommunityEndpoints.Post post : table("idol_posts", CommunityEndpoints.Post.class)) {
                if (owner.equals(post.virtualuserId)) {
                    posts.add(post);
                }
            }
            return new CommunityEndpoints(server).squareRows(posts, viewer);
        }
        for (ShopEndpoints.Product product : table("shop_products", ShopEndpoints.Product.class)) {
            if (owner.equals(product.business_id) && product.activity == (type == 2)) {
                rows.add(type == 2 ? ShopEndpoints.activityRow(product) : productRow(product));
            }
        }
        return rows;
    }

    /**
     * The publisher's header for the viewer (login_virtualuser_id): who they are, whether the
     * viewer follows them, their counts.
     */
    private Object publishInfo(Request request) {
        String owner = request.get("virtualuser_id");
        String viewer = request.get("login_virtualuser_id");
        AccountEndpoints.User user = owner == null ? null : user(owner);
        ShopEndpoints.Merchant merchant = null;
        for (ShopEndpoints.Merchant m : table("shop_merchants", ShopEndpoints.Merchant.class)) {
            merchant = m.virtualuser_id.equals(owner) ? m : merchant;
        }
        if (user == null && merchant == null) {
            return Reply.fail("用户不存在");
        }
        Certification c = certified(owner);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("virtualuser_id", Integer.parseInt(owner));
        datas.put("nick_name", user != null ? user.nick_name : merchant.business_name);
        datas.put("head_img", user != null ? user.head_img : merchant.business_head);
        boolean following = false;
        for (ShopEndpoints.Link follow : follows()) {
            following |= follow.virtualuser_id.equals(viewer) && follow.target_id.equals(owner);
        }
        datas.put("isAttend", following);
        datas.put("m_concern_number", followsOf(owner));
        datas.put("love_aidou_count", idolsOf(owner));
        datas.put("fans_number", fansOf(owner));
        datas.put("is_certified", String.valueOf(c != null));
        datas.put("attestation_type", c == null ? "" : String.valueOf(c.attestation_type));
        datas.put("productCount", publications(owner, 0, viewer).size());
        datas.put("communityCount", publications(owner, 1, viewer).size());
        datas.put("activityCount", publications(owner, 2, viewer).size());
        return Reply.ok("", datas);
    }

    private Object publishLists(Request request) {
        String owner = request.get("virtualuser_id");
        if (owner == null) {
            return Reply.fail("用户不存在");
        }
        String viewer = server.store().userOf(String.valueOf(request.get("usKey")));
        return Reply.ok("", Reply.page(publications(owner, request.getInt("publish_type", 0), viewer), request));
    }

    /**
     * A new application replaces the caller's earlier one and waits for review. The phone must
     * come with the code sent to it.
     */
    private Object applyFor(Request request) {
        String id = request.userId();
        if (id == null) {
            return Reply.fail("未登录");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : new String[]{"attestation_type", "name", "phone", "id_name", "id_card", "qq", "wechat"}) {
            fields.put(name, request.get(name));
        }
        for (String required : new String[]{"attestation_type", "name", "phone", "id_name", "id_card"}) {
            if (fields.get(required) == null) {
                return Reply.fail("请填写完整的认证资料");
            }
        }
        if (request.uploads.get("file") == null || request.uploads.get("file").size() < 2) {
            return Reply.fail("请上传身份证正反面照片");
        }
        String code = request.get("vfCode");
        if (code == null || !code.equals(server.store().lastCode(fields.get("phone")))) {
            return Reply.fail("验证码错误");
        }
        server.store().send(fields.get("phone"), "");
        List<Certification> all = table("certifications", Certification.class);
        all.removeIf(c -> c.virtualuser_id.equals(id));
        Certification c = new Certification();
        c.virtualuser_id = id;
        c.attestation_type = Integer.parseInt(fields.get("attestation_type"));
        c.status = 0;
        c.description = "您的认证申请已提交，正在审核中";
        c.fields = fields;
        all.add(c);
        return Reply.ok("提交成功");
    }

    private Object certification(Request request) {
        String id = request.userId();
        for (Certification c : table("certifications", Certification.class)) {
            if (c.virtualuser_id.equals(id)) {
                Map<String, Object> datas = new LinkedHashMap<>();
                datas.put("attestation_type", c.attestation_type);
                datas.put("description", c.description);
                return Reply.ok("", datas);
            }
        }
        return Reply.fail("暂无认证申请");
    }

    private Object notice(Request request) {
        String type = request.get("notice_type");
        for (Notice notice : table("notices", Notice.class)) {
            if (notice.notice_type.equals(type)) {
                return Reply.ok01("", notice);
            }
        }
        return Reply.fail01("暂无提示");
    }

    private Object version(Request request) {
        List<Version> versions = table("version", Version.class);
        return versions.isEmpty() ? Reply.fail("暂无版本信息") : Reply.ok("", versions.get(versions.size() - 1));
    }
}
