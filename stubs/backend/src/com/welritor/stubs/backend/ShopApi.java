// Part of stubs/backend, the local stand-in for the app's backend: medicine search, cart,
// promo codes, checkout, orders, reviews, addresses and chemists.
package com.welritor.stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ShopApi {
    private final Store s;

    ShopApi(Store s) {
        this.s = s;
    }

    void register(Map<String, Backend.Handler> routes) {
        routes.put("search_medicines", this::search);
        routes.put("medicine_details", this::medicineDetails);
        routes.put("addtocart", this::addToCart);
        routes.put("get_cart_counter", r -> J.ok("Cart counter", cartOrNull(r) == null ? 0 : cartOrNull(r).count()));
        routes.put("getcart", this::getCart);
        routes.put("patientprescription", this::uploadCartPrescription);
        routes.put("remove_prescription", this::removeCartPrescription);
        routes.put("prescription_add_to_cart", this::prescriptionToCart);
        routes.put("get_promo_codes_list", this::promoList);
        routes.put("apply_promo_code", this::applyPromo);
        routes.put("remove_promo_code", this::removePromo);
        routes.put("checkout", this::checkout);
        routes.put("placed_order", this::placeOrder);
        routes.put("my_orders", this::myOrders);
        routes.put("get_order_details", r -> J.ok("Order details", orderJson(s.order(s.user(r), r.need("order_id", "Order id")))));
        routes.put("cancel_order", this::cancelOrder);
        routes.put("reorder", this::reorder);
        routes.put("update_ratings", this::rate);
        routes.put("my_reviews", this::myReviews);
        routes.put("reject_reason_list", r -> J.ok("Reasons", J.list(s.seed, "reject_reasons")));
        routes.put("completed_pickup_status_with_QR_code", this::pickupWithQr);
        routes.put("confirm_pickup", this::confirmPickup);
        routes.put("save_address", this::saveAddress);
        routes.put("list_address", r -> J.ok("Addresses", addressList(s.user(r))));
        routes.put("delete_address", this::deleteAddress);
        routes.put("set_default_address", this::setDefaultAddress);
        routes.put("show_nearest_chemist_list", this::nearestChemists);
        routes.put("get_chemist_details", this::chemistDetails);
        routes.put("search_chemist", this::searchChemist);
        routes.put("set_preferred_chemist", this::setPreferredChemist);
    }

    // ---- search and medicines ---------------------------------------------------------------

    private Store.Cart cartOrNull(Req r) {
        return s.viewer(r) == null && r.s("device_id").isEmpty() ? null : s.cart(r);
    }

    private Object search(Req r) {
        Map<String, Object> u = s.viewer(r);
        Store.Cart cart = cartOrNull(r);
        String q = r.s("searchstring").toLowerCase(Locale.ROOT);
        Map<String, Object> chem = s.chemist(r.s("chemist_id"));
        Set<String> outOfStock = new LinkedHashSet<>();
        if (chem != null && J.s(chem, "accesstoken").equals(r.s("chemist_accesstoken"))) outOfStock.addAll(J.strings(chem, "out_of_stock"));

        List<Map<String, Object>> found = new ArrayList<>();
        String type = "medicine";
        if (q.isEmpty()) {
            type = "previous_medicine";
            Set<String> ids = new LinkedHashSet<>();
            if (u != null)
                for (Map<String, Object> o : Store.newestFirst(s.orders))
                    if (J.s(o, "_user").equals(s.uid(u))) for (Map<String, Object> it : J.list(o, "_items")) ids.add(J.s(it, "medicine_id"));
            for (String id : ids) if (s.medicine(id) != null) found.add(s.medicine(id));
            if (found.isEmpty()) throw ApiError.fail("You have not ordered any medicines yet");
        } else {
            for (Map<String, Object> m : s.medicines) {
                String hay = (J.s(m, "medicine_name") + " " + J.s(m, "manufacturer") + " " + J.s(m, "composition") + " "
                        + J.s(m, "category")).toLowerCase(Locale.ROOT);
                if (hay.contains(q)) found.add(m);
            }
            if (found.isEmpty()) {
                type = "did_you_mean";
                String word = q.split("\\s+")[0];
                for (Map<String, Object> m : s.medicines)
                    for (String w : J.s(m, "medicine_name").toLowerCase(Locale.ROOT).split("\\s+"))
                        if (w.length() >= 3 && (editDistance(w, word) <= 2 || (word.length() >= 3 && w.startsWith(word.substring(0, 3))))) {
                            found.add(m);
                            break;
                        }
            }
            if (found.isEmpty()) throw ApiError.fail("No medicines found for \"" + r.s("searchstring") + "\"");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : found) {
            String id = J.s(m, "id");
            int qty = cart == null ? 0 : cart.items.getOrDefault(id, 0);
            out.add(s.medJson(m, qty, qty > 0, !outOfStock.contains(id)));
        }
        return J.ok(out.size() + " medicine(s) found", J.obj("data", out, "type", type));
    }

    private static int editDistance(String a, String b) {
        int[] prev = new int[b.length() + 1], cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++)
                cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return prev[b.length()];
    }

    private Map<String, Object> medicine(Req r) {
        Map<String, Object> m = s.medicine(r.need("medicine_id", "Medicine id"));
        if (m == null) throw ApiError.fail("Medicine not found");
        return m;
    }

    private Object medicineDetails(Req r) {
        Map<String, Object> m = medicine(r);
        Store.Cart cart = cartOrNull(r);
        int qty = cart == null ? 0 : cart.items.getOrDefault(J.s(m, "id"), 0);
        List<Map<String, Object>> alts = new ArrayList<>();
        for (Map<String, Object> a : s.medicines)
            if (a != m && J.s(a, "composition").equalsIgnoreCase(J.s(m, "composition")))
                alts.add(J.obj("id", J.s(a, "id"), "medicine_name", J.s(a, "medicine_name"), "mrp", J.money(J.d(a, "mrp")),
                        "packing_size", J.s(a, "packing_size"), "image", s.url(J.s(a, "image"))));
        return J.ok("Medicine details", J.obj("medicine_details", s.medJson(m, qty, qty > 0, true), "alternative_results", alts));
    }

    // ---- cart -----------------------------------------------------------------------------------

    /** qty is the new quantity of the line (0 removes it), as the cart screen sends it. */
    private Object addToCart(Req r) {
        Map<String, Object> m = medicine(r);
        int qty;
        try {
            qty = Integer.parseInt(r.need("qty", "Quantity"));
        } catch (NumberFormatException e) {
            throw ApiError.fail("Quantity must be a whole number");
        }
        if (qty < 0 || qty > 99) throw ApiError.fail("Quantity must be between 0 and 99");
        Store.Cart cart = s.cart(r);
        String id = J.s(m, "id");
        boolean had = cart.items.containsKey(id);
        if (qty == 0) {
            if (!had) throw ApiError.fail("This medicine is not in your cart");
            cart.items.remove(id);
            return J.ok(J.s(m, "medicine_name") + " removed from cart", null);
        }
        cart.items.put(id, qty);
        return J.ok(had ? "Cart updated" : J.s(m, "medicine_name") + " added to cart", null);
    }

    private Object getCart(Req r) {
        Store.Cart cart = s.cart(r);
        List<Map<String, Object>> meds = new ArrayList<>(), rx = new ArrayList<>();
        cart.items.forEach((id, qty) -> {
            Map<String, Object> m = s.medicine(id);
            if (m != null) meds.add(s.medJson(m, qty, true, true));
        });
        for (String id : cart.prescriptions) {
            Map<String, Object> p = s.prescription(id);
            if (p != null) rx.add(s.prescriptionModel(p));
        }
        return J.ok(meds.isEmpty() && rx.isEmpty() ? "Your cart is empty" : "Cart",
                J.obj("medicine_details", meds, "prescription_details", rx));
    }

    private Object uploadCartPrescription(Req r) {
        Req.Upload f = r.file("prescription_image");
        if (f == null || f.bytes.length == 0) throw ApiError.fail("Please attach the prescription image");
        Map<String, Object> u = s.viewer(r);
        Store.Cart cart = s.cart(r);
        Map<String, Object> p = s.newPrescription(u == null ? "" : J.s(u, "patient_id"), "patient", u == null ? "" : s.uid(u), s.storeFile(f));
        p.put("is_attach_prescription", "yes");
        cart.prescriptions.add(J.s(p, "id"));
        return J.ok("Prescription uploaded. The pharmacy will add the medicines for you.", null);
    }

    private Object removeCartPrescription(Req r) {
        String key = r.need("key", "Prescription key");
        if (!s.cart(r).prescriptions.remove(key)) throw ApiError.fail("This prescription is not in your cart");
        return J.ok("Prescription removed from cart", null);
    }

    private Object prescriptionToCart(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> p = s.prescription(r.need("id", "Prescription id"));
        if (p == null || !s.canAccess(u, J.s(p, "patient_id"))) throw ApiError.fail("Prescription not found");
        Store.Cart cart = s.userCart(u);
        if (!cart.prescriptions.contains(J.s(p, "id"))) cart.prescriptions.add(J.s(p, "id"));
        for (Map<String, Object> m : J.list(p, "_medicines"))
            if (s.medicine(J.s(m, "medicine_id")) != null) cart.items.merge(J.s(m, "medicine_id"), (int) J.d(m, "qty"), Math::max);
        return J.ok("Prescription added to cart", null);
    }

    // ---- promo codes and checkout ---------------------------------------------------------------

    private Map<String, Object> promo(String code) {
        for (Map<String, Object> p : s.promoCodes) if (J.s(p, "promo_code").equalsIgnoreCase(code)) return p;
        return null;
    }

    private Object promoList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        if ("yes".equals(J.s(s.config, "promo_code_feature_enabled")))
            for (Map<String, Object> p : s.promoCodes)
                out.add(J.obj("promo_code", J.s(p, "promo_code"), "title", J.s(p, "title"), "description", J.s(p, "description")));
        return J.ok("Promo codes", out);
    }

    /** Amounts of a cart; all money values in rupees. */
    static final class Totals {
        double subtotal, items, promoDiscount, cashback, payable, pickupPayable, wallet, redeem, pickupRedeem;
        Map<String, Object> promo;
    }

    private Totals totals(Map<String, Object> u, Store.Cart cart) {
        Totals t = new Totals();
        cart.items.forEach((id, qty) -> {
            Map<String, Object> m = s.medicine(id);
            if (m == null) return;
            t.subtotal += J.d(m, "mrp") * qty;
            t.items += Store.price(m) * qty;
        });
        Map<String, Object> p = promo(cart.promo);
        if (p != null && (!cart.prescriptions.isEmpty() || t.items < J.d(p, "min_order"))) {
            cart.promo = "";
            p = null;
        }
        t.promo = p;
        if (p != null) {
            double v = J.d(p, "value");
            switch (J.s(p, "type")) {
                case "percent": t.promoDiscount = Math.min(t.items * v / 100, J.d(p, "max_discount")); break;
                case "flat": t.promoDiscount = Math.min(v, t.items); break;
                case "cashback": t.cashback = v; break;
                default: break;
            }
            t.promoDiscount = Math.round(t.promoDiscount * 100) / 100.0;
        }
        t.payable = t.items - t.promoDiscount;
        t.pickupPayable = Math.round(t.payable * (100 - J.d(s.config, "pickup_discount_percent"))) / 100.0;
        t.wallet = s.balance(s.uid(u));
        boolean walletOk = p == null || !"no".equals(J.s(p, "is_wallet_redeemable"));
        t.redeem = walletOk ? Math.min(t.wallet, t.payable) : 0;
        t.pickupRedeem = walletOk ? Math.min(t.wallet, t.pickupPayable) : 0;
        return t;
    }

    private Map<String, Object> checkoutJson(Map<String, Object> u, Store.Cart cart) {
        Totals t = totals(u, cart);
        List<Map<String, Object>> drug = new ArrayList<>(), otc = new ArrayList<>(), rx = new ArrayList<>();
        cart.items.forEach((id, qty) -> {
            Map<String, Object> m = s.medicine(id);
            if (m != null) ("1".equals(J.s(m, "is_rx_required")) ? drug : otc).add(s.medJson(m, qty, true, true));
        });
        for (String id : cart.prescriptions) if (s.prescription(id) != null) rx.add(s.prescriptionModel(s.prescription(id)));
        Map<String, Object> data = J.obj(
                "netpayableamount", J.money(t.payable - t.redeem), "pickup_netpayableamount", J.money(t.pickupPayable - t.pickupRedeem),
                "payableamount", J.money(t.payable), "pickup_payableamount", J.money(t.pickupPayable),
                "saving_amount", J.money(t.subtotal - t.payable), "walletbalance", J.money(t.wallet),
                "redeemwalletbalance", J.money(t.redeem), "subtotal", J.money(t.subtotal),
                "discount", J.money(t.subtotal - t.items), "net_promo_code_discount", J.money(t.promoDiscount),
                "promo_code_discount", J.money(t.promoDiscount), "cashback_amount", J.money(t.cashback),
                "prescription_details", rx, "family_details", family(u),
                "medicine_details", J.obj("drug", drug, "otc", otc), "notes", J.list(s.config, "order_notes"));
        if (!rx.isEmpty()) data.put("promo_code_notes_if_prescription_attached", "Promo codes can't be used on orders with a prescription.");
        if (t.promo != null)
            data.put("promo_code_data", J.obj("promo_code", J.s(t.promo, "promo_code"), "title", J.s(t.promo, "title"),
                    "description", J.s(t.promo, "description"), "is_wallet_redeemable", J.s(t.promo, "is_wallet_redeemable")));
        for (Map<String, Object> a : addressList(u)) if ("yes".equals(J.s(a, "is_default"))) data.put("user_address", a);
        return data;
    }

    /** The user and the family members with an active link, as checkout lists them. */
    private List<Map<String, Object>> family(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        String own = J.s(u, "patient_id");
        out.add(J.obj("patient_family_member_id", own, "first_name", J.s(u, "firstname"), "last_name", J.s(u, "lastname"),
                "relation", "Self", "profile_picture", J.s(u, "profile_picture")));
        for (Map<String, Object> l : s.links)
            if (J.s(l, "_owner").equals(own) && "active".equals(J.s(l, "status"))) {
                Map<String, Object> p = s.patientView(J.s(l, "_member"));
                out.add(J.obj("patient_family_member_id", J.s(p, "patient_id"), "first_name", J.s(p, "first_name"),
                        "last_name", J.s(p, "last_name"), "relation", J.s(l, "relation").replace('_', ' '),
                        "profile_picture", J.s(p, "profile_picture")));
            }
        return out;
    }

    private Store.Cart nonEmptyCart(Map<String, Object> u) {
        Store.Cart cart = s.userCart(u);
        if (cart.count() == 0) throw ApiError.fail("Your cart is empty");
        return cart;
    }

    private Object checkout(Req r) {
        Map<String, Object> u = s.user(r);
        return J.ok("Checkout details", checkoutJson(u, nonEmptyCart(u)));
    }

    private Object applyPromo(Req r) {
        Map<String, Object> u = s.user(r);
        Store.Cart cart = nonEmptyCart(u);
        if (!"yes".equals(J.s(s.config, "promo_code_feature_enabled"))) throw ApiError.fail("Promo codes are not available");
        Map<String, Object> p = promo(r.need("promo_code", "Promo code"));
        if (p == null) throw ApiError.fail("Invalid promo code");
        if (!cart.prescriptions.isEmpty()) throw ApiError.fail("Promo codes can't be used on orders with a prescription.");
        Totals t = totals(u, cart);
        if (t.items < J.d(p, "min_order"))
            throw ApiError.fail("Add medicines worth Rs " + J.money(J.d(p, "min_order") - t.items) + " more to use " + J.s(p, "promo_code"));
        cart.promo = J.s(p, "promo_code");
        return J.ok(J.s(p, "promo_code") + " applied", checkoutJson(u, cart));
    }

    private Object removePromo(Req r) {
        Map<String, Object> u = s.user(r);
        Store.Cart cart = nonEmptyCart(u);
        if (cart.promo.isEmpty()) throw ApiError.fail("No promo code is applied");
        cart.promo = "";
        return J.ok("Promo code removed", checkoutJson(u, cart));
    }

    // ---- orders ---------------------------------------------------------------------------------

    private Object placeOrder(Req r) {
        Map<String, Object> u = s.user(r);
        Store.Cart cart = nonEmptyCart(u);
        String type = r.need("delivery_type", "Delivery type");
        if (!type.equals("delivery") && !type.equals("pickup")) throw ApiError.fail("Delivery type must be delivery or pickup");
        if (!"yes".equals(J.s(s.config, "accept_" + type + "_order")))
            throw ApiError.fail(J.s(s.labels, type + "_order_message"));
        Map<String, Object> patient = s.patientView(J.s(s.patientFor(u, r.need("patientid", "Patient")), "patient_id"));
        Map<String, Object> addr = null;
        if (!r.s("addressid").isEmpty()) addr = address(u, r.s("addressid"));
        if (type.equals("delivery") && addr == null) throw ApiError.fail("Please select a delivery address");
        Totals t = totals(u, cart);
        double min = J.d(s.config, "min_delivery_order_value");
        if (type.equals("delivery") && cart.prescriptions.isEmpty() && t.items < min)
            throw ApiError.fail("Please make Order Value more than Rs " + J.s(s.config, "min_delivery_order_value"));

        Map<String, Object> chem = s.chemist(J.s(u, "preferred_chemist_id"));
        if (chem == null || !"yes".equals(J.s(chem, "allow_" + type))) {
            double lat = 23.0225, lng = 72.5714;
            if (!r.s("pickup_latitude").isEmpty() && !r.s("pickup_longitude").isEmpty()) {
                lat = r.num("pickup_latitude", "Latitude");
                lng = r.num("pickup_longitude", "Longitude");
            } else if (addr != null && !J.s(addr, "latitude").isEmpty()) {
                lat = J.d(addr, "latitude");
                lng = J.d(addr, "longitude");
            }
            chem = s.nearestChemist(lat, lng, type);
        }
        if (chem == null) throw ApiError.fail("No pharmacy is available for " + type);

        boolean pickup = type.equals("pickup");
        double payable = pickup ? t.pickupPayable : t.payable;
        double redeem = "yes".equals(r.s("redeemwalletbalance")) ? (pickup ? t.pickupRedeem : t.redeem) : 0;
        double total = payable - redeem;
        String id = s.nextId(), number = "WR" + id;
        double drugDisc = 0, otcDisc = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Integer> e : cart.items.entrySet()) {
            Map<String, Object> m = s.medicine(e.getKey());
            if (m == null) continue;
            Map<String, Object> line = s.medJson(m, e.getValue(), true, true);
            line.put("order_id", id);
            line.put("_line", s.nextId());
            items.add(line);
            double d = (J.d(m, "mrp") - Store.price(m)) * e.getValue();
            if ("1".equals(J.s(m, "is_rx_required"))) drugDisc += d;
            else otcDisc += d;
        }
        Map<String, Object> o = J.obj("id", id, "order_number", number, "reference_number", number, "user_id", s.uid(u),
                "user_type", "patient", "order_by_entity", "patient", "order_by_id", s.uid(u),
                "patient_id", J.s(patient, "patient_id"), "patient_name", J.s(patient, "first_name") + " " + J.s(patient, "last_name"),
                "order_patient_name", J.s(patient, "first_name") + " " + J.s(patient, "last_name"),
                "patient_mobile", J.s(patient, "mobile"), "email", J.s(u, "email"), "patient_note", r.s("patient_note"),
                "delivery_type", type, "device_id", r.s("device_id"), "order_source", "app",
                "address_id", J.s(addr, "id"), "address_name", J.s(addr, "address_name"), "address", J.s(addr, "address"),
                "address_line2", J.s(addr, "address_line2"), "city", J.s(addr, "city"), "state", J.s(addr, "state"),
                "country", J.s(addr, "country"), "zipcode", J.s(addr, "zipcode"),
                "latitude", pickup ? J.s(chem, "lat") : J.s(addr, "latitude"), "longitude", pickup ? J.s(chem, "lng") : J.s(addr, "longitude"),
                "lat", r.s("pickup_latitude"), "lng", r.s("pickup_longitude"),
                "chemist_id", J.s(chem, "id"), "chemist_child_id", "0", "preferred_chemist_id", J.s(u, "preferred_chemist_id"),
                "chemist_latitude", J.s(chem, "lat"), "chemist_longitude", J.s(chem, "lng"),
                "pharmacy_name", J.s(chem, "pharmacy_name"), "pharmacist_name", J.s(chem, "pharmacist_name"),
                "pharmacy_address", (J.s(chem, "address") + " " + J.s(chem, "address_line2")).trim(), "pharmacy_city", J.s(chem, "city"),
                "pharmacy_state", J.s(chem, "state"), "pharmacy_zipcode", J.s(chem, "zipcode"), "pharmacy_mobile", J.s(chem, "mobile"),
                "profile_picture", s.url(J.s(chem, "shop_profile_picture")),
                "amount", J.money(t.subtotal), "discount", J.money(t.subtotal - payable - t.promoDiscount),
                "drugdiscount", J.money(drugDisc), "otcdiscount", J.money(otcDisc),
                "discountpercentage", t.subtotal > 0 ? J.money((t.subtotal - t.items) * 100 / t.subtotal) : "0.00",
                "additionaldiscountpercentage", pickup ? J.s(s.config, "pickup_discount_percent") : "0",
                "promo_code", t.promo == null ? "" : J.s(t.promo, "promo_code"), "promo_code_discount", J.money(t.promoDiscount),
                "redeembalance", J.money(redeem), "cashback_amount", t.cashback > 0 ? J.money(t.cashback) : "0",
                "total", J.money(total), "display_total", J.money(total), "shipping", "0.00", "adjustment_amount", "0.00",
                "margin", "0", "balance", J.money(s.balance(s.uid(u)) - redeem), "paid_amount", "0.00",
                "payment_status", "pending", "payment_date", "", "order_status", "pending",
                "order_status_display", Store.statusDisplay("pending"), "status_icon", s.url(J.s(s.config, "status_icon")),
                "reject_count", "0", "reject_reason", "", "ready_to_assign", "yes", "ready_to_pickup", "no",
                "process_pickup", pickup ? "yes" : "no", "pickup_time", "", "display_qrcode", pickup ? "yes" : "no",
                "attach_prescription", cart.prescriptions.isEmpty() ? "no" : "yes", "prescription_group_id", String.join(",", cart.prescriptions),
                "order_delivery_datetime", "", "preferred_time", "", "doctor_id", "0", "chemist_notes", "",
                "order_assign_fail_reason", "", "utm_source", J.s(u, "utm_source"), "utm_medium", J.s(u, "utm_medium"),
                "utm_campaign", J.s(u, "utm_campaign"), "utm_content", J.s(u, "utm_content"),
                "created_date", Store.now(), "updated_date", Store.now(), "created_ip", "127.0.0.1", "updated_ip", "127.0.0.1",
                "_user", s.uid(u), "_items", items, "_prescriptions", new ArrayList<>(cart.prescriptions));
        s.orders.add(o);
        for (String pid : cart.prescriptions) {
            Map<String, Object> p = s.prescription(pid);
            if (p == null) continue;
            p.put("is_order_generated", "yes");
            p.put("order_number", number);
            p.put("_order", id);
        }
        s.wallet(s.uid(u), redeem, false, "Used for order #" + number, number, "orders");
        cart.items.clear();
        cart.prescriptions.clear();
        cart.promo = "";
        s.notify(s.uid(u), "custom", "order", id, "Your order #" + number + " has been placed with " + J.s(chem, "pharmacy_name") + ".");
        payReferral(u);
        Map<String, Object> data = J.pub(o);
        List<Map<String, Object>> meds = new ArrayList<>();
        for (Map<String, Object> it : items)
            meds.add(J.obj("id", J.s(it, "_line"), "order_id", id, "medicine_id", J.s(it, "medicine_id"),
                    "medicine_name", J.s(it, "medicine_name"), "medicine_basename", J.s(it, "medicine_name"),
                    "menufacturer_name", J.s(it, "manufacturer"), "mrp", J.s(it, "mrp"), "price", J.s(it, "price"),
                    "amount", J.s(it, "amount"), "discount", J.s(it, "discount"), "quantity", Integer.parseInt(J.s(it, "quantity")),
                    "packing_size", J.s(it, "packing_size"), "size", J.s(it, "medicine_packing"),
                    "medicine_type", "1".equals(J.s(it, "is_rx_required")) ? "drug" : "otc", "prescription_id", "0"));
        data.put("medicine_list", meds);
        data.put("prescription_details", prescriptionsOf(o));
        data.put("pickup_message_flag", pickup);
        data.put("thankyou_msg_first", J.s(s.config, "thankyou_msg_first"));
        data.put("thankyou_msg_second", J.s(s.config, "thankyou_msg_second"));
        return J.ok("Order #" + number + " placed successfully", data);
    }

    /** A referral becomes "paid" (and the referrer is credited) when the referred user orders first. */
    private void payReferral(Map<String, Object> u) {
        for (Map<String, Object> ref : s.referrals) {
            if (!J.s(ref, "referred_id").equals(s.uid(u)) || !"pending".equals(J.s(ref, "status"))) continue;
            ref.put("status", "paid");
            ref.put("received_amount", J.s(ref, "referral_amount"));
            ref.put("updated_date", Store.now());
            s.wallet(J.s(ref, "_referrer"), J.d(ref, "referral_amount"), true,
                    "Referral reward for " + J.s(ref, "referred_user_name"), "REF" + J.s(ref, "id"), "referrals");
        }
    }

    private List<Map<String, Object>> prescriptionsOf(Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : J.strings(o, "_prescriptions")) if (s.prescription(id) != null) out.add(s.prescriptionModel(s.prescription(id)));
        return out;
    }

    /** One line describing an order's contents, e.g. "Paracetamol 500mg Tablet x2, +1 more". */
    static String describe(Map<String, Object> o) {
        List<Map<String, Object>> items = J.list(o, "_items");
        int rx = J.strings(o, "_prescriptions").size();
        if (items.isEmpty()) return rx + " prescription(s)";
        String first = J.s(items.get(0), "medicine_name") + " x" + J.s(items.get(0), "quantity");
        int more = items.size() - 1 + rx;
        return more > 0 ? first + ", +" + more + " more" : first;
    }

    /** MyOrderListResponse.Data.Result for an order. */
    private Map<String, Object> orderJson(Map<String, Object> o) {
        Map<String, Object> out = J.pub(o);
        List<Map<String, Object>> drug = new ArrayList<>(), otc = new ArrayList<>();
        for (Map<String, Object> it : J.list(o, "_items")) ("1".equals(J.s(it, "is_rx_required")) ? drug : otc).add(J.pub(it));
        out.put("order_details", J.obj("drug", drug, "otc", otc));
        out.put("prescription_details", prescriptionsOf(o));
        Map<String, Object> rv = J.map(o, "_review");
        Map<String, Object> rd = new LinkedHashMap<>();
        for (String k : new String[]{"created_date", "created_ip", "id", "rating", "review", "review_id", "review_type", "reviewer_id", "updated_date", "updated_ip"})
            rd.put(k, J.s(rv, k));
        if (rv.isEmpty()) rd.put("rating", "0");
        out.put("ratings_details", rd);
        out.put("order_last_action_details", J.obj("status", J.s(o, "order_status"), "date", J.s(o, "updated_date")));
        out.put("distance", "0");
        out.put("notes", J.list(s.config, "order_notes"));
        return out;
    }

    private Object myOrders(Req r) {
        Map<String, Object> u = s.user(r);
        String pid = J.s(s.patientFor(u, r.s("patient_id")), "patient_id");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : Store.newestFirst(s.orders)) if (J.s(o, "patient_id").equals(pid)) mine.add(orderJson(o));
        return J.ok(mine.isEmpty() ? "No orders yet" : "Orders", s.page(mine, r, "results"));
    }

    private Object cancelOrder(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> o = s.order(u, r.need("order_id", "Order id"));
        String st = J.s(o, "order_status").toLowerCase(Locale.ROOT);
        if (!st.equals("pending") && !st.equals("confirmed")) throw ApiError.fail("This order can no longer be cancelled");
        String reason = r.s("reason");
        if (reason.isEmpty())
            for (Map<String, Object> x : J.list(s.seed, "reject_reasons")) if (J.s(x, "id").equals(r.s("reason_id"))) reason = J.s(x, "reason");
        if (reason.isEmpty()) throw ApiError.fail("Please select a reason");
        s.setOrderStatus(J.s(o, "id"), "Cancelled", reason);
        return J.ok("Order #" + J.s(o, "order_number") + " cancelled", null);
    }

    private Object reorder(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> o = s.order(u, r.need("order_id", "Order id"));
        Store.Cart cart = s.userCart(u);
        int added = 0;
        for (Map<String, Object> it : J.list(o, "_items")) {
            if (s.medicine(J.s(it, "medicine_id")) == null) continue;
            cart.items.merge(J.s(it, "medicine_id"), Integer.parseInt(J.s(it, "quantity")), Integer::sum);
            added++;
        }
        if (added == 0) throw ApiError.fail("None of the medicines of this order can be ordered again");
        return J.ok(added + " medicine(s) added to your cart", null);
    }

    private Object rate(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> o = s.order(u, r.need("order_id", "Order id"));
        int rating;
        try {
            rating = Integer.parseInt(r.need("rating", "Rating"));
        } catch (NumberFormatException e) {
            throw ApiError.fail("Rating must be a number from 1 to 5");
        }
        if (rating < 1 || rating > 5) throw ApiError.fail("Rating must be a number from 1 to 5");
        if (!"completed".equalsIgnoreCase(J.s(o, "order_status"))) throw ApiError.fail("You can rate an order once it is completed");
        Map<String, Object> rv = J.map(o, "_review");
        if (rv.isEmpty()) {
            rv = J.obj("id", s.nextId(), "review_id", J.s(o, "id"), "review_type", "order", "reviewer_id", s.uid(u),
                    "order_number", J.s(o, "order_number"), "pharmacy_name", J.s(o, "pharmacy_name"),
                    "created_date", Store.now(), "created_ip", "127.0.0.1", "_chemist", J.s(o, "chemist_id"));
            s.reviews.add(rv);
            o.put("_review", rv);
        }
        rv.put("rating", String.valueOf(rating));
        if (r.fields.containsKey("review")) rv.put("review", r.s("review"));
        else rv.putIfAbsent("review", "");
        rv.put("updated_date", Store.now());
        rv.put("updated_ip", "127.0.0.1");
        return J.ok("Thank you for your feedback", null);
    }

    private Object myReviews(Req r) {
        Map<String, Object> u = s.user(r);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> rv : Store.newestFirst(s.reviews)) if (J.s(rv, "reviewer_id").equals(s.uid(u))) mine.add(J.pub(rv));
        return J.ok("Reviews", s.page(mine, r, "results"));
    }

    private Object pickupWithQr(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> o = s.order(u, r.need("order_id", "Order id"));
        String qr = r.need("qr_code_text", "QR code");
        if (!"pickup".equals(J.s(o, "delivery_type"))) throw ApiError.fail("This is not a pickup order");
        Map<String, Object> chem = s.chemist(J.s(o, "chemist_id"));
        if (chem == null || !J.s(chem, "chemist_code").equalsIgnoreCase(qr))
            throw ApiError.fail("This QR code does not belong to " + J.s(o, "pharmacy_name"));
        s.setOrderStatus(J.s(o, "id"), "Completed", "");
        return J.ok("Pickup completed. Thank you!", null);
    }

    private Object confirmPickup(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> o = s.order(u, r.need("order_id", "Order id"));
        if (!"pickup".equals(J.s(o, "delivery_type"))) throw ApiError.fail("This is not a pickup order");
        if (!"pending".equalsIgnoreCase(J.s(o, "order_status"))) throw ApiError.fail("This order is already " + J.s(o, "order_status"));
        s.setOrderStatus(J.s(o, "id"), "Confirmed", "");
        return J.ok("Pickup confirmed", null);
    }

    // ---- addresses ------------------------------------------------------------------------------

    private List<Map<String, Object>> addressList(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.addresses) if (J.s(a, "_user").equals(s.uid(u))) out.add(J.pub(a));
        return out;
    }

    private Map<String, Object> address(Map<String, Object> u, String id) {
        for (Map<String, Object> a : s.addresses) if (J.s(a, "id").equals(id) && J.s(a, "_user").equals(s.uid(u))) return a;
        throw ApiError.fail("Address not found");
    }

    private Object saveAddress(Req r) {
        Map<String, Object> u = s.user(r);
        String line1 = r.need("address", "Address"), city = r.need("city", "City"), zip = r.need("zipcode", "Pincode");
        if (!zip.matches("\\d{6}")) throw ApiError.fail("Please enter a valid 6 digit pincode");
        boolean edit = !r.s("addressid").isEmpty() && !r.s("addressid").equals("0");
        Map<String, Object> a;
        if (edit) a = address(u, r.s("addressid"));
        else {
            a = J.obj("id", s.nextId(), "_user", s.uid(u), "is_default", addressList(u).isEmpty() ? "yes" : "no");
            s.addresses.add(a);
        }
        String name = r.s("address_name");
        a.put("address_name", name.isEmpty() ? "Home" : name);
        a.put("address", line1);
        a.put("address_line2", r.s("address_line2"));
        a.put("city", city);
        a.put("state", r.s("state"));
        a.put("country", r.s("country").isEmpty() ? "India" : r.s("country"));
        a.put("zipcode", zip);
        a.put("latitude", r.s("latitude"));
        a.put("longitude", r.s("longitude"));
        a.putIfAbsent("building_no", "");
        a.putIfAbsent("nerarBy", "");
        a.putIfAbsent("addr_title", "");
        a.put("zoomlevel", "15.0f");
        return J.ok(edit ? "Address updated" : "Address added", J.pub(a));
    }

    private Object deleteAddress(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> a = address(u, r.need("addressid", "Address id"));
        s.addresses.remove(a);
        if ("yes".equals(J.s(a, "is_default")))
            for (Map<String, Object> x : s.addresses)
                if (J.s(x, "_user").equals(s.uid(u))) {
                    x.put("is_default", "yes");
                    break;
                }
        return J.ok("Address deleted", null);
    }

    private Object setDefaultAddress(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> a = address(u, r.need("addressid", "Address id"));
        for (Map<String, Object> x : s.addresses) if (J.s(x, "_user").equals(s.uid(u))) x.put("is_default", x == a ? "yes" : "no");
        return J.ok("Default address changed", null);
    }

    // ---- chemists -------------------------------------------------------------------------------

    private Object nearestChemists(Req r) {
        String q = r.s("searchstring").toLowerCase(Locale.ROOT), zip = r.s("zipcode");
        boolean hasPos = !r.s("latitude").isEmpty() && !r.s("longitude").isEmpty();
        double lat = hasPos ? r.num("latitude", "Latitude") : 0, lng = hasPos ? r.num("longitude", "Longitude") : 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.chemists) {
            String hay = (J.s(c, "pharmacy_name") + " " + J.s(c, "address") + " " + J.s(c, "address_line2") + " " + J.s(c, "city")
                    + " " + J.s(c, "zipcode") + " " + J.s(c, "chemist_code")).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && !hay.contains(q)) continue;
            list.add(c);
        }
        if (hasPos) list.sort((a, b) -> Double.compare(Store.distanceKm(lat, lng, J.d(a, "lat"), J.d(a, "lng")),
                Store.distanceKm(lat, lng, J.d(b, "lat"), J.d(b, "lng"))));
        else if (!zip.isEmpty()) {
            double z = J.d(J.obj("z", zip), "z");
            list.sort((a, b) -> Double.compare(Math.abs(J.d(a, "zipcode") - z), Math.abs(J.d(b, "zipcode") - z)));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list)
            out.add(J.obj("chemist_id", J.s(c, "id"), "pharmacy_name", J.s(c, "pharmacy_name"), "address", J.s(c, "address"),
                    "address_line2", J.s(c, "address_line2"), "city", J.s(c, "city"), "state", J.s(c, "state"),
                    "zipcode", J.s(c, "zipcode"), "latitude", J.s(c, "lat"), "longitude", J.s(c, "lng"),
                    "allow_delivery", J.s(c, "allow_delivery"), "allow_pickup", J.s(c, "allow_pickup"),
                    "shop_profile_picture", s.url(J.s(c, "shop_profile_picture")),
                    "0", hasPos ? String.format(Locale.US, "%.1f", Store.distanceKm(lat, lng, J.d(c, "lat"), J.d(c, "lng"))) : ""));
        return J.ok(out.isEmpty() ? "No chemist found" : "Chemists", s.page(out, r, "results"));
    }

    private Object chemistDetails(Req r) {
        Map<String, Object> u = s.viewer(r);
        Map<String, Object> c = s.chemist(r.need("chemist_id", "Chemist id"));
        if (c == null) throw ApiError.fail("Chemist not found");
        List<Double> ratings = s.ratings(c);
        double avg = ratings.stream().mapToDouble(Double::doubleValue).average().orElse(0);
        String preferred = u == null ? "0" : J.s(u, "preferred_chemist_id");
        Map<String, Object> details = J.obj("id", J.s(c, "id"), "chemist_code", J.s(c, "chemist_code"),
                "pharmacy_name", J.s(c, "pharmacy_name"), "pharmacist_name", J.s(c, "pharmacist_name"),
                "chemist_rating", String.format(Locale.US, "%.1f", avg), "reviewer_count", String.valueOf(ratings.size()),
                "shop_profile_picture", s.url(J.s(c, "shop_profile_picture")), "profile_picture", s.url(J.s(c, "profile_picture")),
                "mobile", J.s(c, "mobile"), "email", J.s(c, "email"), "address", J.s(c, "address"),
                "address_line2", J.s(c, "address_line2"), "city", J.s(c, "city"), "state", J.s(c, "state"),
                "zipcode", J.s(c, "zipcode"), "lat", J.s(c, "lat"), "lng", J.s(c, "lng"), "chemist_since", J.s(c, "chemist_since"),
                "current_status", Store.currentStatus(c),
                "is_any_chemist_preferred", preferred.equals("0") ? "no" : "yes",
                "is_chemist_preferred", preferred.equals(J.s(c, "id")) ? "yes" : "no",
                "can_user_change_preferred_chemist", u == null ? "yes" : J.s(u, "can_change_preferred_chemist"),
                "set_preferred_alert_title", "Make " + J.s(c, "pharmacy_name") + " your preferred chemist?",
                "set_preferred_alert_label1", "Your orders will go to this chemist first.",
                "set_preferred_alert_label2", "You can choose a preferred chemist only once.");
        List<Map<String, Object>> timings = new ArrayList<>();
        for (Map<String, Object> t : J.list(c, "timings"))
            timings.add(J.obj("days", J.s(t, "days"), "open", J.s(t, "open"), "starttime", J.s(t, "starttime"),
                    "endtime", J.s(t, "endtime"), "is_current_day", J.s(t, "days").equalsIgnoreCase(Store.today()) ? "yes" : "no"));
        return J.ok("Chemist details", J.obj("chemist_details", details, "shop_timings", timings));
    }

    private Object searchChemist(Req r) {
        String q = r.need("searchstring", "Search text").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.chemists) {
            String hay = (J.s(c, "pharmacy_name") + " " + J.s(c, "chemist_code") + " " + J.s(c, "mobile") + " " + J.s(c, "city")
                    + " " + J.s(c, "zipcode") + " " + J.s(c, "address_line2")).toLowerCase(Locale.ROOT);
            if (hay.contains(q))
                out.add(J.obj("id", J.s(c, "id"), "chemist_code", J.s(c, "chemist_code"), "pharmacy_name", J.s(c, "pharmacy_name"),
                        "mobile", J.s(c, "mobile"), "address", J.s(c, "address"), "address_line2", J.s(c, "address_line2"),
                        "city", J.s(c, "city"), "state", J.s(c, "state"), "zipcode", J.s(c, "zipcode")));
        }
        if (out.isEmpty()) throw ApiError.fail("No chemist found");
        return J.ok(out.size() + " chemist(s) found", out);
    }

    private Object setPreferredChemist(Req r) {
        Map<String, Object> u = s.user(r);
        Map<String, Object> c = s.chemist(r.need("chemist_id", "Chemist id"));
        if (c == null) throw ApiError.fail("Chemist not found");
        if (J.s(u, "preferred_chemist_id").equals(J.s(c, "id"))) throw ApiError.fail(J.s(c, "pharmacy_name") + " is already your preferred chemist");
        if (!"0".equals(J.s(u, "preferred_chemist_id")) && "no".equals(J.s(u, "can_change_preferred_chemist")))
            throw ApiError.fail(J.s(s.labels, "already_select_prefered_chemist_msg"));
        u.put("preferred_chemist_id", J.s(c, "id"));
        u.put("can_change_preferred_chemist", "no");
        return J.ok(J.s(c, "pharmacy_name") + " is now your preferred chemist", null);
    }
}
