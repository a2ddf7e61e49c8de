/*
 * Registers the account paths on a BackendServer; each handler gets the request parameters and the
 * caller's record, changes that JsonObject in place, and returns an object that the server
 * serialises and encrypts. Logins run through sendCode and then checkCode, and the server holds
 * the codes between the two calls. login gives a new refresh token and keeps the record's existing
 * access token. Fixed data comes from server.tables, and lists go out through page and slice.
 * Agent levels and invite counts are recomputed from parentCode links on every call, and all of it
 * lives only in memory.
 */
package backend;

import static backend.BackendServer.number;
import static backend.BackendServer.signedIn;
import static backend.BackendServer.text;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The backend stand-in's account paths: phone logins (SMS codes are made here and printed to the
 * log), the user's profile, VIP, coins and cash, agent and invites, withdrawals, orders (created
 * unpaid; nothing here pays them), messages, tasks and the app's ads and notices.
 * User records gain: phone, password, name, avatar, coins, balance, vip, expireTime, parentCode,
 * bindTime, orders, withdraws, incomes, bills, bought, readMsgs; "follows" (user ids) is read for
 * the statistics.
 */
final class AccountPaths {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final BackendServer server;
    /** Unused exchange codes (only a test's own call makes one) and the VIP expiry each grants. */
    private final Map<String, String> exchangeCodes = new java.util.HashMap<>();

    private AccountPaths(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        new AccountPaths(server).paths();
    }

