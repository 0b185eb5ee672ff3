package app.ixvero

import http.l_2

/**
 * As a data class, keys with equal timeouts and dns are equal and hash alike.
 */
data class ClientKey(val connectSeconds: Long, val readSeconds: Int, val dns: l_2)
