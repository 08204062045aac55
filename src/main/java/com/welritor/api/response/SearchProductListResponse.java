/*
 * Gson model for a product search reply. The top-level "data" object wraps a second "data" array
 * of MedicineListModel items plus a "type" string, so callers reach the list through
 * getData().getData(). Any key the server omits leaves its field null rather than empty.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.model.MedicineListModel;
import java.util.ArrayList;

public class SearchProductListResponse extends CommonResponse {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("data")
        private ArrayList<MedicineListModel> data;
        @SerializedName("type")
        private String type;

        public ArrayList<MedicineListModel> getData() {
            return data;
        }

        public void setData(ArrayList<MedicineListModel> data) {
            this.data = data;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
