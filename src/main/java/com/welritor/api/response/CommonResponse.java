/*
 * Supplies the status code and message, both strings, that each response class here inherits.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonResponse implements Serializable {
    @SerializedName("status_code")
    public String status_code;

    @SerializedName("status_message")
    public String status_message;


}
