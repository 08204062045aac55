/*
 * Gson model for the medicine-details answer that MedicineDetailsActivity reads. Its data holds
 * the medicine itself as a MedicineListModel and a list of alternatives, each a short record with
 * id, name, mrp, packing size and image. The activity shows the medicine's fields and passes the
 * list to its alternatives dialog.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.model.MedicineListModel;
import java.util.List;

public class MedicineDetailResponse extends CommonResponse {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either field may be null when its key is missing from the JSON. The activity reads both with
     * safe calls and turns a null list into an empty one.
     */
    public static class DataBean {
        @SerializedName("medicine_details")
        private MedicineListModel medicineDetails;
        @SerializedName("alternative_results")
        private List<AlternativeResultsBean> alternativeResults;

        public MedicineListModel getMedicineDetails() {
            return medicineDetails;
        }

        public List<AlternativeResultsBean> getAlternativeResults() {
            return alternativeResults;
        }

        public void setAlternativeResults(List<AlternativeResultsBean> alternativeResults) {
            this.alternativeResults = alternativeResults;
        }

        /**
         * Every field is a String. mrp is kept exactly as the server sent it, with no parsing, and
         * Gson also accepts a JSON number for a String field.
         */
        public static class AlternativeResultsBean {
            @SerializedName("id")
            private String id;
            @SerializedName("medicine_name")
            private String medicineName;
            @SerializedName("mrp")
            private String mrp;
            @SerializedName("packing_size")
            private String packingSize;
            @SerializedName("image")
            private String image;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMedicineName() {
                return medicineName;
            }

            public void setMedicineName(String medicineName) {
                this.medicineName = medicineName;
            }

            public String getMrp() {
                return mrp;
            }

            public void setMrp(String mrp) {
                this.mrp = mrp;
            }

            public String getPackingSize() {
                return packingSize;
            }

            public void setPackingSize(String packingSize) {
                this.packingSize = packingSize;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
