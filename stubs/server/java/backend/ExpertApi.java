package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in (stubs/server).
 * The expert page and plans: an expert's header (algorithmHeader), its plans (algorithmMatch: the
 * seeded tickets whose author is the expert's type; "type (单)" keeps the single-match ones; is_buy
 * from Store.bought), the bets of a plan with their results, its matches as MatchApi.football
 * shows them now (game/{id}), and following an expert (followExpert, unfollowExpert), kept per
 * user while the server runs.
 */
class ExpertApi {
    private static final String SINGLE = " (单)";

    private final Store store;
    private final HomeApi home;
    private final MatchApi matches;
    private final Map<Store.User, Set<Integer>> follows = new HashMap<>();

    ExpertApi(Store store) {
        this.store = store;
        this.home = new HomeApi(store);
        this.matches = new MatchApi(store);
    }

    void register(BackendServer server) {
        String data = BackendServer.API + "data/";
        server.route("GET", data + "algorithmHeader/", request -> BackendServer.ok("result",
                header(request.required("author"), store.session(request.token))));
        server.route("GET", data + "algorithmMatch/", this::algorithmMatch);
        server.route("GET", data + "game/{id}/", this::game);
        server.route("POST", BackendServer.API + "user/followExpert/", request -> follow(request, true));
        server.route("POST", BackendServer.API + "user/unfollowExpert/", request -> follow(request, false));
    }

    /** AlgorithmMatchResult: the expert's header and its plans, newest first. */
    private JsonElement algorithmMatch(Request request) {
        String key = request.required("key");
        boolean single = key.endsWith(SINGLE);
        String type = single ? key.substring(0, key.length() - SINGLE.length()) : key;
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonElement element : store.seeded("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            if (ticket.get("author").getAsString().equals(type)
                    && (!single || ticket.get("pass_method").getAsString().equals("single"))) {
                tickets.add(ticket);
            }
        }
        tickets.sort((a, b) -> b.get("created_time").getAsString().compareTo(a.get("created_time").getAsString()));
        Store.User user = store.session(request.token);
        JsonArray game = new JsonArray();
        for (JsonObject ticket : tickets) {
            JsonObject row = home.ticket(ticket);
            row.addProperty("is_buy", store.bought(user, "game", row.get("id").getAsInt()) ? 1 : 0);
            game.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("header", header(type, user));
        result.add("game", game);
        return BackendServer.ok("result", result);
    }

