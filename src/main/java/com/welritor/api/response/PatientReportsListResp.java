/*
 * Maps a paged list of a patient's reports, where "data" holds the page's items with a total
 * record count and page numbers. Each ItemsBean joins server fields (id, patient id, report name,
 * created date) with app-side fields for display and upload progress. The server fields come
 * through Gson's @SerializedName keys; the unannotated ones default to 0 or null after parsing and
 * are filled through their setters. This lets one list type hold both fetched reports and ones
 * still being uploaded.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.model.UploadPrescriptionModel;
import java.util.List;

public class PatientReportsListResp extends CommonResponse {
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
        @SerializedName("total_records")
        private String totalRecords;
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

        public String getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(String totalRecords) {
            this.totalRecords = totalRecords;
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
         * viewType, progress and listOfUploadImage are set by the app for a report being uploaded.
         */
        public static class ItemsBean {
            @SerializedName("id")
            private String id;
            @SerializedName("patient_id")
            private String patientId;
            @SerializedName("report_name")
            private String reportName;
            @SerializedName("created_date")
            private String createdDate;
            /**
             * Not annotated, so every fetched item reads 0 here unless the JSON happens to carry a
             * matching key or a setter changes it.
             */
            private int viewType;
            /**
             * No range check is made here, so any bound on this value is up to the code that sets
             * and reads it.
             */
            private int progress;
            /**
             * Null until set; the setter stores the given list reference as is, so later changes
             * to that list show through this field.
             */
            private List<UploadPrescriptionModel> listOfUploadImage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPatientId() {
                return patientId;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public String getReportName() {
                return reportName;
            }

            public void setReportName(String reportName) {
                this.reportName = reportName;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public List<UploadPrescriptionModel> getListOfUploadImage() {
                return listOfUploadImage;
            }

            public void setListOfUploadImage(List<UploadPrescriptionModel> listOfUploadImage) {
                this.listOfUploadImage = listOfUploadImage;
            }
        }
    }
}
