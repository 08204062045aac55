/*
 * Carries an error report for Gson: the outer object records who hit the error, on which page and
 * from which source, and the nested Error records the failing API call.
 */
package com.welritor.api.model

import com.google.gson.annotations.SerializedName

data class ErrorLogModel(
        @SerializedName("error")
        var error: ErrorLogModel.Error = ErrorLogModel.Error(),
        @SerializedName("userid")
        var userid: String = "",
        @SerializedName("accesstoken")
        var accesstoken: String = "",
        @SerializedName("source")
        var source: String = "",
        @SerializedName("page_name")
        var pageName: String = ""

)
{
    /**
     * Request parameters and the response are held as single strings, not as structured objects,
     * and every field starts as an empty string.
     */
    data class Error(
            @SerializedName("api_name")
            var apiName: String = "",
            @SerializedName("mobile_error")
            var mobileError: String = "",
            @SerializedName("requested_params")
            var requestedParams: String = "",
            @SerializedName("response")
            var response: String = ""
    )
}
