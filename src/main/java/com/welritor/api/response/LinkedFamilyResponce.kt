/*
 * Describes a linked-family JSON response for Gson: a top-level data object holds a results list,
 * and each result is one family member's record. Every property has a default, so the whole tree
 * can be built empty before Gson fills it.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * Adds the data object to what CommonResponse carries; if the data key is absent, an empty Data
 * with no results is kept.
 */
data class LinkedFamilyResponce(

	@SerializedName("data")
	var data: Data = Data()
) : CommonResponse() {

    data class Data(

        @SerializedName("results")
        var results: List<Result> = emptyList()
    ) {
        /**
         * Every field, counts and dates included, is held as text, so an order_count of 3 arrives
         * as "3" for callers to parse.
         */
        data class Result(

            @SerializedName("blood_group")
            var bloodGroup: String = "",

            @SerializedName("created_date")
            var createdDate: String = "",

            @SerializedName("dob")
            var dob: String = "",

            @SerializedName("first_name")
            var firstName: String = "",

            @SerializedName("id")
            var id: String = "",

            @SerializedName("last_name")
            var lastName: String = "",

            @SerializedName("mobile")
            var mobile: String = "",

            @SerializedName("order_count")
            var orderCount: String = "",

            @SerializedName("patient_code")
            var patientCode: String = "",

            @SerializedName("patient_family_member_id")
            var patientFamilyMemberId: String = "",

            @SerializedName("patient_id")
            var patientId: String = "",

            @SerializedName("prescription_count")
            var prescriptionCount: String = "",

            @SerializedName("profile_picture")
            var profilePicture: String = "",

            @SerializedName("relation")
            var relation: String = "",

            @SerializedName("reports_count")
            var reportsCount: String = "",

            @SerializedName("status")
            var status: String = "",

            @SerializedName("updated_date")
            var updatedDate: String = ""
        )
    }
}
