/*
 * Gson-mapped model for a paged response listing blood oxygen readings. The outer class adds a
 * data block to CommonResponse; that block carries paging counters and the reading rows. Every
 * constructor parameter has a default, so Kotlin generates a no-argument constructor and absent
 * JSON keys keep those defaults.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * When the response has no "data" key, an empty Data is used, with zero counters and no results.
 */
data class BloodOxygenListResp (

    @SerializedName("data")
    var data: Data = Data()

): CommonResponse() {

    /**
     * All three counters default to 0 and results to an empty list.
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
         * Every value, including blood_oxygen and heart_rate, is held as a String. Callers that
         * need a number must parse it and handle the empty default.
         */
        data class Result(

            @SerializedName("blood_oxygen")
            var bloodOxygen: String = "",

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

            @SerializedName("heart_rate")
            var heartRate: String = "",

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
            var reportType: String = ""

        )
    }
}
