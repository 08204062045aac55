// Part of stubs/backend, the local stand-in for the app's backend: the in-memory state (seeded
// from seed.json) and the helpers the endpoint classes share. All access is under the Store lock.
package com.welritor.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A shopping cart: medicine id -> quantity, attached prescription ids and an applied promo code. */
    static final class Cart {
        final LinkedHashMap<String, Integer> items = new LinkedHashMap<>();
        final List<String> prescriptions = new ArrayList<>();
        String promo = "";

        int count() {
            return items.size() + prescriptions.size();
        }
    }

    final String baseUrl;
    final Map<String, Object> seed, config, labels;
    final List<Map<String, Object>> medicines, chemists, doctors, blogs, promoCodes;
    final int pageSize;
    final Random rnd = new Random();
    private long seq = 1000;

    final List<Map<String, Object>> users = new ArrayList<>();
    final Map<String, String> otps = new HashMap<>();      // "purpose:mobile-or-email" -> otp
    final Map<String, String> lastOtp = new HashMap<>();   // mobile-or-email -> last otp
    final Map<String, Map<String, Object>> patients = new LinkedHashMap<>();
    final List<Map<String, Object>> links = new ArrayList<>();
    final List<Map<String, Object>> addresses = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final List<Map<String, Object>> prescriptions = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<String, List<Map<String, Object>>> readings = new HashMap<>();
    final List<Map<String, Object>> notifications = new ArrayList<>();
    final List<Map<String, Object>> transactions = new ArrayList<>();
    final List<Map<String, Object>> referrals = new ArrayList<>();
    final List<Map<String, Object>> reviews = new ArrayList<>();
    final List<Map<String, Object>> threads = new ArrayList<>();
    final List<Map<String, Object>> consultations = new ArrayList<>();
    final List<Map<String, Object>> contacts = new ArrayList<>();
    final List<Map<String, Object>> errorLogs = new ArrayList<>();
    final Map<String, Map<String, Object>> devices = new HashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    final Map<String, Req.Upload> files = new LinkedHashMap<>();
    final Map<String, String> contestAnswers = new LinkedHashMap<>(); // user id -> answer
    final LocalDateTime contestStart, contestEnd, nextContestStart;

    @SuppressWarnings("unchecked")
    Store(String seedJson, String baseUrl) {
        this.baseUrl = baseUrl;
        Map<String, Object> parsed = new Gson().fromJson(seedJson, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        seed = (Map<String, Object>) normalize(parsed);
        config = J.map(seed, "config");
        labels = J.map(seed, "labels");
        medicines = J.list(seed, "medicines");
        chemists = J.list(seed, "chemists");
        doctors = J.list(seed, "doctors");
        blogs = J.list(seed, "blogs");
        promoCodes = J.list(seed, "promo_codes");
        int size = (int) J.d(config, "page_size");
        pageSize = size > 0 ? size : 10;
        Map<String, Object> contest = J.map(seed, "contest");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        contestStart = now.plusHours((long) J.d(contest, "start_offset_hours"));
        contestEnd = contestStart.plusHours((long) Math.max(1, J.d(contest, "duration_hours")));
        nextContestStart = contestEnd.plusHours((long) J.d(contest, "next_gap_hours"));
        for (Map<String, Object> u : J.list(seed, "users")) seedUser(u);
    }

    /** Gson reads every number as a double; whole numbers become longs so they print without ".0". */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) m.put(e.getKey(), normalize(e.getValue()));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) l.add(normalize(x));
            return l;
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return ((Double) o).longValue();
        return o;
    }

    private void seedUser(Map<String, Object> s) {
        Map<String, Object> u = createUser(J.s(s, "firstname"), J.s(s, "lastname"), J.s(s, "mobile"), J.s(s, "password"),
                J.s(s, "email"), J.s(s, "zipcode"), "", "");
        for (String k : new String[]{"gender", "dob", "blood_group"}) u.put(k, J.s(s, k));
        if (!J.s(s, "email").isEmpty()) u.put("is_email_verified", "verified");
        String pid = J.s(u, "patient_id");
        Map<String, Object> p = patients.get(pid);
        p.put("dob", J.s(s, "dob"));
        p.put("blood_group", J.s(s, "blood_group"));
        for (Map<String, Object> rx : J.list(s, "prescriptions")) {
            Map<String, Object> doc = doctor(J.s(rx, "doctor_id"));
            Map<String, Object> pr = newPrescription(pid, "doctor", J.s(doc, "id"), "");
            pr.put("created_date", LocalDateTime.now().minusDays((long) J.d(rx, "days_ago")).format(TS));
            pr.put("doctor_id", J.s(doc, "id"));
            pr.put("doctor_name", "Dr. " + J.s(doc, "firstname") + " " + J.s(doc, "lastname"));
            pr.put("doctor_profile", url(J.s(doc, "profile_picture")));
            pr.put("is_digitally_converted", "yes");
            pr.put("_medicines", J.list(rx, "medicines"));
        }
        for (Map<String, Object> c : J.list(s, "consultations")) addConsultation(J.s(c, "id"), pid, c);
        for (Map<String, Object> t : J.list(s, "chat")) {
            Map<String, Object> th = thread(pid, J.s(t, "doctor_id"), true);
            for (Map<String, Object> m : J.list(t, "messages"))
                addMessage(th, J.s(m, "from"), J.s(m, "text"), "text", "", "");
        }
    }

    /** A consultation the doctor's clinic booked for a patient (fields as in seed.json's users[].consultations). */
    void addConsultation(String id, String pid, Map<String, Object> c) {
        Map<String, Object> doc = doctor(J.s(c, "doctor_id"));
        Map<String, Object> row = J.obj("id", id, "_patient", pid, "_doctor", J.s(doc, "id"),
                "doctor_name", "Dr. " + J.s(doc, "firstname") + " " + J.s(doc, "lastname"),
                "doctor_profile_picture", url(J.s(doc, "profile_picture")),
                "consultancy_datetime", LocalDateTime.now().withNano(0).plusHours((long) J.d(c, "hours_from_now")).format(TS),
                "appointment_type", J.s(c, "appointment_type"), "meeting_type", J.s(c, "meeting_type"),
                "payment_status", J.s(c, "payment_status"), "payment_amount", J.s(c, "payment_amount"));
        row.put("payment_link", "0".equals(J.s(c, "payment_status")) ? baseUrl + "page/about-us?pay=" + id : "");
        consultations.add(row);
    }

    // ---- ids, time, urls ------------------------------------------------------------------

    String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return LocalDateTime.now().format(TS);
    }

    /** Seed paths such as "img/x.png" or "page/y" become absolute URLs on this server. */
    String url(String v) {
        if (v == null || v.isEmpty() || v.startsWith("http://") || v.startsWith("https://")) return v == null ? "" : v;
        return baseUrl + (v.startsWith("/") ? v.substring(1) : v);
    }

    String otp(String purpose, String key) {
        String code = String.format("%04d", rnd.nextInt(10000));
        otps.put(purpose + ":" + key, code);
        lastOtp.put(key, code);
        return code;
    }

    void checkOtp(String purpose, String key, String given) {
        String expected = otps.get(purpose + ":" + key);
        if (expected == null) throw ApiError.fail("Please request an OTP first");
        if (!expected.equals(given)) throw ApiError.fail("Invalid OTP");
        otps.remove(purpose + ":" + key);
    }

    // ---- paging ----------------------------------------------------------------------------

    /** One page of a list: current_page, total_pages, total_records and the items under itemsKey. */
    Map<String, Object> page(List<?> all, Req r, String itemsKey) {
        int page = r.page();
        int total = all.size();
        int pages = (total + pageSize - 1) / pageSize;
        int from = Math.min(total, (page - 1) * pageSize);
        int to = Math.min(total, from + pageSize);
        return J.obj("current_page", page, "total_pages", pages, "total_records", total,
                itemsKey, new ArrayList<>(all.subList(from, to)));
    }

    static <T extends Map<String, Object>> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        out.sort((a, b) -> Long.compare(Long.parseLong(J.s(b, "id")), Long.parseLong(J.s(a, "id"))));
        return out;
    }

    // ---- users, sessions, patients --------------------------------------------------------

    Map<String, Object> createUser(String first, String last, String mobile, String password, String email,
                                   String zipcode, String fbId, String referredBy) {
        String id = nextId();
        Map<String, Object> p = createPatient(first, last, mobile, "", "", id);
        String pid = J.s(p, "patient_id");
        String code = (first.replaceAll("[^A-Za-z]", "") + "XXXX").substring(0, 4).toUpperCase(Locale.ROOT) + id;
        Map<String, Object> u = J.obj("id", id, "firstname", first, "lastname", last, "middlename", "",
                "mobile", mobile, "email", email, "_password", password,
                "patient_id", pid, "patientid", pid, "patient_code", J.s(p, "patient_code"),
                "referral_code", code, "referral_url", baseUrl + "page/about-us?ref=" + code,
                "dynamic_link", baseUrl + "page/about-us?ref=" + code,
                "is_email_verified", !email.isEmpty() && !fbId.isEmpty() ? "verified" : "notverified",
                "is_mobile_verified", "yes", "is_registered", "yes", "status", "active", "user_type", "patient",
                "user_source", "app", "source_platform", "android", "preferred_chemist_id", "0",
                "can_change_preferred_chemist", "yes", "chemist_as_user", "no", "zipcode", zipcode,
                "facebook_id", fbId, "profile_picture", "", "gender", "", "dob", "", "blood_group", "",
                "created_date", now(), "updated_date", now(), "created_ip", "127.0.0.1", "last_login", "",
                "added_by_entity", "patient", "added_by_id", id, "_tokens", new LinkedHashSet<String>(), "_token", "");
        users.add(u);
        double bonus = J.d(config, "signup_bonus");
        if (bonus > 0) wallet(id, bonus, true, "Signup bonus", "SIGNUP", "users");
        if (!referredBy.isEmpty()) {
            Map<String, Object> ref = null;
            for (Map<String, Object> x : users) if (J.s(x, "referral_code").equalsIgnoreCase(referredBy)) ref = x;
            if (ref != null && ref != u) {
                referrals.add(J.obj("id", nextId(), "_referrer", J.s(ref, "id"), "referral_id", J.s(ref, "id"),
                        "referred_id", id, "referral_type", "P2P", "referral_amount", J.money(J.d(config, "referral_amount")),
                        "received_amount", "0.00", "referral_amount_parts", "1", "status", "pending",
                        "referred_user_name", first + " " + last, "referred_user_mobile", mobile,
                        "referred_signup_date", now(), "created_date", now(), "updated_date", now(),
                        "created_ip", "127.0.0.1", "updated_ip", "127.0.0.1"));
                notify(J.s(ref, "id"), "custom", "refer_earn", id, first + " " + last + " joined with your referral code.");
            }
        }
        return u;
    }

    /** Issues a new access token for the user (earlier ones stay valid). */
    @SuppressWarnings("unchecked")
    String login(Map<String, Object> u) {
        String token = Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        ((Set<String>) u.get("_tokens")).add(token);
        u.put("_token", token);
        u.put("last_login", now());
        return token;
    }

    Map<String, Object> userById(String id) {
        for (Map<String, Object> u : users) if (J.s(u, "id").equals(id)) return u;
        return null;
    }

    Map<String, Object> userByMobile(String mobile) {
        for (Map<String, Object> u : users) if (J.s(u, "mobile").equals(mobile)) return u;
        return null;
    }

    /** The signed-in user, or null for a guest (userid empty or "0"); a bad token answers "404". */
    @SuppressWarnings("unchecked")
    Map<String, Object> viewer(Req r) {
        String id = r.s("userid");
        if (id.isEmpty() || id.equals("0")) return null;
        Map<String, Object> u = userById(id);
        if (u == null || !((Set<String>) u.get("_tokens")).contains(r.s("accesstoken")))
            throw new ApiError("404", "Your session has expired. Please login again.");
        return u;
    }

    Map<String, Object> user(Req r) {
        Map<String, Object> u = viewer(r);
        if (u == null) throw ApiError.fail("Please login to continue");
        return u;
    }

    String uid(Map<String, Object> u) {
        return J.s(u, "id");
    }

    Map<String, Object> createPatient(String first, String last, String mobile, String dob, String blood, String userId) {
        String pid = nextId();
        Map<String, Object> p = J.obj("patient_id", pid, "patient_code", "PT" + pid, "first_name", first, "last_name", last,
                "mobile", mobile, "dob", dob, "blood_group", blood, "profile_picture", "", "_user", userId,
                "created_date", now(), "updated_date", now());
        patients.put(pid, p);
        return p;
    }

    /** The patient a request is about: blank means the user's own; others need an active family link. */
    Map<String, Object> patientFor(Map<String, Object> u, String pid) {
        if (pid.isEmpty() || pid.equals("0")) pid = J.s(u, "patient_id");
        Map<String, Object> p = patients.get(pid);
        if (p == null) throw ApiError.fail("Unknown patient");
        if (!canAccess(u, pid)) throw ApiError.fail("You have no access to this patient's records");
        return p;
    }

    boolean canAccess(Map<String, Object> u, String pid) {
        String own = J.s(u, "patient_id");
        if (own.equals(pid)) return true;
        for (Map<String, Object> l : links)
            if (J.s(l, "_owner").equals(own) && J.s(l, "_member").equals(pid) && J.s(l, "status").equals("active")) return true;
        return false;
    }

    /** Display fields of a patient, taken from its user account when it has one. */
    Map<String, Object> patientView(String pid) {
        Map<String, Object> p = patients.get(pid);
        Map<String, Object> u = userById(J.s(p, "_user"));
        if (u == null) return p;
        Map<String, Object> v = new LinkedHashMap<>(p);
        v.put("first_name", J.s(u, "firstname"));
        v.put("last_name", J.s(u, "lastname"));
        v.put("mobile", J.s(u, "mobile"));
        v.put("dob", J.s(u, "dob"));
        v.put("blood_group", J.s(u, "blood_group"));
        v.put("profile_picture", J.s(u, "profile_picture"));
        return v;
    }

    /** UserDetailResponse.data for a user. */
    Map<String, Object> userJson(Map<String, Object> u) {
        Map<String, Object> out = J.pub(u);
        for (String k : new String[]{"address", "address_line2", "city", "state", "country", "otp", "password",
                "profile_filename", "reset_password_datetime", "scan_aadhar_card", "utm_campaign", "utm_content",
                "utm_medium", "utm_source", "verification_code", "updated_ip", "uid"})
            out.putIfAbsent(k, "");
        String id = uid(u);
        out.put("accesstoken", J.s(u, "_token"));
        out.put("userid", id);
        out.put("balance", J.money(balance(id)));
        out.put("quickblox_id", "qb" + id);
        out.put("quickblox_password", "qb-" + J.s(u, "patient_code"));
        out.put("web_notification_counter", String.valueOf(unseen(id)));
        String last = "";
        for (Map<String, Object> o : orders) if (J.s(o, "_user").equals(id)) last = J.s(o, "created_date");
        out.put("last_order_date", last);
        Map<String, Object> c = chemist(J.s(u, "preferred_chemist_id"));
        Map<String, Object> pcd = new LinkedHashMap<>();
        if (c != null)
            for (String k : new String[]{"address", "address_line2", "chemist_code", "city", "mobile", "pharmacy_name", "state", "zipcode"})
                pcd.put(k, J.s(c, k));
        out.put("preferred_chemist_details", pcd);
        return out;
    }

    // ---- files, notifications, wallet -------------------------------------------------------

    /** Keeps an uploaded file and returns the URL it is served at. */
    String storeFile(Req.Upload up) {
        String id = nextId();
        files.put(id, up);
        String name = up.filename == null || up.filename.isEmpty() ? "file" : up.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        return baseUrl + "files/" + id + "/" + name;
    }

    Req.Upload file(String urlOrId) {
        if (urlOrId == null) return null;
        String s = urlOrId;
        int i = s.indexOf("files/");
        if (i >= 0) s = s.substring(i + 6);
        int slash = s.indexOf('/');
        if (slash >= 0) s = s.substring(0, slash);
        return files.get(s);
    }

    void notify(String userId, String type, String module, String itemId, String message) {
        if (userId == null || userId.isEmpty()) return;
        notifications.add(J.obj("id", nextId(), "user_id", userId, "user_type", "patient", "message", message,
                "module_name", module, "notificationType", type, "item_id", itemId, "status", "unread", "_seen", false,
                "created_date", now(), "updated_date", now()));
    }

    int unseen(String userId) {
        int n = 0;
        for (Map<String, Object> x : notifications)
            if (J.s(x, "user_id").equals(userId) && !Boolean.TRUE.equals(x.get("_seen"))) n++;
        return n;
    }

    double balance(String userId) {
        double b = 0;
        for (Map<String, Object> t : transactions)
            if (J.s(t, "entity_id").equals(userId)) b += ("earned".equals(J.s(t, "transaction_type")) ? 1 : -1) * J.d(t, "amount");
        return Math.round(b * 100) / 100.0;
    }

    void wallet(String userId, double amount, boolean earned, String description, String code, String table) {
        if (amount <= 0) return;
        String id = nextId();
        double after = balance(userId) + (earned ? amount : -amount);
        transactions.add(J.obj("id", id, "amount", J.money(amount), "balance", J.money(after), "created_date", now(),
                "created_ip", "127.0.0.1", "description", description, "entity", "patient", "entity_id", userId,
                "transaction_code", code, "transaction_code_table", table, "transaction_number", "TXN" + id,
                "transaction_type", earned ? "earned" : "spent"));
        if (earned) notify(userId, "custom", "wallet", id, "Rs " + J.money(amount) + " added to your wallet: " + description);
    }

    // ---- catalogue ---------------------------------------------------------------------------

    Map<String, Object> medicine(String id) {
        for (Map<String, Object> m : medicines) if (J.s(m, "id").equals(id)) return m;
        return null;
    }

    static double price(Map<String, Object> med) {
        return Math.round(J.d(med, "mrp") * (100 - J.d(med, "discount_percent"))) / 100.0;
    }

    /** MedicineListModel for a medicine, with the quantity, whether it is in the cart and in stock. */
    Map<String, Object> medJson(Map<String, Object> med, int qty, boolean inCart, boolean inStock) {
        double price = price(med), mrp = J.d(med, "mrp");
        return J.obj("id", J.s(med, "id"), "medicine_id", J.s(med, "id"), "medicine_name", J.s(med, "medicine_name"),
                "manufacturer", J.s(med, "manufacturer"), "mrp", J.money(mrp), "price", J.money(price),
                "amount", J.money(price * qty), "packing_size", J.s(med, "packing_size"),
                "medicine_packing", J.s(med, "medicine_packing"), "image", url(J.s(med, "image")),
                "incart", inCart ? "yes" : "no", "quantity", String.valueOf(qty), "in_stock", inStock ? "yes" : "no",
                "sale_discount", J.s(med, "discount_percent"), "discount", J.money((mrp - price) * qty),
                "is_rx_required", J.s(med, "is_rx_required"));
    }

    Map<String, Object> doctor(String id) {
        for (Map<String, Object> d : doctors) if (J.s(d, "id").equals(id)) return d;
        throw ApiError.fail("Unknown doctor");
    }

    Map<String, Object> chemist(String id) {
        for (Map<String, Object> c : chemists) if (J.s(c, "id").equals(id)) return c;
        return null;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The nearest chemist that allows "delivery" or "pickup" (any when need is ""). */
    Map<String, Object> nearestChemist(double lat, double lng, String need) {
        Map<String, Object> best = null;
        double bestD = Double.MAX_VALUE;
        for (Map<String, Object> c : chemists) {
            if (!need.isEmpty() && !"yes".equals(J.s(c, "allow_" + need))) continue;
            double d = distanceKm(lat, lng, J.d(c, "lat"), J.d(c, "lng"));
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    static String today() {
        return LocalDateTime.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    /** "Open 24x7", "Open now - closes at 09:00 PM", "Opens at ..." or "Closed today", from the timings and now. */
    static String currentStatus(Map<String, Object> c) {
        if ("yes".equals(J.s(c, "fullday_working"))) return "Open 24x7";
        for (Map<String, Object> t : J.list(c, "timings")) {
            if (!J.s(t, "days").equalsIgnoreCase(today())) continue;
            if (!"yes".equals(J.s(t, "open"))) return "Closed today";
            LocalTime start = LocalTime.parse(J.s(t, "starttime")), end = LocalTime.parse(J.s(t, "endtime")), now = LocalTime.now();
            DateTimeFormatter f = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
            if (now.isBefore(start)) return "Closed now - opens at " + start.format(f);
            if (now.isBefore(end)) return "Open now - closes at " + end.format(f);
            return "Closed now";
        }
        return "Closed today";
    }

    /** Seed ratings plus the ratings of reviewed orders served by this chemist. */
    List<Double> ratings(Map<String, Object> c) {
        List<Double> out = new ArrayList<>();
        for (String s : J.strings(c, "ratings")) out.add(Double.parseDouble(s));
        for (Map<String, Object> rv : reviews) if (J.s(rv, "_chemist").equals(J.s(c, "id"))) out.add(J.d(rv, "rating"));
        return out;
    }

    static String dayName(DayOfWeek d) {
        return d.getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    // ---- carts, prescriptions, orders --------------------------------------------------------

    /** The signed-in user's cart, or a guest's cart keyed by device_id. */
    Cart cart(Req r) {
        Map<String, Object> u = viewer(r);
        String key;
        if (u != null) key = "u:" + uid(u);
        else key = "d:" + r.need("device_id", "device_id");
        return carts.computeIfAbsent(key, k -> new Cart());
    }

    Cart userCart(Map<String, Object> u) {
        return carts.computeIfAbsent("u:" + uid(u), k -> new Cart());
    }

    /** After login/signup the device's guest cart moves into the user's cart. */
    void mergeGuestCart(Req r, Map<String, Object> u) {
        Cart guest = carts.remove("d:" + r.s("device_id"));
        if (guest == null) return;
        Cart mine = userCart(u);
        guest.items.forEach((k, v) -> mine.items.merge(k, v, Integer::sum));
        for (String p : guest.prescriptions) {
            if (!mine.prescriptions.contains(p)) mine.prescriptions.add(p);
            Map<String, Object> pr = prescription(p);
            if (pr != null && J.s(pr, "patient_id").isEmpty()) {
                pr.put("patient_id", J.s(u, "patient_id"));
                pr.put("added_by_id", uid(u));
            }
        }
    }

    Map<String, Object> newPrescription(String patientId, String entity, String byId, String imageUrl) {
        String id = nextId();
        Map<String, Object> p = J.obj("id", id, "patient_id", patientId, "added_by_entity", entity, "added_by_id", byId,
                "created_date", now(), "doctor_id", "0", "doctor_name", "", "doctor_profile", "",
                "is_attach_prescription", "no", "is_digitally_converted", "no", "is_order_generated", "no",
                "order_number", "", "prescription_image", imageUrl, "prescription_number", "RX" + id);
        prescriptions.add(p);
        return p;
    }

    Map<String, Object> prescription(String id) {
        for (Map<String, Object> p : prescriptions) if (J.s(p, "id").equals(id)) return p;
        return null;
    }

    /** PrescriptionListModel (cart, checkout, order) for a prescription. */
    Map<String, Object> prescriptionModel(Map<String, Object> p) {
        return J.obj("date", J.s(p, "created_date"), "key", J.s(p, "id"), "id", J.s(p, "id"),
                "prescription_image", J.s(p, "prescription_image"),
                "detail", J.s(p, "doctor_name"), "order_id", J.s(p, "_order"), "prescription_type", "1");
    }

    String eprescriptionUrl(Map<String, Object> p) {
        return "yes".equals(J.s(p, "is_digitally_converted")) ? baseUrl + "eprescription/" + J.s(p, "id") : "";
    }

    Map<String, Object> order(Map<String, Object> u, String id) {
        for (Map<String, Object> o : orders)
            if (J.s(o, "id").equals(id) && (J.s(o, "_user").equals(uid(u)) || canAccess(u, J.s(o, "patient_id")))) return o;
        throw ApiError.fail("Order not found");
    }

    static String statusDisplay(String status) {
        switch (status.toLowerCase(Locale.ROOT)) {
            case "pending": return "Order Placed";
            case "confirmed": return "Order Confirmed";
            case "shipped": return "Order Shipped";
            case "completed": return "Order Completed";
            case "cancelled": return "Order Cancelled";
            default: return status;
        }
    }

    /** Applies an order status change with its side effects (refund, cashback, notification). */
    void setOrderStatus(String orderId, String status, String reason) {
        Map<String, Object> o = null;
        for (Map<String, Object> x : orders) if (J.s(x, "id").equals(orderId)) o = x;
        if (o == null) throw ApiError.fail("Order not found");
        String from = J.s(o, "order_status").toLowerCase(Locale.ROOT);
        String to = status.toLowerCase(Locale.ROOT);
        if (from.equals("cancelled") || from.equals("completed")) throw ApiError.fail("This order is already " + from);
        String user = J.s(o, "_user"), num = J.s(o, "order_number");
        switch (to) {
            case "pending":
                break;
            case "confirmed":
                status = "Confirmed";
                if ("pickup".equals(J.s(o, "delivery_type"))) {
                    o.put("ready_to_pickup", "yes");
                    o.put("pickup_time", LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH)));
                }
                notify(user, "order_confirmed", "order", orderId, "Your order #" + num + " has been confirmed.");
                break;
            case "shipped":
                status = "Shipped";
                notify(user, "order_shipped", "order", orderId, "Your order #" + num + " is on the way.");
                break;
            case "completed":
                status = "Completed";
                o.put("payment_status", "paid");
                o.put("paid_amount", J.s(o, "total"));
                o.put("payment_date", now());
                o.put("display_qrcode", "no");
                wallet(user, J.d(o, "cashback_amount"), true, "Cashback for order #" + num, num, "orders");
                notify(user, "order_delivered", "order", orderId, "Your order #" + num + " is completed.");
                break;
            case "cancelled":
                status = "Cancelled";
                o.put("reject_reason", reason);
                o.put("display_qrcode", "no");
                wallet(user, J.d(o, "redeembalance"), true, "Refund for cancelled order #" + num, num, "orders");
                notify(user, "order_cancelled", "order", orderId, "Your order #" + num + " has been cancelled.");
                break;
            default:
                throw ApiError.fail("Unknown order status: " + status);
        }
        o.put("order_status", status);
        o.put("order_status_display", statusDisplay(status));
        o.put("updated_date", now());
    }

    // ---- threads -----------------------------------------------------------------------------

    Map<String, Object> thread(String patientId, String doctorId, boolean create) {
        for (Map<String, Object> t : threads)
            if (J.s(t, "patient_id").equals(patientId) && J.s(t, "doctor_id").equals(doctorId)) return t;
        if (!create) return null;
        doctor(doctorId);
        Map<String, Object> t = J.obj("thread_id", nextId(), "patient_id", patientId, "doctor_id", doctorId,
                "_messages", new ArrayList<Map<String, Object>>());
        threads.add(t);
        return t;
    }

    void addMessage(Map<String, Object> t, String from, String message, String type, String duration, String audio) {
        Map<String, Object> doc = doctor(J.s(t, "doctor_id"));
        Map<String, Object> p = patientView(J.s(t, "patient_id"));
        String name = from.equals("doctor") ? "Dr. " + J.s(doc, "firstname") + " " + J.s(doc, "lastname")
                : J.s(p, "first_name") + " " + J.s(p, "last_name");
        J.list(t, "_messages").add(J.obj("id", nextId(), "message", message, "message_type", type, "sender_entity", from,
                "fullname", name, "sent_datetime", now(), "duration", duration, "audio_path", audio,
                "_read", from.equals("patient")));
    }

    // ---- pages served over GET ---------------------------------------------------------------

    String pageHtml(String slug) {
        int q = slug.indexOf('?');
        if (q >= 0) slug = slug.substring(0, q);
        Map<String, Object> p = J.map(J.map(seed, "pages"), slug);
        for (Map<String, Object> b : blogs)
            if (slug.equals("blog-" + J.s(b, "slug"))) p = J.obj("title", J.s(b, "title"), "content", J.s(b, "content"));
        if (p.isEmpty()) return null;
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + J.s(p, "title") + "</title></head><body><h1>"
                + J.s(p, "title") + "</h1>" + J.s(p, "content") + "</body></html>";
    }

    String eprescriptionHtml(String id) {
        Map<String, Object> p = prescription(id);
        if (p == null || !"yes".equals(J.s(p, "is_digitally_converted"))) return null;
        StringBuilder sb = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>")
                .append(J.s(p, "prescription_number")).append("</title></head><body><h1>")
                .append(J.s(p, "prescription_number")).append("</h1><p>").append(J.s(p, "doctor_name"))
                .append(" &middot; ").append(J.s(p, "created_date")).append("</p><ul>");
        for (Map<String, Object> m : J.list(p, "_medicines")) {
            Map<String, Object> med = medicine(J.s(m, "medicine_id"));
            if (med != null) sb.append("<li>").append(J.s(med, "medicine_name")).append(" x ").append(J.s(m, "qty")).append("</li>");
        }
        return sb.append("</ul></body></html>").toString();
    }
}
