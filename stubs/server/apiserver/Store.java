// Stand-in for the app's backend server: its in-memory state and seed data loader.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's state: the tables of seed.json, read into each area's row classes on first use
 * and changed in place, the sign-in sessions, and the codes "sent" to accounts.
 *
 * seed.json is a list of {"table": name, "rows": [...]} blocks; a comma after the last row or
 * block is allowed, so each area adds its block and rows as lines of their own. Blocks of the same
 * table add up, so an area may add rows to another area's table in a block of its own.
 */
public class Store {

    private final Gson gson = new Gson();
    private final Map<String, JsonArray> seed = new HashMap<>();
    private final Map<String, List<?>> tables = new HashMap<>();
    private final Map<String, Class<?>> rowClasses = new HashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> outbox = new ConcurrentHashMap<>();

    static Store load() {
        Store store = new Store();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonReader reader = new JsonReader(in);
            reader.setLenient(true);
            for (JsonElement block : new JsonParser().parse(reader).getAsJsonArray()) {
                if (block.isJsonObject()) {
                    JsonObject table = block.getAsJsonObject();
                    store.seed.merge(table.get("table").getAsString(), table.getAsJsonArray("rows"), (a, b) -> {
                        a.addAll(b);
                        return a;
                    });
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
        return store;
    }

    /**
     * The rows of a table as objects of the given class; the same list on every call, so a change
     * to it stays. Every area reads a table through the same row class (Object only to count).
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> table(String name, Class<T> type) {
        List<Object> rows = (List<Object>) tables.get(name);
        if (rows == null) {
            rows = (List<Object>) rows(name, type);
            tables.put(name, rows);
        } else if (type != Object.class && rowClasses.get(name) == null) {
            // Read only to count or clear so far: its rows become the area's row class in place.
            for (int i = 0; i < rows.size(); i++) {
                rows.set(i, gson.fromJson(gson.toJsonTree(rows.get(i)), type));
            }
        }
        if (type != Object.class) {
            Class<?> known = rowClasses.putIfAbsent(name, type);
            if (known != null && known != type) {
                throw new IllegalStateException("table " + name + " is read as " + known.getName() + " and as "
                        + type.getName() + ": the areas share one row class");
            }
        }
        return (List<T>) rows;
    }

    private <T> List<T> rows(String name, Class<T> type) {
        List<T> rows = new ArrayList<>();
        JsonArray json = seed.get(name);
        if (json != null) {
            for (JsonElement row : json) {
                if (row.isJsonObject()) {
                    rows.add(gson.fromJson(row, type));
                }
            }
        }
        return rows;
    }

    /**
     * A new session token for the user.
     */
    public String openSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    public String userOf(String token) {
        return sessions.get(token);
    }

    public void closeSessions(String userId) {
        sessions.values().removeIf(userId::equals);
    }

    /**
     * Stands in for the SMS or mail that carries a code: the last code sent to each account.
     */
    public void send(String account, String code) {
        outbox.put(account, code);
    }

    public String lastCode(String account) {
        return outbox.get(account);
    }
}
