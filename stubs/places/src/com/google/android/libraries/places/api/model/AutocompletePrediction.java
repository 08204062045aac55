// Local stand-in for the Places SDK (not served here): one autocomplete match from the local
// catalogue (stubs/places/places.json): primary text = name, secondary = address.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primary;
    private final String secondary;
    private final String query;

    /** Built by the local PlacesClient; query is the text that matched, styled by the getters. */
    public AutocompletePrediction(String placeId, String primary, String secondary, String query) {
        this.placeId = placeId;
        this.primary = primary;
        this.secondary = secondary;
        this.query = query;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The place's name; with a style, each occurrence of the query is styled. */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primary, matchStyle);
    }

    /** The place's address; with a style, each occurrence of the query is styled. */
    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondary, matchStyle);
    }

    /** "name, address"; with a style, each occurrence of the query is styled. */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(secondary.isEmpty() ? primary : primary + ", " + secondary, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle style) {
        SpannableString s = new SpannableString(text);
        if (style == null || query == null || query.isEmpty()) {
            return s;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        String q = query.toLowerCase(Locale.ROOT);
        for (int i = lower.indexOf(q); i >= 0; i = lower.indexOf(q, i + q.length())) {
            s.setSpan(CharacterStyle.wrap(style), i, i + q.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
