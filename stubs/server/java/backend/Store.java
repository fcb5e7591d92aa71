package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in (stubs/server).
 * The server's data, in memory: the seed file's kinds of data (one top-level key each), and the
 * users, sessions and SMS verify codes made while it runs.
 */
class Store {
    /** A user account; password is the MD5 hex the app sends. */
    static class User {
        String userid;
        String username;
        String phone;
        String password;
        int walletAmount;
        int distAmount;
        int matchNum;
        /** The bound third-party account ids by login type (qq, weibo, weixin). */
        final Map<String, String> thirdParty = new HashMap<>();
    }

    /** An SMS code sent to a phone; verified once the app sent the right code. */
    static class VerifyCode {
        final String phone;
        final String code;
        boolean verified;

        VerifyCode(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    /** An order of one item (type "arts", "game" or "match_payout" and its id) at amount hundredths. */
    static class Order {
        String idStr;
        User user;
        String type;
        int itemId;
        int amount;
        String subject;
        String created;
        boolean paid;
    }

    /** A Ping++ charge of amount hundredths that adds good to the wallet once the service notices it paid. */
    static class Charge {
        String id;
        User user;
        int amount;
        int good;
        String channel;
        String subject;
        String created;
        boolean paid;
    }

    private static final Pattern TODAY = Pattern.compile("today([+-]\\d+)?(y)? (\\d\\d:\\d\\d:\\d\\d)");
    /** "now-N min": N minutes before the server started, for a match that is under way. */
    private static final Pattern NOW = Pattern.compile("now([+-]\\d+) min");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject seed;
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, VerifyCode> verifyCodes = new HashMap<>();
    private final Map<String, String> lastCodeByPhone = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Charge> charges = new HashMap<>();
    private final Map<User, Set<String>> purchases = new HashMap<>();
    private final Map<User, List<JsonObject>> payHistory = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject json = element.getAsJsonObject();
            User user = new User();
            user.userid = json.get("userid").getAsString();
            user.username = json.get("username").getAsString();
            user.phone = json.get("phone_num").getAsString();
            user.password = json.get("password").getAsString();
            user.distAmount = json.has("dist_amount") ? json.get("dist_amount").getAsInt() : 0;
            user.walletAmount = json.has("wallet_amount") ? json.get("wallet_amount").getAsInt() : 0;
            usersByPhone.put(user.phone, user);
            nextUserId = Math.max(nextUserId, Integer.parseInt(user.userid) + 1);
        }
    }

