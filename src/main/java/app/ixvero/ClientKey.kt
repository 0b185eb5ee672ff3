/*
 * Bundles two timeout values and a DNS resolver, compared by value.
 */
package app.ixvero

import okhttp3.Dns

data class ClientKey(val connectSeconds: Long, val readSeconds: Int, val dns: Dns)
