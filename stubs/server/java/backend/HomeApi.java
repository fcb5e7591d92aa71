package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server).
 * The home feed: getHomePage, getExpertList, getRightMatch and getHotMatchList, built from the
 * seeded matches, tickets (expert plans, each naming its matches by data_id in "match_ids"),
 * experts, cards, news and buyers; each plan's is_buy is the signed-in user's purchase. The
 * same-month statistics: the books (one per league) and a book's tables. The World Cup hub: its
 * schedule and its group tables.
 */
class HomeApi {
    static final int PAGE_SIZE = 10;
    /** Tickets on one page of getRightMatch. */
    static final int RIGHT_MATCH_PAGE_SIZE = 3;
    /** The World Cup's league, as its matches name it. */
    static final String WORLD_CUP = "世界杯";

    private final Store store;
    private final MatchApi matches;

    HomeApi(Store store) {
        this.store = store;
        this.matches = new MatchApi(store);
    }

    void register(BackendServer server) {
        String data = BackendServer.API + "data/";
        server.route("GET", data + "homePage/", this::homePage);
        server.route("GET", data + "expert/", request -> store.seeded("experts"));
        server.route("GET", data + "rightMatch/", this::rightMatch);
        server.route("GET", data + "hotMatch/", this::hotMatch);
        server.route("GET", data + "book/", this::books);
        server.route("GET", data + "book/{id}/", this::book);
        server.route("GET", data + "schedule/", this::schedule);
        server.route("GET", data + "scoreboardList/", this::scoreboardList);
    }

    /** HomeHeader: purchase ticker, top news, key tickets (the hot ones), special columns. */
    private JsonElement homePage(Request request) {
        Store.User user = store.session(request.token);
        JsonArray hot = hotTickets(user);
        JsonObject result = new JsonObject();
        result.add("scrollMsg", ticker());
        result.add("featured", featured(user));
        result.add("keyPointMatch", hot);
        result.add("keyPointGame", hot.size() > 0 ? hot.get(0) : new JsonObject());
        result.add("card", store.seeded("cards"));
        result.addProperty("moreAlgorithmArtId", 0);
        return BackendServer.ok("result", result);
    }

    /** HotMatch: page "page" (from 1) of all tickets. */
    private JsonElement rightMatch(Request request) {
        Store.User user = store.session(request.token);
        int page = request.intField("page", 1);
        JsonArray tickets = store.seeded("tickets");
        JsonArray match = new JsonArray();
        for (int i = (page - 1) * RIGHT_MATCH_PAGE_SIZE; i >= 0 && i < Math.min(tickets.size(), page * RIGHT_MATCH_PAGE_SIZE); i++) {
            match.add(ticket(tickets.get(i).getAsJsonObject(), user));
        }
        JsonObject result = new JsonObject();
        result.add("match", match);
        return BackendServer.ok("result", result);
    }

    /** HomeResult: the hot tickets, top news and special columns. */
    private JsonElement hotMatch(Request request) {
        JsonObject result = new JsonObject();
        Store.User user = store.session(request.token);
        result.add("hot_game", hotTickets(user));
        result.add("featured", featured(user));
        result.addProperty("more_algorithm_art_id", 0);
        result.add("card", store.seeded("cards"));
        return BackendServer.ok("result", result);
    }

    /** Books (bare): each league's book of "month" (1 to 12, default this month), its id "book-month". */
    private JsonElement books(Request request) {
        int month = request.intField("month", LocalDate.now().getMonthValue());
        JsonArray books = new JsonArray();
        for (JsonElement element : store.seeded("books")) {
            JsonObject book = element.getAsJsonObject().deepCopy();
            book.addProperty("id", book.get("id").getAsString() + "-" + month);
            books.add(book);
        }
        return books;
    }

    /**
     * BookById (bare): the same-month tables of the book's league and month of this year, as the
     * match detail's book counts them. Null for an id that is no book: the match detail's book by
     * data_id.
     */
    private JsonElement book(Request request) {
        String[] id = request.pathParams.get(0).split("-");
        for (JsonElement element : store.seeded("books")) {
            JsonObject book = element.getAsJsonObject();
            if (id.length == 2 && book.get("id").getAsString().equals(id[0])) {
                MatchDetailApi details = new MatchDetailApi(store);
                String month = String.format("%d-%02d", LocalDate.now().getYear(), Integer.parseInt(id[1]));
                return details.book(details.ended(m -> m.get("l_cn_abbr").equals(book.get("league"))), month);
            }
        }
        return null;
    }

