package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in (stubs/server).
 * The home feed: getHomePage, getExpertList, getRightMatch and getHotMatchList, built from the
 * seeded matches, tickets (expert plans, each naming its matches by data_id in "match_ids"),
 * experts, cards, news and buyers.
 */
class HomeApi {
    static final int PAGE_SIZE = 10;

    private final Store store;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        String data = BackendServer.API + "data/";
        server.route("GET", data + "homePage/", this::homePage);
        server.route("GET", data + "expert/", request -> store.seeded("experts"));
        server.route("GET", data + "rightMatch/", this::rightMatch);
        server.route("GET", data + "hotMatch/", this::hotMatch);
    }

    /** HomeHeader: purchase ticker, top news, key tickets (the hot ones), special columns. */
    private JsonElement homePage(Request request) {
        JsonArray hot = hotTickets();
        JsonObject result = new JsonObject();
        result.add("scrollMsg", ticker());
        result.add("featured", store.seeded("news"));
        result.add("keyPointMatch", hot);
        result.add("keyPointGame", hot.size() > 0 ? hot.get(0) : new JsonObject());
        result.add("card", store.seeded("cards"));
        result.addProperty("moreAlgorithmArtId", 0);
        return BackendServer.ok("result", result);
    }

    /** HotMatch: page "page" (from 1) of all tickets. */
    private JsonElement rightMatch(Request request) {
        int page = request.intField("page", 1);
        JsonArray tickets = store.seeded("tickets");
        JsonArray match = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(tickets.size(), page * PAGE_SIZE); i++) {
            match.add(ticket(tickets.get(i).getAsJsonObject()));
        }
        JsonObject result = new JsonObject();
        result.add("match", match);
        return BackendServer.ok("result", result);
    }

    /** HomeResult: the hot tickets, top news and special columns. */
    private JsonElement hotMatch(Request request) {
        JsonObject result = new JsonObject();
        result.add("hot_game", hotTickets());
        result.add("featured", store.seeded("news"));
        result.addProperty("more_algorithm_art_id", 0);
        result.add("card", store.seeded("cards"));
        return BackendServer.ok("result", result);
    }

    private JsonArray hotTickets() {
        JsonArray hot = new JsonArray();
        for (JsonElement element : store.seeded("tickets")) {
            if (element.getAsJsonObject().get("hot").getAsInt() == 1) {
                hot.add(ticket(element.getAsJsonObject()));
            }
        }
        return hot;
    }

    /** A seeded ticket as TicketInfo: its matches in ticket_info. */
    JsonObject ticket(JsonObject seeded) {
        JsonObject ticket = seeded.deepCopy();
        JsonArray matches = new JsonArray();
        for (JsonElement id : ticket.remove("match_ids").getAsJsonArray()) {
            matches.add(match(id.getAsInt()));
        }
        ticket.add("ticket_info", matches);
        return ticket;
    }

    JsonObject match(int dataId) {
        for (JsonElement element : store.seeded("matches")) {
            if (element.getAsJsonObject().get("data_id").getAsInt() == dataId) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no seeded match " + dataId);
    }

    /** ScrollMsg: plans sold per expert (the tickets' sellCount by author) and the buyers. */
    private JsonObject ticker() {
        Map<String, Integer> sold = new LinkedHashMap<>();
        for (JsonElement element : store.seeded("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            sold.merge(expertName(ticket.get("author").getAsString()), ticket.get("sellCount").getAsInt(), Integer::sum);
        }
        JsonArray goods = new JsonArray();
        sold.forEach((expert, count) -> {
            JsonObject good = new JsonObject();
            good.addProperty("expert", expert);
            good.addProperty("sellcount", count);
            goods.add(good);
        });
        JsonObject ticker = new JsonObject();
        ticker.add("goods", goods);
        ticker.add("name_list", store.seeded("buyers"));
        return ticker;
    }

    /** The name of the expert whose column type is author. */
    private String expertName(String author) {
        for (JsonElement element : store.seeded("experts")) {
            JsonObject attribute = element.getAsJsonObject().getAsJsonObject("attribute");
            if (attribute.get("type").getAsString().equals(author)) {
                return attribute.get("name").getAsString();
            }
        }
        return author;
    }
}