    private void paths() {
        // logins
        server.on("api/sms/send", (p, u) -> sendCode(text(p, "phone", ""), text(p, "scene", "")));
        server.on("api/sms/verify", (p, u) -> {
            checkCode(p, text(p, "scene", ""), false);
            return 0;
        });
        server.on("api/user/register", (p, u) -> {
            String phone = checkCode(p, "REG", true);
            if (byPhone(phone) != null && byPhone(phone).has("password")) throw error("该手机号已注册");
            JsonObject user = server.user("phone", phone);
            user.addProperty("password", require(p, "password", "请输入密码"));
            return login(user);
        });
        server.on("api/user/resetPassword", (p, u) -> {
            JsonObject user = registered(checkCode(p, "RESET", true));
            user.addProperty("password", require(p, "password", "请输入密码"));
            return "重置密码成功";
        });
        server.on("api/user/passwordLogin", (p, u) -> {
            JsonObject user = byPhone(text(p, "phone", ""));
            if (user == null || !text(p, "password", "").equals(str(user, "password"))) throw error("手机号或密码错误");
            return login(user);
        });
        server.on("api/user/smsLogin", (p, u) -> login(server.user("phone", checkCode(p, "LOGIN", true))));
        server.on("api/user/logout", (p, u) -> {
            server.users.remove(str(signedIn(u), "token"));
            u.addProperty("token", UUID.randomUUID().toString());
            server.users.put(str(u, "token"), u);
            return true;
        });
        // profile
        server.on("api/user/info", (p, u) -> obj("userId", signedIn(u).get("uid"), "userName", name(u), "avatar", str(u, "avatar")));
        server.on("api/user/modify", (p, u) -> {
            signedIn(u).addProperty("name", require(p, "nickname", "请输入昵称"));
            u.addProperty("avatar", text(p, "avatar", str(u, "avatar")));
            return true;
        });
        server.on("api/user/mediaCredential", (p, u) -> obj("bucket", "avatar", "uid", signedIn(u).get("uid"),
                "expiredTime", System.currentTimeMillis() / 1000 + 1800));
        // VIP, coins, cash
        server.on("api/member/userInfo", (p, u) -> obj("memberType", BackendServer.vip(signedIn(u)) ? 1 : 0, "expireTime", str(u, "expireTime")));
        server.on("api/member/vipInfo", (p, u) -> obj("isVip", BackendServer.vip(signedIn(u)), "expireDate", str(u, "expireTime"),
                "name", name(u), "avatar", str(u, "avatar")));
        server.on("api/member/vipPlans", (p, u) -> obj("vipInfoList", table("vipPlans"), "payCfg", table("payCfg")));
        server.on("api/member/records", (p, u) -> page(p, filter(list(signedIn(u), "orders"), o -> "vip".equals(str(o, "kind")))));
        server.on("api/coin/userInfo", (p, u) -> obj("coins", (long) num(signedIn(u), "coins")));
        server.on("api/cash/userInfo", (p, u) -> obj("balance", money(num(signedIn(u), "balance"))));
        server.on("api/member/appMember", (p, u) -> obj("status", 1, "isPurchase", 1));
        // invites and agents
        server.on("api/invite/info", (p, u) -> {
            JsonObject parent = parentOf(signedIn(u));
            return obj("inviteCode", inviteCode(u), "hasParent", parent != null, "parentAccount", parent == null ? "" : name(parent));
        });
        server.on("api/invite/history", (p, u) -> page(p, invitees(signedIn(u), x ->
                obj("uid", x.get("uid"), "userName", name(x), "avatar", str(x, "avatar"), "isVip", BackendServer.vip(x), "bindTime", time(num(x, "bindTime"))))));
        server.on("api/invite/bind", (p, u) -> {
            if (signedIn(u).has("parentCode")) throw error("已绑定上级");
            String code = require(p, "inviteCode", "请输入邀请码");
            JsonObject parent = find(x -> inviteCode(x).equals(code));
            if (parent == null) throw error("邀请码不存在");
            for (JsonObject up = parent; up != null; up = parentOf(up)) {
                if (up == u) throw error("不能绑定自己或下级");
            }
            u.addProperty("parentCode", code);
            u.addProperty("bindTime", System.currentTimeMillis());
            return true;
        });
        server.on("api/invite/checkBinding", (p, u) -> {
            String id = text(p, "userCode", u == null ? "" : str(u, "uid"));
            JsonObject target = find(x -> str(x, "uid").equals(id));
            return target != null && str(target, "parentCode").equals(text(p, "inviteCode", ""));
        });
        server.on("api/agent/info", (p, u) -> obj("degreeList", table("agentLevels")));
        server.on("api/agent/userInfo", (p, u) -> {
            JsonObject level = level(signedIn(u));
            double total = list(u, "incomes").asList().stream().mapToDouble(i -> num(i.getAsJsonObject(), "value")).sum();
            return obj("avatar", str(u, "avatar"), "username", name(u), "balance", money(num(u, "balance")),
                    "level", level.get("level"), "degree", level.get("degree"), "incomeTotal", money(total));
        });
        server.on("api/agent/data", (p, u) -> {
            JsonArray invitees = invitees(signedIn(u), x -> x);
            JsonArray incomes = list(u, "incomes");
            return obj("incomeMonth", money(sum(incomes, "time", true)), "incomeDay", money(sum(incomes, "time", false)),
                    "inviteCntMonth", count(invitees, "bindTime", true), "inviteCntDay", count(invitees, "bindTime", false),
                    "directInviteCnt", invitees.size(), "directInvitePayCnt", filter(invitees, BackendServer::vip).size(),
                    "agentDegreeCntList", children(filter(invitees, x -> level(x).get("level").getAsInt() >= 4)));
        });
        server.on("api/agent/income", (p, u) -> page(p, list(signedIn(u), "incomes")));
        server.on("api/agent/children", (p, u) -> page(p, children(invitees(signedIn(u), x -> x))));
        // withdrawals
        server.on("api/withdraw/configs", (p, u) -> table("withdrawConfigs"));
        server.on("api/withdraw/submit", (p, u) -> {
            signedIn(u);
            JsonObject config = first(table("withdrawConfigs"), c -> str(c, "withdrawType").equals(text(p, "withdrawType", ""))
                    && num(c, "status") == 1);
            if (config == null) throw error("提现方式不可用");
            double amount = Double.parseDouble(text(p, "amount", "0"));
            double balance = num(u, "balance");
            if (amount <= 0) throw error("请输入提现金额");
            if (amount > balance) throw error("提现金额不能大于可提余额");
            u.addProperty("balance", balance - amount);
            JsonArray withdraws = list(u, "withdraws");
            withdraws.add(obj("id", withdraws.size() + 1, "orderNo", orderNo(), "status", 1, "submitTime", time(System.currentTimeMillis()),
                    "value", amount, "balance", balance - amount, "serviceCharge", num(config, "serviceRate"),
                    "valueReally", amount * num(config, "exchangeRate") - num(config, "serviceRate")));
            bill(u, -amount, "提现");
            return obj("isSuccess", true);
        });
        server.on("api/withdraw/history", (p, u) -> page(p, list(signedIn(u), "withdraws")));
        // orders and the wallet
        server.on("api/recharge/products", (p, u) -> page(p, table("products")));
        server.on("api/recharge/orderForWeb", (p, u) -> order(signedIn(u), p, table("products")));
        server.on("api/recharge/history", (p, u) -> page(p, filter(list(signedIn(u), "orders"), o -> "recharge".equals(str(o, "kind")))));
        server.on("api/wallet/info", (p, u) -> obj("diamond", (long) num(signedIn(u), "coins")));
        server.on("api/wallet/payInfo", (p, u) -> {
            JsonArray products = new JsonArray();
            table("products").forEach(e -> {
                JsonObject product = e.getAsJsonObject().deepCopy();
                product.add("productId", product.get("id"));
                products.add(product);
            });
            return obj("userDiamond", (long) num(signedIn(u), "coins"), "payUserList", new JsonArray(),
                    "productList", products, "payCfg", table("payCfg"));
        });
        server.on("api/wallet/pay", (p, u) -> {
            JsonArray all = table("products").deepCopy();
            all.addAll(table("vipPlans"));
            return order(signedIn(u), p, all);
        });
        server.on("api/wallet/bills", (p, u) -> {
            JsonArray bills = list(signedIn(u), "bills");
            int size = Math.max(1, number(p, "pageSize", 20));
            int current = Math.max(1, number(p, "page", 1));
            return obj("current_page", current, "last_page", Math.max(1, (bills.size() + size - 1) / size), "per_page", size,
                    "data", slice(bills, current, size));
        });
        // messages, tasks, exchange codes
        server.on("api/message/list", (p, u) -> {
            JsonArray read = list(signedIn(u), "readMsgs");
            JsonArray messages = new JsonArray();
            table("messages").forEach(e -> {
                JsonObject message = e.getAsJsonObject().deepCopy();
                message.addProperty("isRead", read.contains(message.get("id")));
                if (!"unread".equals(text(p, "type", "all")) || !message.get("isRead").getAsBoolean()) messages.add(message);
            });
            return page(p, messages);
        });
        server.on("api/message/read", (p, u) -> {
            JsonObject message = first(table("messages"), m -> str(m, "id").equals(text(p, "id", "")));
            if (message == null) throw error("消息不存在");
            JsonArray read = list(signedIn(u), "readMsgs");
            if (!read.contains(message.get("id"))) read.add(message.get("id"));
            return true;
        });
        server.on("api/task/list", (p, u) -> page(p, filter(table("tasks"), t -> str(t, "status").equals(text(p, "status", str(t, "status"))))));
        server.on("api/exchange/code", (p, u) -> {
            signedIn(u);
            String expireTime = exchangeCodes.remove(text(p, "code", ""));
            if (expireTime == null) throw error("兑换码无效或已使用");
            u.addProperty("isVip", true);
            u.addProperty("expireTime", expireTime);
            return true;
        });
        // the app
        server.on("api/app/billboard", (p, u) -> table("billboard").get(0));
        server.on("api/app/lastVersion", (p, u) -> table("appVersion").get(0));
        server.on("api/authorizations/refreshToken", (p, u) -> {
            String refresh = text(p, "refreshToken", "");
            JsonObject user = server.users.values().stream().filter(x -> !refresh.isEmpty() && str(x, "refreshToken").equals(refresh))
                    .findFirst().orElseThrow(() -> new BackendServer.ApiError(4001, "登录已过期，请重新登录"));
            user.addProperty("token", UUID.randomUUID().toString());
            server.users.put(str(user, "token"), user);
            return login(user);
        });
        // for tests only
        server.on("test/exchangeCode", (p, u) -> exchangeCodes.put(text(p, "code", ""), text(p, "expireTime", "")) == null);
        server.on("test/wallet", (p, u) -> {
            JsonObject user = registered(text(p, "phone", ""));
            user.addProperty("coins", number(p, "coins", 0));
            user.addProperty("balance", Double.parseDouble(text(p, "balance", "0")));
            return true;
        });
    }

