// Part of stubs/backend, the local stand-in for the app's backend: prescriptions, lab reports,
// health readings (BMI, blood pressure, oxygen, glucose), the health menu and family members.
package com.welritor.stubs.backend;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HealthApi {
    private final Store s;

    HealthApi(Store s) {
        this.s = s;
    }

    void register(Map<String, Backend.Handler> routes) {
        routes.put("get_prescription_list", this::prescriptionList);
        routes.put("prescription_details", this::prescriptionDetails);
        routes.put("upload_patient_prescription", this::uploadPrescription);
        routes.put("upload_patient_report", this::uploadReport);
        routes.put("get_patient_reports_list", this::reportList);
        routes.put("get_patient_reports_details", this::reportDetails);
        for (String[] t : new String[][]{{"bmi", "bmi_record", "bmi_list", "bmi_record"},
                {"bp", "blood_pressure_record", "blood_pressure_list", "blood_pressure_record"},
                {"oxygen", "blood_oxygen_record", "blood_oxygen_list", "blood_oxyegn_record"},
                {"glucose", "blood_glucose_record", "blood_glucose_list", "blood_glucose_record"}}) {
            String type = t[0];
            s.readings.put(type, new ArrayList<>());
            routes.put("set_" + t[1], r -> setReading(type, r));
            routes.put("get_" + t[2], r -> listReadings(type, r));
            routes.put("remove_" + t[3], r -> removeReading(type, r));
        }
        routes.put("get_health_menu_list", this::healthMenu);
        routes.put("share_health_record_image_url", this::shareImage);
        routes.put("get_family_member_list", this::familyList);
        routes.put("add_family_member", this::addFamilyMember);
        routes.put("update_family_member", this::updateFamilyMember);
        routes.put("remove_family_member", this::removeFamilyMember);
        routes.put("get_access_request_list", this::accessRequests);
        routes.put("get_approved_raject_request", this::answerRequest);
    }

    // ---- prescriptions ----------------------------------------------------------------------

    private Object prescriptionList(Req r) {
        Map<String, Object> u = s.user(r);
        String pid = J.s(s.patientFor(u, r.s("patient_id")), "patient_id");
        String only = r.s("show_only");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : Store.newestFirst(s.prescriptions)) {
            if (!J.s(p, "patient_id").equals(pid)) continue;
            boolean received = "doctor".equals(J.s(p, "added_by_entity"));
            if (only.equals("received") && !received || only.equals("uploaded") && received) continue;
            out.add(J.pub(p));
        }
        return J.ok(out.isEmpty() ? "No prescriptions yet" : "Prescriptions", s.page(out, r, "results"));
    }

    private Map<String, Object> prescriptionFor(Map<String, Object> u, String id) {
        Map<String, Object> p = s.prescription(id);
        if (p == null || J.s(p, "patient_id").isEmpty() || !s.canAccess(u, J.s(p, "patient_id"))) throw ApiError.fail("Prescription not found");
        return p;
    }

    private Object prescriptionDetails(Req r) {
        Map<String, Object> p = prescriptionFor(s.user(r), r.need("prescription_group_id", "Prescription id"));
        return J.ok("Prescription details", J.obj("id", J.s(p, "id"), "prescription_number", J.s(p, "prescription_number"),
                "doctor_name", J.s(p, "doctor_name"), "created_date", J.s(p, "created_date"),
                "is_order_generated", J.s(p, "is_order_generated"), "is_digitally_converted", J.s(p, "is_digitally_converted"),
                "prescription_image", J.s(p, "prescription_image"), "eprescription_url", s.eprescriptionUrl(p)));
    }

    private Object uploadPrescription(Req r) {
        Map<String, Object> u = s.user(r);
        String pid = J.s(s.patientFor(u, r.s("patient_id")), "patient_id");
        Req.Upload f = r.file("prescription");
        if (f == null) f = r.file("prescription_image");
        if (f == null || f.bytes.length == 0) throw ApiError.fail("Please attach the prescription image");
        s.newPrescription(pid, "patient", s.uid(u), s.storeFile(f));
        return J.ok("Prescription uploaded", null);
    }

    // ---- lab reports ----------------------------------------------------------------------------

    private Object uploadReport(Req r) {
        Map<String, Object> u = s.user(r);
        String pid = J.s(s.patientFor(u, r.s("patient_id")), "patient_id");
        String name = r.need("report_name", "Report name");
        List<String> urls = new ArrayList<>();
        for (Req.Upload f : r.uploads) if (f.bytes.length > 0) urls.add(s.storeFile(f));
        if (urls.isEmpty()) throw ApiError.fail("Please attach at least one report file");
        s.reports.add(J.obj("id", s.nextId(), "patient_id", pid, "report_name", name, "created_date", Store.now(),
                "_files", urls, "_by", s.uid(u)));
        return J.ok(urls.size() + " file(s) uploaded for " + name, null);
    }

    private Object reportList(Req r) {
        Map<String, Object> u = s.user(r);
        String pid = J.s(s.patientFor(u, r.s("patient_id")), "patient_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : Store.newestFirst(s.reports)) if (J.s(x, "patient_id").equals(pid)) out.add(J.pub(x));
        Map<String, Object> page = s.page(out, r, "items");
        page.put("total_records", String.valueOf(out.size()));
        return J.ok(out.isEmpty() ? "No reports yet" : "Reports", page);
    }

    private Object reportDetails(Req r) {
        Map<String, Object> u = s.user(r);
        String id = r.need("report_group_id", "Report id");
        for (Map<String, Object> x : s.reports)
            if (J.s(x, "id").equals(id) && s.canAccess(u, J.s(x, "patient_id"))) {
                List<Map<String, Object>> files = new ArrayList<>();
                for (String url : J.strings(x, "_files")) files.add(J.obj("file_name", url));
                return J.ok(J.s(x, "report_name"), files);
            }
        throw ApiError.fail("Report not found");
    }

    // ---- health readings ----------------------------------------------------------------------

    private static String one(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.1f", v);
    }

    private static String level(double v, double low, double high) {
        return v < low ? "low" : v > high ? "high" : "normal";
    }

    private Object setReading(String type, Req r) {
        Map<String, Object> u = s.user(r);
        String pid = J.s(s.patientFor(u, r.s("patient_id")), "patient_id");
        String date = r.need("report_date", "Date");
        try {
            if (LocalDate.parse(date).isAfter(LocalDate.now())) throw ApiError.fail("Date cannot be in the future");
        } catch (DateTimeParseException e) {
            throw ApiError.fail("Date must be yyyy-MM-dd");
        }
        String id = r.s("id");
        boolean edit = !id.isEmpty() && !id.equals("0");
        Map<String, Object> rec;
        if (edit) rec = reading(type, u, id);
        else rec = J.obj("id", s.nextId(), "created_date", Store.now(), "entity_type", "patient", "entity_id", s.uid(u),
                "entity_name", J.s(u, "firstname") + " " + J.s(u, "lastname"), "nurse_id", "0", "report_type", "manual");
        Map<String, Object> f = J.obj("patient_id", pid, "report_date", date, "calendar_date", date, "notes", r.s("notes"));
        switch (type) {
            case "bmi": {
                double w = r.num("weight", "Weight"), h = r.num("height", "Height");
                if (w <= 0 || h <= 0) throw ApiError.fail("Weight and height must be more than 0");
                double m = h < 3 ? h : h / 100; // metres, or centimetres
                double bmi = w / (m * m);
                String st = level(bmi, 18.5, 24.9);
                f.putAll(J.obj("weight", one(w), "height", one(h), "bmi", String.format(Locale.US, "%.1f", bmi), "flag_status", st,
                        "flag_message", st.equals("low") ? "Underweight" : st.equals("high") ? (bmi >= 30 ? "Obese" : "Overweight") : "Healthy weight"));
                break;
            }
            case "bp": {
                double hi = r.num("high_blood_pressure", "Systolic pressure"), lo = r.num("low_blood_pressure", "Diastolic pressure");
                if (hi <= lo) throw ApiError.fail("Systolic pressure must be higher than diastolic pressure");
                String sh = level(hi, 90, 140), sl = level(lo, 60, 90);
                f.putAll(J.obj("high_blood_pressure", one(hi), "low_blood_pressure", one(lo), "heart_rate", r.s("heart_rate"),
                        "sitting", r.s("sitting"), "flag_high_status", sh, "flag_high_message", "Systolic is " + sh,
                        "flag_low_status", sl, "flag_low_message", "Diastolic is " + sl));
                break;
            }
            case "oxygen": {
                double o2 = r.num("blood_oxygen", "Blood oxygen");
                if (o2 <= 0 || o2 > 100) throw ApiError.fail("Blood oxygen must be between 1 and 100");
                String st = o2 < 95 ? "low" : "normal";
                f.putAll(J.obj("blood_oxygen", one(o2), "heart_rate", r.s("heart_rate"), "flag_status", st,
                        "flag_message", st.equals("low") ? "Low oxygen saturation" : "Normal oxygen saturation"));
                break;
            }
            default: {
                double g = r.num("glucose", "Glucose");
                String meal = r.need("meal_situation", "Meal situation").toLowerCase(Locale.ROOT);
                String st = meal.startsWith("before") ? level(g, 70, 100) : level(g, 70, 140);
                f.putAll(J.obj("glucose", one(g), "meal_situation", meal, "column", meal, "flag_status", st,
                        "flag_message", "Glucose is " + st + (meal.startsWith("before") ? " before meal" : " after meal")));
                break;
            }
        }
        rec.putAll(f);
        if (!edit) s.readings.get(type).add(rec);
        return J.ok(edit ? "Record updated" : "Record added", null);
    }

    private Map<String, Object> reading(String type, Map<String, Object> u, String id) {
        for (Map<String, Object> x : s.readings.get(type))
            if (J.s(x, "id").equals(id) && s.canAccess(u, J.s(x, "patient_id"))) return x;
        throw ApiError.fail("Record not found");
    }

    private Object listReadings(String type, Req r) {
        Map<String, Object> u = s.user(r);
        String pid = J.s(s.patientFor(u, r.s("patient_id")), "patient_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : Store.newestFirst(s.readings.get(type))) if (J.s(x, "patient_id").equals(pid)) out.add(J.pub(x));
        out.sort((a, b) -> J.s(b, "report_date").compareTo(J.s(a, "report_date")));
        return J.ok(out.isEmpty() ? "No records yet" : "Records", s.page(out, r, "results"));
    }

    private Object removeReading(String type, Req r) {
        Map<String, Object> u = s.user(r);
        s.readings.get(type).remove(reading(type, u, r.need("id", "Record id")));
        return J.ok("Record removed", null);
    }

    private Object healthMenu(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : J.list(s.seed, "health_menu")) {
            Map<String, Object> c = new java.util.LinkedHashMap<>(m);
            c.put("img", s.url(J.s(m, "img")));
            out.add(c);
        }
        return J.ok("Health menu", out);
    }

    private Object shareImage(Req r) {
        Map<String, Object> u = s.user(r);
        String pid = J.s(u, "patient_id");
        String bestType = null;
        Map<String, Object> best = null;
        for (Map.Entry<String, List<Map<String, Object>>> e : s.readings.entrySet())
            for (Map<String, Object> x : e.getValue())
                if (J.s(x, "patient_id").equals(pid) && (best == null || Long.parseLong(J.s(x, "id")) > Long.parseLong(J.s(best, "id")))) {
                    best = x;
                    bestType = e.getKey();
                }
        if (best == null) throw ApiError.fail("Add a health record first to share it");
        return J.ok("Share image", s.url("img/share-" + bestType + "-" + J.s(best, "id") + ".png"));
    }

    // ---- family ---------------------------------------------------------------------------------

    private Map<String, Object> memberRow(String linkId, String pid, String relation, String status, String updated) {
        Map<String, Object> p = s.patientView(pid);
        int orders = 0, rx = 0, reports = 0;
        for (Map<String, Object> o : s.orders) if (J.s(o, "patient_id").equals(pid)) orders++;
        for (Map<String, Object> o : s.prescriptions) if (J.s(o, "patient_id").equals(pid)) rx++;
        for (Map<String, Object> o : s.reports) if (J.s(o, "patient_id").equals(pid)) reports++;
        return J.obj("id", linkId, "patient_family_member_id", pid, "patient_id", pid, "patient_code", J.s(p, "patient_code"),
                "first_name", J.s(p, "first_name"), "last_name", J.s(p, "last_name"), "mobile", J.s(p, "mobile"),
                "dob", J.s(p, "dob"), "blood_group", J.s(p, "blood_group"), "profile_picture", J.s(p, "profile_picture"),
                "relation", relation, "status", status, "order_count", String.valueOf(orders),
                "prescription_count", String.valueOf(rx), "reports_count", String.valueOf(reports),
                "created_date", J.s(p, "created_date"), "updated_date", updated);
    }

    private Object familyList(Req r) {
        Map<String, Object> u = s.user(r);
        String own = J.s(u, "patient_id");
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(memberRow("0", own, "self", "active", J.s(u, "updated_date")));
        for (Map<String, Object> l : s.links)
            if (J.s(l, "_owner").equals(own) && !"rejected".equals(J.s(l, "status")))
                out.add(memberRow(J.s(l, "id"), J.s(l, "_member"), J.s(l, "relation"), J.s(l, "status"), J.s(l, "updated_date")));
        return J.ok("Family members", J.obj("results", out));
    }

    private Object addFamilyMember(Req r) {
        Map<String, Object> u = s.user(r);
        String own = J.s(u, "patient_id");
        String relation = r.s("relation").isEmpty() ? "Other" : r.s("relation");
        String mobile = r.s("mobile"), code = r.s("patient_code");
        Map<String, Object> existing = null;
        if (!code.isEmpty()) {
            for (Map<String, Object> x : s.users) if (J.s(x, "patient_code").equalsIgnoreCase(code)) existing = x;
            if (existing == null) throw ApiError.fail("No patient found with code " + code);
        } else {
            r.need("first_name", "First name");
            r.need("last_name", "Last name");
            if (!mobile.isEmpty() && !mobile.matches("\\d{10}")) throw ApiError.fail("Please enter a valid 10 digit mobile number");
            if (!mobile.isEmpty()) existing = s.userByMobile(mobile);
        }
        if (existing == u) throw ApiError.fail("You can't add yourself as a family member");
        if (existing != null) {
            String member = J.s(existing, "patient_id");
            for (Map<String, Object> l : s.links)
                if (J.s(l, "_owner").equals(own) && J.s(l, "_member").equals(member) && !"rejected".equals(J.s(l, "status")))
                    throw ApiError.fail(J.s(existing, "firstname") + " is already in your family list");
            s.links.add(J.obj("id", s.nextId(), "_owner", own, "_member", member, "_by", s.uid(u), "relation", relation,
                    "status", "pending", "created_date", Store.now(), "updated_date", Store.now()));
            s.notify(s.uid(existing), "custom", "family", s.uid(u), J.s(u, "firstname") + " " + J.s(u, "lastname")
                    + " wants to add you as " + relation.replace('_', ' ') + ".");
            return J.ok("Request sent to " + J.s(existing, "firstname") + ". The member shows once they approve.", null);
        }
        String dob = r.s("dob");
        Map<String, Object> p = s.createPatient(r.s("first_name"), r.s("last_name"), mobile, dob, r.s("blood_group"), "");
        s.links.add(J.obj("id", s.nextId(), "_owner", own, "_member", J.s(p, "patient_id"), "_by", s.uid(u), "relation", relation,
                "status", "active", "created_date", Store.now(), "updated_date", Store.now()));
        return J.ok(r.s("first_name") + " added to your family", null);
    }

    private Map<String, Object> ownLink(Map<String, Object> u, String id) {
        for (Map<String, Object> l : s.links) if (J.s(l, "id").equals(id) && J.s(l, "_owner").equals(J.s(u, "patient_id"))) return l;
        throw ApiError.fail("Family member not found");
    }

    private Object updateFamilyMember(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> l = ownLink(u, r.need("id", "Member id"));
        if (!r.s("relation").isEmpty()) l.put("relation", r.s("relation"));
        Map<String, Object> p = s.patients.get(J.s(l, "_member"));
        if (J.s(p, "_user").isEmpty()) {
            for (String k : new String[]{"first_name", "last_name", "mobile", "dob", "blood_group"})
                if (r.fields.containsKey(k)) p.put(k, r.s(k));
            if (J.s(p, "first_name").isEmpty()) throw ApiError.fail("First name is required");
            p.put("updated_date", Store.now());
        }
        l.put("updated_date", Store.now());
        return J.ok("Family member updated", null);
    }

    private Object removeFamilyMember(Req r) {
        Map<String, Object> u = s.user(r);
        s.links.remove(ownLink(u, r.need("id", "Member id")));
        return J.ok("Family member removed", null);
    }

    private List<Map<String, Object>> pendingFor(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : s.links)
            if (J.s(l, "_member").equals(J.s(u, "patient_id")) && "pending".equals(J.s(l, "status"))) out.add(l);
        return out;
    }

    private Object accessRequests(Req r) {
        Map<String, Object> u = s.user(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : pendingFor(u)) {
            Map<String, Object> from = s.userById(J.s(l, "_by"));
            out.add(J.obj("id", J.s(l, "id"), "firstname", J.s(from, "firstname"), "lastname", J.s(from, "lastname"),
                    "relation", J.s(l, "relation").replace('_', ' '), "mobile", J.s(from, "mobile"),
                    "profile_picture", J.s(from, "profile_picture")));
        }
        return J.ok(out.isEmpty() ? "No pending requests" : "Requests", out);
    }

    /** Approves or rejects the request named by "id", or else the oldest pending one. */
    private Object answerRequest(Req r) {
        Map<String, Object> u = s.user(r);
        String status = r.need("status", "Status");
        if (!status.equals("approve") && !status.equals("reject")) throw ApiError.fail("Status must be approve or reject");
        Map<String, Object> link = null;
        for (Map<String, Object> l : pendingFor(u)) if (link == null && (r.s("id").isEmpty() || J.s(l, "id").equals(r.s("id")))) link = l;
        if (link == null) throw ApiError.fail("No pending request");
        link.put("status", status.equals("approve") ? "active" : "rejected");
        link.put("updated_date", Store.now());
        s.notify(J.s(link, "_by"), "custom", "family", s.uid(u), J.s(u, "firstname") + " " + J.s(u, "lastname")
                + (status.equals("approve") ? " approved" : " declined") + " your family request.");
        return J.ok(status.equals("approve") ? "Request approved" : "Request rejected", null);
    }
}
