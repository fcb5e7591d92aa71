package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in (stubs/server).
 * Betfair data of a match (the seeded "betfair" kind, by data_id): getBfOverview (the volumes of
 * home, draw, away, big and small) and getTrendChart, the paid profit-index trend, which answers
 * 403 until the signed-in user bought the match's chart (PayItem type "match_payout", PayApi).
 */
class BetfairApi {
    private final Store store;

    BetfairApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        String data = BackendServer.API + "data/";
        server.route("GET", data + "bfOverview/", request -> BackendServer.ok("result",
                betfair(Integer.parseInt(request.required("type"))).get("overview")));
        server.route("GET", data + "trendChart/{id}/", this::trendChart);
    }

    private JsonElement trendChart(Request request) {
        int dataId = Integer.parseInt(request.pathParams.get(0));
        JsonObject betfair = betfair(dataId);
        if (!store.bought(store.session(request.token), "match_payout", dataId)) {
            throw ApiError.forbidden("购买后查看盈指走势图");
        }
        return BackendServer.ok("result", betfair.get("trend"));
    }

    private JsonObject betfair(int dataId) {
        for (JsonElement element : store.seeded("betfair")) {
            if (element.getAsJsonObject().get("data_id").getAsInt() == dataId) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(404, 404, "暂无必发数据");
    }
}
