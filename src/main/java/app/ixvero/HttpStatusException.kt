/*
 * An IOException that also carries the HTTP status code behind its message.
 */
package app.ixvero

import java.io.IOException

class HttpStatusException(val statusCode: Int, message: String) : IOException(message)