    /** Schedule: the World Cup's matches from day "start" to day "end", as single-match rows. */
    private JsonElement schedule(Request request) {
        String start = request.required("start");
        String end = request.required("end") + " 99";
        List<JsonObject> days = new ArrayList<>();
        for (JsonElement element : store.seeded("matches")) {
            JsonObject match = element.getAsJsonObject();
            String datetime = match.get("datetime").getAsString();
            if (match.get("l_cn_abbr").getAsString().equals(WORLD_CUP) && datetime.compareTo(start) >= 0 && datetime.compareTo(end) <= 0) {
                days.add(match);
            }
        }
        days.sort(Comparator.comparing(match -> match.get("datetime").getAsString()));
        JsonArray result = new JsonArray();
        for (JsonObject match : days) {
            result.add(MatchApi.ticket(matches.football(match), "fb"));
        }
        return BackendServer.ok("result", result);
    }

    /** ScoreboardList: the table of each group ("extra") of league's ended matches, ranked within it. */
    private JsonElement scoreboardList(Request request) {
        String league = request.required("league");
        MatchDetailApi details = new MatchDetailApi(store);
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject m : details.ended(m -> m.get("l_cn_abbr").getAsString().equals(league))) {
            String[] goals = m.get("final_result").getAsString().split("[-:]");
            details.tally(rows, m, "h", Integer.parseInt(goals[0]), Integer.parseInt(goals[1]));
            details.tally(rows, m, "a", Integer.parseInt(goals[1]), Integer.parseInt(goals[0]));
            rows.get(m.get("h_id").getAsInt()).add("extra", m.get("extra"));
            rows.get(m.get("a_id").getAsInt()).add("extra", m.get("extra"));
        }
        List<JsonObject> table = new ArrayList<>(rows.values());
        table.sort(Comparator.comparing((JsonObject r) -> r.get("extra").getAsString())
                .thenComparingInt(r -> -r.get("score").getAsInt()).thenComparingInt(r -> -r.get("gd").getAsInt()));
        JsonArray result = new JsonArray();
        String group = "";
        int rank = 0;
        for (JsonObject row : table) {
            rank = row.get("extra").getAsString().equals(group) ? rank + 1 : 1;
            group = row.get("extra").getAsString();
            row.addProperty("rank", rank);
            result.add(row);
        }
        return BackendServer.ok("result", result);
    }

    private JsonArray hotTickets(Store.User user) {
        JsonArray hot = new JsonArray();
        for (JsonElement element : store.seeded("tickets")) {
            if (element.getAsJsonObject().get("hot").getAsInt() == 1) {
                hot.add(ticket(element.getAsJsonObject(), user));
            }
        }
        return hot;
    }

    /** The top news; one that names a plan (gameid) carries that plan as match_info. */
    private JsonArray featured(Store.User user) {
        JsonArray featured = new JsonArray();
        for (JsonElement element : store.seeded("news")) {
            JsonObject news = element.getAsJsonObject().deepCopy();
            for (JsonElement ticket : store.seeded("tickets")) {
                if (ticket.getAsJsonObject().get("id").equals(news.get("gameid"))) {
                    news.add("match_info", ticket(ticket.getAsJsonObject(), user));
                }
            }
            featured.add(news);
        }
        return featured;
    }

    /** A seeded ticket as TicketInfo, with is_buy for user (null: signed out). */
    private JsonObject ticket(JsonObject seeded, Store.User user) {
        JsonObject ticket = ticket(seeded);
        ticket.addProperty("is_buy", store.bought(user, "game", ticket.get("id").getAsInt()) ? 1 : 0);
        return ticket;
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

    /** The seeded match as MatchApi.football shows it now. */
    JsonObject match(int dataId) {
        for (JsonElement element : store.seeded("matches")) {
            if (element.getAsJsonObject().get("data_id").getAsInt() == dataId) {
                return matches.football(element.getAsJsonObject());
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
