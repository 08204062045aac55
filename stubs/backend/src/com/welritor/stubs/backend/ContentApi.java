// Part of stubs/backend, the local stand-in for the app's backend: wallet, referrals, blogs,
// screening tests, contact us, notifications, the contest/puzzles, doctor chat and consultations.
package com.welritor.stubs.backend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers wallet, referral, article, screening-test, contact, notification, contest, doctor-chat
 * and consultation requests from the shared Store, whose lock Backend holds around each handler
 * call. register binds each endpoint name to a handler. Handlers that need the caller resolve them
 * through s.user (or s.viewer, which may give null), filter Store lists by user or patient id, and
 * page the rows with s.page. Some calls change the Store: reading a notification or resetting the
 * counter marks notifications seen, and opening a chat marks its messages read. Answers, chat
 * messages and contact messages are added to the Store. Once the patient's messages since the last
 * doctor reply reach chat_message_limit, sending is refused. Failures are thrown as ApiError.fail,
 * code "0".
 */
final class ContentApi {
    private final Store s;

    ContentApi(Store s) {
        this.s = s;
    }

    void register(Map<String, Backend.Handler> routes) {
        routes.put("get_balance", r -> J.ok("Wallet balance", J.money(s.balance(s.uid(s.user(r))))));
        routes.put("passbook", this::passbook);
        routes.put("my_referrals", this::referrals);
        routes.put("get_blog_result", this::blogs);
        routes.put("get_current_blog_previous_next_result", this::blogDetails);
        routes.put("get_health_tools_list", this::tools);
        routes.put("get_health_tool_details", this::toolDetails);
        routes.put("set_contact_record", this::contact);
        routes.put("list_notification", this::notifications);
        routes.put("read_notification", this::readNotification);
        routes.put("reset_notification_counter", this::resetCounter);
        routes.put("get_notification_counter", r -> J.ok("Notification counter", String.valueOf(s.unseen(s.uid(s.user(r))))));
        routes.put("get_contest_puzzle_list", this::contest);
        routes.put("save_puzzle_answer", this::saveAnswer);
        routes.put("get_thread_list", this::threads);
        routes.put("get_thread_details", this::threadDetails);
        routes.put("send_chat_message", this::sendMessage);
        routes.put("get_patient_consultation_list", this::consultations);
        routes.put("get_patient_consultation_details", this::consultationDetails);
    }

    // ---- wallet and referrals ------------------------------------------------------------------

