/*
 * Models the home-dashboard reply as one data object that groups several independent sections:
 * plain counts and labels, lists of categories, chemists, offer banners and blog items, and single
 * objects for a puzzle, a rating prompt and an order summary. Gson fills every section from the
 * JSON key in its SerializedName annotation, building the nested static classes through their
 * implicit no-argument constructors. A missing key leaves its field null, so code that shows one
 * section cannot rely on any other being present. All scalar values are strings, and nothing here
 * parses or validates them.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class DashboardResponse extends CommonResponse {
    /**
     * Null when the reply has no data key; every getter below is reached through this object, so
     * it is the first null check a caller needs.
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
         * A count sent as text: show it as is, or parse it with a guard, since a null or
         * non-numeric value would make Integer.parseInt throw.
         */
        @SerializedName("chemist_count")
        private String chemistCount;
        @SerializedName("search_pharmacy_placeholder")
        private String searchPharmacyPlaceholder;
        /**
         * Declared as ArrayList rather than List, so the setter only accepts an ArrayList; when
         * parsing, a JSON array becomes an ArrayList either way, and a missing key leaves the
         * field null rather than empty.
         */
        @SerializedName("health_care_categories")
        private ArrayList<HealthCareCategoriesBean> healthCareCategories;
        /**
         * This list and the two after it are null, not empty, when their keys are missing, so code
         * that iterates them needs a null check as well as a size check.
         */
        @SerializedName("chemist_dashboard_images")
        private List<ChemistDashboardImagesBean> chemistDashboardImages;
        @SerializedName("offer_banners")
        private List<OfferBannersBean> offerBanners;
        @SerializedName("blog_results")
        private List<BlogResultsBean> blogResults;
        /**
         * The puzzle, rating and order sections below are single objects rather than lists; each
         * is null when its key is absent.
         */
        @SerializedName("puzzle_result")
        private PuzzleResultBean puzzleResult;
        @SerializedName("rating_details")
        private RatingDetailsBean ratingDetails;
        @SerializedName("orderdetails")
        private OrderdetailsBean orderdetails;

        public String getChemistCount() {
            return chemistCount;
        }

        public void setChemistCount(String chemistCount) {
            this.chemistCount = chemistCount;
        }

        public String getSearchPharmacyPlaceholder() {
            return searchPharmacyPlaceholder;
        }

        public void setSearchPharmacyPlaceholder(String searchPharmacyPlaceholder) {
            this.searchPharmacyPlaceholder = searchPharmacyPlaceholder;
        }

        public ArrayList<HealthCareCategoriesBean> getHealthCareCategories() {
            return healthCareCategories;
        }

        public void setHealthCareCategories(ArrayList<HealthCareCategoriesBean> healthCareCategories) {
            this.healthCareCategories = healthCareCategories;
        }

        public List<ChemistDashboardImagesBean> getChemistDashboardImages() {
            return chemistDashboardImages;
        }

        public void setChemistDashboardImages(List<ChemistDashboardImagesBean> chemistDashboardImages) {
            this.chemistDashboardImages = chemistDashboardImages;
        }

        public List<OfferBannersBean> getOfferBanners() {
            return offerBanners;
        }

        public void setOfferBanners(List<OfferBannersBean> offerBanners) {
            this.offerBanners = offerBanners;
        }

        public List<BlogResultsBean> getBlogResults() {
            return blogResults;
        }

        public void setBlogResults(List<BlogResultsBean> blogResults) {
            this.blogResults = blogResults;
        }

        public PuzzleResultBean getPuzzleResult() {
            return puzzleResult;
        }

        public void setPuzzleResult(PuzzleResultBean puzzleResult) {
            this.puzzleResult = puzzleResult;
        }

        public RatingDetailsBean getRatingDetails() {
            return ratingDetails;
        }

        public void setRatingDetails(RatingDetailsBean ratingDetails) {
            this.ratingDetails = ratingDetails;
        }

        public OrderdetailsBean getOrderdetails() {
            return orderdetails;
        }

        public void setOrderdetails(OrderdetailsBean orderdetails) {
            this.orderdetails = orderdetails;
        }

        /**
         * One entry pairs an image reference with a search key, both kept as received text.
         */
        public static class HealthCareCategoriesBean {
            @SerializedName("image")
            private String image;
            @SerializedName("search_key")
            private String searchKey;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSearchKey() {
                return searchKey;
            }

            public void setSearchKey(String searchKey) {
                this.searchKey = searchKey;
            }
        }

        /**
         * Summary of one chemist: an id plus names and a picture reference, all strings; the id is
         * compared as text, so "7" and "07" are different values.
         */
        public static class ChemistDashboardImagesBean {
            @SerializedName("id")
            private String id;
            @SerializedName("pharmacist_name")
            private String pharmacistName;
            @SerializedName("pharmacy_name")
            private String pharmacyName;
            @SerializedName("profile_picture")
            private String profilePicture;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPharmacistName() {
                return pharmacistName;
            }

            public void setPharmacistName(String pharmacistName) {
                this.pharmacistName = pharmacistName;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }

            public String getProfilePicture() {
                return profilePicture;
            }

            public void setProfilePicture(String profilePicture) {
                this.profilePicture = profilePicture;
            }
        }

        /**
         * Eight string fields from one banner object; none is required by this class, so any of
         * them may be null when its key is missing.
         */
        public static class OfferBannersBean {
            @SerializedName("banner1")
            private String banner1;
            @SerializedName("offer_title")
            private String offerTitle;
            @SerializedName("module")
            private String module;
            @SerializedName("slug")
            private String slug;
            /**
             * Both flags arrive as strings, not booleans, so a caller must compare text and decide
             * how to treat null; nothing here limits which strings are allowed.
             */
            @SerializedName("caching_required")
            private String cachingRequired;
            @SerializedName("share_required")
            private String shareRequired;
            /**
             * No link is enforced between this text and shareRequired; either can be present
             * without the other.
             */
            @SerializedName("share_text")
            private String shareText;
            @SerializedName("medicine_id")
            private String medicineId;

            public String getBanner1() {
                return banner1;
            }

            public void setBanner1(String banner1) {
                this.banner1 = banner1;
            }

            public String getOfferTitle() {
                return offerTitle;
            }

            public void setOfferTitle(String offerTitle) {
                this.offerTitle = offerTitle;
            }

            public String getModule() {
                return module;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public String getSlug() {
                return slug;
            }

            public void setSlug(String slug) {
                this.slug = slug;
            }

            public String getCachingRequired() {
                return cachingRequired;
            }

            public void setCachingRequired(String cachingRequired) {
                this.cachingRequired = cachingRequired;
            }

            public String getShareRequired() {
                return shareRequired;
            }

            public void setShareRequired(String shareRequired) {
                this.shareRequired = shareRequired;
            }

            public String getShareText() {
                return shareText;
            }

            public void setShareText(String shareText) {
                this.shareText = shareText;
            }

            public String getMedicineId() {
                return medicineId;
            }

            public void setMedicineId(String medicineId) {
                this.medicineId = medicineId;
            }
        }

        /**
         * Blog item with an id and image reference from the JSON plus one flag that the JSON only
         * fills if it carries a matching key.
         */
        public static class BlogResultsBean {
            @SerializedName("id")
            private String id;
            @SerializedName("blog_image")
            private String blogImage;
            /**
             * Has no SerializedName, so under Gson's default naming it binds to a JSON key named
             * last; absent that key it stays false, and it can be set after parsing through
             * setLast.
             */
            private boolean last;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBlogImage() {
                return blogImage;
            }

            public void setBlogImage(String blogImage) {
                this.blogImage = blogImage;
            }

            public boolean getLast() {
                return last;
            }

            public void setLast(boolean last) {
                this.last = last;
            }
        }

        /**
         * Four strings for the puzzle section; each SerializedName must match the reply's key
         * character for character, including dahboard_puzzle_header, or that field stays null.
         */
        public static class PuzzleResultBean {
            @SerializedName("dahboard_puzzle_header")
            private String dahboardPuzzleHeader;
            @SerializedName("puzzle_banner_pic")
            private String puzzleBannerPic;
            /**
             * Contest and server times come in the same object as raw text; any comparison between
             * them must parse both with one format, and nothing here does so.
             */
            @SerializedName("contest_date_time")
            private String contestDateTime;
            @SerializedName("server_date_time")
            private String serverDateTime;

            public String getDahboardPuzzleHeader() {
                return dahboardPuzzleHeader;
            }

            public void setDahboardPuzzleHeader(String dahboardPuzzleHeader) {
                this.dahboardPuzzleHeader = dahboardPuzzleHeader;
            }

            public String getPuzzleBannerPic() {
                return puzzleBannerPic;
            }

            public void setPuzzleBannerPic(String puzzleBannerPic) {
                this.puzzleBannerPic = puzzleBannerPic;
            }

            public String getContestDateTime() {
                return contestDateTime;
            }

            public void setContestDateTime(String contestDateTime) {
                this.contestDateTime = contestDateTime;
            }

            public String getServerDateTime() {
                return serverDateTime;
            }

            public void setServerDateTime(String serverDateTime) {
                this.serverDateTime = serverDateTime;
            }
        }

        /**
         * All three values are strings; rateOnLastOrder in particular is text, not a boolean, so
         * callers must compare its value and handle null.
         */
        public static class RatingDetailsBean {
            @SerializedName("rate_on_last_order")
            private String rateOnLastOrder;
            /**
             * Kept as text and passed through as received; this class does not tie it to
             * OrderdetailsBean.id, so the two may differ.
             */
            @SerializedName("order_id")
            private String orderId;
            @SerializedName("pharmacy_name")
            private String pharmacyName;

            public String getRateOnLastOrder() {
                return rateOnLastOrder;
            }

            public void setRateOnLastOrder(String rateOnLastOrder) {
                this.rateOnLastOrder = rateOnLastOrder;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }
        }

        /**
         * Single order summary with an id and two display strings; the whole object is null when
         * the reply carries no orderdetails key.
         */
        public static class OrderdetailsBean {
            @SerializedName("id")
            private String id;
            /**
             * Display text sent ready to show; this class does not map it from any status code.
             */
            @SerializedName("order_status_display")
            private String orderStatusDisplay;
            @SerializedName("order_description")
            private String orderDescription;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderStatusDisplay() {
                return orderStatusDisplay;
            }

            public void setOrderStatusDisplay(String orderStatusDisplay) {
                this.orderStatusDisplay = orderStatusDisplay;
            }

            public String getOrderDescription() {
                return orderDescription;
            }

            public void setOrderDescription(String orderDescription) {
                this.orderDescription = orderDescription;
            }
        }
    }
}
