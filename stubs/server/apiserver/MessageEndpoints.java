// Stand-in for the app's backend server: the message and feedback endpoints.
package apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's messages by category ("message_types", "messages"), marking one read, and feedback
 * ("feedback"): a feedback is filed with its pictures and answered at once with a receipt, a
 * message in the feedback-reply category (type 6) that points at it.
 *
 * Fields read: virtualuser_id, message_type_id with pageNo/pageSize, message_id, feedback_id,
 * and the multipart content, contact and "file" parts of a feedback.
 */
class MessageEndpoints {

    static final int FEEDBACK_REPLY_TYPE = 6;
    static final String RECEIPT = "您的反馈已收到，我们会尽快处理，感谢您的支持！";

    static class MessageType {
        int message_type_id;
        String title;
    }

    static class Message {
        int message_id;
        String virtualuser_id;
        int message_type_id;
        String title;
        String content;
        String img;
        String create_time;
        String feedback_id;
        boolean read;
    }

    static class Feedback {
        String feedback_id;
        String virtualuser_id;
        String content;
        String contact;
        String description;
        String creat_time;
        List<String> picList;
    }

    private final Server server;

    MessageEndpoints(Server server) {
        this.server = server;
    }

    void register() {
        server.route("aidouapi/appMessage/queryMessageTypeList", this::categories);
        server.route("aidouapi/appMessage/queryMessageList", this::messages);
        server.route("FHADMINM/appMessage/readMessage", this::markRead);
        server.route("FHADMINM/appFeedBack/feedback", this::feedback);
        server.route("FHADMINM/appFeedBack/queryFeedBackList", this::feedbackReply);
    }

    private List<Message> messages() {
        return server.store().table("messages", Message.class);
    }

    private List<Feedback> feedbacks() {
        return server.store().table("feedback", Feedback.class);
    }

    /** The user's messages of the type, newest first. */
    private List<Message> inbox(String userId, int typeId) {
        List<Message> rows = new ArrayList<>();
        for (Message message : messages()) {
            if (message.virtualuser_id.equals(userId) && message.message_type_id == typeId) {
                rows.add(message);
            }
        }
        rows.sort(Comparator.comparing((Message m) -> m.create_time).thenComparingInt(m -> m.message_id).reversed());
        return rows;
    }

    /** Each category with its newest message and the number not read yet. */
    private Object categories(Request request) {
        String userId = request.userId();
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (MessageType type : server.store().table("message_types", MessageType.class)) {
            List<Message> inbox = inbox(userId, type.message_type_id);
            int unread = 0;
            for (Message message : inbox) {
                unread += message.read ? 0 : 1;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("message_type_id", type.message_type_id);
            row.put("title", type.title);
            row.put("content", inbox.isEmpty() ? "" : inbox.get(0).content);
            row.put("create_time", inbox.isEmpty() ? "" : inbox.get(0).create_time);
            row.put("not_read_count", unread);
            rows.add(row);
        }
        return Reply.ok01("成功", rows);
    }

    private Object messages(Request request) {
        String userId = request.userId();
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Message message : Reply.page(inbox(userId, request.getInt("message_type_id", 0)), request)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("message_id", message.message_id);
            row.put("title", message.title);
            row.put("content", message.content);
            row.put("img", message.img);
            row.put("create_time", message.create_time);
            row.put("have_read", message.read ? 1 : 0);
            row.put("feedback_id", message.feedback_id);
            rows.add(row);
        }
        return Reply.ok01("成功", rows);
    }

    private Object markRead(Request request) {
        int id = request.getInt("message_id", 0);
        for (Message message : messages()) {
            if (message.message_id == id && message.virtualuser_id.equals(request.userId())) {
                message.read = true;
                return Reply.ok("已读");
            }
        }
        return Reply.fail("消息不存在");
    }

    private Object feedback(Request request) {
        String userId = request.userId();
        String content = request.get("content");
        if (userId == null) {
            return Reply.fail("请先登录");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("请输入反馈内容");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Feedback feedback = new Feedback();
        feedback.feedback_id = String.valueOf(feedbacks().size() + 1);
        feedback.virtualuser_id = userId;
        feedback.content = content;
        feedback.contact = request.get("contact");
        feedback.description = RECEIPT;
        feedback.creat_time = now;
        feedback.picList = new ArrayList<>();
        List<Request.Upload> files = request.uploads.getOrDefault("file", new ArrayList<>());
        for (int i = 0; i < files.size(); i++) {
            feedback.picList.add(server.url() + "upload/feedback/" + feedback.feedback_id + "_" + i + "_" + files.get(i).fileName);
        }
        feedbacks().add(feedback);

        Message receipt = new Message();
        for (Message message : messages()) {
            receipt.message_id = Math.max(receipt.message_id, message.message_id);
        }
        receipt.message_id++;
        receipt.virtualuser_id = userId;
        receipt.message_type_id = FEEDBACK_REPLY_TYPE;
        receipt.title = "意见反馈回复";
        receipt.content = RECEIPT;
        receipt.img = "";
        receipt.create_time = now;
        receipt.feedback_id = feedback.feedback_id;
        messages().add(receipt);
        return Reply.ok("提交成功");
    }

    /** One feedback, with its reply as description. */
    private Object feedbackReply(Request request) {
        String id = request.get("feedback_id");
        for (Feedback feedback : feedbacks()) {
            if (feedback.feedback_id.equals(id)) {
                return Reply.ok("成功", feedback);
            }
        }
        return Reply.fail("反馈不存在");
    }
}
