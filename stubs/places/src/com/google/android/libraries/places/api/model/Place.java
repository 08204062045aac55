// Local stand-in for the Places SDK (not served here): a place fetched from the local catalogue
// (stubs/places/places.json); only the fields asked for in the request are filled.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    /**
     * Only three of the SDK's fields.
     */
    public enum Field {
        ID,
        LAT_LNG,
        ADDRESS
    }

    private final LatLng latLng;

    /** Built by the local PlacesClient; latLng is null when LAT_LNG was not requested. */
    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
