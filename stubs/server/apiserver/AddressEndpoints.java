// Stand-in for the app's backend server: the shipping address and customs ID card endpoints.
package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Shipping addresses (the "addresses" table, FHADMINM/appAddress/...) and customs ID cards (the
 * "idcards" table, aidouapi/idcard/...), each user seeing and changing only their own rows.
 * A default row is marked 0 (is_default, isDefault); marking one row default unmarks the user's
 * others. A new ID card needs its name, a number of letters and digits, and both card images.
 */
class AddressEndpoints {

    static class Address {
        int address_id;
        String virtualuser_id;
        int area_id;
        String consignee;
        String phone;
        String city_name;
        String detail_address;
        int is_default = 1;
    }

    static class IdCard {
        String id;
        String virtualuserId;
        String name;
        String gender;
        String national;
        String birthDate;
        String address;
        String idcards;
        String issuingAuthority;
        String issueDate;
        String expiryDate;
        String frontIdcardImg;
        String backIdcardImg;
        String isDefault = "1";
        String countriesRegions;
    }

    private final Server server;

    AddressEndpoints(Server server) {
        this.server = server;
    }

    void register() {
        server.route("FHADMINM/appAddress/addressList", this::addressList);
        server.route("FHADMINM/appAddress/addAddress", request -> saveAddress(request, false));
        server.route("FHADMINM/appAddress/addressEdit", request -> saveAddress(request, true));
        server.route("FHADMINM/appAddress/addressDelete", this::deleteAddress);
        server.route("FHADMINM/appAddress/defaultAddress", this::defaultAddress);
        server.route("aidouapi/idcard/idcardList", this::idCardList);
        server.route("aidouapi/idcard/saveIdcard", request -> saveIdCard(request, false));
        server.route("aidouapi/idcard/editIdcard", request -> saveIdCard(request, true));
        server.route("aidouapi/idcard/deleteIdcard", this::deleteIdCard);
    }

    /**
     * The user's rows of a table, in their order.
     */
    private <T> List<T> mine(String table, Class<T> type, Function<T, String> owner, String userId) {
        List<T> mine = new ArrayList<>();
        for (T row : server.store().table(table, type)) {
            if (owner.apply(row).equals(userId)) {
                mine.add(row);
            }
        }
        return mine;
    }

    private List<Address> addresses(String userId) {
        return mine("addresses", Address.class, address -> address.virtualuser_id, userId);
    }

    private Address address(Request request, String userId) {
        return addresses(userId).stream()
                .filter(address -> String.valueOf(address.address_id).equals(request.get("address_id"))).findFirst().orElse(null);
    }

    private Object addressList(Request request) {
        String userId = request.userId();
        if (userId == null) {
            return Reply.fail("请先登录");
        }
        Map<String, Object> reply = Reply.ok("查询成功");
        reply.put("addressData", addresses(userId));
        return reply;
    }

    private Object saveAddress(Request request, boolean edit) {
        String userId = request.userId();
        if (userId == null) {
            return Reply.fail("请先登录");
        }
        Address address = edit ? address(request, userId) : new Address();
        if (address == null) {
            return Reply.fail("该地址不存在");
        }
        String consignee = request.get("consignee");
        String phone = request.get("phone");
        String city = request.get("city_name");
        String detail = request.get("detail_address");
        if (consignee == null || phone == null || city == null || detail == null) {
            return Reply.fail("请填写完整的收货地址");
        }
        if (!edit) {
            List<Address> all = server.store().table("addresses", Address.class);
            for (Address other : all) {
                address.address_id = Math.max(address.address_id, other.address_id);
            }
            address.address_id++;
            address.virtualuser_id = userId;
            all.add(address);
        }
        address.consignee = consignee;
        address.phone = phone;
        address.city_name = city;
        address.detail_address = detail;
        address.area_id = request.getInt("area_id", address.area_id);
        address.is_default = request.getInt("is_default", address.is_default);
        if (address.is_default == 0) {
            for (Address other : addresses(userId)) {
                other.is_default = other == address ? 0 : 1;
            }
        }
        return Reply.ok("保存成功");
    }

