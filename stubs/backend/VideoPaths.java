package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.BackendServer.number;
import static backend.BackendServer.signedIn;
import static backend.BackendServer.text;

/**
 * The backend stand-in's video paths: video lists and details, tags, topics, actors, banners,
 * ads, likes, follows, shares and purchases, over the seed tables of seed/video.json. A user
 * record keeps its liked videos ("thumbs"), followed publishers ("follows"), bought videos
 * ("bought") and watched videos ("history"), newest last, and its balance ("coins"); VIP is
 * BackendServer.vip.
 */
final class VideoPaths {
    private final BackendServer server;

    private VideoPaths(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        VideoPaths p = new VideoPaths(server);
        // lists of VideoAndAd, in PageBean pages
        server.on("api/video/page", (param, user) -> p.videos(param, user,
                v -> has(v, "tags", text(param, "categoryId", "")), text(param, "sortBy", ""), "desc"));
        server.on("api/video/topicVideos", (param, user) -> p.videos(param, user,
                v -> has(v, "topics", text(param, "topicId", "-")), text(param, "sort", ""), text(param, "order", "")));
        server.on("api/video/favoriteVideos", (param, user) -> {
            List<String> ids = Arrays.asList(text(param, "tagIds", "").split(","));
            return p.videos(param, user, v -> ids.stream().anyMatch(id -> id.isEmpty() || has(v, "tags", id)),
                    text(param, "sort", ""), text(param, "order", ""));
        });
        server.on("api/video/actorVideos", (param, user) -> p.videos(param, user,
                v -> v.get("actNo").getAsString().equals(text(param, "actNo", "")), text(param, "sort", ""), text(param, "order", "")));
        server.on("api/video/hotVideos", (param, user) -> {
            String vid = text(param, "vid", "");
            JsonObject of = vid.isEmpty() ? null : p.video(vid);
            // type 1 shares a topic, 3 the actor, else a tag
            String type = text(param, "type", "");
            String key = type.equals("1") ? "topics" : "tags";
            return p.videos(param, user, v -> of == null || !vid.equals(id(v)) && (type.equals("3") ? of.get("actNo").equals(v.get("actNo"))
                    : of.getAsJsonArray(key).asList().stream().anyMatch(t -> has(v, key, t.getAsString()))), "pv", "desc");
        });
        server.on("api/video/newVideos", (param, user) -> p.videos(param, user,
                v -> has(v, "tags", text(param, "tagId", "")), "update_time", "desc"));
        server.on("api/video/rankVideos", (param, user) -> p.videos(param, user, v -> true, "pv", "desc"));
        server.on("api/video/likedVideos", (param, user) -> p.mine(param, signedIn(user), "thumbs", false));
        server.on("api/video/historyVideos", (param, user) -> p.mine(param, signedIn(user), "history", false));
        server.on("api/video/detail", (param, user) -> p.videoAndAd(p.watch(text(param, "vid", ""), user), user));
        // the player pages of the other layout: VideoInfoBean and BasePagingBean<VideoListBean>
        server.on("api/video/info", (param, user) -> {
            JsonObject video = p.watch(text(param, "vid", ""), user);
            String tid = text(param, "tid", "");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("videoInfo", p.videoInfo(video, user));
            out.put("recVideoList", p.rows("videos").stream().filter(v -> !id(v).equals(id(video)))
                    .filter(v -> tid.isEmpty() ? video.getAsJsonArray("tags").asList().stream().anyMatch(t -> has(v, "tags", t.getAsString())) : has(v, "tags", tid))
                    .map(v -> p.videoInfo(v, user)).collect(Collectors.toList()));
            return out;
        });
        server.on("api/video/list", (param, user) -> {
            String sort = switch (text(param, "sortType", "")) {
                case "1" -> "update_time";
                case "2" -> "pv";
                case "3" -> "duration";
                default -> "";
            };
            return p.infos(param, user, v -> has(v, "tags", text(param, "tId", "")), sort,
                    "1".equals(text(param, "sortDesc", "")) ? "desc" : "asc");
        });
        server.on("api/video/search", (param, user) -> {
            String word = text(param, "word", "");
            String key = p.rows("searchTags").stream().filter(t -> t.get("tId").getAsString().equals(word))
                    .map(t -> t.get("tName").getAsString()).findFirst().orElse(word);
            return p.infos(param, user, v -> v.get("title").getAsString().contains(key)
                    || p.names(v, "tags", "tags", "tid").anyMatch(n -> n.contains(key))
                    || p.names(v, "topics", "topics", "tid").anyMatch(n -> n.contains(key)), "", "");
        });
        server.on("api/video/bought", (param, user) -> p.mine(param, signedIn(user), "bought", true));
        server.on("api/video/index", (param, user) -> Map.of("topList", p.rows("tags").stream().filter(t -> t.has("styleType"))
                .map(t -> Map.of("tId", t.get("tid"), "tName", t.get("name"))).collect(Collectors.toList())));
        // tags, topics, actors, banners, ads
        server.on("api/video/tags", (param, user) -> page(p.rows("tags").stream().filter(t -> t.has("styleType")
                && text(param, "styleType", t.get("styleType").getAsString()).equals(t.get("styleType").getAsString()))
                .collect(Collectors.toList()), param, false));
        server.on("api/video/flags", (param, user) -> {
            List<JsonObject> tags = p.rows("tags").stream().filter(t -> t.get("name").getAsString().contains(text(param, "keyword", "")))
                    .sorted(Comparator.comparingInt(t -> ("asc".equals(text(param, "order", "asc")) ? 1 : -1) * t.get("tid").getAsInt()))
                    .map(t -> flag(t)).collect(Collectors.toList());
            return page(tags, param, false).get("records");
        });
        server.on("api/video/topics", (param, user) -> page(p.rows("topics"), param, false));
        server.on("api/video/actors", (param, user) -> page(p.rows("actors"), param, false));
        server.on("api/video/banners", (param, user) -> page(p.rows("banners").stream()
                .filter(b -> b.get("posCode").getAsString().equals(text(param, "tagId", ""))).collect(Collectors.toList()), param, false));
        server.on("api/video/ads", (param, user) -> p.rows("ads").stream()
                .filter(a -> text(param, "posCode", a.get("posCode").getAsString()).equals(a.get("posCode").getAsString())).collect(Collectors.toList()));
        server.on("api/video/ad", (param, user) -> p.rows("ads").stream()
                .filter(a -> a.get("posCode").getAsString().equals(text(param, "posCode", ""))).findFirst()
                .orElseThrow(() -> new BackendServer.ApiError(404, "暂无广告")));
        server.on("api/video/searchTags", (param, user) -> p.rows("searchTags"));
        // likes, follows, shares, counts
        server.on("api/video/thumb", (param, user) -> {
            JsonObject video = p.video(text(param, "vid", ""));
            boolean liked = toggle(signedIn(user), "thumbs", id(video));
            video.addProperty("thumbs", video.get("thumbs").getAsInt() + (liked ? 1 : -1));
            return liked;
        });
        server.on("api/video/follow", (param, user) -> {
            String code = text(param, "userCode", "");
            if (code.isEmpty()) throw new BackendServer.ApiError(400, "缺少用户");
            return toggle(signedIn(user), "follows", code);
        });
        server.on("api/video/share", (param, user) -> {
            JsonObject video = p.video(text(param, "vid", ""));
            video.addProperty("shares", video.get("shares").getAsInt() + 1);
            return true;
        });
        server.on("api/video/userStatistics", (param, user) -> {
            String code = text(param, "userCode", "");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("focusCnt", server.users.values().stream().filter(u -> u.has("userCode") && code.equals(u.get("userCode").getAsString()))
                    .mapToInt(u -> u.has("follows") ? u.getAsJsonArray("follows").size() : 0).sum());
            out.put("fansCnt", server.users.values().stream().filter(u -> has(u, "follows", code)).count());
            out.put("thumbsCnt", p.rows("videos").stream().filter(v -> code.equals(v.get("pubUser").getAsString()))
                    .mapToInt(v -> v.get("thumbs").getAsInt()).sum());
            return out;
        });
        // balance, VIP state and purchases; nothing here adds coins or VIP
        server.on("api/video/wallet", (param, user) -> Map.of("diamond", coins(signedIn(user))));
        server.on("api/video/vipInfo", (param, user) -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("isVip", user != null && memberType(user) > 0);
            if (user != null && user.has("expireTime")) out.put("expireDate", user.get("expireTime").getAsString());
            return out;
        });
        server.on("api/video/coinBuy", (param, user) -> {
            JsonObject video = p.video(text(param, "vid", ""));
            if (!"1".equals(video.get("vipType").getAsString())) throw new BackendServer.ApiError(400, "该视频不能用金币购买");
            int price = video.get(memberType(signedIn(user)) > 0 ? "coinPriceVip" : "coinPrice").getAsInt();
            if (Math.abs(Double.parseDouble(text(param, "price", "0")) - price) > 0.001) throw new BackendServer.ApiError(400, "价格已变动，请刷新");
            buy(user, video, price);
            return video.get("url").getAsString();
        });
        server.on("api/video/groupConfig", (param, user) -> p.rows("tags").stream().filter(t -> !t.has("styleType"))
                .map(t -> Map.of("tagId", t.get("tid").getAsString(), "tagType", "flow", "tagName", t.get("name").getAsString()))
                .collect(Collectors.toList()));
        server.on("api/video/userVideos", (param, user) -> {
            String code = text(param, "userCode", "");
            if (!"6".equals(text(param, "type", "5"))) return p.videos(param, user,
                    v -> code.equals(v.get("pubUser").getAsString()), "update_time", "desc");
            Set<String> liked = server.users.values().stream().filter(u -> u.has("userCode") && code.equals(u.get("userCode").getAsString()))
                    .flatMap(u -> list(u, "thumbs").asList().stream()).map(JsonElement::getAsString).collect(Collectors.toSet());
            return p.videos(param, user, v -> liked.contains(id(v)), "", "");
        });
        server.on("api/video/buy", (param, user) -> {
            JsonObject video = p.video(text(param, "vid", ""));
            if (!"1".equals(video.get("vipType").getAsString())) throw new BackendServer.ApiError(400, "该视频不能购买");
            buy(signedIn(user), video, video.get("coinPrice").getAsInt());
            return "购买成功";
        });
        // the caller's followed publishers and fans, as FFListBean pages
        server.on("api/video/follows", (param, user) -> page(list(signedIn(user), "follows").asList().stream()
                .map(code -> p.publisher(code.getAsString())).collect(Collectors.toList()), param, false));
        server.on("api/video/fans", (param, user) -> {
            String code = code(signedIn(user));
            return page(server.users.values().stream().filter(u -> has(u, "follows", code))
                    .map(u -> ffUser(code(u), u.has("name") ? u.get("name").getAsString() : "用户" + u.get("uid").getAsString(),
                            u.has("avatar") ? u.get("avatar").getAsString() : ""))
                    .collect(Collectors.toList()), param, false);
        });
    }

    /** A publisher [code] as FFListBean, named as on its videos. */
    private JsonObject publisher(String code) {
        JsonObject v = rows("videos").stream().filter(x -> code.equals(x.get("pubUser").getAsString())).findFirst().orElse(null);
        return ffUser(code, v == null ? code : v.get("nickName").getAsString(), v == null ? "" : v.get("avatorUrl").getAsString());
    }

    private static JsonObject ffUser(String code, String nickName, String avatar) {
        JsonObject o = new JsonObject();
        o.addProperty("userCode", code);
        o.addProperty("nickName", nickName);
        o.addProperty("avatorUrl", avatar);
        return o;
    }

    /** The code others follow a user by: its userCode, else its uid. */
    private static String code(JsonObject user) {
        return (user.has("userCode") ? user.get("userCode") : user.get("uid")).getAsString();
    }

    /** Charges [price] for [video] once; code -1200 when the balance is short. */
    private static void buy(JsonObject user, JsonObject video, int price) {
        if (has(user, "bought", id(video))) return;
        if (coins(user) < price) throw new BackendServer.ApiError(-1200, "余额不足，请先充值");
        user.addProperty("coins", coins(user) - price);
        list(user, "bought").add(id(video));
    }

    private List<JsonObject> rows(String table) {
        JsonArray rows = server.tables.get(table);
        return rows == null ? List.of() : rows.asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    private JsonObject video(String vid) {
        return rows("videos").stream().filter(v -> id(v).equals(vid)).findFirst()
                .orElseThrow(() -> new BackendServer.ApiError(404, "视频不存在"));
    }

    /** The video, counted as played once more and put last in the caller's history. */
    private JsonObject watch(String vid, JsonObject user) {
        JsonObject video = video(vid);
        video.addProperty("pv", video.get("pv").getAsInt() + 1);
        if (user != null) {
            list(user, "history").remove(new JsonPrimitive(vid));
            list(user, "history").add(vid);
        }
        return video;
    }

    /** A PageBean of the matching videos as VideoAndAd, sorted by [sort] ("update_time", "pv", "duration"; none keeps the seed's order). */
    private Map<String, Object> videos(Map<String, Object> param, JsonObject user, Predicate<JsonObject> filter, String sort, String order) {
        return page(sorted(rows("videos").stream().filter(filter).collect(Collectors.toList()), sort, order).stream()
                .map(v -> videoAndAd(v, user)).collect(Collectors.toList()), param, false);
    }

    /** A BasePagingBean of the matching videos as list items. */
    private Map<String, Object> infos(Map<String, Object> param, JsonObject user, Predicate<JsonObject> filter, String sort, String order) {
        return page(sorted(rows("videos").stream().filter(filter).collect(Collectors.toList()), sort, order).stream()
                .map(v -> videoInfo(v, user)).collect(Collectors.toList()), param, true);
    }

    /** The videos in the caller's list [key], newest first. */
    private Map<String, Object> mine(Map<String, Object> param, JsonObject user, String key, boolean paging) {
        List<JsonObject> out = new ArrayList<>();
        list(user, key).forEach(vid -> out.add(0, video(vid.getAsString())));
        return page(out.stream().map(v -> paging ? videoInfo(v, user) : videoAndAd(v, user)).collect(Collectors.toList()), param, paging);
    }

    private static List<JsonObject> sorted(List<JsonObject> videos, String sort, String order) {
        Comparator<JsonObject> by = switch (sort) {
            case "update_time" -> Comparator.comparing(v -> v.get("updateTime").getAsString());
            case "pv", "duration" -> Comparator.comparingInt(v -> v.get(sort).getAsInt());
            default -> null;
        };
        if (by != null) videos.sort("asc".equals(order) ? by : by.reversed());
        return videos;
    }

    /** One page: PageBean {current, size, total, pages, records}, or with [paging] BasePagingBean {current_page, last_page, per_page, total, data}. */
    private static Map<String, Object> page(List<?> all, Map<String, Object> param, boolean paging) {
        int size = Math.max(1, number(param, "pageSize", 10));
        int current = Math.max(1, number(param, "pageNum", number(param, "page", 1)));
        List<?> records = all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size));
        int last = Math.max(1, (all.size() + size - 1) / size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(paging ? "current_page" : "current", current);
        out.put(paging ? "last_page" : "pages", last);
        out.put(paging ? "per_page" : "size", size);
        out.put("total", all.size());
        out.put(paging ? "data" : "records", records);
        return out;
    }

    /** A video as VideoAndAd; vipType "0" free, "1" bought with coins, "2" for VIPs. */
    private JsonObject videoAndAd(JsonObject v, JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"vid", "title", "vipType", "coinPrice", "coinPriceVip", "pv", "duration", "comments", "thumbs", "pubUser", "nickName", "avatorUrl"}) {
            o.add(key, v.get(key));
        }
        o.add("screenShot", v.get("cover"));
        o.add("preUri", v.get("url"));
        o.addProperty("isBuy", has(user, "bought", id(v)));
        o.addProperty("isThumb", has(user, "thumbs", id(v)));
        o.addProperty("isFocus", has(user, "follows", v.get("pubUser").getAsString()));
        rows("actors").stream().filter(a -> a.get("actNo").equals(v.get("actNo"))).findFirst().ifPresent(a -> o.add("actor", a));
        JsonArray flags = new JsonArray();
        rows("tags").stream().filter(t -> has(v, "tags", t.get("tid").getAsString())).forEach(t -> flags.add(flag(t)));
        o.add("flags", flags);
        return o;
    }

    /** A video as VideoInfo (and list item): vType 1 free for VIPs, 2 bought with diamonds (price); duration in ms. */
    private JsonObject videoInfo(JsonObject v, JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("vid", v.get("vid"));
        o.addProperty("itemType", 1);
        o.add("title", v.get("title"));
        o.add("cover", v.get("cover"));
        o.add("vUrl", v.get("url"));
        String vipType = v.get("vipType").getAsString();
        o.addProperty("vType", "2".equals(vipType) ? 1 : "1".equals(vipType) ? 2 : 0);
        o.add("price", v.get("coinPrice"));
        o.addProperty("isBuy", has(user, "bought", id(v)) ? 1 : 0);
        o.add("watchCnt", v.get("pv"));
        o.addProperty("duration", v.get("duration").getAsLong() * 1000);
        return o;
    }

    private static JsonObject flag(JsonObject tag) {
        JsonObject o = new JsonObject();
        o.add("tid", tag.get("tid"));
        o.add("name", tag.get("name"));
        return o;
    }

    /** The names of the [table] rows whose [idKey] is in the video's [key] list. */
    private java.util.stream.Stream<String> names(JsonObject v, String key, String table, String idKey) {
        return rows(table).stream().filter(r -> has(v, key, r.get(idKey).getAsString())).map(r -> r.get("name").getAsString());
    }

    private static String id(JsonObject video) {
        return video.get("vid").getAsString();
    }

    /** Whether the record's list [key] holds [value]; an empty value matches any record. */
    private static boolean has(JsonObject record, String key, String value) {
        if (value.isEmpty()) return record != null;
        return record != null && record.has(key) && record.getAsJsonArray(key).asList().stream().anyMatch(e -> e.getAsString().equals(value));
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    /** Adds or removes [value] in the user's list [key]; true when it is now there. */
    private static boolean toggle(JsonObject user, String key, String value) {
        if (list(user, key).remove(new JsonPrimitive(value))) return false;
        list(user, key).add(value);
        return true;
    }

    private static int coins(JsonObject user) {
        return user.has("coins") ? user.get("coins").getAsInt() : 0;
    }

    private static int memberType(JsonObject user) {
        return BackendServer.vip(user) ? 1 : 0;
    }
}
