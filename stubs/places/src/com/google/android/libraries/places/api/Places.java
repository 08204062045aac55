// Local stand-in for the Places SDK (not served here): initialize/createClient give a PlacesClient
// that answers from a small catalogue read from the classpath resource /places.json
// (stubs/places/places.json) instead of Google's servers.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {

    private static final String CATALOGUE = "/places.json";

    private static volatile boolean initialized;

    private Places() {
    }

    /** The API key is accepted and not used: the catalogue is local. */
    public static synchronized void initialize(Context context, String apiKey) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalClient();
    }

    /** One catalogue entry. */
    private static final class Entry {
        final String id;
        final String name;
        final String address;
        final String country;
        final LatLng latLng;

        Entry(JSONObject o) throws JSONException {
            id = o.getString("id");
            name = o.getString("name");
            address = o.optString("address", "");
            country = o.optString("country", "");
            latLng = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
        }
    }

    private static List<Entry> catalogue;

    /**
     * Unlike the SDK, which asks Google's servers, results come from this catalogue, parsed once
     * and then cached; a missing resource or bad JSON is not cached, so each later request tries
     * again and fails with INTERNAL_ERROR.
     */
    private static synchronized List<Entry> catalogue() throws IOException, JSONException {
        if (catalogue == null) {
            InputStream in = Places.class.getResourceAsStream(CATALOGUE);
            if (in == null) {
                throw new IOException("classpath resource " + CATALOGUE + " not found");
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream is = in) {
                byte[] b = new byte[8192];
                for (int n; (n = is.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            JSONArray arr = new JSONArray(new String(buf.toByteArray(), StandardCharsets.UTF_8));
            List<Entry> list = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                list.add(new Entry(arr.getJSONObject(i)));
            }
            catalogue = list;
        }
        return catalogue;
    }

    private static <T> Task<T> failure(int code, String message) {
        return Tasks.forException(new ApiException(new Status(code, message)));
    }

    private static final class LocalClient implements PlacesClient {

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : request.getQuery().trim();
            String q = query.toLowerCase(Locale.ROOT);
            String country = request.getCountry();
            List<Entry> all;
            try {
                all = catalogue();
            } catch (IOException | JSONException e) {
                return failure(CommonStatusCodes.INTERNAL_ERROR, "place catalogue: " + e.getMessage());
            }
            // Name matches first, then address-only matches, each in catalogue order.
            List<AutocompletePrediction> byName = new ArrayList<>();
            List<AutocompletePrediction> byAddress = new ArrayList<>();
            if (!q.isEmpty()) {
                for (Entry e : all) {
                    // The country filter runs here against each entry's country field rather than
                    // on a server; when a country is set, an entry with no country is dropped.
                    if (country != null && !country.isEmpty() && !country.equalsIgnoreCase(e.country)) {
                        continue;
                    }
                    AutocompletePrediction p = new AutocompletePrediction(e.id, e.name, e.address, query);
                    if (e.name.toLowerCase(Locale.ROOT).contains(q)) {
                        byName.add(p);
                    } else if (e.address.toLowerCase(Locale.ROOT).contains(q)) {
                        byAddress.add(p);
                    }
                }
            }
            byName.addAll(byAddress);
            return Tasks.forResult(new FindAutocompletePredictionsResponse(byName));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            List<Entry> all;
            try {
                all = catalogue();
            } catch (IOException | JSONException e) {
                return failure(CommonStatusCodes.INTERNAL_ERROR, "place catalogue: " + e.getMessage());
            }
            for (Entry e : all) {
                if (e.id.equals(request.getPlaceId())) {
                    // Only LAT_LNG is ever filled, unlike the SDK, whose Place carries every
                    // requested field; asking for ID or ADDRESS still gives a Place whose only
                    // field is the location, or null when LAT_LNG was not asked for.
                    boolean withLatLng = request.getPlaceFields().contains(Place.Field.LAT_LNG);
                    return Tasks.forResult(new FetchPlaceResponse(new Place(withLatLng ? e.latLng : null)));
                }
            }
            return failure(CommonStatusCodes.ERROR, "Place not found: " + request.getPlaceId());
        }
    }
}
