package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * A data class because callers destructure it: val (data) = response.body()!!.
 */
data class ScreeningTestDetailResp(
    @SerializedName("data")
    var `data`: List<Data> = listOf()
) : CommonResponse() {
    /**
     * Every field defaults to an empty string, so a key missing from the JSON leaves an empty
     * value.
     */
    data class Data(
        @SerializedName("tool_name")
        var toolName: String = "",
        @SerializedName("tool_url")
        var toolUrl: String = "",
        @SerializedName("share_text")
        var shareText: String = ""
    )
}
