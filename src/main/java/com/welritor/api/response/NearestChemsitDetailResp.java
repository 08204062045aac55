/*
 * Models the reply for one chemist's detail view: a data object holding a single chemist record
 * and a list of shop timings, both filled from the annotated JSON keys. The chemist record carries
 * identity, contact and address text, coordinates, rating figures, preference flags and alert
 * labels; every value is a string, including numbers and flags, so callers do all parsing. Nothing
 * here relates the timings to the chemist's current status or works out the current day; that
 * comes from each timing's own flag.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NearestChemsitDetailResp extends CommonResponse {
    /**
     * Null when the reply has no data key; chemist details and timings are both read through it.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Single object, not a list; null when the chemist_details key is absent, so every field
         * of ChemistDetailsBean sits behind this check.
         */
        @SerializedName("chemist_details")
        private ChemistDetailsBean chemistDetails;
        /**
         * One entry per JSON array element in the server's order; null, not empty, if the key is
         * missing.
         */
        @SerializedName("shop_timings")
        private List<ShopTimingsBean> shopTimings;

        public ChemistDetailsBean getChemistDetails() {
            return chemistDetails;
        }

        public void setChemistDetails(ChemistDetailsBean chemistDetails) {
            this.chemistDetails = chemistDetails;
        }

        public List<ShopTimingsBean> getShopTimings() {
            return shopTimings;
        }

        public void setShopTimings(List<ShopTimingsBean> shopTimings) {
            this.shopTimings = shopTimings;
        }

        /**
         * Flat record of 25 string fields, each bound to one JSON key; a new key in the reply
         * needs a new field here, since Gson ignores keys it has no field for.
         */
        public static class ChemistDetailsBean {
            /**
             * Id and code are separate strings; this class does not derive one from the other.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("chemist_code")
            private String chemistCode;
            @SerializedName("pharmacy_name")
            private String pharmacyName;
            @SerializedName("pharmacist_name")
            private String pharmacistName;
            /**
             * Rating and reviewer count are both text; showing them as numbers needs parsing, and
             * Double.parseDouble throws on null or non-numeric text.
             */
            @SerializedName("chemist_rating")
            private String chemistRating;
            @SerializedName("reviewer_count")
            private String reviewerCount;
            /**
             * Two picture references, one for the shop and one under profile_picture; they are
             * independent, and either may be null.
             */
            @SerializedName("shop_profile_picture")
            private String shopProfilePicture;
            @SerializedName("profile_picture")
            private String profilePicture;
            /**
             * Contact values are stored as received with no format check, so any use of them gets
             * whatever text the server sent.
             */
            @SerializedName("mobile")
            private String mobile;
            @SerializedName("email")
            private String email;
            /**
             * Address comes in parts; a full address must be assembled by the caller, skipping any
             * part that is null.
             */
            @SerializedName("address")
            private String address;
            @SerializedName("address_line2")
            private String addressLine2;
            @SerializedName("city")
            private String city;
            @SerializedName("state")
            private String state;
            @SerializedName("zipcode")
            private String zipcode;
            /**
             * Coordinates as strings: Double.parseDouble("19.07") gives 19.07, but a null value
             * throws NullPointerException and non-numeric text throws NumberFormatException, so
             * parse defensively before using them as a location.
             */
            @SerializedName("lat")
            private String lat;
            @SerializedName("lng")
            private String lng;
            /**
             * Start date and status are raw text; nothing here interprets them, so comparisons
             * depend on the exact strings the server uses.
             */
            @SerializedName("chemist_since")
            private String chemistSince;
            @SerializedName("current_status")
            private String currentStatus;
            /**
             * Three preference values, all strings rather than booleans; callers compare their
             * text, and a missing key yields null, which matches neither a true nor a false
             * string.
             */
            @SerializedName("is_any_chemist_preferred")
            private String isAnyChemistPreferred;
            @SerializedName("is_chemist_preferred")
            private String isChemistPreferred;
            @SerializedName("can_user_change_preferred_chemist")
            private String canUserChangePreferredChemist;
            /**
             * Title and two labels are text sent ready to show; none is checked for presence, so a
             * caller showing them must handle null.
             */
            @SerializedName("set_preferred_alert_title")
            private String setPreferredAlertTitle;
            @SerializedName("set_preferred_alert_label1")
            private String setPreferredAlertLabel1;
            @SerializedName("set_preferred_alert_label2")
            private String setPreferredAlertLabel2;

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

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }

            public String getPharmacistName() {
                return pharmacistName;
            }

            public void setPharmacistName(String pharmacistName) {
                this.pharmacistName = pharmacistName;
            }

            public String getChemistRating() {
                return chemistRating;
            }

            public void setChemistRating(String chemistRating) {
                this.chemistRating = chemistRating;
            }

            public String getReviewerCount() {
                return reviewerCount;
            }

            public void setReviewerCount(String reviewerCount) {
                this.reviewerCount = reviewerCount;
            }

            public String getShopProfilePicture() {
                return shopProfilePicture;
            }

            public void setShopProfilePicture(String shopProfilePicture) {
                this.shopProfilePicture = shopProfilePicture;
            }

            public String getProfilePicture() {
                return profilePicture;
            }

            public void setProfilePicture(String profilePicture) {
                this.profilePicture = profilePicture;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddressLine2() {
                return addressLine2;
            }

            public void setAddressLine2(String addressLine2) {
                this.addressLine2 = addressLine2;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getZipcode() {
                return zipcode;
            }

            public void setZipcode(String zipcode) {
                this.zipcode = zipcode;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getChemistSince() {
                return chemistSince;
            }

            public void setChemistSince(String chemistSince) {
                this.chemistSince = chemistSince;
            }

            public String getCurrentStatus() {
                return currentStatus;
            }

            public void setCurrentStatus(String currentStatus) {
                this.currentStatus = currentStatus;
            }

            public String getIsAnyChemistPreferred() {
                return isAnyChemistPreferred;
            }

            public void setIsAnyChemistPreferred(String isAnyChemistPreferred) {
                this.isAnyChemistPreferred = isAnyChemistPreferred;
            }

            public String getIsChemistPreferred() {
                return isChemistPreferred;
            }

            public void setIsChemistPreferred(String isChemistPreferred) {
                this.isChemistPreferred = isChemistPreferred;
            }

            public String getCanUserChangePreferredChemist() {
                return canUserChangePreferredChemist;
            }

            public void setCanUserChangePreferredChemist(String canUserChangePreferredChemist) {
                this.canUserChangePreferredChemist = canUserChangePreferredChemist;
            }

            public String getSetPreferredAlertTitle() {
                return setPreferredAlertTitle;
            }

            public void setSetPreferredAlertTitle(String setPreferredAlertTitle) {
                this.setPreferredAlertTitle = setPreferredAlertTitle;
            }

            public String getSetPreferredAlertLabel1() {
                return setPreferredAlertLabel1;
            }

            public void setSetPreferredAlertLabel1(String setPreferredAlertLabel1) {
                this.setPreferredAlertLabel1 = setPreferredAlertLabel1;
            }

            public String getSetPreferredAlertLabel2() {
                return setPreferredAlertLabel2;
            }

            public void setSetPreferredAlertLabel2(String setPreferredAlertLabel2) {
                this.setPreferredAlertLabel2 = setPreferredAlertLabel2;
            }
        }

        /**
         * One timing entry: a day label, an open value and start and end times, all strings, plus
         * a flag marking the current day.
         */
        public static class ShopTimingsBean {
            @SerializedName("days")
            private String days;
            /**
             * The open value is text, not a boolean, so it is read by comparing strings; start and
             * end times may still be present whatever it holds.
             */
            @SerializedName("open")
            private String open;
            /**
             * Times are kept as text; comparing them, or checking whether a moment falls between
             * them, needs the caller to parse both in one format.
             */
            @SerializedName("starttime")
            private String starttime;
            @SerializedName("endtime")
            private String endtime;
            /**
             * Set by the server per entry; nothing here checks that exactly one entry in the list
             * carries it.
             */
            @SerializedName("is_current_day")
            private String isCurrentDay;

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

            public String getIsCurrentDay() {
                return isCurrentDay;
            }

            public void setIsCurrentDay(String isCurrentDay) {
                this.isCurrentDay = isCurrentDay;
            }
        }
    }
}
