/*
 * Keeps posted feedback and each signed-in user's lottery name in instance fields, each locked on
 * its own container, and returns them on a GET of the same path; blank feedback content and a
 * missing session are refused.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in (stubs/server).
 * The user feedback (TelvaVexApi.submitFeedback), kept with the device it came from and readable
 * back with a GET on the same path; and the lottery account name the lottery page links to the
 * signed-in user (TelvaVexApi.postLinkLotteryName), readable back with a GET.
 */
class MiscApi {
    private final Store store;
    private final JsonArray feedback = new JsonArray();
    private final JsonObject lotteryNames = new JsonObject();

    MiscApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("POST", BackendServer.API + "user/feedback/", this::submit);
        server.route("GET", BackendServer.API + "user/feedback/", this::list);
        server.route("POST", BackendServer.API + "user/lotteryName/", this::linkLotteryName);
        server.route("GET", BackendServer.API + "user/lotteryName/", this::lotteryName);
    }

    private JsonElement submit(Request request) {
        String content = request.field("content");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.refused("请填写有效信息");
        }
        JsonObject item = new JsonObject();
        item.addProperty("content", content);
        for (String name : new String[]{"contact", "version", "sdk", "model"}) {
            item.addProperty(name, request.field(name));
        }
        synchronized (feedback) {
            feedback.add(item);
        }
        return BackendServer.ok(null, null);
    }

    private JsonElement list(Request request) {
        synchronized (feedback) {
            return BackendServer.ok("data", feedback.deepCopy());
        }
    }

    private JsonElement linkLotteryName(Request request) {
        Store.User user = store.session(request.field("token"));
        if (user == null) {
            throw ApiError.forbidden("请先登录");
        }
        synchronized (lotteryNames) {
            lotteryNames.addProperty(user.userid, request.required("lottery_name"));
        }
        return BackendServer.ok(null, null);
    }

    private JsonElement lotteryName(Request request) {
        Store.User user = UserApi.signedIn(store, request);
        JsonObject data = new JsonObject();
        synchronized (lotteryNames) {
            data.add("lottery_name", lotteryNames.get(user.userid));
        }
        return BackendServer.ok("data", data);
    }
}
