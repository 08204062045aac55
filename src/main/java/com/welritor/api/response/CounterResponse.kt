/*
 * Gson model that maps the response's "data" JSON object onto the nested Data class.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

data class CounterResponse(
    @SerializedName("data") var data: Data = Data()
) : CommonResponse() {

    /**
     * Each count stays 0 when its JSON key is missing.
     */
    data class Data(

        @SerializedName("cart_count") var cartCount: Int = 0,
        @SerializedName("notification_count") var notificationCount: Int = 0

    )

}
