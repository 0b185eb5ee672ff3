/*
 * Implements a bound function reference whose invoke runs one of fourteen branches chosen by k,
 * each casting the bound receiver to the type it needs. The branches cover a Room close callback,
 * back-dispatcher callback updates, choosing download roots from settings, thread checks, a theme
 * background color, access-token lookup, a guarded session refresh, turning off cloud translation
 * for the current user, and opening an attach-by-id input dialog. Several branches only cast the
 * receiver and work from global state in Shaft, SessionManager or AccountState. Any k outside 0
 * through 12 opens the dialog.
 */
package androidx.room

import session.SessionHolder as AccountState
import actions.CloudTranslateAction
import actions.DialogInputAction
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.widget.TextView
import ceui.lisa.activities.Shaft
import ceui.pixiv.download.config.DownloadLocation
import ceui.pixiv.download.config.DownloadRoots
import ceui.pixiv.pshaft.R
import dialogs.DialogActions
import download.DownloadLocationProvider
import plaza.PlazaComposeFragment
import session.AuthApiHolder
import session.AuthSession
import session.RefreshRequest
import session.SessionManager
import tasks.SuspendStringTask
import translate.CloudTranslate
import config.remoteAppConfig
import ui.ThemedBackground

class k0_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    private val k: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), () -> Any? {

