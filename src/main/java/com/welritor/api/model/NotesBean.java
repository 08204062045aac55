/*
 * Gson model of one note with its highlight text; CheckoutResponse parses its notes list into
 * these, and absent keys stay null.
 */
package com.welritor.api.model;

import com.google.gson.annotations.SerializedName;

public class NotesBean {
    @SerializedName("note")
    private String note;
    @SerializedName("highlight")
    private String highlight;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }
}
