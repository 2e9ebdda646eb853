// Stand-in for the app's backend server: the news, community, topic and report endpoints.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * News articles, user posts (the community feed, a topic's posts, the hot square), topics, the
 * comments and replies under a post or an article, likes, deletes and reports.
 *
 * Posts are the rows of "idol_posts"; a post belongs to the topics of "topic_posts", which a new
 * post joins by naming a topic as #title# or in topicIdNames. Comments hang on a target, "zx:" an
 * article's id or "commentTopic:" a post's id. Likes and deletes need the signed-in user, and only
 * the author deletes. A user's first like of a post, comment, article or review counts towards
 * the daily like task (IntegralEndpoints.awardLike).
 */
class CommunityEndpoints {
    /** The daily tasks (integral_tasks types) that a post and a comment count towards. */
    static final int POST_TASK = 1;
    static final int COMMENT_TASK = 3;

    static class Post {
        int userTopicId;
        int idolId;
        String virtualuserId;
        String nickName;
        String headImg;
        String content;
        List<String> imageList = new ArrayList<>();
        String creatTime;
        int commentCount;
        List<String> praisedBy = new ArrayList<>();
        int isTop;
    }

    static class News {
        int shopcommon_id;
        String shop_name;
        String information_type;
        String create_time;
        String pic_url;
        int popularity_count;
        int idol_id;
    }

    /** The article text of a news item and who liked it. */
    static class NewsDetail {
        int shopcommon_id;
        String shop_from;
        String shop_detail;
        List<String> praisedBy = new ArrayList<>();
    }

    static class Topic {
        int topic_id;
        String t_title;
        String t_content;
        String t_img;
        int browse_count;
        List<Integer> idolIds = new ArrayList<>();
    }

    static class TopicPost {
        int topic_id;
        int userTopicId;
    }

    static class CommentReply {
        int id;
        String virtualuser_id;
        String to_vid;
        String content;
        String create_time;
    }

    static class Comment {
        int id;
        String target;
        String virtualuser_id;
        String content;
        List<String> images = new ArrayList<>();
        String create_time;
        int floor;
        List<String> praisedBy = new ArrayList<>();
        List<CommentReply> replies = new ArrayList<>();
    }

    static class ReportType {
        int id;
        String typeName;
    }

    /** A filed report: what (target) was reported by whom, under which category. */
    static class Report {
        String target;
        String virtualuser_id;
        int informId;
    }

    private static final Pattern TAG = Pattern.compile("#([^#]+)#");
    private final Server server;
    private final Gson gson = new Gson();

    CommunityEndpoints(Server server) {
        this.server = server;
    }

    void register() {
        server.route("FHADMINM/appComment/queryCommentList3_0v", this::feed);
        server.route("FHADMINM/appComment/deleteComment", this::deleteFeedPost);
        server.route("FHADMINM/appTopic/queryHotTopic", this::hotTopics);
        server.route("FHADMINM/appTopic/getHotTopicInfo", this::hotTopicInfo);
        server.route("aidouapi/usertopic/hottopic", this::topicHot);
        server.route("aidouapi/usertopic/hottopicmore", this::topicHot);
        server.route("aidouapi/usertopic/hotsquare", this::hotSquare);
        server.route("aidouapi/usertopic/queryusertopicdetail", this::postDetail);
        server.route("aidouapi/usertopic/list", this::topicPosts);
        server.route("aidouapi/usertopic/save", this::savePost);
        server.route("aidouapi/usertopic/praise", this::praisePost);
        server.route("aidouapi/usertopic/delete", this::deletePost);
        server.route("aidouapi/topic/detail", this::topicDetail);
        server.route("aidouapi/usercomment/commentreply", this::reply);
        server.route("aidouapi/usercomment/praise", this::praiseComment);
        server.route("aidouapi/usercomment/delete", this::deleteComment);
        server.route("aidouapi/usercomment/commentlistmore", this::moreReplies);
        server.route("aidouapi/infromation/list", this::newsFeed);
        server.route("aidouapi/infromation/detail", this::newsDetail);
        server.route("aidouapi/infromation/praise", this::praiseNews);
        server.route("aidouapi/usertopic/loadinform", r -> reportTypes(r, "post:" + r.get("userTopicId")));
        server.route("aidouapi/usercomment/loadinform", r -> reportTypes(r, commentTarget(r)));
        server.route("aidouapi/usertopic/inform", r -> report(r, "post:" + r.get("userTopicId")));
        server.route("aidouapi/usercomment/inform", r -> report(r, commentTarget(r)));
    }

