/*
 * Models a server reply whose "data" key holds an array of reject reasons, each with an id and
 * text, which Gson fills into DataBean objects; selected is extra per-item state kept in memory.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class OrderRejectReasonListResp extends CommonResponse {
    @SerializedName("data")
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("id")
        private String id;
        @SerializedName("reason")
        private String reason;
        /**
         * Not annotated; false after parsing unless the JSON carries a matching key, and otherwise
         * changed only through setSelected.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
