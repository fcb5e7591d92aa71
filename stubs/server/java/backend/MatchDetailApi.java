package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Backend stand-in (stubs/server).
 * One football match's detail, by its data_id: tips and related articles, plans, odds (live prize,
 * Asian, European), the teams' records, league table and future matches, the lottery-number and
 * same-odds statistics, lineups and live events. Each match is as MatchApi.football shows it at
 * the server's clock; records, tables and statistics are worked out from the matches that ended
 * before it; the correct-score, total-goal and half/full odds are the match's "crs", "ttg" and
 * "hafu", the Asian and European odds, lineups and live events the kinds "odds", "lineups" and
 * "live" keyed by data_id.
 */
class MatchDetailApi {
    private static final String[] HAD_SCOPES = {"≤ 1.4", "1.4-1.7", "1.7-1.9", "1.9-2.4", "2.4-3.0", "> 3"};
    private static final float[] HAD_BOUNDS = {1.4f, 1.7f, 1.9f, 2.4f, 3.0f};
    private static final String[] HHAD_SCOPES = {"≤ 1.7", "1.7-2.4", "2.4-3.5", "> 3.5"};
    private static final float[] HHAD_BOUNDS = {1.7f, 2.4f, 3.5f};
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final Store store;
    private final ArticleApi articles;
    private final MatchApi matches;

    MatchDetailApi(Store store) {
        this.store = store;
        this.articles = new ArticleApi(store);
        this.matches = new MatchApi(store);
    }

    void register(BackendServer server) {
        String data = BackendServer.API + "data/";
        server.route("GET", data + "match/{id}/", request -> BackendServer.ok("result", detail(match(request))));
        server.route("GET", data + "match/{id}/hhad/", request -> BackendServer.ok("result", detail(match(request))));
        server.route("GET", data + "match/{id}/odds/", this::odds);
        server.route("GET", data + "match/{id}/game/", this::game);
        server.route("GET", data + "match/{id}/remind/", this::remind);
        server.route("GET", data + "match/{id}/sameNum/", request -> BackendServer.ok("result", sameNum(match(request))));
        server.route("GET", data + "match/{id}/sameNumOverview/", this::sameNumOverview);
        server.route("GET", data + "odds/asian/{id}/", request -> BackendServer.ok("result", seededOdds(match(request), "asian")));
        server.route("GET", data + "odds/euro/{id}/", request -> BackendServer.ok("result", seededOdds(match(request), "euro")));
        server.route("GET", data + "scoreboard/{id}/", this::scoreboard);
        server.route("GET", data + "teamFutureMatch/{id}/", this::futureMatches);
        server.route("GET", data + "lineups/{id}/", request -> BackendServer.ok("result", byDataId("lineups", match(request))));
        server.route("GET", data + "live/{id}/", this::live);
        server.route("GET", data + "sameInitOdds/{id}/", this::sameInitOdds);
        server.route("GET", data + "book/{id}/", this::book);
    }

    /** The match of the path's data_id as it stands now; 404 when there is none. */
    JsonObject match(Request request) {
        int dataId = Integer.parseInt(request.pathParams.get(0));
        for (JsonElement element : store.seeded("matches")) {
            if (element.getAsJsonObject().get("data_id").getAsInt() == dataId) {
                return matches.football(element.getAsJsonObject());
            }
        }
        throw new ApiError(404, 404, "no match " + dataId);
    }