    private <T> List<T> table(String name, Class<T> type) {
        return server.store().table(name, type);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private AccountEndpoints.User user(String id) {
        for (AccountEndpoints.User user : table("users", AccountEndpoints.User.class)) {
            if (user.virtualuser_id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    private String nick(String id) {
        AccountEndpoints.User user = user(id);
        return user == null ? "" : user.nick_name;
    }

    private String head(String id) {
        AccountEndpoints.User user = user(id);
        return user == null ? "" : user.head_img;
    }

    /** Counts the user's daily task of the type (IntegralEndpoints) and returns the points it earned. */
    private int award(String userId, int task) {
        return new IntegralEndpoints(server).award(userId, task);
    }

    private int awardLike(String userId, String target) {
        return new IntegralEndpoints(server).awardLike(userId, target);
    }

    private static int toggle(List<String> praisedBy, String userId) {
        if (praisedBy.remove(userId)) {
            return 0;
        }
        praisedBy.add(userId);
        return 1;
    }

    // ---- posts ----

    private Post post(String id) {
        for (Post post : table("idol_posts", Post.class)) {
            if (String.valueOf(post.userTopicId).equals(id)) {
                return post;
            }
        }
        return null;
    }

    private List<Topic> topicsOf(Post post) {
        List<Topic> topics = new ArrayList<>();
        for (TopicPost link : table("topic_posts", TopicPost.class)) {
            if (link.userTopicId == post.userTopicId) {
                topics.add(topic(link.topic_id));
            }
        }
        return topics;
    }

    private Topic topic(int id) {
        for (Topic topic : table("topics", Topic.class)) {
            if (topic.topic_id == id) {
                return topic;
            }
        }
        return null;
    }

    private int postCount(Topic topic) {
        int count = 0;
        for (TopicPost link : table("topic_posts", TopicPost.class)) {
            if (link.topic_id == topic.topic_id && post(String.valueOf(link.userTopicId)) != null) {
                count++;
            }
        }
        return count;
    }

    /** The posts, of one topic when topicId is given, newest first or, for hot, most liked first. */
    private List<Post> posts(String topicId, boolean hot) {
        List<Post> posts = new ArrayList<>();
        for (Post post : table("idol_posts", Post.class)) {
            boolean inTopic = topicId == null;
            for (Topic topic : topicId == null ? new ArrayList<Topic>() : topicsOf(post)) {
                inTopic |= String.valueOf(topic.topic_id).equals(topicId);
            }
            if (inTopic) {
                posts.add(post);
            }
        }
        Comparator<Post> newest = (a, b) -> b.creatTime.compareTo(a.creatTime);
        posts.sort(hot ? Comparator.<Post>comparingInt(p -> -p.praisedBy.size()).thenComparing(newest) : newest);
        posts.sort(Comparator.comparingInt(p -> -p.isTop));
        return posts;
    }

    private Map<String, Object> feedRow(Post post, String userId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("comment_id", post.userTopicId);
        row.put("virtualuser_id", post.virtualuserId);
        row.put("head_img", post.headImg);
        row.put("nick_name", post.nickName);
        row.put("create_time", post.creatTime);
        row.put("content", post.content);
        row.put("commentPics", post.imageList);
        row.put("look_count", 0);
        row.put("comment_count", post.commentCount);
        row.put("prise_count", post.praisedBy.size());
        row.put("isPrised", post.praisedBy.contains(userId));
        row.put("is_top", post.isTop);
        row.put("is_attestation", "0");
        row.put("attestation_type", "");
        List<Map<String, Object>> titles = new ArrayList<>();
        for (Topic topic : topicsOf(post)) {
            Map<String, Object> title = new LinkedHashMap<>();
            title.put("topic_id", topic.topic_id);
            title.put("t_title", topic.t_title);
            titles.add(title);
        }
        row.put("topic_titles", titles);
        return row;
    }

    /** The community feed or a topic's posts (topic_id); sort_type 2 is hot, else newest first. */
    private Object feed(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : Reply.page(posts(r.get("topic_id"), "2".equals(r.get("sort_type"))), r)) {
            rows.add(feedRow(post, r.userId()));
        }
        Map<String, Object> reply = Reply.ok("成功", rows);
        reply.put("totalRow", posts(r.get("topic_id"), false).size());
        return reply;
    }

    /** True when the id names a post; ShopEndpoints hands a like of a post here. */
    boolean isPost(String id) {
        return post(id) != null;
    }

    Object praiseFeedPost(Request r) {
        String error = praise(r, post(r.get("comment_id")));
        if (error != null) {
            return Reply.fail(error);
        }
        Map<String, Object> reply = Reply.ok("点赞成功");
        reply.put("score", awardLike(r.userId(), "post:" + r.get("comment_id")));
        return reply;
    }

    /** Likes the post for the signed-in user; the reason it can't, or null. */
    private String praise(Request r, Post post) {
        String userId = r.userId();
        if (userId == null) {
            return "请先登录";
        }
        if (post == null) {
            return "动态不存在";
        }
        if (post.praisedBy.contains(userId)) {
            return "已经赞过了";
        }
        post.praisedBy.add(userId);
        return null;
    }

    private Object deleteFeedPost(Request r) {
        return removePost(r.userId(), post(r.get("comment_id"))) ? Reply.ok("删除成功") : Reply.fail("不能删除这条动态");
    }

    private boolean removePost(String userId, Post post) {
        if (userId == null || post == null || !userId.equals(post.virtualuserId)) {
            return false;
        }
        table("idol_posts", Post.class).remove(post);
        table("topic_posts", TopicPost.class).removeIf(link -> link.userTopicId == post.userTopicId);
        table("comments", Comment.class).removeIf(c -> c.target.equals("commentTopic:" + post.userTopicId));
        return true;
    }

    List<Map<String, Object>> squareRows(List<Post> posts, String userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : posts) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userTopicId", post.userTopicId);
            row.put("virtualuserId", post.virtualuserId);
            row.put("nickName", post.nickName);
            row.put("nickImg", post.headImg);
            row.put("headImg", post.headImg);
            row.put("creatTime", post.creatTime);
            row.put("content", post.content);
            row.put("imageUrl", post.imageList.isEmpty() ? "" : post.imageList.get(0));
            row.put("imageList", post.imageList);
            row.put("commentCount", post.commentCount);
            row.put("priseCount", post.praisedBy.size());
            row.put("isPrise", post.praisedBy.contains(userId) ? 1 : 0);
            row.put("prise", post.praisedBy.contains(userId) ? 1 : 0);
            row.put("isTop", post.isTop);
            rows.add(row);
        }
        return rows;
    }

    private Object hotSquare(Request r) {
        return Reply.ok01("成功", squareRows(Reply.page(posts(null, !"time".equals(r.get("sort"))), r), r.userId()));
    }

    private Object topicPosts(Request r) {
        if (topic(r.getInt("topicId", 0)) == null) {
            return Reply.fail01("话题不存在");
        }
        return Reply.ok01("成功", squareRows(Reply.page(posts(r.get("topicId"), "hot".equals(r.get("sort"))), r), r.userId()));
    }

    private Object postDetail(Request r) {
        Post post = post(r.get("userTopicId"));
        if (post == null) {
            return Reply.fail01("动态不存在");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("userTopicId", post.userTopicId);
        datas.put("virtualuserId", post.virtualuserId);
        datas.put("nickName", post.nickName);
        datas.put("headImg", post.headImg);
        datas.put("isAttestation", "0");
        datas.put("createTime", post.creatTime);
        datas.put("content", post.content);
        datas.put("imageList", post.imageList);
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Topic topic : topicsOf(post)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("topicId", topic.topic_id);
            item.put("topicName", topic.t_title);
            topics.add(item);
        }
        datas.put("topicList", topics);
        datas.put("praiseCount", post.praisedBy.size());
        datas.put("isPraise", post.praisedBy.contains(r.userId()) ? 1 : 0);
        return Reply.ok01("成功", datas);
    }

    /** A new post from the signed-in user, with its uploaded images; joins the topics it names. */
    private Post newPost(Request r, String userId) {
        Post post = new Post();
        for (Post other : table("idol_posts", Post.class)) {
            post.userTopicId = Math.max(post.userTopicId, other.userTopicId);
        }
        post.userTopicId++;
        post.idolId = r.getInt("idolentId", 0);
        post.virtualuserId = userId;
        post.nickName = nick(userId);
        post.headImg = head(userId);
        post.content = r.get("content");
        post.creatTime = now();
        for (Request.Upload upload : r.uploads.getOrDefault("file", new ArrayList<>())) {
            post.imageList.add(server.url() + "uploads/" + post.userTopicId + "/" + upload.fileName);
        }
        table("idol_posts", Post.class).add(0, post);
        List<Integer> topicIds = new ArrayList<>();
        String named = r.get("topicIdNames");
        if (named != null) {
            List<Map<String, Object>> tags = gson.fromJson(named, new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> tag : tags) {
                topicIds.add(((Number) tag.get("id")).intValue());
            }
        }
        Matcher matcher = TAG.matcher(post.content);
        while (matcher.find()) {
            for (Topic topic : table("topics", Topic.class)) {
                if (topic.t_title.replace("#", "").equals(matcher.group(1))) {
                    topicIds.add(topic.topic_id);
                }
            }
        }
        for (int topicId : new LinkedHashSet<>(topicIds)) {
            if (topic(topicId) != null) {
                TopicPost link = new TopicPost();
                link.topic_id = topicId;
                link.userTopicId = post.userTopicId;
                table("topic_posts", TopicPost.class).add(link);
            }
        }
        return post;
    }

    private Object savePost(Request r) {
        String userId = r.userId();
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        if (r.get("content") == null) {
            return Reply.fail01("请输入内容");
        }
        Post post = newPost(r, userId);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("score", award(userId, POST_TASK));
        datas.put("shardMsg", post.content);
        return Reply.ok01("发布成功", datas);
    }

    private Object praisePost(Request r) {
        String error = praise(r, post(r.get("userTopicId")));
        return error == null ? Reply.ok01("点赞成功", score(awardLike(r.userId(), "post:" + r.get("userTopicId")), null)) : Reply.fail01(error);
    }

    private Object deletePost(Request r) {
        return removePost(r.userId(), post(r.get("userTopicId"))) ? Reply.ok01("删除成功") : Reply.fail01("不能删除这条动态");
    }

    // ---- topics ----

    private List<Topic> hotTopicList() {
        List<Topic> topics = new ArrayList<>(table("topics", Topic.class));
        topics.sort(Comparator.comparingInt(t -> -postCount(t)));
        return topics;
    }

    private Map<String, Object> topicRow(Topic topic) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("topic_id", topic.topic_id);
        row.put("t_title", topic.t_title);
        row.put("t_content", topic.t_content);
        row.put("t_img", topic.t_img);
        row.put("browse_count", topic.browse_count);
        row.put("comments", postCount(topic));
        return row;
    }

