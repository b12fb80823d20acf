// Part of the stand-in for the app's REST server (see StubServer): exam schedules and iBeacon
// sign-in (DeviceScheduleService), collected and searched doctors (DoctorService, SearchService),
// visit evaluations (DoctorFeedbackService), help feedback (HelpAndFeedbackService), messages
// (MessageService), banners and area (AppOthersService).
package stub.server;

import static stub.server.StubServer.arr;
import static stub.server.StubServer.b;
import static stub.server.StubServer.day;
import static stub.server.StubServer.list;
import static stub.server.StubServer.n;
import static stub.server.StubServer.obj;
import static stub.server.StubServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

final class MoreApi {

    static void register(StubServer srv) {
        Store db = srv.db;

        // ---- DeviceScheduleService.DeviceScheduleRequest ----
        srv.on("GET", "/v1/opc/exam/listExamApply", r -> {
            List<JsonObject> out = list();
            for (JsonObject a : db.where("applies", "userId", r.uid())) {
                out.add(applyView(db, a));
            }
            return arr(out);
        });
        srv.on("POST", "/v1/opc/exam/listHospitals", r -> {
            String card = r.need("icCard", "缺少卡号");
            if (db.where("applies", "icCard", card).stream().noneMatch(a -> s(a, "userId").equals(r.uid()))) {
                throw new Fail("该卡没有检查申请");
            }
            List<JsonObject> out = list();
            for (JsonObject area : db.all("examAreas")) {
                out.add(obj("code", s(area, "code"), "name", s(area, "name")));
            }
            return arr(out);
        });
        srv.on("POST", "/v1/opc/exam/listScheduleDates", r -> {
            applyOf(db, r);
            JsonObject area = area(db, r);
            List<JsonObject> out = list();
            for (JsonElement d : area.getAsJsonArray("days")) {
                String date = day(d.getAsInt());
                int free = 0;
                for (String apm : area.getAsJsonObject("apms").keySet()) {
                    free += free(db, area, date, apm);
                }
                out.add(obj("value", date, "limitCount", free));
            }
            return arr(out);
        });
        srv.on("POST", "/v1/opc/exam/listEnabledScheduleApm", r -> {
            applyOf(db, r);
            JsonObject area = area(db, r);
            String date = r.need("scheduleDate", "请选择日期");
            List<JsonObject> out = list();
            for (String apm : area.getAsJsonObject("apms").keySet()) {
                out.add(obj("scheduleApm", apm, "limitCount", openDay(area, date) ? free(db, area, date, apm) : 0));
            }
            return arr(out);
        });
        srv.on("POST", "/v1/opc/exam/confirmSchedule", r -> schedule(db, r, false));
        srv.on("POST", "/v1/opc/exam/editScheduleApm", r -> schedule(db, r, true));
        srv.on("POST", "/v1/opc/exam/delScheduleApm", r -> {
            JsonObject a = applyOf(db, r);
            if (!"2".equals(s(a, "scheduleStatus"))) {
                throw new Fail("该检查尚未预约");
            }
            a.addProperty("scheduleStatus", "0");
            for (String k : new String[]{"hospitalCode", "date", "scheduleApm", "queueNo"}) {
                a.remove(k);
            }
            return true;
        });
        srv.on("POST", "/v1/device/ibeacon/listByBussType", r -> arr(db.where("beacons", "bussType", r.p("bussType"))));
        srv.on("POST", "/v1/device/ibeacon/listSignOrder", r -> {
            JsonObject beacon = beacon(db, r);
            List<JsonObject> out = list();
            for (JsonObject a : signable(db, r.uid(), beacon, null)) {
                out.add(obj("iBeaconId", s(beacon, "id"), "icCard", s(a, "icCard"), "applyNo", s(a, "applyNo")));
            }
            return arr(out);
        });
        srv.on("POST", "/v1/device/ibeacon/sign", r -> {
            JsonObject beacon = beacon(db, r);
            List<JsonObject> out = list();
            for (JsonObject a : signable(db, r.uid(), beacon, r.need("cardNo", "缺少卡号"))) {
                int no = n(a, "queueNo");
                if (no == 0) {
                    no = 1;
                    for (JsonObject other : db.where("applies", "hospitalCode", s(a, "hospitalCode"))) {
                        no += other.has("queueNo") && s(other, "date").equals(s(a, "date")) ? 1 : 0;
                    }
                    a.addProperty("queueNo", no);
                }
                JsonObject v = applyView(db, a);
                v.addProperty("queueNo", "" + no);
                v.addProperty("waitCount", "" + (no - 1));
                v.addProperty("queueName", s(a, "examClass") + "检查");
                v.addProperty("performDeptName", s(beacon, "deptName"));
                v.addProperty("scheduleTime", "上午".equals(s(a, "scheduleApm")) ? "08:00-12:00" : "14:00-17:30");
                v.addProperty("id", s(a, "applyNo"));
                out.add(v);
            }
            if (out.isEmpty()) {
                throw new Fail("今天没有可在此签到的检查预约");
            }
            return arr(out);
        });

        // ---- DoctorService.DoctorRequest, SearchService.SearchRequest ----
        srv.on("GET", "/v1/user/collection/doctors", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = list();
            for (JsonElement id : collections(u)) {
                out.add(db.doctorCard(db.find("doctors", "doctorId", id.getAsString()), u));
            }
            return arr(out);
        });
        srv.on("POST", "/v1/user/collection/addDoctor", r -> {
            JsonObject u = r.user();
            JsonPrimitive id = new JsonPrimitive(r.need("doctorId", "缺少医生编号"));
            if (db.find("doctors", "doctorId", id.getAsString()) == null) {
                throw new Fail("医生不存在");
            }
            if (!collections(u).contains(id)) {
                collections(u).add(id);
            }
            return true;
        });
        srv.on("POST", "/v1/user/collection/cancelDoctor", r -> collections(r.user()).remove(new JsonPrimitive(r.need("doctorId", "缺少医生编号"))));
        srv.on("GET", "/v1/search/doctors", r -> {
            // The app URL-encodes the key twice (SearchEditorActionListener); the query parser undid one.
            String key = java.net.URLDecoder.decode(r.need("key", "请输入搜索关键字"), java.nio.charset.StandardCharsets.UTF_8).trim();
            JsonObject u = UserApi.userOrNull(r);
            List<JsonObject> out = list();
            for (JsonObject d : db.all("doctors")) {
                JsonObject card = db.doctorCard(d, u);
                if ((s(card, "name") + s(card, "title") + s(card, "hospitalName") + s(card, "deptName")).contains(key)) {
                    out.add(card);
                }
            }
            return arr(out);
        });

