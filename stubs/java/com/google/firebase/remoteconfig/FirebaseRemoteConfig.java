// Stand-in for Firebase Remote Config (its server can't be reached from here). The remote values
// live in a JSON file of keys and values: stubs/remote_config.json under the working directory, or
// the file named by the system property "stubs.remote_config". fetchAndActivate reads that file
// each time and activates its values; it fails, like a fetch without network, when the file can't
// be read. Values not in the file read as "", 0 and false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private Map<String, String> activeValues = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null)
            instance = new FirebaseRemoteConfig();
        return instance;
    }

    private FirebaseRemoteConfig() {
    }

    /**
     * Every fetch reads the file afresh, so there is no minimum fetch interval to keep.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Answers true when the values read differ from the ones active before.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        File file = new File(System.getProperty("stubs.remote_config", "stubs/remote_config.json"));
        Map<String, String> fetched = new HashMap<>();
        try (Scanner scanner = new Scanner(file, "UTF-8")) {
            JSONObject json = new JSONObject(scanner.useDelimiter("\\A").next());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, json.getString(key));
            }
        } catch (Exception e) {
            return Tasks.forException(new FirebaseException("Fetch failed: " + file + " could not be read", e));
        }
        boolean activated = !fetched.equals(activeValues);
        activeValues = fetched;
        return Tasks.forResult(activated);
    }

    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
