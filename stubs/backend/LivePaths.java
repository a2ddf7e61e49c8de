package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/** The backend stand-in's live paths: rooms, banners, ads, gifts, follows, user texts, configs, live-side logins, rankings, room admins and black lists. */
final class LivePaths {
    private static final String[] PROFILE = {"name", "signature", "age", "constellation", "tags", "profession",
        "education", "hobby", "height", "weight", "income", "dateTag", "avatar", "cover", "avatars", "gender"};

    private LivePaths() {
    }

    static void register(BackendServer server) {
        int[] jgTurn = {0};
        server.on("api/live/index", (p, u) -> page(rows(server, "liveRooms", r -> "A".equals(str(r, "list"))), p));
        server.on("api/live/indexCategory", (p, u) -> page(rows(server, "liveRooms", r -> "C".equals(str(r, "list"))), p));
        server.on("api/live/banners", (p, u) -> rows(server, "liveBanners", r -> str(r, "type").equals(BackendServer.text(p, "type", ""))));
        server.on("api/live/dialogAds", (p, u) -> server.tables.get("dialogAds"));
        server.on("api/live/jgList", (p, u) -> server.tables.get("jgAds"));
        server.on("api/live/jg", (p, u) -> {
            JsonArray ads = server.tables.get("jgAds");
            return ads.get(jgTurn[0]++ % ads.size());
        });
        server.on("api/live/onlineUsers", (p, u) ->
            page(rows(server, "onlineUsers", r -> str(r, "chName").equals(BackendServer.text(p, "chName", ""))), p));
        server.on("api/live/gifts", (p, u) -> Map.of("list", server.tables.get("gifts")));
        server.on("api/live/follow", (p, u) -> {
            JsonArray follows = array(BackendServer.signedIn(u), "follows");
            JsonPrimitive uid = new JsonPrimitive(BackendServer.text(p, "uid", ""));
            boolean follow = !follows.remove(uid);
            if (follow) follows.add(uid);
            return Map.of("uid", uid.getAsString(), "isFollow", follow);
        });
        server.on("api/live/infoCard", (p, u) -> {
            String uid = BackendServer.text(p, "uid", "");
            JsonObject card = userByUid(server, uid);
            if (card == null) {
                card = rows(server, "onlineUsers", r -> str(r, "uid").equals(uid)).stream().findFirst()
                    .orElseThrow(() -> new BackendServer.ApiError(404, "用户不存在")).deepCopy();
            }
            JsonObject answer = basic(card);
            answer.addProperty("uid", uid);
            answer.addProperty("chName", BackendServer.text(p, "chName", ""));
            answer.addProperty("isFollow", u != null && array(u, "follows").contains(new JsonPrimitive(uid)));
            return answer;
        });
        server.on("api/live/submitForm", (p, u) -> {
            BackendServer.signedIn(u);
            String value = BackendServer.text(p, "value", "");
            object(room(server, p), "forms").addProperty(BackendServer.text(p, "key", ""), value);
            return value;
        });
        server.on("api/live/operateUser", (p, u) -> {
            JsonArray list = array(BackendServer.signedIn(u), "1".equals(BackendServer.text(p, "type", "")) ? "roomAdmins" : "roomBlackList");
            String uid = BackendServer.text(p, "uid", "");
            for (int i = 0; i < list.size(); i++) {
                if (str(list.get(i).getAsJsonObject(), "uid").equals(uid)) { list.remove(i); return "已取消"; }
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("name", BackendServer.text(p, "name", ""));
            list.add(row);
            return "已设置";
        });
        server.on("api/live/userNotice", (p, u) -> {
            JsonElement value = object(room(server, p), "forms").get(BackendServer.text(p, "key", ""));
            return value != null ? value.getAsString() : text(server, BackendServer.text(p, "key", ""));
        });
        server.on("api/live/audit", (p, u) -> {
            object(BackendServer.signedIn(u), "texts").addProperty(BackendServer.text(p, "key", ""), BackendServer.text(p, "value", ""));
            return "已提交审核";
        });
        server.on("api/live/userText", (p, u) -> {
            String uid = BackendServer.text(p, "uid", "");
            JsonObject owner = uid.isEmpty() ? BackendServer.signedIn(u) : userByUid(server, uid);
            JsonElement value = owner == null ? null : object(owner, "texts").get(BackendServer.text(p, "key", ""));
            return value == null ? "" : value.getAsString();
        });
        server.on("api/live/string", (p, u) -> text(server, BackendServer.text(p, "key", "")));
        server.on("api/live/appConfigs", (p, u) -> {
            JsonObject configs = server.tables.get("appConfigs").get(0).getAsJsonObject().deepCopy();
            if (u != null) {
                basic(u).entrySet().forEach(e -> configs.add(e.getKey(), e.getValue()));
                for (String key : new String[] {"uid", "token", "phone"}) configs.add(key, u.get(key));
                configs.addProperty("isVip", BackendServer.vip(u));
                configs.addProperty("isAnchor", u.has("isAnchor") && u.get("isAnchor").getAsBoolean());
            }
            return configs;
        });
        server.on("api/live/tempUser", (p, u) -> {
            JsonObject user = server.user("temp", UUID.randomUUID().toString());
            user.addProperty("name", "游客" + user.get("uid").getAsString());
            return login(user);
        });
        server.on("api/live/cardLogin", (p, u) -> {
            String card = BackendServer.text(p, "card", "");
            JsonObject known = rows(server, "cards", r -> str(r, "card").equals(card)).stream().findFirst()
                .orElseThrow(() -> new BackendServer.ApiError(404, "无效的卡"));
            JsonObject user = server.user("card", card);
            if (!user.has("name")) user.add("name", known.get("name"));
            return login(user);
        });
        server.on("api/live/sendSmsCode", (p, u) -> {
            String phone = BackendServer.text(p, "phone", "");
            if (!phone.matches("\\d{11}")) throw new BackendServer.ApiError(400, "手机号码有误");
            server.sendSmsCode(phone, "");
            return true;
        });
        server.on("api/live/smsLogin", (p, u) -> {
            String phone = BackendServer.text(p, "phone", "");
            if (!server.checkSmsCode(phone, "", BackendServer.text(p, "code", ""), true)) throw new BackendServer.ApiError(400, "验证码错误");
            JsonObject user = server.user("phone", phone);
            if (!user.has("name")) user.addProperty("name", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("isBinded", true);
            return login(user);
        });
        server.on("api/live/userBasicInfo", (p, u) -> {
            String uid = BackendServer.text(p, "uid", "");
            JsonObject user = uid.isEmpty() ? BackendServer.signedIn(u) : userByUid(server, uid);
            if (user == null) throw new BackendServer.ApiError(404, "用户不存在");
            return basic(user);
        });
        server.on("api/live/updateUserInfo", (p, u) -> {
            BackendServer.signedIn(u);
            for (String key : PROFILE) {
                String value = BackendServer.text(p, key, null);
                if (value == null) continue;
                if (key.equals("gender")) u.addProperty(key, Integer.parseInt(value));
                else u.addProperty(key, value);
            }
            return basic(u);
        });
        server.on("api/live/ranking", (p, u) -> {
            String anchorId = BackendServer.text(p, "anchorId", "");
            List<String> channels = rows(server, "liveRooms", r -> str(r, "anchorId").equals(anchorId)).stream()
                .map(r -> str(r, "chName")).collect(Collectors.toList());
            List<JsonObject> fans = rows(server, "onlineUsers", r -> channels.contains(str(r, "chName")));
            fans.sort((a, b) -> Integer.compare(b.get("level").getAsInt(), a.get("level").getAsInt()));
            return Map.of("list", fans);
        });
        server.on("api/live/roomAdmins", (p, u) -> Map.of("list", array(BackendServer.signedIn(u), "roomAdmins")));
        server.on("api/live/roomBlackList", (p, u) -> Map.of("list", array(BackendServer.signedIn(u), "roomBlackList")));
    }

    /** The [page] (from 1, [size] a page, default 10) of [list] as BasePagingBean. */
    private static Map<String, Object> page(List<JsonObject> list, Map<String, Object> param) {
        int size = Math.max(1, BackendServer.number(param, "size", 10));
        int page = Math.max(1, BackendServer.number(param, "page", 1));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("current_page", page);
        answer.put("last_page", Math.max(1, (list.size() + size - 1) / size));
        answer.put("per_page", size);
        answer.put("data", list.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList()));
        return answer;
    }

    private static List<JsonObject> rows(BackendServer server, String table, Predicate<JsonObject> filter) {
        return StreamSupport.stream(server.tables.get(table).spliterator(), false)
            .map(JsonElement::getAsJsonObject).filter(filter).collect(Collectors.toList());
    }

    private static JsonObject room(BackendServer server, Map<String, Object> param) {
        String id = BackendServer.text(param, "id", "");
        return rows(server, "liveRooms", r -> str(r, "id").equals(id)).stream().findFirst()
            .orElseThrow(() -> new BackendServer.ApiError(404, "房间不存在"));
    }

    private static String text(BackendServer server, String key) {
        return rows(server, "texts", r -> str(r, "key").equals(key)).stream().map(r -> str(r, "value")).findFirst().orElse("");
    }

    private static JsonObject userByUid(BackendServer server, String uid) {
        return server.users.values().stream().filter(x -> str(x, "uid").equals(uid)).findFirst().orElse(null);
    }

    /** A login's answer (LoginTokenBean, TempUserBean, QrUserBean). */
    private static JsonObject login(JsonObject user) {
        JsonObject answer = basic(user);
        answer.add("uid", user.get("uid"));
        answer.add("token", user.get("token"));
        answer.addProperty("isVip", BackendServer.vip(user));
        answer.addProperty("isBinded", user.has("isBinded") && user.get("isBinded").getAsBoolean());
        return answer;
    }

    private static JsonObject basic(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("name", str(user, "name"));
        answer.addProperty("avatar", str(user, "avatar"));
        answer.addProperty("gender", user.has("gender") ? user.get("gender").getAsInt() : 0);
        return answer;
    }


    private static String str(JsonObject record, String key) {
        return record.has(key) && !record.get(key).isJsonNull() ? record.get(key).getAsString() : "";
    }

    private static JsonArray array(JsonObject record, String key) {
        if (!record.has(key)) record.add(key, new JsonArray());
        return record.getAsJsonArray(key);
    }

    private static JsonObject object(JsonObject record, String key) {
        if (!record.has(key)) record.add(key, new JsonObject());
        return record.getAsJsonObject(key);
    }
}
