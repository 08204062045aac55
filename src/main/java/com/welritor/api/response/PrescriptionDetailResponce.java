/*
 * Maps a single prescription's detail, where "data" is one object holding its id, number, doctor
 * name, created date, two status flags, an image reference and an e-prescription URL. Gson fills
 * each field from its @SerializedName key. Every value stays the server's raw string, so flag
 * checks and date handling happen in callers.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;

public class PrescriptionDetailResponce extends CommonResponse {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("id")
        private String id;
        /**
         * Separate from id; both are kept as given and not compared here.
         */
        @SerializedName("prescription_number")
        private String prescriptionNumber;
        @SerializedName("doctor_name")
        private String doctorName;
        /**
         * Raw server text; no date parsing happens in this class.
         */
        @SerializedName("created_date")
        private String createdDate;
        /**
         * A flag held as a String, not a boolean, so callers must compare the exact text; null
         * means the key was absent.
         */
        @SerializedName("is_order_generated")
        private String isOrderGenerated;
        /**
         * Same string-typed flag handling as isOrderGenerated, and the two flags are not tied to
         * each other here.
         */
        @SerializedName("is_digitally_converted")
        private String isDigitallyConverted;
        /**
         * Stored exactly as sent; whether it is a full URL or a path is not settled here.
         */
        @SerializedName("prescription_image")
        private String prescriptionImage;
        /**
         * May be null when the key is absent; nothing here checks it against prescriptionImage.
         */
        @SerializedName("eprescription_url")
        private String eprescriptionUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrescriptionNumber() {
            return prescriptionNumber;
        }

        public void setPrescriptionNumber(String prescriptionNumber) {
            this.prescriptionNumber = prescriptionNumber;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getIsOrderGenerated() {
            return isOrderGenerated;
        }

        public void setIsOrderGenerated(String isOrderGenerated) {
            this.isOrderGenerated = isOrderGenerated;
        }

        public String getIsDigitallyConverted() {
            return isDigitallyConverted;
        }

        public void setIsDigitallyConverted(String isDigitallyConverted) {
            this.isDigitallyConverted = isDigitallyConverted;
        }

        public String getPrescriptionImage() {
            return prescriptionImage;
        }

        public void setPrescriptionImage(String prescriptionImage) {
            this.prescriptionImage = prescriptionImage;
        }

        public String getEprescriptionUrl() {
            return eprescriptionUrl;
        }

        public void setEprescriptionUrl(String eprescriptionUrl) {
            this.eprescriptionUrl = eprescriptionUrl;
        }
    }
}