    /**
     * GameDetailResult: the bets of plan id, one per match for a single plan, else one of all its
     * matches; each pick is the match's first forecast at its odds. A bet is open (-1) until all
     * its matches ended, then right (1, at the product of its odds) or not (0). The picks of an
     * open bet of a paid plan are withheld (an empty choice) from a user who has not bought it.
     */
    private JsonElement game(Request request) {
        int id = Integer.parseInt(request.pathParams.get(0));
        JsonObject ticket = null;
        for (JsonElement element : store.seeded("tickets")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                ticket = element.getAsJsonObject();
            }
        }
        if (ticket == null) {
            throw new ApiError(404, 404, "方案不存在");
        }
        List<List<JsonObject>> bets = new ArrayList<>();
        for (JsonElement matchId : ticket.getAsJsonArray("match_ids")) {
            if (bets.isEmpty() || ticket.get("pass_method").getAsString().equals("single")) {
                bets.add(new ArrayList<>());
            }
            bets.get(bets.size() - 1).add(matches.football(home.match(matchId.getAsInt())));
        }
        Store.User user = store.session(request.token);
        boolean withheld = ticket.get("forsale").getAsInt() == 1 && !store.bought(user, "game", id);
        JsonArray details = new JsonArray();
        for (List<JsonObject> bet : bets) {
            details.add(bet(bet, withheld));
        }
        JsonObject result = new JsonObject();
        result.add("game_detail", details);
        result.add("header", header(ticket.get("author").getAsString(), user));
        return BackendServer.ok("result", result);
    }

    private static JsonObject bet(List<JsonObject> matches, boolean withheld) {
        JsonArray tickets = new JsonArray();
        double rate = 1;
        boolean open = false;
        boolean right = true;
        for (JsonObject match : matches) {
            String pick = match.get("forecast").getAsString().split(",")[0];
            String play = pick.startsWith("h_") ? "hhad" : "had";
            double odds = match.getAsJsonObject("odds").getAsJsonObject(play).get(pick.substring(pick.length() - 1)).getAsDouble();
            JsonObject choice = new JsonObject();
            choice.addProperty(pick, odds);
            JsonObject entry = new JsonObject();
            entry.add("data_id", match.get("data_id"));
            entry.addProperty("title", match.get("num").getAsString() + " " + match.get("h_cn_abbr").getAsString()
                    + " VS " + match.get("a_cn_abbr").getAsString());
            entry.add("choice", choice);
            tickets.add(entry);
            rate *= odds;
            open |= match.get("final_result").getAsString().isEmpty();
            right &= pick.equals(match.get(play + "_result_key").getAsString());
        }
        if (withheld && open) {
            tickets.forEach(entry -> entry.getAsJsonObject().add("choice", new JsonObject()));
        }
        JsonObject detail = new JsonObject();
        detail.add("ticket", tickets);
        detail.addProperty("isopen", open ? 0 : 1);
        detail.addProperty("is_right", open ? -1 : right ? 1 : 0);
        detail.addProperty("ticket_rate", open || !right ? 0 : Math.round(rate * 100) / 100.0);
        return detail;
    }

    /** Header: the seeded expert of type, whether it has articles and whether user follows it. */
    JsonObject header(String type, Store.User user) {
        JsonObject expert = null;
        for (JsonElement element : store.seeded("experts")) {
            if (element.getAsJsonObject().getAsJsonObject("attribute").get("type").getAsString().equals(type)) {
                expert = element.getAsJsonObject();
            }
        }
        if (expert == null) {
            throw new ApiError(404, 404, "专家不存在");
        }
        JsonObject attribute = expert.getAsJsonObject("attribute");
        int hasArt = 0;
        JsonArray articles = store.seeded("articles");
        for (JsonElement article : articles == null ? new JsonArray() : articles) {
            hasArt |= article.getAsJsonObject().get("author").getAsString().equals(type) ? 1 : 0;
        }
        JsonObject header = new JsonObject();
        header.add("id", expert.get("id"));
        header.add("name", attribute.get("name"));
        header.add("logo", attribute.get("logo"));
        header.add("status", attribute.get("status"));
        header.add("describe", expert.get("describe"));
        header.add("goodAt", expert.get("goodAt"));
        header.add("history_long_shoot", expert.get("history_long_shoot"));
        header.add("last3D_profit_rate", expert.get("last3D_profit_rate"));
        header.addProperty("hasArt", hasArt);
        header.addProperty("followStatus", followed(user).contains(expert.get("id").getAsInt()) ? 1 : 0);
        return header;
    }

    private synchronized Set<Integer> followed(Store.User user) {
        return user == null ? new HashSet<>() : new HashSet<>(follows.getOrDefault(user, new HashSet<>()));
    }

    /** Follows (or unfollows) the expert of id for the signed-in user. */
    private JsonElement follow(Request request, boolean follow) {
        Store.User user = UserApi.signedIn(store, request);
        int id = Integer.parseInt(request.required("id"));
        boolean known = false;
        for (JsonElement element : store.seeded("experts")) {
            known |= element.getAsJsonObject().get("id").getAsInt() == id;
        }
        if (!known) {
            throw new ApiError(404, 404, "专家不存在");
        }
        synchronized (this) {
            Set<Integer> ids = follows.computeIfAbsent(user, u -> new HashSet<>());
            if (follow) {
                ids.add(id);
            } else {
                ids.remove(id);
            }
        }
        JsonObject result = BackendServer.ok(null, null);
        result.addProperty("msg", follow ? "关注成功" : "已取消关注");
        return result;
    }
}
