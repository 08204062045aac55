/*
 * Models an initial-data JSON response as nested beans that Gson fills from the body. The outer
 * class holds one "data" object. Its DataBean carries feature flags, a habit record marker and
 * habit id, a list of product guideline entries, a set of login, name, id and password strings, a
 * preferred pharmacy with its weekly timings, and a block of display labels. Gson writes the
 * private fields directly by reflection, so no setter runs during parsing, and a key that is
 * missing or null leaves its field null. Many getters then supply a fallback in place of null,
 * either returning it without storing it or storing it on first read. The remaining getters pass
 * null through, so callers must check those before use.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson's reflective adapter also reads the fields declared in CommonResponse when it builds this
 * object, so those keys are parsed alongside "data" from the same body.
 */
public class InitDataResp extends CommonResponse
{

    /**
     * Declared static, so an instance can exist without an enclosing InitDataResp. It has no
     * explicit constructor, so every field starts null until Gson or a setter fills it.
     */
    public static class DataBean {
        /**
         * Holds the flag as text rather than a boolean, so any value the server sends is kept as
         * is; only null is replaced, by getPromoCodeFeatureEnabled.
         */
        @SerializedName("promo_code_feature_enabled")
        private String promoCodeFeatureEnabled;
        @SerializedName("product_guideline_list")
        private List<ProductGuidelineListBean> productGuidelineList;
        /**
         * Text flag whose null case is turned into "yes" by getIsFirstHabitRecord, which also
         * stores that value.
         */
        @SerializedName("is_first_habit_record")
        private String isFirstHabitRecord;
        @SerializedName("habit_id")
        private String habitId;
        /**
         * Stays null when the key is missing; no getter here supplies a default for it.
         */
        @SerializedName("quickblox_details")
        private QuickbloxDetailsBean quickbloxDetails;
        @SerializedName("preferred_pharmacy_details")
        private PreferredPharmacyDetailsBean preferredPharmacyDetails;
        @SerializedName("labels")
        private LabelsBean labels;
        private String accept_delivery_order, accept_pickup_order;

        /**
         * A missing or null value reads as "yes"; an explicit "no" from the server is returned
         * unchanged. The fallback is not stored, so the field stays null.
         */
        public String getAccept_delivery_order() {
            return accept_delivery_order == null ? "yes" : accept_delivery_order;
        }

        public void setAccept_delivery_order(String accept_delivery_order) {
            this.accept_delivery_order = accept_delivery_order;
        }

        /**
         * Follows the same rule as the delivery flag but independently: a body with pickup "no"
         * and no delivery key reads pickup "no" and delivery "yes".
         */
        public String getAccept_pickup_order() {
            return accept_pickup_order == null ? "yes" : accept_pickup_order;
        }

        public void setAccept_pickup_order(String accept_pickup_order) {
            this.accept_pickup_order = accept_pickup_order;
        }

        /**
         * Creates and stores an empty LabelsBean the first time it finds none, so callers never
         * get null and repeat calls return the same instance. That empty bean's own getters then
         * give their fallbacks, e.g. getSearch_medicine_placeholder() yields "Search for
         * medicines" when the body had no labels. After setLabels(null), the next call creates a
         * fresh bean.
         */
        public LabelsBean getLabels() {
            if (labels == null) {
                labels = new LabelsBean();
            }
            return labels;
        }

        public void setLabels(LabelsBean labels) {
            this.labels = labels;
        }

        /**
         * Returns "no" without storing it. A body with no promo key gives "no" on every call,
         * while the field itself stays null, so a later setter simply replaces null.
         */
        public String getPromoCodeFeatureEnabled() {
            return promoCodeFeatureEnabled == null ? "no" : promoCodeFeatureEnabled;
        }

        public void setPromoCodeFeatureEnabled(String promoCodeFeatureEnabled) {
            this.promoCodeFeatureEnabled = promoCodeFeatureEnabled;
        }

        /**
         * Unlike the ternary getters, this writes "yes" into the field when it is null, so from
         * the first read onward the stored value is no longer null. Calling
         * setIsFirstHabitRecord(null) makes the next read store "yes" again.
         */
        public String getIsFirstHabitRecord() {
            if (isFirstHabitRecord == null) {
                isFirstHabitRecord = "yes";
            }
            return isFirstHabitRecord;
        }

