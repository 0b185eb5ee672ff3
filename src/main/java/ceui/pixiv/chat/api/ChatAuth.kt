package ceui.pixiv.chat.api

import ceui.lisa.activities.Shaft

/**
 * Signs the chat gateway's address for the signed-in user: [signature] gives (uid, ts, sign) as
 * the HTTP API's requests are signed, or null when nobody is signed in.
 */
class ChatAuth(private val signature: () -> Triple<String, String, String>?) {

    fun sign(url: String): String {
        val (uid, ts, sign) = signature() ?: return url
        return "$url?uid=$uid&ts=$ts&sign=$sign"
    }

    companion object {
        /** The base URL setting (Settings.appApiProxy) when it is set, else [default]; no trailing slash. */
        @JvmStatic
        fun wsBaseUrl(default: String): String =
            Shaft.sSettings?.appApiProxy?.trim().orEmpty().ifEmpty { default }.trimEnd('/')
    }
}
