// A stand-in for the app's backend, written for the tests and the start: the state in memory (started from
// seed.json) and the endpoints of the session, account, linked accounts, butler, SOS, homes, rooms, members,
// safety devices and messages. Shop, cart, orders and addresses are in Shop; the web pages in Pages.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Handler;
import backend.BackendServer.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Api {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long SOS_INTERVAL = 300_000L;
    static final long CODE_MILLIS = 300_000L;

    final Map<String, Route> routes = new HashMap<>();
    final JSONObject seed;
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, JSONObject> homes = new LinkedHashMap<>();
    final Map<String, JSONObject> devices = new LinkedHashMap<>();
    final Map<String, JSONObject> tokens = new HashMap<>();
    final Map<String, JSONObject> smsCodes = new HashMap<>();
    final Map<String, Object[]> files = new HashMap<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final long tokenMillis = Long.getLong("backend.tokenSeconds", 7200) * 1000;
    final Shop shop;
    int sequence = 5000;

    Api(String seedFile) throws Exception {
        seed = JSON.parseObject(Files.readString(Path.of(seedFile), StandardCharsets.UTF_8));
        shop = new Shop(this);
        for (JSONObject s : list(seed, "users")) {
            JSONObject u = newUser(s.getString("phone"), s.getString("userCode"));
            u.put("name", s.getString("name"));
            u.put("sex", s.getIntValue("sex"));
            for (JSONObject h : list(s, "homes")) {
                JSONObject home = newHome(u, h.getString("homeName"), h.getString("myHomeCode"));
                home.putAll(h);
                home.put("members", array(u.getString("userCode")));
                home.putIfAbsent("situation", new JSONObject());
            }
            for (JSONObject a : list(s, "addresses")) {
                u.getJSONArray("addresses").add(shop.address(a, code("A")));
            }
            for (JSONObject m : list(s, "messages")) {
                JSONObject shopOf = m.getString("shopCode") == null ? null : shopOf(m.getString("shopCode"));
                message(u, m.getIntValue("messageType"), m.getString("shopCode"), m.getString("msgTitle"), m.getString("msgContent"),
                        null, o("businessData", ago(m.getIntValue("minutesAgo")))).put("businessImg", shopOf == null ? "" : shopOf.getString("fileUrl"));
            }
        }
        for (JSONObject s : list(seed, "users")) {
            for (JSONObject h : list(s, "homes")) {
                for (String phone : strings(h, "members")) {
                    homes.get(h.getString("myHomeCode")).getJSONArray("members").add(byPhone(phone).getString("userCode"));
                }
            }
            for (JSONObject r : list(s, "relations")) {
                link(users.get(s.getString("userCode")), byPhone(r.getString("phone")), r.getString("relationRemark"), r.getIntValue("urgentFlag"));
            }
        }
        for (JSONObject d : list(seed, "devices")) {
            JSONObject device = new JSONObject(true);
            device.putAll(d);
            device.put("owner", d.getString("owner") == null ? null : byPhone(d.getString("owner")).getString("userCode"));
            device.put("homeCode", d.getString("home"));
            device.put("rooms", d.getJSONArray("rooms") == null ? new JSONArray() : d.getJSONArray("rooms"));
            JSONArray messages = new JSONArray();
            for (JSONObject m : list(d, "messages")) {
                messages.add(deviceMessage(m, ago(m.getIntValue("minutesAgo"))));
            }
            device.put("messages", messages);
            devices.put(d.getString("deviceCode"), device);
        }
        routes();
    }

    void routes() {
        route("zpzOauthOauthClientDetails/trace", 20000000, 'O', false, this::trace);
        route("oauth/token", 10000001, 'O', false, this::token);
        route("authentication/sendMsgCode", 0, 'S', false, this::sendMsgCode);
        route("authentication/logout", 900280008, 'S', true, this::logout);
        route("myAccount/logout", 100003, 'S', true, this::cancelAccount);
        route("myAccount/getMyAccountInfo", 900220002, 'O', true, c -> accountInfo(c.user));
        route("myAccount/saveMyAccountRealInfo", 900220003, 'S', true, this::saveRealInfo);
        route("myAccount/saveMyAccountProfilePhoto", 900220001, 'S', true, c -> set(c.user, "profilePhoto", c.s("profilePhoto")));
        route("myAccount/getAccountRelationQRCode", 900220010, 'S', true, c -> c.host + "qr/" + c.user.getString("userCode") + ".png");
        route("myAccount/confirmAccountInfo", 900220005, 'O', true, this::confirmAccount);
        route("myAccount/saveAccountRelation", 900220006, 'S', true, this::saveRelation);
        route("myAccount/getMyAccountRelationList", 900220004, 'O', true,
                c -> o("listVos", relations(c.user).stream().map(this::relationView).collect(Collectors.toList())));
        route("myAccount/getMyAccountRelationDetail", 900210025, 'O', true, c -> relationView(relation(c.user, c.s("bindRelationId"))));
        route("myAccount/removeAccountRelation", 900220008, 'S', true, this::removeRelation);
        route("myAccount/saveAccountRelationRemark", 900220009, 'S', true,
                c -> set(relation(c.user, c.s("id")), "relationRemark", c.s("relationRemark")));
        route("myAccount/saveAccountRelationUrgent", 900220011, 'S', true,
                c -> set(relation(c.user, c.s("id")), "urgentFlag", c.n("urgentFlag", 0) == 1 ? 1 : 0));
        route("myAccount/getStewardInformation", 900570008, 'O', true, c -> butler().fluentPut("userCount", users.size()));
        route("phoneCall/getStewardNumber", 900210028, 'O', true,
                c -> o("phone", butler().getString("phone"), "realName", butler().getString("realName"), "servicePhone", butler().getString("servicePhone")));
        route("phoneCall/getFamilyNumber", 900210027, 'O', true, this::familyNumbers);
        route("tim/getUserSig", 900570007, 'O', true, this::userSig);
        route("index/sosTime", 900280007, 'O', true, c -> o("sosTime", String.valueOf(sosWait(c.user))));
        route("index/sos", 900230000, 'O', true, this::sos);
        route("question/feedback", 900210026, 'S', true, c -> feedback(c, c.s("type").isEmpty() ? "请选择问题类型" : null));
        route("sysDict/getDict", 90011001, 'L', true, c -> dict(c.s("dictType")));
        route("file/singleUpload", 2150003, 'O', true, this::uploadOne);
        route("file/upLoadByImgList", 900270006, 'L', true, c -> upload(c).stream().map(u -> u.getString("fileUrl")).collect(Collectors.toList()));

        route("myHome/getMyHomeList", 900210002, 'O', true, c -> o("list", myHomes(c.user).stream().map(h -> o("id", h.getString("id"),
                "myHomeCode", h.getString("myHomeCode"), "homeName", h.getString("homeName"), "isLive", h.getIntValue("isLive"),
                "isSelf", isCreator(c.user, h) ? 1 : 2, "createBy", users.get(h.getString("creator")).getString("name"))).collect(Collectors.toList())));
        route("myHome/homeAdd", 900210001, 'S', true, this::homeAdd);
        route("myHome/getHomeDetail", 900210003, 'O', true, this::homeDetail);
        route("myHome/homeEdit", 900210004, 'S', true, this::homeEdit);
        route("myHome/getHomeSituationList", 900210013, 'O', true, this::situationList);
        route("myHome/homeSituationEdit", 900210014, 'S', true, this::situationEdit);
        route("myHome/getMyRoomList", 900210008, 'O', true, c -> o("list", list(home(c), "rooms").stream().map(r -> o("roomName",
                r.getString("roomName"), "myRoomCode", r.getString("myRoomCode"), "homeCode", c.s("homeCode"))).collect(Collectors.toList())));
        route("myHome/addMyRoom", 900210009, 'S', true, this::addRoom);
        route("myHome/roomDetail", 900210012, 'O', true, this::roomDetail);
        route("myHome/editMyRoom", 900210010, 'S', true, this::editRoom);
        route("myHome/editRoomDevice", 900210011, 'S', true, this::editRoomDevices);
        route("myHome/getHomePerson", 900210005, 'O', true, c -> o("list", persons(c.user, home(c))));
        route("myHome/getPersonDetail", 900210007, 'O', true, this::personDetail);
        route("myHome/getCanChoosePersonList", 900210025, 'O', true, this::choosablePersons);
        route("myHome/homePersonAdd", 900210006, 'S', true, this::addPersons);

        route("security/deviceList", 900231003, 'O', true, this::deviceList);
        route("security/deviceState", 900570018, 'O', true, this::deviceState);
        route("security/deviceDetail", 900231004, 'O', true, c -> found(visibleDevice(c.user, c.s("deviceCode"))));
        route("security/findDevice", 900231001, 'O', true, this::findDevice);
        route("security/bindDevice", 900231002, 'O', true, this::bindDevice);
        route("myDevice/getMyDeviceList", 900210015, 'O', true, this::myDevices);
        route("myDevice/getMyDeviceDetail", 900210016, 'O', true, this::deviceDetail);
        route("myDevice/editDeviceRemarkName", 900210018, 'S', true, c -> set(ownDevice(c), "remarkName", c.s("remarkName")));
        route("myDevice/deviceCallOff", 900210024, 'S', true, this::callOff);
        route("myDevice/deviceHomeList", 900210023, 'O', true, this::deviceHomes);
        route("myDevice/deviceChooseHome", 900210022, 'S', true, this::chooseHome);
        route("myDevice/roomListByDeviceCode", 900210021, 'O', true, this::deviceRooms);
        route("myDevice/editDeviceRoom", 900210017, 'S', true, this::editDeviceRoom);
        route("myDevice/getPersonList", 900210019, 'O', true, c -> o("list", c.s("homeCode").isEmpty() ? List.of() : persons(c.user, home(c))));
        route("myDevice/deviceFeedback", 900210020, 'S', true, c -> feedback(c, visibleDevice(c.user, c.s("deviceCode")) == null
                || !c.s("phone").matches("1\\d{10}") ? "请输入正确的手机号" : null));
        route("deviceMsg/getMsgCount", 900230004, 'O', true, this::messageCount);
        route("deviceMsg/findMsgList", 900230001, 'O', true, this::deviceMessages);
        route("deviceMsg/getMsgDetail", 900230002, 'O', true, this::deviceMessageDetail);
        route("deviceMsg/modifyMsgStatus", 900230003, 'S', true, this::handleAlarm);

        route("message/category", 900135001, 'O', true, this::categories);
        route("message/list", 900135002, 'O', true, c -> page(c, messages(c.user, c.n("messageType", 0), c.s("shopCode")), "list"));
        route("message/shopList", 900280005, 'O', true, this::shopMessages);
        route("message/clearAllByType", 900280004, 'S', true, c -> {
            messages(c.user, c.n("messageType", 0), c.s("shopCode")).forEach(m -> m.put("read", true));
            return null;
        });
        route("message/clearAll", 900280003, 'S', true, c -> {
            list(c.user, "messages").forEach(m -> m.put("read", true));
            return null;
        });
        shop.routes();
    }

    void route(String path, int code, char kind, boolean user, Handler handler) {
        routes.put(path, new Route(code, kind, user, handler));
    }

    // ---- session ----

    Object trace(Call c) {
        if (!seed.getString("clientId").equals(c.s("clientId"))) {
            throw new Fail(1001, "未知的客户端");
        }
        return BackendServer.trace();
    }

    Object sendMsgCode(Call c) {
        BackendServer.checkBasic(c.ex.getRequestHeaders().getFirst("Authorization"));
        String phone = c.s("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(1001, "请输入正确的手机号");
        }
        String code = String.format("%06d", BackendServer.RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, o("code", code, "until", System.currentTimeMillis() + CODE_MILLIS));
        // The code is only printed to standard output and kept in smsCodes until CODE_MILLIS
        // (300,000 ms, five minutes) have passed; in this stub no SMS is sent, unlike a real
        // SMS-code service, which delivers the code to the phone.
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return null;
    }

    /** oauth/token: grant_type password (SMS code: username = phone, password = code) or refresh_token. */
    Object token(Call c) {
        BackendServer.checkBasic(c.ex.getRequestHeaders().getFirst("Authorization"));
        if ("refresh_token".equals(c.s("grant_type"))) {
            JSONObject refresh = tokens.get(c.s("refresh_token"));
            if (refresh == null || !"refresh".equals(refresh.getString("kind")) || refresh.getLongValue("until") < System.currentTimeMillis()) {
                throw new Fail(10037, "登录已失效，请重新登录");
            }
            if (refresh.getBooleanValue("replaced")) {
                throw new Fail(10041, "账号已在其他设备登录");
            }
            return loginBean(users.get(refresh.getString("userCode")), c.s("refresh_token"));
        }
        if (!"password".equals(c.s("grant_type"))) {
            throw new Fail(1001, "不支持的授权方式");
        }
        if ("one_click_login".equals(c.s("auth_type"))) {
            throw new Fail(1001, "一键登录不可用，请使用验证码登录");
        }
        String phone = c.s("username");
        JSONObject sent = smsCodes.get(phone);
        if (sent == null || !sent.getString("code").equals(c.s("password")) || sent.getLongValue("until") < System.currentTimeMillis()) {
            throw new Fail(1001, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
        JSONObject user = byPhone(phone);
        if (user == null) {
            user = newUser(phone, null);
        }
        for (JSONObject t : tokens.values()) {
            if (t.getString("userCode").equals(user.getString("userCode"))) {
                t.put("replaced", true);
            }
        }
        return loginBean(user, null);
    }

    JSONObject loginBean(JSONObject user, String refresh) {
        long now = System.currentTimeMillis();
        String access = UUID.randomUUID().toString();
        tokens.put(access, o("kind", "access", "userCode", user.getString("userCode"), "until", now + tokenMillis));
        if (refresh == null) {
            refresh = UUID.randomUUID().toString();
            tokens.put(refresh, o("kind", "refresh", "userCode", user.getString("userCode"), "until", now + 30L * 86_400_000));
        }
        String ucode = user.getString("userCode");
        return o("value", access, "tokenType", "bearer", "expiresIn", (int) (tokenMillis / 1000), "expiration", now + tokenMillis,
                "expired", false, "scope", List.of("all"),
                "refreshToken", o("value", refresh, "expiration", tokens.get(refresh).getLongValue("until")),
                "additionalInformation", o("jti", UUID.randomUUID().toString(), "ucode", ucode, "role", "user", "author", user.getString("phone"),
                        "license", java.util.Base64.getEncoder().encodeToString(("CLIENT_ID:" + ucode).getBytes(StandardCharsets.UTF_8))));
    }

    /** The caller of a bearer token: 10037 unknown, 10041 replaced by a newer login, 10038 expired. */
    JSONObject session(String authorization) {
        String[] parts = authorization == null ? new String[0] : authorization.trim().split("\\s+");
        JSONObject t = parts.length == 2 && parts[0].equalsIgnoreCase("bearer") ? tokens.get(parts[1]) : null;
        if (t == null || !"access".equals(t.getString("kind")) || !users.containsKey(t.getString("userCode"))) {
            throw new Fail(10037, "登录已失效，请重新登录");
        }
        if (t.getBooleanValue("replaced")) {
            throw new Fail(10041, "账号已在其他设备登录");
        }
        if (t.getLongValue("until") < System.currentTimeMillis()) {
            throw new Fail(10038, "登录已过期");
        }
        return users.get(t.getString("userCode"));
    }

    Object logout(Call c) {
        tokens.values().removeIf(t -> t.getString("userCode").equals(c.user.getString("userCode")));
        return null;
    }

    /** Cancels the account: the user, their sessions, links, memberships and bindings go. */
    Object cancelAccount(Call c) {
        String me = c.user.getString("userCode");
        logout(c);
        for (JSONObject r : relations(c.user)) {
            JSONObject back = reverse(r);
            if (back != null) {
                back.put("bindFlag", 2);
            }
        }
        homes.values().removeIf(h -> h.getString("creator").equals(me));
        homes.values().forEach(h -> h.getJSONArray("members").remove(me));
        devices.values().stream().filter(d -> me.equals(d.getString("owner"))).forEach(this::unbind);
        users.remove(me);
        return null;
    }

    // ---- account and linked accounts ----

    JSONObject newUser(String phone, String userCode) {
        JSONObject u = o("userCode", userCode != null ? userCode : code("U"), "phone", phone, "name", "", "profilePhoto", "",
                "identityCard", "", "birthday", "", "sex", 0, "lastSos", 0L);
        for (String key : new String[] {"addresses", "relations", "messages", "cart", "settle"}) {
            u.put(key, new JSONArray());
        }
        users.put(u.getString("userCode"), u);
        return u;
    }

    JSONObject byPhone(String phone) {
        return users.values().stream().filter(u -> u.getString("phone").equals(phone)).findFirst().orElse(null);
    }

    JSONObject accountInfo(JSONObject u) {
        return o("userCode", u.getString("userCode"), "name", u.getString("name"), "userName", u.getString("phone"),
                "phoneNumber", u.getString("phone"), "profilePhoto", u.getString("profilePhoto"), "identityCard", u.getString("identityCard"),
                "birthday", u.getString("birthday"), "age", u.getInteger("age"), "sex", u.getIntValue("sex"),
                "accountCount", String.valueOf(relations(u).stream().filter(r -> r.getIntValue("bindFlag") == 1).count()));
    }

    /** Real name and ID card; birthday, age and sex are read off the 18-digit card number. */
    Object saveRealInfo(Call c) {
        String card = c.s("identityCard").toUpperCase();
        if (c.s("name").isEmpty()) {
            throw new Fail(1001, "请输入姓名");
        }
        LocalDate birthday;
        try {
            if (!card.matches("\\d{17}[\\dX]")) {
                throw new IllegalArgumentException();
            }
            birthday = LocalDate.parse(card.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            throw new Fail(1001, "身份证号格式不正确");
        }
        c.user.put("name", c.s("name"));
        c.user.put("identityCard", card);
        c.user.put("birthday", birthday.toString());
        c.user.put("age", Period.between(birthday, LocalDate.now()).getYears());
        c.user.put("sex", (card.charAt(16) - '0') % 2 == 1 ? 1 : 2);
        return null;
    }

    /** The user behind a scanned QR text (their userCode); 9002010 when it cannot be linked. */
    JSONObject linkable(Call c, String userCode) {
        JSONObject other = users.get(userCode);
        if (other == null || other == c.user) {
            throw new Fail(9002010, other == null ? "未找到该用户" : "不能关联自己");
        }
        if (relations(c.user).stream().anyMatch(r -> r.getString("bindUserCode").equals(userCode) && r.getIntValue("bindFlag") == 1)) {
            throw new Fail(9002010, "已关联该用户");
        }
        return other;
    }

    Object confirmAccount(Call c) {
        JSONObject other = linkable(c, c.s("userCode"));
        return o("userCode", other.getString("userCode"), "name", other.getString("name"), "userName", other.getString("phone"),
                "profilePhoto", other.getString("profilePhoto"), "urgentEnable", 0);
    }

    Object saveRelation(Call c) {
        JSONObject other = linkable(c, c.s("bindUserCode"));
        link(c.user, other, c.s("relationRemark"), c.n("urgentFlag", 0));
        message(other, 4, null, "账号关联", displayName(c.user) + " 已与您关联账号", null, new JSONObject());
        return null;
    }

    /** Links two accounts both ways (a deleted link comes back). */
    void link(JSONObject me, JSONObject other, String remark, int urgent) {
        for (JSONObject[] pair : new JSONObject[][] {{me, other}, {other, me}}) {
            JSONObject r = relations(pair[0]).stream().filter(x -> x.getString("bindUserCode").equals(pair[1].getString("userCode")))
                    .findFirst().orElse(null);
            if (r == null) {
                r = o("id", ++sequence, "userCode", pair[0].getString("userCode"), "bindUserCode", pair[1].getString("userCode"),
                        "relationRemark", "", "urgentFlag", 0, "source", pair[0] == me ? 1 : 2, "relation", 0);
                pair[0].getJSONArray("relations").add(r);
            }
            r.put("bindFlag", 1);
            if (pair[0] == me) {
                r.put("relationRemark", remark);
                r.put("urgentFlag", urgent == 1 ? 1 : 0);
            }
        }
    }

    Object removeRelation(Call c) {
        JSONObject r = relation(c.user, c.s("bindRelationId"));
        for (JSONObject x : new JSONObject[] {r, reverse(r)}) {
            if (x != null) {
                x.put("bindFlag", 2);
                x.put("urgentFlag", 0);
            }
        }
        return null;
    }

    List<JSONObject> relations(JSONObject u) {
        return list(u, "relations");
    }

    JSONObject relation(JSONObject u, String id) {
        return relations(u).stream().filter(r -> r.getString("id").equals(id)).findFirst().orElseThrow(() -> new Fail(404, "关联关系不存在"));
    }

    JSONObject reverse(JSONObject r) {
        JSONObject other = users.get(r.getString("bindUserCode"));
        return other == null ? null : relations(other).stream().filter(x -> x.getString("bindUserCode").equals(r.getString("userCode")))
                .findFirst().orElse(null);
    }

    JSONObject relationView(JSONObject r) {
        JSONObject other = users.getOrDefault(r.getString("bindUserCode"), o("name", "已注销用户", "phone", "", "profilePhoto", ""));
        return o("id", r.getIntValue("id"), "userCode", r.getString("userCode"), "bindUserCode", r.getString("bindUserCode"),
                "bindName", displayName(other), "bindPhone", other.getString("phone"), "profilePhoto", other.getString("profilePhoto"),
                "relationRemark", r.getString("relationRemark"), "bindFlag", r.getIntValue("bindFlag"),
                "bindFlagStr", r.getIntValue("bindFlag") == 1 ? "已关联" : "已删除", "bindFlagLabel", r.getIntValue("bindFlag") == 1 ? "已关联" : "已删除",
                "urgentFlag", r.getIntValue("urgentFlag"), "urgentEnable", 0, "source", r.getIntValue("source"), "relation", r.getIntValue("relation"));
    }

    /** Linked accounts (live links), the urgent contacts first. */
    List<JSONObject> linked(JSONObject u) {
        return relations(u).stream().filter(r -> r.getIntValue("bindFlag") == 1 && users.containsKey(r.getString("bindUserCode")))
                .sorted((a, b) -> b.getIntValue("urgentFlag") - a.getIntValue("urgentFlag")).collect(Collectors.toList());
    }

    Object familyNumbers(Call c) {
        return o("familyNumberVoList", linked(c.user).stream().map(r -> {
            JSONObject other = users.get(r.getString("bindUserCode"));
            return o("phone", other.getString("phone"), "name", displayName(other), "photoUrl", other.getString("profilePhoto"),
                    "relationRemark", r.getString("relationRemark"), "sex", other.getString("sex"));
        }).collect(Collectors.toList()));
    }

    String displayName(JSONObject u) {
        return u.getString("name") == null || u.getString("name").isEmpty() ? u.getString("phone") : u.getString("name");
    }

    JSONObject butler() {
        return seed.getJSONObject("butler").clone();
    }

    /** The IM signature: an HMAC over the IM user id and an expiry, under a secret of this server. */
    Object userSig(Call c) throws Exception {
        String id = c.s("userPhone");
        if (id.isEmpty()) {
            throw new Fail(1001, "缺少 IM 用户标识");
        }
        long expire = System.currentTimeMillis() / 1000 + 86_400 * 7;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(BackendServer.signKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String sig = java.util.Base64.getEncoder().encodeToString(mac.doFinal((id + ":" + expire).getBytes(StandardCharsets.UTF_8)));
        return o("appId", seed.getIntValue("imAppId"), "userSig", sig + ":" + expire, "userCode", c.user.getString("userCode"),
                "userPhone", id, "phoneNumber", c.user.getString("phone"));
    }

    long sosWait(JSONObject u) {
        return Math.max(0, (u.getLongValue("lastSos") + SOS_INTERVAL - System.currentTimeMillis() + 999) / 1000);
    }

    /** An SOS: at most one per 5 minutes (9002008); the butler and the urgent contacts are told. */
    Object sos(Call c) {
        if (sosWait(c.user) > 0) {
            throw new Fail(9002008, "每次求救间隔时间为5分钟");
        }
        c.user.put("lastSos", System.currentTimeMillis());
        String order = code("WO");
        String where = c.s("position").isEmpty() ? c.s("latitude") + "," + c.s("longitude") : c.s("position");
        c.user.put("lastSosOrder", o("workOrderCode", order, "latitude", c.s("latitude"), "longitude", c.s("longitude"), "position", c.s("position")));
        JSONObject b = butler();
        message(c.user, 4, null, "求救已发出", "管家 " + b.getString("realName") + " 已收到您的求救（" + where + "）", order,
                o("realName", b.getString("realName"), "servicePhone", b.getString("servicePhone")));
        for (JSONObject r : linked(c.user)) {
            if (r.getIntValue("urgentFlag") == 1) {
                message(users.get(r.getString("bindUserCode")), 4, null, "紧急求救", displayName(c.user) + " 发出求救：" + where, order,
                        o("realName", displayName(c.user), "servicePhone", c.user.getString("phone")));
            }
        }
        return o("workOrderCode", order);
    }

    Object feedback(Call c, String invalid) {
        if (c.s("question").length() < 5 || c.s("question").length() > 500 || invalid != null) {
            throw new Fail(1001, invalid != null ? invalid : "问题描述需 5 到 500 字");
        }
        feedback.add(o("userCode", c.user.getString("userCode"), "question", c.s("question"), "type", c.s("type"),
                "phone", c.s("phone"), "deviceCode", c.s("deviceCode"), "createDate", now()));
        return null;
    }

    List<JSONObject> dict(String type) {
        return list(seed.getJSONObject("dicts"), type).stream().map(d -> d.clone()).collect(Collectors.toList());
    }

    // ---- files ----

    Object uploadOne(Call c) throws Exception {
        List<JSONObject> saved = upload(c);
        if (saved.isEmpty()) {
            throw new Fail(1001, "未收到文件");
        }
        return saved.get(0);
    }

    /** Stores every file part of a multipart body; each is then served at files/<name>. */
    List<JSONObject> upload(Call c) {
        String type = c.ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        List<JSONObject> saved = new ArrayList<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("filename=")) {
                continue;
            }
            String head = part.substring(0, split);
            String extension = head.replaceAll("(?s).*filename=\"[^\"]*?(\\.\\w+)?\".*", "$1");
            String name = code("F") + (extension.isEmpty() ? "." + (c.s("fileExtName").isEmpty() ? "jpg" : c.s("fileExtName")) : extension);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String mime = head.replaceAll("(?s).*Content-Type:\\s*([^\\r\\n]+).*", "$1");
            files.put(name, new Object[] {mime.equals(head) ? "application/octet-stream" : mime.trim(), content.getBytes(StandardCharsets.ISO_8859_1)});
            saved.add(o("fileUrl", c.host + "files/" + name, "fullPath", "files/" + name));
        }
        return saved;
    }

    /** GET: the web pages, uploaded files and QR images. */
    Object[] page(String path, String host) {
        if (path.startsWith("files/")) {
            return files.get(path.substring(6));
        }
        if (path.matches("qr/[^/]+\\.png")) {
            return new Object[] {"image/png", Pages.qr(path.substring(3, path.length() - 4))};
        }
        if (path.equals("yszc/") || path.equals("yszc/index.html")) {
            return html(Pages.agreement(seed.getJSONObject("pages")));
        }
        if (path.equals("providepay/") || path.equals("providepay/index.html")) {
            return html(Pages.shop());
        }
        return null;
    }

    static Object[] html(String text) {
        return new Object[] {"text/html;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8)};
    }

    // ---- homes, rooms, members ----

    JSONObject newHome(JSONObject creator, String name, String homeCode) {
        String codeOf = homeCode != null ? homeCode : code("H");
        JSONObject h = o("id", String.valueOf(++sequence), "myHomeCode", codeOf, "homeName", name, "creator", creator.getString("userCode"),
                "members", array(creator.getString("userCode")), "isLive", 0, "homeMeasure", "", "address", "",
                "latitude", "", "longitude", "", "situation", new JSONObject(), "rooms", new JSONArray());
        homes.put(codeOf, h);
        return h;
    }

    List<JSONObject> myHomes(JSONObject u) {
        return homes.values().stream().filter(h -> h.getJSONArray("members").contains(u.getString("userCode"))).collect(Collectors.toList());
    }

    boolean isCreator(JSONObject u, JSONObject h) {
        return h.getString("creator").equals(u.getString("userCode"));
    }

    /** The home named by homeCode (or myHomeCode), which the caller must belong to. */
    JSONObject home(Call c) {
        String codeOf = c.s("homeCode").isEmpty() ? c.s("myHomeCode") : c.s("homeCode");
        JSONObject h = homes.get(codeOf);
        if (h == null || !h.getJSONArray("members").contains(c.user.getString("userCode"))) {
            throw new Fail(404, "家不存在");
        }
        return h;
    }

    Object homeAdd(Call c) {
        if (c.s("homeName").isEmpty()) {
            throw new Fail(1001, "请输入家的名称");
        }
        return newHome(c.user, c.s("homeName"), null).getString("myHomeCode");
    }

    Object homeDetail(Call c) {
        JSONObject h = home(c);
        return o("id", h.getString("id"), "myHomeCode", h.getString("myHomeCode"), "homeName", h.getString("homeName"),
                "personCount", h.getJSONArray("members").size(), "roomCount", h.getJSONArray("rooms").size(),
                "homeMeasure", h.getString("homeMeasure"), "homeSituation", situationText(h), "isLive", h.getIntValue("isLive"),
                "address", h.getString("address"), "latitude", h.getString("latitude"), "longitude", h.getString("longitude"));
    }

    Object homeEdit(Call c) {
        JSONObject h = home(c);
        if (!isCreator(c.user, h)) {
            throw new Fail(1001, "只有创建者可以编辑");
        }
        for (String key : new String[] {"homeName", "homeMeasure", "address", "latitude", "longitude"}) {
            if (c.p.containsKey(key) && !(key.equals("homeName") && c.s(key).isEmpty())) {
                h.put(key, c.s(key));
            }
        }
        if (c.p.containsKey("isLive")) {
            if (c.n("isLive", 0) == 1) {
                myHomes(c.user).stream().filter(x -> isCreator(c.user, x)).forEach(x -> x.put("isLive", 0));
            }
            h.put("isLive", c.n("isLive", 0));
        }
        return null;
    }

    static final String[] SITUATIONS = {"home_situation_live", "home_situation_house"};

    String situationText(JSONObject h) {
        List<String> labels = new ArrayList<>();
        for (String type : SITUATIONS) {
            dict(type).stream().filter(d -> d.getString("value").equals(h.getJSONObject("situation").getString(type)))
                    .forEach(d -> labels.add(d.getString("label")));
        }
        return String.join("，", labels);
    }

    Object situationList(Call c) {
        JSONObject h = home(c);
        JSONObject out = new JSONObject(true);
        String[] keys = {"situationLive", "situationHouse"};
        for (int i = 0; i < 2; i++) {
            String type = SITUATIONS[i];
            out.put(keys[i], dict(type).stream().map(d -> o("label", d.getString("label"), "value", d.getString("value"), "dictType", type,
                    "isChoose", d.getString("value").equals(h.getJSONObject("situation").getString(type)) ? 1 : 0)).collect(Collectors.toList()));
        }
        return out;
    }

    Object situationEdit(Call c) {
        JSONObject h = home(c);
        for (JSONObject s : list(c.p, "situation")) {
            String type = s.getString("dictType");
            if (List.of(SITUATIONS).contains(type) && s.getIntValue("isChoose") == 1) {
                h.getJSONObject("situation").put(type, s.getString("value"));
            }
        }
        return null;
    }

    JSONObject room(JSONObject h, String roomCode) {
        return list(h, "rooms").stream().filter(r -> r.getString("myRoomCode").equals(roomCode)).findFirst()
                .orElseThrow(() -> new Fail(404, "房间不存在"));
    }

    Object addRoom(Call c) {
        JSONObject h = home(c);
        String name = c.s("roomName");
        if (name.isEmpty() || list(h, "rooms").stream().anyMatch(r -> r.getString("roomName").equals(name))) {
            throw new Fail(1001, name.isEmpty() ? "请输入房间名称" : "房间名称已存在");
        }
        h.getJSONArray("rooms").add(o("myRoomCode", code("R"), "roomName", name, "roomMeasure", ""));
        return null;
    }

    Object roomDetail(Call c) {
        JSONObject h = home(c);
        JSONObject r = room(h, c.s("roomCode"));
        return o("roomName", r.getString("roomName"), "myRoomCode", r.getString("myRoomCode"), "roomMeasure", r.getString("roomMeasure"),
                "homeCode", h.getString("myHomeCode"), "device", devicesOfHome(h).stream().map(d -> o("deviceCode", d.getString("deviceCode"),
                        "deviceName", d.getString("deviceName"), "remarkName", d.getString("remarkName"), "icon", d.getString("icon"),
                        "position", String.join("、", roomNames(d)), "isChoose", d.getJSONArray("rooms").contains(r.getString("myRoomCode")) ? 1 : 0))
                        .collect(Collectors.toList()));
    }

    Object editRoom(Call c) {
        JSONObject r = room(home(c), c.s("myRoomCode"));
        if (c.p.containsKey("roomName") && !c.s("roomName").isEmpty()) {
            r.put("roomName", c.s("roomName"));
        }
        if (c.p.containsKey("roomMeasure")) {
            r.put("roomMeasure", c.s("roomMeasure"));
        }
        return null;
    }

    Object editRoomDevices(Call c) {
        JSONObject h = home(c);
        String roomCode = room(h, c.s("myRoomCode")).getString("myRoomCode");
        List<String> chosen = strings(c.p, "deviceCode");
        for (JSONObject d : devicesOfHome(h)) {
            d.getJSONArray("rooms").remove(roomCode);
            if (chosen.contains(d.getString("deviceCode"))) {
                d.getJSONArray("rooms").add(roomCode);
            }
        }
        return null;
    }

    /** The members of a home, each with the caller's remark for them. */
    List<JSONObject> persons(JSONObject me, JSONObject h) {
        return h.getJSONArray("members").stream().map(code -> users.get(code.toString())).filter(u -> u != null)
                .map(u -> personView(me, h, u)).collect(Collectors.toList());
    }

    JSONObject personView(JSONObject me, JSONObject h, JSONObject u) {
        JSONObject r = relations(me).stream().filter(x -> x.getString("bindUserCode").equals(u.getString("userCode"))).findFirst().orElse(null);
        return o("id", r == null ? "" : r.getString("id"), "homeCode", h.getString("myHomeCode"), "userCode", u.getString("userCode"),
                "name", displayName(u), "phone", u.getString("phone"), "photoUrl", u.getString("profilePhoto"),
                "isSystem", isCreator(u, h) ? "1" : "0", "remark", r == null ? "" : r.getString("relationRemark"));
    }

    Object personDetail(Call c) {
        JSONObject h = home(c);
        JSONObject u = users.get(c.s("userCode"));
        if (u == null || !h.getJSONArray("members").contains(c.s("userCode"))) {
            throw new Fail(404, "成员不存在");
        }
        return personView(c.user, h, u);
    }

    Object choosablePersons(Call c) {
        JSONObject h = home(c);
        return o("list", linked(c.user).stream().map(r -> users.get(r.getString("bindUserCode")))
                .filter(u -> !h.getJSONArray("members").contains(u.getString("userCode")))
                .map(u -> personView(c.user, h, u).fluentPut("isChoose", 0)).collect(Collectors.toList()));
    }

    Object addPersons(Call c) {
        JSONObject h = home(c);
        List<String> allowed = linked(c.user).stream().map(r -> r.getString("bindUserCode")).collect(Collectors.toList());
        List<String> chosen = strings(c.p, "userCode").stream().filter(allowed::contains).collect(Collectors.toList());
        if (chosen.isEmpty()) {
            throw new Fail(1001, "请选择关联账号");
        }
        chosen.stream().filter(u -> !h.getJSONArray("members").contains(u)).forEach(u -> {
            h.getJSONArray("members").add(u);
            message(users.get(u), 4, null, "家庭成员", displayName(c.user) + " 将您加入了“" + h.getString("homeName") + "”", null, new JSONObject());
        });
        return null;
    }

    // ---- safety devices ----

    /** The caller's own devices, then those of their linked accounts. */
    List<JSONObject> visibleDevices(JSONObject u, boolean own, boolean linked) {
        List<String> others = linked(u).stream().map(r -> r.getString("bindUserCode")).collect(Collectors.toList());
        return devices.values().stream().filter(d -> own && u.getString("userCode").equals(d.getString("owner"))
                || linked && d.getString("owner") != null && others.contains(d.getString("owner"))).collect(Collectors.toList());
    }

    JSONObject visibleDevice(JSONObject u, String deviceCode) {
        return visibleDevices(u, true, true).stream().filter(d -> d.getString("deviceCode").equals(deviceCode)).findFirst()
                .orElseThrow(() -> new Fail(404, "设备不存在"));
    }

    JSONObject ownDevice(Call c) {
        JSONObject d = visibleDevice(c.user, c.s("deviceCode"));
        if (!c.user.getString("userCode").equals(d.getString("owner"))) {
            throw new Fail(1001, "只有绑定者可以操作该设备");
        }
        return d;
    }

    List<JSONObject> devicesOfHome(JSONObject h) {
        return devices.values().stream().filter(d -> h.getString("myHomeCode").equals(d.getString("homeCode"))).collect(Collectors.toList());
    }

    String name(JSONObject d) {
        String remark = d.getString("remarkName");
        return remark == null || remark.isEmpty() ? d.getString("deviceName") : remark;
    }

    String homeName(JSONObject d) {
        JSONObject h = d.getString("homeCode") == null ? null : homes.get(d.getString("homeCode"));
        return h == null ? "" : h.getString("homeName");
    }

    List<String> roomNames(JSONObject d) {
        JSONObject h = d.getString("homeCode") == null ? null : homes.get(d.getString("homeCode"));
        return h == null ? List.of() : list(h, "rooms").stream().filter(r -> d.getJSONArray("rooms").contains(r.getString("myRoomCode")))
                .map(r -> r.getString("roomName")).collect(Collectors.toList());
    }

    List<JSONObject> alarms(JSONObject d, boolean pendingOnly) {
        return list(d, "messages").stream().filter(m -> m.getIntValue("warnFlag") == 1 && (!pendingOnly || m.getIntValue("warnStatus") == 0))
                .collect(Collectors.toList());
    }

    Object deviceList(Call c) {
        return page(c, visibleDevices(c.user, true, true).stream().map(d -> o("deviceCode", d.getString("deviceCode"), "deviceName", name(d),
                "deviceSerial", d.getString("deviceSerial"), "homeName", homeName(d), "roomNameList", roomNames(d), "icon", d.getString("icon"),
                "alertStatus", alarms(d, true).isEmpty() ? 0 : 1, "alertCount", alarms(d, true).size())).collect(Collectors.toList()), "list");
    }

    Object deviceState(Call c) {
        JSONObject d = visibleDevices(c.user, true, true).stream().filter(x -> x.getString("deviceSerial").equals(c.s("deviceSerial")))
                .findFirst().orElseThrow(() -> new Fail(404, "设备不存在"));
        JSONArray features = new JSONArray();
        features.addAll(list(d, "features"));
        features.add(o("key", "待处理报警", "value", String.valueOf(alarms(d, true).size())));
        features.add(o("key", "固件版本", "value", d.getString("currentVersion")));
        return o("deviceSerial", d.getString("deviceSerial"), "deviceName", name(d), "deviceIco", d.getString("icon"), "deviceFeatureList", features);
    }

    JSONObject found(JSONObject d) {
        return o("deviceCode", d.getString("deviceCode"), "deviceName", name(d), "deviceSerial", d.getString("deviceSerial"),
                "deviceType", d.getString("deviceType"), "deviceBrand", d.getString("deviceBrand"), "deviceSupplier", d.getString("deviceSupplier"),
                "icon", d.getString("icon"), "deviceIco", d.getString("icon"), "validateCode", d.getString("validateCode"));
    }

    /** A device by the text of its QR code (or its serial number), if it is free to bind. */
    Object findDevice(Call c) {
        String text = c.s("deviceStr");
        JSONObject d = devices.values().stream().filter(x -> text.equals(x.getString("qr")) || text.equals(x.getString("deviceSerial")))
                .findFirst().orElseThrow(() -> new Fail(404, "未识别的设备二维码"));
        if (d.getString("owner") != null) {
            throw new Fail(1001, c.user.getString("userCode").equals(d.getString("owner")) ? "您已绑定该设备" : "该设备已被其他账号绑定");
        }
        return found(d);
    }

    Object bindDevice(Call c) {
        JSONObject d = devices.values().stream().filter(x -> x.getString("deviceSerial").equals(c.s("deviceSerial"))).findFirst()
                .orElseThrow(() -> new Fail(404, "设备不存在"));
        if (!d.getString("deviceType").equals(c.s("deviceType")) || !d.getString("validateCode").equals(c.s("validateCode"))) {
            throw new Fail(1001, "设备校验码错误");
        }
        if (d.getString("owner") != null) {
            throw new Fail(1001, "该设备已被绑定");
        }
        d.put("owner", c.user.getString("userCode"));
        message(c.user, 4, null, "设备绑定", "已绑定设备 " + d.getString("deviceName") + "（" + d.getString("deviceSerial") + "）", null, new JSONObject());
        return found(d);
    }

    Object myDevices(Call c) {
        boolean own = !"2".equals(c.s("listType"));
        return o("list", visibleDevices(c.user, own, !own).stream().map(d -> o("deviceCode", d.getString("deviceCode"), "deviceName", name(d),
                "deviceSerial", d.getString("deviceSerial"), "icon", d.getString("icon"), "homeName", homeName(d),
                "roomName", String.join("、", roomNames(d)))).collect(Collectors.toList()));
    }

    Object deviceDetail(Call c) {
        JSONObject d = visibleDevice(c.user, c.s("deviceCode"));
        JSONObject owner = users.get(d.getString("owner"));
        JSONObject h = d.getString("homeCode") == null ? null : homes.get(d.getString("homeCode"));
        return found(d).fluentPut("phone", owner.getString("phone")).fluentPut("homeName", homeName(d))
                .fluentPut("homeCode", h == null ? "" : h.getString("myHomeCode")).fluentPut("personCount", h == null ? 1 : h.getJSONArray("members").size())
                .fluentPut("remarkName", name(d)).fluentPut("latestVersion", d.getString("latestVersion"))
                .fluentPut("currentVersion", d.getString("currentVersion")).fluentPut("serviceTelephone", d.getString("serviceTelephone"))
                .fluentPut("deviceFlag", owner == c.user ? 1 : 2);
    }

    void unbind(JSONObject d) {
        d.put("owner", null);
        d.put("homeCode", null);
        d.put("rooms", new JSONArray());
        d.remove("remarkName");
    }

    Object callOff(Call c) {
        JSONObject d = ownDevice(c);
        unbind(d);
        message(c.user, 4, null, "设备解绑", "已解除绑定设备 " + d.getString("deviceName"), null, new JSONObject());
        return null;
    }

    Object deviceHomes(Call c) {
        JSONObject d = visibleDevice(c.user, c.s("deviceCode"));
        return o("list", myHomes(c.user).stream().map(h -> o("homeCode", h.getString("myHomeCode"), "homeName", h.getString("homeName"),
                "isChoose", h.getString("myHomeCode").equals(d.getString("homeCode")) ? 1 : 0)).collect(Collectors.toList()));
    }

    Object chooseHome(Call c) {
        JSONObject d = ownDevice(c);
        JSONObject h = home(c);
        if (!h.getString("myHomeCode").equals(d.getString("homeCode"))) {
            d.put("homeCode", h.getString("myHomeCode"));
            d.put("rooms", new JSONArray());
        }
        return null;
    }

    Object deviceRooms(Call c) {
        JSONObject d = visibleDevice(c.user, c.s("deviceCode"));
        JSONObject h = d.getString("homeCode") == null ? null : homes.get(d.getString("homeCode"));
        return o("deviceCode", d.getString("deviceCode"), "homeCode", h == null ? "" : h.getString("myHomeCode"), "homeName", homeName(d),
                "roomList", h == null ? List.of() : list(h, "rooms").stream().map(r -> o("roomCode", r.getString("myRoomCode"),
                        "roomName", r.getString("roomName"), "isChoose", d.getJSONArray("rooms").contains(r.getString("myRoomCode")) ? 1 : 0))
                        .collect(Collectors.toList()));
    }

    Object editDeviceRoom(Call c) {
        JSONObject d = ownDevice(c);
        JSONObject h = home(c);
        List<String> rooms = strings(c.p, "roomCode");
        d.put("homeCode", h.getString("myHomeCode"));
        d.put("rooms", new JSONArray(list(h, "rooms").stream().map(r -> r.getString("myRoomCode")).filter(rooms::contains)
                .collect(Collectors.toList())));
        return null;
    }

    // ---- device messages and alarms ----

    JSONObject deviceMessage(JSONObject m, String time) {
        JSONObject out = o("messageCode", code("M"), "warnFlag", m.getIntValue("warnFlag"), "messageTitle", m.getString("messageTitle"),
                "messageContent", m.getString("messageContent"), "messageDate", time, "warnStatus", m.getIntValue("warnStatus"),
                "read", false, "statusRemark", "", "statusDate", "", "personFlag", 0,
                "progress", array(o("step", 1, "operator", "设备", "description", "设备上报：" + m.getString("messageTitle"),
                        "createDate", time, "imgUrl", "")));
        if (m.getIntValue("warnStatus") == 2) {
            out.put("statusDate", time);
            out.put("statusRemark", "设备已恢复正常，报警自动取消");
        }
        return out;
    }

    Object messageCount(Call c) {
        JSONObject d = visibleDevice(c.user, c.s("deviceCode"));
        return o("deviceCode", d.getString("deviceCode"),
                "normalCount", list(d, "messages").stream().filter(m -> m.getIntValue("warnFlag") == 0 && !m.getBooleanValue("read")).count(),
                "warnCount", list(d, "messages").stream().filter(m -> m.getIntValue("warnFlag") == 1 && !m.getBooleanValue("read")).count());
    }

    static final String[] WARN_STATUS = {"待处理", "已处理", "已取消"};

    /** A device's messages (warnFlag 0) or alarms (1), newest first, the page grouped by day. */
    Object deviceMessages(Call c) {
        JSONObject d = visibleDevice(c.user, c.s("deviceCode"));
        List<JSONObject> chosen = list(d, "messages").stream().filter(m -> m.getIntValue("warnFlag") == c.n("warnFlag", 0))
                .sorted((a, b) -> b.getString("messageDate").compareTo(a.getString("messageDate"))).collect(Collectors.toList());
        JSONObject page = page(c, chosen, "list");
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (Object item : page.getJSONArray("list")) {
            JSONObject m = (JSONObject) item;
            LocalDateTime at = LocalDateTime.parse(m.getString("messageDate"), TIME);
            days.computeIfAbsent(at.format(DateTimeFormatter.ofPattern("MM月dd日")), k -> new JSONArray()).add(o("messageCode",
                    m.getString("messageCode"), "messageTitle", m.getString("messageTitle"), "messageContent", m.getString("messageContent"),
                    "messageTime", at.format(DateTimeFormatter.ofPattern("HH:mm")), "warnStatus", m.getIntValue("warnStatus"),
                    "warnStatusStr", WARN_STATUS[m.getIntValue("warnStatus")], "handleTime", m.getString("statusDate")));
        }
        page.put("list", days.entrySet().stream().map(e -> o("messageMonthDay", e.getKey(), "list", e.getValue())).collect(Collectors.toList()));
        return page;
    }

    JSONObject[] findMessage(Call c) {
        for (JSONObject d : visibleDevices(c.user, true, true)) {
            for (JSONObject m : list(d, "messages")) {
                if (m.getString("messageCode").equals(c.s("messageCode"))) {
                    return new JSONObject[] {d, m};
                }
            }
        }
        throw new Fail(404, "消息不存在");
    }

    Object deviceMessageDetail(Call c) {
        JSONObject[] dm = findMessage(c);
        JSONObject m = dm[1];
        m.put("read", true);
        return o("messageCode", m.getString("messageCode"), "deviceCode", dm[0].getString("deviceCode"), "messageTitle", m.getString("messageTitle"),
                "messageContent", m.getString("messageContent"), "messageDate", m.getString("messageDate"), "messageType", m.getIntValue("warnFlag"),
                "warnFlag", m.getIntValue("warnFlag"), "warnStatus", m.getIntValue("warnStatus"), "personFlag", m.getIntValue("personFlag"),
                "statusRemark", m.getString("statusRemark"), "statusDate", m.getString("statusDate"), "bodyPictureUrl", "",
                "serviceTelephone", dm[0].getString("serviceTelephone"), "progressList", m.getJSONArray("progress"));
    }

    Object handleAlarm(Call c) {
        JSONObject m = findMessage(c)[1];
        if (m.getIntValue("warnFlag") != 1 || m.getIntValue("warnStatus") != 0) {
            throw new Fail(1001, "该报警已处理");
        }
        int status = c.n("warnStatus", 1) == 2 ? 2 : 1;
        m.put("warnStatus", status);
        m.put("personFlag", c.n("personFlag", 1));
        m.put("statusRemark", c.s("statusRemark"));
        m.put("statusDate", now());
        m.getJSONArray("progress").add(o("step", m.getJSONArray("progress").size() + 1, "operator", displayName(c.user),
                "description", WARN_STATUS[status] + "：" + c.s("statusRemark"), "createDate", now(), "imgUrl", ""));
        return null;
    }

    // ---- messages ----

    static final Map<Integer, String> CATEGORIES = Map.of(3, "交易物流", 4, "通知消息", 5, "商家消息");

    /**
     * Adds a message (type 3 trade and logistics, 4 notification, 5 shop) to a user's list. The businessData fields its
     * row shows that the business leaves unset come from the sender: a notification's from the butler, a shop message's
     * from its shop, with its title as the label and its text as the line.
     */
    JSONObject message(JSONObject u, int type, String shopCode, String title, String content, String businessNo, JSONObject business) {
        business.putIfAbsent("businessData", now());
        JSONObject from = type == 4 ? butler() : shopOf(shopCode);
        if (from != null) {
            business.putIfAbsent("realName", from.getString(type == 4 ? "realName" : "name"));
            business.putIfAbsent("servicePhone", from.getString(type == 4 ? "servicePhone" : "phone"));
            if (type == 5) {
                business.putIfAbsent("receiverPersonAddress", from.getString("address"));
                business.putIfAbsent("businessStatusLabel", title);
                business.putIfAbsent("goodsName", content);
            }
        }
        JSONObject m = o("id", ++sequence, "messageType", type, "shopCode", shopCode, "msgTitle", title, "msgContent", content,
                "businessNo", businessNo, "businessImg", "", "createDate", business.getString("businessData"), "read", false, "businessData", business);
        u.getJSONArray("messages").add(m);
        return m;
    }

    List<JSONObject> messages(JSONObject u, int type, String shopCode) {
        return list(u, "messages").stream().filter(m -> m.getIntValue("messageType") == type && (type != 5 || shopCode.isEmpty()
                || shopCode.equals(m.getString("shopCode")))).sorted((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")))
                .collect(Collectors.toList());
    }

    Object categories(Call c) {
        List<JSONObject> counts = new ArrayList<>();
        int total = 0;
        for (int type : new int[] {3, 4, 5}) {
            int unread = (int) messages(c.user, type, "").stream().filter(m -> !m.getBooleanValue("read")).count();
            total += unread;
            counts.add(o("msgCategory", type, "msgCategoryLabel", CATEGORIES.get(type), "categoryCount", unread));
        }
        return o("totalMsgCount", total, "msgCountList", counts);
    }

    /** One row per shop: its latest message and how many are unread. */
    Object shopMessages(Call c) {
        Map<String, JSONObject> latest = new LinkedHashMap<>();
        for (JSONObject m : messages(c.user, 5, "")) {
            JSONObject row = latest.computeIfAbsent(m.getString("shopCode"), k -> {
                JSONObject s = shopOf(k);
                return o("shopCode", k, "msgTitle", s == null ? m.getString("msgTitle") : s.getString("name"), "msgContent", m.getString("msgContent"),
                        "businessImg", s == null ? "" : s.getString("fileUrl"), "createDate", m.getString("createDate"), "unreadCount", 0,
                        "businessData", o("businessData", m.getString("createDate")));
            });
            row.put("unreadCount", row.getIntValue("unreadCount") + (m.getBooleanValue("read") ? 0 : 1));
        }
        return page(c, new ArrayList<>(latest.values()), "list");
    }

    JSONObject shopOf(String shopCode) {
        return list(seed, "shops").stream().filter(s -> s.getString("shopCode").equals(shopCode)).findFirst().orElse(null);
    }

    // ---- helpers ----

    /** A page of rows (pageNum from 1, pageSize 10 unless given) under the given key, with the paging figures. */
    static JSONObject page(Call c, List<?> rows, String key) {
        int size = Math.max(1, c.n("pageSize", 10)), num = Math.max(1, c.n("pageNum", 1));
        int pages = (rows.size() + size - 1) / size;
        List<?> slice = rows.subList(Math.min(rows.size(), (num - 1) * size), Math.min(rows.size(), num * size));
        return o(key, new ArrayList<>(slice), "total", rows.size(), "pages", pages, "pageNum", num, "pageSize", size, "hasNextPage", num < pages);
    }

    static JSONObject o(Object... keyValues) {
        JSONObject out = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            out.put((String) keyValues[i], keyValues[i + 1]);
        }
        return out;
    }

    static List<JSONObject> list(JSONObject parent, String key) {
        JSONArray array = parent.getJSONArray(key);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    static JSONArray array(Object... items) {
        return new JSONArray(new ArrayList<>(List.of(items)));
    }

    static List<String> strings(JSONObject parent, String key) {
        Object value = parent.get(key);
        if (value instanceof String && ((String) value).startsWith("[")) {
            value = JSON.parseArray((String) value);
        }
        return value instanceof List ? ((List<?>) value).stream().map(String::valueOf).collect(Collectors.toList())
                : value == null ? List.of() : List.of(value.toString());
    }

    static Object set(JSONObject target, String key, Object value) {
        target.put(key, value);
        return null;
    }

    String code(String prefix) {
        return prefix + (++sequence);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String ago(int minutes) {
        return LocalDateTime.now().minusMinutes(minutes).format(TIME);
    }
}
