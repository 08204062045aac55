/*
 * Models the JSON body returned after an order is placed, so Gson can turn it into typed Kotlin
 * objects. Parsing runs top-down: the outer object reads the "data" key into Data, whose
 * "medicine_list" array becomes Medicine items and whose "prescription_details" array becomes
 * PrescriptionListModel items. Each field is tied to its JSON key by @SerializedName, so Kotlin
 * property names can be renamed freely while the annotation strings must stay in step with the
 * keys the server sends. Every constructor parameter has a default, which gives each class a
 * no-argument constructor and lets absent keys keep those defaults. All properties are var, so any
 * holder of an instance can change it after parsing.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName
import com.welritor.api.model.PrescriptionListModel

/**
 * Wraps the order payload under the "data" key and inherits from CommonResponse. If the key is
 * absent, data stays a fresh Data() whose strings are all "" and whose lists are empty. Callers
 * then cannot tell an absent payload from an empty one except by checking fields such as id.
 */
data class PlaceOrderResponse(
    @SerializedName("data")
    var `data`: Data = Data()
) : CommonResponse() {
    data class Data(
        @SerializedName("additionaldiscountpercentage")
        var additionaldiscountpercentage: String = "",
        @SerializedName("address")
        var address: String = "",
        @SerializedName("address_id")
        var addressId: String = "",
        @SerializedName("address_line2")
        var addressLine2: String = "",
        @SerializedName("address_name")
        var addressName: String = "",
        @SerializedName("adjustment_amount")
        var adjustmentAmount: String = "",
        @SerializedName("amount")
        var amount: String = "",
        @SerializedName("attach_prescription")
        var attachPrescription: String = "",
        @SerializedName("cashback_amount")
        var cashbackAmount: String = "",
        @SerializedName("chemist_child_id")
        var chemistChildId: String = "",
        @SerializedName("chemist_id")
        var chemistId: String = "",
        @SerializedName("chemist_notes")
        var chemistNotes: String = "",
        @SerializedName("city")
        var city: String = "",
        @SerializedName("country")
        var country: String = "",
        @SerializedName("created_date")
        var createdDate: String = "",
        @SerializedName("created_ip")
        var createdIp: String = "",
        @SerializedName("delivery_type")
        var deliveryType: String = "",
        @SerializedName("device_id")
        var deviceId: String = "",
        @SerializedName("discount")
        var discount: String = "",
        @SerializedName("discountpercentage")
        var discountpercentage: String = "",
        @SerializedName("doctor_id")
        var doctorId: String = "",
        @SerializedName("drugdiscount")
        var drugdiscount: String = "",
        @SerializedName("email")
        var email: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("lat")
        var lat: String = "",
        @SerializedName("latitude")
        var latitude: String = "",
        @SerializedName("lng")
        var lng: String = "",
        @SerializedName("longitude")
        var longitude: String = "",
        @SerializedName("margin")
        var margin: String = "",
        @SerializedName("medicine_list")
        var medicineList: List<Medicine> = listOf(),
        @SerializedName("order_assign_fail_reason")
        var orderAssignFailReason: String = "",
        @SerializedName("order_by_entity")
        var orderByEntity: String = "",
        @SerializedName("order_by_id")
        var orderById: String = "",
        @SerializedName("order_delivery_datetime")
        var orderDeliveryDatetime: String = "",
        @SerializedName("order_number")
        var orderNumber: String = "",
        @SerializedName("order_source")
        var orderSource: String = "",
        @SerializedName("order_status")
        var orderStatus: String = "",
        @SerializedName("otcdiscount")
        var otcdiscount: String = "",
        @SerializedName("paid_amount")
        var paidAmount: String = "",
        @SerializedName("patient_id")
        var patientId: String = "",
        @SerializedName("patient_name")
        var patientName: String = "",
        @SerializedName("patient_note")
        var patientNote: String = "",
        @SerializedName("payment_date")
        var paymentDate: String = "",
        @SerializedName("payment_status")
        var paymentStatus: String = "",
        @SerializedName("pickup_message_flag")
        var pickupMessageFlag: Boolean = false,
        @SerializedName("preferred_time")
        var preferredTime: String = "",
        @SerializedName("prescription_details")
        var prescriptionDetails: List<PrescriptionListModel> = listOf(),
        @SerializedName("prescription_group_id")
        var prescriptionGroupId: String = "",
        @SerializedName("process_pickup")
        var processPickup: String = "",
        @SerializedName("promo_code")
        var promoCode: String = "",
        @SerializedName("promo_code_discount")
        var promoCodeDiscount: String = "",
        @SerializedName("ready_to_assign")
        var readyToAssign: String = "",
        @SerializedName("ready_to_pickup")
        var readyToPickup: String = "",
        @SerializedName("redeembalance")
        var redeembalance: String = "",
        @SerializedName("reference_number")
        var referenceNumber: String = "",
        @SerializedName("reject_count")
        var rejectCount: String = "",
        @SerializedName("reject_reason")
        var rejectReason: String = "",
        @SerializedName("shipping")
        var shipping: String = "",
        @SerializedName("state")
        var state: String = "",
        @SerializedName("thankyou_msg_first")
        var thankyouMsgFirst: String = "",
        @SerializedName("thankyou_msg_second")
        var thankyouMsgSecond: String = "",
        @SerializedName("total")
        var total: String = "",
        @SerializedName("updated_date")
        var updatedDate: String = "",
        @SerializedName("updated_ip")
        var updatedIp: String = "",
        @SerializedName("user_id")
        var userId: String = "",
        @SerializedName("utm_campaign")
        var utmCampaign: String = "",
        @SerializedName("utm_content")
        var utmContent: String = "",
        @SerializedName("utm_medium")
        var utmMedium: String = "",
        @SerializedName("utm_source")
        var utmSource: String = "",
        @SerializedName("zipcode")
        var zipcode: String = ""
    ) {
        // Describes one line item of medicine_list. quantity is the only Int here and defaults to
        // 0. Gson accepts a JSON number or a numeric string such as "2" for it, but a non-numeric
        // value makes parsing of the whole response fail. price, mrp, amount, discount and gst
        // stay strings, so a line total such as price "12.50" times quantity 2 giving 25.0 must be
        // computed after conversion. gst_percentage and gstpercentage are separate keys with
        // separate fields. The annotation on menufacturerName must match its key exactly, so
        // changing that spelling would leave the field at "".
        data class Medicine(
            @SerializedName("amount")
            var amount: String = "",
            @SerializedName("batch")
            var batch: String = "",
            @SerializedName("chemist_batch_inventory_id")
            var chemistBatchInventoryId: String = "",
            @SerializedName("discount")
            var discount: String = "",
            @SerializedName("expiry")
            var expiry: String = "",
            @SerializedName("gst")
            var gst: String = "",
            @SerializedName("gst_percentage")
            var gstPercentage: String = "",
            @SerializedName("gstpercentage")
            var gstpercentage: String = "",
            @SerializedName("id")
            var id: String = "",
            @SerializedName("medicine_basename")
            var medicineBasename: String = "",
            @SerializedName("medicine_id")
            var medicineId: String = "",
            @SerializedName("medicine_name")
            var medicineName: String = "",
            @SerializedName("medicine_type")
            var medicineType: String = "",
            @SerializedName("menufacturer_name")
            var menufacturerName: String = "",
            @SerializedName("mrp")
            var mrp: String = "",
            @SerializedName("order_id")
            var orderId: String = "",
            @SerializedName("packing_size")
            var packingSize: String = "",
            @SerializedName("prescription_id")
            var prescriptionId: String = "",
            @SerializedName("price")
            var price: String = "",
            @SerializedName("quantity")
            var quantity: Int = 0,
            @SerializedName("size")
            var size: String = "",
            @SerializedName("sku_id")
            var skuId: String = "",
            @SerializedName("slug")
            var slug: String = ""
        )
    }
}