        public void setIsFirstHabitRecord(String isFirstHabitRecord) {
            this.isFirstHabitRecord = isFirstHabitRecord;
        }

        /**
         * Stores an empty string on first read when the field is null, so callers get a non-null
         * value and later reads return that same stored string.
         */
        public String getHabitId() {
            if (habitId == null) {
                habitId = "";
            }
            return habitId;
        }

        public void setHabitId(String habitId) {
            this.habitId = habitId;
        }

        /**
         * Passes through null when the key was absent or null; callers must check before reading
         * the login fields.
         */
        public QuickbloxDetailsBean getQuickbloxDetails() {
            return quickbloxDetails;
        }

        public void setQuickbloxDetails(QuickbloxDetailsBean quickbloxDetails) {
            this.quickbloxDetails = quickbloxDetails;
        }

        /**
         * Returns the field itself, not a copy, so changes to the returned list change this bean.
         * It is null when the key is missing, and an empty list when the body sends [].
         */
        public List<ProductGuidelineListBean> getProductGuidelineList() {
            return productGuidelineList;
        }

        public void setProductGuidelineList(List<ProductGuidelineListBean> productGuidelineList) {
            this.productGuidelineList = productGuidelineList;
        }

        /**
         * Null when the body has no pharmacy object; callers must check before reading its name,
         * id or timings.
         */
        public PreferredPharmacyDetailsBean getPreferredPharmacyDetails() {
            return preferredPharmacyDetails;
        }

        public void setPreferredPharmacyDetails(PreferredPharmacyDetailsBean preferredPharmacyDetails) {
            this.preferredPharmacyDetails = preferredPharmacyDetails;
        }

        /**
         * Each of its four getters returns its field unchanged, null included, and the id is kept
         * as text.
         */
        public static class QuickbloxDetailsBean {
            @SerializedName("quickblox_login")
            private String quickbloxLogin;
            @SerializedName("quickblox_fullname")
            private String quickbloxFullname;
            @SerializedName("quickblox_id")
            private String quickbloxId;
            @SerializedName("quickblox_password")
            private String quickbloxPassword;

            public String getQuickbloxLogin() {
                return quickbloxLogin;
            }

            public void setQuickbloxLogin(String quickbloxLogin) {
                this.quickbloxLogin = quickbloxLogin;
            }

            public String getQuickbloxFullname() {
                return quickbloxFullname;
            }

            public void setQuickbloxFullname(String quickbloxFullname) {
                this.quickbloxFullname = quickbloxFullname;
            }

            public String getQuickbloxId() {
                return quickbloxId;
            }

            public void setQuickbloxId(String quickbloxId) {
                this.quickbloxId = quickbloxId;
            }

            public String getQuickbloxPassword() {
                return quickbloxPassword;
            }

            public void setQuickbloxPassword(String quickbloxPassword) {
                this.quickbloxPassword = quickbloxPassword;
            }
        }

        /**
         * One guideline entry. Every field is kept as the raw string from the body, and no getter
         * supplies a fallback.
         */
        public static class ProductGuidelineListBean {
            @SerializedName("id")
            private String id;
            @SerializedName("entity")
            private String entity;
            @SerializedName("title")
            private String title;
            @SerializedName("sub_title")
            private String subTitle;
            @SerializedName("image")
            private String image;
            /**
             * Text status with no fallback; nothing in this class filters entries by it.
             */
            @SerializedName("status")
            private String status;
            /**
             * Kept as a string. Any numeric ordering must parse it first, because compared as text
             * "10" sorts before "9".
             */
            @SerializedName("ordering")
            private String ordering;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getEntity() {
                return entity;
            }

            public void setEntity(String entity) {
                this.entity = entity;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrdering() {
                return ordering;
            }

            public void setOrdering(String ordering) {
                this.ordering = ordering;
            }
        }

