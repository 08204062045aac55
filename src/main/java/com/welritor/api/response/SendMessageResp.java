/*
 * Gson model for the reply to sending a message. The new or existing thread id sits inside the
 * nested "data" object and is read as getData().getThreadId(); it stays null when that key or the
 * whole object is absent.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;

public class SendMessageResp extends CommonResponse {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("thread_id")
        private String threadId;

        public String getThreadId() {
            return threadId;
        }

        public void setThreadId(String threadId) {
            this.threadId = threadId;
        }
    }
}
