/*
 * Response model for a paged list of reviews, filled by Gson from JSON keys named in each
 * SerializedName annotation, with the nested Data and Result classes mirroring the JSON nesting.
 * Every parameter has a default, so Kotlin supplies a no-argument constructor and keys missing
 * from the JSON keep those defaults.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

data class ReviewListResp(
    @SerializedName("data")
    var `data`: Data = Data()
) : CommonResponse() {
    /**
     * Paging block: the page numbers arrive as Int, but totalRecords is kept as a String, so a
     * caller needing a count must parse it.
     */
    data class Data(
        @SerializedName("current_page")
        var currentPage: Int = 0,
        @SerializedName("results")
        var results: List<Result> = listOf(),
        @SerializedName("total_pages")
        var totalPages: Int = 0,
        @SerializedName("total_records")
        var totalRecords: String = ""
    ) {
        /**
         * One review entry, in which rating, identifiers and dates are all Strings, so numeric or
         * date use needs parsing by the caller.
         */
        data class Result(
            @SerializedName("created_date")
            var createdDate: String = "",
            @SerializedName("created_ip")
            var createdIp: String = "",
            @SerializedName("id")
            var id: String = "",
            @SerializedName("order_number")
            var orderNumber: String = "",
            @SerializedName("pharmacy_name")
            var pharmacyName: String = "",
            @SerializedName("rating")
            var rating: String = "",
            @SerializedName("review")
            var review: String = "",
            @SerializedName("review_id")
            var reviewId: String = "",
            @SerializedName("review_type")
            var reviewType: String = "",
            @SerializedName("reviewer_id")
            var reviewerId: String = "",
            @SerializedName("updated_date")
            var updatedDate: String = "",
            @SerializedName("updated_ip")
            var updatedIp: String = ""
        )
    }
}
