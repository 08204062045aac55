/*
 * Gson model for one page of a prescription list reply. The outer class adds a single `data`
 * object to whatever `CommonResponse` carries. That object holds the paging counters and a list of
 * `Result` rows, one per prescription. Every constructor parameter has a default, so Kotlin
 * generates a no-argument constructor that Gson can use, and any key absent from the JSON keeps
 * its default.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * When the "data" key is absent, the default empty `Data` leaves both counters at zero and the
 * results list empty.
 */
data class MyPrescriptionListResponce(
    @SerializedName("data")
    var data: Data = Data()
) : CommonResponse() {
    /**
     * Paging comes straight from the server. `currentPage` and `totalPages` stay 0 when their keys
     * are missing, so a page number of 0 means no paging data arrived.
     */
    data class Data(
        @SerializedName("current_page")
        var currentPage: Int = 0,
        @SerializedName("results")
        var results: List<Result> = listOf(),
        @SerializedName("total_pages")
        var totalPages: Int = 0,
        @SerializedName("total_records")
        var totalRecords: Int = 0
    ) {
        /**
         * The `is_*` flags are kept as raw strings, not booleans, so callers must compare text.
         * Missing keys become empty strings rather than null.
         */
        data class Result(
            @SerializedName("added_by_entity")
            var addedByEntity: String = "",
            @SerializedName("added_by_id")
            var addedById: String = "",
            @SerializedName("created_date")
            var createdDate: String = "",
            @SerializedName("doctor_id")
            var doctorId: String = "",
            @SerializedName("doctor_name")
            var doctorName: String = "",
            @SerializedName("doctor_profile")
            var doctorProfile: String = "",
            @SerializedName("id")
            var id: String = "",
            @SerializedName("is_attach_prescription")
            var isAttachPrescription: String = "",
            @SerializedName("is_digitally_converted")
            var isDigitallyConverted: String = "",
            @SerializedName("is_order_generated")
            var isOrderGenerated: String = "",
            @SerializedName("order_number")
            var orderNumber: String = "",
            @SerializedName("patient_id")
            var patientId: String = "",
            @SerializedName("prescription_image")
            var prescriptionImage: String = "",
            @SerializedName("prescription_number")
            var prescriptionNumber: String = ""
        )
    }
}
