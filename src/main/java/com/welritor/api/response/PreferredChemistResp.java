/*
 * Maps a reply whose "data" array lists chemists, each with an id, code, pharmacy name, phone
 * number and a postal address split over two lines, city, state and zip code. Gson fills every
 * field from its @SerializedName key. All values are Strings, so nothing is validated or parsed
 * here and a missing key leaves null.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PreferredChemistResp extends CommonResponse {
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("id")
        private String id;
        /**
         * A separate server key from id; the two are not cross-checked here.
         */
        @SerializedName("chemist_code")
        private String chemistCode;
        @SerializedName("pharmacy_name")
        private String pharmacyName;
        /**
         * Stored as text, so leading zeros or a plus sign survive exactly as sent.
         */
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("address")
        private String address;
        /**
         * A caller joining the address lines into one string has to handle null here, since an
         * omitted key leaves it null.
         */
        @SerializedName("address_line2")
        private String addressLine2;
        @SerializedName("city")
        private String city;
        @SerializedName("state")
        private String state;
        /**
         * A String, not a number, so codes with leading zeros or letters are kept intact.
         */
        @SerializedName("zipcode")
        private String zipcode;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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
    }
}
