/*
 * Stands in for the parking backend (the server behind app.api.ApiService), which can't be had.
 * An HTTP server (com.sun.net.httpserver, in the JDK) with in-memory state seeded from
 * stubs/backend/seed.json: each POST /<method name> carries the ApiService form fields and is answered
 * {"code","message","data"} shaped as the bean the app reads. Codes: "0" ok, "-10000" no token,
 * "-10001" unknown token, "1" refused (message says why), "1"/"unsupported" for a path it lacks.
 * GET /sim/getacptn answers a UnionPay transaction number (plain text) as the UnionPay test server did; GET /files/<id>.png
 * serves an uploaded image. Alone: java -cp target/classes:<gson.jar> backend.ParkingBackend [port]   (default 18080, run in the project dir)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ParkingBackend {
    public static final String SEED = "stubs/backend/seed.json";
    static final long MIN = 60_000L, DAY = 1440 * MIN;

    interface Handler {
        JsonObject handle(Call c);
    }

    static class Call {
        final Map<String, String> f;
        final JsonObject user;
        final String base;

        Call(Map<String, String> f, JsonObject user, String base) {
            this.f = f;
            this.user = user;
            this.base = base;
        }

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final Map<String, JsonObject> cardOrders = new HashMap<>();
    private final Map<String, JsonObject> pendingPays = new HashMap<>();
    private final JsonObject seed;
    private final Random random = new Random();
    private HttpServer server;
    private int port;
    private int seq = 1000;

    public ParkingBackend() {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject u = newUser(str(s, "phone"));
            for (Map.Entry<String, JsonElement> kv : s.entrySet()) u.add(kv.getKey(), kv.getValue().deepCopy());
            for (JsonElement m : arr(u, "messages")) {
                JsonObject msg = m.getAsJsonObject();
                msg.addProperty("msgTime", time(now() - num(msg, "minutesAgo") * MIN));
                msg.addProperty("id", id("M"));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("records")) {
            JsonObject s = e.getAsJsonObject();
            long in = now() - num(s, "minutesAgo") * MIN;
            JsonObject r = newRecord(park(str(s, "parkCode")), str(s, "carNumber"), str(s, "carNumberColor"), in);
            if (s.has("stayMinutes")) r.addProperty("outAt", in + num(s, "stayMinutes") * MIN);
            if (s.has("paid") && s.get("paid").getAsBoolean()) {
                refresh(r);
                r.addProperty("paid", num(r, "totalFee"));
                r.addProperty("payAt", num(r, "outAt"));
            }
            refresh(r);
        }
        routes();
    }

    // ---------------------------------------------------------------- server

    public void start(int port) throws IOException {
        this.port = port;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The last SMS code issued to the phone (it is also printed, as an SMS gateway would send it). */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The live state of a user (cars, coupons, acctBalance in fen, payPassword ...), for tests to arrange and read; null if unknown. */
    public JsonObject userState(String phone) {
        return users.get(phone);
    }

    /** A car entered a park minutesAgo minutes ago, as the park's gate reports it; returns the new record's order id. */
    public String carIn(String plNo, String carNumber, String color, long minutesAgo) {
        return str(refresh(newRecord(park(plNo), carNumber, color, now() - minutesAgo * MIN)), "orderId");
    }

    /** The live state of a parking record (orderSourceType ...), for tests to arrange and read; null if unknown. */
    public JsonObject recordState(String orderId) {
        return record(orderId);
    }

    /** The car of that record leaves now, as the park's gate reports it. */
    public void carOut(String orderId) {
        leave(record(orderId));
        refresh(record(orderId));
    }

    /** A new app version is published (queryUpdateApk answers it from now on). */
    public void releaseVersion(String version, int downType, String remark) {
        seed.add("version", o("version", version, "downType", downType, "appUrl", "https://www.parking.example/app.apk", "remark", remark));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new ParkingBackend().start(port);
        System.out.println("parking backend on http://127.0.0.1:" + port + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (files.containsKey(path)) {
            body = files.get(path);
            type = "image/png";
        } else if (path.equals("sim/getacptn")) {
            String tn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now())) + (++seq);
            pendingPays.put(tn, o("channel", "unionpay", "state", "unpaid"));
            body = tn.getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else {
            Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = f.get("token");
            Call c = new Call(f, token == null ? null : users.get(tokens.get(token)), "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            Handler h = routes.get(path);
            JsonObject reply;
            try {
                reply = h == null ? reply("1", "unsupported", null) : h.handle(c);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = reply("1", "服务器错误: " + e, null);
            }
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    private static JsonObject loadSeed() {
        try (InputStream in = ParkingBackend.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return JsonParser.parseString(new String(Files.readAllBytes(new File(SEED).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data not found: " + SEED + " (run from the project dir)", e);
        }
    }

    // ---------------------------------------------------------------- routes

    private void open(String name, Handler h) {
        routes.put(name, h);
    }

    /** Needs a logged-in user: "-10000" without a token, "-10001" for an unknown or logged-out one. */
    private void user(String name, Handler h) {
        routes.put(name, c -> c.user != null ? h.handle(c)
                : c.s("token").isEmpty() ? reply("-10000", "请先登录", null) : reply("-10001", "登录已失效，请重新登录", null));
    }

    private void routes() {
        // --- start path: user, map, service tab
        user("queryUserInfo", c -> ok(null));
        user("uploadAlias", c -> {
            c.user.addProperty("alias", c.s("alias"));
            return ok(null);
        });
        open("getCouponAndOpen", c -> {
            if (c.user == null) return ok(o("isActivity", 1, "isOpen", 0, "tdCCouponRuleDTOs", new JsonArray()));
            if (c.user.has("openGiftTaken")) return ok(o("isActivity", 0, "isOpen", 0, "tdCCouponRuleDTOs", new JsonArray()));
            c.user.addProperty("openGiftTaken", true);
            return ok(o("isActivity", 1, "isOpen", 1, "tdCCouponRuleDTOs", grantAll(c.user, seed.getAsJsonArray("openGift"))));
        });
        open("queryUpdateApk", c -> ok(seed.get("version")));
        open("queryNearbyPots", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : parksNear(c.s("lat"), c.s("lng"))) {
                if (c.s("type").matches("[123]") && !c.s("type").equals(str(p, "plType"))) continue;
                list.add(o("plNo", str(p, "plNo"), "plName", str(p, "plName"), "lat", p.get("lat"), "lng", p.get("lng"), "KCW", p.get("free"),
                        "ZCW", p.get("total"), "plType", str(p, "plType"), "address", str(p, "address")));
            }
            if (list.size() == 0) return reply("1", "附近暂无停车场", null);
            JsonObject r = ok(null);
            r.add("carportArray", list);
            return r;
        });
        open("queryFreeParkingSpace", c -> {
            JsonObject target = park(c.s("plId"));
            if (target != null && num(target, "free") > 0)
                return ok(o("msgTitle", "", "msgContent", "", "parkName", str(target, "plName"), "parkCode", str(target, "plNo"), "lat", target.get("lat"), "lng", target.get("lng")));
            for (JsonObject p : parksNear(c.s("lat"), c.s("lon"))) {
                if (num(p, "free") > 0 && !"3".equals(str(p, "plType")))
                    return ok(o("msgTitle", "车位推荐", "msgContent", "目的地停车场暂无空余车位，", "parkName", str(p, "plName"), "parkCode", str(p, "plNo"), "lat", p.get("lat"), "lng", p.get("lng")));
            }
            return reply("1", "附近暂无空余车位", null);
        });
        user("queryToPayRecords", c -> ok(page(mine(c.user, "2", "5"), c.s("pageNum"), c.s("pageSize"), c.user)));
        open("queryArrearageIsExist", c -> c.user == null ? ok(o("isLogin", 0, "arrearageNum", 0)) : ok(o("isLogin", 1, "arrearageNum", mine(c.user, "5").size())));
        open("queryHomeActivity", c -> ok(o("phone", c.user == null ? "" : str(c.user, "phone"), "isOpenActivity", seed.getAsJsonArray("openGift").size() > 0 ? 1 : 0)));
        user("queryCarList", c -> ok(arr(c.user, "cars")));
        open("queryActivityListByJumpType", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (!"-1".equals(c.s("jumpType")) && !c.s("jumpType").isEmpty() && !c.s("jumpType").equals(str(b, "jumpType"))) continue;
                list.add(o("url", str(b, "url"), "jumpUrl", str(b, "jumpUrl"), "appMappedAddress", b.get("appMappedAddress"), "endTime", now() + num(b, "days") * DAY));
            }
            return ok(list);
        });
        open("queryActivityByOrgId", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (c.s("orgId").isEmpty() || c.s("orgId").equals(str(a, "orgId")))
                    list.add(o("url", str(a, "url"), "remark", str(a, "remark"), "beginTime", now() - DAY, "endTime", now() + num(a, "days") * DAY));
            }
            return ok(list);
        });
        open("queryAppNewsForPage", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("modfiyDate", now() - num(n, "minutesAgo") * MIN);
                list.add(n);
            }
            return ok(page(list, c.s("page"), "10", null));
        });
        user("queryAccountBalance", c -> ok(o("acctBalance", String.valueOf(num(c.user, "acctBalance")))));
        user("queryCustPersonBaseInfo", c -> ok(o("headPicUrl", str(c.user, "headPicUrl"), "userPhone", str(c.user, "phone"), "custNickname", str(c.user, "custNickname"))));
        user("queryUserInfoNow", c -> ok(userInfo(c.user)));

        // --- login and account
        open("checkPhone", c -> ok(users.containsKey(c.s("phone")) ? "1" : "0"));
        open("sendSmsCode", c -> {
            String phone = c.s("phone"), type = c.s("type");
            if (!phone.matches("1\\d{10}")) return reply("1", "请输入正确的手机号", null);
            if ("1".equals(type) && users.containsKey(phone)) return reply("1", "该手机号已注册", null);
            if (("2".equals(type) || "4".equals(type)) && !users.containsKey(phone)) return reply("1", "该手机号未注册", null);
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, code);
            smsCodes.put(phone + "/" + type, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return ok(null, "验证码已发送");
        });
        open("verifySmsCode", c -> {
            if (!code(c.s("phone"), c.s("type"), c.s("code"), "4".equals(c.s("type")))) return reply("1", "验证码错误", null);
            if ("4".equals(c.s("type"))) users.get(c.s("phone")).addProperty("payPwdAllowed", true);
            return ok(null);
        });
        open("loginByCode", c -> {
            if (!code(c.s("phone"), "3", c.s("code"), true)) return reply("1", "验证码错误", null);
            boolean fresh = !users.containsKey(c.s("phone"));
            JsonObject u = fresh ? newUser(c.s("phone")) : users.get(c.s("phone"));
            return login(u, fresh);
        });
        open("loginByPassword", c -> {
            JsonObject u = users.get(c.s("phone"));
            if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(c.s("password"))) return reply("1", "手机号或密码错误", null);
            return login(u, false);
        });
        open("register", c -> {
            if (users.containsKey(c.s("phone"))) return reply("1", "该手机号已注册", null);
            if (!code(c.s("phone"), "1", c.s("code"), true)) return reply("1", "验证码错误", null);
            JsonObject u = newUser(c.s("phone"));
            u.addProperty("password", c.s("password"));
            return login(u, true);
        });
        open("resetLoginPassword", c -> {
            JsonObject u = users.get(c.s("phone"));
            if (u == null) return reply("1", "该手机号未注册", null);
            if (!code(c.s("phone"), "2", c.s("code"), true)) return reply("1", "验证码错误", null);
            u.addProperty("password", c.s("password"));
            return ok(null, "密码已重置");
        });
        open("bindPhone", c -> {
            if (!code(c.s("phone"), "5", c.s("code"), true)) return reply("1", "验证码错误", null);
            boolean fresh = !users.containsKey(c.s("phone"));
            JsonObject u = fresh ? newUser(c.s("phone")) : users.get(c.s("phone"));
            u.addProperty("openid" + c.s("bindingType"), c.s("openid"));
            return login(u, fresh);
        });
        user("modifyLoginPassword", c -> {
            if (!str(c.user, "password").equals(c.s("oldPassword"))) return reply("1", "原密码错误", null);
            c.user.addProperty("password", c.s("newPassword"));
            return ok(null, "密码已修改");
        });
        user("setLoginPassword", c -> {
            c.user.addProperty("password", c.s("password"));
            return ok(null, "密码已设置");
        });
        user("logout", c -> {
            tokens.remove(c.s("token"));
            return ok(null);
        });
        user("updateUserInfo", c -> {
            for (String k : new String[]{"realName", "identityType", "identityNo"}) c.user.addProperty(k, c.s(k));
            if (!c.s("nickName").isEmpty()) c.user.addProperty("custNickname", c.s("nickName"));
            return ok(null, "修改成功");
        });
        user("uploadImage", c -> {
            String name = "files/" + id("IMG") + ".png";
            files.put(name, Base64.getDecoder().decode(c.s("file")));
            if ("3".equals(c.s("type"))) c.user.addProperty("headPicUrl", c.base + name);
            return ok(c.base + name);
        });
        user("setPayPassword", c -> {
            if (!c.user.has("payPwdAllowed")) return reply("1", "请先验证短信验证码", null);
            c.user.remove("payPwdAllowed");
            c.user.addProperty("payPassword", c.s("password"));
            return ok(null, "支付密码设置成功");
        });
        user("checkPayPassword", c -> {
            if (str(c.user, "payPassword").isEmpty()) return reply("1", "请先设置支付密码", null);
            if (!str(c.user, "payPassword").equals(c.s("password"))) return reply("1", "支付密码错误", null);
            c.user.addProperty("payPwdChecked", true);
            return ok(null);
        });
        user("queryAcctNoSecret", c -> ok(arr(c.user, "acctNoSecret")));
        user("updateAcctNoSecret", c -> {
            for (JsonElement e : arr(c.user, "acctNoSecret")) {
                JsonObject a = e.getAsJsonObject();
                a.addProperty("isOpen", c.s("acctType").equals(str(a, "acctType")) ? Integer.parseInt(c.s("isOpen")) : 0);
            }
            return ok(null);
        });
        open("queryPettyPayAmountAndDesc", c -> ok(seed.get("pettyLimits")));
        user("setPettyPay", c -> {
            if ("1".equals(c.s("state")) && str(c.user, "payPassword").isEmpty()) return reply("1", "请先设置支付密码", null);
            c.user.addProperty("pettyPayState", c.s("state"));
            if (!c.s("amount").isEmpty()) c.user.addProperty("pettyPayAmount", c.s("amount"));
            return ok(null, "设置成功");
        });

        // --- cars
        user("updateCars", c -> {
            JsonArray cars = arr(c.user, "cars");
            for (JsonElement e : JsonParser.parseString(c.s("cars")).getAsJsonArray()) {
                JsonObject car = e.getAsJsonObject();
                JsonObject have = find(cars, "carNumber", str(car, "carNumber"));
                if ("2".equals(c.s("optType"))) {
                    if (have != null) cars.remove(have);
                } else if ("3".equals(c.s("optType"))) {
                    if (have == null) return reply("1", "车辆未绑定", null);
                    if (str(car, "examinePic").isEmpty()) return reply("1", "请上传行驶证照片", null);
                    have.addProperty("examinePic", str(car, "examinePic"));
                    have.addProperty("examineState", "1");
                    have.addProperty("examineStateMsg", "");
                } else {
                    if (have != null) return reply("1", "车辆" + str(car, "carNumber") + "已绑定", null);
                    if (cars.size() >= 5) return reply("1", "最多绑定5辆车", null);
                    cars.add(o("id", id("CAR"), "carNumber", str(car, "carNumber"), "carNumberColor", str(car, "carNumberColor"), "examineState", "0", "examineStateMsg", ""));
                }
            }
            return ok(null);
        });

        // --- parks
        open("queryParkInfo", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : c.s("parkCode").isEmpty() ? parksNear(c.s("lat"), c.s("lng")) : parks()) {
                if (!c.s("parkCode").isEmpty() && !c.s("parkCode").equals(str(p, "plNo"))) continue;
                JsonArray charge = new JsonArray();
                charge.add(o("standard", "首小时", "standardInfo", yuan(num(p, "firstHour")) + "元"));
                charge.add(o("standard", "之后每小时", "standardInfo", yuan(num(p, "perHour")) + "元"));
                list.add(o("chargeDetail", charge, "rule", str(p, "rule"), "latitude", str(p, "lat"), "longitude", str(p, "lng"), "name", str(p, "plName"),
                        "address", str(p, "address"), "type", str(p, "plType"), "totalberths", str(p, "total"), "idleberths", str(p, "free"), "plType", str(p, "plType"), "parkCode", str(p, "plNo")));
            }
            return ok(list);
        });
        open("queryParkingLotsByParkName", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : parks())
                if (str(p, "plName").contains(c.s("parkName")) || str(p, "address").contains(c.s("parkName")))
                    list.add(o("plName", str(p, "plName"), "plAddress", str(p, "address"), "lat", p.get("lat"), "lng", p.get("lng"), "plType", str(p, "plType"), "plNo", str(p, "plNo")));
            return ok(list);
        });
        open("queryNearbyPlaces", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : near(list(seed.getAsJsonArray("places")), c.s("lat"), c.s("lng"), "latitude", "lonTitude"))
                if (str(e, "keyword").contains(c.s("keyword")) || str(e, "title").contains(c.s("keyword"))) list.add(e);
            return ok(list);
        });

        // --- parking records and paying them
        open("queryParkingRecords", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : records)
                if (str(r, "carNumber").equals(c.s("carNum")) && isUnpaid(refresh(r)) && (c.s("orgId").isEmpty() || c.s("orgId").equals(str(r, "orgId")))) list.add(r);
            return ok(page(list, c.s("pageNum"), c.s("pageSize"), c.user));
        });
        user("queryParkingRecordsByPage", c -> ok(page(mine(c.user, "5"), c.s("pageNum"), c.s("pageSize"), c.user)));
        user("queryFinishRecords", c -> {
            List<JsonObject> list = mine(c.user, "3");
            list.removeIf(r -> r.has("hidden"));
            return ok(page(list, c.s("page"), c.s("rows"), c.user));
        });
        user("deleteRecords", c -> {
            for (JsonElement e : JsonParser.parseString(c.s("orderIds")).getAsJsonArray()) {
                JsonObject r = record(e.getAsString());
                if (r != null && owns(c.user, r)) r.addProperty("hidden", true);
            }
            return ok(null, "删除成功");
        });
        user("queryArrearageSta", c -> {
            Map<String, JsonObject> perCar = new LinkedHashMap<>();
            long total = 0;
            for (JsonObject r : mine(c.user, "5")) {
                if (!c.s("orderIds").isEmpty() && !("," + c.s("orderIds") + ",").contains("," + str(r, "orderId") + ",")) continue;
                JsonObject car = perCar.computeIfAbsent(str(r, "carNumber"), k -> o("carNumber", k, "arrearageNum", 0, "arrearageDiscFee", "0", "discDesc", "", "arrearageActFee", 0));
                car.addProperty("arrearageNum", num(car, "arrearageNum") + 1);
                car.addProperty("arrearageActFee", num(car, "arrearageActFee") + num(r, "unPayFee"));
                total += num(r, "unPayFee");
            }
            JsonArray cars = new JsonArray();
            perCar.values().forEach(cars::add);
            return ok(o("arrearageActFee", String.valueOf(total), "arrearageTotalFee", String.valueOf(total), "carArrearages", cars));
        });
        open("queryOrderParkMsgByOrderId", c -> {
            JsonObject r = record(c.s("orderId"));
            if (r == null) return reply("1", "订单不存在", null);
            refresh(r);
            return ok(o("parkName", str(r, "parkName"), "carNumber", str(r, "carNumber"), "carNumberColor", str(r, "carNumberColor"), "parkInTime", str(r, "parkInTime"),
                    "parkOutTime", str(r, "parkOutTime"), "parkDuration", str(r, "parkDuration"), "totalFee", str(r, "totalFee"), "picInUrl", "", "picOutUrl", ""));
        });
        open("queryToPayOrderIdByCarNumber", c -> {
            for (JsonObject r : records)
                if (str(r, "carNumber").equals(c.s("carNumber")) && "2".equals(str(refresh(r), "orderState")) && (c.s("plNo").isEmpty() || c.s("plNo").equals(str(r, "parkCode"))))
                    return ok(str(r, "orderId"));
            return ok("", "暂无待支付订单");
        });
        open("queryNoCarQrCodeInOutPark", c -> {
            JsonObject p = park(c.s("parkingId"));
            if (p == null) return reply("1", "二维码有误，请重试", null);
            JsonObject r = null;
            for (JsonObject x : records) if (str(x, "carNumber").equals(c.s("carNumber")) && "2".equals(str(refresh(x), "orderState"))) r = x;
            if (!"1".equals(c.s("direction"))) {
                if (r != null) return reply("1", "车辆已在场内", null);
                if (num(p, "free") <= 0) return reply("1", "停车场已满", null);
                r = newRecord(p, c.s("carNumber"), "", now());
                r.addProperty("orderSourceType", "2");
                p.addProperty("free", num(p, "free") - 1);
                if (c.user != null) message(c.user, "2", "入场通知", c.s("carNumber") + "于" + time(now()) + "驶入" + str(p, "plName"));
            } else {
                if (r == null) return reply("1", "未找到入场记录", null);
                boolean needPay = num(r, "unPayFee") > 0;
                if (!needPay) leave(r);
            }
            refresh(r);
            return ok(o("needPay", num(r, "unPayFee") > 0, "parkCode", str(r, "parkCode"), "plateno", str(r, "carNumber"), "parkName", str(r, "parkName"),
                    "inparktime", str(r, "parkInTime"), "orderId", str(r, "orderId"), "staytime", str(r, "parkDuration")));
        });
        open("queryParkCarFee", c -> {
            JsonObject r = record(c.s("orderId"));
            if (r == null) return o("QYERYPARKCARFEERESPONSE", reply("1", "订单不存在", null));
            refresh(r);
            long fee = discount(num(r, "unPayFee"), c.s("couponType"), c.s("disValue"));
            // the user's coupon (of that rule, usable for the fee) that lowered it stays with the order: the bill answers
            // it (custCardId) for the payment
            JsonObject coupon = c.user == null || fee == num(r, "unPayFee") ? null : find(usableCoupons(c.user, num(r, "unPayFee")), "cardNo", c.s("cardNo"));
            r.addProperty("billCoupon", str(coupon, "couponPersonId"));
            return o("QYERYPARKCARFEERESPONSE", ok(o("orderId", str(r, "orderId"), "orderFee", String.valueOf(fee), "staytime", str(r, "parkDuration"), "carNumber", str(r, "carNumber"),
                    "carType", "1", "orgId", str(r, "orgId"), "billQueryArrearageIsDiscount", "1", "discountType", coupon == null ? "" : "1", "discountDesc", str(coupon, "discValueAllName"))));
        });
        open("queryBill", c -> {
            JsonObject r = record(c.s("orderId"));
            if (r == null) return reply("1", "订单不存在", null);
            refresh(r);
            return ok(o("carNumberColor", str(r, "carNumberColor"), "parkName", str(r, "parkName"), "custCardId", str(r, "billCoupon"),
                    // 1: the password-free button (payOrder pays it within the petty-pay limit); 0: the pay button
                    "isShowButton", isUnpaid(r) && c.user != null && "1".equals(str(c.user, "pettyPayState")) && num(r, "unPayFee") <= parseLong(str(c.user, "pettyPayAmount")) ? 1 : 0,
                    "inparktime", str(r, "parkInTime"), "outtime", str(r, "parkOutTime"), "businessUsedType", 0, "businessFee", "0", "orderFee", str(r, "unPayFee"),
                    "orderTotalFee", str(r, "totalFee"), "appOrderTimeout", "15"));
        });
        user("payParking", c -> ok(usableCoupons(c.user, parseLong(c.s("parkingFee")))));
        user("payOrder", c -> {
            JsonObject r = record(c.s("orderId"));
            if (r == null || !isUnpaid(refresh(r))) return reply("1", "订单不存在或已支付", null);
            JsonObject coupon = find(arr(c.user, "coupons"), "couponPersonId", c.s("couponPersonId"));
            long fee = coupon == null ? num(r, "unPayFee") : discount(num(r, "unPayFee"), str(coupon, "couponType"), str(coupon, "discValue"));
            if (!"1".equals(str(c.user, "pettyPayState")) || fee > parseLong(str(c.user, "pettyPayAmount")) || fee > num(c.user, "acctBalance"))
                return reply("5005", "请选择支付方式", null);
            payRecords(c.user, List.of(r), coupon, 5);
            return reply("5000", "支付成功", null);
        });
        user("payCardOrder", c -> {
            if (!"5".equals(c.s("payType"))) return reply("1", "请使用支付宝或微信支付", null);
            JsonObject order = cardOrders.get(c.s("orderId"));
            List<JsonObject> recs = unpaidRecords(c.s("orderId"));
            long amount;
            JsonObject coupon = find(arr(c.user, "coupons"), "couponPersonId", c.s("extra"));
            if (order != null) {
                if (order.has("paid")) return reply("1", "订单已支付", null);
                amount = num(order, "fee");
            } else {
                if (recs.isEmpty()) return reply("1", "订单不存在或已支付", null);
                amount = 0;
                for (JsonObject r : recs) amount += num(r, "unPayFee");
                if (coupon != null) amount = discount(amount, str(coupon, "couponType"), str(coupon, "discValue"));
            }
            boolean free = "1".equals(str(c.user, "pettyPayState")) && amount <= parseLong(str(c.user, "pettyPayAmount"));
            if (!free && !c.user.has("payPwdChecked")) return reply("1", "请输入支付密码", null);
            if (amount > num(c.user, "acctBalance")) return reply("1", "余额不足", null);
            c.user.remove("payPwdChecked");
            if (order != null) payCardOrder(c.user, order, 5);
            else payRecords(c.user, recs, coupon, 5);
            return ok(null, "支付成功");
        });
        user("getAliPayOrder", c -> ok(thirdPartyOrder(c.user, "alipay", c.s("orderId"), c.s("businessType"), c.s("extra"))));
        user("getWeChatPayOrder", c -> o("SENDPAYORDERWEIXINRESPONSE", ok(weChatOrder(thirdPartyOrder(c.user, "wechat", c.s("orderId"), c.s("businessType"), c.s("extra"))))));

        // --- balance
        user("queryBalanceChargePrice", c -> ok(o("reminder", "充值金额仅限停车缴费使用", "privilegeType", "", "privilegeDesc", "",
                "acctBalance", String.valueOf(num(c.user, "acctBalance")), "privilegeList", seed.get("rechargePrices"))));
        // a top-up's order is its amount (fen)
        user("createRechargeOrder", c -> ok(thirdPartyOrder(c.user, "alipay", c.s("money"), "recharge", "")));
        user("createWeChatRechargeOrder", c -> ok(weChatOrder(thirdPartyOrder(c.user, "wechat", c.s("money"), "recharge", ""))));
        // the payment service's notice that a payment went through (its notify_url): a top-up raises the balance,
        // a card order makes or extends the card, parking records are paid (with the coupon in extra)
        open("payNotify", c -> {
            // A notice is accepted on out_trade_no alone, and no sign field is read. Alipay and
            // WeChat Pay notices carry a signature that the receiving server verifies before it
            // marks the payment paid.
            JsonObject pay = pendingPays.get(c.s("out_trade_no"));
            if (pay == null || !"unpaid".equals(str(pay, "state"))) return reply("1", "订单不存在或已处理", null);
            pay.addProperty("state", "paid");
            JsonObject u = users.get(str(pay, "phone"));
            int payType = "alipay".equals(str(pay, "channel")) ? 1 : 2;
            JsonObject order = cardOrders.get(str(pay, "orderId"));
            if ("recharge".equals(str(pay, "businessType"))) account(u, parseLong(str(pay, "orderId")), "账户充值", payType);
            else if (order != null && !order.has("paid")) payCardOrder(u, order, payType);
            else if (order == null) {
                List<JsonObject> recs = unpaidRecords(str(pay, "orderId"));
                if (!recs.isEmpty()) payRecords(u, recs, find(arr(u, "coupons"), "couponPersonId", str(pay, "extra")), payType);
            }
            return ok(null);
        });
        user("queryAccountDetail", c -> ok(page(list(arr(c.user, "accountDetails")), c.s("page"), c.s("rows"), null)));
        user("accountRechargeByParkCard", c -> useParkCard(c.user, c.s("cardNo")));
        user("useParkCardByParkCardT", c -> useParkCard(c.user, c.s("cardNo")));
        user("queryParkCardByParkCardT", c -> {
            JsonObject card = find(seed.getAsJsonArray("parkCards"), "cardNo", c.s("cardNo"));
            if (card == null || card.has("used")) return reply("1", card == null ? "卡号不存在" : "该卡已使用", null);
            return ok(o("totalFee", str(card, "totalFee"), "cardContent", str(card, "cardContent")));
        });

        // --- coupons and points
        user("queryMyCertificates", c -> ok(arr(c.user, "coupons")));
        user("deleteMyCertificate", c -> {
            JsonObject coupon = find(arr(c.user, "coupons"), "couponPersonId", c.s("certificateItemId"));
            if (coupon == null) return reply("1", "优惠券不存在", null);
            arr(c.user, "coupons").remove(coupon);
            return ok(null);
        });
        open("queryCouponRuleList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("couponRules")) {
                JsonObject rule = e.getAsJsonObject().deepCopy();
                rule.addProperty("currentIntegral", c.user == null ? "0" : String.valueOf(num(c.user, "totalScore")));
                list.add(rule);
            }
            return ok(array(list));
        });
        user("tradeIntegral4Coupon", c -> {
            JsonObject rule = find(seed.getAsJsonArray("couponRules"), "cardNo", c.s("cardNo"));
            if (rule == null) return reply("1", "优惠券不存在", null);
            int count = Math.max(1, (int) parseLong(c.s("count")));
            long need = num(rule, "needIntegral") * count;
            if (need > num(c.user, "totalScore")) return reply("1", "积分不足", null);
            if (rule.has("stock") && count > num(rule, "stock")) return reply("1", "库存不足", null);
            if (rule.has("stock")) rule.addProperty("stock", num(rule, "stock") - count);
            for (int i = 0; i < count; i++) grant(c.user, rule);
            JsonObject detail = score(c.user, -need, "兑换" + str(rule, "cardName") + "x" + count);
            detail.addProperty("cardNo", str(rule, "cardNo"));
            detail.addProperty("num", String.valueOf(count));
            return ok(trade(detail));
        });
        user("getCouponByScoreDetail", c -> {
            JsonObject detail = find(arr(c.user, "scoreDetails"), "id", c.s("scoreDetailId"));
            if (detail == null || !detail.has("cardNo")) return reply("1", "记录不存在", null);
            return ok(trade(detail));
        });
        user("queryCustScoreDetail", c -> {
            // type: "0" all, else the scoreType code (DialogIntegralTypeSelect); time: from "yyyy-MM-dd HH:mm:ss"
            long from = c.s("time").isEmpty() ? 0 : parseTime(c.s("time"));
            List<JsonObject> list = list(arr(c.user, "scoreDetails"));
            list.removeIf(d -> num(d, "createDate") < from || !(c.s("type").isEmpty() || "0".equals(c.s("type")) || c.s("type").equals(str(d, "scoreType"))));
            return ok(page(list, c.s("page"), "10", null));
        });
        user("queryCustScoreRecords", c -> {
            // period (DialogIntegralTimeSelect2): "1"/"2"/"3" the last 1/3/6 months, "4" all
            long from = c.s("period").matches("[123]") ? now() - new long[]{30, 91, 182}[Integer.parseInt(c.s("period")) - 1] * DAY : 0;
            Map<String, JsonArray> months = new LinkedHashMap<>();
            for (JsonElement e : arr(c.user, "scoreDetails")) {
                String month = new SimpleDateFormat("yyyy-MM").format(new Date(num(e.getAsJsonObject(), "createDate")));
                if (num(e.getAsJsonObject(), "createDate") >= from) months.computeIfAbsent(month, k -> new JsonArray()).add(e);
            }
            JsonArray list = new JsonArray();
            months.forEach((k, v) -> list.add(o("time", k, "dataList", v)));
            return ok(list);
        });

        // --- monthly and area cards
        open("queryVipAreaCardByOrgId", c -> ok(areaCards(null)));
        open("queryVipAreaCardByCardType", c -> ok(areaCards(c.s("type"))));
        open("queryVipAreaCardByCardNo", c -> {
            JsonObject card = find(seed.getAsJsonArray("areaCards"), "cardNo", c.s("cardNo"));
            return card == null ? reply("1", "卡不存在", null) : ok(areaCard(card));
        });
        open("queryVipCardMsgByCardNo", c -> {
            JsonObject card = find(seed.getAsJsonArray("areaCards"), "cardNo", c.s("cardNum"));
            JsonArray list = new JsonArray();
            if (card != null) list.add(o("actPrice", str(card, "price"), "discount", 10));
            return ok(list);
        });
        open("queryVipCardInfoByPlNo", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("areaCards"))
                if (e.getAsJsonObject().getAsJsonArray("parks").contains(new JsonPrimitive(c.s("parkNo")))) list.add(areaCard(e.getAsJsonObject(), 10));
            return ok(o("vipCardList", list));
        });
        open("queryParkListForVipCard", c -> {
            JsonObject card = find(seed.getAsJsonArray("areaCards"), "cardNo", c.s("cardNo"));
            JsonArray list = new JsonArray(), hot = new JsonArray();
            for (JsonObject p : parks()) {
                if (card != null && !card.getAsJsonArray("parks").contains(new JsonPrimitive(str(p, "plNo")))) continue;
                if (!str(p, "plName").contains(c.s("keyword"))) continue;
                JsonObject item = o("plName", str(p, "plName"), "plNo", str(p, "plNo"), "orgId", str(p, "orgId"));
                list.add(item);
                if (hot.size() < 3) hot.add(item);
            }
            return ok(o("parkList", list, "hotParkList", hot));
        });
        user("createCardCoupons", c -> {
            // the single-park screen (CardBuyActivity) sends its one park as parkId, and optType/custCardNo as couponSsoUserNum/couponSsoUsername
            JsonArray one = new JsonArray();
            if (!c.s("parkId").isEmpty()) one.add(c.s("parkId"));
            return c.f.containsKey("taskList") ? cardOrder(c, c.s("taskList"), "", "area")
                    : cardOrder(c, one.toString(), "2".equals(c.s("couponSsoUserNum")) ? c.s("couponSsoUsername") : "", "single");
        });
        user("submitCardOrder", c -> cardOrder(c, "", c.s("payType"), "area"));
        user("buyCard", c -> {
            JsonObject card = find(seed.getAsJsonArray("areaCards"), "cardNo", c.s("parkCardId"));
            if (card == null) return reply("1", "请选择要购买的卡", null);
            if (c.s("carNumber").isEmpty()) return reply("1", "请选择车辆", null);
            JsonArray parks = c.s("cardNoList").isEmpty() ? new JsonArray() : JsonParser.parseString(c.s("cardNoList")).getAsJsonArray();
            if (parks.size() > num(card, "maxSportParknum")) return reply("1", "最多可选" + num(card, "maxSportParknum") + "个停车场", null);
            JsonObject valid = validCard(c.user, c.s("carNumber"), str(card, "cardNo"));
            if (!"2".equals(c.s("payType")) && valid != null) return reply("1", "车辆" + c.s("carNumber") + "已有有效的" + str(card, "cardName") + "，请续费", null);
            return ok(null);
        });
        // each tab of my cards lists the kind its buy path made: single-park cards here, area cards below
        user("queryUserVipCards", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(c.user, "cards")) {
                JsonObject k = e.getAsJsonObject();
                if (!"single".equals(str(k, "kind"))) continue;
                JsonArray parks = new JsonArray();
                for (JsonElement p : k.getAsJsonArray("parks")) parks.add(o("parkName", str(park(p.getAsString()), "plName")));
                list.add(o("custCardNo", str(k, "custCardNo"), "cardNo", str(k, "cardNo"), "cardName", str(k, "cardName"), "cardType", str(k, "cardType"),
                        "cardStatus", num(k, "expAt") > now() ? "1" : "2", "carType", str(k, "carType"), "carNumber", str(k, "carNumber"), "parkNo", str(k, "parkNo"),
                        "parkName", str(park(str(k, "parkNo")), "plName"), "effDate", day(num(k, "effAt")), "expDate", day(num(k, "expAt")), "actPrice", str(k, "fee"),
                        "discount", str(k, "discValue"), "saleChannel", "APP", "parkList", parks));
            }
            return ok(list);
        });
        user("queryVipAreaCardInfo", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(c.user, "cards")) {
                JsonObject k = e.getAsJsonObject();
                if (!"area".equals(str(k, "kind"))) continue;
                JsonArray rel = new JsonArray();
                StringBuilder names = new StringBuilder();
                for (JsonElement p : k.getAsJsonArray("parks")) {
                    JsonObject park = park(p.getAsString());
                    rel.add(o("plName", str(park, "plName"), "plNo", str(park, "plNo"), "orgId", str(park, "orgId")));
                    names.append(names.length() > 0 ? "、" : "").append(str(park, "plName"));
                }
                list.add(o("custCardNo", str(k, "custCardNo"), "renewalCardCode", str(k, "custCardNo"), "cardNo", str(k, "cardNo"), "cardName", str(k, "cardName"),
                        "cardType", str(k, "cardType"), "cardStatus", num(k, "expAt") > now() ? "1" : "2", "carType", str(k, "carType"), "carNumber", str(k, "carNumber"),
                        "plNamesStr", names.toString(), "areaCardType", num(k, "areaCardType"), "actAmount", num(k, "fee"), "discountAmount", k.get("discValue"),
                        "effDate", num(k, "effAt"), "expDate", num(k, "expAt"), "appDueDate", num(k, "expAt"), "relDTOS", rel));
            }
            return ok(list);
        });

        // --- messages, share
        user("queryMessageList", c -> {
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonElement e : arr(c.user, "messages")) latest.putIfAbsent(str(e.getAsJsonObject(), "msgType"), e.getAsJsonObject());
            return ok(array(new ArrayList<>(latest.values())));
        });
        user("queryMessageDetails", c -> {
            List<JsonObject> list = list(arr(c.user, "messages"));
            list.removeIf(m -> !str(m, "msgType").equals(c.s("msgType")));
            return ok(page(list, c.s("pageNum"), "10", null));
        });
        user("deleteMessages", c -> {
            JsonArray keep = new JsonArray();
            for (JsonElement e : arr(c.user, "messages")) if (!str(e.getAsJsonObject(), "msgType").equals(c.s("msgType"))) keep.add(e);
            c.user.add("messages", keep);
            return ok(null);
        });
        user("queryShareInfo", c -> ok(seed.get("shareInfo")));

        // --- feedback
        open("querySuggestType", c -> ok(seed.get("suggestTypes")));
        user("submitSuggest", c -> {
            if (c.s("content").trim().isEmpty()) return reply("1", "请填写反馈内容", null);
            JsonArray replies = new JsonArray();
            replies.add(o("userType", 1, "suggestAnswer", c.s("content"), "createDate", now()));
            replies.add(o("userType", 2, "suggestAnswer", "感谢您的反馈，客服会尽快处理并回复您。", "createDate", now()));
            JsonArray pics = new JsonArray();
            for (String k : new String[]{"path1", "path2", "path3"}) if (!c.s(k).isEmpty()) pics.add(c.s(k));
            arr(c.user, "suggests").add(o("id", id("S"), "suggestDesc", c.s("content"), "feedbackCode", c.s("code"), "pics", pics, "replies", replies));
            return ok(null, "提交成功");
        });
        user("queryCustSuggestForApp", c -> ok(arr(c.user, "suggests")));
        user("queryCustSuggestDetail", c -> {
            JsonObject s = find(arr(c.user, "suggests"), "id", c.s("suggestId"));
            return s == null ? reply("1", "记录不存在", null) : ok(s.get("replies"));
        });
        user("submitSuggestReply", c -> {
            JsonObject s = find(arr(c.user, "suggests"), "id", c.s("suggestId"));
            if (s == null) return reply("1", "记录不存在", null);
            s.getAsJsonArray("replies").add(o("userType", 1, "suggestAnswer", c.s("content"), "createDate", now()));
            return ok(null, "提交成功");
        });

        // --- invoices
        user("queryRntPayOrderForInvoice", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : mine(c.user, "3"))
                if (!r.has("invoiced") && num(r, "payFee") > 0)
                    list.add(o("orderId", str(r, "orderId"), "orderType", 1, "orderDate", num(r, "payAt"), "orderActFee", str(r, "payFee"), "carNumber", str(r, "carNumber"),
                            "plName", str(r, "parkName"), "parkInTime", str(r, "parkInTime"), "parkOutTime", str(r, "parkOutTime")));
            return ok(list);
        });
        user("queryCustInvoiceInfoList", c -> ok(arr(c.user, "invoiceTitles")));
        user("addCustInvoice", c -> {
            JsonArray details = new JsonArray();
            long total = 0;
            String ids = c.s("orderIds").replaceAll("[\\[\\]\"\\s]", "");
            for (String id : ids.split(",")) {
                JsonObject r = record(id);
                if (r == null || !owns(c.user, r) || r.has("invoiced") || isUnpaid(r)) continue;
                r.addProperty("invoiced", true);
                total += num(r, "payFee");
                details.add(o("orderId", id, "orderType", 1, "orderDate", num(r, "payAt"), "orderActFee", str(r, "payFee"), "carNumber", str(r, "carNumber"), "plName", str(r, "parkName")));
            }
            if (details.size() == 0) return reply("1", "请选择可开票的订单", null);
            if (c.s("email").trim().isEmpty()) return reply("1", "请填写邮箱", null);
            String invoiceId = id("INV");
            arr(c.user, "invoices").asList().add(0, o("invoiceId", invoiceId, "invoiceState", "1", "invoiceBigType", c.s("invoiceType"), "invoiceTotalFee", String.valueOf(total),
                    "invoiceUrl", "", "servicePhone", str(seed, "servicePhone"), "custEmail", c.s("email"), "createDate", now(), "custInvoiceHisDetailDTOList", details,
                    "name", c.s("name"), "taxid", c.s("taxid")));
            if (find(arr(c.user, "invoiceTitles"), "name", c.s("name")) == null)
                arr(c.user, "invoiceTitles").add(o("invoiceType", c.s("invoiceType"), "name", c.s("name"), "taxid", c.s("taxid")));
            return ok(null, "开票申请已提交");
        });
        user("queryCustInvoiceHistoryList", c -> ok(arr(c.user, "invoices")));
        user("submitRequest", c -> {
            JsonObject inv = find(arr(c.user, "invoices"), "invoiceId", c.s("opinionId"));
            if (inv == null) return reply("1", "发票不存在", null);
            System.out.println("invoice " + c.s("opinionId") + " sent again to " + str(inv, "custEmail"));
            return ok(null, "已重新发送至" + str(inv, "custEmail"));
        });

        // --- business registration
        user("queryTdCCustBusinessForPage", c -> ok(page(list(arr(c.user, "businesses")), c.s("page"), "10", null)));
        user("addTdCCustBusiness", c -> {
            if (c.s("name").isEmpty() || c.s("phone").isEmpty()) return reply("1", "请填写完整信息", null);
            JsonObject b = o("id", id("B"), "businessType", (int) parseLong(c.s("businessType")), "examineState", 0, "businessCarNumber", c.s("carNumber"), "createDate", now());
            for (String k : new String[]{"name", "shopName", "shopType", "licenseNo", "phone", "address", "pics"}) b.addProperty(k, c.s(k));
            arr(c.user, "businesses").asList().add(0, b);
            return ok(null, "提交成功，请等待审核");
        });
    }

    // ---------------------------------------------------------------- users, login

    private JsonObject newUser(String phone) {
        JsonObject u = o("userId", id("U"), "phone", phone, "password", "", "payPassword", "",
                "custNickname", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone, "headPicUrl", "",
                "acctBalance", 0, "totalScore", 0, "pettyPayState", "0", "pettyPayAmount", "0");
        JsonArray secret = new JsonArray();
        String[][] accts = {{"1", "支付宝"}, {"2", "微信"}, {"3", "银联"}, {"5", "余额"}};
        for (String[] a : accts) secret.add(o("acctType", Integer.parseInt(a[0]), "acctName", a[1], "isOpen", 0));
        u.add("acctNoSecret", secret);
        users.put(phone, u);
        return u;
    }

    private JsonObject login(JsonObject u, boolean fresh) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "phone"));
        JsonArray presents = new JsonArray();
        if (fresh) {
            for (JsonElement e : grantAll(u, seed.getAsJsonArray("registerGift"))) {
                JsonObject coupon = find(arr(u, "coupons"), "cardNo", str(e.getAsJsonObject(), "cardNo"));
                presents.add(o("cardName", str(coupon, "discValueAllName"), "validTimeDesc", str(coupon, "beginTime") + "至" + str(coupon, "endTime")));
            }
            message(u, "4", "欢迎使用", "注册成功，新用户停车券已放入您的账户。");
        }
        // the user's account flags come with the login, as queryUserInfoNow answers them
        JsonObject data = userInfo(u);
        data.addProperty("token", token);
        data.addProperty("userId", str(u, "userId"));
        data.addProperty("phone", str(u, "phone"));
        data.add("presentList", presents);
        return ok(data, "登录成功");
    }

    private JsonObject userInfo(JsonObject u) {
        String openAcct = "";
        for (JsonElement e : arr(u, "acctNoSecret")) if (num(e.getAsJsonObject(), "isOpen") == 1) openAcct = str(e.getAsJsonObject(), "acctType");
        return o("totalScore", String.valueOf(num(u, "totalScore")), "isPettyPayPass", str(u, "payPassword").isEmpty() ? "0" : "1",
                "pettyPayAmount", str(u, "pettyPayAmount"), "pettyPayState", str(u, "pettyPayState"), "openAcctType", openAcct);
    }

    /** Checks the code last issued to phone for type; a used code is spent. */
    private boolean code(String phone, String type, String code, boolean spend) {
        String key = phone + "/" + type;
        boolean right = !code.isEmpty() && code.equals(smsCodes.get(key));
        if (right && spend) smsCodes.remove(key);
        return right;
    }

    private JsonObject message(JsonObject u, String type, String title, String content) {
        JsonObject m = o("id", id("M"), "msgType", type, "title", title, "msgContent", content, "msgTime", time(now()));
        arr(u, "messages").asList().add(0, m);
        return m;
    }

    private JsonObject score(JsonObject u, long delta, String desc) {
        u.addProperty("totalScore", num(u, "totalScore") + delta);
        JsonObject d = o("id", id("SD"), "scoreDesc", desc, "score", (delta > 0 ? "+" : "") + delta, "num", "1", "createDate", now(),
                "scoreType", delta < 0 ? "-100" : "100");
        arr(u, "scoreDetails").asList().add(0, d);
        return d;
    }

    private void account(JsonObject u, long delta, String detail, int payType) {
        u.addProperty("acctBalance", num(u, "acctBalance") + delta);
        arr(u, "accountDetails").asList().add(0, o("payDetail", detail, "changeFeeDetail", (delta > 0 ? "+" : "-") + yuan(Math.abs(delta)), "opTime", time(now()), "payType", payType));
    }

    private JsonObject useParkCard(JsonObject u, String cardNo) {
        JsonObject card = find(seed.getAsJsonArray("parkCards"), "cardNo", cardNo);
        if (card == null) return reply("1", "卡号不存在", null);
        if (card.has("used")) return reply("1", "该卡已使用", null);
        card.addProperty("used", str(u, "phone"));
        account(u, num(card, "totalFee"), str(card, "cardContent") + "充值", 5);
        message(u, "1", "充值成功", "停车卡" + cardNo + "充值" + yuan(num(card, "totalFee")) + "元");
        return ok(null, "充值成功");
    }

    // ---------------------------------------------------------------- coupons

    /** The user's coupons usable for a fee (fen): those whose threshold (fullValue) it reaches. */
    private static JsonArray usableCoupons(JsonObject u, long fee) {
        JsonArray usable = new JsonArray();
        for (JsonElement e : arr(u, "coupons")) if (fee >= num(e.getAsJsonObject(), "fullValue")) usable.add(e);
        return usable;
    }

    private JsonObject grant(JsonObject u, JsonObject rule) {
        String today = day(now());
        JsonObject c = o("couponPersonId", id("CP"), "cardNo", str(rule, "cardNo"), "couponType", str(rule, "couponType"), "money", str(rule, "money"),
                "discValue", str(rule, "discValue"), "fullValue", num(rule, "fullValue"), "discValueAllName", str(rule, "cardName"), "cardContent", str(rule, "cardContent"),
                "fullCutValueAllName", str(rule, "fullCutValueAllName"), "beginTime", today, "endTime", day(now() + num(rule, "validDays") * DAY));
        arr(u, "coupons").add(c);
        return c;
    }

    private JsonArray grantAll(JsonObject u, JsonArray ruleNos) {
        JsonArray list = new JsonArray();
        for (JsonElement no : ruleNos) {
            JsonObject rule = find(seed.getAsJsonArray("couponRules"), "cardNo", no.getAsString());
            grant(u, rule);
            list.add(o("cardName", str(rule, "cardName"), "cardNo", str(rule, "cardNo"), "fullCutValueAllName", str(rule, "fullCutValueAllName")));
        }
        return list;
    }

    private JsonObject trade(JsonObject detail) {
        JsonObject rule = find(seed.getAsJsonArray("couponRules"), "cardNo", str(detail, "cardNo"));
        return o("couponRule", o("needIntegral", str(rule, "needIntegral"), "cardName", str(rule, "cardName"), "fullCutValueAllName", str(rule, "fullCutValueAllName"), "cardNo", str(rule, "cardNo")),
                "tradeNum", str(detail, "num"), "effDate", num(detail, "createDate"), "expDate", num(detail, "createDate") + num(rule, "validDays") * DAY, "validDays", str(rule, "validDays"));
    }

    /** Fee after a coupon: "1" takes value (fen) off, "3"/"4" multiply by value (0.8, or 8 for 8折), "2" (park card) pays it all. */
    private static long discount(long fee, String couponType, String value) {
        double v = value.isEmpty() ? 0 : Double.parseDouble(value);
        switch (couponType) {
            case "1":
                return Math.max(0, fee - (long) v);
            case "2":
                return 0;
            case "3":
            case "4":
                return v <= 0 ? fee : Math.round(fee * (v > 1 ? v / 10 : v));
            default:
                return fee;
        }
    }

    // ---------------------------------------------------------------- parks, records, paying

    private List<JsonObject> parks() {
        return list(seed.getAsJsonArray("parks"));
    }

    private JsonObject park(String plNo) {
        return find(seed.getAsJsonArray("parks"), "plNo", plNo);
    }

    /** All parks, nearest first (within 30 km) when a position is given. */
    private List<JsonObject> parksNear(String lat, String lng) {
        return near(parks(), lat, lng, "lat", "lng");
    }

    /** The places of the list whose position (under latKey, lngKey) lies within 30 km, nearest first; all when no position is given. */
    private static List<JsonObject> near(List<JsonObject> list, String lat, String lng, String latKey, String lngKey) {
        if (lat.isEmpty() || lng.isEmpty()) return list;
        double la = Double.parseDouble(lat), ln = Double.parseDouble(lng);
        list.removeIf(p -> distance(la, ln, p, latKey, lngKey) > 30_000);
        list.sort(Comparator.comparingDouble(p -> distance(la, ln, p, latKey, lngKey)));
        return list;
    }

    private static double distance(double lat, double lng, JsonObject p, String latKey, String lngKey) {
        double r = Math.PI / 180, dLat = (p.get(latKey).getAsDouble() - lat) * r, dLng = (p.get(lngKey).getAsDouble() - lng) * r;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat * r) * Math.cos(p.get(latKey).getAsDouble() * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject newRecord(JsonObject p, String carNumber, String color, long inAt) {
        JsonObject r = o("orderId", id("O"), "orderState", "2", "orderSourceType", "1", "carNumber", carNumber, "carNumberColor", color,
                "parkCode", str(p, "plNo"), "parkName", str(p, "plName"), "orgId", str(p, "orgId"), "inAt", inAt, "paid", 0, "orderFreeDuration", num(p, "freeMinutes"));
        records.add(0, r);
        return r;
    }

    /** Fee of a stay: free minutes, then the first hour and each further hour begun, up to the day cap per day; a valid card of the car's owner covering the park applies its discount. */
    private long fee(JsonObject r, long minutes) {
        JsonObject p = park(str(r, "parkCode"));
        if (minutes <= num(p, "freeMinutes")) return 0;
        long days = minutes / 1440, rest = minutes % 1440, hours = (rest + 59) / 60;
        long fee = days * num(p, "dayCap") + (hours == 0 ? 0 : Math.min(num(p, "dayCap"), num(p, "firstHour") + (hours - 1) * num(p, "perHour")));
        for (JsonObject u : users.values())
            for (JsonElement e : arr(u, "cards")) {
                JsonObject k = e.getAsJsonObject();
                if (str(k, "carNumber").equals(str(r, "carNumber")) && num(k, "effAt") <= num(r, "inAt") && num(k, "expAt") > num(r, "inAt") && k.getAsJsonArray("parks").contains(new JsonPrimitive(str(p, "plNo"))))
                    fee = Math.round(fee * k.get("discValue").getAsDouble());
            }
        return fee;
    }

    /** Brings the shown fields of a record up to now: "2" parked and unpaid, "5" left unpaid (arrears), "3" finished. */
    private JsonObject refresh(JsonObject r) {
        long in = num(r, "inAt"), out = r.has("outAt") ? num(r, "outAt") : now(), minutes = Math.max(0, (out - in) / MIN);
        long total = fee(r, minutes), paid = num(r, "paid"), unpaid = Math.max(0, total - paid - num(r, "couponOff"));
        r.addProperty("parkInTime", time(in));
        r.addProperty("parkOutTime", r.has("outAt") ? time(out) : "");
        r.addProperty("parkDuration", String.valueOf(minutes));
        r.addProperty("totalFee", String.valueOf(total));
        r.addProperty("payFee", String.valueOf(paid));
        r.addProperty("unPayFee", String.valueOf(unpaid));
        r.addProperty("orderState", !r.has("outAt") ? "2" : unpaid > 0 ? "5" : "3");
        return r;
    }

    private static boolean isUnpaid(JsonObject r) {
        return !"3".equals(str(r, "orderState"));
    }

    private void leave(JsonObject r) {
        r.addProperty("outAt", now());
        JsonObject p = park(str(r, "parkCode"));
        p.addProperty("free", Math.min(num(p, "total"), num(p, "free") + 1));
    }

    private JsonObject record(String orderId) {
        for (JsonObject r : records) if (str(r, "orderId").equals(orderId)) return r;
        return null;
    }

    /** The still unpaid records among comma-separated order ids. */
    private List<JsonObject> unpaidRecords(String orderIds) {
        List<JsonObject> recs = new ArrayList<>();
        for (String id : orderIds.split(",")) {
            JsonObject r = record(id.trim());
            if (r != null && isUnpaid(refresh(r))) recs.add(r);
        }
        return recs;
    }

    private static boolean owns(JsonObject u, JsonObject r) {
        return find(arr(u, "cars"), "carNumber", str(r, "carNumber")) != null;
    }

    /** The user's cars' records in the given states, newest first. */
    private List<JsonObject> mine(JsonObject u, String... states) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records)
            if (owns(u, r) && List.of(states).contains(str(refresh(r), "orderState"))) list.add(r);
        return list;
    }

    /** Pays the records (the fee after the coupon, which is spent; a car still parked leaves); payType 5 (balance) takes the money from the balance, others were paid outside. */
    private void payRecords(JsonObject u, List<JsonObject> recs, JsonObject coupon, int payType) {
        long total = 0;
        for (JsonObject r : recs) {
            if (!r.has("outAt")) leave(r);
            total += num(refresh(r), "unPayFee");
        }
        long due = coupon == null ? total : discount(total, str(coupon, "couponType"), str(coupon, "discValue"));
        if (coupon != null) arr(u, "coupons").remove(coupon);
        long off = total - due;
        for (JsonObject r : recs) {
            long unpaid = num(r, "unPayFee"), cut = Math.min(off, unpaid);
            off -= cut;
            r.addProperty("couponOff", num(r, "couponOff") + cut);
            r.addProperty("paid", num(r, "paid") + unpaid - cut);
            r.addProperty("payFee", String.valueOf(num(r, "paid")));
            r.addProperty("payAt", now());
            refresh(r);
        }
        if (payType == 5) account(u, -due, "停车缴费", 5);
        if (due >= 100) score(u, due / 100, "停车缴费");
        message(u, "1", "支付成功", "车辆" + str(recs.get(0), "carNumber") + "在" + str(recs.get(0), "parkName") + "停车缴费" + yuan(due) + "元");
    }

    /** A pending Alipay/WeChat payment, until the payment service posts to its notify_url. */
    private String thirdPartyOrder(JsonObject u, String channel, String orderId, String businessType, String extra) {
        String no = id("PAY");
        pendingPays.put(no, o("channel", channel, "orderId", orderId, "businessType", businessType, "extra", extra, "phone", str(u, "phone"), "state", "unpaid"));
        // The order string is built here rather than signed: it names the method as the channel
        // plus ".trade.app.pay", so the wechat channel gets "wechat.trade.app.pay", and it carries
        // no sign or biz_content. An Alipay app-pay order string is signed with the merchant key
        // and names alipay.trade.app.pay. In this stub, the payment only completes when something
        // posts out_trade_no to the notify_url.
        return "app_id=stub&method=" + channel + ".trade.app.pay&out_trade_no=" + no + "&biz=" + businessType
                + "&notify_url=http://127.0.0.1:" + port + "/payNotify";
    }

    private static JsonObject weChatOrder(String prepay) {
        // The app payment request here has fixed appid, partnerid and sign values, and its
        // prepayid is this backend's own order string. With WeChat Pay, the prepay id is issued by
        // WeChat's unified order, and sign is computed over the other fields with the merchant key
        // and checked by the WeChat SDK.
        return o("appid", "wx-stub", "partnerid", "stub", "prepayid", prepay, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(Instant.now().getEpochSecond()), "sign", "stub", "package", "Sign=WXPay");
    }

    // ---------------------------------------------------------------- cards

    private JsonArray areaCards(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("areaCards"))
            if (type == null || type.isEmpty() || type.equals(str(e.getAsJsonObject(), "cardType"))) list.add(areaCard(e.getAsJsonObject()));
        return list;
    }

    private JsonObject areaCard(JsonObject card) {
        return areaCard(card, 100);
    }

    /** A product as the buy screens read it: discValue is the price paid, in percent (area screens) or tenths (single park); the stay discount stays on the user's card. */
    private JsonObject areaCard(JsonObject card, int fullPrice) {
        JsonObject c = card.deepCopy();
        c.addProperty("discValue", fullPrice);
        c.addProperty("effDate", now());
        c.addProperty("expDate", periodsEnd(card, dayStart(now()), 1) - 1);
        return c;
    }

    /** The time count periods of the card's type after from, as the buy screens count them: "1" year, "2" half-year, "3" quarter, "4" month, any other a day. */
    private static long periodsEnd(JsonObject card, long from, long count) {
        String type = str(card, "cardType");
        int months = "1".equals(type) ? 12 : "2".equals(type) ? 6 : "3".equals(type) ? 3 : "4".equals(type) ? 1 : 0;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from);
        c.add(months > 0 ? Calendar.MONTH : Calendar.DATE, (int) count * Math.max(months, 1));
        return c.getTimeInMillis();
    }

    private JsonObject validCard(JsonObject u, String carNumber, String cardNo) {
        for (JsonElement e : arr(u, "cards")) {
            JsonObject k = e.getAsJsonObject();
            if (str(k, "carNumber").equals(carNumber) && str(k, "cardNo").equals(cardNo) && num(k, "expAt") > now()) return k;
        }
        return null;
    }

    /**
     * createCardCoupons / submitCardOrder: an unpaid order for cardNum periods of the card parkCardId on a car, over
     * the chosen parks (all the card's parks if none); a renewal names the user's card (custCardNo). kind: the buy
     * path, "single" (one park) or "area".
     */
    private JsonObject cardOrder(Call c, String parkNos, String custCardNo, String kind) {
        JsonObject card = find(seed.getAsJsonArray("areaCards"), "cardNo", c.s("parkCardId"));
        if (card == null) return reply("1", "请选择要购买的卡", null);
        if (c.s("carNumber").isEmpty()) return reply("1", "请选择车辆", null);
        JsonObject renew = custCardNo.isEmpty() ? null : find(arr(c.user, "cards"), "custCardNo", custCardNo);
        if (renew == null && validCard(c.user, c.s("carNumber"), str(card, "cardNo")) != null)
            return reply("5006", "车辆" + c.s("carNumber") + "已有有效的" + str(card, "cardName") + "，请续费", null);
        JsonArray parks = parkNos.isEmpty() ? new JsonArray() : JsonParser.parseString(parkNos).getAsJsonArray();
        if (parks.size() == 0) parks = (renew != null ? renew : card).getAsJsonArray("parks").deepCopy();
        for (JsonElement p : parks)
            if (!card.getAsJsonArray("parks").contains(p)) return reply("1", str(card, "cardName") + "不能用于" + str(park(p.getAsString()), "plName"), null);
        long months = Math.max(1, parseLong(c.s("cardNum")));
        long fee = parseLong(c.s("cardTotalAmount"));
        if (fee <= 0) fee = num(card, "price") * months;
        String orderId = id("CO");
        cardOrders.put(orderId, o("orderId", orderId, "cardNo", str(card, "cardNo"), "carNumber", c.s("carNumber"), "parkNo", c.s("parkId"), "months", months,
                "fee", fee, "effDate", c.s("effDate"), "custCardNo", renew == null ? "" : custCardNo, "parks", parks, "kind", kind));
        return ok(o("orderId", orderId, "orderActFee", String.valueOf(fee), "orderFee", String.valueOf(fee)));
    }

    /**
     * A paid card order: a renewal extends the card by its periods from its end (from yesterday's end if it has
     * lapsed), otherwise a new card starts on effDate (or now); either is valid through the last day the screens show.
     */
    private void payCardOrder(JsonObject u, JsonObject order, int payType) {
        JsonObject card = find(seed.getAsJsonArray("areaCards"), "cardNo", str(order, "cardNo"));
        JsonObject k = find(arr(u, "cards"), "custCardNo", str(order, "custCardNo"));
        if (k != null) {
            k.addProperty("expAt", periodsEnd(card, Math.max(dayStart(now()) - 1, num(k, "expAt")), num(order, "months")));
            k.addProperty("fee", num(k, "fee") + num(order, "fee"));
        } else {
            long eff = now();
            try {
                eff = Math.max(eff, new SimpleDateFormat("yyyy-MM-dd").parse(str(order, "effDate")).getTime());
            } catch (java.text.ParseException e) {
                // no start date chosen: from now
            }
            k = o("custCardNo", id("UC"), "cardNo", str(card, "cardNo"), "cardName", str(card, "cardName"), "cardType", str(card, "cardType"),
                    "areaCardType", str(card, "areaCardType"), "carType", str(card, "carType"), "carNumber", str(order, "carNumber"), "parkNo", str(order, "parkNo"),
                    "effAt", eff, "expAt", periodsEnd(card, dayStart(eff), num(order, "months")) - 1, "fee", num(order, "fee"),
                    "discValue", card.get("discValue"), "parks", order.get("parks"), "kind", str(order, "kind"));
            arr(u, "cards").add(k);
        }
        order.addProperty("paid", true);
        if (payType == 5) account(u, -num(order, "fee"), "购买" + str(card, "cardName"), 5);
        message(u, "1", "购卡成功", "车辆" + str(order, "carNumber") + "的" + str(card, "cardName") + "有效期至" + day(num(k, "expAt")));
    }

    // ---------------------------------------------------------------- replies and JSON helpers

    private JsonObject reply(String code, String message, Object data) {
        JsonObject r = o("code", code, "message", message);
        if (data != null) r.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return r;
    }

    private JsonObject ok(Object data) {
        return reply("0", "成功", data);
    }

    private JsonObject ok(Object data, String message) {
        return reply("0", message, data);
    }

    /** One page of items: {dataList, pages}; records are refreshed and tell whether the user owns the car. */
    private JsonObject page(List<JsonObject> items, String pageNum, String pageSize, JsonObject user) {
        int size = (int) Math.max(1, Math.min(parseLong(pageSize.isEmpty() ? "10" : pageSize), Integer.MAX_VALUE));
        int p = (int) Math.max(1, parseLong(pageNum));
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(items.size(), (long) p * size); i++) {
            JsonObject item = items.get(i);
            if (item.has("inAt")) {
                refresh(item);
                item.addProperty("carNumberOwner", user != null && owns(user, item));
            }
            list.add(item);
        }
        return o("dataList", list, "pages", (items.size() + size - 1) / size);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return j;
    }

    static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static long num(JsonObject o, String k) {
        return parseLong(str(o, k));
    }

    static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The first moment of the day of t. */
    static long dayStart(long t) {
        return parseTime(day(t) + " 00:00:00");
    }

    static long parseLong(String s) {
        try {
            return s.isEmpty() ? 0 : Math.round(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (v.equals(str(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private String id(String prefix) {
        return prefix + (++seq);
    }

    static long now() {
        return Instant.now().toEpochMilli();
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }
}
