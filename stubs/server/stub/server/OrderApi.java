// Part of the stand-in for the app's REST server (see StubServer): registration orders
// (OrderService), clinic bills and payments (PaymentService), patients, reports and queues
// (PatientService, MedicalCardService) and medicare cards (MedicareInsuranceCardService).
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

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

final class OrderApi {
    private static final String[] STATUS = {"locked", "待支付", "paid", "预约成功", "cancelled", "已取消", "refunded", "已退号"};

    static void register(StubServer srv) {
        Store db = srv.db;

        // ---- OrderService.OrderRequest ----
        srv.on("POST", "/v2/opc/orders/valid", r -> {
            check(db, r, null);
            return true;
        });
        srv.on("POST", "/v2/opc/orders/lock", r -> lock(db, r, false));
        srv.on("POST", "/v2/opc/orders/lockToday", r -> lock(db, r, true));
        srv.on("POST", "/v1/pay/pay/mobileRefund", r -> {
            JsonObject o = orderOf(db, r.user(), r.need("orderId", "缺少订单号"));
            String st = s(o, "status");
            if (!"locked".equals(st) && !"paid".equals(st)) {
                throw new Fail("订单已取消");
            }
            o.addProperty("status", "paid".equals(st) ? "refunded" : "cancelled");
            db.giveBack(db.source(s(o, "sourceId")));
            return "paid".equals(st) ? "退号成功，费用将原路退回" : "订单已取消";
        });
        for (String v : new String[]{"/v1", "/v2"}) {
            srv.on("GET", v + "/user/orders", r -> {
                List<JsonObject> out = list();
                for (JsonObject o : db.where("orders", "userId", r.uid())) {
                    out.add(orderView(db, o));
                }
                out.sort(Comparator.comparing((JsonObject o) -> o.get("orderTime").getAsLong()).reversed());
                return arr(out);
            });
            // A paid bill's pay record carries the bill's id as its orderId: that id answers the bill.
            srv.on("GET", v + "/user/orders/", r -> db.find("bills", "id", r.rest) != null
                    ? billView(db, billOf(db, r.user(), r.rest)) : orderView(db, orderOf(db, r.user(), r.rest)));
        }
        srv.on("POST", "/v1/pay/pay/getOrderMessageByBussOrderId", r ->
                orderView(db, orderOf(db, r.user(), r.need("bussOrderId", "缺少订单号"))));
        srv.on("GET", "/v1/user/inPat/orders", r -> {
            List<JsonObject> out = list();
            for (JsonObject p : db.where("patients", "userId", r.uid())) {
                for (JsonObject ip : db.where("inpatients", "patientId", s(p, "id"))) {
                    out.add(inpatientView(db, ip, p));
                }
            }
            return arr(out);
        });

        // ---- PaymentService.PaymentRequest ----
        srv.on("GET", "/v1/user/payment/orders", r -> arr(bills(db, r.user(), false)));
        srv.on("POST", "/v1/user/payment/getClinicList", r -> StubServer.page(bills(db, r.user(), true), r.p("page"), r.p("pageSize")));
        srv.on("GET", "/v2/user/payment/order/detail/", r -> billView(db, billOf(db, r.user(), r.rest)));
        srv.on("GET", "/v2/opc/hospitals/order/detailnew/", r -> billView(db, billOf(db, r.user(), r.rest)));
        srv.on("GET", "/v2/user/payment/getGuide", r -> {
            String id = r.need("guideId", "缺少指引编号");
            for (JsonObject bill : db.all("bills")) {
                for (JsonObject g : Store.objects(bill.getAsJsonArray("guides"))) {
                    if (id.equals(s(g, "guideId"))) {
                        return g;
                    }
                }
            }
            throw new Fail("指引不存在");
        });
        srv.on("POST", "/v2/pay/pay/initOrder", r -> {
            JsonObject u = r.user();
            String target = r.need("orderId", "缺少订单号");
            int amount;
            if ("2".equals(r.p("orderType"))) {
                JsonObject bill = billOf(db, u, target);
                if (b(bill, "paid")) {
                    throw new Fail("该费用已缴纳");
                }
                amount = n(billView(db, bill), "selfPay");
            } else {
                JsonObject o = orderOf(db, u, target);
                if (!"locked".equals(s(o, "status"))) {
                    throw new Fail("该订单不能支付");
                }
                amount = n(o, "fee");
            }
            String payId = db.next("U");
            String tn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + payId.substring(1);
            db.a("payOrders").add(obj("orderId", payId, "tn", tn, "userId", s(u, "userId"), "orderType", r.p("orderType"),
                    "target", target, "amount", amount, "paid", false));
            return obj("orderId", payId, "tn", tn);
        });
        StubServer.Api callback = r -> {
            JsonObject pay = db.find("payOrders", "orderId", r.need("orderId", "缺少支付订单号"));
            if (pay == null || !s(pay, "userId").equals(r.uid())) {
                throw new Fail("支付订单不存在");
            }
            if (!b(pay, "paid")) {
                pay.addProperty("paid", true);
                String uid = s(pay, "userId");
                if ("2".equals(s(pay, "orderType"))) {
                    JsonObject bill = billOf(db, r.user(), s(pay, "target"));
                    bill.addProperty("paid", true);
                    MoreApi.notify(db, uid, "门诊缴费成功", "您的门诊费用已缴纳成功|就诊登记号：" + s(bill, "visitNo"), "门诊缴费", "PAY_" + s(bill, "id"));
                } else {
                    JsonObject o = db.find("orders", "orderId", s(pay, "target"));
                    o.addProperty("status", "paid");
                    MoreApi.notify(db, uid, "预约挂号成功", "您已成功预约|" + s(orderView(db, o), "visitTime"), "预约挂号订单", s(o, "orderId"));
                }
            }
            return "支付成功";
        };
        srv.on("POST", "/v1/pay/pay/mobileCallBack", callback);

        // ---- PatientService.PatientRequest, MedicalCardService.MedicalCardRequest ----
        for (String v : new String[]{"/v1", "/v2"}) {
            srv.on("GET", v + "/user/patients", r -> {
                List<JsonObject> out = list();
                for (JsonObject p : db.where("patients", "userId", r.uid())) {
                    out.add(db.patientView(p));
                }
                return arr(out);
            });
        }
        srv.on("POST", "/v1/user/patients", r -> {
            JsonObject u = r.user();
            JsonObject h = db.hospital(r.need("hospitalId", "请选择医院"));
            if (h == null) {
                throw new Fail("请选择医院");
            }
            String name = r.need("name", "请输入就诊人姓名");
            String card = r.need("medicalCardNo", "请输入诊疗卡号");
            for (JsonObject p : db.where("patients", "userId", s(u, "userId"))) {
                if (card.equals(s(p, "medicalCardNo")) && s(h, "hospitalId").equals(s(p, "hospitalId"))) {
                    throw new Fail("该就诊人已添加");
                }
            }
            JsonObject p = obj("id", db.next(""), "userId", s(u, "userId"), "name", name, "hospitalId", n(h, "hospitalId"),
                    "medicalCardNo", card, "medicalPersonType", r.p("medicalPersonType"));
            db.a("patients").add(p);
            return db.patientView(p);
        });
        srv.on("DELETE", "/v1/user/patients/", r -> db.remove("patients", db.patientOf(r.user(), r.rest)));
        srv.on("POST", "/v1/opc/lab/listLaboratoryReport", r -> reports(db, r, "labReports"));
        srv.on("POST", "/v1/opc/lab/listInspectionReport", r -> reports(db, r, "inspectionReports"));
        srv.on("POST", "/v1/opc/lab/getLaboratoryReport", r -> report(db, r, "labReports"));
        srv.on("POST", "/v1/opc/lab/getInspectionReport", r -> report(db, r, "inspectionReports"));
        srv.on("GET", "/v1/user/inPat/queues", r -> arr(queues(db, r.user())));

        // ---- MedicareInsuranceCardService.MedicareInsuranceCardRequest ----
        srv.on("GET", "/v1/user/cards", r -> arr(db.where("cards", "userId", r.uid())));
        srv.on("POST", "/v1/pay/ybCard/balance", r -> "您的医保卡余额为：" + s(cardOf(db, r, r.need("payCardId", "缺少卡号")), "balance"));
        srv.on("DELETE", "/v1/user/card/delete/", r -> db.remove("cards", cardOf(db, r, r.rest)));
    }

