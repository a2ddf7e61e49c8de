package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The backend stand-in's gallery paths: the gallery page, games (detail, buying the APK with
 * diamonds, the bought games) and audio books. Downloads are served from the "downloads" table.
 */
final class GalleryPaths {
    private GalleryPaths() {
    }

    static void register(BackendServer server) {
        for (JsonElement file : server.tables.get("downloads")) {
            JsonObject f = file.getAsJsonObject();
            server.files.put("/download/" + f.get("name").getAsString(), f.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        server.on("api/gallery/info", (param, user) -> info(server));
        server.on("api/game/detail", (param, user) -> detail(server, BackendServer.text(param, "gid", ""), user));
        server.on("api/game/apk", (param, user) -> buy(server, BackendServer.signedIn(user), BackendServer.text(param, "gid", "")));
        server.on("api/game/history", (param, user) -> history(server, BackendServer.signedIn(user), BackendServer.number(param, "page", 1)));
        server.on("api/xs/info", (param, user) -> xsInfo(server, user, BackendServer.text(param, "id", "")));
        server.on("api/game/index", (param, user) -> gameIndex(server));
        server.on("api/game/cate", (param, user) -> gameCate(server, BackendServer.text(param, "advert_type_id", "")));
    }

    /** Each category (a banner row or a list) with its entries; an entry with an APK gets its download URL. */
    private static JsonObject info(BackendServer server) {
        JsonObject info = new JsonObject();
        info.addProperty("notice", server.tables.get("galleryInfo").get(0).getAsJsonObject().get("notice").getAsString());
        for (JsonElement c : server.tables.get("categories")) {
            String key = c.getAsJsonObject().get("key").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : server.tables.get("galleryItems")) {
                JsonObject item = e.getAsJsonObject();
                if (!item.get("category").getAsString().equals(key)) continue;
                JsonObject row = item.deepCopy();
                String apk = item.get("apk").getAsString();
                row.addProperty("apkUrl", apk.isEmpty() ? "" : server.url("download/" + apk));
                list.add(row);
            }
            JsonObject block = new JsonObject();
            block.add("name", c.getAsJsonObject().get("name"));
            block.add("list", list);
            info.add(key, block);
        }
        return info;
    }

    private static JsonObject record(BackendServer server, String table, String key, String value) {
        for (JsonElement e : server.tables.get(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(404, "内容不存在");
    }

    private static JsonArray bought(JsonObject user) {
        if (!user.has("games")) user.add("games", new JsonArray());
        return user.getAsJsonArray("games");
    }

    /** The game with its category names as tags; the APK's URL only once the caller bought it. */
    private static JsonObject detail(BackendServer server, String gid, JsonObject user) {
        JsonObject game = record(server, "games", "game_id", gid).deepCopy();
        List<String> tags = new ArrayList<>();
        for (String id : game.get("game_category_ids").getAsString().split(",")) {
            tags.add(record(server, "gameCategories", "id", id).get("name").getAsString());
        }
        game.addProperty("game_tags", String.join(" ", tags));
        String apk = game.remove("apk").getAsString();
        if (user != null && bought(user).contains(new JsonPrimitive(gid))) game.addProperty("apk", server.url("download/" + apk));
        return game;
    }

    /** Buys the game with the user's diamonds unless bought before; -1200 when they are too few. */
    private static JsonObject buy(BackendServer server, JsonObject user, String gid) {
        JsonObject game = record(server, "games", "game_id", gid);
        synchronized (user) {
            if (!bought(user).contains(new JsonPrimitive(gid))) {
                int price = game.get("price").getAsInt();
                int coins = user.has("coins") ? user.get("coins").getAsInt() : 0;
                if (coins < price) throw new BackendServer.ApiError(-1200, "余额不足");
                user.addProperty("coins", coins - price);
                bought(user).add(gid);
            }
        }
        JsonObject apk = new JsonObject();
        apk.addProperty("apk", server.url("download/" + game.get("apk").getAsString()));
        apk.addProperty("status", "");
        return apk;
    }

    /** The games the user bought, latest first, ten a page. */
    private static JsonObject history(BackendServer server, JsonObject user, int page) {
        List<JsonElement> ids = new ArrayList<>(bought(user).asList());
        java.util.Collections.reverse(ids);
        int size = 10;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(ids.size(), page * size); i++) {
            data.add(detail(server, ids.get(i).getAsString(), user));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("current_page", page);
        bean.addProperty("last_page", Math.max(1, (ids.size() + size - 1) / size));
        bean.addProperty("per_page", size);
        bean.add("data", data);
        return bean;
    }

    private static JsonObject audio(BackendServer server, JsonObject chapter) {
        JsonObject audio = new JsonObject();
        audio.add("title", chapter.get("title"));
        audio.addProperty("url", server.url("download/" + chapter.get("file").getAsString()));
        return audio;
    }

    /** An audio book: the trial audio for all, the chapters only for VIP users, and the other books. */
    private static JsonObject xsInfo(BackendServer server, JsonObject user, String id) {
        JsonObject xs = record(server, "xs", "xsId", id);
        boolean vip = BackendServer.vip(user);
        JsonArray chapters = xs.getAsJsonArray("chapters");
        JsonArray audioList = new JsonArray();
        if (vip) chapters.forEach(c -> audioList.add(audio(server, c.getAsJsonObject())));
        JsonObject info = new JsonObject();
        for (String key : Arrays.asList("xsId", "title", "anchor", "cover", "typeName", "count")) info.add(key, xs.get(key));
        info.add("audioList", audioList);
        info.addProperty("audioNum", chapters.size());
        info.add("preAudio", audio(server, xs.getAsJsonObject("trial")));
        JsonArray rec = new JsonArray();
        for (JsonElement e : server.tables.get("xs")) {
            if (e == xs) continue;
            JsonObject other = new JsonObject();
            for (String key : Arrays.asList("xsId", "title", "anchor", "cover", "count")) other.add(key, e.getAsJsonObject().get(key));
            rec.add(other);
        }
        JsonObject bean = new JsonObject();
        bean.add("xsInfo", info);
        bean.add("xsRecList", rec);
        return bean;
    }

    /** The games of a category (all when [cateId] is empty) as the game home lists them. */
    private static List<JsonObject> games(BackendServer server, String cateId) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : server.tables.get("games")) {
            JsonObject g = e.getAsJsonObject();
            if (!cateId.isEmpty() && !Arrays.asList(g.get("game_category_ids").getAsString().split(",")).contains(cateId)) continue;
            JsonObject game = new JsonObject();
            game.addProperty("game_id", g.get("game_id").getAsInt());
            game.add("game_name", g.get("game_name"));
            game.add("game_icon", g.get("game_icon"));
            game.addProperty("img_url", com.google.gson.JsonParser.parseString(g.get("cover_image").getAsString()).getAsJsonArray().get(0).getAsString());
            game.add("score", g.get("game_score"));
            game.add("plays", g.get("play_amount"));
            game.add("price", g.get("price"));
            games.add(game);
        }
        return games;
    }

    private static JsonArray array(List<JsonObject> games) {
        JsonArray list = new JsonArray();
        games.forEach(list::add);
        return list;
    }

    /** The game home's tabs: each game category with its games. */
    private static JsonObject gameIndex(BackendServer server) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : server.tables.get("gameCategories")) {
            JsonObject c = e.getAsJsonObject(), tab = new JsonObject();
            tab.add("advert_type_id", c.get("id"));
            tab.add("advert_type_name", c.get("name"));
            tab.add("game_list", array(games(server, c.get("id").getAsString())));
            tabs.add(tab);
        }
        JsonObject bean = new JsonObject();
        bean.add("dataList", tabs);
        return bean;
    }

    private static JsonObject block(int type, String key, JsonElement value) {
        JsonObject block = new JsonObject();
        block.addProperty("resultType", type);
        block.add(key, value);
        return block;
    }

    /** A category's blocks: banner (2) and recommended (3) games, and sorted (4) by score, by plays and by price. */
    private static JsonArray gameCate(BackendServer server, String cateId) {
        List<JsonObject> games = games(server, cateId);
        JsonObject sort = new JsonObject();
        String[] keys = {"score", "plays", "price"};
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            List<JsonObject> sorted = new ArrayList<>(games);
            sorted.sort(java.util.Comparator.comparingDouble(g -> g.get(key).getAsDouble()));
            if (i < 2) java.util.Collections.reverse(sorted);
            sort.add("game_list" + (i + 1), array(sorted));
        }
        JsonArray blocks = new JsonArray();
        blocks.add(block(2, "game_list", array(games)));
        blocks.add(block(3, "game_list", array(games)));
        blocks.add(block(4, "sort", sort));
        return blocks;
    }
}
