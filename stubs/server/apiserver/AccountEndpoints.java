// Stand-in for the app's backend server: the account endpoints.
package apiserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts: verification codes, login with password, code or a QQ/WeChat/Weibo account, binding a
 * phone, registration by phone or mail, password reset, logout and deregistration, the account and
 * security page (phone, mail, password, platforms) and the onboarding's interests. Users are the
 * rows of the "users" table; a row that gives only account_no has that as its phone or mail.
 *
 * Fields read: account_no (or accountNo), password, vfCode (or code); a code is good for the
 * account it was sent to, and is used up by the step it completes. A user logs in with its
 * account_no, phone or mail.
 */
class AccountEndpoints {

    static class User {
        String virtualuser_id;
        String account_no;
        String password;
        String nick_name;
        String head_img;
        String partner_id;
        int score;
        boolean cameBefore;
        String phone;
        String email;
        String qq;
        String sina;
        String wx;
        String sex;
        String birthday;
        String interestIds;
    }

    static class Interest {
        String id;
        String interestName;
        String picUrl;
    }

    private final Server server;
    private final SecureRandom random = new SecureRandom();

    AccountEndpoints(Server server) {
        this.server = server;
    }

    void register() {
        server.route("FHADMINM/appRegister/sendVCode", this::sendCode);
        server.route("FHADMINM/appRegister/auth_checkCode", this::checkCode);
        server.route("aidouapi/appLogin/phone_email", this::loginWithPassword);
        server.route("aidouapi/appLogin/quick_login", this::loginWithCode);
        server.route("aidouapi/appRegister/phoneEmail", this::registerAccount);
        server.route("FHADMINM/appLogin/findPassword", this::findPassword);
        server.route("aidouapi/appRegister/logout", this::logout);
        server.route("aidouapi/appLogin/third_party", this::loginWithPlatform);
        server.route("aidouapi/appLogin/binding_phone", this::bindPhone);
        server.route("FHADMINM/appUserCenter/myAccountSafe", this::accountSafe);
        server.route("FHADMINM/appUserCenter/bindThirdAccount", this::bindPlatform);
        server.route("FHADMINM/appUserCenter/unbindAccount", this::unbindPlatform);
        server.route("FHADMINM/appUserCenter/bindPOEAccount", this::bindPhoneOrMail);
        server.route("FHADMINM/appUserCenter/updatePassword", this::updatePassword);
        server.route("aidouapi/userInterest/interestlist", this::interests);
        server.route("aidouapi/userInterest/saveinterest", this::saveInterests);
    }

    private List<User> users() {
        List<User> users = server.store().table("users", User.class);
        for (User user : users) {
            if (user.phone == null && user.email == null) {
                user.phone = user.account_no.contains("@") ? "" : user.account_no;
                user.email = user.account_no.contains("@") ? user.account_no : "";
            }
        }
        return users;
    }

    private User find(String account) {
        for (User user : users()) {
            if (account != null && !account.isEmpty() && (account.equals(user.account_no) || account.equals(user.phone) || account.equals(user.email))) {
                return user;
            }
        }
        return null;
    }