        /**
         * Pharmacy details. Every getter in this bean returns its field unchanged, so any of them
         * can be null when its key is missing.
         */
        public static class PreferredPharmacyDetailsBean {
            @SerializedName("pharmacy_name")
            private String pharmacyName;
            @SerializedName("id")
            private String id;
            @SerializedName("pharmacy_logo")
            private String pharmacyLogo;
            @SerializedName("chemist_code")
            private String chemistCode;
            @SerializedName("mobile")
            private String mobile;
            @SerializedName("pharmacist_name")
            private String pharmacistName;
            @SerializedName("profile_picture")
            private String profilePicture;
            @SerializedName("shop_profile_picture")
            private String shopProfilePicture;
            /**
             * The JSON key is "accesstoken", with no underscore, unlike most keys in this bean.
             * Gson fills the field only when the key matches that spelling exactly.
             */
            @SerializedName("accesstoken")
            private String accesstoken;
            /**
             * A text flag kept separate from chemistShopTiming. Nothing here reconciles the two,
             * so both are returned exactly as sent.
             */
            @SerializedName("fullday_working")
            private String fulldayWorking;
            /**
             * The per-day timing list: null when absent, empty for []. It is returned without
             * copying.
             */
            @SerializedName("chemist_shop_timing")
            private List<ChemistShopTimingBean> chemistShopTiming;

            public String getFulldayWorking() {
                return fulldayWorking;
            }

            public void setFulldayWorking(String fulldayWorking) {
                this.fulldayWorking = fulldayWorking;
            }

            public String getAccesstoken() {
                return accesstoken;
            }