        // ---- DoctorFeedbackService.DoctorFeedbackRequest ----
        srv.on("POST", "/v1/user/vote/findHisOrderByPatientId", r -> {
            JsonObject p = db.patientOf(r.user(), r.need("patientId", "请选择就诊人"));
            List<JsonObject> out = list();
            for (JsonObject o : db.where("orders", "patientId", s(p, "id"))) {
                JsonObject v = OrderApi.orderView(db, o);
                if ("paid".equals(s(o, "status")) && !b(o, "voted") && s(v, "regDate").compareTo(day(1)) < 0) {
                    out.add(obj("id", s(o, "orderId"), "visitId", s(o, "orderId"), "patientId", s(p, "id"),
                            "patientName", s(p, "name"), "medicalCardNo", s(p, "medicalCardNo"), "hospitalId", s(v, "hospitalId"),
                            "hospitalName", s(v, "hospitalName"), "deptName", s(v, "deptName"), "doctorId", s(v, "doctorId"),
                            "doctorName", s(v, "doctorName"), "voted", false,
                            "regTime", LocalDate.parse(s(v, "regDate").substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                }
            }
            return arr(out);
        });
        srv.on("POST", "/v1/user/vote/mapVoting", r -> {
            JsonObject p = db.patientOf(r.user(), r.need("patientId", "请选择就诊人"));
            JsonObject o = db.find("orders", "orderId", r.need("hisOrderId", "缺少就诊记录"));
            if (o == null || !s(p, "id").equals(s(o, "patientId")) || !"paid".equals(s(o, "status"))) {
                throw new Fail("就诊记录不存在");
            }
            if (b(o, "voted")) {
                throw new Fail("该次就诊已评价");
            }
            o.addProperty("voted", true);
            o.add("votes", r.json.has("voteBaseList") ? r.json.get("voteBaseList") : new JsonArray());
            return true;
        });

        // ---- HelpAndFeedbackService.HelpAndFeedbackRequest ----
        srv.on("GET", "/v1/user/feedbackList", r -> {
            List<JsonObject> out = list();
            for (JsonObject f : newest(db.where("feedback", "userId", r.uid()))) {
                boolean replied = Store.objects(f.getAsJsonArray("replies")).stream().anyMatch(x -> "STAFF".equals(s(x, "userType")));
                out.add(obj("id", s(f, "id"), "content", s(f, "content"), "strCreatedAt", time(f),
                        "replyStatus", replied ? "已回复" : "未回复"));
            }
            return StubServer.page(out, r.p("page"), r.p("size"));
        });
        srv.on("POST", "/v1/user/feedback/create", r -> {
            String content = r.need("content", "请输入反馈内容");
            JsonObject f = obj("id", db.next("F"), "userId", r.uid(), "content", content, "version", r.p("version"),
                    "createdAt", System.currentTimeMillis(), "read", true, "replies", new JsonArray());
            db.a("feedback").add(f);
            return s(f, "id");
        });
        srv.on("GET", "/v1/user/feedback/", r -> {
            JsonObject f = feedbackOf(db, r, r.rest);
            List<JsonObject> replies = list();
            for (JsonObject x : Store.objects(f.getAsJsonArray("replies"))) {
                replies.add(obj("userType", s(x, "userType"), "content", s(x, "content"), "strCreatedAt", time(x)));
            }
            return obj("id", s(f, "id"), "content", s(f, "content"), "strCreatedAt", time(f), "replyList", arr(replies));
        });
        srv.on("POST", "/v1/user/feedback/reply", r -> {
            JsonObject f = feedbackOf(db, r, r.need("feedbackId", "缺少反馈编号"));
            f.getAsJsonArray("replies").add(obj("userType", "USER", "content", r.need("content", "请输入回复内容"),
                    "createdAt", System.currentTimeMillis()));
            return true;
        });
        srv.on("POST", "/v1/user/feedback/read/", r -> {
            feedbackOf(db, r, r.rest).addProperty("read", true);
            return true;
        });
        srv.on("GET", "/v1/user/feedback/unReadNumber", r ->
                db.where("feedback", "userId", r.uid()).stream().filter(f -> !b(f, "read")).count());

        // ---- MessageService.MessageRequest ----
        srv.on("POST", "/v1/message/noteMessage/getUserAllMessagePage", r -> {
            List<JsonObject> out = list();
            for (JsonObject m : newest(db.where("messages", "userId", r.uid()))) {
                out.add(obj("id", s(m, "id"), "orderId", s(m, "orderId"), "title", s(m, "title"), "msgContent", s(m, "msgContent"),
                        "bussType", s(m, "bussType"), "createdAt", m.get("createdAt"), "isRead", b(m, "isRead")));
            }
            return StubServer.page(out, r.p("page"), r.p("pageSize"));
        });
        srv.on("POST", "/v1/message/noteMessage/setMessageRead", r -> {
            JsonObject m = db.find("messages", "id", r.need("id", "缺少消息编号"));
            if (m == null || !s(m, "userId").equals(r.uid())) {
                throw new Fail("消息不存在");
            }
            m.addProperty("isRead", true);
            return true;
        });
        srv.on("POST", "/v1/message/noteMessage/checkUserHaveNotReadMessage", r ->
                db.where("messages", "userId", r.uid()).stream().filter(m -> !b(m, "isRead")).count());

        // ---- AppOthersService.AppOthersRequest ----
        StubServer.Api banners = r -> {
            List<JsonObject> out = db.all("banners");
            out.sort(Comparator.comparing(x -> s(x, "sortBy")));
            return arr(out);
        };
        srv.on("POST", "/v1/system/images/getLocalBannerImages", banners);
        srv.on("POST", "/v2/system/images/getLocalBannerImages", banners);
        // A loopback caller has no place to look up, so the area is the first city served.
        StubServer.Api area = r -> db.all("cities").get(0);
        srv.on("GET", "/v1/system/area/getAreaByIp", area);
        srv.on("GET", "/v2/system/area/getAreaByIp", area);
    }

    /** Adds a message to the user's message centre. */
    static void notify(Store db, String userId, String title, String content, String bussType, String orderId) {
        db.a("messages").add(obj("id", db.next("M"), "userId", userId, "title", title, "msgContent", content,
                "bussType", bussType, "orderId", orderId, "createdAt", System.currentTimeMillis(), "isRead", false));
    }

    private static JsonArray collections(JsonObject user) {
        if (!user.has("collections")) {
            user.add("collections", new JsonArray());
        }
        return user.getAsJsonArray("collections");
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject x) -> x.get("createdAt").getAsLong()).reversed());
        return list;
    }

    private static String time(JsonObject x) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(x.get("createdAt").getAsLong()));
    }

    private static JsonObject feedbackOf(Store db, Req r, String id) {
        JsonObject f = db.find("feedback", "id", id);
        if (f == null || !s(f, "userId").equals(r.uid())) {
            throw new Fail("反馈不存在");
        }
        return f;
    }

    private static JsonObject applyOf(Store db, Req r) {
        JsonObject a = db.find("applies", "applyNo", r.need("applyNo", "缺少申请单号"));
        if (a == null || !s(a, "userId").equals(r.uid())) {
            throw new Fail("检查申请不存在");
        }
        return a;
    }

    private static JsonObject area(Store db, Req r) {
        JsonObject area = db.find("examAreas", "code", r.need("hospitalCode", "请选择院区"));
        if (area == null) {
            throw new Fail("院区不存在");
        }
        return area;
    }

    private static boolean openDay(JsonObject area, String date) {
        for (JsonElement d : area.getAsJsonArray("days")) {
            if (day(d.getAsInt()).equals(date)) {
                return true;
            }
        }
        return false;
    }

    /** Places left at an area on a date and half day: its capacity less the booked applications. */
    private static int free(Store db, JsonObject area, String date, String apm) {
        int used = 0;
        for (JsonObject a : db.where("applies", "hospitalCode", s(area, "code"))) {
            used += date.equals(s(a, "date")) && apm.equals(s(a, "scheduleApm")) && !"0".equals(s(a, "scheduleStatus")) ? 1 : 0;
        }
        return Math.max(0, n(area.getAsJsonObject("apms"), apm) - used);
    }

    /** confirmSchedule / editScheduleApm: books (or moves) an application, answers ConfirmSchedule. */
    private static Object schedule(Store db, Req r, boolean edit) {
        JsonObject a = applyOf(db, r);
        if (edit != "2".equals(s(a, "scheduleStatus"))) {
            throw new Fail(edit ? "该检查尚未预约" : "该检查已预约");
        }
        JsonObject area = area(db, r);
        String date = r.need("scheduleDate", "请选择日期");
        String apm = r.need("scheduleApm", "请选择时段");
        boolean same = s(area, "code").equals(s(a, "hospitalCode")) && date.equals(s(a, "date")) && apm.equals(s(a, "scheduleApm"));
        if (!openDay(area, date) || !area.getAsJsonObject("apms").has(apm) || (!same && free(db, area, date, apm) <= 0)) {
            throw new Fail("该时段已约满，请选择其他时段");
        }
        a.addProperty("hospitalCode", s(area, "code"));
        a.addProperty("date", date);
        a.addProperty("scheduleApm", apm);
        a.addProperty("scheduleStatus", "2");
        JsonObject v = applyView(db, a);
        v.addProperty("scheduleStatus", "已预约");
        v.addProperty("printMsg", "检查项目：" + s(v, "examItemNames") + "|检查地点：" + s(area, "name") + s(area, "address")
                + "|检查时间：" + date + " " + apm);
        v.addProperty("notice", "请于检查当日携带诊疗卡提前30分钟到达，在检查科室签到后候检。");
        return v;
    }

    /** An exam application as ScheduleCheckBean.DataEntity (also ConfirmSchedule and SignSuccess). */
    private static JsonObject applyView(Store db, JsonObject a) {
        JsonObject area = a.has("hospitalCode") ? db.find("examAreas", "code", s(a, "hospitalCode")) : null;
        List<JsonObject> items = list();
        StringBuilder names = new StringBuilder();
        for (JsonElement it : a.getAsJsonArray("items")) {
            items.add(obj("name", it.getAsString()));
            names.append(names.length() == 0 ? "" : "、").append(it.getAsString());
        }
        return obj("applyNo", s(a, "applyNo"), "name", s(a, "name"), "icCard", s(a, "icCard"), "examClass", s(a, "examClass"),
                "reqHospital", s(a, "reqHospital"), "scheduleStatus", s(a, "scheduleStatus"), "hospitalCode", s(a, "hospitalCode"),
                "scheduleHospital", area == null ? null : obj("name", s(area, "name"), "code", s(area, "code")),
                "scheduleDate", s(a, "date"), "scheduleApm", s(a, "scheduleApm"), "examItems", arr(items),
                "examItemNames", names.toString(), "sex", s(a, "sex"), "age", s(a, "age"));
    }

    private static JsonObject beacon(Store db, Req r) {
        JsonObject beacon = db.find("beacons", "id", r.need("iBeaconId", "缺少签到点"));
        if (beacon == null) {
            throw new Fail("签到点不存在");
        }
        return beacon;
    }

    /** The user's applications booked for today at the beacon's exam area (of one card when given). */
    private static List<JsonObject> signable(Store db, String userId, JsonObject beacon, String card) {
        List<JsonObject> out = list();
        for (JsonObject a : db.where("applies", "hospitalCode", s(beacon, "hisHospitalId"))) {
            if (s(a, "userId").equals(userId) && "2".equals(s(a, "scheduleStatus")) && day(0).equals(s(a, "date"))
                    && (card == null || card.equals(s(a, "icCard")))) {
                out.add(a);
            }
        }
        return out;
    }
}
