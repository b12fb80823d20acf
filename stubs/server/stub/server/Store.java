// Part of the stand-in for the app's REST server (see StubServer): its in-memory state, loaded from
// seed.json, with the lookups and the views of doctors and plans the endpoints share.
package stub.server;

import static stub.server.StubServer.arr;
import static stub.server.StubServer.day;
import static stub.server.StubServer.n;
import static stub.server.StubServer.obj;
import static stub.server.StubServer.s;
import static stub.server.StubServer.week;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    static final long DAY_MS = 24L * 3600 * 1000;
    final JsonObject seed;
    final Map<String, JsonObject> smsCodes = new HashMap<>();
    private int seq = 900001;

    Store(JsonObject seed) {
        this.seed = seed;
        long now = System.currentTimeMillis();
        // Relative times in the seed ("day" from today, "minutes" from now) become dates here.
        for (JsonObject p : all("plans")) {
            p.addProperty("regDate", day(n(p, "day")));
            JsonArray slots = p.getAsJsonArray("slots");
            for (int i = 0; i < slots.size(); i++) {
                JsonArray t = slots.get(i).getAsJsonArray();
                a("sources").add(obj("hisPlanId", s(p, "hisPlanId") + "-" + (i + 1), "planId", s(p, "hisPlanId"),
                        "startTime", t.get(0).getAsString(), "endTime", t.get(1).getAsString(),
                        "totalNums", t.get(2).getAsInt(), "leaveNums", t.get(2).getAsInt()));
            }
        }
        for (JsonObject o : all("orders")) {
            o.addProperty("orderTime", now + n(o, "day") * DAY_MS);
            if (!o.has("orderNum")) {
                o.addProperty("orderNum", take(source(s(o, "sourceId"))));
            }
        }
        for (String name : new String[]{"applies", "labReports", "inspectionReports", "bills", "inpatients"}) {
            for (JsonObject x : all(name)) {
                if (x.has("day")) {
                    x.addProperty("date", day(n(x, "day")));
                }
            }
        }
        for (String name : new String[]{"messages", "feedback"}) {
            for (JsonObject x : all(name)) {
                x.addProperty("createdAt", now + n(x, "minutes") * 60000L);
                for (JsonObject r : objects(x.getAsJsonArray("replies"))) {
                    r.addProperty("createdAt", now + n(r, "minutes") * 60000L);
                }
            }
        }
    }

    /** The array of that name, made if missing; its objects are the live state. */
    JsonArray a(String name) {
        if (!seed.has(name)) {
            seed.add(name, new JsonArray());
        }
        return seed.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        return objects(a(name));
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    List<JsonObject> where(String name, String key, Object value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (String.valueOf(value).equals(s(o, key))) {
                list.add(o);
            }
        }
        return list;
    }

    JsonObject find(String name, String key, Object value) {
        List<JsonObject> list = where(name, key, value);
        return list.isEmpty() ? null : list.get(0);
    }

    boolean remove(String name, JsonObject o) {
        return a(name).remove(o);
    }

    String next(String prefix) {
        return prefix + (seq++);
    }

    JsonObject hospital(Object id) {
        return find("hospitals", "hospitalId", id);
    }

    JsonObject dept(Object hospitalId, String hisDeptId) {
        for (JsonObject d : where("depts", "hospitalId", hospitalId)) {
            if (s(d, "hisDeptId").equals(hisDeptId)) {
                return d;
            }
        }
        return null;
    }

    JsonObject source(String id) {
        return find("sources", "hisPlanId", id);
    }

    JsonObject plan(String id) {
        return find("plans", "hisPlanId", id);
    }

    /** Takes one number of a source and returns its sequence number; 0 when none is left. */
    int take(JsonObject source) {
        int leave = n(source, "leaveNums");
        if (leave <= 0) {
            return 0;
        }
        source.addProperty("leaveNums", leave - 1);
        return n(source, "totalNums") - leave + 1;
    }

    void giveBack(JsonObject source) {
        source.addProperty("leaveNums", Math.min(n(source, "totalNums"), n(source, "leaveNums") + 1));
    }

    int leave(JsonObject plan) {
        int sum = 0;
        for (JsonObject src : where("sources", "planId", s(plan, "hisPlanId"))) {
            sum += n(src, "leaveNums");
        }
        return sum;
    }

    JsonObject sourceView(JsonObject src) {
        int leave = n(src, "leaveNums");
        return obj("hisPlanId", s(src, "hisPlanId"), "startTime", s(src, "startTime"), "endTime", s(src, "endTime"),
                "totalNums", n(src, "totalNums"), "leaveNums", leave, "orderNum", n(src, "totalNums") - leave,
                "hasOrderNum", leave > 0, "availableOrderNum", leave);
    }

    boolean collected(JsonObject user, String doctorId) {
        return user != null && user.has("collections") && user.getAsJsonArray("collections").contains(new JsonPrimitive(doctorId));
    }

    /** A doctor with the plans that pass the filter (DoctorsListV2.DataEntity). */
    JsonObject doctorView(JsonObject d, Predicate<JsonObject> planFilter, JsonObject user) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonObject p : where("plans", "doctorId", s(d, "doctorId"))) {
            if (planFilter.test(p)) {
                plans.add(p);
            }
        }
        plans.sort(Comparator.comparing((JsonObject p) -> s(p, "regDate")).thenComparing(p -> "下午".equals(s(p, "timeFlag"))));
        List<JsonObject> regs = new ArrayList<>();
        for (JsonObject p : plans) {
            regs.add(obj("hisPlanId", s(p, "hisPlanId"), "regDate", s(p, "regDate"), "regWeekDay", week(s(p, "regDate")),
                    "timeFlag", s(p, "timeFlag"), "leave", leave(p), "regFee", n(p, "regFee"), "treatFee", n(p, "treatFee"),
                    "totalFee", n(p, "regFee") + n(p, "treatFee")));
        }
        JsonObject h = hospital(n(d, "hospitalId"));
        JsonObject dept = dept(n(d, "hospitalId"), s(d, "hisDeptId"));
        return obj("doctorId", s(d, "doctorId"), "hisDeptId", s(d, "hisDeptId"), "hospitalId", n(d, "hospitalId"),
                "hospitalName", s(h, "hospitalName"), "deptName", s(dept, "deptName"), "doctorName", s(d, "doctorName"),
                "doctorTitle", s(d, "doctorTitle"), "doctorPhoto", s(d, "doctorPhoto"), "doctorDesc", s(d, "doctorDesc"),
                "collectionFlag", collected(user, s(d, "doctorId")), "regDateDtoListCount", regs.size(), "regDateDtoList", arr(regs));
    }

    /** A doctor as the collection and search lists show it (CollectionDoctors / SearchDoctorBean). */
    JsonObject doctorCard(JsonObject d, JsonObject user) {
        JsonObject dept = dept(n(d, "hospitalId"), s(d, "hisDeptId"));
        return obj("doctorId", s(d, "doctorId"), "stringId", s(d, "doctorId"), "name", s(d, "doctorName"),
                "title", s(d, "doctorTitle"), "sex", s(d, "sex"), "desc", s(d, "doctorDesc"), "photoUrl", s(d, "doctorPhoto"),
                "hospitalId", n(d, "hospitalId"), "hospitalName", s(hospital(n(d, "hospitalId")), "hospitalName"),
                "deptId", s(d, "hisDeptId"), "hisDeptId", s(d, "hisDeptId"), "deptName", s(dept, "deptName"),
                "collectionFlag", collected(user, s(d, "doctorId")));
    }

    boolean owns(JsonObject user, JsonObject patient) {
        return patient != null && s(user, "userId").equals(s(patient, "userId"));
    }

    /** The user's patient of that id, or a Fail. */
    JsonObject patientOf(JsonObject user, String id) {
        JsonObject p = find("patients", "id", id);
        if (!owns(user, p)) {
            throw new StubServer.Fail("就诊人不存在");
        }
        return p;
    }

    JsonObject patientView(JsonObject p) {
        return obj("id", s(p, "id"), "name", s(p, "name"), "hospitalId", n(p, "hospitalId"),
                "hospitalName", s(hospital(n(p, "hospitalId")), "hospitalName"), "medicalCardNo", s(p, "medicalCardNo"),
                "medicalPersonType", s(p, "medicalPersonType"));
    }
}
