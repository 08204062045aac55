/*
 * Describes the JSON body of a paged list of BMI readings, which Gson fills through the
 * @SerializedName keys. The top-level object holds one Data page, and each page holds a list of
 * Result rows. Every property has a default: an empty list, zero or an empty string.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * Adds a single data property on top of whatever CommonResponse declares.
 */
data class BMIListResponce(
    @SerializedName("data")
    var `data`: Data = Data()
) : CommonResponse() {
    /**
     * The paging counters are plain Ints copied from the server, and nothing here checks them
     * against the size of results.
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
         * Every value is kept as a String, including bmi, height, weight and the dates, so callers
         * must parse any numbers or dates themselves.
         */
        data class Result(
            @SerializedName("bmi")
            var bmi: String = "",
            @SerializedName("calendar_date")
            var calendarDate: String = "",
            @SerializedName("created_date")
            var createdDate: String = "",
            @SerializedName("entity_id")
            var entityId: String = "",
            @SerializedName("entity_name")
            var entityName: String = "",
            @SerializedName("entity_type")
            var entityType: String = "",
            @SerializedName("flag_message")
            var flagMessage: String = "",
            @SerializedName("flag_status")
            var flagStatus: String = "",
            @SerializedName("height")
            var height: String = "",
            @SerializedName("id")
            var id: String = "",
            @SerializedName("notes")
            var notes: String = "",
            @SerializedName("nurse_id")
            var nurseId: String = "",
            @SerializedName("patient_id")
            var patientId: String = "",
            @SerializedName("report_date")
            var reportDate: String = "",
            @SerializedName("report_type")
            var reportType: String = "",
            @SerializedName("weight")
            var weight: String = ""
        )
    }
}
