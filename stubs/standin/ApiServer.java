// API stand-in server: a small working replacement for the app's back end, which can't be had
// here. Plain Java, all state in memory, on a localhost port chosen at start. It serves every path
// the app calls (app.net.ApiHost sends each placeholder host here when the setting api.host holds
// baseUrl()), with the fields the app sends and reads. Replies are {code, msg, result}; code 1 is
// success, 0 a refusal with result.msg, 403.11/403.12 a missing/expired access token (the app then
// refreshes it and retries), 403.21/403.22 a missing/invalid auth token (the app signs out).
// SMS codes are not sent anywhere: each is printed ("[api-stand-in] SMS to ...") and can be read
// back with GET /standin/sms?mobile=... or lastSmsCode(mobile).
// Start: ApiServer.start() (tests), or `main` (prints the base URL and keeps running).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.IMCloud;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ApiServer {

    /** What a path needs: nothing (token calls), an access token, or also a signed-in user. */
    private enum Access { APP, ACCESS, AUTH }

    private interface Endpoint {
        Object call(Call c);
    }

    /** One request as the endpoints see it. */
    private final class Call {
        final HttpLayer.Req req;
        final JSONObject p;
        User user;

        Call(HttpLayer.Req req) {
            this.req = req;
            this.p = req.params;
        }

        String s(String key) {
            Object v = p.get(key);
            return v == null ? "" : String.valueOf(v).trim();
        }

        List<String> list(String key) {
            Object v = p.get(key);
            List<String> out = new ArrayList<>();
            if (v instanceof List) {
                for (Object o : (List<?>) v) {
                    out.add(String.valueOf(o));
                }
            } else if (v != null && !String.valueOf(v).trim().isEmpty()) {
                String text = String.valueOf(v).trim();
                if (text.startsWith("[")) {
                    for (Object o : JSONArray.parseArray(text)) {
                        out.add(String.valueOf(o));
                    }
                } else {
                    out.addAll(Arrays.asList(text.split("\\s*,\\s*")));
                }
            }
            return out;
        }
    }

    static final class User {
        String account;
        String mobile = "";
        String pwdHash = "";
        String name = "";
        String avatar = "";
        int gender;
        String signature = "";
        String artAccount; // the collection ID, null until set
        String qrCode;
        String wxOpenId = "";
        boolean completed;
        final Set<String> friends = new LinkedHashSet<>();
        final Set<String> starred = new LinkedHashSet<>();
        final Map<String, String> remarks = new HashMap<>();
        final Set<String> favouriteStores = new LinkedHashSet<>();
        final Map<String, Set<String>> labels = new LinkedHashMap<>(); // contact label -> friends under it
        final Map<String, String> labelIds = new HashMap<>(); // contact label -> its id
    }

    static final class Group {
        String id;
        String owner;
        String name;
        String avatar;
        String intro;
        String notice;
        String qrCode;
        boolean allowJoin;
        boolean allowFriends;
        boolean allowInvite;
        final Set<String> members = new LinkedHashSet<>();
    }

    static final class Apply {
        int id;
        String from;
        String to;
        String group;
        String reason;
        int status; // 0 waiting, 1 accepted, 2 refused
    }

    static final class Sms {
        String code;
        String scene;
        long sentAt;
        boolean used;
    }

    static final class Goods {
        String id;
        String liveId;
        int typeId; // 1 product, 2 auction
        String name;
        String image;
        String url;
        BigDecimal price;
        BigDecimal step = BigDecimal.ONE;
        int stock;
        long openTime;  // seconds
        long deadLine;  // seconds
        int status;     // 0 on sale / running, 1 dealt, 3 ended unsold
        int auctionTimes;
        String topBidder;
    }

    static final class Live {
        String id;
        String anchor;
        String storeId;
        String title;
        boolean onAir;
        long likes;
        String endContent;
        String openTime;
        final Set<String> audience = new LinkedHashSet<>();
    }

    public static final String APP_ID = "YOUR_APP_ID";
    private static final String UPLOAD_AK = "standin-ak";
    private static final String UPLOAD_SK = "standin-sk";
    private static final String UPLOAD_BUCKET = "guoshi-images";
    private static final long SMS_TTL = 5 * 60_000L;
    private static final long SMS_COOLDOWN = 60_000L;
    private static final long AUTH_TTL = 30L * 24 * 3600_000L;
    private static final long RESET_TTL = 10 * 60_000L;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Access> access = new HashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, String> authTokens = new HashMap<>();
    private final Map<String, Long> authExpiry = new HashMap<>();
    private final Map<String, String[]> resetTokens = new HashMap<>(); // token -> {account, expiry}
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<Apply> applies = new ArrayList<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final Map<String, Live> lives = new LinkedHashMap<>();
    private final Map<String, String> baseUrls = new LinkedHashMap<>();
    private final JSONArray menu = new JSONArray(); // the mine tab's rows /apiCenter/getBaseSetting hands out
    private final Map<String, String> about = new LinkedHashMap<>(); // about_phone, about_copyright, about_qrcode
    private final Map<String, JSONObject> uploads = new LinkedHashMap<>();
    private final Map<String, byte[]> storedFiles = new LinkedHashMap<>();
    private final Map<String, JSONObject> ads = new LinkedHashMap<>(); // splash ad image path -> {id, img, url, wait_second}
    /** Each splash ad's image: a plain 1x1 grey PNG. */
    private static final byte[] AD_IMAGE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN4kOAAAAOkAYGpHGZrAAAAAElFTkSuQmCC");
    private long accessTtl = 7200_000L;
    private int seq = 10000;
    private int accessTokensIssued;
    private final HttpLayer http;

    private ApiServer(int port) throws IOException {
        baseUrls.put("core", "https://core.example");
        baseUrls.put("storage", "https://storage.example");
        baseUrls.put("message", "https://message.example");
        baseUrls.put("main", "https://main.example");
        baseUrls.put("service", "https://service.example");
        // Mine tab rows (MyConfig): a web page, customer service ("request"), an activity class.
        menu.add(obj("sign", 1, "icon", "\\ue601", "color", "#333333", "title", "我的订单",
                "url", baseUrls.get("main") + "/MallClient/user/order.html", "show_app_title", "0"));
        menu.add(obj("sign", 1, "icon", "\\ue602", "color", "#333333", "title", "联系客服", "url", "request", "show_app_title", "1"));
        menu.add(obj("sign", 0, "icon", "\\ue603", "color", "#333333", "title", "设置",
                "url", "com.lordefen.guoshi.setting.view.SettingActivity", "show_app_title", "1"));
        about.put("about_phone", "400-800-1234");
        about.put("about_copyright", "一手玉石 版权所有");
        about.put("about_qrcode", baseUrls.get("storage") + "/about/qrcode.png");
        User service = newUser("");
        service.name = "客服";
        service.completed = true;
        routes();
        http = new HttpLayer(port, this::handle);
    }

    /** Starts on a free localhost port. */
    public static ApiServer start() {
        return start(0);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            System.out.println("[api-stand-in] listening on " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("api stand-in could not start", e);
        }
    }

    /** Runs the server until the process ends: `java standin.ApiServer [port]`. */
    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("api.host=" + server.baseUrl());
        Thread.currentThread().join();
    }

    /**
     * Starts on a free port and points the app at it: sets the one host setting (system property
     * app.net.ApiHost.PROPERTY, "api.host") to baseUrl(). stop() clears it again.
     */
    public static ApiServer startForApp() {
        ApiServer server = start();
        System.setProperty(app.net.ApiHost.PROPERTY, server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.port();
    }

    public void stop() {
        http.close();
        if (baseUrl().equals(System.getProperty(app.net.ApiHost.PROPERTY))) {
            System.clearProperty(app.net.ApiHost.PROPERTY);
        }
    }

    /** Changes one base URL that /apiCenter/getBaseUrl hands out (core, storage, message, main, service). */
    public synchronized void setBaseUrl(String site, String url) {
        baseUrls.put(site, url);
    }

    // ---- for tests and seeding ----

    /** The last SMS code sent to that mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        Sms s = sms.get(mobile);
        return s == null ? null : s.code;
    }

    /** A group in the group-search shape (SearchGroupResult), with the asking user's status. */
    private static JSONObject searchedGroup(Group g, User asking) {
        return obj("id", numericId(g.id), "group_account", g.id, "group_avatar", g.avatar,
                "group_name", g.name, "group_intro", g.intro, "member_count", g.members.size(),
                "status", g.owner.equals(asking.account) ? "host" : g.members.contains(asking.account) ? "member" : "stranger");
    }

    /** Makes every access token given so far expire now (the app must refresh). */
    public synchronized void expireAccessTokens() {
        for (Map.Entry<String, Long> e : accessTokens.entrySet()) {
            e.setValue(0L);
        }
    }

    public synchronized int accessTokensIssued() {
        return accessTokensIssued;
    }

    /** Registers an account with a mobile and password; returns its account id. */
    public synchronized String createUser(String mobile, String password, String name) {
        User u = newUser(mobile);
        u.pwdHash = password == null || password.isEmpty() ? "" : sha1(password);
        u.name = name;
        u.completed = true;
        return u.account;
    }

    /** Makes two registered accounts friends. */
    public synchronized void makeFriends(String accountA, String accountB) {
        befriend(users.get(accountA), users.get(accountB));
    }

    /** Opens a live room of that anchor; returns its id. */
    public synchronized String createLive(String anchorAccount, String title) {
        Live live = new Live();
        live.id = String.valueOf(++seq); // the app reads the room number as a number
        live.anchor = anchorAccount;
        live.storeId = "S" + anchorAccount;
        live.title = title;
        live.openTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        lives.put(live.id, live);
        return live.id;
    }

    /** A room's state: onAir, likes, audience (accounts). */
    public synchronized JSONObject live(String liveId) {
        Live l = lives.get(liveId);
        return obj("onAir", l.onAir, "likes", l.likes, "audience", new ArrayList<>(l.audience));
    }

    /** Takes a room on or off air, as its anchor's start / end report does. */
    public synchronized void setOnAir(String liveId, boolean onAir) {
        lives.get(liveId).onAir = onAir;
    }

    /** Goods as /api/live/getGoodsInfo gives them. */
    public synchronized JSONObject goods(String goodsId) {
        return goodsData(goods.get(goodsId));
    }

    /** A bid in the last lateBidSeconds of an auction moves its end to lateBidSeconds from then. */
    public volatile int lateBidSeconds = 30;

    /** Puts goods in a live room: an auction when durationSeconds > 0, else a product. */
    public synchronized String addGoods(String liveId, String name, String price, String step, int stock, long durationSeconds) {
        Goods g = new Goods();
        g.id = "P" + (++seq);
        g.liveId = liveId;
        g.name = name;
        g.price = new BigDecimal(price);
        g.step = new BigDecimal(step);
        g.stock = stock;
        g.typeId = durationSeconds > 0 ? 2 : 1;
        g.openTime = System.currentTimeMillis() / 1000;
        g.deadLine = durationSeconds > 0 ? g.openTime + durationSeconds : 0;
        g.url = baseUrls.get("main") + "/MallClient/goods.html?id=" + g.id;
        g.image = baseUrls.get("storage") + "/goods/" + g.id + ".jpg";
        goods.put(g.id, g);
        return g.id;
    }

    /** Puts up a splash ad that opens url and stays seconds; its image is served here. Returns its id. */
    public synchronized int addAd(String url, int seconds) {
        int id = ++seq;
        ads.put("/ads/" + id + ".png", obj("id", id, "img", baseUrls.get("storage") + "/ads/" + id + ".png", "url", url, "wait_second", seconds));
        return id;
    }

    // ---- dispatch ----

    private synchronized HttpLayer.Resp handle(HttpLayer.Req req) {
        if (req.path.equals("/standin/sms")) {
            String mobile = req.query.getOrDefault("mobile", req.params.getString("mobile"));
            Sms s = sms.get(mobile);
            return HttpLayer.Resp.json(s == null ? fail("no SMS sent to " + mobile)
                    : ok(obj("mobile", mobile, "captcha", s.code, "scene", s.scene)));
        }
        if (req.path.equals("/") && "POST".equals(req.method) && req.files.containsKey("file")) {
            return upload(req);
        }
        if (ads.containsKey(req.path)) {
            return new HttpLayer.Resp(200, "image/png", AD_IMAGE);
        }
        Endpoint endpoint = endpoints.get(req.path);
        if (endpoint == null) {
            return new HttpLayer.Resp(404, "application/json; charset=utf-8",
                    ("{\"code\":404,\"msg\":\"no such path " + req.path + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        if (!APP_ID.equals(req.header("appid"))) {
            return HttpLayer.Resp.json(fail("unknown appid"));
        }
        Call call = new Call(req);
        Access need = access.get(req.path);
        if (need != Access.APP) {
            String token = req.header("mellabex-access-token");
            Long expiry = token == null ? null : accessTokens.get(token);
            if (expiry == null) {
                return HttpLayer.Resp.json(code("403.11", "access token missing"));
            }
            if (expiry < System.currentTimeMillis()) {
                return HttpLayer.Resp.json(code("403.12", "access token expired"));
            }
        }
        String auth = req.header("mellabex-auth-token");
        if (auth != null && !auth.isEmpty() && authTokens.containsKey(auth) && authExpiry.get(auth) > System.currentTimeMillis()) {
            call.user = users.get(authTokens.get(auth));
        }
        if (need == Access.AUTH && call.user == null) {
            return HttpLayer.Resp.json(auth == null || auth.isEmpty()
                    ? code("403.21", "please sign in") : code("403.22", "sign-in expired, please sign in again"));
        }
        return HttpLayer.Resp.json(endpoint.call(call));
    }

    // ---- image upload, as Qiniu's form upload host (the app's Qiniu client is sent here) ----

    /** Qiniu upload token: accessKey:urlsafeBase64(hmacSha1(secretKey, policy64)):policy64. */
    private static String uploadToken(long deadline) {
        String policy = base64(obj("scope", UPLOAD_BUCKET, "deadline", deadline).toJSONString().getBytes(StandardCharsets.UTF_8));
        return UPLOAD_AK + ":" + base64(hmacSha1(policy)) + ":" + policy;
    }

    /** Multipart POST / {token, key, file, x:...}: checks the token, stores the file, answers {key, hash}. */
    private HttpLayer.Resp upload(HttpLayer.Req req) {
        String[] t = req.params.getString("token") == null ? new String[0] : req.params.getString("token").split(":");
        JSONObject policy = t.length == 3 && t[0].equals(UPLOAD_AK) && t[1].equals(base64(hmacSha1(t[2])))
                ? com.alibaba.fastjson.JSON.parseObject(new String(java.util.Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)) : null;
        if (policy == null || policy.getLongValue("deadline") < System.currentTimeMillis() / 1000) {
            HttpLayer.Resp r = new HttpLayer.Resp(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            r.headers.put("X-Reqid", randomHex(8));
            return r;
        }
        byte[] data = req.files.get("file");
        String key = req.params.getString("key");
        // A missing key stores the file under null; Qiniu instead names an upload that has no key
        // by its hash.
        storedFiles.put(key, data);
        byte[] etag;
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
            etag = new byte[sha.length + 1];
            etag[0] = 0x16;
            System.arraycopy(sha, 0, etag, 1, sha.length);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // x:serverId is always echoed here, while Qiniu's default reply holds only hash and key
        // and returns x: variables only when the policy's returnBody names them.
        HttpLayer.Resp r = HttpLayer.Resp.json(obj("key", key, "hash", base64(etag), "x:serverId", req.params.getString("x:serverId")));
        r.headers.put("X-Reqid", randomHex(8));
        return r;
    }

    /** The bytes stored under that upload key, or null. */
    public synchronized byte[] uploadedFile(String key) {
        return storedFiles.get(key);
    }

    private static String base64(byte[] b) {
        return java.util.Base64.getUrlEncoder().encodeToString(b);
    }

    private static byte[] hmacSha1(String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(UPLOAD_SK.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void on(Access need, Endpoint e, String... paths) {
        for (String path : paths) {
            endpoints.put(path, e);
            access.put(path, need);
        }
    }

    // ---- replies ----

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return o;
    }

    private static JSONObject ok(Object result) {
        return obj("code", 1, "msg", "ok", "result", result);
    }

    private static JSONObject okMsg(String msg) {
        return obj("code", 1, "msg", msg, "result", obj("msg", msg));
    }

    private static JSONObject fail(String msg) {
        return obj("code", 0, "msg", msg, "result", obj("msg", msg));
    }

    private static JSONObject code(String code, String msg) {
        return obj("code", new BigDecimal(code), "msg", msg, "result", obj("msg", msg));
    }

    // ---- helpers ----

    static String sha1(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private User newUser(String mobile) {
        User u = new User();
        u.account = "u_" + (++seq); // IM accounts hold a "_" (TencentIMManager.isLiveMessage)
        u.mobile = mobile;
        u.name = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + seq;
        u.qrCode = "Q" + randomHex(8);
        users.put(u.account, u);
        return u;
    }

    private User byMobileOrAccount(String key) {
        if (users.containsKey(key)) {
            return users.get(key);
        }
        for (User u : users.values()) {
            if (!u.mobile.isEmpty() && u.mobile.equals(key)) {
                return u;
            }
        }
        return null;
    }

    private User byQr(String qr) {
        String code = qr.contains("-") ? qr.substring(qr.lastIndexOf('-') + 1) : qr;
        for (User u : users.values()) {
            if (u.qrCode.equals(code) || u.account.equals(code)) {
                return u;
            }
        }
        return null;
    }

    private static boolean validMobile(String m) {
        return m.matches("1\\d{10}");
    }

    private String issueAuth(User u) {
        String token = "A" + randomHex(16);
        authTokens.put(token, u.account);
        authExpiry.put(token, System.currentTimeMillis() + AUTH_TTL);
        return token;
    }

    /** Checks and uses up the SMS code of that mobile for one of the scenes. */
    private String useSms(String mobile, String captcha, String... scenes) {
        Sms s = sms.get(mobile);
        if (s == null || s.used || !s.code.equals(captcha)) {
            return "验证码错误";
        }
        if (System.currentTimeMillis() - s.sentAt > SMS_TTL) {
            return "验证码已过期";
        }
        if (scenes.length > 0 && !Arrays.asList(scenes).contains(s.scene)) {
            return "验证码错误";
        }
        s.used = true;
        return null;
    }

    private static boolean truthy(String v) {
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    private JSONObject userInfo(User u, User viewer) {
        JSONObject o = obj("id", numericId(u.account), "userID", u.account, "name", u.name, "avatar", u.avatar, "qrCode", u.qrCode,
                "signature", u.signature, "gender", u.gender, "isAllowLive", false, "isFirstLogin", !u.completed);
        o.put("artAccount", u.artAccount);
        o.put("remark", viewer == null ? null : viewer.remarks.get(u.account));
        o.put("isFriend", viewer != null && viewer.friends.contains(u.account));
        o.put("superstar", viewer != null && viewer.starred.contains(u.account));
        // searches tell the viewer's relation: self, friend or stranger
        o.put("status", viewer == null ? null : viewer == u ? "self" : viewer.friends.contains(u.account) ? "friend" : "stranger");
        return o;
    }

    /** The number in an account or group id (u_10001 -> 10001), the row id the app stores them under. */
    private static int numericId(String id) {
        return Integer.parseInt(id.replaceAll("\\D", ""));
    }

    private JSONObject groupInfo(Group g) {
        return obj("id", numericId(g.id), "groupID", g.id, "name", g.name, "avatar", g.avatar, "qrCode", g.qrCode, "intro", g.intro,
                "notice", g.notice, "isAllowJoin", g.allowJoin, "isAllowFriend", g.allowFriends,
                "isAllowInvite", g.allowInvite, "status", "1", "memberCount", g.members.size(), "owner", g.owner);
    }

    private void befriend(User a, User b) {
        a.friends.add(b.account);
        b.friends.add(a.account);
    }

    private void unfriend(User a, String other) {
        a.friends.remove(other);
        a.starred.remove(other);
        a.remarks.remove(other);
        User b = users.get(other);
        if (b != null) {
            b.friends.remove(a.account);
            b.starred.remove(a.account);
            b.remarks.remove(a.account);
        }
    }

    private Object applyFriend(User me, String target, String reason) {
        User t = users.get(target);
        if (t == null) {
            return fail("用户不存在");
        }
        if (t == me) {
            return fail("不能添加自己为好友");
        }
        if (me.friends.contains(target)) {
            return fail("已经是好友");
        }
        for (Apply a : applies) {
            // The other side asked first: both asked, so they are friends now.
            if (a.status == 0 && a.group == null && a.from.equals(target) && a.to.equals(me.account)) {
                a.status = 1;
                befriend(me, t);
                return okMsg("已成为好友");
            }
        }
        Apply a = new Apply();
        a.id = ++seq;
        a.from = me.account;
        a.to = target;
        a.reason = reason;
        applies.add(a);
        return okMsg("申请已发送");
    }

    private Object handleApply(User me, int id, int handle) {
        for (Apply a : applies) {
            if (a.id != id) {
                continue;
            }
            Group g = a.group == null ? null : groups.get(a.group);
            boolean mine = g == null ? a.to.equals(me.account) : g.owner.equals(me.account);
            if (!mine) {
                return fail("无权处理该申请");
            }
            if (a.status != 0) {
                return fail("该申请已处理");
            }
            if (handle != 1 && handle != 2) {
                return fail("handle must be 1 (accept) or 2 (refuse)");
            }
            a.status = handle;
            if (handle == 1) {
                if (g == null) {
                    befriend(me, users.get(a.from));
                } else {
                    g.members.add(a.from);
                    IMCloud.addGroupMembers(g.id, me.account, java.util.Collections.singletonList(a.from));
                }
            }
            JSONObject reply = obj("code", 1, "msg", handle == 1 ? "已同意" : "已拒绝", "account", a.from);
            reply.put("result", obj("account", a.from, "msg", reply.getString("msg")));
            return reply;
        }
        return fail("申请不存在");
    }

    private JSONArray applyList(User me) {
        JSONArray list = new JSONArray();
        for (int i = applies.size() - 1; i >= 0; i--) {
            Apply a = applies.get(i);
            Group g = a.group == null ? null : groups.get(a.group);
            boolean mine = g == null ? a.to.equals(me.account) : g.owner.equals(me.account);
            if (mine) {
                User from = users.get(a.from);
                list.add(obj("id", a.id, "user_account", from.account, "user_name", from.name, "user_avatar", from.avatar,
                        "reason", a.reason, "status", a.status, "group_account", a.group));
            }
        }
        return list;
    }

    private int waitingApplies(User me) {
        int n = 0;
        for (Object o : applyList(me)) {
            if (((JSONObject) o).getIntValue("status") == 0) {
                n++;
            }
        }
        return n;
    }

    private Object editUser(User u, String type, String value) {
        switch (type) {
            case "name":
            case "nickname":
                if (value.isEmpty() || value.length() > 20) {
                    return fail("昵称长度为1-20个字");
                }
                u.name = value;
                break;
            case "avatar":
                u.avatar = value;
                break;
            case "gender":
            case "sex":
                if (!value.matches("[012]")) {
                    return fail("性别取值为0、1、2");
                }
                u.gender = Integer.parseInt(value);
                break;
            case "signature":
            case "sign":
                if (value.length() > 60) {
                    return fail("签名不能超过60个字");
                }
                u.signature = value;
                break;
            case "art_account":
                if (u.artAccount != null) {
                    return fail("收藏号只能设置一次");
                }
                u.artAccount = value;
                break;
            default:
                return fail("不支持修改 " + type);
        }
        return ok(obj("msg", "修改成功", "url", u.avatar));
    }

    private Object setGroupField(Group g, User me, String type, String value) {
        boolean owner = g.owner.equals(me.account);
        switch (type) {
            case "name":
            case "group_name":
                if (!owner) {
                    return fail("只有群主可以修改");
                }
                if (value.isEmpty() || value.length() > 20) {
                    return fail("群名称长度为1-20个字");
                }
                g.name = value;
                break;
            case "avatar":
            case "group_avatar":
                if (!owner) {
                    return fail("只有群主可以修改");
                }
                g.avatar = value;
                break;
            case "intro":
            case "group_intro":
                if (!owner) {
                    return fail("只有群主可以修改");
                }
                g.intro = value;
                break;
            case "notice":
            case "group_notice":
                if (!owner) {
                    return fail("只有群主可以修改");
                }
                g.notice = value;
                break;
            case "allow_join":
                if (!owner) {
                    return fail("只有群主可以修改");
                }
                g.allowJoin = truthy(value);
                break;
            case "allow_friends":
                if (!owner) {
                    return fail("只有群主可以修改");
                }
                g.allowFriends = truthy(value);
                break;
            case "allow_invite":
                if (!owner) {
                    return fail("只有群主可以修改");
                }
                g.allowInvite = truthy(value);
                break;
            case "alias":
            case "remark":
                // A member's own name in the group is kept as a remark on the group.
                me.remarks.put(g.id, value);
                break;
            default:
                return fail("不支持修改 " + type);
        }
        return ok(groupInfo(g).fluentPut("msg", "修改成功")); // the app shows result.msg as the tip
    }

    private JSONObject goodsData(Goods g) {
        long now = System.currentTimeMillis() / 1000;
        if (g.typeId == 2 && g.status == 0 && g.deadLine > 0 && now >= g.deadLine) {
            // The time is up: sold to the highest bidder, or unsold.
            g.status = g.topBidder != null ? 1 : 3;
        }
        return obj("goods_id", g.id, "type_id", g.typeId, "goods_name", g.name, "goods_image", g.image,
                "goods_url", g.url, "goods_price", g.price.toPlainString(), "goods_stock", g.stock,
                "openTime", g.openTime, "deadLine", g.deadLine, "step", g.step.floatValue(), "status", g.status,
                "auction_times", g.auctionTimes, "account", g.topBidder);
    }

    // ---- endpoints ----

    private void routes() {
        // Tokens: form {grant_type, timestamp (ms), sign, nonce_str, mac}.
        on(Access.APP, c -> {
            if (!"client_credential".equals(c.s("grant_type"))) {
                return fail("grant_type must be client_credential");
            }
            long ts;
            try {
                ts = Long.parseLong(c.s("timestamp"));
            } catch (NumberFormatException e) {
                return fail("bad timestamp");
            }
            if (Math.abs(System.currentTimeMillis() - ts) > 5 * 60_000L) {
                return fail("timestamp out of range");
            }
            String[] parts = {String.valueOf(ts / 1000), c.s("nonce_str")};
            Arrays.sort(parts);
            if (c.s("nonce_str").isEmpty() || !sha1(parts[0] + parts[1]).equals(c.s("sign"))) {
                return fail("bad sign");
            }
            String token = "T" + randomHex(16);
            accessTokens.put(token, System.currentTimeMillis() + accessTtl);
            accessTokensIssued++;
            return obj("code", 1, "msg", "ok", "data", obj("access_token", token, "expires_in", accessTtl / 1000));
        }, "/v1/oauth/getAccessToken", "/v1/oauth/refreshAccessToken");

        on(Access.ACCESS, c -> {
            JSONObject urls = new JSONObject(true);
            urls.putAll(baseUrls);
            return ok(urls);
        }, "/apiCenter/getBaseUrl");

        on(Access.ACCESS, c -> ok(obj("ads", new ArrayList<>(ads.values()))), "/OperatAdvert/services/app/adinit");

        on(Access.ACCESS, c -> {
            JSONObject settings = obj("info_list", menu);
            settings.putAll(about);
            return ok(settings);
        }, "/apiCenter/getBaseSetting");

        on(Access.ACCESS, c -> {
            String mobile = c.s("mobile");
            String scene = c.s("scene").isEmpty() ? "login" : c.s("scene");
            if (!validMobile(mobile)) {
                return fail("手机号格式不正确");
            }
            if (scene.equals("testBind")) {
                if (c.user == null) {
                    return code("403.21", "please sign in");
                }
                User other = byMobileOrAccount(mobile);
                if (other != null && other != c.user) {
                    return fail("该手机号已绑定其他账号");
                }
            }
            if (scene.equals("reset") && byMobileOrAccount(mobile) == null) {
                return fail("该手机号未注册");
            }
            Sms last = sms.get(mobile);
            long now = System.currentTimeMillis();
            if (last != null && now - last.sentAt < SMS_COOLDOWN) {
                return fail("发送太频繁，请" + ((SMS_COOLDOWN - (now - last.sentAt)) / 1000 + 1) + "秒后再试");
            }
            Sms s = new Sms();
            s.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
            s.scene = scene;
            s.sentAt = now;
            sms.put(mobile, s);
            System.out.println("[api-stand-in] SMS to " + mobile + ": " + s.code + " (" + scene + ")");
            return ok(obj("msg", "验证码已发送", "time", SMS_COOLDOWN / 1000));
        }, "/apiCenter/sms");

        // Sign-in.
        on(Access.ACCESS, c -> {
            String mobile = c.s("mobile");
            if (!validMobile(mobile)) {
                return fail("手机号格式不正确");
            }
            String error = useSms(mobile, c.s("captcha"), "login");
            if (error != null) {
                return fail(error);
            }
            User u = byMobileOrAccount(mobile);
            if (u == null) {
                u = newUser(mobile);
            }
            return ok(obj("auth_token", issueAuth(u), "msg", "登录成功", "account", u.account));
        }, "/apiCenter/login");

        on(Access.ACCESS, c -> {
            User u = byMobileOrAccount(c.s("account"));
            if (u == null || u.pwdHash.isEmpty() || !u.pwdHash.equals(sha1(c.s("pwd")))) {
                return fail("账号或密码错误");
            }
            return ok(obj("auth_token", issueAuth(u), "msg", "登录成功", "account", u.account));
        }, "/apiCenter/loginByPwd");

        on(Access.ACCESS, c -> {
            String wxCode = c.s("code");
            if (wxCode.isEmpty()) {
                return fail("微信授权失败");
            }
            String openId = "wx" + sha1(wxCode).substring(0, 16);
            User u = null;
            for (User x : users.values()) {
                if (x.wxOpenId.equals(openId)) {
                    u = x;
                }
            }
            if (u == null) {
                u = newUser("");
                u.wxOpenId = openId;
            }
            // Code 3: signed in, but a phone must still be bound.
            JSONObject reply = ok(obj("auth_token", issueAuth(u), "msg", "登录成功", "account", u.account));
            if (u.mobile.isEmpty()) {
                reply.put("code", 3);
            }
            return reply;
        }, "/apiCenter/wxCallback");

        on(Access.AUTH, c -> ok(obj("account", c.user.account, "sign", IMCloud.genUserSig(c.user.account),
                "isGuest", c.user.mobile.isEmpty() ? 1 : 0, "msg", "ok")), "/getSign");

        // Account and safety.
        on(Access.AUTH, c -> {
            String openId = "wx" + sha1(c.s("code")).substring(0, 16);
            for (User x : users.values()) {
                if (x != c.user && x.wxOpenId.equals(openId)) {
                    return fail("该微信已绑定其他账号");
                }
            }
            c.user.wxOpenId = openId;
            return okMsg("绑定成功");
        }, "/apiCenter/weixinBind");

        on(Access.AUTH, c -> {
            String pwd = c.s("password");
            if (!pwd.equals(c.s("repeat_password"))) {
                return fail("两次输入的密码不一致");
            }
            if (pwd.length() < 6 || pwd.length() > 20) {
                return fail("密码长度为6-20位");
            }
            if (!c.user.pwdHash.isEmpty() && !c.user.pwdHash.equals(sha1(c.s("old_password")))) {
                return fail("原密码错误");
            }
            c.user.pwdHash = sha1(pwd);
            return okMsg("密码设置成功");
        }, "/apiCenter/setPassword");

        on(Access.AUTH, c -> !c.user.pwdHash.isEmpty() && c.user.pwdHash.equals(sha1(c.s("password")))
                ? okMsg("密码正确") : fail("密码错误"), "/apiCenter/confirmPwd");

        on(Access.AUTH, c -> ok(obj("account", c.user.account, "phone", c.user.mobile,
                "need_bind_phone", c.user.mobile.isEmpty(), "need_bind_wechat", c.user.wxOpenId.isEmpty(),
                "set_pwd", !c.user.pwdHash.isEmpty())), "/apiCenter/getSafetyInfo");

        on(Access.AUTH, c -> {
            String phone = c.s("phone");
            User other = byMobileOrAccount(phone);
            if (other != null && other != c.user) {
                return fail("该手机号已绑定其他账号");
            }
            String error = useSms(phone, c.s("code"), "testBind");
            if (error != null) {
                return fail(error);
            }
            c.user.mobile = phone;
            return ok(obj("auth_token", issueAuth(c.user), "msg", "绑定成功"));
        }, "/apiCenter/mobileBind");

        on(Access.ACCESS, c -> {
            String mobile = c.s("mobile");
            User u = byMobileOrAccount(mobile);
            if (u == null) {
                return fail("该手机号未注册");
            }
            String error = useSms(mobile, c.s("captcha").isEmpty() ? c.s("code") : c.s("captcha"), "reset", "login");
            if (error != null) {
                return fail(error);
            }
            String token = "R" + randomHex(12);
            resetTokens.put(token, new String[]{u.account, String.valueOf(System.currentTimeMillis() + RESET_TTL)});
            return ok(obj("token", token, "msg", "验证成功"));
        }, "/apiCenter/getResetToken");

        on(Access.ACCESS, c -> {
            String[] entry = resetTokens.get(c.s("token"));
            if (entry == null || Long.parseLong(entry[1]) < System.currentTimeMillis()) {
                return fail("验证已失效，请重新获取验证码");
            }
            String pwd = c.s("pwd");
            if (!pwd.equals(c.s("pwd_repeat"))) {
                return fail("两次输入的密码不一致");
            }
            if (pwd.length() < 6 || pwd.length() > 20) {
                return fail("密码长度为6-20位");
            }
            resetTokens.remove(c.s("token"));
            User u = users.get(entry[0]);
            u.pwdHash = sha1(pwd);
            // A new password signs out every other session.
            authTokens.values().removeIf(account -> account.equals(u.account));
            return ok(obj("auth_token", issueAuth(u), "msg", "密码重置成功"));
        }, "/apiCenter/resetPassword");

        on(Access.AUTH, c -> editUser(c.user, c.s("type"), c.s("value")), "/apiCenter/editUserInfo");

        on(Access.AUTH, c -> {
            for (String key : new String[]{"name", "avatar", "gender"}) {
                if (c.p.containsKey(key)) {
                    Object r = editUser(c.user, key, c.s(key));
                    if (((JSONObject) r).getIntValue("code") != 1) {
                        return r;
                    }
                }
            }
            c.user.completed = true;
            return ok(obj("msg", "资料已完善", "url", c.user.avatar));
        }, "/apiCenter/completeUserInfo");

        on(Access.ACCESS, c -> ok(obj("account", users.keySet().iterator().next(), "msg", "ok")), "/apiCenter/getCustomerService");

        on(Access.ACCESS, c -> {
            // Names of the accounts, masked after the first character, ten a page.
            int page = Math.max(1, c.p.getIntValue("page"));
            JSONArray list = new JSONArray();
            List<User> all = new ArrayList<>(users.values());
            for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
                String name = all.get(i).name;
                list.add(obj("name", name.isEmpty() ? "*" : name.substring(0, 1) + "**"));
            }
            return ok(list);
        }, "/apiCenter/getAnonymousInfo");

        on(Access.ACCESS, c -> {
            String type = c.s("type");
            String gid = c.s("gid");
            if (type.equals("group")) {
                Group g = groups.get(gid);
                if (g == null) {
                    return fail("群不存在");
                }
                return ok(obj("type", type, "gid", gid, "title", g.name, "description", g.intro, "image", g.avatar,
                        "url", baseUrls.get("main") + "/PMCoreClient/qrPage.html?argument=group-" + g.qrCode));
            }
            User u = users.get(gid.isEmpty() && c.user != null ? c.user.account : gid);
            if (u == null) {
                return fail("用户不存在");
            }
            return ok(obj("type", "user", "gid", u.account, "title", u.name, "description", u.signature, "image", u.avatar,
                    "url", baseUrls.get("main") + "/PMCoreClient/qrPage.html?argument=user-" + u.qrCode));
        }, "/api/system/shareSetting");

        on(Access.AUTH, c -> {
            List<String> ids = c.list("localIds");
            if (ids.isEmpty()) {
                return fail("localIds is empty");
            }
            String group = String.valueOf(++seq);
            long expiry = System.currentTimeMillis() / 1000 + 3600;
            JSONArray params = new JSONArray();
            for (String localId : ids) {
                String serverId = "img" + (++seq);
                params.add(obj("localId", localId, "serverId", serverId, "key", "images/" + group + "/" + serverId + ".jpg"));
            }
            JSONObject result = obj("token", uploadToken(expiry), "action", 0,
                    "group_id", Integer.valueOf(group), "parameters", params);
            uploads.put(group, result);
            return obj("code", 1, "msg", "ok", "result", result);
        }, "/getUploadImageToken");

        // Sync after sign-in.
        on(Access.AUTH, c -> {
            JSONArray list = new JSONArray();
            for (String f : c.user.friends) {
                User u = users.get(f);
                list.add(obj("userID", c.user.account, "friendID", u.account, "friendAvatar", u.avatar,
                        "friendName", u.name, "alias", c.user.remarks.get(f), "isStart", c.user.starred.contains(f)));
            }
            return ok(list);
        }, "/getFriendsList", "/api/v0100/my/friends");

        on(Access.AUTH, c -> {
            Set<String> related = new LinkedHashSet<>(c.user.friends);
            for (Group g : groups.values()) {
                if (g.members.contains(c.user.account)) {
                    related.addAll(g.members);
                }
            }
            related.remove(c.user.account);
            JSONArray list = new JSONArray();
            for (String a : related) {
                list.add(userInfo(users.get(a), c.user));
            }
            return ok(list);
        }, "/getMyRelationshipUsers");

        on(Access.AUTH, c -> {
            JSONArray list = new JSONArray();
            for (Group g : groups.values()) {
                if (g.members.contains(c.user.account)) {
                    list.add(groupInfo(g));
                }
            }
            return ok(list);
        }, "/getGroupsList");

        on(Access.AUTH, c -> {
            JSONArray list = new JSONArray();
            for (Group g : groups.values()) {
                if (!g.members.contains(c.user.account)) {
                    continue;
                }
                for (String m : g.members) {
                    User u = users.get(m);
                    list.add(obj("groupID", g.id, "userID", m, "isHold", m.equals(g.owner), "userAvatar", u.avatar,
                            "alias", u.remarks.get(g.id), "userName", u.name, "friendAlias", c.user.remarks.get(m)));
                }
            }
            return ok(list);
        }, "/getMemberList");

        // Users.
        on(Access.AUTH, c -> {
            User u = users.get(c.s("account").isEmpty() ? c.user.account : c.s("account"));
            return u == null ? fail("用户不存在") : ok(userInfo(u, c.user));
        }, "/getUserInfo", "/getUser");

        on(Access.AUTH, c -> {
            String key = c.s("keywords");
            if (key.isEmpty()) {
                return fail("请输入搜索内容");
            }
            User found = byMobileOrAccount(key);
            if (found == null) {
                for (User u : users.values()) {
                    if (u.name.contains(key)) {
                        found = u;
                        break;
                    }
                }
            }
            return found == null ? fail("用户不存在") : ok(userInfo(found, c.user));
        }, "/userSearch");

        on(Access.AUTH, c -> {
            String qr = c.s("qr_code").isEmpty() ? c.s("qr") : c.s("qr_code");
            if (c.s("type").equals("group")) {
                for (Group g : groups.values()) {
                    if (qr.equals(g.qrCode) || qr.endsWith("-" + g.qrCode) || qr.equals(g.id)) {
                        return ok(searchedGroup(g, c.user));
                    }
                }
                return fail("群不存在");
            }
            User u = byQr(qr);
            return u == null ? fail("二维码无效") : ok(userInfo(u, c.user));
        }, "/QRCodeScan", "/v0/Api/userByQr");

        // Friends.
        on(Access.AUTH, c -> {
            // the profile and group card send the row id (u_7 / g_9 -> "7" / "9")
            String target = c.s("target_id").matches("\\d+") ? (c.s("type").equals("group") ? "g_" : "u_") + c.s("target_id") : c.s("target_id");
            if (c.s("type").equals("group")) {
                Group g = groups.get(target);
                if (g == null) {
                    return fail("群不存在");
                }
                if (g.members.contains(c.user.account)) {
                    return fail("已在群中");
                }
                if (g.allowJoin) {
                    g.members.add(c.user.account);
                    return okMsg("已加入群聊");
                }
                Apply a = new Apply();
                a.id = ++seq;
                a.from = c.user.account;
                a.to = g.owner;
                a.group = g.id;
                a.reason = c.s("message");
                applies.add(a);
                return okMsg("申请已发送");
            }
            return applyFriend(c.user, target, c.s("message"));
        }, "/apply");
        on(Access.AUTH, c -> applyFriend(c.user, c.s("account"), c.s("reason")), "/v0/Api/applyFriend");

        on(Access.AUTH, c -> {
            String target = c.s("target").isEmpty() ? c.s("account") : c.s("target");
            if (!c.user.friends.contains(target)) {
                return fail("对方不是你的好友");
            }
            unfriend(c.user, target);
            return okMsg("已删除好友");
        }, "/friendDel", "/v0/Api/deleteFriend");

        on(Access.AUTH, c -> ok(applyList(c.user)), "/v0/Api/applyList", "/v0/Api/newFriendList");

        on(Access.AUTH, c -> {
            int n = waitingApplies(c.user);
            JSONObject reply = ok(obj("applyCount", n));
            reply.put("applyCount", n);
            return reply;
        }, "/v0/Api/applyCount");

        on(Access.AUTH, c -> handleApply(c.user, c.p.getIntValue("id"), c.p.getIntValue("handle")), "/applyHandle");
        on(Access.AUTH, c -> handleApply(c.user, c.p.getIntValue("requestID"), c.p.getIntValue("status")),
                "/v0/Api/handleFriendRequest");

        on(Access.AUTH, c -> {
            String a = c.s("account");
            if (!c.user.friends.contains(a)) {
                return fail("对方不是你的好友");
            }
            if (!c.user.starred.remove(a)) {
                c.user.starred.add(a);
            }
            return okMsg(c.user.starred.contains(a) ? "已设为星标好友" : "已取消星标");
        }, "/setStarFriend");
        on(Access.AUTH, c -> {
            String a = c.s("account");
            if (!c.user.friends.contains(a)) {
                return fail("对方不是你的好友");
            }
            c.user.starred.add(a);
            return okMsg("已设为星标好友");
        }, "/v0/Api/markFriend");
        on(Access.AUTH, c -> {
            c.user.starred.remove(c.s("account"));
            return okMsg("已取消星标");
        }, "/v0/Api/unmarkFriend");

        on(Access.AUTH, c -> {
            String target = c.s("target").isEmpty() ? c.s("account") : c.s("target");
            if (!users.containsKey(target)) {
                return fail("用户不存在");
            }
            String remark = c.s("remark");
            if (remark.length() > 20) {
                return fail("备注不能超过20个字");
            }
            if (remark.isEmpty()) {
                c.user.remarks.remove(target);
            } else {
                c.user.remarks.put(target, remark);
            }
            return ok(userInfo(users.get(target), c.user));
        }, "/friendsRemark", "/v0/Api/setRemark");

        on(Access.AUTH, c -> {
            for (String key : c.p.keySet()) {
                Object r = editUser(c.user, key, c.s(key));
                if (((JSONObject) r).getIntValue("code") != 1) {
                    return r;
                }
            }
            return okMsg("修改成功");
        }, "/v0/Api/updateUser");

        // Groups.
        on(Access.AUTH, c -> {
            String name = c.s("group_name");
            if (name.isEmpty() || name.length() > 20) {
                return fail("群名称长度为1-20个字");
            }
            Group g = new Group();
            g.id = "g_" + (++seq);
            g.owner = c.user.account;
            g.name = name;
            g.avatar = c.s("group_avatar");
            g.intro = c.s("group_intro");
            g.allowJoin = truthy(c.s("allow_join"));
            g.allowFriends = truthy(c.s("allow_friends"));
            g.allowInvite = truthy(c.s("allow_invite"));
            g.qrCode = "G" + randomHex(8);
            g.members.add(c.user.account);
            for (String m : c.list("member")) {
                if (users.containsKey(m)) {
                    g.members.add(m);
                }
            }
            groups.put(g.id, g);
            IMCloud.createGroup(g.id, "Private", g.name, g.owner, new ArrayList<>(g.members));
            return ok(groupInfo(g));
        }, "/groupCreate");

        on(Access.AUTH, c -> {
            Group g = groups.get(c.s("target"));
            if (g == null || !g.members.contains(c.user.account)) {
                return fail("群不存在");
            }
            return setGroupField(g, c.user, c.s("type"), c.s("value"));
        }, "/groupEdit");

        on(Access.AUTH, c -> {
            Group g = groups.get(c.s("target_group"));
            if (g == null || !g.members.contains(c.user.account)) {
                return fail("群不存在");
            }
            if (!g.allowInvite && !g.owner.equals(c.user.account)) {
                return fail("群主未开启成员邀请");
            }
            int added = 0;
            List<String> joined = new ArrayList<>();
            for (String m : c.list("member")) {
                if (users.containsKey(m) && g.members.add(m)) {
                    added++;
                    joined.add(m);
                }
            }
            IMCloud.addGroupMembers(g.id, c.user.account, joined);
            return added == 0 ? fail("没有可邀请的成员") : ok(groupInfo(g));
        }, "/memberInvite");

        on(Access.AUTH, c -> {
            Group g = groups.get(c.s("target"));
            if (g == null || !g.members.contains(c.user.account)) {
                return fail("群不存在");
            }
            List<String> members = c.list("member");
            boolean owner = g.owner.equals(c.user.account);
            for (String m : members) {
                if (!owner && !m.equals(c.user.account)) {
                    return fail("只有群主可以移除成员");
                }
                if (owner && m.equals(g.owner) && g.members.size() > 1) {
                    return fail("群主不能退出，请先转让群");
                }
            }
            g.members.removeAll(members);
            IMCloud.removeGroupMembers(g.id, c.user.account, members);
            if (g.members.isEmpty()) {
                groups.remove(g.id);
            }
            return ok(groupInfo(g));
        }, "/memberDel");

        // Red packets (older IM module): checks the limits and answers the cashier page where the packet is paid.
        on(Access.AUTH, c -> {
            boolean group = c.s("to_type").equals("group");
            Group g = groups.get(c.s("to_id"));
            if (group ? g == null || !g.members.contains(c.user.account) : users.get(c.s("to_id")) == null) {
                return fail(group ? "群不存在" : "用户不存在");
            }
            long total;
            int num;
            try {
                total = Long.parseLong(c.s("total_fee"));
                num = Integer.parseInt(c.s("num"));
            } catch (NumberFormatException e) {
                return fail("金额或个数有误");
            }
            if (total <= 0 || num < 1 || num > 100 || total > (group ? 2_000_000 : 20_000)) {
                return fail("金额或个数超出限制");
            }
            String order = "RP" + (++seq);
            return ok(obj("packet_code", order, "url", baseUrls.get("main") + "/cashier?order_id=" + order + "&total_fee=" + total));
        }, "/sendRedPacket");

        // Public (type 0) or hot (type 1, most members first) groups the user may join, 20 a page (cursor = page, from 1);
        // "cursor" in the answer is the page served while more follow.
        on(Access.AUTH, c -> {
            List<Group> open = new ArrayList<>();
            for (Group g : groups.values()) {
                if (g.allowJoin && !g.members.contains(c.user.account)) {
                    open.add(g);
                }
            }
            if (c.s("type").equals("1")) {
                open.sort((x, y) -> y.members.size() - x.members.size());
            }
            int page = c.s("cursor").isEmpty() ? 1 : Math.max(1, Integer.parseInt(c.s("cursor")));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * 20; i < Math.min(open.size(), page * 20); i++) {
                list.add(groupInfo(open.get(i)));
            }
            return ok(obj("groups", list, "cursor", page * 20 < open.size() ? String.valueOf(page) : null));
        }, "/recommendGroups");

        // Contact labels: the user's labels with their friends; a friend put under exactly the labels given ("A,B").
        on(Access.AUTH, c -> {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Set<String>> e : c.user.labels.entrySet()) {
                String id = c.user.labelIds.computeIfAbsent(e.getKey(), k -> "T" + (++seq));
                if ((c.s("name").isEmpty() || c.s("name").equals(e.getKey())) && (c.s("id").isEmpty() || c.s("id").equals(id))) {
                    list.add(obj("id", id, "name", e.getKey(), "members", new ArrayList<>(e.getValue())));
                }
            }
            return ok(obj("labels", list));
        }, "/contactLabels");
        on(Access.AUTH, c -> {
            String friend = c.s("account");
            if (!c.user.friends.contains(friend)) {
                return fail("对方不是你的好友");
            }
            List<String> names = c.list("labels");
            for (Set<String> members : c.user.labels.values()) {
                members.remove(friend);
            }
            for (String name : names) {
                c.user.labels.computeIfAbsent(name, k -> new LinkedHashSet<>()).add(friend);
            }
            c.user.labels.values().removeIf(Set::isEmpty);
            return ok(obj("labels", String.join(",", names)));
        }, "/userLabelSave");
        // A contact label made (no id) or renamed and given exactly these friends ("a,b"); a label deleted by id.
        on(Access.AUTH, c -> {
            String name = c.s("name");
            if (name.isEmpty()) {
                return fail("请输入标签名");
            }
            String old = null;
            for (Map.Entry<String, String> e : c.user.labelIds.entrySet()) {
                if (e.getValue().equals(c.s("id"))) old = e.getKey();
            }
            if (!c.s("id").isEmpty() && old == null || !name.equals(old) && c.user.labels.containsKey(name)) {
                return fail(old == null && !c.s("id").isEmpty() ? "标签不存在" : "标签已存在");
            }
            Set<String> members = new LinkedHashSet<>(c.list("members"));
            members.retainAll(c.user.friends);
            c.user.labels.remove(old);
            c.user.labels.put(name, members);
            c.user.labelIds.put(name, old == null ? "T" + (++seq) : c.user.labelIds.remove(old));
            return ok(obj("id", c.user.labelIds.get(name)));
        }, "/contactLabelUpdate");
        on(Access.AUTH, c -> {
            c.user.labelIds.entrySet().removeIf(e -> e.getValue().equals(c.s("id")) && c.user.labels.remove(e.getKey()) != null);
            return ok(null);
        }, "/contactLabelDelete");

        on(Access.AUTH, c -> {
            Group g = groups.get(c.s("target"));
            if (g == null || !g.members.contains(c.user.account)) {
                return fail("群不存在");
            }
            if (!g.owner.equals(c.user.account)) {
                return fail("只有群主可以解散群");
            }
            groups.remove(g.id);
            IMCloud.deleteGroup(g.id, c.user.account);
            return okMsg("群已解散");
        }, "/groupDismiss");

        on(Access.AUTH, c -> {
            Group g = groups.get(c.s("target"));
            if (g == null || !g.members.contains(c.user.account)) {
                return fail("群不存在");
            }
            if (g.owner.equals(c.user.account)) {
                return fail("群主不能退出，请先转让群");
            }
            g.members.remove(c.user.account);
            IMCloud.quitGroup(g.id, c.user.account);
            return okMsg("已退出群");
        }, "/groupExit");

        on(Access.AUTH, c -> {
            String key = c.s("keywords");
            JSONArray hits = new JSONArray(); // the app reads a list (GroupList)
            for (Group g : groups.values()) {
                if (g.id.equals(key) || (!key.isEmpty() && g.name.contains(key))) {
                    hits.add(searchedGroup(g, c.user));
                }
            }
            return hits.isEmpty() ? fail("群不存在") : ok(hits);
        }, "/v0/Api/groupSearch");

        // Live rooms, goods, likes and bids.
        on(Access.AUTH, c -> {
            Goods g = goods.get(c.s("room_goods_id"));
            if (g == null) {
                return fail("商品不存在");
            }
            return ok(obj("data", goodsData(g)));
        }, "/api/live/getGoodsInfo");

        on(Access.AUTH, c -> {
            Goods g = goods.get(c.s("product_id"));
            if (g == null || g.typeId != 2) {
                return fail("拍品不存在");
            }
            Live live = lives.get(g.liveId);
            if (live == null || !live.anchor.equals(c.user.account)) {
                return fail("只有主播可以落槌");
            }
            if (g.status != 0) {
                return fail("拍卖已结束");
            }
            g.status = g.topBidder != null ? 1 : 3;
            g.deadLine = System.currentTimeMillis() / 1000;
            JSONObject result = goodsData(g);
            result.putAll(obj("type", g.status == 1 ? 1 : 0, "price", g.price.toPlainString(),
                    "name", g.topBidder == null ? "" : users.get(g.topBidder).name));
            notifyRoom(g.liveId, 2, result);
            return ok(obj("msg", g.status == 1 ? "成交" : "流拍", "data", goodsData(g)));
        }, "/api/live/auctionDeal");

        on(Access.AUTH, c -> {
            Live live = lives.get(c.s("live_id"));
            if (live == null) {
                return fail("直播间不存在");
            }
            int n = c.p.getIntValue("counts");
            if (n <= 0 || n > 1000) {
                return fail("counts must be 1-1000");
            }
            live.likes += n;
            notifyRoom(live.id, 8, obj("likeTotal", live.likes));
            return ok(obj("likeTotal", live.likes, "msg", "ok"));
        }, "/api/live/like");

        on(Access.AUTH, c -> {
            Live live = lives.get(c.s("live_id"));
            if (live == null) {
                return fail("直播间不存在");
            }
            boolean enter = c.req.path.endsWith("/enter");
            if (enter && !live.onAir) {
                return fail("直播未开始");
            }
            if (enter) {
                live.audience.add(c.user.account);
            } else {
                live.audience.remove(c.user.account);
            }
            return ok(obj("msg", "ok", "audience", live.audience.size(), "likeTotal", live.likes));
        }, "/api/live/enter", "/api/live/leave");

        // A live room's viewers, 20 a page (page from 1); more_data 1 while more follow.
        on(Access.AUTH, c -> {
            Live live = lives.get(c.s("live_id"));
            if (live == null) {
                return fail("直播间不存在");
            }
            int page = c.s("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(c.s("page")));
            List<String> viewers = new ArrayList<>(live.audience);
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * 20; i < Math.min(viewers.size(), page * 20); i++) {
                User u = users.get(viewers.get(i));
                list.add(obj("account", u.account, "name", u.name, "avatar", u.avatar));
            }
            return ok(obj("data", list, "more_data", page * 20 < viewers.size() ? 1 : 0));
        }, "/api/live/audienceList");

        // The older EaseUI store's friend list (DBManager.saveInfoToDB).
        on(Access.AUTH, c -> {
            JSONArray list = new JSONArray();
            for (String f : c.user.friends) {
                User u = users.get(f);
                list.add(obj("userName", u.account, "userId", u.account, "nickName", u.name, "avatar", u.avatar));
            }
            return ok(obj("friends", list));
        }, "/api/v0100/my/friends");

        // The older EaseUI store's group list (DBManager.getAllGroups): the groups the user is in.
        on(Access.AUTH, c -> {
            JSONArray list = new JSONArray();
            for (Group g : groups.values()) {
                if (g.members.contains(c.user.account)) {
                    list.add(obj("hxid", g.id, "id", String.valueOf(numericId(g.id)), "name", g.name, "avatar", g.avatar,
                            "description", g.intro, "members_count", String.valueOf(g.members.size()),
                            "is_public", g.allowJoin ? "1" : "0", "allow_be_friend", g.allowFriends ? "1" : "0",
                            "allow_invite", g.allowInvite ? "1" : "0", "role", g.owner.equals(c.user.account) ? "owner" : "normal"));
                }
            }
            return ok(obj("groups", list));
        }, "/api/v0100/my/groups");

        on(Access.AUTH, c -> {
            Live live = lives.get(c.s("live_id"));
            if (live == null || !live.anchor.equals(c.user.account)) {
                return fail("直播间不存在");
            }
            boolean start = c.req.path.endsWith("/start");
            live.onAir = start;
            if (!start) {
                live.endContent = c.s("content");
                live.audience.clear();
            }
            return okMsg(start ? "开播成功" : "下播成功");
        }, "/api/live/start", "/api/live/end");

        on(Access.AUTH, c -> {
            if (!c.s("type").equals("store")) {
                return fail("type must be store");
            }
            String store = c.s("store_id");
            boolean known = false;
            for (Live l : lives.values()) {
                known |= l.storeId.equals(store);
            }
            if (!known) {
                return fail("店铺不存在");
            }
            boolean now = c.user.favouriteStores.add(store);
            if (!now) {
                c.user.favouriteStores.remove(store);
            }
            return ok(obj("msg", now ? "已关注" : "已取消关注", "isFavourite", now));
        }, "/api/live/setFavourite");

        on(Access.AUTH, c -> bid(c.user.account, c.s("product_id"), c.s("new_price")), "/api/live/bid");

        // The goods / rooms of my live rooms to push into a chat (app LiveApi.PUSH_*), 20 a page.
        on(Access.AUTH, c -> {
            boolean rooms = c.req.path.endsWith("/pushLiveList");
            int page = c.s("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(c.s("page")));
            JSONArray all = new JSONArray();
            String shop = "";
            for (Live l : lives.values()) {
                if (!l.anchor.equals(c.user.account)) {
                    continue;
                }
                shop = l.storeId;
                if (rooms) {
                    all.add(obj("room_id", Integer.parseInt(l.id), "brief", l.title, "image",
                            baseUrls.get("storage") + "/live/" + l.id + ".jpg", "open_time", l.openTime));
                }
                for (Goods g : goods.values()) {
                    if (!rooms && g.liveId.equals(l.id) && String.valueOf(g.typeId).equals(c.s("type"))) {
                        JSONObject d = goodsData(g);
                        d.put("type", g.typeId);
                        all.add(d);
                    }
                }
            }
            List<Object> list = all.subList(Math.min(all.size(), (page - 1) * 20), Math.min(all.size(), page * 20));
            return ok(obj("data", new JSONArray(new ArrayList<>(list)), "shop_name", shop, "more_data", page * 20 < all.size() ? 1 : 0));
        }, "/api/live/pushGoodsList", "/api/live/pushLiveList");
    }

    /** A bid of that account (the /api/live/bid call); the room is told (custom notice type 1). */
    public synchronized JSONObject bid(String account, String goodsId, String newPrice) {
        Goods g = goods.get(goodsId);
        if (g == null || g.typeId != 2) {
            return fail("拍品不存在");
        }
        goodsData(g);
        long now = System.currentTimeMillis() / 1000;
        if (g.status != 0 || now < g.openTime) {
            return fail(g.status != 0 ? "拍卖已结束" : "拍卖未开始");
        }
        BigDecimal bid;
        try {
            bid = new BigDecimal(newPrice);
        } catch (NumberFormatException e) {
            return fail("出价无效");
        }
        BigDecimal least = g.topBidder == null ? g.price : g.price.add(g.step);
        if (bid.compareTo(least) < 0) {
            return fail("出价不能低于" + least.toPlainString());
        }
        if (account.equals(g.topBidder)) {
            return fail("您已是最高出价");
        }
        String last = g.topBidder;
        g.price = bid;
        g.topBidder = account;
        g.auctionTimes++;
        // A late bid gives the others time to answer.
        if (g.deadLine - now < lateBidSeconds) {
            g.deadLine = now + lateBidSeconds;
        }
        JSONObject data = goodsData(g);
        data.putAll(obj("price", bid.toPlainString(), "name", users.get(account).name, "last_account", last,
                "last_name", last == null ? null : users.get(last).name));
        notifyRoom(g.liveId, 1, data);
        return ok(obj("msg", "出价成功", "data", goodsData(g)));
    }

    /** The room's goods / likes notice, as the app server sends it to the live chat room (LiveChatHelper reads type). */
    private void notifyRoom(String liveId, int type, JSONObject data) {
        IMCloud.sendGroupCustomNotice(liveId, obj("type", type, "data", data).toJSONString());
    }
}
