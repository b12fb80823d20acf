// Part of the stand-in for the app's REST server (see StubServer): the endpoints of
// UserService.UserRequest (account, SMS codes, passwords), HospitalService.HospitalRequest (cities,
// hospitals, departments, doctors and their plans) and PlanService.PlanRequest (plan sources).
package stub.server;

import static stub.server.StubServer.arr;
import static stub.server.StubServer.day;
import static stub.server.StubServer.list;
import static stub.server.StubServer.n;
import static stub.server.StubServer.obj;
import static stub.server.StubServer.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Raw;
import stub.server.StubServer.Req;

final class UserApi {
    private static final Random RANDOM = new Random();

    static void register(StubServer srv) {
        Store db = srv.db;

        // ---- UserService.UserRequest ----
        StubServer.Api login = r -> {
            JsonObject u = db.find("users", "username", r.p("username"));
            if (u == null || !s(u, "password").equals(r.p("password"))) {
                throw new Fail("用户名或密码错误");
            }
            String token = srv.login(r, u);
            String uid = s(u, "userId");
            int unread = 0;
            for (JsonObject m : db.where("messages", "userId", uid)) {
                unread += StubServer.b(m, "isRead") ? 0 : 1;
            }
            int unpaid = 0;
            for (JsonObject bill : db.where("bills", "userId", uid)) {
                unpaid += StubServer.b(bill, "paid") ? 0 : 1;
            }
            List<JsonObject> cards = db.where("cards", "userId", uid);
            return obj("name", s(u, "name"), "token", token, "role", "USER", "cardsCount", cards.size(),
                    "queues", OrderApi.queues(db, u).size(), "payment", unpaid, "notReadMessage", unread,
                    "balance", cards.isEmpty() ? "0.00" : s(cards.get(0), "balance"),
                    "isSetTransPwd", s(u, "transPwd") != null && !s(u, "transPwd").isEmpty());
        };
        srv.on("POST", "/v1/authenticate", login);
        srv.on("POST", "/v2/authenticate", login);
        srv.on("GET", "/v1/account", r -> {
            String id = r.session == null ? null : srv.sessions.get(r.session);
            return new Raw(obj("login", id == null ? "" : "true", "userId", id == null ? "" : id));
        });
        srv.on("GET", "/v1/outUser/checkUserUnique/", r -> {
            if (db.find("users", "username", r.rest) != null) {
                throw new Fail("该手机号已注册");
            }
            return true;
        });
        srv.on("GET", "/v1/outUser/sendMessage/", r -> {
            if (!r.rest.matches("1\\d{10}")) {
                throw new Fail("手机号码格式不正确");
            }
            JsonObject last = db.smsCodes.get(r.rest);
            if (last != null && System.currentTimeMillis() - last.get("at").getAsLong() < 60000) {
                return "验证码请求过于频繁，请稍后再试";
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            db.smsCodes.put(r.rest, obj("code", code, "at", System.currentTimeMillis(), "verified", false));
            System.out.println("[stub server] SMS to " + r.rest + ": 验证码 " + code);
            return "1".equals(r.p("voice")) ? "语音验证码已发送" : "验证码已发送";
        });
        srv.on("GET", "/v1/outUser/checkMobileCode/", r -> {
            String[] pc = r.rest.split("/");
            JsonObject sent = db.smsCodes.get(pc[0]);
            if (pc.length < 2 || sent == null || !s(sent, "code").equals(pc[1])) {
                throw new Fail("验证码不正确");
            }
            sent.addProperty("verified", true);
            return true;
        });
        srv.on("POST", "/v1/outUser/create", r -> {
            String phone = r.need("username", "请输入手机号");
            if (db.find("users", "username", phone) != null) {
                throw new Fail("该手机号已注册");
            }
            checkCode(db, phone, r.p("validateCode"));
            String password = r.need("password", "请输入密码");
            if (password.length() < 6) {
                throw new Fail("密码至少6位");
            }
            String id = db.next("");
            String salt = Long.toHexString(RANDOM.nextLong());
            JsonObject u = obj("userId", id, "username", phone, "mobile", phone, "password", password, "name", phone,
                    "rCode", r.p("rCode"), "transPwd", "");
            db.a("users").add(u);
            db.smsCodes.remove(phone);
            return obj("id", Long.parseLong(id), "username", phone, "mobile", phone, "password", sha256(salt + password),
                    "passwordSalt", salt, "status", 1, "userType", "USER", "isSetTransPwd", false, "ableMobile", true);
        });
        srv.on("POST", "/v1/outUser/resetUserPwd", r -> {
            JsonObject u = db.find("users", "username", r.need("username", "请输入手机号"));
            if (u == null) {
                throw new Fail("该手机号尚未注册");
            }
            checkCode(db, s(u, "username"), r.p("validateCode"));
            String password = r.need("password", "请输入密码");
            if (password.length() < 6) {
                throw new Fail("密码至少6位");
            }
            u.addProperty("password", password);
            db.smsCodes.remove(s(u, "username"));
            return true;
        });
        srv.on("POST", "/v1/pay/ybCard/setPayCardPwd", r -> setTransPwd(r.user(), r.p("newPassword")));
        srv.on("POST", "/v1/pay/ybCard/reSetPayCardPwd", r -> setTransPwd(r.user(), r.p("newPassword")));
        srv.on("POST", "/v1/pay/ybCard/updatePayCardPwd", r -> {
            JsonObject u = r.user();
            if (!String.valueOf(s(u, "transPwd")).equals(r.p("password"))) {
                throw new Fail("原交易密码不正确");
            }
            return setTransPwd(u, r.p("newPassword"));
        });
        srv.on("POST", "/v1/outUser/saveUserDevice", r -> {
            r.user().add("device", r.json);
            return true;
        });
        srv.on("POST", "/v1/pay/payOrder/listUserPayItemPageList", r ->
                StubServer.page(OrderApi.payRecords(db, r.user()), r.p("page"), r.p("pageSize")));

        // ---- HospitalService.HospitalRequest ----
        StubServer.Api cities = r -> db.a("cities");
        srv.on("GET", "/v1/system/area/getCity", cities);
        srv.on("GET", "/v2/system/area/getCity", cities);
        for (String v : new String[]{"/v1", "/v2"}) {
            srv.on("GET", v + "/opc/hospitals", r -> hospitals(db, r.p("cityId"), false));
            srv.on("GET", v + "/opc/hospitals/today", r -> hospitals(db, r.p("cityId"), true));
            srv.on("GET", v + "/opc/hospitals/sonlist", r ->
                    arr(db.where("hospitals", "parentId", r.need("hospitalId", "缺少医院编号"))));
            srv.on("GET", v + "/opc/depts/", r -> depts(db, r.rest, false));
            srv.on("GET", v + "/opc/depts/today/", r -> depts(db, r.rest, true));
            srv.on("GET", v + "/opc/plans/listHISPlan/", r -> deptDoctors(db, r, false));
            srv.on("GET", v + "/opc/plans/listTodayHISPlan/", r -> deptDoctors(db, r, true));
            srv.on("GET", v + "/opc/plans/listByDoctorId/", r -> doctorPlans(db, r, r.rest, null));
        }
        srv.on("GET", "/v2/opc/plans/listAllByDoctorId/", r -> doctorPlans(db, r, r.rest, r.p("hisDeptId")));

        // ---- PlanService.PlanRequest ----
        srv.on("GET", "/v1/opc/resources/listByPlanId", r -> {
            JsonObject plan = db.plan(r.need("hisPlanId", "缺少排班编号"));
            if (plan == null) {
                throw new Fail("排班不存在");
            }
            return arr(sources(db, plan));
        });
        srv.on("POST", "/v2/opc/resources/listByPlanIds", r -> {
            List<JsonObject> out = list();
            if (r.json.has("planIds")) {
                for (JsonElement id : r.json.getAsJsonArray("planIds")) {
                    JsonObject plan = db.plan(id.getAsString());
                    if (plan != null) {
                        out.addAll(sources(db, plan));
                    }
                }
            }
            return arr(out);
        });
    }

    private static void checkCode(Store db, String phone, String code) {
        JsonObject sent = db.smsCodes.get(phone);
        boolean ok = sent != null && (code == null ? StubServer.b(sent, "verified") : s(sent, "code").equals(code));
        if (!ok) {
            throw new Fail("验证码不正确");
        }
    }

    private static Object setTransPwd(JsonObject user, String pwd) {
        if (pwd == null || !pwd.matches("\\d{6}")) {
            throw new Fail("交易密码须为6位数字");
        }
        user.addProperty("transPwd", pwd);
        return true;
    }

    private static boolean isToday(JsonObject plan) {
        return day(0).equals(s(plan, "regDate"));
    }

    private static boolean isAhead(JsonObject plan) {
        return s(plan, "regDate").compareTo(day(0)) > 0;
    }

    /** The top hospitals of a city (all cities when none is sent); today: those with plans today. */
    private static Object hospitals(Store db, String cityId, boolean today) {
        List<JsonObject> out = list();
        for (JsonObject h : db.where("hospitals", "parentId", 0)) {
            boolean city = cityId == null || "-1".equals(cityId) || cityId.equals(s(h, "cityId"));
            if (city && (!today || hasPlans(db, n(h, "hospitalId"), null, true))) {
                out.add(h);
            }
        }
        return arr(out);
    }

    private static boolean hasPlans(Store db, int hospitalId, String hisDeptId, boolean today) {
        for (JsonObject d : db.where("doctors", "hospitalId", hospitalId)) {
            if (hisDeptId == null || inDept(db, d, hisDeptId)) {
                for (JsonObject p : db.where("plans", "doctorId", s(d, "doctorId"))) {
                    if (today ? isToday(p) : isAhead(p)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Whether the doctor sits in that department or in one of its sub-departments. */
    private static boolean inDept(Store db, JsonObject doctor, String hisDeptId) {
        if (hisDeptId.equals(s(doctor, "hisDeptId"))) {
            return true;
        }
        JsonObject d = db.dept(n(doctor, "hospitalId"), s(doctor, "hisDeptId"));
        return d != null && hisDeptId.equals(s(d, "parent"));
    }

    /** HospitalDepartment: the top departments, each with its sub-departments under childs. */
    private static Object depts(Store db, String hospitalId, boolean today) {
        JsonObject h = db.hospital(hospitalId);
        if (h == null) {
            throw new Fail("医院不存在");
        }
        List<JsonObject> out = list();
        for (JsonObject d : db.where("depts", "hospitalId", hospitalId)) {
            if (d.has("parent")) {
                continue;
            }
            List<JsonObject> childs = list();
            for (JsonObject c : db.where("depts", "parent", s(d, "hisDeptId"))) {
                if (s(c, "hospitalId").equals(hospitalId) && (!today || hasPlans(db, n(h, "hospitalId"), s(c, "hisDeptId"), true))) {
                    childs.add(obj("hisDeptId", s(c, "hisDeptId"), "deptName", s(c, "deptName")));
                }
            }
            if (!today || hasPlans(db, n(h, "hospitalId"), s(d, "hisDeptId"), true)) {
                out.add(obj("hisDeptId", s(d, "hisDeptId"), "deptName", s(d, "deptName"), "childs", arr(childs)));
            }
        }
        return arr(out);
    }

    /** DoctorsListV2 of a department (rest = hospitalId/hisDeptId): plans ahead, or today's only. */
    private static Object deptDoctors(Store db, Req r, boolean today) {
        String[] hd = r.rest.split("/");
        if (hd.length < 2 || db.dept(hd[0], hd[1]) == null) {
            throw new Fail("科室不存在");
        }
        JsonObject user = userOrNull(r);
        List<JsonObject> out = list();
        for (JsonObject d : db.where("doctors", "hospitalId", hd[0])) {
            if (inDept(db, d, hd[1])) {
                JsonObject v = db.doctorView(d, today ? UserApi::isToday : UserApi::isAhead, user);
                if (!today || n(v, "regDateDtoListCount") > 0) {
                    out.add(v);
                }
            }
        }
        return arr(out);
    }

    /** DoctorsListV2 holding one doctor with the plans ahead (of one department when given). */
    private static Object doctorPlans(Store db, Req r, String doctorId, String hisDeptId) {
        JsonObject d = db.find("doctors", "doctorId", doctorId);
        if (d == null || (hisDeptId != null && !inDept(db, d, hisDeptId))) {
            throw new Fail("医生不存在");
        }
        Predicate<JsonObject> ahead = UserApi::isAhead;
        return arr(Collections.singletonList(db.doctorView(d, ahead, userOrNull(r))));
    }

    private static List<JsonObject> sources(Store db, JsonObject plan) {
        List<JsonObject> out = list();
        for (JsonObject src : db.where("sources", "planId", s(plan, "hisPlanId"))) {
            out.add(db.sourceView(src));
        }
        return out;
    }

    static JsonObject userOrNull(Req r) {
        try {
            return r.user();
        } catch (Fail f) {
            return null;
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
