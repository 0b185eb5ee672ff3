/*
 * A decoding failure that carries only a message and passes no cause to ImageException.
 */
package app.image.decode

import common.ImageException

class DecodeException(message: String) : ImageException(message, null)
