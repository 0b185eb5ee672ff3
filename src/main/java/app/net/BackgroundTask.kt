/*
 * Runs one of several unrelated background jobs behind a single Callable, chosen by the integer
 * kind given at construction. Each branch casts arg to the type it needs and returns its own kind
 * of result: a Boolean from the crash-marker check, parsed settings or null, an Int alarm id, a
 * decoded proto message, an AuthResult, or a list of addresses. The branches share no state. The
 * caller must pair each kind with the matching arg, or the cast throws ClassCastException.
 */
package app.net

import android.net.Uri
import android.util.Log
import androidx.work.impl.WorkDatabase
import app.ai.upscale.HttpRequest
import androidx.work.impl.model.Preference as PreferenceEntry
import app.alarm.AlarmHolder
import app.config.RequestData
import app.crash.CrashlyticsLog
import app.proto.ProtoReader
import app.scheduler.SettingsTask
import app.store.MarkerStore
import app.store.SettingsCache
import app.task2.SettingsSpec
import auth.AuthClient
import auth.AuthResult
import auth.MissingCode as MissingCodeError
import auth.MissingVerifierError
import auth.OAuthUtils
import auth.Success as SuccessResult
import ceui.lisa.activities.OutWakeActivity
import com.google.android.gms.internal.measurement.k4
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

/**
 * kind selects the branch in call(). Values 0 to 4 pick specific jobs, and every other value,
 * negative ones included, runs the DNS lookup. arg is read only by the branch that kind selects.
 */
class BackgroundTask(@JvmField val kind: Int, @JvmField val arg: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
        val job = (arg as HitSpanHolder).hit
        CrashlyticsLog.latch()
        val marker = job.marker
        val markerStore = marker.v as MarkerStore
        val markerName = marker.k as String
        // When the marker file exists, it is deleted and the result is true. Otherwise the result
        // is true only when there is a first recorded scope and the policy reports it changed. No
        // recorded scopes gives false.
        val result: Boolean = if (!File(markerStore.dir as File, markerName).exists()) {
            val recordedScopes = (job.sessionRecorder.store as SettingsCache).getRecordedScopes()
            var recordedScope: String? = null
            if (!recordedScopes.isEmpty()) {
                recordedScope = recordedScopes.first() as String
            }
            recordedScope != null && job.policy.isActiveScopeChanged(recordedScope)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Found previous crash marker.", null)
            }
            val store = marker.v as MarkerStore
            // The result of delete is not checked, so the branch returns true whether or not the
            // file was removed.
            File(store.dir as File, markerName).delete()
            true
        }
        return result
    }
    1 -> {
        val repository = (arg as k4).v as SettingsTask
        val spec = repository.spec as SettingsSpec
        val requestData = repository.requestData as RequestData
        val url = spec.url
        CrashlyticsLog.checkBlocking()
        var settings: Any? = null
        // Only IOException is caught here. It is logged and the branch returns null, while any
        // other exception reaches the caller of call().
        try {
            val params = SettingsSpec.queryParams(requestData)
            val request = HttpRequest(url, params)
            request.header("User-Agent", "Crashlytics Android SDK/19.2.1")
            request.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN")
            SettingsSpec.applyHeaders(request, requestData)
            val requestMessage = "Requesting settings from $url"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", requestMessage, null)
            }
            val paramsMessage = "Settings query params were: $params"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", paramsMessage, null)
            }
            // settings stays null unless parseResponse returns normally.
            settings = spec.parseResponse(request.execute())
        } catch (ex: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", ex)
        }
        return settings
    }
    2 -> {
        val db = (arg as AlarmHolder).database as WorkDatabase
        // A null stored value counts as 0. For example, a stored 5 returns 5 and stores 6, and a
        // stored Int.MAX_VALUE returns Int.MAX_VALUE and stores 0.
        val stored = app.task.H(db).f("next_alarm_manager_id")
        val current = stored?.toInt() ?: 0
        // Wraps around to 0 once the id reaches Int.MAX_VALUE
        val nextValue = if (current != Int.MAX_VALUE) current + 1 else 0
        app.task.H(db).i(PreferenceEntry("next_alarm_manager_id", nextValue.toLong()))
        // The id handed out is the value from before the increment.
        return current
    }
    3 -> {
        return ProtoReader.decode(arg as ByteArrayInputStream, null)
    }
    4 -> {
        val uri = arg as Uri
        val tag = OutWakeActivity.TAG
        val client = OAuthUtils.lazyClient.value as AuthClient
        val storage = client.pkceStorage
        val code = uri.getQueryParameter("code")
        // There are three outcomes. With no code parameter the result is MissingCode, with the URI
        // in its message. With no saved PKCE verifier it is MissingVerifierError. Otherwise the
        // code and verifier are exchanged for a token with the authorization_code grant.
        val result: AuthResult = if (code == null) {
            MissingCodeError("No 'code' query parameter in callback URI: $uri")
        } else {
            val verifier = (storage.unwrap as MMKV).decodeString("pixiv_oauth_pkce_verifier")
            if (verifier == null) {
                MissingVerifierError()
            } else {
                val tokenResult = client.requestToken(
                    "authorization_code",
                    code,
                    verifier,
                    clientId = client.config.clientId
                )
                // The verifier is removed only after a successful exchange, and any other result
                // leaves it in MMKV under the same key.
                if (tokenResult is SuccessResult) {
                    (storage.unwrap as MMKV).removeValueForKey("pixiv_oauth_pkce_verifier")
                }
                tokenResult
            }
        }
        return result
    }
    else -> {
        val hostname = arg as String
        // getAllByName can throw NullPointerException. It is rethrown as UnknownHostException with
        // the original as its cause, so callers get an IOException subtype, as for other lookup
        // failures.
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                .apply { initCause(e) }
        }
    }
        }
    }
}
