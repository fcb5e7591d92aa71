package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Backend stand-in (stubs/server).
 * The wallet: createOrder and confirmPay buy a paid article ("arts"), plan ("game") or Betfair
 * trend chart ("match_payout") from the wallet, charge makes a pending Ping++ charge (by amount or
 * by a seeded product's id), the payment service's paid notice raises the wallet, and getPayHistory
 * lists both. Amounts are in hundredths of a 专家点券.
 */
class PayApi {
    /** Where the payment service posts its paid notice ({type: "charge.succeeded", data: {object: charge}}). */
    static final String NOTICE = "/pingpp/webhooks/";

    private final Store store;

    PayApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        String user = BackendServer.API + "user/";
        server.route("POST", user + "order/", this::createOrder);
        server.route("POST", user + "order/pay/", this::confirmPay);
        server.route("POST", user + "charge/", this::charge);
        server.route("GET", user + "payHistory/", this::payHistory);
        server.route("POST", NOTICE, this::paidNotice);
    }

    /** OrderResult: the order for item type/id at the item's price, and the wallet. */
    private JsonElement createOrder(Request request) {
        Store.User user = UserApi.signedIn(store, request);
        String type = request.required("type");
        int id = Integer.parseInt(request.required("id"));
        JsonObject item = item(type, id);
        if (store.bought(user, type, id)) {
            throw ApiError.refused("已购买");
        }
        String subject = type.equals("arts") ? item.get("title").getAsString() : type.equals("game") ? "串关方案" : "必发数据";
        Store.Order order = store.addOrder(user, type, id, item.get("amount").getAsInt(), subject);
        JsonObject json = new JsonObject();
        json.addProperty("idstr", order.idStr);
        json.addProperty("amount", order.amount);
        json.addProperty("subject", order.subject);
        json.addProperty("created", order.created);
        json.addProperty("extra", "");
        JsonObject wallet = new JsonObject();
        wallet.addProperty("amount", user.walletAmount);
        JsonObject data = new JsonObject();
        data.add("order", json);
        data.add("wallet", wallet);
        return BackendServer.ok("data", data);
    }

    /** Takes the order's amount from the wallet; refused on a short balance or another's order. */
    private JsonElement confirmPay(Request request) {
        Store.User user = UserApi.signedIn(store, request);
        Store.Order order = store.order(request.required("order_id"));
        if (order == null || order.user != user) {
            throw ApiError.refused("订单不存在");
        }
        if (!store.pay(order)) {
            throw ApiError.refused(order.paid ? "订单已支付" : "余额不足，请先充值");
        }
        return BackendServer.ok(null, null);
    }

    /** ChargeResult: a pending Ping++ charge of amount, or of a seeded product (product_id). */
    private JsonElement charge(Request request) {
        Store.User user = UserApi.signedIn(store, request);
        String channel = request.required("channel");
        int amount;
        int good;
        String productId = request.field("product_id");
        if (productId != null) {
            JsonObject product = find("products", "product_id", productId);
            amount = product.get("amount").getAsInt();
            good = product.get("good").getAsInt();
        } else {
            amount = Math.round(Float.parseFloat(request.required("amount")));
            good = amount;
        }
        if (amount <= 0) {
            throw ApiError.refused("充值金额有误");
        }
        Store.Charge charge = store.addCharge(user, amount, good, channel, String.format("充值%d专家点券", good / 100));
        JsonObject json = new JsonObject();
        json.addProperty("id", charge.id);
        json.addProperty("object", "charge");
        json.addProperty("livemode", false);
        json.addProperty("paid", false);
        json.addProperty("channel", channel);
        json.addProperty("amount", amount);
        json.addProperty("currency", "cny");
        json.addProperty("subject", charge.subject);
        json.addProperty("created", charge.created);
        json.add("credential", new JsonObject());
        return BackendServer.ok("data", json);
    }

    /** The payment service's notice that a charge was paid: raises its user's wallet once. */
    private JsonElement paidNotice(Request request) {
        JsonObject charge = request.json.getAsJsonObject("data").getAsJsonObject("object");
        Store.Charge known = store.charge(charge.get("id").getAsString());
        if (!"charge.succeeded".equals(request.field("type")) || known == null || !charge.get("paid").getAsBoolean()) {
            throw ApiError.refused("unknown notice");
        }
        store.chargePaid(known);
        return BackendServer.ok(null, null);
    }

    /** PayHistoryResult: page "page" (from 1) of the user's history, newest first. */
    private JsonElement payHistory(Request request) {
        List<JsonObject> rows = store.payHistory(UserApi.signedIn(store, request));
        int page = request.intField("page", 1);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * HomeApi.PAGE_SIZE; i >= 0 && i < Math.min(rows.size(), page * HomeApi.PAGE_SIZE); i++) {
            data.add(rows.get(i));
        }
        JsonObject result = BackendServer.ok("data", data);
        result.addProperty("num_pages", (rows.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE);
        return result;
    }

    /** The seeded item a PayItem type and id name: an article, a plan or a match's Betfair data. */
    private JsonObject item(String type, int id) {
        switch (type) {
            case "arts":
                return find("articles", "id", String.valueOf(id));
            case "game":
                return find("tickets", "id", String.valueOf(id));
            case "match_payout":
                return find("betfair", "data_id", String.valueOf(id));
            default:
                throw ApiError.refused("unknown type " + type);
        }
    }

    private JsonObject find(String kind, String key, String value) {
        for (JsonElement element : store.seeded(kind)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw ApiError.refused("商品不存在");
    }
}
