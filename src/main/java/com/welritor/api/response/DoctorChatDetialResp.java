/*
 * Models a doctor-chat thread reply: one data object holding the thread header and its list of
 * messages, both filled by Gson from the annotated keys. Each message bean also carries a status
 * string, two int times, and a MediaPlayer, Handler and Runnable, all marked transient, so Gson
 * neither reads nor writes them and they live only in memory, set by whatever code plays that
 * message's audio. A freshly parsed message therefore starts with the default status, zero times
 * and no player attached.
 */
package com.welritor.api.response;

import android.media.MediaPlayer;
import android.os.Handler;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DoctorChatDetialResp extends CommonResponse {
    /**
     * Null when the reply has no data key; both the messages and the thread header hang off it.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept in the order of the JSON array; a missing key leaves the list null rather than
         * empty.
         */
        @SerializedName("message_details")
        private List<MessageDetailsBean> messageDetails;
        @SerializedName("thread_details")
        private ThreadDetailsBean threadDetails;

        public List<MessageDetailsBean> getMessageDetails() {
            return messageDetails;
        }

        public void setMessageDetails(List<MessageDetailsBean> messageDetails) {
            this.messageDetails = messageDetails;
        }

        public ThreadDetailsBean getThreadDetails() {
            return threadDetails;
        }

        public void setThreadDetails(ThreadDetailsBean threadDetails) {
            this.threadDetails = threadDetails;
        }

        /**
         * Both ids are strings, so comparing them to other ids is an exact text match.
         */
        public static class ThreadDetailsBean {
            @SerializedName("fullname")
            private String fullname;
            @SerializedName("doctor_id")
            private String doctorId;
            @SerializedName("patient_id")
            private String patientId;
            /**
             * A JSON boolean; if the key is missing the field keeps its default of false, so an
             * absent flag reads the same as an explicit false.
             */
            @SerializedName("thread_limit_flag")
            private boolean threadLimitFlag;
            /**
             * Text that goes with the flag; nothing here requires it to be present when the flag
             * is true.
             */
            @SerializedName("thread_limit_flag_message")
            private String threadLimitFlagMessage;

            public String getFullname() {
                return fullname;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }

            public String getPatientId() {
                return patientId;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public boolean isThreadLimitFlag() {
                return threadLimitFlag;
            }

            public void setThreadLimitFlag(boolean threadLimitFlag) {
                this.threadLimitFlag = threadLimitFlag;
            }

            public String getThreadLimitFlagMessage() {
                return threadLimitFlagMessage;
            }

            public void setThreadLimitFlagMessage(String threadLimitFlagMessage) {
                this.threadLimitFlagMessage = threadLimitFlagMessage;
            }
        }

        /**
         * audioPlayStatus ("1" idle, "2" loading, "3" playing, "4" paused), the play times and the
         * player objects are list-row state kept by RvDoctorChatAdapter, not part of the JSON.
         */
        public static class MessageDetailsBean {
            @SerializedName("message")
            private String message;
            /**
             * Type and sender come as free strings; this class does not restrict their values, so
             * callers branch on the exact text they expect.
             */
            @SerializedName("message_type")
            private String messageType;
            @SerializedName("sender_entity")
            private String senderEntity;
            @SerializedName("fullname")
            private String fullname;
            @SerializedName("sent_datetime")
            private String sentDatetime;
            /**
             * Duration is text from the server and is separate from totalTime below, which is only
             * in-memory state; the two are not kept in sync here.
             */
            @SerializedName("duration")
            private String duration;
            @SerializedName("audio_path")
            private String audioPath;
            /**
             * Since Gson skips this field, the initializer, run through the implicit no-argument
             * constructor, is what sets each parsed message's starting status.
             */
            private transient String audioPlayStatus = "1";
            /**
             * Both times default to 0 and change only through their setters; the unit is whatever
             * the caller stores.
             */
            private transient int currentTime;
            private transient int totalTime;
            /**
             * Null until a caller attaches a player; because it is transient, a newly parsed list
             * holds no players, and any set on earlier beans are not carried over.
             */
            private transient MediaPlayer mediaPlayer;
            /**
             * Stored only; this class never posts, runs or removes the runnable, so scheduling and
             * cancelling it are up to the code that sets them.
             */
            private transient Handler handler;
            private transient Runnable runnable;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getMessageType() {
                return messageType;
            }

            public void setMessageType(String messageType) {
                this.messageType = messageType;
            }

            public String getSenderEntity() {
                return senderEntity;
            }

            public void setSenderEntity(String senderEntity) {
                this.senderEntity = senderEntity;
            }

            public String getFullname() {
                return fullname;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public String getSentDatetime() {
                return sentDatetime;
            }

            public void setSentDatetime(String sentDatetime) {
                this.sentDatetime = sentDatetime;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getAudioPath() {
                return audioPath;
            }

            public void setAudioPath(String audioPath) {
                this.audioPath = audioPath;
            }

            public String getAudioPlayStatus() {
                return audioPlayStatus;
            }

            public void setAudioPlayStatus(String audioPlayStatus) {
                this.audioPlayStatus = audioPlayStatus;
            }

            public int getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(int currentTime) {
                this.currentTime = currentTime;
            }

            public int getTotalTime() {
                return totalTime;
            }

            public void setTotalTime(int totalTime) {
                this.totalTime = totalTime;
            }

            public MediaPlayer getMediaPlayer() {
                return mediaPlayer;
            }

            public void setMediaPlayer(MediaPlayer mediaPlayer) {
                this.mediaPlayer = mediaPlayer;
            }

            public Handler getHandler() {
                return handler;
            }

            public void setHandler(Handler handler) {
                this.handler = handler;
            }

            public Runnable getRunnable() {
                return runnable;
            }

            public void setRunnable(Runnable runnable) {
                this.runnable = runnable;
            }
        }
    }
}