    private String sendCode(String phone, String scene) {
        if (phone.isEmpty()) throw error("请输入手机号码");
        if (!List.of("REG", "RESET", "LOGIN").contains(scene)) throw error("验证码类型错误");
        boolean known = byPhone(phone) != null && byPhone(phone).has("password");
        if ("REG".equals(scene) && known) throw error("该手机号已注册");
        if ("RESET".equals(scene) && !known) throw error("该手机号未注册");
        server.sendSmsCode(phone, scene);
        return "发送成功";
    }

    /** The request's phone once its code matches the one sent for [scene]; [use] spends the code. */
    private String checkCode(Map<String, Object> p, String scene, boolean use) {
        String phone = text(p, "phone", "");
        if (!server.checkSmsCode(phone, scene, text(p, "code", ""), use)) throw error("验证码错误");
        return phone;
    }

    private JsonObject login(JsonObject user) {
        user.addProperty("refreshToken", UUID.randomUUID().toString());
        return obj("complexToken", obj("accessToken", str(user, "token"), "refreshToken", str(user, "refreshToken")));
    }

    private JsonObject order(JsonObject user, Map<String, Object> p, JsonArray products) {
        JsonObject product = first(products, x -> str(x, "id").equals(text(p, "productId", "")));
        if (product == null) throw error("商品不存在");
        String orderNo = orderNo();
        list(user, "orders").add(obj("orderNo", orderNo, "kind", table("vipPlans").contains(product) ? "vip" : "recharge",
                "productId", product.get("id"), "amount", product.get("priceOrigin"), "payType", text(p, "payType", ""),
                "status", 0, "createdTime", time(System.currentTimeMillis())));
        return obj("orderNo", orderNo, "jumpUrl", "http://localhost/pay/" + orderNo);
    }

