/*
 * Holds app-wide constants: web page addresses built from one private base URL, string keys, and
 * the platform name that the messaging service sends as os when registering a token.
 */
package com.welritor.support

object Global {

    private val strBaseUrl = "https://www.carepoint.example/"
    const val errorResource = "evital_android"
    var APP_PLATFORM = "android"

    const val NEAREST_CHEMIST_ID = "neares_chemist_id"

    @JvmField
    var contactUsUrl = "${strBaseUrl}help/portal/"
    @JvmField
    var faqUrl = "${strBaseUrl}faqs/mobile/"
    @JvmField
    var aboutUsUrl = "${strBaseUrl}about-us/mobile/"
    @JvmField
    var privacyPolicyUrl = "${strBaseUrl}privacy-policy/mobile/"
    @JvmField
    var termsConditionUrl = "${strBaseUrl}terms-and-conditions/mobile/"

    /*---------------------------static key-----------------------------*/
    const val model_MedicineDetailModel = "model_MedicineDetailModel"
    const val model_OrderListModel = "model_OrderListModel"
    const val tagTitle = "title"
    const val tagFrom = "from"
    const val tagRedirectTo = ""
    const val tagData = "tagData"
    const val static_redirection_type = "static_redirection_type"
    const val model_AddressListModel= "model_AddressListModel"
    const val puzzle_status = "puzzle_status"

}
