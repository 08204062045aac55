/*
 * Carries a cart's medicine lines and prescription lines, each list read from its own JSON key,
 * alongside the inherited status fields.
 */
package com.welritor.api.model;

import com.google.gson.annotations.SerializedName;
import com.welritor.api.response.CommonResponse;

import java.util.ArrayList;

public class CartProductListModel extends CommonResponse {
    @SerializedName("medicine_details")
    public ArrayList<MedicineListModel> listMedicineListModel;

    @SerializedName("prescription_details")
    public ArrayList<PrescriptionListModel> listPrescriptionListModel;

}
