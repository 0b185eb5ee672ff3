package app.illust

import android.text.TextUtils
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.utils.LookupTables
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket
import java.util.Random

class WebSocketRequestHandler(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> {
                val name = first as String
                val enabled = third as Boolean
                // An empty name skips the lookup, but the success toast is still shown.
                if (!TextUtils.isEmpty(name)) {
                    val hashCode = name.hashCode()
                    val entry = AppDatabase.getAppDatabase(Shaft.sContext).appDao().findByHash(hashCode)
                    // A value is passed only when enabled and a row exists for the hash; otherwise
                    // null is passed.
                    LookupTables.update(name, if (enabled && entry != null) entry.tagJson else null, enabled)
                }
                SettingsSaver.showToast(R.string.operate_success)
                Unit
            }

            else -> {
                val client = first as OkHttpClient
                val original = second as Request
                val listener = third as WebSocketListener
                val webSocket = RealWebSocket(
                    TaskRunner.INSTANCE,
                    original,
                    listener,
                    Random(),
                    client.pingIntervalMillis.toLong(),
                    null,
                    client.minWebSocketMessageToCompress,
                )
                // connect refuses a caller-supplied 'Sec-WebSocket-Extensions' header (the socket
                // fails through its listener and no request is sent); otherwise it sends the
                // upgrade handshake (Upgrade, Connection, the socket's key, version 13,
                // permessage-deflate) with a client built from the original one, limited to HTTP/1.1
                // and without its event listener.
                webSocket.connect(client)
                // The socket is returned on both paths. On the rejected path it has already been
                // failed.
                webSocket
            }
        }
    }
}
