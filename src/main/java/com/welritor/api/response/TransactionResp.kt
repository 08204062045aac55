/*
 * Models the JSON body of a paginated transaction listing for Gson: it extends CommonResponse and
 * nests a balance with one page of transaction records. Every constructor parameter at each level
 * has a default, so a missing key leaves an empty string, zero or empty list rather than null.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

data class TransactionResp(
    @SerializedName("data")
    var `data`: Data = Data()
):CommonResponse() {
    /**
     * The top-level balance here is a separate field from the balance carried by each Result.
     */
    data class Data(
        @SerializedName("balance")
        var balance: String = "",
        @SerializedName("transactions")
        var transactions: Transactions = Transactions()
    ) {
        /**
         * Page metadata travels with the rows, and an absent block reads as zero pages, zero
         * records and no results.
         */
        data class Transactions(
            @SerializedName("current_page")
            var currentPage: Int = 0,
            @SerializedName("results")
            var results: ArrayList<Result> = arrayListOf(),
            @SerializedName("total_pages")
            var totalPages: Int = 0,
            @SerializedName("total_records")
            var totalRecords: Int = 0
        ) {
            /**
             * Every value, including amounts and dates, stays raw text, since this class parses
             * nothing.
             */
            data class Result(
                @SerializedName("amount")
                var amount: String = "",
                @SerializedName("balance")
                var balance: String = "",
                @SerializedName("created_date")
                var createdDate: String = "",
                @SerializedName("created_ip")
                var createdIp: String = "",
                @SerializedName("description")
                var description: String = "",
                @SerializedName("entity")
                var entity: String = "",
                @SerializedName("entity_id")
                var entityId: String = "",
                @SerializedName("id")
                var id: String = "",
                @SerializedName("transaction_code")
                var transactionCode: String = "",
                @SerializedName("transaction_code_table")
                var transactionCodeTable: String = "",
                @SerializedName("transaction_number")
                var transactionNumber: String = "",
                @SerializedName("transaction_type")
                var transactionType: String = ""
            )
        }
    }
}
