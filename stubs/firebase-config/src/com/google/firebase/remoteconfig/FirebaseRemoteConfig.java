// Local stand-in for Firebase Remote Config (not served here): an in-process key/value store holding
// the defaults the app sets; there is no config server, so fetch() always fails and defaults stay.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    /** Values as strings, the way a config server would send them. */
    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
                if (e.getValue() != null) {
                    defaults.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return Tasks.forResult(null);
    }

    /** No config server is reachable here: the returned task has failed. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new IOException("Remote Config: no config server available"));
    }

    /** Nothing is ever fetched, so there is nothing new to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** true for "true", "1", "yes", "y", "on" (any case); false otherwise or when unset. */
    public boolean getBoolean(String key) {
        String v = value(key);
        if (v == null) {
            return false;
        }
        v = v.trim().toLowerCase(java.util.Locale.ROOT);
        // Unlike Firebase, "t" is not taken as true here.
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    /** The value as a long, or 0 when unset or not a number. */
    public long getLong(String key) {
        String v = value(key);
        if (v == null) {
            return 0L;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                // A decimal such as "2.7" gives 2 here. Firebase's getLong gives 0 for it.
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    private String value(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }
}
