package session

import ceui.lisa.activities.Shaft
import java.util.UUID

/**
 * Holds the current [AuthSession]. [version] goes up with each change, so a refresh publishes
 * its result only over the session that it started from.
 */
object SessionManager {

    @JvmField
    val lock = Any()

    @Volatile
    var version = 0L
        private set

    private var current: AuthSession? = null

    fun currentSession(): AuthSession? = synchronized(lock) { current }

    fun currentAccessToken(): String? = currentSession()?.accessToken()

    fun attemptJournal(): AttemptJournal = AttemptJournal

    /** Makes [session] current unless the session changed since [expectedVersion]; null then. */
    fun publish(session: AuthSession, expectedVersion: Long): AuthSession? = synchronized(lock) {
        if (version != expectedVersion) return null
        current = session
        version++
        session
    }

    /** Drops the current session when it is [sessionId]. */
    fun invalidate(sessionId: String) = synchronized(lock) {
        if (current?.sessionId() == sessionId) {
            current = null
            version++
        }
    }

    /** Refresh attempts, recorded in the app's store before the network call. */
    object AttemptJournal {
        /** Records an attempt for the session's generation and gives its token. */
        fun beginAttempt(generation: Long, sessionId: String): String {
            val token = UUID.randomUUID().toString()
            val recorded = Shaft.getPrefs().encode("auth_refresh_attempt", "$sessionId:$generation:$token")
            check(recorded) { "refresh attempt not recorded" }
            return token
        }
    }
}
