/*
 * Holds a list reply for doctor chat threads: data is a list whose entries each carry thread and
 * doctor ids, name parts, a picture, a clinic name and an unread count, all as strings taken from
 * the annotated JSON keys.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DoctorChatListResp extends CommonResponse {
    /**
     * Null when the data key is missing, empty for an empty JSON array; callers should handle
     * both.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("thread_id")
        private String threadId;
        @SerializedName("doctor_id")
        private String doctorId;
        /**
         * First and last names arrive apart; a display name has to be joined by the caller, who
         * must handle either part being null.
         */
        @SerializedName("firstname")
        private String firstname;
        @SerializedName("lastname")
        private String lastname;
        @SerializedName("profile_picture")
        private String profilePicture;
        @SerializedName("clinic_name")
        private String clinicName;
        /**
         * An unread count as text, for example "3"; parse it before comparing with zero, and treat
         * null or non-numeric text separately.
         */
        @SerializedName("unreadcounter")
        private String unreadcounter;

        public String getThreadId() {
            return threadId;
        }

        public void setThreadId(String threadId) {
            this.threadId = threadId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }

        public String getClinicName() {
            return clinicName;
        }

        public void setClinicName(String clinicName) {
            this.clinicName = clinicName;
        }

        public String getUnreadcounter() {
            return unreadcounter;
        }

        public void setUnreadcounter(String unreadcounter) {
            this.unreadcounter = unreadcounter;
        }
    }
}
