/*
 * Carries the parsed body of a consultation-detail reply: the outer class adds a single data
 * object to whatever CommonResponse declares, and that object holds eight string fields, each
 * filled from the snake_case JSON key named in its SerializedName annotation. No method here
 * converts or checks a value, so dates, amounts and statuses reach callers exactly as the server
 * sent them, or as null when a key is absent.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;

public class ConsultationDetailResp extends CommonResponse {
    /**
     * Left null when the body has no data key or sends JSON null, so callers must check it before
     * reading any nested field.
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
        @SerializedName("doctor_name")
        private String doctorName;
        @SerializedName("doctor_profile_picture")
        private String doctorProfilePicture;
        /**
         * Kept as raw text; no date format is assumed here, so parsing and its failures are the
         * caller's to handle.
         */
        @SerializedName("consultancy_datetime")
        private String consultancyDatetime;
        @SerializedName("appointment_type")
        private String appointmentType;
        @SerializedName("meeting_type")
        private String meetingType;
        /**
         * Status and amount are both strings, so any comparison or arithmetic needs the caller to
         * parse them and to cope with null or non-numeric text.
         */
        @SerializedName("payment_status")
        private String paymentStatus;
        @SerializedName("payment_amount")
        private String paymentAmount;
        @SerializedName("payment_link")
        private String paymentLink;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorProfilePicture() {
            return doctorProfilePicture;
        }

        public void setDoctorProfilePicture(String doctorProfilePicture) {
            this.doctorProfilePicture = doctorProfilePicture;
        }

        public String getConsultancyDatetime() {
            return consultancyDatetime;
        }

        public void setConsultancyDatetime(String consultancyDatetime) {
            this.consultancyDatetime = consultancyDatetime;
        }

        public String getAppointmentType() {
            return appointmentType;
        }

        public void setAppointmentType(String appointmentType) {
            this.appointmentType = appointmentType;
        }

        public String getMeetingType() {
            return meetingType;
        }

        public void setMeetingType(String meetingType) {
            this.meetingType = meetingType;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getPaymentLink() {
            return paymentLink;
        }

        public void setPaymentLink(String paymentLink) {
            this.paymentLink = paymentLink;
        }
    }
}
