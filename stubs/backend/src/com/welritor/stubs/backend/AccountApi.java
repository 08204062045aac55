// Part of stubs/backend, the local stand-in for the app's backend: start-up config, the Home
// dashboard, counters, and accounts (login, signup with OTP, passwords, e-mail, profile).
package com.welritor.stubs.backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountApi {
    private final Store s;

    AccountApi(Store s) {
        this.s = s;
    }

    void register(Map<String, Backend.Handler> routes) {
        routes.put("init_data", this::initData);
        routes.put("dashboard", this::dashboard);
        routes.put("get_counter", this::counter);
        routes.put("login", this::login);
        routes.put("signup_sendotp", this::signupSendOtp);
        routes.put("signup", this::signup);
        routes.put("send_email_otp", this::sendEmailOtp);
        routes.put("verify_email_otp", this::verifyEmailOtp);
        routes.put("get_profile", r -> J.ok("Profile details", s.userJson(s.user(r))));
        routes.put("set_profile", this::setProfile);
        routes.put("forgotpassword_sendotp", this::forgotSendOtp);
        routes.put("reset_password", this::resetPassword);
        routes.put("change_password", this::changePassword);
        routes.put("error_logs", this::errorLogs);
    }

    // ---- start-up and Home --------------------------------------------------------------------

    private Object initData(Req r) {
        Map<String, Object> u = s.viewer(r);
        String device = r.s("device_id");
        if (!device.isEmpty()) {
            Map<String, Object> d = new LinkedHashMap<>(r.fields);
            d.remove("accesstoken");
            d.put("last_seen", Store.now());
            s.devices.put(device, d);
        }
        Map<String, Object> labels = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : s.labels.entrySet())
            labels.put(e.getKey(), e.getKey().endsWith("_url") ? s.url(String.valueOf(e.getValue())) : e.getValue());
        List<Map<String, Object>> guide = new ArrayList<>();
        for (Map<String, Object> g : J.list(s.seed, "onboarding")) {
            Map<String, Object> c = new LinkedHashMap<>(g);
            c.put("image", s.url(J.s(g, "image")));
            guide.add(c);
        }
        Map<String, Object> data = J.obj(
                "promo_code_feature_enabled", J.s(s.config, "promo_code_feature_enabled"),
                "accept_delivery_order", J.s(s.config, "accept_delivery_order"),
                "accept_pickup_order", J.s(s.config, "accept_pickup_order"),
                "product_guideline_list", guide,
                "is_first_habit_record", "yes",
                "habit_id", "",
                "labels", labels);
        if (u != null) {
            String pid = J.s(u, "patient_id");
            for (List<Map<String, Object>> list : s.readings.values())
                for (Map<String, Object> x : list)
                    if (J.s(x, "patient_id").equals(pid)) {
                        data.put("is_first_habit_record", "no");
                        data.put("habit_id", J.s(x, "id"));
                    }
            data.put("quickblox_details", J.obj("quickblox_login", "qb" + s.uid(u),
                    "quickblox_fullname", J.s(u, "firstname") + " " + J.s(u, "lastname"),
                    "quickblox_id", "qb" + s.uid(u), "quickblox_password", "qb-" + J.s(u, "patient_code")));
            Map<String, Object> c = s.chemist(J.s(u, "preferred_chemist_id"));
            if (c != null) data.put("preferred_pharmacy_details", preferredPharmacy(c));
        }
        return J.ok("Init data", data);
    }

    private Map<String, Object> preferredPharmacy(Map<String, Object> c) {
        List<Map<String, Object>> timings = new ArrayList<>();
        for (Map<String, Object> t : J.list(c, "timings"))
            timings.add(J.obj("days", J.s(t, "days"), "open", J.s(t, "open"), "starttime", J.s(t, "starttime"), "endtime", J.s(t, "endtime")));
        return J.obj("pharmacy_name", J.s(c, "pharmacy_name"), "id", J.s(c, "id"),
                "pharmacy_logo", s.url(J.s(c, "shop_profile_picture")), "chemist_code", J.s(c, "chemist_code"),
                "mobile", J.s(c, "mobile"), "pharmacist_name", J.s(c, "pharmacist_name"),
                "profile_picture", s.url(J.s(c, "profile_picture")), "shop_profile_picture", s.url(J.s(c, "shop_profile_picture")),
                "accesstoken", J.s(c, "accesstoken"), "fullday_working", J.s(c, "fullday_working"),
                "chemist_shop_timing", timings);
    }

    private Object dashboard(Req r) {
        Map<String, Object> u = s.viewer(r);
        List<Map<String, Object>> cats = new ArrayList<>();
        for (Map<String, Object> c : J.list(s.seed, "categories"))
            cats.add(J.obj("image", s.url(J.s(c, "image")), "search_key", J.s(c, "search_key")));
        List<Map<String, Object>> chem = new ArrayList<>();
        for (Map<String, Object> c : s.chemists)
            chem.add(J.obj("id", J.s(c, "id"), "pharmacist_name", J.s(c, "pharmacist_name"),
                    "pharmacy_name", J.s(c, "pharmacy_name"), "profile_picture", s.url(J.s(c, "profile_picture"))));
        List<Map<String, Object>> offers = new ArrayList<>();
        for (Map<String, Object> o : J.list(s.seed, "offers"))
            offers.add(J.obj("banner1", s.url(J.s(o, "banner1")), "offer_title", J.s(o, "offer_title"),
                    "module", J.s(o, "module"), "slug", J.s(o, "page").isEmpty() ? "" : s.url("page/" + J.s(o, "page")),
                    "caching_required", J.s(o, "caching_required"), "share_required", J.s(o, "share_required"),
                    "share_text", J.s(o, "share_text"), "medicine_id", J.s(o, "medicine_id")));
        List<Map<String, Object>> blogs = new ArrayList<>(s.blogs);
        blogs.sort((a, b) -> J.s(b, "published_date").compareTo(J.s(a, "published_date")));
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Map<String, Object> b : blogs.subList(0, Math.min(5, blogs.size())))
            articles.add(J.obj("id", J.s(b, "id"), "blog_image", s.url(J.s(b, "blog_image")), "last", false));
        if (!articles.isEmpty()) articles.get(articles.size() - 1).put("last", true);

        LocalDateTime now = LocalDateTime.now();
        LocalDateTime target = now.isBefore(s.contestStart) ? s.contestStart : now.isBefore(s.contestEnd) ? s.contestEnd : s.nextContestStart;
        Map<String, Object> puzzle = J.obj("dahboard_puzzle_header", J.s(s.labels, "dahboard_puzzle_header"),
                "puzzle_banner_pic", s.url(J.s(J.map(s.seed, "contest"), "mobile_image")),
                "contest_date_time", now.isBefore(target) ? target.format(Store.TS) : "",
                "server_date_time", now.format(Store.TS));

        Map<String, Object> data = J.obj("chemist_count", String.valueOf(s.chemists.size()),
                "search_pharmacy_placeholder", J.s(s.labels, "search_pharmacy_placeholder"),
                "health_care_categories", cats, "chemist_dashboard_images", chem, "offer_banners", offers,
                "blog_results", articles, "puzzle_result", puzzle);
        if (u != null) {
            Map<String, Object> open = null, toRate = null;
            for (Map<String, Object> o : Store.newestFirst(s.orders)) {
                if (!J.s(o, "_user").equals(s.uid(u))) continue;
                String st = J.s(o, "order_status").toLowerCase();
                if (open == null && !st.equals("completed") && !st.equals("cancelled")) open = o;
                if (toRate == null && st.equals("completed")) toRate = o;
            }
            if (open != null) data.put("orderdetails", J.obj("id", J.s(open, "id"),
                    "order_status_display", J.s(open, "order_status_display"), "order_description", ShopApi.describe(open)));
            if (toRate != null) data.put("rating_details", J.obj(
                    "rate_on_last_order", toRate.containsKey("_review") ? "no" : "yes",
                    "order_id", J.s(toRate, "id"), "pharmacy_name", J.s(toRate, "pharmacy_name")));
        }
        return J.ok("Dashboard", data);
    }

    private Object counter(Req r) {
        Map<String, Object> u = s.viewer(r);
        int cart = r.s("device_id").isEmpty() && u == null ? 0 : s.cart(r).count();
        return J.ok("Counters", J.obj("cart_count", cart, "notification_count", u == null ? 0 : s.unseen(s.uid(u))));
    }

    // ---- accounts -------------------------------------------------------------------------------

    private static String mobile(Req r) {
        String m = r.need("mobile", "Mobile number");
        if (!m.matches("\\d{10}")) throw ApiError.fail("Please enter a valid 10 digit mobile number");
        return m;
    }

    private static String password(Req r, String field) {
        String p = r.need(field, "Password");
        if (p.length() < 3) throw ApiError.fail("Password must be at least 3 characters");
        return p;
    }

    private Object login(Req r) {
        String mobile = r.need("mobile", "Mobile number");
        String password = r.need("password", "Password");
        Map<String, Object> u = s.userByMobile(mobile);
        if (u == null) throw ApiError.fail("This mobile number is not registered");
        if (!password.equals(J.s(u, "_password"))) throw ApiError.fail("Invalid mobile number or password");
        s.login(u);
        s.mergeGuestCart(r, u);
        return J.ok("Welcome back, " + J.s(u, "firstname") + "!", s.userJson(u));
    }

    private Map<String, Object> referrer(String code) {
        if (code.isEmpty()) return null;
        // The app shows and copies the patient code as the user's referral code (ReferralActivity).
        for (Map<String, Object> u : s.users)
            if (J.s(u, "referral_code").equalsIgnoreCase(code) || J.s(u, "patient_code").equalsIgnoreCase(code)) return u;
        return null;
    }

    private Object signupSendOtp(Req r) {
        String mobile = mobile(r);
        r.need("firstname", "First name");
        r.need("lastname", "Last name");
        if (s.userByMobile(mobile) != null) throw ApiError.fail("This mobile number is already registered. Please login.");
        s.otp("signup", mobile);
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> ref = referrer(r.s("referral_code"));
        if (ref != null) data.put("referral_data", J.obj("referral_name", J.s(ref, "firstname") + " " + J.s(ref, "lastname")));
        return J.ok("OTP sent to " + mobile, data);
    }

    private Object signup(Req r) {
        String mobile = mobile(r);
        String first = r.need("firstname", "First name"), last = r.need("lastname", "Last name");
        String password = password(r, "password");
        String otp = r.need("otp", "OTP");
        String pincode = r.need("pincode", "Pincode");
        if (!pincode.matches("\\d{6}")) throw ApiError.fail("Please enter a valid 6 digit pincode");
        if (s.userByMobile(mobile) != null) throw ApiError.fail("This mobile number is already registered. Please login.");
        String email = r.s("email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.fail("Please enter a valid email");
        s.checkOtp("signup", mobile, otp);
        Map<String, Object> ref = referrer(r.s("referral_code"));
        Map<String, Object> u = s.createUser(first, last, mobile, password, email, pincode, r.s("fb_id"),
                ref == null ? "" : J.s(ref, "referral_code"));
        for (String k : new String[]{"utm_source", "utm_content", "utm_medium", "utm_campaign"}) u.put(k, r.s(k));
        Req.Upload pic = r.file("profile_picture");
        if (pic != null && pic.bytes.length > 0) u.put("profile_picture", s.storeFile(pic));
        s.login(u);
        s.mergeGuestCart(r, u);
        return J.ok("Registration successful", s.userJson(u));
    }

    private static String email(Req r) {
        String e = r.need("email", "Email");
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.fail("Please enter a valid email");
        return e.toLowerCase();
    }

    private Object sendEmailOtp(Req r) {
        Map<String, Object> u = s.user(r);
        String email = email(r);
        for (Map<String, Object> o : s.users)
            if (o != u && J.s(o, "email").equalsIgnoreCase(email) && "verified".equals(J.s(o, "is_email_verified")))
                throw ApiError.fail("This email is already used by another account");
        s.otp("email", email);
        return J.ok("OTP sent to " + email, null);
    }

    private Object verifyEmailOtp(Req r) {
        Map<String, Object> u = s.user(r);
        String email = email(r);
        s.checkOtp("email", email, r.need("otp", "OTP"));
        u.put("email", email);
        u.put("is_email_verified", "verified");
        u.put("updated_date", Store.now());
        return J.ok("Email verified", null);
    }

    private Object setProfile(Req r) {
        Map<String, Object> u = s.user(r);
        String first = r.need("firstname", "First name"), last = r.need("lastname", "Last name");
        String gender = r.s("gender").toLowerCase();
        if (!gender.isEmpty() && !gender.matches("male|female|other")) throw ApiError.fail("Please select a valid gender");
        String dob = r.s("dob");
        if (!dob.isEmpty()) {
            try {
                if (LocalDate.parse(dob).isAfter(LocalDate.now())) throw ApiError.fail("Birth date cannot be in the future");
            } catch (DateTimeParseException e) {
                throw ApiError.fail("Birth date must be yyyy-MM-dd");
            }
        }
        String email = r.s("email").toLowerCase();
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.fail("Please enter a valid email");
        if (!email.equalsIgnoreCase(J.s(u, "email"))) {
            u.put("email", email);
            u.put("is_email_verified", !email.isEmpty() && !r.s("fb_id").isEmpty() ? "verified" : "notverified");
        }
        u.put("firstname", first);
        u.put("lastname", last);
        u.put("gender", gender);
        u.put("dob", dob);
        u.put("blood_group", r.s("blood_group"));
        if (!r.s("fb_id").isEmpty()) u.put("facebook_id", r.s("fb_id"));
        Req.Upload pic = r.file("profile_picture");
        if (pic != null && pic.bytes.length > 0) u.put("profile_picture", s.storeFile(pic));
        u.put("updated_date", Store.now());
        return J.ok("Profile updated", s.userJson(u));
    }

    private Object forgotSendOtp(Req r) {
        String mobile = r.need("mobile", "Mobile number");
        if (s.userByMobile(mobile) == null) throw ApiError.fail("This mobile number is not registered");
        s.otp("forgot", mobile);
        return J.ok("OTP sent to " + mobile, null);
    }

    @SuppressWarnings("unchecked")
    private Object resetPassword(Req r) {
        String mobile = r.need("mobile", "Mobile number");
        Map<String, Object> u = s.userByMobile(mobile);
        if (u == null) throw ApiError.fail("This mobile number is not registered");
        String otp = r.need("otp", "OTP");
        String password = password(r, "password");
        s.checkOtp("forgot", mobile, otp);
        u.put("_password", password);
        u.put("reset_password_datetime", Store.now());
        ((Set<String>) u.get("_tokens")).clear();
        u.put("_token", "");
        return J.ok("Password reset successfully. Please login with your new password.", null);
    }

    private Object changePassword(Req r) {
        Map<String, Object> u = s.user(r);
        String old = r.need("old_password", "Old password");
        String neu = password(r, "new_password");
        if (!old.equals(J.s(u, "_password"))) throw ApiError.fail("Old password is incorrect");
        if (old.equals(neu)) throw ApiError.fail("New password must be different from the old one");
        u.put("_password", neu);
        return J.ok("Password changed successfully", null);
    }

    private Object errorLogs(Req r) {
        Map<String, Object> log = new LinkedHashMap<>(r.fields);
        log.remove("accesstoken");
        log.put("created_date", Store.now());
        s.errorLogs.add(log);
        return J.ok("Error logged", null);
    }
}
