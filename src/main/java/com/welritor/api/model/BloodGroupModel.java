/*
 * Pairs a blood group label with a selection flag, mapped to the JSON keys bloo_group and
 * seleccted.
 */
package com.welritor.api.model;

import com.google.gson.annotations.SerializedName;

public class BloodGroupModel {

    @SerializedName("bloo_group")
    private String blooGroup;
    @SerializedName("seleccted")
    private boolean seleccted=false;

    /**
     * With no no-argument constructor, Gson creates instances without running field initializers,
     * so seleccted then relies on the boolean default.
     */
    public BloodGroupModel(String blooGroup, boolean seleccted){
        this.blooGroup=blooGroup;
        this.seleccted=seleccted;
    }
    public String getBlooGroup() {
        return blooGroup;
    }

    public void setBlooGroup(String blooGroup) {
        this.blooGroup = blooGroup;
    }

    public boolean isSeleccted() {
        return seleccted;
    }

    public void setSeleccted(boolean seleccted) {
        this.seleccted = seleccted;
    }
}
