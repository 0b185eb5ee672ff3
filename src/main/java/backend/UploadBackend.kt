package backend

/** The event upload's settings: the read timeout of its connections and the encoder of its bodies. */
class UploadBackend(val readTimeout: Int, val encoder: EncoderHolder)

/** Holds the JSON encoding configuration ([config], a json.JsonConfig) of the upload bodies. */
class EncoderHolder(val config: Any?)
