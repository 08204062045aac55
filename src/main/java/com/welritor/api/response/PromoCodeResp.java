/*
 * Maps a reply whose "data" array lists promo codes, each with the code itself plus a title and
 * description, filled by Gson from the named keys.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PromoCodeResp extends CommonResponse {
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("promo_code")
        private String promoCode;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;

        public String getPromoCode() {
            return promoCode;
        }

        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
