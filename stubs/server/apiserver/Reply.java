// Stand-in for the app's backend server: the reply envelope of its core.
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The envelope the entities read: resultCode, msg and datas. The FHADMINM endpoints answer
 * resultCode as the int 1 (BaseResult and its kin compare getResultCode() == 1); the aidouapi
 * ones as the String "01" (BaseResponse readers compare "01" or "1").
 */
public class Reply {

    public static Map<String, Object> ok(String msg) {
        return envelope(1, msg);
    }

    public static Map<String, Object> ok(String msg, Object datas) {
        Map<String, Object> reply = ok(msg);
        reply.put("datas", datas);
        return reply;
    }

    public static Map<String, Object> fail(String msg) {
        return envelope(0, msg);
    }

    public static Map<String, Object> ok01(String msg) {
        return envelope("01", msg);
    }

    public static Map<String, Object> ok01(String msg, Object datas) {
        Map<String, Object> reply = ok01(msg);
        reply.put("datas", datas);
        return reply;
    }

    public static Map<String, Object> fail01(String msg) {
        return envelope("00", msg);
    }

    /**
     * The page the request asks for with pageNo (from 1) and pageSize (10 when absent).
     */
    public static <T> List<T> page(List<T> all, Request request) {
        int size = Math.max(1, request.getInt("pageSize", 10));
        int from = (Math.max(1, request.getInt("pageNo", 1)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static Map<String, Object> envelope(Object resultCode, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("resultCode", resultCode);
        reply.put("msg", msg);
        return reply;
    }
}
