/*
 * Fires patient, report and queue requests through HttpRequestHelper without blocking, and every
 * result comes back only as events named by the EventCallback prefix. A call with parameters does
 * one of three things: it builds a form body with one of the two shared builders at the bottom,
 * serializes a SavePatients object to JSON, or appends an id to the URL. Calls without parameters
 * use the method-and-URL overload. Each request passes its constant's name() as the tag.
 */
package com.brinovan.cup.health.http.request;

import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.model.request.SavePatients;
import com.brinovan.cup.health.http.service.MedicalCardService.MedicalCardRequest;
import com.brinovan.cup.health.http.service.PatientService.PatientRequest;
import com.brinovan.cup.health.utils.JsonUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * 功能：就诊人、检验检查报告、排队信息网络请求。
 */
public class PatientNetUtil {

    /**
     * 就诊人列表 → get_patient_*。
     */
    public static void getPatients() {
        PatientRequest r = PatientRequest.getPatients;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl(), r.name(), new EventCallback("get_patient"));
    }

    /**
     * 添加就诊人（JSON SavePatients）→ save_patient_*。
     */
    public static void savePatients(int hospitalId, String cardNo, String personType, String name) {
        // Only these four fields are set, and any other SavePatients fields are left as the object
        // was constructed.
        SavePatients patient = new SavePatients();
        patient.setHospitalId(hospitalId);
        patient.setMedicalCardNo(cardNo);
        patient.setMedicalPersonType(personType);
        patient.setName(name);
        PatientRequest r = PatientRequest.savePatients;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, JsonUtil.toJson(patient), r.name(), new EventCallback("save_patient"));
    }

    /**
     * 删除就诊人（id 接在 URL 后）→ delete_patient_*。
     */
    public static void deletePatients(String patientId) {
        // The delete goes through MedicalCardRequest, not PatientRequest. patientId is
        // concatenated unchanged, so the constant's URL must already end where the id belongs. A
        // null id becomes the text "null".
        MedicalCardRequest r = MedicalCardRequest.deletePatients;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl() + patientId, r.name(), new EventCallback("delete_patient"));
    }

    /**
     * 检验报告列表（表单 patientId、beginDate、endDate）→ laboratory_report_*。
     */
    public static void getListLaboratoryReport(long patientId, String beginDate, String endDate) {
        PatientRequest r = PatientRequest.getListLaboratoryReport;
        // The laboratory and inspection list calls share reportForm, so they send identical field
        // names and differ only in constant and event prefix.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, reportForm(patientId, beginDate, endDate), r.name(), new EventCallback("laboratory_report"));
    }

    /**
     * 检查报告列表（表单 patientId、beginDate、endDate）→ inspection_report_*。
     */
    public static void getListInspectionReport(long patientId, String beginDate, String endDate) {
        PatientRequest r = PatientRequest.getListInspectionReport;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, reportForm(patientId, beginDate, endDate), r.name(), new EventCallback("inspection_report"));
    }

    /**
     * 检验报告详情（表单 hospitalId、visitNo）→ laboratory_report_detail_*。
     */
    public static void getLaboratoryReportByVisitNo(String hospitalId, String visitNo) {
        PatientRequest r = PatientRequest.getLaboratoryReportByVisitNo;
        // The two detail calls share visitForm in the same way, so only the constant and the event
        // prefix tell them apart.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, visitForm(hospitalId, visitNo), r.name(), new EventCallback("laboratory_report_detail"));
    }

    /**
     * 检查报告详情（表单 hospitalId、visitNo）→ inspection_report_detail_*。
     */
    public static void getInspectionReportByVisitNo(String hospitalId, String visitNo) {
        PatientRequest r = PatientRequest.getInspectionReportByVisitNo;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, visitForm(hospitalId, visitNo), r.name(), new EventCallback("inspection_report_detail"));
    }

    /**
     * 排队叫号信息 → user_queues_*。
     */
    public static void getUserQueues() {
        PatientRequest r = PatientRequest.getUserQueues;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl(), r.name(), new EventCallback("user_queues"));
    }

    /**
     * The date strings pass through as given and no format is checked here. The long id is turned
     * into text; for example, 1024 becomes "1024".
     */
    private static RequestBody reportForm(long patientId, String beginDate, String endDate) {
        return new FormEncodingBuilder().add("patientId", "" + patientId).add("beginDate", beginDate).add("endDate", endDate).build();
    }

    /**
     * Both values are already strings and go in unchanged, unlike patientId in reportForm.
     */
    private static RequestBody visitForm(String hospitalId, String visitNo) {
        return new FormEncodingBuilder().add("hospitalId", hospitalId).add("visitNo", visitNo).build();
    }
}