            public void setAccesstoken(String accesstoken) {
                this.accesstoken = accesstoken;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getChemistCode() {
                return chemistCode;
            }

            public void setChemistCode(String chemistCode) {
                this.chemistCode = chemistCode;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPharmacistName() {
                return pharmacistName;
            }

            public void setPharmacistName(String pharmacistName) {
                this.pharmacistName = pharmacistName;
            }

            public String getProfilePicture() {
                return profilePicture;
            }

            public void setProfilePicture(String profilePicture) {
                this.profilePicture = profilePicture;
            }

            public String getShopProfilePicture() {
                return shopProfilePicture;
            }

            public void setShopProfilePicture(String shopProfilePicture) {
                this.shopProfilePicture = shopProfilePicture;
            }

            public String getPharmacyLogo() {
                return pharmacyLogo;
            }

            public void setPharmacyLogo(String pharmacyLogo) {
                this.pharmacyLogo = pharmacyLogo;
            }

            public List<ChemistShopTimingBean> getChemistShopTiming() {
                return chemistShopTiming;
            }

            public void setChemistShopTiming(List<ChemistShopTimingBean> chemistShopTiming) {
                this.chemistShopTiming = chemistShopTiming;
            }

            /**
             * One timing row. Day, open flag and start and end times stay as raw strings. Nothing
             * here parses or checks them, so an end time before a start time passes through as
             * given.
             */
            public static class ChemistShopTimingBean {
                @SerializedName("days")
                private String days;
                @SerializedName("open")
                private String open;
                @SerializedName("starttime")
                private String starttime;
                @SerializedName("endtime")
                private String endtime;

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public String getOpen() {
                    return open;
                }

                public void setOpen(String open) {
                    this.open = open;
                }

                public String getStarttime() {
                    return starttime;
                }

                public void setStarttime(String starttime) {
                    this.starttime = starttime;
                }

                public String getEndtime() {
                    return endtime;
                }

                public void setEndtime(String endtime) {
                    this.endtime = endtime;
                }
            }
        }

        public static class LabelsBean {
            /**
             * Every field declared on this line and the next has a getter that returns a fallback
             * when the field is null. Those getters compute the fallback on each call and never
             * store it.
             */
            private String delivery_order_message, pickup_order_message, search_medicine_placeholder, search_go_to_cart_text, empty_search_medicines, term_and_condition_url, signup_referral_code_line, signup_referral_code, signup_referral_promo_code, dashboard_near_by_chemist1, dashboard_near_by_chemist2, already_select_prefered_chemist_msg, select_prefered_chemist_msg, chem_details_store_establish;
            private String complete_address_hint, referral_note, referral_note2, rating_dialog_title_text;
            /**
             * The eight fields on this line have getters with no fallback, so each returns null
             * when its key is missing. The "dahboard" spelling is also the JSON key, so correcting
             * it in the field name would stop Gson from filling the field.
             */
            private String dahboard_header_title, dahboard_heartbeat_title, dahboard_chemist_top_title,dahboard_chemist_search_placeholder,dahboard_puzzle_header,dahboard_puzzle_title,dahboard_puzzle_subtitle,dahboard_article_title;

            /**
             * Falls back to an empty string rather than display text, so a missing message shows
             * as blank instead of as null.
             */
            public String getDelivery_order_message() {
                return delivery_order_message == null ? "" : delivery_order_message;
            }

            public void setDelivery_order_message(String delivery_order_message) {
                this.delivery_order_message = delivery_order_message;
            }

            public String getPickup_order_message() {
                return pickup_order_message == null ? "" : pickup_order_message;
            }

            public void setPickup_order_message(String pickup_order_message) {
                this.pickup_order_message = pickup_order_message;
            }

            /**
             * A server value, even an empty one, replaces the fallback; only null triggers it. For
             * example, "" from the body is returned as "", not as the built-in hint.
             */
            public String getEmpty_search_medicines() {
                return empty_search_medicines == null ? "Type 3 letters to see suggestions" : empty_search_medicines;
            }

            public void setEmpty_search_medicines(String empty_search_medicines) {
                this.empty_search_medicines = empty_search_medicines;
            }

            public String getSearch_go_to_cart_text() {
                return search_go_to_cart_text == null ? "Something is there in your cart" : search_go_to_cart_text;
            }

            public void setSearch_go_to_cart_text(String search_go_to_cart_text) {
                this.search_go_to_cart_text = search_go_to_cart_text;
            }

            public String getSearch_medicine_placeholder() {
                return search_medicine_placeholder == null ? "Search for medicines" : search_medicine_placeholder;
            }

            public void setSearch_medicine_placeholder(String search_medicine_placeholder) {
                this.search_medicine_placeholder = search_medicine_placeholder;
            }

            /**
             * Falls back to a fixed address written into the code when the body has no value; any
             * address sent by the server replaces it.
             */
            public String getTerm_and_condition_url() {
                return term_and_condition_url == null ? "http://dev.pharmalink.example/terms-and-conditions/mobile/"
                        : term_and_condition_url;
            }

            public void setTerm_and_condition_url(String term_and_condition_url) {
                this.term_and_condition_url = term_and_condition_url;
            }

            public String getSignup_referral_code_line() {
                return signup_referral_code_line == null ? "I have referral code / Promo code"
                        : signup_referral_code_line;
            }

            public void setSignup_referral_code_line(String signup_referral_code_line) {
                this.signup_referral_code_line = signup_referral_code_line;
            }

            public String getSignup_referral_code() {
                return signup_referral_code == null ? "Referral Code (optional)" : signup_referral_code;
            }

            public void setSignup_referral_code(String signup_referral_code) {
                this.signup_referral_code = signup_referral_code;
            }

            public String getSignup_referral_promo_code() {
                return signup_referral_promo_code == null ? "Referral Code / Promo Code (optional)"
                        : signup_referral_promo_code;
            }

            public void setSignup_referral_promo_code(String signup_referral_promo_code) {
                this.signup_referral_promo_code = signup_referral_promo_code;
            }

            public String getDashboard_near_by_chemist1() {
                return dashboard_near_by_chemist1 == null ? "+ Chemists are serving Online with PharmaLink."
                        : dashboard_near_by_chemist1;
            }

            public void setDashboard_near_by_chemist1(String dashboard_near_by_chemist1) {
                this.dashboard_near_by_chemist1 = dashboard_near_by_chemist1;
            }

            public String getDashboard_near_by_chemist2() {
                return dashboard_near_by_chemist2 == null ? "Find out Chemists in your neighborhood"
                        : dashboard_near_by_chemist2;
            }

            public void setDashboard_near_by_chemist2(String dashboard_near_by_chemist2) {
                this.dashboard_near_by_chemist2 = dashboard_near_by_chemist2;
            }

            /**
             * Returns the longer built-in sentence only when the field is null. Its sibling getter
             * below has its own fallback, so the two can differ when only one key is sent.
             */
            public String getAlready_select_prefered_chemist_msg() {
                return already_select_prefered_chemist_msg == null
                        ? "Now all your orders will be redirected to your preferred chemist"
                        : already_select_prefered_chemist_msg;
            }

            public void setAlready_select_prefered_chemist_msg(String already_select_prefered_chemist_msg) {
                this.already_select_prefered_chemist_msg = already_select_prefered_chemist_msg;
            }

            public String getSelect_prefered_chemist_msg() {
                return select_prefered_chemist_msg == null
                        ? "All your orders will be redirected to your preferred chemist" : select_prefered_chemist_msg;
            }

            public void setSelect_prefered_chemist_msg(String select_prefered_chemist_msg) {
                this.select_prefered_chemist_msg = select_prefered_chemist_msg;
            }

            public String getChem_details_store_establish() {
                return chem_details_store_establish == null ? "Store established in" : chem_details_store_establish;
            }

            public void setChem_details_store_establish(String chem_details_store_establish) {
                this.chem_details_store_establish = chem_details_store_establish;
            }

            public String getComplete_address_hint() {
                return complete_address_hint == null ? "Flat No, House No. Flat Name, Building Name"
                        : complete_address_hint;
            }

            public void setComplete_address_hint(String complete_address_hint) {
                this.complete_address_hint = complete_address_hint;
            }

            public String getReferral_note() {
                return referral_note == null ? "Refer Your Loved Ones &" : referral_note;
            }

            public void setReferral_note(String referral_note) {
                this.referral_note = referral_note;
            }

            public String getReferral_note2() {
                return referral_note2 == null ? "on each successful referral" : referral_note2;
            }

            public void setReferral_note2(String referral_note2) {
                this.referral_note2 = referral_note2;
            }

            public String getRating_dialog_title_text() {
                return rating_dialog_title_text == null ? "Your recent order seems delivered by"
                        : rating_dialog_title_text;
            }

            public void setRating_dialog_title_text(String rating_dialog_title_text) {
                this.rating_dialog_title_text = rating_dialog_title_text;
            }

            /**
             * Unlike the getters above, this and the seven that follow return the raw field, so
             * callers must handle null.
             */
            public String getDahboard_header_title() {
                return dahboard_header_title;
            }

            public void setDahboard_header_title(String dahboard_header_title) {
                this.dahboard_header_title = dahboard_header_title;
            }

            public String getDahboard_heartbeat_title() {
                return dahboard_heartbeat_title;
            }

            public void setDahboard_heartbeat_title(String dahboard_heartbeat_title) {
                this.dahboard_heartbeat_title = dahboard_heartbeat_title;
            }

            public String getDahboard_chemist_top_title() {
                return dahboard_chemist_top_title;
            }

            public void setDahboard_chemist_top_title(String dahboard_chemist_top_title) {
                this.dahboard_chemist_top_title = dahboard_chemist_top_title;
            }

            public String getDahboard_chemist_search_placeholder() {
                return dahboard_chemist_search_placeholder;
            }

            public void setDahboard_chemist_search_placeholder(String dahboard_chemist_search_placeholder) {
                this.dahboard_chemist_search_placeholder = dahboard_chemist_search_placeholder;
            }

            public String getDahboard_puzzle_header() {
                return dahboard_puzzle_header;
            }

            public void setDahboard_puzzle_header(String dahboard_puzzle_header) {
                this.dahboard_puzzle_header = dahboard_puzzle_header;
            }

            public String getDahboard_puzzle_title() {
                return dahboard_puzzle_title;
            }

            public void setDahboard_puzzle_title(String dahboard_puzzle_title) {
                this.dahboard_puzzle_title = dahboard_puzzle_title;
            }

            public String getDahboard_puzzle_subtitle() {
                return dahboard_puzzle_subtitle;
            }

            public void setDahboard_puzzle_subtitle(String dahboard_puzzle_subtitle) {
                this.dahboard_puzzle_subtitle = dahboard_puzzle_subtitle;
            }

            public String getDahboard_article_title() {
                return dahboard_article_title;
            }

            public void setDahboard_article_title(String dahboard_article_title) {
                this.dahboard_article_title = dahboard_article_title;
            }
        }
    }

    /**
     * Null when the body has no "data" key or sends it as null. The defaults inside DataBean help
     * only once a DataBean exists.
     */
    @SerializedName("data")
    private DataBean data;

    /**
     * Returns the bean Gson built, or null as described above. No DataBean is created on demand
     * here, unlike getLabels.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null, which makes getData return null afterward.
     */
    public void setData(DataBean data) {
        this.data = data;
    }
}
