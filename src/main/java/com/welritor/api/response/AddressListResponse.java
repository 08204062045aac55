/*
 * Adds to the status fields the address list under JSON key data.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.model.AddressListModel;

import java.util.ArrayList;

public class AddressListResponse extends CommonResponse {
    @SerializedName("data")
    public ArrayList<AddressListModel> listAddressListModel;
}
