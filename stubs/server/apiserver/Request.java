// Stand-in for the app's backend server: the request parsing of its core.
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request's fields: the query string, then a form-urlencoded or multipart body (text parts as
 * fields, file parts as uploads).
 */
public class Request {

    /**
     * A file part of a multipart body.
     */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final String method;
    public final String path;
    public final Map<String, List<String>> fields = new HashMap<>();
    public final Map<String, List<Upload>> uploads = new HashMap<>();
    private final Store store;

    Request(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /**
     * The first non-empty value among the given field names, or null.
     */
    public String get(String... names) {
        for (String name : names) {
            List<String> values = fields.get(name);
            if (values != null && !values.isEmpty() && !values.get(0).isEmpty()) {
                return values.get(0);
            }
        }
        return null;
    }

    public int getInt(String name, int defaultValue) {
        String value = get(name);
        return value == null ? defaultValue : (int) Double.parseDouble(value);
    }

    /**
     * The signed-in user: virtualuser_id when the app sends it, else the owner of the usKey or
     * token session. Null for a guest.
     */
    public String userId() {
        String id = get("virtualuser_id");
        if (id != null) {
            return id;
        }
        String token = get("usKey", "token");
        return token == null ? null : store.userOf(token);
    }

    private void add(String name, String value) {
        fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            add(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * Splits the body at the boundary lines. ISO-8859-1 keeps one char per byte, so positions in
     * the text are positions in the bytes.
     */
    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            if (next < 0 || text.startsWith("--", start + delimiter.length())) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            String headers = text.substring(headersStart, headersEnd);
            byte[] content = new byte[next - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    uploads.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new Upload(fileName.group(1), content));
                } else {
                    add(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
