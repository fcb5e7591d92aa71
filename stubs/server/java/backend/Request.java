package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stubs/server).
 * One request as the handlers see it: query and form fields, a JSON body, the Token and Cookie
 * headers and the path parameters of its route.
 */
class Request {
    final Map<String, String> query;
    final Map<String, String> form = new HashMap<>();
    final JsonObject json;
    final String token;
    final String cookie;
    final List<String> pathParams = new ArrayList<>();

    Request(HttpExchange exchange) throws IOException {
        query = parse(exchange.getRequestURI().getRawQuery());
        token = exchange.getRequestHeaders().getFirst("Token");
        cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject parsed = new JsonObject();
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            JsonElement element = JsonParser.parseString(body);
            parsed = element.isJsonObject() ? element.getAsJsonObject() : parsed;
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parse(body));
        }
        json = parsed;
    }

    /** A query, form or JSON body field, or null. */
    String field(String name) {
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (json.has(name) && !json.get(name).isJsonNull()) {
            return json.get(name).getAsString();
        }
        return query.get(name);
    }

    /** The field, or a refusal naming it when it is missing or empty. */
    String required(String name) {
        String value = field(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.refused("missing field " + name);
        }
        return value;
    }

    int intField(String name, int defaultValue) {
        String value = field(name);
        return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
