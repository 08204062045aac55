/*
 * Describes the JSON body of a paged list of blood pressure readings, which Gson maps field by
 * field through the @SerializedName keys. The outer class adds one Data object to the fields it
 * inherits from CommonResponse. Data holds the page counters and a list of Result rows, one per
 * reading. Every constructor parameter has a default, so Kotlin provides a no-argument
 * constructor, and a key missing from the JSON keeps its empty or zero default.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * A single JSON body fills both the inherited CommonResponse fields and the nested "data" object.
 */
data class BloodPressureListResponce(

    @SerializedName("data")
    var `data`: Data = Data()


) : CommonResponse() {

    /**
     * totalRecords is a String while currentPage and totalPages are Int, so callers must parse it
     * before comparing it with the page counts.
     */
    data class Data(


        @SerializedName("current_page")
        var currentPage: Int = 0,


        @SerializedName("results")
        var results: List<Result> = listOf(),


        @SerializedName("total_records")
        var totalRecords: String = "",


        @SerializedName("total_pages")
        var totalPages: Int = 0

    ) {

        /**
         * Every value, including the pressures, heart rate and flag statuses, is kept as text, so
         * any numeric check needs parsing first, and an empty string can mean the key was absent.
         */
        data class Result(

            @SerializedName("calendar_date")
            var calendarDate: String = "",


            @SerializedName("entity_id")
            var entityId: String = "",


            @SerializedName("entity_name")
            var entityName: String = "",


            @SerializedName("entity_type")
            var entityType: String = "",


            @SerializedName("flag_high_message")
            var flagHighMessage: String = "",


            @SerializedName("flag_high_status")
            var flagHighStatus: String = "",


            @SerializedName("flag_low_message")
            var flagLowMessage: String = "",


            @SerializedName("flag_low_status")
            var flagLowStatus: String = "",


            @SerializedName("heart_rate")
            var heartRate: String = "",


            @SerializedName("high_blood_pressure")
            var highBloodPressure: String = "",


            @SerializedName("id")
            var id: String = "",


            @SerializedName("low_blood_pressure")
            var lowBloodPressure: String = "",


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


            @SerializedName("sitting")
            var sitting: String = ""

        )
    }
}
