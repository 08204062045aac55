/*
 * Adds to the status fields a nested data object whose id, accessToken, custEmail, minStripAmount
 * and currency values are all read as strings from matching JSON keys.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoResponse extends CommonResponse {
    @SerializedName("data")
    public Data data;


    public class Data {

        @SerializedName("id")
        public String id;

        @SerializedName("accessToken")
        public String accessToken;

        @SerializedName("custEmail")
        public String custEmail;

        @SerializedName("minStripAmount")
        public String minStripAmount;

        @SerializedName("currency")
        public String currency;

    }

}