    static Store load(String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new Store(datesFromToday(JsonParser.parseReader(reader)).getAsJsonObject());
        }
    }

    /**
     * The seed with each "today[+N|-N] HH:mm:ss" string replaced by that day's
     * "yyyy-MM-dd HH:mm:ss" ("today-Ny": that day N years before), and each "now-N min" by that
     * time, so seeded matches always lie around the day the server runs.
     */
    private static JsonElement datesFromToday(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(datesFromToday(entry.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, datesFromToday(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher matcher = TODAY.matcher(element.getAsString());
            if (matcher.matches()) {
                int offset = matcher.group(1) == null ? 0 : Integer.parseInt(matcher.group(1));
                LocalDate day = matcher.group(2) == null ? LocalDate.now().plusDays(offset) : LocalDate.now().plusYears(offset);
                return new JsonPrimitive(day + " " + matcher.group(3));
            }
            matcher = NOW.matcher(element.getAsString());
            if (matcher.matches()) {
                return new JsonPrimitive(LocalDateTime.now().plusMinutes(Integer.parseInt(matcher.group(1))).format(DATE_TIME));
            }
        }
        return element;
    }

    /** The seed data of one kind, e.g. "matches". */
    synchronized JsonArray seeded(String kind) {
        return seed.getAsJsonArray(kind);
    }

    synchronized User userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    synchronized User addUser(String phone, String password) {
        User user = new User();
        user.userid = String.valueOf(nextUserId++);
        user.username = phone;
        user.phone = phone;
        user.password = password;
        usersByPhone.put(phone, user);
        return user;
    }

    synchronized void changePhone(User user, String phone) {
        usersByPhone.remove(user.phone);
        user.phone = phone;
        usersByPhone.put(phone, user);
    }

    /** The user a third-party account (login type and its id) is bound to, or null. */
    synchronized User thirdPartyUser(String type, String id) {
        for (User user : usersByPhone.values()) {
            if (id.equals(user.thirdParty.get(type))) {
                return user;
            }
        }
        return null;
    }

    /** A new session token for user. */
    synchronized String signIn(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    synchronized void signOut(String token) {
        sessions.remove(token);
    }

    /** The user of a session token, or null. */
    synchronized User session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Makes a 6-digit code for phone, "sends" it (to the log) and returns its verify token. */
    synchronized String sendVerifyCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        String verifyToken = UUID.randomUUID().toString().replace("-", "");
        verifyCodes.put(verifyToken, new VerifyCode(phone, code));
        lastCodeByPhone.put(phone, code);
        BackendServer.log("SMS to " + phone + ": verify code " + code);
        return verifyToken;
    }

    synchronized VerifyCode verifyCode(String verifyToken) {
        return verifyToken == null ? null : verifyCodes.get(verifyToken);
    }

    /** Ends a verify token once a register, reset or change used it. */
    synchronized void useVerifyCode(String verifyToken) {
        verifyCodes.remove(verifyToken);
    }

    synchronized String lastVerifyCode(String phone) {
        return lastCodeByPhone.get(phone);
    }

    /** Whether user (null: signed out) bought item id of type ("arts", "game", "match_payout"). */
    synchronized boolean bought(User user, String type, int id) {
        return user != null && purchases.getOrDefault(user, Set.of()).contains(type + ":" + id);
    }

    synchronized Order addOrder(User user, String type, int itemId, int amount, String subject) {
        Order order = new Order();
        order.idStr = "o" + UUID.randomUUID().toString().replace("-", "");
        order.user = user;
        order.type = type;
        order.itemId = itemId;
        order.amount = amount;
        order.subject = subject;
        order.created = now();
        orders.put(order.idStr, order);
        return order;
    }

    synchronized Order order(String idStr) {
        return idStr == null ? null : orders.get(idStr);
    }

    /** Pays an unpaid order from its user's wallet and records the purchase; false on a short balance. */
    synchronized boolean pay(Order order) {
        if (order.paid || order.user.walletAmount < order.amount) {
            return false;
        }
        order.user.walletAmount -= order.amount;
        order.paid = true;
        purchases.computeIfAbsent(order.user, u -> new HashSet<>()).add(order.type + ":" + order.itemId);
        addHistory(order.user, order.subject, -order.amount, order.type, order.itemId);
        return true;
    }

    synchronized Charge addCharge(User user, int amount, int good, String channel, String subject) {
        Charge charge = new Charge();
        charge.id = "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        charge.user = user;
        charge.amount = amount;
        charge.good = good;
        charge.channel = channel;
        charge.subject = subject;
        charge.created = now();
        charges.put(charge.id, charge);
        return charge;
    }

    synchronized Charge charge(String id) {
        return id == null ? null : charges.get(id);
    }

    /** Marks a pending charge paid and adds its good to the wallet; false when it was paid before. */
    synchronized boolean chargePaid(Charge charge) {
        if (charge.paid) {
            return false;
        }
        charge.paid = true;
        charge.user.walletAmount += charge.good;
        addHistory(charge.user, charge.subject, charge.good, "charge", 0);
        return true;
    }

    /** The user's pay history (PayHistory rows), newest first. */
    synchronized List<JsonObject> payHistory(User user) {
        return new ArrayList<>(payHistory.getOrDefault(user, List.of()));
    }

    private void addHistory(User user, String subject, int trend, String type, int id) {
        JsonObject row = new JsonObject();
        row.addProperty("subject", subject);
        row.addProperty("trend", trend);
        row.addProperty("created", now());
        JsonObject goodsInfo = new JsonObject();
        goodsInfo.addProperty("type", type);
        goodsInfo.addProperty("id", id);
        row.add("goodsInfo", goodsInfo);
        payHistory.computeIfAbsent(user, u -> new ArrayList<>()).add(0, row);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
