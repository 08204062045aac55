/*
 * Adds to the common status fields the single address returned under the JSON key data.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.model.AddressListModel;

public class AddAddressResponse extends CommonResponse {
    @SerializedName("data")
    public AddressListModel addressListModel;

}
