/*
 * Gson model for a response whose data key holds a list of health menu entries, each mapped field
 * by field from its JSON key into DataBean. Keys missing from an entry leave the field null, or 0
 * for colorCode.
 */
package com.welritor.api.model;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.response.CommonResponse;
import java.util.List;

public class HealthMenuListModel extends CommonResponse {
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
        @SerializedName("name")
        private String name;
        @SerializedName("heading")
        private String heading;
        @SerializedName("sequence")
        private String sequence;
        @SerializedName("color_code")
        private int colorCode;
        @SerializedName("img")
        private String img;

        /**
         * Lets code build an entry directly; with no no-argument constructor, Gson creates
         * instances without calling this one and sets the fields itself.
         */
        public DataBean(String id, String name, String heading, String sequence, int colorCode, String img) {
            this.id = id;
            this.name = name;
            this.heading = heading;
            this.sequence = sequence;
            this.colorCode = colorCode;
            this.img = img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public int getColorCode() {
            return colorCode;
        }

        public void setColorCode(int colorCode) {
            this.colorCode = colorCode;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
