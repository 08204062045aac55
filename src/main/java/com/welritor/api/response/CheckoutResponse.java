/*
 * Gson model for the checkout response, whose data gathers in one object the amounts, wallet and
 * promo figures, the user address, attached prescriptions, family members, medicines and notes.
 * Every amount is a String as sent, so any arithmetic or comparison needs parsing first, and each
 * key missing from the JSON leaves its field null, lists included. Nested parts reuse models where
 * they exist: AddressListModel for the address, PrescriptionListModel for prescriptions,
 * MedicineListModel for medicines and NotesBean for notes; the promo, family and medicine
 * groupings are declared here as nested classes.
 */
package com.welritor.api.response;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.model.AddressListModel;
import com.welritor.api.model.MedicineListModel;
import com.welritor.api.model.NotesBean;
import com.welritor.api.model.PrescriptionListModel;
import java.util.List;

public class CheckoutResponse extends CommonResponse {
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
         * The payable figures come in two pairs, with and without the pickup_ prefix, each with a
         * net and a plain value; this class stores all four independently and does not relate
         * them.
         */
        @SerializedName("netpayableamount")
        private String netpayableamount;
        @SerializedName("pickup_netpayableamount")
        private String pickupNetpayableamount;
        @SerializedName("payableamount")
        private String payableamount;
        @SerializedName("pickup_payableamount")
        private String pickupPayableamount;
        /**
         * saving_amount and cashback_amount are each read from their own key; this model derives
         * neither.
         */
        @SerializedName("saving_amount")
        private String savingAmount;
        /**
         * walletbalance and redeemwalletbalance are separate strings; nothing here checks one
         * against the other.
         */
        @SerializedName("walletbalance")
        private String walletbalance;
        @SerializedName("redeemwalletbalance")
        private String redeemwalletbalance;
        @SerializedName("subtotal")
        private String subtotal;
        @SerializedName("discount")
        private String discount;
        /**
         * Two promo discounts are parsed, net_promo_code_discount and promo_code_discount, beside
         * the plain discount; this model does not combine them.
         */
        @SerializedName("net_promo_code_discount")
        private String netPromoCodeDiscount;
        @SerializedName("promo_code_discount")
        private String promoCodeDiscount;
        /**
         * Read as sent like the other amounts; an absent key gives null, not zero, so callers must
         * handle null before parsing.
         */
        @SerializedName("cashback_amount")
        private String cashbackAmount;
        /**
         * A free-text string kept as sent; it is not tied to prescriptionDetails in this class.
         */
        @SerializedName("promo_code_notes_if_prescription_attached")
        private String promoCodeNotesIfPrescriptionAttached;
        /**
         * Null when the JSON has no promo_code_data object.
         */
        @SerializedName("promo_code_data")
        private PromoCodeDataBean promoCodeData;
        /**
         * Parsed into the same AddressListModel type that AddAddressActivity fills and returns.
         */
        @SerializedName("user_address")
        private AddressListModel userAddress;
        /**
         * Each entry parses into PrescriptionListModel; the list is null, not empty, when the key
         * is absent.
         */
        @SerializedName("prescription_details")
        private List<PrescriptionListModel> prescriptionDetails;
        /**
         * Each entry is a FamilyDetailsBean below; an empty JSON array gives an empty list, a
         * missing key null.
         */
        @SerializedName("family_details")
        private List<FamilyDetailsBean> familyDetails;
        /**
         * A single object holding two lists, not a list itself.
         */
        @SerializedName("medicine_details")
        private MedicineDetailsBean medicineDetails;
        /**
         * A list of NotesBean, each a note with its highlight.
         */
        @SerializedName("notes")
        private List<NotesBean> notes;

        public String getNetpayableamount() {
            return netpayableamount;
        }

        public void setNetpayableamount(String netpayableamount) {
            this.netpayableamount = netpayableamount;
        }

        public String getPickupNetpayableamount() {
            return pickupNetpayableamount;
        }

        public void setPickupNetpayableamount(String pickupNetpayableamount) {
            this.pickupNetpayableamount = pickupNetpayableamount;
        }

        public String getPayableamount() {
            return payableamount;
        }

        public void setPayableamount(String payableamount) {
            this.payableamount = payableamount;
        }

        public String getPickupPayableamount() {
            return pickupPayableamount;
        }

        public void setPickupPayableamount(String pickupPayableamount) {
            this.pickupPayableamount = pickupPayableamount;
        }

        public String getSavingAmount() {
            return savingAmount;
        }

        public void setSavingAmount(String savingAmount) {
            this.savingAmount = savingAmount;
        }

        public String getWalletbalance() {
            return walletbalance;
        }

        public void setWalletbalance(String walletbalance) {
            this.walletbalance = walletbalance;
        }

