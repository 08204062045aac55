/*
 * Gson model for a sign-up response whose data nests referral_data, which holds referral_name;
 * each level is its own class mirroring the JSON nesting.
 */
package com.welritor.api.model;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.response.CommonResponse;

public class SignUpResponseModel extends CommonResponse {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any level is null when its key is missing, so reading the referral name needs a null check
     * on data and on referralData.
     */
    public static class DataBean {
        @SerializedName("referral_data")
        private ReferralDataBean referralData;

        public ReferralDataBean getReferralData() {
            return referralData;
        }

        public void setReferralData(ReferralDataBean referralData) {
            this.referralData = referralData;
        }

        public static class ReferralDataBean {
            @SerializedName("referral_name")
            private String referralName;

            public String getReferralName() {
                return referralName;
            }

            public void setReferralName(String referralName) {
                this.referralName = referralName;
            }
        }
    }
}
