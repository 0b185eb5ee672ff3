// Thin class over WorkManager's PreferenceDao (the shipped build's name for it) of a work database.
package app.task

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference

class H(private val db: WorkDatabase) {
    /** The long value kept under [key], null when none is. */
    fun f(key: String): Long? = db.preferenceDao().getLongValue(key)

    /** Keeps [preference]. */
    fun i(preference: Preference) = db.preferenceDao().insertPreference(preference)
}
