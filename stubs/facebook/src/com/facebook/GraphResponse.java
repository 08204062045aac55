// Local stand-in for the Facebook SDK's GraphResponse: carries the JSON answer, or null when
// there is no signed-in stand-in account.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return "{Response: " + (jsonObject != null ? jsonObject.toString() : "error: not signed in") + "}";
    }
}
