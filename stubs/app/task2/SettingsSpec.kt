// Plain stand-in for the crash-reporting SDK's settings call (where the settings are asked for and
// how the request and its answer look), which no served package holds.
package app.task2

import android.util.Log
import app.ai.upscale.HttpRequest
import app.ai.upscale.HttpResponse
import app.config.RequestData
import org.json.JSONObject

/** The settings call at [url]. */
class SettingsSpec(val url: String) {

    /** The settings in the answer: its JSON when it succeeded (2xx), else null. */
    fun parseResponse(response: HttpResponse): JSONObject? {
        if (response.code !in 200..203) {
            Log.e("FirebaseCrashlytics", "Settings request failed; (status: ${response.code}) from $url")
            return null
        }
        return try {
            JSONObject(response.body ?: return null)
        } catch (e: Exception) {
            Log.w("FirebaseCrashlytics", "Failed to parse settings JSON from $url", e)
            null
        }
    }

    companion object {
        /** The query: the versions of the app and the installation's id. */
        @JvmStatic
        fun queryParams(data: RequestData): Map<String, String> = buildMap {
            put("build_version", data.buildVersion)
            put("display_version", data.displayVersion)
            put("instance", data.installationId)
        }

        /** The headers that name the app that asks. */
        @JvmStatic
        fun applyHeaders(request: HttpRequest, data: RequestData) {
            request.header("X-CRASHLYTICS-GOOGLE-APP-ID", data.googleAppId)
            request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            request.header("Accept", "application/json")
        }
    }
}
