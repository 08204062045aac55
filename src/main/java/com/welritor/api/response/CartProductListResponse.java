/*
 * Nests the cart model under key data; status fields appear here and again inside it.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.model.CartProductListModel;

public class CartProductListResponse extends CommonResponse {
    @SerializedName("data")
    public CartProductListModel cartProductListModel;
}
