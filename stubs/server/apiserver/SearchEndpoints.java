// Stand-in for the app's backend server: search and product categories.
package apiserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Product search by name, the hot search words and the product categories with their products.
 * Tables: "catalog_products" (CommodityEntity rows with their category dict_id),
 * "hot_search_words" (a word and how often it was searched), "product_categories".
 *
 * Each search by name counts for its word, so the hot list is the most searched words first.
 */
class SearchEndpoints {

    static class Product {
        int shopcommon_id;
        String shop_type;
        String shop_name;
        String shop_label;
        String pic_url;
        double current_price;
        double origin_price;
        int sale_no;
        int final_sale_no;
        int sales_secret;
        String reserve_status;
        int dict_id;
    }

    static class HotWord {
        String search_name;
        int search_count;
    }

    static class Category {
        int dict_id;
        String name;
        String pic_url;
    }

    private static final int HOT_WORDS = 10;

    private final Server server;

    SearchEndpoints(Server server) {
        this.server = server;
    }

    void register() {
        server.route("FHADMINM/appProduct/queryHotSearchList", this::hotWords);
        server.route("FHADMINM/appProduct/queryProListBySearchName", this::searchByName);
        server.route("FHADMINM/appProduct/queryProductCatagory", r -> Reply.ok("成功", categories()));
        server.route("FHADMINM/appProduct/queryProListByDicId", this::byCategory);
    }

    private List<Product> products() {
        return server.store().table("catalog_products", Product.class);
    }

    private List<HotWord> words() {
        return server.store().table("hot_search_words", HotWord.class);
    }

    private List<Category> categories() {
        return server.store().table("product_categories", Category.class);
    }

    private Object hotWords(Request request) {
        List<HotWord> hot = new ArrayList<>(words());
        hot.sort(Comparator.comparingInt((HotWord w) -> w.search_count).reversed());
        return Reply.ok("成功", hot.subList(0, Math.min(HOT_WORDS, hot.size())));
    }

    /**
     * Products whose name holds the word (letters in any case), a page of them.
     */
    private Object searchByName(Request request) {
        String word = request.get("search_name");
        if (word == null || word.trim().isEmpty()) {
            return Reply.fail("请输入搜索内容");
        }
        word = word.trim();
        count(word);
        String key = word.toLowerCase(Locale.ROOT);
        List<Product> found = new ArrayList<>();
        for (Product product : products()) {
            if (product.shop_name.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(product);
            }
        }
        return Reply.ok("成功", Reply.page(found, request));
    }

    private void count(String word) {
        for (HotWord hot : words()) {
            if (hot.search_name.equals(word)) {
                hot.search_count++;
                return;
            }
        }
        HotWord hot = new HotWord();
        hot.search_name = word;
        hot.search_count = 1;
        words().add(hot);
    }

    /**
     * The products of a category, ordered by sort: 0 as listed, 1 best-selling first, 2 cheapest
     * first.
     */
    private Object byCategory(Request request) {
        int dictId = request.getInt("dict_id", -1);
        boolean known = false;
        for (Category category : categories()) {
            known |= category.dict_id == dictId;
        }
        if (!known) {
            return Reply.fail("分类不存在");
        }
        List<Product> found = new ArrayList<>();
        for (Product product : products()) {
            if (product.dict_id == dictId) {
                found.add(product);
            }
        }
        int sort = request.getInt("sort", 0);
        if (sort == 1) {
            found.sort(Comparator.comparingInt((Product p) -> p.sale_no).reversed());
        } else if (sort == 2) {
            found.sort(Comparator.comparingDouble((Product p) -> p.current_price));
        }
        return Reply.ok("成功", Reply.page(found, request));
    }
}
