/*
 * Maps one prescription entry to and from JSON through Gson, where the JSON key "key" fills name
 * and "prescription_image" fills photo.
 */
package com.welritor.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only name and prescriptionType are non-null, and prescriptionType starts as "1" when the object
 * is built in Kotlin without a value.
 */
data class PrescriptionListModel(
    @SerializedName("date")
        var date: String? = null,
    @SerializedName("key")
        var name: String = "",
    @SerializedName("prescription_image")
        var photo: String? = null,
    @SerializedName("detail")
        var detail: String? = null,
    @SerializedName("id")
        var id: String? = null,
    @SerializedName("order_id")
        var order_id: String? = null,
    @SerializedName("prescription_type")
        var prescriptionType: String = "1"
)
