package state

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.MutableStateFlow

/** The app-wide state that the Application follows. */
class AppState {

    /** One value of the app-wide state. */
    data class Snapshot(val nightMode: Int)

    val flow = MutableStateFlow(Snapshot(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM))

    companion object {
        private val instance = AppState()

        @JvmStatic
        fun get(): AppState = instance

        /** Applies [nightMode] to the whole app. */
        @JvmStatic
        fun apply(app: Application, nightMode: Int) {
            if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
                AppCompatDelegate.setDefaultNightMode(nightMode)
            }
        }
    }
}