    /**
     * Side-effect branches yield Unit explicitly because invoke returns Any?; a receiver of the
     * wrong type throws ClassCastException.
     */
    override operator fun invoke(): Any? {
        return when (k) {
            0 -> {
                RoomLambdaParts.onClosed(receiver as RoomDatabase)
                Unit
            }
            1 -> {
                androidx.activity.ActivityParts.updateEnabledCallbacks(receiver as androidx.activity.OnBackPressedDispatcher)
                Unit
            }
            2 -> {
                androidx.activity.ActivityParts.updateEnabledCallbacks(receiver as androidx.activity.OnBackPressedDispatcher)
                Unit
            }
            3 -> {
                receiver as DownloadLocationProvider
                // Images go to the chosen tree when one is set and parses, else to MediaStore
                val settings = Shaft.sSettings
                // Tree mode needs storageMode() == 1 and a non-null tree URI for which si.n_2.G0
                // is false; every other case uses the MediaStore Images collection.
                val imageLocation: DownloadLocation =
                    if (settings != null && settings.storageMode() == 1 &&
                        settings.treeUri().let { it != null && !si.n_2.G0(it) }
                    ) {
                        // If parsing or building the TreeUri throws, runCatching falls back to
                        // MediaStore Images as well.
                        runCatching<DownloadLocation> {
                            DownloadLocation.TreeUri(Uri.parse(settings.treeUri()))
                        }.getOrElse {
                            DownloadLocation.MediaStore(DownloadLocation.MediaStore.Collection.Images)
                        }
                    } else {
                        DownloadLocation.MediaStore(DownloadLocation.MediaStore.Collection.Images)
                    }
                // Non-image files share the tree when one was chosen; otherwise they go to
                // MediaStore Downloads, so with storageMode 0 the roots are Images and Downloads.
                val otherLocation: DownloadLocation = if (imageLocation is DownloadLocation.TreeUri) {
                    imageLocation
                } else {
                    DownloadLocation.MediaStore(DownloadLocation.MediaStore.Collection.Downloads)
                }
                DownloadRoots.of(imageLocation, otherLocation)
            }
            4 -> {
                receiver as AccountState
                // Passes Dispatchers.IO and a SuspendStringTask to vi.a0_2.C and casts the result
                // to String; the receiver itself is not used.
                vi.a0_2.C(kotlinx.coroutines.Dispatchers.IO, SuspendStringTask(2, null)) as String
            }
            5 -> {
                receiver as jf.d_2
                si.n_2.v0(
                    (Thread.currentThread().name),
                    "Firebase Background Thread #",
                    false
                )
            }
            6 -> {
                receiver as jf.d_2
                si.n_2.v0(
                    (Thread.currentThread().name),
                    "Firebase Blocking Thread #",
                    false
                )
            }
            7 -> {
                receiver as jf.d_2
                // True on any thread other than the main looper's thread.
                Looper.getMainLooper().isCurrentThread.not()
            }
            8 -> {
                receiver as ThemedBackground
                // The preference defaults to true, so an unset c_bg_dark yields -1.
                if (Shaft.getPrefs().getBoolean("c_bg_dark", true)) -1 else -13421773
            }
            9 -> (receiver as SessionManager).currentAccessToken()
            10 -> {
                receiver as SessionManager
                // Session and version are read together under SessionManager.lock, so the version
                // later given to publish belongs to this snapshot; with no session, invoke returns
                // null at once.
                val (session, version) = synchronized(SessionManager.lock) {
                    val current = SessionManager.currentSession() ?: return null
                    current to SessionManager.version
                }
                val uid = AccountState.currentUserId()
                // A session not owned by the current user id is not refreshed, and the branch
                // returns null.
                if (session.isOwnedBy(uid)) {
                    Log.d("SafeAuth", "session refresh started uid=$uid generation=${session.generation()}")
                    // The attempt is recorded before any network call is made
                    val attempt = runCatching {
                        val journal = SessionManager.attemptJournal()
                        val sessionId = session.sessionId()
                        journal.beginAttempt(session.generation(), sessionId)
                    }
                    // If beginAttempt throws, the failure is logged and no request is sent, since
                    // attemptToken stays null.
                    val error = attempt.exceptionOrNull()
                    if (error != null) {
                        Log.w(
                            "SafeAuth",
                            "refresh stopped before network; attempt was not durable generation=${session.generation()}",
                            error
                        )
                    }
                    val attemptToken = attempt.getOrNull()
                    if (attemptToken != null) {
                        try {
                            val api = AuthApiHolder.api.value
                            val refreshToken = session.refreshToken()
                            val installationId = session.installationId()
                            // The attempt token from the journal is sent together with the
                            // snapshot session's refresh token and installation id.
                            val response = api.refresh(attemptToken, RefreshRequest(refreshToken, installationId)).execute()
                            if (response.isSuccessful) {
                                val body = response.body()
                                val refreshed = if (body != null) {
                                    AuthSession.fromEnvelope(body, session.accountKey(), session.installationId())
                                } else {
                                    null
                                }
                                // The reply is accepted only for the same session id and a
                                // strictly higher generation: with old generation 5, a reply of 6
                                // is published, while 5 or 4 is logged as invalid.
                                if (refreshed != null && refreshed.sessionId() == session.sessionId() &&
                                    refreshed.generation() > session.generation()
                                ) {
                                    // publish receives the version read under the lock; a null
                                    // result falls through to return null without a log line.
                                    val published = SessionManager.publish(refreshed, version)
                                    if (published != null) {
                                        Log.d(
                                            "SafeAuth",
                                            "session refresh published uid=$uid generation=${published.generation()}"
                                        )
                                        return published.accessToken()
                                    }
                                } else {
                                    Log.w(
                                        "SafeAuth",
                                        "refresh returned an invalid envelope uid=$uid oldGeneration=${session.generation()}"
                                    )
                                }
                            } else {
                                val errorBody = response.errorBody()?.string() ?: ""
                                Log.w("SafeAuth", "session refresh rejected uid=$uid status=${response.code()}")
                                // Only a 400 response whose error body is checked by si.n_2.v0
                                // against invalid_grant or token_reuse_detected invalidates the
                                // session; other rejections keep it.
                                if (response.code() == 400 && (si.n_2.v0(errorBody, "invalid_grant", false) ||
                                            si.n_2.v0(errorBody, "token_reuse_detected", false))
                                ) {
                                    SessionManager.invalidate(session.sessionId())
                                }
                            }
                        } catch (e: Throwable) {
                            // Any throwable from the request or from parsing is logged as
                            // transient and leaves the session as it was.
                            Log.w(
                                "SafeAuth",
                                "session refresh failed transiently uid=$uid generation=${session.generation()}",
                                e
                            )
                        }
                    }
                }
                // Every path except a successful publish ends here with null.
                null
            }
            11 -> {
                (receiver as y5.d_2).f()
                Unit
            }
            12 -> {
                receiver as CloudTranslateAction
                val shaft = Shaft.instance
                if (shaft != null) {
                    val config = (shaft.applicationContext as Shaft).remoteAppConfig
                    val uid = AccountState.currentUserId()
                    if (uid == AccountState.currentUserId()) {
                        // The in-memory flag is turned off before the per-user store write, so it
                        // stays off even when that write throws, which runCatching swallows.
                        config.cloudTranslateEnabled = false
                        runCatching {
                            config.store().putBoolean("cloud_translate_enabled_$uid", false)
                        }
                        timber.log.Timber.tag("RemoteAppConfig")
                        CloudTranslate.onDisabled(uid)
                    }
                }
                Unit
            }
            else -> {
                val fragment = receiver as PlazaComposeFragment
                // requireContext throws if the fragment is not attached to a context.
                val context: Context = fragment.requireContext()
                val d = o8.d_2(context)
                d.h(R.string.plaza_attach_illust_by_id)
                val s = fragment.getString(R.string.plaza_attach_illust_id_hint)
                val h: TextView = d.h
                // The hint string is set on the dialog's TextView field h together with its input
                // type.
                h.hint = s
                h.inputType = 2
                // Cancel uses DialogActions(24), while OK gets a DialogInputAction holding the
                // dialog and the fragment; d.i() is called only after both buttons are added.
                d.a(R.string.plaza_delete_cancel, 1, DialogActions(24))
                d.a(android.R.string.ok, 1, DialogInputAction(d, 3, fragment))
                d.i()
                Unit
            }
        }
    }

}
