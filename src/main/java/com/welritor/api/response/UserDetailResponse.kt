/*
 * Models the JSON body of a user detail reply for Gson: a top-level object whose "data" key holds
 * one user record, which in turn nests the user's preferred chemist. Each property is a var with a
 * default value, and because every constructor parameter has a default, Kotlin emits a no-argument
 * constructor, so Gson builds the object through it and keys missing from the JSON keep their
 * defaults. Each @SerializedName maps a snake_case wire key to a camelCase property, so a property
 * can be renamed only while its annotation keeps the key.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * Adds the "data" wrapper on top of CommonResponse, and any fields CommonResponse declares are
 * read from the same JSON level. If the reply has no "data" key, data stays an empty Data whose
 * strings are all empty, not null. An explicit JSON null, however, is written in through
 * reflection and leaves data null despite its non-null type.
 */
data class UserDetailResponse(
    @SerializedName("data")
    var `data`: Data = Data()
) : CommonResponse() {
    /**
     * Every value arrives as a String, including numbers, flags and dates such as balance,
     * isEmailVerified and lastLogin, so callers must parse them, and a missing key reads as ""
     * rather than zero or false. patientId and patientid are separate properties filled only from
     * "patient_id" and "patientid" respectively. uid alone is typed Any, so Gson fills it with
     * whatever shape the JSON holds, such as a String, a Double for any number, a map or a list.
     * When the key is missing, uid keeps its default, which is a bare Any() instance.
     */
    data class Data(
        @SerializedName("accesstoken")
        var accesstoken: String = "",
        @SerializedName("added_by_entity")
        var addedByEntity: String = "",
        @SerializedName("added_by_id")
        var addedById: String = "",
        @SerializedName("address")
        var address: String = "",
        @SerializedName("address_line2")
        var addressLine2: String = "",
        @SerializedName("balance")
        var balance: String = "",
        @SerializedName("blood_group")
        var bloodGroup: String = "",
        @SerializedName("can_change_preferred_chemist")
        var canChangePreferredChemist: String = "",
        @SerializedName("chemist_as_user")
        var chemistAsUser: String = "",
        @SerializedName("city")
        var city: String = "",
        @SerializedName("country")
        var country: String = "",
        @SerializedName("created_date")
        var createdDate: String = "",
        @SerializedName("created_ip")
        var createdIp: String = "",
        @SerializedName("dob")
        var dob: String = "",
        @SerializedName("dynamic_link")
        var dynamicLink: String = "",
        @SerializedName("email")
        var email: String = "",
        @SerializedName("facebook_id")
        var facebookId: String = "",
        @SerializedName("firstname")
        var firstname: String = "",
        @SerializedName("gender")
        var gender: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("is_email_verified")
        var isEmailVerified: String = "",
        @SerializedName("is_mobile_verified")
        var isMobileVerified: String = "",
        @SerializedName("is_registered")
        var isRegistered: String = "",
        @SerializedName("last_login")
        var lastLogin: String = "",
        @SerializedName("last_order_date")
        var lastOrderDate: String = "",
        @SerializedName("lastname")
        var lastname: String = "",
        @SerializedName("middlename")
        var middlename: String = "",
        @SerializedName("mobile")
        var mobile: String = "",
        @SerializedName("otp")
        var otp: String = "",
        @SerializedName("password")
        var password: String = "",
        @SerializedName("patient_code")
        var patientCode: String = "",
        @SerializedName("patient_id")
        var patientId: String = "",
        @SerializedName("patientid")
        var patientid: String = "",
        @SerializedName("preferred_chemist_details")
        var preferredChemistDetails: PreferredChemistDetails = PreferredChemistDetails(),
        @SerializedName("preferred_chemist_id")
        var preferredChemistId: String = "",
        @SerializedName("profile_filename")
        var profileFilename: String = "",
        @SerializedName("profile_picture")
        var profilePicture: String = "",
        @SerializedName("quickblox_id")
        var quickbloxId: String = "",
        @SerializedName("quickblox_password")
        var quickbloxPassword: String = "",
        @SerializedName("referral_code")
        var referralCode: String = "",
        @SerializedName("referral_url")
        var referralUrl: String = "",
        @SerializedName("reset_password_datetime")
        var resetPasswordDatetime: String = "",
        @SerializedName("scan_aadhar_card")
        var scanAadharCard: String = "",
        @SerializedName("source_platform")
        var sourcePlatform: String = "",
        @SerializedName("state")
        var state: String = "",
        @SerializedName("status")
        var status: String = "",
        @SerializedName("uid")
        var uid: Any = Any(),
        @SerializedName("updated_date")
        var updatedDate: String = "",
        @SerializedName("updated_ip")
        var updatedIp: String = "",
        @SerializedName("user_source")
        var userSource: String = "",
        @SerializedName("user_type")
        var userType: String = "",
        @SerializedName("userid")
        var userid: String = "",
        @SerializedName("utm_campaign")
        var utmCampaign: String = "",
        @SerializedName("utm_content")
        var utmContent: String = "",
        @SerializedName("utm_medium")
        var utmMedium: String = "",
        @SerializedName("utm_source")
        var utmSource: String = "",
        @SerializedName("verification_code")
        var verificationCode: String = "",
        @SerializedName("web_notification_counter")
        var webNotificationCounter: String = "",
        @SerializedName("zipcode")
        var zipcode: String = ""
    ) {
        // Read from "preferred_chemist_details" and filled the same way as Data. A reply without
        // that object leaves every chemist field as an empty string. An empty pharmacyName or
        // chemistCode therefore cannot by itself tell an absent chemist from one sent with blank
        // values.
        data class PreferredChemistDetails(
            @SerializedName("address")
            var address: String = "",
            @SerializedName("address_line2")
            var addressLine2: String = "",
            @SerializedName("chemist_code")
            var chemistCode: String = "",
            @SerializedName("city")
            var city: String = "",
            @SerializedName("mobile")
            var mobile: String = "",
            @SerializedName("pharmacy_name")
            var pharmacyName: String = "",
            @SerializedName("state")
            var state: String = "",
            @SerializedName("zipcode")
            var zipcode: String = ""
        )
    }
}
