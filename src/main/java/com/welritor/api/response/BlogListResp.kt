/*
 * Models a paged blog-list JSON response that Gson fills through the SerializedName keys: the data
 * object holds paging counters and a list of results, each entry carrying one blog's fields as
 * strings. Every property has an empty or zero default.
 */
package com.welritor.api.response

import com.google.gson.annotations.SerializedName

/**
 * Adds the data object on top of whatever CommonResponse declares.
 */
data class BlogListResp (

    @SerializedName("data")
    var `data`: Data = Data()
) : CommonResponse() {
    data class Data(
        @SerializedName("current_page")
        var currentPage: Int = 0,
        @SerializedName("results")
        var `results`: List<Result> = listOf(),
        @SerializedName("total_pages")
        var totalPages: Int = 0,
        @SerializedName("total_records")
        var totalRecords: Int = 0
    ) {
        /**
         * The dates and the id are kept as unparsed strings.
         */
        data class Result(
            @SerializedName("blog_image")
            var blogImage: String = "",
            @SerializedName("category_name")
            var categoryName: String = "",
            @SerializedName("created_date")
            var createdDate: String = "",
            @SerializedName("id")
            var id: String = "",
            @SerializedName("published_date")
            var publishedDate: String = "",
            @SerializedName("slug")
            var slug: String = "",
            @SerializedName("title")
            var title: String = ""
        )
    }
}