        public String getRedeemwalletbalance() {
            return redeemwalletbalance;
        }

        public void setRedeemwalletbalance(String redeemwalletbalance) {
            this.redeemwalletbalance = redeemwalletbalance;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getNetPromoCodeDiscount() {
            return netPromoCodeDiscount;
        }

        public void setNetPromoCodeDiscount(String netPromoCodeDiscount) {
            this.netPromoCodeDiscount = netPromoCodeDiscount;
        }

        public String getPromoCodeDiscount() {
            return promoCodeDiscount;
        }

        public void setPromoCodeDiscount(String promoCodeDiscount) {
            this.promoCodeDiscount = promoCodeDiscount;
        }

        public String getCashbackAmount() {
            return cashbackAmount;
        }

        public void setCashbackAmount(String cashbackAmount) {
            this.cashbackAmount = cashbackAmount;
        }

        public String getPromoCodeNotesIfPrescriptionAttached() {
            return promoCodeNotesIfPrescriptionAttached;
        }

        public void setPromoCodeNotesIfPrescriptionAttached(String promoCodeNotesIfPrescriptionAttached) {
            this.promoCodeNotesIfPrescriptionAttached = promoCodeNotesIfPrescriptionAttached;
        }

        public PromoCodeDataBean getPromoCodeData() {
            return promoCodeData;
        }

        public void setPromoCodeData(PromoCodeDataBean promoCodeData) {
            this.promoCodeData = promoCodeData;
        }

        public AddressListModel getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(AddressListModel userAddress) {
            this.userAddress = userAddress;
        }

        public List<PrescriptionListModel> getPrescriptionDetails() {
            return prescriptionDetails;
        }

        public void setPrescriptionDetails(List<PrescriptionListModel> prescriptionDetails) {
            this.prescriptionDetails = prescriptionDetails;
        }

        public List<FamilyDetailsBean> getFamilyDetails() {
            return familyDetails;
        }

        public void setFamilyDetails(List<FamilyDetailsBean> familyDetails) {
            this.familyDetails = familyDetails;
        }

        public MedicineDetailsBean getMedicineDetails() {
            return medicineDetails;
        }

        public void setMedicineDetails(MedicineDetailsBean medicineDetails) {
            this.medicineDetails = medicineDetails;
        }

        public List<NotesBean> getNotes() {
            return notes;
        }

        public void setNotes(List<NotesBean> notes) {
            this.notes = notes;
        }

        /**
         * Promo code details; isWalletRedeemable is a String, so its value is compared as text,
         * not read as a boolean.
         */
        public static class PromoCodeDataBean {
            @SerializedName("promo_code")
            private String promoCode;
            @SerializedName("title")
            private String title;
            @SerializedName("description")
            private String description;
            @SerializedName("is_wallet_redeemable")
            private String isWalletRedeemable;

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

            /**
             * Returns the raw string; callers decide which values count as redeemable.
             */
            public String getIsWalletRedeemable() {
                return isWalletRedeemable;
            }

            public void setIsWalletRedeemable(String isWalletRedeemable) {
                this.isWalletRedeemable = isWalletRedeemable;
            }
        }

        /**
         * Identifies a family member by patient_family_member_id, with name parts, relation and
         * picture kept as strings.
         */
        public static class FamilyDetailsBean {
            @SerializedName("patient_family_member_id")
            private String patientFamilyMemberId;
            @SerializedName("first_name")
            private String firstName;
            @SerializedName("last_name")
            private String lastName;
            @SerializedName("relation")
            private String relation;
            /**
             * Kept as the string the server sends; nothing here loads or checks it.
             */
            @SerializedName("profile_picture")
            private String profilePicture;

            public String getPatientFamilyMemberId() {
                return patientFamilyMemberId;
            }

            public void setPatientFamilyMemberId(String patientFamilyMemberId) {
                this.patientFamilyMemberId = patientFamilyMemberId;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public String getProfilePicture() {
                return profilePicture;
            }

            public void setProfilePicture(String profilePicture) {
                this.profilePicture = profilePicture;
            }
        }

        /**
         * Splits the medicines into the drug and otc lists, both parsed into MedicineListModel, so
         * one model type covers both groups.
         */
        public static class MedicineDetailsBean {
            @SerializedName("drug")
            private List<MedicineListModel> drug;
            @SerializedName("otc")
            private List<MedicineListModel> otc;

            public List<MedicineListModel> getDrug() {
                return drug;
            }

            public void setDrug(List<MedicineListModel> drug) {
                this.drug = drug;
            }

            public List<MedicineListModel> getOtc() {
                return otc;
            }

            public void setOtc(List<MedicineListModel> otc) {
                this.otc = otc;
            }
        }
    }
}
