/*
 * Maps a puzzle contest reply, where "data" holds one ContestDetailsBean for the contest as a
 * whole and a list of PuzzleDetailsBean entries, each of which may carry its own WinnerListBean
 * list. Gson builds this three-level tree from the @SerializedName keys, leaving null for absent
 * keys. Flags such as is_contest_working, is_correct_answer, winner_declared and is_quick_answer
 * are held as Strings, not booleans, so callers compare their exact text. Times, including the
 * server's current time, are also raw strings, so any countdown or comparison needs parsing first.
 * Nothing here validates, links or orders the nested data.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PuzzleContestDetailResp extends CommonResponse {
    /**
     * Null if the reply has no "data", so both getContestDetails and getPuzzleDetails need a null
     * check on it first.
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
        @SerializedName("contest_details")
        private ContestDetailsBean contestDetails;
        /**
         * Order follows the JSON array as sent; null when the key is absent.
         */
        @SerializedName("puzzle_details")
        private List<PuzzleDetailsBean> puzzleDetails;

        public ContestDetailsBean getContestDetails() {
            return contestDetails;
        }

        public void setContestDetails(ContestDetailsBean contestDetails) {
            this.contestDetails = contestDetails;
        }

        public List<PuzzleDetailsBean> getPuzzleDetails() {
            return puzzleDetails;
        }

        public void setPuzzleDetails(List<PuzzleDetailsBean> puzzleDetails) {
            this.puzzleDetails = puzzleDetails;
        }

        /**
         * Contest-level fields: titles, images and share content, a state flag, the offered
         * answers, the user's answer and the contest's time window.
         */
        public static class ContestDetailsBean {
            @SerializedName("id")
            private String id;
            /**
             * The two title keys are kept apart; nothing joins them here.
             */
            @SerializedName("puzzle_contest_title1")
            private String puzzleContestTitle1;
            @SerializedName("puzzle_contest_title2")
            private String puzzleContestTitle2;
            @SerializedName("mobile_image")
            private String mobileImage;
            @SerializedName("share_image")
            private String shareImage;
            @SerializedName("share_text")
            private String shareText;
            @SerializedName("share_link")
            private String shareLink;
            /**
             * A string flag; callers compare its exact text and treat null as the key being
             * absent.
             */
            @SerializedName("is_contest_working")
            private String isContestWorking;
            /**
             * Free text from the server; no set of allowed values is enforced here.
             */
            @SerializedName("puzzle_type")
            private String puzzleType;
            /**
             * A JSON array of strings mapped to a List whose order matches the array; null when
             * the key is missing.
             */
            @SerializedName("puzzle_pre_answer")
            private List<String> puzzlePreAnswer;
            /**
             * Contest-level answer, distinct from the per-puzzle userAnswer in PuzzleDetailsBean;
             * both are kept as sent.
             */
            @SerializedName("user_answer")
            private String userAnswer;
            /**
             * Raw date-time string in whatever format the server sends.
             */
            @SerializedName("contest_start_datetime")
            private String contestStartDatetime;
            @SerializedName("contest_end_datetime")
            private String contestEndDatetime;
            /**
             * Also a raw string; nothing here checks it falls after contestEndDatetime.
             */
            @SerializedName("next_contest_start_time")
            private String nextContestStartTime;
            /**
             * Held as text like the start, end and next-start times, so a caller comparing them
             * must parse all of them with the same format.
             */
            @SerializedName("server_current_time")
            private String serverCurrentTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPuzzleContestTitle1() {
                return puzzleContestTitle1;
            }

            public void setPuzzleContestTitle1(String puzzleContestTitle1) {
                this.puzzleContestTitle1 = puzzleContestTitle1;
            }

            public String getPuzzleContestTitle2() {
                return puzzleContestTitle2;
            }

            public void setPuzzleContestTitle2(String puzzleContestTitle2) {
                this.puzzleContestTitle2 = puzzleContestTitle2;
            }

            public String getMobileImage() {
                return mobileImage;
            }

            public void setMobileImage(String mobileImage) {
                this.mobileImage = mobileImage;
            }

            public String getShareImage() {
                return shareImage;
            }

            public void setShareImage(String shareImage) {
                this.shareImage = shareImage;
            }

            public String getShareText() {
                return shareText;
            }

            public void setShareText(String shareText) {
                this.shareText = shareText;
            }

            public String getShareLink() {
                return shareLink;
            }

            public void setShareLink(String shareLink) {
                this.shareLink = shareLink;
            }

            public String getIsContestWorking() {
                return isContestWorking;
            }

            public void setIsContestWorking(String isContestWorking) {
                this.isContestWorking = isContestWorking;
            }

            public String getPuzzleType() {
                return puzzleType;
            }

            public void setPuzzleType(String puzzleType) {
                this.puzzleType = puzzleType;
            }

            public List<String> getPuzzlePreAnswer() {
                return puzzlePreAnswer;
            }

            public void setPuzzlePreAnswer(List<String> puzzlePreAnswer) {
                this.puzzlePreAnswer = puzzlePreAnswer;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public String getContestStartDatetime() {
                return contestStartDatetime;
            }

            public void setContestStartDatetime(String contestStartDatetime) {
                this.contestStartDatetime = contestStartDatetime;
            }

            public String getContestEndDatetime() {
                return contestEndDatetime;
            }

            public void setContestEndDatetime(String contestEndDatetime) {
                this.contestEndDatetime = contestEndDatetime;
            }

            public String getNextContestStartTime() {
                return nextContestStartTime;
            }

            public void setNextContestStartTime(String nextContestStartTime) {
                this.nextContestStartTime = nextContestStartTime;
            }

            public String getServerCurrentTime() {
                return serverCurrentTime;
            }

            public void setServerCurrentTime(String serverCurrentTime) {
                this.serverCurrentTime = serverCurrentTime;
            }
        }

        /**
         * One puzzle's fields: heading, images and share content, the correct and user answers
         * with a correctness flag, two user messages, and winner information.
         */
        public static class PuzzleDetailsBean {
            @SerializedName("id")
            private String id;
            @SerializedName("puzzle_heading_message")
            private String puzzleHeadingMessage;
            /**
             * These image and share keys match those in ContestDetailsBean but are read from each
             * puzzle's own JSON object, so the values can differ.
             */
            @SerializedName("mobile_image")
            private String mobileImage;
            @SerializedName("share_image")
            private String shareImage;
            @SerializedName("share_text")
            private String shareText;
            @SerializedName("share_link")
            private String shareLink;
            /**
             * Stored as text; no comparison with userAnswer happens here, so isCorrectAnswer is
             * the server's verdict, not a computed one.
             */
            @SerializedName("correct_answer")
            private String correctAnswer;
            @SerializedName("user_answer")
            private String userAnswer;
            /**
             * A string flag, not a boolean; null when absent.
             */
            @SerializedName("is_correct_answer")
            private String isCorrectAnswer;
            /**
             * The two message keys are kept apart; nothing joins or orders them here.
             */
            @SerializedName("user_message1")
            private String userMessage1;
            @SerializedName("user_message2")
            private String userMessage2;
            /**
             * A string flag; nothing here ties it to whether winnerList is empty or null.
             */
            @SerializedName("winner_declared")
            private String winnerDeclared;
            /**
             * Server text kept beside winnerList; no rule here makes it appear only when the list
             * is empty.
             */
            @SerializedName("winner_list_reason")
            private String winnerListReason;
            /**
             * Null when the key is absent and empty when the server sends an empty array, so
             * callers need to handle both.
             */
            @SerializedName("winner_list")
            private List<WinnerListBean> winnerList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPuzzleHeadingMessage() {
                return puzzleHeadingMessage;
            }

            public void setPuzzleHeadingMessage(String puzzleHeadingMessage) {
                this.puzzleHeadingMessage = puzzleHeadingMessage;
            }

            public String getMobileImage() {
                return mobileImage;
            }

            public void setMobileImage(String mobileImage) {
                this.mobileImage = mobileImage;
            }

            public String getShareImage() {
                return shareImage;
            }

            public void setShareImage(String shareImage) {
                this.shareImage = shareImage;
            }

            public String getShareText() {
                return shareText;
            }

            public void setShareText(String shareText) {
                this.shareText = shareText;
            }

            public String getShareLink() {
                return shareLink;
            }

            public void setShareLink(String shareLink) {
                this.shareLink = shareLink;
            }

            public String getCorrectAnswer() {
                return correctAnswer;
            }

            public void setCorrectAnswer(String correctAnswer) {
                this.correctAnswer = correctAnswer;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public String getIsCorrectAnswer() {
                return isCorrectAnswer;
            }

            public void setIsCorrectAnswer(String isCorrectAnswer) {
                this.isCorrectAnswer = isCorrectAnswer;
            }

            public String getUserMessage1() {
                return userMessage1;
            }

            public void setUserMessage1(String userMessage1) {
                this.userMessage1 = userMessage1;
            }

            public String getUserMessage2() {
                return userMessage2;
            }

            public void setUserMessage2(String userMessage2) {
                this.userMessage2 = userMessage2;
            }

            public String getWinnerDeclared() {
                return winnerDeclared;
            }

            public void setWinnerDeclared(String winnerDeclared) {
                this.winnerDeclared = winnerDeclared;
            }

            public String getWinnerListReason() {
                return winnerListReason;
            }

            public void setWinnerListReason(String winnerListReason) {
                this.winnerListReason = winnerListReason;
            }

            public List<WinnerListBean> getWinnerList() {
                return winnerList;
            }

            public void setWinnerList(List<WinnerListBean> winnerList) {
                this.winnerList = winnerList;
            }

            /**
             * One winner: user id, name, phone, picture, winning amount and a quick-answer flag.
             */
            public static class WinnerListBean {
                /**
                 * A string id; not checked against any other id in this reply.
                 */
                @SerializedName("user_id")
                private String userId;
                @SerializedName("patient_name")
                private String patientName;
                /**
                 * Phone text kept exactly as sent.
                 */
                @SerializedName("mobile")
                private String mobile;
                @SerializedName("profile_picture")
                private String profilePicture;
                /**
                 * An amount held as a String, so arithmetic needs parsing first and null must be
                 * handled; currency and decimal places are not fixed here.
                 */
                @SerializedName("winning_amount")
                private String winningAmount;
                /**
                 * A string flag like the others in this reply; compare its exact text.
                 */
                @SerializedName("is_quick_answer")
                private String isQuickAnswer;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getPatientName() {
                    return patientName;
                }

                public void setPatientName(String patientName) {
                    this.patientName = patientName;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getProfilePicture() {
                    return profilePicture;
                }

                public void setProfilePicture(String profilePicture) {
                    this.profilePicture = profilePicture;
                }

                public String getWinningAmount() {
                    return winningAmount;
                }

                public void setWinningAmount(String winningAmount) {
                    this.winningAmount = winningAmount;
                }

                public String getIsQuickAnswer() {
                    return isQuickAnswer;
                }

                public void setIsQuickAnswer(String isQuickAnswer) {
                    this.isQuickAnswer = isQuickAnswer;
                }
            }
        }
    }
}
