/*
 * Maps a paged consultation-list reply, where "data" is one object holding the page's items plus
 * current and total page numbers. Each ItemsBean carries one consultation's id, doctor name and
 * picture, date-time, meeting type and payment status, all as raw strings from the server. Gson
 * fills the whole tree from the keys named in @SerializedName; nothing is parsed or checked here,
 * so absent keys leave nulls and zeros.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PatientConsultationListResp extends CommonResponse {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("items")
        private List<ItemsBean> items;
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("total_pages")
        private int totalPages;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * One consultation row; every field is a String, so ids and dates come through unparsed.
         */
        public static class ItemsBean {
            @SerializedName("id")
            private String id;
            @SerializedName("doctor_name")
            private String doctorName;
            @SerializedName("doctor_profile_picture")
            private String doctorProfilePicture;
            @SerializedName("consultancy_datetime")
            private String consultancyDatetime;
            @SerializedName("meeting_type")
            private String meetingType;
            @SerializedName("payment_status")
            private String paymentStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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
        }
    }
}
