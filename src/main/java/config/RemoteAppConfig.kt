package config

import ceui.lisa.activities.Shaft
import com.tencent.mmkv.MMKV

/** The app's switches that its own server can turn, kept in their own store. */
class RemoteAppConfig {

    /** Whether cloud translation is offered. */
    @Volatile
    var cloudTranslateEnabled = true

    fun store(): MMKV = MMKV.mmkvWithID("remote_app_config")

    companion object {
        @JvmField
        val INSTANCE = RemoteAppConfig()
    }
}

/** The application's remote config. */
val Shaft.remoteAppConfig: RemoteAppConfig
    get() = RemoteAppConfig.INSTANCE
