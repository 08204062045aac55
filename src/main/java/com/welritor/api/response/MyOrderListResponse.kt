/*
 * Maps the JSON body of a paged list of orders onto Gson-annotated Kotlin data classes.
 * MyOrderListResponse holds one Data page, Data holds paging counters and a list of Result
 * records, and each Result nests an OrderDetails with two medicine lists, a RatingsDetails, and
 * lists of prescriptions and notes. Each @SerializedName string fixes which JSON key a property is
 * read from: renaming the Kotlin property leaves parsing unchanged, but editing the string changes
 * the key. Every constructor parameter has a default, so Kotlin emits a no-argument constructor
 * and Gson starts from these defaults, keeping them for omitted keys. An explicit JSON null is
 * still written in by reflection, even into non-null types.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName
import com.welritor.api.model.MedicineListModel
import com.welritor.api.model.NotesBean
import com.welritor.api.model.PrescriptionListModel

/**
 * Wraps the page under the "data" key. When that key is absent, data stays a default Data with an
 * empty results list rather than null. Any fields inherited from CommonResponse are read from the
 * same top-level JSON object.
 */
data class MyOrderListResponse(
	@SerializedName("data")
	var data: Data = Data()
) : CommonResponse() {

	/**
	 * Holds the paging counters alongside the records of one page. Missing counters stay 0 and a
	 * missing results list stays empty. So a response without these keys reads as page 0 of 0 with
	 * nothing to show, rather than failing on null.
	 */
	data class Data(
		@SerializedName("current_page")
		var currentPage: Int = 0,
		@SerializedName("results")
		var results: List<Result> = listOf(),
		@SerializedName("total_records")
		var totalRecords: Int = 0,
		@SerializedName("total_pages")
		var totalPages: Int = 0
	) {
		data class Result(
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
			@SerializedName("balance")
			var balance: String = "",
			@SerializedName("cashback_amount")
			var cashbackAmount: String = "",
			@SerializedName("chemist_child_id")
			var chemistChildId: String = "",
			@SerializedName("chemist_id")
			var chemistId: String = "",
			@SerializedName("chemist_latitude")
			var chemistLatitude: String = "",
			@SerializedName("chemist_longitude")
			var chemistLongitude: String = "",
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
			@SerializedName("display_total")
			var displayTotal: String = "",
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
			@SerializedName("order_assign_fail_reason")
			var orderAssignFailReason: String = "",
			@SerializedName("order_by_entity")
			var orderByEntity: String = "",
			@SerializedName("order_by_id")
			var orderById: String = "",
			@SerializedName("order_delivery_datetime")
			var orderDeliveryDatetime: String = "",
			@SerializedName("order_details")
			var orderDetails: OrderDetails = OrderDetails(),
			@SerializedName("order_last_action_details")
			var orderLastActionDetails: Any = Any(),
			@SerializedName("order_number")
			var orderNumber: String = "",
			@SerializedName("order_patient_name")
			var orderPatientName: String = "",
			@SerializedName("order_source")
			var orderSource: String = "",
			@SerializedName("order_status")
			var orderStatus: String = "",
			@SerializedName("order_status_display")
			var orderStatusDisplay: String? = "",
			@SerializedName("otcdiscount")
			var otcdiscount: String = "",
			@SerializedName("paid_amount")
			var paidAmount: String = "",
			@SerializedName("patient_id")
			var patientId: String = "",
			@SerializedName("patient_mobile")
			var patientMobile: String = "",
			@SerializedName("patient_name")
			var patientName: String = "",
			@SerializedName("patient_note")
			var patientNote: String = "",
			@SerializedName("payment_date")
			var paymentDate: String = "",
			@SerializedName("payment_status")
			var paymentStatus: String = "",
			@SerializedName("pharmacist_name")
			var pharmacistName: String = "",
			@SerializedName("pharmacy_address")
			var pharmacyAddress: String = "",
			@SerializedName("pharmacy_city")
			var pharmacyCity: String = "",
			@SerializedName("pharmacy_mobile")
			var pharmacyMobile: String = "",
			@SerializedName("pharmacy_name")
			var pharmacyName: String = "",
			@SerializedName("pharmacy_state")
			var pharmacyState: String = "",
			@SerializedName("pharmacy_zipcode")
			var pharmacyZipcode: String = "",
			@SerializedName("preferred_chemist_id")
			var preferredChemistId: String = "",
			@SerializedName("preferred_time")
			var preferredTime: String = "",
			@SerializedName("prescription_group_id")
			var prescriptionGroupId: String = "",
			@SerializedName("process_pickup")
			var processPickup: String = "",
			@SerializedName("profile_picture")
			var profilePicture: String = "",
			@SerializedName("promo_code")
			var promoCode: String = "",
			@SerializedName("promo_code_discount")
			var promoCodeDiscount: String = "",
			@SerializedName("ratings_details")
			var ratingsDetails: RatingsDetails = RatingsDetails(),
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
			@SerializedName("status_icon")
			var statusIcon: String? = "",
			@SerializedName("total")
			var total: String = "",
			@SerializedName("updated_date")
			var updatedDate: String = "",
			@SerializedName("updated_ip")
			var updatedIp: String = "",
			@SerializedName("user_id")
			var userId: String = "",
			@SerializedName("user_type")
			var userType: String = "",
			@SerializedName("utm_campaign")
			var utmCampaign: String = "",
			@SerializedName("utm_content")
			var utmContent: String = "",
			@SerializedName("utm_medium")
			var utmMedium: String = "",
			@SerializedName("utm_source")
			var utmSource: String = "",
			@SerializedName("zipcode")
			var zipcode: String = "",
			@SerializedName("pickup_time")
			var pickupTime: String = "",
			@SerializedName("distance")
			var distance:String = "0",
			@SerializedName("prescription_details")
			var prescriptionDetails:ArrayList<PrescriptionListModel> = arrayListOf(),
			@SerializedName("display_qrcode")
			var displayQrcode:String = "",
			@SerializedName("notes")
			var notes: List<NotesBean> = arrayListOf()

			) {
			// Splits an order's items into two MedicineListModel lists, read from "drug" and
			// "otc". A caller wanting every item must combine both lists, and either one is empty
			// rather than null when its key is missing.
			data class OrderDetails(
				@SerializedName("drug")
				var drug: List<MedicineListModel> = listOf(),
				@SerializedName("otc")
				var otc: List<MedicineListModel> = listOf()
			)
			// Rating attached to an order, read from "ratings_details". The rating field is a
			// string, so it must be parsed before numeric use. When the key is missing, the parent
			// still holds a default instance with every field set to "", so a null check on
			// ratingsDetails cannot tell whether a rating was sent.
			data class RatingsDetails(
				@SerializedName("created_date")
				var createdDate: String = "",
				@SerializedName("created_ip")
				var createdIp: String = "",
				@SerializedName("id")
				var id: String = "",
				@SerializedName("rating")
				var rating: String = "",
				@SerializedName("review")
				var review: String = "",
				@SerializedName("review_id")
				var reviewId: String = "",
				@SerializedName("review_type")
				var reviewType: String = "",
				@SerializedName("reviewer_id")
				var reviewerId: String = "",
				@SerializedName("updated_date")
				var updatedDate: String = "",
				@SerializedName("updated_ip")
				var updatedIp: String = ""
			)
		}
	}
}
