// Plain stand-in for the crash-reporting SDK's settings fetch (its call and its request data),
// which no served package holds.
package app.scheduler

/** One settings fetch: the call's [spec] and the [requestData] it sends. */
class SettingsTask(val spec: Any?, val requestData: Any?)