    private void bill(JsonObject user, double amount, String type) {
        list(user, "bills").add(obj("amount", money(amount), "time", System.currentTimeMillis(), "type", type, "tradeType", amount < 0 ? 2 : 1));
    }

    private JsonObject byPhone(String phone) {
        return find(x -> str(x, "phone").equals(phone));
    }

    private JsonObject registered(String phone) {
        JsonObject user = byPhone(phone);
        if (user == null || !user.has("password")) throw error("该手机号未注册");
        return user;
    }

    private JsonObject find(Predicate<JsonObject> test) {
        return server.users.values().stream().filter(test).findFirst().orElse(null);
    }

    private JsonObject parentOf(JsonObject user) {
        return find(x -> inviteCode(x).equals(str(user, "parentCode")));
    }

    /** The users who bound [user] as their superior, newest first, each as [shape] makes it. */
    private JsonArray invitees(JsonObject user, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray out = new JsonArray();
        server.users.values().stream().filter(x -> inviteCode(user).equals(str(x, "parentCode")))
                .sorted((a, b) -> Double.compare(num(b, "bindTime"), num(a, "bindTime"))).forEach(x -> out.add(shape.apply(x)));
        return out;
    }

    private JsonArray children(JsonArray invitees) {
        JsonArray out = new JsonArray();
        invitees.forEach(e -> {
            JsonObject x = e.getAsJsonObject();
            out.add(obj("childAvatar", str(x, "avatar"), "childDegreeLevel", level(x).get("level"), "relateTime", time(num(x, "bindTime"))));
        });
        return out;
    }

    /** The highest agent level whose invite count [user]'s direct invitees reach. */
    private JsonObject level(JsonObject user) {
        int invited = invitees(user, x -> x).size();
        JsonObject level = table("agentLevels").get(0).getAsJsonObject();
        for (JsonElement e : table("agentLevels")) {
            if (num(e.getAsJsonObject(), "inviteCnt") <= invited) level = e.getAsJsonObject();
        }
        return level;
    }

    private JsonArray table(String name) {
        return server.tables.get(name);
    }

    /** One page of [all] by the pageNum and pageSize parameters, as PageBean {current, records, total}. */
    private static JsonObject page(Map<String, Object> p, JsonArray all) {
        int current = Math.max(1, number(p, "pageNum", 1));
        return obj("current", current, "total", all.size(), "records", slice(all, current, Math.max(1, number(p, "pageSize", 10))));
    }

    private static JsonArray slice(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonArray filter(JsonArray all, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        all.forEach(e -> {
            if (test.test(e.getAsJsonObject())) out.add(e);
        });
        return out;
    }

    private static JsonObject first(JsonArray all, Predicate<JsonObject> test) {
        JsonArray found = filter(all, test);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    /** The user's array [key], made empty on first use. */
    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    /** The sum of [records]' value made this month (or today), by their millisecond [key]. */
    private static double sum(JsonArray records, String key, boolean month) {
        return filter(records, r -> since(num(r, key), month)).asList().stream().mapToDouble(r -> num(r.getAsJsonObject(), "value")).sum();
    }

    private static int count(JsonArray records, String key, boolean month) {
        return filter(records, r -> since(num(r, key), month)).size();
    }

    private static boolean since(double millis, boolean month) {
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli((long) millis), ZoneId.systemDefault());
        LocalDateTime now = LocalDateTime.now();
        return at.getYear() == now.getYear() && at.getMonth() == now.getMonth() && (month || at.getDayOfMonth() == now.getDayOfMonth());
    }

    private static String inviteCode(JsonObject user) {
        return "YQ" + str(user, "uid");
    }

    private static String name(JsonObject user) {
        return user.has("name") && !str(user, "name").isEmpty() ? str(user, "name") : "用户" + str(user, "uid");
    }


    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static String require(Map<String, Object> p, String key, String message) {
        String value = text(p, key, "");
        if (value.isEmpty()) throw error(message);
        return value;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String time(double millis) {
        return millis == 0 ? "" : TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli((long) millis), ZoneId.systemDefault()));
    }

    private static String orderNo() {
        return "NO" + System.currentTimeMillis() + UUID.randomUUID().toString().substring(0, 4);
    }

    private static BackendServer.ApiError error(String message) {
        return new BackendServer.ApiError(400, message);
    }

    /** A JSON object of the key, value pairs. */
    private static JsonObject obj(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) out.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return out;
    }
}
