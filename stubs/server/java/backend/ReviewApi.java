package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in (stubs/server).
 * The review data of ReviewDataApi, worked out from the seeded matches: a day's matches with the
 * share of home wins, draws and away wins among the ended matches that had the same initial odds
 * (reviewData, with the board of the highest and lowest shares), those same-odds matches
 * (historySameOdds), and today's matches with MatchDetailApi's runs of each result among the ended
 * matches of the same number (sameNumOverview). Each match is as MatchApi.football shows it now.
 */
class ReviewApi {
    /** The three results of a play, as had_result_key names them; hhad keys carry "h_" before. */
    private static final String[] RESULTS = {"h", "d", "a"};

    private final MatchApi matches;
    private final MatchDetailApi detail;
    private final Store store;

    ReviewApi(Store store) {
        this.store = store;
        this.matches = new MatchApi(store);
        this.detail = new MatchDetailApi(store);
    }

    void register(BackendServer server) {
        String data = BackendServer.API + "data/";
        server.route("GET", data + "reviewData/", this::reviewData);
        server.route("GET", data + "historySameOdds/{id}/", this::historySameOdds);
        server.route("GET", data + "sameNumOverview/", this::sameNumOverview);
    }

    /** ReviewDataEntity: the matches of "day" (yyyy-MM-dd, default today) and their board. */
    private JsonElement reviewData(Request request) {
        String day = request.field("day");
        JsonArray matches = new JsonArray();
        for (JsonObject match : matchesOf(day == null || day.isEmpty() ? LocalDate.now().toString() : day)) {
            matches.add(withRates(match));
        }
        JsonObject result = new JsonObject();
        result.add("board", board(matches));
        result.add("match", matches);
        return BackendServer.ok("result", result);
    }

    /** HistorySameOdds.Entity: the ended matches before match id with its odds of play_type. */
    private JsonElement historySameOdds(Request request) {
        String playType = request.required("play_type");
        if (!playType.equals("had") && !playType.equals("hhad")) {
            throw ApiError.refused("play_type must be had or hhad");
        }
        JsonArray result = new JsonArray();
        for (JsonObject match : detail.sameOdds(match(Integer.parseInt(request.pathParams.get(0))), playType)) {
            result.add(match);
        }
        return BackendServer.ok("result", result);
    }

    /** SameNumOverviewList: today's matches, each with the result runs of its number. */
    private JsonElement sameNumOverview(Request request) {
        JsonArray result = new JsonArray();
        for (JsonObject match : matchesOf(LocalDate.now().toString())) {
            JsonObject row = match.deepCopy();
            row.remove("odds");
            row.add("sameNumOverview", detail.sameNumOverview(match));
            result.add(row);
        }
        return BackendServer.ok("result", result);
    }

    /** The seeded matches that start on day, by time. */
    private List<JsonObject> matchesOf(String day) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject match : seeded()) {
            if (match.get("datetime").getAsString().startsWith(day)) {
                matches.add(match);
            }
        }
        matches.sort((a, b) -> a.get("datetime").getAsString().compareTo(b.get("datetime").getAsString()));
        return matches;
    }

    /** The seeded matches as MatchApi.football shows them now. */
    private List<JsonObject> seeded() {
        List<JsonObject> seeded = new ArrayList<>();
        for (JsonElement element : store.seeded("matches")) {
            seeded.add(matches.football(element.getAsJsonObject()));
        }
        return seeded;
    }

    private JsonObject match(int dataId) {
        for (JsonObject match : seeded()) {
            if (match.get("data_id").getAsInt() == dataId) {
                return match;
            }
        }
        throw new ApiError(404, 404, "比赛不存在");
    }

    /**
     * A copy of match whose odds carry, per play, the share of each result among its same-odds
     * matches (had: h_rate, d_rate, a_rate; hhad: hh_rate, hd_rate, ha_rate) and the counts
     * (sameodds).
     */
    private JsonObject withRates(JsonObject match) {
        JsonObject copy = match.deepCopy();
        JsonObject odds = copy.getAsJsonObject("odds");
        JsonObject sameodds = new JsonObject();
        String[][] plays = {{"had", "had_result_key", "", "had_count"}, {"hhad", "hhad_result_key", "h_", "hhad_count"}};
        for (String[] play : plays) {
            List<JsonObject> same = detail.sameOdds(match, play[0]);
            for (String result : RESULTS) {
                int count = 0;
                for (JsonObject other : same) {
                    count += other.get(play[1]).getAsString().equals(play[2] + result) ? 1 : 0;
                }
                // had: h_rate; hhad: hh_rate.
                String key = (play[0].equals("had") ? "" : "h") + result + "_rate";
                float rate = same.isEmpty() ? 0 : (float) count / same.size();
                odds.getAsJsonObject(play[0]).addProperty(key, rate);
                sameodds.addProperty(key, rate);
            }
            sameodds.addProperty(play[3], same.size());
        }
        sameodds.add("last_updated", match.get("stop_time"));
        odds.add("sameodds", sameodds);
        return copy;
    }

    /**
     * For each rate: the match with the highest (max_) and the lowest (min_) share, first on ties,
     * among the matches with same-odds matches of its play; null when a rate has none.
     */
    private static JsonObject board(JsonArray matches) {
        JsonObject board = new JsonObject();
        String[][] rates = {{"h", "had", "h_rate"}, {"d", "had", "d_rate"}, {"a", "had", "a_rate"},
                {"hh", "hhad", "hh_rate"}, {"hd", "hhad", "hd_rate"}, {"ha", "hhad", "ha_rate"}};
        for (String[] rate : rates) {
            JsonObject max = null;
            JsonObject min = null;
            for (JsonElement element : matches) {
                JsonObject match = element.getAsJsonObject();
                if (match.getAsJsonObject("odds").getAsJsonObject("sameodds").get(rate[1] + "_count").getAsInt() == 0) {
                    continue;
                }
                float value = rateOf(match, rate);
                if (max == null || value > rateOf(max, rate)) {
                    max = match;
                }
                if (min == null || value < rateOf(min, rate)) {
                    min = match;
                }
            }
            if (max == null) {
                return null;
            }
            board.add("max_" + rate[0], max);
            board.add("min_" + rate[0], min);
        }
        return board;
    }

    private static float rateOf(JsonObject match, String[] rate) {
        return match.getAsJsonObject("odds").getAsJsonObject(rate[1]).get(rate[2]).getAsFloat();
    }
}
