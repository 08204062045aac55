/*
 * Models a paged list of pharmacies that Gson reads from JSON. The outer object wraps a "data"
 * object holding page counters and a list of results. Every property has a default, so each class
 * gets a no-argument constructor and keys missing from the JSON keep those defaults.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

data class NearestChemistResp(
    @SerializedName("data")
    var `data`: Data = Data()
) : CommonResponse() {
    /**
     * A missing key leaves the page counts at 0 and results as an empty list.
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
         * Coordinates and delivery/pickup flags stay strings, so callers must parse them. The JSON
         * key literally named "0" is read into x0.
         */
        data class Result(
            @SerializedName("address")
            var address: String = "",
            @SerializedName("address_line2")
            var addressLine2: String = "",
            @SerializedName("allow_delivery")
            var allowDelivery: String = "",
            @SerializedName("allow_pickup")
            var allowPickup: String = "",
            @SerializedName("chemist_id")
            var chemistId: String = "",
            @SerializedName("city")
            var city: String = "",
            @SerializedName("latitude")
            var latitude: String = "",
            @SerializedName("longitude")
            var longitude: String = "",
            @SerializedName("pharmacy_name")
            var pharmacyName: String = "",
            @SerializedName("shop_profile_picture")
            var shopProfilePicture: String = "",
            @SerializedName("state")
            var state: String = "",
            @SerializedName("0")
            var x0: String = "",
            @SerializedName("zipcode")
            var zipcode: String = ""
        )
    }
}
