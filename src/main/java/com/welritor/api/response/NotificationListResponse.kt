/*
 * Gson maps a paged notification-list JSON body onto these nested classes, where a Data page holds
 * a results list with one Result per notification.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults instead of null.
 */
data class NotificationListResponse(
    @SerializedName("data")
    var data: Data = Data()
) : CommonResponse() {
    /**
     * total_records is read as a string, while the other page counters are numbers.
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
         * Only notificationType uses a camelCase JSON key, and the other keys are snake_case.
         */
        data class Result(
            @SerializedName("created_date")
            var createdDate: String = "",
            @SerializedName("id")
            var id: String = "",
            @SerializedName("item_id")
            var itemId: String = "",
            @SerializedName("message")
            var message: String = "",
            @SerializedName("module_name")
            var moduleName: String = "",
            @SerializedName("notificationType")
            var notificationType: String = "",
            @SerializedName("status")
            var status: String = "",
            @SerializedName("updated_date")
            var updatedDate: String = "",
            @SerializedName("user_id")
            var userId: String = "",
            @SerializedName("user_type")
            var userType: String = ""
        )
    }
}
