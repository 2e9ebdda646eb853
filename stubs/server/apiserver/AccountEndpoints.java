// Stand-in for the app's backend server: the account endpoints.
package apiserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts: verification codes, login with password or code, registration by phone or mail,
 * password reset, logout and deregistration. Users are the rows of the "users" table.
 *
 * Fields read: account_no (or accountNo), password, vfCode (or code); a code is good for the
 * account it was sent to, and is used up by the step it completes.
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
    }

    private List<User> users() {
        return server.store().table("users", User.class);
    }

    private User find(String account) {
        for (User user : users()) {
            if (user.account_no.equals(account)) {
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
}