    private Object deleteAddress(Request request) {
        Address address = address(request, String.valueOf(request.userId()));
        if (address == null) {
            return Reply.fail("该地址不存在");
        }
        server.store().table("addresses", Address.class).remove(address);
        return Reply.ok("删除成功");
    }

    private Object defaultAddress(Request request) {
        String userId = request.userId();
        if (userId == null) {
            return Reply.fail("请先登录");
        }
        for (Address address : addresses(userId)) {
            if (address.is_default == 0) {
                return Reply.ok("查询成功", address);
            }
        }
        return Reply.ok("暂无默认地址");
    }

    private static String cardUser(Request request) {
        String userId = request.get("virtualuserId");
        return userId != null ? userId : request.userId();
    }

    private List<IdCard> idCards(String userId) {
        return mine("idcards", IdCard.class, card -> card.virtualuserId, userId);
    }

    private IdCard idCard(Request request, String userId) {
        return idCards(userId).stream().filter(card -> card.id.equals(request.get("id"))).findFirst().orElse(null);
    }

    private Object idCardList(Request request) {
        String userId = cardUser(request);
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        return Reply.ok01("查询成功", idCards(userId));
    }

    /**
     * Name, number (letters and digits) and, for a new card, both images; an edit keeps the
     * stored image of a side it sends none for.
     */
    private Object saveIdCard(Request request, boolean edit) {
        String userId = cardUser(request);
        if (userId == null) {
            return Reply.fail01("请先登录");
        }
        IdCard card = edit ? idCard(request, userId) : new IdCard();
        if (card == null) {
            return Reply.fail01("该身份证信息不存在");
        }
        String name = request.get("name");
        String number = request.get("idcards");
        if (name == null || number == null) {
            return Reply.fail01("请填写姓名和身份证号");
        }
        if (!number.matches("^[A-Za-z0-9]+$")) {
            return Reply.fail01("身份证号码输入不正确");
        }
        String front = image(request, "frontIdcardImg", card.frontIdcardImg);
        String back = image(request, "backIdcardImg", card.backIdcardImg);
        if (front == null || back == null) {
            return Reply.fail01("请同时上传身份证正面和反面");
        }
        if (!edit) {
            int last = 0;
            List<IdCard> all = server.store().table("idcards", IdCard.class);
            for (IdCard other : all) {
                last = Math.max(last, Integer.parseInt(other.id));
            }
            card.id = String.valueOf(last + 1);
            card.virtualuserId = userId;
            all.add(card);
        }
        card.countriesRegions = request.get("countriesRegions");
        card.name = name;
        card.idcards = number;
        card.frontIdcardImg = front;
        card.backIdcardImg = back;
        if (request.get("isDefault") != null) {
            card.isDefault = request.get("isDefault");
        }
        if ("0".equals(card.isDefault)) {
            for (IdCard other : idCards(userId)) {
                other.isDefault = other == card ? "0" : "1";
            }
        }
        return Reply.ok01(edit ? "修改成功" : "添加成功");
    }

    /**
     * Where the side's image now stands: an uploaded file is kept under uploads/ by its name, a
     * text part is the URL of an image already stored; with neither, the side keeps what it had.
     */
    private String image(Request request, String side, String stored) {
        List<Request.Upload> files = request.uploads.get(side);
        if (files != null && !files.isEmpty() && files.get(0).bytes.length > 0) {
            return server.url() + "uploads/" + files.get(0).fileName;
        }
        String url = request.get(side);
        return url != null ? url : stored;
    }

    private Object deleteIdCard(Request request) {
        IdCard card = idCard(request, String.valueOf(cardUser(request)));
        if (card == null) {
            return Reply.fail01("该身份证信息不存在");
        }
        server.store().table("idcards", IdCard.class).remove(card);
        return Reply.ok01("删除成功");
    }
}
