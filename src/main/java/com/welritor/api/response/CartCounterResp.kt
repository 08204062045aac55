/*
 * Gson model whose "data" field holds a single integer, 0 when absent.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

data class CartCounterResp(

    @SerializedName("data")
    var data: Int = 0

) : CommonResponse()
