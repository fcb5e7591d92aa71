/*
 * Unlike LeanCloud's REST query, this stub reads only versionCode.$gt from where, ignores any
 * order or limit parameter and always answers newest first.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in (stubs/server).
 * LeanCloud's classes/Update (LeanCloudApi.getUpdate): the seeded app versions newer than the
 * where query's {"versionCode": {"$gt": N}}, newest first; and the app config (TelvaVexApi.getConfig): the
 * seeded lottery switch and newest version.
 */
class UpdateApi {
    private final Store store;

    UpdateApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("GET", "/1.1/classes/Update", this::update);
        server.route("GET", BackendServer.API + "data/config/", this::config);
    }

    private JsonElement update(Request request) {
        String where = request.field("where");
        int after = where == null ? Integer.MIN_VALUE : JsonParser.parseString(where).getAsJsonObject()
                .getAsJsonObject("versionCode").get("$gt").getAsInt();
        List<JsonElement> newer = new ArrayList<>();
        for (JsonElement version : store.seeded("updates")) {
            if (versionCode(version) > after) {
                newer.add(version);
            }
        }
        newer.sort(Comparator.comparingInt(UpdateApi::versionCode).reversed());
        JsonArray results = new JsonArray();
        newer.forEach(results::add);
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    private static int versionCode(JsonElement version) {
        return version.getAsJsonObject().get("versionCode").getAsInt();
    }

    private JsonElement config(Request request) {
        JsonObject data = new JsonObject();
        data.add("config", store.seeded("config").get(0));
        return BackendServer.ok("data", data);
    }
}