    private User byId(String userId) {
        for (User user : users()) {
            if (user.virtualuser_id.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    private static String account(Request request) {
        return request.get("account_no", "accountNo");
    }

    /**
     * True when the request carries the last code sent to its account; with use, the code is
     * then gone.
     */
    private boolean codeMatches(Request request, boolean use) {
        String account = account(request);
        String code = request.get("vfCode", "code");
        boolean matches = account != null && code != null && code.equals(server.store().lastCode(account));
        if (matches && use) {
            server.store().send(account, "");
        }
        return matches;
    }

    private Object sendCode(Request request) {
        String account = account(request);
        if (account == null) {
            return Reply.fail("请输入账号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        server.store().send(account, code);
        server.log("code for " + account + ": " + code);
        return Reply.ok("验证码已发送");
    }

    private Object checkCode(Request request) {
        return codeMatches(request, false) ? Reply.ok("验证通过") : Reply.fail("验证码错误");
    }

    private Object loginWithPassword(Request request) {
        User user = find(String.valueOf(account(request)));
        String password = request.get("password");
        if (user == null || user.password == null || !user.password.equals(password)) {
            return Reply.fail01("账号或密码错误");
        }
        return signedIn(user, "登录成功");
    }

    /**
     * Logging in with a code opens an account for a number that has none yet.
     */
    private Object loginWithCode(Request request) {
        if (!codeMatches(request, true)) {
            return Reply.fail01("验证码错误");
        }
        User user = find(account(request));
        if (user == null) {
            user = newUser(account(request), null);
        }
        return signedIn(user, "登录成功");
    }

    private Object registerAccount(Request request) {
        String account = account(request);
        String password = request.get("password");
        if (account == null || password == null) {
            return Reply.fail01("请输入账号和密码");
        }
        if (find(account) != null) {
            return Reply.fail01("该账号已注册");
        }
        if (!codeMatches(request, true)) {
            return Reply.fail01("验证码错误");
        }
        return signedIn(newUser(account, password), "注册成功");
    }

    private Object findPassword(Request request) {
        User user = find(String.valueOf(account(request)));
        String password = request.get("password");
        if (user == null) {
            return Reply.fail("该账号未注册");
        }
        if (password == null) {
            return Reply.fail("请输入新密码");
        }
        if (!codeMatches(request, true)) {
            return Reply.fail("验证码错误");
        }
        user.password = password;
        server.store().closeSessions(user.virtualuser_id);
        return Reply.ok("密码已重置");
    }

    /**
     * With an account and its code, the account is deregistered; without, the caller's session
     * ends.
     */
    private Object logout(Request request) {
        String account = account(request);
        if (account != null) {
            User user = find(account);
            if (user == null) {
                return Reply.fail("该账号未注册");
            }
            if (!codeMatches(request, true)) {
                return Reply.fail("验证码错误");
            }
            users().remove(user);
            server.store().closeSessions(user.virtualuser_id);
            return Reply.ok("账号已注销");
        }
        String userId = request.userId();
        if (userId == null) {
            return Reply.fail("未登录");
        }
        server.store().closeSessions(userId);
        return Reply.ok("已退出登录");
    }

    private User newUser(String account, String password) {
        int last = 10000;
        for (User user : users()) {
            last = Math.max(last, Integer.parseInt(user.virtualuser_id));
        }
        User user = new User();
        user.virtualuser_id = String.valueOf(last + 1);
        user.account_no = account;
        user.phone = account.contains("@") ? "" : account;
        user.email = account.contains("@") ? account : "";
        user.password = password;
        user.nick_name = "用户" + user.virtualuser_id;
        user.head_img = "";
        user.partner_id = "";
        users().add(user);
        return user;
    }

    /**
     * The UserEntity reply: the user's data with a new session token as uskey and session_key.
     * isFirstCome is true on the user's first login.
     */
    private Object signedIn(User user, String msg) {
        String token = server.store().openSession(user.virtualuser_id);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("virtualuser_id", user.virtualuser_id);
        datas.put("uskey", token);
        datas.put("session_key", token);
        datas.put("partner_id", user.partner_id);
        datas.put("account_no", user.account_no);
        datas.put("nick_name", user.nick_name);
        datas.put("head_img", user.head_img);
        datas.put("score", user.score);
        Map<String, Object> reply = Reply.ok01(msg, datas);
        reply.put("isFirstCome", !user.cameBefore);
        user.cameBefore = true;
        return reply;
    }

    /**
     * The field of the platform that the type (QQ, WEIXIN, SINA) names: get or, with a value, set.
     */
    private static String platform(User user, String type, String... value) {
        boolean set = value.length > 0;
        switch (String.valueOf(type)) {
            case "QQ":
                return set ? (user.qq = value[0]) : user.qq;
            case "WEIXIN":
                return set ? (user.wx = value[0]) : user.wx;
            case "SINA":
                return set ? (user.sina = value[0]) : user.sina;
            default:
                throw new IllegalArgumentException("no such platform: " + type);
        }
    }

    /**
     * The platform account signs in its user; an unknown one opens an account without a phone.
     */
    private Object loginWithPlatform(Request request) {
        String type = request.get("type");
        String openid = request.get("openid");
        if (openid == null) {
            return Reply.fail01("授权失败");
        }
        for (User user : users()) {
            if (openid.equals(platform(user, type))) {
                return signedIn(user, "登录成功");
            }
        }
        User user = newUser("", null);
        platform(user, type, openid);
        if (request.get("nick_name") != null) {
            user.nick_name = request.get("nick_name");
        }
        return signedIn(user, "登录成功");
    }

    /**
     * Binds the phone that the code was sent to; a user without an account number takes it as
     * one, and may set a password with it.
     */
    private Object bindPhone(Request request) {
        User user = byId(request.userId());
        String phone = account(request);
        if (user == null) {
            return Reply.fail01("请先登录");
        }
        User owner = phone == null ? null : find(phone);
        if (owner != null && owner != user) {
            return Reply.fail01("该手机号已被绑定");
        }
        if (!codeMatches(request, true)) {
            return Reply.fail01("验证码错误");
        }
        if (user.account_no.isEmpty() || user.account_no.equals(user.phone)) {
            user.account_no = phone;
        }
        user.phone = phone;
        if (request.get("password") != null) {
            user.password = request.get("password");
        }
        return signedIn(user, "绑定成功");
    }

    private Object accountSafe(Request request) {
        User user = byId(request.userId());
        if (user == null) {
            return Reply.fail("请先登录");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("account_no", user.account_no);
        datas.put("phone", user.phone);
        datas.put("email", user.email);
        datas.put("qq", user.qq);
        datas.put("sina", user.sina);
        datas.put("wx", user.wx);
        datas.put("has_password", user.password != null);
        return Reply.ok("成功", datas);
    }

    private Object bindPlatform(Request request) {
        User user = byId(request.userId());
        String openid = request.get("openid");
        if (user == null || openid == null) {
            return Reply.fail(user == null ? "请先登录" : "授权失败");
        }
        for (User other : users()) {
            if (other != user && openid.equals(platform(other, request.get("type")))) {
                return Reply.fail("该账号已绑定其他用户");
            }
        }
        platform(user, request.get("type"), openid);
        return Reply.ok("绑定成功");
    }

    private Object unbindPlatform(Request request) {
        User user = byId(request.userId());
        if (user == null) {
            return Reply.fail("请先登录");
        }
        if (platform(user, request.get("type")) == null) {
            return Reply.fail("未绑定");
        }
        platform(user, request.get("type"), (String) null);
        return Reply.ok("解绑成功");
    }

    /**
     * Binds the phone or mail address (account_type 0 or 1) that the code was sent to, in place of
     * the one before; the account number follows when it was the one replaced.
     */
    private Object bindPhoneOrMail(Request request) {
        User user = byId(request.userId());
        String account = account(request);
        if (user == null) {
            return Reply.fail("请先登录");
        }
        User owner = account == null ? null : find(account);
        if (owner != null && owner != user) {
            return Reply.fail("该账号已被绑定");
        }
        if (!codeMatches(request, true)) {
            return Reply.fail("验证码错误");
        }
        boolean mail = request.getInt("account_type", 0) == 1;
        String before = mail ? user.email : user.phone;
        if (user.account_no.isEmpty() || user.account_no.equals(before)) {
            user.account_no = account;
        }
        if (mail) {
            user.email = account;
        } else {
            user.phone = account;
        }
        return Reply.ok("绑定成功");
    }

    /**
     * The old password must be given when one is set.
     */
    private Object updatePassword(Request request) {
        User user = byId(request.userId());
        String password = request.get("password");
        if (user == null || password == null) {
            return Reply.fail(user == null ? "请先登录" : "请输入新密码");
        }
        if (user.password != null && !user.password.equals(request.get("oldPassword"))) {
            return Reply.fail("原密码错误");
        }
        user.password = password;
        return Reply.ok("密码已修改");
    }

    /**
     * The "interests" table, those the user saved marked isSelected 1 (an InsterstChoiceEntity:
     * resultCode 1 and interestlist).
     */
    private Object interests(Request request) {
        User user = byId(request.userId());
        List<String> chosen = user == null || user.interestIds == null
                ? new ArrayList<>() : Arrays.asList(user.interestIds.split(","));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Interest interest : server.store().table("interests", Interest.class)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", interest.id);
            row.put("interestName", interest.interestName);
            row.put("picUrl", interest.picUrl);
            row.put("isSelected", chosen.contains(interest.id) ? 1 : 0);
            list.add(row);
        }
        Map<String, Object> reply = Reply.ok("成功");
        reply.put("interestlist", list);
        return reply;
    }

    /**
     * Saves the onboarding: interestIds (comma-joined), sex and birthday.
     */
    private Object saveInterests(Request request) {
        User user = byId(request.userId());
        if (user == null) {
            return Reply.fail("请先登录");
        }
        user.interestIds = request.get("interestIds");
        user.sex = request.get("sex");
        user.birthday = request.get("birthday");
        return Reply.ok("保存成功");
    }
}
