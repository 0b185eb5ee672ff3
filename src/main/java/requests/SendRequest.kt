package requests

/** One upload of the event transport: where to, its API key (may be null) and its body. */
class SendRequest(val url: Any?, val apiKey: Any?, val body: Any?)
