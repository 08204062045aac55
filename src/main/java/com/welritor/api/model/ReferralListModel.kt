/*
 * Describes the JSON body of a referral-list reply for Gson, where a top-level "data" object
 * splits into an earnings summary and one page of referral records. Every constructor parameter
 * has a default, so Kotlin emits a no-argument constructor. Gson builds each object through it,
 * and any key missing from the JSON keeps its default instead of becoming null.
 */
package com.welritor.api.model

import com.google.gson.annotations.SerializedName
import com.welritor.api.response.CommonResponse

/**
 * Extends CommonResponse, so Gson parses that superclass's fields from the same JSON object as
 * data.
 */
data class ReferralListModel(

    @SerializedName("data")
    var data: Data = Data()
) : CommonResponse() {

    data class Data(

        @SerializedName("earning_status")
        var earningStatus: EarningStatus = EarningStatus(),

        @SerializedName("my_referrals")
        var myReferrals: MyReferrals = MyReferrals()
    ) {

        /**
         * Both totals are kept as strings, so a caller doing arithmetic must parse them and handle
         * the empty default.
         */
        data class EarningStatus(

            @SerializedName("total_earnings")
            var totalEarnings: String = "",

            @SerializedName("total_referrals")
            var totalReferrals: String = ""
        )

        /**
         * The page counters are Int and default to 0, while totalRecords is a String; a missing
         * results key leaves an empty list.
         */
        data class MyReferrals(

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
             * Every value in one referral entry, including ids and amounts, is a String that
             * defaults to empty.
             */
            data class Result(

                @SerializedName("created_date")
                var createdDate: String = "",

                @SerializedName("created_ip")
                var createdIp: String = "",

                @SerializedName("id")
                var id: String = "",

                @SerializedName("received_amount")
                var receivedAmount: String = "",

                @SerializedName("referral_amount")
                var referralAmount: String = "",

                @SerializedName("referral_amount_parts")
                var referralAmountParts: String = "",

                @SerializedName("referral_id")
                var referralId: String = "",

                @SerializedName("referral_type")
                var referralType: String = "",

                @SerializedName("referred_id")
                var referredId: String = "",

                @SerializedName("referred_signup_date")
                var referredSignupDate: String = "",

                @SerializedName("referred_user_mobile")
                var referredUserMobile: String = "",

                @SerializedName("referred_user_name")
                var referredUserName: String = "",

                @SerializedName("status")
                var status: String = "",

                @SerializedName("updated_date")
                var updatedDate: String = "",

                @SerializedName("updated_ip")
                var updatedIp: String = ""
            )
        }
    }
}
