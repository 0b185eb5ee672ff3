// Stand-in for the crash-reporting SDK's settings JSON transform (Firebase Crashlytics'
// SettingsJsonTransform), which no served package holds.
package app.settings;

import app.time.TimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads crash-reporting settings from their JSON. */
public interface SettingsParser {
    SettingsData parse(TimeProvider timeProvider, JSONObject json) throws JSONException;
}