    /** The item of a kind keyed by the match's data_id; an empty list (the app shows it as empty) when the match has none. */
    private JsonElement byDataId(String kind, JsonObject match) {
        JsonArray items = store.seeded(kind);
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().get("data_id").getAsInt() == match.get("data_id").getAsInt()) {
                return items.get(i).getAsJsonObject();
            }
        }
        return new JsonArray();
    }

    // ---- tips, plans, odds

    /** RemindResult: the match's tips ("tidian") and the articles about it (their "match_ids"). */
    private JsonElement remind(Request request) {
        JsonObject match = match(request);
        JsonArray about = new JsonArray();
        for (JsonElement article : store.seeded("articles")) {
            if (article.getAsJsonObject().getAsJsonArray("match_ids").contains(match.get("data_id"))) {
                about.add(articles.row(article.getAsJsonObject(), store.session(request.token)));
            }
        }
        JsonObject result = new JsonObject();
        result.add("data_id", match.get("data_id"));
        result.add("num", match.get("num"));
        result.add("tidian", match.has("tidian") ? match.get("tidian") : JsonNull.INSTANCE);
        result.add("about_arts", about);
        return BackendServer.ok("result", result);
    }

    /** GameResult: the plans (tickets) that include the match, is_buy for the signed-in user. */
    private JsonElement game(Request request) {
        JsonElement dataId = match(request).get("data_id");
        JsonArray plans = new JsonArray();
        for (JsonElement element : store.seeded("tickets")) {
            if (element.getAsJsonObject().getAsJsonArray("match_ids").contains(dataId)) {
                plans.add(articles.ticket(element.getAsJsonObject(), store.session(request.token)));
            }
        }
        return BackendServer.ok("result", plans);
    }

    /**
     * OddsResult: the match's had/hhad, correct-score, total-goal and half/full odds, and, once
     * it ended, its results (Okooo) with the had/hhad results in the lottery's codes.
     */
    private JsonElement odds(Request request) {
        JsonObject match = match(request);
        JsonObject okooo = match.has("Okooo") ? match.getAsJsonObject("Okooo") : new JsonObject();
        String result = match.get("final_result").getAsString();
        if (!result.isEmpty()) {
            int[] goals = goals(result);
            float fixed = match.getAsJsonObject("odds").getAsJsonObject("hhad").get("fixedodds").getAsFloat();
            okooo.addProperty("had_result", lotteryCode(goals[0], goals[1]));
            okooo.addProperty("hhad_result", lotteryCode(goals[0] + fixed, goals[1]));
            okooo.addProperty("final_count", goals[0] + goals[1] >= 7 ? "7+" : String.valueOf(goals[0] + goals[1]));
        }
        JsonObject info = new JsonObject();
        info.add("Okooo", okooo);
        info.add("Odds", match.get("odds"));
        info.add("Crs", match.get("crs"));
        info.add("Ttg", match.get("ttg"));
        info.add("Hafu", match.get("hafu"));
        return BackendServer.ok("result", info);
    }

    /** The seeded Asian or European odds of the match; none when it has no odds. */
    private JsonArray seededOdds(JsonObject match, String kind) {
        for (JsonElement element : store.seeded("odds")) {
            if (element.getAsJsonObject().get("data_id").equals(match.get("data_id"))) {
                return element.getAsJsonObject().getAsJsonArray(kind);
            }
        }
        return new JsonArray();
    }

    // ---- records, table, future matches

    /** MatchDetail: the head-to-head list and each team's recent matches, newest first. */
    private JsonObject detail(JsonObject match) {
        int homeId = match.get("h_id").getAsInt();
        int awayId = match.get("a_id").getAsInt();
        List<JsonObject> vs = endedBefore(match, m -> plays(m, homeId) && plays(m, awayId));
        List<JsonObject> homeRecent = endedBefore(match, m -> plays(m, homeId));
        List<JsonObject> awayRecent = endedBefore(match, m -> plays(m, awayId));
        JsonObject detail = new JsonObject();
        detail.add("h_a", records(vs, homeId));
        detail.add("h_n", records(homeRecent, homeId));
        detail.add("a_n", records(awayRecent, awayId));
        detail.addProperty("s_ha", summary(vs, homeId));
        detail.addProperty("s_hn", summary(homeRecent, homeId));
        detail.addProperty("s_an", summary(awayRecent, awayId));
        detail.addProperty("special_data", match.has("special_data") ? match.get("special_data").getAsString() : "");
        return detail;
    }

    /** CommonRecords of matches, with win/draw/lose (W/D/L) as the team with teamId saw them. */
    private JsonArray records(List<JsonObject> matches, int teamId) {
        JsonArray records = new JsonArray();
        for (JsonObject m : matches) {
            JsonObject record = new JsonObject();
            record.add("match_name", m.get("l_cn_abbr"));
            record.add("date", new com.google.gson.JsonPrimitive(m.get("datetime").getAsString().substring(0, 10)));
            record.add("h_id", m.get("h_id"));
            record.add("a_id", m.get("a_id"));
            record.add("a_team_name", m.get("h_cn_abbr"));
            record.add("b_team_name", m.get("a_cn_abbr"));
            record.add("final_result", m.get("final_result"));
            record.addProperty("fixedodds", fixedOdds(m));
            record.addProperty("had_wdl_result", wdl(m, teamId, 0));
            record.addProperty("hhad_wdl_result", wdl(m, teamId, m.getAsJsonObject("odds").getAsJsonObject("hhad").get("fixedodds").getAsFloat()));
            records.add(record);
        }
        return records;
    }

    private String summary(List<JsonObject> matches, int teamId) {
        int[] counts = new int[3];
        for (JsonObject m : matches) {
            counts["WDL".indexOf(wdl(m, teamId, 0))]++;
        }
        return String.format("%d胜 %d平 %d负", counts[0], counts[1], counts[2]);
    }

    /** ScoreBoardResult: the league table of the match's league, from its ended matches. */
    private JsonElement scoreboard(Request request) {
        JsonObject match = match(request);
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject m : ended(m -> m.get("l_cn_abbr").equals(match.get("l_cn_abbr")))) {
            int[] goals = goals(m.get("final_result").getAsString());
            tally(rows, m, "h", goals[0], goals[1]);
            tally(rows, m, "a", goals[1], goals[0]);
        }
        List<JsonObject> table = new ArrayList<>(rows.values());
        table.sort(Comparator.comparingInt((JsonObject r) -> -r.get("score").getAsInt())
                .thenComparingInt(r -> -r.get("gd").getAsInt()));
        JsonArray result = new JsonArray();
        for (JsonObject row : table) {
            row.addProperty("rank", result.size() + 1);
            result.add(row);
        }
        return BackendServer.ok("result", result);
    }

    void tally(Map<Integer, JsonObject> rows, JsonObject m, String side, int goal, int lose) {
        JsonObject row = rows.computeIfAbsent(m.get(side + "_id").getAsInt(), id -> {
            JsonObject r = new JsonObject();
            r.addProperty("tid", id);
            r.add("cn_abbr", m.get(side + "_cn_abbr"));
            r.add("cn", m.get(side + "_cn"));
            r.add("l_cn", m.get("l_cn"));
            for (String count : new String[]{"count", "win", "draw", "lose", "goal", "losegoal", "gd", "score"}) {
                r.addProperty(count, 0);
            }
            return r;
        });
        add(row, "count", 1);
        add(row, goal > lose ? "win" : goal == lose ? "draw" : "lose", 1);
        add(row, "goal", goal);
        add(row, "losegoal", lose);
        add(row, "gd", goal - lose);
        add(row, "score", goal > lose ? 3 : goal == lose ? 1 : 0);
    }

    private static void add(JsonObject row, String name, int value) {
        row.addProperty(name, row.get(name).getAsInt() + value);
    }

    /** TeamFutureMatchResult: each team's matches after this one, soonest first. */
    private JsonElement futureMatches(Request request) {
        JsonObject match = match(request);
        String datetime = match.get("datetime").getAsString();
        JsonObject result = new JsonObject();
        for (String side : new String[]{"h", "a"}) {
            int teamId = match.get(side + "_id").getAsInt();
            JsonArray future = new JsonArray();
            List<JsonObject> after = matches(m -> plays(m, teamId) && m.get("datetime").getAsString().compareTo(datetime) > 0);
            after.sort(Comparator.comparing(m -> m.get("datetime").getAsString()));
            for (JsonObject m : after) {
                JsonObject item = new JsonObject();
                for (String name : new String[]{"h_cn_abbr", "a_cn_abbr", "h_cn", "a_cn", "l_cn_abbr", "l_cn"}) {
                    item.add(name, m.get(name));
                }
                item.add("match_id", m.get("data_id"));
                item.addProperty("date_cn", m.get("datetime").getAsString().substring(0, 10));
                item.addProperty("date_diff", LocalDate.parse(m.get("datetime").getAsString().substring(0, 10)).toEpochDay()
                        - LocalDate.parse(datetime.substring(0, 10)).toEpochDay());
                future.add(item);
            }
            result.add(side, future);
        }
        return BackendServer.ok("result", result);
    }

    // ---- live

    /** LiveResult: the seeded live events grouped by minute, and the statistics; none before kick-off. */
    private JsonElement live(Request request) {
        JsonObject match = match(request);
        JsonArray seeded = store.seeded("live");
        for (int i = 0; seeded != null && i < seeded.size(); i++) {
            JsonObject live = seeded.get(i).getAsJsonObject();
            if (live.get("data_id").equals(match.get("data_id"))) {
                Map<String, JsonArray> byMinute = new LinkedHashMap<>();
                for (JsonElement event : live.getAsJsonArray("events")) {
                    byMinute.computeIfAbsent(event.getAsJsonObject().get("minute").getAsString(), m -> new JsonArray()).add(event);
                }
                JsonArray events = new JsonArray();
                byMinute.values().forEach(events::add);
                JsonObject result = new JsonObject();
                result.add("event", events);
                result.add("statistics", live.get("statistics"));
                return BackendServer.ok("result", result);
            }
        }
        return BackendServer.ok("result", JsonNull.INSTANCE);
    }

    // ---- lottery-number statistics

    /** SameNum: the ended matches that had the same lottery number (the last three digits of num). */
    private JsonArray sameNum(JsonObject match) {
        JsonArray result = new JsonArray();
        for (JsonObject m : sameNumMatches(match)) {
            int[] goals = goals(m.get("final_result").getAsString());
            JsonObject item = new JsonObject();
            item.add("match_name", m.get("l_cn_abbr"));
            item.addProperty("date", m.get("datetime").getAsString().substring(0, 10));
            item.add("a_team_name", m.get("h_cn_abbr"));
            item.add("b_team_name", m.get("a_cn_abbr"));
            item.add("h_id", m.get("h_id"));
            item.add("a_id", m.get("a_id"));
            item.add("final_result", m.get("final_result"));
            item.addProperty("had_result", lotteryCode(goals[0], goals[1]));
            item.addProperty("hhad_result", lotteryCode(goals[0] + m.getAsJsonObject("odds").getAsJsonObject("hhad").get("fixedodds").getAsFloat(), goals[1]));
            item.addProperty("fixedodds", fixedOdds(m));
            result.add(item);
        }
        return result;
    }

    private List<JsonObject> sameNumMatches(JsonObject match) {
        String num = match.get("num").getAsString();
        String number = num.substring(num.length() - 3);
        return endedBefore(match, m -> m.get("num").getAsString().endsWith(number));
    }

    /**
     * SameNumOverview: per play, how long the current and the longest run of each result is
     * (shot), and how long each result has been and was at most missing (lose), over the same
     * lottery number's matches; no play without such matches.
     */
    private JsonElement sameNumOverview(Request request) {
        return BackendServer.ok("result", sameNumOverview(match(request)));
    }

    JsonObject sameNumOverview(JsonObject match) {
        JsonArray items = sameNum(match);
        JsonObject result = new JsonObject();
        if (items.size() > 0) {
            result.add("had", runs(items, "had_result"));
            result.add("hhad", runs(items, "hhad_result"));
        }
        return result;
    }

    /** items newest first. */
    private JsonObject runs(JsonArray items, String field) {
        JsonObject play = new JsonObject();
        play.addProperty("count", items.size());
        String[] codes = {"3", "1", "0"};
        String[] names = {"h", "d", "a"};
        for (int c = 0; c < 3; c++) {
            int shot = 0, maxShot = 0, lose = 0, maxLose = 0, recentShot = -1, recentLose = -1;
            for (JsonElement item : items) {
                boolean hit = item.getAsJsonObject().get(field).getAsString().equals(codes[c]);
                if (hit) {
                    shot++;
                    if (recentLose < 0) recentLose = lose;
                    lose = 0;
                } else {
                    lose++;
                    if (recentShot < 0) recentShot = shot;
                    shot = 0;
                }
                maxShot = Math.max(maxShot, shot);
                maxLose = Math.max(maxLose, lose);
            }
            play.addProperty("max_shot_" + names[c], maxShot);
            play.addProperty("recently_shot_" + names[c], recentShot < 0 ? shot : recentShot);
            play.addProperty("max_lose_" + names[c], maxLose);
            play.addProperty("recently_lose_" + names[c], recentLose < 0 ? lose : recentLose);
        }
        return play;
    }

    // ---- same initial odds and the month's book

    /**
     * SameInitOddsOverview: the match with its initial odds and, per play, how its same-odds
     * matches (sameOdds) came out (rates as fractions).
     */
    private JsonElement sameInitOdds(Request request) {
        JsonObject match = match(request);
        JsonObject odds = match.getAsJsonObject("odds");
        int[] had = outcomes(sameOdds(match, "had"), 0);
        int[] hhad = outcomes(sameOdds(match, "hhad"), 1);
        JsonObject hadOdds = odds.getAsJsonObject("had").deepCopy();
        rates(hadOdds, "", had);
        JsonObject hhadOdds = odds.getAsJsonObject("hhad").deepCopy();
        rates(hhadOdds, "h", hhad);
        JsonObject sameodds = new JsonObject();
        rates(sameodds, "", had);
        rates(sameodds, "h", hhad);
        sameodds.addProperty("had_count", had[3]);
        sameodds.addProperty("hhad_count", hhad[3]);
        JsonObject entityOdds = new JsonObject();
        entityOdds.add("had", hadOdds);
        entityOdds.add("hhad", hhadOdds);
        entityOdds.add("sameodds", sameodds);
        JsonObject entity = new JsonObject();
        for (String name : new String[]{"data_id", "num", "l_cn_abbr", "datetime", "stop_time", "h_cn_abbr", "a_cn_abbr",
                "half_result", "final_result", "h_id", "a_id", "single", "hot", "had_result_key", "hhad_result_key", "isopen",
                "h_competition", "a_competition"}) {
            entity.add(name, match.get(name));
        }
        entity.add("odds", entityOdds);
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.add("result", entity);
        return result;
    }

    /** Adds h_rate, d_rate, a_rate (prefix "h": hh_rate...) as fractions of outcomes[3]. */
    private static void rates(JsonObject target, String prefix, int[] outcomes) {
        String[] names = {"h", "d", "a"};
        for (int i = 0; i < 3; i++) {
            target.addProperty(prefix + names[i] + "_rate", outcomes[3] == 0 ? 0 : Math.round(outcomes[i] * 1000f / outcomes[3]) / 1000f);
        }
    }

    /** The ended matches before match whose initial odds of play (h, d, a and the handicap) are its own, newest first. */
    List<JsonObject> sameOdds(JsonObject match, String play) {
        JsonObject odds = match.getAsJsonObject("odds").getAsJsonObject(play);
        return endedBefore(match, m -> {
            JsonObject other = m.getAsJsonObject("odds").getAsJsonObject(play);
            for (String key : new String[]{"h", "d", "a", "fixedodds"}) {
                if (odds.get(key).getAsDouble() != other.get(key).getAsDouble()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Book: the month's book of the match's league, from its matches that ended before it. */
    private JsonElement book(Request request) {
        JsonObject match = match(request);
        Predicate<JsonObject> league = m -> m.get("l_cn_abbr").equals(match.get("l_cn_abbr"));
        return BackendServer.ok("result", book(endedBefore(match, league), match.get("datetime").getAsString().substring(0, 7)));
    }

    /**
     * The same-month statistics of one league's ended matches, for month ("yyyy-MM") so far
     * (currentDataTable) and for the same calendar month in earlier years (dataTable): per
     * home-odds range, handicap range, weekday and handicap, how many matches ended h/d/a, and
     * how often the favourite (low) or the outsider (high) won.
     */
    JsonObject book(List<JsonObject> matches, String month) {
        List<JsonObject> current = new ArrayList<>();
        List<JsonObject> earlier = new ArrayList<>();
        for (JsonObject m : matches) {
            String datetime = m.get("datetime").getAsString();
            if (datetime.startsWith(month)) {
                current.add(m);
            } else if (datetime.substring(5, 7).equals(month.substring(5)) && datetime.compareTo(month) < 0) {
                earlier.add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.add("dataTable", tables(earlier));
        data.add("currentDataTable", tables(current));
        return data;
    }

    JsonArray tables(List<JsonObject> matches) {
        JsonArray tables = new JsonArray();
        tables.add(table("爆冷统计", "hRate", matches, m -> HAD_SCOPES[scope(homeOdds(m, "had"), HAD_BOUNDS)], 0));
        tables.add(table("让球爆冷统计", "hRate", matches, m -> HHAD_SCOPES[scope(homeOdds(m, "hhad"), HHAD_BOUNDS)], 1));
        tables.add(table("竞彩日期爆冷统计", "dayOfWeek", matches, MatchDetailApi::weekDay, 0));
        tables.add(table("竞彩让球日期爆冷统计", "dayOfWeek", matches, MatchDetailApi::weekDay, 1));
        tables.add(table("让球数爆冷统计", "fixedodds", matches, m -> {
            int fixed = (int) m.getAsJsonObject("odds").getAsJsonObject("hhad").get("fixedodds").getAsFloat();
            return (fixed > 0 ? "受" : "") + "让" + Math.abs(fixed) + "球";
        }, 1));
        return tables;
    }

    private JsonObject table(String dtype, String keyName, List<JsonObject> matches,
                             java.util.function.Function<JsonObject, String> key, int handicap) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject m : matches) {
            groups.computeIfAbsent(key.apply(m), k -> new ArrayList<>()).add(m);
        }
        JsonArray rows = new JsonArray();
        groups.forEach((value, group) -> {
            int[] had = outcomes(group, handicap);
            int high = 0, low = 0;
            for (JsonObject m : group) {
                JsonObject odds = m.getAsJsonObject("odds").getAsJsonObject(handicap == 0 ? "had" : "hhad");
                float won = odds.get(new String[]{"h", "d", "a"}[outcome(m, handicap)]).getAsFloat();
                float h = odds.get("h").getAsFloat(), a = odds.get("a").getAsFloat();
                if (won >= Math.max(h, a)) high++;
                if (won <= Math.min(h, a)) low++;
            }
            JsonObject row = new JsonObject();
            row.addProperty(keyName, value);
            // The handicap-count row reads hh/hd/haCount, every other row h/d/aCount.
            for (String prefix : handicap == 0 ? new String[]{""} : new String[]{"", "h"}) {
                row.addProperty(prefix + "hCount", had[0]);
                row.addProperty(prefix + "dCount", had[1]);
                row.addProperty(prefix + "aCount", had[2]);
            }
            row.addProperty("highCount", high);
            row.addProperty("lowCount", low);
            row.addProperty("highRateP", Math.round(high * 1000f / group.size()) / 10f + "%");
            rows.add(row);
        });
        JsonObject table = new JsonObject();
        table.addProperty("dtype", dtype);
        table.add("data", rows);
        return table;
    }

    // ---- helpers over the seeded matches

    /** The matches, as they stand now, that pass filter. */
    private List<JsonObject> matches(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.seeded("matches")) {
            JsonObject match = matches.football(element.getAsJsonObject());
            if (filter.test(match)) {
                list.add(match);
            }
        }
        return list;
    }

    List<JsonObject> ended(Predicate<JsonObject> filter) {
        return matches(filter.and(m -> !m.get("final_result").getAsString().isEmpty()));
    }

    /** The ended matches before match that pass filter, newest first. */
    private List<JsonObject> endedBefore(JsonObject match, Predicate<JsonObject> filter) {
        String datetime = match.get("datetime").getAsString();
        List<JsonObject> list = ended(filter.and(m -> m.get("datetime").getAsString().compareTo(datetime) < 0));
        list.sort(Comparator.comparing((JsonObject m) -> m.get("datetime").getAsString()).reversed());
        return list;
    }

    private static boolean plays(JsonObject m, int teamId) {
        return m.get("h_id").getAsInt() == teamId || m.get("a_id").getAsInt() == teamId;
    }

    private static int[] goals(String result) {
        String[] parts = result.split("[-:]");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }

    /** 0 home win, 1 draw, 2 away win; handicap 1 adds the match's handicap to the home goals. */
    private static int outcome(JsonObject m, int handicap) {
        int[] goals = goals(m.get("final_result").getAsString());
        float home = goals[0] + handicap * m.getAsJsonObject("odds").getAsJsonObject("hhad").get("fixedodds").getAsFloat();
        return home > goals[1] ? 0 : home == goals[1] ? 1 : 2;
    }

    /** Counts of home win, draw, away win and all. */
    private static int[] outcomes(List<JsonObject> matches, int handicap) {
        int[] counts = new int[4];
        for (JsonObject m : matches) {
            counts[outcome(m, handicap)]++;
            counts[3]++;
        }
        return counts;
    }

    /** W, D or L of the team in m, the handicap (of the home side) added to the home goals. */
    private static String wdl(JsonObject m, int teamId, float handicap) {
        int[] goals = goals(m.get("final_result").getAsString());
        float home = goals[0] + handicap;
        float diff = m.get("h_id").getAsInt() == teamId ? home - goals[1] : goals[1] - home;
        return diff > 0 ? "W" : diff == 0 ? "D" : "L";
    }

    /** The lottery's result code: 3 home win, 1 draw, 0 away win. */
    private static String lotteryCode(float home, float away) {
        return home > away ? "3" : home == away ? "1" : "0";
    }

    private static String fixedOdds(JsonObject m) {
        return String.valueOf((int) m.getAsJsonObject("odds").getAsJsonObject("hhad").get("fixedodds").getAsFloat());
    }

    private static float homeOdds(JsonObject m, String play) {
        return m.getAsJsonObject("odds").getAsJsonObject(play).get("h").getAsFloat();
    }

    /** The index of the range odds fall in: bounds are the ranges' upper ends. */
    private static int scope(float odds, float[] bounds) {
        int i = 0;
        while (i < bounds.length && odds > bounds[i]) {
            i++;
        }
        return i;
    }

    private static String weekDay(JsonObject m) {
        return WEEK_DAYS[LocalDate.parse(m.get("datetime").getAsString().substring(0, 10)).getDayOfWeek().getValue() - 1];
    }
}
