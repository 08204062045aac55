// Local stand-in for the Places SDK (not served here): searches the local place catalogue
// (stubs/places/places.json); obtained from Places.createClient.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    /** Places whose name or address contains the query (any case), limited to the request's country. */
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request);

    /** The place with the request's id; a failed task (ApiException) for an unknown id. */
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
