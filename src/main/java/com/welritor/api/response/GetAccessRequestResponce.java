/*
 * Gson model for an answer whose data field is a list of people, each with an id, names, relation,
 * mobile and profile picture. Status fields come from CommonResponse.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * getData returns null when the JSON has no data key, so callers must check it before iterating.
 */
public class GetAccessRequestResponce extends CommonResponse {
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list. Gson fills each field from the JSON key in its SerializedName
     * annotation, and a field stays null when its key is absent. id has a getter but no setter, so
     * only deserialization sets it.
     */
    public static class DataBean {
        @SerializedName("id")
        private String id;
        @SerializedName("firstname")
        private String firstname;
        @SerializedName("lastname")
        private String lastname;
        @SerializedName("relation")
        private String relation;
        @SerializedName("mobile")
        private String mobile;
        /**
         * The JSON key uses an underscore, while the Java field name is camel case.
         */
        @SerializedName("profile_picture")
        private String profilePicture;

        public String getId() {
            return id;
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

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }
    }
}
