/*
 * Gson-mapped response for a paged list of blood glucose readings, where the top object extends
 * CommonResponse and wraps one Data page of paging counters plus Result records. Each JSON key is
 * bound through @SerializedName, so Kotlin names can differ from wire keys, as totalPage does from
 * total_pages. Every parameter has a default, so each class also gets a no-argument constructor.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * The data property starts as an empty Data when the response is built in code.
 */
data class BloodGlucoseListResp(
    @SerializedName("data")
    var `data`: Data = Data()
) : CommonResponse() {
    /**
     * The paging counters default to 0 and results to an empty list.
     */
    data class Data(
        @SerializedName("current_page")
        var currentPage: Int = 0,
        @SerializedName("results")
        var results: List<Result> = listOf(),
        @SerializedName("total_pages")
        var totalPage: Int = 0,
        @SerializedName("total_records")
        var totalRecords: Int = 0
    ) {
        /**
         * Every reading field, including glucose and both dates, is held as a String, so callers
         * must parse any numeric or date value themselves.
         */
        data class Result(
            @SerializedName("calendar_date")
            var calendarDate: String = "",
            @SerializedName("column")
            var column: String = "",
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
            @SerializedName("glucose")
            var glucose: String = "",
            @SerializedName("id")
            var id: String = "",
            @SerializedName("meal_situation")
            var mealSituation: String = "",
            @SerializedName("notes")
            var notes: String = "",
            @SerializedName("nurse_id")
            var nurseId: String = "",
            @SerializedName("patient_id")
            var patientId: String = "",
            @SerializedName("report_date")
            var reportDate: String = ""
        )
    }
}
