/*
 * Gson model for a blog detail response: data holds the post itself, its tags as plain strings,
 * and a list of other posts in a shorter form. Every value is kept as the string the server sends,
 * including the published date, and a missing key leaves its field null, lists included.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class BlogDetailsResp extends CommonResponse {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The post's own fields sit at the top level of data, next to the two nested lists.
     */
    public static class DataBean {
        @SerializedName("title")
        private String title;
        /**
         * The only field named exactly after its JSON key, so its accessors are getShare_url and
         * setShare_url.
         */
        @SerializedName("share_url")
        private String share_url;
        @SerializedName("category_name")
        private String categoryName;
        @SerializedName("published_date")
        private String publishedDate;
        @SerializedName("content")
        private String content;
        @SerializedName("blog_image")
        private String blogImage;
        /**
         * Declared as ArrayList rather than List, so callers get a concrete ArrayList they can
         * pass on without copying; Gson builds an ArrayList for either declared type.
         */
        @SerializedName("other_blogs")
        private ArrayList<OtherBlogsBean> otherBlogs;
        /**
         * Tag names only; no id or further detail is parsed for a tag.
         */
        @SerializedName("tag_records")
        private List<String> tagRecords;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getPublishedDate() {
            return publishedDate;
        }

        public void setPublishedDate(String publishedDate) {
            this.publishedDate = publishedDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBlogImage() {
            return blogImage;
        }

        public void setBlogImage(String blogImage) {
            this.blogImage = blogImage;
        }

        public ArrayList<OtherBlogsBean> getOtherBlogs() {
            return otherBlogs;
        }

        public void setOtherBlogs(ArrayList<OtherBlogsBean> otherBlogs) {
            this.otherBlogs = otherBlogs;
        }

        public List<String> getTagRecords() {
            return tagRecords;
        }

        public void setTagRecords(List<String> tagRecords) {
            this.tagRecords = tagRecords;
        }

        /**
         * The shorter form used for the other posts: it adds an id, which the post in DataBean
         * lacks, and has no share_url, content or tags.
         */
        public static class OtherBlogsBean {
            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;
            @SerializedName("published_date")
            private String publishedDate;
            @SerializedName("category_name")
            private String categoryName;
            @SerializedName("blog_image")
            private String blogImage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPublishedDate() {
                return publishedDate;
            }

            public void setPublishedDate(String publishedDate) {
                this.publishedDate = publishedDate;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getBlogImage() {
                return blogImage;
            }

            public void setBlogImage(String blogImage) {
                this.blogImage = blogImage;
            }
        }
    }
}
