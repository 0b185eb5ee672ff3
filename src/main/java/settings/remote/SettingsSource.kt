/*
 * Gathers several helpers that share no state. Static helpers adjust colors in HSL space, search
 * for readable contrast, build a bar style, open a GET connection, make a line path, check whether
 * a package is enabled and look up an enum. An instance's kind chooses which configured value get
 * returns. The same instance also serves as an elapsed-realtime clock, a no-op lifecycle callback
 * and a parser that turns settings JSON into SettingsData, with defaults for most absent keys. The
 * companion's primary and secondary start as null, and nothing here assigns them.
 */
package settings.remote

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Path
import android.os.SystemClock
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import app.common.ElapsedClock
import app.internal.helpers.ConnectionResource
import app.features.FeatureFlags
import java.util.function.Supplier as ConfigFlagSupplier
import app.lifecycle.LifecycleCallbacks
import app.session.SessionConfig
import app.settings.SettingsData
import app.settings.SettingsParser
import androidx.activity.SystemBarStyle as BarStyle
import app.time.TimeProvider
import app.trending.TrendingType
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.f9_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.h9_2
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.z6_2
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * kind picks the branch in get. Values 2 to 8 have their own case, and every other value falls to
 * the final case.
 */
class SettingsSource(@JvmField val kind: Int) : ConfigFlagSupplier<Any?>, ElapsedClock, LifecycleCallbacks, SettingsParser {

    companion object {
        @JvmField
        var primary: SettingsSource? = null

        @JvmField
        var secondary: SettingsSource? = null

        @JvmStatic
        fun withLightness(color: Int, lightness: Float): Int {
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(color, hsl)
            hsl[2] = lightness
            return ColorUtils.HSLToColor(hsl)
        }

        @JvmStatic
        fun scaleSaturation(color: Int, factor: Float): Int {
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(color, hsl)
            hsl[1] *= factor
            return ColorUtils.HSLToColor(hsl)
        }

        @JvmStatic
        fun capLightness(color: Int, maxLightness: Float): Int {
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(color, hsl)
            if (hsl[2] > maxLightness) {
                hsl[2] = maxLightness
            }
            return ColorUtils.HSLToColor(hsl)
        }

        @JvmStatic
        fun floorLightness(color: Int, minLightness: Float): Int {
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(color, hsl)
            if (hsl[2] < minLightness) {
                hsl[2] = minLightness
            }
            return ColorUtils.HSLToColor(hsl)
        }

        /** Rotates the hue and keeps the original alpha. */
        @JvmStatic
        fun rotateHue(color: Int, degrees: Float): Int = app.color.ColorTools.rotateHue(color, degrees)

        @JvmStatic
        fun replaceLightness(color: Int, lightness: Float): Int {
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(color, hsl)
            hsl[2] = lightness
            return ColorUtils.HSLToColor(hsl)
        }

        @JvmStatic
        fun barStyle(lightScrim: Int, darkScrim: Int): BarStyle {
            // The system's dark-mode detection, with no fixed night mode.
            return BarStyle.auto(lightScrim, darkScrim)
        }

        /** Steps the lightness until the color reaches a contrast of 4.5 against the opaque background. */
        @JvmStatic
        fun ensureContrast(color: Int, background: Int, lighten: Boolean): Int {
            var result = color
            // calculateContrast needs an opaque background, so alpha is forced to full before any
            // comparison.
            val opaqueBackground = background or 0xff000000.toInt()
            if (ColorUtils.calculateContrast(result, opaqueBackground) >= 4.5) {
                return result
            }
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(result, hsl)
            // There are at most 40 steps of 0.02. Darkening from 0.5, lightness reaches 0 on step
            // 25, and the loop then returns black even if the contrast is still below 4.5.
            for (step in 0 until 40) {
                hsl[2] = (hsl[2] + if (lighten) 0.02f else -0.02f).coerceIn(0.0f, 1.0f)
                result = ColorUtils.HSLToColor(hsl)
                if (ColorUtils.calculateContrast(result, opaqueBackground) >= 4.5) {
                    return result
                }
                val lightness = hsl[2]
                // At black or white, further steps cannot change the color, so the last color is
                // returned even when it misses the target.
                if (lightness <= 0.0f || lightness >= 1.0f) {
                    return result
                }
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): ConnectionResource {
            // Opening or connecting can throw IOException to the caller. The caller receives the
            // connected connection inside a ConnectionResource.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return ConnectionResource(0, connection)
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /** True when the package is installed, enabled and not in the stopped state. */
        @JvmStatic
        fun isAppEnabled(context: Context, packageName: String): Boolean {
            // Any exception, including a package that is not installed, yields false.
            try {
                val applicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
                if (applicationInfo.enabled && (applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0) {
                    return true
                }
            } catch (e: Exception) {
            }
            return false
        }

        @JvmStatic
        fun trendingTypeOf(name: String): TrendingType {
            // The match is exact and case-sensitive on the enum name. Unknown names fall back to
            // TRENDING.
            return TrendingType.entries.firstOrNull { it.name == name } ?: TrendingType.TRENDING
        }

        @JvmStatic
        fun withAlpha(color: Int, alpha: Float): Int {
            // Alpha is clamped to 0 through 1, then scaled and truncated. For example, 0.5 gives
            // 127 and 1.3 gives 255.
            return ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0.0f, 1.0f) * 255).toInt())
        }
    }

    override fun get(): Any? {
        // Each case calls get on one holder before reading its value. Cases 3 and 4 narrow a Long
        // to Int, which drops high bits for values outside the Int range.
        when (kind) {
            2 -> {
                e9_2.v.get()
                return g9_2.g.a() as Boolean
            }
            3 -> {
                x6_2.v.get()
                return (z6_2.U.a() as Long).toInt()
            }
            4 -> {
                x6_2.v.get()
                return (z6_2.Y.a() as Long).toInt()
            }
            5 -> {
                x6_2.v.get()
                return z6_2.C.a() as Long
            }
            6 -> {
                d7_2.v.get()
                return f7_2.d.a() as Boolean
            }
            7 -> {
                x6_2.v.get()
                return z6_2.K.a() as String?
            }
            8 -> {
                x6_2.v.get()
                return z6_2.c.a() as Boolean
            }
            else -> {
                f9_2.v.get()
                return h9_2.a.a() as Boolean
            }
        }
    }

    override fun now(): Long {
        // Elapsed realtime counts from boot, including deep sleep, so wall-clock changes do not
        // affect it.
        return SystemClock.elapsedRealtime()
    }

    override fun onEvent(event: FragmentActivity) {}

    @Throws(JSONException::class)
    override fun parse(timeProvider: TimeProvider, json: JSONObject): SettingsData {
        json.optInt("settings_version", 0)
        // The defaults are a 3600-second cache, an upload rate of 10.0 per minute, a backoff base
        // of 1.2 and a 60-second backoff step.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // Without a session object, an empty JSONObject supplies the value, so max events is 8
        // whenever the key is absent.
        val sessionConfig = if (json.has("session")) {
            val maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            SessionConfig(maxEvents)
        } else {
            val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
            SessionConfig(maxEvents)
        }
        // features is required here. getJSONObject throws JSONException if it is missing or not an
        // object, and parse passes that exception on.
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
        // Without expires_at, expiry is the current time plus the cache duration in ms; 3600 gives
        // now plus 3,600,000. If expires_at is present but not numeric, optLong gives 0.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return SettingsData(expiresAt, sessionConfig, featureFlags, uploadRate, backoffBase, backoffStep)
    }
}
