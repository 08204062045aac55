/*
 * Gson reads one order under "data", reusing the order-list Result type.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

data class OrderDetailResponce(
    @SerializedName("data")
    var data: MyOrderListResponse.Data.Result = MyOrderListResponse.Data.Result()
) : CommonResponse()