    /** Checks an OrderInfo (patient, source, numbers left, no second order); returns the source. */
    private static JsonObject check(Store db, Req r, Boolean today) {
        JsonObject patient = db.patientOf(r.user(), r.need("patientId", "请选择就诊人"));
        JsonObject src = db.source(r.need("hisPlanId", "请选择就诊时段"));
        JsonObject plan = src == null ? null : db.plan(s(src, "planId"));
        if (plan == null) {
            throw new Fail("号源不存在");
        }
        JsonObject doctor = db.find("doctors", "doctorId", s(plan, "doctorId"));
        if (n(patient, "hospitalId") != n(doctor, "hospitalId")) {
            throw new Fail("该就诊人的诊疗卡不属于本医院，请选择其他就诊人");
        }
        if (s(plan, "regDate").compareTo(day(0)) < 0 || (today != null && today != day(0).equals(s(plan, "regDate")))) {
            throw new Fail(Boolean.TRUE.equals(today) ? "只能挂当天的号" : "该号源不在可预约日期内");
        }
        if (n(src, "leaveNums") <= 0) {
            throw new Fail("该时段号源已满，请选择其他时段");
        }
        for (JsonObject o : db.where("orders", "patientId", s(patient, "id"))) {
            JsonObject other = db.source(s(o, "sourceId"));
            boolean active = "locked".equals(s(o, "status")) || "paid".equals(s(o, "status"));
            if (active && s(other, "planId").equals(s(plan, "hisPlanId"))) {
                throw new Fail("该就诊人已预约此医生本时段，请勿重复预约");
            }
        }
        return src;
    }

