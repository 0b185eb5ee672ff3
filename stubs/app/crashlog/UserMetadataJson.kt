// Plain stand-in for the crash-reporting SDK's user metadata record (a JSON object), which no served package holds.
package app.crashlog

import org.json.JSONObject

/** The user data of a session, as JSON. */
class UserMetadataJson : JSONObject()
