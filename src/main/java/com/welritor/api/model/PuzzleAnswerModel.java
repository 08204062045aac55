/*
 * Holds a text value and its type, mapped to the JSON keys String and type.
 */
package com.welritor.api.model;

import com.google.gson.annotations.SerializedName;

public class PuzzleAnswerModel {

    @SerializedName("String")
    private String String;
    @SerializedName("type")
    private String type;

    public PuzzleAnswerModel(String string, String type){
        // The field named String hides the type name here, so this bare assignment sets the field
        // from the parameter.
        String=string;
        this.type=type;
    }

    public String getString() {
        return String;
    }

    public void setString(String String) {
        this.String = String;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