    private static Object lock(Store db, Req r, boolean today) {
        JsonObject src = check(db, r, today);
        JsonObject plan = db.plan(s(src, "planId"));
        JsonObject o = obj("orderId", db.next("R"), "userId", r.uid(), "patientId", r.p("patientId"),
                "sourceId", s(src, "hisPlanId"), "status", "locked", "orderTime", System.currentTimeMillis(),
                "orderNum", db.take(src), "fee", n(plan, "regFee") + n(plan, "treatFee"));
        db.a("orders").add(o);
        return orderView(db, o);
    }

    private static JsonObject orderOf(Store db, JsonObject user, String orderId) {
        JsonObject o = db.find("orders", "orderId", orderId);
        if (o == null || !s(o, "userId").equals(s(user, "userId"))) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** One order in all the shapes its callers read (Orders, OrderDetails, LockOrder, RegResult). */
    static JsonObject orderView(Store db, JsonObject o) {
        JsonObject src = db.source(s(o, "sourceId"));
        JsonObject plan = db.plan(s(src, "planId"));
        JsonObject doctor = db.find("doctors", "doctorId", s(plan, "doctorId"));
        JsonObject h = db.hospital(n(doctor, "hospitalId"));
        JsonObject dept = db.dept(n(doctor, "hospitalId"), s(doctor, "hisDeptId"));
        JsonObject p = db.find("patients", "id", s(o, "patientId"));
        String st = s(o, "status");
        String status = STATUS[Arrays.asList(STATUS).indexOf(st) + 1];
        String visit = s(plan, "regDate") + " " + s(plan, "timeFlag") + " " + s(src, "startTime") + "-" + s(src, "endTime");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.get("orderTime").getAsLong()));
        String room = "诊室位置：" + s(h, "hospitalName") + s(dept, "deptName") + "诊区";
        JsonObject v = obj("orderId", s(o, "orderId"), "hisOrderId", s(o, "orderId"), "hospitalId", n(h, "hospitalId"),
                "hospitalName", s(h, "hospitalName"), "deptName", s(dept, "deptName"), "hisDeptId", s(dept, "hisDeptId"),
                "doctorId", s(doctor, "doctorId"), "doctorName", s(doctor, "doctorName"), "personName", s(p, "name"),
                "patientName", s(p, "name"), "personCardNumber", s(p, "medicalCardNo"), "cardNo", s(p, "medicalCardNo"),
                "regDate", visit, "visitTime", visit, "startTime", s(src, "startTime"), "endTime", s(src, "endTime"),
                "orderNum", n(o, "orderNum"), "orderTime", o.get("orderTime"), "fee", n(o, "fee"),
                "regFee", n(plan, "regFee"), "treatFee", n(plan, "treatFee"), "status", status, "orderType", 0,
                "canPay", "locked".equals(st), "canCancel", ("locked".equals(st) || "paid".equals(st)) && s(plan, "regDate").compareTo(day(0)) >= 0,
                "showBarcode", "paid".equals(st),
                "person", obj("name", s(p, "name"), "medicalCard", s(p, "medicalCardNo")));
        v.addProperty("dataMsg", String.join("|", s(o, "orderId"), s(h, "hospitalName"), s(dept, "deptName"),
                s(doctor, "doctorName"), visit, status, time));
        v.addProperty("printMsg", "就诊序号：" + n(o, "orderNum") + "|" + room + "|温馨提示：请于就诊时段前15分钟到诊区签到候诊");
        v.addProperty("htmlMsg", "<p>订单号：" + s(o, "orderId") + "</p><p>就诊人：" + s(p, "name") + "（" + s(p, "medicalCardNo")
                + "）</p><p>医院：" + s(h, "hospitalName") + "</p><p>科室：" + s(dept, "deptName") + "</p><p>医生：" + s(doctor, "doctorName")
                + "</p><p>就诊时间：" + visit + "</p><p>就诊序号：" + n(o, "orderNum") + "</p><p>费用：" + String.format("%.2f", n(o, "fee") / 100.0)
                + "元</p><p>订单状态：" + status + "</p>");
        return v;
    }

    private static JsonObject billOf(Store db, JsonObject user, String idOrVisitNo) {
        for (JsonObject bill : db.where("bills", "userId", s(user, "userId"))) {
            if (idOrVisitNo.equals(s(bill, "id")) || idOrVisitNo.equals(s(bill, "visitNo"))) {
                return bill;
            }
        }
        throw new Fail("缴费单不存在");
    }

    private static List<JsonObject> bills(Store db, JsonObject user, boolean paid) {
        List<JsonObject> out = list();
        for (JsonObject bill : db.where("bills", "userId", s(user, "userId"))) {
            if (b(bill, "paid") == paid) {
                out.add(billView(db, bill));
            }
        }
        return out;
    }

    /** One clinic bill in the shapes of NotPayment, AlreadyPayment, PaymentDetail and PaymentDetailNew. */
    static JsonObject billView(Store db, JsonObject bill) {
        JsonObject p = db.find("patients", "id", s(bill, "patientId"));
        JsonObject h = db.hospital(n(p, "hospitalId"));
        boolean paid = b(bill, "paid");
        List<JsonObject> items = list();
        int total = 0;
        JsonArray rows = bill.getAsJsonArray("items");
        for (int i = 0; i < rows.size(); i++) {
            JsonArray it = rows.get(i).getAsJsonArray();
            int amount = it.get(3).getAsInt();
            total += amount;
            items.add(obj("seqNo", "" + (i + 1), "name", it.get(0).getAsString(), "count", it.get(1).getAsString(),
                    "unit", it.get(2).getAsString(), "amount", amount, "feeType", it.get(4).getAsString(),
                    "dataMsg", it.get(0).getAsString() + "|" + it.get(1).getAsString() + "|" + it.get(2).getAsString() + "|"
                            + String.format("%.2f", amount / 100.0)));
        }
        int medicare = n(bill, "medicare");
        StringBuilder guideMsg = new StringBuilder();
        for (JsonObject g : Store.objects(bill.getAsJsonArray("guides"))) {
            guideMsg.append(s(g, "htmlMsg"));
        }
        String status = paid ? "支付成功" : "未支付";
        String info = s(bill, "date") + " " + s(bill, "deptName");
        return obj("id", s(bill, "id"), "visitNo", s(bill, "visitNo"), "hisOrderId", s(bill, "visitNo"), "patientId", s(p, "id"),
                "patientName", s(p, "name"), "cardNo", s(p, "medicalCardNo"), "hospitalId", n(h, "hospitalId"),
                "hospitalName", s(h, "hospitalName"), "deptName", s(bill, "deptName"), "doctorName", s(bill, "doctorName"),
                "infoRmk", info, "payStatus", status, "totalAmount", total, "medicareAmount", medicare, "selfPay", total - medicare,
                "dataMsg", "就诊人：" + s(p, "name") + "|" + s(h, "hospitalName") + " " + info,
                "htmlMsg", "<p>" + s(h, "hospitalName") + " " + info + "</p><p>合计：" + String.format("%.2f", total / 100.0) + "元</p>",
                "remiHtmlMsg", "医保统筹支付：" + String.format("%.2f", medicare / 100.0) + "元",
                "orders", arr(Collections.singletonList(obj("typeName", "门诊费用", "payStatus", status, "selfPay", total - medicare,
                        "totalAmount", total, "items", arr(items)))),
                "guides", bill.has("guides") ? bill.get("guides") : new JsonArray(), "guideMsg", guideMsg.toString());
    }

    /** The user's paid orders and bills, newest first (UserPayRecords entries). */
    static List<JsonObject> payRecords(Store db, JsonObject user) {
        List<JsonObject> out = list();
        for (JsonObject o : db.where("orders", "userId", s(user, "userId"))) {
            if ("paid".equals(s(o, "status")) || "refunded".equals(s(o, "status"))) {
                JsonObject v = orderView(db, o);
                out.add(obj("orderId", s(o, "orderId"), "orderType", "挂号费", "hospitalName", s(v, "hospitalName"),
                        "cardNo", s(v, "cardNo"), "htmlMsg", s(v, "htmlMsg"), "dataMsg", String.join("|", s(o, "orderId"),
                                "挂号费", String.format("%.2f元", n(o, "fee") / 100.0), s(v, "status"), s(v, "visitTime"))));
            }
        }
        for (JsonObject bill : bills(db, user, true)) {
            out.add(obj("orderId", s(bill, "id"), "orderType", "门诊缴费", "hospitalName", s(bill, "hospitalName"),
                    "cardNo", s(bill, "cardNo"), "htmlMsg", s(bill, "htmlMsg"), "dataMsg", String.join("|", s(bill, "id"),
                            "门诊缴费", String.format("%.2f元", n(bill, "selfPay") / 100.0), "支付成功", s(bill, "infoRmk"))));
        }
        return out;
    }

    static List<JsonObject> queues(Store db, JsonObject user) {
        List<JsonObject> out = list();
        for (JsonObject p : db.where("patients", "userId", s(user, "userId"))) {
            for (JsonObject q : db.where("queues", "patientId", s(p, "id"))) {
                JsonObject v = q.deepCopy();
                v.addProperty("patientName", s(p, "name"));
                v.addProperty("hospitalName", s(db.hospital(n(p, "hospitalId")), "hospitalName"));
                v.addProperty("waitNum", Math.max(0, n(q, "queueNo") - n(q, "currentQueueNo")));
                v.addProperty("registerDate", System.currentTimeMillis());
                out.add(v);
            }
        }
        return out;
    }

    private static JsonObject inpatientView(Store db, JsonObject ip, JsonObject p) {
        JsonObject v = ip.deepCopy();
        int total = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : ip.getAsJsonArray("items")) {
            JsonArray it = e.getAsJsonArray();
            total += it.get(1).getAsInt();
            items.add(obj("categoryName", it.get(0).getAsString(), "categoryAmount", it.get(1).getAsInt(),
                    "dataMsg", it.get(0).getAsString() + "|" + String.format("%.2f", it.get(1).getAsInt() / 100.0)));
        }
        int deposit = n(ip, "totalDeposit");
        v.add("items", items);
        v.addProperty("admitDate", s(ip, "date"));
        v.addProperty("patName", s(p, "name"));
        v.addProperty("patientName", s(p, "name"));
        v.addProperty("cardNo", s(p, "medicalCardNo"));
        v.addProperty("hospitalId", n(p, "hospitalId"));
        v.addProperty("totalAmount", total);
        v.addProperty("uncoveredDeposit", Math.max(0, total - deposit));
        v.addProperty("recommendPayAmount", Math.max(0, total - deposit) + 100000);
        v.addProperty("minimumPayAmount", Math.max(0, total - deposit));
        v.addProperty("dataMsg", s(p, "name") + "|" + s(ip, "deptName") + "|" + s(ip, "patState"));
        return v;
    }

    /** A report list of one patient between beginDate and endDate (yyyy-MM-dd), without items. */
    private static Object reports(Store db, Req r, String kind) {
        JsonObject p = db.patientOf(r.user(), r.need("patientId", "请选择就诊人"));
        String from = r.p("beginDate") == null ? "0000" : r.p("beginDate");
        String to = r.p("endDate") == null ? "9999" : r.p("endDate");
        List<JsonObject> out = list();
        for (JsonObject rep : db.where(kind, "patientId", s(p, "id"))) {
            String date = s(rep, "date");
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                JsonObject v = reportView(db, rep, p);
                v.remove("items");
                out.add(v);
            }
        }
        return arr(out);
    }

    private static Object report(Store db, Req r, String kind) {
        JsonObject u = r.user();
        for (JsonObject rep : db.where(kind, "visitNO", r.need("visitNo", "缺少报告单编号"))) {
            JsonObject p = db.find("patients", "id", s(rep, "patientId"));
            if (db.owns(u, p) && (r.p("hospitalId") == null || r.p("hospitalId").equals(s(p, "hospitalId")))) {
                return reportView(db, rep, p);
            }
        }
        throw new Fail("报告不存在");
    }

    private static JsonObject reportView(Store db, JsonObject rep, JsonObject p) {
        JsonObject v = rep.deepCopy();
        boolean lab = rep.has("testName");
        JsonArray items = new JsonArray();
        for (JsonElement e : rep.getAsJsonArray("items")) {
            JsonArray it = e.getAsJsonArray();
            items.add(lab ? obj("code", it.get(0), "name", it.get(1), "result", it.get(2), "unit", it.get(3),
                    "reference", it.get(4), "normalFlag", it.get(5), "dataMsg", it.get(1).getAsString() + "|" + it.get(2).getAsString())
                    : obj("examItemCode", it.get(0), "examItemName", it.get(1), "examCategName", s(rep, "examType"),
                    "dataMsg", it.get(1).getAsString()));
        }
        v.add("items", items);
        v.addProperty("reportDate", s(rep, "date"));
        v.addProperty("applyDate", s(rep, "date"));
        v.addProperty("executeDate", s(rep, "date"));
        v.addProperty("patientName", s(p, "name"));
        v.addProperty("cardNo", s(p, "medicalCardNo"));
        v.addProperty("hospitalId", n(p, "hospitalId"));
        v.addProperty("hospitalName", s(db.hospital(n(p, "hospitalId")), "hospitalName"));
        return v;
    }

    private static JsonObject cardOf(Store db, Req r, String id) {
        JsonObject c = db.find("cards", "id", id);
        if (c == null || !s(c, "userId").equals(r.uid())) {
            throw new Fail("卡不存在");
        }
        return c;
    }
}
