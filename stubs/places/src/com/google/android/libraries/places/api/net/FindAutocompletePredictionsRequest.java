// Local stand-in for the Places SDK (not served here): an autocomplete query for the local PlacesClient.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

public final class FindAutocompletePredictionsRequest {

    private final String query;
    private final String country;

    private FindAutocompletePredictionsRequest(Builder b) {
        this.query = b.query;
        this.country = b.country;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    /** ISO country code the results are limited to, or null for any country. */
    public String getCountry() {
        return country;
    }

    public static final class Builder {
        private String query;
        private String country;

        private Builder() {
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        /** Accepted; the local catalogue has no billing sessions. */
        public Builder setSessionToken(AutocompleteSessionToken token) {
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
