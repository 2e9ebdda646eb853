// Stand-in for the app's backend server: an idol (star), the one row class of the "idols" table
// that every area reads.
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Idol {
    int idol_id;
    String ido_name;
    String ido_head_img;
    int fans_count;
    String alias_name;
    String birthday;
    String debutdate;

    /**
     * The idols that a product, a points item, a video, a topic or a news item names by id, in that
     * order, as the app's idol lists read them: idol_id, ido_name, ido_head_img.
     */
    static List<Map<String, Object>> rows(Store store, List<Integer> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : ids == null ? Collections.<Integer>emptyList() : ids) {
            for (Idol idol : store.table("idols", Idol.class)) {
                if (idol.idol_id == id) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("idol_id", idol.idol_id);
                    row.put("ido_name", idol.ido_name);
                    row.put("ido_head_img", idol.ido_head_img);
                    rows.add(row);
                }
            }
        }
        return rows;
    }
}
