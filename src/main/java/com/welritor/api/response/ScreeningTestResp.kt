/*
 * Describes a JSON response that Gson maps field by field through the SerializedName keys. The
 * outer object wraps a data object holding a title, a caching value and a list of result entries.
 * Building any of these classes with no arguments gives empty strings and an empty list, not
 * nulls.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * Adds the data field on top of whatever CommonResponse declares.
 */
data class ScreeningTestResp(
    @SerializedName("data")
    var `data`: Data = Data()
) : CommonResponse() {
    /**
     * cachingRequired is typed as String rather than Boolean, so the value is kept exactly as
     * sent.
     */
    data class Data(
        @SerializedName("caching_required")
        var cachingRequired: String = "",
        @SerializedName("results")
        var results: List<Result> = listOf(),
        @SerializedName("title")
        var title: String = ""
    ) {
        /**
         * Each entry in results maps to one Result, and every field, ids and dates included, is
         * held as plain text.
         */
        data class Result(
            @SerializedName("created_date")
            var createdDate: String = "",
            @SerializedName("created_ip")
            var createdIp: String = "",
            @SerializedName("description")
            var description: String = "",
            @SerializedName("dynamic_link")
            var dynamicLink: String = "",
            @SerializedName("icon")
            var icon: String = "",
            @SerializedName("id")
            var id: String = "",
            @SerializedName("share_text")
            var shareText: String = "",
            @SerializedName("slug")
            var slug: String = "",
            @SerializedName("status")
            var status: String = "",
            @SerializedName("tool_name")
            var toolName: String = "",
            @SerializedName("tool_url")
            var toolUrl: String = "",
            @SerializedName("updated_date")
            var updatedDate: String = "",
            @SerializedName("updated_ip")
            var updatedIp: String = ""
        )
    }
}
