/*
 * Stand-in for the delivery platform behind the app's netmodle/NetAPI: riders, sessions, orders and
 * their status machine, ratings and reports, kept in memory and loaded from the data file. Every
 * reply is worked out from that state and the request, in the field names of the app's beans.
 * BackendServer puts it on HTTP.
 */
package com.garretor.sendman.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class DeliveryPlatform {

    /** Order states, in the order they are passed. */
    static final String NEW = "new", TO_STORE = "to_store", AT_STORE = "at_store", DELIVERING = "delivering",
            FINISHED = "finished", CANCELLED = "cancelled";

    private static final int OK = 1000;
    /** The order is gone: unknown, cancelled, or already taken by someone else. */
    private static final int GONE = 30001;
    /** The action does not fit the order's state. */
    private static final int WRONG_STATE = 30002;
    /** The order is not (or no longer) the rider's. */
    private static final int NOT_YOURS = 30003;
    /** Other refusals the app just shows. */
    private static final int REFUSED = 30010;
    private static final int TOKEN = 10003;

    private static final String[] STATES = {NEW, TO_STORE, AT_STORE, DELIVERING, FINISHED, CANCELLED};

    // --- the data file's shape -----------------------------------------------------------------

    static class Data {
        int transfer_expire_second;
        JsonObject config;
        List<Rider> riders;
        List<Store> stores;
        List<Order> orders;
        List<Rating> ratings;
    }

    static class Rider {
        String uid, phone, password, name, openid, avatar, store_id, store_ids;
        int group, max_num, is_notice, status, user_type;
        boolean open_wallet;
        double lat, lng;
        transient long lastSeenSeq;
        transient String deviceToken;
    }

    static class Store {
        String id, name, address, phone;
        double lat, lng;
    }

    static class Customer {
        String name, phone, address, detail;
        double lat, lng;
    }

    static class Transfer {
        String from, to;
        double at;
        transient long atMillis;
    }

    static class Pending {
        String to;
        int left_second;
        transient long until;
    }

    static class Order {
        long id;
        String type, store, state, rider, taker, cancel_reason;
        boolean assigned, today;
        int fetch_number, expect_min;
        Map<String, Double> times;
        Customer customer;
        List<JsonObject> goods;
        JsonObject service_goods;
        String price, freight, service, tip, note, parcel;
        List<String> labels;
        List<JsonObject> special;
        Pending transfer;
        List<Transfer> transfers;
        transient Map<String, Long> at;
        transient long seq;
    }

    static class Rating {
        String uid, name, comment;
        int score, min_ago;
    }

    static class Session {
        final String uid, device;

        Session(String uid, String device) {
            this.uid = uid;
            this.device = device;
        }
    }

    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    // --- state ---------------------------------------------------------------------------------

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final File dataFile;
    private final File filesDir;
    private final String base;

    private Data data;
    private long seq;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> outbox = new ArrayList<>();

    DeliveryPlatform(File dataFile, File filesDir, String base) throws IOException {
        this.dataFile = dataFile;
        this.filesDir = filesDir;
        this.base = base;
        load();
    }

    synchronized void load() throws IOException {
        Data d = gson.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), Data.class);
        long now = System.currentTimeMillis();
        seq = 0;
        for (Order o : d.orders) {
            prepare(o, now);
        }
        for (Rider r : d.riders) {
            r.lastSeenSeq = seq;
        }
        data = d;
        sessions.clear();
        codes.clear();
        outbox.clear();
    }

    /**
     * Turns the order's minute offsets into times. An order marked today keeps its whole timeline
     * within today: run shortly after midnight, it is moved forward to start at 00:01.
     */
    private void prepare(Order o, long now) {
        o.at = new HashMap<>();
        if (o.times == null) {
            o.times = new HashMap<>();
        }
        if (o.transfers == null) {
            o.transfers = new ArrayList<>();
        }
        double first = 0;
        for (double m : o.times.values()) first = Math.min(first, m);
        for (Transfer t : o.transfers) first = Math.min(first, t.at);
        long midnight = day("")[0];
        long shift = o.today && now + (long) (first * 60000) < midnight ? midnight + 60000 - (now + (long) (first * 60000)) : 0;
        for (Map.Entry<String, Double> e : o.times.entrySet()) {
            o.at.put(e.getKey(), now + shift + (long) (e.getValue() * 60000));
        }
        for (Transfer t : o.transfers) {
            t.atMillis = now + shift + (long) (t.at * 60000);
        }
        if (o.transfer != null) {
            o.transfer.until = now + o.transfer.left_second * 1000L;
        }
        o.seq = ++seq;
    }

    String base() {
        return base;
    }

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    synchronized JsonObject config() {
        return data.config;
    }

    synchronized String deviceToken(String phone) {
        Rider r = riderByPhone(phone);
        return r == null ? null : r.deviceToken;
    }

    synchronized long addNewOrder() {
        Order template = null;
        long max = 0;
        for (Order o : data.orders) {
            if (template == null && NEW.equals(o.state)) template = o;
            max = Math.max(max, o.id);
        }
        Order o = gson.fromJson(gson.toJson(template != null ? template : data.orders.get(0)), Order.class);
        o.id = max + 1;
        o.parcel = "PK" + o.id;
        o.state = NEW;
        o.rider = null;
        o.taker = null;
        o.assigned = false;
        o.transfer = null;
        o.transfers = null;
        o.today = true;
        o.times = new HashMap<>();
        o.times.put("created", 0.0);
        prepare(o, System.currentTimeMillis());
        data.orders.add(o);
        return o.id;
    }

    File file(String name) {
        if (name.contains("..") || name.contains("/") || name.isEmpty()) return null;
        File f = new File(filesDir, name);
        return f.isFile() ? f : null;
    }

    // --- dispatch ------------------------------------------------------------------------------

    synchronized JsonObject call(String endpoint, Map<String, String> form) {
        String name = endpoint.toLowerCase(Locale.ROOT);
        try {
            JsonElement result;
            if (name.equals("user/sendcode")) {
                result = sendCode(form);
            } else if (name.equals("user/login")) {
                result = login(form);
            } else if (name.equals("config/index")) {
                result = configReply();
            } else {
                Rider me = session(form);
                expireTransfers();
                result = rider(name, me, form);
            }
            return envelope(OK, "ok", result);
        } catch (ApiError e) {
            return envelope(e.status, e.getMessage(), JsonNull.INSTANCE);
        }
    }

    private JsonElement rider(String name, Rider me, Map<String, String> form) {
        switch (name) {
            case "user/center": return center(me);
            case "order/count": return count(me);
            case "order/lists": return lists(me, form);
            case "order/updatedeliverstatus": act(me, form.get("supply_id"), form.get("action"), form.get("uid")); return new JsonArray();
            case "order/detail": return detail(me, order(form.get("supply_id")));
            case "user/delivernearby": return nearby(me, order(form.get("supply_id")));
            case "order/scanordercheck": return scanCheck(me, form.get("content"));
            case "order/flowtonextstatus": act(me, form.get("supply_id"), form.get("action"), null); return new JsonArray();
            case "user/getroute": return route(me);
            case "user/resetpasswrod": return resetPassword(me, form);
            case "user/changephone": return changePhone(me, form);
            case "user/savenotice": return saveNotice(me, form);
            case "user/ordercountinprogress": return obj("count", open(me).size());
            case "polling/pushmessage": return pushMessage(me, form);
            case "user/reply": return reply(me);
            case "user/replylist": return replyList(me, form);
            case "user/dayreport": return dayReport(me, form.get("date"));
            case "user/monthreport": return monthReport(me);
            case "user/orderlog": return orderLog(me, form.get("status"), form.get("date"));
            case "user/getdevicetoken": me.deviceToken = form.get("device_token"); return new JsonArray();
            case "user/logout": sessions.remove(form.get("ticket")); return new JsonArray();
            default: throw new ApiError(404, "接口不存在");
        }
    }

    private static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    // --- sessions, codes, login ----------------------------------------------------------------

    private Rider session(Map<String, String> form) {
        Session s = sessions.get(form.get("ticket"));
        if (s == null) throw new ApiError(TOKEN, "tokenIsUndefined");
        return riderByUid(s.uid);
    }

    private JsonElement sendCode(Map<String, String> form) {
        String phone = trim(form.get("phone"));
        String from = trim(form.get("from"));
        if (phone.isEmpty()) throw new ApiError(REFUSED, "请输入手机号");
        Rider owner = riderByPhone(phone);
        if ((from.equals("login") || from.equals("reset_password")) && owner == null) {
            throw new ApiError(REFUSED, "该手机号未注册");
        }
        if (!from.equals("login") && !from.equals("reset_password") && owner != null) {
            throw new ApiError(REFUSED, "该手机号已被使用");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        String sms = "[SMS to " + phone + "] 验证码 " + code + "（" + from + "）";
        outbox.add(sms);
        System.out.println(sms);
        return new JsonArray();
    }

    private boolean takeCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    private JsonElement login(Map<String, String> form) {
        String phone = trim(form.get("phone"));
        String password = trim(form.get("password"));
        String code = trim(form.get("code"));
        String device = trim(form.get("Device-Id"));
        String ticket = trim(form.get("ticket"));
        if (phone.isEmpty()) throw new ApiError(REFUSED, "请输入手机号");
        Rider r = riderByPhone(phone);
        if (r == null) throw new ApiError(REFUSED, "该手机号未注册");
        if (password.isEmpty() && code.isEmpty()) {
            // A saved session logs in again when both its device and its ticket match.
            Session s = sessions.get(ticket);
            if (s == null || !s.uid.equals(r.uid) || !s.device.equals(device)) {
                throw new ApiError(REFUSED, "登录已失效，请重新登录");
            }
        } else if (!password.equals(r.password) && !takeCode(phone, code)) {
            throw new ApiError(REFUSED, code.isEmpty() ? "密码错误" : "验证码错误");
        } else {
            if (device.isEmpty()) device = hex(16);
            ticket = hex(16);
            sessions.put(ticket, new Session(r.uid, device));
        }
        r.lastSeenSeq = seq;
        JsonObject user = new JsonObject();
        user.addProperty("uid", r.uid);
        user.addProperty("name", r.name);
        user.addProperty("openid", r.openid);
        user.addProperty("is_notice", r.is_notice);
        user.addProperty("phone", r.phone);
        user.addProperty("show_phone", r.phone.substring(0, 3) + "****" + r.phone.substring(7));
        user.addProperty("status", r.status);
        user.addProperty("user_type", r.user_type);
        user.addProperty("open_wallet", r.open_wallet);
        JsonObject o = new JsonObject();
        o.addProperty("ticket", ticket);
        o.addProperty("device_id", device);
        o.add("user", user);
        return o;
    }

    private JsonElement resetPassword(Rider me, Map<String, String> form) {
        String password = trim(form.get("password"));
        if (password.isEmpty()) throw new ApiError(REFUSED, "请输入新密码");
        if (!password.equals(trim(form.get("confirm_password")))) throw new ApiError(REFUSED, "两次输入的密码不一致");
        if (!takeCode(me.phone, trim(form.get("code")))) throw new ApiError(REFUSED, "验证码错误");
        me.password = password;
        sessions.values().removeIf(s -> s.uid.equals(me.uid));
        return new JsonArray();
    }

    private JsonElement changePhone(Rider me, Map<String, String> form) {
        String phone = trim(form.get("phone"));
        if (phone.isEmpty()) throw new ApiError(REFUSED, "请输入手机号");
        if (riderByPhone(phone) != null) throw new ApiError(REFUSED, "该手机号已被使用");
        if (!takeCode(phone, trim(form.get("code")))) throw new ApiError(REFUSED, "验证码错误");
        me.phone = phone;
        return new JsonArray();
    }

    JsonObject token(Map<String, String> form) {
        JsonObject o = new JsonObject();
        String client = trim(form.get("client_id"));
        // Any non-empty client id with grant_type client_credentials gets a token here, whatever
        // the secret, and the token is only an MD5 of id and secret. The real token service
        // refuses an unknown id or a wrong secret.
        if (client.isEmpty() || !"client_credentials".equals(form.get("grant_type"))) {
            o.addProperty("error", "invalid_client");
            o.addProperty("error_description", "unknown client id");
            return o;
        }
        o.addProperty("access_token", "24." + md5((client + ":" + form.get("client_secret")).getBytes(StandardCharsets.UTF_8)));
        o.addProperty("expires_in", 2592000);
        return o;
    }

    // --- config and profile --------------------------------------------------------------------

    private JsonElement configReply() {
        JsonObject c = absolute(data.config).getAsJsonObject();
        c.addProperty("register_agreement_md5", fileMd5(data.config, "register_agreement_url"));
        c.addProperty("privacy_policy_md5", fileMd5(data.config, "privacy_policy_url"));
        return c;
    }

    /** A copy with every "files/..." string made into a url of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), absolute(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private String fileMd5(JsonObject config, String key) {
        String url = config.get(key).getAsString();
        File f = url.startsWith("files/") ? file(url.substring(6).replaceAll("#.*", "")) : null;
        try {
            return f == null ? "" : md5(Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return "";
        }
    }

    private JsonElement center(Rider me) {
        JsonObject o = new JsonObject();
        int good = 0;
        Calendar now = Calendar.getInstance();
        for (Rating r : ratings(me, "good")) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis() - r.min_ago * 60000L);
            if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) good++;
        }
        List<Order> today = finishedOn(me, day(""));
        double fee = 0;
        for (Order o2 : today) fee += income(o2);
        o.addProperty("month_high_opinion", good);
        o.addProperty("today_deliver_fee", Math.round(fee * 100) / 100.0);
        o.addProperty("today_finish_count", String.valueOf(today.size()));
        JsonObject d = new JsonObject();
        d.addProperty("uid", me.uid);
        d.addProperty("name", me.name);
        d.addProperty("openid", me.openid);
        d.addProperty("phone", me.phone);
        d.addProperty("avatar", me.avatar);
        d.addProperty("is_notice", me.is_notice);
        d.addProperty("status", me.status);
        d.addProperty("group", me.group);
        d.addProperty("store_id", me.store_id);
        d.addProperty("store_ids", me.store_ids);
        d.addProperty("now_lng", String.valueOf(me.lng));
        d.addProperty("now_lat", String.valueOf(me.lat));
        o.add("deliver_info", d);
        return o;
    }

    private JsonElement saveNotice(Rider me, Map<String, String> form) {
        me.is_notice = "1".equals(trim(form.get("is_notice"))) ? 1 : 0;
        List<Order> today = finishedOn(me, day(""));
        double fee = 0;
        for (Order o : today) fee += income(o);
        JsonObject o = new JsonObject();
        o.addProperty("show", me.is_notice == 1);
        o.addProperty("today_order_count", String.valueOf(today.size()));
        o.addProperty("today_income", money(fee));
        return o;
    }

    // --- orders: lists, counts, cards ----------------------------------------------------------

    private List<Order> tab(Rider me, String status) {
        List<Order> list = new ArrayList<>();
        for (Order o : data.orders) {
            boolean pendingToMe = o.transfer != null && me.uid.equals(o.transfer.to);
            boolean mine = me.uid.equals(o.rider);
            if ("new".equals(status) ? (NEW.equals(o.state) || pendingToMe)
                    : "pick".equals(status) ? mine && (TO_STORE.equals(o.state) || AT_STORE.equals(o.state))
                    : "finish".equals(status) && mine && DELIVERING.equals(o.state)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong(o -> due(o)));
        return list;
    }

    /** The rider's orders in hand, those on offer to another rider included. */
    private List<Order> open(Rider me) {
        List<Order> list = new ArrayList<>(tab(me, "pick"));
        list.addAll(tab(me, "finish"));
        return list;
    }

    private JsonElement count(Rider me) {
        JsonObject o = new JsonObject();
        o.addProperty("new_order_count", tab(me, "new").size());
        o.addProperty("pick_count", tab(me, "pick").size());
        o.addProperty("finish_count", tab(me, "finish").size());
        return o;
    }

    private JsonElement lists(Rider me, Map<String, String> form) {
        String supplyId = trim(form.get("supply_id"));
        JsonArray a = new JsonArray();
        if (!supplyId.isEmpty()) {
            Order o = order(supplyId);
            if (visible(me, o)) a.add(card(me, o));
            return a;
        }
        String status = trim(form.get("status"));
        if (status.equals("new") && open(me).size() >= me.max_num) {
            return obj("max_num", me.max_num);
        }
        String type = trim(form.get("order_type"));
        for (Order o : tab(me, status)) {
            if (type.isEmpty() || type.equals("all") || type.equals(o.type)) a.add(card(me, o));
        }
        return a;
    }

    private JsonObject card(Rider me, Order o) {
        Store s = store(o);
        JsonObject c = new JsonObject();
        c.addProperty("supply_id", o.id);
        c.addProperty("deliver_status", statusNumber(o));
        c.addProperty("show_nav", me.uid.equals(o.rider));
        long left = (due(o) - System.currentTimeMillis()) / 1000;
        c.addProperty("time_left_second", left);
        c.addProperty("time_left_type", DELIVERING.equals(o.state) ? "送达" : "取货");
        c.addProperty("show_status", showStatus(me, o));
        boolean out = o.transfer != null && me.uid.equals(o.rider);
        c.addProperty("is_transfer_order", out);
        c.addProperty("transfer_left_second", o.transfer == null ? 0 : Math.max(0, (o.transfer.until - System.currentTimeMillis()) / 1000));
        c.addProperty("transfer_to_user", o.transfer == null ? "" : riderByUid(o.transfer.to).name);
        c.addProperty("fetch_number", o.fetch_number);
        c.addProperty("deliver_user_fee", money(income(o)));
        c.addProperty("note", o.note);
        c.add("pick_address", address("取", s.name, s.address, km(me.lat, me.lng, s.lat, s.lng), s.lat, s.lng));
        c.add("user_address", address("送", o.customer.address, o.customer.detail + " " + o.customer.name,
                km(s.lat, s.lng, o.customer.lat, o.customer.lng), o.customer.lat, o.customer.lng));
        c.add("labels", labels(o));
        c.add("phone_lists", phones(me, o));
        c.add("btns", buttons(me, o));
        return c;
    }

    private static JsonObject address(String tag, String title, String sub, double km, double lat, double lng) {
        JsonObject a = new JsonObject();
        a.addProperty("tag", tag);
        a.addProperty("title", title);
        a.addProperty("sub_title", sub);
        a.addProperty("miles", String.format(Locale.ROOT, "%.1fkm", km));
        a.addProperty("lat", String.valueOf(lat));
        a.addProperty("lng", String.valueOf(lng));
        return a;
    }

    private JsonArray labels(Order o) {
        JsonArray a = new JsonArray();
        JsonObject type = new JsonObject();
        type.addProperty("with_border", false);
        type.addProperty("txt", typeName(o.type));
        type.addProperty("background", "#27A3F7");
        type.addProperty("font_color", "#FFFFFF");
        a.add(type);
        for (String txt : o.labels == null ? Collections.<String>emptyList() : o.labels) {
            JsonObject l = new JsonObject();
            l.addProperty("with_border", true);
            l.addProperty("txt", txt);
            l.addProperty("background", "#FFFFFF");
            l.addProperty("font_color", "#FF8640");
            a.add(l);
        }
        return a;
    }

    private JsonArray phones(Rider me, Order o) {
        JsonArray a = new JsonArray();
        Store s = store(o);
        a.add(phone(s.name, s.phone, "商家", 2));
        if (me.uid.equals(o.rider)) {
            a.add(phone(o.customer.name, o.customer.phone, "顾客", 1));
        }
        JsonArray site = data.config.getAsJsonArray("site_phone");
        if (site != null && site.size() > 0) a.add(phone("平台客服", site.get(0).getAsString(), "客服", 3));
        return a;
    }

    private static JsonObject phone(String name, String phone, String txt, int type) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("phone", phone);
        p.addProperty("txt", txt);
        p.addProperty("type", type);
        return p;
    }

    /**
     * The buttons follow the state: style 1 a filled button (it takes the width left of the others,
     * so it comes first), 2 a bordered one, 3 the phone icon, 4 throw back, 5 transfer. Null hides
     * the bar; an order on offer to another rider has an empty list (the app shows its countdown).
     */
    private JsonElement buttons(Rider me, Order o) {
        JsonArray a = new JsonArray();
        if (o.transfer != null && me.uid.equals(o.transfer.to)) {
            a.add(button("接受转单", 1, "accept_transfer", "#FFFFFF", "#35CFA1", ""));
            a.add(button("拒绝", 2, "refuse_transfer", "#666666", "", "#CCCCCC"));
            return a;
        }
        if (NEW.equals(o.state)) {
            a.add(button("抢单", 1, "grab_order", "#FFFFFF", "#FF8640", ""));
            return a;
        }
        if (!me.uid.equals(o.rider)) return JsonNull.INSTANCE;
        if (o.transfer != null) return a;
        if (TO_STORE.equals(o.state)) {
            a.add(button("我已到店", 1, "report_arrive_store", "#FFFFFF", "#27A3F7", ""));
        } else if (AT_STORE.equals(o.state)) {
            a.add(button("确认取货", 1, "pick_order", "#FFFFFF", "#27A3F7", ""));
        } else if (DELIVERING.equals(o.state)) {
            a.add(button("确认送达", 1, "finish_order", "#FFFFFF", "#27A3F7", ""));
        } else {
            return JsonNull.INSTANCE;
        }
        if (!DELIVERING.equals(o.state)) {
            a.add(button("退单", 4, "throw_order", "#666666", "", ""));
        }
        a.add(button("转单", 5, "transfer_order", "#666666", "", ""));
        a.add(button("", 3, "call", "#666666", "", ""));
        return a;
    }

    private static JsonObject button(String txt, int style, String action, String font, String background, String border) {
        JsonObject b = new JsonObject();
        b.addProperty("txt", txt);
        b.addProperty("style", style);
        b.addProperty("action", action);
        b.addProperty("font_color", font);
        b.addProperty("background", background);
        b.addProperty("border_color", border);
        return b;
    }

    // --- the status machine --------------------------------------------------------------------

    private void act(Rider me, String supplyId, String action, String uid) {
        Order o = order(supplyId);
        action = trim(action);
        if (CANCELLED.equals(o.state)) throw new ApiError(GONE, "订单已取消");
        switch (action) {
            case "grab_order":
                if (!NEW.equals(o.state)) throw new ApiError(GONE, "订单已被抢");
                if (open(me).size() >= me.max_num) throw new ApiError(REFUSED, "已达到最大接单数" + me.max_num + "单");
                o.state = TO_STORE;
                o.rider = me.uid;
                o.taker = me.uid;
                o.at.put("taken", System.currentTimeMillis());
                return;
            case "accept_transfer":
            case "refuse_transfer":
                if (o.transfer == null || !me.uid.equals(o.transfer.to)) throw new ApiError(GONE, "转单已失效");
                if (action.equals("accept_transfer")) {
                    Transfer t = new Transfer();
                    t.from = o.rider;
                    t.to = me.uid;
                    t.atMillis = System.currentTimeMillis();
                    o.transfers.add(t);
                    o.rider = me.uid;
                }
                o.transfer = null;
                return;
            default:
        }
        if (NEW.equals(o.state)) throw new ApiError(WRONG_STATE, "订单尚未被接单");
        if (!me.uid.equals(o.rider)) throw new ApiError(NOT_YOURS, "该订单已不属于你");
        if (FINISHED.equals(o.state)) throw new ApiError(WRONG_STATE, "订单已完成");
        if (o.transfer != null) throw new ApiError(WRONG_STATE, "订单转单中，请等待对方处理");
        switch (action) {
            case "report_arrive_store":
                move(o, TO_STORE, AT_STORE, "arrived");
                return;
            case "pick_order":
                move(o, AT_STORE, DELIVERING, "picked");
                return;
            case "finish_order":
                move(o, DELIVERING, FINISHED, "finished");
                return;
            case "throw_order":
                if (DELIVERING.equals(o.state)) throw new ApiError(WRONG_STATE, "已取货的订单不能退单");
                o.state = NEW;
                o.rider = null;
                o.taker = null;
                o.assigned = false;
                o.at.remove("taken");
                o.at.remove("arrived");
                return;
            case "transfer_order":
                String to = trim(uid);
                if (to.isEmpty() || to.equals(me.uid)) throw new ApiError(REFUSED, "请先选择要转单的配送员");
                if (riderByUid(to) == null) throw new ApiError(REFUSED, "配送员不存在");
                o.transfer = new Pending();
                o.transfer.to = to;
                o.transfer.left_second = data.transfer_expire_second;
                o.transfer.until = System.currentTimeMillis() + data.transfer_expire_second * 1000L;
                return;
            default:
                throw new ApiError(WRONG_STATE, "不支持的操作");
        }
    }

    private static void move(Order o, String from, String to, String time) {
        if (!from.equals(o.state)) throw new ApiError(WRONG_STATE, "订单状态已变化，请刷新");
        o.state = to;
        o.at.put(time, System.currentTimeMillis());
    }

    /** An offer nobody took in time goes back to the rider who made it. */
    private void expireTransfers() {
        long now = System.currentTimeMillis();
        for (Order o : data.orders) {
            if (o.transfer != null && o.transfer.until <= now) o.transfer = null;
        }
    }

    private static String nextAction(Order o) {
        return TO_STORE.equals(o.state) ? "report_arrive_store" : AT_STORE.equals(o.state) ? "pick_order"
                : DELIVERING.equals(o.state) ? "finish_order" : null;
    }

    private JsonElement scanCheck(Rider me, String content) {
        String code = trim(content);
        Order found = null;
        for (Order o : data.orders) {
            if (code.equalsIgnoreCase(o.parcel)) found = o;
        }
        if (found == null) throw new ApiError(GONE, "无效的包裹码");
        if (!me.uid.equals(found.rider)) throw new ApiError(NOT_YOURS, "该包裹不属于你的订单");
        String action = nextAction(found);
        if (action == null) throw new ApiError(WRONG_STATE, "订单" + showStatus(me, found));
        JsonObject s = new JsonObject();
        s.addProperty("supply_id", found.id);
        s.addProperty("real_orderid", orderNo(found));
        s.addProperty("fetch_number", found.fetch_number);
        s.addProperty("show_status", showStatus(me, found));
        s.addProperty("action", action);
        s.addProperty("txt", action.equals("report_arrive_store") ? "我已到店" : action.equals("pick_order") ? "确认取货" : "确认送达");
        return s;
    }

    // --- detail, nearby riders, route ----------------------------------------------------------

    private boolean visible(Rider me, Order o) {
        if (NEW.equals(o.state) || me.uid.equals(o.rider) || me.uid.equals(o.taker)) return true;
        if (o.transfer != null && me.uid.equals(o.transfer.to)) return true;
        for (Transfer t : o.transfers) {
            if (me.uid.equals(t.from) || me.uid.equals(t.to)) return true;
        }
        return false;
    }

    private JsonElement detail(Rider me, Order o) {
        if (!visible(me, o)) throw new ApiError(GONE, "订单不存在");
        JsonObject card = card(me, o);
        JsonObject d = new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("real_orderid", orderNo(o));
        info.addProperty("order_type", o.type);
        info.addProperty("order_type_str", typeName(o.type));
        info.addProperty("expect_use_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(deliverDue(o))));
        int num = 0;
        for (JsonObject g : o.goods == null ? Collections.<JsonObject>emptyList() : o.goods) num += g.get("num").getAsInt();
        info.addProperty("num", num);
        info.addProperty("price", o.price);
        d.add("order", info);
        d.addProperty("is_new_order", NEW.equals(o.state));
        JsonObject income = new JsonObject();
        income.addProperty("freight_charge", o.freight);
        income.addProperty("plat_service_charge", o.service);
        income.addProperty("fee", o.tip);
        income.addProperty("income", income(o));
        d.add("income_details", income);
        JsonArray statuses = new JsonArray();
        statuses.add(statusItem("下单", o.at.get("created")));
        statuses.add(statusItem("取货", o.at.get("picked")));
        statuses.add(statusItem(CANCELLED.equals(o.state) ? "取消" : "送达", o.at.get(CANCELLED.equals(o.state) ? "cancelled" : "finished")));
        d.add("status_list", statuses);
        if (o.service_goods != null) d.add("service_goods", absolute(o.service_goods));
        d.addProperty("fetch_number", o.fetch_number);
        d.addProperty("transfer_order_expire_time", data.transfer_expire_second);
        d.add("goods", o.goods == null ? new JsonArray() : gson.toJsonTree(o.goods));
        d.addProperty("supply_id", o.id);
        JsonObject show = new JsonObject();
        JsonObject value = new JsonObject();
        long expect = o.expect_min * 60L;
        if (FINISHED.equals(o.state)) {
            long real = (o.at.get("finished") - o.at.get("created")) / 1000;
            show.addProperty("type", 2);
            value.addProperty("status", "已完成");
            value.addProperty("expect_arrive_second", expect);
            value.addProperty("real_arrive_second", real);
            value.addProperty("time_left_second", expect - real);
            value.addProperty("time_left_type", "送达");
        } else if (CANCELLED.equals(o.state)) {
            show.addProperty("type", 3);
            value.addProperty("status", "订单已取消：" + (o.cancel_reason == null ? "" : o.cancel_reason));
            value.addProperty("expect_arrive_second", expect);
        } else {
            show.addProperty("type", 1);
            value.addProperty("status", showStatus(me, o));
            value.addProperty("expect_arrive_second", expect);
            value.addProperty("time_left_second", card.get("time_left_second").getAsLong());
            value.addProperty("time_left_type", card.get("time_left_type").getAsString());
        }
        show.add("value", value);
        d.add("satus_show", show);
        d.add("deliver_user_fee", card.get("deliver_user_fee"));
        d.add("btns", card.get("btns"));
        d.add("pick_address", card.get("pick_address"));
        d.add("user_address", card.get("user_address"));
        d.add("phone_lists", card.get("phone_lists"));
        d.add("special", o.special == null ? new JsonArray() : gson.toJsonTree(o.special));
        return d;
    }

    private static JsonObject statusItem(String txt, Long at) {
        JsonObject s = new JsonObject();
        s.addProperty("txt", txt);
        s.addProperty("time", at == null ? "--:--" : new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(at)));
        return s;
    }

    private JsonElement nearby(Rider me, Order o) {
        if (!me.uid.equals(o.rider)) throw new ApiError(NOT_YOURS, "该订单已不属于你");
        Store s = store(o);
        List<Rider> others = new ArrayList<>();
        for (Rider r : data.riders) {
            if (!r.uid.equals(me.uid) && r.is_notice == 0 && r.status == 1) others.add(r);
        }
        others.sort(Comparator.comparingDouble(r -> km(r.lat, r.lng, s.lat, s.lng)));
        JsonArray a = new JsonArray();
        for (Rider r : others) {
            JsonObject x = new JsonObject();
            x.addProperty("uid", Long.parseLong(r.uid));
            x.addProperty("name", r.name);
            x.addProperty("phone", r.phone);
            x.addProperty("miles", String.format(Locale.ROOT, "%.1fkm", km(r.lat, r.lng, s.lat, s.lng)));
            a.add(x);
        }
        return a;
    }

    /**
     * The rider's open stops: pick-ups first (one stop per store), then deliveries, each list by
     * its due time. Each stop lists its orders as time tips.
     */
    private JsonElement route(Rider me) {
        List<Order> mine = open(me);
        List<JsonObject> picks = new ArrayList<>();
        Map<String, JsonObject> byStore = new HashMap<>();
        JsonArray a = new JsonArray();
        for (Order o : mine) {
            if (DELIVERING.equals(o.state)) continue;
            Store s = store(o);
            JsonObject stop = byStore.get(s.id);
            if (stop == null) {
                stop = stop("pick", s.name, s.address, s.lat, s.lng);
                byStore.put(s.id, stop);
                picks.add(stop);
            }
            stop.getAsJsonArray("time_tips").add(tip(o, "取货"));
        }
        for (JsonObject p : picks) a.add(p);
        List<Order> drops = new ArrayList<>(mine);
        drops.sort(Comparator.comparingLong(o -> deliverDue(o)));
        for (Order o : drops) {
            JsonObject stop = stop("deliver", o.customer.address, o.customer.detail + " " + o.customer.name,
                    o.customer.lat, o.customer.lng);
            stop.getAsJsonArray("time_tips").add(tip(o, "送达"));
            a.add(stop);
        }
        return a;
    }

    private static JsonObject stop(String type, String title, String sub, double lat, double lng) {
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.addProperty("title", title);
        s.addProperty("sub_title", sub);
        s.addProperty("lat", String.valueOf(lat));
        s.addProperty("lng", String.valueOf(lng));
        s.add("time_tips", new JsonArray());
        return s;
    }

    private JsonObject tip(Order o, String action) {
        JsonObject t = new JsonObject();
        long due = action.equals("送达") ? deliverDue(o) : pickDue(o);
        t.addProperty("left_second", (due - System.currentTimeMillis()) / 1000);
        t.addProperty("action", action);
        t.addProperty("fetch_numer", o.fetch_number);
        t.addProperty("supply_id", o.id);
        return t;
    }

    // --- polling -------------------------------------------------------------------------------

    private JsonElement pushMessage(Rider me, Map<String, String> form) {
        try {
            me.lng = Double.parseDouble(trim(form.get("lng")));
            me.lat = Double.parseDouble(trim(form.get("lat")));
        } catch (NumberFormatException ignored) {
            // keeps the last known position
        }
        boolean fresh = false;
        for (Order o : tab(me, "new")) {
            if (o.seq > me.lastSeenSeq) fresh = true;
        }
        me.lastSeenSeq = seq;
        JsonObject m = new JsonObject();
        m.addProperty("is_new_order", fresh);
        if (fresh) {
            JsonObject extras = new JsonObject();
            extras.addProperty("voice_mp3", base + "files/new_order.mp3");
            extras.addProperty("mp3_label", "new_order");
            extras.addProperty("voice_second", "2");
            extras.addProperty("url", "");
            extras.addProperty("js_url", "");
            m.add("extras", extras);
        }
        return m;
    }

    // --- ratings and reports -------------------------------------------------------------------

    private List<Rating> ratings(Rider me, String type) {
        List<Rating> list = new ArrayList<>();
        for (Rating r : data.ratings) {
            if (!r.uid.equals(me.uid)) continue;
            if ("good".equals(type) && r.score < 4 || "middle".equals(type) && r.score != 3
                    || "bad".equals(type) && r.score > 2) continue;
            list.add(r);
        }
        list.sort(Comparator.comparingInt(r -> r.min_ago));
        return list;
    }

    private JsonElement reply(Rider me) {
        List<Rating> all = ratings(me, "all");
        double sum = 0;
        List<String> names = new ArrayList<>();
        for (Rating r : all) {
            sum += r.score;
            if (!names.contains(r.name)) names.add(r.name);
        }
        JsonObject o = new JsonObject();
        o.addProperty("score", all.isEmpty() ? 0 : Math.round(sum / all.size() * 10) / 10.0);
        o.addProperty("good", ratings(me, "good").size());
        o.addProperty("middle", ratings(me, "middle").size());
        o.addProperty("bad", ratings(me, "bad").size());
        o.addProperty("total", all.size());
        o.addProperty("user_count", names.size());
        return o;
    }

    private JsonElement replyList(Rider me, Map<String, String> form) {
        List<Rating> list = ratings(me, trim(form.get("score_type")));
        int page = Math.max(1, toInt(form.get("page"), 1));
        int size = Math.max(1, toInt(form.get("page_sise"), 20));
        JsonArray a = new JsonArray();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            Rating r = list.get(i);
            JsonObject x = new JsonObject();
            x.addProperty("name", r.name);
            x.addProperty("avatar", "");
            x.addProperty("score", r.score);
            x.addProperty("comment", r.comment);
            x.addProperty("comment_time", f.format(new Date(System.currentTimeMillis() - r.min_ago * 60000L)));
            a.add(x);
        }
        return a;
    }

    /** The day's [start, end) in millis; "" is today, else yyyy-MM-dd. */
    private static long[] day(String date) {
        Calendar c = Calendar.getInstance();
        if (date != null && !date.trim().isEmpty()) {
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date.trim()));
            } catch (java.text.ParseException e) {
                throw new ApiError(REFUSED, "日期格式错误");
            }
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    private static boolean in(Long t, long[] range) {
        return t != null && t >= range[0] && t < range[1];
    }

    private List<Order> finishedOn(Rider me, long[] range) {
        List<Order> list = new ArrayList<>();
        for (Order o : data.orders) {
            if (FINISHED.equals(o.state) && me.uid.equals(o.rider) && in(o.at.get("finished"), range)) list.add(o);
        }
        return list;
    }

    private List<Order> logOf(Rider me, String status, long[] range) {
        List<Order> list = new ArrayList<>();
        for (Order o : data.orders) {
            if ("cancel".equals(status) ? CANCELLED.equals(o.state) && me.uid.equals(o.rider) && in(o.at.get("cancelled"), range)
                    : "transfer".equals(status) ? transferredOut(me, o, range) : false) {
                list.add(o);
            }
        }
        if ("finish".equals(status)) list.addAll(finishedOn(me, range));
        return list;
    }

    private static boolean transferredOut(Rider me, Order o, long[] range) {
        for (Transfer t : o.transfers) {
            if (me.uid.equals(t.from) && in(t.atMillis, range)) return true;
        }
        return false;
    }

    private double miles(List<Order> orders) {
        double km = 0;
        for (Order o : orders) {
            Store s = store(o);
            km += km(s.lat, s.lng, o.customer.lat, o.customer.lng);
        }
        return km;
    }

    private JsonElement dayReport(Rider me, String date) {
        long[] range = day(date);
        List<Order> finished = finishedOn(me, range);
        int grab = 0, assign = 0;
        for (Order o : data.orders) {
            if (me.uid.equals(o.taker) && in(o.at.get("taken"), range)) {
                if (o.assigned) assign++;
                else grab++;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("finish_count", finished.size());
        r.addProperty("cancel_count", logOf(me, "cancel", range).size());
        r.addProperty("grab_count", grab);
        r.addProperty("assign_count", assign);
        r.addProperty("transfer_count", logOf(me, "transfer", range).size());
        r.addProperty("total_miles", String.format(Locale.ROOT, "%.1f", miles(finished)));
        return r;
    }

    /** This month and the two before it. */
    private JsonElement monthReport(Rider me) {
        JsonArray a = new JsonArray();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
        for (int i = 0; i < 3; i++) {
            long start = c.getTimeInMillis();
            int month = c.get(Calendar.MONTH) + 1;
            c.add(Calendar.MONTH, 1);
            long[] range = {start, c.getTimeInMillis()};
            List<Order> finished = finishedOn(me, range);
            JsonObject m = new JsonObject();
            m.addProperty("month", month + "月");
            m.addProperty("date_range", f.format(new Date(range[0])) + "-" + f.format(new Date(range[1] - 1)));
            m.addProperty("finish_count", finished.size());
            m.addProperty("cancel_count", logOf(me, "cancel", range).size());
            m.addProperty("total_miles", String.format(Locale.ROOT, "%.1f", miles(finished)));
            a.add(m);
            c.add(Calendar.MONTH, -2);
        }
        return a;
    }

    private JsonElement orderLog(Rider me, String status, String date) {
        JsonArray a = new JsonArray();
        for (Order o : logOf(me, trim(status), day(date))) {
            JsonObject c = card(me, o);
            c.add("btns", JsonNull.INSTANCE);
            a.add(c);
        }
        return a;
    }

    // --- helpers -------------------------------------------------------------------------------

    private Order order(String supplyId) {
        long id;
        try {
            id = Long.parseLong(trim(supplyId));
        } catch (NumberFormatException e) {
            throw new ApiError(GONE, "订单不存在");
        }
        for (Order o : data.orders) {
            if (o.id == id) return o;
        }
        throw new ApiError(GONE, "订单不存在");
    }

    private Store store(Order o) {
        for (Store s : data.stores) {
            if (s.id.equals(o.store)) return s;
        }
        throw new IllegalStateException("order " + o.id + " names no known store");
    }

    private Rider riderByUid(String uid) {
        for (Rider r : data.riders) {
            if (r.uid.equals(uid)) return r;
        }
        return null;
    }

    private Rider riderByPhone(String phone) {
        for (Rider r : data.riders) {
            if (r.phone.equals(phone)) return r;
        }
        return null;
    }

    private long pickDue(Order o) {
        return o.at.get("created") + o.expect_min * 30000L;
    }

    private long deliverDue(Order o) {
        return o.at.get("created") + o.expect_min * 60000L;
    }

    private long due(Order o) {
        return DELIVERING.equals(o.state) ? deliverDue(o) : pickDue(o);
    }

    private int statusNumber(Order o) {
        for (int i = 0; i < STATES.length; i++) {
            if (STATES[i].equals(o.state)) return i + 1;
        }
        return 0;
    }

    private String showStatus(Rider me, Order o) {
        if (o.transfer != null) return me.uid.equals(o.transfer.to) ? "转单待接受" : "转单中";
        switch (o.state) {
            case NEW: return "新订单";
            case TO_STORE: return "待到店";
            case AT_STORE: return "已到店";
            case DELIVERING: return "配送中";
            case FINISHED: return "已完成";
            default: return "已取消";
        }
    }

    private static String typeName(String type) {
        return "help_buy".equals(type) ? "帮买" : "help_send".equals(type) ? "帮送" : "外卖";
    }

    private String orderNo(Order o) {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(o.at.get("created"))) + o.id;
    }

    private static double income(Order o) {
        return Double.parseDouble(o.freight) - Double.parseDouble(o.service) + Double.parseDouble(o.tip);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static JsonObject obj(String key, int value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(trim(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
