/*
 * Response whose data field is one string, empty by default.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

class ShareImageResp: CommonResponse() {
    @SerializedName("data")
    var `data`: String = ""
}
