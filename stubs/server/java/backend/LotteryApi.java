package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server).
 * The lottery site of the lottery module's YingWangApi: the football and basketball match lists
 * with their pools (the seeded matches and basketball_matches still on sale, the football ones
 * until their stop_time, the basketball ones until they start), the user's lottery
 * balance, and pre-order and order submission, which check the selections and the stake and pay
 * the order from that balance. The session is the "sessionid" of the Cookie header. Balances
 * start at a user's seeded lottery_amount (0 when none); orders are kept in memory.
 */
class LotteryApi {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] FOOTBALL_POOLS = {"had", "hhad", "crs", "ttg", "hafu"};
    /** A basketball lottery option and the key of the seeded odds it comes from ("pool.key"). */
    private static final String[][] BASKETBALL_ODDS = {
            {"mnl.h", "had.h"}, {"mnl.a", "had.a"},
            {"hdc.goalline", "hhad.fixedodds"}, {"hdc.h", "hhad.h_h"}, {"hdc.a", "hhad.h_a"},
            {"hilo.goalline", "bs_score.preset_score"}, {"hilo.h", "bs_score.big"}, {"hilo.l", "bs_score.small"},
            {"wnm.w1", "win_loss.h_1_5"}, {"wnm.w2", "win_loss.h_6_10"}, {"wnm.w3", "win_loss.h_11_15"},
            {"wnm.w4", "win_loss.h_16_20"}, {"wnm.w5", "win_loss.h_21_25"}, {"wnm.w6", "win_loss.h_26"},
            {"wnm.l1", "win_loss.a_1_5"}, {"wnm.l2", "win_loss.a_6_10"}, {"wnm.l3", "win_loss.a_11_15"},
            {"wnm.l4", "win_loss.a_16_20"}, {"wnm.l5", "win_loss.a_21_25"}, {"wnm.l6", "win_loss.a_26"}};

    private final Store store;
    private final Map<String, Integer> balances = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();

    LotteryApi(Store store) {
        this.store = store;
        for (JsonElement user : store.seeded("users")) {
            JsonObject json = user.getAsJsonObject();
            if (json.has("lottery_amount")) {
                balances.put(json.get("userid").getAsString(), json.get("lottery_amount").getAsInt());
            }
        }
    }

    void register(BackendServer server) {
        server.route("POST", "/api/confirm/matchlist", this::matchList);
        server.route("POST", "/api/account/user/y/", this::wallet);
        server.route("POST", "/api/confirm/confirm/", this::preOrder);
        server.route("GET", BackendServer.API + "user/expertgame/", this::expertGames);
        server.route("POST", "/api/confirm/combination_submit", this::submit);
    }

    /**
     * Lottery: {ok, msg: {total, group, datas: [{num, day, size, matchs: [{id: Match}]}]}}, a day
     * for each weekday of the match numbers ("周二" of "周二002") and date.
     */
    private JsonElement matchList(Request request) {
        boolean football = !"bk".equals(request.field("s"));
        List<String> pools = List.of(String.valueOf(request.field("p")).split(","));
        String now = LocalDateTime.now().format(DATE_TIME);
        Map<String, JsonObject> days = new LinkedHashMap<>();
        int total = 0;
        for (JsonElement element : store.seeded(football ? "matches" : "basketball_matches")) {
            JsonObject seeded = element.getAsJsonObject();
            if (!seeded.has("odds") || stopTime(seeded).compareTo(now) <= 0) {
                continue;
            }
            String week = seeded.get("num").getAsString().substring(0, 2);
            String date = seeded.get("datetime").getAsString().substring(0, 10);
            JsonObject day = days.computeIfAbsent(week + date, key -> {
                JsonObject json = new JsonObject();
                json.addProperty("num", week);
                json.addProperty("day", date);
                json.addProperty("size", 0);
                json.add("matchs", new JsonArray());
                return json;
            });
            JsonObject match = lotteryMatch(seeded, football, pools);
            JsonObject byId = new JsonObject();
            byId.add(match.get("id").getAsString(), match);
            day.getAsJsonArray("matchs").add(byId);
            day.addProperty("size", day.get("size").getAsInt() + 1);
            total++;
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("total", total);
        msg.addProperty("group", 1);
        JsonArray datas = new JsonArray();
        days.values().forEach(datas::add);
        msg.add("datas", datas);
        JsonObject result = new JsonObject();
        result.addProperty("ok", true);
        result.add("msg", msg);
        return result;
    }

    /** When sales of a seeded match stop: its stop_time, else (basketball) its start. */
    private static String stopTime(JsonObject seeded) {
        return (seeded.has("stop_time") ? seeded.get("stop_time") : seeded.get("datetime")).getAsString();
    }

    /** A seeded match as the lottery Match: its pools among those asked for, and its single flags. */
    private static JsonObject lotteryMatch(JsonObject seeded, boolean football, List<String> asked) {
        JsonObject pools = pools(seeded, football);
        JsonObject match = new JsonObject();
        String num = seeded.get("num").getAsString();
        String stop = stopTime(seeded);
        match.addProperty("id", seeded.get("data_id").getAsString());
        match.addProperty("num", num.substring(2));
        match.addProperty("l_cn", seeded.get("l_cn_abbr").getAsString());
        match.addProperty("h_cn", seeded.get("h_cn_abbr").getAsString());
        match.addProperty("a_cn", seeded.get("a_cn_abbr").getAsString());
        match.addProperty("date", stop.substring(0, 10));
        match.addProperty("time", stop.substring(11));
        match.addProperty("end", 0);
        match.addProperty("danguan", seeded.has("single") && seeded.get("single").getAsInt() == 1);
        JsonObject odds = seeded.getAsJsonObject("odds");
        for (String[] flag : new String[][]{{"had", "had"}, {"hhad", "hhad"}, {"mnl", "had"}, {"hdc", "hhad"}}) {
            if (pools.has(flag[0]) && odds.getAsJsonObject(flag[1]).has("single")) {
                match.addProperty("danguan_" + flag[0], odds.getAsJsonObject(flag[1]).get("single").getAsInt() == 1);
            }
        }
        for (Map.Entry<String, JsonElement> pool : pools.entrySet()) {
            if (asked.contains(pool.getKey())) {
                match.add(pool.getKey(), pool.getValue());
            }
        }
        return match;
    }

    /**
     * The lottery pools of a seeded match, each option's odds as text: football had and hhad
     * (goalline from its fixedodds) from its odds, and its crs ("n_0100" as "0100", "h" as "-1-h"),
     * ttg and hafu; basketball mnl, hdc, hilo and wnm from its odds' had, hhad, bs_score and
     * win_loss.
     */
    private static JsonObject pools(JsonObject seeded, boolean football) {
        JsonObject odds = seeded.getAsJsonObject("odds");
        JsonObject pools = new JsonObject();
        if (football) {
            for (String pool : FOOTBALL_POOLS) {
                JsonObject given = pool.endsWith("had") ? odds.getAsJsonObject(pool) : seeded.getAsJsonObject(pool);
                if (given == null) {
                    continue;
                }
                JsonObject out = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : given.entrySet()) {
                    String key = entry.getKey();
                    if (!pool.endsWith("had") || key.length() == 1) {
                        key = !pool.equals("crs") ? key : key.length() == 1 ? "-1-" + key : key.replace("n_", "");
                        out.addProperty(key, entry.getValue().getAsString());
                    }
                }
                if (pool.equals("hhad")) {
                    int line = given.get("fixedodds").getAsInt();
                    out.addProperty("goalline", line > 0 ? "+" + line : String.valueOf(line));
                }
                pools.add(pool, out);
            }
        } else {
            for (String[] option : BASKETBALL_ODDS) {
                String[] to = option[0].split("\\.");
                String[] from = option[1].split("\\.");
                if (odds.has(from[0]) && odds.getAsJsonObject(from[0]).has(from[1])) {
                    if (!pools.has(to[0])) {
                        pools.add(to[0], new JsonObject());
                    }
                    pools.getAsJsonObject(to[0]).addProperty(to[1], odds.getAsJsonObject(from[0]).get(from[1]).getAsString());
                }
            }
        }
        return pools;
    }

    /** The expert plans still on sale that a signed-in user can follow, as TicketInfo. */
    private JsonElement expertGames(Request request) {
        UserApi.signedIn(store, request);
        String now = LocalDateTime.now().format(DATE_TIME);
        JsonArray games = new JsonArray();
        for (JsonElement ticket : store.seeded("tickets")) {
            if (ticket.getAsJsonObject().get("stop_time").getAsString().compareTo(now) > 0) {
                games.add(new HomeApi(store).ticket(ticket.getAsJsonObject()));
            }
        }
        return BackendServer.ok("data", games);
    }

    /** The user of the Cookie header's sessionid, or null. */
    private Store.User cookieUser(Request request) {
        if (request.cookie != null) {
            for (String cookie : request.cookie.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("sessionid")) {
                    return store.session(pair[1]);
                }
            }
        }
        return null;
    }

    private synchronized int balance(Store.User user) {
        return balances.getOrDefault(user.userid, 0);
    }

    /** WalletEntity: data.amount, the balance in yuan. */
    private JsonElement wallet(Request request) {
        Store.User user = cookieUser(request);
        if (user == null) {
            return answer(403, "请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("amount", String.valueOf(balance(user)));
        JsonObject result = answer(0, "success");
        result.add("data", data);
        return result;
    }

    /**
     * PreOrderEntity: code 0 and the order echoed back once the user, the selections and the
     * money check out; otherwise code 1 (2 without a session) and data.msg.
     */
    private JsonObject preOrder(Request request) {
        Store.User user = cookieUser(request);
        JsonObject data = new JsonObject();
        JsonObject result = new JsonObject();
        String refusal = user == null ? "请先登录" : check(request, data);
        result.addProperty("code", refusal == null ? 0 : user == null ? 2 : 1);
        data.addProperty("msg", refusal == null ? "" : refusal);
        result.add("data", data);
        return result;
    }

    /**
     * CombinationSubmitEntity: code 0 once the order is paid from the lottery balance, 1 when the
     * balance is short, 2 when the order is refused.
     */
    private JsonElement submit(Request request) {
        Store.User user = cookieUser(request);
        if (user == null) {
            return answer(2, "请先登录");
        }
        JsonObject order = new JsonObject();
        String refusal = check(request, order);
        if (refusal != null) {
            return answer(2, refusal);
        }
        int money = Integer.parseInt(request.field("money"));
        synchronized (this) {
            if (balance(user) < money) {
                return answer(1, "您的余额不足");
            }
            balances.put(user.userid, balance(user) - money);
            order.addProperty("userid", user.userid);
            orders.add(order);
        }
        return answer(0, "下单成功");
    }

    /**
     * Checks the form of a pre-order or order into order: each selection "pool|id|option#odds" an
     * option of a match on sale, the pass methods ("2x1|3x1") no larger than the matches chosen, and money
     * = bets x multiple x 2. Returns the refusal, or null.
     */
    private String check(Request request, JsonObject order) {
        boolean football = !"bk".equals(request.field("sport"));
        String now = LocalDateTime.now().format(DATE_TIME);
        Map<String, Integer> optionsPerMatch = new LinkedHashMap<>();
        Map<String, JsonArray> betsPerMatch = new HashMap<>();
        JsonArray labels = new JsonArray();
        for (String selection : String.valueOf(request.field("combination")).split(",")) {
            String[] parts = selection.split("[|#]");
            JsonObject match = parts.length == 4 ? seededMatch(football, parts[1]) : null;
            JsonObject pool = match == null ? null : pools(match, football).getAsJsonObject(parts[0]);
            if (pool == null || stopTime(match).compareTo(now) <= 0 || !pool.has(parts[2])) {
                return "比赛已截止或不存在";
            }
            optionsPerMatch.merge(parts[1], 1, Integer::sum);
            betsPerMatch.computeIfAbsent(parts[1], id -> {
                JsonArray teams = new JsonArray();
                teams.add(match.get("h_cn_abbr").getAsString());
                teams.add(match.get("a_cn_abbr").getAsString());
                JsonArray label = new JsonArray();
                label.add(teams);
                label.add(new JsonArray());
                labels.add(label);
                return label.get(1).getAsJsonArray();
            }).add(parts[0] + " " + parts[2] + "@" + parts[3]);
        }
        int multiple = Integer.parseInt(request.required("multiple"));
        int bets = 0;
        for (String pass : String.valueOf(request.field("select")).split("\\|")) {
            int size = Integer.parseInt(pass.substring(0, pass.indexOf('x')));
            if (size > optionsPerMatch.size() || size < 1) {
                return "过关方式不符";
            }
            bets += bets(new ArrayList<>(optionsPerMatch.values()), 0, size);
        }
        if (multiple < 1 || Integer.parseInt(request.required("money")) != bets * multiple * 2) {
            return "投注金额不符";
        }
        for (String field : new String[]{"sport", "select", "combination", "pool", "money"}) {
            order.addProperty(field, request.field(field));
        }
        order.addProperty("multiple", multiple);
        order.addProperty("type_label", football ? "竞彩足球" : "竞彩篮球");
        order.add("lable_info_list", labels);
        return null;
    }

    /** The bets of all combinations of size matches from index on: the products of their options. */
    private static int bets(List<Integer> options, int from, int size) {
        if (size == 0) {
            return 1;
        }
        int bets = 0;
        for (int i = from; i <= options.size() - size; i++) {
            bets += options.get(i) * bets(options, i + 1, size - 1);
        }
        return bets;
    }

    private JsonObject seededMatch(boolean football, String id) {
        for (JsonElement element : store.seeded(football ? "matches" : "basketball_matches")) {
            if (element.getAsJsonObject().get("data_id").getAsString().equals(id)) {
                return element.getAsJsonObject().has("odds") ? element.getAsJsonObject() : null;
            }
        }
        return null;
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }
}
