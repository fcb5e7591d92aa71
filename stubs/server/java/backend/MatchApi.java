package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in (stubs/server).
 * The match tab and the basketball module: getMatchList (one lottery day's football "matches"
 * and "basketball_matches" as single-match tickets, play_type "fb" or "bk"), getMatchLiveList,
 * followMatch / unFollowMatch / getAttentionMatch (the signed-in user's followed picks), and the
 * basketball list and detail. A match moves with the server's clock: its state, minute and score
 * come from its start time and its seeded goal minutes ("goals") or quarter scores
 * ("h_scores"/"a_scores").
 */
class MatchApi {
    static final int PAGE_SIZE = 10;
    /** Football: minutes after kick-off when the first half ends, the second starts, the match ends. */
    static final int HALF_TIME = 45;
    static final int SECOND_HALF = 60;
    static final int FULL_TIME = 105;
    /** Basketball: minutes of one quarter, its break included. */
    static final int QUARTER = 36;

    private final Store store;
    /** Each user's followed picks, by user id, oldest first. */
    private final Map<String, List<JsonObject>> follows = new HashMap<>();
    private int nextFollowId = 1;

    MatchApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        String api = BackendServer.API;
        server.route("GET", api + "data/match/", this::matchList);
        server.route("GET", api + "data/matchLive/", this::matchLive);
        server.route("POST", api + "user/attentionMatch/", this::attention);
        server.route("GET", api + "user/attentionMatch/", this::attentionList);
        server.route("GET", api + "basketball/match/", this::basketballList);
        server.route("GET", api + "basketball/match/{id}/", this::basketballDetail);
    }

    // ---- football

    /**
     * MatchResult: the matches of the lottery day "date" (yyyy-MM-dd), which runs from 12:00 that
     * day to 12:00 the next, and the lottery day of the last match there is.
     */
    private JsonElement matchList(Request request) {
        String date = request.required("date");
        List<JsonObject> day = new ArrayList<>();
        String last = "";
        for (JsonElement element : store.seeded("matches")) {
            JsonObject match = element.getAsJsonObject();
            String matchDay = lotteryDay(match.get("datetime").getAsString());
            last = matchDay.compareTo(last) > 0 ? matchDay : last;
            if (matchDay.equals(date)) {
                day.add(forecast(ticket(football(match), "fb")));
            }
        }
        for (JsonElement element : seededBasketball()) {
            JsonObject match = element.getAsJsonObject();
            String matchDay = lotteryDay(match.get("datetime").getAsString());
            last = matchDay.compareTo(last) > 0 ? matchDay : last;
            if (matchDay.equals(date)) {
                day.add(ticket(basketballRow(basketball(match)), "bk"));
            }
        }
        day.sort(Comparator.comparing(ticket -> ticket.getAsJsonArray("ticket_info").get(0)
                .getAsJsonObject().get("datetime").getAsString()));
        JsonArray list = new JsonArray();
        day.forEach(list::add);
        JsonObject result = new JsonObject();
        result.addProperty("last_match_date", last.isEmpty() ? date : last);
        result.add("match", list);
        return BackendServer.ok("result", result);
    }

    /** The lottery day (yyyy-MM-dd) of a start time: the day before for a start before 12:00. */
    static String lotteryDay(String datetime) {
        return LocalDateTime.parse(datetime, Store.DATE_TIME).minusHours(12).toLocalDate().toString();
    }

    /** MatchLiveOverviewResult: the state of every football match that started in the last day. */
    private JsonElement matchLive(Request request) {
        JsonArray live = new JsonArray();
        for (JsonElement element : store.seeded("matches")) {
            JsonObject match = element.getAsJsonObject();
            long elapsed = elapsed(match.get("datetime").getAsString());
            if (elapsed < 0 || elapsed > 24 * 60) {
                continue;
            }
            boolean ended = ended(match, elapsed);
            int minute = ended ? 90 : elapsed < HALF_TIME ? (int) elapsed + 1
                    : elapsed < SECOND_HALF ? HALF_TIME : (int) elapsed - SECOND_HALF + HALF_TIME + 1;
            int[] score = score(match, minute);
            int[] half = score(match, Math.min(minute, HALF_TIME));
            JsonObject bean = new JsonObject();
            bean.addProperty("m_id", match.get("data_id").getAsString());
            bean.addProperty("status", ended ? "Played" : "Playing");
            bean.addProperty("match_period", ended ? "FT" : elapsed < HALF_TIME ? "1H" : elapsed < SECOND_HALF ? "HT" : "2H");
            bean.addProperty("minute", String.valueOf(minute));
            bean.addProperty("minute_extra", "");
            bean.addProperty("fs_h", String.valueOf(score[0]));
            bean.addProperty("fs_a", String.valueOf(score[1]));
            bean.addProperty("hts_h", String.valueOf(half[0]));
            bean.addProperty("hts_a", String.valueOf(half[1]));
            bean.addProperty("h_rc", "0");
            bean.addProperty("a_rc", "0");
            live.add(bean);
        }
        return BackendServer.ok("result", live);
    }

    /** Minutes from start ("yyyy-MM-dd HH:mm:ss") to now; negative before it. */
    static long elapsed(String start) {
        long seconds = Duration.between(LocalDateTime.parse(start, Store.DATE_TIME), LocalDateTime.now()).getSeconds();
        return Math.floorDiv(seconds, 60);
    }

    private static boolean ended(JsonObject match, long elapsed) {
        return !match.get("final_result").getAsString().isEmpty() || elapsed >= FULL_TIME;
    }

    /** Home and away goals by the given minute: the seeded goal minutes, else the seeded result. */
    private static int[] score(JsonObject match, int minute) {
        int[] score = new int[2];
        JsonObject goals = match.getAsJsonObject("goals");
        if (goals == null) {
            String result = match.get(minute <= HALF_TIME ? "half_result" : "final_result").getAsString();
            String[] parts = result.split("[-:]");
            if (parts.length == 2) {
                score[0] = Integer.parseInt(parts[0].trim());
                score[1] = Integer.parseInt(parts[1].trim());
            }
            return score;
        }
        for (int side = 0; side < 2; side++) {
            for (JsonElement goal : goals.getAsJsonArray(side == 0 ? "h" : "a")) {
                score[side] += goal.getAsInt() <= minute ? 1 : 0;
            }
        }
        return score;
    }

    /** "h", "d" or "a" for home goals less away goals plus handicap. */
    private static String side(double difference) {
        return difference > 0 ? "h" : difference < 0 ? "a" : "d";
    }

    /**
     * A seeded football match as the app's Match at now: once it has ended, its result, result
     * keys and Okooo (the prizes the result paid), without the goal minutes.
     */
    JsonObject football(JsonObject seeded) {
        JsonObject match = seeded.deepCopy();
        match.remove("goals");
        if (!ended(seeded, elapsed(seeded.get("datetime").getAsString()))) {
            return match;
        }
        int[] score = score(seeded, 90);
        int[] half = score(seeded, HALF_TIME);
        JsonObject odds = match.getAsJsonObject("odds");
        double handicap = odds.getAsJsonObject("hhad").get("fixedodds").getAsDouble();
        String had = side(score[0] - score[1]);
        String hhad = side(score[0] + handicap - score[1]);
        String crs = String.format("%02d%02d", score[0], score[1]);
        int goals = score[0] + score[1];
        match.addProperty("final_result", score[0] + "-" + score[1]);
        match.addProperty("half_result", half[0] + "-" + half[1]);
        match.addProperty("had_result_key", had);
        match.addProperty("hhad_result_key", "h_" + hhad);
        JsonObject okooo = new JsonObject();
        okooo.addProperty("had_result_key", had);
        okooo.addProperty("hhad_result_key", "h_" + hhad);
        okooo.addProperty("fixedodds", String.valueOf(handicap));
        okooo.addProperty("final_result", score[0] + "-" + score[1]);
        okooo.addProperty("final_result_key", crs);
        okooo.addProperty("final_count", String.valueOf(goals));
        okooo.addProperty("half_final_result_key", side(half[0] - half[1]) + had);
        okooo.addProperty("had_rate", rate(odds.get("had"), had));
        okooo.addProperty("hhad_rate", rate(odds.get("hhad"), hhad));
        okooo.addProperty("final_result_rate", rate(match.get("crs"), "n_" + crs));
        okooo.addProperty("final_count_rate", rate(match.get("ttg"), "s" + Math.min(goals, 7)));
        okooo.addProperty("half_final_result_rate", rate(match.get("hafu"), side(half[0] - half[1]) + had));
        match.add("Okooo", okooo);
        return match;
    }

    /** The prize of key in a table of odds, or null when there is none. */
    private static String rate(JsonElement table, String key) {
        if (table == null || !table.isJsonObject()) {
            return null;
        }
        JsonElement value = table.getAsJsonObject().get(key);
        if (value == null && key.startsWith("n_")) {
            value = table.getAsJsonObject().get(key.substring(2));
        }
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * A match as a one-match TicketInfo; is_right tells whether its forecast hit once it ended.
     */
    static JsonObject ticket(JsonObject match, String playType) {
        JsonObject ticket = new JsonObject();
        ticket.add("id", match.get("data_id"));
        ticket.addProperty("play_type", playType);
        ticket.addProperty("pass_method", "single");
        ticket.addProperty("total_bet_cnt", 1);
        ticket.add("stop_time", match.get("stop_time"));
        String result = match.get("final_result").getAsString();
        Set<String> forecast = new LinkedHashSet<>(List.of(match.get("forecast").getAsString().split(",")));
        ticket.addProperty("is_right", result.isEmpty() ? -1 : forecast.contains(match.get("had_result_key").getAsString())
                || forecast.contains(match.get("hhad_result_key").getAsString()) ? 1 : 0);
        ticket.addProperty("forsale", 0);
        ticket.addProperty("is_buy", 0);
        JsonArray info = new JsonArray();
        info.add(match);
        ticket.add("ticket_info", info);
        return ticket;
    }

    /** A football row with the author and ratio of the match's forecast: those of the first seeded plan that names it. */
    private JsonObject forecast(JsonObject row) {
        for (JsonElement element : store.seeded("tickets")) {
            JsonObject plan = element.getAsJsonObject();
            if (plan.getAsJsonArray("match_ids").contains(row.get("id"))) {
                row.add("author", plan.get("author"));
                row.add("ratio", plan.get("ratio"));
                return row;
            }
        }
        return row;
    }

    // ---- followed matches

    /** followMatch (action "add") or unFollowMatch (action "delete"), for the signed-in user. */
    private JsonElement attention(Request request) {
        Store.User user = UserApi.signedIn(store, request);
        String action = request.required("action");
        synchronized (follows) {
            List<JsonObject> mine = follows.computeIfAbsent(user.userid, id -> new ArrayList<>());
            if (action.equals("add")) {
                follow(user, mine, request.json.get("add_match_list"));
            } else if (action.equals("delete")) {
                unfollow(mine, request.json.get("id_list"));
            } else {
                throw ApiError.refused("unknown action " + action);
            }
            user.matchNum = mine.size();
            return BackendServer.ok("data", page(mine, 1));
        }
    }

    /** Adds each {data_id, choice_type, choice_detail: "h,a"} pick, joined to an earlier one of its match and type. */
    private void follow(Store.User user, List<JsonObject> mine, JsonElement picks) {
        if (picks == null || !picks.isJsonArray() || picks.getAsJsonArray().size() == 0) {
            throw ApiError.refused("请选择要关注的选项");
        }
        for (JsonElement element : picks.getAsJsonArray()) {
            JsonObject pick = element.getAsJsonObject();
            JsonObject match = footballMatch(pick.get("data_id").getAsInt());
            String type = pick.get("choice_type").getAsString();
            if (!List.of("had", "hhad", "crs", "ttg", "hafu").contains(type)) {
                throw ApiError.refused("unknown choice_type " + type);
            }
            JsonObject followed = null;
            for (JsonObject one : mine) {
                if (one.get("data_id").equals(match.get("data_id")) && one.get("choice_type").getAsString().equals(type)) {
                    followed = one;
                }
            }
            if (followed == null) {
                followed = new JsonObject();
                followed.addProperty("id", nextFollowId++);
                followed.addProperty("user_id", Integer.parseInt(user.userid));
                followed.add("data_id", match.get("data_id"));
                followed.addProperty("choice_type", type);
                followed.add("num", match.get("num"));
                followed.add("h_cn_abbr", match.get("h_cn_abbr"));
                followed.add("a_cn_abbr", match.get("a_cn_abbr"));
                followed.add("choice_detail", new JsonObject());
                mine.add(followed);
            }
            JsonElement table = type.startsWith("h") && type.endsWith("had") ? match.getAsJsonObject("odds").get(type) : match.get(type);
            for (String key : pick.get("choice_detail").getAsString().split(",")) {
                String rate = rate(table, key);
                followed.getAsJsonObject("choice_detail").addProperty(key, rate == null ? "-" : rate);
            }
        }
    }

    private static void unfollow(List<JsonObject> mine, JsonElement ids) {
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw ApiError.refused("请至少选择一个选项");
        }
        Set<Integer> remove = new LinkedHashSet<>();
        ids.getAsJsonArray().forEach(id -> remove.add(id.getAsInt()));
        if (!mine.removeIf(one -> remove.contains(one.get("id").getAsInt()))) {
            throw ApiError.refused("没有这场关注");
        }
    }

    /** AttentionMatchResult: page "page" of the signed-in user's picks, newest first. */
    private JsonElement attentionList(Request request) {
        Store.User user = UserApi.signedIn(store, request);
        synchronized (follows) {
            return BackendServer.ok("data", page(follows.getOrDefault(user.userid, new ArrayList<>()), request.intField("page", 1)));
        }
    }

    /** One page of picks, newest first, each with its match's result and whether the pick hit. */
    private JsonArray page(List<JsonObject> mine, int page) {
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && i > mine.size() - 1 - page * PAGE_SIZE; i--) {
            JsonObject one = mine.get(i).deepCopy();
            JsonObject match = football(footballMatch(one.get("data_id").getAsInt()));
            String result = match.get("final_result").getAsString();
            if (result.isEmpty()) {
                one.add("final_result", JsonNull.INSTANCE);
                one.addProperty("is_right", 0);
            } else {
                one.addProperty("final_result", result);
                one.addProperty("is_right", one.getAsJsonObject("choice_detail").has(resultKey(match, one.get("choice_type").getAsString())) ? 1 : 0);
            }
            list.add(one);
        }
        return list;
    }

    /** The key of the option of play type that an ended match's result won. */
    private static String resultKey(JsonObject match, String type) {
        JsonObject okooo = match.getAsJsonObject("Okooo");
        switch (type) {
            case "had":
                return okooo.get("had_result_key").getAsString();
            case "hhad":
                return okooo.get("hhad_result_key").getAsString().substring(2);
            case "crs":
                return "n_" + okooo.get("final_result_key").getAsString();
            case "ttg":
                return "s" + Math.min(okooo.get("final_count").getAsInt(), 7);
            default:
                return okooo.get("half_final_result_key").getAsString();
        }
    }

    private JsonObject footballMatch(int dataId) {
        for (JsonElement element : store.seeded("matches")) {
            if (element.getAsJsonObject().get("data_id").getAsInt() == dataId) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(404, 404, "比赛不存在");
    }

    // ---- basketball

    private JsonArray seededBasketball() {
        JsonArray seeded = store.seeded("basketball_matches");
        return seeded == null ? new JsonArray() : seeded;
    }

    /**
     * MatchInfo: the "started" or "not_started" matches (gs_state) of "date", or of every day when
     * it is empty; with "page", that page of the started matches of "date". "next" is the next
     * page's address, null on the last.
     */
    private JsonElement basketballList(Request request) {
        String date = request.field("date") == null ? "" : request.field("date");
        boolean paged = request.field("page") != null;
        boolean started = paged || "started".equals(request.field("gs_state"));
        JsonArray day = new JsonArray();
        for (JsonElement element : seededBasketball()) {
            JsonObject match = element.getAsJsonObject();
            String datetime = match.get("datetime").getAsString();
            if (datetime.startsWith(date) && (elapsed(datetime) >= 0) == started) {
                day.add(basketball(match));
            }
        }
        int page = request.intField("page", 1);
        JsonArray results = new JsonArray();
        for (int i = paged ? (page - 1) * PAGE_SIZE : 0; i >= 0 && i < day.size() && (!paged || i < page * PAGE_SIZE); i++) {
            results.add(day.get(i));
        }
        JsonObject info = BackendServer.ok(null, null);
        info.add("results", results);
        info.addProperty("next", paged && day.size() > page * PAGE_SIZE
                ? BackendServer.API + "basketball/match/?format=json&date=" + date + "&page=" + (page + 1) : null);
        return info;
    }

    /** MatchDetail: one basketball match by data_id. */
    private JsonElement basketballDetail(Request request) {
        String id = request.pathParams.get(0);
        for (JsonElement element : seededBasketball()) {
            if (element.getAsJsonObject().get("data_id").getAsString().equals(id)) {
                return BackendServer.ok("result", basketball(element.getAsJsonObject()));
            }
        }
        throw new ApiError(404, 404, "比赛不存在");
    }

    /**
     * A seeded basketball match as the module's BasketballMatch at now: the quarters played so far
     * and their totals; once all four are played, the result and each play's winning option and
     * prize.
     */
    JsonObject basketball(JsonObject seeded) {
        JsonObject match = seeded.deepCopy();
        String datetime = match.remove("datetime").getAsString();
        JsonArray home = match.remove("h_scores").getAsJsonArray();
        JsonArray away = match.remove("a_scores").getAsJsonArray();
        match.add("id", match.get("data_id"));
        match.addProperty("date", datetime.substring(0, 10));
        match.addProperty("time", datetime.substring(11));
        int quarters = (int) Math.max(0, Math.min(4, Math.floorDiv(elapsed(datetime), QUARTER)));
        int h = 0;
        int a = 0;
        for (int q = 0; q < 4; q++) {
            match.addProperty("h_s" + (q + 1), q < quarters ? home.get(q).getAsString() : "");
            match.addProperty("a_s" + (q + 1), q < quarters ? away.get(q).getAsString() : "");
            h += q < quarters ? home.get(q).getAsInt() : 0;
            a += q < quarters ? away.get(q).getAsInt() : 0;
        }
        match.addProperty("h_final", quarters > 0 ? String.valueOf(h) : "");
        match.addProperty("a_final", quarters > 0 ? String.valueOf(a) : "");
        match.addProperty("result", quarters == 4 ? a + ":" + h : "");
        match.addProperty("is_opened", quarters == 4 ? 1 : 0);
        if (quarters == 4) {
            JsonObject odds = match.getAsJsonObject("odds");
            settle(odds.getAsJsonObject("had"), side(h - a));
            settle(odds.getAsJsonObject("hhad"), "h_" + side(h + odds.getAsJsonObject("hhad").get("fixedodds").getAsDouble() - a));
            JsonObject total = odds.getAsJsonObject("bs_score");
            settle(total, h + a > total.get("preset_score").getAsDouble() ? "B" : "S");
            int margin = Math.abs(h - a);
            settle(odds.getAsJsonObject("win_loss"), side(h - a) + (margin > 25 ? "_26" : "_" + ((margin - 1) / 5 * 5 + 1) + "_" + ((margin - 1) / 5 * 5 + 5)));
        }
        return match;
    }

    /** Marks the option key as a play's result, with its prize as final_rate. */
    private static void settle(JsonObject play, String key) {
        play.addProperty("result", key);
        String prize = key.equals("B") ? "big" : key.equals("S") ? "small" : key;
        play.add("final_rate", play.get(prize));
    }

    /** A basketball match as a row of the football list: the app's Match, its forecast a "mnl" pick. */
    private static JsonObject basketballRow(JsonObject basketball) {
        JsonObject match = new JsonObject();
        for (String key : new String[] {"data_id", "num", "l_cn", "l_cn_abbr", "h_cn", "h_cn_abbr", "a_cn", "a_cn_abbr",
                "h_id", "a_id", "h_final", "a_final", "forecast"}) {
            match.add(key, basketball.get(key));
        }
        String datetime = basketball.get("date").getAsString() + " " + basketball.get("time").getAsString();
        match.addProperty("datetime", datetime);
        match.addProperty("stop_time", datetime);
        match.addProperty("play_type", "mnl");
        JsonObject odds = basketball.getAsJsonObject("odds");
        String had = odds.getAsJsonObject("had").has("result") ? odds.getAsJsonObject("had").get("result").getAsString() : "";
        match.addProperty("final_result", basketball.get("result").getAsString().isEmpty() ? ""
                : basketball.get("a_final").getAsString() + "-" + basketball.get("h_final").getAsString());
        match.addProperty("had_result_key", had);
        match.addProperty("hhad_result_key", "");
        JsonObject rowOdds = new JsonObject();
        JsonObject rowHad = new JsonObject();
        rowHad.add("h", odds.getAsJsonObject("had").get("h"));
        rowHad.add("a", odds.getAsJsonObject("had").get("a"));
        rowOdds.add("had", rowHad);
        JsonObject rowHhad = new JsonObject();
        rowHhad.add("h", odds.getAsJsonObject("hhad").get("h_h"));
        rowHhad.add("a", odds.getAsJsonObject("hhad").get("h_a"));
        rowOdds.add("hhad", rowHhad);
        match.add("odds", rowOdds);
        if (!had.isEmpty()) {
            JsonObject okooo = new JsonObject();
            okooo.addProperty("had_result_key", had);
            okooo.addProperty("final_result", match.get("final_result").getAsString());
            okooo.addProperty("final_count", basketball.get("h_final").getAsInt() + basketball.get("a_final").getAsInt());
            okooo.addProperty("had_rate", rate(rowHad, had));
            match.add("Okooo", okooo);
        }
        return match;
    }
}
