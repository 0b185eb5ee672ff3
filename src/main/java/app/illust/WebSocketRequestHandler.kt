package app.illust

import android.text.TextUtils
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.utils.LookupTables
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import com.google.android.gms.internal.measurement.k4
import java.net.ProtocolException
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
                    val entry = AppDatabase.getAppDatabase(Shaft.sContext).tagDao().findByHash(hashCode)
                    // A value is passed only when enabled and a row exists for the hash; otherwise
                    // null is passed.
                    LookupTables.update(name, if (enabled && entry != null) entry.getValue() else null, enabled)
                }
                SettingsSaver.showToast(R.string.operate_success)
                Unit
            }

            else -> {
                val client = first as rj.v_2
                val original = second as rj.x_2
                val listener = third as j8.r_2
                val webSocket = fk.g_2(uj.d_2.h, original, listener, Random(), client.T, client.U)

                // This header is set below by the handler itself. If the caller supplied it, the
                // socket fails through its listener and no request is sent.
                if (original.c.b("Sec-WebSocket-Extensions") != null) {
                    webSocket.c(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null)
                } else {
                    val builder = client.a()
                    builder.e = r7.x0_2(3)
                    builder.d(fk.g_2.w)
                    // The handshake is sent with a client built from a builder of the original
                    // client, after the two changes above.
                    val upgradeClient = rj.v_2(builder)

                    val requestBuilder = original.a()
                    requestBuilder.y("Upgrade", "websocket")
                    requestBuilder.y("Connection", "Upgrade")
                    // The key comes from the socket object, so the server's accept value is
                    // checked against that same key.
                    requestBuilder.y("Sec-WebSocket-Key", webSocket.f)
                    // 13 is the WebSocket protocol version.
                    requestBuilder.y("Sec-WebSocket-Version", "13")
                    requestBuilder.y("Sec-WebSocket-Extensions", "permessage-deflate")
                    val request = requestBuilder.f()

                    val call = vj.g_2(upgradeClient, request, true)
                    webSocket.g = call
                    call.d(k4(webSocket, request))
                }
                // The socket is returned on both paths. On the rejected path it has already been
                // failed.
                webSocket
            }
        }
    }
}