    private Object hotTopics(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Topic topic : Reply.page(hotTopicList(), r)) {
            rows.add(topicRow(topic));
        }
        Map<String, Object> reply = Reply.ok("成功", rows);
        reply.put("totalRow", table("topics", Topic.class).size());
        return reply;
    }

    private Object hotTopicInfo(Request r) {
        Topic topic = topic(r.getInt("topic_id", 0));
        if (topic == null) {
            return Reply.fail("话题不存在");
        }
        topic.browse_count++;
        return Reply.ok("成功", topicRow(topic));
    }

    private Object topicHot(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Topic topic : Reply.page(hotTopicList(), r)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("topicId", topic.topic_id);
            row.put("tTitle", topic.t_title);
            row.put("tContent", topic.t_content);
            row.put("tImg", topic.t_img);
            row.put("browseCount", topic.browse_count);
            row.put("comments", postCount(topic));
            rows.add(row);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("topicHotList", rows);
        return Reply.ok01("成功", datas);
    }

    private Object topicDetail(Request r) {
        Topic topic = topic(r.getInt("topicId", 0));
        if (topic == null) {
            return Reply.fail01("话题不存在");
        }
        topic.browse_count++;
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("topicId", topic.topic_id);
        datas.put("title", topic.t_title);
        datas.put("content", topic.t_content);
        datas.put("img", topic.t_img);
        datas.put("browseCount", topic.browse_count);
        datas.put("commentCount", postCount(topic));
        datas.put("idolsList", Idol.rows(server.store(), topic.idolIds));
        return Reply.ok01("成功", datas);
    }

    // ---- comments ----

    /**
     * The comments of a post or an article (ShopEndpoints answers commentlist for products and
     * hands the rest here), oldest first, after the commentId cursor when one is given.
     */
    Object comments(Request r) {
        List<Comment> all = new ArrayList<>();
        for (Comment comment : table("comments", Comment.class)) {
            if (comment.target.equals(r.get("type") + ":" + r.get("shopcommonId"))) {
                all.add(comment);
            }
        }
        int from = 0;
        for (int i = 0; i < all.size(); i++) {
            if (String.valueOf(all.get(i).id).equals(r.get("commentId"))) {
                from = i + 1;
            }
        }
        String userId = r.userId();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : all.subList(from, Math.min(all.size(), from + r.getInt("pageSize", 10)))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("commentId", comment.id);
            row.put("virtualuserId", comment.virtualuser_id);
            row.put("nickName", nick(comment.virtualuser_id));
            row.put("headImg", head(comment.virtualuser_id));
            row.put("isAttestation", "0");
            row.put("attestationType", "");
            row.put("creatTime", comment.create_time);
            row.put("content", comment.content);
            row.put("commentPics", comment.images);
            row.put("floor", comment.floor);
            row.put("priseCount", comment.praisedBy.size());
            String praised = comment.praisedBy.contains(userId) ? "1" : "0";
            row.put("isPrise", praised);
            row.put("isPraise", praised);
            row.put("haveReply", comment.replies.size() > 3 ? 1 : 0);
            row.put("replyDatas", replyRows(comment.replies.subList(0, Math.min(3, comment.replies.size()))));
            rows.add(row);
        }
        return Reply.ok01("成功", rows);
    }

    private List<Map<String, Object>> replyRows(List<CommentReply> replies) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (CommentReply reply : replies) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("replyCommentId", reply.id);
            row.put("replyVirtualuserId", reply.virtualuser_id);
            row.put("fromToId", reply.id);
            row.put("fromName", nick(reply.virtualuser_id));
            row.put("fromImg", head(reply.virtualuser_id));
            row.put("toName", reply.to_vid == null ? "" : nick(reply.to_vid));
            row.put("replyContent", reply.content);
            row.put("creatTime", reply.create_time);
            rows.add(row);
        }
        return rows;
    }

    private int nextCommentId() {
        int id = 1000;
        for (Comment comment : table("comments", Comment.class)) {
            id = Math.max(id, comment.id);
            for (CommentReply reply : comment.replies) {
                id = Math.max(id, reply.id);
            }
        }
        return id + 1;
    }

    private static Map<String, Object> score(int score, Object replyCommentId) {
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("score", score);
        datas.put("replyCommentId", replyCommentId == null ? null : String.valueOf(replyCommentId));
        return datas;
    }

    /**
     * A comment on an article or post (shopcommonId and type), with any uploaded images; without a
     * target, a new community post. OrderEndpoints answers the path for product reviews (type
     * "shop") and hands the rest here.
     */
    Object comment(Request r) {
        String userId = r.userId();
        String content = r.get("content");
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        if (content == null) {
            return Reply.fail01("请输入评论内容");
        }
        if (r.get("shopcommonId") == null) {
            newPost(r, userId);
            return Reply.ok01("发布成功", score(award(userId, POST_TASK), null));
        }
        Comment comment = new Comment();
        comment.id = nextCommentId();
        comment.target = r.get("type") + ":" + r.get("shopcommonId");
        comment.virtualuser_id = userId;
        comment.content = content;
        comment.create_time = now();
        for (Request.Upload upload : r.uploads.getOrDefault("file", new ArrayList<>())) {
            comment.images.add(server.url() + "uploads/c" + comment.id + "/" + upload.fileName);
        }
        for (Comment other : table("comments", Comment.class)) {
            if (other.target.equals(comment.target)) {
                comment.floor = Math.max(comment.floor, other.floor);
            }
        }
        comment.floor++;
        table("comments", Comment.class).add(comment);
        Post post = comment.target.startsWith("commentTopic:") ? post(r.get("shopcommonId")) : null;
        if (post != null) {
            post.commentCount++;
        }
        return Reply.ok01("评论成功", score(award(userId, COMMENT_TASK), comment.id));
    }

    private Comment comment(String id) {
        for (Comment comment : table("comments", Comment.class)) {
            if (String.valueOf(comment.id).equals(id)) {
                return comment;
            }
        }
        return null;
    }

    /** The comment and reply that a replyId names, or null. */
    private Object[] reply(String replyId) {
        for (Comment comment : table("comments", Comment.class)) {
            for (CommentReply reply : comment.replies) {
                if (String.valueOf(reply.id).equals(replyId)) {
                    return new Object[]{comment, reply};
                }
            }
        }
        return null;
    }

    private Object reply(Request r) {
        String userId = r.userId();
        Comment comment = comment(r.get("commentId"));
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        if (comment == null) {
            return Reply.fail01("评论不存在");
        }
        if (r.get("content", "replyContent") == null) {
            return Reply.fail01("请输入回复内容");
        }
        CommentReply reply = new CommentReply();
        reply.id = nextCommentId();
        reply.virtualuser_id = userId;
        Object[] to = reply(r.get("replyId"));
        reply.to_vid = to == null ? r.get("toId") : ((CommentReply) to[1]).virtualuser_id;
        reply.content = r.get("content", "replyContent");
        reply.create_time = now();
        comment.replies.add(0, reply);
        return Reply.ok01("回复成功", score(0, reply.id));
    }

    private Object praiseComment(Request r) {
        String userId = r.userId();
        Comment comment = comment(r.get("commentId"));
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        if (comment == null) {
            return Reply.fail01("评论不存在");
        }
        int praised = toggle(comment.praisedBy, userId);
        return Reply.ok01("成功", score(praised == 1 ? awardLike(userId, "comment:" + comment.id) : 0, null));
    }

    private Object deleteComment(Request r) {
        String userId = r.userId();
        if ("0".equals(r.get("isReply"))) {
            Comment comment = comment(r.get("commentId"));
            if (comment == null || userId == null || !userId.equals(comment.virtualuser_id)) {
                return Reply.fail01("不能删除这条评论");
            }
            table("comments", Comment.class).remove(comment);
            Post post = comment.target.startsWith("commentTopic:") ? post(comment.target.substring(13)) : null;
            if (post != null) {
                post.commentCount--;
            }
            return Reply.ok01("删除成功");
        }
        Object[] found = reply(r.get("replyId"));
        if (found == null || userId == null || !userId.equals(((CommentReply) found[1]).virtualuser_id)) {
            return Reply.fail01("不能删除这条回复");
        }
        ((Comment) found[0]).replies.remove(found[1]);
        return Reply.ok01("删除成功");
    }

    /** The replies after the replyId cursor, ten at a time. */
    private Object moreReplies(Request r) {
        Comment comment = comment(r.get("commentId"));
        if (comment == null) {
            return Reply.fail01("评论不存在");
        }
        int from = 0;
        for (int i = 0; i < comment.replies.size(); i++) {
            if (String.valueOf(comment.replies.get(i).id).equals(r.get("replyId"))) {
                from = i + 1;
            }
        }
        int to = Math.min(comment.replies.size(), from + 10);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("hasMore", to < comment.replies.size() ? 1 : 0);
        datas.put("replyMoreList", replyRows(comment.replies.subList(from, to)));
        return Reply.ok01("成功", datas);
    }

    // ---- news ----

    private NewsDetail detail(int id) {
        for (NewsDetail detail : table("news_details", NewsDetail.class)) {
            if (detail.shopcommon_id == id) {
                return detail;
            }
        }
        NewsDetail detail = new NewsDetail();
        detail.shopcommon_id = id;
        detail.shop_from = "";
        detail.shop_detail = "";
        table("news_details", NewsDetail.class).add(detail);
        return detail;
    }

    private News news(String id) {
        for (News news : table("news", News.class)) {
            if (String.valueOf(news.shopcommon_id).equals(id)) {
                return news;
            }
        }
        return null;
    }

    /** The news feed, newest first, after the shopcommonId cursor when one is given. */
    private Object newsFeed(Request r) {
        List<News> all = new ArrayList<>(table("news", News.class));
        all.sort((a, b) -> b.create_time.compareTo(a.create_time));
        int from = 0;
        for (int i = 0; i < all.size(); i++) {
            if (String.valueOf(all.get(i).shopcommon_id).equals(r.get("shopcommonId"))) {
                from = i + 1;
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (News news : all.subList(from, Math.min(all.size(), from + r.getInt("pageSize", 10)))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shopcommonId", String.valueOf(news.shopcommon_id));
            row.put("shopName", news.shop_name);
            row.put("shopType", news.information_type);
            row.put("upTime", news.create_time);
            row.put("browseCount", String.valueOf(news.popularity_count));
            row.put("subPictureUrl", news.pic_url);
            row.put("masterPictureUrl", news.pic_url);
            rows.add(row);
        }
        return Reply.ok01("成功", rows);
    }

    private Object newsDetail(Request r) {
        News news = news(r.get("shopcommonId"));
        if (news == null) {
            return Reply.fail01("资讯不存在");
        }
        news.popularity_count++;
        NewsDetail detail = detail(news.shopcommon_id);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("shopcommonId", String.valueOf(news.shopcommon_id));
        datas.put("shopName", news.shop_name);
        datas.put("shopFrom", detail.shop_from);
        datas.put("shopDetail", detail.shop_detail);
        datas.put("upTime", news.create_time);
        datas.put("browseCount", String.valueOf(news.popularity_count));
        datas.put("likeCount", detail.praisedBy.size());
        int reviews = 0;
        for (Comment comment : table("comments", Comment.class)) {
            reviews += comment.target.equals("zx:" + news.shopcommon_id) ? 1 : 0;
        }
        datas.put("reviewCount", reviews);
        datas.put("isPraise", detail.praisedBy.contains(r.userId()) ? "1" : "0");
        datas.put("idolsList", Idol.rows(server.store(), Collections.singletonList(news.idol_id)));
        return Reply.ok01("成功", datas);
    }

    private Object praiseNews(Request r) {
        String userId = r.userId();
        News news = news(r.get("shopcommonId"));
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        if (news == null) {
            return Reply.fail01("资讯不存在");
        }
        int praised = toggle(detail(news.shopcommon_id).praisedBy, userId);
        return Reply.ok01(praised == 1 ? "点赞成功" : "已取消点赞", score(praised == 1 ? awardLike(userId, "news:" + news.shopcommon_id) : 0, null));
    }

    // ---- reports ----

    private static String commentTarget(Request r) {
        return "0".equals(r.get("isReply")) ? "comment:" + r.get("commentId") : "reply:" + r.get("replyId");
    }

    /** The categories, with the one the user already reported the target under as informId. */
    private Object reportTypes(Request r, String target) {
        String userId = r.userId();
        String informId = "";
        for (Report report : table("reports", Report.class)) {
            if (report.target.equals(target) && report.virtualuser_id.equals(userId)) {
                informId = String.valueOf(report.informId);
            }
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("informId", informId);
        datas.put("informList", table("report_types", ReportType.class));
        return Reply.ok01("成功", datas);
    }

    private Object report(Request r, String target) {
        String userId = r.userId();
        int informId = r.getInt("informId", 0);
        boolean known = false;
        for (ReportType type : table("report_types", ReportType.class)) {
            known |= type.id == informId;
        }
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        if (!known) {
            return Reply.fail01("请选择举报分类");
        }
        for (Report report : table("reports", Report.class)) {
            if (report.target.equals(target) && report.virtualuser_id.equals(userId)) {
                return Reply.fail01("已举报,受理中");
            }
        }
        Report report = new Report();
        report.target = target;
        report.virtualuser_id = userId;
        report.informId = informId;
        table("reports", Report.class).add(report);
        return Reply.ok01("举报成功");
    }
}
