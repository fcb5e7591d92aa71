package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in (stubs/server).
 * The articles: getArticleList (by category "columnid" or by tag, paged, newest first),
 * getSpecialColumn (the column cards, or one expert's articles by its type, paged) and
 * getArticleContent, whose author card is ExpertApi's header (with the user's follow). A seeded article names its author by expert type, its matches by data_id in
 * "match_ids" and this plans by ticket id in "game_ids"; is_buy is the signed-in user's
 * purchase, and a paid article's content is withheld from a user who has not bought it.
 */
class ArticleApi {
    private final Store store;
    private final HomeApi home;
    private final MatchApi matches;
    private final ExpertApi experts;

    /** Rows and tickets only: its author cards would not know the follows of the server's ExpertApi. */
    ArticleApi(Store store) {
        this(store, new ExpertApi(store));
    }

    ArticleApi(Store store, ExpertApi experts) {
        this.store = store;
        this.experts = experts;
        this.home = new HomeApi(store);
        this.matches = new MatchApi(store);
    }

    void register(BackendServer server) {
        String data = BackendServer.API + "data/";
        server.route("GET", data + "article/", this::articleList);
        server.route("GET", data + "article/{id}/", this::articleContent);
        server.route("GET", data + "specialColumn/list/", request -> BackendServer.ok("result", store.seeded("cards")));
        server.route("GET", data + "specialColumn/", this::specialColumn);
    }

    /** ArticleResult: page "page" of the articles of category "type" (empty: all) or of tag "tag", and the cards. */
    private JsonElement articleList(Request request) {
        String type = request.field("type");
        String tag = request.field("tag");
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject article : newestFirst()) {
            if ((type == null || type.isEmpty() || type.equals(article.get("columnid").getAsString()))
                    && (tag == null || tag.equals(article.get("tag").getAsString()))) {
                articles.add(article);
            }
        }
        JsonObject result = new JsonObject();
        result.add("normal", page(articles, request));
        result.add("card", store.seeded("cards"));
        return BackendServer.ok("result", result);
    }

    /** SpecialColumnResult: the header of the expert of "type" and a page of its articles. */
    private JsonElement specialColumn(Request request) {
        String type = request.required("type");
        JsonObject expert = expert(type);
        List<JsonObject> articles = new ArrayList<>();
        for (JsonObject article : newestFirst()) {
            if (type.equals(article.get("author").getAsString())) {
                articles.add(article);
            }
        }
        JsonObject header = new JsonObject();
        header.add("logo", expert.getAsJsonObject("attribute").get("logo"));
        header.add("describe", expert.get("describe"));
        JsonObject result = new JsonObject();
        result.add("header", header);
        result.add("normal", page(articles, request));
        return BackendServer.ok("result", result);
    }

    /** ArticleDetailResult: the article with its content, author, plans, recent record and related articles. */
    private JsonElement articleContent(Request request) {
        int id = Integer.parseInt(request.pathParams.get(0));
        JsonObject seeded = null;
        for (JsonElement element : store.seeded("articles")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                seeded = element.getAsJsonObject();
            }
        }
        if (seeded == null) {
            throw new ApiError(404, 404, "文章不存在");
        }
        Store.User user = store.session(request.token);
        JsonObject article = row(seeded, user);
        boolean open = seeded.get("forsale").getAsInt() != 1 || article.get("is_buy").getAsInt() == 1;
        article.addProperty("content", open ? seeded.get("content").getAsString() : "");
        String author = seeded.get("author").getAsString();
        article.add("expert_info", experts.header(author, user));
        JsonArray game = new JsonArray();
        for (JsonElement ticketId : seeded.getAsJsonArray("game_ids")) {
            for (JsonElement ticket : store.seeded("tickets")) {
                if (ticket.getAsJsonObject().get("id").getAsInt() == ticketId.getAsInt()) {
                    game.add(ticket(ticket.getAsJsonObject(), user));
                }
            }
        }
        article.add("game", game);
        JsonArray history = new JsonArray();
        for (JsonElement ticket : store.seeded("tickets")) {
            JsonObject json = ticket.getAsJsonObject();
            if (json.get("author").getAsString().equals(author) && json.get("is_right").getAsInt() != -1) {
                history.add(ticket(json, user));
            }
        }
        article.add("history_game", history);
        JsonArray about = new JsonArray();
        for (JsonObject other : newestFirst()) {
            if (other != seeded && about.size() < 3 && (other.get("author").getAsString().equals(author)
                    || other.get("columnid").equals(seeded.get("columnid")))) {
                about.add(row(other, user));
            }
        }
        article.add("about_art", about);
        return BackendServer.ok("result", article);
    }

    /** An article as a list row (Article without content): its matches, and is_buy for user. */
    JsonObject row(JsonObject seeded, Store.User user) {
        JsonObject article = seeded.deepCopy();
        article.remove("content");
        article.remove("game_ids");
        JsonArray matches = new JsonArray();
        for (JsonElement dataId : article.remove("match_ids").getAsJsonArray()) {
            matches.add(this.matches.football(home.match(dataId.getAsInt())));
        }
        article.add("match", matches);
        article.addProperty("is_buy", store.bought(user, "arts", article.get("id").getAsInt()) ? 1 : 0);
        return article;
    }

    JsonObject ticket(JsonObject seeded, Store.User user) {
        JsonObject ticket = home.ticket(seeded);
        JsonArray matches = new JsonArray();
        for (JsonElement match : ticket.getAsJsonArray("ticket_info")) {
            matches.add(this.matches.football(match.getAsJsonObject()));
        }
        ticket.add("ticket_info", matches);
        ticket.addProperty("is_buy", store.bought(user, "game", ticket.get("id").getAsInt()) ? 1 : 0);
        return ticket;
    }

    private JsonObject expert(String type) {
        for (JsonElement element : store.seeded("experts")) {
            if (element.getAsJsonObject().getAsJsonObject("attribute").get("type").getAsString().equals(type)) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(404, 404, "专栏不存在");
    }

    private List<JsonObject> newestFirst() {
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement element : store.seeded("articles")) {
            articles.add(element.getAsJsonObject());
        }
        articles.sort((a, b) -> b.get("lasteditdate").getAsString().compareTo(a.get("lasteditdate").getAsString()));
        return articles;
    }

    private JsonArray page(List<JsonObject> articles, Request request) {
        Store.User user = store.session(request.token);
        int page = request.intField("page", 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * HomeApi.PAGE_SIZE; i >= 0 && i < Math.min(articles.size(), page * HomeApi.PAGE_SIZE); i++) {
            rows.add(row(articles.get(i), user));
        }
        return rows;
    }
}
