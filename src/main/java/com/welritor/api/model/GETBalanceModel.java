/*
 * Gson model for a response whose data key holds one string, alongside the fields inherited from
 * CommonResponse.
 */
package com.welritor.api.model;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.response.CommonResponse;

public class GETBalanceModel extends CommonResponse {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