    private Object passbook(Req r) {
        String id = s.uid(s.user(r));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> t : Store.newestFirst(s.transactions)) if (J.s(t, "entity_id").equals(id)) mine.add(t);
        return J.ok("Passbook", J.obj("balance", J.money(s.balance(id)), "transactions", s.page(mine, r, "results")));
    }

    private Object referrals(Req r) {
        String id = s.uid(s.user(r));
        List<Map<String, Object>> mine = new ArrayList<>();
        double earned = 0;
        for (Map<String, Object> x : Store.newestFirst(s.referrals))
            if (J.s(x, "_referrer").equals(id)) {
                mine.add(J.pub(x));
                earned += J.d(x, "received_amount");
            }
        return J.ok("Referrals", J.obj("earning_status", J.obj("total_earnings", J.money(earned), "total_referrals", String.valueOf(mine.size())),
                "my_referrals", s.page(mine, r, "results")));
    }

    // ---- blogs and screening tests ---------------------------------------------------------------

    private List<Map<String, Object>> blogsByDate() {
        List<Map<String, Object>> all = new ArrayList<>(s.blogs);
        all.sort((a, b) -> J.s(b, "published_date").compareTo(J.s(a, "published_date")));
        return all;
    }

    private Map<String, Object> blogRow(Map<String, Object> b) {
        return J.obj("id", J.s(b, "id"), "title", J.s(b, "title"), "slug", J.s(b, "slug"), "category_name", J.s(b, "category_name"),
                "published_date", J.s(b, "published_date"), "created_date", J.s(b, "published_date"), "blog_image", s.url(J.s(b, "blog_image")));
    }

    private Object blogs(Req r) {
        String cat = r.s("category_slug");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : blogsByDate()) if (cat.isEmpty() || cat.equals(J.s(b, "category_slug"))) out.add(blogRow(b));
        return J.ok(out.isEmpty() ? "No articles found" : "Articles", s.page(out, r, "results"));
    }

    /** The article (by id or slug) with the previous and next ones by publishing date. */
    private Object blogDetails(Req r) {
        String key = r.need("id", "Article id");
        List<Map<String, Object>> all = blogsByDate();
        for (int i = 0; i < all.size(); i++) {
            Map<String, Object> b = all.get(i);
            if (!J.s(b, "id").equals(key) && !J.s(b, "slug").equals(key)) continue;
            List<Map<String, Object>> others = new ArrayList<>();
            if (i + 1 < all.size()) others.add(blogRow(all.get(i + 1)));
            if (i > 0) others.add(blogRow(all.get(i - 1)));
            return J.ok(J.s(b, "title"), J.obj("title", J.s(b, "title"), "share_url", s.url("page/blog-" + J.s(b, "slug")),
                    "category_name", J.s(b, "category_name"), "published_date", J.s(b, "published_date"),
                    "content", J.s(b, "content"), "blog_image", s.url(J.s(b, "blog_image")),
                    "other_blogs", others, "tag_records", J.strings(b, "tags")));
        }
        throw ApiError.fail("Article not found");
    }

    private Object tools(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : J.list(s.seed, "health_tools")) {
            Map<String, Object> c = new LinkedHashMap<>(t);
            c.put("icon", s.url(J.s(t, "icon")));
            c.put("tool_url", s.url("page/" + J.s(t, "slug")));
            c.put("created_date", "2024-01-01 00:00:00");
            c.put("updated_date", "2024-01-01 00:00:00");
            c.put("created_ip", "127.0.0.1");
            c.put("updated_ip", "127.0.0.1");
            out.add(c);
        }
        return J.ok("Screening tests", J.obj("title", J.s(s.labels, "screening_title"), "caching_required", "no", "results", out));
    }

    private Object toolDetails(Req r) {
        String slug = r.need("slug", "Test");
        for (Map<String, Object> t : J.list(s.seed, "health_tools"))
            if (J.s(t, "slug").equals(slug) || J.s(t, "id").equals(slug))
                return J.ok(J.s(t, "tool_name"), List.of(J.obj("tool_name", J.s(t, "tool_name"),
                        "tool_url", s.url("page/" + J.s(t, "slug")), "share_text", J.s(t, "share_text"))));
        throw ApiError.fail("Screening test not found");
    }

    private Object contact(Req r) {
        Map<String, Object> u = s.viewer(r);
        String name = r.need("firstname", "Name");
        String mobile = r.s("mobile"), email = r.s("email");
        if (mobile.isEmpty() && email.isEmpty()) throw ApiError.fail("Please give a mobile number or an email");
        String message = r.need("message", "Message");
        s.contacts.add(J.obj("id", s.nextId(), "userid", u == null ? "0" : s.uid(u), "firstname", name, "mobile", mobile,
                "email", email, "message", message, "device_id", r.s("device_id"), "created_date", Store.now()));
        return J.ok("Thank you, " + name + ". We will get back to you soon.", null);
    }

    // ---- notifications ---------------------------------------------------------------------------

    private Object notifications(Req r) {
        String id = s.uid(s.user(r));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> n : Store.newestFirst(s.notifications)) if (J.s(n, "user_id").equals(id)) mine.add(J.pub(n));
        return J.ok(mine.isEmpty() ? "No notifications found." : "Notifications", s.page(mine, r, "results"));
    }

    private Object readNotification(Req r) {
        String id = s.uid(s.user(r));
        String nid = r.need("notification_id", "Notification id");
        for (Map<String, Object> n : s.notifications)
            if (J.s(n, "id").equals(nid) && J.s(n, "user_id").equals(id)) {
                n.put("status", "read");
                n.put("_seen", true);
                n.put("updated_date", Store.now());
                return J.ok("Notification read", null);
            }
        throw ApiError.fail("Notification not found");
    }

    private Object resetCounter(Req r) {
        String id = s.uid(s.user(r));
        for (Map<String, Object> n : s.notifications) if (J.s(n, "user_id").equals(id)) n.put("_seen", true);
        return J.ok("Notification counter reset", null);
    }

    // ---- contest and puzzles ---------------------------------------------------------------------

    private boolean contestOpen() {
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(s.contestStart) && now.isBefore(s.contestEnd);
    }

    private Object contest(Req r) {
        Map<String, Object> u = s.viewer(r);
        Map<String, Object> c = J.map(s.seed, "contest");
        Map<String, Object> details = J.obj("id", J.s(c, "id"), "puzzle_contest_title1", J.s(c, "puzzle_contest_title1"),
                "puzzle_contest_title2", J.s(c, "puzzle_contest_title2"), "mobile_image", s.url(J.s(c, "mobile_image")),
                "share_image", s.url(J.s(c, "share_image")), "share_text", J.s(c, "share_text"), "share_link", s.url(J.s(c, "share_link")),
                "is_contest_working", contestOpen() ? "1" : "0", "puzzle_type", J.s(c, "puzzle_type"),
                "puzzle_pre_answer", J.strings(c, "puzzle_pre_answer"),
                "user_answer", u == null ? "" : s.contestAnswers.getOrDefault(s.uid(u), ""),
                "contest_start_datetime", s.contestStart.format(Store.TS), "contest_end_datetime", s.contestEnd.format(Store.TS),
                "next_contest_start_time", s.nextContestStart.format(Store.TS), "server_current_time", Store.now());
        List<Map<String, Object>> puzzles = new ArrayList<>();
        for (Map<String, Object> p : J.list(s.seed, "puzzles")) {
            String correct = J.s(p, "correct_answer");
            String mine = "";
            List<Map<String, Object>> winners = new ArrayList<>();
            for (Map<String, Object> a : J.list(p, "seed_answers")) {
                String m = J.s(a, "mobile");
                Map<String, Object> who = s.userByMobile(m);
                if (u != null && who == u) mine = J.s(a, "answer");
                if (J.s(a, "answer").equalsIgnoreCase(correct))
                    winners.add(J.obj("user_id", who == null ? "0" : s.uid(who), "patient_name", J.s(a, "patient_name"),
                            "mobile", m.length() > 4 ? "XXXXXX" + m.substring(m.length() - 4) : m, "profile_picture", "",
                            "winning_amount", J.s(p, "winning_amount"), "is_quick_answer", winners.isEmpty() ? "1" : "0"));
            }
            puzzles.add(J.obj("id", J.s(p, "id"), "puzzle_heading_message", J.s(p, "puzzle_heading_message"),
                    "mobile_image", s.url(J.s(p, "mobile_image")), "share_image", s.url(J.s(p, "share_image")),
                    "share_text", J.s(p, "share_text"), "share_link", s.url(J.s(p, "share_link")), "correct_answer", correct,
                    "user_answer", mine, "is_correct_answer", mine.equalsIgnoreCase(correct) ? "1" : "0", "user_message1", "The correct answer was " + correct,
                    "user_message2", winners.size() + " winner(s)", "winner_declared", "1",
                    "winner_list_reason", winners.isEmpty() ? "Nobody answered correctly" : "", "winner_list", winners));
        }
        return J.ok("Contest", J.obj("contest_details", details, "puzzle_details", puzzles));
    }

    private Object saveAnswer(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> c = J.map(s.seed, "contest");
        if (!r.need("puzzle_id", "Puzzle id").equals(J.s(c, "id"))) throw ApiError.fail("This puzzle is not open for answers");
        if (!contestOpen()) throw ApiError.fail("The contest is closed");
        String answer = r.need("contest_answer", "Answer");
        if (s.contestAnswers.containsKey(s.uid(u))) throw ApiError.fail("You have already answered this puzzle");
        if ("options".equals(J.s(c, "puzzle_type")) && !J.strings(c, "puzzle_pre_answer").contains(answer))
            throw ApiError.fail("Please choose one of the answers");
        s.contestAnswers.put(s.uid(u), answer);
        return J.ok("Your answer has been submitted. Winners are announced after the contest ends.", null);
    }

    // ---- doctors and chat --------------------------------------------------------------------------

    private Object threads(Req r) {
        Map<String, Object> u = s.user(r);
        String pid = J.s(s.patientFor(u, r.s("patient_id")), "patient_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : s.doctors) {
            Map<String, Object> t = s.thread(pid, J.s(d, "id"), false);
            int unread = 0;
            if (t != null) for (Map<String, Object> m : J.list(t, "_messages")) if (!Boolean.TRUE.equals(m.get("_read"))) unread++;
            rows.add(J.obj("thread_id", t == null ? "0" : J.s(t, "thread_id"), "doctor_id", J.s(d, "id"),
                    "firstname", "Dr. " + J.s(d, "firstname"), "lastname", J.s(d, "lastname"),
                    "profile_picture", s.url(J.s(d, "profile_picture")), "clinic_name", J.s(d, "clinic_name"),
                    "unreadcounter", String.valueOf(unread)));
        }
        return J.ok("Doctors", s.page(rows, r, "results").get("results"));
    }

    private Map<String, Object> threadById(Map<String, Object> u, String id) {
        for (Map<String, Object> t : s.threads) if (J.s(t, "thread_id").equals(id) && s.canAccess(u, J.s(t, "patient_id"))) return t;
        throw ApiError.fail("Chat not found");
    }

    private int patientRun(Map<String, Object> t) {
        int n = 0;
        for (Map<String, Object> m : J.list(t, "_messages")) n = "doctor".equals(J.s(m, "sender_entity")) ? 0 : n + 1;
        return n;
    }

    private Object threadDetails(Req r) {
        Map<String, Object> u = s.user(r);
        String id = r.need("id", "Chat id");
        if (id.equals("0")) return J.ok("No messages yet", J.obj("message_details", new ArrayList<>(), "thread_details", null));
        Map<String, Object> t = threadById(u, id);
        Map<String, Object> d = s.doctor(J.s(t, "doctor_id"));
        List<Map<String, Object>> msgs = new ArrayList<>();
        for (Map<String, Object> m : J.list(t, "_messages")) {
            m.put("_read", true);
            msgs.add(J.pub(m));
        }
        int limit = (int) J.d(s.config, "chat_message_limit");
        boolean limited = limit > 0 && patientRun(t) >= limit;
        return J.ok("Chat", J.obj("message_details", msgs, "thread_details", J.obj(
                "fullname", "Dr. " + J.s(d, "firstname") + " " + J.s(d, "lastname"), "doctor_id", J.s(d, "id"),
                "patient_id", J.s(t, "patient_id"), "thread_limit_flag", limited,
                "thread_limit_flag_message", limited ? "Please wait for the doctor to reply before sending more messages." : "")));
    }

    private Object sendMessage(Req r) {
        Map<String, Object> u = s.user(r);
        String id = r.s("id");
        Map<String, Object> t;
        if (!id.isEmpty() && !id.equals("0")) t = threadById(u, id);
        else {
            String pid = J.s(s.patientFor(u, r.s("patient_id")), "patient_id");
            t = s.thread(pid, r.need("doctor_id", "Doctor"), true);
        }
        int limit = (int) J.d(s.config, "chat_message_limit");
        if (limit > 0 && patientRun(t) >= limit) throw ApiError.fail("Please wait for the doctor to reply before sending more messages.");
        String type = r.s("message_type").isEmpty() ? "text" : r.s("message_type");
        if (type.equals("audio")) {
            Req.Upload f = r.file("message");
            if (f == null || f.bytes.length == 0) throw ApiError.fail("Please attach the recording");
            String url = s.storeFile(f);
            s.addMessage(t, "patient", url, "audio", r.s("duration"), url);
        } else {
            s.addMessage(t, "patient", r.need("message", "Message"), "text", "", "");
        }
        return J.ok("Message sent", J.obj("thread_id", J.s(t, "thread_id")));
    }

    // ---- consultations -------------------------------------------------------------------------------

    private Object consultations(Req r) {
        Map<String, Object> u = s.user(r);
        String pid = J.s(s.patientFor(u, r.s("patient_id")), "patient_id");
        boolean upcoming = !"past".equals(r.s("consultation_type"));
        String now = Store.now();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.consultations) {
            if (!J.s(c, "_patient").equals(pid) || (J.s(c, "consultancy_datetime").compareTo(now) >= 0) != upcoming) continue;
            out.add(J.obj("id", J.s(c, "id"), "doctor_name", J.s(c, "doctor_name"), "doctor_profile_picture", J.s(c, "doctor_profile_picture"),
                    "consultancy_datetime", J.s(c, "consultancy_datetime"), "meeting_type", J.s(c, "meeting_type"),
                    "payment_status", J.s(c, "payment_status")));
        }
        out.sort((a, b) -> upcoming ? J.s(a, "consultancy_datetime").compareTo(J.s(b, "consultancy_datetime"))
                : J.s(b, "consultancy_datetime").compareTo(J.s(a, "consultancy_datetime")));
        return J.ok(out.isEmpty() ? "No consultations" : "Consultations", s.page(out, r, "items"));
    }

    private Object consultationDetails(Req r) {
        Map<String, Object> u = s.user(r);
        String id = r.need("consultation_id", "Consultation id");
        for (Map<String, Object> c : s.consultations)
            if (J.s(c, "id").equals(id) && s.canAccess(u, J.s(c, "_patient"))) return J.ok("Consultation details", J.pub(c));
        throw ApiError.fail("Consultation not found");
    }
}
